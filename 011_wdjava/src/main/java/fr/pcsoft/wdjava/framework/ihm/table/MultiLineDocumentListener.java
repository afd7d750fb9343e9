/*
 * Grows the editable area while text is typed in a multi-line cell. On each insertion, if the
 * editing row is the last selectable one, it appends an empty row when that row is also the
 * table's last row, or else raises the selectable limit by one, and then adds a virtual row.
 * Change and removal events do nothing.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class MultiLineDocumentListener implements DocumentListener
{
    private final MultiLineCellEditor tracker;
  
    MultiLineDocumentListener(MultiLineCellEditor multiLineCellEditor)
    {
        tracker = multiLineCellEditor;
    }

    public void changedUpdate(DocumentEvent e)
    {
    }

    public void insertUpdate(DocumentEvent e)
    {
        // For example, with 5 rows and a limit of 4, typing in row 4 appends an empty row.
        if(MultiLineCellEditor.getTable(tracker).getTable().getEditingRow() == MultiLineCellEditor.getTable(tracker).getIndiceMaxLigneSelectionnable()){
            if( MultiLineCellEditor.getTable(tracker).getIndiceMaxLigneSelectionnable() == MultiLineCellEditor.getTable(tracker).getTable().getRowCount() - 1) {
                MultiLineCellEditor.getTable(tracker).ajouterLigneVide();
            }
            else {
                MultiLineCellEditor.getTable(tracker).setIndiceMaxLigneSelectionnable(MultiLineCellEditor.getTable(tracker).getIndiceMaxLigneSelectionnable() + 1);
            }
            MultiLineCellEditor.getTable(tracker).ajouterLigneVirtuelle();
        }
    }

    public void removeUpdate(DocumentEvent e)
    {
    }

}
