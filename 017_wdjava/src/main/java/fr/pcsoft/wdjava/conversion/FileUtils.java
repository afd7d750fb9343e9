/*
 * Static file services for the runtime. toFile resolves every path it receives: absolute paths are
 * kept, and relative ones are placed under the application directory or the root directory. Files
 * opened through openFile or createFile are kept in a shared table and referred to by an integer
 * id. That id is then passed to the read, write, seek and length methods and released by closeFile
 * or closeAllHandles. Listing and walking methods recurse over folders, and a negative count means
 * the walk was interrupted. Most loops and several branches read ChaineUtil.etat; the behaviour
 * described here is the one taken when it is zero.
 */
package fr.pcsoft.wdjava.conversion;

import fr.pcsoft.wdjava.WDLogger;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.IWDConstante;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.dialogue.ConfirmationRemplacement;
import fr.pcsoft.wdjava.framework.exception.GestionErreur;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.fichier.FileHandle;
import fr.pcsoft.wdjava.framework.fichier.filtre.nom.FiltreJoker;
import fr.pcsoft.wdjava.framework.fichier.filtre.nom.FiltreMasque;
import fr.pcsoft.wdjava.framework.ihm.outils.OutilsSysteme;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.projet.WDAbstractProjet;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class FileUtils
{
	/**
	 * Return values of detectBomEncoding. ENCODAGE_UNDEF means that no recognised byte-order mark
	 * was found; the other three are distinct bit values.
	 */
	public static final int ENCODAGE_UNDEF     	= 0;
	public static final int ENCODAGE_UNICODE_LE	= 1;
	public static final int ENCODAGE_UNICODE_BE	= 2;
	public static final int ENCODAGE_UTF_8		= 4;
	
	/**
	 * Base folder for relative paths in toFile. It starts as the project's application directory
	 * and is replaced only by setApplicationDirectory, after that method has checked the new
	 * value.
	 */
	private static String    currentDirectory = WDProjet.getInstance().getRepertoireApplication();
	/**
	 * Cached root of the application directory. It stays null until getRootDirectory or
	 * setApplicationDirectory calls computeRootDirectory.
	 */
	private static String rootDirectory = null;
	/**
	 * Maps Integer ids to open FileHandle objects. The table is created by the first openHandle
	 * call, and lookups and removals lock on the table itself.
	 */
	private static Hashtable openHandles = null;
	/**
	 * Next id to hand out. It only ever increments, so an id is not reused while the class stays
	 * loaded, even after its handle is closed.
	 */
	private static int nextHandleId = 0;
	
	/**
	 * Cursor shared by successive findNextName calls. It holds the current result list, the index
	 * within it and the file/directory mode.
	 */
	private static EtatRechercheFichier listingState = null;
	
	/**
	 * Synchronized on the class so that taking an id and registering the handle happen together.
	 * The id is taken before the FileHandle constructor runs, so if that constructor throws, the
	 * id is used up and nothing is registered.
	 */
	private static final synchronized FileHandle openHandle(File p_file, int p_mode) throws IOException
	{
		FileHandle gestionnaire = new FileHandle(p_file, new Integer(nextHandleId++), p_mode);
		if (openHandles==null)
		{
			openHandles = new Hashtable();
		}
		openHandles.put(gestionnaire.getId(), gestionnaire);
		return gestionnaire;
	}

	/**
	 * Returns null when no handle was ever opened or the id is unknown. The entry is removed from
	 * the table before fermer is called, so a handle whose close throws is still unregistered.
	 */
	private static final FileHandle closeHandle(int p_id) throws IOException
	{
		FileHandle gestionnaire;
		if (openHandles==null)
		{
			return null;
		}
		synchronized (openHandles)
		{
			gestionnaire = (FileHandle)openHandles.remove(new Integer(p_id));
			if (gestionnaire==null)
			{
				return null;
			}
			gestionnaire.fermer();
		}
		return gestionnaire;
	}

	/**
	 * Closes every registered handle. A close failure is logged with the handle's path rather than
	 * thrown, so one bad handle does not keep the others open.
	 */
	public static final void closeAllHandles()
	{
		if (openHandles==null)
		{
			return;
		}
		synchronized (openHandles)
		{
			for (Iterator i = openHandles.values().iterator(); i.hasNext();)
			{
				FileHandle gestionnaire = (FileHandle)i.next();
				if (gestionnaire!=null)
				{
					try
					{
						gestionnaire.fermer();
					}
					catch (IOException ioe)
					{
						WDLogger.erreur(new StringBuffer().append(chaines[12]).append(gestionnaire.getChemin()).toString(), ioe);
					}
				}
				// Removing through the iterator is what lets the table be emptied while it is
				// being traversed without a ConcurrentModificationException.
				i.remove();
				if (ChaineUtil.etat!=0)
				{
					break;
				}
			}
		}
	}

	/**
	 * Looks up a handle without removing it and returns null for an unknown id. Callers treat null
	 * as an invalid-handle error.
	 */
	private static final FileHandle getHandle(int p_id)
	{
		FileHandle gestionnaire;
		if (openHandles==null)
		{
			return null;
		}
		synchronized (openHandles)
		{
			gestionnaire = (FileHandle)openHandles.get(new Integer(p_id));
		}
		return gestionnaire;
	}

	/*
	*	Actions sur les repertoires et les fichiers
	*/

	public static final int createFile(String p_fichier) throws WDException
	{
		// Relative names resolve against the application directory, or against the root directory
		// for a single leading separator; see toFile.
		File f = toFile(p_fichier);
		BufferedWriter out = null;
		try
		{
			// An existing file is emptied: opening a FileWriter on it truncates the file, and the
			// empty write leaves it at zero length.
			if (f.exists())
			{
				try
				{
					out = new BufferedWriter(new FileWriter(f));
					out.write("");
				}
				finally
				{
					if (out!=null)
					{
						out.close();
					}
				}
			}
			else
			{
				// A missing file is created only when its parent folder already exists; unlike
				// openFile, this method creates no missing folders.
				File parent = f.getParentFile();
				if (!parent.exists())
				{
					throw new WDException(WDMSG.getMessageFormate(chaines[23], f.toString()));
				}
				f.createNewFile();
			}
			// The file is registered with handle mode 1, the same mode openFile uses when bits 1
			// and 2 of its mode are both set or bit 1 is clear.
			FileHandle gestionnaire = FileUtils.openHandle(f, 1);
			return gestionnaire!=null ? gestionnaire.getId() : -1;
		}
		catch (IOException e)
		{
			// Any I/O failure, including one from truncating or creating the file, is reported as
			// a WDException naming the path.
			throw new WDException(WDMSG.getMessageFormate(chaines[22], f.getPath()), e.getMessage());
		}
	}

	public static final boolean createDirectory(String p_path) throws WDException
	{
		// Returns true when the folder already exists, otherwise the result of mkdirs, which also
		// creates any missing parents. For example, "a/b/c" with none of them present creates all
		// three folders.
		File f = toFile(p_path);
		try
		{
			if (f.exists())
			{
				return true;
			}
			return f.mkdirs() ? true : false;
		}
		catch (Exception e)
		{
			throw new WDException(WDMSG.getMessageFormate(chaines[0], f.toString()), e.getMessage());
		}
	}

	/**
	 * Returns the parent folder of the absolute form of p_path. Every segment except the last is
	 * joined again; a segment equal to chaines[56] drops the segment kept just before it. For
	 * example, with '/' as separator, "/a/b/c.txt" splits to ["", "a", "b", "c.txt"] and gives
	 * "/a/b". "/x" gives an empty buffer, which is then returned as "/".
	 */
	public static final String getParentPath(String p_path, boolean p_modeRelatif)
	{
		int i = ChaineUtil.etat;
		File f = toFile(p_path);
		String separator = File.separator;
		if (separator.equals(""))
		{
			separator = chaines[57];
		}
		String tabRepertoires[] = f.getAbsolutePath().split(separator);
		StringBuffer buffReturn = new StringBuffer(tabRepertoires[0]);
		int l = tabRepertoires.length;
		String courant = "";
		
		// The last segment is left out by stopping at l-1. Each kept segment waits in courant and
		// is appended only when the next kept segment arrives or the loop ends, which lets a
		// chaines[56] segment discard it.
		for (int j = 1; j<l-1; j++)
		{
			String sous = tabRepertoires[j];
			if (sous.equals(chaines[56]))
			{
				courant = "";
				if (i==0)
				{
					continue;
				}
			}
			if (sous.equals(""))
			{
				continue;
			}
			if (!courant.equals(""))
			{
				buffReturn.append(File.separator).append(courant);
			}
			courant = tabRepertoires[j];
			if (i!=0)
			{
				break;
			}
		}
		if (!courant.equals(""))
		{
			buffReturn.append(File.separator).append(courant);
		}
		// A result with no separator, such as the empty first segment of a Unix path or a bare
		// drive, gets a trailing separator so that it still names a folder.
		if (buffReturn.toString().indexOf(File.separator)<0)
		{
			return new StringBuffer().append(buffReturn.toString()).append(File.separator).toString();
		}
		return buffReturn.toString();
	}

	/**
	 * Decodes p_mode bit flags. 2048 moves to the end after opening. 512 deletes and recreates the
	 * file empty, creating parent folders. 256 creates the file if it is missing and keeps
	 * existing content. With neither 512 nor 256 set, a missing file is an error. 67108864 sets
	 * the handle option. The low two bits choose the handle mode: only bit 1 set gives mode 0, and
	 * both bits set or bit 1 clear gives mode 1. For example, p_mode 1 gives mode 0 and p_mode 3
	 * gives mode 1.
	 */
	public static final int openFile(String p_fichier, int p_mode) throws WDException
	{
		boolean append = false;
		boolean trunc = false;
		boolean modeNouveau = false;
		boolean seekEnd = false;
		if ((p_mode&2048)==2048)
		{
			seekEnd = true;
		}
		if ((p_mode&512)==512)
		{
			append = true;
		}
		if ((p_mode&256)==256)
		{
			trunc = true;
		}
		if ((p_mode&3)==3)
		{
			modeNouveau = false;
		}
		else if ((p_mode&1)==1)
		{
			modeNouveau = true;
		}
		File f = toFile(p_fichier);
		try
		{
			// 512 is tested before 256, so a mode carrying both flags always starts from an empty
			// file.
			if (append)
			{
				if (f.exists())
				{
					// The file is deleted rather than truncated, so its previous attributes do not
					// survive; a failed delete is reported with message chaines[2].
					if (!f.delete())
					{
						throw new WDException(WDMSG.getMessageFormate(chaines[3], f.toString()), WDMSG.getMessage(chaines[2]));
					}
				}
				if (f.getParentFile()!=null)
				{
					f.getParentFile().mkdirs();
				}
				f.createNewFile();
			}
			else if (trunc)
			{
				if (!f.exists())
				{
					if (f.getParentFile()!=null)
					{
						f.getParentFile().mkdirs();
					}
					f.createNewFile();
				}
			}
			else if (!f.exists())
			{
				throw new WDException(WDMSG.getMessageFormate(chaines[3], f.toString()), WDMSG.getMessage(chaines[4]));
			}
			FileHandle gestionnaire = FileUtils.openHandle(f, modeNouveau ? 0 : 1);
			if (gestionnaire==null)
			{
				return -1;
			}
			// Seeking to the length places the next write after the last byte, for example at
			// offset 120 for a 120-byte file.
			if (seekEnd)
			{
				RandomAccessFile fileHandle = gestionnaire.getFichier();
				long l = fileHandle.length();
				fileHandle.seek(l);
			}
			if ((p_mode&67108864)==67108864)
			{
				gestionnaire.setOption(true);
			}
			// The id returned here is the key that readBytes, writeString, seekFile and closeFile
			// use to find this handle.
			return gestionnaire.getId();
		}
		catch (IOException ex)
		{
			throw new WDException(WDMSG.getMessageFormate(chaines[3], f.toString()), ex.getMessage());
		}
	}

	/**
	 * Returns 0 when the handle was found and closed, and -1 when the id is unknown or was already
	 * closed. A close failure becomes a WDException.
	 */
	public static final int closeFile(int p_id) throws WDException
	{
		FileHandle gestionnaire = null;
		try
		{
			gestionnaire = FileUtils.closeHandle(p_id);
			if (gestionnaire==null)
			{
				return -1;
			}
			return 0;
		}
		catch (IOException e)
		{
			String path = "";
			if (gestionnaire!=null)
			{
				path = gestionnaire.getChemin();
			}
			throw new WDException(WDMSG.getMessageFormate(chaines[41], path), e.getMessage());
		}
	}

	/**
	 * Deletes one file, or every regular file matching a '*' or '?' pattern in the last path
	 * segment. Bit 8 of p_mode allows deleting files that are readable but not writable. Without
	 * it such a file raises a WDException and stops the run, so files earlier in the list are
	 * already gone.
	 */
	public static final boolean deleteFiles(String p_fichier, int p_mode) throws WDException
	{
		int i = ChaineUtil.etat;
		boolean outFilesDeleted = true;
		boolean modeForce = false;
		int compteur = 0;
		if ((p_mode&8)==8)
		{
			modeForce = true;
		}
		// An empty name is rejected before resolution, because toFile would otherwise turn it into
		// the application directory itself.
		if (p_fichier.equals(""))
		{
			return false;
		}
		String nomAvecRepertoire = toFile(p_fichier).getAbsolutePath();
		
		if (nomAvecRepertoire.indexOf('*')!=-1||nomAvecRepertoire.indexOf('?')!=-1)
		{
			// Only the last segment may carry wildcards; listFilesMatching returns null when the
			// folder before it does not exist, and the method then returns false.
			File tab[] = listFilesMatching(nomAvecRepertoire);
			if (tab!=null&&tab.length>0)
			{
				int t = 0;
				for (; t<tab.length; t++)
				{
					// Folders matching the pattern are skipped silently, and only regular files
					// add to the count.
					if (tab[t].isFile())
					{
						File f = tab[t];
						if (f.canRead()&&!f.canWrite()&&!modeForce)
						{
							throw new WDException(WDMSG.getMessageFormate(chaines[21], f.toString()), WDMSG.getMessage(chaines[2]));
						}
						if (!f.delete())
						{
							throw new WDException(WDMSG.getMessageFormate(chaines[21], f.toString()));
						}
						compteur++;
					}
					if (i!=0)
					{
						break;
					}
				}
				// In the wildcard case, true means at least one file was deleted. For example, a
				// pattern matching two folders and no files returns false.
				return outFilesDeleted&&compteur>0;
			}
			return false;
		}
		File f = toFile(nomAvecRepertoire);
		if (f.exists())
		{
			// Without wildcards, a folder is refused here, as is a read-only file when bit 8 is
			// clear. A missing path falls through to the throw at the end.
			if (f.canRead()&&!f.canWrite()&&!modeForce||!f.isFile())
			{
				throw new WDException(WDMSG.getMessageFormate(chaines[21], f.toString()), WDMSG.getMessage(chaines[2]));
			}
			if (!f.delete())
			{
				throw new WDException(WDMSG.getMessageFormate(chaines[21], f.toString()));
			}
			compteur++;
			if (i==0)
			{
				return outFilesDeleted&&compteur>0;
			}
		}
		throw new WDException(WDMSG.getMessageFormate(chaines[21], f.toString()), WDMSG.getMessage(chaines[4]));
	}

	/**
	 * p_deleteFiles accepts only 0, 1, 8 and 9. With 1 or 9 the folder's whole tree is removed
	 * through deleteRecursive, and 9 also forces read-only entries. With 8 or 0 only the folder
	 * itself is deleted, which File.delete allows only when it is empty. With 0 a read-only folder
	 * is refused.
	 */
	public static final boolean deleteDirectory(String p_nomRepertoire, int p_deleteFiles) throws WDException
	{
		boolean recursif = false;
		boolean forcerFichiers = false;
		if (p_deleteFiles==8)
		{
			recursif = true;
		}
		else if (p_deleteFiles==1)
		{
			forcerFichiers = true;
		}
		else if (p_deleteFiles==9)
		{
			recursif = true;
			forcerFichiers = true;
		}
		else if (p_deleteFiles!=0)
		{
			GestionErreur.declencherErreur(WDMSG.getMessage(chaines[32]));
		}
		File f = toFile(p_nomRepertoire);
		try
		{
			// The tree removal passes recursif as deleteRecursive's p_forcer. So 9 deletes
			// read-only entries, while 1 leaves them in place, and the parent delete then fails.
			if (forcerFichiers)
			{
				if (!f.isDirectory())
				{
					throw new WDException(WDMSG.getMessageFormate(chaines[6], f.toString()));
				}
				if (!deleteRecursive(f, recursif))
				{
					throw new WDException(WDMSG.getMessage(chaines[33]));
				}
				return true;
			}
			if (!f.isDirectory())
			{
				throw new WDException(WDMSG.getMessage(chaines[6]), f.toString());
			}
			if (recursif)
			{
				if (!f.delete())
				{
					throw new WDException(WDMSG.getMessage(chaines[33]));
				}
				return true;
			}
			if (f.canRead()&&!f.canWrite()||!f.delete())
			{
				throw new WDException(WDMSG.getMessage(chaines[33]));
			}
			return true;
		}
		catch (IOException e)
		{
			throw new WDException(WDMSG.getMessage(chaines[33]), e.getMessage());
		}
	}

	/**
	 * Depth first: children are deleted before their folder, because File.delete fails on a
	 * non-empty folder. Only the result for p_fichier itself is returned. A child that could not
	 * be deleted shows up only when its parent then fails to go.
	 */
	private static boolean deleteRecursive(File p_fichier, boolean p_forcer) throws IOException
	{
		int i = ChaineUtil.etat;
		if (p_fichier.isDirectory())
		{
			File tabFile[] = p_fichier.listFiles();
			// listFiles returns null for an unreadable folder, which is treated like an empty one.
			int taille = tabFile==null ? 0 : tabFile.length;
			int j = 0;
			do
			{
				if (j>=taille)
				{
					break;
				}
				deleteRecursive(tabFile[j], p_forcer);
				j++;
			}
			while (i==0);

		}
		if (p_forcer)
		{
			return p_fichier.delete() ? true : false;
		}
		// Without p_forcer, an entry counts as read-only when it is readable but not writable, and
		// such an entry is kept.
		boolean readOnly = p_fichier.canRead()&&!p_fichier.canWrite();
		
		return !readOnly&&p_fichier.delete() ? true : false;
	}

	/*
	*	Autres
	*/

	public static final String getWorkingDirectory() throws WDException
	{
		// The folder comes from the system property named by chaines[47]. If that property is
		// unset, a WDException is thrown instead of returning null.
		String dossierTravail = System.getProperty(chaines[47]);
		if (dossierTravail==null)
		{
			throw new WDException(WDMSG.getMessage(chaines[48]));
		}
		return dossierTravail;
	}

	/**
	 * Builds a name that does not exist yet, in p_path or by default in the working directory and
	 * then the application directory. The file itself is not created here. The prefix keeps at
	 * most three characters, so "report" becomes "rep".
	 */
	public static final String getTempFileName(String p_prefix, String p_path)
	{
		if (p_path==null||p_path.equals(""))
		{
			try
			{
				p_path = getWorkingDirectory();
			}
			catch (WDException e)
			{
				WDLogger.erreur(chaines[13], e);
			}
			if (p_path==null||p_path.equals(""))
			{
				p_path = getApplicationDirectory();
			}
		}
		File dossier = toFile(p_path);
		if (!dossier.exists()||!dossier.isDirectory())
		{
			// A folder that does not exist, or is not a directory, is reported through
			// GestionErreur with both the folder and the prefix.
			GestionErreur.declencherErreur(new StringBuffer().append(WDMSG.getMessageFormate(chaines[15], p_path, p_prefix)).append("\n").append(WDMSG.getMessage(chaines[16])).toString());
		}
		if (p_prefix.length()>3)
		{
			p_prefix = p_prefix.substring(0, 3);
		}
		String tempFileName = "";
		// The lock is the class loaded from chaines[17], loaded on first use and cached in
		// syncClass. Callers in this JVM therefore pick names one at a time.
		synchronized (syncClass==null ? syncClass = chargerClasse(chaines[17]) : syncClass)
		{
			do
			{
				// Masking with 0xffff keeps the random value between 0 and 65535. A candidate such
				// as prefix "rep" with 4821 becomes folder + "rep4821" + chaines[14], and the loop
				// retries until it finds a name that does not exist.
				int random = (new Random()).nextInt()&0xffff;
				tempFileName = new StringBuffer().append(withTrailingSeparator(dossier.getPath())).append(p_prefix).append(Integer.toString(random)).append(chaines[14]).toString();
				File curFileObj = new File(tempFileName);
				if (curFileObj==null||!curFileObj.exists())
				{
					break;
				}
			}
			while (true);

		}
		return tempFileName;
	}

	/**
	 * Synchronized like setApplicationDirectory, so a reader sees either the old value or the new
	 * one, never a half-updated pair with the root.
	 */
	public static final synchronized String getApplicationDirectory()
	{
		return currentDirectory;
	}

	/**
	 * Only an existing directory is accepted. It is stored in absolute form, and the root
	 * directory is recomputed at once so that toFile's two bases stay consistent.
	 */
	public static final synchronized String setApplicationDirectory(String p_nouveauRepertoire) throws WDException
	{
		File f = toFile(p_nouveauRepertoire);
		if (!f.exists()||!f.isDirectory())
		{
			throw new WDException(WDMSG.getMessage(chaines[30]));
		}
		currentDirectory = f.getAbsolutePath();
		computeRootDirectory();
		return currentDirectory;
	}

	/**
	 * The root is computed lazily on first use and then cached until setApplicationDirectory
	 * replaces it.
	 */
	public static String getRootDirectory()
	{
		if (rootDirectory==null)
		{
			computeRootDirectory();
		}
		return rootDirectory;
	}
	
	/**
	 * Walks getParentFile up from the application directory until it returns null, so the last
	 * non-null file is the filesystem root of that folder. For example, "/opt/app/bin" climbs to
	 * "/".
	 */
	private static final synchronized void computeRootDirectory()
	{
		File fichierRacine = toFile(getApplicationDirectory());
		File parent = fichierRacine;
		while ((parent = parent.getParentFile())!=null)
		{
			fichierRacine = parent;
			if (ChaineUtil.etat!=0)
			{
				break;
			}
		}
		String chemin = fichierRacine.getPath();
		
		if (chemin.endsWith(chaines[55]))
		{
			chemin = chemin.substring(0, chemin.lastIndexOf("")+1);
		}
		rootDirectory = chemin;
	}

	/*
	*	Gestion de la lecture et de l'ecriture
	*/

	public static final byte[] readBytes(int p_id, int p_taille) throws WDException
	{
		FileHandle gestionnaire = getHandle(p_id);
		if (gestionnaire==null)
		{
			GestionErreur.declencherErreur(WDMSG.getMessageFormate(chaines[19], String.valueOf(p_id)));
		}
		ByteArrayOutputStream baos = null;
		try
		{
			RandomAccessFile fileHandle = gestionnaire.getFichier();
			
			int l = 0x1000;
			byte buf[] = new byte[l];
			int totalRead = 0;
			int reste = 0;
			baos = new ByteArrayOutputStream();
			// A request smaller than one block shrinks the first read. For example, p_taille 100
			// reads exactly 100 bytes in one call.
			if (p_taille<l)
			{
				l = Math.max(0, p_taille);
			}
			
			while ((reste = fileHandle.read(buf, 0, l))!=-1)
			{
				baos.write(buf, 0, reste);
				totalRead += reste;
				// Once another full block would pass p_taille, l becomes the remaining count. When
				// nothing remains, the loop ends instead of reading further.
				if (totalRead+l>p_taille)
				{
					l = p_taille-totalRead;
					if (totalRead>=p_taille)
					{
						break;
					}
				}
			}
			return baos.toByteArray();
		}
		catch (IOException e)
		{
			// The error names the handle's path rather than its id, so the user sees which file
			// failed.
			throw new WDException(WDMSG.getMessageFormate(chaines[18], gestionnaire.getChemin()), e.getMessage());
		}
		finally
		{
			if (baos!=null)
			{
				try
				{
					baos.close();
				}
				catch (IOException e)
				{
				}
			}
		}
	}

	/**
	 * Reads one line byte by byte from the handle's position. LF ends the line, CRLF is consumed
	 * as one terminator, and the end of the file also ends the line. Each byte becomes one char,
	 * so multi-byte text is not decoded here. For "ab\r\ncd", the first call returns "ab" and
	 * leaves the position on 'c'.
	 */
	public static String readLine(int p_id) throws WDException
	{
		int i = ChaineUtil.etat;
		FileHandle gestionnaire = getHandle(p_id);
		if (gestionnaire==null)
		{
			GestionErreur.declencherErreur(WDMSG.getMessageFormate(chaines[19], String.valueOf(p_id)));
		}
		RandomAccessFile fileHandle = gestionnaire.getFichier();
		
		StringBuffer ligne = new StringBuffer();
		int lue = -1;
		boolean fin = false;
		try
		{
			do
			{
				if (fin)
				{
					break;
				}
				switch (lue = fileHandle.read())
				{
					case -1 :
					case '\n' :
						fin = true;
						break;
					case '\r' :
						// The position after the CR is kept so that a byte which is not LF can be
						// pushed back and read as the start of the rest of the line.
						long position = fileHandle.getFilePointer();
						
						// Un CR non suivi d'un LF reste dans la ligne
						if (fileHandle.read()!='\n')
						{
							ligne.append((char)lue);
							fileHandle.seek(position);
						}
						else
						{
							fin = true;
						}
						break;
					default :
						ligne.append((char)lue);
						break;
				}
			}
			while (i==0);

		}
		catch (IOException e)
		{
			throw new WDException(WDMSG.getMessageFormate(chaines[18], gestionnaire.getChemin()), e.getMessage());
		}
		// The end of the file reached with nothing read returns the CHAINE_FIN_FICHIER marker, so
		// that an empty line ("") can be told apart from the end of the file.
		if (lue==-1&&ligne.length()==0)
		{
			return IWDConstante.CHAINE_FIN_FICHIER;
		}
		return ligne.toString();
	}

	/**
	 * Loads a whole file into an array sized to the file's length. A missing file, or a file
	 * longer than Integer.MAX_VALUE, raises a WDException.
	 */
	public static byte[] readFileBytes(String p_fichier) throws WDException
	{
		File f = toFile(p_fichier);
		if (!f.exists())
		{
			throw new WDException(WDMSG.getMessageFormate(chaines[3], f.toString()), WDMSG.getMessage(chaines[4]));
		}
		BufferedInputStream binput = null;
		byte retour[] = null;
		try
		{
			binput = new BufferedInputStream(new FileInputStream(f));
			long taille = f.length();
			if (taille>Integer.MAX_VALUE)
			{
				throw new WDException(chaines[27]);
			}
			retour = new byte[(int)taille];
			int offset = 0;
			int lu;
			// One read may return fewer bytes than asked, so the loop keeps filling from offset
			// until the array is full or the stream ends.
			do
			{
				if (offset>=retour.length)
				{
					break;
				}
				if ((lu = binput.read(retour, offset, retour.length-offset))<0)
				{
					break;
				}
				offset += lu;
			}
			while (ChaineUtil.etat==0);

		}
		catch (IOException e)
		{
			throw new WDException(WDMSG.getMessageFormate(chaines[28]), e.getMessage());
		}
		finally
		{
			if (binput!=null)
			{
				try
				{
					binput.close();
				}
				catch (IOException e)
				{
				}
			}
		}
		return retour;
	}

	/**
	 * Checks the three-byte UTF-8 mark first, then the two two-byte UTF-16 marks. Masking with
	 * 0xFF compares the signed bytes as values from 0 to 255. An array shorter than two bytes
	 * always returns ENCODAGE_UNDEF.
	 */
	public static int detectBomEncoding(byte p_contenu[])
	{
		if (p_contenu.length>=3&&((p_contenu[0]&0xFF)==0xEF)&&((p_contenu[1]&0xFF)==0xBB)&&((p_contenu[2]&0xFF)==0xBF))
		{
			return ENCODAGE_UTF_8;
		}
		if (p_contenu.length>=2)
		{
			if (((p_contenu[0]&0xFF)==0xFF)&&((p_contenu[1]&0xFF)==0xFE))
			{
				return ENCODAGE_UNICODE_LE;
			}
			if (((p_contenu[0]&0xFF)==0xFE)&&((p_contenu[1]&0xFF)==0xFF))
			{
				return ENCODAGE_UNICODE_BE;
			}
		}
		return ENCODAGE_UNDEF;
	}

	/**
	 * For each jar entry whose last name component equals one of the requested names, ignoring
	 * case, it writes the entry to a file named by that requested name. The name is relative to
	 * the JVM's working folder, because toFile is not used here. Any exception makes the result
	 * false; true does not mean that anything matched.
	 */
	public static boolean extractJarEntries(String p_nomFichierJar, String p_contenuAExtraire[])
	{
		int i = ChaineUtil.etat;
		try
		{
			JarFile fichierJar = new JarFile(normalizePath(p_nomFichierJar));
			
			Enumeration elements = fichierJar.entries();
			while (elements.hasMoreElements())
			{
				JarEntry entrySuivant = (JarEntry)elements.nextElement();
				
				File fichier = new File(entrySuivant.getName());
				if (p_contenuAExtraire!=null)
				{
					for (int t = 0; t<p_contenuAExtraire.length; t++)
					{
						if (fichier.getName().equalsIgnoreCase(p_contenuAExtraire[t]))
						{
							InputStream is = fichierJar.getInputStream(entrySuivant);
							
							FileOutputStream fos = new FileOutputStream(new File(p_contenuAExtraire[t]));
							// The copy goes one byte at a time while available() reports data left
							// in the entry's stream.
							while (is.available()>0)
							{
								fos.write(is.read());
								if (i!=0)
								{
									break;
								}
							}
							fos.close();
							is.close();
						}
						if (i!=0)
						{
							break;
						}
					}
					if (i!=0)
					{
						break;
					}
				}
			}
		}
		catch (Exception e)
		{
			return false;
		}
		return true;
	}

	/**
	 * Looks up the resource through the system class loader, then through the loader of the class
	 * named by chaines[34]. It writes the resource to a file named by its bare name and extension
	 * (getFilePart part 12) in the JVM's working folder. True is returned only after the whole
	 * stream has been copied and flushed.
	 */
	public static boolean extractResource(String p_fichierAExtraire)
	{
		String nomFichier = normalizePath(p_fichierAExtraire);
		InputStream inputStream = ClassLoader.getSystemClassLoader().getResourceAsStream(nomFichier);
		if (inputStream==null)
		{
			Class managerClass = resourceClass==null ? (resourceClass = chargerClasse(chaines[34])) : resourceClass;
			
			inputStream = managerClass.getClassLoader().getResourceAsStream(nomFichier);
		}
		if (inputStream==null)
		{
			return false;
		}
		BufferedInputStream in = new BufferedInputStream(inputStream);
		
		boolean resultat = false;
		BufferedOutputStream out = null;
		String nomFichierCible = getFilePart(nomFichier, 12);
		
		try
		{
			out = new BufferedOutputStream(new FileOutputStream(nomFichierCible));
			byte buf[] = new byte[0x1000];
			int l;
			// Stops on a read of 0 or less as well as at the end of the stream, and copies in
			// 4096-byte blocks.
			while ((l = in.read(buf))>0)
			{
				out.write(buf, 0, l);
				if (ChaineUtil.etat!=0)
				{
					break;
				}
			}
			out.flush();
			resultat = true;
		}
		catch (IOException e)
		{
		}
		finally
		{
			try
			{
				in.close();
				if (out!=null)
				{
					out.close();
				}
			}
			catch (IOException e)
			{
			}
		}
		return resultat;
	}

	/**
	 * Calls the procedure named p_nomProcedure for every file matching the name part of
	 * p_repertoire, below its folder part. Option bit 2 turns recursion off, and bit 4 enables the
	 * key-27 interruption check during the walk. The returned count is an absolute value, so the
	 * caller cannot see whether the walk stopped early.
	 */
	public static long forEachFile(String p_repertoire, String p_nomProcedure, WDObjet p_parametre, int p_options)
	{
		long retour = 0;
		WDCallback procedureCallback = WDCallback.chercherProcedure(p_nomProcedure, -1);
		
		if (procedureCallback==null)
		{
			GestionErreur.declencherErreur(WDMSG.getMessageFormate(chaines[7], p_nomProcedure));
		}
		boolean recursif = (p_options&2)!=2;
		boolean afficherRepertoire = (p_options&4)==4;
		// The drive or UNC prefix (part 1) and the folder part (part 2) are split apart. masque
		// holds the folder, and p further down holds the name pattern.
		String repertoire = withTrailingSeparator(getFilePart(p_repertoire, 1));
		String masque = normalizePath(withTrailingSeparator(getFilePart(p_repertoire, 2)));
		if (masque.equals(""))
		{
			masque = getApplicationDirectory();
		}
		else if (repertoire.equals(""))
		{
			if (!masque.startsWith(File.separator))
			{
				masque = new StringBuffer().append(getApplicationDirectory()).append(File.separator).append(masque).toString();
			}
			else
			{
				masque = new StringBuffer().append(getRootDirectory()).append(File.separator).append(masque).toString();
			}
		}
		else
		{
			masque = new StringBuffer().append(repertoire).append(masque).toString();
		}
		String p = getFilePart(p_repertoire, 12);
		
		File fichier = toFile(masque);
		if (fichier.exists())
		{
			// true marks the starting folder, so the first file found there is reported to the
			// callback with call type 2 instead of 1.
			retour = Math.abs(walkWithCallback(fichier, p, procedureCallback, p_parametre, recursif, afficherRepertoire, true));
		}
		return retour;
	}

	/**
	 * Builds the list of matching paths as one string, using the same folder and pattern split as
	 * forEachFile. Bit 0x10 makes each entry a describeFile line. Under it, 0x100 leaves out
	 * hidden files and 0x200 leaves out hidden subfolders; without 0x10 both of these are ignored.
	 */
	public static String listFilesAsString(String p_masque, int p_options)
	{
		boolean recursif = (p_options&2)!=2;
		boolean afficherRepertoire = (p_options&4)==4;
		String repertoire = withTrailingSeparator(getFilePart(p_masque, 1));
		String masque = normalizePath(withTrailingSeparator(getFilePart(p_masque, 2)));
		if (masque.equals(""))
		{
			masque = getApplicationDirectory();
		}
		else if (repertoire.equals(""))
		{
			if (!masque.startsWith(File.separator))
			{
				masque = new StringBuffer().append(getApplicationDirectory()).append(File.separator).append(masque).toString();
			}
			else
			{
				masque = new StringBuffer().append(getRootDirectory()).append(File.separator).append(masque).toString();
			}
		}
		else
		{
			masque = new StringBuffer().append(repertoire).append(masque).toString();
		}
		String p = getFilePart(p_masque, 12);
		
		File fichier = toFile(masque);
		boolean inclureAttributs = (p_options&0x10)==0x10;
		boolean inclureAttributsCaches = false;
		boolean inclureAttributsLectureSeule = false;
		if (inclureAttributs)
		{
			inclureAttributsCaches = (p_options&0x100)==0x100;
			inclureAttributsLectureSeule = (p_options&0x200)==0x200;
		}
		StringBuffer buff = new StringBuffer();
		if (fichier.exists())
		{
			appendFileList(buff, fichier, p, recursif, afficherRepertoire, inclureAttributs, inclureAttributsCaches, inclureAttributsLectureSeule);
		}
		return buff.toString();
	}

	/**
	 * Here p_masque names a folder, which must exist. Every entry that FiltreParcoursComplet
	 * accepts is passed to the callback, and recursion goes into each entry; see
	 * walkFilesWithCallback.
	 */
	public static final long forEachFileMatching(String p_masque, String p_nomProc, WDObjet p_parametre, int p_options) throws WDException
	{
		WDCallback callback = null;
		callback = WDCallback.chercherProcedure(p_nomProc, -1);
		if (callback==null)
		{
			GestionErreur.declencherErreur(WDMSG.getMessageFormate(chaines[7], p_nomProc));
		}
		boolean recursif = (p_options&2)!=2;
		boolean afficherRepertoire = (p_options&4)==4;
		File f = toFile(p_masque);
		if (!f.exists())
		{
			throw new WDException(WDMSG.getMessageFormate(chaines[6], f.getPath()));
		}
		return Math.abs(walkFilesWithCallback(f, callback, p_parametre, recursif, afficherRepertoire));
	}

	/**
	 * Returns the absolute paths of the entries that FiltreListeRepertoire accepts, joined by
	 * chaines[5]. Bit 2 turns recursion off, and bit 4 enables the key-27 interruption check.
	 */
	public static final String listDirectory(String p_repertoire, int p_options) throws WDException
	{
		boolean recursif = (p_options&2)!=2;
		boolean inclureSousRepertoire = (p_options&4)==4;
		File rep = toFile(p_repertoire);
		if (!rep.exists())
		{
			throw new WDException(WDMSG.getMessageFormate(chaines[6], rep.getPath()));
		}
		StringBuffer listeFichiers = new StringBuffer();
		appendFilePaths(listeFichiers, rep, recursif, inclureSousRepertoire);
		return listeFichiers.toString();
	}

	/**
	 * Appends the matches in p_repertoire, then those in each subfolder, and returns how many
	 * entries were visited. A negative value means the walk was interrupted, and its absolute
	 * value still counts what was visited. For example, 5 files here and a subfolder returning -3
	 * give -8.
	 */
	private static long appendFileList(StringBuffer p_resultat, File p_repertoire, String p_nomBase, boolean p_recursif, boolean p_inclureSousRepertoire, boolean p_inclureAttributs, boolean p_inclureAttributsCaches, boolean p_inclureAttributsLectureSeul)
	{
		int i = ChaineUtil.etat;
		long compteur = 0;
		
		// An empty pattern is replaced by chaines[26], which also serves as the match-all pattern
		// in copyFileTree.
		if (p_nomBase.equals(""))
		{
			p_nomBase = chaines[26];
		}
		if (!p_repertoire.isDirectory())
		{
			return 0;
		}
		File listeFichiers[] = p_repertoire.listFiles(new FiltreMasque(p_nomBase));
		int taille = listeFichiers==null ? 0 : listeFichiers.length;
		if (taille>0)
		{
			int n = 0;
			do
			{
				if (n>=taille)
				{
					break;
				}
				
				// Key 27 is polled only when the caller enabled interruption, and it is polled
				// before each entry, so a pressed key stops the walk between entries.
				if (p_inclureSousRepertoire&&OutilsSysteme.estToucheEnfoncee(27))
				{
					return -compteur;
				}
				File courant = listeFichiers[n];
				// The counter goes up before the hidden-file test, so hidden files that are left
				// out of the text are still counted.
				compteur++;
				
				if (!p_inclureAttributsCaches||!courant.isHidden())
				{
					
					// The separator goes before every entry except the first in the list, which
					// keeps the result free of a leading separator.
					if (n!=0)
					{
						p_resultat.append(chaines[5]);
					}
					if (p_inclureAttributs)
					{
						p_resultat.append(describeFile(courant));
						if (i!=0)
						{
							p_resultat.append(courant.getAbsolutePath());
						}
					}
					else
					{
						p_resultat.append(courant.getAbsolutePath());
					}
				}
				n++;
			}
			while (i==0);

		}
		if (p_recursif)
		{
			File listeRepertoires[] = p_repertoire.listFiles(new FiltreRepertoireListe());
			
			if (listeRepertoires!=null)
			{
				int n = 0;
				do
				{
					if (n>=listeRepertoires.length)
					{
						break;
					}
					
					if (p_inclureSousRepertoire&&OutilsSysteme.estToucheEnfoncee(27))
					{
						return -compteur;
					}
					File courant = listeRepertoires[n];
					if (!p_inclureAttributsLectureSeul||!courant.isHidden())
					{
						// Each subfolder is listed into its own buffer first. This way a separator
						// is added only when both this folder's text and the subfolder's are
						// non-empty.
						StringBuffer contenuSousRepertoire = new StringBuffer();
						long nombreFichiers = appendFileList(contenuSousRepertoire, courant, p_nomBase, p_recursif, p_inclureSousRepertoire, p_inclureAttributs, p_inclureAttributsCaches, p_inclureAttributsLectureSeul);
						
						if (compteur!=0&&nombreFichiers!=0)
						{
							p_resultat.append(chaines[5]);
						}
						p_resultat.append(contenuSousRepertoire);
						compteur += Math.abs(nombreFichiers);
						if (nombreFichiers<0)
						{
							return -compteur;
						}
					}
					n++;
				}
				while (i==0);

			}
		}
		return compteur;
	}

	/**
	 * Calls p_callback for each file in p_repertoire that matches p_nomBase, then recurses into
	 * the subfolders that FiltreRepertoireParcours accepts. A callback that returns false stops
	 * the whole walk; the count is then negated, and each recursion level adds its own visits to
	 * it.
	 */
	private static long walkWithCallback(File p_repertoire, String p_nomBase, WDCallback p_callback, WDObjet p_parametreAdditionnel, boolean p_recursion, boolean p_inclureSousRepertoire, boolean p_isBaseFolder)
	{
		int i = ChaineUtil.etat;
		long retour = 0;
		int nbArg = 0;
		if (p_callback!=null)
		{
			// At most four arguments are built, and no more than the procedure declares. A
			// procedure with two parameters receives only the folder and the file name.
			nbArg = Math.min(p_callback.getNbParametre(), 4);
		}
		if (p_nomBase.equals(""))
		{
			p_nomBase = chaines[26];
		}
		File listeFichiers[] = p_repertoire.listFiles(new FiltreMasque(p_nomBase));
		
		int taille = listeFichiers==null ? 0 : listeFichiers.length;
		int n = 0;
		do
		{
			if (n>=taille)
			{
				break;
			}
			
			if (p_inclureSousRepertoire&&OutilsSysteme.estToucheEnfoncee(27))
			{
				return -retour;
			}
			int typeAppel = 0;
			
			// Type d'appel transmis au premier fichier du repertoire
			if (n==0)
			{
				// Only the first file of each folder gets a non-zero call type: 2 in the folder
				// the walk started from, 1 in subfolders. Later files get 0.
				typeAppel = p_isBaseFolder ? 2 : 1;
			}
			File courant = listeFichiers[n];
			retour++;
			
			if (p_callback!=null)
			{
				WDObjet[] args = new WDObjet[nbArg];
				
				if (nbArg>0)
				{
					for (int v = 1; v<=nbArg; v++)
					{
						switch (v)
						{
							case 1 :
								// The folder argument always ends with a separator, so the
								// callback can join it directly with the file name argument.
								args[v-1] = new WDChaine(withTrailingSeparator(p_repertoire.getPath()));
								break;
							case 2 :
								args[v-1] = new WDChaine(courant.getName());
								break;
							case 3 :
								args[v-1] = new WDEntier(typeAppel);
								break;
							case 4 :
								if (p_parametreAdditionnel!=null)
								{
									args[v-1] = p_parametreAdditionnel;
								}
								else
								{
									args[v-1] = WDObjet.NULL;
								}
								break;
						}
						if (i!=0)
						{
							break;
						}
					}
				}
				try
				{
					WDObjet obj = (WDObjet)p_callback.executerProcedureCallback(args, true);
					// A procedure that returns nothing counts as true, so the walk goes on.
					if (obj==null)
					{
						obj = new WDBooleen(true);
					}
					if (!obj.getBoolean())
					{
						return -retour;
					}
				}
				catch (Exception e)
				{
					// A callback exception is passed to WDAPIJava.raiseError with its message; it
					// is not returned as a result.
					WDAPIJava.raiseError(e.getMessage());
				}
			}
			n++;
		}
		while (i==0);

		if (p_recursion)
		{
			File listeRepertoires[] = p_repertoire.listFiles(new FiltreRepertoireParcours());
			
			int nb = listeRepertoires==null ? 0 : listeRepertoires.length;
			
			int n1 = 0;
			do
			{
				if (n1>=nb)
				{
					break;
				}
				
				if (p_inclureSousRepertoire&&OutilsSysteme.estToucheEnfoncee(27))
				{
					return -retour;
				}
				// false marks subfolders, so their first file gets call type 1 rather than 2.
				long nbFichiers = walkWithCallback(listeRepertoires[n1], p_nomBase, p_callback, p_parametreAdditionnel, p_recursion, p_inclureSousRepertoire, false);
				
				retour += Math.abs(nbFichiers);
				if (nbFichiers<0)
				{
					return -retour;
				}
				n1++;
			}
			while (i==0);

		}
		return retour;
	}

	/**
	 * Like walkWithCallback but with no name pattern: every entry accepted by
	 * FiltreParcoursComplet is reported, and the first one gets call type 1. Recursion then goes
	 * into each listed entry. A plain file lists as null and adds nothing.
	 */
	private static long walkFilesWithCallback(File p_repertoire, WDCallback p_callback, WDObjet p_parametreAdditionnel, boolean p_recursion, boolean p_inclureSousRepertoire)
	{
		int i = ChaineUtil.etat;
		long retour = 0;
		int nbArg = 0;
		if (p_callback!=null)
		{
			nbArg = Math.min(p_callback.getNbParametre(), 4);
		}
		File listeFichiers[] = p_repertoire.listFiles(new FiltreParcoursComplet());
		int taille = listeFichiers==null ? 0 : listeFichiers.length;
		
		int n = 0;
		do
		{
			if (n>=taille)
			{
				break;
			}
			
			if (p_inclureSousRepertoire&&OutilsSysteme.estToucheEnfoncee(27))
			{
				return -retour;
			}
			int typeAppel = 0;
			if (n==0)
			{
				typeAppel = 1;
			}
			File courant = listeFichiers[n];
			retour++;
			
			if (p_callback!=null)
			{
				WDObjet[] args = new WDObjet[nbArg];
				
				if (nbArg>0)
				{
					for (int v = 1; v<=nbArg; v++)
					{
						switch (v)
						{
							case 1 :
								args[v-1] = new WDChaine(withTrailingSeparator(p_repertoire.getPath()));
								break;
							case 2 :
								args[v-1] = new WDChaine(courant.getName());
								break;
							case 3 :
								args[v-1] = new WDEntier(typeAppel);
								break;
							case 4 :
								if (p_parametreAdditionnel!=null)
								{
									args[v-1] = p_parametreAdditionnel;
								}
								else
								{
									args[v-1] = WDObjet.NULL;
								}
								break;
						}
						if (i!=0)
						{
							break;
						}
					}
				}
				try
				{
					WDObjet obj = (WDObjet)p_callback.executerProcedureCallback(args, true);
					if (obj==null)
					{
						obj = new WDBooleen(true);
					}
					if (!obj.getBoolean())
					{
						return -retour;
					}
				}
				catch (Exception e)
				{
					WDAPIJava.raiseError(e.getMessage());
				}
			}
			n++;
		}
		while (i==0);

		// Recursion reuses the same listing, so a folder found here is both reported to the
		// callback and walked into.
		if (p_recursion&&listeFichiers!=null)
		{
			int n1 = 0;
			do
			{
				if (n1>=listeFichiers.length)
				{
					break;
				}
				long nbFichiers = walkFilesWithCallback(listeFichiers[n1], p_callback, p_parametreAdditionnel, p_recursion, p_inclureSousRepertoire);
				retour += Math.abs(nbFichiers);
				if (nbFichiers<0)
				{
					return -retour;
				}
				n1++;
			}
			while (i==0);

		}
		return retour;
	}

	/**
	 * Appends this folder's entries, then each entry's own contents, joined by chaines[5]. The
	 * count works like appendFileList, with a negative value meaning interruption.
	 */
	private static long appendFilePaths(StringBuffer p_resultat, File p_repertoire, boolean p_recursif, boolean p_inclureSousRepertoire)
	{
		int i = ChaineUtil.etat;
		long compteur = 0;
		File listeFichiers[] = p_repertoire.listFiles(new FiltreListeRepertoire());
		
		if (listeFichiers!=null&&listeFichiers.length>0)
		{
			int n = 0;
			do
			{
				if (n>=listeFichiers.length)
				{
					break;
				}
				
				if (p_inclureSousRepertoire&&OutilsSysteme.estToucheEnfoncee(27))
				{
					return -compteur;
				}
				File courant = listeFichiers[n];
				compteur++;
				
				if (n!=0)
				{
					p_resultat.append(chaines[5]);
				}
				p_resultat.append(courant.getAbsolutePath());
				n++;
			}
			while (i==0);

		}
		if (p_recursif&&listeFichiers!=null)
		{
			int n = 0;
			do
			{
				if (n>=listeFichiers.length)
				{
					break;
				}
				File courant = listeFichiers[n];
				StringBuffer resultatRepertoire = new StringBuffer();
				// Calling this on a plain file gives a null listing and returns 0, so only folders
				// add text and count.
				long nombreFichiers = appendFilePaths(resultatRepertoire, courant, p_recursif, p_inclureSousRepertoire);
				if (compteur!=0&&nombreFichiers!=0)
				{
					p_resultat.append(chaines[5]);
				}
				p_resultat.append(resultatRepertoire);
				compteur += Math.abs(nombreFichiers);
				if (nombreFichiers<0)
				{
					return -compteur;
				}
				n++;
			}
			while (i==0);

		}
		return compteur;
	}

	/**
	 * Adds the folder's own absolute path, followed by each entry. Subfolders are walked
	 * recursively when p_avecChemins is true and added as single paths otherwise. An empty or
	 * unreadable folder adds nothing, not even its own path.
	 */
	public static final void collectPaths(File p_repertoire, ArrayList p_listeChemins, boolean p_avecChemins)
	{
		int i = ChaineUtil.etat;
		File listeFichiers[] = p_repertoire.listFiles();
		
		if (listeFichiers==null)
		{
			return;
		}
		if (listeFichiers.length==0)
		{
			return;
		}
		p_listeChemins.add(p_repertoire.getAbsolutePath());
		int t = 0;
		while (t<listeFichiers.length)
		{
			File courant = listeFichiers[t];
			if (courant.isDirectory()&&p_avecChemins)
			{
				collectPaths(courant, p_listeChemins, p_avecChemins);
				if (i!=0)
				{
					p_listeChemins.add(courant.getAbsolutePath());
				}
			}
			else
			{
				p_listeChemins.add(courant.getAbsolutePath());
			}
			t++;
			if (i!=0)
			{
				break;
			}
		}
	}

	/**
	 * Returns one name per call from a shared search. A non-empty p_masque starts a new search,
	 * and an empty one moves past the last result. Options 0x37 select folders and 0x27 select
	 * files; 0x37 is tested first because its bits include 0x27. With files [a.txt, sub, b.txt] in
	 * file mode, the calls return "a.txt", then "b.txt", then "".
	 */
	public static final String findNextName(String p_masque, int p_options)
	{
		int i = ChaineUtil.etat;
		
		boolean modeFichier = true;
		if ((p_options&0x37)==0x37)
		{
			modeFichier = false;
		}
		else if ((p_options&0x27)==0x27)
		{
			modeFichier = true;
		}
		else
		{
			GestionErreur.declencherErreur(WDMSG.getMessage(chaines[20]));
		}
		listingState = EtatRechercheFichier.getInstance();
		// The cursor is a singleton, so callers lock on its class. Interleaved searches still
		// share one position, and a new search discards the previous one.
		synchronized (listingState.getClass())
		{
			if (!p_masque.equals(""))
			{
				p_masque = normalizePath(p_masque);
				EtatRechercheFichier.setModeFichier(listingState, modeFichier);
				
				// A wildcard mask lists the matches. A plain name becomes a one-entry list, so its
				// name is returned only if it is of the requested kind.
				if (p_masque.indexOf('*')!=-1||p_masque.indexOf('?')!=-1)
				{
					EtatRechercheFichier.setFichiers(listingState, listFilesMatching(p_masque));
					if (i!=0)
					{
						EtatRechercheFichier.setFichiers(listingState, new File[1]);
						EtatRechercheFichier.getFichiers(listingState)[0] = toFile(p_masque);
					}
				}
				else
				{
					EtatRechercheFichier.setFichiers(listingState, new File[1]);
					EtatRechercheFichier.getFichiers(listingState)[0] = toFile(p_masque);
				}
				EtatRechercheFichier.setIndex(listingState, 0);
				if (i!=0)
				{
					EtatRechercheFichier.suivant(listingState);
					modeFichier = EtatRechercheFichier.isModeFichier(listingState);
				}
			}
			else
			{
				// A continued search reads the mode stored by the call that started it and ignores
				// the mode in p_options.
				EtatRechercheFichier.suivant(listingState);
				modeFichier = EtatRechercheFichier.isModeFichier(listingState);
			}
			if (EtatRechercheFichier.getFichiers(listingState)!=null)
			{
				File fichier = null;
				if (modeFichier)
				{
					int finListe = EtatRechercheFichier.getFichiers(listingState).length;
					// The index is left on the returned entry; the next continuing call advances
					// it before scanning again.
					while (EtatRechercheFichier.getIndex(listingState)<finListe)
					{
						fichier = EtatRechercheFichier.getFichiers(listingState)[EtatRechercheFichier.getIndex(listingState)];
						if (fichier.isFile())
						{
							break;
						}
						EtatRechercheFichier.suivant(listingState);
						
						if (i!=0)
						{
							break;
						}
					}

					if (fichier!=null&&fichier.isFile())
					{
						return fichier.getName();
					}
					return "";
				}
				int finListe = EtatRechercheFichier.getFichiers(listingState).length;
				while (EtatRechercheFichier.getIndex(listingState)<finListe)
				{
					fichier = EtatRechercheFichier.getFichiers(listingState)[EtatRechercheFichier.getIndex(listingState)];
					if (fichier.isDirectory())
					{
						break;
					}
					EtatRechercheFichier.suivant(listingState);
					
					if (i!=0)
					{
						break;
					}
				}

				if (fichier!=null&&fichier.isDirectory())
				{
					return fichier.getName();
				}
				return "";
			}
			return "";
		}
	}

	/*
	*	Methodes utilitaires
	*/
	public static String normalizePath(String p_fichier)
	{
		// null becomes "". Any other string goes through two ChaineUtil.remplacer passes whose
		// replacement is File.separator, so that later splits and tests can use that one
		// separator.
		if (p_fichier!=null)
		{
			p_fichier = ChaineUtil.remplacer(ChaineUtil.remplacer(p_fichier, "", File.separator), "", File.separator);
		}
		else
		{
			p_fichier = "";
		}
		return p_fichier;
	}

	/**
	 * Trims the path, then appends File.separator unless it already ends with '/' or '\\'. For
	 * example, "a/b" becomes "a/b/" on Unix, and a blank string stays "".
	 */
	public static final String withTrailingSeparator(String p_path)
	{
		String p = p_path.trim();
		
		if (p.equals(""))
		{
			return "";
		}
		switch (p.charAt(p.length()-1))
		{
			case '/' :
			case '\\' :
				if (ChaineUtil.etat==0)
				{
					return p;
				}
				break;
		}
		p += File.separator;
		
		return p;
	}

	/**
	 * Trims the path and removes exactly one trailing '/' or '\\'. For example, "a//" becomes
	 * "a/".
	 */
	public static final String withoutTrailingSeparator(String p_path)
	{
		String p = p_path.trim();
		
		if (p.equals(""))
		{
			return "";
		}
		int taille = p.length();
		switch (p.charAt(taille-1))
		{
			case '/' :
			case '\\' :
				p = p.substring(0, taille-1);
				break;
		}
		return p;
	}

	/**
	 * Turns a name into a File. Absolute paths are kept. A bare drive such as "C:" becomes that
	 * drive's root. A name with one leading separator, but not two, is resolved under the root
	 * directory. Every other relative name goes under the application directory, so "data/a.txt"
	 * becomes appDir/data/a.txt.
	 */
	public static File toFile(String p_chemin)
	{
		final String path = normalizePath(p_chemin);
		
		File f = new File(path);
		if (!f.isAbsolute())
		{
			// Lecteur seul, sans repertoire
			if (!path.equals("")&&path.lastIndexOf(':')==(path.length()-1))
			{
				return new File(new StringBuffer().append(path).append(File.separator).toString());
			}
			// Checking that the second separator is not at index 1 keeps UNC-style names beginning
			// with two separators out of the root branch.
			if (path.indexOf(File.separator)==0&&path.indexOf(File.separator, 1)!=1)
			{
				f = new File(getRootDirectory(), path);
				if (ChaineUtil.etat==0)
				{
					return f;
				}
			}
			f = new File(getApplicationDirectory(), path);
		}
		return f;
	}

	public static File[] listFilesMatching(String p_masque)
	{
		String masque = normalizePath(p_masque);
		StringTokenizer tokenizer = new StringTokenizer(masque, File.separator);
		String jokerString = "";
		while (tokenizer.hasMoreTokens())
		{
			String token = tokenizer.nextToken();
			if (token.compareTo("")==0)
			{
				continue;
			}
			jokerString = token;
			if (ChaineUtil.etat!=0)
			{
				break;
			}
		}
		
		if (jokerString.compareTo("")!=0)
		{
			File repertoire = toFile(masque.substring(0, masque.lastIndexOf(jokerString)));
			
			if (repertoire.exists()&&repertoire.isDirectory())
			{
				return repertoire.listFiles(new FiltreJoker(jokerString));
			}
		}
		return null;
	}

	/**
	 * p_partie is a bit set: 1 is the drive or UNC prefix, 2 the folder with its trailing
	 * separator, 4 the name and 8 the extension with its dot. With '\\' as separator,
	 * "C:\\dir\\f.txt" gives "C:" for 1, "\\dir\\" for 2, "f.txt" for 12 and "C:\\dir\\" for 3.
	 * Paths longer than 260 characters give "".
	 */
	public static final String getFilePart(String p_chemin, int p_partie)
	{
		int i = ChaineUtil.etat;
		String chemin = normalizePath(p_chemin);
		
		if (chemin.length()>260)
		{
			return "";
		}
		StringBuffer retour = new StringBuffer("");
		
		int fin = -1;
		// A UNC prefix runs up to the separator that follows the share name. With no such
		// separator, the whole string is taken as the prefix and nothing remains for the other
		// parts.
		if (chemin.startsWith(new StringBuffer().append(File.separator).append(File.separator).toString()))
		{
			int p = chemin.indexOf(File.separator, 2);
			
			if (p!=-1)
			{
				p = chemin.indexOf(File.separator, p+1);
				if (p!=-1)
				{
					if ((p_partie&1)==1)
					{
						retour.append(chemin.substring(0, p));
					}
					chemin = chemin.substring(p, chemin.length());
				}
				else
				{
					if ((p_partie&1)==1)
					{
						retour.append(chemin.substring(0, chemin.length()));
					}
					chemin = "";
				}
			}
		}
		else if (chemin.length()>1&&chemin.charAt(1)==':')
		{
			if ((p_partie&1)==1)
			{
				retour.append(chemin.substring(0, 2));
			}
			chemin = chemin.substring(2, chemin.length());
		}
		if (chemin.lastIndexOf(File.separator)!=-1)
		{
			fin = chemin.lastIndexOf(File.separator);
			if ((p_partie&2)==2)
			{
				retour.append(chemin.substring(0, fin+1));
			}
			chemin = chemin.substring(fin+1, chemin.length());
		}
		// The last dot splits the name from the extension. When bit 8 is clear, the method returns
		// right after the name, without adding the extension.
		fin = chemin.lastIndexOf('.');
		if (fin!=-1)
		{
			if ((p_partie&4)==4)
			{
				retour.append(chemin.substring(0, fin));
			}
			chemin = chemin.substring(fin, chemin.length());
			if ((p_partie&8)!=8)
			{
				return retour.toString();
			}
			retour.append(chemin);
			if (i==0)
			{
				return retour.toString();
			}
		}
		// Reached only for a name without a dot, when fin is -1, so fin+1 is 0 and the whole
		// remaining name is appended.
		if ((p_partie&4)==4)
		{
			retour.append(chemin.substring(fin+1, chemin.length()));
		}
		return retour.toString();
	}

	/**
	 * Gives the path with the platform separator replaced by '/'. null gives "", and on '/'
	 * platforms the path is returned unchanged.
	 */
	public static final String toSlashPath(File chemin)
	{
		String p = "";
		
		if (chemin!=null)
		{
			p = chemin.getPath();
			if (File.separatorChar!='/')
			{
				p = p.replace(File.separatorChar, '/');
			}
		}
		return p;
	}

	/**
	 * Encodes with URLEncoder using the charset named by chaines[25]. A regex replacement from
	 * chaines[53] to chaines[54] is then applied. An unsupported charset yields "".
	 */
	public static final String urlEncode(String p_texte)
	{
		if (p_texte==null)
		{
			p_texte = "";
		}
		String resultat = "";
		
		try
		{
			resultat = URLEncoder.encode(p_texte, chaines[25]);
			
			resultat = resultat.replaceAll(chaines[53], chaines[54]);
		}
		catch (UnsupportedEncodingException ex)
		{
		}
		return resultat;
	}

	/**
	 * When decoding fails on malformed input, the text is cut at its first NUL char and then at
	 * its first '%', and the shorter text is decoded. For example, "abc%zz" fails, is cut to "abc"
	 * and decodes to "abc". A failure with neither char present yields "".
	 */
	public static final String urlDecode(String p_texte)
	{
		if (p_texte==null)
		{
			p_texte = "";
		}
		String resultat = "";
		
		try
		{
			resultat = URLDecoder.decode(p_texte, chaines[25]);
		}
		catch (IllegalArgumentException ex)
		{
			boolean resoudre = false;
			int position = p_texte.indexOf(0);
			if (position>=0)
			{
				p_texte = p_texte.substring(0, position);
				resoudre = true;
			}
			position = p_texte.indexOf('%');
			if (position>=0)
			{
				p_texte = p_texte.substring(0, position);
				resoudre = true;
			}
			if (resoudre)
			{
				// The retried text contains no '%' and no NUL, so the recursion goes at most one
				// level deeper.
				resultat = urlDecode(p_texte);
			}
		}
		catch (UnsupportedEncodingException ex)
		{
		}
		return resultat;
	}

	/*
	*	Recuperation de proprietes/attributs de fichiers
	*/

	private static String describeFile(File p_fichier)
	{
		// Builds one tab-separated line: absolute path, length in bytes, last-modified date-time
		// through ValueConverter, then buildAttributes. Any failure is logged and gives "" for
		// that entry.
		StringBuffer desc = new StringBuffer();
		try
		{
			desc.append(p_fichier.getAbsolutePath());
			desc.append("\t").append(p_fichier.length());
			Date date = new Date(p_fichier.lastModified());
			desc.append("\t").append(ValueConverter.dateHeureVersChaine(date));
			desc.append("\t").append(buildAttributes(p_fichier));
		}
		catch (Exception e)
		{
			WDLogger.erreur(chaines[1], e);
			return "";
		}
		return desc.toString();
	}

	/**
	 * Returns "" for an unknown id rather than failing, so it can be called on a handle that is
	 * already closed.
	 */
	public static final String getHandlePath(int p_id)
	{
		FileHandle h = getHandle(p_id);
		if (h!=null)
		{
			return h.getChemin();
		}
		return "";
	}

	public static final String getFileAttributes(String p_nomFichier) throws WDException
	{
		String attributs = "";
		File f = toFile(p_nomFichier);
		// An empty name is rejected explicitly, because toFile would otherwise resolve it to the
		// application directory, which exists.
		if (p_nomFichier.equals("")||!f.exists())
		{
			throw new WDException(WDMSG.getMessage(chaines[4]));
		}
		attributs = buildAttributes(f);
		return attributs;
	}

	public static final boolean isReadOnly(String p_nomFichier) throws WDException
	{
		File f = toFile(p_nomFichier);
		if (!f.exists())
		{
			throw new WDException(WDMSG.getMessageFormate(chaines[11], String.valueOf(-1), p_nomFichier), WDMSG.getMessage(chaines[4]));
		}
		// "Read-only" here means readable but not writable for this process, the same test used by
		// deleteFiles and buildAttributes.
		return f.canRead()&&!f.canWrite();
	}

	/**
	 * Four checks in turn: read-only, hidden, OutilsSysteme.estFichierSpecial and directory. Each
	 * check appends its own marker when it is true. An exception from any of them becomes a
	 * WDException carrying the path.
	 */
	public static String buildAttributes(File f) throws WDException
	{
		StringBuffer attributs = new StringBuffer();
		try
		{
			if (f.canRead()&&!f.canWrite())
			{
				attributs.append("");
			}
			if (f.isHidden())
			{
				attributs.append("");
			}
			if (OutilsSysteme.estFichierSpecial(f))
			{
				attributs.append("");
			}
			if (f.isDirectory())
			{
				attributs.append("");
			}
		}
		catch (Exception e)
		{
			throw new WDException(WDMSG.getMessageFormate(chaines[11], String.valueOf(-1), f.getPath()), e.getMessage());
		}
		return attributs.toString();
	}

	/**
	 * Returns -1 for a null or empty name without resolving it. A missing file throws; otherwise
	 * it returns File.length.
	 */
	public static final long getFileSize(String p_nomFichier) throws WDException
	{
		if (p_nomFichier==null||p_nomFichier.equals(""))
		{
			return -1;
		}
		File f = toFile(p_nomFichier);
		if (!f.exists())
		{
			throw new WDException(WDMSG.getMessageFormate(chaines[40], f.toString()));
		}
		try
		{
			return f.length();
		}
		catch (Exception e)
		{
			throw new WDException(WDMSG.getMessageFormate(chaines[52], f.toString()), e.getMessage());
		}
	}

	/**
	 * Checks that the name is given and that it resolves to an existing directory, then sums file
	 * sizes through computeSize. A result of -1 means that the sum was interrupted.
	 */
	public static long getDirectorySize(String p_nomRepertoire, boolean p_inclureSousRepertoire, boolean p_isBreakable) throws WDException
	{
		if (p_nomRepertoire==null||p_nomRepertoire.equals(""))
		{
			throw new WDException(WDMSG.getMessage(chaines[8]));
		}
		File f = toFile(p_nomRepertoire);
		
		if (!f.exists())
		{
			throw new WDException(WDMSG.getMessageFormate(chaines[31], f.toString()), WDMSG.getMessage(chaines[23]));
		}
		if (!f.isDirectory())
		{
			throw new WDException(WDMSG.getMessageFormate(chaines[31], f.toString()), WDMSG.getMessage(chaines[16]));
		}
		return computeSize(f, p_inclureSousRepertoire, p_isBreakable);
	}

	/**
	 * Resizes the open file, and a size equal to the current length does nothing.
	 * RandomAccessFile.setLength cuts or extends the file. When it cuts below the current
	 * position, the position moves to the new end.
	 */
	public static final void setFileLength(int p_id, long p_nouvelleTaille) throws WDException
	{
		FileHandle gestionnaire = getHandle(p_id);
		
		if (gestionnaire==null)
		{
			GestionErreur.declencherErreur(WDMSG.getMessageFormate(chaines[19], new StringBuffer().append("").append(p_id).toString()));
		}
		try
		{
			RandomAccessFile fileHandle = gestionnaire.getFichier();
			long tailleActuelle = fileHandle.length();
			if (p_nouvelleTaille==tailleActuelle)
			{
				return;
			}
			fileHandle.setLength(p_nouvelleTaille);
		}
		catch (IOException e)
		{
			throw new WDException(WDMSG.getMessageFormate(chaines[24], gestionnaire.getChemin()), e.getMessage());
		}
	}

	/**
	 * Adds the lengths of the plain files in p_fichier, and of subfolders too when
	 * p_inclureSousRepertoire is set. Folder entries add no length of their own. When
	 * p_isBreakable is set and key 27 is down, -1 is returned, and each recursion level passes it
	 * up unchanged.
	 */
	private static long computeSize(File p_fichier, boolean p_inclureSousRepertoire, boolean p_isBreakable)
	{
		int i = ChaineUtil.etat;
		File listeFichiers[] = p_fichier.listFiles();
		
		if (listeFichiers==null)
		{
			return 0;
		}
		long nombreOctets = 0;
		int n = 0;
		do
		{
			if (n>=listeFichiers.length)
			{
				break;
			}
			
			if (p_isBreakable&&OutilsSysteme.estToucheEnfoncee(27))
			{
				return -1;
			}
			File element = listeFichiers[n];
			if (element.isDirectory())
			{
				if (p_inclureSousRepertoire)
				{
					long resultatRepertoire = computeSize(element, p_inclureSousRepertoire, p_isBreakable);
					
					if (resultatRepertoire<0)
					{
						return -1;
					}
					nombreOctets += resultatRepertoire;
					if (i!=0)
					{
						nombreOctets += element.length();
					}
				}
			}
			else
			{
				nombreOctets += element.length();
			}
			n++;
		}
		while (i==0);

		return nombreOctets;
	}

	/**
	 * With no date given, this returns the file's current modification date as text and changes
	 * nothing. Otherwise it sets year, month and day from the parsed WDDate and keeps the time of
	 * day. The new date string is returned, or "" on bad input, a non-zero offset or a missing
	 * file.
	 */
	public static String setFileDate(String p_lpszNomFichier, String p_lpszDateFichier, int p_iOffset)
	{
		int i = ChaineUtil.etat;
		if (p_lpszNomFichier==null||p_lpszNomFichier.equals(""))
		{
			return "";
		}
		if (p_iOffset!=0)
		{
			GestionErreur.declencherErreur(WDMSG.getMessageFormate(chaines[35], String.valueOf(p_iOffset)));
		}
		String resultat = "";
		if (p_iOffset!=0)
		{
			return resultat;
		}
		File fichier = toFile(normalizePath(p_lpszNomFichier));
		if (!fichier.exists())
		{
			return resultat;
		}
		if (p_lpszDateFichier==null||p_lpszDateFichier.equals(""))
		{
			resultat = ValueConverter.dateVersChaine(new Date(fichier.lastModified()));
			if (i==0)
			{
				return resultat;
			}
		}
		WDDate date = new WDDate(p_lpszDateFichier);
		if (!date.estValide())
		{
			return resultat;
		}
		resultat = date.getString();
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(fichier.lastModified());
		// Calendar months start at 0, hence the -1: month 3 from WDDate is stored as 2. The
		// calendar starts from the current modification time, so hours, minutes and seconds are
		// kept.
		c.set(date.getAnnee().getInt(), date.getMois().getInt()-1, date.getJour().getInt());
		long time = c.getTimeInMillis();
		// A date before the epoch gives a negative time. It is refused with "", and the file is
		// not touched.
		if (time<0)
		{
			resultat = "";
			if (i==0)
			{
				return resultat;
			}
		}
		fichier.setLastModified(c.getTimeInMillis());
		return resultat;
	}

	/**
	 * With no time given, this returns the file's modification time as text. Otherwise it sets
	 * hour, minute and second on the current modification date, and returns the first six
	 * characters of the time string. Milliseconds are not set, so they keep their previous value.
	 */
	public static String setFileTime(String p_lpszNomFichier, String p_lpszHeureFichier, int p_iOffset)
	{
		if (p_lpszNomFichier==null||p_lpszNomFichier.equals(""))
		{
			return "";
		}
		if (p_iOffset!=0)
		{
			WDAPIJava.raiseError(new StringBuffer().append(WDMSG.getMessageFormate(chaines[49], WDMSG.getMessageFormate(chaines[50]))).append("\n").append(WDMSG.getMessageFormate(chaines[35], String.valueOf(p_iOffset))).toString());
		}
		String resultat = "";
		if (p_iOffset!=0)
		{
			return resultat;
		}
		File fichier = toFile(p_lpszNomFichier);
		if (!fichier.exists())
		{
			return resultat;
		}
		if (p_lpszHeureFichier==null||p_lpszHeureFichier.equals(""))
		{
			resultat = ValueConverter.heureVersChaine(new Date(fichier.lastModified()));
			if (ChaineUtil.etat==0)
			{
				return resultat;
			}
		}
		WDHeure heure = new WDHeure(p_lpszHeureFichier);
		if (!heure.estValide())
		{
			return resultat;
		}
		String texteHeure = heure.getString();
		if (texteHeure.length()>=6)
		{
			texteHeure = texteHeure.substring(0, 6);
		}
		resultat = texteHeure;
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(fichier.lastModified());
		c.set(Calendar.HOUR_OF_DAY, heure.getTHeure().getInt()-1);
		c.set(Calendar.MINUTE, heure.getMinute().getInt());
		c.set(Calendar.SECOND, heure.getSeconde().getInt());
		fichier.setLastModified(c.getTimeInMillis());
		return resultat;
	}

	/**
	 * Same pattern as setFileDate, applied to both parts: the time fields are set first, then
	 * year, month and day (with a zero-based month). It returns at most the first 14 characters of
	 * the date-time string. A time before the epoch returns "" and leaves the file unchanged.
	 */
	public static String setFileDateTime(String p_lpszNomFichier, String p_lpszDateHeure, int p_iOffset)
	{
		int i = ChaineUtil.etat;
		if (p_lpszNomFichier==null||p_lpszNomFichier.equals(""))
		{
			return "";
		}
		if (p_iOffset!=0)
		{
			GestionErreur.declencherErreur(WDMSG.getMessage(chaines[51]));
		}
		String resultat = "";
		File fichier = toFile(p_lpszNomFichier);
		if (!fichier.exists())
		{
			return resultat;
		}
		if (p_lpszDateHeure==null||p_lpszDateHeure.equals(""))
		{
			resultat = ValueConverter.dateHeureVersChaine(new Date(fichier.lastModified()));
			if (i==0)
			{
				return resultat;
			}
		}
		WDDateHeure dh = new WDDateHeure(p_lpszDateHeure);
		String texteDateHeure = dh.getString();
		if (texteDateHeure.length()>=14)
		{
			texteDateHeure = texteDateHeure.substring(0, 14);
		}
		resultat = texteDateHeure;
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(fichier.lastModified());
		c.set(Calendar.HOUR_OF_DAY, dh.getTHeure().getInt()-1);
		c.set(Calendar.MINUTE, dh.getMinute().getInt());
		c.set(Calendar.SECOND, dh.getSeconde().getInt());
		c.set(dh.getAnnee().getInt(), dh.getMois().getInt()-1, dh.getJour().getInt());
		long time = c.getTimeInMillis();
		if (time<0)
		{
			resultat = "";
			if (i==0)
			{
				return resultat;
			}
		}
		fichier.setLastModified(c.getTimeInMillis());
		return resultat;
	}

	public static final boolean isExistingFile(String p_chemin)
	{
		File fichier = toFile(p_chemin);
		if (fichier.exists()&&fichier.isFile())
		{
			return true;
		}
		return false;
	}

	public static final boolean isExistingDirectory(String p_chemin)
	{
		File fichier = toFile(p_chemin);
		if (fichier.exists()&&fichier.isDirectory())
		{
			return true;
		}
		return false;
	}

	/**
	 * Returns -1 if the first file is missing, -2 if the second is missing, 0 for the same path or
	 * identical content, and 1 otherwise. Different lengths return 1 without reading either file.
	 */
	public static final int compareFiles(String p_nomFichier1, String p_nomFichier2) throws WDException
	{
		File f1 = toFile(p_nomFichier1);
		
		if (!f1.exists())
		{
			return -1;
		}
		File f2 = toFile(p_nomFichier2);
		if (!f2.exists())
		{
			return -2;
		}
		if (f1.equals(f2))
		{
			return 0;
		}
		if (f1.length()!=f2.length())
		{
			return 1;
		}
		final int BUFFER_SIZE = 65536;
		byte p1[] = new byte[BUFFER_SIZE];
		byte p2[] = new byte[BUFFER_SIZE];
		BufferedInputStream b1 = null;
		BufferedInputStream b2 = null;
		int l = -1;
		boolean estEgal = true;
		int nb = -1;
		try
		{
			b1 = new BufferedInputStream(new FileInputStream(f1));
			b2 = new BufferedInputStream(new FileInputStream(f2));
			// Both streams are read in 64 KiB blocks. The loop stops at the first block where the
			// read counts or buffers differ, or when both report the end of the stream.
			do
			{
				l = b1.read(p1);
				estEgal = l==(nb=b2.read(p2))&&Arrays.equals(p1, p2);
			}
			while (estEgal&&l>-1);

		}
		catch (IOException ex)
		{
			throw new WDException(WDMSG.getMessageFormate(chaines[42], f1.toString(), f2.toString()), ex.getMessage());
		}
		finally
		{
			try
			{
				if (b1!=null)
				{
					b1.close();
				}
				if (b2!=null)
				{
					b2.close();
				}
			}
			catch (IOException ex)
			{
			}
		}
		return estEgal ? 0 : 1;
	}

	/*
	*	Ecriture dans les fichiers
	*/

	public static final int writeString(int p_id, String p_texte, int p_taille) throws WDException
	{
		FileHandle gestionnaire = getHandle(p_id);
		
		if (gestionnaire==null)
		{
			GestionErreur.declencherErreur(WDMSG.getMessageFormate(chaines[19], new StringBuffer().append("").append(p_id).toString()));
		}
		try
		{
			RandomAccessFile fileHandle = gestionnaire.getFichier();
			
			if (p_taille>=0)
			{
				p_texte = p_texte.substring(0, Math.min(p_taille, p_texte.length()));
			}
			fileHandle.write(p_texte.getBytes());
			return p_texte.length();
		}
		catch (IOException e)
		{
			throw new WDException(WDMSG.getMessageFormate(chaines[24], gestionnaire.getChemin()), e.getMessage());
		}
	}

	/**
	 * Appends the value of the system property named by chaines[29] after the text.
	 * RandomAccessFile.writeBytes keeps only the low byte of each char.
	 */
	public static final void writeLine(int p_id, String p_texte) throws WDException
	{
		FileHandle gestionnaire = getHandle(p_id);
		if (gestionnaire==null)
		{
			GestionErreur.declencherErreur(WDMSG.getMessageFormate(chaines[19], new StringBuffer().append("").append(p_id).toString()));
		}
		try
		{
			gestionnaire.getFichier().writeBytes(new StringBuffer().append(p_texte).append(System.getProperty(chaines[29])).toString());
		}
		catch (IOException e)
		{
			throw new WDException(WDMSG.getMessageFormate(chaines[24], gestionnaire.getChemin()), e.getMessage());
		}
	}

	/**
	 * Opens with mode 512, so any existing file is replaced by a new empty one. The whole text is
	 * written, and the handle is closed in finally even when the write throws.
	 */
	public static final boolean writeFileContent(String p_texte, String p_nomFichier) throws WDException
	{
		int fileId = openFile(p_nomFichier, 512);
		if (fileId>=0)
		{
			try
			{
				writeString(fileId, p_texte, -1);
				return true;
			}
			finally
			{
				closeFile(fileId);
			}
		}
		return false;
	}

	/**
	 * Writes at most p_taille bytes from the array in blocks of up to 4096 bytes; -1 means the
	 * whole array. A 10000-byte array with p_taille 5000 writes 4096 bytes, then 904, and returns
	 * 5000. The copy also stops at the end of the array if p_taille is larger.
	 */
	public static final int writeBytes(int p_id, byte p_bytes[], int p_taille) throws WDException
	{
		FileHandle gestionnaire = getHandle(p_id);
		if (gestionnaire==null)
		{
			GestionErreur.declencherErreur(WDMSG.getMessageFormate(chaines[19], String.valueOf(p_id)));
		}
		if (p_bytes==null||p_bytes.length==0)
		{
			return 0;
		}
		int totalRead = 0;
		ByteArrayInputStream bais = null;
		try
		{
			RandomAccessFile fileHandle = gestionnaire.getFichier();
			
			bais = new ByteArrayInputStream(p_bytes);
			int l = 0x1000;
			byte buf[] = new byte[l];
			int reste = -1;
			totalRead = 0;
			if (p_taille==-1)
			{
				p_taille = p_bytes.length;
			}
			if (p_taille<l)
			{
				l = Math.max(0, p_taille);
			}
			while ((reste = bais.read(buf, 0, l))!=-1)
			{
				fileHandle.write(buf, 0, reste);
				totalRead += reste;
				if (totalRead+l>p_taille)
				{
					l = p_taille-totalRead;
					if (totalRead>=p_taille)
					{
						break;
					}
				}
			}
		}
		catch (IOException e)
		{
			throw new WDException(WDMSG.getMessageFormate(chaines[24], gestionnaire.getChemin()), e.getMessage());
		}
		finally
		{
			try
			{
				bais.close();
			}
			catch (IOException e)
			{
			}
		}
		return totalRead;
	}

	/**
	 * Same as writeFileContent for bytes: the file is recreated empty, the whole array is written
	 * and the handle is closed in finally.
	 */
	public static final boolean writeBytesToFile(byte p_bytes[], String p_nomFichier) throws WDException
	{
		int fileId = openFile(p_nomFichier, 512);
		if (fileId>=0)
		{
			try
			{
				writeBytes(fileId, p_bytes, -1);
				return true;
			}
			finally
			{
				closeFile(fileId);
			}
		}
		return false;
	}

	/**
	 * p_origine 0 counts from the start, 1 from the current position and 2 from the end; any other
	 * value raises an error. The new position is returned. For a 100-byte file, origin 2 with -10
	 * gives 90. A negative target makes seek throw, and that becomes a WDException.
	 */
	public static final long seekFile(int p_id, int p_origine, long p_deplacement) throws WDException
	{
		int i = ChaineUtil.etat;
		FileHandle gestionnaire = getHandle(p_id);
		if (gestionnaire==null)
		{
			GestionErreur.declencherErreur(WDMSG.getMessageFormate(chaines[19], String.valueOf(p_id)));
		}
		try
		{
			RandomAccessFile fileHandle = gestionnaire.getFichier();
			
			if (p_origine==0)
			{
				fileHandle.seek(0);
				if (i==0)
				{
					fileHandle.seek(fileHandle.getFilePointer()+p_deplacement);
					return fileHandle.getFilePointer();
				}
			}
			if (p_origine==2)
			{
				fileHandle.seek(fileHandle.length());
				if (i==0)
				{
					fileHandle.seek(fileHandle.getFilePointer()+p_deplacement);
					return fileHandle.getFilePointer();
				}
			}
			if (p_origine!=1)
			{
				GestionErreur.declencherErreur(WDMSG.getMessage(chaines[39]));
			}
			fileHandle.seek(fileHandle.getFilePointer()+p_deplacement);
			return fileHandle.getFilePointer();
		}
		catch (Exception e)
		{
			throw new WDException(WDMSG.getMessageFormate(chaines[38], gestionnaire.getChemin()), e.getMessage());
		}
	}

	/**
	 * Both names must be non-empty, the source must exist and the target must not. The result of
	 * File.renameTo is returned as is, so a failed rename returns false rather than throwing.
	 */
	public static final boolean renameFile(String p_nomFichierI, String p_nomFichierF) throws WDException
	{
		File fichierI = toFile(p_nomFichierI);
		File fichierF = toFile(p_nomFichierF);
		if (p_nomFichierI.equals("")||p_nomFichierF.equals(""))
		{
			throw new WDException(WDMSG.getMessage(chaines[8]));
		}
		if (!fichierI.exists())
		{
			throw new WDException(WDMSG.getMessageFormate(chaines[9], fichierI.toString(), fichierF.toString()), WDMSG.getMessage(chaines[4]));
		}
		if (fichierF.exists())
		{
			throw new WDException(WDMSG.getMessageFormate(chaines[9], fichierI.toString(), fichierF.toString()), WDMSG.getMessage(chaines[10]));
		}
		try
		{
			return fichierI.renameTo(fichierF) ? true : false;
		}
		catch (Exception e)
		{
			throw new WDException(WDMSG.getMessageFormate(chaines[9], fichierI.toString(), fichierF.toString()), e.getMessage());
		}
	}

	/**
	 * p_flag bit 1 asks for a move, and bit 4 asks for confirmation before replacing. Wildcards in
	 * the target are refused. Arguments pass by position: deplacer fills the next method's
	 * p_recursif and p_ecraser fills its p_delete. An IOException is reported with message 46 when
	 * p_recursif is set and 44 otherwise.
	 */
	public static void copyFiles(String p_nomFichierI, String p_nomFichierF, int p_flag, boolean p_recursif, boolean p_ecraser) throws WDException
	{
		int i = ChaineUtil.etat;
		boolean deplacer = false;
		boolean conserver = false;
		if ((p_flag&1)==1)
		{
			deplacer = true;
		}
		if ((p_flag&4)==4)
		{
			conserver = true;
		}
		if (p_nomFichierI.equals("")||p_nomFichierF.equals(""))
		{
			GestionErreur.declencherErreur(WDMSG.getMessage(chaines[8]));
		}
		if (p_nomFichierF.indexOf('*')!=-1||p_nomFichierF.indexOf('?')!=-1)
		{
			GestionErreur.declencherErreur(WDMSG.getMessageFormate(chaines[43], WDAppelContexte.getContexte().getNomFonctionWLEnCours()));
		}
		try
		{
			if (p_recursif||p_nomFichierI.indexOf("")!=-1||p_nomFichierI.indexOf("")!=-1)
			{
				copyFileTree(p_nomFichierI, p_nomFichierF, new WDBooleen(conserver), deplacer, p_ecraser);
				if (i==0)
				{
					return;
				}
			}
			// In this branch the source must be an existing folder, and when copying it must be
			// non-empty. An existing target has the source merged into it before the source folder
			// is deleted; otherwise the source folder is renamed to the target.
			if (p_ecraser)
			{
				File repertoireI = toFile(p_nomFichierI);
				if (!repertoireI.exists()||!repertoireI.isDirectory())
				{
					throw new WDException(WDMSG.getMessageFormate(chaines[6], repertoireI.toString()));
				}
				if (!deplacer)
				{
					String contenu[] = repertoireI.list();
					if (contenu==null||contenu.length==0)
					{
						throw new WDException(WDMSG.getMessage(chaines[45]));
					}
				}
				File repertoireF = toFile(p_nomFichierF);
				if (repertoireF.exists())
				{
					copyDirectoryContents(p_nomFichierI, p_nomFichierF, new WDBooleen(conserver), deplacer, p_ecraser);
					repertoireI.delete();
					if (i==0)
					{
						return;
					}
				}
				repertoireI.renameTo(repertoireF);
				if (i==0)
				{
					return;
				}
			}
			copyDirectoryContents(p_nomFichierI, p_nomFichierF, new WDBooleen(conserver), deplacer, p_ecraser);
		}
		catch (IOException ioe)
		{
			if (p_recursif)
			{
				throw new WDException(WDMSG.getMessageFormate(chaines[46], p_nomFichierI, p_nomFichierF), ioe.getMessage());
			}
			throw new WDException(WDMSG.getMessageFormate(chaines[44], p_nomFichierI, p_nomFichierF), ioe.getMessage());
		}
	}

	/**
	 * A name without wildcards must be an existing file, which is copied to p_nomFinal. With
	 * wildcards, the matching plain files are copied into the target folder, which is created when
	 * missing. When p_recursif is set, the subfolders of the pattern's folder are either renamed
	 * into the target or recursed into with the same pattern.
	 */
	private static void copyFileTree(String p_nomIni, String p_nomFinal, WDBooleen p_conserver, boolean p_recursif, boolean p_delete) throws IOException, WDException
	{
		int i = ChaineUtil.etat;
		File fichierIni = toFile(p_nomIni);
		
		if (p_nomIni.indexOf('*')==-1&&p_nomIni.indexOf('?')==-1)
		{
			if (!fichierIni.exists()||!fichierIni.isFile())
			{
				if (fichierIni.isFile())
				{
					throw new WDException(WDMSG.getMessageFormate(chaines[40], fichierIni.toString()));
				}
				throw new WDException(WDMSG.getMessageFormate(chaines[6], fichierIni.toString()));
			}
			copySingleFile(fichierIni, toFile(p_nomFinal), p_conserver, p_delete);
			if (i==0)
			{
				return;
			}
		}
		File repFinal = toFile(p_nomFinal);
		File[] tab = listFilesMatching(p_nomIni);
		if (p_recursif)
		{
			int p = p_nomIni.lastIndexOf(File.separatorChar);
			
			// Entering this branch replaces tab with every entry of the parent folder, so the copy
			// loop below then covers all its plain files, not only the matches.
			if (p!=-1&&(!p_delete||p_nomIni.substring(p+1).equals(chaines[26])))
			{
				File fichierTmp = toFile(p_nomIni.substring(0, p));
				if (fichierTmp.exists())
				{
					tab = fichierTmp.listFiles();
					if (tab==null)
					{
						return;
					}
					for (int t = 0; t<tab.length; t++)
					{
						if (tab[t].isDirectory())
						{
							if (p_delete)
							{
								// With p_delete set, a subfolder is moved whole by renaming it
								// into the target rather than being copied entry by entry.
								tab[t].renameTo(toFile(new StringBuffer().append(repFinal.getPath()).append(File.separatorChar).append(tab[t].getName()).toString()));
								if (i==0)
								{
									continue;
								}
							}
							copyFileTree(new StringBuffer().append(tab[t].getPath()).append(File.separatorChar).append(p_nomIni.substring(p+1, p_nomIni.length())).toString(), 
										 new StringBuffer().append(repFinal.getPath()).append(File.separatorChar).append(tab[t].getName()).toString(), 
										 p_conserver, p_recursif, p_delete);
						}
						if (i!=0)
						{
							break;
						}
					}
				}
				else
				{
					throw new WDException(WDMSG.getMessageFormate(chaines[6], fichierTmp.toString()));
				}
			}
		}
		// tab is null when the pattern's folder does not exist, and then nothing is copied and no
		// target folder is created.
		if (tab!=null)
		{
			if (!repFinal.isDirectory())
			{
				if (!repFinal.mkdirs())
				{
					GestionErreur.declencherErreur(WDMSG.getMessageFormate(chaines[0], new StringBuffer().append("").append(repFinal.toString()).toString()));
					
					if (i==0)
					{
						return;
					}
				}
			}
			for (int t = 0; t<tab.length; t++)
			{
				if (!tab[t].isDirectory())
				{
					copySingleFile(tab[t], repFinal, p_conserver, p_delete);
				}
				if (i!=0)
				{
					break;
				}
			}
		}
	}

	/**
	 * Creates the target folder when needed and copies each plain file into it. Subfolders are
	 * handled only when p_recursif is set. They are then merged recursively, and with p_delete the
	 * emptied source subfolder is deleted afterwards. A missing source folder raises a
	 * WDException.
	 */
	private static void copyDirectoryContents(String p_nomIni, String p_nomFinal, WDBooleen p_conserver, boolean p_recursif, boolean p_delete) throws IOException, WDException
	{
		int i = ChaineUtil.etat;
		File repIni = toFile(p_nomIni);
		if (repIni.exists()&&repIni.isDirectory())
		{
			File repFinal = toFile(p_nomFinal);
			
			if (!repFinal.isDirectory())
			{
				if (!repFinal.mkdirs())
				{
					throw new IOException();
				}
			}
			File tab[] = repIni.listFiles();
			
			if (tab!=null)
			{
				for (int t = 0; t<tab.length; t++)
				{
					if (p_recursif&&tab[t].isDirectory())
					{
						if (p_delete)
						{
							if (repFinal.exists())
							{
								copyDirectoryContents(tab[t].getPath(), new StringBuffer().append(repFinal.getPath()).append(File.separator).append(tab[t].getName()).toString(), p_conserver, p_recursif, p_delete);
								
								tab[t].delete();
								if (i==0)
								{
									continue;
								}
							}
							tab[t].renameTo(toFile(new StringBuffer().append(repFinal.getPath()).append(File.separator).append(tab[t].getName()).toString()));
							if (i==0)
							{
								continue;
							}
						}
						copyDirectoryContents(tab[t].getPath(), new StringBuffer().append(repFinal.getPath()).append(File.separator).append(tab[t].getName()).toString(), p_conserver, p_recursif, p_delete);
						if (i==0)
						{
							continue;
						}
					}
					// Reached for every plain file, and also for a folder when p_recursif is
					// clear. isFile makes such folders be skipped.
					if (tab[t].isFile())
					{
						copySingleFile(tab[t], toFile(new StringBuffer().append(repFinal.getPath()).append(File.separatorChar).append(tab[t].getName()).toString()), p_conserver, p_delete);
					}
				}
			}
			return;
		}
		throw new WDException(WDMSG.getMessageFormate(chaines[6], repIni.toString()));
	}

	/**
	 * Refuses a target whose canonical path equals the source's, since copying a file onto itself
	 * would empty it. A folder target means target/sourceName. With p_delete set, the source is
	 * renamed onto the target instead of copied.
	 */
	private static void copySingleFile(File p_fileI, File p_fileF, WDBooleen p_conserver, boolean p_delete) throws IOException
	{
		int i = ChaineUtil.etat;
		if (p_fileF.exists())
		{
			if (p_fileF.getCanonicalPath().equals(p_fileI.getCanonicalPath()))
			{
				throw new IOException();
			}
		}
		if (p_fileF.isDirectory())
		{
			p_fileF = toFile(new StringBuffer().append(p_fileF.getPath()).append(File.separatorChar).append(p_fileI.getName()).toString());
		}
		// The confirmation answers are: 0 skips this file, 1 replaces it, 2 aborts the whole
		// operation with an IOException, and 4 replaces it and stops asking. p_conserver is one
		// shared object, so answer 4 also holds for the files that follow.
		if (p_conserver.getBoolean()&&p_fileF.exists())
		{
			switch (ConfirmationRemplacement.getInstance().demander(p_fileI, p_fileF))
			{
				case 0 :
					return;
				case 1 :
					break;
				case 2 :
					throw new IOException(WDMSG.getMessage(chaines[37]));
				case 4 :
					p_conserver.setValeur(false);
					break;
			}
		}
		// Missing parent folders of the target are created before the rename or copy, so that
		// neither fails on a missing folder.
		if (p_fileF.getParentFile()!=null)
		{
			p_fileF.getParentFile().mkdirs();
		}
		if (p_delete)
		{
			p_fileI.renameTo(p_fileF);
			if (i==0)
			{
				return;
			}
		}
		FileInputStream fis = null;
		FileOutputStream fos = null;
		p_fileF.createNewFile();
		try
		{
			fis = new FileInputStream(p_fileI);
			fos = new FileOutputStream(p_fileF);
			// When OS_VERSION equals chaines[36], the copy uses a 1024-byte read/write loop.
			// Otherwise one FileChannel.transferFrom call copies ic.size() bytes starting at
			// offset 0.
			if (WDAbstractProjet.OS_VERSION.equals(chaines[36]))
			{
				byte[] buf = new byte[1024];
				int lu;
				do
				{
					if ((lu = fis.read(buf))<=0)
					{
						return;
					}
					fos.write(buf, 0, lu);
				}
				while (i==0);

			}
			FileChannel ic = fis.getChannel();
			FileChannel oc = fos.getChannel();
			oc.transferFrom(ic, 0, ic.size());
		}
		finally
		{
			try
			{
				if (fis!=null)
				{
					fis.close();
				}
				if (fos!=null)
				{
					fos.close();
				}
			}
			catch (IOException ioe)
			{
			}
		}
	}

	/**
	 * Caches for classes loaded by name: syncClass is the lock for getTempFileName and
	 * resourceClass is the fallback loader for extractResource. Each is loaded on first use.
	 */
	static Class syncClass;
	static Class resourceClass;

    /**
     * Loads a class by name. A ClassNotFoundException is turned into a NoClassDefFoundError, so
     * callers need no checked-exception handling.
     */
    static Class chargerClasse(String p_nom)
    {
        try
        {
            return Class.forName(p_nom);
        }
        catch (ClassNotFoundException cnfe)
        {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    /**
     * A one-character input also has that char XORed with 0x7d before decrypt runs its keyed pass.
     * Longer inputs are returned as their char array.
     */
    private static char[] xorChars( final String str )
    {
        final char[] chars=str.toCharArray();
    	if( chars.length<2 )
    	{
            chars[0]^=0x7d;
    	}
    	return chars;
    }
    
    /**
     * XORs each char in place with the key char at index i mod 5, so index 6 uses the key char at
     * index 1. The resulting String is interned.
     */
    private static String decrypt( final char[] chars )
    {
        final char xor[]={ 'g','m','[','I','}' };
        
        for( int i=0,n=chars.length; i<n; i++ )
        {
            final int j=i%5;
            final int x=xor[j];
            chars[i]^=x;
        }
    	
    	return new String( chars ).intern();
    }
    
    /**
     * Strings used throughout the class by position, as message keys, system property names, class
     * names, separators and patterns. Every method that reads it relies on these indexes staying
     * fixed.
     */
    private static String[] chaines;
    
	static 
	{
		// The table is filled once, during class initialization, from the last static initializer.
		// Static code running earlier in that initialization, such as the currentDirectory
		// initializer, would still see chaines as null.
		chaines=new String[]{ decrypt(xorChars("")),
			decrypt( xorChars("") ), decrypt( xorChars("") ), decrypt( xorChars("") ), 
			decrypt( xorChars("") ), decrypt( xorChars("") ), decrypt( xorChars("") ),
			decrypt( xorChars("") ), decrypt( xorChars("") ), decrypt( xorChars("") ), 
			decrypt( xorChars("") ), decrypt( xorChars("") ), decrypt( xorChars("") ),
			decrypt( xorChars("") ), decrypt( xorChars("") ), decrypt( xorChars("") ), 
			decrypt( xorChars("") ), decrypt( xorChars("") ), decrypt( xorChars("") ),
			decrypt( xorChars("") ), decrypt( xorChars("") ), decrypt( xorChars("") ),
			decrypt( xorChars("") ), decrypt( xorChars("") ), decrypt( xorChars("") ),
			decrypt( xorChars("") ), decrypt( xorChars("") ), decrypt( xorChars("") ),
			decrypt( xorChars("") ), decrypt( xorChars("") ), decrypt( xorChars("") ),
			decrypt( xorChars("") ), decrypt( xorChars("") ), decrypt( xorChars("") ),
			decrypt( xorChars("") ), decrypt( xorChars("") ), decrypt( xorChars("") ),
			decrypt( xorChars("") ), decrypt( xorChars("") ), decrypt( xorChars("") ),
			decrypt( xorChars("") ), decrypt( xorChars("") ), decrypt( xorChars("") ),
			decrypt( xorChars("") ), decrypt( xorChars("") ), decrypt( xorChars("") ),
			decrypt( xorChars("") ), decrypt( xorChars("") ), decrypt( xorChars("") ),
			decrypt( xorChars("") ), decrypt( xorChars("") ), decrypt( xorChars("") ),
			decrypt( xorChars("") ), decrypt( xorChars("") ), decrypt( xorChars("") ),
			decrypt( xorChars("") ), decrypt( xorChars("") ), decrypt( xorChars("") ) };
	}
}
