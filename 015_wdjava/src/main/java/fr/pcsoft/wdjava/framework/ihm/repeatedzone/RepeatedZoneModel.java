/*
 * Row-level operations a repeated zone model adds to CollectionModele, including placement offset
 * tracking.
 */
package fr.pcsoft.wdjava.framework.ihm.repeatedzone;

import fr.pcsoft.wdjava.framework.ihm.CollectionModele;
import fr.pcsoft.wdjava.framework.ihm.RuptureContext;

public interface RepeatedZoneModel
		extends CollectionModele {
	
	void clearRows();
	
	void insertRow(RuptureContext pRow, boolean modeAdd);
	
	void insertRowAt(RuptureContext pRow, int pRowNum, boolean modeInsert);
	
	/**
	 * Each entry is a 1-based column number, negative for descending, as RowComparator reads it.
	 */
	boolean sortByColumns(int[] sortDefinition);
	
	void removeRow(int index, boolean execRepetee);
	
	void moveRow(int rowNum1, int rowNum2);
	
	void swapRows(int rowNum1, int rowNum2);
	
	Object saveState();
	
	void placeRow(int row, int column);
	
	int getOffset();
	
	int getRemainingCount();
	
}
