/*
 * Checks the hexadecimal conversions, the CRC-32 and CRC-16 of a string, and the colour picker. In
 * the colour test a helper thread plays the user: it polls the open windows for the colour dialog
 * and clicks OK, using two recursive component searches.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

/** EntierVersHexa, HexaVersEntier (015's WDAPIDiversSTD_Commun), sCalculeCrc32, sCalculeCrc16 (017's and 018's) and SélectCouleur on the built WDAPIDiversSTD (003's). */
class WDAPIDiversSTDTest
{
	@Test
	void hexadecimalEtCrc32()
	{
		// 255 is FF, padded with zeros to the four digits asked for.
		assertEquals("00FF", WDAPIDiversSTD.entierVersHexa(new WDEntier(255), 4).getString());
		// Without a width, -1 comes out as its 32-bit two's complement, eight F digits.
		assertEquals("FFFFFFFF", WDAPIDiversSTD.entierVersHexa(new WDEntier(-1)).getString());
		assertEquals(26, WDAPIDiversSTD.hexaVersEntier("1a").getInt());
		// The same eight digits read back as the unsigned value 4294967295, which is why the
		// result is taken with getLong.
		assertEquals(4294967295L, WDAPIDiversSTD.hexaVersEntier("FFFFFFFF").getLong());
		// "123456789" is the usual check input, and each CRC has a known result for it.
		assertEquals(0xCBF43926, WDAPIDiversSTD.sCalculeCrc32(new WDChaine("123456789")).getInt());
		assertEquals(0xBB3D, WDAPIDiversSTD.sCalculeCrc16(new WDChaine("123456789")).getInt());
	}

	@Test
	void selectCouleurChoisieParLUtilisateur()
	{
		// the user picks green in the colour window and presses OK
		Thread utilisateur = new Thread(() -> {
			try
			{
				// There is no time limit: the loop ends only when a showing JDialog holding a
				// JColorChooser is found.
				for (;;)
				{
					for (Window w : Window.getWindows())
						if (w instanceof JDialog && w.isShowing() && chercher(w, JColorChooser.class) != null)
						{
							// Setting the colour and clicking run on the event thread because the
							// dialog is live Swing.
							SwingUtilities.invokeAndWait(() -> {
								chercher(w, JColorChooser.class).setColor(Color.GREEN);
								// The OK button is looked up by the label UIManager gives for the
								// colour chooser, so the search does not depend on a fixed text.
								bouton(w, UIManager.getString("ColorChooser.okText")).doClick();
							});
							return;
						}
					Thread.sleep(100);
				}
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
		});
		utilisateur.start();
		// The argument starts as blue (0x0000FF), so reading green afterwards shows the dialog's
		// choice was written back into it.
		WDEntier couleur = new WDEntier(0x0000FF);
		// The call blocks until the helper thread presses OK.
		assertTrue(WDAPIDiversSTD.selectCouleur(couleur).getBoolean());
		assertEquals(0x00FF00, couleur.getInt());
	}

	/**
	 * Depth-first search that returns the first component of the type, c itself included, or null.
	 */
	static <T> T chercher(Component c, Class<T> type)
	{
		if (type.isInstance(c))
			return type.cast(c);
		if (c instanceof Container)
			for (Component f : ((Container) c).getComponents())
			{
				T t = chercher(f, type);
				if (t != null)
					return t;
			}
		return null;
	}

	/**
	 * The same depth-first search, for a button whose text equals texte exactly.
	 */
	static AbstractButton bouton(Component c, String texte)
	{
		if (c instanceof AbstractButton && texte.equals(((AbstractButton) c).getText()))
			return (AbstractButton) c;
		if (c instanceof Container)
			for (Component f : ((Container) c).getComponents())
			{
				AbstractButton b = bouton(f, texte);
				if (b != null)
					return b;
			}
		return null;
	}
}
