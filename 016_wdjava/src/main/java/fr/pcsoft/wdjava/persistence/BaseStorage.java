/*
 * Abstract base for persistence stores. A static factory turns a numeric mode and a target into a
 * preferences, file or XML store. The base also gives subclasses empty window, field and save
 * hooks, an empty node path and a recursive builder of ancestor paths, so each subclass overrides
 * only what its medium needs.
 */
package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.resources.messages.Messages;
import fr.pcsoft.wdjava.ui.ElementWD;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.ChampPrincipal;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Gestionnaire de l'engine/l'accès de storage pour le processus de persistence.
 */
public abstract class BaseStorage implements PersistenceStorage {
	/**
	 * Message key for an unknown storage mode, decoded once when the class loads.
	 */
	private static final String errorMessage = unscramble(scramble(""));

	/**
	 * Constructeur d'un BaseStorage.
	 */
	protected BaseStorage() {
	}
	
	/**
	 * Factory de construction des storages.
	 * 
	 * @param pStorageMode
	 *            le mode de stockage.
	 * @return un storage si le mode est valide, null sinon.
	 */
	public static PersistenceStorage create(final int pStorageMode, final Object pStorageTarget) {
		PersistenceStorage lBaseStorage = null;
		
		// Mode 1 gives preferences, 2 a file, and 3 or 4 the XML store with flag 0 or 1. Modes 1
		// and 2 call toString on the target, so it must not be null for them.
		switch( pStorageMode ) {
			case 1:
				lBaseStorage = new PreferencesStore(pStorageTarget.toString());
				break;
				
			case 3:
				lBaseStorage = new XmlStore(pStorageTarget, 0);
				break;
				
			case 4:
				lBaseStorage = new XmlStore(pStorageTarget, 1);
				break;
				
			case 2:
				lBaseStorage = new FileStorage(pStorageTarget.toString());
				break;
				
			default:
				// Any other mode raises an error, and the result stays null, which is what the
				// method returns if raiseError comes back.
				WDErreurManager.raiseError(Messages.getMessage(errorMessage, new String[0]));
				break;
		}
		
		return lBaseStorage;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void processWindow(final WDFenetre pFen) {
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public void processField(final Champ pField, final boolean isSuppr) {
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public String getNodePath(final ElementWD pElem) {
		return "";
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public void save() {
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public String buildParentPath(final String pCurrenPath, final Champ pCurrentTarget, final String pSeparator) {
		String lCurrentPath = pCurrenPath;
		
		// Walks up the container chain until getSuperChamp gives null, putting separator plus
		// parent name in front at each level. With "/" and a start of "", a field in group G
		// inside tab T gives "/G" and then "/T/G". The parent must be a WDObjet for the cast.
		final ChampPrincipal lParent = pCurrentTarget.getSuperChamp();
		
		if (lParent != null) {
			lCurrentPath = buildParentPath(pSeparator + ((WDObjet) lParent).getNom() + lCurrentPath, lParent, pSeparator);
		}
		
		return lCurrentPath;
	}
    private static char[] scramble(String pMessage) {
        char[] tab = pMessage.toCharArray();
        if ( tab.length < 2 )
            tab[0] = (char) (((int)tab[0]) ^ 'r');

        return tab;
    }

    private static String unscramble(char[] pTabarray) {
        // XORs each character in place with one of five keys chosen by index modulo 5, so index 5
        // reuses the key of index 0, then returns the interned string.
        for (int loop = 0, len = pTabarray.length; loop < len; ++loop) {
            char x = pTabarray[loop];
            switch( loop % 5 )
            {
                case 0:
                    x ^= 95;
                    break;
                case 1:
                    x ^= 115;
                    break;
                case 2:
                    x ^= 7;
                    break;
                case 3:
                    x ^= 123;
                    break;
                default:
                    x ^= 114;
                    break;
            }
            pTabarray[loop] = x;
        }
        return new String(pTabarray).intern();
    }
}
