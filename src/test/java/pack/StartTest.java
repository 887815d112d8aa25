/*
 * On the start screen, mode 7, a tap away from the button at (0.8, -0.8) changes nothing. A press
 * on the button sets touchState 1, so the pressed start picture is drawn, and the release there
 * begins play with score 0.
 */
package pack;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest extends GameRun
{
  @Test
  public void releaseOnTheStartButtonBeginsPlayAndElsewhereDoesNothing() throws Exception
  {
    assertEquals(7, GameMode.mode);
    frame();
    assertEquals(colour(level.startImages[0]), pixel(0.8F, -0.8F));

    tap(0.0F, 0.0F);
    Thread.sleep(100);
    assertEquals(7, GameMode.mode);

    canvas.pointerPressed(view.toScreenX(0.8F), view.toScreenY(-0.8F));
    assertEquals(1, level.touchState);
    frame();
    assertEquals(colour(level.startImages[1]), pixel(0.8F, -0.8F));
    canvas.pointerReleased(view.toScreenX(0.8F), view.toScreenY(-0.8F));
    await("play begins", () -> GameMode.mode == 5);
    assertEquals(0, level.score);
  }
}
