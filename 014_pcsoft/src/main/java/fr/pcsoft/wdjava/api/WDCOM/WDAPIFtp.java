/*
 * Exposes FTP operations as static functions that return framework value types and take the
 * connection id that ftpConnecte returns. Each function delegates one call to ConnectionManager.
 * Most of them wrap that call the same way: look up a context through ContextRegistry with an
 * entry of contextNames, and wrap the result. A ConnectionException becomes a non-fatal
 * notification plus a fallback value, and the finally block ends the context. Shorter overloads
 * only fill in defaults and forward to a fuller form. contextNames is filled once by the static
 * block, and every index read below must exist in that array.
 */
package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.framework.IWDElement;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contexte.ContextRegistry;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.cookie.ConnectionManager;
import fr.pcsoft.wdjava.framework.cookie.ConnectionException;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class WDAPIFtp {
   /**
    * Each function reads a fixed slot of this array. The overloads of ftpRepEnCours, ftpTaille,
    * ftpDate, ftpHeure, ftpAttribut and ftpCommande share one slot per name. Slot 9 is also
    * returned as a string value by ftpAttribut.
    */
   private static String[] contextNames;

   /**
    * On success, the id from ConnectionManager.open is wrapped unchanged. After a
    * ConnectionException the error is reported and -1 is returned, so callers test for -1 instead
    * of catching. finally ends the context on both paths.
    */
   public static WDEntier ftpConnecte(String h, String u, String p, int port, boolean passive, int timeout) {
      WDContexte ctx = ContextRegistry.callFunction(contextNames[5]);
      try {
         return new WDEntier(ConnectionManager.open(h, u, p, port, passive, timeout));
      } catch (ConnectionException e) {
         ErrorHandler.notifyNonFatal(ctx, e.getMessage(), e.getErrorCode());
         return new WDEntier(-1);
      } finally {
         ctx.finExecFoncWL();
      }
   }

   /**
    * The overloads supply defaults: passive true, timeout 20, port 21, and empty user and
    * password. For example, ftpConnecte("h") becomes ftpConnecte("h", "", "", 21, true, 20).
    */
   public static WDEntier ftpConnecte(String h, String u, String p, int port, boolean passive) {
      return ftpConnecte(h, u, p, port, passive, 20);
   }

   public static WDEntier ftpConnecte(String h, String u, String p, int port) {
      return ftpConnecte(h, u, p, port, true, 20);
   }

   public static WDEntier ftpConnecte(String h, String u, String p) {
      return ftpConnecte(h, u, p, 21, true, 20);
   }

   public static WDEntier ftpConnecte(String h, String u) {
      return ftpConnecte(h, u, "", 21, true, 20);
   }

   public static WDEntier ftpConnecte(String h) {
      return ftpConnecte(h, "", "", 21, true, 20);
   }

   /**
    * Returns whatever ConnectionManager.close reports, or false after a reported
    * ConnectionException. A false result therefore covers both a close that returned false and an
    * error.
    */
   public static WDBooleen ftpDeconnecte(int id) {
      WDContexte ctx = ContextRegistry.callFunction(contextNames[0]);
      try {
         return new WDBooleen(ConnectionManager.close(id));
      } catch (ConnectionException e) {
         ErrorHandler.notifyNonFatal(ctx, e.getMessage(), e.getErrorCode());
         return new WDBooleen(false);
      } finally {
         ctx.finExecFoncWL();
      }
   }

   public static WDBooleen ftpRepCree(int id, String path) {
      WDContexte ctx = ContextRegistry.callFunction(contextNames[2]);
      try {
         return new WDBooleen(ConnectionManager.deleteFile(id, path));
      } catch (ConnectionException e) {
         ErrorHandler.notifyNonFatal(ctx, e.getMessage(), e.getErrorCode());
         return new WDBooleen(false);
      } finally {
         ctx.finExecFoncWL();
      }
   }

   /**
    * Declared as WDObjet because the two outcomes differ in type. Success gives a WDChaine holding
    * the current directory, and a ConnectionException gives a WDBooleen false.
    */
   public static WDObjet ftpRepEnCours(int id) {
      WDContexte ctx = ContextRegistry.callFunction(contextNames[10]);
      try {
         return new WDChaine(ConnectionManager.getCurrentDirectory(id));
      } catch (ConnectionException e) {
         ErrorHandler.notifyNonFatal(ctx, e.getMessage(), e.getErrorCode());
         return new WDBooleen(false);
      } finally {
         ctx.finExecFoncWL();
      }
   }

   /**
    * Shares slot 10 with the one-argument form. With a path, it returns the WDBooleen from
    * setDirectory instead of a string.
    */
   public static WDObjet ftpRepEnCours(int id, String path) {
      WDContexte ctx = ContextRegistry.callFunction(contextNames[10]);
      try {
         return new WDBooleen(ConnectionManager.setDirectory(id, path));
      } catch (ConnectionException e) {
         ErrorHandler.notifyNonFatal(ctx, e.getMessage(), e.getErrorCode());
         return new WDBooleen(false);
      } finally {
         ctx.finExecFoncWL();
      }
   }

   public static WDBooleen ftpRepSupprime(int id, String path) {
      WDContexte ctx = ContextRegistry.callFunction(contextNames[7]);
      try {
         return new WDBooleen(ConnectionManager.changeDirectory(id, path));
      } catch (ConnectionException e) {
         ErrorHandler.notifyNonFatal(ctx, e.getMessage(), e.getErrorCode());
         return new WDBooleen(false);
      } finally {
         ctx.finExecFoncWL();
      }
   }

   public static WDBooleen ftpSupprimeFichier(int id, String path) {
      WDContexte ctx = ContextRegistry.callFunction(contextNames[15]);
      try {
         return new WDBooleen(ConnectionManager.createDirectory(id, path));
      } catch (ConnectionException e) {
         ErrorHandler.notifyNonFatal(ctx, e.getMessage(), e.getErrorCode());
         return new WDBooleen(false);
      } finally {
         ctx.finExecFoncWL();
      }
   }

   /**
    * Both names are passed unchanged to ConnectionManager.rename. False comes either from rename
    * itself or after a reported ConnectionException.
    */
   public static WDBooleen ftpRenommeFichier(int id, String oldName, String newName) {
      WDContexte ctx = ContextRegistry.callFunction(contextNames[14]);
      try {
         return new WDBooleen(ConnectionManager.rename(id, oldName, newName));
      } catch (ConnectionException e) {
         ErrorHandler.notifyNonFatal(ctx, e.getMessage(), e.getErrorCode());
         return new WDBooleen(false);
      } finally {
         ctx.finExecFoncWL();
      }
   }

   /**
    * Takes no connection id and has no catch. Any exception from getCurrentSize reaches the caller
    * after finally has ended the context.
    */
   public static WDEntier8 ftpTaille() {
      WDContexte ctx = ContextRegistry.callFunction(contextNames[6]);
      try {
         return new WDEntier8(ConnectionManager.getCurrentSize());
      } finally {
         ctx.finExecFoncWL();
      }
   }

   /**
    * A real result is wrapped unchanged, and -1 marks a reported ConnectionException.
    */
   public static WDEntier8 ftpTaille(int id, String path) {
      WDContexte ctx = ContextRegistry.callFunction(contextNames[6]);
      try {
         return new WDEntier8(ConnectionManager.getFileSize(id, path));
      } catch (ConnectionException e) {
         ErrorHandler.notifyNonFatal(ctx, e.getMessage(), e.getErrorCode());
         return new WDEntier8(-1);
      } finally {
         ctx.finExecFoncWL();
      }
   }

   /**
    * Like the parameterless ftpTaille, it has no catch, so errors from getCurrentString propagate
    * once the context is ended. The parameterless overload passes id 0.
    */
   public static WDChaine ftpDate(int id) {
      WDContexte ctx = ContextRegistry.callFunction(contextNames[1]);
      try {
         return new WDChaine(ConnectionManager.getCurrentString(id));
      } finally {
         ctx.finExecFoncWL();
      }
   }

   public static WDChaine ftpDate() {
      return ftpDate(0);
   }

   /**
    * Mode defaults to 0.
    */
   public static WDChaine ftpDate(int id, String path) {
      return ftpDate(id, path, 0);
   }

   public static WDChaine ftpDate(int id, String path, int mode) {
      WDContexte ctx = ContextRegistry.callFunction(contextNames[1]);
      try {
         return new WDChaine(ConnectionManager.readString(id, path, mode));
      } catch (ConnectionException e) {
         ErrorHandler.notifyNonFatal(ctx, e.getMessage(), e.getErrorCode());
         // The fallback is an empty WDChaine, so without the notification an empty result from
         // readString looks the same as a failure.
         return new WDChaine("");
      } finally {
         ctx.finExecFoncWL();
      }
   }

   /**
    * Mirrors ftpDate. It uses slot 4 and calls getCurrentAltString without a catch, with id 0 in
    * the parameterless form and mode 0 in the two-argument form.
    */
   public static WDChaine ftpHeure(int id) {
      WDContexte ctx = ContextRegistry.callFunction(contextNames[4]);
      try {
         return new WDChaine(ConnectionManager.getCurrentAltString(id));
      } finally {
         ctx.finExecFoncWL();
      }
   }

   public static WDChaine ftpHeure() {
      return ftpHeure(0);
   }

   public static WDChaine ftpHeure(int id, String path) {
      return ftpHeure(id, path, 0);
   }

   public static WDChaine ftpHeure(int id, String path, int mode) {
      WDContexte ctx = ContextRegistry.callFunction(contextNames[4]);
      try {
         return new WDChaine(ConnectionManager.readAlternateString(id, path, mode));
      } catch (ConnectionException e) {
         ErrorHandler.notifyNonFatal(ctx, e.getMessage(), e.getErrorCode());
         // Errors from readAlternateString yield an empty string, as in ftpDate.
         return new WDChaine("");
      } finally {
         ctx.finExecFoncWL();
      }
   }

   /**
    * No catch here either, so exceptions from getCurrentAttributes propagate after finally.
    */
   public static WDChaine ftpAttribut() {
      WDContexte ctx = ContextRegistry.callFunction(contextNames[8]);
      try {
         return new WDChaine(ConnectionManager.getCurrentAttributes());
      } finally {
         ctx.finExecFoncWL();
      }
   }

   public static WDChaine ftpAttribut(int id, String path) {
      WDContexte ctx = ContextRegistry.callFunction(contextNames[8]);
      try {
         return new WDChaine(ConnectionManager.getAttributes(id, path));
      } catch (ConnectionException e) {
         ErrorHandler.notifyNonFatal(ctx, e.getMessage(), e.getErrorCode());
         // The fallback is the string held in contextNames[9], the only slot returned as a value
         // rather than used to look up a context.
         return new WDChaine(contextNames[9]);
      } finally {
         ctx.finExecFoncWL();
      }
   }

   /**
    * Opens no context and catches nothing. It never calls finExecFoncWL, and any exception goes
    * straight to the caller.
    */
   public static WDChaine ftpNom() {
      return new WDChaine(ConnectionManager.getCurrentName());
   }

   /**
    * Turns the optional body into bytes before the transfer. A null body stays null, and a binary
    * memo gives its raw bytes. Anything else gives its string encoded with the platform default
    * charset by String.getBytes().
    */
   public static WDBooleen ftpCommande(int id, String command, WDObjet dest, WDObjet args, int encoding, WDObjet body) {
      WDContexte ctx = ContextRegistry.callFunction(contextNames[11]);
      try {
         byte[] data = null;
         if (body != null) {
            if (body.isMemoBinaire()) {
               data = body.getDonneeBinaire();
            } else {
               data = body.getString().getBytes();
            }
         }
         return new WDBooleen(ConnectionManager.transferData(id, command, dest, args, encoding, data));
      } catch (ConnectionException e) {
         ErrorHandler.notifyNonFatal(ctx, e.getMessage(), e.getErrorCode());
         return new WDBooleen(false);
      } finally {
         ctx.finExecFoncWL();
      }
   }

   /**
    * The shorter forms pass encoding 0 and a null body, so transferData receives null data.
    */
   public static WDBooleen ftpCommande(int id, String command, WDObjet dest, WDObjet args, int encoding) {
      return ftpCommande(id, command, dest, args, encoding, null);
   }

   public static WDBooleen ftpCommande(int id, String command, WDObjet dest, WDObjet args) {
      return ftpCommande(id, command, dest, args, 0, null);
   }

   /**
    * The three-argument form takes another route: it calls ConnectionManager.fetchInfo with dest
    * instead of transferData. ftpCommande(id, command) reaches it with a new empty WDChaine as
    * dest.
    */
   public static WDBooleen ftpCommande(int id, String command, WDObjet dest) {
      WDContexte ctx = ContextRegistry.callFunction(contextNames[11]);
      try {
         return new WDBooleen(ConnectionManager.fetchInfo(id, command, dest));
      } catch (ConnectionException e) {
         ErrorHandler.notifyNonFatal(ctx, e.getMessage(), e.getErrorCode());
         return new WDBooleen(false);
      } finally {
         ctx.finExecFoncWL();
      }
   }

   public static WDBooleen ftpCommande(int id, String command) {
      return ftpCommande(id, command, new WDChaine());
   }

   /**
    * The remote name, local name, optional callback and encoding go to downloadFile. The shorter
    * overloads pass encoding 0, and the three-argument form also passes a null callback.
    */
   public static WDBooleen ftpRecupere(int id, String remoteFile, String localFile, IWDElement callback, int encoding) {
      WDContexte ctx = ContextRegistry.callFunction(contextNames[13]);
      try {
         return new WDBooleen(ConnectionManager.downloadFile(id, remoteFile, localFile, callback, encoding));
      } catch (ConnectionException e) {
         ErrorHandler.notifyNonFatal(ctx, e.getMessage(), e.getErrorCode());
         return new WDBooleen(false);
      } finally {
         ctx.finExecFoncWL();
      }
   }

   public static WDBooleen ftpRecupere(int id, String remoteFile, String localFile, IWDElement callback) {
      return ftpRecupere(id, remoteFile, localFile, callback, 0);
   }

   public static WDBooleen ftpRecupere(int id, String remoteFile, String localFile) {
      return ftpRecupere(id, remoteFile, localFile, null, 0);
   }

   /**
    * Same wrapping as ftpRecupere, but through uploadFile under slot 12, with the same defaults in
    * its shorter overloads.
    */
   public static WDBooleen ftpEnvoie(int id, String remoteFile, String localFile, IWDElement callback, int encoding) {
      WDContexte ctx = ContextRegistry.callFunction(contextNames[12]);
      try {
         return new WDBooleen(ConnectionManager.uploadFile(id, remoteFile, localFile, callback, encoding));
      } catch (ConnectionException e) {
         ErrorHandler.notifyNonFatal(ctx, e.getMessage(), e.getErrorCode());
         return new WDBooleen(false);
      } finally {
         ctx.finExecFoncWL();
      }
   }

   public static WDBooleen ftpEnvoie(int id, String remoteFile, String localFile, IWDElement callback) {
      return ftpEnvoie(id, remoteFile, localFile, callback, 0);
   }

   public static WDBooleen ftpEnvoie(int id, String remoteFile, String localFile) {
      return ftpEnvoie(id, remoteFile, localFile, null, 0);
   }

   /**
    * Returns the integer from listFiles, or 0 after a reported ConnectionException.
    */
   public static WDEntier ftpListeFichier(int id, String pattern, IWDElement callback, int sortOrder, WDObjet results) {
      WDContexte ctx = ContextRegistry.callFunction(contextNames[3]);
      try {
         return new WDEntier(ConnectionManager.listFiles(id, pattern, callback, sortOrder, results));
      } catch (ConnectionException e) {
         ErrorHandler.notifyNonFatal(ctx, e.getMessage(), e.getErrorCode());
         return new WDEntier(0);
      } finally {
         ctx.finExecFoncWL();
      }
   }

   public static WDEntier ftpListeFichier(int id, String pattern, IWDElement callback, int sortOrder) {
      return ftpListeFichier(id, pattern, callback, sortOrder, null);
   }

   /**
    * The shorter forms default the sort order to 3 and results to null. The two-argument form also
    * passes a null callback.
    */
   public static WDEntier ftpListeFichier(int id, String pattern, IWDElement callback) {
      return ftpListeFichier(id, pattern, callback, 3, null);
   }

   public static WDEntier ftpListeFichier(int id, String pattern) {
      return ftpListeFichier(id, pattern, null, 3, null);
   }

   /**
    * For a one-character array, element 0 is XORed with 0x34 here and then again with
    * xorToString's key for index 0.
    */
   private static char[] toXorChars(String s) {
      char[] arr = s.toCharArray();
      if (arr.length < 2) arr[0] ^= 0x34;
      return arr;
   }

   // Decodes an obfuscated string with a repeating 5-key XOR
   private static String xorToString(char[] arr) {
      // The key repeats with period five: 26, 124, 88, 69 and 52 for i % 5 equal to 0 through 4.
      // For example, index 6 gives 6 % 5 = 1, so key 124.
      for (int i = 0, n = arr.length; i < n; i++) {
         arr[i] ^= (char) ((i % 5 == 0) ? 26 : (i % 5 == 1) ? 124 : (i % 5 == 2) ? 88 : (i % 5 == 3) ? 69 : 52);
      }
      // intern returns the pooled canonical String, so equal entries share one instance.
      return new String(arr).intern();
   }

   static {
      // Built once at class load, before any function can read a slot. Each entry passes through
      // toXorChars and then xorToString.
      contextNames = new String[]{xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars(""))};
   }
}
