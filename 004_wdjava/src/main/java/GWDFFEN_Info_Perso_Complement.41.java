import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.time.calendar.WDCalendrier;

public class GWDFFEN_Info_Perso_Complement extends WDFenetre
{

	public WDGroupe mWD_GR_RAZ;

/**
 * Tab pane of the window holding the two project date fields; each field is an inner class so it
 * can reach the window and its group.
 */
class GWDONG_SansNom1 extends WDOnglet
{

	/**
	 * Date entry for the compromise date, bound to PROJET.dDate_Compromis and offering a popup
	 * calendar.
	 */
	class GWDSAI_Date_Compromis extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			this.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
			// The label takes the first 109 pixels and the input starts at 109 with a width of
			// 118, filling the 227-pixel width given in setTailleInitiale.
			this.setRectLibelle(0, 2, 109, 21);
			this.setRectCompPrincipal(109, 2, 118, 21);
			// Membership in this group ties the field to the other controls of the same group, so
			// group-wide actions also reach it.
			this.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
			this.setQuid(2393492783830802015L);
			this.setChecksum("-1846873622");
			this.setNom("SAI_Date_Compromis");
			this.setType(20002);
			this.setBulle("");
			this.setLibelle("Si oui, à quelle date :");
			this.setMenuContextuelSysteme();
			this.setNote("", "");
			this.setCurseurSouris(0);
			this.setDndCible(0);
			this.setDndSource(0);
			this.setTaille(0);
			this.setNavigable(true);
			this.setEtatInitial(0);
			this.setPositionInitiale(138, 147);
			this.setTailleInitiale(227, 25);
			this.setValeurInitiale("");
			this.setPlan(0);
			this.setCadrageHorizontal(2);
			this.setMotDePasse(false);
			// This binding name and the member used in init() and modification() refer to the same
			// project date; renaming one without the others breaks the round trip.
			this.setLiaisonVariable("PROJET.dDate_Compromis");
			this.setTypeSaisie(2);
			// The stored form is year, month, day, for example 20240315, while the display follows
			// the system mask set on the next line.
			this.setFormatMemorise("AAAAMMJJ");
			this.setMasqueSaisie(new WDChaineU("UseSystemMask"));
			this.setTailleMin(0, 0);
			this.setTailleMax(134217727, 134217727);
			this.setVisibleInitial(true);
			this.setAltitude(23);
			this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			this.setEllipse(0);
			this.setIndication("");
			this.setBoutonCalendrier(true);
			// Tab order puts this field right before the offer date, which uses 6.
			this.setNumTab(5);
			this.setModeAscenseur(2, 2);
			this.setDefilementHorizontal(true);
			this.setDefilementVertical(false);
			this.setSaisieObligatoire(false);
			this.setEffacementAutomatique(true);
			this.setFinSaisieAutomatique(false);
			this.setLettreAppel(65535);
			this.setSelectionEnAffichage(true);
			// With this false, clearing the field stores an empty value and not null.
			this.setNullSiVide(false);
			this.setPersistant(false);
			this.setMasqueAffichage(new WDChaineU(""));
			this.setRetraitGauche(2);
			this.setMiseABlancSiZero(false);
			this.setPresenceLibelle(true);
			this.setStyleLibelle(2960685,	creerPolice_GEN("Trebuchet MS",	-11.0,	0), 4,	0,	8421504);
			this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,	11842740,	3421236,	-1,	2.0,	2.0,	1,	1), 0, 0, 0, 0);
			this.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",	new int[]{1,	4,	1,	2,	0,	2,	1,	4,	1},	new int[]{4,	4,	4,	4},	16777215,	1,	5));
			this.setStyleAscenseur9Images(16777215,	15461355,	"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif",	"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",	0);
			this.setStyleSaisie(2960685,	creerPolice_GEN("Trebuchet MS",	-11.0,	0));

			// Listening must be switched on before terminerInitialisation() so that later edits
			// reach modification().
			this.activerEcoute();
			// Closes the setup; all property setters above have to run before this call.
			this.terminerInitialisation();
		}
		
		public void init()
		{
			super.init();
			
			// Loads the field from the bound project date when the field is initialised;
			// modification() below writes it back, so both must name the same member or edits and
			// display drift apart.
			WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_dDate_Compromis);
		}
		
		public void modification()
		{
			super.modification();
			
			// Copies the field's current value into the project date on every change, so the
			// project object stays in step with what the user typed and not only when the window
			// closes.
			GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_dDate_Compromis.setValeur(WDContexte.getMoiMeme());
		}
		
		public void activerEcoute()
		{
			// Only the modification listener is enabled, which is what makes modification() fire
			// on each user edit.
			super.activerEcouteurModification();
		}
		
		/**
		 * Builds the popup calendar opened by the calendar button enabled through
		 * setBoutonCalendrier(true); a new instance is returned on each call.
		 */
		public WDCalendrier creerChampCalendrierPopup()
		{
			return new WDCalendrier()
			{
				public void initialiserObjet()
				{
					super.initialiserObjet();
					
					this.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
					this.setQuid(2934116095718340824L);
					this.setChecksum("1204068261");
					this.setNom("SAI_Date_Compromis");
					this.setType(47);
					this.setBulle("");
					this.setLibelle("");
					this.setMenuContextuelSysteme();
					this.setNote("", "");
					this.setCouleur(0);
					this.setCouleurFond(-1);
					this.setNavigable(true);
					this.setEtatInitial(0);
					this.setPositionInitiale(0, 26);
					this.setTailleInitiale(0, 0);
					this.setPlan(0);
					this.setImage("");
					// Empty bounds leave the selectable dates unlimited in both directions.
					this.setBorneMin("");
					this.setBorneMax("");
					this.setTailleMin(0, 0);
					this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
					this.setVisibleInitial(true);
					// Uses the same stored format as the field that owns it, so a date picked in
					// the popup matches the field's stored value.
					this.setFormatMemorise("AAAAMMJJ");
					this.setAltitude(0);
					this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
					this.setMultiselection(false);
					this.setDateDebut("");
					this.setDateFin("");
					this.setNumTab(0);
					this.setModeSelection(0);
					this.setLettreAppel(0);
					this.setPremierJourSemaine(1);
					this.setParamJourHorsMois(true, true, true);
					this.setFormatAffichageMois("MMMM AAAA");
					// Shows a button that selects the current date, with the caption given here.
					this.setParamBtnAjourdhui(true, "Aujourd'hui");
					this.setPresenceLibelle(false);
					this.setStyleCadreCalendrier(WDCadreFactory.creerCadre_GEN(2,	-251658240,	-218103808,	15790320,	2.0,	2.0,	1,	1), 15790320,	0,	creerPolice_GEN("MS Shell Dlg",	-11.0,	0),	-1);
					this.setStyleDefaut(WDCadreFactory.creerCadre_GEN(2,	16771031,	8349527,	-1,	2.0,	2.0,	1,	1), -1,	0,	creerPolice_GEN("MS Shell Dlg",	-11.0,	0));
					this.setStyleLignePaire(WDCadreFactory.creerCadre_GEN(1,	-251658240,	-218103808,	-234881024,	2.0,	2.0,	1,	1), -234881024,	0,	null);
					this.setStyleLigneImpaire(WDCadreFactory.creerCadre_GEN(1,	-251658240,	-218103808,	-251658240,	2.0,	2.0,	1,	1), -251658240,	0,	null);
					this.setStyleSamedi(WDCadreFactory.creerCadre_GEN(1,	-251658240,	-218103808,	-1,	2.0,	2.0,	1,	1), -1,	-1,	null);
					this.setStyleDimanche(WDCadreFactory.creerCadre_GEN(1,	-251658240,	-218103808,	11337689,	2.0,	2.0,	1,	1), 11337689,	-1,	null);
					this.setStyleJourFerie(WDCadreFactory.creerCadre_GEN(1,	-251658240,	-218103808,	11337689,	2.0,	2.0,	1,	1), 11337689,	-1,	null);
					this.setStyleJourHorsBorne(WDCadreFactory.creerCadre_GEN(1,	-251658240,	-218103808,	16777215,	2.0,	2.0,	1,	1), 16777215,	12632256,	creerPolice_GEN("",	0.0,	2,	4));
					this.setStyleJourHorsMois(WDCadreFactory.creerCadre_GEN(1,	-251658240,	-218103808,	16771031,	2.0,	2.0,	1,	1), 16771031,	16777215,	null);
					this.setStyleAjourdhui(WDCadreFactory.creerCadre_GEN(2,	255,	255,	-1,	2.0,	2.0,	1,	1), -1,	0,	null);
					this.setStyleJourSelectionne(WDCadreFactory.creerCadre_GEN(2,	16771031,	8349527,	-184549376,	2.0,	2.0,	1,	1),	-184549376, 0, null);
					this.setStyleBtnSuivPrec(WDCadreFactory.creerCadre_GEN(17,	-251658240,	-218103808,	-1,	2.0,	2.0,	1,	1), -1,	0,	"",	"");
					this.setStyleBtnAjourdhui(WDCadreFactory.creerCadre_GEN(17,	-251658240,	-218103808,	-1,	2.0,	2.0,	1,	1), -1,	-1,	null);
					this.setStyleLibJourSemaine(WDCadreFactory.creerCadre_GEN(13,	16771031,	16771031,	-1,	2.0,	2.0,	1,	1), -1,	0,	null);
					this.setStyleLibMois(WDCadreFactory.creerCadre_GEN(1,	-251658240,	-218103808,	-1,	2.0,	2.0,	1,	1), -1,	-1,	null);

					this.activerEcoute();
					this.terminerInitialisation();
				}
			}
			;
		}
	}
	public GWDSAI_Date_Compromis mWD_SAI_Date_Compromis = new GWDSAI_Date_Compromis();

	/**
	 * Date entry for the date the offers were obtained, bound to PROJET.dDate_Offre and built the
	 * same way as the compromise date field.
	 */
	class GWDSAI_Date_Offre extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			this.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
			// Label width 148 plus input width 117 equals the 265-pixel field width set in
			// setTailleInitiale.
			this.setRectLibelle(0, 2, 148, 21);
			this.setRectCompPrincipal(148, 2, 117, 21);
			this.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
			this.setQuid(2393493114652674187L);
			this.setChecksum("-1737483165");
			this.setNom("SAI_Date_Offre");
			this.setType(20002);
			this.setBulle("");
			this.setLibelle("Date obtention des offres :");
			this.setMenuContextuelSysteme();
			this.setNote("", "");
			this.setCurseurSouris(0);
			this.setDndCible(0);
			this.setDndSource(0);
			this.setTaille(0);
			this.setNavigable(true);
			this.setEtatInitial(0);
			this.setPositionInitiale(462, 147);
			this.setTailleInitiale(265, 25);
			this.setValeurInitiale("");
			this.setPlan(0);
			this.setCadrageHorizontal(2);
			this.setMotDePasse(false);
			this.setLiaisonVariable("PROJET.dDate_Offre");
			this.setTypeSaisie(2);
			this.setFormatMemorise("AAAAMMJJ");
			this.setMasqueSaisie(new WDChaineU("UseSystemMask"));
			this.setTailleMin(0, 0);
			this.setTailleMax(134217727, 134217727);
			this.setVisibleInitial(true);
			this.setAltitude(24);
			this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			this.setEllipse(0);
			this.setIndication("");
			this.setBoutonCalendrier(true);
			// Follows the compromise date, which uses 5, in tab order.
			this.setNumTab(6);
			this.setModeAscenseur(2, 2);
			this.setDefilementHorizontal(true);
			this.setDefilementVertical(false);
			this.setSaisieObligatoire(false);
			this.setEffacementAutomatique(true);
			this.setFinSaisieAutomatique(false);
			this.setLettreAppel(65535);
			this.setSelectionEnAffichage(true);
			this.setNullSiVide(false);
			this.setPersistant(false);
			this.setMasqueAffichage(new WDChaineU(""));
			this.setRetraitGauche(2);
			this.setMiseABlancSiZero(false);
			this.setPresenceLibelle(true);
			this.setStyleLibelle(2960685,	creerPolice_GEN("Trebuchet MS",	-11.0,	0), 4,	0,	8421504);
			this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,	11842740,	3421236,	-1,	2.0,	2.0,	1,	1), 0, 0, 0, 0);
			this.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",	new int[]{1,	4,	1,	2,	0,	2,	1,	4,	1},	new int[]{4,	4,	4,	4},	16777215,	1,	5));
			this.setStyleAscenseur9Images(16777215,	15461355,	"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif",	"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",	0);
			this.setStyleSaisie(2960685,	creerPolice_GEN("Trebuchet MS",	-11.0,	0));

			this.activerEcoute();
			this.terminerInitialisation();
		}
		
		public void init()
		{
			super.init();
			
			// Same load as for the compromise date, reading dDate_Offre so the field opens on the
			// value already held by the project.
			WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_dDate_Offre);
		}
		
		public void modification()
		{
			super.modification();
			
			// Writes the offer date back on each modification; the target member must match the
			// one read in init() and the name passed to setLiaisonVariable.
			GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_dDate_Offre.setValeur(WDContexte.getMoiMeme());
		}

		public void activerEcoute()
		{
			super.activerEcouteurModification();
		}
		
		public WDCalendrier creerChampCalendrierPopup()
		{
			return new WDCalendrier()
			{
				public void initialiserObjet()
				{
					super.initialiserObjet();
					
					this.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
					// The popup reuses the same identifier and checksum as the compromise popup,
					// so the two calendars share these settings.
					this.setQuid(2934116095718340824L);
					this.setChecksum("1204068261");
					this.setNom("SAI_Date_Offre");
					this.setType(47);
					this.setBulle("");
					this.setLibelle("");
					this.setMenuContextuelSysteme();
					this.setNote("", "");
					this.setCouleur(0);
					this.setCouleurFond(-1);
					this.setNavigable(true);
					this.setEtatInitial(0);
					this.setPositionInitiale(0, 26);
					this.setTailleInitiale(0, 0);
					this.setPlan(0);
					this.setImage("");
					this.setBorneMin("");
					this.setBorneMax("");
					this.setTailleMin(0, 0);
					this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
					this.setVisibleInitial(true);
					this.setFormatMemorise("AAAAMMJJ");
					this.setAltitude(0);
					this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
					this.setMultiselection(false);
					this.setDateDebut("");
					this.setDateFin("");
					this.setNumTab(0);
					this.setModeSelection(0);
					this.setLettreAppel(0);
					this.setPremierJourSemaine(1);
					this.setParamJourHorsMois(true, true, true);
					this.setFormatAffichageMois("MMMM AAAA");
					this.setParamBtnAjourdhui(true, "Aujourd'hui");
					this.setPresenceLibelle(false);
					this.setStyleCadreCalendrier(WDCadreFactory.creerCadre_GEN(2,	-251658240,	-218103808,	15790320,	2.0,	2.0,	1,	1), 15790320,	0,	creerPolice_GEN("MS Shell Dlg",	-11.0,	0),	-1);
					this.setStyleDefaut(WDCadreFactory.creerCadre_GEN(2,	16771031,	8349527,	-1,	2.0,	2.0,	1,	1), -1,	0,	creerPolice_GEN("MS Shell Dlg",	-11.0,	0));
					this.setStyleLignePaire(WDCadreFactory.creerCadre_GEN(1,	-251658240,	-218103808,	-234881024,	2.0,	2.0,	1,	1), -234881024,	0,	null);
					this.setStyleLigneImpaire(WDCadreFactory.creerCadre_GEN(1,	-251658240,	-218103808,	-251658240,	2.0,	2.0,	1,	1), -251658240,	0,	null);
					this.setStyleSamedi(WDCadreFactory.creerCadre_GEN(1,	-251658240,	-218103808,	-1,	2.0,	2.0,	1,	1), -1,	-1,	null);
					this.setStyleDimanche(WDCadreFactory.creerCadre_GEN(1,	-251658240,	-218103808,	11337689,	2.0,	2.0,	1,	1), 11337689,	-1,	null);
					this.setStyleJourFerie(WDCadreFactory.creerCadre_GEN(1,	-251658240,	-218103808,	11337689,	2.0,	2.0,	1,	1), 11337689,	-1,	null);
					this.setStyleJourHorsBorne(WDCadreFactory.creerCadre_GEN(1,	-251658240,	-218103808,	16777215,	2.0,	2.0,	1,	1), 16777215,	12632256,	creerPolice_GEN("",	0.0,	2,	4));
					this.setStyleJourHorsMois(WDCadreFactory.creerCadre_GEN(1,	-251658240,	-218103808,	16771031,	2.0,	2.0,	1,	1), 16771031,	16777215,	null);
					this.setStyleAjourdhui(WDCadreFactory.creerCadre_GEN(2,	255,	255,	-1,	2.0,	2.0,	1,	1), -1,	0,	null);
					this.setStyleJourSelectionne(WDCadreFactory.creerCadre_GEN(2,	16771031,	8349527,	-184549376,	2.0,	2.0,	1,	1),	-184549376, 0, null);
					this.setStyleBtnSuivPrec(WDCadreFactory.creerCadre_GEN(17,	-251658240,	-218103808,	-1,	2.0,	2.0,	1,	1), -1,	0,	"",	"");
					this.setStyleBtnAjourdhui(WDCadreFactory.creerCadre_GEN(17,	-251658240,	-218103808,	-1,	2.0,	2.0,	1,	1), -1,	-1,	null);
					this.setStyleLibJourSemaine(WDCadreFactory.creerCadre_GEN(13,	16771031,	16771031,	-1,	2.0,	2.0,	1,	1), -1,	0,	null);
					this.setStyleLibMois(WDCadreFactory.creerCadre_GEN(1,	-251658240,	-218103808,	-1,	2.0,	2.0,	1,	1), -1,	-1,	null);

					this.activerEcoute();
					this.terminerInitialisation();
				}
			}
			;
		}
	}
	public GWDSAI_Date_Offre mWD_SAI_Date_Offre = new GWDSAI_Date_Offre();

}
}
