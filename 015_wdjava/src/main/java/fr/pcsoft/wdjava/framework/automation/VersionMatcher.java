package fr.pcsoft.wdjava.framework.automation;

/**
 * Matcher de version.<br>
 * Pour chaque nombre (année, mois...) les chiffres sont stockés dans l'ordre dans une chaine.<br>
 * Le contrôle de validité s'effectue alors sur une chaine sous la forme AAAAMMJJ.
 */
final class VersionMatcher extends FieldMatcher {
	/**
	 * Construction du Matcher de version
	 * @param pattern Motif sous la forme AAAAMMJJ
	 */
	VersionMatcher(String pattern) {
		super(pattern);
	}

	@Override
	public boolean matches(PackedDate date) {
		return date.getYear() == CalendarFactory.parseNumber(pattern.substring(0, 4)) &&
				date.getMonth() == CalendarFactory.parseNumber(pattern.substring(4, 6)) &&
				date.getDay() == CalendarFactory.parseNumber(pattern.substring(6, 8));
	}
}
