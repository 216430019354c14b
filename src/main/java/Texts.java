/** Hidden-string helper: returns the text of a hidden string; it decodes nothing. */
public final class Texts {

    public static String[] channelTexts0 = {decode(new byte[]{}), decode(new byte[]{})};
    public static String[] channelTexts1 = {decode(new byte[]{}), decode(new byte[]{})};
    public static String[] channelTexts3 = {decode(new byte[]{}), decode(new byte[]{}),
            decode(new byte[]{}), decode(new byte[]{})};
    public static String[] channelTexts4 = {decode(new byte[]{}), decode(new byte[]{})};
    public static String newChannelHint = decode(new byte[]{});

    public static String decode(byte[] data) {
        return "";
    }
}
