package fr.pcsoft.wdjava.ui.champs.zoneRepetee;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.database.model.TableDefinition;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.CellRendererPane;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Zone répétée fichier : une occurrence par enregistrement du fichier de sa source de remplissage,
 * lus dans l'ordre de sa rubrique de parcours. Chaque occurrence montre les champs de la zone
 * (ajouterChamp) avec les rubriques de son enregistrement qui leur sont liées (setLiaisonFichier),
 * puis le traitement d'affichage d'une ligne (affichageLigne). Un clic sur une occurrence en fait
 * l'enregistrement en cours ; sur un interrupteur, il l'inverse et lance sa modification.
 */
public class WDZoneRepeteeFichier extends ChampBase
{
	private final Map<String, ChampBase> champs = new LinkedHashMap<String, ChampBase>();
	private String fichier = "", rubriqueParcours = "", rubriqueMemorisee = "";
	private int nbColonnes = 1, largeurCellule, hauteurCellule;
	private boolean ecouteAffichageLigne;
	private Color couleurFondCellule = Color.white, couleurSelection;
	private int selection = -1;
	private final ScrollerFichier scroller = new ScrollerFichier();

	/** Les occurrences : la valeur mémorisée de leur enregistrement et leur image. */
	private final List<WDObjet> cles = new ArrayList<WDObjet>();
	private final List<BufferedImage> rendus = new ArrayList<BufferedImage>();

	/** La cellule où les champs se placent pour être dessinés. */
	private final JPanel cellule = new JPanel(null);
	private final CellRendererPane peintre = new CellRendererPane();
	private final Vue vue = new Vue();
	private final JScrollPane defilement = new JScrollPane(vue);

	public WDZoneRepeteeFichier()
	{
		super();
		mainPanel.setLayout(new java.awt.BorderLayout());
		mainPanel.add(defilement);
		vue.add(peintre);
		cellule.setOpaque(false);
		vue.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent e)
			{
				if (SwingUtilities.isLeftMouseButton(e) && etat == 0)
					clic(e.getX(), e.getY());
			}
		});
	}

	@Override
	public JComponent getCompPrincipal()
	{
		return vue;
	}

	/** Le remplissage : 0 par programmation, 1 par fichier. */
	public WDEntier getTypeRemplissage()
	{
		return new WDEntier(1);
	}

	/** La position du premier enregistrement chargé (tous le sont : 0). */
	public ScrollerFichier getScrollerFichier()
	{
		return scroller;
	}

	protected int convertirIndiceModeleVersVue(int indice)
	{
		return indice;
	}

	protected int convertirIndiceVueVersModele(int indice)
	{
		return indice;
	}

	/** Un champ de la zone : il se répète dans chaque occurrence. */
	public void ajouterChamp(String nom, ChampBase champ)
	{
		champs.put(nom, champ);
		cellule.add(champ.getPanel());
	}

	/** Les attributs automatiques (la valeur de chaque champ) : chaque champ est son propre attribut ici. */
	public void creerAttributAuto()
	{
	}

	/** Le fichier des occurrences, sa rubrique de parcours et la rubrique mémorisée. */
	public void setSourceRemplissage(String fichier, String rubriqueParcours, String rubriqueMemorisee, boolean auto, String filtre, boolean sensInverse)
	{
		this.fichier = fichier;
		this.rubriqueParcours = rubriqueParcours;
		this.rubriqueMemorisee = rubriqueMemorisee;
	}

	/** Le nombre de colonnes d'occurrences et la taille d'une occurrence. */
	public void setParamAffichage(int sens, int nbColonnes, int largeur, int hauteur)
	{
		// At least one column, because it divides in clic and getPreferredSize.
		this.nbColonnes = Math.max(1, nbColonnes);
		largeurCellule = largeur;
		hauteurCellule = hauteur;
		cellule.setSize(largeur, hauteur);
	}

	public void setCouleurCellule(int couleurFond, int couleurFondAlterne, int couleurSelectionTexte, int couleurSelectionFond)
	{
		couleurFondCellule = couleurDe(couleurFond);
		couleurSelection = couleurDe(couleurSelectionFond);
	}

	public void setModeAscenseur(int vertical, int horizontal)
	{
	}

	public void setModeSelection(int mode)
	{
	}

	public void setSaisieEnCascade(boolean b)
	{
	}

	public void setEnregistrementSortieLigne(boolean b)
	{
	}

	public void setSelectionMultipleParSimpleClic(boolean b)
	{
	}

	public void setDeplacementAuPixel(boolean b)
	{
	}

	public void setHauteurLigneRedimensionnable(boolean b)
	{
	}

	public void setStyleSeparateurVerticaux(boolean b, int couleur)
	{
	}

	public void setStyleSeparateurHorizontaux(int style, int couleur)
	{
	}

	public void setDessinerLigneVide(boolean b)
	{
	}

	public void setCadreCelluleSurvol9Images(String image, int[] zones, int[] marges, int mode, int nbEtats)
	{
	}

	public void setCadreCelluleSelection9Images(String image, int[] zones, int[] marges, int mode, int nbEtats)
	{
	}

	/** Branche le traitement d'affichage d'une ligne. */
	public void activerEcouteurAffichageLigne()
	{
		ecouteAffichageLigne = true;
	}

	/** Traitement d'affichage d'une ligne (l'enregistrement de l'occurrence est en cours) ; le code généré l'étend. */
	public void affichageLigne()
	{
	}

	@Override
	public void terminerInitialisation()
	{
		super.terminerInitialisation();
		afficher(true);
	}

	@Override
	public WDObjet getValeur()
	{
		// Counted from 1, and 0 when nothing is selected.
		return new WDEntier(selection + 1);
	}

	/**
	 * ZoneRépétéeAffiche : relit les enregistrements du fichier (depuis le premier) et redessine
	 * les occurrences ; l'occurrence sélectionnée reste la même si elle existe encore. Appelée d'un
	 * autre fil (un thread du programme), elle s'exécute dans celui de l'interface, qui la dessine.
	 */
	public void afficher(boolean depuisDebut)
	{
		// invokeAndWait cannot be called from the interface thread, so there the re-read runs
		// directly.
		if (SwingUtilities.isEventDispatchThread())
			relire(depuisDebut);
		else
		{
			try
			{
				// The caller returns only once the re-read is done. An interruption or a failure
				// inside is rethrown unchecked.
				SwingUtilities.invokeAndWait(() -> relire(depuisDebut));
			}
			catch (Exception e)
			{
				throw new IllegalStateException(e);
			}
		}
	}

	/**
	 * Holds the same lock that paintComponent takes to copy rendus, so a paint never copies a list
	 * half rebuilt.
	 */
	private synchronized void relire(boolean depuisDebut)
	{
		// The selection is kept as the selected record's memorized value, not its index, so it
		// follows the record when an earlier one is deleted. If that value is gone, the old index
		// stays and is clamped below.
		String cleSelection = selection >= 0 && selection < cles.size() ? cles.get(selection).getString() : null;
		cles.clear();
		rendus.clear();
		if (fichier.length() > 0)
		{
			TableDefinition f = WDAPIHF.getFichierSansCasseNiAccent(fichier);
			WDObjet parcours = f.getRubriqueSansCasseNiAccent(rubriqueParcours);
			// The loop leaves the file past its last record.
			for (WDAPIHF.hLitPremier(f, parcours); !WDAPIHF.hEnDehors(f).getBoolean(); WDAPIHF.hLitSuivant(f, parcours))
			{
				cles.add(new WDChaine(f.getRubriqueSansCasseNiAccent(rubriqueMemorisee).getString()));
				rendus.add(dessinerOccurrence(f));
			}
		}
		if (cleSelection != null)
			for (int i = 0; i < cles.size(); i++)
				if (cles.get(i).getString().equals(cleSelection))
				{
					selection = i;
					break;
				}
		// For example, 4 with 3 occurrences becomes 2. With no occurrence it becomes -1, so
		// getValeur gives 0.
		if (selection >= cles.size())
			selection = cles.size() - 1;
		SwingUtilities.invokeLater(() -> {
			vue.revalidate();
			vue.repaint();
		});
	}

	/** Les champs prennent les rubriques de l'enregistrement en cours, puis l'affichage de la ligne. */
	private void chargerOccurrence(TableDefinition f)
	{
		// A field with no file or rubrique link keeps whatever value it had, which may come from
		// the previous occurrence.
		for (ChampBase c : champs.values())
			if (c.getLiaisonFichier().length() > 0 && c.getLiaisonRubrique().length() > 0)
				c.setValeur(WDAPIHF.getFichierSansCasseNiAccent(c.getLiaisonFichier()).getRubriqueSansCasseNiAccent(c.getLiaisonRubrique()).getValeur());
		if (ecouteAffichageLigne)
			affichageLigne();
	}

	private BufferedImage dessinerOccurrence(TableDefinition f)
	{
		chargerOccurrence(f);
		// At least 1 pixel, since BufferedImage rejects a zero width or height, which both are
		// until setParamAffichage.
		int l = Math.max(1, largeurCellule), h = Math.max(1, hauteurCellule);
		BufferedImage image = new BufferedImage(l, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		cellule.setSize(l, h);
		// cellule is never on screen, so nothing lays it out. Each field's nested containers are
		// laid out here before painting.
		for (ChampBase c : champs.values())
			disposer(c.getPanel());
		peintre.paintComponent(g, cellule, vue, 0, 0, l, h, true);
		g.dispose();
		return image;
	}

	/** Dispose les composants d'un champ hors de l'écran (ses conteneurs imbriqués compris). */
	private static void disposer(java.awt.Container c)
	{
		c.doLayout();
		for (java.awt.Component k : c.getComponents())
			if (k instanceof java.awt.Container)
				disposer((java.awt.Container) k);
	}

		/** L'enregistrement de l'occurrence (de 0) devient l'enregistrement en cours, ses valeurs dans les champs. */
	private boolean lireOccurrence(int occurrence)
	{
		TableDefinition f = WDAPIHF.getFichierSansCasseNiAccent(fichier);
		// The record is found again by its memorized value. If several records share that value,
		// the first one found is taken.
		if (!WDAPIHF.hLitRecherchePremier(f, f.getRubriqueSansCasseNiAccent(rubriqueMemorisee), cles.get(occurrence)).getBoolean())
			return false;
		chargerOccurrence(f);
		return true;
	}

	private void clic(int x, int y)
	{
		// The cell under the click is row * nbColonnes + column. With cells 179 wide, a click at x
		// = 189, y = 15 gives row 0, column 1, so occurrence 1. The Math.max(1, ...) guards stop a
		// division by zero before setParamAffichage sets the sizes.
		int occurrence = convertirIndiceVueVersModele((y / Math.max(1, hauteurCellule)) * nbColonnes + x / Math.max(1, largeurCellule));
		// Without the x check, a click right of the last column would give a column index of
		// nbColonnes or more and land on an occurrence of the next row. A click below the last
		// occurrence is ignored.
		if (x >= nbColonnes * largeurCellule || occurrence >= cles.size())
			return;
		selection = occurrence;
		if (!lireOccurrence(occurrence))
			return;
		// This is reached only with a nonzero width, since x >= 0 already returns above when
		// largeurCellule is 0. These are the click's coordinates inside its cell, in the same
		// frame as the fields' bounds in cellule.
		int cx = x % largeurCellule, cy = y % hauteurCellule;
		for (ChampBase c : champs.values())
			if (c instanceof WDInterrupteur && c.getPanel().getBounds().contains(cx, cy))
			{
				// Only the first switch under the click is inverted. The re-read then redraws
				// every image so the new state shows.
				c.setValeur(!c.getValeur().getBoolean());
				c.traiter(c::modification);
				afficher(false);
				return;
			}
		vue.repaint();
	}

	/** Le défilement dans le fichier : la position du premier enregistrement chargé. */
	public static class ScrollerFichier
	{
		public int getOffset()
		{
			return 0;
		}
	}

	/** Les occurrences, dessinées en lignes de nbColonnes. */
	private class Vue extends JPanel
	{
		Vue()
		{
			super(null);
			setOpaque(true);
		}

		@Override
		public Dimension getPreferredSize()
		{
			// Rows are rounded up: 5 occurrences in 2 columns take 3 rows.
			int lignes = (rendus.size() + nbColonnes - 1) / nbColonnes;
			return new Dimension(nbColonnes * largeurCellule, lignes * hauteurCellule);
		}

		@Override
		protected void paintComponent(Graphics g)
		{
			g.setColor(couleurFondCellule);
			g.fillRect(0, 0, getWidth(), getHeight());
			List<BufferedImage> images;
			synchronized (WDZoneRepeteeFichier.this)
			{
				images = new ArrayList<BufferedImage>(rendus);
			}
			for (int i = 0; i < images.size(); i++)
			{
				int vue = convertirIndiceModeleVersVue(i);
				Rectangle r = new Rectangle((vue % nbColonnes) * largeurCellule, (vue / nbColonnes) * hauteurCellule, largeurCellule, hauteurCellule);
				if (i == selection && couleurSelection != null)
				{
					g.setColor(couleurSelection);
					g.drawRect(r.x, r.y, r.width - 1, r.height - 1);
				}
				g.drawImage(images.get(i), r.x, r.y, null);
			}
		}
	}
}
