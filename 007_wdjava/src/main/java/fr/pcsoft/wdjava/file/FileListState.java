package fr.pcsoft.wdjava.file;

import java.io.File;

/**
 * Stockage provisoire des derniers résultats d'une recherche de fichiers.
 */
class FileListState
{
	private static FileListState m_instance = new FileListState();
	private File[] m_listResults = null;
	private int m_indexResult = 0;
	private boolean m_recherchePremier = true;

	private FileListState()
	{
		super();
	}

	static FileListState getInstance()
	{
		return m_instance;
	}

}
