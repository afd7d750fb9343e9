import static org.junit.Assert.assertEquals;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import exemple.lanceur.ExempleLanceur;
import exemple.lanceur.GWDFFEN_Clients;

/** The window FEN_Clients's list bound to the data file CLIENT: its background load shows a row per record, in the order of the browsed item. */
@RunWith(RobolectricTestRunner.class)
public class ListeFichierTest
{
	@Test
	public void theListShowsARowPerRecordSortedOnItsItemAndKeepingTheRecordsPosition()
	{
		Robolectric.buildActivity(ExempleLanceur.class).setup();
		// The list loads in the background. Idling the main looper lets the load finish before the
		// count.
		ShadowLooper.idleMainLooper();
		GWDFFEN_Clients.GWDLISTE_Clients liste = ExempleLanceur.fenClients.mWD_LISTE_Clients;
		ListView vue = (ListView) liste.getCompPrincipal();
		ListAdapter adaptateur = vue.getAdapter();
		assertEquals(3, adaptateur.getCount());
		String[] noms = { "Dupont", "Leroy", "Martin" };
		// Record positions in order of addition, from 0: Martin was added first (0), then Dupont
		// (1), then Leroy (2).
		int[] positions = { 1, 2, 0 };
		for (int i = 0; i < 3; i++)
		{
			// With no recycled view, getView builds one TextView per row. Rows come sorted on NOM.
			assertEquals(noms[i], ((TextView) adaptateur.getView(i, null, vue)).getText().toString());
			// the row keeps its record's position: Dupont is the second record added
			assertEquals(positions[i], liste.getPositionHFEnreg(i));
		}
	}
}
