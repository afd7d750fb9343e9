import static org.junit.Assert.assertEquals;

import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import exemple.lanceur.ExempleLanceur;
import exemple.lanceur.GWDFFEN_Clients;

/** The window FEN_Clients's combo bound to the data file CLIENT: its background load holds an item per record, in the order of the browsed item. */
@RunWith(RobolectricTestRunner.class)
public class ComboFichierTest
{
	@Test
	public void theComboHoldsAnItemPerRecordSortedOnItsItemAndKeepingTheRecordsPosition()
	{
		Robolectric.buildActivity(ExempleLanceur.class).setup();
		// The combo loads in the background; idling the main looper lets the load finish before
		// the adapter is read.
		ShadowLooper.idleMainLooper();
		GWDFFEN_Clients.GWDCOMBO_Clients combo = ExempleLanceur.fenClients.mWD_COMBO_Clients;
		Spinner vue = (Spinner) combo.getCompPrincipal();
		SpinnerAdapter adaptateur = vue.getAdapter();
		assertEquals(3, adaptateur.getCount());
		String[] noms = { "Dupont", "Leroy", "Martin" };
		// Record positions in the order the records were added: Martin 0, Dupont 1, Leroy 2.
		int[] positions = { 1, 2, 0 };
		for (int i = 0; i < 3; i++)
		{
			assertEquals(noms[i], ((TextView) adaptateur.getView(i, null, vue)).getText().toString());
			// the item keeps its record's position: Dupont is the second record added
			assertEquals(positions[i], combo.getPositionHFEnreg(i));
		}
	}
}
