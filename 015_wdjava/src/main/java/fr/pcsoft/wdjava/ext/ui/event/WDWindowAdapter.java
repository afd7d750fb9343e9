package fr.pcsoft.wdjava.ext.ui.event;

/*
  Listener par défaut (implémentation vide) pour les évènements des fenêtres.
 */
public class WDWindowAdapter implements IWDWindowListener {

  @Override
   public void windowActivated(WDWindowEvent e) {
	 
  }

  @Override
   public void windowDeactivated(WDWindowEvent e) {
	 
  }

  @Override
   public void windowClosed(WDWindowEvent e) {
	 
  }

  @Override
   public void windowOpened(WDWindowEvent e) {
	 
  }

  @Override
   public void windowOpening(WDWindowEvent e) {
	 
  }
}
