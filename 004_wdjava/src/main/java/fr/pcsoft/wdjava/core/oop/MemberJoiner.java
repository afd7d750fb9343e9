/*
 * Appends the string form of each non-null member to buffer, with strSeparateur between entries.
 * nIndex is a one-slot counter shared with the caller, so a separator goes before every appended
 * member except the first.
 */
package fr.pcsoft.wdjava.core.oop;

@SuppressWarnings("unused")
class MemberJoiner implements fr.pcsoft.wdjava.core.Visitor<WDClasse.Membre> {

    final WDClasse classe;

    final int[] nIndex;

    final StringBuffer buffer;

    final String strSeparateur;

    @SuppressWarnings("unused")
    MemberJoiner(WDClasse classe, int[] nIndex, StringBuffer buffer, String strSeparateur) {
        this.classe = classe;
        this.nIndex = nIndex;
        this.buffer = buffer;
        this.strSeparateur = strSeparateur;
    }

    public void visit(WDClasse.Membre membre) {
        if (membre.m_refMembre != null) {
            if (nIndex[0] > 0) {
                buffer.append(strSeparateur);
            }
            buffer.append(membre.m_refMembre);
            nIndex[0]++;
        }
    }
}
