package pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class PauseTest extends GameRun
{
  @Test
  public void theToggleStopsThePlayFrameAndASecondTapLetsItGoOn() throws Exception
  {
    tap(0.8F, -0.8F);
    await("play begins", () -> GameMode.mode == 5);
    tap(-0.9F, 0.86F);
    Thread.sleep(100);
    float angle = level.angle;
    Thread.sleep(300);
    assertEquals(angle, level.angle, 0.0F);
    assertFalse(level.launched);

    tap(-0.9F, 0.86F);
    await("the frame goes on", () -> level.angle != angle);
    assertFalse(level.launched);
  }
}
