/*
 * Moves the context's cursor X or Y to an absolute position when painted, with or without
 * graphics, and draws nothing. TextBlock inserts these to restore the cursor after overflowing
 * text or after its last line.
 */
package fr.pcsoft.wdjava.framework.drawing;

import java.awt.Graphics2D;

class OffsetBlock extends Primitive
{
	private int offset;
	private PrintContext context;
	private boolean horizontal=true;
	public OffsetBlock(PrintContext context,double offset,boolean horizontal) {
		this.context=context;
		// The double constructor converts its value through the context; the int constructor takes
		// pixels as given.
		this.offset=this.context.toPixels(offset);
		this.horizontal=horizontal;
	}
	public OffsetBlock(PrintContext context,int offset,boolean horizontal) {
		this.context=context;
		this.offset=offset;
		this.horizontal=horizontal;
	}
	public void paint(Graphics2D g2d) {
		// Sets the coordinate outright rather than adding to the current one.
		if (horizontal) {
			context.setX(offset);
		} else {
			context.setY(offset);
		}
	}
	public boolean isValid() {
		return context.register(this);
	}
	public String toString(){
		if (horizontal) {
			return labels[0]+offset;
		} else {
			return labels[1]+offset;
		}
	}
	public boolean isVisible() {
		return false;
	}
	private static char[] decodeChars(String chars) {
		char[] testChars=chars.toCharArray();
		if (testChars.length<2) {
			int index=0;
			testChars[index]^=39;
		}
		return testChars;
	}
	private static String[] labels={decodeString(decodeChars("")),decodeString(decodeChars(""))};
	/**
	 * Permet de décoder la chaîne et de retourner la chaîne en clair
	 * @param chars
	 * @return
	 */
	private static String decodeString(char[] chars) {
		int i=0;
		int count = chars.length;
		int code=39;
		while (i < count)
		{
			switch (i % 5) {
			case 0 :
				code=60;
				break;
			case 1 :
				code=93;
				break;
			case 2 :
				code=67;
				break;
			case 3 :
				code=126;
				break;
			default:
				code=39;
				break;
			}
			chars[i]^=code;
			
			count = chars.length;
			i++;
		}
		String s=new String(chars);
		s=s.intern();
		return s;
	}
}
