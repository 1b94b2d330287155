import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class BitmapFont {
	private String fontName;
	private Image image;
	private boolean loaded;
	private int height;
	private int[] glyphOffsets;
	private byte[] glyphWidths;

	private int glyphCount;

	public BitmapFont(String fontName) {
		this.fontName = fontName;
		load();
	}

	private int readShort(InputStream in) throws IOException {
		int b1 = in.read();
		int b2 = in.read();
		if (b1 < 0 || b2 < 0) {
			return -1;
		}
		// For example, bytes 0x34 then 0x12 give 0x1234.
		return b1 + b2 * 256; // little endian
	}

	public void load() {
		if (loaded) {
			unload();
		}

		InputStream in = null;
		try {
			in = getClass().getResourceAsStream(fontName + ".props");
			// A missing resource or a short file leads to an exception, and the catch below
			// handles it.
			glyphCount = readShort(in);
			glyphOffsets = new int[glyphCount];
			glyphWidths = new byte[glyphCount];
			for (int i = 0; i < glyphCount; i++) {
				glyphOffsets[i] = readShort(in);
				if (i > 0) {
					// A glyph's width is the gap to the next offset, so it is known one step
					// later.
					glyphWidths[i - 1] = (byte) (glyphOffsets[i] - glyphOffsets[i - 1]);
				}
			}

			image = Image.createImage(fontName + ".png");
			height = image.getHeight();

			// the last glyph extends to the right edge of the bitmap
			glyphWidths[glyphCount - 1] = (byte) (image.getWidth() - glyphOffsets[glyphCount - 1]);

			// Set only after every step above succeeds, so a failed load leaves draw calls
			// refusing.
			loaded = true;
			System.out.println("Font loaded");
		}
		catch (Exception e) {
			System.out.println("Exception when loading font!");
			unload();
		}
		finally {
			if (in != null) {
				try {
					in.close();
				}
				catch (IOException e) {
				}
			}
		}
	}

	public void drawString(Graphics g, int x, int y, String string) {
		if(!loaded) {
			g.drawString("Font isn't loaded!", 0, 0, 0);
			System.out.println("Can't draw string: Font isn't loaded");
			return;
		}

		// save clipping bounds
		int clipX = g.getClipX();
		int clipY = g.getClipY();
		int clipWidth = g.getClipWidth();
		int clipHeight = g.getClipHeight();

		// string length
		int stringLength = string.length();

		// offsets of left border of clipped image
		int clipOffset = 0;
		// current char width
		int charWidth = 0;
		// current char X offset
		int charOffset = 0;
		// current char X position
		int charX = x;

		for (int i = 0; i < stringLength; i++) {
			// map the Unicode char to a glyph index
			// (Windows-1251 order, shifted by one)
			int charCode = string.charAt(i) - 1;
			// Ё and ё lie above 1024 but don't follow the block offset, so they are mapped first
			// to keep them out of the subtraction below.
			if (charCode == 'Ё' - 1) {
				charCode = 167;
			}
			else if (charCode == 'ё' - 1) {
				charCode = 183;
			}
			// Other Cyrillic moves onto its Windows-1251 slot: 'А' (1040) becomes 1039, then 191.
			if (charCode > 1024) {
				charCode -= 848;
			}
			// An unmappable char is neither drawn nor advances the pen.
			if (charCode < 0 || charCode >= glyphCount) {
				System.out.println("Char " + i + "(" + charCode + ") in string " + string + " is invalid");
				continue;
			}

			// glyphs below 32 are not drawn, they only advance the position
			charWidth = glyphWidths[charCode];
			if (charCode > 31) {
				charOffset = glyphOffsets[charCode];
				g.setClip(charX, y, charWidth, height);
				// The clip is set to this glyph's cell and the whole bitmap is drawn shifted left
				// by the glyph's offset, so only that glyph shows. For example, a glyph at offset
				// 40 drawn at charX 10 puts the image at -30, and the clip exposes bitmap columns
				// 40 onward.
				clipOffset = charX - charOffset;
				g.drawImage(image, clipOffset, y, Graphics.TOP | Graphics.LEFT);
			}
			charX += charWidth;
		} // for

		// restore clipping bounds
		g.setClip(clipX, clipY, clipWidth, clipHeight);
	}

	public void drawChar(Graphics g, int x, int y, char c) {
		if (!loaded) {
			g.drawString("Font isn't loaded!", 0, 0, 0);
			System.out.println("Can't draw string: Font isn't loaded");
			return;
		}

		x += 1;
		y -= 12;

		// save clipping bounds
		int clipX = g.getClipX();
		int clipY = g.getClipY();
		int clipWidth = g.getClipWidth();
		int clipHeight = g.getClipHeight();

		// offset of left border of clipped image
		int clipOffset = 0;
		// current char width
		int charWidth = 0;
		// current char X offset
		int charOffset = 0;
		// current char X position
		int charX = x;

		// map the Unicode char to a glyph index
		// (Windows-1251 order, shifted by one)
		int charCode = c - 1;
		if (charCode == 'Ё' - 1) {
			charCode = 167;
		}
		else if (charCode == 'ё' - 1) {
			charCode = 183;
		}
		if (charCode > 1024) {
			charCode -= 848;
		}
		if (charCode < 0 || charCode >= glyphCount) {
			System.out.println("Char " + c + " is invalid");
			return;
		}

		// glyphs below 32 are not drawn, they only advance the position
		charWidth = glyphWidths[charCode];
		if (charCode > 31) {
			charOffset = glyphOffsets[charCode];
			g.setClip(charX, y, charWidth, height);
			clipOffset = charX - charOffset;
			g.drawImage(image, clipOffset, y, Graphics.TOP | Graphics.LEFT);
		}
		charX += charWidth;

		// restore clipping bounds
		g.setClip(clipX, clipY, clipWidth, clipHeight);
	}

	public int charWidth(char c) {
		if(!loaded) {
			System.out.println("Can't get char width: Font isn't loaded");
			return 0;
		}

		// index in offsets array
		char charCode = c;
		// map the Unicode char to a glyph index
		// (Windows-1251 order, shifted by one)
		if (charCode == 'Ё') {
			charCode = 168;
		}
		else if (charCode == 'ё') {
			charCode = 184;
		}
		if (charCode > 1024) {
			charCode -= 849;
		}
		else {
			// Codes up to 1024 only shift by one. Since char is unsigned, a char of 0 wraps to
			// 65535 and fails the range check.
			charCode -= 1;
		}
		if (charCode < 0 || charCode >= glyphCount) {
			System.out.println("Char code " + (int) charCode + " is invalid");
			return 0;
		}

		return glyphWidths[charCode];
	}

	public int stringWidth(String string) {
		if (!loaded) {
			System.out.println("Can't get string width: Font isn't loaded");
			return 0;
		}

		// string length
		int stringLength = string.length();
		// string width in pixels which we need to return
		int result = 0;
		// char code in offsets array
		char charCode = 32;

		for (int i = 0; i < stringLength; i++) {
			charCode = string.charAt(i);
			// map the Unicode char to a glyph index
			// (Windows-1251 order, shifted by one)
			if (charCode == 'Ё') {
				charCode = 168;
			}
			else if (charCode == 'ё') {
				charCode = 184;
			}
			if (charCode > 1024) {
				charCode -= 849;
			}
			else {
				charCode -= 1;
			}

			// An unmappable char adds no width, as drawString skips it.
			if (charCode < 0 || charCode >= glyphCount) {
				System.out.println("Char code " + (int) charCode + " is invalid");
				continue;
			}

			result += glyphWidths[charCode];
		}

		return result;
	}

	public int getHeight() {
		return height;
	}

	private void unload() {
		if (!loaded) {
			return;
		}
		loaded = false;
		image = null;
		glyphOffsets = null;
		glyphWidths = null;
		height = 0;
	}
}
