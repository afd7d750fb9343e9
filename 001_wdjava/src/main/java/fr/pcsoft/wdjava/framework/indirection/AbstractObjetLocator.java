package fr.pcsoft.wdjava.framework.indirection;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.convert.ValueConverter;
import fr.pcsoft.wdjava.framework.IWDTableau;
import fr.pcsoft.wdjava.framework.Tableau;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.exception.WDObjetException;
import fr.pcsoft.wdjava.framework.ihm.Config;
import fr.pcsoft.wdjava.framework.ihm.ControlHandle;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDAttribut;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDListe;
import fr.pcsoft.wdjava.framework.ihm.WDObjetAvecFils;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.StringTokenizer;

abstract class AbstractObjetLocator {

	protected static final int ANY_TYPE = -1;

	/**
	 * Reférence sur l'instance de l'implem courante.
	 */
	protected static AbstractObjetLocator instance = null;

	/**
	 * Constructeur par défaut.
	 */
	protected AbstractObjetLocator() {
		super();
	}

	/**
	 * Retourne une référence sur l'objet dont le nom est passé en paramètre.
	 * Le paramètre <code>_nType</code> permet de filtrer sur le type de
	 * l'objet : si l'objet cherché ne correspond pas au type attendu, l'objet
	 * renvoyé sera <code>null</code>.<br>
	 * 
	 * Un nom simple est recherché par {@link #getObjetByName(String, int)}.
	 * Un nom composé est décomposé en tokens et chaque token est recherché
	 * comme fils de l'objet trouvé précédemment ; seul le dernier est filtré
	 * sur le type demandé.<br>
	 * 
	 * @param _nom
	 *            nom de l'objet dont la référence est cherchée.
	 * @param _nType
	 *            type attendu pour l'objet ou ANY_TYPE.
	 * @return la référence sur l'objet de type WDObjet trouvé. Si l'objet cherché
	 *         n'a pas été trouvé ou que l'objet ne correspond pas au type
	 *         attendu, la valeur null sera renvoyé.<br>
	 */
	public WDObjet getObjet(String _nom, int _nType) {
		WDObjet objetTrouve = null;
		if (_nom != null && !_nom.equals("")) {
			WDObjet objetInutile = null;
			// On vérifie si la chaîne passée en paramètre contient un '.'.
			if (_nom.indexOf('.') != -1) {
				int nPos = _nom.indexOf(strings[23]);
				if (nPos == -1 && !_nom.startsWith("")
						&& !_nom.endsWith("")) {
					StringTokenizer st = new StringTokenizer(_nom, "");

					// Nombre de tokens dans la chaîne passée en
					// paramètre
					int nNbToken = st.countTokens();

					// On récupère le premier token.
					String strToken;
					WDObjet objetTemp = null;
					objetInutile = null;
					strToken = st.nextToken();
					// Recherche du premier objet par son nom.
					objetInutile = getObjetByName(strToken, ANY_TYPE);
					objetTemp = objetInutile;
					// On place un compteur.
					--nNbToken;
					// On boucle sur les tokens intermédiaires.
					while (objetTemp != null && nNbToken > 1) {
						// On récupère le nom suivant.
						strToken = st.nextToken();
						// On recherche un fils pour l'objet en cours.
						objetInutile = getFils2(strToken, objetTemp, ANY_TYPE);
						objetTemp = objetInutile;
						// Compteur.
						--nNbToken;
						// Arrêt si l'indicateur d'interruption est positionné.
						if (WDObjetLocator.interrupted != 0)
							break;
					}
					if (objetTemp != null) {
						// On récupère le nom dernier objet.
						strToken = st.nextToken();
						// On recherche un fils suivant le type indiqué pour
						// l'objet en cours.
						objetInutile = getFils2(strToken, objetTemp, _nType);
						objetTemp = objetInutile;
					}
					objetTrouve = objetTemp;
				}
			} else
				// Sinon
				objetTrouve = getObjetByName(_nom, _nType);
		}
		return objetTrouve;
	}

	/**
	 * Recherche un objet par son nom simple : fils de l'objet en cours, puis
	 * frère de l'objet en cours, puis fils de la fenêtre en cours, puis fenêtre
	 * ouverte du projet. Le premier objet trouvé est filtré sur le type
	 * demandé.
	 * 
	 * @param _strNom
	 *            nom de l'objet à rechercher
	 * @param _nType
	 *            type attendu pour l'objet ou ANY_TYPE.
	 * @return l'objet trouvé ou <code>null</code> s'il n'a pas été trouvé ou
	 *         ne correspond pas au type attendu.
	 */
	public WDObjet getObjetByName(String _strNom, int _nType) {
		int nTest = WDObjetLocator.interrupted;
		Config objet = null;
		Config objetTrouve = null;
		WDContexte contexte = WDAppelContexte.getContexte();
		String strNom = _strNom.toLowerCase();
		int nEtape = 0;
		while (objet == null && nEtape < 4) {
			switch (++nEtape) {
			case 1:
				if (contexte.getObjetEnCours() == null)
					break;
				objet = contexte.getObjetEnCours().getFils(strNom);
				if (nTest == 0)
					break;
			case 2:
				if (contexte.getObjetEnCours() == null)
					break;
				objet = contexte.getObjetEnCours().getFrere(strNom);
				if (nTest == 0)
					break;
			case 3:
				if (contexte.getFenetreEnCours() == null)
					break;
				objet = contexte.getFenetreEnCours().getFils(strNom, _nType);
				if (nTest == 0)
					break;
			case 4:
				objet = WDProjet.getInstance().getFenetre(strNom, true);
				// Seule une fenêtre ouverte est retenue.
				if (objet != null && !((WDFenetre) objet).estOuverte())
					objet = null;
				break;
			}
			if (objet != null) {
				objetTrouve = objet;
				if (!verifierType(objet, _nType))
					objetTrouve = null;
			}
		}
		return objetTrouve;
	}

	/**
	 * Permet d'effectuer une recherche d'un fils sur un autre objet.
	 * 
	 * @param _strNom
	 *            nom de l'objet à rechercher
	 * @param _objetCourant
	 *            le point de départ de la recherche : une fenêtre ou un
	 *            noeud.
	 * @param _nType
	 *            le type de l'objet cherché.
	 * @return la référence sur l'objet de type WDObjet trouvé ou null si
	 *         l'objet n'a pas été trouvé respectant les critères de
	 *         recherches.
	 */
	public static WDObjet getFils2(String _strNom, WDObjet _objetCourant,
			int _nType) {
		// L'objet a retourné.
		WDObjet objetTrouve = null;

		if (_objetCourant.isFenetre())
			objetTrouve = ((WDFenetre) _objetCourant).getFils(_strNom, _nType);
		else
			// Il doit s'agir d'un noeud.
			if (_objetCourant.isNoeud())
				objetTrouve = ((WDObjetAvecFils) _objetCourant).getFils(
						_strNom, _nType);
		return objetTrouve;
	}

	/**
	 * Permet de récupérer l'objet à P-Code en fonction du paramètre passé. Si
	 * ce paramètre est une chaîne alors il est considéré comme étant le nom de
	 * l'objet à retourner ; une chaîne vide désigne l'objet en cours.
	 * @param _contenu L'objet passé en paramètre.
	 * @return l'objet à P-Code trouvé.
	 */
	public static final Config getObjetAPCode(WDObjet _contenu) {
		Config objetPCode = null;
		if (_contenu == null)
			_contenu = new WDChaine("");
		//
		if (_contenu.isChaine()) {
			WDChaine chaineNom = (WDChaine) _contenu;
			if (chaineNom.getString().equals("")) {
				_contenu = WDAppelContexte.getContexte().getObjetEnCours();
				if (WDObjetLocator.interrupted != 0) {
					_contenu = WDIndirection
							.get(chaineNom.getString(), 4);
				}
			} else {
				_contenu = WDIndirection.get(chaineNom.getString(), 4);
			}
			if (_contenu == null)
				ErrorRaiser.throwError(WDMSG.getMessage(strings[1], "") + '\n'
						+ WDMSG.getMessage(strings[24], chaineNom.getString()));
		}
		if (_contenu.isObjetAPCode()) {
			objetPCode = (Config) _contenu;
		} else {
			ErrorRaiser.throwError(WDMSG.getMessage(strings[1], "") + '\n'
					+ WDMSG.getMessage(strings[2], _contenu.getNomType(), WDMSG.getLibelle(strings[12])));
		}
		return objetPCode;
	}

	/**
	 * Retourne l'objet dont le nom est passé en paramètre ; une chaîne vide
	 * désigne l'objet en cours.
	 * 
	 * @param _strNom
	 *            nom de l'objet à rechercher
	 * @param _nType
	 *            le type de l'objet cherché.
	 * @return la référence sur l'objet de type WDObjet trouvé.
	 * @throws WDObjetException
	 *             si l'objet n'a pas été trouvé.
	 */
	public WDObjet getObjetOuErreur(String _strNom, int _nType)
			throws WDObjetException {
		WDObjet objetInutile = null;
		if (_strNom.equals("")) {
			objetInutile = WDAppelContexte.getContexte().getObjetEnCours();
		} else {
			objetInutile = getObjet(_strNom, _nType);
		}
		// On verifie l'objet obtenu.
		if (objetInutile == null) {
			throw new WDObjetException(WDMSG.getMessage(strings[24], _strNom));
		}
		return objetInutile;
	}

	/**
	 * Méthode permettant de vérifier si le type de l'objet courant respecte
	 * le type passé en paramètre. Un type inconnu donne <code>false</code>.
	 * 
	 * @param _objet
	 *            l'objet à tester
	 * @param _nType
	 *            le type du l'objet attendu. <br/>
	 *            ANY_TYPE accepte tout objet.
	 * @return <code>true</code> si le type respecte la condition et
	 *         <code>false</code> dans le cas contraire.
	 */
	public boolean verifierType(WDObjet _objet, int _nType) {
		switch (_nType) {
		case ANY_TYPE:
			return true;
		case 1013:
			return _objet.isListeImage();
		case 1010:
			return _objet.isChampImage();
		case 1011:
			return _objet.isMenuContextuel();
		case 1004:
			return _objet.isColonne();
		case 1001:
			return _objet.isArbre();
		case 1007:
			return _objet.isLibelle();
		case 1008:
			return _objet.isCombo();
		case 1002:
			return _objet.isListe();
		case 1003:
			return _objet.isTable();
		case 1021:
			return _objet.isChamp();
		case 1005:
			return _objet.isChampListe();
		case 1017:
			return _objet.isTableHierarchique();
		case 1006:
			return _objet.isColonneCombo();
		case 1012:
			return _objet.isForme();
		case 1015:
			// Un champ dont le premier attribut est un attribut de zone
			// répétée est accepté.
			if (_objet.isChamp()) {
				WDAttribut premierAttribut = ((ControlHandle) _objet).getPremierAttribut();
				if (premierAttribut != null && premierAttribut instanceof WDAttributZR) {
					return true;
				}
			}
			return _objet.isAttributZR();
		case 1016:
			return _objet.isTable() || _objet.isZoneRepetee();
		case 1018:
			return _objet.isChampFenetreInterne();
		case 1022:
			return _objet.isCalendrier();
		case 1009:
			return _objet.isBouton();
		case 1014:
			return _objet.isZoneRepetee();
		case 1020:
			return _objet.isOptionMenu();
		}
		return false;
	}

	/**
	 * Retourne une référence sur un champ liste possédant le nom indiqué en
	 * paramètre. Si le paramètre _bMemoire vaut false, le champ liste doit
	 * être un champ liste mémoire ; sinon une erreur WLangage sera levée.
	 * 
	 * @param _nom
	 *            nom de l'objet champListe recherché.
	 * @param _bMemoire
	 *            Valeurs possibles:
	 *            <ul>
	 *            <li><code>true</code> = l'objet champ liste peut être ou
	 *            non en mémoire</li>
	 *            <li><code>false</code> = l'objet champ liste doit être en
	 *            mémoire</li>
	 *            </ul>
	 * @return le champ liste demandé ou <code>null</code> si il n'a
	 *         pas été trouvé.
	 */
	public WDAbstractChampListe getChampListe(WDObjet _nom, boolean _bMemoire) {
		return verifChampListe(_nom, "", _bMemoire);
	}

	/**
	 * Permet de vérifier un champ liste.
	 * 
	 * @param _nom
	 *            nom du champ liste à vérifier.
	 * @param _strNomFichier
	 *            nom du fichier d'erreur pour la gestion des erreurs.
	 * @param _bMemoire
	 *            false si le champ liste doit obligatoirement être en mémoire.
	 * @return la référence sur le champ liste obtenu ou <code>null</code> si
	 *         le champ liste n'a pas été trouvé.
	 */
	public WDAbstractChampListe verifChampListe(WDObjet _nom,
			String _strNomFichier, boolean _bMemoire) {
		if (_nom == null)
			_nom = new WDChaine("");
		WDAbstractChampListe champListe = null;
		try {
			if (_nom.isChaine()) {
				_nom = getObjetOuErreur(_nom.getString(), ANY_TYPE);
			}
			if (_nom.isChampListe())
				champListe = (WDAbstractChampListe) _nom;
			else
				AbstractObjetLocator.throwErreurType(_nom, 1005);
			if (_bMemoire == false) {
				if (!champListe.isMemoire()) {
					throw new WDObjetException(WDMSG.getMessage(strings[0], _nom
							.getNom().getString(), champListe.getNomType()));
				}
			}
		} catch (WDObjetException ex) {
			ErrorRaiser.throwError(
					WDMSG.getMessage(strings[1], "") + "\n" + ex.getMessage(),
					"", _strNomFichier);
		}
		return champListe;
	}

	/**
	 * Retourne une référence sur une liste possédant le nom indiqué en
	 * paramètre. Si la liste n'a pas été trouvé, une erreur sera levée.<br>
	 * 
	 * @param _nom Nom de la liste recherchée
	 * @param _strNomFichierAss le nom du fichier d'erreur pour la gestion des erreurs
	 * @return la référence de la liste.
	 */
	public WDListe getListe(WDObjet _nom, String _strNomFichierAss) {
		return (WDListe) getVerifiedObjet(_nom, _strNomFichierAss,
				1002);
	}

	/**
	 * Retourne une référence sur une liste possédant le nom indiqué en
	 * paramètre. Si la liste n'a pas été trouvé, une erreur sera levée.
	 * 
	 * @param _nom
	 *            nom de l'objet liste recherché.
	 * @return la référence sur la liste trouvée ou <code>null</code> si la
	 *         liste n'a pas été trouvé.
	 */
	public WDListe getListe(WDObjet _nom) {
		return getListe(_nom, "");
	}

	/**
	 * Retourne un objet fenêtre du nom passé en paramètre. Si la fenêtre
	 * n'a pas été trouvé, une erreur WLangage sera levée. Il est possible
	 * d'indiquer au moyen du paramètre <code>_bVerifierOuverte</code> que l'on
	 * souhaite que la fenêtre soit ouverte. Si elle n'est pas ouverte alors une
	 * erreur WLangage sera levée.
	 * 
	 * @param _nom
	 *            Valeurs possibles:
	 *            <ul>
	 *            <li>l'objet fenêtre</li>
	 *            <li>un objet à P-Code désignant la fenêtre</li>
	 *            <li>le nom de la fenêtre</li>
	 *            <li>une chaine vide correspondant à la fenêtre en cours.</li>
	 *            </ul>
	 * @param _ouvrir
	 *            transmis à la recherche de la fenêtre dans le projet.
	 * @param _bVerifierOuverte
	 *            Valeurs possibles:
	 *            <ul>
	 *            <li><code>true</code> si la fenetre n'a pas été ouverte.
	 *            Une erreur sera levée</li>
	 *            <li><code>false</code> la fenêtre n'a pas besoin d'être
	 *            ouverte</li>
	 *            </ul>
	 * @return une référence sur la fenêtre de type AbstractFenetre.
	 */
	public WDAbstractFenetre getFenetre2(WDObjet _nom, boolean _ouvrir,
			boolean _bVerifierOuverte) {
		WDAbstractFenetre fenetreRetour = null;
		if (_nom == null)
			_nom = new WDChaine("");
		if (_nom.isFenetre()) {
			fenetreRetour = (WDAbstractFenetre) _nom;
		} else {
			if (_nom.isObjetAPCode()) {
				fenetreRetour = WDProjet.getInstance().getFenetre(
						_nom.getValeur().getString(), _ouvrir);
				if (fenetreRetour == null)
					ErrorRaiser.throwError(WDMSG.getMessage(strings[9], _nom.getNom()
							.getString()));
			} else if (_nom.isChaine()) {
				if (_nom.getString().equals("")) {
					fenetreRetour = WDAppelContexte.getContexte()
							.getFenetreEnCours();
				} else
					fenetreRetour = WDProjet.getInstance().getFenetre(
							_nom.getString(), _ouvrir);
				if (fenetreRetour == null)
					ErrorRaiser.throwError(WDMSG.getMessage(strings[8], _nom.getString())
							+ '\n' + strings[5]
							+ WDMSG.getMessage(strings[7], _nom.getString()));
			} else
				ErrorRaiser.throwError(WDMSG.getMessage(strings[1], "")
						+ '\n'
						+ WDMSG.getMessage(strings[2], _nom.getNomType(), WDMSG
								.getLibelle(strings[6])));
		}
		if (_bVerifierOuverte && !fenetreRetour.estOuverte())
			ErrorRaiser.throwError(WDMSG.getMessage(strings[9], _nom.getNom()
					.getString()));
		return fenetreRetour;
	}

	/**
	 * Permet d'obtenir une zone répétée suivant le nom passé en paramètre ou la
	 * valeur de la zone répétée elle même. En cas d'erreur de type de paramètre
	 * ou d'erreur de
	 * vérification le programme provoque une erreur.
	 * 
	 * @param _nom
	 *            l'objet zone répétée ou son nom.
	 * @param _strNomFichierAss
	 *            nom du fichier d'erreur
	 * @return la référence sur la zone répétée ou <code>null</code>
	 *         si la zone répétée n'a pas été trouvé.
	 */
	public WDZoneRepetee getZoneRepetee(WDObjet _nom, String _strNomFichierAss) {
		return (WDZoneRepetee) getVerifiedObjet(_nom, _strNomFichierAss,
				1014);
	}

	/**
	 * Permet d'obtenir une zone répétée suivant le nom passé en paramètre ou la
	 * valeur de la zone répétée elle même. En cas d'erreur de type de paramètre
	 * ou d'erreur de
	 * vérification le programme provoque une erreur.
	 * 
	 * @param _nom
	 *            l'objet zone répétée ou son nom.
	 * @return la référence sur la zone répétée ou <code>null</code> si la
	 *         zone répétée n'a pas été trouvé.
	 */
	public WDZoneRepetee getZoneRepetee(WDObjet _nom) {
		return (WDZoneRepetee) getVerifiedObjet(_nom, "",
				1014);
	}

	/**
	 * Retourne une référence sur un objet de type zone répétée dont le nom
	 * correspond au nom passé en paramètre.<br>
	 * 
	 * @param _strNom
	 *            le nom de la zone répétée recherchée.
	 * @return la zone répétée recherchée ou <code>null</code> si l'objet n'a
	 *         pas été trouvé.
	 */
	public WDObjet getZoneRepeteeByName(String _strNom) {
		return getObjet(_strNom, 1014);
	}

	/**
	 * Retourne une référence sur un attribut de zone répétée. S'il n'y a pas
	 * d'attribut zone répétée correspondant à l'argument une erreur sera
	 * levée.
	 * 
	 * @param _attribut
	 *            l'attribut ou son nom.
	 * @return une référence sur l'attrbut de zone répétée demandé.
	 */
	public WDAttributZR getAttributZR(WDObjet _attribut) {
		return getAttributZR(_attribut, "");
	}

	/**
	 * Retourne une référence sur un attribut de zone répétée. S'il n'y a pas
	 * d'attribut zone répétée correspondant à l'argument une erreur sera
	 * levée.
	 * 
	 * @param _attribut
	 *            l'attribut ou son nom.
	 * @param _strNomFichierAss
	 *            nom du fichier d'erreur.
	 * @return une référence sur l'attrbut de zone répétée demandé.
	 */
	public WDAttributZR getAttributZR(WDObjet _attribut, String _strNomFichierAss) {
		if (_attribut.isChaine() && _attribut.opEgal("")) {
			_attribut = WDAppelContexte.getContexte().getObjetEnCours();
		}
		if (_attribut != null && _attribut.isChamp()) {
			WDObjet premierAttr = ((ControlHandle) _attribut).getPremierAttribut();
			if (premierAttr != null) {
				_attribut = premierAttr;
			}
		}
		return (WDAttributZR) getVerifiedObjet(_attribut, _strNomFichierAss,
				1015);
	}

	/**
	 * Permet d'obtenir un champ suivant le nom passé en paramètre.
	 * En cas d'erreur de type de paramètre ou d'erreur de
	 * vérification le programme provoque une erreur WLangage.
	 * 
	 * @param _nom
	 *            l'objet champ ou son nom.
	 * @return la référence sur le champ ou <code>null</code>
	 *         si le champ n'a pas été trouvé.
	 */
	public final ControlHandle getChamp(WDObjet _nom) {
		return (ControlHandle) getVerifiedObjet(_nom,
				"", 1021);
	}

	/**
	 * Retourne l'objet désigné (ou nommé) par le paramètre après avoir vérifié
	 * son type. Pour un attribut de zone répétée, un champ est remplacé par son
	 * premier attribut.
	 * 
	 * @param _objet
	 *            l'objet ou son nom.
	 * @param _strNomFichierAss
	 *            nom du fichier d'erreur.
	 * @param _nType
	 *            le type attendu.
	 * @return l'objet vérifié ou <code>null</code> en cas d'erreur.
	 */
	private WDObjet getVerifiedObjet(WDObjet _objet, String _strNomFichierAss,
			int _nType) {
		if (_objet == null)
			_objet = new WDChaine("");
		try {
			if (_objet.isChaine()) {
				_objet = getObjetOuErreur(_objet.getString(), ANY_TYPE);
			}
			if (verifierType(_objet, _nType)) {
				if (_nType == 1015 && _objet.isChamp()) {
					return ((ControlHandle) _objet).getPremierAttribut();
				}
				return _objet;
			}
			AbstractObjetLocator.throwErreurType(_objet, _nType);
		} catch (WDObjetException ex) {
			WDAPIJava.erreur(WDMSG.getMessage(strings[1], "") + "\n" + ex.getMessage(),
					"", _strNomFichierAss);
		}
		return null;
	}

	/**
	 * Identique à {@link #getTableau(WDObjet, String, int, boolean)} sans nom
	 * de fichier associé.
	 */
	public static IWDTableau getTableau(WDObjet _objet, int _nLigne,
			boolean _bVerifierAlloue) {
		return getTableau(_objet, "", _nLigne, _bVerifierAlloue);
	}

	/**
	 * Cette méthode permet de convertir un objet de type WDObjet pour obtenir une
	 * variable de type IWDTableau. Si un erreur a lieu une erreur WLangage sera
	 * levée.
	 * 
	 * @param _objet
	 *            la variable WLangage à vérifier.
	 * @param _strNomFichierAss
	 *            nom du fichier associé à la clause "Ass".
	 * @param _nLigne
	 *            numéro inséré dans le message d'erreur de type.
	 * @param _bVerifierAlloue
	 *            valeurs possibles:
	 *            <ul>
	 *            <li><code>true</code> : le tableau doit être allouée</li>
	 *            <li><code>false</code> : le tableau peut être ou non alloué</li>
	 *            </ul>
	 * @return une référence sur la variable tableau ou <code>null</code> si le
	 *         tableau n'a pas été trouvé.
	 */
	public static IWDTableau getTableau(WDObjet _objet,
			String _strNomFichierAss, int _nLigne, boolean _bVerifierAlloue) {
		if (_objet == null)
			return null;
		IWDTableau tableau = null;
		if (_objet.isTableau()) {
			tableau = (IWDTableau) _objet;
			if (_bVerifierAlloue) {
				if (!tableau.isAlloue())
					WDAPIJava.erreur(WDMSG.getMessageErreur(strings[3]),
							"", _strNomFichierAss, 0);
			}
		} else
			WDAPIJava.erreur(WDMSG.getMessage(strings[1], "" + _nLigne)
					+ '\n'
					+ WDMSG.getMessage(strings[2], _objet.getNomType(), WDMSG
							.getLibelle(strings[4])), "", _strNomFichierAss,
					0);
		//
		return tableau;
	}

	/**
	 * Identique à {@link #getTableauSimple(WDObjet, String, int, boolean)}
	 * sans nom de fichier associé.
	 */
	public static Tableau getTableauSimple(WDObjet _objet, int _nLigne,
			boolean _bVerifierAlloue) {
		return getTableauSimple(_objet, "", _nLigne, _bVerifierAlloue);
	}

	/**
	 * Cette méthode permet de convertir un objet de type WDObjet pour obtenir une
	 * variable tableau non associatif. Si un erreur a lieu une erreur WLangage
	 * sera levée.
	 * 
	 * @param _objet
	 *            la variable WLangage à vérifier.
	 * @param _strNomFichierAss
	 *            nom du fichier associé à la clause "Ass".
	 * @param _nLigne
	 *            numéro inséré dans le message d'erreur de type.
	 * @param _bVerifierAlloue
	 *            valeurs possibles:
	 *            <ul>
	 *            <li><code>true</code> : le tableau doit être allouée</li>
	 *            <li><code>false</code> : le tableau peut être ou non alloué</li>
	 *            </ul>
	 * @return une référence sur la variable tableau ou <code>null</code> si le
	 *         tableau n'a pas été trouvé.
	 */
	public static Tableau getTableauSimple(WDObjet _objet,
			String _strNomFichierAss, int _nLigne, boolean _bVerifierAlloue) {
		if (_objet == null)
			return null;
		Tableau tableau = null;
		if (!_objet.isTableau() || _objet.isTableauAssociatif()) {
			ErrorRaiser.throwError(
					WDMSG.getMessage(strings[1], "" + _nLigne) + '\n'
							+ WDMSG.getMessage(strings[2], _objet.getNomType(), WDMSG
									.getLibelle(strings[4])), "", _strNomFichierAss,
					0);
		} else {
			tableau = (Tableau) _objet;
			if (_bVerifierAlloue) {
				if (!tableau.isAlloue())
					ErrorRaiser.throwError(WDMSG
							.getMessageErreur(strings[3]), "",
							_strNomFichierAss, 0);
			}
		}
		return tableau;
	}

	/**
	 * Lève l'exception décrivant pourquoi l'objet ne correspond pas au type
	 * attendu.
	 */
	private static final void throwErreurType(WDObjet _objet, int _nType)
			throws WDObjetException {
		int nTest = WDObjetLocator.interrupted;
		String strErreurType;
		erreur: {
			if (_objet.isObjetAPCode()) {
				switch (_nType) {
				case 1002:
				case 1005:
					strErreurType = WDMSG.getMessage(strings[16], _objet.getNom()
							.getString());
					if (nTest == 0)
						break erreur;
				case 1008:
					strErreurType = WDMSG.getMessage(strings[17], _objet.getNom()
							.getString());
					if (nTest == 0)
						break erreur;
				case 1014:
					strErreurType = WDMSG.getMessage(strings[21], _objet.getNom()
							.getString(), _objet.getNomType());
					if (nTest == 0)
						break erreur;
				case 1015:
					strErreurType = WDMSG.getMessage(strings[15], _objet.getNom()
							.getString(), _objet.getNomType());
					if (nTest == 0)
						break erreur;
				case 1016:
					strErreurType = WDMSG.getMessage(strings[20], _objet.getNom()
							.getString(), _objet.getNomType());
					if (nTest == 0)
						break erreur;
				case 1003:
				case 1011:
				case 1017:
					strErreurType = WDMSG.getMessage(strings[13], _objet.getNom()
							.getString(), ValueConverter.getErrorMessage(_nType));
					if (nTest == 0)
						break erreur;
				case 1004:
					strErreurType = WDMSG.getMessage(strings[11], _objet.getNom()
							.getString())
							+ '\n' + WDMSG.getMessage(strings[14], _objet.getNomType());
					if (nTest == 0)
						break erreur;
				case 1018:
					strErreurType = WDMSG.getMessage(strings[19], _objet.getNom()
							.getString(), _objet.getNomType());
					if (nTest == 0)
						break erreur;
				default:
					strErreurType = WDMSG.getMessage(strings[10], _objet.getNom()
							.getString(), ValueConverter.getErrorMessage(_nType));
					if (nTest == 0)
						break erreur;
				}
			}
			switch (_nType) {
			case 1010:
			case 1012:
				strErreurType = WDMSG.getMessage(strings[18], _objet.getNom()
						.getString(), WDMSG.getLibelle(strings[22]), _objet
						.getNomType());
				if (nTest == 0)
					break;
			default:
				strErreurType = WDMSG.getMessage(strings[2], _objet.getNomType(),
						WDMSG.getLibelle(strings[12]));
				break;
			}
		}
		throw new WDObjetException(strErreurType);
	}
	
	private static char[] toXorChars(String s) {
		final char[] x=s.toCharArray();
		if (x.length<2) x[0]^=0x1F;
		return x;
	}
	
	private static String xorDecode(char[] x) {
	    for (int i=0,n=x.length; i<n; i++)
	      x[i]^=((i%5)==0?'\u0002':(i%5)==1?'.':(i%5)==2?'2':(i%5)==3?'\u0005':'\u001F');
	    return new String(x).intern();
	}
	
	/**
	 * Chaînes encodées.
	 */
	private static String[] strings= {
			xorDecode(toXorChars("")), // 0
			xorDecode(toXorChars("")), // 1
			xorDecode(toXorChars("")), // 2
			xorDecode(toXorChars("")), // 3
			xorDecode(toXorChars("")), // 4
			xorDecode(toXorChars("")), // 5
			xorDecode(toXorChars("")), // 6
			xorDecode(toXorChars("")), // 7
			xorDecode(toXorChars("")), // 8
			xorDecode(toXorChars("")), // 9
			xorDecode(toXorChars("")), // 10
			xorDecode(toXorChars("")), // 11
			xorDecode(toXorChars("")), // 12
			xorDecode(toXorChars("")), // 13
			xorDecode(toXorChars("")), // 14
			xorDecode(toXorChars("")), // 15
			xorDecode(toXorChars("")), // 16
			xorDecode(toXorChars("")), // 17
			xorDecode(toXorChars("")), // 18
			xorDecode(toXorChars("")), // 19
			xorDecode(toXorChars("")), // 20
			xorDecode(toXorChars("")), // 21
			xorDecode(toXorChars("")), // 22
			xorDecode(toXorChars("")), // 23
			xorDecode(toXorChars(""))  // 24
	};
}
