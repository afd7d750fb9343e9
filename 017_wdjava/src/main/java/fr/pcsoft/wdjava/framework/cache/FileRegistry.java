/*
 * Keeps a process-wide table of open files keyed by a case-insensitive name and routes every read,
 * write, search and add operation through that key to the matching OpenFile. Nearly every
 * operation looks the entry up with getOpenFile, checks that the OpenFile still reports itself
 * open, sometimes checks that the file is writable, delegates to OpenFile, and turns a non-zero
 * status into a FileException whose text comes from getErrorMessage. Status codes are shared
 * across methods: 0 success, 1 open failure, 2 I/O or access failure, 3 file not open. open must
 * register a key before any other call can use it, and close removes it.
 */
package fr.pcsoft.wdjava.framework.cache;

import fr.pcsoft.wdjava.conversion.ChaineUtil;
import fr.pcsoft.wdjava.conversion.FileUtils;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.GestionErreur;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Registre d'accès aux fichiers.
 * Propose les méthodes permettant d'accèder aux fichiers ouverts via une clé de haché
 * (le nom donné à l'ouverture, sans tenir compte de la casse).
 * */
public class FileRegistry {
    // Fichiers ouverts, indexés par leur nom en minuscules
    private static HashMap openFiles = new HashMap();
    /**
     * Message identifiers passed to WDMSG.getMessage; getErrorMessage and the error paths pick
     * entries by fixed index, so reordering the array changes which message each code shows.
     */
    private static String[] messages={
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars(""))
        };

    /**
     * Success status returned by every status-returning operation; any other value becomes a
     * FileException.
     */
    private static final int OK = 0;
    /**
     * Status for a file that cannot be opened, is missing without the create flag, or whose source
     * directory is not a directory.
     */
    private static final int ERR_OPEN_FILE = 1;

    /**
     * Returns 0 when the key is unknown, after getOpenFile has reported the error, instead of
     * throwing.
     */
    public static final int getSize(String key) {
        int result=0;
        OpenFile openFile = getOpenFile(key, true);
        if (openFile != null) {
            result=openFile.getSize();
        }
        return result;
    }

    /**
     * Falls back to an empty string when no file is registered under the key.
     */
    public static final String getContents(String key) {
        String result = "";
        OpenFile openFile = getOpenFile(key, true);
        if (openFile != null) {
            result=openFile.getContents();
        }
        return result;
    }

    /**
     * Falls back to an empty string when no file is registered under the key.
     */
    public static final String getName(String key) {
        String result = "";
        OpenFile openFile = getOpenFile(key, true);
        if (openFile != null) {
            result=openFile.getName();
        }
        return result;
    }

    /**
     * Passes false so an unknown key is reported as a plain false result rather than through the
     * error handler.
     */
    public static final boolean isOpen(String key) {
        return getOpenFile(key, false) != null;
    }

    /**
     * Registers a new OpenFile under the key. attr bit 0x02 allows creating a missing file. When
     * bit 0x01 is clear, the file is marked read-only at the OS level. deleteIfExists switches the
     * OpenFile to mode 0. Every failure closes the file, drops the entry and throws a
     * FileException, so a normal return is always OK.
     */
    public static final synchronized int open(String key, String fileName, int attr, boolean deleteIfExists) throws FileException {
        int result = OK;
        // Reusing a key that is already open is reported before any file is touched.
        if (openFiles.containsKey(key.toLowerCase())) {
            GestionErreur.raiseError(WDMSG.getMessage(messages[10]));
        }
        OpenFile openFile = null;
        try {
            openFile = new OpenFile(FileUtils.normalizePath(fileName));
            // For example, attr 3 has both bits set: a missing file is created and the read-only
            // step is skipped.
            boolean createIfNotExist = (attr & 0x02) == 0x02;
            // The labeled block lets a newly created file jump past the read-only step below.
            checkAttributes:
            {
                // A directory at that path counts as a missing file, so it goes through the
                // create-or-fail branch.
                if (!openFile.getFile().exists() || openFile.getFile().isDirectory()) {
                    // Doesn't exists!
                    if (!createIfNotExist) {
                        openFile.close();
                        throw new FileException(getErrorMessage(ERR_OPEN_FILE), ERR_OPEN_FILE);
                    } else {
                        openFile.create();
                        // un fichier qui vient d'être créé n'est pas passé en lecture seule
                        if (FileException.interrupted == 0) {
                            break checkAttributes;
                        }
                    }
                }
                // Only the side effect of setReadOnly matters here; its boolean result is ignored
                // and the empty statement does nothing.
                if ((((attr & 0x01) != 1)) && ((openFile.getFile().setReadOnly()))) ;
            }
            // Status 3 is recorded but the entry is still put below; the cleanup after the try
            // block then closes and removes it.
            if (!openFile.isOpen()) {
                result = 3;
            }
            if (deleteIfExists) {
                openFile.setMode(0);
            }
            // Registration happens before the status check so that the cleanup always has an entry
            // to remove.
            openFiles.put(key.toLowerCase(), openFile);
        } catch (SecurityException e) {
            // no right access to file
            result = 2;
        } catch (IOException e) {
            result = ERR_OPEN_FILE;
        }
        if (result != OK) {
            if (openFile != null) {
                openFile.close();
                // The two-argument remove drops the entry only if it still maps to this OpenFile,
                // so a different file registered under the same key is left in place.
                openFiles.remove(key.toLowerCase(), openFile);
            }
            throw new FileException(getErrorMessage(result), result);
        }
        return result;
    }

    /**
     * Deletes any regular file at fileName, then opens it with attr 3, which creates the file and
     * skips the read-only step. Bit 1 of the caller's attr becomes the deleteIfExists flag of
     * open.
     */
    public static final int recreate(String key, String fileName, int attr) throws FileException {
        // The interrupted flag is sampled before the open call, so a change made during open does
        // not affect the counter increment below.
        int interruptedFlag = FileException.interrupted;
        File f = new File(fileName);
        // Deletion failure is ignored; open then works on whatever file is left at that path.
        if ((((f.exists()) && (!f.isDirectory()))) && ((f.delete())));
        int result = open(key, fileName, 3, (attr & 1) == 1);
        if (interruptedFlag != 0) {
            WDObjet.counter++;
        }
        return result;
    }

    /**
     * The file is closed before its entry is removed; an unknown key goes to the error handler and
     * changes nothing.
     */
    public static final synchronized void close(String key) {
        OpenFile openFile = getOpenFile(key, true);
        if (openFile != null) {
            openFile.close();
            openFiles.remove(key.toLowerCase());
        }
    }

    /**
     * Adds one source file at targetPath inside the open file. If the key is unknown and the error
     * handler returns, the result stays OK and nothing is written.
     */
    public static final int addFile(String key, String sourcePath, String targetPath, boolean deleteIfExists) throws FileException {
        int result = OK;
        // on vérifie que le fichier est ouvert
        OpenFile openFile = getOpenFile(key, true);
        if (openFile != null) {
            // id ouvert
            try {
                if (!openFile.isOpen()) {
                    throw new FileException(getErrorMessage(3), 3);
                }
                // Permission is checked on the underlying java.io.File before OpenFile is asked to
                // write.
                if (!openFile.getFile().canWrite())
                    GestionErreur.raiseError(WDMSG.getMessage(messages[9]));
                // addFiles returns a status code, so a non-zero value from OpenFile is rethrown
                // below like the local errors.
                result = openFile.addFiles(new String[]{sourcePath}, deleteIfExists, targetPath, false);
            } catch (IOException e) {
                result = 2;
            }
        }
        if (result != OK) {
            throw new FileException(getErrorMessage(result), result);
        }
        return result;
    }

    /**
     * Like addFile, but paths is first split by ChaineUtil.split into several sources, which are
     * added at an empty target path with deleteIfExists forced to true.
     */
    public static final int addPaths(String key, String paths) throws FileException {
        int result = OK;
        // on vérifie que le fichier est ouvert
        OpenFile openFile = getOpenFile(key, true);
        if (openFile != null) {
            // id ouvert
            try {
                if (!openFile.isOpen()) {
                    throw new FileException(getErrorMessage(3), 3);
                }
                if (!openFile.getFile().canWrite())
                    GestionErreur.raiseError(WDMSG.getMessage(messages[9]));
                result = openFile.addFiles(ChaineUtil.split(paths), true, "", false);
            } catch (IOException e) {
                result = 2;
            }
        }
        if (result != OK) {
            throw new FileException(getErrorMessage(result), result);
        }
        return result;
    }

    /**
     * Lists the files of sourcePath, including subdirectories when recursive is true, and adds
     * them all in one addFiles call.
     */
    public static final int addDirectory(String key, String sourcePath, boolean recursive, String targetPath) throws FileException {
        int result = OK;
        // on vérifie que le fichier est ouvert
        OpenFile openFile = getOpenFile(key, true);
        if (openFile != null) {
            // id ouvert
            try {
                if (!openFile.isOpen()) {
                    throw new FileException(getErrorMessage(3), 3);
                }
                if (!openFile.getFile().canWrite())
                    GestionErreur.raiseError(WDMSG.getMessage(messages[9]));

                File dir = FileUtils.getFile(sourcePath);
                if (dir.exists() && dir.isDirectory()) {
                    ArrayList eltsToAdd = new ArrayList();
                    FileUtils.listFiles(dir, eltsToAdd, recursive);
                    // An empty directory returns success immediately, without calling addFiles or
                    // reaching the status check.
                    if (eltsToAdd.size() == 0) {
                        return 0;
                    }
                    result = openFile.addFiles((String[]) eltsToAdd.toArray(new String[eltsToAdd.size()]), true, targetPath, false);
                } else {
                    // A missing path, or one that is a regular file, is reported with the
                    // open-failure code 1.
                    throw new FileException(getErrorMessage(ERR_OPEN_FILE), ERR_OPEN_FILE);
                }
            } catch (IOException e) {
                result = 2;
            }
        }
        if (result != OK) {
            throw new FileException(getErrorMessage(result), result);
        }
        return result;
    }

    /**
     * Adds a number entry through OpenFile.writeNumber after the usual open and writable checks,
     * and converts its status like the other writers.
     */
    public static final int writeNumber(String key, int encoding, String name, String params) throws FileException {
        int result = OK;
        // on vérifie que le fichier est ouvert
        OpenFile openFile = getOpenFile(key, true);
        if (openFile != null) {
            // id ouvert
            try {
                if (!openFile.isOpen()) {
                    throw new FileException(getErrorMessage(3), 3);
                }
                if (!openFile.getFile().canWrite())
                    GestionErreur.raiseError(WDMSG.getMessage(messages[9]));
                result = openFile.writeNumber(encoding, name, params);
            } catch (IOException e) {
                result = 2;
            }
        }
        if (result != OK) {
            throw new FileException(getErrorMessage(result), result);
        }
        return result;
    }

    /**
     * Unlike the writers, find never throws: an unknown key, a closed file or an IOException all
     * give -1.
     */
    public static final int find(String key, String search, boolean advSearch, int flags) {
        int result = -1;
        // on vérifie que le fichier est ouvert
        OpenFile openFile = getOpenFile(key, true);
        if (openFile != null) {
            // id ouvert
            try {
                if (!openFile.isOpen()) {
                    return -1;
                }
                result = openFile.find(search, advSearch, flags);
            } catch (IOException e) {
                result = -1;
            }
        }
        return result;
    }

    /**
     * A closed file yields an empty string, but an IOException is rethrown as a FileException with
     * code 2, unlike the other readers, which swallow it.
     */
    public static final String read(String key, int recordId, int position) throws FileException {
        String result = "";

        // on vérifie que le fichier est ouvert
        OpenFile openFile = getOpenFile(key, true);
        if (openFile != null) {
            try {
                if (!openFile.isOpen()) {
                    return result;
                }
                result = openFile.read(recordId, position);
            } catch (IOException e) {
                throw new FileException(getErrorMessage(2), 2);
            }
        }
        return result;
    }

    /**
     * Does not check canWrite first, unlike writeValue and append; OpenFile.writeRecord's own
     * status decides the outcome.
     */
    public static final int writeRecord(String key, int position, String elements, boolean overwrite, String valueIfCreate) throws FileException {
        int result = OK;
        // on vérifie que le fichier est ouvert
        OpenFile openFile = getOpenFile(key, true);
        if (openFile != null) {
            // id ouvert
            try {
                if (!openFile.isOpen()) {
                    throw new FileException(getErrorMessage(3), 3);
                }
                result = openFile.writeRecord(position, elements, overwrite, valueIfCreate);
            } catch (IOException e) {
                result = 2;
            }
        }
        if (result != OK) {
            throw new FileException(getErrorMessage(result), result);
        }
        return result;
    }

    /**
     * Splits elements with ChaineUtil.split and writes each part as its own record at position -1.
     * The result is the status of the last write attempted.
     */
    public static final int appendRecords(String key, String elements, String valueIfCreate, boolean overwrite) throws FileException {
        int result = OK;
        // on vérifie que le fichier est ouvert
        OpenFile openFile = getOpenFile(key, true);
        if (openFile != null) {
            // id ouvert
            try {
                if (!openFile.isOpen()) {
                    throw new FileException(getErrorMessage(3), 3);
                }
                String[] filePaths = ChaineUtil.split(elements);
                for (int i = 0; i < filePaths.length; i++) {
                    result = openFile.writeRecord(-1, filePaths[i], overwrite, valueIfCreate);
                    // The loop stops at the first failing write, so later parts are not written
                    // and that status is the one thrown.
                    if (result != OK) {
                        break;
                    }
                    // A non-zero interrupted flag ends the loop early but keeps an OK result, so a
                    // partial append returns normally.
                    if (FileException.interrupted != 0) {
                        break;
                    }
                }
            } catch (IOException e) {
                result = 2;
            }
        }
        if (result != OK) {
            throw new FileException(getErrorMessage(result), result);
        }
        return result;
    }

    /**
     * Writes a record using the fixed position -5182 and the message entry at index 13, the same
     * pair that readDefaultNumber reads back.
     */
    public static final int writeDefault(String key, boolean forceClose, String addEltIfNotExists) throws FileException {
        int result = OK;
        // on vérifie que le fichier est ouvert
        OpenFile openFile = getOpenFile(key, true);
        if (openFile != null) {
            // id ouvert
            try {
                if (!openFile.isOpen()) {
                    throw new FileException(getErrorMessage(3), 3);
                }
                // forceClose and addEltIfNotExists fill the overwrite and valueIfCreate slots of
                // writeRecord.
                result = openFile.writeRecord(-5182, messages[13], forceClose, addEltIfNotExists);
            } catch (IOException e) {
                result = 2;
            }
        }
        if (result != OK) {
            throw new FileException(getErrorMessage(result), result);
        }
        return result;
    }

    /**
     * Reads with the same -5182 and index 13 pair that writeDefault writes. An unknown key, a
     * closed file or an IOException all give 0.
     */
    public static final long readDefaultNumber(String key, boolean forceClose) {
        long result = 0;

        // on vérifie que le fichier est ouvert
        OpenFile openFile = getOpenFile(key, true);
        if (openFile != null) {
            try {
                if (!openFile.isOpen()) {
                    return result;
                }
                result = openFile.readNumber(-5182, messages[13], forceClose);
            } catch (IOException e) {
                result = 0;
            }
        }
        return result;
    }


    /**
     * A result of 0 cannot be told apart from the failure cases, because every failure path also
     * returns 0.
     */
    public static final long readNumber(String key, int evalMode, String decSeparator, boolean recordSep) {
        long result = 0;

        // on vérifie que le fichier est ouvert
        OpenFile openFile = getOpenFile(key, true);
        if (openFile != null) {
            // id ouvert
            try {
                if (!openFile.isOpen()) {
                    return result;
                }
                result = openFile.readNumber(evalMode, decSeparator, recordSep);
            } catch (IOException e) {
                result = 0;
            }
        }
        return result;
    }

    /**
     * Overwrites the value of recordId; the final false tells writeValue to replace rather than
     * append.
     */
    public static final int writeValue(String key, int recordId, String newValue) throws FileException {
        int result = OK;
        // on vérifie que le fichier est ouvert
        OpenFile openFile = getOpenFile(key, true);
        if (openFile != null) {
            // id ouvert
            try {
                if (!openFile.isOpen()) {
                    throw new FileException(getErrorMessage(3), 3);
                }
                if (!openFile.getFile().canWrite())
                    GestionErreur.raiseError(WDMSG.getMessage(messages[9]));
                result = openFile.writeValue(recordId, newValue, false);
            } catch (IOException e) {
                result = 2;
            }
        }
        if (result != OK) {
            throw new FileException(getErrorMessage(result), result);
        }
        return result;
    }

    /**
     * Every failure, including an IOException, collapses to an empty string rather than an
     * exception.
     */
    public static final String readValue(String key, int recordId, String position) {
        String result = "";

        // on vérifie que le fichier est ouvert
        OpenFile openFile = getOpenFile(key, true);
        if (openFile != null) {
            // id ouvert
            try {
                if (!openFile.isOpen()) {
                    return result;
                }
                result = openFile.readValue(recordId, position);
            } catch (IOException e) {
                result = "";
            }
        }
        return result;
    }

    /**
     * Appends a line by calling writeValue with record -1 and the append flag set to true.
     */
    public static final int append(String key, String lineToAdd) throws FileException {
        int result = OK;
        // on vérifie que le fichier est ouvert
        OpenFile openFile = getOpenFile(key, true);
        if (openFile != null) {
            // id ouvert
            try {
                if (!openFile.isOpen()) {
                    throw new FileException(getErrorMessage(3), 3);
                }
                if (!openFile.getFile().canWrite())
                    GestionErreur.raiseError(WDMSG.getMessage(messages[9]));
                result = openFile.writeValue(-1, lineToAdd, true);
            } catch (IOException e) {
                result = 2;
            }
        }
        if (result != OK) {
            throw new FileException(getErrorMessage(result), result);
        }
        return result;
    }

    /**
     * Empties the file by deleting it on disk and then recreating it through OpenFile. The
     * registry entry stays, so the key remains usable afterwards.
     */
    public static final int delete(String key) throws FileException {
        int result = OK;
        // on vérifie que le fichier est ouvert
        OpenFile openFile = getOpenFile(key, true);
        if (openFile != null) {
            // id ouvert
            try {
                if (!openFile.isOpen()) {
                    throw new FileException(getErrorMessage(3), 3);
                }
                if (!openFile.getFile().canWrite())
                    GestionErreur.raiseError(WDMSG.getMessage(messages[9]));
                File f = openFile.getFile();
                // Deletion failure is ignored; create() is still called on the existing path.
                if ((((f.exists()) && (!f.isDirectory()))) && ((f.delete())));
                //On recrée le fichier
                openFile.create();
            } catch (IOException e) {
                result = 2;
            }
        }
        if (result != OK) {
            throw new FileException(getErrorMessage(result), result);
        }
        return result;
    }

    /**
     * Accepts modes 0 to 9 inclusive; for example, 10 is reported through the error handler. If
     * that handler returns, the mode is still applied. Always returns OK.
     */
    public static int setMode(String key, int newMode) {
        // on vérifie que le fichier est ouvert
        OpenFile openFile = getOpenFile(key, true);
        if (openFile != null) {
            // id ouvert
            if (newMode < 0 || newMode > 9) {
                GestionErreur.raiseError(WDMSG.getMessage(messages[11]));
            }
            openFile.setMode(newMode);
        }
        return OK;
    }

    /**
     * Maps status codes 1 to 8 and 13 to message indexes. The indexes do not follow the code
     * order, for example code 2 uses entry 4 and code 3 uses entry 3. Any other code, including
     * OK, gives an empty string.
     */
    public static final String getErrorMessage(int code) {
        switch (code) {
            case ERR_OPEN_FILE:
                return WDMSG.getMessage(messages[0]);
            case 2:
                return WDMSG.getMessage(messages[4]);
            case 3:
                return WDMSG.getMessage(messages[3]);
            case 4:
                return WDMSG.getMessage(messages[7]);
            case 5:
                return WDMSG.getMessage(messages[5]);
            case 6:
                return WDMSG.getMessage(messages[8]);
            case 7:
                return WDMSG.getMessage(messages[2]);
            case 8:
                return WDMSG.getMessage(messages[6]);
            case 13:
                return WDMSG.getMessage(messages[1]);
            default:
                return "";
        }
    }

    /**
     * The only reader of openFiles; raiseErr chooses between reporting an unknown key through the
     * error handler and returning null silently.
     */
    private static final synchronized OpenFile getOpenFile(String key, boolean raiseErr) {
        // on vérifie que le fichier est ouvert
        String useKey = key.toLowerCase();
        if (!openFiles.containsKey(useKey)) {
            if (raiseErr) {
                GestionErreur.raiseError(WDMSG.getMessage(messages[12]));
            }
            return null;
        }
        return (OpenFile) openFiles.get(useKey);
    }
    /*-Bloc d'obfuscation-*/

    private static char[] toXorChars(String s) {
        // Flips the first character with a fixed XOR only for strings shorter than two characters;
        // longer strings are returned unchanged.
        char[] tmp = s.toCharArray();
        if (tmp.length < 2)
            tmp[0] = (char) (tmp[0] ^ 0x4B);
        return tmp;
    }

    private static String fromXorChars(char[] s) {
        // XORs each character in place with one of five keys chosen by index modulo 5, so the same
        // key repeats every five characters.
        for (int i = 0, il = s.length; i < il; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 73;
                    break;
                case 1:
                    key = 45;
                    break;
                case 2:
                    key = 68;
                    break;
                case 3:
                    key = 52;
                    break;
                default:
                    key = 75;
                    break;
            }
            s[i] = (char) (s[i] ^ key);
        }
        // Interning makes equal results share one String instance.
        return new String(s).intern();
    }
    /*-Bloc d'obfuscation-*/
}
