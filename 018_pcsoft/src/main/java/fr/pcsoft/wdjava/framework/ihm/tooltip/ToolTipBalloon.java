/*
 * Draws a speech balloon on the owner window's glass pane, with its arrow pointing at the caret of
 * a field. showAtCaret adds the balloon to the glass pane and positions it. The balloon listens to
 * its window's window and component events and to the field's caret, and nearly every one of these
 * events calls detach. detach removes the balloon from the glass pane, unregisters the listeners
 * the constructor added, and clears the shared balloon held by ToolTips. The normalized text is
 * reused for painting, for sizing and for the Swing tooltip shown when the balloon is clipped.
 */
package fr.pcsoft.wdjava.framework.ihm.tooltip;

import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.ChampBase;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.graphics.GraphicsUtils;
import fr.pcsoft.wdjava.framework.ressource.icone.IconCatalog;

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

/**
 * Infobulle affichée sous forme de bulle au-dessus d'un champ.
 * 
 */
class ToolTipBalloon extends JComponent implements ComponentListener, WindowListener, CaretListener
{
   /**
    * Décalage du corps de la bulle par rapport au haut du composant
    */
   private static final int OFFSET     = 20;
   
   /**
    * Pixels by which the shadow is shifted right and down; the body is shrunk by the same amount
    * so that the shadow stays inside the bounds.
    */
   private static final int SHADOW_OFFSET     = 3;
   
   /**
    * Extra width added after the text width in getPreferredSize, to make room for the icon and the
    * margins.
    */
   private static final int PADDING   = 16;

   /**
    * Normalized once in the constructor; ToolTips.showBalloon compares it to decide whether an
    * existing balloon can be reused.
    */
   private String   text         = "";

   private ChampBase owner        = null;
   
   private static String[] lookupStrings =
   {decodeString(decodeChars("")),
   decodeString(decodeChars(""))};

   
   /**
    * The parent window must be a WDFenetre because of the cast. Window and component listeners are
    * added only when it is not an applet, and the caret listener only when the main component is a
    * JTextComponent; detach removes these same listeners.
    */
   public ToolTipBalloon(ChampBase pChamp, String pText)
   {
      boolean d1 = ToolTips.toggle;      
      
      text = StringUtil.normalize( pText );
      owner = pChamp;
      
      WDFenetre wf = (WDFenetre)owner.getFenetreMere();
      if (!wf.estApplet())
      {
         wf.getFenetre().addWindowListener(this);
         wf.getFenetre().addComponentListener(this);
      }
      if (owner.getCompPrincipal() instanceof JTextComponent)
         ((JTextComponent)owner.getCompPrincipal()).addCaretListener(this);
      
      // The text is registered as a Swing tooltip, but the getToolTipText override reveals it only
      // when the balloon is clipped.
      setToolTipText(text);
      Font font = (Font)UIManager.get(lookupStrings[1]);
      setFont(font);
      if (WDObjet.stateCounter != 0) ToolTips.toggle = !d1;      
   }
   
   final String getText()
   {
      return text;
   }
   
   final ChampBase getOwner()
   {
      return owner;
   }
      
   /**
    * Any window state change closes the balloon, because its position was fixed relative to the
    * window when it was shown.
    */
   public void windowActivated(WindowEvent arg0)
   {
      detach();
   }
   
   public void windowClosed(WindowEvent arg0)
   {
      detach();
   }
   
   public void windowClosing(WindowEvent arg0)
   {
      detach();
   }
   
   public void windowDeactivated(WindowEvent arg0)
   {
      detach();
   }
   
   public void windowDeiconified(WindowEvent arg0)
   {
      detach();
   }
   
   public void windowIconified(WindowEvent arg0)
   {
      detach();
   }
   
   public void windowOpened(WindowEvent arg0)
   {
      detach();
   }

   /**
    * Hiding or showing the window is ignored; only moving, resizing and window events detach.
    */
   public void componentHidden(ComponentEvent arg0)
   {
   }

   public void componentMoved(ComponentEvent arg0)
   {
      detach();
   }

   public void componentResized(ComponentEvent arg0)
   {
      detach();
   }
   
   public void componentShown(ComponentEvent arg0)
   {
   }
   
   /**
    * The balloon was placed at the caret, so moving the caret would leave it pointing at the wrong
    * spot.
    */
   public void caretUpdate(CaretEvent arg0)
   {       
      detach();
   }
   
   /**
    * Returns the full text only when the bounds run past the parent's right or bottom edge. For
    * example, a parent 300 wide and a balloon at x 250 with width 80 give 330 > 300, so the
    * tooltip is shown; otherwise null suppresses it.
    */
   public String getToolTipText()
   {
      Component parent = getParent();
      Rectangle r = getBounds();
      if(parent!=null && (r.x+r.width>parent.getWidth() || r.y+r.height>parent.getHeight()))
         return super.getToolTipText();
      return null;
   }
   
   /**
    * Painting order matters. The half-transparent shadow is drawn first at +3,+3, then the body
    * over it, then the arrow, the outline, the icon and the text. Antialiasing is restored before
    * the icon and text are painted.
    */
   protected void paintComponent(Graphics g)
   {
      boolean d1 = ToolTips.toggle;      
      Object oldAntialias = ((Graphics2D)g).getRenderingHint(RenderingHints.KEY_ANTIALIASING);
      ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      //dessine l'ombre
      g.translate(SHADOW_OFFSET,SHADOW_OFFSET);
      Composite c = ((Graphics2D)g).getComposite();
      ((Graphics2D)g).setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
      g.setColor(Color.DARK_GRAY);
      // The body starts at y = OFFSET, leaving the top 20 px for the arrow. A 100x60 component
      // gives a body of 96x36 at (0,20).
      g.fillRoundRect(0, OFFSET, getWidth()-1-SHADOW_OFFSET, getHeight()-1-SHADOW_OFFSET-OFFSET, OFFSET, OFFSET);
      ((Graphics2D)g).setComposite(c);
      g.translate(-SHADOW_OFFSET, -SHADOW_OFFSET);
      // dessine le bloc
      Color prop = (Color)UIManager.get(lookupStrings[0]);
      g.setColor(prop);
      g.fillRoundRect(0, OFFSET, getWidth()-1-SHADOW_OFFSET, getHeight()-1-SHADOW_OFFSET-OFFSET, OFFSET, OFFSET);
      // The triangle runs from (20,20) up to (20,0) and across to (41,20), rising from the top
      // edge of the body to the top of the component.
      Polygon toolTipArrow = new Polygon(new int[]{OFFSET,OFFSET,OFFSET+21},new int[]{OFFSET,0,OFFSET},3);
      g.fillPolygon(toolTipArrow);
      g.setColor(Color.black);
      g.drawPolygon(toolTipArrow);
      g.drawRoundRect(0, OFFSET, getWidth()-1-SHADOW_OFFSET, getHeight()-1-SHADOW_OFFSET-OFFSET, OFFSET, OFFSET);
      ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldAntialias);
      
      ImageIcon icon = IconCatalog.getBalloonIcon();
      if (icon!=null)
         icon.paintIcon(this, g, OFFSET-15, OFFSET+(getHeight()-OFFSET-SHADOW_OFFSET)/2-icon.getIconHeight()/2);
      
      FontMetrics fm = g.getFontMetrics();            
      // Centers the baseline in the body. With height 60 and ascent 12 this gives 20 + 57/2 + 6 -
      // 1 = 20 + 28 + 5 = 53.
      g.drawString(text, OFFSET+6, OFFSET+(getHeight()-OFFSET-SHADOW_OFFSET)/2+fm.getAscent()/2-1);      
      g.setColor(prop);
      // Redraws the body color over the arrow's base, erasing the outline drawn there so that the
      // arrow and the body read as one shape.
      g.drawLine(OFFSET,OFFSET,OFFSET+20,OFFSET);
      
      if (d1) WDObjet.stateCounter++;      
   }
   
   /**
    * Adds 20+3+16 = 39 px to the text width and 20+3+20 = 43 px to the text height. For example,
    * text measuring 100x15 gives 139x58.
    */
   public Dimension getPreferredSize()
   {
      Dimension textSize = GraphicsUtils.getTextSize(this, text, false);
      textSize.width+=OFFSET+SHADOW_OFFSET+PADDING;
      textSize.height+=OFFSET+SHADOW_OFFSET+OFFSET;
      return textSize;
   }
   
   /**
    * The balloon is hidden while it is added to the glass pane and moved, then shown again. The
    * caret point is shifted left by OFFSET-1 so that the arrow tip at x = OFFSET lands one pixel
    * right of the caret, and moved down by one line height so that the balloon sits below the
    * text.
    */
   public void showAtCaret()
   {      
      setVisible(false);
      WDFenetre.WDGlassPane gp = ((WDFenetre)owner.getFenetreMere()).getGlassPane();     
      if (gp!=null) gp.ajouterComposant(this);
         
      Dimension prefSize = getPreferredSize();      
      Point pt = null;
      JComponent jc = owner.getCompPrincipal();
      if (jc instanceof JTextComponent)
      {
         try
         {
            pt = ((JTextComponent)jc).modelToView(((JTextComponent)jc).getCaretPosition()).getLocation();
            pt.x-=OFFSET-1;
            pt.y+=jc.getFontMetrics(jc.getFont()).getHeight();
         }
         catch (BadLocationException e)
         {         
         }
      }
      // When the field is not a text component, or modelToView fails, the balloon falls back to a
      // point 5 px in from the left at half the field's height.
      if (pt==null)
         pt = new Point(5, jc.getHeight()/2);
      // Converts the point from the field's coordinates to the glass pane's coordinates, where the
      // balloon is a child.
      pt = SwingUtilities.convertPoint(jc, pt, gp);      
      setSize(prefSize);
      setLocation(pt);
      setVisible(true);            
   }
   
   /**
    * Undoes what the constructor and showAtCaret set up. The window is checked for null here,
    * unlike in the constructor, and the shared reference in ToolTips is cleared last.
    */
   public void detach()
   {
      WDFenetre wf = (WDFenetre)owner.getFenetreMere();
      if (wf!=null)
      {
         WDFenetre.WDGlassPane gp = wf.getGlassPane();
         if (gp!=null)
            gp.supprimerComposant(this);
         if (!wf.estApplet())
         {
            if (wf.getFenetre()!=null)
            {
               wf.getFenetre().removeComponentListener(this);
               wf.getFenetre().removeWindowListener(this);
            }
         }
      }
      if (owner.getCompPrincipal() instanceof JTextComponent)
         ((JTextComponent)owner.getCompPrincipal()).removeCaretListener(this);
      
      ToolTips.setBalloon(null);
   }
   
   private static char[] decodeChars(String source)
   {
      char[] res = source.toCharArray();
      if ( res.length < 0x2 )
         res[0] ^= 0x5A;
      return res;
   }

   /**
    * Same char-by-char XOR as in the other tooltip classes, using its own five keys chosen by
    * index modulo 5.
    */
   private static String decodeString(char[] pChars)
   {
      char[] res = pChars;
      for ( int i = 0, n = res.length; i < n; i++ )
      {
         int key = 0;
         switch ( i % 0x5 )
         {
            case 0x0:
               key = 0x5C;
               break;
            case 0x1:
               key = 0x48;
               break;
            case 0x2:
               key = 0x2A;
               break;
            case 0x3:
               key = 0x68;
               break;
            default:
               key = 0x5A;
         }
         res[i] = (char) ( pChars[i] ^ key );
      }
      return ( new String( res ) ).intern();
   }
}
