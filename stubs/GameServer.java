// Stand-in for the game server, which cannot be had here. On the port of the setting game.port
// (default 7070) it answers the two kinds of client connection:
// - a poll of PacketFactory (an int kind): the kind asked for and a position that moves 30 pixels
//   right on every answer;
// - the packets of NetClient (type byte, int length, body): an image request (type 125: byte,
//   short id) gets a blank 1x1 PNG back under the same id; an items request (type 126) gets one
//   reply of type 126 (short id, UTF name) for each name given on the command line, with ids 1, 2,
//   ... in order; a chat message (type 127) goes to every client that has asked for its items.
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

public final class GameServer {

    private static int x;
    private static String[] items = {};
    private static final Vector clients = new Vector();

    public static void main(String[] args) throws Exception {
        items = args;
        start(Integer.parseInt(System.getProperty("game.port", "7070"))).join();
    }

    /** Serves on the port from a daemon thread. */
    public static Thread start(int port) throws Exception {
        final ServerSocket server = new ServerSocket(port);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_ARGB), "png", png);
        final byte[] blank = png.toByteArray();
        Thread t = new Thread(() -> {
            try {
                while (true) {
                    Socket s = server.accept();
                    new Thread(() -> serve(s, blank)).start();
                }
            } catch (Exception e) {
            }
        });
        t.setDaemon(true);
        t.start();
        return t;
    }

    private static void serve(Socket s, byte[] blank) {
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            DataOutputStream out = new DataOutputStream(s.getOutputStream());
            byte type = in.readByte();
            if (type == 0) {
                out.writeInt(in.readUnsignedByte() << 16 | in.readUnsignedShort());
                synchronized (GameServer.class) {
                    out.writeInt(x += 30);
                }
                out.writeInt(0);
                s.close();
                return;
            }
            while (true) {
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                if (type == 125) {
                    ByteArrayOutputStream reply = new ByteArrayOutputStream();
                    reply.write(body, 0, 3);
                    reply.write(blank);
                    send(out, 125, reply.toByteArray());
                } else if (type == 126) {
                    clients.addElement(out);
                    for (int i = 0; i < items.length; i++) {
                        ByteArrayOutputStream reply = new ByteArrayOutputStream();
                        DataOutputStream item = new DataOutputStream(reply);
                        item.writeShort(i + 1);
                        item.writeUTF(items[i]);
                        send(out, 126, reply.toByteArray());
                    }
                } else if (type == 127) {
                    for (int i = clients.size() - 1; i >= 0; i--) {
                        send((DataOutputStream) clients.elementAt(i), 127, body);
                    }
                }
                type = in.readByte();
            }
        } catch (Exception e) {
        }
    }

    /** Writes one packet; a client that has gone is dropped. */
    private static void send(DataOutputStream out, int type, byte[] body) {
        synchronized (out) {
            try {
                out.writeByte(type);
                out.writeInt(body.length);
                out.write(body);
                out.flush();
            } catch (Exception e) {
                clients.removeElement(out);
            }
        }
    }
}
