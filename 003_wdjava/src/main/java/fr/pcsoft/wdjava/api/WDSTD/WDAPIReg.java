/*
 * Reads and writes INI files. iniLit loads the whole file into an IniFile and returns one of three
 * things, chosen by which arguments are empty: the section names, the key names of one section, or
 * a single value. iniEcrit loads the file, creating it if absent, and ensures the section exists.
 * It then sets or removes a value, key or section, and saves only on success. Lists are joined
 * with a separator built at class load, and the English-named methods only delegate.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

public class WDAPIReg {

	/**
	 * Built once with the same XOR scheme as decodeChars below; used between names in the section
	 * and key lists.
	 */
	private static String separator = decodeChars(toKeyedChars(new String(new char[]{})));

    public static WDChaine iniLit(String section, String clef, String defaut, String nomFichier) {
    	// Shared flag from WDAPIFichier: when set, each list loop below stops after its first
    	// name.
    	boolean cycleUneFois = WDAPIFichier.loopOnce;
    	
    	// These early returns happen before defaut is normalised, so a null default is handed back
    	// as is.
    	if (nomFichier == null)
			return (new WDChaine(defaut));

		if (clef == null)
			return (new WDChaine(defaut));

		if (defaut == null) {
			defaut = "";
		}
		
		// The path is normalised before the existence check; a missing file yields the default
		// rather than an error.
		nomFichier = WDAPIFichier.formaterChemin(nomFichier);
    	
    	File fIn = new File(nomFichier);
    	if (!fIn.exists()) {
    		return new WDChaine(defaut);
    	}
    	
    	IniFile inifile = new IniFile();
    	try {
    		inifile.loadFromFile(fIn);
    	} catch (IOException e) {
    		// Any read failure also falls back to the default instead of propagating.
    		return new WDChaine(defaut);
    	} 
    	
    	//--- <Sections>
    	if (section.compareTo("") == 0 && clef.compareTo("") == 0) {
    		Iterator iSections = inifile.getSections().iterator(); 
    		StringBuffer sbLst = new StringBuffer("");
    		while (iSections.hasNext()) {
    			// The separator is added only when the buffer is non-empty: sections A, B gives
    			// A+sep+B, but an empty first name then B gives just B.
    			if (sbLst.toString().compareTo("") != 0)
    				sbLst.append(WDAPIReg.separator);
				sbLst.append(((IniSection) iSections.next()).getName());
				if (cycleUneFois)
					break;
    		}
    		return new WDChaine(sbLst.toString());
    	}
    	//--- </Sections>
    	
    	//--- <Clefs>
    	else if (clef.compareTo("") == 0) {
    		// A missing section returns the default, while an existing section with no keys
    		// returns an empty list.
    		if (!inifile.hasSection(section)) return new WDChaine(defaut);
    		Iterator iClefs = inifile.getKeys(section).iterator();
    		StringBuffer sbLst = new StringBuffer("");
    		while (iClefs.hasNext()) {
    			if (sbLst.toString().compareTo("") != 0)
    				sbLst.append(WDAPIReg.separator);
				sbLst.append((String)iClefs.next());
				if (cycleUneFois)
					break;
    		}
    		return new WDChaine(sbLst.toString());
    	}
    	//--- </Clefs>
    	
    	//--- <Valeurs>
    	else {
    		if (!inifile.hasSection(section)) return new WDChaine(defaut);
    		if (!inifile.hasKey(section, clef)) return new WDChaine(defaut);
    		// Reached only with a non-empty key; both lookups must succeed or the default is
    		// returned.
    		return new WDChaine(inifile.getValue(section, clef));
    	}
    	//--- </Valeurs>
    }
    
    public static WDChaine iniRead(String section, String clef, String defaut, String nomFichier) {
        return iniLit(section, clef, defaut, nomFichier);
    }
    
    // 011 : clé et valeur en objets (WDObjet.NULL supprime)
    public static WDBooleen iniEcrit(String section, WDObjet clef, WDObjet valeur, String nomFichier) {
        return iniEcrit(section, clef.getString(), valeur.getString(), nomFichier);
    }

    public static WDBooleen iniEcrit(String section, String clef, String valeur, String nomFichier) {
    	// When this flag is set, the labelled block below never breaks early, so every later case
    	// runs and the last one sets res.
    	boolean cycleUneFois = WDAPIFichier.loopOnce;
        boolean res = false;
        
        nomFichier = WDAPIFichier.formaterChemin(nomFichier);
        File f = new File(nomFichier);
        
        // A null section is treated as the section named by the empty string, which is created if
        // absent.
        if (section == null) 
        	section = "";
        
        try {
        	IniFile inifile = new IniFile();
        	if (!f.exists()) {
        		// If the file cannot be created, the call fails without loading anything.
        		if (!f.createNewFile()) {
        			return new WDBooleen(false);
        		}
        	}
        	inifile.loadFromFile(f);
        	if (!inifile.hasSection(section)) {
        		if (!inifile.addSection(section)) {
        			return new WDBooleen(false);
        		}
        	}
        	// the first matching case decides the result
        	calcul: {
        	// An empty or null key with a non-empty value stores the value under key "0".
        	if ((clef == null || clef.compareTo("") == 0) && (valeur != null && valeur.compareTo("") != 0)) {
        		res = inifile.setValue(section, "0", valeur);
        		if (!cycleUneFois)
        			break calcul;
        	}
        	// An empty or null key with an empty value removes the whole section.
        	if ((clef == null || clef.compareTo("") == 0) && (valeur == null || valeur.compareTo("") == 0)) {
        		res = inifile.removeSection(section);
        		if (!cycleUneFois)
        			break calcul;
        	}
        	// An empty value with a key removes that key; with the flag set, the key is then
        	// written back with the empty value, and that call's result replaces res.
        	if (valeur == null || valeur.compareTo("") == 0) {
        		res = inifile.removeKey(section, clef);
        		if (cycleUneFois)
        			res = inifile.setValue(section, clef, valeur);
        	} else {
        		res = inifile.setValue(section, clef, valeur);
        	}
        	}
        	// The file is rewritten only when the final operation reported success, so a failed
        	// removal leaves it untouched.
        	if (res)
        		inifile.saveToFile(f);
        	return new WDBooleen(res);
        } catch (Exception e) {
            return new WDBooleen(false);
        }
    }
    
    public static WDBooleen iniWrite(String section, String clef, String valeur, String nomFichier) {
        return iniEcrit(section, clef, valeur, nomFichier);
    }
	
    private static char[] toKeyedChars(String s) {
		char[] r = s.toCharArray();
		int t = r.length; 
		if (t < 2 && t > 0) {
	        r[0] ^= 0x48;
		}
        return r;
	};

	/**
	 * XORs each char with one of five keys chosen by index mod 5, then interns the result.
	 */
	private static String decodeChars(char[] t) {
		for (int i = 0, n = t.length; n > i; i++) {
			switch (i % 5) {
				case 0 : t[i] ^= 0xe; break;
				case 1 : t[i] ^= 0x5a; break;
				case 2 : t[i] ^= 0x78; break;
				case 3 : t[i] ^= 0x49; break;
				default: t[i] ^= 0x48;
			}
		}
        String ret = new String(t);
        return ret.intern();
	};
	
}
