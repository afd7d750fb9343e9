package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.ChampComponent;
import fr.pcsoft.wdjava.ui.champs.ChampException;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.menu.ContextMenuOwner;
import fr.pcsoft.wdjava.ui.util.ImageUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Table : ses colonnes (WDColonne), ses lignes (modèle RowListModel) et la vue Swing. Les
 * colonnes installent leurs propres rendus et éditeurs de cellules ; la table leur fournit les
 * styles (polices, couleurs des lignes paires et impaires, sélection, titres).
 */
public class WDTable extends ChampBase implements ChampComponent
{
	private final List<WDColonne> colonnes = new ArrayList<>();
	private final RowListModel modele = new RowListModel(this);
	private final JTable vue = new JTable(modele);
	private final JScrollPane defilement = new JScrollPane(vue);
	/** La vue et les colonnes sous les noms que lisent les pièces de la table (menu contextuel). */
	final JTable jTable = vue;
	final List<WDColonne> columns = colonnes;
	final JScrollPane scrollPane = defilement;
	/** L'ascenseur horizontal que ScrollPolicyUpdater pose sur le défilement. */
	int horizontalScrollBarPolicy;

	private int hauteurLigne = 18, modeSelection;
	private boolean saisieEnCascade, retourLigneParEntree, avecColonneMultiligne, selectionParProgrammation;
	/** Les lignes vides sous la dernière ligne sont dessinées (couleurs alternées, séparateurs : RowGridViewport). */
	boolean dessinerLigneVide;
	private Color couleurLignePaire, couleurLigneImpaire, couleurFondLignePaire, couleurFondLigneImpaire;
	private Color couleurSelection, couleurFondSelection, couleurTitre, couleurSeparateurVerticaux;
	private Font policeSelection, policeTitre;
	private int alignementTitre, hauteurCadreTitre = 23, nbEtatsTitre = 1;
	/** Colonne triée (indice du modèle, -1 : aucune) et sens du tri, que le clic sur un titre inverse. */
	int indiceColonneTriee = -1;
	private String imageTitre;
	private BufferedImage imageFondTitre;
	private int[] zonesTitre = {1, 1, 1, 1, 1, 1, 1, 1, 1}, margesTitre = {0, 0, 0, 0};
	boolean triAsc = true;
	/** Le titre survolé, la dernière colonne cliquée (indice du modèle). */
	TableColumn hoveredColumn;
	int clickedModelColumn = -1;
	/** Le tri au clic sur les titres et leur survol coupés ; le menu contextuel des titres. */
	boolean sortDisabled, headerHoverDisabled, contextMenuEnabled;
	TableContextMenu contextMenu;
	/** Menu contextuel : simplifié (sans export ni impression), avec le sous-menu des colonnes ; son ancre sans clic. */
	boolean simplifiedMenu, columnsMenuEnabled;
	JComponent menuAnchor;
	/** La zone de recherche (loupe), la colonne où elle cherche (indice de création), la colonne courante. */
	JTextField searchField;
	int searchColumnIndex = -1, currentColumnIndex = -1;
	/** La ligne qui a le focus (-1 : aucune), que garde la sélection d'une ligne. */
	int indiceLigneFocus = -1;

	public WDTable()
	{
		// Columns come only from ajouterColonne. With automatic creation,
		// fireTableStructureChanged would rebuild the TableColumns and lose the renderers and
		// editors the columns install.
		vue.setAutoCreateColumnsFromModel(false);
		vue.setRowHeight(hauteurLigne);
		vue.getTableHeader().setReorderingAllowed(true);
		// la zone sans ligne est celle du viewport, qui la dessine et passe ses clics à la table
		RowGridViewport vp = new RowGridViewport(this);
		vp.setView(vue);
		defilement.setViewport(vp);
		vp.addMouseListener(new java.awt.event.MouseAdapter() { }); // le viewport reçoit alors les clics
		vue.setTableHeader(new ColumnHeaderPainter(this, vue.getColumnModel())); // l'image des titres continue après la dernière colonne
		vue.getTableHeader().addMouseListener(new HeaderMouseListener(this));
		vue.getTableHeader().addMouseMotionListener(new ColumnHeaderMouseMotionListener(this));
		vue.addKeyListener(new TableKeyListener(this));
		vue.addMouseListener(new SearchZoneHider(this));
		// The current column is kept as a model index, so it survives column moves; it is -1 when
		// no column is selected.
		vue.getColumnModel().getSelectionModel().addListSelectionListener(e -> {
			int c = vue.getColumnModel().getSelectionModel().getLeadSelectionIndex();
			currentColumnIndex = c < 0 || c >= vue.getColumnCount() ? -1 : vue.convertColumnIndexToModel(c);
		});
		vue.getSelectionModel().addListSelectionListener(new RowSelectionListener(this));
		defilement.setBorder(BorderFactory.createEmptyBorder());
		mainPanel.add(defilement);
	}

	@Override
	public JComponent getCompPrincipal()
	{
		return vue;
	}

	/** La valeur de la table : l'indice de la ligne sélectionnée (0 sans sélection). */
	@Override
	public WDObjet getValeur()
	{
		// Ranks are 1-based, so row 0 selected gives 1.
		return new WDEntier(vue.getSelectedRow() + 1);
	}

	/** La vue Swing de la table. */
	/** Entrée dans une ligne (le code généré l'étend). */
	public void entreeSaisieLigne()
	{
	}

	/** Sortie d'une ligne (le code généré l'étend). */
	public void sortieSaisieLigne()
	{
	}

	public JTable getTable()
	{
		return vue;
	}

	public RowModelBase getTableModele()
	{
		return modele;
	}

	// --- Colonnes -------------------------------------------------------------------

	/** Ajoute la colonne : elle prend le rang suivant dans la table et dans la vue. */
	public void ajouterColonne(String nomColonne, WDColonne colonne)
	{
		// The creation index is the list size before the add, which is also the model index given
		// to the new TableColumn.
		colonne.setTable(this, colonnes.size());
		colonne.setFenetre(fenetreMere);
		colonnes.add(colonne);
		TableColumn tc = new TableColumn(colonnes.size() - 1);
		vue.addColumn(tc);
		// This keeps the installed renderers and editors only because columns are not recreated
		// from the model.
		modele.fireTableStructureChanged();
		if (contextMenu != null)
			contextMenu.addColumnItem(colonne);
	}

	/** Le menu contextuel système de la table (titres des colonnes) : colonnes, copie de la sélection, de tout, de la cellule. */
	@Override
	protected void setMenuContextuelSysteme()
	{
		// Columns added so far are listed now; later ones are added by ajouterColonne.
		contextMenu = new TableContextMenu(this, false);
		contextMenuEnabled = true;
		for (WDColonne c : colonnes)
			contextMenu.addColumnItem(c);
	}

	/** Les colonnes affichées ont changé : la vue replace les colonnes. */
	void ancrerColonne()
	{
		vue.doLayout();
		repeindreChamp();
	}

	/** Le clic sur les cellules (CellMouseListener) : l'état d'édition (4 : aucune), l'édition faite par le traitement du double clic, le champ qui reçoit le double clic avant la table. */
	int editState;
	boolean editionHandled;
	ChampBase eventHandler;

	/** Le composant que dessine la cellule de la colonne sous le point. */
	java.awt.Component getComposantAt(WDColonne colonne, java.awt.Point p)
	{
		int l = vue.rowAtPoint(p);
		// The renderer is prepared as for painting, so its component shows what the cell shows; no
		// row or no column gives null.
		return colonne == null || l < 0 ? null : vue.prepareRenderer(vue.getCellRenderer(l, colonne.getIndiceCourant()), l, colonne.getIndiceCourant());
	}

	boolean isCelluleEditable(int ligne, WDColonne colonne)
	{
		return colonne != null && modele.isCellEditable(ligne, colonne.getIndiceCreation());
	}

	/** Clic sur une colonne spéciale (bouton ou case dans la cellule) : les colonnes de la table n'en ont pas. */
	boolean clicColonneSpeciale(java.awt.Component c, WDColonne colonne, int ligne, int col, MouseEvent e)
	{
		return false;
	}

	void repeindreLigne(int ligne)
	{
		// The union of the first and last cell covers the full row width.
		vue.repaint(vue.getCellRect(ligne, 0, true).union(vue.getCellRect(ligne, vue.getColumnCount() - 1, true)));
	}

	void editerCellule(int ligne, int colonne, boolean b)
	{
		editer(ligne, colonne);
	}

	int getNbLigneSelectionneeModele()
	{
		return vue.getSelectedRowCount();
	}

	int[] getLignesSelectionneesModele()
	{
		return vue.getSelectedRows();
	}

	@Override
	public void initialiserSousObjets()
	{
	}

	/** Ascenseurs (as 004's input field): 1 si besoin, 2 jamais, sinon toujours (horizontal, vertical). */
	public void setModeAscenseur(int horizontal, int vertical)
	{
		// 1 and 2 map to as needed and never, and any other value to always. The field is set
		// before ScrollPolicyUpdater runs, since it applies it to the scroll pane.
		horizontalScrollBarPolicy = horizontal == 1 ? JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED
			: horizontal == 2 ? JScrollPane.HORIZONTAL_SCROLLBAR_NEVER : JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS;
		new ScrollPolicyUpdater(this).run();
		defilement.setVerticalScrollBarPolicy(vertical == 1 ? JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED
			: vertical == 2 ? JScrollPane.VERTICAL_SCROLLBAR_NEVER : JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
	}

	public int getNbColonne()
	{
		return colonnes.size();
	}

	/** La colonne de ce rang (de création si creation, sinon d'affichage), ou null. */
	public WDColonne getColonneA(int rang, boolean creation)
	{
		// A creation rank is used as is, while a display rank is turned into a model index; out of
		// range gives null.
		int i = creation ? rang : (rang >= 0 && rang < vue.getColumnCount() ? vue.convertColumnIndexToModel(rang) : -1);
		return i >= 0 && i < colonnes.size() ? colonnes.get(i) : null;
	}

	public void installerRenderer(WDColonne colonne, TableCellRenderer rendu)
	{
		// getIndiceCourant is taken as the view position, so the renderer goes to whichever column
		// sits there at call time.
		vue.getColumnModel().getColumn(colonne.getIndiceCourant()).setCellRenderer(rendu);
	}

	public void installerEditeur(WDColonne colonne, TableCellEditor editeur)
	{
		vue.getColumnModel().getColumn(colonne.getIndiceCourant()).setCellEditor(editeur);
		// la fin de la saisie d'une cellule est la sortie de sa colonne (la table a déjà pris la valeur)
		editeur.addCellEditorListener(new javax.swing.event.CellEditorListener()
		{
			public void editingStopped(javax.swing.event.ChangeEvent e)
			{
				colonne.sortirCellule();
			}

			public void editingCanceled(javax.swing.event.ChangeEvent e)
			{
			}
		});
	}

	/** Une colonne est saisissable si elle est active et visible. */
	boolean isColonneSaisissable(int col)
	{
		WDColonne c = getColonneA(col, true);
		// Both the column and the table must have etat 0.
		return c != null && c.etat == 0 && etat == 0;
	}

	public boolean isColonneEditee(int col, boolean creation)
	{
		return vue.isEditing() && (creation ? vue.convertColumnIndexToModel(vue.getEditingColumn()) : vue.getEditingColumn()) == col;
	}

	public int getIndiceColonneEditee(boolean creation)
	{
		// Returns the model index of the edited column, 1-based, or 0 when nothing is edited.
		return vue.isEditing() ? vue.convertColumnIndexToModel(vue.getEditingColumn()) + 1 : 0;
	}

	public String getNomColonne(int rang)
	{
		WDColonne c = getColonneA(rang - 1, false);
		return c == null ? "" : c._getNom();
	}

	public int getIndiceColonne(String nom, int nature)
	{
		// Names match ignoring case, and the first match wins. Nature 1 gives the creation index
		// and any other the current one, both 1-based; -1 when absent.
		for (int i = 0; i < colonnes.size(); i++)
			if (colonnes.get(i)._getNom().equalsIgnoreCase(nom))
				return (nature == 1 ? i : colonnes.get(i).getIndiceCourant()) + 1;
		return -1;
	}

	public void deplacerColonne(String nom, int position)
	{
		// position is 1-based and clamped: 0 or less moves to the first column, past the end to
		// the last.
		int i = getIndiceColonne(nom, 2) - 1;
		if (i >= 0)
			vue.moveColumn(i, Math.max(0, Math.min(position - 1, vue.getColumnCount() - 1)));
	}

	public void ajusterColonnes(String mode)
	{
		vue.doLayout();
	}

	public String getListeColonneTriees()
	{
		// A leading "-" marks a descending sort.
		return indiceColonneTriee < 0 ? "" : (triAsc ? "" : "-") + colonnes.get(indiceColonneTriee)._getNom();
	}

	public boolean trierTable(int[] tri)
	{
		// An empty list or an empty table returns false and keeps the previous sort state.
		if (tri.length == 0 || modele.getRowCount(false) == 0)
			return false;
		modele.trier(tri);
		// Sort entries are signed 1-based column indices: -3 sorts the third column descending.
		// The first entry becomes the shown sort.
		indiceColonneTriee = Math.abs(tri[0]) - 1;
		triAsc = tri[0] > 0;
		return true;
	}

	/** Tri sur la colonne (indice du modèle), dans le sens de triAsc. */
	boolean trierTable(int colonne)
	{
		// Column 2 with triAsc false becomes {-3}.
		return trierTable(new int[] {(colonne + 1) * (triAsc ? 1 : -1)});
	}

	boolean isVide()
	{
		return modele.getRowCount() == 0;
	}

	public boolean trierPremiereColonneVisible(boolean asc)
	{
		return vue.getColumnCount() > 0 && trierTable(new int[] {(vue.convertColumnIndexToModel(0) + 1) * (asc ? 1 : -1)});
	}

	public boolean annulerTri()
	{
		// Only the sorted-column marker is cleared; the rows keep their current order.
		indiceColonneTriee = -1;
		return true;
	}

	public void setSelectionParProgrammation(boolean b)
	{
		selectionParProgrammation = b;
	}

	/** Une ligne est sélectionnée (RowSelectionListener) : le traitement de sélection de la table, sauf sélection par programmation. */
	void _notifLigneSelectionnee(int ligne)
	{
		// The focus row is recorded even for programmatic selection; only the selection processing
		// is skipped.
		if (!selectionParProgrammation)
			traiter(this::selectionLigne);
		indiceLigneFocus = ligne;
	}

	// --- Lignes (fonctions Table) : rangs à partir de 1 -----------------------------

	private int ligne(int rang)
	{
		// A rank below 1 means the selected row, which is -1 when none is selected.
		return rang < 1 ? vue.getSelectedRow() : rang - 1;
	}

	@Override
	public WDBooleen _tableAjoute(String ligne)
	{
		stopperEdition();
		// The limit -1 keeps trailing empty fields, so "a\t\t" gives three values, not one.
		modele.ajouterLigne(ligne.split("\t", -1));
		return new WDBooleen(true);
	}

	@Override
	public WDEntier _tableAjouteLigne(Object[] valeurs)
	{
		stopperEdition();
		return new WDEntier(modele.ajouterLigne(valeurs) + 1);
	}

	@Override
	public WDBooleen _tableInsere(String ligne, int position)
	{
		_tableInsereLigne(position, ligne.split("\t", -1));
		return new WDBooleen(true);
	}

	@Override
	public void _tableInsereLigne(int position, Object[] valeurs)
	{
		stopperEdition();
		int l = ligne(position);
		// No selection or a rank past the end appends. A rank one past the last row inserts at the
		// end, which is the same as appending.
		if (l < 0 || l > modele.getRowCount(false))
			modele.ajouterLigne(valeurs);
		else
			modele.insererLigne(l, valeurs);
	}

	@Override
	public void _tableModifie(String ligne, int position)
	{
		_tableModifieLigne(position, ligne.split("\t", -1));
	}

	@Override
	public void _tableModifieLigne(int position, Object[] valeurs)
	{
		int l = ligne(position);
		// A rank outside the data rows is ignored without error.
		if (l >= 0 && l < modele.getRowCount(false))
			modele.modifierLigne(l, valeurs);
	}

	@Override
	public void _tablePosition(int rang)
	{
		int l = rang - 1;
		if (l >= 0 && l < vue.getRowCount())
			vue.scrollRectToVisible(vue.getCellRect(l, 0, true));
	}

	@Override
	public int _tablePosition()
	{
		// Returns the row at the top of the visible area, 1-based; an empty table gives 0.
		return vue.rowAtPoint(vue.getVisibleRect().getLocation()) + 1;
	}

	@Override
	public int _tableSelect(int rang)
	{
		int[] s = vue.getSelectedRows();
		// Returns the nth selected row, 1-based, or -1 when n is out of range.
		return rang >= 1 && rang <= s.length ? s[rang - 1] + 1 : -1;
	}

	@Override
	public int _tableSelect()
	{
		// Returns -1, not 0, with no selection, unlike getValeur.
		return vue.getSelectedRow() + 1 > 0 ? vue.getSelectedRow() + 1 : -1;
	}

	@Override
	public void _tableSelectMoins(int[] lignes)
	{
		for (int l : lignes)
			if (l >= 1 && l <= vue.getRowCount())
				vue.removeRowSelectionInterval(l - 1, l - 1);
	}

	@Override
	public void _tableSelectMoins()
	{
		vue.clearSelection();
	}

	@Override
	public WDEntier _tableSelectOccurrence()
	{
		return new WDEntier(vue.getSelectedRowCount());
	}

	@Override
	public void _tableSelectPlus(int[] lignes)
	{
		for (int l : lignes)
			if (l >= 1 && l <= vue.getRowCount())
			{
				// In single selection each rank replaces the previous one, so the last valid rank
				// in the list stays selected.
				if (vue.getSelectionModel().getSelectionMode() == ListSelectionModel.SINGLE_SELECTION)
					vue.setRowSelectionInterval(l - 1, l - 1);
				else
					vue.addRowSelectionInterval(l - 1, l - 1);
			}
	}

	@Override
	public void _tableSelectPlus()
	{
		vue.selectAll();
	}

	@Override
	public void _tableSupprime(int rang)
	{
		stopperEdition();
		int l = ligne(rang);
		if (l >= 0 && l < modele.getRowCount(false))
			modele.supprimerLigne(l);
	}

	@Override
	public void _tableSupprimeTout()
	{
		stopperEdition();
		modele.clearRows();
	}

	/** Occurrence : 1 toutes les lignes, 2 les lignes sélectionnées, 3 les lignes affichées. */
	@Override
	public WDEntier _tableOccurrence(int nature)
	{
		switch (nature)
		{
			case 2:
				return new WDEntier(vue.getSelectedRowCount());
			case 3:
				// Counts whole rows that fit the visible height: 100 pixels with 18-pixel rows
				// gives 5. Math.max avoids dividing by zero.
				return new WDEntier(vue.getVisibleRect().height / Math.max(1, vue.getRowHeight()));
			default:
				return new WDEntier(modele.getRowCount(false));
		}
	}

	@Override
	public void _tableAffiche(int rang)
	{
		modele.fireTableDataChanged();
		_tablePosition(rang);
	}

	@Override
	public void _tableAffiche(String mode)
	{
		modele.fireTableDataChanged();
	}

	@Override
	public void _tableEnregistre()
	{
		stopperEdition();
	}

	@Override
	public WDEntier _tableDeplaceLigne(int rang, WDObjet tableCible, int rangCible) throws ChampException
	{
		// The rank is checked before the edit is stopped, so a bad rank leaves the edit running.
		int l = rang - 1;
		if (l < 0 || l >= modele.getRowCount(false))
			throw new ChampException("Ligne " + rang + " inexistante");
		stopperEdition();
		WDTable cible = tableCible instanceof WDTable ? (WDTable) tableCible : this;
		Object[] valeurs = new Object[getNbColonne()];
		for (int i = 0; i < valeurs.length; i++)
			valeurs[i] = modele.getValueAt(l, i);
		// The row is removed before it is placed, so for the same table rangCible counts rows
		// after removal. Moving row 1 to 3 in a three-row table appends it and returns 3.
		modele.supprimerLigne(l);
		if (rangCible < 1 || rangCible > cible.modele.getRowCount(false))
			return new WDEntier(cible.modele.ajouterLigne(valeurs) + 1);
		cible.modele.insererLigne(rangCible - 1, valeurs);
		return new WDEntier(rangCible);
	}

	// --- Edition des cellules (éditeurs des colonnes) -------------------------------

	private void editer(int ligne, int colonne)
	{
		// A target outside the table is ignored, and the current edit goes on.
		if (ligne >= 0 && ligne < vue.getRowCount() && colonne >= 0 && colonne < vue.getColumnCount())
		{
			// The current edit is stopped first so its value is committed and its column's
			// sortirCellule runs before the selection moves.
			stopperEdition();
			vue.changeSelection(ligne, colonne, false, false);
			vue.editCellAt(ligne, colonne);
		}
	}

	public void editerCelluleSuivante(KeyEvent e)
	{
		int c = vue.getEditingColumn(), l = vue.getEditingRow();
		// vue.getRowCount includes the virtual row, so cascade entry can move into it; writing
		// there turns it into a data row.
		if (c + 1 < vue.getColumnCount())
			editer(l, c + 1);
		else if (saisieEnCascade)
			editer(l + 1, 0);
		else
			stopperEdition();
	}

	public void editerCellulePrecedente(KeyEvent e)
	{
		int c = vue.getEditingColumn(), l = vue.getEditingRow();
		// Before the first column, the edit wraps to the last column of the row above. From row 0
		// the target is -1 and nothing happens.
		if (c > 0)
			editer(l, c - 1);
		else
			editer(l - 1, vue.getColumnCount() - 1);
	}

	public void editerCelluleLigneSuivante(KeyEvent e)
	{
		editer(vue.getEditingRow() + 1, vue.getEditingColumn());
	}

	public void editerCelluleLignePrecedente(KeyEvent e)
	{
		editer(vue.getEditingRow() - 1, vue.getEditingColumn());
	}

	public void editerCellulePremiereLigne(KeyEvent e)
	{
		editer(0, vue.getEditingColumn());
	}

	public void editerCelluleDerniereLigne(KeyEvent e)
	{
		editer(vue.getRowCount() - 1, vue.getEditingColumn());
	}

	public void stopperEdition()
	{
		if (vue.isEditing() && vue.getCellEditor() != null)
			vue.getCellEditor().stopCellEditing();
	}

	public void stopperEditionSurPerteFocus(FocusEvent e)
	{
		// Focus going to a component inside the table, such as the editor's own field, keeps the
		// edit. A null opposite component, when focus leaves for another window, stops it.
		if (e.getOppositeComponent() == null || !javax.swing.SwingUtilities.isDescendingFrom(e.getOppositeComponent(), vue))
			stopperEdition();
	}

	public boolean isSaisieEnCascadeAutorisee()
	{
		return saisieEnCascade;
	}

	public void ajouterLigneVirtuelleVide()
	{
		modele.setLigneVirtuelle(true);
	}

	public boolean getRetourLigneParEntree()
	{
		return retourLigneParEntree;
	}

	/** Clic hors des lignes : fin de l'édition. */
	public void gestionClicSouris(MouseEvent e)
	{
		// A press below the last row, where rowAtPoint is -1, ends the edit.
		if (e.getID() == MouseEvent.MOUSE_PRESSED && vue.rowAtPoint(e.getPoint()) < 0)
			stopperEdition();
	}

	public void repeindreChamp()
	{
		vue.repaint();
		vue.getTableHeader().repaint();
	}

	public void ajusterHauteurLigne(int ligne)
	{
	}

	public void ajusterHauteurLigneEdition(int colonne, int hauteur, boolean agrandir)
	{
		int l = vue.getEditingRow();
		// The row only grows; a smaller height leaves it as it is.
		if (l >= 0 && hauteur > vue.getRowHeight(l))
			vue.setRowHeight(l, hauteur);
	}

	/** Ouvre la zone de recherche sur le titre de la colonne (rang dans la vue) ; la saisie y cherche la valeur. */
	public void afficherZoneDeRecherche(int colonne)
	{
		javax.swing.table.JTableHeader titres = vue.getTableHeader();
		if (searchField == null)
		{
			searchField = new JTextField();
			searchField.getDocument().addDocumentListener(new javax.swing.event.DocumentListener()
			{
				public void insertUpdate(javax.swing.event.DocumentEvent e)
				{
					rechercheValeurAvecLoupe(searchColumnIndex);
				}

				public void removeUpdate(javax.swing.event.DocumentEvent e)
				{
					rechercheValeurAvecLoupe(searchColumnIndex);
				}

				public void changedUpdate(javax.swing.event.DocumentEvent e)
				{
				}
			});
			// Enter and Escape both close the field and give focus back to the rows.
			searchField.addActionListener(e -> cacherZoneDeRecherche());
			searchField.registerKeyboardAction(e -> cacherZoneDeRecherche(), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_FOCUSED);
			// The header gets a null layout so setBounds can lay the field over the column's
			// title.
			titres.setLayout(null);
			titres.add(searchField);
		}
		// The searched column is kept as a model index, so moving columns while the field is open
		// does not change it.
		searchColumnIndex = vue.convertColumnIndexToModel(colonne);
		searchField.setBounds(titres.getHeaderRect(colonne));
		searchField.setText("");
		searchField.setVisible(true);
		searchField.requestFocusInWindow();
	}

	/** Ferme la zone de recherche ; le focus revient aux lignes. */
	void cacherZoneDeRecherche()
	{
		if (searchField != null && searchField.isVisible())
		{
			searchField.setVisible(false);
			vue.requestFocusInWindow();
		}
	}

	/** Sélectionne (et montre) la première ligne dont la valeur dans la colonne commence par le texte de la zone. */
	void rechercheValeurAvecLoupe(int colonne)
	{
		// Matches a case-insensitive prefix in view order; empty text leaves the selection
		// untouched.
		String texte = searchField.getText().toLowerCase();
		for (int l = 0; texte.length() > 0 && l < vue.getRowCount(); l++)
		{
			Object v = modele.getValueAt(vue.convertRowIndexToModel(l), colonne);
			if (v != null && v.toString().toLowerCase().startsWith(texte))
			{
				vue.setRowSelectionInterval(l, l);
				vue.scrollRectToVisible(vue.getCellRect(l, 0, true));
				return;
			}
		}
	}

	/** La table est remplie par programmation (pas de fichier lié). */
	boolean isMemoire()
	{
		return true;
	}

	int getPremiereLigneSelectionneeVue()
	{
		return vue.getSelectedRow();
	}

	public void setAvecColonneMultiligne(boolean b)
	{
		avecColonneMultiligne = b;
	}

	// --- Styles lus par les rendus ---------------------------------------------------

	public Font getPoliceCellule(WDColonne colonne, int ligne, boolean rangUtilisateur)
	{
		Font f = colonne.getPoliceColonne();
		return f != null ? f : vue.getFont();
	}

	public Color getCouleurRGB(WDColonne colonne, int ligne, boolean rangUtilisateur)
	{
		// Parity is taken on ligne, so row 0 takes the even-row colour. Without a colour set, the
		// view's own is used.
		Color c = ligne % 2 == 0 ? couleurLignePaire : couleurLigneImpaire;
		return c != null ? c : vue.getForeground();
	}

	public Color getCouleurFondRGB(WDColonne colonne, int ligne, boolean rangUtilisateur)
	{
		Color c = ligne % 2 == 0 ? couleurFondLignePaire : couleurFondLigneImpaire;
		return c != null ? c : vue.getBackground();
	}

	public Color getCouleurFondSelectionRGB(WDColonne colonne, int ligne, boolean rangUtilisateur)
	{
		return couleurFondSelection != null ? couleurFondSelection : vue.getSelectionBackground();
	}

	public Color getCouleurSelection()
	{
		return couleurSelection != null ? couleurSelection : vue.getSelectionForeground();
	}

	public Font getPoliceSelection()
	{
		return policeSelection != null ? policeSelection : vue.getFont();
	}

	public boolean isFondLigneTransparent(int ligne)
	{
		return false;
	}

	/** Style de remplissage d'une cellule (0 : uni). */
	public int getStyleRemplissageCellule(WDColonne colonne, int ligne, boolean rangUtilisateur)
	{
		return 0;
	}

	public boolean afficherBandeauSelection()
	{
		return true;
	}

	public Color getCouleurSeparateurVerticaux()
	{
		return couleurSeparateurVerticaux;
	}

	public boolean isTitreColonneMultligne()
	{
		return false;
	}

	public Border getBorderHeaderColonne()
	{
		return BorderFactory.createMatteBorder(0, 0, 1, 1, Color.LIGHT_GRAY);
	}

	/** Type de couleur de fond des titres (0 : aucune). */
	public int getCouleurFondTitreColonne()
	{
		return 0;
	}

	public Color getCouleurDegradeTitreColonne()
	{
		return null;
	}

	public Font getPoliceTitreColonne()
	{
		return policeTitre != null ? policeTitre : vue.getTableHeader().getFont();
	}

	public Color getCouleurTitreColonne()
	{
		return couleurTitre != null ? couleurTitre : vue.getTableHeader().getForeground();
	}

	public int getAlignementTitreColonne()
	{
		return alignementTitre;
	}

	public boolean isAvecIconeTri()
	{
		return true;
	}

	public int getIndiceColonneTriee()
	{
		return indiceColonneTriee;
	}

	public boolean getTriAsc()
	{
		return triAsc;
	}

	public int getHauteurCadreTitreColonne()
	{
		return hauteurCadreTitre;
	}

	/** Image du fond des titres (chargée une fois ; aucune : les titres sont dessinés par la vue). */
	public BufferedImage getImageFondHeaderTable()
	{
		// The image is loaded on the first call after setCadreTitreColonne9Images and the name is
		// cleared, so later calls reuse it; a new name loads again.
		if (imageTitre != null)
		{
			imageFondTitre = fr.pcsoft.wdjava.ui.image.ImageLoader.loadImage(imageTitre, 2, 0);
			imageTitre = null;
		}
		return imageFondTitre;
	}

	public int getNbEtatImageFondHeaderTable()
	{
		return nbEtatsTitre;
	}

	public int[] getParam9ImagesHeaderTable()
	{
		return zonesTitre;
	}

	public int[] getMarge9ImagesHeaderTable()
	{
		return margesTitre;
	}

	public Icon getIconeColonneTriable()
	{
		return null;
	}

	public Icon getIconeColTriAsc()
	{
		return javax.swing.UIManager.getIcon("Table.ascendingSortIcon");
	}

	public Icon getIconeColTriDesc()
	{
		return javax.swing.UIManager.getIcon("Table.descendingSortIcon");
	}

	public Icon getIconeLoupeRepos()
	{
		return null;
	}

	public Icon getIconeLoupeSurvol()
	{
		return null;
	}

	public Icon getIconeLoupeActif()
	{
		return null;
	}

	// --- Réglages du code généré ----------------------------------------------------

	public void setHauteurLigne(int h)
	{
		hauteurLigne = h;
		vue.setRowHeight(h);
	}

	/** 0 : sans sélection, 1 : simple, 2 et 3 : multiple. */
	public void setModeSelection(int mode)
	{
		modeSelection = mode;
		vue.setRowSelectionAllowed(mode != 0);
		// Mode 0 forbids row selection, though the selection model is still set to single.
		vue.getSelectionModel().setSelectionMode(mode >= 2 ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
	}

	public void setSaisieEnCascade(boolean b)
	{
		saisieEnCascade = b;
	}

	public void setNumColonneAncree(int n)
	{
	}

	public void setRetourLigneParEntree(boolean b)
	{
		retourLigneParEntree = b;
	}

	public void setEnregistrementSortieLigne(boolean b)
	{
	}

	public void setCadreInterne9Images(String image, int[] zones, int[] marges, int mode, int nbEtats)
	{
	}

	public void setStyleAscenseur9Images(int largeur, int couleur, String imageV, String imageH, int mode)
	{
	}

	public void setStyleSelection(int couleur, int couleurFond, Font police)
	{
		couleurSelection = couleurDe(couleur);
		couleurFondSelection = couleurDe(couleurFond);
		policeSelection = police;
	}

	public void setCouleurFondLignePaire(int c)
	{
		couleurFondLignePaire = couleurDe(c);
	}

	Color getCouleurFondLignePaire()
	{
		return couleurFondLignePaire;
	}

	Color getCouleurFondLigneImpaire()
	{
		return couleurFondLigneImpaire;
	}

	/** La souris quitte les lignes : la table n'a pas d'état de survol des lignes à remettre. */
	void onMouseExit()
	{
	}

	public void setCouleurFondLigneImpaire(int c)
	{
		couleurFondLigneImpaire = couleurDe(c);
	}

	public void setCouleurLignePaire(int c)
	{
		couleurLignePaire = couleurDe(c);
	}

	public void setCouleurLigneImpaire(int c)
	{
		couleurLigneImpaire = couleurDe(c);
	}

	public void setStyleSeparateurVerticaux(boolean visible, int couleur)
	{
		vue.setShowVerticalLines(visible);
		// Hidden separators drop the colour. The grid colour is set only when a colour results,
		// and JTable draws horizontal lines in that same colour.
		couleurSeparateurVerticaux = visible ? couleurDe(couleur) : null;
		if (couleurSeparateurVerticaux != null)
			vue.setGridColor(couleurSeparateurVerticaux);
	}

	public void setStyleSeparateurHorizontaux(boolean visible, int couleur)
	{
		vue.setShowHorizontalLines(visible);
	}

	/** Le style des séparateurs horizontaux : 0 sans trait. */
	public void setStyleSeparateurHorizontaux(int style, int couleur)
	{
		setStyleSeparateurHorizontaux(style != 0, couleur);
	}

	/** Hauteur des lignes (la première valeur ; les autres règlent son mode). */
	public void setTailleCellule(int hauteur, int mode, int a, int b, int c, int d)
	{
		setHauteurLigne(hauteur);
	}

	/** Couleurs du texte et du fond des lignes paires, puis impaires. */
	public void setCouleursLigne(int couleurPaire, int fondPaire, int couleurImpaire, int fondImpaire)
	{
		setCouleurLignePaire(couleurPaire);
		setCouleurFondLignePaire(fondPaire);
		setCouleurLigneImpaire(couleurImpaire);
		setCouleurFondLigneImpaire(fondImpaire);
	}

	/** La sélection dessinée par une image en 9 parties : sa couleur de texte et sa police. */
	public void setStyleSelectionMode9Images(int couleur, String image, int[] zones, int[] marges, int nbEtats, Font police)
	{
		couleurSelection = couleurDe(couleur);
		policeSelection = police;
	}

	public void setCadreTitreColonne9Images(int hauteur, String image, int[] zones, int[] marges, int mode, int nbEtats, boolean b)
	{
		hauteurCadreTitre = hauteur;
		imageTitre = image;
		zonesTitre = zones;
		margesTitre = marges;
		// Keeps at least one state, even when 0 or less is passed.
		nbEtatsTitre = Math.max(nbEtats, 1);
	}

	public void setStyleTitreColonne(int couleur, Font police, int alignement, boolean b)
	{
		couleurTitre = couleurDe(couleur);
		policeTitre = police;
		alignementTitre = alignement;
	}

	public void setStyleSurvolMode9Images(String image, int[] zones, int[] marges, int mode)
	{
	}

	public void setImagePictoTitreBarreTitre(String image)
	{
	}

	public void setDessinerLigneVide(boolean b)
	{
		dessinerLigneVide = b;
	}

	@Override
	public boolean isTable()
	{
		return true;
	}

	@Override
	protected void appliquer()
	{
		super.appliquer();
		// le fond des lignes est celui des lignes paires et impaires ; la zone sans ligne prend celui des lignes paires
		vue.setBackground(couleurFondLignePaire != null ? couleurFondLignePaire : java.awt.Color.WHITE);
		// The viewport takes the same background so the area below the rows matches.
		defilement.getViewport().setBackground(vue.getBackground());
	}

	/** Les colonnes prennent leurs réglages quand la table a fini les siens. */
	@Override
	public void terminerInitialisation()
	{
		// The table's own settings come first, then each column's, in creation order.
		super.terminerInitialisation();
		for (WDColonne c : colonnes)
			c.terminerInitialisation();
	}
}
