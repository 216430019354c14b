/** Takes numbered events with their data. */
public interface Listener {
    void onEvent(int id, Object data);
}
