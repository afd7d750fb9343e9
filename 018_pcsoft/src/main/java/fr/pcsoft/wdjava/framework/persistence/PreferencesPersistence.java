/*
 * Stores and restores user-interface state in the Java user Preferences tree: field values, window
 * geometry, list/combo/table layout, field selection, application-wide flags and free key/value
 * preferences. Each object is mapped to a node path by buildNodeName from the prefix, the parent
 * window name and the object's own name, normalized and lowercased, and that path is cached on the
 * object. Saved entries carry a QUID and/or checksum, and most loaders return null when these no
 * longer match the live object, so stale data is ignored. PersistenceManager.mode changes how node
 * paths and keys are built and how much saveChampState writes. Most load and save methods catch
 * the Preferences exceptions and fall back to null or a partly filled array.
 */
package fr.pcsoft.wdjava.framework.persistence;

import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChamp;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDObjetAPCodeExtended;

import java.util.StringTokenizer;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public class PreferencesPersistence extends PersistenceBase {


    /**
     * Root of every node path built here; removeStore deletes the node named by it, with all of
     * its children.
     */
    protected String prefix = "";

    /**
     * Child node name appended to prefix to hold the application-wide flags written by
     * saveGlobalFlags and read by loadGlobalFlags.
     */
    private static final String sectionName = decodeString(toXorChars(""));

    /**
     * Entry names shared by savers and loaders, which must use the same index for the same datum:
     * 0 position, 1 size, 3 colour, 7 checksum, 6 QUID, 8 field value, 9 combo, 10 and 11 table,
     * 12 and 13 list, 14 selection, 2, 4 and 5 global flags, and 15 a regular expression stripped
     * from keys in splitKey.
     */
    private static String[] keys = {
    /*  0 */ decodeString(toXorChars("")),
    /*  1 */ decodeString(toXorChars("")),
    /*  2 */ decodeString(toXorChars("")),
    /*  3 */ decodeString(toXorChars("")),
    /*  4 */ decodeString(toXorChars("")),
    /*  5 */ decodeString(toXorChars("")),
    /*  6 */ decodeString(toXorChars("")),
    /*  7 */ decodeString(toXorChars("")),
    /*  8 */ decodeString(toXorChars("")),
    /*  9 */ decodeString(toXorChars("")),
    /* 10 */ decodeString(toXorChars("")),
    /* 11 */ decodeString(toXorChars("")),
    /* 12 */ decodeString(toXorChars("")),
    /* 13 */ decodeString(toXorChars("")),
    /* 14 */ decodeString(toXorChars("")),
    /* 15 */ decodeString(toXorChars("")) };

    /**
     * The prefix is used as given and is not normalized here; buildNodeName and splitKey normalize
     * the whole path that contains it.
     */
    public PreferencesPersistence(String prefixPref) {
        super();

        prefix = prefixPref;

    }

    public String getNodeSuffix() {
        return "";
    }


    /**
     * Support type compared in saveChampValue with the one recorded on a field, to decide whether
     * the field's cached node name can be reused.
     */
    public int getTypeSupport()
    {
        return 0;
    }

    public void saveChampValue(WDAbstractChamp champ, String newVal) {
        String nodeName = champ.getNomNoeudPersistance();
        // A cached name is reused only when it is non-empty and was built for this support type;
        // otherwise it is rebuilt and stored again on the field.
        if (nodeName.equals("")|| champ.getTypeSupportPersistance()!=getTypeSupport()) {
            nodeName = buildNodeName((WDObjetAPCodeExtended) champ);
            champ.setNomNoeudPersistance(nodeName, getTypeSupport());
        }

        try {
            // Preferences.put rejects a null value, so null is stored as an empty string.
            if (newVal==null)
                newVal = "";
            // Values above the Preferences limit of 8192 characters are stored as their first 80
            // characters.
            if (newVal.length()>8192)
                newVal = newVal.substring(0, 80);

            Preferences node = Preferences.userRoot().node(nodeName);
            node.put(keys[8], newVal);
            // The QUID is stored as text so loadChampValue can compare it with the same string
            // concatenation.
            node.put(keys[6],""+champ.getQUID());
           
            node.put(keys[7],champ.getChecksum());
        } catch (SecurityException | IllegalArgumentException | IllegalStateException e) {
            // Ignore
        }
    }


    /**
     * Unlike saveChampValue, the node name is always rebuilt here rather than taken from the
     * field's cache.
     */
    public String loadChampValue(WDAbstractChamp champ) {
        String nodeName = buildNodeName((WDObjetAPCodeExtended) champ);

        try {
            // nodeExists is checked first because node() would create a missing node as a side
            // effect.
            if (!Preferences.userRoot().nodeExists(nodeName))
                return null;

            Preferences node = Preferences.userRoot().node(nodeName);
            String quid = node.get(keys[6], "");
            String checksum = node.get(keys[7], "");
            // Both the QUID and the checksum must match; for example, a stored QUID of 12 against
            // a field whose QUID is now 13 yields null even if the checksum is equal.
            if (!quid.equals(""+champ.getQUID())
                    || !checksum.equals(champ.getChecksum()))
                return null;
            
            return node.get(keys[8], null);
        } catch (SecurityException e) {
        } catch (IllegalStateException e) {
        } catch (IllegalArgumentException e) {
        } catch (BackingStoreException e) {
        }

        return null;
    }

    /**
     * The caller supplies the node path and already formatted position, size and colour strings;
     * the checksum goes under the same entry that loadWindowGeometry compares with the window's
     * checksum.
     */
    public void saveWindowGeometry(String nodeName, String newPosXInit, String newSizeXInit, String newColor,String newCHK) {
        try {
            Preferences node = Preferences.userRoot().node(nodeName);

            node.put(keys[0], newPosXInit);
            node.put(keys[1], newSizeXInit);
            node.put(keys[3], newColor);
            node.put(keys[7],newCHK);
        } catch (SecurityException|IllegalArgumentException|IllegalStateException e) {
            // Ignore
        }
    }

    /**
     * Returns five elements: left, top, width, height, colour. The array is all null when the node
     * is missing, and the method returns null itself when the checksum differs, so callers must
     * handle both. An element stays null when its entry is absent or does not split into at least
     * two parts.
     */
    public WDEntier[] loadWindowGeometry(WDFenetre fenetre) {
        String nodeName = buildNodeName((WDObjetAPCodeExtended) fenetre);
        WDEntier[] result = new WDEntier[5];
        String sPos, sTaille;
        String[] aSplit;
        try {
            if (!Preferences.userRoot().nodeExists(nodeName))
                return result;

            Preferences node = Preferences.userRoot().node(nodeName);
            String chk = node.get(keys[7],"");
            if (!chk.equals(fenetre.getChecksum()))
                return null;
            
            sPos = node.get(keys[0], null);
            if (sPos != null) {
                // The stored position is split into parts; only the first two are used, as left
                // and top.
                aSplit = sPos.split("");
                if (aSplit.length>=2) {
                    result[0] = new WDEntier(aSplit[0]); // Left
                    result[1] = new WDEntier(aSplit[1]); // Top
                }
            }
            sTaille = node.get(keys[1], null);
            if (sTaille != null) {
                aSplit = sTaille.split("");
                if (aSplit.length>=2) {
                    result[2] = new WDEntier(aSplit[0]); // Largeur
                    result[3] = new WDEntier(aSplit[1]); // Hauteur
                }
            }
            String sNoir = node.get(keys[3], null);
            if (sNoir != null)
                result[4] = new WDEntier(sNoir); // Noir
        } catch (SecurityException|IllegalStateException|IllegalArgumentException|BackingStoreException e) {
            
        }
        return result;
    }


    /**
     * When selOnly is false, the selection start and newTableauColTri are written first, and in
     * mode 0 the method stops there. Combo, list and table values are written only when selOnly is
     * true or the mode is not 0.
     */
    public void saveChampState(String nodeName, String newSelStart,
            String newComboIndex, String newListeTop,
            String newListeColsGeom, String newTableauInfos,
            String newTableauColsGeom, String newTableauColTri, boolean selOnly) {
        try {

            Preferences node = Preferences.userRoot().node(nodeName);
            
            if (!selOnly)
            {
                
                //-- sel + tableau
                node.put(keys[14], newSelStart);
                node.put(keys[7], newTableauColTri);
                if (PersistenceManager.mode==0)
                    return;
            }   
            //--comb
            node.put(keys[9], newComboIndex);
            //--list
            node.put(keys[13], newListeTop);
            node.put(keys[12], newListeColsGeom);
            //-- tableau
            node.put(keys[10], newTableauInfos);
            node.put(keys[11], newTableauColsGeom);            
            
        } catch (SecurityException|IllegalArgumentException|IllegalStateException e) {
            
        }
    }

    /**
     * Returns the stored selection start, or null when the node or entry is missing or the stored
     * checksum differs from the field's.
     */
    public WDEntier loadChampSelection(WDAbstractChamp champ)
    {
        String nodeName = buildNodeName((WDObjetAPCodeExtended) champ);

        try {
            if (!Preferences.userRoot().nodeExists(nodeName))
                return null;
            
            Preferences node = Preferences.userRoot().node(nodeName);
            String chk = node.get(keys[7],"");
            if (!chk.equals(champ.getChecksum()))
                return null;
            
            String selInit = node.get(keys[14], null);
            if (selInit == null)
                return null;            
            return new WDEntier(selInit); 
        
        } catch (SecurityException|IllegalStateException|IllegalArgumentException|BackingStoreException e) {
            
        }
        
        return null;    
    }
    
    /**
     * Returns five elements: combo index, list top, list column geometry, table infos, table
     * column geometry. No checksum is compared here, and each element stays null when its entry is
     * absent.
     */
    public WDEntier[] loadChampLayout(WDObjetAPCodeExtended champ)
    {
        String nodeName = buildNodeName(champ);

        WDEntier[] result = new WDEntier[5];
        try {
            String str = "";
            if (Preferences.userRoot().nodeExists(nodeName)) {

                Preferences node = Preferences.userRoot().node(nodeName);
                

                String combSel = node.get(keys[9], null);
                if (combSel != null) {
                    result[0] = new WDEntier(combSel);

                }    
                
                str = node.get(keys[13], null);
                if (str != null) {
                    result[1] = new WDEntier(str); // TopList

                }               
                
                str = node.get(keys[12], null);
                if (str != null) {
                    result[2] = new WDEntier(str); // ColgridList

                }

                str = node.get(keys[10], null);
                if (str != null) {
                    result[3] = new WDEntier(str); // TopTable
                }
                
                str = node.get(keys[11], null);
                if (str != null) {
                    result[4] = new WDEntier(str); // ColgridTable

                }
            }
            } catch (SecurityException|IllegalStateException|IllegalArgumentException|BackingStoreException e) {
    
        }

        return result;
    }

    /**
     * No exception is caught here, so Preferences failures reach the caller; the entry name is
     * normalized and lowercased just as in getPreference and removePreference.
     */
    public void putPreference(String key, String val) {
        String[] splitKey = splitKey(key);
        Preferences node = Preferences.userRoot().node(splitKey[0]);
        node.put(StringUtil.normalize(splitKey[1]).toLowerCase(), val);
    }

    public String getPreference(String key) {
        String[] splitKey = splitKey(key);
        try
        {
            // Checked first so a lookup of an unknown key does not create an empty node.
            if (!Preferences.userRoot().nodeExists(splitKey[0]))
                return null;        

            Preferences node = Preferences.userRoot().node(splitKey[0]);        
            return node.get(StringUtil.normalize(splitKey[1]).toLowerCase(), null);
       
          
        } catch (BackingStoreException e) {
        
        }
        
        return null;
    }

    /**
     * A child node formed from the path and the normalized key is removed whole if it exists;
     * otherwise the matching entry of the path node is removed. Returns true only when something
     * was removed.
     */
    public boolean removePreference(String key) {
        String[] splitKey = splitKey(key);
        try
        {
        
            String fixedKey =StringUtil.normalize(splitKey[1]).toLowerCase();    
            if (Preferences.userRoot().nodeExists(splitKey[0]+ ""+fixedKey)) {
                Preferences.userRoot().node(splitKey[0]+ ""+fixedKey).removeNode();
                return true;
            } else if (Preferences.userRoot().nodeExists(splitKey[0])) {
                Preferences node = Preferences.userRoot().node(splitKey[0]);
    
                // On controle si la vakleur existe
                if (node.get(fixedKey, null) != null) {
                    node.remove(fixedKey);
                    return true;
                }
            }
        } catch (BackingStoreException e1) {
            
        }
        return false;
    }

    /**
     * Deletes the whole subtree under prefix; returns false when it does not exist or the backing
     * store fails.
     */
    public boolean removeStore() {
        try
        {
            if (!Preferences.userRoot().nodeExists(prefix))
                return false;
            Preferences.userRoot().node(prefix).removeNode();
            return true;
        } catch (BackingStoreException e1) {
                
        }
        
        return false;

    }

    /**
     * Windows use prefix plus their name, columns use buildColumnPath, and fields use prefix,
     * parent window name, the path from buildChampPath and their own name. In mode 0 a window or
     * column returns as soon as its part is built; in other modes the buffer carries on into the
     * later branches and every matching part is appended. The result is cached on the object with
     * this support type.
     */
    public String buildNodeName(WDObjetAPCodeExtended objet)
    {
        int mode = PersistenceManager.mode;
        StringBuffer keyBuffer = new StringBuffer("");
        if (objet.isFenetre()) {
            keyBuffer.append(prefix);
            keyBuffer.append("" + objet._getNom());
            if (mode == 0) {
                String result = StringUtil.normalize(keyBuffer.toString()).toLowerCase();
                objet.setNomNoeudPersistance(result, getTypeSupport());
                return result;
            }
        }

        if (objet.isColonne()) {
            keyBuffer.append(buildColumnPath(objet));
            if (mode == 0) {
                String result = StringUtil.normalize(keyBuffer.toString()).toLowerCase();
                objet.setNomNoeudPersistance(result, getTypeSupport());
                return result;
            }
        }

        if (objet.isChamp()) {
            keyBuffer.append(prefix);
            keyBuffer.append("" + objet.getFenetreMere()._getNom());
            keyBuffer.append(buildChampPath("", (WDAbstractChamp) objet, ""));
            keyBuffer.append("" + objet._getNom());

        }
        String result = StringUtil.normalize(keyBuffer.toString()).toLowerCase();
        objet.setNomNoeudPersistance(result, getTypeSupport());
        return result;
    }

    /**
     * Returns the normalized, lowercased node path and the entry name. In mode 0 every token but
     * the last joins the path and the last is the entry name, so tokens a, b, c give path
     * prefix+a+b and name c. In any other mode the loop stops after the first token: a lone token
     * joins the path and is also the name, while the first of several joins the path and the name
     * stays empty.
     */
    public String[] splitKey(String key)
    {
        int mode = PersistenceManager.mode;
        if (key == null)
            key = "";
        
        // replaceAll treats the stored key as a regular expression, and its matches are removed
        // before tokenizing.
        String fkey = key.replaceAll(keys[15], "");
        StringTokenizer tokenizer = new StringTokenizer(fkey, "");
        StringBuffer keyBuffer = new StringBuffer("");
        keyBuffer.append(prefix);
        String value = "";
        while (tokenizer.hasMoreElements()) {
            String token = tokenizer.nextToken();
            if (tokenizer.countTokens() == 0) {
                value = token;
                if (mode != 0)
                    keyBuffer.append("" + token);
            } else {
                keyBuffer.append("" + token);
            }
            if (mode != 0)
                break;
            
        }
        
        return new String[] { StringUtil.normalize(keyBuffer.toString()).toLowerCase(), value };
    }


    /**
     * Position, size and full-screen state are written only when posModified is true; the other
     * flags and posModified itself are always written. Exceptions are not caught here.
     */
    public void saveGlobalFlags(String newPosApp, String newSizeApp,
            boolean newBasePleinEcran, boolean activerPersistance,
            boolean activerAutosave, boolean posModified) {

        Preferences node = Preferences.userRoot().node(prefix+""+sectionName);
        if (posModified)
        {
            node.put(keys[0], newPosApp);
            node.put(keys[1], newSizeApp);
            node.put(keys[3], newBasePleinEcran ? "" : "");
        }
        
        node.put(keys[2], activerPersistance ? "" : "");
        node.put(keys[5], activerAutosave ? "" : "");
        
        node.put(keys[4], posModified ? "" : "");

    }

    /**
     * Returns eight elements: left, top, width, height, full-screen, persistence flag, autosave
     * flag and position-modified flag. The array is all null when the section node is missing, and
     * elements stay null for absent entries.
     */
    public WDEntier[] loadGlobalFlags() {
     
        WDEntier[] result = new WDEntier[8];
        String sPos, sTaille;
        try {
            if (!Preferences.userRoot().nodeExists(prefix+""+sectionName))
                return result;

            Preferences node = Preferences.userRoot().node(prefix+""+sectionName);
            
            
            sPos = node.get(keys[0], null);
            if (sPos != null) {
                String[] aSplit = sPos.split("");
                if (aSplit.length>=2) {
                    result[0] = new WDEntier(aSplit[0]); // Left
                    result[1] = new WDEntier(aSplit[1]); // Top
                }
            }
            sTaille = node.get(keys[1], null);
            if (sTaille != null) {
                String[] aSplit = sTaille.split("");
                if (aSplit.length>=2) {
                    result[2] = new WDEntier(aSplit[0]); // Largeur
                    result[3] = new WDEntier(aSplit[1]); // Hauteur
                }
            }
            String sNoir = node.get(keys[3], null);
            if (sNoir != null)
                result[4] = new WDEntier(sNoir); // Noir
            
            String sValue = node.get(keys[2], null);
            if (sValue != null)
                result[5] = new WDEntier(sValue); // activerPersistance
            
            sValue = node.get(keys[5], null);
            if (sValue != null)
                result[6] = new WDEntier(sValue); // activerAutoSave
            
            sValue = node.get(keys[4], null);
            if (sValue != null)
                result[7] = new WDEntier(sValue); // POsModified
            
        } catch (SecurityException|IllegalStateException|IllegalArgumentException|BackingStoreException e) {
            
        }
        return result;

    }

	/**
	 * Arrays shorter than two characters have their first character changed by a fixed mask before
	 * decodeString applies its key.
	 */
	private static char [] toXorChars(String str) {
		final char[] blowfish_chars = str.toCharArray();
		if (blowfish_chars.length < 2) {
			blowfish_chars[0] ^= 0x31;
		}
		return blowfish_chars;
	}

	// XOR each character with a repeating 5-character key
	private static String decodeString(char [] blowfish_chars) {
		final int temp_length = blowfish_chars.length;
		for (int blowfish_fish = 0; temp_length > blowfish_fish; blowfish_fish++) {
			// Position i uses key character i mod the key length, so position 7 uses the key
			// character at index 2.
			blowfish_chars[blowfish_fish] ^= "ezP\\1"
				.charAt(blowfish_fish % "ezP\\1".length());
		}
		// Interning makes equal decoded names share one String instance.
		return new String(blowfish_chars).intern();
	}
}
