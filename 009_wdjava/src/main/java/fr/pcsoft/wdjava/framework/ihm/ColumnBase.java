/*
 * Presents one Swing TableColumn as a column of a WDTable, with the column's properties: value,
 * title, tooltip, state, width, visibility, colours, font, cursor, context menu, right-click
 * button and file link. Cell data is reached only through the owning table. The table reports its
 * selected row 1-based and getIndexSelectionne turns it into a 0-based model row. The creation
 * index is the column's model index; it is turned into a view index where screen position matters,
 * and plus one gives the 1-based column used by table.get. Colour and font settings are kept on
 * the column and fall back to the table's values until set. The IWDColumn methods at the end
 * forward to these getters and setters, swallow WDException and return defaults.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.ext.ui.IWDColumn;
import fr.pcsoft.wdjava.ext.ui.IWDTableCell;
import fr.pcsoft.wdjava.framework.DisplayValue;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hf.FileItem;
import fr.pcsoft.wdjava.framework.hf.link.FileLink;
import fr.pcsoft.wdjava.framework.hf.link.FunctionFileLink;
import fr.pcsoft.wdjava.framework.hf.link.SeparatorFileLink;
import fr.pcsoft.wdjava.framework.ihm.tablecell.CellEditorComponent;
import fr.pcsoft.wdjava.framework.ihm.tablecell.HeaderRenderer;
import fr.pcsoft.wdjava.framework.ihm.tablecell.TableCell;
import fr.pcsoft.wdjava.framework.ihm.image2.ColorUtils;
import fr.pcsoft.wdjava.framework.ihm.image2.FontUtils;
import fr.pcsoft.wdjava.framework.ihm.menu.ContextMenuProvider;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.ressource.curseur.CursorFactory;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JTable;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public abstract class ColumnBase extends WDObjetAPCodeExtended implements IWDColumn {
	/**
	 * Swing column behind this object; it stays null until assigned. The width getters and setters
	 * check it for null, but most other methods use it without a check.
	 */
	protected TableColumn		column								= null;
	protected HeaderRenderer	headerComponent						= null;
	protected WDTable			table								= null;
	/**
	 * Creation index, used as the model column index. convertColumnIndexToView maps it to the
	 * on-screen position, and adding one gives the 1-based column that table.get expects.
	 */
	protected int				columnIndex							= 0;
	/**
	 * getVisible returns this very object and setVisible changes it in place, so callers holding
	 * it see later changes.
	 */
	private WDBooleen			visible								= null;
	private boolean				visibleInitial						= true;
	private boolean				sensTri								= true;
	/**
	 * setDeplacable replaces this object rather than changing it, so a value returned earlier by
	 * getDeplacable keeps its old state.
	 */
	private WDBooleen			deplacable							= new WDBooleen(true);
	private boolean				triable								= true;
	private boolean				avecRecherche						= true;
	protected DocumentListener	documentListener					= null;
	private boolean				modified							= false;
	/**
	 * This column's share of the table's total anchoring rate. setTauxAncrageLargeur keeps the
	 * table total in step with it.
	 */
	private WDEntier			tauxAncrageLargeur					= new WDEntier();
	/**
	 * The saved width, minimum, maximum and resizable flag are captured when the column is hidden
	 * and put back when it is shown. They only carry meaning while the column is hidden.
	 */
	int							savedWidth							= 0;
	int							savedMinWidth						= 0;
	int							savedMaxWidth						= 0;
	boolean						savedResizable						= true;
	private int					initialWidth;
	/**
	 * Display form of the tooltip built by storeBulle; the field below keeps the raw text that
	 * getBulle returns.
	 */
	private String				toolTipText							= "";
	private String				bulle								= "";
	protected Color				couleur								= null;
	protected Color				couleurFond							= null;
	private Cursor				cursor								= null;
	/**
	 * Text form of the last cursor request, returned as is by getCurseurSouris and parsed back to
	 * a number by getCursor.
	 */
	private String				cursorValue							= "";
	protected boolean			saisieObligatoire					= false;
	private String				titre								= "";
	protected int				etatInitial							= 0;
	protected ContextMenuProvider			menuContextuel						= null;
	protected boolean			menuContextuelActif					= true;
	protected Font				police								= null;
	private String				note								= null;
	private boolean				multiligne							= false;
	/**
	 * Link between the column and a file item, built by setPropLiaisonFichier or
	 * setLiaisonFichier; null means the column has no link.
	 */
	private FileLink			liaisonFichier						= null;
	private WDBouton			boutonClicDroit						= null;
	private WDBouton			boutonClicDroitAux					= null;
	protected int				cadrageHorizontal					= 0;
	protected int				cadrageVertical						= 0;

	public ColumnBase() {
		super();
		column = null;
		columnIndex = 0;
		visible = new WDBooleen(true);
	}

	/**
	 * Only the modification listener is turned on here, while init below turns on both the
	 * modification and the selection listeners.
	 */
	public void initialiserObjet() {
		super.initialiserObjet();
		activerEcouteurModification();
	}

	@Override
	public void init() {
		super.init();
		activerEcouteurModification();
		activerEcouteurSelection();
	}

	@Override
	public void modification() {
		// The column and its table are both flagged as modified, so a caller asking either one
		// sees the change.
		super.modification();
		setModifie(true);
		table.setModifie(true);
	}
	public void selectionLigne() {
		// A row selection counts as a modification, both for the column and for the table.
		super.selectionLigne();
		setModifie(true);
		table.setModifie(true);
	}

	@Override
	public void setValeur(WDObjet pValeur) {
		// When no row is selected the model is left alone, but the table is still repainted.
		int indexElementSelectionne = getIndexSelectionne();
		int indexColonne = column.getModelIndex();

		if (indexElementSelectionne != -1)
			table.getTableModele().setValueAt(pValeur.getString(), indexElementSelectionne, indexColonne);

		table.getTable().repaint();
	}

	@Override
	public WDObjet getValeur() {
		// A table that is not in memory is read through table.get with a 1-based row and column. A
		// memory table goes through a TableCell built from the 0-based row and the 1-based column.
		// With no selection the result is an empty string.
		if (getIndexSelectionne() != -1) {
			if (!table.isMemoire()) {
				return table.get(getIndexSelectionne() + 1).get(columnIndex + 1);
			}
			return new TableCell(table, getIndexSelectionne(), columnIndex + 1)
					.getValeur();
		}
		return new WDChaine("");
	}

	@Override
	public DisplayValue getValeurAffichee() {
		if (getIndexSelectionne() != -1) {
			if (!table.isMemoire()) {
				return table.get(getIndexSelectionne() + 1).get(columnIndex + 1).getValeurAffichee();
			}
			return new TableCell(table, getIndexSelectionne(), columnIndex + 1)
					.getValeurAffichee();
		}
		return new WDChaine("");
	}

	@Override
	public WDObjet get(int pIndex) {
		// pIndex is passed straight to table.get as a row number, and the column is given 1-based.
		return table.get(pIndex).get(columnIndex + 1);
	}

	@Override
	public boolean isColonne() {
		return true;
	}

	@Override
	public boolean isColonneNumerique() {
		return false;
	}

	@Override
	public String getNomType() {
		return WDMSG.getMessage(encodedStrings[5]);
	}

	@Override
	public WDChaine getNomComplet() {
		// Full name is the table's full name directly followed by the column name.
		return new WDChaine((table.getNomComplet().getString() + "") + getNom().getString());
	}

	// Fonctions objet colonne

	public void setLibelle(String pLibelle) {
		column.setHeaderValue(pLibelle);
		getCompTable().getTableHeader().repaint();
	}

	public WDChaine getLibelle() {
		return new WDChaine(column.getHeaderValue().toString());
	}

	/**
	 * titre keeps the text exactly as given, so getTitre returns it unchanged. Only the copy
	 * placed in the header is rewritten, and only when it contains the marker string.
	 */
	public void setTitre(String pTitre) {
		titre = pTitre;
		if (pTitre.indexOf(encodedStrings[12]) != -1) {
			pTitre = pTitre.replaceAll(encodedStrings[12], encodedStrings[13]);
			pTitre = encodedStrings[15] + pTitre + encodedStrings[14];
		}
		column.setHeaderValue(pTitre);
		getCompTable().getTableHeader().repaint();
	}

	public WDChaine getTitre() {
		return new WDChaine(titre);
	}

	public WDEntier getOccurrence() {
		return table.getOccurrence();
	}

	public void setBulle(String pBulle) {
		// Registering the JTable with the shared ToolTipManager is what makes Swing show tooltips
		// for it. This is done only when the table has no tooltip of its own.
		if (table.getBulle().getString().equals("")) {
			javax.swing.ToolTipManager.sharedInstance().registerComponent(
					table.getTable());
		}
		storeBulle(pBulle);
	}

	public WDChaine getBulle() {
		return new WDChaine(bulle);
	}

	private void storeBulle(String pString) {
		bulle = pString;
		// Text with line breaks has each newline replaced and is then given a prefix. Single-line
		// text is used as the tooltip unchanged.
		if (pString.indexOf('\n') != -1) {
			pString = WDAPIJava.replaceAll(pString, "\n", encodedStrings[3]);
			toolTipText = encodedStrings[2] + pString;
		} else {
			toolTipText = pString;
		}
	}

	public String getToolTipText() {
		return toolTipText;
	}

	public void setBulleTitre(String pBulleTitre) {
	}

	public WDChaine getBulleTitre() {
		return new WDChaine("");
	}

	@Override
	public void setEtat(int pEtat) {
		// Values 0, 1 and 4 are only stored. Value 2 is stored and also hides the column. 16384
		// resets the state to 0 and shows the column again. Any other value is ignored and leaves
		// the state as it was.
		switch (pEtat) {
			case 0:
			case 1:
			case 4:
				etat = pEtat;
				break;
			case 2:
				etat = pEtat;
				setVisible(false);
				break;
			case 16384:
				setEtat(0);
				setVisible(true);
				break;
		}
	}

	@Override
	public void setEtatInitial(int pEtat) {
		// Setting the initial state also applies it at once through setEtat, including any hide or
		// show.
		etatInitial = pEtat;
		setEtat(etatInitial);
	}

	public WDEntier getEtatInitial() {
		return new WDEntier(etatInitial);
	}

	public WDEntier getEtat() {
		return new WDEntier(etat);
	}

	public void setTypeSaisie(int pTypeSaisie) {
	}

	public WDEntier getTypeSaisie() {
		return new WDEntier(0);
	}

	public void setFormatMemorise(String pFormatMemorise) {
	}

	public void setMasqueSaisie(WDObjet pMasqueSaisie) {
	}

	public WDObjet getMasqueSaisie() {
		return new WDChaine("");
	}

	public void setMultiligne(boolean pMultiligne) {
		multiligne = pMultiligne;
	}

	public WDBooleen getMultiligne() {
		return new WDBooleen(multiligne);
	}

	public WDObjet convertToWDObjet(String pValeurCellule) {
		return new WDChaine(pValeurCellule);
	}

	protected void setSaisieObligatoire(boolean pSaisieObligatoire) {
		saisieObligatoire = pSaisieObligatoire;
	}

	protected void setAscenseurVertical(int pLargeur) {
	}

	protected void setAscenseurHorizontal(int pLargeur) {
	}

	public WDEntier getLargeur() {
		if (column != null) {
			return new WDEntier(column.getPreferredWidth());
		}
		return new WDEntier(0);
	}

	public void setLargeur(int pLargeur) {
		if (column != null)
			column.setPreferredWidth(pLargeur);
	}

	/**
	 * The preferred width is raised before the minimum is set. For example, with a preferred width
	 * of 50 and a minimum of 80, the preferred width becomes 80.
	 */
	public void setLargeurMin(int pLargeurMin) {
		if (column != null) {
			if (column.getPreferredWidth() < pLargeurMin)
				column.setPreferredWidth(pLargeurMin);
			column.setMinWidth(pLargeurMin);
		}
	}

	public WDEntier getLargeurMin() {
		if (column != null) {
			return new WDEntier(column.getMinWidth());
		}
		return new WDEntier(0);
	}

	public WDEntier getHauteur() {
		return table.getHauteur();
	}

	public void setHauteur(int pHauteur) {
		// Column height cannot be set; getHauteur reports the table's height instead.
		WDAPIJava.throwError(WDMSG.getMessageWithOneArg(encodedStrings[1], WDMSG
				.getMessageE(encodedStrings[0])));
	}

	public WDEntier getLigne() {
		return new WDEntier(0);
	}

	public WDEntier getY() {
		return getLigne();
	}

	/**
	 * Adds the widths read for each view position to the left of this column and returns the sum
	 * as a horizontal pixel offset. A column shown first gets 0, because the loop does not run.
	 */
	public WDEntier getColonne() {
		int xx = 0;

		// On récupère le modèle de colonne de la table et l'indice de la
		// colonne dans la vue courante
		TableColumnModel cm = table.getTable().getColumnModel();
		int position = table.getTable().convertColumnIndexToView(columnIndex);

		for (int i = 0; i < position; i++) {
			TableColumn tc = cm.getColumn(table.getTable().convertColumnIndexToModel(i));
			if (tc != null) xx += tc.getWidth();
		}

		return new WDEntier(xx);
	}

	public WDEntier getX() {
		return getColonne();
	}

	public void setTaille(WDObjet pTaille) {
	}

	public WDEntier getTaille() {
		return new WDEntier();
	}

	public WDEntier getCouleur() {
		// An own colour is returned as a BGR integer through ColorUtils; without one the table's
		// colour is returned.
		if (couleur != null) {
			return new WDEntier(ColorUtils.colorToBgr(couleur));
		}

		return table.getCouleur();
	}

	public Color getCouleurRGB() {
		return couleur;
	}

	public Color getCouleurFondRGB() {
		return couleurFond;
	}

	public void setCouleur(int pCouleur) {
		couleur = ColorUtils.toSystemColor(pCouleur);
		table.getTable().repaint();
	}

	public WDEntier getCouleurFond() {
		if (couleurFond != null) {
			return new WDEntier(ColorUtils.colorToBgr(couleurFond));
		}

		return table.getCouleurFond();
	}

	public void setCouleurFond(int pCouleurFond) {
		couleurFond = ColorUtils.toSystemColor(pCouleurFond);
		table.getTable().repaint();
	}

	public WDEntier getLargeurInitiale() {
		return new WDEntier(initialWidth);
	}

	public void setLargeurInitiale(int pLargeurInitiale) {
		initialWidth = pLargeurInitiale;
		column.setPreferredWidth(initialWidth);
	}

	public void setNouvellePolice(String pNomPolice, int pTailleSaisie, boolean pBold,
			boolean pItalique) {
	}
	public void setNouvellePolice(String pNomPolice, double pTailleSaisie, boolean pBold,
			boolean pItalique) {
			// Math.round turns the fractional size into an integer, so 10.5 becomes 11 and 10.4
			// becomes 10.
			setNouvellePolice(pNomPolice, (int)Math.round(pTailleSaisie), pBold, pItalique);
	}

	@Override
	public Font getPoliceColonne() {
		return police;
	}

	public void setPoliceGras(boolean pBold) {
		// On first use the column font starts as the table's font, and from then on the column
		// keeps its own derived copy.
		if (police == null)	police = table.getTable().getFont();

		// The new style comes from the bold flag while the current italic setting is kept. For
		// example, turning bold off on a bold italic font leaves it italic only.
		int pStyle = Font.PLAIN;
		if (pBold) 	pStyle = Font.BOLD;
		if (police.isItalic()) pStyle |= Font.ITALIC;

		police = police.deriveFont(pStyle);
		table.getTable().repaint();
	}

	public WDBooleen getPoliceGras() {
		Font f = police;
		if (f == null) f = table.getTable().getFont();

		return new WDBooleen(f.isBold());
	}

	public void setPoliceItalique(boolean pItalique) {
		if (police == null)	police = table.getTable().getFont();

		int pStyle = Font.PLAIN;
		if (police.isBold()) pStyle = Font.BOLD;
		if (pItalique) 		pStyle |= Font.ITALIC;

		police = police.deriveFont(pStyle);
		table.getTable().repaint();
	}

	public WDBooleen getPoliceItalique() {
		Font f = police;
		if (f == null) f = table.getTable().getFont();

		return new WDBooleen(f.isItalic());
	}

	public void setPoliceTaille(int pTailleSaisie) {
		if (police == null) police = table.getTable().getFont();

		// Sizes are given in points and turned into pixels for the Font. getPoliceTaille converts
		// them back with FontUtils.pixelsToPoints.
		float fontSize = (float)FontUtils.toPixels((double) pTailleSaisie);
		police = police.deriveFont(fontSize);

		table.getTable().repaint();
	}

	public WDEntier getPoliceTaille() {
		Font f = police;
		if (f == null) f = table.getTable().getFont();

		return new WDEntier(FontUtils.pixelsToPoints(f.getSize()));
	}

	public void setPoliceNom(String pNoPolice) {
		if (police == null)	police = table.getTable().getFont();

		// A new Font replaces the current one and keeps the current style and pixel size.
		police = new Font(pNoPolice, police.getStyle(), police.getSize());
		table.getTable().repaint();
	}

	public WDChaine getPoliceNom() {
		Font f = police;
		if (f == null) f = table.getTable().getFont();
		return new WDChaine(f.getName());
	}

	public TableColumn getColonneTable() {
		return column;
	}

	public void setTable(WDTable pTable) {
		table = pTable;
	}

	@Override
	public JTable getCompTable() {
		return table.getTable();
	}

	@Override
	public WDTable getTable() {
		return table;
	}

	@Override
	public void setIndiceCreation(int pIdCol) {
		columnIndex = pIdCol;
	}

	@Override
	public int getIndiceCreation() {
		return columnIndex;
	}

	@Override
	public int getIndiceCourant() {
		// On-screen position of the column, which changes when the user drags columns around.
		return table.getTable().convertColumnIndexToView(columnIndex);
	}

	public WDBooleen getVisible() {
		return visible;
	}

	public void setVisible(boolean pVisible) {

		// Only a change of visibility touches the dimensions; a repeated call with the same value
		// only rewrites the flag. The maximum is restored before the minimum and the preferred
		// width, because TableColumn clamps widths to the current maximum, which is 0 while the
		// column is hidden.
		if (pVisible && !visible.getBoolean()) {
			// On restaure les dimensions mémorisées au masquage
			column.setResizable(savedResizable);
			column.setMaxWidth(savedMaxWidth);
			column.setMinWidth(savedMinWidth);
			column.setPreferredWidth(savedWidth);

		} else if (!pVisible && visible.getBoolean()) {
			// The actual width is saved, not the preferred one. The width limits are then set to
			// zero and resizing is turned off, so the user cannot drag the hidden column open.
			savedWidth = column.getWidth();
			savedMinWidth = column.getMinWidth();
			savedMaxWidth = column.getMaxWidth();
			savedResizable = column.getResizable();
			column.setPreferredWidth(0);
			column.setMinWidth(0);
			column.setMaxWidth(0);
			column.setResizable(false);
		}
		visible.setValeur(pVisible);
	}

	public void setVisibleInitial(boolean pVisible) {
		// Once the window exists an error is raised through WDAPIJava.throwError. Otherwise the
		// visibility is applied and remembered as the initial value.
		if (isFenetreCree())
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(encodedStrings[1], WDMSG
					.getMessageE(encodedStrings[4])));

		setVisible(pVisible);
		visibleInitial = pVisible;
	}

	public WDBooleen getVisibleInitial() {
		return new WDBooleen(visibleInitial);
	}

	public boolean getSensTri() {
		return sensTri;
	}

	public void setSensTri(boolean pSensTri) {
		sensTri = pSensTri;
	}

	public void setDeplacable(boolean pDeplacable) {
		deplacable = new WDBooleen(pDeplacable);
	}

	public WDBooleen getDeplacable() {
		return deplacable;
	}

	@Override
	public WDObjet getMotDePasse() {
		return new WDBooleen(false);
	}

	protected void setAjustable(boolean pValeur) {
		column.setResizable(pValeur);
	}

	public void setTriable(boolean pTriable) {
		triable = pTriable;
		// headerComponent must already be set, because it is used here without a null check.
		headerComponent.setSortable(pTriable);
	}

	public WDBooleen getTriable() {
		return new WDBooleen(triable);
	}

	protected void setAvecRecherche(boolean pZoneDeRecherche) {
		// Mémorise l'activation de la recherche pour cette colonne
		avecRecherche = pZoneDeRecherche;

		// headerComponent must be set before this is called, as for setTriable.
		headerComponent.setSearchable(pZoneDeRecherche);
	}

	@Override
	public boolean getAvecRecherche() {
		return avecRecherche;
	}

	@Override
	public WDElement getMonParent() {
		return table.getMonParent();
	}

	protected void setGroupe(WDGroupe pGroupe) {
		// A null group is ignored. Otherwise the group is recorded here and this column is added
		// to the group, so both sides stay linked.
		if (pGroupe != null) {
			if (groupes == null) groupes = new ArrayList<WDGroupe>();
			groupes.add(pGroupe);
			pGroupe.ajouterChamp(this);
		}
	}

	public WDChaine getGroupe() {
		String modGroupe = "";
		if (groupes == null) {
			return new WDChaine("");
		}

		int i = 0;
		Iterator<WDGroupe> iG = groupes.iterator();
		while (iG.hasNext()) {
			if (i > 0) modGroupe += "";
			modGroupe += iG.next().getNom();
			i++;
		}

		if (modGroupe != null) {
			return new WDChaine(modGroupe);
		} else {
			return new WDChaine("");
		}
	}


	public void setNote(String pNote) {
		note = pNote;
	}

	public WDChaine getNote() {
		if (note == null) {
			return new WDChaine();
		}
		return new WDChaine(note);
	}

	public void setMenuContextuel(WDObjet pMenuSource) {
		// A context-menu object becomes the menu and turns on the table's click listener. The
		// special disabling string clears the menu and marks it inactive. Any other value clears
		// the menu but leaves it active.
		if (pMenuSource == null) return;

		if (pMenuSource.isMenuContextuel())	{
			menuContextuel = (ContextMenuProvider)pMenuSource;
			menuContextuelActif = true;
			table.activerEcouteurClic();
		}
		else
		if (pMenuSource.getString().equals(encodedStrings[11]))	{
			// On désactive le menu en cours
			menuContextuel = null;
			menuContextuelActif = false;
		}
		else {
			menuContextuel = null;
			menuContextuelActif = true;
		}
	}

	protected void setMenuContextuelSysteme() {
	}

	public WDChaine getMenuContextuel() {
		WDChaine nomMenu = new WDChaine();
		// An inactive menu is reported by the same disabling string that setMenuContextuel
		// accepts. An active menu gives the menu's name, and no menu gives an empty string.
		if (!menuContextuelActif) {
			nomMenu.setValeur(encodedStrings[11]);
		}
		else {
			// On récupère le nom du menu contextuel
			if (menuContextuel != null) {
				nomMenu.setValeur(menuContextuel.getNomMenu());
			}
		}
		return nomMenu;
	}

	@Override
	public ContextMenuProvider  _getMenuCtx() {
		return menuContextuel;
	}

	public void setModifie(boolean pModifie) {
		modified = true;
	}

	public WDBooleen getModifie() {
		return new WDBooleen(modified);
	}

	public int chercherElement(String pValeur, boolean pRechercheExacte, int position) {

		// The table is called with -1, -1 before the model is read, as it is in modifierElement
		// too.
		table.editerCellule(-1, -1);
		// The start position is 1-based and is turned into a 0-based row; 0 or a negative value
		// starts at the first row.
		position--;
		if (position < 0) position = 0;
		if (!table.isMemoire()) {
			FileItem liaison = null;
			if ((liaisonFichier != null) && liaisonFichier.hasFileItem()) {
				liaison = liaisonFichier.getFileItem();
			}
			// A file-backed table hands the search to WDTableFichier, passing the linked file item
			// when the link has one and null otherwise.
			return ((WDTableFichier) table).chercheValeurRubrique(liaison, pValeur,	pRechercheExacte, position);
		}
		// The scan runs from the start row to the end of the table. Exact mode compares the whole
		// text without regard to case; the other mode matches a case-insensitive prefix. For
		// example, a start of 3 begins at row index 2, and a match at index 4 returns 5. Returns
		// -1 when nothing matches.
		for (int i = position; i < getCompTable().getRowCount(); i++) {
			Object valeur = table.getTableModele().getValueAt(i, column.getModelIndex());
			if (valeur != null) {
				if (pRechercheExacte) {
					if (valeur.toString().compareToIgnoreCase(pValeur) == 0) {
						return i + 1;
					}
				} else {
					if (valeur.toString().toLowerCase().startsWith(pValeur.toLowerCase())) {
						return i + 1;
					}
				}
			}
		}
		return -1;

	}

	public void modifierElement(String pValeur, int pPosition)
			throws WDException {

		// A position of -1 means the selected row; with no row selected the call does nothing.
		if ((pPosition == -1) && (getIndexSelectionne() == -1))	return;

		if ((pPosition == -1) && (getIndexSelectionne() != -1)) {
			// Récupère l'indice ligne sélectionnée dans la table
			pPosition = getIndexSelectionne();
			pPosition++;
		} else if ((pPosition < 1)
				|| (pPosition > table.getIndiceMaxLigneSelectionnable() + 1)) {
			if (table.getIndiceMaxLigneSelectionnable() == 0) {
				throw new WDException(WDMSG
						.getFormattedMessage(encodedStrings[9])
						+ "\n"
						+ WDMSG.getMessageWithTwoArgs(encodedStrings[10],
								getNom().getString(), pPosition + ""));

			}
			throw new WDException(WDMSG
					.getFormattedMessage(encodedStrings[7])
					+ "\n"
					+ WDMSG.getMessageWithThreeArgs(encodedStrings[8],
							getNom().getString(),
							"", (table.getIndiceMaxLigneSelectionnable() + 1) + ""));
		}

		table.editerCellule(-1, -1);
		// On affecte la valeur
		table.getTableModele().setValueAt(pValeur, pPosition - 1, column.getModelIndex());
		getCompTable().repaint();
	}

	public void modifierElement(String pValeur) {
		int pPosition = 0;

		// Writes to the selected row only; with no selection nothing changes.
		if (getIndexSelectionne() != -1) {
			table.editerCellule(-1, -1);
			pPosition = getIndexSelectionne();
			table.getTableModele().setValueAt(pValeur, pPosition, column.getModelIndex());
			getCompTable().repaint();
		}
	}

	public WDEntier getCadrageHorizontal() {
		return new WDEntier(cadrageHorizontal);
	}

	public WDEntier getCadrageVertical() {
		return new WDEntier(cadrageVertical);
	}

	public WDBouton getBoutonClicDroit() {
		return boutonClicDroit;
	}

	@Override
	public void setTauxAncrageLargeur(int pTaux) {
		// The old share is taken off the table total before the new one is added. For example, a
		// total of 100 with an old share of 30 and a new share of 50 becomes 70 and then 120.
		table.setTauxAngrageTotal(table.getTauxAncrageTotal() - (tauxAncrageLargeur.getInt()));
		tauxAncrageLargeur = new WDEntier(pTaux);
		table.setTauxAngrageTotal(table.getTauxAncrageTotal() + (tauxAncrageLargeur.getInt()));
	}

	@Override
	public WDEntier getTauxAncrageLargeur() {
		return tauxAncrageLargeur;
	}

	public void afficherZoneRecherche() {
		// The search box is placed at the column's view position, but the table records the
		// creation index.
		int indiceCol = table.getTable().convertColumnIndexToView(columnIndex);
		table.afficherZoneDeRecherche(indiceCol);
		table.setIndiceColonneZoneRecherche(columnIndex);
	}

	public void prendreFocus() {
		// Uniquement si la colonne et la table sont visibles
		if (getVisible().getBoolean() && getTable().getVisible().getBoolean()) {

			// Récupère l'indice de la ligne sélectionnée dans la table
			// La table est peut-être vide => 0
			int indiceLigne = table.getIndiceLigneSelectionnee();
			// An empty table or no selection gives a negative index, which is clamped to the first
			// row.
			if (indiceLigne < 0) indiceLigne = 0;

			// On positionne la ligne à éditer
			table.setLigneEditee(0);

			// On précise que l'on édite une ligne de la table
			table.setLigneEnEdition(true);
			// Editing is started before the editor is fetched, and the editor is cast to
			// CellEditorComponent before the focus request.
			int indiceColonne = table.getTable().convertColumnIndexToView(columnIndex);
			// On déclenche la procédure d'édition de la cellule désignée
			table.editerCellule(indiceLigne, indiceColonne);
			// Récupère le composant d'édition
			CellEditorComponent wPnlEditorMultiLigne = (CellEditorComponent) table.getTable().getCellEditor(indiceLigne, indiceColonne);
			// On se donne le focus
			wPnlEditorMultiLigne.getEditorComponent().requestFocus(true);
		}

	}

	@Override
	public void setClicDroit(String pClicDroit) {
		// An empty name removes the right-click button.
		if (pClicDroit.equals("")) {
			boutonClicDroit = null;
			return;
		}

		// Recherche le bouton concerné
		WDObjet bouton = WDObjetLocator.rechercherBouton(pClicDroit);

		// The table's click listener is turned on only when a button with that name is found;
		// otherwise the button is cleared.
		if (bouton != null)	{
			boutonClicDroit = (WDBouton) bouton;
			table.activerEcouteurClic();
		}
		else boutonClicDroit = null;
	}

	@Override
	public void setClicDroit(WDObjet pClicDroit) {
		// Any value that is null or is not a button clears the right-click button.
		if ((pClicDroit != null) && (pClicDroit.isBouton())) {
			boutonClicDroit = (WDBouton) pClicDroit;
			table.activerEcouteurClic();
		}
		else boutonClicDroit = null;

	}

	@Override
	public WDChaine getClicDroit() {
		if (boutonClicDroit != null) return boutonClicDroit.getNom();
		return new WDChaine("");
	}

	public WDChaine getContenuInitial() {
		return new WDChaine("");
	}

	@Override
	public void setCurseurSouris(int pCurseur) {
		// Each listed code maps to a Swing or CursorFactory cursor and is stored as text. For
		// example, 31000 gives the hand cursor and 32513 the text cursor. An unlisted code changes
		// neither the cursor nor its stored value.
		switch (pCurseur) {

			case 0:
				cursor = Cursor.getDefaultCursor();
				cursorValue = String.valueOf(pCurseur);
				break;

			case 31000:
				cursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
				cursorValue = String.valueOf(pCurseur);
				break;

			case 32512:
				cursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
				cursorValue = String.valueOf(pCurseur);
				break;

			case 32513:
				cursor = Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR);
				cursorValue = String.valueOf(pCurseur);
				break;

			case 32514:
				cursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
				cursorValue = String.valueOf(pCurseur);
				break;

			case 32515:
				cursor = Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR);
				cursorValue = String.valueOf(pCurseur);
				break;

			case 32516:
				cursor = CursorFactory.createUpArrowCursor();
				cursorValue = String.valueOf(pCurseur);
				break;

			case 32642:
				cursor = Cursor.getPredefinedCursor(Cursor.NW_RESIZE_CURSOR);
				cursorValue = String.valueOf(pCurseur);
				break;

			case 32643:
				cursor = Cursor.getPredefinedCursor(Cursor.NE_RESIZE_CURSOR);
				cursorValue = String.valueOf(pCurseur);
				break;

			case 32644:
				cursor = Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR);
				cursorValue = String.valueOf(pCurseur);
				break;

			case 32645:
				cursor = Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR);
				cursorValue = String.valueOf(pCurseur);
				break;

			case 32646:
				cursor = Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR);
				cursorValue = String.valueOf(pCurseur);
				break;

			case 32648:
				cursor = CursorFactory.createNoCursor();
				cursorValue = String.valueOf(pCurseur);
				break;

			case 32651:
				cursor = CursorFactory.createArrowCursor();
				cursorValue = String.valueOf(pCurseur);
				break;
		}
	}

	@Override
	public void setCurseurSouris(String pCurseur) {
		// The cursor is loaded from the named file, and the file name is kept as the cursor value.
		cursor = CursorFactory.loadCursorFile(pCurseur);
		cursorValue = String.valueOf(pCurseur);
	}

	@Override
	public WDChaine getCurseurSouris() {
		return new WDChaine(cursorValue);
	}

	public Cursor getMouseCursor() {
		return cursor;
	}

	@Override
	public void setTaille(int pTaille) {
	}
	/**
	 * Turns the table's 1-based selection into a 0-based row. For example, 3 becomes 2 and 0
	 * becomes -1, while a negative value is returned unchanged.
	 */
	private int getIndexSelectionne() {
		int index = table.getElementSelectionne();
		if (index >= 0) index--;
		return index;
	}

	@Override
	public void setPropLiaisonFichier(String pPropriete) {
		if (pPropriete.equals("")) {
			liaisonFichier = null;
			return;
		}

		// The property is split on tabs. One part gives a plain FileLink built from the whole
		// string, two parts give a SeparatorFileLink, and three or more give a FunctionFileLink
		// built from the first three parts. A string made only of tabs splits into no parts and
		// also gives a plain FileLink.
		String[] valeur = pPropriete.split("\t");
		switch (valeur.length) {
			case 0:
			case 1: // valeur.length = 1 => rubrique seule
				liaisonFichier = new FileLink(pPropriete);
				break;
			case 2: // valeur.length = 2 => rubrique + séparateurs
				liaisonFichier = new SeparatorFileLink(valeur[0], valeur[1]);
				break;
			default:
				liaisonFichier = new FunctionFileLink(valeur[0], valeur[1], valeur[2]);
				break;
		}
	}

	@Override
	public WDChaine getPropLiaisonFichier() {
		if (liaisonFichier == null) {
			return new WDChaine();
		} else {
			return new WDChaine(liaisonFichier.toPropertyString());
		}
	}

	@Override
	protected void setLiaisonFichier(String pNomRubrique, String pAlias) {
		liaisonFichier = new FileLink(pNomRubrique, pAlias);
	}

	@Override
	protected void setLiaisonFichier(String pNomRubrique, String pSeparateurEntree,
			String pSeparateurSortie, String pAliasEntree, String pAliasSortie) {
		liaisonFichier = new SeparatorFileLink(pNomRubrique, pSeparateurEntree,
				pSeparateurSortie, pAliasEntree, pAliasSortie);
	}

	@Override
	protected void setLiaisonFichier(String pRubrique, String pPrmFormatEntree, String prmFonctionEntree, String prmFormatSortie,
			String prmFonctionSortie, String pAliasEntree, String pAliasSortie, String pAlias) {
		liaisonFichier = new FunctionFileLink(pRubrique, pPrmFormatEntree,	prmFonctionEntree, prmFormatSortie, prmFonctionSortie, pAliasEntree, pAliasSortie, pAlias);
	}

	FileLink getLiaisonFichierActive() {
		// A link with no file name is filled in with the table's browsed file the first time it is
		// asked for, and that changes the stored link.
		if ((liaisonFichier != null) && (liaisonFichier.getFileName().equals(""))) {
			liaisonFichier.setFileName(table.getFichierParcouru().getString());
		}
		return liaisonFichier;
	}

	@Override
	public void setBackground(Color pColor) {
		// The IWDColumn methods below call the matching method above and turn a WDException into a
		// default result: black for colours, an empty string for text, 0 for numbers and false for
		// flags.
		try {
			setCouleurFond(ColorUtils.colorToBgr(pColor));
		} catch (WDException e) {
		}

	}

	@Override
	public Color getBackground() {
		try {
			return ColorUtils.toSystemColor(getCouleurFond().getInt());
		} catch (WDException e) {
		}

		return Color.black;
	}

	@Override
	public void setForeground(Color pColor) {
		try {
			setCouleur(ColorUtils.colorToBgr(pColor));
		} catch (WDException e) {
		}

	}

	@Override
	public Color getForeground() {
		try {
			return ColorUtils.toSystemColor(getCouleur().getInt());
		} catch (WDException e) {
		}

		return Color.BLACK;
	}



	@Override
	public void setTooltipText(String pText) {
		try {
			setBulle(pText);
		} catch (WDException e) {
		}

	}

	@Override
	public String getTooltipText() {
		try {
			return getBulle().getString();
		} catch (WDException e) {
		}

		return "";
	}

	@Override
	public int getCursor() {
		try {
			return getCurseurSouris().getInt();
		} catch (WDException e) {
		}

		return 0;
	}

	@Override
	public void setCursor(int pCursor) {
		try {
			setCurseurSouris(pCursor);
		} catch (WDException e) {
		}

	}

	@Override
	public int getWidth() {
		try {
			return getLargeur().getInt();
		} catch (WDException e) {
		}

		return 0;
	}

	@Override
	public void setWidth(int pValue) {
		try {
			setLargeur(pValue);
		} catch (WDException e) {
		}

	}

	@Override
	public void setInitialWidth(int pValue) {
		try {
			setLargeurInitiale(pValue);
		} catch (WDException e) {
		}

	}

	@Override
	public int getInitialWidth() {
		try {
			return getLargeurInitiale().getInt();
		} catch (WDException e) {
		}

		return 0;
	}

	@Override
	public boolean isModified() {
		try {
			return getModifie().getBoolean();
		} catch (WDException e) {
		}

		return false;
	}

	@Override
	public boolean isMoveable() {
		try {
			return getDeplacable().getBoolean();
		} catch (WDException e) {
		}

		return false;
	}

	@Override
	public void setMoveable(boolean pMoveable) {
		try {
			setDeplacable(pMoveable);
		} catch (WDException e) {
		}

	}

	@Override
	public void setTitle(String pValue) {
		try {
			setTitre(pValue);
		} catch (WDException e) {
		}

	}

	@Override
	public String getTitle() {
		try {
			return getTitre().getString();
		} catch (WDException e) {
		}

		return "";
	}

	@Override
	public void setHorizontalAlignment(int pHorizontalAlignment) {
		try {
			setCadrageHorizontal(pHorizontalAlignment);
		} catch (WDException e) {
		}

	}

	@Override
	public int getHorizontalAlignment() {
		try {
			return getCadrageHorizontal().getInt();
		} catch (WDException e) {
		}

		return 0;
	}

	@Override
	public void setVerticalAlignment(int pVerticalAlignment) {
		try {
			setCadrageVertical(pVerticalAlignment);
		} catch (WDException e) {
		}

	}

	@Override
	public int getVerticalAlignment() {
		try {
			return getCadrageVertical().getInt();
		} catch (WDException e) {
		}

		return 0;
	}

	@Override
	public boolean isVisible() {
		try {
			return getVisible().getBoolean();
		} catch (WDException e) {
		}

		return false;
	}

	@Override
	public IWDTableCell getCell(int index) {
		try {
			// A value that is not a table cell gives null. A WDException becomes an
			// IllegalArgumentException whose message carries the index, the column name and the
			// table's occurrence count plus one.
			return (IWDTableCell)get(index);
		}
		catch(ClassCastException e) {
			return null;
		}
		catch (WDException e) {
			throw new IllegalArgumentException(WDMSG.getMessageWithFourArgs(encodedStrings[6], Integer.toString(index), getNom().getString(), "", Integer.toString(table.getOccurrence().getInt()+1)));
		}

	}

	private static String[] encodedStrings;

	private static char[] toXorChars(String data) {
		char[] ret = data.toCharArray();
		if (ret.length < 2) ret[0] ^= 126;
		return ret;
	}

	private static String fromXorChars(char[] data) {
		for (int i = 0, max = data.length; i < max; i++) {
			data[i] ^= (i % 5 == 0)
				? 'a': (i % 5 == 1)
					? 't': (i % 5 == 2)
						? '$': (i % 5 == 3)
							? 'P': '~';
		}
		return new String(data).intern();
	}

	static {
		encodedStrings = new String[] {
		fromXorChars(toXorChars("")),
		fromXorChars(toXorChars("")),
		fromXorChars(toXorChars("")),
		fromXorChars(toXorChars("")),
		fromXorChars(toXorChars("")),
		fromXorChars(toXorChars("")),
		fromXorChars(toXorChars("")),
		fromXorChars(toXorChars("")),
		fromXorChars(toXorChars("")),
		fromXorChars(toXorChars("")),
		fromXorChars(toXorChars("")),
		fromXorChars(toXorChars("")),
		fromXorChars(toXorChars("")),
		fromXorChars(toXorChars("")),
		fromXorChars(toXorChars("")),
		fromXorChars(toXorChars(""))
		};
	}
}
