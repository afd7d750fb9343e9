/*
 * Runnable queued by FocusTracker.focusGained; when run, it calls appelPCode(11) only if the owner
 * window is still open and is an applet.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

class AppletShowTask implements Runnable
{
  final FocusTracker tracker;
  
  AppletShowTask(FocusTracker trFocusTracker)
  {
    tracker = trFocusTracker;
  }

  public void run()
  {
    if(tracker.owner.estOuverte() && tracker.owner.isApplet())
    {
      tracker.owner.appelPCode(11);
    }//if(
  }
  
}//Class
