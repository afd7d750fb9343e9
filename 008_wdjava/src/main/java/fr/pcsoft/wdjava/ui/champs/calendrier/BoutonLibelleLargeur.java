/*
 * Calendar button sized to its label. Its preferred, minimum and maximum widths all equal the
 * label's pixel width in the current font plus 20, so a layout can neither stretch nor shrink it
 * horizontally, while heights stay as inherited. Like the fixed arrow button, it counts as enabled
 * only when the calendar's state is 0 and the calendar's today button is enabled.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import java.awt.Dimension;
import java.awt.FontMetrics;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

class BoutonLibelleLargeur extends CalendarButton
{
  final WDCalendrier calendrier;
  final BoutonAujourdhui boutonAujourdhui;
  
  BoutonLibelleLargeur(BoutonAujourdhui _boutonAujourdhui,JComponent _conteneurBouton,WDCalendrier _calendrier)
  {
    super(_boutonAujourdhui.calendrier,_conteneurBouton);
    this.boutonAujourdhui=_boutonAujourdhui;
    this.calendrier=_calendrier;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Dimension getPreferredSize()
  {
    Dimension dimension=super.getPreferredSize();
    dimension.width=largeurTexte();
    return dimension;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Dimension getMinimumSize()
  {
    Dimension dimension=super.getMinimumSize();
    dimension.width=largeurTexte();
    return dimension;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Dimension getMaximumSize()
  {
    Dimension dimension=super.getMaximumSize();
    dimension.width=largeurTexte();
    return dimension;
  }

  /**
   * Measured on each call, so a change of font or label takes effect at the next layout pass.
   * Example: a label 60 pixels wide in this font gives 80.
   */
  private int largeurTexte()
  {
    FontMetrics mesureur=getFontMetrics(getFont());
    return SwingUtilities.computeStringWidth(mesureur,getLibelle())+20;
  }

  @Override
  public boolean isEnabled()
  {
    // Ignores the button's own enabled flag and reads the calendar instead, so setEnabled here has
    // no effect on the result.
    return boutonAujourdhui.calendrier._getEtat()==0&&boutonAujourdhui.calendrier.boutonAujourdhui.isEnabled();
  }
}
