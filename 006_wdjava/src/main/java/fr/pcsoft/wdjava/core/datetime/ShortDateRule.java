package fr.pcsoft.wdjava.core.datetime;

import fr.pcsoft.wdjava.core.NumberUtils;

final class ShortDateRule extends DateRule {
	/*
	 * mmdd
	 */
	ShortDateRule(String pattern) {
		super(pattern);
	}

	@Override
	public boolean matches(DateValue d) {
		return d.getMonth()==NumberUtils.parseInt(pattern.substring(0,2)) && (d.getDay()==NumberUtils.parseInt(pattern.substring(2,4)));
	}

	
}
