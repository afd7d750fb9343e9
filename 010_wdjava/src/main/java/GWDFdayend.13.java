@SuppressWarnings("all")
public class GWDFdayend extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre
{
	public GWDprogressbar1 mWD_progressbar1;

	public void fWD_progressMgmt(fr.pcsoft.wdjava.core.WDObjet MaxRecords_p1, fr.pcsoft.wdjava.core.WDObjet Current_p1)
	{
		initExecProcLocale("ProgressMgmt");
		try
		{
			// ProgressMgmt(MaxRecords, Current)
			fr.pcsoft.wdjava.api.WDAPIDivers.message((new fr.pcsoft.wdjava.core.types.WDChaineU("Transfer in progress: ").opPlus(Current_p1)).opPlus(" / ").opPlus(MaxRecords_p1).opPlus(" bytes").getString());
			mWD_progressbar1.setValeur((new fr.pcsoft.wdjava.core.types.WDEntier(100)).opMult(Current_p1.opDiv(MaxRecords_p1)));
		
		}
		finally
		{
			finExecProcLocale();
		}
	}
	public fr.pcsoft.wdjava.core.WDObjet fWD_transfer_Progress(fr.pcsoft.wdjava.core.WDObjet Cancel_p1, fr.pcsoft.wdjava.core.WDObjet at_p2)
	{
		initExecProcLocale("Transfer_Progress");
		try
		{
			// Transfer_Progress(Cancel, at)
			fr.pcsoft.wdjava.core.WDObjet WD_resultat_000 = new fr.pcsoft.wdjava.core.types.WDEntier();
			mWD_progressbar1.setValeur(at_p2);
			WD_resultat_000.setValeur(Cancel_p1);
			
			return new fr.pcsoft.wdjava.core.types.WDBooleen(true);
		}
		finally
		{
			finExecProcLocale();
		}
	}
	
	class GWDSTC_Static1 extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
	{
		public void activerEcoute()
		{
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFdayend.this.getWDFenetreThis());
			super.setQuid(3335616381700916459l);
			super.setChecksum("1351370672");
			super.setNom("STC_Static1");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
			super.setLibelle("This directory is set in your Local Parameters");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(98, 119);
			super.setTailleInitiale(262, 20);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(17);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685, -1, creerPolice("Trebuchet MS", -11.0, 0), 3);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
	}
	
	class GWDSTC_Static2 extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
	{
		public void activerEcoute()
		{
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFdayend.this.getWDFenetreThis());
			super.setQuid(3335617507072197305l);
			super.setChecksum("1441220228");
			super.setNom("STC_Static2");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
			super.setLibelle("Other options");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(12, 225);
			super.setTailleInitiale(207, 20);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(18);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685, -1, creerPolice("Trebuchet MS", -11.0, 0), 3);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
	}
	
	class GWDSHA_Shape2 extends fr.pcsoft.wdjava.ui.champs.forme.WDForme
	{
		public void activerEcoute()
		{
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFdayend.this.getWDFenetreThis());
			super.setQuid(3335618787046935822l);
			super.setChecksum("1515712587");
			super.setNom("SHA_Shape2");
			super.setType(20);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setEtatInitial(0);
			super.setPositionInitiale(11, 282);
			super.setTailleInitiale(607, 2);
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(19);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNavigable(false);
			super.setAntiAliasing(true);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(16711680, creerPolice("MS Shell Dlg", -11.0, 0));
			super.setTypeForme(2);
			super.setStyleForme(2, 16777215, 8421504, 16767935, 0);
			activerEcoute();
			super.terminerInitialisation();
		}
	}
}
