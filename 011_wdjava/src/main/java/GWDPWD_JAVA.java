/*
 * Builds and starts the application project, which is held in the static ms_Project. The
 * constructor registers two window instances under their names, plus a list of image files, each
 * paired with the name it is registered under. GWDPWD_JAVA_InitProjet creates the project, sets
 * the analysis name, initializes it with the command-line arguments, runs GWDPWD_JAVA_Init and
 * registers the procedure collection. Only after all of that does it mark the project as loaded.
 * GWDPWD_JAVA_Init creates missing data files, publishes the two static globals by name and opens
 * a SQL connection, ending the program if that connection fails. main then opens the list window
 * as the first screen.
 */
import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDHF.WDAPISQL;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import javax.swing.JOptionPane;

@SuppressWarnings("all")
public class GWDPWD_JAVA extends WDProjet {
	
	/**
	 * Created eagerly with the project; the getter calls verifierOuverte on it before handing it
	 * out, so callers should go through getFEN_ListeFichier rather than the field.
	 */
	public GWDFFEN_ListeFichier mWD_FEN_ListeFichier = new GWDFFEN_ListeFichier();

	public GWDFFEN_ListeFichier getFEN_ListeFichier()
	{
		mWD_FEN_ListeFichier.verifierOuverte();
		return mWD_FEN_ListeFichier;
	}
	public GWDFFEN_Fiche mWD_FEN_Fiche = new GWDFFEN_Fiche();

	public GWDFFEN_Fiche getFEN_Fiche()
	{
		mWD_FEN_Fiche.verifierOuverte();
		return mWD_FEN_Fiche;
	}
	public GWDPWD_JAVA()
	{
		super();
		ajouterFenetre("FEN_ListeFichier", mWD_FEN_ListeFichier);
		ajouterFenetre("FEN_Fiche", mWD_FEN_Fiche);
		// Each call pairs a source file path with a registered name, which carries a numeric
		// suffix running downward to 0 across the list.
		ajouterFichierAssocie("D:\\GAF\\GAF WD11\\CORRIGES\\WD JAVA\\COMBO_ZONESAISIE.GIF",
				"COMBO_ZONESAISIE_10.GIF");
		ajouterFichierAssocie("D:\\GAF\\GAF WD11\\CORRIGES\\WD JAVA\\TITRECOLONNE.GIF",
				"TITRECOLONNE_9.GIF");
		ajouterFichierAssocie("", "");
		ajouterFichierAssocie("D:\\GAF\\GAF WD11\\CORRIGES\\WD JAVA\\SELECTION.GIF",
				"SELECTION_7.GIF");
		ajouterFichierAssocie("D:\\GAF\\GAF WD11\\CORRIGES\\WD JAVA\\RESIZE_MEDIACENTER.GIF",
				"RESIZE_MEDIACENTER_6.GIF");
		ajouterFichierAssocie("D:\\GAF\\GAF WD11\\CORRIGES\\WD JAVA\\PICTOTITRETABLE.GIF",
				"PICTOTITRETABLE_5.GIF");
		ajouterFichierAssocie("D:\\GAF\\GAF WD11\\CORRIGES\\WD JAVA\\LIFT_V_MEDIACENTER.GIF",
				"LIFT_V_MEDIACENTER_4.GIF");
		ajouterFichierAssocie("D:\\GAF\\GAF WD11\\CORRIGES\\WD JAVA\\LIFT_H_MEDIACENTER.GIF",
				"LIFT_H_MEDIACENTER_3.GIF");
		ajouterFichierAssocie("D:\\GAF\\GAF WD11\\CORRIGES\\WD JAVA\\CADRE_BLEU.PNG",
				"CADRE_BLEU_2.PNG");
		ajouterFichierAssocie("D:\\GAF\\GAF WD11\\CORRIGES\\WD JAVA\\BG_MEDIACENTER.JPG",
				"BG_MEDIACENTER_1.JPG");
		ajouterFichierAssocie("D:\\GAF\\GAF WD11\\CORRIGES\\WD JAVA\\100 ACTIVOSX01011.GIF",
				"100_ACTIVOSX01011_0.GIF");
	}

	public void GWDPWD_JAVA_Init()
	{
		// Called with "*" rather than a single file name.
		WDAPIHF.hCreationSiInexistant(new WDChaine("*"));
		// The static globals are already constructed when this runs, because static initializers
		// finish before main calls the constructor.
		ajouterVariableGlobale("gsChaineModif", vWD_gsChaineModif);
		ajouterVariableGlobale("IdConnexion", vWD_IdConnexion);
		
		// Both branches make the identical sqlConnecte call, so the result does not depend on
		// enModeJava.
		if (WDAPIVM.enModeJava().getBoolean()) {
			vWD_IdConnexion.setValeur(WDAPISQL.sqlConnecte("", "", "", "", "Hyper File", ""));
		} else {
			vWD_IdConnexion.setValeur(WDAPISQL.sqlConnecte("", "", "", "", "Hyper File", ""));
		}
		// A value of 0 means the connection failed; sqlInfoGene is called first so that MesErreur
		// holds the details before it is put into the error message, and finProgramme then stops
		// the application.
		if (vWD_IdConnexion.opEgal(0)) {
			WDAPISQL.sqlInfoGene();
			WDAPIDivers.erreur(
				"Impossible de se connecter à la base JDBC", new String[] { WDAPISQL.MesErreur.getString() });
			WDAPIVM.finProgramme();
		}
	}
	public static WDChaine vWD_gsChaineModif = new WDChaine();
	public static WDEntier vWD_IdConnexion = new WDEntier();
	
	/**
	 * Set by GWDPWD_JAVA_InitProjet and cleared by GWDPWD_JAVA_TermineProjet; main dereferences it
	 * right after init.
	 */
	public static GWDPWD_JAVA ms_Project;
	
	protected static void GWDPWD_JAVA_InitProjet(String[] asParam)
	{
		ms_Project = new GWDPWD_JAVA();
		ms_Project.setNomAnalyseProjet("WD_JAVA");
		ms_Project.initialiserProjet("WD JAVA", "WD JAVA", asParam);
		ms_Project.GWDPWD_JAVA_Init();
		ms_Project.setNomCollectionProcedure(new String[] { "GWDCProcedures_globales_de_WD_JAVA" });
		// Reached only if every earlier step returned normally; an exception thrown earlier leaves
		// the project unmarked as loaded.
		ms_Project.setCharge(true);
	}
	
	protected static void GWDPWD_JAVA_TermineProjet()
	{
		ms_Project = null;
	}
	
	public static void main(String[] asParam)
	{
		// A WDException is rethrown unchanged; any other exception is shown in a dialog and
		// printed, after which main returns normally.
		try {
			GWDPWD_JAVA_InitProjet(asParam);
			ms_Project.ouvre(2, "FEN_ListeFichier");
		} catch (WDException e) {
			throw e;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null,
				"Une erreur système inattendue est survenue : \n" + e.getMessage(), "WD JAVA", JOptionPane.ERROR_MESSAGE);
			e.printStackTrace();
		}
	}

}
