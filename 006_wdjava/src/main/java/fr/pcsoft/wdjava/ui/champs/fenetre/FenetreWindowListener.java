package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

import fr.pcsoft.wdjava.core.exception.WDUiError;
import fr.pcsoft.wdjava.ui.gestion.GestionnaireFenetres;

class FenetreWindowListener
  extends WindowAdapter
{
  final WDFenetre owner;
  
  FenetreWindowListener(WDFenetre fFenetre)
  {
    owner = fFenetre;
  }
  
  @Override 
  public void windowOpened(WindowEvent e)
  {
  }
  
  @Override 
  public void windowClosing(WindowEvent e)
  {
    if((owner.attachedChamp != null) && owner.attachedChamp.getCompPrincipal().isShowing())
    {
      if(owner.attachedChamp._getEtat()==0)
      {
        owner.attachedChamp.appelPCode(18);
        return;
      }//if(
    }//if(attachedChamp)
    
    try
    { // On ferme la fenetre
      owner.ferme(true, true, null);
    }
    catch(WDUiError ex)
    {
    }
  }
  
  @Override 
  public void windowActivated(WindowEvent e)
  {
    // Notifie le gestionnaire de la fenêtre active
    GestionnaireFenetres.getInstance().setFenetreActive(owner);
    
    if(owner.activationEventsEnabled)
    {
      SwingUtilities.invokeLater(new WindowActivationTask(this));
    }
    else
    { // Marque que l'on passe une première fois le focus sur la fenêtre
      owner.pendingActivation = true;
    }//if(
  }//windowActivated()
  
  @Override 
  public void windowDeactivated(WindowEvent e)
  {
    if(owner.deactivationEventEnabled && owner.activationEventsEnabled)
    {
      owner.appelPCode(12);
    }//if(
  }//windowDeactivated()
}//Class
