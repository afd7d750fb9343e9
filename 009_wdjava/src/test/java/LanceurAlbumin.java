import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * Test driver run in its own JVM by AlbuminTest, since closing the main window ends the program:
 * starts Albumin as main does, puts the window in its connected plan and presses Quitter; the
 * question and its answer (yes) are printed as the JVM ends.
 */
public class LanceurAlbumin
{
	public static void main(String[] args) throws Exception
	{
		List<String> questions = new ArrayList<>();
		// The hook prints the captured questions even when the program itself ends the JVM.
		Runtime.getRuntime().addShutdownHook(new Thread(() -> System.out.println(questions)));
		GWDPAlbumin.main(new String[0]);
		GWDFfenPrincipale fen = GWDPAlbumin.ms_Project.mWD_fenPrincipale;
		// Plan 2 is set directly, with no server, so that Quitter sees a connected window.
		SwingUtilities.invokeAndWait(() -> fen.setPlan(2));
		Thread t = AlbuminTest.repondre(questions, 0);
		SwingUtilities.invokeLater(() -> fen.mWD_btnQuitter.clicSurBoutonGauche());
		t.join(10000);
		// If the JVM is still alive after 5 s, "encore" and exit code 1 make AlbuminTest fail.
		Thread.sleep(5000);
		System.out.println("encore");
		System.exit(1);
	}
}
