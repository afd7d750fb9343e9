package fr.pcsoft.wdjava.framework.sms;

import fr.pcsoft.wdjava.framework.projet.ProjectCloseListener;

/**
 * Project-close callback that releases the shared SMS service when the project is closed.
 */
final class ProjetCloseListener implements ProjectCloseListener {
    public void onFermetureProjet() {
        SmsService.release();
    }
}
