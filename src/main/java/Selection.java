/** The selected slot, and where selection notices go. */
public final class Selection {
    public static int selectedIndex;

    public static App getScreen() {
        return Game.canvas;
    }

    public static void showNotice(String text) {
        Game.showMessage(text, 2000);
    }
}
