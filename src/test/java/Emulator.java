import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// Starts MainMidlet in the headless emulator once per test JVM and keeps the first screen it showed.
class Emulator {
  static Displayable firstShown;

  static synchronized void start() throws InterruptedException {
    if (firstShown != null) {
      return;
    }
    new Thread(new Runnable() {
      public void run() {
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "MainMidlet"});
      }
    }).start();
    for (int i = 0; i < 1000 && firstShown == null; i++) {
      Thread.sleep(10);
      firstShown = current();
    }
  }

  // Reads the MIDlet's own display: a Display.getDisplay racing the MIDlet's first one could make a second.
  static Displayable current() {
    MIDlet midlet = MIDletBridge.getCurrentMIDlet();
    DisplayAccess display = midlet == null ? null : MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    return display == null ? null : display.getCurrent();
  }

  // Dark pixels of the image inside the rectangle, or outside it when inside is false.
  static int dark(Image image, int x, int y, int w, int h, boolean inside) {
    int[] rgb = pixels(image);
    int count = 0;
    for (int i = 0; i < rgb.length; i++) {
      int px = i % image.getWidth();
      int py = i / image.getWidth();
      boolean in = px >= x && px < x + w && py >= y && py < y + h;
      int p = rgb[i];
      if (in == inside && ((p >> 16 & 255) + (p >> 8 & 255) + (p & 255)) < 384) {
        count++;
      }
    }
    return count;
  }

  static int[] pixels(Image image) {
    int[] rgb = new int[image.getWidth() * image.getHeight()];
    image.getRGB(rgb, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
    return rgb;
  }
}
