/*
 * Visitor that declares the global values of each visited WDModeleChamp inside an execution
 * context opened with code 1116. Other fields and window events are ignored.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

class GlobalChampDeclarer implements ChampVisitor {
    final WDAbstractFenetre fenetre;

    GlobalChampDeclarer(WDAbstractFenetre fenetre) {
        this.fenetre = fenetre;
    }

    public void onFenetreEvent(ElementIhm base) {
    }

    public void applyToChamp(ChampConteneur base) {
        if (base instanceof WDModeleChamp) {
            ((WDAppelContexte.getContexte())).initPCode(1116, ((WDModeleChamp) base));
            // finPCode sits in finally, so the context opened by initPCode is closed even when
            // declarerGlobale throws.
            try {
                ((WDModeleChamp) base).declarerGlobale();
            } finally {
                ((WDAppelContexte.getContexte())).finPCode();
            }
        }
    }
}
