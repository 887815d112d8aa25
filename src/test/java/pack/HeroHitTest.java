/*
 * Launches at 84 degrees into the hero to start a sweep. Checks that groups A and C move left
 * together, that all groups come back to x 2.1 with selections in range and the ball waiting at
 * its start, and that over 19 more sweeps row 160 of the painted screen is never bare.
 */
package pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HeroHitTest extends GameRun
{
  /** Launches at 84 degrees, which reaches the hero in layout 1, and paints frames until the hit. */
  private static void hitTheHero()
  {
    aim(84.0F);
    tap(0.0F, 0.0F);
    frameUntil("the hero is hit", () -> level.sweeping);
  }

  @Test
  public void theSweepCarriesTheGroupsOffAndTheyComeBackWithTheBallWaitingAndTheSkyStillCoversTheScreen() throws Exception
  {
    playPaused();
    hitTheHero();
    frame();
    assertFalse(level.launched);
    float groupX = level.groupAX;
    frame();
    assertTrue(level.groupAX < groupX);
    assertEquals(level.groupAX, level.groupCX, 0.0F);
    frameUntil("the groups come back", () -> !level.sweeping);
    assertEquals(5, GameMode.mode);
    assertEquals(2.1F, level.groupAX, 0.0F);
    assertEquals(2.1F, level.groupBX, 0.0F);
    assertEquals(2.1F, level.groupCX, 0.0F);
    assertTrue(level.groupASel >= 1 && level.groupASel <= 3);
    assertTrue(level.groupCSet >= 1 && level.groupCSet <= 4);
    assertFalse(level.launched);
    assertEquals(-0.7F, level.ballX, 0.0F);
    assertEquals(-0.2F, level.ballY, 0.0F);

    int[] row = new int[240];
    for (int hits = 1; hits < 20; hits++)
    {
      // Layout 1 is put back before each launch, because the helper's 84-degree heading reaches
      // the hero in layout 1.
      level.groupCSet = 1;
      hitTheHero();
      while (level.sweeping)
      {
        frame();
        screen.getRGB(row, 0, 240, 0, 160, 240, 1);
        for (int x = 0; x < 240; x++)
        {
          // 0xFF000000 is the opaque black that paint fills the screen with before drawing, so any
          // such pixel means nothing covers that spot.
          assertTrue("bare background at x " + x + " after " + hits + " hits", row[x] != 0xFF000000);
        }
      }
    }
  }
}
