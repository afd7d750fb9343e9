/*
 * Menu option drawn as a JSeparator. The label, image and check-state setters only store their
 * values, and selection listening does nothing, since a separator displays none of these.
 */
package fr.pcsoft.wdjava.ui.menu;

import javax.swing.JSeparator;

public class WDOptionMenuSeparateur extends WDOptionMenu
{
	public WDOptionMenuSeparateur(boolean _bPrePostTraitement)
	{
		super(_bPrePostTraitement);
	}

	@Override
	protected void creerComposant(boolean _bRecreate, boolean _bRenduActif)
	{
		// Builds a new separator whatever the two flags are.
		composant = new JSeparator();
	}

	@Override
	public void activerEcouteurSelectionMenu()
	{
	}

	@Override
	public	void setLibelle(String _sLibelle)
	{
		libelle = _sLibelle;
	}

	@Override
	public void setImage(String _sImage)
	{
		image = _sImage;
	}

	@Override
	public void setCochee(boolean _bCochee)
	{
		cochee = _bCochee;
	}
}
