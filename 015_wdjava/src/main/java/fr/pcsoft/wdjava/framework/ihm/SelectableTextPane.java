/*
 * Text pane that draws the caption of an IconesVides control. It forwards all of its mouse events,
 * converted to the main component's coordinates, to that component, so clicks on the text act on
 * the control.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicGraphicsUtils;

class SelectableTextPane extends JTextPane{
	final IconesVides icones;
	SelectableTextPane(IconesVides icones) {
		this.icones=icones;
	}
	@Override
	protected void paintComponent(Graphics g) {
		// The foreground is reset before every paint: the group's Vista selection colour when the
		// group is in Vista mode and the item is selected, otherwise the main component's
		// foreground.
		if (icones!=null && icones.group!=null && icones.group.isModeVista() && icones.isSelectionnee()) {
			setForeground(icones.group.getCouleurSelectionOptionVista());				
		} else {
			setForeground(icones.compPrincipal.getForeground());
		}
		super.paintComponent(g);
		// --> Ajout de la gestion du focus pointill sur un component icone vide
		if (icones.toggleButton.isFocusOwner() && icones.toggleButton.isFocusPainted()) {
			g.setColor(Color.black);
			// The dashed rectangle uses the preferred width rather than the current width, so it
			// fits the text instead of the whole pane.
			BasicGraphicsUtils.drawDashedRect(g,0, 0,(int)getPreferredSize().getWidth(),getHeight());
		}
	}
	// --> Transmet les évènement souris au control
	@Override
	protected void processMouseEvent(MouseEvent e) {
		icones.compPrincipal.dispatchEvent(SwingUtilities.convertMouseEvent(this, e, icones.compPrincipal));
	}
	@Override
	protected void processMouseMotionEvent(MouseEvent e) {
		icones.compPrincipal.dispatchEvent(SwingUtilities.convertMouseEvent(this, e, icones.compPrincipal));
	}
}
