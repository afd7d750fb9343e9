package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.DebugLog;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.IWDConstante;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.dialog.AbstractMessageBox;
import fr.pcsoft.wdjava.framework.encoding.StringUtils;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.exception.WDExceptionThree;
import fr.pcsoft.wdjava.framework.file.FileHandle;
import fr.pcsoft.wdjava.framework.file.filter.regex.RegexFileFilter;
import fr.pcsoft.wdjava.framework.file.filter.regex.RegexFilenameFilter;
import fr.pcsoft.wdjava.framework.ihm.layout.ViewLayoutHelper;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.projet.WDAbstractProjet;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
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
import java.util.Enumeration;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * File utility methods.
 */
public final class FileUtils
{
	/**
	 * File encoding.non défini
	 */
	public final static int ENCODAGE_UNDEF=0;
	/**
	 * File encoding Unicode LittleEndian
	 */
	public final static int ENCODAGE_UNICODE_LE=1;
	/**
	 * File encoding Unicode BigEndian
	 */
	public final static int ENCODAGE_UNICODE_BE=2;
	/**
	 * File encoding utf8
	 */
	public final static int ENCODAGE_UTF_8=4;
	
	private final static int BUFFER_SIZE=8192;
	
	/**
	 * Default application directory.
	 */
	private static String appDirectory=WDProjet.getInstance().getRepertoireApplication();

	/**
	 * Root path
	 */
	private static String rootPath=null;

	/**
	 * List of file handles
	 */
	private static java.util.Hashtable handles=null;

	/**
	 * Next file handle id.
	 */
	private static int handleCounter=0;
	/**
	 * Hook iterator.
	 */
	private static FileListIterator fileIterator=null;
	
	/**
	 * Get new file handle
	 * @param file File object
	 * @param mode Open mode
	 * @return FileHandle
	 * @throws IOException Throws IOException if any.
	 */
	private final static synchronized FileHandle openHandle(File file, int mode) throws IOException
	{
		FileHandle fileHandle=new FileHandle(file,new Integer(handleCounter++), mode);
		if(handles==null)
		{
			handles=new java.util.Hashtable();
		}
		handles.put(fileHandle.getHandleId(), fileHandle);
		return fileHandle;
	}

	/**
	 * Close a file hadle
	 * @param handleId Handle id
	 * @return close handle
	 * @throws IOException Checked exception
	 */
	private final static FileHandle closeHandle(int handleId) throws IOException
	{
		if(handles!=null)
		{
			FileHandle fileHandle=null;
			synchronized(handles)
			{
				fileHandle=(FileHandle)handles.remove(new Integer(handleId));
				if(fileHandle==null)
					return null;
				fileHandle.close();
			}
			return fileHandle;
		}
		return null;
	}
	
	/**
	 * Close all handles.
	 */
	public final static void closeAllHandles()
	{
		if(handles!=null)
		{
			synchronized(handles)
			{
				FileHandle fileHandle=null;
				java.util.Iterator it=handles.values().iterator();
				while(it.hasNext())
				{
					fileHandle=(FileHandle)it.next();
					if(fileHandle!=null)
					{
						try{
							fileHandle.close();
						}
						catch (IOException e)
						{
							DebugLog.logException(strings[45]+fileHandle.getPath(), e);
						}
					}
					it.remove();
				}
			}
		}
	}

	/**
	 * Get a handle object.
	 * @param handleId Handle id
	 * @return File handle object (<code>null</code> if not found)
	 */
	private final static FileHandle getHandle(int handleId)
	{
		if(handles!=null)
		{
			synchronized(handles)
			{
				return (FileHandle)handles.get(new Integer(handleId));
			}
		}
		return null;
	}
	
	/**
	 * Create a new file.<br>
	 * Si le fichier existe déjà, son contenu est vidé. Le fichier est ensuite ouvert en lecture-écriture.
	 *
	 * @param path Chemin du fichier à créer.
	 * @return Identifiant de session du fichier ouvert, ou <code>-1</code>.
	 */
	public final static int createFile(String path) throws WDExceptionThree
	{
		File f=FileUtils.toFile(path);
		try{
			if(f.exists())
			{
				java.io.BufferedWriter writer=null;
				try{
					writer=new java.io.BufferedWriter(new java.io.FileWriter(f));
					writer.write("");
				}
				finally{
					if(writer!=null)
						writer.close();
				}
			}
			else
			{
				if(!f.getParentFile().exists())
				{
					throw new WDExceptionThree(WDMSG.formatMessage(strings[4], f.toString()));
				}
				f.createNewFile();
			}
			FileHandle handleId=openHandle(f, 1);
			int nId=-1;
			if(handleId!=null)
				nId=handleId.getHandleId();
			return nId;
		}
		catch(IOException e)
		{
			throw new WDExceptionThree(WDMSG.formatMessage(strings[5], f.getPath()), e.getMessage());
		}
	}

	/**
	 * Ensure a file exists.
	 * @param path File path
	 * @param create Create missing parent directories.
	 * @throws WDExceptionThree Throws a WLangage exception if an error occurs.
	 */
	public final static java.io.File ensureFile(String path, boolean create) throws WDExceptionThree
	{
		File f=FileUtils.toFile(path);
		try{
			if(f.exists())
				return f;
			if(create)
			{
				File parent=f.getParentFile();
				if(!parent.exists())
				{
					parent.mkdirs();
				}
			}
			f.createNewFile();
			return f;
		}
		catch(Exception e)
		{
			throw new WDExceptionThree(WDMSG.formatMessage(strings[5], f.getPath()), e.getMessage());
		}
	}

	/**
	 * Create a temporary file.
	 * @param prefix Prefix
	 * @param suffix Suffix
	 * @return File object
	 * @throws IOException Throws <code>IOException</code> if an I/O error occurs.
	 */
	public final static java.io.File createTempFile(String prefix,String suffix) throws IOException
	{
		File tmpFile=null;
		try{
			tmpFile=java.io.File.createTempFile(prefix, suffix);
		}
		catch(Exception e)
		{
			tmpFile=FileUtils.toFile(prefix+System.currentTimeMillis()+suffix);
			tmpFile.createNewFile();
		}
		return tmpFile;
	}
	
	/**
	 * Create a folder or directory<br>
	 * Crée le répertoire et les répertoires parents manquants.
	 * @param path Chemin du répertoire à créer.
	 * @return <code>true</code> si le répertoire existe ou a été créé, <code>false</code> sinon.
	 */
	public final static boolean createDirectory(String path) throws WDExceptionThree
	{
		File file=FileUtils.toFile(path);
		try{
			if(file.exists())
				return true;
			if(!file.mkdirs())
				return false;
			return true;
		}
		catch(Exception e)
		{
			throw new WDExceptionThree(WDMSG.formatMessage(strings[16], file.toString()), e.getMessage());
		}
	}

	/**
	 * Normalize a directory name.
	 * @param paramPath Directory path
	 * @param addTrailingSeparator Add file separator option.
	 * @return Noramlized path.
	 */
	public final static String getNormalizedDirectory(String paramPath,boolean addTrailingSeparator)
	{
		File f=FileUtils.toFile(paramPath);
		String sep=File.separator;
		if(sep.equals(""))
		{
			sep=strings[35];
		}
		String[] pathChunks=f.getAbsolutePath().split(sep);
		String result="";
		// Compute length and recompute path chunks.
		StringBuffer buffer=new StringBuffer(pathChunks[0]);
		String chunk="";
		int paramLen=pathChunks.length;
		for(int i=1;i < paramLen-1;i++)
		{
			chunk=pathChunks[i];
			if(!chunk.equals(strings[34]))
			{
				if(chunk.equals(""))
				{
				}
				else
				{
					if(!result.equals(""))
						buffer.append(File.separator).append(result);
					result=pathChunks[i];
				}
			}
			else
				result="";
		}
		if(!result.equals(""))
			buffer.append(File.separator).append(result);
		if(buffer.toString().indexOf(File.separator)<0)
			return buffer.toString()+File.separator;
		else
			return buffer.toString(); 
	}

	/**
	 * Ouvre un fichier.
	 *
	 * @param path Chemin du fichier à ouvrir.
	 * @param openFlag Condition d'ouverture du fichier :
	 * <br>- 0x800 : se positionner à la fin du fichier,
	 * <br>- 0x200 : supprimer le fichier s'il existe et le recréer,
	 * <br>- 0x100 : créer le fichier s'il n'existe pas,
	 * <br>- 1 (sans 2) : ouverture en lecture,
	 * <br>- 0x4000000 : supprimer le fichier à la fermeture.
	 * @return Identifiant de session du fichier ouvert, ou <code>-1</code>.
	 */
	public final static int openFile(String path, int openFlag) throws WDExceptionThree
	{
		boolean ecrAjout=false,truncate=false,create=false,read=false;
		if((openFlag&0x800)==0x800)
			ecrAjout=true;
		if((openFlag&0x200)==0x200)
			truncate=true;
		if((openFlag&0x100)==0x100)
			create=true;
		if((openFlag&3)==3)
		{
			read=false;
		}
		else
		{
			if((openFlag&1)==1)
				read=true;
		}
		File file=FileUtils.toFile(path);
		try{
			// Manage file open flags.
			if(truncate)
			{
				if(file.exists())
				{
					if(!file.delete())
					{
						throw new WDExceptionThree(WDMSG.formatMessage(strings[9], file.toString()),
						                           WDMSG.getMessage(strings[7]));
					}
				}
				if(file.getParentFile()!=null)
					file.getParentFile().mkdirs();
				file.createNewFile();
			}
			else
			{
				if(create)
				{
					if(file.exists())
					{
						// Fichier existe déjà.
					}
					else
					{
						if(file.getParentFile()!=null)
							file.getParentFile().mkdirs();
						file.createNewFile();
					}
				}
				else
				{
					if(!file.exists())
					{
						throw new WDExceptionThree(WDMSG.formatMessage(strings[9], file.toString()),
						                           WDMSG.getMessage(strings[8]));
					}
				}
			}
			FileHandle handle=openHandle(file, (read?0:1));
			if(handle==null)
				return -1;
			if(ecrAjout)
			{
				// Force "Append" by seeking to the end.
				java.io.RandomAccessFile raf=handle.getFile();
				raf.seek(raf.length());
			}
			if((openFlag&0x4000000)==0x4000000)
				handle.setDeleteOnClose(true);
			return handle.getHandleId();
		}
		catch(IOException e)
		{
			throw new WDExceptionThree(WDMSG.formatMessage(strings[9], file.toString()), e.getMessage());
		}
	}
	
	/**
	 * Ferme un fichier.
	 * @param handleId Identifiant de session du fichier.
	 * @return <code>0</code> en cas de réussite<br>
	 * <code>-1</code> si l'identifiant est inconnu<br>
	 */
	public final static int closeFile(int handleId) throws WDExceptionThree
	{
		// Search handle.
		FileHandle handle=null;
		try{
			if((handle=closeHandle(handleId))!=null)
				return 0;
			return -1;
		}
		catch(IOException e)
		{
			String path="";
			if(handle!=null)
				path=handle.getPath();
			throw new WDExceptionThree(WDMSG.formatMessage(strings[49], path), e.getMessage());
		}
	}

	/**
	 * Efface un ou plusieurs fichiers.<br>
	 * Le chemin peut contenir des caractères joker.
	 *
	 * @param filePath Chemin des fichiers à supprimer.
	 * @param flag Options relatives à la suppression (8 : supprimer aussi les fichiers en lecture seule).
	 * @return <code>true</code> si au moins un fichier a été supprimé.
	 */
	public final static boolean deleteFile(String filePath, int flag) throws WDExceptionThree
	{
		boolean forceDel=false;
		int count=0;
		boolean result=true;
		if((flag&8)==8)
			forceDel=true;
		if(filePath.equals(""))
			return false;
		String absPath=FileUtils.toFile(filePath).getAbsolutePath();
		if(absPath.indexOf('*')!=-1||
				absPath.indexOf('?')!=-1)
		{
			// Delete matching files.
			File[] files=listFilesMatching(absPath);
			if(files!=null&&files.length>0)
			{
				for(int i=0;i<files.length;i++)
				{
					if(files[i].isFile())
					{
						// Delete file.
						File efile=files[i];
						if(efile.canRead()&&!efile.canWrite()&&!forceDel)
							throw new WDExceptionThree(WDMSG.formatMessage(strings[48], efile.toString()),
							                           WDMSG.getMessage(strings[7]));
						else if(!efile.delete())
							throw new WDExceptionThree(WDMSG.formatMessage(strings[48], efile.toString()));
						count++;
					}
				}
			}
			else
				return false;
			result=result&&count>0;
			return result;
		}
		// Delete destination file.
		File file=FileUtils.toFile(absPath);
		if(file.exists())
		{
			if(file.canRead()&&!file.canWrite()&&!forceDel||!file.isFile())
				throw new WDExceptionThree(WDMSG.formatMessage(strings[48], file.toString()),
				                           WDMSG.getMessage(strings[7]));
			else if(!file.delete())
			    throw new WDExceptionThree(WDMSG.formatMessage(strings[48], file.toString()));
			count++;
		}
		else
			throw new WDExceptionThree(WDMSG.formatMessage(strings[48], file.toString()),
			                           WDMSG.getMessage(strings[8]));
		result=result&&count>0;
		return result;
	}

	/**
	 * Supprime un répertoire.
	 *
	 * @param filePath Chemin du répertoire à supprimer.
	 * @param flag Options relatives à la suppression.
	 * <br>- 0 : mode normal
	 * <br>- 1 : supprimer le contenu du répertoire
	 * <br>- 8 : supprimer même en lecture seule
	 * <br>- 9 : combinaison de 1 et 8
	 * @return <code>true</code> si le répertoire a été supprimé.
	 */
	public final static boolean deleteDirectory(String filePath, int flag) throws WDExceptionThree
	{
		boolean delHidden=false;
		boolean confirm=false;
		if(flag==8)
			delHidden=true;
		else
		{
			if(flag==1)
				confirm=true;
			else
			{
				if(flag==9)
				{
					delHidden=true;
					confirm=true;
				}
				else
				{
					if(flag!=0)
					{
						ErrorHandler.raise(WDMSG.getMessage(strings[17]));
					}
				}
			}
		}
		File file=FileUtils.toFile(filePath);
		try{
			if(confirm)
			{
				if(!file.isDirectory())
				{
					throw new WDExceptionThree(WDMSG.formatMessage(strings[14], file.toString()));
				}
				else
				{ // Delete dir.
					if(!deleteRecursive(file, delHidden))
						throw new WDExceptionThree(WDMSG.getMessage(strings[18]));
					return true;
				}
			}
			else
			{
				if(!file.isDirectory())
					throw new WDExceptionThree(WDMSG.getMessage(strings[14]),
					                           file.toString());
				else if(delHidden)
				{
					if(!file.delete())
						throw new WDExceptionThree(WDMSG.getMessage(strings[18]));
					return true;
				}
				else if(file.canRead()&&
						!file.canWrite()||
						!file.delete())
					throw new WDExceptionThree(WDMSG.getMessage(strings[18]));
			}
			return true;
		}
		catch(IOException e)
		{
			throw new WDExceptionThree(WDMSG.getMessage(strings[18]), e.getMessage());
		}
	}

	/**
	 * Delete a directory recursivelly.
	 * @param dir Directory to delete
	 * @param forceDelete Delete even read-only entries.
	 * @return Result
	 * @throws IOException Throws IOException
	 */
	private static boolean deleteRecursive(File dir,boolean forceDelete) throws IOException
	{
		if(dir.isDirectory())
		{
			File[] list=dir.listFiles();
			int count=list==null?0:list.length;
			for(int i=0;i<count;++i)
			{
				deleteRecursive(list[i],forceDelete);
			}
		}
		if(forceDelete)
		{
			if(!dir.delete())
				return false;
			return true;
		}
		else
		{
			if(dir.canRead()&&!dir.canWrite())
				return false;
			if(!dir.delete())
				return false;
			return true;
		}
	}

	/**
	 * Retourne le répertoire lu dans une propriété système, terminé par un séparateur.
	 * @return Chemin du répertoire.
	 */
	public final static String getPropertyDirectory() throws WDExceptionThree
	{
		String userDir=System.getProperty(strings[33]);
		if(userDir==null)
		{
			throw new WDExceptionThree(WDMSG.getMessage(strings[32]));
		}
		return FileUtils.addTrailingSeparator(userDir);
	}
	
	/**
	 * Generate a temporary file path.
	 * <br>Fonction qui permet d'avoir un fichier temporaire pour lequel on est certain qu'il n'existe pas.
	 * <br><br>Remarque : il est de votre responsabilité de supprimer ensuite le fichier.
	 * @param prefix Préfixe pour les fichiers temporaires. Seuls les 3 premiers caractères sont utilisés.
	 * @param tmpDir Répertoire dans lequel créer le fichier temporaire. Paramètre optionnel.
	 * @return Chemin d'un fichier temporaire.
	 */
	public final static String generateTempPath(String prefix, String tmpDir)
	{
		String folderPath=null;
		File file=null;
		if(tmpDir==null||
				tmpDir.equals(""))
		{
			try{
				tmpDir=FileUtils.getPropertyDirectory();
			}
			catch(WDExceptionThree e)
			{
				DebugLog.logException(strings[53], e);
			}
			if(tmpDir==null||
					tmpDir.equals(""))
				tmpDir=FileUtils.getAppDirectory();
		}
		file=FileUtils.toFile(tmpDir);
		// Checkpath
		if(!file.exists()||!file.isDirectory())
		{
			ErrorHandler.raise(WDMSG.formatMessage(strings[54],tmpDir,prefix)+"\n"+WDMSG.getMessage(strings[28]));
		}
		if(prefix.length()>3)
			prefix=prefix.substring(0,3);
		// Generate.
		synchronized(FileUtils.class)
		{
			File candidate=null;
			while(true)
			{
				int n=new Random().nextInt()&0xFFFF;
				folderPath=FileUtils.addTrailingSeparator(file.getPath())
							 +prefix
							 +Integer.toString(n)
							 +strings[55];
				candidate=new File(folderPath);
				if(candidate==null||(!candidate.exists()))
					break;
			}
			return folderPath;
		}
	}
	
	/**
	 * Retourne le répertoire de travail de l'application.
	 * @return Path of running application.
	 */
	public final static synchronized String getAppDirectory()
	{
		return appDirectory;
	}
	
	/**
	 * Modifie le répertoire de travail de l'application.
	 * @param appdir Chemin du nouveau répertoire de travail de l'application.
	 * @return Répertoire de travail de l'application.
	 * @throws WDExceptionThree Throws a WLangage exception if the directory does not exist.
	 */
	public final static synchronized String setAppDirectory(String appdir) throws WDExceptionThree
	{
		File file=FileUtils.toFile(appdir);
		if(file.exists()&&file.isDirectory())
		{
			appDirectory=file.getAbsolutePath();
			computeRootPath();
		}
		else
		{
			throw new WDExceptionThree(WDMSG.getMessage(strings[44]));
		}
		return appDirectory;
	}
	 /**
	  * Get app. root path.
	  * @return Application root path.
	  */

	public static String getRootPath()
	{
		if(rootPath==null)
			computeRootPath();
		return rootPath;
	}

	/**
	 * Compute the root of the application directory.
	 */
	private final static synchronized void computeRootPath()
	{
		File file=FileUtils.toFile(getAppDirectory());
		File c=file;
		File parent=c.getParentFile();
		while(null!=parent)
		{
			c=parent;
			parent=c.getParentFile();
		}
		String root=c.getPath();
		if(root.endsWith(strings[0]))
		{
			root=root.substring(0, root.lastIndexOf("")+1);
		}
		rootPath=root;
	}

	/**
	 * Read number of bounded bytes from a file handle.
	 * @param handleId Handle id.
	 * @param bytesToRead Number of bytes to read.
	 * @return Array of bytes.
	 * @throws WDExceptionThree Throws a WLangage exception if an error occurs.
	 */
	public final static byte[] readBytes(int handleId,int bytesToRead) throws WDExceptionThree
	{
		// Obtain handle.
		FileHandle fHandle=getHandle(handleId);
		if(fHandle==null)
			ErrorHandler.raise(WDMSG.formatMessage(strings[13],String.valueOf(handleId)));
		java.io.ByteArrayOutputStream baos=null;
		try{
			java.io.RandomAccessFile file=fHandle.getFile();
			int chunkSize=BUFFER_SIZE/2;
			byte[] buffer=new byte[chunkSize];
			int count=0;
			int read=0;
			baos=new java.io.ByteArrayOutputStream();
			if(bytesToRead<chunkSize)
				chunkSize=Math.max(0,bytesToRead);
			while(chunkSize>0&&(read=file.read(buffer,0,chunkSize))!=-1)
			{
				baos.write(buffer,0,read);
				count+=read;
				// Check read count.
				if((count+chunkSize)>bytesToRead)
				{
					chunkSize=bytesToRead-count;
					if(count>=bytesToRead)
						break;
				}
			}
			return baos.toByteArray();
		}
		catch(java.io.IOException e)
		{
			throw new WDExceptionThree(WDMSG.formatMessage(strings[38],fHandle.getPath()),
			                           e.getMessage());
		}
		finally{
			try{
				if(baos!=null)
					baos.close();
			}
			catch(java.io.IOException e)
			{}
		}
	}

	/**
	 * Read a line of text from a file handle.<br>
	 * La ligne se termine par LF ou CRLF ; un CR isolé est conservé dans la ligne.
	 * Le retour à la ligne n'est pas inclus dans le résultat.
	 * @param handleId Identifiant de session du fichier.
	 * @return Contenu de la ligne lue, ou la constante de fin de fichier si rien n'a pu être lu.
	 */
	public final static String readLine(int handleId) throws WDExceptionThree
	{
		// Obtain handle.
		FileHandle fHandle=getHandle(handleId);
		if(fHandle==null)
			ErrorHandler.raise(WDMSG.formatMessage(strings[13],String.valueOf(handleId)));
		java.io.RandomAccessFile file=fHandle.getFile();
		StringBuffer buffer=new StringBuffer();
		int c=-1;
		boolean done=false;
		try{
			while(!done)
			{
				switch(c=file.read())
				{
					case 13: // CR
					{
						long curPos=file.getFilePointer();
						if(file.read()==10)
						{// Ok, next byte is LF, f CRLF.
							done=true;
						}
						else
						{// CR followed by something else.
							buffer.append((char)c);
							// Go back 1 unit.
							file.seek(curPos);
						}
					}
					break;
					case -1:
					case 10: // LF
					{
						done=true;
					}
					break;
					default:
					{
						buffer.append((char)c);
					}
				}
			}
			if(c==-1&&buffer.length()==0)
			{
				return IWDConstante.eotString;
			}
		}
		catch(java.io.IOException e)
		{
			throw new WDExceptionThree(WDMSG.formatMessage(strings[38],fHandle.getPath()),
			                           e.getMessage());
		}
		return buffer.toString();
	}
	
	/**
	 * Read the whole content of a file and store it in a byte array. Reads the binary content of the file whose name is <code>path</code> and returns it in a byte array.
	 * @param path File path.
	 * @return File content.
	 * @throws WDExceptionThree Throws a WLangage exception if an error occurs.
	 */
	public final static byte[] readAllBytes(String path) throws WDExceptionThree
	{
		File file=FileUtils.toFile(path);
		if(!file.exists())
		{
			throw new WDExceptionThree(WDMSG.formatMessage(strings[9], file.toString()),
			                           WDMSG.getMessage(strings[8]));
		}
		byte[] data=null;
		java.io.BufferedInputStream bis=null;
		int nread=0;
		try{
			// Open buffered input stream.
			bis=FileUtils.openBufferedInput(file);
			long l=file.length();
			if(l>Integer.MAX_VALUE)
			{
				throw new WDExceptionThree(strings[40]);
			}
			int length=(int)l;
			data=new byte[length];
			while (nread<data.length)
			{ 
				int n=bis.read(data,nread,data.length-nread);
				if(n<0)
					break;
				nread+=n;
			}
		}
		catch(IOException e)
		{
			throw new WDExceptionThree(WDMSG.formatMessage(strings[39]), e.getMessage());
		}
		finally{
			if(bis!=null)
			{
				try{
					bis.close();
				}
				catch(IOException e)
				{}
			}
		}
		return data;
	}
	
	/**
	 * Open a stream for reading from the specified file, through a buffer.
	 * @param file The file to read.
	 * @return Buffered stream with the file to read.
	 * @throws FileNotFoundException Throws if the file does not exist.
	 */
	public final static BufferedInputStream openBufferedInput(File file) throws FileNotFoundException
	{
		long dim=file.length();
		if(dim<=0) // The buffer size must be positive.
			dim=1;
		return new BufferedInputStream(
		        new FileInputStream(file),
				(dim>FileUtils.BUFFER_SIZE) ? FileUtils.BUFFER_SIZE : (int)dim);
	}

	/**
	 * Detect encoding from the byte order mark.
	 * @param header First bytes of content.
	 * @return Encoding constant.
	 */
	public static int detectBomEncoding(byte[] header)
	{
		if(header.length>=3)
		{
			// UTF8
			if((header[0]&0xFF)==0xEF&&
					(header[1]&0xFF)==0xBB&&
					(header[2]&0xFF)==0xBF)
			{
				return ENCODAGE_UTF_8;
			}
		}
		if(header.length>=2)
		{
			// UTF-16BE
			if((header[0]&0xFF)==0xFE&&
					(header[1]&0xFF)==0xFF)
			{
				return ENCODAGE_UNICODE_BE;
			}
			else if((header[0]&0xFF)==0xFF&&
					(header[1]&0xFF)==0xFE)
			{
				return ENCODAGE_UNICODE_LE;
			}
		}
		return ENCODAGE_UNDEF;
	}
	
	/**
	 * Extract jar entries.
	 * @param jarPath jar path
	 * @param fileNames File names to extract.
	 * @return <code>true</code> in case of success, <code>false</code> otherwise.
	 */
	public static boolean extractJarEntries(String jarPath,String[] fileNames)
	{
		try{
			JarFile jar=new JarFile(normalizePath(jarPath));
			for(Enumeration enu=jar.entries();enu.hasMoreElements();)
			{
				JarEntry elt=(JarEntry)enu.nextElement();
				// /!\ Only filename for nested file (e.g.
				// toto/toti/tata.bidon => tata.bidon)
				File nestedFile=new File(elt.getName());
				// Case insensitive match.
				if(fileNames!=null)
				{
					for(int i=0;i<fileNames.length;i++)
					{
						if(nestedFile.getName().equalsIgnoreCase(fileNames[i]))
						{
							InputStream is=jar.getInputStream(elt);
							FileOutputStream fos=new FileOutputStream(
							        new File(fileNames[i]));
							while(is.available()>0)
							{
								fos.write(is.read());
							}
							fos.close();
							is.close();
						}
					}
				}
			}
			return true;
		}
		catch(Exception e)
		{
			return false;
		}
	}
	/**
	 * Copy embedded resource.
	 * @param path Embedded (File or jar) resource path.
	 * @return <code>true</code> in case of success, <code>false</code> otherwise
	 */
	public static boolean copyResource(String path)
	{
		String npath=normalizePath(path);
		// Try from system class loader (e.g. embedded file).
		InputStream is=ClassLoader.getSystemClassLoader().getResourceAsStream(
		        npath);
		if(is==null)
		{
			// Fall back to the class loader of WDAPIJava.
			is=WDAPIJava.class.getClassLoader().getResourceAsStream(npath);
		}
		if(is==null)
		{
			// Not found.
			return false;
		}
		InputStream reader=new BufferedInputStream(
		        is);
		BufferedOutputStream writer=null;
		String fileName=FileUtils.getPathPart(npath, 12);
		byte[] buf=new byte[4096];
		try{
			writer=new BufferedOutputStream(
			        new FileOutputStream(fileName));
			int count=0;
			while((count=reader.read(buf))>0)
			{
				writer.write(buf,0,count);
			}
			writer.flush();
			return true;
		}
		catch(IOException e)
		{
			// Ignore.
		}
		finally{
			try{
				reader.close();
				if(writer!=null)
					writer.close();
			}
			catch(IOException e)
			{
				// Ignore.
			}
		}
		return false;
	}
	
	/**
	 * Browse files and sub directories.<br>
	 * Appelle la procédure de callback pour chaque fichier trouvé et renvoie le nombre d'éléments parcourus.
	 * @param path Chemin et filtre des fichiers à parcourir.
	 * @param prc Nom de procédure de callback à appeler pour chaque fichier trouvé.
	 * @param datas Données utilisateurs.
	 * @param flags Options (2 : ne pas parcourir les sous-répertoires, 4 : parcours annulable).
	 * @return Le nombre d'éléments analysés.
	 */
	public static long copyFilesWithCallback(String path,
	                                         String prc,
	                                         WDObjet datas,
	                                         int flags)
	{
		Object targetFile=null;
		WDCallback prcCb=WDCallback.chercherProcedure(prc, -1);
		if(prcCb==null)
			ErrorHandler.raise(WDMSG.formatMessage(strings[15], prc));
		// Process options.
		boolean isRecursive=(flags&2)!=2;
		boolean cancelable=(flags&4)==4;
		// Get browsed path.
		String dir=FileUtils.addTrailingSeparator(FileUtils.getPathPart(path, 1));
		// Get target path.
		String targetPath=FileUtils.normalizePath(FileUtils.addTrailingSeparator(FileUtils.getPathPart(path, 2)));
		if(targetPath.equals(""))
		{
			targetPath=FileUtils.getAppDirectory();
		}
		else
		{
			if(dir.equals(""))
			{
				if(!targetPath.startsWith(File.separator))
					targetPath=FileUtils.getAppDirectory()+File.separator+targetPath;
				else
					targetPath=FileUtils.getRootPath()+File.separator+targetPath;
			}
			else
				targetPath=dir+targetPath;
		}
		// Get filter.
		String filter=FileUtils.getPathPart(path,12);
		// Browse files and callback.
		long count=0;
		targetFile=FileUtils.toFile(targetPath);
		if(((File)targetFile).exists())
		{
			count=Math.abs(walkWithCallback((File)targetFile,filter,prcCb,datas,isRecursive,cancelable,true));
		}
		return count;
	}
	
	/**
	 * Browse directory tree and return the list of files.<br>
	 * Chaque élément de la liste renvoyée est séparé par un séparateur de ligne.
	 *
	 * @param path Chemin et filtre des fichiers à lister.
	 * @param flags Options (2 : ne pas parcourir les sous-répertoires, 4 : parcours annulable,
	 * 16 : description détaillée, avec 256 : ignorer les fichiers cachés et 512 : ignorer les répertoires cachés).
	 * @return Liste du contenu du répertoire.
	 */
	public final static String listFilesAsText(String path, int flags)
	{
		StringBuffer sb=new StringBuffer();
		// Process options.
		boolean isRecursive=(flags&2)!=2;
		boolean cancelable=(flags&4)==4;
		// Get browsed path.
		String dir=FileUtils.addTrailingSeparator(FileUtils.getPathPart(path, 1));
		// Get target path.
		String targetPath=FileUtils.normalizePath(FileUtils.addTrailingSeparator(FileUtils.getPathPart(path, 2)));
		if(targetPath.equals(""))
		{
			targetPath=FileUtils.getAppDirectory();
		}
		else
		{
			if(dir.equals(""))
			{
				if(!targetPath.startsWith(File.separator))
					targetPath=FileUtils.getAppDirectory()+File.separator+targetPath;
				else
					targetPath=FileUtils.getRootPath()+File.separator+targetPath;
			}
			else
				targetPath=dir+targetPath;
		}
		// Get filter.
		String filter=FileUtils.getPathPart(path,12);
		// Store content.
		File file=FileUtils.toFile(targetPath);
		boolean isDetailled=(flags&16)==16;
		boolean hideFiles=false;
		boolean hideDirectories=false;
		if(isDetailled)
		{
			hideFiles=(flags&256)==256;
			hideDirectories=(flags&512)==512;
		}
		// Browse files.
		if(file.exists())
			appendFileList(sb, file,filter, isRecursive, cancelable,isDetailled,hideFiles,hideDirectories);
		return sb.toString();
	}
		/**
	 * Walk directory tree and format file list.
	 * @param sb Store result.
	 * @param dir Directory to browse.
	 * @param filter Files filter.
	 * @param recurse Browse sub directories.
	 * @param cancelAllowed browse can be cancel.
	 * @param describeFile Describe files.
	 * @param hideFiles Hide files.
	 * @param hideDirectories Hide directories.
	 * @return Number of files.
	 */
	private final static long appendFileList(
		StringBuffer sb,
		File dir,
		String filter,
		boolean recurse,
		boolean cancelAllowed,
		boolean describeFile,
		boolean hideFiles,
		boolean hideDirectories)
	{
		long count=0;
		if(filter.equals(""))
			filter=strings[21];
		if(!dir.isDirectory())
			return 0;
		// Browse files.
		File[] files=dir.listFiles(new RegexFileFilter(filter));
		sortFiles(files);
		int nbFiles=files==null?0:files.length;
		if(nbFiles>0)
		{
			File file=null;
			for(int i=0;i<nbFiles;++i)
			{
				if(cancelAllowed)
				{
					if(ViewLayoutHelper.isFlagSet(0))
						return -count;
				}
				file=files[i];
				++count;
				if(hideFiles&&file.isHidden())
					continue;
				if(i!=0)
					sb.append(strings[6]);
				if(describeFile)
					sb.append(describeFile(file));
				else
					sb.append(file.getAbsolutePath());
			}
		}
		// Browse sub directories.
		if(!recurse)
			return count;
		files=dir.listFiles(new DirectoryFilter());
		if(files!=null)
		{
			StringBuffer localBuffer=null;
			for(int i=0;i<files.length;++i)
			{
				if(cancelAllowed)
				{
					if(ViewLayoutHelper.isFlagSet(0))
						return -count;
				}
				dir=files[i];
				if(hideDirectories&&dir.isHidden())
					continue;
				localBuffer=new StringBuffer();
				long scount=appendFileList(localBuffer, dir,filter,recurse, cancelAllowed,describeFile,hideFiles,hideDirectories);
				if(count!=0&&scount!=0)
					sb.append(strings[6]);
				sb.append(localBuffer);
				count+=Math.abs(scount);
				if(scount<0)
					return -count;
			}
		}
		return count;
	}

	/**
	 * Walk directory tree.
	 * @param dir Initial directory.
	 * @param filter Filter on directory contents.
	 * @param prcCb Callback.
	 * @param oParamAdd Addition parameter to callback.
	 * @param isRecursive Recurse or not.
	 * @param cancelAllowed Can be cancelled.
	 * @param isRoot Currently browsed directory is initial one ?
	 * @return Visited elements count. (negative number if cancelled)
	 */
	private final static long walkWithCallback(File dir,
	                                           String filter,
	                                           WDCallback prcCb,
	                                           WDObjet oParamAdd,
	                                           boolean isRecursive,
	                                           boolean cancelAllowed,
	                                           boolean isRoot)
	{
		long count=0;
		int cbParamCount=0;
		if(prcCb!=null)
			cbParamCount=Math.min(prcCb.getNbParametre(),4); // Callback will receive at most 4 params.
		// Adapt filter.
		if(filter.equals(""))
			filter=strings[21];
		WDObjet[] params=null;
		// Browse files.
		File[] files=dir.listFiles(new RegexFileFilter(filter));
		sortFiles(files);
		int nbFiles=(files==null)?0:files.length;
		File file=null;
		int fileType=0;
		for(int i=0;i<nbFiles;++i)
		{
			if(cancelAllowed)
			{
				if(ViewLayoutHelper.isFlagSet(0))
					return -count;
			}
			if(i==0)
				fileType=(isRoot)?2:1;
			else
				fileType=0;
			file=files[i];
			++count;
			// Call call back.
			if(prcCb!=null)
			{
				params=new WDObjet[cbParamCount];
				if(cbParamCount>0)
				{
					// Parameters order is : visited directory, file name,
					// file type, additional data.
					for(int param=1;param<=cbParamCount;param++)
					{
						switch(param)
						{
							case 1: // Visited dir.
								params[param-1]=new WDChaine(FileUtils.addTrailingSeparator(dir.getPath()));
							break;
							case 2: // Current processed file(name)
								params[param-1]=new WDChaine(file.getName());
							break;
							case 3: // Type of current file.
								params[param-1]=new WDEntier(fileType);
							break;
							case 4: // Additionnal callback parameter
								if(oParamAdd!=null)
									params[param-1]=oParamAdd;
								else
									params[param-1]=WDObjet.NULL;
							break;
						}
					}
				}
				// Call callback.
				WDObjet ret=null;
				try{
					ret=(WDObjet)prcCb.executerProcedureCallback(params, true);
					if(ret==null)
						ret=new WDBooleen(true);
					// Cancel requested.
					if(!ret.getBoolean())
						return -count;
				}
				catch(Exception e)
				{
					WDAPIJava.reportError(e.getMessage());
				}
			}
		}
		// Browse sub directories.
		if(!isRecursive)
			return count;
		files=dir.listFiles(new DirectoryFilter());
		int nbDirs=(files==null)?0:files.length;
		for(int i=0;i<nbDirs;++i)
		{
			if(cancelAllowed)
			{
				if(ViewLayoutHelper.isFlagSet(0))
					return -count;
			}
			long scount=walkWithCallback(files[i],filter,prcCb, oParamAdd,isRecursive, cancelAllowed,false);
			count+=Math.abs(scount);
			if(scount<0)
				return -count;
		}
		return count;
	}
	
	/**
	 * Browse files and fire callback.<br>
	 * Paramètres passés à la procédure de callback :
	 * <br>- chemin du répertoire visité,
	 * <br>- nom du fichier,
	 * <br>- 1 pour le premier élément du répertoire, 0 sinon,
	 * <br>- données utilisateur.
	 *
	 * @param path Chemin du répertoire à parcourir.
	 * @param prc Nom de procédure de callback à appeler pour chaque fichier trouvé.
	 * @param datas Données utilisateurs.
	 * @param flags Options (2 : ne pas parcourir les sous-répertoires, 4 : parcours annulable).
	 * @return Le nombre d'éléments analysés.
	 */
	public final static long browseFilesWithCallback(String path,
	                                                 String prc,
	                                                 WDObjet datas,
	                                                 int flags) throws WDExceptionThree
	{
		WDCallback prcCb=WDCallback.chercherProcedure(prc, -1);
		if(prcCb==null)
			ErrorHandler.raise(WDMSG.formatMessage(strings[15], prc));
		// Process options.
		boolean isRecursive=(flags&2)!=2;
		boolean cancelable=(flags&4)==4;
		// Get browsed path.
		File file=FileUtils.toFile(path);
		if(!file.exists())
			throw new WDExceptionThree(WDMSG.formatMessage(strings[14], file.getPath()));
		long count=0;
		count=Math.abs(walkFilesWithCallback(file,prcCb, datas,isRecursive, cancelable));
		return count;
	}
	
	/**
	 * Browse directory and get content.<br>
	 * Chaque élément de la liste renvoyée est séparé par un séparateur de ligne.
	 *
	 * @param dir Chemin du répertoire dont la liste doit être renvoyée.
	 * @param formatFlags Options (2 : ne pas parcourir les sous-répertoires, 4 : parcours annulable).
	 * @return Liste du contenu du répertoire.
	 */
	public final static String listFileTree(String dir, int formatFlags)
		throws WDExceptionThree
	{
		// Process options.
		boolean bRecursive=(formatFlags&2)!=2;
		boolean cancelable=(formatFlags&4)==4;
		// Get browsed path.
		File file=FileUtils.toFile(dir);
		if(!file.exists())
			throw new WDExceptionThree(WDMSG.formatMessage(strings[14], file.getPath()));
		StringBuffer sb=new StringBuffer();
		appendFileNames(sb, file, bRecursive, cancelable);
		return sb.toString();
	}

	/**
	 * Walk directory tree and format file list.
	 * @param sb Store result.
	 * @param dir Directory to browse.
	 * @param recurse Browse sub directories.
	 * @param cancelAllowed browse can be cancel.
	 * @return Number of files.
	 */
	private final static long appendFileNames(StringBuffer sb,
	                                          File dir,
	                                          boolean recurse,
	                                          boolean cancelAllowed)
	{
		long count=0;
		File[] files=dir.listFiles(new FileListFilter());
		sortFiles(files);
		// Browse files.
		int nbFiles=files==null?0:files.length;
		if(nbFiles>0)
		{
			File file=null;
			for(int i=0;i<nbFiles;++i)
			{
				if(cancelAllowed)
				{
					if(ViewLayoutHelper.isFlagSet(0))
						return -count;
				}
				file=files[i];
				++count;
				if(i!=0)
					sb.append(strings[6]);
				sb.append(file.getAbsolutePath());
			}
		}
		// Browse sub directories.
		if(!recurse)
			return count;
		if(files!=null)
		{
			StringBuffer localBuffer=null;
			for(int i=0;i<files.length;++i)
			{
				File f=files[i];
				localBuffer=new StringBuffer();
				long scount=appendFileNames(localBuffer, f, recurse, cancelAllowed);
				if(count!=0&&scount!=0)
					sb.append(strings[6]);
				sb.append(localBuffer);
				count+=Math.abs(scount);
				if(scount<0)
					return -count;
			}
		}
		return count;
	}
	
	/**
	 * Collect the absolute paths of a directory and its content.
	 * @param dir Initial directory.
	 * @param paths Collected paths.
	 * @param recurse Browse sub directories.
	 */
	public final static void collectPaths(File dir,ArrayList paths,boolean recurse)
	{
		File[] files=dir.listFiles();
		if(files==null||files.length==0)
			return ;
		// Browse files.
		paths.add(dir.getAbsolutePath());
		File file=null;
		for(int i=0;i<files.length;++i)
		{
			file=files[i];
			if(file.isDirectory()&&recurse)
			{
				collectPaths(file,paths,recurse);
			}
			else
			{
				paths.add(file.getAbsolutePath());
			}
		}

	}

	/**
	 * Walk directory tree and fire the callback for each file.
	 * @param dir Initial directory.
	 * @param prcCb Callback.
	 * @param oParamAdd Addition parameter to callback.
	 * @param isRecursive Recurse or not.
	 * @param cancelAllowed Can be cancelled.
	 * @return Visited elements count. (negative number if cancelled)
	 */
	private final static long walkFilesWithCallback(File dir,
        WDCallback prcCb,
        WDObjet oParamAdd,
        boolean isRecursive,
        boolean cancelAllowed)
    {
		long count=0;
		int cbParamCount=0;
		if(prcCb!=null)
			cbParamCount=Math.min(prcCb.getNbParametre(),4); // Callback will receive at most 4 params.
		WDObjet[] params=null;
		// Browse files.
		File[] files=dir.listFiles(new RegularFileFilter());
		sortFiles(files);
		int nbFiles=(files==null)?0:files.length;
		File file=null;
		int fileType=0;
		for(int i=0;i<nbFiles;++i)
		{
			if(cancelAllowed)
			{
				if(ViewLayoutHelper.isFlagSet(0))
					return -count;
			}
			if(i==0)
				fileType=1;
			else
				fileType=0;
			file=files[i];
			++count;
			// Call call back.
			if(prcCb!=null)
			{
				params=new WDObjet[cbParamCount];
				if(cbParamCount>0)
				{
					// Parameters order is : visited directory, file name,
					// file type, additional data.
					for(int param=1;param<=cbParamCount;param++)
					{
						switch(param)
						{
							case 1: // Visited dir.
								params[param-1]=new WDChaine(FileUtils.addTrailingSeparator(dir.getPath()));
							break;
							case 2: // Current processed file(name)
								params[param-1]=new WDChaine(file.getName());
							break;
							case 3: // Type of current file.
								params[param-1]=new WDEntier(fileType);
							break;
							case 4: // Additionnal callback parameter
								if(oParamAdd!=null)
									params[param-1]=oParamAdd;
								else
									params[param-1]=WDObjet.NULL;
							break;
						}
					}
				}
				// Call callback.
				WDObjet ret=null;
				try{
					ret=(WDObjet)prcCb.executerProcedureCallback(params, true);
					if(ret==null)
						ret=new WDBooleen(true);
					// Cancel requested.
					if(!ret.getBoolean())
						return -count;
				}
				catch(Exception e)
				{
					WDAPIJava.reportError(e.getMessage());
				}
			}
		}
		// Browse sub directories.
		if(!isRecursive)
			return count;
		if(files!=null)
		{
			for(int i=0;i<files.length;++i)
			{
				long scount=walkFilesWithCallback(files[i],prcCb, oParamAdd,isRecursive, cancelAllowed);
				count+=Math.abs(scount);
				if(scount<0)
					return -count;
			}
		}
		return count;
	}

	/**
	 * Return the name of the next file or directory matching a path.
	 * @param paramPath Searched path (empty to continue the previous search).
	 * @param filterType Type of searched elements.
	 * @return Name of the found element, or an empty string.
	 */
	public final static String searchName(String paramPath,int filterType)
	{
		// File Type.
		boolean lookForFile=true;
		if((filterType&0x37)==55)
		{
			lookForFile=false;
		}
		else
		{
			if((filterType&0x27)==39)
			{
				lookForFile=true;
			}
			else
				ErrorHandler.raise(WDMSG.getMessage(strings[47]));
		}
		// Obtain file-hook.
		fileIterator=FileListIterator.getInstance();
		synchronized(fileIterator.getClass())
		{
			if(!paramPath.equals(""))
			{
				String filter=FileUtils.normalizePath(paramPath);
				// Init-iterator.
				FileListIterator.setLookForFiles(fileIterator, lookForFile);
				if(filter.indexOf('*')!=-1
						||filter.indexOf('?')!=-1)
				{ // Search for the path.
					FileListIterator.setFiles(fileIterator, FileUtils.listFilesMatching(filter));
				}
				else
				{ // init with the given path resolved.
					FileListIterator.setFiles(fileIterator, new File[1]);
					FileListIterator.getFiles(fileIterator)[0]=FileUtils.toFile(filter);
				}
				// Reset to 0.
				FileListIterator.setIndex(fileIterator, 0);
			}
			else
			{
				// Go to next file.
				FileListIterator.next(fileIterator);
				lookForFile=FileListIterator.isLookingForFiles(fileIterator);
			}
			// Return currently hooked file name.
			if(FileListIterator.getFiles(fileIterator)!=null)
			{
				File currentFile=null;
				if(lookForFile)
				{
					int max=FileListIterator.getFiles(fileIterator).length;
					while(FileListIterator.getIndex(fileIterator)<max)
					{
						currentFile=FileListIterator.getFiles(fileIterator)[FileListIterator.getIndex(fileIterator)];
						if(currentFile.isFile())
							break;
						FileListIterator.next(fileIterator);
					}
					if(currentFile==null||
							(!currentFile.isFile()))
					{
						return "";
					}
					return currentFile.getName();
				}
				else
				{
					int max=FileListIterator.getFiles(fileIterator).length;
					while(FileListIterator.getIndex(fileIterator)<max)
					{
						currentFile=FileListIterator.getFiles(fileIterator)[FileListIterator.getIndex(fileIterator)];
						if(currentFile.isDirectory())
							break;
						FileListIterator.next(fileIterator);
					}
					if(currentFile==null||
							(!currentFile.isDirectory()))
					{
						return "";
					}
					return currentFile.getName();
				}
			}
		}
		return "";
	}
	
	/**
	 * Normalise un chemin.
	 * @param path Chemin.
	 * @return Normalized path.
	 */
	public static String normalizePath(String path)
	{
		if(path!=null)
		{
			String npath=StringUtils.replace(path, "", File.separator);
			npath=StringUtils.replace(npath, "", File.separator);
			return npath;
		}
		return "";
	}
	
	/**
	 * Ajoute le séparateur de fichier en fin de chaine si possible.
	 * @param path Chemin à analyser.
	 * @return Chemin normalisé.
	 */
	public final static String addTrailingSeparator(String path)
	{
		path=path.trim();
		if(path.equals(""))
			return "";
		switch(path.charAt(path.length()-1))
		{
			case '\\':
			case '/':
			break;
			default:
				path=path+File.separator;
		}
		return path;
	}
	
	/**
	 * Retire le séparateur de fichier en fin de chaine s'il existe.
	 * @param path Chemin à analyser.
	 * @return Chemin normalisé.
	 */
	public final static String removeTrailingSeparator(String path)
	{
		path=path.trim();
		if(path.equals(""))
			return "";
		switch(path.charAt(path.length()-1))
		{
			case '\\':
			case '/':
			{
				path=path.substring(0,path.length()-1);
			}
			break;
		}
		return path;
	}
	
	/**
	 * Create File instance from given path. Relative path are resolved from base directory.
	 * @param path Path to create
	 * @return File instance from path.
	 */
	public final static File toFile(String path)
	{
		// Normalize path.
		String normalPath=FileUtils.normalizePath(path);
		File f=new File(normalPath);
		if(!f.isAbsolute())
		{
			// Not absolute : resolve from the application or root directory.
			if(normalPath.equals("")||normalPath.lastIndexOf(':')!=normalPath.length()-1)
			{
			    if(normalPath.indexOf(File.separator)!=0||
			       normalPath.indexOf(File.separator,1)==1)
			    {
			        f=new File(FileUtils.getAppDirectory(), normalPath);
			    }
			    else
			    {
			        f=new File(FileUtils.getRootPath(), normalPath);
			    }
			    
			}
			else
			{
                f=new File(normalPath+File.separator);
			}
		}
		return f;
	}

	/**
	 * List files matching a pattern.
	 * @param pattern Pattern to match.
	 * @return Files or null if nothing matching.
	 */
	public final static File[] listFilesMatching(String pattern)
	{
	    pattern=normalizePath(pattern);
		String name="";
		// Break path to get name.
		StringTokenizer st=new StringTokenizer(pattern,File.separator);
		while(st.hasMoreTokens())
		{
			String tmp=st.nextToken();
			if(tmp.compareTo("")!=0)
				name=tmp;
		}
		// Proceed.
		if(name.compareTo("")!=0)
		{
			File dir=FileUtils.toFile(pattern.substring(0,pattern.lastIndexOf(name)));
			// Check dir.
			if(dir.exists()&&dir.isDirectory())
			{
				return dir.listFiles(new RegexFilenameFilter(name));
			}
		}
		return null;
	}

	/**
	 * Retourne une partie d'un chemin de répertoire ou de fichier spécifiée.
	 *
	 * @param path Chemin du répertoire ou du fichier à analyser (260 caractères au plus).
	 * @param flags Parties à obtenir : 1 lecteur, 2 répertoire, 4 nom, 8 extension.
	 * @return Chaîne contenant le résultat demandé.
	 */
	public final static String getPathPart(String path, int flags)
	{
		path=normalizePath(path);
		if(path.length()>260)
			return "";
		StringBuffer result=new StringBuffer("");
		int postpreChunkEnd=-1;
		// Try UNC part.
		if(path.startsWith(File.separator+File.separator))
		{
			// We have an UNC path
			int unc=path.indexOf(File.separator,2);
			if(unc!=-1)
			{
				int shareEnd=path.indexOf(File.separator,unc+1);
				if(shareEnd!=-1)
				{
					if((flags&1)==1)
						result.append(path.substring(0,shareEnd));
					path=path.substring(shareEnd,path.length());
				}
				else
				{
					// We have exactly 2 names
					if((flags&1)==1)
						result.append(path.substring(0,path.length()));
					path="";
				}
			}
		}
		else if(path.length()>1&&path.charAt(1)==':')
		{
			if((flags&1)==1)
				result.append(path.substring(0,2));
			path=path.substring(2,path.length());
		}
		postpreChunkEnd=-1;
		if(path.lastIndexOf(File.separator)!=postpreChunkEnd) // Path
		{
			postpreChunkEnd=path.lastIndexOf(File.separator);
			if((flags&2)==2)
				result.append(path.substring(0,postpreChunkEnd+1));
			path=path.substring(postpreChunkEnd+1,path.length());
		}
		postpreChunkEnd=path.lastIndexOf('.');
		if(postpreChunkEnd!=-1) // Name.
		{
			if((flags&4)==4)
				result.append(path.substring(0,postpreChunkEnd));
			path=path.substring(postpreChunkEnd,path.length());
			if((flags&8)==8) // Extension
				result.append(path);
			return result.toString();
		} // No extension,name is what remains.
		if((flags&4)==4) // NAME
			result.append(path.substring(postpreChunkEnd+1,path.length()));
		return result.toString();
	}
	
	/**
	 * Converts a File object to a '/' separated path. WinXX separators (\) are converted to match unix file separator (/).
	 * @param file File
	 * @return Nomalized Path
	 */
	public final static String toSlashPath(File file)
	{
		if(file!=null)
		{
			String path=file.getPath();
			if(File.separatorChar!='/')
				path=path.replace(File.separatorChar,'/');
			return path;
		}
		return "";
	}
	
	/**
	 * UrlEncode a character string.
	 * @param str Chaîne de caractères à encoder.
	 * @return Chaîne de caractères encodée. Si une erreur est survenue lors de l'encodage, une chaîne vide est renvoyée.
	 */
	public final static String urlEncode(String str)
	{
		if(str==null)
			str="";
		String valStr="";
		try{
			valStr=URLEncoder.encode(str, strings[43]).replaceAll(
			        strings[41],
			        strings[42]);
		}
		catch(UnsupportedEncodingException e)
		{
			valStr="";
		}
		return valStr;
	}
	
	/**
	 * UrlDecode a character string.
	 * @param str Chaîne de caractères à décoder.
	 * @return Chaîne de caractères décodée. Si une erreur est survenue lors du décodage, une chaîne vide est renvoyée.
	 */
	public final static String urlDecode(String str)
	{
		if(str==null)
			str="";
		String valStr="";
		try{
			valStr=URLDecoder.decode(str, strings[43]);
		}
		catch(IllegalArgumentException ex)
		{
			boolean modified=false;
			// 1. Cut at '(char)0'
			int i=0;
			while((i=str.indexOf((char)0))>=0)
			{
				str=str.substring(0, i);
				modified=true;
			}
			// 2. Cut at '%'
			while((i=str.indexOf((char)37))>=0)
			{
				str=str.substring(0, i);
				modified=true;
			}
			if(modified)
				return urlDecode(str);
		}
		catch (UnsupportedEncodingException e)
		{
			valStr="";
		}
		return valStr;
	}

	/**
	 * Describe file.
	 * @param file File
	 * @return Description
	 */
	private static String describeFile(File file)
	{
		StringBuffer result=new StringBuffer();
		try{
			// Build {fullpath,size,date_modif,attrs}
			result.append(file.getAbsolutePath());
			result.append("\t").append(file.length());
			// Dates.
			java.util.Date date=new java.util.Date(file.lastModified());
			result.append("\t").append(DateFormatter.formatDateTime(date));
			// Attributes
			result.append("\t").append(getFileAttributes(file));
		}
		catch(Exception e)
		{
			DebugLog.logException(strings[27],e);
			return "";
		}
		return result.toString();
	}

	/**
	 * Return the full path od an existing file handle.
	 * @param handleId File handle id
	 * @return Full path
	 */
	public final static String getHandlePath(int handleId)
	{
		FileHandle fHandle=FileUtils.getHandle(handleId);
		if(fHandle!=null)
			return fHandle.getPath();
		return "";
	}

	/**
	 * Get the attributes of an existing file.
	 * @param path File path.
	 * @return File attributes.
	 */
	public final static String getPathAttributes(String path) throws WDExceptionThree
	{
		String content="";
		File f=FileUtils.toFile(path);
		if(!path.equals("")&&f.exists())
		{
			content=getFileAttributes(f);
			return content;
		}
		throw new WDExceptionThree(WDMSG.getMessage(strings[8]));
	}

	/**
	 * Check if an existing file is in readonly state.
	 * @param path Path to check
	 * @return <code>true</code> if in readonly
	 * @throws WDExceptionThree Throws a WLangage exception if an error occurs.
	 */
	public final static boolean isReadOnly(String path) throws WDExceptionThree
	{
		File f=FileUtils.toFile(path);
		if(f.exists())
		{
			return f.canRead()&&(!f.canWrite());
		}
		else
		{
			throw new WDExceptionThree(WDMSG.formatMessage(strings[19], String.valueOf(-1), path),
			                           WDMSG.getMessage(strings[8]));
		}
	}

	/**
	 * Get file attributes.
	 * @param f File
	 * @return Attributes string
	 * @throws WDExceptionThree Throws a WLangage exception if an error occurs.
	 */
	public static String getFileAttributes(File f) throws WDExceptionThree
	{
		StringBuffer attrs=new StringBuffer();
		try{
			if(f.canRead()&&!f.canWrite())
			{
				// File is readonly.
				attrs.append("");
			}
			if(f.isHidden())
			{
				attrs.append("");
			}
			if(ViewLayoutHelper.isLegacyFile(f))
			{
				attrs.append("");
			}
			if(f.isDirectory())
			{
				attrs.append("");
			}
		}
		catch(Exception e)
		{
			throw new WDExceptionThree(WDMSG.formatMessage(strings[19],String.valueOf(-1),f.getPath()),e.getMessage());
		}
		return attrs.toString();
	}
	
	/**
	 * Get file size in bytes.
	 * @param path File path.
	 * @return File size in bytes, or <code>-1</code> if the path is empty.
	 * @throws WDExceptionThree Throws a WLangage exception if an error occurs.
	 */
	public final static long getFileSize(String path) throws WDExceptionThree
	{
		if((path!=null)&&!(path.equals("")))
		{
			File f=FileUtils.toFile(path);
			if(!f.exists())
			{
				// File does not exist.
				throw new WDExceptionThree(WDMSG.formatMessage(strings[20], f.toString()));
			}
			try{
				return f.length();
			}
			catch(Exception e)
			{
				throw new WDExceptionThree(WDMSG.formatMessage(strings[36],f.toString()),e.getMessage());
			}
		}
		return -1;
	}
	
	/**
	 * Browse a folder and compute its size.
	* @param path Folder path.
	 * @param recurse Browse sub directories.
	 * @param cancelAllowed browse can be cancel.
	 * @return Folder size.
	 * @throws WDExceptionThree Throws a WLangage exception if an error occurs.
	 */
	public static long getDirectorySize(String path,boolean recurse,boolean cancelAllowed)  throws WDExceptionThree
	{
		// Check path.
		if((path==null)||(path.equals("")))
		{
			throw new WDExceptionThree(WDMSG.getMessage(strings[26]));
		}
		File f=FileUtils.toFile(path);
		if(!f.exists())
		{
			throw new WDExceptionThree(WDMSG.formatMessage(strings[29], f.toString()),
			        WDMSG.getMessage(strings[4]));
		}
		if(!f.isDirectory())
		{
			throw new WDExceptionThree(WDMSG.formatMessage(strings[29], f.toString()),
            		WDMSG.getMessage(strings[28]));
		}
		// Return folder size.
		return computeDirectorySize(f,recurse,cancelAllowed);
	}
	
	/**
	 * Set the length of an opened file.
	 * @param handleId Handle id.
	 * @param newLen New file length.
	 */
	public final static void setFileLength(int handleId,long newLen) throws WDExceptionThree
	{
		// Obtain handle.
		FileHandle fHandle=FileUtils.getHandle(handleId);
		if(fHandle==null)
			ErrorHandler.raise(WDMSG.formatMessage(strings[13],""+handleId));
		try{
			RandomAccessFile file=fHandle.getFile();
			if(newLen==file.length())
				return;
			file.setLength(newLen);
		}
		catch(java.io.IOException e)
		{
			throw new WDExceptionThree(WDMSG.formatMessage(strings[37],fHandle.getPath()),e.getMessage());
		}
	}
	
	/**
	 * Compute directory size.
	 * @param dir Directory
	 * @param recurse Browse sub directory
	 * @param cancelAllowed Auto cancel
	 * @return Computed size or -1 in cas of cancel.
	 */
	private static long computeDirectorySize(File dir,boolean recurse,boolean cancelAllowed)
	{
		long size=0;
		File[] files=dir.listFiles();
		if(files==null)
			return 0;
		// Browse files.
		File f=null;
		for(int i=0;i<files.length;++i)
		{
			// Check cancel.
			if(cancelAllowed)
			{
				if(ViewLayoutHelper.isFlagSet(0))
					return -1;
			}
			f=files[i];
			if(f.isDirectory())
			{
				if(recurse)
				{
					long dirSize=computeDirectorySize(f,recurse,cancelAllowed);
					if(dirSize<0)
						return -1;
					size+=dirSize;
				}
			}
			else
			{
				// Add file alloc size.
				size+=f.length();
			}
		}
		return size;
	}
	
	/**
	 * Set file date from given date.<Br>
	 *
	 * @param path Full file path
	 * @param dateString Mofied date. If given date is empty, the current file date is returned.
	 * @param options Options (should be 0)
	 * @return modified date
	 */
	public static String setFileDate(String path,
	                                 String dateString,
	                                 int options)
	{
		if(path==null||path.equals(""))
			return "";
		// Options are not supported.
		if(options!=0)
			ErrorHandler.raise(WDMSG.formatMessage(strings[2], String.valueOf(options)));
		String modifTime="";
		if(options!=0)
			return modifTime;
		File file=FileUtils.toFile(FileUtils.normalizePath(path));
		// File exists ?
		if(!file.exists())
		{
			return modifTime;
		}
		// Modification date given ?
		if(dateString==null||dateString.equals(""))
		{
			modifTime=DateFormatter.formatDate(new java.util.Date(file.lastModified()));
			return modifTime;
		}
		WDDate date=new WDDate(dateString);
		// Check date.
		if(!date.estValide())
		{
			// Invalid date given.
			return modifTime;
		}
		modifTime=date.getString();
		// Compute time in millis.
		Calendar cal=Calendar.getInstance();
		cal.setTimeInMillis(file.lastModified());
		cal.set(date.getAnnee().getInt(),date.getMois().getInt()-1,date.getJour().getInt());
		// Convert to file time.
		long todiff=cal.getTimeInMillis();
		// Set to file.
		if(todiff<0)
		{
			// If date is before 1970.
			modifTime="";
			return modifTime;
		}
		file.setLastModified(cal.getTimeInMillis());
		return modifTime;	
	}
	
	/**
	 * Set file time from given time.<Br>
	 * Si aucune heure n'est donnée, l'heure de dernière modification du fichier est renvoyée.
	 * @param path Chemin d'accès au fichier à modifier.
	 * @param timeString Heure qui remplacera l'heure de la dernière mise à jour.
	 * @param options Options (should be 0)
	 * @return heure modifiée
	 */
	public static String setFileTime(String path,
					   String timeString,
					   int options)
	{
		if(path==null||path.equals(""))
			return "";
		// Options are not supported.
		if(options!=0)
		{
			WDAPIJava.reportError(
								 WDMSG.formatMessage(strings[1],WDMSG.formatMessage(strings[3]))
								 +"\n"
								 +WDMSG.formatMessage(strings[2],String.valueOf(options))
			);
		}
		String modifTime="";
		if(options!=0)
			return modifTime;
		File file=FileUtils.toFile(path);
		// Exists ?
		if(!file.exists())
		{
			return modifTime;
		}
		// Modification date given ?
		if(timeString==null||timeString.equals(""))
		{
			modifTime=DateFormatter.formatTime(new java.util.Date(file.lastModified()));
			return modifTime;
		}
		WDHeure time=new WDHeure(timeString);
		// Check time.
		if(!time.estValide())
		{
			return modifTime;
		}
		modifTime=time.getString();
		if(modifTime.length()>=6)
			modifTime=modifTime.substring(0,6);
		// Compute time in millis.
		Calendar cal=Calendar.getInstance();
		cal.setTimeInMillis(file.lastModified());
		cal.set(Calendar.HOUR_OF_DAY,time.getTHeure().getInt()-1);
		cal.set(Calendar.MINUTE,time.getMinute().getInt());
		cal.set(Calendar.SECOND,time.getSeconde().getInt());
		long todiff=cal.getTimeInMillis();
		// Set to file.
		file.setLastModified(todiff);
		return modifTime;	
	}

	/**
	 * Set file date/time from given timestamp.<Br>
	 *
	 * @param path path of file to modify.
	 * @param dateString New modification date.
	 * @param options Option (should be 0)
	 * @return Modified date|time.
	 */
	public static String setFileDateTime(String path, String dateString, int options)
	{
		if(path==null||path.equals(""))
			return "";
		if(options!=0)
		{
			ErrorHandler.raise(WDMSG.getMessage(strings[10]));
		}
		String modifTime="";
		File file=FileUtils.toFile(path);
		// File exists ?
		if(!file.exists())
		{
			return modifTime;
		}
		// Time given ?
		if(dateString==null||dateString.equals(""))
		{
			modifTime=DateFormatter.formatDateTime(new java.util.Date(file.lastModified()));
			return modifTime;
		}
		WDDateHeure dh=new WDDateHeure(dateString);
		// NOTE : No check for validity of the date/time.
		modifTime=dh.getString();
		if(modifTime.length()>=14)
			modifTime=modifTime.substring(0,14);
		// Compute time in millis.
		Calendar cal=Calendar.getInstance();
		cal.setTimeInMillis(file.lastModified());
		cal.set(Calendar.HOUR_OF_DAY,dh.getTHeure().getInt()-1);
		cal.set(Calendar.MINUTE,dh.getMinute().getInt());
		cal.set(Calendar.SECOND,dh.getSeconde().getInt());
		cal.set(dh.getAnnee().getInt(),dh.getMois().getInt()-1,dh.getJour().getInt());
		long todiff=cal.getTimeInMillis();
		// Convert to file time.
		if(todiff<0)
		{
			// If date is before 1970.
			modifTime="";
			return modifTime;
		}
		file.setLastModified(cal.getTimeInMillis());
		return modifTime;
	}
	
	/**
	 * Check given file existence on disk.
	 * @param path Given filepath.
	 * @return <code>true</code> if there is a file at the given path.
	 */
	public final static boolean isExistingFile(String path)
	{
		File file=FileUtils.toFile(path);
		if(file.exists()&&file.isFile())
			return true;
		return false;
	}
	
	/**
	 * Check given directory existence on disk.
	 * @param path Given path.
	 * @return <code>true</code> if there is a directory at the given path.
	 */
	public final static boolean isExistingDirectory(String path)
	{
		File file=FileUtils.toFile(path);
		if(file.exists()&&file.isDirectory())
			return true;
		return false;
	}
	
	/**
	 * Compare two files.<br>
	 * @param path1 Nom complet du premier fichier.
	 * @param path2 Nom complet du deuxième fichier.
	 * @return
	 *    - 0 : les deux fichiers sont identiques,
	 *    - 1 : les deux fichiers sont différents,
	 *    - -1 : le premier fichier n'existe pas,
	 *    - -2 : le deuxième fichier n'existe pas.
	 */
	public final static int compareFiles(String path1, String path2) throws WDExceptionThree
	{
		final int bufferLength=64*1024;
		File file1=FileUtils.toFile(path1);
		if(!file1.exists())
		{
			return -1;
		}
		File file2=FileUtils.toFile(path2);
		if(!file2.exists())
		{
			return -2;
		}
		// Identical files.
		if(file1.equals(file2))
		{
			return 0;
		}
		// Length mismatch.
		if(file1.length()!=file2.length())
		{
			return 1;
		}
		byte[] content1=new byte[bufferLength];
		byte[] content2=new byte[bufferLength];
		java.io.BufferedInputStream in1=null;
		java.io.BufferedInputStream in2=null;
		boolean same=true;
		int n1=-1,n2=-1;
		try{
			in1=FileUtils.openBufferedInput(file1);
			in2=FileUtils.openBufferedInput(file2);
			while(same)
			{
				n1=in1.read(content1);
				n2=in2.read(content2);
				if(n1==n2&&Arrays.equals(content1, content2))
					same=true;
				else
					same=false;
				if(n1<=-1)
					break;
			}
		}
		catch(IOException e)
		{
			throw new WDExceptionThree(WDMSG.formatMessage(strings[46], file1.toString(), file2.toString()),
					e.getMessage());
		}
		finally{
			try{
				if(in1!=null)
					in1.close();
				if(in2!=null)
					in2.close();
			}
			catch(IOException e)
			{}
		}
		return same?0:1;
	}

	/**
	 * Write characters to a file opened in write mode.
	 * @param handleId Handle id of file.
	 * @param content Characters to write.
	 * @param bytesToWrite Character count to write, or a negative value to write all the content.
	 * @return count of written chars.
	 * @throws WDExceptionThree Throws a WLangage exception if an error occurs.
	 */
	public final static int writeString(int handleId,String content,int bytesToWrite)
		throws WDExceptionThree
	{
		// Obtain handle.
		FileHandle fHandle=getHandle(handleId);
		if(fHandle==null)
			ErrorHandler.raise(WDMSG.formatMessage(strings[13],""+handleId));
		try{
			RandomAccessFile file=fHandle.getFile();
			if(bytesToWrite>=0)
			{
				content=content.substring(0, Math.min(bytesToWrite,content.length()));
			}
			file.write(content.getBytes());
			return content.length();
		}
		catch(java.io.IOException e)
		{
			throw new WDExceptionThree(WDMSG.formatMessage(strings[37],fHandle.getPath()),
			        e.getMessage());
		}
	}
	
	/**
	 * Write a line into an output file given its handle id.
	 * @param handleId Handle id
	 * @param line Line to write
	 * @throws WDExceptionThree Throws a WLangage exception if an error occurs.
	 */
	public final static void writeLine(int handleId,String line)
		throws WDExceptionThree
	{
		// Obtain handle.
		FileHandle fHandle=getHandle(handleId);
		if(fHandle==null)
			ErrorHandler.raise(WDMSG.formatMessage(strings[13],""+handleId));
		try{
			RandomAccessFile file=fHandle.getFile();
			file.writeBytes(line+strings[6]);
		}
		catch(java.io.IOException e)
		{
			throw new WDExceptionThree(WDMSG.formatMessage(strings[37],fHandle.getPath()),
			        e.getMessage());
		}
	}
	
	/**
	 * Write content to a file.<br>
	 * Le fichier est recréé puis la chaîne y est écrite.
	 * @param content Chaîne à écrire dans le fichier.
	 * @param path Nom du fichier à créer.
	 * @return <code>true</code> si le fichier a pu être ouvert et écrit, <code>false</code> sinon.
	 */
	public final static boolean writeFileContent(String content, String path)
		throws WDExceptionThree
	{
		// Open file.
		int fileHandle=openFile(path,512);
		if(fileHandle>=0)
		{
			try{
				// Write content.
				writeString(fileHandle,content,-1);
				return true;
			}
			finally{
				// Close on file handle.
				closeFile(fileHandle);
			}
		}
		return false;
	}

	
	/**
	 * Write number of bounded bytes to a file handle.
	 * @param handleId Handle id.
	 * @param bytes Array of bytes to write.
	 * @param bytesToWrite Number of bytes to write. (-1 = all)
	 * @return Count of bytes written.
	 * @throws WDExceptionThree Throws a WLangage exception if an error occurs.
	 */
	public static final int writeBytes(int handleId,byte[] bytes,int bytesToWrite)
		throws WDExceptionThree
	{
		// Obtain handle.
		FileHandle fHandle=getHandle(handleId);
		if(fHandle==null)
			ErrorHandler.raise(WDMSG.formatMessage(strings[13],String.valueOf(handleId)));
		if(bytes!=null&&bytes.length!=0)
		{
			java.io.ByteArrayInputStream bais=null;
			try{
				java.io.RandomAccessFile file=fHandle.getFile();
				bais=new java.io.ByteArrayInputStream(bytes);
				int chunkSize=BUFFER_SIZE/2;
				byte[] buffer=new byte[chunkSize];
				int count=0;
				int read=-1;
				if(bytesToWrite==-1)
					bytesToWrite=bytes.length;
				if(bytesToWrite<chunkSize)
					chunkSize=Math.max(0,bytesToWrite);
				while(chunkSize>0&&(read=bais.read(buffer,0,chunkSize))!=-1)
				{
					file.write(buffer,0,read);
					count+=read;
					// Check read count.
					if((count+chunkSize)>bytesToWrite)
					{
						chunkSize=bytesToWrite-count;
						if(count>=bytesToWrite)
							break;
					}
				}
				return count;
			}
			catch(java.io.IOException e)
			{
				throw new WDExceptionThree(WDMSG.formatMessage(strings[37],fHandle.getPath()),
				        e.getMessage());
			}
			finally{
				try{
					bais.close();
				}
				catch(java.io.IOException e)
				{}
			}
		}
		return 0;
	}

	/**
	 * Write an array of bytes into a file.
	 * @param content Bytes to write.
	 * @param path Output file.
	 * @return <code>true</code> if success, <code>false</code> otherwise.
	 * @throws WDExceptionThree Throws a WLangage exception if an error occurs.
	 */
	public final static boolean writeBytesToFile(byte[] content,String path)
		throws WDExceptionThree
	{
		// Open file.
		int fileHandle=openFile(path,512);
		if(fileHandle>=0)
		{
			try{
				// Write content.
				writeBytes(fileHandle,content,-1);
				return true;
			}
			finally{
				// Close on file handle.
				closeFile(fileHandle);
			}
		}
		return false;
	}
	
	/**
	 * Positionne le pointeur dans un fichier.<br>
	 * @param handleId Identifiant de session du fichier.
	 * @param pos Origine du déplacement :
	 * <br> - 0 : à partir du début du fichier,
	 * <br> - 1 : à partir de la position courante,
	 * <br> - 2 : à partir de la fin du fichier.
	 * @param offset Déplacement par rapport à l'origine.
	 * @return Nouvelle position du pointeur depuis le début du fichier.
	 */
	public final static long seekHandle(int handleId, int pos, long offset)
		throws WDExceptionThree
	{
		// Obtain handle.
		FileHandle fHandle=getHandle(handleId);
		if(fHandle==null)
			ErrorHandler.raise(WDMSG.formatMessage(strings[13], String.valueOf(handleId)));
		try{
			RandomAccessFile file=fHandle.getFile();
			// Move to given position.
			if(pos==0)
				file.seek(0);
			else if(pos==2)
				file.seek(file.length());
			else
			{
				if(pos!=1)
				{
					ErrorHandler.raise(WDMSG.getMessage(strings[11]));
				}
			}
			file.seek(file.getFilePointer()+offset);
			return file.getFilePointer();
		}
		catch(Exception ex)
		{
			throw new WDExceptionThree(WDMSG.formatMessage(strings[12], fHandle.getPath()),
			        ex.getMessage());
		}
	}
	
	/**
	 * Renomme un fichier.
	 * @param path Chemin complet du fichier à renommer.
	 * @param path2 Nouveau chemin complet du fichier.
	 * @return <code>true</code> si le fichier a été renommé, <code>false</code> sinon.
	 */
	public final static boolean renameFile(String path,String path2)
		throws WDExceptionThree
	{
		File source=FileUtils.toFile(path);
		File target=FileUtils.toFile(path2);
		if(path.equals("")||path2.equals(""))
		{
			throw new WDExceptionThree(WDMSG.getMessage(strings[26]));
		}
		if(!source.exists())
		{
			throw new WDExceptionThree(WDMSG.formatMessage(strings[50], source.toString(), target.toString()),
			        WDMSG.getMessage(strings[8]));
		}
		if(target.exists())
		{
			throw new WDExceptionThree(WDMSG.formatMessage(strings[50], source.toString(), target.toString()),
			        WDMSG.getMessage(strings[52]));
		}
		if(FileIdentity.identify(source)!=FileIdentity.identify(target))
		{
			throw new WDExceptionThree(WDMSG.formatMessage(strings[50], source.toString(), target.toString()),
			        WDMSG.getMessage(strings[51]));
		}
		try{
			if(source.renameTo(target))
				return true;
			else
				return false;
		}
		catch(Exception e)
		{
			throw new WDExceptionThree(WDMSG.formatMessage(strings[50], source.toString(), target.toString()),
			        e.getMessage());
		}
	}

	/**
	 * Basic generic file copy.
	 * @param paramPath1 First path.
	 * @param paramPath2 Second path.
	 * @param flag Option flags.
	 * @param isFileFound Copy files matching the first path.
	 * @param isMove Move instead of copy.
	 * @throws WDExceptionThree Throws a WLangage exception if an error occurs.
	 */
	public final static void copyFile(
	        String paramPath1,
	        String paramPath2,
	        int flag,
	        boolean isFileFound,
	        boolean isMove) throws WDExceptionThree
	{
		boolean copyFiles=false,ask=false;
		if((flag&1)==1)
			copyFiles=true;
		if((flag&4)==4)
			ask=true;
		// Nullity check.
		if(paramPath1.equals("")||paramPath2.equals(""))
			ErrorHandler.raise(WDMSG.getMessage(strings[26]));
		// Check target path.
		if(paramPath2.indexOf('*')!=-1
				||paramPath2.indexOf('?')!=-1)
		{
			ErrorHandler.raise(WDMSG.formatMessage(strings[25],WDAppelContexte.getContexte().getNomFonctionWLEnCours()));
		}
		try{
			if(isFileFound||paramPath1.indexOf("")!=-1
					||paramPath1.indexOf("")!=-1)
				copyMatching(paramPath1,paramPath2,new WDBooleen(ask),copyFiles,isMove);
			else
			{
				if(isMove)
				{
					// Check filenames & dir existence
					File sourcePath1=FileUtils.toFile(paramPath1);
					if(!sourcePath1.exists()||
							!sourcePath1.isDirectory())
						throw new WDExceptionThree(WDMSG.formatMessage(strings[14], sourcePath1.toString()));
					if(!copyFiles)
					{
						String[] content=sourcePath1.list();
						if(content==null||content.length==0)
							throw new WDExceptionThree(WDMSG.getMessage(strings[24]));
					}
					File targetPath2=FileUtils.toFile(paramPath2);
					if(targetPath2.exists())
					{
						copyDirectoryTree(paramPath1,paramPath2,new WDBooleen(ask),copyFiles,isMove);
						sourcePath1.delete();
					}
					else
					{
						sourcePath1.renameTo(targetPath2);
					}
				}
				else
				{
					copyDirectoryTree(paramPath1,paramPath2,new WDBooleen(ask),copyFiles,isMove);
				}
			}
		}
		catch(IOException e)
		{
			if(isFileFound)
				throw new WDExceptionThree(WDMSG.formatMessage(strings[23], paramPath1, paramPath2),
				        e.getMessage());
			else
				throw new WDExceptionThree(WDMSG.formatMessage(strings[22], paramPath1, paramPath2),
				        e.getMessage());
		}
	}
	
	/**
	 * Copy basic matching.
	 * @param path1 First path
	 * @param path2 Second path
	 * @param callback Ask before overwriting.
	 * @param isDeep Is deep browse.
	 * @param isMove Is a move.
	 */
	private final static void copyMatching(String path1,
							String path2,
							WDBooleen callback,
							boolean isDeep,
							boolean isMove) throws IOException,WDExceptionThree
	{
		File source,destination;
		File[] paths=null;
		// We have a file.
		source=FileUtils.toFile(path1);
		if(!(path1.indexOf('*')!=-1||path1.indexOf('?')!=-1))
		{
			// test dir1.
			if(source.exists()&&source.isFile())
			{
				copyOneFile(source,FileUtils.toFile(path2), callback,isMove);
			}
			else
			{
				if(source.isFile())
					throw new WDExceptionThree(WDMSG.formatMessage(strings[20], source.toString()));
				else
					throw new WDExceptionThree(WDMSG.formatMessage(strings[14], source.toString()));
			}
			return;
		}
		destination=FileUtils.toFile(path2);
		paths=listFilesMatching(path1);
		// Browse sources.
		if(isDeep)
		{ // Browse directory.
			int type=path1.lastIndexOf(File.separatorChar);
			if(type!=-1&&
					(!isMove||path1.substring(type+1).equals(strings[21])))
			{
				File dir=FileUtils.toFile(path1.substring(0,type));
				if(dir.exists())
				{
					paths=dir.listFiles();
					if(paths!=null)
					{
						for(int i=0;i<paths.length;i++)
						{
							if(paths[i].isDirectory())
							{
								if(isMove)
								{
									paths[i].renameTo(FileUtils.toFile(destination.getPath()
											+File.separatorChar+paths[i].getName()));
								}
								else
								{
									copyMatching(paths[i].getPath()+File.separatorChar+
										path1.substring(type+1,path1.length()),
										destination.getPath()+File.separatorChar
										+paths[i].getName(),callback,isDeep,isMove);
								}
							}
						}
					}
				}
				else
					throw new WDExceptionThree(WDMSG.formatMessage(strings[14], dir.toString()));
			}
		}
		if(paths==null)
			return;
		if(!destination.isDirectory())
		{
			if(!destination.mkdirs())
			{
				ErrorHandler.raise(WDMSG.formatMessage(strings[16],""+destination.toString()));
				return;
			}
		}
		for(int i=0;i<paths.length;i++)
		{
			if(paths[i].isDirectory())
				continue;
			else
			{
				// We have a file.
				copyOneFile(paths[i],destination, callback,isMove);
			}
		}
	}
	

	/**
	 * Generic directory copy.
	 * @throws IOException Checked Exception.
	 */
	private static void copyDirectoryTree(String path1,
	                                       String path2,
	                                       WDBooleen askFiles,
	                                       boolean recurse,
										   boolean isMove) throws IOException,WDExceptionThree
	{
		File sourceDir=FileUtils.toFile(path1);
		if(!sourceDir.exists()||!sourceDir.isDirectory())
		{
			throw new WDExceptionThree(WDMSG.formatMessage(strings[14], sourceDir.toString()));
		}
		// Copy directories.
		File destDir=FileUtils.toFile(path2);
		if(!destDir.isDirectory()&&!destDir.mkdirs())
		{
			throw new IOException();
		}
		File[] paths=sourceDir.listFiles();
		if(paths==null)
			return;
		for(int i=0;i<paths.length;i++)
		{
			// Browse dir.
			if(recurse&&paths[i].isDirectory())
			{
				if(isMove)
				{
					if(destDir.exists())
					{
						copyDirectoryTree(paths[i].getPath(),
								destDir.getPath()+File.separator+paths[i].getName(),
								askFiles,
								recurse,
								isMove);
						paths[i].delete();
					}
					else
					{
						paths[i].renameTo(FileUtils.toFile(destDir.getPath()
								+File.separator+paths[i].getName()));
					}
				}
				else
				{
					copyDirectoryTree(paths[i].getPath(),
							destDir.getPath()+File.separator+paths[i].getName(),
							askFiles,
							recurse,
							isMove);
				}
			}
			else if(paths[i].isFile())
				copyOneFile(paths[i],
						FileUtils.toFile(destDir.getPath()
								+File.separatorChar
								+paths[i].getName()),
						askFiles,
						isMove);
		}
	}
	
	/**
	 * Basic file copy, can overwrite existing file.
	 * @param source File to copy
	 * @param target Target file or destination directory.
	 * @param askOptions Ask the use what to do before copying.
	 * @param isMove Move instead of copy.
	 * @throws IOException IO error while copying.
	 */

	private static void copyOneFile(File source,
						File target,
						WDBooleen askOptions,
						boolean isMove) throws IOException
	{
		// Target file exists.
		if(target.exists()&&
				target.getCanonicalPath().equals(source.getCanonicalPath()))
		{
			throw new IOException();
		}
		else if(target.isDirectory())
		{
			target=FileUtils.toFile(target.getPath()+File.separatorChar
					+source.getName());
		}
		if(askOptions.getBoolean()&&target.exists())
		{
			int result=AbstractMessageBox.getInstance().copyFile(source,target);
			switch(result)
			{
				case 0:
				{
					return;
				}
				case 2:
				{
					throw new IOException(WDMSG.getMessage(strings[30]));
				}
				case 4:
				{
					askOptions.setValeur(false);
				}
				break;
				default:
			}
		}
		if(target.getParentFile()!=null)
		{
			target.getParentFile().mkdirs();
		}
		// Move or copy one file.
		if(isMove)
		{
			source.renameTo(target);
			return;
		}
		FileInputStream src=null;
		FileOutputStream dest=null;
		target.createNewFile();
		try{
			src=new FileInputStream(source);
			dest=new FileOutputStream(target);
			// Plain stream copy on this OS version.
			if(WDAbstractProjet.OS_VERSION.equals(strings[31]))
			{
				byte[] buffer=new byte[1024];
				int n;
				while((n=src.read(buffer))>0)
				{
					dest.write(buffer,0,n);
				}
				return;
			}
			FileChannel srcChannel=src.getChannel();
			FileChannel dstChannel=dest.getChannel();
			dstChannel.transferFrom(srcChannel,0,srcChannel.size());
		}
		finally{
			try{
				if(src!=null)
					src.close();
				if(dest!=null)
					dest.close();
			}
			catch(IOException e)
			{
			}
		}
	}
	
	/**
	 * Sort a set of files.
	 * @param files File set to sort.
	 */
	private final static void sortFiles(File[] files)
	{
		if(files==null||files.length<=1)
			return;
		java.util.Arrays.sort(files,new FileNameComparator());
	}

	/* Protection anti désassemblage. */
	private static String[] strings;

	private static char[] stringToChars(String s)
	{
		char[] result=s.toCharArray();
		if(result.length<2 && result.length > 0)
			result[0]^=49;
		return result;
	}

	private static String decodeChars(char[] s)
	{
		int l;
		for(int i=0, j=l=s.length;j>i;i++)
		{
			l=i%5;
			l=l==0?12:(l==1?52:(l==2?55:(l==3?105:49)));
			s[i]^=l;
		}
		return new String(s).intern();
	}

	static {

		/* Constantes. */
		strings=new String[] {
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars(""))
		};
	}

}
