package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

/**
 * Text pane showing an option's label. Mouse events are forwarded to the option component, so
 * clicking the label acts on the option.
 */
class SubLabelPane extends JTextPane {

	private final AbstractCheckOption champ;

	SubLabelPane(AbstractCheckOption champ){
		this.champ = champ;
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.JTextPane#processMouseEvent(java.awt.event.MouseEvent)
	 */
	protected void processMouseEvent(MouseEvent e){
		//on redirige les évènements au champ lui-même.
		champ.composantOption.dispatchEvent(SwingUtilities.convertMouseEvent(this,e,champ.composantOption));
	}	
	
	/* (non-Javadoc)
	 * @see javax.swing.JTextPane#processMouseMotionEvent(java.awt.event.MouseEvent)
	 */
	protected void processMouseMotionEvent(MouseEvent e){
		//on redirige les évènements au champ lui-même.
		champ.composantOption.dispatchEvent(SwingUtilities.convertMouseEvent(this,e,champ.composantOption));
	}

	/* (non-Javadoc)
	 * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
	 */
	protected void paintComponent(Graphics g) {
		//update de la couleur au passage
		if (champ!=null && champ.groupe!=null && champ.groupe.isModeVista() && champ.isSelectionnee()){
			//sélectionné et en vista ==> on prend la couleur de sélection définie
			setForeground(champ.groupe.getCouleurSelectionOptionVista());
		}
		else{
			// Outside the selected Vista case, the text color follows the option component.
			setForeground(champ.composantOption.getForeground());
		}
		// The color is set before painting so it applies to this paint.
		super.paintComponent(g);
	}
}
