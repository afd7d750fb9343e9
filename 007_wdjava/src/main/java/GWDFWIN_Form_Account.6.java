import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.api.WDAPIXmlClassic;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;

public class GWDFWIN_Form_Account extends WDFenetre
{
	class GWDSC_Form extends WDSuperChamp
	{
		public GWDEDT_Account_Address_2 mWD_EDT_Account_Address_2=new GWDEDT_Account_Address_2();

		public GWDEDT_Account_Address_3 mWD_EDT_Account_Address_3=new GWDEDT_Account_Address_3();

		public GWDEDT_Account_Town mWD_EDT_Account_Town=new GWDEDT_Account_Town();

		public GWDEDT_Account_County mWD_EDT_Account_County=new GWDEDT_Account_County();

		public GWDEDT_Account_Postcode mWD_EDT_Account_Postcode=new GWDEDT_Account_Postcode();

		public GWDEDT_Accounty_Country mWD_EDT_Accounty_Country=new GWDEDT_Accounty_Country();

	class GWDCBOX_Full_Oversize_Pallet extends WDInterrupteur
	{
		class GWDCBOX_Full_Oversize_Pallet_Option_0 extends WDCaseACocher
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle("Full Oversize Pallet");
				super.setImage("");
				super.setSousLibelle("");
				super.setHauteurOption(0);
				super.setStyleCoche(15,2960685,16777215,786444,786444);
				super.setStyleLibelleOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
				super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
				super.terminerInitialisation();
			}
		}

		public GWDCBOX_Full_Oversize_Pallet_Option_0 mWD_CBOX_Full_Oversize_Pallet_Option_0=new GWDCBOX_Full_Oversize_Pallet_Option_0();

		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			super.ajouterOption(mWD_CBOX_Full_Oversize_Pallet_Option_0);
			positionnerOptions();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
			super.setRectLibelle(0,0,129,1);
			super.setRectCompPrincipal(1,1,127,26);
			super.setQuid(2546660262189981779L);
			super.setChecksum("650606399");
			super.setNom("CBOX_Full_Oversize_Pallet");
			super.setType(5);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(383,560);
			super.setTailleInitiale(129,28);
			super.setValeurInitiale("0");
			super.setPlan(0);
			super.setLiaisonFichier("account","full_oversize_pallet");
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(36);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(28);
			super.setLettreAppel(65535);
			super.setPersistant(false);
			super.setParamOptions(false,1,true,true,false);
			super.setLookVista(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11d,0),-1);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2,11842740,3421236,-1,4,4,1,1));
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
			super.setImageCoche("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif",6);
			super.setStyleModeVista(64,1,1,2,true,16777215);
			super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png",new int[] {1,2,1,2,2,2,1,2,1},new int[] {4,4,4,4},14983806,1,5));
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

	}

		public GWDCBOX_Full_Oversize_Pallet mWD_CBOX_Full_Oversize_Pallet=new GWDCBOX_Full_Oversize_Pallet();

		class GWDCBOX_Half_Oversize_Pallet extends WDInterrupteur
		{
			class GWDCBOX_Half_Oversize_Pallet_Option_0 extends WDCaseACocher
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("Half Oversize Pallet");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setStyleCoche(15,2960685,16777215,786444,786444);
					super.setStyleLibelleOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
					super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
					super.terminerInitialisation();
				}
			}

			public GWDCBOX_Half_Oversize_Pallet_Option_0 mWD_CBOX_Half_Oversize_Pallet_Option_0=new GWDCBOX_Half_Oversize_Pallet_Option_0();

			@Override
			public void activerEcoute()
			{
			}

			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				super.ajouterOption(mWD_CBOX_Half_Oversize_Pallet_Option_0);
				positionnerOptions();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
				super.setRectLibelle(0,0,129,1);
				super.setRectCompPrincipal(1,1,127,26);
				super.setQuid(2546660253598013274L);
				super.setChecksum("648572484");
				super.setNom("CBOX_Half_Oversize_Pallet");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(383,526);
				super.setTailleInitiale(129,28);
				super.setValeurInitiale("0");
				super.setPlan(0);
				super.setLiaisonFichier("account","half_oversize_pallet");
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(35);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setNumTab(27);
				super.setLettreAppel(65535);
				super.setPersistant(false);
				super.setParamOptions(false,1,true,true,false);
				super.setLookVista(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11d,0),-1);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2,11842740,3421236,-1,4,4,1,1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
				super.setImageCoche("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif",6);
				super.setStyleModeVista(64,1,1,2,true,16777215);
				super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png",new int[] {1,2,1,2,2,2,1,2,1},new int[] {4,4,4,4},14983806,1,5));
				activerEcoute();
				initialiserSousObjets();
				super.terminerInitialisation();
			}

		}

			public GWDCBOX_Half_Oversize_Pallet mWD_CBOX_Half_Oversize_Pallet=new GWDCBOX_Half_Oversize_Pallet();

			class GWDBTN_pcde extends WDBouton
			{
				@Override
				public void activerEcoute()
				{
					super.activerEcouteurClic();
				}

				// Looks up the postcode on Nominatim, then reverse-geocodes its coordinates to fill in the address fields
				@Override
				public void clicSurBoutonGauche()
				{
					super.clicSurBoutonGauche();
					WDObjet URL=new WDChaineA();
					WDObjet WDVAR_cde=new WDChaineA();
					WDObjet WDVAR_rep=new WDChaineA();
					WDObjet WDVAR_lat=new WDChaineA();
					WDObjet WDVAR_lon=new WDChaineA();
					WDObjet WDVAR_pos=new WDEntier();
					WDObjet fin=new WDEntier();
					URL.setValeur("");
					WDVAR_cde.setValeur(WDAPIChaine.sansEspace(mWD_EDT_Account_Postcode));
					WDVAR_rep.setValeur("");
					WDVAR_lat.setValeur("");
					WDVAR_lon.setValeur("");
					WDVAR_pos.setValeur(0);
					fin.setValeur(0);
					if ((WDAPIChaine.position(WDVAR_cde,new WDChaineU(" ")).opDiff(0)))
					{
						URL.setValeur(new WDChaineU("https://nominatim.openstreetmap.org/search?q=").opPlus(WDVAR_cde).opPlus("&format=xml&polygon=1&addressdetails=1"));
						if ((WDAPIHttp.HTTPRequete(URL.getString()).getBoolean()))
						{
							WDVAR_rep.setValeur(WDAPIHttp.HTTPDonneResultat(2));
							if ((WDAPIChaine.sansEspace(WDVAR_rep).opDiff("")))
							{
								WDVAR_pos.setValeur(WDAPIChaine.position(WDVAR_rep,new WDChaineU("lat='")));
								if ((WDVAR_pos.opSup(0)))
								{
									WDVAR_pos.setValeur(WDVAR_pos.opPlus(5));
									fin.setValeur(WDAPIChaine.position(WDVAR_rep,new WDChaineU("'"),WDVAR_pos.getInt()));
									if ((fin.opSup(0)))
									{
										WDVAR_lat.setValeur(WDAPIChaine.milieu(WDVAR_rep,WDVAR_pos.getInt(),fin.opMoins(WDVAR_pos).getInt()));
									}
								}
								WDVAR_pos.setValeur(WDAPIChaine.position(WDVAR_rep,new WDChaineU("lon='")));
								if ((WDVAR_pos.opSup(0)))
								{
									WDVAR_pos.setValeur(WDVAR_pos.opPlus(5));
									fin.setValeur(WDAPIChaine.position(WDVAR_rep,new WDChaineU("'"),WDVAR_pos.getInt()));
									if ((fin.opSup(0)))
									{
										WDVAR_lon.setValeur(WDAPIChaine.milieu(WDVAR_rep,WDVAR_pos.getInt(),fin.opMoins(WDVAR_pos).getInt()));
										URL.setValeur(new WDChaineU("https://nominatim.openstreetmap.org/reverse?format=xml&lat=").opPlus(WDVAR_lat).opPlus("&lon=").opPlus(WDVAR_lon).opPlus("&zoom=17&addressdetails=1"));
										if ((WDAPIHttp.HTTPRequete(URL.getString()).getBoolean()))
										{
											WDVAR_rep.setValeur(WDAPIHttp.HTTPDonneResultat(2));
											if ((WDAPIChaine.sansEspace(WDVAR_rep).opDiff("")))
											{
												mWD_EDT_Account_Address_2.setValeur(WDAPIChaine.majuscule(WDAPIXmlClassic.xmlExtraitChaine(WDVAR_rep.getString(),"road",1,16)));
												mWD_EDT_Account_Address_3.setValeur(WDAPIChaine.majuscule(WDAPIXmlClassic.xmlExtraitChaine(WDVAR_rep.getString(),"suburb",1,16)));
												mWD_EDT_Account_Town.setValeur(WDAPIChaine.majuscule(WDAPIXmlClassic.xmlExtraitChaine(WDVAR_rep.getString(),"city",1,16)));
												mWD_EDT_Account_County.setValeur(WDAPIChaine.majuscule(WDAPIXmlClassic.xmlExtraitChaine(WDVAR_rep.getString(),"county",1,16)));
												mWD_EDT_Accounty_Country.setValeur(WDAPIChaine.majuscule(WDAPIXmlClassic.xmlExtraitChaine(WDVAR_rep.getString(),"country",1,16)));
											}
										}
									}
								}
							}
							else
							{
								WDAPIDialogue.info("Check Postcode");
							}
						}
					}
				}

				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
					super.setQuid(2547086546344827361L);
					super.setChecksum("711488185");
					super.setNom("BTN_pcde");
					super.setType(4);
					super.setBulle("");
					super.setLibelle("Check");
					super.setMenuContextuelSysteme();
					super.setNote("");
					super.setCurseurSouris(0);
					super.setNavigable(false);
					super.setEtatInitial(0);
					super.setPositionInitiale(220,224);
					super.setTailleInitiale(80,24);
					super.setPlan(0);
					super.setImageEtat(1);
					super.setImageFondEtat(5);
					super.setTailleMin(0,0);
					super.setTailleMax(134217727,134217727);
					super.setVisibleInitial(true);
					super.setAltitude(37);
					super.setAncrageInitial(0,1000,1000,1000,1000);
					super.setNumTab(-1);
					super.setLettreAppel(65535);
					super.setTypeBouton(0);
					super.setTypeActionPredefinie(0);
					super.setTailleHalo(0,0);
					super.setBoutonOnOff(false);
					super.setDessinLisereFocus(true);
					super.setLibelleVAlign(1);
					super.setLibelleHAlign(1);
					super.setPresenceLibelle(true);
					super.setImage("",0,1);
					super.setStyleLibelleRepos(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
					super.setStyleLibelleSurvol(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
					super.setStyleLibelleEnfonce(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
					super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,12566463,4,4,1,1));
					super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,12566463,4,4,1,1));
					super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,12566463,4,4,1,1));
					super.setImageFond9Images();
					super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png",1,0,1,6);
					activerEcoute();
					super.terminerInitialisation();
				}

			}

				public GWDBTN_pcde mWD_BTN_pcde=new GWDBTN_pcde();
	}

}
