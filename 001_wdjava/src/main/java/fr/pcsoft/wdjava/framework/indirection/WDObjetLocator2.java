package fr.pcsoft.wdjava.framework.indirection;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Utilitaire gérant la récupération et la vérification des objets.
 */
public class WDObjetLocator2 {


	private static final int ANY_TYPE = -1;

	
	/**
	 * Méthode statique permettant de vérifier que l'argument correspond à une
	 * fenêtre, à un objet à P-Code désignant une fenêtre ou au nom d'une
	 * fenêtre (une chaîne vide désignant la fenêtre en cours).
	 * 
	 * @param _objet
	 *            l'objet à tester
	 * @param _ouvrir
	 *            transmis à la recherche de la fenêtre dans le projet.
	 * @param _bVerifierOuverte
	 *            si vrai vérifie que la fenêtre est ouverte
	 * @return Une référence sur la fenêtre ou <code>null</code> si elle n'a pas
	 *         été trouvée.
	 */
	public static final WDAbstractFenetre verifChampFenetre(WDObjet _objet,
			boolean _ouvrir, boolean _bVerifierOuverte) {
		WDAbstractFenetre fenetreRetour = null;
		if (_objet == null)
			_objet = new WDChaine("");
		if (_objet.isFenetre()) {
			fenetreRetour = (WDAbstractFenetre) _objet;
		} else {
			if (_objet.isObjetAPCode()) {
				fenetreRetour = WDProjet.getInstance().getFenetre(
						_objet.getValeur().getString(), _ouvrir);
				if (fenetreRetour == null)
					ErrorRaiser.throwError(WDMSG.getMessage(strings[1], _objet.getNom()
							.getString()));
			} else if (_objet.isChaine()) {
				if (_objet.getString().equals("")) {
					fenetreRetour = WDAppelContexte.getContexte()
							.getFenetreEnCours();
				} else
					fenetreRetour = WDProjet.getInstance().getFenetre(
							_objet.getString(), _ouvrir);
				if (fenetreRetour == null)
					ErrorRaiser.throwError(WDMSG.getMessage(strings[2], _objet
							.getString())
							+ '\n'
							+ strings[5]
							+ WDMSG.getMessage(strings[6], _objet.getString()));
			} else
				ErrorRaiser.throwError(WDMSG.getMessage(strings[0], "")
						+ '\n'
						+ WDMSG.getMessage(strings[3], _objet.getNomType(), WDMSG
								.getLibelle(strings[4])));
		}
		if (_bVerifierOuverte && !fenetreRetour.estOuverte())
			ErrorRaiser.throwError(WDMSG.getMessage(strings[1], _objet.getString()));
		return fenetreRetour;
	}

	
	public static boolean verifierType(WDObjet _objet, int _nType) {
		switch (_nType) {
		case ANY_TYPE:
			return true;
		case 1013:
			return _objet.isListeImage();
		case 1010:
			return _objet.isChampImage();
		case 1011:
			return _objet.isMenuContextuel();
		case 1004:
			return _objet.isColonne();
		case 1001:
			return _objet.isArbre();
		case 1007:
			return _objet.isLibelle();
		case 1008:
			return _objet.isColonneCombo() ? true : _objet.isCombo();
		case 1002:
			return _objet.isListe();
		case 1003:
			return _objet.isTable();
		case 1021:
			return _objet.isChamp();
		case 1005:
			return _objet.isChampListe();
		case 1017:
			return _objet.isTableHierarchique();
		case 1006:
			return _objet.isColonneCombo();
		case 1012:
			return _objet.isForme();
		case 1015:
			return _objet.isAttributZR();
		case 1018:
			return _objet.isChampFenetreInterne();
		case 1022:
			return _objet.isCalendrier();
		case 1009:
			return _objet.isBouton();
		case 1014:
			return _objet.isZoneRepetee();
		case 1020:
			return _objet.isOptionMenu();
		case 1016:
			return _objet.isTable() || _objet.isZoneRepetee();
		case 1019:
			return false;
		}
		return false;
	}
	
	
	private static char[] toXorChars(String s) {
		final char[] x=s.toCharArray();
		if (x.length<2) x[0]^=0x5C;
		return x;
	}
	
	private static String xorDecode(char[] x) {
	    for (int i=0,n=x.length; i<n; i++)
	      x[i]^=((i%5)==0?'f':(i%5)==1?'j':(i%5)==2?'H':(i%5)==3?19:'\\');
	    return new String(x).intern();
	}

	
	/**
	 * Chaînes encodées.
	 */
	private static String[] strings={
			xorDecode(toXorChars("")), // 0
			xorDecode(toXorChars("")), // 1
			xorDecode(toXorChars("")), // 2
			xorDecode(toXorChars("")), // 3
			xorDecode(toXorChars("")), // 4
			xorDecode(toXorChars("")), // 5
			xorDecode(toXorChars(""))  // 6
	};

}
