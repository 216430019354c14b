import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/** The input dialog: keys type into the field, fire runs the ok action, the right soft key goes back. */
public final class InputScreen {
    public final InputField textField = new InputField();
    public boolean visible;
    private String title;
    private ActionItem ok;
    private boolean numeric;

    /** Opens the dialog; with numeric 1 only digits are typed. */
    public void show(String title, ActionItem ok, int numeric) {
        this.title = title;
        this.ok = ok;
        this.numeric = numeric == 1;
        textField.setText("");
        visible = true;
    }

    void keyPressed(int keyCode) {
        String text = textField.text;
        if (keyCode >= '0' && keyCode <= '9' || !numeric && keyCode >= ' ') {
            textField.setText(text + (char) keyCode);
        } else if (keyCode == -8 && text.length() > 0) {
            textField.setText(text.substring(0, text.length() - 1));
        } else if (keyCode == -7) {
            Game.goBack();
        } else if (Game.canvas.getGameAction(keyCode) == Canvas.FIRE) {
            ok.handler.dispatch(ok.id, ok.data);
        }
    }

    void paint(Graphics g) {
        if (visible) {
            g.drawString(title, 2, 2, Graphics.TOP | Graphics.LEFT);
            g.drawString(textField.text, 2, 2 + g.getFont().getHeight(), Graphics.TOP | Graphics.LEFT);
        }
    }
}
