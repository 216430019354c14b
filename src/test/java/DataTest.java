/*
 * Unit checks of the data helpers: chat channel bookkeeping, Prefs and string-set persistence in
 * the record store, item catalog lookup, the integer square root, stat number text, shape loading,
 * and links between entries and actors. Tests that touch storage or chat start the MIDlet first.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import org.junit.Test;

public class DataTest {

    @Test
    public void chatAddsMessagesOpensChannelsAndIgnoresNames() throws Exception {
        Started.midlet();
        ChatManager.clear();
        ChatManager chat = ChatManager.getInstance();
        // A message to an unknown channel name opens a new channel, so four channels become five,
        // and the sender lands at line index 1.
        chat.addMessage("news", "from", "hello");
        assertEquals(5, chat.channels.size());
        ChatChannel channel = chat.findChannel("news");
        assertEquals("from", channel.lines.elementAt(1));
        chat.selectLast();
        assertSame(channel, chat.getSelectedChannel());
        // selectNext from the last of five channels wraps to 0, and selectPrevious from 0 wraps
        // back to 4.
        chat.selectNext();
        assertEquals(0, chat.selectedIndex);
        chat.selectPrevious();
        assertEquals(4, chat.selectedIndex);
        // Ignoring bob twice and unignoring once leaves bob unignored, so a duplicate ignore is
        // not counted twice.
        chat.ignore("bob");
        chat.ignore("bob");
        chat.unignore("bob");
        assertFalse(chat.isIgnored("bob"));
    }

    @Test
    public void prefsAreWrittenAsTheTextThatTheStoreReadsBack() throws Exception {
        Started.midlet();
        Prefs.putInt("k", 5);
        Prefs.flush();
        assertEquals("5", SaveStore.readString("k"));
    }

    @Test
    public void stringSetKeepsEachEntryOnceInTheRecordStore() throws Exception {
        Started.midlet();
        PersistentStringSet.clear();
        // The record holds a count followed by UTF entries. Adding "a" twice and "b", then
        // removing "a", leaves a count of 1 and then "b".
        PersistentStringSet.add("a");
        PersistentStringSet.add("a");
        PersistentStringSet.add("b");
        PersistentStringSet.remove("a");
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(SaveStore.readRecord("")));
        assertEquals(1, in.readInt());
        assertEquals("b", in.readUTF());
    }

    @Test
    public void catalogFindsByNameWhereTypeMatches() {
        Item sword = new Item((short) 5, (byte) 0, (byte) 1, "sword", "", (byte) 1, (short) 202, (short) 3, false);
        ItemCatalog.add(sword);
        assertSame(sword, ItemCatalog.find("sword", (byte) 1));
        assertNull(ItemCatalog.find("sword", (byte) 4));
        // An id that is not in the catalog ranks 0.
        assertEquals(0, ItemCatalog.rankOf((short) 99));
        Limits.items.addElement(sword);
        // With countSpan 10, a first argument of 10 is accepted and 11 is refused.
        Limits.countSpan = 10;
        assertTrue(new ImageSlot(10, 30).isValid());
        assertFalse(new ImageSlot(11, 30).isValid());
    }

    @Test
    public void integerSquareRootIsExact() {
        assertEquals(1, MathUtil.isqrt(1));
        // isqrt rounds down: 10 gives 3.
        assertEquals(3, MathUtil.isqrt(10));
        assertEquals(5, MathUtil.isqrt(25));
    }

    @Test
    public void statTextPutsTheValueIntoTheTemplate() {
        // Format 9 turns 1250 into "125" and 1200 into "12", while format 3 prints 7 unchanged.
        assertEquals("125", new NumberText(9, 1250).toText());
        assertEquals("12", new NumberText(9, 1200).toText());
        assertEquals("7", new NumberText(3, 7).toText());
    }

    @Test
    public void shapesLoadFromStreamAndLookUpTheirTypeOffsets() {
        byte[] data = {1, 5, 0, 7, 0, 3, -1, -1, 0, 1, 0, 2, 2, 0, 8, 0, 0, 2, 0, 9, 0, 0, 0, 0, 0};
        Shape.load(new Source(new ByteArrayInputStream(data)));
        Shape a = (Shape) Shape.table1.entries.get("7");
        assertEquals(3, a.start);
        assertEquals(2, ((Shape) a.table8.entries.get("-1")).to);
        // Lookup reads the offsets at the shape's kind, so kind 2 takes rowsA[2] = 11 and masks[2]
        // = 4. The shape from table3 gets a row offset of 0.
        a.kind = 2;
        Tables.rowsA[2] = 11;
        Tables.masks[2] = 4;
        Lookup lookup = new Lookup(a);
        assertEquals(11, lookup.rowOffset);
        assertEquals(4, lookup.mask);
        assertEquals(0, new Lookup((Shape) Shape.table3.entries.get("9")).rowOffset);
    }

    @Test
    public void entriesLinkTheirActorsAndUnlink() {
        Actor other = new Actor();
        other.id = 3;
        World.actors.addElement(other);
        Entry entry = new Entry(3, (byte) 2, "x", false);
        assertEquals(1181, entry.code);
        // Construction links the entry to the actor in World.actors that has the same id, here 3.
        assertSame(other, entry.link);
        World.entries.addElement(entry);
        World.actors.removeElement(other);
        // relink clears the link once the actor has left World.actors; unlink(3) clears links to
        // id 3.
        Entry.relink();
        assertNull(entry.link);
        entry.link = other;
        Entry.unlink(3);
        assertNull(entry.link);
        // Removes the entry so the shared static World lists are left as they were found.
        World.entries.removeElement(entry);
    }
}
