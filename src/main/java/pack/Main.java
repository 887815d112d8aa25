package pack;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: shows the game's canvas and starts its frame loop.
 */
public final class Main extends MIDlet
{
  private MainCanvas canvas;

  protected void startApp()
  {
    // startApp runs again after a pause. The guard keeps one canvas and one frame loop.
    if (canvas == null)
    {
      canvas = new MainCanvas(this);
      Display.getDisplay(this).setCurrent(canvas);
      new Thread(canvas).start();
    }
  }

  protected void pauseApp()
  {
  }

  protected void destroyApp(boolean unconditional)
  {
  }
}
