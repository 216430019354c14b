import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

/** Asks the game server for one packet; the server address comes from the settings game.host and game.port. */
public final class PacketFactory {

    /** Sends the kind asked for, reads back kind, x and y; null when the server cannot be reached. */
    static Packet create(int kind) {
        StreamConnection link = null;
        try {
            link = (StreamConnection) Connector.open("socket://" + NetClient.setting("game.host", "localhost") + ":" + NetClient.setting("game.port", "7070"));
            DataOutputStream out = link.openDataOutputStream();
            out.writeInt(kind);
            out.flush();
            DataInputStream in = link.openDataInputStream();
            Packet packet = new Packet();
            packet.kind = in.readInt();
            packet.x = in.readInt();
            packet.y = in.readInt();
            return packet;
        } catch (Exception e) {
            return null;
        } finally {
            try {
                link.close();
            } catch (Exception e) {
            }
        }
    }
}
