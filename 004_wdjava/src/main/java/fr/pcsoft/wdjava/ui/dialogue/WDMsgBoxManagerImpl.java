/*
 * Carries out the dialogue operations of DialogueManager on Swing and on application windows.
 * Yes/No/Cancel, question, confirm, info, alert and message boxes go through WDOptionDialog and
 * map its button index to the caller's return codes. List boxes first try a native list and fall
 * back to an option dialog when it answers 65536. The native message box opens the window
 * registered under APP_TITLE_KEY with a MsgBoxListener attached. Folder, message and file dialogs
 * come from a DialogFactory or a JFileChooser. Calendar, about, error and exception windows are
 * created by reflection, with names from a decoded string table.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.application.ApplicationPlatform;
import fr.pcsoft.wdjava.core.application.ApplicationSettings;
import fr.pcsoft.wdjava.core.application.SettingScope;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.report.DefaultErrorInfoMap;
import fr.pcsoft.wdjava.core.erreur.report.ErrorKey;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.support.PlatformInfo;
import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.file.WDFileUtils;
import fr.pcsoft.wdjava.ui.WDUIManager;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreListener;
import fr.pcsoft.wdjava.ui.champs.fenetre.OpenMode;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetreBase;
import fr.pcsoft.wdjava.ui.image.ImageLoader;
import fr.pcsoft.wdjava.ui.registry.WindowRegistry;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Implémentation de l'abstraction de la gestion des boites de dialogue.
 */
class WDMsgBoxManagerImpl
		extends DialogueManager {

	private static final String defaultKey = xorDecode( toXorChars( "" ) );
	/**
	 * Labels, setting keys and class names, decoded once at class initialisation and referred to
	 * by index throughout.
	 */
	private static final String[] strings = {
			xorDecode( toXorChars( "" ) ), // 0
			xorDecode( toXorChars( "" ) ), // 1
			xorDecode( toXorChars( "" ) ), // 2
			xorDecode( toXorChars( "" ) ), // 3
			xorDecode( toXorChars( "" ) ), // 4
			xorDecode( toXorChars( "" ) ), // 5
			xorDecode( toXorChars( "" ) ), // 6
			xorDecode( toXorChars( "" ) ), // 7
			xorDecode( toXorChars( "" ) ), // 8
			xorDecode( toXorChars( "" ) ), // 9
			xorDecode( toXorChars( "" ) ), // 10
			xorDecode( toXorChars( "" ) ), // 11
			xorDecode( toXorChars( "" ) ), // 12
			xorDecode( toXorChars( "" ) ), // 13
			xorDecode( toXorChars( "" ) ), // 14
			xorDecode( toXorChars( "" ) ), // 15
			xorDecode( toXorChars( "" ) ), // 16
			xorDecode( toXorChars( "" ) ), // 17
			xorDecode( toXorChars( "" ) ), // 18
			xorDecode( toXorChars( "" ) ), // 19
			xorDecode( toXorChars( "" ) ), // 20
			xorDecode( toXorChars( "" ) ), // 21
			xorDecode( toXorChars( "" ) ), // 22
			xorDecode( toXorChars( "" ) ), // 23
			xorDecode( toXorChars( "" ) ) // 24
	};

	static {
		// Runs after the static fields above, in textual order, and before any dialog method can
		// be called.
		WDUIManager.init();
	}

	/**
	 * _nDefaut indexes the three options, so it must be 0, 1 or 2. The dialog is given no parent
	 * window.
	 */
	@Override
	protected int showChoice( String _question , int _nDefaut , WDCallback _wdCallback , boolean _bAppDialog ) {
		WDFenetre fenetre = (WDFenetre) WDAppelContexte.getContexte().getCurrentWindow();
		String yes = MessageBuilder.format( strings[ 15 ] , new String[ 0 ] );
		String no = MessageBuilder.format( strings[ 16 ] , new String[ 0 ] );
		String cancel = MessageBuilder.format( strings[ 7 ] , new String[ 0 ] );

		Object[] lstOptions = {
				yes, no, cancel
		};
		WDOptionDialog optionDialog = new WDOptionDialog( _question , 2 , 1 , lstOptions , lstOptions[ _nDefaut ] ,
				null );
		optionDialog.show3();
		int nValRetour = optionDialog.getResult();
		optionDialog.close();
		// Dialog index 0 (yes) gives 1 and index 1 (no) gives 0. Cancel and closing the popup both
		// give 2.
		switch( nValRetour ) {
			case 0 :
				return 1;
			case 1 :
				return 0;
			default :
				// Inclut le bouton cancel et le niveau -1, sur fermeture du popup via [X].
				return 2;
		}
	}

	@Override
	protected void showInfo( String _message , WDCallback _wdCallback , boolean _bAppDialog ) {
		WDFenetre fenetre = (WDFenetre) WDAppelContexte.getContexte().getCurrentWindow();
		// Differs from showAlert and showMessage only by the int passed to WDOptionDialog (0 here,
		// 2 and 1 there).
		WDOptionDialog optionDialog = new WDOptionDialog( _message , 0 , fenetre );
		optionDialog.show3();
		optionDialog.close();
	}

	@Override
	protected void showAlert( String _message , WDCallback _wdCallback , boolean _bAppDialog ) {
		WDFenetre fenetre = (WDFenetre) WDAppelContexte.getContexte().getCurrentWindow();
		WDOptionDialog optionDialog = new WDOptionDialog( _message , 2 , fenetre );
		optionDialog.show3();
		optionDialog.close();
	}

	/**
	 * _nDefaut must be 0 or 1. Only the first option returns 1. The second option and a closed
	 * popup both return 0.
	 */
	@Override
	public int showQuestion( String _question , int _nDefaut , WDCallback _wdCallback , boolean _bAppDialog ) {
		WDFenetre fenetre = (WDFenetre) WDAppelContexte.getContexte().getCurrentWindow();
		String strOui = MessageBuilder.format( strings[ 15 ] , new String[ 0 ] );
		String strNon = MessageBuilder.format( strings[ 16 ] , new String[ 0 ] );
		Object[] lstOptions = {
				strOui, strNon
		};

		WDOptionDialog optionDialog = new WDOptionDialog( _question , 3 , 0 , lstOptions , lstOptions[ _nDefaut ] ,
				fenetre );
		optionDialog.show3();
		int nValRetour = optionDialog.getResult();
		optionDialog.close();
		switch( nValRetour ) {
			case 0 :
				return 1;
			case 1 :
				return 0;
			default :
				return 0;
		}
	}

	/**
	 * Only the first option returns true. The second option, or closing the popup, returns false.
	 */
	@Override
	public boolean showConfirm( String _question , int _nDefaut , WDCallback _wdCallback , boolean _bAppDialog ) {
		WDFenetre fenetre = (WDFenetre) WDAppelContexte.getContexte().getCurrentWindow();
		String strOui = MessageBuilder.format( strings[ 6 ] , new String[ 0 ] );
		String strNon = MessageBuilder.format( strings[ 7 ] , new String[ 0 ] );
		Object[] lstOptions = {
				strOui, strNon
		};
		WDOptionDialog optionDialog = new WDOptionDialog( _question , 3 , 0 , lstOptions , lstOptions[ _nDefaut ] ,
				fenetre );
		optionDialog.show3();
		int nValRetour = optionDialog.getResult();
		optionDialog.close();
		switch( nValRetour ) {
			case 0 :
				return true;
			case 1 :
				return false;
			default :
				return false;
		}
	}

	@Override
	public void showMessage( String _question , WDCallback _wdCallback , boolean _bAppDialog ) {
		WDFenetre fenetre = (WDFenetre) WDAppelContexte.getContexte().getCurrentWindow();
		WDOptionDialog filesDialog = new WDOptionDialog( _question , 1 , fenetre );
		filesDialog.show3();
		filesDialog.close();
	}

	@Override
	public void showListAsync( final String _titre , WDObjet _wdSaisie , String[] _lsLibelles , int[] _lsValeurs ,
			int _valeurDefaut , int _stdBtnMask , int _iconType , String _urlImageDialog , int _boutonAnnule ,
			int _timeout , final WDCallback _wdCallback ) {
	}

	@Override
	public int showListInternal( String _titre , WDObjet _wdSaisie , String[] _lsLibelles , int[] _lsValeurs ,
			int _valeurDefaut , int _stdBtnMask , int _iconType , String _urlImageDialog , int _boutonAnnule ,
			int _timeout ) {
		WDFenetre fenetre = (WDFenetre) WDAppelContexte.getContexte().getCurrentWindow();

		// Converts codes 1, 2 and 3 to 32, 48 and 64 for the native list. Any other value is
		// passed through unchanged.
		switch( _iconType ) {
			case 1 :
				_iconType = 32;
				break;
			case 2 :
				_iconType = 48;
				break;
			case 3 :
				_iconType = 64;
				break;

		}
		ImageIcon iconeDialog = null;

		// Only used when no text input is requested. A native result of 65536 means it did not
		// handle the list, so the option dialog below is used instead.
		if( _wdSaisie == null ) {
			int nValRetour = WDOptionDialog.showNativeList( _titre , _lsLibelles , _lsValeurs , _valeurDefaut ,
					_stdBtnMask , _iconType , _urlImageDialog , fenetre );
			if( nValRetour != 65536 )
				return nValRetour;
		}

		// Maps the codes back for WDOptionDialog, so an original 2 becomes 48 and then 0. Any
		// other code becomes 3 and may carry a custom icon loaded from _urlImageDialog.
		switch( _iconType ) {
			case 32 :
				_iconType = 3 ;
				break;
			case 48 :
				_iconType = 0 ;
				break;
			case 64 :
				_iconType = 1 ;
				break;
			default :
				_iconType = 3;
				if( _urlImageDialog != null && !_urlImageDialog.equals( "" ) ) {
					BufferedImage iconImage = ImageLoader.loadImage( _urlImageDialog , 2 , 0 );
					if( iconImage != null )
						iconeDialog = new ImageIcon( iconImage );
				}
				break;

		}

		// Clamps the default index into the label range: -1 becomes 0, and 5 with three labels
		// becomes 2.
		if( _valeurDefaut < 0 || _valeurDefaut >= _lsLibelles.length ) {
			_valeurDefaut = _valeurDefaut < 0 ? 0 : _lsLibelles.length - 1;
		}

		// Rewrites each label through StringComparator.appendTo inside the caller's own array.
		for( int i = 0 ; i < _lsLibelles.length ; i++ ) {
			StringBuffer t = new StringBuffer();
			StringComparator.appendTo( _lsLibelles[ i ].toString() , t );
			_lsLibelles[ i ] = t.toString();
		}

		WDOptionDialog optionDialog = new WDOptionDialog( _titre , _iconType , 1 ,
				_lsLibelles , _lsLibelles[ _valeurDefaut ] , iconeDialog , fenetre );

		if( _wdSaisie != null ) {
			optionDialog.setWantsInput( true );
			optionDialog.setInitialSelectionValue( _wdSaisie.getString() );
		}

		optionDialog.show3();

		int nValRetour;
		if( optionDialog.isCancelled() ) {
			// On cancel, _stdBtnMask is used as an index into _lsValeurs. An index out of range
			// falls back to entry 0, so a mask of 7 with three values returns _lsValeurs[0].
			if( _stdBtnMask < 0 || _stdBtnMask >= _lsValeurs.length ) {
				_stdBtnMask = 0;
			}
			nValRetour = _lsValeurs[ _stdBtnMask ];

		} else {
			nValRetour = optionDialog.getResult();

			// Typed text is stored only when the chosen button is the default one. An
			// uninitialised input becomes an empty string.
			if( _wdSaisie != null && nValRetour == _valeurDefaut ) {
				Object oSaisie = optionDialog.getInputValue();
				String strSaisie = oSaisie.toString();
				if( strSaisie.equals( JOptionPane.UNINITIALIZED_VALUE ) ) {
					strSaisie = "";
				}
				_wdSaisie.setValeur( strSaisie );
			}

			// Button indices are translated to caller values. Indices outside the table, such as
			// -1, are returned unchanged.
			if( nValRetour >= 0 && nValRetour < _lsValeurs.length ) {
				nValRetour = _lsValeurs[ nValRetour ];
			}
		}

		optionDialog.close();
		return nValRetour;
	}

	@Override
	protected final int showNative( int _typeDialog , String _stTitre , int _buttons , WDFenetreBase _wdParent ,
			final WDCallback _wdCallback , boolean _background ) {
		// The parent only supplies the title passed to the box, and defaults to the current
		// window.
		if( _wdParent == null ) {
			_wdParent = (WDFenetre) WDAppelContexte.getContexte().getCurrentWindow();
		}

		WDFenetreBase activeWindow = WDAppelContexte.getContexte().getCurrentWindow();
		// If the current window is already the title window, 65536 is returned instead of opening
		// it again. The same value is returned when no title window is registered.
		if( activeWindow != null && activeWindow.getNomFenetre().equals( APP_TITLE_KEY ) ) {
			return 65536;
		}

		WDFenetre aTitre = (WDFenetre) WDAppelContexte.getContexte().getWindowManager()
				.getFenetre( DialogueManager.APP_TITLE_KEY );
		if( aTitre == null ) {
			return 65536;
		}

		String stTitreParent = DialogueManager.getInstance().getWindowTitle( _wdParent );
		String nomFenetreFille = aTitre.getName();

		// Attached before ouvre so the listener is in place while the window opens. The listener
		// removes itself on close.
		FenetreListener listener = new MsgBoxListener( this , nomFenetreFille , _buttons );
		aTitre.ajouterEcouteurFenetre( listener );

		WDObjet[] lstParams = {
				new WDChaine( stTitreParent ), new WDChaine( _stTitre ), new WDEntier4( _typeDialog ),
				new WDEntier4( _buttons )
		};

		// Blocks until the modal window closes, then returns the value that window sent back.
		aTitre.ouvre( OpenMode.MODALE , lstParams );
		int nId = aTitre.getValeurRenvoyee().getInt();
		return nId;
	}

	@Override
	public String buildMessage( DialogFactory _dialogFactory , String _urlDossierInitial , String _stTitre ,
			String _stTypeFiltre , String _stFiltrePertinent , String _stChaineAjout , int _flags ) {

		DialogHandle wdDialog = _dialogFactory.createMessageDialog( _urlDossierInitial , _stTitre , _stTypeFiltre ,
				_stFiltrePertinent , _stChaineAjout , _flags );
		// The assertion reports a null handle in debug builds, and the null check still returns an
		// empty string.
		DebugAssert.assertNotNull( wdDialog , strings[ 17 ] );
		if( wdDialog == null ) {
			return "";
		}

		wdDialog.show3();
		// The result is read from the handle before close, while the dialog still holds it.
		String retour = wdDialog.getTitle();
		wdDialog.close();
		return retour;
	}

	@Override
	public String buildMessageAlt( DialogFactory _dialogFactory , String _urlDossierInitial , String _stTitre ,
			String _stTypeFiltre , String _stFiltrePertinent , String _stChaineAjout , int _flags ) {

		DialogHandle wdDialog = _dialogFactory.createQuestionDialog( _urlDossierInitial , _stTitre , _stTypeFiltre ,
				_stFiltrePertinent , _stChaineAjout , _flags );
		DebugAssert.assertNotNull( wdDialog , strings[ 14 ] );
		if( wdDialog == null ) {
			return "";
		}

		wdDialog.show3();
		String retour = wdDialog.getTitle();
		wdDialog.close();
		return retour;
	}

	@Override
	public String buildSimpleMessage( DialogFactory _dialogFactory , String _stDossierInitial , String _stTitre ,
			String _stTypeFiltre , String _stFiltreDefaut ) {
		// A null or empty title is replaced with a formatted default label.
		if( _stTitre == null || _stTitre.equals( "" ) ) {

			_stTitre = MessageBuilder.format( strings[ 5 ] , new String[ 0 ] );
		}

		WDFenetre fenetre = (WDFenetre) WDAppelContexte.getContexte().getCurrentWindow();
		// GFI is switched on for the current window while the picker is shown and switched off
		// afterwards.
		if( fenetre != null ) {
			fenetre.activerGFI();
		}

		// An empty initial folder is replaced by a system setting, or by an empty string when that
		// setting is missing.
		if( _stDossierInitial.equals( "" ) ) {
			_stDossierInitial = ApplicationSettings.getString( SettingScope.SYSTEM , strings[ 2 ] , "" );
		}

		String retour = "";

		// The native factory dialog is required when one setting is true, or on Windows unless
		// another setting is true.
		boolean mustUseNative = ApplicationSettings.getBoolean( SettingScope.SYSTEM , strings[ 0 ] , false ) ||
				( PlatformInfo.getOsType() == ApplicationPlatform.WINDOWS &&
						!ApplicationSettings.getBoolean( SettingScope.SYSTEM , strings[ 4 ] , false ) );

		// Without a factory the Swing chooser is used even when native mode is required.
		if( !mustUseNative || _dialogFactory == null ) {

			JFileChooser dlgFichiers = new JFileChooser();
			dlgFichiers.setDialogTitle( _stTitre );
			dlgFichiers.setFileSelectionMode( JFileChooser.DIRECTORIES_ONLY );
			dlgFichiers.setSelectedFile( WDFileUtils.toFile( _stDossierInitial ) );

			int bouton = dlgFichiers.showDialog( fenetre == null ? null : fenetre.getFenetre() , strings[ 1 ] );
			// Anything other than CANCEL_OPTION, including ERROR_OPTION, reads the selected file.
			// No selection leaves the result empty.
			if( bouton != JFileChooser.CANCEL_OPTION ) {
				File objFich = dlgFichiers.getSelectedFile();
				if( objFich != null ) {
					retour = objFich.getPath();
				}
			}
		} else {
			DialogHandle wdDialog = _dialogFactory.createWindowDialog( fenetre ,
					WDFileUtils.toPath( _stDossierInitial ) , _stTitre , _stTypeFiltre ,
					WDFileUtils.toPath( _stFiltreDefaut ) );
			DebugAssert.assertNotNull( wdDialog , strings[ 3 ] );

			if( wdDialog == null ) {
				return "";
			}

			wdDialog.show3();
			retour = wdDialog.getTitle();
			wdDialog.close();
		}

		if( fenetre != null ) {
			fenetre.desactiverGFI();
		}
		return retour;
	}

	@Override
	public WDDate formatDate( WDDate _wdDate , String _stFormat ) {
		return null;
	}

	@Override
	public WDHeure formatTime( WDHeure _wdHeure , boolean _bFormat24h , String _stFormat ) {
		return null;
	}

	@Override
	public int transferFile( DialogFactory _dialogFactory , File _objFichInitial , File _objFichFinal ) {
		// The result is read before close, in the same order as the other factory dialogs.
		DialogHandle file = _dialogFactory.createFileDialog( _objFichInitial , _objFichFinal );
		file.show3();
		int result = file.getResult();
		file.close();
		return result;
	}

	@Override
	public WDObjet getFieldValue(String _tabTitre, WDObjet _objSaisie) {
		WDFenetreBase results_window = createDialog( DialogKind.CALENDRIER );
		String stTitre = _tabTitre;
		// A null title falls back to the current window's title, or to an empty string when no
		// window is current.
		if( stTitre == null ) {
			WDFenetreBase wd = WDAppelContexte.getContexte().getCurrentWindow();
			stTitre = wd != null ? wd.getTitreFenetre() : "";
		}
		WDObjet tabTitre = new WDChaine( stTitre );
		WDObjet tabPosition = _objSaisie;
		WDObjet[] lstParams = {
				tabTitre, tabPosition
		};
		// The calendar window gets the title and the caller's input object, and its returned value
		// is passed back after it closes.
		results_window.ouvre( OpenMode.MODALE , lstParams );
		return results_window.getValeurRenvoyee();
	}

	@Override
	public void setCaption(String nomProjet, String _versionProjet, String _nomAppExe)
	{
		WDFenetreBase fenetre = createDialog( DialogKind.ASSERT );
		// The window title is the running project's name, while nomProjet is passed separately as
		// the second parameter.
		String nomAppli= Application.getInstance().getProject().getNomProjet();

		WDObjet tabTitre = new WDChaine(nomAppli );
		WDObjet tabNomProjet = new WDChaine( nomProjet );
		WDObjet tabVersionProjet = new WDChaine( _versionProjet );
		WDObjet tabNomAppExe = new WDChaine( _nomAppExe );
		fenetre.ouvre(OpenMode.MODALE ,
				new WDObjet[] { tabTitre , tabNomProjet , tabVersionProjet , tabNomAppExe } );
	}

	@Override
	public void showError( String _message , int _code ) {
		// Opens the error window with the project name, the error code and the message, in that
		// order.
		createDialog( DialogKind.ERREUR ).ouvre( OpenMode.MODALE , new WDObjet[] {
				new WDChaine( Application.getInstance().getProject().getNomProjet() ), new WDEntier4( _code ),
				new WDChaine( _message )
		} );
	}

	@Override
	public void setErrorInfo(DefaultErrorInfoMap _errorInfo) {
		WDFenetreBase fenetreException = createDialog( DialogKind.EXCEPTION );
		String message = _errorInfo.getMessage();
		String details = _errorInfo.toString();
		// Joins two formatted headings, each followed by decoded separators and its stack trace:
		// the WL trace first, then the other trace.
		String stackTraces = new StringBuilder( MessageBuilder.format( strings[ 20 ] , new String[ 0 ] ) )
				.append( strings[ 18 ] ).append( strings[ 24 ] )
				.append( _errorInfo.getInfo( ErrorKey.ERROR_WL_STACK_TRACE ) ).append( strings[ 19 ] )
				.append( MessageBuilder.format( strings[ 22 ] , new String[ 0 ] ) ).append( strings[ 18 ] )
				.append( strings[ 24 ] )
				.append( _errorInfo.getInfo( ErrorKey.ERROR_STACK_TRACE ) ).toString();
		// The active window shows the hourglass and GFI before the exception window opens over it.
		WDFenetreBase activeWindow = WindowRegistry.getInstance().getActiveWindow();
		if( activeWindow != null ) {
			( (WDFenetre) activeWindow ).afficherSablier();
			activeWindow.activerGFI();
		}
		fenetreException.ouvre( OpenMode.MODALE , new WDObjet[] {
				new WDChaine( Application.getInstance().getProject().getNomProjet() + strings[ 21 ] +
						MessageBuilder.format( strings[ 23 ] , new String[ 0 ] ) ),
				new WDBooleen( true ), new WDChaine( message ), new WDChaine( details ), new WDChaine( stackTraces )
		} );
	}

	@Override
	public int getButtonCount(String[] buttons) {
		return 0;
	}

	@Override
	public boolean hasButton(int buttons, String keybloc) {
		return false;
	}

	/**
	 * Appends a kind-specific suffix to a decoded prefix and loads the class by reflection. A null
	 * result is returned when the class is not a WDFenetreBase or any exception occurs; the
	 * exception is logged and passed to WDErreurManager. A kind without a case keeps an empty
	 * suffix.
	 */
	private WDFenetreBase createDialog( DialogKind aboutDialogKey ) {
		WDFenetreBase resultsAboutWindow = null;
		String szFenetreClassName = "";
		switch( aboutDialogKey ) {
			case ASSERT :
				szFenetreClassName = strings[ 13 ];
				break;
			case EXCEPTION :
				szFenetreClassName = strings[ 8 ];
				break;
			case CALENDRIER:
				szFenetreClassName = strings[ 12 ];
				break;
			case ERREUR :
				szFenetreClassName = strings[ 11 ];
				break;
		}
		try {
			Class<?> classeFenetre = Class.forName( strings[ 9 ] +
					szFenetreClassName );
			if( WDFenetreBase.class.isAssignableFrom( classeFenetre ) ) {
				resultsAboutWindow = (WDFenetreBase) classeFenetre.newInstance();
			}
		} catch( Exception _e ) {
			DebugAssert.logError( strings[ 10 ] +
					aboutDialogKey + "" , _e );
			WDErreurManager.handleException( _e );
		}
		return resultsAboutWindow;
	}

	/**
	 * Input shorter than two characters first has its first character XORed with a fixed mask
	 * before xorDecode applies its cycle.
	 */
	private static char[] toXorChars(String input) {
		char[] result = input.toCharArray();
		if( result.length < 2 )
			result[0] ^= '\u002D';
		return result;
	}

	/**
	 * Same scheme as MsgBoxListener.xorDecode, but with its own five keys: each character is XORed
	 * with the key at its index modulo 5, then the result is interned.
	 */
	private static String xorDecode(char[] input) {
		for( int i = 0 , l = input.length ; i < l ; ++i ) {
			int key;
			switch( i % 5 ) {
				case 0 :
					key = 59;
					break;
				case 1 :
					key = 103;
					break;
				case 2 :
					key = 81;
					break;
				case 3 :
					key = 77;
					break;
				default :
					key = 45;
					break;
			}
			input[i] ^= key;
		}
		return new String( input ).intern();
	}
}
