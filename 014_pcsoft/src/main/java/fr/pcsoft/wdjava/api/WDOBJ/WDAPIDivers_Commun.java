package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.encoding.StringUtils;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contexte.ContextRegistry;
import fr.pcsoft.wdjava.framework.dialog.AbstractMessageBox;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.WDErreurFocus;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDOnglet;
import fr.pcsoft.wdjava.framework.ihm.action.WDActionPredefinie;
import fr.pcsoft.wdjava.framework.ihm.ElementIhm;
import fr.pcsoft.wdjava.framework.ihm.ChampConteneur;
import fr.pcsoft.wdjava.framework.ihm.display.ColorUtils;
import fr.pcsoft.wdjava.framework.ihm.display.NavigationOrder;
import fr.pcsoft.wdjava.framework.ihm.display.ProjectNameCycler;
import fr.pcsoft.wdjava.framework.ihm.display.OptionMenuList;
import fr.pcsoft.wdjava.framework.ihm.display.Temporisation;
import fr.pcsoft.wdjava.framework.ihm.ObjetContainer;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenu;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.indirection.WDObjetFinder;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDAPIDivers_Commun {
	private static String[] strings = {
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
	};
	/**
	 * Affiche une boîte de dialogue de confirmation.
	 * @param chaine : Chaine du message de confirmation
	 */
	public static WDEntier confirmer(String chaine) {
		return confirmer(new WDEntier(1),new String[] {chaine});
	}
	/**
	 * Affiche une boîte de dialogue de confirmation.
	 * @param variant : entier pour sélectionner le bouton par défaut, ou message
	 * @param boutons : message suivi des libellés des boutons si variant est numérique, libellés des boutons sinon
	 */
	public static WDEntier confirmer(WDObjet variant,String boutons[]) {
		WDEntier result = null;

		WDContexte contexte = ContextRegistry.callFunction(strings[3]);
		try {
			if (variant.isNumerique()) {
				String titre = boutons[0];
				String[] libelles;

				if (boutons.length > 1) {
						libelles = new String[boutons.length-1];
						System.arraycopy(boutons,1,libelles,0,libelles.length);
						if (WDAPIDessin_Commun.controlFlag)
							libelles = null;
				} else {
					libelles = null;
				}
				result = new WDEntier(AbstractMessageBox.getInstance().showMessage(3,titre,libelles,variant.getInt()));
			} else {

				result = new WDEntier(AbstractMessageBox.getInstance().showMessage(3,variant.getString(),boutons,1));
			}
		} finally {
			contexte.finExecFoncWL();
		}
		return result;
	}
	/**
	 * Affiche un message d'erreur dans une boîte de dialogue.
	 * @param strMessage : Chaine à afficher
	 */
	public static void erreur(String strMessage) {
		erreur(strMessage,new String[0]);
	}
	/**
	 * Affiche un message d'erreur dans une boîte de dialogue.
	 * @param strMessage : Chaine à afficher
	 * @param boutons : Contient éventuellement les boutons de substitution et/ou les textes d'accompagnement
	 */
	public static void erreur(String strMessage,String boutons[]) {

		WDContexte contexte = ContextRegistry.callFunction(strings[2]);
		try {
			AbstractMessageBox.getInstance().showMessage(1,strMessage,boutons,0);
		} finally {
			contexte.finExecFoncWL();
		}
	}
	/**
	 * Affiche un message d'avertissement dans une boîte de dialogue.
	 * @param msg : Chaine à afficher
	 */
	public static void avertissement(String msg) {
		avertissement(msg,new String[0]);
	}
	/**
	 * Affiche un message d'avertissement dans une boîte de dialogue.
	 * @param msg : Chaine à afficher
	 * @param boutons :  Contient éventuellement les boutons de substitution et/ou les textes d'accompagnement
	 */
	public static void avertissement(String msg,String boutons[]) {

		WDContexte contexte = ContextRegistry.callFunction(strings[17]);
		try {
			AbstractMessageBox.getInstance().showMessage(4,msg,boutons,0);
		} finally {
			contexte.finExecFoncWL();
		}
	}
	/**
	 * Retourne un nouvel identifiant (nombre entier) fourni par le projet.
	 */
	public static WDEntier donneIdentifiant() {
		WDEntier result = null;

		WDContexte contexte = ContextRegistry.callFunction(strings[8]);
		try {

			result = new WDEntier(WDProjet.getInstance().getNouvelIdentifiant());
		} finally {
			contexte.finExecFoncWL();
		}
		return result;
	}
	/**
	 * Relance la saisie dans un champ ou une colonne.
	 * @param indirectChamp : Indirection du champ sujet (objet en cours si null)
	 */
	public static void repriseSaisie(WDObjet indirectChamp) {

		WDContexte contexte = ContextRegistry.callFunction(strings[27]);
		try {

			ElementIhm element = null;

			if (indirectChamp==null) {
				indirectChamp = contexte.getObjetEnCours();
			}
			element = WDObjetFinder.resolveControl(indirectChamp);

			if (!element.isChamp() && !element.isColonne())
				ErrorHandler.raise(WDMSG.getFormattedMessage(strings[19])+
						"\n"+
						WDMSG.formatMessage2(strings[26],element._getNom(),element.getNomType()));

			throw new WDErreurFocus(element);


		} finally {
			contexte.finExecFoncWL();
		}
	}
	/**
	 * Relance la saisie dans l'objet en cours.
	 */
	public static void repriseSaisie() {
		repriseSaisie(null);
	}
	/**
	 * Affiche une boîte de dialogue contenant des boutons personnalisés.
	 * @param strMessage : message du dialogue
	 * @param strLibelles : Tableau contenant la liste des libelles des boutons
	 * @param strValeurs : Tableau contenant la liste des valeurs renvoyées par les boutons
	 * @param nCouleurs
	 * @param nAlignHorizontal
	 * @param nAlignVertical
	 */
	public static WDEntier dialogue(String strMessage,String strLibelles[],int strValeurs[],int nCouleurs,int nAlignHorizontal,int nAlignVertical)
	{
		return dialogue(strMessage,strLibelles,strValeurs,nCouleurs,nAlignHorizontal,nAlignVertical,"",null);
	}
	/**
	 * Affiche une boîte de dialogue contenant des boutons personnalisés.
	 * @param strMessage : message du dialogue
	 * @param strLibelles : Tableau contenant la liste des libelles des boutons
	 * @param strValeurs : Tableau contenant la liste des valeurs renvoyées par les boutons
	 * @param nCouleurs
	 * @param nAlignHorizontal
	 * @param nAlignVertical
	 * @param strTitre
	 */
	public static WDEntier dialogue(String strMessage,String strLibelles[],int strValeurs[],int nCouleurs,int nAlignHorizontal,int nAlignVertical,String strTitre)
	{
		return dialogue(strMessage,strLibelles,strValeurs,nCouleurs,nAlignHorizontal,nAlignVertical,strTitre,null);
	}
	/**
	 * Affiche une boîte de dialogue contenant des boutons personnalisés.
	 * @param strMessage : message du dialogue
	 * @param strLibelles : Tableau contenant la liste des libelles des boutons
	 * @param strValeurs : Tableau contenant la liste des valeurs renvoyées par les boutons
	 * @param nCouleurs
	 * @param nAlignHorizontal
	 * @param nAlignVertical
	 * @param strTitre
	 * @param valeurs : valeurs substituées dans le message
	 */
	public static WDEntier dialogue(String strMessage,String strLibelles[],int strValeurs[],int nCouleurs,int nAlignHorizontal,int nAlignVertical,String strTitre,String valeurs[])
	{
		WDEntier result = null;

		WDContexte contexte = ContextRegistry.callFunction(strings[25]);
		try {

			if (valeurs!=null && valeurs.length>0)
				strMessage = StringUtils.format(strMessage, valeurs);

			result = new WDEntier(AbstractMessageBox.getInstance().showCustomDialog(strMessage,null,strLibelles,strValeurs,nCouleurs,nAlignHorizontal,nAlignVertical,strTitre));
		} finally {
			contexte.finExecFoncWL();
		}
		return result;
	}
	/**
	 * Affiche ou masque le sablier de la fenêtre en cours.
	 * @param booleen
	 */
	public static void sablier(boolean booleen)
	{

		WDContexte contexte = ContextRegistry.callFunction(strings[10]);
		try {
			WDAbstractFenetre  fenetreEnCours = contexte.getFenetreEnCours();

			if (fenetreEnCours!=null) {
				if (booleen)
				{
					fenetreEnCours.afficherSablier();
					if (!WDAPIDessin_Commun.controlFlag)
						return;
				}
				fenetreEnCours.masquerSablier();
			}
			} finally {
				contexte.finExecFoncWL();
			}
	}
	/**
	 * Donne le focus au champ indiqué.
	 * @param indirectChamp : Indirection du champ sujet
	 */
	public static void ecranPremier(WDObjet indirectChamp) {

		WDContexte contexte = ContextRegistry.callFunction(strings[22]);
		try {

			//on récupere l'objet ( en l'occurence le champ ) :
			ElementIhm element = WDObjetFinder.resolveControl(indirectChamp);

			try {
				element.prendreFocus();
			}
			catch (WDException e) {
				WDAPIJava.reportError(WDMSG.getFormattedMessage(strings[19])+"\n"+e.getMessage());
			}
		} finally {
			contexte.finExecFoncWL();
		}
	}
	/**
	 * Indique si un champ (hors colonne) de ce nom existe.
	 * @param chaine : Nom du champ.
	 */
	public static WDBooleen champExiste(String chaine) {
		WDBooleen result = null;

		WDContexte contexte = ContextRegistry.callFunction(strings[0]);
		try {
			WDObjet e = WDIndirection.get2(chaine,4);
			result = new WDBooleen((e==null)?(false):(!e.isColonne()));
		} finally {
			contexte.finExecFoncWL();
		}
		return result;
	}
	/**
	 * Donne le nom du parent d'une colonne, ou de la fenêtre mère d'un champ.
	 * Une chaîne vide est renvoyée sinon.
	 * @param indirectChamp : Indirection du champ / colonne.
	 */
	public static WDChaine parentObjet(WDObjet indirectChamp ) {
		WDChaine result = null;

		WDContexte contexte = ContextRegistry.callFunction(strings[11]);
		try {
			WDObjet e = WDObjetFinder.resolveControl(indirectChamp);
			ElementIhm pere = null;

			if (e.isColonne())
			{
				ElementIhm champ = (ElementIhm)e;
				pere = (ElementIhm)champ.getPere();
				result = pere.getNom();
			}
			else
				if (e.isChamp())
				{
					ChampConteneur champ = (ChampConteneur)e;
					WDAbstractFenetre fenetre = champ.getFenetreMere();
					result = new WDChaine((fenetre!=null)?(fenetre._getNom()):(""));
				}
				else
					result = new WDChaine("");

		} finally {
			contexte.finExecFoncWL();
		}
		return result;
	}
	/**
	 * Renvoie le nom du champ ayant le focus.
	 */
	public static WDChaine champEnCours()
	{
		WDChaine result = null;

		WDContexte contexte = ContextRegistry.callFunction(strings[12]);
		try
		{
			ElementIhm champFocus = WDProjet.getInstance().getChampFocus();

			if (champFocus==null)
			{
				result = new WDChaine("");
			}
			else
			{
				WDAbstractFenetre  fenetreEnCours = contexte.getFenetreEnCours();

				//champ d'une autre fenetre : nom préfixé par celui de sa fenetre mere
				if (fenetreEnCours!=null && !champFocus.isFenetre() && !fenetreEnCours.equals(champFocus.getFenetreMere()))
					result = new WDChaine(champFocus.getFenetreMere()._getNom()+""+champFocus._getNom());
				else
					result = new WDChaine(champFocus.getNom());
			}

		} finally
		{
			contexte.finExecFoncWL();
		}
		return result;
	}
	/**
	 * Donne le nom du premier champ navigable de la fenêtre indiquée ou de la fenêtre en cours.
	 * @param indirectFenetre : Indirection de la fenêtre ou d'un de ses champs
	 */
	public static WDChaine champPremier(WDObjet indirectFenetre) {
		WDChaine result = null;

		WDContexte contexte = ContextRegistry.callFunction(strings[23]);
		try
		{
			WDAbstractFenetre fenetre = null;

			if (indirectFenetre!=null)
				fenetre = WDObjetFinder.getInstance().verifChampFenetre(indirectFenetre,true,true);
			else
				fenetre = contexte.getFenetreEnCours();

			if (fenetre==null)
			{
				result = new WDChaine("");
				return result;
			}

			ChampConteneur champ = (ChampConteneur)fenetre.getChampNavigable(0);
			if (champ==null)
				result = new WDChaine();
			else
				result = champ.getNom();
		}
		finally 
		{
			contexte.finExecFoncWL();
		}
		return result;
	}
	/**
	 * Donne le nom du premier champ navigable de la fenêtre en cours.
	 */
	public static WDChaine champPremier(  ) {
		return champPremier(null);
	}
	/**
	 * Donne le nom du champ précédent de la fenêtre en cours.
	 * Une chaîne vide est renvoyée s'il n'y en a pas.
	 */
	public static WDChaine champPrecedent() {
		WDChaine result = null;

		WDContexte contexte = ContextRegistry.callFunction(strings[24]);
		try {
			// Affectation des variables locales
			WDAbstractFenetre fenetre = contexte.getFenetreEnCours();

			// Exécution
			if (fenetre==null) {
				result = new WDChaine("");
			} else {
				String chaine = fenetre.getChampPrecedent();
				if (chaine==null)
					result = new WDChaine("");
				else
					result = new WDChaine(chaine);
			}

		}
		finally
		{
			contexte.finExecFoncWL();
		}
		return result;
	}
	/**
	 * Énumère un par un les champs de la fenêtre indiquée.
	 * Lorsque la fin de l'énumération est atteinte, la fonction renvoie la chaîne vide.
	 * @param indirectFenetre : Indirection de la fenêtre ou d'un champ appartenant à la fenêtre
	 * @param nOcc : Numéro du champ énuméré
	 * @param nNiveau : Niveau d'énumération
	 */
	public static WDChaine enumereChamp(WDObjet indirectFenetre,int nOcc,int nNiveau)
	{
		WDChaine result = null;

		// Variables du contexte
		WDContexte contexte = ContextRegistry.callFunction(strings[28]);

		try
		{
			//on recupere l'objet ( en l'occurence la fenetre ou la fenetre mere du controle ) :
			ElementIhm objetFenetre = WDObjetFinder.resolveControl(indirectFenetre);

			NavigationOrder ensembleControlesFenetre = NavigationOrder.obtenir(objetFenetre,nNiveau);
			int nTaille = ensembleControlesFenetre.taille();

			// si on a atteint la fin : on retourne la chaine vide :

			if (nOcc==(nTaille+1))
				return new WDChaine("");
			// on recupere le champ associe a l'occurence en cours :
			try
			{
				ChampConteneur champ = ensembleControlesFenetre.getChamp(nOcc);

				// renvoie le nom du champ s'il existe :
				if (champ != null)
					result = champ.getNom();
				else
					result = new WDChaine("");
			}
			catch (IndexOutOfBoundsException e)
			{
				ErrorHandler.raise(WDMSG.formatMessage2(strings[6],"",""+nOcc)+
						"\n"+
						WDMSG.formatMessage2(strings[5],"",nTaille+""));
				result = new WDChaine("");

			}
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		return result;
	}
	/**
	 * Énumère un par un les champs de la fenêtre indiquée.
	 * Lorsque la fin de l'énumération est atteinte, la fonction renvoie la chaîne vide.
	 * @param indirectFenetre : Indirection de la fenêtre ou d'un champ appartenant à la fenêtre
	 * @param nOcc : Numéro du champ énuméré
	 */
	public static WDChaine enumereChamp(WDObjet indirectFenetre,int nOcc)
	{
		return enumereChamp(indirectFenetre,nOcc,0);
	}
	/**
	 * Énumère les éléments du projet.
	 * @param nID
	 */
	public static WDChaine enumereElement(int nID) {
		WDChaine result = null;

		WDContexte contexte = ContextRegistry.callFunction(strings[1]);
		try {

			result = new WDChaine(ProjectNameCycler.prochainNomAvecEtat(nID));
		} finally {
			contexte.finExecFoncWL();
		}
		return result;
	}
	/**
	 * Énumère les éléments du projet.
	 */
	public static WDChaine enumereElement() {
		WDChaine result = null;

		WDContexte contexte = ContextRegistry.callFunction(strings[1]);
		try {

			result = new WDChaine(ProjectNameCycler.prochainNom());
		} finally {
			contexte.finExecFoncWL();
		}
		return result;
	}
	/**
	 * Donne le nom de l'onglet qui contient un champ.
	 * @param indirectChamp : Indirection du champ
	 */
	public static WDChaine ongletDuChamp(WDObjet indirectChamp)
	{
		WDChaine result = null;

		WDContexte contexte = ContextRegistry.callFunction(strings[21]);
		try {

			ElementIhm element = WDObjetFinder.resolveControl(indirectChamp);
			ObjetContainer pere = element.getPere();
			while (pere!=null)
			{
				if (pere instanceof WDOnglet)
				{
					result = ((WDOnglet)pere).getNom();
					return result;
				}

				pere = ((ElementIhm)pere).getPere();

				if (WDAPIDessin_Commun.controlFlag)
					break;
			}
			result = new WDChaine();

		} finally {
			contexte.finExecFoncWL();
		}
		return result;
	}
	/**
	 * Exécute une action prédéfinie.
	 * @param nIdAction : Identifiant de l'action à réaliser
	 * @param objets : Tableau contenant les indirections sur les champs sujets.
	 */
	public static void executeActionPredefinie(int nIdAction,WDObjet objets[])
	{

		WDContexte contexte = ContextRegistry.callFunction(strings[16]);
		try
		{
			WDActionPredefinie.executeActionPredefinie(nIdAction,objets);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}
	/**
	 * Exécute une action prédéfinie.
	 * @param nIdAction : identifiant de l'action à réaliser
	 */
	public static void executeActionPredefinie( int nIdAction) {
		executeActionPredefinie(nIdAction,null);
	}
	/**
	 * Donne le focus à un objet.
	 *   Si l'élément ne prend pas le focus, une erreur est provoquée.
	 * @param indirectChamp : Indirection du champ sujet (objet en cours si null)
	 */
	public static void donneFocus(WDObjet indirectChamp) {

		WDContexte contexte = ContextRegistry.callFunction(strings[20]);
		try {

			ElementIhm element = null;

			if (indirectChamp==null) {
				indirectChamp = contexte.getObjetEnCours();
			}
			element = WDObjetFinder.resolveControl(indirectChamp);

			try {
				element.prendreFocus();
				Temporisation.waitDefault();
			} catch (WDException e) {
				ErrorHandler.raise(WDMSG.getFormattedMessage(strings[19])+"\n"+e.getMessage());
			}
		} finally {
			contexte.finExecFoncWL();
		}
	}
	/**
	 * Donne le focus à l'objet en cours.
	 */
	public static void donneFocus() {
		donneFocus(null);
	}
	/**
	 * Énumère les options du menu principal d'une fenêtre ou d'un menu.
	 * Lorsque la fin de l'énumération est atteinte, la fonction renvoie la chaîne vide.
	 * @param indirectFenetre : Indirection de la fenêtre ou du menu
	 * @param nOcc
	 */
	public static WDChaine enumereMenu(WDObjet indirectFenetre,int nOcc)
	{
		WDChaine result = null;

		WDContexte contexte = ContextRegistry.callFunction(strings[4]);
		try
		{
            ElementIhm objetFenetre = WDObjetFinder.resolveControl(indirectFenetre);

			WDMenu menuBar = null;
            if (objetFenetre.isFenetre()) {
                menuBar = ((WDFenetre)objetFenetre).getMenuPrincipal();
            } else if (objetFenetre instanceof WDMenu) {
                menuBar = (WDMenu)objetFenetre;
            }
			if (menuBar != null) {
				OptionMenuList enumerationOptions = OptionMenuList.obtenir(menuBar);

				int nTaille = enumerationOptions.taille();

				if (nOcc==(nTaille+1)) {
					return new WDChaine("");
				}
				try
				{
					WDOptionMenu optionMenu =  enumerationOptions.getOptionMenu(nOcc);
					if (optionMenu != null)
					result = optionMenu.getNom();
					else
						result = new WDChaine("");
				}
				catch (IndexOutOfBoundsException e)
				{
					ErrorHandler.raise(WDMSG.formatMessage2(strings[6],"",""+nOcc)+
							"\n"+
							WDMSG.formatMessage2(strings[5],"",nTaille+""));
					result = new WDChaine("");
				}
			} else {
				result =  new WDChaine("");
			}
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		return result;
	}
	/**
	 * Donne l'occurrence du groupe dont le nom est indiqué : 1 pour un autre champ, 0 s'il n'est pas trouvé.
	 * @param chaine : Nom du groupe concerné (objet en cours si vide)
	 */
	public static WDEntier occurrence(WDObjet chaine) {
		WDEntier result = null;

		WDContexte contexte = ContextRegistry.callFunction(strings[9]);
		try {

			String valeur = chaine.getString();

			if (valeur.equals("")) {
				ElementIhm objetEnCours = contexte.getObjetEnCours();
				if (objetEnCours!=null) {
					valeur = objetEnCours.getString();
				}
			}

			WDObjet o = WDIndirection.get2(valeur,4);

			if (o!=null)
				result = (o.isGroupe())?(((WDGroupe)o).getOccurrence()):(new WDEntier(1));
			else
				result = new WDEntier(0);
		} finally {
			contexte.finExecFoncWL();
		}
		return result;
	}
	/**
	 * Affiche une boîte de dialogue de saisie contenant des boutons personnalisés.
	 * @param strMessage : Message du dialogue
	 * @param strLibelles : Libelle des boutons (tableau)
	 * @param strValeurs : Valeur renvoyées par les boutons (tableau)
	 * @param nCouleurs
	 * @param nAlignHorizontal
	 * @param nAlignVertical
	 * @param strTitre : Titre du message
	 * @param variants : Objet associé à la saisie
	 * @param valeurs : valeurs substituées dans le message
	 */
	public static WDEntier saisie(String strMessage,String strLibelles[],int strValeurs[],int nCouleurs,int nAlignHorizontal,int nAlignVertical,String strTitre,WDObjet variants, String[] valeurs)
	{
		WDEntier result = null;

		WDContexte contexte = ContextRegistry.callFunction(strings[7]);
		try {

			if (valeurs!=null && valeurs.length>0)
				strMessage = StringUtils.format(strMessage, valeurs);

			result = new WDEntier(AbstractMessageBox.getInstance().showCustomDialog(strMessage,variants,strLibelles,strValeurs,nCouleurs,nAlignHorizontal,nAlignVertical,strTitre));
		} finally {
			contexte.finExecFoncWL();
		}
		return result;
	}
	/**
	 * Affiche une boîte de dialogue de saisie contenant des boutons personnalisés.
	 * @param strMessage : Message du dialogue
	 * @param strLibelles : Libelle des boutons (tableau)
	 * @param strValeurs : Valeur renvoyées par les boutons (tableau)
	 * @param nCouleurs
	 * @param nAlignHorizontal
	 * @param nAlignVertical
	 * @param strTitre : titre du message
	 * @param variants : Objet associé à la saisie
	 */
	public static WDEntier saisie(String strMessage,String strLibelles[],int strValeurs[],int nCouleurs,int nAlignHorizontal,int nAlignVertical,String strTitre,WDObjet variants)
	{
		return saisie(strMessage,strLibelles,strValeurs,nCouleurs,nAlignHorizontal,nAlignVertical,strTitre,variants,null);
	}
	/**
	 * Affiche une boîte de dialogue de saisie contenant des boutons personnalisés.
	 * @param strMessage : Message du dialogue
	 * @param strLibelles : Libelle des boutons (tableau)
	 * @param strValeurs : Valeur renvoyées par les boutons (tableau)
	 * @param nCouleurs
	 * @param nAlignHorizontal
	 * @param nAlignVertical
	 * @param indirectionLibelle : Indirection sur le champ associé
	 */
	public static WDEntier saisie(String strMessage,String strLibelles[],int strValeurs[],int nCouleurs,int nAlignHorizontal,int nAlignVertical,WDObjet indirectionLibelle)
	{
		return saisie(strMessage,strLibelles,strValeurs,nCouleurs,nAlignHorizontal,nAlignVertical,"",indirectionLibelle,null);
	}
	/**
	 * Affiche une boîte de dialogue de saisie à deux boutons, renvoyant 1 et 0.
	 * @param msg : Message du dialogue
	 * @param variant : Objet associé à la saisie
	 */
	public static WDEntier saisie(String msg,  WDObjet variant)
	{
		return saisie(msg,new String[] {WDMSG.getInfoMessage(strings[13]),WDMSG.getInfoMessage(strings[14])},new int[] {1,0},0,1,1,"",variant,null);
	}
	/**
	 * Affiche une boîte de dialogue de saisie à deux boutons, renvoyant 1 et 0.
	 * @param msg : Message du dialogue
	 * @param variant : Objet associé à la saisie
	 * @param boutons : valeurs substituées dans le message
	 */
	public static WDEntier saisie(String msg,  WDObjet variant,String boutons[])
	{
		return saisie(msg,new String[] {WDMSG.getInfoMessage(strings[13]),WDMSG.getInfoMessage(strings[14])},new int[] {1,0},0,1,1,"",variant,boutons);
	}
	/**
	 * Récupère la position X de la souris
	 *
	 * @return l'abscisse de la souris, -1 sans objet en cours
	 */
	public static WDEntier sourisPosX( )
	{
		WDEntier result  = null;

		WDContexte contexte = ContextRegistry.callFunction(strings[15]);
		try {

			ElementIhm e = contexte.getObjetEnCours();

			result = new WDEntier(((e!=null)?e.getSourisPosX():-1)
);		} finally {
			contexte.finExecFoncWL();
		}

		return result ;
	}
	/**
	 * Récupère la position Y de la souris
	 *
	 * @return l'ordonnée de la souris, -1 sans objet en cours
	 */
	public static WDEntier sourisPosY( )
	{

		WDEntier result  = null;

		WDContexte contexte = ContextRegistry.callFunction(strings[18]);
		try {

			ElementIhm objetEnCours = contexte.getObjetEnCours();
			//Exécution
			result = new WDEntier(((objetEnCours!=null)?(objetEnCours.getSourisPosY()):(-1)));

		} finally {
			contexte.finExecFoncWL();
		}
		return result;
	}
	public static final WDEntier donneCouleur(final int nNumCouleur)
	{
		int couleur = ColorUtils.obtenirCouleurPalette(nNumCouleur);

		return new WDEntier(ColorUtils.inverserRgb(couleur));
	}
	public static final WDEntier donneCouleur()
	{
		return donneCouleur(0);
	}
	private static char[] toChars(String p) {
		char[] c = p.toCharArray();
		if (c.length < 2 && c.length > 0) {
			c[0] ^= 0x6a;
		}
		return c;
	}

	// déchiffre une chaîne par XOR avec une clé cyclique de 5 valeurs
	private static String decode(char[] c){
		for (int i=0, l=c.length; i<l; i++){
			int key;
			switch(i % 5){
				case 0:
					key = 80;
					break;
				case 1:
					key = 54;
					break;
				case 2:
					key = 32;
					break;
				case 3:
					key = 114;
					break;
				default:
					key = 106;
					break;
			}
			c[i] = (char)(c[i] ^ key);
		}
		return new String(c).intern();
	}
}
