/*
 * A Swing popup menu for a table control that offers per-column show/hide toggles and, unless
 * built inline, copy actions that put the selected rows, the whole table or a single cell on the
 * system clipboard as text. The constructor builds the fixed items. In inline mode column items go
 * straight into the popup; otherwise they go into a copy submenu next to the copy, paste and
 * export items. showContextMenu records the text of the cell under the mouse in cellText, which
 * copyCellText later copies. updateMenuState computes visibleColumnCount, which sizes the column
 * arrays of both row-copy routines, so it must be current before they run.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.ressources.MenuIcons;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.ui.border.XPMenuBorder;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.champs.table.renderer.WDCellRenderer;
import fr.pcsoft.wdjava.ui.font.FontManager;
import fr.pcsoft.wdjava.ui.menu.WDMenuItem;
import fr.pcsoft.wdjava.ui.menu.WDMenuListener;
import fr.pcsoft.wdjava.ui.menu.WDSubMenu;
import fr.pcsoft.wdjava.ui.utils.UIUtils;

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

/**
 * Serves as the table's WDMenuListener through afficherMenuContextuel, getPopupMenu and
 * getNomMenu, and also listens to its own popup events through ContextMenuPopupListener.
 */
class WDTableContextMenu extends JPopupMenu implements WDMenuListener
{

  /**
   * Sous-menu listant les colonnes de la table.
   */
  private WDSubMenu copyMenu;

  /**
   * These items are only created when the menu is not inline, so they stay null in inline mode and
   * every use of them is guarded by a check on inline or on null.
   */
  private WDMenuItem selectionCopyItem, tableCopyItem, pasteItem, exportItem,
      cellCopyItem;

  /**
   * Holds the ColumnMenuItem instances in the order addColumnItem added them; updateMenuState and
   * release walk this list.
   */
  private ArrayList columnItems;// ColumnMenuItem

  /**
   * Number of listed columns whose visible flag is set, or 1 when the table has at most one
   * column; both row-copy routines size their column index array with it.
   */
  private int visibleColumnCount = 0;

  private Font font = FontManager.getDefaultFont();

  /**
   * Text of the cell under the last right-click, or null when that click hit no rendered cell, in
   * which case copyCellText copies nothing.
   */
  private String cellText = null;

  /**
   * When true, the popup holds only column toggle items, placed directly in it rather than in a
   * submenu.
   */
  private boolean inline = false;

  final WDTable wdTable;

  protected WDTableContextMenu(WDTable p_table,
      boolean p_inline)
  {
    super();
    wdTable = p_table;
    columnItems = new ArrayList();
    inline = p_inline;

    // The XP menu border is used only when the parent window reports the XP menu theme; the cast
    // requires the parent to be a WDFenetre.
    boolean xpTheme = false;
    if (p_table.getFenetreMere() != null) {
      xpTheme = ((WDFenetre) p_table.getFenetreMere())
          .isThemeXPMenu();
    }
    if (xpTheme) {
      setBorder(new XPMenuBorder());
    }

    if (!p_inline) {
      copyMenu = new WDSubMenu(
          MessageBundle.getMessage(encodedStrings[8]),
          MenuIcons.getCopyMenuIcon(), xpTheme);
      if (xpTheme) {
        copyMenu.getPopupMenu().setBorder(
            new XPMenuBorder());
      }

      selectionCopyItem = new WDMenuItem(
          MessageBundle.getMessage(encodedStrings[3]),
          MenuIcons.getCopyIcon(), xpTheme);
      tableCopyItem = new WDMenuItem(
          MessageBundle.getMessage(encodedStrings[7]),
          MenuIcons.getTableCopyIcon(), xpTheme);
      pasteItem = new WDMenuItem(
          MessageBundle.getMessage(encodedStrings[6]),
          MenuIcons.getPasteIcon(), xpTheme);
      // Created without text; showContextMenu sets its label and visibility on each click
      // depending on the cell that was hit.
      cellCopyItem = new WDMenuItem(MenuIcons.getCopyIcon(), xpTheme);
      cellCopyItem.setVisible(false);
      exportItem = new WDMenuItem(
          MessageBundle.getMessage(encodedStrings[5]),
          MenuIcons.getExportIcon(), xpTheme);

      copyMenu.setFont(font);
      selectionCopyItem.setFont(font);
      exportItem.setFont(font);
      pasteItem.setFont(font);
      tableCopyItem.setFont(font);
      cellCopyItem.setFont(font);

      // Add order fixes the on-screen order: copy submenu, separator, paste, selection copy, cell
      // copy, table copy, export.
      add(copyMenu);
      add(new JSeparator());
      add(pasteItem);
      pasteItem.setEnabled(false);
      add(selectionCopyItem);
      add(cellCopyItem);
      add(tableCopyItem);
      add(exportItem);

      // Paste and export start disabled, and only the three copy items receive the
      // ToolbarActionListener here.
      exportItem.setEnabled(false);
      ToolbarActionListener al = new ToolbarActionListener(this);
      selectionCopyItem.addActionListener(al);
      tableCopyItem.addActionListener(al);
      cellCopyItem.addActionListener(al);
    }
    // The popup listener is registered in both inline and non-inline modes.
    addPopupMenuListener(new ContextMenuPopupListener(this,p_table));
  }

  /**
   * Releases and nulls every item and clears the column list; afterwards the menu must not be
   * shown again, since showContextMenu reads exportItem and pasteItem in non-inline mode.
   */
  public void release()
  {
    if (copyMenu != null) {
      copyMenu.release();
      copyMenu = null;
    }
    if (selectionCopyItem != null) {
      selectionCopyItem.release();
      selectionCopyItem = null;
    }
    if (tableCopyItem != null) {
      tableCopyItem.release();
      tableCopyItem = null;
    }
    if (pasteItem != null) {
      pasteItem.release();
      pasteItem = null;
    }
    if (exportItem != null) {
      exportItem.release();
      exportItem = null;
    }
    if (cellCopyItem != null) {
      cellCopyItem.release();
      cellCopyItem = null;
    }

    if (columnItems != null) {
      ColumnMenuItem col;
      for (Iterator iter = columnItems.iterator(); iter.hasNext();) {
        col = (ColumnMenuItem) iter.next();
        col.release();
      }
      columnItems.clear();
      columnItems = null;
    }
    font = null;
    cellText = null;
  }

  /**
   * On ne peut pas focaliser le popupmenu.
   * 
   */
  @Override
  public boolean isFocusable()
  {
    return false;
  }

  /**
   * Refreshes column item labels, check states and visibility, recounts visible columns, and
   * enables or relabels the copy items from the current selection.
   */
  private void updateMenuState()
  {
    // With one column or none there is nothing to toggle, so the submenu is hidden and
    // visibleColumnCount is forced to 1.
    if (wdTable.jTable.getColumnCount() <= 1) {
      if (!inline) {
        copyMenu.setVisible(false);
      }
      visibleColumnCount = 1;
    } else {
      visibleColumnCount = 0;
      ColumnMenuItem mi;
      WDColonne col;
      String label;
      boolean isVisible;
      for (Iterator iter = columnItems.iterator(); iter.hasNext();) {
        mi = (ColumnMenuItem) iter.next();
        col = mi.getColumn();
        // Columns excluded from the table's context menu are hidden and are not counted as
        // visible.
        if (!col.isDansMenuCtxTable()) {
          mi.setVisible(false);
          continue;
        }

        label = col.getTitre().getString();
        mi.setText(label);
        // An empty title hides the item, yet a visible column with an empty title still counts
        // toward visibleColumnCount.
        mi.setVisible(!label.equals(""));

        isVisible = col.getVisible().getBoolean();
        mi.setState(isVisible);
        if (isVisible) {
          visibleColumnCount++;
        }
      }
    }
    if (!inline) {
      // An empty table only disables table copy here; the branch below enables it again as soon as
      // any row is selected.
      if (wdTable.isVide()) {
        tableCopyItem.setEnabled(false);
      }

      // Zero or one selected row uses one label and more than one row uses another; copy selection
      // is disabled when nothing is selected.
      int nbSelectedRows = wdTable.getNbLigneSelectionneeModele();
      if (nbSelectedRows == 0) {
        selectionCopyItem.setText(MessageBundle.getMessage(encodedStrings[3]));
        selectionCopyItem.setEnabled(false);
      } else {
        selectionCopyItem.setEnabled(true);
        tableCopyItem.setEnabled(true);
        if (nbSelectedRows > 1) {
          selectionCopyItem
              .setText(MessageBundle.getMessage(encodedStrings[4]));
        } else {
          selectionCopyItem
              .setText(MessageBundle.getMessage(encodedStrings[3]));
        }
      }
    }
  }

  /**
   * Shows the popup either at the mouse position or, for a null event, under the table's menu
   * anchor, and prepares the cell-copy item for the clicked cell.
   */
  public void showContextMenu(MouseEvent p_event)
  {
    if (inline) {
      show(p_event.getComponent(), p_event.getX(), p_event.getY());
    } else {
      if (copyMenu != null) {
        copyMenu.setVisible(wdTable.columnMenuVisible);
      }
      exportItem.setVisible(!wdTable.hideEditItems);
      pasteItem.setVisible(!wdTable.hideEditItems);
      // A null event means no mouse position, so the menu opens at x 0 and y equal to the anchor
      // height, just below the anchor.
      if (p_event == null) {
        show(wdTable.menuAnchor, 0, wdTable.menuAnchor.getHeight());
        return;
      }

      Point p = new Point(p_event.getX(), p_event.getY());
      int x, y, row, column;
      x = p.x;
      y = p.y;
      // Events from components other than a JTable have their point converted into jTable
      // coordinates before the menu is placed.
      if (!(p_event.getComponent() instanceof JTable)) {
        p = javax.swing.SwingUtilities.convertPoint(
            p_event.getComponent(), p_event.getX(),
            p_event.getY(), wdTable.jTable);
        x = p.x;
        y += p.y;
      }
      // Row and column are looked up from the raw event point, not from the converted one.
      row = wdTable.jTable.rowAtPoint(p_event.getPoint());
      column = wdTable.jTable.columnAtPoint(p_event.getPoint());
      if (row != -1 && column != -1) {
        WDCellRenderer renderer = (WDCellRenderer) wdTable.jTable
            .getCellRenderer(row, column);
        if (renderer != null) {
          WDObjet wdObj = renderer.getCellValue(row,
              wdTable.jTable.convertColumnIndexToModel(column),
              false);
          if (wdObj != null) {
            cellText = wdObj.getString();
          } else {
            cellText = "";
          }

          if ((cellText != null) && (!cellText.equals(""))) {
            String text = cellText;
            // Long cell text is shortened for the label only: a 20-character value shows its first
            // 15 characters plus a suffix, while cellText keeps all 20.
            if (text.length() > 15) {
              text = text.substring(0, 15) + encodedStrings[2];
            }
            cellCopyItem.setText(MessageBundle.getMessage(encodedStrings[0]) + encodedStrings[1] + text + "");
            cellCopyItem.setVisible(true);
          } else {
            cellCopyItem.setVisible(false);
          }
          wdTable.contextMenu.show(wdTable.getCompPrincipal(), x, y);
          return;
        }
      }
      // Reached when the click hit no cell or the cell had no renderer; clearing cellText makes
      // copyCellText a no-op.
      cellCopyItem.setVisible(false);
      cellText = null;
      wdTable.contextMenu.show(wdTable.getCompPrincipal(), x, y);
    }
  }

  /**
   * Creates a toggle item for the column, themed like the rest of the menu, and puts it in the
   * popup (inline) or in the copy submenu, then records it in columnItems.
   */
  protected void addColumnItem(WDColonne colonne)
  {
    boolean xpTheme = false;
    if (wdTable.getFenetreMere() != null) {
      xpTheme = ((WDFenetre) wdTable.getFenetreMere())
          .isThemeXPMenu();
    }
    ColumnMenuItem mi = new ColumnMenuItem(this, colonne,
        xpTheme);
    mi.addActionListener(new ColumnToggleListener(this));
    if (inline) {
      add(mi);
    } else {
      copyMenu.add(mi);
    }
    columnItems.add(mi);
  }

  /**
   * Copies the selected rows as tab-separated text, one line per row with no trailing newline: 2
   * rows of 3 visible columns give "a\tb\tc\nd\te\tf".
   */
  private void copySelectedRows()
  {
    StringBuffer sb = new StringBuffer();
    int nbSelectedRows = wdTable
        .getNbLigneSelectionneeModele();
    int[] selectedRows = wdTable.getLignesSelectionneesModele();
    String val;
    int iCurView, iCurModel;
    // visibleColumnCount must equal the number of columns whose visible flag is set, or filling
    // this array fails or leaves zero entries.
    int[] columnsIndex = new int[visibleColumnCount];
    int i = 0;
    for (Iterator iter = wdTable.columns.values().iterator(); iter
        .hasNext();) {
      WDColonne col = (WDColonne) iter.next();
      if (col.getVisible().getBoolean()) {
        columnsIndex[i] = wdTable.jTable
            .convertColumnIndexToView(col.getCreationIndex());
        i++;
      }
    }
    WDCellRenderer renderer;
    WDObjet wdObj;
    // Sorting the view indexes orders the copied cells left to right as shown on screen, whatever
    // the iteration order of the columns map.
    Arrays.sort(columnsIndex);
    for (int iRow = 0; iRow < nbSelectedRows; iRow++) {
      for (int iCol = 0; iCol < visibleColumnCount; iCol++) {
        iCurView = columnsIndex[iCol];
        renderer = (WDCellRenderer) wdTable.jTable
            .getCellRenderer(iRow, iCurView);
        // A column without a renderer is skipped entirely, including its tab separator.
        if (renderer == null) {
          continue;
        }
        iCurModel = wdTable.jTable.convertColumnIndexToModel(iCurView);
        wdObj = renderer.getCellValue(selectedRows[iRow], iCurModel, true);
        if (wdObj == null) {
          val = "";
        } else {
          val = wdObj.toString();
        }

        sb.append(val);
        if (iCol < visibleColumnCount - 1) {
          sb.append("\t");
        }
      }
      if (iRow < nbSelectedRows - 1) {
        sb.append("\n");
      }
    }
    // The StringSelection is passed both as the contents and as the clipboard owner.
    StringSelection clipboardContents = new StringSelection(
        sb.toString());
    Toolkit.getDefaultToolkit().getSystemClipboard()
        .setContents(clipboardContents, clipboardContents);
  }

  /**
   * Puts the text recorded by the last showContextMenu call on the system clipboard, or does
   * nothing if no cell was recorded.
   */
  private void copyCellText()
  {
    if (cellText != null) {
      StringSelection clipboardContents = new StringSelection(
          cellText);
      Toolkit.getDefaultToolkit().getSystemClipboard()
          .setContents(clipboardContents, clipboardContents);
    }
  }

  /**
   * Same tab-separated layout as copySelectedRows, but over every row reported by
   * getAllRowsCount(false) rather than over the selection.
   */
  private void copyAllRows()
  {
    StringBuffer sb = new StringBuffer();
    int nbToutesLignes = wdTable.tableModel.getAllRowsCount(false);
    String val;
    int iCurView, iCurModel;
    int[] columnsIndex = new int[visibleColumnCount];
    int i = 0;
    for (Iterator iter = wdTable.columns.values().iterator(); iter
        .hasNext();) {
      WDColonne col = (WDColonne) iter.next();
      if (col.getVisible().getBoolean()) {
        columnsIndex[i] = wdTable.jTable
            .convertColumnIndexToView(col.getCreationIndex());
        i++;
      }
    }
    WDCellRenderer renderer;
    WDObjet wdObj;
    Arrays.sort(columnsIndex);
    // Called once before the loop that walks every row of the table.
    UIUtils.prepareLongOperation();
    for (int iLig = 0; iLig < nbToutesLignes; iLig++) {
      for (int iCol = 0; iCol < visibleColumnCount; iCol++) {
        iCurView = columnsIndex[iCol];
        renderer = (WDCellRenderer) wdTable.jTable
            .getCellRenderer(iLig, iCurView);
        if (renderer == null) {
          continue;
        }
        iCurModel = wdTable.jTable.convertColumnIndexToModel(iCurView);
        wdObj = renderer.getCellValue(iLig, iCurModel, false);
        if (wdObj == null) {
          val = "";
        } else {
          val = wdObj.toString();
        }

        sb.append(val);
        if (iCol < visibleColumnCount - 1) {
          sb.append("\t");
        }
      }
      if (iLig < nbToutesLignes - 1) {
        sb.append("\n");
      }
    }
    StringSelection clipboardContents = new StringSelection(
        sb.toString());
    Toolkit.getDefaultToolkit().getSystemClipboard()
        .setContents(clipboardContents, clipboardContents);
  }

  @Override
  public boolean isRequestFocusEnabled()
  {
    return false;
  }

  /**
   * Entry point required by WDMenuListener; it just delegates to showContextMenu.
   */
  public void afficherMenuContextuel(MouseEvent p_event)
  {
    showContextMenu(p_event);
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
   * Built once when the class loads by passing each literal through decodeChars and then
   * decodeString; entries are used as message keys and as label fragments.
   */
  private static final String encodedStrings[] = {
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")) };

  // Premiere etape du dechiffrement XOR des libelles.
  private static char[] decodeChars(String p)
  {
    // Input of fewer than two characters has its first character XORed with a fixed value; longer
    // input is returned unchanged.
    char[] chars = p.toCharArray();
    if (chars.length < 2) {
      chars[0] = (char) (chars[0] ^ 95);
    }
    return chars;
  }

  // Seconde etape : XOR avec une cle cyclique de 5 valeurs.
  private static String decodeString(char[] p)
  {
    // Each character is XORed in place with a key chosen by its index modulo 5, so index 7 (7 mod
    // 5 = 2) uses 80; the result is interned.
    char[] chars = p;
    for (int i = 0, length = chars.length; length > i; i++)
      chars[i] = (char) (chars[i] ^ ((i % 5) != 0 ? ((i % 5) != 1 ? ((i % 5) != 2 ? ((i % 5) != 3 ? 95
          : 27)
          : 80) : 62) : 85));
    String ret = new String(chars);
    return ret.intern();
  }
}
