import javax.microedition.lcdui.Image;

/** An image cache entry keyed by id; image stays null until it is loaded. */
public final class CachedImage {
    public Image image;
    // milliseconds: last draw, and last load request
    public long lastUsed;
    public long lastRefresh;
    // seconds: last load attempt through getImage
    public int requestTime;
}
