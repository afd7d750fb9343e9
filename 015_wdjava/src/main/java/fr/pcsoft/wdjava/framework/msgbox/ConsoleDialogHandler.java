package fr.pcsoft.wdjava.framework.msgbox;

import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.io.File;

public class ConsoleDialogHandler extends MessageBoxManager
{
	/**
	 * Log texts, indexed by the methods below; askYesNo, confirm, askYesNoCancel and
	 * runFileOperation all log entry 0.
	 */
	private static final String strings[];
	
	static
	{
		strings = new String[]{ decode(decodeChars("")),
				decode(decodeChars("")),
				decode(decodeChars("")),
				decode(decodeChars("")),
				decode(decodeChars("")),
				decode(decodeChars("")),
				decode(decodeChars("")),
				decode(decodeChars("")),
				decode(decodeChars("")),
				decode(decodeChars(""))};
	}
	
	@Override
	public int initialize( String[] aptsArgsCommande ) 
	{
		// Returns -1, whereas DialogHandler.initialize returns 0.
		DebugLog.logMessage( strings[6] );
		return -1; 
	}

	@Override
	public String promptText( MessageBoxFactory messageBoxFactory , String sIdentifier , String sMessageBox , String sDefValue , String sButtonYes , String sButtonNo , int iMaxSize ) 
	{ 
		DebugLog.logMessage( strings[9] );
		return ""; 
	}
	@Override
	public String promptValue( MessageBoxFactory messageBoxFactory , String sTitle , String sMessageBox , String sDefValue , String sButtonYes , String sButtonNo , int iMaxSize ) 
	{ 
		DebugLog.logMessage( strings[4] );
		return ""; 
	}
	@Override
	public String chooseFile( MessageBoxFactory messageBoxFactory , String sIdentifier , String sMessageBox , String sDefValue ,String sAutreChose ) 
	{ 
		DebugLog.logMessage( strings[7] );
		return ""; 
	}
	@Override
	protected int askYesNo( String sMessage , int iDefButton ) 
	{ 
		DebugLog.logMessage( strings[0] );
		return 0;
	}
	@Override
	public void showErrorCode( String messageErreur , int errCode ) 
	{ 
		System.err.println(messageErreur);
	}
	@Override
	protected boolean confirm( String sMessage , int iDefButton ) 
	{ 
		DebugLog.logMessage( strings[0] );
		return false;
	}
	@Override
	public WDDate pickDate( WDDate value , String title ) 
	{ 
		DebugLog.logMessage( strings[5] );
		return null; 
	}
	@Override
	protected void showInformation( String sMessage ) 
	{ 
		System.out.println(sMessage);
	}
	@Override
	public WDHeure pickTime( WDHeure value , boolean hasSeconds , String title ) 
	{ 
		DebugLog.logMessage( strings[3] );
		return null; 
	}
	@Override
	public WDObjet showCalendar( String title , WDObjet defaultDate ) 
	{ 
		DebugLog.logMessage( strings[1] );
		return null; 
	}
	@Override
	protected int askYesNoCancel( String sMessage , int iDefButton ) 
	{ 
		DebugLog.logMessage( strings[0] );
		return 0;
	}
	@Override
	public void showAssert( String sNumberLine,String sCurrentDate,String sMessage ) 
	{ 
		DebugLog.logMessage( strings[2] );
	}
	@Override
	public int selectFromList( String titre, WDObjet defValue, String[] tstrLibelleButton, int[] tiIndexButton, int indexDefaut, int indexAnnuler, int iconeButton, String imagePath ) 
	{
		DebugLog.logMessage( strings[8] );
		// Answers as if the user cancelled; indexAnnuler must be a valid index into tiIds or this
		// throws ArrayIndexOutOfBoundsException.
		return tiIndexButton[indexAnnuler];
	}
	
	@Override
	protected void showAlert( String sMessage ) 
	{ 
		System.err.println(sMessage);
	}
	@Override
	protected void showException( String sTile , String oInfoPlusString, String oLimitString, String oString ) 
	{ 
		// Only the second argument is printed, then the project is asked to end the application.
		System.err.println(oInfoPlusString);
		WDProjet.getInstance().terminerApplication();
	}
	@Override
	protected void showWarning( String sMessage ) 
	{ 
		System.out.println(sMessage);
	}
	@Override
	public int runFileOperation( MessageBoxFactory messageBoxFactory , File source , File destination ) 
	{ 
		DebugLog.logMessage( strings[0] );
		return 0; 
	}

	/**
	 * Décodage des chaînes.
	 */
   private static char[] decodeChars(String s)
   {
   		// decodeChars works on a fresh copy from toCharArray, so decode can change it in place.
   		char ac[] = s.toCharArray();
   		// A one-character input gets an extra XOR with 0x3d before decode applies its own key.
   		if(ac.length<2)
   			ac[0]^=0x3d;
   		return ac;
   } 

   /**
    * Décodage des chaînes.
    */
   private static String decode(char ac[])
   {
   		int le=ac.length;
   		for(int i=0;le>i;i++)
   			ac[i]^=i%5==0?104:i%5==1?20:i%5==2?36:i%5==3?116:61;
   	 	return new String(ac).intern();
   }

	
}
