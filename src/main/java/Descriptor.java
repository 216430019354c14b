/**
 * Description of a typed component.
 *
 * <p>The {@code code} is picked from the integer {@code type} parameter:
 * types 0-6 map to fixed codes, any other type leaves {@code code} at 0.
 * The remaining fields copy the corresponding constructor parameters.
 */
public final class Descriptor {

    public int code;
    public int width;
    public int height;
    public String label;
    public boolean enabled;
    public int flags;
    /**
     * Never set by the constructor, so it starts at 0.
     */
    public int extra;

    public Descriptor(int type,
                      int width,
                      int height,
                      String label,
                      int flags,
                      boolean enabled) {
        // Types outside 0-6, including negatives, leave code at 0. Codes do not rise with type,
        // e.g. type 4 gives 645 but type 3 gives 643.
        switch (type) {
        case 6: code = 1119; break;
        case 4: code = 645;  break;
        case 0: code = 647;  break;
        case 1: code = 1182; break;
        case 2: code = 1181; break;
        case 3: code = 643;  break;
        case 5: code = 676;  break;
        default: break;
        }
        this.width = width;
        this.height = height;
        this.label = label;
        this.flags = flags;
        this.enabled = enabled;
    }
}
