/*
 * Panel forming an option's selection band in Vista mode. Every mouse and motion event is copied
 * onto the option's button at (0,0), so the whole band behaves as the button. Each event is then
 * also converted and passed on to the parent container. The band's height can be pinned to the
 * option height. When the option is selected, or hovered if the group asks for it, the band paints
 * a gradient or solid fill and the group's border.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import fr.pcsoft.wdjava.ui.champs.PanneauChamp;
import fr.pcsoft.wdjava.ui.couleur.ColorUtil;
import fr.pcsoft.wdjava.ui.dessin.degrade.DegradeFactory;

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

class VistaSelectionBand extends PanneauChamp
{
  final ChampOptionGroupe champ;

  VistaSelectionBand(ChampOptionGroupe p_champ)
  {
    super();
    champ = p_champ;
  }

  /*
   * (non-Javadoc)
   * @see java.awt.Component#processMouseEvent(java.awt.event.MouseEvent)
   */
  @Override
  protected void processMouseEvent( MouseEvent e )
  {
    // The copy targets boutonOption at (0,0), so the button gets hover and click events wherever
    // the band is hit. The original event still goes on to the parent below.
    champ.boutonOption.dispatchEvent(new MouseEvent(champ.boutonOption,
        e.getID(), e.getWhen(), e.getModifiers(), 0, 0, e.getClickCount(),
        e.isPopupTrigger(), e.getButton()));

    // Les clics doivent aussi remonter au composant parent : on les lui
    // transmet.
    Container parent = this.getParent();
    if (parent != null)
    {
      // convertMouseEvent rewrites coordinates into the parent's space. For example, a click at
      // (5,3) on a band placed at (10,40) reaches the parent at (15,43).
      parent.dispatchEvent(SwingUtilities.convertMouseEvent(this, e, parent));
    }
  }

  /*
   * (non-Javadoc)
   * @see java.awt.Component#processMouseMotionEvent(java.awt.event.MouseEvent)
   */
  @Override
  protected void processMouseMotionEvent( MouseEvent e )
  {
    champ.boutonOption.dispatchEvent(new MouseEvent(champ.boutonOption,
        e.getID(), e.getWhen(), e.getModifiers(), 0, 0, e.getClickCount(),
        e.isPopupTrigger(), e.getButton()));

    // Les evenements doivent aussi remonter au composant parent : on les lui
    // transmet.
    Container parent = this.getParent();
    if (parent != null)
    {
      parent.dispatchEvent(SwingUtilities.convertMouseEvent(this, e, parent));
    }
  }

  /*
   * (non-Javadoc)
   * @see javax.swing.JComponent#getMaximumSize()
   */
  @Override
  public Dimension getMaximumSize()
  {
    Dimension d = super.getMaximumSize();
    // Hauteur maximale limitee a la hauteur preferee
    d.height = (int) getPreferredSize().getHeight();
    return d;
  }

  /*
   * (non-Javadoc)
   * @see java.awt.Component#getPreferredSize()
   */
  @Override
  public Dimension getPreferredSize()
  {
    Dimension ret = super.getPreferredSize();
    // A fixed option height replaces the computed height only when the group's option height is
    // not automatic and hauteurOption is positive. A value of 0 keeps the Swing size.
    if (!champ.groupe.isHauteurOptionAuto() && champ.hauteurOption > 0)
    {
      ret.height = champ.hauteurOption;
    }
    return ret;
  }

  /*
   * (non-Javadoc)
   * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
   */
  @Override
  public void paintComponent( Graphics g )
  {
    super.paintComponent(g);
    if (champ.groupe.isModeVista())
    {
      if (champ.boutonOption.isSelected()
          || (champ.boutonOption.getModel().isRollover() && champ.groupe.isDessinerBandeauSelectionVistaEnSurvol()))
      {
        // The group's internal state is set to this option's selection state before the band's
        // colour and border are read from the group.
        champ.groupe.setEtatInterne(champ.etatInterneSelection);
        final int x = 2;
        final int y = 0;
        int height = getHeight();
        int width = getWidth();
        // Unless the band covers the full height, its height is the larger of the image height
        // (plus a margin) and the text height. For example, image 16, panel 30 and label 14 give
        // max(18, 14) = 18.
        if (!champ.groupe.isBandeauSelectionVistaSurHauteurTotale())
        {
          int hauteurSel = 0;
          if (champ.imageVista != null)
          {
            hauteurSel = champ.imageVista.getHeight();
            // The 2-pixel margin is added only if it still fits in the panel. An image exactly as
            // tall as the panel gets no margin.
            if (hauteurSel + 2 <= height)
            {
              hauteurSel += 2;
            }
          }
          // With a sublabel, the text height runs from the band top down to the sublabel's bottom
          // edge, that is its y plus its preferred height.
          if (champ.composantSousLibelle != null)
          {
            // Inclusion du sous-libellé si présent dans le calcul
            height = (int) Math.max(hauteurSel,
                champ.composantSousLibelle.getY()
                    + champ.composantSousLibelle.getPreferredSize().getHeight());
          }
          else
          {
            height = (int) Math.max(hauteurSel,
                champ.composantLibelle.getPreferredSize().getHeight());
          }
        }
        // The band starts at x = 2 and loses 4 pixels of width, which leaves a 2-pixel gap on each
        // side.
        width = width - 4;
        Color couleurFSBC = champ.groupe.getCouleurFondBandeauSelectionVista();
        if (champ.groupe.isBandeauSelectionVistaDegrade())
        {
          if (couleurFSBC == null)
          {
            // Si la couleur n'est pas définie, choix par défaut: la couleur
            // systeme des controles
            couleurFSBC = SystemColor.control;
          }
          Graphics2D g2d = (Graphics2D) g;
          // The gradient runs from ColorUtil.blend of white and the base colour (factor 90) to the
          // base colour itself, over the band height. Type 6 is passed to DegradeFactory
          // unchanged.
          int typeDegrade = 6;
          g2d.setPaint((Paint) DegradeFactory.creer(typeDegrade,
              ColorUtil.blend(Color.white.getRGB(),
                  couleurFSBC.getRGB(), 90).getRGB(),
              couleurFSBC.getRGB(), height));
          g.fillRect(x, y, width, height);
        }
        else if (couleurFSBC != null)
        {
          // Without a gradient, a solid fill is drawn only when a colour is set. A null colour
          // leaves the background exactly as super painted it.
          g.setColor(couleurFSBC);
          g.fillRect(x, y, width, height);
        }
        // Dessin du cadre globalisé sur les différentes parties
        Border cadreBS = champ.groupe.getCadreBandeauSelectionVista();
        if (cadreBS != null)
        {
          // The border uses the same rectangle as the fill and is drawn even when no fill was
          // painted.
          cadreBS.paintBorder(this, g, x, y, width, height);
        }
      }
    }
  }
}
