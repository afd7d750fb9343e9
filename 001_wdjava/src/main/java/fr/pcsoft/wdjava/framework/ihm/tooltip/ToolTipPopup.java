/*
 * A speech-bubble popup for a control, drawn on the parent window's glass pane: a rounded body
 * with a half-transparent shadow, a triangular arrow on top, an icon and one line of text. The
 * constructor registers the popup as a listener on the window frame and, for text fields, on the
 * caret. Any window event, any move or resize of the frame, or any caret move then calls
 * hidePopup. hidePopup takes the popup off the glass pane, removes those listeners and clears the
 * current popup held in ToolTips. So the popup must be built, then shown with showPopup, and stays
 * up only until the first of those events.
 */
package fr.pcsoft.wdjava.framework.ihm.tooltip;

import fr.pcsoft.wdjava.convert.StringUtils;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre.WDGlassPane;
import fr.pcsoft.wdjava.framework.ihm.ControlHandle;
import fr.pcsoft.wdjava.framework.ihm.util.ConvertisseurPixels;
import fr.pcsoft.wdjava.framework.ressource.icone.IconCache;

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

class ToolTipPopup extends JComponent implements ComponentListener, WindowListener, CaretListener {

  /**
   * The text after StringUtils.formatText; it is used for drawing and sizing, and also as this
   * component's own tooltip.
   */
  private String text = "";
  
  private ControlHandle owner = null;
  
  /**
   * The corner arc size, which also sets the height of the strip above the bubble body that holds
   * the arrow.
   */
  private static final int ARC_SIZE = 20;
  
  /**
   * The shadow offset in pixels, kept free at the right and bottom edges.
   */
  private static final int SHADOW_OFFSET = 3;
  
  private static final int PADDING = 16;

  public ToolTipPopup(ControlHandle p_owner, String p_sText) {
    super();
    boolean bException=ToolTips.guard;
    text = StringUtils.formatText(p_sText);
    owner = p_owner;
    WDFenetre l_fenetre= (WDFenetre) owner.getFenetreMere();
    // The frame listeners are added only outside applets, and hidePopup checks for an applet in
    // the same way before removing them.
    if (!l_fenetre.estApplet()){
      l_fenetre.getFenetre().addWindowListener(this);
      l_fenetre.getFenetre().addComponentListener(this);
    }
    if (owner.getCompPrincipal() instanceof JTextComponent){
      ((JTextComponent)owner.getCompPrincipal()).addCaretListener(this);
    }
    // The Swing tooltip gets the full text so that getToolTipText can show it when the bubble is
    // clipped.
    setToolTipText(text);
    setFont((Font)UIManager.get(strings[0]));
    if (WDObjet.guardCount!=0){
      ToolTips.guard=!bException;
    }
  }

  final String getText(){
    return text;
  }
  
  final ControlHandle getOwner(){
    return owner;
  }
  
  public void windowActivated(WindowEvent p_event) {
    hidePopup();
  }

  public void windowClosed(WindowEvent p_event) {
    hidePopup();
  }

  public void windowClosing(WindowEvent p_event) {
    hidePopup();
  }

  public void windowDeactivated(WindowEvent p_event) {
    hidePopup();
  }

  public void windowDeiconified(WindowEvent p_event) {
    hidePopup();
  }

  public void windowIconified(WindowEvent p_event) {
    hidePopup();
  }

  public void windowOpened(WindowEvent p_event) {
    hidePopup();
  }

  public void componentHidden(ComponentEvent p_event) {
    
  }

  public void componentMoved(ComponentEvent p_event) {
    hidePopup();
  }

  public void componentResized(ComponentEvent p_event) {
    hidePopup();
  }

  public void componentShown(ComponentEvent p_event) {
    
  }

  public void caretUpdate(CaretEvent p_event) {
    hidePopup();
  }

  // only shows the text as a tooltip when the popup is cut off by its parent
  public String getToolTipText() {
    Component comp=getParent();
    Rectangle bounds = getBounds();
    // The popup counts as cut off when its right edge passes the parent's width or its bottom edge
    // passes the parent's height. For example, x 200 with width 139 gives 339, which is more than
    // a parent width of 300, so the text is returned.
    if (comp!=null 
        && 
       (bounds.x + bounds.width  > comp.getWidth()
       ||
       bounds.y + bounds.height > comp.getHeight()
       )
       ){
        return super.getToolTipText();
    }
    return null;
  }
  
  protected void paintComponent(Graphics p_g) {
    boolean bException=ToolTips.guard;
    Object loc_oldRenderHint=((Graphics2D)p_g).getRenderingHint(RenderingHints.KEY_ANTIALIASING);
    ((Graphics2D)p_g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
    

    // The shadow is the bubble body drawn shifted 3 pixels right and down in dark grey at 50
    // percent alpha, before the body itself.
    p_g.translate(SHADOW_OFFSET,SHADOW_OFFSET);
    Composite loc_old=((Graphics2D)p_g).getComposite();

    ((Graphics2D)p_g).setComposite(
        AlphaComposite.getInstance(
            AlphaComposite.SRC_OVER,
            0.5f));
    
    p_g.setColor(Color.DARK_GRAY);
    // The body starts at y = ARC_SIZE and has the shadow offset taken off its size. For a 139 by
    // 58 popup, the body is 135 wide and 58-1-3-20 = 34 high.
    p_g.fillRoundRect(
        0, 
        ARC_SIZE, 
        getWidth()-1-SHADOW_OFFSET, 
        getHeight()-1-SHADOW_OFFSET-ARC_SIZE, 
        ARC_SIZE, 
        ARC_SIZE);
    

    ((Graphics2D)p_g).setComposite(loc_old);
    p_g.translate(-SHADOW_OFFSET,-SHADOW_OFFSET);

    Color loc_colorBg=(Color)UIManager.get(strings[1]);
    p_g.setColor(loc_colorBg);
    p_g.fillRoundRect(
        0, 
        ARC_SIZE, 
        getWidth()-1-SHADOW_OFFSET, 
        getHeight()-1-SHADOW_OFFSET-ARC_SIZE, 
        ARC_SIZE, 
        ARC_SIZE);
    
    // The arrow has points (20,20), (20,0) and (41,20): a vertical left edge with its tip at x =
    // 20, sitting on the top edge of the body.
    Polygon loc_triangle=new Polygon(
        new int[]{ARC_SIZE,ARC_SIZE,ARC_SIZE+21},
        new int[]{ARC_SIZE,0,ARC_SIZE},
        3);
    p_g.fillPolygon(loc_triangle);
    p_g.setColor(Color.black);
    p_g.drawPolygon(loc_triangle);
    
    p_g.drawRoundRect(
        0, 
        ARC_SIZE, 
        getWidth()-1-SHADOW_OFFSET, 
        getHeight()-1-SHADOW_OFFSET-ARC_SIZE, 
        ARC_SIZE, 
        ARC_SIZE);
    
    ((Graphics2D)p_g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,loc_oldRenderHint);

    // The icon is centred vertically in the body area. For a height of 58 its centre is at 20 +
    // 35/2 = 37.
    ImageIcon loc_star=IconCache.getIcon22();
    if (loc_star!=null){
      loc_star.paintIcon(
          this,
          p_g,
          SHADOW_OFFSET+2,
          ARC_SIZE+(getHeight()-ARC_SIZE-SHADOW_OFFSET)/2 - loc_star.getIconHeight()/2);
    }

    FontMetrics loc_metricsText=p_g.getFontMetrics();
    // The text starts at x = 26, just after the icon, and its baseline is set so that half the
    // ascent lies below the body's vertical centre.
    p_g.drawString(
        text, 
        SHADOW_OFFSET+26-3,
        ARC_SIZE+(getHeight()-ARC_SIZE-SHADOW_OFFSET)/2 + loc_metricsText.getAscent()/2 -1);

    // hides the border line between the bubble and its arrow
    p_g.setColor(loc_colorBg);
    p_g.drawLine(ARC_SIZE, ARC_SIZE, ARC_SIZE*2, ARC_SIZE);

    if (bException){
      WDObjet.guardCount++;
    }
  }

  public Dimension getPreferredSize() {
    // The padding, arc and shadow sizes are added to the text size: the width grows by 39 and the
    // height by 43. A 100 by 15 text therefore gives a 139 by 58 popup.
    Dimension loc_dimension=ConvertisseurPixels.getTextSize(this,text,false);
    loc_dimension.width+=PADDING+ARC_SIZE+SHADOW_OFFSET;
    loc_dimension.height+=PADDING+4+ARC_SIZE+SHADOW_OFFSET;
    return loc_dimension;
  }
  
  public void showPopup(){
    // The popup is hidden while it is added and laid out, so it never shows at a stale size or
    // place.
    setVisible(false);
    WDGlassPane loc_glassPane=((WDFenetre)owner.getFenetreMere()).getGlassPane();

    loc_glassPane.ajouterComposant(this);

    Dimension loc_dims=getPreferredSize();

    JComponent loc_compPrincipal=owner.getCompPrincipal();

    // places the arrow under the caret for text fields
    java.awt.Point loc_location = null;
    if (loc_compPrincipal instanceof JTextComponent){
      try {
        loc_location=((JTextComponent)loc_compPrincipal).modelToView(((JTextComponent)loc_compPrincipal).getCaretPosition()).getLocation();
        // Shifting left by 19 puts the arrow tip (x = 20) one pixel right of the caret. A caret at
        // x 50 places the popup at 31 with its tip at 51. One line height is then added, so the
        // arrow starts below the caret's line.
        loc_location.x-=19;
        loc_location.y+=loc_compPrincipal.getFontMetrics(loc_compPrincipal.getFont()).getHeight();
      } catch (BadLocationException e) {}      
    }
    
    // Controls that are not text fields, and caret positions that throw BadLocationException, fall
    // back to 5 pixels in from the left at half the control's height.
    if (loc_location==null){
      loc_location=new Point(5,loc_compPrincipal.getHeight()/2); 
    }
    // The point is in the control's coordinates, but the popup is a child of the glass pane, so it
    // is converted first.
    Point loc_locationGlasspane = SwingUtilities.convertPoint(loc_compPrincipal,loc_location, loc_glassPane);

    setSize(loc_dims);
    setLocation(loc_locationGlasspane);
    setVisible(true);
  }
  
  public void hidePopup(){
    // Every step here checks for null, so the method still works when the window, its glass pane
    // or its frame is gone.
    WDFenetre loc_fenetre=((WDFenetre) owner.getFenetreMere());
    if (loc_fenetre!=null){
      if (loc_fenetre.getGlassPane()!=null){
        loc_fenetre.getGlassPane().supprimerComposant(this);
      }
      if (!loc_fenetre.estApplet() && loc_fenetre.getFenetre()!=null){
        loc_fenetre.getFenetre().removeComponentListener(this);
        loc_fenetre.getFenetre().removeWindowListener(this);
      }
    }
    if (owner.getCompPrincipal() instanceof JTextComponent){
      ((JTextComponent) owner.getCompPrincipal()).removeCaretListener(this);
    }
    // This always clears the shared current popup, so ToolTips.showToolTip will build a new popup
    // next time, even for the same text.
    ToolTips.setCurrentPopup(null);
  }

  private static String[] strings = { 
        xorDecode(toXorChars("")), 
        xorDecode(toXorChars("")) 
  }; 

  private static char[] toXorChars (String text) 
  { 
    char[] result = text.toCharArray ();  
    if (result.length < 2)  
        result[0] ^= 35;  
    return result; 
  } 

  private static String xorDecode (char[] text) 
  { 
    for (int i = 0, len = text.length; i < len; i++)  
        text[i] ^= i % 5 == 0 ? 0x46 : i % 5 == 1 ? 0x53 : i % 5 == 2 ? 0x12 : i % 5 == 3 ? 0x4b : 0x23 ;   
      return new String(text).intern (); 
  } 
  
}
