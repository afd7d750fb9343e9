package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.charset.CalendarRules;
import fr.pcsoft.wdjava.core.charset.PackedDate;

import java.util.Calendar;

/**
 * Links a calendar date, held as a PackedDate, to the CalendarModel of the month on display, so
 * that each grid cell can answer the questions the style selectors ask: other month, outside the
 * min/max bounds, holiday, Saturday or Sunday. The holiday lookup runs once per cell and is then
 * cached.
 */
class CalendarCell
    extends PackedDate
{
    final CalendarModel model;
    private Boolean cachedHoliday = null;

    public CalendarCell( CalendarModel model, Calendar cal )
    {
        super(cal);

        this.model = model;
    }

    public CalendarCell( CalendarModel model, WDDate date )
    {
        super(date);

        this.model = model;
    }

    public final boolean isOtherMonth()
    {
        // True when the cell's month differs from the month the model is showing, i.e. a leading
        // or trailing day of the 6×7 grid.
        return getMonth() != model.month;
    }

    public final boolean isOutOfRange()
    {
        // Compares the cell's year with model.clear.
        return getYear() != model.clear;
    }

    public final boolean isWithinRange( CalendarCell dtMin, CalendarCell dtMax )
    {
        // True when the cell lies before dtMin or after dtMax, so the style selectors use it to
        // pick the out-of-range style; a null bound is ignored, and with both null the result is
        // false.
        return (dtMin != null && dtMin.isAfter(this)) || (dtMax != null && isAfter(dtMax));
    }

    public final boolean isHoliday()
    {
        // CalendarRules.matches runs only on the first call; later calls return the cached
        // Boolean, so a change to the rules is not seen by an existing cell.
        if (cachedHoliday == null)
        {
            cachedHoliday = CalendarRules.matches(this) ? Boolean.TRUE : Boolean.FALSE;
        }
        return cachedHoliday;
    }

    public boolean isSpanningMonthGrid()
    {
        // Uses the model's first and last grid cells, [0][0] and [5][6], as inclusive bounds; if
        // either is still null the result is false.
        PackedDate min = model.cells[0][0];
        CalendarCell max = model.cells[5][6];
        
        return min != null && !min.isAfter(this) && max != null && !isAfter(max);
    }

    public boolean isSaturday()
    {
        // Weekday 6 is treated as Saturday and 7 as Sunday.
        return getWeekDay() == 6;
    }

    public boolean isSunday()
    {
        return getWeekDay() == 7;
    }
}
