import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import javax.microedition.lcdui.Display;

/**
 * Starts MainMidlet once in the MicroEmulator host, as the README's start command does, with the
 * game server's side of its NetClient connection held here on a local server socket.
 */
final class Started {

    private static boolean started;
    private static DataInputStream fromClient;
    private static DataOutputStream toClient;

    static synchronized MainMidlet midlet() throws Exception {
        if (!started) {
            final ServerSocket server = new ServerSocket(0);
            System.setProperty("game.port", String.valueOf(server.getLocalPort()));
            Thread t = new Thread(() -> {
                try {
                    while (true) {
                        Socket s = server.accept();
                        DataInputStream in = new DataInputStream(s.getInputStream());
                        // NetClient asks for the items first; the poller's connections are closed unanswered
                        if (in.readByte() == 126 && in.readInt() == 0) {
                            fromClient = in;
                            toClient = new DataOutputStream(s.getOutputStream());
                        } else {
                            s.close();
                        }
                    }
                } catch (Exception e) {
                }
            });
            t.setDaemon(true);
            t.start();
            org.microemu.app.Headless.main(new String[]{"--rms", "memory", "--appclassloader", "system", "MainMidlet"});
            started = true;
            for (int i = 0; i < 100 && (!App.threadRunning || display().getCurrent() == null || toClient == null); i++) {
                Thread.sleep(20);
            }
        }
        return MainMidlet.instance;
    }

    static Display display() throws Exception {
        return Display.getDisplay(midlet());
    }

    /** Waits until the display shows a screen of the given type, as the host sets it current in its own thread. */
    static Object current(Class type) throws Exception {
        for (int i = 0; i < 50 && !type.isInstance(display().getCurrent()); i++) {
            Thread.sleep(20);
        }
        return display().getCurrent();
    }

    /** Presses the keys on the game screen, in order. */
    static void press(int... keys) {
        for (int key : keys) {
            Game.current().keyPressed(key);
        }
    }

    /** Sends the MIDlet a packet as the game server does. */
    static void send(int type, byte[] body) throws IOException {
        toClient.writeByte(type);
        toClient.writeInt(body.length);
        toClient.write(body);
        toClient.flush();
    }

    /** A packet body: each Short written as a short, each String as UTF, each byte[] as it is. */
    static byte[] body(Object... values) throws IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        for (Object v : values) {
            if (v instanceof Short) out.writeShort((Short) v);
            else if (v instanceof String) out.writeUTF((String) v);
            else out.write((byte[]) v);
        }
        return bytes.toByteArray();
    }

    /** Reads the MIDlet's packets until one of the type comes, and returns its body. */
    static DataInputStream receive(int type) throws IOException {
        while (true) {
            byte got = fromClient.readByte();
            byte[] body = new byte[fromClient.readInt()];
            fromClient.readFully(body);
            if (got == type) {
                return new DataInputStream(new java.io.ByteArrayInputStream(body));
            }
        }
    }
}
