/*
 * Draws one triangular spinner arrow and steps the spinner's value on a left press, then keeps
 * stepping through a Swing Timer while the press lasts. Each button takes half its parent along
 * the spinner's orientation. Every mouse event is re-sent, in converted coordinates, to the
 * spinner's main component. The pressed flag links mousePressed, mouseReleased and resetState and
 * shifts the drawn arrow by one pixel. disposeTimer nulls the timer, so it must follow the last
 * mouse event.
 */
package fr.pcsoft.wdjava.ui.champs.spinner;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

class ArrowButton extends JComponent implements MouseListener, MouseMotionListener {
  private boolean pressed = false;
  private boolean increase = true;
  private Timer repeatTimer;
  final WDSpinner spinner;
  
  public ArrowButton(WDSpinner pSpinner, boolean pIncrease) {
    super();
    spinner = pSpinner;
    increase = pIncrease;
    // The timer is only created here. mousePressed resets both delays before each start, so later
    // changes to the repeat durations apply at the next press.
    repeatTimer = new Timer(spinner.dureeEntreRepetition, new StepListener(this, spinner));
    // Motion events arrive only after ButtonPanel.registerListeners adds this object as a motion
    // listener.
    addMouseListener(this);
  }
  
  public void disposeTimer() {
    if (repeatTimer != null) {
      if (repeatTimer.isRunning()) {
        repeatTimer.stop();
      }
      repeatTimer = null;
    }
  }
  
  /**
   * Unlike mouseReleased, this clears pressed whatever etat is. An arrow whose release never
   * arrived is therefore redrawn unpressed and stops repeating.
   */
  void resetState() {
    pressed = false;
    if (repeatTimer != null && repeatTimer.isRunning()) {
      repeatTimer.stop();
    }
    repaint();
  }
  
  @Override
  public Dimension getPreferredSize() {
    // The parent must already be set. With a parent 21 pixels high, the increase arrow gets
    // ceil(10.5) = 11 and the decrease arrow floor(10.5) = 10, so the pair fills exactly 21.
    // Horizontally the width is split the same way.
    if (spinner.vertical) {
      return new Dimension(
          getParent().getWidth(),
          (int) (increase ? Math.ceil(getParent().getHeight() / 2.0):Math.floor(getParent().getHeight() / 2.0)));
    } else {
      return new Dimension(
          (int) (increase ? Math.ceil(getParent().getWidth() / 2.0) : Math.floor(getParent().getWidth() / 2.0)),
          getParent().getHeight());
    }
  }
  
  @Override
  protected void paintComponent(Graphics g) {
    // The background is filled only when the spinner's panel is opaque, so a transparent panel
    // shows through the arrows.
    if (spinner.panel.isOpaque()) {
      g.setColor(getBackground());
      g.fillRect(0, 0, getWidth(), getHeight());
    }
  }
  
  @Override
  protected void paintChildren(Graphics g) {
    super.paintChildren(g);
    paintArrow((Graphics2D)g);
  }
  
  /**
   * Builds a triangle whose base is about twice its height, centred in the button. Vertical,
   * increase, 20x10: longY = (20-6)/2 = 7 exceeds 10-6 = 4. So nBW = (20-8)/2 = 6, and the points
   * are (6,7), (10,3), (14,7).
   */
  private void paintArrow(Graphics2D g) {
    g.setRenderingHint (RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    Polygon arrowShape = null;
    int pressedOffset = pressed ? 1:0;
    int borderWidth = 3;
    int borderHeight = 3;
    int xpointsReal [] = null;
    int ypointsReal [] = null;
    int xpoints [] = {0, 0, 0};
    int ypoints [] = {0, 0, 0};
    int h = getHeight();
    int w = getWidth();
    if (spinner.vertical) {
      if (increase) {
        // longY is the height of an arrow spanning the width less two 3-pixel margins. This branch
        // runs when that height fits inside the vertical margins.
        int longY = (w - borderWidth * 2) / 2;
        if (longY <= h - borderHeight * 2) {
          borderHeight = (h - longY) / 2;
          xpoints[0] = borderWidth;
          ypoints[0] = h - borderHeight;
          xpoints[1] = w/2;
          ypoints[1] = borderHeight;
          xpoints[2] = w - borderWidth;
          ypoints[2] = h - borderHeight;
        } else {                           /* reduce buttonwidth when big arrows */
          // When the full-width arrow is too tall, the height is held at h minus the margins and
          // the base is narrowed to twice that, centred by nBW.
          int nBW = (w - (h-borderHeight*2) * 2) / 2;   /* in small windows   */
          xpoints[0] = nBW;
          ypoints[0] = h - borderHeight;
          xpoints[1] = w/2;
          ypoints[1] = borderHeight;
          xpoints[2] = w - nBW;
          ypoints[2] = h - borderHeight;
        }
        xpointsReal = new int [] {xpoints[0]+pressedOffset, xpoints[1]+pressedOffset, xpoints[2]+pressedOffset };
        ypointsReal = new int [] {ypoints[0]+pressedOffset, ypoints[1]+pressedOffset, ypoints[2]+pressedOffset };
      } else { // decrease
        int longY = (w - borderWidth * 2) / 2;
        if (longY <= h - borderHeight * 2) {
          borderHeight = (h - longY) / 2;
          xpoints[0] = borderWidth;
          ypoints[0] = borderHeight;
          xpoints[1] = w/2;
          ypoints[1] = h - borderHeight;
          xpoints[2] = w - borderWidth;
          ypoints[2] = borderHeight;
        } else {                           /* reduce buttonwidth when big arrows */
          int nBW = (w - (h-borderHeight*2) * 2) / 2;   /* in small windows   */
          xpoints[0] = nBW;
          ypoints[0] = borderHeight;
          xpoints[1] = w/2;
          ypoints[1] = h - borderHeight;
          xpoints[2] = w - nBW;
          ypoints[2] = borderHeight;
        }
        xpointsReal = new int [] {xpoints[0]+pressedOffset, xpoints[1]+pressedOffset, xpoints[2]+pressedOffset };
        ypointsReal = new int [] {ypoints[0]+pressedOffset, ypoints[1]+pressedOffset, ypoints[2]+pressedOffset };
      }
    } else {
      // Horizontal mode swaps the roles of width and height: the increase arrow's apex sits at the
      // left edge, the decrease arrow's at the right.
      if (increase) {
        int longX = (h - borderHeight * 2) / 2;
        if (longX <= w - borderWidth * 2) {
          borderWidth = (w - longX) / 2;
          xpoints[0] = w-borderWidth;
          ypoints[0] = borderHeight;
          xpoints[1] = borderWidth;
          ypoints[1] = h/2;
          xpoints[2] = w - borderWidth;
          ypoints[2] = h-borderHeight;
        } else {                           /* reduce buttonheight when big arrows */
          int nBH = (h - (w-borderWidth*2)*2) / 2; /* in small windows   */
          xpoints[0] = w-borderWidth;
          ypoints[0] = nBH;
          xpoints[1] = borderWidth;
          ypoints[1] = h/2;
          xpoints[2] = w - borderWidth;
          ypoints[2] = h-nBH;
        }
        xpointsReal = new int [] {xpoints[0]+pressedOffset, xpoints[1]+pressedOffset, xpoints[2]+pressedOffset };
        ypointsReal = new int [] {ypoints[0]+pressedOffset, ypoints[1]+pressedOffset, ypoints[2]+pressedOffset };
      } else {
        int longX = (h - borderHeight * 2) / 2;
        if (longX <= w - borderWidth * 2) {
          borderWidth = (w - longX) / 2;
          xpoints[0] = borderWidth;
          ypoints[0] = borderHeight;
          xpoints[1] = w - borderWidth;
          ypoints[1] = h/2;
          xpoints[2] = borderWidth;
          ypoints[2] = h - borderHeight;
        } else {                           /* reduce buttonheight when big arrows */
          int nBH = (h - (w-borderWidth*2)*2) / 2; /* in small windows   */
          xpoints[0] = borderWidth;
          ypoints[0] = nBH;
          xpoints[1] = w - borderWidth;
          ypoints[1] = h/2;
          xpoints[2] = borderWidth;
          ypoints[2] = h-nBH;
        }
        xpointsReal = new int [] {xpoints[0]+pressedOffset, xpoints[1]+pressedOffset, xpoints[2]+pressedOffset };
        ypointsReal = new int [] {ypoints[0]+pressedOffset, ypoints[1]+pressedOffset, ypoints[2]+pressedOffset };
      }
    }
    arrowShape = new Polygon(xpointsReal, ypointsReal, 3);
    g.setColor(getForeground());
    g.fill(arrowShape);
    g.setRenderingHint (RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
  }
  
  private void forwardEvent(MouseEvent e) {
    // getCompPrincipal returns the spinner's button panel, so listeners on the panel receive
    // clicks and moves made over either arrow.
    spinner.getCompPrincipal().dispatchEvent(SwingUtilities.convertMouseEvent(this, e, spinner.getCompPrincipal()));
  }
  
  public void mouseClicked(MouseEvent e) {
    forwardEvent(e);
  }
  
  public void mouseEntered(MouseEvent e) {
    forwardEvent(e);
  }
  
  public void mouseExited(MouseEvent e) {
    forwardEvent(e);
  }
  
  public void mousePressed(MouseEvent e) {
    forwardEvent(e);
    // Steps happen only for the left button and only while the spinner's etat is 0. The event is
    // forwarded in every case.
    if (SwingUtilities.isLeftMouseButton(e) && spinner.etat == 0) {
      if (spinner.panel.isFocusable()) {
        spinner.panel.requestFocusInWindow();
      }
      pressed = true;
      spinner.panel.repaint();
      if (increase) {
        spinner.incrementer();
      } else {
        spinner.decrementer();
      }
      // Stopping first lets a timer that is still running restart with the fresh initial delay.
      // With the defaults of 300 and 50, the first repeated step comes 300 ms after the press,
      // then one every 50 ms, each made by StepListener.
      repeatTimer.stop();
      repeatTimer.setInitialDelay(spinner.dureeAvantRepetition);
      repeatTimer.setDelay(spinner.dureeEntreRepetition);
      // start the timer only if the button is still pressed (a window deactivation during the step resets it)
      if (pressed)
        repeatTimer.start();
    }
  }
  
  public void mouseReleased(MouseEvent e) {
    forwardEvent(e);
    // The timer stops on any left release, but pressed is cleared and the arrow redrawn only when
    // etat is 0.
    if (SwingUtilities.isLeftMouseButton(e)) {
      repeatTimer.stop();
      if (spinner.etat == 0) {
        pressed = false;
        repaint();
      }
    }
  }
  
  public void mouseDragged(MouseEvent e) {
    forwardEvent(e);
  }
  
  public void mouseMoved(MouseEvent e) {
    forwardEvent(e);
  }

  static boolean isIncrease(ArrowButton pButton) {
    return pButton.increase;
  }
}
