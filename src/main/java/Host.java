/** The host mode of the main screen: its descriptor, and whether it is enabled. */
public final class Host {

    public static Host handle;

    public boolean enabled;
    public Descriptor info = new Descriptor(0, Screen.screenWidth, 0, "", 0, true);

    public static Host current() {
        if (handle == null) {
            handle = new Host();
        }
        return handle;
    }
}
