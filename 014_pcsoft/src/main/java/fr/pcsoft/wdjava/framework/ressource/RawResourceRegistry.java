/*
 * Keeps a map from raw-resource names to their Android resource ids and copies a registered raw
 * resource into a file on disk. Callers first register each name with its id, then copy by name;
 * the copy looks the id up in the same shared static map. Failures while copying are reported as
 * WDExceptionThree, whose text is built through WDMSG from two strings decoded when the class
 * loads. A shared stopRequested flag can cut a copy short.
 */
package fr.pcsoft.wdjava.framework.ressource;

import android.content.res.Resources;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDExceptionThree;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.support.FileUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * Registre des fichiers "raw" de l'application.
 */
public class RawResourceRegistry {
    /**
     * Shared by register and getResourceId; keys are always lower-case names and values are boxed
     * ids.
     */
    private static final HashMap resourceIds = new HashMap();
    public static boolean stopRequested = false;
    private static String[] encodedStrings = {
            xorDecode(toXorChars("")),
            xorDecode(toXorChars(""))
    };

    /**
     * Enregistre l'id d'une ressource "raw".
     * @param resourceName Nom de la ressource "raw".
     * @param resourceId Id de la ressource "raw".
     */
    public static final void register(String resourceName, int resourceId) {
        // Lower-casing makes lookups case-insensitive, so registering "Logo" and later "logo"
        // leaves one entry holding the second id.
        resourceIds.put(resourceName.toLowerCase(), new Integer(resourceId));
        if (stopRequested) {
            WDObjet.counter++;
        }
    }

    /**
     * Recopie un fichier "raw" dans un fichier.
     * @param resourceName Nom de la ressource "raw".
     * @param filePath Chemin du fichier.
     * @throws WDExceptionThree Echec de la recopie du fichier "raw".
     */
    public static final void copyRawToFile(String resourceName, String filePath) throws WDExceptionThree {
        // An unknown name yields -1 here; opening that id later raises
        // Resources.NotFoundException, which is handled by the second catch.
        int resourceId = getResourceId(resourceName);
        // With an empty target path the resource name itself is used as the path given to
        // FileUtils.toFile.
        if (filePath.equals("")) {
            filePath = resourceName;
        }
        BufferedInputStream inputStream = null;
        BufferedOutputStream outputStream = null;
        try {
            File file = FileUtils.toFile(filePath);
            File parentFile = file.getParentFile();
            // Missing parent directories are created first so that creating and opening the file
            // does not fail on a fresh path.
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            file.createNewFile();
            inputStream = new BufferedInputStream(ActiviteContext.getActivity().getResources().openRawResource(resourceId));
            outputStream = new BufferedOutputStream(new FileOutputStream(file));
            byte[] buffer = new byte[4096];
            // read returns -1 at end of stream, which ends the loop; a 10000-byte resource is
            // written as 4096, 4096 and 1808 bytes.
            for (int bytesRead = 0; (bytesRead = inputStream.read(buffer)) > 0; ) {
                outputStream.write(buffer, 0, bytesRead);
                // The check runs after each chunk is written, so a stop leaves a partial file of
                // whole 4096-byte chunks plus any short last one.
                if (stopRequested) {
                    break;
                }
            }
            outputStream.flush();
        } catch (IOException e) {
            // Both failure kinds use the same first message, formatted with the resource name;
            // only the detail differs, taken from the I/O error or from a second message key.
            throw new WDExceptionThree(WDMSG.formatMessage1(encodedStrings[1], resourceName), e.getMessage());
        } catch (Resources.NotFoundException e2) {
            throw new WDExceptionThree(WDMSG.formatMessage1(encodedStrings[1], resourceName), WDMSG.getFormattedMessage(encodedStrings[0]));
        } finally {
            // Close errors are swallowed so that an exception thrown from the try block is the one
            // that reaches the caller.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e3) {
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e4) {
                }
            }
        }
    }

    /**
     * Renvoie l'id d'un ressource "raw".
     * @param resourceName Nom de la ressource "raw".
     * @return ID de la ressource ou -1 si non trouvée.
     */
    public static final int getResourceId(String resourceName) {
        if (resourceIds != null) {
            // The name is lower-cased to match how register stored it.
            Integer integer = (Integer) resourceIds.get(resourceName.toLowerCase());
            if (integer != null) {
                return integer.intValue();
            }
        }
        return -1;
    }

    /**
     * Only a one-character string is changed here: its single char is XORed with 31 before
     * xorDecode applies its own key.
     */
    private static char[] toXorChars(String str) {
        char[] searchChars = str.toCharArray();
        if (searchChars.length < 2 && searchChars.length > 0) {
            searchChars[0] = (char) (searchChars[0] ^ 31);
        }
        return searchChars;
    }

    // Décodage XOR des chaînes avec une clé cyclique de 5 valeurs.
    private static String xorDecode(char[] decryptionBytes) {
        // The key cycles by index modulo 5 over 86, 24, 48, 11, 31, so index 7 uses 48; the array
        // is changed in place and the result is interned.
        int len = decryptionBytes.length;
        for (int i = 0; i < len; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 86;
                    break;
                case 1:
                    key = 24;
                    break;
                case 2:
                    key = 48;
                    break;
                case 3:
                    key = 11;
                    break;
                default:
                    key = 31;
                    break;
            }
            decryptionBytes[i] = (char) (decryptionBytes[i] ^ key);
        }
        return new String(decryptionBytes).intern();
    }
}
