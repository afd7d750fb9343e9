/*
 * Reports information about the running application and launches external programs. exeInfo
 * compares the requested information type against name constants, without regard to case. It
 * returns the JAR, the application version, the version number from WDInfoVersion or one system
 * property, and an empty string when no constant matches. lanceAppli and ddeLance both delegate to
 * ProcessExecutor.execute. On a DetailedException they raise a detailed error on the current
 * context and return 0 or False instead of propagating. The shorter overloads only fill in default
 * arguments.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.exception.DetailedException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.automation.ProcessExecutor;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.util.ContextFactory;
import fr.pcsoft.wdjava.framework.version.WDInfoVersion;

/**
 * Fonctions liées à l'exécutable en cours et au lancement d'applications.<br>
 */
public class WDAPIExe
{
  /**
   * Fonction exeInfo
   * <br>
   * Cette fonction permet de connaître différentes informations sur l'exécutable.
   * <br>
   */
  public static WDChaine exeInfo(String p_sTypeInfo)
  {
  	WDChaine resultat;
    WDContexte contexte = ContextFactory.createContext( FONCTION_EXE_INFO );
    try{
  		// The branches are tried in order and the first match wins; an unknown type raises no
  		// error.
  		if( (p_sTypeInfo.equalsIgnoreCase( INFO_JAR )) )
      {
  			resultat = new WDChaine( WDProjet.getInstance().getJar() );
      }else if( (p_sTypeInfo.equalsIgnoreCase( INFO_VERSION_APPLICATION )) )
      {
        resultat = new WDChaine( WDProjet.getInstance().getVersionApplication() );
      }else if( (p_sTypeInfo.equalsIgnoreCase( INFO_NUMERO_VERSION )) )
      {
        resultat = new WDChaine( WDInfoVersion.getNumeroVersion() );
      }else if( (p_sTypeInfo.equalsIgnoreCase( INFO_PROPRIETE_SYSTEME )) )
      {
  			// Reads one fixed system property whose key is CLE_PROPRIETE_SYSTEME, not a key
  			// supplied by the caller.
  			resultat = new WDChaine( System.getProperty( CLE_PROPRIETE_SYSTEME ) );
      }else
        resultat = new WDChaine( "" );
    }finally
    {
      contexte.finExecFoncWL();
    }
  	return resultat;
  }

  /**
   * Lance une application ; le mode d'après exécution n'est pas utilisé.
   */
  public static WDEntier lanceAppli(String p_nomExecutable, int p_iApresExecution, int p_iTypeAffichage, String p_sParametres)
  {
    WDEntier resultat;
    WDContexte contexte = ContextFactory.createContext(FONCTION_LANCE_APPLI);
    try 
    {
      // The integer that ProcessExecutor.execute returns becomes the result, and p_iApresExecution
      // is not passed on.
      resultat = new WDEntier(ProcessExecutor.execute(p_nomExecutable,p_iTypeAffichage,p_sParametres));
    }
    catch (DetailedException e)
    {
      // The exception's message and detail are reported through WDErreurManager with this call's
      // context, and then 0 is returned. Callers therefore see both an error and a zero result.
      WDErreurManager.declencherErreurDetail( contexte, e.getMessage(), e.getDetail() );
      resultat = new WDEntier(0);
    }
    finally 
    {
      contexte.finExecFoncWL();
    }
    return resultat;
  }

  public static WDEntier lanceAppli(String p_nomExecutable, int p_iApresExecution, int p_iTypeAffichage)
  {
    // Defaults the parameters to an empty string.
    return lanceAppli(p_nomExecutable,p_iApresExecution,p_iTypeAffichage,"");
  }

  public static WDEntier lanceAppli(String p_nomExecutable, int p_iApresExecution)
  {
    // Defaults the display type to 0 and the parameters to an empty string.
    return lanceAppli(p_nomExecutable,p_iApresExecution,0,"");
  }

  public static WDEntier lanceAppli(String p_nomExecutable)
  {
    // Defaults the after-execution mode to 1, the display type to 0 and the parameters to an empty
    // string.
    return lanceAppli(p_nomExecutable,1,0,"");
  }

  /**
   * Lance un exécutable ; le type d'affichage n'est pas utilisé,
   * l'attente de fin d'exécution est transmise comme mode 1 ou 0.
   */
  public static WDBooleen ddeLance(String p_sExecutable, int p_iTypeAffichage, boolean p_bAttendre, String p_sCLI)
  {
    WDBooleen resultat;
    WDContexte contexte = ContextFactory.createContext(FONCTION_DDE_LANCE);
    try 
    {
      resultat = new WDBooleen(ProcessExecutor.execute(p_sExecutable,p_bAttendre ? 1 : 0,p_sCLI));
    }
    catch (DetailedException e)
    {
      // Mirrors lanceAppli: the failure is reported with its detail, and False is returned
      // instead.
      WDErreurManager.declencherErreurDetail( contexte, e.getMessage(), e.getDetail() );
      resultat = new WDBooleen(false);
    }
    finally 
    {
      contexte.finExecFoncWL();
    }
    return resultat;
  }
  
   public static WDBooleen ddeLance(String p_sExecutable, int p_iTypeAffichage, boolean p_bAttendre)
   {
     return ddeLance(p_sExecutable,p_iTypeAffichage, p_bAttendre,"");
   }

  public static WDBooleen ddeLance(String p_sExecutable, int p_iTypeAffichage)
  {
    // Defaults to not waiting and to an empty command line.
    return ddeLance(p_sExecutable,p_iTypeAffichage,false,"");
  }
  
  public static WDBooleen ddeLance(String p_sExecutable)
  {
    // Defaults to display type 1, not waiting and an empty command line.
    return ddeLance(p_sExecutable,1,false,"");
  }
  
  //privates
  private static final String FONCTION_DDE_LANCE = dechiffrer(versCaracteres(""));
  /**
   * Name constants, assigned during class initialization in declaration order before any static
   * method runs, each built by this class's own versCaracteres and dechiffrer.
   */
  private static final String FONCTION_LANCE_APPLI = dechiffrer(versCaracteres(""));
  private static final String INFO_VERSION_APPLICATION = dechiffrer(versCaracteres(""));
  private static final String CLE_PROPRIETE_SYSTEME = dechiffrer(versCaracteres(""));
  private static final String INFO_PROPRIETE_SYSTEME = dechiffrer(versCaracteres(""));
  private static final String INFO_JAR = dechiffrer(versCaracteres(""));
  private static final String FONCTION_EXE_INFO = dechiffrer(versCaracteres(""));
  private static final String INFO_NUMERO_VERSION = dechiffrer(versCaracteres(""));
  /**
   * Converts the string to a char array; only an input shorter than two characters has its first
   * character XORed with ')'.
   */
  private static char[] versCaracteres(String p_sStr){
    char[] caracteres = p_sStr.toCharArray();
    if(caracteres.length < 2)
      caracteres[0] ^= ')';
    return caracteres;
  }
    /**
     * XORs each character in place with one of five keys chosen by index modulo 5, repeating from
     * the sixth character, and interns the result so equal constants share one instance.
     */
    private static String dechiffrer(char[] caracteres){
     char[] cRetour = caracteres;
     int iIndex = 0;
     int iTaille = cRetour.length;
     for(;iTaille > iIndex;iIndex++){
      switch (iIndex % 5) {
        case 0: cRetour[iIndex] ^= ',';break;
        case 1: cRetour[iIndex] ^= 10;break;
        case 2: cRetour[iIndex] ^= '/';break;
        case 3: cRetour[iIndex] ^= 12;break;
        default: cRetour[iIndex] ^= ')';break;
      }
    }
    String sRetour = new String(cRetour);
    return sRetour.intern();
  }
}
