/*
 * Style whose parent is always the calendar's fixedStyle, whatever cell is current; cellDate and
 * cellIndex play no part.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.ui.cadre.Cadre;
import fr.pcsoft.wdjava.ui.colour.ColorValue;
import fr.pcsoft.wdjava.ui.font.FontSpec;
import fr.pcsoft.wdjava.ui.style.CadreStyle;
import fr.pcsoft.wdjava.ui.style.StyleAttributes;

class FixedCellStyle extends CadreStyle
{
    final CalendarBase base;
    
  FixedCellStyle(CalendarBase calendar,Cadre cadre,FontSpec policeStyle,ColorValue couleurStyle,ColorValue couleurFond)
  {
    super(cadre, policeStyle, couleurStyle, couleurFond);
    this.base = calendar;
    
  }

  @Override
  public StyleAttributes getParent()
  {
    // Read on each call, so replacing fixedStyle on the calendar takes effect without rebuilding
    // this style.
    return this.base.fixedStyle;
  }
}
