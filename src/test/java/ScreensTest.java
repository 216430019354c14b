import static org.junit.Assert.*;

import org.junit.Test;

public class ScreensTest {

    @Test
    public void optionsMenuKeyChoosesThresholdAndBadEntryKeepsOld() throws Exception {
        Started.midlet();
        Game.resetState();
        Game.current().keyPressed(-6);
        assertEquals(11, Game.menuScreen.items.size());
        Game.controller.dispatch(93, null);
        Game.current().keyPressed(-8);
        Game.current().keyPressed('4');
        Game.current().keyPressed('2');
        Game.current().keyPressed(-5);
        assertEquals(42L, Options.threshold);
        Game.controller.dispatch(93, null);
        Game.inputScreen.textField.setText("x");
        Game.controller.dispatch(94, null);
        assertEquals(42L, Options.threshold);
    }

    @Test
    public void badBindingShowsRetryDialog() throws Exception {
        Started.midlet();
        Slot slot = new Slot();
        slot.item = new ItemInfo();
        WorldState.get().slots[Selection.selectedIndex] = slot;
        Game.controller.dispatch(874, null);
        Game.inputScreen.textField.setText("bad");
        Game.controller.dispatch(875, slot.item);
        assertEquals(874, ((ActionItem) Game.menuScreen.items.elementAt(0)).id);
    }
}
