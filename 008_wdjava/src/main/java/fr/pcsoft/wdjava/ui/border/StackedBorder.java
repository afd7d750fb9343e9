package fr.pcsoft.wdjava.ui.border;

import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

/**
 * Extension des bordures java afin d'ajouter une interface de libération de ressources
 */
class StackedBorder extends CompoundBorder implements ReleasableBorder
{

	public StackedBorder(Border outside, Border inside)
	{
		super(outside,inside);
	}

	/**
	 * @see fr.pcsoft.wdjava.ui.border.ReleasableBorder#release()
	 */
	public void release()
	{
		
	}
}
