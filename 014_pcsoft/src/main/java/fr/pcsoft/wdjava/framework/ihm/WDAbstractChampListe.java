package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;

import java.util.Collections;
import java.util.Iterator;

/**
 * La racine des champs liste (listes et combos), qui contiennent leurs éléments : leurs éléments (WDItem, WDItemFichier pour un élément lu
 * dans un fichier) et les propriétés de remplissage, qu'un champ lié à un fichier redéfinit.
 */
public abstract class WDAbstractChampListe extends ChampConteneur implements ChampListeFichier
{

	/** Vrai pendant que la sélection est modifiée par programmation (et non par l'utilisateur). */

	/**
	 * Un élément de la liste : sa valeur affichée et sa valeur mémorisée, et son indice dans la liste.
	 */
	public static class WDItem extends WDObjet
	{
		protected final WDAbstractChampListe liste;
		private String valeurAffichee;
		private String valeurMemorisee;
		private int indiceItem = -1;

		public WDItem(WDAbstractChampListe liste, String valeurAffichee, String valeurMemorisee)
		{
			this.liste = liste;
			// A null displayed value becomes "", so getString, toString and getValeur never carry
			// null.
			this.valeurAffichee = valeurAffichee != null ? valeurAffichee : "";
			// Kept as given, even null, so _getValeurMemorisee can fall back to the displayed
			// value.
			this.valeurMemorisee = valeurMemorisee;
		}

		public void setIndiceItem(int indice)
		{
			indiceItem = indice;
		}

		public int getIndiceItem()
		{
			return indiceItem;
		}

		public void setValeurMemorisee(String valeur)
		{
			valeurMemorisee = valeur;
		}

		public String _getValeurAffichee()
		{
			return valeurAffichee;
		}

		/** La valeur mémorisée ; sans rubrique mémorisée, la valeur affichée. */
		public String _getValeurMemorisee()
		{
			return valeurMemorisee != null ? valeurMemorisee : valeurAffichee;
		}

		@Override
		public WDObjet getValeur()
		{
			// A new WDChaine on each call; changing it does not change the item.
			return new WDChaine(valeurAffichee);
		}

		public WDObjet getValeurMemorisee()
		{
			return new WDChaine(_getValeurMemorisee());
		}

		@Override
		public String getString()
		{
			return valeurAffichee;
		}

		@Override
		public String toString()
		{
			return valeurAffichee;
		}
	}

	/**
	 * Un élément lu dans un fichier : il garde la position de son enregistrement.
	 */
	public static class WDItemFichier extends WDItem
	{
		private final int positionHF;

		public WDItemFichier(WDAbstractChampListe liste, String valeurAffichee, String valeurMemorisee, int indiceItem, int positionHF)
		{
			super(liste, valeurAffichee, valeurMemorisee);
			// A file item gets its index when it is built, while a plain item stays at -1 until
			// setIndiceItem.
			setIndiceItem(indiceItem);
			this.positionHF = positionHF;
		}

		public int getHPosition()
		{
			return positionHF;
		}
	}

	/** Une liste n'a pas de champ fils. */
	public ElementIhm getFilsDirect(String chemin)
	{
		return null;
	}

	public Iterator getLstFils()
	{
		// A list has no child fields; this never returns null, so callers can iterate without
		// checking.
		return Collections.emptyIterator();
	}

	/** Le nombre d'éléments de la liste. */
	@Override
	public abstract int getNbElement();

	public WDEntier getOccurrence()
	{
		return new WDEntier(_getOccurrence());
	}

	public int _getOccurrence()
	{
		return getNbElement();
	}

	public WDBooleen getVide()
	{
		return new WDBooleen(getNbElement() == 0);
	}

	/** Vrai pour une liste remplie par programmation (sans fichier). */
	public boolean isMemoire()
	{
		return true;
	}

	/** Vrai quand la valeur de la liste est la valeur mémorisée de l'élément sélectionné plutôt que son indice. */
	public boolean isSelectionSurValeurMemorisee()
	{
		return false;
	}

	public boolean isValeurEnAjustement()
	{
		return false;
	}

	/** Appelé après le code d'initialisation du champ. */
	protected void postInit()
	{
	}

	/**
	 * Le traitement 1118 (fin d'initialisation, que le gestionnaire de conteneur lance sur chaque champ après
	 * leur code d'initialisation) lance postInit.
	 */
	@Override
	public void appelPCode(int _iTypePCode)
	{
		// postInit runs before the parent class handles the same call.
		if (_iTypePCode == 1118)
			postInit();
		super.appelPCode(_iTypePCode);
	}

	/** Le contenu initial (les éléments donnés sous l'éditeur). */
	protected void _setContenuInitial(String contenu)
	{
	}

	public void setTriee(boolean triee)
	{
	}

	// Propriétés de liaison fichier : une liste remplie par programmation n'en a pas
	public void setFichierParcouru(String nom)
	{
	}

	public WDChaine getFichierParcouru()
	{
		// Each getter of a file-link property returns a new empty string, since a list filled by
		// code has no file link.
		return new WDChaine();
	}

	public void setRubriqueParcourue(String nom)
	{
	}

	public WDChaine getRubriqueParcourue()
	{
		return new WDChaine();
	}

	public void setRubriqueAffichee(String nom)
	{
	}

	public WDChaine getRubriqueAffichee()
	{
		return new WDChaine();
	}

	public void setRubriqueMemorisee(String nom)
	{
	}

	public WDChaine getRubriqueMemorisee()
	{
		return new WDChaine();
	}

	public void setFiltre(String filtre)
	{
	}

	public void setFiltre(WDObjet filtre)
	{
		// filtre must not be null. Passing through the String overload lets a subclass that
		// overrides only setFiltre(String) handle both forms.
		setFiltre(filtre.getString());
	}

	public WDChaine getFiltre()
	{
		return new WDChaine();
	}
}
