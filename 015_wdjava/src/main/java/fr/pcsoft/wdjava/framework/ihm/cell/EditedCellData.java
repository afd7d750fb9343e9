package fr.pcsoft.wdjava.framework.ihm.cell;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;

public class EditedCellData 
extends CellData{
	private int rowIndex = -1;
	private WDObjet editedValue = null;
		
	public EditedCellData(RowModelBase owner,int nbColonne, int rowIndex){
		super(owner,nbColonne);
		this.rowIndex = rowIndex;
	}
	
	public EditedCellData(RowModelBase owner, Object values[], int p_rowIndex, WDObjet p_valeurCelluleEnEdition) {
		super(owner,values);
		rowIndex = p_rowIndex;
		editedValue = p_valeurCelluleEnEdition;
	}
	
	@Override
	public void clear(){
		super.clear();
		editedValue = null;
	}
	
	public WDObjet getEditedValue(){
		if (editedValue != null){
			return editedValue;
		}
		return new WDChaine();
	}
	
	public void setEditedValue(WDObjet p_valeur){
		editedValue = p_valeur.getClone();
	}
	/*
	 * @see fr.pcsoft.wdjava.framework.ihm.cell.CellData#isEditable()
	 */
	@Override
	public boolean isEditable(){
		return true;
	}
	
	/**
	 * Met à jour l'index de ligne
	 * @param newRowIndex La nouvelle valeur
	 */
	public void setRowIndex(int newRowIndex){
		rowIndex = newRowIndex;
	}
	
	/**
	 * Retourne l'index de ligne de cette cellule
	 * @return l'index de ligne de cette cellule
	 */
	public int getRowIndex(){
		return rowIndex;
	}	
}
