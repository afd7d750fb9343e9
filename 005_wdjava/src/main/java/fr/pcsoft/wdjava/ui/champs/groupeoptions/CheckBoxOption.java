/*
 * A Swing check box that serves as the visible control of one WDCaseACocher and hands focus,
 * mouse, key, painting and icon decisions to that option and its owning field (champ). Focus moves
 * first go to the field's own next or previous option. When a state value is 1, mouse presses
 * become numbered callbacks instead of normal toggling. Icons are replaced by
 * OptionChamp.iconeVide whenever the field supplies its own option image.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JCheckBox;

class CheckBoxOption extends JCheckBox
{
	/**
	 * The owning option; every override below reads its state or its champ.
	 */
	final WDCaseACocher caseACocher;

	CheckBoxOption(WDCaseACocher caseACocher)
	{
		this.caseACocher = caseACocher;
	}

	/*
	 * (non-Javadoc)
	 * @see java.awt.Component#transferFocus()
	 */
	public void transferFocus() 
	{
		// The field gets the first chance to move focus to its next option; Swing's normal
		// traversal runs only when the field reports it did not move it.
		if(!caseACocher.champ.donnerFocusOptionSuivante()) 
		{
			super.transferFocus();
		}
	}

	/* (non-Javadoc)
	 * @see java.awt.Component#transferFocusBackward()
	 */
	public void transferFocusBackward() 
	{
		// Same rule as transferFocus, towards the previous option.
		if(!caseACocher.champ.donnerFocusOptionPrecedente()) 
		{
			super.transferFocusBackward();
		}
	}

	/* (non-Javadoc)
	 * @see java.awt.Component#processMouseEvent(java.awt.event.MouseEvent)
	 */
	@Override
	protected void processMouseEvent(MouseEvent e)
	{
		// When the option's etat or the field's state equals 1, presses and single left clicks are
		// handled here and never reach the superclass, so the box does not toggle; every other
		// event takes the normal path.
		if((caseACocher.etat == 1 || caseACocher.champ.getEtat().getInt() == 1) && 	(e.getID() == MouseEvent.MOUSE_PRESSED || (e.getID() == MouseEvent.MOUSE_CLICKED && e.getClickCount() == 1 && e.getButton() == MouseEvent.BUTTON1)))
		{
			switch(e.getID())
			{
				case MouseEvent.MOUSE_PRESSED:
					// The press position is stored on the option before the callback runs, so the
					// callback can read where the press occurred.
					caseACocher.xSouris = e.getX();
					caseACocher.ySouris = e.getY();
					switch(e.getButton())
					{
						case MouseEvent.BUTTON1:
							// Each of the three buttons maps to its own callback number, and other
							// buttons call nothing. A single left click passes the test above but
							// has no case in this switch, so it is swallowed without a callback.
							caseACocher.appelPCode(1102);
						break;
						case MouseEvent.BUTTON2:
							caseACocher.appelPCode(1103);
						break;
						case MouseEvent.BUTTON3:
							caseACocher.appelPCode(1104);
						break;
					}
				break;
			}
		}
		else
		{
			super.processMouseEvent(e);
		}
	}

	@Override
	protected void processKeyEvent(KeyEvent e) 
	{
		// Default key handling runs first, so the selection toggled by the space bar is already
		// applied when the field's internal state is updated below.
		super.processKeyEvent(e);
		if(e.getKeyCode() == KeyEvent.VK_SPACE && (e.getID() == KeyEvent.KEY_PRESSED || e.getID() == KeyEvent.KEY_RELEASED))
		{
			// Only in Vista mode is the option's etat copied into the field's internal state, on
			// both press and release of the space bar.
			if(caseACocher.champ.isModeVista()) {
				caseACocher.majEtatInterneChamp(caseACocher.etat);
			}
		}
	}
	
	@Override
	protected void paintComponent(Graphics g) 
	{
		// In Vista mode nothing is painted here. The null check matters because the field is still
		// unassigned while the JCheckBox constructor runs.
		if(caseACocher != null && !caseACocher.champ.isModeVista())
		{
			super.paintComponent(g);
			// After the default painting, the option draws its own check mark on top.
			caseACocher.dessinerCocheOption(g);
		}
	}

	/* 
	 * (non-Javadoc)
	 * @see javax.swing.AbstractButton#getIcon()
	 */
	public Icon getIcon()
	{
		// The standard icon is kept only when the option and its field exist and the field has no
		// option image. In every other case, including a null option during construction, the
		// shared empty icon is returned.
		return (caseACocher != null && caseACocher.champ != null && caseACocher.champ.getImageOption() == null ? super.getIcon() : OptionChamp.iconeVide);
	}
	
	/* 
	 * (non-Javadoc)
	 * @see javax.swing.AbstractButton#getSelectedIcon()
	 */
	public Icon getSelectedIcon()
	{
		return (caseACocher != null && caseACocher.champ != null && caseACocher.champ.getImageOption() == null ? super.getSelectedIcon() : OptionChamp.iconeVide);
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.AbstractButton#getRolloverIcon()
	 */
	public Icon getRolloverIcon()
	{
		return (caseACocher != null && caseACocher.champ != null && caseACocher.champ.getImageOption() == null ? super.getRolloverIcon() : OptionChamp.iconeVide);
	}
	
	/* 
	 * (non-Javadoc)
	 * @see javax.swing.AbstractButton#getDisabledIcon()
	 */
	public Icon getDisabledIcon()
	{
		return (caseACocher != null && caseACocher.champ != null && caseACocher.champ.getImageOption() == null ? super.getDisabledIcon() : OptionChamp.iconeVide);
	}

	/* 
	 * (non-Javadoc)
	 * @see javax.swing.AbstractButton#getDisabledSelectedIcon()
	 */
	public Icon getDisabledSelectedIcon()
	{
		return (caseACocher != null && caseACocher.champ != null && caseACocher.champ.getImageOption() == null ? super.getDisabledSelectedIcon() : OptionChamp.iconeVide);
	}

	/* 
	 * (non-Javadoc)
	 * @see javax.swing.AbstractButton#isFocusPainted()
	 */
	public boolean isFocusPainted()
	{
		// The focus outline is hidden while the field is repainting its parent.
		return (caseACocher != null && caseACocher.champ != null && caseACocher.champ.isRepaintParentEnCours() ? false : super.isFocusPainted());
	}
}
