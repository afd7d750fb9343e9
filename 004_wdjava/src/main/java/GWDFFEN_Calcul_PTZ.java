/*
 * Builds a fixed window titled "Calcul PTZ" with a single button that runs predefined action 1.
 * creerChamps must create the button before initialiserObjet configures the window, initialises
 * the button and adds it as "BTN_Fermer".
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Window FEN_Calcul_PTZ, which only the project registers: the plainest window that opens and
 * closes (a Fermer button); no rule of its own.
 */
public class GWDFFEN_Calcul_PTZ extends WDFenetre
{
	public GWDBTN_Fermer mWD_BTN_Fermer;

	class GWDBTN_Fermer extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The parent click handler runs first, then predefined action 1, the same action
			// number the button declares through setTypeActionPredefinie.
			WDActionPredefinie.executeActionPredefinie(1, null);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Calcul_PTZ.this.getWDFenetreThis());
			super.setNom("BTN_Fermer");
			super.setType(4);
			super.setLibelle("Fermer");
			super.setPositionInitiale(200, 120);
			super.setTailleInitiale(80, 24);
			super.setVisibleInitial(true);
			super.setNumTab(1);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(1);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	@Override
	protected void creerChamps()
	{
		// mWD_BTN_Fermer stays null until this runs, and initialiserObjet dereferences it.
		mWD_BTN_Fermer = new GWDBTN_Fermer();
	}

	@Override
	public void initialiserObjet()
	{
		super.setNom("FEN_Calcul_PTZ");
		super.setType(1);
		super.setCouleurFond(16053492);
		super.setTailleInitiale(300, 160);
		super.setTitre("Calcul PTZ");
		super.setVisibleInitial(true);
		super.setPositionFenetre(3);
		super.setBarreDeTitre(true);
		super.setTailleZoneCliente(298, 128);
		activerEcoute();
		// The button is initialised before it is added, and terminerInitialisation comes only
		// after every child is in place.
		mWD_BTN_Fermer.initialiserObjet();
		super.ajouter("BTN_Fermer", mWD_BTN_Fermer);
		super.terminerInitialisation();
	}

	@Override
	public WDProjet getProjet()
	{
		return GWDPFox_Simulateur_Mac.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPFox_Simulateur_Mac.getInstance();
	}

	@Override
	public int getModeContexteHF()
	{
		return 1;
	}
}
