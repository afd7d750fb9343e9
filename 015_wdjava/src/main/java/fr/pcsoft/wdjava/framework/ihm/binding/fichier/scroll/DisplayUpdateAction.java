/*
 * Action listener that, on each event, asks the owning FichierScroller's view to refresh its
 * display through majAffichage.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DisplayUpdateAction implements ActionListener {
    final FichierScroller owner;

    DisplayUpdateAction(FichierScroller _owner) {
        this.owner = _owner;
    }

    @Override
    public void actionPerformed(ActionEvent _event) {
        owner.view.majAffichage();
    }
}
