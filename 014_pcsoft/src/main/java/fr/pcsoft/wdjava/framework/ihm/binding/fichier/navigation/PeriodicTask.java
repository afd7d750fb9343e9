/*
 * Self-rescheduling runnable that drives AdaptiveListeWorker.update. start sets the flag and runs
 * at once. Each run calls update and, while the flag is set, posts itself again after
 * owner.interval on the main component's handler.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation;

import fr.pcsoft.wdjava.framework.ihm.layout.ViewLayoutHelper;

class PeriodicTask implements Runnable {
  final AdaptiveListeWorker owner;
  
  protected boolean running;
  
  PeriodicTask(final AdaptiveListeWorker owner) {
    this.owner=owner;
    running=false;
  }
  
  public void start() {
    this.running=true;
    run();
  }
  
  public void stop() {
    // Only the flag is cleared here, so a run that is already posted still calls update once but
    // does not repost itself.
    running=false;
  }
  
  public final boolean isRunning() {
    return running; 
  }

  public void run(){
    this.owner.update();
    if (running){
      ViewLayoutHelper.getHandler(owner.binding.getCompPrincipal()).postDelayed(this, owner.interval);
    }
    
  }
}
