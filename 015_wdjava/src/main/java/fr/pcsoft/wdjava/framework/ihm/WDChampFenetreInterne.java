package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;

/**
 * Le champ fenêtre interne : un panneau de la fenêtre hôte où sont posés les champs d'une
 * fenêtre interne, que ChangeFenêtreSource remplace par une autre.
 */
public class WDChampFenetreInterne extends ConteneurBase
{
	private WDAbstractFenetreInterne fenetreInterne;

	public WDAbstractFenetreInterne getFenetreInterneChargee()
	{
		return fenetreInterne;
	}

	/**
	 * Charge à la place de la fenêtre interne en cours celle de ce chemin : le nom de sa classe, ou
	 * le nom de la fenêtre, dont la classe générée est GWDF suivi de ce nom.
	 */
	public void setFenetreInterne(String chemin, WDObjet[] parametres)
	{
		WDAbstractFenetreInterne nouvelle;
		try
		{
			Class classe;
			try
			{
				// The exact class name is tried first, then "GWDF" + chemin: "Saisie" also tries
				// "GWDFSaisie".
				classe = Class.forName(chemin);
			}
			catch (ClassNotFoundException e)
			{
				classe = Class.forName("GWDF" + chemin);
			}
			// The class needs a no-argument constructor and must extend WDAbstractFenetreInterne.
			nouvelle = (WDAbstractFenetreInterne) classe.getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException | ClassCastException e)
		{
			// Nothing has been changed yet, so the window already loaded stays in place.
			WDErreurManager.raiseError(new String[] {chemin, e.toString()});
			return;
		}
		if (fenetreInterne != null)
		{
			// The old panel is removed and its back-link cleared before the new window takes its
			// place.
			composant.remove(fenetreInterne.getPanel());
			fenetreInterne.setChampFenetreInterne(null);
		}
		fenetreInterne = nouvelle;
		nouvelle.setChampFenetreInterne(this);
		nouvelle.setFenetre(parent);
		// Order matters: champs are created, then the object is initialised, then the globals
		// receive the parameters, all before init runs.
		nouvelle.creerChamps();
		nouvelle.initialiserObjet();
		nouvelle.declarerGlobale(parametres);
		nouvelle.init();
		nouvelle.getPanel().setLocation(0, 0);
		composant.add(nouvelle.getPanel());
		// Swing does not lay out or redraw on its own after a child changes.
		composant.revalidate();
		composant.repaint();
	}

	/**
	 * La taille utile (affichée) de la fenêtre interne chargée.
	 */
	public void setTailleUtileFenetreInterne(int largeur, int hauteur)
	{
		if (fenetreInterne != null)
			fenetreInterne.setTailleChamp(largeur, hauteur);
	}

	// Les champs de la fenêtre interne chargée sont ceux du champ.
	public ElementIhm getFils(String nom)
	{
		// The champ's own children are searched first, so a name found in both resolves to the
		// champ's.
		ElementIhm fils = super.getFils(nom);
		if (fils == null && fenetreInterne != null)
			fils = fenetreInterne.getFils(nom);
		return fils;
	}
}
