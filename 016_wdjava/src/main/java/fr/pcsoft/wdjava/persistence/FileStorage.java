/*
 * Stores field values, window geometry, splitter layout and toolbar state in one settings file
 * through SettingsFile, each entry addressed by a section path, a key and a value. computeNodePath
 * builds each element's section and caches it on the element, tagged with storage type 3.
 * writeFieldValue reuses that cache, while the readers recompute it. Field and window entries also
 * carry a checksum, and fields a QUID; readers return null when these differ from the live
 * element. Line breaks are swapped for marker strings before writing and swapped back on reading.
 */
package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.settings.SettingsFile;
import fr.pcsoft.wdjava.ui.ElementWD;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.ChampPrincipal;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.io.File;

/**
 * Support de persistance basé sur un fichier.
 */
public class FileStorage extends BaseStorage {
	/**
	 * Section that splitPath uses when a path contains no separator.
	 */
	private static final String rootNode = unscramble(scramble(""));
	/**
	 * The one section holding toolbar data, so every toolbar shares it.
	 */
	private static final String cacheNode = unscramble(scramble(""));
	private String filePath = "";

	/**
	 * Meaning of each entry, going by its use: 0 QUID, 1 checksum, 2 and 3 line-break markers
	 * written, 13 and 14 markers read back, 4 splitter group, 5 plain value, 6 size, 7 position,
	 * 11 maximized or toolbar flag, 8 to 10 toolbar flags, 12 text removed from paths, 15 to 19
	 * splitter sizes.
	 */
	private static final String[] keys = {
			unscramble(scramble("")),
			unscramble(scramble("")),
			unscramble(scramble("")),
			unscramble(scramble("")),
			unscramble(scramble("")),
			unscramble(scramble("")),
			unscramble(scramble("")),
			unscramble(scramble("")),
			unscramble(scramble("")),
			unscramble(scramble("")),
			unscramble(scramble("")),
			unscramble(scramble("")),
			unscramble(scramble("")),
			unscramble(scramble("")),
			unscramble(scramble("")),
			unscramble(scramble("")),
			unscramble(scramble("")),
			unscramble(scramble("")),
			unscramble(scramble("")),
			unscramble(scramble("")),
	};


	protected FileStorage(final String pPath) {
		super();
		
		filePath = FileUtils.normalizePath(pPath);
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public String getInfo() {
		return "";
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public void writeFieldValue(final Champ pField, final String pName, final String pValue) {
		String lFieldXMLPath = pField.getNomNoeudPersistance();
		
		// The cached path is reused only when it is non-empty and was cached by this storage type;
		// otherwise it is recomputed and stored back on the field.
		if ((lFieldXMLPath.equals("")) || (pField.getTypeSupportPersistance() != getStorageType())) {
			lFieldXMLPath = computeNodePath((ElementWD) pField);
			pField.setNomNoeudPersistance(lFieldXMLPath, getStorageType());
		}
		// Newlines become keys[2] and carriage returns keys[3]; readFieldValue maps keys[14] and
		// keys[13] back.
		String newVal = pValue.replaceAll("\n", keys[2]).replaceAll("\r", keys[3]);
		SettingsFile.write(lFieldXMLPath, new WDChaine(pName), new WDChaine(newVal), filePath);
		// Informations de cohérence
		SettingsFile.write(lFieldXMLPath, new WDChaine(keys[0]), new WDChaine("" + pField.getQUID()), filePath);
		SettingsFile.write(lFieldXMLPath, new WDChaine(keys[1]), new WDChaine(pField.getChecksum()), filePath);
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public String readFieldValue(final Champ pField, final String pName) {
		// The path is always recomputed here, which also refreshes the node name cached on the
		// field.
		String lFieldXMLPath = computeNodePath((ElementWD) pField);
		String QUID = SettingsFile.read(lFieldXMLPath, keys[0], "", filePath);
		String checksum = SettingsFile.read(lFieldXMLPath, keys[1], "", filePath);
		// The QUID and checksum, read with an empty default, must both equal the live field's
		// values; if the field's checksum has changed since the write, null is returned instead of
		// the old value.
		if (!QUID.equals("" + pField.getQUID()) || !checksum.equals(pField.getChecksum())) {
			return null;
		}
		String value = SettingsFile.read(lFieldXMLPath, pName, null, filePath);
        if(value!=null) return value.replaceAll(keys[14],"\n").replaceAll(keys[13],"\r");
        return null;
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public void writeValue(final Champ pField, final String newVal) {
        // Plain values all use the fixed key keys[5], so writeValue and readValue pair with each
        // other.
        writeFieldValue(pField, keys[5], newVal);
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public String readValue(final Champ pField) {
        return readFieldValue(pField, keys[5]);
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public void writeWindowState(final String pFenNodePath, final String pSizeFen, final String pPosFen, final String pMax, final String pChecksum) {
		// The caller supplies the section, while readWindowState reads from computeNodePath of the
		// window, so the two paths must match.
		SettingsFile.write(pFenNodePath, new WDChaine(keys[6]), new WDChaine(pSizeFen), filePath);
		SettingsFile.write(pFenNodePath, new WDChaine(keys[6]), new WDChaine(pSizeFen), filePath);
		SettingsFile.write(pFenNodePath, new WDChaine(keys[7]), new WDChaine(pPosFen), filePath);
		SettingsFile.write(pFenNodePath, new WDChaine(keys[11]), new WDChaine(pMax), filePath);
		SettingsFile.write(pFenNodePath, new WDChaine(keys[1]), new WDChaine(pChecksum), filePath);
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public WDEntier4[] readWindowState(final WDFenetre pWindow) {
		String lFieldXMLPath = computeNodePath((ElementWD) pWindow);
		WDEntier4[] result = new WDEntier4[5];
		String checksum = SettingsFile.read(lFieldXMLPath, keys[1], "", filePath);
		// Only the checksum guards window state; on a mismatch nothing is returned, not even a
		// partial array.
		if (checksum.equals(pWindow.getChecksum()) == false)
        {
            return null;
        }
		// Slots 0 and 1 come from the size split in two, 2 and 3 from the position, 4 from the
		// maximized flag. A missing value, or one with fewer than two parts, leaves its slots
		// null.
		String first = SettingsFile.read(lFieldXMLPath, keys[6], null, filePath);
		if (first != null) {
			String[] valeurs = first.split("");
			if (valeurs.length >= 2) {
				result[0] = new WDEntier4(valeurs[0]);
				result[1] = new WDEntier4(valeurs[1]);
			}
		}
        first = SettingsFile.read(lFieldXMLPath, keys[7], null, filePath);
		if (first != null) {
			String[] valeurs = first.split("");
			if (valeurs.length >= 2) {
				result[2] = new WDEntier4(valeurs[0]);
				result[3] = new WDEntier4(valeurs[1]);
			}
		}
        first = SettingsFile.read(lFieldXMLPath, keys[11], null, filePath);
        if (first != null) {
            result[4] = new WDEntier4(first);
        }
		return result;
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public void writeSplitterState(final String pSplitterNodePath, final String pSplitterGroup, final String pSplitSizeLeft, final String pSplitSizeRight, final String pSplitVal, final String pValue1, final String pValue2, final String pChecksum, final boolean pIsModeSplitter) {
		// Outside splitter mode only the group and checksum are written; in splitter mode the five
		// size values are written and the checksum is left untouched.
		if (!pIsModeSplitter) {
			SettingsFile.write(pSplitterNodePath, new WDChaine(keys[4]), new WDChaine(pSplitterGroup), filePath);
			SettingsFile.write(pSplitterNodePath, new WDChaine(keys[1]), new WDChaine(pChecksum), filePath);
		}
		else {
			SettingsFile.write(pSplitterNodePath, new WDChaine(keys[16]), new WDChaine(pSplitSizeLeft), filePath);
			SettingsFile.write(pSplitterNodePath, new WDChaine(keys[19]), new WDChaine(pSplitSizeRight), filePath);
			SettingsFile.write(pSplitterNodePath, new WDChaine(keys[18]), new WDChaine(pSplitVal), filePath);
			SettingsFile.write(pSplitterNodePath, new WDChaine(keys[17]), new WDChaine(pValue1), filePath);
			SettingsFile.write(pSplitterNodePath, new WDChaine(keys[15]), new WDChaine(pValue2), filePath);
		}
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public WDEntier4 readSplitterGroup(final Champ pSplitter) {
		String lFieldXMLPath = computeNodePath((ElementWD) pSplitter);
		String checksum = SettingsFile.read(lFieldXMLPath, keys[1], "", filePath);
		if (checksum.equals(pSplitter.getChecksum()) == false)
        {
            return null;
        }
		WDChaine splitterGroup = new WDChaine(SettingsFile.read(lFieldXMLPath, keys[4], null, filePath));
		if (splitterGroup != null) {
			String lValue = splitterGroup.getString();
			return new WDEntier4(lValue);
		}
		return null;
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public WDEntier4[] readSplitterSizes(final ElementWD pElemWD) {
		String lFieldXMLPath = computeNodePath(pElemWD);
		// There is no checksum check here. The slots follow writeSplitterState's order: left size,
		// right size, split value, value 1, value 2, and absent keys leave null.
		WDEntier4[] result = new WDEntier4[5];
        String val = SettingsFile.read(lFieldXMLPath, keys[16], null, filePath);
        if (val != null) {
            result[0] = new WDEntier4(val);
        }
        val = SettingsFile.read(lFieldXMLPath, keys[19], null, filePath);
        if (val != null) {
            result[1] = new WDEntier4(val);
        }
        val = SettingsFile.read(lFieldXMLPath, keys[18], null, filePath);
        if (val != null) {
            result[2] = new WDEntier4(val);
        }
        val = SettingsFile.read(lFieldXMLPath, keys[17], null, filePath);
        if (val != null) {
            result[3] = new WDEntier4(val);
        }
        val = SettingsFile.read(lFieldXMLPath, keys[15], null, filePath);
        if (val != null) {
            result[4] = new WDEntier4(val);
        }
		return result;
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public String computeNodePath(final ElementWD pField) {
		StringBuffer fullPath = new StringBuffer("");
		// A window uses its own name. A column appends its name to its parent's full path,
		// computed recursively. Any other field starts with its window's name, then the container
		// chain from buildParentPath, then its own name.
		if (pField.isFenetre()) {
			fullPath.append(pField.getName());
		}
		else if (pField.isColonne()) {
			fullPath.append(computeNodePath((ElementWD) pField.getPere()));
			fullPath.append("").append(pField.getName());
		}
		else if (pField.isChamp()) {
			fullPath.append(pField.getFenetreMere().getNomFenetre());
			fullPath.append(buildParentPath("", (ChampPrincipal) pField, ""));
			fullPath.append("").append(pField.getName());
		}
		// Each call caches the normalized path on the element with type 3, which is what lets
		// writeFieldValue skip this work next time.
		String lFieldXMLPath = StringUtils.normalize(fullPath.toString());
		pField.setNomNoeudPersistance(lFieldXMLPath, getStorageType());
		return lFieldXMLPath;
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public String[] splitPath(final String pXMLPath) {
		String nodePath = pXMLPath;
		if (nodePath == null) {
			nodePath = "";
		}
		// keys[12] is removed first, then the path is cut at its last separator, so A<sep>B<sep>C
		// gives section A<sep>B and key C. With no separator, the whole text is the key under
		// rootNode.
		nodePath = nodePath.replaceAll(keys[12], "");
		String value = "";
		int index = nodePath.lastIndexOf("");
		if (index > -1) {
			value = nodePath.substring(index + 1, nodePath.length());
			nodePath = nodePath.substring(0, index);
		}
		else {
			value = nodePath;
			nodePath = rootNode;
		}

		return new String[] { nodePath, value };
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public void writeNode(final String pNodePath, final String pNodeValue) {
		String[] parts = splitPath(pNodePath);
		// Escapes line breaks as writeFieldValue does, but writes no QUID or checksum, so readNode
		// returns whatever is stored.
		String valeur = pNodeValue.replaceAll("\n", keys[2]).replaceAll("\r", keys[3]);
		SettingsFile.write(parts[0], new WDChaine(parts[1]), new WDChaine(valeur), filePath);
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public String readNode(final String pNodePath) {
		String parts[] = splitPath(pNodePath);
		String value = SettingsFile.read(parts[0], parts[1], null, filePath);
        if( value != null) return value.replaceAll(keys[14],"\n").replaceAll(keys[13],"\r");
        return null;
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public boolean removeNode(final String pNodePath) {
		boolean result = false;
		String[] chemins = splitPath(pNodePath);
		// First writes a null key and value to the section formed by joining both parts. If that
		// reports false, it writes a null value for the key in its parent section.
		result = SettingsFile.write(chemins[0] + "" + chemins[1], WDObjet.NULL, WDObjet.NULL, filePath);
		if (!result)
			result = SettingsFile.write(chemins[0], new WDChaine(chemins[1]), WDObjet.NULL, filePath);
		return result;
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public boolean deleteStorage() {
        File f = new File(filePath);
        // Gives false when the file is absent, otherwise whatever File.delete reports.
        if(f.exists()) return f.delete();
        return false;
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public void writeToolbarState(final String pToolbarID, final String pToolbarPosID, final boolean pToolbar, final boolean pVisible, final boolean pOnTop, final boolean pIsModeIngerManuel) {
		// The first three values are written only in manual mode, while visibility, on-top and the
		// mode flag are always written. Everything lands in cacheNode, so each call replaces the
		// previous toolbar's values.
		if (pIsModeIngerManuel) {
			SettingsFile.write(cacheNode, new WDChaine(keys[6]), new WDChaine(pToolbarID), filePath);
			SettingsFile.write(cacheNode, new WDChaine(keys[7]), new WDChaine(pToolbarPosID), filePath);
			SettingsFile.write(cacheNode, new WDChaine(keys[11]), new WDChaine(pToolbar), filePath);
		}
		SettingsFile.write(cacheNode, new WDChaine(keys[9]), new WDChaine(pVisible), filePath);
		SettingsFile.write(cacheNode, new WDChaine(keys[8]), new WDChaine(pOnTop), filePath);
		SettingsFile.write(cacheNode, new WDChaine(keys[10]), new WDChaine(pIsModeIngerManuel), filePath);
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public WDEntier4[] readToolbarState() {
		// Slots 0 to 3 come from two split values as in readWindowState, then 4 toolbar flag, 5
		// visible, 6 on-top and 7 manual mode; missing entries stay null.
		WDEntier4[] result = new WDEntier4[8];
		String first = SettingsFile.read(cacheNode, keys[6], null, filePath);
		if (first != null) {
			String[] valeurs = first.split("");
			if (valeurs.length >= 2) {
				result[0] = new WDEntier4(valeurs[0]);
				result[1] = new WDEntier4(valeurs[1]);
			}
		}
        first = SettingsFile.read(cacheNode, keys[7], null, filePath);
		if (first != null) {
			String[] valeurs = first.split("");
			if (valeurs.length >= 2) {
				result[2] = new WDEntier4(valeurs[0]);
				result[3] = new WDEntier4(valeurs[1]);
			}
		}
        first = SettingsFile.read(cacheNode, keys[11], null, filePath);
        if (first != null) {
            result[4] = new WDEntier4(first);
        }
        first = SettingsFile.read(cacheNode, keys[9], null, filePath);
        if (first != null) {
            result[5] = new WDEntier4(first);
        }
        first = SettingsFile.read(cacheNode, keys[8], null, filePath);
        if (first != null) {
            result[6] = new WDEntier4(first);
        }
        first = SettingsFile.read(cacheNode, keys[10], null, filePath);
        if (first != null) {
            result[7] = new WDEntier4(first);
        }
		return result;
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public int getStorageType() {
		// writeFieldValue compares the tag on a cached node path with this value to decide whether
		// the cache can be used.
		return 3;
	}
    private static char[] scramble(String pMessage) {
        char[] tab = pMessage.toCharArray();
        if ( tab.length < 2 )
            tab[0] = (char) (((int)tab[0]) ^ 'X');

        return tab;
    }

    private static String unscramble(char[] pTabarray) {
        for (int loop = 0, len = pTabarray.length; loop < len; ++loop) {
            char x = pTabarray[loop];
            switch( loop % 5 )
            {
                case 0:
                    x ^= 49;
                    break;
                case 1:
                    x ^= 114;
                    break;
                case 2:
                    x ^= 91;
                    break;
                case 3:
                    x ^= 54;
                    break;
                default:
                    x ^= 88;
                    break;
            }
            pTabarray[loop] = x;
        }
        return new String(pTabarray).intern();
    }
}
