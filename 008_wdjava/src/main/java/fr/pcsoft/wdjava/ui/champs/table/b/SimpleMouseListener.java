/*
 * Forwards each mouse press, release and click on the text field to the table's gestionClicSouris,
 * with the field as event source.
 */
package fr.pcsoft.wdjava.ui.champs.table.b;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SimpleMouseListener extends MouseAdapter {
    final SimpleCellEditor editor;

    SimpleMouseListener(SimpleCellEditor simpleCellEditor) {
        this.editor = simpleCellEditor;
    }

    @Override
    public void mousePressed(MouseEvent mouseEvent) {
        this.editor.table.gestionClicSouris(mouseEvent);
    }

    @Override
    public void mouseReleased(MouseEvent mouseEvent) {
        this.editor.table.gestionClicSouris(mouseEvent);
    }

    @Override
    public void mouseClicked(MouseEvent mouseEvent) {
        this.editor.table.gestionClicSouris(mouseEvent);
    }
}
