/*
 * Holds the first index of a two-index grid access and resolves the second one. GridCollection.get
 * sets rowIndex, already 0-based, on one shared instance, and get here passes both indices to
 * getCell, which does the bounds checks.
 */
package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVariable;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

class GridRowAccessor extends WDVariable {
	/**
	 * Written by GridCollection.get on each first-index access, so its value is the latest index
	 * given.
	 */
	int rowIndex=0;
	final GridCollection gridCollection;
	private static final String errorMessage = decryptString(decryptChars(""));

	GridRowAccessor(GridCollection gridCollection) {
		this.gridCollection=gridCollection;        
	}

	@Override
	public WDObjet get(int p_iIndiceCol) {
		// The second index is changed to 0-based as well: an access with 2 then 3 reaches
		// getCell(1, 2).
		return gridCollection.getCell(rowIndex,p_iIndiceCol-1);
	}

	@Override
	public void release() {
	}

	@Override
	public WDObjet getRefProxy() {
		// A row cannot be taken as a reference; this always raises an error.
		WDErreurManager.raiseError(MessageBuilder.formatMessage( errorMessage  ));
		return null;
	}

	private static char[] decryptChars(String str) {
		char[] chaine=str.toCharArray();
		if(chaine.length<2) {
			chaine[0]^=0x41;
		}
		return chaine;
	}

	private static String decryptString(char[] str) {
		char r;
		for( int i=0,len=str.length; i<len; i++ ) {
			switch( i % 5 ) {
				case 0:
					r=26;
					break;
				case 1:
					r=39;
					break;
				case 2:
					r=127;
					break;
				case 3:
					r=52;
					break;
				default:
					r=65;
					break;
			}
			str[i]^=r;
		}
		return new String(str).intern();
	}

}
