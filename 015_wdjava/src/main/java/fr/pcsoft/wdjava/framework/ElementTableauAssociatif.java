package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.allocation.ObjectFactory;
import fr.pcsoft.wdjava.framework.element.ElementBase;
import fr.pcsoft.wdjava.framework.automation.CalendarFactory;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Représentation d'un éléments lié à un tableau associatif WLanguage.
 */
abstract class ElementTableauAssociatif  extends ElementBase {
	final WDTableauAssociatif tableau;
	protected WDObjet valeur  = null;
	protected int	  position= 0;

	/**
	 * Constructeur par défaut d'un ElementTableauAssociatif.
	 *
	 * @param ta Le tableau associatif référencé.
	 * @param valeur La valeur de clef.
	 */
	public ElementTableauAssociatif(WDTableauAssociatif ta, WDObjet valeur, int position) {
		super();
		this.tableau = ta;
		this.valeur = valeur;
		if (valeur.getValeur().getTypeVar()==ta.typeCle) {
			this.valeur = valeur.getClone();
		} else {
			this.valeur = ObjectFactory.createDefault(ta.typeCle);
			this.valeur.setValeur(valeur);
		}
		this.position = position;
	}

	public ElementTableauAssociatif(WDTableauAssociatif ta, int valeur, int position) {
		super();
		this.tableau = ta;
		this.valeur = ObjectFactory.createDefault(ta.typeCle);
		this.valeur.setValeur(valeur);
		this.position = position;
	}

	public ElementTableauAssociatif(WDTableauAssociatif ta, long valeur, int position) {
		super();
		this.tableau = ta;
		this.valeur = ObjectFactory.createDefault(ta.typeCle);
		this.valeur.setValeur(valeur);
		this.position = position;
	}

	public ElementTableauAssociatif(WDTableauAssociatif ta, double valeur, int position) {
		super();
		this.tableau = ta;
		this.valeur = ObjectFactory.createDefault(ta.typeCle);
		this.valeur.setValeur(valeur);
		this.position = position;
	}

	public ElementTableauAssociatif(WDTableauAssociatif ta, boolean valeur, int position) {
		super();
		this.tableau = ta;
		this.valeur = ObjectFactory.createDefault(ta.typeCle);
		this.valeur.setValeur(valeur);
		this.position = position;
	}

	public ElementTableauAssociatif(WDTableauAssociatif ta, String valeur, int position) {
		super();
		this.tableau = ta;
		this.valeur = ObjectFactory.createDefault(ta.typeCle);
		this.valeur.setValeur(valeur);
		this.position = position;
	}

	/**
	 * Libérer la valeur de clef de cet élément.
	 */
	public void release() {
		valeur = null;
	}

	protected abstract WDObjet getObjet();

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.WDObjet#setValeur(boolean)
	 */
	public void setValeur(boolean valeur) {
		getObjet().setValeur(valeur);
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.WDObjet#setValeur(double)
	 */
	public void setValeur(double valeur) {
		getObjet().setValeur(valeur);
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.WDObjet#setValeur(int)
	 */
	public void setValeur(int valeur) {
		getObjet().setValeur(valeur);
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.WDObjet#setValeur(long)
	 */
	public void setValeur(long valeur) {
		getObjet().setValeur(valeur);
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.WDObjet#setValeur(java.lang.String)
	 */
	public void setValeur(String valeur) {
		getObjet().setValeur(valeur);
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.WDObjet#setValeur(fr.pcsoft.wdjava.framework.WDObjet)
	 */
	public void setValeur(WDObjet objet) {
		getObjet().setValeur(objet);
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.WDObjet#opInc()
	 */
	public WDValeurAffichable opInc() {
		return getObjet().opInc();
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.WDObjet#opDec()
	 */
	public WDValeurAffichable opDec() {
		return getObjet().opDec();
	}
	
	public WDValeurAffichable opMoinsUnaire() {
		return getObjet().opMoinsUnaire();
	}	

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.WDObjet#getMessageMauvaisePropriete(java.lang.String)
	 */
	public String getMessageMauvaisePropriete(String nomPropriete) {
		return WDMSG.formaterMessage(cleMessageMauvaisePropriete,nomPropriete,tableau.getNomType());
	}
	private static final String cleMessageMauvaisePropriete=decoderChaine(convertirEnTableau(""));
	
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.WDObjet#getTypeVar()
	 */
	public int getTypeVar() {
		return tableau.typeElement;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.WDObjet#getNomType()
	 */
	public String getNomType() {
		return CalendarFactory.getNomType(tableau.typeElement);
	}
	
	
	
	/**
	 * Accès aux propriétés sur cet objet.<br>
	 * Voici les propriétés disponibles :
	 * <ul>
	 * <li>{@link EWDPropriete#PROP_VIDE}.
	 * <li>{@link EWDPropriete#PROP_OCCURRENCE}.
	 * </ul>
	 *
	 */
	public WDObjet getProp(EWDPropriete p) {
		switch(p) {
		case PROP_VIDE:
			return getVide();
		case PROP_OCCURRENCE:
			return getOccurrence();
		default :
			return super.getProp(p);
		}
	}

	/**
	 * Indiquer si l'élément est vide.<br>
	 * {@link EWDPropriete#PROP_VIDE}
	 *
	 * @return un WDBooleen
	 */
	public WDBooleen getVide() {
		return new WDBooleen(testVide());
	}

	/**
	 * Implémentation de test pour le VIDE
	 * @return true si l'élément n'existe pas
	 */
	protected abstract boolean testVide();

	/**
	 * Retourner le nombre d'occurrences de cet élément.<br>
	 * {@link EWDPropriete#PROP_OCCURRENCE}
	 * @return un {@link WDEntier}
	 */
	public WDEntier getOccurrence() {
		return new WDEntier(compterOccurrences());
	}

	/**
	 * Implémentation de compter d'occurrences
	 * @return le nombre d'occurrences pour cet élément
	 */
	protected abstract int compterOccurrences();
	
	/**
	 * Convertir une chaine en tableau de char.
	 */
	private static char[] convertirEnTableau(String s) {
		char[] res=s.toCharArray();
		if (res.length<2) {
			res[0]=(char)(res[0]^0x3C);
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
				key=0x3F;
				break;
			case 1:
				key=0x47;
				break;
			case 2:
				key=0x50;
				break;
			case 3:
				key=0x1C;
				break;
			case 4:
			default:
				key=0x3C;
				break;
			}
			t[i]=(char)(t[i]^key);
		}
		return new String(t).intern();
	}
	
}
