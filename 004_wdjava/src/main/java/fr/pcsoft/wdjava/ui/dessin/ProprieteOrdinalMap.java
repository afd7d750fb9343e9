/*
 * Maps the ordinal of each colour-related EWDPropriete constant to a small case number from 1 to
 * 8, so code can branch on these properties without relying on the enum's ordinal values.
 */
package fr.pcsoft.wdjava.ui.dessin;

class ProprieteOrdinalMap {
	/**
	 * Sized to the enum's constant count so any ordinal is a valid index; properties not listed
	 * below keep the default 0.
	 */
	static final int[] ordinalMap = new int[fr.pcsoft.wdjava.core.EWDPropriete.values().length];
	static {
		// Each entry has its own try so a NoSuchFieldError for one missing constant skips only
		// that entry.
		try {
			ordinalMap[fr.pcsoft.wdjava.core.EWDPropriete.PROP_COULEUR.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinalMap[fr.pcsoft.wdjava.core.EWDPropriete.PROP_ROUGE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinalMap[fr.pcsoft.wdjava.core.EWDPropriete.PROP_VERT.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinalMap[fr.pcsoft.wdjava.core.EWDPropriete.PROP_BLEU.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinalMap[fr.pcsoft.wdjava.core.EWDPropriete.PROP_OPACITE.ordinal()] = 5;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinalMap[fr.pcsoft.wdjava.core.EWDPropriete.PROP_TEINTE.ordinal()] = 6;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinalMap[fr.pcsoft.wdjava.core.EWDPropriete.PROP_SATURATION.ordinal()] = 7;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinalMap[fr.pcsoft.wdjava.core.EWDPropriete.PROP_LUMINOSITE.ordinal()] = 8;
		} catch (NoSuchFieldError e) {
		}
	}
	
}
