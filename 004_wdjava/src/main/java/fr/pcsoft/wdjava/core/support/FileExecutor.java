package fr.pcsoft.wdjava.core.support;

import fr.pcsoft.wdjava.core.exceptions.BaseException;
import fr.pcsoft.wdjava.core.exceptions.CodedException;
import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.core.resources.messages.Messages;
import fr.pcsoft.wdjava.file.WDFileUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

public class FileExecutor {
    private static final String[] messages = {
        decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars(""))
    };

	/**
	 * Traite le fichier <code>pFileName</code> par réflexion, ou le lance
	 * comme une commande en dernier recours.<br>
	 * 
	 * @param pFileName
	 *            le nom du fichier.
	 * @throws CodedException
	 *             si le fichier n'existe pas ou si la plateforme ne le permet pas.
	 */
	public final static void deleteFile(String pFileName) throws CodedException {
		File vFichier = WDFileUtils.getFile(pFileName);
		if (!vFichier.exists()) {
			throw new CodedException(Messages.getMessage(
					messages[3],
					new String[] {}));
		}

		if (PlatformInfo.isJvmAtLeast(160)) {
			try {
				Class<?> vClasse = Class.forName(messages[5]);

				boolean vDisponible = ((Boolean) vClasse
						.getMethod(messages[8]).invoke(null)).booleanValue();

				if (vDisponible) {
					vClasse.getMethod(messages[6], File.class).invoke(
							vClasse.getMethod(messages[7]).invoke(null), vFichier);
				}

			} catch (InvocationTargetException e) {
				if (e.getTargetException() instanceof IOException) {
					// En dernier recours, lancer le fichier comme une commande
					try {
						FileExecutor.runProcess(pFileName, 0, null);
						return;
					} catch (BaseException e1) {
						// Le dernier recours a échoué : l'erreur est journalisée ci-dessous
					}
				}
				DebugAssert.logError(
						messages[2],
						e);
			} catch (Exception e) {
				DebugAssert.logError(
						messages[2],
						e);
			}
			return;
		}
		throw new CodedException(Messages.getMessage(
				messages[4],
				new String[] {}));
	}

	/**
	 * Exécuter le processus defini par <code>pCommande</code>.<br>
	 * 
	 * @param pCommande
	 *            la commande à exécuter.
	 * @param pOption
	 *            1 : attendre la fin, 2 : attendre la fin et renvoyer le code
	 *            de sortie, autre valeur : ne pas attendre.
	 * @param pRepDef
	 *            le répertoire de travail du processus.
	 * @return 1 en cas de succès, ou le code de sortie non nul du processus
	 *         si <code>pOption</code> vaut 2.
	 * @throws BaseException
	 *             si il y a un problème lors de l'execution de la commande.
	 */
	public final static int runProcess(String pCommande, int pOption,
			String pRepDef) throws BaseException {
		Process processCourant;
		File repertoire = null;
		if (pRepDef != null && !pRepDef.equals("")) {
			repertoire = WDFileUtils.getFile(pRepDef);
			if (!repertoire.exists() || !repertoire.isDirectory()) {
				throw new fr.pcsoft.wdjava.file.FileException(Messages.getMessage(
						messages[0],
						pCommande)
						+ "\n"
						+ Messages.getMessage(
								messages[1],
								new String[] {}));
			}
		}
		try {
			processCourant = Runtime.getRuntime().exec(pCommande, null,
					repertoire);
			switch (pOption) {
				case 2:
					processCourant.waitFor();
					int valeurDeSortie = processCourant.exitValue();
					if (valeurDeSortie == 0) {
						valeurDeSortie = 1;
					}
					
					return valeurDeSortie;
				case 1:
					processCourant.waitFor();
				default:
					break;
			}
			return 1;
		} catch (Exception e) {
			throw new CodedException(Messages.getMessage(
					messages[0],
					pCommande) + "\n" + e.getLocalizedMessage());
		}
	}

	
	private static char[] toXorChars(String str) {
		char[] chars=str.toCharArray();
		if(chars.length<2)	chars[0]^=0x30;
		return chars;
	}

	private static String decodeString(char[] translation) {
		for(int i=0, stop=translation.length;i<stop;i++) {
			char c=translation[i];
			int key;
			switch(i%5) {
			case 0:
				key	=	'W';
				break;
			case 1:
				key	=	'v';
				break;
			case 2:
				key	=	'I';
				break;
			case 3:
				key	= 18; // '\022';
				break;
			default:
				key	=	'0';
				break;
			}
			translation[i]=(char)(c^key);
		}
		return new String(translation).intern();
	}
}
