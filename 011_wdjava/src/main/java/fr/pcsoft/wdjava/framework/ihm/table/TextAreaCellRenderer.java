/*
 * Draws multi-line text cells with a JTextPane taken from a WDChampSaisieMultiLigne, and colours
 * the text through paragraph attributes of its styled document. During normal painting it also
 * asks the WDTable to adjust the row height. Value queries go through renderCell instead, which
 * sets the redo flag so that off-screen rendering does not trigger a height adjustment.
 * getPreferredHeight returns the larger of the pane's preferred height and the table's row height.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.ColumnOptions;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * Renderer de cellule de type texte à plusieurs lignes.
 */
public class TextAreaCellRenderer extends JPanel
                                  implements TableCellRenderer, CellEditable {
	
	private WDTable            table;
	private JTextPane          textPane;
	/**
	 * A reused attribute set: only its foreground colour is changed before it is applied to the
	 * whole document.
	 */
	private MutableAttributeSet atr = new SimpleAttributeSet();
	private WDChampSaisieMultiLigne editorField;
	private GridBagConstraints constraints;
	private GridBagLayout      layout;
	private ColumnOptions tableColumn;
	private EmptyBorder        cellBorder = new EmptyBorder(0, 0, 0, 2);
	/**
	 * True only during renderCell, where it suppresses the row-height adjustment in
	 * getTableCellRendererComponent.
	 */
	boolean            redo = false;

	public TextAreaCellRenderer(WDTable wdtable, ColumnOptions tableColumn) {
		table = wdtable;
		this.tableColumn = tableColumn;
		editorField = new WDChampSaisieMultiLigne();
		setOpaque(true);

		textPane = (JTextPane) editorField.getCompPrincipal();
		textPane.setMargin(new Insets(0,0,0,0));
		textPane.setOpaque(false);

		layout = new GridBagLayout();
		setLayout(layout);

		constraints = new GridBagConstraints(0, 0, GridBagConstraints.REMAINDER,
				2, 2.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 2, 0, 2), 0, 0);

		add(textPane, constraints);
	}

	/**
	 * Renders through renderCell, so reading a value never changes the row height, then returns
	 * the field's stored value; getDisplayedValue returns the displayed form instead.
	 */
	public WDObjet getValue(int row, int column) {
		renderCell(table.getTable(),
				table.getTableModele().getValueAt(row, column),
				false, false, row, column);
		return editorField.getValeur();
	}

	public WDObjet getDisplayedValue(int row, int column) {
		renderCell(table.getTable(),
				table.getTableModele().getValueAt(row, column),
				false, false, row, column);
		return editorField.getValeurAffichee();
	}

    // Rendu sans réajustement de la hauteur de ligne
    public Component renderCell(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column){
        redo = true;
        Component c = getTableCellRendererComponent(table, value, isSelected,
                                                    hasFocus, row, column);
        // The flag is cleared after the render, so ordinary painting adjusts heights again.
        redo = false;
        return c;
    }

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		Font font = this.table.getPoliceCellule(tableColumn,row);
        // The height is adjusted only outside renderCell, and only when the column differs from
        // the editing column and the row differs from the editing row. For example, with no edit
        // in progress both are -1, so every cell qualifies.
        if (!redo &&
                this.table.getTable().getEditingColumn() != column &&
                    this.table.getTable().getEditingRow() != row){
              this.table.ajusterHauteurLigne(row);
         }
		// On gère aussi l'appartenance aux lignes sélectionnées
		if (isSelected && !this.table.getLigneEnEdition()
				&& row <= this.table.getIndiceMaxLigneSelectionnable()
				&& this.table.afficherBandeauSelection()) {

			setBackground(this.table.getCouleurFondSelection());
			setForeground(this.table.getCouleurSelection());
			textPane.setForeground(this.table.getCouleurSelection());

			StyledDocument doc = textPane.getStyledDocument();
			StyleConstants.setForeground(atr, this.table.getCouleurSelection());
			// The false argument merges the colour into the existing paragraph attributes instead
			// of replacing them, across the whole document length.
			doc.setParagraphAttributes(0, doc.getLength(), atr, false);

			if (font == null) {
                font = this.table.getPoliceSelection();
            }
		} else {
			// Cellule non sélectionnée
			// Recherche la couleur de texte et de fond à utilisée pour l'affichage de la cellule
			Color couleurRGB = this.table.getCouleurRGB(tableColumn,row);
			setBackground(this.table.getCouleurFondRGB(tableColumn,row));
			setForeground(couleurRGB);

			StyledDocument doc = textPane.getStyledDocument();
			StyleConstants.setForeground(atr, couleurRGB);
			doc.setParagraphAttributes(0, doc.getLength(), atr, false);
		}

		if (font == null) {
			font = this.table.getTable().getFont();
		}
        textPane.setFont(font);

		if (!hasFocus) {
			// The padding border is set on the panel here, not on the text component.
			setBorder(cellBorder);
		}

		if (value != null) {
			// A non-null value is written straight into the pane, while null clears the field
			// through viderChamp.
			textPane.setText(value.toString());
		} else {
			editorField.viderChamp();
		}
		return this;
	}
	
	public WDChampSaisieMultiLigne getEditorField() {
		return editorField;
	}

	// Alignement de la cellule
	public void alignNorthWest() {
		constraints.weighty = 1.0;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		layout.setConstraints(textPane, constraints);
	}

	public void alignWest() {
		constraints.weighty = 0.0;
		constraints.anchor = GridBagConstraints.WEST;
		layout.setConstraints(textPane, constraints);
	}

	public void alignSouthWest() {
		constraints.weighty = 1.0;
		constraints.anchor = GridBagConstraints.SOUTHWEST;
		layout.setConstraints(textPane, constraints);
	}
	public JTextPane getTextPane() {
		return textPane;
	}
    
	public double getPreferredHeight(){
	    // For example, if the pane prefers 48 pixels and the row height is 16, the result is 48;
	    // the result is never less than the row height.
	    return Math.max(textPane.getPreferredSize().getHeight(),
	                    table.getTable().getRowHeight());
	}
}
