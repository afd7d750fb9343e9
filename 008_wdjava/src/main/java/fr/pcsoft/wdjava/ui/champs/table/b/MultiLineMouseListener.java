/*
 * Forwards every press, release and click on the pane to the table's gestionClicSouris, so one
 * click yields three calls with the pane as event source.
 */
package fr.pcsoft.wdjava.ui.champs.table.b;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MultiLineMouseListener extends MouseAdapter {
    final MultiLineCellEditor editor;

    MultiLineMouseListener(MultiLineCellEditor multiLineCellEditor) {
        this.editor = multiLineCellEditor;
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
