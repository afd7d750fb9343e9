import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import exemple.lanceur.ExempleLanceur;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.framework.exception.WDException;

/**
 * HTMLNavigue on FEN_Clients' HTML control and the message boxes with parameters, as the example's main() calls them:
 * the navigation code 3 reloads the web view; once the user has browsed two pages, 0 and 1 go back and forward
 * (Robolectric's web view counts a move only where its history allows it), 2 does none of them; on the window's
 * list (no HTML control) HTMLNavigue is a fatal type error. Dialogue and Saisie show their message with %1,
 * %2 replaced by the values (Dialogue's buttons without their '&amp;', Saisie's field holding the variable's value),
 * Confirmer with a number shows its message and the text after it; each box's wait then stops in
 * the message loop (a fatal error), the box still shown.
 */
@RunWith(RobolectricTestRunner.class)
public class HtmlDialogueTest
{
	@Test
	public void mainNavigatesTheHtmlControlAndShowsTheBoxesWithParameters()
	{
		Robolectric.buildActivity(ExempleLanceur.class).setup();
		// The HTML control's main component is its WebView. Its shadow counts reload, back and
		// forward calls.
		ShadowWebView page = shadowOf((WebView) ExempleLanceur.fenClients.mWD_HTML_Page.getCompPrincipal());
		// Only main()'s code 3 has run so far: one reload.
		assertEquals(1, page.getReloadInvocations());
		// the user has browsed two pages: the codes 0 and 1 go back and forward, 2 does neither
		page.pushEntryToHistory("http://www.exemple.fr/clients");
		page.pushEntryToHistory("http://www.exemple.fr/commandes");
		WDAPIDivers.htmlNavigue(ExempleLanceur.fenClients.mWD_HTML_Page, 0);
		assertEquals(1, page.getGoBackInvocations());
		// Code 2 sits between back (0) and forward (1). The counts below stay at one each, so 2
		// moved neither way.
		WDAPIDivers.htmlNavigue(ExempleLanceur.fenClients.mWD_HTML_Page, 2);
		WDAPIDivers.htmlNavigue(ExempleLanceur.fenClients.mWD_HTML_Page, 1);
		assertEquals(1, page.getGoBackInvocations());
		assertEquals(1, page.getGoForwardInvocations());
		// Still one reload: codes 0, 1 and 2 never reload.
		assertEquals(1, page.getReloadInvocations());
		assertTrue(ExempleLanceur.erreurNavigueListe instanceof WDException);

		Map<String, AlertDialog> boites = new HashMap<>();
		// The boxes main() showed stay open, so each is found by its message text. Dialogs that
		// are not AlertDialogs are skipped.
		for (Dialog boite : ShadowDialog.getShownDialogs())
			if (boite instanceof AlertDialog)
				boites.put(shadowOf((AlertDialog) boite).getMessage().toString(), (AlertDialog) boite);
		AlertDialog dialogue = boites.get("Le client Martin doit 120 euros.");
		assertTrue(ExempleLanceur.erreurDialogue instanceof WDException);
		assertTrue(dialogue.isShowing());
		// The labels are shown without their '&' marks.
		assertEquals("Relancer", dialogue.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("Annuler", dialogue.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		AlertDialog saisie = boites.get("Nouveau nom du client Martin :");
		assertTrue(ExempleLanceur.erreurSaisie instanceof WDException);
		// The Saisie box's first child is its field, holding the variable's value.
		assertEquals("Martin", ((EditText) ((ViewGroup) shadowOf(saisie).getView()).getChildAt(0)).getText().toString());
		// Confirmer's text after the message follows on a new line.
		AlertDialog confirmer = boites.get("Supprimer le client Martin ?\nIl a deux commandes.");
		assertTrue(ExempleLanceur.erreurConfirmer instanceof WDException);
		assertTrue(confirmer.isShowing());
	}
}
