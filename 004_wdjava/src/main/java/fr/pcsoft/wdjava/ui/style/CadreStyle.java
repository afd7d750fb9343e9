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
 * <LI>Couleur de fond
 * <LI>Couleur d'avant plan
 * <LI>Cadre / Affichage (cadre)
 * </UL>
 * <p>
 * 
 * @see BasicStyle
 * @see AbstractStyle
 */

public class CadreStyle extends BasicStyle
{
	/**
	 * Cadre du style
	 */
	private Cadre	cadre		= null;

	/**
	 * Spécifie si le cadre doit être utilisé
	 */
	private boolean enabled		= Boolean.FALSE;

	/**
	 * Contructeur avec valeurs du style
	 */
	public CadreStyle( Cadre p_cadre, FontSpec p_ptrPolice,
			ColorValue p_ptrFor, ColorValue p_ptrBack )
	{
		super( p_ptrPolice, p_ptrFor, p_ptrBack );
		if ( p_cadre.isEnabled() )
		{
			enabled = Boolean.TRUE;
		}
		cadre = p_cadre;
	}

	/**
	 * Contructeur par défaut
	 */
	public CadreStyle()
	{
		enabled = Boolean.FALSE;
		cadre = null;
	}

	/**
	 * Réinitialise le style et supprime son cadre éventuel
	 */
	@Override
	public void clear()
	{
		super.clear();
		if ( cadre != null )
		{
			if ( cadre instanceof Cadre )
			{
				cadre.release();
			}
			cadre = null;
		}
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
				cadre = (Cadre)p_value;
				break;
			case KIND_THREE:
				background = (ColorValue)p_value;
				if ( PlatformInfo.getOsType() == ApplicationPlatform.ANDROID
						&& background != null && cadre != null )
				{
					cadre.setBackgroundColor( background.getColor() );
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
				return cadre;
			case KIND_FIVE:
				return enabled;
			default:
				return super.getValue( p_kind );
		}
	}


@Override
public Object getValue(int kind, boolean ascend) {
    Object value = super.getValue( kind, ascend );
    // Sous Android, le cadre reçoit la couleur de fond héritée
    if ( PlatformInfo.getOsType() == ApplicationPlatform.ANDROID
            && ascend && kind == KIND_ONE
            && background == NULL_VALUE && value != null )
    {
      ColorValue background = (ColorValue)getValue( KIND_THREE, true );
      if ( background != null )
        ((Cadre)value).setBackgroundColor(background.getColor());
    }
    return value;
  }
}
