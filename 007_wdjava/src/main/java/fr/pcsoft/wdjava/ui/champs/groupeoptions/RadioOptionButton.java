/*
 * Radio button used as the clickable part of one option in a group. While the option's etatOption
 * or the group's state equals 1, it takes over mouse presses itself: it records the pointer
 * position and calls the option's code with a number chosen by the mouse button, instead of
 * letting Swing toggle the selection. Otherwise it behaves like a plain JRadioButton. It also
 * refreshes the option's internal state on the space key in Vista mode and selects the option
 * whenever it is asked for focus. Its icons and its own painting are hidden when the group
 * supplies option images or uses Vista mode, and it always installs OptionRadioButtonUI.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JRadioButton;

/**
 * Classe utilisée pour remplacer la classe JRadioButton dans le bouton des options quand il s'agit d'un bouton de type radio
 */
class RadioOptionButton extends JRadioButton {
	/**
	 * Instance de l'option associée
	 */
	final WDBoutonRadio bouton;

	/**
	 * Constructeur
	 * 
	 * @param option l'option associée au bouton
	 */
	RadioOptionButton(WDBoutonRadio option) {
		bouton = option;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void processMouseEvent(final MouseEvent event) {
        // In this state, presses and single left clicks are consumed here and never reach super,
        // so the button model is neither armed nor toggled by them. Releases, moves and other
        // clicks still go to super.
        if((bouton.etatOption == 1)
                || (bouton.groupe.getEtat().getInt() == 1))
        {
            if(event.getID() == MouseEvent.MOUSE_PRESSED
                    || (event.getID() == MouseEvent.MOUSE_CLICKED
                        && event.getClickCount() == 1
                        && event.getButton() == MouseEvent.BUTTON1))
            {

                // Only the press does any work; a single left click that matches the test above is
                // dropped silently. For example, a right press calls appelPCode(1104), and nothing
                // else happens for that button.
                if(event.getID() == MouseEvent.MOUSE_PRESSED)
                {
                    // The position, relative to this button, is stored on the option before
                    // appelPCode runs, so the called code can read it.
                    bouton.xSouris = event.getX();
                    bouton.ySouris = event.getY();
                    switch (event.getButton())
                    {
                        case (int) MouseEvent.BUTTON1:

                            bouton.appelPCode(1102);
                            break;
                        case (int) MouseEvent.BUTTON3:

                            bouton.appelPCode(1104);
                            break;
                        case (int) MouseEvent.BUTTON2:
                            bouton.appelPCode(1103);
                            break;
                        // A press with any other button value still records the position but calls
                        // nothing.
                        default:

                            break;
                    }
                }
                // Returning here skips super.processMouseEvent, so no MouseListener on the button
                // sees the intercepted event.
                return;
            }
            
        }
        super.processMouseEvent(event);
    }

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void processKeyEvent(KeyEvent keyevent) {
		// Super runs first, so Swing has already handled the space press or release before
		// etatOption is read. The refresh runs on both the press and the release.
		super.processKeyEvent(keyevent);
		if(keyevent.getKeyCode() == KeyEvent.VK_SPACE
				&& (keyevent.getID() == KeyEvent.KEY_PRESSED || keyevent
						.getID() == KeyEvent.KEY_RELEASED)
				&& bouton.groupe.isModeVista())
		{
			bouton.majEtatInterneChamp(bouton.etatOption);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void requestFocus() {
		// Requesting focus also selects the option's boutonOption, so giving focus to the button
		// selects the option as a side effect.
		super.requestFocus();
		bouton.boutonOption.setSelected(true);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void paintComponent(Graphics g) {
		// bouton is still null while the JRadioButton constructor runs, so the overrides that read
		// it check for null first. When bouton is null or the group is in Vista mode, this
		// component paints nothing itself.
		if(bouton != null)
		if(!bouton.groupe.isModeVista())
		{
			super.paintComponent(g);
			bouton.dessinerCocheOption(g);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Icon getIcon() {
		// The look-and-feel icon is used only when the group has no option images; otherwise the
		// empty icon is returned. The four icon getters below follow the same rule.
		if(bouton != null && bouton.groupe != null
				&& bouton.groupe.getImageOptions() == null)
			return super.getIcon();
		else
			return ChampOptionBase.iconeVide;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Icon getSelectedIcon() {
		if(bouton != null && bouton.groupe != null
				&& bouton.groupe.getImageOptions() == null)
			return super.getSelectedIcon();
		else
			return ChampOptionBase.iconeVide;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Icon getRolloverIcon() {
		if(bouton != null && bouton.groupe != null
				&& bouton.groupe.getImageOptions() == null)
			return super.getRolloverIcon();
		else
			return ChampOptionBase.iconeVide;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Icon getDisabledIcon() {
		if(bouton != null && bouton.groupe != null
				&& bouton.groupe.getImageOptions() == null)
			return super.getDisabledIcon();
		else
			return ChampOptionBase.iconeVide;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Icon getDisabledSelectedIcon() {
		if(bouton != null && bouton.groupe != null
				&& bouton.groupe.getImageOptions() == null)
			return super.getDisabledSelectedIcon();
		else
			return ChampOptionBase.iconeVide;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void updateUI() {
		// OptionRadioButtonUI is installed both during construction and on every look-and-feel
		// change, replacing the look-and-feel's own radio button UI.
		setUI(OptionRadioButtonUI.createUI(this));
	}
	

	@Override
	public boolean isFocusPainted() {
	    // While the group is repainting its parent, the focus mark is suppressed. The label
	    // components also check isFocusPainted on boutonOption before drawing their dashed
	    // rectangle.
	    if(bouton != null && bouton.groupe != null && bouton.groupe.isRepaintParentEnCours()){
	        return false;
	    }else{
	        return super.isFocusPainted();
	    }
	}
	
}
