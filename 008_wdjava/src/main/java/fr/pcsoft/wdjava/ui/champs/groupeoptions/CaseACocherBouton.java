/*
 * Swing check box that stands in for one WDCaseACocher option and defers to it and its group.
 * Focus traversal asks the group first. When the option or the group is in state 1, mouse presses
 * become callbacks. Vista mode suppresses its own painting, and a group check image replaces every
 * standard icon. The option is set in the constructor, yet several overrides still guard against
 * null because they may run before that assignment.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JCheckBox;

class CaseACocherBouton extends JCheckBox
{
	/**
	 * Owning option; the overrides read its groupe field, so it must belong to a group before
	 * focus, key or mouse events arrive.
	 */
	final WDCaseACocher caseACocher;

	CaseACocherBouton(WDCaseACocher pCaseACocher)
	{
		super();
		caseACocher = pCaseACocher;
	}
	
	@Override
	public void transferFocus()
	{
		// The group moves focus to its next option itself; only when it returns false does
		// standard AWT traversal take focus out of this box.
		if(!caseACocher.groupe.donnerFocusOptionSuivante())
		{
			super.transferFocus();
		}
	}

	@Override
	public void transferFocusBackward()
	{
		// Same rule as transferFocus, going backward through the group's options.
		if(!caseACocher.groupe.donnerFocusOptionPrecedente())
		{
			super.transferFocusBackward();
		}
	}
	@Override
	protected void processMouseEvent(MouseEvent ev)
	{
		// In state 1, on the option or on the whole group, a press or a single left click is
		// handled here and never reaches super, so Swing does not toggle the box; releases and
		// other events still go to super.
		if ((caseACocher.etatOption == 1 || caseACocher.groupe.getEtat().getInt()==1)
				&& (ev.getID() == MouseEvent.MOUSE_PRESSED ||(ev.getID()==MouseEvent.MOUSE_CLICKED && ev.getClickCount()==1 && ev.getButton()==MouseEvent.BUTTON1)))
		{
			if (ev.getID() == MouseEvent.MOUSE_PRESSED)
			{
				// Coordinates are stored on the option before appelPCode runs, so they are already
				// set when the callback is made.
				caseACocher.mouseX = ev.getX();
				caseACocher.mouseY = ev.getY();

				// Left, right and middle buttons map to 1102, 1104 and 1103; any other button only
				// records the position.
				switch (ev.getButton())
				{
					case MouseEvent.BUTTON1:
						caseACocher.appelPCode(1102);
						break;
					case MouseEvent.BUTTON3:
						caseACocher.appelPCode(1104);
						break;
					case MouseEvent.BUTTON2:
						caseACocher.appelPCode(1103);
						break;
				}
			}
		}
		else
		{
			super.processMouseEvent(ev);
		}
	}

	// En mode Vista, met à jour l'état interne après un appui sur la barre d'espace.
	@Override
	protected void processKeyEvent(KeyEvent ev)
	{
		super.processKeyEvent(ev);
		if (ev.getKeyCode() == KeyEvent.VK_SPACE && (ev.getID() == KeyEvent.KEY_PRESSED || ev.getID() == KeyEvent.KEY_RELEASED) && caseACocher.groupe.isModeVista())
		{
			// Called after super has processed the key, on both press and release of the space
			// bar.
			caseACocher.majEtatInterneChamp(caseACocher.etatOption);
		}
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		// L'option peut ne pas encore être associée au composant.
		if (caseACocher != null && !caseACocher.groupe.isModeVista()){
		    super.paintComponent(g);
			// The custom check mark is drawn over the standard painting; in Vista mode neither is
			// drawn here.
			caseACocher.dessinerCocheOption(g);
		}
	}

	/*
	 * Pas de rectangle de focus pendant le redessin du parent.
	 * (non-Javadoc)
	 * @see javax.swing.AbstractButton#isFocusPainted()
	 */
	@Override
	public boolean isFocusPainted()
	{
		boolean bRepaintParentEnCours = false;
		if( null != caseACocher
			&& null != caseACocher.groupe)
		{
			bRepaintParentEnCours = caseACocher.groupe.isRepaintParentEnCours();
		}
		// A null option or group counts as no parent repaint, so the inherited AbstractButton
		// setting is used.
		return bRepaintParentEnCours ? false : super.isFocusPainted();
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.AbstractButton#getIcon()
	 */
	@Override
	public Icon getIcon() 
	{
		// The look-and-feel icon is returned only when a group is attached and has no check image;
		// otherwise the empty icon is returned.
		if (null!=caseACocher && null!=caseACocher.groupe && caseACocher.groupe.getImageCoche()==null) 
		{
			return super.getIcon();
	    }
		return OptionChamp.iconeVide;
    }
	
	/*
	 * (non-Javadoc)
	 * @see javax.swing.AbstractButton#getSelectedIcon()
	 */
	@Override
	public Icon getSelectedIcon() 
	{
		// Same rule as getIcon, for the selected state.
		if (null!=caseACocher && null!=caseACocher.groupe && caseACocher.groupe.getImageCoche()==null) 
		{
			return super.getSelectedIcon();
	    }
		return OptionChamp.iconeVide;
    }
	
	/*
	 * (non-Javadoc)
	 * @see javax.swing.AbstractButton#getRolloverIcon()
	 */
	@Override
	public Icon getRolloverIcon() 
	{
		// Same rule as getIcon, for rollover.
		if (null!=caseACocher && null!=caseACocher.groupe && caseACocher.groupe.getImageCoche()==null) 
		{
			return super.getRolloverIcon();
	    }
		return OptionChamp.iconeVide;
    }

	/*
	 * (non-Javadoc)
	 * @see javax.swing.AbstractButton#getDisabledIcon()
	 */
	@Override
	public Icon getDisabledIcon() 
	{
		// Same rule as getIcon, for the disabled state.
		if (null!=caseACocher && null!=caseACocher.groupe && caseACocher.groupe.getImageCoche()==null) 
		{
			return super.getDisabledIcon();
	    }
		return OptionChamp.iconeVide;
    }
	
	/*
	 * (non-Javadoc)
	 * @see javax.swing.AbstractButton#getDisabledSelectedIcon()
	 */
	@Override
	public Icon getDisabledSelectedIcon() 
	{
		// Same rule as getIcon, for disabled and selected.
		if (null!=caseACocher && null!=caseACocher.groupe && caseACocher.groupe.getImageCoche()==null) 
		{
			return super.getDisabledSelectedIcon();
	    }
		return OptionChamp.iconeVide;
    }
}
