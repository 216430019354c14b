/**
 * Holds one shared set of chat channels, the index of the selected one, and a list of ignored
 * names. The constructor builds four fixed channels, kinds 0, 1, 3 and 4, each seeded with opening
 * lines. addMessage finds a channel by name, or creates a kind-2 channel, then appends a header
 * line plus the message wrapped to width 160. It keeps the chat screen pinned to the bottom when
 * it was already showing the last line. The selection methods move the index cyclically, and clear
 * drops the shared instance so the next getInstance builds a fresh one.
 */
public final class ChatManager {
    /**
     * Order matters, because selectedIndex is a position in this vector; the constructor fills
     * indexes 0 to 3, and addChannel appends after them.
     */
    public SyncVector channels = new SyncVector();
    static ChatManager instance;
    public int selectedIndex = 0;
    public static boolean statusFlag;
    public static boolean dirtyFlag;
    public static boolean activeFlag;
    public static boolean lockedFlag;
    public SyncVector ignoredNames = new SyncVector();

    public final void selectNext() {
        // Wraps past the end, e.g. with five channels index 4 becomes 5, which exceeds 4, so it
        // resets to 0.
        selectedIndex++;
        if (selectedIndex > channels.size() - 1) {
            selectedIndex = 0;
        }
    }

    public final void selectPrevious() {
        // Wraps from 0 to the last index, e.g. to 4 with five channels.
        selectedIndex--;
        if (selectedIndex < 0) {
            selectedIndex = channels.size() - 1;
        }
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public final void select(ChatChannel channel) {
        selectedIndex = channels.indexOf(channel);
    }

    public final void selectLast() {
        selectedIndex = channels.size() - 1;
    }

    public static ChatManager getInstance() {
        if (instance == null) {
            // Created lazily on first use, and again after clear().
            return instance = new ChatManager();
        }
        return instance;
    }

    public ChatManager() {
        // Each channel's name is the first entry of its text table, which is the name findChannel
        // later matches on.
        channels.addElement(new ChatChannel(Texts.channelTexts0[0], 0));
        channels.addElement(new ChatChannel(Texts.channelTexts1[0], 1));
        channels.addElement(new ChatChannel(Texts.channelTexts3[0], 3));
        channels.addElement(new ChatChannel(Texts.channelTexts4[0], 4));

        // Initial lines shown in each channel
        ChatChannel channel;
        (channel = findChannel(Texts.channelTexts3[0]))
                .addLine(new StringBuffer()
                        .append(StringDecoder.decode(new byte[]{45, 89}))
                        .append(Texts.channelTexts3[1])
                        .toString());
        // Reuses the reference from the lookup above, so the kind-3 channel gets three seeded
        // lines with the same prefix.
        channel.addLine(new StringBuffer()
                .append(StringDecoder.decode(new byte[]{45, 89}))
                .append(Texts.channelTexts3[2])
                .toString());
        channel.addLine(new StringBuffer()
                .append(StringDecoder.decode(new byte[]{45, 89}))
                .append(Texts.channelTexts3[3])
                .toString());
        findChannel(Texts.channelTexts1[0])
                .addLine(new StringBuffer()
                        .append(StringDecoder.decode(new byte[]{45, 89}))
                        .append(Texts.channelTexts1[1])
                        .toString());
        findChannel(Texts.channelTexts4[0])
                .addLine(new StringBuffer()
                        .append(StringDecoder.decode(new byte[]{45, 89}))
                        .append(Texts.channelTexts4[1])
                        .toString());
        findChannel(Texts.channelTexts0[0])
                .addLine(new StringBuffer()
                        .append(StringDecoder.decode(new byte[]{45, 89}))
                        .append(Texts.channelTexts0[1])
                        .toString());
    }

    public final ChatChannel findChannel(String name) {
        // Linear scan using equals, so the first channel with a matching name wins; returns null
        // when none matches.
        for (int i = 0; i < channels.size(); i++) {
            ChatChannel channel;
            if ((channel = (ChatChannel) channels.elementAt(i)).name.equals(name)) {
                return channel;
            }
        }
        return null;
    }

    public final void addMessage(String channelName, String header, String message) {
        ChatChannel channel;
        // An unknown name creates a channel instead of dropping the message.
        if ((channel = findChannel(channelName)) == null) {
            channel = addChannel(channelName);
        }
        // Keep the view pinned to the bottom if it was showing the last line
        boolean scroll = false;
        // Checked before any lines are added, since adding changes the size; e.g. with 10 lines,
        // scrollLine 9 means the view was at the bottom.
        if (ChatScreen.visible
                && getInstance().getSelectedChannel() == channel
                && ChatScreen.scrollLine == channel.lines.size() - 1) {
            scroll = true;
        }
        channel.lines.addElement(new StringBuffer()
                .append(StringDecoder.decode(new byte[]{45, 82, 38}))
                .append(header)
                .toString());
        // Each wrapped piece becomes its own line with a prefix different from the header's.
        java.util.Vector wrapped = Resources.chatFont.splitLines(message, 160);
        for (int i = 0; i < wrapped.size(); i++) {
            channel.lines.addElement(new StringBuffer()
                    .append(StringDecoder.decode(new byte[]{45, 81}))
                    .append(wrapped.elementAt(i))
                    .toString());
        }
        channel.lastSender = header;
        channel.clear();
        if (scroll) {
            ChatScreen.getInstance().scrollDown();
        }
    }

    public final ChatChannel getSelectedChannel() {
        // Callers must keep selectedIndex within 0 to size minus 1.
        return (ChatChannel) channels.elementAt(selectedIndex);
    }

    public final ChatChannel addChannel(String name) {
        // Channels created at runtime get kind 2, distinct from the constructor's kinds.
        ChatChannel channel = new ChatChannel(name, 2);
        // The hint line is added only when hints are not hidden.
        if (!Options.hideHints) {
            channel.addLine(new StringBuffer()
                    .append(StringDecoder.decode(new byte[]{45, 83}))
                    .append(Texts.newChannelHint)
                    .toString());
        }
        channels.addElement(channel);
        return channel;
    }

    public final void ignore(String name) {
        for (int i = 0; i < ignoredNames.size(); i++) {
            // Names match by exact String.equals, so a name already present is not added twice.
            if (((String) ignoredNames.elementAt(i)).equals(name)) {
                return;
            }
        }
        ignoredNames.addElement(name);
    }

    public final boolean isIgnored(String name) {
        for (int i = 0; i < ignoredNames.size(); i++) {
            if (((String) ignoredNames.elementAt(i)).equals(name)) {
                return true;
            }
        }
        return false;
    }

    public final void unignore(String name) {
        // Removes only the first match, which is the only one because ignore never stores
        // duplicates.
        for (int i = 0; i < ignoredNames.size(); i++) {
            if (((String) ignoredNames.elementAt(i)).equals(name)) {
                ignoredNames.removeElementAt(i);
                return;
            }
        }
    }

    public static void clear() {
        instance = null;
    }
}
