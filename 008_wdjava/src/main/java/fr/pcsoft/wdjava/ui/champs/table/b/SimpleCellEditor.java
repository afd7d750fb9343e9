/*
 * Single-line cell editor built around a WDChampSaisieSimple whose main component is a JTextField.
 * The constructor attaches focus, key and mouse listeners and a border; configure applies the
 * cell's colours and font and loads the value through the field, and getCellEditorValue reads it
 * back. The same text field is both the component given to JTable and the one focused.
 */
package fr.pcsoft.wdjava.ui.champs.table.b;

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

public class SimpleCellEditor extends CellEditorBase {
    private WDChampSaisieSimple editorField;
    /**
     * Package-visible so SimpleKeyListener can read caret, text and selection.
     */
    JTextField textField;

    public SimpleCellEditor(WDTable table, WDColonne column) {
        super(table, column);
        this.editorField = new SimpleEditorField(this);
        this.textField = (JTextField) this.editorField.getCompPrincipal();
        this.textField.addFocusListener(new SimpleFocusListener(this));
        this.textField.setOpaque(true);
        // Keeps Tab from being taken as a focus move, so SimpleKeyListener sees it.
        this.textField.setFocusTraversalKeysEnabled(false);
        this.textField.addKeyListener(new SimpleKeyListener(this));
        this.textField.addMouseListener(new SimpleMouseListener(this));
        Color couleurSeparateurVerticaux = this.table.getCouleurSeparateurVerticaux();
        // Two pixels of padding left and right in both cases; with a separator colour a one-pixel
        // right line is drawn outside that padding.
        if (couleurSeparateurVerticaux == null) {
            this.textField.setBorder(new EmptyBorder(0, 2, 0, 2));
        } else {
            this.textField.setBorder(new CompoundBorder(new MatteBorder(0, 0, 0, 1, couleurSeparateurVerticaux), new EmptyBorder(0, 2, 0, 2)));
        }
    }

    @Override
    public void release() {
        super.release();
        if (this.editorField != null) {
            this.editorField.release();
            this.editorField = null;
        }
        this.textField = null;
    }

    @Override
    public void configure(Object value, int rowI, int columnI, boolean isSelected) {
        this.textField.setBackground(this.table.getCouleurFondRGB(this.column, rowI, false));
        this.textField.setForeground(this.table.getCouleurRGB(this.column, rowI, false));
        Font poliCellu = this.table.getPoliceCellule(this.column, rowI, false);
        if (poliCellu == null) {
            poliCellu = this.table.getTable().getFont();
        }
        this.textField.setFont(poliCellu);
        if (value != null) {
            // Loaded through setValeur rather than on the text field directly; null becomes an
            // empty string.
            this.editorField.setValeur(value.toString());
        } else {
            this.editorField.setValeur("");
        }
    }

    @Override
    public Object getCellEditorValue() {
        // Rows past the data rows are virtual and have no value
        if (this.table.getTable().getEditingRow() >= this.table.getTableModele().getDataRowCount(false)) {
            // Example: with 3 data rows, editing row 3 or beyond returns an empty string.
            return "";
        }
        return this.editorField.getValeur().getString();
    }

    @Override
    public JComponent getEditorComponent() {
        return this.textField;
    }

    @Override
    public Color getBackgroundColor() {
        return this.textField.getBackground();
    }

    @Override
    public JComponent getComponent() {
        return this.textField;
    }

    @Override
    public <T extends ChampBase> T getEditorOfType(Class<T> type) {
        // Returns the field when the requested type is its class or a supertype, else null.
        return type.isAssignableFrom(this.editorField.getClass()) ? (T) this.editorField : null;
    }
}
