/*
 * Implements window functions as static methods: opening windows, reading inner and outer sizes
 * and screen positions, reading and changing the size state, greying inactive windows, copying
 * bound field values to and from file records, and setting close delays. Most methods take a
 * context from GestionnaireContexte named by one of the class constants, resolve the target window
 * with the inherited rechercherFenetre, act on it, and release the context in a finally block, so
 * it is freed even when the lookup or a cast throws. The no-argument overloads pass null or an
 * empty WDChaine and leave the choice of window to rechercherFenetre. Methods marked static
 * synchronized serialize on the class object.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.ui.champs.ChampBase;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.GestionnaireContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.util.ImageUtil;
import fr.pcsoft.wdjava.ui.champs.bouton.DelaiBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.ModeOuverture;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;

import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JFrame;

public class WDAPIFenetre extends WDAPIFenetre_Commun {

	/**
	 * Context names passed to getContexte, each built once at class load through toXorChars then
	 * decodeXorChars. Some are shared: C_A9 by the four fenTaille overloads, C_A1 by the
	 * delaiAvantFermeture overloads, C_A16 by both fenTauxGFI.
	 */
	private static final String		C_A0	= decodeXorChars(toXorChars(""));
	private static final String		C_A1	= decodeXorChars(toXorChars(""));
	private static final String		C_A2	= decodeXorChars(toXorChars(""));
	private static final String		C_A3	= decodeXorChars(toXorChars(""));
	private static final String		C_A4	= decodeXorChars(toXorChars(""));
	private static final String		C_A5	= decodeXorChars(toXorChars(""));
	private static final String		C_A6	= decodeXorChars(toXorChars(""));
	private static final String		C_A7	= decodeXorChars(toXorChars(""));
	private static final String		C_A8	= decodeXorChars(toXorChars(""));
	private static final String		C_A9	= decodeXorChars(toXorChars(""));
	private static final String		C_A10	= decodeXorChars(toXorChars(""));
	private static final String		C_A11	= decodeXorChars(toXorChars(""));
	private static final String		C_A12	= decodeXorChars(toXorChars(""));
	private static final String		C_A13	= decodeXorChars(toXorChars(""));
	private static final String		C_A14	= decodeXorChars(toXorChars(""));
	private static final String		C_A15	= decodeXorChars(toXorChars(""));
	private static final String		C_A16	= decodeXorChars(toXorChars(""));
	private static final String		C_A17	= decodeXorChars(toXorChars(""));
	private static final String		C_A18	= decodeXorChars(toXorChars(""));
	private static final String		C_A19	= decodeXorChars(toXorChars(""));

	/** Utilise : ferme les fenêtres ouvertes du projet, puis ouvre celle-ci. */
	public static void utilise(WDObjet fenetre) {
		// Loops over a copy of the project's window list, so closing a window does not disturb the
		// loop even if it changes that list. The window being opened is skipped by reference, as
		// are windows that are not open.
		for (FenetreChamp f : new java.util.ArrayList<>(fr.pcsoft.wdjava.core.application.WDProjet.getInstance().getFenetres()))
			if (f != fenetre && f.isOuverte())
				f.fermer();
		// The window is then opened in SOEUR mode with an empty parameter array.
		FenetreChamp.ouvrirFenetre(fenetre, ModeOuverture.SOEUR, new WDObjet[0]);
	}

	public static WDObjet ouvre(WDObjet nomFenetre) {
		return ouvre(nomFenetre, null);
	}

	public static WDObjet ouvre(WDObjet nomFenetre, WDObjet[] parametres) {
		WDContexte contexte = GestionnaireContexte.getContexte(C_A0);
		try {
			// Opens the window in MODALE mode and returns the value the window sends back. The
			// context is released once ouvrirFenetre returns.
			return FenetreChamp.ouvrirFenetre(nomFenetre, ModeOuverture.MODALE, parametres).getValeurRenvoyee();
		} finally {
			contexte.liberer();
		}
	}

	public synchronized static WDBooleen fenImageFond(WDObjet fenetre, String nomFichier, int modeRepetition) {
		WDContexte c = GestionnaireContexte.getContexte(C_A14);
		try {
			// The result of rechercherFenetre is cast to WDFenetre, and the boolean from
			// changerImageFond is returned as the outcome.
			WDFenetre wdf = (WDFenetre) rechercherFenetre(fenetre, 1, true, true);
			return new WDBooleen(wdf.changerImageFond(nomFichier, modeRepetition));
		} finally {
			c.liberer();
		}
	}

	public synchronized static WDEntier fenIntHaut(WDObjet handleFenetre) {
		WDContexte c = GestionnaireContexte.getContexte(C_A13);
		try {
			WDFenetre wdf = (WDFenetre) rechercherFenetre(handleFenetre, 1, true, true);
			int hauteur;
			// While the window is not open and displayed, the height comes from the outer window,
			// so the result then equals fenExtHaut. Otherwise it is the height of the main
			// component.
			if (!wdf.estOuverteEtAffichee()) {
				hauteur = wdf.getFenetre().getHeight();
			} else {
				hauteur = wdf.getCompPrincipal().getHeight();
			}

			return new WDEntier(hauteur);
		} finally {
			c.liberer();
		}
	}

	/** SourceVersEcran : les champs de la fenêtre liés à une variable prennent sa valeur. */
	/** Les champs de la fenêtre en cours liés à une rubrique (onglets et conteneurs compris) l'écrivent dans l'enregistrement en cours de son fichier. */
	public static void ecranVersFichier() {
		// A null window lets rechercherFenetre choose the target.
		ecranVersFichier(null);
	}

	public static void ecranVersFichier(WDObjet fenetre) {
		// Passing true makes liaisonsFichier copy each bound field into its rubrique.
		liaisonsFichier(rechercherFenetre(fenetre, 1, true, true).getChamps(), true);
	}

	/** Les champs de la fenêtre en cours liés à une rubrique prennent sa valeur dans l'enregistrement en cours. */
	public static void fichierVersEcran() {
		fichierVersEcran(null);
	}

	public static void fichierVersEcran(WDObjet fenetre) {
		liaisonsFichier(rechercherFenetre(fenetre, 1, true, true).getChamps(), false);
	}

	/**
	 * Walks the fields recursively. A ChampBase with a non-empty file binding is matched to its
	 * rubrique, looked up by file name and then rubrique name with case and accents ignored.
	 * versFichier true writes the field into the rubrique, false writes the rubrique into the
	 * field. A ChampConteneur also has its children walked, so an element that is both bound and a
	 * container is handled both ways. An empty collection does nothing.
	 */
	private static void liaisonsFichier(java.util.Collection<?> champs, final boolean versFichier) {
		for (Object o : champs) {
			// An empty file-binding string marks an unbound field, which is skipped.
			if (o instanceof ChampBase && ((ChampBase) o).getLiaisonFichier().length() > 0) {
				ChampBase champ = (ChampBase) o;
				WDObjet rubrique = fr.pcsoft.wdjava.database.model.WDHF_Manager.getFichierSansCasseNiAccent(champ.getLiaisonFichier()).getRubriqueSansCasseNiAccent(champ.getLiaisonRubrique());
				if (versFichier)
					rubrique.setValeur(champ);
				else
					champ.setValeur(rubrique);
			}
			if (o instanceof fr.pcsoft.wdjava.ui.champs.ChampConteneur) {
				// Only children reported through onChildAdded are collected; elements sent to
				// onElementAdded are ignored.
				final java.util.List<Object> fils = new java.util.ArrayList<Object>();
				((fr.pcsoft.wdjava.ui.champs.ChampConteneur) o).parcourirChamp(new fr.pcsoft.wdjava.ui.champs.ChampListener() {
					public void onChildAdded(fr.pcsoft.wdjava.ui.PropertyBase f) {
						fils.add(f);
					}

					public void onElementAdded(fr.pcsoft.wdjava.ui.champs.IChamp element) {
					}
				}, true);
				// The recursion goes as deep as the containers are nested.
				liaisonsFichier(fils, versFichier);
			}
		}
	}

	/**
	 * The argument is cast directly to FenetreChamp, with no window lookup and no context taken.
	 */
	public static void sourceVersEcran(WDObjet fenetre) {
		((FenetreChamp) fenetre).sourceVersEcran();
	}

	public static WDEntier fenIntHaut() {
		// An empty WDChaine stands for the default window, as in the other no-argument getters.
		return fenIntHaut(new WDChaine(""));
	}

	public synchronized static WDEntier fenIntLarg(WDObjet handleFenetre) {
		final WDContexte contexte = GestionnaireContexte.getContexte(C_A17);
		try {
			final WDFenetre wdf = (WDFenetre) rechercherFenetre(handleFenetre, 1, true, true);
			int largeur = 0;
			// Same rule as fenIntHaut: the outer width is used until the window is open and
			// displayed.
			if (!wdf.estOuverteEtAffichee()) {
				largeur = wdf.getFenetre().getWidth();
			} else {
				largeur = wdf.getCompPrincipal().getWidth();
			}
			return new WDEntier(largeur);
		} finally {
			contexte.liberer();
		}
	}

	public static WDEntier fenIntLarg() {
		return fenIntLarg(new WDChaine(""));
	}

	public synchronized static WDEntier fenIntPosX(WDObjet handleFenetre) {
		WDContexte c = GestionnaireContexte.getContexte(C_A4);
		try {
			WDFenetre wdf = (WDFenetre) rechercherFenetre(handleFenetre, 1, true, true);
			// Uses the screen position of the main component, so it differs from fenExtPosX by the
			// window's border and title area. AWT's getLocationOnScreen throws
			// IllegalComponentStateException when the component is not showing.
			Point pt = wdf.getCompPrincipal().getLocationOnScreen();
			return new WDEntier((int) pt.getX());
		} finally {
			c.liberer();
		}
	}

	public static WDEntier fenIntPosX() {
		return fenIntPosX(new WDChaine(""));
	}

	public synchronized static WDEntier fenIntPosY(WDObjet handleFenetre) {
		WDContexte c = GestionnaireContexte.getContexte(C_A12);
		try {
			WDFenetre wdf = (WDFenetre) rechercherFenetre(handleFenetre, 1, true, true);
			Point pt = wdf.getCompPrincipal().getLocationOnScreen();
			return new WDEntier((int) pt.getY());
		} finally {
			c.liberer();
		}
	}

	public static WDEntier fenIntPosY() {
		return fenIntPosY(new WDChaine(""));
	}

	public synchronized static WDEntier fenExtHaut(WDObjet handleFenetre) {
		WDContexte c = GestionnaireContexte.getContexte(C_A2);
		try {
			WDFenetre wdf = (WDFenetre) rechercherFenetre(handleFenetre, 1, true, true);
			// Always reads the outer window's height, whatever the display state.
			return new WDEntier(wdf.getFenetre().getHeight());
		} finally {
			c.liberer();
		}
	}

	public static WDEntier fenExtHaut() {
		return fenExtHaut(new WDChaine(""));
	}

	public synchronized static WDEntier fenExtLarg(WDObjet handleFenetre) {
		WDContexte c = GestionnaireContexte.getContexte(C_A15);
		try {
			WDFenetre wdf = (WDFenetre) rechercherFenetre(handleFenetre, 1, true, true);
			// Always reads the outer window's width, whatever the display state.
			return new WDEntier(wdf.getFenetre().getWidth());
		} finally {
			c.liberer();
		}
	}

	public static WDEntier fenExtLarg() {
		return fenExtLarg(new WDChaine(""));
	}

	public synchronized static WDEntier fenExtPosX(WDObjet handleFenetre) {
		WDContexte c = GestionnaireContexte.getContexte(C_A5);
		try {
			WDFenetre wdf = (WDFenetre) rechercherFenetre(handleFenetre, 1, true, true);
			// Reads the outer window's screen origin, unlike fenIntPosX, which reads the main
			// component's.
			Point pt = wdf.getFenetre().getLocationOnScreen();
			return new WDEntier((int) pt.getX());
		} finally {
			c.liberer();
		}
	}

	public static WDEntier fenExtPosX() {
		return fenExtPosX(new WDChaine(""));
	}

	public synchronized static WDEntier fenExtPosY(WDObjet handleFenetre) {
		WDContexte c = GestionnaireContexte.getContexte(C_A11);
		try {
			WDFenetre wdf = (WDFenetre) rechercherFenetre(handleFenetre, 1, true, true);
			// Reads the outer window's screen origin, unlike fenIntPosY, which reads the main
			// component's.
			Point pt = wdf.getFenetre().getLocationOnScreen();
			return new WDEntier((int) pt.getY());
		} finally {
			c.liberer();
		}
	}

	public static WDEntier fenExtPosY() {
		return fenExtPosY(new WDChaine(""));
	}

	public static void fenRepeint() {
		fenRepeint(null);
	}

	public synchronized static void fenRepeint(WDObjet handleFenetre) {
		// Cast to WDFenetre before calling repeindreFenetre.
		WDContexte c = GestionnaireContexte.getContexte(C_A7);
		try {
			((WDFenetre) rechercherFenetre(handleFenetre, 1, true, true)).repeindreFenetre();
		} finally {
			c.liberer();
		}
	}

	public static void iconise() {
		iconise(null);
	}

	public synchronized static void iconise(WDObjet handleFenetre) {
		WDContexte c = GestionnaireContexte.getContexte(C_A6);
		// iconise, maximise and restaure all cast the lookup result to FenetreChamp and delegate
		// the action to it.
		try {
			((FenetreChamp) rechercherFenetre(handleFenetre, 1, true, true)).iconise();
		} finally {
			c.liberer();
		}
	}

	public synchronized static void maximise(WDObjet handleFenetre) {
		WDContexte c = GestionnaireContexte.getContexte(C_A10);
		try {
			((FenetreChamp) rechercherFenetre(handleFenetre, 1, true, true)).maximise();
		} finally {
			c.liberer();
		}
	}

	public static void maximise() {
		maximise(null);
	}

	public synchronized static void restaure(WDObjet handleFenetre) {
		WDContexte c = GestionnaireContexte.getContexte(C_A18);
		try {
			((FenetreChamp) rechercherFenetre(handleFenetre, 1, true, true)).restaure();
		} finally {
			c.liberer();
		}
	}

	public static void restaure() {
		restaure(null);
	}

	public synchronized static WDEntier fenTaille(WDObjet nomFenetre) {
		WDContexte c = GestionnaireContexte.getContexte(C_A9);
		try {
			WDFenetre wdf = (WDFenetre) rechercherFenetre(nomFenetre, 1, true, true);
			// Returns 2 for maximized, 1 for iconified and 0 otherwise, and 0 also for a null
			// window or an applet. The extended state is compared for equality, so a state
			// combining several bits gives 0.
			if (wdf != null && !wdf.isApplet()) {
				if (((JFrame) wdf.getFenetre()).getExtendedState() == Frame.MAXIMIZED_BOTH) {
					return new WDEntier(2);
				} else if (((JFrame) wdf.getFenetre()).getExtendedState() == Frame.ICONIFIED) {
					return new WDEntier(1);
				} else {
					return new WDEntier(0);
				}
			} else {
				return new WDEntier(0);
			}
		} finally {
			c.liberer();
		}
	}

	public synchronized static WDEntier fenTaille() {
		return fenTaille(new WDChaine(""));
	}

	/**
	 * Returns the state from before the change, then applies etat: 0 sets NORMAL, 1 sets ICONIFIED
	 * and 2 calls wdf.maximise. Any other etat changes nothing but still returns the state.
	 * Example: a maximized window with etat 0 returns 2 and is restored.
	 */
	public synchronized static WDEntier fenTaille(WDObjet nomFenetre, int etat) {
		WDContexte c = GestionnaireContexte.getContexte(C_A9);
		try {
			WDFenetre wdf = (WDFenetre) rechercherFenetre(nomFenetre, 1, true, true);
			if (wdf != null && !wdf.isApplet()) {
				int value = 0;
				if (((JFrame) wdf.getFenetre()).getExtendedState() == Frame.MAXIMIZED_BOTH) {
					value = 2;
				} else if (((JFrame) wdf.getFenetre()).getExtendedState() == Frame.ICONIFIED) {
					value = 1;
				}

				// The previous state in value is computed before the switch, so it is not affected
				// by the change.
				switch (etat) {
				case 0:
					((JFrame) wdf.getFenetre()).setExtendedState(Frame.NORMAL);
					break;
				case 1:
					((JFrame) wdf.getFenetre()).setExtendedState(Frame.ICONIFIED);
					break;
				case 2:
					wdf.maximise();
					break;
				}
				return new WDEntier(value);
			} else {
				return new WDEntier(0);
			}
		} finally {
			c.liberer();
		}
	}

	public synchronized static void fenTaille(WDObjet nomFenetre, int largeur, int hauteur) {
		WDContexte c = GestionnaireContexte.getContexte(C_A9);
		try {
			WDFenetre wdf = (WDFenetre) rechercherFenetre(nomFenetre, 1, true, true);

			// A value of -1 keeps the current dimension, and with both at -1 nothing happens.
			// Example: on a 640x480 frame, largeur 800 and hauteur -1 give setTailleChamp(800,
			// 480, false).
			if ((largeur != -1) || (hauteur != -1)) {
				JFrame jframe = ((JFrame) wdf.getFenetre());

				if (largeur == -1) {
					largeur = jframe.getWidth();
				}
				if (hauteur == -1) {
					hauteur = jframe.getHeight();
				}

				wdf.setTailleChamp(largeur, hauteur, false);
			}
		} finally {
			c.liberer();
		}
	}

	public synchronized static void fenTaille(WDObjet nomFenetre, int posX, int posY, int largeur, int hauteur) {
		WDContexte c = GestionnaireContexte.getContexte(C_A9);
		try {
			WDFenetre wdf = (WDFenetre) rechercherFenetre(nomFenetre, 1, true, true);
			JFrame jframe = (JFrame) wdf.getFenetre();

			// The position and size are handled separately, each with -1 meaning keep the current
			// value. The position is set directly on the JFrame before the size is applied through
			// setTailleChamp.
			if ((posX != -1) || (posY != -1)) {
				if (posX == -1) {
					posX = jframe.getX();
				}
				if (posY == -1) {
					posY = jframe.getY();
				}
				jframe.setLocation(posX, posY);
			}

			if ((largeur != -1) || (hauteur != -1)) {
				if (largeur == -1) {
					largeur = jframe.getWidth();
				}
				if (hauteur == -1) {
					hauteur = jframe.getHeight();
				}
				wdf.setTailleChamp(largeur, hauteur, false);
			}
		} finally {
			c.liberer();
		}
	}

	public synchronized static WDBooleen fenEffetInactif(WDObjet nomFenetre, WDObjet taux) {
		WDContexte c = GestionnaireContexte.getContexte(C_A8);
		try {
			// A boolean first argument applies the effect to the project's windows, with taux read
			// as an integer rate. Otherwise the window is looked up and taux is read as a boolean
			// on/off flag.
			if (nomFenetre.isBooleen()) {
				return new WDBooleen(WDFenetre.setGFIFenProjet(nomFenetre.getBoolean(), taux.getInt()));
			}

			WDFenetre wdf = (WDFenetre) rechercherFenetre(nomFenetre, 1, true, true);
			return new WDBooleen(wdf.setGFI(taux.getBoolean()));
		} finally {
			c.liberer();
		}
	}

	public synchronized static WDBooleen fenEffetInactif(WDObjet isActif) {
		// Project-wide form using a rate of 25.
		return fenEffetInactif(new WDBooleen(isActif), new WDEntier(25));
	}

	public synchronized static WDBooleen fenActiveGFI(WDObjet fenetre, boolean active) {
		final WDContexte contexte = GestionnaireContexte.getContexte(C_A3);
		try {
			// A null window applies the setting to the project's windows, keeping the current grey
			// rate.
			if (fenetre == null) {
				return new WDBooleen(WDFenetre.setGFIFenProjet(active, WDFenetre.getTauxGrisageGFI()));
			}

			WDFenetre wdf = (WDFenetre) rechercherFenetre(fenetre, 1, true, true);
			return new WDBooleen(wdf.setGFI(active));
		} finally {
			contexte.liberer();
		}
	}

	public static WDBooleen fenActiveGFI(boolean active) {
		return fenActiveGFI(null, active);
	}

	public synchronized static WDEntier fenTauxGFI(int taux) {
		WDContexte c = GestionnaireContexte.getContexte(C_A16);
		try {
			// Returns whatever setTauxGrisageGFI returns.
			return new WDEntier(WDFenetre.setTauxGrisageGFI(taux));
		} finally {
			c.liberer();
		}
	}

	public static WDEntier fenTauxGFI() {
		WDContexte c = GestionnaireContexte.getContexte(C_A16);
		try {
			// Reads the current rate. Unlike the setter, this method is not synchronized.
			return new WDEntier(WDFenetre.getTauxGrisageGFI());
		} finally {
			c.liberer();
		}
	}

	public static WDChaine fenRectangleEcran(WDObjet fenetre, int options) {
		WDContexte c = GestionnaireContexte.getContexte(C_A19);
		try {
			WDFenetre wdf = (WDFenetre) rechercherFenetre(fenetre, 1, true, true);
			// For an applet the result is an empty string.
			if (wdf.isApplet()) {
				return new WDChaine();
			}

			// Bit 0 of options becomes the boolean flag of getRectangleEcran. The result is
			// "left\ttop\tright\tbottom", where right = x + width and bottom = y + height.
			// Example: x=10, y=20, width=300, height=200 gives "10\t20\t310\t220".
			Rectangle rect = ImageUtil.getRectangleEcran(wdf.getFenetre(), (options & 1) == 1);
			int xSom = rect.x;
			int ySom = rect.y;
			int xDroit = xSom + rect.width;
			int yBas = ySom + rect.height;

			return new WDChaine(xSom + "\t" + ySom + "\t" + xDroit + "\t" + yBas);
		} finally {
			c.liberer();
		}
	}

	public static WDChaine fenRectangleEcran(WDObjet fenetre) {
		return fenRectangleEcran(fenetre, 0);
	}

	public static WDChaine fenRectangleEcran() {
		return fenRectangleEcran(new WDChaine(), 0);
	}

	public static void multitacheRepeint(WDObjet fenetre) {
		// Delegates to fenRepeint with the same window argument.
		fenRepeint(fenetre);
	}

	/**
	 * InitFenetre : relance le code d'initialisation de la fenêtre en cours ; avec vrai, ses champs
	 * reprennent d'abord leur valeur initiale.
	 */
	public static void initFenetre(boolean razChamps) {
		// Does nothing when there is no current window.
		FenetreChamp f = FenetreChamp.getFenetreEnCours();
		if (f == null)
			return;
		// With razChamps, each field is reset with raz(false) before init runs, so the
		// initialisation code sees the reset values.
		if (razChamps)
			for (fr.pcsoft.wdjava.ui.champs.ChampBase ch : f.getChamps())
				ch.raz(false);
		f.init();
	}

	public static void multitacheRepeint() {
		multitacheRepeint(null);
	}

	public static void delaiAvantFermeture(int delaiFermeture) {
		WDContexte c = GestionnaireContexte.getContexte(C_A1);
		try {
			// 0 is stored as is, and any other value is raised to at least 1. Example: -5 is
			// stored as 1 and 30 stays 30.
			if (delaiFermeture == 0) {
				WDProjet.getInstance().setDelaiAvantFermeture(0);
			} else {
				WDProjet.getInstance().setDelaiAvantFermeture(Math.max(1, delaiFermeture));
			}
		} finally {
			c.liberer();
		}
	}

	public static void delaiAvantFermeture() {
		delaiAvantFermeture(0);
	}

	/**
	 * The button is given either as a name string or as an object with code whose name is used.
	 * Either way it is looked up inside the window with rechercherVariableDans(…, 4). If the match
	 * is not a button, or the argument is neither kind, the method returns without change, and the
	 * context is still released.
	 */
	public static void delaiAvantFermeture(WDObjet nomFenetre, WDObjet bouton, int delai) {
		WDContexte c = GestionnaireContexte.getContexte(C_A1);
		try {

			FenetreChamp fenetre = (FenetreChamp) rechercherFenetre(nomFenetre, 1, true, true);
			DelaiBouton delaiBouton = null;
			if (bouton.isChaine()) {
				WDObjet champ = WDIndirection.rechercherVariableDans(bouton.getString(), fenetre, 4);
				if (champ.isBouton()) {
					delaiBouton = (DelaiBouton) champ;
				}
			} else if (bouton.isObjetAPCode()) {
				WDObjet champ = WDIndirection.rechercherVariableDans(bouton.getNom().getString(), fenetre, 4);
				if (champ.isBouton()) {
					delaiBouton = (DelaiBouton) champ;
				}
			}

			if (delaiBouton == null) {
				return;
			}

			delaiBouton.setDelai(delai);
		} finally {
			c.liberer();
		}
	}

	public static void delaiAvantFermeture(WDObjet nomFenetre, WDObjet bouton) {
		// Calls the three-argument form with a delay of 0.
		delaiAvantFermeture(nomFenetre, bouton, 0);
	}

	// Prepares the characters of an encoded string for decodeXorChars
	private static char[] toXorChars(String s) {
		char[] cc = s.toCharArray();
		// A one-character input gets an extra XOR on its only character before decodeXorChars.
		// Empty and longer inputs are returned unchanged.
		if (cc.length < 2 && cc.length > 0) cc[0] ^= 0x1F;
		return cc;
	}

	// Decodes a string by XOR with a 5-character cyclic key
	private static String decodeXorChars(char[] cc) {
		int k = 0;
		int length = cc.length;
		while (length > k) {
			// XORs each character in place with one of five key values chosen by k % 5, so the key
			// repeats every five characters.
			cc[k] ^= ( (k % 5) == 0 ? 0x03: (k % 5) == 1 ? 0x06: (k % 5) == 2 ? 0x6B: (k % 5) == 3 ? 0x37: 0x1F );
			k++;
		}
		// Interned so equal decoded strings share one instance.
		return (new String(cc)).intern();
	}

}
