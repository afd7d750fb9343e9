package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener that copies iconify and deiconify events onto the OwnedWindow's ownerFrame.
 */
class IconifyStateListener extends WindowAdapter
{
  final OwnedWindow owner;
  
  IconifyStateListener(OwnedWindow frFrame)
  {
    owner = frFrame;
  }

  @Override 
  public void windowDeiconified(WindowEvent e)
  {
    // The owner frame is restored and raised first, then the owned window, so the owned window
    // ends up in front of its owner.
    owner.ownerFrame.setState(Frame.NORMAL);
    owner.ownerFrame.toFront();
    owner.toFront();
  }
  
  @Override
  public void windowIconified(WindowEvent e)
  {
    owner.ownerFrame.setState(Frame.ICONIFIED);
  }
}//Class
