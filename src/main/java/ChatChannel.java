import java.util.Vector;

/** A chat channel: its name, its type and its lines. */
public final class ChatChannel {
    static final int MAX_LINES = 100;
    public final String name;
    public final int type;
    public final Vector lines = new Vector();
    /** The sender of the last message added, or null. */
    public String lastSender;

    public ChatChannel(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public void addLine(String line) {
        lines.addElement(line);
    }

    /** Drops the oldest lines past MAX_LINES. */
    public void clear() {
        while (lines.size() > MAX_LINES) {
            lines.removeElementAt(0);
        }
    }
}
