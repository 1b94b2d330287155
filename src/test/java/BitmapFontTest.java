/*
 * Checks BitmapFont against pixels drawn into offscreen images in the emulator. The tests cover
 * how text is measured, where it is drawn, what an explicit load or a missing font changes, and
 * that drawing leaves the caller's clip as it was.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class BitmapFontTest {
  static final String CREDIT = "Created by SampleDev, 2005";

  @BeforeClass
  public static void startDevice() throws Exception {
    // lcdui images need the emulator running, and start returns at once if an earlier test already
    // started it.
    Emulator.start();
  }

  @Test
  public void creditLineFitsTheScreenAndIsDrawnInItsCell() {
    BitmapFont font = new BitmapFont("/font_m");
    int width = font.stringWidth(CREDIT);
    // Starting at x = 5, the line must be wider than zero and still fit in 176 pixels.
    assertTrue(width > 0 && 5 + width <= 176);
    Image image = Image.createImage(176, 60);
    font.drawString(image.getGraphics(), 5, 23, CREDIT);
    assertTrue(Emulator.dark(image, 5, 23, width, font.getHeight(), true) > 0);
    // Dark pixels appear only inside the box of the measured width and font height at (5, 23),
    // none outside it.
    assertEquals(0, Emulator.dark(image, 5, 23, width, font.getHeight(), false));
  }

  @Test
  public void loading() {
    BitmapFont font = new BitmapFont("/font_m");
    int width = font.stringWidth(CREDIT);
    font.load();
    // Calling load() after the font was measured must not change the width.
    assertEquals(width, font.stringWidth(CREDIT));
    Image image = Image.createImage(176, 60);
    font.drawString(image.getGraphics(), 5, 23, CREDIT);
    assertTrue(Emulator.dark(image, 5, 23, width, font.getHeight(), true) > 0);

    BitmapFont missing = new BitmapFont("/no_such_font");
    // A font path with nothing behind it measures as zero width.
    assertEquals(0, missing.stringWidth(CREDIT));
    image = Image.createImage(176, 60);
    missing.drawString(image.getGraphics(), 5, 23, CREDIT);
    // The dark pixels drawn by the missing font are counted in rows 0 to 22, above the y given to
    // drawString.
    assertTrue(Emulator.dark(image, 0, 0, 176, 23, true) > 0);
  }

  @Test
  public void measuring() {
    BitmapFont font = new BitmapFont("/font_m");
    assertEquals(font.stringWidth("AB"), font.stringWidth("A\u2122B"));
    String cyrillic = "Ёлка и ёж";
    int sum = 0;
    for (int i = 0; i < cyrillic.length(); i++) {
      sum += font.charWidth(cyrillic.charAt(i));
    }
    assertTrue(sum > 0);
    // For this Cyrillic text, spaces included, stringWidth equals the sum of the widths of its
    // characters.
    assertEquals(sum, font.stringWidth(cyrillic));
  }

  @Test
  public void drawing() {
    BitmapFont font = new BitmapFont("/font_m");
    Image image = Image.createImage(176, 60);
    Graphics g = image.getGraphics();
    g.setClip(2, 3, 150, 50);
    font.drawChar(g, 20, 30, 'Ж');
    assertClip(g);
    Image expected = Image.createImage(176, 60);
    font.drawString(expected.getGraphics(), 21, 18, "Ж");
    assertTrue(Emulator.dark(expected, 0, 0, 176, 60, true) > 0);
    // drawChar at (20, 30) must give the same pixels as drawString at (21, 18).
    assertArrayEquals(Emulator.pixels(expected), Emulator.pixels(image));
    font.drawString(g, 5, 23, CREDIT);
    assertClip(g);
  }

  /**
   * Fails unless the clip is still exactly the 2, 3, 150, 50 rectangle set before drawing.
   */
  private static void assertClip(Graphics g) {
    assertEquals(2, g.getClipX());
    assertEquals(3, g.getClipY());
    assertEquals(150, g.getClipWidth());
    assertEquals(50, g.getClipHeight());
  }
}
