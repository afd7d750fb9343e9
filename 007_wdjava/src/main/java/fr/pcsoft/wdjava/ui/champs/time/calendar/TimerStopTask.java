package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.core.util.DelayedTimer;

/**
 * <p>
 * Tâche pour la gestion de l'arret de Timer.
 * </p>
 */
class TimerStopTask implements Runnable {    
  final DelayedTimer timer;
  final CalendrierBase base;
  
  TimerStopTask(CalendrierBase base,DelayedTimer timer) {
    this.base = base;
    this.timer = timer;    
  }   

  /**
   * {@inheritDoc}
   * @see java.lang.Runnable#run()
   */
  @Override
  public void run() {
    if(timer != null) {
      timer.stop();
    }
  }
}
