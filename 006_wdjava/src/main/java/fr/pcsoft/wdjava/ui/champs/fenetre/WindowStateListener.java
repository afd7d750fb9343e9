package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener for an OwnedWindow: activation calls onActivated only while the window is
 * visible, and deiconifying brings it to the front.
 */
class WindowStateListener
  extends WindowAdapter
{
  final OwnedWindow owner;
  
  WindowStateListener(OwnedWindow fFrame)
  {
    owner = fFrame;
  }
  
  @Override 
  public void windowActivated(WindowEvent e)
  {
    if(owner.isVisible())
    {
      owner.onActivated();
    }//if(
  }

  @Override 
  public void windowDeiconified(WindowEvent e)
  {
    owner.toFront();
  }
}//Class
