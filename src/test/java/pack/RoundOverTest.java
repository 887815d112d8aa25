package pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RoundOverTest extends GameRun
{
  /** Launches at 102 degrees, which scores on the lower columns and leaves the field to the right. */
  private static void playOutARound()
  {
    aim(102.0F);
    tap(0.0F, 0.0F);
    frameUntil("the ball leaves the field", () -> GameMode.mode == 8);
  }

  @Test
  public void theResultScreenTakesTouchesAfterThirtyFramesLeftPlaysOnRightStartsANewRound() throws Exception
  {
    playPaused();
    playOutARound();
    int score = level.score;
    assertTrue(score > 0);
    tap(-0.3F, -0.7F);
    assertEquals(8, GameMode.mode);
    await("30 frames of the result screen", () -> view.frameCount >= 30);
    frame();
    assertEquals(colour(level.leftSelectImages[0]), pixel(-0.3F, -0.7F));
    assertEquals(colour(level.rightSelectImages[0]), pixel(0.3F, -0.7F));
    assertEquals(colour(level.digits[String.valueOf(score).charAt(0) - '0']), pixel(-0.1F, 0.2F));

    tap(-0.3F, -0.7F);
    assertEquals(5, GameMode.mode);
    assertFalse(level.launched);
    assertEquals(-0.7F, level.ballX, 0.0F);
    assertEquals(-0.2F, level.ballY, 0.0F);
    assertEquals(score, level.score);

    playOutARound();
    await("30 frames of the result screen", () -> view.frameCount >= 30);
    tap(0.3F, -0.7F);
    await("a new round", () -> GameMode.mode == 5);
    assertEquals(0, level.score);
  }
}
