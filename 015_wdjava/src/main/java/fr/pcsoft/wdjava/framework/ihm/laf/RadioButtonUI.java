/*
 * Paints radio buttons through one shared UI delegate. The focus outline is a dashed rectangle in
 * a color looked up in UIManager, and the preferred size is padded to odd dimensions when focus is
 * painted. installDefaults must run before paintFocus so that focusColor is set.
 */
package fr.pcsoft.wdjava.framework.ihm.laf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.basic.BasicRadioButtonUI;

public class RadioButtonUI
	extends BasicRadioButtonUI
{
	/**
	 * createUI hands this same instance to every button, so its fields are shared by all radio
	 * buttons.
	 */
	private static final RadioButtonUI instance=new RadioButtonUI(); 
	protected Color focusColor;
	private boolean initialized = false;

	private static final String colorKey = decode(decodeChars(""));

	public static ComponentUI createUI(JComponent component) {
		return instance;
	}

	@Override
	public void installDefaults(AbstractButton button) {
		super.installDefaults(button);

		// The flag lets the color lookup run only once for the shared instance; later buttons
		// reuse the first color found, whatever their prefix.
		if (!initialized) {
			String prefix = getPropertyPrefix();

			focusColor = UIManager.getColor(prefix + colorKey);
			if (focusColor == null) {
				// Falls back to black when UIManager has no entry for the key.
				focusColor = Color.black;
			}

			initialized = true;
		}
	}

	@Override
	protected void paintFocus(Graphics g, Rectangle rect, Dimension size){
		g.setColor(focusColor);
		BasicGraphicsUtils.drawDashedRect(g, rect.x, rect.y, rect.width, rect.height);
	}

	/**
	 * Surcharge de la méthode dans le but de donner un nombre impair au largeur et hauteur
	 * de la rectangle de focus.
	 */
	@Override
	public Dimension getPreferredSize(JComponent c){
		Dimension size = super.getPreferredSize(c);
		if (((AbstractButton) c).isFocusPainted()){
			// Only applies when focus is painted; for example, a 20x17 size becomes 21x17.
			if (size.width%2==0) size.width++;
			if (size.height%2==0) size.height++;
		}
		return size;
	}

	private static char[] decodeChars(String src){
		char[] result=src.toCharArray();
		if (result.length == 1) {
			result[0]^=4;
		}
		return result;
	}
	
	private static String decode(char[] src){
		// Each char is XORed with a key picked by its position modulo 5; positions with remainder
		// 4 keep the default key 4.
		for (int i=0,n=src.length;n>i;i++){
			int key=4;
			switch(i%5){
			case 3:{key=121; break;}
			case 2:{key=81; break;}
			case 1:{key=76; break;}
			case 0:{key=14; break;}
			}
			src[i]^=key;
		}
		return new String(src).intern();
	}		
}
