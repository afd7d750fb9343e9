/*
 * Iterates a WDList like any ParcoursCollection, but raises a formatted error when the loop
 * variable's type differs from the element type of the owning ContactAccountList.
 */
package fr.pcsoft.wdjava.framework.contact;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.container.WDList;
import fr.pcsoft.wdjava.framework.encoding.ValueConverter;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.pourtout.parcours.ParcoursCollection;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

class ContactParcours extends ParcoursCollection {
    /**
     * Supplies the element type that checkType compares against.
     */
    final ContactAccountList owner;
    /**
     * Message template filled with the loop variable's type name and the expected type name.
     */
    private static final String message = decodeString(encodeChars(""));

    ContactParcours(ContactAccountList owner, WDList in_elemeClList, WDObjet in_elemNumPremier, WDObjet in_elemNb, WDObjet in_elemDansEnum, boolean in_bDecroissant, boolean bInutilise) {
        super(in_elemeClList, in_elemNumPremier, in_elemNb, in_elemDansEnum, in_bDecroissant, bInutilise);
        this.owner = owner;
    }

    @Override
    protected void checkType() {
        // The inherited checks run first; this adds only a comparison of the extended type code,
        // not of the type name.
        super.checkType();

        if (element.getTypeVarExt() != owner.getTypeElement())
            WDErreurManager.raiseError(WDMSG.formatMessage(message, element.getNomType(), ValueConverter.getTypeName(owner.getTypeElement())));
    }

    private static char[] encodeChars(String string) {
        final char[] chars = string.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x1c;
        }
        return chars;
    }

    /**
     * Uses the same cycling XOR with this file's own five keys, so index 4 uses 0x1c.
     */
    private static String decodeString(char[] chars) {
        int index = 0;
        for (int length = chars.length; (length = length) > index; index++) {
            chars[index] ^= ((index % 5) == 0) ? 0x6c :
                    (((index % 5) == 1) ? 0x30 :
                            (((index % 5) == 2) ? 0x48 :
                                    (((index % 5) == 3) ? 0x4a :
                                            0x1c)));
        }
        return new String(chars).intern();
    }
}
