/*
 * Full-screen wait canvas that draws one image and, at the end of each paint, hands the display to
 * the main app canvas.
 */
import com.hellomoto.fullscreen.FullCn;

import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class WaitScreen extends FullCn {
	  MainApp mainApp;
  private Image waitImage;
  WaitScreen(MainApp mainApp_) {
      setFullScreenMode(true);

    	try {
    	      waitImage = Image.createImage("/wait.png");
              System.out.println("Image loaded");
    	    } catch (IOException e) {
    	    }
      mainApp = mainApp_;
  }

  //Отрисовка изображения
  protected void paint(Graphics g) {
	  System.out.println("Start paint WAIT");
      // The image is placed at fixed offsets 58 and 75 from the top-left, so its position does not
      // follow the screen size.
      g.drawImage(waitImage, 58, 75, Graphics.TOP | Graphics.LEFT);
      System.out.println("End paint WAIT");

      // This runs after drawing, so the wait image is painted before the main screen is made
      // current.
      Display.getDisplay(mainApp.midlet).setCurrent(mainApp);
  }
}
