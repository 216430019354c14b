/*
 * Subclass of Vector that redeclares six element methods as final and synchronized on the
 * instance, each delegating straight to the Vector implementation; other inherited methods keep
 * Vector's own behavior.
 */
import java.util.Vector;

// synchronized vector
public final class SyncVector extends Vector {
    @Override
    public final synchronized void addElement(Object object) {
        super.addElement(object);
    }

    @Override
    public final synchronized Object elementAt(int index) {
        // Throws ArrayIndexOutOfBoundsException when index is negative or not below size.
        return super.elementAt(index);
    }

    @Override
    public final synchronized void removeAllElements() {
        super.removeAllElements();
    }

    @Override
    public final synchronized boolean removeElement(Object pattern) {
        return super.removeElement(pattern);
    }

    @Override
    public final synchronized void insertElementAt(Object object, int index) {
        super.insertElementAt(object, index);
    }

    @Override
    public final synchronized void removeElementAt(int index) {
        super.removeElementAt(index);
    }
}
