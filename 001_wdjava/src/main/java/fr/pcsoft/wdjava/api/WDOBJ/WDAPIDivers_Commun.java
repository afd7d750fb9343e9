/*
 * Provides static helper functions for message boxes, input dialogs, focus control, enumeration of
 * fields and menus, and lookups of parents, tabs and group occurrences. Each public method that
 * does real work first opens a WDContexte through ContexteWL.debutExecFoncWL, using a name from
 * the chaines table, and closes it in a finally block. That way the context ends on a normal
 * return, an early return and a thrown error alike. The shorter overloads only fill in defaults
 * and delegate. Messages and dialogs go through the DialogBase singleton, and components are
 * resolved with WDObjetFinder and WDIndirection. Errors are raised through ErrorRaiser, with text
 * built by WDMSG from chaines keys.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.convert.StringUtils;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contexte.ContexteWL;
import fr.pcsoft.wdjava.framework.dialog.DialogBase;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.exception.FocusRequestError;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.Config;
import fr.pcsoft.wdjava.framework.ihm.ControlHandle;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDObjetAvecFils;
import fr.pcsoft.wdjava.framework.ihm.WDOnglet;
import fr.pcsoft.wdjava.framework.ihm.action.WDActionPredefinie;
import fr.pcsoft.wdjava.framework.ihm.navigation.EnumerateurChamp;
import fr.pcsoft.wdjava.framework.ihm.navigation.EnumerateurElement;
import fr.pcsoft.wdjava.framework.ihm.navigation.EnumerateurMenu;
import fr.pcsoft.wdjava.framework.ihm.navigation.FocusUtils;
import fr.pcsoft.wdjava.framework.ihm.menu.MenuParent;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.indirection.WDObjetFinder;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
    * Description de l'API DIVERS
    */
	public class WDAPIDivers_Commun {
		/**
		 * Filled once when the class loads, by running decodeChars and then decode on each
		 * literal. Each entry is read by its index, either as the function name passed to
		 * debutExecFoncWL or as a key or format passed to WDMSG, so the order of the entries must
		 * not change.
		 */
		private static String[] chaines = new String[]
		{
			WDAPIDivers_Commun.decode(decodeChars("")), // 0 
			WDAPIDivers_Commun.decode(decodeChars("")), // 1 
			WDAPIDivers_Commun.decode(decodeChars("")), // 2 
			WDAPIDivers_Commun.decode(decodeChars("")), // 3 
			WDAPIDivers_Commun.decode(decodeChars("")), // 4 
			WDAPIDivers_Commun.decode(decodeChars("")), // 5 
			WDAPIDivers_Commun.decode(decodeChars("")), // 6 
			WDAPIDivers_Commun.decode(decodeChars("")), // 7 
			WDAPIDivers_Commun.decode(decodeChars("")), // 8 
			WDAPIDivers_Commun.decode(decodeChars("")), // 9 
			WDAPIDivers_Commun.decode(decodeChars("")), // 10 
			WDAPIDivers_Commun.decode(decodeChars("")), // 11 
			WDAPIDivers_Commun.decode(decodeChars("")), // 12 
			WDAPIDivers_Commun.decode(decodeChars("")), // 13 
			WDAPIDivers_Commun.decode(decodeChars("")), // 14 
			WDAPIDivers_Commun.decode(decodeChars("")), // 15 
			WDAPIDivers_Commun.decode(decodeChars("")), // 16 
			WDAPIDivers_Commun.decode(decodeChars("")), // 17 
			WDAPIDivers_Commun.decode(decodeChars("")), // 18 
			WDAPIDivers_Commun.decode(decodeChars("")), // 19 
			WDAPIDivers_Commun.decode(decodeChars("")), // 20 
			WDAPIDivers_Commun.decode(decodeChars("")), // 21 
			WDAPIDivers_Commun.decode(decodeChars("")), // 22 
			WDAPIDivers_Commun.decode(decodeChars("")), // 23 
			WDAPIDivers_Commun.decode(decodeChars("")), // 24 
			WDAPIDivers_Commun.decode(decodeChars("")), // 25 
			WDAPIDivers_Commun.decode(decodeChars("")), // 26 
		};
		
    /**
     * Oblige à répondre à une question par Vrai ou Faux<br>
     */
	public static WDEntier confirmer(String p_sQuestion)
		{
		// Passing a numeric first argument makes the two-argument form treat the array's only
		// element as the question text. The value 1 becomes the default answer given to
		// afficherMessage.
		return confirmer(new WDEntier(1), new String[] {p_sQuestion});
		}
	
    /**
     * Oblige à répondre à une question par Vrai ou Faux<br>
     */
	public static WDEntier confirmer(WDObjet p_questionOuReponse, String p_sAutreBouton[])
		{
    WDContexte contexte = ContexteWL.debutExecFoncWL(chaines[18]);
		try
			{
			// A numeric first argument is the default answer, and the question is the array's
			// first element. Otherwise the first argument is the question itself, and every array
			// element is a button label.
			if (p_questionOuReponse.isNumerique())
				{
				String	sMessage = p_sAutreBouton[0];
				String	[] sLibellesBouton = null;
				
				// The remaining elements become button labels. For example, {"Save?", "Yes", "No"}
				// gives the message "Save?" and the labels {"Yes", "No"}. With a single element
				// the labels stay null.
				if (p_sAutreBouton.length > 1)
					{
					sLibellesBouton = new String[p_sAutreBouton.length - 1];
					System.arraycopy(p_sAutreBouton, 1, sLibellesBouton, 0, sLibellesBouton.length);
					}
				return new WDEntier(DialogBase.getInstance().afficherMessage(3,
								sMessage, sLibellesBouton,
								p_questionOuReponse.getInt()));
				}
			// In the non-numeric case the whole array is passed as labels and the default is fixed
			// at 1. Both branches use message kind 3.
			return new WDEntier(DialogBase.getInstance().afficherMessage(3,
							p_questionOuReponse.getString(),
							p_sAutreBouton, 1));
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}
    /**
     * Affiche un message d'erreur standard
     */
	public static void erreur(String p_sMessage)
		{
		// Passes an empty label array, not null, to the two-argument form.
		erreur(p_sMessage,new String[0]);
		}
    /**
     * Affiche un message d'erreur standard
     */
	public static void erreur(String p_sMessage, String []p_sAutreBouton)
		{
    WDContexte contexte = ContexteWL.debutExecFoncWL(chaines[8]);
		try
			{
			// Message kind 1 with default value 0. The value returned by afficherMessage is
			// discarded because this function returns nothing.
			DialogBase.getInstance().afficherMessage(1,
							p_sMessage, p_sAutreBouton, 0);
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}
    /**
     * Affiche un message d'avertissement standard
     */
	public static void avertissement(String p_sMessage)
		{
		avertissement(p_sMessage,new String[0]);
		}
    /**
     * Affiche un message d'avertissement standard
     */
	public static void avertissement(String p_sMessage, String []p_sAutreBouton)
		{
    WDContexte contexte = ContexteWL.debutExecFoncWL(chaines[17]);
		try
			{
			// Same call as erreur, except that it uses message kind 4.
			DialogBase.getInstance().afficherMessage(4,
							p_sMessage,
							p_sAutreBouton,
							0);
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}
    /**
     * Renvoie un identifiant qui n'a pas encore été utilisé<br>
     */
	public static WDEntier donneIdentifiant()
		{
    WDContexte contexte = ContexteWL.debutExecFoncWL(chaines[24]);
		try
			{
			// The identifier comes from the WDProjet singleton, so its uniqueness depends entirely
			// on getNouvelIdentifiant.
			return new WDEntier(WDProjet.getInstance().getNouvelIdentifiant());
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}
    /**
     * Reprise de la saisie<br>
     */
	public static void repriseSaisie(WDObjet p_obj)
		{
    WDContexte contexte = ContexteWL.debutExecFoncWL(chaines[13]);
		try
			{
			// A null argument means the object currently being processed in this execution
			// context.
			if (p_obj == null)
				p_obj = contexte.getObjetEnCours();
			Config c = WDObjetFinder.getComposant(p_obj);
			// Only fields and columns can take input back. For any other component an error is
			// raised that joins the chaines[4] header with the chaines[12] format, filled with the
			// component's name and type name.
			if (!c.isChamp() && !c.isColonne())
				{
				ErrorRaiser.throwError(WDMSG.getMessage(chaines[4])+"\n"
						+ WDMSG.formaterMessage(
								chaines[12],
								c._getNom(), c.getNomType()));
				}
			// This method never returns a value. Every path that gets this far ends by throwing
			// FocusRequestError, which carries the component, so the focus request leaves through
			// this exception.
			throw new FocusRequestError(c);
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}
    /**
     * Reprise de la saisie<br>
     */
	public static void repriseSaisie()
		{
		// Delegates with null, so the current object is used.
		repriseSaisie(null);
		}
	
    /**
     * Affiche une boîte de dialogue contenant plusieurs éléments de dialogue
     * <br>
     */
	public static WDEntier dialogue(String p_sTitre, String p_sTypes[],int p_valeurs[],int p_nColDemandees,
									int p_nColMax, int p_nMaxLig, String p_sDonnees, String []p_sParam)
		{
    WDContexte contexte = ContexteWL.debutExecFoncWL(chaines[5]);
		try
			{
			// When parameters are given, StringUtils.format substitutes them into the title before
			// the dialog is shown. A null or empty array leaves the title unchanged.
			if(p_sParam != null && p_sParam.length > 0)
				{
				p_sTitre = StringUtils.format(p_sTitre,p_sParam);
				}
			// Unlike saisie, this passes no user object to afficherDialogue. The int it returns is
			// wrapped as a WDEntier.
			return new WDEntier(DialogBase.getInstance().afficherDialogue(p_sTitre,
							null,
							p_sTypes,
							p_valeurs,
							p_nColDemandees,
							p_nColMax,
							p_nMaxLig,
							p_sDonnees));

			}
		finally
			{
			contexte.finExecFoncWL();
			}

		}

    /**
     * Affiche une boîte de dialogue contenant plusieurs éléments de dialogue
     * <br>
     */
	public static WDEntier dialogue(String p_sTitre, String p_sTypes[],int p_valeurs[],int p_nColDemandees,
									int p_nColMax, int p_nMaxLig, String p_sDonnees)
		{
		return dialogue(p_sTitre, p_sTypes, p_valeurs, p_nColDemandees, p_nColMax, p_nMaxLig, p_sDonnees,null);
		}
    /**
     * Affiche une boîte de dialogue contenant plusieurs éléments de dialogue
     * <br>
     */
	public static WDEntier dialogue(String p_sTitre, String p_sTypes[],int p_valeurs[],int p_nColDemandees,
									int p_nColMax, int p_nMaxLig)
		{
		// An empty data string and null parameters leave the title unformatted.
		return dialogue(p_sTitre, p_sTypes, p_valeurs, p_nColDemandees, p_nColMax, p_nMaxLig, "",null);
		}
    /**
     * Active ou désactive le sablier<br>
     */
	public static void sablier(boolean p_bActif)
		{
    WDContexte contexte = ContexteWL.debutExecFoncWL(chaines[26]);
		try
			{
			// If there is no current window, nothing happens and no error is raised.
			WDAbstractFenetre fenetre = contexte.getFenetreEnCours();
			if (fenetre != null)
				{
				if (p_bActif)
					{
					fenetre.afficherSablier();
					}
				else
					{
					fenetre.masquerSablier();
					}
				}
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}

    /**
     * Positionne le focus sur le champ indiqué<br>
     */
	public static void ecranPremier(WDObjet p_ChampFenetre)
		{
    WDContexte contexte = ContexteWL.debutExecFoncWL(chaines[3]);
		try
			{
			// A focus failure is reported through WDAPIJava.signalerErreur rather than thrown with
			// ErrorRaiser as in donneFocus. The outer finally still closes the context.
			Config c = WDObjetFinder.getComposant(p_ChampFenetre);

			try
				{
				c.prendreFocus();
				}
			catch (WDException e)
				{
				WDAPIJava.signalerErreur(WDMSG.getMessage(chaines[4])+"\n"
										+ e.getMessage());
				}
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}

    /**
     * Vérifie qu'un champ existe sur la fenêtre en cours<br>
     */
	public static WDBooleen champExiste(String p_sNom)
		{
    WDContexte contexte = ContexteWL.debutExecFoncWL(chaines[6]);
		try
			{
			// A lookup in mode 4 returns null when nothing matches. A match that is a column
			// counts as absent, so only a non-column object yields true.
			WDObjet objet = WDIndirection.get2(p_sNom, 4);
			if (objet == null)
				return new WDBooleen(false);
			return new WDBooleen(!objet.isColonne());
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}

    /**
     * Renvoie le nom du parent d'un champ ou d'une colonne<br>
     */
	public static WDChaine parentObjet(WDObjet p_obj)
		{
    WDContexte contexte = ContexteWL.debutExecFoncWL(chaines[20]);
		try
			{
			WDObjet __composant = WDObjetFinder.getComposant(p_obj);
			// For a column, the result is the getNom value of its parent Config, returned as is.
			if (__composant.isColonne())
				{
				return ((Config) ((Config) __composant)
						.getPere()).getNom();
				}

			// For a field, the result is its mother window's name. Any other component, or a field
			// with no window, gives an empty string.
			if (__composant.isChamp())
				{
				WDAbstractFenetre fenetre = ((ControlHandle) __composant)
						.getFenetreMere();
				if (fenetre != null)
					{
					return new WDChaine(fenetre._getNom());
					}
				}
			return new WDChaine("");
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}

    /**
     * Renvoie le nom du champ en cours avec le nom de la fenêtre
     * mère si le champ est sur une autre fenêtre<br>
     */
	public static WDChaine champEnCours()
		{
    WDContexte contexte = ContexteWL.debutExecFoncWL(chaines[21]);
		try
			{
			// The focused field is read from the project, not from the context. If nothing has
			// focus, the result is an empty string.
			Config champ = WDProjet.getInstance().getChampFocus();
			if (champ == null)
				{
				return new WDChaine("");
				}
			WDAbstractFenetre fenetre = contexte.getFenetreEnCours();
			// The mother window's name is joined to the field name only when there is a current
			// window, the focused component is not itself a window, and it belongs to a different
			// window. Otherwise only the field's own getNom is returned.
			if (fenetre != null
					&& !champ.isFenetre()
					&& !fenetre.equals(champ.getFenetreMere()))
				{
				return new WDChaine(champ.getFenetreMere()._getNom() + ""
								+ champ._getNom());
				}
			return new WDChaine(champ.getNom());
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}

	/**
	 * Returns the name of the first navigable field (index 0 of getChampNavigable) in the window
	 * found from p_obj, or in the current window when p_obj is null. If no window is found, the
	 * result is an empty string. A window without a navigable field falls through to the last
	 * return after the finally block has closed the context, which gives a default WDChaine.
	 */
	public static WDChaine champPremier(WDObjet p_obj)
	{
  WDContexte contexte = ContexteWL.debutExecFoncWL(chaines[2]);
	try
		{
		WDAbstractFenetre fenetre = null;
		if (p_obj != null)
		{
			fenetre = WDObjetFinder.getInstance().getFenetre(p_obj, true, true);
		}
		else
		{
			fenetre = contexte.getFenetreEnCours();		
		}

		if (fenetre != null)
			{
			ControlHandle champ = null;
			champ = (ControlHandle) fenetre
					.getChampNavigable(0);
			if (champ != null)
				{
				return champ.getNom();
				}
			}
		else
			{
			return new WDChaine("");
			}
		}
	finally
		{
		contexte.finExecFoncWL();
		}
	return new WDChaine();
	}
/**
 * Renvoie le nom du premier champ saisissable de la fenêtre en cours<br>
 */
	public static WDChaine champPremier()
		{
		return champPremier(null);
		}

    /**
     * Renvoie le nom du champ précédent<br>
     */
	public static WDChaine champPrecedent()
		{
    WDContexte contexte = ContexteWL.debutExecFoncWL(chaines[22]);
		try
			{
			// The current window keeps the name of the previous field. A null name or a missing
			// window gives an empty string.
			WDAbstractFenetre fenetre = contexte.getFenetreEnCours();
			if (fenetre != null)
				{
				String nomChamp = fenetre
						.getChampPrecedent();
				if (nomChamp != null)
					{
					return new WDChaine(nomChamp);
					}
				}
			return new WDChaine("");
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}

    /**
     * Enumère objets de la fenêtre ou du groupe<br>
     */
	public static WDChaine enumereChamp(WDObjet p_objFenetreOuGroupe, int p_nPos, int p_nNiveau)
		{
    WDContexte contexte = ContexteWL.debutExecFoncWL(chaines[10]);
		try
			{
			// p_nNiveau is passed unchanged to EnumerateurChamp.creer. The two-argument overload
			// passes 0.
			EnumerateurChamp enumerateurChamp = EnumerateurChamp.creer(WDObjetFinder.getComposant(p_objFenetreOuGroupe),
							p_nNiveau);
			int nbChamp = enumerateurChamp.getNombre();
			// Position count+1 is the end-of-enumeration marker and returns an empty string
			// without an error. For example, with 5 fields, position 6 returns an empty string,
			// while any other position goes to getChamp.
			if (p_nPos == (nbChamp + 1))
				{
				return new WDChaine("");
				}
			try
				{
				ControlHandle champ = enumerateurChamp
						.getChamp(p_nPos);
				if (champ != null)
					{
					return champ.getNom();
					}
				}
			catch (IndexOutOfBoundsException _e)
				{
				// The error text has two lines: the chaines[11] format filled with the requested
				// position, then the chaines[9] format filled with the field count.
				ErrorRaiser.throwError(WDMSG.formaterMessage(
								chaines[11],
								"", p_nPos+"")
						+ "\n"
						+ WDMSG.formaterMessage(
								chaines[9],
								"", String.valueOf(nbChamp)));
				}
			// Also reached when getChamp returns null.
			return new WDChaine("");
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}
    /**
     * Enumère objets de la fenêtre ou du groupe<br>
     */
	public static WDChaine enumereChamp(WDObjet p_objFenetreOuGroupe, int p_nPos)
		{
		return enumereChamp(p_objFenetreOuGroupe, p_nPos, 0);
		}

    /**
     * Renvoie le contenu de l'élément en cours lors d'une énumération<br>
     */
	public static WDChaine enumereElement()
		{
    WDContexte contexte = ContexteWL.debutExecFoncWL(chaines[7]);
		try
			{
			// Reads the element the current enumeration is on from EnumerateurElement. Both
			// overloads open the context under the same chaines[7] name.
			return new WDChaine(EnumerateurElement.getElementEnCours());
			}
		finally
			{
			contexte.finExecFoncWL();
			}

		}
    /**
     * Renvoie le contenu du p_position-ième élément<br>
     */
	public static WDChaine enumereElement(int p_position)
		{
    WDContexte contexte = ContexteWL.debutExecFoncWL(chaines[7]);
		try
			{
			return new WDChaine(EnumerateurElement.getElement(p_position));
			}
		finally
			{
			contexte.finExecFoncWL();
			}

		}

    /**
     * Renvoie le nom de l'onglet contenant un champ<br>
     */
	public static WDChaine ongletDuChamp(WDObjet p_obj)
		{
    WDContexte contexte = ContexteWL.debutExecFoncWL(chaines[15]);
		try
			{
			Config c = WDObjetFinder.getComposant(p_obj);

			// Walks up the parent chain from the component and returns the name of the first
			// WDOnglet it meets. If it reaches the top without finding one, the result is a
			// default WDChaine.
			WDObjetAvecFils parent = ((Config) c).getPere();
			while (parent != null)
				{
				if (parent instanceof WDOnglet)
					{
					return ((WDOnglet) parent).getNom();
					}
				parent = ((Config) parent).getPere();
				}

			return new WDChaine();
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}
	
    /**
     * Exécute une action prédéfinie sur le champ passé en paramètre.<br>
     */
	public static void executeActionPredefinie(int p_nAction, WDObjet []p_objChamp)
		{
    WDContexte contexte = ContexteWL.debutExecFoncWL(chaines[23]);
		try
			{
			// A null object array comes from the one-argument overload. WDActionPredefinie decides
			// how to handle it.
			WDActionPredefinie.executeActionPredefinie(p_nAction,p_objChamp);
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}

    /**
     * Exécute une action prédéfinie sur le champ passé en paramètre.<br>
     */
	public static void executeActionPredefinie(int p_nAction)
		{
		executeActionPredefinie(p_nAction,null);
		}

    /**
     * Donne le focus à un champ<br>
     */
	public static void donneFocus(WDObjet p_champFenetre)
		{
    WDContexte contexte = ContexteWL.debutExecFoncWL(chaines[19]);
		try
			{
			WDObjet champFenetre = p_champFenetre;
			if (champFenetre == null)
				champFenetre = contexte.getObjetEnCours();
			// A null argument falls back to the current object, as in repriseSaisie.
			Config c = WDObjetFinder.getComposant(champFenetre);

			try
				{
				c.prendreFocus();
				// The focus state is refreshed only after prendreFocus succeeds. A WDException
				// skips the refresh and is raised again with the chaines[4] header in front.
				FocusUtils.rafraichir();
				}
			catch (WDException e)
				{
				ErrorRaiser.throwError(WDMSG.getMessage(chaines[4])+"\n"
						+ e.getMessage());
				}
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}
    /**
     * Donne le focus à un champ<br>
     */
	public static void donneFocus()
		{
		donneFocus(null);
		}

    /**
     * Renvoie le nom de la p_nPos-ième option de menu<br>
     */
	public static WDChaine enumereMenu(WDObjet p_objFenetreOuGroupe, int p_nPos)
		{
    WDContexte contexte = ContexteWL.debutExecFoncWL(chaines[14]);
		try
			{
			Config c = WDObjetFinder.getComposant(p_objFenetreOuGroupe);

			MenuParent parentMenu = null;
			// A window supplies its main menu, and any other component is used only if it is
			// itself a MenuParent. Without a menu parent the result is an empty string.
			if (c.isFenetre())
				{
				parentMenu = ((WDFenetre)c).getMenuPrincipal();
				}
			else if (c instanceof MenuParent)
				{
				parentMenu = (MenuParent) c;
				}

			if (parentMenu != null)
				{
				EnumerateurMenu enumerateurMenu = EnumerateurMenu.creer(parentMenu);
				int nbMenu = enumerateurMenu.getNombre();
				// Same end-marker rule as in enumereChamp: position count+1 returns an empty
				// string instead of an error.
				if (p_nPos == (nbMenu + 1))
					{
					return new WDChaine("");
					}
				try
					{
					WDOptionMenu menu = enumerateurMenu
							.getOption(p_nPos);
					if (menu != null)
						{
						return menu.getNom();
						}
					}
				catch (IndexOutOfBoundsException _e)
					{
					ErrorRaiser.throwError(WDMSG.formaterMessage(
									chaines[11],
									"", p_nPos+"")
							+ "\n"
							+ WDMSG.formaterMessage(
									chaines[9],
									"", String.valueOf(nbMenu)));
					}
				}
			return new WDChaine("");
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}

    /**
     * Renvoie l'occurrence en cours du groupe<br>
     */
	public static WDEntier occurrence(WDObjet p_nomGroupe)
		{
    WDContexte contexte = ContexteWL.debutExecFoncWL(chaines[16]);
		try
			{
			// An empty name falls back to the string value of the current object, which is then
			// looked up like any other name.
			String nomGroupe = p_nomGroupe.getString();
			if (nomGroupe.equals(""))
				{
				WDObjet objEnCours = contexte.getObjetEnCours();
				if (objEnCours != null)
					nomGroupe = objEnCours.getString();
				}
			// Lookup in mode 4: a group returns its current occurrence, any other object counts as
			// 1, and no match gives 0.
			WDObjet objet = WDIndirection.get(nomGroupe, 4);
			if (objet != null)
				{
				if (objet.isGroupe())
					return ((WDGroupe) objet).getOccurrence();
				return new WDEntier(1);
				}
			return new WDEntier(0);
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}

    /**
     * Engage une saisie au clavier.<br>
     */
	public static WDEntier saisie(String p_sNom, String p_sTypes[],int p_valeurs[],
									int p_nColDemandees, int p_nColMax, int p_nMaxLig,
									String defaultValue, WDObjet p_objUtilisateur, String []p_sParam)
		{
    WDContexte contexte = ContexteWL.debutExecFoncWL(chaines[25]);
		try
			{
			// Applies the same optional parameter formatting as dialogue, this time to the prompt.
			if(p_sParam != null && p_sParam.length > 0)
				{
				p_sNom = StringUtils.format(p_sNom,p_sParam);
				}
			// Unlike dialogue, this passes the user object and the default value through to
			// afficherDialogue.
			return new WDEntier(DialogBase.getInstance().afficherDialogue(p_sNom,
							p_objUtilisateur,
							p_sTypes,
							p_valeurs,
							p_nColDemandees,
							p_nColMax,
							p_nMaxLig,
							defaultValue));
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}
    /**
     * Engage une saisie au clavier.<br>
     */
	public static WDEntier saisie(String p_sNom, String p_sTypes[],int p_valeurs[],
									int p_nColDemandees, int p_nColMax, int p_nMaxLig,
									String defaultValue, WDObjet p_objUtilisateur)
		{
		return saisie(p_sNom, p_sTypes, p_valeurs, p_nColDemandees, p_nColMax, p_nMaxLig, defaultValue,
				p_objUtilisateur,null);
		}
    /**
     * Engage une saisie au clavier.<br>
     */
	public static WDEntier saisie(String p_sNom, String p_sTypes[],int p_valeurs[],
									int p_nColDemandees, int p_nColMax, int p_nMaxLig,
									WDObjet p_objUtilisateur)
		{
		return saisie(p_sNom, p_sTypes, p_valeurs, p_nColDemandees, p_nColMax, p_nMaxLig, "",
				p_objUtilisateur,null);
		}

    /**
     * Engage une saisie au clavier.<br>
     */
	public static WDEntier saisie(String p_sNom, WDObjet p_objUtilisateur)
		{
		// Uses a default layout of two elements: labels from WDMSG.getLibelle for chaines[1] and
		// chaines[0], with values 1 and 0. It requests 0 columns, allows at most 1 column and 1
		// line, and uses an empty default value.
		return saisie(p_sNom, new String[]{WDMSG.getLibelle(chaines[1]), WDMSG.getLibelle(chaines[0])}, new int[]{1, 0}, 0, 1, 1,
				"",
				p_objUtilisateur,null);
		}
    /**
     * Engage une saisie au clavier.<br>
     */
	public static WDEntier saisie(String p_sNom, WDObjet p_objUtilisateur, String []p_sParam)
		{
		return saisie(p_sNom, new String[]{WDMSG.getLibelle(chaines[1]), WDMSG.getLibelle(chaines[0])}, new int[]{1, 0}, 0, 1, 1,
				"",
				p_objUtilisateur,p_sParam);
		}
		/**
		 * Runs before decode. When the array holds fewer than two characters, its first character
		 * is XORed with 48; longer strings pass through unchanged.
		 */
		private static char[] decodeChars(String s)
			{
			char []tab = s.toCharArray();
			if( tab.length <2 )
			{
				tab[0] = (char)(tab[0] ^ 48);
			}
			return tab;
			}
	
		/**
		 * Transforms the array in place by XORing each character with a key chosen by its position
		 * modulo 5: 21, 47, 71, 125, then 48. For example, index 7 uses 71. The result is
		 * interned, so equal entries share one String instance.
		 */
		private static String decode(char[] cLike)
			{
			for (int i = 0, len = cLike.length; i < len; i++ )
				{
				switch(i%5)
					{
					case 0 : cLike[i]^= 21;break;
					case 1 : cLike[i]^= 47;break;
					case 2 : cLike[i]^= 71;break;
					case 3 : cLike[i]^= 125;break;
					default : cLike[i]^= 48;break;
					}
				}
			return new String(cLike).intern();
			}
}
