import static org.junit.jupiter.api.Assertions.*;

import fr.pcsoft.wdjava.api.WDHF.SQLRequest;
import fr.pcsoft.wdjava.api.WDHF.SqlDirectConnection;
import fr.pcsoft.wdjava.api.WDHF.WDAPISQL;
import fr.pcsoft.wdjava.framework.ihm.WDListe;

import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.jupiter.api.Test;

/**
 * A request of a JDBC connection (SqlDirectConnection's SqlResultSet, on an embedded H2 database)
 * through SQLRequest's functions: first, next, last, previous, position, column values and titles,
 * count, change of a column, out of range. (WDAPISQL.sqlExec does not reach it: the SQL text's
 * markers are hidden strings and read empty.)
 */
class RequeteSqlTest
{
	@Test
	void laRequeteSeParcourtParSesFonctions() throws Exception
	{
		try (Connection jdbc = DriverManager.getConnection("jdbc:h2:mem:requetes", "sa", ""))
		{
			jdbc.createStatement().execute("CREATE TABLE ville(nom VARCHAR(20), cp VARCHAR(5)); INSERT INTO ville VALUES ('Lyon','69001'),('Nantes','44000'),('Paris','75002')");
			SqlDirectConnection connexion = new SqlDirectConnection();
			connexion.setConnection(jdbc);
			SQLRequest r = connexion.createRequest("R");
			connexion.addRequest(r);
			r.setResultSet(jdbc.createStatement().executeQuery("SELECT nom, cp FROM ville ORDER BY nom"));
			r.open();
			assertEquals("Lyon", r.getColumnValue(1));
			r.next();
			assertEquals("Nantes", r.getColumnValue(1));
			r.last();
			assertEquals("75002", r.getColumnValue(2));
			assertTrue(r.isNavigationMode());
			r.previous();
			assertEquals("Nantes", r.getWDValue(1).getString());
			r.moveTo(1);
			assertEquals("Lyon", r.getColumnValue(1));
			assertEquals(3, r.getCount().getInt());
			assertEquals("NOM", r.getColumnTitle(1));
			r.setValue(2, "69002");
			assertEquals("69002", r.getColumnValue(2));
			r.last();
			r.next();
			assertTrue(WDAPISQL.EnDehors.getBoolean());
			r.closeCursor();
		}
	}

	@Test
	void uneListeRempliePrendAuPlusLeNombreDeLignesDemande() throws Exception
	{
		try (Connection jdbc = DriverManager.getConnection("jdbc:h2:mem:liste", "sa", ""))
		{
			jdbc.createStatement().execute("CREATE TABLE ville(nom VARCHAR(20)); INSERT INTO ville VALUES ('Lyon'),('Nantes'),('Paris')");
			SqlDirectConnection connexion = new SqlDirectConnection();
			connexion.setConnection(jdbc);
			SQLRequest r = connexion.createRequest("L");
			r.setResultSet(jdbc.createStatement().executeQuery("SELECT nom FROM ville"));
			WDListe liste = new WDListe();
			r.fillList(liste, 2);
			assertEquals(2, liste.getOccurrence().getInt());
		}
	}
}
