package fr.pcsoft.wdjava.framework.ihm.laf.model;

/**
 * <p>
 * Interface définissant des opérations permettant de gérer/manipuler un ensemble d'attributs associé à
 * un composant graphique.
 * </p>
 */
public interface Attributes {
    //Constantes associées aux éléments de style
	public static final int KIND_NONE = 0;
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;

    public static final int FLAG_FOUR = 4;
    public static final int FLAG_EIGHT = 8;
    public static final int FLAG_SIXTEEN = 16;
    public static final int FLAG_THIRTYTWO = 32;
    public static final int FLAG_MASK=KIND_ONE|KIND_TWO|FLAG_FOUR|FLAG_EIGHT|FLAG_SIXTEEN|FLAG_THIRTYTWO;
    public static final int FLAG_128=0x80;
    public static final int FLAG_256=0x100;
    public static final int FLAG_512=0x200;

    /*
	 * Identifiants des attributs disponibles pour un composant graphique.
	 */
    /**
     * Attribut localisé indiquant la bordure associée à ce style.
     */
    public static final int KEY_BORDER = 1;
    /**
     * Attribut localisé indiquant la première valeur complémentaire associée à ce style.
     */
    public static final int KEY_ELEMENT = 2;
    /**
     * Attribut localisé indiquant la seconde valeur complémentaire associée à ce style.
     */
    public static final int KEY_FIRST = 3;
    /**
     * Attribut localisé indiquant le contenu associé à ce style.
     */
    public static final int KEY_SECOND = 4;
    /**
     * Attribut localisé indiquant l'indicateur booléen associé à ce style.
     */
    public static final int KEY_FIFTH = 5;
    /**
     * Attribut localisé indiquant l'index associé à ce style.
     */
    public static final int KEY_SIXTH = 6;
    /**
     * Attribut localisé indiquant la valeur numérique associée à ce style.
     */
    public static final int KEY_VALUE = 10;
    //Fin de la déclaration des constantes associées aux attributs d'un composant graphique

    /**
     * Permet de procéder à la réinitialisation complète de l'ensemble des attributs.<br>
     * Toutes les données seront donc remises à zéro.
     */
    public void clear();

    /**
     * Permet de récupérer la valeur associée à la clef fournie à la fonction.
     * Dans le cas où aucune valeur n'est associée à cette clef, la valeur renvoyée est celle associée
     * au parent s'il y en a un ou <code>null</code> sinon.
     *
     * @param id l'identifiant de la donnée à récupérer.
     * @param doResolve <code>true</code> pour interroger le parent et résoudre le contenu.
     * @return L'attribut associé à cet identifiant ou <code>null</code>.
     */
    public Object getValue(int id,boolean doResolve);

    /**
     * Permet d'associer la valeur fournie à l'identifiant indiqué.
     * @param id l'identifiant de l'attribut correspondant.
     * @param value la valeur à associer à l'attribut correspondant.
     */
    public void setValue(int id,Object value);

    /**
     * Permet de récupérer l'objet contenant les attributs parents.
     * @return l'objet parent ou <code>null</code> si aucun n'est associé à cet objet.
     */
    public Attributes getParent();
}
