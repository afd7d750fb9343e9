/*
 * Base Swing look-and-feel delegate for scroll bars drawn from one sprite sheet, which leaves
 * paintThumb, paintTrack and the arrow buttons to subclasses. The constructor fixes the bar's
 * thickness, and getPreferredSize applies it across the bar's axis. The static setters store
 * rollover and pressed flags, and updateThumbState turns those flags into a state index. Before
 * BasicScrollBarUI paints, paint replaces that index with the disabled state when needed. The
 * static accessors hand protected BasicScrollBarUI fields to same-package listeners such as
 * ThumbTrackListener, and several of them return the same field under different names.
 */
package fr.pcsoft.wdjava.framework.ihm.scrollbar;

import java.awt.Adjustable;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * UI basique pour une barre de scroll
 */
public abstract class ImageScrollBarUI extends BasicScrollBarUI {

  /**
   * State values double as sprite indices: subclasses multiply them by a column step to pick the
   * thumb and grip images.
   */
  protected static final int     STATE_NORMAL    = 0;
  protected static final int     STATE_PRESSED    = 1;
  protected static final int     STATE_ROLLOVER  = 2;
  protected static final int     STATE_DISABLED  = 3;
  protected static final int     THUMB_IMAGE_WIDTH    = 32;
  protected static final int     THUMB_IMAGE_HEIGHT    = 15;
  protected static final int     THUMB_SPRITE_X   = 48;
  private static final int       DEFAULT_THUMB_SIZE        = 16;
  protected static final int     MIN_THUMB_SIZE = 16;
  protected static final int     GRIP_SIZE = 10;
  protected static final int     TRACK_HEIGHT = 15;
  protected static final int     TRACK_SPRITE_WIDTH = 16;
  protected static final int[]   NO_INSETS = new int[] {
    
  };
  protected static final int     INSET_SMALL = 4;
  protected static final int     INSET_LARGE = 8;

  /**
   * Thickness of the bar across its axis, set once by the constructor.
   */
  private int thumbSize = 0;

  protected BufferedImage        spriteSheet = null;

  private boolean rollover = false;
  private boolean pressed = false;
  protected int state = STATE_NORMAL;
  /**
   * Two UIManager keys, decoded once at class initialisation: the first names an int thumb size,
   * and the second names a Dimension whose presence alone decides the minimum thumb size.
   */
  private static String []  lookupKeys = new String[] {
    unscrambleString(toXorChars("")),
    unscrambleString(toXorChars("")),
  };
  

  public ImageScrollBarUI(int thumbSize, BufferedImage spriteSheetImage) {
    this.spriteSheet = spriteSheetImage ;

    // Zero asks the look and feel instead. UIManager.getInt yields 0 when the key is absent or not
    // an Integer, and any result of 0 or less falls back to 16. Any nonzero argument, negative
    // included, is kept as given, so 20 gives a 20-pixel bar.
    if (thumbSize == 0) {
      this.thumbSize = UIManager.getInt(lookupKeys[0]);
      if (this.thumbSize <= 0) {
        this.thumbSize = DEFAULT_THUMB_SIZE;
      }
    } else {
      this.thumbSize = thumbSize;
    }
  }

  private void updateThumbState() {
    int s = state;
    
    // && binds tighter than ||, so pressed alone is enough, while rollover counts as pressed only
    // during a thumb drag; the disabled state is left to paint.
    if (pressed || rollover && isDragging) {
      state = STATE_PRESSED;
    } else if (rollover) {
      state = STATE_ROLLOVER;
    } else {
      state = STATE_NORMAL;
    }
    // The thumb is redrawn directly only when the state changed, which avoids drawing on every
    // mouse event.
    if (s != state) {
      paintThumb(scrollbar.getGraphics(), scrollbar, thumbRect);
    }
  }

  public void installUI(JComponent c) {
    // super.installUI assigns scrollbar and builds the buttons, so the listeners can only be
    // attached after it.
    super.installUI(c);
    
    if (scrollbar != null) {
      scrollbar.addMouseListener(new ThumbMouseListener(this));
      scrollbar.addMouseMotionListener(new ThumbMouseMotionListener(this));
    }
    // Only the presence of the Dimension matters: its own size is ignored and the minimum becomes
    // 16 by 16.
    if ((Dimension) UIManager.get(lookupKeys[1]) != null) {
      minimumThumbSize = new Dimension(MIN_THUMB_SIZE, MIN_THUMB_SIZE);
    }
  }

  public Dimension getPreferredSize(JComponent c) {
    Dimension ps = super.getPreferredSize(c);

    // Keeps the length computed by BasicScrollBarUI and sets only the thickness, e.g. width 16 for
    // a vertical bar with thumbSize 16.
    if (scrollbar.getOrientation() == Adjustable.VERTICAL) {
      ps.width = thumbSize;
    } else {
      ps.height = thumbSize;
    }
    return ps;
  }

  public void paint(Graphics g, JComponent c) {
    // The disabled state is set here, before super.paint calls paintThumb, and cleared once the
    // bar is enabled again so it does not stick.
    if (scrollbar.isEnabled() && state == STATE_DISABLED) {
      state = STATE_NORMAL;
    } else if(!scrollbar.isEnabled()) {
      state = STATE_DISABLED;
    }
    super.paint(g, c);
  }

  /**
   * ThumbTrackListener takes over thumb dragging. It clamps the thumb between the two buttons and
   * maps its position onto the model: with a track from 16 to 84, the thumb at 50, minimum 0,
   * maximum 100 and extent 10, it computes 34/68 × 90 + 0.5 and truncates to 45.
   */
  protected BasicScrollBarUI.TrackListener createTrackListener() {
    return new ThumbTrackListener(this);
  }

  /**
   * Returns the value it assigned, so a caller can set and test the flag in one expression.
   */
  static boolean setRollover(ImageScrollBarUI instance, boolean rollover) {
    return instance.rollover = rollover;
  }

  static boolean setPressed(ImageScrollBarUI instance, boolean pressed) {
    return instance.pressed = pressed;
  }

  static void refreshThumbState(ImageScrollBarUI instance) {
    instance.updateThumbState();
  }

  static Rectangle getThumbRectangle(ImageScrollBarUI instance) {
    return instance.getThumbBounds();
  }

  static Rectangle getThumbArea(ImageScrollBarUI instance) {
    return instance.getThumbBounds();
  }

  static Rectangle getThumbExtent(ImageScrollBarUI instance) {
    return instance.getThumbBounds();
  }

  static JScrollBar getScrollBar(ImageScrollBarUI instance) {
    return instance.scrollbar;
  }

  static Rectangle getThumbFrame(ImageScrollBarUI instance) {
    return instance.getThumbBounds();
  }

  static boolean isDraggingOf(ImageScrollBarUI instance) {
    return instance.isDragging;
  }

  static JScrollBar getBar(ImageScrollBarUI instance) {
    return instance.scrollbar;
  }

  static Rectangle getThumbSpan(ImageScrollBarUI instance) {
    return instance.getThumbBounds();
  }

  static JScrollBar getSourceBar(ImageScrollBarUI instance) {
    return instance.scrollbar;
  }

  static JButton getDecreaseButtonA(ImageScrollBarUI instance) {
    return instance.decrButton;
  }

  static JButton getDecreaseButtonB(ImageScrollBarUI instance) {
    return instance.decrButton;
  }

  static JButton getIncreaseButtonA(ImageScrollBarUI instance) {
    return instance.incrButton;
  }

  static void applyThumbBounds(ImageScrollBarUI instance, int x, int y, int width, int height) {
    instance.setThumbBounds(x, y, width, height);
  }

  static JScrollBar getThumbBar(ImageScrollBarUI instance) {
    return instance.scrollbar;
  }

  static JButton getDecreaseButtonC(ImageScrollBarUI instance) {
    return instance.decrButton;
  }

  static JButton getDecreaseButtonD(ImageScrollBarUI instance) {
    return instance.decrButton;
  }

  static JButton getIncreaseButtonB(ImageScrollBarUI instance) {
    return instance.incrButton;
  }

  static JButton getIncreaseButtonC(ImageScrollBarUI instance) {
    return instance.incrButton;
  }

  static JButton getIncreaseButtonD(ImageScrollBarUI instance) {
    return instance.incrButton;
  }

  static JButton getDecreaseButtonE(ImageScrollBarUI instance) {
    return instance.decrButton;
  }

  static void applyThumbBoundsAt(ImageScrollBarUI instance, int x, int y, int width, int height) {
    instance.setThumbBounds(x, y, width, height);
  }

  static JScrollBar getTrackBar(ImageScrollBarUI instance) {
    return instance.scrollbar;
  }

  static JScrollBar getBarForLeft(ImageScrollBarUI instance) {
    return instance.scrollbar;
  }

  static JScrollBar getBarForRight(ImageScrollBarUI instance) {
    return instance.scrollbar;
  }

  static JScrollBar getBarForStart(ImageScrollBarUI instance) {
    return instance.scrollbar;
  }

  static JScrollBar getBarForEnd(ImageScrollBarUI instance) {
    return instance.scrollbar;
  }

  static JScrollBar getBarOfUI(ImageScrollBarUI instance) {
    return instance.scrollbar;
  }

  static JScrollBar getBarOfOwner(ImageScrollBarUI instance) {
    return instance.scrollbar;
  }
  
  /**
   * Strings shorter than two chars get an extra XOR on their first char before unscrambleString
   * applies its repeating key.
   */
  private static char[] toXorChars(String pVal) {
    char[] val = pVal.toCharArray();
    if (val.length < 2) {
      val[0] ^= 0x63;
    }
    return val;
  } 
  
  /**
   * The five-char key repeats, so char 7 is XORed with key char 2; interning makes equal results
   * share one String instance.
   */
  private static String unscrambleString(char[] val) {
    for (int i=0,_len=val.length;i<_len;i++) {
      val[i] = (char)(val[i]^ "Dsm2c".charAt(i%5));
    }
    return new String(val).intern();
  }

}
