/*
 * Panel holding a label that paints its border across its full size or, for one particular name
 * with cadreFenetre set, only as wide as the label's displayed text.
 */
package fr.pcsoft.wdjava.ui.champs.libelle;

import fr.pcsoft.wdjava.ui.champs.ChampBase;

import java.awt.Graphics;

import javax.swing.SwingUtilities;
import javax.swing.border.Border;

class LibellePanel extends ChampBase
{
	final WDLibelle libelle;

	private static final String NAME_TAG=decodeChars(toXorChars(""));

	LibellePanel(WDLibelle libelle)
	{
		super();
		this.libelle=libelle;
	}

	protected void paintBorder(Graphics graphics)
	{
		Border border=getBorder();
		if(null!=border)
		{
			// Width is the text field's x plus the displayed text's pixel width plus 10, capped at
			// the panel width; e.g. x 4, text 80 and panel 60 give 60.
			if(libelle.getName().equalsIgnoreCase(NAME_TAG)&&libelle.cadreFenetre)
			{
				int largeurLibelle=SwingUtilities.computeStringWidth(
						graphics.getFontMetrics(libelle.textField.getFont()), libelle.displayedValue);

				border.paintBorder(this,graphics,0,0,
						Math.min(libelle.textField.getX()+largeurLibelle+10,getWidth()),
						getHeight());
			}
			else
			{
				border.paintBorder(this,graphics,0,0,getWidth(),getHeight());
			}
		}
	}

	private static char[] toXorChars(String value) {
		char[] out=value.toCharArray();
		if(out.length<2) {
			out[0]^=0x78;
		}
		return out;
	}

	/**
	 * XORs each character in place with a key that repeats every five positions, then returns the
	 * interned string.
	 */
	private static String decodeChars(char[] data)
	{
		for(int i=0;i<data.length;i++)
		{
			int key;
			switch(i%5)
			{
			case 0:
				key=82;
				break;
			case 1:
				key=5;
				break;
			case 2:
				key=2;
				break;
			case 3:
				key=121;
				break;
			default:
				key=120;
				break;
			}
			data[i]=(char)(data[i]^key);
		}
		return new String(data).intern();
	}
}
