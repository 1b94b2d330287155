/*
 * Starts the app by showing an intro screen; two seconds later a timer task replaces it with a
 * wait screen built around the main canvas.
 */
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class MainMidlet extends MIDlet {
  protected void startApp() {
    // Made before the timer and declared final so the anonymous task can pass it to the wait
    // screen.
    final MainApp mainApp = new MainApp(this);
    Display.getDisplay(this).setCurrent(new IntroScreen());
    //через пару секунд заставку сменяет экран ожидания
    new Timer().schedule(new TimerTask() {
      public void run() {
        Display.getDisplay(MainMidlet.this).setCurrent(new WaitScreen(mainApp));
      }
    }, 2000);
  }

  protected void pauseApp() {
  }

  protected void destroyApp(boolean unconditional) {
  }
}
