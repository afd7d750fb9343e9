/*
 * Complete font description that holds a size and style flags. The name argument is not kept,
 * getName returns an empty string and the typeface is always Typeface.DEFAULT. isDefined returns
 * false, which marks it as fully resolved: MutableFontStyle.resolve stops its parent walk at such
 * a style. getDefault lazily builds one shared instance of size 10 with no flags.
 */
package fr.pcsoft.wdjava.framework.ihm.style.font;

import android.graphics.Typeface;

public class DefaultFontStyle implements FontStyle
{
	private static Typeface DEFAULT_TYPEFACE = Typeface.DEFAULT;

	private int size = 10;

	// 1 gras, 2 italique, 4 souligne, 8 barre
	private int flags = 0;

	private static DefaultFontStyle sharedInstance = null;

	public DefaultFontStyle(String name , int flags , int size)
	{
		this.flags = flags;
		this.size = size;
	}
	public DefaultFontStyle(String name , double size , boolean bold , boolean italic , boolean underline , boolean strike)
	{
		// Android's Typeface.BOLD is 1 and Typeface.ITALIC is 2, matching bits 1 and 2 of flags,
		// so bold plus italic gives 3. The size is truncated, so 10.7 becomes 10.
		this( name , (bold ? Typeface.BOLD : 0)+(italic ? Typeface.ITALIC : 0) , (int)size );
	}

	public static DefaultFontStyle getDefault()
	{
		if( sharedInstance==null )
		{
			// Created on first use and reused afterwards; Typeface.NORMAL is 0, so no flag is set.
			sharedInstance = new DefaultFontStyle( "" , Typeface.NORMAL , 10 );
		}
		return sharedInstance;
	}

	public final Typeface getTypeface()
	{
		return DEFAULT_TYPEFACE;
	}
	public int getFlags()
	{
		return flags;
	}

	@Override
	public boolean isDefined()
	{
		return false;
	}

	@Override
	public String getName()
	{
		return "";
	}

	@Override
	public double getSize()
	{
		return size;
	}
	@Override
	public boolean isStrike()
	{
		// Bit 8 is tested; for example, flags 9 gives strike and bold.
		return (flags&8)==8;
	}
	@Override
	public boolean isBold()
	{
		return (flags&1)==1;
	}
	@Override
	public boolean isItalic()
	{
		return (flags&2)==2;
	}
	@Override
	public boolean isUnderline()
	{
		return (flags&4)==4;
	}
}
