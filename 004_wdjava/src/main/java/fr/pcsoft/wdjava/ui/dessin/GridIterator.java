/*
 * Runs a loop over a GridCollection through the ParcoursCollection base. It keeps its own
 * reference to the grid so that, once base initialisation is done, it can check that the loop
 * variable's type code equals the grid's element type code. On a mismatch it raises an error
 * naming both types.
 */
package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.base.ParcoursCollection;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;

class GridIterator extends ParcoursCollection {
	
	/**
	 * Kept apart from the base's collection argument because init needs GridCollection's
	 * getTypeElement.
	 */
	final GridCollection gridCollection;
	
	private static final String errorMessage = decryptString(decryptChars(""));

	GridIterator(GridCollection gridCollection,
                IWDCollection start,
                WDObjet element,
                WDObjet to,
                WDObjet querySize,
                boolean doLoop,
                boolean limited) {
	    // Everything except the grid is passed to the base constructor in the order received.
	    super(start, element, to, querySize, doLoop, limited);
	    this.gridCollection=gridCollection;
	}

	@Override
	protected void init() {
		// Base initialisation runs before the check, which reads the inherited variable field.
		super.init();
		// Petite vérification pour s'assurer qu'il n'y a pas une 
		// erreur manifeste 
		if ( variable.getTypeVar() != gridCollection.getTypeElement()  ) {
			// The message gets the variable's actual type name and the expected type's name, which
			// CalendarFactory.getTypeName builds from the element type code.
			WDErreurManager.raiseError(MessageBuilder.formatMessage( errorMessage ,variable.getNomType(),CalendarFactory.getTypeName(gridCollection.getTypeElement())));
		}
	}

	private static char[] decryptChars(String str) {
		char[] chaine=str.toCharArray();
		if(chaine.length<2) {
			chaine[0]^=0x7e;
		}
		return chaine;
	}

	private static String decryptString(char[] str) {
		char r;
		for( int i=0,len=str.length; i<len; i++ ) {
			switch( i % 5 ) {
				case 0:
					r=112;
					break;
				case 1:
					r=90;
					break;
				case 2:
					r=72;
					break;
				case 3:
					r=81;
					break;
				default:
					r=126;
					break;
			}
			str[i]^=r;
		}
		return new String(str).intern();
	}

}
