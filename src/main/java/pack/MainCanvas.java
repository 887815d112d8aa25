package pack;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The full-screen canvas. It draws the screen of GameMode.mode, passes touches to the view and
 * runs the frame loop, about 25 frames a second.
 */
final class MainCanvas extends Canvas implements Runnable
{
  final Main midlet;
  final Level level;
  final LevelView view;

  MainCanvas(Main midlet)
  {
    this.midlet = midlet;
    // Set before the Level constructor first reads the size.
    setFullScreenMode(true);
    level = new Level(this);
    view = new LevelView(level);
  }

  protected void paint(Graphics graphics)
  {
    // Read again on every paint, since a full-screen canvas's size can settle after it is shown.
    level.refresh();
    graphics.setColor(0x000000);
    graphics.fillRect(0, 0, getWidth(), getHeight());
    switch (GameMode.mode)
    {
    case 7:
    case 13:
    case 15:
      // touchState indexes a two-picture array here, so it must be 0 or 1 on these screens.
      view.drawSprite(graphics, level.startImages[level.touchState], 0.8F, -0.8F);
      break;
    case 5:
      view.paint(graphics);
      break;
    case 8:
    case 11:
      // Each side shows its pressed picture only for its own touch: 1 is left, 2 is right.
      view.drawSprite(graphics, level.leftSelectImages[level.touchState == 1 ? 1 : 0], -0.3F, -0.7F);
      view.drawSprite(graphics, level.rightSelectImages[level.touchState == 2 ? 1 : 0], 0.3F, -0.7F);
      view.drawNumber(graphics, level.score, -0.1F, 0.2F);
      break;
    case 12:
      // Here too touchState must be 0 or 1.
      view.drawSprite(graphics, level.leftSelectImages[level.touchState], -0.2F, -0.1F);
      break;
    }
  }

  protected void pointerPressed(int x, int y)
  {
    view.handleInput(0, x, y);
  }

  protected void pointerDragged(int x, int y)
  {
    view.handleInput(1, x, y);
  }

  protected void pointerReleased(int x, int y)
  {
    view.handleInput(2, x, y);
  }

  /**
   * Mode 3 starts a new round, or ends the MIDlet once exit was asked for. frameCount counts the
   * frames a result screen has been shown. Once play is paused, one more frame is painted, so the
   * paused button shows; then the frame stands still.
   */
  public void run()
  {
    boolean pausedShown = false;
    while (true)
    {
      if (GameMode.mode == 3)
      {
        if (level.exitRequested)
        {
          midlet.notifyDestroyed();
          return;
        }
        level.score = 0;
        level.resetRound();
        GameMode.mode = 5;
      }
      if (GameMode.mode == 5)
      {
        view.frameCount = 0;
      }
      else
      {
        view.frameCount++;
      }
      boolean paused = GameMode.paused;
      // pausedShown holds the previous frame's paused flag, so the first paused frame still
      // paints.
      if (GameMode.mode != 5 || !paused || !pausedShown)
      {
        repaint();
        // Waits for the paint to finish, so one frame never overlaps the next.
        serviceRepaints();
      }
      pausedShown = paused;
      try
      {
        // 40 ms gives about 25 frames a second, less the painting time.
        Thread.sleep(40);
      }
      catch (InterruptedException e)
      {
        // An interrupt ends the loop for good.
        return;
      }
    }
  }
}
