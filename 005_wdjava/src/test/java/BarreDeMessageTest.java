/*
 * Opens the window, then polls for the message label up to 100 times, 50 ms apart (about 5
 * seconds). It then checks that the label shows below Button1's panel and that the dialog's title
 * has the expected prefix.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JDialog;
import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

/** init's Message text (the copyright line) is drawn in the window's message bar, below its fields; init's title is the window's. */
class BarreDeMessageTest
{
	@Test
	void leMessageDInitSAfficheDansLaBarreDeMessage() throws Exception
	{
		GWDFgetdocketdetails f = Programme.ouvrir();
		JLabel barre = null;
		for (int i = 0; i < 100 && barre == null; i++)
		{
			Thread.sleep(50);
			// An empty task run through invokeAndWait returns only after the events queued before
			// it are handled, so the search below sees the components they built.
			Programme.surEdt(() -> { });
			barre = libelle(((JDialog) f.getFenetreSwing()).getContentPane(), "Copyright of Example Software Ltd (c) 2016 - no distribution without a licence");
		}
		assertNotNull(barre);
		assertTrue(barre.isShowing());
		assertTrue(barre.getY() >= f.mWD_Button1.getPanel().getY() + f.mWD_Button1.getPanel().getHeight(), "below the fields");
		assertTrue(((JDialog) f.getFenetreSwing()).getTitle().startsWith("TPN UK POD Viewer V."), ((JDialog) f.getFenetreSwing()).getTitle());
		Programme.surEdt(f::fermer);
	}

	/**
	 * Searches the component tree depth-first and returns the first JLabel whose text equals texte
	 * exactly, or null when there is none.
	 */
	private static JLabel libelle(Container c, String texte)
	{
		for (Component k : c.getComponents())
		{
			if (k instanceof JLabel && texte.equals(((JLabel) k).getText()))
				return (JLabel) k;
			if (k instanceof Container)
			{
				JLabel l = libelle((Container) k, texte);
				if (l != null)
					return l;
			}
		}
		return null;
	}
}
