package fr.pcsoft.wdjava.ui.style;

import fr.pcsoft.wdjava.ui.colour.ColorValue;
import fr.pcsoft.wdjava.ui.font.FontSpec;

/**
 * Classe de style simple
 * <p>
 * 
 */
public class BasicStyle extends AbstractStyle
{
	/**
	 * Police de caractère
	 */
	private FontSpec			decoration	= null;
	/**
	 * Couleur d'avant plan
	 */
	private ColorValue			foreground	= null;
	/**
	 * Couleur de fond
	 */
	protected ColorValue		background	= null;

	/**
	 * Constructeur par défaut
	 */
	public BasicStyle()
	{
		decoration = null;
		foreground = null;
		background = null;
	}

	/**
	 * Constructeur avec définitions explicites d'attribut
	 * 
	 * @param p_ptrFont
	 *            fonte du style
	 * @param p_ptrFor
	 *            couleur du premier plan
	 * @param p_ptrBack
	 *            couleur de fond
	 */
	public BasicStyle( FontSpec p_ptrFont, ColorValue p_ptrFor,
			ColorValue p_ptrBack )
	{
		decoration = p_ptrFont;
		foreground = p_ptrFor;
		background = p_ptrBack;
	}

	/**
	 * Efface l'ensemble des éléments du style
	 */
	public void clear()
	{
		decoration = null;
		foreground = null;
		background = null;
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
				decoration = (FontSpec)p_value;
				break;
			case KIND_TWO:
				foreground = (ColorValue)p_value;
				break;
			case KIND_THREE:
				background = (ColorValue)p_value;
				break;
			default:
				super.setValue( p_kind, p_value );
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
			case StyleAttributes.KIND_TWO:
				ptr = foreground;
				break;
			case StyleAttributes.KIND_THREE:
				ptr = background;
				break;
			case StyleAttributes.KIND_FOUR:
				ptr = decoration;
				break;
			default:
				ptr = super.getValue( p_kind );
		}
		return ptr;
	}
}
