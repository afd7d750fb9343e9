/*
 * Gives access to one WDTable row through its absolute index and its CellData: the whole row read
 * or written as tab-joined text, its display height, the value being edited, and single cells by
 * 1-based column; reads and writes first flush or stop an open editor.
 */
package fr.pcsoft.wdjava.framework.ihm.cell;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class TableRow 
extends TableRowBase{
    private CellData values = null;

    public TableRow(WDTable table, int rowIndex, CellData values) {
        super(table,rowIndex);
    
        this.values = values;
    }

    /**
     * Modifie la valeur de la ligne courante
     * La valeur est transmise après sa conversion en chaine 
     * (utilisation de WDObjet.getString())
     */
    public void setValeur(WDObjet wdo) {
        // A null value is passed on as an empty string.
        String chaine = "";
        if (wdo!=null){
            chaine = wdo.getString();
        }
        
        if (values != null){			
        	values.setValues(table.construitLigne(chaine));
			// Tells the model's listeners that only this row changed, so it is redrawn.
			table.getTableModele().fireTableRowsUpdated(rowIndex,rowIndex);
        }
    }
    
    public WDObjet getValeur(){
        // Flushing the open editor first makes toText include text typed but not yet committed.
        if (table.isLigneEditee(rowIndex,true)){// La ligne courante est en edition
        	table.majCelluleEnEdition();
        }
        if (values != null){
            return new WDChaine(values.toText());
        }
        return new WDChaine();
    }

    public void setHauteur(int i) {
        int firstIndex = table.getFirstIndex();
        // JTable row heights are indexed from the first shown row: with getFirstIndex() 10 and
        // rowIndex 13 the JTable row is 3; heights below 1 are raised to 1.
        int relIndex = rowIndex - firstIndex;
        if (relIndex>0 && relIndex < table.getRowCount()){
        	table.getTable().setRowHeight(relIndex,Math.max(1,i));
        }
    }

    public WDEntier getHauteur() {
        int firstIndex = table.getFirstIndex();
        int relIndex = rowIndex - firstIndex;
        if (relIndex>0 && relIndex < table.getRowCount()){
            return new WDEntier(table.getTable().getRowHeight(relIndex));
        } else {
            return new WDEntier(table.getTable().getRowHeight());
        }
    }

    public WDObjet getEditedValue() {
        // Of the classes shown, only EditedCellData returns true from isEditable, which the cast
        // relies on.
        if (values != null && values.isEditable()){
            return ((EditedCellData)values).getEditedValue();
        }
        return new WDChaine();
    }

    public WDObjet get(int i) {
        // Columns count from 1: i is valid from 1 to the JTable column count; otherwise an error
        // is signalled and null returned.
        if (i<1 || i>table.getTable().getColumnCount()){
            WDErreurManager.signalError(WDMSG.getMessage(lookupTexts[1],table.getNom().getString())+""+(rowIndex+1)+lookupTexts[2]+WDMSG.formatMessage(lookupTexts[0],""+i,getNom().getString(),"",String.valueOf(table.getTable().getColumnCount())));
            return null;
        }
        // Editing is stopped before the TableCell is built on this same CellData instance.
        table.stopperEdition();       
        return new TableCell(table,rowIndex,i,values);
    }

    public CellData _getLigneTable(){
        return values;
    }


    // Chaines de caractères encodées
    private static final String[] lookupTexts = {decodeXor(toXorChars("")), decodeXor(toXorChars("")), decodeXor(toXorChars(""))};

    private static char[] toXorChars(String keyword){
		char[] keywordChars = keyword.toCharArray();    	
		if (keywordChars.length<2){
			keywordChars[0]^=0x4B;
		}

    	return keywordChars;
    }
    
    private static String decodeXor(char[] keywordChars){
        // Each character is XORed with the mask entry at its index modulo 5, and the result is
        // interned.
        char[] mask = new char[]{0x60,0x19,0x4B,0x08,0x4B};
        int length = keywordChars.length;
        for (int i=0;i<length;i++){
            keywordChars[i] ^= mask[i % 5];
        }
        return new String(keywordChars).intern();
    }
}
