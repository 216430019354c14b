/*
 * Keeps the open menu's entries and highlight: setItems opens or closes it, keys move or run the
 * highlight, and paint draws the entries below the title.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/** The game screen's menu: up/down pick an entry, fire runs it, the right soft key goes back. */
public final class MenuScreen {
    public ItemList items;
    public String title;
    private int selected;

    public void setItems(ItemList items) {
        this.items = items;
        title = null;
        selected = 0;
    }

    void keyPressed(int keyCode) {
        int action = Game.canvas.getGameAction(keyCode);
        // -7 is tested before the game action, so the right soft key goes back whatever action it
        // maps to.
        if (keyCode == -7) {
            Game.goBack();
        } else if (action == Canvas.UP || action == Canvas.DOWN) {
            // Adding size-1 steps back without a negative remainder: with 3 entries, UP from 0
            // gives (0+2)%3 = 2, and DOWN from 2 gives 0.
            selected = (selected + (action == Canvas.UP ? items.size() - 1 : 1)) % items.size();
        } else if (action == Canvas.FIRE) {
            ActionItem item = (ActionItem) items.elementAt(selected);
            item.handler.dispatch(item.id, item.data);
        }
    }

    void paint(Graphics g, int y) {
        if (title != null) {
            g.drawString(title, 2, y, Graphics.TOP | Graphics.LEFT);
        }
        for (int i = 0; items != null && i < items.size(); i++) {
            y += g.getFont().getHeight();
            g.drawString((i == selected ? "> " : "  ") + ((ActionItem) items.elementAt(i)).label, 2, y, Graphics.TOP | Graphics.LEFT);
        }
    }
}
