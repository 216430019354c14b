import java.io.IOException;

import javax.microedition.lcdui.Image;

/** Loads art shipped in the jar by its resource name. */
public final class ResourceLoader {

    /** The image at that resource name, or null when it is missing or unreadable. */
    public static Image loadImage(String name) {
        try {
            return Image.createImage(name);
        } catch (IOException e) {
            return null;
        }
    }
}
