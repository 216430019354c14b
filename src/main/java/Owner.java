/** The holder a saved record belongs to; its ui is the key its use count is kept under. */
public final class Owner {
    public Object ui;
}
