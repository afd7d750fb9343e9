package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContexteFactory;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.database.model.ColumnDefinition;
import fr.pcsoft.wdjava.database.model.SqlDialect;
import fr.pcsoft.wdjava.database.model.WDHF_Manager;

public class WDAPIHF implements SqlDialect {
	// String table decoded once when the class is loaded
	private static final String[] encodedStrings = {decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")),
		decodeXorString(toXoredChars("")), decodeXorString(toXoredChars(""))};

	public static WDBooleen hLitPremier(WDObjet pFichier, WDObjet pRubrIndex, long pNumeroInfo) {
		WDContexte contexte = ContexteFactory.open(encodedStrings[36], true, true);
		try {
			return new WDBooleen(WDHF_Manager.searchFirst(pFichier, pRubrIndex, true, pNumeroInfo));
		} finally {
			contexte.close();
		}
	}

	public static WDBooleen hLitPremier(WDObjet pFichier, WDObjet pRubrIndex) {
		if (pRubrIndex instanceof ColumnDefinition || !pRubrIndex.isNumerique()) {
			return hLitPremier(pFichier, pRubrIndex, 0);
		}
		return hLitPremier(pFichier, null, pRubrIndex.getInt());
	}

	public static WDBooleen hLitPremier(WDObjet pFichier) {
		return hLitPremier(pFichier, null, 0);
	}

	public static WDBooleen hLitPremier() {
		return hLitPremier(null, null, 0);
	}

	public static WDBooleen hPremier(WDObjet pFichier, WDObjet pRubrIndex, long pNumeroInfo) {
		WDContexte contexte = ContexteFactory.open(encodedStrings[204], true, true);
		try {
			return new WDBooleen(WDHF_Manager.searchFirst(pFichier, pRubrIndex, false, pNumeroInfo));
		} finally {
			contexte.close();
		}
	}

	public static WDBooleen hPremier(WDObjet pFichier, WDObjet pRubrIndex) {
		if (pRubrIndex instanceof ColumnDefinition || !pRubrIndex.isNumerique()) {
			return hPremier(pFichier, pRubrIndex, 0);
		}
		return hPremier(pFichier, null, pRubrIndex.getInt());
	}

	public static WDBooleen hPremier(WDObjet pFichier) {
		return hPremier(pFichier, null, 0);
	}

	public static WDBooleen hPremier() {
		return hPremier(null, null, 0);
	}

	public static WDBooleen hLitDernier(WDObjet pFichier, WDObjet pRubrIndex, long pNumeroInfo) {
		WDContexte contexte = ContexteFactory.open(encodedStrings[128], true, true);
		try {
			return new WDBooleen(WDHF_Manager.searchLast(pFichier, pRubrIndex, true, pNumeroInfo));
		} finally {
			contexte.close();
		}
	}

}
