/*
 * Starts external programs for the lanceAppli and ddeLance functions and answers exeInfo queries.
 * Every launch overload ends in runCommand, which clears ErrorState, checks an optional working
 * directory, starts the process with Runtime.exec and either returns at once or waits for it by
 * wait mode. Failures put messages in ErrorState and yield 0. Identifiers and message keys come
 * from the strings table built at class load.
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

public class WDAPIExe {
   private static String[] strings = new String[]{
      decodeString(prepareChars(""))
      , decodeString(prepareChars(""))
      , decodeString(prepareChars(""))
      , decodeString(prepareChars(""))
      , decodeString(prepareChars("")),
	  decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
   };

   /**
    * Compares the identifier case-insensitively with three table entries: the first returns the
    * context's jar, empty with no context; the second the version number; the third the system
    * property named by strings[4]. Anything else returns an empty string.
    */
   public static WDChaine exeInfo( String _sIdentifiant ) {
      if (_sIdentifiant.equalsIgnoreCase(strings[5])) {
		if (WDAppelContexte.getContexte() != null) {
			return new WDChaine(WDAppelContexte.getContexte().getJar());
		}
	} else if (_sIdentifiant.equalsIgnoreCase(strings[6])) {
		return new WDChaine(WDInfoVersion.getNumeroVersion());
	} else if (_sIdentifiant.equalsIgnoreCase(strings[7])) {
		return new WDChaine(System.getProperty(strings[4]));
	}

      return new WDChaine("");
   }

   /**
    * The result is runCommand's code: 0 on failure, 1 on success, or the process exit code when
    * _nAttente is 2. Shorter overloads default to no wait and no working directory.
    */
   public static WDEntier lanceAppli( String _sCommande, int _nMode, int _nAttente, String _sRepTravail ) {
      int nReturn = runCommand(_sCommande, _nAttente, _sRepTravail, WDMSG.getMessage(strings[3]));
      return new WDEntier(nReturn);
   }

   public static WDEntier lanceAppli( String _sCommande, int _nMode, int _nAttente ) {
	  return lanceAppli(_sCommande, _nMode,_nAttente,"") ;
   }

   public static WDEntier lanceAppli( String _sCommande, int _nMode ) {
	  return lanceAppli(_sCommande, _nMode,0,"") ;
   }

   public static WDEntier lanceAppli( String _sCommande ) {
      return lanceAppli(_sCommande, 1, 0, "");
   }

   /**
    * The flag maps only to wait mode 1 or 0, so the exit code is never read here.
    */
   public static WDBooleen ddeLance( String _sCommande, int _nModeAffichage, boolean _bAttendre, String _sRepTravail ) {
      int nAttente = 0;
      if( _bAttendre ) {
         nAttente = 1;
      }

      int nResultat = runCommand(_sCommande, nAttente, _sRepTravail, WDMSG.getMessage(strings[2]));
      return new WDBooleen(nResultat);
   }

   public static WDBooleen ddeLance( String _sCommande, int _nModeAffichage, boolean _bAttendre ) {
	   return ddeLance(_sCommande,_nModeAffichage,_bAttendre,"");
   }

   public static WDBooleen ddeLance( String _sCommande, int _nModeAffichage ) {
	   return ddeLance(_sCommande,_nModeAffichage,false,"");
   }

   public static WDBooleen ddeLance( String _sCommande ) {
      return ddeLance(_sCommande, 1, false, "");
   }

   /**
    * Runtime.exec with a single string splits the command on whitespace, so an unquoted path with
    * spaces breaks into several arguments. A missing or non-directory working directory aborts
    * before launching; an empty one runs in the current directory.
    */
   private static int runCommand( String _sCommande, int _nAttente, String _sRepTravail, String _sFunctionName ) {
      fr.pcsoft.wdjava.framework.exception.ErrorState.clearAll();
      File pReperoire = null;
      if( _sRepTravail != null && !_sRepTravail.equals("") ) {
         pReperoire = WDAPIFichier.creerFichier(WDAPIFichier.formaterChemin(_sRepTravail));
         if( !pReperoire.exists() || !pReperoire.isDirectory() ) {
            fr.pcsoft.wdjava.framework.exception.ErrorState.setTertiaryMessage(_sFunctionName);
            fr.pcsoft.wdjava.framework.exception.ErrorState.setPrimaryMessage(WDMSG.getMessage(strings[1], _sCommande) + "\n" + WDMSG.getErrorText(strings[0]));
            return 0;
         }
      }

      try {
         Process oProcess = Runtime.getRuntime().exec(_sCommande, null, pReperoire);
         switch( _nAttente ) {
            case 0:
               return 1;
            case 1:
               int nReturn = 1;
               oProcess.waitFor();
               return nReturn;
            case 2:
               oProcess.waitFor();
               int exitVal = oProcess.exitValue();
               // Exit 0 is turned into 1 so success can't be mistaken for the failure result 0:
               // exit 3 returns 3, exit 0 returns 1.
               if( exitVal == 0 ) {
                  exitVal = 1;
               }

               return exitVal;
            default:
               return 1;
         }
      } catch( Exception e ) {
         ErrorState.setTertiaryMessage(WDMSG.getMessage(_sFunctionName));
	      ErrorState.setPrimaryMessage(WDMSG.getMessage(strings[1], _sCommande) + "\n" + e.getLocalizedMessage());

         return 0;
      }
   }

   /**
    * Arrays of two or more characters pass through unchanged; a single character is XORed with 'q'
    * first.
    */
   private static char[] prepareChars(String _sChar) {
      char[] tab = _sChar.toCharArray();
      if( tab.length < 2 ) {
         tab[0] = (char) (tab[0] ^ 'q');
      }

      return tab;
   }

   // XOR decoder for the string table
   private static String decodeString(char[] chaine) {
      // Keys cycle by position modulo 5 (117, 28, 14, 40, 113); the array is changed in place and
      // the result interned.
      int alngLen = chaine.length;

      for (int j = 0; j < alngLen; ++j) {
         chaine[j] = (char) (chaine[j] ^ (j % 5 == 0 ? 117 : (j % 5 == 1 ? 28 : (j % 5 == 2 ? 14 : (j % 5 == 3 ? 40 : 113)))));
      }

      return (new String(chaine)).intern();
   }
}
