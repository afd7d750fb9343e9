/*
 * Holiday rule for a weekday within a month: rule characters 0-2 give the month, character 3 the
 * week of month and character 5 the day of week, while characters 2 and 4 are skipped.
 */
package fr.pcsoft.wdjava.support;

final class ShortDateRule extends HolidayRule {
    ShortDateRule(String rule) {
        super(rule);
    }

    @Override // fr.pcsoft.wdjava.support.HolidayRule
    public boolean matches(CalendarDate c) {
        return c.getMonth() == DatabaseNames.parseInt(this.rule.substring(0, 2)) && c.getWeekOfMonth() == DatabaseNames.parseInt(this.rule.substring(3, 4)) && c.getDayOfWeek() == DatabaseNames.parseInt(this.rule.substring(5, 6));
    }
}
