import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import exemple.lanceur.ExempleLanceur;

/**
 * The enumerations over FEN_Clients' menus, group and tab control and over the project (014's WDAPIDivers_Commun) as
 * the example's main() calls them: EnumèreMenu gives the main menu's options, then those of the option Fichier, up
 * to ""; Occurrence gives the group's field count, 1 for a field, 0 for a name the window has not; OngletDuChamp names
 * the tab control of a field in its pane, "" for a field outside; EnumèreElément gives the window that opened, then
 * ""; EnumèreChamp over the pane Pays gives its list, then "".
 */
@RunWith(RobolectricTestRunner.class)
public class EnumerationTest
{
	@Test
	public void mainEnumeratesMenusGroupsTabsAndElements()
	{
		// setup() runs create, start and resume, so main() has filled these static fields before
		// the assertions. Static fields hold the values of the last launch in the process.
		Robolectric.buildActivity(ExempleLanceur.class).setup();
		// Each enumerated name is followed by ';'. The final "" that ends the enumeration adds
		// nothing.
		assertEquals("OPT_Fichier;OPT_Aide;", ExempleLanceur.menusFenetre);
		assertEquals("OPT_Ouvrir;OPT_Quitter;", ExempleLanceur.sousMenusFichier);
		assertEquals(2, ExempleLanceur.occurrenceGroupe.getInt());
		assertEquals(1, ExempleLanceur.occurrenceChamp.getInt());
		assertEquals(0, ExempleLanceur.occurrenceInconnu.getInt());
		assertEquals("ONG_Fiche", ExempleLanceur.ongletListePays);
		// LISTE_Clients lies in no tab pane, so OngletDuChamp gives "".
		assertEquals("", ExempleLanceur.ongletListeClients);
		assertEquals("FEN_Clients;", ExempleLanceur.elementsProjet);
		assertEquals("LISTE_Pays;", ExempleLanceur.champsVolet);
	}
}
