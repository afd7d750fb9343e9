/*
 * Text pane used as an option label. It takes the option's colour and focus mark and sends all
 * mouse input to the option panel, so clicking the text acts like clicking the option.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * Classe de gestion du styled text utilisé pour afficher le libellé dans certains cas
 */
class StyledTextOption extends JTextPane {
	/**
	 * Instance de l'option associée
	 */
	final ChampOptionBase option;

	/**
	 * Constructeur
	 * 
	 * @param vue la vue de l'option associée
	 */
	StyledTextOption(ChampOptionBase vue) {
		option = vue;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void paintComponent(Graphics g) {
		// The foreground is reset on every paint, before super draws the text. Selected options in
		// Vista mode use the group's selection colour; all other cases use the panel's foreground.
		if(option != null && option.groupe != null && option.groupe.isModeVista()
				&& option.isSelectionnee())
			setForeground(option.groupe
					.getCouleurSelectionOptionVista());
		else
			setForeground(option.panneauOption.getForeground());
		super.paintComponent(g);
		// The dashed rectangle uses the preferred width, so it fits the text rather than the whole
		// pane.
		if(option.boutonOption.isFocusOwner())
			if(option.boutonOption.isFocusPainted())
			{
				g.setColor(Color.black);
				BasicGraphicsUtils.drawDashedRect(g, 0, 0, (int) getPreferredSize().getWidth(), getHeight());
			}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void processMouseEvent(MouseEvent mouseevent) {
		// The event is converted to panel coordinates and is not passed to super, so the pane
		// itself never reacts to the mouse, for example by moving the caret.
		option.panneauOption.dispatchEvent(SwingUtilities
				.convertMouseEvent(this, mouseevent, option.panneauOption));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void processMouseMotionEvent(MouseEvent mouseevent) {
		option.panneauOption.dispatchEvent(SwingUtilities
				.convertMouseEvent(this, mouseevent, option.panneauOption));
	}

}
