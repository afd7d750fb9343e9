/*
 * Base of the message and dialog services. It defines the numeric codes for icons, dialog kinds
 * and results, keeps one process-wide implementation, and maps the generic showMessage call onto
 * abstract prompts that each implementation supplies. getInstance loads the implementation class
 * by name and falls back to ConsoleDialogHandler when ComponentUtils reports a missing class or
 * loading fails. getTitle supplies box titles, preferring a pending project title over the title
 * of the calling window.
 */
package fr.pcsoft.wdjava.framework.msgbox;

import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.automation.Base64Codec;
import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.ihm.OrdreNavigationListe;
import fr.pcsoft.wdjava.framework.ihm.swing.ComponentUtils;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.io.File;

public
abstract class MessageBoxManager
{
	/**
	 * Results of showMessage and the yes/no prompts; boxes that only inform return OUI.
	 */
	public final static int NON = 0;
	public final static int OUI = 1;
	public final static int ANNULER = 2;
	public final static int TOUS = 4;

	public final static int TYPE_MSG_QUESTION = 32;
	public final static int TYPE_MSG_ERREUR = 48;
	public final static int TYPE_MSG_INFO = 64;
	
	/**
	 * Dialog kinds dispatched by showMessage; DIALOG_INFO_EXPRESS is handled exactly like
	 * DIALOG_INFO there.
	 */
	public final static int DIALOG_INFO               = 0;
	public final static int DIALOG_INFO_EXPRESS       = 1111;
	public final static int DIALOG_ERREUR             = 1;
	public final static int DIALOG_OUI_NON            = 2;
	public final static int DIALOG_CONFIRMER          = 3;
	public final static int DIALOG_AVERTISSEMENT      = 4;
	public final static int DIALOG_OK_ANNULER         = 5;
	public final static int DIALOG_ERREUR_FATALE      = 99;
	/**
	 * Both failure codes equal 0x10000 (65536); OptionDialogPane returns them when its window is
	 * already current or cannot be found.
	 */
	public final static int ECHEC_WD_MSGBOX           = 0x10000;
	public final static int ECHEC_WD_DLGBOX           = 0x10000;

	public final static String NOM_WD_MSGBOX          = decode(decodeChars(""));
	public final static String NOM_WD_DLGBOX          = decode(decodeChars(""));

	/**
	 * Return codes 1 to 7 for the standard message-box buttons.
	 */
	public final static int RETOUR_WD_MSGBOX_OK = 1;
	public final static int RETOUR_WD_MSGBOX_ANNULE = 2;
	public final static int RETOUR_WD_MSGBOX_ABANDONNE = 3;
	public final static int RETOUR_WD_MSGBOX_REESSAYE = 4;
	public final static int RETOUR_WD_MSGBOX_IGNORE = 5;
	public final static int RETOUR_WD_MSGBOX_OUI = 6;
	public final static int RETOUR_WD_MSGBOX_NON = 7;

	public final static String defaultTitle = decode(decodeChars(""));

	/**
	 * Read by getInstance: entry 0 is the implementation class name, entry 1 the label logged when
	 * loading fails.
	 */
	private final static String[] strings = decodes();
	private static String[] decodes() {
		String[] ast = new String[2];

		ast[0] = decode(decodeChars(""));
		ast[1] = decode(decodeChars(""));
		
		return ast;
	}

	/**
	 * Changes only a one-character input, by XOR with a fixed value.
	 */
	private static char[] decodeChars( String _zInput )
	{
		char[] tabInput = _zInput.toCharArray();
		if( tabInput.length < 2 )
		{
			char cCharEncoder = tabInput[ 0 ];
			cCharEncoder = (char)(cCharEncoder ^ 0x62);
			tabInput[ 0 ] = cCharEncoder;
		}
		return tabInput;
	}

	/**
	 * XORs the characters in place with a five-entry key cycled by position and interns the
	 * result.
	 */
	private static String decode(char[] tabInput) 
	{
		char[] tabBuffer;
		char[] tabXORKey = new char[5];
		tabXORKey[ 0 ] = 109;
		tabXORKey[ 1 ] = 67;
		tabXORKey[ 2 ] = 104;
		tabXORKey[ 3 ] = 46;
		tabXORKey[ 4 ] = 98;
		int nIndexPos = 0;
		tabBuffer = tabInput;
		for( int nLen = tabBuffer.length; nIndexPos < nLen; nIndexPos++)
		{
			int nKeyIndex = nIndexPos % 5;
			char cCharEncoder = tabBuffer[ nIndexPos ];
			cCharEncoder = (char)(cCharEncoder ^ tabXORKey[nKeyIndex]);
			tabBuffer[ nIndexPos ] = cCharEncoder;
		}
		return new String(tabBuffer).intern();
	}

	
	/**
	* Get Title for MessageBox or Dialog
	* @param _fenetreappelante fenetre appelante
	* @return Le titre de la boite a afficher
	*/
	public 
	String getTitle( OrdreNavigationListe _fenetreappelante )
	{
		// A title set in advance on the project takes priority over the caller window.
		String zTitle = WDProjet.getInstance().getTitreSuivant();
		if( zTitle == null )
		{
			// With no caller window, or one not yet created, a fixed fallback title is used;
			// otherwise the window's own title is used.
			if( _fenetreappelante == null || !_fenetreappelante.isFenetreCree() )
			{
				zTitle = "" ;
			}
			else 
			{
				zTitle = _fenetreappelante.getTitreFenetre();
			}
		}
		return zTitle;
	}

	public
	abstract
	int initialize( String[] _atLibelles );
	
	/**
	 * Filled lazily by getInstance and shared by every caller afterwards.
	 */
	protected static MessageBoxManager instance = null;

	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized MessageBoxManager getInstance()
	{
 		if( instance != null )
 			return instance;
 			
 		// When ComponentUtils reports a missing class, the console handler is used without trying
 		// to load the named implementation.
 		if( ComponentUtils.isClassMissing() )
 		{
 			instance = new ConsoleDialogHandler();
 			return instance;
 		}

 		try
 		{
 			// Needs a public no-argument constructor. Any Exception, including a failed cast, is
 			// logged and replaced by ConsoleDialogHandler.
 			instance = (MessageBoxManager) Class.forName(strings[0]).newInstance();
 		} 
 		catch (Exception e) 
 		{
 			DebugLog.logException(strings[1], e);
 			instance = new ConsoleDialogHandler();
 		}
 		return instance;
	}

	public 
	final
	int showMessage(int _nIcono,String _zMessage,String[] _tabDetail,int _nTypeBoutons)
	{
		// Details, when given, follow the message after a newline and are joined by newlines:
		// message M with details {a, b} prints as three lines, M, a and b.
		String zPrintMessage = _zMessage;
		String zTextePromptBis = "";
		
		if( _tabDetail != null )
			zPrintMessage = _zMessage+'\n'+Base64Codec.join(_tabDetail,"\n");

		// Kinds that only show something return OUI, and unknown kinds return -1.
		switch( _nIcono )
		{
			case DIALOG_OK_ANNULER:
				// The boolean answer of confirm is turned into OUI or NON.
				return confirm(zPrintMessage,_nTypeBoutons) ? OUI : NON;

			case DIALOG_ERREUR:
				showAlert( zPrintMessage );
				return OUI;

			case DIALOG_INFO:
			case DIALOG_INFO_EXPRESS:
				showInformation( zPrintMessage );
				return OUI;

			case DIALOG_OUI_NON:
				return askYesNo( zPrintMessage , _nTypeBoutons );

			case DIALOG_CONFIRMER:
				return askYesNoCancel( zPrintMessage , _nTypeBoutons );

			case DIALOG_AVERTISSEMENT:
				showWarning( zPrintMessage );
				return OUI;

			case DIALOG_ERREUR_FATALE:
				// The fatal box takes up to three details as title, errors and stack, using empty
				// text for any that are missing. It is given the bare message rather than the
				// joined one.
				showException( _tabDetail != null && _tabDetail.length > 0 ? _tabDetail[0] : "" , _zMessage , _tabDetail != null && _tabDetail.length > 1 ? _tabDetail[1] : "" , _tabDetail != null && _tabDetail.length > 2 ? _tabDetail[2] : "");
			    return OUI;

			default:
				return (-1) ;
			}
	}

	public
	abstract
	int runFileOperation( MessageBoxFactory _oMessageBoxFactory , File _oFolder , File _oFiles );

	public 
	abstract
	int selectFromList( String _zCaptionButton ,WDObjet _oWDObject , String[] _tabListe , int[] _tabValeursListe , int _nValeurPardefaut , int _nTypeChoix , int _nValeurCancel, String _zValeurReservee );

	public 
	abstract
	String promptText(MessageBoxFactory _oMessageBoxFactory,String _zMessage,String _zTextePrompt,String _zValeurDefaut,String _zTitre,String _zCaptionButton,int _nIcone);
	
	public 
	abstract
	String promptValue(MessageBoxFactory _oMessageBoxFactory,String _zMessage,String _zTextePrompt,String _zValeurDefaut,String _zTitre,String _zCaptionButton,int _nIcone);

	public 
	abstract
	String chooseFile(MessageBoxFactory _oMessageBoxFactory,String _zTag,String _zInitFolder, String _zApproveButtonTitle,String _zFilter);

	public 
	abstract
	WDDate pickDate(WDDate _value,String _zTitre);
	
	public 
	abstract
	WDHeure pickTime(WDHeure _value,boolean _bSeconde,String _zTitre);
	
	public 
	abstract
	WDObjet showCalendar(String _zTitre,WDObjet _oRepTabl);
	
	public
	abstract
	void showAssert( String _zTitre , String _zMessage , String _zStack );

	public
	abstract
	void showErrorCode( String _zErrorMessage , int _nErrorCode );

	/**
	 * The protected prompts are reached through showMessage, and each subclass implements them.
	 */
	protected 
	abstract
	void showException( String _zTitre , String _zMessage , String _zErreurs , String _zStack );
	
	protected
	abstract
	void showWarning( String _zMessage );
	
	protected
	abstract
	void showAlert( String _zMessage );
	
	protected
	abstract
	void showInformation( String _zMessage );

	protected
	abstract
	int askYesNoCancel( String _zMessage ,int _nTypeBoutons );
	
	protected
	abstract
	int askYesNo( String _zMessage ,int _nTypeBoutons );
	
	protected
	abstract
	boolean confirm( String _zMessage , int _nTypeBoutons );
}
