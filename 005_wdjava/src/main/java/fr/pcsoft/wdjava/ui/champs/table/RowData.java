/*
 * Holds one table row: its cell values, an optional row-wide style, lazily created per-cell styles
 * and per-cell property holders. Per-cell style getters check the cell's own style first, then the
 * row-wide style, then return null or 0. The getters without an index just ask about cell 0.
 * Setters create style objects only when they need them. release frees every style and holder and
 * drops the values, after which the row must not be read.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;

import java.awt.Color;
import java.awt.Font;
import java.util.Arrays;

public class RowData {
    /**
     * Cell values by column; may hold plain objects or ValueHolder instances, which setValue
     * updates in place.
     */
    private Object[] values;
    /**
     * Row-wide style used as the fallback for every cell; null until a setter needs it.
     */
    private CellStyle defaultStyle;
    /**
     * Per-cell style overrides, allocated on the first per-cell set with one slot per value; slots
     * stay null until used.
     */
    private CellStyle[] cellStyles;
    /**
     * Per-cell property holders, sized to the table's column count rather than to values.
     */
    private CellPropertyHolder[] cellProperties;
    private boolean modified;
    final TableModelAdapter adapter;

    public RowData(TableModelAdapter adapter, int size) {
        this.adapter = adapter;
        this.defaultStyle = null;
        this.cellStyles = null;
        this.cellProperties = null;
        this.modified = false;
        // A sized row starts with every cell set to the empty string, so getValue and
        // toClipboardText find a non-null value in each slot.
        this.values = new Object[size];
        Arrays.fill((Object[]) this.values, "");
    }

    public RowData(TableModelAdapter adapter, Object[] values) {
        this.adapter = adapter;
        this.defaultStyle = null;
        this.cellStyles = null;
        this.cellProperties = null;
        this.modified = false;
        // The caller's array itself is kept, so later writes to it show in this row.
        this.values = values;
    }

    public void release() {
        this.values = null;
        if (this.defaultStyle != null) {
            this.defaultStyle.release();
        }
        this.defaultStyle = null;
        if (this.cellStyles != null) {
            int length = this.cellStyles.length;

            for (int i = 0; i < length; i++) {
                CellStyle style = this.cellStyles[i];
                if (style != null) {
                    style.release();
                }

                this.cellStyles[i] = null;
            }

            this.cellStyles = null;
        }

        if (this.cellProperties != null) {
            int length = this.cellProperties.length;

            for (int i = 0; i < length; i++) {
                CellPropertyHolder holder = this.cellProperties[i];
                if (holder != null) {
                    holder.release();
                }

                this.cellProperties[i] = null;
            }

            this.cellProperties = null;
        }

    }

    /**
     * Plain rows report no tag; TaggedRowData overrides this to return true.
     */
    public boolean hasTag() {
        return false;
    }

    /**
     * An index outside the array is ignored without error.
     */
    public void setValue(int index, Object value) {
        if (index >= 0 && index < this.values.length) {
            // A ValueHolder slot keeps its holder and only receives the new value; non-WDObjet
            // values reach it as a WDChaine of their toString, so value must then be non-null.
            if (this.values[index] != null && this.values[index] instanceof ValueHolder) {
                WDObjet oldValue = null;
                WDObjet wdValue;
                if (value instanceof WDObjet) {
                    wdValue = (WDObjet) value;
                } else {
                    wdValue = new WDChaine(value.toString());
                }

                ((ValueHolder) this.values[index]).setValue(wdValue);
            } else {
                // WDObjet values are stored as clones, so later changes to the caller's object do
                // not reach the row.
                if (value instanceof WDObjet) {
                    value = ((WDObjet) value).getClone();
                }

                this.values[index] = value;
            }
        }

    }

    public Object getValue(int index) {
        // Out-of-range indexes read as the empty string instead of throwing.
        return index >= 0 && index < this.values.length ? this.values[index] : "";
    }

    public void setValues(Object[] values) {
        this.values = values;
    }

    /**
     * Builds one tab-separated line: each cell's text goes through its column's convertToWDObjet,
     * with a tab between cells and none after the last. For example, two columns holding "a" and
     * "b" give the converted "a", a tab, then the converted "b". values needs at least
     * getColumnCount entries, none null.
     */
    public String toClipboardText() {
        StringBuffer buffer = new StringBuffer("");
        int columnCount = this.adapter.getColumnCount();

        for (int i = 0; i < columnCount; i++) {
            WDColonne column = this.adapter.table.getColonneA(i, true);
            if (column != null) {
                buffer.append(column.convertToWDObjet(this.values[i].toString()));
                if (i != columnCount - 1) {
                    buffer.append("\t");
                }
            }
        }

        return buffer.toString();
    }

    public void setBackground(Color background) {
        // A null colour creates no style; it only clears the colour on a style that already
        // exists.
        if (this.defaultStyle == null && background != null) {
            this.defaultStyle = new CellStyle(this.adapter);
        }

        if (this.defaultStyle != null) {
            this.defaultStyle.setBackground(background);
        }

    }

    /**
     * Reports cell 0, which falls back to the row style when that cell has no background of its
     * own.
     */
    public Color getBackground() {
        return this.getBackground(0);
    }

    public void setForeground(Color foreground) {
        if (this.defaultStyle == null && foreground != null) {
            this.defaultStyle = new CellStyle(this.adapter);
        }

        if (this.defaultStyle != null) {
            this.defaultStyle.setForeground(foreground);
        }

    }

    public Color getForeground() {
        return this.getForeground(0);
    }

    public void setAlignment(int alignment) {
        // Alignment 0 means unset, so 0 alone never creates a style.
        if (this.defaultStyle == null && alignment != 0) {
            this.defaultStyle = new CellStyle(this.adapter);
        }

        if (this.defaultStyle != null) {
            this.defaultStyle.setAlignment(alignment);
        }

    }

    public int getAlignment() {
        return this.getAlignment(0);
    }

    public void setFont(Font font) {
        // Unlike the other row-wide setters, a font always creates the row style, even when null.
        if (this.defaultStyle == null) {
            this.defaultStyle = new CellStyle(this.adapter);
        }

        this.defaultStyle.setFont(font);
    }

    public Font getFont() {
        return this.getFont(0);
    }

    public void setBackground(Color background, int index) {
        // The per-cell array is allocated once with values.length slots; an index outside it
        // throws ArrayIndexOutOfBoundsException.
        if (this.cellStyles == null) {
            this.cellStyles = new CellStyle[this.values.length];
            CellStyle newStyle = new CellStyle(this.adapter);
            newStyle.setBackground(background);
            this.cellStyles[index] = newStyle;
        } else {
            CellStyle existingStyle = this.cellStyles[index];
            if (existingStyle == null) {
                existingStyle = new CellStyle(this.adapter);
            }

            existingStyle.setBackground(background);
            this.cellStyles[index] = existingStyle;
        }

    }

    public Color getBackground(int index) {
        // For example, if cell 2 has no background but the row style is red, red is returned; if
        // neither has one, null.
        if (this.cellStyles != null && this.cellStyles[index] != null) {
            CellStyle style = this.cellStyles[index];
            if (style.getBackground() != null) {
                return style.getBackground();
            }
        }

        if (this.defaultStyle != null && this.defaultStyle.getBackground() != null) {
            return this.defaultStyle.getBackground();
        } else {
            return null;
        }
    }

    public void setForeground(Color foreground, int index) {
        if (this.cellStyles == null) {
            this.cellStyles = new CellStyle[this.values.length];
            CellStyle newStyle = new CellStyle(this.adapter);
            newStyle.setForeground(foreground);
            this.cellStyles[index] = newStyle;
        } else {
            CellStyle existingStyle = this.cellStyles[index];
            if (existingStyle == null) {
                existingStyle = new CellStyle(this.adapter);
            }

            existingStyle.setForeground(foreground);
            this.cellStyles[index] = existingStyle;
        }

    }

    public Color getForeground(int index) {
        if (this.cellStyles != null && this.cellStyles[index] != null) {
            CellStyle style = this.cellStyles[index];
            if (style.getForeground() != null) {
                return style.getForeground();
            }
        }

        if (this.defaultStyle != null && this.defaultStyle.getForeground() != null) {
            return this.defaultStyle.getForeground();
        } else {
            return null;
        }
    }

    public void setFont(Font font, int index) {
        if (this.cellStyles == null) {
            this.cellStyles = new CellStyle[this.values.length];
            CellStyle newStyle = new CellStyle(this.adapter);
            newStyle.setFont(font);
            this.cellStyles[index] = newStyle;
        } else {
            CellStyle existingStyle = this.cellStyles[index];
            if (existingStyle == null) {
                existingStyle = new CellStyle(this.adapter);
            }

            existingStyle.setFont(font);
            this.cellStyles[index] = existingStyle;
        }

    }

    public Font getFont(int index) {
        if (this.cellStyles != null && this.cellStyles[index] != null) {
            CellStyle style = this.cellStyles[index];
            if (style.getFont() != null) {
                return style.getFont();
            }
        }

        if (this.defaultStyle != null && this.defaultStyle.getFont() != null) {
            return this.defaultStyle.getFont();
        } else {
            return null;
        }
    }

    public int getAlignment(int index) {
        if (this.cellStyles != null && this.cellStyles[index] != null) {
            CellStyle style = this.cellStyles[index];
            // As with colours, 0 counts as unset and falls through to the row style.
            if (style.getAlignment() != 0) {
                return style.getAlignment();
            }
        }

        if (this.defaultStyle != null && this.defaultStyle.getAlignment() != 0) {
            return this.defaultStyle.getAlignment();
        } else {
            return 0;
        }
    }

    public void setAlignment(int alignment, int index) {
        if (this.cellStyles == null) {
            this.cellStyles = new CellStyle[this.values.length];
            CellStyle newStyle = new CellStyle(this.adapter);
            newStyle.setAlignment(alignment);
            this.cellStyles[index] = newStyle;
        } else {
            CellStyle existingStyle = this.cellStyles[index];
            if (existingStyle == null) {
                existingStyle = new CellStyle(this.adapter);
            }

            existingStyle.setAlignment(alignment);
            this.cellStyles[index] = existingStyle;
        }

    }

    /**
     * Returns null when the cell has no holder or the index is beyond the array.
     */
    Object getProperty(EWDPropriete property, int index) {
        if (this.cellProperties != null && this.cellProperties.length > index) {
            CellPropertyHolder holder = this.cellProperties[index];
            if (holder != null) {
                return holder.getProperty(property);
            }
        }

        return null;
    }

    void setProperty(Object value, EWDPropriete property, int index) {
        CellPropertyHolder holder = null;
        // Reuses the array when it reaches index, creating only the missing holder.
        if (this.cellProperties != null && this.cellProperties.length > index) {
            holder = this.cellProperties[index];
            if (holder == null) {
                holder = new CellPropertyHolder(this.adapter);
                this.cellProperties[index] = holder;
            }
        } else {
            // Otherwise a new array sized to the table's column count replaces the old one; index
            // must be below that count.
            this.cellProperties = new CellPropertyHolder[this.adapter.table.getNbColonne()];
            holder = new CellPropertyHolder(this.adapter);
            this.cellProperties[index] = holder;
        }

        // The holder also receives the cell index.
        holder.setProperty(property, value, index);
    }
}
