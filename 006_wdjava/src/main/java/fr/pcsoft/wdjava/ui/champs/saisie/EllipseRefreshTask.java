/*
 * Reapplies the field's ellipse setting when run, unless its ellipseTask has been cleared
 * meanwhile.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

class EllipseRefreshTask implements Runnable
{
	private final WDChampSaisieSimple champ;

	EllipseRefreshTask(final WDChampSaisieSimple charChamp)
	{
		super();
		champ = charChamp;
	}

	@Override
	public void run()
	{
		if (champ.ellipseTask != null)
		{
			champ._appliquerEllipse(champ.ellipse);
		}
	}
}
