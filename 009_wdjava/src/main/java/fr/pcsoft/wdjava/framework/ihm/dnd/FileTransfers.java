package fr.pcsoft.wdjava.framework.ihm.dnd;

import fr.pcsoft.wdjava.DebugLogger;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.util.List;

/**
 * Classe utilitaire autour des drag and drop de fichiers
 *
 */
public class FileTransfers {

    /**
     * Test si un flavor donnee correspond a une liste de fichiers
     *
     * @param flavors formats disponibles
     *
     * @return si le flavor est une liste de fichiers
     */
    public static boolean isFileListFlavor(DataFlavor[] flavors) {
        if (flavors == null) {
            return false;
        }
        for (int i = 0; i < flavors.length; ++i) {
            if (DataFlavor.javaFileListFlavor.equals(flavors[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Recuperer les chemins associes a un Transferable
     *
     * @param data données du drag and drop
     *
     * @return fichiers concernes
     */
    public static String[] getFilePaths(Transferable data) {
        if (data != null) {
            try {
                List fileList = (List) data.getTransferData(DataFlavor.javaFileListFlavor);
                String[] files = new String[fileList.size()];
                for (int i = 0; i < fileList.size(); ++i) {
                    File file = (File) fileList.get(i);
                    files[i] = file.getPath();
                }
                return files;
            } catch (Exception e) {
                DebugLogger.logError(logKey, e);
            }
        }
        return null;
    }

    /**
     * Traduit une chaine de caractères en tableau de caractères pour le déchiffrement.
     * <br>
     *
     * @param source Chaine à traduire
     *
     * @return char[]
     */
    private static char[] toCharArray(String source) {
        char[] c = source.toCharArray();
        if (c.length < 2) {
            c[0] = (char) (c[0] ^ 0x3b);
        }
        return c;
    }

    /**
     * Déchiffre une chaine.
     * <br>
     *
     * @param c Tableau de caractères de la chaine cryptée
     *
     * @return String
     */
    private static String decode(char[] c) {
        for (int i = 0, size = c.length; i < size; i++) {
            char c0 = 0;
            switch (i % 5) {
                case 0:
                    c0 = '!';
                    break;
                case 1:
                    c0 = '\n';
                    break;
                case 2:
                    c0 = 'W';
                    break;
                case 3:
                    c0 = 2;
                    break;
                default:
                    c0 = ';';
            }
            c[i] = (char) (c[i] ^ c0);
        }
        return new String(c).intern();
    }

    private static String logKey = decode(toCharArray(""));
}
