package fr.pcsoft.wdjava.ui.style;

import fr.pcsoft.wdjava.ui.colour.ColorValue;
import fr.pcsoft.wdjava.ui.font.FontSpec;

/**
 * Classe de style gérant une police, une couleur d'avant plan et deux valeurs
 * entières (alignement et espacement).
 * <p>
 * 
 * @see StyleAttributes
 */

public class PropertyStyle extends AbstractStyle
{
	public final static Integer	ZERO		= new Integer( 0 );

	public final static Integer	ONE			= new Integer( 1 );

	/**
	 * Police de caractère du style
	 */
	private FontSpec			cadre		= null;

	/**
	 * Couleur d'avant plan du style
	 */
	private ColorValue			foreground	= null;

	/**
	 * Alignement
	 */
	private Integer				alignment	= ZERO;

	/**
	 * Espacement
	 */
	private Integer				spacing		= ONE;

	/**
	 * Constructeur par défaut
	 */
	public PropertyStyle()
	{
	}

	/**
	 * Constructeur avec assignation des attributs
	 * 
	 * @param p_ptrPolice
	 *            police de caractère à affecter
	 * @param p_ptrFor
	 *            couleur d'avant plan à affecter
	 */
	public PropertyStyle( FontSpec p_ptrPolice, ColorValue p_ptrFor )
	{
		cadre = p_ptrPolice;
		foreground = p_ptrFor;
	}

	/**
	 * Constructeur avec assignation des attributs et de l'alignement
	 * 
	 * @param p_ptrPolice
	 *            police de caractère à affecter
	 * @param p_ptrFor
	 *            couleur d'avant plan à affecter
	 * @param p_alignment
	 *            l'alignement
	 */
	public PropertyStyle( FontSpec p_ptrPolice, ColorValue p_ptrFor,
			int p_alignment )
	{
		cadre = p_ptrPolice;
		foreground = p_ptrFor;
		if ( p_alignment != alignment.intValue() )
		{
			alignment = new Integer( p_alignment );
		}
	}

	/**
	 * Constructeur avec assignation des attributs, de l'alignement et de
	 * l'espacement
	 * 
	 * @param p_ptrPolice
	 *            police de caractère à affecter
	 * @param p_ptrFor
	 *            couleur d'avant plan à affecter
	 * @param p_alignment
	 *            l'alignement
	 * @param p_spacing
	 *            l'espacement
	 */
	public PropertyStyle( FontSpec p_ptrPolice, ColorValue p_ptrFor,
			int p_alignment, int p_spacing )
	{
		cadre = p_ptrPolice;
		foreground = p_ptrFor;
		if ( p_alignment != alignment.intValue() )
		{
			alignment = new Integer( p_alignment );
		}
		if ( p_spacing != spacing.intValue() )
		{
			spacing = new Integer( p_spacing );
		}
	}

	/**
	 * Efface l'ensemble des éléments du style
	 */
	public void clear()
	{
		cadre = null;
		alignment = null;
		foreground = null;
	}

	/**
	 * Initialisation d'une valeur dans le style
	 */
	@Override
	public void setValue( int p_kind, Object p_value )
	{
		switch ( p_kind )
		{
			case KIND_FOUR:
				cadre = (FontSpec)p_value;
				break;
			case KIND_TWO:
				foreground = (ColorValue)p_value;
				break;
			case KIND_SIX:
				alignment = (Integer)p_value;
				break;
			case KIND_SEVEN:
				spacing = (Integer)p_value;
				break;
		}
	}

	/**
	 * Retourne la valeur spécifiée pour un aspect
	 */
	@Override
	public Object getValue( int p_kind )
	{
		Object ptr;
		switch ( p_kind )
		{
			case StyleAttributes.KIND_FOUR:
				ptr = cadre;
				break;
			case StyleAttributes.KIND_TWO:
				ptr = foreground;
				break;
			case StyleAttributes.KIND_SIX:
				ptr = alignment;
				break;
			case StyleAttributes.KIND_SEVEN:
				ptr = spacing;
				break;
			default:
				ptr = null;
				break;
		}
		return ptr;
	}

}
