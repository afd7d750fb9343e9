import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIPrint;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFFEN_Impression extends WDFenetre
{
	public GWDBTN_Imprimer mWD_BTN_Imprimer;
	public GWDSEL_Impression mWD_SEL_Impression;
	public GWDBTN_Fermer mWD_BTN_Fermer;
	public GWDLIB_Choisissez_les_rubriques_a mWD_LIB_Choisissez_les_rubriques_a;
	
	class GWDBTN_Imprimer extends WDBouton
	{
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Impression.this.getWDFenetreThis());
			super.setQuid(2325185197028322080L);
			super.setChecksum("706963934");
			super.setNom("BTN_Imprimer");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Imprimer");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(16,325);
			super.setTailleInitiale(100,24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(0,1000,1000,1000,1000,0);
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Pict_Print_16_5.gif",0,1);
			super.setStyleLibelleRepos(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),0,8421504);
			super.setStyleLibelleSurvol(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),0,8421504);
			super.setStyleLibelleEnfonce(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(17,11842740,3421236,12566463,2.0,2.0,0,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(17,11842740,3421236,15255216,2.0,2.0,0,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(17,11842740,3421236,14983806,2.0,2.0,0,1));
			super.setImageFond9Images();
			super.setImageFond("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Btn_Std.png",1,0,1,6);
			activerEcoute();
			
			super.terminerInitialisation();
		}
		
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Deletes any PDF left by an earlier run so the print job writes a fresh file; the
			// path is the executable's folder plus the main window's SAI_Texte value plus ".pdf",
			// and lines 82 and 150 must build the same path.
			WDAPIFichier.fSupprime(((WDObjet)(WDAPIFichier.fRepExe())).opPlus("\\").opPlus(((GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE()).mWD_ONG_CHOIX.mWD_SAI_Texte)).opPlus(".pdf").getString());
			// Sends all following print output to that PDF file instead of a printer; this has to
			// happen before any font is created or any section is printed.
			WDAPIPrint.iDestination(((int)(long)(10006)),((WDObjet)(WDAPIFichier.fRepExe())).opPlus("\\").opPlus(((GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE()).mWD_ONG_CHOIX.mWD_SAI_Texte)).opPlus(".pdf").getString());
			// Font slots 1 to 10 are declared once here, and the print procedures below pick fonts
			// by these numbers, so renumbering a slot changes every section that uses it.
			WDAPIPrint.iCreePolice(1,22,8,"Trebuchet Ms");
			WDAPIPrint.iCreePolice(2,18,8,"Trebuchet Ms");
			WDAPIPrint.iCreePolice(3,16,8,"Trebuchet Ms");
			WDAPIPrint.iCreePolice(4,8,1,"Trebuchet Ms");
			WDAPIPrint.iCreePolice(5,9,1,"Trebuchet Ms");
			WDAPIPrint.iCreePolice(6,18,1,"Trebuchet Ms");
			// Slot 7 is the only font built from an RGB colour (208,147,46); slot 9 takes a packed
			// colour value directly.
			WDAPIPrint.iCreePolice(7,18,1,"Trebuchet Ms",WDAPIDessin.rvb(208,147,46).getInt());
			WDAPIPrint.iCreePolice(8,10,10,"Trebuchet Ms");
			WDAPIPrint.iCreePolice(9,8,1,"Trebuchet Ms",8388608);
			WDAPIPrint.iCreePolice(10,6,1,"Trebuchet Ms");
			// Each checked item of SEL_Impression, indexed from 1 to 14, adds one section to the
			// same PDF, in the fixed order of these tests rather than the order the items were
			// checked. If nothing is checked, the file is still opened and closed.
			if(mWD_SEL_Impression.get(1).getBoolean())
			{
				fWD_pl_imprimeETAT_Dossier_Conseil();
			}
			if(mWD_SEL_Impression.get(2).getBoolean())
			{
				fWD_pL_imprimeETAT_SituationFinanciere();
			}
			if(mWD_SEL_Impression.get(3).getBoolean())
			{
				fWD_pL_ImprimETAT_Projet();
			}
			if(mWD_SEL_Impression.get(4).getBoolean())
			{
				fWD_pL_imrimeETAT_Montant_Mensualite();
			}
			if(mWD_SEL_Impression.get(5).getBoolean())
			{
				fWD_pl_imprimeETAT_Montant_Pret();
			}
			if(mWD_SEL_Impression.get(6).getBoolean())
			{
				fWD_pl_imprimeETAT_Echeances();
			}
			if(mWD_SEL_Impression.get(7).getBoolean())
			{
				fWD_pl_imprimeETAT_Amortissement_Annuel();
			}
			if(mWD_SEL_Impression.get(8).getBoolean())
			{
				fWD_pl_imprimeETAT_Amortissement_Mensuel();
			}
			if(mWD_SEL_Impression.get(9).getBoolean())
			{
				fWD_pl_imprimeETAT_TEG();
			}
			if(mWD_SEL_Impression.get(10).getBoolean())
			{
				fWD_pL_ETAT_Rachat();
			}
			if(mWD_SEL_Impression.get(11).getBoolean())
			{
				fWD_pL_ETAT_Amortissement_Rachat();
			}
			if(mWD_SEL_Impression.get(12).getBoolean())
			{
				fWD_pL_ETAT_Lissage();
			}
			if(mWD_SEL_Impression.get(13).getBoolean())
			{
				fWD_pL_ETAT_LissageD();
			}
			if(mWD_SEL_Impression.get(14).getBoolean())
			{
				fWD_pL_ETAT_Duo();
			}
			// Closes the print job so the PDF is written to disk; the file is not complete until
			// after this call.
			WDAPIPrint.iFinImprime();
			// Opens the finished PDF in the application associated with that file type; this must
			// come after iFinImprime.
			WDAPIDiversSTD.lanceAppliAssociee(WDAPIChaine.completeRep(((WDObjet)(WDAPIFichier.fRepExe())).opPlus("\\").opPlus(((GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE()).mWD_ONG_CHOIX.mWD_SAI_Texte)).opPlus(".pdf").getString()).getString());
		}
	} // class GWDBTN_Imprimer
	
}
