/*
 * Paints the thumb and track from sprites 32 wide and 15 tall. Each part is cut from spriteSheet
 * and stretched over its bounds by ImageTools.drawNineSlice, and the thumb also gets a 10-pixel
 * grip drawn at its centre. Both arrow buttons are ArrowButtonA instances.
 */
package fr.pcsoft.wdjava.framework.ihm.scrollbar;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JComponent;

import fr.pcsoft.wdjava.framework.ihm.image2.ImageTools;

public class ImageScrollBarUIVariantA extends ImageScrollBarUI {

  private static final int THUMB_STEP = 96;
  private static final int GRIP_SPRITE_Y = 26;
  private static final int ARROW_SPRITE_X = 80;
  private static final int ARROW_SPRITE_WIDTH = 10;
  private static final int ARROW_SPRITE_HEIGHT = 10;
  private static final int ARROW_SPRITE_Y = 15;
  private static final int ARROW_SPRITE_STEP = 35;
  

  public ImageScrollBarUIVariantA(int thumbSize, BufferedImage spriteSheetImage) {
    super(thumbSize, spriteSheetImage);
  }

  protected void paintThumb(Graphics g, JComponent c, Rectangle thumbBounds) {

    // Check if the thumb is actually visible and should be painted
    if (thumbBounds.isEmpty() || !scrollbar.isEnabled()) {
      // An empty thumb or a disabled bar is not painted, so only enabled states reach the sprite
      // lookup.
      return;
    }

    // Get a sprite for the current state of the thumb
    int spriteX = THUMB_SPRITE_X + THUMB_STEP * state;

    // Thumb sprites sit in columns 96 pixels apart starting at x 48, e.g. rollover (2) is cut at x
    // 240, y 0, 32 by 15.
    BufferedImage sprite = ImageTools.copySubimage(spriteSheet, spriteX, 0,THUMB_IMAGE_WIDTH,THUMB_IMAGE_HEIGHT);
    // Moves the origin to the thumb corner so the nine-slice and the grip draw in thumb-relative
    // coordinates; the matching translate at the end restores bar coordinates for the rest of
    // BasicScrollBarUI's painting.
    g.translate((int) thumbBounds.getX(), (int) thumbBounds.getY());
    ImageTools.drawNineSlice((Graphics2D) g, sprite, NO_INSETS, (int) thumbBounds.getWidth(), (int) thumbBounds.getHeight(), INSET_LARGE, INSET_LARGE, INSET_SMALL, INSET_SMALL);
    sprite.flush();

    // Add a grip on the thumb in the center, with an offset at each state
    int gripX = GRIP_SIZE * state;
    sprite = ImageTools.copySubimage(spriteSheet, gripX, GRIP_SPRITE_Y,GRIP_SIZE,GRIP_SIZE);
    // Centres the grip: on a 16 by 100 thumb the 10-pixel grip lands at (3, 45). Grip sprites are
    // 10 pixels apart along y 26, one per state.
    g.drawImage(sprite, (int) (thumbBounds.getWidth() - (double) GRIP_SIZE) / 2,(int) (thumbBounds.getHeight() - (double) GRIP_SIZE) / 2, null);
    sprite.flush();
    
    g.translate(-(int) thumbBounds.getX(), -(int) thumbBounds.getY());
  }

  protected void paintTrack(Graphics g, JComponent c, Rectangle trackBounds) {
    if (trackBounds.isEmpty()) {
      return;
    }

    // Get a sprite for the scrollbar track, this is always normal state
    BufferedImage sprite = ImageTools.copySubimage(spriteSheet, TRACK_SPRITE_WIDTH, 0,2*TRACK_SPRITE_WIDTH,TRACK_HEIGHT);
    // The track always uses one sprite, 32 by 15 at x 16, y 0, whatever the thumb state.
    g.translate((int) trackBounds.getX(), (int) trackBounds.getY());
    ImageTools.drawNineSlice((Graphics2D) g, sprite, NO_INSETS, (int) trackBounds.getWidth(), (int) trackBounds.getHeight(), INSET_LARGE, INSET_LARGE, INSET_SMALL, INSET_SMALL);
    g.translate(-(int) trackBounds.getX(), -(int) trackBounds.getY());
    sprite.flush();
  }

  protected JButton createIncreaseButton(int orientation) {
    // Both buttons are the same class; only the orientation that BasicScrollBarUI passes tells
    // them apart.
    return new ArrowButtonA(this, orientation);
  }

  protected JButton createDecreaseButton(int orientation) {
    return new ArrowButtonA(this, orientation);
  }
  
  /**
   * Exposes the protected trackRect to same-package code without subclassing.
   */
  static Rectangle getTrackRect(ImageScrollBarUIVariantA instance) {
    return instance.trackRect;
  }

}
