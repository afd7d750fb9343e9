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


    /** The file at the given path. */
    public static File getFile(String path)
    {
        return new File(path);
    }

    /** The path ending with the separator. */
    public static String appendSeparator(String path)
    {
        return path.endsWith(File.separator) || path.endsWith("/") ? path : path + File.separator;
    }

    /** The path without its ending separator. */
    public static String removeSeparator(String path)
    {
        return path.length() > 1 && (path.endsWith(File.separator) || path.endsWith("/")) ? path.substring(0, path.length() - 1) : path;
    }
}
