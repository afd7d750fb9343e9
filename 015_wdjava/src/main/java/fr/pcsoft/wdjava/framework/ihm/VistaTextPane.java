package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

/**
 * Sous classe permettant de modifier certaines des méthodes standards du textPane
 * utilisé dans les libellés des options de type  "IconesVide" du thème Vista.
 * <br>Le but étant surtout d'agir sur le positionnement des évènements souris pour le remonté aux "MouseListener"
 * des libellés des IconesVides.
 */
class VistaTextPane extends JTextPane {
	final IconesVides icones;
	/**
	 * Constructeur associé à la classe.
	 * @param _iconesVides la référence de l'icône de menu contenant les libellés.
	 */
	VistaTextPane(final IconesVides _iconesVides){
		super();
		icones = _iconesVides;
	}
	@Override
	protected void processMouseEvent(MouseEvent event) {
		// Renvoi de l'évènement souris au composant de l'option.
		icones.composant.dispatchEvent(SwingUtilities.convertMouseEvent(this,event,icones.composant));
	}
	@Override
	protected void processMouseMotionEvent(MouseEvent event) {
		// Renvoi de l'évènement souris au composant de l'option.
		icones.composant.dispatchEvent(SwingUtilities.convertMouseEvent(this,event,icones.composant));
	}
	@Override
	protected void paintComponent(final Graphics g) {
		// The selection colour applies only in Vista mode when the option is selected; otherwise
		// the text follows the option component's foreground.
		if(icones != null && icones.themeVista != null && icones.themeVista.isModeVista() && icones.isSelectionnee()){
			setForeground(icones.themeVista.getCouleurSelectionOptionVista());
		}else{
			setForeground(icones.composant.getForeground());
		}
		super.paintComponent(g);
	}
}
