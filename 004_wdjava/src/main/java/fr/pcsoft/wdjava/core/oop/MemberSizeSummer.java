/*
 * Adds SizeConstants.sizeOfType of each non-null member's type code to nTaille[0], a one-slot
 * total the caller reads after the visit; null members add nothing.
 */
package fr.pcsoft.wdjava.core.oop;

import fr.pcsoft.wdjava.core.support.SizeConstants;

@SuppressWarnings("unused")
class MemberSizeSummer implements fr.pcsoft.wdjava.core.Visitor<WDClasse.Membre> {

    final WDClasse classe;

    final int[] nTaille;

    @SuppressWarnings("unused")
    MemberSizeSummer(WDClasse classe, int[] nTaille) {
        this.classe = classe;
        this.nTaille = nTaille;
    }

    public void visit(WDClasse.Membre membre) {
        if (membre.m_refMembre != null) {
            nTaille[0]+= SizeConstants.sizeOfType(membre.m_refMembre.getTypeVar());
        }
    }
}
