/**
 * Entry holds an actor id, a label, a level, a count, a flag, a translated code and a link to an
 * Actor. Both constructors map a byte code from 0 to 6 onto a fixed short code. The entries live
 * in World.entries as a Vector-like list. relink refreshes each link through World.findActor, and
 * unlink clears one entry's link by id.
 */
public final class Entry {

    public int id;
    public int level;
    public short code;
    public String label;
    public boolean flag;
    public Actor link;
    public int count;

    /**
     * The link is resolved at construction, so Actor.getCurrent() must not be null here. A code
     * outside 0 to 6 matches no case and leaves code at 0.
     */
    public Entry(int id, byte code, String label, boolean flag) {
        this.id = id;
        this.flag = flag;
        switch (code) {
            case 5 -> this.code = 676;
            case 3 -> this.code = 643;
            case 0 -> this.code = 647;
            case 6 -> this.code = 1119;
            case 2 -> this.code = 1181;
            case 4 -> this.code = 645;
            case 1 -> this.code = 1182;
        }
        this.label = label;
        // The current actor is linked directly instead of being looked up
        if (id == Actor.getCurrent().id) {
            this.link = Actor.getCurrent();
        } else {
            this.link = World.findActor(id);
        }
    }

    /**
     * This form sets no id, flag or link, so id stays 0 and link stays null until relink runs.
     */
    public Entry(byte code, int level, String label, int count) {
        switch (code) {
            case 0 -> this.code = 647;
            case 1 -> this.code = 1182;
            case 2 -> this.code = 1181;
            case 3 -> this.code = 643;
            case 4 -> this.code = 645;
            case 5 -> this.code = 676;
            case 6 -> this.code = 1119;
        }
        this.label = label;
        this.level = level;
        this.count = count;
    }

    // Re-resolves the link of every entry that does not belong to the current actor
    public static void relink() {
        for (int i = 0;
             (i
                     < World.entries
                             .size());
             i++) {
            Entry entry;
            // An entry with the current actor's id keeps its existing link rather than a fresh
            // lookup.
            if (((entry = (Entry) World.entries
                                    .elementAt(i)).id
                    == Actor.getCurrent().id))
                continue;
            entry.link = World.findActor(entry.id);
        }
    }

    public static void unlink(int id) {
        for (int l = 0; l < World.entries.size(); l++) {
            Entry entry;
            if ((entry = (Entry) World.entries.elementAt(l)).id == id) {
                entry.link = null;
                // The break means only the first entry with a matching id is cleared, even if
                // later entries share it.
                break;
            }
        }
    }
}
