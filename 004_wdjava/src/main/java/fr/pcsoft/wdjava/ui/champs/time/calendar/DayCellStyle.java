/*
 * Chooses the parent style of a day cell from the calendar's current cellDate and cellIndex, which
 * must already describe that cell. Unlike CachedCellStyle, it ignores per-date styles, today and
 * the displayed month. Only range, holiday, Friday and Saturday are tested, in that order.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.ui.cadre.Cadre;
import fr.pcsoft.wdjava.ui.colour.ColorValue;
import fr.pcsoft.wdjava.ui.font.FontSpec;
import fr.pcsoft.wdjava.ui.style.CadreStyle;
import fr.pcsoft.wdjava.ui.style.StyleAttributes;

class DayCellStyle extends CadreStyle
{
    final CalendarBase base;
    
  DayCellStyle(CalendarBase calendar,Cadre cadre,FontSpec policeStyle,ColorValue couleurStyle,ColorValue couleurFond)
  {
    super(cadre, policeStyle, couleurStyle, couleurFond);
    this.base = calendar;
  }

  @Override
  public StyleAttributes getParent()
  {
    if(this.base.cellDate!=null)
    {
      if(this.base.cellDate.isOutsideRange(this.base.minDate,this.base.maxDate))
      {
        return this.base.outOfRangeStyle;
      }
      if(this.base.cellDate.isHoliday())
      {
        return this.base.holidayStyle;
      }
      if(this.base.cellDate.isFriday())
      {
        return this.base.fridayStyle;
      }
      if(this.base.cellDate.isSaturday())
      {
        return this.base.saturdayStyle;
      }
    }
    // Reached with no date or no matching rule: cellIndex 2 gives evenStyle and 5 gives oddStyle.
    if(this.base.cellIndex %2 == 0)
    {
        return this.base.evenStyle;
    }else
    {
        return this.base.oddStyle;
    }
  }
}
