import java.io.DataInputStream;
import java.io.InputStream;

/** A data stream to load tables from. */
public final class Source {
    public final DataInputStream input;

    public Source(InputStream in) {
        input = new DataInputStream(in);
    }
}
