/*
 * Adds one extra check to a collection traversal over a JNIContainer's elements: the loop variable
 * must be able to hold the container's element class. The constructor forwards every traversal
 * argument unchanged to CollectionTraversal and keeps the container for validate(). validate()
 * runs the base checks first, then reports any mismatch through WDErreurManager.
 */
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.iteration.CollectionTraversal;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.collection.TraversableCollection;

class TraversalTypeCheck extends CollectionTraversal {
	final JNIContainer owner;
	
	TraversalTypeCheck(JNIContainer outer, TraversableCollection cible, WDObjet objValDebut, WDObjet objValFin, WDObjet objValPas, boolean bBidirectionnel, boolean bCycle) {
		super(cible,objValDebut, objValFin, objValPas, bBidirectionnel, bCycle);
		owner=outer;
	}
	
	/**
	 * The error text is formatted from messageKey with the variable's type name and the
	 * container's element type code, rendered by NumberUtils.format.
	 */
	@Override
	protected void validate() {
		super.validate();
		// The traversal variable must accept the container's element type
		if (variable.checkType(owner.getElementClass()) == null) {
			WDErreurManager.handleError(Messages.format(messageKey,variable.getNomType(),NumberUtils.format(owner.getElementType())));
		}
	}
	
	/**
	 * Resolved once in the static initializer and used only by validate().
	 */
	private static final String messageKey;
	
	static {
		final char[] encoded=decodeChars("");
		messageKey=decodeString(encoded);
	}
	
	private static char[] decodeChars(String str) {
		char[] values=str.toCharArray();
		if(values.length<2)
			values[0]^=0x61;
		return values;
	}
	
	// Reverses the XOR obfuscation of the string constant
	private static String decodeString(char[] charValues) {
		// XORs each character with a constant picked by index modulo 5, changing the array in
		// place, then interns the result.
		for(int i=0, max=charValues.length;i<max;i++) {
			char c=charValues[i];
			switch(i%5) {
				case 0:
					c^=54;
					break;
				case 1:
					c^=86;
					break;
				case 2:
					c^=28;
					break;
				case 3:
					c^=79;
					break;
				default:
					c^=97;
					break;
			}
			charValues[i]=c;
		}
		return new String(charValues).intern();
	}
}
