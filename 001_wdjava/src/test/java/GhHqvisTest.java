/*
 * Drives the GH_HQVIS program from start to finish, as a user would, against a folder of generated
 * images. The test methods run in their @Order sequence and share state: the static photos folder,
 * the viewer window, the nation, and the image files that earlier tests rewrite. For example,
 * person 3 is added in test 4 and reused in tests 5 and 8, and the description changed in test 9
 * is read again in test 12. Clicks on buttons that open modal windows or dialogs block the test
 * thread, so helper daemon threads poll the open windows and answer them. The tests need exiftool,
 * pdfinfo and pdftotext on the path, and a printer that writes its PDF files into ~/PDF.
 */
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
	/**
	 * Absolute path of the working folder. demarrer empties and refills it, so every run starts
	 * from the same five files.
	 */
	static Path photos;
	/**
	 * Main viewer window, read once main has returned after the language choice.
	 */
	static GWDFviewer viewer;

	/**
	 * Tag written into famille.jpg: sections sit between GHDESC> and <GHDESC, separated by <CR>.
	 * The L-COMM line holds one zone, and each L-PERS entry is "number,x,y:name;". Test 3 expects
	 * the entries listed as "1 Jean Dupont" and "2 Marie Curie".
	 */
	static final String DESCRIPTION = "GHDESC>Vacances 1990<CR>L-COMM<CR>Plage,100,60,200,160;<CR>L-PERS<CR>1,120,100:Jean Dupont;2,260,170:Marie Curie;<CR><GHDESC";

	static void image(Path f, Color fond, String format) throws Exception
	{
		// A 400 x 300 picture with a 20-pixel border in the full colour around a darker centre, so
		// the image is not uniform.
		BufferedImage b = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = b.createGraphics();
		g.setColor(fond);
		g.fillRect(0, 0, 400, 300);
		g.setColor(fond.darker());
		g.fillRect(20, 20, 360, 260);
		g.dispose();
		ImageIO.write(b, format, f.toFile());
	}

	static void exiftool(String... args) throws Exception
	{
		// -overwrite_original makes exiftool write in place without leaving a name_original backup
		// file. Tests 4 and 9 check that no such file is left.
		List<String> cmd = new ArrayList<>(List.of("exiftool", "-q", "-overwrite_original"));
		cmd.addAll(List.of(args));
		// The exit code must be 0, so a missing or failing exiftool stops the setup at once.
		assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
	}

	/** Runs the action (a user's click) once the window shows; the click runs on this thread, as the program's own handlers do. */
	static Thread quandFenetre(java.util.function.Supplier<fr.pcsoft.wdjava.framework.ihm.WDFenetre> fenetre, Runnable action)
	{
		// At most 400 polls 50 ms apart, about 20 seconds, before the helper gives up without
		// running the action.
		Thread t = new Thread(() -> {
			for (int i = 0; i < 400; i++)
			{
				try { Thread.sleep(50); } catch (InterruptedException e) { return; }
				// The supplier is evaluated on each poll, and getFenetre may be null until the
				// window is opened, hence the null check.
				Window w = fenetre.get().getFenetre();
				if (w != null && w.isShowing())
				{
					// the window's opening ends on the event thread: what is queued there runs first
					try { Thread.sleep(300); javax.swing.SwingUtilities.invokeAndWait(() -> {}); }
					catch (InterruptedException | java.lang.reflect.InvocationTargetException e) { return; }
					// The action runs on this helper thread while the test thread is still blocked
					// in the click that opened the modal window. Closing that window lets the
					// click return.
					action.run();
					return;
				}
			}
		});
		// A daemon thread, so a window that never shows cannot keep the JVM alive.
		t.setDaemon(true);
		t.start();
		// Returned so a caller can join it to wait for the action; the callers that do not need
		// this ignore it.
		return t;
	}

	@BeforeAll
	static void demarrer() throws Exception
	{
		// Resolved against the working directory; the same folder is chosen again in tests 10 and
		// 20.
		photos = Path.of("photos").toAbsolutePath();
		Files.createDirectories(photos);
		// The cast of l::iterator to Iterable lets a for-each walk the stream, and
		// try-with-resources closes the directory listing.
		try (var l = Files.list(photos)) { for (Path p : (Iterable<Path>) l::iterator) Files.delete(p); }
		image(photos.resolve("famille.jpg"), new Color(135, 206, 235), "jpg");
		image(photos.resolve("cousin.jpg"), new Color(245, 222, 179), "jpg");
		image(photos.resolve("ami.png"), Color.PINK, "png");
		// vide.jpg starts untagged; test 20 tags it through the program.
		image(photos.resolve("vide.jpg"), Color.LIGHT_GRAY, "jpg");
		// Not an image: test 2 expects it to be left out of the listed files.
		Files.writeString(photos.resolve("notes.txt"), "pas une image");
		exiftool("-ImageDescription=" + DESCRIPTION, photos.resolve("famille.jpg").toString());
		// cousin.jpg gets its own tag with no L-COMM line and the persons Jean Dupont and Paul
		// Martin. The index in test 11 and the slide shows in tests 13 and 14 rely on it.
		exiftool("-ImageDescription=GHDESC>Noel 1985<CR>L-PERS<CR>1,50,50:Jean Dupont;2,150,80:Paul Martin;<CR><GHDESC", photos.resolve("cousin.jpg").toString());
		// the language window is modal: French (its flag, 5) is chosen as a user does
		// (a click on the button itself, on the event thread, as the user's)
		quandFenetre(() -> GWDPGH_HQVIS.ms_Project.mWD_F_Langue, () -> javax.swing.SwingUtilities.invokeLater(
				() -> ((javax.swing.AbstractButton) GWDPGH_HQVIS.ms_Project.mWD_F_Langue.mWD_BTN_BOUTON.getCompPrincipal()).doClick()));
		// The language helper must be started first, because main does not go on while the modal
		// language window is open. The command-line image makes its folder the one listed.
		GWDPGH_HQVIS.main(new String[] { photos.resolve("famille.jpg").toString() });
		// Set only after main returns, that is, after the language button was clicked.
		viewer = GWDPGH_HQVIS.ms_Project.mWD_viewer;
	}

	static List<String> elements(fr.pcsoft.wdjava.framework.WDObjet liste)
	{
		List<String> r = new ArrayList<>();
		// List indices run from 1 to the occurrence count, so an empty list gives an empty result.
		for (int i = 1; i <= fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe.listeOccurrence(liste).getInt(); i++)
			r.add(liste.get(i).getString());
		return r;
	}

	@Test
	@Order(1)
	void laLangueChoisieOuvreLeViewer()
	{
		// The language window's button sets nation 5, the French flag.
		assertEquals(5, WDAPIVM.nation().getInt());
		assertTrue(viewer.getFenetre().isShowing());
	}

	@Test
	@Order(2)
	void leDossierDeLaLigneDeCommandeEstListe()
	{
		// Sorted names with notes.txt left out.
		assertEquals(List.of("ami.png", "cousin.jpg", "famille.jpg", "vide.jpg"), elements(viewer.mWD_bilder));
		// The folder is stored with a trailing slash.
		assertEquals(photos + "/", viewer.mWD_REP.getString());
	}

	@Test
	@Order(3)
	void lImageMontreSaDescriptionEtSesPersonnes()
	{
		String desc = viewer.mWD_DESC.getString();
		// The tag's <CR> separators are shown as CRLF line breaks.
		assertTrue(desc.startsWith("Vacances 1990\r\nL-COMM"), desc);
		// Each person appears as "number name", taken from the L-PERS entries.
		assertEquals(List.of("1 Jean Dupont", "2 Marie Curie"), elements(viewer.mWD_L_PERS));
		// the image and the click zone over it keep the size the code fitted them to (400 x 300) once the window is open
		assertEquals(400, viewer.mWD_IMAGE.getLargeur().getInt());
		assertEquals(300, viewer.mWD_CLICAGE1.getHauteur().getInt());
	}

	static String descriptionDuFichier(String nom) throws Exception
	{
		// -s3 prints the tag value alone, with no label.
		Process p = new ProcessBuilder("exiftool", "-s3", "-ImageDescription", photos.resolve(nom).toString()).start();
		// trim drops the trailing newline that exiftool prints.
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
		// The coordinates and the context's current object are the values a real mouse click would
		// supply to the click handler before it runs.
		viewer.mWD_CLICAGE1.sourisY = 40;
		fr.pcsoft.wdjava.framework.projet.WDAppelContexte.getContexte().setObjetEnCours(viewer.mWD_CLICAGE1);
		// Started before the click, since clicSurBoutonGauche blocks until N_pers is closed by OK.
		quandFenetre(() -> GWDPGH_HQVIS.ms_Project.mWD_N_pers, () -> {
			GWDPGH_HQVIS.ms_Project.mWD_N_pers.mWD_Nom.setValeur("H\u00e9l\u00e8ne D'Arc");
			GWDPGH_HQVIS.ms_Project.mWD_N_pers.mWD_OK.clicSurBoutonGauche();
		});
		viewer.mWD_CLICAGE1.clicSurBoutonGauche();
		// The new person gets the next number, 3, and the stored name loses its accents and
		// apostrophe: "Hélène D'Arc" becomes "Helene D Arc".
		assertEquals(List.of("1 Jean Dupont", "2 Marie Curie", "3 Helene D Arc"), elements(viewer.mWD_L_PERS));
		String desc = descriptionDuFichier("famille.jpg");
		// In the file, spaces in the names are written as underscores.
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
				// The first showing JDialog is the one read and closed.
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing())
					{
						StringBuilder sb = new StringBuilder();
						lireTextes(w, sb);
						textes.add(sb.toString());
						// dispose is retried every 100 ms, at most 20 times, until the dialog
						// stops showing.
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
		// Walks the whole component tree depth first and collects each label and text component
		// text, one per line.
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
		// Uses the system clipboard, so the copy is read back as another program would read it.
		viewer.mWD_COPIER_DESC.clicSurBoutonGauche();
		String texte = (String) pp.getData(java.awt.datatransfer.DataFlavor.stringFlavor);
		// The copied text includes the person added in test 4, followed by its ";" separator.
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
		// Waits at most 10 seconds. textes.get(0) fails with an exception if no dialog was caught.
		t.join(10000);
		assertTrue(textes.get(0).contains("pas encore disponible sur JAVA"), textes.toString());
	}

	@Test
	@Order(7)
	void lAideSOuvreDansLaLangueChoisie() throws Exception
	{
		// A one-element array, so the lambda can record that the window opened.
		boolean[] ouverte = new boolean[1];
		Thread t = quandFenetre(() -> GWDPGH_HQVIS.ms_Project.mWD_Help, () -> {
			ouverte[0] = true;
			// Closing the help window lets the blocked HELP click return.
			GWDPGH_HQVIS.ms_Project.mWD_Help.ferme();
		});
		viewer.mWD_HELP.clicSurBoutonGauche();
		t.join(10000);
		assertTrue(ouverte[0]);
	}

	/** Clicks, as a user does, the button of the next dialog that shows: the one whose text starts with one of the given texts, else its default button. */
	static Thread repondre(String... textes)
	{
		Thread t = new Thread(() -> {
			for (int i = 0; i < 400; i++)
			{
				try { Thread.sleep(50); } catch (InterruptedException e) { return; }
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing())
					{
						// A button whose text starts with one of the texts is preferred; otherwise
						// the dialog's default button is used.
						javax.swing.AbstractButton b = bouton(w, textes);
						if (b == null) b = ((JDialog) w).getRootPane().getDefaultButton();
						// A dialog with neither button is polled again, since its buttons may not
						// be built yet.
						if (b == null) continue;
						javax.swing.AbstractButton clic = b;
						// After a 300 ms pause, the click runs on the event thread as a user's
						// click does. Exceptions are ignored and the helper ends.
						try { Thread.sleep(300); SwingUtilities.invokeAndWait(clic::doClick); } catch (Exception e) { }
						return;
					}
			}
		});
		t.setDaemon(true);
		t.start();
		return t;
	}

	static javax.swing.AbstractButton bouton(java.awt.Container c, String... textes)
	{
		for (java.awt.Component f : c.getComponents())
		{
			// Only JButtons that are showing count. The first match in component order wins,
			// whatever the order of the given texts.
			if (f instanceof javax.swing.JButton && f.isShowing())
				for (String t : textes)
					if (((javax.swing.JButton) f).getText() != null && ((javax.swing.JButton) f).getText().startsWith(t))
						return (javax.swing.AbstractButton) f;
			if (f instanceof java.awt.Container)
			{
				javax.swing.AbstractButton b = bouton((java.awt.Container) f, textes);
				if (b != null) return b;
			}
		}
		return null;
	}

	/** The user chooses a person (or an index word) in a combo box: its selection code runs, on the event thread. */
	static void choisir(fr.pcsoft.wdjava.framework.ihm.WDCombo combo, String valeur) throws Exception
	{
		// listeCherche gives a 1-based position, which is asserted positive. The combo box index
		// starts at 0, hence i - 1.
		int i = fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe.listeCherche(combo, valeur).getInt();
		assertTrue(i > 0, valeur);
		// Changing the Swing selection on the event thread runs the program's selection code, as a
		// user's choice does.
		SwingUtilities.invokeAndWait(() -> ((javax.swing.JComboBox<?>) combo.getCompPrincipal()).setSelectedIndex(i - 1));
	}

	static void cliquerImage(int x, int y, String nom)
	{
		viewer.mWD_CLICAGE1.sourisX = x;
		viewer.mWD_CLICAGE1.sourisY = y;
		fr.pcsoft.wdjava.framework.projet.WDAppelContexte.getContexte().setObjetEnCours(viewer.mWD_CLICAGE1);
		quandFenetre(() -> GWDPGH_HQVIS.ms_Project.mWD_N_pers, () -> {
			GWDPGH_HQVIS.ms_Project.mWD_N_pers.mWD_Nom.setValeur(nom);
			GWDPGH_HQVIS.ms_Project.mWD_N_pers.mWD_OK.clicSurBoutonGauche();
		});
		viewer.mWD_CLICAGE1.clicSurBoutonGauche();
	}

	@Test
	@Order(8)
	void unePersonneEstRenommeeEtLaDerniereSupprimee() throws Exception
	{
		// Selects row 2, Marie Curie, which the modify button then opens in N_pers.
		fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe.listeSelectPlus(viewer.mWD_L_PERS, new int[] { 2 });
		quandFenetre(() -> GWDPGH_HQVIS.ms_Project.mWD_N_pers, () -> {
			GWDPGH_HQVIS.ms_Project.mWD_N_pers.mWD_Nom.setValeur("Marie Sklodowska-Gro\u00df");
			GWDPGH_HQVIS.ms_Project.mWD_N_pers.mWD_OK.clicSurBoutonGauche();
		});
		// The renamed person keeps number 2, and unlike accents in test 4, the sharp s is kept in
		// the list.
		viewer.mWD_mod_pers.clicSurBoutonGauche();
		assertEquals(List.of("1 Jean Dupont", "2 Marie Sklodowska-Gro\u00df", "3 Helene D Arc"), elements(viewer.mWD_L_PERS));
		// The file holds the new name with underscores for spaces.
		assertTrue(descriptionDuFichier("famille.jpg").contains("Marie_Sklodowska"));
		// a person tagged by mistake: the last one is deleted (yes to the question)
		cliquerImage(300, 200, "Paul Temp");
		assertEquals(4, elements(viewer.mWD_L_PERS).size());
		// Started before the click; the answer matches an English or a French button text.
		Thread t = repondre("Yes", "Oui");
		viewer.mWD_plus_pers1.clicSurBoutonGauche();
		t.join(10000);
		// the image is shown again from its file: the list as the description gives it (the name's sharp s read back as written)
		assertEquals(List.of("1 Jean Dupont", "2 Marie Sklodowska-Gro\u00df", "3 Helene D Arc"), elements(viewer.mWD_L_PERS).stream().map(e -> e.replaceAll(" +", " ")).toList());
		String desc = descriptionDuFichier("famille.jpg");
		assertFalse(desc.contains("Temp"), desc);
	}

	@Test
	@Order(9)
	void laDescriptionModifieeEstEnregistreeDansLImage() throws Exception
	{
		quandFenetre(() -> GWDPGH_HQVIS.ms_Project.mWD_edit_comm, () -> {
			// The edit window opens with the description part before L-COMM, ending in CRLF.
			assertEquals("Vacances 1990\r\n", GWDPGH_HQVIS.ms_Project.mWD_edit_comm.mWD_Texte.getString());
			GWDPGH_HQVIS.ms_Project.mWD_edit_comm.mWD_Texte.setValeur("Vacances \u00e0 Nice 1990");
			GWDPGH_HQVIS.ms_Project.mWD_edit_comm.mWD_BTN_Bouton1.clicSurBoutonGauche();
		});
		viewer.mWD_Mod_desc.clicSurBoutonGauche();
		// The saved tag uses parentheses for its delimiters and underscores for spaces, and "à" is
		// written as "a".
		assertTrue(descriptionDuFichier("famille.jpg").startsWith("GHDESC)Vacances_a_Nice_1990(CR)L-COMM"), descriptionDuFichier("famille.jpg"));
		assertFalse(Files.exists(photos.resolve("famille.jpg_original")));
		// a reload shows it
		viewer.fWD_affiche_image_java(new fr.pcsoft.wdjava.framework.WDChaine("famille.jpg"));
		assertTrue(viewer.mWD_DESC.getString().startsWith("Vacances a Nice 1990\r\nL-COMM"), viewer.mWD_DESC.getString());
	}

	/** The file filters of the last chooser answered. */
	static volatile javax.swing.filechooser.FileFilter[] filtres;

	/** Answers the next file chooser that opens with the given file, as a user picks it. */
	private static Thread choisirDansSelecteur(java.io.File choix)
	{
		Thread t = new Thread(() -> {
			for (int i = 0; i < 400; i++)
			{
				try { Thread.sleep(50); } catch (InterruptedException e) { return; }
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing())
					{
						// Dialogs with no file chooser inside are skipped, and polling goes on.
						JFileChooser fc = selecteur(w);
						if (fc == null) continue;
						try
						{
							Thread.sleep(300);
							// Filters are recorded before the chooser is answered, for the checks
							// in test 19.
							filtres = fc.getChoosableFileFilters();
							// Selecting the file and approving it on the event thread closes the
							// chooser as a user's pick does.
							SwingUtilities.invokeAndWait(() -> { fc.setSelectedFile(choix); fc.approveSelection(); });
						}
						catch (Exception e) { }
						return;
					}
			}
		});
		t.setDaemon(true);
		t.start();
		return t;
	}

	@Test
	@Order(10)
	void leRepertoireChoisiEstListeEtLesOriginauxSupprimes() throws Exception
	{
		// A leftover backup file that choosing the folder must delete.
		Files.writeString(photos.resolve("cousin.jpg_original"), "copie");
		Thread t = choisirDansSelecteur(photos.toFile());
		viewer.mWD_SEL_REP.clicSurBoutonGauche();
		t.join(10000);
		assertEquals(photos + "/", viewer.mWD_REP.getString());
		assertEquals(List.of("ami.png", "cousin.jpg", "famille.jpg", "vide.jpg"), elements(viewer.mWD_bilder));
		assertFalse(Files.exists(photos.resolve("cousin.jpg_original")));
		assertEquals(0, viewer.mWD_VALID_1.getEtat().getInt());
	}

	static JFileChooser selecteur(java.awt.Container c)
	{
		for (java.awt.Component f : c.getComponents())
		{
			// Depth-first search that returns the first JFileChooser found.
			if (f instanceof JFileChooser) return (JFileChooser) f;
			if (f instanceof java.awt.Container)
			{
				JFileChooser r = selecteur((java.awt.Container) f);
				if (r != null) return r;
			}
		}
		return null;
	}

	@Test
	@Order(11)
	void lIndexDesPersonnesFiltreLesImages() throws Exception
	{
		// Builds the person list and the word index from the descriptions of the listed images.
		viewer.mWD_VALID_1.clicSurBoutonGauche();
		List<String> personnes = elements(viewer.mWD_T_PERS);
		// containsAll, since other entries may also be present.
		assertTrue(personnes.containsAll(List.of("Jean Dupont", "Marie Sklodowska-Gro\u00df", "Helene D Arc", "Paul Martin")), personnes.toString());
		// Index words are lower case, as in "nice" from "Vacances a Nice 1990" and "noel" from
		// "Noel 1985".
		assertTrue(elements(viewer.mWD_INDEX).containsAll(List.of("nice", "noel")), elements(viewer.mWD_INDEX).toString());
		// Trier ends on "all" (Toutes): every image
		assertEquals(List.of("ami.png", "cousin.jpg", "famille.jpg", "vide.jpg"), elements(viewer.mWD_bilder));
		choisir(viewer.mWD_T_PERS, "Paul Martin");
		assertEquals(List.of("cousin.jpg"), elements(viewer.mWD_bilder));
		choisir(viewer.mWD_INDEX, "nice");
		assertEquals(List.of("famille.jpg"), elements(viewer.mWD_bilder));
		// "with names": all the images that have names
		javax.swing.JCheckBox avecNoms = caseACocher((java.awt.Container) viewer.mWD_avnoms.getCompPrincipal());
		SwingUtilities.invokeAndWait(avecNoms::doClick);
		viewer.mWD_ALLES.clicSurBoutonGauche();
		// Only the images whose descriptions name persons remain.
		assertEquals(List.of("cousin.jpg", "famille.jpg"), elements(viewer.mWD_bilder));
	}

	static javax.swing.JCheckBox caseACocher(java.awt.Container c)
	{
		if (c instanceof javax.swing.JCheckBox) return (javax.swing.JCheckBox) c;
		for (java.awt.Component f : c.getComponents())
			if (f instanceof java.awt.Container)
			{
				javax.swing.JCheckBox r = caseACocher((java.awt.Container) f);
				if (r != null) return r;
			}
		return null;
	}

	@Test
	@Order(12)
	void sansNomCacheEtRemontreLesNumeros() throws Exception
	{
		// famille.jpg, tagged by the program (GHDESC)...(GHDESC), is chosen: its person 1 marked at (120, 100), a white box
		int i = fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe.listeCherche(viewer.mWD_bilder, "famille.jpg").getInt();
		// The JList index starts at 0, while listeCherche starts at 1.
		SwingUtilities.invokeAndWait(() -> ((javax.swing.JList<?>) viewer.mWD_bilder.getCompPrincipal()).setSelectedIndex(i - 1));
		// The pixel at (124, 101), next to person 1's mark at (120, 100), is white. The mask drops
		// the alpha byte before comparing.
		assertEquals(0xffffff, viewer.mWD_IMAGE.getImageChamp().getRGB(124, 101) & 0xffffff);
		// The first SANSNOM click hides the marks and the second shows them again.
		viewer.mWD_SANSNOM.clicSurBoutonGauche();
		assertNotEquals(0xffffff, viewer.mWD_IMAGE.getImageChamp().getRGB(124, 101) & 0xffffff);
		viewer.mWD_SANSNOM.clicSurBoutonGauche();
		assertEquals(0xffffff, viewer.mWD_IMAGE.getImageChamp().getRGB(124, 101) & 0xffffff);
		assertTrue(viewer.mWD_DESC.getString().startsWith("Vacances a Nice 1990"), viewer.mWD_DESC.getString());
		// back to cousin.jpg for the slide shows
		SwingUtilities.invokeAndWait(() -> ((javax.swing.JList<?>) viewer.mWD_bilder.getCompPrincipal()).setSelectedIndex(0));
		// After the filter in test 11, row 0 of the list holds cousin.jpg.
		assertEquals("cousin.jpg", viewer.mWD_bilder.get(viewer.mWD_bilder).getString());
	}

	/**
	 * Volatile flag that the key-repeat thread polls. Clearing it makes that thread send the key
	 * release and stop.
	 */
	static volatile boolean ctrlTenu;

	/** The user holds Ctrl down (the keyboard repeats the key) until ctrlLache. */
	static void ctrlTenu()
	{
		ctrlTenu = true;
		Thread t = new Thread(() -> {
			while (ctrlTenu)
			{
				// A key press every 50 ms, like a held key repeating, until the flag is cleared;
				// then one release.
				touche(java.awt.event.KeyEvent.KEY_PRESSED);
				try { Thread.sleep(50); } catch (InterruptedException e) { return; }
			}
			touche(java.awt.event.KeyEvent.KEY_RELEASED);
		});
		t.setDaemon(true);
		t.start();
	}

	static void touche(int id)
	{
		java.awt.Component c = viewer.getFenetre();
		// Events go to the viewer window on the event thread. Only the press carries
		// CTRL_DOWN_MASK.
		SwingUtilities.invokeLater(() -> c.dispatchEvent(new java.awt.event.KeyEvent(c, id, System.currentTimeMillis(),
				id == java.awt.event.KeyEvent.KEY_PRESSED ? java.awt.event.InputEvent.CTRL_DOWN_MASK : 0, java.awt.event.KeyEvent.VK_CONTROL, java.awt.event.KeyEvent.CHAR_UNDEFINED)));
	}

	@Test
	@Order(13)
	void laDiapoDesPersonnesSArreteSurCtrl() throws Exception
	{
		// the persons of cousin.jpg show one by one (their name beside the mark); Ctrl held stops the show after the first
		Thread t = new Thread(() -> {
			// Waits up to 200 polls of 20 ms, about 4 seconds, for the first person's name before
			// holding Ctrl.
			for (int i = 0; i < 200 && !viewer.mWD_REGION.getString().contains("Jean Dupont"); i++)
				try { Thread.sleep(20); } catch (InterruptedException e) { return; }
			ctrlTenu();
		});
		t.setDaemon(true);
		t.start();
		try
		{
			// The show runs on the test thread and returns once Ctrl stops it.
			viewer.mWD_DIAPO_I.clicSurBoutonGauche();
		}
		finally
		{
			// Releases Ctrl even if the click throws, which also ends the repeat thread.
			ctrlTenu = false;
		}
		assertTrue(viewer.mWD_REGION.getString().contains("Jean Dupont"), viewer.mWD_REGION.getString());
		assertFalse(viewer.mWD_REGION.getString().contains("Paul Martin"));
		// Leaves time for the queued key release to reach the window before the next test.
		Thread.sleep(200);
	}

	@Test
	@Order(14)
	void laDiapoDesImagesCommenceAuDebutEtSArreteSurCtrl() throws Exception
	{
		// Row 2 is selected so the test can show that the show still begins at row 1.
		fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe.listeSelectPlus(viewer.mWD_bilder, new int[] { 2 });
		Thread t = repondre("Yes", "Oui");
		Thread ctrl = new Thread(() -> {
			// Ctrl is held only after the question is answered plus 500 ms, so the show has
			// started.
			try { t.join(10000); Thread.sleep(500); } catch (InterruptedException e) { return; }
			ctrlTenu();
		});
		ctrl.setDaemon(true);
		ctrl.start();
		try
		{
			viewer.mWD_DIAPO_L.clicSurBoutonGauche();
		}
		finally
		{
			ctrlTenu = false;
		}
		// started at the first image, stopped there
		assertEquals(1, viewer.mWD_bilder.getInt());
		assertTrue(viewer.mWD_DESC.getString().startsWith("Noel 1985"), viewer.mWD_DESC.getString());
		Thread.sleep(200);
	}

	static Path pdfApres(long debut) throws Exception
	{
		// PDF files are looked for in ~/PDF, up to 300 polls of 100 ms. Only files modified at or
		// after debut count.
		Path dossier = Path.of(System.getProperty("user.home"), "PDF");
		for (int i = 0; i < 300; i++)
		{
			if (Files.isDirectory(dossier))
				try (var l = Files.list(dossier))
				{
					var p = l.filter(f -> f.toString().endsWith(".pdf") && f.toFile().lastModified() >= debut).findFirst();
					if (p.isPresent())
					{
						// A one-second pause before the file is returned, so the printer can
						// finish writing it.
						Thread.sleep(1000);
						return p.get();
					}
				}
			Thread.sleep(100);
		}
		// fail is generic in its return type, so its result can be returned as a Path.
		return fail("no PDF printed in " + dossier);
	}

	static int pages(Path pdf) throws Exception
	{
		Process p = new ProcessBuilder("pdfinfo", pdf.toString()).start();
		String info = new String(p.getInputStream().readAllBytes());
		p.waitFor();
		// pdfinfo reports the page count on a line "Pages: n".
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("Pages:\\s+(\\d+)").matcher(info);
		assertTrue(m.find(), info);
		return Integer.parseInt(m.group(1));
	}

	@Test
	@Order(15)
	void lImageEtSonTexteSontImprimes() throws Exception
	{
		// One second earlier than now, as a margin for the file's modification time.
		long debut = System.currentTimeMillis() - 1000;
		// the printer dialog (iConfigure): the user prints on the PDF printer
		Thread t = repondre("Print", "Imprimer", "OK");
		viewer.mWD_IMPRIME.clicSurBoutonGauche();
		t.join(10000);
		Path pdf = pdfApres(debut);
		assertEquals(1, pages(pdf));
		// the text under the image: the description before L-PERS, then the persons of L_PERS
		Process p = new ProcessBuilder("pdftotext", pdf.toString(), "-").start();
		String texte = new String(p.getInputStream().readAllBytes());
		p.waitFor();
		assertTrue(texte.contains("Noel 1985") && texte.contains("1 Jean Dupont;"), texte);
		Files.delete(pdf);
		// The temporary tmp.jpg in the working directory must be gone after printing.
		assertFalse(Files.exists(Path.of("tmp.jpg")));
	}

	@Test
	@Order(16)
	void toutesLesImagesSontImprimeesUneParPage() throws Exception
	{
		long debut = System.currentTimeMillis() - 1000;
		Thread oui = repondre("Yes", "Oui");
		Thread t = new Thread(() -> {
			// Answers the two dialogs one after the other: the Yes question, then the printer
			// dialog.
			try { oui.join(10000); repondre("Print", "Imprimer", "OK").join(10000); } catch (InterruptedException e) { }
		});
		t.setDaemon(true);
		t.start();
		viewer.mWD_IMPRIME_1.clicSurBoutonGauche();
		t.join(10000);
		Path pdf = pdfApres(debut);
		// One page for each image in the list.
		assertEquals(elements(viewer.mWD_bilder).size(), pages(pdf));
		Files.delete(pdf);
	}

	@Test
	@Order(17)
	void lesPersonnesDeLImageSontEffacees() throws Exception
	{
		// Name of the current image, read before its persons are deleted.
		String image = viewer.mWD_bilder.get(viewer.mWD_bilder).getString();
		assertFalse(elements(viewer.mWD_L_PERS).isEmpty());
		Thread t = repondre("Yes", "Oui");
		viewer.mWD_mod_pers1.clicSurBoutonGauche();
		t.join(10000);
		assertEquals(List.of(), elements(viewer.mWD_L_PERS));
		// The file's description no longer holds the deleted persons.
		assertFalse(descriptionDuFichier(image).contains("Jean"), descriptionDuFichier(image));
	}

	@Test
	@Order(18)
	void lesTextesSontAllemandsPourLAllemand() throws Exception
	{
		// the German flag gives Nation 1
		WDAPIVM.nation(1);
		try
		{
			List<String> textes = new ArrayList<>();
			Thread t = fermerDialogue(textes);
			viewer.mWD_MAIL.clicSurBoutonGauche();
			t.join(10000);
			assertTrue(textes.get(0).contains("noch nicht mit JAVA"), textes.toString());
		}
		finally
		{
			WDAPIVM.nation(5);
		}
	}

	@Test
	@Order(19)
	void uneImageChoisieOuvreSonDossierEtUnEspaceAvertit() throws Exception
	{
		// SEL_REP_1: the user picks an image of another folder, whose path holds a space
		Path autre = photos.resolveSibling("photos 2");
		Files.createDirectories(autre);
		try (var l = Files.list(autre)) { for (Path p : (Iterable<Path>) l::iterator) Files.delete(p); }
		image(autre.resolve("mariage.jpg"), Color.ORANGE, "jpg");
		image(autre.resolve("bapteme.png"), Color.CYAN, "png");
		Thread t = choisirDansSelecteur(autre.resolve("mariage.jpg").toFile());
		List<String> textes = new ArrayList<>();
		Thread avertissement = new Thread(() -> {
			// The warning dialog is closed only after the chooser has been answered.
			try { t.join(20000); } catch (InterruptedException e) { return; }
			try { fermerDialogue(textes).join(20000); } catch (InterruptedException e) { }
		});
		avertissement.setDaemon(true);
		avertissement.start();
		viewer.mWD_SEL_REP_1.clicSurBoutonGauche();
		avertissement.join(20000);
		// Choosing an image switches to its folder and lists that folder's images.
		assertEquals(autre + "/", viewer.mWD_REP.getString());
		assertEquals(List.of("bapteme.png", "mariage.jpg"), elements(viewer.mWD_bilder));
		assertEquals("mariage.jpg", viewer.mWD_bilder.get(viewer.mWD_bilder).getString());
		assertTrue(textes.get(0).contains("espaces dans le chemin"), textes.toString());
		// the chooser listed the images its two filters name, JPEG then PNG
		assertEquals(2, filtres.length);
		// The first filter takes JPEG files but not PNG files; the second takes PNG files.
		assertTrue(filtres[0].accept(autre.resolve("mariage.jpg").toFile()) && !filtres[0].accept(autre.resolve("bapteme.png").toFile()));
		assertTrue(filtres[1].accept(autre.resolve("bapteme.png").toFile()));
	}

	@Test
	@Order(20)
	void leDossierRechoisiGardeLaPersonneChoisie() throws Exception
	{
		// vide.jpg tagged by the program, the index built, a person chosen: the folder chosen again keeps her images
		Thread t = choisirDansSelecteur(photos.toFile());
		viewer.mWD_SEL_REP.clicSurBoutonGauche();
		t.join(10000);
		int i = fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe.listeCherche(viewer.mWD_bilder, "vide.jpg").getInt();
		SwingUtilities.invokeAndWait(() -> ((javax.swing.JList<?>) viewer.mWD_bilder.getCompPrincipal()).setSelectedIndex(i - 1));
		// vide.jpg gets a person, so the rebuilt index names Anne Morel.
		cliquerImage(60, 60, "Anne Morel");
		viewer.mWD_VALID_1.clicSurBoutonGauche();
		choisir(viewer.mWD_T_PERS, "Anne Morel");
		t = choisirDansSelecteur(photos.toFile());
		viewer.mWD_SEL_REP.clicSurBoutonGauche();
		t.join(10000);
		// After the folder is chosen again, the list stays filtered on the chosen person.
		assertEquals(List.of("vide.jpg"), elements(viewer.mWD_bilder));
	}
}
