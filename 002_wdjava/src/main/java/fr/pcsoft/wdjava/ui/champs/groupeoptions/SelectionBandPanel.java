/*
 * Panel behind one option row. It forwards mouse events both to the option's toggle and to its own
 * parent. When the option height is fixed, it keeps its height to that value. In Vista mode it
 * paints the selection band behind the row: a filled or gradient rectangle with an optional
 * border.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.border.Border;

import fr.pcsoft.wdjava.ui.champs.ChampAvecInfoBulle;
import fr.pcsoft.wdjava.ui.color.ColorConverter;
import fr.pcsoft.wdjava.ui.dessin.paint.PaintFactory;


class SelectionBandPanel extends ChampAvecInfoBulle {

  final OptionsGroup owner;
  
  SelectionBandPanel(OptionsGroup p_owner) {
    super();
    owner=p_owner;    
  }
  
  
  @Override
  protected void processMouseEvent(MouseEvent e) 
  {
    // The toggle receives a copy of the event placed at its own (0,0) rather than converted
    // coordinates, so it reacts the same whichever point of the band was hit. The parent then
    // receives the event in its own coordinates.
    owner.toggle.dispatchEvent(new MouseEvent(owner.toggle, 
                                              e.getID(),
                                              e.getWhen(),
                                              e.getModifiers(),
                                              0,
                                              0,
                                              e.getClickCount(),
                                              e.isPopupTrigger(),
                                              e.getButton()));
    Container parent=getParent();
    if (parent!=null)
      parent.dispatchEvent(SwingUtilities.convertMouseEvent(this, e, parent));
  }
  
  @Override
  protected void processMouseMotionEvent(MouseEvent e) 
  {
    owner.toggle.dispatchEvent(new MouseEvent(owner.toggle, 
                                              e.getID(),
                                              e.getWhen(),
                                              e.getModifiers(),
                                              0,
                                              0,
                                              e.getClickCount(),
                                              e.isPopupTrigger(),
                                              e.getButton()));
    Container parent=getParent();

    if (parent!=null)
      parent.dispatchEvent(SwingUtilities.convertMouseEvent(this, e, parent));
  }

  @Override
  public Dimension getMaximumSize() {
    Dimension d=super.getMaximumSize();    
    // Width comes from super, while height is pinned to the preferred height, so the band is never
    // stretched vertically.
    d.height=(int)getPreferredSize().getHeight();    
    return d;
  }
  
  @Override
  public Dimension getPreferredSize() {
    Dimension d=super.getPreferredSize();
    // An explicit height is used only when auto height is off and hauteurOption is positive;
    // otherwise the super height is kept.
    if(!owner.groupe.isHauteurOptionAuto()&&owner.hauteurOption>0) {
      d.height=owner.hauteurOption;
    }
    return d;
  }

  @Override
  public void paintComponent(Graphics g) {
    super.paintComponent(g);

    if (owner.groupe.isModeVista())
    {
      // The band is drawn when the option is selected, or when it is hovered and the group allows
      // drawing on hover.
      if (owner.toggle.isSelected() || (owner.toggle.getModel().isRollover() && owner.groupe.isDessinerBandeauSelectionVistaEnSurvol()))
      {
        // Painting the band also sets the group's internal state to this option's selection state.
        owner.groupe.setEtatInterne(owner.etatSelection);

        // x=2 together with cadreWidth = width-4 leaves two pixels on each side. A 100-pixel
        // panel, for example, gets a 96-pixel band starting at x=2.
        int x=2;
        int y=0;
        int nHeight =getHeight();
        int nWidth  =getWidth();
        
        if (!owner.groupe.isBandeauSelectionVistaSurHauteurTotale())
        {
          // Here the band is limited to the label area. For example, a 16-pixel label in a
          // 30-pixel panel gives 18. A lower component at y=20 with preferred height 12 then
          // raises the height to max(18, 32)=32.
          int nbPixelsLibelle=0;
          
          
          if (owner.composantLibelle!=null)
          {
            nbPixelsLibelle=owner.composantLibelle.getHeight();
            if (nbPixelsLibelle+2<=nHeight)
              nbPixelsLibelle+=2;
          }
          if (owner.composantBas!=null)
          {
            nHeight =(int)java.lang.Math.max(nbPixelsLibelle, owner.composantBas.getY()+owner.composantBas.getPreferredSize().getHeight());
          }
          else
          {
            nHeight =(int)java.lang.Math.max(nbPixelsLibelle, owner.textPaneLibelle.getPreferredSize().getHeight());
          }
        }

        int cadreWidth  =nWidth-4;

        Color fondStd=owner.groupe.getCouleurFondBandeauSelectionVista();
        if (owner.groupe.isBandeauSelectionVistaDegrade())
        {
          
          
          // With no background colour set, the gradient uses SystemColor.control. It runs over
          // nHeight, from a blend of white and the background down to the background itself.
          if(fondStd==null) {
            fondStd = SystemColor.control;
          }
          ((Graphics2D)g).setPaint((Paint)PaintFactory.createGradientPaint(6 ,ColorConverter.blend(Color.white.getRGB(),fondStd.getRGB(),90).getRGB(),fondStd.getRGB(),nHeight));
          g.fillRect(x,y,cadreWidth,nHeight);
        }
        else
        {
          // Without a gradient, an unset background leaves the band unfilled.
          if(fondStd!=null) {
            g.setColor(fondStd);
            g.fillRect(x,y,cadreWidth,nHeight);
          }
        }

        // The border is drawn last, over the fill, on the same rectangle.
        Border border=owner.groupe.getCadreBandeauSelectionVista();
        if (border!=null)
        {
          border.paintBorder(this, g, x, y, cadreWidth, nHeight);
        }
      }
    }
  }
}
