/*
 * Full-screen canvas that remembers the MIDlet owning it and paints its whole area white.
 */
import com.hellomoto.fullscreen.FullCn;

import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class MainApp extends FullCn {
  //мидлет, которому принадлежит экран
  MIDlet midlet;
  MainApp(MIDlet midlet_) {
    setFullScreenMode(true);
    midlet = midlet_;
  }

  //Отрисовка экрана
  protected void paint(Graphics g) {
    // The fill covers the whole canvas, so nothing from an earlier screen shows through.
    g.setColor(0xFFFFFF);
    g.fillRect(0, 0, getWidth(), getHeight());
  }
}
