/*
 * Exposes list and combo control operations as static calls, each under a French name with an
 * English alias that only delegates to it. Implemented operations resolve their target through
 * getListControl or getComboControl, which accept a control object, a control name, or a null or
 * empty value that falls back to the object of the current call context. When the target is not a
 * list or combo, these helpers report an error assembled from STRINGS entries. Most operations
 * then place their single control call between setSelectionParProgrammation(true) and
 * setSelectionParProgrammation(false). The static flag WDAPIDivers.singleLine is read at call time
 * and changes several paths: how many lines listeAjoute adds, whether the combo calls go on after
 * the column-combo branch, and whether the lookup helpers continue after an error.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.base.WDFrameworkException;
import fr.pcsoft.wdjava.framework.ihm.AbstractChampListe;
import fr.pcsoft.wdjava.framework.ihm.ChampAbstrait;
import fr.pcsoft.wdjava.framework.ihm.WDColonneCombo;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Holds no instance state: every member is static, and the only data shared between calls is the
 * STRINGS table plus the singleLine flag read from WDAPIDivers.
 */
public class WDAPIListe {

	// Chaînes chiffrées, décodées au chargement de la classe
	private static String[] STRINGS = { decodeToString(toXorChars("")),
			decodeToString(toXorChars("")),
			decodeToString(toXorChars("")),
			decodeToString(toXorChars("")), decodeToString(toXorChars("")),
			decodeToString(toXorChars("")),
			decodeToString(toXorChars("")),
			decodeToString(toXorChars("")), decodeToString(toXorChars("")),
			decodeToString(toXorChars("")), decodeToString(toXorChars("")),
			decodeToString(toXorChars("")), decodeToString(toXorChars("")),
			decodeToString(toXorChars("")), decodeToString(toXorChars("")),
			decodeToString(toXorChars("")), decodeToString(toXorChars("")), decodeToString(toXorChars("")),
			decodeToString(toXorChars("")), decodeToString(toXorChars("")),
			decodeToString(toXorChars("")),
			decodeToString(toXorChars("")),
			decodeToString(toXorChars("")), decodeToString(toXorChars("")) };

	/**
    * Ajout d'une chaîne dans la liste
    */
    public static WDBooleen listeAjoute(WDObjet _objet, String _sChaine) {
		// The result starts true and only a failed add clears it. One rejected piece therefore
		// makes the whole call return false, while the pieces after it are still added unless
		// singleLine stops the loop.
		boolean bRes = true;
		// The label from STRINGS[18] only names the operation in error messages built by
		// getListControl; listeOccurrence passes the same entry.
		AbstractChampListe champListe = getListControl(_objet, WDMSG.getString(STRINGS[18]));

		champListe.setSelectionParProgrammation(true);
		// STRINGS[17] is the split pattern when it is non-empty; otherwise lines are cut at LF or
		// CRLF. With that fallback, "a\r\nb\nc" gives three pieces a, b and c. String.split drops
		// trailing empty pieces, so "a\n" adds only a, while an empty input still yields one empty
		// piece.
		String sChaine[] = _sChaine.split(STRINGS[17].length() > 0 ? STRINGS[17] : "\r?\n");
		for (int i = 0; i < sChaine.length; i++) {
			if (!champListe.ajouterElement(sChaine[i]))
				bRes = false;
			// With singleLine set, only the first piece is added, so "a\nb" adds a alone and the
			// result reflects that single add.
			if (WDAPIDivers.singleLine == true)
				break;
		}
		champListe.setSelectionParProgrammation(false);

		return new WDBooleen(bRes);
	}

    /**
    * Ajout d'une ligne vide dans la liste
    */
    public static WDBooleen listeAjoute(WDObjet _objet) {
		boolean bRes = true;
		AbstractChampListe champListe = getListControl(_objet, WDMSG.getString(STRINGS[18]));

		champListe.setSelectionParProgrammation(true);
		// Adds exactly one empty element, and the control's own success value becomes the result.
		bRes = champListe.ajouterElement("");
		champListe.setSelectionParProgrammation(false);

		return new WDBooleen(bRes);
	}

    public static WDBooleen listeAjoute(WDObjet _objet, String _sChaine, String _sLibelleColonne) {
		// Non implémenté
		return null;
	}

	public static WDBooleen listAdd(WDObjet _objet, String _sChaine) {
		return listeAjoute(_objet, _sChaine);
	}

	public static WDBooleen listAdd(WDObjet _objet) {
		return listeAjoute(_objet);
	}

	public static WDBooleen listAdd(WDObjet _objet, String _sChaine, String _sLibelleColonne) {
		return listeAjoute(_objet, _sChaine, _sLibelleColonne);
	}

    /**
    * Retourne le nombre d'occurrence du contrôle
    */
    public static WDEntier listeOccurrence(WDObjet _objet) {
		AbstractChampListe champListe = getListControl(_objet, WDMSG.getString(STRINGS[18]));

		champListe.setSelectionParProgrammation(true);
		// The count is read while the programmatic-selection flag is raised, like every other read
		// in this class.
		WDEntier entier = new WDEntier(champListe.getNbElement());
		champListe.setSelectionParProgrammation(false);

		return entier;
	}

	public static WDEntier listCount(WDObjet _objet) {
		return listeOccurrence(_objet);
	}

    public static void listeModifie(WDObjet _objet, String _sChaine, String _sLibelleColonne, int _nOccurrence) {
		// Non implémenté
	}

    /**
    * Modification d'une ligne dans la liste
    */
    public static void listeModifie(WDObjet _objet, String _sChaine, int _nOccurrence) {
		// A table target is reported with an error that names the object and the STRINGS[3]
		// operation label. The lookup below then runs on the same object.
		if (_objet.isTable())
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(STRINGS[1], WDMSG.getString(STRINGS[3])) + "\n"
							+ WDMSG.formatMessage2(STRINGS[2], WDMSG.getString(STRINGS[3]), _objet.getNom().getString()));

		AbstractChampListe champListe = getListControl(_objet, WDMSG.getString(STRINGS[3]));

		try {
			champListe.setSelectionParProgrammation(true);
			// _nOccurrence picks which element receives the new text. A WDFrameworkException from
			// the control becomes an error made of the STRINGS[1] header, the operation label and
			// the exception message.
			champListe.modifierElement(_sChaine, _nOccurrence);
			champListe.setSelectionParProgrammation(false);
		} catch (WDFrameworkException e) {
			WDAPIJava.signalerErreur(WDMSG.formatMessage1(STRINGS[1], WDMSG.getString(STRINGS[3])) + "\n" + e.getMessage());
		}
	}

    /**
    * Modification de la ligne sélectionnée d'une liste ou d'une combo
    */
    public static void listeModifie(WDObjet _objet, String _sChaine) {
		if (_objet.isTable())
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(STRINGS[1], WDMSG.getString(STRINGS[3])) + "\n"
							+ WDMSG.formatMessage2(STRINGS[2], WDMSG.getString(STRINGS[3]), _objet.getNom().getString()));

		AbstractChampListe champListe = getListControl(_objet, WDMSG.getString(STRINGS[3]));

		champListe.setSelectionParProgrammation(true);
		// Without an occurrence, the control rewrites its selected element; this form has no catch
		// around the call, unlike the indexed one.
		champListe.modifierElement(_sChaine);
		champListe.setSelectionParProgrammation(false);

	}

	public static void listModify(WDObjet _objet, String _sChaine, String _sLibelleColonne, int _nOccurrence) {
		listeModifie(_objet, _sChaine, _sLibelleColonne, _nOccurrence);
	}

	public static void listModify(WDObjet _objet, String _sChaine, int _nOccurrence) {
		listeModifie(_objet, _sChaine, _nOccurrence);
	}

	public static void listModify(WDObjet _objet, String _sChaine) {
		listeModifie(_objet, _sChaine);
	}

    public static WDBooleen listeInsere(WDObjet _objet, String _sChaine, String _sLibelleColonne, int _nOccurrence) {
		// Non implémenté
		return null;
	}

    public static WDBooleen listeInsere(WDObjet _objet, String _sChaine, String _sLibelleColonne) {
		// Non implémenté
		return null;
	}

    /**
    * Insertion d'une chaîne dans la liste
    */
    public static WDBooleen listeInsere(WDObjet _objet, String _sDonnees, int _nOccurrence) {
		AbstractChampListe champListe = getListControl(_objet, WDMSG.getString(STRINGS[11]));

		champListe.setSelectionParProgrammation(true);
		// The element is inserted at _nOccurrence, and the control's boolean outcome is wrapped in
		// a WDBooleen.
		WDBooleen bRes = new WDBooleen(champListe.insererElement(_sDonnees, _nOccurrence));
		champListe.setSelectionParProgrammation(false);

		return bRes;
	}

    /**
    * Insertion d'une chaîne dans la liste
    */
    public static WDBooleen listeInsere(WDObjet _objet, String _sDonnees) {
		AbstractChampListe champListe = getListControl(_objet, WDMSG.getString(STRINGS[11]));

		champListe.setSelectionParProgrammation(true);
		// Without a position, the control alone decides where the data goes; its boolean outcome
		// is returned.
		WDBooleen bRes = new WDBooleen(champListe.insererElement(_sDonnees));
		champListe.setSelectionParProgrammation(false);

		return bRes;
	}

	public static WDBooleen listInsert(WDObjet _objet, String _sChaine, String _sLibelleColonne, int _nOccurrence) {
		return listeInsere(_objet, _sChaine, _sLibelleColonne, _nOccurrence);
	}

	public static WDBooleen listInsert(WDObjet _objet, String _sChaine, String _sLibelleColonne) {
		return listeInsere(_objet, _sChaine, _sLibelleColonne);
	}

	public static WDBooleen listInsert(WDObjet _objet, String _sDonnees, int _nOccurrence) {
		return listeInsere(_objet, _sDonnees, _nOccurrence);
	}

	public static WDBooleen listInsert(WDObjet _objet, String _sDonnees) {
		return listeInsere(_objet, _sDonnees);
	}

    /**
    * Positionnement dans la liste
    */
    public static void listePosition(WDObjet _objet, int _nOccurrence) {
		AbstractChampListe champListe = getListControl(_objet, WDMSG.getString(STRINGS[10]));

		try {
			champListe.setSelectionParProgrammation(true);
			// The requested occurrence is handed to the control's getPosition(int). Errors are
			// reported with the STRINGS[10] label, the same way as the other indexed operations.
			champListe.getPosition(_nOccurrence);
			champListe.setSelectionParProgrammation(false);
		} catch (WDFrameworkException e) {
			WDAPIJava.signalerErreur(WDMSG.formatMessage1(STRINGS[1], WDMSG.getString(STRINGS[10])) + "\n" + e.getMessage());
		}
	}

    /**
    * Retourne la position dans la liste
    */
    public static WDEntier listePosition(WDObjet _objet) {
		AbstractChampListe champListe = getListControl(_objet, WDMSG.getString(STRINGS[10]));

		champListe.setSelectionParProgrammation(true);
		// Returns the control's current position as a WDEntier without changing it.
		WDEntier entier = new WDEntier(champListe.getPosition());
		champListe.setSelectionParProgrammation(false);

		return entier;
	}

	public static void listPosition(WDObjet _objet, int _nOccurrence) {
		listePosition(_objet, _nOccurrence);
	}

	/**
	 * Takes a ChampAbstrait and passes it to listePosition, whose only one-argument overload takes
	 * a WDObjet.
	 */
	public static WDEntier listPosition(ChampAbstrait _objet) {
		return listePosition(_objet);
	}

    /**
    * Retourne la ligne en surbrillance
    */
    public static WDEntier listeSelect(WDObjet _objet) {
		AbstractChampListe champListe = getListControl(_objet, WDMSG.getString(STRINGS[16]));

		champListe.setSelectionParProgrammation(true);
		// Returns the control's selected element; listeSelect with an index asks instead for the
		// Nth selected one.
		WDEntier entier = new WDEntier(champListe.getElementSelectionne());
		champListe.setSelectionParProgrammation(false);

		return entier;
	}

    /**
    * Retourne le Nième élément sélectionné
    */
    public static WDEntier listeSelect(WDObjet _objet, int _nIndice) {
		AbstractChampListe champListe = getListControl(_objet, WDMSG.getString(STRINGS[16]));

		champListe.setSelectionParProgrammation(true);
		// _nIndice is passed unchanged, so which numbering it uses is up to the control.
		WDEntier entier = new WDEntier(champListe.getElementSelectionne(_nIndice));
		champListe.setSelectionParProgrammation(false);

		return entier;
	}

	public static WDEntier listSelect(ChampAbstrait _objet) {
		return listeSelect(_objet);
	}

	public static WDEntier listSelect(WDObjet _objet, int _nIndice) {
		return listeSelect(_objet, _nIndice);
	}

    /**
    * Retourne le nombre d'occurrences sélectionnées
    */
    public static WDEntier listeSelectOccurrence(WDObjet _objet) {
		AbstractChampListe champListe = getListControl(_objet, WDMSG.getString(STRINGS[0]));

		champListe.setSelectionParProgrammation(true);
		// Counts selected elements, which may differ from the total given by listeOccurrence.
		WDEntier entier = new WDEntier(champListe.getNbElementSelectionne());
		champListe.setSelectionParProgrammation(false);

		return entier;
	}

	public static WDEntier listSelectCount(WDObjet _objet) {
		return listeSelectOccurrence(_objet);
	}

    /**
    * Suppression dans la liste
    */
    public static void listeSupprime(WDObjet _objet) {
		AbstractChampListe champListe = getListControl(_objet, WDMSG.getString(STRINGS[14]));

		champListe.setSelectionParProgrammation(true);
		// Removes the selected element; listeSupprime with an occurrence removes by position
		// instead.
		champListe.supprimerElementSelectionne();
		champListe.setSelectionParProgrammation(false);
	}

    /**
    * Suppression dans la liste
    */
    public static void listeSupprime(WDObjet _objet, int _nOccurrence) {
		AbstractChampListe champListe = getListControl(_objet, WDMSG.getString(STRINGS[14]));

		try {
			champListe.setSelectionParProgrammation(true);
			// A WDFrameworkException from removal at _nOccurrence is turned into an error with the
			// STRINGS[14] label.
			champListe.supprimerElementA(_nOccurrence);
			champListe.setSelectionParProgrammation(false);
		} catch (WDFrameworkException e) {
			WDAPIJava.signalerErreur(WDMSG.formatMessage1(STRINGS[1], WDMSG.getString(STRINGS[14])) + "\n" + e.getMessage());
		}
	}

	public static void listDelete(WDObjet _objet) {
		listeSupprime(_objet);
	}

	public static void listDelete(WDObjet _objet, int _nOccurrence) {
		listeSupprime(_objet, _nOccurrence);
	}

    /**
    * Suppression de toutes les données de la liste
    */
    public static void listeSupprimeTout(WDObjet _objet) {
		AbstractChampListe champListe = getListControl(_objet, WDMSG.getString(STRINGS[19]));

		champListe.setSelectionParProgrammation(true);
		// Clears every element in one control call, under the STRINGS[19] label.
		champListe.supprimerTout();
		champListe.setSelectionParProgrammation(false);
	}

	public static void listDeleteAll(WDObjet _objet) {
		listeSupprimeTout(_objet);
	}

    /**
    * Mise en surbrillance de la ligne pointée
    */
    public static void listeSelectPlus(WDObjet _objet) {
		AbstractChampListe champListe = getListControl(_objet, WDMSG.getString(STRINGS[20]));

		champListe.setSelectionParProgrammation(true);
		// Adds the control's current element to the selection, without any index.
		champListe.ajouterSelection();
		champListe.setSelectionParProgrammation(false);
	}

    /**
    * Ajout à la sélection
    */
    public static void listeSelectPlus(WDObjet _objet, int[] _tItemsASelectionner) {
		// The target is resolved before the -1 check below, so a wrong control is still reported
		// even when there is nothing to select.
		AbstractChampListe champListe = getListControl(_objet, WDMSG.getString(STRINGS[20]));
		// -1 : l'élément que ListeCherche n'a pas trouvé ; rien à sélectionner
		if (_tItemsASelectionner.length == 1 && _tItemsASelectionner[0] == -1)
			return;

		// Only the exact one-element array {-1} is skipped. {-1, 3} is still passed whole to the
		// control, and any WDFrameworkException is reported with the STRINGS[20] label.
		try {
			champListe.setSelectionParProgrammation(true);
			champListe.ajouterSelection(_tItemsASelectionner);
			champListe.setSelectionParProgrammation(false);
		} catch (WDFrameworkException e) {
			WDAPIJava.signalerErreur(WDMSG.formatMessage1(STRINGS[1], WDMSG.getString(STRINGS[20])) + "\n" + e.getMessage());
		}
	}

	public static void listSelectPlus(WDObjet _objet) {
		listeSelectPlus(_objet);
	}

	public static void listSelectPlus(WDObjet _objet, int[] _tItemsASelectionner) {
		listeSelectPlus(_objet, _tItemsASelectionner);
	}

    /**
    * Suppression de la surbrillance sur la ligne pointée
    */
    public static void listeSelectMoins(WDObjet _objet) {
		AbstractChampListe champListe = getListControl(_objet, WDMSG.getString(STRINGS[12]));

		champListe.setSelectionParProgrammation(true);
		// Removes the current element from the selection, the counterpart of listeSelectPlus
		// without indices.
		champListe.supprimerSelection();
		champListe.setSelectionParProgrammation(false);
	}

    /**
    * Suppression de la sélection
    */
    public static void listeSelectMoins(WDObjet _objet, int[] _tItemsASelectionner) {
		AbstractChampListe champListe = getListControl(_objet, WDMSG.getString(STRINGS[12]));

		try {
			champListe.setSelectionParProgrammation(true);
			// The listed items are removed from the selection. Unlike listeSelectPlus, no -1 entry
			// is filtered out first.
			champListe.supprimerSelection(_tItemsASelectionner);
			champListe.setSelectionParProgrammation(false);
		} catch (WDFrameworkException e) {
			WDAPIJava.signalerErreur(WDMSG.formatMessage1(STRINGS[1], WDMSG.getString(STRINGS[12])) + "\n" + e.getMessage());
		}
	}

	public static void listSelectMinus(WDObjet _objet) {
		listeSelectMoins(_objet);
	}

	public static void listSelectMinus(WDObjet _objet, int[] _tItemsASelectionner) {
		listeSelectMoins(_objet, _tItemsASelectionner);
	}

    /**
    * Recherche d'une ligne dans la liste
    */
    public static WDEntier listeCherche(WDObjet _objet, String _sDonnees) {
		AbstractChampListe champListe = getListControl(_objet, WDMSG.getString(STRINGS[4]));

		champListe.setSelectionParProgrammation(true);
		// Defaults are a case-sensitive comparison (true) and a search that starts at position 1.
		// The control's result is returned as is, including its value when nothing matches.
		WDEntier entier = new WDEntier(champListe.chercherElement(_sDonnees, true, 1));
		champListe.setSelectionParProgrammation(false);

		return entier;
	}

    /**
    * Recherche d'une ligne dans la liste
    */
    public static WDEntier listeCherche(WDObjet _objet, String _sDonnees, boolean _bDifferentMajMin) {
		AbstractChampListe champListe = getListControl(_objet, WDMSG.getString(STRINGS[4]));

		champListe.setSelectionParProgrammation(true);
		// Same as the two-argument form, but the caller chooses case sensitivity; the search still
		// starts at position 1.
		WDEntier entier = new WDEntier(champListe.chercherElement(_sDonnees, _bDifferentMajMin, 1));
		champListe.setSelectionParProgrammation(false);

		return entier;
	}

    /**
    * Recherche d'une ligne dans la liste à partir d'une position
    */
    public static WDEntier listeCherche(WDObjet _objet, String _sDonnees, boolean _bDifferentMajMin, int _nPosition) {
		AbstractChampListe champListe = getListControl(_objet, WDMSG.getString(STRINGS[4]));

		champListe.setSelectionParProgrammation(true);
		// The start position is passed through unchanged, so repeated calls can continue a search
		// from past an earlier match.
		WDEntier entier = new WDEntier(champListe.chercherElement(_sDonnees, _bDifferentMajMin, _nPosition));
		champListe.setSelectionParProgrammation(false);

		return entier;
	}

	public static WDEntier listSeek(WDObjet _objet, String _sDonnees) {
		return listeCherche(_objet, _sDonnees);
	}

	public static WDEntier listSeek(WDObjet _objet, String _sDonnees, boolean _bDifferentMajMin) {
		return listeCherche(_objet, _sDonnees, _bDifferentMajMin);
	}

	public static WDEntier listSeek(WDObjet _objet, String _sDonnees, boolean _bDifferentMajMin, int _nPosition) {
		return listeCherche(_objet, _sDonnees, _bDifferentMajMin, _nPosition);
	}

    /**
    * Active/Désactive le lien automatique et retourne l'état précédent
    */
    public static WDBooleen gLienActive(WDObjet _objet, boolean _bActif) {
		AbstractChampListe champListe = getListControl(_objet, WDMSG.getString(STRINGS[15]));

		// The previous state is read before the new one is written. For example, gLienActive(x,
		// false) on an active link returns true and leaves the link off.
		boolean bEtat = champListe.getGLienActive();
		champListe.setGLienActive(_bActif);
		return new WDBooleen(bEtat);
	}

    /**
    * Retourne l'état du lien automatique
    */
    public static WDBooleen gLienActive(WDObjet _objet) {
		AbstractChampListe champListe = getListControl(_objet, WDMSG.getString(STRINGS[15]));

		// Only reads the automatic-link state; no programmatic-selection flag is set because
		// nothing in the control changes.
		return new WDBooleen(champListe.getGLienActive());
	}

	public static WDBooleen gLinkActivate(WDObjet _objet, boolean _bActif) {
		return gLienActive(_objet, _bActif);
	}

	public static WDBooleen gLinkActivate(WDObjet _objet) {
		return gLienActive(_objet);
	}

    /**
    * Ouverture de la combo
    */
    public static void comboOuvre(WDObjet _objet) {
		// A combo in a table column is opened only when the table component reports a selected
		// row, where -1 means none. The flag is raised on the owning table, not on the column.
		if (_objet.isColonneCombo()) {
			WDColonneCombo combo = (WDColonneCombo) _objet;
			combo.getTable().setSelectionParProgrammation(true);
			if (combo.getCompTable().getSelectedRow() != -1)
				combo.deroule();

			combo.getTable().setSelectionParProgrammation(false);

			// Outside singleLine mode the column branch ends here. With singleLine set, execution
			// falls through to getComboControl, which unwraps a column combo into its inner combo,
			// and deroule is called again on that combo.
			if (!WDAPIDivers.singleLine)
				return;
		}

		// A plain combo, or a name resolved to one, is opened unconditionally under the
		// STRINGS[22] label.
		WDCombo combo = getComboControl(_objet, WDMSG.getString(STRINGS[22]));
		combo.setSelectionParProgrammation(true);
		combo.deroule();
		combo.setSelectionParProgrammation(false);
	}

	public static void comboOpen(WDObjet _objet) {
		comboOuvre(_objet);
	}

    /**
    * Fermeture de la combo
    */
    public static void comboFerme(WDObjet _objet) {
		// Mirrors comboOuvre: the column combo is closed only when its table has a selected row.
		if (_objet.isColonneCombo()) {
			WDColonneCombo combo = (WDColonneCombo) _objet;
			combo.getTable().setSelectionParProgrammation(true);
			if (combo.getCompTable().getSelectedRow() != -1)
				combo.enroule();

			combo.getTable().setSelectionParProgrammation(false);
			// As in comboOuvre, only singleLine lets a column combo go on to the general close
			// path below.
			if (!WDAPIDivers.singleLine)
				return;
		}

		// Closes the resolved combo under the STRINGS[23] label, with no check on a selected row.
		WDCombo combo = getComboControl(_objet, WDMSG.getString(STRINGS[23]));
		combo.setSelectionParProgrammation(true);
		combo.enroule();
		combo.setSelectionParProgrammation(false);
	}

	public static void comboClose(WDObjet _objet) {
		comboFerme(_objet);
	}

	/**
	 * Stores the text and background colours for selected items as given, with no range check,
	 * then repaints the main component so the new colours are drawn.
	 */
	public static void couleurSelection(WDObjet _objet, int _nCouleurTexte, int _nCouleurFond) {
		AbstractChampListe champListe = getListControl(_objet, WDMSG.getString(STRINGS[13]));

		champListe.setCouleurSelection(_nCouleurTexte);
		champListe.setCouleurFondSelection(_nCouleurFond);
		champListe.getCompPrincipal().repaint();
	}

	public static void selectionColor(WDObjet _objet, int _nCouleurTexte, int _nCouleurFond) {
		couleurSelection(_objet, _nCouleurTexte, _nCouleurFond);
	}

	//////////////////////////////////////////////////////////////////////////
	// Méthodes privées utilitaires

	private static AbstractChampListe getListControl(WDObjet _objet, String _sNomStructureTravail) {
		// singleLine is captured once, so every branch of one resolution sees the same value.
		boolean singleLine = WDAPIDivers.singleLine;
		AbstractChampListe champListe = null;
		// A null target is handled as an empty name, which resolves to the current object.
		if (_objet == null)
			_objet = new WDChaine("");

		if (_objet.isChaine()) {
			WDChaine nomChamp = (WDChaine) _objet;
			// An empty name means the object of the current call context. Under singleLine that
			// object is then replaced by a lookup of the empty name through trouverChampListe.
			if (nomChamp.getString().equals("")) {
				_objet = WDAppelContexte.getContexte().getObjetEnCours();

				if (singleLine)
					_objet = WDAPIJava.trouverChampListe(nomChamp.getString());
			} else
				_objet = WDAPIJava.trouverChampListe(nomChamp.getString());

			// The not-found message is built from the STRINGS[1] header with the operation label,
			// followed by STRINGS[7] and by STRINGS[9] with the name that was looked up.
			if (_objet == null)
				WDAPIJava
						.signalerErreur(WDMSG.formatMessage1(STRINGS[1], _sNomStructureTravail) + "\n"
								+ WDMSG.formatMessage1(STRINGS[7], "")
								+ WDMSG.formatMessage1(STRINGS[9], nomChamp.getString()));
		}

		// Only an object that reports itself as a list control is cast and returned.
		if (_objet.isChampListe())
			champListe = (AbstractChampListe) _objet;
		else {
			// An object with isObjetAPCode gets its own message with its name from STRINGS[21].
			// Outside singleLine the method returns null right after it; under singleLine the
			// general type error below is reported too.
			if (_objet.isObjetAPCode()) {
				WDAPIJava.signalerErreur(
						WDMSG.formatMessage1(STRINGS[1], _sNomStructureTravail) + "\n"
								+ WDMSG.formatMessage1(STRINGS[21], _objet.getNom().getString()));

				if (!singleLine)
					return champListe;
			}

			// The general error quotes the object's type name together with STRINGS[8]. After it
			// the method returns null, and callers use that value directly.
			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(STRINGS[1], _sNomStructureTravail) + "\n"
							+ WDMSG.formatMessage1(STRINGS[7], "")
							+ WDMSG.formatMessage2(STRINGS[6], _objet.getNomType(), WDMSG.formatTertiary(STRINGS[8])));
		}

		return champListe;
	}

	/**
	 * Resolves a combo the same way getListControl resolves a list, except that names go through
	 * trouverCombo and the isObjetAPCode message uses STRINGS[5].
	 */
	private static WDCombo getComboControl(WDObjet _objet, String _sNomStructureTravail) {
		boolean singleLine = WDAPIDivers.singleLine;
		WDCombo comboBox = null;
		if (_objet == null)
			_objet = new WDChaine("");

		if (_objet.isChaine()) {
			WDChaine nomChamp = (WDChaine) _objet;
			if (nomChamp.getString().equals("")) {
				_objet = WDAppelContexte.getContexte().getObjetEnCours();

				if (singleLine)
					_objet = WDAPIJava.trouverCombo(nomChamp.getString());
			} else
				_objet = WDAPIJava.trouverCombo(nomChamp.getString());

			if (_objet == null)
				WDAPIJava
						.signalerErreur(WDMSG.formatMessage1(STRINGS[1], _sNomStructureTravail) + "\n"
								+ WDMSG.formatMessage1(STRINGS[7], "")
								+ WDMSG.formatMessage1(STRINGS[9], nomChamp.getString()));
		}

		// A column combo is checked first and unwrapped through getCombo, so callers always work
		// on a WDCombo. A plain combo is cast directly.
		if (_objet.isColonneCombo())
			comboBox = ((WDColonneCombo) _objet).getCombo();
		else if (_objet.isCombo())
			comboBox = (WDCombo) _objet;
		else {
			if (_objet.isObjetAPCode()) {
				WDAPIJava.signalerErreur(
						WDMSG.formatMessage1(STRINGS[1], _sNomStructureTravail) + "\n"
								+ WDMSG.formatMessage1(STRINGS[5], _objet.getNom().getString()));

				if (!singleLine)
					return comboBox;
			}

			WDAPIJava
					.signalerErreur(WDMSG.formatMessage1(STRINGS[1], _sNomStructureTravail) + "\n"
							+ WDMSG.formatMessage1(STRINGS[7], "")
							+ WDMSG.formatMessage2(STRINGS[6], _objet.getNomType(), WDMSG.formatTertiary(STRINGS[8])));
		}

		return comboBox;
	}

	/**
	 * Runs from the STRINGS initializer while the class loads, so it must not read any static
	 * field. Only a one-character input has its first char XORed with 0x78; empty and longer
	 * inputs come back as plain char arrays.
	 */
	private static char[] toXorChars(String value)
	{
		char[] tChar = value.toCharArray();
		if (tChar.length<2 && tChar.length > 0) tChar[0] ^= 0x78;
		return tChar;
	}

	private static String decodeToString(char[] tChar)
	{
		// Each char is XORed in place with a key chosen by its index modulo 5 from five constants.
		// Indices 0 and 5 share key 85, 1 and 6 share 25, and so on; a one-character input thus
		// gets both 0x78 and 85 applied.
		for (int i = 0, iCount = tChar.length; i < iCount; i++) {
			int xorCode = 0;
			switch (i % 5)
			{
			case 0:
				xorCode = 85;
				break;
			case 1:
				xorCode = 25;
				break;
			case 2:
				xorCode = 95;
				break;
			case 3:
				xorCode = 48;
				break;
			default:
				xorCode = 120;
				break;
			}
			tChar[i]^=xorCode;
		}
		// Interning makes identical decoded texts share one String instance for the life of the
		// class.
		return new String(tChar).intern();
	}

}
