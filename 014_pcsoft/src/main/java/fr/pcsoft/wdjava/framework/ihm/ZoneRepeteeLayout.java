/*
 * Layout holding a repeating zone's data model. It prints a static text to standard output
 * whenever a child's drawable state changes, and otherwise leaves drawing to WDLayout. The text is
 * built once at class load by scrambleChars followed by unscrambleText.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

class ZoneRepeteeLayout extends WDLayout {
    final WDZoneRepetee2.ModeleDonneesZR modeleDonnees;
    private static String scrambledText = unscrambleText(scrambleChars(""));

	ZoneRepeteeLayout(WDZoneRepetee2.ModeleDonneesZR modeleDonnees, Context context) {
		super(context);
        this.modeleDonnees = modeleDonnees;
	}
				
	@Override
	public void childDrawableStateChanged(View child) {
		// The text is printed on every child state change, before the normal propagation.
		System.out.println(scrambledText);
		super.childDrawableStateChanged(child);
	}
				
	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		// Child drawing goes straight through to the parent class, and its result is returned
		// unchanged.
		boolean draw = super.drawChild(canvas, child, drawingTime);
		return draw;
	}

    private static char[] scrambleChars(String s) {
        char[] chars = s.toCharArray();
        // Inputs shorter than two characters have their first character XORed with 0x26 before the
        // cyclic pass.
        if (chars.length<2)
            chars[0] = (char) (chars[0]^0x26);
        return chars;
    }   
        
    // Déchiffrement par XOR avec une clé cyclique de 5 valeurs
    private static String unscrambleText(char[] chars) {
        // Each character is XORed with one of five keys chosen by index mod 5, so index 6 uses the
        // same key as index 1; the result is interned.
        int count=0,l=chars.length;
        while (l>count) {
            switch(count%5) {
                case 0 : chars[count] = (char) (chars[count]^0x16);break;
                case 1 : chars[count] = (char) (chars[count]^0x1);break;
                case 2 : chars[count] = (char) (chars[count]^0x69);break;
                case 3 : chars[count] = (char) (chars[count]^0x27);break;
                default : chars[count] = (char) (chars[count]^0x26);break;
            }
            count++;
        }
        return new String(chars).intern();
    } 
}
