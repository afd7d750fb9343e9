/*
 * Describes text as a face name, a size and a FontSpec style bit set, and resolves the Android
 * Typeface once, in the constructor. Instances come from FontFactory, and withSize and withStyle
 * also go through it, so variants are served from its cache. createTypeface maps a family name to
 * a system family chosen from the names table by prefix and SDK level, and hands unmatched names
 * to FontLoader. The applyTo overloads copy the typeface, size, underline and strike-through onto
 * a TextView, a RemoteViews entry or a Paint, and measureWidth measures text with a paint prepared
 * that way.
 */
package fr.pcsoft.wdjava.ui.font;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.version.AndroidVersion;
import fr.pcsoft.wdjava.core.utils.DeviceUtils;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.ui.utils.ScreenUtils;

/**
 * Une font est un attributs permettant de définir la manière dont vont être affichés les textes
 * injectés dans l'ensemble des composants graphique d'une application.
 * <p>
 * L'utilisation de la device par une application peut être optimisé dans la mesure ou une fonte
 * ne peut etre instancier qu'une seul fois.
 * </p>
 * <p>
 * La création des instances de font via la {@link FontFactory#getFont(String, float, int) méthode de création}
 * permet de réutiliser des instances de font déjà créée et de ce fait de réduire le nombre
 * d'instanciation au strict nécessaire.
 * <p>
 */
public class Font implements FontSpec
{
	/**
	 * Kept exactly as given; createTypeface only lowercases a local copy for prefix matching.
	 */
	private String faceName;
	private int size;
	/**
	 * FontSpec bits: 1 bold, 2 italic, 4 underline, 8 strike-through. Only bold and italic reach
	 * the Typeface; the other two become paint flags in applyTo.
	 */
	private int style;
	
	public Typeface typeface;
	
	/**
	 * Built on the first getDefault call and shared from then on; MutableFontSpec.resolve uses it
	 * when the stylesheet chain has no parent left.
	 */
	private static Font DEFAULT = null;

	/**
	 * Table of family and method names used by createTypeface and applyTo(RemoteViews); each entry
	 * passes through encode then decode once, when the class loads.
	 */
	private static final String[] names;
	static
	{
		names = new String[]
	    {
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
	    };
	}
	
	/**
	 * Arguments are face, style, size, while FontFactory.getFont takes face, size, style. Example:
	 * style 3 gives styleValue BOLD|ITALIC, while style 12 (underline plus strike) stays NORMAL.
	 */
	public Font(String faceName, int style, int size) 
	{
		int styleValue;
		this.faceName = faceName;
		this.style = style;
		this.size = size;
		
		styleValue = Typeface.NORMAL;
		
		if (this.isBold())
		{
			styleValue |= Typeface.BOLD;
		}
		
		if (this.isItalic())
		{
			styleValue |= Typeface.ITALIC;
		}
		
		if (!StringUtils.isEmpty(this.faceName))
		{
			this.typeface = Font.createTypeface(this.faceName,styleValue);
		}

		// Covers both a missing face name and a null result from createTypeface, so typeface is
		// set whenever the constructor returns.
		if (this.typeface == null)
		{
			this.typeface = Typeface.defaultFromStyle(styleValue);
		}
	}
	
	public static Font getDefault()
	{
		// Created lazily with no face name, no style and size 10.
		if(Font.DEFAULT == null)
		{
			Font.DEFAULT = new Font("", FontSpec.NO_ATTRIBUTE, 10);
		}
		
		return Font.DEFAULT;	
	}

	public Font withSize(float size)
	{
		// The float is compared with the stored int, so 12.0f returns this; any other value goes
		// to the factory, which rounds it, so 12.4f looks up size 12 and may return a cached
		// instance.
		if(size == this.size)
		{
			return this;
		}
		return FontFactory.getFont(faceName, size,style);
	}
	
	public Font withStyle(int newStyle)
	{
		// Keeps face and size; a new style is looked up in the FontFactory cache rather than built
		// here.
		if(newStyle == this.style)
		{
			return this;
		}
		return FontFactory.getFont(this.faceName, this.size, newStyle);
	}
	
	/**
	 * Returns the system-dependent Typeface object specified by
	 * the family and style.
	 *
	 * @return The system-dependent Typeface object specified by
	 * the family and style.
	 */
	public final Typeface getTypeface()
	{
		return this.typeface;
	}

	// Maps a font family to a system font when known, otherwise loads it by name
	public final static Typeface createTypeface(String pFontFamily,int style)
	{
		// Stays null when no prefix matches or the SDK level is too low, which sends the call to
		// FontLoader below.
		String familyName = null;
		String lLowerCaseFontFamily = pFontFamily.toLowerCase();
		// Inside this branch the more specific prefixes are tested first; names[6] is the fallback
		// for anything else with the names[9] prefix.
		if (lLowerCaseFontFamily.startsWith(Font.names[9]))
		{
			if (lLowerCaseFontFamily.startsWith(Font.names[12]))
			{
				familyName = Font.names[13];
			}
			else
				if (lLowerCaseFontFamily.startsWith(Font.names[4]))
				{
					familyName = Font.names[8];
				}
				else
				{
					familyName = Font.names[6];
				}
		}
		// Not an else of the test above, so a match here can replace a family already chosen
		// there. names[5] and names[7] need Jelly Bean, names[11] needs Jelly Bean MR1; below
		// those levels familyName keeps its earlier value.
		if (lLowerCaseFontFamily.startsWith(Font.names[10]))
		{
			int lSdkVersion = DeviceUtils.getSdkVersion();
			if (lSdkVersion >= AndroidVersion.ICE_CREAM_SANDWICH.getNumero())
			{
				if (lLowerCaseFontFamily.startsWith(Font.names[5]))
				{
					if (lSdkVersion >= AndroidVersion.JELLY_BEAN.getNumero())
					{
						familyName = Font.names[14];
					}
				}
				else
				{
					if (lLowerCaseFontFamily.startsWith(Font.names[7]))
					{
						if (lSdkVersion >= AndroidVersion.JELLY_BEAN.getNumero())
						{
							familyName = Font.names[3];
						}
					}
					else
					{
						if (lLowerCaseFontFamily.startsWith(Font.names[11]))
						{
							if (lSdkVersion >= AndroidVersion.JELLY_BEAN_MR1.getNumero())
							{
								familyName = Font.names[2];
							}
						}
						else
						{
							familyName = Font.names[6];
						}
					}
				}
			}
		}

		Typeface customTypeface = null;
		// Si on a trouvé une font traduite, on teste si on peut la trouver sur le système
		if (!StringUtils.isEmpty(familyName))
		{
			// A null result is not final; the loader below still gets a chance.
			customTypeface = Typeface.create(familyName, style);
			if (customTypeface != null)
			{
				return customTypeface;
			}
		}

		// The loader receives the name in its original case, not the lowercased copy.
		return fr.pcsoft.wdjava.core.font.FontLoader.loadTypeface(pFontFamily, style); 
	}
	
	/**
	 * For a TextView its own paint is passed on, and applyTo then changes that paint in place; any
	 * other view gets a fresh Paint.
	 */
	public final int measureWidth(String label,View view)
	{
		TextPaint paint = null;
		if(view instanceof TextView)
		{
			paint = ((TextView) view).getPaint();
		}
		
		return measureWidth(label, paint);
	}

	public final int measureWidth(String label, Paint pPaint)
	{
	    if (pPaint == null)
	    {
			pPaint = new Paint();
	    }
	
		this.applyTo(pPaint);
	
		// Rounded up so the result is never narrower than the measured text, e.g. 41.2 gives 42.
		return (int) Math.ceil(pPaint.measureText(label));
	}

	public final void applyTo(TextView view)
	{
		// The literals 1 and 2 match Typeface.BOLD and Typeface.ITALIC. Size is set in dip units
		// here, while applyTo(Paint) converts from sp.
		view.setTypeface(this.getTypeface(), (isBold() ? 1 : 0) + (isItalic() ? 2 : 0));
		view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getSize());
		
		// Read, modify, write keeps every other paint flag; setPaintFlags runs only when strike or
		// underline actually changes.
		int paintFlags = view.getPaintFlags();
	    int newPaintFlags;
	    
	    if (this.isStrikeThru())
	    {
	    	newPaintFlags = paintFlags | Paint.STRIKE_THRU_TEXT_FLAG;
	    }
	    else
	    {
	    	newPaintFlags = paintFlags & ~Paint.STRIKE_THRU_TEXT_FLAG;
	    }
	    
	    if (this.isUnderline())
	    {
	    	newPaintFlags |= Paint.UNDERLINE_TEXT_FLAG;
	    }
	    else
	    {
	    	newPaintFlags &= ~Paint.UNDERLINE_TEXT_FLAG;
	    }
	    
	    if (paintFlags != newPaintFlags)
	    {
	    	view.setPaintFlags(newPaintFlags);
	    }
	}
	
	public final void applyTo(RemoteViews views, int id)
	{
	    // RemoteViews.setFloat and setInt call, on the target view, the method whose name is
	    // given; the flag value is built from zero, so other paint flags of that view are not
	    // kept.
	    views.setFloat(id, Font.names[0], this.getSize());
	    int flags = 0;
	    
	    if (this.isStrikeThru()) 
	    {
	    	flags |= Paint.STRIKE_THRU_TEXT_FLAG;
	    }
	    if (this.isUnderline()) 
	    {
	    	flags |= Paint.UNDERLINE_TEXT_FLAG;
	    }
	    
	    views.setInt(id, Font.names[1], flags);
	}

	public final void applyTo(Paint accessibleTextPaint)
	{
		Typeface newTypeface = this.getTypeface();
		accessibleTextPaint.setTypeface(newTypeface);
		int typefaceStyle = newTypeface.getStyle();
		int desiredStyle = (this.isBold() ? Typeface.BOLD : 0) + (this.isItalic() ? Typeface.ITALIC : 0);
		// styles wanted but not provided by the typeface are simulated
		int fakeStyle = desiredStyle & ~typefaceStyle;
		// Example: bold italic wanted (3) on a typeface whose style is bold (1) gives fakeStyle 2,
		// so no fake bold but a -0.25 skew.
		accessibleTextPaint.setFakeBoldText((fakeStyle & Typeface.BOLD) != 0);
		accessibleTextPaint.setTextSkewX((fakeStyle & Typeface.ITALIC) != 0 ? -0.25f : 0.0f);
		
		accessibleTextPaint.setUnderlineText(this.isUnderline());
		accessibleTextPaint.setStrikeThruText(this.isStrikeThru());
		
		// Size is treated as sp and converted to pixels by ScreenUtils.
		accessibleTextPaint.setTextSize(ScreenUtils.toPixels(this.getSize(), TypedValue.COMPLEX_UNIT_SP));
	}
	
	@Override
	public final boolean isMutable()
	{
		return false;
	}

	@Override
	public final String getFaceName()
	{
		return faceName;
	}
	
	@Override
	public final int getSize()
	{
		return size;
	}
	
	@Override
	public final boolean isStrikeThru()
	{
		// Each test checks one bit of style; for style 9, isBold and isStrikeThru are true and the
		// other two are false.
		return (this.style & FontSpec.FLAG_STRIKE_THRU) == FontSpec.FLAG_STRIKE_THRU;
	}
	
	@Override
	public final boolean isBold()
	{
		return (this.style & FontSpec.FLAG_BOLD) == FontSpec.FLAG_BOLD;
	}
	
	@Override
	public final boolean isItalic()
	{
		return (this.style & FontSpec.FLAG_ITALIC) == FontSpec.FLAG_ITALIC;
	}
	
	@Override
	public final boolean isUnderline()
	{
		return (this.style & FontSpec.FLAG_UNDERLINE) == FontSpec.FLAG_UNDERLINE;
	}
	
	@Override
	public final int getStyle()
	{
		return style;
	}

	private static char[] encode(final String value) 
	{
		// Only a one-character value is XORed with 0x4C; longer values are returned unchanged as
		// char arrays.
		final char[] chars = value.toCharArray();
		if (chars.length == 1) 
		{
		    chars[0] ^= 0x4C;
		}
		return chars;
	}
	
	private static String decode(final char[] chars) 
	{
		// XORs the array in place with a key that cycles over five values by index mod 5; the
		// interned result lets equal entries share one String.
		for (int i = 0, length = chars.length; length>i; i++) 
		{
			int key;
		    switch (i%5) 
		    {
		    	case 0: 
		    	{
		    		key = 0x63; 
		    		break;
		    	}
		    	case 1: 
		    	{
		    		key = 0x7A; 
		    		break;
		    	}
		    	case 2: 
		    	{
		    		key = 0x3F; 
		    		break;
		    	}
		    	case 3: 
		    	{
		    		key = 0x4B; 
		    		break;
		    	}
		    	default: 
		    	{
		    		key = 0x4C;
		    	}
		    }
		    chars[i] = (char) (chars[i]^key);
		}
		return new String(chars).intern();
	}
}
