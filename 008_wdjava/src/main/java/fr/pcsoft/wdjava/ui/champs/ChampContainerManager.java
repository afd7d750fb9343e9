/*
 * Keeps a container field's children in an insertion-ordered map keyed by lower-cased name, and
 * finds them by name, optionally through nested fields. It forwards value save, restore and reset
 * to each child that is a ChampBase, while the other lifecycle hooks are empty for subclasses to
 * override. Subclasses only supply getChamp, the container itself.
 */
package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.ui.PropertyBase;
import fr.pcsoft.wdjava.ui.champs.fenetre.CumulOrdreNavigation;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Les éléments d'un champ conteneur : ajout, recherche par nom, et propagation du cycle de vie.
 */
public abstract class ChampContainerManager
{
	/**
	 * LinkedHashMap keeps insertion order, so iteration, visits and propagation follow the order
	 * in which children were added.
	 */
	private final Map<String, PropertyBase> fils = new LinkedHashMap<>();

	/** Le champ conteneur. */
	public abstract ChampBase getChamp();

	public void ajouter(String cle, PropertyBase element)
	{
		// The key is lower-cased so getFils lookups ignore case. A duplicate name replaces the
		// earlier element but keeps its original slot in iteration order, and a null key throws.
		fils.put(cle.toLowerCase(), element);
		if (element instanceof ChampBase && getChamp() instanceof WDSuperChamp)
		{
			// les positions des champs sont celles de la fenêtre : dans le superchamp, elles s'en déduisent
			ChampBase ch = (ChampBase) element;
			((WDSuperChamp) getChamp()).installerChamp(ch);
			// Window coordinates become relative to the superchamp: a child at (120, 50) inside a
			// superchamp at (100, 40) is placed at (20, 10).
			ch.getPanel().setLocation(ch._getX() - getChamp()._getX(), ch._getY() - getChamp()._getY());
		}
	}

	/** L'élément de ce nom (récursif : aussi dans les conteneurs fils), ou null. */
	public PropertyBase getFils(String nom, boolean recursif)
	{
		PropertyBase p = fils.get(nom.toLowerCase());
		// The nested search runs only when no direct child matches, so a direct match always wins.
		// Otherwise it returns the first child, in insertion order, whose getElement yields a
		// PropertyBase.
		if (p == null && recursif)
			for (PropertyBase f : fils.values())
				if (f instanceof ChampBase && ((ChampBase) f).getElement(nom) instanceof PropertyBase)
					return (PropertyBase) ((ChampBase) f).getElement(nom);
		return p;
	}

	public Iterator<PropertyBase> getLstFils()
	{
		return fils.values().iterator();
	}

	public void parcourirChamp(ChampListener visiteur, boolean dansTab)
	{
		for (PropertyBase f : fils.values())
		{
			// Every child is reported through onChildAdded, and children that are also IChamp are
			// reported a second time through onElementAdded. dansTab is not used here.
			visiteur.onChildAdded(f);
			if (f instanceof IChamp)
				visiteur.onElementAdded((IChamp) f);
		}
	}

	public void init()
	{
	}

	public void postInit()
	{
	}

	public void finInit()
	{
	}

	public void deplacer(int dx, int dy, boolean animation)
	{
	}

	public void redimensionner(int dl, int dh, boolean animation)
	{
	}

	public void restaurerValeur()
	{
		for (PropertyBase f : fils.values())
			if (f instanceof ChampBase)
				((ChampBase) f).restaurerValeur();
	}

	public void sauverValeur()
	{
		for (PropertyBase f : fils.values())
			if (f instanceof ChampBase)
				((ChampBase) f).sauverValeur();
	}

	public void appliquerAncrage(int gauche, int haut, int droite, int bas)
	{
	}

	public void raz(boolean toutSaufFichier)
	{
		for (PropertyBase f : fils.values())
			if (f instanceof ChampBase)
				((ChampBase) f).raz(toutSaufFichier);
	}

	public void majOrdreNavigation(CumulOrdreNavigation cumul)
	{
	}

	public void ecranVersFichier(String composante)
	{
	}

	public void fichierVersEcran(String composante)
	{
	}

	public void majPlan(int plan)
	{
	}

	public void liberer()
	{
		// Only empties the map; the children themselves are not freed here.
		fils.clear();
	}
}
