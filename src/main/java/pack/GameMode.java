package pack;

/**
 * The screen in use, shared by the canvas, its frame loop and LevelView. The program starts on the
 * start screen, mode 7.
 */
final class GameMode
{
  static int mode = 7;
  /**
   * Read by the frame loop each frame. While set during play, no new play frame is painted.
   */
  static boolean paused;
}
