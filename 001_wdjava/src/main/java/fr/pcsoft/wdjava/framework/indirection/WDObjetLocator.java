/*
 * Resolves names used at run time into interface objects such as controls, columns, windows and
 * menus, and checks that an object is of the kind a caller needs. getVariable does name lookup: it
 * searches the current context object's children and siblings, then the current window, then a
 * project window of that name. verifierType maps an integer type code onto the object's matching
 * predicate. The verif helpers accept either an object or a string holding a name, resolve strings
 * through getChampByName, check the type and report mismatches through throwTypeError and the
 * runtime error API. Error texts are keys taken from messageTable, and the shared static
 * interrupted value changes several search and message paths.
 */
package fr.pcsoft.wdjava.framework.indirection;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.convert.ValueConverter;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.exception.WDObjetException;
import fr.pcsoft.wdjava.framework.ihm.AbstractTableColumn;
import fr.pcsoft.wdjava.framework.ihm.ChampBase;
import fr.pcsoft.wdjava.framework.ihm.ChampTableOuZR;
import fr.pcsoft.wdjava.framework.ihm.Config;
import fr.pcsoft.wdjava.framework.ihm.ControlHandle;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDArbre;
import fr.pcsoft.wdjava.framework.ihm.WDCalendrier;
import fr.pcsoft.wdjava.framework.ihm.WDChampFenetreInterne;
import fr.pcsoft.wdjava.framework.ihm.WDColonneCombo;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDForme;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDListe;
import fr.pcsoft.wdjava.framework.ihm.WDListeImage;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.WDTableHierarchique;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.WDObjetAvecFils;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.ihm.menu.MenuParent;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.StringTokenizer;

/**
 * All members are static, and the only shared state is messageTable and interrupted.
 */
public class WDObjetLocator {
	private final static int anyType=-1;

/**
 * Message keys passed to WDMSG, each entry produced at class initialisation by decodeChars then
 * decodeString. The methods below refer to entries only by fixed index, so reordering the array
 * changes which message each error shows.
 */
private static String[] messageTable={decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars(""))};
/**
 * Shared static value read by the search and error paths. When it is non-zero, rechercherVariable
 * falls through to later search steps after a hit, getVariable stops walking a dotted path early,
 * verifObjetAPCode uses an indirection lookup for an empty name, and throwTypeError picks the
 * generic message for image and shape codes.
 */
public static int interrupted=0;
	
	/**
	 * Resolves a control name to an object and throws WDObjetException with message 3, formatted
	 * with the name, when nothing matches. An empty name selects the object currently in the call
	 * context instead of searching. p_szNomChamp must not be null, since equals is called on it.
	 */
	public static WDObjet getChampByName(String p_szNomChamp,int p_nType) throws WDObjetException {
		WDObjet wdResult=null;
		if (p_szNomChamp.equals("")) {
			wdResult=WDAppelContexte.getContexte().getObjetEnCours();
		} else {
			wdResult=getVariable(p_szNomChamp,p_nType);
		}
		if (wdResult==null) {
			throw new WDObjetException(WDMSG.formaterMessage(messageTable[3],p_szNomChamp));
		}
		return wdResult;
	}
	
	/**
	 * Each rechercher shortcut forwards to getVariable with a fixed type code, and the matching
	 * case in verifierType decides what qualifies; for example rechercherCombo uses 1008, which
	 * also accepts a combo column through its combo. A name that resolves to an object of another
	 * kind gives null, not an exception.
	 */
	public static WDObjet rechercherArbre(String p_szNom) {
		return getVariable(p_szNom,1001);
	}
	public static WDObjet rechercherChampImage(String p_szNom) {
		return getVariable(p_szNom,1010);
	}
	public static WDObjet rechercherChampForme(String p_szNom) {
		return getVariable(p_szNom,1012);
	}
	public static WDObjet rechercherListe(String p_szNom) {
		return getVariable(p_szNom,1002);
	}
	public static WDObjet rechercherTable(String p_szNom) {
		return getVariable(p_szNom,1003);
	}
	public static WDObjet rechercherTableHierarchique(String p_szNom) {
		return getVariable(p_szNom,1017);
	}
	public static WDObjet rechercherLibelle(String p_szNom) {
		return getVariable(p_szNom,1007);
	}
	public static WDObjet rechercherChampFenetreInterne(String p_szNom) {
		return getVariable(p_szNom,1018);
	}
	public static WDObjet rechercherBouton(String p_szNom) {
		return getVariable(p_szNom,1009);
	}
	public static WDObjet rechercherColonne(String p_szNom) {
		return getVariable(p_szNom,1004);
	}
	public static WDObjet rechercherChampListe(String p_szNom) {
		return getVariable(p_szNom,1005);
	}
	public static WDObjet rechercherColonneCombo(String p_szNom) {
		return getVariable(p_szNom,1006);
	}
	public static WDObjet rechercherCombo(String p_szNom) {
		return getVariable(p_szNom,1008);
	}
	public static WDObjet rechercherMenuContextuel(String p_szNom) {
		return getVariable(p_szNom,1011);
	}
	public static WDObjet rechercherZoneRepetee(String p_szNom) {
		return getVariable(p_szNom,1014);
	}
	public static WDObjet rechercherTableOuZR(String p_szNom) {
		return getVariable(p_szNom,1016);
	}
	public static WDObjet rechercherAttributZoneRepetee(String p_szNom) {
		return getVariable(p_szNom,1015);
	}

	/**
	 * Returns null for a null or empty name. A name without a dot is a single search with the
	 * requested type. For a dotted name, every token except the last is searched with type -1, and
	 * only the last is checked against p_nType.
	 */
	public static WDObjet getVariable(String p_szVariable,int p_nType) {
		if (p_szVariable==null || p_szVariable.equals("")) {
			return null;
		}
		WDObjet wdResult=null;
		if (p_szVariable.indexOf('.')==-1) {
			wdResult=rechercherVariable(p_szVariable,p_nType);
		} else {
			if (p_szVariable.indexOf(messageTable[24])!=-1 || p_szVariable.startsWith("") || p_szVariable.endsWith("")) {
				return null;
			}
			StringTokenizer st = new StringTokenizer(p_szVariable, "");
			int nNbToken=st.countTokens();
			wdResult=rechercherVariable(st.nextToken(),-1);
			// nNbToken counts the tokens left to consume. With three tokens the first is found in
			// context, and the pre-decrement gives 2, so one middle token is looked up inside it.
			// The next test gives 1 and ends the loop, leaving the last token for the typed lookup
			// below.
			while (wdResult!=null && --nNbToken>1) {
				wdResult=rechercherVariableDans(st.nextToken(), wdResult,-1);
				// A non-zero interrupted value ends the walk early. The next unread token is then
				// treated as the final one and checked against p_nType inside whatever object was
				// reached.
				if (interrupted!=0) {
					break;
				}
			}
			if (wdResult!=null) {
				wdResult=rechercherVariableDans(st.nextToken(), wdResult,p_nType);
			}
		}
		return wdResult;
	}

	/**
	 * Searches up to four places in order, after lowercasing the name, and returns the first hit
	 * only if verifierType accepts it. The loop runs only while no hit exists, so the first
	 * non-null hit ends the search even when its type is rejected; the method then returns null
	 * rather than trying later steps.
	 */
	public static WDObjet rechercherVariable(String p_szNomVariable,int p_nType) {
		// interrupted is read once so every step of this search sees the same value.
		int nInterrupted=interrupted;
	    WDObjet wdResultat = null;
	    // Recherche
	    WDObjet wdResult=null;
	    WDContexte context=WDAppelContexte.getContexte();
	    p_szNomVariable=p_szNomVariable.toLowerCase();
	    int nEtape=0;
	    while (wdResult==null && nEtape<4) {
	    	// Steps 1 to 3 break only when nInterrupted is zero; otherwise control falls through
	    	// into the next case in the same pass, and a later step's hit overwrites the earlier
	    	// one. A missing current object or window breaks without a result, so the while loop
	    	// moves on to the next step.
	    	switch(++nEtape){
			    case 1:
			    	// Recherche dans les fils de l'objet se trouvant dans le contexte
			    	if (context.getObjetEnCours()!=null) {
				    	// Steps 1 and 2 search without a type code, so their hits are filtered
				    	// only by verifierType after the switch.
				    	wdResult=context.getObjetEnCours().getFils(p_szNomVariable);
				    	if (nInterrupted==0) {
				    		break;
				    	}
			    	} else {
			    		break;
			    	}
			    case 2:
			    	// Recherche dans les objets frères de l'objet se trouvant dans le contexte
			    	if (context.getObjetEnCours()!=null) {
				    	wdResult=context.getObjetEnCours().getFrere(p_szNomVariable);
				    	if (nInterrupted==0) {
				    		break;
				    	}
			    	} else {
			    		break;
			    	}
			    case 3:
			    	// Recherche dans les fils de la fenêtre en cours
			    	if (context.getFenetreEnCours()!=null) {
				    	// The current-window search is the only step that passes p_nType down to
				    	// getFils.
				    	wdResult=context.getFenetreEnCours().getFils(p_szNomVariable,p_nType);
				    	if (nInterrupted==0) {
				    		break;
				    	}
			    	} else {
			    		break;
			    	}
			    case 4:
			    	// Recherche dans les autres fenêtres ouvertes
			    	if ((wdResult=WDProjet.getInstance().getFenetre(p_szNomVariable,true))!=null && !((WDFenetre)wdResult).estOuverte()) {
			    		wdResult=null;
			    	}
			    	break;
	    	}
	    	if (wdResult!=null) {
	    		wdResultat=wdResult;
		        if (!verifierType(wdResultat, p_nType)) {
		        	wdResultat=null;
		        }
	    	}
	    }
	    return wdResultat;
	}
	
	/**
	 * Looks a name up among the children of p_wdParent, passing the type code on. A parent that is
	 * neither a window nor a node yields null, and the parent must be non-null.
	 */
	public static WDObjet rechercherVariableDans(String p_szNomVariable,WDObjet p_wdParent,int p_nType) {
		WDObjet wdResult=null;
        // Recherche
        if (p_wdParent.isFenetre()) {
            wdResult=((WDFenetre)p_wdParent).getFils(p_szNomVariable,p_nType);
        } else if (p_wdParent.isNoeud()) {
            wdResult=((WDObjetAvecFils)p_wdParent).getFils(p_szNomVariable,p_nType);
        }
        return wdResult;
	}
	
	/**
	 * Maps a type code to the matching predicate on the object. -1 accepts any object, and an
	 * unlisted code returns false, so a new code is rejected until a case is added here. p_wdObjet
	 * must be non-null for every code other than -1.
	 */
	public static boolean verifierType(WDObjet p_wdObjet, int p_nTypeObjetRequis) {
        // Vérifie que les classes autorisées peuvent faire l'objet de la recherche
        // Si aucune ne matche le type demandé on renvoie false
        
        switch (p_nTypeObjetRequis) {
			case -1:
				return true;
			case 1001:
				return p_wdObjet.isArbre();
			case 1002:
				return p_wdObjet.isListe();
			case 1003:
				return p_wdObjet.isTable();
			case 1004:
				return p_wdObjet.isColonne();
			case 1006:
				return p_wdObjet.isColonneCombo();
			case 1005:
				return p_wdObjet.isChampListe();
			case 1010:
				return p_wdObjet.isChampImage();
			case 1012:
				return p_wdObjet.isForme();
			case 1007:
				return p_wdObjet.isLibelle();
			case 1009:
				return p_wdObjet.isBouton();
			case 1011:
				return p_wdObjet.isMenuContextuel();
			case 1014:
				return p_wdObjet.isZoneRepetee();
			case 1015:
				return p_wdObjet.isAttributZR();
			case 1008:
				// A combo column counts as a combo: the check is made on the combo returned by
				// getCombo, so for code 1008 a column whose combo reports isCombo passes.
				if (p_wdObjet.isColonneCombo()) {
					p_wdObjet=((WDColonneCombo)p_wdObjet).getCombo();
				}
				return p_wdObjet.isCombo();
			case 1013:
				return p_wdObjet.isListeImage();
			case 1017:
				return p_wdObjet.isTableHierarchique();
			case 1016:
				return p_wdObjet.isTable() || p_wdObjet.isZoneRepetee();
			case 1018:
				return p_wdObjet.isChampFenetreInterne();
			case 1019:
				return p_wdObjet instanceof MenuParent;
			case 1020:
				return p_wdObjet.isOptionMenu();
			case 1021:
				return p_wdObjet.isChamp();
			case 1022:
				return p_wdObjet.isCalendrier();
		}
		return false;
	}

	/**
	 * Code 1021 accepts any object whose isChamp is true. The empty function name means the error
	 * report names no function.
	 */
	public final static ControlHandle verifChamp(WDObjet p_wdObjet) {
		return (ControlHandle)checkObjetType(p_wdObjet,"",1021);
	}
	/**
	 * Common path for the single-type verif helpers. Null becomes an empty WDChaine, and any
	 * string is resolved through getChampByName with type -1, so null or an empty string selects
	 * the current context object. A failed lookup or a type mismatch raises WDObjetException,
	 * which is caught and reported through WDAPIJava.declencherErreur with message 6 and the
	 * function name. If that report returns, the caller receives null.
	 */
	private static WDObjet checkObjetType(WDObjet p_wdObjet,String p_szFonction,int p_nTypeAttendu) {
		WDObjet wdresult=null;
		if (p_wdObjet==null) {
			p_wdObjet=new WDChaine("");
		}
		try {
			wdresult=p_wdObjet;
			if (wdresult.isChaine()) {
				wdresult=getChampByName(wdresult.getString(),-1);
			}
			if (verifierType(wdresult,p_nTypeAttendu)) {
				return wdresult;
			}
			throwTypeError(wdresult,p_nTypeAttendu);
		} catch (WDObjetException e) {
			WDAPIJava.declencherErreur(WDMSG.formaterMessage(messageTable[6],"")+"\n"+e.getMessage(),"",p_szFonction);
		}
		return null;
	}
	
	public static ChampBase verifChampListe(WDObjet p_wdObjet, boolean p_b1erColonne) {
		return verifChampListe(p_wdObjet,"", p_b1erColonne);
	}
	/**
	 * Works like checkObjetType for code 1005, but returns the owning combo when given a combo
	 * column. When p_b1erColonne is false, the control must also report isMemoire, otherwise
	 * message 2 is raised with the object's name and type. Errors are reported the same way and
	 * leave the result null.
	 */
	public static ChampBase verifChampListe(WDObjet p_wdObjet, String p_szFonction, boolean p_b1erColonne) {
		WDObjet wdobj=null;
		ChampBase wdresult=null;
		if (p_wdObjet==null) {
			p_wdObjet=new WDChaine("");
		}
		try {
			wdobj=p_wdObjet;
			if (wdobj.isChaine()) {
				wdobj=getChampByName(wdobj.getString(),-1);
			}
			if (wdobj.isChampListe()) {
				if (wdobj instanceof WDColonneCombo) {
					wdresult=((WDColonneCombo)wdobj).getCombo();
				} else {
					wdresult=(ChampBase)wdobj;
				}
			} else {
				throwTypeError(wdobj,1005);
			}
			if (!p_b1erColonne && !wdresult.isMemoire() ) {
				throw new WDObjetException(WDMSG.formaterMessage(messageTable[2],wdobj.getNom().getString(),wdresult.getNomType()));
			}
		} catch (WDObjetException e) {
			WDAPIJava.declencherErreur(WDMSG.formaterMessage(messageTable[6],"")+"\n"+e.getMessage(),"",p_szFonction);
		}
		return wdresult;
	}

	public static WDListe verifListe(WDObjet p_wdObjet,String p_szFonction) {
		return (WDListe)checkObjetType(p_wdObjet,p_szFonction,1002);
	}
	public static WDListe verifListe(WDObjet p_wdObjet) {
		return verifListe(p_wdObjet,"");
	}
	public static WDArbre verifArbre(WDObjet p_wdObjet,String p_szFonction) {
		return (WDArbre)checkObjetType(p_wdObjet,p_szFonction,1001);
	}
	public static WDArbre verifArbre(WDObjet p_wdObjet) {
		return (WDArbre)checkObjetType(p_wdObjet,"",1001);
	}

	public static WDImage verifChampImage(WDObjet p_wdObjet) {
		return (WDImage)checkObjetType(p_wdObjet,"",1010);
	}
	
	public static WDForme verifChampForme(WDObjet p_wdObjet) {
		return (WDForme)checkObjetType(p_wdObjet,"",1012);
	}

	public static WDLibelle verifLibelle(WDObjet p_wdObjet) {
		return (WDLibelle)checkObjetType(p_wdObjet,"",1007);
	}
	
	public static WDListeImage verifListeImage(WDObjet p_wdObjet,boolean p_b1erColonne) {
		return verifListeImage(p_wdObjet,"",p_b1erColonne);
	}
	/**
	 * Checks code 1013, then applies the same isMemoire rule as verifChampListe, but raises
	 * through ErrorRaiser.throwError with the function name. The name in that message comes from
	 * the argument as passed, not from the resolved object.
	 */
	public static WDListeImage verifListeImage(WDObjet p_wdObjet,String p_szFonction,boolean p_b1erColonne) {
		WDListeImage wdListeImage=(WDListeImage)checkObjetType(p_wdObjet,p_szFonction,1013);
		if (!p_b1erColonne && !wdListeImage.isMemoire()) {
			ErrorRaiser.throwError(WDMSG.formaterMessage(messageTable[2],p_wdObjet.getNom().getString(),wdListeImage.getNomType()),p_szFonction);
		}
		return wdListeImage;
	}
	
	public static ChampTableOuZR verifTableOuZR(WDObjet p_wdObjet) {
		return (ChampTableOuZR)checkObjetType(p_wdObjet,"",1016);
	}
	public static ChampTableOuZR verifTableOuZR(WDObjet p_wdObjet,String p_szFonction) {
		return (ChampTableOuZR)checkObjetType(p_wdObjet,p_szFonction,1016);
	}
	
	public static WDTable verifTable(WDObjet p_wdObjet,String p_szFonction) {
		return (WDTable)checkObjetType(p_wdObjet,p_szFonction,1003);
	}
	public static WDTable verifTable(WDObjet p_wdObjet) {
		return (WDTable)checkObjetType(p_wdObjet,"",1003);
	}

	public static WDTableHierarchique verifTableHierarchique(WDObjet p_wdObjet) {
		return (WDTableHierarchique)checkObjetType(p_wdObjet,"",1017);
	}
	public static WDTableHierarchique verifTableHierarchique(WDObjet p_wdObjet,String p_szFonction) {
		return (WDTableHierarchique)checkObjetType(p_wdObjet,p_szFonction,1017);
	}

	public static AbstractTableColumn verifColonne(WDObjet p_wdObjet, String p_szFonction) {
		return (AbstractTableColumn)checkObjetType(p_wdObjet,p_szFonction,1004);
	}
	public static AbstractTableColumn verifColonne(WDObjet p_wdObjet) {
		return (AbstractTableColumn)checkObjetType(p_wdObjet,"",1004);
	}

	public static WDOptionMenu verifOptionMenu(WDObjet p_wdObjet) {
		return (WDOptionMenu)checkObjetType(p_wdObjet,"",1020);
	}
	public static MenuParent verifMenu(WDObjet p_wdObjet) {
		return (MenuParent)checkObjetType(p_wdObjet,"",1019);
	}
	/**
	 * Resolves a menu option from an option object, a numeric identifier or a name. Numbers and
	 * strings are searched only in p_wdFenetre; with a null window nothing is searched, and the
	 * error carries an empty window name. A miss raises message 1 for an identifier or message 0
	 * for a name, and null is returned if throwError returns.
	 */
	public static WDOptionMenu verifOptionMenu(WDObjet p_wdObjet,WDFenetre p_wdFenetre) {
		WDObjet wdObjName=null;
		if (p_wdObjet==null) {
			wdObjName=new WDChaine("");
		} else 
			wdObjName=p_wdObjet;
		if (wdObjName.isOptionMenu()) {
			return (WDOptionMenu)wdObjName;
		} else {
			// isNumerique is tested before the string path, so a value such as 12 is looked up as
			// option identifier 12, never as a name.
			if (wdObjName.isNumerique()) {
				WDOptionMenu wdOptionMenuTrouve=null;
				int nIdOption=wdObjName.getInt();
				if (p_wdFenetre!=null)
					wdOptionMenuTrouve=p_wdFenetre.chercherOptionMenu(nIdOption);
				if (wdOptionMenuTrouve!=null) {
					return wdOptionMenuTrouve;
				} else {
					ErrorRaiser.throwError(WDMSG.formaterMessage(messageTable[1],""+nIdOption,p_wdFenetre!=null ? p_wdFenetre.getNom().getString() : ""));
					return null;
				}
			} else {
				WDOptionMenu wdOptionMenuTrouve=null;
				if (p_wdFenetre!=null) 
					wdOptionMenuTrouve=p_wdFenetre.chercherOptionMenu(wdObjName.getString());
				if (wdOptionMenuTrouve!=null) {
					return wdOptionMenuTrouve;
				} else {
					ErrorRaiser.throwError(WDMSG.formaterMessage(messageTable[0],wdObjName.getValeur().getString(),p_wdFenetre!=null ? p_wdFenetre.getNom().getString() : ""));
					return null;
				}
			}
		}
	}
	public static WDMenuContextuel verifMenuContextuel(WDObjet p_wdObjet) {
		return (WDMenuContextuel)checkObjetType(p_wdObjet,"",1011);
	}

	public static WDZoneRepetee verifZoneRepetee(WDObjet p_wdObjet,String p_szFonction) {
		return (WDZoneRepetee)checkObjetType(p_wdObjet,p_szFonction,1014);
	}
	public static WDZoneRepetee verifZoneRepetee(WDObjet p_wdObjet) {
		return (WDZoneRepetee)checkObjetType(p_wdObjet,"",1014);
	}

	public static WDAttributZR verifAttributZoneRepetee(WDObjet p_wdObjet) {
		return verifAttributZoneRepetee(p_wdObjet,"");
	}
	/**
	 * An empty string is replaced by the current context object before checking. When the object
	 * is a control, its first repeated-zone attribute is checked in its place if it has one;
	 * otherwise the control itself goes to the 1015 check and fails there unless it is an
	 * attribute.
	 */
	public static WDAttributZR verifAttributZoneRepetee(WDObjet p_wdObjet,String p_szFonction) {
		if (p_wdObjet.isChaine() && p_wdObjet.opEgal("")) {
			p_wdObjet=WDAppelContexte.getContexte().getObjetEnCours();
		}
		// Si on passe un champ on renvoie le premier attribut de zone répétée
		if (p_wdObjet!=null && p_wdObjet.isChamp()) {
			WDObjet wdAttribut=((ControlHandle)p_wdObjet).getPremierAttribut();
			if (wdAttribut!=null) {
				p_wdObjet=wdAttribut;
			}
		}
		return (WDAttributZR)checkObjetType(p_wdObjet,p_szFonction,1015);
	}

	public static WDCombo verifChampCombo(WDObjet p_wdObjet) {
		return verifChampCombo(p_wdObjet,"");
	}	
	public static WDCombo verifChampCombo(WDObjet p_wdObjet,String p_szFonction) {
		return (WDCombo)checkObjetType(p_wdObjet,p_szFonction,1008);
	}

	public static WDChampFenetreInterne verifChampFenetreInterne(WDObjet p_wdObjet) {
		return (WDChampFenetreInterne)checkObjetType(p_wdObjet,"",1018);
	}
	
	/**
	 * Resolves a window from a window object, from an object with code whose value names a window,
	 * or from a string, where an empty string means the current window.
	 * p_bVerifieCreationParDefaut is forwarded to the project lookup. When p_bVerifieOuverture is
	 * true, the resolved window must also be open, else message 8 is raised.
	 */
	public final static WDAbstractFenetre verifChampFenetre(WDObjet p_wdObjet, boolean p_bVerifieCreationParDefaut, boolean p_bVerifieOuverture) {
		WDAbstractFenetre wdAbstractFenetre=null;
		if (p_wdObjet==null) {
			p_wdObjet=new WDChaine("");
		}
		if (p_wdObjet.isFenetre()) {
			wdAbstractFenetre=(WDAbstractFenetre)p_wdObjet;
		} else if (p_wdObjet.isObjetAPCode()) {
			wdAbstractFenetre=WDProjet.getInstance().getFenetre(p_wdObjet.getValeur().getString(), p_bVerifieCreationParDefaut);
			if (wdAbstractFenetre==null) {
		  		ErrorRaiser.throwError(WDMSG.formaterMessage(messageTable[8],p_wdObjet.getNom().getString()));
			}
		} else if (p_wdObjet.isChaine()) {
			//Recherche le nom de la fenêtre en cours si c'est une chaîne vide
			if (p_wdObjet.getString().equals("")) {
	    		wdAbstractFenetre=WDAppelContexte.getContexte().getFenetreEnCours();
	    	} else {
	    		wdAbstractFenetre=WDProjet.getInstance().getFenetre(p_wdObjet.getString(), p_bVerifieCreationParDefaut);
	    	}
			if (wdAbstractFenetre==null) {
			  		// The not-found message joins message 7 and message 9, both formatted with the
			  		// name, around message 10 on separate lines.
			  		ErrorRaiser.throwError(WDMSG.formaterMessage(messageTable[7],p_wdObjet.getString())+"\n"+
			  						messageTable[10]+
									WDMSG.formaterMessage(messageTable[9],p_wdObjet.getString()));
			}
		} else {
			// Any other kind of object is rejected with message 6 followed by message 4, which
			// names the object's type.
			ErrorRaiser.throwError(WDMSG.formaterMessage(messageTable[6],"")+"\n"+
					WDMSG.formaterMessage(messageTable[4],p_wdObjet.getNomType(),WDMSG.getMessage(messageTable[11])));
		}
	  	if (p_bVerifieOuverture && !wdAbstractFenetre.estOuverte()) {
	  		ErrorRaiser.throwError(WDMSG.formaterMessage(messageTable[8],p_wdObjet.getString()));
	  	}
		return wdAbstractFenetre;
	}
	
	public static WDCalendrier verifChampCalendrier(WDObjet p_wdObjet) {
		return (WDCalendrier)checkObjetType(p_wdObjet,"",1022);
	}

	/**
	 * Resolves an object with code, which must report isObjetAPCode, and treats null as an empty
	 * string. A non-empty string is looked up through WDIndirection.get with 4 as the second
	 * argument. An empty string takes the current context object, or, when interrupted is
	 * non-zero, goes through the same indirection lookup with the empty name. A null result raises
	 * message 3 with the name, and any other kind raises message 4 with its type name.
	 */
	public final static Config verifObjetAPCode(WDObjet p_wdObjet) {
		Config objAPCode=null;
		if (p_wdObjet==null) {
			p_wdObjet=new WDChaine("");
		}
		if (p_wdObjet.isChaine()) {
			WDChaine wdChaine=((WDChaine)p_wdObjet);
	    	if (wdChaine.getString().equals("")) {
	    		p_wdObjet=WDAppelContexte.getContexte().getObjetEnCours();
	    		if (interrupted!=0) {
		    		p_wdObjet=WDIndirection.get(wdChaine.getString(),4);
	    		}
	    	} else {
	    		p_wdObjet=WDIndirection.get(wdChaine.getString(),4);
	    	}
	    	if (p_wdObjet==null) {
	  			ErrorRaiser.throwError(WDMSG.formaterMessage(messageTable[6],"")+"\n"+WDMSG.formaterMessage(messageTable[3],wdChaine.getString()));
	  		}
		}
  		if (p_wdObjet.isObjetAPCode()) {
  			objAPCode=(Config)p_wdObjet;
  		} else {
	  		ErrorRaiser.throwError(WDMSG.formaterMessage(messageTable[6],"")+"\n"+
	  				WDMSG.formaterMessage(messageTable[4],p_wdObjet.getNomType(),WDMSG.getMessage(messageTable[5])));
  		}
		return objAPCode;
	}
	
	/**
	 * Builds the mismatch text from two choices: whether the object reports isObjetAPCode, and the
	 * expected type code. For example, a code-bearing object checked against 1003, 1011 or 1017
	 * gets message 12 with its name and the converter's text for that code, while an unlisted code
	 * gets message 15. The method always ends by throwing WDObjetException with the chosen text.
	 */
	private static void throwTypeError(WDObjet p_wdObjet,int p_nTypeAttendu) throws WDObjetException {
		int nInterrupted=interrupted;
		String szMessage="";
		if (p_wdObjet.isObjetAPCode()) {
			switch (p_nTypeAttendu) {
				case 1002:
				case 1005:
					szMessage=WDMSG.formaterMessage(messageTable[23],p_wdObjet.getNom().getString());
					break;
				case 1008:
					szMessage=WDMSG.formaterMessage(messageTable[18],p_wdObjet.getNom().getString());
					break;
				case 1014:
					szMessage=WDMSG.formaterMessage(messageTable[17],p_wdObjet.getNom().getString(),p_wdObjet.getNomType());
					break;
				case 1015:
					szMessage=WDMSG.formaterMessage(messageTable[13],p_wdObjet.getNom().getString(),p_wdObjet.getNomType());
					break;
				case 1016:
					szMessage=WDMSG.formaterMessage(messageTable[21],p_wdObjet.getNom().getString(),p_wdObjet.getNomType());
					break;
				case 1003:
				case 1011:
				case 1017:
					szMessage=WDMSG.formaterMessage(messageTable[12],p_wdObjet.getNom().getString(),ValueConverter.getErrorMessage(p_nTypeAttendu));
					break;
				case 1004:
					szMessage=WDMSG.formaterMessage(messageTable[14],p_wdObjet.getNom().getString())+"\n"+
							WDMSG.formaterMessage(messageTable[16],p_wdObjet.getNomType());
					break;
				case 1018:
					szMessage=WDMSG.formaterMessage(messageTable[19],p_wdObjet.getNom().getString(),p_wdObjet.getNomType());
					break;
				default:
					szMessage=WDMSG.formaterMessage(messageTable[15],p_wdObjet.getNom().getString(),ValueConverter.getErrorMessage(p_nTypeAttendu));
					break;
			}
		} else {
			// Objects without code get message 4 with their type name, except for image and shape
			// codes 1010 and 1012. Those get message 20 unless the interrupted value read at entry
			// is non-zero.
			switch (p_nTypeAttendu) {
				case 1012:
				case 1010:
					szMessage=WDMSG.formaterMessage(messageTable[20],p_wdObjet.getNom().getString(),WDMSG.getMessage(messageTable[22]),p_wdObjet.getNomType());
					if (nInterrupted!=0) {
						szMessage=WDMSG.formaterMessage(messageTable[4],p_wdObjet.getNomType(),WDMSG.getMessage(messageTable[5]));
					}
					break;
				default:
					szMessage=WDMSG.formaterMessage(messageTable[4],p_wdObjet.getNomType(),WDMSG.getMessage(messageTable[5]));
					break;
			}
		}
		throw new WDObjetException(szMessage);
	}
	
	// Décodage des clés de messages
	private static char[] decodeChars(String p_szString) {
		char[] chars = p_szString.toCharArray();
		if (chars.length<2)
			chars[0]^='r';
		return chars;
	}
	
	/**
	 * Turns the array into a String by XOR-ing each character in place with a key that repeats
	 * every five positions, then interns the result. For example, position 7 gives 7 % 5 = 2, so
	 * that character is XOR-ed with 52, and position 10 starts the cycle again with 103.
	 */
	private static String decodeString(char[] p_szString) {
		int nLen,nIndex=0;
		nLen=p_szString.length;
		while(nIndex<(nLen=nLen)) {
			int nKey=0;
			switch (nIndex % 5){
				case 0:nKey=103;break;
				case 1:nKey=17;break;
				case 2:nKey=52;break;
				case 3:nKey=35;break;
				default:nKey=114;break;
			}
			p_szString[nIndex]^=nKey;
			nIndex++;
		}
		return new String(p_szString).intern();
	}
  }
