import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class MainMidlet extends MIDlet {

	public static MainMidlet instance = null;
	public static byte version = 1;
	private static byte state;
	public static int limit = 14444;
	public static String blockedUrl = StringDecoder.decode(new byte[]{});
	public static byte channel = 0;
	public static byte flag = 0;
	public static String configText;

	public MainMidlet() {

		/// init mLoader
		MidletLoader mLoader = MidletLoader.create();
		AppWorker appWorker = AppWorker.prepare();
		mLoader.worker = appWorker;
		instance = this;
		configText = readResource(StringDecoder.decode(new byte[]{}));
		try {
			channel = Byte.parseByte(
				(readResource(StringDecoder.decode(new byte[]{})))
			);
		} catch (NumberFormatException e) {}
		MidletScheduler.phase = 0;
		MidletSession.scheduler = new MidletScheduler();
		App.getScreen().ready = MidletSession.loadReady();
	}

	protected final void startApp() {
		if (!App.threadRunning) {
			new Thread(App.getScreen()).start();
		}
		Display.getDisplay(this).setCurrent(App.getScreen());
	}

	protected final void pauseApp() {}

	protected final void destroyApp(boolean unconditional) {}

	public static void openLink(String url) {

		if (!url.equals(StringDecoder.decode(new byte[]{}))) {
			try {
				instance.platformRequest(url);
				instance.notifyDestroyed();
			} catch (ConnectionNotFoundException e) {}
		}
	}

	private String readResource(String resourceName) {

		InputStream rStream = getClass().getResourceAsStream(
				StringDecoder.decode(new byte[]{}) + resourceName);
		String resourceData;
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			for (int b; (b = rStream.read()) != -1; ) {
				bytes.write(b);
			}
			resourceData = new String(bytes.toByteArray(), StringDecoder.decode(new byte[]{}));
		} catch (Exception e) {
			resourceData = StringDecoder.decode(new byte[]{});
		} finally {
			try {
				rStream.close();
			} catch (Exception e) {}
		}
		return resourceData;
	}
}
