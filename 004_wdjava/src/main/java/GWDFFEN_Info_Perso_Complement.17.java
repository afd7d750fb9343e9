import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.time.calendar.WDCalendrier;
import fr.pcsoft.wdjava.ui.v;

public class GWDFFEN_Info_Perso_Complement extends WDFenetre
{
	
    /**
     * Groupe auquel sont rattachés les champs de saisie.
     */
	public WDGroupe
    mWD_GR_RAZ;
	
	/**
	 * Tab container for the employer-related fields of the co-borrower; each field is an inner
	 * class instantiated as a field so it can reach the window through
	 * GWDFFEN_Info_Perso_Complement.this.
	 */
	class GWDONG_SansNom1 extends WDOnglet
	{
        
		class GWDSAI_Code_postal3 extends WDChampSaisieSimple
		{
		
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super
					.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				// Label takes the first 84 pixels and the input area starts right after it at 84,
				// inside the 202-pixel-wide control.
				super.setRectLibelle(0, 2, 84, 21);
				super.setRectCompPrincipal(84, 2, 118, 21);
				// Attaching the field to mWD_GR_RAZ lets group-level operations act on it together
				// with the other input fields.
				super
					.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(3242407186035395297L);
				super.setChecksum("1238345369");
				super.setNom("SAI_Code_postal3");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Code postal");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				// Five characters maximum, matching a five-digit postal code.
				super.setTaille(5);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// Sits 30 pixels above the entry date field placed at 627, 215.
				super.setPositionInitiale(627, 185);
				super.setTailleInitiale(202, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// The binding name spells the variable COEMPRNTEUR as the project does; init and
				// modification read and write the same member directly.
				super
					.setLiaisonVariable("COEMPRNTEUR.xCodePostalEmployeur");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("29"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(14);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				// Tab order 8 places this field just before the entry date, which uses 9.
				super.setNumTab(8);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(false);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0xFFFF);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super
					.setStyleLibelle(
						0x2d2d2d,
						creerPolice_GEN("MS Shell Dlg", -11.0D, 0x0),
						4,
						0,
						0x808080);
				super.setCadreExterieur(
					WDCadreFactory.creerCadre_GEN(
						1,
						0xb4b4b4,
						0x343434,
						-1,
						2.0D,
						2.0D,
						1,
						1),
					0,
					0,
					0,
					0);
				super.setCadreInterne(
					WDCadreFactory.creerCadre_GEN(
						"D:\\Mes Projets\\Version_DemoCourtage\\iStyle_Edt.png",
						new int[] {1,4,1,2,0,2,1,4,1},
						new int[] {4,4,4,4},
						0xffffff,
						1,
						5));
				super
					.setStyleAscenseur9Images(
						0xffffff,
						0xebebeb,
						"D:\\Mes Projets\\Version_DemoCourtage\\iStyle_Scroll_V.gif",
						"D:\\Mes Projets\\Version_DemoCourtage\\iStyle_Scroll_H.gif",
						0);
				super
					.setStyleSaisie(0x2d2d2d, creerPolice_GEN("MS Shell Dlg", -11.0D, 0x0));
				
				// Listeners are activated before terminerInitialisation so that modification() is
				// wired once the field is complete.
				activerEcoute();
				super.terminerInitialisation();
			}
		
			@Override
			public void activerEcoute()
			{
				// Only modification events are listened to, which is what drives modification()
				// and the write-back to the record.
				super.activerEcouteurModification();
			}
		
			@Override
			public void init()
			{
				super.init();
				
			    v vWD_AffectationVariable = WDContexte.getMoiMeme();
			    // getInstance is called only for its side effect, so that the project object
			    // exists before its static vWD_COEMPRNTEUR is read.
			    GWDPFox_Simulateur_Mac.getInstance();
			    // Loads the field from the co-borrower's employer postal code when the field is
			    // initialised; checkType makes the call depend on vWD_COEMPRNTEUR holding a
			    // GWDCST_Emprunteur.
			    vWD_AffectationVariable.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_xCodePostalEmployeur);
			}
			
			@Override
			public void modification()
			{
				super.modification();
			    // getInstance is called only for its side effect, so that the project object
			    // exists before its static vWD_COEMPRNTEUR is read.
			    GWDPFox_Simulateur_Mac.getInstance();
			    // Writes every edit straight back to the co-borrower's postal code, so the
			    // variable follows the field keystroke by keystroke rather than on validation.
			    GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_xCodePostalEmployeur.setValeur(WDContexte.getMoiMeme());
			}
		}
		
		/**
		 * Champ de saisie du code postal de l'employeur du co-emprunteur
		 */
		public GWDSAI_Code_postal3 mWD_SAI_Code_postal3 = new GWDSAI_Code_postal3();
		
		class GWDSAI_Date_Entree3 extends WDChampSaisieSimple
		{
		
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super
					.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 84, 21);
				super.setRectCompPrincipal(84, 2, 118, 21);
				// Same group as the postal code field, so both are handled together through
				// mWD_GR_RAZ.
				super
					.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(3242407186035591905L);
				super.setChecksum("1238634899");
				super.setNom("SAI_Date_Entree3");
				super.setType(20002);
				super.setBulle("");
				super.setLibelle("Date d'Entrée");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				// Zero leaves the length to the date input type set below.
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(627, 215);
				super.setTailleInitiale(202, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				// Bound variable named with its accented spelling, while the Java member read in
				// init and written in modification is mWD_dDateEntreeEmployeur.
				super
					.setLiaisonVariable("COEMPRNTEUR.dDateEntréeEmployeur");
				super.setTypeSaisie(2);
				// The stored format must match the one set on the popup calendar, otherwise a date
				// picked there would not round-trip through this field.
				super.setFormatMemorise("AAAAMMJJ");
				super.setMasqueSaisie(new WDChaineU("UseSystemMask"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(15);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				// Enabling the button is what makes creerChampCalendrierPopup used.
				super.setBoutonCalendrier(true);
				super.setNumTab(9);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0xFFFF);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				// An empty or zero date is shown blank instead of as a zero date.
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super
					.setStyleLibelle(
						0x2d2d2d,
						creerPolice_GEN("Trebuchet MS", -11.0D, 0x0),
						4,
						0,
						0x808080);
				super.setCadreExterieur(
					WDCadreFactory.creerCadre_GEN(
						1,
						0xb4b4b4,
						0x343434,
						-1,
						2.0D,
						2.0D,
						1,
						1),
					0,
					0,
					0,
					0);
				super.setCadreInterne(
					WDCadreFactory.creerCadre_GEN(
						"D:\\Mes Projets\\Version_DemoCourtage\\iStyle_Edt.png",
						new int[] {1,4,1,2,0,2,1,4,1},
						new int[] {4,4,4,4},
						0xffffff,
						1,
						5));
				super
					.setStyleAscenseur9Images(
						0xffffff,
						0xebebeb,
						"D:\\Mes Projets\\Version_DemoCourtage\\iStyle_Scroll_V.gif",
						"D:\\Mes Projets\\Version_DemoCourtage\\iStyle_Scroll_H.gif",
						0);
				super
					.setStyleSaisie(0x2d2d2d, creerPolice_GEN("Trebuchet MS", -11.0D, 0x0));
				
				// Same order as the postal code field: listeners first, then end of
				// initialisation.
				activerEcoute();
				super.terminerInitialisation();
			}
		
			@Override
			public void activerEcoute()
			{
				// Modification listener is required for the write-back done in modification().
				super.activerEcouteurModification();
			}
			
			/**
			 * Builds the popup calendar opened by the calendar button enabled in initialiserObjet;
			 * without that button this factory is not reached.
			 */
			@Override
			public WDCalendrier creerChampCalendrierPopup() {
				return new WDCalendrier() {
					 @Override
					 public void initialiserObjet()
			         {
			             super.initialiserObjet();
			         
			            super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
			            super.setQuid(2934116095718340824L);
			            super.setChecksum("1204068261");
			            // The popup carries the name of the field it serves, not a name of its
			            // own.
			            super.setNom("SAI_Date_Entree3");
			            super.setType(47);
			            super.setBulle("");
			            super.setLibelle("");
			            super.setMenuContextuelSysteme();
			            super.setNote("", "");
			            super.setCouleur(0);
			            super.setCouleurFond(-1);
			            super.setNavigable(true);
			            super.setEtatInitial(0);
			            super.setPositionInitiale(0,26);
			            super.setTailleInitiale(0,0);
			            super.setPlan(0);
			            super.setImage("");
			            super.setBorneMin("");
			            super.setBorneMax("");
			            super.setTailleMin(0, 0);
			            super.setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
			            super.setVisibleInitial(true);
			            // Kept identical to the stored format of SAI_Date_Entree3, which this
			            // popup fills.
			            super.setFormatMemorise("AAAAMMJJ");
			            super.setAltitude(0);
			            super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			            super.setMultiselection(false);
			            super.setDateDebut("");
			            super.setDateFin("");
			            super.setNumTab(0);
			            super.setModeSelection(0);
			            super.setLettreAppel(0);
			            super.setPremierJourSemaine(1);
			            super.setParamJourHorsMois(true,true,true);
			            super.setFormatAffichageMois("MMMM AAAA");
			            super.setParamBtnAjourdhui(true,"Aujourd'hui");
			            super.setPresenceLibelle(false);
			            super.setStyleCadreCalendrier(WDCadreFactory.creerCadre_GEN(2, -251658240, -218103808, 0xf0f0f0, 2.0d, 2.0d, 1, 1),0xf0f0f0,0,creerPolice_GEN("MS Shell Dlg", -11.0d, 0),-1);
			            super.setStyleDefaut(WDCadreFactory.creerCadre_GEN(2, 16771031, 8349527, -1, 2.0d, 2.0d, 1, 1),-1,0,creerPolice_GEN("MS Shell Dlg", -11.0d, 0));
			            super.setStyleLignePaire(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -234881024, 2.0d, 2.0d, 1, 1),-234881024,0,null);
			            super.setStyleLigneImpaire(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -251658240, 2.0d, 2.0d, 1, 1),-251658240,0,null);
			            super.setStyleSamedi(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0d, 2.0d, 1, 1),-1,-1,null);
			            super.setStyleDimanche(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 11337689, 2.0d, 2.0d, 1, 1),11337689,-1,null);
			            super.setStyleJourFerie(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 11337689, 2.0d, 2.0d, 1, 1),11337689,-1,null);
			            super.setStyleJourHorsBorne(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 0xffffff, 2.0d, 2.0d, 1, 1),0xffffff,0xc0c0c0,creerPolice_GEN("", 0.0d, 2, 4));
			            super.setStyleJourHorsMois(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 16771031, 2.0d, 2.0d, 1, 1),16771031,0xffffff,null);
			            super.setStyleAjourdhui(WDCadreFactory.creerCadre_GEN(2, 0xff, 0xff, -1, 2.0d, 2.0d, 1, 1),-1,0,null);
			            super.setStyleJourSelectionne(WDCadreFactory.creerCadre_GEN(2, 16771031, 8349527, -184549376, 2.0d, 2.0d, 1, 1),-184549376,0,null);
			            super.setStyleBtnSuivPrec(WDCadreFactory.creerCadre_GEN(17, -251658240, -218103808, -1, 2.0d, 2.0d, 1, 1),-1,0,"","");
			            super.setStyleBtnAjourdhui(WDCadreFactory.creerCadre_GEN(17, -251658240, -218103808, -1, 2.0d, 2.0d, 1, 1),-1,-1,null);
			            super.setStyleLibJourSemaine(WDCadreFactory.creerCadre_GEN(13, 16771031, 16771031, -1, 2.0d, 2.0d, 1, 1),-1,0,null);
			            super.setStyleLibMois(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0d, 2.0d, 1, 1),-1,-1,null);
			            
			            activerEcoute();
			            super.terminerInitialisation();
			            
			         }
					};
			}
			
			@Override
			public void init()
			{
				super.init();
				
			    v vWD_AffectationVariable = WDContexte.getMoiMeme();
			    GWDPFox_Simulateur_Mac.getInstance();
			    // Loads the entry date from the co-borrower record on init; the field stores it as
			    // AAAAMMJJ, so the record value is expected in that format.
			    vWD_AffectationVariable.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_dDateEntreeEmployeur);
			}
			
			@Override
			public void modification()
			{
				super.modification();
			    GWDPFox_Simulateur_Mac.getInstance();
			    // Pushes each edit of the date back into the co-borrower record at once; both
			    // directions must keep using mWD_dDateEntreeEmployeur or field and record drift
			    // apart.
			    GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_dDateEntreeEmployeur.setValeur(WDContexte.getMoiMeme());
			}
		}
		
		public GWDSAI_Date_Entree3 mWD_SAI_Date_Entree3 = new GWDSAI_Date_Entree3();
		
		/**
		 * Caption for the professional category, placed at 627, 70 above the work contract
		 * caption.
		 */
		class GWDLIB_Cat_Prof11 extends WDLibelle
		{
		
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super
					.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(3242407186035722992L);
				super.setChecksum("1238673520");
				super.setNom("LIB_Cat_Prof11");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Catégorie Professionnelle");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(627, 70);
				super.setTailleInitiale(139, 20);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(16);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(true);
				super
					.setStyleLibelle(
						0x2d2d2d,
						-1,
						creerPolice_GEN("Trebuchet MS", -11.0D, 0x0),
						3,
						0,
						0x808080);
				super.setCadreExterieur(
					WDCadreFactory.creerCadre_GEN(
						1,
						0xb4b4b4,
						0x343434,
						-1,
						2.0D,
						2.0D,
						0,
						1),
					0,
					0,
					0,
					0);
				super.setTypeAnimation(2);
				super.setCouleurClignotement(-1);
				super.setDureeAnimation(300);
				super.setMiseABlancSiZero(true);
				
				activerEcoute();
				super.terminerInitialisation();
			}
		
			/**
			 * Static label: no events to listen to, so nothing is activated.
			 */
			@Override
			public void activerEcoute()
			{
			}
		}
		
		public GWDLIB_Cat_Prof11 mWD_LIB_Cat_Prof11 = new GWDLIB_Cat_Prof11();
		
		/**
		 * Caption for the work contract, placed 26 pixels below the professional category caption.
		 */
		class GWDLIB_Cat_Prof12 extends WDLibelle
		{
		
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super
					.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(3242407186035854064L);
				super.setChecksum("1238804592");
				super.setNom("LIB_Cat_Prof12");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Contrat de Travail");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(627, 96);
				super.setTailleInitiale(139, 20);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(17);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(true);
				super
					.setStyleLibelle(
						0x2d2d2d,
						-1,
						creerPolice_GEN("Trebuchet MS", -11.0D, 0x0),
						3,
						0,
						0x808080);
				super.setCadreExterieur(
					WDCadreFactory.creerCadre_GEN(
						1,
						0xb4b4b4,
						0x343434,
						-1,
						2.0D,
						2.0D,
						0,
						1),
					0,
					0,
					0,
					0);
				super.setTypeAnimation(2);
				super.setCouleurClignotement(-1);
				super.setDureeAnimation(300);
				super.setMiseABlancSiZero(true);
				
				activerEcoute();
				super.terminerInitialisation();
			}
		
			/**
			 * Static label: no events to listen to, so nothing is activated.
			 */
			@Override
			public void activerEcoute()
			{
			}
		}
		
		public GWDLIB_Cat_Prof12 mWD_LIB_Cat_Prof12 = new GWDLIB_Cat_Prof12();
		
		/**
		 * Section title identifying the block as the co-borrower's, drawn larger than the other
		 * captions.
		 */
		class GWDCo_emprunteur9 extends WDLibelle
		{
		
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super
					.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(3242407186035264209L);
				super.setChecksum("1238214737");
				super.setNom("Co_emprunteur9");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Co-emprunteur");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(768, 37);
				super.setTailleInitiale(145, 33);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(18);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(true);
				super
					.setStyleLibelle(
						0xc58b52,
						-1,
						creerPolice_GEN("MS Shell Dlg", -19.0D, 0x0),
						3,
						2,
						0x808080);
				super.setCadreExterieur(
					WDCadreFactory.creerCadre_GEN(
						1,
						-234881024,
						-218103808,
						-1,
						2.0D,
						2.0D,
						0,
						1),
					0,
					0,
					0,
					0);
				super.setTypeAnimation(2);
				super.setCouleurClignotement(-1);
				super.setDureeAnimation(300);
				super.setMiseABlancSiZero(true);
				
				activerEcoute();
				super.terminerInitialisation();
			}
		
			/**
			 * Static title label: no events to listen to, so nothing is activated.
			 */
			@Override
			public void activerEcoute()
			{
			}
		}
		/**
		 * Last control of the tab; every field above is created when the tab object is created.
		 */
		public GWDCo_emprunteur9 mWD_Co_emprunteur9 = new GWDCo_emprunteur9();
	}
}
