import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ImageCache {
   public static int[][] frames;
   private static Image[] images;
   public short x;
   public short y;
   public short width;
   public short height;
   public static Hashtable cache = new Hashtable();
   public static Hashtable altCache = new Hashtable();
   private static int counter;

   public ImageCache(int x, int y, int width, int height) {
      this.x = (short)x;
      this.y = (short)y;
      this.width = (short)width;
      this.height = (short)height;
   }

   // Drops cached entries that have not been drawn for three minutes.
   public static void removeExpired() {
      try {
         Enumeration keys = cache.keys();
         while (keys.hasMoreElements()) {
            String key = (String)keys.nextElement();
            CachedImage entry = (CachedImage)cache.get(key);
            if (System.currentTimeMillis() - entry.lastUsed > 180000L) {
               cache.remove(key);
            }
         }
      } catch (Exception e) {
      }
   }

   public static void clearImages() {
      images = null;
      System.gc();
   }

   public static void resetImages() {
      images = null;
      System.gc();
      images = new Image[]{};
      Image.createRGBImage(new int[]{-2013265920}, 1, 1, true);
   }

   public ImageCache() {
      readFrames();
   }

   public static void create() {
      new ImageCache();
   }

   // Each frame: image index, source x, source y, width, height.
   private static void readFrames() {
      try {
         DataInputStream data = new DataInputStream(new ByteArrayInputStream(ImageLoader.load(StringDecoder.decode(new byte[]{}))));
         int total = data.readShort();
         frames = new int[total][5];
         for (int i = 0; i < total; i++) {
            frames[i][0] = data.readUnsignedByte();
            frames[i][1] = data.readShort();
            frames[i][2] = data.readShort();
            frames[i][3] = data.readShort();
            frames[i][4] = data.readShort();
         }
      } catch (Exception e) {}
   }
   public static void storeImage(int id, byte[] bytes) {
      CachedImage entry = (CachedImage)cache.get(String.valueOf(id));
      if (entry == null) {
         entry = new CachedImage();
         cache.put(String.valueOf(id), entry);
      }
      entry.image = ImageLoader.decode(bytes);
      if (Settings.state != 1) {
         SaveStore.writeRecord(String.valueOf(id), bytes);
      }
   }

   public static boolean isReady(int id) {
      if ((id < frames.length && frames[id][1] < images[frames[id][0]].getWidth() && frames[id][3] < images[frames[id][0]].getWidth() && frames[id][2] < images[frames[id][0]].getHeight() && frames[id][4] < images[frames[id][0]].getHeight())) {
         return true;
      }
      CachedImage entry = (CachedImage)cache.get(String.valueOf(id));
      if (entry == null) {
         entry = new CachedImage();
         cache.put(String.valueOf(id), entry);
         entry.image = ImageLoader.decode(SaveStore.readRecord(String.valueOf(id)));
         if (entry.image == null) {
            entry.lastRefresh = System.currentTimeMillis();
            ImageLoader.getInstance().requestLoad(id);
         }
         return false;
      }
      if (entry.image != null) {
         return true;
      }
      // Missing images are requested again at most once a minute.
      if (entry.image == null && System.currentTimeMillis() - entry.lastRefresh > 60000L) {
         entry.lastRefresh = System.currentTimeMillis();
         ImageLoader.getInstance().requestLoad(id);
         return false;
      }
      return false;
   }

   public static int getBottom(int id) {
      return frames[id][4];
   }

   public static void drawFrame(Graphics painter, int id, int x, int y, int transform, int anchor) {
      if ((id < frames.length && frames[id][1] < images[frames[id][0]].getWidth() && frames[id][3] < images[frames[id][0]].getWidth() && frames[id][2] < images[frames[id][0]].getHeight() && frames[id][4] < images[frames[id][0]].getHeight())) {
         painter.drawRegion(images[frames[id][0]], frames[id][1], frames[id][2], frames[id][3], frames[id][4], transform, x, y, anchor);
         return;
      }
      CachedImage entry = (CachedImage)cache.get(String.valueOf(id));
      if (entry == null) {
         entry = new CachedImage();
         cache.put(String.valueOf(id), entry);
         entry.image = ImageLoader.decode(SaveStore.readRecord(String.valueOf(id)));
         if (entry.image == null) {
            entry.lastRefresh = System.currentTimeMillis();
            ImageLoader.getInstance().requestLoad(id);
         }
      } else if (entry.image == null && System.currentTimeMillis() - entry.lastRefresh > 60000L) {
         entry.lastRefresh = System.currentTimeMillis();
         ImageLoader.getInstance().requestLoad(id);
      }
      if (entry != null) {
         if (entry.image != null) {
            painter.drawRegion(entry.image, 0, 0, entry.image.getWidth(), entry.image.getHeight(), transform, x, y, anchor);
         }
         entry.lastUsed = System.currentTimeMillis();
      }
   }

   public static void drawFrameSplit(Graphics painter, int id, int x, int y, int row) {
      if ((id < frames.length && frames[id][1] < images[frames[id][0]].getWidth() && frames[id][3] < images[frames[id][0]].getWidth() && frames[id][2] < images[frames[id][0]].getHeight() && frames[id][4] < images[frames[id][0]].getHeight())) {
         painter.drawRegion(images[frames[id][0]], frames[id][1], frames[id][2], frames[id][3], frames[id][4], 0, x, y, 3);
         return;
      }
      CachedImage entry = (CachedImage)cache.get(String.valueOf(id));
      if (entry == null) {
         entry = new CachedImage();
         cache.put(String.valueOf(id), entry);
         entry.image = ImageLoader.decode(SaveStore.readRecord(String.valueOf(id)));
         if (entry.image == null) {
            entry.lastRefresh = System.currentTimeMillis();
            ImageLoader.getInstance().requestLoad(id);
         }
      } else if (entry.image == null && System.currentTimeMillis() - entry.lastRefresh > 60000L) {
         entry.lastRefresh = System.currentTimeMillis();
         ImageLoader.getInstance().requestLoad(id);
      }
      if (entry != null) {
         if (entry.image != null) {
            // Tall images hold three stacked rows; draw only the requested one.
            if (entry.image.getHeight() > 35) {
               int width = entry.image.getWidth();
               int height = entry.image.getHeight() / 3;
               painter.drawRegion(entry.image, 0, row * height, width, height, 0, x, y, 3);
            } else {
               painter.drawRegion(entry.image, 0, 0, entry.image.getWidth(), entry.image.getHeight(), 0, x, y, 3);
            }
         }
         entry.lastUsed = System.currentTimeMillis();
      }
   }

    /// Caches images by numeric id.  A missing image is first loaded from the
    /// local resources; if that fails it is loaded again and, when connected,
    /// requested through the client, at most once every 10 seconds.
    ///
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
                entry.image = ImageLoader.decode(ImageLoader.load(new StringBuffer()
                                .append(StringDecoder.decode(new byte[]{})).append(id).toString()));
                if (entry.image == null) {
                    // Retry at most once every 10 seconds.
                    long nowSeconds = System.currentTimeMillis() / 1000L;
                    if (nowSeconds - entry.requestTime > 10L) {
                        entry.requestTime = (int) (System.currentTimeMillis() / 1000L);

                        if (id >= 0) {
                            entry.image = ImageLoader.loadImage(new StringBuffer()
                                        .append(StringDecoder.decode(new byte[]{})).append(id).append(
                                StringDecoder.decode(new byte[]{}))
                                        .toString());
                        }

                        // Still missing: request the image through the client
                        // when connected.
                        if (entry.image == null && NetClient.getInstance().connected) {
                            Message store = null;
                            try {
                                store = new Message((byte) 125);
                                store.out.writeByte(1);
                                store.out.writeShort(id);
                                NetClient.getInstance().send(store);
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
