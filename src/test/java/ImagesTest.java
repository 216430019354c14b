import static org.junit.Assert.*;

import org.junit.Test;

public class ImagesTest {

    @Test
    public void cacheStoresAnImageByIdAndDropsAnExpiredOne() throws Exception {
        Started.midlet();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(3, 2, java.awt.image.BufferedImage.TYPE_INT_ARGB), "png", png);
        ImageCache.putImage((short) 7, png.toByteArray());
        CachedImage entry = ImageCache.getImage((short) 7);
        assertEquals(3, entry.image.getWidth());
        entry.lastUsed = System.currentTimeMillis();
        ImageCache.removeExpired();
        assertSame(entry, ImageCache.getImage((short) 7));
        entry.lastUsed -= 200000L;
        ImageCache.removeExpired();
        assertNull(ImageCache.cache.get("7"));
    }
}
