/** Texts put into the titles of the settings fields. */
public final class Labels {

    public static String shortText = StringDecoder.decode(new byte[]{});
}
