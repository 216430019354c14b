/**
 * Plain data record grouping a label, two byte fields and an int length.
 */
public final class Header {
    
    public String label;
    public byte major;
    public byte minor;
    public int length;
    
}
