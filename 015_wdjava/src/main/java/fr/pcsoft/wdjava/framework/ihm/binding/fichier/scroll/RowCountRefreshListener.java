package fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroll;

import fr.pcsoft.wdjava.framework.exception.RemoteWDException;
import fr.pcsoft.wdjava.framework.exception.SerializableWDException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Classe utilisée pour recompter les enregistrements pendant un remplissage en cours
 */
class RowCountRefreshListener implements ActionListener {

    final private FichierScroller scroller;

    RowCountRefreshListener(FichierScroller scroller) {
        this.scroller = scroller;
    }

    /*
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e) {
        try {
            long nbEnStock = scroller.source.getDriver().getNbEnrWhileFilling(scroller.source.getHandle());
            if (nbEnStock >= 0) {
                // Si le nombre ramené est >=0 il represente le nombre final
                scroller.onFillingComplete();
            }
            scroller.nbEnreg = Math.abs((int) nbEnStock);
            scroller.updateScroll(scroller.isRefreshForced());
            // Si tous les enregistrements sont déjà affichés, on ne refresh pas
            if (scroller.nbEnreg <= scroller.binding.getNbEnregAffiche()) {
                return;
            }
            if (scroller.binding.getNbEnregAffiche() < scroller.getCapacity(false)) {
                scroller.refreshFrom(scroller.getFirstDisplayedIndex());
            }
        } catch (RemoteWDException e1) {
            WDErreurManager.handleError(e1);
        } catch (SerializableWDException e2) {
            WDErreurManager.handleException(e2);
        }
    }
}
