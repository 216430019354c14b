// Stand-in for the game server, which cannot be had here. It answers each poll of PacketFactory
// on the port of the setting game.port (default 7070) with the kind asked for and a position
// that moves 30 pixels right on every answer.
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;

public final class GameServer {

    public static void main(String[] args) throws Exception {
        ServerSocket server = new ServerSocket(Integer.parseInt(System.getProperty("game.port", "7070")));
        for (int x = 0;; x += 30) {
            Socket socket = server.accept();
            DataInputStream in = new DataInputStream(socket.getInputStream());
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            out.writeInt(in.readInt());
            out.writeInt(x);
            out.writeInt(0);
            socket.close();
        }
    }
}
