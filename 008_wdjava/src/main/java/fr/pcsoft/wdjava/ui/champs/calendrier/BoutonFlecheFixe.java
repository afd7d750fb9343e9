/*
 * Fixed-width arrow button for the calendar. Its width is forced to 10 pixels and its height stays
 * as inherited. It reports itself enabled only while the calendar's state is 0 and the calendar's
 * today button is enabled.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import java.awt.Dimension;

import javax.swing.JComponent;

class BoutonFlecheFixe extends ArrowButton
{
  final WDCalendrier calendrier;
  final BoutonAujourdhui boutonAujourdhui;
  
  BoutonFlecheFixe(BoutonAujourdhui _boutonAujourdhui,JComponent _conteneurBouton,int _actionBtn,WDCalendrier _calendrier)
  {
    super(_boutonAujourdhui.calendrier,_conteneurBouton,_actionBtn);
    
    this.boutonAujourdhui=_boutonAujourdhui;
    this.calendrier=_calendrier;
  }

  @Override
  public Dimension getPreferredSize()
  {
    Dimension dimension=super.getPreferredSize();
    dimension.width=10;
    return dimension;
  }

  @Override
  public boolean isEnabled()
  {
    // Recomputed from the calendar on every query and ignores the button's own stored flag, so
    // calling setEnabled on this button does not change the result.
    return boutonAujourdhui.calendrier._getEtat()==0&&boutonAujourdhui.calendrier.boutonAujourdhui.isEnabled();
  }
}
