/*
 * Records the frame's size and location after every resize or move, except while it is maximized
 * in both directions. normalSize and normalLocation therefore keep the last non-maximized bounds.
 * Nothing happens when the window has no frame.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JFrame;

class FrameStateListener extends ComponentAdapter {
	final WDFenetre fenetre;

	FrameStateListener(WDFenetre fenetre) {
		super();
		this.fenetre = fenetre;
	}

	@Override
   public void componentResized(ComponentEvent e) {
      if(fenetre.frame!=null) {
         if(fenetre.frame.getExtendedState()!=JFrame.MAXIMIZED_BOTH)
            fenetre.normalSize=fenetre.frame.getSize();
      }
   }

	@Override
   public void componentMoved(ComponentEvent e) {
      if(fenetre.frame!=null) {
         if(fenetre.frame.getExtendedState()!=JFrame.MAXIMIZED_BOTH)
            fenetre.normalLocation=fenetre.frame.getLocation();
      }
   }
}
