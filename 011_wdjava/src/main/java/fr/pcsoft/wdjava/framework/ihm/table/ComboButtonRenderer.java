/*
 * Draws a cell as a single-line text field inside an opaque panel, and answers value queries by
 * rendering the cell off-screen into a WDChampSaisieSimple and reading it back. Colours and font
 * come from the owning WDTable for each row, and selection colours apply only when the selection
 * band does. The three align methods set the vertical anchor and weight of the shared constraints,
 * while setHorizontalAlign sets the text alignment inside the field, so the two axes are set
 * independently.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.ColumnOptions;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

public class ComboButtonRenderer extends JPanel implements TableCellRenderer, CellEditable {

	// La WDTable contenant le Renderer
	private WDTable table;

	// Composant d'édition
	private WDChampSaisieSimple editorField;
	/**
	 * The main component of editorField; it is the component laid out and painted, so a value set
	 * on editorField changes what is drawn.
	 */
	private JTextField textField;
	private GridBagConstraints constraints;
	private GridBagLayout layout;
	private ColumnOptions context;

	/**
	 * Padding of 2 pixels on the right, applied to the field when the cell has no focus.
	 */
	private EmptyBorder cellBorder = new EmptyBorder(0, 0, 0, 2);

	public ComboButtonRenderer(WDTable table, ColumnOptions context) {
		this.table = table;
		this.context = context;
		editorField = new WDChampSaisieSimple();
		textField = (JTextField) editorField.getCompPrincipal();
		textField.setOpaque(false);

		// The field spans the remaining columns and fills horizontally, with 2-pixel insets on
		// each side; weighty 0 keeps it at its preferred height, vertically centred by WEST until
		// an align method changes this.
		constraints = new GridBagConstraints(0, 0, GridBagConstraints.REMAINDER, 2, 2.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 2, 0, 2), 0, 0);

		layout = new GridBagLayout();
		setLayout(layout);
		add(textField, constraints);
		setOpaque(true);
	}

	/**
	 * Renders the model value into editorField, then returns its stored value; getDisplayedValue
	 * does the same but returns the displayed form.
	 */
	public WDObjet getValue(int ligne, int colonne) {
		getTableCellRendererComponent(table.getTable(), table.getTableModele().getValueAt(ligne, colonne), false, false,
				ligne, colonne);
		return editorField.getValeur();
	}

	public WDObjet getDisplayedValue(int ligne, int colonne) {
		getTableCellRendererComponent(table.getTable(), table.getTableModele().getValueAt(ligne, colonne), false, false,
				ligne, colonne);
		return editorField.getValeurAffichee();
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		// The font is chosen in this order: the cell font from the table, then the selection font
		// if the row is drawn as selected, then the JTable's own font, so a cell font always wins.
		Font font = this.table.getPoliceCellule(context, row);
		// On gère aussi l'appartenance aux lignes sélectionnées
		if (isSelected && !this.table.getLigneEnEdition() && row <= this.table.getIndiceMaxLigneSelectionnable()
				&& this.table.afficherBandeauSelection()) {

			setBackground(this.table.getCouleurFondSelection());
			textField.setForeground(this.table.getCouleurSelection());

			if (font == null) {
				font = this.table.getPoliceSelection();
			}
		} else {
			// Cellule non sélectionnée
			// Recherche la couleur de texte et de fond à utilisée pour l'affichage de la cellule

			setBackground(this.table.getCouleurFondRGB(context, row));
			textField.setForeground(this.table.getCouleurRGB(context, row));
		}

		if (font == null) {
			font = this.table.getTable().getFont();
		}
		textField.setFont(font);

		// With focus, the field border is left unchanged from the previous render.
		if (!hasFocus) {
			textField.setBorder(cellBorder);
		}

		if (value != null) {
			// A null value clears the field through viderChamp instead of setting an empty text.
			editorField.setValeur(value.toString());
		} else {
			editorField.viderChamp();
		}
		return this;
	}

	public WDChampSaisieSimple getEditorField() {
		return editorField;
	}

	// Alignement de la cellule
	public void alignNorthWest() {
		// Weighty 1.0 gives the cell the spare vertical height, so the NORTH or SOUTH part of the
		// anchor can move the field; alignWest sets it back to 0.
		constraints.weighty = 1.0;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		layout.setConstraints(textField, constraints);

	}

	public void alignWest() {
		constraints.weighty = 0.0;
		constraints.anchor = GridBagConstraints.WEST;
		layout.setConstraints(textField, constraints);
	}

	public void alignSouthWest() {
		constraints.weighty = 1.0;
		constraints.anchor = GridBagConstraints.SOUTHWEST;
		layout.setConstraints(textField, constraints);
	}

	// align : 1 centre, 2 droite, sinon gauche
	public void setHorizontalAlign(int align) {
		// For example, 1 centres and 2 right-aligns; 0 or any other value left-aligns.
		switch (align) {
		case 1:
			textField.setHorizontalAlignment(SwingConstants.CENTER);
			break;
		case 2:
			textField.setHorizontalAlignment(SwingConstants.RIGHT);
			break;
		default:
			textField.setHorizontalAlignment(SwingConstants.LEFT);
			break;
		}
	}

}
