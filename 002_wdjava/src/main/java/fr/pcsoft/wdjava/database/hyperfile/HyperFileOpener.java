/*
 * Opens a database file either through a remote HFServer found in HFRegistry under a connection
 * name, or through a local WDHF instance. openDatabase returns the IWDHF_RMI client in both cases.
 * Lookup and open failures are reported through WDErreurManager rather than thrown. For a local
 * open, the file derived from filePath is first recreated by FilePathUtils.prepareFile, unless a
 * debug command-line value keeps it. The file is then handed to HOuvreAnalyse.
 */
package fr.pcsoft.wdjava.database.hyperfile;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.database.hf.jni.WDExceptionJNI;
import fr.pcsoft.wdjava.database.hf.rmi.HFRegistry;
import fr.pcsoft.wdjava.database.hf.rmi.HFRemoteException;
import fr.pcsoft.wdjava.database.hf.rmi.HFServer;
import fr.pcsoft.wdjava.database.hf.rmi.IWDHF_RMI;
import fr.pcsoft.wdjava.file.FilePathUtils;

import java.io.File;

public class HyperFileOpener {
    /**
     * Constant strings used by position: 0 and 2 build the registry name, 1 is the suffix appended
     * to filePath, 3 and 5 are message keys, and 4 is the debug command-line value.
     */
    private static final String[] lookupKeys = new String[] {decodeKey(encodeKey(""))
            , decodeKey(encodeKey(""))
            , decodeKey(encodeKey(""))
            , decodeKey(encodeKey(""))
            , decodeKey(encodeKey(""))
            , decodeKey(encodeKey(""))
    };


    /**
     * connectionName must be non-null because equals is called on it; an empty name skips the
     * registry and goes straight to the local branch.
     */
    public static final IWDHF_RMI openDatabase(String filePath, String connectionName) throws HFRemoteException, WDExceptionJNI {
        // Starts true so that a remote open, or a local open with an empty filePath, still reaches
        // the open step below.
        boolean opened = true;
        String fileName = filePath + lookupKeys[1];
        HFServer hfDispatcher = null;
        IWDHF_RMI rmiClient = null;
        if (!connectionName.equals("")) {
            String connLookupKey = lookupKeys[2]+connectionName+"";
            try {
                hfDispatcher = (HFServer) HFRegistry.lookup(connLookupKey + lookupKeys[0]);
            } catch (NoSuchMethodError | Exception t) {
                WDErreurManager.reportError(MessageBundle.getMessage(lookupKeys[5], connLookupKey));
            }
        }
        if (hfDispatcher != null) {
            try {
                rmiClient = hfDispatcher.getHF();
                opened = true;
            } catch (HFRemoteException e) {
                WDErreurManager.reportException(e);
            }
        } else {
            // Local mode, used when no connection name was given or no server was found.
            rmiClient = new WDHF();
            ((WDHF) rmiClient).initialize();
            if (!StringUtils.isEmpty(filePath)) {
                File file = new File(fileName);
                if (file.exists()) {
                    // In debug mode with the matching command line parameter, the existing file is kept
                    boolean hasCLParam = DebugLog.isDebug()
                            && WDProjet.getInstance().getParametreLigneCommande(1).equals(lookupKeys[4]);
                    // If the delete fails, the old file stays and opened remains true, so the open
                    // step still runs on that file.
                    if (!hasCLParam && file.delete()) {
                        opened = FilePathUtils.prepareFile(fileName);
                    }
                } else {
                    opened = FilePathUtils.prepareFile(fileName);
                }
            }
        }
        if (opened) {
            // A remote client is asked to open even when no local file exists; a local client only
            // opens when the file is present.
            if (rmiClient.isDistant() || new File(fileName).exists()) {
                if (!rmiClient.HOuvreAnalyse(fileName, "")) {
                    // Reports two messages: the file message with HErreurInfo(1070) appended, then
                    // HErreurInfo(1089).
                    WDErreurManager.reportErrors(new String[] {
                            MessageBundle.getMessage(lookupKeys[3], fileName) + "\n"
                                          + rmiClient.HErreurInfo(1070)
                            , rmiClient.HErreurInfo(1089)
                    });
                }
            }
        } else {
            // Reached only when prepareFile returned false.
            WDErreurManager.reportErrors(new String[] {MessageBundle.getMessage(lookupKeys[3], fileName)});
        }
        return rmiClient;
    }


    private static char[] encodeKey(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) (chars[0] ^ 0x61);
        }
        return chars;
    }


    // Removes the rotating XOR mask from a constant string
    private static String decodeKey(char[] chars) {
        for (int i = 0, len = chars.length; i < len; i++) {
            chars[i] = (char) (chars[i] ^ (i % 5== 0 ? 101 : (i % 5== 1 ? 93 : (i % 5== 2 ? 120 : (i % 5== 3 ? 90 : 97)))));
        }
        return (new String(chars)).intern();
    }
}
