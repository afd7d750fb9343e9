/*
 * Persists UI element state in a node/key/value file, with NodeFile doing every value read and
 * write against the path resolved in the constructor. Each element gets a node name made from its
 * window, its chain of containers and its own name, and its values are stored as keys under that
 * node. Line breaks in stored text are swapped for marker strings on write and restored on read,
 * so a value never spans lines. Most reads first compare a stored checksum, and for field content
 * also the QUID, with the live element and return null on a mismatch. Window positions and global
 * flags use fixed key indexes in the labels table.
 */
package fr.pcsoft.wdjava.framework.persistence;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.encoding.PathResolver;
import fr.pcsoft.wdjava.util.StringTools;
import fr.pcsoft.wdjava.framework.file.NodeFile;
import fr.pcsoft.wdjava.framework.ihm.ElementIhm;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

import java.io.File;

/**
 * Gestionnaire de stockage dans un fichier.
 */
public class FileStorage extends StorageBase {

    /**
     * Resolved once in the constructor and passed as the target file to every NodeFile call, and
     * to File in deleteFile.
     */
    private String path = "";

    /**
     * Key names and line-break marker strings, looked up by index throughout. A value can only be
     * read back under the index its writer used.
     */
    private static final String[] labels;

    /**
     * Node that holds the global flags written by saveFlags and read by readFlags.
     */
    private static final String baseNode;
    /**
     * Parent node that splitPath returns when the path has no separator.
     */
    private static final String defaultParent;

    static {
        // Runs once at class load. Each entry is built by the two char-XOR helpers at the end of
        // the class and then interned.
        baseNode = xorToString(xorToChars(""));
        defaultParent = xorToString(xorToChars(""));
        labels = new String[] { xorToString(xorToChars("")), xorToString(xorToChars("")),
                xorToString(xorToChars("")), xorToString(xorToChars("")),
                xorToString(xorToChars("")), xorToString(xorToChars("")),
                xorToString(xorToChars("")), xorToString(xorToChars("")),
                xorToString(xorToChars("")), xorToString(xorToChars("")),
                xorToString(xorToChars("")), xorToString(xorToChars("")),
                xorToString(xorToChars("")), xorToString(xorToChars("")),
                xorToString(xorToChars("")), xorToString(xorToChars("")),
                xorToString(xorToChars("")), xorToString(xorToChars("")),
                xorToString(xorToChars("")), xorToString(xorToChars("")), };
    }

    /**
     * Protected, so instances come from StorageBase.createStorage with type 2.
     */
    protected FileStorage(String path) {
        this.path = PathResolver.resolve(path).getPath();
    }

    @Override
    public String getKind() {
        return "";
    }

    /**
     * Stores the field content, then the QUID and checksum that load compares against.
     */
    @Override
    public void save(ElementIhm wdChamp, String content) {
        String nodeKey = wdChamp.getNomNoeudPersistance();
        // The cached name is reused only if it was set by this store type (getTypeId). An empty
        // name, or one cached by another store, is rebuilt, recorded on the element and then used.
        if (nodeKey.equals("") || wdChamp.getTypeSupportPersistance() != getTypeId()) {
            nodeKey = buildNodeName(wdChamp);
            wdChamp.setNomNoeudPersistance(nodeKey, getTypeId());
        }

        // Newlines are replaced first, then carriage returns, so the stored value holds no raw
        // line breaks.
        content = content.replaceAll("\n", labels[18]).replaceAll("\r", labels[19]);
        NodeFile.setValue(nodeKey, new WDChaine(labels[17]), new WDChaine(content), this.path);

        // Concatenating with "" stores the QUID as a string, the same form load builds for its
        // comparison.
        NodeFile.setValue(nodeKey, new WDChaine(labels[16]), new WDChaine(wdChamp.getQUID() + ""), this.path);
        NodeFile.setValue(nodeKey, new WDChaine(labels[3]), new WDChaine(wdChamp.getChecksum()), this.path);
    }

    /**
     * Returns the content only when both the saved QUID and the saved checksum equal the element's
     * current values. Returns null on any mismatch or when no content key exists.
     */
    @Override
    public String load(ElementIhm wdChamp) {
        // Rebuilt here rather than taken from the element's cache; buildNodeName also refreshes
        // that cache.
        String fieldNodeName = buildNodeName(wdChamp);

        String quidSave = NodeFile.getValue(fieldNodeName, labels[16], "", this.path);
        String checksumSave = NodeFile.getValue(fieldNodeName, labels[3], "", this.path);

        if (quidSave.equals(wdChamp.getQUID() + "") && checksumSave.equals(wdChamp.getChecksum())) {
            String result = NodeFile.getValue(fieldNodeName, labels[17], null, this.path);
            if (result != null) {
                // Markers are turned back into newline first, then carriage return.
                return result.replaceAll(labels[4], "\n").replaceAll(labels[5], "\r");
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Writes window entries under node id. The superFenetre value goes under labels[3], the key
     * that readWindowEntries compares with the window checksum.
     */
    @Override
    public void saveEntries(String id, String content, String typeSupport, String nature,
            String superFenetre) {
        NodeFile.setValue(id, new WDChaine(labels[0]), new WDChaine(content), this.path);
        NodeFile.setValue(id, new WDChaine(labels[0]), new WDChaine(content), this.path);
        NodeFile.setValue(id, new WDChaine(labels[2]), new WDChaine(typeSupport), this.path);
        NodeFile.setValue(id, new WDChaine(labels[1]), new WDChaine(nature), this.path);
        NodeFile.setValue(id, new WDChaine(labels[3]), new WDChaine(superFenetre), this.path);
    }

    /**
     * Returns null when the stored checksum differs from the window's. Otherwise slots 0-1 come
     * from the pair under labels[0], slots 2-3 from the pair under labels[2], and slot 4 from
     * labels[1]. A slot stays null if its key is missing or its value splits into fewer than two
     * parts.
     */
    @Override
    public WDEntier[] readWindowEntries(WDFenetre wdFenetre) {
        String fieldNodeName = buildNodeName(wdFenetre);

        WDEntier[] result = new WDEntier[5];

        String checksumSave = NodeFile.getValue(fieldNodeName, labels[3], "", this.path);
        if (!checksumSave.equals(wdFenetre.getChecksum())) {
            return null;
        }

        String savedXY = NodeFile.getValue(fieldNodeName, labels[0], null, this.path);
        if (savedXY != null) {
            String[] xy = savedXY.split("");
            if (xy.length >= 2) {
                result[0] = new WDEntier(xy[0]);
                result[1] = new WDEntier(xy[1]);
            }
        }

        savedXY = NodeFile.getValue(fieldNodeName, labels[2], null, this.path);
        if (savedXY != null) {
            String[] xy = savedXY.split("");
            if (xy.length >= 2) {
                result[2] = new WDEntier(xy[0]);
                result[3] = new WDEntier(xy[1]);
            }
        }
        savedXY = NodeFile.getValue(fieldNodeName, labels[1], null, this.path);
        if (savedXY != null) {
            result[4] = new WDEntier(savedXY);
        }

        return result;
    }

    /**
     * grantAccess chooses one of two disjoint key sets. False writes the size and
     * flagOtherSupports, the latter under the checksum key that readEntry checks. True writes
     * order, state, sort, link and flags, which readFieldEntries returns in slots 0 to 4.
     */
    @Override
    public void saveColumns(String idChamp, String size, String orderNum, String state, String sort,
            String link, String flags, String flagOtherSupports, boolean grantAccess) {
        if (!grantAccess) {
            NodeFile.setValue(idChamp, new WDChaine(labels[10]), new WDChaine(size), this.path);
            NodeFile.setValue(idChamp, new WDChaine(labels[3]), new WDChaine(flagOtherSupports), this.path);
        } else {
            NodeFile.setValue(idChamp, new WDChaine(labels[13]), new WDChaine(orderNum), this.path);
            NodeFile.setValue(idChamp, new WDChaine(labels[12]), new WDChaine(state), this.path);
            NodeFile.setValue(idChamp, new WDChaine(labels[15]), new WDChaine(sort), this.path);
            NodeFile.setValue(idChamp, new WDChaine(labels[11]), new WDChaine(link), this.path);
            NodeFile.setValue(idChamp, new WDChaine(labels[14]), new WDChaine(flags), this.path);
        }
    }

    /**
     * Reads back the size that saveColumns wrote with grantAccess false, but only after the stored
     * checksum matches the element's.
     */
    @Override
    public WDEntier readEntry(ElementIhm wdChamp) {
        String fieldNodeName = buildNodeName(wdChamp);

        String checksumSave = NodeFile.getValue(fieldNodeName, labels[3], "", this.path);
        if (!checksumSave.equals(wdChamp.getChecksum())) {
            return null;
        }

        WDChaine wdsize = new WDChaine(NodeFile.getValue(fieldNodeName, labels[10], null, this.path));
        if (wdsize != null) {
            String size = wdsize.getString();
            return new WDEntier(size);
        }

        return null;
    }

    /**
     * Unlike readEntry, there is no checksum check here. Each of the five slots is null when its
     * key is absent.
     */
    @Override
    public WDEntier[] readFieldEntries(ElementIhm wdElementAPersister) {
        String fieldNodeName = buildNodeName(wdElementAPersister);

        WDEntier[] result = new WDEntier[5];
        String sValue = NodeFile.getValue(fieldNodeName, labels[13], null, this.path);
        if (sValue != null) {
            result[0] = new WDEntier(sValue);
        }

        sValue = NodeFile.getValue(fieldNodeName, labels[12], null, this.path);
        if (sValue != null) {
            result[1] = new WDEntier(sValue);
        }

        sValue = NodeFile.getValue(fieldNodeName, labels[15], null, this.path);
        if (sValue != null) {
            result[2] = new WDEntier(sValue);
        }

        sValue = NodeFile.getValue(fieldNodeName, labels[11], null, this.path);
        if (sValue != null) {
            result[3] = new WDEntier(sValue);
        }

        sValue = NodeFile.getValue(fieldNodeName, labels[14], null, this.path);
        if (sValue != null) {
            result[4] = new WDEntier(sValue);
        }

        return result;
    }

    /**
     * A window uses its own name. A column prefixes its parent's full node name. A field prefixes
     * its parent window's name and the container chain from buildPath. The result is normalized
     * and cached on the element with this store's type id, which save checks before reusing it.
     */
    @Override
    public String buildNodeName(ElementIhm wdElement) {
        StringBuffer int_result = new StringBuffer("");

        // j'ajoute l'id de la fenetre
        if (wdElement.isFenetre()) {
            int_result.append(wdElement._getNom());
        } else if (wdElement.isColonne()) {
            // The recursive call also caches the parent's node name on the parent as a side
            // effect.
            int_result.append(buildNodeName((ElementIhm) (Object) wdElement.getPere()));
            int_result.append("").append(wdElement._getNom());
        } else if (wdElement.isChamp()) {
            int_result.append(wdElement.getFenetreMere()._getNom());

            int_result
                    .append(buildPath("", (ElementIhm) wdElement, ""));
            int_result.append("").append(wdElement._getNom());
        }

        String result = StringTools.normalize(int_result.toString());
        wdElement.setNomNoeudPersistance(result, getTypeId());

        return result;
    }

    /**
     * Returns {parent, key}, split at the last separator. When there is no separator, the whole
     * path becomes the key under defaultParent. Null is treated as an empty path, and labels[9]
     * text is stripped before splitting.
     */
    @Override
    public String[] splitPath(String path) {
        if (path == null) {
            path = "";
        }
        path = path.replaceAll(labels[9], "");

        int lastSeparator = path.lastIndexOf("");
        if (lastSeparator > -1) {
            // Starting at lastSeparator + 1 leaves the separator out of the key.
            String key = path.substring(lastSeparator + 1, path.length());
            String parent = path.substring(0, lastSeparator);
            return new String[] { parent, key };
        }

        return new String[] { defaultParent, path };
    }

    /**
     * Stores content under the parent/key from splitPath, using the same line-break markers as
     * save.
     */
    @Override
    public void writePath(String containerPath, String content) {
        String[] splitPath = splitPath(containerPath);
        content = content.replaceAll("\n", labels[18]).replaceAll("\r", labels[19]);
        NodeFile.setValue(splitPath[0], new WDChaine(splitPath[1]), new WDChaine(content), this.path);
    }

    /**
     * Undoes writePath, or returns null when the key is absent.
     */
    @Override
    public String readPath(String containerPath) {
        String[] splitPath = splitPath(containerPath);
        String result = NodeFile.getValue(splitPath[0], splitPath[1], null, this.path);
        if (result != null) {
            return result.replaceAll(labels[4], "\n").replaceAll(labels[5], "\r");
        } else {
            return null;
        }
    }

    /**
     * First tries clearing a whole node named parent + separator + key. If NodeFile reports
     * failure, it clears only the key under the parent. The result is whether either attempt
     * succeeded.
     */
    @Override
    public boolean deletePath(String containerPath) {
        String[] splitPath = splitPath(containerPath);
        boolean b = NodeFile.setValue(splitPath[0] + "" + splitPath[1], WDObjet.NULL, WDObjet.NULL, this.path);
        if (!b) {
            b = NodeFile.setValue(splitPath[0], new WDChaine(splitPath[1]), WDObjet.NULL, this.path);
        }
        return b;
    }

    /**
     * Returns false if the file does not exist; otherwise returns File.delete's result.
     */
    @Override
    public boolean deleteFile() {
        File fileStorage = new File(this.path);
        if (fileStorage.exists()) {
            return fileStorage.delete();
        } else {
            return false;
        }
    }

    /**
     * Position, state and menu values are written only when applyAll is true. Row height, column
     * width and applyAll itself are always written, so readFlags sees the latest applyAll even
     * when the other values are older.
     */
    @Override
    public void saveFlags(String flags, String state, boolean menuMax, boolean hauteurLigne,
            boolean largeurColonne, boolean applyAll) {
        if (applyAll) {
            NodeFile.setValue(baseNode, new WDChaine(labels[0]), new WDChaine(flags), this.path);
            NodeFile.setValue(baseNode, new WDChaine(labels[2]), new WDChaine(state), this.path);
            NodeFile.setValue(baseNode, new WDChaine(labels[1]), new WDChaine(menuMax), this.path);
        }
        NodeFile.setValue(baseNode, new WDChaine(labels[7]), new WDChaine(hauteurLigne), this.path);
        NodeFile.setValue(baseNode, new WDChaine(labels[8]), new WDChaine(largeurColonne), this.path);
        NodeFile.setValue(baseNode, new WDChaine(labels[6]), new WDChaine(applyAll), this.path);
    }

    /**
     * Eight slots that mirror saveFlags: 0-1 and 2-3 come from the two split pairs, then 4 menu, 5
     * row height, 6 column width and 7 applyAll. Missing keys leave their slots null.
     */
    @Override
    public WDEntier[] readFlags() {
        WDEntier[] result = new WDEntier[8];

        String info = NodeFile.getValue(baseNode, labels[0], null, this.path);
        if (info != null) {
            String[] xy = info.split("");
            if (xy.length >= 2) {
                result[0] = new WDEntier(xy[0]);
                result[1] = new WDEntier(xy[1]);
            }
        }
        info = NodeFile.getValue(baseNode, labels[2], null, this.path);
        if (info != null) {
            String[] xy = info.split("");
            if (xy.length >= 2) {
                result[2] = new WDEntier(xy[0]);
                result[3] = new WDEntier(xy[1]);
            }
        }
        info = NodeFile.getValue(baseNode, labels[1], null, this.path);
        if (info != null) {
            result[4] = new WDEntier(info);
        }
        info = NodeFile.getValue(baseNode, labels[7], null, this.path);
        if (info != null) {
            result[5] = new WDEntier(info);
        }
        info = NodeFile.getValue(baseNode, labels[8], null, this.path);
        if (info != null) {
            result[6] = new WDEntier(info);
        }
        info = NodeFile.getValue(baseNode, labels[6], null, this.path);
        if (info != null) {
            result[7] = new WDEntier(info);
        }

        return result;
    }

    /**
     * Store id that save and buildNodeName record with the cached node name. It is 3, unlike the
     * type 2 that createStorage uses to build this class.
     */
    @Override
    public int getTypeId() {
        return 3;
    }

    /**
     * Only a one-character input is changed, XORed with 70. Empty or longer inputs are returned
     * unchanged.
     */
    private static char[] xorToChars(String input) {
        char[] output = input.toCharArray();
        if (output.length > 0 && output.length < 2) {
            output[0] ^= 70;
        }
        return output;
    }

    /**
     * XORs each char in place with a key chosen by index modulo 5 (27, 25, 102, 13, 70), then
     * interns the resulting string.
     */
    private static String xorToString(char[] chars) {
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            switch (i % 5) {
            case 0:
                chars[i] ^= 27;
                break;
            case 1:
                chars[i] ^= 25;
                break;
            case 2:
                chars[i] ^= 102;
                break;
            case 3:
                chars[i] ^= 13;
                break;
            default:
                chars[i] ^= 70;
                break;
            }
        }
        return new String(chars).intern();
    }
}
