/*
 * Rule that matches one exact calendar date, given as an eight-character yyyymmdd pattern.
 */
package fr.pcsoft.wdjava.core.datetime;

import fr.pcsoft.wdjava.core.CodeFormatter;
import fr.pcsoft.wdjava.core.dateformat.PackedDate;

public final class FullDateRule extends DateRule {
	/*
	 * yyyymmdd
	 */
	public FullDateRule(String pattern) {
		super(pattern);
	}

	@Override
	public boolean matches(PackedDate d) {
		// Positions 0-3, 4-5 and 6-7 give the year, month and day, and all three must match.
		return d.getYear()==CodeFormatter.parseInt(pattern.substring(0,4)) && (d.getMonth()==CodeFormatter.parseInt(pattern.substring(4,6)) && (d.getDay()==CodeFormatter.parseInt(pattern.substring(6,8))));
	}

	
}
