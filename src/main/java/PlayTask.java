/**
 * Clamps the stored index into the playlist's range and selects that item, swallowing any
 * exception, then collects garbage, redraws the screen when the host is enabled, and stops the
 * engine.
 */
public final class PlayTask implements Runnable {
	private final int index;

	PlayTask(final int index) {
		this.index = index;
	}

	@Override
	public final void run() {
		try {
			int targetIndex = index;
			if (targetIndex < 0) {
				targetIndex = 0;
			}
			if (targetIndex >= Playlist.items.size()) {
				targetIndex = Playlist.items.size() - 1;
			}
			Playlist.select(targetIndex);
		} catch (Exception e) {
			// ignore
		}
		System.gc();
		if (Host.current().enabled) {
			App.getScreen().redraw();
		}
		Engine.stop();
		Engine.ready = false;
	}
}
