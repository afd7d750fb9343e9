/*
 * Builds and shows the right-click popup menu of a WDTable. Unless sansMenuSysteme is set, the
 * popup holds a system submenu and copy entries. Each column added through ajouterColonne becomes
 * a checkable item, placed in that submenu or directly in the popup. mettreAJourEtat refreshes
 * those column items, counts the visible columns into nbColonnesVisibles, and enables or relabels
 * the copy entries. afficher positions the popup and remembers the value of the cell under the
 * mouse. The copy methods write tab-separated cells and newline-separated rows to the system
 * clipboard. Package-level static bridges give other classes of the package access to this private
 * state and these actions.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ihm.border.WDXPMenuBorder;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuItemSysteme;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuSysteme;
import fr.pcsoft.wdjava.framework.ihm.menu.ContextMenuHost;
import fr.pcsoft.wdjava.framework.ressource.icone.IconCatalog;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Objet Implementant le menu contextuel de la table
 * 
 */
class TableContextMenu
		extends JPopupMenu
		implements ContextMenuHost {
	/**
	 * The menu and menu item fields stay null when the menu is built with sansMenuSysteme, which
	 * is why later code checks that flag before touching them.
	 */
	private JMenu		menuSysteme;
	private JMenuItem	menuItemCopierSelection;
	private JMenuItem	menuItemCopierCellule;
	private JMenuItem	menuItemCopierTout;
	private JMenuItem	menuItemSupplementaire;
	private JMenuItem	menuItemValeurCellule;

	/**
	 * Column menu items in the order they were added. mettreAJourEtat walks this list.
	 */
	private ArrayList	itemsColonnes;
	/**
	 * The visible-column count set by mettreAJourEtat. Both row-copy methods size their
	 * column-index array from it, so it has to match the current visible columns when a copy runs.
	 */
	private int			nbColonnesVisibles;
	private Font		police;
	/**
	 * The value of the cell under the last right-click, set by afficher and read by copierCellule.
	 * It is null when the click hit no cell or an empty cell.
	 */
	private Object		valeurCellule;
	private boolean		sansMenuSysteme	= false;

	private final WDTable table;

	protected TableContextMenu( WDTable t , boolean _sansMenuSysteme ) {
		table = t;
		nbColonnesVisibles = 0;
		police = WDAPIJava.getPoliceDefaut();
		valeurCellule = null;
		sansMenuSysteme = false;
		itemsColonnes = new ArrayList();

		sansMenuSysteme = _sansMenuSysteme;
		boolean themeXPMenu = false;
		if (table.getFenetreMere() != null) {
			themeXPMenu = table.getFenetreMere().isThemeXPMenu();
		}
		if (themeXPMenu) {
			setBorder(new WDXPMenuBorder());
		}

		if (!sansMenuSysteme) {
			// Creation du menu
			menuSysteme = new WDMenuSysteme(WDMSG.getMessage(chaines[8]),
					IconCatalog.getCachedIcon16(),
					themeXPMenu);
			if (themeXPMenu)
				menuSysteme.getPopupMenu().setBorder(new WDXPMenuBorder());

			menuItemCopierSelection = new WDMenuItemSysteme(WDMSG.getMessage(chaines[1]), IconCatalog.getCachedIcon13(), themeXPMenu);
			menuItemCopierCellule = new WDMenuItemSysteme(WDMSG.getMessage(chaines[7]),
					IconCatalog.getCachedIcon12(),
					themeXPMenu);
			menuItemCopierTout = new WDMenuItemSysteme(WDMSG.getMessage(chaines[5]),
					IconCatalog.getCachedIcon15(),
					themeXPMenu);
			menuItemValeurCellule = new WDMenuItemSysteme(IconCatalog.getCachedIcon13(), themeXPMenu);
			// The cell-value entry stays hidden until afficher finds a non-null cell to label it
			// with.
			menuItemValeurCellule.setVisible(false);
			menuItemSupplementaire = new WDMenuItemSysteme(WDMSG.getMessage(chaines[6]),
					IconCatalog.getCachedIcon14(),
					themeXPMenu);
			menuSysteme.setFont(police);
			menuItemCopierSelection.setFont(police);
			menuItemSupplementaire.setFont(police);
			menuItemCopierTout.setFont(police);
			menuItemCopierCellule.setFont(police);
			menuItemValeurCellule.setFont(police);
			add(menuSysteme);
			addSeparator();
			add(menuItemCopierTout);
			menuItemCopierTout.setEnabled(false);
			add(menuItemCopierSelection);
			add(menuItemValeurCellule);
			add(menuItemCopierCellule);
			add(menuItemSupplementaire);
			menuItemSupplementaire.setEnabled(false);

			// A single listener instance serves the three copy entries.
			CopierActionListener lst = new CopierActionListener(this);
			menuItemCopierSelection.addActionListener(lst);
			menuItemCopierCellule.addActionListener(lst);
			menuItemValeurCellule.addActionListener(lst);
		}
		// The popup listener is attached in both modes, including when no system submenu exists.
		addPopupMenuListener(new MenuContextuelPopupListener(this));
	}

	public boolean isFocusable() {
		return false;
	}

	private void mettreAJourEtat() {
		// With at most one Swing column, the system submenu is hidden and the count is fixed at 1,
		// so a copy still emits that single column.
		if ((table.tableSwing.getColumnCount() <= 1)) {
			if (!sansMenuSysteme)
				menuSysteme.setVisible(false);
			nbColonnesVisibles = 1;
		}
		else {
			nbColonnesVisibles = 0;
			for (Iterator iter = itemsColonnes.iterator(); iter.hasNext();) {
				ColonneMenuItem col = (ColonneMenuItem) iter.next();
				// Columns that start hidden never appear in the menu. The others show their title,
				// are hidden when the title is empty, and have their check state follow the
				// current visibility. Only currently visible columns are counted. For example,
				// with 3 columns where one starts hidden and the user has hidden another, the
				// count is 1.
				if (!col.getColonne().getVisibleInitial().getBoolean()) {
					col.setVisible(false);
				}
				else {
					String titre = col.getColonne().getTitre().getString();
					col.setText(titre);
					col.setVisible(!titre.equals(""));
					col.setState(col.getColonne().getVisible().getBoolean());
					if (col.getColonne().getVisible().getBoolean()) {
						nbColonnesVisibles++;
					}
				}
			}
		}
		// mise a jour de l'etat des menu item
		if (!sansMenuSysteme) {
			// With no rows in the table, copying a cell is disabled. It is enabled again below as
			// soon as at least one row is selected.
			if (table.nbLignes == 0) {
				menuItemCopierCellule.setEnabled(false);
			}

			int nbLignes = table.tableSwing.getSelectedRowCount();
			if (nbLignes == 0) {
				menuItemCopierSelection.setText(WDMSG.getMessage(chaines[1]));
				menuItemCopierSelection.setEnabled(false);
			}
			else {
				menuItemCopierSelection.setEnabled(true);
				menuItemCopierCellule.setEnabled(true);
				// The label depends on the selection size: more than one row uses the text at
				// index 0, otherwise the one at index 1.
				if (nbLignes > 1) {
					menuItemCopierSelection.setText(WDMSG.getMessage(chaines[0]));
				}
				else {
					menuItemCopierSelection.setText(WDMSG.getMessage(chaines[1]));
				}
			}
		}
	}

	private void afficher( MouseEvent e ) {
		// Without the system submenu, the popup opens at the event point on the event's own
		// component, with no cell lookup.
		if (sansMenuSysteme) {
			show(e.getComponent(), e.getX(), e.getY());
			return;
		}
		// On affiche le menu
		if (e == null) {
			// With no mouse event, the popup opens just below the table's anchor component, at its
			// left edge and at its full height.
			this.show(WDTable.getComposantAncrage(table), 0, WDTable.getComposantAncrage(table).getHeight());
		}
		else {
			int x = e.getX();
			int y = e.getY();
			// On corrige par rapport a l'evenement d'origine
			if (!(e.getComponent() instanceof JTable)) {
				Point pos = SwingUtilities.convertPoint(e.getComponent(), e.getX(), e.getY(), table.tableSwing);
				x = pos.x;
				y += pos.y;
			}
			// On cherche quel item faire appraitre
			int rowIndex = table.tableSwing.rowAtPoint(e.getPoint());
			int colIndex = table.tableSwing.columnAtPoint(e.getPoint());
			// The view column is converted to a model column before reading from table.modele.
			// This way a reordered column still reads the right cell.
			if ((rowIndex != -1) && (colIndex != -1)) {
				colIndex = table.tableSwing.convertColumnIndexToModel(colIndex);
				Object obj = table.modele.getValueAt(rowIndex, colIndex);
				if (obj != null) {
					valeurCellule = obj;
					String s = obj.toString();
					// Long values are shortened for the label. A 20-character value keeps its
					// first 15 characters followed by the suffix string.
					if (s.length() > 15) {
						s = s.substring(0, 15) + chaines[4];
					}
					menuItemValeurCellule.setText(WDMSG.getMessage(chaines[2]) + chaines[3] + s + "");
					menuItemValeurCellule.setVisible(true);
					WDTable.getMenuContextuel(table).show(table.getCompPrincipal(), x, y);
					return;
				}
			}
			// Rien a faire apparaitre
			menuItemValeurCellule.setVisible(false);
			// Clearing the stored value here makes copierCellule do nothing when the click did not
			// land on a filled cell.
			valeurCellule = null;
			WDTable.getMenuContextuel(table).show(table.getCompPrincipal(), x, y);

		}
	}

	protected void ajouterColonne( ColumnOptions col ) {
		boolean themeXPMenu = false;

		if (table.getFenetreMere() != null) {
			themeXPMenu = table.getFenetreMere().isThemeXPMenu();
		}
		// Each new column item gets its own action listener and is also recorded in itemsColonnes,
		// so that mettreAJourEtat can refresh it.
		ColonneMenuItem item = new ColonneMenuItem(this, col, themeXPMenu);
		item.addActionListener(new ColonneActionListener(this));
		if (sansMenuSysteme) {
			this.add(item);
		}
		else {
			menuSysteme.add(item);
		}
		itemsColonnes.add(item);
	}

	private void copierLignesSelectionnees() {
		StringBuffer buf = new StringBuffer();
		int nbLignes = table.tableSwing.getSelectedRowCount();
		int[] indexLignes = table.tableSwing.getSelectedRows();

		// On recupere les indices vue des colonnes
		int[] indexVueColonnes = new int[nbColonnesVisibles];
		int index = 0;
		for( Iterator iter = table.colonnes.values().iterator(); iter.hasNext(); ) {
			ColumnOptions col = (ColumnOptions) iter.next();
			if (col.getVisible().getBoolean()) {
				// Visible columns are collected as view indices and then sorted, so the copied
				// text follows the on-screen column order, not creation order.
				indexVueColonnes[index] = table.tableSwing.convertColumnIndexToView(col.getIndiceCreation());
				index++;
			}
		}
		// On les tries
		Arrays.sort(indexVueColonnes);
		Object obj;
		// On va parcourir les données des lignes
		for( int i = 0; i < nbLignes; i++ ) {
			if (i <= table.nbLignes) {
				for( int j = 0; j < nbColonnesVisibles; j++ ) {
					// On convertit l'index vue de la colonne en index modele
					int vIndex = table.tableSwing.convertColumnIndexToModel(indexVueColonnes[j]);
					// On recupere la valeur de la cellule de la ligne
					obj = table.tableSwing.getModel().getValueAt(indexLignes[i], vIndex);
					// A null cell adds nothing, but its tab separator is still written, so the
					// column alignment is kept.
					if (obj == null) {
						buf.append("");
					}
					else {
						buf.append(obj.toString());
					}
					// Tabs go between cells and newlines between rows, with no trailing separator.
					// For example, two selected rows of 3 columns give "a\tb\tc\nd\te\tf".
					if (j < nbColonnesVisibles - 1) {
						buf.append("\t");
					}
				}
			}
			// Si une ligne de plus
			if (i < nbLignes - 1) {
				buf.append("\n");
			}
		}
		// On cree la donnée et on l'envoi
		StringSelection stratSelection = new StringSelection(buf.toString());
		// The same StringSelection serves as both the clipboard contents and its owner.
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(stratSelection, stratSelection);
	}

	private void copierCellule() {
		// Only a value remembered by the last afficher call is copied. Otherwise the clipboard is
		// left unchanged.
		if (valeurCellule != null) {
			StringSelection stratSelection = new StringSelection(valeurCellule.toString());
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(stratSelection, stratSelection);
		}
	}

	private void copierToutesLignes() {
		StringBuffer buf = new StringBuffer();
		// Every row is copied, from model row 0 to table.nbLignes - 1 in model order, using the
		// same column ordering and separators as the selection copy. With zero rows, an empty
		// string is placed on the clipboard.
		int nbLignes = table.nbLignes;

		// On recupere les indices vue des colonnes
		int[] indexVueColonnes = new int[nbColonnesVisibles];
		int index = 0;
		for( Iterator iter = table.colonnes.values().iterator(); iter.hasNext(); ) {
			ColumnOptions col = (ColumnOptions) iter.next();
			if (col.getVisible().getBoolean()) {
				indexVueColonnes[index] = table.tableSwing.convertColumnIndexToView(col.getIndiceCreation());
				index++;
			}
		}
		// On les tries
		Arrays.sort(indexVueColonnes);
		Object obj;
		// On va parcourir les données des lignes
		for( int i = 0; i < nbLignes; i++ ) {
			for( int j = 0; j < nbColonnesVisibles; j++ ) {
				// On convertit l'index vue de la colonne en index modele
				int vIndex = table.tableSwing.convertColumnIndexToModel(indexVueColonnes[j]);
				// On recupere la valeur de la cellule de la ligne
				obj = table.tableSwing.getModel().getValueAt(i, vIndex);
				if (obj == null) {
					buf.append("");
				}
				else {
					buf.append(obj.toString());
				}
				if (j < nbColonnesVisibles - 1) {
					buf.append("\t");
				}
			}
			// Si une ligne de plus
			if (i < nbLignes - 1) {
				buf.append("\n");
			}
		}
		// On cree la donnée et on l'envoi
		StringSelection stratSelection = new StringSelection(buf.toString());
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(stratSelection, stratSelection);
	}

	/**
	 * Together with isFocusable, this keeps the popup from taking focus away from the table.
	 */
	public boolean isRequestFocusEnabled() {
		return false;
	}

	public void afficherMenuContextuel( MouseEvent event ) {
		this.afficher(event);
	}

	public String getNomMenu() {
		return "";
	}

	private static String	chaines[]	= { dechiffrerChaine(versTableauXor("")),
			dechiffrerChaine(versTableauXor("")),
			dechiffrerChaine(versTableauXor("")),
			dechiffrerChaine(versTableauXor("")),
			dechiffrerChaine(versTableauXor("")),
			dechiffrerChaine(versTableauXor("")),
			dechiffrerChaine(versTableauXor("")),
			dechiffrerChaine(versTableauXor("")),
			dechiffrerChaine(versTableauXor("")) };

	private static char[] versTableauXor(String a) {
		char[] t = a.toCharArray();
		if (t.length < 2) {
			t[0] ^= (char) 0x7a;
		}
		return t;
	}

	// Dechiffrement par XOR avec une cle cyclique de 5 valeurs
	private static String dechiffrerChaine(char[] t) {
		char b;
		for( int i = 0, c = t.length; i < c; i++ ) {
			b = 0;
			switch (i % 5) {
			case 0: {
				b = 57;
				break;
			}
			case 1: {
				b |= 0x78;
				break;
			}
			case 2: {
				b |= 0x0f;
				break;
			}
			case 3: {
				b |= 0x24;
				break;
			}
			default: {
				b |= 0x7a;
				break;
			}
			}
			t[i] ^= b;
		}
		return new String(t).intern();
	}

	/**
	 * These static bridges let other classes in the package call the private show, refresh and
	 * copy operations and read the private fields.
	 */
	static void afficherPour( TableContextMenu contextMenu , MouseEvent event ) {
		contextMenu.afficher(event);
	}

	static void mettreAJourEtatPour( TableContextMenu contextMenu ) {
		contextMenu.mettreAJourEtat();
	}

	static int getNbColonnesVisibles( TableContextMenu contextMenu ) {
		return contextMenu.nbColonnesVisibles;
	}

	static WDTable getTable( TableContextMenu contextMenu ) {
		return contextMenu.table;
	}

	static Font getPolice( TableContextMenu contextMenu ) {
		return contextMenu.police;
	}

	static JMenuItem getMenuItemCopierSelection( TableContextMenu contextMenu ) {
		return contextMenu.menuItemCopierSelection;
	}

	static void copierLignesSelectionneesPour( TableContextMenu contextMenu ) {
		contextMenu.copierLignesSelectionnees();
	}

	static JMenuItem getMenuItemCopierCellule( TableContextMenu contextMenu ) {
		return contextMenu.menuItemCopierCellule;
	}

	static void copierToutesLignesPour( TableContextMenu contextMenu ) {
		contextMenu.copierToutesLignes();
	}

	static JMenuItem getMenuItemValeurCellule( TableContextMenu contextMenu ) {
		return contextMenu.menuItemValeurCellule;
	}

	static void copierCellulePour( TableContextMenu contextMenu ) {
		contextMenu.copierCellule();
	}
}
