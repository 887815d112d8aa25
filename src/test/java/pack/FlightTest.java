package pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FlightTest extends GameRun
{
  @Test
  public void aTapLaunchesAlongTheTenDegreePathAndTheCameraFollows() throws Exception
  {
    playPaused();
    aim(246.0F);
    float columnX = level.col0X;
    float skyX = level.skyX1;
    tap(0.0F, 0.0F);
    assertTrue(level.launched);
    for (int count = 1; count <= 6; count++)
    {
      frame();
      assertEquals(24, level.angleStep);
      assertEquals(246.0F, level.angle, 0.0F);
      assertEquals(-0.7F - 0.035F * count, level.ballX, 1e-4F);
      assertEquals(-0.2F - 0.025F * count, level.ballY, 1e-4F);
    }
    assertEquals(columnX + 0.18F, level.col0X, 1e-4F);
    assertEquals(skyX + 0.18F, level.skyX1, 1e-4F);
    assertEquals(colour(level.ballImages[1]), pixel(level.ballX, level.ballY));

    // A new round in layout 2, launched at 336: the downward follow moves group C's tracks with the rest.
    frameUntil("the ball leaves the field", () -> GameMode.mode == 8);
    await("30 frames of the result screen", () -> view.frameCount >= 30);
    tap(-0.3F, -0.7F);
    level.groupCSet = 2;
    aim(336.0F);
    float groupY = level.groupCY;
    float alternate2 = level.groupCYAlt2;
    float alternate4 = level.groupCYAlt4;
    tap(0.0F, 0.0F);
    frameUntil("the ball leaves the field", () -> GameMode.mode == 8);
    assertTrue(level.groupCY < groupY - 0.1F);
    assertEquals(level.groupCY - groupY, level.groupCYAlt2 - alternate2, 1e-4F);
    assertEquals(level.groupCY - groupY, level.groupCYAlt4 - alternate4, 1e-4F);
  }
}
