import javax.microedition.lcdui.Canvas;
import javax.microedition.midlet.MIDlet;

public class GameMain
        implements GameCallbacks {
    // Every text is produced at runtime by the string decoder
    static String[] stringTable = {StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{})};
    public String placeholderText = StringDecoder.decode(new byte[0]);
    public String hintText = StringDecoder.decode(new byte[0]);
    String titleText = StringDecoder.decode(new byte[0]);
    String maskedText = StringDecoder.decode(new byte[0]);
    String fillerText = StringDecoder.decode(new byte[0]);
    int frameTicks = 0;
    int stepIndex = 0;
    int timeout = 500;
    int scrollX = 0;
    private int offsetSeed = -1984;
    int levelIndex = 0;
    private int lastScore = 0;
    int spawnInterval = 10;
    int textMode = 0;
    public static boolean directTyping;
    private int retryCount = 0;
    private static int caseKey;
    public static Canvas gameCanvas;
    public static MIDlet midlet;
    // the text field's text, caret and limit
    String inputText = StringDecoder.decode(new byte[0]);
    int caretPosition = 0;
    int maxLength = 20;
    // ticks since the caret blink restarted
    int blinkTicks = 0;
    // ticks until the pending letter is committed; the caret hides while it runs
    int frameDelay = 0;
    // ticks the caret stays shown after it moved
    int cursorTimer = 0;
    int cursorHeight = GameFont.defaultFont.height;
    // the screen the field measures with and takes pointer hits from
    App owner = App.getScreen();
}
