/*
 * A FileFilter that accepts a File only when it is a directory and rejects every other entry.
 */
package fr.pcsoft.wdjava.file.chooser;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts directories only.
 */
public class AcceptAllFilter
    implements FileFilter
{
    
    /**
     * Constructor.
     */
    public AcceptAllFilter()
    {
    }
    
    public boolean accept(
        final File f)
    {
        return f.isDirectory();
    }
}
