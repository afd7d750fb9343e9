package fr.pcsoft.wdjava.core.datetime;

import fr.pcsoft.wdjava.core.NumberUtils;

final class PartialDateRule extends DateRule {
	/*
	 * mois sur les positions 0-1, rang de la semaine en position 3,
	 * jour de la semaine en position 5
	 */
	PartialDateRule(String pattern) {
		super(pattern);
	}

	@Override
	public boolean matches(DateValue d) {
		return d.getMonth()==NumberUtils.parseInt(pattern.substring(0,2))
				&& d.getWeekOfMonth()==NumberUtils.parseInt(pattern.substring(3,4))
				&& d.getDayOfWeek()==NumberUtils.parseInt(pattern.substring(5,6));
	}

	
}
