import javax.microedition.lcdui.Display;

/**
 * Dispatches menu and dialog actions by their numeric id.
 */
public final class ScreenController
        implements ActionHandler {

    /** -1 while the extra mode is off. */
    static int extraMode = -1;

    ActionItem menuItem(String label, int id) {
        return new ActionItem(label, this, id, null);
    }

    /** Shows the text as the menu's title, with the two entries to choose from. */
    void showDialog(String text, ActionItem first, ActionItem second) {
        ItemList items = new ItemList();
        items.addElement(first);
        items.addElement(second);
        Game.menuScreen.setItems(items);
        Game.menuScreen.title = text;
    }

    @Override
    public final void dispatch(int cmdType, Object cmdData) {
        switch (cmdType) {
            case 1:
                MainMidlet.openLink(Strings.decode(new byte[]{}));
                return;
            case 2:
                Display.getDisplay(App.midlet)
                        .setCurrent(ListScreen.create());
                return;
            case 3:
                new Loader().start();
                return;
            case 4:
                Display.getDisplay(App.midlet)
                        .setCurrent(new InfoScreen());
                return;
            case 5:
                WorldState.optionEnabled = !WorldState.optionEnabled;
                WorldState.applyOption();
                return;
            case 6:
                {
                    DetailScreen screen = new DetailScreen();
                    Display.getDisplay(App.midlet)
                            .setCurrent(screen);
                    return;
                }
            case 7:
                Sequence.play();
                return;
            case 8:
                Report.show(new Report().text);
                return;
            case 92:
                {
                    // The game menu, on the right soft key
                    ItemList items = new ItemList();
                    items.addElement(menuItem(Strings.decode(new byte[]{}), 93));
                    items.addElement(menuItem(Strings.decode(new byte[]{}), 97));
                    if (WorldState.get().slots[Selection.selectedIndex] != null) {
                        items.addElement(menuItem(Strings.decode(new byte[]{}), 874));
                        items.addElement(menuItem(Strings.decode(new byte[]{}), 876));
                    }
                    items.addElement(menuItem(Strings.decode(new byte[]{}), 877));
                    items.addElement(menuItem(Strings.decode(new byte[]{}), 878));
                    items.addElement(menuItem(Strings.decode(new byte[]{}), 101));
                    items.addElement(menuItem(Strings.decode(new byte[]{}), 100));
                    Game.menuScreen.setItems(items);
                    return;
                }
            case 93:
                // Ask for a new threshold; the dialog reports back with id 94
                Game.inputScreen.show(Strings.decode(new byte[]{}),
                        new ActionItem(Strings.decode(new byte[]{}), this, 94, null), 1);
                Game.inputScreen.textField.setText(String.valueOf(Options.threshold));
                return;
            case 94:
                {
                    long value = Options.threshold;
                    try {
                        value = Long.parseLong(Game.inputScreen.textField.getText());
                    } catch (NumberFormatException e) {}
                    if (value > 0L) {
                        Options.threshold = value;
                        Prefs.putString(Strings.decode(new byte[]{}),
                                String.valueOf(Options.threshold));
                    }
                    Game.goBack();
                    return;
                }
            case 95:
                {
                    ItemList items;
                    (items = new ItemList())
                            .addElement(menuItem(Strings.decode(new byte[]{}), 951));
                    items.addElement(menuItem(Strings.decode(new byte[]{}), 952));
                    Game.menuScreen.setItems(items);
                    return;
                }
            case 96:
                {
                    ItemList items;
                    (items = new ItemList())
                            .addElement(menuItem(Strings.decode(new byte[]{}), 961));
                    items.addElement(menuItem(Strings.decode(new byte[]{}), 962));
                    Game.menuScreen.setItems(items);
                    return;
                }
            case 97:
                {
                    boolean ok = StatusCheck.isSet();
                    SaveData saveData = SaveData.getInstance();
                    Options.persist();
                    saveData.write();
                    Game.resetState();
                    Game.goBack();
                    Game.showMessage(ok
                            ? Strings.decode(new byte[]{})
                            : Strings.decode(new byte[]{}), 8882);
                    return;
                }
            case 98:
                if (extraMode != -1) {
                    extraMode = -1;
                    Tracker.counts = new int[]{};
                    Game.current = new Game();
                    Game.applyMode(ModeConfig.defaultMode);
                } else {
                    extraMode = 1;
                    Tracker.counts = new int[17];
                    Game.current = new Game();
                    Game.applyMode(5);
                }
                Prefs.putInt(Strings.decode(new byte[]{}), extraMode);
                return;
            case 99:
                {
                    ItemList items;
                    (items = new ItemList())
                            .addElement(menuItem(Strings.decode(new byte[]{}), 7));
                    items.addElement(menuItem(Strings.decode(new byte[]{}),
                            8));
                    items.addElement(new ActionItem(Strings.decode(new byte[]{}), 1100091));
                    items.addElement(new ActionItem(Strings.decode(new byte[]{}), 19875));
                    items.addElement(new ActionItem(Strings.decode(new byte[]{}), 1100092));
                    items.addElement(new ActionItem(Strings.decode(new byte[]{}), 19876));
                    items.addElement(menuItem(Strings.decode(new byte[]{}), 2));
                    items.addElement(menuItem(Strings.decode(new byte[]{}), 6));
                    items.addElement(menuItem(Strings.decode(new byte[]{}), 4));
                    items.addElement(menuItem(new StringBuffer()
                            .append(Strings.decode(new byte[]{}))
                            .append(WorldState.optionEnabled
                            ? Strings.decode(new byte[]{})
                            : Strings.decode(new byte[]{})).toString(), 5));
                    items.addElement(menuItem(new StringBuffer()
                            .append(Strings.decode(new byte[]{}))
                            .append(extraMode != -1
                            ? Strings.decode(new byte[]{})
                            : Strings.decode(new byte[]{})).toString(), 98));
                    items.addElement(menuItem(new StringBuffer()
                            .append(Strings.decode(new byte[]{}))
                            .append(Options.primaryToggle
                            ? Strings.decode(new byte[]{})
                            : Strings.decode(new byte[]{})).toString(), 95));
                    items.addElement(menuItem(new StringBuffer()
                            .append(Strings.decode(new byte[]{}))
                            .append(Options.secondaryToggle
                            ? Strings.decode(new byte[]{})
                            : Strings.decode(new byte[]{})).toString(), 96));
                    Game.menuScreen.setItems(items);
                    return;
                }
            case 100:
                {
                    Game.goBack();
                    SaveData saveData = SaveData.getInstance();
                    Options.persist();
                    saveData.write();
                    Game.current.stop();
                    App.record(String.valueOf(cmdData));
                    App.midlet.notifyDestroyed();
                    return;
                }
            case 101:
                Game.pending = null;
                if (Prefs.getInt(Strings.decode(new byte[]{})) != 0) {
                    Counter.count = 0;
                    Prefs.putInt(Strings.decode(new byte[]{}), 0);
                    Counter.reset();
                    Prefs.flush();
                }
                Game.resetState();
                Game.canvas.redraw();
                return;
            case 874:
                // Edit the binding of the selected slot; the dialog reports back with id 875
                if (WorldState.get().slots[Selection.selectedIndex]
                        != null) {
                    Binding binding = Bindings.find(WorldState.get().slots[Selection.selectedIndex].item.id);
                    Game.inputScreen.show(new StringBuffer()
                            .append(Strings.decode(new byte[]{}))
                            .append(WorldState.get().slots[Selection.selectedIndex].item.name)
                            .toString(),
                            new ActionItem(Strings.decode(new byte[]{}), this, 875,
                            WorldState.get().slots[Selection.selectedIndex].item),
                            0);
                    Game.inputScreen.textField.setText(binding
                            != null
                            ? new StringBuffer()
                            .append(binding.key)
                            .append(Strings.decode(new byte[]{}))
                            .append(binding.code)
                            .toString()
                            : Strings.decode(new byte[0]));
                    return;
                }
                break;
            case 875:
                {
                    Game.goBack();
                    String[] parts;
                    if ((parts = Text.split(Game.inputScreen.textField.getText()
                            .trim(),
                            Strings.decode(new byte[]{}))).length
                            == 2) {
                        try {
                            int code = Math.abs(Integer.parseInt(parts[1]));
                            Item item = (Item) cmdData;
                            Bindings.table.put(parts[0],
                                    new Binding(item,
                                    code, parts[0]));
                            Bindings.save();
                            showDialog(new StringBuffer()
                                    .append(Strings.decode(new byte[]{}))
                                    .append(item.name)
                                    .append(Strings.decode(new byte[]{}))
                                    .append(Strings.format(String.valueOf(code)))
                                    .append(Strings.decode(new byte[]{})).toString(),
                                    menuItem(Strings.decode(new byte[]{}), 999),
                                    menuItem(Strings.decode(new byte[]{}), 874));
                            return;
                        } catch (NumberFormatException e) {
                            showDialog(Strings.decode(new byte[]{}),
                                    menuItem(Strings.decode(new byte[]{}), 874),
                                    menuItem(Strings.decode(new byte[]{}), 999));
                            return;
                        }
                    }
                    showDialog(Strings.decode(new byte[]{}),
                            menuItem(Strings.decode(new byte[]{}), 874),
                            menuItem(Strings.decode(new byte[]{}), 999));
                    return;
                }
            case 876:
                {
                    Binding binding;
                    if ((binding = Bindings.find(WorldState.get().slots[Selection.selectedIndex].item.id))
                            != null) {
                        Bindings.table.remove(binding.key);
                        Bindings.save();
                        return;
                    }
                    break;
                }
            case 877:
                Bindings.table.clear();
                Bindings.save();
                Game.goBack();
                Selection.getScreen()
                        .redraw();
                return;
            case 878:
                MessageQueue.items.removeAllElements();
                MessageQueue.reset();
                Game.goBack();
                Selection.getScreen()
                        .redraw();
                return;
            case 880:
                {
                    // Sends the typed text to the selected chat channel
                    Game.goBack();
                    Message message = new Message((byte) 127);
                    try {
                        message.out.writeUTF(ChatManager.getInstance().getSelectedChannel().name);
                        message.out.writeUTF(SettingsForm.profileName);
                        message.out.writeUTF(Game.inputScreen.textField.getText());
                        NetClient.getInstance().send(message);
                    } catch (Exception e) {
                    } finally {
                        message.release();
                    }
                    return;
                }
            case 881:
                {
                    // Ignores the sender of the selected channel's last message
                    String sender = ChatManager.getInstance().getSelectedChannel().lastSender;
                    if (sender != null) {
                        ChatManager.getInstance().ignore(sender);
                    }
                    Game.goBack();
                    return;
                }
            case 882:
                // Undoes the last ignore
                if (!ChatManager.getInstance().ignoredNames.isEmpty()) {
                    ChatManager.getInstance().unignore((String) ChatManager.getInstance().ignoredNames.lastElement());
                }
                Game.goBack();
                return;
            case 883:
                {
                    // The chat menu, on the right soft key while chat shows
                    ItemList items = new ItemList();
                    items.addElement(menuItem(Strings.decode(new byte[]{}), 881));
                    items.addElement(menuItem(Strings.decode(new byte[]{}), 882));
                    Game.menuScreen.setItems(items);
                    return;
                }
            case 951:
                Options.primaryToggle = true;
                Prefs.putInt(Strings.decode(new byte[]{}), 1);
                Selection.showNotice(Strings.decode(new byte[]{}));
                return;
            case 952:
                Options.primaryToggle = false;
                Prefs.putInt(Strings.decode(new byte[]{}), -1);
                Selection.showNotice(Strings.decode(new byte[]{}));
                return;
            case 961:
                Options.secondaryToggle = true;
                Prefs.putInt(Strings.decode(new byte[]{}), 1);
                Selection.showNotice(Strings.decode(new byte[]{}));
                return;
            case 962:
                Options.secondaryToggle = false;
                Prefs.putInt(Strings.decode(new byte[]{}), -1);
                Selection.showNotice(Strings.decode(new byte[]{}));
                return;
            case 1100091:
                Display.getDisplay(App.midlet)
                        .setCurrent(SettingsForm.getInstance());
                return;
            case 1100092:
                new SettingsForm.ValueForm().show();
                return;
            case 19875:
                Display.getDisplay(App.midlet)
                        .setCurrent(new SettingsForm.LevelForm());
                return;
            case 19876:
                SettingsForm.OptionForm.open();
                return;
            case 999:
                Game.goBack();
                break;
            default:
                break;
        }
    }
}
