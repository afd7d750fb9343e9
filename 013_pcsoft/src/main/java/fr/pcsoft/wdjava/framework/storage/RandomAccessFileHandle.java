package fr.pcsoft.wdjava.framework.storage;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * handle permettant d'identifier un fichier d'accès aléatoire.
 * 
 */
public class RandomAccessFileHandle {
	/**
	 * adresse du fichier d'accès.
	 */
	private String path;
	/**
	 * Handle sur le fichier à accéder en aléatoire.
	 */
	private RandomAccessFile handle;
	/**
	 * Index de l'entrée associée.
	 */
	private Integer index;
	/**
	 * Flag permettant de déterminer si l'on doit supprimer le fichier à la fermeture.
	 */
	private boolean deleteOnClose;

	/**
	 * Constructeur.
	 * 
	 * @param fileHandle
	 *            fichier physique à utiliser en accès aléatoire.
	 * @param entryHandle
	 *            Index associé à cette entrée.
	 * @param sharedMode
	 *            Type d'accès associé au fichier (0 ou autre)
	 * @exception IOException
	 *                si un problème apparait lors de la création du handle.
	 */
	public RandomAccessFileHandle(File fileHandle, Integer entryHandle, int sharedMode) throws IOException {
		deleteOnClose = false;
		path = fileHandle.getAbsolutePath();

		// On mémorise les paramètres
		index = entryHandle;
		// On ouvre le fichier
		if(sharedMode == 0) {
			handle = new RandomAccessFile(fileHandle, "");
		}
		else {
			handle = new RandomAccessFile(fileHandle, OPEN_MODE);
		}
	}

	/**
	 * Permet de réinitialiser les valeurs.
	 */
	public void reset() {
		path = null;
		index = null;
		handle = null;
	}

	/**
	 * Retourne l'index associé au fichier.
	 * 
	 * @return l'index associé au fichier.
	 */
	public final Integer getIndex() {
		return index;
	}

	/**
	 * Retourne le fichier physique associé au handle.
	 * 
	 * @return le fichier physique associé au handle.
	 */
	public RandomAccessFile getFile() {
		return handle;
	}

	/**
	 * Retourne le nom du fichier physique associé au handle.
	 * 
	 * @return le nom du fichier physique associé au handle.
	 */
	public String getPath() {
		return path;
	}

	/*
	 * 
	 *  (non Javadoc)
	 *
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return path;
	}

	/**
	 * Indique s'il faut supprimer le fichier à la fermeture.
	 *
	 * @param deleteFlag
	 */
	public final void setDeleteOnClose(boolean deleteFlag) {
		deleteOnClose = deleteFlag;
	}

	/**
	 * Permet de fermer le fichier.
	 * 
	 * @exception IOException
	 *                fermeture impossible
	 */
	public final void close() throws IOException {
		try {
			// On ferme le fichier
			RandomAccessFile fileHandle = getFile();
			if(fileHandle != null) {
				fileHandle.close();
			}
		}
		finally {
			// s'il faut supprimer à la fermeture.
			if(deleteOnClose) {
				File file = new File(path);
				// On supprime le fichier.
				file.delete();
			}
			// On nullifie les propriétés.
			reset();
		}

	}

	/**
	 * Chaînes encodées, décodées par XOR au chargement de la classe.
	 */
	public static final String DECODED_VALUE = xorDecode(toKeyChars(""));
	private static final String OPEN_MODE = xorDecode(toKeyChars(""));

	private static char[] toKeyChars(final String s) {
		final char[] ca = s.toCharArray();
		if(ca.length<2) ca[0]^=72;
		return ca;
	}

	private static String xorDecode(final char[] ca) {
		for(int i=0,n=ca.length;i<n;i++) {
			int k;
			switch(i%5) {
			case 0:k=107;break;
			case 1:k=22;break;
			case 2:k=125;break;
			case 3:k=13;break;
			default:k=72;
			}
			ca[i]^=k;
		}
		// On intègre cette chaine dans le pool.
		return new String(ca).intern(); 
	}
}
