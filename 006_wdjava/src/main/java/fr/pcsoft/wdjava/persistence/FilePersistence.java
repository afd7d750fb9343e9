/*
 * Stores and restores the UI state of windows, fields and table columns in an INI file at a fixed
 * path, using IniFile.read and IniFile.write with a section name and a key per value.
 * computeNodeName derives each component's section name from its window, its parent fields and its
 * own name, and caches it on the component. Field values are written together with the component's
 * QUID and checksum, and a load returns null unless both still match. Window geometry, column
 * layout and a separate set of window flags each use their own keys. Free-form node paths are
 * split into section and key by splitNodePath.
 */
package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.ini.IniFile;
import fr.pcsoft.wdjava.ui.champs.BaseChamp;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.WDComposant;

import java.io.File;

public class FilePersistence extends PersistenceBase {
    /**
     * Key names shared by the save and load methods; a value is found again only if its load reads
     * the same index its save wrote. All entries are decoded once at class load.
     */
    private static final String[] keys;
    /**
     * Fixed section used by saveWindowFlags and loadWindowFlags, independent of any component.
     */
    private static final String windowNodeName;
    /**
     * Section used by splitNodePath when a path has no separator.
     */
    private static final String defaultNodeName;
    /**
     * Absolute INI path completed once in the constructor; every read and write targets it.
     */
    private String filePath = "";

    static {
        keys = new String[20];
        windowNodeName = unscrambleChars(toScrambledChars(""));
        defaultNodeName = unscrambleChars(toScrambledChars(""));
        keys[0] = unscrambleChars(toScrambledChars(""));
        keys[1] = unscrambleChars(toScrambledChars(""));
        keys[2] = unscrambleChars(toScrambledChars(""));
        keys[3] = unscrambleChars(toScrambledChars(""));
        keys[4] = unscrambleChars(toScrambledChars(""));
        keys[5] = unscrambleChars(toScrambledChars(""));
        keys[6] = unscrambleChars(toScrambledChars(""));
        keys[7] = unscrambleChars(toScrambledChars(""));
        keys[8] = unscrambleChars(toScrambledChars(""));
        keys[9] = unscrambleChars(toScrambledChars(""));
        keys[10] = unscrambleChars(toScrambledChars(""));
        keys[11] = unscrambleChars(toScrambledChars(""));
        keys[12] = unscrambleChars(toScrambledChars(""));
        keys[13] = unscrambleChars(toScrambledChars(""));
        keys[14] = unscrambleChars(toScrambledChars(""));
        keys[15] = unscrambleChars(toScrambledChars(""));
        keys[16] = unscrambleChars(toScrambledChars(""));
        keys[17] = unscrambleChars(toScrambledChars(""));
        keys[18] = unscrambleChars(toScrambledChars(""));
        keys[19] = unscrambleChars(toScrambledChars(""));
    }

    protected FilePersistence(String persistancePath) {
        this.filePath = FileUtils.completePath(persistancePath);
    }

    public String getSeparator() {
        return "";
    }

    /**
     * Reuses the section name cached on the component unless none is cached or it was cached for
     * another persistence type. The value, the component's QUID and its checksum all go to that
     * section, so loadCellValue can check that the section belongs to the same component.
     */
    public void saveCellValue(WDChamp component, String cellPath, String value) {
        String nodeName = component.getNomNoeudPersistance();
        if (nodeName.equals("") || component.getTypeSupportPersistance() != getPersistenceType()) {
            nodeName = computeNodeName(component);
            component.setNomNoeudPersistance(nodeName, getPersistenceType());
        }

        // Line breaks are escaped before being stored
        value = value.replaceAll("\n", keys[18]).replaceAll("\r", keys[17]);
        IniFile.write(nodeName, new WDChaine(cellPath), new WDChaine(value), filePath);
        IniFile.write(nodeName, new WDChaine(keys[16]), new WDChaine("" + component.getQUID()), filePath);
        IniFile.write(nodeName, new WDChaine(keys[11]), new WDChaine(component.getChecksum()), filePath);
    }

    /**
     * Recomputes the section name instead of using the cache. A missing id or checksum reads as
     * "", so a section never written fails the match and yields null. A missing cell also yields
     * null.
     */
    public String loadCellValue(WDChamp component, String cellPath) {
        String nodeName = computeNodeName(component);
        String id = IniFile.read(nodeName, keys[16], "", filePath);
        String checksum = IniFile.read(nodeName, keys[11], "", filePath);
        if (!id.equals("" + component.getQUID()) || !checksum.equals(component.getChecksum())) {
            return null;
        }
        String value = IniFile.read(nodeName, cellPath, null, filePath);
        if (value != null) {
            // replaceAll takes regular expressions, so the stored escape keys are matched as
            // patterns.
            return value.replaceAll(keys[14], "\n").replaceAll(keys[13], "\r");
        }
        return null;
    }

    /**
     * The plain value of a field is stored as a cell under the fixed key keys[15].
     */
    public void saveValue(WDChamp component, String value) {
        saveCellValue(component, keys[15], value);
    }

    public String loadValue(WDChamp champ) {
        return loadCellValue(champ, keys[15]);
    }

    /**
     * Writes each part under its own key in the given section; the checksum lets
     * loadWindowGeometry reject data saved for a different window layout.
     */
    public void saveWindowGeometry(String nodeName, String geometryValue, String positionValue, String maximzedValue, String windowChecksum) {
        IniFile.write(nodeName, new WDChaine(keys[1]), new WDChaine(geometryValue), filePath);
        IniFile.write(nodeName, new WDChaine(keys[1]), new WDChaine(geometryValue), filePath);
        IniFile.write(nodeName, new WDChaine(keys[0]), new WDChaine(positionValue), filePath);
        IniFile.write(nodeName, new WDChaine(keys[4]), new WDChaine(maximzedValue), filePath);
        IniFile.write(nodeName, new WDChaine(keys[11]), new WDChaine(windowChecksum), filePath);
    }

    /**
     * Returns null on checksum mismatch. Otherwise slots 0 and 1 come from the stored size, 2 and
     * 3 from the position and 4 from the maximized flag. A slot stays null when its key is missing
     * or a pair has fewer than two parts.
     */
    public WDEntier[] loadWindowGeometry(WDFenetre window) {
        String nodeName = computeNodeName(window);
        WDEntier[] values = new WDEntier[5];
        String checksum = IniFile.read(nodeName, keys[11], "", filePath);
        if (!checksum.equals(window.getChecksum())) {
            return null;
        }
        String temp = IniFile.read(nodeName, keys[1], null, filePath);
        if (temp != null) {
            String[] array = temp.split("");
            if (array.length >= 2) {
                values[0] = new WDEntier(array[0]);
                values[1] = new WDEntier(array[1]);
            }
        }
        temp = IniFile.read(nodeName, keys[0], null, filePath);
        if (temp != null) {
            String[] array = temp.split("");
            if (array.length >= 2) {
                values[2] = new WDEntier(array[0]);
                values[3] = new WDEntier(array[1]);
            }
        }
        temp = IniFile.read(nodeName, keys[4], null, filePath);
        if (temp != null) {
            values[4] = new WDEntier(temp);
        }
        return values;
    }

    /**
     * With useIndex false only the table's initial width and checksum go to the table section;
     * with useIndex true the five column entries go to the column section. saveTableState makes
     * one call of each kind.
     */
    public void saveColumnState(String column, String initialWidth, String id, String displayIndex, String width, String currentWidth, String visible, String strChecksum, boolean useIndex) {
        if (!useIndex) {
            IniFile.write(column, new WDChaine(keys[10]), new WDChaine(initialWidth), filePath);
            IniFile.write(column, new WDChaine(keys[11]), new WDChaine(strChecksum), filePath);
            return;
        }
        IniFile.write(column, new WDChaine(keys[8]), new WDChaine(id), filePath);
        IniFile.write(column, new WDChaine(keys[6]), new WDChaine(displayIndex), filePath);
        IniFile.write(column, new WDChaine(keys[9]), new WDChaine(width), filePath);
        IniFile.write(column, new WDChaine(keys[7]), new WDChaine(currentWidth), filePath);
        IniFile.write(column, new WDChaine(keys[12]), new WDChaine(visible), filePath);
    }

    /**
     * Reads the value written as initialWidth by saveColumnState with useIndex false, after the
     * same checksum check as the other loads.
     */
    public WDEntier loadCellIndex(WDChamp table) {
        String nodeName = computeNodeName(table);
        String checksum = IniFile.read(nodeName, keys[11], "", filePath);
        if (!checksum.equals(table.getChecksum())) {
            return null;
        }
        WDChaine wdchaine = new WDChaine(IniFile.read(nodeName, keys[10], null, filePath));
        if (wdchaine != null) {
            String str = wdchaine.getString();
            return new WDEntier(str);
        }
        return null;
    }

    /**
     * Slots follow the save order: 0 creation id, 1 display index, 2 width, 3 current width, 4
     * visibility; missing keys leave null. No checksum is checked here.
     */
    public WDEntier[] loadColumnState(WDComposant component) {
        String nodeName = computeNodeName(component);
        WDEntier[] values = new WDEntier[5];
        String value = IniFile.read(nodeName, keys[8], null, filePath);
        if (value != null) {
            values[0] = new WDEntier(value);
        }
        value = IniFile.read(nodeName, keys[6], null, filePath);
        if (value != null) {
            values[1] = new WDEntier(value);
        }
        value = IniFile.read(nodeName, keys[9], null, filePath);
        if (value != null) {
            values[2] = new WDEntier(value);
        }
        value = IniFile.read(nodeName, keys[7], null, filePath);
        if (value != null) {
            values[3] = new WDEntier(value);
        }
        value = IniFile.read(nodeName, keys[12], null, filePath);
        if (value != null) {
            values[4] = new WDEntier(value);
        }
        return values;
    }

    /**
     * The checks are tried in this order and the first match wins. A column's name is built
     * recursively from its parent's section name. A field's name is its window name, the chain of
     * enclosing fields from buildParentPath, then its own name. Any other component gets an empty
     * name. The normalized result is also cached on the component.
     */
    public String computeNodeName(WDComposant component) {
        StringBuffer buffer = new StringBuffer("");
        if (component.isFenetre()) {
            buffer.append(component.getName());
        } else if (component.isColonne()) {
            buffer.append(computeNodeName((WDComposant) component.getPere()));
            buffer.append("").append(component.getName());
        } else if (component.isChamp()) {
            buffer.append(component.getFenetreMere().getNomFenetre());
            buffer.append(buildParentPath("", (BaseChamp) component, ""));
            buffer.append("").append(component.getName());
        }
        String nodeName = StringUtils.normalize(buffer.toString());
        component.setNomNoeudPersistance(nodeName, getPersistenceType());
        return nodeName;
    }

    /**
     * The path is split at the last separator, taking one character as the separator: with
     * separator S, "aSbSc" gives section "aSb" and key "c". A null path is treated as empty, and a
     * path with no separator is a key in defaultNodeName.
     */
    public String[] splitNodePath(String path) {
        if (path == null) {
            path = "";
        }
        // keys[19] is used as a regular expression, and each match is removed before the split.
        String correctedPath = path.replaceAll(keys[19], "");
        int separatorPos = correctedPath.lastIndexOf("");
        if (separatorPos > -1) {
            String value = correctedPath.substring(separatorPos + 1, correctedPath.length());
            String nodePath = correctedPath.substring(0, separatorPos);
            return new String[]{nodePath, value};
        }
        return new String[]{defaultNodeName, correctedPath};
    }

    /**
     * The same line-break escaping as saveCellValue, so loadNodeValue and loadCellValue restore
     * values the same way.
     */
    public void saveNodeValue(String path, String value) {
        String[] pathArray = splitNodePath(path);
        value = value.replaceAll("\n", keys[18]).replaceAll("\r", keys[17]);
        IniFile.write(pathArray[0], new WDChaine(pathArray[1]), new WDChaine(value), filePath);
    }

    public String loadNodeValue(String path) {
        String[] pathArray = splitNodePath(path);
        String value = IniFile.read(pathArray[0], pathArray[1], null, filePath);
        if (value != null) {
            return value.replaceAll(keys[14], "\n").replaceAll(keys[13], "\r");
        }
        return null;
    }

    public boolean removeNode(String path) {
        String[] pathParts = splitNodePath(path);
        // Tries to remove a whole node first, then a single key
        boolean removed = IniFile.write(pathParts[0] + "" + pathParts[1], WDObjet.NULL, WDObjet.NULL, this.filePath);
        if (!removed) {
            removed = IniFile.write(pathParts[0], new WDChaine(pathParts[1]), WDObjet.NULL, this.filePath);
        }
        // True when either the whole-section removal or the single-key removal reported success.
        return removed;
    }

    /**
     * False both when the file does not exist and when File.delete fails.
     */
    public boolean deleteFile() {
        File file = new File(this.filePath);
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * Size, position and maximized state are written only when saveGeometry is set. The two other
     * flags and saveGeometry itself are always written, so a later load can tell whether geometry
     * was stored.
     */
    public void saveWindowFlags(String size, String position, boolean maximized, boolean storedFlag, boolean extraFlag, boolean saveGeometry) {
        if (saveGeometry) {
            IniFile.write(windowNodeName, new WDChaine(keys[1]), new WDChaine(size), this.filePath);
            IniFile.write(windowNodeName, new WDChaine(keys[0]), new WDChaine(position), this.filePath);
            IniFile.write(windowNodeName, new WDChaine(keys[4]), new WDChaine(maximized), this.filePath);
        }
        IniFile.write(windowNodeName, new WDChaine(keys[5]), new WDChaine(storedFlag), this.filePath);
        IniFile.write(windowNodeName, new WDChaine(keys[3]), new WDChaine(extraFlag), this.filePath);
        IniFile.write(windowNodeName, new WDChaine(keys[2]), new WDChaine(saveGeometry), this.filePath);
    }

    /**
     * Slots 0 and 1 are the size pair, 2 and 3 the position pair, 4 maximized, 5 and 6 the two
     * flags and 7 the saveGeometry flag. Each slot is null when its key is missing.
     */
    public WDEntier[] loadWindowFlags() {
        WDEntier[] flagValues = new WDEntier[8];
        String value = IniFile.read(windowNodeName, keys[1], null, this.filePath);
        if (value != null) {
            String[] parts = value.split("");
            if (parts.length >= 2) {
                flagValues[0] = new WDEntier(parts[0]);
                flagValues[1] = new WDEntier(parts[1]);
            }
        }
        if ((value = IniFile.read(windowNodeName, keys[0], null, this.filePath)) != null) {
            String[] parts = value.split("");
            if (parts.length >= 2) {
                flagValues[2] = new WDEntier(parts[0]);
                flagValues[3] = new WDEntier(parts[1]);
            }
        }
        if ((value = IniFile.read(windowNodeName, keys[4], null, this.filePath)) != null) {
            flagValues[4] = new WDEntier(value);
        }
        if ((value = IniFile.read(windowNodeName, keys[5], null, this.filePath)) != null) {
            flagValues[5] = new WDEntier(value);
        }
        if ((value = IniFile.read(windowNodeName, keys[3], null, this.filePath)) != null) {
            flagValues[6] = new WDEntier(value);
        }
        if ((value = IniFile.read(windowNodeName, keys[2], null, this.filePath)) != null) {
            flagValues[7] = new WDEntier(value);
        }
        return flagValues;
    }

    /**
     * Compared with the type cached on a component to decide whether its cached section name can
     * be reused.
     */
    public int getPersistenceType() {
        return 3;
    }

    private static char[] toScrambledChars(String s) {
        char[] arr = s.toCharArray();
        int length = arr.length;
        if (length < 2) {
            arr[0] = (char) (arr[0] ^ '\u0019');
        }
        return arr;
    }

    // Decodes an encoded string constant with a rotating XOR key
    private static String unscrambleChars(char[] arr) {
        int length = arr.length;
        for (int i = 0; length > i; i++) {
            arr[i] = (char) (arr[i] ^ (i % 5 != 0 ? (i % 5 == 1 ? 17 : (i % 5 == 2 ? 48 : (i % 5 == 3 ? 90 : 25))) : 21));
        }
        return new String(arr).intern();
    }
}
