package fr.pcsoft.wdjava.ui.utils;

/**
 * Les indicateurs de style d'un champ dessiné (un bit chacun), tels que ses vues les reçoivent.
 */
public final class StyleFlags
{
	/**
	 * Each constant is a distinct bit, so they can be OR'ed. StyleConverter keeps exactly these
	 * five, so a new flag must be added to its mask too.
	 */
	public static final int STYLE_A = 1;
	public static final int STYLE_B = 1 << 1;
	public static final int STYLE_C = 1 << 2;
	public static final int STYLE_D = 1 << 3;
	public static final int STYLE_E = 1 << 4;

	private StyleFlags()
	{
	}
}
