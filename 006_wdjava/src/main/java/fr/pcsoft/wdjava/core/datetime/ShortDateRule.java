/*
 * Rule that matches a month and day in any year, given as a four-character mmdd pattern.
 */
package fr.pcsoft.wdjava.core.datetime;

import fr.pcsoft.wdjava.core.CodeFormatter;
import fr.pcsoft.wdjava.core.dateformat.PackedDate;

public final class ShortDateRule extends DateRule {
	/*
	 * mmdd
	 */
	public ShortDateRule(String pattern) {
		super(pattern);
	}

	@Override
	public boolean matches(PackedDate d) {
		// Positions 0-1 give the month and 2-3 the day.
		return d.getMonth()==CodeFormatter.parseInt(pattern.substring(0,2)) && (d.getDay()==CodeFormatter.parseInt(pattern.substring(2,4)));
	}

	
}
