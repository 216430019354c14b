/** Runs a menu or dialog action by its numeric id. */
public interface ActionHandler {
    void dispatch(int id, Object data);
}
