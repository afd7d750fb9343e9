package fr.pcsoft.wdjava.framework.ihm.style.attributes;

/**
 * Interface permettant la manipulation des attributs d'un element graphique pour les affichages (styles, couleur de fond, etc ...).
 */
public interface Attributes
{
	public static final int ATTR_ID_0 = 000;
	public static final int ATTR_ID_1 = 001;
	public static final int ATTR_ID_2 = 002;
	public static final int ATTR_ID_4 = 004;
	public static final int ATTR_ID_8 = 010;
	public static final int ATTR_ID_16 = 020;
	public static final int ATTR_ID_32 = 040;

	public static final int ATTR_ID_128 = 1 << 7;
	public static final int ATTR_ID_256 = 1 << 8;
	public static final int ATTR_ID_512 = 1 << 9;
	
	public static final int ATTR_ID_ALL = ATTR_ID_1 | ATTR_ID_2 | ATTR_ID_4 | ATTR_ID_8 | ATTR_ID_16 | ATTR_ID_32;

	public static final int ATTR_SLOT_1 = 1;
	// la valeur DATA A
	public static final int ATTR_DATA_A = 2;
	// la valeur DATA B
	public static final int ATTR_DATA_B = 3;
	// le style de texte
	public static final int ATTR_FONT_STYLE = 4;
	public static final int ATTR_SLOT_5 = 5;
	public static final int ATTR_NUMBER = 6;

	public static final int ATTR_INT_VALUE=10;

	public void reset();
	
	public Object getValueOrDefault( int attr , boolean defaultValue );
	public void setValue( int attr , Object value );
	public Attributes getParent();


}
