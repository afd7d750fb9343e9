package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.encoding.LineJoiner;
import fr.pcsoft.wdjava.ui.champs.combo.ComboContainer;
import fr.pcsoft.wdjava.ui.champs.table.colonne.ComboColumn;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;

import javax.swing.DefaultComboBoxModel;

class ColumnValueHolder {

	// Valeur de la cellule
	private Object value;

	// Texte à afficher de la cellule
	private String text;

	final ColumnContainer owner;

	ColumnValueHolder(final ColumnContainer o) {
		owner = o;
		value = null;
		text = null;
	}

	public void clear() {
		// Both value and text end up null whatever they held.
		if (value != null) {
			value = null;
		}
		text = null;
	}

	/**
	 * Lit la propriete
	 * @param prop
	 * @return La valeur de la propriété
	 */
	Object getProperty(final EWDPropriete prop) {
		// Properties are mapped to a local index through ProprieteIndexes: 1 is the value, 2 the
		// displayed text, any other gives null.
		switch (ProprieteIndexes.indexProprietes[prop.ordinal()]) {
			case 1:
				return getValue();
			case 2:
				return getText();
		}
		return null;
	}

	/**
	 * Ecrit la propriete
	 * @param prop
	 * @param value
	 * @param indexColonne
	 */
	void setProperty(final EWDPropriete prop, final Object value, final int indexColonne) {
		switch (ProprieteIndexes.indexProprietes[prop.ordinal()]) {
			case 1:
				// Value is converted with toString, so a null value throws here; writing the value
				// goes through the combo-list parsing.
				setComboItems(value.toString(), indexColonne);
				break;
			case 2:
				// indexColonne is not used when the text is set.
				setText(value.toString(), indexColonne);
				break;
		}
	}

	/**
	 * Texte affiché de la cellule (peut être différent de la valeur)
	 * @return
	 */
	private Object getText() {
		return text;
	}

	/**
	 * Texte affiché de la cellule (peut être différent de la valeur)
	 * @param t
	 * @param indexColonne
	 */
	private void setText(final String t, final int indexColonne) {
		text = t;
	}

	/**
	 * Valeur de la cellule
	 * @return
	 */
	private Object getValue() {
		return value;
	}

	/**
	 * @param arrayValue
	 * @param indexColonne
	 */
	private void setComboItems(final String arrayValue, final int indexColonne) {
		// The incoming string holds several items joined into one, split here into one string per
		// item.
		String[] items = LineJoiner.split(arrayValue);

		// On recherce si la colonne associée est une colonne de table sous forme
		// de combo
		WDColonne c = owner.columns.getColumnByIndex(indexColonne, true);
		// Only combo columns get a list model; any other column, or an unknown index, keeps the
		// raw string as value.
		if (c != null && c instanceof ComboColumn) {
			// Dans ce cas là, il faut renseigner le model des items qui
			// sera un DefaultComboBoxModel
			ComboContainer combo = ((ComboColumn) c).getCombo();
			// On initialise le model
			value = new DefaultComboBoxModel();
			// On ajoute un à un les éléments
			for (int i = 0; i < items.length; i++) {
				// On extrait la valeur lien et le texte. Ca vient en 1 chaine
				String[] result = combo.valeurGLien(items[i]);
				// Each item string carries both the link value and the displayed text; index 0 is
				// the link, 1 the text.
				String gLien = result[0];
				String text = result[1];
				// On ajoute l'item
				((DefaultComboBoxModel) value).addElement(combo.creerItem(text, gLien));
			}
		}
		else {
			value = arrayValue;
		}
	}
}
