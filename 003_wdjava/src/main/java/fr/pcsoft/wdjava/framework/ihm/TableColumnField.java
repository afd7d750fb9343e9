/*
 * Represents one column of a table control, tying a Swing TableColumn inside a JTable to its
 * owning WDTable and holding column-level properties such as title, width, visibility, colours,
 * sort and search flags, cursor and context menu. Cell values are read and written as TableCell
 * objects in the table model, at the selected row and at the column's model index. setTable must
 * run before almost every other method, because they dereference wdTable and jTable. Searches and
 * element edits close any open cell editor first, take and return 1-based row numbers, and return
 * -1 when nothing matches.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDOperand;
import fr.pcsoft.wdjava.framework.base.WDFrameworkException;
import fr.pcsoft.wdjava.framework.ihm.menu.ContextMenuHost;
import fr.pcsoft.wdjava.framework.ihm.n.tree.HierarchyNode;
import fr.pcsoft.wdjava.framework.ihm.n.tree.TableTreeModel;
import fr.pcsoft.wdjava.framework.ihm.table.CellComponentProvider;
import fr.pcsoft.wdjava.framework.ihm.table.HeaderRenderer;
import fr.pcsoft.wdjava.framework.ihm.table.TableCell;
import fr.pcsoft.wdjava.framework.ressource.curseur.CursorFactory;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTable;
import javax.swing.ToolTipManager;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableColumn;

/**
 * column starts null and tableSorter is never assigned in this class. Both are protected and must
 * be set before the width, title, visibility, sort and search methods run, or those methods throw
 * NullPointerException.
 */
public abstract class TableColumnField extends ElementIhm
{
	protected int cadrageHorizontal, cadrageVertical;
	protected JTable jTable;
	protected WDTable wdTable;
	private int initialWidth;
	private int reserved1, reserved2, reserved3;
	/**
	 * This column's share of the table's total anchoring ratio. setTauxAncrageLargeur keeps the
	 * table total consistent by removing the old share before adding the new one.
	 */
	private WDEntier anchorWidthRatio = new WDEntier();
	protected TableColumn column;
	protected HeaderRenderer tableSorter;
	/**
	 * Used as a model column index by afficherZoneRecherche and prendreFocus, and offset by one
	 * when get reads a row's values.
	 */
	protected int creationIndex;
	/**
	 * getVisible hands out this same instance, so callers observe later changes made by
	 * setVisible.
	 */
	private WDBooleen visible;
	private boolean visibleInitial = true;
	private boolean sorted = false;
	private boolean sortAscending = true;
	private String initialContent = "";
	private WDBooleen movable = new WDBooleen(true);
	private boolean sortable = true;
	private boolean searchEnabled = true;
	protected DocumentListener modificationListener;
	/**
	 * Width bounds captured when the column is hidden and restored when it is shown again; they
	 * hold meaningful values only after a hide.
	 */
	int savedWidth = 0, savedMinWidth = 0, savedMaxWidth = 0;
	boolean savedResizable = true;
	private String toolTipText = "";
	/**
	 * bulleText keeps the text exactly as set, for getBulle; toolTipText holds the form returned
	 * by getToolTipText.
	 */
	private String bulleText = "";
	protected Color color = null;
	protected Color backgroundColor = null;
	private Cursor cursor = null;
	/**
	 * Keeps the code or file name last passed to setCurseurSouris, even when that call left cursor
	 * unchanged.
	 */
	private String cursorName = "";
	protected boolean saisieObligatoire = false;
	private String title = "";
	protected ContextMenuHost menu = null;
	/**
	 * false only after setMenuContextuel received the disabling value; menu may still be null
	 * while this is true.
	 */
	protected boolean contextMenuEnabled = true;

	
	public void initialiserObjet()
	{
		super.initialiserObjet();
		// Both initialisation paths attach the modification listener; init also attaches the
		// selection listener.
		activerEcouteurModification();
	}
		
	public void init()
	{
		super.init();
		activerEcouteurModification();
		activerEcouteurSelection();
	}
			
	public TableColumnField()
	{
		super();
		column = null;
		creationIndex = 0;
		visible = new WDBooleen(true);
	}

	public void modification()
	{
		super.modification();
		// Flags the owning table as well, so an edit in one column marks the whole table as
		// modified.
		this.setModifie(true);
		wdTable.setModifie(true);
	}

	public void selectionLigne()
	{
		super.selectionLigne();
		this.setModifie(true);
		wdTable.setModifie(true);
	}

	protected void setValeurInitiale(WDObjet valeur)
	{
		setValeur(valeur);
	}

	public void setValeur(WDObjet valeur)
	{
		// With no selected row (-1), nothing is written and only the repaint below happens.
		int selectedRow = jTable.getSelectedRow();
		int columnIndex = column.getModelIndex();
		if(selectedRow != -1)
		{
			TableCell cell = (TableCell)jTable.getModel().getValueAt(selectedRow, columnIndex);
			// An absent cell in an editable table, on the last selectable row, first grows the
			// table. If that row is also the last model row, an empty row is appended; otherwise
			// the selectable limit moves up by one. Either way a virtual row is added. Example: 5
			// model rows, limit 4, selected row 4 appends an empty row.
			if(cell == null)
			{
				if(wdTable.isEditable())
				{
					if(wdTable.getTable().getSelectedRow() == wdTable.getIndiceMaxLigneSelectionnable())
					{
						if(wdTable.getIndiceMaxLigneSelectionnable() == (wdTable.getTable().getRowCount()-1))
						{
							wdTable.ajouterLigneVide();
						}
						else
						{
							wdTable.setIndiceMaxLigneSelectionnable(wdTable.getIndiceMaxLigneSelectionnable()+1);
						}

						wdTable.ajouterLigneVirtuelle();
					}
				}
				// New cells take the table's configured line height and remember their own row and
				// model column.
				cell = new TableCell(wdTable,valeur.getString(),wdTable.getHauteurLigne().getInt(),selectedRow,columnIndex);
				jTable.getModel().setValueAt(cell,selectedRow,columnIndex);
			}
			else
			{
				cell.setValeur(valeur.getString());
			}
		}
		wdTable.getTable().repaint();
	}

	public WDObjet getValeur()
	{
		// Returns a fresh empty WDChaine when no row is selected or the cell at the selection is
		// absent.
		if(jTable.getSelectedRow() != -1)
		{
			TableCell cell1 = (TableCell)jTable.getModel().getValueAt(jTable.getSelectedRow(),column.getModelIndex());
			if(cell1 != null) return new WDChaine(cell1.getTexte());
		}
		return new WDChaine("");
	}

	
	public WDOperand getValeurAffichee()
	{
		return new WDChaine(getValeur());
	}

	public WDObjet get(int indice)
	{
		// The row's values are indexed one past the creation index, so creation index 0 reads
		// element 1.
		return (wdTable.get(indice)).get(creationIndex+1);
	}

	public boolean isColonne()
	{
		return true;
	}

	public String getNomType()
	{
		return WDMSG.formatTertiary(str(2));
	}
	
	public void setLibelle(String libelle)
	{
		column.setHeaderValue(libelle);
		jTable.getTableHeader().repaint();
	}

	public WDChaine getLibelle()
	{
		return new WDChaine(column.getHeaderValue().toString());
	}

	public void setTitre(String nouveauTitre)
	{
		title = nouveauTitre;
		// title keeps the raw text for getTitre. Only the header text is transformed: every match
		// of str(6), treated as a regular expression by replaceAll, becomes str(5), and the result
		// is wrapped between str(7) and str(8).
		if(nouveauTitre.indexOf(str(6)) != -1)
		{
			String tmpS = nouveauTitre.replaceAll(str(6),str(5));
			nouveauTitre = new StringBuffer().append(str(7)).append(tmpS).append(str(8)).toString();
		}
		column.setHeaderValue(nouveauTitre);
		jTable.getTableHeader().repaint();
	}

	public WDChaine getTitre()
	{
		return new WDChaine(title);
	}

	public WDEntier getOccurrence()
	{
		return wdTable.getOccurrence();
	}

	public void setBulle(String value)
	{
		// Registration with the shared ToolTipManager happens only while the table's own tooltip
		// text is empty.
		if(wdTable.getBulle().getString().equals(""))
		{
			ToolTipManager.sharedInstance().registerComponent(wdTable.getTable());
		}
		applyBulle(value);
	}

	public WDChaine getBulle()
	{
		return new WDChaine(bulleText);
	}
	
	private void applyBulle(String value)
	{
		bulleText = value;
		// Multi-line text has each newline replaced with str(0) and is prefixed with str(1);
		// single-line text is used as given.
		if(value.indexOf('\n') != -1)
		{
			value = WDAPIJava.remplacerTout(value,"\n",str(0));
			toolTipText = new StringBuffer().append(str(1)).append(value).toString();
		}
		else
		{
			toolTipText = value;
		}
	}

	public String getToolTipText()
	{
		return toolTipText;
	}

	public void setBulleTitre(String titre)
	{
	}
	
	public WDChaine getBulleTitre()
	{
		return new WDChaine("");

	}
	
	public void setEtat(int etat)
	{
		// Only states 1, 2 and 4 are stored in curseur; any other value is ignored. State 2 also
		// hides the column, and a later 1 or 4 does not show it again.
		if(etat == 2)
		{
			this.curseur = etat;
			setVisible(false);
		}
		if(etat == 1 || etat == 4)
		{
			this.curseur = etat;
		}
	}
	
	public void setEtatInitial(int etatInitial)
	{
		// colonne records the initial state even when setEtat ignores that value.
		this.colonne = etatInitial;
		setEtat(etatInitial);
	}

	public WDEntier getEtatInitial()
	{
		return new WDEntier(colonne);
	}

	public WDEntier getEtat()
	{
		return new WDEntier(curseur);
	}

	public void setTypeSaisie(int typeSaisie)
	{
	}
	
	public WDEntier getTypeSaisie()
	{
		return new WDEntier(0);
	}

	public void setFormatMemorise(String formatMemorise)
	{
	}
	
	public void setMasqueSaisie(WDObjet masqueSaisie)
	{
	}

	public WDObjet getMasqueSaisie()
	{
		return new WDChaine("");
	}
	
	protected void setSaisieObligatoire(boolean saisieOblig)
	{
		this.saisieObligatoire = saisieOblig;
	}
	
	protected void setAscenseurVertical(int ascenseurVertical)
	{
	}
	
	protected void setAscenseurHorizontal(int ascenseurHorizontal)
	{
	}

	public WDEntier getLargeur()
	{
		if(column != null) return new WDEntier(column.getPreferredWidth());
		return new WDEntier(0);
	}
	
	public void setLargeur(int theTableColumnWidth)
	{
		if(column != null) column.setPreferredWidth(theTableColumnWidth);
	}
	
	public void setLargeurMin(int largeur)
	{
	    if(column != null) 
	    {
	        // Raises the preferred width first so it is never below the new minimum. Example:
	        // preferred 40 with minimum 60 gives preferred 60.
	        if(column.getPreferredWidth() < largeur) column.setPreferredWidth(largeur);
	        column.setMinWidth(largeur);
	    }
	    
	}
	
	public WDEntier getLargeurMin()
	{
	    if(column != null) return new WDEntier(column.getMinWidth());
	    return new WDEntier(0);
	}

	public WDEntier getHauteur()
	{
		return wdTable.getHauteur();
	}
	
	public void setHauteur(int hauteur)
	{
		// Height belongs to the whole table, so this always reports an error and changes nothing.
		WDAPIJava.signalerErreur(WDMSG.formatMessage1(str(3),WDMSG.getFallbackString(str(4))));
	}

	public WDEntier getCouleur()
	{
		// With no column colour set, the table's colour is reported, while getCouleurRGB returns
		// null.
		if(color != null) return new WDEntier(WDAPIJava.couleurVersEntier(color));
		return wdTable.getCouleur();
	}

	public Color getCouleurRGB()
	{
		return color;
	}
	
	public Color getCouleurFondRGB()
	{
		return backgroundColor;
	}
	
	public void setCouleur(int couleurTexte)
	{
		color = WDAPIJava.couleurDepuisEntier(couleurTexte);
		// The repaint lets the cell renderers pick up the new colour.
		wdTable.getTable().repaint();
	}

	public WDEntier getCouleurFond()
	{
		if(backgroundColor != null) return new WDEntier(WDAPIJava.couleurVersEntier(backgroundColor));
		return wdTable.getCouleurFond();
	}

	public void setCouleurFond(int couleurFond)
	{
		backgroundColor = WDAPIJava.couleurDepuisEntier(couleurFond);
		wdTable.getTable().repaint();
	}

	public WDEntier getLargeurInitiale()
	{
		return new WDEntier(initialWidth);
	}

	public void setLargeurInitiale(int initWidth)
	{
		initialWidth = initWidth;
		// Unlike setLargeur, this has no null check and needs column to be set.
		column.setPreferredWidth(initWidth);
	}

	public TableColumn getColonneTable()
	{
		return column;
	}
	
	public void setTable(WDTable table)
	{
		this.wdTable = table;
		// Caches the table's JTable here; getCompTable instead re-reads wdTable.getTable() on
		// every call.
		jTable = table.getTable();
	}

	public JTable getCompTable()
	{
		return wdTable.getTable();
	}
	
	public WDTable getTable()
	{
		return wdTable;
	}
	
	public void setIndiceCreation(int theCreationIndex)
	{
		this.creationIndex = theCreationIndex;
	}
	
	public int getIndiceCreation()
	{
		return creationIndex;
	}

	// 011 : persistance, la position affichée de la colonne
	public int getIndiceCourant()
	{
		// Converts the model index to a 0-based view position; JTable returns -1 when the column
		// is not in the view.
		return wdTable.getTable().convertColumnIndexToView(column.getModelIndex());
	}

	public WDBooleen getVisible()
	{
		return visible;
	}
	
	public void setVisible(boolean isVisible)
	{
		// Hiding collapses the width to zero and locks resizing instead of removing the column, so
		// model indices and view positions stay the same. The maximum is restored before the
		// preferred width because setPreferredWidth clamps to the current minimum and maximum, and
		// the maximum is still 0 while hidden.
		if(isVisible && !visible.getBoolean())
		{
			column.setResizable(savedResizable);
			column.setMaxWidth(savedMaxWidth);
			column.setMinWidth(savedMinWidth);
			column.setPreferredWidth(savedWidth);
			visible.setValeur(isVisible);
			return;
		}
		
		// Bounds are saved only on a visible-to-hidden transition, so hiding twice does not
		// overwrite them with zeros. The actual width, not the preferred width, is saved and later
		// restored as the preferred width.
		if(!isVisible && visible.getBoolean())
		{
			savedWidth = column.getWidth();
			savedMinWidth = column.getMinWidth();
			savedMaxWidth = column.getMaxWidth();
			savedResizable = column.getResizable();
			column.setPreferredWidth(0);
			column.setMinWidth(0);
			column.setMaxWidth(0);
			column.setResizable(false);
		}
		
		visible.setValeur(isVisible);
	}
	
	public void setVisibleInitial(boolean isVisible)
	{
		// Applies the visibility first, then records it as the initial value.
		this.setVisible(isVisible);
		visibleInitial = isVisible;
	}

	public WDBooleen getVisibleInitial()
	{
		return new WDBooleen(visibleInitial);
	}
	
	public boolean getSensTri()
	{
		return sortAscending;
	}
	
	public void setSensTri(boolean newSortAscending)
	{
		sortAscending = newSortAscending;
	}

	public boolean estTriee()
	{
		return sorted;
	}

	// 015, 017, 018 : la colonne triée par TableTrie
	public void setTriee(boolean triee)
	{
		sorted = triee;
	}
	
	public void setDeplacable(boolean isMovable)
	{
		movable = new WDBooleen(isMovable);
	}
	
	public WDBooleen getDeplacable()
	{
		return movable;
	}
	
	protected void setAjustable(boolean resizable)
	{
		column.setResizable(resizable);
	}

	public void setTriable(boolean isSortable)
	{
		sortable = isSortable;
		// Needs tableSorter to be set; the header renderer is updated along with the flag.
		tableSorter.setSortable(isSortable);
	}
	
	public WDBooleen getTriable()
	{
		return new WDBooleen(sortable);
	}
	
	protected void setAvecRecherche(boolean newAvecRecherche)
	{
		searchEnabled = newAvecRecherche;
		tableSorter.setFilterVisible(newAvecRecherche);
	}

	public boolean getAvecRecherche()
	{
		return searchEnabled;
	}
	
	protected void setGroupe(WDGroupe wdGroupe)
	{
		// A null group is ignored. The child list is created lazily, there is no duplicate check,
		// and the group is told about this column as well.
		if(wdGroupe != null)
		{
			if(enfants == null) enfants = new ArrayList<WDObjet>();
			enfants.add(wdGroupe);
			wdGroupe.ajouterChamp(this);
		}
	}
	
	public WDChaine getGroupe()
	{
		String nomGroupe = "";
		// Concatenates the names of every entry in enfants in insertion order. Each entry is cast
		// to WDGroupe, so the list must hold only groups.
		if(enfants == null) return new WDChaine("");
		WDGroupe tmpGrp;
		Iterator<WDObjet> it = enfants.iterator();
		int i = 0;
		while(it.hasNext())
		{
			if(i > 0)
			{
				nomGroupe = new StringBuffer().append(nomGroupe).append("").toString();
			}
			tmpGrp = (WDGroupe)it.next();
			nomGroupe = new StringBuffer().append(nomGroupe).append(tmpGrp.getNom()).toString();
			i++;
		}
		if(nomGroupe != null) return new WDChaine(nomGroupe);
		return new WDChaine("");
	}

	public void setMenuContextuel(WDObjet oMenuContextuel)
	{
		// A null argument leaves the menu as it was. A context-menu object is used directly, a
		// value whose text equals str(9) disables the menu, and any other value gets the table's
		// system menu.
		if(oMenuContextuel == null) return;
		if(oMenuContextuel.isMenuContextuel())
		{
			menu = (ContextMenuHost)oMenuContextuel;
			contextMenuEnabled = true;
		}
		else if(oMenuContextuel.getString().equals(str(9)))
		{
			menu = null;
			contextMenuEnabled = false;
		}
		else
		{
			menu = wdTable.creerMenuSysteme();
			contextMenuEnabled = true;
		}
	}
	
	public WDChaine getMenuContextuel()
	{
		WDChaine aMenuContextuel = new WDChaine();
		// A disabled menu reports str(9). An enabled menu reports its name, or an empty string
		// when no menu is set.
		if(!contextMenuEnabled)
		{
			aMenuContextuel.setValeur(str(9));
			return aMenuContextuel;
		}
		if(menu != null) aMenuContextuel.setValeur(menu.getNomMenu());
		return aMenuContextuel;
	}

	public ContextMenuHost getMenu()
	{
		return menu;
	}
	
	public void setModifie(boolean theModifie)
	{
		modifie = true;
	}

	public WDBooleen getModifie()
	{
		return new WDBooleen(modifie);
	}
	public int chercherElement(String valeur, boolean exacte, int indiceDepart) 
	{
		// Closing the editor and firing a data change pushes any pending edit into the model
		// before the scan. indiceDepart is 1-based, and values at or below 1 start at the first
		// row. Example: indiceDepart 3 starts at row 2, and a match at row 4 returns 5. An exact
		// search compares whole texts ignoring case; otherwise a case-insensitive prefix is
		// enough. Absent cells are skipped.
		wdTable.editerCellule(-1,-1);
		wdTable.getTableModele().fireTableDataChanged();

		int ligneCourante;
		int rowMin = indiceDepart-1;
		if(rowMin < 0) rowMin = 0;
		for(ligneCourante = rowMin;ligneCourante < getCompTable().getRowCount();ligneCourante++)
		{
			TableCell cell = (TableCell)wdTable.getTableModele().getValueAt(ligneCourante,column.getModelIndex());		
			if(cell != null)
			{
				if(exacte)
				{
					if(cell.getTexte().compareToIgnoreCase(valeur) == 0)
					{
						return ligneCourante+1;
					}
				}
				else
				{
					if(cell.getTexte().toLowerCase().startsWith(valeur.toLowerCase()))
					{
						return ligneCourante+1;
					}
				}
			}
		}
		return -1;
	}

	// 001 (AbstractTableColumn), 018 (ColonneTable) : TableChercheFils, la valeur cherchée dans cette colonne parmi les fils d'un noeud de la table hiérarchique
    public int chercherElementFils (  WDObjet element , String contenu , boolean prefixe , int start )
    {
        // Only hierarchical tables support this; other tables, like an element without a node,
        // report an error and return -1.
        if (!(wdTable instanceof WDTableHierarchique))
        {
            WDAPIJava.signalerErreur(WDMSG.formatMessage1(str(3), getNom().getString()));
            return -1;
        }
        //contrôle l'index de départ
        wdTable.editerCellule(-1,-1);
        start = start - 1; //Car commence à 1 ici
        
        //contrôle l'index de départ
        if (start < 0)
            start = 0;
            
        TableTreeModel myModel = ((WDTableHierarchique) wdTable).modele;
        HierarchyNode node = myModel.findNode(element);
        if (node==null)
        {
            WDAPIJava.signalerErreur(WDMSG.formatMessage1(str(3), getNom().getString()));
            return -1;
        }
        // start counts among this node's children, but the returned number is the match's position
        // in the whole model plus one. A child with a negative model index is passed over and the
        // scan continues.
        List<HierarchyNode> liste = node.getChildren();
        
        if (liste!=null && liste.size()>0)
        {
            HierarchyNode v;
            Object valeur;
            int taille = liste.size();
            for (int i=start;i<taille;i++)
            {
                v = (HierarchyNode) liste.get(i);              
                // Children are read at creationIndex itself, without the offset that get applies.
                valeur = v.getValue(creationIndex);
                
                if (valeur!=null)
                {
                    // When this flag is true, the whole text must match ignoring case; when false,
                    // a case-insensitive prefix match suffices.
                    if (prefixe)
                    {
                        if (valeur.toString().compareToIgnoreCase(contenu)==0)
                        {
                            int indice = myModel.indexOfNode(v);
                            if (indice>=0)
                                return indice+1;
                        }    
                            
                    }
                    else
                    {
                        if (valeur.toString().toLowerCase().startsWith(contenu.toLowerCase()))
                        {
                            int indice = myModel.indexOfNode(v);
                            if (indice>=0)                            
                                return indice+1;
                        }    
                    }
                }            
            }
        }
        return -1;
    }

	public void modifierElement(String valeur, int numeroElement) throws WDFrameworkException
	{
		// With -1 and no selection, nothing happens. -1 with a selection targets the selected row.
		// Numbers from 1 to the selectable limit plus one are used as given, and anything else
		// throws. Example: with limit 4, numbers 1 to 5 are accepted and 6 throws. The message
		// depends on whether the limit is 0.
		if(numeroElement != -1 || getCompTable().getSelectedRow() != -1)
		{
		    if(numeroElement == -1 && getCompTable().getSelectedRow() != -1) numeroElement = getCompTable().getSelectedRow()+1;
		    else if(numeroElement >= 1 && numeroElement<=wdTable.getIndiceMaxLigneSelectionnable()+1)
		    {
		    }
		    else 
		    {
		        if(wdTable.getIndiceMaxLigneSelectionnable() == 0)
				    throw new WDFrameworkException(WDMSG.formatSecondary(str(12)) + "\n" + WDMSG.formatMessage2(str(10),getNom().getString(), numeroElement + ""));
		        else
				    throw new WDFrameworkException(WDMSG.formatSecondary(str(13)) + "\n" + WDMSG.formatMessage3(str(11),getNom().getString(), "", (wdTable.getIndiceMaxLigneSelectionnable()+1) + ""));
		    }
		    
		    wdTable.editerCellule(-1,-1);
			TableCell cell = (TableCell)wdTable.getTableModele().getValueAt(numeroElement-1,column.getModelIndex());		
			if(cell != null)
			{
				cell.setValeur(valeur);
			}
			else
			{
			    // A missing cell is created with the JTable's current row height, whereas
			    // setValeur uses the table's configured line height.
			    wdTable.getTableModele().setValueAt(new TableCell(wdTable,valeur,jTable.getRowHeight(),numeroElement-1,column.getModelIndex()),numeroElement-1,column.getModelIndex());
			}
			getCompTable().repaint();
		}
	}

	public void modifierElement(String valeur)
	{
		// Acts on the selected row only, and updates an existing cell through setTexte rather than
		// setValeur.
		if(getCompTable().getSelectedRow() != -1)
		{
			wdTable.editerCellule(-1,-1);
			int selectedRow = getCompTable().getSelectedRow();
			TableCell cell = (TableCell)wdTable.getTableModele().getValueAt(selectedRow,column.getModelIndex());		
			if(cell != null)
			{
				cell.setTexte(valeur);
			}
			else
			{
			    wdTable.getTableModele().setValueAt(new TableCell(wdTable,valeur,jTable.getRowHeight(),selectedRow,column.getModelIndex()),selectedRow,column.getModelIndex());
			}
			getCompTable().repaint();
		}
	}
	
	
	public void setCadrageHorizontal(int _cadrage)
	{
		cadrageHorizontal = _cadrage;
	}

	public WDEntier getCadrageHorizontal()
	{
		return new WDEntier(ligne);
	}

	public WDEntier getCadrageVertical()
	{
		return new WDEntier(increment);
	}
	
	public WDBouton getBoutonClicDroit()
	{
		return boutonGauche;
	}

	public void setTauxAncrageLargeur(int anchorWidthRatio)
	{
		// The old share is subtracted before the new one is added. Example: total 100, old share
		// 30, new share 50 gives 70 and then 120.
		wdTable.setTauxAngrageTotal(wdTable.getTauxAncrageTotal() - this.anchorWidthRatio.getInt());
		this.anchorWidthRatio = new WDEntier(anchorWidthRatio);
		wdTable.setTauxAngrageTotal(wdTable.getTauxAncrageTotal() + this.anchorWidthRatio.getInt());
	}
	
	public WDEntier getTauxAncrageLargeur()
	{
		return anchorWidthRatio;
	}
	
	public void afficherZoneRecherche()
	{
		// Shows the search zone over this column's header cell at its current view position, and
		// records the column the search applies to.
		int viewColumnIndex = wdTable.getTable().convertColumnIndexToView(creationIndex);
		Rectangle rectEntete = wdTable.getTable().getTableHeader().getHeaderRect(viewColumnIndex);
		wdTable.afficherZoneDeRecherche(rectEntete);
		wdTable.setIndiceColonneZoneRecherche(creationIndex);
	}

	public void prendreFocus()
	{
		// Does nothing while the column or its table is hidden. A negative selection falls back to
		// row 0.
		if(!this.getVisible().getBoolean() || !getTable().getVisible().getBoolean()) return;
		int indiceLigneFocus = wdTable.getIndiceLigneSelectionnee();
		if(indiceLigneFocus < 0) indiceLigneFocus = 0;
		wdTable.setLigneEditee(0);
		wdTable.setLigneEnEdition(true);
		
		int indiceViewColonne = wdTable.getTable().convertColumnIndexToView(creationIndex);
		// Opens the editor at the view column, then gives focus to the editor's component. The
		// editor must implement CellComponentProvider, because it is cast to that type.
		wdTable.editerCellule(indiceLigneFocus,indiceViewColonne);
		
		((CellComponentProvider)wdTable.getTable().getCellEditor(indiceLigneFocus,indiceViewColonne)).getComponent().requestFocus(true);
	}
	
	public void setClicDroit(String clicDroit)
	{
		// Looks the button up by name. A found object is cast to WDBouton and the table's click
		// listener is activated; an empty name or a failed lookup clears the button.
		if(!clicDroit.equals(""))
		{
			WDObjet oElement = WDAPIJava.trouverObjetInconnu(clicDroit);
			if(oElement != null)
			{
				boutonGauche = (WDBouton)oElement;
				wdTable.activerEcouteurClic();
				return;
			}
		}
		boutonGauche = null;
	}

	public void setClicDroit(WDObjet clicDroit)
	{
		// Anything other than a button, including null, clears the button without activating a
		// listener.
		if(clicDroit != null && clicDroit.isBouton())
		{
			boutonGauche = (WDBouton)clicDroit;
			wdTable.activerEcouteurClic();
		}
		else
		{
			boutonGauche = null;
		}
	}
	
	public WDChaine getClicDroit()
	{
		if(boutonGauche != null) return boutonGauche.getNom();
		return new WDChaine("");
	}

	
	public WDChaine getContenuInitial()
	{
		return new WDChaine("");
	}
	
	public void setCurseurSouris(int code)
	{
		// Codes 0 and 32512 both give the default cursor. Codes not listed leave cursor unchanged,
		// yet cursorName below still records them, so getCurseurSouris reports the code.
		switch(code)
		{
			case 31000:
				cursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
				break;
			case 32644:
				cursor = Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR);
				break;
			case 32645:
				cursor = Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR);
				break;
			case 32642:
				cursor = Cursor.getPredefinedCursor(Cursor.NW_RESIZE_CURSOR);
				break;
			case 32643:
				cursor = Cursor.getPredefinedCursor(Cursor.NE_RESIZE_CURSOR);
				break;
			case 32651:
				cursor = CursorFactory.createHelpCursor();
				break;
			case 32512:
				cursor = Cursor.getDefaultCursor();
				break;
			case 0:
				cursor = Cursor.getDefaultCursor();
				break;
			case 32514:
				cursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
				break;
			case 32515:
				cursor = Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR);
				break;
			case 32516:
				cursor = CursorFactory.createUpArrowCursor();
				break;
			case 32513:
				cursor = Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR);
				break;
			case 32648:
				cursor = CursorFactory.createForbiddenCursor();
				break;
			case 32646:
				cursor = Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR);
				break;
		}
		cursorName = String.valueOf(code);
	}

	public void setCurseurSouris(String nomFichier)
	{
		// Records the file name as given, whatever loadCursorFromFile returns.
		cursor = CursorFactory.loadCursorFromFile(nomFichier);
		cursorName = String.valueOf(nomFichier);
	}

	public WDChaine getCurseurSouris()
	{
		return new WDChaine(cursorName);
	}

	public Cursor getCursor()
	{
		return cursor;
	}

	public void setTaille(int n)
	{
	}

	private static char[] toChars(String sChaine)
	{
		char[] tc = sChaine.toCharArray();
		// Only a one-character array is altered here; empty and longer arrays pass through
		// unchanged.
		if(tc.length < 2 && tc.length > 0) tc[0] ^= 0x72;
		return tc;
	}
	
	// XORs each character with a 5-byte rotating key
	private static String decode(char[] i)
	{
		int l = i.length;
		// o is the same array as i, so the caller's array is rewritten in place. The result is
		// interned, so equal texts share one String instance.
		char[] o = i;
		char k;
		for(int y=0;l>y;y++)
		{
			switch(y%5)
			{
				case 0:
					k = 0x002c;
					break;
				case 1:
					k = 0x000a;
					break;
				case 2:
					k = 0x0006;
					break;
				case 3:
					k = 0x0040;
					break;
				default:
					k = 0x0072;
					break;
			}
			o[y] = (char)(o[y] ^ k);
		}
		return new String(o).intern();
	}

	/**
	 * Built once at class initialisation in index order; it holds 14 entries, indices 0 to 13.
	 */
	private static String[] strings = 
	{ 
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars(""))
	};

	private static String str(int i)
	{
		// An index outside 0 to 13 throws ArrayIndexOutOfBoundsException.
		return strings[i];
	}
}
