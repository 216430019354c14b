/** The seed the session's key starts from: the time this class was loaded. */
public final class SeedSource {
    private static final int seed = (int) System.currentTimeMillis();

    static int seed() {
        return seed;
    }
}
