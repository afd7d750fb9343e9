/*
 * Exposes calendar functions to the scripting layer. These read and change the selected days of a
 * calendar field, give its position, show a date picker dialog and open the popup calendar of an
 * input field. Each public method opens a context through ContextFactory at level 4 under a name
 * from calendarMessages, does its work, and closes the context in a finally block even when an
 * error is raised. Calendar arguments are converted by findCalendrier, which reports a detailed
 * parameter error when the conversion fails.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.ConvertisseurDate;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextFactory;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.encoding.DateUtils;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exception.ConversionException;
import fr.pcsoft.wdjava.core.exception.TypeIncompatibleException;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.calendrier.WDCalendrier;
import fr.pcsoft.wdjava.ui.champs.saisie.CalendarPopupHost;
import fr.pcsoft.wdjava.ui.utils.ObjectCast;
import fr.pcsoft.wdjava.ui.ElementNomme;
import fr.pcsoft.wdjava.ui.dialogue.Dialogue;

public class WDAPICalendrier {
   /**
    * Matches the level 4 passed to every ouvrirContexte call in this class.
    */
   protected static final int CONTEXT_LEVEL = 4;
   /**
    * Context names by index: 9 position, 1 add to selection, 3 selected day, 2 remove from
    * selection, 8 selection count, 0 date picker, 7 popup opening. Index 4 is the bad-parameter
    * message, and 5 and 6 build the wrong-input-type error.
    */
   private static final String[] calendarMessages = new String[]{xorDecodeString(toXorChars("")), xorDecodeString(toXorChars("")), xorDecodeString(toXorChars("")), xorDecodeString(toXorChars("")), xorDecodeString(toXorChars("")), xorDecodeString(toXorChars("")), xorDecodeString(toXorChars("")), xorDecodeString(toXorChars("")), xorDecodeString(toXorChars("")), xorDecodeString(toXorChars(""))};

   public static WDChaine calendrierPosition(WDObjet calendarObj) {
      // The result is the calendar's own position string, wrapped as a WDChaine.
      WDContexte ctx = ContextFactory.ouvrirContexte(calendarMessages[9], 4);

      Object resultat;
      try {
         WDCalendrier cal = findCalendrier(calendarObj, 1);
         resultat = new WDChaine(cal.getPosition());
      } finally {
         ctx.fermerContexte();
      }

      return (WDChaine)resultat;
   }

   public static void calendrierSelectPlus(WDObjet calendarObj, WDObjet dateObj) {
      WDContexte ctx = ContextFactory.ouvrirContexte(calendarMessages[1], 4);

      try {
         WDCalendrier cal = findCalendrier(calendarObj, 1);
         // The date argument is converted with the same flags as in calendrierSelectMoins, so
         // adding and removing a date interpret it the same way.
         cal.ajouterSelection(ConvertisseurDate.convertir(dateObj, false, false));
      } finally {
         ctx.fermerContexte();
      }

   }

   public static WDChaine calendrierSelect(WDObjet calendarObj, int index) {
      WDContexte ctx = ContextFactory.ouvrirContexte(calendarMessages[3], 4);

      Object resultat;
      try {
         WDCalendrier cal = findCalendrier(calendarObj, 1);
         // The index chooses which selected day to return, and the one-argument overload asks for
         // index 1.
         resultat = new WDChaine(cal.getJourSelectionne(index));
      } finally {
         ctx.fermerContexte();
      }

      return (WDChaine)resultat;
   }


   public static WDChaine calendrierSelect(WDObjet calendarObj) {
      return calendrierSelect(calendarObj, 1);
   }

   public static void calendrierSelectMoins(WDObjet calendarObj, WDObjet dateObj) {
      WDContexte ctx = ContextFactory.ouvrirContexte(calendarMessages[2], 4);

      try {
         WDCalendrier cal = findCalendrier(calendarObj, 1);
         cal.supprimerSelection(ConvertisseurDate.convertir(dateObj, false, false));
      } finally {
         ctx.fermerContexte();
      }

   }

   public static WDEntier calendrierSelectOccurrence(WDObjet calendarObj) {
      WDContexte ctx = ContextFactory.ouvrirContexte(calendarMessages[8], 4);

      Object resultat;
      try {
         WDCalendrier cal = findCalendrier(calendarObj, 1);
         // Returns how many days are currently selected, as a WDEntier.
         resultat = new WDEntier(cal.getNbJourSelectionne());
      } finally {
         ctx.fermerContexte();
      }

      return (WDEntier)resultat;
   }

   public static WDObjet calendrierSelecteur(WDObjet defaultDate, String prompt) {
      WDContexte ctx = ContextFactory.ouvrirContexte(calendarMessages[0], 4);

      Object resultat;
      try {
         // The dialog gets the prompt and the default date and returns the chosen value. The
         // overloads pass a null prompt.
         resultat = Dialogue.getInstance().evaluateObject(prompt, defaultDate);
      } finally {
         ctx.fermerContexte();
      }

      return (WDObjet)resultat;
   }

   public static WDObjet calendrierSelecteur(WDObjet defaultDate) {
      return calendrierSelecteur(defaultDate, (String)null);
   }

   public static WDObjet calendrierSelecteur() {
      // With no argument, the picker starts on today's date, given as a string.
      return calendrierSelecteur(new WDChaine(DateUtils.getDateDuJour()), (String)null);
   }

   public static void calendrierOuvre(WDObjet hostObj) {
      WDContexte ctx = ContextFactory.ouvrirContexte(calendarMessages[7], 4);

      try {
         CalendarPopupHost host = null;

         try {
            // The host must convert to CalendarPopupHost. Failures are reported with an empty
            // parameter position, unlike findCalendrier, which passes the parameter index.
            host = ObjectCast.convertir(hostObj, CalendarPopupHost.class);
         } catch (ConversionException ex) {
            WDErreurManager.declencherErreurDetaillee(new String[]{MessageBundle.getMessageAvecParam(calendarMessages[4], ""), ex.getMessage()});
         } catch (TypeIncompatibleException ex) {
            WDErreurManager.declencherErreurDetaillee(new String[]{MessageBundle.getMessageAvecParam(calendarMessages[4], ""), ex.getMessageErreur(1024)});
         }

         // The popup calendar is only available for an input field of type 2
         if(((WDObjet)host).getTypeSaisie().opEgal(2)) {
            host.afficherPopupCalendrier();
         } else {
            // The error names the host through its _getNom and adds a second message from
            // calendarMessages[5].
            WDErreurManager.declencherErreur(MessageBundle.getMessageAvecParams(calendarMessages[6], ((ElementNomme)host)._getNom(), MessageBundle.getMessage(calendarMessages[5])));
         }
      } finally {
         ctx.fermerContexte();
      }
   }

   /**
    * paramIndex is only used to fill the error message. Every caller here passes 1.
    */
   private static final WDCalendrier findCalendrier(WDObjet obj, int paramIndex) {
      WDCalendrier cal = null;

      try {
         cal = ObjectCast.convertir(obj, WDCalendrier.class);
      } catch (ConversionException ex) {
         // Both failure kinds report the same parameter message. Only the detail differs: the
         // exception text, or getMessageErreur with 1021.
         WDErreurManager.declencherErreurDetaillee(new String[]{MessageBundle.getMessageAvecParam(calendarMessages[4], String.valueOf(paramIndex)), ex.getMessage()});
      } catch (TypeIncompatibleException ex) {
         WDErreurManager.declencherErreurDetaillee(new String[]{MessageBundle.getMessageAvecParam(calendarMessages[4], String.valueOf(paramIndex)), ex.getMessageErreur(1021)});
      }

      // Stays null when conversion failed and the error report returns to the caller.
      return cal;
   }

   private static char[] toXorChars(String s) {
      char[] chars = s.toCharArray();
      if(chars.length < 2) {
         chars[0] ^= 98;
      }
      return chars;
   }

   // Decodes an obfuscated string with a five-value rotating XOR key
   private static String xorDecodeString(char[] encoded) {
      int len = encoded.length;

      // Each character is combined with one of five values picked by i % 5, so positions 0 and 5
      // use the same value.
      for(int i = 0; len > i; encoded[i] = (char)(encoded[i] ^ (i % 5 == 1?    10: (i % 5 == 0?    34: (i % 5 == 2?    52: (i % 5 == 3?    3: 98))))), 
         len = encoded.length, ++i) {
         ;
      }

      return (new String(encoded)).intern();
   }
}
