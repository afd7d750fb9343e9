/*
 * Attribute set that stores a font style and two RgbColor values under ATTR_FONT_STYLE,
 * ATTR_DATA_A and ATTR_DATA_B. Any other key goes to AttributeHolder, which logs it. It has no
 * parent of its own, so its defaults come from AttributeHolder's fallbacks.
 */
package fr.pcsoft.wdjava.framework.ihm.style.attributes;

import fr.pcsoft.wdjava.framework.ihm.color.RgbColor;
import fr.pcsoft.wdjava.framework.ihm.style.font.FontStyle;

public class ElementAttributes extends AttributeHolder
{

	private FontStyle fontStyle = null;

	/**
	 * Donnee de réference associee à l'element
	 */
	private RgbColor primaryData = null;
	/**
	 * Donnee de réference secondaire associee à l'element
	 */
	private RgbColor secondaryData = null;

	/**
	 * couleurFond is stored as ATTR_DATA_A and couleurTexte as ATTR_DATA_B.
	 */
	public ElementAttributes(FontStyle fontStyle , RgbColor couleurFond , RgbColor couleurTexte)
	{
		this.fontStyle = fontStyle;
		this.primaryData = couleurFond;
		this.secondaryData = couleurTexte;
	}

	public ElementAttributes()
	{
		this.fontStyle = null;
		this.primaryData = null;
		this.secondaryData = null;
	}

	public void reset()
	{
		// Clearing to null makes each key read as missing, so getValueOrDefault with defaults
		// falls back to the parent or the default font.
		this.fontStyle = null;
		this.primaryData = null;
		this.secondaryData = null;
	}

	@Override
	public void setValue( int attr , Object value )
	{
		switch( attr )
		{
		case ATTR_DATA_A:
			// The value is cast without checks: null is accepted, and a value of another type
			// throws ClassCastException.
			primaryData = (RgbColor)value;
			break;
		case ATTR_DATA_B:
			secondaryData = (RgbColor)value;
			break;
		case ATTR_FONT_STYLE:
			fontStyle = (FontStyle)value;
			break;
		default:
			super.setValue( attr , value );
		}
	}

	@Override
	public Object getValue( int attr )
	{
		switch( attr )
		{
		case ATTR_DATA_A:
			return primaryData;
		case ATTR_DATA_B:
			return secondaryData;
		case ATTR_FONT_STYLE:
			return fontStyle;
		}
		return super.getValue( attr );
	}

}
