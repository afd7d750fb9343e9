package fr.pcsoft.wdjava.ui.composants.liste.fichier;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hyperfile.ValueConverter;
import fr.pcsoft.wdjava.database.hf.jni.WDExceptionJNI;
import fr.pcsoft.wdjava.database.hf.rmi.RmiException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener du déclenchement du parcours virtuel de la table par le gestionnaire de page virtuelle.
 *
 */
class VirtualMoveListener implements ActionListener {
   final FileScroller scroller;

   /**
    * Constructeur.<br>
    *
    * @param scroller référence au scroller parent.
    */
   VirtualMoveListener(final FileScroller scroller) {
      this.scroller = scroller;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void actionPerformed(final ActionEvent e) {
      // On recherche le temps en mS à allouer pour le move virtual en fonction du nombre de fiche déjà lu
      final long moveTimer = (long) (Math.max(1000, this.scroller.recordCount) * 1.5); // 1500 ms par tranche de 1000 fiches
      try {
         final long retour = this.scroller.fileAccess.getSession().tableVirtualMove(this.scroller.fileAccess.getFileId(), this.scroller.fileRef.getKey(), moveTimer, 0);
         if (retour < moveTimer) {
            // On arrête le timer de déclenchement
            this.scroller.finishFill();
         }

         // Et on cumule le nombre de fiches lues
         this.scroller.recordCount += retour;
         // On force le rafraichissement
         this.scroller.refreshDisplay(this.scroller.getDisplayCount());
         // On peut ensuite recalculer la zone affichée
         if (this.scroller.recordCount > this.scroller.listView.getNbLigneAffiche()) {
            // On gère l'incrémentation automatique
            if (this.scroller.listView.getNbEnregAffiche() < this.scroller.getMaxRecords(false)) {
               this.scroller.scrollTo(this.scroller.getScrollPosition());
            }
         }
      } catch (RmiException e1) {
         WDErreurManager.handleException(e1);
      } catch (WDExceptionJNI e1) {
         ValueConverter.handleJniException(e1, this.scroller.fileAccess.getSession());
      }
   }
}
