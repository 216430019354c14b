/** The tracked counts as one text, shown on the game screen. */
public final class Report {
    public final String text;

    public Report() {
        StringBuffer sb = new StringBuffer().append(Counter.count);
        for (int i = 0; i < Tracker.counts.length; i++) {
            sb.append(Strings.decode(new byte[]{})).append(Tracker.counts[i]);
        }
        text = sb.toString();
    }

    public static void show(String text) {
        Game.showMessage(text, 5000);
    }
}
