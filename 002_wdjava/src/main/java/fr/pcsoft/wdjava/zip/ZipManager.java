package fr.pcsoft.wdjava.zip;

import fr.pcsoft.wdjava.framework.archive.ZipArchive;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Les archives ZIP ouvertes ou créées par les fonctions Zip (WDAPIZip), chacune sous l'identifiant
 * que le code lui donne ; le travail sur le fichier est celui de l'archive du runtime (ZipArchive).
 * Les codes renvoyés sont ceux de ZipArchive (0 : pas d'erreur) ; une archive inconnue ou
 * illisible lève une ZipException.
 */
public class ZipManager
{
	/**
	 * Keys are lower-cased, so identifiers match whatever their case. The map is only read or
	 * changed under the class lock, but the archive work after archive() returns runs outside it.
	 */
	private static final Map<String, ZipArchive> archives = new HashMap<String, ZipArchive>();

	/**
	 * An unknown identifier gives code 3 with the identifier as detail, and an invalid file gives
	 * code 3 with its path. An IOException during the check gives code 2 with its message.
	 */
	private static synchronized ZipArchive archive(String indicZip)
	{
		ZipArchive a = archives.get(indicZip.toLowerCase());
		if (a == null)
			throw new ZipException(3, getErrorMessage(3), indicZip);
		try
		{
			if (!a.isValid())
				throw new ZipException(3, getErrorMessage(3), a.getFile().getPath());
		}
		catch (IOException e)
		{
			throw new ZipException(2, getErrorMessage(2), e.getMessage());
		}
		return a;
	}

	/** ZipOuvre : l'archive existante sous cet identifiant. */
	public static synchronized int open(String indicZip, String fichier, int mode, boolean creer)
	{
		// A missing path, or a directory, gives code 1 with the path as detail.
		if (!new File(fichier).isFile())
			throw new ZipException(1, getErrorMessage(1), fichier);
		// An identifier already in use is replaced. The entry is put first so archive() can find
		// it and check the file.
		archives.put(indicZip.toLowerCase(), new ZipArchive(fichier));
		archive(indicZip);
		return 0;
	}

	/** ZipCrée : une archive vide sous cet identifiant. */
	public static synchronized int create(String indicZip, String fichier, int compression)
	{
		ZipArchive a = new ZipArchive(fichier);
		try
		{
			// An I/O or security failure gives code 2, and then nothing is registered.
			a.createEmpty();
		}
		catch (IOException | SecurityException e)
		{
			throw new ZipException(2, getErrorMessage(2), e.getMessage());
		}
		a.setCompressionLevel(compression);
		archives.put(indicZip.toLowerCase(), a);
		return 0;
	}

	public static synchronized int close(String indicZip)
	{
		// Removed before close, so the identifier is freed even if close throws.
		ZipArchive a = archives.remove(indicZip.toLowerCase());
		if (a == null)
			throw new ZipException(3, getErrorMessage(3), indicZip);
		a.close();
		return 0;
	}

	/** Ajoute un fichier : sous son nom seul (nomSimple) ou son chemin, moins le dossier donné. */
	public static int addFile(String indicZip, String fichier, String dossier, boolean nomSimple)
	{
		return archive(indicZip).addFiles(new String[] { fichier }, nomSimple, dossier, true);
	}

	/** Ajoute les fichiers d'une liste (séparés par RC). */
	public static int addFileList(String indicZip, String liste)
	{
		// Splits on LF with an optional CR before it. A trailing line break adds no empty name,
		// but an empty list still yields one empty name.
		return archive(indicZip).addFiles(liste.split("\r?\n"), false, "", true);
	}

	/** Ajoute les fichiers d'un répertoire (et de ses sous-répertoires), leur chemin relatif à la racine donnée. */
	public static int addDirectory(String indicZip, String chemin, boolean sousRepertoires, String racine)
	{
		java.util.List<String> fichiers = new java.util.ArrayList<String>();
		// The folder is walked before the identifier is checked, so an unknown archive throws only
		// after the walk.
		lister(new File(chemin), sousRepertoires, fichiers);
		return archive(indicZip).addFiles(fichiers.toArray(new String[0]), false, racine, true);
	}

	private static void lister(File dossier, boolean sousRepertoires, java.util.List<String> fichiers)
	{
		// listFiles gives null for a non-directory or on an I/O error; such a folder adds nothing.
		File[] contenu = dossier.listFiles();
		if (contenu == null)
			return;
		// Anything that is not a regular file is walked into, and only when sousRepertoires is
		// set.
		for (File f : contenu)
			if (f.isFile())
				fichiers.add(f.getPath());
			else if (sousRepertoires)
				lister(f, true, fichiers);
	}

	public static int changePath(String indicZip, int indice, String nom, String nouveauChemin)
	{
		return archive(indicZip).renameEntry(indice, nom, nouveauChemin);
	}

	public static int findFile(String indicZip, String nom, boolean conserveChemin, int options)
	{
		return archive(indicZip).indexOfEntry(nom, conserveChemin, 1);
	}

	public static String extractPath(String indicZip, int indice, int option)
	{
		return archive(indicZip).getEntryName(indice, option);
	}

	/** Extrait un fichier (par son indice, ou son nom si l'indice est -1) dans le dossier donné. */
	public static int extractFile(String indicZip, int indice, String nom, boolean nomSimple, String dossier)
	{
		// ZipArchive takes "keep the path", the opposite of nomSimple.
		return archive(indicZip).extract(indice, nom, !nomSimple, dossier);
	}

	public static int extractAll(String indicZip, boolean nomSimple, String dossier)
	{
		ZipArchive a = archive(indicZip);
		int n = a.getFileCount();
		// Entry indices run from 1 to n. The loop stops at the first non-zero code, and files
		// already extracted stay.
		for (int i = 1; i <= n; i++)
		{
			int r = a.extract(i, "", !nomSimple, dossier);
			if (r != 0)
				return r;
		}
		return 0;
	}

	public static int extractFileList(String indicZip, String liste, String dossier, boolean nomSimple)
	{
		for (String nom : liste.split("\r?\n"))
		{
			// Index -1 extracts by name. The archive is looked up again for each name.
			int r = archive(indicZip).extract(-1, nom, !nomSimple, dossier);
			if (r != 0)
				return r;
		}
		return 0;
	}

	public static String getCurrentFile(String indicZip)
	{
		return archive(indicZip).getCurrentEntry();
	}

	/** Le message d'un code d'erreur des fonctions Zip. */
	public static String getErrorMessage(int code)
	{
		switch (code)
		{
			case 0:
				return "";
			case 1:
				return "file not found";
			case 2:
				return "input/output error";
			case 3:
				return "invalid archive";
			case 8:
				return "the archive cannot contain itself";
			// Codes with no message of their own, 4 to 7 among them, read "zip error <code>".
			default:
				return "zip error " + code;
		}
	}

	public static int getFileCount(String indicZip)
	{
		return archive(indicZip).getFileCount();
	}

	public static String getFileInfo(String indicZip, int indice, String nom)
	{
		return archive(indicZip).getEntryInfo(indice, nom);
	}

	public static long getFileSize(String indicZip, int indice, String nom, boolean compresse)
	{
		return archive(indicZip).getEntrySize(indice, nom, compresse);
	}

	public static long getSize(String indicZip, boolean compresse)
	{
		ZipArchive a = archive(indicZip);
		// The compressed size is the archive file's length on disk, headers included.
		if (compresse)
			return a.getFile().length();
		long total = 0;
		// The uncompressed size is the sum over entries, e.g. 100 + 250 = 350; a long keeps totals
		// over 2 GB.
		for (int i = 1; i <= a.getFileCount(); i++)
			total += a.getEntrySize(i, "", false);
		return total;
	}

	public static int deleteFile(String indicZip, int indice, String nom)
	{
		return archive(indicZip).deleteEntries(indice, nom, false);
	}

	public static int deleteAll(String indicZip)
	{
		return archive(indicZip).deleteEntries(-1, "*", true);
	}

	public static int deleteFileList(String indicZip, String liste)
	{
		for (String nom : liste.split("\r?\n"))
		{
			int r = archive(indicZip).deleteEntries(-1, nom, false);
			if (r != 0)
				return r;
		}
		return 0;
	}

	/** ZipExiste : le fichier est une archive lisible. */
	public static boolean exists(String fichier)
	{
		try
		{
			// isFile is checked first, so a missing path gives false without opening an archive.
			return new File(fichier).isFile() && new ZipArchive(fichier).isValid();
		}
		catch (IOException e)
		{
			return false;
		}
	}

	public static String listFiles(String indicZip)
	{
		return archive(indicZip).getEntryNames();
	}

	public static int setCompressionLevel(String indicZip, int niveau)
	{
		archive(indicZip).setCompressionLevel(niveau);
		return 0;
	}
}
