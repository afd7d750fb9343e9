/*
 * Provides an immutable font that also acts as a FontStyle. Its constructors build a Font from a
 * family, a fractional size and style flags through a TextAttribute map, and getDefault lazily
 * creates one shared default font. Static helpers derive bold, italic, underline or strikethrough
 * variants of any Font and test a font's attribute map for those decorations.
 */
package fr.pcsoft.wdjava.ui.font;

import java.awt.Font;
import java.awt.font.TextAttribute;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class CachedFont extends Font
	implements FontStyle
{

	/**
	 * Created on the first getDefault call and reused afterwards.
	 */
	private static CachedFont defaultFont;
	private static final String defaultFamily;

	static
	{
		defaultFont= null;
		defaultFamily = unscrambleString(scrambleChars(""));
	}

	public CachedFont(String family, int style, int defaultSize)
	{
		super(family, style, defaultSize);
	}

	public CachedFont(String family, double size, boolean bold, boolean italic, boolean underline, boolean stroke)
	{
		super(buildAttributes(family, size, bold, italic, underline,stroke));
	}

	/**
	 * The underline and strikethrough keys are added only when requested, so their absence means
	 * off, which isUnderlined and isStrikethrough read as false.
	 */
	private static final Map buildAttributes(String family, double size, boolean bold, boolean italic,
	                                         boolean underline, boolean stroke)
	{
		HashMap attr= new HashMap();
		attr.put(TextAttribute.FAMILY, family);
		attr.put(TextAttribute.SIZE, new Float(size));
		attr.put(TextAttribute.WEIGHT, bold ? TextAttribute.WEIGHT_BOLD : TextAttribute.WEIGHT_REGULAR);
		attr.put(TextAttribute.POSTURE, italic ? TextAttribute.POSTURE_OBLIQUE : TextAttribute.POSTURE_REGULAR);
		if(underline)
		{
			attr.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
		}
		if(stroke)
		{
			attr.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
		}
		return attr;
	}

	public static CachedFont getDefault()
	{
		if(defaultFont == null)
		{
			// Style 0 is plain, and the size is 11.
			defaultFont = new CachedFont(defaultFamily, 0, 11);
		}
		return defaultFont;
	}

	public final int measureWidth(String text, JComponent component)
	{
		return SwingUtilities.computeStringWidth(component.getFontMetrics(this), text);
	}

	/**
	 * The style is rebuilt from the two flags alone, so bold plus italic gives BOLD|ITALIC = 3,
	 * and a false flag clears that style from the result.
	 */
	public static final Font deriveFont(Font font, float size, boolean bold, boolean italic)
	{
		int style= 0;
		if(bold)
		{
			style|=BOLD;
		}
		if(italic)
		{
			style|=ITALIC;
		}

		return font.deriveFont(style, size);
	}

	public static final Font withStrikethrough(Font font, boolean strikethrough)
	{
		Map map= font.getAttributes();
		if(strikethrough)
		{
			map.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
		} else
		{
			map.remove(TextAttribute.STRIKETHROUGH);
		}
		// A plain Font is returned, not a CachedFont, so it is neither a FontStyle nor held in the
		// FontFactory cache.
		return new Font(map);
	}

	public static final Font withUnderline(Font font, boolean underlined)
	{
		Map map= font.getAttributes();
		if(underlined)
		{
			map.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
		} else
		{
			map.remove(TextAttribute.UNDERLINE);
		}
		return new Font(map);
	}

	public boolean isMutable()
	{
		return false;
	}

	public String getFamilyName()
	{
		return getName();
	}

	public double getPointSize()
	{
		// Font.getSize is an integer, so a fractional size passed to the constructor does not come
		// back exactly.
		return getSize();
	}

	public boolean isBoldStyle()
	{
		return isBold();
	}

	public boolean isItalicStyle()
	{
		return isItalic();
	}

	public boolean hasUnderline()
	{
		return isUnderlined(this);
	}
	public static final boolean isUnderlined(Font font)
	{
		Map map= font.getAttributes();

		Object obj= map.get(TextAttribute.UNDERLINE);
		if(obj!=null && obj.equals(TextAttribute.UNDERLINE_ON))
		{
			return true;
		}
		return false;
	}

	public boolean hasStrikethrough()
	{
		return isStrikethrough(this);
	}

	public static final boolean isStrikethrough(Font font)
	{
		Map map= font.getAttributes();

		Object obj= map.get(TextAttribute.STRIKETHROUGH);
		if(obj!=null && obj.equals(TextAttribute.STRIKETHROUGH_ON))
		{
			return true;
		}
		return false;
	}

	private static char[] scrambleChars(String name)
	{
		char[] s2 = name.toCharArray();
		// Only a one-character name is altered; a name of any other length comes back as its plain
		// character array.
		if (s2.length < 2 && s2.length > 0)
		{
			s2[0] ^= '4';
		}
		return s2;
	}
	private static String unscrambleString(char as[])
	{
		for(int l = 0,i =as.length ; l < i; l++)
		{
			int j;
			int k = as[l];
			switch(l % 5)
			{
			case 0: j = 32; break;
			case 1: j = 85; break;
			case 2: j = 50; break;
			case 3: j = 1; break;
			default: j = 52; break;
			}
			as[l] = (char)(k ^ j);
		}

		// intern makes every equal result share one String instance.
		return new String(as).intern();
	}
}
