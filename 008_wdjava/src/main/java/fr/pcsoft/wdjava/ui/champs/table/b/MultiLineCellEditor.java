/*
 * Multi-line cell editor built around a WDChampSaisieMultiLigne whose main component is a
 * JTextPane. The constructor wires key, focus, mouse and document listeners to the pane, and
 * configure copies the cell's colours, font and text into it. MultiLineKeyListener uses
 * getPreferredHeight and getRowSpan to resize the edited row and to decide how Up behaves. JTable
 * receives the field's container, while focus goes to the pane itself.
 */
package fr.pcsoft.wdjava.ui.champs.table.b;

import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JTextPane;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

public class MultiLineCellEditor extends CellEditorBase {
    private WDChampSaisieMultiLigne editorField;
    /**
     * Package-visible so the listeners can read caret, selection and document.
     */
    JTextPane textPane;

    public MultiLineCellEditor(WDTable table, WDColonne column) {
        super(table, column);
        this.editorField = new MultiLineEditorField(this);
        this.textPane = (JTextPane) this.editorField.getCompPrincipal();
        // Lets Tab reach MultiLineKeyListener instead of being taken as a focus move.
        this.textPane.setFocusTraversalKeysEnabled(false);
        this.textPane.getDocument().addDocumentListener(new DocumentChangeListener(this));
        this.textPane.setOpaque(true);
        // The pane paints its own background while the container stays transparent.
        this.editorField.getCompConteneur().setOpaque(false);
        this.textPane.addKeyListener(new MultiLineKeyListener(this));
        this.textPane.addFocusListener(new MultiLineFocusListener(this));
        this.textPane.addMouseListener(new MultiLineMouseListener(this));
        // With a separator colour, a one-pixel line is drawn on the container's right edge;
        // otherwise the border is empty.
        Color couleurSeparateurVerticaux = this.table.getCouleurSeparateurVerticaux();
        if (couleurSeparateurVerticaux == null) {
            this.editorField.getCompConteneur().setBorder(new EmptyBorder(0, 0, 0, 0));
        } else {
            this.editorField.getCompConteneur().setBorder(new MatteBorder(0, 0, 0, 1, couleurSeparateurVerticaux));
        }
    }

    @Override
    public void release() {
        super.release();
        if (this.editorField != null) {
            this.editorField.release();
            this.editorField = null;
        }
        this.textPane = null;
    }

    @Override
    public void configure(Object value, int rowI, int columnI, boolean isSelected) {
        this.textPane.setBackground(this.table.getCouleurFondRGB(this.column, rowI, false));
        this.textPane.setForeground(this.table.getCouleurRGB(this.column, rowI, false));
        Font poliCellu = this.table.getPoliceCellule(this.column, rowI, false);
        // No cell-specific font, so the JTable's font is used.
        if (poliCellu == null) {
            poliCellu = this.table.getTable().getFont();
        }
        this.textPane.setFont(poliCellu);
        // Null shows as empty text; other values go through toString.
        if (value != null) {
            this.textPane.setText(value.toString());
        } else {
            this.textPane.setText("");
        }
    }

    @Override
    public JComponent getEditorComponent() {
        return this.editorField.getCompConteneur();
    }

    @Override
    public Color getBackgroundColor() {
        return this.textPane.getBackground();
    }

    @Override
    public Object getCellEditorValue() {
        // Reads the field's value rather than the pane's text.
        return this.editorField.getValeur().getString();
    }

    public int getPreferredHeight() {
        // Example: a preferred height of 40.2 rounds up to 41, plus 3 gives 44.
        return ((int) Math.ceil(this.textPane.getPreferredSize().getHeight())) + 3;
    }

    @Override
    public JComponent getComponent() {
        return this.textPane;
    }

    // Number of table rows covered by the editor's preferred height
    public int getRowSpan() {
        // Example: 44 over a row height of 20 is 2.2, rounded up to 3.
        return (int) Math.ceil(((double) getPreferredHeight()) / ((double) this.table.getTable().getRowHeight()));
    }

    @Override
    public <T extends ChampBase> T getEditorOfType(Class<T> type) {
        // Returns the field only when the requested type is its class or a supertype of it,
        // otherwise null.
        return type.isAssignableFrom(this.editorField.getClass()) ? (T) this.editorField : null;
    }
}
