public final class ImageSpec {
    public byte kind = 0;
    public short slot = -1;
    public int bitmapCount;
    public int heightHint;
    public byte flags;

    public ImageSpec(int bitmapCount, int heightHint) {
        this.bitmapCount = bitmapCount;
        this.heightHint = heightHint;
    }

    public ImageSpec(int bitmapCount, int heightHint, int flags) {
        this.bitmapCount = bitmapCount;
        this.heightHint = heightHint;
        this.flags = (byte) flags;
    }

    public ImageSpec() {}
}
