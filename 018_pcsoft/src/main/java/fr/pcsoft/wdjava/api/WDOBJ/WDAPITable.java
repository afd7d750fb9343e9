package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.codec.ValueConverter;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contexte.WDContextManager;
import fr.pcsoft.wdjava.framework.exception.WDExecutionException;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.WDTableHierarchique;
import fr.pcsoft.wdjava.framework.ihm.ColonneTable;
import fr.pcsoft.wdjava.framework.ihm.IWDCommonTable;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * API de gestion des Tables
 */
public class WDAPITable
{
	private static String[] encodedStrings = {
	// 0
	decodeString(prepareChars("")), 
	// 1
	decodeString(prepareChars("")),
	// 2
	decodeString(prepareChars("")),
	// 3
	decodeString(prepareChars("")), 
	// 4
	decodeString(prepareChars("")), 
	// 5
	decodeString(prepareChars("")),
	// 6
	decodeString(prepareChars("")),
	// 7
	decodeString(prepareChars("")), 
	// 8
	decodeString(prepareChars("")), 
	// 9
	decodeString(prepareChars("")),
	// 10
	decodeString(prepareChars("")), 
	// 11
	decodeString(prepareChars("")), 
	// 12
	decodeString(prepareChars("")), 
	// 13
	decodeString(prepareChars("")), 
	// 14
	decodeString(prepareChars("")), 
	// 15
	decodeString(prepareChars("")), 
	// 16
	decodeString(prepareChars("")), 
	// 17
	decodeString(prepareChars("")), 
	// 18
	decodeString(prepareChars("")), 
	// 19
	decodeString(prepareChars("")),
	// 20
	decodeString(prepareChars("")), 
	// 21
	decodeString(prepareChars("")), 
	// 22
	decodeString(prepareChars("")),
	// 23
	decodeString(prepareChars("")),
	// 24
	decodeString(prepareChars("")),
	// 25
	decodeString(prepareChars("")),
	// 26
	decodeString(prepareChars("")),
	// 27
	decodeString(prepareChars("")),
	// 28
	decodeString(prepareChars("")),
	// 29
	decodeString(prepareChars("")),
	// 30
	decodeString(prepareChars("")),
	// 31
	decodeString(prepareChars("")),
	// 32
	decodeString(prepareChars("")),
	// 33
	decodeString(prepareChars("")),
	// 34
	decodeString(prepareChars("")),
	// 35
	decodeString(prepareChars("")),
	// 36
	decodeString(prepareChars("")),
	// 37
	decodeString(prepareChars("")),
	// 38
	decodeString(prepareChars("")),
	// 39
	decodeString(prepareChars("")),
	// 40
	decodeString(prepareChars("")),
	// 41
	decodeString(prepareChars("")),
	// 42
	decodeString(prepareChars("")) };

	/**
	 * Ajoute des données à une Table [Table Ajoute]
	 * 
	 * @param table Table. Table ou ZR
	 * @return Booleen. Indépendamment du fait que la fonction ait réussi ou non, une des deux valeurs suivantes est toujours renvoyée
	 *         (les valeurs disponibles sont des constantes définies dans WINAPI) :
	 *         - Vrai
	 *         - Faux
	 */
	public static WDBooleen tableAjoute(WDObjet table)
	{
		return tableAjoute(table, "");
	}

	/**
	 * Ajoute des données à une Table ou à la fin d'un groupe [Table Ajoute]
	 * 
	 * @param table Table. Table ou ZR
	 * @param trie Chaine. Tri de la table à l'affichage. Cette table doit être exprimée ainsi :
	 *            chaîne vide : les données ne sont pas triées
	 *            "colonne1[, colonne2] ..." ou "rang1[, rang2] ..." : tri général sur la table. Chaque colonne peut être précédée par - (égal à WL_TRI_DECROISSANT) ou + (égal à WL_TRI_CROISSANT)
	 * @return Booleen. Indépendamment du fait que la fonction ait réussi ou non, une des deux valeurs suivantes est toujours renvoyée
	 *         (les valeurs disponibles sont des constantes définies dans WINAPI) :
	 *         - Vrai
	 *         - Faux
	 */
	public static synchronized WDBooleen tableAjoute(WDObjet table, String trie)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[23]);

		try
		{
			return WDObjetLocator.verifTableOuZR(table)._tableAjoute(trie);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Ajoute des données dans une nouvelle ligne de la Table [Table Ajoute Ligne]
	 * 
	 * @param table Table. Table ou ZR
	 * @return Entier. Marche à suivre en fonction de la valeur renvoyée :
	 *         - Supérieur à 0 : le numéro de la ligne ajoutée
	 *         - -1 : une ligne a été ignorée
	 *         - -2 : le nombre maximal de lignes est atteint et il est impossible d'ajouter une nouvelle ligne
	 */
	public static WDEntier tableAjouteLigne(WDObjet table)
	{
		return tableAjouteLigne(table, new Object[0]);
	}

	/**
	 * Ajoute des données dans une nouvelle ligne de la Table [Table Ajoute Ligne]
	 * 
	 * @param table Table. Table ou ZR
	 * @param ligne Tableau de valeurs. Valeurs à ajouter dans la table, séparées par des %. Chaque % marque une nouvelle valeur à ajouter dans la colonne suivante. Les valeurs non spécifiées sont nulles
	 * @return Entier. Marche à suivre en fonction de la valeur renvoyée :
	 *         - Supérieur à 0 : le numéro de la ligne ajoutée
	 *         - -1 : une ligne a été ignorée
	 *         - -2 : le nombre maximal de lignes est atteint et il est impossible d'ajouter une nouvelle ligne
	 */
	public static synchronized WDEntier tableAjouteLigne(WDObjet table, Object[] ligne)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[20]);

		try
		{
			return WDObjetLocator.verifTableOuZR(table)._tableAjouteLigne(ligne);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Recherche une donnée dans une colonne et retourne l'indice de la première ligne dans laquelle cette donnée a été trouvée [Table Cherche]
	 * <p>
	 * {@link ColonneTable#chercherElement(String, boolean, int)}
	 * 
	 * @param colonne Colonne. Colonne de la table
	 * @param valeur Chaine. Valeur à rechercher
	 * @return Entier. Indice de la première ligne de la colonne. Dans le cas de l'utilisation de l'indice CHERCHE_DE_DEBUT, ce sera tout de suite la première ligne. Dans le cas de l'utilisation de l'indice CHERCHE_DE_COURANT, la recherche commence par la ligne courante
	 */
	public static WDEntier tableCherche(WDObjet colonne, String valeur)
	{
		return tableCherche(colonne, valeur, true, 1);
	}

	/**
	 * Recherche une donnée dans une colonne et retourne l'indice de la première ligne dans laquelle cette donnée a été trouvée [Table Cherche]
	 * <p>
	 * {@link ColonneTable#chercherElement(String, boolean, int)}
	 * 
	 * @param colonne Colonne. Colonne de la table
	 * @param valeur Chaine. Valeur à rechercher
	 * @param sensible Booleen. Une des deux valeurs suivantes :
	 *            - Vrai si la recherche est sensible à la casse
	 *            - Faux si la recherche n'est pas sensible à la casse
	 * @return Entier. Indice de la première ligne de la colonne. Dans le cas de l'utilisation de l'indice CHERCHE_DE_DEBUT, ce sera tout de suite la première ligne. Dans le cas de l'utilisation de l'indice CHERCHE_DE_COURANT, la recherche commence par la ligne courante
	 */
	public static WDEntier tableCherche(WDObjet colonne, String valeur, boolean sensible)
	{
		return tableCherche(colonne, valeur, sensible, 1);
	}

	/**
	 * Recherche une donnée dans une colonne et retourne l'indice de la première ligne dans laquelle cette donnée a été trouvée [Table Cherche]
	 * 
	 * @param colonne Colonne. Colonne de la table
	 * @param valeur Chaine. Valeur à rechercher
	 * @param sensible Booleen. Une des deux valeurs suivantes :
	 *            - Vrai si la recherche est sensible à la casse
	 *            - Faux si la recherche n'est pas sensible à la casse
	 * @param rang Entier constant. Une des deux constantes suivantes :
	 *            - CHERCHE_DE_DEBUT :la recherche commence à la dernière ligne
	 *            - CHERCHE_DE_COURANT : la recherche commence à la ligne suivant la ligne courante
	 * @return Entier. Indice de la première ligne de la colonne. Dans le cas de l'utilisation de l'indice CHERCHE_DE_DEBUT, ce sera tout de suite la première ligne. Dans le cas de l'utilisation de l'indice CHERCHE_DE_COURANT, la recherche commence par la ligne courante
	 */
	public static synchronized WDEntier tableCherche(WDObjet colonne, String valeur, boolean sensible, int rang)
	{
		WDContexte contexte = WDContextManager.enterContexte(WDAPITable.encodedStrings[6]);
		ColonneTable laColonne = null;
		try
		{
			laColonne = WDObjetLocator.verifColonne(colonne);
			laColonne.getTable().setSelectionParProgrammation(true);
			return new WDEntier(laColonne.chercherElement(valeur, sensible, rang));
		}
		finally
		{
			if (laColonne != null)
			{
				laColonne.getTable().setSelectionParProgrammation(false);
			}
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Récupère les colonnes triées par une Table [Table Colonnes Triées]
	 * 
	 * @param table Table
	 * @return Chaine. Ordre de priorité des colonnes triées. Pour chaque colonne, le signe moins - ou le signe plus + sont ajoutés. Les colonnes sont séparées par une tabulation
	 */
	public static synchronized WDChaine tableColonnesTriees(WDObjet table)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[21]);

		try
		{
			WDTable laTable = WDObjetLocator.verifTable(table);

			return new WDChaine(laTable.getListeColonneTriees());
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Change l'ordre des colonnes dans une Table [Table Déplace Colonne]
	 * 
	 * @param table Table Table
	 * @param colonne Chaine. Colonne à déplacer. Elle doit être exprimée ainsi :
	 *            - "rang" (rang de la colonne dans la Table : 1 à nombre de colonnes dans la Table)
	 *            - ou "alias" (Alias de la colonne)
	 * @param rang Entier. Rang auquel la colonne va être déplacée
	 */
	public static synchronized void tableDeplaceColonne(WDObjet table, String colonne, int rang)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[8]);
		WDTable laTable = null;

		try
		{
			laTable = WDObjetLocator.verifTable(table);
			laTable.setSelectionParProgrammation(true);

			laTable.deplacerColonne(colonne, rang);
		}
		finally
		{
			if (laTable != null)
			{
				laTable.setSelectionParProgrammation(false);
			}
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Récupère l'alias d'une colonne du Table [Table Enumère Colonne]
	 * 
	 * @param table Table
	 * @param rang Entier. Rang de la colonne dans la Table. Valeur comprise entre 1 et le nombre de colonnes dans la Table
	 * @return Chaine. Alias de la colonne ou "" si la colonne spécifiée n'a pas d'alias
	 */
	public static synchronized WDChaine tableEnumereColonne(WDObjet table, int rang)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[33]);

		try
		{
			WDTable laTable = WDObjetLocator.verifTable(table);

			return new WDChaine(laTable.getNomColonne(rang));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Récupère le rang d'une colonne Table [Table Indice Colonne]
	 * 
	 * @param table Table
	 * @param alias Chaine. Alias de la colonne
	 * @param debut Entier. Une des deux constantes suivantes :
	 *            - DEBUT_PREMIERE_LIGNE en partant de la première ligne
	 *            - DEBUT_LIGNE_COURANTE en partant de la sélection en cours
	 * @return Entier. Rang de la colonne ou 0 si aucune colonne portant cet alias n'a été trouvée
	 */
	public static synchronized WDEntier tableIndiceColonne(WDObjet table, String alias, int debut)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[18]);

		try
		{
			WDTable laTable = WDObjetLocator.verifTable(table);

			return new WDEntier(laTable.getIndiceColonne(alias, debut));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Ajoute une nouvelle donnée dans la Table avant une ligne particulière [Table Insère]
	 * 
	 * @param table Table. Table ou ZR
	 * @param trie Chaine. Tri de la table à l'affichage. Cette table doit être exprimée ainsi :- chaîne vide : les données ne sont pas triées
	 *            - "colonne1[, colonne2] ..." : tri général sur la table. Chaque colonne peut être précédée par - (égal à WL_TRI_DECROISSANT) ou + (égal à WL_TRI_CROISSANT)
	 *            - "rang1[, rang2] ..." : tri général sur la table selon la numérotation réelle des colonnes2. Chaque rang peut être précédé par - (égal à WL_TRI_DECROISSANT) ou + (égal à WL_TRI_CROISSANT)
	 * @param rang Entier. Rang de la colonne dans la Table. Cela implique que la donnée sera insérée automatiquement avant la donnée en cours. Si le paramètre est égal à -1, la donnée sera ajoutée à la ligne en cours
	 * @return Booleen. Indépendamment du fait que la fonction ait réussi ou non, une des deux valeurs suivantes est toujours renvoyée :
	 *         - Vrai
	 *         - Faux
	 */
	public static synchronized WDBooleen tableInsere(WDObjet table, String trie, int rang)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[42]);

		try
		{
			return WDObjetLocator.verifTableOuZR(table)._tableInsere(trie, rang);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Ajoute une nouvelle donnée dans la Table avant une ligne particulière [Table Insère]
	 * 
	 * @param table Table. Table ou ZR
	 * @param trie Chaine. Tri de la table à l'affichage. Cette table doit être exprimée ainsi :- chaîne vide : les données ne sont pas triées
	 *            - "colonne1[, colonne2] ..." : tri général sur la table. Chaque colonne peut être précédée par - (égal à WL_TRI_DECROISSANT) ou + (égal à WL_TRI_CROISSANT)
	 *            - "rang1[, rang2] ..." : tri général sur la table selon la numérotation réelle des colonnes2. Chaque rang peut être précédé par - (égal à WL_TRI_DECROISSANT) ou + (égal à WL_TRI_CROISSANT)
	 * @return Booleen. Indépendamment du fait que la fonction ait réussi ou non, une des deux valeurs suivantes est toujours renvoyée :
	 *         - Vrai
	 *         - Faux
	 */
	public static WDBooleen tableInsere(WDObjet table, String trie)
	{
		return tableInsere(table, trie, 1);
	}

	/**
	 * Ajoute une nouvelle donnée dans la Table avant une ligne particulière [Table Insère]
	 * 
	 * @param table Table. Table ou ZR
	 * @return Booleen. Indépendamment du fait que la fonction ait réussi ou non, une des deux valeurs suivantes est toujours renvoyée :
	 *         - Vrai
	 *         - Faux
	 */
	public static WDBooleen tableInsere(WDObjet table)
	{
		return tableInsere(table, "", 1);
	}

	/**
	 * Ajoute une ligne de données dans une Table [Table Insère Ligne]
	 * 
	 * @param table Table. Table ou ZR
	 * @param rang Entier. Rang de la colonne dans la Table. Cela implique que la donnée sera insérée automatiquement avant la donnée en cours. Dans ce cas :
	 *            - Si le paramètre est égal à -1, la donnée sera ajoutée à la ligne en cours
	 *            - Si le nombre maximal de lignes est atteint, la donnée ne sera pas ajoutée
	 * @param ligne Tableau de valeurs. Valeurs à ajouter dans la table, séparées par des %. Chaque % marque une nouvelle valeur à ajouter dans la colonne suivante. Les valeurs non spécifiées sont nulles
	 */
	public static synchronized void tableInsereLigne(WDObjet table, int rang, Object[] ligne)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[4]);

		try
		{
			WDObjetLocator.verifTableOuZR(table)._tableInsereLigne(rang, ligne);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Ajoute une ligne de données dans une Table [Table Insère Ligne]
	 * 
	 * @param table Table. Table ou ZR
	 * @param rang Entier. Rang de la colonne dans la Table. Cela implique que la donnée sera insérée automatiquement avant la donnée en cours. Dans ce cas :
	 *            - Si le paramètre est égal à -1, la donnée sera ajoutée à la ligne en cours
	 *            - Si le nombre maximal de lignes est atteint, la donnée ne sera pas ajoutée
	 */
	public static void tableInsereLigne(WDObjet table, int rang)
	{
		tableInsereLigne(table, rang, new Object[0]);
	}

	/**
	 * Ajoute une ligne de données dans une Table [Table Insère Ligne]
	 * 
	 * @param table Table. Table ou ZR
	 */
	public static void tableInsereLigne(WDObjet table)
	{
		tableInsereLigne(table, -1, new Object[0]);
	}

	/**
	 * Modifie une donnée de la Table [Table Modifie]
	 * 
	 * @param table Table ou colonne
	 * @param trie Chaine.
	 *            1. Si la fonction est appliquée à une table ou à un ZR :
	 *            Tri de la table à l'affichage. Cette table doit être exprimée ainsi :
	 *            - "" : les données ne sont pas triées
	 *            - "1" ou "-1" : les données seront triées sur la 1ère colonne affichée
	 *            - "rang1[, rang2]..." : tri général sur la table. Arguments de la chaîne d'origine :
	 *            - rang1 et rang2 : chaque rang peut être précédé par
	 *            - ou le signe moins - (égal à WL_TRI_DECROISSANT)
	 *            - ou le signe plus + (égal à WL_TRI_CROISSANT)
	 *            2. Si la fonction est appliquée à une colonne :
	 *            la chaîne représentant la donnée à modifier
	 * @param rang Entier. Rang de l'élément de groupe à modifier. Les éléments de groupe sont numérotés à partir de 1 en fonction de leur ordre de création. Si cet indice est égal à -1, le rang de l'élément est celui en cours. Dans ce cas :
	 *            - Si la fonction est appliquée à une table ou une ZR, cela signifie que la donnée sera modifiée à la ligne en cours
	 *            - Si la fonction est appliquée à une colonne, cela signifie que la donnée sera modifiée à la cellule de la colonne en cours
	 */
	public static synchronized void tableModifie(WDObjet table, String trie, int rang)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[35]);
		ColonneTable laColonne = null;

		try
		{
			if (table.isColonne())
			{
				laColonne = (ColonneTable) table;
				laColonne.getTable().setSelectionParProgrammation(true);
				laColonne.modifierElement(trie, rang);
			}
			else
			{
				WDObjetLocator.verifTableOuZR(table)._tableModifie(trie, rang);
			}
		}
		finally
		{
			if (laColonne != null)
			{
				laColonne.getTable().setSelectionParProgrammation(false);
			}
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Modifie une donnée de la Table [Table Modifie]
	 * 
	 * @param table Table ou colonne
	 * @param trie Chaine.
	 *            1. Si la fonction est appliquée à une table ou à un ZR :
	 *            Tri de la table à l'affichage. Cette table doit être exprimée ainsi :
	 *            - "" : les données ne sont pas triées
	 *            - "1" ou "-1" : les données seront triées sur la 1ère colonne affichée
	 *            - "rang1[, rang2]..." : tri général sur la table. Arguments de la chaîne d'origine :
	 *            - rang1 et rang2 : chaque rang peut être précédé par
	 *            - ou le signe moins - (égal à WL_TRI_DECROISSANT)
	 *            - ou le signe plus + (égal à WL_TRI_CROISSANT)
	 *            2. Si la fonction est appliquée à une colonne :
	 *            la chaîne représentant la donnée à modifier
	 */
	public static void tableModifie(WDObjet table, String trie)
	{
		tableModifie(table, trie, -1);
	}

	/**
	 * Remplace une ligne de la Table [Table Modifie Ligne]
	 * 
	 * @param table Table. Table ou ZR
	 * @param rang Entier. Rang de l'élément de groupe à modifier. Les éléments de groupe sont numérotés à partir de 1 en fonction de leur ordre de création. Si cet indice est égal à -1, le rang de l'élément est celui en cours. Dans ce cas :
	 *            - Si la fonction est appliquée à une table ou une ZR, cela signifie que la donnée sera modifiée à la ligne en cours
	 *            - Si la fonction est appliquée à une colonne, cela signifie que la donnée sera modifiée à la cellule de la colonne en cours
	 * @param ligne Tableau de valeurs. Valeurs à ajouter dans la table, séparées par des %. Chaque % marque une nouvelle valeur à ajouter dans la colonne suivante. Les valeurs non spécifiées sont nulles
	 */
	public static synchronized void tableModifieLigne(WDObjet table, int rang, Object[] ligne)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[3]);

		try
		{
			WDObjetLocator.verifTableOuZR(table)._tableModifieLigne(rang, ligne);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Remplace une ligne de la Table [Table Modifie Ligne]
	 * 
	 * @param table Table. Table ou ZR
	 * @param rang Entier. Rang de l'élément de groupe à modifier. Les éléments de groupe sont numérotés à partir de 1 en fonction de leur ordre de création. Si cet indice est égal à -1, le rang de l'élément est celui en cours. Dans ce cas :
	 *            - Si la fonction est appliquée à une table ou une ZR, cela signifie que la donnée sera modifiée à la ligne en cours
	 *            - Si la fonction est appliquée à une colonne, cela signifie que la donnée sera modifiée à la cellule de la colonne en cours
	 */
	public static void tableModifieLigne(WDObjet table, int rang)
	{
		tableModifieLigne(table, rang, new Object[0]);
	}

	/**
	 * Sélectionne une ligne de données de la Table [Table Position]
	 * 
	 * @param table Table. Table ou ZR
	 * @param rang Entier. Rang de la ligne à sélectionner
	 */
	public static synchronized void tablePosition(WDObjet table, int rang)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[2]);

		try
		{
			WDObjetLocator.verifTableOuZR(table)._tablePosition(rang);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Récupère le numéro de la ligne de Table sélectionnée [Table Position]
	 * 
	 * @param table Table. Table ou ZR
	 * @return Entier. Numéro de la ligne de Table
	 */
	public static WDEntier tablePosition(WDObjet table)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[2]);

		try
		{
			IWDCommonTable iTable = WDObjetLocator.verifTableOuZR(table);
			return new WDEntier(iTable._tablePosition());
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Indique si une demande de saisie est en cours [Table Saisie En Cours]
	 * 
	 * @param table Table
	 * @return Booleen. Une des deux valeurs suivantes :
	 *         - Vrai si une saisie est en cours
	 *         - Faux sinon
	 */
	public static synchronized WDBooleen tableSaisieEnCours(WDObjet table)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[28]);

		try
		{
			WDTable table_ = WDObjetLocator.verifTable(table);

			return new WDBooleen(table_.getTable().isEditing());
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Sélectionne une ligne d'une Table [Table Select]
	 * 
	 * @param table Table. Table ou un ZR
	 * @param rang Entier. Rang de la ligne de la table à sélectionner
	 * @return Entier. Cette fonction peut renvoyer une des valeurs suivantes :
	 *         - Supérieur à 0 : le rang de la ligne de la Table
	 *         - 0 : aucune ligne de la Table n'existe
	 *         - -1 : la ligne n'existe pas
	 */
	public static synchronized WDEntier tableSelect(WDObjet table, int rang)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[12]);

		try
		{
			IWDCommonTable iTable = WDObjetLocator.verifTableOuZR(table);
			return new WDEntier(iTable._tableSelect(rang));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Sélectionne une ligne d'une Table [Table Select]
	 * 
	 * @param table Table. Table ou un ZR
	 * @return Entier. Cette fonction peut renvoyer une des valeurs suivantes :
	 *         - Supérieur à 0 : le rang de la ligne de la Table
	 *         - 0 : aucune ligne de la Table n'existe
	 *         - -1 : la ligne n'existe pas
	 */
	public static synchronized WDEntier tableSelect(WDObjet table)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[12]);

		try
		{
			IWDCommonTable iTable = WDObjetLocator.verifTableOuZR(table);
			return new WDEntier(iTable._tableSelect());
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Retire la sélection à une liste de lignes d'une TABLE [Table Select Moins]
	 * 
	 * @param table Table ou ZR
	 * @param lignes Tableau d'entiers. Numéro des lignes de la Table dont la sélection doit être retirée
	 */
	public static synchronized void tableSelectMoins(WDObjet table, int[] lignes)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[5]);

		try
		{
			IWDCommonTable iTable = WDObjetLocator.verifTableOuZR(table);
			iTable._tableSelectMoins(lignes);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Retire la sélection de certaines lignes dans une Table [Table Select Moins]
	 * 
	 * @param table Table ou ZR
	 */
	public static synchronized void tableSelectMoins(WDObjet table)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[5]);

		try
		{
			IWDCommonTable iTable = WDObjetLocator.verifTableOuZR(table);
			iTable._tableSelectMoins();
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Récupère le nombre d'occurrences sélectionnées dans une Table [Table Select Occurrence]
	 * 
	 * @param table Table ou ZR
	 * @return Entier. Nombre d'occurrences sélectionnées dans la Table
	 *         Si la table est une ZR, il est alors possible qu'aucune occurrence de la ZR ne soit sélectionnée dans la Table. Dans ce cas la fonction renvoie 0
	 */
	public static synchronized WDEntier tableSelectOccurrence(WDObjet table)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[19]);

		try
		{
			return WDObjetLocator.verifTableOuZR(table)._tableSelectOccurrence();
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Sélectionne une liste de ligne dans une Table [Table Select Plus]
	 * 
	 * @param table Table
	 * @param lignes Tableau d'entiers. Numéro des lignes à sélectionner
	 */
	public static synchronized void tableSelectPlus(WDObjet table, int[] lignes)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[22]);

		try
		{
			WDObjetLocator.verifTableOuZR(table)._tableSelectPlus(lignes);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Sélectionne toutes les occurrences d'une Table [Table Select Plus]
	 * 
	 * @param table Table
	 */
	public static synchronized void tableSelectPlus(WDObjet table)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[22]);

		try
		{
			WDObjetLocator.verifTableOuZR(table)._tableSelectPlus();
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Supprime une donnée de la Table où le code est placé [Table Supprime]
	 * 
	 * @param table Table
	 * @param rang Entier. Rang de la ligne à supprimer. Si l'indice est égal à -1, le rang pris en compte est le rang du groupe en cours (si la Table est une ZR) et la donnée en cours (si la Table est une Table)
	 */
	public static synchronized void tableSupprime(WDObjet table, int rang)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[34]);

		try
		{
			WDObjetLocator.verifTableOuZR(table)._tableSupprime(rang);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Supprime une donnée de la Table où le code est placé [Table Supprime]
	 * 
	 * @param table Table
	 */
	public static void tableSupprime(WDObjet table)
	{
		tableSupprime(table, -1);
	}

	/**
	 * Supprime toutes les données d'une rubrique Table [Table Supprime Tout]
	 * 
	 * @param table Table
	 */
	public static synchronized void tableSupprimeTout(WDObjet table)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[15]);

		try
		{
			WDObjetLocator.verifTableOuZR(table)._tableSupprimeTout();
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Affiche la recherche d'une Table [Table Saisie Loupe]
	 * 
	 * @param colonne Colonne
	 */
	public static synchronized void tableSaisieLoupe(WDObjet colonne)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[10]);

		try
		{
			WDObjetLocator.verifColonne(colonne).afficherZoneRecherche();
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Change le groupe en cours d'une ZR [Table Occurrence]
	 * 
	 * @param table Table. Zone Répétée
	 * @param rang Entier. Rang du sous-groupe dans la ZR. Le nombre maximal de groupes affichés dans une ZR est défini par la taille de la ZR à la création : si le rang est supérieur au nombre maximal de groupes, celle-ci revient au premier groupe
	 * @return Entier. Numéro de la ligne à la création. Dans les particularités :
	 *         - si la ZR ne sera pas rafraîchie sur l'écran entre l'initialisation de cette fonction et son utilisation dans le programme : la ligne est remplacée par la ligne courante du groupe en cours
	 *         - si la ZR est modifiée : la nouvelle ligne affichée correspond à la ligne portant le même numéro à la création dans la table si c'est possible.
	 */
	public static synchronized WDEntier tableOccurrence(WDObjet table, int rang)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[7]);

		try
		{
			return WDObjetLocator.verifTableOuZR(table)._tableOccurrence(rang);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Change le groupe en cours d'une ZR [Table Occurrence]
	 * 
	 * @param table Table. Zone Répétée
	 * @return Entier. Numéro de la ligne à la création. Dans les particularités :
	 *         - si la ZR ne sera pas rafraîchie sur l'écran entre l'initialisation de cette fonction et son utilisation dans le programme : la ligne est remplacée par la ligne courante du groupe en cours
	 *         - si la ZR est modifiée : la nouvelle ligne affichée correspond à la ligne portant le même numéro à la création dans la table si c'est possible.
	 */
	public static WDEntier tableOccurrence(WDObjet table)
	{
		return tableOccurrence(table, 1);
	}

	/**
	 * Ajuste la largeur des colonnes de la table [Table Ajuste]
	 * 
	 * @param table Table
	 * @param chariotTable Chaine. Colonnes cibles dans la table
	 */
	public static synchronized void tableAjuste(WDObjet table, String chariotTable)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[1]);

		try
		{
			WDObjetLocator.verifTable(table).ajusterColonnes(chariotTable);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Affiche le contenu d'une Table [Table Affiche]
	 * 
	 * @param table Table ou ZR
	 * @param tag Chaine ou Numérique. Un numérique est transmis comme entier, sinon la valeur est transmise comme chaîne
	 */
	public static synchronized void tableAffiche(WDObjet table, WDObjet tag)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[41]);

		try
		{
			IWDCommonTable iTable = WDObjetLocator.verifTableOuZR(table);
			if (tag.isNumerique())
			{
				iTable._tableAffiche(tag.getInt());
				if (WDAPIFenetre.compatibilityFlag == 0)
				{
					return;
				}
			}
			iTable._tableAffiche(tag.getString());
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Affiche le contenu d'une Table [Table Affiche]
	 * 
	 * @param table Table ou ZR
	 */
	public static void tableAffiche(WDObjet table)
	{
		tableAffiche(table, new WDChaine(""));
	}

	/**
	 * Enregistre le contenu de la Table [Table Enregistre]
	 * 
	 * @param table Table ou ZR
	 */
	public static synchronized void tableEnregistre(WDObjet table)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[14]);

		try
		{
			WDObjetLocator.verifTableOuZR(table)._tableEnregistre();
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Trie une Table sur une ou plusieurs colonnes [Table Trie]
	 * 
	 * @param table Table
	 * @param colonnes Ensemble des numéros de colonnes en tant que chaines sur lesquelles le tri doit être effectué. Chaque case du tableau doit être exprimée ainsi :
	 *            - "rang" (rang de la colonne dans la Table : 1 à nombre de colonnes dans la Table)
	 *            Chaque chaîne peut être précédée par
	 *            - le signe moins - (égal à WL_TRI_DECROISSANT)
	 *            - ou le signe plus + (égal à WL_TRI_CROISSANT).
	 *            Dans ce cas, le tri sera croissant par défaut.
	 * @return Booleen. Indépendamment du fait que la fonction ait réussi ou non, une des deux valeurs suivantes est toujours renvoyée (les valeurs disponibles sont des constantes définies dans WINAPI) :
	 *         - Vrai
	 *         - Faux
	 */
	public static synchronized WDBooleen tableTrie(WDObjet table, String[] colonnes)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[0]);

		try
		{
			WDTable table_ = WDObjetLocator.verifTable(table);
			if ((colonnes.length == 1) && colonnes[0].equals(String.valueOf(ValueConverter.parseInt(colonnes[0]))))
			{
				if (colonnes[0].equals(""))
					return new WDBooleen(table_.annulerTri());
				return new WDBooleen(table_.trierPremiereColonneVisible(true));
			}

			int[] indices = WDTable.extraireIndiceColonne(colonnes);

			return new WDBooleen(table_.trierTable(indices));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Trie une Table sur une ou plusieurs colonnes [Table Trie]
	 * 
	 * @param table Table
	 * @param colonnes Ensemble des numéros de colonnes en tant que chaines sur lesquelles le tri doit être effectué. Chaque case du tableau doit être exprimée ainsi :
	 *            - "rang" (rang de la colonne dans la Table : 1 à nombre de colonnes dans la Table)
	 *            Chaque chaîne peut être précédée par
	 *            - le signe moins - (égal à WL_TRI_DECROISSANT)
	 *            - ou le signe plus + (égal à WL_TRI_CROISSANT).
	 *            Dans ce cas, le tri sera croissant par défaut.
	 * @return Booleen. Indépendamment du fait que la fonction ait réussi ou non, une des deux valeurs suivantes est toujours renvoyée (les valeurs disponibles sont des constantes définies dans WINAPI) :
	 *         - Vrai
	 *         - Faux
	 */
	public static WDBooleen tableTri(WDObjet table, String[] colonnes)
	{
		return tableTrie(table, colonnes);
	}

	/**
	 * Trie une Table sur une colonne [Table Trie]
	 * 
	 * @param table Table, ou Chaine désignant la table
	 * @param sens Booleen. Une des deux valeurs suivantes
	 *            - Vrai pour trier sur la première colonne visible
	 *            - Faux pour annuler le tri
	 *            Toute autre valeur est traitée comme une colonne de tri
	 * @return Booleen. Indépendamment du fait que la fonction ait réussi ou non, une des deux valeurs suivantes est toujours renvoyée (les valeurs disponibles sont des constantes définies dans WINAPI) :
	 *         - Vrai
	 *         - Faux
	 */
	public static synchronized WDBooleen tableTrie(WDObjet table, WDObjet sens)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[0]);

		try
		{
			WDTable laTable;
			boolean croissant = true;
			if (table.isChaine())
			{
				String chaine = table.getString();
				if (chaine.startsWith(""))
				{
					chaine = chaine.substring(1, chaine.length());
					croissant = false;
					if (WDAPIFenetre.compatibilityFlag == 0)
					{
						table.setValeur(chaine);
						laTable = WDObjetLocator.verifTable(table);
						if (sens.isBooleen())
						{
							if (!sens.getBoolean())
								return new WDBooleen(laTable.annulerTri());
							return new WDBooleen(laTable.trierPremiereColonneVisible(croissant));
						}
						return tableTrie(laTable, new String[] { sens.getString() });
					}
				}
				if (chaine.startsWith(""))
				{
					chaine = chaine.substring(1, chaine.length());
				}
				table.setValeur(chaine);
				laTable = WDObjetLocator.verifTable(table);
			}
			else
			{
				laTable = WDObjetLocator.verifTable(table);
			}

			if (sens.isBooleen())
			{
				if (!sens.getBoolean())
					return new WDBooleen(laTable.annulerTri());
				return new WDBooleen(laTable.trierPremiereColonneVisible(croissant));
			}

			return tableTrie(laTable, new String[] { sens.getString() });
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Trie une Table sur une colonne [Table Trie]
	 * 
	 * @param table Table, ou Chaine désignant la table
	 * @param sens Booleen. Une des deux valeurs suivantes
	 *            - Vrai pour trier sur la première colonne visible
	 *            - Faux pour annuler le tri
	 *            Toute autre valeur est traitée comme une colonne de tri
	 * @return Booleen. Indépendamment du fait que la fonction ait réussi ou non, une des deux valeurs suivantes est toujours renvoyée (les valeurs disponibles sont des constantes définies dans WINAPI) :
	 *         - Vrai
	 *         - Faux
	 */
	public static WDBooleen tableTri(WDObjet table, WDObjet sens)
	{
		return tableTrie(table, sens);
	}

	/**
	 * Trie une Table sur une ou plusieurs colonnes [Table Trie]
	 * 
	 * @param table Table ou Chaine. Si c'est une Table, le tri s'effectue sur la première colonne visible de la Table.
	 *            Si c'est une Chaine, elle contient les colonnes de tri séparées par des tabulations.
	 *            Pour chaque colonne, cette chaîne peut être précédée par :
	 *            - le signe moins - (tri décroissant)
	 *            - ou le signe plus + (tri croissant). Sans signe, le tri est croissant.
	 * @return Booleen. Une des deux valeurs suivantes :
	 *         - Vrai si le tri s'est correctement effectué
	 *         - Faux si aucune colonne n'a été trouvée
	 */
	public static synchronized WDBooleen tableTrie(WDObjet table)
	{
		WDContexte contexte = WDContextManager.enterContexte(WDAPITable.encodedStrings[0]);

		try
		{
			WDTable laTable = null;
			if (table.isTable())
			{
				laTable = (WDTable) table;
				return new WDBooleen(laTable.trierPremiereColonneVisible(true));
			}

			boolean croissant = true;
			String[] chaines = table.getString().split("\t");
			if (chaines.length == 0)
			{
				return new WDBooleen(false);
			}
			else if (chaines.length == 1)
			{
				String chaine = chaines[0];
				if (chaine.length() > 0)
				{
					char c = chaine.charAt(0);
					if ((c == '-') || (c == '+'))
					{
						chaine = chaine.substring(1, chaine.length());
					}
					croissant = c != '-';
				}
				laTable = (WDTable) WDObjetLocator.rechercherTable(chaine);
				if (laTable != null)
				{
					return new WDBooleen(laTable.trierPremiereColonneVisible(croissant));
				}
			}

			int nombreColonnes = chaines.length;
			int[] ordres = new int[nombreColonnes];
			for (int i = 0; i < nombreColonnes; i++)
			{
				String chaine = chaines[i];
				if (chaine.length() > 0)
				{
					char c = chaine.charAt(0);
					if ((c == '-') || (c == '+'))
					{
						chaine = chaine.substring(1, chaine.length());
					}
					croissant = c != '-';
				}
				ColonneTable colonne = WDObjetLocator.verifColonne(new WDChaine(chaine));
				if (laTable == null)
				{
					laTable = colonne.getTable();
				}
				ordres[i] = colonne.getIndiceCreation() + 1;
				if (!croissant)
				{
					ordres[i] *= -1;
				}
				if (WDAPIFenetre.compatibilityFlag != 0)
				{
					break;
				}
			}
			return new WDBooleen(laTable.trierTable(ordres));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Trie une Table sur une ou plusieurs colonnes [Table Trie]
	 * 
	 * @param tri Table ou Chaine. Si c'est une Table, le tri s'effectue sur la première colonne visible de la Table.
	 *            Si c'est une Chaine, elle contient les colonnes de tri séparées par des tabulations.
	 *            Pour chaque colonne, cette chaîne peut être précédée par :
	 *            - le signe moins - (tri décroissant)
	 *            - ou le signe plus + (tri croissant). Sans signe, le tri est croissant.
	 * @return Booleen. Une des deux valeurs suivantes :
	 *         - Vrai si le tri s'est correctement effectué
	 *         - Faux si aucune colonne n'a été trouvée
	 */
	public static WDBooleen tableTri(WDObjet tri)
	{
		return tableTrie(tri);
	}

	/*
	 * table hiérarchique
	 */

	/**
	 * Insère un élément fils dans un noeud de la Table [Table Ajoute Fils]
	 * <p>
	 * {@link WDTableHierarchique#ajouterFils(WDObjet, Object[])}
	 * 
	 * @param table Table
	 * @param pere Eléments d'un arbre hiérarchique. Le noeud où l'élément est inséré
	 *            - si c'est une Table , la ligne en cours dans la Table est utilisée comme un noeud de l'arbre hiérarchique
	 *            - si c'est un ZR, le groupe en cours dans la ZR est utilisé comme un noeud de l'arbre hiérarchique
	 * @param contenu Tableau. Ensemble des données pour les colonnes marquées comme « contenu ». La première case du tableau correspond à la première colonne marquée comme « contenu », la seconde colonne marquée comme « contenu » reçoit la seconde case du tableau, etc.
	 * @return Entier. Une des deux valeurs suivantes :
	 *         - rang de la ligne ajoutée
	 *         - -1 si une ligne a été ignorée
	 */
	public static synchronized WDEntier tableAjouteFils(WDObjet table, WDObjet pere, Object[] contenu)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[39]);

		try
		{
			WDTableHierarchique laTable = WDObjetLocator.verifTableHierarchique(table);
			return new WDEntier(laTable.ajouterFils(pere, contenu));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Insère un élément fils dans un noeud de la Table [Table Ajoute Fils]
	 * 
	 * @param table Table
	 * @param pere Eléments d'un arbre hiérarchique. Le noeud où l'élément est inséré
	 *            - si c'est une Table , la ligne en cours dans la Table est utilisée comme un noeud de l'arbre hiérarchique
	 *            - si c'est un ZR, le groupe en cours dans la ZR est utilisé comme un noeud de l'arbre hiérarchique
	 * @return Entier. Une des deux valeurs suivantes :
	 *         - rang de la ligne ajoutée
	 *         - -1 si une ligne a été ignorée
	 */
	public static WDEntier tableAjouteFils(WDObjet table, WDObjet pere)
	{
		return tableAjouteFils(table, pere, new Object[0]);
	}

	/**
	 * Recherche une donnée dans les enfants d'un noeud [Table Cherche Enfant]
	 * <p>
	 * {@link ColonneTable#chercherElementFils(WDObjet, String, boolean, int)}
	 * 
	 * @param colonne Colonne. Colonne de l'arbre hiérarchique dans laquelle la chaîne est recherchée
	 * @param chaine Chaine. La chaîne recherchée
	 * @param sensible Booleen. Une des deux valeurs suivantes :
	 *            - Vrai si la recherche est sensible à la casse
	 *            - Faux si la recherche n'est pas sensible à la casse
	 * @param noeud Eléments d'un arbre hiérarchique. Le noeud dont les enfants sont recherchés. Par défaut, NULL
	 * @param debut Entier. Une des deux valeurs suivantes :
	 *            - CHERCHE_DE_DEBUT. La recherche commence à la dernière ligne (par défaut)
	 *            - CHERCHE_DE_COURANT. La recherche commence à la ligne suivant la ligne courante
	 * @return Entier. La ligne qui correspond au critère de recherche ou 0 si aucune donnée n'est trouvée
	 */
	public static synchronized WDEntier tableChercheFils(WDObjet colonne, String chaine, boolean sensible, WDObjet noeud, int debut)
	{
		WDContexte contexte = WDContextManager.enterContexte(WDAPITable.encodedStrings[31]);

		try
		{
			ColonneTable laColonne = WDObjetLocator.verifColonne(colonne);
			return new WDEntier(laColonne.chercherElementFils(noeud, chaine, sensible, debut));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Recherche une donnée dans les enfants d'un noeud [Table Cherche Enfant]
	 * 
	 * @param colonne Colonne. Colonne de l'arbre hiérarchique dans laquelle la chaîne est recherchée
	 * @param chaine Chaine. La chaîne recherchée
	 * @param sensible Booleen. Une des deux valeurs suivantes :
	 *            - Vrai si la recherche est sensible à la casse
	 *            - Faux si la recherche n'est pas sensible à la casse
	 * @param noeud Eléments d'un arbre hiérarchique. Le noeud dont les enfants sont recherchés. Par défaut, NULL
	 * @return Entier. La ligne qui correspond au critère de recherche ou 0 si aucune donnée n'est trouvée
	 */
	public static WDEntier tableChercheFils(WDObjet colonne, String chaine, boolean sensible, WDObjet noeud)
	{
		return tableChercheFils(colonne, chaine, sensible, noeud, 1);
	}

	/**
	 * Recherche une donnée dans les enfants d'un noeud [Table Cherche Enfant]
	 * 
	 * @param colonne Colonne. Colonne de l'arbre hiérarchique dans laquelle la chaîne est recherchée
	 * @param chaine Chaine. La chaîne recherchée
	 * @param sensible Booleen. Une des deux valeurs suivantes :
	 *            - Vrai si la recherche est sensible à la casse
	 *            - Faux si la recherche n'est pas sensible à la casse
	 * @return Entier. La ligne qui correspond au critère de recherche ou 0 si aucune donnée n'est trouvée
	 */
	public static WDEntier tableChercheFils(WDObjet colonne, String chaine, boolean sensible)
	{
		return tableChercheFils(colonne, chaine, sensible, WDObjet.NULL);
	}

	/**
	 * Recherche une donnée dans les enfants d'un noeud [Table Cherche Enfant]
	 * 
	 * @param colonne Colonne. Colonne de l'arbre hiérarchique dans laquelle la chaîne est recherchée
	 * @param chaine Chaine. La chaîne recherchée
	 * @return Entier. La ligne qui correspond au critère de recherche ou 0 si aucune donnée n'est trouvée
	 */
	public static WDEntier tableChercheFils(WDObjet colonne, String chaine)
	{
		return tableChercheFils(colonne, chaine, true);
	}

	/**
	 * Déroule un noeud d'un arbre hiérarchique [Table Deroule]
	 * 
	 * @param table Table hiérarchique
	 * @param noeud Eléments d'un arbre hiérarchique. Le noeud correspond à :
	 *            - une ligne de la Table
	 *            - le groupe en cours dans la ZR
	 *            Par défaut, NULL
	 */
	public static synchronized void tableDeroule(WDObjet table, WDObjet noeud)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[9]);

		try
		{
			WDObjetLocator.verifTableHierarchique(table).deroulerNoeud(noeud);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Déroule un noeud d'un arbre hiérarchique [Table Deroule]
	 * 
	 * @param table Table hiérarchique
	 */
	public static void tableDeroule(WDObjet table)
	{
		tableDeroule(table, null);
	}

	/**
	 * Enroule un noeud d'un arbre hiérarchique [Table Enroule]
	 * 
	 * @param table Table hiérarchique
	 * @param noeud Eléments d'un arbre hiérarchique. Le nœud à enrouler. Le noeud correspond à :
	 *            - une ligne de la Table
	 *            - le groupe en cours dans la ZR
	 *            Par défaut, NULL
	 */
	public static synchronized void tableEnroule(WDObjet table, WDObjet noeud)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[27]);

		try
		{
			WDObjetLocator.verifTableHierarchique(table).enroulerNoeud(noeud);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Enroule un noeud d'un arbre hiérarchique [Table Enroule]
	 * 
	 * @param table Table hiérarchique
	 */
	public static void tableEnroule(WDObjet table)
	{
		tableEnroule(table, null);
	}

	/**
	 * Enroule tous les noeuds d'une Table hiérarchique [Table Enroule Tout]
	 * 
	 * @param table Table hiérarchique
	 */
	public static synchronized void tableEnrouleTout(WDObjet table)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[38]);

		try
		{
			WDObjetLocator.verifTableHierarchique(table).enroulerTout();
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Déroule tous les noeuds d'une Table hiérarchique [Table Deroule Tout]
	 * 
	 * @param table Table hiérarchique
	 */
	public static synchronized void tableDerouleTout(WDObjet table)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[29]);

		try
		{
			WDObjetLocator.verifTableHierarchique(table).deroulerTout();
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Récupère l'état d'un noeud d'une Table hiérarchique [Table Etat Element]
	 * 
	 * @param table Table hiérarchique
	 * @param noeud Eléments d'un arbre hiérarchique. Le noeud dont l'état est lu :
	 *            - une ligne de la Table
	 *            - le groupe en cours dans la ZR
	 *            Par défaut, NULL
	 * @return Entier. Etat du noeud
	 */
	public static synchronized WDEntier tableEtatElement(WDObjet table, WDObjet noeud)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[40]);

		try
		{
			WDTableHierarchique laTable = WDObjetLocator.verifTableHierarchique(table);
			return new WDEntier(laTable.getEtatNoeud(noeud));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Insère un élément fils dans un noeud de la Table avant une ligne [Table Insère Fils]
	 * 
	 * @param table Table hiérarchique
	 * @param pere Eléments d'un arbre hiérarchique. Le noeud où l'élément est inséré. Ce noeud correspond à :
	 *            - une ligne de la Table : l'élément est inséré comme un fils de ce noeud
	 *            - le groupe en cours dans la ZR : l'élément est inséré comme un fils du groupe en cours dans la ZR
	 * @param rang Entier. Cela implique que :
	 *            - la donnée sera insérée comme un fils du noeud et positionnée avant le fils donné
	 *            - si le paramètre est égal à -1, la donnée sera ajoutée après le noeud et insérée automatiquement avant la donnée en cours
	 * @param contenu Tableau. Ensemble des données pour les colonnes marquées comme « contenu ». La première case du tableau correspond à la première colonne marquée comme « contenu », la seconde colonne marquée comme « contenu » reçoit la seconde case du tableau, etc.
	 * @return Entier. Une des deux valeurs suivantes :
	 *         - rang de la ligne ajoutée
	 *         - -1 si une ligne a été ignorée
	 */
	public static synchronized WDEntier tableInsereFils(WDObjet table, WDObjet pere, int rang, Object[] contenu)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[30]);

		try
		{
			WDTableHierarchique laTable = WDObjetLocator.verifTableHierarchique(table);
			return new WDEntier(laTable.insererFils(pere, contenu, rang));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Insère un élément fils dans un noeud de la Table avant une ligne [Table Insère Fils]
	 * 
	 * @param table Table hiérarchique
	 * @param pere Eléments d'un arbre hiérarchique. Le noeud où l'élément est inséré. Ce noeud correspond à :
	 *            - une ligne de la Table : l'élément est inséré comme un fils de ce noeud
	 *            - le groupe en cours dans la ZR : l'élément est inséré comme un fils du groupe en cours dans la ZR
	 * @param rang Entier. Cela implique que :
	 *            - la donnée sera insérée comme un fils du noeud et positionnée avant le fils donné
	 *            - si le paramètre est égal à -1, la donnée sera ajoutée après le noeud et insérée automatiquement avant la donnée en cours
	 * @return Entier. Une des deux valeurs suivantes :
	 *         - rang de la ligne ajoutée
	 *         - -1 si une ligne a été ignorée
	 */
	public static WDEntier tableInsereFils(WDObjet table, WDObjet pere, int rang)
	{
		return tableInsereFils(table, pere, rang, new Object[0]);
	}

	/**
	 * Récupère un fils d'un noeud de la Table [Table Recupere Fils]
	 * 
	 * @param table Table
	 * @param noeud si c'est une Table , le fils renvoyé est le fils de la ligne en cours dans la Table
	 *            si c'est un ZR, le fils renvoyé est le fils du groupe en cours dans la ZR
	 * @param position Chaine. Position du fils recherché ; une valeur non reconnue signale une erreur
	 * @return Entier. Ligne du fils ou 0 en cas de problème (ligne/groupe inexistant dans la table/ZR, inexistence du fil, etc.)
	 */
	public static synchronized WDEntier tableRecupereFils(WDObjet table, WDObjet noeud, String position)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[24]);

		try
		{
			WDTableHierarchique laTable = WDObjetLocator.verifTableHierarchique(table);
			if (!position.equalsIgnoreCase("") && !position.equalsIgnoreCase(encodedStrings[25]))
			{
				ErrorReporter.reportError(WDMSG.getMessageWithArg(encodedStrings[26], position));
			}
			return new WDEntier(laTable.getFilsSuivant(noeud, position));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Récupère le parent d'un noeud [Table Recupere Parent]
	 * 
	 * @param table Table
	 * @param noeud Eléments d'un arbre hiérarchique. Le noeud dont le parent est recherché :
	 *            - une ligne de la Table
	 *            - le groupe en cours dans la ZR
	 *            Par défaut, NULL
	 * @return Entier. Numéro de la ligne du parent
	 */
	public static synchronized WDEntier tableRecupereParent(WDObjet table, WDObjet noeud)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[16]);

		try
		{
			WDTableHierarchique laTable = WDObjetLocator.verifTableHierarchique(table);
			return new WDEntier(laTable.getNoeudParent(noeud));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Récupère le parent d'un noeud [Table Recupere Parent]
	 * 
	 * @param table Table
	 * @return Entier. Numéro de la ligne du parent
	 */
	public static WDEntier tableRecupereParent(WDObjet table)
	{
		return tableRecupereParent(table, null);
	}

	/**
	 * Supprime tous les éléments fils d'un noeud [Table Supprime Fils]
	 * 
	 * @param table Table
	 * @param noeud Eléments d'un arbre hiérarchique. Le noeud dont tous les éléments fils seront supprimés :
	 *            - une ligne de la Table
	 *            - le groupe en cours dans la ZR
	 *            Le noeud ne sera pas supprimé, mais ses fils le seront.
	 */
	public static synchronized void tableSupprimeFils(WDObjet table, WDObjet noeud)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[36]);

		try
		{
			WDObjetLocator.verifTableHierarchique(table).supprimerFils(noeud);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Trie les éléments fils d'un noeud [Table Trie Fils]
	 * 
	 * @param table Table
	 * @param noeud Eléments d'un arbre hiérarchique. Le noeud dont les enfants sont triés
	 * @param colonnes Tableau de chaines. Ensemble des numéros de colonnes en tant que chaines sur lesquelles le tri doit être effectué. Chaque case du tableau doit être exprimée ainsi :
	 *            - "rang" (rang de la colonne dans la Table : 1 à nombre de colonnes dans la Table)
	 *            Chaque chaîne peut être précédée par
	 *            - le signe moins - (égal à WL_TRI_DECROISSANT)
	 *            - ou le signe plus + (égal à WL_TRI_CROISSANT). Dans ce cas, le tri sera croissant par défaut.
	 * @return Booleen. Une des deux valeurs suivantes :
	 *         - Vrai si le tri s'est correctement effectué
	 *         - Faux si le tri s'est mal passé
	 */
	public static synchronized WDBooleen tableTrieFils(WDObjet table, WDObjet noeud, String[] colonnes)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[11]);

		try
		{
			WDTableHierarchique laTable = WDObjetLocator.verifTableHierarchique(table);
			return new WDBooleen(laTable.trierFils(noeud, WDTable.extraireIndiceColonne(colonnes)));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Trie les éléments fils d'un noeud [Table Trie Fils]
	 * 
	 * @param table Table
	 * @param noeud Eléments d'un arbre hiérarchique. Le noeud dont les enfants sont triés
	 * @param ordreTri Booleen. Une des deux valeurs suivantes :
	 *            - Vrai pour trier sur la première colonne visible
	 *            - Faux permet d'annuler le tri
	 *            Toute autre valeur est traitée comme une colonne de tri
	 * @return Booleen. Une des deux valeurs suivantes :
	 *         - Vrai si le tri s'est correctement effectué
	 *         - Faux si le tri s'est mal passé
	 */
	public static synchronized WDBooleen tableTrieFils(WDObjet table, WDObjet noeud, WDObjet ordreTri)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[11]);

		try
		{
			if (ordreTri.isBooleen())
			{
				WDTableHierarchique laTable = WDObjetLocator.verifTableHierarchique(table);
				if (ordreTri.getBoolean())
					return new WDBooleen(laTable.trierFilsSurPremiereColonnesVisibles(noeud, true));
				laTable.annulerTri();
				return new WDBooleen(true);
			}
			return tableTrieFils(table, noeud, new String[] { ordreTri.getString() });
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Trie les éléments fils d'un noeud [Table Trie Fils]
	 * 
	 * @param table Table hiérarchique, ou Chaine contenant les colonnes de tri séparées par des tabulations.
	 *            Pour chaque colonne, cette chaîne peut être précédée par :
	 *            - le signe moins - (tri décroissant)
	 *            - ou le signe plus + (tri croissant). Sans signe, le tri est croissant
	 * @param noeud Eléments d'un arbre hiérarchique. Le noeud dont les enfants sont triés
	 * @return Booleen. Une des deux valeurs suivantes :
	 *         - Vrai si le tri s'est correctement effectué
	 *         - Faux si aucune colonne n'a été trouvée
	 */
	public static synchronized WDBooleen tableTrieFils(WDObjet table, WDObjet noeud)
	{
		WDContexte contexte = WDContextManager.enterContexte(WDAPITable.encodedStrings[11]);

		try
		{
			WDTableHierarchique laTable = null;
			boolean croissant = true;
			if (table.isChaine())
			{
				String[] chaines = table.getString().split("\t");
				if (chaines.length == 0)
				{
					return new WDBooleen(false);
				}
				else if (chaines.length == 1)
				{
					String chaine = chaines[0];
					if (chaine.length() > 0)
					{
						char c = chaine.charAt(0);
						if ((c == '-') || (c == '+'))
						{
							chaine = chaine.substring(1, chaine.length());
						}
						croissant = c != '-';
					}
					laTable = (WDTableHierarchique) WDObjetLocator.rechercherTableHierarchique(chaine);
					if (laTable != null)
					{
						return new WDBooleen(laTable.trierFilsSurPremiereColonnesVisibles(noeud, croissant));
					}
				}

				int nombreColonnes = chaines.length;
				int[] ordres = new int[nombreColonnes];
				for (int i = 0; i < nombreColonnes; i++)
				{
					String chaine = chaines[i];
					if (chaine.length() > 0)
					{
						char c = chaine.charAt(0);
						if ((c == '-') || (c == '+'))
						{
							chaine = chaine.substring(1, chaine.length());
						}
						croissant = c != '-';
					}
					ColonneTable colonne = WDObjetLocator.verifColonne(new WDChaine(chaine));
					if (laTable == null)
					{
						laTable = (WDTableHierarchique) colonne.getTable();
						if (!laTable.isTableHierarchique())
						{
							ErrorReporter.reportError(WDMSG.getMessageWithTwoArgs(
									WDAPITable.encodedStrings[37], laTable._getNom(),
									ValueConverter.getErrorMessage(1017)));
						}
					}
					ordres[i] = colonne.getIndiceCreation() + 1;
					if (!croissant)
					{
						ordres[i] *= -1;
					}
					if (WDAPIFenetre.compatibilityFlag != 0)
					{
						break;
					}
				}
				return new WDBooleen(laTable.trierFils(noeud, ordres));
			}
			WDTableHierarchique laTableHierarchique = WDObjetLocator.verifTableHierarchique(table);
			return new WDBooleen(laTableHierarchique.trierFilsSurPremiereColonnesVisibles(noeud, true));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Récupère un type d'un élément de la Table [Table Type Element]
	 * 
	 * @param table Table hiérarchique
	 * @param noeud Eléments d'un arbre hiérarchique. Le noeud dont le type est lu :
	 *            - une ligne de la Table . Cette ligne est utilisée comme un noeud de l'arbre hiérarchique
	 *            - une rubrique ZR ou un groupe en cours de la ZR
	 * @return Entier. Type du noeud
	 */
	public static synchronized WDEntier tableTypeElement(WDObjet table, WDObjet noeud)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[17]);

		try
		{
			WDTableHierarchique laTable = WDObjetLocator.verifTableHierarchique(table);
			return new WDEntier(laTable.getTypeNoeud(noeud));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Déplace une ligne dans une Table
	 * 
	 * @param table Table. Table ou ZR
	 * @param ligneSource Entier. Rang de la ligne à déplacer.
	 * @param tableDest Table destination. Table ou ZR de destination.
	 * @param ligneDest Entier. Rang de la ligne destination.
	 * @return Entier. Numéro de la ligne insérée pendant le déplacement, ou -1 en cas d'erreur d'exécution.
	 */
	public static synchronized WDEntier tableDeplaceLigne(WDObjet table, int ligneSource, WDObjet tableDest,
			int ligneDest)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[13]);
		try
		{
			IWDCommonTable iTable = WDObjetLocator.verifTableOuZR(table);
			return iTable._tableDeplaceLigne(ligneSource, tableDest, ligneDest);
		}
		catch (WDExecutionException e)
		{
			ErrorReporter.reportError(contexte, e.getMessage());
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		return new WDEntier(-1);
	}

	/**
	 * Déplace une ligne dans une Table
	 * 
	 * @param table Table. Table ou ZR.
	 * @param ligneSource Entier. Rang de la ligne à déplacer.
	 * @param tableDest Table destination. Table ou ZR de destination.
	 * @return Entier. Numéro de la ligne déplacée dans la table de destination, ou -1 en cas d'erreur d'exécution.
	 */
	public static synchronized WDEntier tableDeplaceLigne(WDObjet table, int ligneSource, WDObjet tableDest)
	{
		return tableDeplaceLigne(table, ligneSource, tableDest, 0);
	}

	/**
	 * Récupère l'indice de la colonne en cours de la Table. [Table Colonne En Cours]
	 * 
	 * @param table Table
	 * @return Entier. L'indice de la colonne en cours
	 */
	public static WDEntier colonneEnCours(WDObjet table)
	{
		WDContexte contexte = WDContextManager.enterContexte(encodedStrings[32]);

		try
		{
			WDTable laTable = WDObjetLocator.verifTable(table);

			return new WDEntier(laTable.getIndiceColonneEditee(true));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	private static char[] prepareChars(String p_strContenu)
	{
		char[] tabChar = p_strContenu.toCharArray();

		if (tabChar.length < 2)
		{
			tabChar[0] ^= 9;
		}

		return tabChar;
	}

	private static String decodeString(char[] tabChar)
	{
		// Déchiffre la chaîne par un XOR avec une clé cyclique de 5 valeurs.

		for (int i = 0, nbChar = tabChar.length; i < nbChar; ++i)
		{
			int nTable = i % 5;
			int nXORVal;

			switch (nTable)
			{
			case 0:
				nXORVal = 53;
				break;
			case 1:
				nXORVal = 19;
				break;
			case 2:
				nXORVal = 119;
				break;
			case 3:
				nXORVal = 112;
				break;
			default:
				nXORVal = 9;
				break;
			}
			tabChar[i] ^= nXORVal;
		}

		return new String(tabChar).intern();
	}
}
