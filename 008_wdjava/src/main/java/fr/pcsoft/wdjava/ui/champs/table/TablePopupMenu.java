/*
 * Builds the right-click menu for a WDTable. It holds one checkable entry per column and, outside
 * simple mode, items to copy the selection, copy the pointed cell's value, copy everything, select
 * all and export. showContextMenu sets which items show, reads the cell under the pointer through
 * its renderer and keeps that text in cellText for copyCellValueToClipboard. updateItemStates
 * recounts the visible columns into visibleColumnCount, which sizes the column index arrays of
 * both bulk copy methods. Those methods write tab-separated cells and newline-separated rows from
 * the visible columns, in on-screen order, to the system clipboard.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.ressources.IconCache;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.ui.border.MinWidthLineBorder;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.champs.table.renderer.CellValueProvider;
import fr.pcsoft.wdjava.ui.font.CachedFont;
import fr.pcsoft.wdjava.ui.menu.ContextMenuHost;
import fr.pcsoft.wdjava.ui.menu.MenuItem;
import fr.pcsoft.wdjava.ui.menu.SubMenu;
import fr.pcsoft.wdjava.ui.util.ExportSupport;

import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

class TablePopupMenu extends JPopupMenu implements ContextMenuHost
{
	private SubMenu mainMenu;
	private MenuItem copyItem;
	private MenuItem copyAllItem;
	private MenuItem selectAllItem;
	private MenuItem exportItem;
	private MenuItem cellValueItem;
	
	/**
	 * ColumnMenuItem entries in the order addColumnItem created them; updateItemStates and release
	 * walk this list.
	 */
	private ArrayList columnItems;
	
	final WDTable table;
	/**
	 * Number of visible columns, recomputed by updateItemStates and forced to 1 when the table has
	 * at most one column; each visible column fills one slot of the index arrays in the copy
	 * methods.
	 */
	private int visibleColumnCount = 0;

	private Font font = CachedFont.getDefault();

	/**
	 * Text of the cell under the pointer when the menu was last shown, or null when no cell was
	 * hit; copyCellValueToClipboard copies it.
	 */
	private String cellText=null;

	/**
	 * When true, only column entries go on the popup itself and the standard items are never
	 * created, so methods check this flag before touching them.
	 */
	private boolean simpleMode = false;
		

	/**
	 * Caption keys passed to ErrorMessages.getMessage, each built through toXorChars then
	 * fromXorChars; indexes 0 to 8 are fixed per item.
	 */
	private final static String[] labels = new String[]{
		/**CP_00*/fromXorChars(toXorChars("")),
		/**CP_01*/fromXorChars(toXorChars("")),
		/**CP_02*/fromXorChars(toXorChars("")),
		/**CP_03*/fromXorChars(toXorChars("")),
		/**CP_04*/fromXorChars(toXorChars("")),
		/**CP_05*/fromXorChars(toXorChars("")),
		/**CP_06*/fromXorChars(toXorChars("")),
		/**CP_07*/fromXorChars(toXorChars("")),
		/**CP_08*/fromXorChars(toXorChars(""))
	};
	
	/**
	 * The XP theme flag comes from the parent window, when there is one, and decides the line
	 * border on both the popup and the column submenu. The visibility listener is registered in
	 * both modes.
	 */
	protected TablePopupMenu(WDTable pTable,boolean bSimpleMode)
	{
		super();
		table = pTable;
		columnItems=new ArrayList();
		
		simpleMode = bSimpleMode;
		
		boolean bThemeXP = false;
		
		// Pour la table seule on se pose la question du th\u00E8me de la fen\u00EAtre
		if(pTable.getFenetreMere()!=null)
		{
			bThemeXP = ((WDFenetre) table.getFenetreMere()).isThemeXPMenu();
		}
		
		// D\u00E9claration du menu contextuel		
		if(bThemeXP)
		{
			// Suivant le theme XP on dessine la bordure du popup
			setBorder(new MinWidthLineBorder());
		}
		
		if(!simpleMode)
		{
			
			mainMenu=new SubMenu(ErrorMessages.getMessage(labels[0]),IconCache.getMainMenuIcon(),bThemeXP);
			if(bThemeXP)
			{
				mainMenu.getPopupMenu().setBorder(new MinWidthLineBorder());
			}
			copyItem=new MenuItem(ErrorMessages.getMessage(labels[2]),IconCache.getCopyIcon(),bThemeXP);
			copyAllItem=new MenuItem(ErrorMessages.getMessage(labels[4]),IconCache.getCopyAllIcon(),bThemeXP);
			selectAllItem=new MenuItem(ErrorMessages.getMessage(labels[1]),IconCache.getSelectAllIcon(),bThemeXP);
			
			// Created without a caption; showContextMenu fills it in only when the pointed cell
			// has text.
			cellValueItem=new MenuItem(IconCache.getCopyIcon(),bThemeXP);
			cellValueItem.setVisible(false);
			
			exportItem=new MenuItem(ErrorMessages.getMessage(labels[3]),IconCache.getExportIcon(),bThemeXP);
			
			mainMenu.setFont(font);
			copyItem.setFont(font);
			exportItem.setFont(font);
			selectAllItem.setFont(font);
	
			copyAllItem.setFont(font);
			cellValueItem.setFont(font);
			
			//Add components to the poper menu
			add(mainMenu);			
			add(new JSeparator());			
			add(selectAllItem);
			// Select all and export start disabled.
			selectAllItem.setEnabled(false);
			add(copyItem);
			add(cellValueItem);
			add(copyAllItem);
			add(exportItem);
			exportItem.setEnabled(false);
			
			// One dispatcher is shared by the three copy items.
			ActionDispatcher dispatcher = new ActionDispatcher(this);
	
			copyItem.addActionListener(dispatcher);
			copyAllItem.addActionListener(dispatcher);
			cellValueItem.addActionListener(dispatcher);
		}
		
		addPopupMenuListener(new PopupVisibilityListener(this,table));
		
	}
	
	/**
	 * Each reference is released and then set to null; the null checks let this run in simple
	 * mode, where the standard items do not exist.
	 */
	public void release()
	{
		if(mainMenu!=null)
		{			
			// Lib\u00E9ration compl\u00E8te du menu et de ses composants
			mainMenu.release();
			mainMenu = null;			
		}
		if(copyItem!=null)
		{
			copyItem.release();
			copyItem = null;
		}
		if(copyAllItem!=null)
		{
			copyAllItem.release();
			copyAllItem = null;
		}
		if(selectAllItem!=null)
		{
			selectAllItem.release();
			selectAllItem = null;
		}
		if(exportItem!=null)
		{
			exportItem.release();
			exportItem = null;
		}
		if(cellValueItem!=null)
		{
			cellValueItem.release();
			cellValueItem = null;
		}
		if(columnItems!=null)
		{
			for(Iterator iterItem=columnItems.iterator(); iterItem.hasNext(); )
			{
				((ColumnMenuItem)iterItem.next()).release();
			}
			columnItems.clear();
			columnItems = null;
		}
		font = null;
		cellText=null;
	}
	
	/**
	 * Refusing focus lets the popup open without taking keyboard focus away from the table.
	 */
	public boolean isFocusable()
	{
		return false;
	}
	
	/**
	 * With one column or fewer the column submenu is hidden. Otherwise an entry is hidden if its
	 * column is excluded from the context menu or has an empty title, and its check state follows
	 * the column's visibility. Example: three listed columns with one hidden give
	 * visibleColumnCount 2.
	 */
	private void updateItemStates()
	{
		// => Select/Deselect Columns
		final int nColumnCount = table.jTable.getColumnCount();
		
		if(nColumnCount<=1)
		{
			if(!simpleMode)
			{
				mainMenu.setVisible(false);
			}
			visibleColumnCount = 1;
		}
		else
		{
			visibleColumnCount=0;
	
			String sTitre;
			WDColonne colonne;
			for(Iterator iterItem=columnItems.iterator(); iterItem.hasNext(); )
			{
				ColumnMenuItem item=(ColumnMenuItem)iterItem.next();
				colonne=item.getColonne();

				if(colonne.isDansMenuCtxTable()==false)
				{
					item.setVisible(false);
				}
				else
				{
					sTitre=colonne.getTitre().getString();
					
					item.setText(sTitre);
					item.setVisible(!sTitre.equals(""));
					
					boolean b = colonne.getVisible().getBoolean();
					item.setState(b);
					
					if(b)
					{
						visibleColumnCount++;
					}
				}
			}
		}
		
		if(!simpleMode)
		{
			// An empty table disables copy all; it is enabled again only in the branch below where
			// rows are selected.
			if(table.isVide())
			{
				copyAllItem.setEnabled(false);
			}
			
			// M\u00E0j
			int l=table.getNbLigneSelectionneeModele();
			// Zero selected rows disable copy; more than one switch its caption to labels[8].
			// Example: 3 selected rows use labels[8], 1 uses labels[2].
			if(l==0)
			{
				copyItem.setText(ErrorMessages.getMessage(labels[2]));
				copyItem.setEnabled(false);
			}
			else
			{
				copyItem.setEnabled(true);
				copyAllItem.setEnabled(true);
				if(l>1)
				{
					copyItem.setText(ErrorMessages.getMessage(labels[8]));
				}
				else
				{
					copyItem.setText(ErrorMessages.getMessage(labels[2]));	
				}
			}
		}
	}
	
	/**
	 * In simple mode the menu opens at the pointer without refreshing items. A null event opens it
	 * under anchorComponent, at x 0 and y equal to that component's height.
	 */
	public void showContextMenu(MouseEvent e)
	{
		if(simpleMode)
		{
			// affichage du menu
			show(e.getComponent(),e.getX(),e.getY());
			return;
		}
		
		if(mainMenu!=null)
		{
			mainMenu.setVisible(table.columnMenuVisible);
		}
		exportItem.setVisible(!table.simplifiedMenu);
		selectAllItem.setVisible(!table.simplifiedMenu);
		
		int x,y;
		if(e==null)
		{
			x=0;
			y=table.anchorComponent.getHeight();
			
			// affichage du menu
			show(table.anchorComponent,x,y);
		}
		else
		{
			// Calcul de la position du menu
			x=e.getX();
			y=e.getY();
			
			// When the event comes from another component, x and y are adjusted with the point
			// converted into jTable's coordinates.
			if(!(e.getComponent() instanceof JTable))
			{
				// Positionnement par rapport \u00E0 la table
				Point p=SwingUtilities.convertPoint(e.getComponent(),e.getX(),e.getY(),table.jTable);
				x=p.x;
				y+=p.y;
			}
			
			// => R\u00E9cup\u00E9ration de la cellule
			int iRow=table.jTable.rowAtPoint(e.getPoint());
			int iCol=table.jTable.columnAtPoint(e.getPoint());

			// The renderer must implement CellValueProvider; a null value becomes an empty
			// cellText, which hides the cell-value item.
			if(iRow!=-1&&iCol!=-1)
			{
				CellValueProvider renderer = (CellValueProvider) table.jTable.getCellRenderer(iRow, iCol);
				if(renderer!=null)
				{
					WDObjet value=renderer.getValue(iRow,table.jTable.convertColumnIndexToModel(iCol),false);
					if(value!=null)
					{
						cellText = value.getString();
					}
					else
					{
						cellText="";
					}
					
					if(cellText==null||cellText.equals(""))
					{
						// Menu non visible
						cellValueItem.setVisible(false);
					}
					else
					{
						String sCaptionEnCours=cellText;
						// Long values are cut for the caption only. Example: a 20-character value
						// shows its first 15 characters followed by labels[5], while cellText
						// keeps all 20.
						if(sCaptionEnCours.length()>15)
						{
							sCaptionEnCours=sCaptionEnCours.substring(0,15)+labels[5];
						}
						cellValueItem.setText(ErrorMessages.getMessage(labels[7])+labels[6]+sCaptionEnCours+"");
						cellValueItem.setVisible(true);
					}
					
					// affichage du menu
					table.contextMenu.show(table.getCompPrincipal(),x,y);
					return;
				}
			}
			// No cell under the pointer: the item is hidden and cellText is cleared, so copying
			// the cell value then does nothing.
			cellValueItem.setVisible(false);
			cellText=null;
			
			// affichage du menu
			table.contextMenu.show(table.getCompPrincipal(),x,y);
		}
	}

	/**
	 * The theme is re-read for each entry. In simple mode the entry goes straight on the popup,
	 * otherwise into mainMenu, which the constructor always creates in that mode.
	 */
	protected void addColumnItem(WDColonne colonne)
	{
		boolean bThemeXP = false;
		if(table.getFenetreMere()!=null)
		{
			bThemeXP =((WDFenetre) table.getFenetreMere()).isThemeXPMenu();
		}
		
		ColumnMenuItem checkItem=new ColumnMenuItem(this,colonne,bThemeXP);
		
		/**
		 * Listeneur sur la s\u00E9lection d'un \u00E9lement
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		checkItem.addActionListener(new ColumnItemListener(this));

		if(simpleMode)
		{
			add(checkItem);
		}
		else
		{
			mainMenu.add(checkItem);
		}
		columnItems.add(checkItem);
	}

	/**
	 * Visible columns are mapped to view indexes and sorted so the text follows the on-screen
	 * column order. Each selected model row is read through the renderer with the third argument
	 * true. Example: 2 rows of 3 columns give "a\tb\tc\nd\te\tf", with no trailing newline.
	 */
	private void copySelectedToClipboard()
	{
		StringBuffer s=new StringBuffer();

		int nrowAfficher=table.getNbLigneSelectionneeModele();
		int[] vIndiceRowAfficher=table.getLignesSelectionneesModele();

		int[] vIndiceColAfficher=new int[visibleColumnCount];
		
		int i=0;
		for(Iterator iterCol=table.columns.values().iterator(); iterCol.hasNext(); )
		{
			WDColonne colonne=(WDColonne)iterCol.next();
			if(colonne.getVisible().getBoolean())
			{
				vIndiceColAfficher[i]=table.jTable.convertColumnIndexToView(colonne.getIndiceCreation());
				i++;
			}
		}
		Arrays.sort(vIndiceColAfficher);
			
		for(int row=0; row<nrowAfficher; row++)
		{
			for(int col=0; col<visibleColumnCount; col++)
			{
				CellValueProvider renderer = (CellValueProvider) table.jTable.getCellRenderer(row,vIndiceColAfficher[col]);
				if(renderer!=null)
				{
					int iCol=table.jTable.convertColumnIndexToModel(vIndiceColAfficher[col]);
					WDObjet value=renderer.getValue(vIndiceRowAfficher[row],iCol,true);
					if(value==null)
					{
						s.append("");
					}
					else
					{
						s.append(value.toString());
					}
					// Tabs go only between cells and newlines only between rows.
					if(col<(visibleColumnCount-1))
					{
						s.append("\t");	
					}
				}	
			}
			if(row<nrowAfficher-1)
			{
				s.append("\n");	
			}
			
		}
		
		// Valeur selectionn\u00E9e dans le presse pap
		StringSelection content=new StringSelection(s.toString());
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(content,content);
	}

	private void copyCellValueToClipboard()
	{
		if(cellText!=null)
		{
			StringSelection content=new StringSelection(cellText);
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(content,content);
		}
	}
	
	/**
	 * Works like copySelectedToClipboard but over every row reported by
	 * rowModel.getRowCount(false). The row index is passed straight to the renderer with the third
	 * argument false, and ExportSupport.prepare runs before the loop.
	 */
	private void copyAllToClipboard()
	{
		StringBuffer s=new StringBuffer();
		
		int nrowAfficher=table.rowModel.getRowCount(false);
		int[] vIndiceColAfficher=new int[visibleColumnCount];
		
		int i=0;
		for(Iterator iterCol=table.columns.values().iterator(); iterCol.hasNext(); )
		{
			WDColonne colonne=(WDColonne)iterCol.next();
			if(colonne.getVisible().getBoolean())
			{
				vIndiceColAfficher[i]=table.jTable.convertColumnIndexToView(colonne.getIndiceCreation());
				i++;
			}
		}
		Arrays.sort(vIndiceColAfficher);

		ExportSupport.prepare();
		
		for(int row=0; row<nrowAfficher; row++)
		{
			for(int col=0; col<visibleColumnCount; col++)
			{
				CellValueProvider renderer = (CellValueProvider) table.jTable.getCellRenderer(row,vIndiceColAfficher[col]);
				if(renderer!=null)
				{
					WDObjet value=renderer.getValue(row,table.jTable.convertColumnIndexToModel(vIndiceColAfficher[col]),false);
					if(value==null)
					{
						s.append("");
					}
					else
					{
						s.append(value.toString());
					}
					if(col<(visibleColumnCount-1))
					{
						s.append("\t");	
					}
				}	
			}
			if(row<nrowAfficher-1)
			{
				s.append("\n");	
			}
		}
		
		// Valeur selectionn\u00E9e dans le presse pap
		StringSelection content=new StringSelection(s.toString());
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(content,content);
	}
	
	public boolean isRequestFocusEnabled()
	{
		return false;
	}	

	/**
	 * Entry point required by ContextMenuHost; it delegates to showContextMenu.
	 */
	public void afficherMenuContextuel(MouseEvent e)
	{
		showContextMenu(e);
	}

	public Object getPopupMenu()
	{
		return this;
	}	 	
	
	public String getNomMenu()
	{
		return "";
	}
	
	/**
	 * Only input shorter than two characters is changed: its first character is XORed with 24.
	 * Longer input is returned as its plain character array.
	 */
	private static char[] toXorChars(String s)
	{
		char[] t=s.toCharArray();
		if(t.length<2)
		{
			t[0]=(char)(t[0]^((char)24));
		}
		return t;
	}
	
	/**
	 * XORs each character in place with a key chosen by its position modulo 5, cycling 50, 95,
	 * 127, 16, 24. Example: position 7 gives 7 % 5 = 2, so key 127. The result is interned, so
	 * equal strings share one instance.
	 */
	private static String fromXorChars(char[] t)
	{
		char[] r=t;
		for(int i=0, s=t.length; i<s; i++)
		{
			int d;
			switch(i%5)
			{
				case 0 :
				{
					d=50;
					break;
				}
				case 1 :
				{
					d=95;
					break;
				}
				case 2 :
				{
					d=127;
					break;
				}
				case 3 :
				{
					d=16;
					break;
				}
				default :
				{
					d=24;
					break;
				}
			}
			r[i]=(char)(t[i]^d);
		}
		return new String(r).intern();
	}

}
