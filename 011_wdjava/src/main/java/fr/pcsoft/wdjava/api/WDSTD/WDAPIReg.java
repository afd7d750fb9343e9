/*
 * Reads and writes entries in INI files. iniLit formats the path, loads the file into an IniFile
 * and returns either a value or a list of names, falling back to the caller's default on any miss.
 * iniEcrit creates the file if needed, loads it and then deletes a section, deletes a key or sets
 * a value, saving only when the change succeeds. The shorter overloads use a file named from the
 * current project's name plus the strings[0] suffix, taken from the calling context. The iniRead
 * and iniWrite methods only delegate to these.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

/**
 * Procédures de base de manipulation de fichiers INI.
 */
@SuppressWarnings({
	"unused"
})
public class WDAPIReg
{
	/** chaînes chiffrées, déchiffrées au chargement de la classe */
	private static	String []	strings	= { xorDecode(toXorChars("")), xorDecode(toXorChars(""))};

	// The fallback is the default wrapped in a WDChaine, or null when no default is given; every
	// early return below gives this same fallback.
	public static WDChaine iniLit(String chSection, String chCle, String defaultValue, String chIniFile)
	{
		WDChaine result = null;
		if(defaultValue != null)
			result = new WDChaine(defaultValue);

		if(chIniFile == null || chCle == null)
			return result;

		String chIniPath = WDAPIFichier.formaterChemin(chIniFile);

		File iniFile = new File(chIniPath);
		if(!iniFile.exists())
			return result;

		IniFile ini = new IniFile();
		try
		{
			ini.loadFromFile(iniFile);
		}
		catch(IOException e)
		{
			return result;
		}

		// With both section and key empty, every section name is appended followed by strings[1];
		// sections A and B give A, separator, B, separator. An empty file gives an empty string,
		// not the default.
		if(chSection.compareTo("")==0 && chCle.compareTo("")==0)
		{
			Iterator it = ini.getSections().iterator();
			IniSection s;
			StringBuffer sb = new StringBuffer("");
			while(it.hasNext())
			{
				s = (IniSection)it.next();
				sb.append(s.getName()).append(strings[1]);

			}
			return new WDChaine(sb.toString());
		}

		// An empty key lists the section's keys, trimmed and each followed by the separator; a
		// missing section returns the default.
		if(chCle.compareTo("") == 0)
		{
			if(!ini.hasSection(chSection))
			{
				return result;
			}
			else
			{
				Iterator it = ini.getKeys(chSection).iterator();
				StringBuffer sb = new StringBuffer("");
				while(it.hasNext())
				{
					sb.append(((String)it.next()).trim()).append(strings[1]);
				}

				return new WDChaine(sb.toString());
			}
		}
		else
		{
			if(!ini.hasSection(chSection))
			{
				return result;
			}
			else
				if(!ini.hasValue(chSection, chCle))
				{
					return result;
				}
				else
				{
					return new WDChaine(ini.getValue(chSection, chCle));
				}
		}
	}

	public static WDChaine iniLit(String chSection, String chCle, String defaultValue)
	{
		// The default file is the current project name with the strings[0] suffix appended.
		return iniLit(chSection,chCle,defaultValue,new StringBuffer().append(WDAppelContexte.getContexte().getProjetEnCours().getNom()).append(strings[0]).toString());
	}

	public static WDChaine iniLit(String chSection, String chCle)
	{
		// The default is the empty string, not null, so a miss yields an empty WDChaine.
		return iniLit(chSection,chCle,"",new StringBuffer().append(WDAppelContexte.getContexte().getProjetEnCours().getNom()).append(strings[0]).toString());
	}

	public static WDChaine iniLit(String chSection)
	{
		// With the key empty this lists the section's keys; if the section is empty too, it lists
		// every section.
		return iniLit(chSection,"","",new StringBuffer().append(WDAppelContexte.getContexte().getProjetEnCours().getNom()).append(strings[0]).toString());
	}

	public static WDChaine iniRead(String chSection, String chCle, String defaultValue, String chIniFile)
	{
		return iniLit(chSection,chCle,defaultValue,chIniFile);
	}

	public static WDChaine iniRead(String chSection, String chCle, String defaultValue)
	{
		return iniLit(chSection,chCle,defaultValue);
	}

	public static WDChaine iniRead(String chSection, String chCle)
	{
		return iniLit(chSection,chCle);
	}

	public static WDChaine iniRead(String chSection)
	{
		return iniLit(chSection);
	}

	public static WDBooleen iniEcrit(String chSection, WDObjet objCle, WDObjet objValeur, String chIniFile)
	{
		// Holds the outcome; it stays true unless setValue reports failure.
		boolean []bRes = { true};

		chIniFile = WDAPIFichier.formaterChemin(chIniFile);
		File iniFile = new File(chIniFile);

		if(chSection == null || chSection.equalsIgnoreCase(""))
			return new WDBooleen(false);

		try
		{
			IniFile ini = new IniFile();
			// A missing file is created empty first, so that loadFromFile has something to read;
			// if it cannot be created, the method returns false.
			if(!iniFile.exists())
				if(!iniFile.createNewFile())
					return new WDBooleen(false);

			ini.loadFromFile(iniFile);

			String chCle	= objCle.getString();
			String chValeur	= objValeur.getString();

			// suppression de la section
			if(objCle.isValeurNull() || chCle.compareTo("")==0)
			{
				// A null or empty key deletes the whole section.
				ini.removeSection(chSection);
			}
			else if(objValeur.isNull() || chValeur.compareTo("")==0)
			{
				// An empty value deletes only the key; the outcome of removeValue is not checked,
				// so the file is saved and true is returned.
				ini.removeValue(chSection, chCle);
			}
			else
			{
				if(!ini.hasSection(chSection))
				{
					// A section is added only when it is absent; if adding fails, the method
					// returns false before anything is saved.
					if(!ini.addSection(chSection))
						return new WDBooleen(false);
				}

				bRes[0] = ini.setValue(chSection, chCle, chValeur);
			}

			// The file is saved only on success; after a failed setValue, a file created above
			// stays empty on disk.
			if(bRes[0])
				ini.saveToFile(iniFile);

		}
		catch(Exception e)
		{
			// Any exception, from reading the key or value strings, from loading or from saving,
			// gives false.
			return new WDBooleen(false);
		}

		return new WDBooleen(bRes[0]);
	}

	public static WDBooleen iniEcrit(String chSection, WDObjet objCle, WDObjet objValeur)
	{
		return iniEcrit(chSection,objCle,objValeur, new StringBuffer().append(WDAppelContexte.getContexte().getProjetEnCours().getNom()).append(strings[0]).toString());
	}

	public static WDBooleen iniEcrit(String chSection, WDObjet objCle)
	{
		// With WDObjet.NULL as the value this deletes the key from the section.
		return iniEcrit(chSection,objCle, WDObjet.NULL, new StringBuffer().append(WDAppelContexte.getContexte().getProjetEnCours().getNom()).append(strings[0]).toString());
	}

	public static WDBooleen iniEcrit(String chSection)
	{
		// With both key and value NULL this deletes the whole section.
		return iniEcrit(chSection,WDObjet.NULL, WDObjet.NULL, new StringBuffer().append(WDAppelContexte.getContexte().getProjetEnCours().getNom()).append(strings[0]).toString());
	}

	public static WDBooleen iniWrite(String chSection, WDObjet objCle, WDObjet objValeur, String chIniFile)
	{
		return iniEcrit(chSection,objCle,objValeur,chIniFile);
	}
	public static WDBooleen iniWrite(String chSection, WDObjet objCle, WDObjet objValeur)
	{
		return iniEcrit(chSection,objCle,objValeur);
	}
	public static WDBooleen iniWrite(String chSection, WDObjet objCle)
	{
		return iniEcrit(chSection,objCle);
	}
	public static WDBooleen iniWrite(String chSection)
	{
		return iniEcrit(chSection);
	}

	private static char[] toXorChars(String chaine) {
		char[] chars = chaine.toCharArray();
		if (chars.length < 2) {
			chars[0] = (char) (chars[0] ^ 0x68);
		}
		return chars;
	}

	// Same in-place XOR with the repeating keys 82, 4, 113, 35, 104.
	private static String xorDecode(char[] src) {
		int len = src.length;
		char[] dst = src;
		int i;
		for (i = 0; len > i; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 82;
				break;
			case 1:
				key = 4;
				break;
			case 2:
				key = 113;
				break;
			case 3:
				key = 35;
				break;
			default:
				key = 104;
				break;
			}
			char c = dst[i];
			dst[i] = (char) (c ^ key);
		}
		String decodee = new String(dst).intern();
		return decodee;
	}
}
