/*
 * Marks where a block of primitives ends in a PrintContext. When painted with real graphics it
 * flags the end as reached and removes itself from the context's primitive list; a null-graphics
 * pass only clears the flag. TextBlock inserts one when its text overflows the page.
 */
package fr.pcsoft.wdjava.framework.drawing;

import java.awt.Graphics2D;

public class EndBlock extends Primitive
{
	PrintContext context;
	public EndBlock(PrintContext context) {
		this.context=context;
	}
	public void paint(Graphics2D g2d) {
		// A null Graphics2D (measuring pass) sets the flag to false.
		context.setEndReached(g2d!=null);
		if (g2d!=null){
			context.getPrimitives().remove(this);
			// Removing this entry shifts the next primitive into its slot, so the index is stepped
			// back by one to keep pointing at it.
			context.setCurrentIndex(context.getCurrentIndex()-1);
		}
	}
	public boolean isValid() {
		return context.register(this);
	}
	public String toString(){
		return label;
	}
	public boolean isVisible() {
		return true;
	}
	private static char[] decodeChars(String chars) {
		char[] testChars=chars.toCharArray();
		if (testChars.length<2) {
			int index=0;
			testChars[index]^=93;
		}
		return testChars;
	}
	private static String label=decodeString(decodeChars(""));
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
				code=74;
				break;
			case 1 :
				code=53;
				break;
			case 2 :
				code=98;
				break;
			case 3 :
				code=70;
				break;
			default:
				code=93;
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
