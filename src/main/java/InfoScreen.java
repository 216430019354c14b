/*
 * Builds a form holding one new Report's text, with a back command.
 */
import javax.microedition.lcdui.Form;

/** Shows the tracked counts. */
public final class InfoScreen extends Form {
    public InfoScreen() {
        super(Strings.decode(new byte[]{}));
        append(new Report().text);
        BackToGame.add(this);
    }
}
