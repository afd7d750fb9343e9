/*
 * Four fixed theme identifiers that ThemeUtils passes to Activity.setTheme, one pair for each
 * themed template.
 */
package fr.pcsoft.wdjava.framework.ihm.theme;

/**
 * Récupère les ID de thèmes
 * 
 */
public class ThemeIds {
	public static final int ID_THEME_HOLO_LIGHT 		= 0x0103006e;
	public static final int ID_THEME_HOLO_LIGHT_DIALOG	= 0x01030073;
	
	public static final int ID_THEME_HOLO_DARK 			= 0x0103006b;
	public static final int ID_THEME_HOLO_DARK_DIALOG	= 0x0103006f;
}
