/*
 * Checks that the intro is the first screen shown and that the main canvas becomes current later.
 */
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {
  @Test
  public void showsTheIntroThenTheMainScreen() throws Exception {
    Emulator.start();
    assertTrue(String.valueOf(Emulator.firstShown), Emulator.firstShown instanceof IntroScreen);
    // Polls up to 100 times, 100 ms apart, and stops early once MainApp is current.
    for (int i = 0; i < 100 && !(Emulator.current() instanceof MainApp); i++) {
      Thread.sleep(100);
    }
    assertTrue(String.valueOf(Emulator.current()), Emulator.current() instanceof MainApp);
  }
}
