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
		return new WDBooleen(new File(fichier.replace('\\', File.separatorChar)).delete());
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

	/** fFichierExiste : le fichier existe. */
	public static WDBooleen fFichierExiste(String fichier)
	{
		return new WDBooleen(new File(fichier).isFile());
	}

	/** fRépertoireExiste : le répertoire existe. */
	public static WDBooleen fRepertoireExiste(String rep)
	{
		return new WDBooleen(new File(rep).isDirectory());
	}

	/** fTaille : la taille du fichier en octets, -1 s'il n'existe pas. */
	public static fr.pcsoft.wdjava.core.types.WDEntier fTaille(String fichier)
	{
		File f = new File(fichier);
		return new fr.pcsoft.wdjava.core.types.WDEntier(f.isFile() ? f.length() : -1L);
	}

	/** fExtraitChemin : les parties du chemin demandées (1 disque, 2 répertoire, 4 nom, 8 extension). */
	public static WDChaine fExtraitChemin(String chemin, int parties)
	{
		File f = new File(chemin);
		String nom = f.getName();
		int point = nom.lastIndexOf('.');
		String base = point > 0 ? nom.substring(0, point) : nom;
		String ext = point > 0 ? nom.substring(point) : "";
		String parent = f.getParent() == null ? "" : avecSeparateur(f.getParent());
		StringBuilder sb = new StringBuilder();
		if ((parties & 3) != 0)
			sb.append(parent);
		if ((parties & 4) != 0)
			sb.append(base);
		if ((parties & 8) != 0)
			sb.append(ext);
		return new WDChaine(sb.toString());
	}

	/** fListeFichier : les fichiers du répertoire qui suivent le motif (* et ?), un chemin complet par ligne. */
	public static WDChaine fListeFichier(String motif, WDObjet options)
	{
		File m = new File(motif);
		File rep = m.getParentFile() == null ? new File(".") : m.getParentFile();
		String regex = m.getName().replace(".", "\\.").replace("?", ".").replace("*", ".*");
		StringBuilder sb = new StringBuilder();
		File[] fichiers = rep.listFiles();
		if (fichiers != null)
		{
			java.util.Arrays.sort(fichiers);
			for (File f : fichiers)
				if (f.isFile() && f.getName().toLowerCase().matches(regex.toLowerCase()))
					sb.append(sb.length() > 0 ? "\r\n" : "").append(f.getAbsolutePath());
		}
		return new WDChaine(sb.toString());
	}

	/** fFiltreImage : le filtre des images pour fSélecteur (libellé, tabulation, extensions). */
	public static WDChaine fFiltreImage()
	{
		return new WDChaine("Images\t*.jpg;*.jpeg;*.png;*.gif;*.bmp\r\nJPEG\t*.jpg;*.jpeg");
	}

	/** fSélecteurImage : le sélecteur de fichiers sur les images. */
	public static WDChaine fSelecteurImage(String rep, String fichier, String titre)
	{
		return fSelecteur(rep, fichier, titre, fFiltreImage().getString(), "", 0);
	}

	/** fSélecteur sans options. */
	public static WDChaine fSelecteur(String rep, String fichier, String titre, String filtre, String extension)
	{
		return fSelecteur(rep, fichier, titre, filtre, extension, 0);
	}

	/**
	 * fSélecteur : le sélecteur de fichiers ; 16 dans les options permet plusieurs fichiers (un
	 * par ligne), 2 demande un fichier à créer. Une chaîne vide si l'utilisateur annule.
	 */
	public static WDChaine fSelecteur(String rep, String fichier, String titre, String filtre, String extension, int options)
	{
		javax.swing.JFileChooser fc = new javax.swing.JFileChooser(rep.length() > 0 ? rep : null);
		fc.setDialogTitle(titre);
		if (fichier.length() > 0)
			fc.setSelectedFile(new File(fichier));
		String[] lignes = filtre.split("\r?\n");
		for (int i = lignes.length - 1; i >= 0; i--)
		{
			String[] l = lignes[i].split("\t");
			if (l.length == 2)
			{
				final String[] exts = l[1].replace("*.", "").split(";");
				fc.setFileFilter(new javax.swing.filechooser.FileNameExtensionFilter(l[0], exts));
			}
		}
		fc.setMultiSelectionEnabled((options & 16) != 0);
		java.awt.Component parent = fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp.getFenetreEnCours() == null ? null : fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp.getFenetreEnCours().getFenetreSwing();
		int r = (options & 2) != 0 ? fc.showSaveDialog(parent) : fc.showOpenDialog(parent);
		if (r != javax.swing.JFileChooser.APPROVE_OPTION)
			return new WDChaine("");
		StringBuilder sb = new StringBuilder();
		for (File f : fc.isMultiSelectionEnabled() ? fc.getSelectedFiles() : new File[] {fc.getSelectedFile()})
		{
			String chemin = f.getAbsolutePath();
			if ((options & 2) != 0 && extension.startsWith("*.") && !f.getName().contains("."))
				chemin += extension.substring(1);
			sb.append(sb.length() > 0 ? "\r\n" : "").append(chemin);
		}
		return new WDChaine(sb.toString());
	}

	/** fRepSélecteur : le sélecteur de répertoires ; une chaîne vide si l'utilisateur annule. */
	public static WDChaine fRepSelecteur(String rep, String titre)
	{
		javax.swing.JFileChooser fc = new javax.swing.JFileChooser(rep.length() > 0 ? rep : null);
		fc.setDialogTitle(titre);
		fc.setFileSelectionMode(javax.swing.JFileChooser.DIRECTORIES_ONLY);
		java.awt.Component parent = fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp.getFenetreEnCours() == null ? null : fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp.getFenetreEnCours().getFenetreSwing();
		return new WDChaine(fc.showOpenDialog(parent) == javax.swing.JFileChooser.APPROVE_OPTION ? fc.getSelectedFile().getAbsolutePath() : "");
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

	// 010: the text-file functions (fOuvre, fCree, fEcrit, fEcritLigne, fLitLigne, fFerme) on
	// handles numbered from 1, and fChargeTexte.
	private static final java.util.Map<Integer, java.io.RandomAccessFile> fichiersOuverts = new java.util.HashMap<Integer, java.io.RandomAccessFile>();
	private static int dernierHandle = 0;

	/** fOuvre : mode & 3 gives reading (0 or 1: main reads local.dat's first line with 1), or
	 * writing and reading (2, 3: importservices reads its file from the start with 3); 512 appends
	 * and a missing file is created only with 2048 (dayend's 2563), else the handle is -1. The
	 * handle, or -1. */
	public static fr.pcsoft.wdjava.core.types.WDEntier fOuvre(String fichier, int mode)
	{
		int acces = mode & 3;
		File f = new File(fichier);
		if ((mode & 2048) == 0 && !f.isFile())
		{
			return new fr.pcsoft.wdjava.core.types.WDEntier(-1);
		}
		try
		{
			java.io.RandomAccessFile raf = new java.io.RandomAccessFile(f, acces < 2 ? "r" : "rw");
			if ((mode & 512) != 0)
			{
				raf.seek(raf.length());
			}
			return new fr.pcsoft.wdjava.core.types.WDEntier(enregistrerHandle(raf));
		}
		catch (IOException e)
		{
			return new fr.pcsoft.wdjava.core.types.WDEntier(-1);
		}
	}

	/** fCree : creates (or empties) the file and opens it for writing. */
	public static fr.pcsoft.wdjava.core.types.WDEntier fCree(String fichier)
	{
		try
		{
			java.io.RandomAccessFile raf = new java.io.RandomAccessFile(fichier, "rw");
			raf.setLength(0);
			return new fr.pcsoft.wdjava.core.types.WDEntier(enregistrerHandle(raf));
		}
		catch (IOException e)
		{
			return new fr.pcsoft.wdjava.core.types.WDEntier(-1);
		}
	}

	private static synchronized int enregistrerHandle(java.io.RandomAccessFile raf)
	{
		fichiersOuverts.put(++dernierHandle, raf);
		return dernierHandle;
	}

	/** fEcrit : writes the value's text; the number of bytes written, or -1. */
	public static fr.pcsoft.wdjava.core.types.WDEntier fEcrit(int handle, WDObjet valeur)
	{
		return new fr.pcsoft.wdjava.core.types.WDEntier(ecrire(handle, valeur.getString()));
	}

	/** fEcritLigne : writes the text followed by CR LF. */
	public static WDBooleen fEcritLigne(int handle, String ligne)
	{
		return new WDBooleen(ecrire(handle, ligne + "\r\n") >= 0);
	}

	private static int ecrire(int handle, String texte)
	{
		java.io.RandomAccessFile raf = fichiersOuverts.get(handle);
		if (raf == null)
		{
			return -1;
		}
		try
		{
			byte[] octets = texte.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
			raf.write(octets);
			return octets.length;
		}
		catch (IOException e)
		{
			return -1;
		}
	}

	/** fLitLigne : the next line without its CR LF; EOT (character 4) at the end of the file. */
	public static WDChaine fLitLigne(int handle)
	{
		java.io.RandomAccessFile raf = fichiersOuverts.get(handle);
		try
		{
			String ligne = raf == null ? null : raf.readLine();
			return new WDChaine(ligne == null ? "\u0004" : ligne);
		}
		catch (IOException e)
		{
			return new WDChaine("\u0004");
		}
	}

	public static WDBooleen fFerme(int handle)
	{
		java.io.RandomAccessFile raf = fichiersOuverts.remove(handle);
		try
		{
			if (raf != null)
			{
				raf.close();
			}
			return new WDBooleen(raf != null);
		}
		catch (IOException e)
		{
			return new WDBooleen(false);
		}
	}

	/** fChargeTexte : the whole file as text, empty when it cannot be read. */
	public static WDChaine fChargeTexte(String fichier)
	{
		try
		{
			return new WDChaine(new String(Files.readAllBytes(new File(fichier).toPath()), java.nio.charset.StandardCharsets.ISO_8859_1));
		}
		catch (IOException e)
		{
			return new WDChaine("");
		}
	}

	/** fRepSelecteur with its option (no effect): as the two-argument form. */
	public static WDChaine fRepSelecteur(String rep, String titre, String option)
	{
		return fRepSelecteur(rep, titre);
	}
}
