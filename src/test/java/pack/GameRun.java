package pack;

import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the real MIDlet, pack.Main, in MicroEmulator without a window on a 240 x 320 touch
 * screen, and touches its canvas as a user does. Each test class runs in a JVM of its own.
 */
abstract class GameRun
{
  static MainCanvas canvas;
  static Level level;
  static LevelView view;
  static Image screen;

  @BeforeClass
  public static void startMidlet() throws InterruptedException
  {
    // 240 x 320 matches the screen image below and the pixel numbers in the tests.
    Headless.main(new String[] {"--usesystemclassloader", "--device", "org/microemu/device/resizable/device.xml", "--resizableDevice", "240", "320", "pack.Main"});
    await("the canvas is shown", () -> Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent() instanceof MainCanvas);
    canvas = (MainCanvas)Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
    level = canvas.level;
    view = canvas.view;
    // The size of the canvas. frame() paints into this instead of the display.
    screen = Image.createImage(240, 320);
  }

  /** A press and a release at a world point. */
  static void tap(float x, float y)
  {
    canvas.pointerPressed(view.toScreenX(x), view.toScreenY(y));
    canvas.pointerReleased(view.toScreenX(x), view.toScreenY(y));
  }

  static void await(String what, BooleanSupplier condition) throws InterruptedException
  {
    // Each wait gives up after 10 seconds.
    long end = System.currentTimeMillis() + 10000;
    while (!condition.getAsBoolean())
    {
      assertTrue(what, System.currentTimeMillis() < end);
      Thread.sleep(2);
    }
  }

  /** Starts play from the start screen, then taps the pause toggle: from here frames are the test's own. */
  static void playPaused() throws InterruptedException
  {
    tap(0.8F, -0.8F);
    await("play begins", () -> GameMode.mode == 5);
    tap(-0.9F, 0.86F);
    // Gives the frame loop time to paint the paused frame and stand still.
    Thread.sleep(100);
  }

  /** One frame of the canvas, painted as the frame loop paints it, into the screen image. */
  static void frame()
  {
    canvas.paint(screen.getGraphics());
  }

  static void frameUntil(String what, BooleanSupplier condition)
  {
    for (int count = 0; !condition.getAsBoolean(); count++)
    {
      // Each frameUntil gives up after 400 frames.
      assertTrue(what, count < 400);
      frame();
    }
  }

  /** Frames until the waiting ball points at this heading. */
  static void aim(float angle)
  {
    // The heading must be one the aim reaches exactly, such as a multiple of 6, or this fails
    // after 400 frames.
    frameUntil("aim at " + angle, () -> level.angle == angle);
  }

  /** The screen image's pixel at a world point. */
  static int pixel(float x, float y)
  {
    return pixel(screen, view.toScreenX(x), view.toScreenY(y));
  }

  static int pixel(Image image, int x, int y)
  {
    int[] rgb = new int[1];
    image.getRGB(rgb, 0, 1, x, y, 1, 1);
    return rgb[0];
  }

  /** The flat colour of a placeholder picture. */
  static int colour(Image image)
  {
    return pixel(image, image.getWidth() / 2, image.getHeight() / 2);
  }
}
