/*
 * Static drive helpers. isDrive2 asks Swing's FileSystemView for the platform whether the given
 * path counts as a drive.
 */
package fr.pcsoft.wdjava.framework.automation;

import java.io.File;
import java.io.InputStream;

import javax.swing.filechooser.FileSystemView;

public class DriveUtils {

	public static final boolean isExcludedDrive(File f) {
		return false;
	}

	public final static InputStream openResource(String szPath){
		InputStream inputStream = null;
		return inputStream;
	}

	/**
	 * FileSystemView.getFileSystemView returns the view for the running platform.
	 */
	public static final boolean isDrive2(File chemin){
		return FileSystemView.getFileSystemView().isDrive(chemin);
	}
}
