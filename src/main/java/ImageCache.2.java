import javax.microedition.lcdui.Image;

/// Caches images by numeric id.  A missing image is first loaded from the
/// local resources; if that fails it is loaded again and, when connected,
/// requested through the client, at most once every 10 seconds.
public final class ImageCache {

    private static int counter;

    public static ObjectTable cache =
            new ObjectTable();
    public static ObjectTable altCache =
            new ObjectTable();

    /// Return the cache entry for `id`, trying to load its image if it is
    /// still missing.  Returns null if an error occurs.
    public static CachedImage getImage(short id) {
        try {
            CachedImage entry;
            if ((entry = (CachedImage)
                    cache.get(String.valueOf(id))) == null
                    || (entry != null && entry.image == null)) {
                // Not cached or not yet loaded: register the entry and try
                // the local resource first.
                if (entry == null) {
                    entry = new CachedImage();
                    cache.put(String.valueOf(id), entry);
                }
                entry.image = ImageFactory.create(ResourceLoader.load(new StringBuffer()
                                .append(StringDecoder.decode(new byte[]{})).append(id).toString()));
                if (entry.image == null) {
                    // Retry at most once every 10 seconds.
                    long nowSeconds = System.currentTimeMillis() / 1000L;
                    if (nowSeconds - entry.requestTime > 10L) {
                        entry.requestTime = (int) (System.currentTimeMillis() / 1000L);

                        if (id >= 0) {
                            entry.image = ImageUtil.loadImage(new StringBuffer()
                                        .append(StringDecoder.decode(new byte[]{})).append(id).append(
                                StringDecoder.decode(new byte[]{}))
                                        .toString());
                        }

                        // Still missing: request the image through the client
                        // when connected.
                        AppState loader;
                        if (entry.image == null && (loader = AppState.getInstance()).connected) {
                            NetClient channel =
                                NetClient.getInstance();
                            short shortId = id;
                            Message store = null;
                            try {
                                store = new Message((byte) 125);
                                store.out.writeByte(1);
                                store.out.writeShort(shortId);
                                channel.connection
                                                .send(
                                                        store);
                            } catch (Exception e) {
                            } finally {
                                store.release();
                            }
                            // Restart the 10-second window after the request.
                            entry.requestTime = (int) (System.currentTimeMillis() / 1000L);
                        }
                    }
                }
            }
            return entry;
        } catch (Exception e) {
            return null;
        }
    }

    /// Store the image decoded from `data` under `id`.  Empty `data` only
    /// records the current time on the entry.
    public static void putImage(short id, byte[] data) {
        try {
            CachedImage entry;
            if ((entry = (CachedImage)
                    cache.get(String.valueOf(id))) == null) {
                entry = new CachedImage();
            }
            cache.put(String.valueOf(id), entry);
            if (data.length > 0) {
                entry.image = Image.createImage(data, 0, data.length);
            } else {
                entry.requestTime = (int) (System.currentTimeMillis() / 1000L);
            }
        } catch (Exception ignored) {
        }
    }
}
