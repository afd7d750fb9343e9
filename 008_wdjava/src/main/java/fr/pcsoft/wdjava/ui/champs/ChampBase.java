package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.DisplayValue;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.PropertyBase;
import fr.pcsoft.wdjava.ui.border.BorderBuilder;
import fr.pcsoft.wdjava.ui.border.ReleasableBorder;
import fr.pcsoft.wdjava.ui.color.ColorUtils;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;
import fr.pcsoft.wdjava.ui.font.CachedFont;
import fr.pcsoft.wdjava.ui.font.FontFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.border.Border;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Racine des champs : nom, fenêtre, position et taille, état, libellé et bulle. Le champ est
 * affiché par son panneau (mainPanel, que la fenêtre place) qui contient son composant principal.
 * Le code généré règle le champ dans initialiserObjet puis appelle terminerInitialisation.
 */
public abstract class ChampBase extends PropertyBase implements IChampBase, IChamp, ChampNavigable, fr.pcsoft.wdjava.ui.ElementPCode, fr.pcsoft.wdjava.ui.ColumnControl, fr.pcsoft.wdjava.ui.ElementUI, fr.pcsoft.wdjava.ui.MoiMeme
{
	protected String nom = "";
	protected FenetreChamp fenetreMere;
	protected WDSuperChamp superChamp;
	protected long quid;
	protected int type;
	protected int x, y, largeur, hauteur;
	protected int xInitial, yInitial, largeurInitiale, hauteurInitiale;
	/**
	 * MAX_VALUE means no limit until the generated code sets one.
	 */
	protected int largeurMin, hauteurMin, largeurMax = Integer.MAX_VALUE, hauteurMax = Integer.MAX_VALUE;
	protected boolean visible = true;
	/** 0 : actif, 1 : affichage seul (lisible, non modifiable), 4 : grisé (propriété Etat). */
	public int etat;
	protected boolean persistant;
	/**
	 * Stays -1 until setNumTab.
	 */
	protected int plan, altitude, numTab, ordreNavigation = -1;
	protected boolean navigable = true;
	protected String bulle = "", note = "";
	public WDObjet libelle = new WDChaine();
	protected Color couleur, couleurFond;
	protected Font police;
	protected boolean presenceLibelle = true;
	/** Le libellé des champs qui le montrent dans leur zone de libellé (saisie, combo) : le champ le met dans son panneau. */
	private final JLabel compLibelle = new JLabel();
	protected boolean initialise;
	protected int cadrageHorizontal, cadrageVertical, ellipse;
	/** Panneau du champ, placé par la fenêtre (panneau, panneauExterieur : le même). */
	protected ChampPanel mainPanel;
	public ChampPanel panneau;
	protected ChampPanel panneauExterieur;
	/** Marges du cadre extérieur. */
	protected Insets margesCadre = new Insets(0, 0, 0, 0);
	protected Insets borderInsets;

	protected ChampBase()
	{
		// Runs from the constructor, so an override of creerPanel sees its subclass's fields
		// before they are initialised.
		mainPanel = creerPanel();
		panneau = mainPanel;
		panneauExterieur = mainPanel;
		// Stays hidden until setLibelle gives non-empty text while presenceLibelle is true.
		compLibelle.setVisible(false);
	}

	/** Crée le panneau du champ. */
	protected ChampPanel creerPanel()
	{
		return new ChampPanel();
	}

	/** Le composant qui porte la valeur et les événements du champ. */
	public JComponent getCompPrincipal()
	{
		return mainPanel;
	}

	/** Le panneau du champ, placé dans la fenêtre. */
	public ChampPanel getPanel()
	{
		return mainPanel;
	}

	public JComponent getCompConteneur()
	{
		return mainPanel;
	}

	/** Applique au panneau et au composant les réglages du champ. */
	protected void appliquer()
	{
		// Bounds come first, because ajusterCompConteneur sizes the inner component from the
		// field's size.
		mainPanel.setBounds(x, y, largeur, hauteur);
		ajusterCompConteneur();
		mainPanel.setVisible(visible);
		JComponent c = getCompPrincipal();
		appliquerEtat(c);
		// An empty tooltip is passed as null, so Swing shows no tooltip at all.
		c.setToolTipText(bulle.length() == 0 ? null : bulle);
		if (police != null)
			c.setFont(police);
		if (couleur != null)
			c.setForeground(couleur);
		if (couleurFond != null)
		{
			c.setBackground(couleurFond);
			// Without opacity the background colour would not be painted.
			c.setOpaque(true);
		}
	}

	// --- Cycle de vie --------------------------------------------------------------

	public void initialiserObjet()
	{
	}

	public void terminerInitialisation()
	{
		// Set before appliquer, so later setBulle and setEtat calls take effect at once; before
		// this they are only stored.
		initialise = true;
		appliquer();
	}

	public void init()
	{
	}

	/** Crée les champs contenus (superchamps, tables). */
	public void initialiserSousObjets()
	{
	}

	protected void postInit()
	{
	}

	public void finInit()
	{
	}

	public void activerEcoute()
	{
	}

	/** Branche le clic gauche du composant sur clicSurBoutonGauche. */
	public void activerEcouteurClic()
	{
		JComponent c = getCompPrincipal();
		// Buttons use their action event, so keyboard activation counts as a click. A button in
		// state 4 is disabled and sends none, but a button in state 1 still does.
		if (c instanceof AbstractButton)
			((AbstractButton) c).addActionListener(e -> traiter(this::clicSurBoutonGauche));
		else
			c.addMouseListener(new MouseAdapter()
			{
				@Override
				public void mouseClicked(MouseEvent e)
				{
					// A double click first delivers a click with count 1, so clicSurBoutonGauche
					// runs before doubleClicSurBoutonGauche.
					if (SwingUtilities.isLeftMouseButton(e) && etat == 0)
						traiter(e.getClickCount() == 2 ? ChampBase.this::doubleClicSurBoutonGauche : ChampBase.this::clicSurBoutonGauche);
				}

				@Override
				public void mousePressed(MouseEvent e)
				{
					// A press is reported before the click that follows it.
					if (SwingUtilities.isLeftMouseButton(e) && etat == 0)
						traiter(ChampBase.this::appuiSurBoutonGauche);
				}
			});
	}

	/** Branche la modification du champ sur modification() (un champ de saisie l'appelle à chaque saisie). */
	public void activerEcouteurModification()
	{
	}

	/** Traitement de modification du champ ; le code généré l'étend. */
	public void modification()
	{
	}

	/** Branche l'entrée et la sortie du champ (prise et perte du focus) sur entreeChamp et sortieChamp. */
	public void activerEcouteurFocus()
	{
		getCompPrincipal().addFocusListener(new java.awt.event.FocusAdapter()
		{
			@Override
			public void focusGained(java.awt.event.FocusEvent e)
			{
				// Temporary gains are handled too, so entreeChamp can run again without a
				// sortieChamp in between.
				traiter(ChampBase.this::entreeChamp);
			}

			@Override
			public void focusLost(java.awt.event.FocusEvent e)
			{
				// A temporary loss, such as switching windows, does not count as leaving the
				// field.
				if (!e.isTemporary())
					traiter(ChampBase.this::sortieChamp);
			}
		});
	}

	public void entreeChamp()
	{
	}

	public void sortieChamp()
	{
	}

	/** Vrai pendant que le programme remplit la combo (ListeAjoute) : le code de sélection n'est pas lancé. */
	protected boolean remplissage;

	/** Branche la sélection d'une ligne (liste, combo) sur selectionLigne. */
	public void activerEcouteurSelection()
	{
		JComponent c = getCompPrincipal();
		if (c instanceof javax.swing.JList)
			((javax.swing.JList<?>) c).addListSelectionListener(e -> {
				// Ignores intermediate events while the selection is being dragged, so
				// selectionLigne runs once per change.
				if (!e.getValueIsAdjusting())
					traiter(this::selectionLigne);
			});
		else if (c instanceof javax.swing.JComboBox)
			// ni pendant le remplissage, ni sans élément choisi (ListeSélectPlus d'un rang absent)
			((javax.swing.JComboBox<?>) c).addActionListener(e -> {
				if (!remplissage && ((javax.swing.JComboBox<?>) c).getSelectedIndex() >= 0)
					traiter(this::selectionLigne);
			});
	}

	public void selectionLigne()
	{
	}

	/** Exécute un traitement du champ, sa fenêtre étant la fenêtre en cours et le champ MoiMême. */
	public void traiter(Runnable traitement)
	{
		// finAppel runs even if the handler throws, so the call context stays balanced.
		Runnable code = () -> {
			fr.pcsoft.wdjava.core.context.WDContexte contexte = fr.pcsoft.wdjava.core.context.WDAppelContexte.getContexte();
			contexte.debutAppel(0, this);
			try
			{
				traitement.run();
			}
			finally
			{
				contexte.finAppel();
			}
		};
		// Without a window the handler runs straight away on the calling thread.
		if (fenetreMere != null)
			fenetreMere.executer(code);
		else
			code.run();
	}

	/** Lance le code d'initialisation du champ (à l'ouverture de sa fenêtre). */
	public void lancerInit()
	{
		traiter(this::init);
	}

	/** Traitement du clic ; le code généré l'étend. */
	public void clicSurBoutonGauche()
	{
	}

	/** Traitement de l'appui sur le bouton gauche ; le code généré l'étend. */
	public void appuiSurBoutonGauche()
	{
	}

	/** Traitement du double clic ; le code généré l'étend. */
	public void doubleClicSurBoutonGauche()
	{
	}

	/** Appel d'un traitement du champ par son numéro d'événement, sa fenêtre étant la fenêtre en cours (l'appel est en cours pendant le traitement). */
	public void appelPCode(int numero)
	{
		// Runs inside traiter, so the context holds call 0 and then call numero; both are removed
		// in reverse order.
		traiter(() -> {
			fr.pcsoft.wdjava.core.context.WDContexte contexte = fr.pcsoft.wdjava.core.context.WDAppelContexte.getContexte();
			contexte.debutAppel(numero, this);
			try
			{
				executerPCode(numero);
			}
			finally
			{
				contexte.finAppel();
			}
		});
	}

	/** Début d'un traitement du champ (le code d'un événement l'appelle) : le champ devient l'objet dont le traitement s'exécute. */
	public void initialiserAction()
	{
		fr.pcsoft.wdjava.core.context.ContexteEvenement evenement = fr.pcsoft.wdjava.core.context.WDAppelContexte.getContexte().getContexteEvenement();
		if (evenement != null)
			evenement.setObjet(this);
	}

	/** Le traitement d'un événement (1102 : clic gauche) ; un champ l'étend pour les siens. */
	protected WDObjet executerPCode(int numero)
	{
		// Any other number returns null without running anything.
		if (numero == 1102)
			clicSurBoutonGauche();
		return null;
	}

	private String liaisonVariable = "";
	private boolean miseABlancSiZero;
	protected int retraitGauche;
	private boolean libere;
	// Persistance : le noeud du champ dans le support qui l'a nommé
	private String nomNoeudPersistance = "";
	private int typeSupportPersistance;

	public void release()
	{
		libere = true;
	}

	@Override
	public boolean isReleased()
	{
		return libere;
	}

	/** Aucun thème de nuit n'est appliqué aux champs. */
	@Override
	public boolean isNightMode()
	{
		return false;
	}

	public String getNomNoeudPersistance()
	{
		return nomNoeudPersistance;
	}

	public int getTypeSupportPersistance()
	{
		return typeSupportPersistance;
	}

	@Override
	public void setNomNoeudPersistance(String nomNoeud, int typeSupport)
	{
		nomNoeudPersistance = nomNoeud;
		typeSupportPersistance = typeSupport;
	}

	/** Vrai si la valeur du champ est sauvée à la fin de la saisie d'une ligne de zone répétée. */
	public boolean isSauverValeurEnFinEditionZR()
	{
		return false;
	}

	/** La propriété que l'attribut automatique du champ (dans une zone répétée) porte, sinon null. */
	public EWDPropriete getProprietePourAttributAuto()
	{
		return null;
	}

	public boolean restaurerValeur()
	{
		return false;
	}

	public void sauverValeur()
	{
	}

	/** RAZ : le champ reprend sa valeur initiale (as 004's input field does). */
	public void raz(boolean toutSaufFichier)
	{
		// With no initial value RAZ does nothing; toutSaufFichier is not used.
		if (valeurInitiale != null)
			setValeur(valeurInitiale);
	}

	public void ecranVersFichier(String composante)
	{
	}

	public void fichierVersEcran(String composante)
	{
	}

	/** Le plan que montre la fenêtre (0 : aucun choisi) : le champ d'un autre plan que 0 ne se voit que sur le sien. */
	public void majPlan(int p)
	{
		planAffiche = p;
		// Hiding by plan does not change visible, so the field comes back when its plan is shown
		// again.
		mainPanel.setVisible(visible && dansPlan());
	}

	private int planAffiche;

	private boolean dansPlan()
	{
		// Plan 0 is always shown, and planAffiche 0 shows every plan. A field on plan 2 is seen
		// only when planAffiche is 0 or 2.
		return plan == 0 || planAffiche == 0 || plan == planAffiche;
	}

	// --- Fenêtre, conteneur --------------------------------------------------------

	/** Donne le focus au champ. */
	@Override
	public void prendreFocus()
	{
		getCompPrincipal().requestFocusInWindow();
	}

	@Override
	public boolean isFenetre()
	{
		return false;
	}

	public void setFenetre(FenetreChamp f)
	{
		fenetreMere = f;
	}

	/** Inscrit le champ dans un groupe de champs de sa fenêtre. */
	public void setGroupe(WDGroupe groupe)
	{
		groupe.ajouterChamp(this);
	}

	public void setPere(FenetreChamp f)
	{
		fenetreMere = f;
	}

	public FenetreChamp getFenetreMere()
	{
		return fenetreMere;
	}

	/** Le conteneur du champ : sa fenêtre. */
	@Override
	public Object getPere()
	{
		return fenetreMere;
	}

	/** Le nom de la fenêtre (la sienne pour une fenêtre, celle de sa fenêtre mère pour un champ). */
	@Override
	public String getNomFenetre()
	{
		// A field must have its window set; otherwise getFenetreMere() is null here.
		return isFenetre() ? _getNom() : getFenetreMere().getNomFenetre();
	}

	/** Vrai quand la fenêtre du champ est créée (affichée). */
	public boolean isFenetreCree()
	{
		return fenetreMere != null && fenetreMere.isFenetreCree();
	}

	public void setSuperChamp(WDSuperChamp sc)
	{
		superChamp = sc;
	}

	@Override
	public boolean isChamp()
	{
		return true;
	}

	public boolean isSuperChamp()
	{
		return false;
	}

	public boolean isConteneur()
	{
		return false;
	}

	public boolean estNavigable(boolean testParcours)
	{
		// testParcours is ignored. A field in state 1 or 4, or one that is hidden, cannot take
		// focus by navigation.
		return navigable && visible && etat == 0;
	}

	// --- Réglages du code généré ---------------------------------------------------

	public void setQuid(long q)
	{
		quid = q;
	}

	public void setChecksum(String s)
	{
	}

	public void setNom(String n)
	{
		nom = n;
		mainPanel.setName(n);
	}

	@Override
	public String _getNom()
	{
		return nom;
	}

	@Override
	public WDObjet getNom()
	{
		return new WDChaine(nom);
	}

	@Override
	public boolean isObjetAPCode()
	{
		return true;
	}

	public void setType(int t)
	{
		type = t;
	}

	public void setBulle(String b)
	{
		bulle = b;
		// Before terminerInitialisation the value is only stored; appliquer sets it later.
		if (initialise)
			getCompPrincipal().setToolTipText(b.length() == 0 ? null : b);
	}

	public WDChaine getBulle()
	{
		return new WDChaine(bulle);
	}

	public void setNote(String n)
	{
		note = n;
	}

	/** La note et sa seconde forme (le code généré passe les deux) : la première est la note du champ. */
	public void setNote(String n, String n2)
	{
		setNote(n);
	}

	public void setLibelle(String l)
	{
		libelle.setValeur(l);
		compLibelle.setText(l);
		// l must not be null. The label shows only when presenceLibelle is true and the text is
		// non-empty.
		compLibelle.setVisible(presenceLibelle && l.length() > 0);
	}

	public JLabel getCompLibelle()
	{
		return compLibelle;
	}

	/** Zone du composant principal décalée à droite : le libellé est à sa gauche, sur la largeur du décalage. */
	protected void placerLibelle(int decalage, int h)
	{
		if (decalage > 0)
		{
			// The label is removed before it is added, so repeated calls do not place it twice. A
			// decalage of 0 or less leaves it where it was.
			mainPanel.remove(compLibelle);
			compLibelle.setPreferredSize(new java.awt.Dimension(decalage, h));
			mainPanel.add(compLibelle, BorderLayout.WEST);
		}
	}

	public WDObjet getLibelle()
	{
		return libelle;
	}

	protected void setMenuContextuelSysteme()
	{
	}

	public void setMenuContextuel(WDObjet menu)
	{
	}

	public void setCurseurSouris(int c)
	{
	}

	/** Un curseur donné par son fichier : sans effet, comme les curseurs prédéfinis. */
	public void setCurseurSouris(String fichier)
	{
	}

	public void setNavigable(boolean b)
	{
		navigable = b;
	}

	public void setEtatInitial(int e)
	{
		etat = e;
	}

	public void setEtat(int e)
	{
		etat = e;
		if (initialise)
			appliquerEtat(getCompPrincipal());
	}

	/** Seul l'état 4 grise le composant ; l'affichage seul (1) le laisse lisible mais non modifiable. */
	protected void appliquerEtat(JComponent c)
	{
		// State 4 disables the component. States 1 and 4 make text read-only, and only state 0
		// leaves it editable.
		c.setEnabled(etat != 4);
		if (c instanceof javax.swing.text.JTextComponent)
			((javax.swing.text.JTextComponent) c).setEditable(etat == 0);
	}

	public WDEntier getEtat()
	{
		return new WDEntier(etat);
	}

	/** Etat d'affichage (1 : normal, 2 : grisé). */
	public int getEtatInterne()
	{
		// 4 gives 2 and every other state gives 1.
		return etat == 4 ? 2 : 1;
	}

	public int _getEtat()
	{
		return etat;
	}

	public void setPositionInitiale(int px, int py)
	{
		// Current and initial position change together.
		x = xInitial = px;
		y = yInitial = py;
		mainPanel.setLocation(px, py);
	}

	/** La taille du champ, donnée à son panneau dès maintenant (les réglages suivants s'y calent). */
	public void setTailleInitiale(int l, int h)
	{
		largeur = largeurInitiale = l;
		hauteur = hauteurInitiale = h;
		mainPanel.setSize(l, h);
		// Uses the largeur and hauteur just assigned.
		ajusterCompConteneur();
	}

	public void setLargeurInitiale(int l)
	{
		// Only the fields change here; the panel is resized later by setHauteurInitiale,
		// setTailleInitiale or appliquer, so set this one first.
		largeur = largeurInitiale = l;
	}

	public void setPositionChamp(int px, int py, boolean animation)
	{
		x = px;
		y = py;
		mainPanel.setLocation(px, py);
	}

	public void setTailleChamp(int l, int h, boolean animation)
	{
		largeur = l;
		hauteur = h;
		mainPanel.setSize(l, h);
		ajusterCompConteneur();
	}

	/** Dans un panneau sans gestionnaire de placement, le composant conteneur prend la taille du champ. */
	private void ajusterCompConteneur()
	{
		JComponent cc = getCompConteneur();
		// Only applies to a distinct, direct child of a panel with no layout manager; with a
		// layout manager, the layout sizes it.
		if (cc != mainPanel && mainPanel.getLayout() == null && cc.getParent() == mainPanel)
			cc.setSize(largeur, hauteur);
	}

	public int _getX()
	{
		return x;
	}

	public int _getY()
	{
		return y;
	}

	public int _getLargeur()
	{
		return largeur;
	}

	public int _getHauteur()
	{
		return hauteur;
	}

	public int _getLargeurInitiale()
	{
		return largeurInitiale;
	}

	public int _getHauteurInitiale()
	{
		return hauteurInitiale;
	}

	public void setTailleMin(int l, int h)
	{
		largeurMin = l;
		hauteurMin = h;
	}

	public void setTailleMax(int l, int h)
	{
		largeurMax = l;
		hauteurMax = h;
	}

	public void setPlan(int p)
	{
		plan = p;
	}

	public void setVisibleInitial(boolean v)
	{
		visible = v;
	}

	public void setVisible(boolean v)
	{
		visible = v;
		// visible is stored even when the plan hides the panel.
		mainPanel.setVisible(v && dansPlan());
	}

	public boolean isVisible()
	{
		return visible;
	}

	public void setAltitude(int a)
	{
		altitude = a;
	}

	public int getAltitudeInitial()
	{
		return altitude;
	}

	public void setAncrageInitial(int mode, int tx, int ty, int tl, int th)
	{
	}

	/** L'ancrage initial avec le taux du libellé (sans effet ici). */
	public void setAncrageInitial(int mode, int tx, int ty, int tl, int th, int tauxLibelle)
	{
		// tauxLibelle is ignored.
		setAncrageInitial(mode, tx, ty, tl, th);
	}

	// Réglages un à un (fenêtres du runtime) : position, taille, bornes, ancrage et halo.
	protected int ancrage, tauxAncrageDroite, tauxAncrageLargeur, tauxAncrageBas, tauxAncrageHauteur, largeurHalo, hauteurHalo;

	public void setXInitial(int px)
	{
		// yInitial is kept, so calling setXInitial and then setYInitial places both coordinates.
		setPositionInitiale(px, yInitial);
	}

	public void setYInitial(int py)
	{
		setPositionInitiale(xInitial, py);
	}

	public void setHauteurInitiale(int h)
	{
		setTailleInitiale(largeurInitiale, h);
	}

	public void setLargeurMin(int l)
	{
		largeurMin = l;
	}

	public void setHauteurMin(int h)
	{
		hauteurMin = h;
	}

	public void setLargeurMax(int l)
	{
		largeurMax = l;
	}

	public void setHauteurMax(int h)
	{
		hauteurMax = h;
	}

	public void setAncrage(int a)
	{
		ancrage = a;
	}

	public void setTauxAncrageDroite(int t)
	{
		tauxAncrageDroite = t;
	}

	public void setTauxAncrageLargeur(int t)
	{
		tauxAncrageLargeur = t;
	}

	public void setTauxAncrageBas(int t)
	{
		tauxAncrageBas = t;
	}

	public void setTauxAncrageHauteur(int t)
	{
		tauxAncrageHauteur = t;
	}

	public void setTauxAncrage(int droite, int largeur, int bas, int hauteur)
	{
		tauxAncrageDroite = droite;
		tauxAncrageLargeur = largeur;
		tauxAncrageBas = bas;
		tauxAncrageHauteur = hauteur;
	}

	public void setLargeurHalo(int l)
	{
		largeurHalo = l;
	}

	public void setHauteurHalo(int h)
	{
		hauteurHalo = h;
	}

	/** Vrai quand le champ a appliqué ses réglages (terminerInitialisation). */
	public boolean isInitialise()
	{
		return initialise;
	}

	public void setNumTab(int n)
	{
		numTab = n;
		// Also resets the navigation order; _setNumTab does not.
		ordreNavigation = n;
	}

	public int _getNumTab()
	{
		return numTab;
	}

	public void _setNumTab(int n)
	{
		numTab = n;
	}

	public int getOrdreNavigation()
	{
		return ordreNavigation;
	}

	public void setLettreAppel(int l)
	{
	}

	protected void setPresenceLibelle(boolean b)
	{
		presenceLibelle = b;
		compLibelle.setVisible(b && compLibelle.getText().length() > 0);
	}

	/** La valeur que la description de la fenêtre donne au champ, que RAZ lui rend. */
	private WDObjet valeurInitiale = null;

	public void setValeurInitiale(String v)
	{
		// Stored before setValeur, so RAZ returns the field to this value.
		valeurInitiale = new WDChaine(v);
		setValeur(v);
	}

	public void setValeurInitiale(WDObjet v)
	{
		valeurInitiale = v;
		setValeur(v);
	}

	protected void setPersistant(boolean b)
	{
		persistant = b;
	}

	public void setCouleur(int c)
	{
		couleur = couleurDe(c);
	}

	public void setCouleurFond(int c)
	{
		couleurFond = couleurDe(c);
	}

	protected void setCadreExterieur(int type, int couleurFond, int couleurCadre, int couleurOmbre, int epaisseurDebut, int epaisseurFin)
	{
	}

	/** Le style du texte du champ ; d'un champ qui montre son libellé dans sa zone (saisie, combo), celui du libellé seul. */
	public void setStyleLibelle(int couleur, Font police, int cadrage)
	{
		// When the label is not placed in the panel, the style goes to the whole field: a negative
		// colour becomes null and appliquer then leaves the foreground as it is. cadrage is not
		// used.
		if (compLibelle.getParent() == null)
		{
			this.couleur = couleurDe(couleur);
			this.police = police;
			return;
		}
		if (couleurDe(couleur) != null)
			compLibelle.setForeground(couleurDe(couleur));
		if (police != null)
			compLibelle.setFont(police);
	}

	/** Police : nom, taille (négative : en pixels) et style (1 gras, 2 italique, 4 souligné). */
	public CachedFont creerPolice(String nomPolice, double taille, int style)
	{
		return FontFactory.creerPolice(nomPolice, taille, style);
	}

	public CachedFont creerPolice(String nomPolice, double taille, boolean gras, boolean italique, boolean souligne, boolean barre)
	{
		// barre is dropped. For example, bold plus underline gives 1 | 4 = 5.
		return creerPolice(nomPolice, taille, (gras ? 1 : 0) | (italique ? 2 : 0) | (souligne ? 4 : 0));
	}

	/** Le style du libellé avec son effet (type, couleur), sans effet ici. */
	public void setStyleLibelle(int couleur, Font police, int cadrage, int effet, int couleurEffet)
	{
		setStyleLibelle(couleur, police, cadrage);
	}

	/** Les ascenseurs du champ (style, couleurs, arrondis) ; un champ qui défile les applique. */
	public void setStyleAscenseur(int style, int c1, int c2, int c3, int c4, int rx, int ry)
	{
	}

	public void setStyleAscenseur(int style, int c1, int c2, int c3, int c4, double rx, double ry)
	{
		// Fractions are truncated toward zero: 2.7 becomes 2.
		setStyleAscenseur(style, c1, c2, c3, c4, (int) rx, (int) ry);
	}

	/** Ascenseurs en 9 images : sans leurs images, comme le champ de saisie. */
	public void setStyleAscenseur9Images(int largeur, int couleur, String imageV, String imageH, int mode)
	{
	}

	/** Le cadre extérieur du champ (un cadre de WDCadreFactory), avec ses marges. */
	public void setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.Cadre cadre)
	{
		appliquerCadreExterieur(cadre);
	}

	public void setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.Cadre cadre, int margeGauche, int margeHaut, int margeDroite, int margeBas)
	{
		// The margins are passed top, left, bottom, right, not in this method's parameter order.
		if (cadre != null)
			cadre.setMarges(margeHaut, margeGauche, margeBas, margeDroite);
		appliquerCadreExterieur(cadre);
	}

	/** Le cadre intérieur (autour de la zone de saisie), sur le composant principal. */
	/** Le cadre intérieur décrit par le code généré (type, couleurs, épaisseurs) : comme l'extérieur, sans effet ici. */
	protected void setCadreInterne(int type, int couleurFond, int couleurCadre, int couleurOmbre, int epaisseurDebut, int epaisseurFin)
	{
	}

	public void setCadreInterne(fr.pcsoft.wdjava.ui.cadre.Cadre cadre)
	{
		getCompPrincipal().setBorder(cadre);
	}

	/** Cadre intérieur en 9 images : sans ses images, comme les ascenseurs. */
	public void setCadreInterne9Images(String image, int[] zones, int[] marges, int mode, int nbEtats)
	{
	}

	/** ..Nouveau : le champ est sur une ligne que l'utilisateur ajoute (aucune hors d'une table en saisie). */
	public fr.pcsoft.wdjava.core.types.WDBooleen getNouveau()
	{
		return new fr.pcsoft.wdjava.core.types.WDBooleen(false);
	}

	/** La police du code généré : comme creerPolice. */
	public CachedFont creerPolice_GEN(String nomPolice, double taille, int style)
	{
		return creerPolice(nomPolice, taille, style);
	}

	public CachedFont creerPolice_GEN(String nomPolice, double taille, int style, int effets)
	{
		return creerPolice(nomPolice, taille, style, effets);
	}

	private String liaisonFichier = "";
	private String liaisonRubrique = "";

	/** La rubrique de fichier liée au champ, que la fenêtre lit et écrit (FichierVersEcran, EcranVersFichier). */
	public void setLiaisonFichier(String fichier, String rubrique)
	{
		liaisonFichier = fichier;
		liaisonRubrique = rubrique;
	}

	public String getLiaisonFichier()
	{
		return liaisonFichier;
	}

	public String getLiaisonRubrique()
	{
		return liaisonRubrique;
	}

	/** La variable liée au champ (son nom WL, "VARIABLE.membre") que la fenêtre lit et écrit (sourceVersEcran, ecranVersSource). */
	public void setLiaisonVariable(String nomVariable)
	{
		liaisonVariable = nomVariable;
	}

	public String getLiaisonVariable()
	{
		return liaisonVariable;
	}

	/** Le champ prend la valeur de sa variable liée (une variable globale du projet, puis ses membres). */
	public void sourceVersEcran()
	{
		if (liaisonVariable.isEmpty())
			return;
		// Example: "CLIENT.adresse.ville" reads the global CLIENT, then its member adresse, then
		// ville. Any missing link means nothing is done.
		String[] noms = liaisonVariable.split("\\.");
		WDObjet v = fr.pcsoft.wdjava.core.application.WDProjet.getInstance().getVariableGlobale(noms[0]);
		for (int i = 1; v != null && i < noms.length; i++)
			v = v.get(noms[i]);
		if (v != null)
			setValeur(v);
	}

	/** EcranVersSource : la variable liée au champ prend la valeur du champ. */
	public void ecranVersSource()
	{
		if (liaisonVariable.isEmpty())
			return;
		String[] noms = liaisonVariable.split("\\.");
		WDObjet v = fr.pcsoft.wdjava.core.application.WDProjet.getInstance().getVariableGlobale(noms[0]);
		for (int i = 1; v != null && i < noms.length; i++)
			v = v.get(noms[i]);
		// The same path as sourceVersEcran; if it cannot be resolved, the variable is left
		// unchanged.
		if (v != null)
			v.setValeur(getValeur());
	}

	/** Une valeur nulle s'affiche vide. */
	public void setMiseABlancSiZero(boolean b)
	{
		miseABlancSiZero = b;
	}

	public boolean isMiseABlancSiZero()
	{
		return miseABlancSiZero;
	}

	/** Le retrait du texte à gauche, en pixels. */
	public void setRetraitGauche(int retrait)
	{
		retraitGauche = retrait;
	}

	/** Police du champ (appliquée à son composant). */
	public void setPoliceChamp(Font p)
	{
		police = p;
	}

	/** Police dont les effets s'ajoutent au style (mêmes bits). */
	public CachedFont creerPolice(String nomPolice, double taille, int style, int effets)
	{
		// effets uses the same bits as style, so 1 | 4 = 5 means bold and underlined.
		return creerPolice(nomPolice, taille, style | effets);
	}

	/** Cadre : type (celui de BorderBuilder), couleurs claire et sombre (ou codes de couleurs système), arrondis. */
	public ReleasableBorder creerCadre(int type, int couleur, int couleurOmbre, int arrondiX, int arrondiY)
	{
		return BorderBuilder.createBorder(type, ColorUtils.fromRgb(couleur), ColorUtils.fromRgb(couleurOmbre), arrondiX, arrondiY);
	}

	/** Redessine le champ. */
	public void repeindreChamp()
	{
		getPanel().repaint();
	}

	/** Position de la zone de saisie dans le champ (le libellé est placé par setRectLibelle). */
	public void setXInterne(int x)
	{
	}

	public void setYInterne(int y)
	{
	}

	// --- Propriétés communes (chaque type de champ redéfinit celles qu'il a) --------

	/** Signale qu'une propriété n'est pas disponible pour ce type de champ. */
	protected void erreurAppelPropriete(String propriete)
	{
		WDErreurManager.reportError(propriete);
	}

	protected void appliquerCadreExterieur(Border bordure)
	{
		if (bordure != null)
		{
			mainPanel.setBorder(bordure);
			// The margins follow the border's insets on the panel. A null border keeps both the
			// previous border and the previous margins.
			margesCadre = bordure.getBorderInsets(mainPanel);
		}
	}

	protected void appliquerCouleurFond(Color c)
	{
		mainPanel.setOpaque(true);
		mainPanel.setBackground(c);
	}

	protected void appliquerCouleurFondTransparent()
	{
		mainPanel.setOpaque(false);
	}

	/** Cadre extérieur en 9 images (image du cadre, zones, marges) : la couleur de fond seule. */
	public void setCadreExtrerieur9Images(int couleurFond, String image, int[] zones, int[] marges, int mode, int nbEtats)
	{
		// A negative colour leaves the background unfilled.
		if (couleurFond >= 0)
			appliquerCouleurFond(couleurDe(couleurFond));
	}

	public DisplayValue getValeurAffichee()
	{
		return new WDChaine(getString());
	}

	public boolean isLibelle()
	{
		return false;
	}

	public WDEntier getNumTab()
	{
		return new WDEntier(numTab);
	}

	public void setCadrageHorizontal(int c)
	{
		cadrageHorizontal = c;
	}

	public WDEntier getCadrageHorizontal()
	{
		return new WDEntier(cadrageHorizontal);
	}

	public void setCadrageVertical(int c)
	{
		cadrageVertical = c;
	}

	public void setEllipse(int mode)
	{
		ellipse = mode;
	}

	public WDEntier getEllipse()
	{
		return new WDEntier(ellipse);
	}

	public int _getModeEllipse()
	{
		return ellipse;
	}

	public void setTypeSaisie(int t)
	{
	}

	public WDEntier getTypeSaisie()
	{
		return new WDEntier(0);
	}

	public void setMasqueSaisie(WDObjet masque)
	{
	}

	public WDObjet getMasqueSaisie()
	{
		return new WDChaine("");
	}

	public void setFormatMemorise(String format)
	{
	}

	public WDChaine getFormatMemorise()
	{
		return new WDChaine("");
	}

	public void setAnimation(boolean b)
	{
	}

	public WDBooleen getAnimation()
	{
		return new WDBooleen(false);
	}

	public void setAnimationInitiale(boolean b)
	{
	}

	public WDBooleen getAnimationInitiale()
	{
		return new WDBooleen(false);
	}

	public void setClicDroit(String menu)
	{
	}

	public void setClicDroit(WDObjet menu)
	{
		// menu must not be null.
		setClicDroit(menu.getString());
	}

	public WDChaine getClicDroit()
	{
		return new WDChaine("");
	}

	public WDChaine getMenuContextuel()
	{
		return new WDChaine("");
	}

	/** Copier, Coller, Couper : le presse-papiers du texte du champ. */
	public void copier()
	{
		if (getCompPrincipal() instanceof javax.swing.text.JTextComponent)
			((javax.swing.text.JTextComponent) getCompPrincipal()).copy();
	}

	public void coller()
	{
		if (getCompPrincipal() instanceof javax.swing.text.JTextComponent)
			((javax.swing.text.JTextComponent) getCompPrincipal()).paste();
	}

	public void couper()
	{
		if (getCompPrincipal() instanceof javax.swing.text.JTextComponent)
			((javax.swing.text.JTextComponent) getCompPrincipal()).cut();
	}

	// --- Valeur et propriétés ------------------------------------------------------

	@Override
	public String getString()
	{
		// A field that is its own value yields "" instead of calling itself again without end.
		return getValeur() == this ? "" : getValeur().getString();
	}

	@Override
	public WDObjet getProp(EWDPropriete p)
	{
		switch (p)
		{
			case PROP_NOM:
				return new WDChaine(nom);
			case PROP_LIBELLE:
				return new WDChaine(libelle.getString());
			case PROP_VISIBLE:
				return new WDBooleen(visible);
			case PROP_ETAT:
				return new WDEntier(etat);
			case PROP_X:
				return new WDEntier(x);
			case PROP_Y:
				return new WDEntier(y);
			case PROP_LARGEUR:
				return new WDEntier(largeur);
			case PROP_HAUTEUR:
				return new WDEntier(hauteur);
			case PROP_BULLE:
				return new WDChaine(bulle);
			default:
				return super.getProp(p);
		}
	}

	/** ..Titre (MoiMême..Titre) : la propriété du champ ; une fenêtre a le sien. */
	public String getTitre()
	{
		WDObjet t = getProp(EWDPropriete.PROP_TITRE);
		// A missing property reads as "".
		return t == null ? "" : t.getString();
	}

	public void setTitre(String t)
	{
		setProp(EWDPropriete.PROP_TITRE, t);
	}

	/** ..ValeurRenvoyée : la propriété du champ ; une fenêtre a la sienne. */
	public void setValeurRenvoyee(WDObjet v)
	{
		setProp(EWDPropriete.PROP_VALEURRENVOYEE, v);
	}

	@Override
	public void setProp(EWDPropriete p, WDObjet v)
	{
		switch (p)
		{
			case PROP_LIBELLE:
				setLibelle(v.getString());
				break;
			case PROP_VISIBLE:
				setVisible(v.getBoolean());
				break;
			case PROP_ETAT:
				setEtat(v.getInt());
				break;
			case PROP_BULLE:
				setBulle(v.getString());
				break;
			default:
				super.setProp(p, v);
		}
	}

	/** Couleur au format du code généré (0xBBGGRR) ; négative (système, transparente) : null. */
	public static Color couleurDe(int c)
	{
		if (c < 0)
			return null;
		// Example: 0x0000FF is red 255 and 0xFF0000 is blue 255. Any negative value, including
		// system and transparent codes, gives null.
		return new Color(c & 0xFF, (c >> 8) & 0xFF, (c >> 16) & 0xFF);
	}

	// --- Position et taille par programmation (Colonne, Ligne, Largeur, Hauteur) --------

	/** Zones du libellé et du composant principal dans le champ (x1, y1, x2, y2). */
	protected int[] rectLibelle, rectCompPrincipal;

	public void setRectLibelle(int x1, int y1, int x2, int y2)
	{
		rectLibelle = new int[] { x1, y1, x2, y2 };
	}

	public void setRectCompPrincipal(int x1, int y1, int x2, int y2)
	{
		rectCompPrincipal = new int[] { x1, y1, x2, y2 };
	}

	public fr.pcsoft.wdjava.core.types.WDEntier getColonne()
	{
		return new fr.pcsoft.wdjava.core.types.WDEntier(x);
	}

	public fr.pcsoft.wdjava.core.types.WDEntier getLigne()
	{
		return new fr.pcsoft.wdjava.core.types.WDEntier(y);
	}

	public fr.pcsoft.wdjava.core.types.WDEntier getLargeur()
	{
		return new fr.pcsoft.wdjava.core.types.WDEntier(largeur);
	}

	public fr.pcsoft.wdjava.core.types.WDEntier getY()
	{
		return new fr.pcsoft.wdjava.core.types.WDEntier(y);
	}

	public fr.pcsoft.wdjava.core.types.WDEntier getX()
	{
		return new fr.pcsoft.wdjava.core.types.WDEntier(x);
	}

	/** ..X, ..Y : déplace le champ. */
	public void setX(int px)
	{
		// Moves the field without animation.
		setPositionChamp(px, y, false);
	}

	public void setY(int py)
	{
		setPositionChamp(x, py, false);
	}

	public fr.pcsoft.wdjava.core.types.WDEntier getHauteur()
	{
		return new fr.pcsoft.wdjava.core.types.WDEntier(hauteur);
	}

	public fr.pcsoft.wdjava.core.types.WDEntier getLargeurInitiale()
	{
		return new fr.pcsoft.wdjava.core.types.WDEntier(largeurInitiale);
	}

	public fr.pcsoft.wdjava.core.types.WDEntier getHauteurInitiale()
	{
		return new fr.pcsoft.wdjava.core.types.WDEntier(hauteurInitiale);
	}

	public void setColonne(int c)
	{
		setPositionChamp(c, y, false);
	}

	public void setLigne(int l)
	{
		setPositionChamp(x, l, false);
	}

	public void setLargeur(int l)
	{
		setTailleChamp(l, hauteur, false);
	}

	public void setHauteur(int h)
	{
		setTailleChamp(largeur, h, false);
	}

	/** Décrémente une propriété de position ou de taille (..Colonne -= v). */
	public void opDecProp(fr.pcsoft.wdjava.core.EWDPropriete propriete, WDObjet valeur)
	{
		// Example: Colonne 100 -= 30 moves the field to 70. Properties other than these four
		// report an error.
		int v = valeur.getInt();
		switch (propriete)
		{
			case PROP_COLONNE: setColonne(x - v); break;
			case PROP_LIGNE: setLigne(y - v); break;
			case PROP_LARGEUR: setLargeur(largeur - v); break;
			case PROP_HAUTEUR: setHauteur(hauteur - v); break;
			default: erreurAppelPropriete(propriete.name()); break;
		}
	}
}
