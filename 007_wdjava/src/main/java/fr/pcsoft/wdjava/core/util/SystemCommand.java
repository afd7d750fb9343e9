package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.exception.WDAbortException;
import fr.pcsoft.wdjava.core.exception.WDFonctionException;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.file.PathResolver;

import java.io.File;

/**
 * Objet chargé d'exécuter des commandes système et de supprimer des fichiers.
 * 
 */
public class SystemCommand {
	private final static String	strings[]	= {
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")), };

	/**
	 * Supprimer un fichier du système.
	 * <p>
	 * <ul>
	 * <li>Vérifier que le fichier existe</li>
	 * <li>Si l'environnement d'exécution est JRE1.6 (ou ultérieur), déclencher par réflexion la suppression du fichier</li>
	 * <li>En cas d'IOException lors de cet appel, exécuter le fichier en tant que commande.</li>
	 * </ul>
	 * </p>
	 * 
	 * @param p_sFileName
	 *            le nom absolu du fichier à supprimer.
	 * @throws WDFonctionException
	 *             Exception indiquant que la suppression du fichier ne peut pas se faire.
	 */
	public final static void deleteFile(String p_sFileName)
		throws WDFonctionException {
		File oFile = PathResolver.getFile(p_sFileName);
		if(oFile.exists()) {
			if(WDProjet.getInstance().isVersionJRECompatible(160)) {
				try {
					Class<?> oClasse = Class.forName(strings[1]);
					if( ( (Boolean) oClasse.getMethod(strings[4]).invoke(null)).booleanValue()) {
						oClasse.getMethod(strings[3], File.class)
								.invoke(oClasse.getMethod(strings[0]).invoke(null), oFile);
					}
				} catch(java.lang.reflect.InvocationTargetException e) {
					if(e.getTargetException() instanceof java.io.IOException) {
						// Si on a une IOException, on passe par l'exécution d'une commande.
						try {
							SystemCommand.execute(p_sFileName, 0, null);
							return;
						} catch(WDAbortException e1) {
							// L'exception d'origine est loguée ci-dessous
						}
					}
					// On logue l'exception si on est en mode debug.
					DebugLog.logException(strings[6], e);
				} catch(Exception e) {
					// On logue l'exception si on est en mode debug.
					DebugLog.logException(strings[6], e);
				}
			} else {
				throw new WDFonctionException(MessageBundle.getMessage(strings[5]));
			}
		} else {
			throw new WDFonctionException(MessageBundle.getMessage(strings[2]));
		}
	}

	/**
	 * Exécuter la commande système en paramètre.
	 * 
	 * @param p_sCommande
	 *            la commande à exécuter
	 * @param p_iModeExecution
	 *            trois modes sont prévus :
	 *            <ul>
	 *            <li>0 : l'exécution se fait puis la main est rendue tout de suite au programme.</li>
	 *            <li>1 : l'appelant rend la main uniquement quand l'exécution de cette commande est terminée</li>
	 *            <li>2 : comme 1, et le code de retour de la commande est renvoyé (0 est renvoyé sous la forme 1).</li>
	 *            </ul>
	 * @param p_sWorkingDir
	 *            le répertoire de travail, ou null/vide pour celui par défaut
	 * @return 1, ou en mode 2 le code de retour non nul de la commande.
	 * @throws WDAbortException
	 *             exception levée quand le répertoire de travail n'est pas valide ou que l'exécution échoue.
	 */

	public final static int execute(String p_sCommande, int p_iModeExecution, final String p_sWorkingDir)

		throws WDAbortException {
		File wd = null;
		if(p_sWorkingDir != null && !p_sWorkingDir.equals("") && (!(wd = PathResolver.getFile(p_sWorkingDir)).exists() || !wd.isDirectory())) {
			throw new fr.pcsoft.wdjava.file.FileResource(MessageBundle.getMessage(strings[8], p_sCommande)+"\n"+MessageBundle.getMessage(strings[7]));
		} else {
			try {
				Process pProcess = Runtime.getRuntime().exec(p_sCommande,null,wd);

				switch(p_iModeExecution) {
					case 0:
						return 1;
					case 1:
						// On attend que la commande s'exécute
						pProcess.waitFor();
						return 1;
					case 2:
						// On attend que la commande s'exécute
						pProcess.waitFor();
						int res = pProcess.exitValue();
						return res == 0 ? 1 : res;
				}
				return 1;
			} catch(Exception e) {
				throw new WDFonctionException(MessageBundle.getMessage(strings[8], p_sCommande)+"\n"+e.getLocalizedMessage());
			}
		}
	}

	private static char[] toXorChars(final String s) {
		char[] as = s.toCharArray();
		if(as.length < 2) {
			as[0] ^= 0x17;
		}
		return as;
	}

	private static String decrypt(final char[] chars) {
		for(int i = 0, len = chars.length; i < len; i++) {
			char ch = chars[i];
			char key;
			switch(i % 5) {
				case 0:
					key = 6;
					break;
				case 1:
					key = 68;
					break;
				case 2:
					key = 7;
					break;
				case 3:
					key = 97;
					break;
				default:
					key = 23;
			}
			ch ^= key;
			chars[i] = ch;
		}
		return new String(chars).intern();
	}
}
