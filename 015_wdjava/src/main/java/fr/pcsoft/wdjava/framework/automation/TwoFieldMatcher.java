/*
 * Matches a date when spec's first two characters give its month and the next two its day.
 */
package fr.pcsoft.wdjava.framework.automation;

final class TwoFieldMatcher extends FieldMatcher {

	TwoFieldMatcher(String spec) {
		super(spec);
	}

	@Override
	public boolean matches(PackedDate date) {
		// spec shorter than four characters makes substring throw.
		return (date.getMonth() == CalendarFactory.parseNumber(this.spec
				.substring(0,2)) && date.getDay() == CalendarFactory
				.parseNumber(this.spec.substring(2,4)));
	}

}
