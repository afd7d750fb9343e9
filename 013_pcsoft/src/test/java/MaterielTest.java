import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import exemple.lanceur.ExempleLanceur;

/**
 * The hardware functions the example's main() calls. The audio service's name is a hidden string (read empty), so
 * VolumeRécupère and VolumeModifie end as non-fatal errors; the brightness goes through the system settings (under a
 * hidden key, read empty) and the window's activity.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterielTest
{
	@Test
	public void mainReadsAndSetsVolumeAndBrightness()
	{
		// No looper idling: volume and brightness are set during main() itself.
		Activity lanceur = Robolectric.buildActivity(ExempleLanceur.class).setup().get();
		// -1 is what both volume calls leave after their error.
		assertEquals(-1, ExempleLanceur.volume.getInt());
		assertTrue(ExempleLanceur.erreurVolume);
		assertEquals(-1, ExempleLanceur.volumeModifie.getInt());
		assertTrue(ExempleLanceur.erreurVolumeModifie);
		// LuminositéModifie(50): 127 of 255 in the settings, read back as 50 %, and on the window of FEN_Commandes' activity
		assertEquals(50, ExempleLanceur.luminosite.getInt());
		// 127 / 255 ≈ 0.498, and 127 × 100 / 255 ≈ 49.8 reads back as 50.
		assertEquals(127 / 255f, lanceur.getWindow().getAttributes().screenBrightness, 0.001f);
		assertFalse(ExempleLanceur.luminositeAuto.getBoolean());
		// VolumeBoutonPhysique(): the activity's default stream
		assertEquals(-1, ExempleLanceur.fluxBoutons.getInt());
	}
}
