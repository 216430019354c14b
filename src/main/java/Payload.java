/**
 * Holds a byte array that the constructor leaves null; it only builds two Initializer objects and
 * discards them.
 */
public final class Payload {
    
    public byte[] data;
    
    public Payload() {
        new Initializer();
        new Initializer();
    }
    
}
