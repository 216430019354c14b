public final class Panel extends KeyInputHandler implements Listener {
	private int stateSave = 0;
	private static int caseKey;

	public final void refresh() {
		blinkTicks++;
		if (frameDelay > 0) {
			frameDelay--;
			// The reset runs only on the tick the countdown reaches zero. A delay already at zero
			// never triggers it.
			if (frameDelay == 0) {
				charIndex = 0;
				// Drop the saved state once the pending key is no longer the case key.
				if (stateSave == 1 && pendingCode != caseKey) {
					stateSave = 0;
				}
				pendingCode = -1984;
				reset();
			}
		}
		if (cursorTimer > 0) {
			cursorTimer--;
		}
		if (owner.ready) {
			if (owner.mode == Host.handle) {
				if (Host.handle == null) {
					Host.handle = new Host();
				}
				// In host mode the hit test subtracts the host's info height, so y 100
				// and height 20 test 80.
				int extraHeight = Host.handle.info.height;
				if (owner.contains(x, y - extraHeight, width, height)) {
					focus();
				} else {
					focused = false;
				}
			} else {
				if (owner.contains(x, y, width, height)) {
					focus();
				} else {
					focused = false;
				}
			}
		}
	}

	public final String getText() {
		return inputText;
	}

	public final void setText(String s) {
		// Null is ignored and leaves all state unchanged.
		if (s != null) {
			pendingCode = -1984;
			// Cancels any countdown reset pending in refresh.
			frameDelay = 0;
			charIndex = 0;
			inputText = s;
			fillerText = s;
			reset();
			caretPosition = s.length();
			flush();
		}
	}

	public final void setMode(int i) {
		mode = i;
	}

	public final void setTextMode(int textMode) {
		this.textMode = textMode;
	}

	// A pointer hit inside the field gives it the focus and shows the caret at once.
	final void focus() {
		focused = true;
		reset();
	}

	// The action event commits the pending letter at once.
	final void handleAction() {
		charIndex = 0;
		pendingCode = -1984;
		frameDelay = 0;
		updateText();
	}

	@Override
	public final void onEvent(int id, Object data) {
		switch (id) {
			case 1000:
				handleAction();
				break;
		}
	}

}
