package pack;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

/**
 * All mutable game state that LevelView draws and changes, in world coordinates (-1..1 across the
 * screen), and the pictures it draws, loaded from the jar's resources.
 */
final class Level
{
  final Canvas canvas;
  int screenWidth, screenHeight;

  /**
   * Each array's length is how many numbered pictures load, from name0.png upward. A missing file
   * stops start-up.
   */
  Image[] skyImages = new Image[2];
  Image[] columnImages = new Image[5];
  Image[] lowerColumnImages = new Image[5];
  Image[] heroImages = new Image[1];
  Image[] ballImages = new Image[4];
  Image[] sparkImages = new Image[5];
  Image[] birdFrames = new Image[10];
  Image[] wingFrames = new Image[3];
  Image[] flameFrames = new Image[4];
  Image[] digits = new Image[10];
  Image[] startImages = new Image[2];
  Image[] leftSelectImages = new Image[2];
  Image[] rightSelectImages = new Image[2];
  Image scoreBadge, leftButton, rightButton, toggleButton;
  /**
   * Starts as an empty array, not null.
   */
  Projectile[] projectiles = new Projectile[0];

  int stage = 1;
  int score;
  int touchState;
  boolean exitRequested;
  long startTime;

  float ballX, ballY;
  float angle, sparkAngle;
  int angleStep, phaseCount;
  boolean launched, sweeping, returning;

  float groupAX, groupAY;
  float groupBX, groupBY;
  float groupCX, groupCY, groupCYAlt2, groupCYAlt4;
  int groupASel = 1, groupASet = 1, groupBSel = 1, groupCSel = 1, groupCSet = 1;

  float heroX = 0.6F, heroY = -0.1F, heroY2 = 0.5F, heroY4 = -0.5F;

  float col0X, col0Y, col0Y2, col0Y4;
  float col1X, col1Y, col1Y2, col1Y4;
  float col2X, col2Y, col2Y2, col2Y4;
  float col3X, col3Y, col3Y2, col3Y4;
  float col4X, col4Y, col4Y2, col4Y4;
  float colB0X, colB0Y;
  float colB1X, colB1Y;
  float colB2X, colB2Y;
  float colB3X, colB3Y;
  float colB4X, colB4Y;
  boolean col0Hit, col1Hit, col2Hit, col3Hit, col4Hit;
  boolean colB0Hit, colB1Hit, colB2Hit, colB3Hit, colB4Hit;
  int col0Anim, col1Anim, col2Anim, col3Anim, col4Anim;
  int colB1Anim, colB2Anim, colB3Anim, colB4Anim;

  float skyX1, skyX2, skyX3;
  float skyY1, skyY2, skyY3;

  boolean hitPendingA, hitPendingB;
  int hitTimerA, hitTimerB;
  int birdFrame, birdTicks, wingFrame, wingTicks, flameFrame, flameTicks;

  /**
   * The starting positions are resetRound's; the rest of the starting data stands in the field
   * initialisers above.
   */
  Level(Canvas canvas)
  {
    this.canvas = canvas;
    resetRound();
    reload();
    // The size read here can be the one from before full screen; paint reads it again.
    refresh();
  }

  /**
   * The image turned by angle degrees about its centre, clockwise on screen like the heading, at
   * the same size. Pixels turned in from outside the image are transparent. 0 and whole turns
   * return the image itself.
   */
  static Image rotate(Image image, float angle)
  {
    // Whole turns in either direction compare equal to 0 here (-360 % 360 is -0.0), so no copy is
    // made.
    if (angle % 360.0F == 0.0F)
    {
      return image;
    }
    int width = image.getWidth();
    int height = image.getHeight();
    int[] source = new int[width * height];
    image.getRGB(source, 0, width, 0, 0, width, height);
    // Entries left at 0 are fully transparent.
    int[] target = new int[width * height];
    double radians = Math.toRadians(angle);
    double cos = Math.cos(radians);
    double sin = Math.sin(radians);
    // The centre lies between the middle pixels, 1.5 for a 4-wide image, so a 90 degree turn
    // carries corners onto corners.
    double centreX = (width - 1) / 2.0D;
    double centreY = (height - 1) / 2.0D;
    for (int y = 0; y < height; y++)
    {
      for (int x = 0; x < width; x++)
      {
        // The source pixel that the turn carries onto (x, y): the same turn backwards.
        double dx = x - centreX;
        double dy = y - centreY;
        // Adding 0.5 then flooring rounds to the nearest pixel. This absorbs cos(90°) not being
        // exactly 0.
        int sourceX = (int)Math.floor(centreX + dx * cos + dy * sin + 0.5D);
        int sourceY = (int)Math.floor(centreY - dx * sin + dy * cos + 0.5D);
        if (sourceX >= 0 && sourceX < width && sourceY >= 0 && sourceY < height)
        {
          target[y * width + x] = source[sourceY * width + sourceX];
        }
      }
    }
    // true keeps the alpha, so the uncovered corners stay see-through.
    return Image.createRGBImage(target, width, height, true);
  }

  /**
   * Loads from the jar every picture that is not loaded yet.
   */
  void reload()
  {
    load(skyImages, "sky");
    load(columnImages, "column");
    load(lowerColumnImages, "lowercolumn");
    load(heroImages, "hero");
    load(ballImages, "ball");
    load(sparkImages, "spark");
    load(birdFrames, "bird");
    load(wingFrames, "wing");
    load(flameFrames, "flame");
    load(digits, "digit");
    load(startImages, "start");
    load(leftSelectImages, "leftselect");
    load(rightSelectImages, "rightselect");
    // A single picture loads only while null, so reload can run again without loading twice.
    if (scoreBadge == null)
    {
      scoreBadge = load("/badge.png");
    }
    if (leftButton == null)
    {
      leftButton = load("/left.png");
    }
    if (rightButton == null)
    {
      rightButton = load("/right.png");
    }
    if (toggleButton == null)
    {
      toggleButton = load("/toggle.png");
    }
  }

  private static void load(Image[] images, String name)
  {
    for (int index = 0; index < images.length; index++)
    {
      if (images[index] == null)
      {
        // For example, column with index 3 loads /column3.png.
        images[index] = load("/" + name + index + ".png");
      }
    }
  }

  private static Image load(String path)
  {
    try
    {
      return Image.createImage(path);
    }
    catch (IOException e)
    {
      // Made unchecked so a missing picture stops the constructor, with the path in the message.
      throw new RuntimeException(path + ": " + e);
    }
  }

  /**
   * Takes the screen size from the canvas. A full-screen canvas knows its size only once shown.
   */
  void refresh()
  {
    screenWidth = canvas.getWidth();
    screenHeight = canvas.getHeight();
  }

  /**
   * Runs each play frame after the physics. While the ball waits unlaunched the arc phases go
   * back to 0, so the next flight's arc starts at its first phase.
   */
  void step()
  {
    if (!launched)
    {
      phaseCount = 0;
    }
  }

  /**
   * Puts the round back at its start for the current stage: the ball waits, no column is hit, and
   * every position that the camera follow and the sweep move is back at its start. Score and
   * stage stay.
   */
  void resetRound()
  {
    // Every float named sky, col or group that the follow and sweep move must be set here. A
    // replay is compared against these starting values.
    ballX = -0.7F;
    ballY = -0.2F;
    launched = false;
    sweeping = false;
    returning = false;
    angle = 0.0F;
    // All three groups start together at 2.1, beyond the right edge of the -1..1 screen.
    groupAX = groupBX = groupCX = 2.1F;
    groupAY = 0.5F;
    groupBY = 0.0F;
    groupCY = -0.5F;
    groupCYAlt2 = 0.7F;
    groupCYAlt4 = -0.7F;
    col0X = 1.2F;
    col1X = 1.3F;
    col2X = 1.4F;
    col3X = 1.5F;
    col4X = 1.6F;
    col0Y = col1Y = col2Y = col3Y = col4Y = 0.5F;
    col0Y2 = col1Y2 = col2Y2 = col3Y2 = col4Y2 = 0.3F;
    col0Y4 = col1Y4 = col2Y4 = col3Y4 = col4Y4 = -0.3F;
    colB0X = -0.2F;
    colB1X = -0.1F;
    colB2X = 0.0F;
    colB3X = 0.1F;
    colB4X = 0.2F;
    colB0Y = colB1Y = colB2Y = colB3Y = colB4Y = -0.5F;
    skyX1 = 0.0F;
    // The side sky pictures sit 2.385 to either side of the middle one.
    skyX2 = 2.385F;
    skyX3 = -2.385F;
    skyY1 = skyY2 = skyY3 = 0.0F;
    col0Hit = col1Hit = col2Hit = col3Hit = col4Hit = false;
    colB0Hit = colB1Hit = colB2Hit = colB3Hit = colB4Hit = false;
    // Each round restarts the clock.
    startTime = System.currentTimeMillis();
  }
}
