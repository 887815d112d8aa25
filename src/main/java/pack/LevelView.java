/*
 * Advances and draws one frame of a level whose state lives in a shared Level object, and turns
 * touches into mode, pause, launch and stage changes. paint first calls updatePhysics, which
 * scrolls the scene, pays out pending hits, tests the ball against columns and the hero in screen
 * pixels, and recycles the three obstacle groups. It then calls level.step and level.refresh and
 * draws the sky, columns, hero, groups, the moving ball and the score bar. The visible area runs
 * from -1 to 1 on both axes with y pointing up, and toScreenX and toScreenY map it to pixels for
 * both drawing and hit tests. The flags launched, sweeping and returning, and the selectors
 * groupASet, groupASel, groupBSel, groupCSet and groupCSel, choose which branches run and which
 * images are drawn. handleInput writes the same Level fields and GameMode's static mode and
 * paused, so its effects appear on the next paint.
 */
package pack;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Holds only a Level reference and a few touch and frame counters; every game value this class
 * reads or changes belongs to that Level or to GameMode.
 */
public final class LevelView
{
  Level level;
  /**
   * Last touch position in pixels, written by the play-mode tap in handleInput just before the
   * heading is worked out.
   */
  float touchX, touchY;
  /**
   * Set back to 0 by handleInput whenever a touch moves onto a menu button it was not already on,
   * in modes 8, 11 and 12.
   */
  int selectionTicks;
  /**
   * handleInput ignores every touch in modes 8, 11 and 12 while this is below 30; the constructor
   * starts it at 0.
   */
  int frameCount;
  /**
   * paint writes 0 here as its very last step.
   */
  int drawPhase;

  /**
   * Keeps the given Level by reference, so this view and any other holder of the same Level see
   * each other's changes at once.
   */
  LevelView(Level level)
  {
    this.frameCount = 0;
    this.level = level;
  }

  /**
   * The anchor HCENTER | VCENTER makes the world point the centre of the image. Any hit box built
   * from the same converted point therefore starts at the sprite's centre, not its corner.
   */
  final void drawSprite(Graphics graphics, Image image, float worldX, float worldY)
  {
    graphics.drawImage(image, toScreenX(worldX), toScreenY(worldY), Graphics.HCENTER | Graphics.VCENTER);
  }

  /**
   * Centred the same way as drawSprite. The image drawn is whatever Level.rotate returns for the
   * given angle.
   */
  private void drawRotatedSprite(Graphics graphics, Image image, float worldX, float worldY, float angle)
  {
    graphics.drawImage(Level.rotate(image, angle), toScreenX(worldX), toScreenY(worldY), Graphics.HCENTER | Graphics.VCENTER);
  }

  /**
   * Index rule, separate from the pacing: on each change the index rises by one while it is below
   * both the last index and 9, and it wraps to 0 only from the last index. With 6 frames the
   * sequence is 0, 1, 2, 3, 4, 5, 0; with more than ten frames it stops at 9.
   */
  private Image nextBirdFrame()
  {
    // The first frame change needs three calls when birdTicks starts at 0. After that it changes
    // every second call, because the counter restarts at 0 and is incremented right away.
    if (level.birdTicks > 1)
    {
      if (level.birdFrame < level.birdFrames.length - 1)
      {
        if (level.birdFrame < 9)
        {
          level.birdFrame++;
        }
      }
      else
      {
        level.birdFrame = 0;
      }
      level.birdTicks = 0;
    }
    level.birdTicks++;
    // The frame is read after the update, so a frame change shows in the same call that makes it.
    return level.birdFrames[level.birdFrame];
  }

  /**
   * Same pacing as nextBirdFrame for the wing frames, with the index capped at 2.
   */
  private Image nextWingFrame()
  {
    if (level.wingTicks > 1)
    {
      if (level.wingFrame < level.wingFrames.length - 1)
      {
        if (level.wingFrame < 2)
        {
          level.wingFrame++;
        }
      }
      else
      {
        // Wrap-around happens only from the last index; with exactly three wing frames the index
        // cycles 0, 1, 2, 0.
        level.wingFrame = 0;
      }
      level.wingTicks = 0;
    }
    level.wingTicks++;
    return level.wingFrames[level.wingFrame];
  }

  /**
   * Same two-call pacing as nextBirdFrame, with the index capped at 3. flameTicks and flameFrame
   * are shared by every burning column, and paint calls this once for each hit column it draws. So
   * a single burning column changes the flame every second paint, while two burning columns change
   * it on every paint, because each paint then supplies two calls.
   */
  private Image nextFlameFrame()
  {
    if (level.flameTicks > 1)
    {
      if (level.flameFrame < level.flameFrames.length - 1)
      {
        if (level.flameFrame < 3)
        {
          level.flameFrame++;
        }
      }
      else
      {
        level.flameFrame = 0;
      }
      level.flameTicks = 0;
    }
    level.flameTicks++;
    return level.flameFrames[level.flameFrame];
  }

  /**
   * Runs at the start of every paint and changes only Level and GameMode state. In order it pays
   * out pending hits, auto-launches, scrolls the scene for the ball's angle, ends the round when
   * the ball leaves bounds, marks column hits, starts a sweep when the ball meets the hero, wraps
   * the sky, and sweeps and recycles the three groups. Each step sees what the earlier steps of
   * the same call changed.
   */
  private void updatePhysics()
  {
    // A hit is paid out on the second call after it is flagged. The collision tests further down
    // set the flag again on every call in which the ball still overlaps, so a ball resting on a
    // column earns 5 points every two calls: flagged on call 1, timer 1 on call 2, +5 and flagged
    // again on call 3, +5 again on call 5.
    if (level.hitPendingA)
    {
      level.hitTimerA++;
      if (level.hitTimerA >= 2)
      {
        level.hitTimerA = 0;
        level.hitPendingA = false;
        level.score = level.score + 5;
      }
    }
    // Column 2 and lower column 2 report through this second flag and every other column through
    // the first, so a hit on each kind pending at once pays 10 when both timers run out.
    if (level.hitPendingB)
    {
      level.hitTimerB++;
      if (level.hitTimerB >= 2)
      {
        level.hitTimerB = 0;
        level.hitPendingB = false;
        level.score = level.score + 5;
      }
    }
    // Exact float match: groupBX equals 2.1F only while it still holds the value its recycle below
    // writes and nothing has moved it since. If groupCSet is 3 at that moment, the ball launches
    // on this call at angle 66 without any touch.
    if (level.groupBX == 2.1F && level.groupCSet == 3)
    {
      level.launched = true;
      level.angle = 66.0F;
    }
    // Slow upward drift of the first two sky layers during a sweep with groupCSet 2, once group B
    // has passed -0.71: 0.001 per call, so 100 calls raise them by 0.1.
    if ((!level.launched) && (level.sweeping) && (level.groupBX <= -0.71F) && (level.groupCSet == 2))
    {
      level.skyY1 = level.skyY1 + 0.001F;
      level.skyY2 = level.skyY2 + 0.001F;
    }
    // While launched with the angle in (200, 330], every listed x, including all three sky layers,
    // moves right by 0.03 per call. The ball's x is not in the list, so against the scenery the
    // ball drifts 0.03 left per call on top of its own motion.
    if ((level.launched) && (level.angle > 200.0F) && (level.angle <= 330.0F))
    {
      level.skyX1 = level.skyX1 + 0.03F;
      level.skyX2 = level.skyX2 + 0.03F;
      level.skyX3 = level.skyX3 + 0.03F;
      level.groupAX = level.groupAX + 0.03F;
      level.groupCX = level.groupCX + 0.03F;
      level.groupBX += 0.03F;
      level.col0X += 0.03F;
      level.col1X += 0.03F;
      level.col2X += 0.03F;
      level.col3X += 0.03F;
      level.col4X += 0.03F;
      level.colB0X += 0.03F;
      level.colB1X += 0.03F;
      level.colB2X += 0.03F;
      level.colB3X += 0.03F;
      level.colB4X += 0.03F;
    }
    // For angles in (110, 200] with the ball below -0.3, the scenery moves up 0.03 per call (the
    // first two sky layers only 0.01 and skyY3 not at all), so it rises past a ball that stays
    // low. The ball's own y is not touched here.
    if ((level.launched) && (level.angle > 110.0F) && (level.angle <= 200.0F) && (level.ballY < -0.3F))
    {
      level.skyY1 = level.skyY1 + 0.01F;
      level.skyY2 = level.skyY2 + 0.01F;
      level.groupAY += 0.03F;
      level.groupCY += 0.03F;
      level.groupBY += 0.03F;
      level.groupCYAlt2 += 0.03F;
      level.groupCYAlt4 += 0.03F;
      level.col0Y += 0.03F;
      level.col1Y += 0.03F;
      level.col2Y += 0.03F;
      level.col3Y += 0.03F;
      level.col4Y += 0.03F;
      level.colB0Y += 0.03F;
      level.colB1Y += 0.03F;
      level.colB2Y += 0.03F;
      level.colB3Y += 0.03F;
      level.colB4Y += 0.03F;
      level.col0Y2 += 0.03F;
      level.col0Y4 += 0.03F;
      level.col1Y2 += 0.03F;
      level.col1Y4 += 0.03F;
      level.col2Y2 += 0.03F;
      level.col2Y4 += 0.03F;
      level.col3Y2 += 0.03F;
      level.col3Y4 += 0.03F;
      level.col4Y2 += 0.03F;
      level.col4Y4 += 0.03F;
    }
    if (level.launched)
    {
      // Two mirrored downward scrolls, for angles in (0, 50] and in [330, 360], while the ball is
      // above 0.1. An angle of exactly 330 also meets the rightward scroll above, so both run in
      // that call; an angle of exactly 0 meets neither.
      if ((level.angle > 0.0F) && (level.angle <= 50.0F) && (level.ballY > 0.1F))
      {
        level.skyY1 = level.skyY1 - 0.01F;
        level.skyY2 = level.skyY2 - 0.01F;
        level.skyY3 = level.skyY3 - 0.01F;
        level.groupAY -= 0.03F;
        level.groupCY -= 0.03F;
        level.groupBY -= 0.03F;
        level.groupCYAlt2 -= 0.03F;
        level.groupCYAlt4 -= 0.03F;
        level.col0Y -= 0.03F;
        level.col1Y -= 0.03F;
        level.col2Y -= 0.03F;
        level.col3Y -= 0.03F;
        level.col4Y -= 0.03F;
        level.colB0Y -= 0.03F;
        level.colB1Y -= 0.03F;
        level.colB2Y -= 0.03F;
        level.colB3Y -= 0.03F;
        level.colB4Y -= 0.03F;
        level.col0Y2 -= 0.03F;
        level.col0Y4 -= 0.03F;
        level.col1Y2 -= 0.03F;
        level.col1Y4 -= 0.03F;
        level.col2Y2 -= 0.03F;
        level.col2Y4 -= 0.03F;
        level.col3Y2 -= 0.03F;
        level.col3Y4 -= 0.03F;
        level.col4Y2 -= 0.03F;
        level.col4Y4 -= 0.03F;
      }
      // Same fields and steps as the (0, 50] branch, skyY3 included, which the upward scroll
      // leaves alone.
      if ((level.angle >= 330.0F) && (level.angle <= 360.0F) && (level.ballY > 0.1F))
      {
        level.skyY1 = level.skyY1 - 0.01F;
        level.skyY2 = level.skyY2 - 0.01F;
        level.skyY3 = level.skyY3 - 0.01F;
        level.groupAY -= 0.03F;
        level.groupCY -= 0.03F;
        level.groupBY -= 0.03F;
        level.groupCYAlt2 -= 0.03F;
        level.groupCYAlt4 -= 0.03F;
        level.col0Y -= 0.03F;
        level.col1Y -= 0.03F;
        level.col2Y -= 0.03F;
        level.col3Y -= 0.03F;
        level.col4Y -= 0.03F;
        level.colB0Y -= 0.03F;
        level.colB1Y -= 0.03F;
        level.colB2Y -= 0.03F;
        level.colB3Y -= 0.03F;
        level.colB4Y -= 0.03F;
        level.col0Y2 -= 0.03F;
        level.col0Y4 -= 0.03F;
        level.col1Y2 -= 0.03F;
        level.col1Y4 -= 0.03F;
        level.col2Y2 -= 0.03F;
        level.col2Y4 -= 0.03F;
        level.col3Y2 -= 0.03F;
        level.col3Y4 -= 0.03F;
        level.col4Y2 -= 0.03F;
        level.col4Y4 -= 0.03F;
      }
    }
    // Leaving the band -1 to 1 in y, or -2 to 1 in x, switches to mode 8, whose touch handling
    // offers resetRound and a return to mode 5. Nothing returns early, so the collision and sweep
    // steps below still run once on this call.
    if ((level.ballY > 1.0F) || (level.ballY < -1.0F))
    {
      GameMode.mode = 8;
    }
    if (level.ballX < -2.0F)
    {
      GameMode.mode = 8;
    }
    if (level.ballX > 1.0F)
    {
      GameMode.mode = 8;
    }
    // Many of the ball boxes below are a fifth of ballImages[1] on each side; others use a quarter
    // or a half. Each box starts at the converted sprite centre, so it covers the lower right
    // quarter of its sprite. Example: a 40 by 40 ball centred at pixel (120, 160) gives the box
    // 120..128 by 160..168.
    int ballW = level.ballImages[1].getWidth() / 5;
    int ballH = level.ballImages[1].getHeight() / 5;
    // Each upper column is tested at all three of its heights, Y2, Y4 and base Y, whatever
    // groupCSet is, although paint draws it at only one of them. Any match sets that column's hit
    // flag, which paint turns into a flame and the column's next wrap clears.
    if (rectsOverlap(toScreenX(level.ballX), toScreenY(level.ballY), ballW, ballH, toScreenX(level.col0X), toScreenY(level.col0Y2), level.columnImages[0].getWidth() / 4, level.columnImages[0].getHeight() / 4))
    {
      level.col0Hit = true;
      level.hitPendingA = true;
    }
    if (rectsOverlap(toScreenX(level.ballX), toScreenY(level.ballY), ballW, ballH, toScreenX(level.col0X), toScreenY(level.col0Y4), level.columnImages[0].getWidth() / 4, level.columnImages[0].getHeight() / 4))
    {
      level.col0Hit = true;
      level.hitPendingA = true;
    }
    if (rectsOverlap(toScreenX(level.ballX), toScreenY(level.ballY), ballW, ballH, toScreenX(level.col1X), toScreenY(level.col1Y2), level.columnImages[1].getWidth() / 4, level.columnImages[1].getHeight() / 4))
    {
      level.col1Hit = true;
      level.hitPendingA = true;
    }
    if (rectsOverlap(toScreenX(level.ballX), toScreenY(level.ballY), ballW, ballH, toScreenX(level.col1X), toScreenY(level.col1Y4), level.columnImages[1].getWidth() / 4, level.columnImages[1].getHeight() / 4))
    {
      level.col1Hit = true;
      level.hitPendingA = true;
    }
    // Column 2 tests are skipped when angle is exactly 48, and the base-height test also at 54.
    // While aiming, angle moves in steps of 6.0 from 0; such sums stay exact in float, so 48 and
    // 54 are really reached on the 8th and 9th steps and the equality can match.
    if ((level.angle != 48.0F) && (rectsOverlap(toScreenX(level.ballX), toScreenY(level.ballY), level.ballImages[1].getWidth() / 4, level.ballImages[1].getHeight() / 4, toScreenX(level.col2X), toScreenY(level.col2Y2), level.columnImages[2].getWidth() / 2, level.columnImages[2].getHeight() / 2)))
    {
      level.col2Hit = true;
      level.hitPendingB = true;
    }
    if ((level.angle != 48.0F) && (rectsOverlap(toScreenX(level.ballX), toScreenY(level.ballY), level.ballImages[1].getWidth() / 4, level.ballImages[1].getHeight() / 4, toScreenX(level.col2X), toScreenY(level.col2Y4), level.columnImages[2].getWidth() / 2, level.columnImages[2].getHeight() / 2)))
    {
      level.col2Hit = true;
      level.hitPendingB = true;
    }
    if (rectsOverlap(toScreenX(level.ballX), toScreenY(level.ballY), level.ballImages[1].getWidth() / 4, level.ballImages[1].getHeight() / 4, toScreenX(level.col3X), toScreenY(level.col3Y2), level.columnImages[3].getWidth() / 4, level.columnImages[3].getHeight() / 4))
    {
      level.col3Hit = true;
      level.hitPendingA = true;
    }
    if (rectsOverlap(toScreenX(level.ballX), toScreenY(level.ballY), level.ballImages[1].getWidth() / 4, level.ballImages[1].getHeight() / 4, toScreenX(level.col3X), toScreenY(level.col3Y4), level.columnImages[3].getWidth() / 4, level.columnImages[3].getHeight() / 4))
    {
      level.col3Hit = true;
      level.hitPendingA = true;
    }
    // The two column 4 tests at Y2 and Y4 use different ball boxes, a quarter by a half and a half
    // by a half, while its base-height test uses the fifth-sized box.
    if (rectsOverlap(toScreenX(level.ballX), toScreenY(level.ballY), level.ballImages[1].getWidth() / 4, level.ballImages[1].getHeight() / 2, toScreenX(level.col4X), toScreenY(level.col4Y2), level.columnImages[4].getWidth() / 5, level.columnImages[4].getHeight() / 5))
    {
      level.col4Hit = true;
      level.hitPendingA = true;
    }
    if (rectsOverlap(toScreenX(level.ballX), toScreenY(level.ballY), level.ballImages[1].getWidth() / 2, level.ballImages[1].getHeight() / 2, toScreenX(level.col4X), toScreenY(level.col4Y4), level.columnImages[4].getWidth() / 5, level.columnImages[4].getHeight() / 5))
    {
      level.col4Hit = true;
      level.hitPendingA = true;
    }
    if (rectsOverlap(toScreenX(level.ballX), toScreenY(level.ballY), ballW, ballH, toScreenX(level.col0X), toScreenY(level.col0Y), level.columnImages[0].getWidth() / 4, level.columnImages[0].getHeight() / 4))
    {
      level.col0Hit = true;
      level.hitPendingA = true;
    }
    if (rectsOverlap(toScreenX(level.ballX), toScreenY(level.ballY), ballW, ballH, toScreenX(level.col1X), toScreenY(level.col1Y), level.columnImages[1].getWidth() / 4, level.columnImages[1].getHeight() / 4))
    {
      level.col1Hit = true;
      level.hitPendingA = true;
    }
    if ((level.angle != 48.0F) && (level.angle != 54.0F) && (rectsOverlap(toScreenX(level.ballX), toScreenY(level.ballY), level.ballImages[1].getWidth() / 4, level.ballImages[1].getHeight() / 4, toScreenX(level.col2X), toScreenY(level.col2Y), level.columnImages[2].getWidth() / 2, level.columnImages[2].getHeight() / 2)))
    {
      level.col2Hit = true;
      level.hitPendingB = true;
    }
    if (rectsOverlap(toScreenX(level.ballX), toScreenY(level.ballY), level.ballImages[1].getWidth() / 4, level.ballImages[1].getHeight() / 4, toScreenX(level.col3X), toScreenY(level.col3Y), level.columnImages[3].getWidth() / 4, level.columnImages[3].getHeight() / 4))
    {
      level.col3Hit = true;
      level.hitPendingA = true;
    }
    if (rectsOverlap(toScreenX(level.ballX), toScreenY(level.ballY), ballW, ballH, toScreenX(level.col4X), toScreenY(level.col4Y), level.columnImages[4].getWidth() / 5, level.columnImages[4].getHeight() / 5))
    {
      level.col4Hit = true;
      level.hitPendingA = true;
    }
    // Lower columns use their own x but share the upper columns' Y2 and Y4 heights; only the
    // base-height tests further down use the colB Y values.
    if (rectsOverlap(toScreenX(level.ballX), toScreenY(level.ballY), ballW, ballH, toScreenX(level.colB0X), toScreenY(level.col0Y2), level.lowerColumnImages[0].getWidth() / 4, level.lowerColumnImages[0].getHeight() / 4))
    {
      level.colB0Hit = true;
      level.hitPendingA = true;
    }
    if (rectsOverlap(toScreenX(level.ballX), toScreenY(level.ballY), ballW, ballH, toScreenX(level.colB0X), toScreenY(level.col0Y4), level.lowerColumnImages[0].getWidth() / 4, level.lowerColumnImages[0].getHeight() / 4))
    {
      level.colB0Hit = true;
      level.hitPendingA = true;
    }
    if (rectsOverlap(toScreenX(level.ballX), toScreenY(level.ballY), ballW, ballH, toScreenX(level.colB1X), toScreenY(level.col1Y2), level.lowerColumnImages[1].getWidth() / 4, level.lowerColumnImages[1].getHeight() / 4))
    {
      level.colB1Hit = true;
      level.hitPendingA = true;
    }
    if (rectsOverlap(toScreenX(level.ballX), toScreenY(level.ballY), ballW, ballH, toScreenX(level.colB1X), toScreenY(level.col1Y4), level.lowerColumnImages[1].getWidth() / 4, level.lowerColumnImages[1].getHeight() / 4))
    {
      level.colB1Hit = true;
      level.hitPendingA = true;
    }
    // Lower column 2 keeps the upper column 2 rules: half-size column box, hitPendingB and the
    // same skipped angles.
    if ((level.angle != 48.0F) && (rectsOverlap(toScreenX(level.ballX), toScreenY(level.ballY), level.ballImages[1].getWidth() / 4, level.ballImages[1].getHeight() / 4, toScreenX(level.colB2X), toScreenY(level.col2Y2), level.lowerColumnImages[2].getWidth() / 2, level.lowerColumnImages[2].getHeight() / 2)))
    {
      level.colB2Hit = true;
      level.hitPendingB = true;
    }
    if ((level.angle != 48.0F) && (rectsOverlap(toScreenX(level.ballX), toScreenY(level.ballY), level.ballImages[1].getWidth() / 4, level.ballImages[1].getHeight() / 4, toScreenX(level.colB2X), toScreenY(level.col2Y4), level.lowerColumnImages[2].getWidth() / 2, level.lowerColumnImages[2].getHeight() / 2)))
    {
      level.colB2Hit = true;
      level.hitPendingB = true;
    }
    if (rectsOverlap(toScreenX(level.ballX), toScreenY(level.ballY), level.ballImages[1].getWidth() / 4, level.ballImages[1].getHeight() / 4, toScreenX(level.colB3X), toScreenY(level.col3Y2), level.lowerColumnImages[3].getWidth() / 4, level.lowerColumnImages[3].getHeight() / 4))
    {
      level.colB3Hit = true;
      level.hitPendingA = true;
    }
    if (rectsOverlap(toScreenX(level.ballX), toScreenY(level.ballY), level.ballImages[1].getWidth() / 4, level.ballImages[1].getHeight() / 4, toScreenX(level.colB3X), toScreenY(level.col3Y4), level.lowerColumnImages[3].getWidth() / 4, level.lowerColumnImages[3].getHeight() / 4))
    {
      level.colB3Hit = true;
      level.hitPendingA = true;
    }
    if (rectsOverlap(toScreenX(level.ballX), toScreenY(level.ballY), level.ballImages[1].getWidth() / 4, level.ballImages[1].getHeight() / 4, toScreenX(level.colB4X), toScreenY(level.col4Y2), level.lowerColumnImages[4].getWidth() / 5, level.lowerColumnImages[4].getHeight() / 5))
    {
      level.colB4Hit = true;
      level.hitPendingA = true;
    }
    if (rectsOverlap(toScreenX(level.ballX), toScreenY(level.ballY), level.ballImages[1].getWidth() / 4, level.ballImages[1].getHeight() / 4, toScreenX(level.colB4X), toScreenY(level.col4Y4), level.lowerColumnImages[4].getWidth() / 5, level.lowerColumnImages[4].getHeight() / 5))
    {
      level.colB4Hit = true;
      level.hitPendingA = true;
    }
    if (rectsOverlap(toScreenX(level.ballX), toScreenY(level.ballY), ballW, ballH, toScreenX(level.colB0X), toScreenY(level.colB0Y), level.lowerColumnImages[0].getWidth() / 4, level.lowerColumnImages[0].getHeight() / 4))
    {
      level.colB0Hit = true;
      level.hitPendingA = true;
    }
    if (rectsOverlap(toScreenX(level.ballX), toScreenY(level.ballY), ballW, ballH, toScreenX(level.colB1X), toScreenY(level.colB1Y), level.lowerColumnImages[1].getWidth() / 4, level.lowerColumnImages[1].getHeight() / 4))
    {
      level.colB1Hit = true;
      level.hitPendingA = true;
    }
    if ((level.angle != 48.0F) && (level.angle != 54.0F) && (rectsOverlap(toScreenX(level.ballX), toScreenY(level.ballY), level.ballImages[1].getWidth() / 4, level.ballImages[1].getHeight() / 4, toScreenX(level.colB2X), toScreenY(level.colB2Y), level.lowerColumnImages[2].getWidth() / 2, level.lowerColumnImages[2].getHeight() / 2)))
    {
      level.colB2Hit = true;
      level.hitPendingB = true;
    }
    if (rectsOverlap(toScreenX(level.ballX), toScreenY(level.ballY), level.ballImages[1].getWidth() / 4, level.ballImages[1].getHeight() / 4, toScreenX(level.colB3X), toScreenY(level.colB3Y), level.lowerColumnImages[3].getWidth() / 4, level.lowerColumnImages[3].getHeight() / 4))
    {
      level.colB3Hit = true;
      level.hitPendingA = true;
    }
    if (rectsOverlap(toScreenX(level.ballX), toScreenY(level.ballY), ballW, ballH, toScreenX(level.colB4X), toScreenY(level.colB4Y), level.lowerColumnImages[4].getWidth() / 5, level.lowerColumnImages[4].getHeight() / 5))
    {
      level.colB4Hit = true;
      level.hitPendingA = true;
    }
    // The hero is tested at the height paint draws it: heroY4 when groupCSet is 4 and either,
    // unlaunched, group A sits at 2.1F or, launched, group C lies strictly between -0.7 and 0.7;
    // heroY2 under the same test with groupCSet 2; otherwise heroY with a half-size hero box.
    // paint uses the identical condition chain for the hero sprite, so the two must change
    // together or the box and picture drift apart.
    if (((!level.launched) && (level.groupAX == 2.1F) && (level.groupCSet == 4)) || ((level.launched) && (level.groupCX < 0.7F) && (level.groupCX > -0.7F) && (level.groupCSet == 4)))
    {
      // At heroY4 a touch counts only while angle is above 100; the heroY2 test has no angle
      // condition.
      if ((rectsOverlap(toScreenX(level.ballX), toScreenY(level.ballY), level.ballImages[1].getWidth() / 2, level.ballImages[1].getHeight() / 2, toScreenX(level.heroX), toScreenY(level.heroY4), level.heroImages[0].getWidth(), level.heroImages[0].getHeight())) && (level.angle > 100.0F))
      {
        // A hero hit starts the sweep and zeroes nine flicker counters. The chain has no counter
        // for the lower first column because paint toggles col0Anim for that column as well.
        level.sweeping = true;
        level.col0Anim = (level.col1Anim = level.col2Anim = level.col3Anim = level.col4Anim = level.colB1Anim = level.colB2Anim = level.colB3Anim = level.colB4Anim = 0);
      }
    }
    else if (((!level.launched) && (level.groupAX == 2.1F) && (level.groupCSet == 2)) || ((level.launched) && (level.groupCX < 0.7F) && (level.groupCX > -0.7F) && (level.groupCSet == 2)))
    {
      if (rectsOverlap(toScreenX(level.ballX), toScreenY(level.ballY), level.ballImages[1].getWidth() / 2, level.ballImages[1].getHeight() / 2, toScreenX(level.heroX), toScreenY(level.heroY2), level.heroImages[0].getWidth(), level.heroImages[0].getHeight()))
      {
        level.sweeping = true;
        level.col0Anim = (level.col1Anim = level.col2Anim = level.col3Anim = level.col4Anim = level.colB1Anim = level.colB2Anim = level.colB3Anim = level.colB4Anim = 0);
      }
    }
    else if (rectsOverlap(toScreenX(level.ballX), toScreenY(level.ballY), level.ballImages[1].getWidth() / 2, level.ballImages[1].getHeight() / 2, toScreenX(level.heroX), toScreenY(level.heroY), level.heroImages[0].getWidth() / 2, level.heroImages[0].getHeight() / 2))
    {
      level.sweeping = true;
      level.col0Anim = (level.col1Anim = level.col2Anim = level.col3Anim = level.col4Anim = level.colB1Anim = level.colB2Anim = level.colB3Anim = level.colB4Anim = 0);
    }
    // The first two sky layers restart at 2.57 once at or left of -2.2, a jump of 4.77.
    if (level.skyX1 <= -2.2F)
    {
      level.skyX1 = 2.57F;
    }
    if (level.skyX2 <= -2.2F)
    {
      level.skyX2 = 2.57F;
    }
    // While sweeping, the three groups slide left 0.03 per call until group A passes -2.1. Every
    // call in that span also clears launched and pins the ball at (0, 0.9), inside the bounds
    // tested above, so paint's ball motion does not run during a sweep.
    if ((level.sweeping) && (level.groupAX >= -2.1F))
    {
      level.groupAX -= 0.03F;
      level.groupBX -= 0.03F;
      level.groupCX -= 0.03F;
      level.returning = true;
      level.launched = false;
      level.ballX = 0.0F;
      level.ballY = 0.9F;
    }
    // Group A's recycle compares in double. -2.1F widened is slightly above -2.1D, so group A must
    // pass a little further than groups B and C before it recycles. It returns to 2.1F, draws
    // groupASel from 1..3 and groupASet from 1..2, ends the sweep and puts the ball back at (-0.7,
    // -0.2).
    if (level.groupAX <= -2.1D)
    {
      level.groupAX = 2.1F;
      level.groupASel = randomStep(1, 4);
      level.groupASet = randomStep(1, 3);
      level.launched = false;
      level.sweeping = false;
      level.returning = false;
      randomStep(1, 5);
      level.ballX = -0.7F;
      level.ballY = -0.2F;
    }
    // Group B restarts at 2.1F with a new groupBSel in 1..3; that restart value is what the
    // auto-launch test at the top of this method watches for.
    if (level.groupBX <= -2.1F)
    {
      level.groupBX = 2.1F;
      level.groupBSel = randomStep(1, 4);
      randomStep(1, 5);
      level.launched = false;
      level.sweeping = false;
      level.returning = false;
      level.ballX = -0.7F;
      level.ballY = -0.2F;
    }
    // Group C also draws a new groupCSet in 1..4, which selects the column heights, the hero
    // height and group C's images in paint, and resets its alternate heights to 0.7 and -0.7, the
    // values the sweep drawing then moves from.
    if (level.groupCX <= -2.1F)
    {
      level.groupCX = 2.1F;
      level.groupCSel = randomStep(1, 4);
      level.launched = false;
      level.sweeping = false;
      level.returning = false;
      level.groupCSet = randomStep(1, 5);
      level.groupCYAlt2 = 0.7F;
      level.groupCYAlt4 = -0.7F;
      level.ballX = -0.7F;
      level.ballY = -0.2F;
    }
  }

  /**
   * Each call is one frame: updatePhysics, level.step and level.refresh, then drawing back to
   * front: sky, upper columns, lower columns, hero, the three groups, the launched ball, then the
   * score bar and buttons. Many drawing steps also change state (column wraps, sweep moves, spin
   * angles, ball motion), so block order matters; for example angleStep is recomputed from angle
   * before the ball switch reads it.
   */
  final void paint(Graphics graphics)
  {
    updatePhysics();
    level.step();
    level.refresh();
    // During a sweep the first two sky layers also scroll left 0.03 per paint here, on top of any
    // scrolling updatePhysics did.
    if (level.sweeping)
    {
      level.skyX1 -= 0.03F;
      level.skyX2 -= 0.03F;
    }
    // All three sky sprites sit at skyY1; the second sky image is drawn twice, at skyX2 and at
    // skyX3.
    drawSprite(graphics, level.skyImages[0], level.skyX1, level.skyY1);
    drawSprite(graphics, level.skyImages[1], level.skyX2, level.skyY1);
    drawSprite(graphics, level.skyImages[1], level.skyX3, level.skyY1);
    // Runs unless angle lies strictly between 200 and 330, the band in which updatePhysics shifts
    // every column right. When an upper column reaches its right limit (1.2 for column 0 up to 1.6
    // for column 4), its lower twin is placed at -0.2 up to 0.2, and the lower tests do the
    // reverse. Example: col2X at 1.4 moves colB2X to 0.0.
    if (!(level.angle > 200.0F) || !(level.angle < 330.0F))
    {
      if (level.col0X >= 1.2F)
      {
        level.colB0X = -0.2F;
      }
      if (level.col1X >= 1.3F)
      {
        level.colB1X = -0.1F;
      }
      if (level.col2X >= 1.4F)
      {
        level.colB2X = 0.0F;
      }
      if (level.col3X >= 1.5F)
      {
        level.colB3X = 0.1F;
      }
      if (level.col4X >= 1.6F)
      {
        level.colB4X = 0.2F;
      }
      if (level.colB0X >= 1.2F)
      {
        level.col0X = -0.2F;
      }
      if (level.colB1X >= 1.3F)
      {
        level.col1X = -0.1F;
      }
      if (level.colB2X >= 1.4F)
      {
        level.col2X = 0.0F;
      }
      if (level.colB3X >= 1.5F)
      {
        level.col3X = 0.1F;
      }
      if (level.colB4X >= 1.6F)
      {
        level.col4X = 0.2F;
      }
    }
    // An upper column restarts at its right limit once at or left of its left limit. Every column
    // spans 2.78, so at the sweep speed of 0.03 a column takes about 93 paints to cross. Clearing
    // the hit flag here brings a burned column back as a column.
    if (level.col0X <= -1.579999F)
    {
      level.col0Hit = false;
      level.col0X = 1.2F;
    }
    if (level.col1X <= -1.4799991F)
    {
      level.col1Hit = false;
      level.col1X = 1.3F;
    }
    if (level.col2X <= -1.3799992F)
    {
      level.col2Hit = false;
      level.col2X = 1.4F;
    }
    if (level.col3X <= -1.2799993F)
    {
      level.col3Hit = false;
      level.col3X = 1.5F;
    }
    if (level.col4X <= -1.1799994F)
    {
      level.col4Hit = false;
      level.col4X = 1.6F;
    }
    // During a sweep the columns move left at the group speed and only unhit ones are drawn; a hit
    // column stays hidden until its wrap clears the flag. Each is drawn at Y2 for groupCSet 2, Y4
    // for groupCSet 4, and its base Y otherwise.
    if (level.sweeping)
    {
      if (level.col0X >= -1.579999F)
      {
        level.col0X -= 0.03F;
      }
      else if (level.col0X <= -1.579999F)
      {
        level.col0X = 1.2F;
        level.col0Hit = false;
      }
      if (level.col1X >= -1.4799991F)
      {
        level.col1X -= 0.03F;
      }
      if (level.col2X >= -1.3799992F)
      {
        level.col2X -= 0.03F;
      }
      if (level.col3X >= -1.2799993F)
      {
        level.col3X -= 0.03F;
      }
      if (level.col4X >= -1.1799994F)
      {
        level.col4X -= 0.03F;
      }
      if (!level.col0Hit)
      {
        if (level.groupCSet == 2)
        {
          drawSprite(graphics, level.columnImages[0], level.col0X, level.col0Y2);
        }
        else if (level.groupCSet == 4)
        {
          drawSprite(graphics, level.columnImages[0], level.col0X, level.col0Y4);
        }
        else
        {
          drawSprite(graphics, level.columnImages[0], level.col0X, level.col0Y);
        }
      }
      if (!level.col1Hit)
      {
        if (level.groupCSet == 2)
        {
          drawSprite(graphics, level.columnImages[1], level.col1X, level.col1Y2);
        }
        else if (level.groupCSet == 4)
        {
          drawSprite(graphics, level.columnImages[1], level.col1X, level.col1Y4);
        }
        else
        {
          drawSprite(graphics, level.columnImages[1], level.col1X, level.col1Y);
        }
      }
      if (!level.col2Hit)
      {
        if (level.groupCSet == 2)
        {
          drawSprite(graphics, level.columnImages[2], level.col2X, level.col2Y2);
        }
        else if (level.groupCSet == 4)
        {
          drawSprite(graphics, level.columnImages[2], level.col2X, level.col2Y4);
        }
        else
        {
          drawSprite(graphics, level.columnImages[2], level.col2X, level.col2Y);
        }
      }
      if (!level.col3Hit)
      {
        if (level.groupCSet == 2)
        {
          drawSprite(graphics, level.columnImages[3], level.col3X, level.col3Y2);
        }
        else if (level.groupCSet == 4)
        {
          drawSprite(graphics, level.columnImages[3], level.col3X, level.col3Y4);
        }
        else
        {
          drawSprite(graphics, level.columnImages[3], level.col3X, level.col3Y);
        }
      }
      if (!level.col4Hit)
      {
        if (level.groupCSet == 2)
        {
          drawSprite(graphics, level.columnImages[4], level.col4X, level.col4Y2);
        }
        else if (level.groupCSet == 4)
        {
          drawSprite(graphics, level.columnImages[4], level.col4X, level.col4Y4);
        }
        else
        {
          drawSprite(graphics, level.columnImages[4], level.col4X, level.col4Y);
        }
      }
    }
    else
    {
      // Outside a sweep paint does not move the columns. A hit column is drawn as a flame instead
      // of its image. For flames and plain columns alike, the groupCSet height is used only while
      // groupCX lies in [0.6, 0.7); at all other times the base height is used.
      if (level.col0Hit)
      {
        if ((level.groupCX >= 0.6F) && (level.groupCX < 0.7F))
        {
          if (level.groupCSet == 2)
          {
            drawSprite(graphics, nextFlameFrame(), level.col0X, level.col0Y2);
          }
          else if (level.groupCSet == 4)
          {
            drawSprite(graphics, nextFlameFrame(), level.col0X, level.col0Y4);
          }
          else
          {
            drawSprite(graphics, nextFlameFrame(), level.col0X, level.col0Y);
          }
        }
        else
        {
          drawSprite(graphics, nextFlameFrame(), level.col0X, level.col0Y);
        }
        // The counter toggles between 1 and 0 on each paint the column burns, starting from the 0
        // a hero hit writes; a negative value would climb by one per paint until it reaches 1.
        if (level.col0Anim <= 0)
        {
          level.col0Anim += 1;
        }
        else if (level.col0Anim > 0)
        {
          level.col0Anim = 0;
        }
      }
      else if ((level.groupCX >= 0.6F) && (level.groupCX < 0.7F))
      {
        if (level.groupCSet == 2)
        {
          drawSprite(graphics, level.columnImages[0], level.col0X, level.col0Y2);
        }
        else if (level.groupCSet == 4)
        {
          drawSprite(graphics, level.columnImages[0], level.col0X, level.col0Y4);
        }
        else
        {
          drawSprite(graphics, level.columnImages[0], level.col0X, level.col0Y);
        }
      }
      else
      {
        drawSprite(graphics, level.columnImages[0], level.col0X, level.col0Y);
      }
      if (level.col1Hit)
      {
        if ((level.groupCX >= 0.6F) && (level.groupCX < 0.7F))
        {
          if (level.groupCSet == 2)
          {
            drawSprite(graphics, nextFlameFrame(), level.col1X, level.col1Y2);
          }
          else if (level.groupCSet == 4)
          {
            drawSprite(graphics, nextFlameFrame(), level.col1X, level.col1Y4);
          }
          else
          {
            drawSprite(graphics, nextFlameFrame(), level.col1X, level.col1Y);
          }
        }
        else
        {
          drawSprite(graphics, nextFlameFrame(), level.col1X, level.col1Y);
        }
        if (level.col1Anim <= 0)
        {
          level.col1Anim += 1;
        }
        else if (level.col1Anim > 0)
        {
          level.col1Anim = 0;
        }
      }
      else if ((level.groupCX >= 0.6F) && (level.groupCX < 0.7F))
      {
        if (level.groupCSet == 2)
        {
          drawSprite(graphics, level.columnImages[1], level.col1X, level.col1Y2);
        }
        else if (level.groupCSet == 4)
        {
          drawSprite(graphics, level.columnImages[1], level.col1X, level.col1Y4);
        }
        else
        {
          drawSprite(graphics, level.columnImages[1], level.col1X, level.col1Y);
        }
      }
      else
      {
        drawSprite(graphics, level.columnImages[1], level.col1X, level.col1Y);
      }
      if (level.col2Hit)
      {
        if ((level.groupCX >= 0.6F) && (level.groupCX < 0.7F))
        {
          if (level.groupCSet == 2)
          {
            drawSprite(graphics, nextFlameFrame(), level.col2X, level.col2Y2);
          }
          else if (level.groupCSet == 4)
          {
            drawSprite(graphics, nextFlameFrame(), level.col2X, level.col2Y4);
          }
          else
          {
            drawSprite(graphics, nextFlameFrame(), level.col2X, level.col2Y);
          }
        }
        else
        {
          drawSprite(graphics, nextFlameFrame(), level.col2X, level.col2Y);
        }
        if (level.col2Anim <= 0)
        {
          level.col2Anim += 1;
        }
        else if (level.col2Anim > 0)
        {
          level.col2Anim = 0;
        }
      }
      else if ((level.groupCX >= 0.6F) && (level.groupCX < 0.7F))
      {
        if (level.groupCSet == 2)
        {
          drawSprite(graphics, level.columnImages[2], level.col2X, level.col2Y2);
        }
        else if (level.groupCSet == 4)
        {
          drawSprite(graphics, level.columnImages[2], level.col2X, level.col2Y4);
        }
        else
        {
          drawSprite(graphics, level.columnImages[2], level.col2X, level.col2Y);
        }
      }
      else
      {
        drawSprite(graphics, level.columnImages[2], level.col2X, level.col2Y);
      }
      if (level.col3Hit)
      {
        if ((level.groupCX >= 0.6F) && (level.groupCX < 0.7F))
        {
          if (level.groupCSet == 2)
          {
            drawSprite(graphics, nextFlameFrame(), level.col3X, level.col3Y2);
          }
          else if (level.groupCSet == 4)
          {
            drawSprite(graphics, nextFlameFrame(), level.col3X, level.col3Y4);
          }
          else
          {
            drawSprite(graphics, nextFlameFrame(), level.col3X, level.col3Y);
          }
        }
        else
        {
          drawSprite(graphics, nextFlameFrame(), level.col3X, level.col3Y);
        }
        if (level.col3Anim <= 0)
        {
          level.col3Anim += 1;
        }
        else if (level.col3Anim > 0)
        {
          level.col3Anim = 0;
        }
      }
      else if ((level.groupCX >= 0.6F) && (level.groupCX < 0.7F))
      {
        if (level.groupCSet == 2)
        {
          drawSprite(graphics, level.columnImages[3], level.col3X, level.col3Y2);
        }
        else if (level.groupCSet == 4)
        {
          drawSprite(graphics, level.columnImages[3], level.col3X, level.col3Y4);
        }
        else
        {
          drawSprite(graphics, level.columnImages[3], level.col3X, level.col3Y);
        }
      }
      else
      {
        drawSprite(graphics, level.columnImages[3], level.col3X, level.col3Y);
      }
      if (level.col4Hit)
      {
        if ((level.groupCX >= 0.6F) && (level.groupCX < 0.7F))
        {
          if (level.groupCSet == 2)
          {
            drawSprite(graphics, nextFlameFrame(), level.col4X, level.col4Y2);
          }
          else if (level.groupCSet == 4)
          {
            drawSprite(graphics, nextFlameFrame(), level.col4X, level.col4Y4);
          }
          else
          {
            drawSprite(graphics, nextFlameFrame(), level.col4X, level.col4Y);
          }
        }
        else
        {
          drawSprite(graphics, nextFlameFrame(), level.col4X, level.col4Y);
        }
        if (level.col4Anim <= 0)
        {
          level.col4Anim += 1;
        }
        else if (level.col4Anim > 0)
        {
          level.col4Anim = 0;
        }
      }
      else if ((level.groupCX >= 0.6F) && (level.groupCX < 0.7F))
      {
        if (level.groupCSet == 2)
        {
          drawSprite(graphics, level.columnImages[4], level.col4X, level.col4Y2);
        }
        else if (level.groupCSet == 4)
        {
          drawSprite(graphics, level.columnImages[4], level.col4X, level.col4Y4);
        }
        else
        {
          drawSprite(graphics, level.columnImages[4], level.col4X, level.col4Y);
        }
      }
      else
      {
        drawSprite(graphics, level.columnImages[4], level.col4X, level.col4Y);
      }
    }
    // Lower columns wrap with the same left limits and restart positions as their upper twins.
    if (level.colB0X <= -1.579999F)
    {
      level.colB0Hit = false;
      level.colB0X = 1.2F;
    }
    if (level.colB1X <= -1.4799991F)
    {
      level.colB1Hit = false;
      level.colB1X = 1.3F;
    }
    if (level.colB2X <= -1.3799992F)
    {
      level.colB2Hit = false;
      level.colB2X = 1.4F;
    }
    if (level.colB3X <= -1.2799993F)
    {
      level.colB3Hit = false;
      level.colB3X = 1.5F;
    }
    if (level.colB4X <= -1.1799994F)
    {
      level.colB4Hit = false;
      level.colB4X = 1.6F;
    }
    // Lower columns use the shared Y2 and Y4 heights for groupCSet 2 and 4, and their own colB Y
    // values otherwise.
    if (level.sweeping)
    {
      if (level.colB0X >= -1.579999F)
      {
        level.colB0X -= 0.03F;
      }
      if (level.colB1X >= -1.4799991F)
      {
        level.colB1X -= 0.03F;
      }
      if (level.colB2X >= -1.3799992F)
      {
        level.colB2X -= 0.03F;
      }
      if (level.colB3X >= -1.2799993F)
      {
        level.colB3X -= 0.03F;
      }
      if (level.colB4X >= -1.1799994F)
      {
        level.colB4X -= 0.03F;
      }
      if (!level.colB0Hit)
      {
        if (level.groupCSet == 2)
        {
          drawSprite(graphics, level.lowerColumnImages[0], level.colB0X, level.col0Y2);
        }
        else if (level.groupCSet == 4)
        {
          drawSprite(graphics, level.lowerColumnImages[0], level.colB0X, level.col0Y4);
        }
        else
        {
          drawSprite(graphics, level.lowerColumnImages[0], level.colB0X, level.colB0Y);
        }
      }
      if (!level.colB1Hit)
      {
        if (level.groupCSet == 2)
        {
          drawSprite(graphics, level.lowerColumnImages[1], level.colB1X, level.col1Y2);
        }
        else if (level.groupCSet == 4)
        {
          drawSprite(graphics, level.lowerColumnImages[1], level.colB1X, level.col1Y4);
        }
        else
        {
          drawSprite(graphics, level.lowerColumnImages[1], level.colB1X, level.colB1Y);
        }
      }
      if (!level.colB2Hit)
      {
        if (level.groupCSet == 2)
        {
          drawSprite(graphics, level.lowerColumnImages[2], level.colB2X, level.col2Y2);
        }
        else if (level.groupCSet == 4)
        {
          drawSprite(graphics, level.lowerColumnImages[2], level.colB2X, level.col2Y4);
        }
        else
        {
          drawSprite(graphics, level.lowerColumnImages[2], level.colB2X, level.colB2Y);
        }
      }
      if (!level.colB3Hit)
      {
        if (level.groupCSet == 2)
        {
          drawSprite(graphics, level.lowerColumnImages[3], level.colB3X, level.col3Y2);
        }
        else if (level.groupCSet == 4)
        {
          drawSprite(graphics, level.lowerColumnImages[3], level.colB3X, level.col3Y4);
        }
        else
        {
          drawSprite(graphics, level.lowerColumnImages[3], level.colB3X, level.colB3Y);
        }
      }
      if (!level.colB4Hit)
      {
        if (level.groupCSet == 2)
        {
          drawSprite(graphics, level.lowerColumnImages[4], level.colB4X, level.col4Y2);
        }
        else if (level.groupCSet == 4)
        {
          drawSprite(graphics, level.lowerColumnImages[4], level.colB4X, level.col4Y4);
        }
        else
        {
          drawSprite(graphics, level.lowerColumnImages[4], level.colB4X, level.colB4Y);
        }
      }
    }
    else
    {
      // Same flame and height rules as the upper columns. The lower first column toggles col0Anim,
      // not a counter of its own, so when both first columns burn the counter flips twice per
      // paint and ends where it started: 0 to 1 above, then back to 0 here.
      if (level.colB0Hit)
      {
        if ((level.groupCX >= 0.6F) && (level.groupCX < 0.7F))
        {
          if (level.groupCSet == 2)
          {
            drawSprite(graphics, nextFlameFrame(), level.colB0X, level.col0Y2);
          }
          else if (level.groupCSet == 4)
          {
            drawSprite(graphics, nextFlameFrame(), level.colB0X, level.col0Y4);
          }
          else
          {
            drawSprite(graphics, nextFlameFrame(), level.colB0X, level.colB0Y);
          }
        }
        else
        {
          drawSprite(graphics, nextFlameFrame(), level.colB0X, level.colB0Y);
        }
        if (level.col0Anim <= 0)
        {
          level.col0Anim += 1;
        }
        else if (level.col0Anim > 0)
        {
          level.col0Anim = 0;
        }
      }
      else if ((level.groupCX >= 0.6F) && (level.groupCX < 0.7F))
      {
        if (level.groupCSet == 2)
        {
          drawSprite(graphics, level.lowerColumnImages[0], level.colB0X, level.col0Y2);
        }
        else if (level.groupCSet == 4)
        {
          drawSprite(graphics, level.lowerColumnImages[0], level.colB0X, level.col0Y4);
        }
        else
        {
          drawSprite(graphics, level.lowerColumnImages[0], level.colB0X, level.colB0Y);
        }
      }
      else
      {
        drawSprite(graphics, level.lowerColumnImages[0], level.colB0X, level.colB0Y);
      }
      if (level.colB1Hit)
      {
        if ((level.groupCX >= 0.6F) && (level.groupCX < 0.7F))
        {
          if (level.groupCSet == 2)
          {
            drawSprite(graphics, nextFlameFrame(), level.colB1X, level.col1Y2);
          }
          else if (level.groupCSet == 4)
          {
            drawSprite(graphics, nextFlameFrame(), level.colB1X, level.col1Y4);
          }
          else
          {
            drawSprite(graphics, nextFlameFrame(), level.colB1X, level.colB1Y);
          }
        }
        else
        {
          drawSprite(graphics, nextFlameFrame(), level.colB1X, level.colB1Y);
        }
        if (level.colB1Anim <= 0)
        {
          level.colB1Anim += 1;
        }
        else if (level.colB1Anim > 0)
        {
          level.colB1Anim = 0;
        }
      }
      else if ((level.groupCX >= 0.6F) && (level.groupCX < 0.7F))
      {
        if (level.groupCSet == 2)
        {
          drawSprite(graphics, level.lowerColumnImages[1], level.colB1X, level.col1Y2);
        }
        else if (level.groupCSet == 4)
        {
          drawSprite(graphics, level.lowerColumnImages[1], level.colB1X, level.col1Y4);
        }
        else
        {
          drawSprite(graphics, level.lowerColumnImages[1], level.colB1X, level.colB1Y);
        }
      }
      else
      {
        drawSprite(graphics, level.lowerColumnImages[1], level.colB1X, level.colB1Y);
      }
      if (level.colB2Hit)
      {
        if ((level.groupCX >= 0.6F) && (level.groupCX < 0.7F))
        {
          if (level.groupCSet == 2)
          {
            drawSprite(graphics, nextFlameFrame(), level.colB2X, level.col2Y2);
          }
          else if (level.groupCSet == 4)
          {
            drawSprite(graphics, nextFlameFrame(), level.colB2X, level.col2Y4);
          }
          else
          {
            drawSprite(graphics, nextFlameFrame(), level.colB2X, level.colB2Y);
          }
        }
        else
        {
          drawSprite(graphics, nextFlameFrame(), level.colB2X, level.colB2Y);
        }
        if (level.colB2Anim <= 0)
        {
          level.colB2Anim += 1;
        }
        else if (level.colB2Anim > 0)
        {
          level.colB2Anim = 0;
        }
      }
      else if ((level.groupCX >= 0.6F) && (level.groupCX < 0.7F))
      {
        if (level.groupCSet == 2)
        {
          drawSprite(graphics, level.lowerColumnImages[2], level.colB2X, level.col2Y2);
        }
        else if (level.groupCSet == 4)
        {
          drawSprite(graphics, level.lowerColumnImages[2], level.colB2X, level.col2Y4);
        }
        else
        {
          drawSprite(graphics, level.lowerColumnImages[2], level.colB2X, level.colB2Y);
        }
      }
      else
      {
        drawSprite(graphics, level.lowerColumnImages[2], level.colB2X, level.colB2Y);
      }
      if (level.colB3Hit)
      {
        if ((level.groupCX >= 0.6F) && (level.groupCX < 0.7F))
        {
          if (level.groupCSet == 2)
          {
            drawSprite(graphics, nextFlameFrame(), level.colB3X, level.col3Y2);
          }
          else if (level.groupCSet == 4)
          {
            drawSprite(graphics, nextFlameFrame(), level.colB3X, level.col3Y4);
          }
          else
          {
            drawSprite(graphics, nextFlameFrame(), level.colB3X, level.colB3Y);
          }
        }
        else
        {
          drawSprite(graphics, nextFlameFrame(), level.colB3X, level.colB3Y);
        }
        if (level.colB3Anim <= 0)
        {
          level.colB3Anim += 1;
        }
        else if (level.colB3Anim > 0)
        {
          level.colB3Anim = 0;
        }
      }
      else if ((level.groupCX >= 0.6F) && (level.groupCX < 0.7F))
      {
        if (level.groupCSet == 2)
        {
          drawSprite(graphics, level.lowerColumnImages[3], level.colB3X, level.col3Y2);
        }
        else if (level.groupCSet == 4)
        {
          drawSprite(graphics, level.lowerColumnImages[3], level.colB3X, level.col3Y4);
        }
        else
        {
          drawSprite(graphics, level.lowerColumnImages[3], level.colB3X, level.colB3Y);
        }
      }
      else
      {
        drawSprite(graphics, level.lowerColumnImages[3], level.colB3X, level.colB3Y);
      }
      if (level.colB4Hit)
      {
        if ((level.groupCX >= 0.6F) && (level.groupCX < 0.7F))
        {
          if (level.groupCSet == 2)
          {
            drawSprite(graphics, nextFlameFrame(), level.colB4X, level.col4Y2);
          }
          else if (level.groupCSet == 4)
          {
            drawSprite(graphics, nextFlameFrame(), level.colB4X, level.col4Y4);
          }
          else
          {
            drawSprite(graphics, nextFlameFrame(), level.colB4X, level.colB4Y);
          }
        }
        else
        {
          drawSprite(graphics, nextFlameFrame(), level.colB4X, level.colB4Y);
        }
        if (level.colB4Anim <= 0)
        {
          level.colB4Anim += 1;
        }
        else if (level.colB4Anim > 0)
        {
          level.colB4Anim = 0;
        }
      }
      else if ((level.groupCX >= 0.6F) && (level.groupCX < 0.7F))
      {
        if (level.groupCSet == 2)
        {
          drawSprite(graphics, level.lowerColumnImages[4], level.colB4X, level.col4Y2);
        }
        else if (level.groupCSet == 4)
        {
          drawSprite(graphics, level.lowerColumnImages[4], level.colB4X, level.col4Y4);
        }
        else
        {
          drawSprite(graphics, level.lowerColumnImages[4], level.colB4X, level.colB4Y);
        }
      }
      else
      {
        drawSprite(graphics, level.lowerColumnImages[4], level.colB4X, level.colB4Y);
      }
    }
    // Same three-way condition as the hero hit test in updatePhysics, so the sprite is drawn at
    // the height that test used; the angle passed is always 0.
    if (((!level.launched) && (level.groupAX == 2.1F) && (level.groupCSet == 4)) || ((level.launched) && (level.groupCX < 0.7F) && (level.groupCX > -0.7F) && (level.groupCSet == 4)))
    {
      drawRotatedSprite(graphics, level.heroImages[0], level.heroX, level.heroY4, 0.0F);
    }
    else if (((!level.launched) && (level.groupAX == 2.1F) && (level.groupCSet == 2)) || ((level.launched) && (level.groupCX < 0.7F) && (level.groupCX > -0.7F) && (level.groupCSet == 2)))
    {
      drawRotatedSprite(graphics, level.heroImages[0], level.heroX, level.heroY2, 0.0F);
    }
    else
    {
      drawRotatedSprite(graphics, level.heroImages[0], level.heroX, level.heroY, 0.0F);
    }
    // All spark sprites spin 6 degrees per paint, one turn every 60 paints: 354 becomes 360 and
    // the next test sets it to 0 in the same call. A negative value passes neither test and is
    // left alone.
    if (level.sparkAngle >= 0.0F)
    {
      level.sparkAngle += 6.0F;
    }
    if (level.sparkAngle >= 360.0F)
    {
      level.sparkAngle = 0.0F;
    }
    // angle advances only in the else branch below, so while launched it keeps its value from
    // launch time, or 66 after an auto-launch. It is sorted into ten-degree steps: 0..10 gives 1,
    // up to 340..350 giving 34, with 80..100 a twenty-degree band giving 9. The tests do not stop
    // at a match, so later ones overwrite earlier ones: any angle from 350 to 360 ends at 36, and
    // an angle outside 0..360 leaves angleStep as it was.
    if (level.launched)
    {
      if (level.angle >= 0.0F && level.angle < 10.0F)
      {
        level.angleStep = 1;
      }
      if (level.angle >= 10.0F && level.angle < 20.0F)
      {
        level.angleStep = 2;
      }
      if (level.angle >= 20.0F && level.angle < 30.0F)
      {
        level.angleStep = 3;
      }
      if (level.angle >= 30.0F && level.angle < 40.0F)
      {
        level.angleStep = 4;
      }
      if (level.angle >= 40.0F && level.angle < 50.0F)
      {
        level.angleStep = 5;
      }
      if (level.angle >= 50.0F && level.angle < 60.0F)
      {
        level.angleStep = 6;
      }
      if (level.angle >= 60.0F && level.angle < 70.0F)
      {
        level.angleStep = 7;
      }
      if (level.angle >= 70.0F && level.angle < 80.0F)
      {
        level.angleStep = 8;
      }
      if (level.angle >= 80.0F && level.angle < 100.0F)
      {
        level.angleStep = 9;
      }
      if (level.angle >= 100.0F && level.angle < 110.0F)
      {
        level.angleStep = 10;
      }
      if (level.angle >= 110.0F && level.angle < 120.0F)
      {
        level.angleStep = 11;
      }
      if (level.angle >= 120.0F && level.angle < 130.0F)
      {
        level.angleStep = 12;
      }
      if (level.angle >= 130.0F && level.angle < 140.0F)
      {
        level.angleStep = 13;
      }
      if (level.angle >= 140.0F && level.angle < 150.0F)
      {
        level.angleStep = 14;
      }
      if (level.angle >= 150.0F && level.angle < 160.0F)
      {
        level.angleStep = 15;
      }
      if (level.angle >= 160.0F && level.angle < 170.0F)
      {
        level.angleStep = 16;
      }
      if (level.angle >= 170.0F && level.angle < 180.0F)
      {
        level.angleStep = 17;
      }
      if (level.angle >= 180.0F && level.angle < 190.0F)
      {
        level.angleStep = 18;
      }
      if (level.angle >= 190.0F && level.angle < 200.0F)
      {
        level.angleStep = 19;
      }
      if (level.angle >= 200.0F && level.angle < 210.0F)
      {
        level.angleStep = 20;
      }
      if (level.angle >= 210.0F && level.angle < 220.0F)
      {
        level.angleStep = 21;
      }
      if (level.angle >= 220.0F && level.angle < 230.0F)
      {
        level.angleStep = 22;
      }
      if (level.angle >= 230.0F && level.angle < 240.0F)
      {
        level.angleStep = 23;
      }
      if (level.angle >= 240.0F && level.angle < 250.0F)
      {
        level.angleStep = 24;
      }
      if (level.angle >= 250.0F && level.angle < 260.0F)
      {
        level.angleStep = 25;
      }
      if (level.angle >= 260.0F && level.angle < 270.0F)
      {
        level.angleStep = 26;
      }
      if (level.angle >= 270.0F && level.angle < 280.0F)
      {
        level.angleStep = 27;
      }
      if (level.angle >= 280.0F && level.angle < 290.0F)
      {
        level.angleStep = 28;
      }
      if (level.angle >= 290.0F && level.angle < 300.0F)
      {
        level.angleStep = 29;
      }
      if (level.angle >= 300.0F && level.angle < 310.0F)
      {
        level.angleStep = 30;
      }
      if (level.angle >= 310.0F && level.angle < 320.0F)
      {
        level.angleStep = 31;
      }
      if (level.angle >= 320.0F && level.angle < 330.0F)
      {
        level.angleStep = 32;
      }
      if (level.angle >= 330.0F && level.angle < 340.0F)
      {
        level.angleStep = 33;
      }
      if (level.angle >= 340.0F && level.angle <= 350.0F)
      {
        level.angleStep = 34;
      }
      if (level.angle >= 350.0F && level.angle <= 360.0F)
      {
        level.angleStep = 35;
      }
      if (level.angle >= 350.0F && level.angle <= 360.0F)
      {
        level.angleStep = 36;
      }
    }
    else
    {
      // While not launched the aim spins 6 degrees per paint with the same wrap as sparkAngle; a
      // tap in mode 5 sets launched and so stops it at its current multiple of 6.
      if (level.angle >= 0.0F)
      {
        level.angle += 6.0F;
      }
      if (level.angle >= 360.0F)
      {
        level.angle = 0.0F;
      }
    }
    // Launched: groups are drawn with spark images, indexes 0, 3 and 4 for selectors 1, 2 and 3,
    // turning at sparkAngle, except group C with groupCSet 3, which shows the first bird frame
    // unturned. The moving ball is drawn later, by the angleStep switch. A selector outside 1..3
    // draws nothing for that group.
    if (level.launched)
    {
      if (level.groupASet == 1)
      {
        if (level.groupASel == 1)
        {
          drawRotatedSprite(graphics, level.sparkImages[0], level.groupAX, level.groupAY, level.sparkAngle);
        }
        if (level.groupASel == 2)
        {
          drawRotatedSprite(graphics, level.sparkImages[3], level.groupAX, level.groupAY, level.sparkAngle);
        }
        if (level.groupASel == 3)
        {
          drawRotatedSprite(graphics, level.sparkImages[4], level.groupAX, level.groupAY, level.sparkAngle);
        }
      }
      // groupASet 2 shows group A at 0.7 scale; scaleImage builds a new scaled copy on every paint
      // that reaches these calls.
      if (level.groupASet == 2)
      {
        if (level.groupASel == 1)
        {
          // 0.7F widens to 0.699999988079071 as a double. Since scaleImage truncates, it can give a
          // pixel less than the 0.7D used elsewhere. A 10 pixel wide image comes out 6 wide here
          // and 7 wide with 0.7D.
          drawRotatedSprite(graphics, scaleImage(level.sparkImages[0], 0.7F, 0.7F), level.groupAX, level.groupAY, level.sparkAngle);
        }
        if (level.groupASel == 2)
        {
          drawRotatedSprite(graphics, scaleImage(level.sparkImages[3], 0.7F, 0.7F), level.groupAX, level.groupAY, level.sparkAngle);
        }
        if (level.groupASel == 3)
        {
          drawRotatedSprite(graphics, scaleImage(level.sparkImages[4], 0.7F, 0.7F), level.groupAX, level.groupAY, level.sparkAngle);
        }
      }
      if (level.groupBSel == 1)
      {
        drawRotatedSprite(graphics, level.sparkImages[0], level.groupBX, level.groupBY, level.sparkAngle);
      }
      if (level.groupBSel == 2)
      {
        drawRotatedSprite(graphics, level.sparkImages[3], level.groupBX, level.groupBY, level.sparkAngle);
      }
      if (level.groupBSel == 3)
      {
        drawRotatedSprite(graphics, level.sparkImages[4], level.groupBX, level.groupBY, level.sparkAngle);
      }
      if (level.groupCSet == 1)
      {
        if (level.groupCSel == 1)
        {
          drawRotatedSprite(graphics, level.sparkImages[0], level.groupCX, level.groupCY, level.sparkAngle);
        }
        if (level.groupCSel == 2)
        {
          drawRotatedSprite(graphics, level.sparkImages[3], level.groupCX, level.groupCY, level.sparkAngle);
        }
        if (level.groupCSel == 3)
        {
          drawRotatedSprite(graphics, level.sparkImages[4], level.groupCX, level.groupCY, level.sparkAngle);
        }
      }
      if (level.groupCSet == 3)
      {
        if (level.groupCSel == 1)
        {
          drawRotatedSprite(graphics, level.birdFrames[0], level.groupCX, level.groupCY, 0.0F);
        }
        if (level.groupCSel == 2)
        {
          drawRotatedSprite(graphics, level.birdFrames[0], level.groupCX, level.groupCY, 0.0F);
        }
        if (level.groupCSel == 3)
        {
          drawRotatedSprite(graphics, level.birdFrames[0], level.groupCX, level.groupCY, 0.0F);
        }
      }

      // Group C in sets 2 and 4 uses its alternate height while groupCX is right of -0.7 and falls
      // back to groupCY once it is at or left of it.
      if ((level.groupCX > (-0.7F)))
      {
        if (level.groupCSet == 2)
        {
          if (level.groupCSel == 1)
          {
            drawRotatedSprite(graphics, level.sparkImages[0], level.groupCX, level.groupCYAlt2, level.sparkAngle);
          }
          if (level.groupCSel == 2)
          {
            drawRotatedSprite(graphics, level.sparkImages[3], level.groupCX, level.groupCYAlt2, level.sparkAngle);
          }
          if (level.groupCSel == 3)
          {
            drawRotatedSprite(graphics, level.sparkImages[4], level.groupCX, level.groupCYAlt2, level.sparkAngle);
          }
        }
      }
      else if (level.groupCSet == 2)
      {
        if (level.groupCSel == 1)
        {
          drawRotatedSprite(graphics, level.sparkImages[0], level.groupCX, level.groupCY, level.sparkAngle);
        }
        if (level.groupCSel == 2)
        {
          drawRotatedSprite(graphics, level.sparkImages[3], level.groupCX, level.groupCY, level.sparkAngle);
        }
        if (level.groupCSel == 3)
        {
          drawRotatedSprite(graphics, level.sparkImages[4], level.groupCX, level.groupCY, level.sparkAngle);
        }
      }
      if ((level.groupCX > (-0.7F)))
      {
        if (level.groupCSet == 4)
        {
          if (level.groupCSel == 1)
          {
            drawRotatedSprite(graphics, level.sparkImages[0], level.groupCX, level.groupCYAlt4, level.sparkAngle);
          }
          if (level.groupCSel == 2)
          {
            drawRotatedSprite(graphics, level.sparkImages[3], level.groupCX, level.groupCYAlt4, level.sparkAngle);
          }
          if (level.groupCSel == 3)
          {
            drawRotatedSprite(graphics, level.sparkImages[4], level.groupCX, level.groupCYAlt4, level.sparkAngle);
          }
        }
      }
      else if (level.groupCSet == 4)
      {
        if (level.groupCSel == 1)
        {
          drawRotatedSprite(graphics, level.sparkImages[0], level.groupCX, level.groupCY, level.sparkAngle);
        }
        if (level.groupCSel == 2)
        {
          drawRotatedSprite(graphics, level.sparkImages[3], level.groupCX, level.groupCY, level.sparkAngle);
        }
        if (level.groupCSel == 3)
        {
          drawRotatedSprite(graphics, level.sparkImages[4], level.groupCX, level.groupCY, level.sparkAngle);
        }
      }
    }
    else if (level.sweeping)
    {
      // During a sweep three separate blocks run, one for each group already past -0.71; when
      // several groups have passed, several blocks draw the groups again in one paint. In the
      // group A block group B is drawn with ball images turned by angle, in the group B block
      // group C is, and in the group C block group A is. Ball images use indexes 0, 2 and 3; index
      // 1 belongs to the launched ball.
      if (level.groupAX <= -0.71F)
      {
        if (level.groupASet == 1)
        {
          if (level.groupASel == 1)
          {
            drawRotatedSprite(graphics, level.sparkImages[0], level.groupAX, level.groupAY, level.sparkAngle);
          }
          if (level.groupASel == 2)
          {
            drawRotatedSprite(graphics, level.sparkImages[3], level.groupAX, level.groupAY, level.sparkAngle);
          }
          if (level.groupASel == 3)
          {
            drawRotatedSprite(graphics, level.sparkImages[4], level.groupAX, level.groupAY, level.sparkAngle);
          }
        }
        if (level.groupASet == 2)
        {
          if (level.groupASel == 1)
          {
            drawRotatedSprite(graphics, scaleImage(level.sparkImages[0], 0.7D, 0.7D), level.groupAX, level.groupAY, level.sparkAngle);
          }
          if (level.groupASel == 2)
          {
            drawRotatedSprite(graphics, scaleImage(level.sparkImages[3], 0.7D, 0.7D), level.groupAX, level.groupAY, level.sparkAngle);
          }
          if (level.groupASel == 3)
          {
            drawRotatedSprite(graphics, scaleImage(level.sparkImages[4], 0.7D, 0.7D), level.groupAX, level.groupAY, level.sparkAngle);
          }
        }
        if (level.groupBSel == 1)
        {
          drawRotatedSprite(graphics, level.ballImages[0], level.groupBX, level.groupBY, level.angle);
        }
        if (level.groupBSel == 2)
        {
          drawRotatedSprite(graphics, level.ballImages[2], level.groupBX, level.groupBY, level.angle);
        }
        if (level.groupBSel == 3)
        {
          drawRotatedSprite(graphics, level.ballImages[3], level.groupBX, level.groupBY, level.angle);
        }
        if (level.groupCSet == 1)
        {
          if (level.groupCSel == 1)
          {
            drawRotatedSprite(graphics, level.sparkImages[0], level.groupCX, level.groupCY, level.sparkAngle);
          }
          if (level.groupCSel == 2)
          {
            drawRotatedSprite(graphics, level.sparkImages[3], level.groupCX, level.groupCY, level.sparkAngle);
          }
          if (level.groupCSel == 3)
          {
            drawRotatedSprite(graphics, level.sparkImages[4], level.groupCX, level.groupCY, level.sparkAngle);
          }
        }
        if (level.groupCSet == 3)
        {
          if (level.groupCSel == 1)
          {
            drawRotatedSprite(graphics, level.birdFrames[0], level.groupCX, level.groupCY, 0.0F);
          }
          if (level.groupCSel == 2)
          {
            drawRotatedSprite(graphics, level.birdFrames[0], level.groupCX, level.groupCY, 0.0F);
          }
          if (level.groupCSel == 3)
          {
            drawRotatedSprite(graphics, level.birdFrames[0], level.groupCX, level.groupCY, 0.0F);
          }
        }
        if (level.groupCSet == 4)
        {
          if (level.groupCSel == 1)
          {
            drawRotatedSprite(graphics, level.sparkImages[0], level.groupCX, level.groupCYAlt4, level.sparkAngle);
          }
          if (level.groupCSel == 2)
          {
            drawRotatedSprite(graphics, level.sparkImages[3], level.groupCX, level.groupCYAlt4, level.sparkAngle);
          }
          if (level.groupCSel == 3)
          {
            drawRotatedSprite(graphics, level.sparkImages[4], level.groupCX, level.groupCYAlt4, level.sparkAngle);
          }
        }
        if (level.groupCSet == 2)
        {
          if (level.groupCSel == 1)
          {
            drawRotatedSprite(graphics, level.sparkImages[0], level.groupCX, level.groupCYAlt2, level.sparkAngle);
          }
          if (level.groupCSel == 2)
          {
            drawRotatedSprite(graphics, level.sparkImages[3], level.groupCX, level.groupCYAlt2, level.sparkAngle);
          }
          if (level.groupCSel == 3)
          {
            drawRotatedSprite(graphics, level.sparkImages[4], level.groupCX, level.groupCYAlt2, level.sparkAngle);
          }
        }
      }
      if (level.groupBX <= -0.71F)
      {
        if (level.groupASet == 1)
        {
          if (level.groupASel == 1)
          {
            drawRotatedSprite(graphics, level.sparkImages[0], level.groupAX, level.groupAY, level.sparkAngle);
          }
          if (level.groupASel == 2)
          {
            drawRotatedSprite(graphics, level.sparkImages[3], level.groupAX, level.groupAY, level.sparkAngle);
          }
          if (level.groupASel == 3)
          {
            drawRotatedSprite(graphics, level.sparkImages[4], level.groupAX, level.groupAY, level.sparkAngle);
          }
        }
        if (level.groupASet == 2)
        {
          if (level.groupASel == 1)
          {
            drawRotatedSprite(graphics, scaleImage(level.sparkImages[0], 0.7D, 0.7D), level.groupAX, level.groupAY, level.sparkAngle);
          }
          if (level.groupASel == 2)
          {
            drawRotatedSprite(graphics, scaleImage(level.sparkImages[3], 0.7D, 0.7D), level.groupAX, level.groupAY, level.sparkAngle);
          }
          if (level.groupASel == 3)
          {
            drawRotatedSprite(graphics, scaleImage(level.sparkImages[4], 0.7D, 0.7D), level.groupAX, level.groupAY, level.sparkAngle);
          }
        }
        if (level.groupBSel == 1)
        {
          drawRotatedSprite(graphics, level.sparkImages[0], level.groupBX, level.groupBY, level.sparkAngle);
        }
        if (level.groupBSel == 2)
        {
          drawRotatedSprite(graphics, level.sparkImages[3], level.groupBX, level.groupBY, level.sparkAngle);
        }
        if (level.groupBSel == 3)
        {
          drawRotatedSprite(graphics, level.sparkImages[4], level.groupBX, level.groupBY, level.sparkAngle);
        }
        if (level.groupCSet == 1)
        {
          if (level.groupCSel == 1)
          {
            drawRotatedSprite(graphics, level.ballImages[0], level.groupCX, level.groupCY, level.angle);
          }
          if (level.groupCSel == 2)
          {
            drawRotatedSprite(graphics, level.ballImages[2], level.groupCX, level.groupCY, level.angle);
          }
          if (level.groupCSel == 3)
          {
            drawRotatedSprite(graphics, level.ballImages[3], level.groupCX, level.groupCY, level.angle);
          }
        }
        if (level.groupCSet == 3)
        {
          if (level.groupCSel == 1)
          {
            // Each drawn bird advances the shared bird animation through nextBirdFrame.
            drawRotatedSprite(graphics, nextBirdFrame(), level.groupCX, level.groupCY, 0.0F);
          }
          if (level.groupCSel == 2)
          {
            drawRotatedSprite(graphics, nextBirdFrame(), level.groupCX, level.groupCY, 0.0F);
          }
          if (level.groupCSel == 3)
          {
            drawRotatedSprite(graphics, nextBirdFrame(), level.groupCX, level.groupCY, 0.0F);
          }
        }
        // Group C's alternate heights move only here: 0.02 down per paint for set 2 and 0.01 up
        // for set 4. From the 0.7 and -0.7 its recycle writes, set 2 reaches 0 after about 35
        // paints and set 4 after about 70.
        if (level.groupCSet == 2)
        {
          level.groupCYAlt2 = level.groupCYAlt2 - 0.02F;
          if (level.groupCSel == 1)
          {
            drawRotatedSprite(graphics, level.ballImages[0], level.groupCX, level.groupCYAlt2, level.angle);
          }
          if (level.groupCSel == 2)
          {
            drawRotatedSprite(graphics, level.ballImages[2], level.groupCX, level.groupCYAlt2, level.angle);
          }
          if (level.groupCSel == 3)
          {
            drawRotatedSprite(graphics, level.ballImages[3], level.groupCX, level.groupCYAlt2, level.angle);
          }
        }
        if (level.groupCSet == 4)
        {
          level.groupCYAlt4 = level.groupCYAlt4 + 0.01F;
          if (level.groupCSel == 1)
          {
            drawRotatedSprite(graphics, level.ballImages[0], level.groupCX, level.groupCYAlt4, level.angle);
          }
          if (level.groupCSel == 2)
          {
            drawRotatedSprite(graphics, level.ballImages[2], level.groupCX, level.groupCYAlt4, level.angle);
          }
          if (level.groupCSel == 3)
          {
            drawRotatedSprite(graphics, level.ballImages[3], level.groupCX, level.groupCYAlt4, level.angle);
          }
        }
      }
      if (level.groupCX <= -0.71F)
      {
        if (level.groupASet == 1)
        {
          if (level.groupASel == 1)
          {
            drawRotatedSprite(graphics, level.ballImages[0], level.groupAX, level.groupAY, level.angle);
          }
          if (level.groupASel == 2)
          {
            drawRotatedSprite(graphics, level.ballImages[2], level.groupAX, level.groupAY, level.angle);
          }
          if (level.groupASel == 3)
          {
            drawRotatedSprite(graphics, level.ballImages[3], level.groupAX, level.groupAY, level.angle);
          }
        }
        if (level.groupASet == 2)
        {
          if (level.groupASel == 1)
          {
            drawRotatedSprite(graphics, scaleImage(level.ballImages[0], 0.7D, 0.7D), level.groupAX, level.groupAY, level.angle);
          }
          if (level.groupASel == 2)
          {
            drawRotatedSprite(graphics, scaleImage(level.ballImages[2], 0.7D, 0.7D), level.groupAX, level.groupAY, level.angle);
          }
          if (level.groupASel == 3)
          {
            drawRotatedSprite(graphics, scaleImage(level.ballImages[3], 0.7D, 0.7D), level.groupAX, level.groupAY, level.angle);
          }
        }
        if (level.groupBSel == 1)
        {
          drawRotatedSprite(graphics, level.sparkImages[0], level.groupBX, level.groupBY, level.sparkAngle);
        }
        if (level.groupBSel == 2)
        {
          drawRotatedSprite(graphics, level.sparkImages[3], level.groupBX, level.groupBY, level.sparkAngle);
        }
        if (level.groupBSel == 3)
        {
          drawRotatedSprite(graphics, level.sparkImages[4], level.groupBX, level.groupBY, level.sparkAngle);
        }
        // Once group C is past -0.71 its sets 1, 2 and 4 are all drawn at the base groupCY.
        if ((level.groupCSet == 1) || (level.groupCSet == 2) || (level.groupCSet == 4))
        {
          if (level.groupCSel == 1)
          {
            drawRotatedSprite(graphics, level.sparkImages[0], level.groupCX, level.groupCY, level.sparkAngle);
          }
          if (level.groupCSel == 2)
          {
            drawRotatedSprite(graphics, level.sparkImages[3], level.groupCX, level.groupCY, level.sparkAngle);
          }
          if (level.groupCSel == 3)
          {
            drawRotatedSprite(graphics, level.sparkImages[4], level.groupCX, level.groupCY, level.sparkAngle);
          }
        }
        if (level.groupCSet == 3)
        {
          if (level.groupCSel == 1)
          {
            drawRotatedSprite(graphics, level.birdFrames[0], level.groupCX, level.groupCY, 0.0F);
          }
          if (level.groupCSel == 2)
          {
            drawRotatedSprite(graphics, level.birdFrames[0], level.groupCX, level.groupCY, 0.0F);
          }
          if (level.groupCSel == 3)
          {
            drawRotatedSprite(graphics, level.birdFrames[0], level.groupCX, level.groupCY, 0.0F);
          }
        }
      }
    }
    else if (!level.launched)
    {
      // Not launched and not sweeping: each block is keyed on one group sitting exactly at its
      // 2.1F restart value, and every matching block runs. The group C block draws the waiting
      // ball at ballX, ballY in group A's style, the group A block draws group B with ball images,
      // and the group B block draws group C with ball images or animated wings.
      if (level.groupCX == 2.1F)
      {
        // A groupASet outside 1 and 2 skips this whole block, the waiting ball included.
        switch (level.groupASet)
        {
        case 1:
          switch (level.groupASel)
          {
          case 1:
            drawRotatedSprite(graphics, level.ballImages[0], level.ballX, level.ballY, level.angle);
            break;
          case 2:
            drawRotatedSprite(graphics, level.ballImages[2], level.ballX, level.ballY, level.angle);
            break;
          case 3:
            drawRotatedSprite(graphics, level.ballImages[3], level.ballX, level.ballY, level.angle);
          }

          switch (level.groupBSel)
          {
          case 1:
            drawRotatedSprite(graphics, level.sparkImages[0], level.groupBX, level.groupBY, level.sparkAngle);
            break;
          case 2:
            drawRotatedSprite(graphics, level.sparkImages[3], level.groupBX, level.groupBY, level.sparkAngle);
            break;
          case 3:
            drawRotatedSprite(graphics, level.sparkImages[4], level.groupBX, level.groupBY, level.sparkAngle);
          }

          switch (level.groupCSet)
          {
          case 1:
            switch (level.groupCSel)
            {
            case 1:
              drawRotatedSprite(graphics, level.sparkImages[0], level.groupCX, level.groupCY, level.sparkAngle);
              break;
            case 2:
              drawRotatedSprite(graphics, level.sparkImages[3], level.groupCX, level.groupCY, level.sparkAngle);
              break;
            case 3:
              drawRotatedSprite(graphics, level.sparkImages[4], level.groupCX, level.groupCY, level.sparkAngle);
            }

            break;
          case 2:
            switch (level.groupCSel)
            {
            case 1:
              drawRotatedSprite(graphics, level.sparkImages[0], level.groupCX, level.groupCYAlt2, level.sparkAngle);
              break;
            case 2:
              drawRotatedSprite(graphics, level.sparkImages[3], level.groupCX, level.groupCYAlt2, level.sparkAngle);
              break;
            case 3:
              drawRotatedSprite(graphics, level.sparkImages[4], level.groupCX, level.groupCYAlt2, level.sparkAngle);
            }

            break;
          case 3:
            switch (level.groupCSel)
            {
            case 1:
              drawRotatedSprite(graphics, level.birdFrames[0], level.groupCX, level.groupCY, 0.0F);
              break;
            case 2:
              drawRotatedSprite(graphics, level.birdFrames[0], level.groupCX, level.groupCY, 0.0F);
              break;
            case 3:
              drawRotatedSprite(graphics, level.birdFrames[0], level.groupCX, level.groupCY, 0.0F);
            }

            break;
          case 4:
            switch (level.groupCSel)
            {
            case 1:
              drawRotatedSprite(graphics, level.sparkImages[0], level.groupCX, level.groupCYAlt4, level.sparkAngle);
              break;
            case 2:
              drawRotatedSprite(graphics, level.sparkImages[3], level.groupCX, level.groupCYAlt4, level.sparkAngle);
              break;
            case 3:
              drawRotatedSprite(graphics, level.sparkImages[4], level.groupCX, level.groupCYAlt4, level.sparkAngle);
            }
          }
          break;
        case 2:
          switch (level.groupASel)
          {
          case 1:
            // groupASet 2 shows the waiting ball at 0.7 scale, matching the scaled group A sparks
            // drawn in the other states.
            drawRotatedSprite(graphics, scaleImage(level.ballImages[0], 0.7D, 0.7D), level.ballX, level.ballY, level.angle);
            break;
          case 2:
            drawRotatedSprite(graphics, scaleImage(level.ballImages[2], 0.7D, 0.7D), level.ballX, level.ballY, level.angle);
            break;
          case 3:
            drawRotatedSprite(graphics, scaleImage(level.ballImages[3], 0.7D, 0.7D), level.ballX, level.ballY, level.angle);
          }

          switch (level.groupBSel)
          {
          case 1:
            drawRotatedSprite(graphics, level.sparkImages[0], level.groupBX, level.groupBY, level.sparkAngle);
            break;
          case 2:
            drawRotatedSprite(graphics, level.sparkImages[3], level.groupBX, level.groupBY, level.sparkAngle);
            break;
          case 3:
            drawRotatedSprite(graphics, level.sparkImages[4], level.groupBX, level.groupBY, level.sparkAngle);
          }

          switch (level.groupCSet)
          {
          case 1:
            switch (level.groupCSel)
            {
            case 1:
              drawRotatedSprite(graphics, level.sparkImages[0], level.groupCX, level.groupCY, level.sparkAngle);
              break;
            case 2:
              drawRotatedSprite(graphics, level.sparkImages[3], level.groupCX, level.groupCY, level.sparkAngle);
              break;
            case 3:
              drawRotatedSprite(graphics, level.sparkImages[4], level.groupCX, level.groupCY, level.sparkAngle);
            }

            break;
          case 2:
            switch (level.groupCSel)
            {
            case 1:
              drawRotatedSprite(graphics, level.sparkImages[0], level.groupCX, level.groupCYAlt2, level.sparkAngle);
              break;
            case 2:
              drawRotatedSprite(graphics, level.sparkImages[3], level.groupCX, level.groupCYAlt2, level.sparkAngle);
              break;
            case 3:
              drawRotatedSprite(graphics, level.sparkImages[4], level.groupCX, level.groupCYAlt2, level.sparkAngle);
            }

            break;
          case 3:
            switch (level.groupCSel)
            {
            case 1:
              drawRotatedSprite(graphics, level.birdFrames[0], level.groupCX, level.groupCY, 0.0F);
              break;
            case 2:
              drawRotatedSprite(graphics, level.birdFrames[0], level.groupCX, level.groupCY, 0.0F);
              break;
            case 3:
              drawRotatedSprite(graphics, level.birdFrames[0], level.groupCX, level.groupCY, 0.0F);
            }

            break;
          case 4:
            switch (level.groupCSel)
            {
            case 1:
              drawRotatedSprite(graphics, level.sparkImages[0], level.groupCX, level.groupCYAlt4, level.sparkAngle);
              break;
            case 2:
              drawRotatedSprite(graphics, level.sparkImages[3], level.groupCX, level.groupCYAlt4, level.sparkAngle);
              break;
            case 3:
              drawRotatedSprite(graphics, level.sparkImages[4], level.groupCX, level.groupCYAlt4, level.sparkAngle);
            }
          }
          break;
        }
      }
      // Here group A is drawn with unscaled sparks whatever groupASet is, and group B with ball
      // images turned by the aim angle.
      if (level.groupAX == 2.1F)
      {
        switch (level.groupASel)
        {
        case 1:
          drawRotatedSprite(graphics, level.sparkImages[0], level.groupAX, level.groupAY, level.sparkAngle);
          break;
        case 2:
          drawRotatedSprite(graphics, level.sparkImages[3], level.groupAX, level.groupAY, level.sparkAngle);
          break;
        case 3:
          drawRotatedSprite(graphics, level.sparkImages[4], level.groupAX, level.groupAY, level.sparkAngle);
        }

        switch (level.groupBSel)
        {
        case 1:
          drawRotatedSprite(graphics, level.ballImages[0], level.groupBX, level.groupBY, level.angle);
          break;
        case 2:
          drawRotatedSprite(graphics, level.ballImages[2], level.groupBX, level.groupBY, level.angle);
          break;
        case 3:
          drawRotatedSprite(graphics, level.ballImages[3], level.groupBX, level.groupBY, level.angle);
        }

        if (level.groupCSet == 1)
        {
          switch (level.groupCSel)
          {
          case 1:
            drawRotatedSprite(graphics, level.sparkImages[0], level.groupCX, level.groupCY, level.sparkAngle);
            break;
          case 2:
            drawRotatedSprite(graphics, level.sparkImages[3], level.groupCX, level.groupCY, level.sparkAngle);
            break;
          case 3:
            drawRotatedSprite(graphics, level.sparkImages[4], level.groupCX, level.groupCY, level.sparkAngle);
          }

        }
        if (level.groupCSet == 3)
        {
          switch (level.groupCSel)
          {
          case 1:
            drawRotatedSprite(graphics, level.birdFrames[0], level.groupCX, level.groupCY, 0.0F);
            break;
          case 2:
            drawRotatedSprite(graphics, level.birdFrames[0], level.groupCX, level.groupCY, 0.0F);
            break;
          case 3:
            drawRotatedSprite(graphics, level.birdFrames[0], level.groupCX, level.groupCY, 0.0F);
          }

        }
        if (level.groupCSet == 2)
        {
          switch (level.groupCSel)
          {
          case 1:
            drawRotatedSprite(graphics, level.sparkImages[0], level.groupCX, level.groupCYAlt2, level.sparkAngle);
            break;
          case 2:
            drawRotatedSprite(graphics, level.sparkImages[3], level.groupCX, level.groupCYAlt2, level.sparkAngle);
            break;
          case 3:
            drawRotatedSprite(graphics, level.sparkImages[4], level.groupCX, level.groupCYAlt2, level.sparkAngle);
          }

        }
        if (level.groupCSet == 4)
        {
          switch (level.groupCSel)
          {
          case 1:
            drawRotatedSprite(graphics, level.sparkImages[0], level.groupCX, level.groupCYAlt4, level.sparkAngle);
            break;
          case 2:
            drawRotatedSprite(graphics, level.sparkImages[3], level.groupCX, level.groupCYAlt4, level.sparkAngle);
            break;
          case 3:
            drawRotatedSprite(graphics, level.sparkImages[4], level.groupCX, level.groupCYAlt4, level.sparkAngle);
          }

        }
      }
      // Group A keeps its groupASet scaling here, while group C in sets 1, 2 and 4 is drawn with
      // ball images at the base groupCY.
      if (level.groupBX == 2.1F)
      {
        if (level.groupASet == 1)
        {
          switch (level.groupASel)
          {
          case 1:
            drawRotatedSprite(graphics, level.sparkImages[0], level.groupAX, level.groupAY, level.sparkAngle);
            break;
          case 2:
            drawRotatedSprite(graphics, level.sparkImages[3], level.groupAX, level.groupAY, level.sparkAngle);
            break;
          case 3:
            drawRotatedSprite(graphics, level.sparkImages[4], level.groupAX, level.groupAY, level.sparkAngle);
          }

        }
        if (level.groupASet == 2)
        {
          switch (level.groupASel)
          {
          case 1:
            drawRotatedSprite(graphics, scaleImage(level.sparkImages[0], 0.7D, 0.7D), level.groupAX, level.groupAY, level.sparkAngle);
            break;
          case 2:
            drawRotatedSprite(graphics, scaleImage(level.sparkImages[3], 0.7D, 0.7D), level.groupAX, level.groupAY, level.sparkAngle);
            break;
          case 3:
            drawRotatedSprite(graphics, scaleImage(level.sparkImages[4], 0.7D, 0.7D), level.groupAX, level.groupAY, level.sparkAngle);
          }

        }
        switch (level.groupBSel)
        {
        case 1:
          drawRotatedSprite(graphics, level.sparkImages[0], level.groupBX, level.groupBY, level.sparkAngle);
          break;
        case 2:
          drawRotatedSprite(graphics, level.sparkImages[3], level.groupBX, level.groupBY, level.sparkAngle);
          break;
        case 3:
          drawRotatedSprite(graphics, level.sparkImages[4], level.groupBX, level.groupBY, level.sparkAngle);
        }

        if ((level.groupCSet == 1) || (level.groupCSet == 2) || (level.groupCSet == 4))
        {
          switch (level.groupCSel)
          {
          case 1:
            drawRotatedSprite(graphics, level.ballImages[0], level.groupCX, level.groupCY, level.angle);
            break;
          case 2:
            drawRotatedSprite(graphics, level.ballImages[2], level.groupCX, level.groupCY, level.angle);
            break;
          case 3:
            drawRotatedSprite(graphics, level.ballImages[3], level.groupCX, level.groupCY, level.angle);
          }

        }
        // Wings animate only here, through nextWingFrame, one call per paint, so after the first
        // change the wing frame changes every second paint.
        if (level.groupCSet == 3)
        {
          switch (level.groupCSel)
          {
          case 1:
            drawRotatedSprite(graphics, nextWingFrame(), level.groupCX, level.groupCY, 0.0F);
            break;
          case 2:
            drawRotatedSprite(graphics, nextWingFrame(), level.groupCX, level.groupCY, 0.0F);
            break;
          case 3:
            drawRotatedSprite(graphics, nextWingFrame(), level.groupCX, level.groupCY, 0.0F);
          }

        }
      }
    }
    // Moves and draws the launched ball with ballImages[1]. An angleStep of 37 or more becomes 2
    // (set to 1, then raised), and a step of 0 matches no case and draws nothing. Each case moves
    // and draws the ball only while angle is still inside that case's band, which holds whenever
    // angleStep was set from angle on this paint.
    if (level.launched)
    {
      if (level.angleStep >= 37)
      {
        level.angleStep = 1;
        level.angleStep += 1;
      }
      switch (level.angleStep % 37)
      {
      case 1:
        // Straight up at 0.09 per paint. Once y reaches 1 it jumps by 1.7, beyond the bound
        // updatePhysics checks, so the next call switches to mode 8; cases 3 and 5 end the same
        // way. From y -0.2 the 14th paint takes y to about 1.06 and then to about 2.76.
        if (level.angle >= 0.0F && level.angle < 10.0F)
        {
          if (level.ballY <= 1.0F)
          {
            level.ballX += 0.0F;
            level.ballY += 0.09F;
          }
          if (level.ballY >= 1.0F)
          {
            level.ballY += 1.7F;
          }
          drawRotatedSprite(graphics, level.ballImages[1], level.ballX, level.ballY, level.angle);
        }
        break;
      case 2:
        if (level.angle >= 10.0F && level.angle < 20.0F)
        {
          // The two ifs run in sequence, so a paint that carries x across -0.07 applies both: from
          // -0.08, x goes to -0.06 and then to -0.04, and y gains 0.04 and then loses 0.2.
          if (level.ballX <= -0.07F)
          {
            level.ballX += 0.02F;
            level.ballY += 0.04F;
          }
          if (level.ballX >= -0.07F)
          {
            level.ballX += 0.02F;
            level.ballY -= 0.2F;
          }
          drawRotatedSprite(graphics, level.ballImages[1], level.ballX, level.ballY, level.angle);
        }
        break;
      case 3:
        if (level.angle >= 20.0F && level.angle < 30.0F)
        {
          // Rises 0.07 and moves right 0.04 per paint while x is at most 1; the jump of 1.0 once y
          // reaches 1 puts the ball out of bounds.
          if (level.ballX <= 1.0F)
          {
            level.ballX += 0.04F;
            level.ballY += 0.07F;
          }
          if (level.ballY >= 1.0F)
          {
            level.ballY += 1.0F;
          }
          drawRotatedSprite(graphics, level.ballImages[1], level.ballX, level.ballY, level.angle);
        }
        break;
      case 4:
        if (level.angle >= 30.0F && level.angle < 40.0F)
        {
          // Climbs until x passes 0.12, then drops 0.1 per paint while drifting right 0.02; both
          // parts can run in the paint that crosses 0.12.
          if (level.ballX <= 0.12F)
          {
            level.ballX += 0.04F;
            level.ballY += 0.08F;
          }
          if (level.ballX >= 0.12F)
          {
            level.ballX += 0.02F;
            level.ballY -= 0.1F;
          }
          drawRotatedSprite(graphics, level.ballImages[1], level.ballX, level.ballY, level.angle);
        }
        break;
      case 5:
        if (level.angle >= 40.0F && level.angle < 50.0F)
        {
          if (level.ballY <= 1.0F)
          {
            level.ballX += 0.06F;
            level.ballY += 0.08F;
          }
          if (level.ballY >= 1.0F)
          {
            level.ballY += 1.7F;
          }
          drawRotatedSprite(graphics, level.ballImages[1], level.ballX, level.ballY, level.angle);
        }
        break;
      case 6:
        if (level.angle >= 50.0F && level.angle < 60.0F)
        {
          // Here the split is on y: a climb until y passes 0.5, then a slow 0.01 descent per
          // paint, and as in case 2 both run in the crossing paint.
          if (level.ballY <= 0.5F)
          {
            level.ballX += 0.08F;
            level.ballY += 0.07F;
          }
          if (level.ballY >= 0.5F)
          {
            level.ballX += 0.04F;
            level.ballY -= 0.01F;
          }
          drawRotatedSprite(graphics, level.ballImages[1], level.ballX, level.ballY, level.angle);
        }
        break;
      case 7:
        if (level.angle >= 60.0F && level.angle < 70.0F)
        {
          // Cases 7 and 8 move identically: up while x is at most -0.05, down once it is at least
          // -0.05, 0.06 right either way. A paint that starts with x between -0.11 and -0.05 runs
          // both, and y ends where it began.
          if (level.ballX <= -0.05F)
          {
            level.ballX += 0.06F;
            level.ballY += 0.04F;
          }
          if (level.ballX >= -0.05F)
          {
            level.ballX += 0.06F;
            level.ballY -= 0.04F;
          }
          drawRotatedSprite(graphics, level.ballImages[1], level.ballX, level.ballY, level.angle);
        }
        break;
      case 8:
        if (level.angle >= 70.0F && level.angle < 80.0F)
        {
          if (level.ballX <= -0.05F)
          {
            level.ballX += 0.06F;
            level.ballY += 0.04F;
          }
          if (level.ballX >= -0.05F)
          {
            level.ballX += 0.06F;
            level.ballY -= 0.04F;
          }
          drawRotatedSprite(graphics, level.ballImages[1], level.ballX, level.ballY, level.angle);
        }
        break;
      case 9:
        if (level.angle >= 80.0F && level.angle < 100.0F)
        {
          // Split on y at 0.16: a fast right, slight climb below it, then a slower right drift
          // with a 0.06 drop per paint.
          if (level.ballY <= 0.16F)
          {
            level.ballX += 0.08F;
            level.ballY += 0.01F;
          }
          if (level.ballY >= 0.16F)
          {
            level.ballX += 0.02F;
            level.ballY -= 0.06F;
          }
          drawRotatedSprite(graphics, level.ballImages[1], level.ballX, level.ballY, level.angle);
        }
        break;
      case 10:
        // From 100 to 260 degrees the ball moves only while y is at or below 0.1. It falls 0.04
        // per paint (less from 230 on), and its sideways step shrinks from 0.06 right to 0 at
        // 170..180, then grows left to 0.04 at 250..260. Since y only falls, it keeps moving until
        // y drops below -1 and updatePhysics sets mode 8: from -0.2 that takes about 21 paints. A
        // ball launched above 0.1 stays where it is.
        if (level.angle >= 100.0F && level.angle < 110.0F)
        {
          if (level.ballY <= 0.1F)
          {
            level.ballX += 0.06F;
            level.ballY -= 0.02F;
          }
          drawRotatedSprite(graphics, level.ballImages[1], level.ballX, level.ballY, level.angle);
        }
        break;
      case 11:
        if (level.angle >= 110.0F && level.angle < 120.0F)
        {
          if (level.ballY <= 0.1F)
          {
            level.ballX += 0.03F;
            level.ballY -= 0.04F;
          }
          drawRotatedSprite(graphics, level.ballImages[1], level.ballX, level.ballY, level.angle);
        }
        break;
      case 12:
        if (level.angle >= 120.0F && level.angle < 130.0F)
        {
          if (level.ballY <= 0.1F)
          {
            level.ballX += 0.025F;
            level.ballY -= 0.04F;
          }
          drawRotatedSprite(graphics, level.ballImages[1], level.ballX, level.ballY, level.angle);
        }
        break;
      case 13:
        if (level.angle >= 130.0F && level.angle < 140.0F)
        {
          if (level.ballY <= 0.1F)
          {
            level.ballX += 0.015F;
            level.ballY -= 0.04F;
          }
          drawRotatedSprite(graphics, level.ballImages[1], level.ballX, level.ballY, level.angle);
        }
        break;
      case 14:
        if (level.angle >= 140.0F && level.angle < 150.0F)
        {
          if (level.ballY <= 0.1F)
          {
            level.ballX += 0.012F;
            level.ballY -= 0.04F;
          }
          drawRotatedSprite(graphics, level.ballImages[1], level.ballX, level.ballY, level.angle);
        }
        break;
      case 15:
        if (level.angle >= 150.0F && level.angle < 160.0F)
        {
          if (level.ballY <= 0.1F)
          {
            level.ballX += 0.008F;
            level.ballY -= 0.04F;
          }
          drawRotatedSprite(graphics, level.ballImages[1], level.ballX, level.ballY, level.angle);
        }
        break;
      case 16:
        if (level.angle >= 160.0F && level.angle < 170.0F)
        {
          if (level.ballY <= 0.1F)
          {
            level.ballX += 0.004F;
            level.ballY -= 0.04F;
          }
          drawRotatedSprite(graphics, level.ballImages[1], level.ballX, level.ballY, level.angle);
        }
        break;
      case 17:
        if (level.angle >= 170.0F && level.angle < 180.0F)
        {
          if (level.ballY <= 0.1F)
          {
            level.ballX += 0.0F;
            level.ballY -= 0.04F;
          }
          drawRotatedSprite(graphics, level.ballImages[1], level.ballX, level.ballY, level.angle);
        }
        break;
      case 18:
        if (level.angle >= 180.0F && level.angle < 190.0F)
        {
          if (level.ballY <= 0.1F)
          {
            level.ballX -= 0.004F;
            level.ballY -= 0.04F;
          }
          drawRotatedSprite(graphics, level.ballImages[1], level.ballX, level.ballY, level.angle);
        }
        break;
      case 19:
        if (level.angle >= 190.0F && level.angle < 200.0F)
        {
          if (level.ballY <= 0.1F)
          {
            level.ballX -= 0.012F;
            level.ballY -= 0.04F;
          }
          drawRotatedSprite(graphics, level.ballImages[1], level.ballX, level.ballY, level.angle);
        }
        break;
      case 20:
        if (level.angle >= 200.0F && level.angle < 210.0F)
        {
          if (level.ballY <= 0.1F)
          {
            level.ballX -= 0.016F;
            level.ballY -= 0.04F;
          }
          drawRotatedSprite(graphics, level.ballImages[1], level.ballX, level.ballY, level.angle);
        }
        break;
      case 21:
        if (level.angle >= 210.0F && level.angle < 220.0F)
        {
          if (level.ballY <= 0.1F)
          {
            level.ballX -= 0.02F;
            level.ballY -= 0.04F;
          }
          drawRotatedSprite(graphics, level.ballImages[1], level.ballX, level.ballY, level.angle);
        }
        break;
      case 22:
        if (level.angle >= 220.0F && level.angle < 230.0F)
        {
          if (level.ballY <= 0.1F)
          {
            level.ballX -= 0.025F;
            level.ballY -= 0.04F;
          }
          drawRotatedSprite(graphics, level.ballImages[1], level.ballX, level.ballY, level.angle);
        }
        break;
      case 23:
        if (level.angle >= 230.0F && level.angle < 240.0F)
        {
          if (level.ballY <= 0.1F)
          {
            level.ballX -= 0.03F;
            level.ballY -= 0.035F;
          }
          drawRotatedSprite(graphics, level.ballImages[1], level.ballX, level.ballY, level.angle);
        }
        break;
      case 24:
        if (level.angle >= 240.0F && level.angle < 250.0F)
        {
          if (level.ballY <= 0.1F)
          {
            level.ballX -= 0.035F;
            level.ballY -= 0.025F;
          }
          drawRotatedSprite(graphics, level.ballImages[1], level.ballX, level.ballY, level.angle);
        }
        break;
      case 25:
        if (level.angle >= 250.0F && level.angle < 260.0F)
        {
          if (level.ballY <= 0.1F)
          {
            level.ballX -= 0.04F;
            level.ballY -= 0.02F;
          }
          drawRotatedSprite(graphics, level.ballImages[1], level.ballX, level.ballY, level.angle);
        }
        break;
      case 26:
        if (level.angle >= 260.0F && level.angle < 270.0F)
        {
          if (level.ballX <= 1.0F)
          {
            // phaseCount gives two paints of leftward motion, then only downward motion. This
            // class never lowers phaseCount, and case 27 raises the same counter, so two paints in
            // either band use up the leftward phase for both.
            if (level.phaseCount < 2)
            {
              level.phaseCount++;
              level.ballX -= 0.04F;
            }
            else if (level.phaseCount >= 2)
            {
              level.phaseCount++;
              level.ballY -= 0.015F;
            }
          }
          drawRotatedSprite(graphics, level.ballImages[1], level.ballX, level.ballY, level.angle);
        }
        break;
      case 27:
        if (level.angle >= 270.0F && level.angle < 280.0F)
        {
          if (level.ballX <= 0.1F)
          {
            if (level.phaseCount < 2)
            {
              level.phaseCount++;
              level.ballX -= 0.04F;
              level.ballY += 0.002F;
            }
            else if (level.phaseCount >= 2)
            {
              level.phaseCount++;
              level.ballY -= 0.018F;
            }
          }
          drawRotatedSprite(graphics, level.ballImages[1], level.ballX, level.ballY, level.angle);
        }
        break;
      case 28:
        if (level.angle >= 280.0F && level.angle < 290.0F)
        {
          // From 280 to 320 degrees the ball moves left 0.03 and rises faster band by band, 0.015
          // up to 0.04 per paint; the x gate is 0.1 for 280..300 and 1.0 for 300..320.
          if (level.ballX <= 0.1F)
          {
            level.ballX -= 0.03F;
            level.ballY += 0.015F;
          }
          drawRotatedSprite(graphics, level.ballImages[1], level.ballX, level.ballY, level.angle);
        }
        break;
      case 29:
        if (level.angle >= 290.0F && level.angle < 300.0F)
        {
          if (level.ballX <= 0.1F)
          {
            level.ballX -= 0.03F;
            level.ballY += 0.02F;
          }
          drawRotatedSprite(graphics, level.ballImages[1], level.ballX, level.ballY, level.angle);
        }
        break;
      case 30:
        if (level.angle >= 300.0F && level.angle < 310.0F)
        {
          if (level.ballX <= 1.0F)
          {
            level.ballX -= 0.03F;
            level.ballY += 0.03F;
          }
          drawRotatedSprite(graphics, level.ballImages[1], level.ballX, level.ballY, level.angle);
        }
        break;
      case 31:
        if (level.angle >= 310.0F && level.angle < 320.0F)
        {
          if (level.ballX <= 1.0F)
          {
            level.ballX -= 0.03F;
            level.ballY += 0.04F;
          }
          drawRotatedSprite(graphics, level.ballImages[1], level.ballX, level.ballY, level.angle);
        }
        break;
      case 32:
        if (level.angle >= 320.0F && level.angle < 330.0F)
        {
          if (level.ballX <= 1.0F)
          {
            level.ballX -= 0.025F;
            level.ballY += 0.055F;
          }
          drawRotatedSprite(graphics, level.ballImages[1], level.ballX, level.ballY, level.angle);
        }
        // falls through: steps 32 and 33 both run the 330-340 segment
      case 33:
        if (level.angle >= 330.0F && level.angle < 340.0F)
        {
          if (level.ballX <= 1.0F)
          {
            level.ballX -= 0.02F;
            level.ballY += 0.06F;
          }
          drawRotatedSprite(graphics, level.ballImages[1], level.ballX, level.ballY, level.angle);
        }
        break;
      case 34:
        if (level.angle >= 340.0F && level.angle <= 350.0F)
        {
          // Cases 34 to 36 share one motion, 0.01 left and 0.07 up per paint, so a ball starting
          // at y 0 passes 1 within about 15 paints.
          if (level.ballX <= 1.0F)
          {
            level.ballX -= 0.01F;
            level.ballY += 0.07F;
          }
          drawRotatedSprite(graphics, level.ballImages[1], level.ballX, level.ballY, level.angle);
        }
        break;
      case 35:
        if (level.angle >= 350.0F && level.angle <= 360.0F)
        {
          if (level.ballX <= 1.0F)
          {
            level.ballX -= 0.01F;
            level.ballY += 0.07F;
          }
          drawRotatedSprite(graphics, level.ballImages[1], level.ballX, level.ballY, level.angle);
        }
        break;
      case 36:
        if (level.angle >= 350.0F && level.angle <= 360.0F)
        {
          if (level.ballX <= 1.0F)
          {
            level.ballX -= 0.01F;
            level.ballY += 0.07F;
          }
          drawRotatedSprite(graphics, level.ballImages[1], level.ballX, level.ballY, level.angle);
        }
        break;
      }
    }
    // The score bar is drawn after the scene so it sits on top; the digits start at x -0.15 and
    // run right from there.
    drawSprite(graphics, level.scoreBadge, -0.5F, 0.85F);
    drawNumber(graphics, level.score, -0.15F, 0.85F);
    drawSprite(graphics, level.rightButton, 0.9F, 0.86F);
    drawSprite(graphics, level.leftButton, -0.9F, 0.86F);
    // While not paused, level.reload and level.refresh run and toggleButton is drawn over
    // leftButton at (-0.9, 0.86), the spot handleInput treats as the pause control. When paused
    // both calls are skipped and leftButton shows.
    if (!GameMode.paused)
    {
      level.reload();
      level.refresh();
      drawSprite(graphics, level.toggleButton, -0.9F, 0.86F);
    }

    drawPhase = 0;
  }

  /**
   * Routes a touch by GameMode.mode and returns true for every mode and action. x and y are
   * compared in pixels with button centres run through toScreenX and toScreenY. Only action code 2
   * makes a selection; other actions in the menu modes just update touchState, and in mode 5 they
   * do nothing.
   */
  public final boolean handleInput(int action, int x, int y)
  {
    switch (GameMode.mode)
    {
    // Modes 15, 13 and 7 share one start button at (0.8, -0.8) with a 5-pixel margin; action 2 on
    // it switches to mode 3. The case then falls through to default, which returns.
    case 15:
    case 13:
    case 7:
      level.touchState = 0;
      // touchState is cleared first and then set from this touch alone, so moving off the button
      // before the action 2 event cancels the press.
      if (boxOverlap(toScreenX(0.8F), toScreenY(-0.8F), level.startImages[0].getWidth() / 2, level.startImages[0].getHeight() / 2, x, y, 5.0F))
      {
        level.touchState = 1;
      }
      if ((action == 2) && (level.touchState == 1))
      {
        GameMode.mode = 3;
        level.touchState = 0;
      }
    case 14:
    default:
      return true;

    case 5:
      switch (action)
      {
      case 2:
        // withinRadius adds 15 pixels to the radius it receives, so the pause spot answers within
        // 30 pixels of the left button centre and the exit spot within 35 pixels of the right one.
        // Pause is tested first and returns, so a tap close to both counts as pause.
        if (withinRadius(toScreenX(-0.9F), toScreenY(0.86F), 15.0D, x, y, 15.0D))
        {
          GameMode.paused = !GameMode.paused;
          return true;
        }
        if (withinRadius(toScreenX(0.9F), toScreenY(0.86F), 20.0D, x, y, 15.0D))
        {
          GameMode.mode = 3;
          level.exitRequested = true;
          level.touchState = 0;
          // Replaces startTime with the milliseconds elapsed since it: a startTime 1000 ms before
          // now becomes 1000.
          level.startTime = System.currentTimeMillis() - level.startTime;
          return true;
        }
        // Any other tap launches the ball. Setting launched stops the aim spin in paint, and the
        // ball's path then follows the band its frozen angle falls in.
        touchX = x;
        touchY = y;
        level.launched = true;
        // touchX and touchY were just set to x and y, so dx and dy are both 0 here and the dy ==
        // 0, dx >= 0 branch sets heading to pi/2.
        double dy = -(touchY - y);
        double dx = -(touchX - x);
        double heading;
        if (dy == 0.0D)
        {
          if (dx >= 0.0D)
          {
            heading = 1.570796326794897D;
          }
          else
          {
            heading = -1.570796326794897D;
          }
        }
        else if (dy > 0.0D)
        {
          // For dy > 0 the heading is atan(dx / dy) from MathUtil.
          heading = MathUtil.atan(dx / dy);
        }
        else
        {
          // For dy < 0, adding pi moves the atan result into the opposite half-turn.
          heading = MathUtil.atan(dx / dy) + Math.PI;
        }
        Math.sin(heading);
        Math.cos(heading);
        return true;
      }
      return true;

    case 11:
    case 8:
      // Result screens: touches are ignored until frameCount reaches 30. The left select button at
      // (-0.3, -0.7) sets touchState 1 and the right one at (0.3, -0.7) sets 2; if a touch is
      // inside both boxes the right one wins because it is tested last.
      if (frameCount < 30)
      {
        return true;
      }
      int previousTouch = level.touchState;
      level.touchState = 0;
      if (boxOverlap(toScreenX(-0.3F), toScreenY(-0.7F), level.leftSelectImages[0].getWidth() / 2, level.leftSelectImages[0].getHeight() / 2, x, y, 2.0F))
      {
        // selectionTicks restarts only when the touch arrives on this button from elsewhere, not
        // while it stays on it.
        if (previousTouch != 1)
        {
          selectionTicks = 0;
        }
        level.touchState = 1;
      }
      if (boxOverlap(toScreenX(0.3F), toScreenY(-0.7F), level.rightSelectImages[0].getWidth() / 2, level.rightSelectImages[0].getHeight() / 2, x, y, 2.0F))
      {
        if (previousTouch != 2)
        {
          selectionTicks = 0;
        }
        level.touchState = 2;
      }
      if (action == 2)
      {
        switch (level.touchState)
        {
        case 1:
          // From mode 8 the first button calls resetRound and returns to play mode 5. From mode
          // 11 it raises the stage, capped at 10, and calls resetRound without changing the
          // mode.
          if (GameMode.mode == 8)
          {
            level.resetRound();
            GameMode.mode = 5;
          }
          else
          {
            if (level.stage < 10)
            {
              level.stage++;
            }
            level.resetRound();
          }
          break;
        // The second button leaves for mode 3 from both modes.
        case 2:
          GameMode.mode = 3;
          break;
        }
        // touchState is cleared after every action 2, so the next press must land on a button
        // again.
        level.touchState = 0;
      }
      break;

    case 12:
      // Mode 12 has a single button at (-0.2, -0.1) whose box is a third of the image height, not
      // a half. Action 2 on it raises the stage up to 11, one more than mode 11 allows, and
      // neither calls resetRound nor changes the mode.
      if (frameCount < 30)
      {
        return true;
      }
      int lastTouch = level.touchState;
      level.touchState = 0;
      if (boxOverlap(toScreenX(-0.2F), toScreenY(-0.1F), level.leftSelectImages[0].getWidth() / 2, level.leftSelectImages[0].getHeight() / 3, x, y, 2.0F))
      {
        if (lastTouch != 1)
        {
          selectionTicks = 0;
        }
        level.touchState = 1;
      }
      if (action == 2)
      {
        switch (level.touchState)
        {
        case 1:
          if (GameMode.mode != 8)
          {
            if (level.stage < 11)
            {
              level.stage++;
            }
          }
          break;
        }
        level.touchState = 0;
      }
      break;
    }
    return true;
  }

  /**
   * Inclusive test: true when the point lies within half the box size plus margin of the centre on
   * both axes. Example: centre (200, 40), half sizes 20 by 10, margin 5: px from 175 to 225 and py
   * from 25 to 55 all match, while px 226 does not.
   */
  static boolean boxOverlap(float x, float y, float halfWidth, float halfHeight, float px, float py, float margin)
  {
    if ((Math.abs(px - x) <= halfWidth + margin) && (Math.abs(py - y) <= halfHeight + margin))
    {
      return true;
    }
    return false;
  }

  /**
   * nextInt() % 2 is -1, 0 or 1, since Java's remainder keeps the dividend's sign; after abs, odd
   * values give 1 and even ones 0, so true comes out about half the time.
   */
  public static boolean randomChance()
  {
    int value = Math.abs((new Random()).nextInt() % 2);
    if (value > 0)
    {
      return true;
    }
    return false;
  }

  /**
   * Maps world x -1..1 onto 0..screenWidth, and the cast truncates toward zero. Example: width 240
   * gives 0 for -1, 120 for 0 and 228 for 0.9; values beyond the range land off screen, so the
   * group restart value 2.1 gives 372.
   */
  final int toScreenX(float x)
  {
    return (int)((x + 1.0F) * level.screenWidth / 2.0F);
  }

  /**
   * Flips y so world 1 is the top row: height 320 gives 0 for 1, 160 for 0 and 24 for 0.85.
   */
  final int toScreenY(float y)
  {
    return (int)((1.0F - y) * level.screenHeight / 2.0F);
  }

  /**
   * Ignores low and returns a value from 1 to high - 1, from a new Random each call: randomStep(1,
   * 4) gives 1, 2 or 3 and randomStep(1, 5) gives 1 to 4. With high equal to 1, nextInt receives 0
   * and throws IllegalArgumentException; a lower high subtracts instead, so high -1 gives 1 or 0.
   */
  private static int randomStep(int low, int high)
  {
    if (1 < high)
    {
      return 1 + (new Random()).nextInt(Math.abs(high - 1));
    }
    return 1 - (new Random()).nextInt(Math.abs(high - 1));
  }

  /**
   * Each box is a corner and a size. The strict tests mean boxes that only touch do not overlap:
   * with x1 100 and w1 10, x2 110 fails and x2 109 passes, provided the y ranges also overlap.
   */
  private static boolean rectsOverlap(float x1, float y1, float w1, float h1, float x2, float y2, float w2, float h2)
  {
    if ((x1 + w1 > x2) && (y1 + h1 > y2) && (x2 + w2 > x1) && (y2 + h2 > y1))
    {
      return true;
    }
    return false;
  }

  /**
   * True when the distance between the points, rounded to float, is under radius plus 15. Example:
   * radius 15 with offsets 18 and 24 gives distance 30, which is not under 30, so false.
   */
  private static boolean withinRadius(double x1, double y1, double radius, double x2, double y2, double margin)
  {
    float distance = (float)Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
    if (distance < radius + 15D)
    {
      return true;
    }
    return false;
  }

  /**
   * Nearest-neighbour resize that picks source pixels with integer error counters rather than
   * multiplying per pixel. Each call reads the whole source into a new array and allocates a
   * second array and a new Image.
   */
  private static Image scaleImage(Image image, double scaleX, double scaleY)
  {
    int width = image.getWidth();
    int height = image.getHeight();
    // Sizes truncate: 0.7 of a 10-pixel side gives 7. A side that scales below one pixel gives 0,
    // and the divisions below then throw ArithmeticException.
    int newWidth = (int)(scaleX * width);
    int newHeight = (int)(scaleY * height);
    int source[] = new int[width * height];
    image.getRGB(source, 0, width, 0, 0, width, height);
    int target[] = new int[newWidth * newHeight];
    // rowSkip counts whole rows to skip after each output row, beyond the one row the column loop
    // already crosses; rowRemainder spreads the leftover rows. Example: height 10 to 7 gives
    // rowSkip 0 and rowRemainder 3, so an extra row is skipped on three of every seven output
    // rows.
    int rowSkip = width * (height / newHeight) - width;
    int rowRemainder = height % newHeight;
    // Columns work the same way: width 10 to 7 gives stepX 1 and remainderX 3, and errorX, growing
    // by 3 per pixel, passes 7 three times, so source columns 0, 1, 2, 4, 5, 7 and 8 are taken.
    int stepX = width / newWidth;
    int remainderX = width % newWidth;
    int outIndex = 0;
    int srcIndex = 0;
    int errorY = 0;
    for (int row = newHeight; row > 0; row--)
    {
      int errorX = 0;
      for (int col = newWidth; col > 0; col--)
      {
        target[outIndex++] = source[srcIndex];
        srcIndex += stepX;
        // Across one row the extra steps add up to exactly remainderX, so srcIndex advances by
        // stepX * newWidth + remainderX, which is width, and lands on the start of the next source
        // row; rowSkip subtracts one width for that reason.
        if ((errorX += remainderX) >= newWidth)
        {
          errorX -= newWidth;
          srcIndex++;
        }
      }

      srcIndex += rowSkip;
      if ((errorY += rowRemainder) >= newHeight)
      {
        errorY -= newHeight;
        srcIndex += width;
      }
    }

    // The true flag keeps the alpha channel read by getRGB, so transparent pixels stay
    // transparent.
    return Image.createRGBImage(target, newWidth, newHeight, true);
  }

  /**
   * Draws value in decimal with level.digits, one image per character, each centred one digit
   * width right of the last. Example: value 125, digit width 12 and x giving pixel 102 put centres
   * at 102, 114 and 126. Characters outside the digit table, such as the minus sign of a negative
   * value, are skipped but still use up a slot.
   */
  final void drawNumber(Graphics graphics, int value, float x, float y)
  {
    float digitWidth = level.digits[0].getWidth();
    String text = (new StringBuffer()).append(value).toString();
    for (int index = 0; index < text.length(); index++)
    {
      // 48 is the character code of '0', so '7' becomes 7.
      int digit = text.charAt(index) - 48;
      if (digit < 0 || digit >= level.digits.length)
      {
        continue;
      }
      // The position is computed in float and truncated once per digit; the spacing comes from
      // digits[0], so digits of differing widths are still spaced evenly.
      graphics.drawImage(level.digits[digit], (int)(toScreenX(x) + index * digitWidth), toScreenY(y), Graphics.HCENTER | Graphics.VCENTER);
    }

  }
}
