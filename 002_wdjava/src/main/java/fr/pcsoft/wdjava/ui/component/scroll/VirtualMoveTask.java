package fr.pcsoft.wdjava.ui.component.scroll;

import fr.pcsoft.wdjava.core.encoding.ActionTimer;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.hf.jni.WDExceptionJNI;
import fr.pcsoft.wdjava.database.hf.rmi.HFRemoteException;

class VirtualMoveTask extends ActionTimer {

  final VirtualScrollOwner owner;

  public VirtualMoveTask(VirtualScrollOwner owner,int interval) {
    super(interval);
    this.owner=owner;
  }

  @Override
  public void tick() {
    try {
      // Deplacement virtuel du curseur avec une marge de 1.5 sur le nombre connu
      long objectif=(long)(Math.max(1000,owner.recordCount)*1.5);
      long nb=owner.source.getConnection().tableVirtualMove(owner.source.getTableHandle(),owner.cursor.getHandle(),objectif,0);
      if (nb<objectif) {
        // On a atteint la fin
        owner.markEndReached();
      }
      owner.recordCount+=nb;
      owner.setScrollMaximum(owner.computeScrollMaximum());

      // Plus d'enregistrements que de lignes : on recharge si le modele n'est pas plein
      if (owner.recordCount>owner.component.getRowCount()) {
        if (owner.component.getElementsCount()<owner.getDisplayableCount(false)) {
          owner.reloadFrom(owner.getFirstVisibleRow());
        }
      }
    } catch (HFRemoteException ex) {
      WDErreurManager.reportException(ex);
    } catch (WDExceptionJNI ex) {
      WDHF_Manager.handleJniException(ex,owner.source.getConnection());
    }
  }

}
