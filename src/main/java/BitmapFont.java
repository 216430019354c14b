import java.io.DataInputStream;
import java.io.IOException;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BitmapFont {
	
	// extra horizontal spacing added after every glyph
	private int spacing;
	
	int maxHeight;
	
	Image image;

	private String charset;
	
	private int [][] glyphs;
	
	private static String decodedKey = StringCodec.decode(new byte[]{});
	public static BitmapFont sheet01 = new BitmapFont(BitmapFont.decodedKey, StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[]{}), 0);
	public static BitmapFont sheet02 = new BitmapFont(BitmapFont.decodedKey, StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[]{}), 0);
	public static BitmapFont sheet03 = new BitmapFont(BitmapFont.decodedKey, StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[]{}), 0);
	public static BitmapFont sheet04 = new BitmapFont(BitmapFont.decodedKey, StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[]{}), 0);
	public static BitmapFont sheet05 = new BitmapFont(BitmapFont.decodedKey, StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[]{}), 0);
	public static BitmapFont sheet06 = new BitmapFont(BitmapFont.decodedKey, StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[]{}), 0);
	public static BitmapFont sheet07 = new BitmapFont(BitmapFont.decodedKey, StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[]{}), 0);
	public static BitmapFont sheet08 = new BitmapFont(BitmapFont.decodedKey, StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[]{}), 0);
	public static BitmapFont sheet09 = new BitmapFont(BitmapFont.decodedKey, StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[]{}), 0);
	public static BitmapFont sheet10 = new BitmapFont(BitmapFont.decodedKey, StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[]{}), 0);
	public static BitmapFont sheet11 = new BitmapFont(BitmapFont.decodedKey, StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[]{}), 0);
	public static BitmapFont sheet12 = new BitmapFont(BitmapFont.decodedKey, StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[]{}), 0);
	public static BitmapFont sheet13 = new BitmapFont(BitmapFont.decodedKey, StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[]{}), 0);
	public static BitmapFont sheet14 = new BitmapFont(BitmapFont.decodedKey, StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[]{}), 0);
	public static BitmapFont sheet15 = new BitmapFont(BitmapFont.decodedKey, StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[]{}), -1);
	public static BitmapFont sheet16 = new BitmapFont(StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[]{}), 0);
	public static BitmapFont sheet17 = new BitmapFont(StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[]{}), 0);
	public static BitmapFont sheet18 = new BitmapFont(StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[]{}), 0);
	public static BitmapFont sheet19 = new BitmapFont(StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[]{}), 0);
	public static BitmapFont sheet20 = new BitmapFont(StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[]{}), 0);

	private String imagePath;

	private BitmapFont (String charset, String imagePath, String glyphPath, int spacing) {
		this.charset = charset;
		this.spacing = spacing;
		this.imagePath = imagePath;
		DataInputStream dataInputStream = null;
		try {
			loadImage();
			try {
				dataInputStream = new DataInputStream(this.getClass().getResourceAsStream(glyphPath));
				glyphs = new int[dataInputStream.readShort()][];
				for(int i = 0; i < glyphs.length; i++){
					glyphs[i] = new int[] { dataInputStream.readShort(), dataInputStream.readShort(), dataInputStream.readShort(), dataInputStream.readShort() };
					maxHeight = Math.max(maxHeight, glyphs[i][3]);
				}
				dataInputStream.close();
			} catch(Exception e) {
				try { dataInputStream.close(); } catch (IOException ignore) {}
			}
		} catch (Exception e) { }
	}

	public final void loadImage(){
		this.image = ResourceLoader.loadImage(imagePath);
	}

	public final void releaseImage(){
		this.image = null;
	}

	public final int getMaxHeight(){
		return maxHeight;
	}

	public final int measureString(String text){
		int measuredString = 0;
		for(int ci = 0; ci < text.length(); ci++){
			int g = charset.indexOf(text.charAt(ci));
			if(g == -1){ g = 0; }
			measuredString += glyphs[ g ][ 2 ] + spacing; 
		}
		return measuredString;
	}

	// alignment: 0 = left, 1 = right, anything else = centred
	public final void drawString(Graphics g, String text, int x, int y, int alignment){
		int length = text.length();
		if(alignment == 0){}
		else if(alignment == 1){ x -= measureString(text); } 
		else{ x -= (measureString(text) >> 1); }
		for(int i = 0; i < length; i++){
			int glyph = charset.indexOf(text.charAt(i));
			if(glyph == -1){ glyph = 0; }
			if(glyph >= 0){ g.drawRegion(image, glyphs[glyph][0], glyphs[glyph][1], glyphs[glyph][2], glyphs[glyph][3], 0, x, y, 20); }
			x += glyphs[ glyph ][ 2 ] + spacing;
		}
	}

	// draws each glyph from the border font shifted one pixel right and down, then the glyph itself on top
	public final void drawString(Graphics g, String text, int x, int y, int alignment, BitmapFont borderFont){
		int length = text.length();
		if(alignment == 0){}
		else if(alignment == 1){ x -= measureString(text); } 
		else{ x -= (measureString(text) >> 1); }
		for(int i = 0; i < length; i++){
			int glyph = charset.indexOf(text.charAt(i));
			if(glyph == -1){ glyph = 0; }
			if(glyph >= 0)
			{ 
				g.drawRegion(borderFont.image, glyphs[glyph][0], glyphs[glyph][1], glyphs[glyph][2], glyphs[glyph][3], 0, x + 1, y, 20); 
				g.drawRegion(borderFont.image, glyphs[glyph][0], glyphs[glyph][1], glyphs[glyph][2], glyphs[glyph][3], 0, x, y + 1, 20); 
				g.drawRegion(image, glyphs[glyph][0], glyphs[glyph][1], glyphs[glyph][2], glyphs[glyph][3], 0, x, y, 20);
			}
			x += glyphs[ glyph ][ 2 ] + spacing;
		}
	}

	// word wrap: breaks on '\n' and at the last space before the line exceeds lineWidth
	public final Vector splitLines(String text, int lineWidth){
		Vector lineVector = new Vector();
		String lineCache = StringCodec.decode(new byte[0]);
		for (int lv1 = 0; lv1 < text.length(); lv1++)
		{
			if (text.charAt(lv1) == 10)
			{
				lineVector.addElement(lineCache);
				lineCache = StringCodec.decode(new byte[0]);
			}
			else if (measureString(lineCache = new StringBuffer().append(lineCache).append(text.charAt(lv1)).toString()) > lineWidth)
			{
				int lv2;
				for (lv2 = lineCache.length() - 1;; lv2--)
				{
					if (lv2 < 0)
					{
						// no space: break before the character that overflowed and read it again
						lv2 = lineCache.length() - 1;
						if (lv2 > 0) { lv1--; }
						break;
					}
					if (lineCache.charAt(lv2) == 32)
					{
						break;
					}
				}
				lineVector.addElement(lineCache.substring(0, lv2));
				lv1 = lv1 - (lineCache.length() - (lv2)) + 1;
				lineCache = StringCodec.decode(new byte[0]);
			}
			if (lv1 == text.length() - 1 && !lineCache.trim().equals(StringCodec.decode(new byte[0])))
			{
				lineVector.addElement(lineCache);
			}
		}
		return lineVector;
	}

	public final String[] wrapText(String text, int lineWidth){
		Vector lineVector = splitLines(text, lineWidth);
		String[] lineArray = new String[lineVector.size()];
		for(int lv1 = 0; lv1 < lineVector.size(); lv1++)
		{
			lineArray[lv1] = lineVector.elementAt(lv1).toString();
		}
		return lineArray;
	}
}
