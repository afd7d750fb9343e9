/*
 * Defines the message-box layer as a lazily created singleton, a set of mode, flag and result
 * codes, and abstract display operations that each platform implements. showMessageBox joins the
 * message and its details into one text and asks showDialog to display it. When showDialog returns
 * ACTION_CONTINUE, the box could not be shown, so the text goes to printLine, printError or
 * printOutput, and questions go to askChoice, showChoice or askConfirm. The answer is then mapped
 * to a small integer. showList turns a null, collection or single value into labels with 1-based
 * answer codes, clamps the indexes and delegates to showListDialog.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.collection.WDCollection;
import fr.pcsoft.wdjava.core.utils.DeviceUtils;
import fr.pcsoft.wdjava.core.charset.TextFormat;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.application.AppManager;
import fr.pcsoft.wdjava.core.application.PlatformType;
import fr.pcsoft.wdjava.core.erreur.report.ErrorReport;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreElement;
import fr.pcsoft.wdjava.ui.utils.UiThread;

import java.io.File;

public abstract class AbstractMsgBoxManager
{
    /**
     * Mode d'utilisation des boites de messages.<br>
     */
    public final static int MODE_OK                 = 0;
    public final static int MODE_OK_CANCEL          = 1;
    public final static int MODE_YES_NO             = 2;
    public final static int MODE_RETRY_CANCEL       = 4;
    
    public final static int MODE_DEFAULT 			= MODE_OK;

    public final static int FLAG_QUESTION            = 32; 
    public final static int FLAG_WARNING             = 48;
    public final static int FLAG_INFO                = 64;

    public final static int RESULT_NONE = 0;
    public final static int MODE_INFO_CODE          = 1111;
    public final static int RESULT_OK         = 1;
    public final static int RESULT_CANCEL     = 2;
    public final static int RESULT_ABORT      = 3;
    public final static int RESULT_RETRY      = 4;
    public final static int RESULT_IGNORE     = 5;

    /**
     * Sentinel that showDialog returns when it cannot display the box; showMessageBox tests for
     * this exact value to choose its fallback.
     */
    public final static int ACTION_CONTINUE = 0x10000;
    public final static int ACTION_CONFIRM = 0x10000;
    
    /**
     * Evaluated once at class load, so the platform check is not repeated on later reads.
     */
    public static final String DEFAULT_TITLE = ( DeviceUtils.getPlatform() == PlatformType.ANDROID ?xf(nf("")):xf(nf("")));
    public static final String APP_TITLE = (DeviceUtils.getPlatform() == PlatformType.ANDROID ?xf(nf("")):xf(nf("")));

    
    public static final char KEY_BACKSPACE = 8;

    public final static int SELECT_FIRST	= 1;
    public final static int SELECT_SECOND	= 2;
    public final static int SELECT_THIRD	= 3;
    public final static int	SELECT_FOURTH	= 4;
    public final static int	SELECT_FIFTH	= 5;
    public final static int CHOICE_SIX      = 6;
    public final static int CHOICE_SEVEN    = 7;
    
	/**
	 * Class name that getInstance loads by reflection; it is public and mutable, but it only has
	 * an effect if it is changed before the first getInstance call creates the instance.
	 */
	public static String implClassName = xf(nf(""));

	/**
	 * Synchronized so that concurrent first calls build a single instance. When the UI thread is
	 * disabled, the console manager is used directly. Any exception during reflective creation
	 * falls back to the console manager after logging: a missing class, no accessible no-argument
	 * constructor, or a class that is not a subclass (ClassCastException).
	 */
	public static synchronized AbstractMsgBoxManager getInstance()
	{
		if( instance == null )
		{
			if( UiThread.isDisabled() )
				instance = new ConsoleMsgBoxManager();
			else
			{
				try
				{
					instance = (AbstractMsgBoxManager)Class.forName(implClassName).newInstance();
				}
				catch (Exception impossibleException)
				{
					DebugLog.logError(STRINGS[2], impossibleException);
					instance = new ConsoleMsgBoxManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Returns -1 for an unknown iType. Otherwise it returns the mapped answer, whether it came
	 * from the dialog or from the fallback.
	 */
	public final int showMessageBox(int iType, String message, String[] details, int iRetourDefaut)
	{
		String texte;
		// With null or empty details the message is used alone; message "A" with details {"b","c"}
		// gives "A\nb\nc".
		if( details != null && details.length > 0 )
			texte = message + "\n" + TextFormat.join(details, "\n");
		else
			texte = message;

		// Si la boite n'a pas pu etre affichee (ACTION_CONTINUE), on se rabat sur la console
		switch( iType )
		{
		case 0:
		// MODE_INFO_CODE (1111) is displayed exactly like type 0.
		case 1111:
			if( showDialog(0, texte, 1, null) == ACTION_CONTINUE )
				printLine(texte);
			return 1;
		case 1:
			if( showDialog(1, texte, 1, null) == ACTION_CONTINUE )
				printError(texte);
			return 1;
		case 2:
		{
			int iDefaut;
			// An iRetourDefaut of 0 selects the second button and every other value selects the
			// first; showDialog receives iDefaut+1, so 0 becomes 2 and 1 becomes 1.
			switch( iRetourDefaut )
			{
			case 0:
				iDefaut = 1;
				break;
			case 1:
				iDefaut = 0;
				break;
			default:
				iDefaut = 0;
				break;
			}
			// A dialog result of 6 maps to 1, while any other displayed result maps to 0.
			switch( showDialog(2, texte, iDefaut + 1, null) )
			{
			case 6:
				return 1;
			case ACTION_CONTINUE:
				return askChoice(texte, iDefaut);
			default:
				return 0;
			}
		}
		case 3:
		{
			int iDefaut;
			// Three-button variant: iRetourDefaut 0, 1 and 2 map to iDefaut 1, 0 and 2, and
			// unknown values map to 0; for example, 2 passes 3 to showDialog.
			switch( iRetourDefaut )
			{
			case 0:
				iDefaut = 1;
				break;
			case 1:
				iDefaut = 0;
				break;
			case 2:
				iDefaut = 2;
				break;
			default:
				iDefaut = 0;
				break;
			}
			// Results 6 and 7 map to 1 and 0; any other displayed result maps to 2.
			switch( showDialog(3, texte, iDefaut + 1, null) )
			{
			case 6:
				return 1;
			case 7:
				return 0;
			case ACTION_CONTINUE:
				return showChoice(texte, iDefaut);
			default:
				return 2;
			}
		}
		case 4:
			if( showDialog(4, texte, 1, null) == ACTION_CONTINUE )
				printOutput(texte);
			return 1;
		case 5:
		{
			int iDefaut;
			switch( iRetourDefaut )
			{
			case 0:
				iDefaut = 1;
				break;
			case 1:
				iDefaut = 0;
				break;
			default:
				iDefaut = 0;
				break;
			}
			// Here a dialog result of 1 means confirmed; when the box is not shown, askConfirm's
			// boolean becomes 1 or 0.
			switch( showDialog(5, texte, iDefaut + 1, null) )
			{
			case 1:
				return 1;
			case ACTION_CONTINUE:
				return askConfirm(texte, iDefaut) ? 1 : 0;
			default:
				return 0;
			}
		}
		default:
			return -1;
		}
	}

    /**
     * Instance unique du gestionnaire de boites de messages.
     */
    protected static AbstractMsgBoxManager instance = null;
    
    /**
     * Implementations receive the full report; the console version prints it and ends the
     * application.
     */
    public abstract void reportError(ErrorReport report);
    
    
    /**
     * Affiche une boite de message du type donne.
     * @return ACTION_CONTINUE si la boite n'a pas pu etre affichee
     */
    protected abstract int showDialog(int Type,String message,int iRetourDefaut,final FenetreElement pFenetre);
    
    protected  abstract void printError(String message);

    protected abstract void printOutput(String message);

    public abstract void printLine(String message);

    public abstract boolean askConfirm(String message,int iRetourDefaut);

    public abstract int askChoice(String message,int iRetourDefaut);

    public abstract int showFileDialog(DialogFactory pFactory,File repertoire,File fichier);
    
    protected abstract int showChoice(String message, int iRetourDefaut);
    
    public abstract String showInputBox(DialogFactory pFactory,String titre,String libelle,String valeur,String msgErreur, String masque, int iNbLignesSaisieBloc);

    public abstract boolean showFlag(int nIdentifiant,String message);
    
    public abstract void showTitled(String message, String typeMsgBox, String titre);
    
    public abstract void showCode(String text, int errorCode);
    
    public abstract String showSimplePrompt(DialogFactory pFactory, String titre, String message,String masqueSaisie,String pMasqueAffichage);
    
    public abstract String showPrompt(DialogFactory pFactory, String titre, String message,String masqueSaisie,String pMasqueAffichage, String valeurDefaut,int iFlag);

    public abstract WDDate showDate(WDDate pDate, String pTitre);

    public abstract WDHeure showTime(WDHeure pHeure, boolean bHeureSeconde, String pTitre);

    public abstract int showListDialog(String message, WDObjet listeLibelles, String[] pLibelles, int[] pReponses, final int iIdxSelection, final int iIdxDefaut, int iFlag,String emojiTitleIcon,int iIcone,int positionListe);

    public abstract WDObjet showObject(String titre, WDObjet listeProprietes);

    public abstract int showMultiChoice(String[] pChoix);
    
	public final static String TYPE_MESSAGE = xf(nf(""));
	public final static String TYPE_BUTTONS = xf(nf(""));
	public final static String TYPE_TITLE = xf(nf(""));

   
	/**
	 * Entries 0 and 1 are message keys that showList passes to ErrorMessages.getMessage; entry 2
	 * is the log text that getInstance writes when reflection fails.
	 */
	private static final String[] STRINGS = new String[]{
		xf(nf("")),
		xf(nf("")),
		xf(nf("")),
   };
   
    /**
     * Renvoie le titre a utiliser pour les boites de dialogue.
     * @param pFenetre fenetre courante ou null
     * @return le titre, ou une chaine vide
     */
    public String getDialogTitle(FenetreElement pFenetre)
    {
    	// The application-level title takes precedence whenever it is non-null, even if it is
    	// empty.
    	String titre = AppManager.getInstance().getMessageTitle();
    	
    	if( titre == null )
    	{
    		// The window title is used only off Android and only for a window that has already
    		// been created; otherwise the result is "" rather than null.
    		if( DeviceUtils.getPlatform() != PlatformType.ANDROID && pFenetre != null && pFenetre.isFenetreCree() )
    			titre = pFenetre.getTitreFenetre();
    		else
    			titre = "";
    	}
    	return titre;
    }
    
    

	/**
	 * typeMessageBox must be non-null, because it is compared with equals. The returned value is
	 * whatever showListDialog returns, normally one of the 1-based answer codes built here.
	 */
	public final int showList(String pTitre,WDObjet pAction,WDObjet pMessage,int indexDepart,int iTypeSelection,String typeMessageBox)
	{
		String[] libelles = null;
		int[] reponses = null;
		int nb=0;
				
		// A null message yields two resource labels, so the list always has at least one entry.
		if(pMessage==null)
		{
			libelles = new String[] {
				ErrorMessages.getMessage(STRINGS[0], new String[0]),
				ErrorMessages.getMessage(STRINGS[1], new String[0])
			};
			nb = 2;
		}
		else
		{
			// Collection elements become labels in order; an empty collection is replaced by a
			// single resource label so that nb is never 0.
			WDCollection ens = pMessage.checkType(WDCollection.class);
			if(ens!=null)
			{//liste de valeur(s)
				nb = (int)ens.getCount();
				if(nb==0)
				{
					libelles = new String[] {
							ErrorMessages.getMessage(STRINGS[0], new String[0])
						};
					nb = 1;
				}
				else
				{
					libelles = new String[nb];
					for(int i=0;i<nb;i++)
					{
						libelles[i] = ens.getElement(i).getString();					
					}
				}
			}
			else
			{// une simple valeur
				libelles = new String[] {
						pMessage.getString()	
					};
				nb = 1;
			}				
		}
		// A negative start index becomes 0 and one past the end becomes the last index; for
		// example, with nb 3, 5 becomes 2 and -1 becomes 0.
		if(indexDepart<0 || indexDepart>=nb)
		{
			indexDepart = indexDepart<0 ? 0 : nb-1;
		}
		// Any out-of-range default index becomes the last entry, which keeps it a valid array
		// index for showListDialog.
		if(iTypeSelection<0 || iTypeSelection>=nb)
			iTypeSelection = nb - 1;
		// Answer codes are positions plus one; for example, with nb 3 they are {1,2,3}.
		reponses = new int[nb];
		for (int i=0; i<nb; i++)
			reponses[i] = i+1;
			
		// TYPE_TITLE selects the question icon, TYPE_MESSAGE the warning icon, and any other type
		// no icon (0).
		int iFlag = 0;
		if(typeMessageBox.equals(TYPE_TITLE))
		{
			iFlag = AbstractMsgBoxManager.FLAG_QUESTION;
		}
		else if(typeMessageBox.equals(TYPE_MESSAGE))
		{
			iFlag = AbstractMsgBoxManager.FLAG_WARNING;
		}
		else if(typeMessageBox.equals(TYPE_MESSAGE))
		{
			iFlag = AbstractMsgBoxManager.FLAG_WARNING;
		}
		return showListDialog(pTitre, pAction, libelles, reponses, indexDepart,iTypeSelection, iFlag, typeMessageBox, 0, 0);
	}
	
	protected final static int DEFAULT_FLAG = 1;

    
	private static char[] nf(String pString) { char[] s=pString.toCharArray();if(s.length==1) s[0]^=0x5e; return s;}

	
    private static String xf(char[] pString) 
    { 
    	String c="";int l=(c=new String(pString)).length();for( int i=0 ; l>i;i++){ char t=pString[i];switch(i % 5){ case 0: t^=127; break;case 1: t^=25; break;case 2: t^=16;break;case 3: t^=41;break;default: t^=94;}pString[i]=t;}return new String(pString).intern();
    
    }
    
}
