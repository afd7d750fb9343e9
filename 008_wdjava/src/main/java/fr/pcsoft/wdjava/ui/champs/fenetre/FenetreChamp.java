package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.champs.ChampBase;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Fenêtre : ses champs, ses variables globales, et son ouverture dans une boîte de dialogue
 * Swing. Ouvrir une fenêtre crée ses champs, l'affiche puis lance son code d'initialisation
 * (init) ; la fermer lance fermetureFenetre puis la détruit.
 */
public abstract class FenetreChamp extends ChampBase implements Fenetre, FenetreWindow
{
	/** Fenêtres dont le code (init, traitement) s'exécute, de la plus récente à la plus ancienne. */
	private static final ArrayDeque<FenetreChamp> enExecution = new ArrayDeque<>();

	protected final Map<String, ChampBase> champs = new LinkedHashMap<>();
	protected final Map<String, WDObjet> variablesGlobales = new LinkedHashMap<>();
	protected String titre = "";
	protected boolean redimensionnable = true;
	protected int margeHaut, margeGauche, margeBas, margeDroite;
	protected JDialog fenetreSwing;
	/** La barre du menu principal de la fenêtre (aucune : null). */
	protected javax.swing.JMenuBar barreMenu;
	protected boolean ouverte;
	protected boolean gfi;
	protected boolean fenetreCree;
	private GlassPaneWD vitre;
	protected WDObjet valeurRenvoyee = new WDChaine();

	// --- Code généré ---------------------------------------------------------------

	/** Crée les objets des champs (le code généré les règle ensuite dans initialiserObjet). */
	protected abstract void creerChamps();

	/** Déclarations globales de la fenêtre, avec ses paramètres. */
	public void declarerGlobale(WDObjet[] parametres)
	{
	}

	/** Code d'initialisation, lancé une fois la fenêtre affichée. */
	public void init()
	{
	}

	/** Code de fermeture. */
	public void fermetureFenetre()
	{
	}

	/** Code de prise de focus : chaque fois que la fenêtre ouverte devient active, une fois son écoute du focus branchée. */
	public void priseDeFocus()
	{
	}

	private boolean ecouteFocus = false;

	/** Une fenêtre écoute sa prise de focus (priseDeFocus). */
	@Override
	public void activerEcouteurFocus()
	{
		ecouteFocus = true;
	}

	public FenetreChamp getWDFenetreThis()
	{
		return this;
	}

	public void ajouter(String nomChamp, ChampBase champ)
	{
		// A name already taken gets NUL plus the map size appended. For example, a second "X"
		// added when 4 fields exist is stored under "X\0" followed by "4". getChamp with the plain
		// name keeps returning the first field.
		champs.put(champs.containsKey(nomChamp) ? nomChamp + '\0' + champs.size() : nomChamp, champ); // un nom déjà pris (chaînes cachées, vides) garde les deux champs
	}

	/** Plan : la fenêtre montre ce plan ; ses champs des autres plans (sauf le plan 0) se cachent. */
	@Override
	public void setPlan(int p)
	{
		super.setPlan(p);
		for (ChampBase champ : getChamps())
			champ.majPlan(p);
	}

	/** Les champs de la fenêtre, dans l'ordre de leur ajout. */
	public java.util.Collection<ChampBase> getChamps()
	{
		return champs.values();
	}

	/** RAZ de la fenêtre : chacun de ses champs reprend sa valeur initiale. */
	@Override
	public void raz(boolean toutSaufFichier)
	{
		for (ChampBase champ : getChamps())
			champ.raz(toutSaufFichier);
	}

	/** Les champs liés à une variable (ceux des onglets et des conteneurs compris) prennent sa valeur. */
	public void sourceVersEcran()
	{
		for (ChampBase champ : getChamps())
			sourceVersEcran(champ);
	}

	/** EcranVersSource : les variables liées aux champs prennent leur valeur. */
	public void ecranVersSource()
	{
		for (ChampBase champ : getChamps())
			parcourirLiaison(champ, false);
	}

	private static void sourceVersEcran(Object champ)
	{
		parcourirLiaison(champ, true);
	}

	private static void parcourirLiaison(Object champ, final boolean versEcran)
	{
		if (champ instanceof ChampBase && versEcran)
			((ChampBase) champ).sourceVersEcran();
		else if (champ instanceof ChampBase)
			((ChampBase) champ).ecranVersSource();
		if (champ instanceof fr.pcsoft.wdjava.ui.champs.ChampConteneur)
			((fr.pcsoft.wdjava.ui.champs.ChampConteneur) champ).parcourirChamp(new fr.pcsoft.wdjava.ui.champs.ChampListener()
			{
				public void onChildAdded(fr.pcsoft.wdjava.ui.PropertyBase fils)
				{
					parcourirLiaison(fils, versEcran);
				}

				public void onElementAdded(fr.pcsoft.wdjava.ui.champs.IChamp element)
				{
				}
			}, true);
	}

	public ChampBase getChamp(String nomChamp)
	{
		return champs.get(nomChamp);
	}

	public void ajouterVariableGlobale(String nomVar, WDObjet valeur)
	{
		variablesGlobales.put(nomVar, valeur);
	}

	public void initExecProcLocale(String nomProc)
	{
	}

	public void finExecProcLocale()
	{
	}

	/** L'accès à la fenêtre par son nom ; rien à faire : elle s'ouvre par Ouvre. */
	public void verifierOuverte()
	{
	}

	public void setTitre(String t)
	{
		titre = t;
		if (fenetreSwing != null)
			fenetreSwing.setTitle(t);
	}

	public String getTitre()
	{
		return titre;
	}

	public void setRedimensionnable(boolean b)
	{
		redimensionnable = b;
	}

	public void setMargeZoneCliente(int haut, int gauche, int bas, int droite)
	{
		margeHaut = haut;
		margeGauche = gauche;
		margeBas = bas;
		margeDroite = droite;
	}

	/** La barre de message, sous la zone cliente : elle montre le texte de Message. */
	private boolean barreDeMessage;
	private final JLabel libelleBarreDeMessage = new JLabel(" ");

	public void setBarreDeMessage(boolean b)
	{
		barreDeMessage = b;
	}

	/** Le texte de la barre de message (Message). */
	protected String messageBarre = "";

	public void setMessageBarre(String message)
	{
		messageBarre = message == null ? "" : message;
		// A single space keeps the bar's preferred height when the message is empty.
		libelleBarreDeMessage.setText(messageBarre.isEmpty() ? " " : messageBarre);
	}

	/** Position à l'ouverture : 2 centrée sur l'écran, 3 centrée sur la fenêtre mère. */
	private int positionFenetre = 3;

	public void setPositionFenetre(int p)
	{
		positionFenetre = p;
	}

	public void setBarreDeTitre(boolean b)
	{
	}

	public void setTypeCadre(int t)
	{
	}

	public void setDeplacementParLeFond(boolean b)
	{
	}

	public void setMode9Images(int[] modes, int gauche, int droite, int haut, int bas)
	{
	}

	/** Menus au thème Office XP (les menus contextuels des champs de la fenêtre le prennent). */
	private boolean menuOfficeXP;

	public void setMenuOfficeXP(boolean b)
	{
		menuOfficeXP = b;
	}

	public boolean isThemeXPMenu()
	{
		return menuOfficeXP;
	}

	public void setThemeXP(boolean b)
	{
	}

	/** GFI (grisage des fenêtres inaccessibles) ; rend l'état précédent. */
	public boolean setGFI(boolean b)
	{
		boolean ancien = gfi;
		gfi = b;
		return ancien;
	}

	public void setImageFond(String image, int mode, int x, int y)
	{
	}

	public void setPoigneeRedimensionnement(String image)
	{
	}

	@Override
	public boolean isFenetre()
	{
		return true;
	}

	/** Le champ navigable qui suit (sens 1) ou précède (-1) celui qui a le focus. */
	private fr.pcsoft.wdjava.ui.champs.ChampNavigable champNavigable(int sens)
	{
		java.util.List<ChampBase> liste = new java.util.ArrayList<>(champs.values());
		java.awt.Component focus = fenetreSwing == null ? null : fenetreSwing.getFocusOwner();
		int i = -1;
		for (int k = 0; k < liste.size(); k++)
			if (focus != null && javax.swing.SwingUtilities.isDescendingFrom(focus, liste.get(k).getPanel()))
				i = k;
		for (int n = 1; n <= liste.size(); n++)
		{
			// floorMod wraps around the list. With no focused field (i = -1), sens 1 starts at
			// index 0 and sens -1 at the last field. With 5 fields and the focus on index 4, sens
			// 1 tries index 0 first. Every field, the focused one included, is tried once; the
			// result is null when none is navigable.
			ChampBase c = liste.get(Math.floorMod(i + sens * n, liste.size()));
			if (c.estNavigable(false))
				return c;
		}
		return null;
	}

	@Override
	public fr.pcsoft.wdjava.ui.champs.ChampNavigable getChampNavigableSuivant()
	{
		return champNavigable(1);
	}

	@Override
	public fr.pcsoft.wdjava.ui.champs.ChampNavigable getChampNavigablePrecedent()
	{
		return champNavigable(-1);
	}

	@Override
	public boolean isChamp()
	{
		return false;
	}

	@Override
	public String getTitreFenetre()
	{
		return titre;
	}

	/** Ferme la fenêtre (Ferme) ; valeur : la valeur renvoyée, si donnée. */
	public void ferme(boolean executerFermeture, boolean detruire, WDObjet valeur)
	{
		if (valeur != null)
			setValeurRenvoyee(valeur);
		fermer();
	}

	public void setValeurRenvoyee(WDObjet v)
	{
		// The existing object takes the value, so callers already holding getValeurRenvoyee see
		// it.
		valeurRenvoyee.setValeur(v);
	}

	public boolean isMaximisee()
	{
		return tailleRestauree != null;
	}

	/** Capture de la fenêtre dans le presse-papiers. */
	public void captureEcran()
	{
		if (fenetreSwing == null)
			return;
		// Math.max keeps both sizes at least 1 pixel, as BufferedImage does not accept a zero
		// size.
		java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(Math.max(1, fenetreSwing.getWidth()), Math.max(1, fenetreSwing.getHeight()), java.awt.image.BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics2D g = img.createGraphics();
		fenetreSwing.paint(g);
		g.dispose();
		java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new ImageSelection(img), null);
	}

	/** Image pour le presse-papiers. */
	private static class ImageSelection implements java.awt.datatransfer.Transferable
	{
		private final java.awt.Image image;

		ImageSelection(java.awt.Image image)
		{
			this.image = image;
		}

		@Override
		public java.awt.datatransfer.DataFlavor[] getTransferDataFlavors()
		{
			return new java.awt.datatransfer.DataFlavor[] {java.awt.datatransfer.DataFlavor.imageFlavor};
		}

		@Override
		public boolean isDataFlavorSupported(java.awt.datatransfer.DataFlavor f)
		{
			return java.awt.datatransfer.DataFlavor.imageFlavor.equals(f);
		}

		@Override
		public Object getTransferData(java.awt.datatransfer.DataFlavor f)
		{
			return image;
		}
	}

	/** Le nom du dernier champ de saisie qui a eu le focus, ou null. */
	public String getChampPrecedent()
	{
		return champPrecedent;
	}

	private String champPrecedent;

	/** Suit le focus dans la fenêtre ouverte : le dernier champ (autre qu'un bouton) qui l'a eu. */
	private final java.beans.PropertyChangeListener suiviFocus = e -> {
		java.awt.Component c = (java.awt.Component) e.getNewValue();
		// Focus moves to other windows are ignored. Buttons are skipped, so clicking a button
		// leaves the previous field recorded.
		if (c != null && fenetreSwing != null && SwingUtilities.isDescendingFrom(c, fenetreSwing))
			for (ChampBase ch : champs.values())
				if (!ch.isBouton() && SwingUtilities.isDescendingFrom(c, ch.getPanel()))
					champPrecedent = ch._getNom();
	};

	/** Fichier parcouru par la fenêtre ("" : aucun). */
	public String getFichierParcouru()
	{
		return "";
	}

	public String getRubriqueParcourue()
	{
		return "";
	}

	/** La vitre de la fenêtre (bulles). */
	public GlassPaneWD getGlassPane()
	{
		if (vitre == null)
			vitre = new GlassPaneWD();
		if (fenetreSwing != null && fenetreSwing.getGlassPane() != vitre)
			fenetreSwing.setGlassPane(vitre);
		return vitre;
	}

	public boolean isOuverte()
	{
		return ouverte;
	}

	public WDObjet getValeurRenvoyee()
	{
		return valeurRenvoyee;
	}

	/** La fenêtre Swing (null tant que la fenêtre n'est pas ouverte). */
	public Window getFenetreSwing()
	{
		return fenetreSwing;
	}

	protected FenetreChamp()
	{
		mainPanel.setLayout(null);
		mainPanel.setOpaque(true);
	}

	/** Vrai quand la fenêtre est créée (ses champs placés). */
	@Override
	public boolean isFenetreCree()
	{
		return fenetreCree;
	}

	public void setFenetreCree(boolean b)
	{
		fenetreCree = b;
	}

	/** La zone cliente : le code généré place les champs sous la marge du haut. */
	@Override
	protected void appliquer()
	{
		JComponent c = getPanel();
		if (couleurFond != null)
			c.setBackground(couleurFond);
		// The preferred size is the client area only. Margins and the message bar are added at
		// opening.
		c.setPreferredSize(new Dimension(largeur, hauteur));
	}

	// --- Ouverture et fermeture ----------------------------------------------------

	/** Ouvre la fenêtre désignée (objet fenêtre ou nom) ; modale : rend la main à sa fermeture. */
	public static FenetreChamp ouvrirFenetre(WDObjet nomFenetre, ModeOuverture mode, WDObjet[] parametres)
	{
		FenetreChamp f = nomFenetre instanceof FenetreChamp ? (FenetreChamp) nomFenetre
			: WDProjet.getInstance().getFenetre(nomFenetre.getString());
		// Off the Swing thread, the call waits for the opening to finish there. Any failure is
		// rethrown as IllegalStateException.
		if (!SwingUtilities.isEventDispatchThread())
		{
			try
			{
				SwingUtilities.invokeAndWait(() -> f.ouvrir(mode, parametres));
			}
			catch (Exception e)
			{
				throw new IllegalStateException(e);
			}
		}
		else
			f.ouvrir(mode, parametres);
		return f;
	}

	protected void ouvrir(ModeOuverture mode, WDObjet[] parametres)
	{
		// A window that is already open is brought to the front only. Its fields and its init are
		// not run again.
		if (ouverte)
		{
			fenetreSwing.toFront();
			return;
		}
		creerChamps();
		// Emptied after the objects are created, so only what initialiserObjet registers for this
		// opening stays in the map.
		champs.clear();
		initialiserObjet();
		// The previous value is restored in finally. An opening started from these declarations
		// hands back to its caller even if it throws.
		FenetreChamp appelante = enOuverture;
		enOuverture = this; // ses déclarations globales s'exécutent dans la fenêtre (MaFenêtre)
		try
		{
			declarerGlobale(parametres == null ? new WDObjet[0] : parametres);
		}
		finally
		{
			enOuverture = appelante;
		}
		JComponent zone = getPanel();
		zone.removeAll();
		// le champ de plus haute altitude passe devant (le premier ajouté se dessine dessus)
		java.util.List<ChampBase> parAltitude = new java.util.ArrayList<>(champs.values());
		// List.sort is stable, so fields with equal altitude keep their order of addition.
		parAltitude.sort((a, b) -> Integer.compare(b.getAltitudeInitial(), a.getAltitudeInitial()));
		for (ChampBase ch : parAltitude)
		{
			// terminerInitialisation runs once per field, even across reopenings.
			if (!ch.isInitialise())
				ch.terminerInitialisation();
			JComponent c = ch.getPanel();
			c.setLocation(ch._getX() + margeGauche, ch._getY() + margeHaut);
			zone.add(c);
		}
		fenetreCree = true;
		// For example, hauteur 300 with top and bottom margins of 10 and 5 gives 315, plus the
		// message bar height when it is shown.
		int hauteurZone = hauteur + margeHaut + margeBas;
		if (barreDeMessage)
		{
			libelleBarreDeMessage.setBorder(BorderFactory.createLoweredBevelBorder());
			int h = libelleBarreDeMessage.getPreferredSize().height;
			libelleBarreDeMessage.setBounds(0, hauteurZone, largeur + margeGauche + margeDroite, h);
			zone.add(libelleBarreDeMessage);
			hauteurZone += h;
		}
		zone.setPreferredSize(new Dimension(largeur + margeGauche + margeDroite, hauteurZone));
		Window proprietaire = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
		// A window that is not showing is not used as the owner. The dialog then has none and is
		// centred on the screen.
		if (proprietaire != null && !proprietaire.isShowing())
			proprietaire = null;
		// With a modal dialog, setVisible blocks until the window is closed. That is why init is
		// queued just before it: init then runs from the dialog's own event loop once the window
		// is shown.
		fenetreSwing = new JDialog(proprietaire, titre, mode == ModeOuverture.MODALE ? JDialog.DEFAULT_MODALITY_TYPE : JDialog.ModalityType.MODELESS);
		fenetreSwing.setName(getNom().getString());
		// The close box goes through fermer, so fermetureFenetre runs and the close happens only
		// once.
		fenetreSwing.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		fenetreSwing.addWindowListener(new WindowAdapter()
		{
			@Override
			public void windowClosing(WindowEvent e)
			{
				fermer();
			}

			@Override
			public void windowActivated(WindowEvent e)
			{
				if (ouverte && ecouteFocus)
					executer(FenetreChamp.this::priseDeFocus);
			}
		});
		fenetreSwing.setContentPane(zone);
		if (barreMenu != null)
			fenetreSwing.setJMenuBar(barreMenu);
		fenetreSwing.setResizable(redimensionnable);
		fenetreSwing.pack();
		fenetreSwing.setLocationRelativeTo(positionFenetre == 2 ? null : proprietaire);
		ouverte = true;
		champPrecedent = null;
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener("permanentFocusOwner", suiviFocus);
		numeroOuverture = ++ouvertures;
		// ouverte is already true here. executerInit checks it again, in case the window is closed
		// before the queued call runs.
		SwingUtilities.invokeLater(this::executerInit);
		fenetreSwing.setVisible(true);
	}

	/** Lance init ; une fermeture de la fenêtre pendant init arrête son code (FinTraitement). */
	private void executerInit()
	{
		if (!ouverte)
			return;
		for (FenetreListener l : ecouteurs)
			l.onFenetreShown(this);
		executer(() -> {
			for (ChampBase champ : getChamps())
				initialiserChamp(champ);
			init();
		});
	}

	/** Le code d'initialisation d'un champ, puis celui des champs qu'il contient. */
	private void initialiserChamp(Object champ)
	{
		if (!ouverte)
			return;
		if (champ instanceof ChampBase)
			((ChampBase) champ).lancerInit();
		if (champ instanceof fr.pcsoft.wdjava.ui.champs.ChampConteneur)
			((fr.pcsoft.wdjava.ui.champs.ChampConteneur) champ).parcourirChamp(new fr.pcsoft.wdjava.ui.champs.ChampListener()
			{
				public void onChildAdded(fr.pcsoft.wdjava.ui.PropertyBase fils)
				{
					initialiserChamp(fils);
				}

				public void onElementAdded(fr.pcsoft.wdjava.ui.champs.IChamp element)
				{
				}
			}, true);
	}

	/** Ferme la fenêtre : code de fermeture puis destruction. */
	public void fermer()
	{
		if (!ouverte)
			return;
		// The flags are cleared before fermetureFenetre. A Ferme called from that code returns at
		// once, and verifierExecution sees the window as closed.
		ouverte = false;
		fenetreCree = false;
		tailleRestauree = null;
		KeyboardFocusManager.getCurrentKeyboardFocusManager().removePropertyChangeListener("permanentFocusOwner", suiviFocus);
		try
		{
			fermetureFenetre();
		}
		finally
		{
			// In finally, so the dialog is disposed and listeners are told even if
			// fermetureFenetre throws.
			fenetreSwing.dispose();
			for (FenetreListener l : ecouteurs)
				l.onFenetreHidden(this);
		}
	}

	/** Écouteurs prévenus à l'ouverture de la fenêtre (avant init) et à sa fermeture. */
	private final java.util.List<FenetreListener> ecouteurs = new java.util.concurrent.CopyOnWriteArrayList<>();

	public void ajouterEcouteurFenetre(FenetreListener l)
	{
		ecouteurs.add(l);
	}

	public void supprimerEcouteurFenetre(FenetreListener l)
	{
		ecouteurs.remove(l);
	}

	/** La fenêtre en cours : celle dont le code s'exécute (la plus récente), sinon la fenêtre active. */
	public static FenetreChamp getFenetreEnCours()
	{
		// Order of precedence: the window being opened, then the most recent one running code that
		// is still open, then the active window.
		if (enOuverture != null)
			return enOuverture;
		for (FenetreChamp f : enExecution)
			if (f.ouverte)
				return f;
		if (WDProjet.getInstance() != null)
			for (FenetreChamp f : WDProjet.getInstance().getFenetres())
				if (f.ouverte && f.fenetreSwing.isActive())
					return f;
		// sans fenêtre active (aucun gestionnaire de fenêtres) : la dernière fenêtre ouverte du projet
		FenetreChamp derniere = null;
		if (WDProjet.getInstance() != null)
			for (FenetreChamp f : WDProjet.getInstance().getFenetres())
				if (f.ouverte && (derniere == null || f.numeroOuverture > derniere.numeroOuverture))
					derniere = f;
		return derniere;
	}

	/** La fenêtre dont les déclarations globales s'exécutent, pendant son ouverture. */
	private static FenetreChamp enOuverture;

	/** L'ordre d'ouverture des fenêtres (la dernière ouverte a le plus grand). */
	private static int ouvertures;
	private int numeroOuverture;

	/** Exécute un traitement de la fenêtre : elle est la fenêtre en cours pendant ce temps. */
	public void executer(Runnable traitement)
	{
		enExecution.push(this);
		try
		{
			traitement.run();
		}
		catch (FinTraitement e)
		{
			// la fenêtre a été fermée pendant son code : il s'arrête là
		}
		finally
		{
			// Removes only the most recent entry of this window. An outer execution of the same
			// window stays on the stack.
			enExecution.removeFirstOccurrence(this);
		}
	}

	/**
	 * Appelé pendant le multitâche : arrête le code en cours si sa fenêtre a été fermée (le code
	 * des fenêtres qui l'ont appelé s'arrêtera quand il reprendra la main).
	 */
	public static void verifierExecution()
	{
		// Only the most recent execution is checked. The callers below it stop when control
		// returns to them.
		FenetreChamp f = enExecution.peek();
		if (f != null && !f.ouverte)
			throw new FinTraitement();
	}

	/** Arrêt du code d'une fenêtre fermée (ou du code qui appelle RepriseSaisie). */
	public static class FinTraitement extends RuntimeException
	{
		public FinTraitement()
		{
			// No stack trace and no suppression, since this exception only ends the code.
			super(null, null, false, false);
		}
	}

	public void iconise()
	{
		// Acts only when the owner is a Frame, which it then iconifies.
		if (fenetreSwing != null && fenetreSwing.getOwner() instanceof java.awt.Frame)
			((java.awt.Frame) fenetreSwing.getOwner()).setState(java.awt.Frame.ICONIFIED);
	}

	/** La place de la fenêtre avant Maximise (null : pas maximisée). */
	private java.awt.Rectangle tailleRestauree;

	public void maximise()
	{
		if (fenetreSwing == null || tailleRestauree != null)
			return;
		// Saved only on the first call. A second Maximise leaves the stored bounds untouched.
		tailleRestauree = fenetreSwing.getBounds();
		fenetreSwing.setBounds(java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
	}

	public void restaure()
	{
		if (fenetreSwing == null || tailleRestauree == null)
			return;
		fenetreSwing.setBounds(tailleRestauree);
		tailleRestauree = null;
	}

	@Override
	public WDObjet getValeur()
	{
		return valeurRenvoyee;
	}
}
