/*
 * Provides static script functions for message and input dialogs, focus changes, field and menu
 * enumeration, mouse position, the hourglass and colours. They delegate to UI and project
 * singletons such as DialogueManager, WDProjet and WDObjetFinder. Every full version except
 * donneCouleur opens a function context with ContexteFonction.enter, named by an entry of the
 * chaines table. It closes that context with finExecFoncWL in a finally block, so the context ends
 * even when the work throws. Shorter overloads fill in defaults and forward to the full version,
 * and several functions change behaviour with the shared WDAPIFenetre.compatibilityFlag.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.util.WDStringLib;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.execution.ContexteFonction;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.RepriseSaisieException;
import fr.pcsoft.wdjava.framework.exception.ErreurManager;
import fr.pcsoft.wdjava.framework.dialogue.DialogueManager;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDOnglet;
import fr.pcsoft.wdjava.framework.ihm.action.WDActionPredefinie;
import fr.pcsoft.wdjava.framework.ihm.outils.CouleurUtils;
import fr.pcsoft.wdjava.framework.ihm.outils.EnumerateurChamp;
import fr.pcsoft.wdjava.framework.ihm.outils.EnumerateurElement;
import fr.pcsoft.wdjava.framework.ihm.outils.EnumerateurMenu;
import fr.pcsoft.wdjava.framework.ihm.outils.AffichageIHM;
import fr.pcsoft.wdjava.framework.ihm.ConteneurIHM;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.ihm.menu.MenuIHM;
import fr.pcsoft.wdjava.framework.ihm.ElementIHM;
import fr.pcsoft.wdjava.framework.ihm.ChampIHM;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.indirection.WDObjetFinder;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.Arrays;

public class WDAPIDivers_Commun {
   // Encoded strings, decoded when the class is loaded
   private static String[] chaines = {decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")),
         decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")),
         decode(toChars("")),
         decode(toChars("")),
         decode(toChars("")), decode(toChars(""))};

   public static WDEntier confirmer(String message) {
      // Wraps the message as the only text and passes a numeric WDEntier(1), so the numeric branch
      // below runs with no extra parameters and 1 as the last argument to show.
      return confirmer(new WDEntier(1), new String[]{message});
   }

   /**
    * In the numeric branch, textes must hold at least one element because textes[0] is the
    * message.
    */
   public static WDEntier confirmer(WDObjet objet, String[] textes) {
      WDContexte contexte = ContexteFonction.enter(chaines[28]);
      try {
         // A numeric objet makes textes[0] the message and objet's integer the last show argument;
         // the remaining texts become parameters only when compatibilityFlag is 0. For example,
         // WDEntier(2) with {"m","a","b"} and flag 0 gives show(3, "m", {"a","b"}, 2). Otherwise
         // objet's string is the message, all of textes are parameters, and the last argument is
         // 1.
         return objet.isNumerique()
            ? new WDEntier(
               DialogueManager.getInstance().show(3, textes[0], textes.length > 1 ? (WDAPIFenetre.compatibilityFlag == 0 ? Arrays.copyOfRange(textes, 1, textes.length) : null) : null, objet.getInt())
            )
            : new WDEntier(DialogueManager.getInstance().show(3, objet.getString(), textes, 1));
      } finally {
         contexte.finExecFoncWL();
      }
   }

   public static void erreur(String message) {
      // An empty array, not null, is forwarded, so show always receives a parameter array.
      erreur(message, new String[0]);
   }

   public static void erreur(String message, String[] parametres) {
      WDContexte contexte = ContexteFonction.enter(chaines[2]);
      try {
         // Dialog type 1 is used here, while confirmer uses type 3 and avertissement uses type 4.
         DialogueManager.getInstance().show(1, message, parametres, 0);
      } finally {
         contexte.finExecFoncWL();
      }
   }

   public static void avertissement(String message) {
      avertissement(message, new String[0]);
   }

   public static void avertissement(String message, String[] parametres) {
      WDContexte contexte = ContexteFonction.enter(chaines[18]);
      try {
         DialogueManager.getInstance().show(4, message, parametres, 0);
      } finally {
         contexte.finExecFoncWL();
      }
   }

   public static WDEntier donneIdentifiant() {
      WDContexte contexte = ContexteFonction.enter(chaines[7]);
      try {
         // The identifier comes from the project singleton, so successive calls share one sequence
         // across the whole project.
         return new WDEntier(WDProjet.getInstance().getNouvelIdentifiant());
      } finally {
         contexte.finExecFoncWL();
      }
   }

   public static void repriseSaisie(WDObjet objet) {
      WDContexte contexte = ContexteFonction.enter(chaines[5]);

      try {
         // A null argument means the object whose code is currently running in this context.
         if (objet == null) {
            objet = contexte.getObjetEnCours();
         }

         ElementIHM element = WDObjetFinder.find(objet);
         if (!element.isChamp() && !element.isColonne()) {
            // Elements that are neither a field nor a column are reported with their name and
            // type. The throw below still follows the report.
            ErreurManager.report(WDMSG.getFormattedMessage(chaines[4]) + "\n" + WDMSG.getMessageWithTwoArgs(chaines[6], element._getNom(), element.getNomType()));
         }

         // Control always leaves through this exception, which carries the element back to the
         // caller; the finally block still closes the context while it propagates.
         throw new RepriseSaisieException(element);
      } finally {
         contexte.finExecFoncWL();
      }
   }

   public static void repriseSaisie() {
      repriseSaisie(null);
   }

   public static WDEntier dialogue(
      String message, String[] boutons, int[] valeurs, int defaut, int annulation, int style, String titre, String[] parametres
   ) {
      WDContexte contexte = ContexteFonction.enter(chaines[16]);
      String string = message;

      WDEntier resultat;
      try {
         // Formatting is applied only when at least one parameter is given, so a null or empty
         // array leaves the message text unchanged.
         if (parametres != null && parametres.length > 0) {
            string = WDStringLib.doFormat(message, parametres);
         }

         // The variable argument is null because this dialog collects no typed input; saisie
         // passes its variable in that position.
         resultat = new WDEntier(DialogueManager.getInstance().showCustomDialog(string, null, boutons, valeurs, defaut, annulation, style, titre));
      } finally {
         contexte.finExecFoncWL();
      }

      return resultat;
   }

   public static WDEntier dialogue(
      String message, String[] boutons, int[] valeurs, int defaut, int annulation, int style, String titre
   ) {
      // Defaults parametres to null, which skips formatting.
      return dialogue(message, boutons, valeurs, defaut, annulation, style, titre, null);
   }

   public static WDEntier dialogue(String message, String[] boutons, int[] valeurs, int defaut, int annulation, int style) {
      // Defaults the title to an empty string and the parameters to null.
      return dialogue(message, boutons, valeurs, defaut, annulation, style, "", null);
   }

   public static void sablier(boolean afficher) {
      WDContexte contexte = ContexteFonction.enter(chaines[17]);

      try {
         // Without a current window, the call does nothing.
         WDAbstractFenetre fenetre = contexte.getFenetreEnCours();
         if (fenetre != null) {
            if (afficher) {
               fenetre.afficherSablier();
               // When afficher is true and compatibilityFlag is 0, the hourglass stays shown and
               // the method returns; a false argument goes straight to hiding it.
               if (WDAPIFenetre.compatibilityFlag == 0) {
                  return;
               }
            }

            fenetre.masquerSablier();
         }
      } finally {
         contexte.finExecFoncWL();
      }
   }

   public static void ecranPremier(WDObjet objet) {
      WDContexte contexte = ContexteFonction.enter(chaines[23]);

      try {
         ElementIHM element = WDObjetFinder.find(objet);
         try {
            // A focus failure is reported through WDAPIJava.reportError and not rethrown. Unlike
            // donneFocus, no display refresh follows.
            element.prendreFocus();
         } catch (WDException exception) {
            WDAPIJava.reportError(WDMSG.getFormattedMessage(chaines[4]) + "\n" + exception.getMessage());
         }
      } finally {
         contexte.finExecFoncWL();
      }
   }

   public static WDBooleen champExiste(String nom) {
      WDContexte contexte = ContexteFonction.enter(chaines[3]);

      WDBooleen resultat;
      try {
         // A name that resolves to a column counts as not existing, so only non-column objects
         // give true, and an unresolved name gives false.
         WDObjet objet = WDIndirection.get2(nom, 4);
         if (objet != null) {
            return new WDBooleen(!objet.isColonne());
         }

         resultat = new WDBooleen(false);
      } finally {
         contexte.finExecFoncWL();
      }

      return resultat;
   }

   public static WDChaine parentObjet(WDObjet objetRecherche) {
      WDContexte contexte = ContexteFonction.enter(chaines[14]);

      WDChaine resultat;
      try {
         WDObjet objet = WDObjetFinder.find(objetRecherche);
         // For a column, the result is the name of its parent element.
         if (objet.isColonne()) {
            return ((ElementIHM)((ElementIHM)objet).getPere()).getNom();
         }

         // For a field, the result is its parent window's name. A field without a window, and any
         // other object, fall through to an empty string.
         if (objet.isChamp()) {
            WDAbstractFenetre fenetre = ((ChampIHM)objet).getFenetreMere();
            if (fenetre != null) {
               return new WDChaine(fenetre._getNom());
            }
         }

         resultat = new WDChaine("");
      } finally {
         contexte.finExecFoncWL();
      }

      return resultat;
   }

   public static WDChaine champEnCours() {
      WDContexte contexte = ContexteFonction.enter(chaines[1]);

      WDChaine resultat;
      try {
         // With no focused element in the project, the result is an empty string.
         ElementIHM champ = WDProjet.getInstance().getChampFocus();
         if (champ == null) {
            return new WDChaine("");
         }

         WDAbstractFenetre fenetre = contexte.getFenetreEnCours();
         // The plain name is used when there is no current window, when the focused element is
         // itself a window, or when it belongs to the current window.
         if (fenetre == null || champ.isFenetre() || fenetre.equals(champ.getFenetreMere())) {
            return new WDChaine(champ.getNom());
         }

         // A field in another window gets a name built from that window's name followed by the
         // field's own name.
         resultat = new WDChaine(champ.getFenetreMere()._getNom() + "" + champ._getNom());
      } finally {
         contexte.finExecFoncWL();
      }

      return resultat;
   }

   public static WDChaine champPremier(WDObjet objet) {
      WDContexte contexte = ContexteFonction.enter(chaines[24]);

      WDChaine resultat;
      try {
         WDAbstractFenetre fenetre;
         if (objet != null) {
            // An explicit object is resolved to its window with both flags set. Without an object,
            // the context's current window is used.
            fenetre = WDObjetFinder.getInstance().findWindow(objet, true, true);
         } else {
            fenetre = contexte.getFenetreEnCours();
         }

         if (fenetre == null) {
            return new WDChaine("");
         }

         // The first navigable field, at position 0, is taken. A window with none returns a
         // default WDChaine rather than an explicit empty string.
         ChampIHM champ = (ChampIHM)fenetre.getChampNavigable(0);
         if (champ == null) {
            return new WDChaine();
         }

         resultat = champ.getNom();
      } finally {
         contexte.finExecFoncWL();
      }

      return resultat;
   }

   public static WDChaine champPremier() {
      return champPremier(null);
   }

   public static WDChaine champPrecedent() {
      WDContexte contexte = ContexteFonction.enter(chaines[19]);

      try {
         WDAbstractFenetre fenetre = contexte.getFenetreEnCours();
         if (fenetre != null) {
            // The previous field name comes from the current window. When that is null or there is
            // no window, the result is an empty string.
            String champPrecedent = fenetre.getChampPrecedent();
            if (champPrecedent != null) {
               return new WDChaine(champPrecedent);
            }
         }

         return new WDChaine("");
      } finally {
         contexte.finExecFoncWL();
      }
   }

   public static WDChaine enumereChamp(WDObjet objet, int indice, int mode) {
      WDContexte contexte = ContexteFonction.enter(chaines[21]);

      WDChaine resultat;
      try {
         // The enumerator lists the children of the resolved parent according to mode; the
         // overload without mode uses 0.
         EnumerateurChamp enumerateur = EnumerateurChamp.forParent(WDObjetFinder.find(objet), mode);
         int count = enumerateur.count();
         // An index exactly one past the count marks the end of the enumeration and returns an
         // empty string without any report. For example, with count 3, index 4 returns "" quietly.
         if (indice == count + 1) {
            return new WDChaine("");
         }

         try {
            ChampIHM champ = enumerateur.get(indice);
            if (champ != null) {
               return champ.getNom();
            }
         } catch (IndexOutOfBoundsException exception) {
            ErreurManager.report(
               WDMSG.getMessageWithTwoArgs(chaines[20], "", indice + "")
                  + "\n"
                  + WDMSG.getMessageWithTwoArgs(chaines[22], "", String.valueOf(count))
            );
            return new WDChaine("");
         }

         resultat = new WDChaine("");
      } finally {
         contexte.finExecFoncWL();
      }

      return resultat;
   }

   public static WDChaine enumereChamp(WDObjet objet, int indice) {
      return enumereChamp(objet, indice, 0);
   }

   public static WDChaine enumereElement() {
      WDContexte contexte = ContexteFonction.enter(chaines[12]);

      WDChaine resultat;
      try {
         // The overload without an index takes the enumerator's current element; the overload
         // below asks for a given index. Both use the same context name, chaines[12].
         resultat = new WDChaine(EnumerateurElement.getElement());
      } finally {
         contexte.finExecFoncWL();
      }

      return resultat;
   }

   public static WDChaine enumereElement(int indice) {
      WDContexte contexte = ContexteFonction.enter(chaines[12]);

      WDChaine resultat;
      try {
         resultat = new WDChaine(EnumerateurElement.getElementAt(indice));
      } finally {
         contexte.finExecFoncWL();
      }

      return resultat;
   }

   public static WDChaine ongletDuChamp(WDObjet objet) {
      WDContexte contexte = ContexteFonction.enter(chaines[26]);

      try {
         ConteneurIHM pere = ((ElementIHM)WDObjetFinder.find(objet)).getPere();
         // The search climbs the parent chain to the first WDOnglet and returns that tab's name. A
         // default WDChaine is returned when none is found.
         while (pere != null) {
            if (pere instanceof WDOnglet) {
               return ((WDOnglet)pere).getNom();
            }

            pere = ((ElementIHM)pere).getPere();
            // With a non-zero compatibilityFlag, only the direct parent is checked. For a field in
            // a group inside a tab, flag 0 reaches the tab, but a non-zero flag stops after the
            // group and returns an empty name.
            if (WDAPIFenetre.compatibilityFlag != 0) {
               break;
            }
         }

         return new WDChaine();
      } finally {
         contexte.finExecFoncWL();
      }
   }

   public static void executeActionPredefinie(int action, WDObjet[] parametres) {
      WDContexte contexte = ContexteFonction.enter(chaines[25]);

      try {
         WDActionPredefinie.executeActionPredefinie(action, parametres);
      } finally {
         contexte.finExecFoncWL();
      }
   }

   public static void executeActionPredefinie(int action) {
      // Passes null as the parameter array when the action takes no parameters.
      executeActionPredefinie(action, null);
   }

   public static void donneFocus(WDObjet objet) {
      WDContexte contexte = ContexteFonction.enter(chaines[8]);

      try {
         // A null argument targets the object currently running in this context.
         if (objet == null) {
            objet = contexte.getObjetEnCours();
         }

         ElementIHM element = WDObjetFinder.find(objet);

         try {
            element.prendreFocus();
            // The display is refreshed only after focus was taken. On a WDException the refresh is
            // skipped and the message goes to ErreurManager.
            AffichageIHM.refresh();
         } catch (WDException exception) {
            ErreurManager.report(WDMSG.getFormattedMessage(chaines[4]) + "\n" + exception.getMessage());
         }
      } finally {
         contexte.finExecFoncWL();
      }
   }

   public static void donneFocus() {
      donneFocus(null);
   }

   public static WDChaine enumereMenu(WDObjet objet, int indice) {
      WDContexte contexte = ContexteFonction.enter(chaines[27]);

      WDChaine resultat;
      try {
         ElementIHM element = WDObjetFinder.find(objet);
         MenuIHM menu = null;
         // A window contributes its main menu, and a MenuIHM is enumerated directly. Any other
         // element leaves menu null and yields an empty string.
         if (element.isFenetre()) {
            menu = ((WDFenetre)element).getMenuPrincipal();
         } else if (element instanceof MenuIHM) {
            menu = (MenuIHM)element;
         }

         if (menu != null) {
            EnumerateurMenu enumerateur = EnumerateurMenu.of(menu);
            int count = enumerateur.count();
            // As in enumereChamp, an index one past the count returns an empty string without a
            // report, while an index that makes get throw IndexOutOfBoundsException is reported
            // with the count.
            if (indice == count + 1) {
               return new WDChaine("");
            }

            try {
               WDOptionMenu optionMenu = enumerateur.get(indice);
               if (optionMenu != null) {
                  return optionMenu.getNom();
               }
            } catch (IndexOutOfBoundsException exception) {
               ErreurManager.report(
                  WDMSG.getMessageWithTwoArgs(chaines[20], "", indice + "")
                     + "\n"
                     + WDMSG.getMessageWithTwoArgs(chaines[22], "", String.valueOf(count))
               );
               return new WDChaine("");
            }
         }

         resultat = new WDChaine("");
      } finally {
         contexte.finExecFoncWL();
      }

      return resultat;
   }

   public static WDEntier occurrence(WDObjet objet) {
      WDContexte contexte = ContexteFonction.enter(chaines[13]);

      try {
         String string = objet.getString();
         // An empty name falls back to the string of the current object, when there is one.
         if (string.equals("")) {
            WDObjet objetEnCours = contexte.getObjetEnCours();
            if (objetEnCours != null) {
               string = objetEnCours.getString();
            }
         }

         WDObjet objet1 = WDIndirection.get(string, 4);
         if (objet1 != null) {
            // A group returns its own occurrence count, any other object that is found counts as
            // 1, and an unresolved name gives 0.
            return objet1.isGroupe() ? ((WDGroupe)objet1).getOccurrence() : new WDEntier(1);
         } else {
            return new WDEntier(0);
         }
      } finally {
         contexte.finExecFoncWL();
      }
   }

   public static WDEntier saisie(String message, String[] boutons, int[] valeurs, int defaut, int annulation, int style, String titre, WDObjet variable, String[] parametres) {
      WDContexte contexte = ContexteFonction.enter(chaines[0]);

      try {
         String string = message;
         if (parametres != null && parametres.length > 0) {
            string = WDStringLib.doFormat(message, parametres);
         }

         // Unlike dialogue, the variable is passed to the dialog so it can receive the typed
         // input.
         return new WDEntier(DialogueManager.getInstance().showCustomDialog(string, variable, boutons, valeurs, defaut, annulation, style, titre));
      } finally {
         contexte.finExecFoncWL();
      }
   }

   public static WDEntier saisie(
      String message, String[] boutons, int[] valeurs, int defaut, int annulation, int style, String titre, WDObjet variable
   ) {
      return saisie(message, boutons, valeurs, defaut, annulation, style, titre, variable, null);
   }

   public static WDEntier saisie(String message, String[] boutons, int[] valeurs, int defaut, int annulation, int style, WDObjet variable) {
      return saisie(message, boutons, valeurs, defaut, annulation, style, "", variable, null);
   }

   public static WDEntier saisie(String message, WDObjet variable) {
      // Builds a two-button dialog. The labels come from chaines[10] and chaines[11], the buttons
      // return 1 and 0, default is 0, annulation is 1, style is 1, and the title is empty.
      return saisie(
         message,
         new String[]{WDMSG.getFormattedMessageD(chaines[10]), WDMSG.getFormattedMessageD(chaines[11])},
         new int[]{1, 0},
         0,
         1,
         1,
         "",
         variable,
         null
      );
   }

   public static WDEntier saisie(String message, WDObjet variable, String[] parametres) {
      // Uses the same two-button defaults as the overload above, but forwards the format
      // parameters.
      return saisie(
         message,
         new String[]{WDMSG.getFormattedMessageD(chaines[10]), WDMSG.getFormattedMessageD(chaines[11])},
         new int[]{1, 0},
         0,
         1,
         1,
         "",
         variable,
         parametres
      );
   }

   public static WDEntier sourisPosX() {
      WDContexte contexte = ContexteFonction.enter(chaines[15]);

      WDEntier resultat;
      try {
         ElementIHM objetEnCours = contexte.getObjetEnCours();
         // Returns -1 when no object is running in this context; sourisPosY below follows the same
         // rule.
         resultat = new WDEntier(objetEnCours != null ? objetEnCours.getSourisPosX() : -1);
      } finally {
         contexte.finExecFoncWL();
      }

      return resultat;
   }

   public static WDEntier sourisPosY() {
      WDContexte contexte = ContexteFonction.enter(chaines[9]);

      WDEntier resultat;
      try {
         ElementIHM objetEnCours = contexte.getObjetEnCours();
         resultat = new WDEntier(objetEnCours != null ? objetEnCours.getSourisPosY() : -1);
      } finally {
         contexte.finExecFoncWL();
      }

      return resultat;
   }

   public static final WDEntier donneCouleur(int indice) {
      // Converts an index to a colour through CouleurUtils. No function context is opened here,
      // and the overload without an index uses 0.
      return new WDEntier(CouleurUtils.toColor(CouleurUtils.fromIndex(indice)));
   }

   public static final WDEntier donneCouleur() {
      return donneCouleur(0);
   }

   private static char[] toChars(String chaine) {
      char[] caracteres = chaine.toCharArray();
      // Only arrays shorter than two characters get their first character XORed with 0x51 before
      // decode runs.
      if (caracteres.length < 2) {
         caracteres[0] ^= 0x51;
      }
      return caracteres;
   }

   // XOR each character with a key that cycles over five values
   private static String decode(char[] caracteres) {
      for (int i = 0; i < caracteres.length; i++) {
         int cle;
         // The key depends on the position modulo 5, so a character at index 7 (7 % 5 = 2) is
         // XORed with 49.
         switch (i % 5) {
            case 0:
               cle = 9;
               break;
            case 1:
               cle = 84;
               break;
            case 2:
               cle = 49;
               break;
            case 3:
               cle = 109;
               break;
            default:
               cle = 81;
               break;
         }
         caracteres[i] = (char) (caracteres[i] ^ cle);
      }
      // Interning makes equal decoded strings share one instance in the JVM string pool.
      return new String(caracteres).intern();
   }
}
