/*
 * Implements the runtime's file and directory routines. These cover opening, creating, reading,
 * writing, seeking and closing files by integer handle, plus path splitting, copy, delete,
 * listing, date and time stamping, and Swing choosers. Handles come from the current
 * WDAppelContexte context through ajouterFichier, getFichier and supprimerFichier, so a file must
 * be opened with fOuvre or fCree before fEcrit or fLit use it, and fFerme releases it. Relative
 * names are resolved by creerFichier against a static current directory that fRepEnCours can
 * change. Most failures are stored in ErrorState with WDMSG texts keyed by the strings table and
 * give -1, false or an empty text, while argument errors go through WDAPIJava.throwError.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.crypto.DateConverter;
import fr.pcsoft.wdjava.crypto.ResourceUtils;
import fr.pcsoft.wdjava.fenetres.DirectoryChooserDialog;
import fr.pcsoft.wdjava.framework.IWDConstante;
import fr.pcsoft.wdjava.framework.IWDElement;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorState;
import fr.pcsoft.wdjava.framework.fichier.OpenFile;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.event.KeyEvent;
import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.StringTokenizer;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileSystemView;

public class WDAPIFichier {
    /**
     * Entries produced by the latest fRep call that named a path. Later fRep calls with an empty
     * name keep walking this same array, so only one browse can be in progress at a time for the
     * whole class.
     */
    private static File [] matchedFiles = null;
    /**
     * Index into matchedFiles of the entry last returned by nextFileName. A continuing call
     * increments it before scanning, and that is what moves past the previous answer.
     */
    private static int browseIndex = 0;
    /**
     * File-or-directory choice remembered from the call that started the browse, because a
     * continuing call with an empty name cannot carry it.
     */
    private static boolean browseFilesOnly = true;
    /**
     * Starting folder for showFileChooser when the caller gives no path. It is set once from a
     * system property in the static block and replaced through setDefaultDirectory.
     */
    private static String defaultDirectory;
    /**
     * Base for every relative name resolved by creerFichier that does not start with a separator.
     * fRepEnCours replaces it and then refreshes rootPath.
     */
    private static String currentDirectory;
    /**
     * Top-most ancestor of currentDirectory, computed lazily by getRootPath and recomputed
     * whenever fRepEnCours changes the current directory. Null means it has not been computed yet.
     */
    private static String rootPath = null;
    /**
     * Set by the overwrite-all answer of the overwrite dialog, so later existing destinations in
     * the same copy are replaced without asking. Every public copy entry point clears it first.
     */
    private static boolean overwriteAll = false;
    /**
     * Once true, copyFilesMatching, copyDirectoryTree and their loops copy no further files. It is
     * raised by the abort answer of the overwrite dialog or by a cancelled progressDialog, and
     * cleared at the start of each public copy call.
     */
    private static boolean copyAborted = false;
    /**
     * Optional progress window. When present, the copy helpers poll it for cancellation, show it
     * before a multi-file copy and report each file name, and the top-level copy routines close
     * and clear it at the end.
     */
    private static ProgressDialog progressDialog = null;
    /**
     * -1 means the temporary-name counter has not been seeded yet. fFichierTemp seeds it once per
     * class load and increments it on every call.
     */
    private static int tempFileCounter = -1;
    public static int counter;
    /**
     * Table of message keys, property names and literal pieces, read by index everywhere below, so
     * every entry must keep its position. Each entry is produced at class load by passing a
     * literal through toXorChars and then decryptString; being declared before the static block,
     * the table is filled before that block runs.
     */
    private static String[] strings = {decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")),
            decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")),
            decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")),
            decryptString(toXorChars("")), decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")), decryptString(toXorChars("")),
            decryptString(toXorChars("")), decryptString(toXorChars("")),
            decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")),
            decryptString(toXorChars("")), decryptString(toXorChars("")),
            decryptString(toXorChars("")), decryptString(toXorChars("")),
            decryptString(toXorChars("")), decryptString(toXorChars("")),
            decryptString(toXorChars("")), decryptString(toXorChars("")),
            decryptString(toXorChars("")), decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")), decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")), decryptString(toXorChars("")),
            decryptString(toXorChars("")), decryptString(toXorChars("")),
            decryptString(toXorChars("")), decryptString(toXorChars("")),
            decryptString(toXorChars("")), decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")), decryptString(toXorChars("")),
            decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")),
            decryptString(toXorChars("")), decryptString(toXorChars("")),
            decryptString(toXorChars("")), decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")), decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")), decryptString(toXorChars("")),
            decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")),
            decryptString(toXorChars("")), decryptString(toXorChars("")),
            decryptString(toXorChars("")), decryptString(toXorChars("")),
            decryptString(toXorChars("")), decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")), decryptString(toXorChars("")),
            decryptString(toXorChars("")), decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")), decryptString(toXorChars("")),
            decryptString(toXorChars("")), decryptString(toXorChars("")),
            decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars(""))};

    static {
        // Runs after the strings table is built, because static initializers execute in textual
        // order. Both values come from system properties whose names are produced the same way as
        // the table entries.
        defaultDirectory = System.getProperty(decryptString(toXorChars("")));
        currentDirectory = System.getProperty(decryptString(toXorChars("")));
    }

    /**
     * Returns one fixed marker for each attribute that holds, in this order: read-only, hidden,
     * drive, directory. A path that does not exist yields strings[26] instead. The name is
     * normalised inline with the same two replaceAll passes that formaterChemin applies, then
     * resolved by creerFichier; ErrorState is not touched.
     */
    public static WDChaine fAttribut(String sFilename) {
        StringBuffer buffer = new StringBuffer("");
        File file = creerFichier(WDAPIJava.replaceAll(WDAPIJava.replaceAll(
                sFilename, "", File.separator),
                "", File.separator));
        if (file.exists()) {
            // Read-only is inferred from Java permissions as readable but not writable; the same
            // test recurs in the delete routines.
            if (file.canRead() && !(file.canWrite())) {
                buffer.append("");
            }
            if (file.isHidden()) {
                buffer.append("");
            }
            // The drive test asks Swing's FileSystemView; it is the only attribute test that does
            // not come from java.io.File.
            if (FileSystemView.getFileSystemView().isDrive(file)) {
                buffer.append("");
            }
            if (file.isDirectory()) {
                buffer.append("");
            }
        } else {
            buffer.append(strings[26]);
        }
        return new WDChaine(buffer.toString());
    }

    /**
     * Returns a handle to an empty file, or -1 on any failure with the reason stored in
     * ErrorState. An existing file is truncated; a missing one is created only when its parent
     * directory already exists. Either way the file is registered in the call context with access
     * mode 1, the value fOuvre passes for read-write access.
     */
    public static WDEntier fCree(String sFilename) {
        ErrorState.reset();
        File file = creerFichier(formaterChemin(sFilename));

        int hOpenFile = -1;
        try {
            if (file.exists()) {
                // Opening a FileWriter without append mode empties the file; writing nothing and
                // closing finishes it before the context reopens it.
                BufferedWriter writer = new BufferedWriter(new FileWriter(file));
                writer.write("");
                writer.close();
            } else {
                // Unlike fOuvre with its create bit, no parent folders are made here, so a missing
                // folder fails with -1.
                if (!file.getParentFile().exists()) {
                    ErrorState.setContextMessage(WDMSG.getMessage(strings[48]));
                    ErrorState.setMainMessage(WDMSG.getMessageWithOneArg(strings[47], file.toString()));
                    return new WDEntier(-1);
                } else {
                    file.createNewFile();
                }
            }
            // From here the context owns the opened file; fFerme with this handle releases it.
            hOpenFile = WDAppelContexte.getContexte().ajouterFichier(file, 1);
        } catch (Exception e) {
            ErrorState.setContextMessage(WDMSG.getMessage(strings[48]));
            ErrorState.setMainMessage(WDMSG.getMessageWithOneArg(strings[49], file.toString()));
            ErrorState.setDetailMessage(e.getMessage());
            hOpenFile = -1;
        }
        return new WDEntier(hOpenFile);
    }

    public static WDEntier fCreate(String sFilename) {
        return fCree(sFilename);
    }

    /**
     * Returns 0 when both names are equal ignoring case, even if neither file exists, because the
     * disk is not touched in that case. Returns -1 when the first file is missing, -2 when the
     * second is missing, 1 when the sizes differ and -3 when reading throws. Same-size files get a
     * WDEntier built from the comparison flag.
     */
    public static WDEntier fCompare(String sFile1, String sFile2) {
        ErrorState.reset();
        sFile1 = formaterChemin(sFile1);
        sFile2 = formaterChemin(sFile2);
        if (sFile1.compareToIgnoreCase(sFile2) == 0) {
            return new WDEntier(0);
        }
        File file1 = creerFichier(sFile1);
        // The first file is checked first, so when both are missing the answer is -1.
        if (!file1.exists()) {
            ErrorState.setContextMessage(WDMSG.getMessage(strings[27]));
            ErrorState.setMainMessage(WDMSG.getMessageWithOneArg(strings[29], file1.toString()));
            return new WDEntier(-1);
        }
        File file2 = creerFichier(sFile2);
        if (!file2.exists()) {
            ErrorState.setContextMessage(WDMSG.getMessage(strings[27]));
            ErrorState.setMainMessage(WDMSG.getMessageWithOneArg(strings[29], file2.toString()));
            return new WDEntier(-2);
        }
        try {
            // Different sizes settle the answer before any byte is read.
            if (file1.length() != file2.length()) {
                return new WDEntier(1);
            }
            // Blocks of 64 KiB are read from both files in lockstep. The loop runs until a block
            // differs or both streams report end of file with -1.
            final int bufferLength = 65536;
            byte[] buffer1 = new byte[bufferLength];
            byte[] buffer2 = new byte[bufferLength];

            BufferedInputStream stream1 = new BufferedInputStream(new FileInputStream(file1));
            BufferedInputStream stream2 = new BufferedInputStream(new FileInputStream(file2));

            boolean same;
            int len1;
            do {
                len1 = stream1.read(buffer1);
                // Comparing whole arrays is enough on the last, shorter block: every earlier block
                // matched, so the stale tail bytes left over from it are identical in both
                // buffers.
                same = (len1 == stream2.read(buffer2) && Arrays.equals(buffer1, buffer2));
            } while (same && len1 > -1);
            stream1.close();
            stream2.close();
            // The flag is inverted so that a full match builds the result from false and any
            // mismatch builds it from true.
            return new WDEntier(same == false);
        } catch (Exception e) {
            ErrorState.setContextMessage(WDMSG.getMessage(strings[27]));
            ErrorState.setMainMessage(WDMSG.getMessageWithTwoArgs(strings[28], file1.toString(), file2.toString()));
            ErrorState.setDetailMessage(e.getMessage());
            return new WDEntier(-3);
        }
    }

    /**
     * Writes the text at the file's current position and returns the number of characters written,
     * or -1 with ErrorState set on an I/O error. An unknown handle goes to reportError.
     * RandomAccessFile.writeBytes keeps only the low eight bits of each char, so the count is both
     * characters and bytes, and characters above 0xFF lose their high byte.
     */
    public static WDEntier fEcrit(int fichier, String strText) {
        ErrorState.reset();
        OpenFile file = WDAppelContexte.getContexte().getFichier(fichier);
        if (file == null) {
            reportError(WDMSG.getMessage(strings[42]), fichier);
        }
        try {
            RandomAccessFile raFile = file.getAccessFile();
            raFile.writeBytes(strText);
            return new WDEntier(strText.length());
        } catch (IOException e) {
            ErrorState.setContextMessage(WDMSG.getMessage(strings[42]));
            ErrorState.setMainMessage(WDMSG.getMessageWithOneArg(strings[43], file.getName()));
            ErrorState.setDetailMessage(e.getMessage());
            return new WDEntier(-1);
        }
    }

    /**
     * Writes only the first tailleLimite characters. With "abcdef" a limit of 4 writes "abcd" and
     * returns 4, and a limit of 10 writes all six characters and returns 6.
     */
    public static WDEntier fEcrit(int fichier, String strText, int tailleLimite) {
        ErrorState.reset();
        OpenFile file = WDAppelContexte.getContexte().getFichier(fichier);
        if (file == null) {
            reportError(WDMSG.getMessage(strings[42]), fichier);
        }
        try {
            RandomAccessFile raFile = file.getAccessFile();
            int taille = Math.min(tailleLimite, strText.length());
            raFile.writeBytes(strText.substring(0, taille));
            return new WDEntier(taille);
        } catch (IOException e) {
            ErrorState.setContextMessage(WDMSG.getMessage(strings[42]));
            ErrorState.setMainMessage(WDMSG.getMessageWithOneArg(strings[43], file.getName()));
            ErrorState.setDetailMessage(e.getMessage());
            return new WDEntier(-1);
        }
    }

    /**
     * Writes a memo value: binary content is copied from its bytes, anything else is written as
     * text. tailleLimite caps the amount written, with -1 meaning no cap. The result is the number
     * of bytes or characters written, or -1 on an I/O error.
     */
    public static WDEntier fEcrit(int fichier, WDObjet memo, int tailleLimite) {
        ErrorState.reset();
        OpenFile file = WDAppelContexte.getContexte().getFichier(fichier);
        if (file == null) {
            reportError(WDMSG.getMessage(strings[42]), fichier);
        }
        try {
            RandomAccessFile raFile = file.getAccessFile();
            if (memo.isMemoBinaire()) {
                ByteArrayInputStream stream = new ByteArrayInputStream(memo.getDonneeBinaire());
                int bufferSize = 4096;
                byte[] buffer = new byte[bufferSize];
                int taille = 0;
                int len = 0;

                // A cap smaller than one block shrinks the first read, so no more than the cap is
                // ever read.
                if (tailleLimite != -1 && tailleLimite < bufferSize) {
                    bufferSize = tailleLimite;
                }

                while ((len = stream.read(buffer, 0, bufferSize)) != -1) {
                    raFile.write(buffer, 0, len);
                    taille += len;
                    // After each block the next read is cut to what remains under the cap. With a
                    // cap of 10000, two reads of 4096 bring taille to 8192 and the next read is
                    // cut to 1808. Taille then reaches 10000, bufferSize becomes 0 and the loop
                    // breaks, returning 10000.
                    if (tailleLimite != -1 && taille + bufferSize > tailleLimite) {
                        bufferSize = tailleLimite - taille;
                        if (taille >= tailleLimite) {
                            break;
                        }
                    }
                }
                stream.close();
                return new WDEntier(taille);
            } else {
                // Text memos follow the string overloads, including the writeBytes low-byte rule.
                String strText = memo.getString();
                if (tailleLimite != -1) {
                    int taille = Math.min(tailleLimite, strText.length());
                    raFile.writeBytes(strText.substring(0, taille));
                    return new WDEntier(taille);
                } else {
                    raFile.writeBytes(strText);
                    return new WDEntier(strText.length());
                }
            }
        } catch (IOException e) {
            ErrorState.setContextMessage(WDMSG.getMessage(strings[42]));
            ErrorState.setMainMessage(WDMSG.getMessageWithOneArg(strings[43], file.getName()));
            ErrorState.setDetailMessage(e.getMessage());
            return new WDEntier(-1);
        }
    }

    public static WDEntier fEcrit(int fichier, WDObjet memo) {
        // -1 disables the cap in the three-argument form.
        return fEcrit(fichier, memo, -1);
    }

    public static WDEntier fWrite(int fichier, String strText) {
        return fEcrit(fichier, strText);
    }

    public static WDEntier fWrite(int fichier, String strText, int tailleLimite) {
        return fEcrit(fichier, strText, tailleLimite);
    }

    public static WDEntier fWrite(int fichier, WDObjet memo) {
        return fEcrit(fichier, memo);
    }

    public static WDEntier fWrite(int fichier, WDObjet memo, int tailleLimite) {
        return fEcrit(fichier, memo, tailleLimite);
    }

    /**
     * Opens an existing file with access mode 1 and returns its handle. A missing file leaves the
     * handle at -1 and stores the not-found detail in ErrorState; an exception during registration
     * does the same with its own message.
     */
    public static WDEntier fOuvre(String sFilename) {
        ErrorState.reset();
        File file = creerFichier(formaterChemin(sFilename));
        int hOpenFile = -1;

        try {
            if (file.exists()) {
                hOpenFile = WDAppelContexte.getContexte().ajouterFichier(file, 1);
            } else {
                ErrorState.setContextMessage(WDMSG.getMessage(strings[33]));
                ErrorState.setMainMessage(WDMSG.getMessageWithOneArg(strings[35], file.toString()));
                ErrorState.setDetailMessage(WDMSG.getFormattedMessage(strings[32]));
            }
        } catch (Exception e) {
            ErrorState.setContextMessage(WDMSG.getMessage(strings[33]));
            ErrorState.setMainMessage(WDMSG.getMessageWithOneArg(strings[35], file.toString()));
            ErrorState.setDetailMessage(e.getMessage());
            hOpenFile = -1;
        }

        return new WDEntier(hOpenFile);
    }

    /**
     * Decodes nMode bit by bit. 0x800 seeks to the end after opening, 0x200 empties the file,
     * 0x100 creates it if absent, and the low two bits choose the access. For example, 0x201
     * deletes and recreates the file and opens it read-only, while 0x903 creates the file if
     * needed and opens it read-write at its end.
     */
    public static WDEntier fOuvre(String sFilename, int nMode) {
        ErrorState.reset();
        boolean bReadOnly = false;
        boolean bCreate = false;
        boolean bTruncate = false;
        boolean bAppend = false;

        if ((nMode & 0x800) == 2048) {
            bAppend = true;
        }
        if ((nMode & 0x200) == 512) {
            bTruncate = true;
        }
        if ((nMode & 0x100) == 256) {
            bCreate = true;
        }
        // Both low bits set means read-write and only bit 0 means read-only. A value of 0 or 2
        // stays read-write because bReadOnly starts false.
        if ((nMode & 3) == 3) {
            bReadOnly = false;
        } else if ((nMode & 1) == 1) {
            bReadOnly = true;
        }
        File file = creerFichier(formaterChemin(sFilename));
        int hOpenFile = -1;
        try {
            // Truncation deletes and recreates the file, creating missing parent folders, and it
            // takes priority over the create bit. A refused delete returns -1.
            if (bTruncate) {
                if (file.exists()) {
                    if (!file.delete()) {
                        ErrorState.setContextMessage(WDMSG.getMessage(strings[33]));
                        ErrorState.setMainMessage(WDMSG.getMessageWithOneArg(strings[35], file.toString()));
                        ErrorState.setDetailMessage(WDMSG.getFormattedMessage(strings[34]));
                        return new WDEntier(-1);
                    }
                }
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                file.createNewFile();
            } else if (bCreate) {
                if (!file.exists()) {
                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }
                    file.createNewFile();
                }
            } else {
                if (!file.exists()) {
                    ErrorState.setContextMessage(WDMSG.getMessage(strings[33]));
                    ErrorState.setMainMessage(WDMSG.getMessageWithOneArg(strings[35], file.toString()));
                    ErrorState.setDetailMessage(WDMSG.getFormattedMessage(strings[32]));
                    return new WDEntier(-1);
                }
            }
            if (bReadOnly) {
                // Access mode 0 registers the file read-only; every other case uses 1.
                hOpenFile = WDAppelContexte.getContexte().ajouterFichier(file, 0);
            } else {
                hOpenFile = WDAppelContexte.getContexte().ajouterFichier(file, 1);
            }
            if (hOpenFile != -1) {
                // The seek is applied to the RandomAccessFile held by the context, so the first
                // write on the new handle lands after the existing content.
                if (bAppend) {
                    RandomAccessFile raFile = WDAppelContexte.getContexte().getFichier(hOpenFile).getAccessFile();
                    raFile.seek(raFile.length());
                }
                return new WDEntier(hOpenFile);
            }

        } catch (Exception e) {
            ErrorState.setContextMessage(WDMSG.getMessage(strings[33]));
            ErrorState.setMainMessage(WDMSG.getMessageWithOneArg(strings[35], file.toString()));
            ErrorState.setDetailMessage(e.getMessage());
            return new WDEntier(-1);
        }
        return new WDEntier(-1);
    }

    public static WDEntier fOpen(String sFilename) {
        return fOuvre(sFilename);
    }

    public static WDEntier fOpen(String sFilename, int nMode) {
        return fOuvre(sFilename, nMode);
    }

    /**
     * Writes the text followed by the value of the system property named by strings[91], using
     * writeBytes as fEcrit does, and returns true. Any exception gives false with ErrorState
     * filled.
     */
    public static WDBooleen fEcritLigne(int fichier, String strText) {
        ErrorState.reset();
        OpenFile file = WDAppelContexte.getContexte().getFichier(fichier);
        if (file == null) {
            reportError(WDMSG.getMessage(strings[90]), fichier);
        }
        try {
            RandomAccessFile raFile = file.getAccessFile();
            raFile.writeBytes(strText + System.getProperty(strings[91]));
            return new WDBooleen(true);
        } catch (Exception e) {
            ErrorState.setContextMessage(WDMSG.getMessage(strings[90]));
            ErrorState.setMainMessage(WDMSG.getMessageWithOneArg(strings[43], file.getName()));
            ErrorState.setDetailMessage(e.getMessage());
            return new WDBooleen(false);
        }
    }

    public static WDBooleen fWrtiteLine(int fichier, String strText) {
        return fEcritLigne(fichier, strText);
    }

    /**
     * Reads up to tailleLecture bytes from the current position, stopping early at end of file,
     * and returns them as a WDChaine built from the raw bytes. With the pointer at 10 in a 15-byte
     * file and a request of 20, the end is min(30, 15) = 15 and 5 bytes are read. On error the
     * result is empty with ErrorState set.
     */
    public static WDChaine fLit(int fichier, int tailleLecture) {
        ErrorState.reset();
        OpenFile file = WDAppelContexte.getContexte().getFichier(fichier);
        if (file == null) {
            reportError(WDMSG.getMessage(strings[30]), fichier);
        }
        try {
            RandomAccessFile raFile = file.getAccessFile();
            long length = Math.min(raFile.getFilePointer() + tailleLecture, raFile.length());
            ByteArrayOutputStream stream = new ByteArrayOutputStream();

            // Bytes are read one read() call at a time; each call advances the pointer that the
            // loop condition tests.
            while (raFile.getFilePointer() < length) {
                stream.write(raFile.read());
            }

            WDChaine string = new WDChaine(new ByteArrayInputStream(stream.toByteArray()));
            stream.close();
            return string;
        } catch (Exception e) {
            ErrorState.setContextMessage(WDMSG.getMessage(strings[30]));
            ErrorState.setMainMessage(WDMSG.getMessageWithOneArg(strings[31], file.getName()));
            ErrorState.setDetailMessage(e.getMessage());
            return new WDChaine("");
        }

    }

    public static WDChaine fRead(int fichier, int tailleLecture) {
        return fLit(fichier, tailleLecture);
    }

    /**
     * Returns the next line without its terminator, as RandomAccessFile.readLine gives it, with
     * each byte mapped to one char. At end of file readLine gives null and IWDConstante.qd is
     * returned, so callers can tell the end apart from an empty line.
     */
    public static WDChaine fLitLigne(int fichier) {
        ErrorState.reset();
        OpenFile file = WDAppelContexte.getContexte().getFichier(fichier);
        if (file == null) {
            reportError(WDMSG.getMessage(strings[73]), fichier);
        }
        try {
            RandomAccessFile raFile = file.getAccessFile();
            String str = "";
            str = raFile.readLine();
            if (str != null) {
                return new WDChaine(str);
            } else {
                return new WDChaine(IWDConstante.qd);
            }
        } catch (Exception e) {
            ErrorState.setContextMessage(WDMSG.getMessage(strings[73]));
            ErrorState.setMainMessage(WDMSG.getMessageWithOneArg(strings[31], file.getName()));
            ErrorState.setDetailMessage(e.getMessage());
            return new WDChaine("");
        }
    }

    public static WDChaine fReadLine(int fichier) {
        return fLitLigne(fichier);
    }

    /**
     * Moves the file pointer by newPos from the origin chosen by nOpt: 0 is the start, 1 the
     * current position and 2 the end. With nOpt 2, a 100-byte file and newPos -10, the pointer
     * ends at 90. The new position is returned as an int, or -1 with ErrorState set when the seek
     * throws, for example on a negative target.
     */
    public static WDEntier fPositionne(int fichier, long newPos, int nOpt) {
        ErrorState.reset();
        OpenFile file = WDAppelContexte.getContexte().getFichier(fichier);
        if (file == null) {
            reportError(WDMSG.getMessage(strings[95]), fichier);
        }
        try {
            RandomAccessFile raFile = file.getAccessFile();
            switch (nOpt) {
            case 0:
                raFile.seek(0);
                break;
            case 1:
                break;
            case 2:
                raFile.seek(raFile.length());
                break;
            // An origin other than 0, 1 or 2 is reported through WDAPIJava.throwError.
            default:
                WDAPIJava.throwError(WDMSG.getMessageWithOneArg(strings[15], WDMSG.getMessage(strings[95]))
                        + "\n"
                        + WDMSG.getFormattedMessage(strings[94]));
            }
            // The origin is set first and the offset added to it afterwards, which is why case 1
            // does nothing.
            raFile.seek(raFile.getFilePointer() + newPos);
            return new WDEntier((int) raFile.getFilePointer());
        } catch (Exception e) {
            ErrorState.setContextMessage(WDMSG.getMessage(strings[95]));
            ErrorState.setMainMessage(WDMSG.getMessageWithOneArg(strings[96], file.getName()));
            ErrorState.setDetailMessage(e.getMessage());
        }
        return new WDEntier(-1);
    }

    public static WDEntier fSeek(int fichier, long newPos, int nOpt) {
        return fPositionne(fichier, newPos, nOpt);
    }

    /**
     * Splits a path and returns the parts selected by the bits of nTypeChemin, concatenated in
     * path order. Bit 1 is the drive or network share, 2 the directory with its trailing
     * separator, 4 the name without extension and 8 the extension with its dot. With separator \
     * and "C:\dir\f.txt", 1 gives "C:", 3 gives "C:\dir\", 12 gives "f.txt" and 15 the whole path.
     * Paths over 260 characters give an empty text.
     */
    public static WDChaine fExtraitChemin(String sSource, int nTypeChemin) {
        int index = -1;
        sSource = formaterChemin(sSource);

        if (sSource.length() > 260) {
            return new WDChaine("");
        }
        StringBuffer buffResult = new StringBuffer("");

        // Drive
        if (sSource.startsWith(File.separator + File.separator)) {
            // For a name starting with two separators, the drive runs up to the separator after
            // the share name. Tracing "\\srv\share\dir\f.txt": the first search finds 5 and the
            // second finds 11, so the drive is "\\srv\share" and "\dir\f.txt" remains. When no
            // separator follows the share, the whole text is the drive and nothing remains.
            index = sSource.indexOf(File.separator, 2);
            if (index != -1) {
                index = sSource.indexOf(File.separator, index + 1);
                if (index != -1) {
                    if ((nTypeChemin & 1) == 1) {
                        buffResult.append(sSource.substring(0, index));
                    }
                    sSource = sSource.substring(index, sSource.length());
                } else {
                    if ((nTypeChemin & 1) == 1) {
                        buffResult.append(sSource.substring(0, sSource.length()));
                    }
                    sSource = "";
                }
            }
        } else {
            // A colon in second position marks a letter drive; this check does not depend on the
            // platform separator.
            if (sSource.length() > 1 && sSource.charAt(1) == ':') {
                if ((nTypeChemin & 1) == 1) {
                    buffResult.append(sSource.substring(0, 2));
                }
                sSource = sSource.substring(2, sSource.length());
            }
        }
        // Rep Path
        if (sSource.lastIndexOf(File.separator) != -1) {
            // Everything up to the last separator is the directory, so dots inside folder names
            // never reach the extension step.
            index = sSource.lastIndexOf(File.separator);
            if ((nTypeChemin & 2) == 2) {
                buffResult.append(sSource.substring(0, index + 1));
            }
            sSource = sSource.substring(index + 1, sSource.length());
        }
        // Extension
        index = sSource.lastIndexOf('.');
        if (index != -1) {
            if ((nTypeChemin & 4) == 4) {
                buffResult.append(sSource.substring(0, index));
            }
            String strExt = sSource.substring(index, sSource.length());
            if ((nTypeChemin & 8) == 8) {
                buffResult.append(strExt);
            }
        } else {
            if ((nTypeChemin & 4) == 4) {
                buffResult.append(sSource.substring(index + 1, sSource.length()));
            }
        }
        return new WDChaine(buffResult.toString());
    }

    public static WDChaine fExtractPath(String sSource, int nTypeChemin) {
        return fExtraitChemin(sSource, nTypeChemin);
    }

    /**
     * Removes the handle from the call context and closes its RandomAccessFile, returning 0. An
     * unknown handle returns -1 without any ErrorState message; a failing close returns -1 with
     * the file name in the message.
     */
    public static WDEntier fFerme(int fichier) {
        ErrorState.reset();
        OpenFile file = null;
        try {
            // The handle is detached before the close, so it is gone from the context even if
            // closing throws.
            file = WDAppelContexte.getContexte().supprimerFichier(fichier);
            if (file != null) {
                file.getAccessFile().close();
                return new WDEntier(0);
            }
        } catch (Exception e) {
            ErrorState.setContextMessage(WDMSG.getMessage(strings[75]));
            String name = "";
            if (file != null) {
                name = file.getName();
            }

            ErrorState.setMainMessage(WDMSG.getMessageWithOneArg(strings[74], name));
            ErrorState.setDetailMessage(e.getMessage());
        }
        return new WDEntier(-1);
    }

    public static WDEntier fClose(int fichier) {
        return fFerme(fichier);
    }

    /**
     * Renames or moves a file with File.renameTo after normalising both names, and returns true
     * only when renameTo succeeds. A refused rename returns false without an ErrorState message.
     */
    public static WDBooleen fRenomme(String sSource, String sDest) {
        ErrorState.reset();
        sSource = formaterChemin(sSource);
        sDest = formaterChemin(sDest);

        // Fichier src et dest
        File fSrc = creerFichier(sSource);
        File fDest = creerFichier(sDest);

        // Renommage possible si les deux noms sont renseignés, la source existe et la destination n'existe pas
        boolean bPaste = (!sSource.equals("") && !sDest.equals("") && fSrc.exists() && fDest.exists() == false);
        if (!bPaste) {
            ErrorState.setContextMessage(WDMSG.getMessage(strings[70]));
            if (sSource.equals("") || sDest.equals("")) {
                ErrorState.setMainMessage(WDMSG.getFormattedMessage(strings[23]));
            } else {
                if (!fSrc.exists() || !fDest.exists()) {
                    ErrorState.setMainMessage(WDMSG.getMessageWithTwoArgs(strings[71], fSrc.toString(), fDest.toString()));
                    ErrorState.setDetailMessage(WDMSG.getFormattedMessage(strings[32]));
                }
            }
            return new WDBooleen(false);
        }
        try {
            if (fSrc.renameTo(fDest)) {
                return new WDBooleen(true);
            }
        } catch (Exception e) {
            ErrorState.setContextMessage(WDMSG.getMessage(strings[70]));
            ErrorState.setMainMessage(WDMSG.getMessageWithTwoArgs(strings[71], fSrc.toString(), fDest.toString()));
            ErrorState.setDetailMessage(e.getMessage());
        }
        return new WDBooleen(false);
    }

    public static WDBooleen fRename(String sSource, String sDest) {
        return fRenomme(sSource, sDest);
    }

    /**
     * Assembles a chooser filter text from a localised description and fixed pieces of the strings
     * table, and returns it as is.
     */
    public static WDChaine fFiltreImage() {
        StringBuffer filters = new StringBuffer();
        filters.append(WDMSG.getFormattedMessageD(strings[62]))
               .append(strings[83])
               .append(strings[82])
               .append(strings[81])
               .append(strings[80])
               .append(strings[77])
               .append(strings[78])
               .append(strings[79]);
        return new WDChaine(filters.toString());
    }

    public static WDChaine fgraphicFilter() {
        return fFiltreImage();
    }

    /**
     * Creates the folder and any missing parents with mkdirs and returns true. An existing path
     * returns true at once, even when it is a regular file. A mkdirs that answers false gives
     * false with no ErrorState message; only an exception fills it.
     */
    public static WDBooleen fRepCree(String sRep) {
        ErrorState.reset();
        File file = creerFichier(formaterChemin(sRep));
        try {
            if (file.exists()) {
                return new WDBooleen(true);
            } else if (file.mkdirs()) {
                return new WDBooleen(true);
            }
        } catch (Exception e) {
            ErrorState.setContextMessage(WDMSG.getMessage(strings[41]));
            ErrorState.setMainMessage(WDMSG.getMessageWithOneArg(strings[40], file.toString()));
            ErrorState.setDetailMessage(e.getMessage());
        }
        return new WDBooleen(false);
    }

    public static WDBooleen fMakeDir(String sRep) {
        return fRepCree(sRep);
    }

    /**
     * Returns the folder containing the jar recorded in the current call context, or an empty text
     * when there is no context.
     */
    public static WDChaine fRepExe() {
        if (WDAppelContexte.getContexte() != null) {
            String jar = WDAppelContexte.getContexte().getJar();
            File dir = new File(formaterChemin(jar)).getParentFile();
            return new WDChaine(dir.getPath());
        }

        return new WDChaine("");
    }

    public static WDChaine fExeDir() {
        return fRepExe();
    }

    /**
     * Saves a memo into a file opened by fOuvre with mode 512, which deletes, recreates and opens
     * the file read-write. Binary memos are copied in 4096-byte blocks straight to the file's
     * RandomAccessFile. Text memos go through fEcrit, and the handle is then closed with fFerme. A
     * null memo or a failed open returns false.
     */
    public static WDBooleen fSauveTexte(String strFilename, WDObjet memo) {
        ErrorState.reset();
        if (memo == null) {
            return new WDBooleen(false);
        }
        WDEntier fic = fOuvre(strFilename, 512);
        if (fic.getInt() != -1) {
            if (memo.isMemoBinaire()) {
                ByteArrayInputStream stream = new ByteArrayInputStream(memo.getDonneeBinaire());
                RandomAccessFile raFile = WDAppelContexte.getContexte().getFichier(fic.getInt()).getAccessFile();
                try {
                    if (raFile != null) {
                        int bufferSize = 4096;
                        byte[] buffer = new byte[bufferSize];
                        int len = -1;
                        while ((len = stream.read(buffer, 0, bufferSize)) != -1) {
                            raFile.write(buffer, 0, len);
                        }
                        raFile.close();
                    }
                    stream.close();
                    return new WDBooleen(true);
                } catch (IOException e) {
                    ErrorState.setContextMessage(WDMSG.getMessage(strings[68]));
                    ErrorState.setDetailMessage(e.getMessage());
                    return new WDBooleen(false);
                }
            } else {
                WDEntier nRet = fEcrit(fic.getInt(), memo);
                if (nRet.getInt() == -1) {
                    ErrorState.setContextMessage(WDMSG.getMessage(strings[68]));
                    return new WDBooleen(false);
                }
                fFerme(fic.getInt());
                if (nRet.getInt() == -1) {
                    ErrorState.setContextMessage(WDMSG.getMessage(strings[68]));
                    return new WDBooleen(false);
                }
                return new WDBooleen(true);
            }
        } else {
            ErrorState.setContextMessage(WDMSG.getMessage(strings[68]));
        }
        return new WDBooleen(false);
    }

    public static WDBooleen fSaveText(String strFilename, WDObjet memo) {
        return fSauveTexte(strFilename, memo);
    }

    /**
     * Returns the size in bytes as an 8-byte integer, or -1 with ErrorState set when the path does
     * not exist.
     */
    public static WDEntier8 fTaille(String strFilename) {
        ErrorState.reset();
        File fTarget = creerFichier(formaterChemin(strFilename));
        if (!fTarget.exists()) {
            ErrorState.setContextMessage(WDMSG.getMessage(strings[67]));
            ErrorState.setMainMessage(WDMSG.getMessageWithOneArg(strings[58], fTarget.toString()));
            return new WDEntier8(-1);
        }
        long taille = -1;
        try {
            taille = fTarget.length();
        } catch (Exception e) {
            ErrorState.setContextMessage(WDMSG.getMessage(strings[66]));
            ErrorState.setMainMessage(WDMSG.getMessageWithOneArg(strings[65], fTarget.toString()));
            ErrorState.setDetailMessage(e.getMessage());
        }

        return new WDEntier8(taille);
    }

    public static WDEntier8 fSize(String strFilename) {
        return fTaille(strFilename);
    }

    /**
     * Loads the whole file into a WDChaine built from its bytes by ResourceUtils.readFileBytes. A
     * null byte array gives an empty WDChaine. A missing file or an I/O error gives an empty text
     * with ErrorState set.
     */
    public static WDChaine fChargeTexte(String strFilename) {
        ErrorState.reset();
        File fTarget = creerFichier(formaterChemin(strFilename));
        if (!fTarget.exists()) {
            ErrorState.setContextMessage(WDMSG.getMessage(strings[89]));
            ErrorState.setMainMessage(WDMSG.getMessageWithOneArg(strings[35], fTarget.toString()));
            ErrorState.setDetailMessage(WDMSG.getFormattedMessage(strings[32]));
            return new WDChaine("");
        }
        try {
            byte[] data = ResourceUtils.readFileBytes(fTarget);
            if (data != null) {
                return new WDChaine(data);
            } else {
                return new WDChaine();
            }
        } catch (IOException e) {
            ErrorState.setContextMessage(WDMSG.getMessage(strings[89]));
            ErrorState.setMainMessage(WDMSG.getMessage(strings[88]));
            ErrorState.setDetailMessage(e.getMessage());
        }
        return new WDChaine("");
    }

    public static WDChaine fLoadText(String strFilename) {
        return fChargeTexte(strFilename);
    }

    /**
     * True only for an existing regular file; a directory with that name answers false.
     */
    public static WDBooleen fFichierExiste(String strFilename) {
        File file = creerFichier(formaterChemin(strFilename));
        if (!file.exists() || !file.isFile()) {
            return new WDBooleen(false);
        }
        return new WDBooleen(true);
    }

    public static WDBooleen fFileExist(String strFilename) {
        return fFichierExiste(strFilename);
    }

    /**
     * True only for an existing directory; a regular file with that name answers false.
     */
    public static WDBooleen fRepertoireExiste(String strDirName) {
        File file = creerFichier(formaterChemin(strDirName));
        if (!file.exists() || !file.isDirectory()) {
            return new WDBooleen(false);
        }
        return new WDBooleen(true);
    }

    /**
     * Deletes a single directory with File.delete, which only succeeds on an empty directory, and
     * refuses a read-only one. A path that is not a directory gives false with the strings[19]
     * message.
     */
    public static WDBooleen fRepSupprime(String sRep) {
        ErrorState.reset();
        File file = creerFichier(formaterChemin(sRep));
        try {
            if (file.isDirectory()) {
                if (!(file.canRead() && !(file.canWrite())) && file.delete()) {
                    return new WDBooleen(true);
                } else {
                    ErrorState.setContextMessage(WDMSG.getMessage(strings[17]));
                    ErrorState.setMainMessage(WDMSG.getFormattedMessage(strings[18]));
                    return new WDBooleen(false);
                }
            } else {
                ErrorState.setContextMessage(WDMSG.getMessage(strings[17]));
                ErrorState.setMainMessage(WDMSG.getMessageWithOneArg(strings[19], file.toString()));
            }
        } catch (Exception e) {
            ErrorState.setContextMessage(WDMSG.getMessage(strings[17]));
            ErrorState.setMainMessage(WDMSG.getFormattedMessage(strings[18]));
            ErrorState.setDetailMessage(e.getMessage());
        }
        return new WDBooleen(false);
    }

    /**
     * Accepts exactly three modes: 8 forces deletion of a read-only directory, 1 deletes the
     * directory and everything in it, and 9 does both. Any other value is reported through
     * WDAPIJava.throwError.
     */
    public static WDBooleen fRepSupprime(String sRep, int nMode) {
        ErrorState.reset();
        boolean bForce = false;
        boolean bRecursive = false;

        if (nMode == 8) {
            bForce = true;
        } else if (nMode == 1) {
            bRecursive = true;
        } else if (nMode == 9) {
            bForce = true;
            bRecursive = true;
        } else {
            WDAPIJava.throwError(WDMSG.getMessageWithOneArg(strings[15], WDMSG.getMessage(strings[17])) + "\n" + WDMSG.getFormattedMessage(strings[59]));
        }

        File file = creerFichier(formaterChemin(sRep));
        try {
            // Recursive mode requires a directory and hands it to supprimeRecursif. A false answer
            // means an entry at some depth stayed behind.
            if (bRecursive) {
                if (!file.isDirectory()) {
                    ErrorState.setContextMessage(WDMSG.getMessage(strings[17]));
                    ErrorState.setMainMessage(WDMSG.getMessageWithOneArg(strings[58], file.toString()));
                    return new WDBooleen(false);
                }
                if (supprimeRecursif(file, bForce)) {
                    return new WDBooleen(true);
                } else {
                    ErrorState.setContextMessage(WDMSG.getMessage(strings[17]));
                    ErrorState.setMainMessage(WDMSG.getFormattedMessage(strings[18]));
                    return new WDBooleen(false);
                }
            } else {
                // Without recursion only an empty directory can go; the force flag just skips the
                // read-only check.
                if (file.isDirectory()) {
                    if (bForce) {
                        if (file.delete()) {
                            return new WDBooleen(true);
                        } else {
                            ErrorState.setContextMessage(WDMSG.getMessage(strings[17]));
                            ErrorState.setMainMessage(WDMSG.getFormattedMessage(strings[18]));
                            return new WDBooleen(false);
                        }
                    } else {
                        if (!(file.canRead() && !(file.canWrite())) && file.delete()) {
                            return new WDBooleen(true);
                        } else {
                            ErrorState.setContextMessage(WDMSG.getMessage(strings[17]));
                            ErrorState.setMainMessage(WDMSG.getFormattedMessage(strings[18]));
                            return new WDBooleen(false);
                        }
                    }
                } else {
                    ErrorState.setContextMessage(WDMSG.getMessage(strings[17]));
                    ErrorState.setMainMessage(WDMSG.getFormattedMessage(strings[19]));
                }
            }
        } catch (Exception e) {
            ErrorState.setContextMessage(WDMSG.getMessage(strings[17]));
            ErrorState.setMainMessage(WDMSG.getFormattedMessage(strings[18]));
            ErrorState.setDetailMessage(e.getMessage());
        }
        return new WDBooleen(false);
    }

    public static WDBooleen fRemoveDir(String sRep) {
        return fRepSupprime(sRep);
    }

    public static WDBooleen fRemoveDir(String sRep, int nMode) {
        return fRepSupprime(sRep, nMode);
    }

    /**
     * Starts a browse of the entries matching the name, which may hold * or ?, and returns the
     * first matching file name. Calling again with an empty name returns the next one, and an
     * empty text marks the end.
     */
    public static WDChaine fRep(String strFilename) {
        String chemin = formaterChemin(strFilename);
        return new WDChaine(nextFileName(chemin, true));
    }

    /**
     * Browses directories when all bits of 0x37 are set and files when all bits of 0x27 are set.
     * 0x37 contains 0x27, so it is tested first. For example, 0x37 browses folders, 0x27 browses
     * files and 0x20 is reported through throwError.
     */
    public static WDChaine fRep(String strFilename, int nMode) {
        boolean bFile = true;
        if ((nMode & 0x37) == 55) {
            bFile = false;
        } else if ((nMode & 0x27) == 39) {
            bFile = true;
        } else {
            WDAPIJava.throwError(WDMSG.getMessageWithOneArg(strings[15], WDMSG.getMessage(strings[25])) + "\n" + WDMSG.getFormattedMessage(strings[24]));
        }
        String chemin = formaterChemin(strFilename);
        return new WDChaine(nextFileName(chemin, bFile));
    }

    public static WDChaine fDir(String strFilename) {
        return fRep(strFilename);
    }

    public static WDChaine fDir(String strFilename, int nMode) {
        return fRep(strFilename, nMode);
    }

    /**
     * Uses options 6, which in showFileChooser's bits turns confirmation (4) on and the save
     * dialog (1) off, with no image preview.
     */
    public static WDChaine fSelecteur(String initialdir, String filename, String title, String defaultextension, String listofextension) {
        return new WDChaine(showFileChooser(initialdir, filename, title, defaultextension, listofextension, 6, 1));
    }

    public static WDChaine fSelecteur(String initialdir, String filename, String title, String defaultextension, String listofextension, int nOptions) {
        return new WDChaine(showFileChooser(initialdir, filename, title, defaultextension, listofextension, nOptions, 1));
    }

    public static WDChaine fSelecteur(String filename, String title, String defaultextension, String listofextension, int nOptions) {
        return new WDChaine(showFileChooser("", filename, title, defaultextension, listofextension, nOptions, 1));
    }

    public static WDChaine fSelecteur(String filename, String title, String defaultextension, String listofextension) {
        return new WDChaine(showFileChooser("", filename, title, defaultextension, listofextension, 6, 1));
    }

    public static WDChaine fSelect(String initialdir, String filename, String title, String defaultextension, String listofextension) {
        return fSelecteur(initialdir, filename, title, defaultextension, listofextension);
    }

    public static WDChaine fSelect(String initialdir, String filename, String title, String defaultextension, String listofextension, int nOptions) {
        return fSelecteur(initialdir, filename, title, defaultextension, listofextension, nOptions);
    }

    public static WDChaine fSelect(String filename, String title, String defaultextension, String listofextension, int nOptions) {
        return fSelecteur(filename, title, defaultextension, listofextension, nOptions);
    }

    public static WDChaine fSelect(String filename, String title, String defaultextension, String listofextension) {
        return fSelecteur(filename, title, defaultextension, listofextension);
    }

    /**
     * Image variant: nBits 2 adds the preview accessory, and the list is passed as the filter
     * description with no default extension.
     */
    public static WDChaine fSelecteurImage(String initialdir, String filename, String title, String liste) {
        return new WDChaine(showFileChooser(initialdir, filename, title, liste, "", 6, 2));
    }

    public static WDChaine fSelecteurImage(String initialdir, String filename, String title) {
        // Without a list, a default one is built from a localised description and fixed entries of
        // the strings table.
        String liste = WDMSG.getFormattedMessageD(strings[62]) + strings[63] + strings[60] + strings[61] + strings[64];
        return new WDChaine(showFileChooser(initialdir, filename, title, liste, "", 6, 2));
    }

    public static WDChaine fImageSelect(String initialdir, String filename, String title, String liste) {
        return fSelecteurImage(initialdir, filename, title, liste);
    }

    public static WDChaine fImageSelect(String initialdir, String filename, String title) {
        return fSelecteurImage(initialdir, filename, title);
    }

    /**
     * Copies the files matching source, which may contain * or ?, to destination. Bit 1 of
     * nOptions recurses into subfolders and bit 4 asks before replacing existing files. The
     * overwrite-all and abort flags are reset so that answers from an earlier copy do not carry
     * over. Empty names or a wildcard in the destination are reported through throwError; both
     * paths are made absolute before copyFilesMatching runs.
     */
    public static WDBooleen fCopieFichier(String source, String destination, int nOptions) {
        ErrorState.reset();
        boolean bRecurse = false;
        boolean bConfirm = false;
        if ((nOptions & 1) == 1) {
            bRecurse = true;
        }
        if ((nOptions & 4) == 4) {
            bConfirm = true;
        }

        overwriteAll = false;
        copyAborted = false;
        boolean bCopy = false;
        source = formaterChemin(source);
        destination = formaterChemin(destination);

        if (source.equals("") || destination.equals("")) {
            WDAPIJava.throwError(WDMSG.getMessageWithOneArg(strings[15], WDMSG.getMessage(strings[21])) + "\n" + WDMSG.getFormattedMessage(strings[23]));
            // This early return also closes and clears the progress dialog, as the normal end of
            // the method does.
            if (progressDialog != null) {
                progressDialog.close();
                progressDialog = null;
            }
            return new WDBooleen(false);
        } else {
            if (destination.indexOf('*') != -1 || destination.indexOf('?') != -1) {
                WDAPIJava.throwError(WDMSG.getMessageWithOneArg(strings[15], WDMSG.getMessage(strings[21])) + "\n" + WDMSG.getMessageWithOneArg(strings[22], WDMSG.getMessage(strings[21])));
            }

            File fSrc = creerFichier(source);
            File fDest = creerFichier(destination);
            String strSrcPath = fSrc.getAbsolutePath();
            String strDestPath = fDest.getAbsolutePath();
            try {
                bCopy = copyFilesMatching(strSrcPath, strDestPath, bConfirm, bRecurse);
            } catch (Exception e) {
                ErrorState.setContextMessage(WDMSG.getMessage(strings[21]));
                ErrorState.setMainMessage(WDMSG.getMessageWithTwoArgs(strings[20], strSrcPath, strDestPath));
                ErrorState.setDetailMessage(e.getMessage());
            }
        }
        if (progressDialog != null) {
            progressDialog.close();
            progressDialog = null;
        }
        return new WDBooleen(bCopy);
    }

    /**
     * The two-argument form uses no recursion and no confirmation, so existing destination files
     * are replaced without asking.
     */
    public static WDBooleen fCopieFichier(String source, String destination) {
        ErrorState.reset();
        boolean bConfirm = false;
        boolean bRecurse = false;
        overwriteAll = false;
        copyAborted = false;

        boolean bCopy = false;
        source = formaterChemin(source);
        destination = formaterChemin(destination);

        if (source.equals("") || destination.equals("")) {
            WDAPIJava.throwError(WDMSG.getMessageWithOneArg(strings[15], WDMSG.getMessage(strings[21])) + "\n" + WDMSG.getFormattedMessage(strings[23]));
        } else {
            if (destination.indexOf('*') != -1 || destination.indexOf('?') != -1) {
                WDAPIJava.throwError(WDMSG.getMessageWithOneArg(strings[15], WDMSG.getMessage(strings[21])) + "\n" + WDMSG.getMessageWithOneArg(strings[22], WDMSG.getMessage(strings[21])));
            }
            File fSrc = creerFichier(source);
            File fDest = creerFichier(destination);
            String strSrcPath = fSrc.getAbsolutePath();
            String strDestPath = fDest.getAbsolutePath();
            try {
                bCopy = copyFilesMatching(strSrcPath, strDestPath, bConfirm, bRecurse);

            } catch (Exception e) {
                ErrorState.setContextMessage(WDMSG.getMessage(strings[21]));
                ErrorState.setMainMessage(WDMSG.getMessageWithTwoArgs(strings[20], strSrcPath, strDestPath));
                ErrorState.setDetailMessage(e.getMessage());
            }
        }

        return new WDBooleen(bCopy);
    }

    public static WDBooleen fCopyFile(String source, String destination, int nOptions) {
        return fCopieFichier(source, destination, nOptions);
    }

    public static WDBooleen fCopyFile(String source, String destination) {
        return fCopieFichier(source, destination);
    }

    /**
     * Copies a folder. Bit 1 of nOptions includes subfolders and bit 4 asks before overwriting.
     * The flags are reset first, and empty names are reported through throwError. The work is done
     * by copyDirectoryTree or fCopieFichier, and the progress dialog is closed at the end.
     */
    public static WDBooleen fRepCopie(String sRepSource, String sRepDest, int nOptions) {
        ErrorState.reset();
        boolean bRecurse = false;
        boolean bConfirm = false;
        if ((nOptions & 1) == 1) {
            bRecurse = true;
        }
        if ((nOptions & 4) == 4) {
            bConfirm = true;
        }

        overwriteAll = false;
        copyAborted = false;
        boolean bCopy = false;

        sRepSource = formaterChemin(sRepSource);
        sRepDest = formaterChemin(sRepDest);
        if (sRepSource.equals("") || sRepDest.equals("")) {
            WDAPIJava.throwError(WDMSG.getMessageWithOneArg(strings[15], WDMSG.getMessage(strings[44])) + "\n" + WDMSG.getFormattedMessage(strings[23]));
            if (progressDialog != null) {
                progressDialog.close();
                progressDialog = null;
            }
            return new WDBooleen(false);
        } else {
            File fSrc = creerFichier(sRepSource);
            File fDest = creerFichier(sRepDest);

            if (fSrc.getName().indexOf("") != -1 || fSrc.getName().indexOf("") != -1) {
                return fCopieFichier(sRepSource, sRepDest, nOptions);
            }
            String strSrcPath = fSrc.getAbsolutePath();
            String strDestPath = fDest.getAbsolutePath();
            try {
                bCopy = copyDirectoryTree(strSrcPath, strDestPath, bConfirm, bRecurse);
            } catch (Exception e) {
                ErrorState.setContextMessage(WDMSG.getMessage(strings[44]));
                ErrorState.setMainMessage(WDMSG.getMessageWithOneArg(strings[45], strSrcPath));
                ErrorState.setDetailMessage(e.getMessage());
            }
        }
        if (progressDialog != null) {
            progressDialog.close();
            progressDialog = null;
        }
        return new WDBooleen(bCopy);
    }

    public static WDBooleen fRepCopie(String sRepSource, String sRepDest) {
        // Option 0 copies only the files directly inside the source folder, without asking.
        return fRepCopie(sRepSource, sRepDest, 0);
    }

    public static WDBooleen fCopyDir(String sRepSource, String sRepDest, int nOptions) {
        return fRepCopie(sRepSource, sRepDest, nOptions);
    }

    public static WDBooleen fCopyDire(String sRepSource, String sRepDest) {
        return fRepCopie(sRepSource, sRepDest);
    }

    /**
     * Returns the current directory kept by this class, not the process working directory.
     */
    public static WDChaine fRepEnCours() {
        return new WDChaine(currentDirectory);
    }

    /**
     * Makes the given folder current when it is an existing directory, refreshes the cached root
     * path and returns the new absolute path. Otherwise the current directory is kept, ErrorState
     * is set and strings[86] is returned.
     */
    public static WDChaine fRepEnCours(String strFilename) {
        ErrorState.reset();
        File fTarget = creerFichier(formaterChemin(strFilename));

        if (fTarget.isDirectory()) {
            currentDirectory = fTarget.getAbsolutePath();
            updateRootPath();
            return new WDChaine(currentDirectory);
        } else {
            ErrorState.setContextMessage(WDMSG.getMessage(strings[85]));
            ErrorState.setMainMessage(WDMSG.getFormattedMessage(strings[87]));
        }
        return new WDChaine(strings[86]);
    }

    public static WDChaine fCurrentDir() {
        return fRepEnCours();
    }

    public static WDChaine fCurrentDir(String strFilename) {
        return fRepEnCours(strFilename);
    }

    /**
     * Returns the top-most ancestor of the current directory, as computed by updateRootPath.
     */
    public static WDChaine fDisqueEnCours() {
        return new WDChaine(getRootPath());
    }

    public static WDChaine fCurrentDrive() {
        return fDisqueEnCours();
    }

    /**
     * Returns the value of the system property named by strings[46], or an empty text with
     * ErrorState set when it is undefined.
     */
    public static WDChaine fRepertoireTemp() {
        ErrorState.reset();
        String rep = System.getProperty(strings[46]);
        if (rep == null) {
            ErrorState.setContextMessage(WDMSG.getMessage(strings[51]));
            ErrorState.setMainMessage(WDMSG.getFormattedMessage(strings[50]));
            return new WDChaine("");
        }
        return new WDChaine(rep);
    }

    public static WDChaine fTempDirectory() {
        return fRepertoireTemp();
    }

    public static WDBooleen fSupprime(String strFilename) {
        return fSupprime(strFilename, 0);
    }

    /**
     * Deletes a file, or every regular file matched by a name with * or ?; bit 8 of nMode also
     * deletes read-only files. The result is true only when no delete failed and at least one file
     * was removed. So a pattern matching only folders, or nothing at all, returns false.
     */
    public static WDBooleen fSupprime(String strFilename, int nMode) {
        ErrorState.reset();
        boolean bForce = false;
        boolean success = true;
        int nb = 0;

        if ((nMode & 8) == 8) {
            bForce = true;
        }
        strFilename = formaterChemin(strFilename);
        if (strFilename.equals("")) {
            return new WDBooleen(false);
        }
        File fTarget = creerFichier(strFilename);
        try {
            strFilename = fTarget.getAbsolutePath();
            // The wildcard test runs on the absolute path, so a * or ? anywhere in it selects this
            // branch.
            if (strFilename.indexOf('*') != -1 || strFilename.indexOf('?') != -1) {
                File[] fFiles = matchExpReg(strFilename);
                if (fFiles == null || fFiles.length == 0) {
                    return new WDBooleen(false);
                }
                for (int i = 0; i < fFiles.length; i++) {
                    if (fFiles[i].isFile()) {
                        fTarget = fFiles[i];
                        // A read-only match without force stops the loop and returns false; files
                        // deleted in earlier iterations stay deleted.
                        if ((fTarget.canRead() && !(fTarget.canWrite())) && !bForce) {
                            ErrorState.setContextMessage(WDMSG.getMessage(strings[92]));
                            ErrorState.setMainMessage(WDMSG.getMessageWithOneArg(strings[93], fTarget.toString()));
                            ErrorState.setDetailMessage(strings[34]);
                            return new WDBooleen(false);
                        } else {
                            // A refused delete only marks the call as failed; the loop goes on
                            // with the remaining matches.
                            if (fTarget.delete() == false) {
                                ErrorState.setContextMessage(WDMSG.getMessage(strings[92]));
                                ErrorState.setMainMessage(WDMSG.getMessageWithOneArg(strings[93], fTarget.toString()));
                                success = false;
                            } else {
                                nb++;
                            }
                        }
                    }
                }
            } else {
                fTarget = creerFichier(strFilename);
                if (!fTarget.exists()) {
                    ErrorState.setContextMessage(WDMSG.getMessage(strings[92]));
                    ErrorState.setMainMessage(WDMSG.getMessageWithOneArg(strings[93], fTarget.toString()));
                    ErrorState.setDetailMessage(WDMSG.getFormattedMessage(strings[32]));
                    success = false;
                } else if ((fTarget.canRead() && !(fTarget.canWrite())) && !bForce || !fTarget.isFile()) {
                    ErrorState.setContextMessage(WDMSG.getMessage(strings[92]));
                    ErrorState.setMainMessage(WDMSG.getMessageWithOneArg(strings[93], fTarget.toString()));
                    ErrorState.setDetailMessage(WDMSG.getFormattedMessage(strings[34]));
                    return new WDBooleen(false);
                } else {
                    if (fTarget.delete() == false) {
                        ErrorState.setContextMessage(WDMSG.getMessage(strings[92]));
                        ErrorState.setMainMessage(WDMSG.getMessageWithOneArg(strings[93], fTarget.toString()));
                        success = false;
                    } else {
                        nb++;
                    }
                }
            }
        } catch (Exception e) {
            ErrorState.setContextMessage(WDMSG.getMessage(strings[92]));
            ErrorState.setMainMessage(WDMSG.getMessageWithOneArg(strings[93], fTarget.toString()));
            ErrorState.setDetailMessage(e.getMessage());
            success = false;
        }
        return new WDBooleen(success && nb > 0);
    }

    public static WDBooleen fDelete(String strFilename) {
        return fSupprime(strFilename);
    }

    public static WDBooleen fDelete(String strFilename, int nMode) {
        return fSupprime(strFilename, nMode);
    }

    /**
     * Reads or sets the modification date of a file; only nOpt 0 is accepted, and another value is
     * reported through throwError and gives an empty text. With no date, the last-modified date is
     * returned formatted by DateConverter. With a valid date, the file's day changes while its
     * time of day is kept, and that date is returned. A missing file or an invalid date gives an
     * empty text.
     */
    public static WDChaine fDate(String strFilename, String sDate, int nOpt) {
        if (nOpt != 0) {
            WDAPIJava.throwError(WDMSG.getMessageWithOneArg(strings[15], WDMSG.getMessage(strings[53])) + "\n" + WDMSG.getMessageWithOneArg(strings[55], String.valueOf(nOpt)));
        }
        WDChaine retour = new WDChaine("");
        if (nOpt != 0) {
            return retour;
        }

        File fTarget = creerFichier(formaterChemin(strFilename));
        if (!fTarget.exists()) {
            return retour;
        }

        if (sDate == null || sDate.equals("")) {
            retour.setValeur(DateConverter.formatDate(new Date(fTarget.lastModified())));
        } else {
            WDDate dte = new WDDate(sDate);
            if (!dte.estValide()) {
                return retour;
            } else {
                retour.setValeur(dte);
            }
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(fTarget.lastModified());
            // Calendar months count from 0, hence the minus one. A date of 15 March 2020 becomes
            // set(2020, 2, 15) on a calendar that still holds the old time of day.
            cal
                    .set(dte.getAnnee().getInt(), dte.getMois().getInt() - 1, dte
                            .getJour().getInt());
            // A date before the 1970 epoch gives negative milliseconds. The file is then stamped
            // with 0 and strings[54] is returned instead of the requested date.
            if (cal.getTimeInMillis() < 0) {
                fTarget.setLastModified(0);
                retour = new WDChaine(strings[54]);
            } else {
                fTarget.setLastModified(cal.getTimeInMillis());
            }
        }
        return retour;
    }

    public static WDChaine fDate(String strFilename, String string) {
        return fDate(strFilename, string, 0);
    }

    public static WDChaine fDate(String strFilename) {
        return fDate(strFilename, "", 0);
    }

    /**
     * Reads or sets the modification time of a file, with the same rules as fDate for the option,
     * missing files and invalid input. Setting keeps the file's date and replaces the hour, minute
     * and second.
     */
    public static WDChaine fHeure(String strFilename, String sHeure, int nOption) {
        if (nOption != 0) {
            WDAPIJava.throwError(WDMSG.getMessageWithOneArg(strings[15], WDMSG.getMessage(strings[72])) + "\n" + WDMSG.getMessageWithOneArg(strings[55], String.valueOf(nOption)));
        }
        WDChaine retour = new WDChaine("");
        if (nOption != 0) {
            return retour;
        }

        File fTarget = creerFichier(formaterChemin(strFilename));
        if (!fTarget.exists()) {
            return retour;
        }

        if (sHeure == null || sHeure.equals("")) {
            // One hour is added on reading; it matches the hour taken off on writing below, so a
            // time that is set reads back unchanged.
            retour.setValeur(DateConverter.formatTime(new Date(fTarget
                    .lastModified() + 3600000L)));
        } else {
            WDHeure hr = new WDHeure(sHeure);
            if (!hr.estValide()) {
                return retour;
            } else {
                retour.setValeur(hr);
            }
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(fTarget.lastModified());
            // Setting 14:30:00 stores hour 13, and reading adds an hour back to give 14:30:00. For
            // 00:15 the hour becomes -1, which the default lenient Calendar rolls back to 23:15 of
            // the previous day; reading then gives 00:15 on the original day.
            cal.set(Calendar.HOUR_OF_DAY, hr.getTHeure().getInt() - 1);
            cal.set(Calendar.MINUTE, hr.getMinute().getInt());
            cal.set(Calendar.SECOND, hr.getSeconde().getInt());
            fTarget.setLastModified(cal.getTimeInMillis());
        }
        return retour;
    }

    public static WDChaine fHeure(String strFilename, String sHeure) {
        return fHeure(strFilename, sHeure, 0);
    }

    public static WDChaine fHeure(String strFilename) {
        return fHeure(strFilename, "", 0);
    }

    public static WDChaine fTime(String strFilename, String sTime, int nOption) {
        return fHeure(strFilename, sTime, nOption);
    }

    public static WDChaine fTime(String strFilename, String sTime) {
        return fHeure(strFilename, sTime);
    }

    public static WDChaine fTime(String strFilename) {
        return fHeure(strFilename);
    }

    /**
     * Builds a name without creating any file or checking for an existing one. The name is the
     * completed directory path, then at most the first three characters of strPrefix, then a
     * counter, then the suffix strings[39]. A path that is not an existing directory is reported
     * through throwError.
     */
    public static WDChaine fFichierTemp(String strPrefix, String strPath) {
        strPath = formaterChemin(strPath);
        File fTarget = creerFichier(strPath);
        if (!fTarget.exists() || !fTarget.isDirectory()) {
            WDAPIJava.throwError(WDMSG.getMessageWithOneArg(strings[15], WDMSG.getMessage(strings[36])) + "\n" + WDMSG.getMessageWithTwoArgs(strings[38], strPath, strPrefix) + "\n" + WDMSG.getFormattedMessage(strings[37]));
        }
        if (strPrefix.length() > 3) {
            strPrefix = strPrefix.substring(0, 3);
        }

        // Valeur de départ aléatoire du compteur
        if (tempFileCounter == -1) {
            // The counter starts at a random value from 0 to 65535 once per class load and is
            // incremented before use. So the first name carries the seed plus one, and each later
            // call the next number.
            tempFileCounter = new Random().nextInt() & 0xFFFF;
        }

        tempFileCounter++;

        strPrefix = WDAPIChaine.completeRep(fTarget.getPath()).getString()
                + strPrefix + Integer.toString(tempFileCounter)
                + strings[39];

        return new WDChaine(strPrefix);
    }

    public static WDChaine fFichierTemp(String strPrefix) {
        // The folder comes from the system property named by strings[46], falling back to the
        // current directory when it is missing or empty.
        String strPath = System.getProperty(strings[46]);
        if (strPath == null || strPath.equals("")) {
            strPath = currentDirectory;
        }
        return fFichierTemp(strPrefix, strPath);
    }

    public static WDChaine fFichierTemp() {
        return fFichierTemp("");
    }

    /**
     * Counts the files in a folder whose names match a mask, and passes each one to an optional
     * callback procedure. The count is returned as a positive number even when the walk was
     * stopped early. Recursion is on unless bit 2 of nOptions is set, and bit 4 lets the Escape
     * key interrupt the walk. A named procedure that cannot be found is reported through
     * throwError with a count of 0; a missing folder also gives 0.
     */
    public static WDEntier8 fListeFichier(String strListFile, IWDElement procedure, WDObjet userdata, int nOptions) {
        long nRetour = 0;
        boolean bRecurse = (nOptions & 2) != 2;
        boolean bEscape = (nOptions & 4) == 4;
        WDCallback callback = null;
        String name = "";
        if (procedure != null) {
            name = procedure.toString();
        }

        if (!name.equals("")) {
            callback = WDCallback.chercherProcedure(name, -1);
            if (callback == null) {
                WDAPIJava.throwError(WDMSG.getMessageWithOneArg(strings[15], WDMSG.getMessage(strings[76])) + "\n" + WDMSG.getMessageWithOneArg(strings[57], name));
                return new WDEntier8(0);
            }
        }

        // On expanse le nom des répertoires éventuels...
        String drive = fExtraitChemin(strListFile, 1).getString();
        drive = WDAPIChaine.completeRep(drive).getString();
        String rep = fExtraitChemin(strListFile, 2).getString();
        rep = WDAPIChaine.completeRep(rep).getString();
        rep = formaterChemin(rep);

        // recup rep de stockage
        if (rep.equals("")) {
            rep = currentDirectory;
        } else if (drive.equals("")) {
            if (!rep.startsWith(File.separator)) {
                rep = currentDirectory + File.separator + rep;
            } else {
                rep = getRootPath() + File.separator + rep;
            }
        } else {
            rep = drive + rep;
        }

        // recup mask
        String strMask = fExtraitChemin(strListFile, 12).getString();
        File dir = creerFichier(rep);
        if (!dir.exists()) {
            nRetour = 0;
        } else {
            // The walk returns a negative count when it was interrupted; Math.abs turns it back
            // into the number of entries visited.
            nRetour = Math.abs(walkMatchingFiles(dir, strMask, callback, userdata, bRecurse, bEscape, true));
        }
        return new WDEntier8(nRetour);
    }

    public static WDEntier8 fListeFichier(String strListFile, IWDElement procedure, WDObjet userdata) {
        // Option 1 leaves bit 2 clear, so this form and the shorter ones recurse into subfolders
        // without Escape checks.
        return fListeFichier(strListFile, procedure, userdata, 1);
    }

    public static WDEntier8 fListeFichier(String strListFile, IWDElement procedure) {
        return fListeFichier(strListFile, procedure, null, 1);
    }

    public static WDEntier8 fListeFichier(String strListFile) {
        return fListeFichier(strListFile, null, null, 1);
    }

    /**
     * Like fListeFichier, but walks every entry of the folder named by strListFile through
     * walkDirectoryEntries. The name is used as is, without formaterChemin and without a mask. A
     * missing folder sets ErrorState and gives 0.
     */
    public static WDEntier8 fListeRepertoire(String strListFile, IWDElement procedure, WDObjet userdata, int nOptions) {
        ErrorState.reset();
        long nRetour = 0;
        boolean bRecurse = (nOptions & 2) != 2;
        boolean bEscape = (nOptions & 4) == 4;
        WDCallback callback = null;
        String name = "";

        if (procedure != null) {
            name = procedure.toString();
        }

        if (!name.equals("")) {
            callback = WDCallback.chercherProcedure(name, -1);
            if (callback == null) {
                WDAPIJava.throwError(WDMSG.getMessageWithOneArg(strings[15], WDMSG.getMessage(strings[56])) + "\n" + WDMSG.getMessageWithOneArg(strings[57], name));
                return new WDEntier8(0);
            }
        }

        File dir = creerFichier(strListFile);
        if (!dir.exists()) {
            ErrorState.setContextMessage(WDMSG.getMessage(strings[56]));
            ErrorState.setMainMessage(WDMSG.getMessageWithOneArg(strings[19], dir.getPath()));
            nRetour = 0;
        } else {
            nRetour = Math.abs(walkDirectoryEntries(dir, callback, userdata, bRecurse, bEscape));
        }

        return new WDEntier8(nRetour);
    }

    public static WDEntier8 fListeRepertoire(String strListFile, IWDElement procedure, WDObjet userdata) {
        return fListeRepertoire(strListFile, procedure, userdata, 1);
    }

    public static WDEntier8 fListeRepertoire(String strListFile, IWDElement procedure) {
        return fListeRepertoire(strListFile, procedure, null, 1);
    }

    public static WDEntier8 fListeRepertoire(String strListFile) {
        return fListeRepertoire(strListFile, null, null, 1);
    }

    /**
     * Shows a folder picker and returns the chosen path, or an empty text when the user cancels.
     * The parent is the current window if there is one, with its glass-pane blocking switched on
     * around the dialog; otherwise it is a new JFrame. If the system property named by strings[98]
     * has a lower-cased value starting with strings[99], DirectoryChooserDialog is used. Otherwise
     * a JFileChooser in directories-only mode is used.
     */
    public static WDChaine fRepSelecteur(String initialdir, String strCaption, String filename, String associatetext) {
        if (strCaption == null || strCaption.equals("")) {
            strCaption = WDMSG.getFormattedMessageD(strings[100]);
        }
        JFrame frameParent = null;
        WDFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
        if (fenetre != null) {
            frameParent = (JFrame) fenetre.getFenetre();
            if (fenetre.getGFI()) {
                fenetre.getGlassPane().activerGFI();
            }
        } else {
            frameParent = new JFrame();
        }

        String strValReturn = "";
        String workaround = System.getProperty(strings[98]);
        if (workaround != null && workaround.toLowerCase().startsWith(strings[99])) {
            DirectoryChooserDialog dialog = new DirectoryChooserDialog(frameParent, formaterChemin(initialdir), strCaption, filename, formaterChemin(associatetext));
            dialog.showCentered();
            strValReturn = dialog.getSelectedPath();
        } else {
            JFileChooser fc = new JFileChooser();
            fc.setDialogTitle(strCaption);
            fc.setSelectedFile(new File(formaterChemin(initialdir)));
            fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            // Any result other than CANCEL_OPTION counts as a choice; the selected file is still
            // checked for null before use.
            if (fc.showDialog(frameParent, strings[97]) != JFileChooser.CANCEL_OPTION) {
                File curDir = fc.getSelectedFile();
                if (curDir != null) {
                    strValReturn = curDir.getPath();
                }
            }
        }
        if (fenetre != null) {
            if (fenetre.getGFI()) {
                fenetre.getGlassPane().desactiverGFI();
            }
        }
        return new WDChaine(strValReturn);
    }

    public static WDChaine fRepSelecteur(String initialdir, String strCaption, String filename) {
        return fRepSelecteur(initialdir, strCaption, filename, "");
    }

    public static WDChaine fRepSelecteur(String initialdir, String strCaption) {
        return fRepSelecteur(initialdir, strCaption, "", "");
    }

    /**
     * Resolves a name against this class's current directory instead of the process working
     * directory. Absolute names are kept. A relative name starting with one separator, but not
     * two, goes under the root path; any other relative name goes under currentDirectory. With
     * C:\work current on Windows, "\data\a.txt" becomes C:\data\a.txt and "a.txt" becomes
     * C:\work\a.txt.
     */
    public static File creerFichier(String filename) {
        File file = null;
        if (filename == null) {
            filename = "";
        }
        file = new File(filename);
        if (file.isAbsolute() == false) {
            // indexOf from position 1 returning 1 would mean a second leading separator, which
            // marks a network path and skips the root branch.
            if (filename.indexOf(File.separator) == 0 && filename.indexOf(File.separator, 1) != 1) {
                file = new File(getRootPath(), filename);
            } else {
                file = new File(currentDirectory, filename);
            }
        }
        return file;
    }

    /**
     * Climbs from the current directory to its top-most ancestor with getParentFile and stores
     * that path in rootPath; for C:\work\sub it reaches C:\.
     */
    private static void updateRootPath() {
        File file = creerFichier(currentDirectory);
        File parent = file;
        while ((parent = file.getParentFile()) != null) {
            file = parent;
        }
        String str = file.getPath();
        if (str.endsWith(strings[84])) {
            str = str.substring(0, str.lastIndexOf("") + 1);
        }
        rootPath = str;
    }

    /**
     * Computes the root path on first use, so creerFichier can rely on it without a separate setup
     * call.
     */
    private static String getRootPath() {
        if (rootPath == null) {
            updateRootPath();
        }
        return rootPath;
    }

    /**
     * Deletes depth-first, removing every child before its parent, and ignores the children's own
     * results. A child that stays behind leaves the directory non-empty, so the directory's delete
     * fails and false still reaches the caller. Without force, a read-only entry is kept and the
     * answer is false.
     */
    public static boolean supprimeRecursif(File file, boolean bForce)
            throws Exception {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                supprimeRecursif(files[i], bForce);
            }
        }
        if (bForce == true) {
            if (!file.delete()) {
                return false;
            }
            return true;
        }
        if ((file.canRead() && !(file.canWrite())) || !file.delete()) {
            return false;
        }
        return true;
    }

    /**
     * Holds the browse logic for fRep. A non-empty name restarts the browse: it lists the wildcard
     * matches or wraps the single named file, resets the index and records the file-or-directory
     * choice. An empty name moves past the last answer and reuses that choice. The scan stops on
     * the first entry of the wanted kind and returns its name without the folder; it returns an
     * empty text when none is left or nothing was listed.
     */
    private static String nextFileName(String filename, boolean bFile) {
        if (filename.compareTo("") != 0) {
            browseFilesOnly = bFile;
            if (filename.indexOf('*') != -1 || filename.indexOf('?') != -1) {
                matchedFiles = matchExpReg(filename);
            } else {
                matchedFiles = new File[1];
                matchedFiles[0] = creerFichier(filename);
            }
            browseIndex = 0;
        } else {
            browseIndex++;
            bFile = browseFilesOnly;
        }
        if (matchedFiles != null) {
            File f = null;
            if (bFile) {
                // browseIndex is left on the entry returned, so the increment in the next
                // continuing call is what skips it.
                while (browseIndex < matchedFiles.length) {
                    f = matchedFiles[browseIndex];
                    if (f.isFile()) {
                        break;
                    }
                    browseIndex++;
                }
                if (f != null && f.isFile()) {
                    return f.getName();
                } else {
                    return "";
                }
            } else {
                while (browseIndex < matchedFiles.length) {
                    f = matchedFiles[browseIndex];
                    if (f.isDirectory()) {
                        break;
                    }
                    browseIndex++;
                }
                if (f != null && f.isDirectory()) {
                    return f.getName();
                } else {
                    return "";
                }
            }
        }
        return "";
    }

    /**
     * Normalises a name with two replaceAll passes that both produce File.separator; null becomes
     * an empty text. Nearly every public method passes its names through here before calling
     * creerFichier.
     */
    public static String formaterChemin(String strFilename) {
        if (strFilename != null) {
            strFilename = WDAPIJava.replaceAll(
                    WDAPIJava.replaceAll(strFilename, "",
                            File.separator), "",
                    File.separator);
        } else {
            strFilename = "";
        }
        return strFilename;
    }

    /**
     * Returns the path with the platform separator replaced by '/', leaving it unchanged where the
     * separator is already '/'.
     */
    public static String toUrl(File file) {
        String strPath = file.getPath();
        if (file != null) {
            if (File.separatorChar != '/') {
                strPath = strPath.replace(File.separatorChar, '/');
            }
        } else {
            strPath = "";
        }
        return strPath;
    }

    /**
     * Splits a path on separators and takes its last non-empty token as the pattern. The folder is
     * the text before the last occurrence of that token, and its entries accepted by PatternFilter
     * are returned. For "C:\dir\*.txt" the pattern is "*.txt" and the folder is C:\dir\. A missing
     * folder, or a path without any token, gives null.
     */
    public static File[] matchExpReg(String strExpReg) {
        StringTokenizer st = new StringTokenizer(strExpReg,
                File.separator);
        String strMatch = "";
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            if (token.compareTo("") != 0) {
                strMatch = token;
            }
        }
        if (strMatch.compareTo("") != 0) {
            File curDir = creerFichier(strExpReg.substring(0,
                    strExpReg.lastIndexOf(strMatch)));
            if (curDir.exists() && curDir.isDirectory()) {
                return curDir.listFiles(new PatternFilter(strMatch));
            }
        }
        return null;
    }

    /**
     * Raises, through WDAPIJava.throwError, a two-line message built from the operation name and
     * the offending handle number.
     */
    private static void reportError(String strOpType, int handle) {
        WDAPIJava.throwError(WDMSG.getMessageWithOneArg(strings[15], strOpType) + "\n" + WDMSG.getMessageWithOneArg(strings[16], "" + handle));
    }

    /**
     * Lists the entries of path accepted by NameFilter, calls the callback once per entry and
     * counts them. When recursing, it then walks each subfolder returned by DirectoryFilter and
     * adds their counts as absolute values. The count is returned negated as soon as the callback
     * answers false or Escape is pressed, telling callers up the chain to stop. With 3 matches at
     * the top and a stop on the second match of a subfolder, the subfolder returns -2 and this
     * level -5.
     */
    private static long walkMatchingFiles(File path, String filepattern,
            WDCallback callback, WDObjet userdata, boolean bRecurse,
            boolean bEscape, boolean bTop) {
        long nRetour = 0;
        int nParam = 0;

        if (callback != null) {
            // The callback gets as many of the four arguments as it declares: the folder path, the
            // entry name, the flags, and the user data or WDObjet.NULL.
            nParam = Math.min(callback.getNbParametre(), 4);
        }
        // An empty mask falls back to strings[1].
        if (filepattern.equals("")) {
            filepattern = strings[1];
        }
        File[] fichiers = path.listFiles(new NameFilter(filepattern));

        for (int i = 0, flags = 0; i < fichiers.length; i++, flags = 0) {
            if (bEscape) {
                WDAPIVM.MultitacheClavier(KeyEvent.VK_ESCAPE);
                if (WDAPIDiversSTD.toucheEnfoncee(KeyEvent.VK_ESCAPE).getBoolean()) {
                    return -nRetour;
                }
            }
            // Flags mark the first entry of each folder: 2 in the starting folder and 1 in
            // subfolders. Every other entry gets 0.
            if (i == 0) {
                if (bTop) {
                    flags = 2;
                } else {
                    flags = 1;
                }
            }

            File current = fichiers[i];
            nRetour++;

            if (callback != null) {
                WDObjet[] param = new WDObjet[nParam];
                if (nParam > 0) {
                    for (int x = 1; x <= nParam; x++) {
                        switch (x) {
                        case 1:// chemin
                            param[x - 1] = WDAPIChaine.completeRep(path.getPath());
                            break;
                        case 2:// nom du fichier
                            param[x - 1] = new WDChaine(current.getName());
                            break;
                        case 3:// flags
                            param[x - 1] = new WDEntier(flags);
                            break;
                        case 4:// libre
                            if (userdata != null) {
                                param[x - 1] = userdata;
                            } else {
                                param[x - 1] = WDObjet.NULL;
                            }
                            break;
                        default:
                            break;
                        }
                    }
                }
                try {
                    WDObjet ret = (WDObjet) callback.executerProcedureCallback(param, true);
                    // A procedure that returns nothing counts as asking to continue.
                    if (ret == null) {
                        ret = new WDBooleen(true);
                    }
                    if (ret.getBoolean() == false) {
                        // la procédure demande l'interruption du parcours
                        return -nRetour;
                    }
                } catch (Exception e) {
                    WDAPIJava.throwError(e.getMessage());
                }
            }
        }
        // parcours des rep si besoin...
        if (bRecurse) {
            File[] fichiersDir = path.listFiles(new DirectoryFilter());

            for (int i = 0; i < fichiersDir.length; i++) {
                if (bEscape) {
                    WDAPIVM.MultitacheClavier(KeyEvent.VK_ESCAPE);
                    if (WDAPIDiversSTD.toucheEnfoncee(KeyEvent.VK_ESCAPE).getBoolean()) {
                        return -nRetour;
                    }
                }
                long nCount = walkMatchingFiles(fichiersDir[i], filepattern,
                        callback, userdata, bRecurse, bEscape, false);
                nRetour += Math.abs(nCount);
                if (nCount < 0) {
                    return -nRetour;
                }
            }
        }
        return nRetour;
    }

    /**
     * Same walk as walkMatchingFiles, but over every entry returned by AllEntriesFilter, and flags
     * are 1 on the first entry of each folder at any depth. Recursion calls itself on every entry,
     * files included. A file lists to null, which the null guards turn into a count of 0.
     */
    private static long walkDirectoryEntries(File path, WDCallback callback,
            WDObjet userdata, boolean bRecurse, boolean bEscape) {
        long nRetour = 0;
        int nParam = 0;

        if (callback != null) {
            nParam = Math.min(callback.getNbParametre(), 4);
        }

        File[] fichiers = path.listFiles(new AllEntriesFilter());

        for (int i = 0, flags = 0; fichiers != null && i < fichiers.length; i++, flags = 0) {
            if (bEscape) {
                WDAPIVM.MultitacheClavier(KeyEvent.VK_ESCAPE);
                if (WDAPIDiversSTD.toucheEnfoncee(KeyEvent.VK_ESCAPE).getBoolean()) {
                    return -nRetour;
                }
            }
            if (i == 0) {
                flags = 1;
            }

            File current = fichiers[i];
            nRetour++;

            if (callback != null) {
                WDObjet[] param = new WDObjet[nParam];
                if (nParam > 0) {
                    for (int x = 1; x <= nParam; x++) {
                        switch (x) {
                        case 1:// chemin
                            param[x - 1] = WDAPIChaine.completeRep(path.getPath());
                            break;
                        case 2:// nom du fichier
                            param[x - 1] = new WDChaine(current.getName());
                            break;
                        case 3:// flags
                            param[x - 1] = new WDEntier(flags);
                            break;
                        case 4:// libre
                            if (userdata != null) {
                                param[x - 1] = userdata;
                            } else {
                                param[x - 1] = WDObjet.NULL;
                            }
                            break;
                        default:
                            break;
                        }
                    }
                }
                try {
                    WDObjet ret = (WDObjet) callback.executerProcedureCallback(param, true);
                    if (ret == null) {
                        ret = new WDBooleen(true);
                    }
                    if (ret.getBoolean() == false) {
                        // la procédure demande l'interruption du parcours
                        return -nRetour;
                    }
                } catch (Exception e) {
                    WDAPIJava.throwError(e.getMessage());
                }
            }

        }
        // parcours des rep si besoin...
        if (bRecurse && fichiers != null) {
            for (int i = 0; i < fichiers.length; i++) {
                long nCount = walkDirectoryEntries(fichiers[i], callback,
                        userdata, bRecurse, bEscape);
                nRetour += Math.abs(nCount);
                if (nCount < 0) {
                    return -nRetour;
                }
            }
        }
        return nRetour;
    }

    /**
     * Copies one named file, or every file matching a wildcard name, to strDest, and returns false
     * when anything failed or the copy was aborted. A cancelled progress dialog is turned into
     * copyAborted before any work. Without wildcards, the source must be an existing regular file,
     * and copyFileContents does the copy. With wildcards, the destination folder is created if
     * needed and non-directory entries are copied into it, with the abort flag checked between
     * files.
     */
    private static boolean copyFilesMatching(String strSrc, String strDest, boolean bConfirm, boolean bRecurse) throws Exception {
        ErrorState.reset();
        if (progressDialog != null && progressDialog.isCancelled()) {
            copyAborted = true;
        }
        if (copyAborted) {
            return false;
        }
        File fSrc = creerFichier(strSrc);
        boolean bCopy = true;
        if (strSrc.indexOf('*') == -1 && strSrc.indexOf('?') == -1) {
            if (fSrc.exists() && fSrc.isFile()) {
                return copyFileContents(fSrc, creerFichier(strDest), bConfirm);
            } else {
                ErrorState.setContextMessage(WDMSG.getMessage(strings[21]));
                if (fSrc.isFile()) {
                    ErrorState.setMainMessage(WDMSG.getMessageWithOneArg(strings[58], fSrc.toString()));
                } else {
                    ErrorState.setMainMessage(WDMSG.getMessageWithOneArg(strings[19], fSrc.toString()));
                }
                return false;
            }
        } else {
            if (progressDialog != null && !progressDialog.isVisible()) {
                progressDialog.display();
            }
            File fDest = creerFichier(strDest);
            File[] files = matchExpReg(strSrc);
            // In recursive mode, each subfolder of the pattern's parent is handled first by
            // calling this method again. The source is that subfolder plus the same pattern, and
            // the destination a subfolder of the same name. A failure there clears bCopy but does
            // not stop the other subfolders.
            if (bRecurse) {
                int nSepIndex = strSrc.lastIndexOf(File.separatorChar);
                if (nSepIndex != -1) {
                    File fParent = creerFichier(strSrc.substring(0, nSepIndex));
                    if (fParent.exists()) {
                        files = fParent.listFiles();
                        if (files != null) {
                            for (int i = 0; i < files.length; i++) {
                                if (files[i].isDirectory()) {
                                    if (!copyFilesMatching(files[i].getPath()
                                            + File.separatorChar
                                            + strSrc.substring(nSepIndex + 1,
                                                    strSrc.length()), fDest
                                            .getPath()
                                            + File.separatorChar
                                            + files[i].getName(), bConfirm,
                                            bRecurse)) {
                                        ErrorState.setContextMessage(WDMSG.getMessage(strings[21]));
                                        ErrorState.setMainMessage(WDMSG.getMessageWithTwoArgs(strings[20], files[i].toString(), fDest.toString()));
                                        bCopy = false;
                                    }
                                }
                            }
                        }
                    } else {
                        ErrorState.setContextMessage(WDMSG.getMessage(strings[21]));
                        ErrorState.setMainMessage(WDMSG.getMessageWithOneArg(strings[19], fParent.toString()));
                        bCopy = false;
                    }
                }
            }

            if (files != null) {
                // A destination that is neither an existing folder nor creatable is reported
                // through throwError.
                if (!(fDest.isDirectory()) && !fDest.mkdirs()) {
                    WDAPIJava.throwError(WDMSG.getMessageWithOneArg(strings[15], WDMSG.getMessage(strings[21])) + "\n" + WDMSG.getMessageWithOneArg(strings[40], "" + fDest.toString()));
                    bCopy = false;
                } else {
                    for (int i = 0; i < files.length; i++) {
                        if (copyAborted) {
                            ErrorState.setContextMessage(WDMSG.getMessage(strings[21]));
                            ErrorState.setMainMessage(WDMSG.getMessageWithTwoArgs(strings[20], files[i].toString(), fDest.toString()));
                            return false;
                        }

                        if (files[i].isDirectory() == false) {
                            if (!copyFileContents(files[i], fDest, bConfirm)) {
                                ErrorState.setContextMessage(WDMSG.getMessage(strings[21]));
                                ErrorState.setMainMessage(WDMSG.getMessageWithTwoArgs(strings[20], files[i].toString(), fDest.toString()));
                                bCopy = false;
                            }
                        }
                    }
                }
            }
        }
        return bCopy;
    }

    /**
     * Copies one file's bytes to fDest, or into fDest under the source name when fDest is a
     * folder. Copying a file onto itself, compared by canonical path, returns false. With
     * confirmation on and an existing target, the overwrite dialog decides. Answer 0 skips this
     * file, 2 overwrites it and every later one, 4 aborts the whole copy, and any other answer
     * overwrites just this file.
     */
    private static boolean copyFileContents(File fSrc, File fDest, boolean bConfirm) throws Exception {
        ErrorState.reset();
        if (fDest.exists() && fDest.getCanonicalPath().equals(fSrc.getCanonicalPath())) {
            ErrorState.setContextMessage(WDMSG.getMessage(strings[21]));
            ErrorState.setMainMessage(WDMSG.getMessageWithTwoArgs(strings[20], fSrc.toString(), fDest.toString()));
            return false;
        }
        if (fDest.isDirectory()) {
            fDest = creerFichier(fDest.getPath() + File.separatorChar + fSrc.getName());
        }
        if (bConfirm && fDest.exists() && !overwriteAll) {
            switch (FileOverwriteDialog.showDialog(fSrc, fDest)) {
            case 0:
                ErrorState.setContextMessage(WDMSG.getMessage(strings[21]));
                ErrorState.setMainMessage(WDMSG.getMessageWithTwoArgs(strings[20], fSrc.toString(), fDest.toString()));
                return false;
            case 2:
                overwriteAll = true;
                break;
            case 4:
                copyAborted = true;
                ErrorState.setContextMessage(WDMSG.getMessage(strings[21]));
                ErrorState.setMainMessage(WDMSG.getMessageWithTwoArgs(strings[20], fSrc.toString(), fDest.toString()));
                return false;
            default:
                break;
            }
        }
        // Missing parent folders are created, and the FileOutputStream then replaces any existing
        // content.
        if (fDest.getParentFile() != null) {
            fDest.getParentFile().mkdirs();
        }
        fDest.createNewFile();
        FileInputStream in = new FileInputStream(fSrc);
        FileOutputStream out = new FileOutputStream(fDest);
        // When present, the progress dialog shows the file name and the names of the source and
        // target folders.
        if (progressDialog != null) {
            progressDialog.setStatus(fSrc.getName());
            progressDialog.setDetail(fSrc.getParentFile().getName(), fDest.getParentFile().getName());
        }
        // When the OS version equals strings[52], the bytes are copied in a 1 KiB read/write loop.
        // Otherwise a single FileChannel.transferFrom call moves channel.size() bytes starting at
        // position 0.
        if (WDContexte.getVersionOS().equalsIgnoreCase(strings[52])) {
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        } else {
            FileChannel channel = in.getChannel();
            out.getChannel().transferFrom(channel, 0L, channel.size());
        }
        in.close();
        out.close();
        return true;
    }

    /**
     * Copies the files of a source folder into strDest, creating it if needed. With bRecurse it
     * descends into each subfolder, targeting a destination subfolder of the same name. A failing
     * file or subfolder clears the result but the loop continues, while an abort returns false at
     * the next file. A source that is not an existing folder gives false with the strings[19]
     * message.
     */
    private static boolean copyDirectoryTree(String strSrc, String strDest, boolean bConfirm, boolean bRecurse) throws Exception {
        ErrorState.reset();
        if (progressDialog != null && progressDialog.isCancelled()) {
            copyAborted = true;
        }
        if (copyAborted) {
            return false;
        }
        File fSrc = creerFichier(strSrc);
        boolean bCopy = true;
        if (fSrc.exists() && fSrc.isDirectory()) {
            File fDest = creerFichier(strDest);
            if (!fDest.isDirectory() && !fDest.mkdirs()) {
                ErrorState.setContextMessage(WDMSG.getMessage(strings[44]));
                ErrorState.setMainMessage(WDMSG.getMessageWithOneArg(strings[45], strSrc));
                return false;
            }
            if (progressDialog != null && !progressDialog.isVisible()) {
                progressDialog.display();
            }
            File[] files = fSrc.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    // Without bRecurse, subfolders fall through to the isFile test and are
                    // skipped.
                    if (bRecurse && files[i].isDirectory()) {
                        if (!copyDirectoryTree(files[i].getPath(),
                                fDest.getPath() + File.separator + files[i].getName(), bConfirm, bRecurse)) {
                            bCopy = false;
                        }
                    } else if (files[i].isFile()) {
                        if (copyAborted) {
                            ErrorState.setContextMessage(WDMSG.getMessage(strings[44]));
                            ErrorState.setMainMessage(WDMSG.getMessageWithTwoArgs(strings[20], files[i].toString(), fDest.toString()));
                            return false;
                        }
                        if (!copyFileContents(files[i],
                                creerFichier(fDest.getPath() + File.separatorChar + files[i].getName()), bConfirm)) {
                            ErrorState.setContextMessage(WDMSG.getMessage(strings[44]));
                            ErrorState.setMainMessage(WDMSG.getMessageWithOneArg(strings[45], strSrc));
                            bCopy = false;
                        }
                    }
                }
            }
            return bCopy;
        }
        ErrorState.setContextMessage(WDMSG.getMessage(strings[44]));
        ErrorState.setMainMessage(WDMSG.getMessageWithOneArg(strings[19], fSrc.toString()));
        return false;
    }

    /**
     * Turns a mask into a pattern text. The mask equal to strings[1] maps straight to strings[14].
     * Any other mask goes through a fixed chain of replaceAll substitutions drawn from the strings
     * table, and the result is wrapped between two fixed pieces. Each test looks at strValeur, the
     * original mask, not at the text already rewritten by earlier steps.
     */
    public static String formaterExpReg(String strValeur) {
        StringBuffer strBuff = new StringBuffer();

        // traduction des expreg
        if (strValeur.equals(strings[1])) {
            strBuff.append(strings[14]);
        } else {
            String strInter = strValeur;
            if (strValeur.indexOf("") != -1) {
                strInter = WDAPIJava.replaceAll(strInter, "", strings[12]);
            }
            if (strValeur.indexOf("") != -1) {
                strInter = WDAPIJava.replaceAll(strInter, "", strings[13]);
            }
            if (strValeur.indexOf(strings[11]) != -1) {
                strInter = WDAPIJava.replaceAll(strInter, "", strings[3]);
            }
            if (strValeur.indexOf("") != -1) {
                strInter = WDAPIJava.replaceAll(strInter, "", strings[4]);
            }
            if (strValeur.indexOf("") != -1) {
                strInter = WDAPIJava.replaceAll(strInter, "", strings[2]);
            }
            if (strValeur.indexOf("") != -1) {
                strInter = WDAPIJava.replaceAll(strInter, "", strings[2]);
            }
            if (strValeur.indexOf("") != -1) {
                strInter = WDAPIJava.replaceAll(strInter, "", strings[5]);
            }
            if (strValeur.indexOf("") != -1) {
                strInter = WDAPIJava.replaceAll(strInter, "", strings[0]);
            }
            if (strValeur.indexOf("") != -1) {
                strInter = WDAPIJava.replaceAll(strInter, "", strings[10]);
            }
            if (strValeur.indexOf("") != -1) {
                strInter = WDAPIJava.replaceAll(strInter, "", strings[9]);
            }
            if (strValeur.indexOf("") != -1) {
                strInter = WDAPIJava.replaceAll(strInter, "", strings[8]);
            }
            if (strValeur.indexOf("") != -1) {
                strInter = WDAPIJava.replaceAll(strInter, "", strings[7]);
            }
            if (strValeur.indexOf("") != -1) {
                strInter = WDAPIJava.replaceAll(strInter, "", strings[6]);
            }

            strBuff.append("").append(strInter).append("");
        }
        return strBuff.toString();
    }

    /**
     * Shows a Swing file chooser and returns the chosen path or paths, or an empty text when not
     * approved. In nOptions, bit 1 selects a save dialog, bit 4 confirmation and 0x10 multiple
     * selection; nBits bit 2 adds an image preview panel. The title defaults to the current
     * window's title and the folder to defaultDirectory.
     */
    private static String showFileChooser(String path, String filename,
            String strTitle, String strDesc, String strExt, int nOptions,
            int nBits) {
        WDFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
        path = formaterChemin(path);
        filename = formaterChemin(filename);
        boolean bSave = (nOptions & 1) == 1;
        boolean bConfirm = (nOptions & 4) == 4;

        if (strTitle == null || strTitle.equals("")) {
            if (fenetre != null) {
                strTitle = fenetre.getTitre().getString();
            } else {
                strTitle = "";
            }
        }
        if (path.equals("")) {
            path = defaultDirectory;
        }

        JFileChooser filechooser = new ConfirmFileChooser(bConfirm, bSave);
        if (filename.equals("") == false) {
            filechooser.setSelectedFile(creerFichier(filename));
        }
        filechooser.setCurrentDirectory(new File(path));

        if ((nBits & 2) == 2) {
            filechooser.setAccessory(new ImagePreviewPanel(filechooser));
        }
        filechooser.setMultiSelectionEnabled((nOptions & 0x10) == 16);
        filechooser.setDialogTitle(strTitle);

        // Ajout des filtres sur les extensions
        filechooser.setAcceptAllFileFilterUsed(false);
        StringTokenizer st = new StringTokenizer(strDesc, strings[69]);
        while (st.hasMoreElements()) {
            filechooser.addChoosableFileFilter(new ExtensionFileFilter(st.nextToken()));
        }
        if (filechooser.getChoosableFileFilters() != null && filechooser.getChoosableFileFilters().length > 0) {
            filechooser.setFileFilter(filechooser.getChoosableFileFilters()[0]);
        }

        // Affichage de la boite de dialogue
        int rvApprove;
        if (bSave) {
            rvApprove = filechooser.showSaveDialog(fenetre.getFenetre());
        } else {
            rvApprove = filechooser.showOpenDialog(fenetre.getFenetre());
        }

        if (rvApprove == JFileChooser.APPROVE_OPTION) {
            // S'il y a plusieurs fichiers
            if (filechooser.isMultiSelectionEnabled()) {
                FileFilter filter = filechooser.getFileFilter();
                StringBuffer strBuffRetour = new StringBuffer("");
                File[] fSel = filechooser.getSelectedFiles();
                for (int i = 0; i < fSel.length; i++) {
                    String strExtensionCourante = "";
                    // ajout de l'extension si le fichier ne correspond pas au filtre
                    if (bSave && !filter.accept(fSel[i])) {
                        if (!strExt.equals("")) {
                            strExtensionCourante = "" + strExt;
                        } else if (filter instanceof ExtensionFileFilter) {
                            strExtensionCourante = ((ExtensionFileFilter) filter).getExtension();
                        }
                    }

                    // With confirmation in an open dialog, only files that exist are returned; a
                    // missing one adds nothing.
                    if (bConfirm && !bSave) {
                        if (fSel[i].exists()) {
                            strExtensionCourante = fSel[i] + strExtensionCourante;
                        }
                    } else {
                        strExtensionCourante = fSel[i] + strExtensionCourante;
                    }

                    if (!strBuffRetour.toString().equals("") && !strExtensionCourante.equals("")) {
                        strBuffRetour.append(strings[69]);
                    }
                    strBuffRetour.append(strExtensionCourante);
                }
                return strBuffRetour.toString();
            }
            // fichier unique
            FileFilter filter = filechooser.getFileFilter();
            File fSel = filechooser.getSelectedFile();
            String strExtensionCourante = "";
            // ajout de l'extension si le fichier ne correspond pas au filtre
            if (bSave && !filter.accept(fSel)) {
                if (!strExt.equals("")) {
                    strExtensionCourante = "" + strExt;
                } else if (filter instanceof ExtensionFileFilter) {
                    strExtensionCourante = ((ExtensionFileFilter) filter).getExtension();
                }
            }

            if (bConfirm && !bSave) {
                if (fSel.exists()) {
                    strExtensionCourante = fSel + strExtensionCourante;
                }
            } else {
                strExtensionCourante = fSel + strExtensionCourante;
            }
            return strExtensionCourante;
        }
        return "";
    }

    /**
     * Replaces the folder used by showFileChooser when no path is given, and returns the path
     * unchanged.
     */
    static String setDefaultDirectory(String path) {
        defaultDirectory = path;
        return path;
    }

    /**
     * Returns the characters of the text; a text shorter than two characters first has its first
     * character XORed with 0x42.
     */
    private static char[] toXorChars(String strChaine) {
        char[] chars = strChaine.toCharArray();
        int nLen = chars.length;
        if (nLen < 2) {
            chars[0] ^= 0x42;
        }
        return chars;
    }

    /**
     * XORs each character in place with one of five constants chosen by its index modulo 5, then
     * returns the interned String of the result.
     */
    private static String decryptString(char[] buffer) {
        int nLen = buffer.length;
        for (int i = 0; i < nLen; i++) {
            switch (i % 5) {
                case 0:buffer[i] = ((char) (buffer[i] ^ 0x38));break;
                case 1:buffer[i] = ((char) (buffer[i] ^ 0x31));break;
                case 2:buffer[i] = ((char) (buffer[i] ^ 0x36));break;
                case 3:buffer[i] = ((char) (buffer[i] ^ 0x74));break;
                default:buffer[i] = ((char) (buffer[i] ^ 0x42));break;
            }
        }
        return new String(buffer).intern();
    }
}
