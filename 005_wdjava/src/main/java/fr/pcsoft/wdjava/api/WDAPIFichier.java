package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Fonctions de fichiers : fRepertoireTemp, fRepEnCours, fSauveTexte, fSupprime.
 */
public class WDAPIFichier
{
	/** Le répertoire temporaire, terminé par le séparateur. */
	public static WDChaine fRepertoireTemp()
	{
		return new WDChaine(avecSeparateur(System.getProperty("java.io.tmpdir")));
	}

	/** Le répertoire du programme : celui de son archive, ou le dossier de ses classes. */
	public static WDChaine fRepExe()
	{
		try
		{
			File f = new File(fr.pcsoft.wdjava.core.application.WDProjet.getInstance().getClass().getProtectionDomain().getCodeSource().getLocation().toURI());
			return new WDChaine((f.isFile() ? f.getParentFile() : f).getAbsolutePath());
		}
		catch (Exception e)
		{
			return fRepEnCours();
		}
	}

	/** Le répertoire en cours. */
	public static WDChaine fRepEnCours()
	{
		return new WDChaine(new File("").getAbsolutePath());
	}

	/** Ecrit le contenu (ses octets, tels quels pour un buffer) dans le fichier, qu'il remplace. */
	public static WDBooleen fSauveTexte(String fichier, WDObjet contenu)
	{
		try
		{
			Files.write(new File(fichier).toPath(), contenu.getDonneeBinaire());
			return new WDBooleen(true);
		}
		catch (IOException e)
		{
			return new WDBooleen(false);
		}
	}

	public static WDBooleen fSupprime(String fichier)
	{
		return new WDBooleen(new File(fichier).delete());
	}

	/** fSupprime avec ses options (lecture seule...) : le fichier est supprimé. */
	public static WDBooleen fSupprime(String fichier, int options)
	{
		return fSupprime(fichier);
	}

	/** fRepCree : crée le répertoire et ses parents manquants ; vrai s'il existe ensuite. */
	public static WDBooleen fRepCree(String rep)
	{
		File f = new File(rep);
		return new WDBooleen(f.mkdirs() || f.isDirectory());
	}

	/** fRepSupprime : supprime le répertoire, avec son contenu (les options le demandent ici). */
	public static WDBooleen fRepSupprime(String rep, int options)
	{
		File f = new File(rep);
		supprimerTout(f);
		return new WDBooleen(!f.exists());
	}

	/** fFichierTemp : le nom d'un fichier temporaire nouveau, créé vide. */
	public static WDChaine fFichierTemp()
	{
		try
		{
			return new WDChaine(File.createTempFile("WD", ".tmp").getAbsolutePath());
		}
		catch (IOException e)
		{
			return new WDChaine("");
		}
	}

	private static void supprimerTout(File f)
	{
		File[] fils = f.listFiles();
		if (fils != null)
			for (File fil : fils)
				supprimerTout(fil);
		f.delete();
	}

	private static String avecSeparateur(String rep)
	{
		return rep.endsWith(File.separator) ? rep : rep + File.separator;
	}
}
