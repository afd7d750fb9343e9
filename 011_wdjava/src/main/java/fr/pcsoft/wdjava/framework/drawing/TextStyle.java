/*
 * Turns a style's flag bits, point size, font name, colour code and angle into a Font and a
 * colour. It then applies them, with underline and strike-through, to a text as an
 * AttributedString.
 */
package fr.pcsoft.wdjava.framework.drawing;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;

import java.awt.Color;
import java.awt.Font;
import java.awt.font.TextAttribute;
import java.awt.geom.AffineTransform;
import java.text.AttributedString;

class TextStyle
{
	private int index;

	private boolean underline = false;

	private boolean strikeThrough = false;

	private Font font;

	private Color color = Color.black;

	/***
	 * constructeur TextStyle.
	 */
	public TextStyle(int _index, int _size, int _font, String _police,
		int _color, int _angle)
	{
		index = _index;
		int type = Font.PLAIN;
		// GRAS	8
		// ITALIQUE 4
		// SOULIGNE2
		// BARRE	0x10
		if ((_font & 0x8) == 0x8)
		{
			type = Font.BOLD;
		}
		if ((_font & 0x4) == 0x4)
		{
			type |= Font.ITALIC;
		}

		// Sizes below 1 are raised to 1, so a zero or negative size still builds a font.
		font = new Font(_police, type, Math.max(1, _size));
		color = WDAPIJava.toColor(_color);
		if ((_font & 0x2) == 0x2)
		{
			underline = true;
		}
		if ((_font & 0x10) == 0x10)
		{
			strikeThrough = true;
		}
		// Rotation is skipped whenever underline or strike-through is set. Negative angles are
		// shifted by 360, so −90 becomes 270 and the transform then rotates by 360−270 = 90
		// degrees.
		if (_angle != 0 && !underline && !strikeThrough)
		{
			if (_angle<0)
			{
				_angle = 360+_angle;
			}
			AffineTransform transform = new AffineTransform();
			transform.rotate(Math.toRadians(360-_angle));
			font = font.deriveFont(transform);
		}
	}

	/***
	 * Renvoie la chaîne de caractères tenant compte des attributs du style.
	 *
	 * @return l'objectAttributedString créé.
	 */
	public AttributedString toAttributedString(String _text)
	{
		// The attributes cover the whole text. AttributedString rejects addAttribute on an empty
		// text with IllegalArgumentException.
		AttributedString result = new AttributedString(_text);
		result.addAttribute(TextAttribute.FONT, font);
		result.addAttribute(TextAttribute.FOREGROUND, color);
		if (underline)
		{
			result.addAttribute(TextAttribute.UNDERLINE,
				TextAttribute.UNDERLINE_ON);
		}
		if (strikeThrough)
		{
			result.addAttribute(TextAttribute.STRIKETHROUGH, new Boolean(true));
		}

		return result;
	}

	/***
	 * Obtient
	 * @return font : La police.
	 */
	public Font getFont()
	{
		return font;
	}
}
