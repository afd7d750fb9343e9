package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.file.FileUtils;

/**
 * Classe de gestion des objets de persistance. 
 */
public class StorageManager {
	public final static String defaultName;
	//-- Type de stockage
	private static int mode;
	
	/**
	 * Persistance automatique de maniere "hybride".
	 */
	private final static int		STORAGE_HYBRID  = 0;
	
	/**
	 * Persistance automatique uniquement dans un fichier.
	 */
	private final static int		STORAGE_FILE	= 1;
	
	/**
	 * Persistance automatique uniquement dans une chaine.
	 */
	private final static int		STORAGE_STRING	= 2;

	/**
	 * Persistance automatique uniquement dans la registry .
	 */
	private final static int STORAGE_REGISTRY = 3;
	
	/**
	 * Instance du lien concernant l'objet de persistance.
	 */
	private static PersistenceStorage	store;

	private static final String[] strings;
	
	static {
		defaultName = xorDecrypt(toXorChars(""));
		
		strings = new String[] {
			xorDecrypt(toXorChars("")), // 0
			xorDecrypt(toXorChars("")), // 1
			xorDecrypt(toXorChars("")) // 2
		};
		mode = STORAGE_HYBRID;
		store = PersistenceBase.create(1, WDProjet.getInstance().getNomProjet());
	}

	/**
	 * Initialise l'objet de persistance en fonction du type de stockage.
	 * 
	 * @param iMode int mode de stockage.
	 */
	public static void configure(final int iMode, final WDObjet wdPersistance) {
		String persistancePath;
		String wdNomPersistance;

		switch (iMode) {
			// Mode hybride selon la config de l'objet de persistance
			case STORAGE_HYBRID:
				mode = iMode;
				store = PersistenceBase.create(1, WDProjet.getInstance().getNomProjet());
				break;
			// Sauvegarde par fichier
			case STORAGE_FILE:
				mode = iMode;
				if (wdPersistance == null) {
					wdNomPersistance = WDProjet.getInstance().getNomProjet();
					persistancePath = FileUtils.appendSeparator(new java.io.File(WDProjet.getInstance().getJar()).getParent());
					persistancePath += wdNomPersistance + strings[0];
				}
				else
					persistancePath = wdPersistance.getString();
				
				store = PersistenceBase.create(3, persistancePath);
				break;
			// Mode systeme
			case STORAGE_REGISTRY:
				mode = iMode;
				if (wdPersistance == null) {
					wdNomPersistance = WDProjet.getInstance().getNomProjet();
					persistancePath = FileUtils.appendSeparator(new java.io.File(WDProjet.getInstance().getJar()).getParent());
					persistancePath += wdNomPersistance + strings[2];
				}
				else
					persistancePath = wdPersistance.getString();
				
				store = PersistenceBase.create(2, persistancePath);
			break;
			// Sauvegarde par chaine
			case STORAGE_STRING:
				mode = iMode;
				store = PersistenceBase.create(4, wdPersistance);
				break;

			default:
				// On genere l'erreur
				WDErreurManager.raiseError(MessageFormatter.getMessage(strings[1]));
				break;
		}
	}

	/**
	 * Obtient l'instance de gestion du stockage des donnees.
	 * 
	 * @return instance de gestion du stockage des donnees.
	 */
	public static PersistenceStorage getStore() {
		return store;
	}

	/**
	 * Enregistre les donnees dans le support associe pour les modes fichier et chaine.
	 */
	public static void flushStore() {
		if (mode == STORAGE_FILE || mode == STORAGE_STRING)
			store.flush();
	}

	private static char[] toXorChars(String text) {
		final char[] chars = text.toCharArray();
		if ((chars.length < 2) && chars.length > 0) {
			chars[0] ^= 0x0039;
		}
		return chars;
	}

	private static String xorDecrypt(char[] chars) {
		int length = chars.length;
		for (int i = 0; (length > i); i++) {
			switch (i % 5) {
				case 0:  chars[i] ^= 0x002E;   break;
				case 1:  chars[i] ^= 0x006A;   break;
				case 2:  chars[i] ^= 0x0023;   break;
				case 3:  chars[i] ^= 0x0015;   break;
				default: chars[i] ^= 0x0039; break;
			}
		}
		return new String(chars).intern();
	}
}
