import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

/**
 * The project's only window, which the first commit registers but does not hold: written as its
 * plainest form - the project's title, the user icon and a close button (predefined action 1)
 * that closes it and so ends the program. The first commit holds none of its payroll rules or
 * fields, so none is written here.
 */
public class GWDFFEN_Simulation extends WDFenetre
{
	public GWDIMG_Utilisateur mWD_IMG_Utilisateur;
	/**
	 * Image field showing the user icon named by its initial value; it listens to no events.
	 */
	class GWDIMG_Utilisateur extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Simulation.this.getWDFenetreThis());
			super.setNom("IMG_Utilisateur");
			super.setType(30001);
			super.setBulle("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(16, 16);
			super.setTailleInitiale(48, 48);
			super.setValeurInitiale("C:\\MES PROJETS\\WINGADGET\\ICONFINDER_USER_ACCOUNTS_67352.PNG");
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setPresenceLibelle(false);
			// Empty for this image, so it reacts to nothing.
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	public GWDBTN_Fermer mWD_BTN_Fermer;
	/**
	 * Close button: its predefined action 1 closes the window, and closing the only window ends
	 * the program.
	 */
	class GWDBTN_Fermer extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_Simulation.this.getWDFenetreThis());
			this.setNom("BTN_Fermer");
			this.setType(4);
			this.setBulle("Fermer");
			this.setLibelle("Fermer");
			this.setNavigable(true);
			this.setEtatInitial(0);
			// At 304,176 and 80 by 24 it ends at 384,200, inside the 400 by 216 window.
			this.setPositionInitiale(304, 176);
			this.setTailleInitiale(80, 24);
			this.setVisibleInitial(true);
			this.setAltitude(2);
			this.setNumTab(1);
			this.setTypeBouton(0);
			this.setTypeActionPredefinie(1);
			this.setPresenceLibelle(false);
			this.setImage("C:\\MES PROJETS\\WINGADGET\\FERMER1.PNG", 0, 1);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			// Base click handling runs first, then the close.
			super.clicSurBoutonGauche();
			/*Code de l'affectation prédéfinie*/
			WDActionPredefinie.executeActionPredefinie(1, null);
		}

		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	@Override
	public void activerEcoute()
	{
	}

	@Override
	protected void creerChamps()
	{
		// initialiserObjet initialises and adds these, so they must exist before it runs.
		mWD_IMG_Utilisateur = new GWDIMG_Utilisateur();
		mWD_BTN_Fermer = new GWDBTN_Fermer();
	}

	@Override
	public void initialiserObjet()
	{
		setNom("FEN_Simulation");
		setType(1);
		setBulle("");
		setPositionInitiale(0, 0);
		setTailleInitiale(400, 216);
		setTitre("Java Simulateur Paie");
		setVisibleInitial(true);
		setPositionFenetre(3);
		setBarreDeTitre(true);
		setRedimensionnable(false);
		activerEcoute();
		// Each child is initialised before it is added, under the name it gives itself.
		mWD_IMG_Utilisateur.initialiserObjet();
		ajouter("IMG_Utilisateur", mWD_IMG_Utilisateur);
		mWD_BTN_Fermer.initialiserObjet();
		ajouter("BTN_Fermer", mWD_BTN_Fermer);
		terminerInitialisation();
	}
}
