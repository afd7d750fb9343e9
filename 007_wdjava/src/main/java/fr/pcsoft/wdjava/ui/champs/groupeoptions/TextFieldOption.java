/*
 * Text field used as an option label. Like StyledTextOption, it sends all mouse input to the
 * option panel and draws a dashed focus rectangle, but it picks the Vista selection colour through
 * getForeground instead of setting it at paint time.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * Classe correspondant à un JTextField utilisé pour le libellé des options dans certains cas
 */
class TextFieldOption extends JTextField {
	/**
	 * Instance de l'option associée
	 */
	final ChampOptionBase option;

	/**
	 * Constructeur
	 * 
	 * @param vue la vue de l'option associée
	 */
	TextFieldOption(ChampOptionBase vue) {
		option = vue;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void paintComponent(Graphics g) {
		// The text is drawn first, and the focus rectangle is then drawn over it when boutonOption
		// owns focus and allows focus painting.
		super.paintComponent(g);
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
		// The event is not passed to super, so the field never handles mouse input itself; the
		// panel receives it in its own coordinates.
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

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Color getForeground()
	{
		// option is null while the JTextField constructor runs, and getForeground can already be
		// called then, so both references are checked. In any case other than Vista mode with a
		// selected option, the stored foreground is returned.
		if(option != null && option.groupe != null)
		{
			if(option.groupe.isModeVista() && option.isSelectionnee())
				return option.groupe
						.getCouleurSelectionOptionVista();
		}
		return super.getForeground();
	}
	

}
