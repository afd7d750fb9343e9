package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.allocation.ObjectFactory;

/**
 * Représentation d'un éléments lié à un tableau associatif WLanguage.
 * <br>Dès lors que l'utilisateur demande une référence sur une valeur non positionnée, il lui est
 * fournit la valeur par défaut de ce tableau.
 */
class ElementTableauDefaut  extends ElementTableauAssociatif {
	final WDTableauAssociatif tableau;

	/**
	 * Constructeur par défaut d'un ElementTableauDefaut.
	 *
	 * @param ta Le tableau associatif référencé.
	 * @param valeur La valeur de clef.
	 */
	public ElementTableauDefaut(WDTableauAssociatif ta, WDObjet valeur, int position) {
		super(ta, valeur, position);
		this.tableau = ta;
	}

	public ElementTableauDefaut(WDTableauAssociatif ta, int valeur, int position) {
		super(ta,valeur,position);
		this.tableau = ta;
	}

	public ElementTableauDefaut(WDTableauAssociatif ta, long valeur, int position) {
		super(ta,valeur,position);
		this.tableau = ta;
	}

	public ElementTableauDefaut(WDTableauAssociatif ta, double valeur, int position) {
		super(ta,valeur,position);
		this.tableau = ta;
	}

	public ElementTableauDefaut(WDTableauAssociatif ta, boolean valeur, int position) {
		super(ta,valeur,position);
		this.tableau = ta;
	}

	public ElementTableauDefaut(WDTableauAssociatif ta, String valeur, int position) {
		super(ta,valeur,position);
		this.tableau = ta;
	}
	
	public WDObjet getRefProxy() {
		WDObjet objet = tableau.rechercher(valeur,position);
		if (objet!=null) {
			return objet;
		}
		return tableau.valeurDefaut;
	}
	
	protected WDObjet getObjet() {
		WDObjet obj = tableau.rechercher(valeur,position);
		if (obj == null) {
			// Comme cette valeur n'existe pas, on la crée et on l'ajoute dans le tableau associatif.
			obj = ObjectFactory.createByType(tableau.typeElement,tableau.descriptionElement);
			WDTableauAssociatif.Entree entree = new WDTableauAssociatif.Entree(valeur,obj,position);
			tableau.ajouterEntree(entree);
		}	    		
		return obj;
	}

	/**
	 * Implémentation de test pour le VIDE
	 * @return true si l'élément n'existe pas
	 */
	protected boolean testVide() {
		return tableau.rechercher(valeur,position)==null;
	}

	protected int compterOccurrences() {
		return tableau.rechercher(valeur,position)==null?0:1;
	}
}
