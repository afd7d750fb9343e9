/*
 * Callback for HF data events that, before delegating to WDCallbackHF, wraps the first argument in
 * a WDSourceDonnees so the callback receives a data source.
 */
package fr.pcsoft.wdjava.database.model;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.exceptions.BaseException;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

final class HfCallbackWrapper extends WDCallbackHF {

    HfCallbackWrapper(WDCallback callback, WDHF_Contexte p_contexte) {
        super(callback, p_contexte);
    }

    // Wraps the first parameter in a data source before calling the callback.
    @Override
    protected WDObjet invokeCallback(int p_code, BaseException exception, final WDObjet... p_params) {
        // With no arguments the call is forwarded untouched.
        if (p_params.length > 0) {
            var usdo = new WDSourceDonnees();
            usdo.setValeur(p_params[0]);
            // Writes into the varargs array itself, so a caller that passed its own array sees the
            // replacement.
            p_params[0] = usdo;
        }
        return super.invokeCallback(p_code, exception, p_params);
    }
}
