package fr.pcsoft.wdjava.ui.focus;

import fr.pcsoft.wdjava.ui.champs.ChampNavigable;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreWindow;

/**
 * Classe permettant de gérer le principal gestionnaire de focus.
 */
public class FocusManager
      extends FocusContextBase
{
	/**
	 * Instance unique du gestionnaire de focus.<br>
	 * Il n'y a qu'une seule instance du gestionnaire de focus dans l'application.
	 */
	protected static FocusManager instance = null;
		
	/**
	 * Constructeur par défaut du gestionnaire de focus.
	 */
	private FocusManager()
	{
		super();
	}

	/**
	 * Permet de récupérer le gestionnaire de focus.
	 * @return Instance unique du gestionnaire de focus
	 */
	public static final FocusManager getInstance()
	{
		if(instance==null)
			instance = new FocusManager();
		return instance;
	}

	/**
	 * Permet d'effectuer la navigation vers le "prochain" composant navigable.
	 * @return <code>true</code> si le focus a été déplacé ou <code>false</code> sinon.
	 */
	public boolean focusNext()
	{
		if(estActif)
		{
			ChampNavigable l_champ = null;
			final FenetreWindow l_fenetre = getFenetre();
			if(l_fenetre != null && (l_champ = l_fenetre.getChampNavigableSuivant()) != null)
			{
				l_champ.prendreFocus();
				return true;
			}
		}

		return false;
	}
	/**
	 * Permet d'effectuer la navigation vers le composant navigable "précédent".
	 * @return <code>true</code> si le focus a été déplacé ou <code>false</code> sinon.
	 */
	public boolean focusPrevious()
	{
		if(estActif)
		{
			ChampNavigable l_champ = null;
			final FenetreWindow l_fenetre = getFenetre();
			if(l_fenetre != null && (l_champ = l_fenetre.getChampNavigablePrecedent()) != null)
			{
				l_champ.prendreFocus();
				return true;
			}
		}
		
		return false;
	}

}
