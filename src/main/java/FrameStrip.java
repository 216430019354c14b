/*
 * Slices a vertically stacked image into equal-height frames and draws one chosen frame by index,
 * taking each frame's region from its precomputed top row.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class FrameStrip {
	private int frameWidth;
	private int frameHeight;
	private int frameCount;
	private Image image;
	private int[] frameOffsets;
	private int imageHeight;

	public FrameStrip(final Image source, final int width, final int height) {
		this.image = source;
		this.frameWidth = width;
		this.frameHeight = height;

		this.imageHeight = source.getHeight();
		// Integer division drops leftover rows: an 80-pixel image with height 16 gives 5 frames.
		this.frameCount = imageHeight / height;

		this.frameOffsets = new int[frameCount];
		for (int i = 0; i < frameCount; ++i) {
			frameOffsets[i] = i * height;
		}
	}

	public final void paint(final int frame, final int posX, final int posY, final int transform, final int anchor, final Graphics painter) {
		// Out-of-range indexes draw nothing.
		if (frame >= 0 && frame < frameCount) {
			painter.drawRegion(image, 0, frameOffsets[frame], frameWidth, frameHeight, transform, posX, posY, anchor);
		}
	}
}
