/*
 * Provides a frame style for the calendar title, whose inherited attributes come from the
 * calendar's titleStyle.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.ui.cadre.Cadre;
import fr.pcsoft.wdjava.ui.colour.ColorValue;
import fr.pcsoft.wdjava.ui.font.FontSpec;
import fr.pcsoft.wdjava.ui.style.CadreStyle;
import fr.pcsoft.wdjava.ui.style.StyleAttributes;

class TitleStyleProvider extends CadreStyle
{
  final WDCalendrier calendar;


  /**
   * Constructeur
   */
  TitleStyleProvider(WDCalendrier calendrier, Cadre cadre, FontSpec _font, ColorValue cTextColor, ColorValue cBackgroundColor)
  {
    super(cadre, _font, cTextColor, cBackgroundColor);
    this.calendar = calendrier;
  }

  @Override
  public StyleAttributes getParent()
  {
    // titleStyle is read on every call rather than stored, so a later replacement of the
    // calendar's title style is picked up.
    return calendar.titleStyle;
  }


}
