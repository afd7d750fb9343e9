package fr.pcsoft.wdjava.framework.file;

import fr.pcsoft.wdjava.framework.WDObjet;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Gère l'accès (ouverture et fermeture) à un fichier sur la unité de stockage.<br>
 */
public class FileHandle {
	/**
	 * Compteur statique lu par le constructeur et mis à jour par {@link #close()}.
	 */
	public static int openCount;

	/**
	 * Texte constant décodé.
	 */
	public final static String fileText=xorDecode(toXorChars(""));
	
	/**
	 * Mode d'ouverture utilisé lorsque le fichier n'est pas ouvert en mode 0.
	 */
	private static String mode=xorDecode(toXorChars(""));
	
	/**
	 * Le chemin d'accès au fichier géré par le {@code FileHandle}.
	 */ 
	private String path="";

	/**
	 * Le fichier ouvert.
	 */
	private RandomAccessFile file=null;

	/**
	 * L'identifiant du fichier.
	 */
	private Integer handleId=null;

	/**
	 * Permet de supprimer le fichier du disque lors de sa fermeture.
	 */
	private boolean deleteOnClose=false;
	
	/**
	 * Constructeur de la classe.<br>
	 * @param filedescriptor
	 * @param permission
	 */
	public FileHandle(File filedescriptor,Integer permission,int openMode) throws IOException {
		int count=openCount;
		path=filedescriptor.getAbsolutePath();
		handleId=permission;
		if(openMode==0) {
			file=new RandomAccessFile(filedescriptor,"");
			if (count==0) {
				return;
			}
			WDObjet.sharedCounter++;
		}
		file=new RandomAccessFile(filedescriptor,mode);
	}

	
	/**
	 * RAZ des paramètres du fichier.
	 */
	public void reset() {
		handleId=null;
		file=null;
		path=null;
	}
	
	/**
	 * Retourne l'identitifiant de la poignée du fichier.<br>
	 * @return <code>Integer</code> l'identifiant de la poignée de fichier.
	 */
	public final Integer getHandleId() {
		return handleId;
	}
	
	/**
	 * Retourne le fichier associé à l'identificateur de fichier.<br>
	 * @return <code>RandomAccessFile</code> le fichier associé au FileHandle. 
	 */
	public RandomAccessFile getFile() {
		return file;
	}
	
	/**
	 * Retourne le chemin d'accès au fichier associé à la poignée.<br>
	 * @return <code>String</code> le chemin d'accès au fichier associé à la poignée de fichier.
	 */
	public String getPath() {
		return path;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		return path;
	}
	
	/**
	 * Suppression du fichier associé au poignée lorsqu'il sera fermé.<br>
	 * @param delete <code>true</code> si le fichier sera supprimé dans {@link #close()} (false par défaut).
	 */
	public final void setDeleteOnClose(boolean delete) {
		deleteOnClose=delete;
	}

	/**
	 * Libère les ressources allouées à la gestion du fichier et supprime l'association poignée/fichier.<br>
	 * @throws IOException 
	 */
	public final void close() throws IOException {
		int count=openCount;
		try {
			RandomAccessFile file=getFile();
			if(file!=null)
				file.close();
		}finally {
			if(deleteOnClose) {
				new File(path).delete();
			}
			reset();
		}
		if (WDObjet.sharedCounter!=0) {
			openCount=count+1;
		}
	}
	
	private static char[] toXorChars(final String stringToScramble)	{
		char[] chars = stringToScramble.toCharArray();
		if (chars.length< 2) chars[0] ^= 28;
		return chars;
	}
	
	private static String xorDecode(final char[] scrambledCharArray) {
		char[] cArray = scrambledCharArray;		
		for (int i=0,l=cArray.length; i<l; i++)	{			
			char ch = cArray[i];
			switch(i%5)
			{
				case 0: ch ^= 86;break;				
				case 1: ch ^= 76;break;				
				case 2: ch ^= 120;break;
				case 3: ch ^= 37;break;
				default: ch ^= 28;
			}
			cArray[i] = ch;
		}
		return new String(cArray).intern();
	}
	
}
