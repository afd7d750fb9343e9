/**
 * Test helper run in its own JVM (a run of the program): "liste" prints the customers of
 * TABLE_Client, "ajoute" adds one through the HF functions, "modif" opens FEN_Fiche in "Modif" mode.
 */
public class ProgrammeEnfant
{
	public static void main(String[] args) throws Exception
	{
		// args[0] is the mode and args[1] the data folder; both are required.
		Programme.demarrer(args[1]);
		if (args[0].equals("ajoute")) Programme.ajouter("Mme", "Lefort", "Eva", "33000", "Bordeaux");
		GWDFFEN_ListeFichier f = Programme.ouvrir();
		if (args[0].equals("modif")) fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre.ouvre(GWDPWD_JAVA.ms_Project.mWD_FEN_Fiche, new fr.pcsoft.wdjava.framework.WDObjet[] { new fr.pcsoft.wdjava.framework.WDChaine("Modif") });
		System.out.println("CLIENTS: " + Programme.noms(f));
		// Ends the JVM even with Swing threads still running, so the parent's waitFor returns.
		System.exit(0);
	}
}
