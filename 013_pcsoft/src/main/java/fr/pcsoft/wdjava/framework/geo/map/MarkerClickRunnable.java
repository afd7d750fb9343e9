package fr.pcsoft.wdjava.framework.geo.map;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.ComposantBase;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.poo.ReflectionHelper;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Runnable utilisé pour déclencher l'action au clic d'un marqueur.
 * <br>
 */
class MarkerClickRunnable implements Runnable {
	private static final String logTag = xorCharsToString(stringToXorChars(""));
	/**
	 * Marqueur possédant l'action au clic.
	 */
	final WDMarqueur marker;
	/**
	 * Champ carte.
	 */
	final ComposantBase champCarte;

	MarkerClickRunnable(WDMarqueur marker, ComposantBase champCarte) {
		this.marker = marker;
		this.champCarte = champCarte;
	}

	/**
	 * A l'exécution du Runnable on lance la procédure callback.
	 */
	@Override
	public void run() {
		final WDContexte contexte = WDAppelContexte.getContexte();
		contexte.initPCode(1132, champCarte);
		try {
			// On appelle la fonction avec un clone du marqueur!
			final WDCallback callBack = WDCallback.chercherProcedure(marker.clickProcedure, -1);
			if (callBack != null) {
				final int nbParam = callBack.getNbParametre();
				WDObjet[] param = new WDObjet[nbParam];
				try {
					// On n' envoie que le premier paramètre s'il existe! :)
					if (nbParam > 0)
						param[0] = marker.getClone();
				}
				catch (Exception e) {
					throw e;
				}
				try {
					callBack.executerProcedureCallback(param, 0);
				}
				catch (Exception e) {
					WDErreurManager.a(e.getMessage());
				}
			}
			else {
				WDErreurManager.a(new String[]{WDMSG.getMessage(logTag, ReflectionHelper.stripAltPrefix(marker.clickProcedure))});
			}
		}
		finally {
			// On finalise l'exécution!
			contexte.finPCode();
		}
	}

	// Déchiffrement des chaînes constantes de la classe.
	private static char[] stringToXorChars(String s) {
		final char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x1c;
		}
		return chars;
	}

	private static String xorCharsToString(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			final int key;
			switch (i % 5) {
			case 0:
				key = 44;
				break;
			case 1:
				key = 74;
				break;
			case 2:
				key = 19;
				break;
			case 3:
				key = 66;
				break;
			default:
				key = 28;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
