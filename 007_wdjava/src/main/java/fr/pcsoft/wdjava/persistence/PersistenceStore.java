/*
 * Stores window and field persistence data (field contents, identifiers, layout values and window
 * state) as named values under named nodes in one file, handing value reads and writes to
 * ValueStore with the path resolved at construction. Node names come from buildNodeName, which
 * walks the window, column and field hierarchy and caches the result on the node with the storage
 * type code from getStorageType. Several save methods pair with load methods through shared
 * indexes of the keys table. Some loads first compare a stored checksum or identifier with the
 * live object and return null on mismatch. Line breaks are swapped for labels before writing and
 * turned back on reading; the labels themselves are built once in the static initializer by a
 * positional XOR routine.
 */
package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.util.StringUtil;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.file.PathResolver;
import fr.pcsoft.wdjava.ui.champs.ChampEditable;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.NoeudPersistance;

import java.io.File;

/**
 * Every public method overrides PersistenceBase, and apart from the static labels the only state
 * is filePath.
 */
public class PersistenceStore extends PersistenceBase {

    /**
     * Set once by the constructor; every ValueStore call passes it, and deleteFile removes this
     * same file.
     */
    private String filePath = "";
    // LIBELLES
    private static final String windowNode;
    /**
     * Node used by splitPath when a path cannot be split into node and value name.
     */
    private static final String rootName;
    /**
     * Twenty value-name labels addressed by index; a value only round-trips when its save and load
     * use the same index.
     */
    private final static String keys[];

    static {
        // Labels are built once at class load; toXorChars returns an array that xorDecode then
        // modifies in place and turns into an interned string.
        windowNode = xorDecode(toXorChars(""));
        rootName = xorDecode(toXorChars(""));
        // les clés
        String[] tab = new String[20];
        tab[0] = xorDecode(toXorChars(""));
        tab[1] = xorDecode(toXorChars(""));
        tab[2] = xorDecode(toXorChars(""));
        tab[3] = xorDecode(toXorChars(""));
        tab[4] = xorDecode(toXorChars(""));
        tab[5] = xorDecode(toXorChars(""));
        tab[6] = xorDecode(toXorChars(""));
        tab[7] = xorDecode(toXorChars(""));
        tab[8] = xorDecode(toXorChars(""));
        tab[9] = xorDecode(toXorChars(""));
        tab[10] = xorDecode(toXorChars(""));
        tab[11] = xorDecode(toXorChars(""));
        tab[12] = xorDecode(toXorChars(""));
        tab[13] = xorDecode(toXorChars(""));
        tab[14] = xorDecode(toXorChars(""));
        tab[15] = xorDecode(toXorChars(""));
        tab[16] = xorDecode(toXorChars(""));
        tab[17] = xorDecode(toXorChars(""));
        tab[18] = xorDecode(toXorChars(""));
        tab[19] = xorDecode(toXorChars(""));
        keys = tab;
    }

    /**
     * @param file
     *            String
     */
    protected PersistenceStore(final String file) {
        super();
        // Resolved only here, so the instance stays bound to one file for its whole life.
        filePath = PathResolver.resolve(file);
    }

    @Override
    public String getNodePrefix() {
        return "";
    }

    @Override
    public void saveContent(final ChampEditable champ,
                            final String content) {
        String nodeName = champ.getNomNoeudPersistance();
        // The cached name is reused only when it exists and was cached for this store's type;
        // otherwise it is rebuilt and cached again with getStorageType.
        if (nodeName.equals("")
                || champ.getTypeSupportPersistance() != getStorageType()) {
            nodeName = buildNodeName(champ);
            champ.setNomNoeudPersistance(nodeName, getStorageType());
        }

        // Remplacement des retours à la ligne
        // @formatter:off
        String sc = ((content.replaceAll("\n",keys[17])).replaceAll("\r",keys[18]));
        // @formatter:on
        fr.pcsoft.wdjava.storage.ValueStore.writeValue(nodeName, new WDChaine(keys[5]),
                new WDChaine(sc), filePath);
        // Next to the content under keys[5], the field's QUID (keys[6]) and checksum (keys[0]) are
        // written so that loadContent can reject data left by a different field; content must not
        // be null because replaceAll is called on it.
        fr.pcsoft.wdjava.storage.ValueStore.writeValue(nodeName, new WDChaine(keys[6]),
                new WDChaine(champ.getQUID() + ""), filePath);
        fr.pcsoft.wdjava.storage.ValueStore.writeValue(nodeName, new WDChaine(keys[0]),
                new WDChaine(champ.getChecksum()), filePath);
    }

    @Override
    public String loadContent(final ChampEditable champ) {
        // Unlike saveContent, the name is always rebuilt here rather than taken from the field's
        // cache.
        String nodeName = buildNodeName(champ);

        // Controle de l'unicité du champ
        String iddesc = fr.pcsoft.wdjava.storage.ValueStore.readValue(nodeName,
                keys[6], "", filePath);
        String checksum = fr.pcsoft.wdjava.storage.ValueStore.readValue(nodeName,
                keys[0], "", filePath);

        // Both checks must pass; for example a field whose checksum changed since saving gets null
        // back even though a content value still exists under keys[5].
        if (!iddesc.equals(champ.getQUID() + "") ||
                !checksum.equals(champ.getChecksum())) {
            // les noeuds ne correspondent pas
            return null;
        }

        // Null default keeps a missing value distinct from an empty one, and that null is returned
        // unchanged.
        String content = fr.pcsoft.wdjava.storage.ValueStore.readValue(nodeName,
                keys[5], null, filePath);
        // Restauration des retours à la ligne
        String content2 = "";
        if (content != null) {
            // replaceAll treats keys[7] and keys[4] as regular expressions, so any regex
            // metacharacters in those labels take effect.
            content2 = ((content.replaceAll(keys[7],"\n")).replaceAll(keys[4],"\r"));
        }
        else {
            content2 = null;
        }
        return content2;
    }

    @Override
    public void saveNodeValues(final String node, final String pci,
                               final String pli, final String pri,
                               final String pui) {
        // Writes straight under the caller's node name, with no name building and no checksum
        // comparison.
        fr.pcsoft.wdjava.storage.ValueStore.writeValue(node, new WDChaine(keys[1]),
                new WDChaine(pci), filePath);
        fr.pcsoft.wdjava.storage.ValueStore.writeValue(node, new WDChaine(keys[1]),
                new WDChaine(pci), filePath);
        fr.pcsoft.wdjava.storage.ValueStore.writeValue(node, new WDChaine(keys[3]),
                new WDChaine(pli), filePath);
        fr.pcsoft.wdjava.storage.ValueStore.writeValue(node, new WDChaine(keys[2]),
                new WDChaine(pri), filePath);
        fr.pcsoft.wdjava.storage.ValueStore.writeValue(node, new WDChaine(keys[0]),
                new WDChaine(pui), filePath);
    }

    @Override
    public WDEntier loadIdentifier(final ChampEditable champ) {
        WDEntier retour = null;
        String nodeName = buildNodeName(champ);
        String controlKey = fr.pcsoft.wdjava.storage.ValueStore.readValue(nodeName,
                keys[0], "", filePath);
        // Returns null unless the checksum stored under keys[0] equals the field's; only then is
        // the keys[13] value parsed into a WDEntier.
        if (controlKey.equals(champ.getChecksum())) {
            // Le noeud en question est identique
            WDChaine wdID = new WDChaine(fr.pcsoft.wdjava.storage.ValueStore.readValue(nodeName,
                    keys[13], null, filePath));
            if (wdID != null) {
                String sid = wdID.getString();
                retour = new WDEntier(sid);
            }
        }
        return retour;
    }

    @Override
    public WDEntier[] loadNodeInfo(final NoeudPersistance branche) {
        String nodeName = buildNodeName(branche);
        // Slots hold pci, pli, cui, hui, lui read from keys 12, 10, 11, 9, 8, the same indexes
        // saveFieldInfo writes when asContent is true; an absent value leaves its slot null, so
        // callers must test each slot.
        WDEntier[] result = new WDEntier[5];
        String pci = fr.pcsoft.wdjava.storage.ValueStore.readValue(nodeName,
                keys[12], null, filePath);
        if (pci != null) {
            result[0] = new WDEntier(pci);
        }
        String pli = fr.pcsoft.wdjava.storage.ValueStore.readValue(nodeName,
                keys[10], null, filePath);
        if (pli != null) {
            result[1] = new WDEntier(pli);
        }
        String cui = fr.pcsoft.wdjava.storage.ValueStore.readValue(nodeName,
                keys[11], null, filePath);
        if (cui != null) {
            result[2] = new WDEntier(cui);
        }

        String hui = fr.pcsoft.wdjava.storage.ValueStore.readValue(nodeName,
                keys[9], null, filePath);
        if (hui != null) {
            result[3] = new WDEntier(hui);
        }
        String lui = fr.pcsoft.wdjava.storage.ValueStore.readValue(nodeName,
                keys[8], null, filePath);
        if (lui != null) {
            result[4] = new WDEntier(lui);
        }
        return result;
    }

    @Override
    public void saveFieldInfo(final String node, final String iddesc,
                              final String pci, final String pli,
                              final String cui, final String hui,
                              final String lui, final String controlKey,
                              final boolean asContent) {
        // False writes only the identifier (keys[13]) and control key (keys[0]) that
        // loadIdentifier reads; true writes the five layout values that loadNodeInfo reads. One
        // call never writes both sets.
        if (asContent == false) {
            // on enregistre l'identifiant et la clé de contrôle
            fr.pcsoft.wdjava.storage.ValueStore.writeValue(node, new WDChaine(keys[13]),
                    new WDChaine(iddesc), filePath);
            fr.pcsoft.wdjava.storage.ValueStore.writeValue(node, new WDChaine(keys[0]),
                    new WDChaine(controlKey), filePath);
        }
        else {
            fr.pcsoft.wdjava.storage.ValueStore.writeValue(node, new WDChaine(keys[12]),
                    new WDChaine(pci), filePath);
            fr.pcsoft.wdjava.storage.ValueStore.writeValue(node, new WDChaine(keys[10]),
                    new WDChaine(pli), filePath);
            fr.pcsoft.wdjava.storage.ValueStore.writeValue(node, new WDChaine(keys[11]),
                    new WDChaine(cui), filePath);
            fr.pcsoft.wdjava.storage.ValueStore.writeValue(node, new WDChaine(keys[9]),
                    new WDChaine(hui), filePath);
            fr.pcsoft.wdjava.storage.ValueStore.writeValue(node, new WDChaine(keys[8]),
                    new WDChaine(lui), filePath);
        }
    }

    @Override
    public String buildNodeName(final NoeudPersistance noeud) {
        StringBuffer sbResult = new StringBuffer("");
        // A window uses its own name, a column prefixes its parent's full node name by recursion,
        // and a field prefixes its parent window's name and the path from buildParentPath.
        if (noeud.isFenetre()) {
            sbResult.append(noeud._getNom());
        }
        else if (noeud.isColonne()) {
            sbResult.append(buildNodeName((NoeudPersistance) noeud
                    .getPere()));
            sbResult.append("");
            sbResult.append(noeud._getNom());
        }
        else if (noeud.isChamp()) {
            sbResult.append(noeud.getFenetreMere().getNomFenetre());
            sbResult.append(buildParentPath("",(ChampBase) noeud,""));
            sbResult.append("");
            sbResult.append(noeud._getNom());
        }
        String nodeName = StringUtil
                .normalize(sbResult.toString());
        // Side effect: the normalized name is cached on the node with this store's type, which
        // saveContent checks before reusing a cached name.
        noeud.setNomNoeudPersistance(nodeName, getStorageType());
        return nodeName;
    }

    /**
     * Sépare le chemin et le noeud
     *
     * @param pathStr
     *            String
     * @return String[]
     */
    @Override
    public String[] splitPath(final String pathStr) {
        String path = pathStr;
        // A null path is handled as an empty one instead of throwing.
        if (path == null) {
            path = "";
        }
        // On retire le motif keys[19] du chemin
        path = (path.replaceAll(keys[19], ""));
        int iPosition = path.lastIndexOf("");
        String[] saResult = null;
        // When a separator is found, the text before it becomes the node and the text after it the
        // value name; otherwise the whole path is a value name under rootName.
        if (iPosition > -1) {
            String node = path.substring((iPosition + 1), (path
                    .length()));
            String pathn = path.substring(0, iPosition);
            saResult = new String[2];
            saResult[0] = pathn;
            saResult[1] = node;
        }
        else {
            saResult = new String[2];
            saResult[0] = rootName;
            saResult[1] = path;
        }
        return saResult;
    }

    /**
     * Sauvegarde une valeur texte sous un noeud spécifique
     *
     * @param pathStr
     *            String Chemin du noeud
     * @param content
     *            String Le contenu de la valeur
     */
    @Override
    public void saveText(final String pathStr, final String content) {
        // Uses splitPath for the node and value name, and encodes line breaks as saveContent does;
        // content must not be null since replaceAll is called on it.
        String[] path = splitPath(pathStr);
        // Remplacement des retours à la ligne
        // @formatter:off
        String sc = ((content.replaceAll("\n",keys[17])).replaceAll("\r",keys[18]));
        // @formatter:on
        fr.pcsoft.wdjava.storage.ValueStore.writeValue(path[0], new WDChaine(path[1]),
                new WDChaine(sc), filePath);
    }

    /**
     * Retourne une valeur texte depuis un noeud à partir d'un chemin
     * complet.
     * Retourne null si le noeud n'existe pas
     *
     * @param pathStr
     *            String
     * @return String
     */
    @Override
    public String loadText(final String pathStr) {
        String content = null;
        String path[];
        path = splitPath(pathStr);
        // Returns null when the value is absent; otherwise line-break labels are restored as in
        // loadContent, but with no QUID or checksum comparison.
        content = fr.pcsoft.wdjava.storage.ValueStore.readValue(path[0], path[1], null,
                filePath);
        if (content != null) {
            content = ((content.replaceAll(keys[7],"\n")).replaceAll(keys[4],"\r"));
        }
        return content;
    }

    /**
     * Supprime un noeud complet
     *
     * @param pathStr
     *            String
     * @return boolean
     */
    @Override
    public boolean deleteNode(final String pathStr) {
        boolean bResult = false;
        String[] path = splitPath(pathStr);
        // On supprime le noeud complet
        bResult = fr.pcsoft.wdjava.storage.ValueStore.writeValue(path[0] + ""
                + path[1], WDObjet.NULL, WDObjet.NULL, filePath);
        if (bResult == false) {
            // On supprime juste une clé
            bResult = fr.pcsoft.wdjava.storage.ValueStore.writeValue(path[0], new WDChaine(path[1]),
                    WDObjet.NULL, filePath);
        }

        return bResult;
    }

    @Override
    public boolean deleteFile() {
        boolean bResult = false;
        File fichier = new File(filePath);
        // Returns false both when the file does not exist and when File.delete fails.
        if (fichier.exists()) {
            bResult = fichier.delete();
        }
        return bResult;
    }

    @Override
    public void saveWindowInfo(final String pci, final String pli,
                               final boolean ismax, final boolean ismin,
                               final boolean anchored,
                               final boolean savePosition) {
        // Position, size and maximized state are written only when savePosition is true, while
        // minimized, anchored and savePosition itself are always written, so the stored flag tells
        // whether this call updated the first three.
        if (savePosition == true) {
            fr.pcsoft.wdjava.storage.ValueStore.writeValue(windowNode, new WDChaine(keys[1]),
                    new WDChaine((pci)), filePath);
            fr.pcsoft.wdjava.storage.ValueStore.writeValue(windowNode, new WDChaine(keys[3]),
                    new WDChaine(pli), filePath);
            fr.pcsoft.wdjava.storage.ValueStore.writeValue(windowNode, new WDChaine(keys[2]),
                    new WDChaine(ismax), filePath);
        }
        fr.pcsoft.wdjava.storage.ValueStore.writeValue(windowNode, new WDChaine(keys[15]),
                new WDChaine(ismin), filePath);
        fr.pcsoft.wdjava.storage.ValueStore.writeValue(windowNode, new WDChaine(keys[14]),
                new WDChaine(anchored), filePath);
        fr.pcsoft.wdjava.storage.ValueStore.writeValue(windowNode, new WDChaine(keys[16]),
                new WDChaine(savePosition), filePath);
    }

    @Override
    public WDEntier[] loadWindowState() {
        // Slots 0-1 come from keys[1], 2-3 from keys[3], and 4 to 7 from keys 2, 15, 14, 16, the
        // same indexes saveWindowInfo writes; an absent value leaves its slots null.
        WDEntier[] result = new WDEntier[8];
        String content = "";
        content = fr.pcsoft.wdjava.storage.ValueStore.readValue(windowNode,
                keys[1], null, filePath);
        if (content != null) {
            // Only the first two parts are used; with fewer than two, slots 0 and 1 stay null, and
            // extra parts are ignored.
            String[] parts = content.split("");
            if (parts.length >= 2) {
                result[0] = new WDEntier(parts[0]);
                result[1] = new WDEntier(parts[1]);
            }
        }
        content = "";
        content = fr.pcsoft.wdjava.storage.ValueStore.readValue(windowNode,
                keys[3], null, filePath);
        if (content != null) {
            String[] parts = content.split("");
            if (parts.length >= 2) {
                result[2] = new WDEntier(parts[0]);
                result[3] = new WDEntier(parts[1]);
            }
        }
        content = "";
        content = fr.pcsoft.wdjava.storage.ValueStore.readValue(windowNode,
                keys[2], null, filePath);
        if (content != null) {
            result[4] = new WDEntier(content);
        }
        content = "";
        content = fr.pcsoft.wdjava.storage.ValueStore.readValue(windowNode,
                keys[15], null, filePath);
        if (content != null) {
            result[5] = new WDEntier(content);
        }
        content = "";
        content = fr.pcsoft.wdjava.storage.ValueStore.readValue(windowNode,
                keys[14], null, filePath);
        if (content != null) {
            result[6] = new WDEntier(content);
        }
        content = "";
        content = fr.pcsoft.wdjava.storage.ValueStore.readValue(windowNode,
                keys[16], null, filePath);
        if (content != null) {
            result[7] = new WDEntier(content);
        }
        return result;
    }

    @Override
    public WDEntier[] loadWindowInfo(final WDFenetre fenetre) {
        WDEntier[] result = null;
        String nodeName = buildNodeName(fenetre);
        String pui = fr.pcsoft.wdjava.storage.ValueStore.readValue(nodeName,
                keys[0], "", filePath);

        // A checksum mismatch makes the whole result null rather than an array of nulls; values
        // here come from the window's own node, not from windowNode.
        if (pui.equals(fenetre.getChecksum())) {
            // Same layout as slots 0 to 4 of loadWindowState.
            result = new WDEntier[5];
            String content = "";
            content = fr.pcsoft.wdjava.storage.ValueStore.readValue(nodeName,
                    keys[1], null, filePath);
            if (content != null) {
                String[] parts = content.split("");
                if (parts.length >= 2) {
                    result[0] = new WDEntier(parts[0]);
                    result[1] = new WDEntier(parts[1]);
                }
            }
            content = "";
            content = fr.pcsoft.wdjava.storage.ValueStore.readValue(nodeName,
                    keys[3], null, filePath);
            if (content != null) {
                String[] parts = content.split("");
                if (parts.length >= 2) {
                    result[2] = new WDEntier(parts[0]);
                    result[3] = new WDEntier(parts[1]);
                }
            }
            content = "";
            content = fr.pcsoft.wdjava.storage.ValueStore.readValue(nodeName,
                    keys[2], null, filePath);
            if (content != null) {
                result[4] = new WDEntier(content);
            }
        }
        return result;
    }

    /**
     * Code du type de support de persistance
     */
    @Override
    public int getStorageType() {
        // Compared in saveContent with the type cached on a field and passed to
        // setNomNoeudPersistance by buildNodeName; changing it makes saveContent rebuild names
        // cached under the old type.
        return 3;
    }

    /**
     * Prépare une ressource chaîne chiffrée pour le déchiffrement
     *
     * @param value
     *            String
     * @return char[]
     */
    private static char[] toXorChars(final String value) {
        char[] chars = value.toCharArray();
        // A value shorter than two characters gets its first char pre-XORed with 34; xorDecode
        // then XORs position 0 with 98, and 34 ^ 98 is 64, so a one-character value ends up XORed
        // with 64 overall.
        if (chars.length < 2) {
            chars[0] ^= 34;
        }
        return chars;
    }

    /**
     * Déchiffrement simple des ressources chaînes (XOR sur une clé de 5 valeurs)
     *
     * @param chars
     *            char[]
     * @return String
     */
    private static String xorDecode(final char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The key cycles by i % 5: positions 0 to 4 use 98, 107, 38, 107, 34, and position 5
            // starts again with 98. XOR is its own inverse, so applying the routine twice to the
            // same chars gives back the input.
            switch (i % 5) {
                case 0:
                    key = 98;
                    break;
                case 1:
                    key = 107;
                    break;
                case 2:
                    key = 38;
                    break;
                case 3:
                    key = 107;
                    break;
                default:
                    key = 34;
                    break;
            }
            // Overwrites the caller's array in place before the string is built.
            chars[i] = (char) (chars[i] ^ key);
        }
        // intern() returns the pooled canonical instance, so equal decoded labels share one String
        // object.
        return new String(chars).intern();
    }

}
