package fr.pcsoft.wdjava.framework.ws.schema;

import java.util.Map;

/**
 * Cette classe représente une table de correspondance entre noms qualifiés. Elle permet, à partir d'un nom,
 * d'obtenir le nom qui lui est associé.
 */
public class NameMapping implements Releasable {
    private static final String assertMessage = xorDecode(toXorChars(""));
    private Map<fr.pcsoft.wdjava.framework.xml.QualifiedName, fr.pcsoft.wdjava.framework.xml.QualifiedName> mapping = null;

    /**
     * Libère la ressource.
     */
    public void release() {
        if (this.mapping != null) {
            this.mapping.clear();
            this.mapping = null;
        }
    }

    /**
     * Modifie le dictionnaire de mapping de cette instance.
     * @param map le nouveau mapping.
     */
    public final void setMapping(final Map<fr.pcsoft.wdjava.framework.xml.QualifiedName, fr.pcsoft.wdjava.framework.xml.QualifiedName> map) {
        fr.pcsoft.wdjava.framework.debug.DebugLog.log(this.mapping == null, assertMessage);
        this.mapping = map;
    }

    /**
     * Recherche le nom associé à un nom.
     * @param name le nom recherché.
     * @return le nom associé s'il a été trouvé sinon null.
     */
    public final fr.pcsoft.wdjava.framework.xml.QualifiedName lookup(final fr.pcsoft.wdjava.framework.xml.QualifiedName name) {
        return (this.mapping != null) ? this.mapping.get(name) : null;
    }

    /**
     * Cette méthode enveloppe la méthode d'instance lookup pour un appel simplifié avec un string à la place d'un QualifiedName.
     * @param name le nom recherché.
     * @return le nom associé s'il a été trouvé sinon null.
     */
    public final fr.pcsoft.wdjava.framework.xml.QualifiedName lookupByName(final String name) {
        return lookup(new fr.pcsoft.wdjava.framework.xml.QualifiedName(name));
    }

    private static char[] toXorChars(String src) {
        char[] result = src.toCharArray();
        if (result.length == 1) {
            result[0] ^= 0x19;
        }
        return result;
    }

    private static String xorDecode(char[] chars) {
        for (int i = 0, t = chars.length; i < t; i++) {
            int seed;
            switch (i % 5) {
                case 0:
                    seed = 0x7C;
                    break;
                case 1:
                    seed = 0x38;
                    break;
                case 2:
                    seed = 0x27;
                    break;
                case 3:
                    seed = 0x12;
                    break;
                default:
                    seed = 0x19;
            }
            chars[i] = (char) ((int) (chars[i]) ^ seed);
        }
        return new String(chars).intern();
    }

}
