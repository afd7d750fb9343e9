/*
 * Wraps a single File given at construction and exposes no accessor.
 */
package fr.pcsoft.wdjava.database.sql;

import java.io.File;

final class FileReference {
	private File file = null;

	public FileReference(File file) {
		this.file = file;
	}
}
