package fr.pcsoft.wdjava.file;

import java.io.File;

import javax.swing.filechooser.FileSystemView;

/**
 * File utils class
 */
public class FileUtils
{
    /**
     * Indique si le fichier est caché.
     * 
     * @param f Fichier
     * @return Toujours faux
     */
    public static final boolean isHiddenFile(File f)
    {
        return false;
    }


    public static final boolean isDrive2(final File f)
    {
        return FileSystemView.getFileSystemView().isDrive(f);
    }

}
