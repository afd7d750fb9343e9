package fr.pcsoft.wdjava.core.datetime;

import fr.pcsoft.wdjava.core.CodeFormatter;
import fr.pcsoft.wdjava.core.dateformat.PackedDate;

public final class PartialDateRule extends DateRule {
	/*
	 * mois sur les positions 0-1, rang de la semaine en position 3,
	 * jour de la semaine en position 5
	 */
	public PartialDateRule(String pattern) {
		super(pattern);
	}

	@Override
	public boolean matches(PackedDate d) {
		return d.getMonth()==CodeFormatter.parseInt(pattern.substring(0,2))
				&& d.getWeekOfMonth()==CodeFormatter.parseInt(pattern.substring(3,4))
				&& d.getWeekDay()==CodeFormatter.parseInt(pattern.substring(5,6));
	}

	
}
