/*
 * Taps the top-right button 200 ms into play. That must request exit without launching the ball
 * and leave the elapsed milliseconds in startTime; after that, the MIDlet must end.
 */
package pack;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest extends GameRun
{
  @Test
  public void theTopRightButtonEndsTheMidletWithTheElapsedTime() throws Exception
  {
    tap(0.8F, -0.8F);
    await("play begins", () -> GameMode.mode == 5);
    long started = level.startTime;
    Thread.sleep(200);
    tap(0.9F, 0.86F);
    // bound is read after the tap, so it cannot be smaller than any elapsed time the tap stored.
    long bound = System.currentTimeMillis() - started;
    assertFalse(level.launched);
    assertTrue(level.exitRequested);
    assertTrue(level.startTime >= 200 && level.startTime <= bound);
    await("the MIDlet ends", () -> !(MIDletBridge.getCurrentMIDlet() instanceof Main));
  }
}
