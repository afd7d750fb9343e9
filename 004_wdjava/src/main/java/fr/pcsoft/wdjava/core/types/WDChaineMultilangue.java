package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.core.application.Application;

public class WDChaineMultilangue {

	/**
	 * Retourne la valeur du paramètre de la langue courante.
	 * 
	 * @param xstMultilangue Paramètre multilangue.
	 */
	public static String getString(final String ... xstMultilangue) {		
		int i = CalendarFactory.getLanguageIndex(Application.getInstance().getCurrentLanguage());
		
		if (i<0 || i>=xstMultilangue.length) {
			i = 0;
		}
		
		final String stLangue = xstMultilangue.length>0?xstMultilangue[i]:"";
		
		return stLangue;
	}

	/**
	 * Retourne la valeur du paramètre de la langue courante.
	 * 
	 * @param iMultilangue Paramètre multilangue.
	 */
	public static int getInt(final int... iMultilangue) {
		int i = CalendarFactory.getLanguageIndex(Application.getInstance().getCurrentLanguage());
		
		if (i < 0 || i >= iMultilangue.length) {
			i = 0;
		}

		final int stLangue = iMultilangue.length > 0 ? iMultilangue[i] : 0;

		return stLangue;
	}

}
