/*
 * Copies one WDClasse member value into the Java field on classe that PooUtils.findField finds by
 * the resolved member name. When bCopieHomonymique is set, the name can come from a mapping, and
 * the field's existing object takes the value through opCopie instead of being replaced. Members
 * with copy option 1 are skipped, shared arrays and dynamic instances are assigned by reference,
 * and the WDVarNonAllouee.ref placeholder is ignored. A null or unallocated value frees the
 * field's current object; any other value is cloned.
 */
package fr.pcsoft.wdjava.core.oop;

import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.core.types.collection.tableau.Tableau;

import java.lang.reflect.Field;

@SuppressWarnings("unused")
class MemberFieldCopier implements fr.pcsoft.wdjava.core.Visitor<WDClasse.Membre> {

    final WDClasse classe;

    final boolean bCopieHomonymique;

    @SuppressWarnings("unused")
    MemberFieldCopier(WDClasse classe, boolean bCopieHomonymique) {
        this.classe = classe;
        this.bCopieHomonymique = bCopieHomonymique;
    }

    public void visit(WDClasse.Membre membre) {
        WDObjet memberObj = membre.m_refMembre;
        String strNomMembre = membre.m_strNomMembre;
        // Name resolution order: a non-empty m_strMapping wins, then a non-empty name that classe
        // maps for m_strNomMembreWL; otherwise m_strNomMembre is kept.
        if (bCopieHomonymique) {
            if (!StringComparator.isEmpty(membre.m_strMapping)) {
                strNomMembre = CalendarFactory.extraireNom(membre.m_strMapping,strings[2]);
            } else {
                String strMembreWL = classe.getNomMembreMapping(membre.m_strNomMembreWL);
                if (!StringComparator.isEmpty(strMembreWL)) {
                    strNomMembre = strMembreWL;
                }
            }
        }

        // A missing field only trips a debug assertion, and the member is then skipped without
        // error.
        Field fieldMembre = PooUtils.findField(classe.getClass(), strNomMembre);
        DebugAssert.assertNotNull(fieldMembre,strings[3]+strNomMembre+strings[1]);

        if (fieldMembre != null) {
            try {
                // Option 1 leaves the field untouched, but only once the field has been found.
                if (membre.m_nOptCopie == 1)
                    return;

                // Les tableaux partagés et les instances dynamiques sont affectés par référence
                if (memberObj instanceof Tableau) {
                    Tableau tableau = (Tableau) memberObj;
                    // An array is shared only when it is not a local instance, not associative,
                    // and the target is not a ClassInstanceMarker; otherwise it falls through to
                    // cloning.
                    if (!tableau.isInstanceLocale() && !(classe instanceof ClassInstanceMarker) && !tableau.isTableauAssociatif()) {
                        fieldMembre.set(classe, memberObj);
                        return;
                    }
                } else if (memberObj instanceof WDAbstractInstance
                        && ((WDAbstractInstance) memberObj).isInstanceDynamique()
                        && membre.m_nOptCopie != 2) {
                    // A dynamic instance is shared unless the copy option is 2, which sends it
                    // down the clone path.
                    fieldMembre.set(classe, memberObj);
                    return;
                }

                if (memberObj == WDVarNonAllouee.ref) {
                    return;
                }
                if (memberObj != null && memberObj.isAllloue()) {
                    WDObjet clone = memberObj.getClone();
                    if (bCopieHomonymique) {
                        // The field must already hold an object here: it keeps its identity and
                        // receives the clone's value.
                        WDObjet varExistante = (WDObjet)fieldMembre.get(classe);
                        varExistante.opCopie(clone);
                    } else {
                        fieldMembre.set(classe, clone);
                    }
                } else {
                    // With a null or unallocated source, the object already in the field is freed
                    // rather than replaced.
                    WDObjet varExistante = (WDObjet)fieldMembre.get(classe);
                    varExistante.liberer();
                }
            } catch (IllegalAccessException e) {
                // A reflection access failure is logged and this member is skipped, so the visit
                // never throws it.
                DebugAssert.logError(strings[0]+strNomMembre+strings[4],e);
            }
        }
    }

    // décodage des chaînes obfusquées de ce fichier
    private static char[] toXorChars(String str) {
        char[] cStr = str.toCharArray();
        if (cStr.length<2) {
            cStr[0]^= 12;
        }
        return cStr;
    }
    private static String fromXorChars(char[] cStr) {
        for(int i=0,length=cStr.length;i<length;i++) {
            int n;
            switch(i%5) {
                case 0: n=22; break;
                case 1: n=38; break;
                case 2: n=83; break;
                case 3: n=126; break;
                default: n=12; break;
            }
            cStr[i]^= (char) n;
        }
        return new String(cStr).intern();
    }
    private final static String[] strings = new String[] { fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")) };

}
