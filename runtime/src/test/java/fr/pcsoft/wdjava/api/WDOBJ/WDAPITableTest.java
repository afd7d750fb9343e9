package fr.pcsoft.wdjava.api.WDOBJ;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.WDColonneTexteSimple;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import javax.swing.ScrollPaneConstants;

import org.junit.jupiter.api.Test;

/**
 * TableTrie, ColonneEnCours, TableAffiche and TableDéplaceLigne (015's, 017's and 018's WDAPITable) on the built WDAPITable (003's); IndiceEnCours, IndiceSuivant and
 * AscenseurAffiche (017's and 018's WDAPIDivers) on the built WDAPIDivers, on a table as a generated window builds it.
 */
class WDAPITableTest
{
	/**
	 * Builds a 200×100 table with the columns COL_Nom and COL_Age and three rows in this order:
	 * Zoé 30, Anne 25, Marc 40. Every test starts from this order.
	 */
	static WDTable table()
	{
		new WDProjet(); // the project of a program, which installs its focus manager
		WDTable table = new WDTable()
		{
			WDColonneTexteSimple nom = colonne("COL_Nom", "Nom"), age = colonne("COL_Age", "Age");

			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("TABLE_Personnes");
				setLargeurInitiale(200);
				setHauteurInitiale(100);
				ajouterColonne("COL_Nom", nom);
				ajouterColonne("COL_Age", age);
				nom.initialiserObjet();
				age.initialiserObjet();
			}
		};
		table.initialiserObjet();
		// A tab separates the values of the row's columns.
		WDAPITable.tableAjoute(table, "Zoé\t30");
		WDAPITable.tableAjoute(table, "Anne\t25");
		WDAPITable.tableAjoute(table, "Marc\t40");
		return table;
	}

	static WDColonneTexteSimple colonne(String nom, String titre)
	{
		return new WDColonneTexteSimple()
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom(nom);
				setTitre(titre);
				setLargeurInitiale(80);
			}
		};
	}

	@Test
	void trieEtColonneEnCours()
	{
		WDTable table = table();
		// A leading "-" sorts in descending order. Ages 40, 30, 25 put Marc at model row 0 and
		// Anne at row 2.
		WDAPITable.tableTrie(table, new WDChaine("-COL_Age"));
		assertEquals("Marc", table.getTableModele().getValueAt(0, 0).toString());
		assertEquals("Anne", table.getTableModele().getValueAt(2, 0).toString());
		// The sorted column comes back by its title, Age, keeping the "-".
		assertEquals("-Age", WDAPITable.tableColonnesTriees(table).getString());
		WDAPITable.tableTri(table, new WDChaine("1"));
		assertEquals("Anne", table.getTableModele().getValueAt(0, 0).toString());

		// View column 1 counts from 0, and ColonneEnCours counts from 1, so it gives 2.
		table.getTable().changeSelection(1, 1, false, false);
		assertEquals(2, WDAPITable.colonneEnCours(table).getInt());
	}

	@Test
	void deplaceLigneEtAffiche()
	{
		WDTable table = table();
		// Row 0 is Zoé. The selection must follow her when she moves.
		table.getTable().setRowSelectionInterval(0, 0);
		// Zoé goes last, the selection with her; then Marc and Zoé change places
		assertEquals(3, WDAPITable.tableDeplaceLigne(table, 1, new WDEntier(3)).getInt());
		assertEquals("Anne", table.getTableModele().getValueAt(0, 0).toString());
		assertEquals("Zoé", table.getTableModele().getValueAt(2, 0).toString());
		assertEquals(2, table.getTable().getSelectedRow());
		// After the first move the rows are Anne, Marc, Zoé. Row 3 moved to 2 gives Anne, Zoé,
		// Marc.
		assertEquals(2, WDAPITable.tableDeplaceLigne(table, 3, new WDEntier(2), Integer.MIN_VALUE).getInt());
		assertEquals("Marc", table.getTableModele().getValueAt(2, 0).toString());
		// With three rows there is no row 4, so the move gives -1.
		assertEquals(-1, WDAPITable.tableDeplaceLigne(table, 4, new WDEntier(1)).getInt());

		// 33 rows are far more than a 100-pixel-high table shows, so row 10 can be scrolled to the
		// top.
		for (int i = 0; i < 30; i++)
			WDAPITable.tableAjoute(table, "Ligne " + i + "\t" + i);
		javax.swing.JFrame fenetre = new javax.swing.JFrame();
		fenetre.add(table.getCompConteneur());
		// Packing lays out the scroll pane, giving the viewport a size before tableAffiche scrolls
		// it.
		fenetre.pack();
		WDAPITable.tableAffiche(table, new WDEntier(10)); // the tenth row at the top
		assertEquals(10, WDAPITable.tablePosition(table).getInt());
		fenetre.dispose();
	}

	@Test
	void indiceEnCoursEtAscenseurs()
	{
		WDTable table = table();
		// Model row 2 is Marc. IndiceEnCours counts from 1 and gives 3.
		table.getTable().setRowSelectionInterval(2, 2);
		// The index functions read the table from the call context's current object.
		WDAppelContexte.getContexte().setObjetEnCours(table);
		assertEquals(3, WDAPIDivers.indiceEnCours().getInt());
		assertEquals(0, WDAPIDivers.indiceSuivant().getInt());
		table.getTable().changeSelection(0, 0, false, false);
		table.selectionnerCelluleLigneSuivante(null); // Entrée with no row in edition: the first row is edited
		assertEquals(1, WDAPIDivers.indiceSuivant().getInt());
		WDAPIDivers.ascenseurAffiche(table, 1, true);
		assertEquals(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ((javax.swing.JScrollPane) table.getCompConteneur()).getVerticalScrollBarPolicy());
	}
}
