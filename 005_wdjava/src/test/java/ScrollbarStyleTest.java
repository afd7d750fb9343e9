import static org.junit.jupiter.api.Assertions.*;

import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.scrollbar.ThemedScrollBarUI;

import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.image.BufferedImage;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The fields' scrollbars take the style their window gives them (setStyleAscenseur: for the
 * result fields a white track and a 0xE0E0E0 thumb; for the list, system colours): drawn by the
 * themed scrollbar UI.
 */
class ScrollbarStyleTest
{
	/** The field's vertical scrollbar drawn with a thumb a tenth of its track: its thumb's colour, then its track's. */
	static int[] dessiner(ChampBase champ) throws Exception
	{
		BufferedImage image = new BufferedImage(17, 200, BufferedImage.TYPE_INT_RGB);
		Rectangle[] curseur = new Rectangle[1];
		Programme.surEdt(() -> {
			JScrollBar barre = ((JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, champ.getCompPrincipal())).getVerticalScrollBar();
			// Value 0, extent 10, range 0 to 100: the thumb is a tenth of the track, at its top.
			barre.setValues(0, 10, 0, 100);
			// Sized to the 17 by 200 image and laid out by hand, since it is painted off-screen.
			barre.setSize(17, 200);
			barre.doLayout();
			barre.paint(image.getGraphics());
			curseur[0] = ((ThemedScrollBarUI) barre.getUI()).getThumbRect();
		});
		Rectangle c = curseur[0];
		// The thumb's centre, then a point 30 px below the thumb, inside the track; the mask drops
		// the alpha byte.
		return new int[] { image.getRGB(c.x + c.width / 2, c.y + c.height / 2) & 0xFFFFFF, image.getRGB(c.x + c.width / 2, c.y + c.height + 30) & 0xFFFFFF };
	}

	@Test
	void theFieldsScrollbarsAreDrawnInTheirStyle() throws Exception
	{
		GWDFgetdocketdetails f = Programme.ouvrir();
		assertArrayEquals(new int[] { 0xE0E0E0, 0xFFFFFF }, dessiner(f.mWD_EDT_Edit1), "result field: light grey thumb, white track");
		// For the list only the thumb's colour is checked.
		assertEquals(SystemColor.control.getRGB() & 0xFFFFFF, dessiner(f.mWD_LIST_ListBox1)[0], "list: the system's control colour");
		Programme.surEdt(f::fermer);
	}
}
