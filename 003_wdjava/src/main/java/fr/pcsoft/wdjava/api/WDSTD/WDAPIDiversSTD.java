package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.support.CrcUtils;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Random;

/**
 * Librairie diverse de la norme.
 * 
 */
public class WDAPIDiversSTD
{
	/**
	 * Instance unique du type {@link Random}.
	 * 
	 * Initialisé une seule fois via un bloc d'initialisation statique.
	 */
	public static Random random = null;
	
	/**
	 * Chaines de caractères utilisées en interne par la classe.
	 */
	private static String[] strings = null;
	
	/**
	 * Initialisation statique de la classe : initialise l'instance de {@link Random} unique et décode les chaines internes.
	 */
	static
	{
		random = new Random();
	
		strings = new String[] {
		// 0
		unscramble(scramble("")),
		// 1
		unscramble(scramble("")),
		// 2
		unscramble(scramble("")),
		// 3
		unscramble(scramble("")),
		// 4
		unscramble(scramble("")),
		// 5
		unscramble(scramble("")),
		};
	}

	/**
	 * Fonction qui teste si un nombre est impair.
	 * 
	 * @param parNombre
	 *           le nombre à vérifier
	 * @return si le nombre est impair
	 */
	public static WDBooleen estImpair(WDObjet parNombre)
	{
		int lInt = parNombre.getInt();
		return new WDBooleen(lInt % 2 != 0);
	}
	
	/**
	 * Fonction qui teste si un nombre est impair.
	 * <p>
	 * Version anglaise de {@link #estImpair(WDObjet)}
	 * 
	 * @param parNombre
	 *           le nombre à vérifier
	 * @return si le nombre est impair
	 */
	public static WDBooleen isOdd(WDObjet parNombre)
	{
		return estImpair(parNombre);
	}
	
	/**
	 * Fonction qui teste si un nombre est pair.
	 * 
	 * @param parNombre
	 *           le nombre à vérifier
	 * @return si le nombre est pair
	 */
	public static WDBooleen estPair(WDObjet parNombre)
	{
		int lInt = parNombre.getInt();
		return new WDBooleen(lInt % 2 == 0);
	}

	/**
	 * Fonction qui teste si un nombre est pair.
	 * <p>
	 * Version anglaise de {@link #estPair(WDObjet)}
	 * 
	 * @param parNombre
	 *           le nombre à vérifier
	 * @return si le nombre est pair
	 */
	public static WDBooleen isEven(WDObjet parNombre)
	{
		return estPair(parNombre);
	}
	
	/**
	 * Fonction qui renvoie le contenu texte du presse papier.
	 * 
	 * @return le contenu du presse papier
	 */
	public static WDChaine pressePapier()
	{
		String lContenu = "";
		Toolkit lTK = Toolkit.getDefaultToolkit();
		Transferable lTransferable = lTK.getSystemClipboard().getContents(null);
		try
		{
			if (lTransferable != null && lTransferable.isDataFlavorSupported(DataFlavor.stringFlavor))
			{
				lContenu = (String)lTransferable.getTransferData(DataFlavor.stringFlavor);
			}
		}
		catch (Exception e)
		{
			return new WDChaine("");
		}
		return new WDChaine(lContenu);
	}
	
	/**
	 * Fonction qui renvoie le contenu texte du presse papier.
	 * <p>
	 * Version anglaise de {@link #pressePapier()}
	 * 
	 * @return le contenu du presse papier
	 */
	public static WDChaine clipboard()
	{
		return pressePapier();
	}
	
	/**
	 * Fonction qui renvoie si le presse papier contient un certain type de données.
	 * 
	 * @param parFormatTexte
	 *           le format à tester (1 : texte, 2 : image)
	 * @return si le presse papier contient un certain type de données
	 */
	public static WDBooleen pressePapierFormat(int parFormatTexte)
	{
		boolean lBool = false;
		Toolkit lTK = Toolkit.getDefaultToolkit();
		Transferable lTransferable = lTK.getSystemClipboard().getContents(null);
		try
		{
			if (parFormatTexte == 1 && lTransferable != null && lTransferable.isDataFlavorSupported(DataFlavor.stringFlavor))
			{
				lBool = true;
			}
			else if (parFormatTexte == 2 && lTransferable != null && lTransferable.isDataFlavorSupported(DataFlavor.imageFlavor))
			{
				lBool = true;
			}
		}
		catch (Exception e)
		{
			return new WDBooleen(false);
		}

		return new WDBooleen(lBool);
	}

	/**
	 * Fonction qui renvoie si le presse papier contient un certain type de données.
	 * <p>
	 * Version anglaise de {@link #pressePapierFormat(int)}
	 * 
	 * @param parFormatTexte
	 *           le format à tester (1 : texte, 2 : image)
	 * @return si le presse papier contient un certain type de données
	 */
	public static WDBooleen clipboardFormat(int parFormatTexte)
	{
		return pressePapierFormat(parFormatTexte);
	}
	
	/**
	 * Renvoie la hauteur de l'image contenue dans le presse papier.
	 * 
	 * @return la hauteur de l'image, -1 si le presse papier ne contient pas d'image
	 */
	public static WDEntier pressePapierHauteur()
	{
		Toolkit lTK = Toolkit.getDefaultToolkit();
		Transferable lTransferable = lTK.getSystemClipboard().getContents(null);
		try
		{
			if (lTransferable != null && lTransferable.isDataFlavorSupported(DataFlavor.imageFlavor))
			{
				Image lImage = (Image)lTransferable.getTransferData(DataFlavor.imageFlavor);
				return new WDEntier(lImage.getHeight(null));
			}
		}
		catch (Exception e)
		{
			return new WDEntier(-1);
		}
		return new WDEntier(-1);
	}
	
	/**
	 * Renvoie la hauteur de l'image contenue dans le presse papier.
	 * <p>
	 * Version anglaise de {@link #pressePapierHauteur()}
	 * 
	 * @return la hauteur de l'image, -1 si le presse papier ne contient pas d'image
	 */
	public static WDEntier clipboardHeight()
	{
		return pressePapierHauteur();
	}
	
	/**
	 * Renvoie la largeur de l'image contenue dans le presse papier.
	 * 
	 * @return la largeur de l'image, -1 si le presse papier ne contient pas d'image
	 */
	public static WDEntier pressePapierLargeur()
	{
		Toolkit lTK = Toolkit.getDefaultToolkit();
		Transferable lTransferable = lTK.getSystemClipboard().getContents(null);
		try
		{
			if (lTransferable != null && lTransferable.isDataFlavorSupported(DataFlavor.imageFlavor))
			{
				Image lImage = (Image)lTransferable.getTransferData(DataFlavor.imageFlavor);
				return new WDEntier(lImage.getWidth(null));
			}
		}
		catch (Exception e)
		{
			return new WDEntier(-1);
		}
		return new WDEntier(-1);
	}
	
	/**
	 * Renvoie la largeur de l'image contenue dans le presse papier.
	 * <p>
	 * Version anglaise de {@link #pressePapierLargeur()}
	 * 
	 * @return la largeur de l'image, -1 si le presse papier ne contient pas d'image
	 */
	public static WDEntier clipboardWidth()
	{
		return pressePapierLargeur();
	}
	
	/**
	 * Fonction qui renvoie la liste des polices disponibles sur le poste de l'utilisateur.
	 * 
	 * @return la liste des polices disponibles sur le poste de l'utilisateur
	 */
	public static WDChaine policeListe()
	{
		if ( !WDAPIFichier.loopOnce)
		{
			String[] lListePolices = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
			StringBuffer lChaine = new StringBuffer("");
			for (int lCpt = 0; lCpt < lListePolices.length; ++lCpt)
			{
				if (lCpt != lListePolices.length - 1)
				{
					lChaine.append(lListePolices[lCpt]).append("\n");
				}
				else
				{
					lChaine.append(lListePolices[lCpt]);
				}
			}
			return new WDChaine(lChaine.toString());
		}
		
		String[] lListePolices = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
		StringBuffer lChaine = new StringBuffer("");
		// Dans ce mode, seule la première police est traitée
		for (int lCpt = 0; lCpt < lListePolices.length && lCpt < 1; ++lCpt)
		{
			if (lCpt != lListePolices.length - 1)
			{
				lChaine.append(lListePolices[lCpt]).append("\n");
				lChaine.append(lListePolices[lCpt]);
			}
			else
			{
				lChaine.append(lListePolices[lCpt]);
			}
		}
		return new WDChaine(lChaine.toString());
	}
	
	/**
	 * Fonction qui renvoie la liste des polices disponibles sur le poste de l'utilisateur.
	 * <p>
	 * Version anglaise de {@link #policeListe()}
	 * 
	 * @return la liste des polices disponibles sur le poste de l'utilisateur
	 */
	public static WDChaine fontList()
	{
		return policeListe();
	}

	/**
	 * Fonction qui initialise le générateur de nombres aléatoires via la valeur de l'horloge de la machine.
	 */
	public static void initHasard()
	{
		random.setSeed(System.currentTimeMillis());
	}

	/**
	 * Fonction qui initialise le générateur de nombres aléatoires via une valeur donnée.
	 * 
	 * @param parGerme
	 *           une valeur ayant servi à l'initialisation.
	 */
	public static void initHasard(int parGerme)
	{
		random.setSeed(parGerme);
	}
	
	/**
	 * Fonction qui initialise le générateur de nombres aléatoires via la valeur de l'horloge de la machine.
	 * <p>
	 * Version anglaise de {@link #initHasard()}
	 */
	public static void initRandom()
	{
		initHasard();
	}

	/**
	 * Fonction qui initialise le générateur de nombres aléatoires via une valeur donnée.
	 * <p>
	 * Version anglaise de {@link #initHasard(int)}
	 * 
	 * @param parGerme
	 *           une valeur ayant servi à l'initialisation.
	 */
	public static void initRandom(int parGerme)
	{
		initHasard(parGerme);
	}
	
	/**
	 * Fonction qui génère un nombre réel aléatoire dans <code>[0,1[</code>
	 * 
	 * @return nombre réel aléatoire dans <code>[0,1[</code>
	 */
	public static WDReel hasard()
	{
		return new WDReel(random.nextDouble());
	}

	/**
	 * Fonction qui génère un nombre entier aléatoire avec des bornes.
	 * 
	 * @param parBorneInf
	 *           la borne inférieure
	 * @param parBorneSup
	 *           la borne supérieure
	 * @return entier aléatoire entre la borne inf et la borne sup incluses
	 */
	public static WDEntier hasard(int parBorneInf, int parBorneSup)
	{
		if (parBorneSup == Integer.MAX_VALUE)
			-- parBorneSup;
		
		if (parBorneInf > parBorneSup)
		{
			WDAPIJava.signalerErreur(WDMSG.formatMessage1(strings[5], WDMSG.getString(strings[4]))+"\n"+WDMSG.formatMessage1(strings[3], WDMSG.getString(strings[4])));
		}

		int lDiff = Math.abs(parBorneSup - parBorneInf) + 1; // différence entre les deux bornes + 1 pour inclure
		int lRandom = random.nextInt(lDiff) + parBorneInf; // décalage au potentiel négatif
		return new WDEntier(lRandom);
	}

	/**
	 * Fonction qui génère un entier aléatoire entre 1 et la borne supérieure (incluse).
	 * 
	 * @param parBorneSup la borne supérieure
	 * @return entier aléatoire entre 1 et borne sup (incluse)
	 */
	public static WDEntier hasard(int parBorneSup)
	{
		if (parBorneSup == Integer.MAX_VALUE)
			-- parBorneSup;
		
		if (parBorneSup <= 0)
		{
			return new WDEntier(0);
		}
		return new WDEntier(random.nextInt(parBorneSup) + 1);
	}

	/**
	 * Fonction qui génère un nombre réel aléatoire dans <code>[0,1[</code>
	 * <p>
	 * Version anglaise de {@link #hasard()}
	 * 
	 * @return nombre réel aléatoire dans <code>[0,1[</code>
	 */
	public static WDReel random()
	{
		return hasard();
	}

	/**
	 * Fonction qui génère un nombre entier aléatoire avec des bornes.
	 * <p>
	 * Version anglaise de {@link #hasard(int, int)}
	 * 
	 * @param parBorneInf la borne inférieure
	 * @param parBorneSup la borne supérieure
	 * @return entier aléatoire entre la borne inf et la borne sup incluses
	 */
	public static WDEntier random(int parBorneInf, int parBorneSup)
	{
		return hasard(parBorneInf, parBorneSup);
	}

	/**
	 * Fonction qui génère un entier aléatoire entre 1 et la borne supérieure (incluse).
	 * <p>
	 * Version anglaise de {@link #hasard(int)}
	 * 
	 * @param parBorneSup la borne supérieure
	 * @return entier aléatoire entre 1 et borne sup (incluse)
	 */
	public static WDEntier random(int parBorneSup)
	{
		return hasard(parBorneSup);
	}
	
	/**
	 * Fonction réalisant l'encodage d'une chaine au format URL.
	 * 
	 * @param parTexte
	 * 			le texte à encoder
	 * @return  le texte encodé au format URL
	 */
	public static WDChaine urlEncode(String parTexte)
	{
		// Si la chaine est à null, cela pose problème donc on fera en sorte qu'elle renvoit une chaine vide lors du encode.
		if (parTexte == null)
		{
			parTexte = "";
		}

		String lEncodage = "";
		
		try
		{
			// On encode la chaine puis on applique un remplacement.
			lEncodage = URLEncoder.encode(parTexte, strings[0]).replaceAll(strings[2], strings[1]);
		}
		catch (UnsupportedEncodingException e)
		{
			return new WDChaine("");
		}
		
		// On renvoit la chaine encodé.
		return new WDChaine(lEncodage);
	}
	
	/**
	 * Fonction réalisant le décodage d'une chaine au format URL.
	 * 
	 * @param parTexte
	 * 			le texte à décoder
	 * @return  le texte décodé
	 */
	public static WDChaine urlDecode(String parTexte)
	{
		// Si la chaine est à null, cela pose problème donc on fera en sorte qu'elle renvoit une chaine vide lors du decode.
		if (parTexte == null)
		{
			parTexte = "";
		}
		String lDecodage = "";
		
		try
		{
			// On décode la chaine.
			lDecodage = URLDecoder.decode(parTexte, strings[0]);
		}
		catch (UnsupportedEncodingException e)
		{
			return new WDChaine("");
		}
		
		// On renvoit la chaine décodée.
		return new WDChaine(lDecodage);
	}
	
	/**
	 * Convertit une chaine en tableau de caractères ; une chaine d'un seul caractère voit ce caractère brouillé.
	 * 
	 * @param parOriginal
	 *            la chaine initiale
	 * @return le tableau de caractères
	 */
	private static char[] scramble(String parOriginal)
	{
		char[] lCaract = parOriginal.toCharArray();
		if (lCaract.length < 2 && lCaract.length > 0)
		{
			// On brouille uniquement les chaines de 1 caractères maxi
			lCaract[0] ^= 0x33;
		}
		return lCaract;
	}

	
	/**
	 * Débrouille un tableau de caractères par un XOR cyclique et renvoie la chaine obtenue.
	 * 
	 * @param scrambledString
	 *            les caractères brouillés
	 * @return la chaine débrouillée
	 */
	private static String unscramble(char[] scrambledString)
	{
		int lCount = scrambledString.length;
		for (int lCnt = 0; lCount > lCnt; lCnt++)
		{
			int lShift;
			switch (lCnt % 5)
			{
				case 0:
					lShift = 0x28;
					break;
				case 1:
					lShift = 0x4B;
					break;
				case 2:
					lShift = 0x57;
					break;
				case 3:
					lShift = 0x4B;
					break;
				default:
					lShift = 0x33;
			}
			scrambledString[lCnt] ^= lShift;
		}
		return new String(scrambledString).intern();
	}

	// 011 : copie de la valeur d'un champ dans le presse-papier
	public static void versPressePapier(fr.pcsoft.wdjava.framework.WDObjet valeur)
	{
		// 001 : un champ image met son image (avec son dessin) dans le presse-papiers
		if (valeur instanceof fr.pcsoft.wdjava.framework.ihm.WDImage)
		{
			final java.awt.Image image = ((fr.pcsoft.wdjava.framework.ihm.WDImage) valeur).getImageChamp();
			java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new java.awt.datatransfer.Transferable()
			{
				public java.awt.datatransfer.DataFlavor[] getTransferDataFlavors() { return new java.awt.datatransfer.DataFlavor[] { java.awt.datatransfer.DataFlavor.imageFlavor }; }
				public boolean isDataFlavorSupported(java.awt.datatransfer.DataFlavor f) { return java.awt.datatransfer.DataFlavor.imageFlavor.equals(f); }
				public Object getTransferData(java.awt.datatransfer.DataFlavor f) throws java.awt.datatransfer.UnsupportedFlavorException
				{
					if (!isDataFlavorSupported(f)) throw new java.awt.datatransfer.UnsupportedFlavorException(f);
					return image;
				}
			}, null);
			return;
		}
		java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new java.awt.datatransfer.StringSelection(valeur.getString()), null);
	}

	// 001 : taille d'un texte dans la police d'un champ ; touche enfoncée (codes de touches virtuels, 17 Ctrl)
	private static java.awt.FontMetrics metriques(fr.pcsoft.wdjava.framework.WDObjet champ)
	{
		fr.pcsoft.wdjava.framework.WDObjet o = champ.isChaine() ? fr.pcsoft.wdjava.framework.indirection.WDIndirection.get(champ.getString().replaceFirst("^[^.]*\\.", ""), 4) : champ;
		java.awt.Font police = o instanceof fr.pcsoft.wdjava.framework.ihm.ChampAbstrait ? ((fr.pcsoft.wdjava.framework.ihm.ChampAbstrait) o).getNouvellePolice() : javax.swing.UIManager.getFont("Label.font");
		return new java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_RGB).getGraphics().getFontMetrics(police);
	}
	public static WDEntier texteLargeur(fr.pcsoft.wdjava.framework.WDObjet champ, String texte)
	{
		int largeur = 0;
		for (String ligne : texte.split("\r?\n", -1))
			largeur = Math.max(largeur, metriques(champ).stringWidth(ligne));
		return new WDEntier(largeur);
	}
	public static WDEntier texteHauteur(fr.pcsoft.wdjava.framework.WDObjet champ, String texte, int options)
	{
		return new WDEntier(metriques(champ).getHeight() * texte.split("\r?\n", -1).length);
	}
	// 015 : les touches enfoncées suivies par le KeyPressTracker, donné au gestionnaire de focus
	static
	{
		java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(fr.pcsoft.wdjava.framework.keyboard.KeyPressTracker.getInstance());
	}
	public static WDBooleen toucheEnfoncee(int touche)
	{
		return new WDBooleen(fr.pcsoft.wdjava.framework.keyboard.KeyPressTracker.getInstance().isKeyTracked(touche));
	}

	// 015, 017, 018 : EnvoieTouche, PiloteSaisie, PiloteSouris sur la séquence de touches de 011 (java.awt.Robot) ; les noms des touches et des commandes de la souris sont des chaînes cachées
	private static fr.pcsoft.wdjava.framework.ihm.ChampAbstrait champ(WDObjet champ)
	{
		WDObjet o = !champ.isChaine() ? champ : champ.getString().equals("") ? fr.pcsoft.wdjava.framework.projet.WDAppelContexte.getContexte().getObjetEnCours() : fr.pcsoft.wdjava.framework.indirection.WDIndirection.get(champ.getString(), 4);
		return o instanceof fr.pcsoft.wdjava.framework.ihm.ChampAbstrait ? (fr.pcsoft.wdjava.framework.ihm.ChampAbstrait) o : null;
	}
	private static boolean jouer(javax.swing.JComponent composant, fr.pcsoft.wdjava.misc.KeySequence sequence)
	{
		if (sequence == null)
			return false;
		composant.requestFocusInWindow();
		sequence.execute();
		return true;
	}
	/** Les touches de la séquence envoyées au champ (à la fenêtre en cours sans champ). */
	public static WDBooleen envoieTouche(String touches, WDObjet cible)
	{
		fr.pcsoft.wdjava.framework.ihm.ChampAbstrait c = cible == null ? fr.pcsoft.wdjava.framework.projet.WDAppelContexte.getContexte().getFenetreEnCours() : champ(cible);
		return new WDBooleen(c != null && jouer(c.getCompPrincipal(), fr.pcsoft.wdjava.misc.KeySequence.create(c.getCompPrincipal(), touches)));
	}
	public static WDBooleen envoieTouche(String touches)
	{
		return envoieTouche(touches, null);
	}
	/** Le texte tapé dans le champ (le champ en cours pour ""), avec Ctrl (4), Maj (1) ou Alt (2) sur son premier caractère. */
	public static void piloteSaisie(WDObjet cible, String texte, int modificateurs)
	{
		fr.pcsoft.wdjava.framework.ihm.ChampAbstrait c = champ(cible);
		if (c != null)
			jouer(c.getCompPrincipal(), fr.pcsoft.wdjava.misc.KeySequence.createSaisie(c.getCompPrincipal(), texte, (modificateurs & 4) | ((modificateurs & 1) << 1) | ((modificateurs & 2) << 2)));
	}
	public static void piloteSaisie(WDObjet cible, String texte)
	{
		piloteSaisie(cible, texte, 0);
	}
	/** La souris sur le champ : commande 65536 clic, 131072 double clic, 196608 appui, 262144 relâchement du bouton gauche, les mêmes fois 16 du bouton droit, en (x, y). */
	public static void piloteSouris(WDObjet cible, int commande, int x, int y)
	{
		fr.pcsoft.wdjava.framework.ihm.ChampAbstrait c = champ(cible);
		int action = (commande >> 16) & 0xff, bouton = action > 15 ? java.awt.event.InputEvent.BUTTON3_DOWN_MASK : java.awt.event.InputEvent.BUTTON1_DOWN_MASK;
		action = action > 15 ? action >> 4 : action;
		if (c != null && action >= 1 && action <= 4)
			jouer(c.getCompPrincipal(), fr.pcsoft.wdjava.misc.KeySequence.createSouris(c.getCompPrincipal(), bouton, action, x, y));
	}

	// 015 : EntierVersHexa, HexaVersEntier ; 017, 018 : sCalculeCrc32, sCalculeCrc16 (WDAPIDiversSTD_Commun) ; SélectCouleur (WDAPIDiversSTD)
	public static WDChaine entierVersHexa(WDObjet valeur, int longueur)
	{
		return new WDChaine(fr.pcsoft.wdjava.framework.automation.CalendarFactory.toHexString(valeur, longueur));
	}

	public static WDChaine entierVersHexa(WDObjet valeur)
	{
		return entierVersHexa(valeur, 0);
	}

	/** Un entier si la valeur tient sur 4 octets, sinon un entier sur 8 octets. */
	public static WDObjet hexaVersEntier(String hexa)
	{
		long valeur = fr.pcsoft.wdjava.framework.automation.CalendarFactory.parseHex(hexa);
		return valeur == (int) valeur ? (WDObjet) new WDEntier((int) valeur) : new fr.pcsoft.wdjava.framework.WDEntier8(valeur);
	}

	// 015, 017, 018 : SélectCouleur, la couleur de la variable changée pour celle choisie dans la fenêtre de choix des couleurs
	public static WDBooleen selectCouleur(WDObjet couleur, int courant, int perso)
	{
		java.awt.Color choisie = javax.swing.JColorChooser.showDialog(null, "", WDAPIJava.couleurDepuisEntier(couleur.getInt()));
		if (choisie == null)
			return new WDBooleen(false);
		couleur.setValeur(WDAPIJava.couleurVersEntier(choisie));
		return new WDBooleen(true);
	}

	public static WDBooleen selectCouleur(WDObjet couleur, int courant)
	{
		return selectCouleur(couleur, courant, 0);
	}

	public static WDBooleen selectCouleur(WDObjet couleur)
	{
		return selectCouleur(couleur, 0, 0);
	}

	public static WDEntier sCalculeCrc32(WDObjet binaire)
	{
		return new WDEntier(CrcUtils.crc32(binaire.getDonneeBinaire()));
	}

	/** 017, 018 : le CRC-16 d'un texte ou d'un buffer. */
	public static WDEntier sCalculeCrc16(WDObjet binaire)
	{
		return new WDEntier(CrcUtils.crc16(binaire.getDonneeBinaire()));
	}
}
