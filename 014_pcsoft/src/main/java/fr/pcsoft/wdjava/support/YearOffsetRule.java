/*
 * Holiday rule for a date set relative to Easter: it loads the candidate's year into
 * HolidayCalendar's cache, then compares month and day with the cached row named by index.
 */
package fr.pcsoft.wdjava.support;

final class YearOffsetRule extends HolidayRule {
    final int index;

    YearOffsetRule(String rule, int idx) {
        super(rule);
        this.index = idx;
    }

    @Override // fr.pcsoft.wdjava.support.HolidayRule
    public boolean matches(CalendarDate c) {
        HolidayCalendar.ensureYear(c.getYear());
        // A null cache means no Easter date for that year, so the rule does not match.
        if (HolidayCalendar.getCachedDates() != null) {
            return c.getMonth() == HolidayCalendar.getCachedDates()[this.index][0] && c.getDay() == HolidayCalendar.getCachedDates()[this.index][1];
        }
        return false;
    }
}
