/*
 * Static entry points for message boxes, input dialogs, focus changes, and lookup or enumeration
 * of fields, menus and tabs. Each method that does work first gets a WDContexte from
 * ContexteFactory, keyed by an entry of the encodedStrings table. It then does its job through
 * GestionnaireDialogue, WDObjetFinder, WDIndirection or WDProjet, and calls finExecFoncWL in a
 * finally block so the context is closed on every exit. Short overloads delegate to the fullest
 * variant with default arguments. The shared static WDAPIFenetre.compatMode changes the behaviour
 * of confirmer, sablier and ongletDuChamp.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.conversion.ChaineUtil;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contexte.ContexteFactory;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.RepriseSaisieException;
import fr.pcsoft.wdjava.framework.exception.GestionErreur;
import fr.pcsoft.wdjava.framework.dialogue.GestionnaireDialogue;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDOnglet;
import fr.pcsoft.wdjava.framework.ihm.action.WDActionPredefinie;
import fr.pcsoft.wdjava.framework.ihm.parcours.EnumerateurChamps;
import fr.pcsoft.wdjava.framework.ihm.parcours.EnumerateurElements;
import fr.pcsoft.wdjava.framework.ihm.parcours.EnumerateurMenus;
import fr.pcsoft.wdjava.framework.ihm.parcours.GestionFocus;
import fr.pcsoft.wdjava.framework.ihm.WDConteneur;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenu;
import fr.pcsoft.wdjava.framework.ihm.WDElementProjet;
import fr.pcsoft.wdjava.framework.ihm.WDChamp;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.indirection.WDObjetFinder;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDAPIDivers_Commun {
	
	/**
	 * Table of strings looked up by position, built once at class initialization by passing each
	 * literal through toCharBuffer and then decodeString. Entries serve as keys for
	 * ContexteFactory.getContexte and as WDMSG message or label keys. Some indices are shared: 2,
	 * 4 and 5 by the error paths, and 7 by both enumereElement overloads.
	 */
	private static String[] encodedStrings = new String[] {
			/*0*/ decodeString(toCharBuffer(""))
			/*1*/ , decodeString(toCharBuffer(""))
			/*2*/ , decodeString(toCharBuffer(""))
			/*3*/ , decodeString(toCharBuffer(""))
			/*4*/ , decodeString(toCharBuffer(""))
			/*5*/ , decodeString(toCharBuffer(""))
			/*6*/ , decodeString(toCharBuffer(""))
			/*7*/ , decodeString(toCharBuffer(""))
			/*8*/ , decodeString(toCharBuffer(""))
			/*9*/, decodeString(toCharBuffer(""))
			/*10*/, decodeString(toCharBuffer(""))
			/*11*/ , decodeString(toCharBuffer(""))
			/*12*/ , decodeString(toCharBuffer(""))
			/*13*/ , decodeString(toCharBuffer(""))
			/*14*/ , decodeString(toCharBuffer(""))
			/*15*/ , decodeString(toCharBuffer(""))
			/*16*/ , decodeString(toCharBuffer(""))
			/*17*/ , decodeString(toCharBuffer(""))
			/*18*/ , decodeString(toCharBuffer(""))
			/*19*/ , decodeString(toCharBuffer(""))
			/*20*/ , decodeString(toCharBuffer(""))
			/*21*/ , decodeString(toCharBuffer(""))
			/*22*/ , decodeString(toCharBuffer(""))
			/*23*/ , decodeString(toCharBuffer(""))
			/*24*/ , decodeString(toCharBuffer(""))
			/*25*/ , decodeString(toCharBuffer(""))
			/*26*/ , decodeString(toCharBuffer(""))
			
			};
	
	public WDAPIDivers_Commun() {
	}
	
	/**
	 * Passes WDEntier 1 as the label, so the numeric branch of the two-argument form runs with
	 * prmMessage as the text and no extra buttons.
	 */
	public static WDEntier confirmer( String prmMessage ) {
		return confirmer( new WDEntier(1), new String[] {prmMessage} );
	}

	/**
	 * The mode depends on prmIntitule. If it is numeric, prmBoutons[0] is the text, the remaining
	 * entries are buttons, and the number is the last afficherMessage argument. Otherwise
	 * prmIntitule's string is the text, all of prmBoutons are buttons, and 1 is passed. Example:
	 * (WDEntier 2, {"Save?","A","B"}) with compatMode 0 gives text "Save?", buttons {"A","B"} and
	 * last argument 2. The numeric mode needs at least one element in prmBoutons.
	 */
	public static WDEntier confirmer( WDObjet prmIntitule, String[] prmBoutons ) {
		WDContexte contexte = ContexteFactory.getContexte(encodedStrings[14]);
		try {
			String[] boutons ;
			
			if ( prmIntitule.isNumerique() ) {
				String intitulePersonnalise = prmBoutons[0] ;
				String[] autresBoutons ;
				if (prmBoutons.length > 1) {
					autresBoutons = new String[prmBoutons.length-1];
					System.arraycopy(prmBoutons, 1, autresBoutons, 0, autresBoutons.length) ;
					// Under a non-zero compatMode the copied buttons are discarded, so only the
					// text reaches the dialog.
					if( WDAPIFenetre.compatMode !=0 ) {
						autresBoutons = null ;
					}
				}
				else {
					autresBoutons = null ;
				}
				
				return new WDEntier( GestionnaireDialogue.getInstance().afficherMessage(3, intitulePersonnalise, autresBoutons, prmIntitule.getInt()) );
			}
			else {
				boutons = prmBoutons ;
				return new WDEntier( GestionnaireDialogue.getInstance().afficherMessage( 3
						, prmIntitule.getString(), boutons, 1 ) ) ;
			}
		}
		finally {
			// Runs after either return statement has built its value, so the context is closed
			// whichever branch was taken.
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Delegates with an empty button array rather than null.
	 */
	public static void erreur( String prmMessage ) {
		erreur( prmMessage, new String[0] );
	}
	/**
	 * Shows prmMessage as message type 1, with 0 as the last argument, unlike confirmer's 1 or
	 * custom number.
	 */
	public static void erreur( String prmMessage, String[] prmBoutons ) {
		WDContexte contexte = ContexteFactory.getContexte(encodedStrings[10]);
		try {
			GestionnaireDialogue.getInstance().afficherMessage( 1
					, prmMessage, prmBoutons, 0 ) ;
		}
		finally {
			contexte.finExecFoncWL();
		}
	}
	public static void avertissement( String prmMessage ) {
		avertissement( prmMessage, new String[0] );
	}
	/**
	 * Same as erreur, but with message type 4.
	 */
	public static void avertissement( String prmMessage, String[] prmBoutons ) {
		WDContexte contexte = ContexteFactory.getContexte(encodedStrings[23]);
		try {
			GestionnaireDialogue.getInstance().afficherMessage( 4
					, prmMessage, prmBoutons, 0 ) ;
		}
		finally {
			contexte.finExecFoncWL();
		}
	}
	public static WDEntier donneIdentifiant() {
		WDContexte contexte = ContexteFactory.getContexte(encodedStrings[17]);
		try {
			// Each call asks the project singleton for a new identifier and wraps it, so two calls
			// are not expected to share a value.
			return new WDEntier( WDProjet.getInstance().getNouvelIdentifiant() ) ;
		}
		finally {
			contexte.finExecFoncWL();
		}
	}
	/**
	 * Has no normal return. After the target check it always throws a RepriseSaisieException
	 * carrying the target. A null argument means the context's current object.
	 */
	public static void repriseSaisie( WDObjet prmChamp ) {
		WDContexte contexte = ContexteFactory.getContexte(encodedStrings[1]);
		try {
			WDElementProjet champCible ;
			if( prmChamp == null ) {
				prmChamp = contexte.getObjetEnCours() ;
			}
			champCible = WDObjetFinder.getElement( prmChamp ) ;
			// Only fields and columns are accepted. Any other element raises an error built from
			// message 2, a newline, and message 0 formatted with the element's name and type name.
			if( !champCible.isChamp() && !champCible.isColonne() ) {
				GestionErreur.declencherErreur( WDMSG.getMessage(encodedStrings[2])+"\n"+WDMSG.formaterMessage(encodedStrings[0], champCible._getNom(),champCible.getNomType()) );
			}
			throw new RepriseSaisieException( champCible );
		}
		finally {
			contexte.finExecFoncWL();
		}
	}
	public static void repriseSaisie() {
		repriseSaisie(null);
	}
	/**
	 * When prmParams is non-null and non-empty, its values are substituted into prmMessage through
	 * ChaineUtil.remplacerParametres before display. The second afficherDialogue argument is null
	 * here, whereas saisie passes an input object there.
	 */
	public static WDEntier dialogue( String prmMessage, String[] prmIntitules
			, int[] prmTypes, int prmIcone
			, int prmTypeDebutBoutons, int prmTypeIcone, String prmIcoPerso
			, String[] prmParams ) {
		WDContexte contexte = ContexteFactory.getContexte(encodedStrings[20]);
		try {
			if( prmParams != null ) {
				if( prmParams.length > 0 ) {
					prmMessage = ChaineUtil.remplacerParametres(prmMessage, prmParams);
				}
			}
			return new WDEntier( GestionnaireDialogue.getInstance().afficherDialogue(prmMessage, null, prmIntitules
					, prmTypes, prmIcone, prmTypeDebutBoutons
					, prmTypeIcone, prmIcoPerso ) ) ;
		}
		finally {
			contexte.finExecFoncWL();
		}
	}
	
	public static WDEntier dialogue( String prmMessage, String[] prmIntitules
			, int[] prmTypes, int prmIcone
			, int prmTypeDebutBoutons, int prmTypeIcone, String prmIcoPerso ) {
		return dialogue( prmMessage, prmIntitules
				, prmTypes, prmIcone
				, prmTypeDebutBoutons, prmTypeIcone, prmIcoPerso
				, null );
	}

	/**
	 * Delegates with an empty custom icon string and no substitution parameters.
	 */
	public static WDEntier dialogue( String prmMessage, String[] prmIntitules
			, int[] prmTypes, int prmIcone
			, int prmTypeDebutBoutons, int prmTypeIcone ) {
		return dialogue( prmMessage, prmIntitules
				, prmTypes, prmIcone
				, prmTypeDebutBoutons, prmTypeIcone, "" 
				, null );
	}

	/**
	 * With true, the hourglass is shown and the method returns while compatMode is 0. Under a
	 * non-zero compatMode it falls through, so masquerSablier runs right after afficherSablier.
	 * With false, the hourglass is only hidden. Without a current window nothing happens.
	 */
	public static void sablier( boolean prmOnOff ) {
		WDContexte contexte = ContexteFactory.getContexte(encodedStrings[8]);
		try {
			WDAbstractFenetre fenetreEnCours = contexte.getFenetreEnCours() ;
			if( fenetreEnCours != null ) {
				if( prmOnOff ) {
					fenetreEnCours.afficherSablier() ;
					if( WDAPIFenetre.compatMode ==0 ) {
						return ;
					}
				}
				fenetreEnCours.masquerSablier();
			}
		}
		finally {
			contexte.finExecFoncWL();
		}
	}
	/*
	 * Mettre le focus sur un champ
	 */
	public static void ecranPremier(WDObjet prmCible) {
		// Unlike donneFocus, it does not call GestionFocus.appliquerFocus and does not fall back
		// to the current object. A WDException from prendreFocus is reported through
		// WDAPIJava.raiseError, prefixed with message 2.
		WDContexte contexte = ContexteFactory.getContexte(encodedStrings[16]);
		try {
			WDElementProjet fenCible = WDObjetFinder.getElement(prmCible);
			try {
				fenCible.prendreFocus();
			} catch (WDException e) {
				WDAPIJava.raiseError(WDMSG.getMessage(encodedStrings[2])+"\n"+e.getMessage());
			}
		}
		finally {
			contexte.finExecFoncWL();
		}
	}
	
	public static WDBooleen champExiste( String prmNomChamp ) {
		WDContexte contexte = ContexteFactory.getContexte(encodedStrings[24]);
		try {
			// Resolves the name through WDIndirection.get2 with mode 4. The result is true only
			// when something is found and it is not a column.
			WDObjet fenCible = WDIndirection.get2(prmNomChamp,4) ;
			return new WDBooleen( (fenCible!=null&&!fenCible.isColonne())?true:false ) ;
		}
		finally {
			contexte.finExecFoncWL();
		}
	}

	/**
	 * For a column, returns the name of its parent element. For a field, returns the name of its
	 * parent window. Any other element, or a field with no parent window, gives an empty string.
	 */
	public static WDChaine parentObjet( WDObjet prmFacultatif ) {
		WDContexte contexte = ContexteFactory.getContexte(encodedStrings[15]);
		try {
			WDObjet obj = WDObjetFinder.getElement(prmFacultatif) ;
			if( obj.isColonne() ) {
				return ((WDElementProjet)((WDElementProjet)obj).getPere()).getNom() ;
			}
			else {
				if( obj.isChamp() ) {
					WDAbstractFenetre fenMere = ((WDChamp)obj).getFenetreMere() ;
					if( fenMere != null ) {
						return new WDChaine( fenMere._getNom() ) ;
					}
				}
				return new WDChaine("") ;
			}
		}
		finally {
			contexte.finExecFoncWL();
		}
	}

	/*
	 * Nom du champ en cours
	 */
	public static WDChaine champEnCours() {
		// The focused element comes from the project, not from the context, and the result is
		// empty when there is none.
		WDContexte contexte = ContexteFactory.getContexte(encodedStrings[11]);
		try {
			String nom ;
			WDElementProjet champEnCours = WDProjet.getInstance().getChampFocus() ;
			if( champEnCours == null ) {
				nom = "" ;
			}
			else {
				WDAbstractFenetre fenetreEnCours = contexte.getFenetreEnCours();
				// The name is prefixed with its parent window's name only when a current window
				// exists, the focused element is not a window, and its window differs from the
				// current one. The two names are joined with nothing between them: field "X" in
				// window "F2", while "F1" is current, gives "F2X".
				if( fenetreEnCours != null && !champEnCours.isFenetre() && !fenetreEnCours.equals(champEnCours.getFenetreMere()) ) {
					nom = champEnCours.getFenetreMere()._getNom()+""+champEnCours._getNom();
				}
				else {
					nom = champEnCours.getNom() ;
				}
			}
			return new WDChaine( nom ) ;
		}
		finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDChaine champPremier( WDObjet prmFacultatif ) {
		// With an argument, the window is resolved through getFenetre(..., true, true); otherwise
		// the context's current window is used. The result is the name of the navigable field at
		// position 0, or an empty string when there is no window or no navigable field.
		WDContexte contexte = ContexteFactory.getContexte(encodedStrings[25]);
		try {
			WDAbstractFenetre fenetreCible = null;
			if( prmFacultatif != null ) {
				fenetreCible = WDObjetFinder.getInstance().getFenetre( prmFacultatif , true, true ) ;
			} else {
				fenetreCible = contexte.getFenetreEnCours() ;
			}
			if( fenetreCible == null ) {
				return new WDChaine("") ;
			}
			WDChamp champ = (WDChamp)fenetreCible.getChampNavigable(0) ;
			if( champ == null ) {
				return new WDChaine() ;
			}
			return champ.getNom() ;
		}
		finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDChaine champPremier() {
		return champPremier( null ) ;
	}

	public static WDChaine champPrecedent() {
		// Returns the previous field name reported by the current window, or an empty string when
		// there is no window or it reports null.
		WDContexte contexte = ContexteFactory.getContexte(encodedStrings[13]);
		try {
			String nom = null ;
			WDAbstractFenetre fenetreEnCours = contexte.getFenetreEnCours();
			if( fenetreEnCours != null ) {
				nom = fenetreEnCours.getChampPrecedent();
			}
			if( nom != null ) {
				return new WDChaine(nom);
			} 
			else {
				return new WDChaine("") ;
			}
		}
		finally {
			contexte.finExecFoncWL();
		}
	}

	/**
	 * An index equal to the count plus one returns an empty string to mark the end of the
	 * enumeration. Other indices rejected by getChamp raise an error from messages 5 and 4,
	 * formatted with the index and the count. Example: with 3 fields, index 4 gives "", while
	 * index 7 reports 7 and 3. A null field also gives an empty string.
	 */
	public static WDChaine enumereChamp( WDObjet prmParent, int prmIndice, int prmTypeEnum ) {
		WDContexte contexte = ContexteFactory.getContexte(encodedStrings[3]);
		try {
			WDElementProjet elemParent = WDObjetFinder.getElement(prmParent) ;
			EnumerateurChamps enumChamps = EnumerateurChamps.creer(elemParent, prmTypeEnum);
			int nbChamp = enumChamps.getNombre();
			if ( prmIndice == nbChamp+1 ) {
				return new WDChaine(""); // indice juste après le dernier : fin de l'énumération
			}
			try {
				WDChamp champ = enumChamps.getChamp(prmIndice);
				if( champ != null ) {
					return champ.getNom() ;
				}
			}
			catch( IndexOutOfBoundsException e ) {
				GestionErreur.declencherErreur(WDMSG.formaterMessage(encodedStrings[5], "",""+prmIndice) +"\n"+
						WDMSG.formaterMessage(encodedStrings[4], "",String.valueOf(nbChamp)));
			}
			return new WDChaine("") ;
		}
		finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDChaine enumereChamp( WDObjet prmParent, int prmIndice ) {
		// Uses enumeration type 0 for the default form.
		return enumereChamp( prmParent, prmIndice, 0x00 );
	}

	public static WDChaine enumereElement() {
		WDContexte contexte = ContexteFactory.getContexte(encodedStrings[7]);
		try {
			// Without an index, the whole enumeration result from EnumerateurElements is returned;
			// the overload below asks for the entry at one index.
			return new WDChaine( EnumerateurElements.enumerer() ) ;
		}
		finally {
			contexte.finExecFoncWL();
		}
	}
	public static WDChaine enumereElement( int prmIndice ) {
		WDContexte contexte = ContexteFactory.getContexte(encodedStrings[7]);
		try {
			return new WDChaine( EnumerateurElements.enumererIndice(prmIndice) ) ;
		}
		finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDChaine ongletDuChamp( WDObjet prmCible ) {
		WDContexte contexte = ContexteFactory.getContexte(encodedStrings[9]);
		try {
			// Starts from the target's parent and climbs the parent chain, returning the name of
			// the first WDOnglet found, or an empty string if none is found.
			WDConteneur parent = ((WDElementProjet)WDObjetFinder.getElement(prmCible)).getPere() ;
			while( parent != null ) {
				if( parent instanceof WDOnglet ) {
					return ((WDOnglet)parent).getNom() ;
				}
				parent = ((WDElementProjet)parent).getPere() ;
				// Under a non-zero compatMode the loop stops after one step, so only the direct
				// parent is checked.
				if( WDAPIFenetre.compatMode !=0 ) {
					break ;
				}
			}
			return new WDChaine() ;
		}
		finally {
			contexte.finExecFoncWL();
		}
	}
	/*
	 * Exécuter une action prédéfinie
	 */
	public static void executeActionPredefinie( int prmIndice, WDObjet[] prmParams ) {
		WDContexte contexte = ContexteFactory.getContexte(encodedStrings[18]);
		try {
			// The index and parameters are passed unchanged; the one-argument overload passes null
			// parameters.
			WDActionPredefinie.executeActionPredefinie( prmIndice, prmParams ) ;
		}
		finally {
			contexte.finExecFoncWL();
		}
	}
	public static void executeActionPredefinie( int prmIndice ) {
		executeActionPredefinie( prmIndice, null ) ;
	}

	/*
	 * Mettre le focus sur un champ
	 */
	public static void donneFocus( WDObjet prmCible ) {
		// A null target means the context's current object. After prendreFocus,
		// GestionFocus.appliquerFocus is called to apply the change. A WDException goes through
		// GestionErreur.declencherErreur, prefixed with message 2, instead of the raiseError used
		// by ecranPremier.
		WDContexte contexte = ContexteFactory.getContexte(encodedStrings[6]);
		try {
			if( prmCible == null ) {
				prmCible = contexte.getObjetEnCours() ;
			}
			WDElementProjet fenCible = WDObjetFinder.getElement(prmCible);
			try {
				fenCible.prendreFocus();
				GestionFocus.appliquerFocus(); 
			} catch (WDException e) {
				GestionErreur.declencherErreur(WDMSG.getMessage(encodedStrings[2])+"\n"+e.getMessage());
			}
		}
		finally {
			contexte.finExecFoncWL();
		}
	}
	public static void donneFocus() {
		donneFocus( null ) ;
	}
	public static WDChaine enumereMenu( WDObjet prmCible, int prmIndice ) {
		WDContexte contexte = ContexteFactory.getContexte(encodedStrings[26]);
		try {
			// A window contributes its main menu and a WDMenu is used as is. Any other element
			// leaves menu null, which gives an empty string. The end marker and the out-of-range
			// error follow the same rules as enumereChamp.
			WDElementProjet champCible = WDObjetFinder.getElement(prmCible) ;
			WDMenu menu = null ;
			if( champCible.isFenetre() ) {
				menu = ((WDFenetre)champCible).getMenuPrincipal() ;
			} else if( champCible instanceof WDMenu ) {
				menu = (WDMenu)champCible ;
			}
			if( menu != null ) {
				EnumerateurMenus enumMenus = EnumerateurMenus.creer(menu);
				int nbMenu = enumMenus.getNombre();
				if ( prmIndice == nbMenu+1 ) {
					return new WDChaine(""); // indice juste après le dernier : fin de l'énumération
				}
				try {
					WDOptionMenu menuVise = enumMenus.getOption(prmIndice);
					if( menuVise != null ) {
						return menuVise.getNom() ;
					}
				}
				catch( IndexOutOfBoundsException e ) {
					GestionErreur.declencherErreur(WDMSG.formaterMessage(encodedStrings[5], "",""+prmIndice) +"\n"+
							WDMSG.formaterMessage(encodedStrings[4], "",String.valueOf(nbMenu)));
				}
			}
			return new WDChaine("") ;
		}
		finally {
			contexte.finExecFoncWL();
		}
	}
	public static WDEntier occurrence( WDObjet prmCible ) {
		WDContexte contexte = ContexteFactory.getContexte(encodedStrings[19]);
		try {
			// Works on the target's string form, so prmCible must not be null. An empty string
			// falls back to the current object's string.
			String nomCible = prmCible.getString();
			if( nomCible.equals("")) {
				WDObjet objetEnCours = contexte.getObjetEnCours() ;
				if( objetEnCours != null ) {
					nomCible = objetEnCours.getString();
				}
			}
			// The name is resolved through WDIndirection.get with mode 4. A group returns its own
			// occurrence count, any other found object counts as 1, and a name that resolves to
			// nothing gives 0.
			WDObjet selecteur = WDIndirection.get( nomCible , 4 );
			if( selecteur != null ) {
				if( selecteur.isGroupe() ) {
					return ((WDGroupe)selecteur).getOccurrence() ;
				}
				else {
					return new WDEntier(1);
				}
			}
			else {
				return new WDEntier(0) ;
			}
		}
		finally {
			contexte.finExecFoncWL();
		}
	}
	/**
	 * Same flow as dialogue, but prmxEcrasConntroleur is passed to afficherDialogue as the object
	 * being edited and prmInfoOuLibe as the last argument.
	 */
	public static WDEntier saisie( String prmMessage, String[] prmIntitules, int[] prmTypes, int prmIcone
			, int prmTypeDebutBoutons, int prmTypeIcone, String prmInfoOuLibe, WDObjet prmxEcrasConntroleur
			, String[] prmParams ) {
		WDContexte contexte = ContexteFactory.getContexte(encodedStrings[12]);
		try {
			if( prmParams != null ) {
				if( prmParams.length > 0 ) {
					prmMessage = ChaineUtil.remplacerParametres(prmMessage, prmParams);
				}
			}
			return new WDEntier(GestionnaireDialogue.getInstance().afficherDialogue( prmMessage, prmxEcrasConntroleur, prmIntitules
					, prmTypes, prmIcone, prmTypeDebutBoutons
					, prmTypeIcone, prmInfoOuLibe )
			) ;
		}
		finally {
			contexte.finExecFoncWL();
		}
	}
	public static WDEntier saisie( String prmMessage, String[] prmIntitules, int[] prmTypes, int prmIcone
			, int prmTypeDebutBoutons, int prmTypeIcone, String prmInfoOuLibe, WDObjet prmxEcrasConntroleur ) {
		return saisie( prmMessage, prmIntitules, prmTypes, prmIcone
				, prmTypeDebutBoutons, prmTypeIcone, prmInfoOuLibe, prmxEcrasConntroleur
				, null );
	}
	/**
	 * Delegates with an empty info text and no substitution parameters.
	 */
	public static WDEntier saisie( String prmMessage, String[] prmIntitules, int[] prmTypes, int prmIcone
			, int prmTypeDebutBoutons, int prmTypeIcone, WDObjet prmxEcrasConntroleur ) {
		return saisie( prmMessage, prmIntitules, prmTypes, prmIcone
				, prmTypeDebutBoutons, prmTypeIcone, "", prmxEcrasConntroleur
				, null );
	}
	/**
	 * Default form with two buttons, labelled from WDMSG entries 22 and 21, with button types
	 * {1,0}, icon 0, start type 1, icon type 1 and no info text.
	 */
	public static WDEntier saisie( String prmMessage, WDObjet prmCible ) {
		return saisie( prmMessage, new String[]{WDMSG.getLibelle(encodedStrings[22]), WDMSG.getLibelle(encodedStrings[21])}
		, new int[]{1,0}, 0, 1, 1, "", prmCible, null ) ; 
	}
	public static WDEntier saisie( String prmMessage, WDObjet prmCible, String[] prmParam ) {
		return saisie( prmMessage, new String[]{WDMSG.getLibelle(encodedStrings[22]), WDMSG.getLibelle(encodedStrings[21])}
		, new int[]{1,0}, 0, 1, 1, "", prmCible, prmParam ) ; 
	}
	
	/**
	 * Converts the string to a char array. For a one-character string the single char is XORed
	 * with 0x20 before decodeString sees it.
	 */
	private static char[] toCharBuffer(String st) {
		char[] out = st.toCharArray() ;
		if( out.length<2 ) {
			out[0] = (char)(out[0] ^ 0x20);
		}
		return out ;
	}

	/**
	 * Works in place on the given array, XORing each char with a key chosen by its position modulo
	 * 5, so the five keys repeat every five chars. Example: position 7 gives 7 % 5 = 2 and key
	 * 0x23. The result is interned, so equal strings share one instance.
	 */
	private static String decodeString(char[] st) {
		char[] tmp = st ;
		int i=0, taille = tmp.length ;
		while (taille>i) {
			switch (i % 5) {
			case 0:
				tmp[i] = (char)(tmp[i]^0x31);
				break;
			case 1:
				tmp[i] = (char)(tmp[i]^0x76);
				break;
			case 2:
				tmp[i] = (char)(tmp[i]^0x23);
				break;
			case 3:
				tmp[i] = (char)(tmp[i]^0x67);
				break;
			default:
				tmp[i] = (char)(tmp[i]^0x20);
				break;
			}
			i++ ;
		}
		return new String(tmp).intern();
	}

}
