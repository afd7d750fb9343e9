/*
 * Step scroll binding driven by a Swing timer that calls performScrollStep every 50 ms through
 * TimerTickAction. startTimer runs one step at once, then starts the timer with no initial delay,
 * and stopTimerAndWait refreshes the display until the timer stops. Selection and scroll updates
 * run with selection-by-program on, and the previous flag is restored even when an exception is
 * thrown.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroll;

import fr.pcsoft.wdjava.framework.ihm.binding.fichier.FichierBindingView;
import fr.pcsoft.wdjava.framework.ihm.style.DisplayUpdater;
import fr.pcsoft.wdjava.framework.ihm.ChampCombo;

import javax.swing.Timer;

public class TimedScrollBinding extends StepScrollBinding {

    private Timer scrollTimer;

    public TimedScrollBinding(FichierBindingView _view) {
        super(_view);
        scrollTimer = null;
    }

    @Override
    public void reset() {
        super.reset();
        stopTimer();
        scrollTimer = null;
    }

    @Override
    public int selectAndReveal(boolean _forward, boolean _revealInRect) {
        // The prior flag is saved, so nested calls restore it instead of forcing it off.
        boolean oldSelectionParProg = view.isSelectionParProgrammation();
        view.setSelectionParProgrammation(true);
        try {
            int realIdx = super.selectAndReveal(_forward, _revealInRect);
            // The timer is stopped and the element selected only when the index names a displayed
            // record: with 10 displayed, 0 to 9.
            if(_revealInRect && realIdx >= 0 && view.getNbEnregAffiche() > realIdx) {
                // On arrêtera le timer seulement si l'index existe...
                stopTimerAndWait();
                // Sélection de l'élément révélé
                view.getModeleSelectionFichier().forceSelectionInterval(realIdx, realIdx);
            }

            return realIdx;
        }
        finally {
            view.setSelectionParProgrammation(oldSelectionParProg);
        }
    }

    @Override
    protected void onScrollChanged(boolean _forward, boolean _revealInRect) {
        boolean oldSelectionParProg = view.isSelectionParProgrammation();
        view.setSelectionParProgrammation(true);
        try {
            super.onScrollChanged(_forward, _revealInRect);
        }
        finally {
            view.setSelectionParProgrammation(oldSelectionParProg);
        }
    }

    @Override
    protected void clearState() {
        super.clearState();
        // Clearing state also empties the selection model.
        view.getModeleSelectionFichier().resetSelection();
    }

    @Override
    public void handleCommand(String _command) {
        if(_command.equalsIgnoreCase("P")) {
            // On sauve d'abord l'index qui doit être sélectionné
            int realIdx =   ((ChampCombo)view).getIndiceElementCourant()-1;
            super.handleCommand(_command);
            if(realIdx >= 0) {
                view.getModeleSelectionFichier().forceSelectionInterval(realIdx, realIdx);
            }
        }
        else {
            super.handleCommand(_command);
        }
    }


    @Override
    protected void createTimer() {
        // The timer is only created here; startTimer starts it.
        scrollTimer = new Timer(50, new TimerTickAction(this));
    }

    @Override
    protected void stopTimer() {
        if(scrollTimer != null && scrollTimer.isRunning()) {
            scrollTimer.stop();
        }
    }

    @Override
    protected void startTimer() {
        if(scrollTimer == null) return;

        if( scrollTimer.isRunning() ) {
            scrollTimer.stop();
        }
        // timerDelay is at least 20, or the page size when that is larger: a page size of 35 gives
        // 35.
        timerDelay = Math.max(20, getPageSize());

        // The first step runs directly, and the zero initial delay makes the next tick follow
        // without waiting.
        performScrollStep();
        scrollTimer.setInitialDelay(0);
        scrollTimer.start();
    }

    @Override
    public void stopTimerAndWait() {
        if(scrollTimer == null) return;
        // Refreshes the display on the calling thread until the timer stops; any exception from
        // the refresh ends the wait at once.
        while( scrollTimer.isRunning() ) {
            try {
                DisplayUpdater.refresh();
            }
            catch (Exception e) {
                // on sort...
                return;
            }
        }
    }
}
