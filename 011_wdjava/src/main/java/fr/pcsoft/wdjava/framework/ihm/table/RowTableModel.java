/*
 * Swing table model that keeps one TableRow per row in a list and relies on a WDTable for the
 * column count, the edit state and the selectable-row limit. Writes go through setValueAt, which
 * stores the text, grows the table when the last selectable row is edited, notifies the WDTable
 * and then fires the update. Inserts and appends likewise call ligneAjoutee before firing. Reads
 * are lenient: an out-of-range row or a null row reads as an empty string, and the colour and font
 * getters return null on a bad index. The column count is always read live from the JTable.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDTable;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.table.AbstractTableModel;

public class RowTableModel extends AbstractTableModel {

    private WDTable table;
    /**
     * Untyped list of TableRow or ObjectTableRow entries; an entry may be null, and getValueAt and
     * setValueAt handle that case.
     */
    private ArrayList rows = new ArrayList();

    public static int count = 0;

    public RowTableModel(WDTable wdtable){
        table = wdtable;
    }

    /**
     * Permet de savoir si une cellule est editable
     * Seule la ligne en cours d'édition est editable, si elle est
     * sélectionnable et que la table est editable.
     *
     * @param row indice de la ligne.
     * @param column indice de la colonne.
     * @return boolean True si la cellule est editable
     *                 False sinon.
     */
    public boolean isCellEditable(int row, int column) {
        // Only one row is editable at a time: the edited row, provided it is within the selectable
        // range and the table allows editing.
        if( (row == table.getLigneEditee()) &&
            (row <= table.getIndiceMaxLigneSelectionnable()) &&
            table.isEditable()){
            return true;
        }
        else{
            return false;
        }
    }

    /**
     * Methode removeRow.<br>
     * Supprime une ligne du modèle
     *
     * @param i index de la ligne à supprimer
     */
    public void removeRow(int i){
        try{
        	rows.remove(i);
        	table.setLigneVirtuelle(true);
			fireTableRowsDeleted(i, i);
            // When no selectable row remains (a limit of 0 or less), an empty row is added so the
            // table still has one to edit.
            if (table.getIndiceMaxLigneSelectionnable() <= 0) {
                table.ajouterLigneVide();
            }
        }
        catch (ArrayIndexOutOfBoundsException ne){
            return;
        }
    }

    public void insertRow(int i, String[] c){
        try{
            TableRow r =  new TableRow(this, c);
            rows.add(i, r);
            // The WDTable is told about the new row before listeners receive the insert event.
            table.ligneAjoutee();
            fireTableRowsInserted(i, i);
        }
        catch(ArrayIndexOutOfBoundsException ne){
            return;
        }
    }

    public void insertRow(int i, TableRow r){
        try{
            rows.add(i, r);
            table.ligneAjoutee();
            fireTableRowsInserted(i, i);
        }
        catch(ArrayIndexOutOfBoundsException ne){
            return;
        }
    }

    public void setValueAt(Object objet, int row, int col){
        // A null entry is replaced by a new row sized to the current column count, and the value
        // is stored as its toString text.
        TableRow r = (TableRow)rows.get(row);
        if (r == null){
            r = new TableRow(this,this.getColumnCount());
            r.setValue(col, objet.toString() );
            rows.set(row, r);
        }
        else{
            r.setValue(col, objet.toString());
        }
        // Saisie sur la dernière ligne sélectionnable : on ajoute une ligne
        if (table.isEditable()) {
            // Editing the last selectable row grows the table. For example, with 10 rows and a
            // limit of 9, an empty row is appended; with a limit of 6, the limit becomes 7. In
            // both cases a virtual row is then added.
            if (row == table.getIndiceMaxLigneSelectionnable()) {
                if (table.getIndiceMaxLigneSelectionnable() == table.getTable().getRowCount() - 1) {
                    table.ajouterLigneVide();
                }
                else {
                    table.setIndiceMaxLigneSelectionnable(
                        table.getIndiceMaxLigneSelectionnable() + 1);
                }
                table.ajouterLigneVirtuelle();
            }
        }
        // celluleModifiee runs before fireTableCellUpdated, so the WDTable sees the change before
        // listeners are notified.
        table.celluleModifiee(row, col);
        fireTableCellUpdated(row, col);
    }

    public Object getValueAt(int row, int col){
        Object tmp = "";


        // An out-of-range row, including a negative one, reads as an empty string without touching
        // the list.
        if (row < 0 || row >= rows.size()){
            tmp = "";
        }
        else{
            TableRow r = (TableRow)rows.get(row);
            if (r != null){
                tmp = r.getValue(col);
            }
            else{
                tmp = "";
            }
        }
        return tmp;
    }

    public void appendRow(String[] c){
        try{
            TableRow r = new TableRow(this, c);
            rows.add(r);
            int i = rows.size() - 1;
            table.ligneAjoutee();
            fireTableRowsInserted(i, i);

        }
        catch(ArrayIndexOutOfBoundsException ne){
            return;
        }
    }

    public void appendRow(TableRow r){
        try{
            rows.add(r);
            int i = rows.size() - 1;
            table.ligneAjoutee();
            fireTableRowsInserted(i, i);

        }
        catch(ArrayIndexOutOfBoundsException ne){
            return;
        }
    }

    public void setRowCount(int nombreLigne){
        try{
            int valeurActuelle = rows.size();
            if (nombreLigne == valeurActuelle){
                return;
            }
            else if (nombreLigne < valeurActuelle){
                // Shrinking keeps a copy of the first nombreLigne rows. For example, going from 8
                // rows to 5 drops rows 5 to 7 and fires a delete for 5 to 7.
                rows = new ArrayList(rows.subList(0, nombreLigne));
                fireTableRowsDeleted(nombreLigne, valeurActuelle - 1);
            }
            else if (nombreLigne > valeurActuelle){
                while(rows.size() < nombreLigne){
                    // Growing appends rows built with the flag true, then fires a single insert
                    // for the new range; for example, going from 3 rows to 6 fires an insert for 3
                    // to 5.
                    TableRow r = new TableRow(this,this.getColumnCount(), true);
                    rows.add(r);
                }
                fireTableRowsInserted(valeurActuelle, nombreLigne - 1);
            }
        }
        catch(Exception ne){}
    }

    public int getColumnCount(){
        // Read from the JTable on each call, so the model holds no column state of its own.
        return table.getTable().getColumnCount();
    }

    public int getRowCount(){
        return rows.size();
    }

    public Color getCellForeground(int row, int col){
        try{
            TableRow r = (TableRow)rows.get(row);
            return r.getCellForeground(col);
        }
        catch (ArrayIndexOutOfBoundsException ne){
            return null;
        }
    }

    public void setCellForeground(int row, int col, Color c){
        try{
            TableRow r = (TableRow)rows.get(row);
            r.setCellForeground(c, col);
      // The colour and font setters repaint the whole JTable instead of firing a model event.
      table.getTable().repaint();
        }
        catch(ArrayIndexOutOfBoundsException ne){
            return;
        }
    }


    public void setCellBackground(int row, int col, Color c){
        try{
            TableRow r = (TableRow)rows.get(row);
            r.setCellBackground(c,col);
      table.getTable().repaint();
        }
        catch(ArrayIndexOutOfBoundsException ne){
            return;
        }
    }

    public Color getCellBackground(int row, int col){
        try{
            TableRow r = (TableRow)rows.get(row);
            return r.getCellBackground(col);
        }
        catch(ArrayIndexOutOfBoundsException ne){
            return null;
        }
    }


    public Font getCellFont(int row, int col){
        try{
            TableRow r = (TableRow)rows.get(row);
            return r.getCellFont(col);
        }
        catch(ArrayIndexOutOfBoundsException ne){
            return null;
        }
    }

    public void setCellFont(int row, int col, Font ff){
        try{
            TableRow r = (TableRow)rows.get(row);
            r.setCellFont(ff,col);
            table.getTable().repaint();
        }
        catch(ArrayIndexOutOfBoundsException ne){
            return;
        }
    }
    /**
     *  Methode sortByColumn.<br>
     *  Trie la table selon une colonne donnee
     *
     *  @param col indice de la colonne
     */
    public void sortByColumn(int col){
        // A negative column index, or one at or beyond the column count, is ignored.
        if ((col < 0) || (col >= this.getColumnCount())){
            return;
        }
        else{
        	// Sorts the list in place using the table's ascending flag; no table event is fired
        	// here.
        	Collections.sort(rows,new RowComparator(RowTableModel.this,col,table.getTriAsc()));
        }
    }

    public TableRow getRow(int index){
        // An out-of-range index returns a new row that is not part of the list, so changes made to
        // it are not kept.
        if (index < 0 || index  >= rows.size()){
            return new TableRow(this,this.getColumnCount());
        }
        else{
            return (TableRow)rows.get(index);
        }
    }

    public void appendBlankRow(){
        int colcnt = this.getColumnCount();
        // With no columns yet, the blank row gets 20 cells.
        if (colcnt == 0){
           colcnt = 20;
        }

        TableRow row;
        // A table with isMemoire true gets a TableRow built with the flag true; any other table
        // gets an ObjectTableRow with record number -1, marked as a virtual line.
        if (table.isMemoire()) {
            row = new TableRow(this, colcnt,true);
        } else {
            row = new ObjectTableRow(this, colcnt,-1);
            row.setVirtualLine(true);
        }

        this.appendRow(row);
    }

public ObjectTableRow getLastRow() {
	// Reads the row at the selectable limit minus one and casts it, so that entry must be an
	// ObjectTableRow.
	return (ObjectTableRow)rows.get(table.getIndiceMaxLigneSelectionnable()-1);
}

public ObjectTableRow getFirstRow(){
	return (ObjectTableRow)rows.get(0);
}

public ObjectTableRow getVirtualRow(int recNo) {
	return (ObjectTableRow)rows.get(recNo);
	
}

public ObjectTableRow createVirtualRow(int recNo) {
	return new ObjectTableRow(this, table.getColumnCount(),recNo);
}

public final ObjectTableRow createRow(String[] content,int recNo,WDObjet source) {
	return new ObjectTableRow(this,content,recNo,source);
}

/**
 * Static package-level accessor for the WDTable behind a model.
 */
static WDTable getTable(RowTableModel model) {
	return model.table;
}
}
