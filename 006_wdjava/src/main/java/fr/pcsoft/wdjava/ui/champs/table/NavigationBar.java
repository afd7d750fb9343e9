/*
 * A popup menu for a WDTable, built in one of two modes. The header mode holds only one check item
 * per column. The full context mode adds a columns submenu and entries to copy all rows, copy the
 * selected rows, copy the clicked cell, export, and clear sorting. Before display,
 * updateItemStates refreshes the column items and visibleColumnCount, and showAt adapts the items
 * to the click point. The copy methods then rely on that count and on the stored cellText. Sibling
 * listeners reach private state only through the static perform and get helpers at the end.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.ressources.ImageResources;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.ui.cadre.ThemeXPBorder;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.champs.table.renderer.CellValueAccessor;
import fr.pcsoft.wdjava.ui.font.FontProvider;
import fr.pcsoft.wdjava.ui.utils.UIUtils;
import fr.pcsoft.wdjava.ui.menu.MenuHost;
import fr.pcsoft.wdjava.ui.menu.WDMenu;
import fr.pcsoft.wdjava.ui.menu.WDMenuItem;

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

class NavigationBar extends JPopupMenu implements MenuHost {
  /**
   * Built once when the class loads, by passing each entry through toMaskedChars and unmask.
   * Entries 0 and 3 to 8 are passed to MessageFormatter as message ids. Entries 1 and 2 are
   * appended to the cell-copy label as they are.
   */
  private static final String[] STRINGS;
  static
  {
    STRINGS = new String[]
    { unmask(toMaskedChars("")),
      unmask(toMaskedChars("")),
      unmask(toMaskedChars("")),
      unmask(toMaskedChars("")),
      unmask(toMaskedChars("")),
      unmask(toMaskedChars("")),
      unmask(toMaskedChars("")),
      unmask(toMaskedChars("")),
      unmask(toMaskedChars(""))
    };
  }

  /**
   * Menu gérant la visibilité des colonnes.
   */
  private WDMenu columnsMenu;

  /**
   * Entrée de menu permettant de copier les lignes sélectionnées.
   */
  private WDMenuItem copySelectedItem;

  /**
   * Export entry. updateItemStates disables it for an empty table and enables it when at least one
   * row is selected.
   */
  private WDMenuItem exportSelectedItem;

  /**
   * Copy-all entry. It starts disabled, and no action listener is attached to it in this class.
   */
  private WDMenuItem copyAllItem;

  /**
   * Sort-clear entry. It starts disabled, has no listener attached here, and showAt hides it
   * together with copyAllItem when table.hideSortAndCopy is set.
   */
  private WDMenuItem sortClearItem;

  /**
   * Entrée de menu permettant de copier la valeur de la cellule sélectionnée.
   */
  private WDMenuItem copyCellItem;

  /**
   * Liste des entrées de menu associées aux colonnes.
   */
  private ArrayList columnItems;

  /**
   * Nombre de colonnes visibles.
   */
  private int visibleColumnCount = 0;

  /**
   * Police utilisée pour les menus.
   */
  private Font menuFont = FontProvider.getMenuFont();

  /**
   * Texte de la cellule sous le curseur à l'ouverture du menu.
   */
  private String cellText = null;

  /**
   * When true, only column items are added, directly to this popup, and all other item fields stay
   * null.
   */
  private boolean inHeaderMenu = false;
  /**
   * Owning table. Its fields are read and its popups are shown from here.
   */
  final WDTable table;

  /**
   * Constructeur.
   */
  protected NavigationBar(WDTable table, boolean inHeaderMenu)
  {
    super();
    this.table = table;
    this.columnItems = new ArrayList();
    this.inHeaderMenu = inHeaderMenu;
    boolean themeXP = false;
    // The XP menu look comes from the parent window, which is cast to WDFenetre. Without a parent
    // window the plain look is used.
    if (table.getFenetreMere() != null)
    {
      themeXP = ((WDFenetre) table.getFenetreMere()).isThemeXPMenu();
    }
    if (themeXP)
    {
      setBorder(new ThemeXPBorder());
    }
    // Only the full context menu creates these items. Code that touches them must keep to that
    // mode, as release does by testing each field for null.
    if (!inHeaderMenu)
    {
      columnsMenu = new WDMenu(MessageFormatter.getMessage(STRINGS[8]), 
              ImageResources.getColumnsIcon(), themeXP);
      if (themeXP)
      {
        columnsMenu.getPopupMenu().setBorder(new ThemeXPBorder());
      }
      copySelectedItem = new WDMenuItem(MessageFormatter.getMessage(STRINGS[4]), 
              ImageResources.getCopyIcon(), themeXP);
      exportSelectedItem = new WDMenuItem(MessageFormatter.getMessage(STRINGS[7]), 
              ImageResources.getExportIcon(), themeXP);
      copyAllItem = new WDMenuItem(MessageFormatter.getMessage(STRINGS[6]), 
              ImageResources.getCopyAllIcon(), themeXP);
      // Created without text and hidden. showAt sets its label and visibility for each clicked
      // cell.
      copyCellItem = new WDMenuItem(ImageResources.getCopyIcon(), themeXP);
      copyCellItem.setVisible(false);
      sortClearItem = new WDMenuItem(MessageFormatter.getMessage(STRINGS[5]), 
              ImageResources.getSortClearIcon(), themeXP);

      columnsMenu.setFont(menuFont);
      copySelectedItem.setFont(menuFont);
      sortClearItem.setFont(menuFont);
      copyAllItem.setFont(menuFont);
      exportSelectedItem.setFont(menuFont);
      copyCellItem.setFont(menuFont);

      add(columnsMenu);
      add(new JSeparator());
      add(copyAllItem);
      copyAllItem.setEnabled(false);
      add(copySelectedItem);
      add(copyCellItem);
      add(exportSelectedItem);
      add(sortClearItem);
      sortClearItem.setEnabled(false);

      // One shared NavigationActionListener serves the copy-selected, export and copy-cell
      // entries.
      NavigationActionListener contextMenuListener = new NavigationActionListener(this);
      copySelectedItem.addActionListener(contextMenuListener);
      exportSelectedItem.addActionListener(contextMenuListener);
      copyCellItem.addActionListener(contextMenuListener);
    }

    // The visibility listener is given both this menu and the table.
    addPopupMenuListener(new PopupVisibilityListener(this, table));
  }

  /**
   * Releases every sub-item and drops all references. showAt and updateItemStates dereference
   * these fields, so neither may be called after release.
   */
  public void release()
  {
    if (columnsMenu != null)
    {
      columnsMenu.releaseMenu();
      columnsMenu = null;
    }

    if (copySelectedItem != null)
    {
      copySelectedItem.releaseUI();
      copySelectedItem = null;
    }

    if (exportSelectedItem != null)
    {
      exportSelectedItem.releaseUI();
      exportSelectedItem = null;
    }

    if (copyAllItem != null)
    {
      copyAllItem.releaseUI();
      copyAllItem = null;
    }

    if (sortClearItem != null)
    {
      sortClearItem.releaseUI();
      sortClearItem = null;
    }
    if (copyCellItem != null)
    {
      copyCellItem.releaseUI();
      copyCellItem = null;
    }

    if (columnItems != null)
    {
      // columnItems is a raw list, so it is cast to iterate the items as ColumnMenuItem.
      for (ColumnMenuItem item : (ArrayList<ColumnMenuItem>) columnItems)
      {
        item.releaseItem();
      }
      columnItems.clear();
      columnItems = null;
    }

    menuFont = null;
    cellText = null;
  }

  /**
   * (non-Javadoc).
   *
   * @see javax.swing.JPopupMenu#isFocusable()
   */
  @Override
  public boolean isFocusable()
  {
    // Returning false stops the popup from taking keyboard focus away from the table when it
    // opens.
    return false;
  }

  /**
   * Recomputes visibleColumnCount and syncs each column item's text, visibility and check state
   * from its column. It also sets the enabled state and label of the copy and export entries from
   * the current selection.
   */
  private void updateItemStates()
  {
    // On gère la visibilité du menu gérant la visibilité
    // des colonnes
    if (table.jTable.getColumnCount() <= 1)
    {
      if (!inHeaderMenu)
      {
        columnsMenu.setVisible(false);
      }
      // With a single column the count is forced to 1. ColumnMenuItemListener reads this count and
      // then refuses to hide that column.
      visibleColumnCount = 1;
    } else
    {
      visibleColumnCount = 0;
      ColumnMenuItem columnMenuItem;
      WDColonne column;
      boolean columnVisible;
      // On parcourt les entrées de menu associées aux colonnes
      for (Iterator<ColumnMenuItem> it = columnItems.iterator(); it.hasNext();)
      {
        columnMenuItem = it.next();
        column = columnMenuItem.getColumn();
        // Columns excluded from the table's context menu have their item hidden and are not
        // counted, even when they are visible. For example, three visible columns with one
        // excluded give a count of 2.
        if (!column.isDansMenuCtxTable())
        {
          columnMenuItem.setVisible(false);
          continue;
        }
        String libelle = column.getTitre().getString();
        columnMenuItem.setText(libelle);
        // An empty title hides the item, but a visible column with an empty title is still
        // counted.
        columnMenuItem.setVisible(!libelle.equals(""));
        columnVisible = column.getVisible().getBoolean();
        columnMenuItem.setState(columnVisible);
        if (columnVisible)
        {
          visibleColumnCount++;
        }
      }
    }

    if (!inHeaderMenu)
    {
      if (table.isVide())
      {
        exportSelectedItem.setEnabled(false);
      }
      // The selection count picks the label. With 0 rows the entry shows STRINGS[4] and is
      // disabled. With 1 row it shows STRINGS[4], and with 2 or more it shows STRINGS[3].
      int selectedCount = table.getNbLigneSelectionneeModele();
      if (selectedCount == 0)
      {
        copySelectedItem.setText(MessageFormatter.getMessage(STRINGS[4]));
        copySelectedItem.setEnabled(false);
      } else
      {
        copySelectedItem.setEnabled(true);
        exportSelectedItem.setEnabled(true);
        if (selectedCount > 1)
        {
          copySelectedItem.setText(MessageFormatter.getMessage(STRINGS[3]));
        } else
        {
          copySelectedItem.setText(MessageFormatter.getMessage(STRINGS[4]));
        }
      }
    }
  }

  /**
   * In header mode the popup opens at the event point. Otherwise entry visibility is adapted
   * first, and the clicked cell decides whether the copy-cell entry appears.
   */
  public void showAt(MouseEvent e)
  {
    if (inHeaderMenu)
    {
      show(e.getComponent(), e.getX(), e.getY());
    } else
    {
      if(columnsMenu!=null)
        columnsMenu.setVisible(table.columnMenuEnabled);
      sortClearItem.setVisible(!table.hideSortAndCopy);
      copyAllItem.setVisible(!table.hideSortAndCopy);

      // A null event opens the menu just under table.anchorComponent.
      if (e == null)
      {
        show(table.anchorComponent, 0, table.anchorComponent.getHeight());
      } else
      {
        int x = e.getX();
        int y = e.getY();
        // The x coordinate is taken from the point converted into jTable space when the event
        // comes from another component.
        if (!(e.getComponent() instanceof JTable))
        {
          Point p = SwingUtilities.convertPoint(e.getComponent(), e.getX(), e.getY(), table.jTable);
          x = p.x;
          y += p.y;
        }
        int row = table.jTable.rowAtPoint(e.getPoint());
        int viewColumn = table.jTable.columnAtPoint(e.getPoint());
        if(row != -1 && viewColumn != -1)
        {
          // The cast assumes the cell renderer implements CellValueAccessor, and the model column
          // index is passed to it.
          CellValueAccessor renderer = 
            (CellValueAccessor)table.jTable.getCellRenderer(row, viewColumn);
          if(renderer != null)
          {
            WDObjet wdValue = 
                renderer.getValueAt(row, table.jTable.convertColumnIndexToModel(viewColumn), false);
            if(wdValue != null)
              cellText = wdValue.getString();
            else 
              cellText = "";
            
            // cellText is kept for copyCellText. The copy-cell entry is shown only when that text
            // is non-empty.
            if(cellText != null && !cellText.equals(""))
            {
              // On tronque le texte à partir d'une certaine longueur
              String tmp = cellText;
              
              // Long texts are shortened for the label only. A 20-character value shows its first
              // 15 characters followed by STRINGS[2], while cellText keeps all 20.
              if(tmp.length() > 15)
                tmp = tmp.substring(0, 15) + STRINGS[2];

              copyCellItem.setText(MessageFormatter.getMessage(STRINGS[0]) + STRINGS[1] + tmp + "");
              copyCellItem.setVisible(true);
            }
            else
              copyCellItem.setVisible(false);
            
            // The table's contextPopup is shown over its main component. The return skips the
            // fallback below, which would otherwise hide the entry again.
            table.contextPopup.show(table.getCompPrincipal(), x, y);
            return;
          } 
        }
        // Si la cellule n'est pas valide alors on cache l'item
        copyCellItem.setVisible(false);
        // With no valid cell under the pointer, cellText is cleared so that copyCellText does
        // nothing.
        cellText = null;
        table.contextPopup.show(table.getCompPrincipal(), x, y);
      }
    }
  }

  /**
   * Ajoute une entrée de menu pour une colonne particulière.
   * 
   * @param column Colonne concernée.
   */
  protected void addColumnItem(WDColonne column)
  {
    // On ajoute l'item correspondant à la colonne
    boolean isXPLook = false;
    // The XP look is read from the parent window, the same way as in the constructor.
    if (table.getFenetreMere() != null)
    {
      isXPLook = ((WDFenetre) table.getFenetreMere()).isThemeXPMenu();
    }
    ColumnMenuItem item = new ColumnMenuItem(this, column, isXPLook);
    item.addActionListener(new ColumnMenuItemListener(this));
    // In header mode the item goes directly into this popup. Otherwise it goes into the columns
    // submenu, which exists only in that mode.
    if (inHeaderMenu)
      add(item);
    else
      columnsMenu.add(item);
    // Items are also kept in columnItems, so that updateItemStates can refresh them and release
    // can free them.
    columnItems.add(item);
  }

  /**
   * Copies the selected rows to the system clipboard as text, with a tab between columns and a
   * newline between rows and no trailing newline. Two selected rows over three visible columns
   * give "a\tb\tc\nd\te\tf".
   */
  private void copySelectedRows()
  {
    StringBuffer buffer = new StringBuffer();
    int selectedRowCount = table.getNbLigneSelectionneeModele();
    int[] selectedRows = table.getLignesSelectionneesModele();

    // On met les colonnes visibles dans un tableau
    int[] visibleIndexes = new int[visibleColumnCount];
    // The array is sized from visibleColumnCount, so updateItemStates must have run to match the
    // table's current visible columns.
    int index = 0;
    WDColonne column;
    for (Object aColumnValues :  table.columnMap.values())
    {
      column = (WDColonne) aColumnValues;
      if (column.getVisible().getBoolean())
      {
        // Each visible column's creation index is converted to its current view index.
        visibleIndexes[index] = table.jTable.convertColumnIndexToView(column.getCreationIndex());
        index++;
      }
    }
    // Sorting the view indexes puts the values in on-screen left-to-right order.
    Arrays.sort(visibleIndexes);
    for (int i = 0; i < selectedRowCount; i++)
    {
      for (int j = 0; j < visibleColumnCount; j++)
      {
        CellValueAccessor renderer = 
          (CellValueAccessor)table.jTable.getCellRenderer(i, visibleIndexes[j]);
        if(renderer != null)
        {
          int modelColumn = table.jTable.convertColumnIndexToModel(visibleIndexes[j]);
          WDObjet wdValue = 
              renderer.getValueAt(selectedRows[i], modelColumn, true);
          // A null value still yields an empty cell, so the column separators stay aligned.
          if (wdValue == null)
            buffer.append("");
          else
            buffer.append(wdValue.toString());

          // The tab is added only when a renderer was found, and never after the last column.
          if (j < visibleColumnCount - 1)
            buffer.append("\t");
        }
      }
      if (i < selectedRowCount - 1)
        buffer.append("\n");
    }
    StringSelection strSelection = new StringSelection(buffer.toString());
    // The StringSelection is passed as both the clipboard contents and its owner.
    Toolkit.getDefaultToolkit().getSystemClipboard().setContents(strSelection, strSelection);
  }

  /**
   * Copie le texte de la cellule mémorisée dans le presse-papiers.
   */
  private void copyCellText()
  {
    // cellText is null when the last showAt did not hit a cell, or after release, and then the
    // clipboard is left unchanged.
    if(cellText != null)
    {
      StringSelection strSelection = new StringSelection(cellText);
      Toolkit.getDefaultToolkit().getSystemClipboard().setContents(strSelection, strSelection);
    }
  }

  /**
   * Same tab and newline format as copySelectedRows, but over every row that table.rowSource
   * reports, with false passed to getRowCount.
   */
  private void copyAllRows()
  {
    StringBuffer buffer = new StringBuffer();
    int rowCount = table.rowSource.getRowCount(false);

    // On met les colonnes visibles dans un tableau
    int[] visibleIndexes = new int[visibleColumnCount];
    int index = 0;
    WDColonne column;
    for (Object aColumnValues : table.columnMap.values())
    {
      column = (WDColonne) aColumnValues;
      if (column.getVisible().getBoolean())
      {
        // View indexes are collected and then sorted, so the columns come out in their on-screen
        // order.
        visibleIndexes[index] = table.jTable.convertColumnIndexToView(column.getCreationIndex());
        index++;
      }
    }
    Arrays.sort(visibleIndexes);

    UIUtils.prepareCopy();
    WDObjet sourceValue;
    for (int i = 0; i < rowCount; i++)
    {
      for (int j = 0; j < visibleColumnCount; j++)
      {
        CellValueAccessor renderer = 
          (CellValueAccessor) table.jTable.getCellRenderer(i, visibleIndexes[j]);
        if(renderer != null)
        {
          sourceValue = 
            renderer.getValueAt(i, table.jTable.convertColumnIndexToModel(visibleIndexes[j]), false);

          if (sourceValue == null)
            buffer.append("");
          else
            buffer.append(sourceValue.toString());

          if (j < visibleColumnCount - 1)
            buffer.append("\t");
        }
      }
      // Rows are joined by newlines, with none after the last row.
      if (i < rowCount - 1)
        buffer.append("\n");
    }
    StringSelection strSelection = new StringSelection(buffer.toString());
    Toolkit.getDefaultToolkit().getSystemClipboard().setContents(strSelection, strSelection);
  }

  /**
   * (non-Javadoc).
   *
   * @see javax.swing.JComponent#isRequestFocusEnabled()
   */
  @Override
  public boolean isRequestFocusEnabled()
  {
    // Returning false keeps request-focus calls from moving focus into the popup.
    return false;
  }

  /**
   * Implémentation de l'interface {@link MenuHost#afficherMenuContextuel(MouseEvent)}.
   * 
   * @see MenuHost#afficherMenuContextuel(MouseEvent)
   */
  public void afficherMenuContextuel(MouseEvent e)
  {
    // The MenuHost entry point goes through the same path as a direct showAt call.
    showAt(e);
  }

  /**
   * Implémentation de l'interface {@link MenuHost#getPopupMenu()}.
   * 
   * @see MenuHost#getPopupMenu()
   */
  public Object getPopupMenu()
  {
    return this;
  }

  /**
   * Implémentation de l'interface {@link MenuHost#getNomMenu()}.
   * 
   * @see MenuHost#getNomMenu()
   */
  public String getNomMenu()
  {
    return "";
  }

  // Accès depuis les classes associées du paquetage.

  static void performUpdateItemStates(NavigationBar navigationBar)
  {
    navigationBar.updateItemStates();
  }

  /**
   * ColumnMenuItemListener uses this count to refuse hiding the last visible column.
   */
  static int getVisibleColumnCount(NavigationBar navigationBar)
  {
    return navigationBar.visibleColumnCount;
  }

  static Font getMenuFont(NavigationBar navigationBar)
  {
    return navigationBar.menuFont;
  }

  static WDMenuItem getCopySelectedItem(NavigationBar navigationBar)
  {
    return navigationBar.copySelectedItem;
  }

  /**
   * These static helpers let the package's listener classes trigger the private copy actions.
   */
  static void performCopySelectedRows(NavigationBar navigationBar)
  {
    navigationBar.copySelectedRows();
  }

  static WDMenuItem getExportSelectedItem(NavigationBar navigationBar)
  {
    return navigationBar.exportSelectedItem;
  }

  static void performCopyAllRows(NavigationBar navigationBar)
  {
    navigationBar.copyAllRows();
  }

  static WDMenuItem getCopyCellItem(NavigationBar navigationBar)
  {
    return navigationBar.copyCellItem;
  }

  static void performCopyCellText(NavigationBar navigationBar)
  {
    navigationBar.copyCellText();
  }

  /**
   * Met en place les chaînes de caractères.
   * 
   * @param str Chaîne à intégrer.
   */
  private static char[] toMaskedChars(final String str)
  {
    final char[] chars = str.toCharArray();
    if (chars.length < 2)
    {
      chars[0] ^= 0x30;
    }
    return chars;
  }

  /**
   * Remplace les chaînes de caractères.
   * 
   * @param chars Tableau de caractères à remplacer.
   */
  @SuppressWarnings("synthetic-access")
  private static String unmask(char[] chars)
  {
    // Each character is XORed with one of five fixed values chosen by its position modulo 5. The
    // result is interned, so equal texts share one String instance.
    int length = chars.length;
    for (int i = 0; length > i; i++)
    {
      final int xorValue = 
        (i % 5) == 4 ? 48 : (i % 5) == 3 ? 77 : (i % 5) == 2 ? 72 : (i % 5) == 1 ? 17 : 118;
      chars[i] ^= xorValue;
    }
    return new String(chars).intern();
  }

}
