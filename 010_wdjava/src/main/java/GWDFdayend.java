public class GWDFdayend extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre
{
	class GWDSCSystemButtons extends fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp
	{
		class GWDBTN_SYST_CLOSE extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
		{
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				fr.pcsoft.wdjava.api.WDAPIFenetre.ferme();
				fr.pcsoft.wdjava.action.WDActionPredefinie.executeActionPredefinie(1,  null);
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				this.setFenetre(GWDFdayend.this.getWDFenetreThis());
				this.setQuid(3029031274203054690l);
				this.setChecksum("1651855719");
				this.setNom("BTN_SYST_CLOSE");
				this.setType(4);
				this.setBulle("Close");
				this.setLibelle("");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				this.setNavigable(false);
				this.setEtatInitial(0);
				this.setPositionInitiale(596,3);
				this.setTailleInitiale(24,24);
				this.setPlan(0);
				this.setImageEtat(1);
				this.setImageFondEtat(5);
				this.setTailleMin(0,0);
				this.setTailleMax(134217727,134217727);
				this.setVisibleInitial(true);
				this.setAltitude(1);
				this.setAncrageInitial(0,1000,1000,500,1000);
				this.setNumTab(-1);
				this.setLettreAppel(1073741824);
				this.setTypeBouton(0);
				this.setTypeActionPredefinie(1);
				this.setTailleHalo(0,0);
				this.setBoutonOnOff(false);
				this.setDessinLisereFocus(false);
				this.setLibelleVAlign(1);
				this.setLibelleHAlign(1);
				this.setPresenceLibelle(false);
				this.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Close.gif",0,1);
				this.setStyleLibelleRepos(0xf4000000,this.creerPolice("Trebuchet MS",-11.000,0x00000000));
				this.setStyleLibelleSurvol(0xf4000000,this.creerPolice("Trebuchet MS",-11.000,0x00000000));
				this.setStyleLibelleEnfonce(0xf4000000,this.creerPolice("Trebuchet MS",-11.000,0x00000000));
				this.setStyleCadreRepos(1,-1,-251658240,-218103808,4,4);
				this.setStyleCadreSurvol(1,-1,-251658240,-218103808,4,4);
				this.setStyleCadreEnfonce(1,-1,-251658240,-218103808,4,4);
				this.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif",1,0,2,0);
				activerEcoute();
				this.terminerInitialisation();
			}
			@Override
			public void activerEcoute() 
			{
				super.activerEcouteurClic();
			}
		}
		public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE = new GWDBTN_SYST_CLOSE();
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			this.mWD_BTN_SYST_CLOSE.initialiserObjet();
			super.ajouter("BTN_SYST_CLOSE",this.mWD_BTN_SYST_CLOSE);
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFdayend.this.getWDFenetreThis());
			this.setQuid(3029031274202989154l);
			this.setChecksum("1651806599");
			this.setNom("SCSystemButtons");
			this.setBulle("");
			this.setMenuContextuelSysteme();
			this.setNote("This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize");
			this.setNumTab(1);
			this.setEtatInitial(0);
			this.setPositionInitiale(548,3);
			this.setTailleInitiale(72,24);
			this.setValeurInitiale("");
			this.setPlan(0);
			this.setTailleMin(0,0);
			this.setTailleMax(2147483647,2147483647);
			this.setVisibleInitial(true);
			this.setAltitude(1);
			this.setAncrageInitial(4,1000,1000,1000,1000);
			this.setPersistant(false);
			this.setTailleUtile(72,24);
			this.setCadreExterieur(1,-1,-251658240,-218103808,4,4);
			activerEcoute();
			initialiserSousObjets();
			this.terminerInitialisation();
		}
		@Override
		public void activerEcoute() 
		{
		}
	}
	class GWDRadTitle extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFdayend.this.getWDFenetreThis());
			this.setQuid(3029031274203120226l);
			this.setChecksum("1651920799");
			this.setNom("RadTitle");
			this.setType(3);
			this.setBulle("");
			this.setTypeSaisie(0);
			this.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
			this.setLibelle("Day End");
			this.setNote("");
			this.setCurseurSouris(0);
			this.setEtatInitial(0);
			this.setPositionInitiale(58,7);
			this.setTailleInitiale(129,51);
			this.setPlan(0);
			this.setCadrageHorizontal(0);
			this.setCadrageVertical(0);
			this.setTailleMin(0,0);
			this.setTailleMax(134217727,134217727);
			this.setVisibleInitial(true);
			this.setAltitude(2);
			this.setAncrageInitial(0,1000,1000,1000,1000);
			this.setEllipse(32768);
			this.setAnimationInitiale(false);
			this.setTypeAnimation(2);
			this.setCouleurClignotement(-1);
			this.setDureeAnimation(300);
			this.setPresenceLibelle(true);
			this.setStyleLibelle(2960685,-1,this.creerPolice("Trebuchet MS",-13.000,0x00000000),3);
			this.setCadreExterieur(1,-1,14737632,8421504,4,4);
			activerEcoute();
			this.terminerInitialisation();
		}
		@Override
		public void activerEcoute() 
		{
		}
	}
	class GWDEDT_Edit1 extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
	{
		@Override
		public fr.pcsoft.wdjava.ui.champs.calendrier.WDCalendrier creerChampCalendrierPopup()
		{
			return new fr.pcsoft.wdjava.ui.champs.calendrier.WDCalendrier()
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					this.setFenetre(GWDFdayend.this.getWDFenetreThis());
					this.setQuid(2681734986640516996l);
					this.setChecksum("833202953");
					this.setNom("EDT_Edit1");
					this.setType(47);
					this.setBulle("");
					this.setLibelle("");
					this.setMenuContextuelSysteme();
					this.setNote("");
					this.setCouleur(0);
					this.setCouleurFond(-1);
					this.setNavigable(true);
					this.setEtatInitial(0);
					this.setPositionInitiale(0,0);
					this.setTailleInitiale(0,0);
					this.setPlan(0);
					this.setImage("");
					this.setBorneMin("");
					this.setBorneMax("");
					this.setTailleMin(0,0);
					this.setTailleMax(2147483647,2147483647);
					this.setVisibleInitial(true);
					this.setFormatMemorise("AAAAMMJJ");
					this.setAltitude(0);
					this.setAncrageInitial(0,1000,1000,1000,1000);
					this.setMultiselection(false);
					this.setDateDebut("");
					this.setDateFin("");
					this.setNumTab(0);
					this.setModeSelection(0);
					this.setLettreAppel(0);
					this.setPremierJourSemaine(1);
					this.setParamJourHorsMois(true,true,true);
					this.setFormatAffichageMois("MMMM AAAA");
					this.setParamBtnAjourdhui(true,"");
					this.setPresenceLibelle(false);
					this.setStyleCadreCalendrier(this.creerCadre(2,-251658240,-218103808,4,4),15790320,0,this.creerPolice("MS Shell Dlg",-13.000,0x00000000),-1);
					this.setStyleDefaut(this.creerCadre(2,16771031,8349527,4,4),-1,0,this.creerPolice("MS Shell Dlg",-13.000,0x00000000));
					this.setStyleLignePaire(this.creerCadre(1,-251658240,-218103808,4,4),-234881024,-1,null);
					this.setStyleLigneImpaire(this.creerCadre(1,-251658240,-218103808,4,4),-251658240,-1,null);
					this.setStyleSamedi(this.creerCadre(1,-251658240,-218103808,4,4),-1,-1,null);
					this.setStyleDimanche(this.creerCadre(1,-251658240,-218103808,4,4),11337689,-1,null);
					this.setStyleJourFerie(this.creerCadre(1,-251658240,-218103808,4,4),11337689,-1,null);
					this.setStyleJourHorsBorne(this.creerCadre(1,-251658240,-218103808,4,4),16777215,12632256,this.creerPolice("MS Shell Dlg",-13.000,2,4));
					this.setStyleJourHorsMois(this.creerCadre(1,-251658240,-218103808,4,4),16771031,12632256,null);
					this.setStyleAjourdhui(this.creerCadre(2,255,255,4,4),-1,-1,null);
					this.setStyleJourSelectionne(this.creerCadre(2,16771031,8349527,4,4),-184549376,-1,null);
					this.setStyleBtnSuivPrec(this.creerCadre(17,-251658240,-218103808,4,4),-1,0,this.creerPolice("MS Shell Dlg",-13.000,0x00000000));
					this.setStyleBtnAjourdhui(this.creerCadre(17,-251658240,-218103808,4,4),-1,-1,null);
					this.setStyleLibJourSemaine(this.creerCadre(13,16771031,16771031,4,4),-1,0,null);
					this.setStyleLibMois(this.creerCadre(1,-251658240,-218103808,4,4),-1,-1,null);
					activerEcoute();
					this.terminerInitialisation();
				}
			};
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFdayend.this.getWDFenetreThis());
			this.setRectLibelle(0,2,92,20);
			this.setRectCompPrincipal(92,2,69,20);
			this.setQuid(3029031274203316834l);
			this.setChecksum("1652209873");
			this.setNom("EDT_Edit1");
			this.setType(20002);
			this.setBulle("");
			this.setLibelle("Date for dayend");
			this.setMenuContextuelSysteme();
			this.setNote("");
			this.setCurseurSouris(0);
			this.setDndCible(0);
			this.setDndSource(0);
			this.setTaille(0);
			this.setNavigable(true);
			this.setEtatInitial(0);
			this.setPositionInitiale(6,63);
			this.setTailleInitiale(161,24);
			this.setValeurInitiale("");
			this.setPlan(0);
			this.setCadrageHorizontal(0);
			this.setMotDePasse(false);
			this.setTypeSaisie(2);
			this.setFormatMemorise("AAAAMMJJ");
			this.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("JJ/MM/AAAA"));
			this.setTailleMin(0,0);
			this.setTailleMax(134217727,134217727);
			this.setVisibleInitial(true);
			this.setAltitude(3);
			this.setAncrageInitial(0,1000,1000,1000,1000);
			this.setEllipse(0);
			this.setIndication("");
			this.setBoutonCalendrier(false);
			this.setNumTab(2);
			this.setModeAscenseur(2,2);
			this.setDefilementHorizontal(true);
			this.setDefilementVertical(false);
			this.setSaisieObligatoire(false);
			this.setEffacementAutomatique(true);
			this.setFinSaisieAutomatique(false);
			this.setLettreAppel(65535);
			this.setSelectionEnAffichage(true);
			this.setNullSiVide(false);
			this.setPersistant(false);
			this.setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
			this.setPresenceLibelle(true);
			this.setStyleLibelle(2960685,this.creerPolice("Trebuchet MS",-11.000,0x00000000),4);
			this.setCadreExterieur(1,-1,14737632,8421504,4,4);
			this.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4,1},new int[]{2,2,2,2},1,5);
			this.setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
			this.setStyleSaisie(2960685,16511722,this.creerPolice("Trebuchet MS",-11.000,0x00000000));
			activerEcoute();
			this.terminerInitialisation();
		}
		@Override
		public void activerEcoute() 
		{
		}
	}
	class GWDBTN_Button1 extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFdayend.this.getWDFenetreThis());
			this.setQuid(3029031274203382370l);
			this.setChecksum("1652183399");
			this.setNom("BTN_Button1");
			this.setType(4);
			this.setBulle("");
			this.setLibelle("BP Disk");
			this.setMenuContextuelSysteme();
			this.setNote("");
			this.setCurseurSouris(0);
			this.setNavigable(true);
			this.setEtatInitial(0);
			this.setPositionInitiale(12,251);
			this.setTailleInitiale(80,24);
			this.setPlan(0);
			this.setImageEtat(5);
			this.setImageFondEtat(5);
			this.setTailleMin(0,0);
			this.setTailleMax(134217727,134217727);
			this.setVisibleInitial(true);
			this.setAltitude(4);
			this.setAncrageInitial(0,1000,1000,1000,1000);
			this.setNumTab(3);
			this.setLettreAppel(65535);
			this.setTypeBouton(0);
			this.setTypeActionPredefinie(0);
			this.setTailleHalo(0,0);
			this.setBoutonOnOff(false);
			this.setDessinLisereFocus(false);
			this.setLibelleVAlign(1);
			this.setLibelleHAlign(5);
			this.setPresenceLibelle(true);
			this.setImage("C:\\My Projects\\BP4JAVA\\VST13215.png",0,2);
			this.setStyleLibelleRepos(2960685,this.creerPolice("Trebuchet MS",-11.000,0x00000000));
			this.setStyleLibelleSurvol(2960685,this.creerPolice("Trebuchet MS",-11.000,0x00000000));
			this.setStyleLibelleEnfonce(2960685,this.creerPolice("Trebuchet MS",-11.000,0x00000000));
			this.setStyleCadreRepos(1,-1,14737632,8421504,4,4);
			this.setStyleCadreSurvol(1,-1,14737632,8421504,4,4);
			this.setStyleCadreEnfonce(1,-1,14737632,8421504,4,4);
			this.setImageFond9Images();
			this.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1,0,1,1);
			activerEcoute();
			this.terminerInitialisation();
		}
	}
	public GWDSCSystemButtons mWD_SCSystemButtons;
	public GWDRadTitle mWD_RadTitle;
	public GWDEDT_Edit1 mWD_EDT_Edit1;
	public GWDBTN_Button1 mWD_BTN_Button1;
	public GWDBTN_Button2 mWD_BTN_Button2;
	public GWDBTN_Button3 mWD_BTN_Button3;
	public GWDBTN_Button4 mWD_BTN_Button4;
	public GWDBTN_Button5 mWD_BTN_Button5;
	public GWDprogressbar1 mWD_progressbar1;
	public GWDBTN_Button6 mWD_BTN_Button6;
	public GWDBTN_Button7 mWD_BTN_Button7;
	public GWDBTN_Button8 mWD_BTN_Button8;
	public GWDBTN_Button9 mWD_BTN_Button9;
	public GWDSHA_Shape1 mWD_SHA_Shape1;
	public GWDEDT_Edit2 mWD_EDT_Edit2;
	public GWDBTN_Button10 mWD_BTN_Button10;
	public GWDSTC_Static1 mWD_STC_Static1;
	public GWDSTC_Static2 mWD_STC_Static2;
	public GWDSHA_Shape2 mWD_SHA_Shape2;
}
