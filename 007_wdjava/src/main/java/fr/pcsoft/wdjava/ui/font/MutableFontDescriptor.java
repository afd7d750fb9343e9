package fr.pcsoft.wdjava.ui.font;

import fr.pcsoft.wdjava.core.BitFlags;
import fr.pcsoft.wdjava.ui.attributes.AttributeHolder;

/**
 * Implémentation concrète de descripteur de police de caractères
 * qui permet d'établir une fusion entre police courante et police de l'application.
 * <br>Masque des propriétés définies : 1 (nom), 2 (gras), 4 (italique), 8 (souligné), 16 (barré), 32 (taille) ; 63 pour toutes.
 */
public class MutableFontDescriptor implements FontDescriptor {
	/** Index du bit de style "gras" */
	private static final int BOLD_INDEX = 0;
	/** Index du bit de style "italique" */
	private static final int ITALIC_INDEX = 1;
	/** Index du bit de style "souligné" */
	private static final int UNDERLINE_INDEX = 2;
	/** Index du bit de style "barré" */
	private static final int STRIKETHROUGH_INDEX = 3;
	
	private String name = "";
	private int size = 0;
	private int styleBits = 0;
	private int overrideMask = 0;	
	
	public MutableFontDescriptor(String name,double size,boolean bold, boolean italic, boolean underline, boolean strikethrough,int overrideMask) {
		this.name = name;
		this.size = (int) size;
		styleBits = BitFlags.withBit(styleBits, BOLD_INDEX, bold);
		styleBits = BitFlags.withBit(styleBits, ITALIC_INDEX, italic);
		styleBits = BitFlags.withBit(styleBits, UNDERLINE_INDEX, underline);
		styleBits = BitFlags.withBit(styleBits, STRIKETHROUGH_INDEX, strikethrough);
		this.overrideMask = overrideMask;
	}

	@Override
	public boolean isMergeable() {
		return true;
	}
	
	
	/**
	 * Permet d'obtenir la valeur de la propriété 'name'.
	 * @return le nom de la police de caractère.
	 */
	public final String getName() {
		return name;
	}		
	
	/**
	 * Permet de savoir si la propriété 'name' est définie.
	 * @return <code>true</code> si la propriété 'name' est définie<br>
	 * <code>false</code> sinon.
	 */
	public final boolean isNameSet() {
		return BitFlags.isFlagSet(overrideMask, 1);
	}
	
	/**
	 * Permet de définir le nom de la police de caractères.
	 * @param name le nom de la police de caractère.
	 */
	public final void setName(String name) {
		this.name = name;
		if(!isNameSet()) {
			this.overrideMask += 1;			
		}
	}
	
	
	
	/**
	 * Permet d'obtenir la valeur de la propriété 'size'.
	 * @return la taille de la police de caractère.
	 */
	public final int getSize() {
		return size;
	}		
	
	/**
	 * Permet de savoir si la propriété 'size' est définie.
	 * @return <code>true</code> si la propriété 'size' est définie<br>
	 * <code>false</code> sinon.
	 */
	public final boolean isSizeSet() {
		return BitFlags.isFlagSet(overrideMask, 32);
	}
	
	/**
	 * Permet de définir la taille de la police de caractères.
	 * @param size la taille de la police de caractère.
	 */
	public final void setSize(float size) {
		this.size = (int) size;
		if(!isSizeSet()) {
			this.overrideMask += 32;			
		}
	}
	
	
	/**
	 * Permet d'obtenir la valeur de la propriété 'bold'.
	 * @return <code>true</code> si la police est "grasse".
	 */
	public final boolean isBold() {
		return BitFlags.isBitSet(styleBits, BOLD_INDEX);
	}		
	
	/**
	 * Permet de savoir si la propriété 'bold' est définie.
	 * @return <code>true</code> si la propriété 'bold' est définie<br>
	 * <code>false</code> sinon.
	 */
	public final boolean isBoldSet() {
		return BitFlags.isFlagSet(overrideMask, 2);
	}
	
	/**
	 * Permet de définir si la police de caractères doit être "grasse".
	 * @param bold <code>true</code> si la police doit être "grasse".
	 */
	public final void setBold(boolean bold) {
		styleBits = BitFlags.withBit(styleBits, BOLD_INDEX, bold);
		if(!isBoldSet()) {
			this.overrideMask += 2;			
		}
	}
	
	
	/**
	 * Permet d'obtenir la valeur de la propriété 'italic'.
	 * @return <code>true</code> si la police est "italique".
	 */
	public final boolean isItalic() {
		return BitFlags.isBitSet(styleBits, ITALIC_INDEX);
	}		
	
	/**
	 * Permet de savoir si la propriété 'italic' est définie.
	 * @return <code>true</code> si la propriété 'italic' est définie<br>
	 * <code>false</code> sinon.
	 */
	public final boolean isItalicSet() {
		return BitFlags.isFlagSet(overrideMask, 4);
	}
	
	/**
	 * Permet de définir si la police de caractères doit être "italique".
	 * @param italic <code>true</code> si la police doit être "italique".
	 */
	public final void setItalic(boolean italic) {
		styleBits = BitFlags.withBit(styleBits, ITALIC_INDEX, italic);		
		if(!isItalicSet()) {
			this.overrideMask += 4;			
		}
	}	
	
	/**
	 * Permet d'obtenir la valeur de la propriété 'underline'.
	 * @return <code>true</code> si la police est "soulignée".
	 */
	public final boolean isUnderlined() {
		return BitFlags.isBitSet(styleBits, UNDERLINE_INDEX);
	}		
	
	/**
	 * Permet de savoir si la propriété 'underline' est définie.
	 * @return <code>true</code> si la propriété 'underline' est définie<br>
	 * <code>false</code> sinon.
	 */
	public final boolean isUnderlineSet() {
		return BitFlags.isFlagSet(overrideMask, 8);
	}
	
	/**
	 * Permet de définir si la police de caractères doit être "soulignée".
	 * @param underline <code>true</code> si la police doit être "soulignée".
	 */
	public final void setUnderline(boolean underline) {
		styleBits = BitFlags.withBit(styleBits, UNDERLINE_INDEX, underline);
		if(!isUnderlineSet()) {
			this.overrideMask += 8;			
		}
	}
	
	
	/**
	 * Permet d'obtenir la valeur de la propriété 'strikethrough'.
	 * @return <code>true</code> si la police est "barrée".
	 */
	public final boolean isStrikethrough() {
		return BitFlags.isBitSet(styleBits, STRIKETHROUGH_INDEX);
	}		 
	
	/**
	 * Permet de savoir si la propriété 'strikethrough' est définie.
	 * @return <code>true</code> si la propriété 'strikethrough' est définie<br>
	 * <code>false</code> sinon.
	 */
	public final boolean isStrikethroughSet() {
		return BitFlags.isFlagSet(overrideMask, 16);
	}
	
	/**
	 * Permet de définir si la police de caractères doit être "barrée".
	 * @param strikethrough <code>true</code> si la police doit être "barrée".
	 */
	public final void setStrikethrough(boolean strikethrough) {
		styleBits = BitFlags.withBit(styleBits, STRIKETHROUGH_INDEX, strikethrough);
		if(!isStrikethroughSet()) {
			this.overrideMask += 16;			
		}
	}	
	
	public final int getStyle() {
		int style = FontDescriptor.PLAIN;
		if(isBold()) {
			style += FontDescriptor.BOLD;
		}
		if(isItalic()) {
			style += FontDescriptor.ITALIC;
		}
		if(isUnderlined()) {
			style += FontDescriptor.UNDERLINE;
		}
		if(isStrikethrough()) {
			style += FontDescriptor.STRIKETHROUGH;
		}			
		return style; 
	}
	
	/**
	 * Calcule le style de police correspondant à des bits de style.
	 * @param styleBits les bits de style.
	 * @return le style de la police.
	 */
	private static int styleOf(int styleBits) {
		int style = FontDescriptor.PLAIN;
		if(BitFlags.isBitSet(styleBits, BOLD_INDEX)) {
			style += FontDescriptor.BOLD;
		}
		if(BitFlags.isBitSet(styleBits, ITALIC_INDEX)) {
			style += FontDescriptor.ITALIC;
		}
		if(BitFlags.isBitSet(styleBits, UNDERLINE_INDEX)) {
			style += FontDescriptor.UNDERLINE;
		}
		if(BitFlags.isBitSet(styleBits, STRIKETHROUGH_INDEX)) {
			style += FontDescriptor.STRIKETHROUGH;
		}
		return style;
	}
	
	
	/**
	 * Permet de réaliser une fusion avec une police de caractère de conteneur 
	 * @param holder élément portant la police courante.
	 * @return la police de caractères (éventuellement fusionnée).
	 */
	public StyledFont merge(AttributeHolder holder) {
		if(overrideMask == 63) {
			return FontFactory.getFont(getName(), getSize(), getStyle());
		} else {
			String name = this.name;
			float size = this.size;		
			int styleBits = this.styleBits;		
			int overrideMask = this.overrideMask;
			AttributeHolder currentHolder = holder.getParent();
			
			FontDescriptor parentDesc;
			while(true) {
				if(currentHolder!=null) {
					// attribut de police du parent
					FontDescriptor desc = (FontDescriptor) currentHolder.resolveAttribute(4, false);
					parentDesc = desc;
				} else {
					parentDesc = StyledFont.getDefault();
				}
				if(parentDesc!=null) {
					if(parentDesc.isMergeable()) {
						/*
						* les propriétés ne sont reprises du parent que si 
						* elles ne sont pas encore définies et qu'il les définit.
						*/
						MutableFontDescriptor parentNewDesc = (MutableFontDescriptor) parentDesc;
						if(!BitFlags.isFlagSet(overrideMask, 1)) {
							if(parentNewDesc.isNameSet()) {
								name = parentNewDesc.getName();
								overrideMask += 1;
							}				
						}
						if(!BitFlags.isFlagSet(overrideMask, 32)) {
							if(parentNewDesc.isSizeSet()) {
								size = parentNewDesc.getSize();
								overrideMask += 32;
							}					
						}
						if(!BitFlags.isFlagSet(overrideMask, 2)) {
							if(parentNewDesc.isBoldSet()) {
								styleBits = BitFlags.withBit(styleBits, BOLD_INDEX, parentNewDesc.isBold());
								overrideMask += 2;
							}
						}					
						if(!BitFlags.isFlagSet(overrideMask, 4)) {
							if(parentNewDesc.isItalicSet()) {
								styleBits = BitFlags.withBit(styleBits, ITALIC_INDEX, parentNewDesc.isItalic());
								overrideMask += 4;
							}					
						}
						if(!BitFlags.isFlagSet(overrideMask, 8)) {
							if(parentNewDesc.isUnderlineSet()) {
								styleBits = BitFlags.withBit(styleBits, UNDERLINE_INDEX, parentNewDesc.isUnderlined());
								overrideMask += 8;
							}
						}					
						if(!BitFlags.isFlagSet(overrideMask, 16)) {
							if(parentNewDesc.isStrikethroughSet()) {
								styleBits = BitFlags.withBit(styleBits, STRIKETHROUGH_INDEX, parentNewDesc.isStrikethrough());
								overrideMask += 16;
							}					
						}
						if(overrideMask == 63) {
							break;
						}
					} else {					
						if(overrideMask == 0) {
							return (StyledFont) parentDesc;
						} else {							
							if(!BitFlags.isFlagSet(overrideMask, 1)) {
								name = parentDesc.getName();
							}				
							if(!BitFlags.isFlagSet(overrideMask, 32)) {
								size = parentDesc.getSize();
							}					
							if(!BitFlags.isFlagSet(overrideMask, 2)) {
								styleBits = BitFlags.withBit(styleBits, BOLD_INDEX, parentDesc.isBold());
							}					
							if(!BitFlags.isFlagSet(overrideMask, 4)) {
								styleBits = BitFlags.withBit(styleBits, ITALIC_INDEX, parentDesc.isItalic());
							}		
							if(!BitFlags.isFlagSet(overrideMask, 16)) {
								styleBits = BitFlags.withBit(styleBits, STRIKETHROUGH_INDEX, parentDesc.isStrikethrough());
							}	
							if(!BitFlags.isFlagSet(overrideMask, 8)) {
								styleBits = BitFlags.withBit(styleBits, UNDERLINE_INDEX, parentDesc.isUnderlined());
							}	
							return FontFactory.getFont(name, size, styleOf(styleBits));
						}
					}					
				}
				currentHolder = currentHolder.getParent();
			}
			return FontFactory.getFont(name, size, styleOf(styleBits));
		}		
	}
		 
}
