package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JFrame;

/**
 * Component listener that copies the primary frame's size and location into the owner's savedSize
 * and savedLocation on each resize or move, so they keep the last non-maximized bounds.
 */
class PrimaryFrameTracker
  extends ComponentAdapter 
{
  final WDFenetre owner;
  
  PrimaryFrameTracker(WDFenetre fenetre)
  {
    owner = fenetre;
  }

  public void componentResized(ComponentEvent e)
  {
    // A null frame or a fully maximized one is skipped, leaving the previously saved size
    // untouched.
    if((owner.primaryFrame != null) && (owner.primaryFrame.getExtendedState()!= JFrame.MAXIMIZED_BOTH))
    {
      owner.savedSize = owner.primaryFrame.getSize();
    }
  }

  public void componentMoved(ComponentEvent e)
  {
    if((owner.primaryFrame != null) && (owner.primaryFrame.getExtendedState()!= JFrame.MAXIMIZED_BOTH))
    {
      owner.savedLocation = owner.primaryFrame.getLocation();
    }
  }
}//Class
