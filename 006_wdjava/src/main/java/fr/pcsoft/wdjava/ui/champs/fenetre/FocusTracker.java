package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.SwingUtilities;

import fr.pcsoft.wdjava.ui.gestion.GestionnaireFenetres;

class FocusTracker 
  extends FocusAdapter
{
  final WDFenetre owner;
  
  FocusTracker(WDFenetre fFenetre)
  {
    owner = fFenetre;
  }
  
  @Override 
  public void focusGained(FocusEvent e)
  {
    // Notifie le gestionnaire de la fenêtre active
    GestionnaireFenetres.getInstance().setFenetreActive(owner);
    
    if(owner.activationEventsEnabled)
    {
      SwingUtilities.invokeLater(new AppletShowTask(this));
    }
    else
    { // Marque que l'on passe une première fois le focus sur la fenêtre
      owner.pendingActivation=true;
    }//if(
  }//focusGained()
  
  @Override 
  public void focusLost(final FocusEvent event)
  {
    if(owner.activationEventsEnabled && owner.isApplet())  
    {
      owner.appelPCode(12);
    }
  }
}//Class
