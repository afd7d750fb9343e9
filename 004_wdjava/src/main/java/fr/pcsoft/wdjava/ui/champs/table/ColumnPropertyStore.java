/*
 * Keeps two per-cell properties for one column of a table row: the content and the tooltip text.
 * getProperty answers only PROP_CONTENU and PROP_BULLE and returns null for any other property.
 * setProperty turns the value into a string. For content, it then rebuilds the stored value from
 * the type of the column, which it looks up in the owning table.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.ui.champs.combo.ComboContainer;
import fr.pcsoft.wdjava.ui.champs.table.colonne.ComboColumn;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;

import javax.swing.DefaultComboBoxModel;

class ColumnPropertyStore {
	private Object value;

	private String text;

	final BaseTableModel model;

	ColumnPropertyStore(BaseTableModel tcTableModel) {
		model = tcTableModel;
		value = null;
		text = null;
	}

	public void reset() {
		if (value != null) {
			value = null;
		}
		text = null;
	}

	Object getProperty(EWDPropriete propriete) {
		Object r = null;
		switch (propriete) {
			// Contenu de la cellule
			case PROP_CONTENU:
				r = getValue();
				break;

			// Bulle de la cellule
			case PROP_BULLE:
				r = getText();
				break;

			default:
				break;
		}
		return r;
	}

	/**
	 * The value must not be null, because toString is called on it. Properties other than content
	 * and tooltip are ignored without error.
	 */
	void setProperty(EWDPropriete propriete, Object value, int indiceColonne) {
		switch (propriete) {
			// Contenu de la cellule
			case PROP_CONTENU:
				setDisplayValue(value.toString(), indiceColonne);
				break;

			// Bulle de la cellule
			case PROP_BULLE:
				setText(value.toString(), indiceColonne);
				break;

			default:
				break;
		}
	}

	private Object getText() {
		return text;
	}

	private void setText(final String string, int indiceColonne) {
		text = string;
	}

	private Object getValue() {
		return value;
	}

	/**
	 * For a ComboColumn, each piece returned by StringComparator.split becomes one item in a new
	 * DefaultComboBoxModel. Each item is built from the pair that valeurGLien returns, using entry
	 * 0 as the value and entry 1 as the title. Any other column, or no column at that index,
	 * stores the whole display string unchanged.
	 */
	private void setDisplayValue(String display, int indiceColonne) {
		String[] values = StringComparator.split(display);
		// Determine si colonne à combo associé
		WDColonne colonne = model.table.getColumnByIndex(indiceColonne, true);
		if (colonne != null && colonne instanceof ComboColumn) {
			ComboContainer combo = ((ComboColumn) colonne).getCombo();
			value = new DefaultComboBoxModel<>();
			for (int i = 0; i < values.length; i++) {
				String[] valeurs = combo.valeurGLien(values[i]);
				String valeur = valeurs[0];
				String title = valeurs[1];
				((DefaultComboBoxModel) value).addElement(combo.creerItem(title, valeur));
			}
		} else {
			value = display;
		}
	}
}
