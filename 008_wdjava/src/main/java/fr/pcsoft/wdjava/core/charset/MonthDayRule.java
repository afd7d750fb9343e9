package fr.pcsoft.wdjava.core.charset;

import fr.pcsoft.wdjava.core.TextCodec;

/**
 * Règle MMJJ : même mois et même jour chaque année.
 */
final class MonthDayRule extends Rule{
	MonthDayRule(String formatedDate)
	{
		super(formatedDate);
	}

	@Override
	public boolean matches(PackedDate packedDate) {
		// Mois = deux premiers caractères, jour = deux suivants.
		return ( packedDate.getMonth()== TextCodec.parseNumber(pattern.substring(0,2))) &&
			(packedDate.getDay()== TextCodec.parseNumber(pattern.substring(2,4)));
	}
}
