/** A text that can be edited. */
public interface Editable {
}
