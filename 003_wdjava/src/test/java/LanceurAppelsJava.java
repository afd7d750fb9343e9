import java.awt.Window;
import java.util.ArrayList;
import java.util.List;


/**
 * Test driver run in its own JVM by WDAppelsJavaTest: starts the program as main does, then
 * "quitter" presses Quitter; "archive" (run where FonctionJava.jar is absent) reads and closes the error.
 */
public class LanceurAppelsJava
{
	public static void main(String[] args) throws Exception
	{
		// The case name is required: with no argument, args[0] throws before anything starts.
		if (args[0].equals("archive"))
		{
			// closing the window ends the program: what was seen is printed as the JVM ends
			List<String> textes = new ArrayList<>();
			Runtime.getRuntime().addShutdownHook(new Thread(() -> {
				System.out.println(textes);
				Window w = GWDPWD_Appels_JAVA.ms_leprojet.mWD_fnMain.getFenetre();
				if (w == null || !w.isShowing()) System.out.println("fenetre fermee");
			}));
			// The watcher starts before main, since main may show the error dialog before
			// returning.
			Thread t = WDAppelsJavaTest.fermerDialogue(textes);
			GWDPWD_Appels_JAVA.main(new String[0]);
			// This allows up to 10 s for the dialog to be read and closed, then 5 s for the
			// program to end itself. The exit code 1 only comes if it has not ended by then.
			t.join(10000);
			Thread.sleep(5000);
			System.exit(1);
		}
		GWDPWD_Appels_JAVA.main(new String[0]);
		if (GWDPWD_Appels_JAVA.ms_leprojet.mWD_fnMain.getFenetre().isShowing()) System.out.println("ouverte");
		GWDPWD_Appels_JAVA.ms_leprojet.mWD_fnMain.mWD_BT_QUITTER.clicSurBoutonGauche();
		// If Quitter ends the JVM, "encore" is never printed. The test checks that it is absent.
		Thread.sleep(5000);
		System.out.println("encore");
		System.exit(1);
	}
}
