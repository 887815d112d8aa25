/*
 * Puts play on pause so the test paints each frame itself, then checks two things: the waiting
 * ball's heading grows by exactly 6 degrees per painted frame while the ball stays at its start
 * point, and the painted scene shows the sky, a lower column, the hero, the score badge, the first
 * digit and the right button at their world points.
 */
package pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class AimTest extends GameRun
{
  @Test
  public void theWaitingBallTurnsSixDegreesAFrameAmongTheDrawnScene() throws Exception
  {
    playPaused();
    aim(0.0F);
    int ball = colour(level.ballImages[0]);
    // The ball's box corner: inside the picture when upright, turned away at 48 degrees.
    int cornerX = view.toScreenX(-0.7F) - 19;
    int cornerY = view.toScreenY(-0.2F) - 19;
    assertEquals(ball, pixel(screen, cornerX, cornerY));
    for (int count = 1; count <= 8; count++)
    {
      frame();
      // aim(0) leaves the heading at exactly 0, so frame n gives 6n with no tolerance: 6, 12, up
      // to 48 after eight frames.
      assertEquals(6.0F * count, level.angle, 0.0F);
    }
    assertFalse(level.launched);
    assertEquals(-0.7F, level.ballX, 0.0F);
    assertEquals(-0.2F, level.ballY, 0.0F);
    assertEquals(ball, pixel(-0.7F, -0.2F));
    assertEquals(colour(level.skyImages[0]), pixel(screen, cornerX, cornerY));
    assertEquals(colour(level.skyImages[0]), pixel(0.9F, -0.9F));
    assertEquals(colour(level.lowerColumnImages[0]), pixel(-0.28F, -0.5F));
    assertEquals(colour(level.heroImages[0]), pixel(0.6F, -0.1F));
    assertEquals(colour(level.scoreBadge), pixel(-0.5F, 0.85F));
    assertEquals(colour(level.digits[0]), pixel(-0.15F, 0.85F));
    assertEquals(colour(level.rightButton), pixel(0.9F, 0.86F));
  }
}
