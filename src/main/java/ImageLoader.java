import java.io.IOException;
import javax.microedition.lcdui.Image;

// Loads images and creates resources bound to the shared instance.
public final class ImageLoader implements ImageHost{

    public static byte flag = (byte) Converter.toByte(Texts.decode(new byte[]{}));
    
    private static ImageLoader instance = new ImageLoader();

    private static ImageLoader getInstance() {
        return instance;
    }

    public static void pause(long time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
        }
    }

    
    public static Image loadImage(String path) {
        if(flag != -1) {
            if(path.indexOf(Texts.decode(new byte[]{})) != -1) {
                path = Texts.decode(new byte[]{})
                        + Paths.prefix +
                        Texts.decode(new byte[]{});
            }
        }
        try {
            return Image.createImage(path);
        } catch (java.io.IOException e) {
            return null;
        }
    }

    private static void bind(String path, Resource res) {
        Registry.handler.load(path, null, res, null);
        Registry.fallback = Registry.handler;
    }
    
    public static void bind(String path, Resource res, Resource str) {
        Registry.handler.load(path, res, null, str);
        Registry.fallback = Registry.handler;
    }

    public static Resource createResource(String path, int id) {
        return new Resource(path, instance, id, null);
    }

}
