/*
 * Radio button that relies on its WDBoutonRadio for state, group settings and drawing. When the
 * button or its group has state 1, presses go to appelPCode instead of Swing. In the group's Vista
 * mode, painting is switched off and the space key refreshes the internal state. A group option
 * image blanks every standard icon.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.laf.RadioButtonUI;

import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JRadioButton;

class BoutonRadioSwing extends JRadioButton
{
	final WDBoutonRadio boutonRadio;

	/**
	 * @param boutonRadio
	 */
	BoutonRadioSwing(WDBoutonRadio boutonRadio)
	{
		super();
		this.boutonRadio = boutonRadio;
	}

	protected void processMouseEvent(MouseEvent event)
	{
		// Swing handles the event unless the button or group state is 1 and the event is a press
		// or a single left click. With state 1, a release still reaches super, while a single left
		// click is swallowed, so Swing never toggles the selection.
		if(boutonRadio.etat!=1 && boutonRadio.groupe.getEtat().getInt()!=1 
		|| (event.getID()!=MouseEvent.MOUSE_PRESSED && (event.getID()!=MouseEvent.MOUSE_CLICKED || event.getClickCount()!=1 || event.getButton()!=MouseEvent.BUTTON1)))
		{
			super.processMouseEvent(event);
		}
		else if(event.getID()==MouseEvent.MOUSE_PRESSED)
		{
			// The coordinates are stored before appelPCode so the called code can read where the
			// press happened.
			boutonRadio.sourisX=event.getX();
			boutonRadio.sourisY=event.getY();
			switch(event.getButton())
			{
				case MouseEvent.BUTTON1:
				boutonRadio.appelPCode(1102);
				break;
				case MouseEvent.BUTTON2:
				boutonRadio.appelPCode(1103);
				break;
				case MouseEvent.BUTTON3:
				boutonRadio.appelPCode(1104);
				break;
			}
		}
	}
	protected void processKeyEvent(KeyEvent e) 
	{
		super.processKeyEvent(e);
		// Runs after super, so in Vista mode the internal state is refreshed from etat once Swing
		// has handled the space press or release.
		if(e.getKeyCode() == KeyEvent.VK_SPACE && (e.getID()==KeyEvent.KEY_PRESSED || e.getID()==KeyEvent.KEY_RELEASED) && boutonRadio.groupe.isModeVista())
		{
			boutonRadio.majEtatInterneChamp(boutonRadio.etat);
		}
	}
	/* (non-Javadoc)
	 * @see java.awt.Component#requestFocus()
	 */
	public void requestFocus()
	{
		super.requestFocus();
		// Requesting focus on this component also selects the wrapper's boutonSelection.
		boutonRadio.boutonSelection.setSelected(true);
	}
	protected void paintComponent(Graphics g)
	{
		// The null test covers calls made while the superclass constructor runs, before
		// boutonRadio is assigned. In Vista mode nothing is painted.
		if(boutonRadio!=null && !boutonRadio.groupe.isModeVista())
		{
		  super.paintComponent(g);

		  boutonRadio.dessinerCocheOption(g);
		}
	}

		/* (non-Javadoc)
		 * @see javax.swing.AbstractButton#getIcon()
		 */
		public Icon getIcon()
		{
			// A group option image, or a missing button or group, makes all five icon getters
			// return the empty icon.
			if(boutonRadio!=null && boutonRadio.groupe!=null && boutonRadio.groupe.getImageOption()==null)
			{
				return super.getIcon();
			}
			return(IconesVides.iconeVide);
		}
		/* (non-Javadoc)
		 * @see javax.swing.AbstractButton#getSelectedIcon()
		 */
		public Icon getSelectedIcon()
		{
			if(boutonRadio!=null && boutonRadio.groupe!=null && boutonRadio.groupe.getImageOption()==null)
			{
				return super.getSelectedIcon();
			}
			return(IconesVides.iconeVide);
		}
		/* (non-Javadoc)
		 * @see javax.swing.AbstractButton#getRolloverIcon()
		 */
		public Icon getRolloverIcon()
		{
			if(boutonRadio!=null && boutonRadio.groupe!=null && boutonRadio.groupe.getImageOption()==null)
			{
				return super.getRolloverIcon();
			}
			return(IconesVides.iconeVide);
		}
		/* (non-Javadoc)
		 * @see javax.swing.AbstractButton#getDisabledIcon()
		 */
		public Icon getDisabledIcon()
		{
			if(boutonRadio!=null && boutonRadio.groupe!=null && boutonRadio.groupe.getImageOption()==null)
			{
				return super.getDisabledIcon();
			}
			return(IconesVides.iconeVide);
		}
		/* (non-Javadoc)
		 * @see javax.swing.AbstractButton#getDisabledSelectedIcon()
		 */
		public Icon getDisabledSelectedIcon()
		{
			if(boutonRadio!=null && boutonRadio.groupe!=null && boutonRadio.groupe.getImageOption()==null)
			{
				return super.getDisabledSelectedIcon();
			}
			return(IconesVides.iconeVide);
		}		
		public void updateUI()
		{
			setUI(RadioButtonUI.createUI(this));
		}		

		public boolean isFocusPainted()
		{
			// Focus is not painted while the group is repainting its parent.
			if(boutonRadio!=null && boutonRadio.groupe!=null && boutonRadio.groupe.isRepaintParentEnCours())
			{
				return(false);
			}
			
			return super.isFocusPainted();
		}
}
