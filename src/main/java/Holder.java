/**
 * Plain data record pairing a count with two Entry arrays, all unset by default.
 */
public final class Holder {
    
    public int count;
    public Entry[] first;
    public Entry[] second;
    
}
