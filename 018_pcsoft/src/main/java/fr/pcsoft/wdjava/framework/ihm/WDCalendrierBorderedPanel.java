/*
 * Calendar cell renderer that passes the border, border style and frame and irregular colours to
 * BaseCellRenderer. The style model it returns is always the calendar's default style.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.calendrier.rendu.BaseCellRenderer;
import fr.pcsoft.wdjava.framework.ihm.calendrier.rendu.CalendarCellStyle;
import fr.pcsoft.wdjava.framework.ihm.calendrier.bordure.CalendarBorderStyle;
import fr.pcsoft.wdjava.framework.ihm.calendrier.couleur.CouleurWD;

import javax.swing.border.Border;

class WDCalendrierBorderedPanel extends BaseCellRenderer {
  
  private final WDCalendrier calendrier;
  
  WDCalendrierBorderedPanel(WDCalendrier calendrier, Border border, CalendarBorderStyle calendarBorderStyle, CouleurWD couleurCadre, CouleurWD couleurIrreg) {
    super(border, calendarBorderStyle, couleurCadre, couleurIrreg);
    this.calendrier = calendrier;
  }

  /**
   * The default style is fetched from the calendar on each call rather than stored, so the next
   * render sees any change to it.
   */
  @Override
  public CalendarCellStyle getModele()
  {
    return WDCalendrier.getStyleDefaut(calendrier);
  }
 
}
