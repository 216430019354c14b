import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

/**
 * The connection to the game server. Its address comes from the MIDlet or system property
 * game.host (default localhost) and game.port (default 7070). Packets are a type byte, an int
 * length and the body; a reply of type 125 holds a byte, the image id and the image bytes. On
 * connecting it asks for the player's items (type 126, no body); each comes back as a reply of
 * type 126: the short id and the name. A chat message (type 127) holds the channel name, the
 * sender and the text, each as UTF; the client sends it and the server hands it to every client.
 */
public final class NetClient implements Runnable {
    private static NetClient instance;

    public boolean connected;
    private DataInputStream in;
    private DataOutputStream out;

    // Connects on first use (the tasks thread, as the main screen starts) and asks for the
    // items; connected stays false if the server cannot be reached.
    public static synchronized NetClient getInstance() {
        if (instance == null) {
            instance = new NetClient();
            try {
                StreamConnection c = (StreamConnection) Connector.open("socket://"
                        + setting("game.host", "localhost") + ":" + setting("game.port", "7070"));
                instance.in = c.openDataInputStream();
                instance.out = c.openDataOutputStream();
                instance.connected = true;
                new Thread(instance).start();
                instance.send(new Message((byte) 126));
            } catch (Exception e) {
            }
        }
        return instance;
    }

    /** The MIDlet property of that name, else the system property, else the fallback. */
    static String setting(String key, String fallback) {
        String value = MainMidlet.instance == null ? null : MainMidlet.instance.getAppProperty(key);
        if (value == null) {
            value = System.getProperty(key);
        }
        return value == null ? fallback : value;
    }

    public synchronized void send(Message message) throws java.io.IOException {
        byte[] body = message.body.toByteArray();
        out.writeByte(message.type);
        out.writeInt(body.length);
        out.write(body);
        out.flush();
    }

    // Reads replies until the connection ends; image replies go to ImageCache, items to
    // ItemCatalog and the world's next free slot, chat messages to ChatManager unless the
    // sender is ignored.
    public void run() {
        try {
            while (true) {
                byte type = in.readByte();
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                if (type == 125 && body.length >= 3) {
                    byte[] data = new byte[body.length - 3];
                    System.arraycopy(body, 3, data, 0, data.length);
                    ImageCache.putImage((short) (((body[1] & 255) << 8) | (body[2] & 255)), data);
                }
                DataInputStream data = new DataInputStream(new ByteArrayInputStream(body));
                if (type == 126) {
                    Item item = ItemCatalog.getOrCreate(data.readShort());
                    item.name = data.readUTF();
                    ItemCatalog.add(item);
                    WorldState.get().add(item);
                } else if (type == 127) {
                    String channel = data.readUTF();
                    String sender = data.readUTF();
                    String text = data.readUTF();
                    if (!ChatManager.getInstance().isIgnored(sender)) {
                        ChatManager.getInstance().addMessage(channel, sender, text);
                    }
                }
            }
        } catch (Exception e) {
            connected = false;
        }
    }
}
