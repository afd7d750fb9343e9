package fr.pcsoft.wdjava.ui.champs.fenetre;

/**
 * Runnable queued by FenetreWindowListener.windowActivated; it calls appelPCode(11) on the owner
 * only if the window is still open when run.
 */
class WindowActivationTask implements Runnable
{
  final FenetreWindowListener listener;
  
  WindowActivationTask(FenetreWindowListener flListner)
  {
    listener = flListner;
  }

  public void run()
  {
    if(listener.owner.estOuverte())
    {
      listener.owner.appelPCode(11);
    }//if(
  }
}//Class
