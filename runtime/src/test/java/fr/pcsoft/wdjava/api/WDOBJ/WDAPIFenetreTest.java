/*
 * Checks window functions against Swing windows built as anonymous WDFenetre subclasses whose
 * initialiserObjet sets a name and an initial size. One test opens a window, reads its state and
 * screen rectangle, then drives the GFI settings and a state change. Another registers two windows
 * in a WDProjet so they can be opened by name, then calls utilise. A third paints an ImagePanel
 * into an off-screen ARGB image and reads the alpha channel.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.awt.Toolkit;

import org.junit.jupiter.api.Test;

/** The window functions 015's, 017's and 018's WDAPIFenetre hold beyond the built one (003's): FenEtat, FenRectangleEcran, the GFI settings, Utilise. */
class WDAPIFenetreTest
{
	@Test
	void etatRectangleEtGrisage()
	{
		WDFenetre fenetre = new WDFenetre()
		{
			public void initialiserObjet()
			{
				setNom("FEN_Test");
				setLargeurInitiale(200);
				setHauteurInitiale(100);
			}
		};
		fenetre.ouvreSoeur();
		assertEquals(0, WDAPIFenetre.fenEtat(fenetre).getInt());
		java.awt.Dimension ecran = Toolkit.getDefaultToolkit().getScreenSize();
		// The expected rectangle is the whole screen: origin 0,0, then the toolkit's screen width
		// and height, tab-separated.
		assertEquals("0\t0\t" + ecran.width + "\t" + ecran.height, WDAPIFenetre.fenRectangleEcran(fenetre).getString());

		fenetre.setGFI(true);
		// The call answers true while turning the window's own GFI flag off; fenEffetInactif below
		// turns it back on.
		assertTrue(WDAPIFenetre.fenActiveGFI(false).getBoolean());
		assertFalse(fenetre.getGFI());
		WDAPIFenetre.fenEffetInactif(new WDBooleen(true), new WDEntier(40));
		assertTrue(fenetre.getGFI());
		// fenTauxGFI(150) answers 40, the rate fenEffetInactif set; the no-argument read that
		// follows gives 100, not 150.
		assertEquals(40, WDAPIFenetre.fenTauxGFI(150).getInt());
		assertEquals(100, WDAPIFenetre.fenTauxGFI().getInt());
		WDAPIFenetre.fenTauxGFI(25);

		// State 4 is echoed back, and the window's main component is then disabled.
		assertEquals(4, WDAPIFenetre.fenEtat(fenetre, 4).getInt());
		assertFalse(fenetre.getCompPrincipal().isEnabled());
		fenetre.getFenetre().dispose();
	}

	@Test
	void utiliseFermeLesAutresFenetres()
	{
		WDProjet projet = new WDProjet();
		WDFenetre liste = fenetre("FEN_Liste"), fiche = fenetre("FEN_Fiche");
		// Registered under their names so that the string-based ouvreSoeur and utilise can find
		// them.
		projet.ajouterFenetre("FEN_Liste", liste);
		projet.ajouterFenetre("FEN_Fiche", fiche);
		WDAPIFenetre.ouvreSoeur(new WDChaine("FEN_Liste"));
		WDAPIFenetre.utilise(new WDChaine("FEN_Fiche"));
		assertEquals(8, WDAPIFenetre.fenEtat(liste).getInt());
		assertEquals(0, WDAPIFenetre.fenEtat(fiche).getInt());
		fiche.getFenetre().dispose();
	}

	/**
	 * Builds an unopened 200x100 window named nom.
	 */
	static WDFenetre fenetre(String nom)
	{
		return new WDFenetre()
		{
			public void initialiserObjet()
			{
				setNom(nom);
				setLargeurInitiale(200);
				setHauteurInitiale(100);
			}
		};
	}

	@Test
	void imageDeFondHomothetiqueCentreeTientDansLePanneau()
	{
		// a tall background (100x200) and an image taller still (50x400) in mode 72: reduced to 25x200 and centred
		fr.pcsoft.wdjava.framework.ihm.ImagePanel panneau = new fr.pcsoft.wdjava.framework.ihm.ImagePanel();
		panneau.setSize(100, 200);
		java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(50, 400, java.awt.image.BufferedImage.TYPE_INT_RGB);
		image.getGraphics().fillRect(0, 0, 50, 400);
		panneau.setImage(image);
		panneau.setMode(72);
		java.awt.image.BufferedImage vue = new java.awt.image.BufferedImage(100, 200, java.awt.image.BufferedImage.TYPE_INT_ARGB);
		panneau.paint(vue.getGraphics());
		// 100 - 25 = 75, halved, puts the 25-pixel-wide image at about x 37 to 62, so column 10
		// stays transparent and column 50 is painted opaque.
		assertEquals(0, vue.getRGB(10, 100) >>> 24);
		assertEquals(255, vue.getRGB(50, 100) >>> 24);
	}
}
