/*
 * Base for attribute sets arranged as a chain of parents. Subclasses store the keys they support
 * by overriding getValue and setValue; the base versions log the unsupported key, and getValue
 * returns null. getValueOrDefault reads a key locally and, when asked for defaults, falls back up
 * the parent chain. For ATTR_FONT_STYLE it ends at the shared DefaultFontStyle, and a partial
 * MutableFontStyle is resolved against its ancestors.
 */
package fr.pcsoft.wdjava.framework.ihm.style.attributes;

import fr.pcsoft.wdjava.framework.debug.ErrorLog;
import fr.pcsoft.wdjava.framework.ihm.style.font.DefaultFontStyle;
import fr.pcsoft.wdjava.framework.ihm.style.font.FontStyle;
import fr.pcsoft.wdjava.framework.ihm.style.font.MutableFontStyle;

public abstract class AttributeHolder implements Attributes
{

	@Override
	public Object getValueOrDefault( int attr , boolean defaultValue )
	{
		Object o = getValue( attr );

		// A missing value is looked up in the parent with the same flag, so the nearest ancestor
		// holding the key wins; for example, a child without ATTR_DATA_A returns its parent's
		// colour.
		if( o==null && defaultValue )
		{
			Attributes parent = getParent();
			if( parent!=null )
			{
				return parent.getValueOrDefault( attr , defaultValue );
			}
			// At the root of the chain only the font style has a fallback; every other missing key
			// yields null.
			if( attr==Attributes.ATTR_FONT_STYLE )
			{
				return DefaultFontStyle.getDefault();
			}
			return null;
		}
		else if( defaultValue && attr==Attributes.ATTR_FONT_STYLE && ((FontStyle)o).isDefined() )
		{
			// isDefined is true for MutableFontStyle, so the cast holds for it; resolve returns a
			// complete DefaultFontStyle built from this holder's ancestors. With defaultValue
			// false the stored style is returned unresolved, which MutableFontStyle.resolve relies
			// on.
			return ((MutableFontStyle)o).resolve( this );
		}
		return o;
	}

	protected Object getValue( int attr )
	{
		ErrorLog.log( chaineObfusquee[1] +attr+chaineObfusquee[0] );
		return null;
	}
	public void setValue( int attr , Object value )
	{
		ErrorLog.log( chaineObfusquee[1] +attr+chaineObfusquee[0] );
	}

	/**
	 * Returning null makes the holder a root, so defaults go straight to the built-in fallbacks.
	 */
	public Attributes getParent()
	{
		return null;
	}

	protected FontStyle getFontStyle()
	{
		return null;
	}

	protected void setFontStyle( FontStyle fontStyle )
	{

	}

	private FontStyle resolveFontStyle( boolean defaultValue )
	{
		FontStyle fontStyle = getFontStyle();

		if( defaultValue )
		{
			if( fontStyle==null )
			{
				Attributes parent = getParent();
				if( parent!=null && parent instanceof AttributeHolder )
				{
					return ((AttributeHolder)parent).resolveFontStyle( defaultValue );
				}
				return DefaultFontStyle.getDefault();
			}
			else if( fontStyle.isDefined() )
			{
				return ((MutableFontStyle)fontStyle).resolve( this );
			}
		}
		return fontStyle;

	}

	/**
	 * Chaines obfusquees
	 */
	private final static String[] chaineObfusquee = {
	/* 0 */ decode( "" ),
	/* 1 */ decode( "" ), };

	static private char[] prepareChars( String s )
	{
		char[] a = s.toCharArray();

		if( a.length<2 )
			a[0]=(char)(a[0]^'\f');
		return a;
	}

	static private String decode( char[] a )
	{
		int nb = a.length;
		char[] a2 = a;

		for( int i=0; i<nb; i++ )
		{
			char c=a2[i];
			switch( i%5 )
			{
			case 0:
				c=(char)(c^'H');
				break;
			case 1:
				c=(char)(c^'5');
				break;
			case 2:
				c=(char)(c^'k');
				break;
			case 3:
				c=(char)(c^'8');
				break;
			default:
				c=(char)(c^'\f');
			}
			a2[i]=c;
		}

		return new String( a2 ).intern();
	}

	static private String decode( String string )
	{
		return decode( prepareChars( string ) );
	}

}
