/*
 * Table from the ordinal of each HF element type to a case number, CONNEXION 1, FICHIER 2, REQUETE
 * 3 and RUBRIQUE 4, filled once at class load.
 */
package fr.pcsoft.wdjava.database.sql;

class TypeOrdinalMap {
	static final int[] $SwitchMap$fr$pcsoft$wdjava$database$hf$HFElementType = new int[HFElementType.values().length];

	static {
		// A constant missing at run time raises NoSuchFieldError, which is caught for that entry
		// alone and leaves its slot at 0.
		try {
			$SwitchMap$fr$pcsoft$wdjava$database$hf$HFElementType[HFElementType.CONNEXION.ordinal()] = 1;
		}
		catch (NoSuchFieldError _t) {
			;
		}
		try {
			$SwitchMap$fr$pcsoft$wdjava$database$hf$HFElementType[HFElementType.FICHIER.ordinal()] = 2;
		}
		catch (NoSuchFieldError _t) {
			;
		}
		try {
			$SwitchMap$fr$pcsoft$wdjava$database$hf$HFElementType[HFElementType.REQUETE.ordinal()] = 3;
		}
		catch (NoSuchFieldError _t) {
			;
		}
		try {
			$SwitchMap$fr$pcsoft$wdjava$database$hf$HFElementType[HFElementType.RUBRIQUE.ordinal()] = 4;
		}
		catch (NoSuchFieldError _t) {
			;
		}
	}
}
