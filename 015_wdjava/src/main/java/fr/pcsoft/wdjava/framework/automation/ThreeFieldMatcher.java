/*
 * Matches a date against fixed positions of spec: chars 0-1 month, char 3 week of month, char 5
 * weekday.
 */
package fr.pcsoft.wdjava.framework.automation;

final class ThreeFieldMatcher extends FieldMatcher {

	ThreeFieldMatcher(String spec) {
		super(spec);
	}

	@Override
	public boolean matches(PackedDate date) {
		// spec needs at least six characters, or substring throws; characters 2 and 4 are never
		// read.
		return (date.getMonth() == CalendarFactory.parseNumber(this.spec
				.substring(0,2))
				&& date.getWeekOfMonth() == CalendarFactory.parseNumber(this.spec
						.substring(3,4)) && date.getWeekDay() == CalendarFactory
				.parseNumber(this.spec.substring(5,6)));
	}

}
