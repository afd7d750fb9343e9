/*
 * Holiday rule for one exact day: rule characters 0-4 give the year, 4-6 the month and 6-8 the
 * day, and all three must equal the candidate's.
 */
package fr.pcsoft.wdjava.support;

final class FullDateRule extends HolidayRule {
    FullDateRule(String rule) {
        super(rule);
    }

    @Override // fr.pcsoft.wdjava.support.HolidayRule
    public boolean matches(CalendarDate c) {
        return c.getYear() == DatabaseNames.parseInt(this.rule.substring(0, 4)) && c.getMonth() == DatabaseNames.parseInt(this.rule.substring(4, 6)) && c.getDay() == DatabaseNames.parseInt(this.rule.substring(6, 8));
    }
}
