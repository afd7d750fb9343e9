package fr.pcsoft.wdjava.ui.composants.liste.fichier;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hyperfile.ValueConverter;
import fr.pcsoft.wdjava.database.hf.jni.WDExceptionJNI;
import fr.pcsoft.wdjava.database.hf.rmi.RmiException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener du déclenchement de comptage des informations par le gestionnaire de page virtuelle.
 *
 */
class RecordCountListener implements ActionListener {
   final FileScroller scroller;

   /**
    * Constructeur.<br>
    *
    * @param scroller référence de la liste associée.
    */
   RecordCountListener(final FileScroller scroller) {
      this.scroller = scroller;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void actionPerformed(final ActionEvent e) {
      try {
         final long nbEnregLus = this.scroller.fileAccess.getSession().getNbEnrWhileFilling(this.scroller.fileAccess.getFileId());
         // Si on a compté tous les enregistrements
         if (nbEnregLus >= 0) {
            // On arrête le timer de déclenchement
            this.scroller.finishFill();
         }
         // Et on garde le nombre d'enregistrement lu
         this.scroller.recordCount = Math.abs((int) nbEnregLus);
         // On force le rafraichissement
         this.scroller.refreshDisplay(this.scroller.getDisplayCount());
         // On peut ensuite recalculer la zone affichée
         if (this.scroller.recordCount > this.scroller.listView.getNbEnregAffiche()) {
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
