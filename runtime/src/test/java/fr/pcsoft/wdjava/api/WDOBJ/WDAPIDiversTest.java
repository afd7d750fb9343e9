package fr.pcsoft.wdjava.api.WDOBJ;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Path;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.swing.ToolTipManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** BulleDélai, ChampClone and Son (017's and 018's WDAPIDivers) on the built WDAPIDivers (003's): the tooltips' delays, in hundredths of a second; a control cloned in its window; a WAV file played. */
class WDAPIDiversTest
{
	@Test
	void delaisDesBulles()
	{
		// True sets the delay before showing, false the time shown; in hundredths, so 50 gives 500
		// ms and 300 gives 3000 ms.
		WDAPIDivers.bulleDelai(true, 50);
		WDAPIDivers.bulleDelai(false, 300);
		assertEquals(500, ToolTipManager.sharedInstance().getInitialDelay());
		assertEquals(3000, ToolTipManager.sharedInstance().getDismissDelay());
	}

	/** A window as the generated ones are made: its field, a nested class made for it, is added to its container by name. */
	static class FenetreClient extends WDFenetre
	{
		/**
		 * Made together with the window, so it exists before the window's initialiserObjet runs.
		 */
		Nom nom = new Nom(this);

		static class Nom extends WDChampSaisieSimple
		{
			private final FenetreClient mere;

			Nom(FenetreClient mere)
			{
				this.mere = mere;
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(mere.getWDFenetreThis());
				setNom("SAI_Nom");
				setPositionInitiale(10, 10);
				setTailleInitiale(120, 24);
			}
		}

		public void initialiserObjet()
		{
			setNom("FEN_Client");
			setLargeurInitiale(300);
			setHauteurInitiale(150);
			nom.initialiserObjet();
			// Added under its name, so the clone can be found back by its own name in the same
			// container.
			m_conteneur.ajouterFils("SAI_Nom", nom);
		}
	}

	@Test
	void champCloneDansSaFenetre()
	{
		FenetreClient fenetre = new FenetreClient();
		// Opened first, so the clone can be shown and isShowing can hold.
		fenetre.ouvreSoeur();
		WDAPIDivers.champClone(fenetre.nom, "SAI_Prenom", 10, 60);
		WDChampSaisieSimple prenom = (WDChampSaisieSimple) fenetre.m_conteneur.getFils("SAI_Prenom");
		// The clone is of the original's own nested class, not a plain WDChampSaisieSimple.
		assertEquals(FenetreClient.Nom.class, prenom.getClass());
		assertEquals("SAI_Prenom", prenom.getNom().getString());
		assertEquals(new java.awt.Point(10, 60), new java.awt.Point(prenom.getX().getInt(), prenom.getY().getInt()));
		assertTrue(prenom.getCompPrincipal().isShowing());
		// Disposed so the window does not stay open after the test.
		fenetre.getFenetre().dispose();
	}

	/**
	 * Son in mode 0 returns once the file's sound has played to its end. The tests' sound goes to
	 * ALSA's null device (runtime/pom.xml), which takes it at its pace on any machine.
	 */
	@Test
	void sonJoueLeFichierJusquaSaFin(@TempDir Path dossier) throws Exception
	{
		File wav = dossier.resolve("silence.wav").toFile();
		// 8000 Hz, 16-bit, mono, signed, little-endian: 2 bytes a frame.
		AudioFormat format = new AudioFormat(8000, 16, 1, true, false);
		// 8000 zero bytes are 4000 frames, half a second at 8000 frames a second.
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[8000]), format, 4000), AudioFileFormat.Type.WAVE, wav);
		long debut = System.nanoTime();
		WDAPIDivers.son(wav.getPath(), 0);
		long duree = (System.nanoTime() - debut) / 1000000;
		// 450 ms rather than 500 leaves room for timing; only the lower bound is checked.
		assertTrue(duree >= 450, duree + " ms for half a second of sound");
	}
}
