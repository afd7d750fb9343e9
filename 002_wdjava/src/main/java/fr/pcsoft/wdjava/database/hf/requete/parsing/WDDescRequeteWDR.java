/*
 * Describes one project query for the HF engine. Each concrete subclass supplies the query's
 * logical name, its original SQL, and the name and alias of each numbered file. It also builds the
 * query's clause tree in initArbre. The tree is made of Element nodes, each holding its children
 * in insertion order plus a name and an alias, both empty until set. Requete is the root node, and
 * its clauses are its children.
 */
package fr.pcsoft.wdjava.database.hf.requete.parsing;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Description d'une requête du projet (classes GWDR*) : son nom, son SQL d'origine, ses fichiers
 * et l'arbre de ses clauses (initArbre). Le moteur HF exécute le SQL d'origine.
 */
public abstract class WDDescRequeteWDR
{
	public abstract String getNomLogique();

	public abstract String getCodeSQLOriginal();

	/**
	 * Throws WDInvalidSQLException when the query cannot be turned into a tree.
	 */
	public abstract Requete initArbre() throws WDInvalidSQLException;

	public abstract String getNomFichier(int numero);

	public abstract String getAliasFichier(int numero);

	/** Un élément de l'arbre : ses éléments fils, son nom et son alias. */
	public static class Element
	{
		/**
		 * getElements returns this same list, so a caller that adds to it or clears it changes
		 * this node's children directly.
		 */
		private final List<Element> elements = new ArrayList<Element>();
		private String nom = "";
		private String alias = "";

		public void ajouterElement(Element e)
		{
			elements.add(e);
		}

		public List<Element> getElements()
		{
			return elements;
		}

		public void setNom(String nom)
		{
			this.nom = nom;
		}

		public String getNom()
		{
			return nom;
		}

		public void setAlias(String alias)
		{
			this.alias = alias;
		}

		public String getAlias()
		{
			return alias;
		}
	}

	/** La requête : son type (1 SELECT, 3 UPDATE, 5 DELETE...) et ses clauses. */
	public static class Requete extends Element
	{
		private final int type;

		public Requete(int type)
		{
			this.type = type;
		}

		public int getType()
		{
			return type;
		}

		/**
		 * A clause is stored like any other child, so clauses and elements added through
		 * ajouterElement share one list, in the order of the calls.
		 */
		public void ajouterClause(Element clause)
		{
			ajouterElement(clause);
		}
	}

	public static class Select extends Element
	{
		private int type;

		public void setType(int type)
		{
			this.type = type;
		}
	}

	public static class From extends Element
	{
	}

	public static class Where extends Element
	{
	}

	public static class GroupBy extends Element
	{
	}

	public static class Set extends Element
	{
	}

	public static class Limit extends Element
	{
		private int type;
		private int nbEnregs;
		private int offset;

		public void setType(int type)
		{
			this.type = type;
		}

		public void setNbEnregs(int nbEnregs)
		{
			this.nbEnregs = nbEnregs;
		}

		public void setOffset(int offset)
		{
			this.offset = offset;
		}
	}

	public static class Fichier extends Element
	{
	}

	public static class Rubrique extends Element
	{
		/**
		 * The owning file's name and alias start as empty strings, so they are not null unless
		 * null is passed in.
		 */
		private String nomFichier = "";
		private String aliasFichier = "";

		public void setNomFichier(String nomFichier)
		{
			this.nomFichier = nomFichier;
		}

		public void setAliasFichier(String aliasFichier)
		{
			this.aliasFichier = aliasFichier;
		}
	}

	/** Une opération (code, opérateur, texte SQL) sur ses éléments. */
	public static class Expression extends Element
	{
		private final int operation;
		private final String operateur;
		private final String texte;
		/**
		 * Keyed by option, so setting the same option again replaces its value instead of adding a
		 * second entry.
		 */
		private final Map<EWDOptionRequete, String> options = new EnumMap<EWDOptionRequete, String>(EWDOptionRequete.class);

		public Expression(int operation, String operateur, String texte)
		{
			this.operation = operation;
			this.operateur = operateur;
			this.texte = texte;
		}

		public void ajouterOption(EWDOptionRequete option, String valeur)
		{
			options.put(option, valeur);
		}
	}

	public static class Literal extends Element
	{
		/**
		 * The literal's text starts empty, with typeWL stored beside it as given.
		 */
		private String valeur = "";
		private int typeWL;

		public void setValeur(String valeur)
		{
			this.valeur = valeur;
		}

		public void setTypeWL(int typeWL)
		{
			this.typeWL = typeWL;
		}
	}

	public static class Parametre extends Element
	{
	}
}
