/*
 * Launches at 102 degrees and paints frames until a hit is pending. The score must stay the same
 * one frame later and rise by exactly 5 on the second frame. Lower column 0 then burns and the
 * first score digit shows 5, and play goes on to reach lower column 2.
 */
package pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ColumnHitTest extends GameRun
{
  @Test
  public void aCrossedColumnBurnsAndScoresFiveTwoFramesLater() throws Exception
  {
    playPaused();
    aim(102.0F);
    tap(0.0F, 0.0F);
    frameUntil("a column is hit", () -> level.hitPendingA || level.hitPendingB);
    int score = level.score;
    frame();
    assertEquals(score, level.score);
    frame();
    assertEquals(score + 5, level.score);
    assertTrue(level.colB0Hit);
    assertEquals(colour(level.flameFrames[0]), pixel(level.colB0X - 0.08F, level.colB0Y));
    assertEquals(colour(level.digits[5]), pixel(-0.15F, 0.85F));
    frameUntil("lower column 2 is hit", () -> level.colB2Hit);
  }
}
