/*
 * Keeps the process-wide persistence store and its mode in static fields. When the class loads it
 * creates the preferences store named after the project. open swaps in another store, getStorage
 * hands out the current one, and flush saves it only for the XML modes.
 */
package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.ApplicationContext;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.resources.messages.Messages;
import fr.pcsoft.wdjava.file.FileUtils;

/**
 * Gestionnaire du stockage des champs lors de la persistance. 
 */
public class StorageManager {
	/**
	 * Holds open's numbering, not the factory's, and stays 0 until open succeeds.
	 */
	private static int mode = 0;
	private static PersistenceStorage storage;
	private static final String[] labels = {
			unscramble(scramble("")),
			unscramble(scramble("")),
			unscramble(scramble(""))
	};
	
	static {
		// Factory mode 1, the preferences store, so a store exists before any call to open.
		storage = BaseStorage.create(1, WDProjet.getInstance().getNomProjet());
	}

	/**
	 * Change le type de stockage des données persistantes.
	 *
	 * @param pMode le nouveau type de stockage.
	 * @param pTarget le nouveau storage.
	 */
	public static void open(int pMode, WDObjet pTarget) {
		// open renumbers its modes for the factory: 0 to 1, 1 to 3, 3 to 2 and 2 to 4. An unknown
		// mode raises an error and leaves mode and storage unchanged.
		switch (pMode) {

			case 0:
				mode = pMode;
				storage = BaseStorage.create(1,
						WDProjet.getInstance().getNomProjet());
				break;

			case 1:
				mode = pMode;
				// With no target, the file sits in the application directory under the project
				// name plus labels[0]; mode 3 does the same with labels[2].
				String p = (pTarget == null) ? FileUtils.toDirectoryPath(ApplicationContext.getCurrent().getDirectory()) + WDProjet.getInstance().getNomProjet() + labels[0] : pTarget.getString();
				storage = BaseStorage.create(3, p);
				break;

			case 3:
				mode = pMode;
				p = (pTarget == null) ? FileUtils.toDirectoryPath(ApplicationContext.getCurrent().getDirectory()) + WDProjet.getInstance().getNomProjet() + labels[2] : pTarget.getString();
				storage = BaseStorage.create(2, p);
				break;

			case 2:
				mode = pMode;
				// The target object itself is passed on, with no default path.
				storage = BaseStorage.create(4, pTarget);
				break;

			default:
				WDErreurManager
						.raiseError(Messages.getMessage(labels[1], new String[0]));
				break;
		}
	}

	/**
	 * Retourne le target de storage courant.
	 *
	 * @return Le target de storage courant.
	 */
	public static PersistenceStorage getStorage() {
		return storage;
	}

	/**
	 * Enregistre le storage courant pour les modes 1 et 2.
	 */
	public static void flush() {
		// After class loading mode is 0, so nothing is saved until open selects mode 1 or 2.
		if (mode == 1
				|| mode == 2) {
			storage.save();
		}
	}
    private static char[] scramble(String pMessage) {
        char[] tab = pMessage.toCharArray();
        if ( tab.length < 2 )
            tab[0] = (char) (((int)tab[0]) ^ 'W');

        return tab;
    }

    private static String unscramble(char[] pTabarray) {
        for (int loop = 0, len = pTabarray.length; loop < len; ++loop) {
            char x = pTabarray[loop];
            switch( loop % 5 )
            {
                case 0:
                    x ^= 1;
                    break;
                case 1:
                    x ^= 15;
                    break;
                case 2:
                    x ^= 77;
                    break;
                case 3:
                    x ^= 115;
                    break;
                default:
                    x ^= 87;
                    break;
            }
            pTabarray[loop] = x;
        }
        return new String(pTabarray).intern();
    }
}
