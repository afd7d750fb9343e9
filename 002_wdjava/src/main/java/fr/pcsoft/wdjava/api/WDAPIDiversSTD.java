package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.exception.ApplicationException;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.context.ContextFactory;
import fr.pcsoft.wdjava.core.encoding.Clipboard;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.net.NetworkUser;
import fr.pcsoft.wdjava.ui.ColumnControl;
import fr.pcsoft.wdjava.ui.champs.ChampNavigable;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreWindow;
import fr.pcsoft.wdjava.ui.champs.image.ChampImageApi;
import fr.pcsoft.wdjava.ui.color.ColorConverter;
import fr.pcsoft.wdjava.ui.utils.AffichageEllipse;
import fr.pcsoft.wdjava.ui.utils.InputPilot;
import fr.pcsoft.wdjava.ui.utils.KeySender;
import fr.pcsoft.wdjava.ui.utils.ObjectCast;
import fr.pcsoft.wdjava.ui.keyboard.KeyboardTracker;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.JColorChooser;

public class WDAPIDiversSTD extends WDAPIDiversSTD_Commun {
	/**
	 * Chaînes chiffrées, déchiffrées au chargement de la classe
	 */
	private static final String[] encodedStrings = {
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

	/**
	 * Copie l&#39;image du presse papier dans un champ image
	 * @param _pImage Image (image de champ)
	 * @return Vrai si une image a été copiée, faux sinon.
	 */
	public static WDBooleen pressePapier(WDObjet _pImage) {
		WDContexte pContexte = ContextFactory.create(encodedStrings[5]);
		try {
			ChampImageApi pChampImage = null;
			try {
				pChampImage = ObjectCast.cast(_pImage, ChampImageApi.class);
			} catch (ApplicationException e1) {
				// Le champ est invalide
				return new WDBooleen(false);
			}
			BufferedImage pImageBuffer = Clipboard.getImage();
			if (pImageBuffer != null) {
				pChampImage.setBufferedImage(pImageBuffer);
				return new WDBooleen(true);
			}
			return new WDBooleen(false);
		} finally {
			pContexte.release();
		}
	}

	/**
	 * Renvoie la hauteur de l&#39;image du presse papier
	 * @return  Hauteur de l&#39;image du presse papier
	 */
	public static WDEntier pressePapierHauteur() {
		WDContexte pContexte = ContextFactory.create(encodedStrings[2]);
		try {
			return new WDEntier(Clipboard.getImageSize().getHeight());
		} finally {
			pContexte.release();
		}
	}

	/**
	 * Renvoie la largeur de l&#39;image du presse papier
	 * @return  Largeur de l&#39;image du presse papier
	 */
	public static WDEntier pressePapierLargeur() {
		WDContexte pContexte = ContextFactory.create(encodedStrings[7]);
		try {
			return new WDEntier(Clipboard.getImageSize().getWidth());
		} finally {
			pContexte.release();
		}
	}

	/**
	 * Renvoie le nom de la police utilisée pour les listes
	 *
	 * @return Nom de la police utilisée pour les listes
	 */
	public static WDChaine policeListe() {
		return new WDChaine(AffichageEllipse.getListFontName());
	}

	/**
	 * Permet de simuler la frappe de touche clavier au niveau d&#39;un champ spécifié.
	 * @param touche Touche à envoyer
	 * @param _pChamp Champ
	 * @return Vrai si l&#39;envoi à réussi, faux sinon.
	 */
	public static WDBooleen envoieTouche(String touche, WDObjet _pChamp) {
		WDContexte pContexte = ContextFactory.create(encodedStrings[3]);
		try {
			if (_pChamp == null) {
				_pChamp = (FenetreWindow) pContexte.getCurrentWindow();
				if (_pChamp == null) {
					return new WDBooleen(false);
				}
			}

			ChampNavigable pChampSaisie = null;
			if (_pChamp.isChamp()==false) {
				pChampSaisie = (ChampNavigable) WDIndirection.get2(_pChamp.getString(), 4);
			} else {
				pChampSaisie = (ChampNavigable) _pChamp;
			}
			if (pChampSaisie != null && pChampSaisie.isChamp()) {
				return new WDBooleen(KeySender.sendKeys(pChampSaisie, touche));
			}
			WDErreurManager.reportError(MessageBundle.getMessage(encodedStrings[0],_pChamp.getString()));
			return new WDBooleen(false);
		} finally {
			pContexte.release();
		}
	}

	/**
	 * Permet de simuler la frappe de touche clavier au niveau d&#39;un champ spécifié.
	 * @param _sTouche Touche à envoyer
	 * @return Vrai si l&#39;envoi à réussi, faux sinon.
	 */
	public static WDBooleen envoieTouche(String _sTouche) {
		return envoieTouche(_sTouche, null);
	}

	/**
	 * Permet de savoir si la touche passée en paramètre est enfoncée ou non.
	 * @param _iTouche Clé de la touche à tester.
	 * @param _iFlags Type de clé passée en paramètre (non utilisé)
	 * @return Vrai si la touche est enfoncée, faut sinon.
	 *
	 */
	public static WDBooleen toucheEnfoncee(int _iTouche, int _iFlags) {
		WDContexte pContexte = ContextFactory.create(encodedStrings[4]);
		try {
			return new WDBooleen(KeyboardTracker.getInstance().isKeyDown(_iTouche));
		} finally {
			pContexte.release();
		}
	}

	/**
	 * Permet de savoir si la touche passée en paramètre est enfoncée ou non.
	 * @param _iTouche Clé de la touche à tester.
	 * @return Vrai si la touche est enfoncée, faut sinon.
	 */
	public static WDBooleen toucheEnfoncee(int _iTouche) {
		return toucheEnfoncee(_iTouche, 1);
	}

	/**
	 * Renvoie le nom de l&#39;utilisateur réseau en cours
	 * @return Nom d&#39;utilisateur réseau en cours
	 */
	public static WDChaine reseauUtilisateur() {
		return new WDChaine(NetworkUser.getUserName());
	}

	/**
	 * Permet d&#39;envoyer des coordonnées à la souris
	 * @param _pChamp Champ ou nom de la fenêtre sur laquelle on fait l&#39;envoi
	 * @param _iX Coordonnée en X du clic
	 * @param _iY Coordonnée en Y du clic
	 * @param _iFlags Type de clic souris à envoyer
	 */
	public static void piloteSouris(WDObjet _pChamp, int _iX, int _iY, int _iFlags) {
		WDContexte pContexte = ContextFactory.create(encodedStrings[1]);
		try {
			String sNomChamp = "";
			// On recherche le champ associé au paramètre et son type
			if (_pChamp.isChamp() == false) {
				sNomChamp = _pChamp.getString();
				if (_pChamp.getString().equals("")) {
					_pChamp = WDAppelContexte.getContexte().getCurrentObject();
				} else {
					_pChamp = WDIndirection.get2(_pChamp.getString(), 4);
				}
			}
			if (_pChamp == null || _pChamp.isChamp() == false) {
				WDErreurManager.reportError(MessageBundle.getMessage(encodedStrings[0], _pChamp != null ? _pChamp.getString() : sNomChamp));
				return;
			}
			InputPilot.pilotMouse((ChampNavigable) _pChamp, _iX, _iY, _iFlags);
		} finally {
			pContexte.release();
		}
	}

	/**
	 * Permet d&#39;envoyer des caractères clavier
	 * @param _pChamp %WDChamp ou %WDColonne Nom ou paramètre d&#39;un %WDChamp ou %WDColonne sur lequel on envoie les caractères clavier
	 * @param _sTexte %WDChaine de caractères à envoyer
	 * @param _iFlags Options de l&#39;envoi des caractères
	 */
	public static void piloteSaisie(WDObjet _pChamp, String _sTexte, int _iFlags) {
		WDContexte pContexte = ContextFactory.create(encodedStrings[6]);
		try {
			String sNomChamp = "";
			if (_pChamp.isColonne()) {
				_pChamp = (WDObjet) ((ColumnControl) _pChamp).getPere();
			}

			if (_pChamp.isChamp()==false) {
				sNomChamp = _pChamp.getString();
				if (sNomChamp.equals("")) {
					_pChamp = WDAppelContexte.getContexte().getCurrentObject();
				} else {
					_pChamp = WDIndirection.get2(_pChamp.getString(), 4);
				}
			}
			if (_pChamp == null || _pChamp.isChamp() == false) {
				WDErreurManager.reportError(MessageBundle.getMessage(encodedStrings[0],sNomChamp));
				return;
			}

			InputPilot.pilotInput((ChampNavigable) _pChamp, _sTexte, _iFlags);
		} finally {
			pContexte.release();
		}
	}

	/**
	 * Permet d&#39;envoyer des caractères clavier
	 * @param _pChamp %WDChamp ou %WDColonne Nom ou paramètre d&#39;un %WDChamp ou %WDColonne sur lequel on envoie les caractères clavier
	 * @param _sTexte %WDChaine de caractères à envoyer
	 */
	public static void piloteSaisie(WDObjet _pChamp, String _sTexte) {
		piloteSaisie(_pChamp, _sTexte, 0);
	}

	/**
	 * Affiche une boite de dialogue de sélection d&#39;une couleur, cette boite le nuancier standard, la personnalisation des couleurs mais surtout le retour d&#39;une couleur MAIS PAS l&#39;application des couleurs. La gestion de l&#39;application de la couleur est à la charge du développeur.
	 * @param _pWDCouleur Numérique (non formaté) ou libellé de la variable la réception de la couleur ; sa valeur courante est la couleur proposée par défaut
	 * @param _iCouleurDefaut Couleur par défaut (non utilisée)
	 * @param _iZone Portion de la boite de dialogue à afficher (non utilisée)
	 * @return boolean
	 * <br/><ul>
	 * <li><strong>true</strong> : c&#39;était Ok</li>
	 * <li><strong>false</strong> : c&#39;était Annuler</li>
	 * </ul>
	 */
	public static WDBooleen selectCouleur(WDObjet _pWDCouleur, int _iCouleurDefaut, int _iZone) {
		WDContexte pContexte = ContextFactory.create(encodedStrings[9]);
		try {
			int iCouleurDefaut = _pWDCouleur.getInt();
			Color colorSelectionnee = JColorChooser.showDialog(null, MessageBundle.getMessage(encodedStrings[8]), ColorConverter.toAwtColor(iCouleurDefaut));
			if (colorSelectionnee != null) {
				_pWDCouleur.setValeur(ColorConverter.fromAwtRgb(colorSelectionnee.getRGB()));
				return new WDBooleen(true);
			}
			return new WDBooleen(false);
		} finally {
			pContexte.release();
		}
	}

	/**
	 * Affiche une boite de dialogue de sélection d&#39;une couleur, cette boite le nuancier standard, la personnalisation des couleurs mais surtout le retour d&#39;une couleur MAIS PAS l&#39;application des couleurs. La gestion de l&#39;application de la couleur est à la charge du développeur.
	 * @param _pWDCouleur Numérique (non formaté) ou libellé de la variable la réception de la couleur
	 * @param _iCouleurDefaut Couleur par défaut (non utilisée)
	 * @return boolean
	 * <br/><ul>
	 * <li><strong>true</strong> : c&#39;était Ok</li>
	 * <li><strong>false</strong> : c&#39;était Annuler</li>
	 * </ul>
	 */
	public static WDBooleen selectCouleur(WDObjet _pWDCouleur, int _iCouleurDefaut) {
		return selectCouleur(_pWDCouleur, _iCouleurDefaut, 0);
	}

	/**
	 * Affiche une boite de dialogue de sélection d&#39;une couleur, cette boite le nuancier standard, la personnalisation des couleurs mais surtout le retour d&#39;une couleur MAIS PAS l&#39;application des couleurs. La gestion de l&#39;application de la couleur est à la charge du développeur.
	 * @param _pWDCouleur Numérique (non formaté) ou libellé de la variable la réception de la couleur
	 * @return boolean
	 * <br/><ul>
	 * <li><strong>true</strong> : c&#39;était Ok</li>
	 * <li><strong>false</strong> : c&#39;était Annuler</li>
	 * </ul>
	 */
	public static WDBooleen selectCouleur(WDObjet _pWDCouleur) {
		return selectCouleur(_pWDCouleur, 0, 0);
	}

	private static final int DEFAULT_XOR_KEY = 0x14;

	// Les chaînes d'un seul caractère reçoivent en plus la clé par défaut
	private static char[] toXorChars(String value) {
		char[] chars = value.toCharArray();
		if (chars.length < 2) {
			chars[0] = (char) (chars[0] ^ DEFAULT_XOR_KEY);
		}
		return chars;
	}

	// Déchiffrement XOR avec une clé cyclique de 5 valeurs
	private static String xorDecode(char[] chars) {
		for (int i = 0, n = chars.length; i < n; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 0x2B;
					break;
				case 1:
					key = 0x4A;
					break;
				case 2:
					key = 0x17;
					break;
				case 3:
					key = 0x6A;
					break;
				default:
					key = DEFAULT_XOR_KEY;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
