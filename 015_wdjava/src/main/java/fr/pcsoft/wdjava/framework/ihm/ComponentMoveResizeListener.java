package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * On créé une classe Listener qui va gérer les évenements de déplacement et de redimensionnement des zones d'écran.
 */
class ComponentMoveResizeListener extends ComponentAdapter
{
	final BaseControl control;
	
	ComponentMoveResizeListener(BaseControl p_control)
	{
		super();
		control=p_control;
	}
	
	/**
	 * @param p_e
	 * @see java.awt.event.ComponentAdapter#componentMoved(java.awt.event.ComponentEvent)
	 */
	@Override
	public void componentMoved(ComponentEvent p_e)
	{
		// Si on est dans une fenêtre d'écran
		// et qu'elle est déjà ouverte
		if(control.fenetre!=null&&control.fenetre.estOuverteEtAffichee())
		{
			control.appelPCode(3);
		}
	}
	
	/**
	 * @param p_e
	 * @see java.awt.event.ComponentAdapter#componentResized(java.awt.event.ComponentEvent)
	 */
	@Override
	public void componentResized(ComponentEvent p_e)
	{
		// Si on est dans une fenêtre d'écran
		// et qu'elle est déjà ouverte
		if(control.fenetre!=null&&control.fenetre.estOuverteEtAffichee())
		{
			control.appelPCode(5);
		}
	}
}
