/*
 * Builds and drives the right-click popup menu of a WDTable: a columns submenu of check items that
 * show or hide columns, plus sort, filter, copy-selection, copy-cell and copy-all entries. In
 * plain mode only the column items exist, and they go straight into the popup. showContextMenu
 * shows the entries the table's flags allow and captures the clicked cell's text, while
 * updateMenuState refreshes column check states, the visible-column count, and the copy items'
 * labels and enablement. The copy methods read values through each cell renderer, join visible
 * columns with tabs and rows with newlines, and place the text on the system clipboard. Action
 * handling goes to MenuActionHandler and ColumnVisibilityListener, which both receive this menu.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.resource.IconCache;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.ui.cadre.XPMenuBorder;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.champs.table.renderer.WDCellRenderer;
import fr.pcsoft.wdjava.ui.font.WDFont;
import fr.pcsoft.wdjava.ui.menu.MenuContextuel;
import fr.pcsoft.wdjava.ui.menu.PopupMenuItem;
import fr.pcsoft.wdjava.ui.menu.SubMenu;
import fr.pcsoft.wdjava.ui.utils.Sablier;

import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

class WDTableContextMenu extends JPopupMenu implements MenuContextuel
{
	private static final String LINE_SEPARATOR = "\n";

	/**
	 * Null in plain mode; showContextMenu and release check it, but the other non-plain paths
	 * dereference it directly.
	 */
	private SubMenu	columnsMenu;

	private PopupMenuItem	copySelectedItem;

	private PopupMenuItem	copyAllItem;

	private PopupMenuItem	sortItem;

	private PopupMenuItem	filterItem;

	private PopupMenuItem	copyCellItem;

	/**
	 * Holds one ColumnMenuItem per column added through addColumnItem, in insertion order;
	 * updateMenuState and release walk it.
	 */
	private ArrayList											columnItems;

	/**
	 * Number of columns whose visible flag was true at the last updateMenuState, or 1 when the
	 * table has at most one column; both table-copy methods size their column-index arrays with
	 * it.
	 */
	private int													visibleColumnCount					= 0;

	private Font												font								= WDFont.getDefault();

	/**
	 * Text of the cell under the last right-click, which copyCellValue copies; null means there is
	 * nothing to copy.
	 */
	private String												cellText							= null;

	/**
	 * True when built with avecSeulementColonne; the popup then holds only column items, and the
	 * copy, sort and filter entries are never created.
	 */
	private boolean												plainMode							= false;

	final WDTable												table;

	// Encoded texts, decoded once when the class is loaded
	private static final String[]	localizedLabels	= new String[]
																									{
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars(""))
	};

	/**
	 * Reads the XP menu theme from the parent window once, so every item built here gets the
	 * matching border. Items are added in a fixed order: columns submenu, separator, sort, copy
	 * selection, copy cell, copy all, filter. Sort and filter start disabled, and the copy-cell
	 * item stays hidden until showContextMenu finds a non-empty cell.
	 */
	protected WDTableContextMenu(WDTable laTable, boolean avecSeulementColonne)
	{
		super();
		this.table = laTable;
		columnItems = new ArrayList();
		this.plainMode = avecSeulementColonne;
		boolean isXPThemeActive = false;
		if (laTable.getFenetreMere() != null)
		{
			isXPThemeActive = ((WDFenetre)laTable.getFenetreMere()).isThemeXPMenu();
		}
		if (isXPThemeActive)
		{
			this.setBorder(new XPMenuBorder());
		}
		if (plainMode == false)
		{
			// Label indices: [1] is the columns submenu, [2] copy all, [3] sort, [0] filter, and
			// [4] and [5] the single and multiple forms of copy selection.
			columnsMenu = new SubMenu(MessageBuilder.getMessage(localizedLabels[1], new String[0]),
					IconCache.getColumnsIcon(), isXPThemeActive);
			if (isXPThemeActive)
			{
				columnsMenu.getPopupMenu().setBorder(new XPMenuBorder());
			}
			copySelectedItem = new PopupMenuItem(MessageBuilder.getMessage(localizedLabels[4], new String[0]),
					IconCache.getCopyIcon(), isXPThemeActive);
			copyAllItem = new PopupMenuItem(MessageBuilder.getMessage(localizedLabels[2], new String[0]),
					IconCache.getCopyAllIcon(), isXPThemeActive);
			sortItem = new PopupMenuItem(MessageBuilder.getMessage(localizedLabels[3], new String[0]),
					IconCache.getSortIcon(), isXPThemeActive);
			copyCellItem = new PopupMenuItem(IconCache.getCopyIcon(), isXPThemeActive);
			copyCellItem.setVisible(false);
			filterItem = new PopupMenuItem(MessageBuilder.getMessage(localizedLabels[0], new String[0]),
					IconCache.getFilterIcon(), isXPThemeActive);
	
			columnsMenu.setFont(font);
			copySelectedItem.setFont(font);
			filterItem.setFont(font);
			sortItem.setFont(font);
			copyAllItem.setFont(font);
			copyCellItem.setFont(font);
	
			this.add(columnsMenu);
			this.add(new JSeparator());
			this.add(sortItem);
			sortItem.setEnabled(false);
			this.add(copySelectedItem);
			this.add(copyCellItem);
			this.add(copyAllItem);
			this.add(filterItem);
			filterItem.setEnabled(false);
	
			// One shared handler serves the three copy items; sort and filter get no listener
			// here.
			MenuActionHandler al = new MenuActionHandler(this);
			copySelectedItem.addActionListener(al);
			copyAllItem.addActionListener(al);
			copyCellItem.addActionListener(al);
		}
		// Registered in both modes, with references to this menu and the table.
		this.addPopupMenuListener(new PopupMenuStateListener(this, laTable));
	}

	/**
	 * Releases every item and nulls each reference, checking each for null so a second call does
	 * nothing. After this the menu must not be shown or used for copying, because those paths
	 * dereference the cleared fields.
	 */
	public void release()
	{

		if (columnsMenu != null)
		{
			columnsMenu.release();
			columnsMenu = null;
		}
		if (copySelectedItem != null)
		{
			copySelectedItem.release();
			copySelectedItem = null;
		}
		if (copyAllItem != null)
		{
			copyAllItem.release();
			copyAllItem = null;
		}
		if (sortItem != null)
		{
			sortItem.release();
			sortItem = null;
		}
		if (filterItem != null)
		{
			filterItem.release();
			filterItem = null;
		}
		if (copyCellItem != null)
		{
			copyCellItem.release();
			copyCellItem = null;
		}
		if (columnItems != null)
		{
			for (Iterator it = columnItems.iterator(); it.hasNext();)
			{
				((ColumnMenuItem) it.next()).release();
			}
			columnItems.clear();
			columnItems = null;
		}
		font = null;
		cellText = null;
	}

	@Override
	public boolean isFocusable()
	{
		return false;
	}

	/**
	 * With at most one column the loop is skipped and visibleColumnCount is forced to 1, so the
	 * copy methods still read one column. Otherwise each item takes its column's title and visible
	 * state. Columns excluded from the context menu are neither shown nor counted, while a visible
	 * column with an empty title is hidden yet still counted.
	 */
	private void updateMenuState()
	{
		if (table.tableView.getColumnCount() <= 1)
		{
			if (plainMode == false)
			{
				columnsMenu.setVisible(false);
			}
			visibleColumnCount = 1;
		}
		else
		{
			visibleColumnCount = 0;
			WDColonne col;
			String str;
			for (Iterator it = columnItems.iterator(); it.hasNext();)
			{
				ColumnMenuItem mi = (ColumnMenuItem) it.next();
				col = mi.getColonne();
				if (col.isDansMenuCtxTable())
				{
					str = col.getTitre().getString();
					mi.setText(str);
					mi.setVisible(!str.equals(""));
					boolean b = col.getVisible().getBoolean();
					mi.setState(b);
					if (b == true)
					{
						++visibleColumnCount;
					}
				}
				else
				{
					mi.setVisible(false);
				}
			}
		}
		if (plainMode == false)
		{
			// An empty table disables copy-all; only the branch below re-enables it, and only when
			// at least one row is selected.
			if (table.isVide())
			{
				copyAllItem.setEnabled(false);
			}
			// Example: 3 selected rows use label [5] and 1 uses [4]; 0 also resets the text to [4]
			// and disables the item.
			int nb = table.getNbLigneSelectionneeModele();
			if (nb == 0)
			{
				copySelectedItem.setText(MessageBuilder.getMessage(localizedLabels[4], new String[0]));
				copySelectedItem.setEnabled(false);
			}
			else
			{
				copySelectedItem.setEnabled(true);
				copyAllItem.setEnabled(true);
				if (nb > 1)
				{
					copySelectedItem.setText(MessageBuilder.getMessage(localizedLabels[5], new String[0]));
				}
				else
				{
					copySelectedItem.setText(MessageBuilder.getMessage(localizedLabels[4], new String[0]));
				}
			}
		}
	}

	/**
	 * In plain mode the popup shows at the event position with no refresh. Otherwise a null event
	 * anchors the menu below table.anchorComponent, with its left edge at 0.
	 */
	public void showContextMenu(MouseEvent me)
	{
		if (plainMode == true)
		{
			show(me.getComponent(), me.getX(), me.getY());
			return;
		}
		if (columnsMenu != null)
		{
			columnsMenu.setVisible(table.showColumnsMenu);
		}
		filterItem.setVisible(table.hideSortAndFilter == false);
		sortItem.setVisible(table.hideSortAndFilter == false);
		if (me == null)
		{
			show(table.anchorComponent, 0, table.anchorComponent.getHeight());
		}
		else
		{
			int x = me.getX();
			int y = me.getY();
			// An event from any component other than a JTable has its point converted into
			// tableView coordinates before the menu is placed.
			if (!(me.getComponent() instanceof JTable))
			{
				Point pt = SwingUtilities.convertPoint(me.getComponent(), me
								.getX(), me.getY(), table.tableView);
				x = pt.x;
				y += pt.y;
			}
			// Row and column come from the event's own point, not from the converted x and y.
			int row = table.tableView.rowAtPoint(me.getPoint());
			int col = table.tableView.columnAtPoint(me.getPoint());
			WDCellRenderer render = null;
			boolean display = false;
			if (row != -1 && col != -1)
			{
				// Values are read by view row and model column, with false as the third argument;
				// copySelectedRows passes true instead.
				render = (WDCellRenderer) table.tableView.getCellRenderer(row, col);
				if (render != null)
				{
					WDObjet value = render.getValue(row, table.tableView
									.convertColumnIndexToModel(col), false);
					if (value != null)
					{
						cellText = value.getString();
					}
					else
					{
						cellText = "";
					}
					if (cellText != null && !cellText.equals(""))
					{
						display = true;
					}
				}
			}
			if (display)
			{
				String disp = cellText;
				// Example: a 20-character value shows its first 15 characters followed by
				// localizedLabels[7], and the item text becomes label [6], then [8], then that
				// text.
				if (disp.length() > 15)
				{
					disp = disp.substring(0, 15) + localizedLabels[7];
				}
				copyCellItem.setText(MessageBuilder
								.getMessage(localizedLabels[6], new String[0])
								+ localizedLabels[8]
								+ disp + "");
				copyCellItem.setVisible(true);
			}
			else
			{
				copyCellItem.setVisible(false);
				// Only forget the cell text when no cell renderer was found
				if (render == null)
				{
					cellText = null;
				}
			}
			// The menu is shown through table.contextMenu on table.getCompPrincipal() at the
			// computed point, not on the event's component.
			table.contextMenu.show(table.getCompPrincipal(), x, y);
		}
	}

	/**
	 * Reads the XP theme at call time, so an item added later matches the window's current
	 * setting, and each item gets its own ColumnVisibilityListener. In plain mode the item goes
	 * straight into the popup; otherwise it goes into the columns submenu.
	 */
	protected void addColumnItem(WDColonne laColonne)
	{
		boolean isXPThemeActive = false;
		if (table.getFenetreMere() != null)
		{
			isXPThemeActive = ((WDFenetre)table.getFenetreMere()).isThemeXPMenu();
		}
		ColumnMenuItem mi = new ColumnMenuItem(this, laColonne, isXPThemeActive);
		mi.addActionListener(new ColumnVisibilityListener(this));
		if (plainMode == true)
		{
			this.add(mi);
		}
		else
		{
			columnsMenu.add(mi);
		}
		columnItems.add(mi);
	}

	/**
	 * Finds the first item whose column is the same object (identity, not equals) and removes it
	 * from its container; when nothing matches, nothing happens.
	 */
	protected final void removeColumnItem(WDColonne laColonne)
	{
		ColumnMenuItem mi = null;
		if (columnItems != null)
		{
			for (Iterator it = columnItems.iterator(); it.hasNext();)
			{
				ColumnMenuItem mi2 = (ColumnMenuItem) it.next();
				if (mi2.getColonne() == laColonne)
				{
					mi = mi2;
					break;
				}
			}
		}

		if (mi != null)
		{
			if (plainMode == true)
			{
				remove(mi);
			}
			else
			{
				columnsMenu.remove(mi);
			}
		}
	}

	/**
	 * Builds tab-separated text from the visible columns of each selected row. Example with 2 rows
	 * and 3 visible columns: "a\tb\tc\nd\te\tf", with no trailing tab or newline.
	 */
	private void copySelectedRows()
	{
			StringBuffer res = new StringBuffer();
			int nb = table.getNbLigneSelectionneeModele();
			WDObjet value;
			WDCellRenderer render;
			int colModel;
			int[] selected = table.getLignesSelectionneesModele();
			// Sized from the count updateMenuState last computed, so the visible columns found
			// below must not exceed it.
			int[] cols = new int[visibleColumnCount];
			WDColonne col;
			int i = 0;
			for (Iterator it = table.columns.values()
							.iterator(); it.hasNext();)
			{
				col = (WDColonne) it.next();
				if (col.getVisible().getBoolean())
				{
					cols[i] = table.tableView.convertColumnIndexToView(col
									.getCreationIndex());
					i++;
				}
			}
			// Sorting the view indices makes the copied columns follow the on-screen column order,
			// whatever order table.columns iterates in.
			java.util.Arrays.sort(cols);
			for (int row = 0; row < nb; row++)
			{
				for (int column = 0; column < visibleColumnCount; column++)
				{
					render = (WDCellRenderer) table.tableView.getCellRenderer(row,
									cols[column]);
					if (render != null)
					{
						colModel = table.tableView.convertColumnIndexToModel(cols[column]);
						// selected[row] maps the loop counter to the model index of that selected
						// row.
						value = render.getValue(selected[row], colModel, true);
						if (value == null)
						{
							res.append("");
						}
						else
						{
							res.append(value.toString());
						}
						if (column < visibleColumnCount - 1)
						{
							res.append("\t");
						}
					}
				}
				if (row < nb - 1)
				{
					res.append(LINE_SEPARATOR);
				}
			}
			// The string serves as both the clipboard content and its owner.
			StringSelection stringSelection = new StringSelection(res.toString());
			Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
			clipboard.setContents(stringSelection, stringSelection);
	}

	private void copyCellValue()
	{
		// A null cellText, left when no renderer was found at the last right-click or before any
		// right-click, copies nothing.
		if (cellText != null)
		{
			StringSelection ss = new StringSelection(cellText);
			Clipboard cb = Toolkit.getDefaultToolkit().getSystemClipboard();
			cb.setContents(ss, ss);
		}
	}

	/**
	 * Uses the same layout as copySelectedRows, but covers every model row counted by
	 * getRowCount(false), using the loop index directly as the row.
	 */
	private void copyAllRows()
	{
		StringBuffer res = new StringBuffer();
		int nb = table.tableModel.getRowCount(false);
		int[] cols = new int[visibleColumnCount];
		WDColonne col;
		int i = 0;
		for (Iterator it = table.columns
						.values().iterator(); it.hasNext();)
		{
			col = (WDColonne) it.next();
			if (col.getVisible().getBoolean())
			{
				cols[i] = table.tableView.convertColumnIndexToView(col
								.getCreationIndex());
				i++;
			}
		}
		java.util.Arrays.sort(cols);
		WDObjet value;
		WDCellRenderer render;
		int colModel;
		// The busy indicator is shown before the row loop, which visits every row of the table.
		Sablier.show();
		for (int column, row = 0; row < nb; row++)
		{
			for (column = 0; column < visibleColumnCount; column++)
			{
				render = (WDCellRenderer) table.tableView.getCellRenderer(row,
								cols[column]);
				if (render != null)
				{
					colModel = table.tableView.convertColumnIndexToModel(cols[column]);
					value = render.getValue(row, colModel, false);
					if (value == null)
					{
						res.append("");
					}
					else
					{
						res.append(value.toString());
					}
					if (column < visibleColumnCount - 1)
					{
						res.append("\t");
					}
				}
			}
			if (row < nb - 1)
			{
				res.append(LINE_SEPARATOR);
			}
		}
		StringSelection stringSelection = new StringSelection(res.toString());
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		clipboard.setContents(stringSelection, stringSelection);
	}

	/**
	 * Together with isFocusable, this keeps the popup from taking keyboard focus away from the
	 * table.
	 */
	@Override
	public boolean isRequestFocusEnabled()
	{
		return false;
	}

	/**
	 * Entry point for MenuContextuel; it simply forwards the event to showContextMenu.
	 */
	public void afficherMenuContextuel(MouseEvent me)
	{
		showContextMenu(me);
	}

	/**
	 * Returns the JPopupMenu itself as the menu object.
	 */
	public Object getPopupMenu()
	{
		return this;
	}

	public String getNomMenu()
	{
		return "";
	}

	/**
	 * Only a one-character input is changed: its single char is XORed with 0xF before decodeString
	 * applies its key, and longer arrays come back unchanged.
	 */
	private static char[] decodeChars(String str)
	{
		char[] tmp = str.toCharArray();
		if (tmp.length < 2)
		{
			tmp[0] = (char)(tmp[0] ^ 0xF);
		}
		return tmp;
	}

	// XOR with a five-character repeating key
	private static String decodeString(char[] tmp)
	{
		// The array is modified in place, so the caller's array holds the result too, and intern
		// makes equal results share one String instance.
		char[] chars = tmp;
		for (int i = 0, taille = chars.length; i < taille; i++)
		{
			chars[i] = (char) (chars[i] ^ ((i % 5 == 0) ? (char) 0x42 : (i % 5 == 1) ? (char) 0x76 : (i % 5 == 2) ? (char) 0x44 : (i % 5 == 3) ? (char) 0x61
										: (char) 0xF));
		}
		return new String(chars).intern();
	}

}
