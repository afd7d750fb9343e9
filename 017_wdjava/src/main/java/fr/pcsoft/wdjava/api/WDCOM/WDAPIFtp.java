/*
 * Exposes FTP operations as static functions that wrap FtpManager calls in framework value objects
 * (WDEntier, WDBooleen, WDChaine, WDEntier8). Most methods first open a context with
 * ContexteFactory.beginFunction, passing one entry of messageKeys. They then call FtpManager and
 * close the context with finExecFoncWL in a finally block, so the begin/end pairing holds even
 * when an unexpected exception escapes. An FtpException is reported through
 * GestionErreur.raiseError with its message and details, and a fallback such as -1, false, 0 or an
 * empty string is then set as the result. Shorter overloads only fill in default arguments and
 * delegate to a fuller version. A connection is named by the integer that ftpConnecte returns, and
 * that integer is passed back to the other calls.
 */
package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.framework.IWDElement;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contexte.ContexteFactory;
import fr.pcsoft.wdjava.framework.exception.GestionErreur;
import fr.pcsoft.wdjava.framework.ftp.FtpException;
import fr.pcsoft.wdjava.framework.ftp.FtpManager;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class WDAPIFtp {

   /**
    * Strings built once at class load by decode(toKeyChars(...)). Each method passes its index to
    * beginFunction, and some indexes are shared by overloads: 0 by both ftpRepEnCours forms, 2 by
    * every ftpCommande, 3 by ftpTaille, 4 by ftpAttribut, 7 by ftpHeure and 10 by ftpDate. Entry 5
    * is also the fallback text returned by ftpAttribut.
    */
   private static String[] messageKeys = {
      /* 0 */ decode(toKeyChars("")),
      /* 1 */ decode(toKeyChars("")),
      /* 2 */ decode(toKeyChars("")),
      /* 3 */ decode(toKeyChars("")),
      /* 4 */ decode(toKeyChars("")),
      /* 5 */ decode(toKeyChars("")),
      /* 6 */ decode(toKeyChars("")),
      /* 7 */ decode(toKeyChars("")),
      /* 8 */ decode(toKeyChars("")),
      /* 9 */ decode(toKeyChars("")),
      /* 10 */ decode(toKeyChars("")),
      /* 11 */ decode(toKeyChars("")),
      /* 12 */ decode(toKeyChars("")),
      /* 13 */ decode(toKeyChars("")),
      /* 14 */ decode(toKeyChars("")),
      /* 15 */ decode(toKeyChars("")),
      };

   /**
    * Fonction Ftp...Connecté
    *
    * @param server
    *           to connect to or its IP
    * @param login
    *           to use
    * @param password
    *           password
    * @param serverPort
    *           to connect to, by default 21
    * @return connection id
    */
   public static WDEntier ftpConnecte(String server, String login, String password, int serverPort, boolean doEncrypt, int autherizedMinutesTimeout) {
      // The context must be opened before the FtpManager call so that errors raised below are
      // attached to it; it is closed in the finally block.
      WDContexte contexte = ContexteFactory.beginFunction(messageKeys[1]);
      WDEntier connectedId = null;
      try {
         // The integer that FtpManager.connect returns becomes the connection id that callers pass
         // to every other method in this class.
         connectedId = new WDEntier(FtpManager.connect(server, login, password, serverPort, doEncrypt, autherizedMinutesTimeout));
      }
      catch (FtpException e) {
         GestionErreur.raiseError(contexte, e.getMessage(), e.getDetails());
         // -1 is the failure id returned once raiseError has reported the exception.
         connectedId = new WDEntier(-1);
      }
      finally {
         contexte.finExecFoncWL();
      }
      return connectedId;
   }

   /**
    * Each shorter ftpConnecte overload calls the six-argument version directly rather than
    * chaining. For example, ftpConnecte("host") becomes ("host", "", "", 21, true, 20), and the
    * four-argument form keeps the given port but forces encryption on with a timeout of 20.
    */
   public static WDEntier ftpConnecte(String server, String login, String password, int serverPort, boolean doEncrypt) {
      return ftpConnecte(server, login, password, serverPort, doEncrypt, 20);
   }

   public static WDEntier ftpConnecte(String server, String login, String password, int serverPort) {
      return ftpConnecte(server, login, password, serverPort, true, 20);
   }

   public static WDEntier ftpConnecte(String server, String login, String password) {
      return ftpConnecte(server, login, password, 21, true, 20);
   }

   public static WDEntier ftpConnecte(String server, String login) {
      return ftpConnecte(server, login, "", 21, true, 20);
   }

   public static WDEntier ftpConnecte(String server) {
      return ftpConnecte(server, "", "", 21, true, 20);
   }

   public static WDBooleen ftpDeconnecte(int idFtpConnexion) {
      WDContexte contexte = ContexteFactory.beginFunction(messageKeys[6]);
      WDBooleen closeResult = null;
      try {
         // The boolean returned by FtpManager.close is passed through; an FtpException turns into
         // false below.
         closeResult = new WDBooleen(FtpManager.close(idFtpConnexion));
      }
      catch (FtpException e) {
         GestionErreur.raiseError(contexte, e.getMessage(), e.getDetails());
         closeResult = new WDBooleen(false);
      }
      finally {
         contexte.finExecFoncWL();
      }
      return closeResult;
   }

   public static WDBooleen ftpRepCree(int idFtpConnexion, String directoryName) {
      WDContexte contexte = ContexteFactory.beginFunction(messageKeys[15]);
      WDBooleen result = null;
      try {
         // Delegates to FtpManager.changeDirectory with the given name and wraps its boolean; it
         // returns false after an FtpException.
         result = new WDBooleen(FtpManager.changeDirectory(idFtpConnexion, directoryName));
      }
      catch (FtpException e) {
         GestionErreur.raiseError(contexte, e.getMessage(), e.getDetails());
         result = new WDBooleen(false);
      }
      finally {
         contexte.finExecFoncWL();
      }
      return result;
   }

   /**
    * Declared as WDObjet because success yields a WDChaine holding FtpManager.getCurrentDirectory,
    * while failure yields a WDBooleen false, so callers must handle both types.
    */
   public static WDObjet ftpRepEnCours(int idFtpConnexion) {
      WDContexte contexte = ContexteFactory.beginFunction(messageKeys[0]);
      WDObjet result = null;
      try {
         result = new WDChaine(FtpManager.getCurrentDirectory(idFtpConnexion));
      }
      catch (FtpException e) {
         GestionErreur.raiseError(contexte, e.getMessage(), e.getDetails());
         result = new WDBooleen(false);
      }
      finally {
         contexte.finExecFoncWL();
      }
      return result;

   }

   public static WDObjet ftpRepEnCours(int idFtpConnexion, String directory) {
      WDContexte contexte = ContexteFactory.beginFunction(messageKeys[0]);
      WDObjet result = null;
      try {
         // With a directory argument the call goes to FtpManager.setDirectory, and the result is
         // always a WDBooleen, unlike the one-argument form.
         result = new WDBooleen(FtpManager.setDirectory(idFtpConnexion, directory));
      }
      catch (FtpException e) {
         GestionErreur.raiseError(contexte, e.getMessage(), e.getDetails());
         result = new WDBooleen(false);
      }
      finally {
         contexte.finExecFoncWL();
      }
      return result;

   }

   public static WDBooleen ftpRepSupprime(int idFtpConnexion, String directoryName) {
      WDContexte contexte = ContexteFactory.beginFunction(messageKeys[9]);
      WDBooleen result = null;
      try {
         // Delegates to FtpManager.makeDirectory with the given name; it returns false on
         // FtpException.
         result = new WDBooleen(FtpManager.makeDirectory(idFtpConnexion, directoryName));
      }
      catch (FtpException e) {
         GestionErreur.raiseError(contexte, e.getMessage(), e.getDetails());
         result = new WDBooleen(false);
      }
      finally {
         contexte.finExecFoncWL();
      }
      return result;

   }

   public static WDBooleen ftpSupprimeFichier(int idFtpConnexion, String fileName) {
      WDContexte contexte = ContexteFactory.beginFunction(messageKeys[12]);
      WDBooleen result = null;
      try {
         // Passes FtpManager.deleteFile's boolean through; it returns false on FtpException.
         result = new WDBooleen(FtpManager.deleteFile(idFtpConnexion, fileName));
      }
      catch (FtpException e) {
         GestionErreur.raiseError(contexte, e.getMessage(), e.getDetails());
         result = new WDBooleen(false);
      }
      finally {
         contexte.finExecFoncWL();
      }
      return result;

   }

   public static WDBooleen ftpRenommeFichier(int idFtpConnexion, String fileNameFrom, String fileNameTo) {
      WDContexte contexte = ContexteFactory.beginFunction(messageKeys[14]);
      WDBooleen result = null;
      try {
         // Both names are passed unchanged to FtpManager.renameFile; failure yields false.
         result = (new WDBooleen(FtpManager.renameFile(idFtpConnexion, fileNameFrom, fileNameTo)));
      }
      catch (FtpException e) {
         GestionErreur.raiseError(contexte, e.getMessage(), e.getDetails());
         result = (new WDBooleen(false));
      }
      finally {
         contexte.finExecFoncWL();
      }
      return result;

   }

   /**
    * Takes no connection id and reads FtpManager.getCurrentSize, a value not tied to any
    * connection argument. There is no catch here, so any exception propagates to the caller after
    * finExecFoncWL runs.
    */
   public static WDEntier8 ftpTaille() {
      WDContexte contexte = ContexteFactory.beginFunction(messageKeys[3]);
      WDEntier8 sizeOfLastAction = null;
      try {
         sizeOfLastAction = new WDEntier8(FtpManager.getCurrentSize());
      }
      finally {
         contexte.finExecFoncWL();
      }
      return sizeOfLastAction;

   }

   public static WDEntier8 ftpTaille(int idFtpConnection, String fileName) {
      WDContexte contexte = ContexteFactory.beginFunction(messageKeys[3]);
      WDEntier8 size = null;
      try {
         // A failed size lookup returns -1, which keeps it distinct from a real size of 0.
         size = new WDEntier8(FtpManager.getFileSize(idFtpConnection, fileName));
      }
      catch (FtpException e) {
         GestionErreur.raiseError(contexte, e.getMessage(), e.getDetails());
         size = new WDEntier8(-1);
      }
      finally {
         contexte.finExecFoncWL();
      }
      return size;

   }

   public static WDChaine ftpDate(int idFtpConnexion) {
      WDContexte contexte = ContexteFactory.beginFunction(messageKeys[10]);
      WDChaine lastFtpStatus = null;
      try {
         // Returns FtpManager.getLastResponse for the given connection; with no catch block,
         // exceptions pass through after the context is closed.
         lastFtpStatus = new WDChaine(FtpManager.getLastResponse(idFtpConnexion));
      }
      finally {
         contexte.finExecFoncWL();
      }
      return lastFtpStatus;

   }

   public static WDChaine ftpDate() {
      // The no-argument form queries connection 0.
      return ftpDate(0);
   }

   public static WDChaine ftpDate(int numConnection, String filterName) {
      // expectLsFormat defaults to 0.
      return ftpDate(numConnection, filterName, 0);
   }

   public static WDChaine ftpDate(int numConnection, String filterName, int expectLsFormat) {
      WDContexte contexte = ContexteFactory.beginFunction(messageKeys[10]);
      WDChaine wdChaine = null;
      try {
         // FtpManager.readText receives the filter and format flag; on FtpException an empty
         // string is returned instead.
         wdChaine = new WDChaine(FtpManager.readText(numConnection, filterName, expectLsFormat));
      }
      catch (FtpException e) {
         GestionErreur.raiseError(contexte, e.getMessage(), e.getDetails());
         wdChaine = new WDChaine("");
      }
      finally {
         contexte.finExecFoncWL();
      }
      return wdChaine;

   }

   public static WDChaine ftpHeure(int idFtpConnexion) {
      WDContexte contexte = ContexteFactory.beginFunction(messageKeys[7]);
      WDChaine lastFtpStatus = null;
      try {
         // Same pattern as ftpDate(int) but reads FtpManager.getLastSecondary; this is uncaught
         // apart from the finally.
         lastFtpStatus = new WDChaine(FtpManager.getLastSecondary(idFtpConnexion));
      }
      finally {
         contexte.finExecFoncWL();
      }
      return lastFtpStatus;

   }

   public static WDChaine ftpHeure() {
      // Uses connection 0 when no id is given.
      return ftpHeure(0);
   }

   public static WDChaine ftpHeure(int numConnection, String filterName) {
      return ftpHeure(numConnection, filterName, 0);
   }

   public static WDChaine ftpHeure(int numConnection, String filterName, int expectLsFormat) {
      WDContexte contexte = ContexteFactory.beginFunction(messageKeys[7]);
      WDChaine wdChaine = null;
      try {
         // FtpManager.readSecondary with filter and format flag; on failure the result is an empty
         // string.
         wdChaine = new WDChaine(FtpManager.readSecondary(numConnection, filterName, expectLsFormat));
      }
      catch (FtpException e) {
         GestionErreur.raiseError(contexte, e.getMessage(), e.getDetails());
         wdChaine = new WDChaine("");
      }
      finally {
         contexte.finExecFoncWL();
      }
      return wdChaine;

   }

   public static WDChaine ftpAttribut() {
      WDContexte contexte = ContexteFactory.beginFunction(messageKeys[4]);
      WDChaine lastAttribut = null;
      try {
         // Reads FtpManager.getLastInfo without a connection id; exceptions are not caught here.
         lastAttribut = new WDChaine(FtpManager.getLastInfo());
      }
      finally {
         contexte.finExecFoncWL();
      }
      return lastAttribut;

   }

   public static WDChaine ftpAttribut(int idFtpConnexion, String filename) {
      WDContexte contexte = ContexteFactory.beginFunction(messageKeys[4]);
      WDChaine lastAttribut = null;
      try {
         // Per-entry information from FtpManager.getEntryInfo; on FtpException the string
         // messageKeys[5] is returned instead of an empty one.
         lastAttribut = new WDChaine(FtpManager.getEntryInfo(idFtpConnexion, filename));
      }
      catch (FtpException e) {
         GestionErreur.raiseError(contexte, e.getMessage(), e.getDetails());
         lastAttribut = new WDChaine(messageKeys[5]);
      }
      finally {
         contexte.finExecFoncWL();
      }
      return lastAttribut;
   }

   public static WDChaine ftpNom() {
      // Unlike the other functions, this neither opens nor closes a context; it wraps
      // FtpManager.getLastStatus directly.
      return new WDChaine(FtpManager.getLastStatus());
   }

   public static WDBooleen ftpCommande(int idFTPConnection, String dataToWrite, WDObjet ftpStoreBuffer, WDObjet ftpStoreBufferCallback, int needDataConnection, WDObjet dataInput) {
      WDContexte contexte = ContexteFactory.beginFunction(messageKeys[2]);
      WDBooleen result = null;
      try {
         byte[] writeDatas = null;
         // A null dataInput leaves writeDatas null. A binary memo is passed as raw bytes, and any
         // other value is converted through getString().getBytes(), which uses the platform
         // default charset.
         if (dataInput != null) {
            if (dataInput.isMemoBinaire()) {
               writeDatas = dataInput.getDonneeBinaire();
            }
            else {
               writeDatas = dataInput.getString().getBytes();
            }
         }
         // The converted bytes, both buffers and the data-connection flag go to
         // FtpManager.transferData, whose boolean becomes the result.
         result = new WDBooleen(FtpManager.transferData(idFTPConnection, dataToWrite, ftpStoreBuffer, ftpStoreBufferCallback, needDataConnection, writeDatas));
      }
      catch (FtpException e) {
         GestionErreur.raiseError(contexte, e.getMessage(), e.getDetails());
         result = new WDBooleen(false);
      }
      finally {
         contexte.finExecFoncWL();
      }
      return result;
   }

   public static WDBooleen ftpCommande(int idFTPConnection, String command, WDObjet ftpBuffer, WDObjet ftpBufferCallback, int dropDataConnection) {
      // The value named dropDataConnection is passed into the needDataConnection position
      // unchanged, with no input data.
      return ftpCommande(idFTPConnection, command, ftpBuffer, ftpBufferCallback, dropDataConnection, null);
   }

   public static WDBooleen ftpCommande(int idFTPConnection, String dataToWrite, WDObjet ftpStoreBuffer, WDObjet ftpStoreBufferCallback) {
      // Defaults the data-connection flag to 0 and the input data to null.
      return ftpCommande(idFTPConnection, dataToWrite, ftpStoreBuffer, ftpStoreBufferCallback, 0, null);
   }

   public static WDBooleen ftpCommande(int idFTPConnection, String dataToWrite, WDObjet ftpStoreBuffer) {
      WDContexte contexte = ContexteFactory.beginFunction(messageKeys[2]);
      WDBooleen result = null;
      try {
         // The three-argument form takes a different path, FtpManager.getServerResponse, rather
         // than transferData, and writes into ftpStoreBuffer.
         result = new WDBooleen(FtpManager.getServerResponse(idFTPConnection, dataToWrite, ftpStoreBuffer));
      }
      catch (FtpException e) {
         GestionErreur.raiseError(contexte, e.getMessage(), e.getDetails());
         result = new WDBooleen(false);
      }
      finally {
         contexte.finExecFoncWL();
      }
      return result;
   }

   public static WDBooleen ftpCommande(int idFTPConnection, String dataToWrite) {
      // A fresh empty WDChaine serves as the response buffer, so the caller cannot read the server
      // reply from it.
      return ftpCommande(idFTPConnection, dataToWrite, new WDChaine());
   }

   public static WDBooleen ftpRecupere(int idFtpConnexion, String fileNameSrc, String fileNameDst, IWDElement progression, int protection) {
      WDContexte contexte = ContexteFactory.beginFunction(messageKeys[8]);
      WDBooleen result = null;
      try {
         // Delegates to FtpManager.uploadFile with source, destination, an optional progression
         // element and the protection value.
         result = new WDBooleen(FtpManager.uploadFile(idFtpConnexion, fileNameSrc, fileNameDst, progression, protection));
      }
      catch (FtpException e) {
         GestionErreur.raiseError(contexte, e.getMessage(), e.getDetails());
         result = new WDBooleen(false);
      }
      finally {
         contexte.finExecFoncWL();
      }
      return result;

   }

   public static WDBooleen ftpRecupere(int idFtpConnexion, String fileNameSrc, String fileNameDst, IWDElement progression) {
      // protection defaults to 0; the three-argument form below also passes a null progression.
      return ftpRecupere(idFtpConnexion, fileNameSrc, fileNameDst, progression, 0);
   }

   public static WDBooleen ftpRecupere(int idFtpConnexion, String fileNameSrc, String fileNameDst) {
      return ftpRecupere(idFtpConnexion, fileNameSrc, fileNameDst, null, 0);
   }

   public static WDBooleen ftpEnvoie(int idFtpConnexion, String fileNameSrc, String fileNameDst, IWDElement progression, int protection) {
      WDContexte contexte = ContexteFactory.beginFunction(messageKeys[13]);
      WDBooleen result = null;
      try {
         // FtpManager.sendFile receives the same argument shape as ftpRecupere's call; failure
         // yields false.
         result = new WDBooleen(FtpManager.sendFile(idFtpConnexion, fileNameSrc, fileNameDst, progression, protection));
      }
      catch (FtpException e) {
         GestionErreur.raiseError(contexte, e.getMessage(), e.getDetails());
         result = new WDBooleen(false);
      }
      finally {
         contexte.finExecFoncWL();
      }

      return result;
   }

   public static WDBooleen ftpEnvoie(int idFtpConnexion, String fileNameSrc, String fileNameDst, IWDElement progression) {
      // Fills in protection 0; the shorter overload also drops the progression element.
      return ftpEnvoie(idFtpConnexion, fileNameSrc, fileNameDst, progression, 0);
   }

   public static WDBooleen ftpEnvoie(int idFtpConnexion, String fileNameSrc, String fileNameDst) {
      return ftpEnvoie(idFtpConnexion, fileNameSrc, fileNameDst, null, 0);
   }

   public static WDEntier ftpListeFichier(int idFtpConnection, String filterName, IWDElement fichierSelecteur, int sortOrder, WDObjet ftpBuffer) {
      WDContexte contexte = ContexteFactory.beginFunction(messageKeys[11]);
      WDEntier result = null;
      try {
         // The count from FtpManager.countFiles is returned, and 0 on FtpException, so an error
         // and an empty listing give the same number.
         result = new WDEntier(FtpManager.countFiles(idFtpConnection, filterName, fichierSelecteur, sortOrder, ftpBuffer));
      }
      catch (FtpException e) {
         GestionErreur.raiseError(contexte, e.getMessage(), e.getDetails());
         result = new WDEntier(0);
      }
      finally {
         contexte.finExecFoncWL();
      }
      return result;

   }

   public static WDEntier ftpListeFichier(int idFtpConnection, String filterName, IWDElement fichierSelecteur, int sortOrder) {
      // A null buffer is passed when none is supplied.
      return ftpListeFichier(idFtpConnection, filterName, fichierSelecteur, sortOrder, null);
   }

   public static WDEntier ftpListeFichier(int idFtpConnection, String filterName, IWDElement fichierSelecteur) {
      // sortOrder defaults to 3 when omitted.
      return ftpListeFichier(idFtpConnection, filterName, fichierSelecteur, 3, null);
   }

   public static WDEntier ftpListeFichier(int idFtpConnection, String filterName) {
      return ftpListeFichier(idFtpConnection, filterName, null, 3, null);
   }

   /**
    * An array of two or more chars is returned unchanged; only a shorter one has its first char
    * XORed with 0x05 before decode.
    */
   private static char[] toKeyChars(String s) {
      char[] chars = s.toCharArray();
      if (chars.length < 2)
         chars[0] = (char) (chars[0] ^ 0x05);
      return chars;
   }

   /**
    * Each char is XORed in place with a value picked by i % 5, so position 7 uses the third
    * constant, 0x54. The String is interned so that equal keys share one instance.
    */
   private static String decode(char[] chars) {
      for (int i = 0, m = chars.length; i < m; ++i)
         chars[i] = (char) (chars[i] ^ ((i % 5) == 0 ? 0x0F : ((i % 5) == 1 ? 0x24 : ((i % 5) == 2 ? 0x54
               : ((i % 5) == 3 ? 0x41 : 0x05)))));
      return (new String(chars)).intern();
   }

}
