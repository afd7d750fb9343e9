/*
 * Paints a table column header as a panel holding three labels: a sort icon, the column title and
 * a filter icon. getTableCellRendererComponent sets the sort icon from the table's sorted column
 * index and direction, and enables or hides the labels from the table's state value. The table
 * passes header mouse events, with a column index, to onMouseMoved and onMouseClicked. These move
 * the event into the filter label's coordinates, then swap hover icons or open the table's search
 * area. The sortable and filterable flags, changed through setSortable and setFilterVisible, gate
 * these behaviours.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.TableColumnField;
import fr.pcsoft.wdjava.framework.ressource.icone.IconFactory;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class HeaderRenderer extends JPanel implements TableCellRenderer {

    private WDTable table;
    private TableColumnField context;

    private JLabel sortLabel;
    private JLabel textLabel;
    private JLabel filterLabel;

    private ImageIcon filterIcon = null;
    private ImageIcon filterHoverIcon = null;
    private ImageIcon filterActiveIcon = null;
    private ImageIcon noSortIcon = null;
    private ImageIcon ascendingIcon = null;
    private ImageIcon descendingIcon = null;
    private boolean sortable = true;
    private boolean filterable = true;
    /**
     * Entries give the BorderLayout position of the sort, text and filter labels, in that order.
     * The constructor uses an entry only when it is non-empty, and otherwise falls back to WEST,
     * CENTER or EAST. The entries are built once, when the class loads, through toXorChars and
     * then xorDecode.
     */
    private static String[] layoutConstraints = new String[]{xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))};

    public HeaderRenderer(WDTable table, TableColumnField context) {
        super();
        this.table = table;
        this.context = context;

        this.setLayout(new BorderLayout());
        this.setBorder(BorderFactory.createRaisedBevelBorder());

        noSortIcon = IconFactory.getNoSortIcon();
        ascendingIcon = IconFactory.getAscendingIcon();
        descendingIcon = IconFactory.getDescendingIcon();
        sortLabel = new JLabel(noSortIcon);
        // Top alignment keeps the sort icon at the upper edge when the header is taller than the
        // icon.
        sortLabel.setVerticalAlignment(SwingConstants.TOP);
        this.add(sortLabel, layoutConstraints[0].length() > 0 ? layoutConstraints[0] : BorderLayout.WEST);

        textLabel = new JLabel();
        textLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.add(textLabel, layoutConstraints[1].length() > 0 ? layoutConstraints[1] : BorderLayout.CENTER);

        filterIcon = IconFactory.getFilterIcon();
        filterHoverIcon = IconFactory.getFilterHoverIcon();
        filterActiveIcon = IconFactory.getFilterActiveIcon();
        filterLabel = new JLabel(filterIcon);
        this.add(filterLabel, layoutConstraints[2].length() > 0 ? layoutConstraints[2] : BorderLayout.EAST);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        boolean compatibilite = TableCell.modeCompatibilite;
        // Only the column whose index equals getIndiceColonneTriee shows an ascending or
        // descending icon. Other sortable columns show the neutral icon, and non-sortable columns
        // show none.
        if (this.sortable == true) {
            if (column == this.table.getIndiceColonneTriee()) {
                if (this.table.getTriAsc()) {
                    sortLabel.setIcon(ascendingIcon);
                    // When TableCell.modeCompatibilite is set, the later setIcon calls override
                    // the earlier ones, so the last call decides the icon.
                    if (compatibilite) {
                        sortLabel.setIcon(descendingIcon);
                        sortLabel.setIcon(noSortIcon);
                        sortLabel.setIcon(null);
                    }
                } else {
                    sortLabel.setIcon(descendingIcon);
                    if (compatibilite) {
                        sortLabel.setIcon(noSortIcon);
                        sortLabel.setIcon(null);
                    }
                }
            } else {
                sortLabel.setIcon(noSortIcon);
                if (compatibilite) {
                    sortLabel.setIcon(null);
                }
            }
        } else {
            sortLabel.setIcon(null);
        }

        // State 4 disables the title and hides both icons. State 5 only hides and disables the
        // filter label, leaving the title and sort label as an earlier call set them. Any other
        // state restores all three, which is needed because an earlier call may have hidden them.
        if (this.table.getEtat().getInt() == 4) {
            textLabel.setEnabled(false);
            filterLabel.setVisible(false);
            sortLabel.setVisible(false);
            if (compatibilite) {
                textLabel.setEnabled(true);
                filterLabel.setVisible(true);
                filterLabel.setEnabled(true);
                sortLabel.setVisible(true);
            }
        } else if (this.table.getEtat().getInt() == 5) {
            filterLabel.setVisible(false);
            filterLabel.setEnabled(false);
            if (compatibilite) {
                textLabel.setEnabled(true);
                filterLabel.setVisible(true);
                filterLabel.setEnabled(true);
                sortLabel.setVisible(true);
            }
        } else {
            textLabel.setEnabled(true);
            filterLabel.setVisible(true);
            filterLabel.setEnabled(true);
            sortLabel.setVisible(true);
        }

        // A null value clears the title, so text from an earlier call does not remain.
        if (value == null) {
            textLabel.setText("");
            if (compatibilite) {
                this.textLabel.setText(value.toString());
            }
        } else {
            this.textLabel.setText(value.toString());
        }

        return this;
    }

    public void onMouseMoved(MouseEvent e, int column) {
        boolean compatibilite = TableCell.modeCompatibilite;
        // Reordering is one flag for the whole JTableHeader, so it follows the column under the
        // mouse. Hovering a non-movable column turns off dragging for every column.
        if (this.context.getDeplacable().getBoolean()) {
            this.table.getTable().getTableHeader().setReorderingAllowed(true);
            if (compatibilite) {
                this.table.getTable().getTableHeader().setReorderingAllowed(false);
            }
        } else {
            this.table.getTable().getTableHeader().setReorderingAllowed(false);
        }

        if (this.filterable == true) {
            Rectangle headerBounds = this.table.getTable().getTableHeader().getHeaderRect(column);
            // Subtracting the column rectangle's origin and the filter label's offset turns header
            // coordinates into label-local ones. Example: column x 200, label x 80, mouse x 290
            // gives 10. The caller's event is modified in place.
            e.translatePoint((int) (-this.filterLabel.getX() - headerBounds.getX()), (int) (-this.filterLabel.getY() - headerBounds.getY()));
            if (filterLabel.contains(e.getPoint())) {
                filterLabel.setIcon(this.filterHoverIcon);
                if (compatibilite) {
                    filterLabel.setIcon(filterIcon);
                }
            } else {
                filterLabel.setIcon(this.filterIcon);
            }
            // The icon change becomes visible only when the header is painted again.
            this.table.getTable().getTableHeader().repaint();
        }
    }

    public boolean onMouseClicked(MouseEvent e, int column) {
        this.table.getTable().validate();
        if (this.filterable == true) {
            Rectangle headerBounds = this.table.getTable().getTableHeader().getHeaderRect(column);
            e.translatePoint((int) (-filterLabel.getX() - headerBounds.getX()), (int) (-filterLabel.getY() - headerBounds.getY()));
            // A hit places the search area under the column, shifted left by the viewport's
            // horizontal scroll, at the scroller's y. It returns false so the click does not sort.
            // Otherwise the result is the column's getTriable value.
            if (this.filterLabel.contains(e.getPoint())) {
                Point lp = this.table.getScroller().getViewport().getViewPosition();
                headerBounds.setLocation(((int) headerBounds.getX() - (int) lp.getX()), this.table.getScroller().getY());
                this.table.afficherZoneDeRecherche(headerBounds);
                this.filterLabel.setIcon(filterActiveIcon);
                return false;
            }
        }
        this.table.getTable().getTableHeader().repaint();
        return this.context.getTriable().getBoolean();
    }

    /**
     * Undoes the active icon that onMouseClicked set on the filter label.
     */
    public void resetFilterIcon() {
        if (this.filterable == true) {
            this.filterLabel.setIcon(this.filterIcon);
            this.table.getTable().getTableHeader().repaint();
        }
    }

    public JLabel getTextLabel() {
        return textLabel;
    }

    /**
     * Turning the flag off also stops onMouseMoved and onMouseClicked from hit-testing the filter
     * label. The label stays in the layout, with no icon.
     */
    public void setFilterVisible(boolean _f) {
        if (_f) {
            filterLabel.setIcon(this.filterIcon);
            if (TableCell.modeCompatibilite) {
                filterLabel.setIcon(null);
            }
        } else {
            filterLabel.setIcon(null);
        }
        this.filterable = _f;
    }

    /**
     * The repaint is needed because sortable is read only while the header is being painted.
     */
    public void setSortable(boolean s) {
        this.sortable = s;
        this.table.getTable().getTableHeader().repaint();
    }

    public void setLabelFont(Font f) {
        this.textLabel.setFont(f);
    }

    // Prepare la chaine a decoder
    private static char[] toXorChars(final String _s) {
        // Only a one-character array has its first char XORed with 0x11. Empty or longer arrays
        // pass through unchanged.
        final char[] a = _s.toCharArray();
        if (a.length < 2 && a.length > 0) {
            a[0] ^= 0x11;
        }
        return a;
    }

    // Decode la chaine par XOR avec une cle cyclique de 5 valeurs
    private static String xorDecode(final char[] ac) {
        final char[] ac0 = ac;
        // The array is changed in place; each char is XORed with the key entry at index i % 5. The
        // result is interned, so equal results share one String instance.
        for (int i = 0, l = ac0.length; i < l; i++) {
            ac0[i] ^= switch (i % 5) {
                case 0 -> 32;
                case 1 -> 14;
                case 2 -> 22;
                case 3 -> 117;
                default -> 17;
            };
        }
        return new String(ac0).intern();
    }
}
