package fr.pcsoft.wdjava.ui.style;

import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.ui.colour.ColorValue;
import fr.pcsoft.wdjava.ui.font.FontSpec;
import fr.pcsoft.wdjava.ui.font.FontSpecImpl;
import fr.pcsoft.wdjava.ui.font.WDFont;

/**
 * Classe générique abstraite implantant les styles pouvant être appliqués aux
 * composants graphiques.
 * <p>
 * 
 * @see StyleAttributes pour une description des attributs gérés par le style
 */

public abstract class AbstractStyle implements StyleAttributes
{
	final private static String[]	MESSAGES	= new String[] {
			decodeXor( toXorChars( "" ) ), decodeXor( toXorChars( "" ) ) };

	/**
	 * Retourne la valeur associée à une clé du style.
	 * <p>
	 * S'il n'y a pas de spécification pour la clé spécifiée et que la remontée
	 * dans les styles parents est demandée, la méthode remonte dans les
	 * possesseurs de style jusqu'à ce qu'elle trouve une valeur possible.
	 * 
	 * @param p_kind
	 *            identifiant de la clé
	 * @param p_ascend
	 *            booléen indiquant la remontée ascendante des styles à la
	 *            demande (<code>true</code> pour l'activer)
	 * @return la valeur correspondant à la clé spécifiée du style
	 * @see StyleAttributes#getValue(int, boolean)
	 */
	public Object getValue( int p_kind, boolean p_ascend )
	{
		Object value = getValue( p_kind );
		if ( value == null )
		{
			// ------------------------------------
			// On remonte dans la chaîne de style
			if ( p_ascend == true )
			{
				StyleAttributes sa = getParent();
				if ( sa != null )
				{
					value = sa.getValue( p_kind, p_ascend );
				}
				else if ( p_kind == StyleAttributes.KIND_FOUR )
				{
					// Pas de parent : police par défaut
					value = WDFont.getDefault();
				}
			}
		}
		else if ( p_ascend == true
				&& p_kind == StyleAttributes.KIND_FOUR
				&& ((FontSpec)value).isSpecification() == true )
		{
			// On retourne la feuille
			return ((FontSpecImpl)value).resolveFont( this );
		}
		// Valeur nulle des couleurs : on cherche la couleur dans le parent
		else if ( p_ascend == true && value == NULL_VALUE )
		{
			StyleAttributes sa = getParent();
			if ( sa != null )
			{
				value = sa.getValue( p_kind, true );
			}
			else
			{
				value = ColorValue.getDefaultColor();
			}
		}
		return value;
	}

	/**
	 * Retourne la valeur associée à une clé du style.
	 * <p>
	 * Par défaut, l'implantation signale une erreur de débug et retourne
	 * <code>null</code>.
	 * <p>
	 * 
	 * @param p_kind
	 *            identifiant de la clé
	 * @return la valeur correspondant à la clé spécifiée du style
	 * @see fr.pcsoft.wdjava.ui.style.StyleAttributes#getValue
	 */
	public Object getValue( int p_kind )
	{
		DebugAssert.fail3( MESSAGES[1] + p_kind + MESSAGES[0] );
		return null;
	}

	/**
	 * Retourne la valeur associée à une clé du style, ou une valeur par défaut
	 * si l'attribut dans le style est nul.
	 * <p>
	 * Par défaut, la méthode appelle {@link #getValue(int)}, et retourne la
	 * valeur par défaut spécifiée si cette dernière équivaut à <code>null</code>.
	 * <p>
	 * 
	 * @param p_kind
	 *            identifiant de la clé
	 * @param p_defaultValue
	 *            valeur retournée si le style ne contient pas la clé
	 * @return la valeur correspondant à la clé spécifiée du style, ou la valeur
	 *         par défaut si le style ne contient pas la clé (ou ne sait pas
	 *         gérer cette dernière)
	 * @see StyleAttributes#getValueOrDefault(int, Object)
	 */
	public Object getValueOrDefault( int p_kind, Object p_defaultValue )
	{
		Object defaultValue = getValue( p_kind );

		if ( defaultValue == null )
		{
			return p_defaultValue;
		}
		return defaultValue;
	}

	/**
	 * Initialise la valeur associée à une clé du style.
	 * <p>
	 * Par défaut, la méthode signale une erreur de débug.
	 * <p>
	 * 
	 * @param p_kind
	 *            identifiant de la clé
	 * @param p_value
	 *            valeur à placer
	 * @see fr.pcsoft.wdjava.ui.style.StyleAttributes#setValue
	 */
	public void setValue( int p_kind, Object p_value )
	{
		DebugAssert.fail3( MESSAGES[1] + p_kind + MESSAGES[0] );
	}

	/**
	 * Retourne la référence vers le parent du style.
	 * <p>
	 * Par défaut, la méthode retourne <code>null</code>
	 * <p>
	 */
	public StyleAttributes getParent()
	{
		return null;
	}

	/**
	 * Retourne la spécification de police propre au style, sans remontée.
	 * <p>
	 * Par défaut, la méthode retourne <code>null</code>
	 * <p>
	 * 
	 * @return la spécification ou <code>null</code>
	 */
	protected FontSpec getOwnCadre()
	{
		return null;
	}

	/**
	 * Spécifie la spécification de police propre au style
	 * <p>
	 * Par défaut, la méthode ne fait rien
	 * <p>
	 * 
	 * @param p_ptrCadre
	 *            la référence sur la spécification
	 */
	protected void setOwnCadre( FontSpec p_ptrCadre )
	{
	}

	/**
	 * Retourne la spécification propre ou héritée du style.
	 * 
	 * @param p_ascend
	 *            <code>true</code> s'il faut autoriser la remontée dans les
	 *            parents de style
	 * @return la spécification
	 */
	private FontSpec resolveCadre( boolean p_ascend )
	{
		FontSpec specification = getOwnCadre();
		if ( p_ascend == true )
		{

			if ( specification == null )
			{
				StyleAttributes parent = getParent();
				if ( parent != null && parent instanceof AbstractStyle )
				{
					// On remonte jusqu'à son style parent si celui
					// ci en possede un
					return ((AbstractStyle)parent).resolveCadre( p_ascend );
				}
				else
				{
					// Pas de parent : police par défaut
					specification = WDFont.getDefault();
				}
			}
			else if ( specification.isSpecification() == true )
			{
				// On retourne la feuille
				specification = ((FontSpecImpl)specification)
						.resolveFont( this );
			}
		}
		return specification;
	}

	// ------------------------------------------------------
	// METHODES DE GESTION DES FLAGS SUR LA POLICE DU STYLE

	/**
	 * Initialise un flag du style en l'ajoutant
	 * <p>
	 * Par défaut, la méthode modifie le style de la police du style.
	 * <p>
	 * 
	 * @param p_flag
	 *            la constante correspondant au flag à traiter
	 * @param p_bValue
	 *            <code>true</code> pour activer le flag, <code>false</code>
	 *            sinon
	 * @return <code>true</code> si l'aspect contient un élément ayant la
	 *         capacité de gérer le flag
	 * @see StyleAttributes#setFlag(int, boolean)
	 */
	final public boolean setFlag( int p_flag, boolean p_bValue )
	{
		// On doit gérer les flags sur la fonte
		WDFont font = (WDFont)getValue( KIND_FOUR, true );
		if ( font != null )
		{
			int val = font.getStyle();
			if ( p_bValue == true )
			{
				val |= p_flag;
			}
			else
			{
				val &= (~p_flag);
			}
			setValue( KIND_FOUR, font.getDerivedFont( val ) );
			return true;
		}
		return false;
	}

	/**
	 * Retourne <code>true</code> si le flag est positionné dans la police du
	 * style
	 * <p>
	 * 
	 * @param p_flag
	 *            flag du style à tester
	 * @return <code>false</code> si le flag n'est pas positionné
	 */
	final public boolean hasFlag( int p_flag )
	{
		// On doit gérer les flags sur la fonte
		WDFont font = (WDFont)getValue( KIND_FOUR, true );
		if ( font != null )
		{
			return (font.getStyle() & p_flag) > 0;
		}
		return false;
	}

	/**
	 * @return retourne un tableau de caractères issus de la chaîne passée en
	 *         paramètre en xorant son premier élément par 102 si la chaîne ne
	 *         fait qu'un élément
	 */
	private static char[] toXorChars( String psChaîne )
	{
		char[] Comparable = psChaîne.toCharArray();

		if ( Comparable.length < 2 )
		{
			Comparable[0] ^= 102;
		}

		return Comparable;
	}

	/**
	 * @return retourne la chaîne correspondant au tableau de caractère spécifié
	 *         dont les caractères ont été <i>xorés</i> par des valeurs
	 *         dépendant de leur rang
	 */
	private static String decodeXor( char[] pLettres )
	{
		for ( int i = 0, nLength = pLettres.length; i < nLength; i++ )
		{
			pLettres[i] ^= (char)getXorValue( i );
		}

		return new String( pLettres ).intern();
	}

	private static int getXorValue( int pnIndex )
	{
		switch ( pnIndex % 5 )
		{
			case 0:
				return 51;

			case 1:
				return 48;

			case 2:
				return 123;

			case 3:
				return 41;

			default:
				return 102;
		}
	}
}
