package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.UIElement;
import fr.pcsoft.wdjava.ui.champs.PersistentField;

/**
 * Base des supports de persistance : leur création selon le type de support, et les noms de noeud
 * communs (chemin des conteneurs d'un champ, noeud d'une colonne).
 */
public abstract class PersistenceBase implements PersistenceStore
{
	/**
	 * Crée le support : 1 les préférences de l'utilisateur (préfixe), 3 un fichier XML (chemin),
	 * 4 une chaîne XML (variable).
	 */
	public static PersistenceStore create(int typeSupport, Object parametre)
	{
		switch (typeSupport)
		{
			case 1:
				return new PreferencesPersistence(parametre.toString());
			case 3:
				return new XmlStore(parametre, XmlStore.FILE_MODE);
			case 4:
				return new XmlStore(parametre, XmlStore.STRING_MODE);
			default:
				WDErreurManager.raiseError("Persistence support " + typeSupport + " unavailable");
				return null;
		}
	}

	public abstract String buildNodeName(UIElement element);

	/** Le chemin des conteneurs du champ, du plus proche de la fenêtre au champ, devant chemin. */
	public String buildParentPath(String chemin, PersistentField champ, String separateur)
	{
		PersistentField pere = champ.getSuperChamp();
		if (pere == null)
			return chemin;
		return buildParentPath(separateur + ((UIElement) pere)._getNom() + chemin, pere, separateur);
	}

	/** Le noeud d'une colonne : celui de sa table, suivi de son nom. */
	public String buildColumnNodeName(UIElement colonne)
	{
		return buildNodeName((UIElement) colonne.getPere()) + colonne._getNom();
	}

	public void flush()
	{
	}
}
