/*
 * Maps each document element to a Swing view by comparing the element's name with five names held
 * in viewTypeNames. A match gives a label, paragraph, centred box, component or icon view, and an
 * unnamed or unmatched element gets a LabelView. The names are built once at class load by
 * toMaskedChars followed by xorToString.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import javax.swing.text.ComponentView;
import javax.swing.text.Element;
import javax.swing.text.IconView;
import javax.swing.text.LabelView;
import javax.swing.text.ParagraphView;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;

class SaisieViewFactory implements ViewFactory
{
	/**
	 * Filled during static initialisation, so the entries never change; create tests the indexes
	 * in the order 2, 1, 0, 4, 3.
	 */
	private static final String[] viewTypeNames={xorToString(toMaskedChars("")),xorToString(toMaskedChars("")),xorToString(toMaskedChars("")),xorToString(toMaskedChars("")),xorToString(toMaskedChars(""))};

	/**
	 * {@inheritDoc}
	 * 
	 * @see javax.swing.text.ViewFactory#create(javax.swing.text.Element)
	 */
	public View create(Element ele)
	{
		String kind=ele.getName();
		if(kind != null)
		{
			if(kind.equals(viewTypeNames[2]))
				return new LabelView(ele);
			else if(kind.equals(viewTypeNames[1]))
				return new ParagraphView(ele);
			else if(kind.equals(viewTypeNames[0]))
				return new CenteredBoxView(this,ele,View.Y_AXIS);
			else if(kind.equals(viewTypeNames[4]))
				return new ComponentView(ele);
			else if(kind.equals(viewTypeNames[3]))
				return new IconView(ele);
		}
		// Reached for a null name or for any name matching none of the five entries.
		return new LabelView(ele);
	}

	private static char[] toMaskedChars(String s)
	{
		char[] text = s.toCharArray();
		if(text.length < 2)
			text[0] = (char) (text[0] ^ 14);
		return text;
	}

	/**
	 * Each char is XORed with one of five keys picked by its index modulo 5, and the result is
	 * interned; for example, index 7 uses key3 because 7 % 5 = 2.
	 */
	private static String xorToString(char[] text)
	{
		char key1 = '^';
		char key2 = '(';
		char key3 = 'Q';
		char key4 = 'j';
		char key5 = 14;
		int len = text.length;
		for(int i = 0; i<len; i++)
		{
			switch(i % 5)
			{
				case 0:
					text[i] = (char) (text[i] ^ key1);
					break;
				case 1:
					text[i] = (char) (text[i] ^ key2);
					break;
				case 2:
					text[i] = (char) (text[i] ^ key3);
					break;
				case 3:
					text[i] = (char) (text[i] ^ key4);
					break;
				default:
					text[i] = (char) (text[i] ^ key5);
					break;
			}
		}
		return new String(text).intern();
	}


}
