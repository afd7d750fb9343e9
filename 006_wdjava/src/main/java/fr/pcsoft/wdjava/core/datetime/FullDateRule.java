package fr.pcsoft.wdjava.core.datetime;

import fr.pcsoft.wdjava.core.NumberUtils;

final class FullDateRule extends DateRule {
	/*
	 * yyyymmdd
	 */
	FullDateRule(String pattern) {
		super(pattern);
	}

	@Override
	public boolean matches(DateValue d) {
		return d.getYear()==NumberUtils.parseInt(pattern.substring(0,4)) && (d.getMonth()==NumberUtils.parseInt(pattern.substring(4,6)) && (d.getDay()==NumberUtils.parseInt(pattern.substring(6,8))));
	}

	
}
