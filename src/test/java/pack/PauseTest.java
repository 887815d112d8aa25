/*
 * Reads the emulator's own display, not the test's screen image. Five times over, tapping the
 * toggle must show the left-button picture there and hold the heading still for 300 ms. A second
 * tap must let the heading change again, and the ball must never launch.
 */
package pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.device.impl.DeviceImpl;

public class PauseTest extends GameRun
{
  /** The pixel under the toggle on the emulator's own display. */
  private static int shownAtToggle()
  {
    Image shown = DeviceImpl.getEmulatorContext().getDisplayComponent().getDisplayImage();
    return pixel(shown, view.toScreenX(-0.9F), view.toScreenY(0.86F));
  }

  @Test
  public void eachTapOnTheToggleShowsThePausedButtonAndStopsThePlayFrameUntilASecondTap() throws Exception
  {
    tap(0.8F, -0.8F);
    await("play begins", () -> GameMode.mode == 5);
    for (int count = 0; count < 5; count++)
    {
      await("the toggle shows", () -> shownAtToggle() == colour(level.toggleButton));
      tap(-0.9F, 0.86F);
      // This gives the frame loop time to paint its one extra frame after pausing, so the paused
      // button is on the display before the check.
      Thread.sleep(100);
      assertEquals(colour(level.leftButton), shownAtToggle());
      float angle = level.angle;
      Thread.sleep(300);
      assertEquals(angle, level.angle, 0.0F);
      assertFalse(level.launched);

      tap(-0.9F, 0.86F);
      await("the frame goes on", () -> level.angle != angle);
      assertFalse(level.launched);
    }
  }
}
