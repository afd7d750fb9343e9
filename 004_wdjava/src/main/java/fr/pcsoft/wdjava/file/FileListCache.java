/*
 * Holds one eagerly created shared instance, reached through getInstance(); the private
 * constructor keeps it the only one.
 */
package fr.pcsoft.wdjava.file;

import java.io.File;

/**
 * Cache file list
 */
class FileListCache
{
    private static FileListCache instance = new FileListCache();
    private File[] files = null;
    private int index = 0;
    private boolean enabled = true;


    /**
     * Class constructor
     */
    private FileListCache()
    {
    }


    static FileListCache getInstance() {
        return instance;
    }
}
