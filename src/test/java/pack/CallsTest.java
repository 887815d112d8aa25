/*
 * Calls single pieces directly, outside play: Level.rotate on a marked 4 x 4 picture,
 * MathUtil.atan against Math.atan, LevelView's random chance, box overlap, the world-to-screen
 * mapping and digit drawing into the shared screen image. The mapping asserts fix the 240 x 320
 * screen: world x -1..1 runs across 0..240, and world y 1..-1 runs down 0..320.
 */
package pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class CallsTest extends GameRun
{
  private static final int RED = 0xFFFF0000, BLUE = 0xFF0000FF;

  /** A 4 x 4 blue picture with a red top-left pixel. */
  private static Image marked()
  {
    int[] rgb = new int[16];
    for (int index = 0; index < 16; index++)
    {
      rgb[index] = index == 0 ? RED : BLUE;
    }
    return Image.createRGBImage(rgb, 4, 4, true);
  }

  @Test
  public void rotateTurnsThePictureClockwiseAboutItsCentre()
  {
    Image image = marked();
    Image turned = Level.rotate(image, 90.0F);
    assertEquals(4, turned.getWidth());
    assertEquals(4, turned.getHeight());
    // Traced through rotate at 90 degrees: the centre is 1.5, and target (3, 0) has dx 1.5 and dy
    // -1.5, with cos about 0 and sin 1. That gives sourceX floor(1.5 - 1.5 + 0.5) = 0 and sourceY
    // floor(1.5 - 1.5 + 0.5) = 0, which is the red pixel.
    assertEquals(RED, pixel(turned, 3, 0));
    assertEquals(BLUE, pixel(turned, 0, 0));
    // At 270 degrees sin is -1, and target (0, 3) traces back to source (0, 0) the same way.
    assertEquals(RED, pixel(Level.rotate(image, 270.0F), 0, 3));
    // Corners turned in from outside the picture are transparent.
    Image diagonal = Level.rotate(image, 45.0F);
    // At 45 degrees, target (0, 0) traces to sourceX floor(1.5 - 2.12 + 0.5) = -1. That lies
    // outside the picture, so the pixel keeps the array's 0 and has alpha 0.
    assertEquals(0, pixel(diagonal, 0, 0) >>> 24);
    assertEquals(BLUE, pixel(diagonal, 2, 2));
    // Any angle whose remainder by 360 is 0 skips the copy and returns the same object.
    assertSame(image, Level.rotate(image, 0.0F));
    assertSame(image, Level.rotate(image, 360.0F));
  }

  @Test
  public void atanAgreesWithTheJavaArctangent()
  {
    double[] arguments = {-1e9, -40.0, -1.0, -0.3, -1e-9, 0.0, 1e-9, 0.2, 0.7, 1.0, 1.5, 3.0, 1e6};
    for (int index = 0; index < arguments.length; index++)
    {
      // The arguments cover both reciprocal branches (below -1 and above 1), the boundaries ±1,
      // tiny values and 0, all within 1e-6.
      assertEquals("atan " + arguments[index], Math.atan(arguments[index]), MathUtil.atan(arguments[index]), 1e-6);
    }
  }

  @Test
  public void randomChanceGivesBothAnswers()
  {
    boolean yes = false, no = false;
    for (int count = 0; count < 200; count++)
    {
      // All 200 calls must between them give at least one true and one false.
      if (LevelView.randomChance())
      {
        yes = true;
      }
      else
      {
        no = true;
      }
    }
    assertTrue(yes && no);
  }

  @Test
  public void boxOverlapTakesTheHalfExtentsAndMarginWithTheEdge()
  {
    // With centre (200, 100), half extents 30 and 10 and margin 5, these four cases show that a
    // point 35 away in x or 15 away in y still overlaps, on either side, and one unit further does
    // not.
    assertTrue(LevelView.boxOverlap(200.0F, 100.0F, 30.0F, 10.0F, 235.0F, 115.0F, 5.0F));
    assertTrue(LevelView.boxOverlap(200.0F, 100.0F, 30.0F, 10.0F, 165.0F, 85.0F, 5.0F));
    assertFalse(LevelView.boxOverlap(200.0F, 100.0F, 30.0F, 10.0F, 236.0F, 100.0F, 5.0F));
    assertFalse(LevelView.boxOverlap(200.0F, 100.0F, 30.0F, 10.0F, 200.0F, 116.0F, 5.0F));
  }

  @Test
  public void worldPointsMapOntoTheScreenWithTheYAxisFlipped()
  {
    assertEquals(0, view.toScreenX(-1.0F));
    assertEquals(120, view.toScreenX(0.0F));
    assertEquals(240, view.toScreenX(1.0F));
    assertEquals(0, view.toScreenY(1.0F));
    assertEquals(80, view.toScreenY(0.5F));
    assertEquals(320, view.toScreenY(-1.0F));
  }

  @Test
  public void drawNumberPutsOneDigitPictureADigitWidthApartAndLeavesTheSignsPlaceBlank()
  {
    view.drawNumber(screen.getGraphics(), 125, 0.0F, 0.0F);
    // Digits of 125 drawn at screen (120, 160) fall at x 120, 132 and 144, so each digit is 12
    // pixels to the right of the one before.
    assertEquals(colour(level.digits[1]), pixel(screen, 120, 160));
    assertEquals(colour(level.digits[2]), pixel(screen, 132, 160));
    assertEquals(colour(level.digits[5]), pixel(screen, 144, 160));
    view.drawNumber(screen.getGraphics(), -7, 0.0F, -0.5F);
    // For -7, x 120 is left without the 7 and the digit appears one place right, at 132.
    assertNotEquals(colour(level.digits[7]), pixel(screen, 120, 240));
    assertEquals(colour(level.digits[7]), pixel(screen, 132, 240));
  }
}
