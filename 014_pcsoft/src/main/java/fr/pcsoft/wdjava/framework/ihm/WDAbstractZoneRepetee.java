package fr.pcsoft.wdjava.framework.ihm;

import android.view.View;
import android.widget.ArrayAdapter;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDOperand;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ihm.zr.ModeleZR;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * La base des zones répétées : ses champs (mapChamps), ses attributs (une valeur par ligne chacun), ses lignes
 * (WDItemZR) tenues par son modèle de données, et la ligne sélectionnée (indice à partir de 1, -1 : aucune).
 */
public abstract class WDAbstractZoneRepetee extends ChampConteneur
{
	protected ModeleZR modeleDonnees = null;
	protected int indiceSelection = -1;
	/** Les champs de la zone, par nom. */
	protected HashMap mapChamps = new LinkedHashMap();
	/** Les attributs de la zone, par nom. */
	protected HashMap attributs = new LinkedHashMap();
	/** Le conteneur de la zone (fenêtre ou champ). */
	protected ObjetContainer elementParent = null;
	/** La ligne (à partir de 1) dont les champs affichent les valeurs. */
	int occurrenceCourante = -1;
	/** Vrai pendant qu'une ligne se construit. */
	boolean affichageEnCours = false;
	/** La vue qui contient la zone (sa liste, puis les champs de ses lignes). */
	private WDLayout conteneur = null;
	/** Vrai pendant que la sélection est modifiée par programmation (et non par l'utilisateur). */
	/** Vrai pendant qu'une valeur donnée à la zone en change la sélection. */
	protected boolean selectionEnCours = false;

	/**
	 * Une ligne de la zone : la valeur de chaque attribut, sa valeur mémorisée et ses styles.
	 */
	public static class WDItemZR extends WDObjet
	{
		protected final WDAbstractZoneRepetee zoneRepetee;
		private final WDObjet[] valeurs;
		private int indiceItem = -1;
		private String valeurMemorisee = null;
		private boolean celluleAffichee = false;

		public WDItemZR(WDAbstractZoneRepetee zoneRepetee, WDObjet[] valeurs)
		{
			this.zoneRepetee = zoneRepetee;
			// A null array becomes an empty one: every attribute read then gives null and every
			// write is ignored.
			this.valeurs = valeurs != null ? valeurs : new WDObjet[0];
		}

		public boolean isItemFichier()
		{
			return false;
		}

		public void setIndiceItem(int indice)
		{
			indiceItem = indice;
		}

		public WDObjet getValeurAttribut(int indice)
		{
			// An index outside the values gives null rather than throwing; callers turn null into
			// "".
			return indice >= 0 && indice < valeurs.length ? valeurs[indice] : null;
		}

		public void setValeurAttribut(int indice, WDObjet valeur)
		{
			if (indice >= 0 && indice < valeurs.length)
				valeurs[indice] = valeur;
		}

		public void setValeurMemorisee(String valeur)
		{
			valeurMemorisee = valeur;
		}

		public WDObjet getValeurMemorisee()
		{
			// Without its own memorised value a line uses its first attribute's value. A new
			// WDChaine is returned on each call.
			return valeurMemorisee != null ? new WDChaine(valeurMemorisee) : new WDChaine(zoneRepetee.getValeurItem(this));
		}

		public boolean isCelluleAffichee()
		{
			return celluleAffichee;
		}

		public void setCelluleAffichee(boolean affichee)
		{
			celluleAffichee = affichee;
		}

		/** Le style de la ligne d'identifiant donné (3 : couleur de fond, 10 : hauteur) ; null : celui de la zone. */
		public Object getInfoStyle(int idStyle)
		{
			return null;
		}
	}

	@Override
	public boolean isZoneRepetee()
	{
		return true;
	}

	/** La vue conteneur de la zone, créée à la première demande (la zone y place sa liste en se construisant). */
	@Override
	public View getCompConteneur()
	{
		// Built with the activity current at the first call; later calls return that same view.
		if (conteneur == null)
			conteneur = new WDLayout(ActiviteContext.getActiviteCourante());
		return conteneur;
	}

	public ElementIhm getFilsDirect(String chemin)
	{
		return (ElementIhm) mapChamps.get(chemin);
	}

	public Iterator getLstFils()
	{
		// Fields come out in the order they were added, since the map is a LinkedHashMap.
		return mapChamps.values().iterator();
	}

	protected abstract ArrayAdapter creerModeleInterne();

	public Object getModeleDonnees()
	{
		return modeleDonnees;
	}

	public int _getOccurrence()
	{
		// modeleDonnees must be set before this is called, or it throws NullPointerException.
		return modeleDonnees.getNombreElements();
	}

	public int getNbAttribut()
	{
		return attributs.size();
	}

	public boolean _isIndiceValide(int indice)
	{
		return indice >= 1 && indice <= getNbElement();
	}

	public int getIndiceElementCourant()
	{
		return indiceSelection;
	}

	/**
	 * Crée l'attribut de nom donné, à l'indice qui suit les attributs de la zone, lié à la propriété d'identifiant donné
	 * du champ (1 : sa valeur ; sans champ, l'attribut ne tient que sa valeur par ligne).
	 */
	public WDAttributZR creerAttribut(String nomAttribut, int idPropriete, ChampConteneur champ)
	{
		// The index is the attribute count before the put: the first attribute gets 0 and the
		// second gets 1.
		final WDAttributZR attribut = new WDAttributZR(attributs.size(), idPropriete, champ, null);
		attributs.put(nomAttribut, attribut);
		if (champ != null)
		{
			// le champ garde les attributs liés à ses propriétés
			if (champ.attributsZR == null)
				champ.attributsZR = new ArrayList();
			// The field's list is created on its first linked attribute.
			champ.attributsZR.add(attribut);
		}
		return attribut;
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

	/** Vrai pour une zone remplie par programmation (sans fichier). */
	public boolean isMemoire()
	{
		return true;
	}

	/** La valeur d'une ligne : la valeur de son premier attribut. */
	public String getValeurItem(WDItemZR item)
	{
		final WDObjet valeur = item.getValeurAttribut(0);
		// No first attribute, or a null value, gives "".
		return valeur != null ? valeur.getString() : "";
	}

	/** Insère la ligne à l'indice donné (à partir de 0 ; au-delà de la fin, l'ajoute) ; rend son indice. */
	protected int _insererItem(WDItemZR item, int indice, boolean bInsererAvantFinRepetition)
	{
		final ArrayAdapter adaptateur = (ArrayAdapter) modeleDonnees.getAdaptateur();
		// An out-of-range index appends: with 3 lines, index 7 or -1 inserts at 3.
		if (indice < 0 || indice > adaptateur.getCount())
			indice = adaptateur.getCount();
		// The stored index is 0-based here, while selection indices are 1-based.
		item.setIndiceItem(indice);
		adaptateur.insert(item, indice);
		return indice;
	}

	/** Remplace la ligne d'indice donné (à partir de 0) ; rend vrai si elle l'est. */
	protected boolean _modifierItem(WDItemZR item, int indice)
	{
		final ArrayAdapter adaptateur = (ArrayAdapter) modeleDonnees.getAdaptateur();
		if (indice < 0 || indice >= adaptateur.getCount())
			return false;
		item.setIndiceItem(indice);
		// The old line is removed and the new one inserted at the same place, so line count and
		// position stay the same.
		adaptateur.remove(adaptateur.getItem(indice));
		adaptateur.insert(item, indice);
		return true;
	}

	/** La valeur affichée de la ligne sélectionnée ("" sans sélection). */
	public WDOperand getValeurAffichee()
	{
		// indiceSelection is 1-based and the model is 0-based, hence the -1. Selection 1 reads
		// model item 0.
		return new WDChaine(_isIndiceValide(indiceSelection) ? getValeurItem((WDItemZR) modeleDonnees.getItem(indiceSelection - 1)) : "");
	}

	/** La valeur mémorisée de la ligne sélectionnée ("" sans sélection). */
	public WDObjet getValeurMemorisee()
	{
		return _isIndiceValide(indiceSelection) ? ((WDItemZR) modeleDonnees.getItem(indiceSelection - 1)).getValeurMemorisee() : new WDChaine("");
	}

	/**
	 * L'indice (à partir de 1) de la première ligne, à partir de l'indice donné, dont l'attribut est la clé (exacte, ou
	 * qui commence par elle) ; -1 si aucune.
	 */
	public int chercherElementSurAttribut(WDAttributZR attribut, String clef, boolean valeurExacte, int indice)
	{
		// A start index below 1 is raised to 1, so 0 or -5 searches from the first line.
		for (int i = Math.max(indice, 1); i <= modeleDonnees.getNombreElements(); i++)
		{
			final WDObjet valeur = ((WDItemZR) modeleDonnees.getItem(i - 1)).getValeurAttribut(attribut.getIndiceAttribut());
			final String s = valeur != null ? valeur.getString() : "";
			// With valeurExacte false, an empty key matches the first line searched, since every
			// string starts with "".
			if (valeurExacte ? s.equals(clef) : s.startsWith(clef))
				return i;
		}
		return -1;
	}

	/** Supprime la ligne d'indice donné (à partir de 1). */
	public void supprimerElementA(int indice) throws WDException
	{
		// An index outside 1..getNbElement is ignored silently.
		if (_isIndiceValide(indice))
			modeleDonnees.supprimer(indice - 1);
	}

	/** Donne à chaque champ de la zone la valeur de son attribut dans la ligne. */
	void affecterAttributVersPropChamp(WDItemZR item)
	{
		// Attributes are visited in creation order, since the map is a LinkedHashMap.
		final Iterator it = attributs.values().iterator();
		while (it.hasNext())
		{
			final WDAttributZR attribut = (WDAttributZR) it.next();
			// Attributes with no linked field only keep their value per line, so they are skipped
			// here.
			if (attribut != null && attribut.getChampAssocie() != null)
				attribut.affecterValeurChampAssocie(attribut.getChampAssocie(), item.getValeurAttribut(attribut.getIndiceAttribut()));
		}
	}

	/** Vrai quand la zone a un code d'affichage de ligne (traitement 21). */
	protected boolean isPCodeAffichageLigne()
	{
		return false;
	}

	void setCellulePaintEnCours(int ligne)
	{
	}

	public void ajouterSelection(int[] lstPosition) throws WDException
	{
	}

	public void supprimerSelection(int[] lstPosition) throws WDException
	{
	}
}
