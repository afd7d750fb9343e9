/*
 * Windowed dialog manager that turns the framework's message, question, choice and file requests
 * into dialogs parented to the current window. Message and question methods first try
 * OptionDialogPane's native window. Only when that returns 65536 do they build a Swing
 * OptionDialogPane, then show it, read the result and close it, in that order. Prompts and file
 * operations go through the caller's MessageBoxFactory. Calendar, assert, error and exception
 * windows are framework classes loaded by name in createDialog. Static initializers run in order:
 * first the text table, then StyleInitializer.
 */
package fr.pcsoft.wdjava.framework.msgbox;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.OrdreNavigationListe;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.image.ImageLoader;
import fr.pcsoft.wdjava.framework.ihm.style.StyleInitializer;
import fr.pcsoft.wdjava.framework.automation.Base64Codec;
import fr.pcsoft.wdjava.framework.automation.PathUtils;
import fr.pcsoft.wdjava.framework.projet.SystemInfo;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.projet.WDPropManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;

/**
 * Package-private, so it is reached only through code in the msgbox package.
 */
class DialogHandler extends MessageBoxManager
{
   /**
    * Message keys and system-property names used by the methods below.
    */
   private static final String	strings[];
   private static final String extraText; 
   /**
    * This block runs before the StyleInitializer block further down, since static initializers run
    * in textual order.
    */
   static
   {  
      extraText=decode(decodeChars(""));
      strings = new String[]
         {
             decode( decodeChars( "" ) ) //      0
            ,decode( decodeChars( "" ) ) //      1
            ,decode( decodeChars( "" ) ) //      2
           ,decode( decodeChars( "" ) ) //      3
           ,decode( decodeChars( "" ) ) //      4
           ,decode( decodeChars( "" ) ) //      5
           ,decode( decodeChars( "" ) ) //      6
           ,decode( decodeChars( "" ) ) //      7
           ,decode( decodeChars( "" ) ) //      8
           ,decode( decodeChars( "" ) ) //      9
           ,decode( decodeChars( "" ) ) //     10
           ,decode( decodeChars( "" ) ) //     11
           ,decode( decodeChars( "" ) ) //     12
           ,decode( decodeChars( "" ) ) //     13
           ,decode( decodeChars( "" ) ) //     14
           ,decode( decodeChars( "" ) ) //     15
           ,decode( decodeChars( "" ) ) //     16
           ,decode( decodeChars( "" ) ) //     17
           ,decode( decodeChars( "" ) ) //     18
         };
   }

	protected int askYesNoCancel( String sMessage , int iDefButton ) 
	{ 
		int iRet = 0;

		WDFenetre wdFenetre = (WDFenetre)WDAppelContexte.getContexte().getFenetreEnCours();
		int type;
		// Maps the requested default to a position in tabOptions: 0→1, 1→0, 2→2, any other→0. The
		// default button then returns the same code that was asked for. For example, iDefButton 0
		// gives position 1, which maps back to iRet 0.
		switch(iDefButton)
		{
			case 0:
				type = 1;
				break;
			case 1:
				type = 0;
				break;
			case 2:
				type = 2;
				break;
			default:
				type = 0;
				break;
		}
		// The native attempt gets type+1. Its result 6 gives 1, 7 gives 0, 65536 falls back to
		// Swing, and any other value gives 2.
		int rang = OptionDialogPane.openMessageWindow( 3 , sMessage , type + 1 , wdFenetre );
		switch( rang )
		{
			case 65536:
			{
				// Affichage par la boîte de dialogue Swing
				Object tabOptions[] = { WDMSG.getMessage( strings[1] ), WDMSG.getMessage( strings[0] ), WDMSG.getMessage( strings[17] ) };
				OptionDialogPane dlg = new OptionDialogPane( sMessage , 2 , 1 , tabOptions , tabOptions[type] , wdFenetre );
				dlg.show();
				rang = dlg.getResultIndex();
				dlg.close();
				switch( rang )
				{
					// -1 and any unknown index are treated like the third option and give 2.
					case -1: iRet = 2; break;
					case 0: iRet = 1; break;
					case 1: iRet = 0; break;
					case 2: iRet = 2; break;
					default: iRet = 2; break;
				}
				break;
			}
			case 6:
				iRet = 1; 
				break;
			case 7:
				iRet = 0; 
				break;
			default:
				iRet = 2; 
				break;
		}
		
		return iRet;
	}
	protected void showAlert( String sMessage ) 
	{
		WDFenetre wdFenetre = (WDFenetre)WDAppelContexte.getContexte().getFenetreEnCours();
		int rang = OptionDialogPane.openMessageWindow( 1 , sMessage , 1 , wdFenetre );
		// Any return other than 65536 ends the call without a second dialog.
		if( rang != 65536 )
		{
			return;
		}
		// The second argument is the pane kind: 0 here, 2 for warnings and 1 for information.
		OptionDialogPane dlg = new OptionDialogPane( sMessage , 0 , wdFenetre );
		dlg.show();
		dlg.close();
	}
	protected void showWarning( String sMessage )
	{
		WDFenetre wdFenetre = (WDFenetre)WDAppelContexte.getContexte().getFenetreEnCours();
		int rang = OptionDialogPane.openMessageWindow( 4 , sMessage , 1 , wdFenetre );
		if( rang != 65536 )
		{
			return;
		}
		OptionDialogPane dlg = new OptionDialogPane( sMessage , 2 , wdFenetre );
		dlg.show();
		dlg.close();
	}
	protected int askYesNo( String sMessage , int iDefButton )
	{
		int iRet = 0;
		WDFenetre wdFenetre = (WDFenetre)WDAppelContexte.getContexte().getFenetreEnCours();
		int type;
		// The same default mapping as askYesNoCancel, without the third button: 0→1, anything
		// else→0.
		switch(iDefButton)
		{
			case 0:
				type = 1;
				break;
			case 1:
				type = 0;
				break;
			default:
				type = 0;
				break;
		}
		int rang = OptionDialogPane.openMessageWindow( 2 , sMessage , type + 1, wdFenetre );
 		// Only native result 6 gives 1; any other value except 65536 leaves iRet at 0.
 		switch( rang )
      {
			case 65536:
			{
				// Affichage par la boîte de dialogue Swing
				Object tabOptions[] = { WDMSG.getMessage( strings[1] ), WDMSG.getMessage( strings[0] ) };
				OptionDialogPane dlg = new OptionDialogPane( sMessage , 3 , 0 , tabOptions , tabOptions[type] , wdFenetre );
				dlg.show();
				rang = dlg.getResultIndex();
				dlg.close();
				// Indexes other than 0 and 1, such as -1, leave the initial 0.
				switch( rang )
				{
					case 0:
						iRet = 1;
						break;
					case 1:
						iRet = 0;
						break;
				}
				break;
			}
			case 6:
				iRet = 1; 
				break;
		}
		return iRet;
	}

	protected boolean confirm( String sMessage ,int iDefButton )
	{
		boolean bRet = false;
		WDFenetre wdFenetre = (WDFenetre)WDAppelContexte.getContexte().getFenetreEnCours();
		int type;
		switch(iDefButton)
		{
			case 0:
				type = 1;
				break;
			case 1:
				type = 0;
				break;
			default:
				type = 0;
				break;
		}
		// Unlike askYesNo, the native success value checked here is 1, not 6.
		int rang = OptionDialogPane.openMessageWindow( 5 , sMessage , type + 1 , wdFenetre );
 		switch( rang )
      {
			case 65536:
			{
				// Affichage par la boîte de dialogue Swing
				Object tabOptions[] = { WDMSG.getMessage( strings[18] ), WDMSG.getMessage( strings[17] ) };
				OptionDialogPane dlg = new OptionDialogPane( sMessage, 3, 0, tabOptions, tabOptions[type], wdFenetre );
				dlg.show();
				rang = dlg.getResultIndex();
				dlg.close();
				// Position 0 confirms. Anything else, including an index outside both cases, stays
				// false.
				switch( rang )
				{
					case 0:
						bRet = true;
						break;
					case 1:
						bRet = false;
						break;
				}
				break;
			}
			case 1:
				bRet = true; 
				break;
		}
		return bRet;
	}

	protected void showInformation( String sMessage )
	{
		WDFenetre wdFenetre = (WDFenetre)WDAppelContexte.getContexte().getFenetreEnCours();
		int rang = OptionDialogPane.openMessageWindow( 0 , sMessage , 1 , wdFenetre );
		if( rang != 65536 )
		{
			return;
		}
		OptionDialogPane dlg = new OptionDialogPane( sMessage , 1 , wdFenetre );
		dlg.show();
		dlg.close();
	}
	public int selectFromList( String sMessage , WDObjet wdPrefixe , String[] tsElements , int[] tiIds , int iChoixDefaut , int iAnnulerId , int iType , String pImage )
	{
		int iRet = iChoixDefaut;
		WDFenetre wdFenetre = (WDFenetre)WDAppelContexte.getContexte().getFenetreEnCours();
		int type;
		// Icon kinds 1, 2 and 3 become 32, 48 and 64; other values pass through unchanged to the
		// native call and the mapping below.
		switch( iType )
		{
			case 1:
				iType = 32;
				break;
			case 2:
				iType = 48;
				break;
			case 3:
				iType = 64;
				break;
			default:
				break;
		}
		// The native list window is tried only when no input prefix is given; any result other
		// than 65536 is returned as is.
		if( wdPrefixe == null )
		{
			int rang = OptionDialogPane.openDialogWindow( sMessage , tsElements , tiIds , iChoixDefaut , iAnnulerId , iType , pImage , wdFenetre );
			if( rang != 65536 )
			{
				return rang;
			}
		}

		ImageIcon icon = null;
		// Maps to the pane type: 32→3, 48→0, 64→1. For example, iType 2 becomes 48, which gives 0.
		// Any other value uses 3 plus an optional image from pImage.
		switch( iType )
		{
			case 32:
				type = 3;
				break;
			case 48:
				type = 0;
				break;
			case 64:
				type = 1;
				break;
			default:
				type = 3;
				if( pImage != null && !pImage.equals( "" ) )
				{
					BufferedImage image = ImageLoader.loadImage( pImage , 2 , 0 );
					if( image != null )
					{
						icon = new ImageIcon( image );
					}
				}
				break;
		}
		// An out-of-range default falls back to the first element. tsElements must therefore be
		// non-empty, or the lookup at the dialog constructor throws.
		if( iChoixDefaut < 0 || iChoixDefaut >= tsElements.length )
		{
			iChoixDefaut = 0;
		}
		// Traitement de chaque libellé avant affichage
		int len = tsElements.length;
		// Each label is rewritten in place in the caller's array, so the caller sees the converted
		// texts afterwards. Elements must be non-null.
		for( int i=0 ; i<len ; i++ )
		{
			StringBuffer buf = new StringBuffer();		
			Base64Codec.convert( tsElements[i].toString(), buf );
			tsElements[i] = buf.toString();
		}
		OptionDialogPane dlg = new OptionDialogPane( sMessage , type , 1 , tsElements , tsElements[iChoixDefaut] , icon , wdFenetre );
		if( wdPrefixe != null )
		{
			dlg.setWantsInput( true );
			dlg.setInitialSelectionValue( wdPrefixe.getString() );
		}
		dlg.show();
		if( dlg.isCancelled() )
		{
			// A bad cancel index is clamped to 0, so tiIds must be non-empty.
			if( iAnnulerId < 0 || iAnnulerId >= tiIds.length )
			{
				iAnnulerId = 0;
			}
			iRet = tiIds[iAnnulerId];
		}
		else
		{
			iRet = dlg.getResultIndex();
			// Typed text is copied back only when the chosen index equals the clamped default.
			if( wdPrefixe != null && iRet == iChoixDefaut )
			{
				wdPrefixe.setValeur( dlg.getInputValue().toString() );
			}
			// In-range indexes become ids; an out-of-range index such as -1 is returned unchanged.
			if( iRet >= 0 && iRet < tiIds.length )
			{
				iRet = tiIds[iRet];
			}
		}
		dlg.close();
		return iRet;
	}
	public int initialize( String[] ptsArgsCommande )
	{
		return 0;
	}
	
	public String promptText( MessageBoxFactory messageBoxFactory , String sIdentifier , String sMessageBox , String sDefValue , String sButtonYes , String sButtonNo , int iMaxSize )
	{
		// On null, logs and returns ""; otherwise the text is read before close.
		MessageBox wdMessageBox = messageBoxFactory.createDialog( sIdentifier , sMessageBox ,  sDefValue , sButtonYes , sButtonNo , iMaxSize );
		if( wdMessageBox == null )
		{
			DebugLog.logMessage( strings[8] );
			return "";
		}
		wdMessageBox.show();
		String sRet = wdMessageBox.getResultText();
		wdMessageBox.close();
		return sRet;
	}

	public String promptValue( MessageBoxFactory messageBoxFactory , String sTitle , String sMessageBox , String sDefValue , String sButtonYes , String sButtonNo , int iMaxSize )
	{
		MessageBox wdMessageBox = messageBoxFactory.createDialogWithTitle( sTitle , sMessageBox , sDefValue , sButtonYes , sButtonNo , iMaxSize );
		if( wdMessageBox == null )
		{
			DebugLog.logMessage( strings[16] );
			return "";
		}
		wdMessageBox.show();
		String sRet = wdMessageBox.getResultText();
		wdMessageBox.close();
		return sRet;
	}
	
	public String chooseFile( MessageBoxFactory messageBoxFactory , String path , String title ,String filtres , String defaultName )
	{
		// Both null and empty titles get the default message; path, in contrast, must be non-null
		// because of path.equals.
		if( title == null || title.equals( "" ) )
		{
			title = WDMSG.getMessage( strings[5] );
		}
		WDFenetre wdFenetre = (WDFenetre)WDAppelContexte.getContexte().getFenetreEnCours();
		if( wdFenetre != null )
		{
			// Paired with desactiverGFI after the dialog.
			wdFenetre.activerGFI();
		}
		if( path.equals( "" ) )
		{
			// Chemin par défaut lu dans les propriétés système
			path = WDPropManager.getValeurString( WDPropManager.PropType.SYSTEM , strings[3] );
		}
		String sRet = "";
		// True when property strings[6] is set, or on Windows when strings[2] is not set. For
		// example, on Windows with neither property set, the factory dialog is used. A null
		// factory always forces the Swing chooser.
		boolean isDialogueSpecifique = WDPropManager.getValeurBooleen( WDPropManager.PropType.SYSTEM , strings[6] ) || ( SystemInfo.OS_WINDOWS && !WDPropManager.getValeurBooleen( WDPropManager.PropType.SYSTEM , strings[2] ) ); 
		if( !isDialogueSpecifique || messageBoxFactory == null )
		{
			JFileChooser fileChooser = new JFileChooser();
			fileChooser.setDialogTitle( title );
			// Only directories can be selected in this chooser.
			fileChooser.setFileSelectionMode( JFileChooser.DIRECTORIES_ONLY );
			fileChooser.setSelectedFile( PathUtils.toFile( path ) );
			int iOk = fileChooser.showDialog( wdFenetre != null?wdFenetre.getFenetre():null, strings[4] );
			// Every result except CANCEL_OPTION reads the selection, including ERROR_OPTION.
			if( iOk != JFileChooser.CANCEL_OPTION )
			{
				File file = fileChooser.getSelectedFile();
				if( file != null )
				{
					sRet = file.getPath();
				}
			}
		}
		else
		{
			MessageBox wdMessageBox = messageBoxFactory.createMessageBox( wdFenetre , PathUtils.convertPath( path ) , title , filtres , PathUtils.convertPath( defaultName ) );
			if( wdMessageBox == null )
			{
				DebugLog.logMessage( strings[7] );
				return "";
			}
			wdMessageBox.show();
			sRet = wdMessageBox.getResultText();
			wdMessageBox.close();
		}
		if( wdFenetre != null )
		{
			wdFenetre.desactiverGFI();
		}
		return sRet;
	}
	
	public WDDate pickDate( WDDate value , String title )
	{
		return null;
	}
	public WDHeure pickTime( WDHeure value , boolean hasSeconds , String title )
	{
		return null;
	}
	
	public int runFileOperation( MessageBoxFactory messageBoxFactory , File source , File destination )
	{
		// The factory's dialog is used without a null check, so it must return one.
		MessageBox wdMessageBox = messageBoxFactory.createFileDialog( source , destination );
		wdMessageBox.show();
		int iRet = wdMessageBox.getResultIndex();
		wdMessageBox.close();
		return iRet;
	}
	
	/**
	 * Permet de saisir une date via une boite de dialogue
	 */
	public WDObjet showCalendar( String title , WDObjet defaultDate )
	{
		OrdreNavigationListe cal = createDialog( DialogKind.CALENDRIER );
		// Only a null title is replaced, by the current window's title or "" when there is none;
		// an empty title is kept.
		if( title == null )
		{
			OrdreNavigationListe win = WDAppelContexte.getContexte().getFenetreEnCours();
			title = ( win != null )?win.getTitreFenetre():"";
		}
		// Opens with mode 1 and the title plus default date; the answer is read back from
		// getValeurRenvoyee.
		cal.ouvre( 1 , new WDObjet[]{ new WDChaine( title ) , defaultDate } );
		return cal.getValeurRenvoyee();
	}

	/**
	 * Présentation de la fenêtre des assert.
	 */
	public void showAssert( String sNumberLine , String sCurrentDate , String sMessage )
	{
		OrdreNavigationListe dialog = createDialog( DialogKind.ASSERT );
		// Arguments passed: project name, line number, date and message.
		dialog.ouvre( 1 , new WDObjet[]{ new WDChaine( WDProjet.getInstance().getNom() ) , new WDChaine( sNumberLine ) , new WDChaine( sCurrentDate ) , new WDChaine( sMessage ) } );
	}
	
	/**
	 * Affiche la fenêtre d'erreur avec son code.
	 */
	public void showErrorCode( String errMsg , int errCode )
	{
		OrdreNavigationListe dialog = createDialog( DialogKind.ERREUR );
		// Arguments passed: project name, the numeric code as WDEntier, then the message.
		dialog.ouvre( 1 , new WDObjet[]{ new WDChaine( WDProjet.getInstance().getNom() ) , new WDEntier( errCode ) , new WDChaine( errMsg ) } );
	}

	/**
	 * Initialisation de la présentation d'une exception.
	 */
	protected void showException( String sTile , String titre , String oLimitString , String oString )
	{
		OrdreNavigationListe win = createDialog( DialogKind.EXCEPTION );
		// The boolean true is passed as the second argument, between the title and the detail
		// texts.
		win.ouvre( 1 , new WDObjet[]{ new WDChaine( sTile ) , new WDBooleen( true ) , new WDChaine( titre ) , new WDChaine( oLimitString ) , new WDChaine( oString ) } );
	}
	
	
	/**
	 * Builds a class name by appending the per-kind suffix to prefix strings[12], loads it by
	 * reflection and instantiates it only if it is an OrdreNavigationListe. Otherwise, or on any
	 * exception (which is logged and reported), it returns null. A kind missing from the switch
	 * keeps nom "" and tries the bare prefix.
	 */
	private OrdreNavigationListe createDialog( DialogKind dialStyle ) 
	{
		OrdreNavigationListe dialog = null;
		String nom = "";
		switch( dialStyle )
		{
			case CALENDRIER:
				nom = strings[11];
				break;
			case ASSERT:
				nom = strings[15];
				break;
			case ERREUR:
				nom = strings[9];
				break;
			case EXCEPTION:
				nom = strings[13];
				break;
		}
		try
		{
			Class<?> classe = Class.forName( strings[12]+nom );
			if( OrdreNavigationListe.class.isAssignableFrom( classe ) )
			{
				dialog = (OrdreNavigationListe)classe.newInstance();
			}
		}
		catch (Exception e)
		{
			DebugLog.logException( strings[10]+dialStyle + "" , e );
			WDErreurManager.reportError( strings[14] , e.getStackTrace() );
		}
		return dialog;
	}

   /**
    * Initialisation des styles.
    */
   static
   {
   	 	// Runs after the text table has been built.
   	 	StyleInitializer.initialize();
   }

	/**
	 * Décodage des chaînes.
	 */
   private static char[] decodeChars(String s)
   {
   		char ac[] = s.toCharArray();
   		// A one-character input gets an extra XOR with 0x64 first.
   		if(ac.length<2)
   			ac[0]^=0x64;
   		return ac;
   } 

   /**
    * Décodage des chaînes.
    */
   private static String decode(char ac[])
   {
   		int le=ac.length;
   		for(int i=0;le>i;i++)
   			ac[i]^=i%5==0?11:i%5==1?52:i%5==2?116:i%5==3?17:100;
   	 	return new String(ac).intern();
   }
}
