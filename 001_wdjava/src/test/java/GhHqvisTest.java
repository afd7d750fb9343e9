import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;

/**
 * The jobs of GH_HQVIS, started as main starts them with an image on the command line (a folder of
 * three images made in target/photos, one holding a description with two persons).
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class GhHqvisTest
{
	static Path photos;
	static GWDFviewer viewer;

	static final String DESCRIPTION = "GHDESC>Vacances 1990<CR>L-COMM<CR>Plage,100,60,200,160;<CR>L-PERS<CR>1,120,100:Jean Dupont;2,260,170:Marie Curie;<CR><GHDESC";

	static void image(Path f, Color fond, String format) throws Exception
	{
		BufferedImage b = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = b.createGraphics();
		g.setColor(fond);
		g.fillRect(0, 0, 400, 300);
		g.dispose();
		ImageIO.write(b, format, f.toFile());
	}

	static void exiftool(String... args) throws Exception
	{
		List<String> cmd = new ArrayList<>(List.of("exiftool", "-q", "-overwrite_original"));
		cmd.addAll(List.of(args));
		assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
	}

	/** Runs the action (a user's click) once the window shows; the click runs on this thread, as the program's own handlers do. */
	static Thread quandFenetre(java.util.function.Supplier<fr.pcsoft.wdjava.framework.ihm.WDFenetre> fenetre, Runnable action)
	{
		Thread t = new Thread(() -> {
			for (int i = 0; i < 400; i++)
			{
				try { Thread.sleep(50); } catch (InterruptedException e) { return; }
				Window w = fenetre.get().getFenetre();
				if (w != null && w.isShowing())
				{
					// the window's opening ends on the event thread: what is queued there runs first
					try { Thread.sleep(300); javax.swing.SwingUtilities.invokeAndWait(() -> {}); }
					catch (InterruptedException | java.lang.reflect.InvocationTargetException e) { return; }
					action.run();
					return;
				}
			}
		});
		t.setDaemon(true);
		t.start();
		return t;
	}

	@BeforeAll
	static void demarrer() throws Exception
	{
		photos = Path.of("photos").toAbsolutePath();
		Files.createDirectories(photos);
		try (var l = Files.list(photos)) { for (Path p : (Iterable<Path>) l::iterator) Files.delete(p); }
		image(photos.resolve("famille.jpg"), new Color(135, 206, 235), "jpg");
		image(photos.resolve("cousin.jpg"), new Color(245, 222, 179), "jpg");
		image(photos.resolve("ami.png"), Color.PINK, "png");
		Files.writeString(photos.resolve("notes.txt"), "pas une image");
		exiftool("-ImageDescription=" + DESCRIPTION, photos.resolve("famille.jpg").toString());
		// the language window is modal: French (its flag, 5) is chosen as a user does
		// (a click on the button itself, on the event thread, as the user's)
		quandFenetre(() -> GWDPGH_HQVIS.ms_Project.mWD_F_Langue, () -> javax.swing.SwingUtilities.invokeLater(
				() -> ((javax.swing.AbstractButton) GWDPGH_HQVIS.ms_Project.mWD_F_Langue.mWD_BTN_BOUTON.getCompPrincipal()).doClick()));
		GWDPGH_HQVIS.main(new String[] { photos.resolve("famille.jpg").toString() });
		viewer = GWDPGH_HQVIS.ms_Project.mWD_viewer;
	}

	static List<String> elements(fr.pcsoft.wdjava.framework.ihm.WDListe liste)
	{
		List<String> r = new ArrayList<>();
		for (int i = 1; i <= fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe.listeOccurrence(liste).getInt(); i++)
			r.add(liste.get(i).getString());
		return r;
	}

	@Test
	@Order(1)
	void laLangueChoisieOuvreLeViewer()
	{
		assertEquals(5, WDAPIVM.nation().getInt());
		assertTrue(viewer.getFenetre().isShowing());
	}

	@Test
	@Order(2)
	void leDossierDeLaLigneDeCommandeEstListe()
	{
		assertEquals(List.of("ami.png", "cousin.jpg", "famille.jpg"), elements(viewer.mWD_bilder));
		assertEquals(photos + "/", viewer.mWD_REP.getString());
	}

	@Test
	@Order(3)
	void lImageMontreSaDescriptionEtSesPersonnes()
	{
		String desc = viewer.mWD_DESC.getString();
		assertTrue(desc.startsWith("Vacances 1990\r\nL-COMM"), desc);
		assertEquals(List.of("1 Jean Dupont", "2 Marie Curie"), elements(viewer.mWD_L_PERS));
	}

	static String descriptionDuFichier(String nom) throws Exception
	{
		Process p = new ProcessBuilder("exiftool", "-s3", "-ImageDescription", photos.resolve(nom).toString()).start();
		String r = new String(p.getInputStream().readAllBytes()).trim();
		p.waitFor();
		return r;
	}

	@Test
	@Order(4)
	void unClicSurLImageNommeUnePersonneEtLEnregistreDansLImage() throws Exception
	{
		// the click at (50, 40) of the image; N_pers takes the name as typed, its OK strips accents and quotes
		viewer.mWD_CLICAGE1.sourisX = 50;
		viewer.mWD_CLICAGE1.sourisY = 40;
		fr.pcsoft.wdjava.framework.projet.WDAppelContexte.getContexte().setObjetEnCours(viewer.mWD_CLICAGE1);
		quandFenetre(() -> GWDPGH_HQVIS.ms_Project.mWD_N_pers, () -> {
			GWDPGH_HQVIS.ms_Project.mWD_N_pers.mWD_Nom.setValeur("H\u00e9l\u00e8ne D'Arc");
			GWDPGH_HQVIS.ms_Project.mWD_N_pers.mWD_OK.clicSurBoutonGauche();
		});
		viewer.mWD_CLICAGE1.clicSurBoutonGauche();
		assertEquals(List.of("1 Jean Dupont", "2 Marie Curie", "3 Helene D Arc"), elements(viewer.mWD_L_PERS));
		String desc = descriptionDuFichier("famille.jpg");
		assertTrue(desc.contains("3,_") && desc.contains("Helene_D_Arc;"), desc);
		assertFalse(Files.exists(photos.resolve("famille.jpg_original")));
	}

	/** Closes the next message dialog that shows and returns its texts. */
	static Thread fermerDialogue(List<String> textes)
	{
		Thread t = new Thread(() -> {
			for (int i = 0; i < 200; i++)
			{
				try { Thread.sleep(50); } catch (InterruptedException e) { return; }
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing())
					{
						StringBuilder sb = new StringBuilder();
						lireTextes(w, sb);
						textes.add(sb.toString());
						for (int k = 0; k < 20 && w.isShowing(); k++)
						{
							w.dispose();
							try { Thread.sleep(100); } catch (InterruptedException e) { return; }
						}
						return;
					}
			}
		});
		t.setDaemon(true);
		t.start();
		return t;
	}

	static void lireTextes(java.awt.Component c, StringBuilder sb)
	{
		if (c instanceof javax.swing.JLabel) sb.append(((javax.swing.JLabel) c).getText()).append('\n');
		if (c instanceof javax.swing.text.JTextComponent) sb.append(((javax.swing.text.JTextComponent) c).getText()).append('\n');
		if (c instanceof java.awt.Container)
			for (java.awt.Component f : ((java.awt.Container) c).getComponents()) lireTextes(f, sb);
	}

	@Test
	@Order(5)
	void laDescriptionEtLImageVontAuPressePapiers() throws Exception
	{
		java.awt.datatransfer.Clipboard pp = java.awt.Toolkit.getDefaultToolkit().getSystemClipboard();
		viewer.mWD_COPIER_DESC.clicSurBoutonGauche();
		String texte = (String) pp.getData(java.awt.datatransfer.DataFlavor.stringFlavor);
		assertTrue(texte.startsWith("Vacances 1990") && texte.contains("3 Helene D Arc;"), texte);
		viewer.mWD_COPIER_IMAGE.clicSurBoutonGauche();
		assertTrue(pp.isDataFlavorAvailable(java.awt.datatransfer.DataFlavor.imageFlavor));
	}

	@Test
	@Order(6)
	void mailDitQueCeNEstPasDisponibleEnJava() throws Exception
	{
		List<String> textes = new ArrayList<>();
		Thread t = fermerDialogue(textes);
		viewer.mWD_MAIL.clicSurBoutonGauche();
		t.join(10000);
		assertTrue(textes.get(0).contains("pas encore disponible sur JAVA"), textes.toString());
	}

	@Test
	@Order(7)
	void lAideSOuvreDansLaLangueChoisie() throws Exception
	{
		boolean[] ouverte = new boolean[1];
		Thread t = quandFenetre(() -> GWDPGH_HQVIS.ms_Project.mWD_Help, () -> {
			ouverte[0] = true;
			GWDPGH_HQVIS.ms_Project.mWD_Help.ferme();
		});
		viewer.mWD_HELP.clicSurBoutonGauche();
		t.join(10000);
		assertTrue(ouverte[0]);
	}
}
