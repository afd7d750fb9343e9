/*
 * Yearly recurring holiday rule: rule characters 0-2 give the month and 2-4 the day, compared with
 * the candidate date.
 */
package fr.pcsoft.wdjava.support;

final class MonthDayRule extends HolidayRule {
    MonthDayRule(String rule) {
        super(rule);
    }

    @Override // fr.pcsoft.wdjava.support.HolidayRule
    public boolean matches(CalendarDate c) {
        return c.getMonth() == DatabaseNames.parseInt(this.rule.substring(0, 2)) && c.getDay() == DatabaseNames.parseInt(this.rule.substring(2, 4));
    }
}
