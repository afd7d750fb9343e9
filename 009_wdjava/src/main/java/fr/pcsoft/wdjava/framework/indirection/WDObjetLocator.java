package fr.pcsoft.wdjava.framework.indirection;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.crypto.DateConverter;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ProgramException;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.AbstractListe;
import fr.pcsoft.wdjava.framework.ihm.AnchoredComponent;
import fr.pcsoft.wdjava.framework.ihm.IWDNavigable;
import fr.pcsoft.wdjava.framework.ihm.ItemBase;
import fr.pcsoft.wdjava.framework.ihm.WDAttributZR;
import fr.pcsoft.wdjava.framework.ihm.WDColonneCombo;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDListe;
import fr.pcsoft.wdjava.framework.ihm.WDListeImage;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.StringTokenizer;

public class WDObjetLocator
{
	private static final int TYPE_ANY = -1;

	private static String[] messages = {
			decodeString(stringToChars("")),				 // 0
			decodeString(stringToChars("")),		 // 1
			decodeString(stringToChars("")),			 // 2
			decodeString(stringToChars("")),				 // 3
			decodeString(stringToChars("")), // 4
			decodeString(stringToChars("")),		 // 5
			decodeString(stringToChars("")),						 // 6
			decodeString(stringToChars("")),						 // 7
			decodeString(stringToChars("")),			 // 8
			decodeString(stringToChars("")),				 // 9
			decodeString(stringToChars("")),				 // 10
	};

	/**
	 * Recherche du champ graphique par son nom (avec possibilité d'avoir un
	 * indexation du type "nomVariable.nomChamp")<br>
	 * <p>
	 * En cas de problème, il y a levé d'exception.
	 *
	 * @param _sNom
	 *          La chaine contenant le nom du champ à rechercher.
	 * @param _iType
	 *          Le type de l'objet à recherche (-1) si aucune type imposé
	 * @return Le champ recherché.
	 * @throws ProgramException
	 *           En cas de problème.
	 */
	public static WDObjet getChampByName(String _sNom, int _iType)
			throws ProgramException
	{
		WDObjet objet=null;
		if (_sNom.equals(""))
		{
			objet = WDAppelContexte.getContexte().getObjetEnCours();
		}
		else
		{
			objet = getVariable(_sNom, _iType);
		}
		if (objet == null)
		{
			throw new WDException(WDMSG.getMessageWithOneArg(messages[1], _sNom));
		}
		return objet;
	}

	/**
	 * Recherche d'un arbre par son nom.
	 *
	 * @param _sNom
	 *          Le nom de l'arbre à rechercher.
	 * @return l'arbre recherché ou <code>null</code> si non trouvé.
	 */
	public static WDObjet rechercherArbre(String _sNom)
	{
		return getVariable(_sNom, 1001);
	}

	/**
	 * Recherche d'un champ image par son nom.<br>
	 *
	 * @param _sNom
	 *          Le nom du champ à rechercher.
	 * @return le champ recherché ou <code>null</code> si non trouvé.
	 */
	public static WDObjet rechercherChampImage(String _sNom)
	{
		return getVariable(_sNom, 1010);
	}

	/**
	 * Recherche d'un champ forme par son nom.<br>
	 *
	 * @param _sNom
	 *          Le nom du champ à rechercher.
	 * @return le champ recherché ou <code>null</code> si non trouvé.
	 */
	public static WDObjet rechercherChampForme(String _sNom)
	{
		return getVariable(_sNom, 1012);
	}

	/**
	 * Recherche d'une liste par son nom.<br>
	 * ATTENTION : une recherche de liste n'est pas une recherche de champ liste,
	 * il y a deux types différents de champs.
	 *
	 * @param _sNom
	 *          le nom de la liste à rechercher.
	 * @return la liste recherchée ou <code>null</code> si non trouvéé.
	 */
	public static WDObjet rechercherListe(String _sNom)
	{
		return getVariable(_sNom, 1002);
	}

	/**
	 * Recherche d'une table par son nom.<br>
	 *
	 * @param _sNom
	 *          Le nom de la table à chercher.
	 * @return la table recherchée ou <code>null</code> sinon.
	 */
	public static WDObjet rechercherTable(String _sNom)
	{
		return getVariable(_sNom, 1003);
	}

	/**
	 * Recherche d'un libelle par son nom.<br>
	 *
	 * @param _sNom
	 *          Le nom du libelle à chercher.
	 * @return Le libelle recherché ou <code>null</code> si non trouvé.
	 */
	public static WDObjet rechercherLibelle(String _sNom)
	{
		return getVariable(_sNom, 1007);
	}

	/**
	 * Recherche d'un bouton par son nom.<br>
	 *
	 * @param _sNom
	 *          Le nom du bouton à rechercher.
	 * @return Le bouton recherché ou <code>null</code> si non trouvé.
	 */
	public static WDObjet rechercherBouton(String _sNom)
	{
		return getVariable(_sNom, 1009);
	}

	/**
	 * Recherche d'une colonne par son nom.<br>
	 *
	 * @param _sNom
	 *          Le nom de la colonne à chercher.
	 * @return la colonne recherchée ou <code>null</code> sinon.
	 */
	public static WDObjet rechercherColonne(String _sNom)
	{
		return getVariable(_sNom, 1004);
	}

	/**
	 * Recherche d'un champ liste par son nom.<br>
	 *
	 * @param _sNom
	 *          Le nom du champ liste à chercher.
	 * @return le champ liste recherché ou <code>null</code> sinon.
	 */
	public static WDObjet rechercherChampListe(String _sNom)
	{
		return getVariable(_sNom, 1005);
	}

	/**
	 * Recherche d'un champ colonne de combo par son nom.
	 */
	public static WDObjet rechercherColonneCombo(String _sNom)
	{
		return getVariable(_sNom, 1006);
	}

	/**
	 * Recherche d'un champ combo par son nom.
	 */
	public static WDObjet rechercherCombo(String _sNom)
	{
		return getVariable(_sNom, 1008);
	}

	/**
	 * Recherche d'un menu contextuel par son nom.<br>
	 *
	 * @param _sNom
	 *          le nom du popup à rechercher.
	 * @return le popup recherché ou <code>null</code> si non trouvé.
	 */
	public static WDObjet rechercherMenuContextuel(String _sNom)
	{
		return getVariable(_sNom, 1011);
	}

	/**
	 * Recherche d'une zone répétée par son nom.
	 */
	public static WDObjet rechercherZoneRepetee(String _sNom)
	{
		return getVariable(_sNom, 1014);
	}

	/**
	 * Recherche d'un attribut de zone répétée par son nom.
	 */
	public static WDObjet rechercherAttributZoneRepetee(String _sNom)
	{
		return getVariable(_sNom, 1015);
	}

	/**
	 * Recherche d'une variable par son nom
	 * <p>
	 * La variable cherchée peut être passé indexé à la racine.
	 *
	 * @param _sNom
	 *          Le nom de la variable à rechercher.
	 * @param _iType
	 *          le type d'objet attendu pour le dernier élément.
	 * @return la variable recherchée ou <code>null</code> si non trouvée.
	 */
	public static WDObjet getVariable(String _sNom, int _iType)
	{
		WDObjet result = null;

		if (_sNom != null && !_sNom.equals(""))
		{
			// Gestion d'une indexation sur la variable (ex : 'variable.champ')
			if (_sNom.indexOf('.') != -1)
			{
				if (_sNom.indexOf(messages[0]) != -1 || _sNom.startsWith("")
						|| _sNom.endsWith(""))
				{
					result = null;
				}
				else
				{
					StringTokenizer stringTokenizer = new StringTokenizer(_sNom, "");
					int iCount = stringTokenizer.countTokens();
					result = rechercherVariable(stringTokenizer.nextToken(), TYPE_ANY);
					iCount--;
					while (result != null && iCount > 1)
					{
						// Nous n'avons plus à traiter le dernier champ.

						result = rechercherVariableDans(stringTokenizer.nextToken(),
								result, TYPE_ANY);
						iCount--;
					}
					if (result != null)
					{
						result = rechercherVariableDans(stringTokenizer.nextToken(), result, _iType);
					}
				}
			}
			else
			{
				result = rechercherVariable(_sNom, _iType);
			}
		}

		return result;
	}

	/**
	 * Recherche d'une variable par son nom dans la liste des contextes connus.
	 * <p>
	 * La recherche se fait dans l'ordre suivant :
	 * <ol>
	 * <li>Parmi les fils de l'objet en cours</li>
	 * <li>Parmi les frères de l'objet en cours</li>
	 * <li>Dans le conteneur de la fenêtre en cours</li>
	 * <li>Parmi les fenêtres ouvertes du projet en cours</li>
	 * </ol>
	 *
	 * @param _sNom
	 *          le nom de la variable à recherchée.
	 * @param _iType
	 *          le type d'objet nécessaire à la recherche (pas nécessairement
	 *          pris en compte)
	 * @return la variable recherchée ou <code>null</code> si non trouvée.
	 */
	public static WDObjet rechercherVariable(String _sNom, int _iType)
	{

		ItemBase objet = null;
		ItemBase result = null;

		WDContexte contexte = WDAppelContexte.getContexte();

		String nom = _sNom.toLowerCase();
		int nContext = 0;
		while (objet == null && nContext < 4)
		{
			switch (++nContext)
			{
			case 1:
				{
					// Recherche parmi les fils de l'objet en cours
					if (contexte.getObjetEnCours() != null)
					{
						objet = contexte.getObjetEnCours()
								.getFils(nom);
					}
				}
				break;
			case 2:
				// Recherche d'un frère
				if (contexte.getObjetEnCours() != null)
				{
					objet = contexte.getObjetEnCours().getFrere(nom);
				}
			break;
			case 3:
				// recherche dans la fenêtre en cours
				if (contexte.getFenetreEnCours() != null)
				{
					objet = contexte.getFenetreEnCours().getConteneur().getFils(nom, _iType);
				}
				break;
			case 4:
				{
					// Recherche dans les fenêtres ouvertes
					objet = contexte.getProjetEnCours().getFenetre(nom, true);
					if (objet != null && !((WDFenetre) objet).estOuverte())
					{
						objet = null;
					}
				}
				break;
			}

			if (objet != null)
			{
				result = objet;
				if (!verifierType(objet, _iType))
				{
					// L'élément n'est pas du bon type
					result = null;
				}
			}
		}

		return result;
	}

	/**
	 * Recherche d'une variable dans un contexte.<br>
	 * <p>
	 * Lors de l'appel, le contexte principal servant de base à la recherche est
	 * contrôlé (fenêtre ou noeud navigable) puis on effectue une recherche dans le
	 * contexte sous forme de variable.
	 *
	 * @param _sNom
	 *          le nom de la variable à rechercher.
	 * @param _vParent
	 *          le contexte dans lequel rechercher.
	 * @param _iType
	 *          le type d'objet nécessaire à la recherche
	 * @return la variable recherchée ou <code>null</code> si non trouvée.
	 */
	public static WDObjet rechercherVariableDans(String _sNom, WDObjet _vParent,
			int _iType)
	{
		ItemBase result = null;

		// Controle du type de l'élément
		if (_vParent.isFenetre())
		{
			// Recherche du conteneur de fenêtre pour poursuivre ...
			result = ((WDFenetre) _vParent).getConteneur().getFils(_sNom,
					_iType);
		}
		else
		{
			// Controle que le contexte est bien un élément navigable.
			if (_vParent.isNoeud())
			{
				result = ((IWDNavigable) _vParent).getFils(_sNom,
						_iType);
			}
		}

		return result;
	}

	/**
	 * Controle du type d'un composant.
	 *
	 * @param _variable
	 *          la variable à controler.
	 * @param _iType
	 *          le type attendu de la variable.
	 * @return <code>true</code> si le type est valide sinon <code>false</code>
	 */
	public static boolean verifierType(WDObjet _variable, int _iType)
	{

		boolean result = false;

		switch (_iType)
		{
		case TYPE_ANY:
			result = true;
			break;
		case 1001:
			result = _variable.isArbre();
			break;
		case 1002:
			result = _variable.isListe();
			break;
		case 1003:
			result = _variable.isTable();
			break;
		case 1004:
			result = _variable.isColonne();
			break;
		case 1005:
			result = _variable.isChampListe();
			break;
		case 1006:
			result = _variable.isColonneCombo();
			break;
		case 1007:
			result = _variable.isLibelle();
			break;
		case 1008:
			result = _variable.isCombo();
			break;
		case 1009:
			result = _variable.isBouton();
			break;
		case 1010:
			result = _variable.isChampImage();
			break;
		case 1011:
			result = _variable.isMenuContextuel();
			break;
		case 1012:
			result = _variable.isForme();
			break;
		case 1013:
			result = _variable.isListeImage();
			break;
		case 1014:
			result = _variable.isZoneRepetee();
			break;
		case 1015:
			result = _variable.isAttributZR();
			break;
		}
		return result;
	}

	// --------------------------------------------------------------------------------------
	// ----------- Méthodes de recherche de champ sur le projet en cours ----------------------
	// --------------------------------------------------------------------------------------

	/**
	 * Vérification et recherche un composant de type objet directement à partir
	 * de la variable.
	 * <p>
	 * <ul>
	 * <li>1- Si la variable est un composant graphique >> on le retourne</LI>
	 * <li>2- Si la variable est une chaine >> on recherche sur le champ correspondant</LI>
	 * <li>- SINON >> on retourne <code>null</code></LI>
	 * </ul>
	 * </p><p>
	 * Le type du composant doit correspondre au type donnée, en cas contraires,
	 * une erreur est signalée.</p>
	 *
	 * @param _vObjet
	 *          le champ sous forme d'une <code>WDObjet</code>
	 * @param _sContexte
	 *          le contexte d'appel (nom de l'API ...)
	 * @param _iType
	 *          le type du composant attendu.
	 * @return l'interface de commande associée au composant.
	 */
	private static WDObjet verifierObjetType(WDObjet _vObjet,
			String _sContexte, int _iType)
	{

		WDObjet objet = _vObjet;

		if (objet == null)
		{
			objet = new WDChaine("");
		}

		try
		{
			if (objet.isChaine())
			{
				// Recherche par nom sur la fenêtre en cours.
				objet = getChampByName(objet.getString(), _iType);

			}

			if (verifierType(objet, _iType))
			{

				// Le composant est du type attendu.
				return objet;
			}
			else
			{
				throwTypeError(objet, _iType);
			}
		}
		catch (ProgramException e)
		{
			// Une erreur s'est produite sur la recherche
			WDAPIJava.signalerErreur(WDMSG.getMessageWithOneArg(messages[2], "") + "\n"
					+ e.getMessage(), "", _sContexte);

		}
		return null;
	}

	/**
	 * Vérification et recherche l'interface d'un composant de type champ liste.
	 * <p>
	 * <ul>
	 * <li>1- Si la variable est un composant liste >> on récupère l'interface</LI>
	 * <li>2- Si la variable est une colonne de combo >> on récupère la combo</li>
	 * <li>3- Si la variable est une chaine >> on recherche sur le champ correspondant</LI>
	 * <li>- SINON >> on retourne <code>null</code></LI>
	 * </ul>
	 * </p><p>
	 * En cas de problème, une erreur est signalée.
	 *
	 * @param _vObjet
	 *          le champ sous forme d'une <code>WDObjet</code>
	 * @param _sContexte
	 *          le contexte d'appel (nom de l'API ...)
	 * @param _bMemoire
	 *          <code>false</code> si la liste doit être en mode mémoire
	 * @return l'interface de commande associée au composant.
	 */
	public static AbstractListe verifChampListe(WDObjet _vObjet,
			String _sContexte, boolean _bMemoire)
	{
		WDObjet objet = _vObjet;

		if (objet == null)
		{
			objet = new WDChaine("");
		}

		// Controle si nous sommes dans le bon type de cas ...
		AbstractListe listeVariable = null;

		try
		{

			if (objet.isChaine())
			{
				// Recherche par nom sur la fenêtre en cours.
				objet = getChampByName(objet.getString(), 1005);
			}

			if (objet.isChampListe())
			{
				// Récupération de l'interface
				if (objet instanceof WDColonneCombo)
				{
					listeVariable = ((WDColonneCombo) objet)
							.getCombo();
				}
				else
				{
					listeVariable = (AbstractListe) objet;
				}
			}
			else
			{
				throwTypeError(objet, 1005);
			}

			// ----- Controle du mode mémoire en cas de demande
			if (!_bMemoire)
			{
				if (!listeVariable.isMemoire())
				{
					// La liste n'est pas en mode mémoire...
					throw new ProgramException(WDMSG.getMessageWithTwoArgs(
							messages[10], objet
									.getNom().getString(), listeVariable
									.getNomType()));
				}
			}

		}
		catch (ProgramException e)
		{

			WDAPIJava.signalerErreur(
					WDMSG.getMessageWithOneArg(messages[2], "") + "\n"
							+ e.getMessage(), "", _sContexte);

		}

		return listeVariable;
	}

	/**
	 * Vérification et recherche l'interface d'un composant de type liste.
	 * <p>
	 * <ul>
	 * <li>1- Si la variable est un composant liste >> on récupère l'interface</LI>
	 * <li>2- Si la variable est une chaine >> on recherche sur le champ correspondant</LI>
	 * <li>- SINON >> on retourne <code>null</code></LI>
	 * </ul>
	 * </p><p>
	 * En cas de problème, une erreur est signalée.
	 *
	 * @param _vObjet
	 *          le champ sous forme d'une <code>WDObjet</code>
	 * @param _sContexte
	 *          le contexte d'appel (nom de l'API ...)
	 * @return l'interface de commande associée au composant.
	 */
	public static WDListe verifListe(WDObjet _vObjet, String _sContexte)
	{
		return (WDListe) verifierObjetType(_vObjet, _sContexte, 1002);
	}

	/**
	 * Vérification et recherche l'interface d'un composant de type liste image.
	 * <p>
	 * <ul>
	 * <li>1- Si la variable est un composant liste image >> on récupère l'interface</LI>
	 * <li>2- Si la variable est une chaine >> on recherche sur le champ correspondant</LI>
	 * <li>- SINON >> on retourne <code>null</code></LI>
	 * </ul>
	 * </p><p>
	 * En cas de problème, une erreur est signalée ; si la liste doit être en
	 * mode mémoire et ne l'est pas, une exception est levée.
	 *
	 * @param _vObjet
	 *          le champ sous forme d'une <code>WDObjet</code>
	 * @param _sContexte
	 *          le contexte d'appel (nom de l'API ...)
	 * @param _bMemoire
	 *          <code>false</code> si la liste doit être en mode mémoire
	 * @return l'interface de commande associée au composant.
	 */
	public static WDListeImage verifListeImage(WDObjet _vObjet,
			String _sContexte, boolean _bMemoire)
	{
		WDListeImage objetTest;
		objetTest = (WDListeImage) verifierObjetType(_vObjet,
				_sContexte, 1013);

		// Controle du mode mémoire en cas de demande
		if (!_bMemoire)
		{
			if (!objetTest.isMemoire())
			{
				// La liste n'est pas en mode mémoire...
				throw new WDException(WDMSG.getMessageWithTwoArgs(
						messages[10], _vObjet
								.getNom().getString(), objetTest
								.getNomType()), _sContexte);
			}
		}

		return objetTest;
	}

	/**
	 * Vérification et recherche l'interface d'un composant de type zone repetee.
	 * <p>
	 * <ul>
	 * <li>1- Si la variable est un composant zone repetee >> on récupère l'interface</LI>
	 * <li>2- Si la variable est une chaine >> on recherche sur le champ correspondant</LI>
	 * <li>- SINON >> on retourne <code>null</code></LI>
	 * </ul>
	 * </p><p>
	 * En cas de problème, une erreur est signalée.
	 *
	 * @param _vObjet
	 *          le champ sous forme d'une <code>WDObjet</code>
	 * @param _sContexte
	 *          le contexte d'appel (nom de l'API ...)
	 * @return l'interface de commande associée au composant.
	 */
	public static WDZoneRepetee verifZoneRepetee(WDObjet _vObjet,
			String _sContexte)
	{
		return (WDZoneRepetee) verifierObjetType(_vObjet, _sContexte, 1014);
	}

	/**
	 * Vérification et recherche l'interface d'un composant de type attribut de
	 * zone repetee.
	 * <p>
	 * <ul>
	 * <li>1- Si la variable est un composant attribut zone repetee >> on récupère l'interface</LI>
	 * <li>2- Si la variable est une chaine >> on recherche sur le champ correspondant</LI>
	 * <li>3- Si la variable est une chaine vide, on regarde si on n'est pas placé sur un champ</LI>
	 * <li>- SINON >> on retourne <code>null</code></LI>
	 * </ul>
	 * </p><p>
	 * En cas de problème, une erreur est signalée.
	 *
	 * @param _vObjet
	 *          le champ sous forme d'une <code>WDObjet</code>
	 * @param _sContexte
	 *          le contexte d'appel (nom de l'API ...)
	 * @return l'interface de commande associée au composant.
	 */
	public static WDAttributZR verifAttributZoneRepetee(WDObjet _vObjet,
			String _sContexte)
	{
		// Dans le cas où le champ passé est une chaine vide
		WDObjet objet = _vObjet;
		if (_vObjet.isChaine() && _vObjet.opEgal(""))
		{
			objet = WDAppelContexte.getContexte()
					.getObjetEnCours();
			if (objet != null && objet.isChamp())
			{
				objet = ((AnchoredComponent) objet)
						.getPremierAttributZR();
			}
		}
		return (WDAttributZR) verifierObjetType(objet, _sContexte, 1015);
	}

	/**
	 * Vérification et recherche l'interface d'un composant de type combo.
	 * <p>
	 * <ul>
	 * <li>1- Si la variable est un composant combo >> on récupère l'interface</LI>
	 * <li>2- Si la variable est une colonne de combo >> on récupère la combo</li>
	 * <li>3- Si la variable est une chaine >> on recherche sur le champ correspondant</LI>
	 * <li>- SINON >> on retourne <code>null</code></LI>
	 * </ul>
	 * </p>
	 * <p>
	 * En cas de problème, une erreur est signalée.
	 *
	 * @param _vObjet
	 *          le champ sous forme d'une <code>WDObjet</code>
	 * @param _sContexte
	 *          le contexte d'appel (nom de l'API ...)
	 * @return l'interface de commande associée au composant.
	 */
	public static WDCombo verifChampCombo(WDObjet _vObjet,
			String _sContexte)
	{

		WDCombo objetVariable = null;

		WDObjet objet = _vObjet;

		if (objet == null)
		{
			objet = new WDChaine("");
		}

		try
		{
			if (objet.isChaine())
			{
				// Recherche par nom sur la fenêtre en cours.
				objet = getChampByName(objet.getString(), 1008);
			}

			if (objet.isColonneCombo())
			{
				// Récupération de l'interface
				objetVariable = ((WDColonneCombo) objet).getCombo();

			}
			else if(objet.isCombo())
			{
				objetVariable = (WDCombo)objet;
			}
			else
			{
				throwTypeError(objet, 1008);
			}
		}
		catch (ProgramException e)
		{
			WDAPIJava.signalerErreur(
					WDMSG.getMessageWithOneArg(messages[2], "") + "\n"
							+ e.getMessage(), "", _sContexte);
		}

		return objetVariable;

	}

	/**
	 * Levée d'exception pour type invalide.
	 *
	 * @param _objet
	 *          objet menant à l'erreur.
	 * @param _iType
	 *          le type attendu par l'appelant.
	 * @throws ProgramException
	 *           l'exception correspondante au problème
	 */
	private static void throwTypeError(WDObjet _objet, int _iType)
			throws ProgramException
	{
		// Préparation du message d'erreur
		String sMessage = "";

		if (_objet.isObjetAPCode())
		{
			// Cas spécial des zone repetees
			switch (_iType)
			{
			case 1014:
				{
					sMessage = WDMSG.getMessageWithTwoArgs(messages[8], _objet
							.getNom().getString(), _objet.getNomType());

				}
				break;
			case 1015:
				{
					sMessage = WDMSG.getMessageWithTwoArgs(messages[3], _objet
							.getNom().getString(), _objet.getNomType());

				}
				break;
			case 1002:
			case 1005:
				{
					sMessage = WDMSG.getMessageWithOneArg(messages[4],
							_objet.getNom().getString());
				}
				break;
			case 1008:
				{
					sMessage = WDMSG.getMessageWithOneArg(messages[6],
							_objet.getNom().getString());
				}
				break;
			default:
				sMessage = WDMSG.getMessageWithTwoArgs(messages[7],
						_objet.getNom().getString(), DateConverter.toTypeName(_iType));
			}
		}
		else
		{
			sMessage = WDMSG.getMessageWithTwoArgs(messages[5], _objet
					.getNomType(), WDMSG.getFormattedMessageC(messages[9]));
		}
		throw new ProgramException(sMessage);
	}

    private static char[] stringToChars(String str) {
    	char[] data = str.toCharArray();
    	if(data.length<2)
    		data[0]^=0x64;
		return data;
    }

    private static String decodeString(char[] data) {
		 int i = 0, max = data.length;
		
		  while (max > i) {
		   	data[i] = (char)(data[i]^xorKey(i));
		   	i++;
		  }
	      return (new String(data)).intern();
    }

   	    // Clé de décodage selon la position du caractère
   	    private static int xorKey(int k0) {
		    int k1 = 0;
	   	    switch(k0%5) {
		    case 0: k1 = 68; break;
			case 1: k1 = 22; break;
			case 2: k1 = 86; break;
			case 3: k1 = 110; break;
			default: k1 = 100;
	    	}
	     	return k1;
	     }
}
