/*
 * Reacts to an action event by marking its ProgressDialog as cancelled through the static
 * ProgressDialog.setCancelled.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FlagSetterListener implements ActionListener {
    
    private final ProgressDialog aProgressDialog;
    
    FlagSetterListener(ProgressDialog progressDialog) {
        aProgressDialog = progressDialog;
    }
    
    public void actionPerformed(ActionEvent event) {
        ProgressDialog.setCancelled(aProgressDialog, true);
    }
    
}
