/*
 * Popup menu for a table that shows or hides columns through stateful column items and copies the
 * selected rows, all rows or a single cell to the system clipboard as tab-separated text. The
 * constructor builds either the full standard menu or, in popup mode, a bare menu that only
 * receives column items through addColumnItem. updateMenuState recomputes visibleColumnCount,
 * which sizes the column index arrays of both row-copy methods, so those copies rely on a refresh
 * having run first. showContextMenu remembers the cell under the pointer for copyCellValue, and
 * the static accessors at the end let listener classes in the package reach private state and
 * actions.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ihm.menu.ContextMenuHost;
import fr.pcsoft.wdjava.framework.ihm.table.TableCell;
import fr.pcsoft.wdjava.framework.ressource.icone.IconFactory;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Font;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Menu contextuel de la table.<br>
 * Permet d'afficher ou de masquer les colonnes et de copier le contenu
 * de la table dans le presse papier.
 */
class TableContextMenu extends JPopupMenu
        implements
        ContextMenuHost {
	/**
	 * Menu Colonnes
	 */
	private JMenu columnsMenu;
	
	/**
	 * Menu Copier
	 */
	private JMenuItem copySelectionItem;
	/**
	 * Menu Copier Tout
	 */
	private JMenuItem copyAllItem;
	/**
	 * Menu Copier les lignes
	 */
	private JMenuItem copyRowsItem;
	/**
	 * Menu coller
	 */
	private JMenuItem pasteItem;
	/**
	 * Menu pour copier une cellule
	 */
	private JMenuItem copyCellItem;
	/**
	 * Liste des items "colonne"
	 */
	private ArrayList columnItems;
	
	/**
	 * Nombre de colonnes visibles
	 */
	private int visibleColumnCount;
	/**
	 * Police utilisée.
	 */
	private java.awt.Font font;
	
	/**
	 * Cellule sélectionnée...
	 */
	private TableCell selectedCell;
	
	/**
	 * Détermine si on se trouve dans un cas de figure un peu spécial...
	 */
	private boolean popupMode;
	
	/**
	 * Table associée à ce menu contextuel
	 */
	private final WDTable table;
	
	/**
	 * Fabrique un nouveau menu contextuel associé à la table spécifié
	 * @param table la table associée à ce menu contextuel.
	 * @param popup <code>true</code> si les items des colonnes sont ajoutés directement au menu, sans les menus standard.
	 */
	protected TableContextMenu(WDTable table, boolean popup) {

		this.table = table;
		// Pas de colonnes visibles
		visibleColumnCount=0;
		// La police par défaut
		font = WDAPIJava.getDefaultFont();
		// Pas de cellule sélectionnée...
		selectedCell = null;
		// On se trouve pas dans un cas de figure...
		popupMode = false;
		// La liste des colonnes
		columnItems = new ArrayList();
		// In popup mode the standard items are never created, so columnsMenu and the copy items
		// stay null; updateMenuState and showContextMenu branch on popupMode before they use them.
		popupMode = popup;
		// Suivant les cas, on crée tous les menus standard...
		if(!popup) {
			columnsMenu = new JMenu(WDMSG.getMessage(encodedStrings[5]));
			copySelectionItem = new JMenuItem(WDMSG.getMessage(encodedStrings[4]));
			copyAllItem = new JMenuItem(WDMSG.getMessage(encodedStrings[8]));
			copyRowsItem = new JMenuItem(WDMSG.getMessage(encodedStrings[6]));
			// The copy-cell item starts hidden and without text; showContextMenu fills in the text
			// and shows it only when a cell lies under the pointer.
			copyCellItem = new JMenuItem();
			copyCellItem.setVisible(false);
			pasteItem = new JMenuItem(WDMSG.getMessage(encodedStrings[7]));
			columnsMenu.setIcon(IconFactory.getIcon18());
			columnsMenu.setFont(font);
			copySelectionItem.setIcon(IconFactory.getIcon1());
			copySelectionItem.setFont(font);
			pasteItem.setIcon(IconFactory.getIcon10());
			pasteItem.setFont(font);
			copyRowsItem.setIcon(IconFactory.getIcon6());
			copyRowsItem.setFont(font);
			copyAllItem.setIcon(IconFactory.getIcon5());
			copyAllItem.setFont(font);
			copyCellItem.setIcon(IconFactory.getToggledIcon8());
			copyCellItem.setFont(font);
			add(columnsMenu);
			addSeparator();
			add(copyRowsItem);
			// Copy rows and paste are added disabled, and no listener is attached to them here.
			copyRowsItem.setEnabled(false);
			add(copySelectionItem);
			add(copyCellItem);
			add(copyAllItem);
			add(pasteItem);
			pasteItem.setEnabled(false);
			// One listener instance, given this menu, serves the three copy items; the static
			// accessors below expose the items and the copy methods that such listeners can call.
			BoutonActionListener listener= new BoutonActionListener(this);
			copySelectionItem.addActionListener(listener);
			copyAllItem.addActionListener(listener);
			copyCellItem.addActionListener(listener);
		}
		// Ajout du listener sur l'ouverture...
		addPopupMenuListener(new MenuPopupListener(this));
	}
	
	/**
	 * Together with isRequestFocusEnabled returning false, this keeps the popup from taking
	 * keyboard focus when it opens.
	 */
	public boolean isFocusable() {
		return false;
	}

	/**
	 * Labels and message keys are taken from this array by index, filled once at class load
	 * through decodeChars and then decodeString: 4 and 3 give the single and multiple selection
	 * copy labels, 0 to 2 build the copy-cell label, and 5 to 8 give the other standard items.
	 */
	private static final String[] encodedStrings={
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars(""))};
			
    /**
     * Brings the menu up to date before display: syncs the column items and recounts
     * visibleColumnCount, then, outside popup mode, enables the copy items and picks the copy
     * label from the number of selected rows.
     */
    private void updateMenuState() {

		int i = ElementIhm.controle;

		do 
		{
			colonnes:
			{
				// With zero or one column there is nothing to toggle; in popup mode only the item
				// sync is skipped, otherwise the Columns submenu is also hidden.
				if(WDTable.lireTable(table).getColumnCount()<=1)
				{
					if(popupMode)
					{
						break colonnes;
					}
					columnsMenu.setVisible(false);
					if(i==0)
					{
						break colonnes;
					}
				}
				// On est dans le cas ou il doit y avoir au moins 2 colonnes.
				visibleColumnCount = 0;
				Iterator iter = columnItems.iterator();
				ColumnMenuItem item;
				String columnText;
				while( iter.hasNext()) 
				{
					item = (ColumnMenuItem)iter.next();
					// Columns that are not initially visible get a hidden menu entry and, when
					// ElementIhm.controle is zero, are neither retitled nor counted.
					if(!item.getItem().getVisibleInitial().getBoolean()) 
					{
						item.setVisible(false);
						if(i==0)
						{
							continue;
						}
					}
					columnText = item.getItem().getTitre().getString();
					item.setText(columnText);
					// An empty title hides the entry even for a visible column, which still
					// counts: two visible columns titled "Nom" and "" give one menu entry and a
					// visibleColumnCount of 2.
					item.setVisible(!columnText.equals(""));
					item.setState(item.getItem().getVisible().getBoolean());
		            if(item.getItem().getVisible().getBoolean())
		            {
		            	visibleColumnCount++;
		            	if(i!=0) 
		            	{
		            		break;
		            	}
		            }
				}
			}

			if(!popupMode) 
			{
		
	            // A zero from lireIndiceMaxLigneSelectionnable, which is also the row count used
	            // by copyAllRows, disables Copy all, but it is enabled again below as soon as any
	            // row is selected.
	            if(WDTable.lireIndiceMaxLigneSelectionnable(table)==0)
	            {
	                copyAllItem.setEnabled(false);
	            }
	            
	      
	            int selCount = WDTable.lireTable(table).getSelectedRowCount();
	            // With no selection, copy selection is disabled and keeps the single label; when
	            // ElementIhm.controle is zero the method ends here.
	            if(selCount==0) 
	            {
	                copySelectionItem.setText(WDMSG.getMessage(encodedStrings[4]));
	                copySelectionItem.setEnabled(false);
	                if(i==0) 
	                    {
	                    return;
	                }
	            }
	            
	       
	            copySelectionItem.setEnabled(true);
	            copyAllItem.setEnabled(true);
	            // More than one selected row switches to the plural label; exactly one row falls
	            // through to the single label.
	            if(selCount>1) 
	            {
	                copySelectionItem.setText(WDMSG.getMessage(encodedStrings[3]));
	                if(i==0) 
	                  {
	                    return;
	                }
	            }
	            
	    
	            copySelectionItem.setText(WDMSG.getMessage(encodedStrings[4]));
				
			}
			return;
		}
		while( i != 0 );
	}

	/**
	 * In popup mode this menu is shown at the click; otherwise the table's system menu is shown on
	 * the main component, after the copy-cell item has been prepared from the cell under the
	 * pointer.
	 */
	private void showContextMenu(MouseEvent e) {

		int i = ElementIhm.controle;

		do 
		{
			if(popupMode) 
			{
				// On affiche le menu à la position du clic.
				show(e.getComponent(), e.getX(), e.getY());
			} 
			else 
			{
	            // A null event means no mouse position is available, so this menu is placed just
	            // below the table's corner button.
	            if(e == null) 
	            {
	                show(WDTable.lireBoutonCoin(table), 0, WDTable.lireBoutonCoin(table).getHeight());
	                if(i==0) 
	                {
						// On passe dans le cas d'une popup standard...
						copyCellItem.setVisible(false);
						// Plus de cellule sélectionnée...	
						selectedCell = null;
						// On affiche le menu.
		                WDTable.lireMenuSysteme(table).show(table.getCompPrincipal(), e.getX(), e.getY());
		                return;
		            } 
		        }
	     
		        // rowAtPoint and columnAtPoint return -1 outside any cell; the view column is
		        // converted to a model index before the model is read, because columns can be
		        // reordered on screen.
		        int row = WDTable.lireTable(table).rowAtPoint(e.getPoint());
		        int col = WDTable.lireTable(table).columnAtPoint(e.getPoint());
		        TableCell cell = null;
	        
		        if(!(row==-1 || col==-1)) 
		        {
		            col = WDTable.lireTable(table).convertColumnIndexToModel(col);
		            cell = (TableCell)WDTable.lireTableModele(table).getValueAt(row,col);
		        }
	       
		        // With no cell under the pointer, the copy-cell entry is hidden and selectedCell
		        // is cleared, so copyCellValue will do nothing.
		        if(cell == null) 
		        {
					copyCellItem.setVisible(false);
					selectedCell = null;
					WDTable.lireMenuSysteme(table).show(table.getCompPrincipal(), e.getX(), e.getY());
		        } 
		        else 
		        {
					selectedCell = cell;
					String cellText = cell.getTexte();
					// Texts longer than 15 characters are cut to their first 15 characters and
					// followed by the suffix at encodedStrings[1]; a 20-character text keeps
					// characters 0 to 14.
					if(cellText.length()>15) 
					{
						cellText = cellText.substring(0, 15) + encodedStrings[1];
					}
					copyCellItem.setText(WDMSG.getMessage(encodedStrings[0]) + encodedStrings[2] + cellText + "");
					copyCellItem.setVisible(true);
					WDTable.lireMenuSysteme(table).show(table.getCompPrincipal(), e.getX(), e.getY());
				}
			}
			break;
		}
		while( i != 0 );
	}
	
	

	/**
	 * Every item also goes into columnItems so that updateMenuState can sync its title, visibility
	 * and state; in popup mode the item is added directly to this menu, otherwise to the Columns
	 * submenu.
	 */
	protected void addColumnItem(TableColumnField tableColumnField) {
		ColumnMenuItem nouvelItem = new ColumnMenuItem(this, tableColumnField);
		nouvelItem.addActionListener(new ColumnMenuItemListener(this));
		if(popupMode) {
			add(nouvelItem);
			if(ElementIhm.controle!=0) {
				columnsMenu.add(nouvelItem);
			}
		} else {
			columnsMenu.add(nouvelItem);
		}
		columnItems.add(nouvelItem);
	}

	/**
	 * Builds the clipboard text from the selected rows, with tabs between cells and newlines
	 * between rows and no trailing separator; only visible columns are included, in their current
	 * on-screen order.
	 */
	private void copySelectedRows() {
		int i = ElementIhm.controle;

		StringBuffer cellTableau = new StringBuffer();
		int row = 0;
		int rowCount = WDTable.lireTable(table).getSelectedRowCount();
		int selectionRow[] = WDTable.lireTable(table).getSelectedRows();
		// Sized from visibleColumnCount as left by the last updateMenuState; the loop below fills
		// one slot for each visible column, so the two counts must agree.
		int index[] = new int[visibleColumnCount];
		// Recherche l'ordre initial....
		Iterator colIterator = WDTable.lireColonnes(table).values().iterator();
		TableColumnField colField;
		int col = 0;
		while(colIterator.hasNext()) {
			colField = (TableColumnField)colIterator.next();
			if(!colField.getVisible().getBoolean()) {
				continue;
			}
			index[col] = WDTable.lireTable(table).convertColumnIndexToView(colField.getIndiceCreation());
			col++;
			if(i!=0) {
				break;
			}
		}
		// Sorting the view positions gives left-to-right display order: visible columns sitting at
		// view positions 2, 0 and 1 become [0, 1, 2], and each is converted back to a model column
		// when read.
		Arrays.sort(index);
		TableCell cell;
		int colIndex, selRow;
		while(row<rowCount) {
			selRow = selectionRow[row];
			// The position in the selection list, not the table row selRow, is compared with
			// lireIndiceMaxLigneSelectionnable; past that bound the row adds only its line
			// separator.
			if(row<=WDTable.lireIndiceMaxLigneSelectionnable(table)) {
				col = 0;
				do {
					if(col>=visibleColumnCount) {
						break;
					}
					colIndex = index[col];
					colIndex= WDTable.lireTable(table).convertColumnIndexToModel(colIndex);
					cell = (TableCell)WDTable.lireTable(table).getModel().getValueAt(selRow, colIndex);
					// A null cell adds an empty field, so the following fields keep their column
					// positions.
					if(cell == null) {
						cellTableau.append("");
						if(i!=0) {
							cellTableau.append(cell.getTexte());
						}
					} else {
						cellTableau.append(cell.getTexte());
					}
					col++;
					// Tabs go only between fields, so three visible columns give "a\tb\tc".
					if(col<visibleColumnCount) {
						cellTableau.append("\t");
					}
				} while(i==0);
			}
			row++;
			if(row<rowCount) {
				cellTableau.append("\n");
			}
			if(i!=0) {
				break;
			}
		}
		// The same StringSelection serves as both the clipboard contents and the clipboard owner.
		StringSelection transferable = new StringSelection(cellTableau.toString());
		java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().setContents(transferable, transferable);
	}
	/**
	 * Permet de copier la valeur de la cellule actuellement sélectionnée.
	 */
	private void copyCellValue() {
		// selectedCell is set only by showContextMenu when a cell was under the pointer; when it
		// is null, nothing is copied.
		if(selectedCell != null) {
			StringSelection cc = new StringSelection(selectedCell.getTexte());
			java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().setContents(cc, cc);			
		}
	}

	/**
	 * Same text layout as copySelectedRows, but for rows 0 up to lireIndiceMaxLigneSelectionnable
	 * exclusive, whatever the selection; a bound of 0 puts an empty string on the clipboard.
	 */
	private void copyAllRows() {
		int i = ElementIhm.controle;

		StringBuffer cellTableau = new StringBuffer();
		int row = 0;
		int rowCount = WDTable.lireIndiceMaxLigneSelectionnable(table);
		// Recherche l'ordre initial....
		int index[] = new int[visibleColumnCount];
		Iterator colIterator = WDTable.lireColonnes(table).values().iterator();
		TableColumnField colField;
		int col = 0;
		while(colIterator.hasNext()) {
			colField = (TableColumnField)colIterator.next();
			if(!colField.getVisible().getBoolean()) {
				continue;
			}
			index[col] = WDTable.lireTable(table).convertColumnIndexToView(colField.getIndiceCreation());
			col++;
			if(i!=0) {
				break;
			}
		}
		Arrays.sort(index);
		TableCell cell;
		int colIndex;
		while(row<rowCount) {
			col = 0;
			while(col<visibleColumnCount) {
				colIndex = index[col];
				colIndex= WDTable.lireTable(table).convertColumnIndexToModel(colIndex);
				cell = (TableCell)WDTable.lireTable(table).getModel().getValueAt(row, colIndex);
				if(cell == null) {
					cellTableau.append("");
					if(i!=0) {
						cellTableau.append(cell.getTexte());
					}
				} else {
					cellTableau.append(cell.getTexte());
				}
				col++;
				if(col<visibleColumnCount) {
					cellTableau.append("\t");
				}
				if(i!=0) {
					break;
				}
			}
			
			row++;
			if(row<rowCount) {
				cellTableau.append("\n");
			}
			if(i!=0) {
				break;
			}
		}
		StringSelection transferable = new StringSelection(cellTableau.toString());
		java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().setContents(transferable, transferable);
	}
	public boolean isRequestFocusEnabled() {
		return false;
	}
	/**
	 * Entry point of ContextMenuHost; it delegates to showContextMenu with the same event.
	 */
	public void afficherMenuContextuel(MouseEvent e) {
		showContextMenu(e);
	}
	public String getNomMenu() {
		return "";
	}
	
	// Accesseurs sur des méthodes privées.
    static void showContextMenuAt(TableContextMenu menuContextuelTable, MouseEvent e) {
        // These static helpers take the menu as a parameter, so other classes in the package can
        // trigger the private actions and read the private fields.
        menuContextuelTable.showContextMenu(e);
    }
    
    static void refreshMenu(TableContextMenu menuContextuelTable) {
        menuContextuelTable.updateMenuState();
    }
    
    static int getVisibleColumnCount(TableContextMenu menuContextuelTable) {
        return menuContextuelTable.visibleColumnCount;
    }
    
    static WDTable getTable(TableContextMenu menuContextuelTable) {
        return menuContextuelTable.table;
    }

    static Font getFont(TableContextMenu menuContextuelTable) {
        return menuContextuelTable.font;
    }

    static JMenuItem getCopySelectionItem(TableContextMenu menuContextuelTable) {
        return menuContextuelTable.copySelectionItem;
    }

    static void copySelectedRowsOf(TableContextMenu menuContextuelTable) {
        menuContextuelTable.copySelectedRows();
    }
    
    static JMenuItem getCopyAllItem(TableContextMenu menuContextuelTable) {
        return menuContextuelTable.copyAllItem;
    }
    
    static void copyAllRowsOf(TableContextMenu menuContextuelTable) {
        menuContextuelTable.copyAllRows();
    }

    static JMenuItem getCellItem(TableContextMenu menuContextuelTable) {
        return menuContextuelTable.copyCellItem;
    }
    
    static void copyCellValueOf(TableContextMenu menuContextuelTable) {
        menuContextuelTable.copyCellValue();
    }

    // Méthode de décodage des chaines de la classe...
    private static char[] decodeChars(String initialChain) {
    		// A one-character input is XORed with a fixed character; empty or longer inputs come
    		// back unchanged as a char array.
    		char caractereDecrypte[] = initialChain.toCharArray();
    		if(caractereDecrypte.length<2 && caractereDecrypte.length > 0) {
    				caractereDecrypte[0] ^= ';';
    		}
    		return caractereDecrypte;
    }
    // Décodage réel de la chaine.
    private static String decodeString(char buffer[]) {
    		// XORs each character in place with one of five key characters chosen by its position
    		// modulo 5, so the array passed in is changed, then returns the interned string.
    		char tampon[] = buffer;
    		int lg=tampon.length;
    		
    		int i=0;
    		while(lg>i) {
    				char[] ac = tampon;
    				int i1 = i;
    				char c = tampon[i1];
    				char c5;
    				switch(i % 5) {
    				case 0: // '\0'
    						c5 = 'r';
    						break;

    				case 1: // '\001'
    						c5 = '8';
    						break;

    				case 2: // '\002'
    						c5 = '\021';
    						break;

    				case 3: // '\003'
    						c5 = '9';
    						break;

    				default:
    						c5 = ';';
    						break;
    				}
    				ac[i1] = (char)(c ^ c5);
    				i++;
    		}
    		return(new String(tampon)).intern();
    }
}
