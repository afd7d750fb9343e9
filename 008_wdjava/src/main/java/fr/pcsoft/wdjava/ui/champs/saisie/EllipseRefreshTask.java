package fr.pcsoft.wdjava.ui.champs.saisie;

/**
 * <p>Tache utilisée pour la mise à jour de l'ellipse.
 *
 */
class EllipseRefreshTask implements Runnable
{
	/**
	 * Le champ de saisie associé.
	 */
	final WDChampSaisieSimple champSaisie;
	
	/**
	 * <p>Constructeur de la classe.</p>
	 * @param comp
	 */
	EllipseRefreshTask(WDChampSaisieSimple comp)
	{
		this.champSaisie=comp;
	}
	/**
	 * {@inheritDoc}
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run()
	{
		if(champSaisie.compSaisie != null)
			champSaisie._appliquerEllipse(champSaisie.texteComplet);
	}

}
