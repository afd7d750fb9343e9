/*
 * Matches a date when its month and day equal the holiday entry at jourFerieIndex in the table
 * CalendarRules computes for that date's year.
 */
package fr.pcsoft.wdjava.core.support;

final class JourFerieFilter extends DateFilter {
    final int jourFerieIndex;

    JourFerieFilter(String str, int i) {
        super(str);
        jourFerieIndex = i;
    }

    @Override
    public boolean matches(CompactDate compactDate) {
        CalendarRules.computeDates(compactDate.getYear());
        return CalendarRules.getHolidayDates() != null && compactDate.getMonth() == CalendarRules.getHolidayDates()[jourFerieIndex][0] && compactDate.getDay() == CalendarRules.getHolidayDates()[jourFerieIndex][1];
    }
}
