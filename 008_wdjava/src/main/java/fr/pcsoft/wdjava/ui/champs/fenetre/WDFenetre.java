package fr.pcsoft.wdjava.ui.champs.fenetre;

/**
 * Fenêtre du code généré (GWDF...).
 */
public abstract class WDFenetre extends FenetreChamp
{
	/**
	 * Grey-out rate in percent, shared by every window. It is clamped to 0..100 only when the veil
	 * is painted.
	 */
	private static int tauxGrisageGFI = 25;

	/** Le projet et l'ensemble d'éléments de la fenêtre. */
	public fr.pcsoft.wdjava.core.application.WDProjet getProjet()
	{
		return fr.pcsoft.wdjava.core.application.WDProjet.getInstance();
	}

	public fr.pcsoft.wdjava.core.application.IWDEnsembleElement getEnsemble()
	{
		return getProjet();
	}

	/** Le mode de contexte HF de la fenêtre (1 : celui du projet). */
	public int getModeContexteHF()
	{
		return 1;
	}

	/** Les tailles en unités logiques (false : en pixels). */
	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	/** La taille de la zone cliente (l'intérieur de la fenêtre, que le cadre et la barre de titre entourent). */
	public void setTailleZoneCliente(int l, int h)
	{
		largeur = l;
		hauteur = h;
	}

	/** L'accès à la fenêtre par le projet : si elle n'est pas ouverte, elle s'ouvre. */
	public void checkOuverture()
	{
		// enOuverture stops a reentrant open. Code run during ouvrir that reaches this window
		// through the project would otherwise open it a second time.
		if (!enOuverture && !estOuverteEtAffichee())
			ouvrirFenetre(this, ModeOuverture.SOEUR, null);
	}

	private boolean enOuverture;

	@Override
	protected void ouvrir(ModeOuverture mode, fr.pcsoft.wdjava.core.WDObjet[] parametres)
	{
		// The flag stays set for the whole of super.ouvrir and is cleared in finally, so an
		// exception thrown while opening cannot leave the window marked as opening.
		enOuverture = true;
		try
		{
			super.ouvrir(mode, parametres);
		}
		finally
		{
			enOuverture = false;
		}
	}

	/** Menu contextuel d'un champ qui n'en a pas. */
	public static fr.pcsoft.wdjava.core.WDObjet mWD_NO_CONTEXT_MENU = null;

	/** Le menu contextuel de la fenêtre s'ouvre sur son fond. */
	public void ajouterMenuContextuel(fr.pcsoft.wdjava.ui.menu.WDMenuContextuel menu)
	{
		// The popup is attached to the window panel, so it opens on the background of the window.
		getPanel().setComponentPopupMenu(menu.getPopupMenu());
		menusContextuels.add(menu);
	}

	/** Le menu principal de la fenêtre : sa barre de menus est celle de la fenêtre ouverte. */
	public void ajouterMenuPrincipal(fr.pcsoft.wdjava.ui.menu.WDMenuContextuel menu)
	{
		// The main menu's component must be a JMenuBar; any other component makes this cast throw
		// ClassCastException.
		barreMenu = (javax.swing.JMenuBar) menu.getComposant();
		menusContextuels.add(menu);
	}

	private final java.util.List<fr.pcsoft.wdjava.ui.menu.WDMenuContextuel> menusContextuels = new java.util.ArrayList<>();

	/** Les options des menus de la fenêtre. */
	public java.util.Iterator<fr.pcsoft.wdjava.ui.menu.WDOptionMenu> getIterateurOptionMenu()
	{
		// A fresh list is built on each call. The iterator covers the menus added so far and
		// cannot change menusContextuels.
		java.util.List<fr.pcsoft.wdjava.ui.menu.WDOptionMenu> l = new java.util.ArrayList<>();
		for (fr.pcsoft.wdjava.ui.menu.WDMenuContextuel m : menusContextuels)
			l.addAll(m.getOptions());
		return l.iterator();
	}

	/** Les paramètres reçus par la fenêtre : il en faut au moins nbObligatoires (sinon l'erreur), nbMax au plus sont lus. */
	protected void declarerGlobale(fr.pcsoft.wdjava.core.WDObjet[] parametres, int nbObligatoires, int nbMax)
	{
		// A null array counts as zero parameters.
		int n = parametres == null ? 0 : parametres.length;
		if (n < nbObligatoires)
			erreurPassageParametreFenetre(n, n);
	}

	/** Erreur fatale : la fenêtre attend le paramètre d'indice donné (à partir de 0) et n'en a reçu que nbRecus. */
	protected void erreurPassageParametreFenetre(int nbRecus, int indice)
	{
		// The index is 0-based but shown 1-based: index 2 appears as "paramètre 3".
		fr.pcsoft.wdjava.core.erreur.WDErreurManager.raiseError(getNom().getString() + " : paramètre " + (indice + 1) + " absent (" + nbRecus + " reçu(s))");
	}

	public boolean estOuverteEtAffichee()
	{
		return ouverte && fenetreSwing.isShowing();
	}

	/** La fenêtre Swing (ouverte). */
	public java.awt.Window getFenetre()
	{
		return getFenetreSwing();
	}

	// --- Persistance de la fenêtre (PersistenceBase.saveWindow) ---
	private String checksum = "";

	public void setChecksum(String s)
	{
		checksum = s;
	}

	public String getChecksum()
	{
		return checksum;
	}

	/** La taille et la position de la fenêtre Swing. */
	public java.awt.Dimension getDimensionNonMaximisee()
	{
		// Null while getFenetre() has no window.
		return getFenetre() != null ? getFenetre().getSize() : null;
	}

	public java.awt.Point getPositionNonMaximisee()
	{
		return getFenetre().getLocation();
	}

	/** Aucune fenêtre générée ne se place relativement à sa mère. */
	public boolean estRelatifMere()
	{
		return false;
	}

	public boolean isApplet()
	{
		return false;
	}

	public void setTailleChamp(int l, int h, boolean b)
	{
		largeur = l;
		hauteur = h;
		// Before the Swing window exists, only the stored size changes.
		if (fenetreSwing != null)
			fenetreSwing.setSize(l, h);
	}

	public void repeindreFenetre()
	{
		if (fenetreSwing != null)
			fenetreSwing.repaint();
	}

	public boolean changerImageFond(String image, int mode)
	{
		setImageFond(image, mode, 0, 0);
		return true;
	}

	/** GFI : pendant qu'une boîte modale la recouvre, la fenêtre (si son GFI est actif) se grise au taux du projet. */
	private javax.swing.JComponent voileGFI;

	public void activerGFI()
	{
		// Does nothing if GFI is off, the window is not built yet, or a veil is already in place,
		// so repeated calls never stack veils.
		if (!gfi || fenetreSwing == null || voileGFI != null)
			return;
		voileGFI = new javax.swing.JComponent()
		{
			@Override
			protected void paintComponent(java.awt.Graphics g)
			{
				// Alpha from the percentage: a rate of 25 gives 25*255/100 = 63. The rate is
				// clamped first, so -10 gives 0 and 150 gives 255.
				g.setColor(new java.awt.Color(128, 128, 128, Math.max(0, Math.min(100, tauxGrisageGFI)) * 255 / 100));
				g.fillRect(0, 0, getWidth(), getHeight());
			}
		};
		javax.swing.JLayeredPane couches = fenetreSwing.getLayeredPane();
		// The veil is sized once, to the layered pane's size at this moment.
		voileGFI.setBounds(0, 0, couches.getWidth(), couches.getHeight());
		// MODAL_LAYER lies above the frame content layer, so the veil covers both the content pane
		// and the menu bar.
		couches.add(voileGFI, javax.swing.JLayeredPane.MODAL_LAYER);
		couches.repaint();
	}

	public void desactiverGFI()
	{
		if (voileGFI == null)
			return;
		// The veil is removed from the parent it was added to, then cleared so activerGFI can add
		// a new one.
		voileGFI.getParent().remove(voileGFI);
		voileGFI = null;
		fenetreSwing.repaint();
	}

	/** GFI de toutes les fenêtres du projet. */
	public static boolean setGFIFenProjet(boolean actif, int taux)
	{
		// Stores the rate for all windows and returns actif as given.
		tauxGrisageGFI = taux;
		return actif;
	}

	public static int getTauxGrisageGFI()
	{
		return tauxGrisageGFI;
	}

	/** Change le taux de grisage ; rend l'ancien. */
	public static int setTauxGrisageGFI(int taux)
	{
		int ancien = tauxGrisageGFI;
		tauxGrisageGFI = taux;
		return ancien;
	}
}
