public final class Panel implements Listener {
	public int bitmapCount;
	public int heightHint;
	public int offsetX;
	public int offsetY;
	public boolean visible;
	int clickCount = 0;
	private int stateSave = 0;
	private static int sessionId;

	public final void refresh() {
		updateCount++;
		if (frameDelay > 0) {
			frameDelay--;
			// The reset runs only on the tick the countdown reaches zero. A delay already at zero
			// never triggers it.
			if (frameDelay == 0) {
				pendingFlag = 0;
				// Drop the saved state once the state code no longer matches the session.
				if (stateSave == 1 && stateCode != sessionId) {
					stateSave = 0;
				}
				stateCode = -1984;
				resetState();
			}
		}
		if (ticksLeft > 0) {
			ticksLeft--;
		}
		if (owner.ready) {
			if (owner.mode == Host.handle) {
				if (Host.handle == null) {
					Host.handle = new Host();
				}
				// In host mode the hit test subtracts the host's info height, so heightHint 100
				// and height 20 test 80.
				int extraHeight = Host.handle.info.height;
				if (owner.contains(bitmapCount, heightHint - extraHeight, offsetX, offsetY)) {
					hide();
				} else {
					visible = false;
				}
			} else {
				if (owner.contains(bitmapCount, heightHint, offsetX, offsetY)) {
					hide();
				} else {
					visible = false;
				}
			}
		}
	}

	public final String getText() {
		return text;
	}

	public final void setText(String s) {
		// Null is ignored and leaves all state unchanged.
		if (s != null) {
			stateCode = -1984;
			// Cancels any countdown reset pending in refresh.
			frameDelay = 0;
			pendingFlag = 0;
			text = s;
			fillerText = s;
			resetState();
			textLength = s.length();
			updateTextMetrics();
		}
	}

	public final void setMode(int i) {
		mode = i;
	}

	public final void setClickCount(int clickCount) {
		this.clickCount = clickCount;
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
