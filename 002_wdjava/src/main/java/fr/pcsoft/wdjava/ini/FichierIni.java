package fr.pcsoft.wdjava.ini;

import fr.pcsoft.wdjava.api.WDSTD.IniFile;

import java.io.File;
import java.io.IOException;

/**
 * Un fichier INI lu et écrit clé par clé (IniLit, IniEcrit), sur le fichier INI du runtime
 * (IniFile) : la lecture d'un fichier ou d'une clé absents donne la valeur par défaut ; l'écriture
 * crée le fichier et la section s'ils manquent ; une clé Null supprime la section, une valeur Null
 * la clé.
 */
public class FichierIni
{
	public static String lit(String section, String cle, String defaut, String fichier)
	{
		File f = new File(fichier);
		// A missing file gives the default without creating it, as does a read error.
		if (!f.exists())
			return defaut;
		IniFile ini = new IniFile();
		try
		{
			ini.loadFromFile(f);
		}
		catch (IOException e)
		{
			return defaut;
		}
		String v = ini.getValue(section, cle);
		return v == null ? defaut : v;
	}

	public static boolean ecrit(String section, fr.pcsoft.wdjava.core.WDObjet cle, fr.pcsoft.wdjava.core.WDObjet valeur, String fichier)
	{
		File f = new File(fichier);
		IniFile ini = new IniFile();
		try
		{
			// The existing file is loaded first, so sections and keys not touched here are kept. A
			// missing file starts empty and saveToFile creates it.
			if (f.exists())
				ini.loadFromFile(f);
			// A null key removes the whole section, whatever the value. The file is still
			// rewritten.
			if (cle.isValeurNull())
				ini.removeSection(section);
			else if (valeur.isValeurNull())
				ini.removeKey(section, cle.getString());
			else
			{
				if (!ini.hasSection(section))
					ini.addSection(section);
				ini.setValue(section, cle.getString(), valeur.getString());
			}
			ini.saveToFile(f);
			return true;
		}
		catch (IOException e)
		{
			return false;
		}
	}
}
