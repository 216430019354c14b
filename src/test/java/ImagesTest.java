/*
 * Exercises ImageCache and FrameStrip. A missing image is requested from the game server on
 * channel 125 and filled in when the reply arrives; a freshly requested entry is not ready; idle
 * entries expire; and a frame index beyond the strip draws nothing.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import org.junit.Test;

public class ImagesTest {

    @Test
    public void imageIsFetchedFromServerByIdAndDrawn() throws Exception {
        Started.midlet();
        ImageCache.getImage((short) 42);
        // The request is a leading byte followed by the image id as a short.
        java.io.DataInputStream request = Started.receive(125);
        request.readByte();
        assertEquals(42, request.readShort());
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // A real 1×1 PNG is encoded so the MIDlet decodes an image of known width.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_ARGB), "png", png);
        Started.send(125, Started.body(new byte[]{1}, (short) 42, png.toByteArray()));
        // Waits up to about two seconds for the reply to be decoded into the cache.
        for (int i = 0; i < 100 && ((CachedImage) ImageCache.cache.get("42")).image == null; i++) Thread.sleep(20);
        assertEquals(1, ImageCache.getImage((short) 42).image.getWidth());
        Graphics g = Image.createImage(40, 20).getGraphics();
        new CooldownNotice((short) 42, (short) 0, 5, "", (byte) 1).draw(g, 30, 0);
    }

    @Test
    public void missingImageRequestedWithinTheMinuteIsNotReady() {
        ImageCache.frames = new int[0][];
        CachedImage entry = new CachedImage();
        // A lastRefresh of now marks the entry as just requested, so isReady stays false.
        entry.lastRefresh = System.currentTimeMillis();
        ImageCache.cache.put("8", entry);
        assertFalse(ImageCache.isReady(8));
    }

    @Test
    public void expiredEntryIsDropped() {
        ImageCache.putImage((short) 7, new byte[0]);
        ((CachedImage) ImageCache.cache.get("7")).lastUsed = System.currentTimeMillis() - 200000L;
        ImageCache.removeExpired();
        assertNull(ImageCache.cache.get("7"));
    }

    @Test
    public void frameStripDrawsOnlyWholeFrames() throws Exception {
        Started.midlet();
        Image strip = Image.createImage(4, 10);
        Image out = Image.createImage(4, 4);
        FrameStrip frames = new FrameStrip(strip, 4, 4);
        // The 4×10 strip holds only two whole 4×4 frames, so frame 2 would need rows 8 to 11 and
        // draws nothing, leaving the output white.
        frames.paint(2, 0, 0, 0, 20, out.getGraphics());
        frames.paint(1, 0, 0, 0, 20, out.getGraphics());
        int[] px = new int[1];
        out.getRGB(px, 0, 1, 0, 0, 1, 1);
        assertEquals(0xFFFFFFFF, px[0]);
    }
}
