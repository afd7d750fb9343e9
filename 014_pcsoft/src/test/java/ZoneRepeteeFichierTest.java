import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import exemple.lanceur.ExempleLanceur;
import exemple.lanceur.GWDFFEN_Clients;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractZoneRepetee.WDItemZR;

/**
 * The window FEN_Clients's loopers bound to the data file CLIENT: a row per record, its attribute bound to NOM holding
 * the record's NOM; in direct access, only the rows its height shows, which a scroll moves down the file.
 */
@RunWith(RobolectricTestRunner.class)
public class ZoneRepeteeFichierTest
{
	@Test
	public void theLooperShowsARowPerRecordWhoseAttributeHoldsTheRecordsItem()
	{
		Robolectric.buildActivity(ExempleLanceur.class).setup();
		ShadowLooper.idleMainLooper();
		GWDFFEN_Clients.GWDZR_Clients zr = ExempleLanceur.fenClients.mWD_ZR_Clients;
		ListAdapter adaptateur = (ListAdapter) ((android.widget.ListView) zr.getCompPrincipal()).getAdapter();
		assertEquals(3, zr._getOccurrence());
		assertEquals(3, adaptateur.getCount());
		String[] noms = { "Dupont", "Leroy", "Martin" };
		// Record positions in the file differ from row order: Dupont is record 1, Leroy 2, Martin
		// 0.
		int[] positions = { 1, 2, 0 };
		for (int i = 0; i < 3; i++)
		{
			assertEquals(noms[i], ((WDItemZR) adaptateur.getItem(i)).getValeurAttribut(0).getString());
			assertEquals(positions[i], zr.getPositionHFEnreg(i));
		}
		// a background colour as the generated code gives it (red lowest: 0xFF is red) paints the rows' background red
		zr.setCouleurFond(0xFF);
		// With red in the lowest byte, 0x0000FF must become the platform's ARGB 0xFFFF0000, which
		// is Color.RED.
		assertEquals(Color.RED, ((ColorDrawable) ((android.widget.ListView) zr.getCompPrincipal()).getBackground()).getColor());
	}

	@Test
	public void theDirectAccessLooperHoldsTheRowsItShowsAndAScrollMovesThem()
	{
		Robolectric.buildActivity(ExempleLanceur.class).setup();
		ShadowLooper.idleMainLooper();
		GWDFFEN_Clients.GWDZR_ClientsDirect zr = ExempleLanceur.fenClients.mWD_ZR_ClientsDirect;
		android.widget.ListView vue = (android.widget.ListView) zr.getCompPrincipal();
		// Direct access: three records counted, two held, Dupont then Leroy.
		assertEquals(3, vue.getAdapter().getCount());
		assertEquals(2, zr.getNbEnregAffiche());
		assertEquals("Dupont", ((WDItemZR) vue.getAdapter().getItem(0)).getValeurAttribut(0).getString());
		assertEquals("Leroy", ((WDItemZR) vue.getAdapter().getItem(1)).getValeurAttribut(0).getString());
		// the user scrolls one row down (the list shown in its window: its own scroll)
		vue.setSelection(1);
		// One row down shifts the held records by one: Leroy, then Martin.
		ShadowLooper.idleMainLooper();
		assertEquals(2, zr.getNbEnregAffiche());
		assertEquals("Leroy", ((WDItemZR) vue.getAdapter().getItem(0)).getValeurAttribut(0).getString());
		assertEquals("Martin", ((WDItemZR) vue.getAdapter().getItem(1)).getValeurAttribut(0).getString());
	}
}
