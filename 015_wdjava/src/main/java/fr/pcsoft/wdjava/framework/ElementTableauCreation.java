package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.allocation.ObjectFactory;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Représentation d'un éléments lié à un tableau associatif WLanguage.
 * <br>Dès lors que l'utilisateur demande une valeur, elle est
 * ajoutée dans la tableau associatif.
 */
class ElementTableauCreation  extends ElementTableauAssociatif {
	final WDTableauAssociatif tableau;
	
	/**
	 * Constructeur par défaut d'un ElementTableauCreation.
	 *
	 * @param ta Le tableau associatif référencé.
	 * @param valeur La valeur de clef.
	 */
	public ElementTableauCreation(WDTableauAssociatif ta, WDObjet valeur, int position) {
		super(ta,valeur,position);		
		this.tableau = ta;
	}

	public ElementTableauCreation(WDTableauAssociatif ta, int valeur, int position) {
		super(ta,valeur,position);
		this.tableau = ta;
	}
	
	public ElementTableauCreation(WDTableauAssociatif ta, long valeur, int position) {
		super(ta,valeur,position);
		this.tableau = ta;
	}
	
	public ElementTableauCreation(WDTableauAssociatif ta, double valeur, int position) {
		super(ta,valeur,position);
		this.tableau = ta;
	}

	public ElementTableauCreation(WDTableauAssociatif ta, boolean valeur, int position) {
		super(ta,valeur,position);
		this.tableau = ta;
	}

	public ElementTableauCreation(WDTableauAssociatif ta, String valeur, int position) {
		super(ta,valeur,position);
		this.tableau = ta;
	}

	protected WDObjet getObjet() {
		// On crée la valeur et on l'ajoute dans le tableau associatif.
		WDObjet objValeurTemp = ObjectFactory.createByType(tableau.typeElement,tableau.descriptionElement);
		WDTableauAssociatif.Entree entree = new WDTableauAssociatif.Entree(valeur,objValeurTemp,position);
		tableau.ajouterEntree(entree);		
		return objValeurTemp;
	}

	public WDObjet getRefProxy() {
		WDErreurManager.declencherErreur(WDMSG.getMessage(cleMessageErreur));
		return null;
	}
	private static final String cleMessageErreur=decoderChaine(convertirEnTableau(""));

	/**
	 * Implémentation de test pour le VIDE
	 * @return true si l'élément n'existe pas
	 */
	protected boolean testVide() {
		return tableau.rechercher(valeur,position)==null;
	}

	protected int compterOccurrences() {
		return tableau.getNbOccurrences(valeur,position);
	}
	
	/**
	 * Convertir une chaine en tableau de char.
	 */
	private static char[] convertirEnTableau(String s) {
		char[] res=s.toCharArray();
		if (res.length<2) {
			res[0]=(char)(res[0]^0x68);
		}
		return res;
	}

	/**
	 * Decoder une chaine et l'internaliser à la volé.
	 */
	private static String decoderChaine(char[] t) {
		for(int i=0,c=t.length;i<c;i++) {
			int key;
			switch(i%5) {
			case 0:
				key=0x3D;
				break;
			case 1:
				key=0x33;
				break;
			case 2:
				key=0x19;
				break;
			case 3:
				key=0x31;
				break;
			case 4:
			default:
				key=0x68;
				break;
			}
			t[i]=(char)(t[i]^key);
		}
		return new String(t).intern();
	}


}
