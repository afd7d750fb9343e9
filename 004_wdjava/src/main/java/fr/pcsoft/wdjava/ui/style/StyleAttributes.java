package fr.pcsoft.wdjava.ui.style;

import fr.pcsoft.wdjava.ui.colour.ColorValue;

/**
 * Interface décrivant les fonctionnalités attendues sur un style vu depuis un
 * contrôle.
 * <p>
 */
public interface StyleAttributes
{

	/**
	 * Constante : flags dont tous les bits sont à 0
	 */
	static final int		NONE							= 0x0000;
	/**
	 * Constante : premier bit
	 */
	static final int		FLAG_ONE						= 0x0001;
	/**
	 * Constante : deuxième bit
	 */
	static final int		FLAG_TWO						= 0x0002;
	/**
	 * Constante : troisième bit
	 */
	static final int		FLAG_FOUR						= 0x0004;
	/**
	 * Constante : quatrième bit
	 */
	static final int		FLAG_EIGHT						= 0x0008;
	/**
	 * Constante : cinquième bit
	 */
	static final int		FLAG_SIXTEEN					= 0x0010;
	/**
	 * Constante : sixième bit
	 */
	static final int		FLAG_THIRTY_TWO					= 0x0020;

	/**
	 * Constante : combinaison de tous les flags
	 */
	static final int		ALL_FLAGS						= FLAG_ONE
			| FLAG_TWO | FLAG_FOUR | FLAG_EIGHT | FLAG_SIXTEEN
			| FLAG_THIRTY_TWO;

	/**
	 * Constante : huitième bit
	 */
	static final int		FLAG_128						= 0x0080;
	/**
	 * Constante : neuvième bit
	 */
	static final int		FLAG_256						= 0x0100;
	/**
	 * Constante : dixième bit
	 */
	static final int		FLAG_512						= 0x0200;

	/**
	 * Constante : identifiant du cadre
	 */
	static final int		KIND_ONE						= 1;
	/**
	 * Constante : identifiant de la couleur d'avant plan
	 */
	static final int		KIND_TWO						= 2;
	/**
	 * Constante : identifiant de la couleur de fond
	 */
	static final int		KIND_THREE						= 3;
	/**
	 * Constante : identifiant de la police de caractère
	 */
	static final int		KIND_FOUR						= 4;
	/**
	 * Constante : identifiant de l'activation du cadre
	 */
	static final int		KIND_FIVE						= 5;
	/**
	 * Constante : identifiant d'une valeur entière (alignement)
	 */
	static final int		KIND_SIX						= 6;
	/**
	 * Constante : identifiant d'une valeur entière (espacement)
	 */
	static final int		KIND_SEVEN						= 7;

	/**
	 * Constante : identifiant d'une valeur entière
	 */
	static final int		KIND_TEN						= 10;

	static final int		KIND_ELEVEN						= 11;

	static final int		KIND_TWELVE						= 12;

	/**
	 * Valeur nulle des couleurs : la couleur est alors recherchée dans le
	 * style parent
	 */
	static final ColorValue	NULL_VALUE						= new ColorValue(
			0 );

	/**
	 * Efface l'ensemble des informations contenues dans le style.
	 */
	public void clear();

	/**
	 * Retourne la valeur associée à une clé du style.
	 * 
	 * @param p_kind
	 *            identifiant de la clé
	 * @param p_ascend
	 *            booléen indiquant la remontée ascendante des styles à la
	 *            demande (<code>true</code> pour l'activer)
	 * @return la valeur correspondant à la clé spécifiée du style
	 */
	public Object getValue( int p_kind, boolean p_ascend );

	/**
	 * Retourne la valeur associée à une clé du style.
	 * 
	 * @param p_kind
	 *            identifiant de la clé
	 * @return la valeur correspondant à la clé spécifiée du style
	 */
	public Object getValue( int p_kind );

	/**
	 * Retourne la valeur associée à une clé du style, ou une valeur par défaut
	 * si l'attribut dans le style est nul.
	 * 
	 * @param p_kind
	 *            identifiant de la clé
	 * @param p_defaultValue
	 *            valeur retournée si le style ne contient pas la clé
	 * @return la valeur correspondant à la clé spécifiée du style, ou la valeur
	 *         par défaut si le style ne contient pas la clé (ou ne sait pas
	 *         gérer cette dernière)
	 */
	public Object getValueOrDefault( int p_kind, Object p_defaultValue );

	/**
	 * Initialise la valeur associée à une clé du style.
	 * 
	 * @param p_kind
	 *            identifiant de la clé
	 * @param p_value
	 *            valeur à placer
	 */
	public void setValue( int p_kind, Object p_value );

	/**
	 * Retourne la référence vers le parent du style.
	 * 
	 * @return la référence vers le parent du style
	 */
	public StyleAttributes getParent();

	/**
	 * Initialise un flag du style en l'ajoutant
	 * 
	 * @param p_flag
	 *            la constante correspondant au flag à traiter
	 * @param p_bValue
	 *            <code>true</code> pour activer le flag, <code>false</code>
	 *            sinon
	 * @return <code>true</code> si l'aspect contient un élément ayant la capacité
	 *         de gérer le flag
	 */
	public boolean setFlag( int p_flag, boolean p_bValue );

	/**
	 * Retourne <code>true</code> si le flag est positionné dans le style
	 * 
	 * @param p_flag
	 *            flag du style à tester
	 * @return <code>false</code> si le flag n'est pas positionné
	 */
	public boolean hasFlag( int p_flag );

}
