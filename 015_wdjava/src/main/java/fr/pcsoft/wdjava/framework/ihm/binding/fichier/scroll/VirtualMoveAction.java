/*
 * Advances the owner's table by a virtual move through its cursor's access layer and adds the
 * distance moved to pendingCount. A move shorter than requested ends the scroll. The scroll bar is
 * then updated, and the current page is reloaded when the count exceeds the displayed lines while
 * the page is not yet full. Remote and serializable errors go to the error manager.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroll;

import fr.pcsoft.wdjava.framework.exception.SerializableWDException;
import fr.pcsoft.wdjava.framework.exception.RemoteWDException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VirtualMoveAction implements ActionListener {
    final FichierScroller owner;

    VirtualMoveAction(FichierScroller _owner) {
        this.owner = _owner;
    }

    @Override
    public void actionPerformed(ActionEvent _event) {
        // The request grows with the count: a count of 4000 requests 6000, and any count up to
        // 1000 requests 1500.
        long toMove = Math.max(1000, owner.pendingCount);
        toMove = (long) (toMove * 1.5);

        try {
            long moved = owner.cursor.getAccess().tableVirtualMove(owner.cursor.getContext(), owner.handle.getDescriptor(), toMove, 0);

            // Moving fewer records than requested is treated as reaching the end.
            if (moved < toMove) {
                owner.finishScroll();
            }

            owner.pendingCount = (int) (owner.pendingCount + moved);

            owner.updateScroll(owner.isPendingAllowed());

            // si on a peu d'éléments, inutile de tout réafficher
            if(owner.pendingCount > owner.view.getNbLigneAffiche() && owner.view.getNbEnregAffiche() < owner.getRowsForDisplay(false)) {
                // On repositionne la vue sur le début de la page courante  (MAJ des enregistrements)
                owner.setFirstVisibleIndex( owner.getFirstVisibleIndex() );
            }
        }
        catch (RemoteWDException e) {
            WDErreurManager.handleRemoteException(e);
        }
        catch (SerializableWDException e) {
            WDErreurManager.handleSerializableException(e);
        }
    }
}
