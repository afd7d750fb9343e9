package fr.pcsoft.wdjava.properties;

import fr.pcsoft.wdjava.core.WDObjet;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Fichier de paramètres par sections ([section], puis clef=valeur) : le support du mode INI de la
 * persistance (PersistenceStore), lu et réécrit à chaque appel.
 */
public class PropertiesFile
{
	/** La valeur de la clef dans la section, ou defaut si le fichier, la section ou la clef manque. */
	public static String readValue(String section, String clef, String defaut, String chemin)
	{
		// lire gives null when reading fails and an empty list when the file is absent; in both
		// cases defaut is returned.
		List<String> lignes = lire(chemin);
		int i = lignes == null ? -1 : chercherSection(lignes, section);
		if (i < 0)
			return defaut;
		// The section ends at the next line that starts with "["; that line is not trimmed, unlike
		// headers in chercherSection.
		for (i++; i < lignes.size() && !lignes.get(i).startsWith("["); i++)
		{
			int egal = lignes.get(i).indexOf('=');
			// Keys are trimmed and compared without case, and the first match wins. The value is
			// everything after the first '=', untrimmed: "a = b" gives " b".
			if (egal >= 0 && lignes.get(i).substring(0, egal).trim().equalsIgnoreCase(clef))
				return lignes.get(i).substring(egal + 1);
		}
		return defaut;
	}

	/**
	 * Ecrit la valeur de la clef dans la section ; une clef vide supprime la section, une valeur vide
	 * supprime la clef. Rend false si l'écriture échoue ou s'il n'y avait rien à supprimer.
	 */
	public static boolean writeValue(String section, WDObjet clef, WDObjet valeur, String chemin)
	{
		List<String> lignes = lire(chemin);
		// If the file cannot be read, nothing is written and false is returned.
		if (lignes == null)
			return false;
		int debut = chercherSection(lignes, section);
		// fin is the exclusive end of the section. With no section (debut -1) the loop is skipped.
		int fin = debut + 1;
		while (debut >= 0 && fin < lignes.size() && !lignes.get(fin).startsWith("["))
			fin++;
		String nom = clef.isNull() ? "" : clef.getString();
		if (nom.equals(""))
		{
			if (debut < 0)
				return false;
			// Removes the header together with all the lines under it.
			lignes.subList(debut, fin).clear();
			return ecrire(lignes, chemin);
		}
		int ligne = -1;
		for (int i = debut + 1; debut >= 0 && i < fin; i++)
		{
			int egal = lignes.get(i).indexOf('=');
			if (egal >= 0 && lignes.get(i).substring(0, egal).trim().equalsIgnoreCase(nom))
				ligne = i;
		}
		if (valeur.isNull() || valeur.getString().equals(""))
		{
			if (ligne < 0)
				return false;
			lignes.remove(ligne);
		}
		else if (ligne >= 0)
			lignes.set(ligne, nom + "=" + valeur.getString());
		else if (debut >= 0)
			lignes.add(fin, nom + "=" + valeur.getString());
		else
		{
			// A missing section is appended at the end of the file.
			lignes.add("[" + section + "]");
			lignes.add(nom + "=" + valeur.getString());
		}
		return ecrire(lignes, chemin);
	}

	private static int chercherSection(List<String> lignes, String section)
	{
		for (int i = 0; i < lignes.size(); i++)
			if (lignes.get(i).trim().equalsIgnoreCase("[" + section + "]"))
				return i;
		return -1;
	}

	private static List<String> lire(String chemin)
	{
		try
		{
			File f = new File(chemin);
			// A missing file counts as empty, so writeValue can create it.
			return f.exists() ? new ArrayList<String>(Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) : new ArrayList<String>();
		}
		catch (IOException e)
		{
			return null;
		}
	}

	private static boolean ecrire(List<String> lignes, String chemin)
	{
		try
		{
			// Rewrites the whole file in UTF-8, replacing its previous content.
			Files.write(new File(chemin).toPath(), lignes, StandardCharsets.UTF_8);
			return true;
		}
		catch (IOException e)
		{
			return false;
		}
	}
}
