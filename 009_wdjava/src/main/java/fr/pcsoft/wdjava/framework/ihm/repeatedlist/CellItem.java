/*
 * Holds one row of a repeated zone: the WDObjet values of its cells, the row's position, and
 * optional text and background colours that override the zone's own colours. Cells are read by
 * index, with a fallback for bad indices. The colour setters convert an integer colour through
 * ColorUtils and repaint the zone's main component so the renderer picks up the change. Reading or
 * writing a single value does nothing at the item level.
 */
package fr.pcsoft.wdjava.framework.ihm.repeatedlist;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.image2.ColorUtils;
import fr.pcsoft.wdjava.framework.ihm.ItemBase;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;

public class CellItem extends ItemBase {
	private WDZoneRepetee zone = null;
	/**
	 * Cell values of the row, indexed from 0; RowComparator reads its 1-based column n as index
	 * n-1.
	 */
	private WDObjet[] values = null;
	// L'index de cet item dans la liste
	private int index = 0;
  /**
   * A null colour means no override, and the getters then fall back to the zone's colour.
   */
  private Color backgroundColor = null;
	private Color foregroundColor = null;
	
	/**
	 * Constructeur
	 */
	public CellItem(final WDZoneRepetee zone, final WDObjet[] ligne) {
		super();
		this.zone =zone;
		this.values = ligne;
	}
    
	public WDObjet getItem(int index) {
		// An out-of-range index, negative or too large, returns a new empty WDChaine instead of
		// throwing.
		if (index>=0&&index<this.values.length) {
			return this.values[index];
		}
		return new WDChaine();
	}

	@Override
	public WDObjet getValeur() {
		return null;  
	}
  
	@Override
	public void setValeur(WDObjet valeur) {
    
	}
  
	private static char[] stringToChars(String chaine) {
		char[] res = chaine.toCharArray();
		if (res.length<2) {
			res[0] ^= 61;
		}
		return res;
	}
  
	/**
	 * Each character is XORed in place with a key chosen by its position modulo 5, so the key
	 * pattern repeats every five characters; the result is interned.
	 */
	private static String xorDecode(char[] chars) {
		char key = 0;
		for (int i=0,nb=chars.length;nb>i;i++) {
			switch(i%5){
				case 0 : key=82;break;
				case 1 : key=112;break;
				case 2 : key=57;break;
				case 3 : key=32;break;
				default : key=61;break;
			}
			chars[i] = (char)( chars[i] ^ key );
		}
		return new String(chars).intern();
	}
  
	private static String typeKey = xorDecode( stringToChars("") );
  
	@Override
	public String getNomType() {
		return WDMSG.getFormattedMessageC(typeKey);
	}
    
	public void setIndex(final int index) {
		this.index = index;
	}
  
	/**
	 * Couleur du texte de cette cellule
	 */
	public void setCouleur(int couleur) {
		foregroundColor = ColorUtils.toSystemColor(couleur);
		// Repaint the zone's main component so the list redraws this row with the new colour.
		zone.getCompPrincipal().repaint();
	}
  
	public WDEntier getCouleur() {
		if (foregroundColor!=null) {
			// The stored Color is converted back to an integer through colorToBgr, so the getter
			// returns the same integer form the setter takes.
			return new WDEntier(ColorUtils.colorToBgr(foregroundColor));
		}
		return zone.getCouleur();
	}
  
	public Color getColor() {
		return foregroundColor;
	}
  
	public Color getBackgroundColor() {
    return backgroundColor;
	}
  
	public void setCouleurFond(int couleur) {
		this.backgroundColor = ColorUtils.toSystemColor(couleur);
		zone.getCompPrincipal().repaint();
	}
  
	public WDEntier getCouleurFond() {
		if (backgroundColor!=null) {
			return new WDEntier(ColorUtils.colorToBgr(backgroundColor));
		}
		return zone.getCouleurFond();
	}
  
}
