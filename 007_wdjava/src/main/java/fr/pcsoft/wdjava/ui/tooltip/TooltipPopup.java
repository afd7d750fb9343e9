/*
 * Draws a speech-bubble tooltip on the window's glass pane. It is anchored under the caret of a
 * text control, or near the left middle of other controls. While shown it listens to the host
 * window, its component events and the text caret, and most of these events dismiss it. Dismissal
 * detaches the popup and every listener it added, then clears TooltipHelper.current so the next
 * bubble can be shown.
 */
package fr.pcsoft.wdjava.ui.tooltip;

import fr.pcsoft.wdjava.core.util.StringUtil;
import fr.pcsoft.wdjava.core.ressources.ResourceIcons;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.GlassPane;
import fr.pcsoft.wdjava.ui.util.TextMeasure;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;

class TooltipPopup extends JComponent implements ComponentListener, WindowListener, CaretListener {
  private String text = "";
  private ChampBase champ = null;
  /**
   * Pixel offset of the translucent shadow, to the right of and below the bubble.
   */
  private static final int SHADOW_OFFSET = 3;
  /**
   * Top of the bubble body. The band above it holds the pointer triangle.
   */
  private static final int BUBBLE_Y = 20;
  private static final int TEXT_PADDING = 16;

  private static final String[] STRINGS = {
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars(""))
  };

  public TooltipPopup(ChampBase label, String string) {
    this.text = StringUtil.normalize(string);
    this.champ = label;
    // The control's parent window must be a WDFenetre for this cast.
    WDFenetre window = (WDFenetre)this.champ.getFenetreMere();
    // Applet windows get no window or component listeners.
    if (!window.isApplet()) {
      window.getFenetre().addWindowListener(this);
      window.getFenetre().addComponentListener(this);
    }

    if (this.champ.getCompPrincipal() instanceof JTextComponent) {
      ((JTextComponent)this.champ.getCompPrincipal()).addCaretListener(this);
    }

    // Kept as this component's own tooltip, which getToolTipText exposes only when the bubble is
    // clipped.
    this.setToolTipText(this.text);
    this.setFont((Font)UIManager.get(STRINGS[1]));
  }

  final String getText() {
    return this.text;
  }

  final ChampBase getChamp() {
    return this.champ;
  }

  /**
   * Every window-level event, from activation to closing, ends the bubble.
   */
  @Override
  public void windowActivated(WindowEvent event) {
    this.dismiss();
  }

  @Override
  public void windowClosed(WindowEvent event) {
    this.dismiss();
  }

  @Override
  public void windowClosing(WindowEvent event) {
    this.dismiss();
  }

  @Override
  public void windowDeactivated(WindowEvent event) {
    this.dismiss();
  }

  @Override
  public void windowDeiconified(WindowEvent event) {
    this.dismiss();
  }

  @Override
  public void windowIconified(WindowEvent event) {
    this.dismiss();
  }

  @Override
  public void windowOpened(WindowEvent event) {
    this.dismiss();
  }

  /**
   * Hiding and showing are ignored. Moves and resizes dismiss because the bubble's placement was
   * computed for the old layout.
   */
  @Override
  public void componentHidden(ComponentEvent event) {
  }

  @Override
  public void componentMoved(ComponentEvent event) {
    this.dismiss();
  }

  @Override
  public void componentResized(ComponentEvent e) {
    this.dismiss();
  }

  @Override
  public void componentShown(ComponentEvent event) {
  }

  /**
   * Typing or moving the caret dismisses the bubble, since it is anchored at the caret.
   */
  @Override
  public void caretUpdate(CaretEvent event) {
    this.dismiss();
  }

  public String getToolTipText() {
    Component parent = this.getParent();
    Rectangle bounds = this.getBounds();
    // Returns the text only when the bubble extends past the parent's right or bottom edge, so a
    // clipped bubble can still be read. Otherwise null suppresses the standard tooltip.
    return parent != null && (bounds.x + bounds.width > parent.getWidth() || bounds.y + bounds.height > parent.getHeight()) ? super.getToolTipText() : null;
  }

  protected void paintComponent(Graphics g) {
    Object renderHint = ((Graphics2D)g).getRenderingHint(RenderingHints.KEY_ANTIALIASING);
    ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    // The shadow is drawn first: the same rounded rectangle shifted SHADOW_OFFSET down and right
    // at 50% opacity. The translation is then undone.
    g.translate(SHADOW_OFFSET, SHADOW_OFFSET);
    Composite composite1 = ((Graphics2D)g).getComposite();
    ((Graphics2D)g).setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5F));
    g.setColor(Color.DARK_GRAY);
    // Width and height leave out SHADOW_OFFSET so the shadow stays inside the component. The
    // corner arc reuses BUBBLE_Y (20).
    g.fillRoundRect(0, BUBBLE_Y, this.getWidth() - 1 - SHADOW_OFFSET, this.getHeight() - 1 - SHADOW_OFFSET - BUBBLE_Y, BUBBLE_Y, BUBBLE_Y);
    ((Graphics2D)g).setComposite(composite1);
    g.translate(-SHADOW_OFFSET, -SHADOW_OFFSET);
    Color color1 = (Color)UIManager.get(STRINGS[0]);
    g.setColor(color1);
    g.fillRoundRect(0, BUBBLE_Y, this.getWidth() - 1 - SHADOW_OFFSET, this.getHeight() - 1 - SHADOW_OFFSET - BUBBLE_Y, BUBBLE_Y, BUBBLE_Y);
    // Pointer triangle with vertices (20,20), (20,0) and (41,20), with its tip at the top of the
    // component.
    Polygon polygon = new Polygon(new int[]{BUBBLE_Y, BUBBLE_Y, 41}, new int[]{BUBBLE_Y, 0, BUBBLE_Y}, 3);
    g.fillPolygon(polygon);
    g.setColor(Color.black);
    g.drawPolygon(polygon);
    g.drawRoundRect(0, BUBBLE_Y, this.getWidth() - 1 - SHADOW_OFFSET, this.getHeight() - 1 - SHADOW_OFFSET - BUBBLE_Y, BUBBLE_Y, BUBBLE_Y);
    ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, renderHint);
    ImageIcon icon = ResourceIcons.getIconL();
    if (icon != null) {
      // Centres the icon vertically in the body. For a height of 60, the body middle is 20 + (60 -
      // 20 - 3) / 2 = 38.
      icon.paintIcon(this, g, 5, BUBBLE_Y + (this.getHeight() - BUBBLE_Y - SHADOW_OFFSET) / 2 - icon.getIconHeight() / 2);
    }

    FontMetrics fontMetrics = g.getFontMetrics();
    // Text starts at x 26, right of the icon, with its baseline about half an ascent below the
    // body middle.
    g.drawString(this.text, 26, BUBBLE_Y + (this.getHeight() - BUBBLE_Y - SHADOW_OFFSET) / 2 + fontMetrics.getAscent() / 2 - 1);
    g.setColor(color1);
    // Redraws the segment from x 20 to 40 in the fill color, erasing the outline where the pointer
    // joins the body.
    g.drawLine(BUBBLE_Y, BUBBLE_Y, 40, BUBBLE_Y);
  }

  public Dimension getPreferredSize() {
    // Fixed margins are added to the measured text, so a 100 by 15 text gives 139 by 58.
    Dimension dimension = TextMeasure.measure(this, this.text, 3);
    dimension.width += 39;
    dimension.height += 43;
    return dimension;
  }

  public void display() {
    // Hidden while it is added and placed, then shown once size and location are set.
    this.setVisible(false);
    GlassPane glassPane = ((WDFenetre)this.champ.getFenetreMere()).getGlassPane();
    if (glassPane != null) {
      glassPane.addPopup(this);
    }

    Dimension dimension = this.getPreferredSize();
    JComponent compPrincipal = this.champ.getCompPrincipal();
    Point location = null;
    if (compPrincipal instanceof JTextComponent) {
      try {
        location = ((JTextComponent)compPrincipal).modelToView(((JTextComponent)compPrincipal).getCaretPosition()).getLocation();
        // Shifting left by 19 puts the pointer tip, at x 20, one pixel right of the caret. Adding
        // one line height places the bubble below the text line.
        location.x -= 19;
        location.y += compPrincipal.getFontMetrics(compPrincipal.getFont()).getHeight();
      } catch (BadLocationException ignored) {
      }
    }

    // Fallback used when the control is not a text component or modelToView threw.
    if (location == null) {
      location = new Point(5, compPrincipal.getHeight() / 2);
    }

    // The point is computed in the control's coordinates and converted into the glass pane's,
    // where the popup is placed.
    Point convertPoint = SwingUtilities.convertPoint(compPrincipal, location, glassPane);
    this.setSize(dimension);
    this.setLocation(convertPoint);
    this.setVisible(true);
  }

  public void dismiss() {
    WDFenetre window = (WDFenetre)this.champ.getFenetreMere();
    if (window != null) {
      GlassPane glassPane = window.getGlassPane();
      if (glassPane != null) {
        glassPane.removePopup(this);
      }

      // These checks let dismiss run even when the window or its frame is gone.
      if (!window.isApplet() && window.getFenetre() != null) {
        window.getFenetre().removeComponentListener(this);
        window.getFenetre().removeWindowListener(this);
      }
    }

    if (this.champ.getCompPrincipal() instanceof JTextComponent) {
      ((JTextComponent)this.champ.getCompPrincipal()).removeCaretListener(this);
    }

    // Clearing the shared slot lets TooltipHelper create a fresh bubble on the next call.
    TooltipHelper.current = null;
  }

  // Decodes the obfuscated string table entries.
  private static char[] toXorChars(String s) {
    char[] chars = s.toCharArray();
    if (chars.length < 2) {
      chars[0] ^= 0x26;
    }
    return chars;
  }

  /**
   * XORs each character with the key at its index modulo 5, then interns the result.
   */
  private static String fromXorChars(char[] chars) {
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 59;
          break;
        case 1:
          key = 23;
          break;
        case 2:
          key = 25;
          break;
        case 3:
          key = 114;
          break;
        default:
          key = 38;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}
