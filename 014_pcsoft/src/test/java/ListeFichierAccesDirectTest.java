import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import exemple.lanceur.ExempleLanceur;
import exemple.lanceur.GWDFFEN_Clients;
import fr.pcsoft.wdjava.framework.hyperfile.HyperFileAccess;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe.WDItem;

/**
 * The window FEN_Clients's direct-access list on the data file CLIENT: it counts every record but holds only the
 * records its height shows, in the order of the browsed item, and a scroll moves that window down the file (the
 * records it stops showing stay in the file).
 */
@RunWith(RobolectricTestRunner.class)
public class ListeFichierAccesDirectTest
{
	@Test
	public void theDirectAccessListHoldsTheRecordsItShowsAndAScrollMovesThem()
	{
		Robolectric.buildActivity(ExempleLanceur.class).setup();
		// Runs the posted tasks so the window is filled before the list is read.
		ShadowLooper.idleMainLooper();
		GWDFFEN_Clients.GWDLISTE_ClientsDirect liste = ExempleLanceur.fenClients.mWD_LISTE_ClientsDirect;
		ListView vue = (ListView) liste.getCompPrincipal();
		// The adapter counts all three records of CLIENT while only two, those the height shows,
		// are held.
		assertEquals(3, vue.getAdapter().getCount());
		assertEquals(2, liste.getNbEnregAffiche());
		assertEquals("Dupont", ((WDItem) vue.getAdapter().getItem(0)).getString());
		assertEquals("Leroy", ((WDItem) vue.getAdapter().getItem(1)).getString());
		// the user scrolls one row down (the list shown in its window: its own scroll)
		vue.setSelection(1);
		// Lets the reload caused by the scroll run before checking which records are held.
		ShadowLooper.idleMainLooper();
		assertEquals(2, liste.getNbEnregAffiche());
		assertEquals("Leroy", ((WDItem) vue.getAdapter().getItem(0)).getString());
		assertEquals("Martin", ((WDItem) vue.getAdapter().getItem(1)).getString());
		// the rows shown, from the list's second position, draw those records
		assertEquals("Leroy", ((TextView) vue.getAdapter().getView(1, null, vue)).getText().toString());
		assertEquals("Martin", ((TextView) vue.getAdapter().getView(2, null, vue)).getText().toString());
		// the rows it stops showing stay in the file
		assertEquals(3, HyperFileAccess.getSourceData("CLIENT").count(0, "", null, true));
	}
}
