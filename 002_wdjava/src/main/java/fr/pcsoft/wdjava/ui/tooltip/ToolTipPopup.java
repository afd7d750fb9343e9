/*
 * Draws a speech-bubble hint on the glass pane of a control's parent window, pointing at the caret
 * of a text field or at the control's left side. The constructor subscribes the popup to the
 * window's window and component events and to the field's caret. Moving, resizing or activating
 * the window, or moving the caret, calls detach(). detach() takes the popup off the glass pane,
 * unsubscribes it and clears Infobulle.currentTip. Infobulle.showToolTip creates the popup and
 * calls attach(), which sizes it from getPreferredSize() and positions it. The bubble is painted
 * with a half-transparent shadow, an arrow at its top-left, an icon and one line of text.
 */
package fr.pcsoft.wdjava.ui.tooltip;

import fr.pcsoft.wdjava.core.encoding.LineJoiner;
import fr.pcsoft.wdjava.core.ressources.IconRepository;
import fr.pcsoft.wdjava.ui.affichage.AffichageEllipse;
import fr.pcsoft.wdjava.ui.champs.ChampNavigable;
import fr.pcsoft.wdjava.ui.champs.fenetre.GlassPane;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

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

class ToolTipPopup extends JComponent implements ComponentListener, WindowListener, CaretListener
{
    /**
     * The arrow is 20 px tall and sits above the bubble body. The same value is used as the corner
     * radius of the body.
     */
    private static final int ARROW_SIZE = 20;
    private static final int SHADOW_OFFSET = 3;
    private static final int PADDING = 16;

    private String text = ""; //$NON-NLS-1$
    private ChampNavigable control = null;

    private static final String[] STRINGS=
	  new String[]{
	    textOf(charsOf("")),
	    textOf(charsOf(""))
	  };

    
    public ToolTipPopup(ChampNavigable control,String text)
    {
      // Stores the text after LineJoiner.formatText. Infobulle.showToolTip compares this stored
      // text with the raw hint, so a hint that formatText changes is not seen as a repeat.
      this.text = LineJoiner.formatText(text);
      this.control = control;
      WDFenetre fenetreMere = (WDFenetre) this.control.getFenetreMere();
      // Window listeners are added only outside applets. detach() removes them under the same
      // condition.
      if (!fenetreMere.isApplet())
      {
        fenetreMere.getFenetre().addWindowListener(this);
        fenetreMere.getFenetre().addComponentListener(this);
      }
      if (this.control.getCompPrincipal() instanceof javax.swing.text.JTextComponent)
      {
          ((javax.swing.text.JTextComponent)this.control.getCompPrincipal()).addCaretListener(this);
      }
      
      // Also used as the popup's own Swing tooltip, which getToolTipText shows only when the
      // bubble is clipped.
      this.setToolTipText(this.text);

      this.setFont((Font)UIManager.get(STRINGS[1]));
    }

    final String getText() {
      return this.text;
    }

    final ChampNavigable getControl() {
      return this.control;
    }

// listener fenetre
    public void windowActivated(WindowEvent wevent) {
      detach();
    }

    public void windowClosed(WindowEvent wevent) {
      detach();
     }

    public void windowClosing(WindowEvent wevent) {
      detach();
     }

    public void windowDeactivated(WindowEvent wevent) {
      detach();
     }

    public void windowDeiconified(WindowEvent wevent) {
      detach();
       }

    public void windowIconified(WindowEvent wevent) {
      detach();
        }
    
    public void windowOpened(WindowEvent wevent) {
      detach();
         }
// listener composant (fenetre)
    public void componentHidden(ComponentEvent cevent)
    {
    }

    public void componentMoved(ComponentEvent cevent)
    {
      detach();
    }

    public void componentResized(ComponentEvent cevent)
    {
      detach();
    }

    public void componentShown(ComponentEvent cevent)
    {
    }

// listener caret
    public void caretUpdate(CaretEvent e) {
        detach();    	
    }

    
    @Override
    public String getToolTipText()
    {
      // Returns the full text only when the bubble extends past its parent's right or bottom edge,
      // that is, when part of it is cut off. Otherwise it returns null, so no tooltip shows.
      Component parent = getParent();
      Rectangle r = getBounds();
      if (parent != null && (r.x + r.width > parent.getWidth() || r.y + r.height > parent.getHeight()))
      {
       	return super.getToolTipText();
      }
      return null;
    }
    
    
    @Override
    protected void paintComponent(Graphics g) {

      // The current antialiasing hint is saved and restored after the shapes are drawn, so the
      // icon and the text below are drawn with the caller's setting.
      Object antialiasingHint =((Graphics2D)g).getRenderingHint(RenderingHints.KEY_ANTIALIASING);
      ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

      // Compute the shadow
      g.translate(SHADOW_OFFSET, SHADOW_OFFSET);

      Composite saveComposite = ((Graphics2D)g).getComposite();
      ((Graphics2D)g).setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,0.5f));
      g.setColor(Color.DARK_GRAY);
      // The shadow is the bubble body drawn 3 px down and right at 50% alpha. The body starts at
      // y=20 and is 1+3+20 px shorter than the component.
      g.fillRoundRect(0,ARROW_SIZE,getWidth()-1-SHADOW_OFFSET,getHeight()-1-SHADOW_OFFSET-ARROW_SIZE,ARROW_SIZE,ARROW_SIZE);
      ((Graphics2D)g).setComposite(saveComposite);

      g.translate(-SHADOW_OFFSET, -SHADOW_OFFSET);

      // Compute the bounding rounded rect
      Color backroundColor = (Color)UIManager.get(STRINGS[0]);

      g.setColor(backroundColor);
      g.fillRoundRect(0,ARROW_SIZE,getWidth()-1-SHADOW_OFFSET,getHeight()-1-SHADOW_OFFSET-ARROW_SIZE,ARROW_SIZE,ARROW_SIZE);

      // The arrow's corners are (20,20), (20,0) and (41,20): a right triangle whose vertical edge
      // rises from the top-left of the body.
      Polygon polygon = new Polygon(new int[] { 
            ARROW_SIZE,
            ARROW_SIZE,
            ARROW_SIZE*2+1
          },new int[] {
            ARROW_SIZE,
            0,
            ARROW_SIZE
          },3);

      g.fillPolygon(polygon);
      g.setColor(Color.black);
      g.drawPolygon(polygon);

      g.drawRoundRect(0,ARROW_SIZE,getWidth()-1-SHADOW_OFFSET,getHeight()-1-SHADOW_OFFSET-ARROW_SIZE,ARROW_SIZE,ARROW_SIZE);
      ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,antialiasingHint);

      ImageIcon icone = IconRepository.getUndoIcon();
      if (icone!=null)
      {
          // The icon is drawn at x=5 (16/3) and centered vertically in the area below the arrow
          // and above the shadow.
          icone.paintIcon(this,g,PADDING/3,ARROW_SIZE+(getHeight()-ARROW_SIZE-SHADOW_OFFSET)/2-icone.getIconHeight()/2);
      }
      FontMetrics font = g.getFontMetrics();
      // The text starts at x=26 and uses half the font ascent to be roughly centered vertically in
      // the same area.
      g.drawString(text,26,ARROW_SIZE+(getHeight()-ARROW_SIZE-SHADOW_OFFSET)/2+font.getAscent()/2-1);

      g.setColor(backroundColor);
      // Painting the arrow's base in the background color erases the outline the round rectangle
      // drew there, so the arrow and the body look like one shape.
      g.drawLine(ARROW_SIZE,ARROW_SIZE,ARROW_SIZE*2,ARROW_SIZE);
    }

    @Override
    public Dimension getPreferredSize() {

      // The width adds 16+20+3 = 39 px and the height adds 2*20+3 = 43 px. For example, text
      // measuring 100x14 gives 139x57.
      Dimension d = AffichageEllipse.getTextSize(this,text,3);
      d.width += PADDING + ARROW_SIZE + SHADOW_OFFSET;
      d.height += 2 * ARROW_SIZE + SHADOW_OFFSET;

      return d;
    }

    public void attach()
    {
      // The popup stays hidden while it is placed on the glass pane and moved, and becomes visible
      // only once its final size and location are set.
      setVisible(false);
      // Attach tool tip to glass pane

      // on récupère la GlassPane de la fenêtre mère
      fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre fenMere=(fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre)control.getFenetreMere();
      fr.pcsoft.wdjava.ui.champs.fenetre.GlassPane glassPane=fenMere.getGlassPane();
      if (glassPane!=null)
              glassPane.setContent(this);

      Dimension d  = getPreferredSize();
      
      JComponent comp=control.getCompPrincipal();
      Point location = null;
      if (comp instanceof javax.swing.text.JTextComponent)
      {
    	  	try
    	  	{
    	  		// Points at the caret: the location is shifted left by 19 px so the arrow tip at
    	  		// x=20 lands one pixel right of the caret, and down by one line height so the
    	  		// bubble sits under the text line.
    	  		location = ((javax.swing.text.JTextComponent)comp).modelToView(((javax.swing.text.JTextComponent)comp).getCaretPosition()).getLocation();
    	  		location.x -= ARROW_SIZE-1;
    	  		location.y += comp.getFontMetrics(comp.getFont()).getHeight();
    	  	}
    	  	catch (BadLocationException ex)
    	  	{
    	  		// do nothing
    	  	}
      }
      // Used for a control that is not a text component, or when the caret position cannot be
      // mapped. The arrow then points 5 px into the control, at half its height.
      if (location==null)
      {
    	  location = new Point(PADDING/3,comp.getHeight()/2);
      }
      // Converts from the control's coordinates to the glass pane's coordinates, because the popup
      // is laid out inside the glass pane.
      location = (Point)SwingUtilities.convertPoint(comp,location,glassPane);
      setSize(d);
      setLocation(location);
      // affiche le tip de saisie
      setVisible(true);
    }

    /**
     * Détache l'infobulle de sa fenetre mère et supprime les listeners associés à
     * l'affichage de l'infobulle.
     */
    public void detach()
    {
      // Tip détache de la fenêtre mère
      WDFenetre fenetreMere = (WDFenetre)control.getFenetreMere();
      // Listeners are removed only when the window still exists and is not an applet. This mirrors
      // the condition under which the constructor added them.
      if (fenetreMere!=null)
      {
        GlassPane glassPane = fenetreMere.getGlassPane();
        if (glassPane!=null)
        {
                glassPane.removeContent(this);
        }
        if (!fenetreMere.isApplet() && fenetreMere.getFenetre()!=null)
          {
            fenetreMere.getFenetre().removeComponentListener(this);
            fenetreMere.getFenetre().removeWindowListener(this);
          }
      }
      if (control.getCompPrincipal() instanceof javax.swing.text.JTextComponent)
      {
    	  ((javax.swing.text.JTextComponent)control.getCompPrincipal()).removeCaretListener(this);
      }
      
     // Clears the shared slot whichever popup is current, so Infobulle.showToolTip builds a new
     // popup on the next request.
     Infobulle.currentTip=null;
    }

  private static char[] charsOf(String s) {
    char[] cs = s.toCharArray();
    if (cs.length<2)
    	cs[0] = (char)(cs[0]^0x4e);
    return cs;
  }
  /**
   * Each character is XORed with a key that repeats every five positions. The result is interned.
   */
  private static String textOf(char[] cs) {
    int len=cs.length;
    for(int i=0;len>i;i++)
    {
    	int key;
    	switch (i%5)
    	{
    		case 0: key = 79; break;
    		case 1: key = 70; break;
    		case 2: key = 125; break;
    		case 3: key = 69; break;
    		default: key = 78; break;
    	}
    	cs[i] = (char)(cs[i]^key);
    }
    return new String(cs).intern();
  }
}
