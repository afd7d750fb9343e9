/*
 * Traverses a WDCollection through the generic SourceParcours, passing the collection both as
 * itself and as its WDCollectionApi source. When traversal starts, it checks that the loop
 * variable can hold the collection's element class. If it cannot, it raises an error naming the
 * variable's type and the collection's limit. The message key is decoded once at class load.
 */
package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.base.SourceParcours;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;

/**
 * Parcours d'une collection avec vérification du type de la variable de parcours
 * 
 *
 */
class CollectionParcours extends SourceParcours
{
	final WDCollection collection;

	private final static String messageKey = decodeXor(toXorChars("" )); //$NON-NLS-1$

	/**
	 * Construction du parcours de la collection
	 */
	CollectionParcours( WDCollection collection, WDCollectionApi source, WDObjet dep, WDObjet fin, WDObjet condDebut, boolean sens, boolean depart ) {
		super(source, dep, fin, condDebut, sens, depart);
		this.collection = collection;
	}

	/**
	 * Initialisation du début du parcours
	 */
	@Override
	protected void debutParcours() {
		super.debutParcours();
		// checkType returns null when the variable's type is incompatible; any non-null result
		// lets the traversal go on.
		if( variable.checkType(collection.getElementClass())==null ) {
			WDErreurManager.raiseError( MessageFormatter.format(messageKey, variable.getNomType(),NumberUtils.intToString(collection.getLimit()) ) ); 
		}
	}
	
	//-------------------------------------------------------------------------//
	// code obfusqué ci dessous
	//-------------------------------------------------------------------------//

	private static char[] toXorChars(String s) {
		char[] ca = s.toCharArray();
		// Only a one-character array is altered here; empty or longer input passes through
		// unchanged.
		if (ca.length < 2 && ca.length > 0) {
			ca[0]^=0x2F;
		}
		return ca;
	}
	private static String decodeXor(char[] ca) {
		int fin = ca.length;
		for( int i=0; fin>i; i++) {
			int k=0;
			// The key repeats every five characters, e.g. index 7 gives 7%5=2 and so key 0x67; the
			// array is changed in place.
			switch (i%5) {
				case 0: k = 0x53; break;
				case 1: k = 0x60; break;
				case 2: k = 0x67; break;
				case 3: k = 0x79; break;
				default: k = 0x2F; break;
			}
			ca[i]^=k;
		}
		return new String(ca).intern();
	}
}
