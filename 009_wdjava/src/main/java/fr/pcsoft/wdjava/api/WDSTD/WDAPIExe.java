/*
 * Launches external commands and answers queries about the running program. exeInfo compares its
 * argument, ignoring case, against three lookupStrings entries and returns the context jar, the
 * WDInfoVersion number or a system property, or an empty string otherwise. Every lanceAppli and
 * ddeLance overload ends in runProcess, which clears ErrorState and checks the optional working
 * directory. It then starts the command with Runtime.exec and records failures in ErrorState
 * instead of throwing. The strings come from lookupStrings, built with the same two-step char
 * transform as the other API classes but with this file's own key values.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.exception.ErrorState;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.info.WDInfoVersion;

import java.io.File;

public class WDAPIExe
{
   private static String [] lookupStrings = { decodeToString(decodeToChars("")), decodeToString(decodeToChars("")), decodeToString(decodeToChars("")), decodeToString(decodeToChars("")), decodeToString(decodeToChars("")), decodeToString(decodeToChars("")), decodeToString(decodeToChars("")), decodeToString(decodeToChars("")) };
   
   public WDAPIExe()
   {
   }

   /**
    * When the jar key matches but there is no call context, control falls through to the empty
    * result.
    */
   public static WDChaine exeInfo(String pParam1)
   {
      if(pParam1.equalsIgnoreCase(lookupStrings[6]))
      {
         if(WDAppelContexte.getContexte() != null)
            return new WDChaine(WDAppelContexte.getContexte().getJar());
      }
      else
      {
         if(pParam1.equalsIgnoreCase(lookupStrings[3]))
         {
            return new WDChaine(WDInfoVersion.getNumeroVersion());
         }
         else
         {
            if(pParam1.equalsIgnoreCase(lookupStrings[4]))
            { return new WDChaine(System.getProperty(lookupStrings[5])); }
         }
      }
      return new WDChaine("");
   }

   /**
    * pParam2 is not used; pParam3 is the wait mode passed to runProcess and pParam4 the working
    * directory, with lookupStrings[7] as the error context key.
    */
   public static WDEntier lanceAppli(String pParam1, int pParam2, int pParam3,
         String pParam4)
   {
      return new WDEntier(runProcess(pParam1, pParam3, pParam4, WDMSG.getMessage( lookupStrings[7] )));
   }

   /**
    * Lancement d'une application.
    *
    * @param  pParam1   Commande à exécuter
    * @param  pParam2   Non utilisé.
    * @param  pParam3   Mode d'attente de la terminaison du processus
    * @return          1 si l'application est lancée (ou son code de sortie en mode 2), sinon 0
    */
   public static WDEntier lanceAppli(String pParam1, int pParam2, int pParam3)
   {
      return lanceAppli(pParam1, pParam2, pParam3, "");
   }

   public static WDEntier lanceAppli(String pParam1, int pParam2)
   {
      return lanceAppli(pParam1, pParam2, 0, "");
   }
   public static WDEntier lanceAppli(String pParam1)
   {
      return lanceAppli(pParam1, 1, 0, "");
   }

   /**
    * Maps the boolean wait flag onto runProcess modes 1 or 0, so the exit-code mode 2 is never
    * used here.
    */
   public static WDBooleen ddeLance(String pParam1, int pParam2,
         boolean pParam3, String pParam4)
   {
      int iAttente = 0;
      if(pParam3)
      {
         iAttente = 1;
      }
      return new WDBooleen(runProcess(pParam1, iAttente, pParam4, WDMSG.getMessage( lookupStrings[0] )));
   }

   /**
    * Lancement d'une application.
    *
    * @param  pParam1   Commande à exécuter
    * @param  pParam2   Non utilisé.
    * @param  pParam3   Indique si le programme attends la terminaison du
    *              processus
    * @return          1 si l'application est lancée, sinon 0
    */
   public static WDBooleen ddeLance(String pParam1, int pParam2, boolean pParam3)
   {
      return ddeLance(pParam1, pParam2, pParam3, "");
   }

   /**
    * Lancement asynchrone d'une application.
    *
    * @param  pParam1  Commande à exécuter
    * @param  pParam2  Non utilisé.
    * @return         1 si l'application est lancée, sinon 0.
    */
   public static WDBooleen ddeLance(String pParam1, int pParam2)
   {
      return ddeLance(pParam1, pParam2, false, "");
   }

   /**
    * Lancement asynchrone d'une application.
    *
    * @param  pParam1 Commande à exécuter
    * @return        1 si l'application est lancée, sinon 0.
    */
   public static WDBooleen ddeLance(String pParam1)
   {
      return ddeLance(pParam1, 1, false, "");
   }

   /**
    * Clears ErrorState first, so a successful launch leaves no earlier error behind. A non-empty
    * pChemin must name an existing directory; otherwise the method returns 0 without starting
    * anything. Mode 1 waits and returns 1, mode 2 waits and returns the exit code with 0 turned
    * into 1, and any other mode returns 1 at once.
    */
   private static int runProcess(String pCommande, int pAttendre,
         String pChemin, String pErrDefaut)
   {
      ErrorState.reset();
      File rep = null;
      if(pChemin != null && !pChemin.equals(""))
      {
         rep = WDAPIFichier.creerFichier(WDAPIFichier.formaterChemin(pChemin));
         if(!rep.exists() || !rep.isDirectory())
         {
            ErrorState.setContextMessage(pErrDefaut);
            StringBuffer message = new StringBuffer(WDMSG.getMessageWithOneArg( lookupStrings[1], pCommande ));
            message.append("\n").append(WDMSG.getFormattedMessage( lookupStrings[2]));
            ErrorState.setMainMessage(message.toString());
            return 0;
         }

      }
      int lancementReussi = 0;
      Process p = null;
      try
      {
         p = Runtime.getRuntime().exec(pCommande, null, rep);
         switch(pAttendre)
         {
            // Case 1 has no break on purpose: after waiting it falls into default to report 1.
            case 1: p.waitFor(); //$FALL-THROUGH$
            default: lancementReussi = 1;
            break;
            case 2:
            {
               p.waitFor();
               lancementReussi = p.exitValue();
               // Turns a clean exit into 1 so that 0 keeps meaning failure to launch; an exit code
               // of 3 is returned as 3.
               if(lancementReussi == 0) lancementReussi = 1;
            }
         }
      }
      catch(Exception e)
      {
         // A failed exec or an interrupted wait leaves lancementReussi at 0 and records the
         // command and the exception text in ErrorState.
         ErrorState.setContextMessage(WDMSG.getMessage(pErrDefaut));
         StringBuffer message = new StringBuffer(WDMSG.getMessageWithOneArg( lookupStrings[1], pCommande ));
         message.append("\n").append(e.getLocalizedMessage());
         ErrorState.setMainMessage(message.toString());
      }
      return lancementReussi;
   }
   
   /**
    * Turns the input into a char array; a single-character input also has its first char XORed
    * with 48 before decodeToString runs.
    */
   private static char [] decodeToChars(final String pString)
   {
      char [] tRetour = (pString).toCharArray();
      if(tRetour.length < 2)
      {
         tRetour[0] ^= 48;
      }
      return tRetour;
   }

   /**
    * XORs each char in place with a key picked by its position modulo 5 from the five constants
    * below, then interns the resulting string.
    */
   private static String decodeToString(char [] pChar)
   {
      int len = pChar.length;
      for(int i=0;i<len;i++)
      {
         int nFix = 0;
         switch (i % 5)
         {
            case 0: nFix = 86;
            break;
            case 1: nFix = 106;
            break;
            case 2: nFix = 34;
            break;
            case 3: nFix = 73;
            break;
            default: nFix = 48;
            break;
         }
         pChar[i] ^= nFix;
      }
      return new String(pChar).intern();
   }
}
