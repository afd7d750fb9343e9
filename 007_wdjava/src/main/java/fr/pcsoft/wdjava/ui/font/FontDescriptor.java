package fr.pcsoft.wdjava.ui.font;

/**
 * API interne de descripteur de police
 * qui permet d'établir une fusion entre police courante et police de l'application.
 */
public interface FontDescriptor {
	/**
	 * Style de police "normal"
	 */
	public static final int PLAIN = 0;
	/**
	 * Style de police "gras"
	 */
	public static final int BOLD = 1;
	/**
	 * Style de police "italique"
	 */
	public static final int ITALIC = 2;
	/**
	 * Style de police "souligné"
	 */
	public static final int UNDERLINE = 4;
	/**
	 * Style de police "barré"
	 */
	public static final int STRIKETHROUGH = 8;
	
	/**
	 * Permet de savoir si le descripteur doit être fusionné avec les descripteurs de ses parents.
	 * @return <code>true</code> si le descripteur doit être fusionné<br>
	 * <code>false</code> s'il peut être utilisé "tel quel".
	 */
	public boolean isMergeable();
	
	/**
	 * Obtient le nom de la police de caractères.
	 * @return le nom de la police de caractères.
	 */
	public String getName();
	
	/**
	 * Obtient la taille de la police de caractères.
	 * @return la taille de la police de caractères.
	 */
	public int getSize();
	
	/**
	 * Permet de savoir si la police est "grasse"
	 * @return <code>true</code> si la police est "grasse"<br>
	 * <code>false</code> sinon.
	 */
	public boolean isBold();
	
	/**
	 * Permet de savoir si la police est "italique"
	 * @return <code>true</code> si la police est "italique"<br>
	 * <code>false</code> sinon.
	 */
	public boolean isItalic();
	
	/**
	 * Permet de savoir si la police est "soulignée"
	 * @return <code>true</code> si la police est "soulignée"<br>
	 * <code>false</code> sinon.
	 */
	public boolean isUnderlined();
	
	/**
	 * Permet de savoir si la police est "barrée"
	 * @return <code>true</code> si la police est "barrée"<br>
	 * <code>false</code> sinon.
	 */
	public boolean isStrikethrough();
	
	/**
	 * Permet d'obtenir le style de la police (combinaison de {@link #BOLD}, {@link #ITALIC}, {@link #UNDERLINE} et {@link #STRIKETHROUGH}).
	 * @return le style de la police.
	 */
	public int getStyle(); 
}
