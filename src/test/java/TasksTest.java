/*
 * Checks the poller's move threshold against a local server that echoes each four-byte request and
 * answers with an x set by the test and then 0.
 */
import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import org.junit.Test;

public class TasksTest {

    /**
     * Volatile because the test thread sets it and the server thread reads it on each connection.
     */
    private static volatile int answerX;

    @Test
    public void pollerMovesTargetOnlyWhenAnAxisDiffersByMoreThan22() throws Exception {
        // Started first, so the MIDlet connects on the original port before the port is swapped.
        Started.midlet();
        final ServerSocket server = new ServerSocket(0);
        Thread t = new Thread(() -> {
            try {
                while (true) {
                    Socket s = server.accept();
                    new DataOutputStream(s.getOutputStream()).writeInt(new DataInputStream(s.getInputStream()).readInt());
                    new DataOutputStream(s.getOutputStream()).writeInt(answerX);
                    new DataOutputStream(s.getOutputStream()).writeInt(0);
                    s.close();
                }
            } catch (Exception e) {
            }
        });
        t.setDaemon(true);
        t.start();
        String port = System.getProperty("game.port");
        System.setProperty("game.port", String.valueOf(server.getLocalPort()));
        try {
            // An x of 22 differs from the target's 0 by exactly 22, so the target stays put.
            answerX = 22;
            Target.update(0, 0);
            new Poller(0).run();
            assertEquals(0, Target.get().x);
            answerX = 23;
            new Poller(0).run();
            assertEquals(23, Target.get().x);
        } finally {
            // Restores the port so later tests still reach Started's server.
            if (port == null) System.clearProperty("game.port"); else System.setProperty("game.port", port);
            server.close();
        }
    }
}
