/*
 * Eagerly created singleton that holds a file array, an index and an enabled flag (null, 0, true
 * at start).
 */
package fr.pcsoft.wdjava.framework.automation;

import java.io.File;

class FileListHolder {

	private static FileListHolder	instance	= new FileListHolder();

	private File[]					files		= null;
	private int						index		= 0;
	private boolean					enabled		= true;

	/**
	 * Private, so getInstance is the only way to reach the instance.
	 */
	private FileListHolder() {
	}

	static FileListHolder getInstance() {
		return instance;
	}

}
