package fr.pcsoft.wdjava.api.WDOBJ;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDColonneTexteSimple;
import fr.pcsoft.wdjava.framework.ihm.WDTableHierarchique;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import org.junit.jupiter.api.Test;

/**
 * The tree-table functions (015's WDAPITableH, 017's and 018's WDAPITable) on the built WDAPITable, on 001's WDTableHierarchique
 * built as a generated window builds a table: a branch and its leaves added, expanded and collapsed, the rows and the tree's shape read.
 */
class WDAPITableHierarchiqueTest
{
	static WDTableHierarchique table()
	{
		new WDProjet();
		WDTableHierarchique table = new WDTableHierarchique()
		{
			WDColonneTexteSimple nom = WDAPITableTest.colonne("COL_Pays", "Pays"), habitants = WDAPITableTest.colonne("COL_Habitants", "Habitants");

			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("TABLE_Pays");
				setLargeurInitiale(200);
				setHauteurInitiale(150);
				ajouterColonne("COL_Pays", nom);
				ajouterColonne("COL_Habitants", habitants);
				nom.initialiserObjet();
				habitants.initialiserObjet();
			}
		};
		table.initialiserObjet();
		// France and its two towns, Italie and its town (found by its path)
		assertEquals(1, WDAPITable.tableAjouteLigne(table, new String[] { "France", "68" }).getInt());
		assertEquals(2, WDAPITable.tableAjouteFils(table, new WDEntier(1), new Object[] { "Paris", new WDChaine("2") }).getInt());
		assertEquals(3, WDAPITable.tableAjouteFils(table, new WDEntier(1), new Object[] { "Lyon", "0.5" }).getInt());
		assertEquals(4, WDAPITable.tableAjouteLigne(table, new String[] { "Italie", "59" }).getInt());
		assertEquals(5, WDAPITable.tableAjouteFils(table, new WDChaine("Italie"), new Object[] { "Rome", "2.8" }).getInt());
		return table;
	}

	static String lignes(WDTableHierarchique table)
	{
		StringBuilder lignes = new StringBuilder();
		for (int i = 0; i < table.getNbLigne(); i++)
			lignes.append(i == 0 ? "" : ",").append(table.getTableModele().getValueAt(i, 0));
		return lignes.toString();
	}

	@Test
	void brancheEtFeuilles()
	{
		WDTableHierarchique table = table();
		assertEquals("France,Paris,Lyon,Italie,Rome", lignes(table));
		assertEquals("59", table.getTableModele().getValueAt(3, 1).toString());
		// a child inserted before France's second child (Lyon); France's child added after Lyon comes before Italie
		assertEquals(3, WDAPITable.tableInsereFils(table, new WDChaine("France"), 2, new Object[] { "Lille", "1" }).getInt());
		assertEquals(5, WDAPITable.tableAjouteFils(table, new WDChaine("France"), new Object[] { "Nice", "0.3" }).getInt());
		assertEquals("France,Paris,Lille,Lyon,Nice,Italie,Rome", lignes(table));
		assertEquals(1, WDAPITable.tableRecupereParent(table, new WDEntier(4)).getInt());
		assertEquals(0, WDAPITable.tableRecupereParent(table, new WDEntier(6)).getInt());
		assertEquals(13, WDAPITable.tableTypeElement(table, new WDEntier(1)).getInt()); // a branch
		assertEquals(14, WDAPITable.tableTypeElement(table, new WDChaine("France\tLyon")).getInt()); // a leaf
		// TableChercheFils: among the children of a row (the whole text, or its start), or of the root
		assertEquals(4, WDAPITable.tableChercheFils(table.getFils("COL_Pays"), "lyon", true, new WDEntier(1)).getInt());
		assertEquals(-1, WDAPITable.tableChercheFils(table.getFils("COL_Pays"), "Lyon").getInt());
		assertEquals(6, WDAPITable.tableChercheFils(table.getFils("COL_Pays"), "ital", false).getInt());
		// TableAjoute and TableSupprime go through the tree: a row of the root; a branch removed with its children
		WDAPITable.tableAjoute(table, "Espagne\t47");
		WDAPITable.tableSupprime(table, 1);
		assertEquals("Italie,Rome,Espagne", lignes(table));
	}

	@Test
	void derouleEtEnroule()
	{
		WDTableHierarchique table = table();
		assertEquals(1, WDAPITable.tableEtatElement(table, new WDEntier(1)).getInt()); // expanded
		WDAPITable.tableEnroule(table, new WDEntier(1));
		assertEquals("France,Italie,Rome", lignes(table));
		assertEquals(2, WDAPITable.tableEtatElement(table, new WDEntier(1)).getInt()); // collapsed
		WDAPITable.tableDeroule(table, new WDChaine("France"));
		assertEquals("France,Paris,Lyon,Italie,Rome", lignes(table));
		WDAPITable.tableEnrouleTout(table);
		assertEquals("France,Italie", lignes(table));
		WDAPITable.tableDerouleTout(table);
		assertEquals("France,Paris,Lyon,Italie,Rome", lignes(table));
	}

	@Test
	void trieFilsChangeLePremier()
	{
		WDTableHierarchique table = table();
		// Lyon comes before Paris: only France's rows are replaced, Italie keeps its number
		WDAPITable.tableTrieFils(table, new WDEntier(1));
		assertEquals(4, WDAPITable.tableChercheFils(table.getFils("COL_Pays"), "Italie").getInt());
	}

	@Test
	void trieEtSupprimeFils()
	{
		WDTableHierarchique table = table();
		assertEquals(true, WDAPITable.tableTrieFils(table, new WDEntier(1), new String[] { "-1" }).getBoolean());
		assertEquals("France,Paris,Lyon,Italie,Rome", lignes(table));
		assertEquals(true, WDAPITable.tableTrieFils(table, new WDEntier(1)).getBoolean()); // on the first visible column
		assertEquals("France,Lyon,Paris,Italie,Rome", lignes(table));
		// the columns named in a tab-separated string (found from the object in progress), "-" descending
		WDAppelContexte.getContexte().setObjetEnCours(table);
		assertEquals(true, WDAPITable.tableTrieFils(new WDChaine("-COL_Habitants\tCOL_Pays"), new WDEntier(1)).getBoolean());
		assertEquals("France,Paris,Lyon,Italie,Rome", lignes(table));
		WDAPITable.tableSupprimeFils(table, new WDEntier(1));
		assertEquals("France,Italie,Rome", lignes(table));
		assertEquals(14, WDAPITable.tableTypeElement(table, new WDEntier(1)).getInt());
		// Faux cancels the table's sort (TableTrie's column is forgotten), the rows stay where they are
		WDAPITable.tableTrie(table, new WDChaine("-COL_Habitants"));
		assertEquals("-Habitants", WDAPITable.tableColonnesTriees(table).getString());
		assertEquals(true, WDAPITable.tableTrieFils(table, WDObjet.NULL, new WDBooleen(false)).getBoolean());
		assertEquals("", WDAPITable.tableColonnesTriees(table).getString());
		assertEquals("France,Italie,Rome", lignes(table));
		WDAPITable.tableSupprimeTout(table);
		assertEquals(0, table.getNbLigne());
	}
}
