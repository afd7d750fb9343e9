/*
 * Text field shown inside an option. It draws a dashed focus rectangle while the group's option
 * button owns focus and paints focus. It sends all mouse and mouse-motion events on to the option
 * panel. In Vista mode it uses the group's selection color for a selected option.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicGraphicsUtils;

class OptionTextField extends JTextField{
	
	final OptionGroup owner;
	
	
	OptionTextField(OptionGroup optiongroup){
		//inherit
		super();
		//affectation
		owner=optiongroup;
	}
	
	
	protected void paintComponent(Graphics g){
		super.paintComponent(g);
		if(owner.boutonOption.isFocusOwner()&&owner.boutonOption.isFocusPainted()){
			g.setColor(Color.black);
			// The rectangle uses the preferred width rather than the current width, and the full
			// height.
			BasicGraphicsUtils.drawDashedRect(g,0,0,(int)getPreferredSize().getWidth(),getHeight());
		}
	}
	
	
	protected void processMouseEvent(MouseEvent mouseevent){
		// The event is converted to the panel's coordinates and dispatched there. super is never
		// called, so the field itself handles no mouse input.
		owner.panelOption.dispatchEvent(SwingUtilities.convertMouseEvent(this,mouseevent,owner.panelOption));
	}
	
	
	protected void processMouseMotionEvent(MouseEvent mouseevent){
		owner.panelOption.dispatchEvent(SwingUtilities.convertMouseEvent(this,mouseevent,owner.panelOption));
	}
	
	
	/**
	 * Redéfinition pour le mode vista
	 */
	public Color getForeground(){
		//si on est en mode vista et que la case est selectionnee
		if (owner!=null&&owner.groupe!=null&&owner.groupe.isModeVista()&&owner.isSelectionnee()) {
			// Any other case falls back to the normal foreground.
			return owner.groupe.getCouleurSelectionOptionVista();
		}else{
			return super.getForeground();
		}
	}

}
