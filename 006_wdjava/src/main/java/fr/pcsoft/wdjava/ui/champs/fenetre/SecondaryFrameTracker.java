package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JFrame;

/**
 * Same bookkeeping as PrimaryFrameTracker, but for secondaryFrame; both write the same savedSize
 * and savedLocation fields of the owner.
 */
class SecondaryFrameTracker
  extends ComponentAdapter 
{
  final WDFenetre owner;
  SecondaryFrameTracker(WDFenetre fFenetre)
  {
    owner = fFenetre;
  }
  
  public void componentResized(ComponentEvent e)
  {
    // Skipped when the frame is null or fully maximized, so savedSize keeps the last normal size.
    if(( owner.secondaryFrame != null) && (owner.secondaryFrame.getExtendedState()!= JFrame.MAXIMIZED_BOTH))
    {
      owner.savedSize = owner.secondaryFrame.getSize();
    }
  }

  public void componentMoved(ComponentEvent e)
  {
    if((owner.secondaryFrame != null) && (owner.secondaryFrame.getExtendedState()!= JFrame.MAXIMIZED_BOTH))
    {
      owner.savedLocation = owner.secondaryFrame.getLocation();
    }
  }
}//Class
