import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/** The input dialog: keys type into the text field, fire runs the ok action, the right soft key goes back. */
public final class InputScreen {
    public final Panel textField = new Panel();
    public boolean visible;
    private String title;
    private ActionItem ok;

    /** Opens the dialog; the field's mode 1 types digits only. */
    public void show(String title, ActionItem ok, int mode) {
        this.title = title;
        this.ok = ok;
        textField.setMode(mode);
        textField.setText("");
        visible = true;
    }

    void keyPressed(int keyCode) {
        int action = Game.canvas.getGameAction(keyCode);
        if (keyCode == -7) {
            Game.goBack();
        } else if (keyCode < 0 && action == Canvas.FIRE) {
            ok.handler.dispatch(ok.id, ok.data);
        } else if (keyCode < 0 && (action == Canvas.LEFT || action == Canvas.RIGHT)) {
            textField.handleKey(action == Canvas.LEFT ? 14 : 15);
        } else {
            textField.handleKey(keyCode);
        }
    }

    void paint(Graphics g) {
        if (visible) {
            int height = g.getFont().getHeight();
            g.drawString(title, 2, 2, Graphics.TOP | Graphics.LEFT);
            textField.x = 2;
            textField.y = 4 + height;
            textField.width = Screen.screenWidth - 4;
            textField.height = height + 6;
            textField.paint(g);
        }
    }
}
