import java.io.IOException;
import javax.microedition.lcdui.Image;

// Loads images and creates resources bound to the shared instance.
public final class ImageLoader implements ImageHost{

    public static byte flag = (byte) Converter.toByte(Texts.decode(new byte[]{}));
    
    private static ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    // Asks for the image through ImageCache, which tries the resources and then the server.
    public void requestLoad(int id) {
        ImageCache.getImage((short) id);
    }

    public void requestImage(short id) {
        requestLoad(id);
    }

    // All bytes of the resource at path, or null if it is missing.
    public static byte[] load(String path) {
        try {
            java.io.InputStream in = SaveStore.resourceStream(path);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    // The image in data, or null if there is none.
    public static Image decode(byte[] data) {
        try {
            return Image.createImage(data, 0, data.length);
        } catch (Exception e) {
            return null;
        }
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
