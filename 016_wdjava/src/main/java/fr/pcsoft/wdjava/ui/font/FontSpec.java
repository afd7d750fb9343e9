package fr.pcsoft.wdjava.ui.font;

public interface FontSpec
{
	/**
	 * aucun attribut n'est déclaré actif
	 */
	public static final int NO_ATTRIBUTE = 0;	
	/**
	 * fonte Gras
	 */
	public static final int FLAG_BOLD = 1;	
	/**
	 * fonte Italique
	 */
	public static final int FLAG_ITALIC = 1 << 1;
	/**
	 * fonte soulignée
	 */
	public static final int FLAG_UNDERLINE = 1 << 2;
	/**
	 * fonte raturée
	 */
	public static final int FLAG_STRIKE_THRU = 1 << 3;
	
	public boolean isMutable();
	
	public String getFaceName();
	
	public int getSize();
	
	public boolean isBold();
	
	public boolean isItalic();
	
	public boolean isUnderline();
	
	public boolean isStrikeThru();
	
	public int getStyle();
}
