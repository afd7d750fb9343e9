/*
 * Timer listener that runs one scroll step on the owning TimedScrollBinding for each tick;
 * TimedScrollBinding fires it from a 50 ms Swing timer.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TimerTickAction implements ActionListener {
    final TimedScrollBinding owner;

    TimerTickAction(TimedScrollBinding _owner) {
        this.owner = _owner;
    }

    @Override
    public void actionPerformed(ActionEvent _event) {
        owner.performScrollStep();
    }
}
