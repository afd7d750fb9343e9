package fr.pcsoft.wdjava.file;

import java.io.File;
import java.util.Comparator;

/**
 * Tri par chemin d'accès (insensible à la casse)
 */
final class FilePathComparator implements Comparator
{
    @Override
    public int compare(Object o1,
                       Object o2)
    {
        String path1 = ((File) o1).getPath();
        String path2 = ((File) o2).getPath();
        return path1.compareToIgnoreCase(path2);
    }
}
