/*
 * Sends keys and mouse input to an entry field shown in a plain JFrame and reads the results back.
 * envoieTouche types abc, piloteSaisie adds de, and piloteSouris double-clicks at 10, 5, while a
 * mouse listener records where each double click lands. The Robot's delay gives the frame time to
 * show before any input, and waitForIdle lets queued events reach the field before each check.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;

import java.awt.Point;
import java.awt.Robot;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

/** EnvoieTouche, PiloteSaisie and PiloteSouris (015's, 017's and 018's WDAPIDiversSTD) on the built one, through 011's key sequence (java.awt.Robot). */
class EnvoieToucheTest
{
	@Test
	void touchesTexteEtDoubleClicDansUnChamp() throws Exception
	{
		WDChampSaisieSimple saisie = new WDChampSaisieSimple()
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("SAI_Nom");
				setLargeurInitiale(150);
				setHauteurInitiale(24);
			}
		};
		saisie.initialiserObjet();
		JFrame fenetre = new JFrame();
		fenetre.add(saisie.getCompConteneur());
		fenetre.setSize(300, 120);
		fenetre.setVisible(true);
		List<Point> doublesClics = new ArrayList<Point>();
		saisie.getCompPrincipal().addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				// Only clicks with a count of 2 are kept, so the first click of the pair is not
				// recorded.
				if (e.getClickCount() == 2)
					doublesClics.add(e.getPoint());
			}
		});
		Robot attente = new Robot();
		attente.delay(300);
		try
		{
			assertTrue(WDAPIDiversSTD.envoieTouche("abc", saisie).getBoolean());
			WDAPIDiversSTD.piloteSaisie(saisie, "de");
			attente.waitForIdle();
			assertEquals("abcde", ((JTextComponent) saisie.getCompPrincipal()).getText());
			WDAPIDiversSTD.piloteSouris(saisie, 131072, 10, 5); // left button, double click
			attente.waitForIdle();
			assertEquals(List.of(new Point(10, 5)), doublesClics);
		}
		finally
		{
			// The frame is disposed even when an assertion fails.
			fenetre.dispose();
		}
	}
}
