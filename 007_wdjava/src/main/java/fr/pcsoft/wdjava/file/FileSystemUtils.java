/*
 * File system checks: isRemovable reports false for every file, while isDrive2 asks Swing's
 * FileSystemView whether the file is a drive.
 */
package fr.pcsoft.wdjava.file;

import java.io.File;

import javax.swing.filechooser.FileSystemView;

public class FileSystemUtils
{
	public static final boolean isRemovable(File p_file)
	{
		return false;
	}

	public static final boolean isDrive2(File p_file)
	{
		return FileSystemView.getFileSystemView().isDrive(p_file);
	}


}
