/*
 * Static entry points that read and change list, combo and drop-down controls. Each method opens a
 * WDContexte under a name taken from contextNames, resolves the control from source with getChamp,
 * performs one operation on it and closes the context in a finally block, so the context is closed
 * even when lookup or the operation throws. Methods marked synchronized lock on the class, so such
 * calls never overlap. Overloads taking a WDObjet param1 use isNumerique to decide whether it is
 * an element value handled here or an argument passed on to WDAPIListe_Commun.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.ChampCombo;
import fr.pcsoft.wdjava.framework.ihm.ChampListe;
import fr.pcsoft.wdjava.framework.ihm.ColonneCombo;
import fr.pcsoft.wdjava.framework.ihm.ListeDeroulante;
import fr.pcsoft.wdjava.framework.ihm.ListeSelectionMultiple;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.util.ContexteUtil;

public class WDAPIListe extends WDAPIListe_Commun {
	/**
	 * Names by index: 0 adds to the selection, 1 removes from it, 2 reads it, 3 inserts, 4 adds, 5
	 * is shared by comboOuvre and comboFerme, 6 sets selection colours, 7 counts selected
	 * elements, 8 modifies. The table is built once, at class load.
	 */
	private static final String[] contextNames = {
			decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars(""))
	};

	/**
	 * Appends an element and wraps the boolean returned by ajouterElement; getChamp gets false as
	 * its third argument here, as in listeInsere, while the reading and modifying methods pass
	 * true.
	 */
	public synchronized static WDBooleen listeAjoute(WDObjet source,String texte,WDObjet valeur) {
		WDContexte context = ContexteUtil.debutExecFoncWL(contextNames[4]);
		try {
			ChampListe liste = getChamp(source, 1, false, ChampListe.class);
			return new WDBooleen(liste.ajouterElement(texte, valeur));
		} finally {
			context.finExecFoncWL();
		}
	}

	public synchronized static void listeModifie(WDObjet source,String nouveauTexte,WDObjet valeur,int indice) {
		WDContexte context = ContexteUtil.debutExecFoncWL(contextNames[8]);
		try {
			ChampListe liste = getChamp(source, 1, true,ChampListe.class);
			liste.modifierElement(nouveauTexte,valeur,indice);
		} finally {
			context.finExecFoncWL();
		}
	}

	/**
	 * This overload is not synchronized itself. A non-numeric param1 is the new value and goes to
	 * the synchronized overload with index -1, so "abc" ends in modifierElement(nouveauTexte,
	 * "abc", -1). A numeric param1 goes to the inherited version.
	 */
	public static void listeModifie(WDObjet source,String nouveauTexte,WDObjet param1) {
		if (!param1.isNumerique()) {
			listeModifie(source, nouveauTexte, param1, -1);
		} else {
			WDAPIListe_Commun.listeModifie(source, nouveauTexte, param1);
		}
	}

	public synchronized static WDBooleen listeInsere(WDObjet source,String texte,WDObjet valeur,int position) {
		WDContexte context = ContexteUtil.debutExecFoncWL(contextNames[3]);
		try {
			ChampListe liste = getChamp(source, 1, false, ChampListe.class);
			return new WDBooleen(liste.insererElement(texte,valeur,position));
		} finally {
			context.finExecFoncWL();
		}
	}

	/**
	 * A non-numeric param1 is inserted as the value with the two-argument insererElement, with no
	 * position. A numeric param1 skips the try block and goes to WDAPIListe_Commun.listeInsere,
	 * outside any context opened here.
	 */
	public synchronized static WDBooleen listeInsere(WDObjet source,String texte,WDObjet param1) {
		if (!param1.isNumerique()) {
			WDContexte context = ContexteUtil.debutExecFoncWL(contextNames[3]);
			try {
				ChampListe liste = getChamp(source, 1, false, ChampListe.class);
				return new WDBooleen(liste.insererElement(texte,param1));
			} finally {
				context.finExecFoncWL();
			}
		}
		return WDAPIListe_Commun.listeInsere(source, texte, param1);
	}

	/**
	 * No class is passed to getChamp here; its result goes straight into a ChampCombo whose
	 * getElementSelectionne is wrapped in a WDEntier.
	 */
	public synchronized static WDEntier listeSelect(WDObjet source) {
		ChampCombo liste;
		WDContexte context = ContexteUtil.debutExecFoncWL(contextNames[2]);
		liste = null;
		try {
			liste = getChamp(source,1, true);
			return new WDEntier(liste.getElementSelectionne());
		} finally {
			context.finExecFoncWL();
		}
	}

	/**
	 * Same lookup on a multi-selection list, returning the selected element for indice.
	 */
	public synchronized static WDEntier listeSelect(WDObjet source,int indice) {
		ListeSelectionMultiple liste;
		WDContexte context = ContexteUtil.debutExecFoncWL(contextNames[2]);
		liste = null;
		try {
			liste = getChamp(source, 1, true);
			return new WDEntier(liste.getElementSelectionne(indice));
		} finally {
			context.finExecFoncWL();
		}
	}

	/**
	 * Counts selected elements under its own context name, at index 7.
	 */
	public synchronized static WDEntier listeSelectOccurrence(WDObjet source) {
		ListeSelectionMultiple liste;
		WDContexte context = ContexteUtil.debutExecFoncWL(contextNames[7]);
		liste = null;
		try {
			liste = getChamp(source, 1, true);
			return new WDEntier(liste.getNbElementSelectionne());
		} finally {
			context.finExecFoncWL();
		}
	}

	/**
	 * The programmatic-selection flag is set before ajouterSelection and cleared in finally, so it
	 * covers only this change. The null check skips the reset when getChamp threw before liste was
	 * assigned.
	 */
	public synchronized static void listeSelectPlus(WDObjet source) {
		WDContexte context = ContexteUtil.debutExecFoncWL(contextNames[0]);
		ListeSelectionMultiple liste = null;
		try {
			liste = getChamp(source,1, true);
			liste.setSelectionParProgrammation(true);
			liste.ajouterSelection();
		} finally {
			if (liste != null) {
				liste.setSelectionParProgrammation(false);
			}
			context.finExecFoncWL();
		}
	}

	/**
	 * Same flag bracketing, adding the indices in liste to the selection.
	 */
	public synchronized static void listeSelectPlus(WDObjet source,int[] liste) {
		WDContexte context = ContexteUtil.debutExecFoncWL(contextNames[0]);
		ListeSelectionMultiple arbreListe = null;
		try {
			arbreListe = getChamp(source,1, true);
			arbreListe.setSelectionParProgrammation(true);
			arbreListe.ajouterSelection(liste);
		} finally {
			if (arbreListe != null) {
				arbreListe.setSelectionParProgrammation(false);
			}
			context.finExecFoncWL();
		}
	}

	/**
	 * Same flag bracketing around supprimerSelection.
	 */
	public synchronized static void listeSelectMoins(WDObjet source) {
		WDContexte context = ContexteUtil.debutExecFoncWL(contextNames[1]);
		ListeSelectionMultiple arbreListe = null;
		try {
			arbreListe = getChamp(source,1, true);
			arbreListe.setSelectionParProgrammation(true);
			arbreListe.supprimerSelection();
		} finally {
			if (arbreListe != null) {
				arbreListe.setSelectionParProgrammation(false);
			}
			context.finExecFoncWL();
		}
	}

	public synchronized static void listeSelectMoins(WDObjet source,int[] liste) {
		WDContexte context = ContexteUtil.debutExecFoncWL(contextNames[1]);
		ListeSelectionMultiple arbreListe = null;
		try {
			arbreListe = getChamp(source, 1, true);
			arbreListe.setSelectionParProgrammation(true);
			arbreListe.supprimerSelection(liste);
		} finally {
			if (arbreListe != null) {
				arbreListe.setSelectionParProgrammation(false);
			}
			context.finExecFoncWL();
		}
	}

	/**
	 * A ColonneCombo source is opened directly, without getChamp; any other source is resolved as
	 * a ListeDeroulante.
	 */
	public synchronized static void comboOuvre(WDObjet source) {
		WDContexte context = ContexteUtil.debutExecFoncWL(contextNames[5]);
		ListeDeroulante liste = null;
		try {
			if ((source instanceof ColonneCombo)) {
				((ColonneCombo)source).deroule();
			} else {
				liste = getChamp(source, 1, true,ListeDeroulante.class);
				liste.deroule();
			}
		} finally {
			context.finExecFoncWL();
		}
	}

	/**
	 * Mirror of comboOuvre using enroule, under the same context name.
	 */
	public synchronized static void comboFerme(WDObjet source) {
		WDContexte context = ContexteUtil.debutExecFoncWL(contextNames[5]);
		ListeDeroulante liste = null;
		try {
			if ((source instanceof ColonneCombo)) {
				((ColonneCombo)source).enroule();
			} else {
				liste = getChamp(source,1, true,ListeDeroulante.class);
				liste.enroule();
			}
		}finally {
			context.finExecFoncWL();
		}
	}

	/**
	 * Both colours are set before one repaint, so they appear together.
	 */
	public synchronized static void couleurSelection(WDObjet source,int couleurTexte,int couleurFond) {
		WDContexte context = ContexteUtil.debutExecFoncWL(contextNames[6]);
		try {
			ChampCombo champCombo = getChamp(source, 1, true,ChampCombo.class);
			champCombo.setCouleurSelection(couleurTexte);
			champCombo.setCouleurFondSelection(couleurFond);
			champCombo.repeindreChamp();
		} finally {
			context.finExecFoncWL();
		}
	}
	// single-character strings get an extra XOR with the last key value
	private static char[] toXorChars(String s) { char[] sChar = s.toCharArray();if(sChar.length<2){sChar[0] = (char) (sChar[0]^80);}return sChar;}
	// XOR-decodes the characters with a repeating five-value key
	private static String decodeString(char[] strChar) {
		// The array is overwritten in place, and only then copied into the returned String.
		int nStrLen = strChar.length;
		for(int i=0;i<nStrLen;i++)
		{
			int key;
			// The key depends on the position: the character at index 7 has 7%5 = 2 and is XORed
			// with 12.
			switch(i%5){
				case 0:key = 88;break;
				case 1:key = 9;break;
				case 2:key = 12;break;
				case 3:key = 92;break;
				default:key = 80;break;
			}
			strChar[i] = (char) (strChar[i] ^ key);
		}
		// intern makes equal names share one String instance.
		return new String(strChar).intern();
	}
}
