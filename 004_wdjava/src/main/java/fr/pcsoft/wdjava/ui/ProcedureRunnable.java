/*
 * Runnable that runs a stored procedure and then the owner's handler. If the owner's map from
 * ProcedureOwner.access$000 exists and holds a procedure under id, that procedure runs with
 * params. ProcedureOwner.access$100 is then called with the saved context entry and the same
 * params. A WDException from either step propagates out of run.
 */
package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexteEntry;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDProcedure;

class ProcedureRunnable implements Runnable {
    final int id;
    final WDObjet[] params;
    final WDContexteEntry pcode;
    final ProcedureOwner owner;

    ProcedureRunnable(ProcedureOwner owner, int id, WDObjet[] params, WDContexteEntry pcode) {
        this.owner = owner;
        this.id = id;
        this.params = params;
        this.pcode = pcode;
    }

    public void run() {
        try {
            // A missing map or id skips only the procedure step; the handler call still happens.
            if (ProcedureOwner.access$000(owner) != null) {
                WDProcedure procedure = (WDProcedure) ProcedureOwner.access$000(owner)
                        .get(id);
                try {
                    if (procedure != null) {
                        procedure.executer(params);
                    }
                } catch (WDException e) {
                    throw e;
                }
            }
            ProcedureOwner.access$100(owner, pcode, params);
        } catch (WDException e) {
            throw e;
        }
    }
}
