/**
 * Plain data record for sprite values; the two-argument constructor sets bitmapCount and
 * heightHint, the other zeroes them, and index starts at 0 either way.
 */
public final class SpriteInfo {
    
    public int frame;
    public int width;
    public int animationIndex;
    public int heightHint;
    public int bitmapCount;
    public int index = 0;
    
    public SpriteInfo() {
        bitmapCount = 0;
        heightHint = 0;
    }
    
    public SpriteInfo(int bitmapCount, int heightHint) {
        this.bitmapCount = bitmapCount;
        this.heightHint = heightHint;
    }
    
}
