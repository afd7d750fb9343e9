/*
 * Swing UI delegate for option radio buttons that draws the focus indicator as a dashed rectangle.
 * Its color comes from UIManager, or black when no color is found there. When focus is painted,
 * the preferred size is made odd in both width and height.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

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

public class OptionRadioButtonUI extends BasicRadioButtonUI {

	/**
	 * Singleton returned by createUI for every component, so focusColor and defaultsInstalled are
	 * shared. The color is therefore looked up only once, on the first installDefaults call.
	 */
	private static final OptionRadioButtonUI instance=new OptionRadioButtonUI();

	private boolean defaultsInstalled=false;

	public static ComponentUI createUI(JComponent paramJComponent){
		return instance;
	}
	
	protected Color focusColor;
	
	private   static final String propertySuffix=xorString(xorChars(""));

	protected void installDefaults(AbstractButton b){
		super.installDefaults(b);
		if(!defaultsInstalled){
		    focusColor = UIManager.getColor(getPropertyPrefix() + propertySuffix);
		    if(focusColor==null){focusColor = Color.black;}			    
		    defaultsInstalled=true;
		}
	}
	
	protected void paintFocus(Graphics g,Rectangle t,Dimension d){
		g.setColor(focusColor);
		BasicGraphicsUtils.drawDashedRect(g,t.x,t.y,t.width,t.height);
	}
	
	public Dimension getPreferredSize(JComponent c){
		Dimension s=super.getPreferredSize(c);
		// Only even dimensions grow by one: 20x16 becomes 21x17, while 21x17 stays as it is.
		if(((AbstractButton)c).isFocusPainted()){
			// on force les dimensions en impaires
			if(s.width%2==0){s.width++;}
			if(s.height%2==0){s.height++;}
		}
		return s;
	}
	
	private static char[] xorChars(String s){
		char[] abyte=s.toCharArray();

		if(1<abyte.length){;}
		else{
			// optimization for string with 1 character
			abyte[0]^=0x71;
		}

		return abyte;
	}
	
	/**
	 * Permet de d'obtenir une chaine de caractere cacher
	 */
	private static String xorString(char[] ch){
		// Each character is XORed in place with a key chosen by its index modulo 5, and the result
		// is interned.
		for(int i=0,count=ch.length;i<count;i++){
			int key;
			switch(i%5){
				case 0:
					key=43;
					break;
				case 1:
					key=98;
					break;
				case 2:
					key=115;
					break;
				case 3:
					key=36;
					break;
				default:
					key=113;
					break;
			}
			ch[i]^=key;
		}
		return new String(ch).intern();
	}

}
