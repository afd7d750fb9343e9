/*
 * Runs a for-each loop over an XmlAttributeCollection. It reuses the generic collection traversal
 * and adds one check: the loop variable must have the attribute type code. The constructor passes
 * the traversal settings to the superclass and keeps the collection being traversed.
 */
package fr.pcsoft.wdjava.framework.xml.dino;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.collection.WDList;
import fr.pcsoft.wdjava.framework.encoding.ValueConverter;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.pourtout.collection.CollectionTraversal;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

class AttributeTraversal extends CollectionTraversal {

	/**
	 * Collection that created this traversal through creerParcours.
	 */
	final XmlAttributeCollection owner;
	AttributeTraversal(XmlAttributeCollection owner,WDList pGenerateur, WDObjet pVariableParcoursSource, WDObjet pFiltre, WDObjet pVariableResultat,
						 boolean pDansEnsemble, boolean pUneSeuleFois) {
		super(pGenerateur, pVariableParcoursSource, pFiltre, pVariableResultat, pDansEnsemble, pUneSeuleFois);
		this.owner = owner;
	}

	@Override
	protected void validateVarType() {
		// Vérification de la compatibilité de type
		super.validateVarType();
		// 2005 is the same code that XmlAttributeCollection.getTypeElement returns. A loop
		// variable of any other type raises an error that names its own type and the expected one.
		if (traversalVariable.getTypeVarExt() != 2005) {
			WDErreurManager.raiseError(WDMSG.formatMessage(sEL, traversalVariable.getNomType(),ValueConverter.getTypeName(2005)));
		}
	}

	// Décodage des chaînes chiffrées (XOR)
	private static char[] toChars(String s) {
		char[] cs = s.toCharArray();
		if (cs.length < 2) {
			cs[0] ^= 0x5a;
		}
		return cs;
	}

	/**
	 * Each character is XORed with a key chosen by its position modulo 5, so the keys repeat every
	 * five characters. The result is interned.
	 */
	private static String decr(char[] cs) {
		int length = cs.length;
		for (int i = 0; i < length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 99;
					break;
				case 1:
					key = 27;
					break;
				case 2:
					key = 14;
					break;
				case 3:
					key = 30;
					break;
				default:
					key = 90;
					break;
			}
			cs[i] = (char) (cs[i] ^ key);
		}
		return new String(cs).intern();
	}

	/**
	 * Message template passed to WDMSG.formatMessage in validateVarType. It is computed once, when
	 * the class loads.
	 */
	private static final String  sEL = decr(toChars(""));

}
