package fr.pcsoft.wdjava.ui.champs.table.editor;

import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

/**
 * Text cell editor for WDTable.
 */
public class TextCellEditor extends CellEditorBase {
	/**
	 * The field is built at declaration, before the constructor body runs, so textField is ready
	 * for the listener setup below.
	 */
	private WDChampSaisieSimple champSaisie = new TextEditorChampSaisie(this);
	JTextField  textField = (JTextField)champSaisie.getCompPrincipal();

	public TextCellEditor(WDTable table, WDColonne col) {
		super(table, col);

		// On met en place sur le composant JTextField de saisie en cours
		// d'édition un écouteur de focus afin de mieux gérer l'entrée et
		// la sortie d'édition.
		textField.addFocusListener(new TextFocusListener(this));

		// Activation de l'opacité sur le champ de saisie
		textField.setOpaque(true);

		// Pour evite le comportement par defaut de la touche
		// tabulation. Sinon si l'utilisateur appui sur la touche
		// tabulation il ne sort pas de la cellule d'edition.
		textField.setFocusTraversalKeysEnabled(false);

		// KeyListener valable pour tout les touches comme le TAB ou encore
		// les touches fléchées.
		textField.addKeyListener(new TextKeyListener(this));

		// Mouse listener
		textField.addMouseListener(new TextFieldMouseListener(this));

		// Affecter un CompoundBorder
		Color sepVert = table.getCouleurSeparateurVerticaux() ;

		if (sepVert == null) {
			// Two pixels of inner padding on each side; the separator colour, when present, adds a
			// 1-pixel right line outside the padding.
			textField.setBorder(new EmptyBorder(0, 2, 0, 2));
		} else {
			textField.setBorder(new CompoundBorder(new MatteBorder(0, 0, 0, 1, sepVert), new EmptyBorder(0, 2, 0, 2)));
		}
	}

	@Override
	public void clearReferences() {
		super.clearReferences();
		if (champSaisie!=null) {
			champSaisie.release();
			champSaisie = null;
		}
		textField = null;
	}

	@Override
	public void prepareEditor(Object value, int row, int column, boolean isSelected) {
		// Colours and font come from the cell, falling back to the table font when the cell
		// defines none.
		textField.setBackground(table.getCouleurFondRGB(this.column, row, false));
		textField.setForeground(table.getCouleurRGB(this.column, row, false)) ;
		Font police = table.getPoliceCellule(this.column, row, false) ;
		if (police==null) {
			police = table.getTable().getFont() ;
		}
		textField.setFont(police);
		// On affecte au champ la valeur correspondante.
		if (value!=null) {
			champSaisie.setValeur(value.toString());
		} else {
			// A null value is shown as empty text.
			champSaisie.setValeur("");
		}
	}

	/**
	 * Get value in the editor (empty beyond the real rows of the table)
	 */
	@Override
	public Object getCellEditorValue() {
		// Rows at or beyond the real row count are extra display rows, so their edits return an
		// empty string.
		if (table.getTable().getEditingRow()>=table.getTableModele().getNbLignesReelles(false)) {
			return "";
		}
		return champSaisie.getValeur().getString();
	}

	/**
	 * The editor component
	 *
	 * Return JComponent to be used as the editor component
	 */
	@Override
	public JComponent getEditorComponent() {
		return textField;
	}

	/**
	 * Background color of the editor component
	 *
	 * @return Color
	 */
	@Override
	public Color getBackgroundColor() {
		return textField.getBackground();
	}

	/**
	 * Le composant en cours d'édition.
	 */
	@Override
	public JComponent getComponent() {
		return textField;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends ChampBase>T getChamp(Class<T> classe) {
		// Returns the input field when it matches the requested class, otherwise null.
		return classe.isAssignableFrom(champSaisie.getClass())?(T)champSaisie:null;
	}
}
