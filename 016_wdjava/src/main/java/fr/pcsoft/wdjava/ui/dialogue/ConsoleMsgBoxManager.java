/*
 * Fallback manager used when the UI thread is disabled or when the platform class cannot be
 * created. Plain output is written to System.out or System.err. Interactive requests log a fixed
 * message and return a default: 0, false, "", null or -1. Because showDialog always reports
 * ACTION_CONTINUE, showMessageBox always takes its fallback branch. Text boxes are printed, and
 * question types 2, 3 and 5 all resolve to 0 through askChoice, showChoice and askConfirm.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.application.AppManager;
import fr.pcsoft.wdjava.core.erreur.report.ErrorReport;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreElement;

import java.io.File;

public class ConsoleMsgBoxManager extends AbstractMsgBoxManager
{

    public ConsoleMsgBoxManager()
    {

    }

    @Override
    protected void printError(String text)
    {
        System.err.println(text);
    }

	private final static String[] MESSAGES = new String[] {
		xf(nf("")),
		xf(nf("")),
		xf(nf("")),
		xf(nf("")),
		xf(nf("")),
		xf(nf("")),
		xf(nf("")),
		xf(nf("")),
		xf(nf("")),
		xf(nf(""))
	};

	@Override
	public int showListDialog(String message, WDObjet listeLibelles,
			String[] pLibelles, int[] pReponses, int iIdxSelection, int iIdxDefaut,
			int iFlag,String emojiTitleIcon,int iIcone,int position) {
		DebugLog.log(MESSAGES[8]);
	    // Answers with the code at the default position without asking; with showList's codes and
	    // iIdxDefaut 2, it returns 3. The caller must pass an in-range index, which showList
	    // ensures.
	    return pReponses[iIdxDefaut];
	}

	@Override
	protected void printOutput(String message)
    {
        System.out.println(message);
    }

    @Override
    protected int showChoice(String message, int iRetourDefaut)
    {
        DebugLog.log(MESSAGES[1]);
        // Returning 0 makes a three-button question in showMessageBox resolve to 0.
        return 0;
    }

	@Override
    public void printLine(String message)
    {
        System.out.println(message);
    }
    @Override
    public boolean askConfirm(String message,int iRetourDefaut)
    {
        DebugLog.log(MESSAGES[1]);
        // The false result becomes 0 in showMessageBox for type 5.
        return false;
    }

    @Override
    public int askChoice(String message,int iRetourDefaut)
    {
        DebugLog.log(MESSAGES[1]);
        return 0;
    }


	@Override
	public int showFileDialog(DialogFactory pFactory,File repertoire,File fichier) {
        DebugLog.log(MESSAGES[1]);
  	     return 0;
	}


	@Override
	public String showSimplePrompt(DialogFactory pFactory,String pTitre, String message,String masqueSaisie,String pMasqueAffichage) {
		 DebugLog.log(MESSAGES[0]);
		return "";
	}


    @Override
    public String showInputBox(DialogFactory pFactory,String pTitre,String message,String valeur,String msgErreur,String masque,int iNbLignesSaisieBloc)
    {
	   DebugLog.log(MESSAGES[9]);
       return "";
    }

    @Override
    public String showPrompt(DialogFactory pFactory,String pTitre, String message,String masqueSaisie,String pMasqueAffichage,String valeurDefaut,int iFlag)
    {
	   DebugLog.log(MESSAGES[2]);
       return "";
    }

	@Override
	public WDDate showDate(WDDate pDate, String pTitre) {
		DebugLog.log(MESSAGES[4]);
		return null;
	}
	
	@Override
	public WDHeure showTime(WDHeure pHeure,boolean bHeureSeconde, String pTitre) {
		DebugLog.log(MESSAGES[5]);
		return null;
	}

	@Override
	public WDObjet showObject(String titre, WDObjet listeProprietes) 
	{
		DebugLog.log(MESSAGES[7]);
		return null;
	}

	@Override
	public void showTitled(String message, String typeMsgBox, String titre) {
		DebugLog.log(MESSAGES[3]);
	}
	
	@Override
	public int showMultiChoice(String[] pChoix) {
		DebugLog.log(MESSAGES[6]);
		// -1 signals that no choice was made.
		return -1;
	}

	@Override
	public void showCode(String pMessage, int errorCode)
	{
		System.err.println(pMessage);
	}
	
	@Override
	public boolean showFlag(int nIdentifiant,String message)
	{
		System.err.println(message);
		// The text is printed, and false is returned because nothing was displayed as a flag box.
		return false;
	}


	@Override
	protected int showDialog(int pTypeMB, String pMessage,
			int iRetourDefaut, FenetreElement pFenetre) {
		DebugLog.log(MESSAGES[1]);
		// Always reports that nothing was displayed, so showMessageBox handles the text itself.
		return AbstractMsgBoxManager.ACTION_CONTINUE;
	}

	@Override
	public void reportError(ErrorReport report)
	{
		System.err.println(report.toString());
		
		// An error report ends the application after it is printed to standard error.
		AppManager.getInstance().terminate(false);
	}

	private static char[] nf(String pString) { char[] s=pString.toCharArray();if(s.length==1) s[0]^=21; return s;}

	
    private static String xf(char[] pString) 
    { 
    	String c="";int l=(c=new String(pString)).length();for( int i=0 ; l>i;i++){ char t=pString[i];switch(i % 5){ case 0: t^=42; break;case 1: t^=86; break;case 2: t^=48;break;case 3: t^=17;break;default: t^=21;}pString[i]=t;}return new String(pString).intern();
    
    }

}
