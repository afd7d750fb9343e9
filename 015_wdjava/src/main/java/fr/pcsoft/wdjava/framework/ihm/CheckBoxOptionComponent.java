package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JCheckBox;

/**
 * <p>Option de case à cocher.
 */
class CheckBoxOptionComponent extends JCheckBox
{
	final WDCaseACocher caseACocher;
	
	CheckBoxOptionComponent(WDCaseACocher p_caseACocher)
	{
		super();
		caseACocher=p_caseACocher;
	}
	
	/**
	 * Transfers the focus to the next component, as though this Component
	 * were the focus owner.
	 * @see java.awt.Component#transferFocus()
	 */
	@Override
	public void transferFocus()
	{
		if(!caseACocher.champ.donnerFocusOptionSuivante())
		{
			super.transferFocus();
		}
	}
	
	/**
	 * Transfers the focus to the previous component, as though this Component
	 * were the focus owner.
	 * @see java.awt.Component#transferFocusBackward()
	 */
	@Override
	public void transferFocusBackward()
	{
		if(!caseACocher.champ.donnerFocusOptionPrecedente())
		{
			super.transferFocusBackward();
		}
	}
	
	/**
	 * Processes mouse events occurring on this component by
     * dispatching them to any registered MouseListener objects. 
	*/    
	@Override
	protected void processMouseEvent(MouseEvent p_evenement)
	{
		// Dans l'état 1, l'appui et le simple clic gauche ne sont pas transmis : seuls les traitements de clic sont appelés
		if((caseACocher.etatCoche==1||
			caseACocher.champ.getEtat().getInt()==1)&&
				(p_evenement.getID()==MouseEvent.MOUSE_PRESSED||
					(p_evenement.getID()==MouseEvent.MOUSE_CLICKED&&
							p_evenement.getClickCount()==1&&
							p_evenement.getButton()==MouseEvent.BUTTON1)))
		{
			if(p_evenement.getID()==MouseEvent.MOUSE_PRESSED)
			{
				caseACocher.derniereX=p_evenement.getX();
				caseACocher.derniereY=p_evenement.getY();
				switch(p_evenement.getButton())
				{
					case MouseEvent.BUTTON1:
						caseACocher.appelPCode(1102);
						break;
					case MouseEvent.BUTTON2:
						caseACocher.appelPCode(1103);
						break;
					case MouseEvent.BUTTON3:
						caseACocher.appelPCode(1104);
						break;
					default:
						break;
				}
			}
		}
		else
		{
			// Traitement classique
			super.processMouseEvent(p_evenement);
		}
	}
	
	/**
	 * Processes key events occurring on this component by
	 * dispatching them to any registered KeyListener objects.
	 * */
	 @Override
	protected void processKeyEvent(KeyEvent p_ev)
	 {
		 super.processKeyEvent(p_ev);
		 if(p_ev.getKeyCode()==KeyEvent.VK_SPACE&&(p_ev.getID()==KeyEvent.KEY_PRESSED||p_ev.getID()==KeyEvent.KEY_RELEASED)&&caseACocher.champ.isModeVista())
		 {
			 // En mode Vista, on remet à jour l'état interne du champ
			 caseACocher.majEtatInterneChamp(caseACocher.etatCoche);
		 }
	 }

	/**
	 * Dessine le composant et la coche de l'option, sauf en mode Vista.
	 * @param p_g
	 * The <code>Graphics</code> object.
	 * @see javax.swing.plaf.ComponentUI
	 */
	@Override
	protected void paintComponent(Graphics p_g)
	{
		if(caseACocher!=null&&!caseACocher.champ.isModeVista())
		{
			super.paintComponent(p_g);
			// Dessin de la coche de l'option
			caseACocher.dessinerCocheOption(p_g);
		}
	}

	/***************
	 *  Les icônes standard sont remplacées par une icône vide lorsque le champ
	 *  fournit sa propre image de coche.
	 */
	 @Override
	public Icon getIcon()
	{
		 if(caseACocher!=null&&caseACocher.champ!=null&&caseACocher.champ.getImageCoche()==null)
		 {
			 return super.getIcon();
		 }
		 else
		 {
			 return IconesVides.ICONE_VIDE;
		 }
	}
	
	@Override
	public Icon getSelectedIcon()
	{
		if(caseACocher!=null&&caseACocher.champ!=null&&caseACocher.champ.getImageCoche()==null)
		{
			return super.getSelectedIcon();
		}
		else
		{
			return IconesVides.ICONE_VIDE;
		}
	}
	
	@Override
	public Icon getRolloverIcon()
	{
		if(caseACocher!=null&&caseACocher.champ!=null&&caseACocher.champ.getImageCoche()==null)
		{
			return super.getRolloverIcon();
		}
		else
		{
			return IconesVides.ICONE_VIDE;
		}
	}
	
	@Override
	public Icon getDisabledIcon()
	{
		if(caseACocher!=null&&caseACocher.champ!=null&&caseACocher.champ.getImageCoche()==null)
		{
			return super.getDisabledIcon();
		}
		else
		{
			return IconesVides.ICONE_VIDE;
		}
	}
	
	@Override
	public Icon getDisabledSelectedIcon()
	{
		if(caseACocher!=null&&caseACocher.champ!=null&&caseACocher.champ.getImageCoche()==null)
		{
			return super.getDisabledSelectedIcon();
		}
		else
		{
			return IconesVides.ICONE_VIDE;
		}
	}
	
	/**
	 * Returns whether the focus indicator should be painted.
	 */
	@Override
	public boolean isFocusPainted()
	{
		if(caseACocher!=null&&caseACocher.champ!=null&&caseACocher.champ.isRepaintParentEnCours())
		{
			return false;
		}
		return super.isFocusPainted();
	}

}
