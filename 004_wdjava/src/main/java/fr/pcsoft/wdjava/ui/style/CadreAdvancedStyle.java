package fr.pcsoft.wdjava.ui.style;

import fr.pcsoft.wdjava.core.application.ApplicationPlatform;
import fr.pcsoft.wdjava.core.support.PlatformInfo;
import fr.pcsoft.wdjava.ui.cadre.Cadre;
import fr.pcsoft.wdjava.ui.colour.ColorValue;
import fr.pcsoft.wdjava.ui.font.FontSpec;

/**
 * Implantation de style pour contrôle avec cadre éventuel.
 * <p>
 * La spécification du style concerne les éléments suivants :
 * <UL>
 * <LI>Police de caractère
 * <LI>Couleur d'avant plan
 * <LI>Alignement
 * <LI>Espacement
 * <LI>Couleur de fond
 * <LI>Cadre / Affichage (cadre)
 * </UL>
 * <p>
 * 
 * @see PropertyStyle
 * @see AbstractStyle
 */

public class CadreAdvancedStyle extends PropertyStyle
{

	/**
	 * Cadre du style
	 */
	private Cadre	cadreView	= null;

	/**
	 * Spécifie si le cadre doit être utilisé
	 */
	private boolean enabled		= Boolean.FALSE;

	/**
	 * Couleur de fond
	 */
	private ColorValue background = null;

	/**
	 * Contructeur avec valeurs du style
	 */
	public CadreAdvancedStyle( Cadre p_cadreView, FontSpec p_ptrPolice,
			ColorValue p_ptrFor, ColorValue p_background, int p_alignment,
			int p_spacing)
	{
		super( p_ptrPolice, p_ptrFor, p_alignment, p_spacing );
		if (p_cadreView!=null && p_cadreView.isEnabled() )
		{
			enabled = Boolean.TRUE;
		}
		cadreView = p_cadreView;
		background = p_background;
	}

	/**
	 * Contructeur par défaut
	 */
	public CadreAdvancedStyle()
	{
		enabled = Boolean.FALSE;
		cadreView = null;
		background = null;
	}

	/**
	 * Réinitialise le style et supprime son cadre éventuel
	 */
	@Override
	public void clear()
	{
		super.clear();
		if ( cadreView != null )
		{
			if ( cadreView instanceof Cadre )
			{
				cadreView.release();
			}
			cadreView = null;
		}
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
			case KIND_ONE:
				cadreView = (Cadre)p_value;
				break;
			case KIND_THREE:
				background = (ColorValue)p_value;
				if ( PlatformInfo.getOsType() == ApplicationPlatform.ANDROID
						&& background != null && cadreView != null )
				{
					cadreView.setBackgroundColor( background.getColor() );
				}
				break;
			case KIND_FIVE:
				enabled = (Boolean)p_value;
				break;
			default:
				super.setValue( p_kind, p_value );
		}
	}

	/**
	 * Retourne une valeur de style
	 */
	@Override
	public Object getValue( int p_kind )
	{
		switch ( p_kind )
		{
			case KIND_ONE:
				return cadreView;
			case KIND_THREE:
				return background;
			case KIND_FIVE:
				return enabled;
			default:
				return super.getValue( p_kind );
		}
	}

	/**
	 * Retourne la valeur associée à une clé du style, avec remontée éventuelle
	 * dans les styles parents.
	 * <p>
	 * Sous Android, le cadre reçoit la couleur de fond héritée si la couleur de
	 * fond du style est la valeur nulle.
	 *
	 * @param kind l'identifiant de la clé
	 * @param ascend <code>true</code> pour activer la remontée dans les styles
	 *        parents
	 * @return l'objet associé à la clef
	 */
	@Override
	public Object getValue(int kind, boolean ascend)
	{
		Object value = super.getValue( kind, ascend );
		if ( PlatformInfo.getOsType() == ApplicationPlatform.ANDROID
				&& kind == KIND_ONE && ascend
				&& background == NULL_VALUE && value != null )
		{
			ColorValue btBackgroundColor = (ColorValue)getValue( KIND_THREE,
					true );
			if ( btBackgroundColor != null )
			{
				((Cadre)value).setBackgroundColor( btBackgroundColor.getColor() );
			}
		}
		return value;
	}
}
