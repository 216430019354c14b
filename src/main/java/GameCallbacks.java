/** Marks the holder of a text field's state. */
public interface GameCallbacks {
}
