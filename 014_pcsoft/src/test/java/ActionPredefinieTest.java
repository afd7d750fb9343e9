import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import exemple.lanceur.ExempleLanceur;
import exemple.lanceur.GWDFFEN_Clients;
import fr.pcsoft.wdjava.framework.hyperfile.HyperFileAccess;
import fr.pcsoft.wdjava.framework.ihm.action.WDActionPredefinie;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

/**
 * ExécuteActionPrédéfinie from a button of the example's window FEN_Clients, which browses CLIENT on NOM: the
 * record actions read the file in the item's order (first, next, last, previous), the maximise and restore actions
 * switch the window's activity to and from full screen, and with no current window they do nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionPredefinieTest
{
	private static String nomLu()
	{
		return HyperFileAccess.findTable("CLIENT").getColumn("NOM").getValeur().getString();
	}

	@Test
	public void recordAndWindowActionsActOnTheCurrentWindow()
	{
		Robolectric.buildActivity(ExempleLanceur.class).setup();
		GWDFFEN_Clients fenetre = ExempleLanceur.fenClients;
		// No processing has been pushed yet, so there is no current window; the action does
		// nothing and reports false.
		assertFalse(WDActionPredefinie.executeActionPredefinie(WDActionPredefinie.ACT_LECTURE_PREMIER_ENREG, null));
		fenetre.setFichierParcouru("CLIENT");
		fenetre.setRubriqueParcourue("NOM");
		// Pushes a processing on the window so it becomes current. The finally pops it even when
		// an assertion fails, so later tests do not inherit it.
		WDAppelContexte.getContexte().initPCode(18, fenetre);
		try
		{
			assertTrue(WDActionPredefinie.executeActionPredefinie(WDActionPredefinie.ACT_LECTURE_PREMIER_ENREG, null));
			assertEquals("Dupont", nomLu());
			assertTrue(WDActionPredefinie.executeActionPredefinie(WDActionPredefinie.ACT_LECTURE_ENREG_SUIVANT, null));
			assertEquals("Leroy", nomLu());
			assertTrue(WDActionPredefinie.executeActionPredefinie(WDActionPredefinie.ACT_LECTURE_DERNIER_ENREG, null));
			assertEquals("Martin", nomLu());
			// Reading past the last record (Martin) fails and returns false.
			assertFalse(WDActionPredefinie.executeActionPredefinie(WDActionPredefinie.ACT_LECTURE_ENREG_SUIVANT, null));
			// The last record is read again before stepping back, so PREC starts from Martin and
			// gives Leroy.
			assertTrue(WDActionPredefinie.executeActionPredefinie(WDActionPredefinie.ACT_LECTURE_DERNIER_ENREG, null));
			assertTrue(WDActionPredefinie.executeActionPredefinie(WDActionPredefinie.ACT_LECTURE_ENREG_PREC, null));
			assertEquals("Leroy", nomLu());

			// The result of the maximise call is not checked; the window's maximised flag is.
			WDActionPredefinie.executeActionPredefinie(WDActionPredefinie.ACT_MAXIMISER_FENETRE, null);
			assertTrue(fenetre.isMaximisee());
			WDActionPredefinie.executeActionPredefinie(WDActionPredefinie.ACT_RESTAURER_FENETRE, null);
			assertFalse(fenetre.isMaximisee());
		}
		finally
		{
			WDAppelContexte.getContexte().finPCode();
		}
	}
}
