/**
 * Holds one shared text prefix, set when the class loads from Texts.decode.
 */
public final class Paths {
    public static String prefix = Texts.decode(new byte[]{});
}
