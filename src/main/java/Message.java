import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

/** An outgoing packet: a type byte and the body written to out. */
public final class Message {
    public byte type;
    public ByteArrayOutputStream body = new ByteArrayOutputStream();
    public DataOutputStream out = new DataOutputStream(body);

    public Message(byte type) {
        this.type = type;
    }

    public void release() {
        try {
            out.close();
        } catch (Exception e) {
        }
    }
}
