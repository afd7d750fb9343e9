package fr.pcsoft.wdjava.ui.font;

import java.awt.Font;
import java.awt.font.TextAttribute;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Police de caractères servant de descripteur non fusionnable, avec gestion des attributs "souligné" et "barré".
 */
public class StyledFont extends Font implements FontDescriptor {
	private static StyledFont defaultInstance = null;
	private static final String defaultFamily = xorDecode(toXorChars("")); 
	
	public StyledFont(String name,int style, int size) {
		this(name,size,(style & FontDescriptor.BOLD)>0,(style & FontDescriptor.ITALIC)>0,(style & UNDERLINE)>0,(style & STRIKETHROUGH)>0);				
	}
	
	public StyledFont(String name,double size,boolean bold, boolean italic, boolean underline, boolean strikethrough) {
		super(buildAttributes(name, size, bold, italic, underline, strikethrough));		
	}
		
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static final Map buildAttributes(String name, double size, boolean bold, boolean italic, boolean underline, boolean strikethrough) {
		Map attribs = new HashMap();
		attribs.put(TextAttribute.FAMILY, name);		
		attribs.put(TextAttribute.SIZE , new Float(size));
		attribs.put(TextAttribute.WEIGHT, bold ? TextAttribute.WEIGHT_BOLD : TextAttribute.WEIGHT_REGULAR);
		attribs.put(TextAttribute.POSTURE, italic ? TextAttribute.POSTURE_OBLIQUE : TextAttribute.POSTURE_REGULAR);
		if(underline) {
			attribs.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
		}
		if(strikethrough) {
			attribs.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
		}
		return attribs;
	} 
	
	/**
	 * Permet d'obtenir le descripteur de la police de caractères par défaut des composants graphiques.
	 * <br>Cette police est utilisée lorsqu'aucune d'autres police n'a été définie (par fusion descendante des descripteurs)
	 * @return le descripteur de la police de caractères par défaut.
	 */
	public static StyledFont getDefault() {
		if(defaultInstance == null) {
			defaultInstance = new StyledFont(defaultFamily, Font.PLAIN, 11);			
		}
		return defaultInstance;
	}
	
	/**
	 * Permet d'obtenir la largeur effective d'une chaine dans un composant.
	 * @param chaine la chaine à mesurer
	 * @param composant le composant contenant le texte à mesurer. 
	 * @return la largeur effective du texte (en pixels).
	 */
	public final int measureWidth(String chaine, JComponent composant) {
		return SwingUtilities.computeStringWidth(composant.getFontMetrics(this), chaine);		
	}
	
	public static final Font deriveFont(Font fnt,float size,boolean bold,boolean italic) {
		int style = 0;
		if(bold) {
			style = Font.BOLD;
		}
		if(italic) {
			style |= Font.ITALIC;
		}
		return fnt.deriveFont(style, size);
	}
	
	@SuppressWarnings("unchecked")
	public static final Font withStrikethrough(Font fnt,boolean value) {
		/*
		 * Copie des attributs de la police
		 */
		Map attribs = fnt.getAttributes();
		if(value) {
			attribs.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
		} else {
			attribs.remove(TextAttribute.STRIKETHROUGH);
		}				
		return new Font(attribs);
	}
	
	@SuppressWarnings("unchecked")
	public static final Font withUnderline(Font fnt,boolean value) {
		/*
		 * Copie des attributs de la police
		 */
		Map attribs = fnt.getAttributes();
		if(value) {
			attribs.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
		} else {
			attribs.remove(TextAttribute.UNDERLINE);
		}				
		return new Font(attribs);
	}	
	
	@Override
	public boolean isMergeable() {
		return false;
	} 
	
	@Override
	public boolean isUnderlined() {
		return hasUnderline(this);
	} 
	
	public static final boolean hasUnderline(Font fnt) {
		Object info = fnt.getAttributes().get(TextAttribute.UNDERLINE);
		return info != null && info.equals(TextAttribute.UNDERLINE_ON);
	}
	
	@Override
	public boolean isStrikethrough() {
		return hasStrikethrough(this);
	}
	
	public static final boolean hasStrikethrough(Font fnt) {
		Object info = fnt.getAttributes().get(TextAttribute.STRIKETHROUGH);
		return info != null && info.equals(TextAttribute.STRIKETHROUGH_ON);		
	}
	
	private static char[] toXorChars(String chaine) {
		char[] carac = chaine.toCharArray();
		if(carac.length < 2) {
			carac[0] = (char) (carac[0] ^ 'X');
		}
		return carac;
	}
	
	private static String xorDecode(char[] value) {
		for(int i=0,size=value.length;i<size;i++) {
			switch(i%5) {
				case 0 : {
					value[i] = (char) (value[i] ^ 13);
					break;
				} case 1 : {
					value[i] = (char) (value[i] ^ ')');
					break;
				} case 2 : {
					value[i] = (char) (value[i] ^ '&');
					break;
				} case 3 : {
					value[i] = (char) (value[i] ^ 15);
					break;
				} default : {
					value[i] = (char) (value[i] ^ 'X');
				}
			}
		}		
		return new String(value).intern();
	}
}
