/*
 * Receives the project-close notification and stops every active sensor listener through
 * SensorController.onProjectClosed, logging any SensorException through DebugLog instead of
 * letting it escape. SensorController's static initializer registers an instance.
 */
package fr.pcsoft.wdjava.framework.q;

import fr.pcsoft.wdjava.DebugLog;
import fr.pcsoft.wdjava.framework.projet.WDAbstractProjet.IEcouteurFermetureProjet;

final class ProjectCloseListener implements IEcouteurFermetureProjet {
	private static String errorTag	= deCompile(decode("")); //$NON-NLS-1$

	public void onFermetureProjet() {
		try {
			SensorController.onProjectClosed();
		} catch (SensorException e) {
			DebugLog.logError(errorTag, e);
		}
	}



	/*
	 * OBFUSCATION DU CODE - DEBUT
	 */
	private static char[] decode(String p_texte) {
		char[] resultat = p_texte.toCharArray();
		if (resultat.length<2 && resultat.length>0) {
			resultat[0] ^= '\u0016';
		}
		return resultat;
	}
	
	/**
	 * XORs each character in place with a repeating five-value key picked by index modulo 5, then
	 * returns the interned string.
	 */
	private static String deCompile(char[] p_texte) {
		char[] tabCharClair = p_texte;
		// déchiffrage avec une clé de 5 caractères appliquée en boucle
		for (int i = 0; i < tabCharClair.length; i++) {
			int cle;
			switch (i % 5) {
			case 0:
				cle = '8';
				break;
			case 1:
				cle = 15;
				break;
			case 2:
				cle = 'Z';
				break;
			case 3:
				cle = 'S';
				break;
			default:
				cle = 22;
				break;
			}
			tabCharClair[i] = (char) (tabCharClair[i] ^ cle);
		}
		return new String(tabCharClair).intern();
	}
	/*
	 * OBFUSCATION DU CODE - FIN
	 */
}
