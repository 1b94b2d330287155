/*
 * Full-screen intro canvas that loads its picture once when built, then paints it with a line of
 * text drawn over it in a bitmap font.
 */
import com.hellomoto.fullscreen.FullCn;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class IntroScreen extends FullCn {
  //ссылка на шрифт
  private BitmapFont font;
  //изображения
  private Image introImage;
  //Конструктор
  IntroScreen() {
      setFullScreenMode(true);

    font = new BitmapFont("/font_m");
    try {
      introImage = Image.createImage("/intro.png");    
    } catch (IOException e) {
    }
  }
  //Отрисовка изображения
  public void paint(Graphics g) {
    // In MIDP an anchor of 0 means top-left, so the image starts at the screen corner and the
    // later text lands on top of it.
    g.drawImage(introImage, 0, 0, 0);
    font.drawString(g, 5, 23, "Created by SampleDev, 2005");
  }
}
