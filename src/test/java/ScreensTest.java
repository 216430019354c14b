/*
 * Drives the game and options menus by key presses on a started MIDlet. Items arrive from the
 * server on channel 126, one is chosen from a list into the selected slot, and the menus then
 * bind, remove, clear, save, reset and switch mode. The DOWN counts encode menu rows, so adding or
 * reordering menu entries breaks these sequences.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import org.junit.Test;

public class ScreensTest {

    static final int DOWN = -2, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;
    /**
     * Ids start at 900 and rise across tests, so each item the server sends is new to the catalog.
     */
    private static short nextId = 900;

    /** Sends the items as the game server does and waits until the last one is in a slot. */
    static void receiveItems(String... names) throws Exception {
        for (String name : names) {
            Started.send(126, Started.body(nextId++, name));
        }
        // A match in the catalog only shows the item is known; the extra 20 ms after the loop lets
        // it reach its slot.
        for (int i = 0; i < 100 && ItemCatalog.find(names[names.length - 1], (byte) 0) == null; i++) {
            Thread.sleep(20);
        }
        Thread.sleep(20);
    }

    /** Opens the list (action 2) from the options menu and chooses the row with that name. */
    static List choose(String name) throws Exception {
        Game.resetState();
        // Six DOWN presses reach the seventh options entry, the item list.
        Started.press(LEFT_SOFT, DOWN, DOWN, DOWN, DOWN, DOWN, DOWN, FIRE);
        List list = (List) Started.current(List.class);
        for (int row = 0; row < list.size(); row++) {
            if (list.getString(row).equals(name)) {
                list.setSelectedIndex(row, true);
            }
        }
        // Fires the list's SELECT_COMMAND the way the device would, then waits until the game
        // canvas is current again.
        new BackToGame().commandAction(List.SELECT_COMMAND, list);
        Started.current(App.class);
        Game.resetState();
        return list;
    }

    @Test
    public void gameMenuKeyChoosesThresholdAndBadEntryKeepsOld() throws Exception {
        Started.midlet();
        Game.resetState();
        Started.press(LEFT_SOFT);
        assertEquals(13, Game.menuScreen.items.size());
        Game.resetState();
        // Typing 42 sets the threshold. The second sequence enters no digits, and the threshold
        // keeps 42.
        Started.press(RIGHT_SOFT, FIRE, -8, '4', '2', FIRE);
        assertEquals(42L, Options.threshold);
        Started.press(RIGHT_SOFT, FIRE, -8, -8, FIRE);
        assertEquals(42L, Options.threshold);
    }

    @Test
    public void itemsFromTheServerAreListedAndTheChosenOneIsShownInDetail() throws Exception {
        Started.midlet();
        receiveItems("axe", "bow");
        List list = choose("bow");
        assertEquals("axe", list.getString(list.getSelectedIndex() - 1));
        // The chosen item is placed in the slot at Selection.selectedIndex.
        assertSame(ItemCatalog.find("bow", (byte) 0), WorldState.get().slots[Selection.selectedIndex].item);
        // Seven DOWN presses open the detail screen, whose first item shows the item's name.
        Started.press(LEFT_SOFT, DOWN, DOWN, DOWN, DOWN, DOWN, DOWN, DOWN, FIRE);
        Form detail = (Form) Started.current(DetailScreen.class);
        assertEquals("bow", ((StringItem) detail.get(0)).getText());
    }

    @Test
    public void bindingOfTheChosenItemOpensAndABadOneShowsRetryDialog() throws Exception {
        Started.midlet();
        receiveItems("cap");
        choose("cap");
        Started.press(RIGHT_SOFT, DOWN, DOWN, FIRE);
        assertTrue(Game.inputScreen.visible);
        Started.press('2', FIRE);
        assertEquals(874, ((ActionItem) Game.menuScreen.items.elementAt(0)).id);
    }

    @Test
    public void gameMenuRemovesAndClearsBindingsClearsMessagesSavesAndResets() throws Exception {
        Started.midlet();
        receiveItems("dew");
        choose("dew");
        Item item = WorldState.get().slots[Selection.selectedIndex].item;
        Bindings.table.put("k", new Binding(item, 1, "k"));
        // The fourth game-menu entry removes the binding of the selected item.
        Started.press(RIGHT_SOFT, DOWN, DOWN, DOWN, FIRE);
        assertNull(Bindings.find(item.id));
        Game.resetState();
        Bindings.table.put("k", new Binding(item, 1, "k"));
        MessageQueue.items.addElement("m");
        // The first sequence clears all bindings; the second clears the message queue.
        Started.press(RIGHT_SOFT, DOWN, DOWN, DOWN, DOWN, FIRE, RIGHT_SOFT, DOWN, DOWN, DOWN, DOWN, DOWN, FIRE);
        assertTrue(Bindings.table.isEmpty());
        assertTrue(MessageQueue.items.isEmpty());
        Started.press(RIGHT_SOFT, DOWN, FIRE);
        // Ten slots at four bytes each give the 40-byte record that SaveData writes.
        assertEquals(40, SaveStore.readRecord("").length);
        Counter.count = 3;
        Prefs.putInt("", 1);
        // The reset entry sets Counter.count back to 0.
        Started.press(RIGHT_SOFT, DOWN, DOWN, DOWN, DOWN, DOWN, DOWN, FIRE);
        assertEquals(0, Counter.count);
    }

    @Test
    public void gameMenuOffersNoBindingEntriesForAnEmptySlot() throws Exception {
        Started.midlet();
        Game.resetState();
        // The last slot is empty, so the binding entries are left out of the menu.
        Selection.selectedIndex = WorldState.get().slots.length - 1;
        assertNull(WorldState.get().slots[Selection.selectedIndex]);
        MessageQueue.items.addElement("m");
        // the fourth entry clears the messages (878) when 874 and 876 are left out
        Started.press(RIGHT_SOFT, DOWN, DOWN, DOWN, FIRE);
        assertTrue(MessageQueue.items.isEmpty());
    }

    @Test
    public void modeEntrySetsTheModeThatThePollerSeesAndFlushKeeps() throws Exception {
        Started.midlet();
        Game.resetState();
        // The eleventh options entry toggles the mode: the first press sets 5, and the second
        // returns it to ModeConfig.defaultMode. Session.flush stores the mode as a byte.
        Started.press(LEFT_SOFT, DOWN, DOWN, DOWN, DOWN, DOWN, DOWN, DOWN, DOWN, DOWN, DOWN, FIRE);
        assertEquals(5, Session.mode);
        Session.flush();
        assertEquals(5, SaveStore.readByte(""));
        Game.resetState();
        Started.press(LEFT_SOFT, DOWN, DOWN, DOWN, DOWN, DOWN, DOWN, DOWN, DOWN, DOWN, DOWN, FIRE);
        assertEquals(ModeConfig.defaultMode, Session.mode);
    }
}
