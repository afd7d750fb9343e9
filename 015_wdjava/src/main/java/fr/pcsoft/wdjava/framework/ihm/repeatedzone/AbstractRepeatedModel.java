/*
 * Shared row logic for repeated zone models, built on collection operations it calls but does not
 * define. An offset counter, shared by the insert and remove methods, counts rows already placed.
 * getRemainingCount reports the elements beyond that offset.
 */
package fr.pcsoft.wdjava.framework.ihm.repeatedzone;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.RuptureContext;

public abstract class AbstractRepeatedModel
		implements RepeatedZoneModel {
	private int offset = 0;
	
	@Override
	public int getOffset() {
		return offset;
	}
	
	@Override
	public int getRemainingCount() {
		// Clamped at zero, so an offset of 5 with 3 elements reports 0 rather than -2.
		return Math.max(0, getNbElements() - getOffset());
	}
	
	@Override
	public void insertRow(RuptureContext pRow, boolean modeAdd) {
		// Outside add mode the offset always advances; in add mode it advances only while elements
		// remain past it. The row is appended either way.
		if (!modeAdd) {
			offset++;
		} else {
			if (getRemainingCount() > 0)
				offset++;
		}
		
		ajouterElement(pRow);
	}
	
	@Override
	public void insertRowAt(RuptureContext pRow, int pRowNum, boolean modeInsert) {
		if (!modeInsert) {
			offset++;
		} else {
			if (getRemainingCount() > 0)
				offset++;
		}
		
		remplacerElement(pRow, pRowNum);
		
	}
	
	@Override
	public boolean sortByColumns(int[] sortDefinition) {
		trier(new RowComparator(this, sortDefinition));
		return true;
	}
	
	@Override
	public void viderElements() {
		offset = 0;
	}
	
	@Override
	public void removeRow(int index, boolean execRepetee) {
		// Unless execRepetee is set, only rows before the offset are removed: with offset 3, index
		// 1 lowers it to 2 and is deleted, while index 5 is ignored.
		if (!execRepetee) {
			if (index < getOffset()) {
				offset = Math.max(0, offset - 1);
			} else {
				return;
			}
		}
		
		supprimerElement(index);
	}
	
	@Override
	public void moveRow(int rowNum1, int rowNum2) {
		
		RuptureContext row = (RuptureContext) getElement(rowNum1);
		
		// Forward moves write at rowNum2 + 1 before removing the source; backward moves remove
		// first. Both steps apply the offset rules above.
		if (rowNum1 < rowNum2) {
			insertRowAt(row, rowNum2 + 1, false);
			removeRow(rowNum1, false);
		} else {
			removeRow(rowNum1, false);
			insertRowAt(row, rowNum2, false);
		}
	}
	
	@Override
	public void swapRows(int rowNum1, int rowNum2) {
		RuptureContext row1 = (RuptureContext) getElement(rowNum1);
		RuptureContext row2 = (RuptureContext) getElement(rowNum2);
		
		insererElement(row1, rowNum2, true);
		insererElement(row2, rowNum1, true);
	}
	
	@Override
	public int findRow(int column, String value, boolean exactSearch, int startRow) {
		startRow = Math.max(0, startRow);
		
		int nb = getNbElements();
		
		// value must not be null. Both sides are lowercased, so "ab" matches "ABC" in prefix mode.
		// Null rows and null values are skipped, and -1 means no match.
		value = value.toLowerCase();
		for (int i = startRow; i < nb; i++) {
			RuptureContext row = (RuptureContext) getElement(i);
			if (row != null) {
				WDObjet row_value = row.getValeurAttribut(column);
				if (row_value != null) {
					String str_row_value = row_value.getString().toLowerCase();
					if (exactSearch) {
						if (str_row_value.equals(value)) {
							return i;
						}
					} else {
						if (str_row_value.startsWith(value)) {
							return i;
						}
					}
				}
			}
		}
		return -1;
	}
	
}
