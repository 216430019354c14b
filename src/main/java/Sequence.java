/*
 * Plays four tones, notes 60, 64, 68 and 72, one after another, each lasting 150 ms at volume 80.
 */
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;

/** Plays a short rising tone sequence. */
public final class Sequence {
    public static void play() {
        for (int note = 60; note <= 72; note += 4) {
            try {
                Manager.playTone(note, 150, 80);
            } catch (MediaException e) {}
        }
    }
}
