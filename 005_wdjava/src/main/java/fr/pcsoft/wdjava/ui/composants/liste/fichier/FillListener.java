package fr.pcsoft.wdjava.ui.composants.liste.fichier;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener du déclenchement du remplissage des informations par le gestionnaire de page virtuelle.
 *
 */
class FillListener implements ActionListener {
   /**
    * la position courante de l'enregistrement.
    */
   int pendingHandle;
   /**
    * la position sauvegardée entre deux passages.
    */
   int savedHandle;
   /**
    * référence sur le scroller parent.
    */
   final FileScroller scroller;

   /**
    * Constructeur.<br>
    *
    * @param scroller référence au scroller parent.
    */
   FillListener(final FileScroller scroller) {
      this.scroller = scroller;
      this.pendingHandle = -1;
      this.savedHandle = -1;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void actionPerformed(final ActionEvent e) {
      long time = 0;
      int startHandle = this.savedHandle;
      this.pendingHandle = this.scroller.fileAccess.getRecordPosition(this.scroller.fileRef);
      // Si c'est la première fois qu'on passe
      if (this.savedHandle == -1) {
         // On se base toujours sur le premier pour débuter
         if (!this.scroller.fileAccess.readFirstRecord(this.scroller.fileRef, true, true, 16 * 1024)) {
            this.scroller.recordCount = 0;
            // On arrête le timer de déclenchement
            this.scroller.finishFill();
            // On force le rafraichissement
            this.scroller.refreshDisplay(0);
            // On déverrouille si besoin
            if (this.pendingHandle != -1) {
               this.scroller.fileAccess.unlockRecord(this.pendingHandle, 0);
            }
            return;
         }
         // Au moins un enregistrement a été lu
         this.scroller.recordCount = 1;
         startHandle = this.scroller.fileAccess.getRecordPosition(this.scroller.fileRef);

         // On peut immédiatement lancer le move sur une seconde
         time = 1000;
      } else {
         // On déverrouille
         this.scroller.fileAccess.unlockRecord(this.savedHandle, 0);
         // On se base sur le temps actuel pour continuer
         time = (long) (Math.max(1000, this.scroller.recordCount) * 1.5); // 1500 ms par tranche de 1000 fiches
      }

      // On lance le remplissage pour la durée calculée
      this.scroller.fileAccess.fillRecords(this.scroller.fileRef, true, true, time, 0);
      // On teste immédiatement la fin de l'opération
      if (this.scroller.fileAccess.isFillComplete()) {
         // La table a été entièrement parcourue : on repart du début du passage
         this.scroller.fileAccess.unlockRecord(startHandle, 0);
         time = 0;
         do {
            // On essaye de lire un enregistrement
            if (this.scroller.fileAccess.fillRecords(this.scroller.fileRef, true, true, 1L, 0L)) {
               time++;
            }
         } while (!this.scroller.fileAccess.isFillComplete());
         // On arrête le timer de déclenchement
         this.scroller.finishFill();
         // On met à jour le nombre d'enregistrement
         this.scroller.recordCount += time;
      } else { // Si ce n'est pas le cas, le remplissage n'est pas encore terminé
         // On ajoute la durée du remplissage au nombre d'enregistrements
         this.scroller.recordCount += time;

         // on garde la position sauvegarde (on la garde entre 2 passages)
         this.savedHandle = this.scroller.fileAccess.getRecordPosition(this.scroller.fileRef);
      }
      if (this.pendingHandle != -1) {
         this.scroller.fileAccess.unlockRecord(this.pendingHandle, 0);
      }
      // On force le rafraichissement
      this.scroller.refreshDisplay(this.scroller.getDisplayCount());
   }
}
