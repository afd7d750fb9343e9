/*
 * Counts the records reachable through the owner's cursor in growing batches, saving the cursor's
 * record first and restoring it at the end of each call. The first call seeks to a start record,
 * and later calls resume from savedIndex. Each call adds the records passed to pendingCount, ends
 * the scroll once the cursor reaches the end, and updates the scroll bar.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScrollStepAction implements ActionListener {
    final FichierScroller owner;
    /**
     * previousIndex is the record current at the start of a call, restored at its end; -1 means
     * none.
     */
    int previousIndex;
    /**
     * savedIndex is where the last full batch stopped; -1 until the first call succeeds.
     */
    int savedIndex;

    ScrollStepAction(FichierScroller _owner) {
        this.owner = _owner;
        this.previousIndex = -1;
        this.savedIndex = -1;
    }

    @Override
    public void actionPerformed(ActionEvent _event) {

        // Sauvegarde de l'enreg courant  pour le restaurer a la fin
        previousIndex = owner.cursor.getCurrentRecord(owner.handle);

        long stepCount;
        int stepStart;

        if(savedIndex == -1) {
            // Premier passage !
            if( !owner.cursor.seek(owner.handle, true, true, 16384L) ) {
                // When the seek fails, the count becomes 0, the scroll ends at 0, and the call
                // returns after restoring the record.
                owner.pendingCount = 0;
                owner.finishScroll();
                owner.scrollTo(0);
                if( previousIndex != -1 ) {
                    owner.cursor.goTo(previousIndex, 0);
                }
                return;
            }
            owner.pendingCount = 1;
            stepStart = owner.cursor.getCurrentRecord(owner.handle);
            stepCount = 1000L;
            owner.cursor.move(owner.handle, true, true, stepCount, 0L);
        }
        else {
            // Reprise depuis la dernière position atteinte
            owner.cursor.goTo(savedIndex, 0);
            stepStart = savedIndex;

            // Batches grow with the count: max(1000, count) times 1.5, so a count of 4000 moves
            // 6000 records and any count up to 1000 moves 1500.
            stepCount = (long)(Math.max(1000, owner.pendingCount)*1.5);

            owner.cursor.move(owner.handle, true, true, stepCount, 0L);
        }

        if(owner.cursor.isEndReached()) {
            // Indique qu'on est sur le dernier enregistrement dispo...
            int pad = 0;
            // A batch that hit the end is replayed from its start one record at a time, adding one
            // for each successful move.
            owner.cursor.goTo(stepStart, 0);
            do {
                if(owner.cursor.move(owner.handle, true, true, 1L, 0L)) {
                    pad++;
                }
            } while(!owner.cursor.isEndReached());

            owner.finishScroll();

            owner.pendingCount += pad;
        }
        else {
            // A full batch adds its whole size and saves where the cursor stopped for the next
            // call.
            owner.pendingCount = (int) (owner.pendingCount+stepCount);
            savedIndex = owner.cursor.getCurrentRecord(owner.handle);
        }

        // Recupération de l'enreg Courant
        if( previousIndex != -1 ) {
            owner.cursor.goTo(previousIndex, 0);
        }

        owner.updateScroll( owner.isPendingAllowed() );
    }
}
