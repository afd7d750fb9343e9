package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.file.FileUtils;

/**
 * Classe implémentant le gestionnaire de la persistance de l'application en cours.
 */
public class PersistenceManager {
    
    public final static String DEFAULT_SUFFIX = decode(toChars(""));
    
    private final static String[] massErrorMessages = new String[]{decode(toChars("")), decode(toChars("")), decode(toChars(""))};
  
    /** 
     * Le code du mode de persistence utilisé par l'application.
     */
    private static int iCodageSauvegarde = 0;
       
    /** 
     * L'instance de la dernière persistence utilisée par l'application.
     */
    private static PersistenceStorage persistenceStorage = PersistenceBase.create(1, WDProjet.getInstance().getNom());
    
    /**
     * Initialise le persistence manager.
     * 
     *@param iMode Code du mode d'utilisation.
     *@param wdpersistence Détails (nom du fichier ou WDVariable).
     */
    public static void init(int iMode, WDObjet wdpersistence) {
    	String strFilePersistence ;
        switch(iMode) {
        case 0: {
            iCodageSauvegarde = iMode;
            persistenceStorage = PersistenceBase.create(1, WDProjet.getInstance().getNom());
        break;
        }
        case 3: 
        {
            iCodageSauvegarde = iMode;
            if(wdpersistence == null) {
                strFilePersistence = FileUtils.ensureTrailingSeparator(WDProjet.getInstance().getRepertoireExecution());
            	strFilePersistence += WDProjet.getInstance().getNom() + massErrorMessages[0];
            }
            else {
            	strFilePersistence = wdpersistence.getString();
            }
            persistenceStorage = PersistenceBase.create(2, strFilePersistence);    
        break;
        }
        case 2: {
            iCodageSauvegarde = iMode;
            persistenceStorage = PersistenceBase.create(4, wdpersistence);
        break;
        }
        case 1: 
        {
            iCodageSauvegarde = iMode;
            if(wdpersistence == null) {
                strFilePersistence = FileUtils.ensureTrailingSeparator(WDProjet.getInstance().getRepertoireExecution());
            	strFilePersistence += WDProjet.getInstance().getNom() + massErrorMessages[2];
            }
            else {
            	strFilePersistence = wdpersistence.getString();
            }
            persistenceStorage = PersistenceBase.create(3, strFilePersistence);
        break;
        }
        default :
        	WDErreurManager.raiseError( ErrorMessages.getMessage(massErrorMessages[1]));
        }
    }
    
    /**
     * Retourne l'instance du dernier persistence utilisé par l'application.
     * 
     *@return Le persistence utilisé.
     */
    public static PersistenceStorage getStorage() {
        return persistenceStorage;
    }

    /**
     * Sauvergarde le persistence utilisé par l'application si besoin.
     */
    public static void flushStorage() {
        if(iCodageSauvegarde == 1 || iCodageSauvegarde == 2)
            persistenceStorage.writeDocument();
    }

    /**
     * Prépare une chaîne codée pour le décodage.
     */
    private static char[] toChars(String s) {
        char[] cs = s.toCharArray();
        if(cs.length < 2)
            cs[0] ^= 0x3a;
        return cs;
    }

    /**
     * Décode une chaîne par un XOR avec une clef cyclique de 5 valeurs.
     */
    private static String decode(char[] cs) {
        for (int i = 0; i < cs.length; i++) {
            int key;
            switch (i % 5) {
            case 0:
                key = 120;
                break;
            case 1:
                key = 24;
                break;
            case 2:
                key = 42;
                break;
            case 3:
                key = 60;
                break;
            default:
                key = 58;
                break;
            }
            cs[i] = (char) (cs[i] ^ key);
        }
        return new String(cs).intern();
    }
}
