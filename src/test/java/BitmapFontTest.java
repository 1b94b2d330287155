import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class BitmapFontTest {
  static final String CREDIT = "Created by SampleDev, 2005";

  @BeforeClass
  public static void startDevice() throws Exception {
    Emulator.start();
  }

  @Test
  public void creditLineFitsTheScreenAndIsDrawnInItsCell() {
    BitmapFont font = new BitmapFont("/font_m");
    int width = font.stringWidth(CREDIT);
    assertTrue(width > 0 && 5 + width <= 176);
    Image image = Image.createImage(176, 60);
    font.drawString(image.getGraphics(), 5, 23, CREDIT);
    assertTrue(Emulator.dark(image, 5, 23, width, font.getHeight(), true) > 0);
    assertEquals(0, Emulator.dark(image, 5, 23, width, font.getHeight(), false));
  }
}
