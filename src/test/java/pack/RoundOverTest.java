/*
 * Plays three rounds to the result screen, mode 8. Touches there are ignored for the first 30
 * frames; after that the screen draws both select buttons and the score's leading digit. Left
 * resumes play on the start field and keeps the score, and right starts a new round with score 0.
 * Float positions of sky, columns and groups are read by reflection and compared exactly with the
 * first reading.
 */
package pack;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

public class RoundOverTest extends GameRun
{
  /** Launches at this heading and paints frames until the ball has left the field: 102 scores on the lower columns. */
  private static void playOutARound(float angle)
  {
    aim(angle);
    tap(0.0F, 0.0F);
    frameUntil("the ball leaves the field", () -> GameMode.mode == 8);
  }

  /** Every position the camera follow and the sweep move: sky, upper and lower columns, groups. */
  private static float[] positions() throws IllegalAccessException
  {
    Field[] fields = Level.class.getDeclaredFields();
    float[] values = new float[fields.length];
    for (int index = 0; index < fields.length; index++)
    {
      String name = fields[index].getName();
      // Fields of other names or types stay 0, so two readings still line up index by index in
      // assertArrayEquals.
      if (fields[index].getType() == float.class && (name.startsWith("sky") || name.startsWith("col") || name.startsWith("group")))
      {
        values[index] = fields[index].getFloat(level);
      }
    }
    return values;
  }

  @Test
  public void theResultScreenTakesTouchesAfterThirtyFramesLeftPlaysOnRightStartsANewRoundBothOnTheStartField() throws Exception
  {
    playPaused();
    float[] start = positions();
    playOutARound(102.0F);
    int score = level.score;
    assertTrue(score > 0);
    // The round has only just ended, so frameCount is below 30 and this tap must leave the mode at
    // 8.
    tap(-0.3F, -0.7F);
    assertEquals(8, GameMode.mode);
    await("30 frames of the result screen", () -> view.frameCount >= 30);
    frame();
    assertEquals(colour(level.leftSelectImages[0]), pixel(-0.3F, -0.7F));
    assertEquals(colour(level.rightSelectImages[0]), pixel(0.3F, -0.7F));
    // Subtracting '0' from the first character gives the leading digit, for example 1 for a score
    // of 15.
    assertEquals(colour(level.digits[String.valueOf(score).charAt(0) - '0']), pixel(-0.1F, 0.2F));

    tap(-0.3F, -0.7F);
    assertEquals(5, GameMode.mode);
    assertFalse(level.launched);
    assertEquals(-0.7F, level.ballX, 0.0F);
    assertEquals(-0.2F, level.ballY, 0.0F);
    assertEquals(score, level.score);

    playOutARound(150.0F);
    await("30 frames of the result screen", () -> view.frameCount >= 30);
    tap(-0.3F, -0.7F);
    // A resume after earlier flights must restore every camera-moved position exactly, with no
    // tolerance.
    assertArrayEquals(start, positions(), 0.0F);

    playOutARound(12.0F);
    await("30 frames of the result screen", () -> view.frameCount >= 30);
    tap(0.3F, -0.7F);
    // Unlike left, the switch to play is waited for before the score and positions are checked.
    await("a new round", () -> GameMode.mode == 5);
    assertEquals(0, level.score);
    assertArrayEquals(start, positions(), 0.0F);
  }
}
