/*
 * Holds the fields of one email as public static state and launches sending it. The static block
 * builds each field once at class load. resetState, reached through emailRAZ, sets the scalar
 * fields back to their defaults in place and replaces every array with a new one. emailLanceAppli
 * opens a context named by contextName and calls EmailIntentSender.send. It reports a
 * FrameworkException as a non-fatal error and always ends the context. Because the fields are
 * static, there is one set of them per loaded class, shared by all callers.
 */
package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.contexte.ContextRegistry;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.email.EmailIntentSender;
import fr.pcsoft.wdjava.framework.exception.FrameworkException;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class WDAPIEmail {
   public static WDBooleen AccuseReception;
   public static WDBooleen ConfirmationLecture;
   public static WDChaine AdresseExpediteur;
   public static WDTableauSimple Attache;
   public static WDChaine Categorie;
   public static WDTableauSimple Cc;
   public static WDTableauSimple Cci;
   public static WDTableauSimple Bcc;
   public static WDEntier Confidentialite;
   public static WDChaine DateReception;
   public static WDTableauSimple Destinataire;
   public static WDBooleen EnDehors;
   public static WDEntier Erreur;
   public static WDTableauSimple Expediteur;
   public static WDChaine HTML;
   public static WDTableauSimple IdentifiantAttache;
   public static WDChaine Message;
   public static WDEntier NbAttache;
   public static WDEntier NbCc;
   public static WDEntier NbCci;
   public static WDEntier NbBcc;
   public static WDEntier NbDestinataire;
   public static WDEntier Priorite;
   public static WDChaine Source;
   public static WDChaine Sujet;
   public static WDTableauSimple AttacheContentType;
   public static WDTableauSimple AttacheContentDescription;
   public static WDChaine MessageID;
   public static WDChaine Reference;
   public static WDChaine TexteBrut;

   /**
    * Built at class load, before the static block runs, because static initializers execute in
    * textual order. emailLanceAppli passes it to ContextRegistry.callFunction.
    */
   private static String contextName = xorToString(toXorChars(""));

   /**
    * Scalars are reset through setValeur, so objects held elsewhere stay the live ones. Each array
    * is instead released and replaced, and a reference to an old array kept by other code is not
    * redirected to the new one.
    */
   private static void resetState() {
      AccuseReception.setValeur(false);
      ConfirmationLecture.setValeur(false);
      AdresseExpediteur.setValeur("");
      Attache.release();
      // The three attachment arrays (Attache, AttacheContentDescription, AttacheContentType) are
      // rebuilt with a dimension of 0. The recipient, sender and identifier arrays below use 1.
      // This matches the static block, so a reset leaves the same shapes as a fresh load.
      Attache = new WDTableauSimple(1, new int[]{0}, 0, 19);
      AttacheContentDescription.release();
      AttacheContentDescription = new WDTableauSimple(1, new int[]{0}, 0, 19);
      AttacheContentType.release();
      AttacheContentType = new WDTableauSimple(1, new int[]{0}, 0, 19);
      Categorie.setValeur("");
      Cc.release();
      Cc = new WDTableauSimple(1, new int[]{1}, 0, 19);
      Cci.release();
      Cci = new WDTableauSimple(1, new int[]{1}, 0, 19);
      Bcc.release();
      Bcc = new WDTableauSimple(1, new int[]{1}, 0, 19);
      Confidentialite.setValeur(0);
      DateReception.setValeur("");
      Destinataire.release();
      Destinataire = new WDTableauSimple(1, new int[]{1}, 0, 19);
      EnDehors.setValeur(false);
      Erreur.setValeur(0);
      Expediteur.release();
      Expediteur = new WDTableauSimple(1, new int[]{1}, 0, 19);
      HTML.setValeur("");
      IdentifiantAttache.release();
      IdentifiantAttache = new WDTableauSimple(1, new int[]{1}, 0, 19);
      Message.setValeur("");
      NbAttache.setValeur(0);
      NbCc.setValeur(0);
      NbCci.setValeur(0);
      NbBcc.setValeur(0);
      NbDestinataire.setValeur(0);
      // Priority goes back to 100, not 0, which is the same value the static block gives it.
      Priorite.setValeur(100);
      Source.setValeur("");
      Sujet.setValeur("");
      TexteBrut.setValeur("");
      MessageID.setValeur("");
      Reference.setValeur("");
   }

   public static void emailRAZ() {
      resetState();
   }

   /**
    * The context is obtained before the try, so the finally block only runs once a context exists.
    * It then ends that context whether send returns or throws.
    */
   public static void emailLanceAppli() {
      WDContexte contexte = ContextRegistry.callFunction(contextName);
      try {
         EmailIntentSender.send();
      } catch (FrameworkException e) {
         // The failure is reported as non-fatal and the method returns normally. Exceptions other
         // than FrameworkException still pass up to the caller after finally has ended the
         // context.
         ErrorHandler.notifyNonFatal(contexte, e.getMessage(), e.getDetail());
      } finally {
         contexte.finExecFoncWL();
      }
   }

   /**
    * Only a one-character array is altered here: its element 0 is XORed with 0x11. Empty or longer
    * arrays come back unchanged, and xorToString then modifies this same array.
    */
   private static char[] toXorChars(String s) {
      char[] arr = s.toCharArray();
      if (arr.length < 2 && arr.length > 0) arr[0] ^= 0x11;
      return arr;
   }

   // Decodes an obfuscated string with a repeating 5-key XOR
   private static String xorToString(char[] arr) {
      // The key repeats with period five: 27, 111, 66, 103 and 17 for i % 5 equal to 0 through 4.
      // For example, index 7 gives 7 % 5 = 2, so key 66.
      for (int i = 0, n = arr.length; i < n; i++) {
         arr[i] ^= (char) ((i % 5 == 0) ? 27 : (i % 5 == 1) ? 111 : (i % 5 == 2) ? 66 : (i % 5 == 3) ? 103 : 17);
      }
      // intern returns the pooled canonical String, so equal names share one instance.
      return new String(arr).intern();
   }

   static {
      // Runs once at class load. The array constructors here must stay identical to the ones in
      // resetState, so that both paths produce the same starting state.
      AccuseReception = new WDBooleen();
      ConfirmationLecture = new WDBooleen();
      AdresseExpediteur = new WDChaine();
      Attache = new WDTableauSimple(1, new int[]{0}, 0, 19);
      Categorie = new WDChaine();
      Cc = new WDTableauSimple(1, new int[]{1}, 0, 19);
      Cci = new WDTableauSimple(1, new int[]{1}, 0, 19);
      Bcc = new WDTableauSimple(1, new int[]{1}, 0, 19);
      Confidentialite = new WDEntier(0);
      DateReception = new WDChaine();
      Destinataire = new WDTableauSimple(1, new int[]{1}, 0, 19);
      EnDehors = new WDBooleen();
      Erreur = new WDEntier();
      Expediteur = new WDTableauSimple(1, new int[]{1}, 0, 19);
      HTML = new WDChaine("");
      IdentifiantAttache = new WDTableauSimple(1, new int[]{1}, 0, 19);
      Message = new WDChaine();
      NbAttache = new WDEntier();
      NbCc = new WDEntier();
      NbCci = new WDEntier();
      NbBcc = new WDEntier();
      NbDestinataire = new WDEntier();
      Priorite = new WDEntier(100);
      Source = new WDChaine();
      Sujet = new WDChaine();
      AttacheContentType = new WDTableauSimple(1, new int[]{0}, 0, 19);
      AttacheContentDescription = new WDTableauSimple(1, new int[]{0}, 0, 19);
      MessageID = new WDChaine("");
      Reference = new WDChaine("");
      TexteBrut = new WDChaine("");
   }
}
