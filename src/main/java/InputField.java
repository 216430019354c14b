/** The text typed into the input dialog. */
public final class InputField {
    public String text = "";

    public void setText(String text) {
        this.text = text;
    }
}
