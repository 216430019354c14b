/**
 * Holds a Slot array sized by a type code: 0 gives 8, 1 gives 18, 2 gives 10, 3 gives 2, and any
 * other code leaves slots null.
 */
public final class Buckets {
    
    public Slot[] slots;
    
    public Buckets(int type) {
        if (type == 0) {
            slots = new Slot[8];
        } else if (type == 1) {
            slots = new Slot[18];
        } else if (type == 2) {
            slots = new Slot[10];
        } else if (type == 3) {
            slots = new Slot[2];
        }
    }
    
}
