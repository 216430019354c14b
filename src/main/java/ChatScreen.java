/** Where the chat view stands: whether it shows and the line it is scrolled to. */
public final class ChatScreen {
    public static boolean visible;
    public static int scrollLine;
    private static final ChatScreen instance = new ChatScreen();

    public static ChatScreen getInstance() {
        return instance;
    }

    /** Goes to the selected channel's last line. */
    public void scrollDown() {
        scrollLine = ChatManager.getInstance().getSelectedChannel().lines.size() - 1;
    }
}
