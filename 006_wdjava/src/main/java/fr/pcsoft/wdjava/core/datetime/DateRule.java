/*
 * Base for date-matching rules: each subclass decides in matches how a PackedDate is tested, while
 * the pattern string alone sets equality and hash code.
 */
package fr.pcsoft.wdjava.core.datetime;

import fr.pcsoft.wdjava.core.dateformat.PackedDate;

public abstract class DateRule {

	protected String pattern = "";
	
	public DateRule(String pattern) {
		super();
		this.pattern = pattern;
	}
	
	public abstract boolean matches(PackedDate d);

	@Override
	public int hashCode() {
		return pattern.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if(obj instanceof DateRule) {
			return ((DateRule)obj).pattern.equals(pattern);
		} else {
			return super.equals(obj);
		}
	}
	
	
	
}
