/** A place in the world state that holds an item. */
public final class Slot {
    public Item item;
}
