package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.ressources.IconLoader;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.champs.table.renderer.CellValueProvider;
import fr.pcsoft.wdjava.ui.utils.ProgressHelper;
import fr.pcsoft.wdjava.ui.border.MinWidthLineBorder;
import fr.pcsoft.wdjava.ui.menu.ContextMenuOwner;
import fr.pcsoft.wdjava.ui.menu.ThemedMenuItem;
import fr.pcsoft.wdjava.ui.menu.ThemedSubMenu;
import fr.pcsoft.wdjava.ui.font.CachedFont;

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

class TableContextMenu extends JPopupMenu implements ContextMenuOwner {
    private ThemedSubMenu columnsMenu;
    ThemedMenuItem copySelectionItem;
    ThemedMenuItem copyAllItem;
    private ThemedMenuItem exportItem;
    ThemedMenuItem printItem;
    ThemedMenuItem copyCellItem;
    private ArrayList columnItems;
    Font font;
    private String cellText;
    int visibleColumnCount;
    private boolean flatMenu;
    final WDTable table;
    private static final String[] labels = new String[] { unscrambleString(toXoredChars("")), unscrambleString(
            toXoredChars("")), unscrambleString(toXoredChars("")), unscrambleString(toXoredChars("")),
            unscrambleString(toXoredChars("")), unscrambleString(toXoredChars("")), unscrambleString(
            toXoredChars("")), unscrambleString(toXoredChars("")), unscrambleString(toXoredChars("")) };

    protected TableContextMenu(WDTable table, boolean flatMenu) {
        super();
        this.visibleColumnCount = 0;
        this.font = CachedFont.getDefault();
        this.cellText = null;
        this.flatMenu = false;
        this.table = table;
        this.columnItems = new ArrayList();
        this.flatMenu = flatMenu;
        boolean isThemeXPMenu = false;
        if (table.getFenetreMere() != null) {
            isThemeXPMenu = ((WDFenetre) table.getFenetreMere()).isThemeXPMenu();
        }

        if (isThemeXPMenu) {
            this.setBorder(new MinWidthLineBorder());
        }

        if (!flatMenu) {
            this.columnsMenu = new ThemedSubMenu(MessageFormatter.getMessage(labels[4]), null,
                    isThemeXPMenu);
            if (isThemeXPMenu) {
                this.columnsMenu.getPopupMenu().setBorder(new MinWidthLineBorder());
            }

            this.copySelectionItem = new ThemedMenuItem(MessageFormatter.getMessage(labels[5]), IconLoader.getIcon13(),
                    isThemeXPMenu);
            this.copyAllItem = new ThemedMenuItem(MessageFormatter.getMessage(labels[6]), null,
                    isThemeXPMenu);
            this.exportItem = new ThemedMenuItem(MessageFormatter.getMessage(labels[7]), null,
                    isThemeXPMenu);
            this.copyCellItem = new ThemedMenuItem(IconLoader.getIcon13(), isThemeXPMenu);
            this.copyCellItem.setVisible(false);
            this.printItem = new ThemedMenuItem(MessageFormatter.getMessage(labels[3]), null,
                    isThemeXPMenu);
            this.columnsMenu.setFont(this.font);
            this.copySelectionItem.setFont(this.font);
            this.printItem.setFont(this.font);
            this.exportItem.setFont(this.font);
            this.copyAllItem.setFont(this.font);
            this.copyCellItem.setFont(this.font);
            this.add(this.columnsMenu);
            this.add(new JSeparator());
            this.add(this.exportItem);
            this.exportItem.setEnabled(false);
            this.add(this.copySelectionItem);
            this.add(this.copyCellItem);
            this.add(this.copyAllItem);
            this.add(this.printItem);
            this.printItem.setEnabled(false);
            MenuItemActionListener listener = new MenuItemActionListener(this);
            this.copySelectionItem.addActionListener(listener);
            this.copyAllItem.addActionListener(listener);
            this.copyCellItem.addActionListener(listener);
        }

        this.addPopupMenuListener(new PopupVisibilityListener(this, table));
    }

    public void release() {
        if (this.columnsMenu != null) {
            this.columnsMenu.disposeUi();
            this.columnsMenu = null;
        }

        if (this.copySelectionItem != null) {
            this.copySelectionItem.release();
            this.copySelectionItem = null;
        }

        if (this.copyAllItem != null) {
            this.copyAllItem.release();
            this.copyAllItem = null;
        }

        if (this.exportItem != null) {
            this.exportItem.release();
            this.exportItem = null;
        }

        if (this.printItem != null) {
            this.printItem.release();
            this.printItem = null;
        }

        if (this.copyCellItem != null) {
            this.copyCellItem.release();
            this.copyCellItem = null;
        }

        if (this.columnItems != null) {
            for (ColumnMenuItem columnItem : (ArrayList<ColumnMenuItem>) this.columnItems) {
                columnItem.release();
            }

            this.columnItems.clear();
            this.columnItems = null;
        }

        this.font = null;
        this.cellText = null;
    }

    @Override
    public boolean isFocusable() {
        return false;
    }

    void updateMenuState() {
        if (this.table.jTable.getColumnCount() <= 1) {
            if (!this.flatMenu) {
                this.columnsMenu.setVisible(false);
            }

            this.visibleColumnCount = 1;
        } else {
            this.visibleColumnCount = 0;
            Iterator iterator = this.columnItems.iterator();

            while (iterator.hasNext()) {
                ColumnMenuItem item = (ColumnMenuItem) iterator.next();
                WDColonne column = item.getColumn();
                if (!column.isDansMenuCtxTable()) {
                    item.setVisible(false);
                } else {
                    String title = column.getTitre();
                    item.setText(title);
                    item.setVisible(!title.equals(""));
                    boolean visible = column.getVisible().getBoolean();
                    item.setState(visible);
                    if (visible) {
                        ++this.visibleColumnCount;
                    }
                }
            }
        }

        if (!this.flatMenu) {
            if (this.table.isVide()) {
                this.copyAllItem.setEnabled(false);
            }

            int selectedRowCount = this.table.getNbLigneSelectionneeModele();
            if (selectedRowCount == 0) {
                this.copySelectionItem.setText(MessageFormatter.getMessage(labels[5]));
                this.copySelectionItem.setEnabled(false);
            } else {
                this.copySelectionItem.setEnabled(true);
                this.copyAllItem.setEnabled(true);
                if (selectedRowCount > 1) {
                    this.copySelectionItem.setText(MessageFormatter.getMessage(labels[8]));
                } else {
                    this.copySelectionItem.setText(MessageFormatter.getMessage(labels[5]));
                }
            }
        }

    }

    public void showAt(MouseEvent event) {
        if (this.flatMenu) {
            this.show(event.getComponent(), event.getX(), event.getY());
        } else {
            if (this.columnsMenu != null) {
                this.columnsMenu.setVisible(this.table.columnsMenuEnabled);
            }

            this.printItem.setVisible(!this.table.simplifiedMenu);
            this.exportItem.setVisible(!this.table.simplifiedMenu);
            int x = 0;
            int y = 0;
            if (event == null) {
                this.show(this.table.menuAnchor, x, this.table.menuAnchor.getHeight());
                return;
            } else {
                x = event.getX();
                y = event.getY();
                if (!(event.getComponent() instanceof JTable)) {
                    Point convertedPoint = SwingUtilities.convertPoint(event.getComponent(), event.getX(),
                            event.getY(), this.table.jTable);
                    x = convertedPoint.x;
                    y += convertedPoint.y;
                }

                int rowIndex = this.table.jTable.rowAtPoint(event.getPoint());
                int viewColumn = this.table.jTable.columnAtPoint(event.getPoint());
                if (rowIndex != -1 && viewColumn != -1) {
                    CellValueProvider renderer = (CellValueProvider) this.table.jTable.getCellRenderer(rowIndex,
                            viewColumn);
                    if (renderer == null) {
                        this.copyCellItem.setVisible(false);
                        this.cellText = null;
                        this.table.contextMenu.show(this.table.getCompPrincipal(), x, y);
                        return;
                    }

                    int modelColumn = this.table.jTable.convertColumnIndexToModel(viewColumn);
                    WDObjet cellValue = renderer.getValue(rowIndex, modelColumn, false);
                    if (cellValue != null) {
                        this.cellText = cellValue.getString();
                    } else {
                        this.cellText = "";
                    }

                    if (this.cellText == null || this.cellText.equals("")) {
                        this.copyCellItem.setVisible(false);
                        this.table.contextMenu.show(this.table.getCompPrincipal(), x, y);
                        return;
                    }

                    String cellTextCopy = this.cellText;
                    if (cellTextCopy.length() > 15) {
                        cellTextCopy = cellTextCopy.substring(0, 15) + labels[0];
                    }

                    this.copyCellItem.setText(MessageFormatter.getMessage(labels[1]) + labels[2] + cellTextCopy
                            + "");
                    this.copyCellItem.setVisible(true);
                    this.table.contextMenu.show(this.table.getCompPrincipal(), x, y);
                    return;
                }

                this.copyCellItem.setVisible(false);
                this.cellText = null;
            }

            this.table.contextMenu.show(this.table.getCompPrincipal(), x, y);
        }
    }

    protected void addColumnItem(WDColonne column) {
        boolean isThemeXPMenu = false;
        if (this.table.getFenetreMere() != null) {
            isThemeXPMenu = ((WDFenetre) this.table.getFenetreMere()).isThemeXPMenu();
        }

        ColumnMenuItem columnItem = new ColumnMenuItem(this, column, isThemeXPMenu);
        columnItem.addActionListener(new ColumnItemListener(this));
        if (this.flatMenu) {
            this.add(columnItem);
        } else {
            this.columnsMenu.add(columnItem);
        }

        this.columnItems.add(columnItem);
    }

    void copySelectedRows() {
        StringBuffer buffer = new StringBuffer();
        int selectedRowCount = this.table.getNbLigneSelectionneeModele();
        int[] selectedRows = this.table.getLignesSelectionneesModele();
        int[] visibleColumnIndices = new int[this.visibleColumnCount];
        int index = 0;
        Iterator iterator = this.table.columns.iterator();

        while (iterator.hasNext()) {
            WDColonne column = (WDColonne) iterator.next();
            if (column.getVisible().getBoolean()) {
                visibleColumnIndices[index] = this.table.jTable.convertColumnIndexToView(column
                        .getIndiceCreation());
                ++index;
            }
        }

        Arrays.sort(visibleColumnIndices);

        for (int row = 0; row < selectedRowCount; ++row) {
            for (int col = 0; col < this.visibleColumnCount; ++col) {
                CellValueProvider renderer = (CellValueProvider) this.table.jTable.getCellRenderer(row,
                        visibleColumnIndices[col]);
                if (renderer != null) {
                    int modelColumn = this.table.jTable.convertColumnIndexToModel(visibleColumnIndices[col]);
                    WDObjet cellValue = renderer.getValue(selectedRows[row], modelColumn, true);
                    if (cellValue == null) {
                        buffer.append("");
                    } else {
                        buffer.append(cellValue.toString());
                    }

                    if (col < this.visibleColumnCount - 1) {
                        buffer.append("\t");
                    }
                }
            }

            if (row < selectedRowCount - 1) {
                buffer.append("\n");
            }
        }

        StringSelection selection = new StringSelection(buffer.toString());
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        clipboard.setContents(selection, selection);
    }

    void copyCellText() {
        if (this.cellText != null) {
            StringSelection selection = new StringSelection(this.cellText);
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            clipboard.setContents(selection, selection);
        }

    }

    void copyAllRows() {
        StringBuffer buffer = new StringBuffer();
        int totalRowCount = this.table.getTableModele().getRowCount(false);
        int[] visibleColumnIndices = new int[this.visibleColumnCount];
        int index = 0;
        Iterator iterator = this.table.columns.iterator();

        while (iterator.hasNext()) {
            WDColonne column = (WDColonne) iterator.next();
            if (column.getVisible().getBoolean()) {
                visibleColumnIndices[index] = this.table.jTable.convertColumnIndexToView(column
                        .getIndiceCreation());
                ++index;
            }
        }

        Arrays.sort(visibleColumnIndices);
        ProgressHelper.start();

        for (int row = 0; row < totalRowCount; ++row) {
            for (int col = 0; col < this.visibleColumnCount; ++col) {
                CellValueProvider renderer = (CellValueProvider) this.table.jTable.getCellRenderer(row,
                        visibleColumnIndices[col]);
                if (renderer != null) {
                    WDObjet cellValue = renderer.getValue(row, this.table.jTable.convertColumnIndexToModel(
                            visibleColumnIndices[col]), false);
                    if (cellValue == null) {
                        buffer.append("");
                    } else {
                        buffer.append(cellValue.toString());
                    }

                    if (col < this.visibleColumnCount - 1) {
                        buffer.append("\t");
                    }
                }
            }

            if (row < totalRowCount - 1) {
                buffer.append("\n");
            }
        }

        StringSelection selection = new StringSelection(buffer.toString());
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        clipboard.setContents(selection, selection);
    }

    void printTable() {
        try {
            this.table.jTable.print();
        } catch (java.awt.print.PrinterException e) {
            fr.pcsoft.wdjava.core.erreur.WDErreurManager.report(e.getMessage());
        }
    }

    @Override
    public boolean isRequestFocusEnabled() {
        return false;
    }

    public void afficherMenuContextuel(MouseEvent event) {
        this.showAt(event);
    }

    public Object getPopupMenu() {
        return this;
    }

    public String getNomMenu() {
        return "";
    }

    private static char[] toXoredChars(String text) {
        char[] array = text.toCharArray();
        if (array.length < 2 && array.length > 0) {
            array[0] ^= 11;
        }

        return array;
    }

    // Decodes a label by XOR with a repeating five-character key.
    private static String unscrambleString(char[] scrambledChars) {
        for (int len = scrambledChars.length, i = 0; len > i; ++i) {
            scrambledChars[i] = (char) (scrambledChars[i] ^ "mt\u0003J\u000b".charAt(i % 5));
        }

        return (new String(scrambledChars)).intern();
    }
}
