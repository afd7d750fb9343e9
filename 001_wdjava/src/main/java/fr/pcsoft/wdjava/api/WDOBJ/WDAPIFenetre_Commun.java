/*
 * Exposes window operations as static entry points: message dialogs, opening and closing windows,
 * titles, reset, alias changes and the window count. Each overload that does real work opens a
 * context with GestionnaireExecution.debutExecFoncWL, using a fixed entry of contextNames. It then
 * closes that context with finExecFoncWL in a finally block, so the context is closed even when
 * the call throws. Most operations act on the context's current window, and the dialogs go through
 * the DialogBase singleton. The shorter overloads only fill in default arguments and delegate
 * without opening a context of their own.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.execution.GestionnaireExecution;
import fr.pcsoft.wdjava.framework.dialog.DialogBase;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.indirection.WDObjetFinder;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

public class WDAPIFenetre_Commun
{
	/**
	 * Names passed to debutExecFoncWL, one fixed index per operation (for example 5 for ouiNon, 8
	 * for ferme). The array is filled once in the static block.
	 */
	private static String[] contextNames; // tableau de strings
	
	public static WDEntier ouiNon( String message )
	{
		// Default code 1, which the dialog overload below passes on as the default button.
		WDEntier oDefaut = new WDEntier(1);
		return ouiNon( oDefaut , new String[]{message} );
	}

	/**
	 * With a numeric oCodeDefaut, tabMessages[0] is the text and the rest are button labels:
	 * {"Save?","Yes","No"} gives the text "Save?" and the labels {"Yes","No"}. That branch needs
	 * at least one element. Otherwise oCodeDefaut's string is the text, the whole array becomes
	 * the labels, and the default is 1.
	 */
	public static WDEntier ouiNon( WDObjet oCodeDefaut , String[] tabMessages )
	{
		// The context is opened before the try, so finally only runs once it exists.
		WDContexte contexte = GestionnaireExecution.debutExecFoncWL( contextNames[5] );
		try
		{
			if( oCodeDefaut.isNumerique() )
			{
				String message = tabMessages[0];
				String[] tabBoutons = null;
				if( tabMessages.length > 1)
				{
					tabBoutons = new String[ tabMessages.length - 1 ];
					System.arraycopy( tabMessages , 1 , tabBoutons , 0 , tabBoutons.length );
					// When WDAPIFenetre.indicateur is nonzero, the copied labels are dropped and
					// the dialog gets null labels.
					if (WDAPIFenetre.indicateur != 0)
					{
						tabBoutons = null;
					}
				}
				DialogBase dialog = DialogBase.getInstance();
				// Dialog type 2. The default code goes through unchanged and the chosen value is
				// wrapped as a WDEntier.
				return new WDEntier( dialog.afficherMessage( 2 , message , tabBoutons , oCodeDefaut.getInt() ) );
			}
			DialogBase dialog = DialogBase.getInstance();
			return new WDEntier( dialog.afficherMessage( 2 , oCodeDefaut.getString() , tabMessages , 1 ) );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	public static WDEntier okAnnuler( String message )
	{
		WDEntier oDefaut = new WDEntier(1);
		return okAnnuler( oDefaut , new String[]{message} );
	}

	/**
	 * Same message and label split as ouiNon, but with dialog type 5 and context index 2.
	 */
	public static WDEntier okAnnuler( WDObjet oCodeDefaut , String[] tabMessages )
	{
		WDContexte contexte = GestionnaireExecution.debutExecFoncWL( contextNames[2] );
		try
		{
			if( oCodeDefaut.isNumerique() )
			{
				String message = tabMessages[0];
				String[] tabBoutons = null;
				if( tabMessages.length > 1)
				{
					tabBoutons = new String[ tabMessages.length - 1 ];
					System.arraycopy( tabMessages , 1 , tabBoutons , 0 , tabBoutons.length );
					if (WDAPIFenetre.indicateur != 0)
					{
						tabBoutons = null;
					}
				}
				DialogBase dialog = DialogBase.getInstance();
				// The default is normalised: 0 stays 0 and any other value becomes 1, so 7 gives
				// 1.
				return new WDEntier( dialog.afficherMessage( 5 , message , tabBoutons , ( oCodeDefaut.getInt() == 0 ) ? 0 : 1 ) );
			}
			DialogBase dialog = DialogBase.getInstance();
			return new WDEntier( dialog.afficherMessage( 5 , oCodeDefaut.getString() , tabMessages , 1 ) );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	public static void info( String message )
	{
		// Passes an empty label array rather than null.
		info( message , new String[] {}  );
	}

	/**
	 * Dialog type 0 with default 0. The value returned by afficherMessage is discarded.
	 */
	public static void info( String message , String[] tabMessages )
	{
		WDContexte contexte = GestionnaireExecution.debutExecFoncWL( contextNames[7] );
		try
		{
			DialogBase dialog = DialogBase.getInstance();
			dialog.afficherMessage( 0 , message , tabMessages , 0 );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	public static void ouvreSoeur( WDObjet oFenetre )
	{
		ouvreSoeur( oFenetre , null );
	}

	/**
	 * Opens the window in mode 2 (ouvreFille uses mode 4). It is synchronized on the class like
	 * most entry points here.
	 */
	public static synchronized void ouvreSoeur( WDObjet oFenetre , WDObjet[] arg1 )
	{
		WDContexte contexte = GestionnaireExecution.debutExecFoncWL( contextNames[12] );
		try
		{
			WDFenetre.ouvrirFenetre( oFenetre , 2 ,arg1 );
		}
		finally
		{
			contexte.finExecFoncWL();
		}

	}

	// ---------------------------
	// Ferme la fenêtre en cours :
	// ---------------------------

	public static void ferme()
	{
		ferme( null , null );
	}

	public static void ferme( WDObjet wdObjet )
	{
		ferme( wdObjet , null );
	}

	/**
	 * The target is resolved by WDObjetFinder when wdObjet is given, otherwise it is the context's
	 * current window. The method returns oObjetRetour itself, which is null from the shorter
	 * overloads.
	 */
	public static synchronized WDObjet ferme( WDObjet wdObjet , WDObjet oObjetRetour )
	{
		WDContexte contexte = GestionnaireExecution.debutExecFoncWL( contextNames[8] );
		try
		{
			WDAbstractFenetre fenetre = null;
			if( wdObjet != null )
			{
				fenetre = WDObjetFinder.getInstance().getFenetre( wdObjet , true , true );
			}
			else
			{
				fenetre = contexte.getFenetreEnCours();
			}
			// Fixe la valeur de retour ...
			if( oObjetRetour != null )
			{
				// The return value is set before ferme runs, so it is already on the window when
				// the window closes.
				fenetre.setValeurRenvoyee( oObjetRetour );
			}
			fenetre.ferme( true , true , null );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		return oObjetRetour;
	}

	// ----------------------------------------------------
	// Renvoie le nombre de fenêtres en cours d'affichage :
	// ----------------------------------------------------

	public static synchronized WDEntier nombreFenetre()
	{
		// Returns 0 when the context has no current window, even if other windows are open.
		// Otherwise it returns WDFenetre's count of open windows.
		WDContexte contexte = GestionnaireExecution.debutExecFoncWL( contextNames[6] );
		try
		{
			WDAbstractFenetre  oFenetre  = contexte.getFenetreEnCours();
			if( oFenetre != null )
			{
				return new WDEntier( WDFenetre.getNbFenetreOuverte() );
			}
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		// Reached only when no current window was found, because the try returns in every other
		// case.
		return new WDEntier( 0 );
	}

	// ----------------------------------------
	// Permet de réaliser la raz de la fenêtre :
	// ----------------------------------------

	public static synchronized void raz( boolean arg0 )
	{
		// arg0 is inverted before the call, so raz() (false) ends in fenetre.raz(true). Nothing
		// happens without a current window.
		WDContexte contexte = GestionnaireExecution.debutExecFoncWL( contextNames[0] );
		try
		{
			WDAbstractFenetre fenetre = contexte.getFenetreEnCours();
			if( fenetre != null )
			{
				fenetre.raz( !arg0 );
			}
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}


	public static void raz()
	{
		raz( false );
	}

	//---------------------------
	// Changer le titre en cours :
	//---------------------------
	public static synchronized void titreEnCours( String titre )
	{
		// Does nothing when the context has no current window.
		WDContexte contexte = GestionnaireExecution.debutExecFoncWL( contextNames[3] );
		try
		{
			WDAbstractFenetre oFenetre  = contexte.getFenetreEnCours();
			if( oFenetre != null )
			{
				oFenetre.setTitre( titre );
			}
		}
		finally
		{
			contexte.finExecFoncWL();
		}

	}

	// -------------------------------------
	// Changer le titre de la fenetre suivante :
	// --------------------------------------

	public static synchronized void titreSuivant( String arg0 )
	{

		// Unlike titreEnCours, this does not look up a window; the title is stored through
		// WDFenetre.setTitreSuivant.
		WDContexte contexte = GestionnaireExecution.debutExecFoncWL( contextNames[1] );
		try
		{
			WDFenetre.setTitreSuivant( arg0 );
		}
		finally
		{
			contexte.finExecFoncWL();
		}

	}


	// ---------------------------------------------
	// Renvoie le nom de la fenêtre en cours de saisie :
	// ---------------------------------------------
	public static synchronized WDChaine fenEnCours()
	{
		// Uses the project's focused window, not the context's current one, and returns its name
		// in upper case. With no focus it returns an empty WDChaine.
		WDContexte contexte = GestionnaireExecution.debutExecFoncWL( contextNames[4] );
		try
		{
			WDAbstractFenetre oFenetre = WDProjet.getInstance().getFenetreFocus();
			if( oFenetre != null )
			{
				String szText = oFenetre._getNom().toUpperCase();
				return new WDChaine( szText );
			}
			return new WDChaine();
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}


	// ---------------------------------------------------------
	// Renvoie le nom de la fenêtre en cours d'exécution :
	// ---------------------------------------------------------
	public static synchronized WDChaine fenEnExecution()
	{
		// Uses the context's current window and keeps the name's case, unlike fenEnCours.
		WDContexte contexte = GestionnaireExecution.debutExecFoncWL( contextNames[9] );
		try
		{
			WDAbstractFenetre oFenetre = contexte.getFenetreEnCours();
			if( oFenetre != null )
			{
				WDChaine oChaine = new WDChaine( oFenetre._getNom() );
				return oChaine;
			}
			return new WDChaine();
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}


	// --------------------------------------
	// Ouverture d'une fenêtre fille :
	// --------------------------------------

	public static synchronized void ouvreFille( WDObjet arg0,  WDObjet[] arg1 )
	{

		WDContexte contexte = GestionnaireExecution.debutExecFoncWL( contextNames[10] );
		try
		{
			WDFenetre.ouvrirFenetre( arg0 , 4 , arg1);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	public static void ouvreFille( WDObjet arg0  )
	{
		WDAPIFenetre_Commun.ouvreFille( arg0 , null );
	}

	// ------------------------------------
	// Modifier l'alias d'une fenêtre :
	// ------------------------------------

	public static synchronized WDBooleen fenChangeAlias( WDObjet formulaire , String szAlias )
	{
		// The window is resolved as in ferme. The result is the boolean from modifAliasFenetre.
		WDContexte contexte = GestionnaireExecution.debutExecFoncWL( contextNames[11] );
		try
		{
			WDAbstractFenetre oFenetre = WDObjetFinder.getInstance().getFenetre( formulaire , true , true );
			return new WDBooleen( oFenetre.modifAliasFenetre( szAlias , true ) );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}


	public static void initFenetre( boolean arg0  )
	{
		// When asked, the reset runs first, then initChamp, then appelPCode(14), in that order, on
		// the current window. Nothing happens when there is none.
		WDContexte contexte = GestionnaireExecution.debutExecFoncWL( contextNames[13] );
		try
		{
			WDAbstractFenetre oFenetre = contexte.getFenetreEnCours();
			if( oFenetre != null )
			{
				if( arg0 == true )
				{
					oFenetre.raz( true );
				}
				oFenetre.initChamp();

				oFenetre.appelPCode( 14 );
			}
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	public static void initFenetre( )
	{
		// The no-argument form asks for the reset (true).
		WDAPIFenetre_Commun.initFenetre( true  );
	}

	// Prépare les caractères d'une chaîne encodée
	private static char[] toXorChars( String s )
	{
		// A single-character string also gets an extra XOR on its only character before the cyclic
		// pass in xorDecode.
		char[] cs = s.toCharArray();
		if( cs.length < 2 )
		{
			cs[0] ^= 0x35;
		}
		return cs;
	}

	// Décode les caractères par un XOR avec une clé cyclique de 5 valeurs
	private static String xorDecode( char[] cs )
	{
		// Each character is XORed in place with a key picked by its position modulo 5, so the key
		// repeats every five characters; index 7 uses the case-2 key. The interned result lets
		// equal names share one instance.
		for( int i = 0 ; i < cs.length ; i++ )
		{
			int key;
			switch( i % 5 )
			{
				case 0:
					key = 118;
					break;
				case 1:
					key = 116;
					break;
				case 2:
					key = 5;
					break;
				case 3:
					key = 107;
					break;
				default:
					key = 53;
					break;
			}
			cs[i] = (char)( cs[i] ^ key );
		}
		return new String( cs ).intern();
	}

	static
	{
		// Built once at class load, before any method reads it. Its 14 entries cover indices 0 to
		// 13, each used by exactly one operation above.
		contextNames = new String[] 
		{
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars(""))
		};
	}
}
