/**
 * Each run picks a packet-based position update or, for certain session modes, a fallback index
 * lookup, then hands the fixed state and index (-1 unless looked up) to the current game, flushes
 * the session and pauses 100 ms.
 */
public final class Poller
        implements Runnable {
    private final int state;

    Poller(int value) {
        state = value;
    }

    @Override
    public final void run() {
        Packet packet = PacketFactory.create(13);
        int index = -1;
        if (packet == null
                || packet.kind
                == 15) {
            // Without a usable packet, only these modes fall back to looking up an index
            if (Session.mode
                    == 99
                    || Session.mode
                    == 103
                    || Session.mode
                    == 134
                    || Session.mode
                    == 135
                    || Session.mode
                    == 136
                    || Session.mode
                    == 137) {
                // The second lookup runs only when the first returns a negative index.
                if ((index = Target.indexOf(37))
                        >= 0
                        || (index = Target.indexOf(35))
                        >= 0) {
                    // An index was found.
                } else {
                    return;
                }
            } else {
                return;
            }
        } else {
            // Moves the target only past a gap of 22 on either axis: x 130 against 100 (gap 30)
            // updates, a gap of exactly 22 does not.
            if (Math.abs(packet.x
                    - Target.get().x)
                    > 22
                    || Math.abs(packet.y
                    - Target.get().y)
                    > 22) {
                Target.update(packet.x,
                        packet.y);
            }
        }
        Game.current()
                .process(state,
                index);
        Session.flush();
        try {
            // The pause comes after the flush, so the sent work is never held back by it.
            Thread.sleep(100);
        } catch (InterruptedException e) {
            return;
        }
    }
}
