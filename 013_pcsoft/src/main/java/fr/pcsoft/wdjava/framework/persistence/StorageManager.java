package fr.pcsoft.wdjava.framework.persistence;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.encoding.PathResolver;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Gestionnaire global du systeme de persistence inter session.
 */
public class StorageManager {

    /**
     * Moteur de stockage utilisé par le projet.
     */
    private static Storage storage;

    /**
     * Mode de persistence utilise par le projet en cours (0 a 3).
     */
    private static int mode = 0;

    private final static String[] tabNomFichier;

    public static final String defaultKey;

    static {
        defaultKey = xorToString(xorToChars(""));
        tabNomFichier = new String[] { xorToString(xorToChars("")), xorToString(xorToChars("")),
                xorToString(xorToChars("")), };

        // Par defaut, on sauvegarde tout dans les SP
        storage = StorageBase.createStorage(1, WDProjet.getInstance().getNom());

    }

    /**
     * Permet de configurer le gestionnaire de persistence inter-session.
     * 
     * @param modePersistence
     *            int le mode de persistence saisiit par l'utilisateur.
     * @param wdOptionnelFichier
     *            WDObjet un fichier de persistence optionnel (peut etre null).
     */
    public static void configure(int modePersistence, WDObjet wdOptionnelFichier) {
        switch (modePersistence) {
        case 1: {
            mode = 1;
            String fichier;
            if (wdOptionnelFichier == null) {
                fichier = PathResolver.toDirectoryPath(WDProjet.getInstance().getRepertoireApplication())
                        + WDProjet.getInstance().getNom() + tabNomFichier[2];
            } else {
                fichier = wdOptionnelFichier.getString();
            }

            // On configure l'objet de persistence
            storage = StorageBase.createStorage(3, fichier);
        }
            break;
        case 3: {
            mode = 3;
            String fichier;
            if (wdOptionnelFichier == null) {
                fichier = PathResolver.toDirectoryPath(WDProjet.getInstance().getRepertoireApplication())
                        + WDProjet.getInstance().getNom() + tabNomFichier[0];
            } else {
                fichier = wdOptionnelFichier.getString();
            }

            // On configure l'objet de persistence
            storage = StorageBase.createStorage(2, fichier);
        }
            break;
        case 2: {
            mode = 2;
            // On configure l'objet de persistence
            storage = StorageBase.createStorage(4, wdOptionnelFichier);
        }
            break;
        case 0:
            mode = 0;
            // On configure l'objet de persistence
            storage = StorageBase.createStorage(1, WDProjet.getInstance().getNom());
            break;
        default:
            WDAPIJava.reportError(WDMSG.getMessage(tabNomFichier[1]));
            break;
        }
    }

    /**
     * Retourne l'objet de persistence courant.
     * 
     * @return Storage
     */
    public static Storage getStorage() {
        return storage;
    }

    /**
     * Permet de forcer la sauvegarde de l'objet de persistence.
     */
    public static void flush() {
        switch (mode) {
        case 1:
        case 2:
            storage.flush();
            break;
        }
    }

    private static char[] xorToChars(String input) {
        char[] output = input.toCharArray();
        if (output.length > 0 && output.length < 2) {
            output[0] ^= 83;
        }
        return output;
    }

    private static String xorToString(char[] chars) {
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            switch (i % 5) {
            case 0:
                chars[i] ^= 73;
                break;
            case 1:
                chars[i] ^= 126;
                break;
            case 2:
                chars[i] ^= 47;
                break;
            case 3:
                chars[i] ^= 81;
                break;
            default:
                chars[i] ^= 83;
                break;
            }
        }
        return new String(chars).intern();
    }
}
