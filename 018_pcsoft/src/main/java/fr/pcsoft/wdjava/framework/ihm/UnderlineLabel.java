/*
 * Label that draws an underline under one character of its text and never takes focus.
 * paintComponent paints the label normally, then measures the text before the character index
 * given by the owning WDLibelleLabel to place a line under that character.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JLabel;

class UnderlineLabel extends JLabel {
 
    private final WDLibelleLabel champ;

    UnderlineLabel(WDLibelleLabel champ){
    	this.champ = champ;
    }
    
	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		// Nothing is drawn for empty text, a disabled label, a label that is not top-aligned, or
		// an index outside the text.
		String texte = getText();
		//si le caractère à souligner est spécifié et qu'il existe bien, on le souligne.
		  if ( !texte.equals("") && isEnabled() && (WDLibelleLabel.getLabel(champ).getVerticalAlignment() == JLabel.TOP) && 
				  WDLibelleLabel.getIndiceCaractereSouligne(champ)>=0 &&  WDLibelleLabel.getIndiceCaractereSouligne(champ)<texte.length() ) {
		      FontMetrics fm = g.getFontMetrics();
		      // x1 is the width of the text before the character and x2 its last pixel. For index
		      // 2 in "Fichier" with 7-pixel glyphs, the line runs from 14 to 20, at ascent plus
		      // one.
		      int x1 = fm.stringWidth(texte.substring(0, WDLibelleLabel.getIndiceCaractereSouligne(champ)));
		      int y1 = fm.getAscent() + 1;
		      int x2 = x1 + fm.charWidth(texte.charAt(WDLibelleLabel.getIndiceCaractereSouligne(champ)))-1;
		      int y2 = y1;
		      g.drawLine(x1, y1, Math.max(0, x2), y2);
		  }
		  
	}
	
	/**
	 * Both overrides keep the label out of focus traversal and refuse focus requests.
	 */
	@Override
	public boolean isFocusable() {
		return false;
	}
	
	@Override
	public boolean isRequestFocusEnabled() {
		return false;
	}
	
}
