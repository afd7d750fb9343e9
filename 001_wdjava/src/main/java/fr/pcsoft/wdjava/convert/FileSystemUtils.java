/*
 * Static file-system helpers for a runtime that works with numbered file handles and
 * project-relative paths. resolveFile turns a relative path into a File under the application
 * directory, or under the root computed from it. openFile and createFile register FileHandle
 * objects in a shared table keyed by integer id, and the read, write, seek and length methods look
 * handles up by that id until closeFile or closeAllHandles removes them. Directory walkers list,
 * size, copy, move, delete or pass each entry to a looked-up callback, and return a negative count
 * when stopped by a key press or by the callback. Many methods read StringUtils.loopFlag, and the
 * comments here follow the path taken when it is zero.
 */
package fr.pcsoft.wdjava.convert;

import fr.pcsoft.wdjava.Journal;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.IWDConstante;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.dialog.DialogBase;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.exception.WDException2;
import fr.pcsoft.wdjava.framework.file.FileHandle;
import fr.pcsoft.wdjava.framework.file.filter.name.ExactNameFilter;
import fr.pcsoft.wdjava.framework.file.filter.name.WildcardFilter;
import fr.pcsoft.wdjava.framework.ihm.util.BackgroundUtil;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.projet.WDAbstractProjet;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Holds only static members, so every caller shares one handle table, one application directory
 * and one search cursor.
 */
public final class FileSystemUtils {
    /**
     * These encoding codes are the values detectBomEncoding returns: 1 for an FF FE prefix, 2 for
     * FE FF, 4 for EF BB BF, and 0 when none of these matches.
     */
    public static final int ENCODAGE_UNDEF = 0;
    public static final int ENCODAGE_UNICODE_LE = 1;
    public static final int ENCODAGE_UNICODE_BE = 2;
    public static final int ENCODAGE_UTF_8 = 4;
    /**
     * Base directory for relative paths in resolveFile. It is set once when the class loads and
     * again by setApplicationDir, and is read through the synchronized getApplicationDir.
     */
    private static String applicationDir;
    /**
     * Topmost ancestor of the application directory. It stays null until getRootDirectory or
     * setApplicationDir first calls computeRootDirectory.
     */
    private static String rootDirectory;
    /**
     * Maps Integer ids to FileHandle objects. It is created on the first openHandle call, so while
     * it is null every lookup, removal and closeAllHandles call does nothing and returns null.
     */
    private static Hashtable openHandles;
    /**
     * Counter for handle ids. openHandle only increments it, so the first handle gets 0 and each
     * later handle gets the next integer.
     */
    private static int nextHandleId;
    /**
     * Shared search state for findNextName. A call with an empty pattern continues the list left
     * here by the previous call.
     */
    private static FileListCursor fileCursor;
    /**
     * Class loaded on first use by createTempPath from the name in table entry 34, and used there
     * only as a lock object.
     */
    static Class lockClass;
    /**
     * Class loaded on first use by extractResource from table entry 53. Its class loader is the
     * second place a resource is looked up.
     */
    static Class resourceLoaderClass;
    /**
     * Table of message keys and literal values, indexed by number throughout the class. Each entry
     * passes through xorChars and then decodeString once, while the class initializes.
     */
    private static String[] strings = {decodeString(xorChars("")), decodeString(xorChars("")),
            decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
            decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
            decodeString(xorChars("")), decodeString(xorChars("")),
            decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
            decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
            decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
            decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
            decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")), decodeString(xorChars("")),
            decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")), decodeString(xorChars("")),
            decodeString(xorChars("")), decodeString(xorChars("")),
            decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
            decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
            decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")), decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
            decodeString(xorChars(""))};

    static {
        // The application directory is captured from the project instance at class load, so the
        // project must exist before any method here runs.
        applicationDir = WDProjet.getInstance().getRepertoireApplication();
        rootDirectory = null;
        openHandles = null;
        nextHandleId = 0;
        fileCursor = null;
    }

    /**
     * Synchronized on the class, so two concurrent opens never get the same id. Callers pass mode
     * 0 for a read-only open and 1 otherwise (createFile always passes 1).
     */
    private static final synchronized FileHandle openHandle(File file, int mode) throws IOException {
        // Post-increment gives this handle the current counter value. Id 0 is therefore valid, and
        // callers use -1, not 0, to signal failure.
        FileHandle handle = new FileHandle(file, new Integer(nextHandleId++), mode);
        if (openHandles == null) {
            openHandles = new Hashtable();
        }

        // The map key is the handle's own id, the same integer that openFile and createFile
        // return, so later getHandle and removeHandle calls find this entry.
        openHandles.put(handle.getId(), handle);
        return handle;
    }

    /**
     * Removes the entry and closes its handle while holding the table's lock. It returns null for
     * an unknown id or a table never created, which closeFile turns into -1. If close throws, the
     * entry is already gone from the table.
     */
    private static final FileHandle removeHandle(int handleId) throws IOException {
        if (openHandles != null) {
            synchronized (openHandles) {
                FileHandle handle = (FileHandle) openHandles.remove(new Integer(handleId));
                if (handle != null) {
                    handle.close();
                    return handle;
                } else {
                    return null;
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Closes every registered handle and empties the table. A close failure is logged with the
     * handle's path and the entry is still removed, so one bad handle does not stop the others
     * from being closed.
     */
    public static final void closeAllHandles() {
        if (openHandles != null) {
            synchronized (openHandles) {
                Iterator iterator = openHandles.values().iterator();

                while (iterator.hasNext()) {
                    FileHandle handle = (FileHandle) iterator.next();
                    if (handle != null) {
                        try {
                            handle.close();
                        } catch (IOException e) {
                            Journal.logError(new StringBuffer().append(strings[19]).append(handle.getPath()).toString(), e);
                        }
                    }

                    // Removing through the iterator is the only way to drop entries while walking
                    // the values view without a ConcurrentModificationException.
                    iterator.remove();
                    if (StringUtils.loopFlag != 0) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns null for an unknown id. The read, write, seek and length methods pass that case to
     * ErrorRaiser with table entry 22 and the id.
     */
    private static final FileHandle getHandle(int handleId) {
        if (openHandles != null) {
            synchronized (openHandles) {
                return (FileHandle) openHandles.get(new Integer(handleId));
            }
        } else {
            return null;
        }
    }

    /**
     * Creates an empty file, or empties an existing one, and returns a read-write handle id for
     * it. Unlike openFile, this method does not create missing parent directories: a missing
     * parent raises the error from table entry 12. Any IOException becomes a WDException2 built
     * from table entry 50 and the path.
     */
    public static final int createFile(String path) throws WDException2 {
        File file = resolveFile(path);

        try {
            int handleId = -1;
            if (file.exists()) {
                BufferedWriter writer = null;

                try {
                    // A FileWriter opened without the append flag truncates the file to zero
                    // length, so writing nothing is enough to empty it.
                    writer = new BufferedWriter(new FileWriter(file));
                    writer.write("");
                } finally {
                    if (writer != null) {
                        writer.close();
                    }

                }
            } else {
                // The parent is checked because File.createNewFile throws an IOException when the
                // directory does not exist, and that error would give a less specific message.
                if (!file.getParentFile().exists()) {
                    throw new WDException2(WDMSG.format(strings[12], file.toString()));
                }

                file.createNewFile();
            }

            // Mode 1 is the same mode openFile uses for read-write access, so the returned id can
            // be written through at once.
            FileHandle handle = openHandle(file, 1);
            if (handle != null) {
                handleId = handle.getId();
            }

            return handleId;
        } catch (IOException e) {
            throw new WDException2(WDMSG.format(strings[50], file.getPath()), e.getMessage());
        }
    }

    /**
     * Returns true for any path that already exists, including one that is a regular file.
     * Otherwise mkdirs creates the directory along with every missing ancestor, and its boolean
     * result is returned unchanged.
     */
    public static final boolean createDirectory(String path) throws WDException2 {
        File directory = resolveFile(path);

        try {
            if (directory.exists()) {
                return true;
            } else {
                return directory.mkdirs();
            }
        } catch (Exception e) {
            throw new WDException2(WDMSG.format(strings[13], directory.toString()), e.getMessage());
        }
    }

    /**
     * Builds the parent path by splitting the absolute path on the separator and rejoining every
     * part except the last. The last kept part waits in pending until the next one arrives.
     * Example on a Unix path: "/a/b/c.txt" splits into "", "a", "b", "c.txt"; a is appended when b
     * arrives, b is appended after the loop, and c.txt is dropped, giving "/a/b".
     */
    public static final String getParentDirectory(String path, boolean option) {
        int loopFlag = StringUtils.loopFlag;
        File file = resolveFile(path);
        String separator = File.separator;
        if (separator.equals("")) {
            separator = strings[56];
        }

        // String.split drops trailing empty strings, so a path ending in a separator has no empty
        // final part to lose.
        String[] parts = file.getAbsolutePath().split(separator);
        // The first part is kept as the start of the result. On Unix it is the empty string before
        // the leading separator; on Windows it is the drive, such as "C:".
        StringBuffer buffer = new StringBuffer(parts[0]);
        int count = parts.length;
        String pending = "";

        int index = 1;
        // The loop stops at count - 1, so the final part (the file or last directory name) never
        // reaches the buffer.
        while (index < count - 1) {
            String part = parts[index];
            handlePart:
            {
                // A part equal to table entry 57 clears pending, so the part before it is never
                // appended and one level is removed from the result.
                if (part.equals(strings[57])) {
                    pending = "";
                    if (loopFlag == 0) {
                        break handlePart;
                    }
                }

                // Empty parts, which come from doubled separators, are skipped and keep the
                // current pending value.
                if (!part.equals("")) {
                    if (!pending.equals("")) {
                        buffer.append(File.separator).append(pending);
                    }

                    pending = parts[index];
                }
            }

            ++index;
            if (loopFlag != 0) {
                break;
            }
        }

        if (!pending.equals("")) {
            buffer.append(File.separator).append(pending);
        }

        // With no separator left, as for "/a" (which keeps only the empty first part), a separator
        // is appended so the result names a root, such as "/".
        if (buffer.toString().indexOf(File.separator) < 0) {
            return (new StringBuffer()).append(buffer.toString()).append(File.separator).toString();
        } else {
            return buffer.toString();
        }
    }

    /**
     * Opens a file and returns a handle id, with mode bits chosen as follows: 2048 seeks to the
     * end, 512 deletes and recreates the file, 256 creates it only if missing, and 67108864 sets
     * the handle's option flag. The low bits give the access: 3 means read-write, 1 alone means
     * read-only, and anything else is read-write. Example: mode 513 (512 + 1) empties the file and
     * opens it read-only; mode 0 on a missing file raises table entry 18 with detail 17.
     */
    public static final int openFile(String path, int mode) throws WDException2 {
        int loopFlag = StringUtils.loopFlag;
        boolean readOnly = false;
        boolean truncate = false;
        boolean create = false;
        boolean append = false;
        if ((mode & 2048) == 2048) {
            append = true;
        }

        if ((mode & 512) == 512) {
            truncate = true;
        }

        if ((mode & 256) == 256) {
            create = true;
        }

        accessMode:
        {
            // The both-bits test must come first, because mode 3 also has bit 1 set; checking bit
            // 1 alone first would make read-write opens read-only.
            if ((mode & 3) == 3) {
                readOnly = false;
                if (loopFlag == 0) {
                    break accessMode;
                }
            }

            if ((mode & 1) == 1) {
                readOnly = true;
            }
        }

        File file = resolveFile(path);

        try {
            prepare:
            {
                // Truncation wins over the create bit: after recreating the file, the labelled
                // block ends, so the create and must-exist checks are skipped.
                if (truncate) {
                    // A file that cannot be deleted, for example because it is locked or
                    // protected, raises table entry 18 with detail 16 instead of leaving old
                    // contents behind.
                    if (file.exists() && !file.delete()) {
                        throw new WDException2(WDMSG.format(strings[18], file.toString()),
                                WDMSG.getText(strings[16]));
                    }

                    // Missing parent directories are created here, so truncating or creating under
                    // a new folder works, unlike createFile.
                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }

                    file.createNewFile();
                    if (loopFlag == 0) {
                        break prepare;
                    }
                }

                if (create) {
                    // An existing file is left untouched with the create bit; the block ends and
                    // the file is opened as it is.
                    if (file.exists()) {
                        break prepare;
                    }

                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }

                    file.createNewFile();
                    if (loopFlag == 0) {
                        break prepare;
                    }
                }

                // Reached only when neither 512 nor 256 was given. Opening a missing file without
                // one of them raises table entry 18 with detail 17.
                if (!file.exists()) {
                    throw new WDException2(WDMSG.format(strings[18], file.toString()),
                            WDMSG.getText(strings[17]));
                }
            }

            FileHandle handle = openHandle(file, readOnly ? 0 : 1);
            if (handle == null) {
                return -1;
            }

            // Moving the pointer to the length makes later writes append. Reads through the same
            // handle then start at end of file.
            if (append) {
                RandomAccessFile randomAccessFile = handle.getFile();
                randomAccessFile.seek(randomAccessFile.length());
            }

            if ((mode & 67108864) == 67108864) {
                handle.setOptionFlag(true);
            }

            return handle.getId();
        } catch (IOException e) {
            throw new WDException2(WDMSG.format(strings[18], file.toString()),
                    e.getMessage());
        }
    }

    /**
     * Returns 0 when the id was registered and its handle closed, and -1 for an unknown id. If
     * closing throws, removeHandle never returned, so handle is still null and the message is
     * formatted with an empty path.
     */
    public static final int closeFile(int handleId) throws WDException2 {
        FileHandle handle = null;

        try {
            handle = removeHandle(handleId);
            return handle == null ? -1 : 0;
        } catch (IOException e) {
            String path = "";
            if (handle != null) {
                path = handle.getPath();
            }

            throw new WDException2(WDMSG.format(strings[3], path), e.getMessage());
        }
    }

    /**
     * Deletes one file, or every regular file matching a pattern that contains * or ?. Option bit
     * 8 also deletes read-only files. It returns true when at least one file was removed. An empty
     * path gives false without touching the disk, and a non-wildcard path that is missing raises
     * table entry 24 with detail 17.
     */
    public static final boolean deleteFile(String path, int options) throws WDException2 {
        int loopFlag = StringUtils.loopFlag;
        boolean force = false;
        boolean result = true;
        int deletedCount = 0;
        if ((options & 8) == 8) {
            force = true;
        }

        if (path.equals("")) {
            return false;
        }

        String absolutePath = resolveFile(path).getAbsolutePath();
        // Without wildcard characters the path names exactly one file, so it is handled directly
        // instead of through listWildcardFiles.
        if (absolutePath.indexOf('*') == -1 && absolutePath.indexOf('?') == -1) {
            File file = resolveFile(absolutePath);
            if (file.exists()) {
                // Operator precedence groups this as (read-only and not forced) or not a regular
                // file, so a directory is refused whether or not force is set.
                if (file.canRead() && !file.canWrite() && !force || !file.isFile()) {
                    throw new WDException2(WDMSG.format(strings[24], file.toString()),
                            WDMSG.getText(strings[16]));
                }

                if (!file.delete()) {
                    throw new WDException2(WDMSG.format(strings[24], file.toString()));
                }

                ++deletedCount;
                if (loopFlag == 0) {
                    return result && deletedCount > 0;
                }
            }

            // Reached when the single file does not exist, so the error carries detail 17.
            throw new WDException2(WDMSG.format(strings[24], file.toString()),
                    WDMSG.getText(strings[17]));
        }

        // listWildcardFiles returns null when the directory part does not exist. That case, and an
        // empty match list, fall through to false.
        File[] files = listWildcardFiles(absolutePath);
        if (files != null && files.length > 0) {
            int index = 0;

            do {
                if (index >= files.length) {
                    return result && deletedCount > 0;
                }

                // Directories that match the pattern are skipped and do not count toward the
                // result.
                if (files[index].isFile()) {
                    File file = files[index];
                    // A read-only match stops the whole batch with an exception; files deleted
                    // before it stay deleted.
                    if (file.canRead() && !file.canWrite() && !force) {
                        throw new WDException2(WDMSG.format(strings[24], file.toString()),
                                WDMSG.getText(strings[16]));
                    }

                    if (!file.delete()) {
                        throw new WDException2(WDMSG.format(strings[24], file.toString()));
                    }

                    ++deletedCount;
                }

                ++index;
            } while (loopFlag == 0);
        }

        return false;
    }

    /**
     * Deletes a directory. options must be exactly 0, 1 (recursive), 8 (force read-only) or 9
     * (both); the values are compared whole, not as bits, and any other value goes to ErrorRaiser
     * with table entry 52. Without recursion, File.delete removes only an empty directory, so a
     * non-empty one raises table entry 51.
     */
    public static final boolean deleteDirectory(String path, int options) throws WDException2 {
        int loopFlag = StringUtils.loopFlag;
        boolean force = false;
        boolean recursive = false;
        deleteMode:
        {
            if (options == 8) {
                force = true;
                if (loopFlag == 0) {
                    break deleteMode;
                }
            }

            if (options == 1) {
                recursive = true;
                if (loopFlag == 0) {
                    break deleteMode;
                }
            }

            if (options == 9) {
                force = true;
                recursive = true;
                if (loopFlag == 0) {
                    break deleteMode;
                }
            }

            if (options != 0) {
                ErrorRaiser.throwError(WDMSG.getText(strings[52]));
            }
        }

        File directory = resolveFile(path);

        try {
            if (recursive) {
                // A path that is not an existing directory raises table entry 2 before any
                // deletion starts.
                if (!directory.isDirectory()) {
                    throw new WDException2(WDMSG.format(strings[2], directory.toString()));
                } else if (!deleteRecursive(directory, force)) {
                    throw new WDException2(WDMSG.getText(strings[51]));
                } else {
                    return true;
                }
            } else if (!directory.isDirectory()) {
                throw new WDException2(WDMSG.getText(strings[2]), directory.toString());
            } else if (force) {
                if (directory.delete()) {
                    return true;
                } else {
                    throw new WDException2(WDMSG.getText(strings[51]));
                }
            } else if (directory.canRead() && !directory.canWrite() || !directory.delete()) {
                throw new WDException2(WDMSG.getText(strings[51]));
            } else {
                return true;
            }
        } catch (IOException e) {
            throw new WDException2(WDMSG.getText(strings[51]), e.getMessage());
        }
    }

    /**
     * Depth-first delete: children are removed before their parent so the parent is empty when its
     * own delete runs. The children's results are ignored, so a child that could not be removed
     * shows up only as the parent's delete returning false. Without force, read-only entries are
     * left in place.
     */
    private static boolean deleteRecursive(File file,
                                           boolean force) throws IOException {
        if (file.isDirectory()) {
            // For a regular file, isDirectory is false and this listing is skipped, so only the
            // delete below applies.
            File[] children = file.listFiles();
            int index = 0;

            do {
                if (index >= children.length) {
                    break;
                }

                deleteRecursive(children[index], force);
                ++index;
            } while (StringUtils.loopFlag == 0);
        }

        if (force) {
            if (file.delete()) {
                return true;
            } else {
                return false;
            }
        } else if (file.canRead() && !file.canWrite()) {
            return false;
        } else {
            return file.delete();
        }
    }

    /**
     * Reads the system property named by table entry 21. A missing property raises table entry 20
     * instead of returning null.
     */
    public static final String getUserDirectory() throws WDException2 {
        String property = System.getProperty(strings[21]);
        if (property == null) {
            throw new WDException2(WDMSG.getText(strings[20]));
        } else {
            return property;
        }
    }

    /**
     * Builds a path for a new temporary file: the directory, the first three characters of prefix,
     * a random number from 0 to 65535, then the suffix in table entry 33. Numbers are drawn again
     * until the name is free. Example: prefix "report", directory "/tmp" and number 4711 give
     * "/tmp/rep4711" followed by the suffix. Only the name is chosen; no file is created.
     */
    public static final String createTempPath(String prefix, String directory) {
        // An empty directory falls back first to the user directory, then to the application
        // directory if that lookup fails or gives nothing.
        if (directory == null || directory.equals("")) {
            try {
                directory = getUserDirectory();
            } catch (WDException2 e) {
                Journal.logError(strings[35], e);
            }

            if (directory == null || directory.equals("")) {
                directory = getApplicationDir();
            }
        }

        File directoryFile = resolveFile(directory);
        // A directory that is missing or is a file is passed to ErrorRaiser with table entries 32
        // and 10.
        if (!directoryFile.exists() || !directoryFile.isDirectory()) {
            ErrorRaiser.throwError((new StringBuffer()).append(WDMSG.format(strings[32], directory, prefix)).append("\n")
                    .append(WDMSG.getText(strings[10])).toString());
        }

        if (prefix.length() > 3) {
            prefix = prefix.substring(0, 3);
        }

        if (lockClass == null) {
            lockClass = loadClass(strings[34]);
        }

        // Holding one shared lock while choosing the name stops two callers in this process from
        // checking the same candidate at the same time.
        synchronized (lockClass) {
            String tempPath;
            File candidate;
            do {
                // Masking with 0xffff keeps the low 16 bits, so the number is never negative and
                // never exceeds 65535.
                int number = (new Random()).nextInt() & 0xffff;
                tempPath = (new StringBuffer()).append(addTrailingSeparator(directoryFile.getPath())).append(prefix)
                        .append(Integer.toString(number)).append(strings[33]).toString();
                candidate = new File(tempPath);
            } while (candidate != null && candidate.exists());

            return tempPath;
        }
    }

    /**
     * Synchronized with setApplicationDir, so readers never see the field between the update and
     * the root recomputation.
     */
    public static final synchronized String getApplicationDir() {
        return applicationDir;
    }

    /**
     * Sets the base for relative paths and returns it as an absolute path. The argument is itself
     * resolved against the current application directory before the switch. A missing path, or one
     * that is a file, raises table entry 37. The root is recomputed at once so paths starting with
     * a separator follow the new location.
     */
    public static final synchronized String setApplicationDir(String path) throws WDException2 {
        File directory = resolveFile(path);
        if (directory.exists() && directory.isDirectory()) {
            applicationDir = directory.getAbsolutePath();
            computeRootDirectory();
            return applicationDir;
        } else {
            throw new WDException2(WDMSG.getText(strings[37]));
        }
    }

    /**
     * Computes the root on first use. Afterwards it only changes through setApplicationDir.
     */
    public static String getRootDirectory() {
        if (rootDirectory == null) {
            computeRootDirectory();
        }

        return rootDirectory;
    }

    /**
     * Climbs getParentFile from the application directory until no parent is left, and stores the
     * topmost ancestor. Example: "/opt/app/bin" gives "/" and "C:\app\bin" gives "C:\".
     */
    private static final synchronized void computeRootDirectory() {
        File applicationDirectory = resolveFile(getApplicationDir());
        File root = applicationDirectory;

        // Each step takes the parent of the ancestor just stored, so the loop ends when that
        // ancestor has no parent, that is, when it is the filesystem root.
        for (File parent = applicationDirectory.getParentFile(); parent != null; parent = root.getParentFile()) {
            root = parent;
            if (StringUtils.loopFlag != 0) {
                break;
            }
        }

        String path = root.getPath();
        if (path.endsWith(strings[49])) {
            path = path.substring(0, path.lastIndexOf("") + 1);
        }

        rootDirectory = path;
    }

    /**
     * Reads up to count bytes from the handle's current position and returns them, moving the
     * pointer past them. Reads go in chunks of at most 4096 bytes, and the last chunk shrinks to
     * what is left. Example: count 10000 reads 4096, 4096, then 1808 bytes. At end of file the
     * array is shorter than count.
     */
    public static final byte[] readBytes(int handleId, int count) throws WDException2 {
        FileHandle handle = getHandle(handleId);
        if (handle == null) {
            ErrorRaiser.throwError(WDMSG.format(strings[22], String.valueOf(handleId)));
        }

        ByteArrayOutputStream output = null;

        try {
            RandomAccessFile file = handle.getFile();
            int chunkSize = 4096;
            byte[] buffer = new byte[chunkSize];
            int total = 0;
            output = new ByteArrayOutputStream();
            // A request smaller than one chunk reads exactly that many bytes; Math.max keeps the
            // size from going negative.
            if (count < chunkSize) {
                chunkSize = Math.max(0, count);
            }

            int read;
            while ((read = file.read(buffer, 0, chunkSize)) != -1) {
                output.write(buffer, 0, read);
                total += read;
                // While another full chunk still fits under count, the size stays the same;
                // otherwise it is cut to the bytes still owed.
                if (total + chunkSize <= count) {
                    continue;
                }

                // Example with count 100: the first read returns 100, the chunk size becomes 0 and
                // total equals count, so the loop breaks instead of reading again.
                chunkSize = count - total;
                if (total >= count) {
                    break;
                }
            }

            return output.toByteArray();
        } catch (IOException e) {
            throw new WDException2(WDMSG.format(strings[42], handle.getPath()),
                    e.getMessage());
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                }
            }

        }
    }

    /**
     * Reads one line from the handle's current position, one byte at a time. Each byte becomes one
     * char, so multi-byte encodings are not decoded. An LF or the end of file ends the line and is
     * not included. The pointer is left just after the line's terminator, so repeated calls walk
     * the file line by line. Example: "ab\r\ncd" gives "ab", then "cd", then IWDConstante.EOF.
     */
    public static String readLine(int handleId) throws WDException2 {
        int loopFlag = StringUtils.loopFlag;
        FileHandle handle = getHandle(handleId);
        if (handle == null) {
            ErrorRaiser.throwError(WDMSG.format(strings[22], String.valueOf(handleId)));
        }

        RandomAccessFile file = handle.getFile();
        StringBuffer buffer = new StringBuffer();
        int character = -1;
        boolean done = false;

        try {
            while (!done) {
                appendCharacter:
                {
                    switch (character = file.read()) {
                        case -1:
                        // Both the end of the stream and an LF end the line. The flag stops the
                        // loop, and the terminator is not appended.
                        case 10:
                            done = true;
                            if (loopFlag != 0) {
                                break;
                            }
                            continue;
                        case 13:
                            break;
                        default:
                            break appendCharacter;
                    }

                    // A lone carriage return is kept, CR LF ends the line
                    long position = file.getFilePointer();
                    if (file.read() != 10) {
                        buffer.append((char) character);
                        // Seeking back to the saved position undoes the one-byte lookahead, so the
                        // byte after a lone CR is read again as normal line content.
                        file.seek(position);
                        if (loopFlag == 0) {
                            continue;
                        }
                    }

                    done = true;
                    if (loopFlag == 0) {
                        continue;
                    }
                }

                buffer.append((char) character);
                if (loopFlag != 0) {
                    break;
                }
            }
        } catch (IOException e) {
            throw new WDException2(WDMSG.format(strings[42], handle.getPath()),
                    e.getMessage());
        }

        // An empty buffer together with end of stream tells real end of file apart from an empty
        // line, which ends on an LF and returns "".
        if (character == -1 && buffer.length() == 0) {
            return IWDConstante.EOF;
        }

        return buffer.toString();
    }

    /**
     * Reads a whole file into one array sized from File.length. A missing file raises table entry
     * 18 with detail 17, and a file longer than Integer.MAX_VALUE bytes raises table entry 54. Any
     * IOException raises table entry 55.
     */
    public static byte[] readFileBytes(String path) throws WDException2 {
        File file = resolveFile(path);
        if (!file.exists()) {
            throw new WDException2(WDMSG.format(strings[18], file.toString()), WDMSG.getText(strings[17]));
        }

        BufferedInputStream input = null;
        byte[] bytes;

        try {
            input = new BufferedInputStream(new FileInputStream(file));
            long length = file.length();
            if (length > 2147483647L) {
                throw new WDException2(strings[54]);
            }

            bytes = new byte[(int) length];
            int offset = 0;

            // read may return fewer bytes than asked, so the loop keeps filling from the offset it
            // has reached. It stops when the array is full or the stream ends; if the file shrank
            // meanwhile, the unfilled tail stays zero.
            do {
                int read;
                if (offset >= bytes.length || (read = input.read(bytes, offset, bytes.length - offset)) < 0) {
                    return bytes;
                }

                offset += read;
            } while (StringUtils.loopFlag == 0);
        } catch (IOException e) {
            throw new WDException2(WDMSG.format(strings[55]), e.getMessage());
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }

        }

        return bytes;
    }

    /**
     * Checks for a byte-order mark and returns one of the ENCODAGE codes. Example: bytes EF BB BF
     * 41 give 4, FF FE 41 00 give 1, and any input shorter than two bytes gives 0.
     */
    public static int detectBomEncoding(byte[] bytes) {
        // Masking with 255 turns Java's signed bytes into 0 to 255, so values such as 239 can be
        // compared directly.
        if (bytes.length >= 3 && (bytes[0] & 255) == 239 && (bytes[1] & 255) == 187 && (bytes[2] & 255) == 191) {
            return 4;
        } else if (bytes.length >= 2) {
            return (bytes[0] & 255) == 255 && (bytes[1] & 255) == 254 ? 1 : ((bytes[0] & 255) == 254 && (bytes[1] & 255) == 255 ? 2 : 0);
        } else {
            return 0;
        }
    }

    /**
     * Copies jar entries whose last path component matches one of names, ignoring case, into files
     * named after that entry of names, resolved against the process working directory. Every entry
     * is checked against every name. Any exception, such as an unreadable jar, makes the result
     * false. When names is null the entries are only walked and true is returned.
     */
    public static boolean extractJarEntries(String jarPath, String[] names) {
        int loopFlag = StringUtils.loopFlag;

        try {
            JarFile jar = new JarFile(normalizePath(jarPath));
            Enumeration entries = jar.entries();

            nextEntry:
            while (entries.hasMoreElements()) {
                JarEntry entry = (JarEntry) entries.nextElement();
                File entryFile = new File(entry.getName());
                if (names != null) {
                    int index = 0;

                    do {
                        // Once every name has been compared, the labelled continue moves on to the
                        // next jar entry, so several names can be copied in one pass.
                        if (index >= names.length) {
                            continue nextEntry;
                        }

                        if (entryFile.getName().equalsIgnoreCase(names[index])) {
                            InputStream input = jar.getInputStream(entry);
                            FileOutputStream output = new FileOutputStream(new File(names[index]));

                            // Copies one byte per call, for as long as available reports bytes
                            // left in the entry's stream.
                            while (input.available() > 0) {
                                output.write(input.read());
                                if (loopFlag != 0) {
                                    break;
                                }
                            }

                            output.close();
                            input.close();
                        }

                        ++index;
                    } while (loopFlag == 0);

                    return true;
                }
            }

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Looks up a resource first through the system class loader, then through the loader of the
     * class named by table entry 53. It copies the resource into a file in the working directory
     * named after the resource's last component. It returns false when the resource is missing or
     * an IOException occurs during the copy.
     */
    public static boolean extractResource(String resourceName) {
        resourceName = normalizePath(resourceName);
        InputStream resource = ClassLoader.getSystemClassLoader().getResourceAsStream(resourceName);
        if (resource == null) {
            if (resourceLoaderClass == null) {
                resourceLoaderClass = loadClass(strings[53]);
            }

            resource = resourceLoaderClass.getClassLoader().getResourceAsStream(resourceName);
        }

        if (resource != null) {
            BufferedInputStream input = new BufferedInputStream(resource);
            BufferedOutputStream output = null;
            // Mask 12 combines bits 4 and 8 of getPathPart, the base name and the extension, so
            // the drive and directory are dropped. Example: "res/img/logo.png" gives "logo.png".
            String targetName = getPathPart(resourceName, 12);
            boolean success = false;

            int read;
            try {
                output = new BufferedOutputStream(new FileOutputStream(targetName));
                byte[] buffer = new byte[4096];

                // The copy stops when read returns 0 or -1. flush then pushes the last buffered
                // bytes out before success is set.
                while ((read = input.read(buffer)) > 0) {
                    output.write(buffer, 0, read);
                    if (StringUtils.loopFlag != 0) {
                        break;
                    }
                }

                output.flush();
                success = true;
            } catch (IOException e) {
                success = false;
            } finally {
                try {
                    input.close();
                    if (output != null) {
                        output.close();
                    }
                } catch (IOException e) {
                }

            }

            return success;
        } else {
            return false;
        }
    }

    /**
     * Calls a named procedure for each file matching the pattern and returns how many files were
     * visited. The procedure is found with WDCallback.chercherProcedure, and a missing one goes to
     * ErrorRaiser with table entry 0. Option bit 2 turns recursion off and bit 4 lets key code 27
     * interrupt. The sign of the walker's result is dropped, so an interrupted walk still returns
     * a positive count.
     */
    public static long applyCallbackToFiles(String pattern, String procedureName,
                                            WDObjet parameter, int options) {
        int loopFlag = StringUtils.loopFlag;
        WDCallback callback = WDCallback.chercherProcedure(procedureName, -1);
        if (callback == null) {
            ErrorRaiser.throwError(WDMSG.format(strings[0], procedureName));
        }

        // Recursion is the default: it is on unless bit 2 is set.
        boolean recursive = (options & 2) != 2;
        boolean interruptible = (options & 4) == 4;
        // The pattern is cut by getPathPart into its drive (bit 1), its directory (bit 2) and,
        // further down, its file-name pattern (bits 4 and 8).
        String drive = addTrailingSeparator(getPathPart(pattern, 1));
        String directory = normalizePath(addTrailingSeparator(getPathPart(pattern, 2)));
        buildDirectory:
        {
            // No directory part means the application directory. Example on Unix: "*.txt" searches
            // the application directory itself.
            if (directory.equals("")) {
                directory = getApplicationDir();
                if (loopFlag == 0) {
                    break buildDirectory;
                }
            }

            if (drive.equals("")) {
                if (!directory.startsWith(File.separator)) {
                    directory = (new StringBuffer()).append(getApplicationDir()).append(File.separator).append(directory).toString();
                    if (loopFlag == 0) {
                        break buildDirectory;
                    }
                }

                // A directory starting with a separator but without a drive is taken from the
                // computed root instead.
                directory = (new StringBuffer()).append(getRootDirectory()).append(File.separator).append(directory).toString();
                if (loopFlag == 0) {
                    break buildDirectory;
                }
            }

            // With a drive, drive and directory are joined as given, without looking at the
            // application directory.
            directory = (new StringBuffer()).append(drive).append(directory).toString();
        }

        String fileNamePattern = getPathPart(pattern, 12);
        File directoryFile = resolveFile(directory);
        long count = 0L;
        if (directoryFile.exists()) {
            // A missing directory gives 0 without calling the procedure. true marks the top-level
            // call, so its first file gets state 2.
            count = Math.abs(walkWithCallback(directoryFile, fileNamePattern, callback, parameter, recursive, interruptible, true));
        }

        return count;
    }

    /**
     * Builds one string of the files matching the pattern, using the same directory rules and bits
     * 2 and 4 as applyCallbackToFiles. Bit 16 switches to detailed lines from fileInfoLine. Only
     * together with bit 16, bit 256 leaves out hidden files and bit 512 leaves out hidden
     * subdirectories. A missing directory gives an empty string.
     */
    public static String listFileNames(String pattern, int options) {
        int loopFlag = StringUtils.loopFlag;
        boolean recursive = (options & 2) != 2;
        boolean interruptible = (options & 4) == 4;
        String drive = addTrailingSeparator(getPathPart(pattern, 1));
        String directory = normalizePath(addTrailingSeparator(getPathPart(pattern, 2)));
        buildDirectory:
        {
            if (directory.equals("")) {
                directory = getApplicationDir();
                if (loopFlag == 0) {
                    break buildDirectory;
                }
            }

            if (drive.equals("")) {
                if (!directory.startsWith(File.separator)) {
                    directory = (new StringBuffer()).append(getApplicationDir()).append(File.separator).append(directory).toString();
                    if (loopFlag == 0) {
                        break buildDirectory;
                    }
                }

                directory = (new StringBuffer()).append(getRootDirectory()).append(File.separator).append(directory).toString();
                if (loopFlag == 0) {
                    break buildDirectory;
                }
            }

            directory = (new StringBuffer()).append(drive).append(directory).toString();
        }

        String fileNamePattern = getPathPart(pattern, 12);
        File directoryFile = resolveFile(directory);
        boolean withDetails = (options & 16) == 16;
        boolean skipHiddenFiles = false;
        boolean skipHiddenDirectories = false;
        if (withDetails) {
            skipHiddenFiles = (options & 256) == 256;
            skipHiddenDirectories = (options & 512) == 512;
        }

        StringBuffer buffer = new StringBuffer();
        if (directoryFile.exists()) {
            appendFileList(buffer, directoryFile, fileNamePattern, recursive, interruptible, withDetails, skipHiddenFiles,
                    skipHiddenDirectories);
        }

        return buffer.toString();
    }

    /**
     * Calls a named procedure for the entries of one directory given by path, without a name
     * pattern, and returns how many entries were visited. A missing path raises table entry 2, and
     * option bits 2 and 4 mean the same as in applyCallbackToFiles.
     */
    public static final long applyCallbackToFile(String path, String procedureName,
                                                 WDObjet parameter, int options) throws WDException2 {
        WDCallback callback = WDCallback.chercherProcedure(procedureName, -1);
        if (callback == null) {
            ErrorRaiser.throwError(WDMSG.format(strings[0], procedureName));
        }

        boolean recursive = (options & 2) != 2;
        boolean interruptible = (options & 4) == 4;
        File file = resolveFile(path);
        if (!file.exists()) {
            throw new WDException2(WDMSG.format(strings[2], file.getPath()));
        } else {
            return Math.abs(walkFilesWithCallback(file, callback, parameter, recursive, interruptible));
        }
    }

    /**
     * Returns the absolute paths of a directory's entries, joined by table entry 28. Bit 2 turns
     * recursion off and bit 4 lets key code 27 interrupt; a missing path raises table entry 2.
     */
    public static final String listFilePaths(String path, int options) throws WDException2 {
        boolean recursive = (options & 2) != 2;
        boolean interruptible = (options & 4) == 4;
        File file = resolveFile(path);
        if (!file.exists()) {
            throw new WDException2(WDMSG.format(strings[2], file.getPath()));
        } else {
            StringBuffer buffer = new StringBuffer();
            appendFilePaths(buffer, file, recursive, interruptible);
            return buffer.toString();
        }
    }

    /**
     * Appends the absolute path, or the detailed line, of each match in one directory to buffer,
     * then recurses into subdirectories. It returns the number of entries seen, negated when key
     * code 27 stops the walk. Hidden files left out of the text still count, because count rises
     * before the hidden test.
     */
    private static long appendFileList(StringBuffer buffer, File directory,
                                       String pattern, boolean recursive, boolean interruptible, boolean withDetails,
                                       boolean skipHiddenFiles, boolean skipHiddenDirectories) {
        int loopFlag = StringUtils.loopFlag;
        long count = 0L;
        // An empty name pattern is replaced by table entry 4 before building the filter.
        if (pattern.equals("")) {
            pattern = strings[4];
        }

        // A path that is a regular file lists nothing, so walking it contributes 0.
        if (!directory.isDirectory()) {
            return 0L;
        }

        File[] files = directory.listFiles(new WildcardFilter(pattern));
        if (files != null && files.length > 0) {
            int index = 0;

            do {
                if (index >= files.length) {
                    break;
                }

                if (interruptible && BackgroundUtil.isKeyPressed(27)) {
                    return -count;
                }

                File file = files[index];
                ++count;
                if (!skipHiddenFiles || !file.isHidden()) {
                    // The separator goes before every entry except the first, so the list has no
                    // leading separator.
                    if (index != 0) {
                        buffer.append(strings[28]);
                    }

                    if (withDetails) {
                        buffer.append(fileInfoLine(file));
                        if (loopFlag != 0) {
                            buffer.append(file.getAbsolutePath());
                        }
                    } else {
                        buffer.append(file.getAbsolutePath());
                    }
                }

                ++index;
            } while (loopFlag == 0);
        }

        if (recursive) {
            File[] directories = directory.listFiles(new DirectoryFilter());
            int index = 0;

            do {
                if (index >= directories.length) {
                    return count;
                }

                if (interruptible && BackgroundUtil.isKeyPressed(27)) {
                    return -count;
                }

                File subDirectory = directories[index];
                if (!skipHiddenDirectories || !subDirectory.isHidden()) {
                    StringBuffer subBuffer = new StringBuffer();
                    // Each subdirectory fills its own buffer first, so a separator is added only
                    // when both sides produced something.
                    long subCount = appendFileList(subBuffer, subDirectory, pattern, recursive, interruptible, withDetails,
                            skipHiddenFiles, skipHiddenDirectories);
                    if (count != 0L && subCount != 0L) {
                        buffer.append(strings[28]);
                    }

                    buffer.append(subBuffer);
                    // Math.abs adds the size of an interrupted subtree too. Example: 3 files here
                    // and a subtree returning -2 make this call return -5, passing the stop
                    // upward.
                    count += Math.abs(subCount);
                    if (subCount < 0L) {
                        return -count;
                    }
                }

                ++index;
            } while (loopFlag == 0);
        }

        return count;
    }

    /**
     * Passes each file matching pattern in directory to the callback, then walks subdirectories
     * when recursive is set. It returns the number of files visited, negated if key code 27 or a
     * false result from the callback stops the walk. first is true only for the top-level call, so
     * only its first file gets state 2.
     */
    private static long walkWithCallback(File directory, String pattern,
                                         WDCallback callback, WDObjet parameter, boolean recursive, boolean interruptible,
                                         boolean first) {
        int loopFlag = StringUtils.loopFlag;
        long count = 0L;
        int argumentCount = 0;
        if (callback != null) {
            // Only as many arguments as the procedure declares are built, up to four. Example: a
            // procedure with two parameters receives the directory and the file name only.
            argumentCount = Math.min(callback.getNbParametre(), 4);
        }

        if (pattern.equals("")) {
            pattern = strings[4];
        }

        File[] files = directory.listFiles(new WildcardFilter(pattern));
        int index = 0;

        while (index < files.length) {
            if (interruptible && BackgroundUtil.isKeyPressed(27)) {
                return -count;
            }

            // 2 for the very first file of the walk, 1 for the first file of a directory, else 0
            int state;
            firstState:
            {
                if (index == 0) {
                    if (first) {
                        state = 2;
                        if (loopFlag == 0) {
                            break firstState;
                        }
                    }

                    state = 1;
                    if (loopFlag != 0) {
                        state = 0;
                    }
                } else {
                    state = 0;
                }
            }

            File file = files[index];
            ++count;
            if (callback != null) {
                WDObjet[] arguments = new WDObjet[argumentCount];
                if (argumentCount > 0) {
                    int argumentIndex = 1;

                    do {
                        if (argumentIndex > argumentCount) {
                            break;
                        }

                        switch (argumentIndex) {
                            case 1:
                                // Argument 1 is the directory with a trailing separator, so the
                                // procedure can append argument 2, the name, to get the full path.
                                arguments[argumentIndex - 1] = new WDChaine(addTrailingSeparator(directory.getPath()));
                                if (loopFlag == 0) {
                                    break;
                                }
                            case 2:
                                arguments[argumentIndex - 1] = new WDChaine(file.getName());
                                if (loopFlag == 0) {
                                    break;
                                }
                            case 3:
                                arguments[argumentIndex - 1] = new WDEntier(state);
                                if (loopFlag == 0) {
                                    break;
                                }
                            case 4:
                                // Argument 4 is the caller's extra value, or WDObjet.NULL when
                                // none was given, so the procedure always receives a value in that
                                // slot.
                                if (parameter != null) {
                                    arguments[argumentIndex - 1] = parameter;
                                    if (loopFlag != 0) {
                                        arguments[argumentIndex - 1] = WDObjet.NULL;
                                    }
                                } else {
                                    arguments[argumentIndex - 1] = WDObjet.NULL;
                                }
                                break;
                            default:
                                break;
                        }

                        ++argumentIndex;
                    } while (loopFlag == 0);
                }

                try {
                    WDObjet result = (WDObjet) callback.executerProcedureCallback(arguments, true);
                    // A procedure that returns nothing is treated as returning true, so the walk
                    // goes on.
                    if (result == null) {
                        result = new WDBooleen(true);
                    }

                    // A false result stops the walk; the negative count tells every outer level to
                    // stop too.
                    if (!result.getBoolean()) {
                        return -count;
                    }
                } catch (Exception e) {
                    // An exception thrown for one file is shown as a message and the walk moves on
                    // to the next file.
                    WDAPIJava.showMessage(e.getMessage());
                }
            }

            ++index;
            if (loopFlag != 0) {
                break;
            }
        }

        if (recursive) {
            File[] directories = directory.listFiles(new SubdirectoryFilter());
            int directoryIndex = 0;

            do {
                if (directoryIndex >= directories.length) {
                    return count;
                }

                if (interruptible && BackgroundUtil.isKeyPressed(27)) {
                    return -count;
                }

                // Subdirectory calls pass false for first, so their first file gets state 1, not
                // 2.
                long subCount = walkWithCallback(directories[directoryIndex], pattern, callback, parameter, recursive,
                        interruptible, false);
                count += Math.abs(subCount);
                if (subCount < 0L) {
                    return -count;
                }

                ++directoryIndex;
            } while (loopFlag == 0);
        }

        return count;
    }

    /**
     * Works like walkWithCallback but without a name pattern: the entries kept by
     * RegularFileFilter go to the callback. The state argument is 1 for the first entry of each
     * directory and 0 for the rest. It returns the visit count, negated when stopped.
     */
    private static long walkFilesWithCallback(File directory, WDCallback callback, WDObjet parameter, boolean recursive,
                                              boolean interruptible) {
        int loopFlag = StringUtils.loopFlag;
        long count = 0L;
        int argumentCount = 0;
        if (callback != null) {
            argumentCount = Math.min(callback.getNbParametre(), 4);
        }

        File[] files = directory.listFiles(new RegularFileFilter());
        int index = 0;

        // The null check covers a directory that cannot be listed; listFiles returns null for it
        // and the loop is skipped.
        while (files != null && index < files.length) {
            if (interruptible && BackgroundUtil.isKeyPressed(27)) {
                return -count;
            }

            int state;
            if (index == 0) {
                state = 1;
                if (loopFlag != 0) {
                    state = 0;
                }
            } else {
                state = 0;
            }

            File file = files[index];
            ++count;
            if (callback != null) {
                WDObjet[] arguments = new WDObjet[argumentCount];
                if (argumentCount > 0) {
                    int argumentIndex = 1;

                    do {
                        if (argumentIndex > argumentCount) {
                            break;
                        }

                        switch (argumentIndex) {
                            case 1:
                                arguments[argumentIndex - 1] = new WDChaine(addTrailingSeparator(directory.getPath()));
                                if (loopFlag == 0) {
                                    break;
                                }
                            case 2:
                                arguments[argumentIndex - 1] = new WDChaine(file.getName());
                                if (loopFlag == 0) {
                                    break;
                                }
                            case 3:
                                arguments[argumentIndex - 1] = new WDEntier(state);
                                if (loopFlag == 0) {
                                    break;
                                }
                            case 4:
                                if (parameter != null) {
                                    arguments[argumentIndex - 1] = parameter;
                                    if (loopFlag != 0) {
                                        arguments[argumentIndex - 1] = WDObjet.NULL;
                                    }
                                } else {
                                    arguments[argumentIndex - 1] = WDObjet.NULL;
                                }
                                break;
                            default:
                                break;
                        }

                        ++argumentIndex;
                    } while (loopFlag == 0);
                }

                try {
                    WDObjet result = (WDObjet) callback.executerProcedureCallback(arguments, true);
                    if (result == null) {
                        result = new WDBooleen(true);
                    }

                    if (!result.getBoolean()) {
                        return -count;
                    }
                } catch (Exception e) {
                    WDAPIJava.showMessage(e.getMessage());
                }
            }

            ++index;
            if (loopFlag != 0) {
                break;
            }
        }

        // Recursion walks the same filtered entries. For an entry that is not a directory,
        // listFiles returns null and that call adds nothing.
        if (recursive && files != null) {
            int childIndex = 0;

            do {
                if (childIndex >= files.length) {
                    return count;
                }

                long subCount = walkFilesWithCallback(files[childIndex], callback, parameter, recursive, interruptible);
                count += Math.abs(subCount);
                if (subCount < 0L) {
                    return -count;
                }

                ++childIndex;
            } while (loopFlag == 0);
        }

        return count;
    }

    /**
     * Appends the absolute path of every entry kept by AllEntriesFilter, joined by table entry 28,
     * then descends into each entry. It returns the count, negated when key code 27 interrupts.
     */
    private static long appendFilePaths(StringBuffer buffer, File directory,
                                        boolean recursive, boolean interruptible) {
        int loopFlag = StringUtils.loopFlag;
        long count = 0L;
        File[] files = directory.listFiles(new AllEntriesFilter());
        if (files != null && files.length > 0) {
            int index = 0;

            do {
                if (index >= files.length) {
                    break;
                }

                if (interruptible && BackgroundUtil.isKeyPressed(27)) {
                    return -count;
                }

                File file = files[index];
                ++count;
                if (index != 0) {
                    buffer.append(strings[28]);
                }

                buffer.append(file.getAbsolutePath());
                ++index;
            } while (loopFlag == 0);
        }

        if (recursive && files != null) {
            int index = 0;

            do {
                if (index >= files.length) {
                    return count;
                }

                File file = files[index];
                StringBuffer subBuffer = new StringBuffer();
                long subCount = appendFilePaths(subBuffer, file, recursive, interruptible);
                // As in appendFileList, a separator joins two parts only when both sides counted
                // at least one entry.
                if (count != 0L && subCount != 0L) {
                    buffer.append(strings[28]);
                }

                buffer.append(subBuffer);
                count += Math.abs(subCount);
                if (subCount < 0L) {
                    return -count;
                }

                ++index;
            } while (loopFlag == 0);
        }

        return count;
    }

    /**
     * Adds a directory's path to paths, then the path of each child. A directory with no children
     * is not added at all. When recursive, a subdirectory adds its own path, and its contents,
     * through the recursive call only. Example: folder A holding file f and empty folder E gives
     * [A, A/f] when recursive and A, A/f and A/E when not.
     */
    public static final void collectPaths(File directory, ArrayList paths, boolean recursive) {
        int loopFlag = StringUtils.loopFlag;
        File[] children = directory.listFiles();
        if (children != null && children.length != 0) {
            paths.add(directory.getAbsolutePath());
            int index = 0;

            while (index < children.length) {
                File child = children[index];
                if (child.isDirectory() && recursive) {
                    collectPaths(child, paths, recursive);
                    if (loopFlag != 0) {
                        paths.add(child.getAbsolutePath());
                    }
                } else {
                    paths.add(child.getAbsolutePath());
                }

                ++index;
                if (loopFlag != 0) {
                    break;
                }
            }
        }
    }

    /**
     * Returns the name of the next file or directory in a search shared across calls. A non-empty
     * pattern starts a new search; an empty one moves on from the entry returned last time.
     * Options with all bits of 55 search directories, options with all bits of 39 search files,
     * and other values go to ErrorRaiser with table entry 1. It returns "" when nothing is left.
     */
    public static final String findNextName(String pattern, int options) {
        int loopFlag = StringUtils.loopFlag;
        boolean filesOnly = true;
        searchMode:
        {
            // 55 has every bit of 39 set, so it must be tested first; otherwise a directory search
            // would match the file test.
            if ((options & 55) == 55) {
                filesOnly = false;
                if (loopFlag == 0) {
                    break searchMode;
                }
            }

            if ((options & 39) == 39) {
                filesOnly = true;
                if (loopFlag != 0) {
                    ErrorRaiser.throwError(WDMSG.getText(strings[1]));
                }
            } else {
                ErrorRaiser.throwError(WDMSG.getText(strings[1]));
            }
        }

        fileCursor = FileListCursor.getInstance();
        // Synchronizing on the cursor's class serializes searches, but all callers share one
        // cursor, so two interleaved searches move each other's position.
        synchronized (fileCursor.getClass()) {
            if (!pattern.equals("")) {
                String normalized = normalizePath(pattern);
                FileListCursor.setFileMode(fileCursor, filesOnly);
                // A wildcard pattern takes its list from listWildcardFiles, which may return null
                // for a missing directory; the null test below then makes the call return "".
                if (normalized.indexOf('*') != -1 || normalized.indexOf('?') != -1) {
                    FileListCursor.setFiles(fileCursor, listWildcardFiles(normalized));
                    if (loopFlag != 0) {
                        FileListCursor.setFiles(fileCursor, new File[1]);
                        FileListCursor.getFiles(fileCursor)[0] = resolveFile(normalized);
                    }
                } else {
                    // A name without wildcards becomes a one-entry list, so the search can report
                    // at most that single file or directory.
                    FileListCursor.setFiles(fileCursor, new File[1]);
                    FileListCursor.getFiles(fileCursor)[0] = resolveFile(normalized);
                }

                FileListCursor.setIndex(fileCursor, 0);
                if (loopFlag != 0) {
                    FileListCursor.advance(fileCursor);
                    filesOnly = FileListCursor.isFileMode(fileCursor);
                }
            } else {
                // Continuing a search uses the mode stored when it began, not the options of this
                // call.
                FileListCursor.advance(fileCursor);
                filesOnly = FileListCursor.isFileMode(fileCursor);
            }

            if (FileListCursor.getFiles(fileCursor) != null) {
                File file = null;
                if (filesOnly) {
                    int length = FileListCursor.getFiles(fileCursor).length;
                    // Entries of the wrong kind are stepped over. The cursor stays on the entry
                    // returned, so the next continuation first advances past it.
                    while (FileListCursor.getIndex(fileCursor) < length) {
                        file = FileListCursor.getFiles(fileCursor)[FileListCursor.getIndex(fileCursor)];
                        if (file.isFile()) {
                            break;
                        }

                        FileListCursor.advance(fileCursor);
                        if (loopFlag != 0) {
                            break;
                        }
                    }

                    if (file != null && file.isFile()) {
                        return file.getName();
                    }

                    return "";
                }

                int length = FileListCursor.getFiles(fileCursor).length;
                while (FileListCursor.getIndex(fileCursor) < length) {
                    file = FileListCursor.getFiles(fileCursor)[FileListCursor.getIndex(fileCursor)];
                    if (file.isDirectory()) {
                        break;
                    }

                    FileListCursor.advance(fileCursor);
                    if (loopFlag != 0) {
                        break;
                    }
                }

                if (file != null && file.isDirectory()) {
                    return file.getName();
                }

                return "";
            }

            return "";
        }
    }

    /**
     * A null path gives the empty string, so callers such as resolveFile and getPathPart can use
     * the result without a null check.
     */
    public static String normalizePath(String path) {
        return path != null ? StringUtils.replace(StringUtils.replace(path, "", File.separator), "", File.separator) : "";
    }

    /**
     * Trims surrounding whitespace and appends File.separator unless the text already ends in '/'
     * or '\'. Example: "logs" gives "logs/" on Unix; "C:\data\" comes back unchanged; blank input
     * gives "".
     */
    public static final String addTrailingSeparator(String path) {
        String trimmed = path.trim();
        if (trimmed.equals("")) {
            return "";
        }

        switch (trimmed.charAt(trimmed.length() - 1)) {
            case '/':
            case '\\':
                if (StringUtils.loopFlag != 0) {
                    break;
                }
                return trimmed;
            default:
                break;
        }

        trimmed = (new StringBuffer()).append(trimmed).append(File.separator).toString();
        return trimmed;
    }

    /**
     * Trims whitespace and removes at most one trailing '/' or '\'. Example: "a//" gives "a/" and
     * "/" gives "".
     */
    public static final String removeTrailingSeparator(String path) {
        String trimmed = path.trim();
        if (trimmed.equals("")) {
            return "";
        }

        int length = trimmed.length();
        switch (trimmed.charAt(length - 1)) {
            case '/':
            case '\\':
                trimmed = trimmed.substring(0, length - 1);
                break;
            default:
                break;
        }

        return trimmed;
    }

    /**
     * Absolute paths are returned unchanged. A path starting with one separator but not two is
     * placed under the computed root; any other relative path is placed under the application
     * directory. On Unix a leading '/' already makes a path absolute, so the root branch matters
     * where File.isAbsolute rejects such paths, as it does for "\data" on Windows.
     */
    public static File resolveFile(String path) {
        String normalized = normalizePath(path);
        File file = new File(normalized);
        if (!file.isAbsolute()) {
            // A bare drive such as "C:" gets a separator appended
            if (!normalized.equals("") && normalized.lastIndexOf(':') == normalized.length() - 1) {
                return new File((new StringBuffer()).append(normalized).append(File.separator).toString());
            }

            // The second test keeps a network path that starts with two separators out of the root
            // branch.
            if (normalized.indexOf(File.separator) == 0 && normalized.indexOf(File.separator, 1) != 1) {
                file = new File(getRootDirectory(), normalized);
                if (StringUtils.loopFlag == 0) {
                    return file;
                }
            }

            file = new File(getApplicationDir(), normalized);
        }

        return file;
    }

    public static File[] listWildcardFiles(String pattern) {
        String normalized = normalizePath(pattern);
        StringTokenizer tokenizer = new StringTokenizer(normalized, File.separator);
        String lastToken = "";

        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            if (token.compareTo("") == 0) {
                continue;
            }

            lastToken = token;
            if (StringUtils.loopFlag != 0) {
                break;
            }
        }

        if (lastToken.compareTo("") != 0) {
            // lastIndexOf finds the final occurrence of the component, so a name that also appears
            // earlier in the path still splits at the right place.
            File directory = resolveFile(normalized.substring(0, normalized.lastIndexOf(lastToken)));
            if (directory.exists() && directory.isDirectory()) {
                return directory.listFiles(new ExactNameFilter(lastToken));
            }
        }

        return null;
    }

    /**
     * Extracts the parts selected by the bit mask: 1 for the drive or network server and share, 2
     * for the directory with its trailing separator, 4 for the name without extension, and 8 for
     * the extension with its dot. Example: "C:\dir\file.txt" gives "C:" for 1, "\dir\" for 2,
     * "file" for 4 and "file.txt" for 12. Paths longer than 260 characters give "".
     */
    public static final String getPathPart(String path, int parts) {
        int loopFlag = StringUtils.loopFlag;
        String rest = normalizePath(path);
        if (rest.length() > 260) {
            return "";
        }

        StringBuffer buffer = new StringBuffer("");
        drive:
        {
            if (rest.startsWith((new StringBuffer()).append(File.separator).append(File.separator).toString())) {
                // For a network path, the server ends at the first separator after the two leading
                // ones and the share at the next. Example: "\\srv\share\x.txt" has drive part
                // "\\srv\share" and remainder "\x.txt".
                int serverEnd = rest.indexOf(File.separator, 2);
                if (serverEnd == -1) {
                    break drive;
                }

                int shareEnd = rest.indexOf(File.separator, serverEnd + 1);
                if (shareEnd != -1) {
                    if ((parts & 1) == 1) {
                        buffer.append(rest.substring(0, shareEnd));
                    }

                    rest = rest.substring(shareEnd, rest.length());
                    if (loopFlag == 0) {
                        break drive;
                    }
                }

                // A network path without a separator after the share is all drive part, leaving
                // nothing for the other parts.
                if ((parts & 1) == 1) {
                    buffer.append(rest.substring(0, rest.length()));
                }

                rest = "";
                if (loopFlag == 0) {
                    break drive;
                }
            }

            // A colon in the second character marks a drive letter, which takes the first two
            // characters.
            if (rest.length() > 1 && rest.charAt(1) == ':') {
                if ((parts & 1) == 1) {
                    buffer.append(rest.substring(0, 2));
                }

                rest = rest.substring(2, rest.length());
            }
        }

        if (rest.lastIndexOf(File.separator) != -1) {
            int separatorIndex = rest.lastIndexOf(File.separator);
            if ((parts & 2) == 2) {
                buffer.append(rest.substring(0, separatorIndex + 1));
            }

            rest = rest.substring(separatorIndex + 1, rest.length());
        }

        int dotIndex = rest.lastIndexOf('.');
        if (dotIndex != -1) {
            if ((parts & 4) == 4) {
                buffer.append(rest.substring(0, dotIndex));
            }

            // With a dot present, the rest becomes the extension, and the method returns here
            // whether or not bit 8 added it.
            rest = rest.substring(dotIndex, rest.length());
            if ((parts & 8) != 8) {
                return buffer.toString();
            }

            buffer.append(rest);
            if (loopFlag == 0) {
                return buffer.toString();
            }
        }

        // Reached only when the remaining name has no dot, so dotIndex is -1 and bit 4 takes the
        // whole name. Example: "README" with 4 gives "README".
        if ((parts & 4) == 4) {
            buffer.append(rest.substring(dotIndex + 1, rest.length()));
        }

        return buffer.toString();
    }

    /**
     * Returns the path with each platform separator replaced by '/'. A null file gives "".
     */
    public static final String toSlashPath(File file) {
        if (file != null) {
            String path = file.getPath();
            if (File.separatorChar != '/') {
                path = path.replace(File.separatorChar, '/');
            }

            return path;
        }

        return "";
    }

    /**
     * URL-encodes text with the charset named by table entry 25, then replaces every regex match
     * of table entry 48 with entry 47. A null text is encoded as empty, and an unsupported charset
     * gives "".
     */
    public static final String encodeUrl(String text) {
        if (text == null) {
            text = "";
        }

        try {
            return URLEncoder.encode(text,
                    strings[25]).replaceAll(strings[48], strings[47]);
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * Decodes with the charset in table entry 25. Malformed input is handled below; an unsupported
     * charset gives "".
     */
    public static final String decodeUrl(String text) {
        if (text == null) {
            text = "";
        }

        String decoded = "";

        try {
            decoded = URLDecoder.decode(text, strings[25]);
        } catch (IllegalArgumentException e) {
            // Retry on the part before the first NUL or '%'
            boolean truncated = false;
            // Cutting at the first '%' removes every escape sequence, so the recursive call no
            // longer hits a malformed escape. Example: "ab%zz" is retried as "ab" and decodes to
            // "ab".
            int nulIndex = text.indexOf(0);
            if (nulIndex >= 0) {
                text = text.substring(0, nulIndex);
                truncated = true;
            }

            int percentIndex;
            if ((percentIndex = text.indexOf('%')) >= 0) {
                text = text.substring(0, percentIndex);
                truncated = true;
            }

            // If the input held neither character, nothing was cut and decoded keeps its initial
            // empty value, so a malformed input gives "".
            if (truncated) {
                return decodeUrl(text);
            }
        } catch (UnsupportedEncodingException e) {
            return "";
        }

        return decoded;
    }

    /**
     * Builds one tab-separated line: the absolute path, the length in bytes, the last-modified
     * time formatted by ValueConverter.formatDateTime, and the attribute text from
     * buildAttributes. Any failure is logged with table entry 29 and gives "", so one bad entry
     * does not stop a listing.
     */
    private static String fileInfoLine(File file) {
        StringBuffer buffer = new StringBuffer();

        try {
            buffer.append(file.getAbsolutePath());
            buffer.append("\t").append(file.length());
            Date date = new Date(file.lastModified());
            buffer.append("\t").append(ValueConverter.formatDateTime(date));
            buffer.append("\t").append(buildAttributes(file));
        } catch (Exception e) {
            Journal.logError(strings[29], e);
            return "";
        }

        return buffer.toString();
    }

    /**
     * Gives the path of an open handle, or "" for an unknown id, without raising an error.
     */
    public static final String getHandlePath(int handleId) {
        FileHandle handle = getHandle(handleId);
        return handle != null ? handle.getPath() : "";
    }

    /**
     * Returns the attribute text from buildAttributes for an existing path. An empty or missing
     * path raises table entry 17.
     */
    public static final String getAttributes(String path) throws WDException2 {
        File file = resolveFile(path);
        if (!path.equals("") && file.exists()) {
            String attributes = buildAttributes(file);
            if (StringUtils.loopFlag == 0) {
                return attributes;
            }
        }

        throw new WDException2(WDMSG.getText(strings[17]));
    }

    /**
     * Read-only here means readable but not writable. A missing path raises table entry 27 with -1
     * and the path, plus detail 17.
     */
    public static final boolean isReadOnly(String path) throws WDException2 {
        File file = resolveFile(path);
        if (file.exists()) {
            return file.canRead() && !file.canWrite();
        } else {
            throw new WDException2(WDMSG.format(strings[27], String.valueOf(-1), path),
                    WDMSG.getText(strings[17]));
        }
    }

    /**
     * Tests, in a fixed order, read-only, hidden, BackgroundUtil.hasExtraAttribute and directory,
     * and appends the literal for each test that holds. Any exception raised while testing becomes
     * a WDException2 from table entry 27.
     */
    public static String buildAttributes(File file) throws WDException2 {
        StringBuffer buffer = new StringBuffer();

        try {
            if (file.canRead() && !file.canWrite()) {
                buffer.append("");
            }

            if (file.isHidden()) {
                buffer.append("");
            }

            if (BackgroundUtil.hasExtraAttribute(file)) {
                buffer.append("");
            }

            if (file.isDirectory()) {
                buffer.append("");
            }
        } catch (Exception e) {
            throw new WDException2(WDMSG.format(strings[27], String.valueOf(-1),
                    file.getPath()), e.getMessage());
        }

        return buffer.toString();
    }

    /**
     * Returns File.length for an existing path. A null or empty path gives -1 without an error, a
     * missing one raises table entry 14, and a failure while reading the length raises table entry
     * 46.
     */
    public static final long getFileSize(String path) throws WDException2 {
        if (path != null && !path.equals("")) {
            File file = resolveFile(path);
            if (!file.exists()) {
                throw new WDException2(WDMSG.format(strings[14], file.toString()));
            } else {
                try {
                    return file.length();
                } catch (Exception e) {
                    throw new WDException2(WDMSG.format(strings[46], file.toString()),
                            e.getMessage());
                }
            }
        } else {
            return -1L;
        }
    }

    /**
     * Checks that the path is an existing directory before summing. A missing path raises table
     * entry 11 with detail 12, a regular file gives detail 10, and an empty path raises table
     * entry 7. The result is -1 when key code 27 interrupts.
     */
    public static long computeSize(String path, boolean recursive,
                                   boolean interruptible) throws WDException2 {
        if (path != null && !path.equals("")) {
            File directory = resolveFile(path);
            if (!directory.exists()) {
                throw new WDException2(WDMSG.format(strings[11], directory.toString()),
                        WDMSG.getText(strings[12]));
            } else if (!directory.isDirectory()) {
                throw new WDException2(WDMSG.format(strings[11], directory.toString()),
                        WDMSG.getText(strings[10]));
            } else {
                return computeDirectorySize(directory, recursive, interruptible);
            }
        } else {
            throw new WDException2(WDMSG.getText(strings[7]));
        }
    }

    /**
     * Leaves the file alone when the length already matches. Otherwise RandomAccessFile.setLength
     * truncates or extends the file, and a pointer past a new, shorter end is moved back to it. An
     * unknown id goes to ErrorRaiser with table entry 22.
     */
    public static final void setFileLength(int handleId, long length) throws WDException2 {
        FileHandle handle = getHandle(handleId);
        if (handle == null) {
            ErrorRaiser.throwError(WDMSG.format(strings[22],
                    (new StringBuffer()).append("").append(handleId).toString()));
        }

        try {
            RandomAccessFile file = handle.getFile();
            if (length == file.length()) {
                return;
            }

            file.setLength(length);
        } catch (IOException e) {
            throw new WDException2(WDMSG.format(strings[23], handle.getPath()),
                    e.getMessage());
        }
    }

    /**
     * Adds the lengths of regular files only; subdirectories contribute only through recursion,
     * and not at all when recursive is false. Example: files of 100 and 250 bytes plus a subfolder
     * holding 50 give 400 recursively and 350 otherwise. -1 from an interrupted subtree is
     * returned unchanged to every level.
     */
    private static long computeDirectorySize(File directory, boolean recursive,
                                             boolean interruptible) {
        int loopFlag = StringUtils.loopFlag;
        long size = 0L;
        File[] children = directory.listFiles();
        if (children == null) {
            return 0L;
        } else {
            int index = 0;

            while (index < children.length) {
                if (interruptible && BackgroundUtil.isKeyPressed(27)) {
                    return -1L;
                }

                File child = children[index];
                if (child.isDirectory()) {
                    if (recursive) {
                        long childSize = computeDirectorySize(child, recursive, interruptible);
                        if (childSize < 0L) {
                            return -1L;
                        }

                        size += childSize;
                        if (loopFlag != 0) {
                            size += child.length();
                        }
                    }
                } else {
                    size += child.length();
                }

                ++index;
                if (loopFlag != 0) {
                    break;
                }
            }

            return size;
        }
    }

    /**
     * Reads or sets the date part of a file's last-modified time; only mode 0 is handled. An empty
     * date returns the current date formatted by ValueConverter.formatDate. Otherwise the date is
     * parsed as a WDDate and applied with the time of day kept. The result is "" for a missing
     * file, an invalid date, or a result before the epoch, and the date string on success.
     */
    public static String setFileDate(String path, String date, int mode) {
        int loopFlag = StringUtils.loopFlag;
        if (path != null && !path.equals("")) {
            if (mode != 0) {
                ErrorRaiser.throwError(WDMSG.format(strings[26], String.valueOf(mode)));
            }

            String result = "";
            if (mode != 0) {
                return result;
            }

            File file = resolveFile(normalizePath(path));
            if (!file.exists()) {
                return result;
            }

            if (date == null || date.equals("")) {
                result = ValueConverter.formatDate(new Date(file.lastModified()));
                if (loopFlag == 0) {
                    return result;
                }
            }

            WDDate newDate = new WDDate(date);
            if (!newDate.estValide()) {
                return result;
            }

            result = newDate.getString();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(file.lastModified());
            // Calendar months count from 0, so the parsed month is lowered by one before it is
            // set.
            calendar.set(newDate.getAnnee().getInt(), newDate.getMois().getInt() - 1,
                    newDate.getJour().getInt());
            // A negative millisecond value lies before the epoch; such dates are refused and the
            // file time is not changed.
            if (calendar.getTimeInMillis() < 0L) {
                result = "";
                if (loopFlag == 0) {
                    return result;
                }
            }

            file.setLastModified(calendar.getTimeInMillis());
            return result;
        } else {
            return "";
        }
    }

    /**
     * Reads or sets the time part of a file's last-modified time. A non-zero mode shows a message
     * built from table entries 45, 44 and 26 and returns "". An empty time returns
     * ValueConverter.formatYearMonth of the current time. Otherwise the parsed WDHeure is written
     * into the hour, minute and second fields, keeping the date. The result is the first six
     * characters of the time text, or "" for a missing file or an invalid time.
     */
    public static String setFileTime(String path, String time, int mode) {
        if (path != null && !path.equals("")) {
            if (mode != 0) {
                WDAPIJava.showMessage((new StringBuffer()).append(WDMSG.format(strings[45],
                        WDMSG.format(strings[44]))).append("\n").append(WDMSG.format(strings[26],
                        String.valueOf(mode))).toString());
            }

            String result = "";
            if (mode != 0) {
                return result;
            }

            File file = resolveFile(path);
            if (!file.exists()) {
                return result;
            }

            if (time == null || time.equals("")) {
                result = ValueConverter.formatYearMonth(new Date(file.lastModified()));
                if (StringUtils.loopFlag == 0) {
                    return result;
                }
            }

            WDHeure newTime = new WDHeure(time);
            if (!newTime.estValide()) {
                return result;
            }

            String timeText = newTime.getString();
            if (timeText.length() >= 6) {
                timeText = timeText.substring(0, 6);
            }

            result = timeText;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(file.lastModified());
            // Fields 11, 12 and 13 are Calendar.HOUR_OF_DAY, MINUTE and SECOND.
            calendar.set(11, newTime.getTHeure().getInt() - 1);
            calendar.set(12, newTime.getMinute().getInt());
            calendar.set(13, newTime.getSeconde().getInt());
            file.setLastModified(calendar.getTimeInMillis());
            return result;
        } else {
            return "";
        }
    }

    /**
     * Reads or sets a file's full last-modified date and time. A non-zero mode goes to ErrorRaiser
     * with table entry 15. An empty value returns the current timestamp formatted by
     * ValueConverter.formatDateTime. Otherwise the time fields and then the date are taken from a
     * WDDateHeure and applied. The result is the first fourteen characters of its text, or "" for
     * a missing file or a time before the epoch.
     */
    public static String setFileDateTime(String path, String dateTime,
                                         int mode) {
        int loopFlag = StringUtils.loopFlag;
        if (path != null && !path.equals("")) {
            if (mode != 0) {
                ErrorRaiser.throwError(WDMSG.getText(strings[15]));
            }

            String emptyResult = "";
            File file = resolveFile(path);
            if (!file.exists()) {
                return emptyResult;
            }

            String result;
            if (dateTime == null || dateTime.equals("")) {
                result = ValueConverter.formatDateTime(new Date(file.lastModified()));
                if (loopFlag == 0) {
                    return result;
                }
            }

            WDDateHeure newDateTime = new WDDateHeure(dateTime);
            String dateTimeText = newDateTime.getString();
            if (dateTimeText.length() >= 14) {
                dateTimeText = dateTimeText.substring(0, 14);
            }

            result = dateTimeText;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(file.lastModified());
            calendar.set(11, newDateTime.getTHeure().getInt() - 1);
            calendar.set(12, newDateTime.getMinute().getInt());
            calendar.set(13, newDateTime.getSeconde().getInt());
            // The date is set after the time fields so the year, month and day come from the new
            // value while the calendar still holds the file's old millisecond part.
            calendar.set(newDateTime.getAnnee().getInt(), newDateTime.getMois().getInt() - 1,
                    newDateTime.getJour().getInt());
            if (calendar.getTimeInMillis() < 0L) {
                result = "";
                if (loopFlag == 0) {
                    return result;
                }
            }

            file.setLastModified(calendar.getTimeInMillis());
            return result;
        } else {
            return "";
        }
    }

    /**
     * True only for an existing regular file after path resolution.
     */
    public static final boolean isFile2(String path) {
        File file = resolveFile(path);
        return file.exists() && file.isFile();
    }

    /**
     * True only for an existing directory after path resolution.
     */
    public static final boolean isDirectory2(String path) {
        File file = resolveFile(path);
        return file.exists() && file.isDirectory();
    }

    /**
     * Returns -1 when the first file is missing, -2 when the second is, 0 when both name the same
     * path or hold the same bytes, and 1 otherwise. File.equals compares path names, not file
     * contents, so two spellings of one file are compared byte by byte. Different lengths give 1
     * without reading.
     */
    public static final int compareFiles(String firstPath, String secondPath) throws WDException2 {
        File firstFile = resolveFile(firstPath);
        if (!firstFile.exists()) {
            return -1;
        }

        File secondFile = resolveFile(secondPath);
        if (!secondFile.exists()) {
            return -2;
        }

        if (firstFile.equals(secondFile)) {
            return 0;
        }

        if (firstFile.length() != secondFile.length()) {
            return 1;
        }

        int bufferSize = 65536;
        byte[] firstBuffer = new byte[bufferSize];
        byte[] secondBuffer = new byte[bufferSize];
        BufferedInputStream firstInput = null;
        BufferedInputStream secondInput = null;
        boolean equal;

        try {
            firstInput = new BufferedInputStream(new FileInputStream(firstFile));
            secondInput = new BufferedInputStream(new FileInputStream(secondFile));

            int read;
            // Each round reads up to 64 KiB from both streams. It goes on while the byte counts
            // and buffers match and the first stream has not ended, and it also stops at the first
            // difference.
            do {
                read = firstInput.read(firstBuffer);
                equal = read == secondInput.read(secondBuffer) && Arrays.equals(firstBuffer, secondBuffer);
            } while (equal && read > -1);
        } catch (IOException e) {
            throw new WDException2(WDMSG.format(strings[43], firstFile.toString(),
                    secondFile.toString()), e.getMessage());
        } finally {
            try {
                if (firstInput != null) {
                    firstInput.close();
                }

                if (secondInput != null) {
                    secondInput.close();
                }
            } catch (IOException e) {
            }

        }

        return equal ? 0 : 1;
    }

    /**
     * Writes text, cut to length characters when length is 0 or more, at the handle's pointer.
     * String.getBytes uses the platform default charset. The result is the character count, which
     * differs from the bytes written when a character needs more than one byte. Example: length 3
     * with "hello" writes "hel" and returns 3.
     */
    public static final int writeString(int handleId, String text,
                                        int length) throws WDException2 {
        FileHandle handle = getHandle(handleId);
        if (handle == null) {
            ErrorRaiser.throwError(WDMSG.format(strings[22],
                    (new StringBuffer()).append("").append(handleId).toString()));
        }

        try {
            RandomAccessFile file = handle.getFile();
            if (length >= 0) {
                text = text.substring(0, Math.min(length, text.length()));
            }

            file.write(text.getBytes());
            return text.length();
        } catch (IOException e) {
            throw new WDException2(WDMSG.format(strings[23], handle.getPath()),
                    e.getMessage());
        }
    }

    /**
     * Writes text followed by the value of the system property named in table entry 36.
     * RandomAccessFile.writeBytes keeps only the low byte of each char, so characters above 255
     * are not written intact.
     */
    public static final void writeLine(int handleId, String text) throws WDException2 {
        FileHandle handle = getHandle(handleId);
        if (handle == null) {
            ErrorRaiser.throwError(WDMSG.format(strings[22],
                    (new StringBuffer()).append("").append(handleId).toString()));
        }

        try {
            handle.getFile().writeBytes((new StringBuffer()).append(text).append(System.getProperty(strings[36])).toString());
        } catch (IOException e) {
            throw new WDException2(WDMSG.format(strings[23], handle.getPath()),
                    e.getMessage());
        }
    }

    /**
     * Mode 512 recreates the file, creating missing folders, and opens it read-write. The finally
     * block closes the handle even when writeString throws, so no entry is left in the handle
     * table.
     */
    public static final boolean writeTextFile(String text,
                                              String path) throws WDException2 {
        int handleId = openFile(path, 512);
        if (handleId >= 0) {
            try {
                writeString(handleId, text, -1);
                return true;
            } finally {
                closeFile(handleId);
            }
        } else {
            return false;
        }
    }

    /**
     * Writes the first length bytes of the array, or all of them when length is -1, in chunks of
     * at most 4096. It returns the number of bytes written. A null or empty array writes nothing
     * and returns 0. Example: 10000 bytes with length 5000 write 4096 bytes, then 904, then stop.
     */
    public static final int writeBytes2(int handleId, byte[] bytes,
                                        int length) throws WDException2 {
        FileHandle handle = getHandle(handleId);
        if (handle == null) {
            ErrorRaiser.throwError(WDMSG.format(strings[22], String.valueOf(handleId)));
        }

        if (bytes != null && bytes.length != 0) {
            ByteArrayInputStream input = null;
            int written;

            try {
                RandomAccessFile file = handle.getFile();
                input = new ByteArrayInputStream(bytes);
                int chunkSize = 4096;
                byte[] buffer = new byte[chunkSize];
                written = 0;
                if (length == -1) {
                    length = bytes.length;
                }

                // A length below one chunk shrinks the first read to exactly that many bytes.
                if (length < chunkSize) {
                    chunkSize = Math.max(0, length);
                }

                int read;
                while ((read = input.read(buffer, 0, chunkSize)) != -1) {
                    file.write(buffer, 0, read);
                    written += read;
                    // Once another full chunk would pass length, the chunk shrinks to the bytes
                    // still owed. When nothing is owed the loop ends, so an array longer than
                    // length is cut off there.
                    if (written + chunkSize > length) {
                        chunkSize = length - written;
                        if (written >= length) {
                            break;
                        }
                    }
                }
            } catch (IOException e) {
                throw new WDException2(WDMSG.format(strings[23], handle.getPath()),
                        e.getMessage());
            } finally {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }

            return written;
        } else {
            return 0;
        }
    }

    /**
     * Like writeTextFile, but writes raw bytes through writeBytes2 and always closes the handle
     * afterwards.
     */
    public static final boolean writeBytesToFile(byte[] bytes,
                                                 String path) throws WDException2 {
        int handleId = openFile(path, 512);
        if (handleId >= 0) {
            try {
                writeBytes2(handleId, bytes, -1);
                return true;
            } finally {
                closeFile(handleId);
            }
        } else {
            return false;
        }
    }

    /**
     * Moves a handle's pointer by offset from origin 0 (start), 1 (current position) or 2 (end),
     * and returns the new position. Example: a 1000-byte file with origin 2 and offset -10 ends at
     * 990. A position below zero makes seek throw, which is reported as table entry 38. Any other
     * origin goes to ErrorRaiser with table entry 39.
     */
    public static final long seekFile(int handleId, int origin, long offset) throws WDException2 {
        int loopFlag = StringUtils.loopFlag;
        FileHandle handle = getHandle(handleId);
        if (handle == null) {
            ErrorRaiser.throwError(WDMSG.format(strings[22], String.valueOf(handleId)));
        }

        try {
            RandomAccessFile file = handle.getFile();
            if (origin == 0) {
                file.seek(0L);
                if (loopFlag == 0) {
                    file.seek(file.getFilePointer() + offset);
                    return file.getFilePointer();
                }
            }

            if (origin == 2) {
                file.seek(file.length());
                if (loopFlag == 0) {
                    file.seek(file.getFilePointer() + offset);
                    return file.getFilePointer();
                }
            }

            if (origin != 1) {
                ErrorRaiser.throwError(WDMSG.getText(strings[39]));
            }

            file.seek(file.getFilePointer() + offset);
            return file.getFilePointer();
        } catch (Exception e) {
            throw new WDException2(WDMSG.format(strings[38], handle.getPath()),
                    e.getMessage());
        }
    }

    /**
     * Renames or moves a file with File.renameTo and returns its result. An empty path raises
     * table entry 7; a missing source, or a target that already exists, raises table entry 41 with
     * detail 17 or 40. Existing targets are never replaced.
     */
    public static final boolean renameFile(String sourcePath, String targetPath) throws WDException2 {
        File source = resolveFile(sourcePath);
        File target = resolveFile(targetPath);
        if (!sourcePath.equals("") && !targetPath.equals("")) {
            if (!source.exists()) {
                throw new WDException2(WDMSG.format(strings[41], source.toString(),
                        target.toString()), WDMSG.getText(strings[17]));
            } else if (target.exists()) {
                throw new WDException2(WDMSG.format(strings[41], source.toString(),
                        target.toString()), WDMSG.getText(strings[40]));
            } else {
                try {
                    if (source.renameTo(target)) {
                        return true;
                    } else {
                        return false;
                    }
                } catch (Exception e) {
                    throw new WDException2(WDMSG.format(strings[41], source.toString(),
                            target.toString()), e.getMessage());
                }
            }
        } else {
            throw new WDException2(WDMSG.getText(strings[7]));
        }
    }

    /**
     * Copies or moves files or directories. Option bit 1 adds recursion and bit 4 asks before
     * overwriting. Wildcards in the destination go to ErrorRaiser with table entry 6. A file
     * operation goes through copyFileTree; a directory move merges into an existing target or
     * renames the whole tree; a directory copy goes through copyDirectoryContents. IOExceptions
     * are reported as table entry 9 in file mode and 5 otherwise.
     */
    public static void copyFiles(String source, String destination, int options,
                                 boolean fileMode, boolean move) throws WDException2 {
        int loopFlag = StringUtils.loopFlag;
        boolean recursive = false;
        boolean confirm = false;
        if ((options & 1) == 1) {
            recursive = true;
        }

        if ((options & 4) == 4) {
            confirm = true;
        }

        if (source.equals("") || destination.equals("")) {
            ErrorRaiser.throwError(WDMSG.getText(strings[7]));
        }

        if (destination.indexOf('*') != -1 || destination.indexOf('?') != -1) {
            ErrorRaiser.throwError(WDMSG.format(strings[6],
                    WDAppelContexte.getContexte().getNomFonctionWLEnCours()));
        }

        try {
            if (fileMode || source.indexOf("") != -1 || source.indexOf("") != -1) {
                // One WDBooleen carries the confirm setting through every nested call, so an
                // answer that turns prompting off applies to the rest of the operation.
                copyFileTree(source, destination, new WDBooleen(confirm), recursive, move);
                if (loopFlag == 0) {
                    return;
                }
            }

            if (move) {
                File sourceDirectory = resolveFile(source);
                if (!sourceDirectory.exists() || !sourceDirectory.isDirectory()) {
                    throw new WDException2(WDMSG.format(strings[2], sourceDirectory.toString()));
                }

                // A non-recursive move of an empty or unlistable directory is refused with table
                // entry 8.
                if (!recursive) {
                    String[] names = sourceDirectory.list();
                    if (names == null || names.length == 0) {
                        throw new WDException2(WDMSG.getText(strings[8]));
                    }
                }

                File targetDirectory = resolveFile(destination);
                if (targetDirectory.exists()) {
                    // When the target exists, the contents are merged into it and the source
                    // directory is then deleted. File.delete removes only an empty directory, so
                    // anything left behind keeps the source in place.
                    copyDirectoryContents(source, destination, new WDBooleen(confirm), recursive, move);
                    sourceDirectory.delete();
                    if (loopFlag == 0) {
                        return;
                    }
                }

                // A target that does not exist yet lets the whole directory move in one rename.
                sourceDirectory.renameTo(targetDirectory);
                if (loopFlag == 0) {
                    return;
                }
            }

            copyDirectoryContents(source, destination, new WDBooleen(confirm), recursive, move);
        } catch (IOException e) {
            if (fileMode) {
                throw new WDException2(WDMSG.format(strings[9], source, destination),
                        e.getMessage());
            }

            throw new WDException2(WDMSG.format(strings[5], source, destination),
                    e.getMessage());
        }
    }

    /**
     * Copies or moves one named file, or the files matching a wildcard source, into the
     * destination. A non-wildcard source must be an existing regular file, or table entry 2 (or
     * 14) is raised. With recursion, each subdirectory of the source folder is either renamed into
     * the target (when moving) or processed again with the same name pattern under a matching
     * target folder.
     */
    private static void copyFileTree(String source, String destination,
                                     WDBooleen confirm, boolean recursive, boolean move) throws IOException,
            WDException2 {
        int loopFlag = StringUtils.loopFlag;
        File sourceFile = resolveFile(source);
        if (source.indexOf('*') == -1 && source.indexOf('?') == -1) {
            if (!sourceFile.exists() || !sourceFile.isFile()) {
                if (sourceFile.isFile()) {
                    throw new WDException2(WDMSG.format(strings[14], sourceFile.toString()));
                }

                throw new WDException2(WDMSG.format(strings[2], sourceFile.toString()));
            }

            copySingleFile(sourceFile, resolveFile(destination), confirm, move);
            if (loopFlag == 0) {
                return;
            }
        }

        File targetDirectory = resolveFile(destination);
        File[] files = listWildcardFiles(source);
        subdirectories:
        {
            if (recursive) {
                int separatorIndex = source.lastIndexOf(File.separatorChar);
                // Recursion runs when the source has a directory part and, for a move, only when
                // its last component equals table entry 4.
                if (separatorIndex != -1 && (!move || source.substring(separatorIndex + 1).equals(strings[4]))) {
                    File sourceDirectory = resolveFile(source.substring(0, separatorIndex));
                    if (sourceDirectory.exists()) {
                        files = sourceDirectory.listFiles();
                        if (files == null) {
                            break subdirectories;
                        }

                        int index = 0;

                        do {
                            if (index >= files.length) {
                                break subdirectories;
                            }

                            if (files[index].isDirectory()) {
                                copyDirectory:
                                {
                                    if (move) {
                                        files[index].renameTo(resolveFile((new StringBuffer()).append(targetDirectory.getPath())
                                                .append(File.separatorChar).append(files[index].getName()).toString()));
                                        if (loopFlag == 0) {
                                            break copyDirectory;
                                        }
                                    }

                                    copyFileTree((new StringBuffer()).append(files[index].getPath()).append(File.separatorChar)
                                                    .append(source.substring(separatorIndex + 1, source.length())).toString(),
                                            (new StringBuffer()).append(targetDirectory.getPath()).append(File.separatorChar)
                                                    .append(files[index].getName()).toString(), confirm, recursive, move);
                                }
                            }

                            ++index;
                        } while (loopFlag == 0);
                    }

                    // Reached when the source folder does not exist, which raises table entry 2.
                    throw new WDException2(WDMSG.format(strings[2], sourceDirectory.toString()));
                }
            }
        }

        if (files != null) {
            // The target folder is created, with missing parents, before the first file goes in;
            // if that fails, ErrorRaiser gets table entry 13.
            if (!targetDirectory.isDirectory() && !targetDirectory.mkdirs()) {
                ErrorRaiser.throwError(WDMSG.format(strings[13], (new StringBuffer()).append("").append(targetDirectory.toString()).toString()));
                if (loopFlag == 0) {
                    return;
                }
            }

            int index = 0;

            do {
                if (index >= files.length) {
                    return;
                }

                // Subdirectories in the list are skipped here because the recursive step above
                // already handled them.
                if (!files[index].isDirectory()) {
                    copySingleFile(files[index], targetDirectory, confirm, move);
                }

                ++index;
            } while (loopFlag == 0);
        }
    }

    /**
     * Copies or moves every regular file of a source directory into a destination folder, creating
     * it when missing. With recursion, subdirectories are processed under a folder of the same
     * name; without it they are skipped. A missing source raises table entry 2, and a destination
     * that cannot be created throws an IOException.
     */
    private static void copyDirectoryContents(String source, String destination,
                                              WDBooleen confirm, boolean recursive, boolean move) throws IOException,
            WDException2 {
        int loopFlag = StringUtils.loopFlag;
        File sourceDirectory = resolveFile(source);
        if (sourceDirectory.exists() && sourceDirectory.isDirectory()) {
            File targetDirectory = resolveFile(destination);
            if (!targetDirectory.isDirectory() && !targetDirectory.mkdirs()) {
                throw new IOException();
            }

            File[] children = sourceDirectory.listFiles();
            if (children != null) {
                int index = 0;

                do {
                    if (index >= children.length) {
                        return;
                    }

                    copyChild:
                    {
                        if (recursive && children[index].isDirectory()) {
                            if (move) {
                                // For a move, each subdirectory is first merged into its
                                // counterpart and then deleted, which removes it only if the merge
                                // left it empty.
                                if (targetDirectory.exists()) {
                                    copyDirectoryContents(children[index].getPath(),
                                            (new StringBuffer()).append(targetDirectory.getPath()).append(File.separator)
                                                    .append(children[index].getName()).toString(),
                                            confirm, recursive, move);
                                    children[index].delete();
                                    if (loopFlag == 0) {
                                        break copyChild;
                                    }
                                }

                                children[index].renameTo(resolveFile((new StringBuffer()).append(targetDirectory.getPath())
                                        .append(File.separator).append(children[index].getName()).toString()));
                                if (loopFlag == 0) {
                                    break copyChild;
                                }
                            }

                            copyDirectoryContents(children[index].getPath(),
                                    (new StringBuffer()).append(targetDirectory.getPath()).append(File.separator)
                                            .append(children[index].getName()).toString(),
                                    confirm, recursive, move);
                            if (loopFlag == 0) {
                                break copyChild;
                            }
                        }

                        // Regular files go to the same name inside the target folder.
                        if (children[index].isFile()) {
                            copySingleFile(children[index],
                                    resolveFile((new StringBuffer()).append(targetDirectory.getPath()).append(File.separatorChar)
                                            .append(children[index].getName()).toString()), confirm, move);
                        }
                    }

                    ++index;
                } while (loopFlag == 0);
            }

            return;
        }

        throw new WDException2(WDMSG.format(strings[2], sourceDirectory.toString()));
    }

    /**
     * Copies or moves one file. A target that is an existing directory receives the file under the
     * source's name, and a target that is the same file as the source, by canonical path, throws
     * an IOException. When confirm is set and the target exists, askOverwrite decides: 0 skips
     * this file, 1 goes ahead, 2 aborts with table entry 31, 4 goes ahead and turns prompting off
     * for the rest of the operation, and any other answer goes ahead.
     */
    private static void copySingleFile(File source, File target,
                                       WDBooleen confirm, boolean move) throws IOException {
        int loopFlag = StringUtils.loopFlag;
        if (target.exists() && target.getCanonicalPath().equals(source.getCanonicalPath())) {
            throw new IOException();
        }

        if (target.isDirectory()) {
            target = resolveFile((new StringBuffer()).append(target.getPath()).append(File.separatorChar).append(source.getName()).toString());
        }

        confirmation:
        {
            if (confirm.getBoolean() && target.exists()) {
                switch (DialogBase.getInstance().askOverwrite(source, target)) {
                    case 0:
                        return;
                    case 1:
                        if (loopFlag != 0) {
                            return;
                        }
                        break confirmation;
                    case 2:
                        break;
                    case 4:
                        // Clearing the shared flag stops prompts for every later file in the same
                        // copy, since all levels hold this object.
                        confirm.setValeur(false);
                        if (loopFlag != 0) {
                            break;
                        }
                        break confirmation;
                    default:
                        break confirmation;
                }

                throw new IOException(WDMSG.getText(strings[31]));
            }
        }

        // Missing parent folders of the target are created so the rename or the output stream does
        // not fail on them.
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }

        if (move) {
            // A move is a rename, and its boolean result is not checked, so a failed rename leaves
            // the source in place without an error.
            source.renameTo(target);
            if (loopFlag == 0) {
                return;
            }
        }

        FileInputStream input = null;
        FileOutputStream output = null;
        // FileOutputStream truncates an existing target, so old contents longer than the source do
        // not survive.
        target.createNewFile();

        try {
            input = new FileInputStream(source);
            output = new FileOutputStream(target);
            // When OS_VERSION equals table entry 30, the copy uses a plain 1 KiB read-write loop;
            // otherwise FileChannel.transferFrom copies the source's full size in one call.
            if (WDAbstractProjet.OS_VERSION.equals(strings[30])) {
                byte[] buffer = new byte[1024];
                int read;

                do {
                    if ((read = input.read(buffer)) <= 0) {
                        return;
                    }

                    output.write(buffer, 0, read);
                } while (loopFlag == 0);
            }

            FileChannel sourceChannel = input.getChannel();
            output.getChannel().transferFrom(sourceChannel, 0L, sourceChannel.size());
        } finally {
            try {
                if (input != null) {
                    input.close();
                }

                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
            }

        }
    }

    /**
     * Loads a class by name and rethrows a ClassNotFoundException as NoClassDefFoundError, so
     * callers need no checked exception handling.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * XORs the first char with 0x17 only when the array holds fewer than two chars; longer arrays
     * come back unchanged.
     */
    private static char[] xorChars(String text) {
        char[] chars = text.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x17;
        }

        return chars;
    }

    // Decodes an entry of the string table with a five-byte repeating XOR key
    private static String decodeString(char[] chars) {
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 15;
                    break;
                case 1:
                    key = 121;
                    break;
                case 2:
                    key = 14;
                    break;
                case 3:
                    key = 50;
                    break;
                default:
                    key = 23;
                    break;
            }

            // XOR with the same key is its own inverse, so applying this loop twice gives back the
            // input.
            chars[index] = (char) (chars[index] ^ key);
        }

        // Interning makes equal table entries share one String instance.
        return new String(chars).intern();
    }
}
