/** A kind of stat: the template its text is made from, the number format and the category. */
public final class StatType {
    public final String template;
    public final int format;
    public final int category;

    public StatType(String template, int format, int category) {
        this.template = template;
        this.format = format;
        this.category = category;
    }
}
