/*
 * Draws a balloon on the parent window's glass pane beside a field: a shadow, a pointer, an icon
 * and one line of text. afficher adds it to the glass pane and puts its pointer under the caret of
 * a text field, or at the left middle of any other field. The constructor registers it as a
 * window, component and caret listener, and most of those events call fermer. fermer removes it
 * from the glass pane, unregisters the listeners and clears ToolTipUtil.bulleCourante. The
 * component's own Swing tooltip repeats the text only when the balloon is clipped by its parent.
 */
package fr.pcsoft.wdjava.ui.infobulle;

import fr.pcsoft.wdjava.core.charset.TextFormat;
import fr.pcsoft.wdjava.core.ressources.IconCache;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.fenetre.GlassPaneWD;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.util.ImageUtil;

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

class TooltipComposant extends JComponent implements ComponentListener,WindowListener,CaretListener {

  /**
   * Height of the pointer strip; the rounded body starts at y = 20.
   */
  private static final int DECALAGE_HAUT = 20;
  /**
   * Shadow offset to the right and down, in pixels.
   */
  private static final int DECALAGE_OMBRE = 3;
  private static final int MARGE_INTERNE = 16;
  private String texte = "";
  private ChampBase composantAssocie = null;

  /**
   * Decoded at class load: [0] is the UIManager key for the font, [1] the UIManager key for the
   * background colour.
   */
  private static final String[] clesUI =
    {decoderChaine(preparerCle(""))
    ,decoderChaine(preparerCle(""))}
    ;

  public TooltipComposant(ChampBase _composant,String _texte) {
    texte = TextFormat.convertirTexte(_texte);
    composantAssocie = _composant;

    // The cast requires the field's parent window to be a WDFenetre.
    WDFenetre f = (WDFenetre)composantAssocie.getFenetreMere();

    // An applet has no window to listen to, so there only caret changes close the balloon.
    if(!f.isApplet()) {
      f.getFenetre().addWindowListener(this);
      f.getFenetre().addComponentListener(this);
    }
    if(composantAssocie.getCompPrincipal() instanceof JTextComponent) {
      ((JTextComponent)composantAssocie.getCompPrincipal()).addCaretListener(this);
    }

    // Kept for getToolTipText, which returns it only when the balloon is clipped.
    setToolTipText(texte);
    setFont( (Font)UIManager.get(clesUI[0]));
  }

  final String getTexte() {
    return texte;
  }

  final ChampBase getComposantAssocie() {
    return composantAssocie;
  }


  /**
   * Any window activation, closing, iconifying or opening closes the balloon.
   */
  public void windowActivated(WindowEvent e) {
    fermer();
  }

  public void windowClosed(WindowEvent e) {
    fermer();
  }

  public void windowClosing(WindowEvent e) {
    fermer();
  }

  public void windowDeactivated(WindowEvent e) {
    fermer();
  }

  public void windowDeiconified(WindowEvent e) {
    fermer();
  }

  public void windowIconified(WindowEvent e) {
    fermer();
  }

  public void windowOpened(WindowEvent e) {
    fermer();
  }

  /**
   * Hide and show events leave the balloon open; moves and resizes close it.
   */
  public void componentHidden(ComponentEvent e) {
  }

  public void componentMoved(ComponentEvent e) {
    fermer();
  }

  public void componentResized(ComponentEvent e) {
    fermer();
  }

  public void componentShown(ComponentEvent e) {
  }

  /**
   * Typing or moving the caret in the field closes the balloon.
   */
  public void caretUpdate(CaretEvent e) {
    fermer();
  }

  @Override
  public String getToolTipText() {
    Component parent = getParent();
    Rectangle r = getBounds();
    // L'infobulle n'est utile que si la bulle depasse de son parent
    if(parent != null && (r.x + r.width > parent.getWidth() || r.y + r.height > parent.getHeight())) {
      return super.getToolTipText();
    } else {
      return null;
    }
  }

  @Override
  protected void paintComponent(Graphics g) {
    // Saved so antialiasing can be restored before the icon and text are drawn.
    final Object oldRenderingHint = ((Graphics2D)g).getRenderingHint(RenderingHints.KEY_ANTIALIASING);
    ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
    // The shadow is the body shape drawn 3 px down and right at 50 % alpha, then the translation
    // and composite are undone.
    g.translate(DECALAGE_OMBRE,DECALAGE_OMBRE);
    final Composite oldComposite = ((Graphics2D)g).getComposite();
    ((Graphics2D)g).setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,0.5f));
    g.setColor(Color.DARK_GRAY);
    // Subtracting the shadow offset from width and height keeps the shadow inside the bounds; the
    // height also excludes the pointer strip.
    g.fillRoundRect(0,DECALAGE_HAUT,getWidth() - 1 - DECALAGE_OMBRE,getHeight() - 1 - DECALAGE_OMBRE - DECALAGE_HAUT,DECALAGE_HAUT,DECALAGE_HAUT);
    ((Graphics2D)g).setComposite(oldComposite);
    g.translate(-DECALAGE_OMBRE,-DECALAGE_OMBRE);

    final Color infoBackgroundColor = (Color)UIManager.get(clesUI[1]);
    g.setColor(infoBackgroundColor);
    g.fillRoundRect(0,DECALAGE_HAUT,getWidth() - 1 - DECALAGE_OMBRE,getHeight() - 1 - DECALAGE_OMBRE - DECALAGE_HAUT,DECALAGE_HAUT,DECALAGE_HAUT);

    // Pointer triangle (20,20), (20,0), (41,20), filled in the background colour and then
    // outlined.
    Polygon p = new Polygon(new int[] {DECALAGE_HAUT,DECALAGE_HAUT,41},
                            new int[] {DECALAGE_HAUT,0,DECALAGE_HAUT},
                            3);
    g.fillPolygon(p);

    g.setColor(Color.black);
    g.drawPolygon(p);
    g.drawRoundRect(0,DECALAGE_HAUT,getWidth() - 1 - DECALAGE_OMBRE,getHeight() - 1 - DECALAGE_OMBRE - DECALAGE_HAUT,DECALAGE_HAUT,DECALAGE_HAUT);

    ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,oldRenderingHint);

    ImageIcon icon16 = IconCache.getIcon16();
    if(icon16 != null) {
      // The icon sits at x = 5, centred in the body: with height 60 and a 16 px icon, 20 +
      // (60-20-3)/2 - 8 = 30.
      icon16.paintIcon(this,g,5,DECALAGE_HAUT + (getHeight() - DECALAGE_HAUT - DECALAGE_OMBRE) / 2 - icon16.getIconHeight() / 2);
    }
    final FontMetrics fm = g.getFontMetrics();
    // The text starts at x = 26 with its baseline at the body's centre plus half the ascent.
    g.drawString(texte,DECALAGE_HAUT + 6,DECALAGE_HAUT + (getHeight() - DECALAGE_HAUT - DECALAGE_OMBRE) / 2 + fm.getAscent() / 2 - 1);

    // Efface la jonction entre la pointe et le corps de la bulle
    g.setColor(infoBackgroundColor);
    g.drawLine(DECALAGE_HAUT,DECALAGE_HAUT,DECALAGE_HAUT * 2,DECALAGE_HAUT);
  }

  @Override
  public Dimension getPreferredSize() {
    // Text size plus 39 px in width and 43 px in height (1 + 41 + 1); for example, text of 100x15
    // gives 139x58.
    Dimension preferredSize = ImageUtil.getTailleTexte(this,texte,false);
    preferredSize.width += 16 + 23;
    preferredSize.height++;
    preferredSize.height += 41;
    preferredSize.height++;
    return preferredSize;
  }

  public void afficher() {
    // Kept hidden while it is added, sized and moved, so it is never painted at a stale place.
    setVisible(false);
    GlassPaneWD glasspane = ((WDFenetre)composantAssocie.getFenetreMere()).getGlassPane();
    if(glasspane != null) {
      glasspane.ajouterComposant(this);
    }
    final Dimension prefDim = getPreferredSize();
    final JComponent c = composantAssocie.getCompPrincipal();

    Point p = null;
    if(c instanceof JTextComponent) {
      try {
        // The point is moved 19 px left so the pointer tip at x = 20 lands just right of the
        // caret, and one line height down so the balloon is below the text.
        p = ((JTextComponent)c).modelToView(((JTextComponent)c).getCaretPosition()).getLocation();
        p.x -= 19;
        p.y += c.getFontMetrics(c.getFont()).getHeight();
      } catch(BadLocationException e) {
      }
    }
    if(p == null) {
      // Default anchor: 5 px from the field's left edge, halfway down.
      p = new Point(5,c.getHeight() / 2);
    }
    Point finalPoint = javax.swing.SwingUtilities.convertPoint(c,p,glasspane);

    this.setSize(prefDim);
    this.setLocation(finalPoint);

    this.setVisible(true);
  }

  /**
   * Undoes what the constructor and afficher registered, and always clears
   * ToolTipUtil.bulleCourante.
   */
  public void fermer() {
    final WDFenetre p = (WDFenetre)composantAssocie.getFenetreMere();
    if(p != null) {
      final GlassPaneWD glasspane = p.getGlassPane();
      if(glasspane != null) {
        glasspane.retirerComposant(this);
      }
      // Mirrors the constructor's applet check and also tolerates a window that is null.
      if(!p.isApplet() && p.getFenetre() != null) {
        p.getFenetre().removeComponentListener(this);
        p.getFenetre().removeWindowListener(this);
      }
    }
    if(composantAssocie.getCompPrincipal() instanceof JTextComponent) {
      ((JTextComponent)composantAssocie.getCompPrincipal()).removeCaretListener(this);
    }
    ToolTipUtil.bulleCourante = null;
  }

  private static char[] preparerCle(String s) {
    char[] tempC = s.toCharArray();
    // Only a one-character input is altered.
    if (tempC.length < 2 && tempC.length > 0)
      tempC[0] = (char)(tempC[0] ^ 0x5f);
    return tempC;
  }

  // Dechiffrement par XOR avec une cle tournante de 5 caracteres
  private static String decoderChaine(char[] tempC) {
    for(int i = 0,iMax = tempC.length;i < iMax;i++) {
      tempC[i] = (char)(tempC[i] ^ (i % 5 == 0 ? '3' : i % 5 == 1 ? 'g' : i % 5 == 2 ? 'J' : i % 5 == 3 ? 0xf : '_'));
    }
    return new String(tempC).intern();
  }

}
