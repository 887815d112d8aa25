/*
 * Launches at heading 246. For six frames the heading stays fixed, angleStep is 24, and the ball
 * moves 0.035 left and 0.025 down per frame. Over those frames column 0 and the sky each shift
 * right by 0.18, and the ball is drawn with its second picture.
 */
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
      // Frame n puts ball x at -0.7 - 0.035n, so -0.91 after six frames.
      assertEquals(-0.7F - 0.035F * count, level.ballX, 1e-4F);
      assertEquals(-0.2F - 0.025F * count, level.ballY, 1e-4F);
    }
    assertEquals(columnX + 0.18F, level.col0X, 1e-4F);
    assertEquals(skyX + 0.18F, level.skyX1, 1e-4F);
    assertEquals(colour(level.ballImages[1]), pixel(level.ballX, level.ballY));
  }
}
