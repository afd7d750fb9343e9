/*
 * Provides the runtime's file-system helpers: path resolution, integer file handles, directory
 * walks, deletion, copying, comparison, attributes and timestamps. Relative paths go through
 * resolveFile, which joins them to the application directory, or to the root path when they start
 * with a single separator; setApplicationDirectory changes both. Files opened by openFileHandle or
 * createAndOpen become TempFile objects stored under an increasing integer id in the shared
 * openFiles table. readBytes, readLine, writeString, writeBytes, seekFile and setFileLength look
 * that id up and work at the file's current pointer, and closeFile or closeAll remove and close
 * it. Message keys and several fixed texts come from encodedStrings, built once during class
 * initialization.
 */
package fr.pcsoft.wdjava.codec;

import fr.pcsoft.wdjava.LogUtil;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.IWDConstante;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.dialog.MessageBox;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.exception.FileException;
import fr.pcsoft.wdjava.framework.file.TempFile;
import fr.pcsoft.wdjava.framework.filechooser.filter.RegexFileFilter;
import fr.pcsoft.wdjava.framework.filechooser.filter.RegexNameFilter;
import fr.pcsoft.wdjava.framework.ihm.util.PanelHelper;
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
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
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
 * Holds only static members, so every caller shares the handle table, the application directory,
 * the root path and the findFileName iteration state.
 */
public final class FileUtil {

    /**
     * Result codes of detectEncoding; ENCODAGE_UNDEF means no recognised byte-order mark was found
     * at the start of the data.
     */
    public final static int ENCODAGE_UNDEF = 0x0000;

    public final static int ENCODAGE_UNICODE_LE = 0x0001;

    public final static int ENCODAGE_UNICODE_BE = 0x0002;

    public final static int ENCODAGE_UTF_8 = 0x0004;

    /**
     * Upper bound on the buffer size chosen by openBufferedInput; smaller files get a buffer
     * exactly their length.
     */
    private final static int BUFFER_SIZE = 8192;

    /**
     * Répertoire de l'application.
     */
    private static String appDirectory = WDProjet.getInstance().getRepertoireApplication();

    /**
     * Répertoire root.
     */
    private static String rootPath = null;

    /**
     * Maps an Integer handle id to its TempFile. It is created on the first registerFile call, so
     * the other methods treat null as "no file was ever opened" and return null or do nothing;
     * removeFile, getFile and closeAll synchronize on this table.
     */
    private static Hashtable openFiles = null;

    /**
     * Next handle id to hand out; registerFile post-increments it, so the first file gets 0, the
     * second 1, and so on, and ids are not reset by closeFile or closeAll.
     */
    private static int nextFileId = 0;

    /**
     * Shared iteration state for findFileName: a call with a non-empty path fills it and a call
     * with an empty path continues from it.
     */
    private static FileIterator globState = null;

    /**
     * Wraps the file in a TempFile with the next id and the given mode, then stores it under that
     * id. The method is synchronized so two callers never read the same nextFileId value or both
     * create the table. Example: after three registrations the next file gets id 3.
     */
    private static final synchronized TempFile registerFile(File file, int mode) throws IOException {
        TempFile tempFile = new TempFile(file, new Integer(nextFileId++), mode);
        if (openFiles == null) {
            openFiles = new Hashtable();
        }
        openFiles.put(tempFile.getId(), tempFile);
        return tempFile;
    }

    /**
     * Takes the entry out of the table and closes it under the table lock, so getFile cannot
     * return it afterwards. Returns null when no table exists yet or the id is unknown; closeFile
     * turns that null into -1. An IOException from close propagates after the entry is already
     * removed.
     */
    private static final TempFile removeFile(int identifiant) throws IOException {
        if (openFiles != null) {
            TempFile tempFile;
            synchronized (openFiles) {
                tempFile = (TempFile) openFiles.remove(new Integer(identifiant));
                if (tempFile == null) {
                    return null;
                }
                tempFile.close();
            }
            return tempFile;
        }
        return null;
    }

    /**
     * Closes every registered file and empties the table; a close failure is logged with the file
     * path and the loop carries on with the next entry.
     */
    public static final void closeAll() {
        if (openFiles != null) {
            synchronized (openFiles) {
                Iterator iter = openFiles.values().iterator();
                while (iter.hasNext()) {

                    TempFile tempFile = (TempFile) iter.next();
                    if (tempFile != null) {
                        try {
                            tempFile.close();
                        } catch (IOException e) {
                            LogUtil.logError(encodedStrings[38] + tempFile.getPath(), e);
                        }
                    }
                    // Removal happens through the iterator, even after a failed close, so the
                    // table is empty when the loop ends without a ConcurrentModificationException.
                    iter.remove();
                }
            }
        }
    }

    /**
     * Looks up an open file without removing it; returns null for an unknown id or when no file
     * has been opened yet.
     */
    private static final TempFile getFile(int identifiant) {
        if (openFiles != null) {
            TempFile tempFile;
            synchronized (openFiles) {
                tempFile = (TempFile) openFiles.get(new Integer(identifiant));
            }
            return tempFile;
        }
        return null;
    }

    /**
     * Creates the file if it is missing, or empties it if it already exists, then registers it
     * with mode 1 and returns its handle id. Paths are relative to the application directory as
     * resolveFile decides. IOExceptions come back as a FileException naming the path.
     */
    public static final int createAndOpen(String cheminFichier) throws FileException {

        File fichier = resolveFile(cheminFichier);
        try {
            if (!fichier.exists()) {
                // Unlike createFile, no parent directories are created here: a missing parent
                // folder is reported as an error.
                if (!fichier.getParentFile().exists()) {
                    throw new FileException(WDMSG.getMessage(encodedStrings[1], fichier.toString()));
                }
                fichier.createNewFile();
            } else {

                BufferedWriter fw = null;
                try {
                    // A FileWriter opened without append truncates the existing content, so
                    // writing nothing leaves a zero-length file.
                    fw = new BufferedWriter(new FileWriter(fichier));
                    fw.write("");
                } finally {
                    if (fw != null) {
                        fw.close();
                    }
                }
            }
            TempFile tempFile = registerFile(fichier, 1);
            return tempFile != null ? tempFile.getId() : -1;
        } catch (IOException e) {

            throw new FileException(WDMSG.getMessage(encodedStrings[0], fichier.getPath()), e.getMessage());
        }
    }

    /**
     * Returns the resolved File, creating it only if it does not yet exist; an existing file keeps
     * its content. With calculChemin the missing parent folders are created first, otherwise
     * createNewFile fails when the folder is absent. Any exception is wrapped in a FileException
     * naming the path.
     */
    public static final File createFile(String cheminFichier, boolean calculChemin) throws FileException {
        File fichier = resolveFile(cheminFichier);
        try {
            if (!fichier.exists()) {

                if (calculChemin) {
                    File dossierParent = fichier.getParentFile();
                    if (!dossierParent.exists()) {

                        dossierParent.mkdirs();
                    }
                }

                fichier.createNewFile();
            }
            return fichier;
        } catch (Exception e) {
            throw new FileException(WDMSG.getMessage(encodedStrings[0], fichier.getPath()), e.getMessage());
        }
    }

    /**
     * Tries the JVM temporary directory first. If that fails for any reason, the name is built
     * from prefix, the current time in milliseconds and suffix, and resolved against the
     * application directory. Example: prefix "tmp", suffix ".dat" and a clock of 1000 ms give
     * "tmp1000.dat" in the application directory.
     */
    public static final File createTempFile(String prefix, String suffix) throws IOException {

        File file = null;
        try {
            file = File.createTempFile(prefix, suffix);
        } catch (Exception e) {

            file = resolveFile(prefix + System.currentTimeMillis() + suffix);
            file.createNewFile();
        }
        return file;
    }

    /**
     * Permet de créer un répertoire (et ses sous-répertoires éventuels).
     * @param path {String} Le chemin d'accès du répertoire font l'on souhaite la création.
     * @return {boolean} <code>vrai</code> si le répertoire peut est créé ; Sinon <code>faux</code>. 
     * @throws FileException Exception levée si une erreur avait lieu lors de création du répertoire.
     */
    public static final boolean createDirectory(String path) throws FileException {
        // Resolves the path and creates it with mkdirs, so any missing parent directories are
        // created too.
        File file = resolveFile(path);
        try {
            // Any existing entry counts as success, including a plain file of that name.
            if (file.exists()) {
                return true;
            }
            // A false from mkdirs, for example when the parent cannot be written, is returned as
            // false rather than thrown.
            if (!file.mkdirs()) {
                return false;
            }
            return true;
        } catch (Exception e) {
            throw new FileException(WDMSG.getMessage(encodedStrings[27], file.toString()), e.getMessage());
        }
    }

    /**
     * Rebuilds the absolute path segment by segment, skipping empty segments. A segment equal to
     * encodedStrings[45] drops the segment held just before it. The final segment of the path is
     * never copied, so the result is the containing directory. Example on a slash system:
     * "/a/b/c/file" splits into "", "a", "b", "c", "file" and yields "/a/b/c".
     */
    public static final String normalizeDirectory(String path, boolean pourBureau) {

        File file = resolveFile(path);

        String sRepSeparateur = File.separator;
        String repParentActuel = "";

        if (sRepSeparateur.equals("")) {
            sRepSeparateur = encodedStrings[46];
        }

        // The separator is used as the split pattern; part[0] is the drive or the empty text
        // before a leading separator, and it always starts the result.
        String[] part = file.getAbsolutePath().split(sRepSeparateur);
        StringBuffer resultat = new StringBuffer(part[0]);

        // The loop stops before the last element, which is how the final name is left out.
        for (int i = 1, count = part.length; i < count - 1; i++) {

            // Each segment waits in repParentActuel and is written only when the next real segment
            // arrives; this delay is what lets a matching segment discard the one before it.
            // Example: "x", then a matching segment, then "y" leaves only "y" pending.
            if (part[i].equals(encodedStrings[45])) {

                repParentActuel = "";
                continue;
            }

            if (part[i].equals("")) {
                continue;
            }

            if (!repParentActuel.equals("")) {
                resultat.append(File.separator).append(repParentActuel);
            }

            repParentActuel = part[i];
        }

        // Flushes the segment still held when the loop ends.
        if (!repParentActuel.equals("")) {
            resultat.append(File.separator).append(repParentActuel);
        }

        // A result with no separator at all, such as a bare drive part, gets one appended so it
        // still reads as a directory.
        return (resultat.toString().indexOf(File.separator) < 0) ? resultat.toString() + File.separator : resultat.toString();
    }

    /**
     * Opens a file and returns its handle id, driven by bit flags in accesFichier. 0x800 moves to
     * the end after opening, 0x200 deletes and recreates the file, 0x100 creates it only if
     * missing, and 0x4000000 marks it buffered. The low two bits select the mode given to
     * registerFile: exactly 1 gives mode 0, and 3 or 0 give mode 1. Example: 0x901 means append,
     * create if missing, mode 0; 512 (used by writeTextFile) means recreate, mode 1.
     */
    public static final int openFileHandle(String nomFichierLie, int accesFichier) throws FileException {

        final int iModeChamp = accesFichier;
        boolean bAppend = false;
        boolean bEffacerFichier = false;
        boolean bCreerFichier = false;
        boolean bEcriture = false;

        if ((iModeChamp & 0x800) == 0x800) {

            bAppend = true;
        }
        if ((iModeChamp & 0x200) == 0x200) {

            bEffacerFichier = true;
        }
        if ((iModeChamp & 0x100) == 0x100) {

            bCreerFichier = true;
        }
        // Value 3 is tested first because it also contains bit 1; testing bit 1 alone first would
        // treat 3 like 1.
        if ((iModeChamp & 3) == 3) {

            bEcriture = false;
        } else if ((iModeChamp & 1) == 1) {

            bEcriture = true;
        }

        int iIdFichierL = -1;

        File file = resolveFile(nomFichierLie);
        try {
            // Recreation wins over plain creation: when both bits are set, the existing file is
            // deleted rather than kept.
            if (bEffacerFichier) {

                if (file.exists()) {

                    if (!file.delete()) {
                        throw new FileException(WDMSG.getMessage(encodedStrings[19], file.toString()), WDMSG.getLibelle(encodedStrings[18]));
                    }
                }

                // Parent folders are created before createNewFile so that a path in a folder that
                // does not exist yet still opens.
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }

                file.createNewFile();

            } else if (bCreerFichier) {

                if (!file.exists()) {

                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }

                    file.createNewFile();
                }

            } else if (!file.exists()) {
                // With neither the recreate nor the create bit, the file must already exist.
                throw new FileException(WDMSG.getMessage(encodedStrings[19], file.toString()), WDMSG.getLibelle(encodedStrings[6]));
            }

            // The TempFile is registered only after the file exists on disk, so a failure above
            // leaves no entry in the table.
            TempFile tempFile = registerFile(file, bEcriture ? 0 : 1);
            if (tempFile == null) {
                return -1;
            }

            // Seeking to the current length makes the following writes add to the end of the file.
            if (bAppend) {
                RandomAccessFile fichier = tempFile.getRandomAccessFile();
                fichier.seek(fichier.length());
            }

            if ((iModeChamp & 0x4000000) == 0x4000000) {
                tempFile.setBuffered(true);
            }

            iIdFichierL = tempFile.getId();

        } catch (IOException e) {
            throw new FileException(WDMSG.getMessage(encodedStrings[19], file.toString()), e.getMessage());
        }
        return iIdFichierL;
    }

    /**
     * Returns 0 after the file is removed from the table and closed, and -1 when the id is unknown
     * or no file was ever opened.
     */
    public static final int closeFile(int identifiant) throws FileException {
        TempFile fichier = null;
        try {
            fichier = removeFile(identifiant);
            if (fichier == null) {
                return -1;
            }
        } catch (IOException e) {
            // removeFile throws before returning, so fichier is still null here and the message is
            // built with an empty path.
            String str = "";
            if (fichier != null) {
                str = fichier.getPath();
            }
            throw new FileException(WDMSG.getMessage(encodedStrings[24], str), e.getMessage());
        }
        return 0;
    }

    /**
     * Deletes one file, or every plain file matching a pattern containing * or ?, and returns true
     * only when at least one file was deleted. Bit 8 of modeRecherche forces deletion of read-only
     * files. An empty path returns false without touching the disk. A failure throws at once, and
     * files deleted before it stay deleted.
     */
    public static final boolean deleteFile(String chemin, int modeRecherche) throws FileException {
        boolean hasSupprime = true;
        boolean forceSuppression = false;
        int nbSuppression = 0;
        File file = null;

        if ((modeRecherche & 8) == 8) {
            forceSuppression = true;
        }

        if (chemin.equals("")) {
            return false;
        }

        String nomFichier = resolveFile(chemin).getAbsolutePath();

        // Wildcards are checked on the absolute path, so a * or ? in a folder name also sends the
        // call down this branch.
        if (nomFichier.indexOf('*') != -1 || nomFichier.indexOf('?') != -1) {

            File[] resultats = listWildcardFiles(nomFichier);

            if (resultats == null || resultats.length <= 0) {
                return false;
            }
            // Directories matched by the pattern are skipped, so "*" deletes only the plain files
            // of the folder.
            for (int i = 0; i < resultats.length; i++) {

                // Dans le cadre de l'utilisation du caractère joker : si
                // l'élément détecté est un répertoire, il n'est pas supprimé
                if (!resultats[i].isFile()) {
                    continue;
                }

                // Le fichier résultat est un fichier qui ne peut être qu'être
                // supprimé
                file = resultats[i];
                // Read-only here means readable but not writable; without the force bit such a
                // file stops the whole call with an exception.
                if (file.canRead() && !file.canWrite() && !forceSuppression) {

                    throw new FileException(WDMSG.getMessage(encodedStrings[40], file.toString()), WDMSG.getLibelle(encodedStrings[18]));

                } else if (!file.delete()) {

                    throw new FileException(WDMSG.getMessage(encodedStrings[40], file.toString()));
                }
                nbSuppression++;
            }
            // hasSupprime never changes from true, so the result only depends on whether something
            // was deleted; a pattern matching only directories returns false.
            return hasSupprime && nbSuppression > 0;
        }

        file = resolveFile(nomFichier);
        if (file.exists()) {
            // && binds tighter than ||, so a directory always throws, and a read-only file throws
            // unless the force bit is set.
            if (file.canRead() && !file.canWrite() && !forceSuppression || !file.isFile()) {

                throw new FileException(WDMSG.getMessage(encodedStrings[40], file.toString()), WDMSG.getLibelle(encodedStrings[18]));

            }

            if (!file.delete()) {

                throw new FileException(WDMSG.getMessage(encodedStrings[40], file.toString()));

            }
            nbSuppression++;
            return hasSupprime && nbSuppression > 0;
        }

        // Reached only when the single named path does not exist.
        throw new FileException(WDMSG.getMessage(encodedStrings[40], file.toString()), WDMSG.getLibelle(encodedStrings[6]));
    }

    /**
     * modeEffacement is compared as a whole value, not as bits: 0 is a plain delete, 8 sets the
     * non-empty flag, 1 sets the read-only flag, and 9 sets both. Any other value is reported
     * through ErrorReporter and then handled like 0. The path must be an existing directory, and
     * every failure becomes a FileException.
     */
    public static final boolean deleteDirectory(String cheminDossier, int modeEffacement) throws FileException {
        File fichier = null;
        boolean supprimerNonVide = false;
        boolean supprimerFichierEnLectureSeule = false;

        if (modeEffacement == 8) {
            supprimerNonVide = true;
        } else if (modeEffacement == 1) {
            supprimerFichierEnLectureSeule = true;
        } else if (modeEffacement == 9) {
            supprimerNonVide = true;
            supprimerFichierEnLectureSeule = true;
        } else if (modeEffacement != 0) {
            ErrorReporter.reportError(WDMSG.getLibelle(encodedStrings[28]));
        }

        fichier = resolveFile(cheminDossier);
        try {

            // With the read-only flag (modes 1 and 9), the whole tree goes through deleteRecursive
            // and only the top directory's result decides success.
            if (supprimerFichierEnLectureSeule) {

                if (!fichier.isDirectory()) {
                    throw new FileException(WDMSG.getMessage(encodedStrings[10], fichier.toString()));
                }
                if (!deleteRecursive(fichier, supprimerNonVide)) {
                    throw new FileException(WDMSG.getLibelle(encodedStrings[29]));
                }

                return true;
            }

            if (!fichier.isDirectory()) {
                throw new FileException(WDMSG.getLibelle(encodedStrings[10]), fichier.toString());

            } else if (supprimerNonVide) {
                // Mode 8 alone makes one delete attempt on the directory itself, with no read-only
                // check and no recursion.
                if (!fichier.delete()) {
                    throw new FileException(WDMSG.getLibelle(encodedStrings[29]));
                } else {
                    return true;
                }
            }

            // Mode 0 refuses a read-only directory and otherwise relies on File.delete, which
            // returns false for a directory that still has entries.
            if (fichier.canRead() && !fichier.canWrite() || !fichier.delete()) {
                throw new FileException(WDMSG.getLibelle(encodedStrings[29]));
            }
            return true;

        } catch (IOException e) {
            throw new FileException(WDMSG.getLibelle(encodedStrings[29]), e.getMessage());
        }
    }

    /**
     * Deletes depth-first: children are handled before the directory itself, so the directory is
     * empty when its own delete runs. With supprRepertoire entries are deleted whatever their
     * read-only state; otherwise a read-only entry is left in place. The results of the child
     * calls are ignored, so only the result for path itself is returned.
     */
    private static boolean deleteRecursive(File path, boolean supprRepertoire) throws IOException {
        if (path.isDirectory()) {
            // Suppression de l'arborescence
            File[] sousElements = path.listFiles();
            // A null from listFiles, for an unreadable folder, counts as zero children.
            for (int i = 0, nombre = (sousElements == null) ? 0 : sousElements.length; i < nombre; i++) {
                deleteRecursive(sousElements[i], supprRepertoire);
            }
        }

        if (supprRepertoire) {
            if (!path.delete()) {
                return false;
            }

        } else if (path.canRead() && !path.canWrite() || !path.delete()) {
            return false;
        }
        return true;
    }

    /**
     * Reads the system property named by encodedStrings[56] and returns it with a trailing
     * separator; a missing property throws a FileException.
     */
    public static final String getDefaultDirectory() throws FileException {
        String repertoireParDefaut = System.getProperty(encodedStrings[56]);

        if (repertoireParDefaut == null) {

            throw new FileException(WDMSG.getLibelle(encodedStrings[55]));
        }

        return addTrailingSeparator(repertoireParDefaut);
    }

    /**
     * Builds the path of an unused file name without creating the file. The folder is repertoire,
     * or the default directory, or the application directory. A missing folder is reported through
     * ErrorReporter. The name is the first three characters of venantDe, a random number from 0 to
     * 65535 and the suffix encodedStrings[30]; a new number is drawn while a file of that name
     * exists.
     */
    public static final String createTempPath(String venantDe, String repertoire) {

        File file = null;
        if (repertoire == null || repertoire.equals("")) {

            // Récupération du répertoire par défaut
            try {
                repertoire = getDefaultDirectory();

            } catch (FileException accesRepException) {
                // A missing default directory is only logged, so the code falls through to the
                // application directory.
                LogUtil.logError(encodedStrings[33], accesRepException);
            }

            if (repertoire == null || repertoire.equals("")) {
                // aucun répertoire par défaut, on utilisera le répertoire de
                // l'application
                repertoire = getApplicationDirectory();
            }
        }

        // A folder that is not an existing directory is reported, and the loop below still runs
        // with it.
        file = resolveFile(repertoire);
        if (!file.exists() || !file.isDirectory()) {
            ErrorReporter.reportError(WDMSG.getMessage(encodedStrings[31], repertoire, venantDe)
                    + "\n" + WDMSG.getLibelle(encodedStrings[32]));
        }

        final int longMaxPrefixeVenantDe = 3;

        // Example: "Export" becomes the prefix "Exp"; names of three characters or fewer are kept
        // whole.
        if (venantDe.length() > longMaxPrefixeVenantDe) {

            venantDe = venantDe.substring(0, longMaxPrefixeVenantDe);
        }

        String cheminTempFile = "";
        // The lock is a Class object loaded once by name and cached in cacheClassA, so concurrent
        // callers pick names one at a time within this JVM.
        synchronized (cacheClassA == null ? (cacheClassA = FileUtil.loadClass(encodedStrings[34])) : cacheClassA) {
            // Synchronisé la fonction (méthode statique)
            File fichierTemp;
            do {
                long nombreAleatoire = new Random().nextInt();
                // Keeping the low 16 bits gives 0 to 65535; for example nextInt() returning -1
                // gives 65535 and a name like "Exp65535" followed by the suffix.
                nombreAleatoire &= 0x0000FFFF;

                cheminTempFile = addTrailingSeparator(file.getPath()) + venantDe + Integer.toString((int) nombreAleatoire) + encodedStrings[30];
                fichierTemp = new File(cheminTempFile);
            }
            while (fichierTemp != null && fichierTemp.exists());
        }
        return cheminTempFile;
    }

    /**
     * Permet de récupérer le répertoire applicatif.
     * @return Le répertoire applicatif. 
     */
    public static final synchronized String getApplicationDirectory() {
        // Returns the path set at class initialization from the project, or the last value
        // accepted by setApplicationDirectory.
        return appDirectory;
    }

    /**
     * Permet de modifier le répertoire applicatif.
     * @param newAppDirectory {String} Le nouveau répertoire applicatif. 
     * @return {String} Le répertoire applicatif modifié. 
     * @throws FileException Exception levée si une erreur avait lieu.
     */
    public static final synchronized String setApplicationDirectory(String newAppDirectory) throws FileException {
        // Resolves the new path against the current application directory and requires an existing
        // directory. It stores the absolute form and recomputes rootPath, so later resolveFile
        // calls see both new bases. Both steps run under the class lock shared with
        // getApplicationDirectory.
        File fichier = resolveFile(newAppDirectory);
        if (!fichier.exists() || !fichier.isDirectory()) {
            throw new FileException(WDMSG.getLibelle(encodedStrings[52]));
        }
        appDirectory = fichier.getAbsolutePath();
        computeRootPath();
        return appDirectory;
    }

    /**
     * Permet de récupérer le chemin du répertoire (ou disque système) de l'application.
     * @return {String} Le chemin du répertoire (ou disque système) de l'application. 
     */
    public static String getRootPath() {
        // Computes the root path lazily on first use; setApplicationDirectory refreshes it
        // afterwards.
        if (rootPath == null) {
            computeRootPath();
        }
        return rootPath;
    }

    /**
     * Permet de calculer le chemin du répertoire (ou disque système) de l'application.
     */
    private static final synchronized void computeRootPath() {
        // Obtention du chemin du répertoire de l'application
        File dossier = resolveFile(getApplicationDirectory());

        // Récupération du répertoire parent
        File dossierParent = dossier;
        // Climbs getParentFile until there is no parent, leaving the top of the hierarchy: "/" for
        // "/opt/app" on a slash system, or the drive root for a drive-letter path.
        while ((dossierParent = dossier.getParentFile()) != null) {
            dossier = dossierParent;
        }
        String chemin = dossier.getPath();

        if (chemin.endsWith(encodedStrings[23])) {
            chemin = chemin.substring(0, chemin.lastIndexOf("") + 1);
        }

        rootPath = chemin;
    }

    /**
     * Reads up to nombreOctets bytes from the current file pointer in chunks of at most 4096
     * bytes. It stops early at end of file, so the array can be shorter; a zero or negative count
     * returns an empty array. The file pointer ends after the last byte read. An unknown id is
     * reported through ErrorReporter.
     */
    public static final byte[] readBytes(int identifiant, int nombreOctets) throws FileException {

        TempFile fichier = getFile(identifiant);
        if (fichier == null) {
            ErrorReporter.reportError(WDMSG.getMessage(encodedStrings[15], String.valueOf(identifiant)));
        }

        ByteArrayOutputStream rop = null;
        try {

            RandomAccessFile randomfile = fichier.getRandomAccessFile();

            int nombreALire = 0x1000;
            byte abData[] = new byte[nombreALire];
            int nbOctet = 0;
            int position = 0;

            rop = new ByteArrayOutputStream();

            // Requests smaller than one chunk are read in a single call; Math.max turns a negative
            // count into 0, which skips the loop.
            if (nombreOctets < nombreALire) {
                nombreALire = Math.max(0, nombreOctets);
            }

            // read can return fewer bytes than asked, so position counts what was really read
            // rather than what was requested.
            while (nombreALire > 0 && (nbOctet = randomfile.read(abData, 0, nombreALire)) != -1) {
                rop.write(abData, 0, nbOctet);
                position += nbOctet;

                // While a full further chunk still fits within the requested count, the chunk size
                // stays the same.
                if (position + nombreALire <= nombreOctets) {
                    continue;
                }

                // Example with 10000 bytes: two reads of 4096 give position 8192, the chunk
                // shrinks to 1808, the third read reaches 10000, the chunk becomes 0 and the loop
                // stops.
                nombreALire = nombreOctets - position;
                if (position >= nombreOctets) {
                    break;
                }
            }

            return rop.toByteArray();

        } catch (IOException e) {
            throw new FileException(WDMSG.getMessage(encodedStrings[14], fichier.getPath()), e.getMessage());
        } finally {
            if (rop != null) {
                try {
                    rop.close();
                } catch (IOException ex) {
                    // On ne cherchera pas à intercepter l'exception.
                }
            }
        }
    }

    /**
     * Reads one line from the current file pointer, one byte at a time, casting each byte straight
     * to a char with no charset decoding. A line ends at LF, at CR followed by LF, or at end of
     * file; the terminator is not returned. A CR not followed by LF is kept in the text. At end of
     * file with nothing read, it returns IWDConstante.be instead of an empty string.
     */
    public static String readLine(int identifiant) throws FileException {

        TempFile fichierTmp = getFile(identifiant);
        if (fichierTmp == null) {
            ErrorReporter.reportError(WDMSG.getMessage(encodedStrings[15], String.valueOf(identifiant)));
        }

        RandomAccessFile fichier = fichierTmp.getRandomAccessFile();
        StringBuffer rop = new StringBuffer();

        int caractere = -1;
        boolean nouvelleLigneTrouvee = false;

        try {
            do {
                if (nouvelleLigneTrouvee) {
                    break;
                }

                // Example "ab\r\ncd": the first call returns "ab" and leaves the pointer after LF,
                // the second returns "cd", and the third hits end of file at once and returns
                // IWDConstante.be.
                switch (caractere = fichier.read()) {

                    case -1:
                    case '\n':
                        nouvelleLigneTrouvee = true;
                        break;

                    // The byte after a CR is peeked to tell CRLF from a lone CR.
                    case '\r':
                        long positionCourante = fichier.getFilePointer();
                        int caractereSuivant = fichier.read();

                        if (caractereSuivant == '\n') {
                            nouvelleLigneTrouvee = true;

                        } else {
                            rop.append((char) caractere);
                            // Seeking back means the peeked byte is read again on the next turn,
                            // so a lone CR never swallows the following character.
                            fichier.seek(positionCourante);
                        }
                        break;

                    default:
                        rop.append((char) caractere);
                        break;
                }
            } while (true);

        } catch (IOException e) {
            throw new FileException(WDMSG.getMessage(encodedStrings[14], fichierTmp.getPath()), e.getMessage());
        }

        // An empty line between two LFs still returns "", because only end of file with an empty
        // buffer takes this branch.
        if (caractere == -1 && rop.length() == 0) {
            return IWDConstante.be;
        }

        return rop.toString();
    }

    /**
     * Reads the whole file into one array sized from File.length. Files over Integer.MAX_VALUE
     * bytes are rejected, and a missing file throws before anything is opened. If the file shrinks
     * during the read, the tail of the array stays zero.
     */
    public static byte[] readAllBytes(String nomCompletFichier) throws FileException {

        File file = resolveFile(nomCompletFichier);
        if (!file.exists()) {
            throw new FileException(WDMSG.getMessage(encodedStrings[19], file.toString()), WDMSG.getLibelle(encodedStrings[6]));
        }

        BufferedInputStream in = null;
        byte abData[] = null;
        int nbTotalOctetsLus = 0;
        int nbOctetsLus = 0;
        try {

            in = openBufferedInput(file);

            // The length is taken after the stream is open; the array is sized from it once and
            // never grows.
            long nombreOctetsFichier = file.length();
            if (nombreOctetsFichier > Integer.MAX_VALUE) {
                throw new FileException(encodedStrings[54]);
            }

            abData = new byte[(int) nombreOctetsFichier];

            // Loops because a single read may return only part of the remaining bytes.
            while (nbTotalOctetsLus < abData.length) {
                nbOctetsLus = in.read(abData, nbTotalOctetsLus, abData.length - nbTotalOctetsLus);
                if (nbOctetsLus < 0) {
                    break;
                }
                nbTotalOctetsLus += nbOctetsLus;
            }

        } catch (IOException e) {
            throw new FileException(WDMSG.getMessage(encodedStrings[53]), e.getMessage());

        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex) {
                    // Rien à faire
                }
            }
        }

        return abData;
    }

    /**
     * Opens the file with a buffer sized to the file's length but clamped between 1 and
     * BUFFER_SIZE. Example: a 100-byte file gets a 100-byte buffer, a 1 MB file gets 8192, and an
     * empty file gets 1. The lower bound matters because BufferedInputStream rejects a size of 0.
     * A missing file raises FileNotFoundException from FileInputStream.
     */
    public static final BufferedInputStream openBufferedInput(File file) throws FileNotFoundException {
        long nbOctets = file.length();
        if (nbOctets <= 0) {
            nbOctets = 1;
        }
        return new BufferedInputStream(new FileInputStream(file), nbOctets > BUFFER_SIZE ? BUFFER_SIZE : (int) nbOctets);
    }

    /**
     * Recognises a byte-order mark at the start of the data: EF BB BF is UTF-8, FF FE is
     * little-endian, FE FF is big-endian. Anything else, including arrays too short for a mark,
     * gives ENCODAGE_UNDEF.
     */
    public static int detectEncoding(byte[] abData) {
        // The three-byte UTF-8 mark is tested first; & 0xFF turns each signed byte into 0 to 255
        // so it can be compared with the hexadecimal values.
        if (abData.length >= 3 && (abData[0] & 0xFF) == 0xEF && (abData[1] & 0xFF) == 0xBB && (abData[2] & 0xFF) == 0xBF) {
            return ENCODAGE_UTF_8;
        }

        if (abData.length >= 2) {

            if ((abData[0] & 0xFF) == 0xFF && (abData[1] & 0xFF) == 0xFE) {
                return ENCODAGE_UNICODE_LE;
            }

            if ((abData[0] & 0xFF) == 0xFE && (abData[1] & 0xFF) == 0xFF) {
                return ENCODAGE_UNICODE_BE;
            }
        }

        return ENCODAGE_UNDEF;
    }

    /**
     * Extracts every jar entry whose last name part equals one of nomsFichiers, ignoring case.
     * Each match is written to a file named exactly as given in nomsFichiers, relative to the JVM
     * working directory rather than through resolveFile. Any exception makes the method return
     * false. Requested names with no matching entry do not count as a failure.
     */
    public static boolean extractFromJar(String nomFichierJar, String[] nomsFichiers) {

        try {

            JarFile jar = new JarFile(normalizePath(nomFichierJar));

            for (Enumeration en = jar.entries(); en.hasMoreElements();) {

                JarEntry oJarEntry = (JarEntry) en.nextElement();
                // Only the last part of the entry name is compared, so "dir/a.txt" in the jar
                // matches a request for "a.txt".
                File fichier = new File(oJarEntry.getName());

                if (nomsFichiers != null) {
                    for (int i = 0; i < nomsFichiers.length; i++) {

                        if (fichier.getName().equalsIgnoreCase(nomsFichiers[i])) {

                            InputStream is = jar.getInputStream(oJarEntry);

                            // Enregistrement du fichier.
                            FileOutputStream fos = new FileOutputStream(new File(nomsFichiers[i]));

                            // Copies one byte per call for as long as the entry stream reports
                            // bytes available.
                            while (is.available() > 0) {
                                fos.write(is.read());
                            }

                            fos.close();
                            is.close();
                        }
                    }
                }
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * Copies a class-path resource to a file in the JVM working directory named by the resource's
     * file name and extension. It returns true only after the copy finishes and is flushed. A
     * resource that cannot be found, or an IOException during the copy, returns false.
     */
    public static boolean extractResource(String nomRessource) {

        // Separators are normalized first because the same name is used both for the lookup and
        // for the output file name.
        String nomRessourceNorm = normalizePath(nomRessource);
        boolean bExtraction = false;

        // Test si la ressource existe
        java.io.InputStream is = ClassLoader.getSystemClassLoader().getResourceAsStream(nomRessourceNorm);

        // Falls back to the class loader of the class named by encodedStrings[13], loaded once and
        // cached in cacheClassB, when the system loader does not find the resource.
        if (is == null) {
            Class classe = cacheClassB == null ? (cacheClassB = FileUtil.loadClass(encodedStrings[13])) : cacheClassB;
            is = classe.getClassLoader().getResourceAsStream(nomRessourceNorm);
        }

        if (is != null) {

            BufferedInputStream bis = new BufferedInputStream(is);
            BufferedOutputStream bos = null;
            // Part 12 combines bits 4 and 8 of getPathPart, the name and the extension, so any
            // folder part of the resource name is dropped.
            String nomRessExtrait = getPathPart(nomRessourceNorm, 12);

            try {
                bos = new BufferedOutputStream(new FileOutputStream(nomRessExtrait));

                byte[] buffer = new byte[4096];
                int nbOctetsLus = 0;

                while ((nbOctetsLus = bis.read(buffer)) > 0) {
                    bos.write(buffer, 0, nbOctetsLus);
                }
                bos.flush();
                bExtraction = true;

            } catch (IOException ignoredException) {
                // Rien à faire

            } finally {
                try {
                    bis.close();
                    if (bos != null) {
                        bos.close();
                    }

                } catch (IOException e) {
                    // Rien à faire
                }
            }
        }
        return bExtraction;
    }

    /**
     * Walks a folder with a callback and returns how many entries matched the name pattern; the
     * count stays positive even when the walk was stopped early. Bit 2 of options turns recursion
     * off, and bit 4 makes the walk stop when key 27 is pressed. A missing base folder returns 0.
     * An unknown procedure is reported, and the walk then runs with a null callback.
     */
    public static long processFiles(String nomFichier, String nomProcedure, WDObjet param, int options) {

        // Récupération de la procédure de CallBack à appeler en cours d'exploration
        WDCallback procCallBack = WDCallback.chercherProcedure(nomProcedure, -1);
        if (procCallBack == null) {
            ErrorReporter.reportError(WDMSG.getMessage(encodedStrings[21], nomProcedure));
        }

        boolean bExplorerSousRep = (options & 0x00000002) != 0x00000002;
        boolean bTesterSiFinProc = (options & 0x00000004) == 0x00000004;

        // Calcul du chemin de la forme /Lecteur/Dossier/Nom.ext
        String sDossierParcours = addTrailingSeparator(getPathPart(nomFichier, 1));
        // The folder part of the pattern, with a trailing separator; getPathPart part 1 above is
        // the drive or share prefix.
        String sFichierDossierPath = normalizePath(addTrailingSeparator(getPathPart(nomFichier, 2)));

        if (sFichierDossierPath.equals("")) {
            sFichierDossierPath = getApplicationDirectory();
        } else if (sDossierParcours.equals("")) {
            if (!sFichierDossierPath.startsWith(File.separator)) {
                sFichierDossierPath = getApplicationDirectory() + File.separator + sFichierDossierPath;
            } else {
                sFichierDossierPath = getRootPath() + File.separator + sFichierDossierPath;
            }
        } else {
            sFichierDossierPath = sDossierParcours + sFichierDossierPath;
        }

        // Part 12 is the name plus extension, used as the pattern for RegexFileFilter.
        String sFiltreNomFichier = getPathPart(nomFichier, 12);

        // Calcul de la liste d'élément correspondant au filtre de recherche
        File dossierBase = resolveFile(sFichierDossierPath);

        long nbElementsTrouves = 0;
        if (dossierBase.exists()) {

            // Math.abs undoes the negative value that walkWithCallback uses to signal a stop.
            nbElementsTrouves = Math.abs(walkWithCallback(dossierBase, sFiltreNomFichier, procCallBack, param, bExplorerSousRep, bTesterSiFinProc, true));
        }
        return nbElementsTrouves;
    }

    /**
     * Builds the same search folder and pattern as processFiles, but returns matching absolute
     * paths joined by encodedStrings[3] instead of calling a procedure. Bit 0x10 replaces each
     * path with describeFile's tab-separated details. A missing base folder returns an empty
     * string.
     */
    public static String listMatchingNames(String nomFichier, int options) {

        boolean bExplorerSousRep = (options & 0x00000002) != 0x00000002;
        boolean bTesterSiFinProc = (options & 0x00000004) == 0x00000004;

        // Calcul du chemin de la forme /Lecteur/Dossier/Nom.ext
        String sDossierParcours = addTrailingSeparator(getPathPart(nomFichier, 1));
        String sFichierDossierPath = normalizePath(addTrailingSeparator(getPathPart(nomFichier, 2)));

        if (sFichierDossierPath.equals("")) {
            sFichierDossierPath = getApplicationDirectory();
        } else if (sDossierParcours.equals("")) {
            if (!sFichierDossierPath.startsWith(File.separator)) {
                sFichierDossierPath = getApplicationDirectory() + File.separator + sFichierDossierPath;
            } else {
                sFichierDossierPath = getRootPath() + File.separator + sFichierDossierPath;
            }
        } else {
            sFichierDossierPath = sDossierParcours + sFichierDossierPath;
        }

        String sFiltreNomFichier = getPathPart(nomFichier, 12);

        // Calcul de la liste d'élément correspondant au filtre de recherche
        File dossierBase = resolveFile(sFichierDossierPath);

        // The 0x100 and 0x200 bits are only read when 0x10 is set; otherwise both stay false.
        boolean bAfficherInfos = (options & 0x00000010) == 0x00000010;
        boolean bInclureRepertoires = false;
        boolean bTrier = false;

        if (bAfficherInfos) {
            bInclureRepertoires = (options & 0x00000100) == 0x00000100;
            bTrier = (options & 0x00000200) == 0x00000200;
        }

        StringBuffer liste = new StringBuffer();
        if (dossierBase.exists()) {
            appendMatchingFiles(liste, dossierBase, sFiltreNomFichier, bExplorerSousRep, bTesterSiFinProc, bAfficherInfos, bInclureRepertoires, bTrier);
        }
        return liste.toString();
    }

    /**
     * Runs the callback over every entry accepted by ExploreFileFilter under an existing path and
     * returns the positive count. Bit 2 of options turns recursion off, and bit 4 enables stopping
     * on key 27. A path that does not exist throws a FileException.
     */
    public static final long processSingleFile(String nomFichier, String nomProcedure, WDObjet parametre, int options) throws FileException {
        // Récupération de la procédure de CallBack à appeler en cours
        // d'exploration
        WDCallback codeCallBack = WDCallback.chercherProcedure(nomProcedure, -1);
        if (codeCallBack == null) {
            ErrorReporter.reportError(WDMSG.getMessage(encodedStrings[21], nomProcedure));
        }

        boolean explorerDossier = (options & 0x00000002) != 0x00000002;
        boolean detecterFinProcedure = (options & 0x00000004) == 0x00000004;

        File dossierBase = resolveFile(nomFichier);
        if (!dossierBase.exists()) {
            throw new FileException(WDMSG.getMessage(encodedStrings[10], dossierBase.getPath()));
        }

        long nbElementsTrouves = 0;
        return Math.abs(walkNoFilter(dossierBase, codeCallBack, parametre, explorerDossier, detecterFinProcedure));
    }

    /**
     * Lists the absolute paths accepted by PathFileFilter under an existing folder, joined by
     * encodedStrings[3]; recursion and key-27 stopping use the same option bits as the other
     * walks.
     */
    public static final String listPaths(String cheminBase, int options) throws FileException {
        boolean parcourirSsRepertoire = (options & 0x00000002) != 0x00000002;
        boolean detecterFinProcedure = (options & 0x00000004) == 0x00000004;

        File dossierBase = resolveFile(cheminBase);
        if (!dossierBase.exists()) {
            throw new FileException(WDMSG.getMessage(encodedStrings[10], dossierBase.getPath()));
        }

        StringBuffer liste = new StringBuffer();
        appendPaths(liste, dossierBase, parcourirSsRepertoire, detecterFinProcedure);
        return liste.toString();
    }

    /**
     * Appends matching paths to result and returns the count, negated when the walk was stopped by
     * key 27. The current folder is listed first, then each subdirectory, and each subdirectory's
     * text is built in its own buffer before being appended. Example: two matches here and one in
     * a subfolder give "a", "b" and "c" joined by separators and a count of 3; stopping inside
     * that subfolder after one match returns -3.
     */
    private static long appendMatchingFiles(StringBuffer result, File base, String fileNameFilter, boolean bExplorerSousRep, boolean bTesterSiFinProc,
            boolean bAfficherInfos, boolean bInclureRepertoires, boolean bTrier) {

        long nbElementsTrouves = 0;

        // Construction du filtre si besoin
        if (fileNameFilter.equals("")) {
            // An empty pattern is replaced by encodedStrings[25] so RegexFileFilter always gets a
            // pattern.
            fileNameFilter = encodedStrings[25];
        }

        if (!base.isDirectory()) {
            return 0;
        }

        // Only entries of this folder that match the pattern are listed here; subfolders are
        // searched later through DirectoryFilter whether or not their own names match.
        File[] elementsFiltres = base.listFiles(new RegexFileFilter(fileNameFilter));

        int nombre = (elementsFiltres == null) ? 0 : elementsFiltres.length;

        if (nombre > 0) {
            for (int i = 0; i < nombre; i++) {

                if (bTesterSiFinProc) {
                    if (PanelHelper.isKeyPressed(27)) {
                        return -nbElementsTrouves;
                    }
                }

                File currentElement = elementsFiltres[i];
                // The count grows for every match, including ones left out of the text by the
                // hidden test below.
                nbElementsTrouves++;

                // When bInclureRepertoires is set, hidden entries are left out of the text;
                // otherwise every match is written.
                if (!bInclureRepertoires || !currentElement.isHidden()) {
                    if (i != 0) {
                        result.append(encodedStrings[3]);
                    }
                    if (bAfficherInfos) {
                        result.append(describeFile(currentElement));
                    } else {
                        result.append(currentElement.getAbsolutePath());
                    }
                }
            }
        }

        if (bExplorerSousRep) {
            File[] sousDossierFiltres = base.listFiles(new DirectoryFilter());

            if (sousDossierFiltres != null) {

                for (int i = 0, cMax = sousDossierFiltres.length; i < cMax; i++) {

                    if (bTesterSiFinProc) {
                        if (PanelHelper.isKeyPressed(27)) {
                            return -nbElementsTrouves;
                        }
                    }

                    File currentSsDossier = sousDossierFiltres[i];
                    // With bTrier set, hidden subfolders are not searched at all.
                    if (bTrier && currentSsDossier.isHidden()) {
                        continue;
                    }

                    StringBuffer resultatSsDossier = new StringBuffer();
                    long nbFichiersSsDossier = appendMatchingFiles(resultatSsDossier, currentSsDossier, fileNameFilter, bExplorerSousRep, bTesterSiFinProc,
                            bAfficherInfos, bInclureRepertoires, bTrier);

                    // A separator goes in only when both this folder and the subfolder produced
                    // entries, which avoids an empty item between them.
                    if (nbElementsTrouves != 0 && nbFichiersSsDossier != 0) {
                        result.append(encodedStrings[3]);
                    }

                    result.append(resultatSsDossier);
                    nbElementsTrouves += Math.abs(nbFichiersSsDossier);

                    // A negative child count means the child was stopped; the total, now including
                    // the child's matches, is returned negated so the stop reaches the top.
                    if (nbFichiersSsDossier < 0) {
                        return -nbElementsTrouves;
                    }
                }
            }
        }
        return nbElementsTrouves;
    } // private long appendMatchingFiles(...)

    /**
     * Calls procCallBack for each entry of cheminBase matching nomFichier, then recurses into
     * subfolders chosen by SubDirectoryFilter. It returns the number of matches, negated when key
     * 27 was pressed or the callback returned false. The callback receives at most four parameters
     * in a fixed order: the folder path with a trailing separator, the entry name, a level number
     * and param, or WDObjet.NULL when param is null. Example: a procedure with two parameters gets
     * only the folder and the name.
     */
    private static long walkWithCallback(File cheminBase, String nomFichier, WDCallback procCallBack, WDObjet param, boolean bExplorerSousRep,
            boolean bTesterSiFinProc, boolean bParcoursInitial) {

        long nbElementsTrouves = 0;
        int nbParametresCallBack = 0;
        if (procCallBack != null) {
            // Extra parameters beyond four are never filled, so a procedure declaring more still
            // gets at most four.
            nbParametresCallBack = Math.min(procCallBack.getNbParametre(), 4);
        }

        // Construction du filtre si besoin
        if (nomFichier.equals("")) {
            nomFichier = encodedStrings[25];
        }

        // Recherche des éléments filtrés au sein du répertoire de base
        File[] elementsFiltres = cheminBase.listFiles(new RegexFileFilter(nomFichier));
        int nombre = (elementsFiltres == null) ? 0 : elementsFiltres.length;
        int niveau = 0;

        for (int i = 0; i < nombre; i++) {
            if (bTesterSiFinProc) {
                if (PanelHelper.isKeyPressed(27)) {
                    return -nbElementsTrouves;
                }
            }

            // The first entry of the top-level call gets level 2, the first entry of a nested call
            // gets 1, and every other entry gets 0.
            if (i == 0) {
                niveau = (bParcoursInitial) ? 2 : 1;
            } else {
                niveau = 0;
            }

            File currentElement = elementsFiltres[i];
            nbElementsTrouves++;

            // Callback
            if (procCallBack != null) {
                try {
                    WDObjet[] parametres = new WDObjet[nbParametresCallBack];
                    for (int j = 1; j <= nbParametresCallBack; j++) {
                        switch (j) {
                            case 1:
                                parametres[j - 1] = new WDChaine(addTrailingSeparator(cheminBase.getPath()));
                                break;

                            case 2:
                                parametres[j - 1] = new WDChaine(currentElement.getName());
                                break;

                            case 3:
                                parametres[j - 1] = new WDEntier(niveau);
                                break;

                            case 4:
                                if (param != null) {
                                    parametres[j - 1] = param;
                                } else {
                                    parametres[j - 1] = WDObjet.NULL;
                                }
                                break;
                        }
                    }

                    // A null result from the procedure counts as true, so a procedure without a
                    // return value never stops the walk.
                    WDObjet resultCallBack = (WDObjet) procCallBack.executerProcedureCallback(parametres, true);
                    if (resultCallBack == null) {
                        resultCallBack = new WDBooleen(true);
                    }
                    if (!resultCallBack.getBoolean()) {

                        // On demande l'arret d'exploration
                        return -nbElementsTrouves;
                    }

                } catch (Exception e) {
                    // A failing callback is shown as a message and the walk continues with the
                    // next entry.
                    WDAPIJava.showMessage(e.getMessage());
                }
            }
        }

        if (bExplorerSousRep) {
            // Subfolders are chosen by SubDirectoryFilter, not by the name pattern, so a pattern
            // such as "*.txt" still searches every subfolder.
            File[] sousDossierFiltres = cheminBase.listFiles(new SubDirectoryFilter());

            int cMax = (sousDossierFiltres == null) ? 0 : sousDossierFiltres.length;
            for (int i = 0; i < cMax; i++) {

                if (bTesterSiFinProc) {
                    if (PanelHelper.isKeyPressed(27)) {
                        return -nbElementsTrouves;
                    }
                }

                // Recherche d'éléments dans le dossier filtré
                long nbFichiersSsRep = walkWithCallback(sousDossierFiltres[i], nomFichier, procCallBack, param, bExplorerSousRep, bTesterSiFinProc, false);

                // The absolute value is added before the sign is checked, so a stopped subfolder's
                // matches are still counted.
                nbElementsTrouves += Math.abs(nbFichiersSsRep);

                // Si le Calllback avait signifié l'arrêt de l'exploration
                if (nbFichiersSsRep < 0) {
                    return -nbElementsTrouves;
                }
            }
        }

        return nbElementsTrouves;
    } // private long walkWithCallback(...)

    /**
     * Same callback protocol as walkWithCallback, with entries chosen by ExploreFileFilter instead
     * of a name pattern, and level 1 for the first entry of every folder and 0 for the others. It
     * returns the count, negated when stopped.
     */
    private static long walkNoFilter(File base, WDCallback procCallBack, WDObjet parametre, boolean bExplorerSousRep, boolean bTesterSiFinProc) {
        long nbElementsTrouves = 0;
        int nbParametresCallBack = 0;

        if (procCallBack != null) {
            nbParametresCallBack = Math.min(procCallBack.getNbParametre(), 4);
        }

        // Recherche des éléments filtrés au sein du répertoire de base
        File[] elementsFiltres = base.listFiles(new ExploreFileFilter());
        // A null from listFiles, for an unreadable folder or a plain file, counts as zero entries.
        int cMax = (elementsFiltres == null) ? 0 : elementsFiltres.length;
        int niveau = 0;

        for (int i = 0; i < cMax; i++) {
            if (bTesterSiFinProc) {
                if (PanelHelper.isKeyPressed(27)) {
                    return -nbElementsTrouves;
                }
            }

            if (i == 0) {
                niveau = 1;
            } else {
                niveau = 0;
            }

            File currentElement = elementsFiltres[i];
            nbElementsTrouves++;

            // Callback
            if (procCallBack != null) {
                try {
                    WDObjet[] parametres = new WDObjet[nbParametresCallBack];
                    for (int j = 1; j <= nbParametresCallBack; j++) {
                        switch (j) {
                            case 1:
                                parametres[j - 1] = new WDChaine(addTrailingSeparator(base.getPath()));
                                break;

                            case 2:
                                parametres[j - 1] = new WDChaine(currentElement.getName());
                                break;

                            case 3:
                                parametres[j - 1] = new WDEntier(niveau);
                                break;

                            case 4:
                                if (parametre != null) {
                                    parametres[j - 1] = parametre;
                                } else {
                                    parametres[j - 1] = WDObjet.NULL;
                                }
                                break;
                        }
                    }

                    WDObjet resultCallBack = (WDObjet) procCallBack.executerProcedureCallback(parametres, true);
                    if (resultCallBack == null) {
                        resultCallBack = new WDBooleen(true);
                    }
                    if (!resultCallBack.getBoolean()) {

                        // On demande l'arret d'exploration
                        return -nbElementsTrouves;
                    }

                } catch (Exception e) {
                    WDAPIJava.showMessage(e.getMessage());
                }
            }
        }

        // Every listed entry is passed back in as a new base; plain files list nothing and add 0,
        // so only folders produce further calls.
        if (bExplorerSousRep && elementsFiltres != null) {
            for (int i = 0; i < elementsFiltres.length; i++) {
                // Recherche d'éléments dans le dossier filtré

                long nbElemSsRep = walkNoFilter(elementsFiltres[i], procCallBack, parametre, bExplorerSousRep, bTesterSiFinProc);
                nbElementsTrouves += Math.abs(nbElemSsRep);

                // Si le Calllback avait signifié l'arrêt de l'exploration
                if (nbElemSsRep < 0) {
                    return -nbElementsTrouves;
                }
            }
        }

        return nbElementsTrouves;
    } // private long walkNoFilter(...)

    /**
     * Appends the absolute paths of entries accepted by PathFileFilter, then the text of each
     * entry walked as a folder. It returns the count, negated when key 27 stopped the walk.
     */
    private static long appendPaths(StringBuffer resultat, File dossierBase, boolean parcourirSsRepertoire, boolean detecterFinProc) {

        long nbElementsTrouves = 0;

        File[] elementsFiltres = dossierBase.listFiles(new PathFileFilter());
        int nombre = 0;
        if (elementsFiltres != null) {
            nombre = elementsFiltres.length;
        }

        if (nombre > 0) {
            for (int i = 0; i < nombre; i++) {

                if (detecterFinProc) {
                    if (PanelHelper.isKeyPressed(27)) {
                        return -nbElementsTrouves;
                    }
                }

                File currentElement = elementsFiltres[i];
                nbElementsTrouves++;

                // Entries of one folder are separated by encodedStrings[3]; the first one gets no
                // leading separator.
                if (i != 0) {
                    resultat.append(encodedStrings[3]);
                }

                resultat.append(currentElement.getAbsolutePath());
            }
        }

        // Every entry is walked again as a folder; plain files return 0 with an empty buffer.
        if (parcourirSsRepertoire && elementsFiltres != null) {

            for (int i = 0, cMax = elementsFiltres.length; i < cMax; i++) {
                File currentSsDossier = elementsFiltres[i];

                StringBuffer resultatSsDossier = new StringBuffer();
                long nbFichiersSsDossier = appendPaths(resultatSsDossier, currentSsDossier, parcourirSsRepertoire, detecterFinProc);

                // The separator is added only when both sides are non-empty, so entries with
                // nothing below them leave no empty items.
                if (nbElementsTrouves != 0 && nbFichiersSsDossier != 0) {

                    resultat.append(encodedStrings[3]);
                }

                resultat.append(resultatSsDossier);
                nbElementsTrouves += Math.abs(nbFichiersSsDossier);

                if (nbFichiersSsDossier < 0) {
                    return -nbElementsTrouves;
                }
            }
        }

        return nbElementsTrouves;
    } // private long appendPaths(...)

    /**
     * Permet d'obtenir les fichiers de tous les sous-répertoires.
     * @param dossier {File} Le dossier où la recherche des fichiers doit être effectuée. <code>nil</code> ferait une erreur.
     * @param resultat {ArrayList} La liste des fichiers à compléter. 
     * @param inclureDossiers {boolean} <code>vrai</code> si les sous-répertoires doivent être parcourus; Sinon <code>faux</code>. 
     */
    public final static void collectPaths(File dossier, ArrayList resultat, boolean inclureDossiers) {

        // Adds the folder's own absolute path followed by its entries, and stops at once for an
        // empty or unreadable folder, which adds nothing. With inclureDossiers, each subfolder is
        // handled by a recursive call; otherwise the subfolder's path is added and not entered.
        // Example: folder A with file f and an empty subfolder E gives [A, A/f] when
        // inclureDossiers is true and [A, A/f, A/E] when it is false.
        File[] fichiers = dossier.listFiles();
        if (fichiers == null) {
            return;
        }
        if (fichiers.length == 0) {
            return;
        }

        // The folder path is added only after the emptiness checks, so empty subfolders never
        // appear in the list.
        resultat.add(dossier.getAbsolutePath());

        for (int i = 0; i < fichiers.length; i++) {
            File currentFichier = fichiers[i];
            if (currentFichier.isDirectory() && inclureDossiers) {
                collectPaths(currentFichier, resultat, inclureDossiers);
            } else {
                resultat.add(currentFichier.getAbsolutePath());
            }
        }
    }

    /**
     * Permet de trouver le nom du dossier ou fichier suivant dans le répertoire courant.
     * @param chemin {String} Le chemin du répertoire où la recherche s'effectue. 
     * @param typeRecherche {int} Le type de l'élément font l'on recherche le nom suivant (Fichier ou Dossier). 
     * @return Le nom du dossier ou fichier suivant. 
     */
    public static final String findFileName(String chemin, int typeRecherche) {
        // Returns one entry name per call from a shared iteration. A non-empty chemin starts a new
        // search and an empty chemin continues the last one. When all bits of 0x37 are set,
        // rechDossier is false and the search returns directories. When 0x27 is set without 0x37,
        // rechDossier stays true and plain files are returned. Other values are reported through
        // ErrorReporter. Returns "" when nothing more matches.
        boolean rechDossier = true;
        if ((typeRecherche & 0x37) == 0x37) {
            rechDossier = false;
        } else if ((typeRecherche & 0x27) != 0x27) {
            ErrorReporter.reportError(WDMSG.getLibelle(encodedStrings[36]));
        }

        // FileIterator.getInstance supplies the shared state, and globState keeps the reference
        // for the next call.
        globState = FileIterator.getInstance();
        File fichier = null;

        // The lock is the state's Class object, so all callers take turns on the single shared
        // iteration.
        synchronized (globState.getClass()) {
            // Gestion du cas particulier de la première exécution.
            if (!chemin.equals("")) {

                // Remplacement des séparateurs de chemins s'il y en a.
                String cheminNorm = normalizePath(chemin);

                // The mode is stored so that continuation calls with an empty path reuse it
                // through isFileMode.
                FileIterator.setFileMode(globState, rechDossier);
                // A pattern lists the matching entries of the parent folder; a plain path becomes
                // a one-element array holding that path.
                if (cheminNorm.indexOf('*') != -1 || cheminNorm.indexOf('?') != -1) {
                    // Gestion du cas des caractères jokers.
                    FileIterator.setFiles(globState, listWildcardFiles(cheminNorm));

                } else {
                    // Simple recherche dans le dossier.
                    FileIterator.setFiles(globState, new File[1]);
                    FileIterator.getFiles(globState)[0] = resolveFile(cheminNorm);
                }
                // The index restarts at 0 for each new search.
                FileIterator.setIndex(globState, 0);
            } else {
                // Passage à l'élément suivant.
                FileIterator.next(globState);
                // Continuation advances past the entry returned last time; a found entry stays at
                // the current index until then.
                rechDossier = FileIterator.isFileMode(globState);
            }

            // Recherche du prochain élément du bon type dans le dossier.
            int nbElem;

            // listWildcardFiles returns null when the parent folder is missing, and then the
            // method returns "".
            if (FileIterator.getFiles(globState) != null) {

                if (rechDossier) {

                    nbElem = FileIterator.getFiles(globState).length;
                    // Skips entries of the wrong kind; the index ends on the first entry of the
                    // requested kind or just past the end.
                    while (FileIterator.getIndex(globState) < nbElem) {
                        fichier = FileIterator.getFiles(globState)[FileIterator.getIndex(globState)];
                        if (fichier.isFile()) {
                            break;
                        }
                        FileIterator.next(globState);
                    }
                    // After the loop, fichier holds the last entry looked at, so it is checked
                    // again before its name is returned.
                    if (fichier != null && fichier.isFile()) {
                        return fichier.getName();
                    } else {
                        return "";
                    }

                } else {

                    nbElem = FileIterator.getFiles(globState).length;
                    while (FileIterator.getIndex(globState) < nbElem) {
                        fichier = FileIterator.getFiles(globState)[FileIterator.getIndex(globState)];
                        if (fichier.isDirectory()) {
                            break;
                        }
                        FileIterator.next(globState);
                    }
                    if (fichier != null && fichier.isDirectory()) {
                        return fichier.getName();
                    } else {
                        return "";
                    }
                }
            }
        }

        return "";
    } // public String findFileName(...)

    /**
     * Returns "" for null, so callers such as resolveFile and getPathPart need no null check;
     * other text passes through two StringUtil.replace calls that target File.separator.
     */
    public static String normalizePath(String path) {
        if (path != null) {
            String result = StringUtil.replace(path, "", File.separator);
            result = StringUtil.replace(result, "", File.separator);
            return result;
        } else {
            return "";
        }
    }

    /**
     * Trims the path and makes sure it ends with a separator: either / or \ already counts,
     * otherwise File.separator is added. Example: " /tmp " gives "/tmp/"; an empty or blank path
     * gives "".
     */
    public static final String addTrailingSeparator(String path) {
        path = path.trim();
        if (path.equals("")) {
            return "";
        }

        switch (path.charAt(path.length() - 1)) {
            case '/':
            case '\\':
                break;

            default:
                path = path + File.separator;
                break;
        }
        return path;
    }

    /**
     * Trims the path and removes at most one trailing / or \; for example "a//" becomes "a/", and
     * a blank path gives "".
     */
    public static final String removeTrailingSeparator(String path) {
        path = path.trim();
        if (path.equals("")) {
            return "";
        }

        int pos = path.length();
        switch (path.charAt(pos - 1)) {
            case '/':
            case '\\':
                path = path.substring(0, pos - 1);
                break;
        }

        return path;
    }

    /**
     * Turns a program path into a File. Absolute paths are kept as they are, and an empty path
     * means the application directory. A path ending in ':' gets a separator appended, so "D:"
     * becomes "D:" followed by the separator. A path starting with exactly one separator is placed
     * under getRootPath(). Any other relative path is placed under getApplicationDirectory(). Most
     * path-taking methods here call this first.
     */
    public static File resolveFile(String nomFichier) {

        String sNomFichierComplet = normalizePath(nomFichier);
        File fichier = new File(sNomFichierComplet);

        // Complètement du chemin du fichier si besoin
        if (!fichier.isAbsolute()) {

            // The empty case is handled before the ':' test, which would otherwise compare against
            // index -1.
            if (sNomFichierComplet.equals("")) {

                fichier = new File(getApplicationDirectory(), sNomFichierComplet);

            } else {
                // Traitement du cas particulier où le chemin se termine par ':'
                if (sNomFichierComplet.lastIndexOf(':') == sNomFichierComplet.length() - 1) {


                    fichier = new File(sNomFichierComplet + File.separator);

                } else if (sNomFichierComplet.indexOf(File.separator) == 0 && sNomFichierComplet.indexOf(File.separator, 1) != 1) {
                    // Utilisation du répertoire root si le chemin du fichier
                    // commence par le séparateur.
                    fichier = new File(getRootPath(), sNomFichierComplet);
                } else {

                    // The second condition of the branch above excludes paths that start with two
                    // separators, so they fall through to here unless they were absolute.
                    fichier = new File(getApplicationDirectory(), sNomFichierComplet);
                }
            }
        }
        return fichier;
    }

    public static File[] listWildcardFiles(String nomFichier) {
        // S'assurer que le nom a été normalisé en balisant juste les slashs.
        nomFichier = normalizePath(nomFichier);

        // On va trier le nom du fichier en séparant tous les éléments de
        // chemin. Le dernier élément du répertoire est forcément celui contenant
        // les caractères jokers. Les précédents doivent indiquer un répertoire
        // existant.
        StringTokenizer decompositionChemin = new StringTokenizer(nomFichier, File.separator);
        // The tokenizer drops empty tokens itself; the check below keeps the last real element in
        // any case.
        String nomElementLocalise = "";

        while (decompositionChemin.hasMoreTokens()) {

            String currentToken = decompositionChemin.nextToken();
            if (currentToken.compareTo("") != 0) {
                nomElementLocalise = currentToken;
            }
        }

        // The folder part is the text before the last occurrence of the pattern, resolved like any
        // other path.
        if (nomElementLocalise.compareTo("") != 0) {

            // Recherche de la liste des fichiers correspondants au filtre
            File dossierParent = resolveFile(nomFichier.substring(0, nomFichier.lastIndexOf(nomElementLocalise)));
            if (dossierParent.exists() && dossierParent.isDirectory()) {
                return dossierParent.listFiles(new RegexNameFilter(nomElementLocalise));
            }
        }

        return null;
    }

    /**
     * Extracts parts of a path selected by bits: 1 the drive or share prefix, 2 the folder with
     * its trailing separator, 4 the name without extension, 8 the extension with its dot. Paths
     * over 260 characters return "". Example with \ as separator, "C:\dir\file.txt": 1 gives "C:",
     * 2 gives "\dir\", 4 gives "file", 8 gives ".txt", and 12 gives "file.txt".
     */
    public static final String getPathPart(String chemin, int partAExtraire) {

        chemin = normalizePath(chemin);
        // Length is checked after normalization, and the early return means no parts at all are
        // returned for long paths.
        if (chemin.length() > 260) {
            return "";
        }

        StringBuffer resultat = new StringBuffer("");
        int pos = -1;

        // Détection du disque ou du lecteur
        if (chemin.startsWith(File.separator + File.separator)) {

            // For a share path starting with two separators, the prefix runs up to the separator
            // after the share name, so "\\srv\share\d\f.txt" gives "\\srv\share" and continues
            // with "\d\f.txt". Without that separator the whole path is the prefix and nothing is
            // left to split.
            pos = chemin.indexOf(File.separator, 2);
            if (pos != -1) {
                pos = chemin.indexOf(File.separator, pos + 1);
                if (pos != -1) {
                    if ((partAExtraire & 1) == 1) {
                        resultat.append(chemin.substring(0, pos));
                    }

                    chemin = chemin.substring(pos, chemin.length());

                } else {
                    if ((partAExtraire & 1) == 1) {
                        resultat.append(chemin.substring(0, chemin.length()));
                    }
                    chemin = "";
                }
            }
        } else if (chemin.length() > 1) {
            // A second character of ':' marks a drive letter; the first two characters are the
            // drive part.
            if (chemin.charAt(1) == ':') {
                // Présence d'un disque.
                if ((partAExtraire & 1) == 1) {
                    resultat.append(chemin.substring(0, 2));
                }

                // Mise à jour du chemin à traiter.
                chemin = chemin.substring(2, chemin.length());
            }
        }

        // Détection du dossier
        if (chemin.lastIndexOf(File.separator) != -1) {
            // Everything up to and including the last separator is the folder part; only the name
            // remains after this.
            pos = chemin.lastIndexOf(File.separator);
            if ((partAExtraire & 2) == 2) {
                resultat.append(chemin.substring(0, pos + 1));
            }

            chemin = chemin.substring(pos + 1, chemin.length());
        }

        // The last dot splits name and extension, so "a.b.c" gives the name "a.b" and the
        // extension ".c".
        pos = chemin.lastIndexOf('.');
        if (pos != -1) {
            if ((partAExtraire & 4) == 4) {
                resultat.append(chemin.substring(0, pos));
            }

            chemin = chemin.substring(pos, chemin.length());
            // Bits 4 and 8 are appended in order, name first, so asking for both rebuilds the full
            // file name.
            if ((partAExtraire & 8) != 8) {
                return resultat.toString();
            }
            resultat.append(chemin);
            return resultat.toString();
        }

        // With no dot, pos is -1, so the whole remaining text is the name.
        if ((partAExtraire & 4) == 4) {
            resultat.append(chemin.substring(pos + 1, chemin.length()));
        }

        return resultat.toString();
    }

    /**
     * 
     * @param file {File} Le fichier qui doit être transformé dans une chaine de caractères.
     * @return {String} La chaine de caractères. 
     */
    public final static String toSlashPath(File file) {
        // Returns the path with every platform separator replaced by '/', or "" for null; on
        // systems whose separator is already '/', the path is returned as it is.
        if (file != null) {
            String param = file.getPath();
            // permet de formater le fichier selon le caractère de ponctuation
            // utilisé par le séparateur de pages URL (caractère "/")
            if (File.separatorChar != '/') {
                param = param.replace(File.separatorChar, '/');
            }
            return param;
        } else {
            return "";
        }
    }

    /**
     * Permet d'encoder une chaîne de caractères.
     * @param string {String} La chaîne de caractères à encoder. 
     * @return {String} La chaîne de caractères encodée. 
     */
    public final static String urlEncode(String string) {

        // Encodes the text with URLEncoder using the charset named by encodedStrings[2]. It then
        // replaces every match of the pattern encodedStrings[11] with encodedStrings[12]. null is
        // treated as "", and an unsupported charset returns "".
        if (string == null) {
            string = "";
        }

        String resultat = "";
        try {
            resultat = URLEncoder.encode(string, encodedStrings[2]);
            // replaceAll treats encodedStrings[11] as a regular expression, not as plain text.
            resultat = resultat.replaceAll(encodedStrings[11], encodedStrings[12]);
        } catch (java.io.UnsupportedEncodingException e) {
            // Rien à faire
        }
        return resultat;
    }

    /**
     * Permet de décoder une chaîne de caractères.
     * @param string {String} La chaîne de caractères à décoder. 
     * @return {String} La chaîne de caractères décodée. 
     */
    public final static String urlDecode(String string) {
        // Decodes with URLDecoder using the charset named by encodedStrings[2], and null is
        // treated as "". On a malformed escape, the text is cut before the first NUL character and
        // then before the first '%', and the shorter text is decoded again. Example: "a%zz" fails,
        // is cut to "a" and decodes to "a". If neither character is present, "" is returned.
        if (string == null) {
            string = "";
        }

        String sDecode = "";

        try {
            sDecode = URLDecoder.decode(string, encodedStrings[2]);

        } catch (IllegalArgumentException e) {
            // Correction du caractère 0 ou
            // % qui provoquent une erreur
            boolean bTrouve = false;

            int pos = string.indexOf((char) 0);
            if (pos >= 0) {
                string = string.substring(0, pos);
                bTrouve = true;
            }

            // After this cut no '%' remains, so the recursive call cannot fail again for a '%'
            // escape, and the recursion ends.
            pos = string.indexOf('%');
            if (pos >= 0) {
                string = string.substring(0, pos);
                bTrouve = true;
            }

            if (bTrouve) {
                return urlDecode(string);
            }
        } catch (java.io.UnsupportedEncodingException e) {
            // Rien à faire
        }
        return sDecode;
    }

    /**
     * Permet de décrire un fichier.
     * @param element {File} Le fichier en entrée. 
     * @return {String} Les infos du fichier. 
     */
    private static String describeFile(File element) {
        // Builds one tab-separated line: absolute path, length in bytes, formatted modification
        // date and time, and the attribute flags. Any exception is logged and gives "", so one bad
        // entry does not end a listing.
        StringBuffer str = new StringBuffer();
        try {
            str.append(element.getAbsolutePath());
            str.append("\t").append(element.length());
            Date dtDate = new Date(element.lastModified());
            str.append("\t").append(ValueConverter.formatDateTime(dtDate));
            str.append("\t").append(getAttributeFlags(element));

        } catch (Exception e) {
            LogUtil.logError(encodedStrings[20], e);
            return "";
        }
        return str.toString();
    }

    /**
     * Returns the path of an open handle, or "" when the id is unknown.
     */
    public static final String getFilePath(int identifiant) {
        TempFile tempFile = getFile(identifiant);
        if (tempFile != null) {
            return tempFile.getPath();
        }
        return "";
    }

    /**
     * Returns the attribute flags of an existing entry. Empty text is rejected explicitly, because
     * resolveFile would map it to the application directory, which exists.
     */
    public static final String getAttributes(String chemin) throws FileException {
        String liste = "";
        File file = resolveFile(chemin);
        if (!chemin.equals("") && file.exists()) {
            liste = getAttributeFlags(file);
            return liste;
        }
        throw new FileException(WDMSG.getLibelle(encodedStrings[6]));
    }

    public static final boolean isReadOnly(String chemin) throws FileException {
        File file = resolveFile(chemin);
        if (file.exists()) {
            // Read-only here means readable but not writable; a missing path throws a
            // FileException built with the value -1 and the path.
            return file.canRead() && !file.canWrite();
        }
        throw new FileException(WDMSG.getMessage(encodedStrings[17], String.valueOf(-1), chemin), WDMSG.getLibelle(encodedStrings[6]));
    }

    /**
     * Appends one marker for each attribute that holds, tested in a fixed order: read-only,
     * hidden, system (through PanelHelper.isSystemFile), directory. Any exception during the
     * checks becomes a FileException naming the path.
     */
    public static String getAttributeFlags(File file) throws FileException {
        StringBuffer liste = new StringBuffer();
        try {
            if (file.canRead() && !file.canWrite()) {
                liste.append("");
            }
            if (file.isHidden()) {
                liste.append("");
            }
            if (PanelHelper.isSystemFile(file)) {
                liste.append("");
            }
            if (file.isDirectory()) {
                liste.append("");
            }
        } catch (Exception e) {
            throw new FileException(WDMSG.getMessage(encodedStrings[17], String.valueOf(-1), file.getPath()), e.getMessage());
        }
        return liste.toString();
    }

    /**
     * Returns -1 for null or empty text without touching the disk, throws for a missing path, and
     * otherwise returns File.length.
     */
    public static final long getFileSize(String chemin) throws FileException {
        if (chemin == null || chemin.equals("")) {
            return -1;
        }

        File file = resolveFile(chemin);
        if (!file.exists()) {
            throw new FileException(WDMSG.getMessage(encodedStrings[26], file.toString()));

        } else {

            try {
                return file.length();
            } catch (Exception e) {

                throw new FileException(WDMSG.getMessage(encodedStrings[39], file.toString()), e.getMessage());
            }
        }
    }

    /**
     * Rejects empty text, a missing path and a path that is not a directory, each with its own
     * FileException, then sums the file sizes through computeSize. The result is -1 when
     * monitoring is on and key 27 is pressed.
     */
    public static long getDirectorySize(String sChemin, boolean bInclureSsRep, boolean bSurveillerFinTraitement) throws FileException {
        if (sChemin == null || sChemin.equals("")) {
            throw new FileException(WDMSG.getLibelle(encodedStrings[7]));
        }

        File dossier = resolveFile(sChemin);
        if (!dossier.exists()) {
            throw new FileException(WDMSG.getMessage(encodedStrings[49], dossier.toString()), WDMSG.getLibelle(encodedStrings[1]));

        } else if (!dossier.isDirectory()) {
            throw new FileException(WDMSG.getMessage(encodedStrings[49], dossier.toString()), WDMSG.getLibelle(encodedStrings[32]));
        }

        return computeSize(dossier, bInclureSsRep, bSurveillerFinTraitement);
    }

    /**
     * Sets the length of an open file. The same length does nothing; otherwise
     * RandomAccessFile.setLength cuts or extends the file. An unknown id is reported through
     * ErrorReporter.
     */
    public static final void setFileLength(int identifiant, long nouvelleTaille) throws FileException {

        TempFile fichier = getFile(identifiant);
        if (fichier == null) {
            ErrorReporter.reportError(WDMSG.getMessage(encodedStrings[15], "" + identifiant));
        }
        try {
            RandomAccessFile randomFile = fichier.getRandomAccessFile();
            if (nouvelleTaille == randomFile.length()) {
                return;

            } else {
                randomFile.setLength(nouvelleTaille);
                return;
            }

        } catch (IOException e) {
            throw new FileException(WDMSG.getMessage(encodedStrings[35], fichier.getPath()), e.getMessage());
        }
    }

    /**
     * Adds the lengths of the plain files in the folder, plus those of subfolders when
     * bInclureSsRep is set. Key 27, when monitored, returns -1, and a -1 from any subfolder is
     * passed straight up. An unreadable folder counts as 0. Example: files of 10 and 20 bytes and
     * a subfolder holding 5 bytes give 35 with subfolders and 30 without.
     */
    private static long computeSize(File dossier, boolean bInclureSsRep, boolean bSurveillerFinTraitement) {

        long nbOctets = 0;
        File[] sousElements = dossier.listFiles();
        if (sousElements == null) {
            return 0;
        }

        for (int i = 0, cMax = sousElements.length; i < cMax; i++) {

            if (bSurveillerFinTraitement && PanelHelper.isKeyPressed(27)) {
                return -1;
            }

            // Folders contribute nothing unless subfolders are included, since a folder's own
            // File.length is not added.
            if (sousElements[i].isDirectory()) {
                // Appel récursif
                if (bInclureSsRep) {
                    long nbSousOctets = computeSize(sousElements[i], bInclureSsRep, bSurveillerFinTraitement);
                    if (nbSousOctets < 0) {
                        return -1;
                    }

                    nbOctets += nbSousOctets;
                }
            } else {
                nbOctets += sousElements[i].length();
            }
        }
        return nbOctets;
    }

    /**
     * Sets the date part of a file's modification time and keeps its time of day. Only iTypeDate 0
     * is handled; any other value is reported and gives "". An empty date only reads the current
     * modification date, formatted. An invalid date, or a result before the 1970 epoch, gives ""
     * with no change. Otherwise the date text from WDDate.getString is returned.
     */
    public static String setFileDate(String fichier, String dtDate, int iTypeDate) {
        if (fichier == null || fichier.equals("")) {
            return "";
        }

        if (iTypeDate != 0) {
            ErrorReporter.reportError(WDMSG.getMessage(encodedStrings[22], String.valueOf(iTypeDate)));
        }
        if (iTypeDate != 0) {
            return "";
        }

        File file = resolveFile(normalizePath(fichier));
        if (!file.exists()) {
            return "";
        }

        if (dtDate == null || dtDate.equals("")) {
            return ValueConverter.formatDate(new Date(file.lastModified()));
        }

        WDDate dateTmp = new WDDate(dtDate);
        if (!dateTmp.estValide()) {
            return "";
        }

        // Récupération
        dtDate = dateTmp.getString();

        // Application de la date selon les spécifications de l'utilisateur.
        Calendar dateCal = Calendar.getInstance();
        dateCal.setTimeInMillis(file.lastModified());

        // Calendar months start at 0, so the program's month 3 becomes Calendar month 2.
        dateCal.set(dateTmp.getAnnee().getInt(), dateTmp.getMois().getInt() - 1, dateTmp.getJour().getInt());

        // Erreur par défaut si la date est inférieure au 1er janvier 1970.
        if (dateCal.getTimeInMillis() < 0) {
            return "";
        }

        // The return value of setLastModified is not checked, so a refused change still returns
        // the date text.
        file.setLastModified(dateCal.getTimeInMillis());

        return dtDate;
    }

    /**
     * Sets the time of day of a file's modification time and keeps its date. numDate other than 0
     * shows a message and returns "". An empty time only reads the current modification time,
     * formatted. An invalid time gives "". Otherwise the hour, minute and second fields are
     * replaced from the WDHeure value.
     */
    public static String setFileTime(String fichier, String dtHeure, int numDate) {
        if (fichier == null || fichier.equals("")) {
            return "";
        }

        if (numDate != 0) {
            WDAPIJava.showMessage(WDMSG.getMessage(encodedStrings[50], WDMSG.getMessage(encodedStrings[51])) + "\n"
                    + WDMSG.getMessage(encodedStrings[22], String.valueOf(numDate)));
        }

        if (numDate != 0) {
            return "";
        }

        File file = resolveFile(fichier);
        if (!file.exists()) {
            return "";
        }

        if (dtHeure == null || dtHeure.equals("")) {
            return ValueConverter.formatTime(new Date(file.lastModified()));
        }

        WDHeure heureTmp = new WDHeure(dtHeure);
        if (!heureTmp.estValide()) {
            return "";
        }

        // Récupération
        dtHeure = heureTmp.getString();
        // The returned text is cut to at most its first six characters.
        if (dtHeure.length() >= 6) {
            dtHeure = dtHeure.substring(0, 6);
        }

        Calendar dateCal = Calendar.getInstance();
        dateCal.setTimeInMillis(file.lastModified());

        dateCal.set(Calendar.HOUR_OF_DAY, heureTmp.getTHeure().getInt() - 1);
        dateCal.set(Calendar.MINUTE, heureTmp.getMinute().getInt());
        dateCal.set(Calendar.SECOND, heureTmp.getSeconde().getInt());
        file.setLastModified(dateCal.getTimeInMillis());

        return dtHeure;
    }

    /**
     * Sets both the time fields and the date of a file's modification time from one WDDateHeure
     * value. Unlike the two methods above, a non-zero numDate is only reported and the change
     * still goes ahead. An empty value only reads the current modification date and time,
     * formatted. A result before the 1970 epoch gives "".
     */
    public static String setFileDateTime(String fichier, String dtDateEtHeure, int numDate) {
        if (fichier == null || fichier.equals("")) {
            return "";
        }

        if (numDate != 0) {
            ErrorReporter.reportError(WDMSG.getLibelle(encodedStrings[37]));
        }

        File file = resolveFile(fichier);
        if (!file.exists()) {
            return "";
        }

        if (dtDateEtHeure == null || dtDateEtHeure.equals("")) {
            return ValueConverter.formatDateTime(new Date(file.lastModified()));
        }

        WDDateHeure dtTmp = new WDDateHeure(dtDateEtHeure);

        // Récupération
        dtDateEtHeure = dtTmp.getString();
        // The returned text is cut to at most its first fourteen characters.
        if (dtDateEtHeure.length() >= 14) {
            dtDateEtHeure = dtDateEtHeure.substring(0, 14);
        }

        Calendar dateCal = Calendar.getInstance();
        dateCal.setTimeInMillis(file.lastModified());

        dateCal.set(Calendar.HOUR_OF_DAY, dtTmp.getTHeure().getInt() - 1);
        dateCal.set(Calendar.MINUTE, dtTmp.getMinute().getInt());

        dateCal.set(Calendar.SECOND, dtTmp.getSeconde().getInt());

        // The date is set after the time fields; Calendar keeps both, and months again start at 0.
        dateCal.set(dtTmp.getAnnee().getInt(), dtTmp.getMois().getInt() - 1, dtTmp.getJour().getInt());

        // Erreur par défaut si la date est inférieure au 1er janvier 1970.
        if (dateCal.getTimeInMillis() < 0) {
            return "";

        } else {
            file.setLastModified(dateCal.getTimeInMillis());
            return dtDateEtHeure;
        }
    }

    /**
     * True only for an existing plain file; an existing directory of that name gives false.
     */
    public static final boolean fileExists(String sCheminFich) {
        File file = resolveFile(sCheminFich);
        if (file.exists() && file.isFile()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only for an existing directory; an existing plain file of that name gives false.
     */
    public static final boolean directoryExists(String sCheminFich) {
        File file = resolveFile(sCheminFich);
        if (file.exists() && file.isDirectory()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns -1 when the first file is missing, -2 when the second is missing, and 0 when both
     * resolve to the same abstract path. Files of different lengths return 1 without reading them.
     * Otherwise both files are read in 64 KB blocks: 0 means identical and 1 means different. Read
     * failures become a FileException naming both files.
     */
    public final static int compareFiles(String nomFichier1, String nomFichier2) throws FileException {
        File fichier1 = resolveFile(nomFichier1);
        if (!fichier1.exists()) {
            return -1;
        }
        File fichier2 = resolveFile(nomFichier2);
        if (!fichier2.exists()) {
            return -2;
        }

        // Ces deux fichiers sont identiques
        if (fichier1.equals(fichier2)) {
            return 0;
        }

        // Ces fichiers n'ont pas la même taille
        if (fichier1.length() != fichier2.length()) {
            return 1;
        }

        // Each turn reads one block from each file, and two blocks match only when both the read
        // counts and the full buffers are equal.
        boolean bIdentique = true;
        int tailleBuffer = 65536;
        byte nbOctetsDst[] = new byte[tailleBuffer];
        byte nbOctetsSrc[] = new byte[tailleBuffer];
        int nbLusSrc = -1;
        int nbLusDst = -1;
        BufferedInputStream fichier1Rop = null;
        BufferedInputStream fichier2Rop = null;

        try {
            // Récupération des 2 écouleurs
            fichier1Rop = openBufferedInput(fichier1);
            fichier2Rop = openBufferedInput(fichier2);

            // The loop ends at the first difference or when both reads return -1 at the end of the
            // files.
            do {
                nbLusSrc = fichier1Rop.read(nbOctetsSrc);
                nbLusDst = fichier2Rop.read(nbOctetsDst);

                if (nbLusSrc == nbLusDst) {
                    bIdentique = Arrays.equals(nbOctetsSrc, nbOctetsDst);
                } else {
                    bIdentique = false;
                }

            } while (bIdentique && nbLusSrc > -1);

        } catch (IOException e) {
            throw new FileException(WDMSG.getMessage(encodedStrings[16], fichier1.toString(), fichier2.toString()), e.getMessage());

        } finally {
            try {
                if (fichier1Rop != null) {
                    fichier1Rop.close();
                }
                if (fichier2Rop != null) {
                    fichier2Rop.close();
                }
            } catch (IOException ex) {
                // Rien à faire
            }
        }

        return bIdentique ? 0 : 1;
    }

    /**
     * Writes the text at the current file pointer, first cut to nbOctetsAEcrire characters when
     * that value is 0 or more; a negative value writes all of it. The bytes come from
     * String.getBytes with the platform charset. The return value is the character count of the
     * text kept. Example: "hello" with 3 writes "hel" and returns 3.
     */
    public static final int writeString(int identifiant, String data, int nbOctetsAEcrire) throws FileException {

        TempFile fichier = getFile(identifiant);
        if (fichier == null) {
            ErrorReporter.reportError(WDMSG.getMessage(encodedStrings[15], "" + identifiant));
        }

        try {

            RandomAccessFile randomfile = fichier.getRandomAccessFile();

            if (nbOctetsAEcrire >= 0) {
                data = data.substring(0, Math.min(nbOctetsAEcrire, data.length()));
            }

            randomfile.write(data.getBytes());

            return data.length();

        } catch (IOException e) {
            throw new FileException(WDMSG.getMessage(encodedStrings[35], fichier.getPath()), e.getMessage());
        }
    }

    public static final void writeLine(int identifiant, String data) throws FileException {

        TempFile fichier = getFile(identifiant);
        if (fichier == null) {
            ErrorReporter.reportError(WDMSG.getMessage(encodedStrings[15], "" + identifiant));
        }

        try {
            // RandomAccessFile.writeBytes keeps only the low eight bits of each character;
            // encodedStrings[3] is added after the text.
            fichier.getRandomAccessFile().writeBytes(data + encodedStrings[3]);

        } catch (IOException e) {
            throw new FileException(WDMSG.getMessage(encodedStrings[35], fichier.getPath()), e.getMessage());
        }
    }

    /**
     * Writes a whole string to a file and closes it. Flag 512 (0x200) deletes and recreates the
     * file first, so old content is always replaced. closeFile runs in finally, so the handle is
     * released even when the write throws. Returns false only when no handle was obtained.
     */
    public static final boolean writeTextFile(String strText, String sNomFichier) throws FileException {
        boolean isEcritureOk = true;
        int idFichier = openFileHandle(sNomFichier, 512);

        if (idFichier < 0) {
            isEcritureOk = false;
            return isEcritureOk;
        }

        try {
            writeString(idFichier, strText, -1);

        } finally {
            closeFile(idFichier);
        }

        return isEcritureOk;
    }

    /**
     * Writes up to nbOctetsAEcrire bytes of data at the current file pointer, in chunks of at most
     * 4096 bytes; -1 means the whole array. Null or empty data returns 0 before the file is
     * touched. The return value is the number of bytes written. Example: 5000 bytes with -1 are
     * written as 4096 and then 904, and 5000 is returned.
     */
    public static final int writeBytes(int identifiant, byte[] data, int nbOctetsAEcrire) throws FileException {

        TempFile fichier = getFile(identifiant);
        if (fichier == null) {
            ErrorReporter.reportError(WDMSG.getMessage(encodedStrings[15], String.valueOf(identifiant)));
        }

        if (data == null || data.length == 0) {
            return 0;
        }

        ByteArrayInputStream rop = null;
        int position = 0;
        try {

            RandomAccessFile randomfile = fichier.getRandomAccessFile();
            rop = new ByteArrayInputStream(data);

            int nombreALire = 0x1000;
            byte abData[] = new byte[nombreALire];
            int nbOctet = -1;

            if (nbOctetsAEcrire == -1) {
                nbOctetsAEcrire = data.length;
            }

            // Counts below one chunk are written in a single step, and a negative count other than
            // -1 becomes 0, so nothing is written.
            if (nbOctetsAEcrire < nombreALire) {
                nombreALire = Math.max(0, nbOctetsAEcrire);
            }

            // A count larger than the array stops when the array stream reaches its end, so at
            // most data.length bytes are written.
            while (nombreALire > 0 && (nbOctet = rop.read(abData, 0, nombreALire)) != -1) {
                randomfile.write(abData, 0, nbOctet);
                position += nbOctet;

                // Same chunk arithmetic as readBytes: the chunk shrinks to what is left once a
                // full chunk would pass the requested count.
                if (position + nombreALire <= nbOctetsAEcrire) {
                    continue;
                }

                nombreALire = nbOctetsAEcrire - position;
                if (position >= nbOctetsAEcrire) {
                    break;
                }
            }

        } catch (IOException e) {
            throw new FileException(WDMSG.getMessage(encodedStrings[35], fichier.getPath()), e.getMessage());

        } finally {
            try {
                rop.close();
            } catch (IOException ex) {
                // On ne cherchera pas à intercepter l'exception
            }
        }
        return position;
    }

    /**
     * Same sequence as writeTextFile for a byte array: recreate with flag 512, write everything,
     * always close, and return false only when the file could not be opened.
     */
    public static final boolean writeBytesToFile(byte[] donnees, String sNomFichier) throws FileException {
        boolean isEcritureOk = true;
        int idFichier = openFileHandle(sNomFichier, 512);

        if (idFichier < 0) {
            isEcritureOk = false;
            return isEcritureOk;
        }

        try {
            writeBytes(idFichier, donnees, -1);

        } finally {
            closeFile(idFichier);
        }

        return isEcritureOk;
    }

    /**
     * 
     * @param fileId {int} L'identifiant du fichier sur lequel on doit positionner la cle. 
     * @param origine {int} L'origine de recherche du positionnement. 
     * @param offset {long} L'offset permettant d'affiner le positionnement. 
     * @return {long} La position du positionnement. 
     * @throws FileException Exception levée si une erreur avait lieu.
     */
    public static final long seekFile(int fileId, int origine, long offset) throws FileException {
        // Moves the file pointer and returns its new position: origine 0 counts from the start, 2
        // from the end, 1 from the current position. Any other origine is reported and then
        // handled like 1. Example: a 100-byte file with origine 2 and offset -10 gives 90. A
        // negative result makes RandomAccessFile.seek throw, and that becomes a FileException.
        TempFile fichier = getFile(fileId);
        if (fichier == null) {
            ErrorReporter.reportError(WDMSG.getMessage(encodedStrings[15], String.valueOf(fileId)));
        }

        long position = -1;

        try {

            RandomAccessFile randomFile = fichier.getRandomAccessFile();

            // Seeking to 0 first makes getFilePointer return 0, so the offset is measured from the
            // start.
            if (origine == 0) {
                randomFile.seek(0);
                randomFile.seek(randomFile.getFilePointer() + offset);
                position = randomFile.getFilePointer();
                return position;
            }

            if (origine == 2) {
                randomFile.seek(randomFile.length());
                randomFile.seek(randomFile.getFilePointer() + offset);
                position = randomFile.getFilePointer();
                return position;
            }

            if (origine != 1) {
                ErrorReporter.reportError(WDMSG.getLibelle(encodedStrings[47]));
            }

            // Procédure avec position
            randomFile.seek(randomFile.getFilePointer() + offset);
            position = randomFile.getFilePointer();
            return position;

        } catch (Exception e) {
            throw new FileException(WDMSG.getMessage(encodedStrings[48], fichier.getPath()), e.getMessage());
        }
    }

    /**
     * Renames the entry at the first argument to the name in the second. Either argument empty, a
     * missing source or an existing target throws a FileException. A false from File.renameTo is
     * returned as false rather than thrown.
     */
    public final static boolean renameFile(String nouveauNom, String nomTerminal) throws FileException {
        File fichier = resolveFile(nouveauNom);
        File fichier2 = resolveFile(nomTerminal);
        // The emptiness test comes after resolveFile, which maps empty text to the application
        // directory, so it is done on the original text.
        if (nouveauNom.equals("") || nomTerminal.equals("")) {
            throw new FileException(WDMSG.getLibelle(encodedStrings[7]));
        }

        if (!fichier.exists()) {
            throw new FileException(WDMSG.getMessage(encodedStrings[4], fichier.toString(), fichier2.toString()),
                    WDMSG.getLibelle(encodedStrings[6]));

        } else if (fichier2.exists()) {
            throw new FileException(WDMSG.getMessage(encodedStrings[4], fichier.toString(), fichier2.toString()),
                    WDMSG.getLibelle(encodedStrings[5]));
        }

        try {
            if (!fichier.renameTo(fichier2)) {
                return false;
            }
        } catch (Exception e) {
            throw new FileException(WDMSG.getMessage(encodedStrings[4], fichier.toString(), fichier2.toString()), e.getMessage());
        }
        return true;
    }

    /**
     * Copies or moves files and folders depending on modeCopie. Bit 1 sets supprimerFichiers and
     * bit 4 sets deplacerFichier. deplacerFichier is wrapped in a WDBooleen so that copyFile can
     * switch overwrite confirmation off for the rest of one operation. copyRecursive and
     * copyDirectory read from their first argument, which is cheminDest, and write to cheminSrc.
     * An IOException becomes a FileException whose message depends on explorerRepertoire.
     */
    public static void copyFileOrDir(String cheminDest, String cheminSrc, int modeCopie, boolean explorerRepertoire, boolean afficheConfirmationSiPresence)
            throws FileException {
        boolean supprimerFichiers = false;
        boolean deplacerFichier = false;
        if ((modeCopie & 1) == 1) {
            supprimerFichiers = true;
        }
        if ((modeCopie & 4) == 4) {
            deplacerFichier = true;
        }

        // Empty paths and wildcards in cheminSrc are only reported through ErrorReporter; the code
        // continues after the report.
        if (cheminDest.equals("") || cheminSrc.equals("")) {
            ErrorReporter.reportError(WDMSG.getLibelle(encodedStrings[7]));
        }

        if (cheminSrc.indexOf('*') != -1 || cheminSrc.indexOf('?') != -1) {
            ErrorReporter.reportError(WDMSG.getMessage(encodedStrings[43], WDAppelContexte.getContexte().getNomFonctionWLEnCours()));
        }

        try {
            if (explorerRepertoire || cheminDest.indexOf("") != -1 || cheminDest.indexOf("") != -1) {
                // recursion sur les répertoires (et les jokers)
                copyRecursive(cheminDest, cheminSrc, new WDBooleen(deplacerFichier), supprimerFichiers, afficheConfirmationSiPresence);
            } else {
                // In this branch cheminDest must be an existing directory, and it must also be
                // non-empty unless supprimerFichiers is set.
                if (afficheConfirmationSiPresence) {
                    File cheminDestFile = resolveFile(cheminDest);
                    if (!cheminDestFile.exists() || !cheminDestFile.isDirectory()) {
                        throw new FileException(WDMSG.getMessage(encodedStrings[10], cheminDestFile.toString()));
                    }

                    if (!supprimerFichiers) {
                        String sContenuRep[] = cheminDestFile.list();
                        if (sContenuRep == null || sContenuRep.length == 0) {
                            throw new FileException(WDMSG.getLibelle(encodedStrings[44]));
                        }
                    }

                    File cheminSrcFile = resolveFile(cheminSrc);
                    // If cheminSrc exists, the contents of cheminDest are transferred into it and
                    // the emptied cheminDest folder is deleted; otherwise cheminDest is simply
                    // renamed to cheminSrc.
                    if (cheminSrcFile.exists()) {
                        // Equivalent à un déplacement du fichier
                        copyDirectory(cheminDest, cheminSrc, new WDBooleen(deplacerFichier), supprimerFichiers, afficheConfirmationSiPresence);

                        // Suppression du dossier
                        cheminDestFile.delete();
                    } else {
                        // Simple renommage du dossier
                        cheminDestFile.renameTo(cheminSrcFile);
                    }

                    return;
                }

                // The plain case copies the folder cheminDest into cheminSrc, creating cheminSrc
                // when needed.
                copyDirectory(cheminDest, cheminSrc, new WDBooleen(deplacerFichier), supprimerFichiers, afficheConfirmationSiPresence);
            }
        } catch (IOException e) {
            if (explorerRepertoire) {
                throw new FileException(WDMSG.getMessage(encodedStrings[42], cheminDest, cheminSrc), e.getMessage());
            } else {
                throw new FileException(WDMSG.getMessage(encodedStrings[41], cheminDest, cheminSrc), e.getMessage());
            }
        }
    }

    /**
     * Without a wildcard, the path must be an existing plain file, which is copied to the result
     * path, and the call ends. With a wildcard, the matching entries of the folder are copied into
     * the result folder, which is created if needed. A failed mkdirs is reported and ends the
     * call. With supprimerFichiers, subfolders are also handled, as described below.
     */
    private static void copyRecursive(String cheminFichierRecherche, String cheminFichierResultat, WDBooleen deplacerFichier, boolean supprimerFichiers,
            boolean afficheConfirmationSiPresence) throws IOException, FileException {
        // Détection si un fichier donné
        File fichierRecherche = resolveFile(cheminFichierRecherche);
        if (cheminFichierRecherche.indexOf('*') == -1 && cheminFichierRecherche.indexOf('?') == -1) {

            if (!fichierRecherche.exists() || !fichierRecherche.isFile()) {
                if (fichierRecherche.isFile()) {
                    throw new FileException(WDMSG.getMessage(encodedStrings[26], fichierRecherche.toString()));
                }
                throw new FileException(WDMSG.getMessage(encodedStrings[10], fichierRecherche.toString()));
            }

            copyFile(fichierRecherche, resolveFile(cheminFichierResultat), deplacerFichier, afficheConfirmationSiPresence);
            // L'unique élément traité, le déplacement est terminé
            return;
        }

        String sRepResultat = cheminFichierResultat;
        File fichierResultat = resolveFile(sRepResultat);

        File[] fichiers = listWildcardFiles(cheminFichierRecherche);

        // With supprimerFichiers and a separator in the pattern, the parent folder is listed again
        // in full when afficheConfirmationSiPresence is off or the pattern tail equals
        // encodedStrings[25].
        if (supprimerFichiers) {
            int nPosSlash = cheminFichierRecherche.lastIndexOf(File.separatorChar);
            if (nPosSlash != -1) {
                if (!afficheConfirmationSiPresence || cheminFichierRecherche.substring(nPosSlash + 1).equals(encodedStrings[25])) {

                    File repRech2 = resolveFile(cheminFichierRecherche.substring(0, nPosSlash));
                    if (!repRech2.exists()) {
                        throw new FileException(WDMSG.getMessage(encodedStrings[10], repRech2.toString()));
                    }

                    // This replaces the pattern matches, so the copy loop at the end handles every
                    // plain file of the parent folder.
                    fichiers = repRech2.listFiles();

                    if (fichiers != null) {
                        for (int i = 0; i < fichiers.length; i++) {

                            // Each subfolder is either renamed into the result folder or searched
                            // again with the same pattern tail, going one level deeper on the
                            // result side.
                            if (fichiers[i].isDirectory()) {
                                if (afficheConfirmationSiPresence) {
                                    fichiers[i].renameTo(resolveFile(fichierResultat.getPath() + File.separatorChar + fichiers[i].getName()));
                                } else {
                                    copyRecursive(fichiers[i].getPath() + File.separatorChar + cheminFichierRecherche.substring(nPosSlash + 1, cheminFichierRecherche.length()),
                                            fichierResultat.getPath() + File.separatorChar + fichiers[i].getName(), deplacerFichier, supprimerFichiers,
                                            afficheConfirmationSiPresence);
                                }
                            }
                        }
                    }
                }
            }
        }

        if (fichiers != null) {
            // The result folder is created only when there is something to copy, so an unknown
            // parent folder (null list) leaves the disk untouched.
            if (!fichierResultat.isDirectory()) {
                // Création du répertoire s'il n'existe pas déjà
                if (!fichierResultat.mkdirs()) {
                    ErrorReporter.reportError(WDMSG.getMessage(encodedStrings[27], "" + fichierResultat.toString()));
                    return;
                }
            }

            // Only plain files are copied here; subfolders were already handled above or are
            // skipped.
            for (int i = 0; i < fichiers.length; i++) {
                if (!fichiers[i].isDirectory()) {
                    copyFile(fichiers[i], fichierResultat, deplacerFichier, afficheConfirmationSiPresence);
                }
            }
        }

    }

    private static void copyDirectory(String cheminRepRech, String cheminFichResultat, WDBooleen deplacerFichier, boolean supprimerFichiers,
            boolean afficheConfirmationSiPresence) throws IOException, FileException {
        // The source must be an existing directory; a result folder that cannot be created ends
        // the call with an IOException.
        File repRech = resolveFile(cheminRepRech);
        if (!repRech.exists() || !repRech.isDirectory()) {
            throw new FileException(WDMSG.getMessage(encodedStrings[10], repRech.toString()));
        }

        File fichResultat = resolveFile(cheminFichResultat);
        if (!fichResultat.isDirectory()) {
            // Création si besoin
            if (!fichResultat.mkdirs()) {
                throw new IOException();
            }
        }

        // Opération sur tous les éléments du répertoire de recherche
        File[] nomFichiers = repRech.listFiles();
        if (nomFichiers != null) {
            for (int i = 0; i < nomFichiers.length; i++) {
                // Subfolders are entered only with supprimerFichiers; otherwise they are skipped
                // by the isFile test below. With afficheConfirmationSiPresence each subfolder is
                // moved by recursion and then deleted; otherwise it is copied by recursion.
                if (supprimerFichiers && nomFichiers[i].isDirectory()) {
                    if (afficheConfirmationSiPresence) {
                        if (fichResultat.exists()) {
                            // Traitement récursif
                            copyDirectory(nomFichiers[i].getPath(), fichResultat.getPath() + File.separator + nomFichiers[i].getName(), deplacerFichier,
                                    supprimerFichiers, afficheConfirmationSiPresence);
                            nomFichiers[i].delete();
                        } else {
                            // renommer
                            nomFichiers[i].renameTo(resolveFile(fichResultat.getPath() + File.separator + nomFichiers[i].getName()));
                        }
                    } else {
                        copyDirectory(nomFichiers[i].getPath(), fichResultat.getPath() + File.separator + nomFichiers[i].getName(), deplacerFichier, supprimerFichiers,
                                afficheConfirmationSiPresence);

                    }
                }
                if (!nomFichiers[i].isFile()) {
                    continue;
                }
                // Déplacement/Copie des fichiers du répertoire directement
                File cheminDestinationFinal = resolveFile(fichResultat.getPath() + File.separatorChar + nomFichiers[i].getName());
                // Each plain file goes to the result folder under its own name through copyFile.
                copyFile(nomFichiers[i], cheminDestinationFinal, deplacerFichier, afficheConfirmationSiPresence);
            }
        }
    }

    /**
     * Copies or moves one file. It refuses to copy a file onto itself, comparing canonical paths.
     * A destination folder gets the source name appended. When deplacerFichier is true and the
     * target exists, a dialog decides: 0 skips the file, 1 overwrites, 2 stops the operation with
     * an IOException, and 4 overwrites and clears the shared flag so later files are not asked
     * about. Missing parent folders are created. With afficheConfirmationSiPresence the file is
     * renamed instead of copied.
     */
    private static void copyFile(File fichierSource, File cheminDestination, WDBooleen deplacerFichier, boolean afficheConfirmationSiPresence) throws IOException {
        // La copie d'un fichier sur lui-même n'est pas autorisée
        File nouveauFichier = cheminDestination;
        // The self-copy test runs before the folder name is appended, so it compares against the
        // destination exactly as given.
        if (nouveauFichier.exists()) {
            if (nouveauFichier.getCanonicalPath().equals(fichierSource.getCanonicalPath())) {
                throw new IOException();
            }
        }

        // Détection si le chemin de destination est un chemin complet
        if (cheminDestination.isDirectory()) {
            // Si c'est un chemin, il faut ajouter le nom d'origine du fichier
            // pour l'enregistrement
            nouveauFichier = resolveFile(cheminDestination.getPath() + File.separatorChar + fichierSource.getName());
        }

        if (deplacerFichier.getBoolean() && nouveauFichier.exists()) {

            // Demander confirmation pour l'écrasement
            int selection = MessageBox.getInstance().copyFile(fichierSource, nouveauFichier);
            switch (selection) {
                case 0:
                    return;

                case 1:
                    break;

                case 2:
                    throw new IOException(WDMSG.getLibelle(encodedStrings[8]));

                // Clearing the shared WDBooleen turns off the question for every later file copied
                // with the same object in this operation.
                case 4:
                    deplacerFichier.setValeur(false);
                    break;
            }
        }

        // Création du répertoire destination s'il n'existe pas encore
        if (nouveauFichier.getParentFile() != null) {
            nouveauFichier.getParentFile().mkdirs();
        }

        // renameTo's result is not checked, so a failed move returns normally.
        if (afficheConfirmationSiPresence) {
            fichierSource.renameTo(nouveauFichier);
            return;
        }

        FileInputStream source = null;
        FileOutputStream dest = null;
        // Dans l'optique de créer le fichier si besoin.
        nouveauFichier.createNewFile();

        // FileOutputStream truncates an existing target, so an overwrite never leaves old trailing
        // bytes.
        try {

            source = new FileInputStream(fichierSource);
            dest = new FileOutputStream(nouveauFichier);

            // When OS_VERSION equals encodedStrings[9], a plain stream copy in 1 KB blocks is used
            // instead of channels.
            if (WDAbstractProjet.OS_VERSION.equals(encodedStrings[9])) {

                int nbLus;
                int tailleBloc = 1024;
                byte abEnregistrement[] = new byte[tailleBloc];
                do {
                    nbLus = source.read(abEnregistrement);
                    if (nbLus <= 0) {
                        break;
                    }
                    dest.write(abEnregistrement, 0, nbLus);
                } while (true);

                // This return still runs the outer finally, which closes both streams.
                return;
            }

            // Tenter une copie NIO si possible
            FileChannel in = null, out = null;
            try {

                in = source.getChannel();
                out = dest.getChannel();
                // transferTo may move fewer bytes than asked, so the loop advances by the count
                // actually transferred, asking for at most tailleMax bytes per call, until the
                // source size is reached.
                int tailleMax = 67076096;
                long positionCopie = 0;
                long tailleSource = in.size();

                do {
                    if (positionCopie >= tailleSource) {
                        break;
                    }

                    long nbTransferes = in.transferTo(positionCopie, tailleMax, out);
                    positionCopie += nbTransferes;

                } while (true);

            } finally {
                // The channels are closed here and the streams again in the outer finally; close
                // failures are ignored in both places.
                try {
                    if (in != null) {
                        in.close();
                    }
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException ex) {
                    // Rien à faire
                }
            }

        } finally {

            try {
                if (source != null) {
                    source.close();
                }
                if (dest != null) {
                    dest.close();
                }

            } catch (IOException ex) {
                // Rien à faire
            }
        }
    }

    /**
     * Sorts in place with FileNameComparator; null and one-element arrays are left as they are.
     */
    private final static void sortFiles(File[] elements) {
        if (elements != null && elements.length > 1) {
            Arrays.sort(elements, new FileNameComparator());
        }
    }

    
    /**
     * Class loaded on first use by createTempPath and used only as that method's lock object.
     */
    static Class cacheClassA = null;
    
    
    /**
     * Class loaded on first use by extractResource to provide a second class loader for resource
     * lookups.
     */
    static Class cacheClassB = null;

    /**
     * Loads a class by name and turns ClassNotFoundException into a NoClassDefFoundError that
     * keeps it as the cause, so callers have no checked exception to handle.
     */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(classnotfoundexception);
        }
    }

    /**
     * Texts used throughout the class: message keys, a property name, separators, patterns and
     * suffixes, each read by its index. Every element is built once, during class initialization,
     * by toCharsMasked and then decodeString. Static fields are initialized in source order, so a
     * static initializer placed above this field that read it would find null.
     */
    private static String encodedStrings[] = {
        decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")),
        decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")),
        decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")),
        decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")),
        decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")),
        decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")),
        decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")),
        decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")),
        decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")),
        decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")),
        decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")),
        decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
    };

    /**
     * Converts the literal to a char array. When the literal has fewer than two characters, its
     * first character is XORed with 0xd before decodeString applies its own key.
     */
    private static char[] toCharsMasked(String s) {
        char chars[] = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0xd;
        }
        return chars;
    }

    /**
     * XORs each character in place with one of five fixed keys, chosen by the character's position
     * modulo 5, so the same character at different positions gets different keys. The result is
     * interned, so equal texts share one String instance.
     */
    private static String decodeString(char chars[]) {
        int longueur = chars.length;
        char resultat[] = chars;
        for (int index = 0; longueur > index; index++) {
            char courant = resultat[index];
            int cle;
            switch (index % 5) {
                case 0:
                    cle = 73;
                    break;

                case 1:
                    cle = 55;
                    break;

                case 2:
                    cle = 57;
                    break;

                case 3:
                    cle = 112;
                    break;

                default:
                    cle = 13;
                    break;
            }
            resultat[index] = (char) (courant ^ cle);
        }

        return (new String(resultat)).intern();
    }

}

// End of class FileUtil
