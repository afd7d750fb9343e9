/*
 * Swing implementation of MessageBox built on JOptionPane, plus static helpers that open the
 * project's own message and dialog windows. display creates a dialog titled through
 * MessageBoxManager and places it. It can start a one-second Timer that drives CountdownListener
 * toward the default button, then blocks in show between activerGFI and desactiverGFI on the
 * caller window. After display returns, getResultIndex and getResultText read the choice, and
 * close releases the dialog and stops the timer. The static helpers stop when their window is
 * already current or missing; otherwise they attach a listener, open the window and return its
 * value.
 */
package fr.pcsoft.wdjava.framework.msgbox;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.OrdreNavigationListe;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.Timer;

public
class OptionDialogPane extends JOptionPane implements MessageBox
{
	/**
	 * Character (code 8) placed between button labels in the list given to
	 * DialogBoxWindowListener.
	 */
	private final static char SEPARATOR = (char) 8;
	private final int MAX_CHARS_PER_LINE=100;

	private Window parentWindow=null;
	private WDFenetre fenetre=null;
	/**
	 * Filled by display only when a countdown runs; CountdownListener reads it along with
	 * selectedIndex and selectedLabel.
	 */
	Object[] buttons=null;
	int selectedIndex=0;
	String selectedLabel="";
	private Dialog dialog=null;
	/**
	 * Non-null only while a countdown is set up; stopTimer clears it.
	 */
	private Timer countdownTimer=null;

	public OptionDialogPane( String _zMessage , int _nTypeIcone, WDFenetre _fenetreappelante)
	{
		super();
		setMessage(_zMessage);
		setMessageType(_nTypeIcone);
		// Without a caller window, parentWindow stays null and display centers the dialog on the
		// screen.
		if (_fenetreappelante!=null)
			parentWindow= _fenetreappelante.getFenetre();
		fenetre=_fenetreappelante;
	}

	public OptionDialogPane( String _zMessage , int _nTypeMessage, int _nTypeOption, Object[] _tabChoix, Object _valeurbout, WDFenetre _fenetreappelante)
	{
		this(_zMessage,_nTypeMessage,_nTypeOption,_tabChoix,_valeurbout, null, _fenetreappelante);
	}

	public OptionDialogPane( String _zMessage , int _nTypeMessage, int _nTypeOption, Object[] _tabChoix, Object _valeurbout, Icon _oIcon, WDFenetre _fenetreappelante)
	{
		super();
		setMessage(_zMessage);
		setMessageType(_nTypeMessage);
		if (_fenetreappelante!=null)
			parentWindow= _fenetreappelante.getFenetre();
		fenetre=_fenetreappelante;
		
		// Custom options replace the standard buttons; the initial value marks the default button,
		// which the countdown and getResultIndex match by text.
		setOptions( _tabChoix );
		setInitialValue( _valeurbout );

		if (_oIcon != null)
			setIcon(_oIcon);		
	}

	/**
	 * Each step checks before acting, so a second call does nothing harmful; buttons becomes null,
	 * which CountdownListener's guard tolerates.
	 */
	public void close()
	{
		if (dialog!=null)
		{
			dialog.dispose();
			dialog=null;
		}
		parentWindow=null;
		fenetre=null;
		selectedLabel=null;
		buttons=null;
		stopTimer();
	}


	public int getMaxCharactersPerLineCount()
	{
		return MAX_CHARS_PER_LINE;
	}

	public void display()
	{
		// Calls MessageBoxManager.getInstance, so the first display may trigger loading the
		// manager implementation.
		dialog = createDialog( parentWindow , MessageBoxManager.getInstance().getTitle(fenetre));
		// Centré sur l'écran si pas de fenêtre parente ou si elle est réduite
		if(parentWindow == null || ((parentWindow instanceof JFrame) && ((JFrame)parentWindow).getExtendedState()==JFrame.ICONIFIED))
	           dialog.setLocationRelativeTo(null);
		else
			dialog.setLocationRelativeTo(parentWindow);
		// Gives focus to the button of the initial value.
		selectInitialValue();

		// A nonzero project delay turns on the countdown.
		int nDelai=WDProjet.getInstance().getDelaiAvantFermeture();
		if (nDelai!=0)
		{
			// Child 1 of the pane is taken as the button row, and its children become the buttons
			// array.
			Container cont=(Container)(getComponent(1));
			buttons=cont.getComponents();
			// The button whose text equals the initial value becomes the default; if none matches,
			// selectedIndex and selectedLabel keep their current values.
			if (getInitialValue() != null)
			{
				for(int i=0;i<buttons.length;i++)
				{
					if ((buttons[i] instanceof JButton) && getInitialValue().toString().equals(((JButton)buttons[i]).getText()))
					{
						selectedIndex=i;
						selectedLabel=((JButton)buttons[i]).getText();
						break;
					}
				}
			}
			else
			{
				// With no initial value, the first child is the default and is cast to JButton.
				selectedIndex=0;
				selectedLabel=((JButton)buttons[0]).getText();
			}

			// Fires every 1000 ms, starting at once because the initial delay is 0, so the first
			// caption update comes as the dialog opens.
			countdownTimer = new Timer(1000,new CountdownListener(this,nDelai));
			countdownTimer.setInitialDelay(0);
			countdownTimer.start();
		}

		if (fenetre!=null)
			fenetre.activerGFI();

		// A JOptionPane dialog is modal, so show blocks until the dialog hides; desactiverGFI runs
		// only after an answer or after the countdown sets a value.
		dialog.show();

		if (fenetre!=null)
			fenetre.desactiverGFI();
			
	}
	
	/**
	 * A null value or CLOSED_OPTION counts as cancelled, as when the dialog is closed without a
	 * button.
	 */
	public boolean isCancelled()
	{
		Object value = getValue();
		return value==null || (value instanceof Integer && ((Integer)value).intValue() == JOptionPane.CLOSED_OPTION);
	}
	

	public int getResultIndex()
	{
		// With no value, reports 1 for a yes/no box and 2 for any other box.
		if (getValue() == null)
		{
			if (getOptionType()==YES_NO_OPTION)
				return 1;
			else
				return 2;
		}
		else
		{
			// Otherwise returns the position of the option whose text equals the value; no match,
			// or no custom options, gives 0. Options {Yes, No, Cancel} with value No give 1.
			int nIndex=0;
			Object[] choixPossibles=getOptions();
			if (choixPossibles!=null)
			{
				for(int i=0;i<choixPossibles.length;i++)
				{
					if (getValue().toString().equals(choixPossibles[i].toString()))
					{
						nIndex=i;
						break;
					}
				}
			}
			return nIndex;
		}
	}

	public String getResultText()
	{
		// The result index written as decimal text.
		return String.valueOf(getResultIndex());
	}


	/**
	 * Ouvre la fenetre de message standard
	 * @param	nTypeIcono icone
	 * @param	zMessage Texte affichee
	 * @param	typeBoutons OUI OUI_NON ...
	 * @param	_fenetreappelante fenetre appelante
	 * @return	la valeur renvoyée par la fenetre,
	 *			ECHEC_WD_MSGBOX si la fenetre est déjà ouverte ou introuvable
	 */	
	public static int openMessageWindow(int nTypeIcono, String zMessage, int typeBoutons, WDFenetre _fenetreappelante)
	{
		/* Acces a la fenetre */
		OrdreNavigationListe oFenetreEnCours = WDAppelContexte.getContexte().getFenetreEnCours();
		// Refuses to open the message window again while it is the current window.
		if( oFenetreEnCours != null && oFenetreEnCours.getNomFenetre().equals( strings[0] ) )
		{
			return MessageBoxManager.ECHEC_WD_MSGBOX;
		}

		// The window must exist in the project, or the same failure code is returned.
		WDFenetre oFenetre = (WDFenetre) WDProjet.getInstance().getFenetre( strings[0] );
		if( oFenetre == null )
		{
			return MessageBoxManager.ECHEC_WD_MSGBOX;
		}
		
		String zTitle = MessageBoxManager.getInstance().getTitle(_fenetreappelante);
		
		String zNomFenetre=oFenetre._getNom();
		// Adds a new HideButtonsWindowAdapter, keyed by the window's own name, on every call.
		oFenetre.addWindowListener(new HideButtonsWindowAdapter(zNomFenetre));


		// Four arguments in order: title, message, icon type and button type.
		oFenetre.ouvre( 1 , new WDObjet[]
		                                                   {
				new WDChaine( zTitle ) ,
				new WDChaine( zMessage ) ,
				new WDEntier( nTypeIcono ) ,
				new WDEntier( typeBoutons )
		}					);

		// The value the window returned when it closed becomes the result.
		return oFenetre.getValeurRenvoyee().getInt();
	}
	
	/**
	 * Ouvre la fenetre de Dialogbox
	 * @param	zMessage Message affichee
	 * @param	_tabTexte Liste des libell&eacute;s
	 * @param	_tabValeurs Liste des valeurs de retour
	 * @param	_nTypeDialogbox OK_Annuler OUI_NON OUI_NON_CONFIRMER AVERTISSEMENT
	 * @param	_nValeurCancel valeur a renvoi&eacute; lorsque l'utilisateur fait annuler
	 * @param	_nTypeIcono TYPE_MSG_ERREUR
	 * @param	_zTitre titre de la fenetre de la DLG
	 * @param	_fenetreappelante fenetre appelante
	 * @return	la valeur renvoy&eacute;e par la fenetre,
	 *			ECHEC_WD_DLGBOX si la fenetre est d&eacute;j&agrave; ouverte ou introuvable
	 */	
	public static int openDialogWindow( String zMessage, String[] _tabTexte,int[] _tabValeurs, int _nTypeDialogbox, int _nValeurCancel, int _nTypeIcono, String _zTitre,WDFenetre _fenetreappelante)
	{
		/* Acces a la fenetre */
		OrdreNavigationListe oFenetreEnCours = WDAppelContexte.getContexte().getFenetreEnCours();
		// Same guard for the dialog window, returning ECHEC_WD_DLGBOX.
		if( oFenetreEnCours != null && oFenetreEnCours.getNomFenetre().equals( strings[1] ) )
		{
			return MessageBoxManager.ECHEC_WD_DLGBOX;
		}

		// A dialog window missing from the project also gives ECHEC_WD_DLGBOX.
		WDFenetre oFenetre = (WDFenetre) WDProjet.getInstance().getFenetre( strings[1] );
		if( oFenetre == null )
		{
			return MessageBoxManager.ECHEC_WD_DLGBOX;
		}
		String zTitle=MessageBoxManager.getInstance().getTitle(_fenetreappelante);

		String zNomFenetre=oFenetre._getNom();
	   	
		// Contruction de la liste des textes des boutons
		StringBuffer zListeTextes=new StringBuffer();
		// _tabTexte must not be null. Labels are joined with SEPARATOR between them and none at
		// the ends, so {OK, Cancel} becomes OK, SEPARATOR, Cancel.
		for(int i=0;i<_tabTexte.length; i++)
		{
			if (i>0)
				zListeTextes.append(SEPARATOR);
			zListeTextes.append( _tabTexte[i] );
		}
	   	
		// All dialog data goes to DialogBoxWindowListener, so ouvre gets an empty argument array.
		oFenetre.addWindowListener(new DialogBoxWindowListener(zTitle,zMessage,zListeTextes,_tabValeurs,_nValeurCancel,_nTypeDialogbox,_nTypeIcono,_zTitre,zNomFenetre));


		oFenetre.ouvre( 1 , new WDObjet[]{});


		return oFenetre.getValeurRenvoyee().getInt();

	}
	
	/**
	 * Called by close and by CountdownListener; a timer that is already cleared is simply skipped.
	 */
	final void stopTimer()
	{
		if (countdownTimer!=null)
		{
			if (countdownTimer.isRunning())
				countdownTimer.stop();
			countdownTimer=null;
		}
	}

	/**
	 * Entry 0 names the message window and entry 1 the dialog window.
	 */
	private final static String[] strings = decodes();
	private static String[] decodes() {
		String[] ast = new String[2];

		ast[0] = decode(decodeChars(""));
		ast[1] = decode(decodeChars(""));
		
		return ast;
	}

	/**
	 * Only a one-character input is altered, by XOR with a fixed value.
	 */
	private static char[] decodeChars( String _zInput )
	{
		char[] tabInput = _zInput.toCharArray();
		if( tabInput.length < 2 )
		{
			char cCharEncoder = tabInput[ 0 ];
			cCharEncoder = (char)(cCharEncoder ^ 0x7c);
			tabInput[ 0 ] = cCharEncoder;
		}
		return tabInput;
	}

	/**
	 * Cycles a five-entry XOR key over the characters in place and returns the interned string.
	 */
	private static String decode(char[] tabInput) 
	{
		char[] tabBuffer;
		char[] tabXORKey = new char[5];
		tabXORKey[ 0 ] = 30;
		tabXORKey[ 1 ] = 45;
		tabXORKey[ 2 ] = 69;
		tabXORKey[ 3 ] = 22;
		tabXORKey[ 4 ] = 124;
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
}
