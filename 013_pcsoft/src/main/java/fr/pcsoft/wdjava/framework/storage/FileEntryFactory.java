package fr.pcsoft.wdjava.framework.storage;

import fr.pcsoft.wdjava.framework.ihm.ColumnInfo;
import fr.pcsoft.wdjava.framework.dialog.ExecutionContext;
import fr.pcsoft.wdjava.framework.fichier.FileEntry;

import java.io.File;

/**
 * Implémentation par défaut qui ne crée aucune entrée.
 * 
 */
public class FileEntryFactory extends ExecutionContext {
	/**
	 * Constructeur par défaut.
	 * <br> Ne fait rien.
	 */
	public FileEntryFactory() {
	}

	/**
	 * Permet de créer un enregistrement typé.
	 * 
	 * @return <code>null</code>.
	 */
	public FileEntry createRecord(String shared,String program,String recordName,String linkName,String rowName, int lockInfo) {
		return null;
	}

	/**
	 * Permet de créer une entrée pour un fichier simple.
	 * 
	 * @return <code>null</code>.
	 */
	public FileEntry createStorageEntry(String fileName,String shared,String key,String linkName,String rowName, int lockInfo) {
		return null;
	}

	/**
	 * Permet de créer une entrée pour un fichier attaché à une colonne.
	 * 
	 * @return <code>null</code>.
	 */
	public FileEntry createBoundEntry(ColumnInfo columnInfo,String shared,String fileName,String linkName,String rowName) {
		return null;
	}

	/**
	 * Permet de créer une entrée à partir d'un fichier source et d'un fichier cible.
	 * 
	 * @param srcFile
	 *            Fichier source.
	 * @param dstFile
	 *            Fichier cible.
	 * @return <code>null</code>.
	 */
	public FileEntry createCopy(File srcFile,File dstFile) {
		return null;
	}

}
