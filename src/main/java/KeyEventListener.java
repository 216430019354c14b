/** Takes key presses. */
public interface KeyEventListener {
}
