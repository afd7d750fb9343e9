/*
 * Sets the print position's X or Y to a fixed offset, drawing nothing.
 */
package fr.pcsoft.wdjava.print.element;

import java.awt.Graphics2D;

class MoveElement implements PrintElement {

	private final int offset;
	private boolean horizontal=true;
	/**
	 * Built once at class load by the helpers below.
	 */
	private static final String[] cipherStrings = { showcstr( doToCharBuffer("") ),showcstr( doToCharBuffer("") ) };
	
	public MoveElement(int l_offset,boolean l_horizontal) {
		this.offset=l_offset;
		this.horizontal=l_horizontal;
	}

	/**
	 * Rendu de l'élément.<br>
	 * Lors du paint.
	 *
	 * @param l_panel   L'objet graphique à la vol.
	 * @param l_context Le context associé.
	 */
	@Override
	public void paint(Graphics2D l_panel,PrintContext l_context) {
		// The offset replaces the coordinate rather than adding to it, so the element jumps to an
		// absolute position.
		if(horizontal)
		{
			l_context.setX(offset);
		}
		else
			l_context.setY(offset);
	}
	@Override
	public boolean isLayoutOnly() {
		return false;
	}
	/**
	 * Prefixes the offset with one of the two stored strings, chosen by direction.
	 */
	public String toString() {
		if(horizontal)return cipherStrings[1]+offset;
		return cipherStrings[0]+offset;
	}
	@Override
	public boolean isPaintable() {
		return false;
	}
	private static char[] doToCharBuffer(String s) {
		char ac[] = s.toCharArray();
		if(ac.length < 2)
			ac[0] = (char)(ac[0] ^ 0x43);
		return ac;
	}

	/**
	 * XORs each character in place with a key character picked by its index modulo 5, then returns
	 * the interned string.
	 */
	private static String showcstr(char c[]) {
		char ac[] = c;
		int i = ((ac = ac).length);
		for (int j = 0; j < i; j++) {
			char ac2[] = ac;
			int k = j;
			char c2 = ac2[k];
			char c3;
			switch (j % 5) {
			case 0:
				c3 = 'm';
				break;

			case 1:
				c3 = '(';
				break;

			case 2:
				c3 = 'j';
				break;

			case 3:
				c3 = 'Y';
				break;

			default:
				c3 = 'C';
				break;
			}
			ac2[k] = (char) (c2 ^ c3);
		}

		return (new String(c)).intern();
	}
	
}
