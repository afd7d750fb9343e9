/*
 * Base for persistence stores: a factory that maps a numeric type to a concrete store, empty
 * defaults for optional Storage hooks, and a recursive helper that builds a container path. For
 * types 3 and 4 on an incompatible project version, createStorage reports an error but still
 * returns the XmlStore. Unknown types are reported and get null.
 */
package fr.pcsoft.wdjava.framework.persistence;

import fr.pcsoft.meta.AndroidVersion;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ihm.ElementIhm;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Classe de base pour les systeme de persistance.
 */
public abstract class StorageBase implements Storage {

    /**
     * Message ids for WDMSG: index 0 when the project version is incompatible, index 1 for an
     * unknown store type.
     */
    private final static String[] tabMessage;

    static {
        tabMessage = new String[] { xorToString(xorToChars("")), xorToString(xorToChars("")), };
    }

    protected StorageBase() {
    }

    /**
     * Permet de creer un objet de persistence.
     * 
     * @param type
     *            int 1 = SharedPrefsStore, 2 = FileStorage, 3 et 4 = XmlStore
     * @param data
     *            Object
     * @return Storage.
     */
    public static Storage createStorage(int type, Object data) {
        // Types 1 and 2 call data.toString(), so data must be non-null for them. Types 3 and 4
        // pass data unchanged to XmlStore and differ only in its second argument, 0 or 1.
        switch (type) {
        case 1:
            return new SharedPrefsStore((String) data.toString());
        case 2:
            return new FileStorage(data.toString());
        case 3:
            // The version check only reports; creation goes on regardless.
            if (!WDProjet.getInstance().isVersionCompatible(AndroidVersion.FROYO.getNumero())) {
                WDAPIJava.reportError(WDMSG.getMessage(tabMessage[0]));
            }
            return new XmlStore(data, 0);
        case 4:
            if (!WDProjet.getInstance().isVersionCompatible(AndroidVersion.FROYO.getNumero())) {
                WDAPIJava.reportError(WDMSG.getMessage(tabMessage[0]));
            }
            return new XmlStore(data, 1);
        default:
            // After reporting, control leaves the switch and returns null, so callers must handle
            // a null store.
            WDAPIJava.reportError(WDMSG.getMessage(tabMessage[1]));
            break;
        }
        return null;
    }

    /**
     * Empty default; subclasses that need the hook override it.
     */
    @Override
    public void attachWindow(WDFenetre wdMere) {
    }

    @Override
    public void applyFlag(ElementIhm wdChamp, boolean isVisible) {
    }

    @Override
    public String getNodeKey(ElementIhm wdElementAPersister) {
        return "";
    }

    @Override
    public void flush() {
    }

    @Override
    public String buildPath(String path, ElementIhm wdChamp, String racineContainer) {
        ElementIhm wdChampContainer = wdChamp.getSuperChamp();
        if (wdChampContainer != null) {
            path = buildPath(racineContainer + ((WDObjet) wdChampContainer).getNom() + path, wdChampContainer,
                    racineContainer);
        }
        return path;
    }

    /**
     * Only a one-character input is changed, XORed with 83. Other inputs pass through unchanged.
     */
    private static char[] xorToChars(String input) {
        char[] output = input.toCharArray();
        if (output.length > 0 && output.length < 2) {
            output[0] ^= 83;
        }
        return output;
    }

    /**
     * XORs each char in place with a key chosen by index modulo 5 (122, 72, 7, 77, 83), then
     * interns the result.
     */
    private static String xorToString(char[] chars) {
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            switch (i % 5) {
            case 0:
                chars[i] ^= 122;
                break;
            case 1:
                chars[i] ^= 72;
                break;
            case 2:
                chars[i] ^= 7;
                break;
            case 3:
                chars[i] ^= 77;
                break;
            default:
                chars[i] ^= 83;
                break;
            }
        }
        return new String(chars).intern();
    }
}
