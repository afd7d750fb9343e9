/*
 * Attribute set that stores a font style, one RgbColor under ATTR_DATA_A and an Integer under
 * ATTR_NUMBER. Unlike ElementAttributes, it ignores unknown keys on set and returns null for them
 * on get without logging.
 */
package fr.pcsoft.wdjava.framework.ihm.style.attributes;

import fr.pcsoft.wdjava.framework.ihm.color.RgbColor;
import fr.pcsoft.wdjava.framework.ihm.style.font.FontStyle;

/**
 * Cette classe correspond à une lignée d'attributs simple.
 */
public class SimpleAttributes extends AttributeHolder
{

	private FontStyle fontStyle = null;

	/**
	 * Donnee de réference associee à l'element
	 */
	private RgbColor dataRef = null;
	/**
	 * Starts at 0 so that ATTR_NUMBER reads 0 unless a different spacing is given.
	 */
	private Integer numberValue = new Integer( 0 );

	public SimpleAttributes(FontStyle fontStyle , RgbColor couleurFond , int spacing)
	{
		this.fontStyle = fontStyle;
		this.dataRef = couleurFond;
		// A new Integer is made only when spacing differs from 0; for example, spacing 4 gives 4,
		// and spacing 0 keeps the initial object.
		if( spacing!=numberValue.intValue() )
		{
			numberValue = new Integer( spacing );
		}
	}

	public void reset()
	{
		this.fontStyle = null;
		this.dataRef = null;
		// After reset ATTR_NUMBER reads null, not 0.
		this.numberValue = null;
	}

	@Override
	public void setValue( int attr , Object value )
	{
		switch( attr )
		{
		case ATTR_DATA_A:
			dataRef = (RgbColor)value;
			break;
		case ATTR_FONT_STYLE:
			fontStyle = (FontStyle)value;
			break;
		case ATTR_NUMBER:
			numberValue = (Integer)value;
			break;
		}
	}

	@Override
	public Object getValue( int attr )
	{
		switch( attr )
		{
		case ATTR_DATA_A:
			return dataRef;
		case ATTR_FONT_STYLE:
			return fontStyle;
		case ATTR_NUMBER:
			return numberValue;
		}
		return null;
	}

}
