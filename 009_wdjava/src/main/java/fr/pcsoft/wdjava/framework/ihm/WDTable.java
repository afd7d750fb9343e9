/*
 * Turns a Swing JTable inside a scroll pane into a scripted table control. Row data lives in a
 * TableSortHelper model, and named ColumnBase objects sit in a map keyed by lowercase name.
 * Numbered codes are handed to appelPCode when the user or the program acts on the table. The
 * counter indiceDerniereLigne is read by nearly every add, insert, delete, select and range check.
 * Callers pass 1-based row numbers, which become 0-based JTable rows on entry, and extra model
 * rows are added so the viewport is filled. The constructor wires the listeners, setFenetre
 * creates the column managers, and init then restores the saved column layout, applies the first
 * selection and turns on column anchoring.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPITable;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.ext.ui.IWDColumn;
import fr.pcsoft.wdjava.ext.ui.IWDTable;
import fr.pcsoft.wdjava.ext.ui.IWDTableRow;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDOperand;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.bordure.ArrowBorderFactory;
import fr.pcsoft.wdjava.framework.ihm.focus.EditorFocusManager;
import fr.pcsoft.wdjava.framework.ihm.image.ImageCache;
import fr.pcsoft.wdjava.framework.ihm.image2.ColorUtils;
import fr.pcsoft.wdjava.framework.ihm.image2.FontUtils;
import fr.pcsoft.wdjava.framework.ihm.image2.ImageTools;
import fr.pcsoft.wdjava.framework.ihm.menu.ContextMenuProvider;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.tablecell.CellEditorComponent;
import fr.pcsoft.wdjava.framework.ihm.tablecell.CelluleRendererMultiligne;
import fr.pcsoft.wdjava.framework.ihm.tablecell.HeaderRenderer;
import fr.pcsoft.wdjava.framework.ihm.tablecell.TableRow;
import fr.pcsoft.wdjava.framework.ihm.tablecell.TableSortHelper;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.persistence.PersistenceManager;
import fr.pcsoft.wdjava.framework.ressource.icone.IconResources;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.AWTKeyStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.swing.BorderFactory;
import javax.swing.DefaultListSelectionModel;
import javax.swing.FocusManager;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

public class WDTable extends AbstractListe implements IWDNavigable, IWDTable
{
	
	/**
	 * The grid component, a TableGridView. getCompPrincipal returns it, and the selection logic
	 * reads its selected rows.
	 */
	JTable table;

	/**
	 * Wraps the table. getCompConteneur returns it, and it supplies the viewport sizes used for
	 * padding rows, row-height caps and column anchoring.
	 */
	JScrollPane scroller;

	/**
	 * Hidden text box that afficherZoneDeRecherche places over a column header. rechercheValeur
	 * matches its text as a case-insensitive prefix.
	 */
	JTextField searchField;

	/**
	 * Holds the row data. Its row count can be larger than indiceDerniereLigne + 1, because
	 * ajouterLigneVirtuelle appends empty rows to fill the viewport.
	 */
	TableSortHelper tableModel;

	private DefaultTableColumnModel columnModel;

	/**
	 * Keyed by the lowercased name, so getFils, getColumn and deplacerColonne find columns without
	 * regard to case. Insertion order is creation order, and every column loop in this class
	 * follows that order.
	 */
	LinkedHashMap<String, ColumnBase> columns;

	protected boolean avecColonneMultiligne = false;

	/**
	 * Column under the last click, set by other classes through setColonneClic. On a right click,
	 * its own button and context menu take precedence over the table's.
	 */
	private ColumnBase colonneClic = null;

	private int indiceColonneClic = -1;

	/**
	 * Decides the selection made by init. A value of 1 selects row 0. A value of 0 selects row 0
	 * only in a single-selection table. Other values select nothing. raz acts only on the value 1.
	 */
	private int valeurInitiale = 0;

	/**
	 * True while a whole row is in edit mode. setValeur and the deletion methods read it to decide
	 * whether to keep the edited row.
	 */
	boolean ligneEnEdition = false;

	protected boolean saisieEnCascade = true;

	private boolean editable = true;

	private boolean retourLigneParEntree = true;

	/**
	 * 0-based row in edit, or -1. setLigneEditee raises code 19 only when this changes to a real
	 * row.
	 */
	int ligneEditee = -1;

	/**
	 * Last row recorded as selected. ligneSelectectionne refreshes it from the JTable once
	 * selectionEnAttente has been cleared.
	 */
	int ligneSelectionnee = -1;

	/**
	 * The add, insert and delete methods move this counter in step with the data. It starts at -1,
	 * and initialiserObjet and supprimerTout take it to 0 through ajouterLigneVide. It then equals
	 * the number of filled rows and is also the index of the row just after them: the blank entry
	 * row in an editable table, and a row that isSansSelection keeps unselectable otherwise.
	 */
	int indiceDerniereLigne = -1;

	/**
	 * True until the first selection event reaches ligneSelectectionne. While it holds,
	 * ligneSelectionnee is not refreshed, and with selectionDesactivee it makes isSansSelection
	 * true.
	 */
	protected boolean selectionEnAttente = true;

	/**
	 * Set by state 5 and by selection mode 5. setModeSelection clears it for modes 3 and 4, except
	 * in state 5.
	 */
	boolean selectionDesactivee = false;

	private TableColumn colonneEnCours = null;

	private int indiceLigneSurvol = -1;

	private boolean zoneRechercheVisible;

	/**
	 * Model index of the column whose header search box is open. cacherZoneDeRecherche converts it
	 * to a view index to reset that header.
	 */
	int indiceColonneRecherche = -1;


	/**
	 * Model index of the sorted column, or -1. It is cleared when a row is added under a
	 * single-column sort or when a cell of that column changes, so the header no longer shows a
	 * sort order that may be stale.
	 */
	int indiceColonneTriee = -1;

	boolean triAscendant = true;

	/**
	 * Signed 1-based model column numbers, negative for descending. For example {2, -1} sorts
	 * column 1 ascending, then column 0 descending. While it is set, added rows are placed by
	 * ajouterLigneAvecTri.
	 */
	private int[] colonnesTriees = null;

	/**
	 * Largest height of an adjusted row, counted in base row heights. 0 means no cap.
	 */
	private int hauteurLigneMax = 0;

	/**
	 * Last row that ajusterHauteurLigne measured. A repeat call for the same row returns at once.
	 */
	protected int ligneAjustee = -1;

	private boolean ligneVirtuelle = false;

	private Cursor curseur = Cursor.getDefaultCursor();

	/**
	 * Scroller width at the previous ancrerColonne call. The difference from the current width is
	 * what gets shared among the columns.
	 */
	private double largeurPrecedente = 0;

	/**
	 * Sum of the columns' anchoring rates. Dividing a column's rate by it gives that column's
	 * share of a width change.
	 */
	private int tauxAncrageTotal = 0;

	/**
	 * Creation index of the column that receives the next rounding remainder. It advances on each
	 * anchoring pass and wraps to 0 after the last column.
	 */
	private int indiceColonneAncrage = 0;

	/**
	 * Scroller width at which a column reached its minimum width. Anchoring runs again only when
	 * the scroller is wider than this; it starts at 0.
	 */
	private int largeurAncrageMemo = 0;

	/**
	 * 0-based creation index of the column that absorbs all leftover width when no rates are set,
	 * or -1.
	 */
	private int numColonneAncree = -1;

	/**
	 * Set at the end of init. ancrerColonne does nothing before then.
	 */
	private boolean initialisee = false;

	/**
	 * Vertical scrollbar mode passed to the parent. With value 1, the bar is hidden while
	 * scrolling is forbidden and shown as needed once it is allowed.
	 */
	private int ascenseurVertical = 0;

	/**
	 * Records the current scrolling state, so autoriserDefilementVertical and
	 * interdireDefilementVertical act only on a change.
	 */
	private boolean defilementVerticalAutorise = false;

	/**
	 * Read and written by other classes through isModeSaisieActif and setModeSaisieActif.
	 */
	private boolean modeSaisieActif = false;

	/**
	 * Created in setFenetre. ajouterColonne registers new columns with it, and creerMenuSysteme
	 * returns it as the system menu.
	 */
	private GestionnaireColonne gestionnaireColonnes;

	private GestionnaireColonne gestionnaireEntete;

	/**
	 * Button in a corner of the scroll pane. setMenuContextuel shows it only when a context menu
	 * exists, and setEtat enables it together with the table.
	 */
	private JButton boutonMenuCtx;

	private boolean nouveau = true;

	/**
	 * The paire and impaire colours are picked by the parity of the 0-based row. appliquerCouleur
	 * and appliquerCouleurFond overwrite both members of a pair with a single colour.
	 */
	private Color couleurFondLignePaire = Color.WHITE;

	private Color couleurLignePaire = Color.BLACK;

	private Color couleurFondLigneImpaire = Color.WHITE;

	private Color couleurLigneImpaire = Color.BLACK;

	protected Color couleurSeparateurVerticaux = Color.black;

	/**
	 * When set, dessinerSelection paints this image behind selected rows, and
	 * isFondLigneTransparent reports those rows as transparent.
	 */
	private BufferedImage imageSelection = null;

	/**
	 * Nine-slice layout for the selection image. The four margins at indices 0 to 3 go to
	 * ImageTools.drawNineSlice.
	 */
	private int[] parametresImageSelection = null;

	private int[] margesImageSelection = null;

	/**
	 * Hover image, painted by dessinerSurvol behind the row in indiceLigneSurvol when that row is
	 * not selected.
	 */
	private BufferedImage imageSurvol = null;

	private int[] parametresImageSurvol = null;

	private int[] margesImageSurvol = null;

	/**
	 * Border for column titles. Replaced by setCadreTitreColonne, and set to null by
	 * setCadreTitreColonne9Images once a background image has loaded.
	 */
	protected Border bordureTitreColonne = BorderFactory.createRaisedBevelBorder();

	protected boolean cadreTitreVisible = true;

	protected Color couleurFondTitreColonne = null;

	/**
	 * Title frame colour as an integer, -1 until setCadreTitreColonne stores one.
	 */
	protected int couleurCadreTitre = -1;

	protected Font policeTitreColonne = FontUtils.getDefaultFont();

	protected Color couleurTitreColonne = Color.BLACK;

	/**
	 * Title display mode. The value -1 sets the frame height to 0, and later frame setters then
	 * leave the height alone.
	 */
	protected int modeTitreColonne = 1;

	private int hauteurCadreTitreColonne = 18;

	private BufferedImage imageFondHeader = null;

	private int[] parametresImagesHeader = null;

	private int[] margesImagesHeader = null;

	/**
	 * Number of states in the header background image, kept at 1 or more.
	 */
	private int nbEtatImageFond = 1;

	/**
	 * Sprite sheet for the header icons. When set, each icon getter cuts a fixed rectangle from it
	 * instead of using IconResources.
	 */
	private BufferedImage imagePictoTitre = null;

	/**
	 * The icon fields are filled lazily and then reused, so a sprite set later has no effect on
	 * icons already built.
	 */
	private ImageIcon iconeLoupeRepos = null;

	private ImageIcon iconeLoupeSurvol = null;

	private ImageIcon iconeLoupeActif = null;

	private ImageIcon iconeColonneTriable = null;

	private ImageIcon iconeColTriAsc = null;

	private ImageIcon iconeColTriDesc = null;

	private ImageIcon iconeBtnMenuCtxCache = null;

	/**
	 * Message keys looked up by position. Several are passed to WDMSG, indices 11 to 17 are joined
	 * straight into exception text, and index 18 names the scroll-pane corner that holds the menu
	 * button.
	 */
	private static String[] messages = {
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars(""))
	};
	
	public WDTable()
	{
		super();

		table = new TableGridView(this);

		WDTableHeader tableHeader = new WDTableHeader(this, table.getColumnModel());

		table.setTableHeader(tableHeader);

		// Sets the forward focus traversal keys to plain Tab only, and the backward keys below to
		// Shift+Tab only.
		HashSet<AWTKeyStroke> keys = new HashSet<AWTKeyStroke>(1);
		keys.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, 0));

		table.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, keys);

		keys = new HashSet<AWTKeyStroke>(1);
		keys.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK));

		table.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, keys);

		// The search box is added to the outer container, not the scroll pane, so
		// afficherZoneDeRecherche can place it over the header using the scroller's offsets.
		searchField = new JTextField();
		searchField.setVisible(false);
		searchField.setBorder(BorderFactory.createLineBorder(Color.black));
		conteneur.add(searchField);

		zoneRechercheVisible = false;

		// The map, model and column model must exist before any ajouterColonne call. The column
		// model starts empty, so columns come only from explicit additions.
		columns = new LinkedHashMap<String, ColumnBase>();
		tableModel = new TableSortHelper(this);
		columnModel = new DefaultTableColumnModel();
		table.setColumnModel(columnModel);
		table.setModel(tableModel);
		table.setSelectionModel(creerModeleSelection());
		// A keystroke that starts editing moves focus into the editor component.
		table.setSurrendersFocusOnKeystroke(true);
		// Left non-opaque so the viewport and row backgrounds show through until
		// appliquerCouleurFond makes the table opaque.
		table.setOpaque(false);

		// Created after the table exists, because the default factory wraps the table field.
		scroller = creerScroller();

		// The icon comes from getIconeBtnMenuCtx before any sprite can be set, so the
		// IconResources icon is cached for the button.
		boutonMenuCtx = new BoutonMenuContextuel(this, getIconeBtnMenuCtx());
		boutonMenuCtx.setOpaque(true);
		boutonMenuCtx.setFocusPainted(false);
		boutonMenuCtx.addActionListener(new TableActionListener(this));

		scroller.setCorner(messages[18], boutonMenuCtx);

		scroller.setOpaque(false);
		scroller.getViewport().setBackground(Color.WHITE);
		// The vertical bar always takes space by default. The scrolling switches change this
		// policy only when ascenseurVertical is 1.
		scroller.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

		conteneur.add(scroller);

		// Columns keep their own widths. Spreading width changes is done by ancrerColonne, not by
		// JTable.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		table.addMouseListener(new TableCellMouseAdapter(this));

		table.getTableHeader().addMouseMotionListener(new TableHeaderMouseMotionAdapter(this));

		table.getTableHeader().addMouseListener(new TableHeaderMouseAdapter(this));

		table.getTableHeader().addMouseMotionListener(new TableHeaderMotionListener(this));

		ajouterEcouteurSelection();

		table.addKeyListener(new TableKeyAdapter(this));

		scroller.addComponentListener(new ScrollerComponentListener(this));

		scroller.getViewport().addComponentListener(new ViewportComponentListener(this));

		searchField.addFocusListener(new SearchFieldFocusListener(this));

		searchField.addKeyListener(new TableKeyListener(this));

		scroller.getHorizontalScrollBar().addMouseListener(new HorizontalScrollBarMouseAdapter(this));
		scroller.getVerticalScrollBar().addMouseListener(new VerticalScrollBarMouseAdapter(this));

		scroller.getViewport().addChangeListener(new ViewportChangeListener(this));
	}

	/**
	 * Overridable factory. Any override must wrap the table field, since the constructor calls it
	 * after creating the grid.
	 */
	protected JScrollPane creerScroller()
	{
		return new JScrollPane(table);
	}

	/**
	 * Overridable factory for the selection model. setModeSelection and setEtat later change its
	 * mode.
	 */
	protected DefaultListSelectionModel creerModeleSelection()
	{
		return new DefaultListSelectionModel();
	}

	public void ajouterEcouteurSelection()
	{
		table.getSelectionModel().addListSelectionListener(new TableSelectionListener(this));
	}

	/**
	 * Receives a selected row. Code 33 is raised only for a user selection of a row no later than
	 * the counter, and only when isSansSelection is false. On the first call, selectionEnAttente
	 * is still true: the stored row is left alone, and a read-only table with no-selection state
	 * loses its highlight. Later calls copy the JTable's selected row.
	 */
	public void ligneSelectectionne(int indiceLigne)
	{
		if (!estSelectionneParProgrammation())
		{
			if (indiceLigne <= indiceDerniereLigne && !isSansSelection())
				appelPCode(33);
		}

		if (!selectionEnAttente)
			ligneSelectionnee = getIndiceLigneSelectionnee();
		else if (!isEditable() && isSansSelection())
			table.clearSelection();

		selectionEnAttente = false;
	}

	/**
	 * Does nothing; the constructor already installs the selection listener.
	 */
	public void activerEcouteurSelection()
	{
	}

	/**
	 * The null check installs the click listener only once, so repeated calls do not stack
	 * listeners.
	 */
	public void activerEcouteurClic()
	{
		if (ecouteurClic == null)
		{
			ecouteurClic = new EcouteurClicTable(this);
			table.addMouseListener(ecouteurClic);
		}
	}

	/**
	 * Also called by setStyleSurvolMode9Images, so hover tracking starts as soon as a hover image
	 * exists.
	 */
	public void activerEcouteurMouvement()
	{
		if (ecouteurMouvement == null)
		{
			ecouteurMouvement = new EcouteurMouvementTable(this);
			table.addMouseMotionListener(ecouteurMouvement);
		}
	}

	/**
	 * Maps clicks, presses and releases to numbered appelPCode calls and propagerEvenementSouris
	 * kinds, after storing the pointer position in sourisX and sourisY. On a double click, the
	 * left button raises code 18 on the double-click button if one is set, otherwise code 31 (kind
	 * 2). The right button raises code 101 (kind 3).
	 */
	public void traiterEvenementSouris(MouseEvent event)
	{
		if (event.getID() == MouseEvent.MOUSE_CLICKED)
		{
			sourisX = event.getX();
			sourisY = event.getY();

			if (event.getClickCount() == 2)
			{
				switch (event.getButton())
				{
					case MouseEvent.BUTTON1:
						if (boutonDoubleClic != null)
							boutonDoubleClic.appelPCode(18);
						else
							appelPCode(31);

						propagerEvenementSouris(event, 2);
						break;
					case MouseEvent.BUTTON3:
						appelPCode(101);

						propagerEvenementSouris(event, 3);
						break;
					default:
						break;
				}
			}
			else if (etat != 4)
			{
				switch (event.getButton())
				{
					case MouseEvent.BUTTON1:
						if (etat != 1)
						{
							appelPCode(18);

							propagerEvenementSouris(event, 0);
						}
						break;
					case MouseEvent.BUTTON3:
						if (boutonClicDroit != null)
							boutonClicDroit.appelPCode(18);
						else
							appelPCode(30);

						propagerEvenementSouris(event, 1);

						// A column's menu is shown only when a clicked column is known. Its
						// right-click button runs unless that column is in state 4. Its own
						// context menu wins over the table's, and each menu is told which control
						// opened it.
						if (colonneClic != null)
						{
							if (colonneClic.getEtat().getInt() != 4 && colonneClic.getBoutonClicDroit() != null)
							{
								colonneClic.getBoutonClicDroit().appelPCode(18);
							}

							if (colonneClic._getMenuCtx() != null && colonneClic._getMenuCtx() instanceof WDMenuContextuel)
							{
								((WDMenuContextuel) colonneClic._getMenuCtx()).setNomChampOuverture(colonneClic.getNom().getString());
								colonneClic._getMenuCtx().afficherMenuContextuel(event);
							}
							else if (menuContextuel != null)
							{

								if (menuContextuel instanceof WDMenuContextuel)
								{
									((WDMenuContextuel) menuContextuel).setNomChampOuverture(getNom().getString());
								}
								menuContextuel.afficherMenuContextuel(event);
							}
						}
						break;
					default:
						break;
				}
			}
		}
		else
		if (event.getID() == MouseEvent.MOUSE_PRESSED)
		{
			sourisX = event.getX();
			sourisY = event.getY();

			switch (event.getButton())
			{
				case MouseEvent.BUTTON1:
					appelPCode(102);

					propagerEvenementSouris(event, 4);

					break;
				case MouseEvent.BUTTON2:
					appelPCode(103);

					break;
				case MouseEvent.BUTTON3:
					appelPCode(104);

					propagerEvenementSouris(event, 6);

					break;
				default:
					break;
			}
		}
		else
		if (event.getID() == MouseEvent.MOUSE_RELEASED)
		{
			sourisX = event.getX();
			sourisY = event.getY();

			switch (event.getButton())
			{
				case MouseEvent.BUTTON1:
					appelPCode(105);

					propagerEvenementSouris(event, 5);

					break;
				case MouseEvent.BUTTON2:
					appelPCode(106);
					break;
				case MouseEvent.BUTTON3:
					appelPCode(107);

					propagerEvenementSouris(event, 7);

					break;
				default:
					break;
			}
		}
	}

	/**
	 * Every motion event delivered here updates the pointer position and raises code 111.
	 */
	public void gestionMouvementSouris(MouseEvent event)
	{
		sourisX = event.getX();
		sourisY = event.getY();

		appelPCode(111);

	}

	/**
	 * Clears the new-row flag before the inherited exit-from-row handling runs.
	 */
	public void sortieSaisieLigne()
	{
		setNouveau(false);

		super.sortieSaisieLigne();

	}

	public JComponent getCompPrincipal()
	{
		return table;
	}

	public JComponent getCompConteneur()
	{
		return scroller;
	}

	public JTable getTable()
	{
		return table;
	}

	public boolean isTable()
	{
		return true;
	}

	public boolean isNoeud()
	{
		return true;
	}

	public TableSortHelper getTableModele()
	{
		return tableModel;
	}

	public JScrollPane getScroller()
	{
		return scroller;
	}

	public JTextField getZoneDeRecherche()
	{
		return searchField;
	}

	public void setLigneEnEdition(boolean bool)
	{
		ligneEnEdition = bool;
	}

	public boolean getLigneEnEdition()
	{
		return ligneEnEdition;
	}

	/**
	 * Raises code 19 only when moving to a different real row. For example, a change from 2 to 5
	 * raises it, while 5 to 5 or 5 to -1 only stores the value.
	 */
	public void setLigneEditee(int ligne)
	{
		if (ligneEditee != ligne && ligne != -1)
		{
			ligneEditee = ligne;
			appelPCode(19);
		}
		else
			ligneEditee = ligne;
	}

	public int getLigneEditee()
	{
		return ligneEditee;
	}

	/**
	 * The column managers are created here, after the window is known. Columns added earlier are
	 * not registered with them, because ajouterColonne skips null managers.
	 */
	public void setFenetre(WDFenetre fenetre)
	{
		super.setFenetre(fenetre);

		gestionnaireEntete = new GestionnaireColonne(this, true);
		gestionnaireColonnes = new GestionnaireColonne(this, false);
	}

	/**
	 * 0-based smallest selected row, or -1 when nothing is selected.
	 */
	public int getIndiceLigneSelectionnee()
	{
		return table.getSelectedRow();
	}

	public int getIndiceColonneSelectionnee()
	{
		return table.getSelectedColumn();
	}

	/**
	 * Overwrites the counter directly without touching the model.
	 */
	public void setIndiceMaxLigneSelectionnable(int indice)
	{
		indiceDerniereLigne = indice;
	}

	public int getIndiceMaxLigneSelectionnable()
	{
		return indiceDerniereLigne;
	}

	public int getFirstIndex()
	{
		return 0;
	}

	boolean estPremierIndice(int indice)
	{
		return indice == 0;
	}

	public int getIndiceColonneTriee()
	{
		return indiceColonneTriee;
	}

	public boolean getTriAsc()
	{
		return triAscendant;
	}

	public void setCouleurFondLignePaire(int couleur)
	{
		couleurFondLignePaire = ColorUtils.toSystemColor(couleur);
	}

	public void setCouleurFondLigneImpaire(int couleur)
	{
		couleurFondLigneImpaire = ColorUtils.toSystemColor(couleur);
	}

	public Color getCouleurFondLignePaire()
	{
		return couleurFondLignePaire;
	}

	public Color getCouleurFondLigneImpaire()
	{
		return couleurFondLigneImpaire;
	}

	public void setCouleurLignePaire(int couleur)
	{
		couleurLignePaire = ColorUtils.toSystemColor(couleur);
	}

	public void setCouleurLigneImpaire(int couleur)
	{
		couleurLigneImpaire = ColorUtils.toSystemColor(couleur);
	}

	/**
	 * A colour of -1 takes the scroller background so the separators blend in.
	 * getCouleurSeparateurVerticaux returns null while vertical lines are hidden.
	 */
	protected void setStyleSeparateurVerticaux(boolean afficherSeparateur, int couleurSeparateur)
	{
		if(couleurSeparateur==-1)
		{
			couleurSeparateurVerticaux = scroller.getBackground();
		}
		else
		{
			couleurSeparateurVerticaux = ColorUtils.toSystemColor(couleurSeparateur);
		}
		table.setShowVerticalLines(afficherSeparateur);
	}

	public Color getCouleurSeparateurVerticaux()
	{
		if(table.getShowVerticalLines())
		{	
			return couleurSeparateurVerticaux;
		}
		return null;
	}
	
	/**
	 * With separators, one pixel of vertical spacing is reserved for the grid line. Without them,
	 * the spacing is set to 0 and the row height drops by one pixel on each such call. A colour of
	 * -1 hides horizontal lines even when they were requested.
	 */
	protected void setStyleSeparateurHorizontaux(boolean afficherSeparateur, int couleurSeparateur)
	{
		if(afficherSeparateur)
	    {
	        table.setIntercellSpacing(new Dimension(0, 1));
	    }
	    else
	    {
	        table.setIntercellSpacing(new Dimension(0, 0));
	        table.setRowHeight(table.getRowHeight()-1);
	    }
	    table.setGridColor( ColorUtils.toSystemColor(couleurSeparateur));
	    if(couleurSeparateur==-1)
	    {
	        table.setShowHorizontalLines(false);
	    }
	    else
	    {
	        table.setShowHorizontalLines(afficherSeparateur);
	    }
	}
	
	
	public Color getCouleurLignePaire()
	{
		return couleurLignePaire;
	}

	public Color getCouleurLigneImpaire()
	{
		return couleurLigneImpaire;
	}

	/**
	 * Text colour priority: the column's own colour, then the model's colour for this cell by
	 * creation index, then the alternating colour. Even 0-based rows (0, 2, 4) use the paire
	 * colour.
	 */
	public Color getCouleurRGB(ColumnBase col, int ligne)
	{
		Color ct = null;
		if (col.getCouleurRGB() != null)
		{
			ct = col.getCouleurRGB();
		}
		else
		{
			ct = getTableModele().getCouleurCellule(ligne, col.getIndiceCreation());
			if (ct == null)
			{
				if (ligne % 2 == 0)
				{
					ct = getCouleurLignePaire();
				}
				else
				{
					ct = getCouleurLigneImpaire();
				}
			}
		}
		return ct;
	}

	/**
	 * Background follows the same priority: column colour, then cell colour, then the paire colour
	 * for even rows or the impaire colour for odd ones.
	 */
	public Color getCouleurFondRGB(ColumnBase col, int ligne)
	{
		Color ct = null;
		if (col.getCouleurFondRGB() != null)
		{
			ct = col.getCouleurFondRGB();
		}
		else
		{
			ct = getTableModele().getCouleurFondCellule(ligne, col.getIndiceCreation());
			if (ct == null)
			{
				if (ligne % 2 == 0)
				{
					ct = getCouleurFondLignePaire();
				}
				else
				{
					ct = getCouleurFondLigneImpaire();
				}
			}
		}
		return ct;
	}

	/**
	 * Uses the model's font for this cell when there is one, otherwise the column's font.
	 */
	public Font getPoliceCellule(ColumnBase col, int ligne)
	{
		Font ft = null;
		ft = getTableModele().getPoliceCellule(ligne, col.getIndiceCreation());

		if (ft == null)
		{
			ft = col.getPoliceColonne();
		}

		return ft;
	}

	/**
	 * The colour is always stored, but it is applied and repainted only once the window has been
	 * created.
	 */
	public void setCouleur(int couleur)
	{
		this.couleur = couleur;
		if (isFenetreCree())
		{
			appliquerCouleur(couleur);
			table.repaint();
		}
	}

	/**
	 * -1 switches the table to transparent. Any other value fills both alternating backgrounds
	 * with that one colour.
	 */
	public void setCouleurFond(int couleur)
	{
		couleurFond = couleur;
		if (isFenetreCree())
		{
			if (couleur == -1)
				appliquerCouleurFondTransparent();
			else
				appliquerCouleurFond(ColorUtils.toSystemColor(couleur));
			table.repaint();
		}
	}

	/**
	 * Revalidates after the inherited resize so the table layout follows the new size.
	 */
	public void setTailleChamp(int largeur, int hauteur) {
		super.setTailleChamp(largeur, hauteur);

		table.revalidate();
	}

	public int getHauteurLigneSelectionnee()
	{
		return table.getRowHeight(table.getSelectedRow());
	}

	/**
	 * Heights below 1 are ignored. While horizontal lines show, one pixel is added for the grid
	 * line and getHauteurLigne removes it again. For example, 20 stores 21 and reads back as 20.
	 */
	public void setHauteurLigne(int hauteur)
	{
		if (hauteur < 1)
			return;

		if (table.getShowHorizontalLines())
			table.setRowHeight(hauteur + 1);
		else
			table.setRowHeight(hauteur);
	}

	public WDEntier getHauteurLigne()
	{
		if (table.getShowHorizontalLines())
			return new WDEntier((int) (table.getRowHeight() - 1));
		else
			return new WDEntier((int) table.getRowHeight());
	}

	public WDEntier getHauteurLigneMax()
	{
		return new WDEntier(hauteurLigneMax);
	}

	public void setHauteurLigneMax(int hauteur)
	{
		hauteurLigneMax = hauteur;
	}

	protected void setSaisieEnCascade(boolean bool)
	{
		saisieEnCascade = bool;

	}

	protected void setEnregistrementSortieLigne(boolean bool)
	{
	}

	/**
	 * Returns the counter itself, which is one less than getNbElement and equals the number of
	 * filled rows.
	 */
	public WDEntier getOccurrence()
	{
		return new WDEntier(indiceDerniereLigne );
	}

	public WDEntier getNombreColonne()
	{
		return new WDEntier(table.getColumnCount());
	}

	/**
	 * Gives the column count, not a row count.
	 */
	public WDEntier getTaille()
	{
		return getNombreColonne();
	}

	/**
	 * Keeps the cursor the parent applied to the table, so other classes can restore it through
	 * getCurseur.
	 */
	public void setCurseurSouris(int curseurSouris)
	{
		super.setCurseurSouris(curseurSouris);
		curseur = table.getCursor();
	}

	protected void setAscenseurVertical(int vert)
	{
		super.setAscenseurVertical(vert);
		ascenseurVertical = vert;
	}

	protected void setRetourLigneParEntree(boolean bool)
	{
		retourLigneParEntree = bool;
	}

	public boolean getRetourLigneParEntree()
	{
		return retourLigneParEntree;
	}

	/**
	 * True while selection is disabled and no selection event has been handled yet, or when a
	 * read-only table has the row at the counter selected. That row follows the data and must not
	 * count as a selection.
	 */
	public boolean isSansSelection()
	{
		return selectionDesactivee && selectionEnAttente || !isEditable() && table.getSelectedRow() == indiceDerniereLigne;
	}

	/**
	 * Same test as isSansSelection, applied to a given row instead of the selected one.
	 */
	public boolean isSansSelection2(int indice)
	{
		return selectionDesactivee && selectionEnAttente || !isEditable() && indice == indiceDerniereLigne;
	}

	/**
	 * No selection band in state 4 or 5, or while selection is disabled.
	 */
	public boolean afficherBandeauSelection()
	{
		return !selectionDesactivee && etat != 5 && etat != 4;
	}

	public boolean isEditable()
	{
		return editable;
	}

	/**
	 * Adds the first blank row after the inherited setup, which raises the counter by one.
	 */
	public void initialiserObjet()
	{
		super.initialiserObjet();
		ajouterLigneVide();
	}

	/**
	 * The saved column widths and order are restored only when the saved table width equals the
	 * current initial width; otherwise ancrerColonne recomputes the widths. Each column then gets
	 * code 14 before the inherited init. Row 0 is selected with programmatic selection turned on,
	 * so ligneSelectectionne raises no code 33 for it.
	 */
	@SuppressWarnings("unchecked")
	public void init()
	{
		boolean bJscRes = false;
		if (persistant)
		{
			WDEntier resKey = PersistenceManager.getBackend().lireLargeurTable(this);
			if (resKey != null)
				bJscRes = resKey.getInt() == getLargeurInitiale().getInt();
		}

		for (ColumnBase theCol : columns.values())
		{
			if (bJscRes)
				restaurerColonne(theCol);

			theCol.appelPCode(14);
		}
		super.init();

		if (valeurInitiale == 1 || (valeurInitiale == 0 && !isMultiselection()))
		{
			setSelectionParProgrammation(true);
			table.setRowSelectionInterval(0, 0);
			ligneSelectionnee = 0;
			setSelectionParProgrammation(false);
		}

		// Must be set before ancrerColonne, which returns early until init has finished.
		initialisee = true;

		if (!bJscRes)
			ancrerColonne();
	}

	/**
	 * Takes a 1-based row. The programmatic flag stays on throughout, so the resulting selection
	 * event raises no user code. For example, 3 selects row 2, keeps it in row edit if a row was
	 * being edited, and scrolls it into view. Values of 0 or below and values past the counter
	 * clear both the selection and the editing.
	 */
	public void setValeur(WDObjet entier)
	{
		setSelectionParProgrammation(true);


		int indiceLigne = entier.getInt() - 1;

		// The upper bound includes the counter, so the blank entry row can be selected.
		if (indiceLigne >= 0 && indiceLigne <= indiceDerniereLigne)
		{
			table.setRowSelectionInterval(indiceLigne, indiceLigne);

			if (ligneEnEdition)
				setLigneEditee(indiceLigne);
			else
				setLigneEditee(-1);

			ligneSelectionnee = indiceLigne;

			celluleVisible(table.getSelectedRow(), table.getSelectedColumn());
		}
		else
		{
			ligneEnEdition = false;
			setLigneEditee(-1);
			ligneSelectionnee = -1;
			table.clearSelection();
		}
		setSelectionParProgrammation(false);
	}

	/**
	 * Gives a 1-based row, or -1 rather than 0 when nothing is selected.
	 */
	public WDObjet getValeur()
	{
		if (table.getSelectedRow() == -1)
			return new WDEntier(-1);


		return new WDEntier(table.getSelectedRow() + 1);
	}

	public void setValeurInitiale(WDObjet plusieurs)
	{
		setValeurInitiale(plusieurs.getInt());
	}

	public void setValeurInitiale(int val)
	{
		valeurInitiale = val;
	}

	public WDObjet getValeurInitiale()
	{
		return new WDEntier(valeurInitiale);
	}

	public String getNomType()
	{
		return WDMSG.getLibelle(messages[9]);
	}

	/**
	 * State 0 is enabled and editable, 1 is enabled and read-only, 4 is disabled, and 5 is
	 * read-only with selection turned off. Other values reach only the inherited setter. States 0,
	 * 1 and 5 refill the padding rows. States 4 and 5 first stop any open cell edit, so its value
	 * is committed and the editing row cleared. Leaving state 5 does not undo selectionDesactivee
	 * or single selection; setModeSelection does.
	 */
	public void setEtat(int etat)
	{
		super.setEtat(etat);

		switch (etat)
		{
			case 0:
				this.etat = etat;

				setLibelle(getLibelle());

				getCompLibelle().setEnabled(true);

				getCompPrincipal().setEnabled(true);
				getCompConteneur().setEnabled(true);
				scroller.getHorizontalScrollBar().setEnabled(true);
				scroller.getVerticalScrollBar().setEnabled(true);
				table.getTableHeader().setEnabled(true);
				
				ajouterLigneVirtuelle();

				editable = true;
				break;
			case 1:
				this.etat = etat;

				setLibelle(getLibelle());

				getCompLibelle().setEnabled(true);

				getCompPrincipal().setEnabled(true);
				getCompConteneur().setEnabled(true);

				scroller.getHorizontalScrollBar().setEnabled(true);
				scroller.getVerticalScrollBar().setEnabled(true);
				table.getTableHeader().setEnabled(true);

				ajouterLigneVirtuelle();

				editable = false;
				break;
			case 4:
				this.etat = etat;

				if (table.isEditing())
				{
					table.getCellEditor().stopCellEditing();

					setLigneEditee(-1);
					setLigneEnEdition(false);
				}

				setLibelle(getLibelle());

				getCompLibelle().setEnabled(false);

				getCompPrincipal().setEnabled(false);

				getCompConteneur().setEnabled(false);

				scroller.getVerticalScrollBar().setEnabled(false);

				scroller.getHorizontalScrollBar().setEnabled(false);
				table.getTableHeader().setEnabled(false);

				break;
			case 5:
				this.etat = etat;

				if (table.isEditing())
				{
					table.getCellEditor().stopCellEditing();

					setLigneEditee(-1);
					setLigneEnEdition(false);
				}

				setLibelle(getLibelle());

				getCompLibelle().setEnabled(true);

				getCompPrincipal().setEnabled(true);
				getCompConteneur().setEnabled(true);
				scroller.getHorizontalScrollBar().setEnabled(true);
				scroller.getVerticalScrollBar().setEnabled(true);
				table.getTableHeader().setEnabled(true);


				ajouterLigneVirtuelle();

				editable = false;
				selectionDesactivee = true;
				table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
				break;
			default:
				break;
		}
		// The menu button follows the table's enabled state, which only state 4 turns off here.
		if (boutonMenuCtx != null)
			boutonMenuCtx.setEnabled(table.isEnabled());
		table.getTableHeader().repaint();
	}

	/**
	 * Mode 3 is single selection, mode 4 is multiple intervals, and mode 5 is single selection
	 * with selection turned off. In state 5, selection stays off whatever mode is requested.
	 */
	protected void setModeSelection(int mode)
	{
		switch (mode)
		{
		case 3:
			selectionDesactivee = false;
			table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			break;
		case 4:
			selectionDesactivee = false;
			table.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
			break;
		case 5:
			selectionDesactivee = true;
			table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			break;
		default:
			break;
		}
		if(etat==5)
		{
			selectionDesactivee=true;
		}
	}

	protected boolean isMultiselection()
	{
		return table.getSelectionModel().getSelectionMode() == ListSelectionModel.MULTIPLE_INTERVAL_SELECTION;
	}

	public void setAvecColonneMultiligne(boolean avecColonneMultiligne)
	{
		this.avecColonneMultiligne = avecColonneMultiligne;
	}

	/**
	 * The name is lowercased to match the map keys.
	 */
	public ItemBase getFils(String nom)
	{
		ItemBase fils = null;

		fils = (ItemBase) columns.get(nom.toLowerCase());

		return fils;
	}

	/**
	 * Also returns null when the column is not of the requested kind according to WDObjetLocator.
	 */
	public ItemBase getFils(String nom, int genreCherche)
	{
		ItemBase fils = null;

		fils = (ItemBase) columns.get(nom.toLowerCase());

		if (fils == null || !WDObjetLocator.verifierType(fils, genreCherche))
			fils = null;

		return fils;
	}


	public ItemBase getFilsDirect(String nom)
	{
		ItemBase fils = null;
		fils = (ItemBase) columns.get(nom.toLowerCase());
		return fils;
	}

	@SuppressWarnings("rawtypes")
	public Iterator getLstFils()
	{
		if(columns != null)
		{
			return columns.values().iterator();
		}

		return null;
	}

	/**
	 * Takes a 1-based row; the valid range is 1 to counter + 1, so the blank entry row is
	 * included. An empty table and an out-of-range index each report an error through throwError.
	 * The final null is reached only if throwError returns.
	 */
	public WDObjet get(int indice)
	{
		if (indiceDerniereLigne < 0)
		{
			WDAPIJava.throwError(WDMSG.getMessage(messages[2]) + "\n" + WDMSG.formaterMessage(messages[1], getNom().getString(), indice + ""));
		}

		if (indice - 1 >= 0 && indice - 1 <= indiceDerniereLigne)
		{
			return new TableRow(this, indice);
		}

		WDAPIJava.throwError(WDMSG.formaterMessage(messages[10], getNom().getString()) + "\n" + WDMSG.formaterMessage(messages[0], indice + "", getNom().getString(), "", (indiceDerniereLigne + 1) + ""));

		return null;
	}

	/**
	 * Columns are looked up before the inherited elements, so a column wins when both share a
	 * name.
	 */
	public WDObjet getElement(String nom)
	{
		ItemBase fils = null;

		fils = getFilsDirect(nom);
		if (fils != null)
			return fils;

		return super.getElement(nom);
	}
	
	public void setNouveau(boolean bool)
	{
		nouveau = bool;
	}

	public WDBooleen getNouveau()
	{
		return new WDBooleen(nouveau);
	}

	/**
	 * Empty means the counter is 0, leaving only the blank row. A counter of -1 is not reported as
	 * empty.
	 */
	public WDBooleen getVide()
	{
		return new WDBooleen(indiceDerniereLigne == 0);
	}

	/**
	 * The browsed file, item, displayed item and filter setters accept and ignore their values.
	 * The getters return a new default WDChaine.
	 */
	public void setFichierParcouru(String nomFichier)
	{
	}

	public WDChaine getFichierParcouru()
	{
		return new WDChaine();
	}

	public void setRubriqueParcourue(String rubrique)
	{

	}

	public WDChaine getRubriqueParcourue()
	{

		return new WDChaine();
	}

	public void setRubriqueAffichee(String rubrique)
	{

	}

	public WDChaine getRubriqueAffichee()
	{

		return new WDChaine();
	}

	public void setFiltre(String filtre) {
	}

	public WDChaine getFiltre() {
		return new WDChaine();
	}

	/**
	 * The TableColumn takes the model's column count at that moment as its model index. The
	 * creation index is that count read again after addColumn, minus one, so both match only if
	 * the model count grows with the column model. A name already present, ignoring case, replaces
	 * the map entry but still adds another TableColumn.
	 */
	public void ajouterColonne(String nom, ColumnBase newColonne)
	{
		newColonne.setNom(nom);
		columns.put(nom.toLowerCase(), newColonne);
		newColonne.setPere(this);

		TableColumn newTableColumn = new TableColumn(table.getModel().getColumnCount());

		columnModel.addColumn(newTableColumn);

		newColonne.setIndiceCreation(table.getModel().getColumnCount() - 1);

		newColonne.setTable(this);

		if(gestionnaireColonnes != null)
		{
			gestionnaireColonnes.ajouterColonne(newColonne);
		}

		if(gestionnaireEntete != null)
		{
			gestionnaireEntete.ajouterColonne(newColonne);
		}
	}

	/**
	 * In an editable table a model row is appended; a read-only table only advances the counter.
	 * The return value is the new counter plus one, for example 4 when the counter goes from 2 to
	 * 3.
	 */
	public int ajouterLigneVide()
	{
		if (isEditable())
			tableModel.ajouterLigneVide();

		indiceDerniereLigne++;

		return indiceDerniereLigne + 1;
	}

	/**
	 * Targets the next visible, non-image column of the editing row. The move is queued with
	 * invokeLater so the current key handling finishes first. The event is consumed on every path
	 * so JTable's own binding does not move as well.
	 */
	public void selectionnerCelluleSuivante(KeyEvent e)
	{
		int indiceLigne = table.getEditingRow();

		// A one-element array so the queued task receives the computed column.
		int[] indiceColonne =
		{ table.getEditingColumn() + 1 };

		indiceColonne[0] = chercherColonneVisibleSuivante(indiceColonne[0], indiceColonne[0]);

		// -2 means no suitable column was found, so nothing moves.
		if (indiceColonne[0] == -2)
		{
			if (e != null) e.consume();
			return;
		}

		SwingUtilities.invokeLater(new SelectionCelluleSuivante(this, indiceColonne, indiceLigne, e));

		if (e != null) e.consume();
	}

	/**
	 * Mirrors selectionnerCelluleSuivante, scanning toward the left.
	 */
	public void selectionnerCellulePrecedente(KeyEvent e)
	{
		int indiceLigne = table.getEditingRow();

		int[] indiceColonne =
		{ table.getEditingColumn() - 1 };

		indiceColonne[0] = chercherColonneVisiblePrecedente(indiceColonne[0], indiceColonne[0]);

		if (indiceColonne[0] == -2)
		{
			if (e != null) e.consume();
			return;
		}

		SwingUtilities.invokeLater(new SelectionCellulePrecedente(this, indiceColonne, indiceLigne, e));

		if (e != null) e.consume();
	}

	/**
	 * The column comes from the selection, or from the editing column when nothing is selected; if
	 * neither exists nothing happens. From the row at the counter no move is made. Otherwise the
	 * open edit is committed before the move to the next row is queued.
	 */
	public void selectionnerCelluleLigneSuivante(KeyEvent e)
	{
		int indiceLigne = table.getEditingRow() + 1;

		int[] indiceColonne =
		{ table.getSelectedColumn() };

		if (indiceColonne[0] == -1)
		{
			indiceColonne[0] = table.getEditingColumn();
			if (indiceColonne[0] == -1)
			{
				if (e != null) e.consume();
				return;
			}
		}

		if ((indiceLigne - 1) != indiceDerniereLigne)
		{
			table.getCellEditor().stopCellEditing();
			SwingUtilities.invokeLater(new SelectionCelluleLigneSuivante(this, indiceLigne, indiceColonne));
		}

		if (e != null) e.consume();
	}

	/**
	 * Mirrors selectionnerCelluleLigneSuivante. From row 0 the target is -1, so nothing moves.
	 */
	public void selectionnerCelluleLignePrecedente(KeyEvent e)
	{
		int indiceLigne = table.getEditingRow() - 1;

		int[] indiceColonne =
		{ table.getSelectedColumn() };

		if (indiceColonne[0] == -1)
		{
			indiceColonne[0] = table.getEditingColumn();
			if (indiceColonne[0] == -1)
			{
				if (e != null) e.consume();
				return;
			}
		}

		if (indiceLigne != -1)
		{
			table.getCellEditor().stopCellEditing();
			SwingUtilities.invokeLater(new SelectionCelluleLignePrecedente(this, indiceLigne, indiceColonne));
		}

		if (e != null) e.consume();
	}

	/**
	 * If row 0 is not yet selected, it is selected and opened for editing in the current column,
	 * and the editor component takes focus. If row 0 is already selected, editing stops and row 0
	 * stays selected with no edit. Code 20 is raised in both cases before the row changes.
	 */
	public void selectionnerPremiereLigne(KeyEvent e)
	{
		final int indiceLigne = 0;

		int indiceColonne = getIndiceColonneSelectionnee();

		if(getIndiceLigneSelectionnee() != 0)
		{
			appelPCode(20);
			table.setRowSelectionInterval(indiceLigne, indiceLigne);
			setLigneEditee(indiceLigne);
			ligneSelectionnee = indiceLigne;
			editerCellule(indiceLigne,indiceColonne);
			table.setEditingRow(indiceLigne);
			table.setEditingColumn(indiceColonne);

			((CellEditorComponent) table.getCellEditor(indiceLigne, indiceColonne)).getComposant().grabFocus();

			celluleVisible(indiceLigne, indiceColonne);
		}
		else
		{
			table.clearSelection();

			table.getCellEditor().stopCellEditing();


			appelPCode(20);

			setLigneEditee(-1);
			setLigneEnEdition(false);

			table.setRowSelectionInterval(indiceLigne, indiceLigne);
			ligneSelectionnee = indiceLigne;
		}

		if (e != null) e.consume();
	}

	/**
	 * Same as selectionnerPremiereLigne, but the target is the last selectable row, the counter.
	 */
	public void selectionnerDerniereLigne(KeyEvent e)
	{
		final int indiceLigne = getIndiceMaxLigneSelectionnable();

		int indiceColonne = getIndiceColonneSelectionnee();

		if(getIndiceLigneSelectionnee() != getIndiceMaxLigneSelectionnable())
		{
			appelPCode(20);
			table.setRowSelectionInterval(indiceLigne, indiceLigne);
			setLigneEditee(indiceLigne);
			ligneSelectionnee = indiceLigne;
			editerCellule(indiceLigne,indiceColonne);
			table.setEditingRow(indiceLigne);
			table.setEditingColumn(indiceColonne);

			((CellEditorComponent) table.getCellEditor(indiceLigne, indiceColonne)).getComposant().grabFocus();

			celluleVisible(indiceLigne, indiceColonne);
		}
		else
		{
			table.clearSelection();

			table.getCellEditor().stopCellEditing();


			appelPCode(20);

			setLigneEditee(-1);
			setLigneEnEdition(false);

			table.setRowSelectionInterval(indiceLigne, indiceLigne);
			ligneSelectionnee = indiceLigne;
		}

		if (e != null) e.consume();
	}

	/**
	 * Linear search in creation order, matching either the creation index or the current view
	 * index as chosen by the flag. Returns null when no column matches.
	 */
	public ColumnBase getColonneParIndice(int indice, boolean indiceCreation)
	{
		ColumnBase curColumn = null;

		for (ColumnBase column : columns.values())
		{
			if (indiceCreation && column.getIndiceCreation() == indice || !indiceCreation && column.getIndiceCourant() == indice)
			{
				curColumn = column;
				break;
			}
		}

		return curColumn;
	}

	/**
	 * Scans right from indiceColonneRecursive, one recursion per column, until it finds a visible
	 * column that is not a WDColonneImage. Passing the last column returns the column count
	 * itself. An empty map returns -2. For example, in four columns with 2 hidden, starting at 2
	 * skips column 2 and returns 3.
	 */
	int chercherColonneVisibleSuivante(int indiceColonneOrigine, int indiceColonneRecursive)
	{
		if (indiceColonneRecursive == table.getColumnCount())
		{
			return indiceColonneRecursive;
		}

		int indiceModele = table.convertColumnIndexToModel(indiceColonneRecursive);

		// without a match, the last column of the map is the one checked
		ColumnBase cl = null;
		Iterator<ColumnBase> lstCol = columns.values().iterator();
		while (lstCol.hasNext())
		{
			cl = lstCol.next();

			if (cl.getIndiceCreation() == indiceModele)
			{
				break;
			}
		}

		if (cl != null)
		{
			if (cl.getVisible().getBoolean() && !(cl instanceof WDColonneImage))
			{
				return indiceColonneRecursive;
			}

			indiceColonneRecursive++;

			if (indiceColonneRecursive == indiceColonneOrigine)
			{
				return -2;
			}

			return chercherColonneVisibleSuivante(indiceColonneOrigine, indiceColonneRecursive);
		}

		return -2;
	}

	/**
	 * Mirrors the rightward scan toward the left. Passing column 0 returns -1, and an empty map
	 * also gives -1.
	 */
	private int chercherColonneVisiblePrecedente(int indiceColonneOrigine, int indiceColonneRecursive)
	{
		if (indiceColonneRecursive == -1)
		{
			return indiceColonneRecursive;
		}

		int indiceModele = table.convertColumnIndexToModel(indiceColonneRecursive);

		ColumnBase cl = null;
		Iterator<ColumnBase> lstCol = columns.values().iterator();
		while (lstCol.hasNext())
		{
			cl = lstCol.next();

			if (cl.getIndiceCreation() == indiceModele)
			{
				break;
			}
		}

		if (cl != null)
		{
			if (cl.getVisible().getBoolean() && !(cl instanceof WDColonneImage))
			{
				return indiceColonneRecursive;
			}

			indiceColonneRecursive--;

			if (indiceColonneRecursive == indiceColonneOrigine) return -1;

			return chercherColonneVisiblePrecedente(indiceColonneOrigine, indiceColonneRecursive);
		}

		return -1;
	}

	/**
	 * getCellRect returns table coordinates, while the viewport expects coordinates relative to
	 * its view. The view position is therefore subtracted first: a cell at y=400 with the view at
	 * y=300 becomes y=100.
	 */
	public void celluleVisible(int ligne, int colonne)
	{
		JViewport viewport = scroller.getViewport();

		Rectangle rect = table.getCellRect(ligne, colonne, true);

		Point p = viewport.getViewPosition();
		rect.setLocation(rect.x - p.x, rect.y - p.y);

		viewport.scrollRectToVisible(rect);
	}

	/**
	 * Ends any cell edit, splits the text on tabs, and pads with empty strings up to the model's
	 * column count. String.split drops trailing empty fields, so "a\tb\t\t" with 4 columns also
	 * becomes {a, b, "", ""}. Longer input is returned as split.
	 */
	public String[] construitLigne(final String la_ligne)
	{
		editerCellule(-1,-1);

		int colonnes = tableModel.getColumnCount();
		String[] laLigne = la_ligne.split("\t");

		if(laLigne.length < colonnes)
		{
			String[] ret = new String[colonnes];
			Arrays.fill(ret, "");
			System.arraycopy(laLigne, 0, ret, 0, laLigne.length);
			return ret;
		}
		else
		{
			return laLigne;
		}
	}


	/**
	 * When the array is already long enough, the same array is returned; otherwise a padded copy
	 * is made.
	 */
	public String[] construitLigne(String[] laLigne)
	{
		editerCellule(-1,-1);
		int colonnes = tableModel.getColumnCount();

		if(laLigne.length < colonnes)
		{
			String[] ret = new String[colonnes];
			Arrays.fill(ret, "");
			System.arraycopy(laLigne, 0, ret, 0, laLigne.length);
			return ret;
		}
		else
		{
			return laLigne;
		}
	}

	/**
	 * Selects the first model row whose value in the column starts with the search text, ignoring
	 * case, and scrolls to it. Empty search text selects nothing, and null cells are skipped,
	 * including padding rows.
	 */
	public void rechercheValeur(int indiceColonne)
	{
		for(int n = 0; n < tableModel.getRowCount(); n++)
		{
			Object objet = tableModel.getValueAt(n, indiceColonne);

			if(objet != null && searchField.getText().compareTo("") != 0 && objet.toString().toLowerCase().startsWith(searchField.getText().toLowerCase()))
			{
				table.setRowSelectionInterval(n, n);
				celluleVisible(n, indiceColonne);
				break;
			}
		}
	}

	public boolean ajouterElement(String textLigne)
	{
		return ajouterLigne(construitLigne(textLigne)) >= 0;
	}

	/**
	 * While a multi-column sort is active, the row goes to its sorted place. Otherwise it is
	 * inserted at the counter, just before the blank or unselectable row, and the counter
	 * advances. The result is the new counter, which is the row's 1-based number. For example,
	 * with 2 filled rows the row lands at index 2 and 3 is returned. Any exception gives -1.
	 */
	public int ajouterLigne(String[] laLigne)
	{

		if(colonnesTriees != null && colonnesTriees.length > 0)
		{
			return ajouterLigneAvecTri(laLigne);
		}


		int indice = 0;
		try
		{
			laLigne = construitLigne(laLigne);
			tableModel.insererLigne(indiceDerniereLigne, laLigne);
			indice = ++indiceDerniereLigne;
			ajusterLigneVirtuelle();


			// When this insertion produced the first row, row 0 becomes selected.
			if (indiceDerniereLigne <= 1)
			{
				table.clearSelection();
				table.addRowSelectionInterval(0, 0);
			}

		}
		catch (Exception e)
		{
			indice = -1;
		}
		if (indice != -1)
			setNouveau(true);
		return indice;
	}

	/**
	 * Walks rows 0 to the counter, comparing the new row's text in the current key column with
	 * each row's value, and moves past rows that belong before it. It stops at the first null
	 * cell, then inserts with sorting bypassed. For example, with key {1}, values a, c, e and new
	 * value d, it passes a and c and stops at e with indice 2. The 0-based index is returned, not
	 * insererLigne's 1-based one.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public int ajouterLigneAvecTri(String[] laLigne)
	{
		int indice = 0;
		int indiceS = 0;

		int tablTrie = colonnesTriees[indiceS];
		boolean tablTrieSens = tablTrie >= 0;

		// The signed 1-based code gives the model column as abs minus 1, and the direction by its
		// sign.
		int tablTrieColonne = Math.abs(tablTrie) - 1;

		// on equal values, the next sort column decides without moving to the next row
		while(indice <= indiceDerniereLigne)
		{
			Object tablTrieLigneValeur = tableModel.getValueAt(indice, tablTrieColonne);
			if(tablTrieLigneValeur == null)
			{
				break;
			}

			int compar;
			// A row array too short for the key column compares as an empty string.
			if (tablTrieColonne < laLigne.length)
				compar = ((Comparable) laLigne[tablTrieColonne]).compareTo(tablTrieLigneValeur);
			else
				compar = ((Comparable) "").compareTo(tablTrieLigneValeur);

			if(compar == 0)
			{
				if((colonnesTriees.length - 1) > indiceS)
				{
					indiceS++;

					tablTrie = colonnesTriees[indiceS];
					tablTrieSens = tablTrie >= 0;
					tablTrieColonne = Math.abs(tablTrie) - 1;
					continue;
				}
			}
			else if(compar < 0)
			{
				if(!tablTrieSens)
				{
					indice++;
					continue;
				}
			}
			else if(tablTrieSens)
			{
				indice++;
				continue;
			}
			// A tie on the last key, or a row that must come after the new one, ends the scan.
			break;
		}

		// The position is passed as 1-based, and false stops insererLigne from sorting again.
		insererLigne(laLigne, indice + 1, false);

		return indice;
	}

	/**
	 * Clears editing and selection, sets the counter to -1 and empties the model. It then refills
	 * the padding rows and adds the blank row, which brings the counter back to 0.
	 */
	public void supprimerTout()
	{
		editerCellule(-1,-1);

		ligneEnEdition = false;
		setLigneEditee(-1);
		ligneSelectionnee = -1;

		table.clearSelection();
		indiceDerniereLigne = -1;

		tableModel.setNbLignes(0);

		ajouterLigneVirtuelle();
		ajouterLigneVide();
	}

	/**
	 * Returns when nothing is selected or the first selected row is not below the counter.
	 * Otherwise it walks the selection array from its last entry to its first, re-reading the
	 * selection each pass, and lowers the counter once per deleted row. After a single-row delete
	 * outside row edit, the selection is put back near the deleted row.
	 */
	public void supprimerElementSelectionne()
	{
		editerCellule(-1,-1);

		int indiceLigne = table.getSelectedRow();
		int nbLignesSelect = table.getSelectedRows().length;

		if (indiceLigne == -1 || !(table.getSelectedRow() < indiceDerniereLigne))
		{
			return;
		}

		for (int n = nbLignesSelect - 1; n >= 0; n--)
		{
			tableModel.supprimerLigne(table.getSelectedRows()[n]);

			if(!getLigneEnEdition() && nbLignesSelect < 2)
			{
				if ( (!isEditable() && indiceLigne == indiceDerniereLigne-1) || (isEditable() && indiceLigne == indiceDerniereLigne))
				{
					if (indiceLigne != 0)
						table.setRowSelectionInterval(indiceLigne - 1, indiceLigne - 1);
				}
				else
					table.setRowSelectionInterval(indiceLigne, indiceLigne);
			}

			indiceDerniereLigne--;
		}

		ligneEnEdition = false;
		setLigneEditee(-1);

		ligneSelectionnee = -1;
	}

	/**
	 * Takes a 1-based row. Position counter + 1, the blank row, passes the range check but deletes
	 * nothing. Outside that range, an empty table and an out-of-range index raise different
	 * messages.
	 */
	public void supprimerElementA(int index) throws WDException
	{
		if (index - 1 < 0 || index - 1 > indiceDerniereLigne)
		{

			if (indiceDerniereLigne < 0)
			{
				throw new WDException(WDMSG.getMessage(messages[2]) + "\n" + WDMSG.formaterMessage(messages[1], getNom().getString(), index + ""));
			}

			throw new WDException(WDMSG.formaterMessage(messages[0], index + "", getNom().getString(), "", (indiceDerniereLigne + 1) + ""));
		}

		if ((index - 1) != indiceDerniereLigne)
		{
			editerCellule(-1,-1);

			// Holds the selected row index, not a count.
			int nbLignesSelect = table.getSelectedRow();

			tableModel.supprimerLigne(index - 1);

			// The selection is restored near the deleted row only in single-selection tables that
			// are not in row edit. Otherwise it is cleared.
			if(!getLigneEnEdition() && nbLignesSelect != -1 && table.getSelectionModel().getSelectionMode() != ListSelectionModel.MULTIPLE_INTERVAL_SELECTION)
			{
				if ( (!isEditable() && nbLignesSelect == indiceDerniereLigne-1) || (isEditable() && nbLignesSelect == indiceDerniereLigne))
				{
				    if (nbLignesSelect == 0)
					    table.setRowSelectionInterval(0, 0);
				    else
				        table.setRowSelectionInterval(nbLignesSelect - 1, nbLignesSelect - 1);
			    }
			    else
				    table.setRowSelectionInterval(nbLignesSelect, nbLignesSelect);
			}
			else
			{
				table.clearSelection();
			}

			indiceDerniereLigne--;

			ligneEnEdition = false;
			setLigneEditee(-1);

			ligneSelectionnee = -1;
		}
	}

	/**
	 * Commits any open edit, then clamps the 1-based position into the view range: 0 or less goes
	 * first, too large goes last. The column is moved from its current view index. An unknown name
	 * raises an exception.
	 */
	public void deplacerColonne(String nom, int position) throws WDException
	{
		if (table.getCellEditor() != null)
			table.getCellEditor().stopCellEditing();

		int indiceDeplacement = position - 1;
		if (indiceDeplacement < 0)
			indiceDeplacement = 0;
		else if (indiceDeplacement >= table.getColumnCount())
			indiceDeplacement = table.getColumnCount() - 1;

		ColumnBase col = (ColumnBase)columns.get(nom.toLowerCase());
		if(col != null)
		{
			int indice = table.convertColumnIndexToView(col.getColonneTable().getModelIndex());


			table.moveColumn(indice, indiceDeplacement);
		}
		else
		{
			throw new WDException(WDMSG.formaterMessage(messages[7], nom, getNom().getString()));
		}
	}

	/**
	 * Takes a 1-based model index. Position count + 1 passes the check and gives an empty name.
	 * Each column is matched by its TableColumn's model index.
	 */
	public String getNomColonne(int indice) throws WDException
	{
		indice--;

		if(indice < 0 || indice > table.getColumnCount())
		{
			throw new WDException(WDMSG.formaterMessage(messages[3], "") + "\n" + WDMSG.formaterMessage(messages[4], "", table.getColumnCount() + ""));
		}

		if(indice == table.getColumnCount())
		{
			return "";
		}

		for (Iterator<?> itr = columns.keySet().iterator(); itr.hasNext();)
		{
			String key = (String) itr.next();

			ColumnBase col = (ColumnBase) columns.get(key.toLowerCase());

			if (col.getColonneTable().getModelIndex() == indice)
			{
				return col.getNom().getString();
			}
		}
		return "";
	}

	/**
	 * With indexOrigine 0, the result is the 1-based view position, or 0 for a hidden column. Any
	 * other value gives the 1-based model index.
	 */
	public int getIndiceColonne(String nom, int indexOrigine) throws WDException
	{
		ColumnBase col = (ColumnBase) columns.get(nom.toLowerCase());

		if(col != null)
		{
			if(indexOrigine == 0)
			{
				if (!col.getVisible().getBoolean())
					return 0;

				return table.convertColumnIndexToView(col.getColonneTable().getModelIndex()) + 1;
			}
			return col.getColonneTable().getModelIndex() + 1;
		}
		else
		{
			throw new WDException(WDMSG.formaterMessage(messages[7], nom, getNom().getString()));
		}
	}

	/**
	 * Builds tab-separated column names from colonnesTriees, or from the single sorted column when
	 * only that is set; descending columns get a leading '-'. For example, {2, -1} with column 0
	 * named A and column 1 named B gives "B\t-A". An index with no matching column is skipped
	 * without adding an extra tab.
	 */
	public String getListeColonneTriees()
	{
		StringBuffer buffTabCol = new StringBuffer();
		boolean premierPassage = true;

		int[] indiceCol = null;

		if(colonnesTriees != null)
		{
			indiceCol = colonnesTriees;
		}
		else if(indiceColonneTriee != -1)
		{
			int mappage = indiceColonneTriee + 1;
			if(!triAscendant)
			{
				mappage *= -1;
			}

			indiceCol = new int[]{mappage};
		}

		if(indiceCol != null)
		{
			for(int n = 0; n < indiceCol.length; n++)
			{
				int indice = indiceCol[n];

				int colIndice = Math.abs(indice) -1;

				ColumnBase col = getColonneParIndice(colIndice, true);
				if(col != null)
				{
					if(!premierPassage)
					{
						buffTabCol.append("\t");
					}
					premierPassage = false;

					if(indice < 0)
					{
						buffTabCol.append('-');
					}
					buffTabCol.append(col._getNom());
				}
			}
		}

		return buffTabCol.toString();
	}

	/**
	 * Reports that the property is not available on a table and returns null.
	 */
	public WDOperand getValeurAffichee()
	{
		erreurAppelPropriete(WDMSG.getTexte(messages[8]));
		return null;
	}


	public int getNbElement()
	{
		return indiceDerniereLigne + 1;
	}

	/**
	 * Probes half a row above the viewport's bottom edge, so a last row that barely shows is not
	 * counted. The row found is capped at the counter and made 1-based. A probe that hits no row
	 * gives 0.
	 */
	protected int getIndiceDernierElement()
	{
		Point p1 = scroller.getViewport().getViewPosition();

		p1.y += scroller.getViewport().getHeight() - (table.getRowHeight() / 2);

		int indiceDernierElement = table.rowAtPoint(p1);
		if (indiceDernierElement > indiceDerniereLigne)
		{
			indiceDernierElement = indiceDerniereLigne;
		}

		return indiceDernierElement + 1;
	}

	/**
	 * The row at the viewport's top edge, capped at the counter and made 1-based. A probe that
	 * hits no row gives 0.
	 */
	protected int getIndicePremierElement()
	{
		Point p = scroller.getViewport().getViewPosition();
		int indicePremierElement = table.rowAtPoint(p);
		if (indicePremierElement > indiceDerniereLigne)
		{
			indicePremierElement = indiceDerniereLigne;
		}
		return indicePremierElement + 1;
	}

	protected int getNbTotalElement()
	{
			return indiceDerniereLigne + 1;
	}

	public int getNbColonne()
	{
		return tableModel.getColumnCount();
	}
	/**
	 * Counts the rows between points one pixel inside the top and bottom viewport edges, padding
	 * rows included. For example, rows 3 to 12 give 10.
	 */
	public int getNbLigneVisible()
	{
		int pos = (int) scroller.getViewport().getViewPosition().getY();
		int size = (int) scroller.getViewport().getExtentSize().getHeight();

		int prePos = table.rowAtPoint(new Point(0, pos + 1));
		int postPos = table.rowAtPoint(new Point(0, pos + size - 1));

		int numLigne = postPos - prePos + 1;
		return numLigne;
	}

	/**
	 * The visible count, capped by the number of rows, the counter plus one.
	 */
	public int getNbLigneAffichee()
	{
		int nbLigneVisible = getNbLigneVisible();
		return (getNbElement() <= nbLigneVisible)?getNbElement():nbLigneVisible;
	}

	/**
	 * The counter, which equals the number of filled rows.
	 */
	public int getNbLigne()
	{
		return indiceDerniereLigne;
	}


	/**
	 * Stored 0-based for comparison with creation indices in ancrerColonne.
	 */
	public void setNumColonneAncree(int colAnc)
	{
		numColonneAncree = colAnc - 1;
	}

	/**
	 * Both modifierElement forms do nothing; row changes go through modifierElementTable and
	 * modifierLigne.
	 */
	public void modifierElement(String ligne, int indice) throws WDException
	{
	}

	public void modifierElement(String element)
	{
	}

	public void modifierElementTable(String la_ligne, int index) throws WDException
	{
		modifierLigne(construitLigne(la_ligne), index);
	}

	/**
	 * Takes a 1-based row; -1 means the selected row and does nothing when none is selected. The
	 * valid range is 1 to counter + 1, so the blank row can be filled. Values are written with
	 * JTable.setValueAt by view column, so after a column move they follow the displayed order.
	 */
	public void modifierLigne(String[] la_ligne, int index) throws WDException
	{

		if(index == -1 && table.getSelectedRow() == -1)
		{
			return;
		}

		if(index == -1 && table.getSelectedRow() != -1)
		{
			index = table.getSelectedRow() + 1;
		}
		else
		{
			if(index < 1 || index > (getIndiceMaxLigneSelectionnable() + 1))
			{
				if (getIndiceMaxLigneSelectionnable() < 0)
				{
					throw new WDException(WDMSG.getMessage(messages[2]) + "\n" + WDMSG.formaterMessage(messages[1], getNom().getString(), index + ""));
				}


				throw new WDException(WDMSG.formaterMessage(messages[0], index + "", getNom().getString(), "", (indiceDerniereLigne + 1) + ""));
			}
		}

		la_ligne = construitLigne(la_ligne);

		int hauteurPrecedentLigne = table.getRowHeight();

		for(int n = 0; n < la_ligne.length; n++)
		{
			table.setValueAt(la_ligne[n], index - 1, n);
		}

		// If the writes did not lower the uniform row height, the row's own height is reset to
		// that uniform height.
		if (hauteurPrecedentLigne <= table.getRowHeight())
		{
			table.setRowHeight(index-1,table.getRowHeight());
		}

		// Filling the blank row of an editable table turns it into a filled row by advancing the
		// counter. No new blank row is added here.
		if(index - 1 == indiceDerniereLigne)
		{
			if(isEditable())
			{
				indiceDerniereLigne++;
			}
		}
	}

	public void modifierElementTable(String ligne)
	{
		modifierLigne(construitLigne(ligne));
	}

	/**
	 * Edits the selected row; does nothing when no row is selected.
	 */
	public void modifierLigne(String[] la_ligne)
	{
		int index = table.getSelectedRow();
		if(index != -1)
		{
			modifierLigne(la_ligne, index + 1);
		}
	}

	public boolean insererElement(String la_ligne, int indice)
	{
		return insererLigne(construitLigne(la_ligne), indice) >= 0;
	}

	public int insererLigne(String[] la_ligne, int index)
	{
		return insererLigne(la_ligne, index, true);
	}

	/**
	 * Maps the 1-based position. Anything above the counter goes in at the counter, before the
	 * blank row. -1 means the selected row, or the counter when none is selected. 0 and values
	 * below -1 go to row 0, and anything else to position - 1. For example, with counter 3, both
	 * 10 and 4 insert at index 3. Returns the 1-based row, or -1 on an exception.
	 */
	public int insererLigne(String[] la_ligne, int index, boolean honorerTri)
	{
		if(honorerTri && colonnesTriees != null && colonnesTriees.length > 0)
		{
			return ajouterLigneAvecTri(la_ligne);
		}

		int indice = index;
		if(indice > indiceDerniereLigne)
		{
			indice = indiceDerniereLigne;
		}
		else
		if(indice == -1)
		{
			if(table.getSelectedRow() == -1)
			{
				indice = indiceDerniereLigne;
			}
			else
			{
				indice = table.getSelectedRow();
			}
		}
		else if(indice <= 0)
		{
			indice = 0;
		}
		else
		{

			indice = indice - 1;
		}

		try
		{
			la_ligne = construitLigne(la_ligne);
			tableModel.insererLigne(indice, la_ligne);
			indiceDerniereLigne++;
			ajusterLigneVirtuelle();

			// Scrolls the inserted row into view in the selected column.
			celluleVisible(indice, table.getSelectedColumn());

			if(indiceDerniereLigne <= 1)
			{
				table.clearSelection();
				table.addRowSelectionInterval(0, 0);
			}
		}
		catch(Exception e)
		{
			indice = -1;
		}

		if(indice >= 0)
		{
			setNouveau(true);
			return indice + 1;
		}
		else
		{
			return indice;
		}
	}

	/**
	 * Inserts a row of nulls, which construitLigne leaves unpadded because the length already
	 * matches. It goes before the selected row, or at the counter when nothing is selected.
	 */
	public void insererLigne()
	{
		int lIndice;
		if(table.getSelectedRow() == -1)
		{
			lIndice = indiceDerniereLigne + 1;
		}
		else
		{
			lIndice = table.getSelectedRow() + 1;
		}

		insererLigne(new String[tableModel.getColumnCount()], lIndice);
	}

	/**
	 * Same placement as insererLigne() for a tab-separated text row.
	 */
	public boolean insererElement(String la_ligne)
	{
		int lIndice;
		if(table.getSelectedRow() == -1)
		{
			lIndice = indiceDerniereLigne + 1;
		}
		else
		{
			lIndice = table.getSelectedRow() + 1;
		}
		return insererElement(la_ligne, lIndice);
	}


	/**
	 * Scrolls so that 1-based row ligne sits at the top; -1 uses the selected row and returns when
	 * none is selected. Values below 0 retry with 1, and values above counter + 1 retry with
	 * counter + 1. The scroller is validated first so cell rectangles match the current layout.
	 */
	public void getPosition(int ligne) throws WDException
	{
		scroller.validate();

		WDAPIVM.multitache(-1);


		if(ligne == -1)
		{
			ligne = table.getSelectedRow();
			if(ligne == -1)
			{
				return;
			}
			else
			{
				ligne++;
			}
		}
		if(ligne - 1 < -1)
		{
			getPosition(1);
			return;
		}

		if(ligne - 1 > indiceDerniereLigne)
		{
			getPosition(indiceDerniereLigne + 1);
			return;
		}

		JViewport viewport = scroller.getViewport();

		int curPosition = ligne - 1;

		Rectangle visibleRect = table.getCellRect(curPosition,0, true);


		// When too little content lies below the row to fill the viewport, the bar goes to its
		// maximum instead. For example, view height 1000, row y 900 and viewport 300 give 100,
		// which is less than 300.
		if(viewport.getViewSize().getHeight() - visibleRect.y > viewport.getHeight())
		{
			viewport.setViewPosition(new Point(visibleRect.x, visibleRect.y));
		}
		else
		{
			scroller.getVerticalScrollBar().setValue(scroller.getVerticalScrollBar().getMaximum());
		}
	}

	/**
	 * 1-based row at the top edge of the viewport, or 0 when no row is there.
	 */
	public int getPosition()
	{
		Point p1 = scroller.getViewport().getViewPosition();
		return table.rowAtPoint(p1) + 1;
	}

	/**
	 * The nth entry (1-based) of the selected rows as a 1-based row, or -1 when n is outside 1 to
	 * the selection count.
	 */
	public int getElementSelectionne(int indice)
	{
		if (!(indice-1 < table.getSelectedRows().length && indice - 1>=0))
		{
			return -1;
		}
		else
		{
			return table.getSelectedRows()[indice-1] + 1;
		}
	}

	public int getElementSelectionne()
	{
		if(table.getSelectedRow() == -1)
		{
			return -1;
		}

		return table.getSelectedRow() + 1;
	}

	/**
	 * Counts the selected rows up to and including the counter, so a selected blank row is counted
	 * and padding rows are not.
	 */
	public int getNbElementSelectionne()
	{
		if(table.getSelectedRow() == -1)
			return 0;

		int nb = 0;
		for(int n = 0; n < table.getSelectedRows().length; n++)
		{
			if(table.getSelectedRows()[n] <= indiceDerniereLigne)
			{

				nb++;
			}
		}

		return nb;
	}

	/**
	 * Removes the selection from every model row, padding included.
	 */
	public void supprimerSelection()
	{
		table.removeRowSelectionInterval(0, table.getRowCount() - 1);
	}

	/**
	 * Takes 1-based rows; 0 clears the whole selection. Another out-of-range value raises an
	 * exception after the earlier entries have already been deselected.
	 */
	public void supprimerSelection(int[] listeIndice) throws WDException
	{

		for(int index = 0; index < listeIndice.length; index++)
		{
			int num = listeIndice[index] - 1;

			if(num >= 0 && num <= indiceDerniereLigne)
			{
				table.removeRowSelectionInterval(num, num);
			}
			else if(num == -1)
			{
				supprimerSelection();
			}
			else
			{
				if(indiceDerniereLigne < 0)
				{
					throw new WDException(WDMSG.getMessage(messages[2]) + "\n" + WDMSG.formaterMessage(messages[1], getNom().getString(), (num + 1) + ""));
				}


				throw new WDException(WDMSG.formaterMessage(messages[0], (num + 1) + "", getNom().getString(), "", (indiceDerniereLigne + 1) + ""));
			}
		}
	}

	/**
	 * Select-all; skipped while editing or in single-selection mode. In states 1 and 5 the range
	 * stops at counter - 1, which keeps the row at the counter out. Other states include it.
	 */
	public void ajouterSelection()
	{
		if(table.isEditing() || table.getSelectionModel().getSelectionMode() == ListSelectionModel.SINGLE_SELECTION)
		{
			return;
		}

		editerCellule(-1,-1);

		ligneEnEdition = false;
		setLigneEditee(-1);

		if(etat == 5 || etat == 1)
		{

			table.setRowSelectionInterval(0, indiceDerniereLigne - 1);
		}
		else
		{

			table.setRowSelectionInterval(0, indiceDerniereLigne);
		}

	}

	/**
	 * In single-selection mode only the first entry is used. An invalid first entry is skipped
	 * silently, while later invalid entries raise an exception. The row is scrolled into view only
	 * while exactly one row is selected.
	 */
	public void ajouterSelection(int[] listeIndice) throws WDException
	{
		editerCellule(-1,-1);

		ligneEnEdition = false;
		setLigneEditee(-1);

		int nbtour = listeIndice.length;
		if(table.getSelectionModel().getSelectionMode() == ListSelectionModel.SINGLE_SELECTION)
			nbtour = 1;

		for(int index = 0; index < nbtour; index++)
		{
			int num = listeIndice[index] - 1;
			if(num >= 0 && num <= indiceDerniereLigne && table.getRowCount()>0)
			{
				table.addRowSelectionInterval(num, num);

				if(table.getSelectedRowCount() == 1)
					celluleVisible(table.getSelectedRow(), table.getSelectedColumn());
			}
			else if(index != 0)
			{
				if(indiceDerniereLigne < 0)
				{
					throw new WDException(messages[11] + getNom().getString() + messages[12] + (num + 1) + messages[14]);

				}

				throw new WDException(messages[13] + (num + 1) + messages[17] + messages[16] + getNom() + messages[15] + (indiceDerniereLigne + 1) + "");
			}
		}
	}

	/**
	 * Refreshing the display only repaints; the argument is not used.
	 */
	public void listeAffiche(final int annulExetertout)
	{
		tableAffiche(annulExetertout);
	}

	public void listeAffiche(final String annulExetertout)
	{
		tableAffiche(annulExetertout);
	}

	public void tableAffiche(final String annulExetertout)
	{
		table.repaint();
	}

	public void tableAffiche(final int annulExetertout)
	{
		table.repaint();
	}

	/**
	 * Saving the table is not supported, and every call reports an error.
	 */
	public void tableEnregistre()
	{
		WDAPIJava.throwError(WDMSG.formaterMessage(messages[20]) + "\n" + WDMSG.getMessage(messages[19]));
	}



	/**
	 * Returns -1 for any reference, mode and start.
	 */
	public int chercherElement(final String reference, boolean modeRechercheExacte, int start)
	{

		return -1;
	}

	public void setIndiceColonneZoneRecherche(int indice)
	{
		indiceColonneRecherche = indice;
	}


	/**
	 * Adding a row drops a single-column sort marker; a multi-column sort stays, since
	 * ajouterLigneAvecTri places new rows. ligneVirtuelle is set for other classes, which read it
	 * through isLigneVirtuelle.
	 */
	public void ligneAjoutee()
	{
			if (indiceColonneTriee != -1 && colonnesTriees == null)
			{
				indiceColonneTriee = -1;
				table.getTableHeader().repaint();
			}

				setLigneVirtuelle(true);
	}

	/**
	 * colonne is compared with the model index of the sorted column. A change there removes the
	 * sort marker from the header.
	 */
	public void celluleModifiee(int ligne, int colonne)
	{

		if(indiceColonneTriee == colonne)
		{
			indiceColonneTriee = -1;
			table.getTableHeader().repaint();
		}
	}

	/**
	 * Works out how many empty rows are needed below the row at the counter. The int cast applies
	 * to the height difference before the division: viewport 300, row y 100 and row height 20 give
	 * 200 / 20 + 1 = 11 rows, added to the current row count. When the viewport is taller than the
	 * rows, scrolling is forbidden and the view reset to the top; otherwise the model is trimmed
	 * to counter + 1 rows and scrolling allowed.
	 */
	public void ajouterLigneVirtuelle()
	{
		double hauteurViewPort = scroller.getViewportBorderBounds().getHeight();
		double plvide = table.getCellRect(indiceDerniereLigne,0,true).getY();

		int nbligvides = (int) (hauteurViewPort - plvide) / getHauteurLigne().getInt() + 1;

		if (nbligvides<0) {nbligvides=0;}

		int hauteurLigne = table.getRowHeight();

		if (hauteurViewPort > hauteurLigne + plvide)
		{
				tableModel.setNbLignes(table.getRowCount()+nbligvides);
				scroller.getVerticalScrollBar().setValue(0);
				interdireDefilementVertical();
		}
		else
		{
			tableModel.setNbLignes(indiceDerniereLigne + 1);
			autoriserDefilementVertical();
		}

	}

	public void setLigneVirtuelle(boolean bool)
	{	ligneVirtuelle = bool;}

	/**
	 * Does nothing here, although the add and insert methods call it after each insertion.
	 */
	public void ajusterLigneVirtuelle()
	{
	}

	/**
	 * Acts only on a change and never in state 4, so a disabled table keeps its bar disabled.
	 */
	public void autoriserDefilementVertical()
	{
		if(!defilementVerticalAutorise && etat != 4)
		{
			scroller.setWheelScrollingEnabled(true);
			scroller.getVerticalScrollBar().setEnabled(true);
			if(ascenseurVertical == 1)
				scroller.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);

			defilementVerticalAutorise = true;
		}
	}

	/**
	 * Turns off wheel scrolling and the bar, and hides the bar when ascenseurVertical is 1.
	 */
	public void interdireDefilementVertical()
	{
		if(defilementVerticalAutorise)
		{
			scroller.setWheelScrollingEnabled(false);
			scroller.getVerticalScrollBar().setEnabled(false);
			if(ascenseurVertical == 1)
				scroller.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

			defilementVerticalAutorise = false;
		}
	}

	/**
	 * Turns the EditorFocusManager off while editCellAt runs, so focus moves during the switch are
	 * not handled by it. editCellAt first stops any open edit, then rejects an invalid cell, which
	 * is why (-1, -1) is used throughout to end editing. The current keyboard focus manager must
	 * be an EditorFocusManager.
	 */
	public void editerCellule(int ligne, int colonne)
	{
		((EditorFocusManager) FocusManager.getCurrentKeyboardFocusManager()).setActif(false);
		table.editCellAt(ligne, colonne);
		((EditorFocusManager) FocusManager.getCurrentKeyboardFocusManager()).setActif(true);
	}

	/**
	 * Ends editing, then places the search box over the header of view column nCol. The header
	 * rectangle is shifted by the horizontal view offset, narrowed by 14 pixels and moved by the
	 * scroller's position plus one pixel into container coordinates.
	 */
	public void afficherZoneDeRecherche(int nCol)
	{
		editerCellule(-1,-1);

		setLigneEnEdition(false);
		setLigneEditee(-1);

		Rectangle search = table.getTableHeader().getHeaderRect(nCol);
		Point p = scroller.getViewport().getViewPosition();
		search.setLocation((int) search.getX() - (int) p.getX(),scroller.getY());
		search.setSize((int) search.getWidth() - 14,(int) search.getHeight());
		search.setLocation(search.x + scroller.getX() + 1,search.y+1);
		searchField.setBounds(search);
		searchField.setVisible(true);
		searchField.requestFocus();
		zoneRechercheVisible = true;
	}

	/**
	 * Resets the header of the searched column. The stored model index is converted to a view
	 * index, and that header's renderer must be a HeaderRenderer.
	 */
	public void cacherZoneDeRecherche()
	{
		if(zoneRechercheVisible)
		{
			TableColumn col = table.getColumnModel().getColumn(table.convertColumnIndexToView(indiceColonneRecherche));
			((HeaderRenderer) col.getHeaderRenderer()).reinitialiser();

			searchField.setText("");
			searchField.setVisible(false);
			zoneRechercheVisible = false;
		}
	}

	/**
	 * One colour fills both alternating row backgrounds, and the table becomes opaque so it is
	 * painted.
	 */
	protected void appliquerCouleurFond(Color color)
	{
		table.setOpaque(true);

		couleurFondLigneImpaire = color;
		couleurFondLignePaire = color;
	}

	/**
	 * Stores -1 so the background is recorded as transparent.
	 */
	protected void appliquerCouleurFondTransparent()
	{
		table.setOpaque(false);

		couleurFond = -1;
	}

	/**
	 * One text colour for both alternating rows.
	 */
	protected void appliquerCouleur(int iColor)
	{

		Color color = ColorUtils.toSystemColor(iColor);

		couleurLigneImpaire = color;
		couleurLignePaire = color;
	}

	public void setTauxAngrageTotal(int tauxAncrageTotal)
	{	this.tauxAncrageTotal = tauxAncrageTotal;}

	public int getTauxAncrageTotal()
	{	return tauxAncrageTotal;}

	/**
	 * Grows a row to fit its tallest visible multiline cell. Each such renderer's preferred height
	 * plus 3 pixels is measured, the tallest is capped by limiterHauteurLigne, and the result
	 * never drops below the base row height. The renderer must be a CelluleRendererMultiligne. A
	 * second call for the same row returns at once.
	 */
	public void ajusterHauteurLigne(int numLigne)
	{
		if (numLigne != ligneAjustee)
		{
			Component c = null;
			double hauteurLigne = 0;

			Iterator<ColumnBase> i = columns.values().iterator();
			while (i.hasNext())
			{
				ColumnBase col = (ColumnBase) i.next();
				if(col.isColonneMultiligne() && col.getVisible().getBoolean())
				{
					Object val = tableModel.getValueAt(numLigne,col.getIndiceCreation());
					if(val != null)
					{
						CelluleRendererMultiligne ceRenderer = (CelluleRendererMultiligne) col.getColonneTable().getCellRenderer();
						c = ceRenderer.getComposantRendu(table, val, false, false, numLigne, col.getIndiceCreation());
						hauteurLigne = Math.max(hauteurLigne, c.getPreferredSize().getHeight() + 3);
					}
				}
			}

			int hauteurColMax = Math.max(limiterHauteurLigne((int) Math.ceil(hauteurLigne)), table.getRowHeight());

			if(hauteurColMax != table.getRowHeight(numLigne))
			{
				table.setRowHeight(numLigne, hauteurColMax);
			}

			ligneAjustee = numLigne;
		}
	}

	/**
	 * Same height fitting for the row in edit, starting from largeur as the height of the cell
	 * being edited and skipping that column. The other renderers are asked using the edited
	 * column's index. With makeScroll, a rectangle one base row high at the next row is scrolled
	 * into view.
	 */
	public void ajusterHauteurLigneEdition(int colonne, int largeur, boolean makeScroll)
	{
		double hauteurLigne = largeur;
		Component c = null;
		int numLigne = table.getEditingRow();
		
		Iterator<ColumnBase> i = columns.values().iterator();
		while (i.hasNext())
		{
			c = null;
			ColumnBase col = (ColumnBase) i.next();

			if(col.isColonneMultiligne() && col.getVisible().getBoolean() && colonne!=col.getIndiceCreation())
			{
				Object val = tableModel.getValueAt(numLigne, col.getIndiceCreation());
				if(val != null)
				{
					c = col.getColonneTable().getCellRenderer().getTableCellRendererComponent(table,val,false,false,numLigne,colonne);

					hauteurLigne = Math.max(hauteurLigne, c.getPreferredSize().getHeight() + 3);
				}
			}
		}
		int hauteurColMax = Math.max(limiterHauteurLigne((int) Math.ceil(hauteurLigne)), table.getRowHeight());

		if (hauteurColMax != table.getRowHeight(numLigne))
		{
			table.setRowHeight(numLigne, hauteurColMax);
		}

		if (makeScroll)
		{
			JViewport viewport = getScroller().getViewport();

			Rectangle r = getTable().getCellRect(numLigne + 1, numLigne, true);
			r.setSize((int) r.getWidth(),getTable().getRowHeight());

			Point pos = viewport.getViewPosition();
			r.setLocation(r.x, r.y-pos.y);

			viewport.scrollRectToVisible(r);
		}


	}

	/**
	 * Rounds the height up to whole base rows and caps it at hauteurLigneMax rows. For example,
	 * row height 18, a cap of 3 and height 70 give ceil(70/18) = 4, which is more than 3, so 54 is
	 * returned. It also never exceeds the viewport height minus one row.
	 */
	private int limiterHauteurLigne(int hauteurLigne)
	{
		int nbLigneMax;

		nbLigneMax = (int) Math.ceil((double) hauteurLigne / (double) getTable().getRowHeight());

		if (hauteurLigneMax != 0 && nbLigneMax > hauteurLigneMax)
			return table.getRowHeight() * hauteurLigneMax;

		if (hauteurLigne > getScroller().getViewportBorderBounds().getHeight() - table.getRowHeight())
			return (int)getScroller().getViewportBorderBounds().getHeight() - table.getRowHeight();

		return hauteurLigne;
	}

	/**
	 * nCol is converted with convertColumnIndexToModel before getColumn; values outside the column
	 * count are ignored.
	 */
	public void setNomColonne(String sNom, int nCol)
	{
		if(nCol >= 0 && nCol < getNbColonne())
		{
			int idx = table.convertColumnIndexToModel(nCol);
			table.getColumnModel().getColumn(idx).setHeaderValue(sNom);
		}
	}

	/**
	 * Same index handling as setNomColonne; sets the preferred width.
	 */
	public void setLargeurColonne(int largeur, int colonne)
	{
		if(colonne >= 0 && colonne < getNbColonne())
		{
			int idx = table.convertColumnIndexToModel(colonne);
			table.getColumnModel().getColumn(idx).setPreferredWidth(largeur);
		}
	}

	/**
	 * Same index handling; returns the current width, or 0 for an out-of-range index.
	 */
	public int getLargeurColonne(int colonne)
	{
		int iLarg = 0;
		if(colonne >= 0 && colonne < getNbColonne())
		{
			int idx = table.convertColumnIndexToModel(colonne);
			iLarg = table.getColumnModel().getColumn(idx).getWidth();
		}
		return iLarg;
	}

	/**
	 * The corner button appears only when the inherited setter left a context menu in place.
	 */
	public void setMenuContextuel(WDObjet menuContext)
	{
		super.setMenuContextuel(menuContext);

		boutonMenuCtx.setVisible(menuContextuel!=null);
	}

	/**
	 * The column manager serves as the system context menu. It is null before setFenetre.
	 */
	protected ContextMenuProvider creerMenuSysteme()
	{
		return gestionnaireColonnes;
	}

	/**
	 * Acts only when vide is true: empties the rows and reselects row 0 only when valeurInitiale
	 * is 1.
	 */
	public void raz(boolean vide)
	{

		if (vide)
		{
			supprimerTout();

			if (valeurInitiale == 1)
			{
				setSelectionParProgrammation(true);
				table.setRowSelectionInterval(0, 0);
				ligneSelectionnee = 0;
				setSelectionParProgrammation(false);
			}

		}
	}

	/**
	 * Mode -1 sets the title frame height to 0, and later frame setters then keep it at 0.
	 */
	protected void setStyleTitreColonne(int couleurTxt, String lePolice, double taillePt, boolean isGras, boolean isItalique, int mode)
	{
		policeTitreColonne = FontUtils.createFont(lePolice, taillePt, isItalique, isGras);
		couleurTitreColonne = ColorUtils.toSystemColor(couleurTxt);
		modeTitreColonne = mode;
		if (modeTitreColonne == -1)
			hauteurCadreTitreColonne = 0;
	}

	/**
	 * Changes the frame height to lz unless the title mode is -1.
	 */
	protected void setCadreTitreColonne(int marge, int lz, int color, int topleft, int bottomright, int zone, int hauteur) {
		if (modeTitreColonne != -1)
			hauteurCadreTitreColonne = lz;

		setCadreTitreColonne(marge, color, topleft, bottomright, zone, hauteur);
	}

	/**
	 * Also records whether the title frame is shown.
	 */
	protected void setCadreTitreColonne(int marge, int lz, int color, int topleft, int bottomright, int zone, int hauteur, boolean isTitreTable) {
		setCadreTitreColonne(marge, lz, color, topleft, bottomright, zone, hauteur);
		cadreTitreVisible = isTitreTable;
	}
	
	/**
	 * Builds the title border with ArrowBorderFactory. Margin 1 replaces it with an empty border.
	 * Margin 17 or 18 with a colour other than -1 also sets the title background colour. The menu
	 * button takes the same border and background so it matches the header.
	 */
	protected void setCadreTitreColonne(int marge, int color, int topleft, int bottomright, int zone, int hauteur) {
		couleurCadreTitre = color;
		table.getTableHeader().setBackground( ColorUtils.toSystemColor(color));
		bordureTitreColonne = ArrowBorderFactory.creerBordure(marge,ColorUtils.toSystemColor(topleft),ColorUtils.toSystemColor(bottomright),zone,hauteur);

		if (marge == 1)
			bordureTitreColonne = BorderFactory.createEmptyBorder();

		else if ((marge == 17 || marge == 18) && color != -1)
		{
			couleurFondTitreColonne = ColorUtils.toSystemColor(color);
		}

		if (boutonMenuCtx!=null)
		{
			if (bordureTitreColonne!=null)
			{
				boutonMenuCtx.setBorder(bordureTitreColonne);
				boutonMenuCtx.setOpaque(true);
				boutonMenuCtx.setBackground(ColorUtils.toSystemColor(color));
			}
			else
			{
				boutonMenuCtx.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			}
		}
	}

	/**
	 * Loads the header background image. When it loads, the border is set to null and the menu
	 * button's border emptied; when it does not, an empty border is used. Any state count below 1
	 * is stored as 1.
	 */
	protected void setCadreTitreColonne9Images(int lz, String chemin, int[] parametres, int[] marges, int nbImage, int nbEtat, boolean isTitreTable)
	{
		if (modeTitreColonne != -1)
			hauteurCadreTitreColonne = lz;

		cadreTitreVisible = isTitreTable;

		nbEtatImageFond = Math.max(1, nbEtat);
		BufferedImage imAffReference = ImageCache.getScaledImage(chemin, 2, 0);
		if (imAffReference != null)
		{
			imageFondHeader = imAffReference;
			margesImagesHeader = marges;
			parametresImagesHeader = parametres;
			bordureTitreColonne = null;
			if (boutonMenuCtx!=null)
				boutonMenuCtx.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		}
		else
		{
			bordureTitreColonne = BorderFactory.createEmptyBorder();
		}
	}

	/**
	 * A null or empty path leaves the current sprite unchanged.
	 */
	protected void setImagePictoTitreBarreTitre(String pImage)
	{
		if (pImage != null && !pImage.equals(""))
			imagePictoTitre = ImageCache.getScaledImage(pImage, 2, 0);
	}

	public int[] getParam9ImagesHeaderTable()
	{	return parametresImagesHeader;	}

	public int[] getMarge9ImagesHeaderTable(){	return margesImagesHeader;}

	public BufferedImage getImageFondHeaderTable()
	{	return imageFondHeader;	}

	public int getNbEtatImageFondHeaderTable(){	return nbEtatImageFond;}

	/**
	 * With nbElement above 1, the image is a strip of states and only the first slice is kept. For
	 * example, width 300 with 3 elements keeps the left 100 pixels.
	 */
	protected void setStyleSelectionMode9Images(int couleurTxt, String chemin, int[] tabPosImageAffichee, int[] tabPosImage, int nbElement, String lzFonds, double hauteurPt, boolean isGras, boolean isItalique)
	{
		setCouleurSelection(couleurTxt);

		policeSelection = FontUtils.createFont(lzFonds, hauteurPt, isGras, isItalique);

		BufferedImage imAffReference = ImageCache.getScaledImage(chemin, 2, 0);
		if (imAffReference != null)
		{
			if (nbElement > 1)
				imAffReference = ImageTools.copySubimage(imAffReference, 0, 0, imAffReference.getWidth() / nbElement, imAffReference.getHeight());

			imageSelection = imAffReference;
			margesImageSelection = tabPosImage;
			parametresImageSelection = tabPosImageAffichee;
		}
	}

	/**
	 * Same slicing as the selection image. The motion listener is also installed, so the hovered
	 * row can be tracked.
	 */
	protected void setStyleSurvolMode9Images(String chemin, int[] tabPosImageAffichee, int[] tabPosImage, int nbElement)
	{
		BufferedImage imAffReference = ImageCache.getScaledImage(chemin, 2, 0);
		if (imAffReference != null)
		{
			if (nbElement > 1)
				imAffReference = ImageTools.copySubimage(imAffReference, 0, 0, imAffReference.getWidth() / nbElement, imAffReference.getHeight());

			imageSurvol = imAffReference;
			margesImageSurvol = tabPosImage;
			parametresImageSurvol = tabPosImageAffichee;
			activerEcouteurMouvement();
		}
	}

	/**
	 * Paints the selection image behind each selected row up to the counter that is not in edit.
	 * It is stretched to the table width and drawn only for rows near the visible area. The
	 * graphics origin is moved to the row and moved back, so later painting is unaffected.
	 */
	private void dessinerSelection(Graphics g)
	{
		if(imageSelection != null && margesImageSelection != null && parametresImageSelection != null)
		{
			int[] rows = table.getSelectedRows();
			for(int oneRow : rows)
			{
				if(oneRow <= getIndiceMaxLigneSelectionnable() && table.getEditingRow() != oneRow)
				{
					Rectangle rect = table.getCellRect(oneRow, -1, true);

					Rectangle rectScroll = table.getVisibleRect();

					// Keeps rows that overlap the visible band. With visible y 100, height 200 and
					// row height 20, rows from y 80 to y 300 are drawn.
					if(rectScroll.y - rect.getHeight() <= rect.y && rectScroll.y + rectScroll.height >= rect.y)
					{
						g.translate((int) rect.getX(), (int) rect.getY());

						ImageTools.drawNineSlice((Graphics2D) g, imageSelection, parametresImageSelection, table.getWidth(), (int) rect.getHeight(), margesImageSelection[0], margesImageSelection[1], margesImageSelection[2], margesImageSelection[3]);

						g.translate(-(int) rect.getX(), -(int) rect.getY());
					}
				}
			}
		}
	}

	/**
	 * Paints the hover image behind the hovered row unless that row is selected, using the same
	 * visibility test and origin handling as dessinerSelection.
	 */
	private void dessinerSurvol(Graphics g)
	{
		if(indiceLigneSurvol >= 0 && !table.isRowSelected(indiceLigneSurvol))
		{
			if(imageSurvol != null && margesImageSurvol != null && parametresImageSurvol != null)
			{
				Rectangle rect = table.getCellRect(indiceLigneSurvol, -1, true);

				Rectangle rectScroll = table.getVisibleRect();

				if(rectScroll.y - rect.getHeight() <= rect.y && rectScroll.y + rectScroll.height >= rect.y)
				{
					g.translate((int) rect.getX(), (int) rect.getY());

					ImageTools.drawNineSlice((Graphics2D) g, imageSurvol, parametresImageSurvol, table.getWidth(), (int) rect.getHeight(), margesImageSurvol[0], margesImageSurvol[1], margesImageSurvol[2], margesImageSurvol[3]);

					g.translate(-(int) rect.getX(), -(int) rect.getY());
				}
			}
		}
	}

	/**
	 * True for the hovered row when a hover image exists, and for a selected row not in edit when
	 * a selection image exists.
	 */
	public boolean isFondLigneTransparent(int numLigne)
	{
		if(imageSurvol != null && numLigne == indiceLigneSurvol)
		{
			return true;
		}
		if(imageSelection != null && table.isRowSelected(numLigne) && ligneEditee != numLigne)
		{
			return true;
		}
		return false;
	}

	public int getHauteurCadreTitreColonne()
	{
		return hauteurCadreTitreColonne;
	}

	/**
	 * Runs only after init, and only while the scroller is wider than largeurAncrageMemo. With
	 * anchoring rates, each column gets its rate times the width change divided by the total,
	 * truncated. For example, rates 1 and 2 with a change of +10 give 3 and 6, and the summed
	 * fractions, 1, go to one column. With no rates but an anchored column, that column takes the
	 * viewport width minus all the other columns.
	 */
	public void ancrerColonne()
	{
		if(!initialisee)
			return;

		if(scroller.getWidth() > largeurAncrageMemo)
		{
			largeurAncrageMemo = 0;
			double newLargeur = 0;
			double reste2 = 0;
			// The first call takes the current width as its baseline, so its width change is 0.
			if(largeurPrecedente == 0)
				largeurPrecedente = scroller.getWidth();

			if (largeurPrecedente != 0 && tauxAncrageTotal != 0)
			{
				double ecart = (double) scroller.getWidth() - (double) largeurPrecedente;

				// the rounding remainder goes to one column, chosen in turn
				ColumnBase colAfterDroppage = null;
				Iterator<ColumnBase> visite = columns.values().iterator();
				while(visite.hasNext())
				{
					ColumnBase col = (ColumnBase) visite.next();

					if(colAfterDroppage == null && col.getIndiceCreation() == indiceColonneAncrage)
					{
						colAfterDroppage = col;
						indiceColonneAncrage++;
						if(indiceColonneAncrage >= table.getColumnCount())
						{
							indiceColonneAncrage = 0;
						}
					}

					// Columns without a TableColumn get no share but still take part in the
					// remainder rotation.
					if(col.getColonneTable() == null)
						continue;

					newLargeur = col.getTauxAncrageLargeur().getInt() * (ecart / tauxAncrageTotal);
					reste2 = reste2 + (newLargeur - (int) newLargeur);
					col.setLargeur(col.getColonneTable().getPreferredWidth() + (int) newLargeur);

					// A column at its minimum width records the current scroller width, so sharing
					// resumes only once the scroller is wider than that.
					if(col.getColonneTable().getWidth() == col.getColonneTable().getMinWidth())
					{
						largeurAncrageMemo = scroller.getWidth();
					}
				}
				if (colAfterDroppage!= null)
					colAfterDroppage.setLargeur(colAfterDroppage.getColonneTable().getPreferredWidth() + (int) Math.rint(reste2));
			}
			else if (numColonneAncree != -1 && largeurPrecedente != 0)
			{
				int cliColoneLargeurSaufDrop = 0;
				ColumnBase droppage = null;
				Iterator<ColumnBase> iterateur = columns.values().iterator();
				while(iterateur.hasNext())
				{
					ColumnBase col = (ColumnBase) iterateur.next();
					if (col != null && col.getIndiceCreation() == numColonneAncree)
					{
						droppage = col;
						continue;
					}
					cliColoneLargeurSaufDrop = cliColoneLargeurSaufDrop + col.getLargeur().getInt();
				}

				if (droppage != null)
				{	droppage.setLargeur((int) scroller.getViewportBorderBounds().getWidth() - cliColoneLargeurSaufDrop);}
			}
		}
		// The baseline moves on every call, even when nothing was shared, so the next change is
		// measured from here.
		largeurPrecedente = scroller.getWidth();
		ligneVirtuelle = true;
		table.repaint();
	}

	/**
	 * With hierarchient set, a disabled table is not navigable; otherwise the inherited navigable
	 * flag decides.
	 */
	public boolean estNavigable(boolean hierarchient)
	{
		if(hierarchient && etat == 4)
			return false;

		return navigable;
	}

	@SuppressWarnings("rawtypes")
	public Iterator getColonneTable()
	{	return columns.values().iterator();}

	/**
	 * Sorts one column through the model using a signed 1-based code; for example, column 2
	 * descending sends -3. The multi-column list is cleared.
	 */
	public void trierTable(int indiceColone)
	{
		int sens = (triAscendant)?1:-1;
		int[] tab =
		{ (indiceColone + 1) * sens };

		tableModel.trierColonne(tab[0]);

		colonnesTriees = null;
	}

	/**
	 * Takes signed 1-based codes and ends any edit first. A table that is not in memory sorts only
	 * the first column, reporting an error when more are given. A memory table sorts on every key.
	 * The first column becomes indiceColonneTriee and the whole array colonnesTriees, so later
	 * additions keep that order.
	 */
	public boolean trierTable(int[] indiceCol)
	{
		editerCellule(-1,-1);

		if(indiceCol == null || indiceCol.length == 0)
		{
			return false;
		}
		indiceColonneTriee = -1;
		colonnesTriees = null;

		triAscendant = indiceCol[0] >= 0;

		int indiceColonne2Trie = Math.abs(indiceCol[0]) - 1;

		if(!isMemoire())
		{
			if (indiceCol.length > 1)
			{	WDAPIJava.throwErrorDetails(WDMSG.formaterMessage(messages[6],_getNom()), "", WDMSG.formaterMessage(messages[5]));}

			trierTable(indiceColonne2Trie);
		}
		else
		{	tableModel.trierColonnes(indiceCol); table.repaint();}

		indiceColonneTriee = indiceColonne2Trie;

		colonnesTriees = indiceCol;

		table.getTableHeader().repaint();

		return true;
	}

	/**
	 * Builds keys from at most 10 visible columns in creation order, all in one direction, then
	 * sorts. For example, visible creation indices 0 and 2 sorted descending give {-1, -3}.
	 */
	public boolean trierPremiereColonneVisible(boolean ordre)
	{
		int[] tabIndices = new int[10];

		int n = 0;
		Iterator<ColumnBase> iterator = columns.values().iterator();
		while(iterator.hasNext())
		{
			ColumnBase col = (ColumnBase) iterator.next();

			if(col.isVisible())
			{
				tabIndices[n] = col.getIndiceCreation() + 1;

				if(!ordre)
				{	tabIndices[n] = -tabIndices[n];}

				n++;
			}

			if (n>=10)
			{	break;}
		}

		int[] tabVrai = new int[n];
		System.arraycopy(tabIndices, 0, tabVrai, 0, n);

		return trierTable(tabVrai);
	}

	/**
	 * Forgets only the multi-column list. indiceColonneTriee, the header and the row order stay as
	 * they are.
	 */
	public boolean annulerTri()
	{
		if (colonnesTriees!=null)
		{	colonnesTriees = null;	return true;}

		return false;
	}

	protected void setPersistant(boolean bool)
	{	persistant = bool;	}


	/**
	 * The flag passed to the backend is true when the window is not itself persistent and its
	 * width differs from its initial width.
	 */
	public void sauverValeur()
	{
		if(persistant)
		{
			boolean bJscRes = !fenetre.persistant && fenetre.getLargeurInitiale().opDiff(fenetre.getLargeur());
			PersistenceManager.getBackend().sauverTable(this, bJscRes);
		}
	}

	public boolean restaurerValeur()
	{
		return false;
	}

	/**
	 * Backend entries: [4] is visibility, [0] and [1] are the saved creation index and position,
	 * [2] and [3] are the saved initial width and width. The position is applied, clamped to the
	 * column range, only when the creation index matches and the position differs. The width is
	 * applied only when the saved initial width matches the current one.
	 */
	public void restaurerColonne(final ColumnBase theCol)
	{
		WDEntier[] theCont = PersistenceManager.getBackend().lireColonne(theCol);

		if(theCont!=null)
		{
			if(theCont[4]!=null)
				theCol.setVisible(theCont[4].getBoolean());

			if(theCont[0]!=null && theCont[1]!=null)
			{
				if(theCont[0].getInt()==theCol.getIndiceCreation() && theCont[1].getInt()!=theCol.getIndiceCourant())
				{
					int newIndex = theCont[1].getInt();
					if (newIndex<0)
						newIndex = 0;
					else if (newIndex>=table.getColumnCount())
						newIndex = table.getColumnCount()-1;
					table.moveColumn(theCol.getIndiceCourant(), newIndex);
				}
			}

			if (theCont[2]!=null && theCont[3]!=null)
			{	if (theCont[2].getInt()==theCol.getLargeurInitiale().getInt() && theCont[3].getInt()!=theCol.getLargeur().getInt())
					theCol.setLargeur(theCont[3].getInt());
			}
		}
	}

	/**
	 * The three magnifier icons are 11×11 tiles from the sprite row at y=17: x=0 at rest, x=11 on
	 * hover and x=22 when active.
	 */
	public ImageIcon getIconeLoupeRepos()
	{
		if (iconeLoupeRepos==null)
		{
			if (imagePictoTitre!=null)
				iconeLoupeRepos = new ImageIcon(ImageTools.copySubimage(imagePictoTitre, 0, 17, 11, 11));
			else
				iconeLoupeRepos = IconResources.getLoupeRepos();
		}
		return iconeLoupeRepos;
	}

	public ImageIcon getIconeLoupeSurvol()
	{
		if (iconeLoupeSurvol==null)
		{
			if (imagePictoTitre!=null)
				iconeLoupeSurvol = new ImageIcon(ImageTools.copySubimage(imagePictoTitre, 11, 17, 11, 11));
			else
				iconeLoupeSurvol = IconResources.getLoupeSurvol();
		}
		return iconeLoupeSurvol;
	}

	public ImageIcon getIconeLoupeActif()
	{
		if (iconeLoupeActif==null)
		{
			if (imagePictoTitre!=null)
				iconeLoupeActif = new ImageIcon(ImageTools.copySubimage(imagePictoTitre, 22, 17, 11, 11));
			else
				iconeLoupeActif = IconResources.getLoupeActif();
		}
		return iconeLoupeActif;
	}

	/**
	 * Sortable marker: a 9×8 tile at the sprite origin. Ascending uses 11×9 at (9,8) and
	 * descending 11×9 at (0,8).
	 */
	public ImageIcon getIconeColonneTriable()
	{
		if (iconeColonneTriable==null)
		{
			if (imagePictoTitre!=null)
				iconeColonneTriable = new ImageIcon(ImageTools.copySubimage(imagePictoTitre, 0, 0, 9, 8));
			else
				iconeColonneTriable = IconResources.getColonneTriable();
		}
		return iconeColonneTriable;
	}

	public ImageIcon getIconeColTriAsc()
	{
		if (iconeColTriAsc==null)
		{
			if (imagePictoTitre!=null)
				iconeColTriAsc = new ImageIcon(ImageTools.copySubimage(imagePictoTitre, 9, 8, 11, 9));
			else
				iconeColTriAsc = IconResources.getTriAsc();
		}
		return iconeColTriAsc;
	}

	public ImageIcon getIconeColTriDesc()
	{
		if (iconeColTriDesc==null)
		{
			if (imagePictoTitre!=null)
				iconeColTriDesc = new ImageIcon(ImageTools.copySubimage(imagePictoTitre, 0, 8, 11, 9));
			else
				iconeColTriDesc = IconResources.getTriDesc();
		}
		return iconeColTriDesc;
	}

	/**
	 * 10×14 tile at (0,28). The constructor calls this before any sprite exists, so the button's
	 * icon is the IconResources one.
	 */
	public ImageIcon getIconeBtnMenuCtx()
	{
		if (iconeBtnMenuCtxCache==null)
		{
			if (imagePictoTitre!=null)
				iconeBtnMenuCtxCache = new ImageIcon(ImageTools.copySubimage(imagePictoTitre, 0, 28, 10, 14));
			else
				iconeBtnMenuCtxCache = IconResources.getMenuContextuel();
		}
		return iconeBtnMenuCtxCache;
	}

	

	/**
	 * Selects through the scripting API. A WDException becomes an IllegalArgumentException, and
	 * its message reports the counter without adding 1.
	 */
	public void setSelectedRow(final int ligne)
	{
		try
		{
			WDAPITable.tableSelectPlus(this, new int[] {ligne});
		}
		catch(WDException err)
		{
			throw new IllegalArgumentException(WDMSG.formaterMessage(messages[0], ligne + "", getNom().getString(), "", indiceDerniereLigne + ""));
		}
	}

	/**
	 * Deletes through the API; a failure becomes an IllegalArgumentException.
	 */
	public void removeRow(final int ligne)
	{
		try
		{
			WDAPITable.tableSupprime(this, ligne);
		}
		catch(WDException err)
		{
			throw new IllegalArgumentException(WDMSG.formaterMessage(messages[0], ligne + "", getNom().getString(), "", (indiceDerniereLigne + 1) + ""));
		}
	}

	/**
	 * Failures of the no-argument removals are ignored.
	 */
	public void removeRow()
	{
		try
		{
			WDAPITable.tableSupprime(this);
		}
		catch(WDException err)
		{

		}
	}

	public void removeAll()
	{
		try
		{
			WDAPITable.tableSupprimeTout(this);
		}
		catch(WDException err)
		{

		}
	}

	/**
	 * Each cell is turned into text with toString, so a null cell throws a NullPointerException,
	 * which is not caught. An API failure returns -1.
	 */
	public int addRow(Object[] cols)
	{
		try
		{
			String[] ligne = new String[cols.length];
			for(int i = 0; i < ligne.length; i++)
			{
				ligne[i] = cols[i].toString();
			}
			return WDAPITable.tableAjouteLigne(this, ligne).getInt();
		}
		catch(WDException err)
		{
			return -1;
		}
	}

	/**
	 * Copies the strings so the API gets its own array; -1 on an API failure.
	 */
	public int addRow(String[] cols)
	{
		try
		{
			String[] ligne = new String[cols.length];
			for(int i = 0; i < ligne.length; i++)
			{
				ligne[i] = cols[i];
			}
			return WDAPITable.tableAjouteLigne(this, ligne).getInt();
		}
		catch(WDException err)
		{
			return -1;
		}
	}

	/**
	 * A failed insertion is ignored.
	 */
	public void insertRow(Object[] cols, int ligne)
	{
		try
		{
			String[] ligneCol = new String[cols.length];
			for(int i = 0; i < ligneCol.length; i++)
			{
				ligneCol[i] = cols[i].toString();
			}
			WDAPITable.tableInsereLigne(this, ligne, ligneCol);
		}
		catch(WDException err)
		{

		}
	}

	/**
	 * A failed change is reported again as a WDException that carries the row-range message.
	 */
	public void modifyRow(Object[] cols, int ligne)
	{
		try
		{
			String[] ligneCol = new String[cols.length];
			for(int i = 0; i < ligneCol.length; i++)
			{
				ligneCol[i] = cols[i].toString();
			}
			WDAPITable.tableModifieLigne(this, ligne, ligneCol);
		}
		catch(WDException err)
		{
			throw new WDException(WDMSG.formaterMessage(messages[0], ligne + "", getNom().getString(), "", (indiceDerniereLigne + 1) + ""));
		}
	}

	/**
	 * A result that is not an IWDTableRow gives null, and an API error becomes an
	 * IllegalArgumentException.
	 */
	public IWDTableRow getRow(int ligne)
	{
		try
		{
			return (IWDTableRow )get(ligne);
		}
		catch (ClassCastException e)
		{
			return null;
		}
		catch(WDException err)
		{
			throw new IllegalArgumentException(WDMSG.formaterMessage(messages[0], ligne + "", getNom().getString(), "", (indiceDerniereLigne + 1) + ""));
		}
	}

	/**
	 * The interface getters below fall back to 0, false or -1 when the scripting call raises a
	 * WDException.
	 */
	@Override
	public int getLineHeight()
	{
		try
		{
			return getHauteurLigne().getInt();
		}
		catch(WDException err)
		{
			
		}
		return 0;
	}

	@Override
	public void setLineHeight(int hauteur)
	{
		try
		{
			setHauteurLigne(hauteur);
		}
		catch(WDException err)
		{
		}
	}

	@Override
	public boolean isEmpty()
	{
		try
		{
			return getVide().getBoolean();
		}
		catch(WDException _nothing_)
		{
		}
		return false;
	}

	/**
	 * Reports getOccurrence, the counter, as the row count.
	 */
	@Override
	public int getRowCount()
	{
		try
		{
			return getOccurrence().getInt();
		}
		catch(WDException _nothing_)
		{
		}
		return 0;
	}

	@Override
	public int getColumnCount()
	{
		try
		{
			return getNombreColonne().getInt();
		}
		catch(WDException _nothing_)
		{
		}
		return 0;
	}

	/**
	 * An out-of-range row becomes an IllegalArgumentException.
	 */
	@Override
	public void setPosition(int ligne)
	{
		try
		{
			WDAPITable.tablePosition(this, ligne);
		}
		catch(WDException err)
		{
			throw new IllegalArgumentException(WDMSG.formaterMessage(messages[0], ligne + "", getNom().getString(), "", (indiceDerniereLigne + 1) + ""));
		}
	}

	@Override
	public int getSelectedRow()
	{
		try
		{
			return WDAPITable.tableSelect(this).getInt();
		}
		catch(WDException _nothing_)
		{
		}
		return -1;
	}


	@Override
	public int getSelectedRow(int occurrence)
	{
		try
		{
			return WDAPITable.tableSelect(this,occurrence).getInt();
		}
		catch(WDException _nothing_)
		{
		}
		return -1;
	}


	/**
	 * Deselection and addition failures are raised again as a WDException with the row-range
	 * message.
	 */
	@Override
	public void removeRowSelection(int ligne)
	{
		try
		{
			WDAPITable.tableSelectMoins(this, new int[] {ligne});
		}
		catch(WDException err)
		{
			throw new WDException(WDMSG.formaterMessage(messages[0], ligne + "", getNom().getString(), "", (indiceDerniereLigne + 1) + ""));
		}
	}

	@Override
	public void deselectAll()
	{
		try
		{
			WDAPITable.tableSelectMoins(this);
		}
		catch(WDException err)
		{
		}
	}

	@Override
	public void addRowSelection(int ligne)
	{
		try
		{
			WDAPITable.tableSelectPlus(this, new int[] {ligne});
		}
		catch(WDException err)
		{
			throw new WDException(WDMSG.formaterMessage(messages[0], ligne + "", getNom().getString(), "", (indiceDerniereLigne + 1) + ""));
		}
	}

	public IWDColumn getColumn(String nomColonne)
	{
		return (IWDColumn)columns.get(nomColonne.toLowerCase());
	}

	/**
	 * Package-level static accessors let the listener and renderer classes read and change this
	 * table's private state. Each setter returns the value it stored.
	 */
	static ColumnBase getColonneClic(WDTable t)
	{	return t.colonneClic;}

	static int getIndiceColonneClic(WDTable t)
	{
		return t.indiceColonneClic;
	}

	static ColumnBase setColonneClic(WDTable t,ColumnBase newCol)
	{
		t.colonneClic = newCol;
		return t.colonneClic;
	}

	static Cursor getCurseur(WDTable t)
	{	return t.curseur;}

	static boolean isLigneVirtuelle(WDTable t)
	{	return t.ligneVirtuelle;}

	static boolean changerLigneVirtuelle(WDTable t,boolean val)
	{
		t.ligneVirtuelle = val;
		return t.ligneVirtuelle;
	}

	static java.awt.image.BufferedImage getImageSelection(WDTable t)
	{
		return t.imageSelection;
	}

	static void dessinerSelectionDe(WDTable t,Graphics g)
	{	t.dessinerSelection(g);}

	static java.awt.image.BufferedImage getImageSurvol(WDTable t) {
		return t.imageSurvol;
	}

	static void dessinerSurvolDe(WDTable t,Graphics g) {
		t.dessinerSurvol(g);
	}

	static java.awt.image.BufferedImage getImageFondHeader(WDTable t)
	{	return t.imageFondHeader;}

	static int getNbEtatImageFond(WDTable t)
	{	return t.nbEtatImageFond;}

	static int[] getParametresImagesHeader(WDTable t) {
		return t.parametresImagesHeader;
	}

	static int[] getMargesImagesHeader(WDTable t) {
		return t.margesImagesHeader;
	}

	static GestionnaireColonne getGestionnaireColonnes(WDTable t) {
		return t.gestionnaireColonnes;
	}

	static int getIndiceLigneSurvol(WDTable t) {
		return t.indiceLigneSurvol;
	}

	static int setIndiceLigneSurvol(WDTable t,int val)
	{
		t.indiceLigneSurvol = val;
		return t.indiceLigneSurvol;
	}

	static GestionnaireColonne getGestionnaireEntete(WDTable t)
	{	return t.gestionnaireEntete;}

	static boolean isZoneRechercheVisible(WDTable t)
	{	return t.zoneRechercheVisible;}

	static TableColumn getColonneEnCours(WDTable t) {
		return t.colonneEnCours;
	}

	static TableColumn setColonneEnCours(WDTable t,TableColumn val) {
		t.colonneEnCours = val;
		return t.colonneEnCours;
	}

	static boolean isModeSaisieActif(WDTable t) {
		return t.modeSaisieActif;
	}

	static boolean isDefilementVerticalAutorise(WDTable t)
	{	return t.defilementVerticalAutorise;}

	static boolean setModeSaisieActif(WDTable t, boolean en) {
		t.modeSaisieActif = en;
		return t.modeSaisieActif;
	}

	static JButton getBoutonMenuCtx(WDTable t)
	{	return t.boutonMenuCtx;}

	/**
	 * Copies the text into a new char array, which xorToString then rewrites in place.
	 */
	private static char[] xorToChars(String text)
	{
		char[] ptr = text.toCharArray();
		if(ptr.length<2)
		{
			ptr[0]^=0x32;}
		return ptr;
	}

	// decodes the message keys with a 5-byte repeating XOR key
	private static String xorToString(char[] askey)
	{
		for(int n = 0, l = askey.length; n < l; n++)
		{
			int cle;
			switch (n % 5)
			{
				case 0:
					cle = 121;
					break;
				case 1:
					cle = 99;
					break;
				case 2:
					cle = 59;
					break;
				case 3:
					cle = 29;
					break;
				default:
					cle = 50;
					break;
			}
			askey[n] = (char)(askey[n] ^ cle);
		}
		// Interned, so every equal key shares one String instance.
		return new String(askey).intern();
	}
}
