public final class Settings {

    private static Settings DEFAULT = new Settings();

    public static Settings getDefault() {
        // Every caller gets this one shared instance, so changing a field changes it for all.
        return DEFAULT;
    }

    public int baseOffset;
    public int maxLevel;
    public int minLevel;
    public int stepSize;
    public int limit;
    public int mode;
    public int scale;
    public int depth;
    public int cap;

    {
        baseOffset = 0;
        maxLevel = 13;
        minLevel = 6;
        stepSize = 4;
        limit = 11;
        mode = 2;
        scale = 7;
        depth = 8;
        cap = 15;
    }

}
