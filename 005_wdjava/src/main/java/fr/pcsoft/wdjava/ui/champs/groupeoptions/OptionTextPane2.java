/*
 * Text pane form of the option label. It sends mouse and mouse-motion events to the option panel
 * in the panel's coordinates. Before each paint it sets its foreground to the Vista selection
 * color or to the panel's color.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

class OptionTextPane2 extends JTextPane{
	
	final OptionGroup owner;
	
	OptionTextPane2(OptionGroup optiongroup){
		super();
		owner=optiongroup;
	}
	
	protected void processMouseEvent(MouseEvent evt){
		owner.panelOption.dispatchEvent(SwingUtilities.convertMouseEvent(this,evt,owner.panelOption));
	}

	protected void processMouseMotionEvent(MouseEvent evt){
		owner.panelOption.dispatchEvent(SwingUtilities.convertMouseEvent(this,evt,owner.panelOption));
	}
	
	protected void paintComponent(java.awt.Graphics g){
		if(owner!=null&&owner.groupe!=null&&owner.groupe.isModeVista()&&owner.isSelectionnee()){
			setForeground(owner.groupe.getCouleurSelectionOptionVista());
		}else{
			// The foreground is set again on every paint, so any color set from outside is
			// replaced by the panel's color.
			setForeground(owner.panelOption.getForeground());
		}
		
		super.paintComponent(g);
	}
}
