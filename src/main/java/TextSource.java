/** Texts put into the titles of the settings number fields. */
public final class TextSource {

    private static TextSource instance;

    public String firstIntText = StringDecoder.decode(new byte[]{});
    public String secondIntText = StringDecoder.decode(new byte[]{});

    public static TextSource getInstance() {
        if (instance == null) {
            instance = new TextSource();
        }
        return instance;
    }
}
