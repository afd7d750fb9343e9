import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The result fields' scrollbars take the style their window gives them (setStyleAscenseur: a
 * white track, a 0xE0E0E0 thumb): drawn by the themed scrollbar UI.
 */
class ScrollbarStyleTest
{
	@Test
	void theResultFieldsScrollbarIsDrawnInItsStyle() throws Exception
	{
		GWDFgetdocketdetails f = Programme.ouvrir();
		BufferedImage image = new BufferedImage(17, 200, BufferedImage.TYPE_INT_RGB);
		Programme.surEdt(() -> {
			JScrollPane defilement = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, f.mWD_EDT_Edit1.getCompPrincipal());
			JScrollBar barre = defilement.getVerticalScrollBar();
			barre.setValues(0, 10, 0, 100);
			barre.setSize(17, 200);
			barre.doLayout();
			barre.paint(image.getGraphics());
		});
		assertEquals(0xFFFFFF, image.getRGB(8, 150) & 0xFFFFFF, "the track is white");
		assertEquals(0xE0E0E0, image.getRGB(8, 30) & 0xFFFFFF, "the thumb, at the top, is light grey");
		Programme.surEdt(f::fermer);
	}
}
