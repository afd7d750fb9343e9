package fr.pcsoft.wdjava.framework.ihm.focus;

import fr.pcsoft.wdjava.framework.ihm.Champ;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

import java.awt.Component;
import java.awt.DefaultKeyboardFocusManager;
import java.util.ArrayList;

/**
 * Focus manager qui permet de contrôler le focus lors d'un déplacement avec la touche tabulation.
 * Ce focus manager gère le focus pour la fenêtre qui a le focus.
 */

public class NavigableFocusManager extends DefaultKeyboardFocusManager
{
	/**
	 * variable booleenne pour de la navigation
	 */
	private boolean navigationEnabled = true;

	/**
	 * liste des touches enfoncées
	 */
	private ArrayList pressedKeys;

	public static int dispatchCount = 0;

	/**
	 * Permet d'intialiser la list des touche pour l'event pressed
	 */
	public void initKeyTracking()
	{
		pressedKeys = new ArrayList(10);

		// on ajoute un dispatcher aux event, qui va analyser lesevent pressed et released
		addKeyEventDispatcher(new KeyStateDispatcher(this));
	}

	/**
	 * Permet de définir si la navigation est activer
	 */
	public void setNavigationEnabled(boolean enabled)
	{
		navigationEnabled = enabled;
	}

	/**
	 * Permet de donner le focus au composant suivant
	 * on positionne le focus sur le champ suivant,
	 * le nouveau proprietaire du focus est destinataire de l'evenement focusGained()
	 */
	public void focusNextComponent(Component aComponent)
	{
		if (navigationEnabled)
		{
			// On recupere la fenetre concerne par le focus
			WDFenetre focusedWindow = WDAppelContexte.getContexte().getFenetreFocus();
			if (focusedWindow == null || focusedWindow.getNbChampNavigable() == 0)
			{
				return;
			}

			// on incrémente le compt de navigation
			focusedWindow.setIndiceChampCourant(focusedWindow.getIndiceChampCourant() + 1);

			// Si on est au bout de la trame,
			// on remet le compt à zéro,
			// et on va donner le focus au premier champ
			if (focusedWindow.getIndiceChampCourant() >= focusedWindow.getNbChampNavigable())
			{
				focusedWindow.setIndiceChampCourant(0);
			}

			// Récuperation du champ donc on doit donner le focus

			int iTemp = focusedWindow.getIndiceChampCourant(); // iTemp represente l'indice du champ pouvant recevoir le focus

			Champ champEnCours = focusedWindow.getChampNavigable(iTemp);// on recupere le champ courant

			Component composantEnCours = champEnCours.getCompPrincipal();// on recupre le composant

			int indiceAvantBoucle = -1;

			// comparaison si le composant est visible, Activé
			while (indiceAvantBoucle != iTemp && (!composantEnCours.isShowing() || !composantEnCours.isEnabled() || !champEnCours.estNavigable(true)))
			{

				// Si le champ n'est pas receptionnable, on va sur le suivant
				focusedWindow.setIndiceChampCourant(focusedWindow.getIndiceChampCourant() + 1);

				// Si on arrive en fin de "tableau", on repasse au premier
				if (focusedWindow.getIndiceChampCourant() >= focusedWindow.getNbChampNavigable())
				{
					focusedWindow.setIndiceChampCourant(0);
				}
				indiceAvantBoucle = focusedWindow.getIndiceChampCourant();
				champEnCours = focusedWindow.getChampNavigable(indiceAvantBoucle);
				composantEnCours = champEnCours.getCompPrincipal();
			}

			// on donne le focus au champ trouvé
			composantEnCours.requestFocus();

		}
		else
		{
			super.focusNextComponent(aComponent);
		}
	}

	public void focusPreviousComponent(Component aComponent)
	{
		if (navigationEnabled)
		{
			// On recupere la fenetre concerne par le focus
			WDFenetre focusedWindow = WDAppelContexte.getContexte().getFenetreFocus();

			if (focusedWindow == null || focusedWindow.getNbChampNavigable() == 0)
			{
				return;
			}

			// on décrémente le compt de navigation
			focusedWindow.setIndiceChampCourant(focusedWindow.getIndiceChampCourant() - 1);

			// Si on est avant le début de la trame,
			// on repasse au dernier champ
			if (focusedWindow.getIndiceChampCourant() < 0)
			{
				focusedWindow.setIndiceChampCourant(focusedWindow.getNbChampNavigable() - 1);
			}

			// Récuperation du champ donc on doit donner le focus

			int iTemp = focusedWindow.getIndiceChampCourant(); // iTemp represente l'indice du champ pouvant recevoir le focus

			Champ champEnCours = focusedWindow.getChampNavigable(iTemp);// on recupere le champ courant

			Component composantEnCours = champEnCours.getCompPrincipal();// on recupre le composant

			int indiceAvantBoucle = -1;

			// comparaison si le composant est visible, Activé
			while (indiceAvantBoucle != iTemp && (!composantEnCours.isShowing() || !composantEnCours.isEnabled() || !champEnCours.estNavigable(true)))
			{

				// Si le champ n'est pas receptionnable, on va sur le précédent
				focusedWindow.setIndiceChampCourant(focusedWindow.getIndiceChampCourant() - 1);

				// Si on passe avant le début du "tableau", on repasse au dernier
				if (focusedWindow.getIndiceChampCourant() < 0)
				{
					focusedWindow.setIndiceChampCourant(focusedWindow.getNbChampNavigable() - 1);
				}
				indiceAvantBoucle = focusedWindow.getIndiceChampCourant();
				champEnCours = focusedWindow.getChampNavigable(indiceAvantBoucle);
				composantEnCours = champEnCours.getCompPrincipal();
			}

			// on donne le focus au champ trouvé
			composantEnCours.requestFocus();

		}
		else
		{
			super.focusPreviousComponent(aComponent);
		}
	}

	/**
	 * Détermine si la touche est appuyée
	 * @param keyCode KeyEvent.VK_...
	 * @return si la touche est appuyée ou non
	 */
	public boolean isKeyPressed(int keyCode)
	{
		return pressedKeys.contains(new Integer(keyCode));
	}

	/**
	 * Retourne la liste avec les event pressed
	 * @param manager manager
	 * @return list
	 */
	static ArrayList getPressedKeys(NavigableFocusManager manager)
	{
		return manager.pressedKeys;
	}

}
