/*
 * Plays one flight out, resumes with left on the result screen, then launches again at 264. The
 * first frame must move the ball 0.04 to x -0.74, the first arc phase, with y unchanged.
 */
package pack;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NewFlightTest extends GameRun
{
  @Test
  public void eachFlightStartsItsArcAtTheFirstPhase() throws Exception
  {
    playPaused();
    aim(264.0F);
    tap(0.0F, 0.0F);
    frameUntil("the ball leaves the field", () -> GameMode.mode == 8);
    await("30 frames of the result screen", () -> view.frameCount >= 30);
    tap(-0.3F, -0.7F);
    aim(264.0F);
    tap(0.0F, 0.0F);
    frame();
    assertEquals(-0.74F, level.ballX, 1e-6F);
    assertEquals(-0.2F, level.ballY, 0.0F);
  }
}
