/** A single slot record in the scrolling image table. */
public final class ImageSlot {

    public int bitmapCount = 0;

    public byte   flags      = 0;

    public int tag;

    public int mode;

    public int count;

    /** Item with code 202, bound by the constructor when present. */
    public static Item target;

    /** Creates a slot entry; binds {@link #target} to the item with code 202, if any. */
    public ImageSlot(int x, int y) {
        count       = x;
        mode = y;
        // target is static and shared, so the last item with code 202 wins; if none is found,
        // target keeps the value an earlier slot set.
        for (int i = 0; i < Limits.items.size(); i++) {
            Item item;
            if ((item = (Item)Limits.items.elementAt(i)).code == 202)
                target = item;
        }
    }

    /** Checks that this slot lies within the limits and the target item is not of kind 8. */
    public final boolean isValid() {
        if (count < Limits.minCount) return false;
        if (count > Limits.minCount + Limits.countSpan) return false;
        if (mode < Limits.minHeight) return false;
        // Both ranges are inclusive, and mode gets 30 more than the height span.
        if (mode > Limits.minHeight + Limits.heightSpan + 30) return false;
        if (target != null && target.kind == 8) return false;
        return true;
    }
}
