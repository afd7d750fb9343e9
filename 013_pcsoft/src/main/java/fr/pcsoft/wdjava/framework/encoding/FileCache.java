/*
 * Holds one shared instance, created eagerly when the class initialises and returned by
 * getInstance. The private constructor means no other code can create a second one, so every
 * caller sees the same files, fileIndex and active state.
 */
package fr.pcsoft.wdjava.framework.encoding;

import java.io.File;

//=========================================================================
class FileCache
//=========================================================================
{

	/**
	 * Built during class initialisation, so getInstance never returns null.
	 */
	private static FileCache	instance	= new FileCache();

	private File[]				files		= null;
	private int					fileIndex	= 0;
	private boolean				active		= true;

	//=========================================================================
	private FileCache()
	//=========================================================================
	{
	}

	//=========================================================================
	static FileCache getInstance()
	//=========================================================================
	{
		return instance;
	}

}
