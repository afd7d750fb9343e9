package fr.pcsoft.wdjava.framework.ihm;

/**
 * Le mode de mise au point des champs (lu par la table hiérarchique ; rien ne l'active).
 */
public class Config {

	/**
	 * It is static and false by default; nothing in this class sets it.
	 */
	public static boolean debugMode;
}
