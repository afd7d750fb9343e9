/*
 * Stores one table row: an array of cell values indexed by model column, plus optional styles and
 * per-cell properties that are created only when first set. Style getters look up the cell style
 * for a column first, then the row-wide default style, and finally return null or 0. setValue
 * copies WDObjet values, or forwards them to a cell that is bound through LiaisonFichierCellule.
 * toTabSeparatedString turns the row into text through the columns of the owning table.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.champs.TableRowModel;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;

import java.awt.Color;
import java.awt.Font;
import java.util.Arrays;

public class TableRow implements TableRowModel {
	private Object[] values;

	/**
	 * defaultStyle applies to the whole row, and columnStyles holds one optional style per cell.
	 * Both stay null until a setter needs them.
	 */
	private CellStyle defaultStyle, columnStyles[];

	/**
	 * Created on first use with a length of getNbColonne from the owning table.
	 */
	private ColumnPropertyStore[] columnProperties;

	private boolean flag;
	final BaseTableModel model;

	public TableRow(BaseTableModel tcTableModel, int nbColonnes) {
		model = tcTableModel;
		defaultStyle = null;
		columnStyles = null;
		columnProperties = null;
		flag = false;
		values = new Object[nbColonnes];
		// New rows start with empty strings instead of nulls, so getValue and toTabSeparatedString
		// can call toString on any cell.
		Arrays.fill(values, "");
	}

	public TableRow(BaseTableModel tcTableModel, Object[] valeurs) {
		model = tcTableModel;
		defaultStyle = null;
		columnStyles = null;
		columnProperties = null;
		flag = false;
		// The caller's array is kept as it is, so later changes to it are seen by the row.
		values = valeurs;
	}

	/**
	 * After clear, values is null, so setValues must be called before the row's value methods are
	 * used again.
	 */
	public void clear() {
		values = null;
		if (defaultStyle != null) {
			defaultStyle.reset();
			defaultStyle = null;
		}
		if (columnStyles != null) {
			final int taille = columnStyles.length;
			for (int i = 0; i < taille; i++) {
				final CellStyle s = columnStyles[i];
				if (s != null) {
					s.reset();
				}
				columnStyles[i] = null;
			}
			columnStyles = null;
		}
		if (columnProperties != null) {
			final int taille = columnProperties.length;
			for (int i = 0; i < taille; i++) {
				final ColumnPropertyStore s = columnProperties[i];
				if (s != null) {
					s.reset();
				}
				columnProperties[i] = null;
			}
			columnProperties = null;
		}
	}

	/**
	 * A plain row is never editable and reports a count of 0. TypedTableRow overrides isEditable.
	 */
	public boolean isEditable() {
		return false;
	}

	public void setEditable(int index, boolean bEditable) {
	}

	public int getCount() {
		return 0;
	}

	/**
	 * An index outside the array is ignored without error.
	 */
	public void setValue(int index, Object val) {
		if (index >= 0 && index < values.length) {
			// A bound cell keeps its binding object and receives the new value. A value that is
			// not a WDObjet is wrapped in a WDChaine first.
			if (values[index] != null && values[index] instanceof LiaisonFichierCellule) {
				WDObjet v = null;
				if (val instanceof WDObjet) {
					v = (WDObjet) val;
				} else {
					v = new WDChaine(val.toString());
				}
				((LiaisonFichierCellule) values[index]).receive(v);
			} else {
				if (val instanceof WDObjet) {
					// A WDObjet is stored as the result of getClone, not as the caller's object.
					val = ((WDObjet) val).getClone();
				}
				values[index] = val;
			}
		}
	}

	public Object getValue(int index) {
		if (index >= 0 && index < values.length) {
			return values[index];
		}
		// An out-of-range index gives an empty string rather than null.
		return "";
	}

	public void setValues(Object[] valeurs) {
		values = valeurs;
	}

	/**
	 * Produit la chaine de caractères qui contient l'équivalent de la ligne
	 * sous la forme Écriture de colonne + \t + Écriture de colonne + \t + Écriture de colonne.
	 */
	public String toTabSeparatedString() {
		// A column with no column object is skipped. A tab follows every column written except the
		// one at the last index. For example, three columns a, b, c give "A\tB\tC", where each
		// part is the result of convertToWDObjet.
		final StringBuffer sb = new StringBuffer("");
		final int nbColonnes = model.getColumnCount();
		for (int i = 0; i < nbColonnes; i++) {
			final WDColonne colonne = model.table.getColumnByIndex(i, true);
			if (colonne != null) {
				sb.append(colonne.convertToWDObjet(values[i].toString()));
				if (i != nbColonnes - 1) {
					sb.append("\t");
				}
			}
		}
		return sb.toString();
	}

	public void setForeground(Color fg) {
		// A null colour creates no style; if a style already exists, a null colour clears its
		// colour.
		if (defaultStyle == null && fg != null) {
			defaultStyle = new CellStyle(model);
		}
		if (defaultStyle != null) {
			defaultStyle.setForeground(fg);
		}
	}

	public Color getForeground() {
		// The row getters read column 0 through the cell lookup, so a cell style on column 0 hides
		// the row default. For example, a row foreground of red and a cell 0 foreground of blue
		// give blue.
		return getCellForeground(0);
	}

	public void setBackground(Color bg) {
		if (defaultStyle == null && bg != null) {
			defaultStyle = new CellStyle(model);
		}
		if (defaultStyle != null) {
			defaultStyle.setBackground(bg);
		}
	}

	public Color getBackground() {
		return getCellBackground(0);
	}

	public void setAlignment(int alignment) {
		// Alignment 0 means not set, so it creates no style.
		if (defaultStyle == null && alignment != 0) {
			defaultStyle = new CellStyle(model);
		}
		if (defaultStyle != null) {
			defaultStyle.setAlignment(alignment);
		}
	}

	public int getAlignment() {
		return getCellAlignment(0);
	}

	public void setFont(Font f) {
		// Unlike the other row setters, this one creates the style even for a null font.
		if (defaultStyle == null) {
			defaultStyle = new CellStyle(model);
		}
		defaultStyle.setFont(f);
	}

	public Font getFont() {
		return getCellFont(0);
	}

	public void setCellForeground(Color fg, int c) {
		if (columnStyles == null) {
			// The first cell style allocates an array sized to the row's values. c must lie in the
			// range 0 to values.length - 1.
			columnStyles = new CellStyle[values.length];
			final CellStyle s = new CellStyle(model);
			s.setForeground(fg);
			columnStyles[c] = s;
		} else {
			CellStyle s = columnStyles[c];
			if (s == null) {
				s = new CellStyle(model);
			}
			s.setForeground(fg);
			columnStyles[c] = s;
		}
	}

	public Color getCellForeground(int c) {
		// If no cell style exists or its attribute is unset, the row default is used, and then
		// null.
		if (columnStyles != null && columnStyles[c] != null) {
			final CellStyle s = columnStyles[c];
			if (s.getForeground() != null) {
				return s.getForeground();
			}
		}
		if (defaultStyle != null) {
			if (defaultStyle.getForeground() != null) {
				return defaultStyle.getForeground();
			}
		}
		return null;
	}

	public void setCellBackground(Color bg, int c) {
		if (columnStyles == null) {
			columnStyles = new CellStyle[values.length];
			final CellStyle s = new CellStyle(model);
			s.setBackground(bg);
			columnStyles[c] = s;
		} else {
			CellStyle s = columnStyles[c];
			if (s == null) {
				s = new CellStyle(model);
			}
			s.setBackground(bg);
			columnStyles[c] = s;
		}
	}

	public Color getCellBackground(int c) {
		if (columnStyles != null && columnStyles[c] != null) {
			final CellStyle s = columnStyles[c];
			if (s.getBackground() != null) {
				return s.getBackground();
			}
		}
		if (defaultStyle != null) {
			if (defaultStyle.getBackground() != null) {
				return defaultStyle.getBackground();
			}
		}
		return null;
	}

	public void setCellFont(Font f, int c) {
		if (columnStyles == null) {
			columnStyles = new CellStyle[values.length];
			final CellStyle s = new CellStyle(model);
			s.setFont(f);
			columnStyles[c] = s;
		} else {
			CellStyle s = columnStyles[c];
			if (s == null) {
				s = new CellStyle(model);
			}
			s.setFont(f);
			columnStyles[c] = s;
		}
	}

	public Font getCellFont(int c) {
		if (columnStyles != null && columnStyles[c] != null) {
			final CellStyle s = columnStyles[c];
			if (s.getFont() != null) {
				return s.getFont();
			}
		}
		if (defaultStyle != null) {
			if (defaultStyle.getFont() != null) {
				return defaultStyle.getFont();
			}
		}
		return null;
	}

	/**
	 * Alignment 0 counts as unset at both levels, so 0 is the final fallback.
	 */
	public int getCellAlignment(int c) {
		if (columnStyles != null && columnStyles[c] != null) {
			final CellStyle s = columnStyles[c];
			if (s.getAlignment() != 0) {
				return s.getAlignment();
			}
		}
		if (defaultStyle != null) {
			if (defaultStyle.getAlignment() != 0) {
				return defaultStyle.getAlignment();
			}
		}
		return 0;
	}

	public void setCellAlignment(int alignment, int c) {
		if (columnStyles == null) {
			columnStyles = new CellStyle[values.length];
			final CellStyle s = new CellStyle(model);
			s.setAlignment(alignment);
			columnStyles[c] = s;
		} else {
			CellStyle s = columnStyles[c];
			if (s == null) {
				s = new CellStyle(model);
			}
			s.setAlignment(alignment);
			columnStyles[c] = s;
		}
	}

	/**
	 * Valeur d'une propriété mémorisée pour la cellule de la colonne donnée, ou null.
	 */
	Object getColumnProperty(final EWDPropriete propriete, final int columnIndex) {
		// A missing array, a short array or an empty slot all give null.
		if (columnProperties != null && columnProperties.length > columnIndex) {
			final ColumnPropertyStore stockage = columnProperties[columnIndex];
			if (stockage != null) {
				return stockage.getProperty(propriete);
			}
		}
		return null;
	}

	/**
	 * Mémorise la valeur d'une propriété pour la cellule de la colonne donnée.
	 */
	void setColumnProperty(final Object valeur, final EWDPropriete propriete, final int columnIndex) {
		ColumnPropertyStore stockage = null;
		// If the array is missing or too short, a new array sized to getNbColonne replaces it, and
		// any stores held before are dropped.
		if (columnProperties != null && columnProperties.length > columnIndex) {
			stockage = columnProperties[columnIndex];
			if (stockage == null) {
				stockage = new ColumnPropertyStore(model);
				columnProperties[columnIndex] = stockage;
			}
		} else {
			// Index au delà du nombre de colonnes
			columnProperties = new ColumnPropertyStore[model.table.getNbColonne()];
			stockage = new ColumnPropertyStore(model);
			columnProperties[columnIndex] = stockage;
		}
		stockage.setProperty(propriete, valeur, columnIndex);
	}
}
