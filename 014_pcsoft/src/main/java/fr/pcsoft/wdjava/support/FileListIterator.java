package fr.pcsoft.wdjava.support;

import java.io.File;

/**
 * Le parcours de fichiers de fRep : les fichiers trouvés, la position courante et ce qui est cherché
 * (fichiers ou répertoires). Une seule instance, que FileUtils reprend d'un appel à l'autre.
 */
final class FileListIterator
{
	/**
	 * One instance is shared by every caller, so only one listing can be in progress at a time;
	 * starting another replaces its files and index.
	 */
	private static FileListIterator instance = null;

	private File[] files = null;
	private int index = 0;
	private boolean lookForFiles = true;

	static synchronized FileListIterator getInstance()
	{
		if (instance == null)
			instance = new FileListIterator();
		return instance;
	}

	/**
	 * These static accessors take the instance as an argument. None of them is synchronized; only
	 * getInstance is.
	 */
	static File[] getFiles(FileListIterator it) { return it.files; }
	static void setFiles(FileListIterator it, File[] files) { it.files = files; }
	static int getIndex(FileListIterator it) { return it.index; }
	static void setIndex(FileListIterator it, int index) { it.index = index; }
	static void next(FileListIterator it) { it.index++; }
	static boolean isLookingForFiles(FileListIterator it) { return it.lookForFiles; }
	static void setLookForFiles(FileListIterator it, boolean lookForFiles) { it.lookForFiles = lookForFiles; }
}
