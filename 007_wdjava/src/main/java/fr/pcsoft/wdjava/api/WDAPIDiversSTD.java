package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.context.GestionnaireContexte;
import fr.pcsoft.wdjava.core.exception.WDAbortException;
import fr.pcsoft.wdjava.core.util.Clipboard;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.net.NetworkUser;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.keyboard.KeyTracker;
import fr.pcsoft.wdjava.ui.color.ColorUtils;
import fr.pcsoft.wdjava.ui.utils.KeySender;
import fr.pcsoft.wdjava.ui.utils.ImageConverter;
import fr.pcsoft.wdjava.ui.utils.ChampResolver;
import fr.pcsoft.wdjava.ui.utils.ControlDriver;
import fr.pcsoft.wdjava.ui.ChampContainer;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.JColorChooser;

public class WDAPIDiversSTD extends WDAPIDiversSTD_Commun {

	private static final String[] encodedStrings = {
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars(""))
	};

	/**
	 * Transfert le contenu du presse-papier vers une image (Image).<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 *  <code>[<u>Booléen</u> =] PRESSE-PAPIERS([<i>Image</i>])</code>
	 * 
	 * @param imParDefaut Image destination du transfert.
	 * @return <b>True</b> si le transfert a pu se faire, sinon <b>False</b>.
	 */
	public static WDBooleen pressePapier(WDObjet imParDefaut) {
		WDContexte appelContexte = GestionnaireContexte.getContexte(encodedStrings[3]);
		try {
			WDChampImage image = null;
			try {
				image = ChampResolver.resolve(imParDefaut,WDChampImage.class);
			} catch (WDAbortException e) {
				return new WDBooleen(false);
			}
			BufferedImage bmp = Clipboard.getImage();
			if (bmp != null) {
				image.setBufferedImage(bmp);
				return new WDBooleen(true);
			}
			return new WDBooleen(false);
		} finally {
			appelContexte.release();
		}
	}

	/**
	 * Retourne la hauteur de l'image placée dans le presse-papier.<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 * <code>[<i>Entier court</i> = ] PRESSE-PAPIER HAUTEUR()</code>
	 * 
	 * @return la hauteur de l'image.
	 */
	public static WDEntier pressePapierHauteur() {
		WDContexte appelContexte = GestionnaireContexte.getContexte(encodedStrings[6]);
		try {
			WDEntier wres = new WDEntier(Clipboard.getImageBounds().getHeight());
			return wres;
		} finally {
			appelContexte.release();
		}
	}

	/**
	 * Retourne la largeur de l'image placée dans le presse-papier.<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 * <code>[<i>Entier court</i> = ] PRESSE-PAPIER LARGEUR()</code>
	 * 
	 * @return la largeur de l'image.
	 */
	public static WDEntier pressePapierLargeur() {
		WDContexte appelContexte = GestionnaireContexte.getContexte(encodedStrings[9]);
		try {
			WDEntier wres = new WDEntier(Clipboard.getImageBounds().getWidth());
			return wres;
		} finally {
			appelContexte.release();
		}
	}

	/**
	 * Retourne la liste des polices de caractères.
	 * 
	 * @return Liste des polices de caractères (WDChaine).
	 */
	public static WDChaine policeListe() {
		WDChaine wres = new WDChaine(ImageConverter.getDefaultFont());
		return wres;
	}

	/**
	 * Permet d'imiter la saisie d'une séquence de touches au clavier.<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 * <code>[<u>Booléen</u> =] ENVOIE TOUCHE(<i>Chaîne constante</i>
	 * [,<i>Champ</i>])</code>
	 * 
	 * @param stouches Ensemble des touches à saisir au format courant de pilotage
	 * @param champ Champ indiqué lors de l'appel de la fonction
	 * @return Booléen indiquant la réussite de l'opération (<i>True</i> ou <i>False</i>)
	 */
	public static WDBooleen envoieTouche(String stouches, WDObjet champ) {
		WDContexte appelContexte = GestionnaireContexte.getContexte(encodedStrings[7]);
		try {
			if ( champ == null ) {
				champ = (FenetreChamp)appelContexte.getCurrentObjet();
				if ( champ==null )
					return new WDBooleen(false);
			}
				
			ChampBase champMnemoniqueCible = null;
			if (!champ.isChamp())
				champMnemoniqueCible = (ChampBase) WDIndirection.get2(
						champ.getString(), 4);
			else
				champMnemoniqueCible = (ChampBase) champ;

			if (champMnemoniqueCible == null
					|| !champMnemoniqueCible.isChamp()) {
				WDErreurManager
						.declencherErreur(ErrorMessages
								.formatMessage(encodedStrings[1],
										champ.getString()));
				return new WDBooleen(false);
			}
				
			WDBooleen wres = new WDBooleen(
					KeySender.send(champMnemoniqueCible,
									stouches));
			return wres;
		} finally {
			appelContexte.release();
		}
	}

	/**
	 * Permet d'imiter la saisie d'une séquence de touches au clavier.<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 * <code>[<u>Booléen</u> =] ENVOIE TOUCHE(<i>Chaîne constante</i>
	 * [,<i>Champ</i>])</code>
	 * 
	 * @param stouches Ensemble des touches à saisir au format courant de pilotage
	 * @return Booléen indiquant la réussite de l'opération (<i>True</i> ou <i>False</i>)
	 */
	public static WDBooleen envoieTouche(String stouches) {
		return envoieTouche(stouches,null);
	}

	/**
	 * Indique si une touche est enfoncée en testant son état en dehors de la
	 * gestion événementielle.<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 * <code>[= ]Booléen TOUCHE ENFONCEE(&lt;Code&gt;[,&lt;Partie&gt;])</code>
	 * 
	 * @param l_code Code correspondant à la touche à tester.
	 * @param partie Numéro de la partie (non utilisé)
	 * @return <i>True</i> si la touche est enfoncée, sinon <i>False</i>
	 */
	public static WDBooleen toucheEnfoncee(int l_code, int partie) {
		WDContexte appelContexte = GestionnaireContexte.getContexte(encodedStrings[0]);
		try {
			WDBooleen wres = new WDBooleen(
					KeyTracker.getInstance().isKeyDown(l_code));
			return wres;
		} finally {
			appelContexte.release();
		}
	}

	/**
	 * Indique si une touche est enfoncée en testant son état en dehors de la
	 * gestion événementielle.<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 * <code>[= ]Booléen TOUCHE ENFONCEE(&lt;Code&gt;[,&lt;Partie&gt;])</code>
	 * 
	 * @param l_code Code correspondant à la touche à tester.
	 * @return <i>True</i> si la touche est enfoncée, sinon <i>False</i>
	 */
	public static WDBooleen toucheEnfoncee(int l_code) {
		return toucheEnfoncee(l_code, 1);
	}

	/**
	 * Retourne l'identifiant réseau de l'utilisateur.<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 * <code>&lt;Chaîne&gt; = RESEAU UTILISATEUR()</code>
	 * 
	 * @return Nom de l'utilisateur (WDChaine).
	 */
	public static WDChaine reseauUtilisateur() {
		WDChaine wres = new WDChaine(NetworkUser.getUser());
		return wres;
	}

	/**
	 * Pilote la souris assujettie à un objet graphique.<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 * <code>PILOTE SOURIS(<i>&lt;Champ&gt;,&lt;Abscisse&gt;,&lt;Ordonnée&gt;,&lt;Touche&gt;</i>)</code>
	 * 
	 * @param champ  Champ défini dans l'appel de la fonction
	 * @param abscisse  Position selon X par rapport à l'objet graphique visé par l'opération de pilotage
	 * @param ordonnee Position selon Y par rapport à l'objet graphique
	 *                 visé par l'opération de pilotage
	 * @param touche   touche de souris qui doit être enfoncée
	 */
	public static void piloteSouris(WDObjet champ, int abscisse, int ordonnee, int touche) {
		WDContexte appelContexte = GestionnaireContexte.getContexte(encodedStrings[8]);
		try {
			String nomSaisi = "";
			if (!champ.isChamp()) {
				nomSaisi = champ.getString();
				if (nomSaisi.equals("")) {
					champ = WDAppelContexte.getContexte().getDefaultObjet();
				} else {
					champ = WDIndirection.get2(champ.getString(),
							4);
				}
			}

			if (champ == null || !champ.isChamp()) {
				WDErreurManager
						.declencherErreur(ErrorMessages
								.formatMessage(encodedStrings[1],
										champ != null ? champ.getString() : nomSaisi));
				return;
			}
			ControlDriver.driveMouse(
					(ChampBase) champ,
					abscisse, ordonnee, touche);
		} finally {
			appelContexte.release();
		}
	}

	/**
	 * Pilote la saisie de texte sur un élément de saisie (Champ Saisie, Editer,
	 * etc...).<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 * <code>PILOTE SAISIE(<i>&lt;Champ&gt;,&lt;Texte&gt;[,&lt;Mode de pilotage&gt;]</i>)</code>
	 * 
	 * @param champ Champ éligible pour ce type d'opération
	 * @param texte Chaîne de caractères à saisir
	 * @param mode  Mode du pilotage de la saisie
	 */
	public static void piloteSaisie(WDObjet champ, String texte, int mode) {
		WDContexte appelContexte = GestionnaireContexte.getContexte(encodedStrings[2]);
		try {
			String nomSaisi ="";
			if (champ.isColonne()) {
				champ = (WDObjet) ((ChampContainer)champ).getPere();
			}
			
			if (!champ.isChamp()) {
				nomSaisi = champ.getString();
				if (nomSaisi.equals("")) {
					champ = WDAppelContexte.getContexte().getDefaultObjet();
				} else {
					champ = WDIndirection.get2(champ.getString(),
							4);
				}
			}
			if (champ == null || !champ.isChamp()) {
				WDErreurManager.declencherErreur(
								ErrorMessages
										.formatMessage(encodedStrings[1],
												nomSaisi));
				return;
			}
			ControlDriver.driveInput(
					(ChampBase) champ, texte, mode);
			
		} finally {
			appelContexte.release();
		}
	}
	
	/**
	 * Pilote la saisie de texte sur un élément de saisie (Champ Saisie, Editer,
	 * etc...).<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 * <code>PILOTE SAISIE(<i>&lt;Champ&gt;,&lt;Texte&gt;[,&lt;Mode de pilotage&gt;]</i>)</code>
	 * 
	 * @param champ Champ éligible pour ce type d'opération
	 * @param texte Chaîne de caractères à saisir
	 */
	public static void piloteSaisie(WDObjet champ,String texte) {
		piloteSaisie(champ,texte,0);
	}

	/**
	 * Permet de sélectionner une couleur dans le sélecteur de couleur
	 * standard.<br>
	 * <br>
	 * La fonction retourne <i>Faux</i> si l'utilisateur a annulé la sélection
	 * de couleur.<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 * <code>&lt;Booléen&gt; = SELECT CULEUR(&lt;Couleur par défaut&gt;[,&lt;Titre&gt;][,&lt;Couleur à ne pas afficher&gt;])</code>
	 * 
	 * @param coul  Couleur de base de la sélection.
	 * @param titre Titre (non utilisé).
	 * @param sauf La couleur à ne pas afficher (non utilisé).
	 * @return <i>True</i> si une couleur a été sélectionnée, sinon <i>False</i>.
	 */
	public static WDBooleen selectCouleur(WDObjet coul, int titre, int sauf) {
		WDContexte appelContexte = GestionnaireContexte.getContexte(encodedStrings[5]);
		try {
			Color c = JColorChooser.showDialog(
					null,
					ErrorMessages.getMessage(encodedStrings[4]),
					ColorUtils.fromRgb(coul.getInt()));
			if (c != null) {
				coul.setValeur(ColorUtils.swapRedBlue(c.getRGB()));
				return new WDBooleen(true);
			}
			return new WDBooleen(false);
		} finally {
			appelContexte.release();
		}

	}
	
	/**
	 * Permet de sélectionner une couleur dans le sélecteur de couleur
	 * standard.<br>
	 * <br>
	 * La fonction retourne <i>Faux</i> si l'utilisateur a annulé la sélection
	 * de couleur.<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 * <code>&lt;Booléen&gt; = SELECT CULEUR(&lt;Couleur par défaut&gt;[,&lt;Titre&gt;][,&lt;Couleur à ne pas afficher&gt;])</code>
	 * 
	 * @param coul  Couleur de base de la sélection.
	 * @param titre Titre (non utilisé).
	 * @return <i>True</i> si une couleur a été sélectionnée, sinon <i>False</i>.
	 */
	public static WDBooleen selectCouleur(WDObjet coul, int titre) {
		return selectCouleur(coul, titre, 0);
	}
	
	/**
	 * Permet de sélectionner une couleur dans le sélecteur de couleur
	 * standard.<br>
	 * <br>
	 * La fonction retourne <i>Faux</i> si l'utilisateur a annulé la sélection
	 * de couleur.<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 * <code>&lt;Booléen&gt; = SELECT CULEUR(&lt;Couleur par défaut&gt;[,&lt;Titre&gt;][,&lt;Couleur à ne pas afficher&gt;])</code>
	 * 
	 * @param coul  Couleur de base de la sélection.
	 * @return <i>True</i> si une couleur a été sélectionnée, sinon <i>False</i>.
	 */
	public static WDBooleen selectCouleur(WDObjet coul) {
		return selectCouleur(coul, 0, 0);
	}


	/**
	 * Prépare une chaîne avant décodage : pour un tableau de moins de deux
	 * caractères, le premier caractère est masqué.
	 * 
	 * @param chars la chaîne à préparer
	 * @return le tableau de caractères.
	 */
	private static char[] xorChars(String chars)
	{
		char[] resultChar = chars.toCharArray();
	
		if(resultChar.length == 1)
			// Tableau de moins de deux caractères : masquage du premier
			resultChar[0] ^= (char)0x60;
	
		return resultChar;
	}

	/**
	 * Décode une chaîne par XOR avec une clé cyclique de cinq valeurs.
	 * 
	 * @param chars la liste des chars
	 * @return la chaîne de caractères décodée.
	 */
	private static String xorString(char[] chars)
	{
		char[] encryptedChars = chars;
	
		for(int i = 0, count = encryptedChars.length; count > i; i++)
		{
			int IeMot = i%5;
			int codeClef = 0;
			switch (IeMot)
			{
			case 0:
				codeClef = 84;
				break;
			case 1:
				codeClef = 32;
				break;
			case 2:
				codeClef = 8;
				break;
			case 3:
				codeClef = 107;
				break;
			default:
				codeClef = 96;
			}
			encryptedChars[i] ^= (char)codeClef;
		}
	
		return new String(encryptedChars).intern();
	}
}
