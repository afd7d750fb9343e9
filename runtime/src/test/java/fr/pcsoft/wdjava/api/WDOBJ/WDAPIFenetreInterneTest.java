/*
 * Loads two internal windows in turn into the internal-window control of a host window, then
 * resizes the loaded one. The host is registered with a new project under its name and opened
 * first, and the calls then name the control as the string FI_Zone. The host is disposed in a
 * finally block, so a failed assertion still closes it.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.ihm.WDChampFenetreInterne;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDFenetreInterne;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.awt.Dimension;

import org.junit.jupiter.api.Test;

/** ChangeFenêtreSource and FenTailleUtile (015's WDAPIFenetreInterne) on an internal-window control of a host window. */
class WDAPIFenetreInterneTest
{
	/**
	 * Each internal window adds a single label in creerChamps, so the label the control holds
	 * shows which window is loaded.
	 */
	public static class FI_Fiche extends WDFenetreInterne
	{
		protected void creerChamps()
		{
			ajouterFils("LIB_Nom", libelle("LIB_Nom", "Dupont"));
		}
	}

	public static class FI_Code extends WDFenetreInterne
	{
		protected void creerChamps()
		{
			ajouterFils("LIB_Code", libelle("LIB_Code", "42"));
		}
	}

	@Test
	void changeFenetreSourceEtTailleUtile()
	{
		WDChampFenetreInterne zone = new WDChampFenetreInterne()
		{
			public void initialiserObjet()
			{
				setNom("FI_Zone");
				setLargeurInitiale(360);
				setHauteurInitiale(200);
			}
		};
		WDFenetre hote = new WDFenetre()
		{
			public void initialiserObjet()
			{
				setNom("FEN_Hote");
				setLargeurInitiale(400);
				setHauteurInitiale(300);
				// The control is initialised inside the host's initialiserObjet, then added to the
				// host's container under the name it was given.
				zone.initialiserObjet();
				m_conteneur.ajouterFils("FI_Zone", zone);
			}
		};
		new WDProjet().ajouterFenetre("FEN_Hote", hote);
		hote.ouvreSoeur();
		try
		{
			WDAPIFenetreInterne.changeFenetreSource(new WDChaine("FI_Zone"), new FI_Fiche());
			assertEquals("Dupont", zone.getFils("LIB_Nom").getValeur().getString());
			// The loaded window's panel is the first child of the control's panel.
			assertSame(zone.getFenetreInterneChargee().getPanel(), zone.getPanel().getComponent(0));

			// Here the source is given by the class's full name, through WDAPIFenetre, and the
			// control object itself is passed rather than its name.
			WDAPIFenetre.changeFenetreSource(zone, new WDChaine(FI_Code.class.getName()));
			assertNull(zone.getFils("LIB_Nom"));
			assertEquals("42", zone.getFils("LIB_Code").getValeur().getString());
			// A single component after the swap: FI_Code's panel replaced FI_Fiche's rather than
			// being added beside it.
			assertEquals(1, zone.getPanel().getComponentCount());

			WDAPIFenetreInterne.fenTailleUtile(new WDChaine("FI_Zone"), 300, 150);
			// The useful size is read on the loaded window's panel, not on the control, which is
			// 360 by 200.
			assertEquals(new Dimension(300, 150), zone.getFenetreInterneChargee().getPanel().getSize());
		}
		finally
		{
			hote.getFenetre().dispose();
		}
	}

	/**
	 * Builds a label that is already initialised, with the name and text given; the anonymous
	 * class captures both arguments.
	 */
	static WDLibelle libelle(String nom, String valeur)
	{
		WDLibelle libelle = new WDLibelle()
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom(nom);
				setLargeurInitiale(150);
				setHauteurInitiale(24);
				setValeur(valeur);
			}
		};
		libelle.initialiserObjet();
		return libelle;
	}
}
