package fr.pcsoft.wdjava.database.model;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.requete.QueryDefinition;
import fr.pcsoft.wdjava.database.hf.rmi.WDStructureHF;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Un fichier de données HF tel que le code le nomme (getFichierSansCasseNiAccent) : son
 * identifiant au moteur, ses rubriques et l'enregistrement courant que les rubriques lisent et
 * écrivent.
 */
public class TableDefinition extends WDObjet
{
	private final String nom;
	/**
	 * -1 means not yet known. A failed lookup also returns -1, so the next getId asks the engine
	 * again.
	 */
	private long id = -1;
	private final Map<String, ColumnDefinition> rubriques = new LinkedHashMap<String, ColumnDefinition>();
	/** L'enregistrement courant (valeurs dans l'ordre des rubriques du moteur). */
	Object[] valeurs = new Object[0];
	boolean trouve = false;
	boolean enDehors = true;
	/** La recherche en cours (hLitRecherche...) : la rubrique et la valeur cherchées, que hLitSuivant sur cette rubrique poursuit. */
	String rubriqueCherchee;
	String valeurCherchee;
	/** L'enregistrement courant est nouveau (vidé par hRaz, ni lu ni ajouté depuis). */
	boolean nouveau = true;

	public TableDefinition(String nom)
	{
		this.nom = nom;
	}

	public String getNomFichier()
	{
		return nom;
	}

	@Override
	public String getString()
	{
		return nom;
	}

	/** Identifiant du fichier au moteur (demandé la première fois). */
	public long getId()
	{
		if (id < 0)
			id = WDHF_Manager.idFichier(this);
		return id;
	}

	/** La rubrique du nom donné (sans casse ni accent). */
	public ColumnDefinition getRubriqueSansCasseNiAccent(String nomRubrique)
	{
		String cle = WDHF_Manager.sansCasseNiAccent(nomRubrique);
		ColumnDefinition r = rubriques.get(cle);
		if (r == null)
		{
			r = new ColumnDefinition(this, nomRubrique);
			// The key is the accent- and case-free name, but the column keeps the name as first
			// spelled.
			rubriques.put(cle, r);
		}
		return r;
	}

	/** Prend l'enregistrement lu par le moteur ; renvoie vrai s'il y en a un. */
	boolean lu(WDStructureHF s)
	{
		// A null or invalid read clears trouve and sets enDehors, but keeps the previous values
		// and the nouveau flag.
		trouve = s != null && s.getValid();
		enDehors = !trouve;
		if (trouve)
		{
			valeurs = s.getValues();
			nouveau = false;
		}
		return trouve;
	}

	/** ..NouvelEnregistrement : l'enregistrement courant n'est ni lu ni encore ajouté. */
	public fr.pcsoft.wdjava.core.types.WDBooleen getNouvelEnregistrement()
	{
		return new fr.pcsoft.wdjava.core.types.WDBooleen(nouveau);
	}

	WDStructureHF structure()
	{
		WDStructureHF s = new WDStructureHF();
		s.setValues(valeurs);
		s.setValid(true);
		return s;
	}
}
