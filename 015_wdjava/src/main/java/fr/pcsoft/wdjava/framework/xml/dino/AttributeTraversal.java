/*
 * Iterates the attributes of an XmlAttributeList for a for-each loop, leaving positioning over the
 * given element source to WDParcoursBase and keeping the list as owner. Its one added rule is that
 * the loop variable must have extended type 2005, the code XmlAttributeList.getTypeElement
 * returns.
 */
package fr.pcsoft.wdjava.framework.xml.dino;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.element.WDElementSource;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.pourtout.impl.WDParcoursBase;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.util.WDUtil;

class AttributeTraversal extends WDParcoursBase {

	/**
	 * Attribute list that built this traversal; set once by the constructor.
	 */
	final XmlAttributeList owner;

	AttributeTraversal(XmlAttributeList nwner, WDElementSource aSource, WDObjet premier, WDObjet fin, WDObjet pas, boolean avance, boolean ovf) {
		super(aSource, premier, fin, pas, avance, ovf);
		this.owner = nwner;
	}

	@Override
	protected void checkTypeVar() {
		super.checkTypeVar();
		// Runs after the base check; a loop variable of any extended type other than 2005 raises
		// an error naming its type and the expected one.
		if (this.variable.getTypeVarExt() != 2005) {
			WDErreurManager.raiseErrorMessage(WDMSG.formatMessageArgs(message,this.variable.getNomType(),WDUtil.getTypeName(2005)));
		}
	}

	private static final String message = decode(prepare(""));

	// Prépare une chaîne chiffrée avant décodage
	private static char[] prepare(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x3e;
		}
		return chars;
	}

	// Décode une chaîne chiffrée par XOR
	private static String decode(char[] chars) {
		// Each character is XORed with a key picked by its index modulo 5, e.g. index 7 gives 7 %
		// 5 = 2 and key 124; interning makes the result a shared constant.
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 103;
					break;
				case 1:
					key = 80;
					break;
				case 2:
					key = 124;
					break;
				case 3:
					key = 17;
					break;
				default:
					key = 62;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
