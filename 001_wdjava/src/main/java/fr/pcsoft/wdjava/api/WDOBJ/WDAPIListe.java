/*
 * Exposes list and combo operations as static entry points, extending WDAPIListe_Commun. Each
 * working overload brackets its work between debutExecFoncWL, using an index into contextNames,
 * and finExecFoncWL in a finally block. Controls are found through WDObjetLocator
 * (verifListeImage, verifChampCombo, verifChampListe) or WDObjetFinder. Calls that change content
 * or selection turn the control's setSelectionParProgrammation on before acting and off in
 * finally, but only when the control was found. The three-argument listeModifie and listeInsere
 * pass some calls to the parent class's versions.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.execution.GestionnaireExecution;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe;
import fr.pcsoft.wdjava.framework.ihm.WDColonneCombo;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.ihm.WDListeImage;
import fr.pcsoft.wdjava.framework.ihm.utils.IhmUtils;
import fr.pcsoft.wdjava.framework.ihm.ChampBase;
import fr.pcsoft.wdjava.framework.indirection.WDObjetFinder;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDAPIListe extends WDAPIListe_Commun 
{
	/**
	 * Nine names, indices 0 to 8. Some are shared: both listeInsere overloads use 4, both
	 * listeSelect use 2, the listeSelectPlus pair 3, the listeSelectMoins pair 0, and comboOuvre
	 * and comboFerme 1.
	 */
	private static String[] contextNames; // tableau de strings

	// ---------------------------
	// Ajouter un élément à une liste ou à une combo:
	// ---------------------------

	public static synchronized WDBooleen listeAjoute ( WDObjet arg0,  String arg1,  WDObjet arg2 )
	{
		WDContexte contexte = GestionnaireExecution.debutExecFoncWL( contextNames[7] );
		try
		{
			// false as the second argument here, while listeModifie passes true to the same
			// lookup.
			WDListeImage liste = WDObjetLocator.verifListeImage( arg0 , false );
			return new WDBooleen(liste.ajouterElement( arg1 , arg2 ) );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	// ---------------------------
	// Modifie un élément d'une liste ou d'une combo:
	// ---------------------------

	public static synchronized void listeModifie( WDObjet arg0,  String arg1,  WDObjet arg2,  int arg3 )
	{
		WDContexte contexte = GestionnaireExecution.debutExecFoncWL( contextNames[5] );
		try
		{
			// arg3 is the element index. The three-argument overload passes -1.
			WDObjetLocator.verifListeImage( arg0 , true ).modifierElement( arg1 , arg2 , arg3 );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	public static void listeModifie( WDObjet arg0,  String arg1,  WDObjet arg2 )
	{
		// A non-numeric arg2 is modified at index -1, and the method returns when
		// WDAPIFenetre.indicateur is 0. A numeric arg2, or a nonzero indicateur, reaches the
		// parent's listeModifie, so with a nonzero indicateur both calls run.
		if( !arg2.isNumerique() )
		{
			listeModifie( arg0 , arg1 , arg2 , -1 );
			
			if (WDAPIFenetre.indicateur==0) return ;
		}
		// ne fera pas l'appel avec cet arg si arg2 est une chaine
		WDAPIListe_Commun.listeModifie( arg0 , arg1 , arg2 );
	}

	// ---------------------------
	// Insere un élément à une liste ou une combo:
	// ---------------------------

	public static synchronized WDBooleen listeInsere ( WDObjet arg0,  String arg1,  WDObjet arg2,  int arg3  )
	{
		WDContexte contexte = GestionnaireExecution.debutExecFoncWL( contextNames[4] );
		// Declared outside the try so the finally block can reset the flag. If verifListeImage
		// throws, it stays null and the reset is skipped.
		WDListeImage    liste = null; 
		try
		{
			liste  = WDObjetLocator.verifListeImage( arg0 , false );
			liste.setSelectionParProgrammation( true );
			return new WDBooleen(liste.insererElement( arg1 , arg2 , arg3  ) );
		}
		finally
		{
			if( liste != null)
			{
				liste.setSelectionParProgrammation( false );
			}
			contexte.finExecFoncWL();
		}
	}




	public static synchronized WDBooleen listeInsere ( WDObjet arg0,  String arg1,  WDObjet arg2   )
	{
		// A non-numeric arg2 inserts directly through insererElement(arg1, arg2), using the same
		// context index and flag handling as the four-argument form. A numeric arg2 goes to
		// WDAPIListe_Commun.listeInsere.
		if( !arg2.isNumerique() )
		{
			WDContexte contexte = GestionnaireExecution.debutExecFoncWL( contextNames[4] );
			ChampBase champ = null;
			try
			{
				champ  = WDObjetLocator.verifListeImage( arg0 , false );
				champ.setSelectionParProgrammation( true );
				// The cast back is needed because champ is typed as ChampBase so that the finally
				// block can use it.
				return new WDBooleen(((WDListeImage )champ).insererElement( arg1 , arg2 ) );
			}
			finally
			{
				if( champ != null)
				{
					champ.setSelectionParProgrammation( false );
				}
				contexte.finExecFoncWL();
			}
		}
		// ne fera pas l'appel avec ces args si arg2 est une chaine
		return WDAPIListe_Commun.listeInsere( arg0 , arg1 , arg2 );
	}

	// -----------------------------------
	// Renvoie le numero de l'élément selectioné :
	// -----------------------------------

	public static synchronized WDEntier listeSelect( WDObjet arg0 )
	{
		WDContexte contexte = GestionnaireExecution.debutExecFoncWL( contextNames[2] );
		try
		{
			// Found through WDObjetFinder rather than WDObjetLocator. The result is whatever
			// getElementSelectionne returns.
			WDAbstractChampListe liste = WDObjetFinder.getInstance().getChampListe( arg0, true );
			return new WDEntier( liste.getElementSelectionne() );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	public static synchronized WDEntier listeSelect( WDObjet arg0 , int arg1  )
	{
		WDContexte contexte = GestionnaireExecution.debutExecFoncWL( contextNames[2] );
		try
		{
			// The lookup message comes from WDMSG, keyed by the same context name. arg1 is passed
			// to getElementSelectionne.
			WDAbstractChampListe liste = WDObjetFinder.getInstance().verifChampListe(
					arg0,WDMSG.getMessage( contextNames[2] ), true );
			return new WDEntier( liste.getElementSelectionne( arg1 ) );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	// --------------------------------------------------
	// Retourne le nombre de sélection(s) multiples dans une liste :
	// --------------------------------------------------
	public static synchronized WDEntier listeSelectOccurrence( WDObjet arg0 )
	{
		WDContexte contexte = GestionnaireExecution.debutExecFoncWL( contextNames[8] );
		try
		{
			WDAbstractChampListe liste = WDObjetFinder.getInstance().getChampListe( arg0, true );
			// The number of selected elements, as getNbElementSelectionne reports it.
			return new WDEntier( liste.getNbElementSelectionne() );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	// -----------------------------------------------------
	// Sélectionne un élément de plus dans une liste :
	// -----------------------------------------------------
	public static synchronized void listeSelectPlus( WDObjet arg0  )
	{
		WDContexte contexte = GestionnaireExecution.debutExecFoncWL( contextNames[3] );
		WDAbstractChampListe liste = null ;
		try
		{

			// The flag is set between the lookup and ajouterSelection and reset in finally, as in
			// the other selection calls.
			liste = WDObjetFinder.getInstance().getChampListe( arg0, true );
			liste.setSelectionParProgrammation(true);
			liste.ajouterSelection();
		}
		finally
		{
			if( liste != null)
			{
				liste.setSelectionParProgrammation(false);
			}
			contexte.finExecFoncWL();
		}
	}

	// -----------------------------------------------------
	// Ajoute une sélection d'éléments à une liste
	//-----------------------------------------------------
	public static synchronized void  listeSelectPlus( WDObjet arg0, int[] iNumElements )
	{
		WDContexte contexte = GestionnaireExecution.debutExecFoncWL( contextNames[3] );
		WDAbstractChampListe liste = null ;
		try
		{
			liste  = WDObjetFinder.getInstance().getChampListe( arg0, true );
			liste.setSelectionParProgrammation(true);
			// The element numbers go straight to ajouterSelection, with no check here.
			liste.ajouterSelection( iNumElements );
		}
		finally
		{
			if( liste != null)
			{
				liste.setSelectionParProgrammation(false);
			}
			contexte.finExecFoncWL();
		}
	}

	// ------------------------------------------------
	// Retire  un élément de la sélection d'une liste :
	// ------------------------------------------------
	public static synchronized void listeSelectMoins( WDObjet arg0  )
	{
		WDContexte contexte = GestionnaireExecution.debutExecFoncWL( contextNames[0] );
		WDAbstractChampListe liste = null;
		try
		{
			liste  = WDObjetFinder.getInstance().getChampListe( arg0, true );
			liste.setSelectionParProgrammation(true);
			// Mirrors listeSelectPlus, with supprimerSelection instead.
			liste.supprimerSelection();
		}
		finally
		{
			if( liste != null)
			{
				liste.setSelectionParProgrammation(false);
			}
			contexte.finExecFoncWL();
		}
	}

	// ------------------------------------------------
	// Supprime une sélection d'éléments d'une liste
	//-------------------------------------------------
	public static synchronized void  listeSelectMoins( WDObjet arg0, int[] renElements )
	{
		WDContexte contexte = GestionnaireExecution.debutExecFoncWL( contextNames[0] );
		WDAbstractChampListe liste = null;
		try
		{
			liste  = WDObjetFinder.getInstance().getChampListe( arg0, true );
			liste.setSelectionParProgrammation(true);
			// renElements are passed unchanged to supprimerSelection.
			liste.supprimerSelection( renElements );
		}
		finally
		{
			if( liste != null)
			{
				liste.setSelectionParProgrammation(false);
			}
			contexte.finExecFoncWL();
		}
	}

	// --------------------------------------
	// Organisation du déroulement de la combo :
	// --------------------------------------

	public static  synchronized void  comboOuvre( WDObjet arg0 )
	{
		WDContexte contexte = GestionnaireExecution.debutExecFoncWL( contextNames[1] );
		WDCombo combo = null;
		try
		{
			// For a combo column, it drops down only when the table's first selected visible row
			// index is at least 0; -1 means no row is selected, so nothing happens. The table's
			// flag is set and cleared around that step.
			if( arg0.isColonneCombo() )
			{
				WDColonneCombo oColonneCombo = (WDColonneCombo)arg0;
				oColonneCombo.getTable().setSelectionParProgrammation(true);
				if( oColonneCombo.getTable().getPremiereLigneSelectionneeVue() >= 0 )
				{
					oColonneCombo.deroule( );
				}
				oColonneCombo.getTable().setSelectionParProgrammation(false);
				
				// With a nonzero WDAPIFenetre.indicateur, arg0 is also handled as a combo field,
				// and that flag is reset in finally.
				if (WDAPIFenetre.indicateur!=0)
				{
					combo = WDObjetLocator.verifChampCombo( arg0 );
					combo.setSelectionParProgrammation(true);
					combo.deroule( );
				}
			}
			else
			{
				combo = WDObjetLocator.verifChampCombo( arg0 );
				combo.setSelectionParProgrammation(true);
				combo.deroule( );
			}
			// Refreshes the display after either path.
			IhmUtils.rafraichir();
		}
		finally
		{
			if( combo != null)
			{
				combo.setSelectionParProgrammation(false);
			}
			contexte.finExecFoncWL();
		}
	}

	// -----------------------------------
	// Enroulement de la combo :
	// -----------------------------------

	public static  synchronized void  comboFerme( WDObjet arg0 )
	{
		WDContexte contexte = GestionnaireExecution.debutExecFoncWL( contextNames[1] );
		WDCombo combo = null;
		try
		{

			// Same structure as comboOuvre, with enroule in place of deroule.
			if( arg0.isColonneCombo() )
			{
				WDColonneCombo colonneCombe = (WDColonneCombo)arg0;
				colonneCombe.getTable().setSelectionParProgrammation(true);
				if( colonneCombe.getTable().getPremiereLigneSelectionneeVue() >= 0 )
				{
					colonneCombe.enroule( );
				}
				colonneCombe.getTable().setSelectionParProgrammation(false);

				if (WDAPIFenetre.indicateur!=0)
				{
					combo = WDObjetLocator.verifChampCombo( arg0 );
					combo.setSelectionParProgrammation(true);
					combo.enroule( );
				}
			}
			else
			{
				combo = WDObjetLocator.verifChampCombo( arg0 );
				combo.setSelectionParProgrammation(true);
				combo.enroule( );
			}
			IhmUtils.rafraichir( );
		}
		finally
		{
			if( combo != null)
			{
				combo.setSelectionParProgrammation(false);
			}
			contexte.finExecFoncWL();
		}
	}



	public static  synchronized void couleurSelection( WDObjet objet, int couleurTexte, int couleurFond )
	{
		
		WDContexte contexte = GestionnaireExecution.debutExecFoncWL( contextNames[6] );
		try
		{
			// Text colour and background colour are set separately. repeindreChamp follows so the
			// new selection colours are drawn.
			ChampBase table = WDObjetLocator.verifChampListe( objet, true );

			table.setCouleurSelection( couleurTexte );
			table.setCouleurFondSelection( couleurFond );
			table.repeindreChamp();

		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	// Prépare les caractères d'une chaîne encodée
	private static char[] toXorChars( String s )
	{
		// This class has its own copy of the helper with its own constant. A single-character
		// string gets this extra XOR on its only character.
		char[] cs = s.toCharArray();
		if( cs.length < 2 )
		{
			cs[0] ^= 0x53;
		}
		return cs;
	}

	// Décode les caractères par un XOR avec une clé cyclique de 5 valeurs
	private static String xorDecode( char[] cs )
	{
		// Each character is XORed in place with a key picked by its position modulo 5, using keys
		// different from WDAPIFenetre_Commun's. Index 6 uses the case-1 key.
		for( int i = 0 ; i < cs.length ; i++ )
		{
			int key;
			switch( i % 5 )
			{
				case 0:
					key = 61;
					break;
				case 1:
					key = 48;
					break;
				case 2:
					key = 71;
					break;
				case 3:
					key = 80;
					break;
				default:
					key = 83;
					break;
			}
			cs[i] = (char)( cs[i] ^ key );
		}
		return new String( cs ).intern();
	}

    static
    {
        // Built at class load, before any entry point indexes it.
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
            xorDecode(toXorChars(""))
        };
    }

}
