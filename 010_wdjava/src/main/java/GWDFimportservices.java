import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;

public class GWDFimportservices extends WDFenetre
{
	class GWDSCSystemButtons extends WDSuperChamp
	{
		class GWDBTN_SYST_CLOSE extends WDBouton
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFimportservices.this.getWDFenetreThis());
				setQuid(3024937720269803833l);
				setChecksum("-1772661459");
				setNom("BTN_SYST_CLOSE");
				setType(4);
				setBulle("Close");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(284, 3);
				setTailleInitiale(24, 24);
				setPlan(0);
				setImageEtat(1);
				setImageFondEtat(5);
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				setAltitude(1);
				setAncrageInitial(0, 1000, 1000, 500, 1000);
				setNumTab(-1);
				setLettreAppel(1073741824);
				setTypeBouton(0);
				setTypeActionPredefinie(1);
				setTailleHalo(0, 0);
				setBoutonOnOff(false);
				setDessinLisereFocus(false);

				setLibelleVAlign(1);
				setLibelleHAlign(1);
				setPresenceLibelle(false);
				setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Close.gif", 0, 1);
				setStyleLibelleRepos(-201326592, creerPolice("Trebuchet MS", -11, 0));
				setStyleLibelleSurvol(-201326592, creerPolice("Trebuchet MS", -11, 0));
				setStyleLibelleEnfonce(-201326592, creerPolice("Trebuchet MS", -11, 0));
				setStyleCadreRepos(1, -1, -251658240, -218103808, 4, 4);
				setStyleCadreSurvol(1, -1, -251658240, -218103808, 4, 4);
				setStyleCadreEnfonce(1, -1, -251658240, -218103808, 4, 4);
				setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif", 1, 0, 2, 0);

				activerEcoute();

				terminerInitialisation();
			}

			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();

				WDAPIFenetre.ferme();

				WDActionPredefinie.executeActionPredefinie(1,null);
			}

			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}
		public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE = new GWDBTN_SYST_CLOSE();

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_BTN_SYST_CLOSE.initialiserObjet();
			super.ajouter("BTN_SYST_CLOSE", mWD_BTN_SYST_CLOSE);
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFimportservices.this.getWDFenetreThis());
			setQuid(3024937720269738297l);
			setChecksum("-1772710579");
			setNom("SCSystemButtons");
			setBulle("");
			setMenuContextuelSysteme();
			setNote("This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize");
			setNumTab(1);

			setEtatInitial(0);
			setPositionInitiale(236, 3);
			setTailleInitiale(72, 24);
			setValeurInitiale("");
			setPlan(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(1);
			setAncrageInitial(4, 1000, 1000, 1000, 1000);
			setPersistant(false);
			setTailleUtile(72, 24);
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);

			activerEcoute();

			initialiserSousObjets();

			terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}
	public GWDSCSystemButtons mWD_SCSystemButtons;

	class GWDRadTitle extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFimportservices.this.getWDFenetreThis());
			setQuid(3024937720269869369l);
			setChecksum("-1772596379");
			setNom("RadTitle");
			setType(3);
			setBulle("");
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("Import Services");
			setNote("");
			setCurseurSouris(0);
			setEtatInitial(0);
			setPositionInitiale(59, 6);
			setTailleInitiale(117, 51);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(2);
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setEllipse(32768);
			setAnimationInitiale(false);
			setTypeAnimation(2);
			setCouleurClignotement(-1);
			setDureeAnimation(300);
			setPresenceLibelle(true);
			setStyleLibelle(2960685, -1, creerPolice("Trebuchet MS", -13, 0), 3);
			setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);

			activerEcoute();

			terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}
	public GWDRadTitle mWD_RadTitle;

	class GWDBtnSyst_Restore extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFimportservices.this.getWDFenetreThis());
			setQuid(3024937720269934905l);
			setChecksum("-1772528563");
			setNom("BtnSyst_Restore");
			setType(30001);
			setBulle("");
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-261, -18);
			setTailleInitiale(13, 12);
			setValeurInitiale("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Restore.gif");
			setPlan(0);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(3);
			setAncrageInitial(4, 1000, 1000, 1000, 1000);
			setTransparence(1);
			setPositionImage(1);
			setSymetrie(0);
			setLettreAppel(0);
			setZoneClicage(true);
			setOrientationExif(false);
			setPresenceLibelle(false);
			setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11, 0), -1);
			setCadreExterieur(1, -1, 2960685, 0, 4, 4);

			activerEcoute();

			terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}
	public GWDBtnSyst_Restore mWD_BtnSyst_Restore;

	class GWDSTC_Static1 extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFimportservices.this.getWDFenetreThis());
			setQuid(3024937720270065977l);
			setChecksum("-1772399771");
			setNom("STC_Static1");
			setType(3);
			setBulle("");
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("This imports the Business Post Services.");
			setNote("");
			setCurseurSouris(0);
			setEtatInitial(0);
			setPositionInitiale(6, 63);
			setTailleInitiale(212, 20);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(4);
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setEllipse(0);
			setAnimationInitiale(false);
			setTypeAnimation(2);
			setCouleurClignotement(-1);
			setDureeAnimation(300);
			setPresenceLibelle(true);
			setStyleLibelle(2960685, -1, creerPolice("Trebuchet MS", -11, 0), 3);
			setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);

			activerEcoute();

			terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}
	public GWDSTC_Static1 mWD_STC_Static1;

	class GWDBTN_Button1 extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFimportservices.this.getWDFenetreThis());
			setQuid(3024937720270131513l);
			setChecksum("-1772333779");
			setNom("BTN_Button1");
			setType(4);
			setBulle("");
			setLibelle("Import");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(224, 61);
			setTailleInitiale(80, 24);
			setPlan(0);
			setImageEtat(5);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(5);
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setNumTab(2);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0, 0);
			setBoutonOnOff(false);
			setDessinLisereFocus(false);

			setLibelleVAlign(1);
			setLibelleHAlign(5);
			setPresenceLibelle(true);
			setImage("C:\\My Projects\\BP4JAVA\\Btn_OK.gif", 0, 1);
			setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11, 0));
			setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11, 0));
			setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11, 0));
			setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
			setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
			setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
			setImageFond9Images();
			setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);

			activerEcoute();

			terminerInitialisation();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			WDObjet vWD_StrFichSelect = new WDChaineU();
			WDObjet vWD_FichEnt = new WDEntier();
			WDObjet vWD_Ligne = new WDChaineU();
			WDObjet vWD_Operation = new WDChaineU();
			WDObjet vWD_Cle = new WDEntier();

			// FSelecteur(repdepart, fichierdepart, titre, filtre, répertoire_projet, type_dialogue)
			vWD_StrFichSelect.setValeur(WDAPIChaine.sansEspace(WDAPIFichier.fSelecteur("C:\\", "", "Select File", "BPServices file	*.DAT", "", 2)));
			// Si aucun fichier n'a été choisi, on ne fait rien
			if(WDAPIChaine.sansEspace(vWD_StrFichSelect).opDiff(""))
			{
				vWD_FichEnt.setValeur(WDAPIFichier.fOuvre(vWD_StrFichSelect.getString(), 3));
				if(vWD_FichEnt.opEgal(-1))
				{
					// Erreur à l'ouverture du fichier : 
					WDAPIDialogue.erreur("Unable to open the file", new String[] {WDAPIVM.erreurInfo().getString()});
				}
				else
				{
					// On prend la première ligne
					vWD_Ligne.setValeur(WDAPIFichier.fLitLigne(vWD_FichEnt.getInt()));
					// Tant qu'il y a des données
					while(vWD_Ligne.opDiff("\u0004"))
					{
						// On analyse la ligne courante pour y lire l'opération à faire sur ce tuple (Insertion, Modification, Suppression)
						vWD_Operation.setValeur(WDAPIChaine.milieu(vWD_Ligne, 21, 1));
						// On analyse la ligne courante pour y lire la valeur de l'identifiant fonctionnel
						vWD_Cle.setValeur(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 22, 4)));

						WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
						if(vWD_Operation.opEgal("D"))
						{
							// Recherche de l'enregistrement à supprimer à partir de la clé fonctionnelle
							WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"), WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"), vWD_Cle);
							if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getBoolean())
							{
								// Suppression effective sur le tuple en cours
								WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("bp_service"), 0L);
							}
						}
						else
						{
							if(vWD_Operation.opEgal("U"))
							{
								// Mise à jour d'un enregistrement à partir d'une recherche sur la clé fonctionnelle
								WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"), WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"), vWD_Cle);
								if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getBoolean())
								{
									// Mise à jour effective sur les champs correspondants sur le tuple en cours
									WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_service_description").setValeur(WDAPIChaine.sansEspace(WDAPIChaine.milieu(vWD_Ligne, 26, 40)));
									WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_shortdesc").setValeur(WDAPIChaine.sansEspace(WDAPIChaine.milieu(vWD_Ligne, 66, 20)));
									WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_service_level").setValeur(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 86, 2)));
									WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_delivery_days").setValeur(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 88, 2)));

									if(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 90, 1)).opEgal(0))
									{
										WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_timed").setValeur(false);
									}
									else
									{
										WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_timed").setValeur(true);
									}
									if(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 91, 1)).opEgal(0))
									{
										WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_saturday").setValeur(false);
									}
									else
									{
										WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_saturday").setValeur(true);
									}
									WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_weight_limit").setValeur(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 92, 4)));
									WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_item_limit").setValeur(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 96, 4)));
									WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_set_weight").setValeur(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 100, 4)));
									WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_set_items").setValeur(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 104, 4)));
									if(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 109, 1)).opEgal(0))
									{
										WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_collections").setValeur(false);
									}
									else
									{
										WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_collections").setValeur(true);
									}
									if(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 110, 1)).opEgal(0))
									{
										WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_home").setValeur(false);
									}
									else
									{
										WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_home").setValeur(true);
									}
									if(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 111, 1)).opEgal(0))
									{
										WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_international").setValeur(false);
									}
									else
									{
										WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_international").setValeur(true);
									}
									if(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 112, 1)).opEgal(0))
									{
										WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_carriage_forwards").setValeur(false);
									}
									else
									{
										WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_carriage_forwards").setValeur(true);
									}
									if(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 113, 1)).opEgal(0))
									{
										WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_pallets").setValeur(false);
									}
									else
									{
										WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_pallets").setValeur(true);
									}
									WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_product_type").setValeur(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 114, 2)));
									WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_surcharge_type").setValeur(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 116, 2)));
									WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_surcharge_product_type").setValeur(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 118, 2)));
									WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_discount_type").setValeur(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 118, 2)));
									if(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 120, 1)).opEgal(0))
									{
										WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_collect_point").setValeur(false);
									}
									else
									{
										WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_collect_point").setValeur(true);
									}
									WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_max_length").setValeur(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 121, 4)));
									WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_max_width").setValeur(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 125, 4)));
									WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_max_depth").setValeur(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 129, 4)));
									WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("bp_service"), 0L);
								}
							}
							else
							{
								// Insertion uniquement si la clé fonctionnelle n'existe pas encore
								if(vWD_Operation.opEgal("I"))
								{
									if((WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("bp_service"), WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"), vWD_Cle).opEgal(false)))
									{
										// On rempli les différents champs de la table
										WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_service_description").setValeur(WDAPIChaine.sansEspace(WDAPIChaine.milieu(vWD_Ligne, 26, 40)));
										WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_shortdesc").setValeur(WDAPIChaine.sansEspace(WDAPIChaine.milieu(vWD_Ligne, 66, 20)));
										WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_service_level").setValeur(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 86, 2)));
										WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_delivery_days").setValeur(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 88, 2)));
										WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_servicekey").setValeur(vWD_Cle);
										if(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 90, 1)).opEgal(0))
										{
											WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_timed").setValeur(false);
										}
										else
										{
											WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_timed").setValeur(true);
										}
										if(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 91, 1)).opEgal(0))
										{
											WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_saturday").setValeur(false);
										}
										else
										{
											WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_saturday").setValeur(true);
										}
										WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_weight_limit").setValeur(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 92, 4)));
										WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_item_limit").setValeur(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 96, 4)));
										WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_set_weight").setValeur(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 100, 4)));
										WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_set_items").setValeur(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 104, 4)));
										if(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 109, 1)).opEgal(0))
										{
											WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_collections").setValeur(false);
										}
										else
										{
											WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_collections").setValeur(true);
										}
										if(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 110, 1)).opEgal(0))
										{
											WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_home").setValeur(false);
										}
										else
										{
											WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_home").setValeur(true);
										}
										if(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 111, 1)).opEgal(0))
										{
											WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_international").setValeur(false);
										}
										else
										{
											WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_international").setValeur(true);
										}
										if(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 112, 1)).opEgal(0))
										{
											WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_carriage_forwards").setValeur(false);
										}
										else
										{
											WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_carriage_forwards").setValeur(true);
										}
										if(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 113, 1)).opEgal(0))
										{
											WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_pallets").setValeur(false);
										}
										else
										{
											WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_pallets").setValeur(true);
										}
										WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_product_type").setValeur(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 114, 2)));
										WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_surcharge_type").setValeur(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 116, 2)));
										WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_surcharge_product_type").setValeur(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 118, 2)));
										WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_discount_type").setValeur(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 118, 2)));
										if(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 120, 1)).opEgal(0))
										{
											WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_collect_point").setValeur(false);
										}
										else
										{
											WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_collect_point").setValeur(true);
										}
										WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_max_length").setValeur(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 121, 4)));
										WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_max_width").setValeur(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 125, 4)));
										WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_max_depth").setValeur(WDAPIChaine.val(WDAPIChaine.milieu(vWD_Ligne, 129, 4)));
										//On insere l'enregistrement
										WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
									}
								}
							}
						}
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
						//On lit la ligne suivante
						vWD_Ligne.setValeur(WDAPIFichier.fLitLigne(vWD_FichEnt.getInt()));
						// On redonne la main à l'application pour permettre de rafraichir l'affichage
						WDAPIFenetre.multitacheRepeint();
					}
					// On ferme le fichier en lecture
					WDAPIFichier.fFerme(vWD_FichEnt.getInt());
				}
			}
			// On ferme la fenêtre
			WDAPIFenetre.ferme();
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	public GWDBTN_Button1 mWD_BTN_Button1;

	class GWDBTN_Button2 extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFimportservices.this.getWDFenetreThis());
			setQuid(3024937720270197049l);
			setChecksum("-1772268243");
			setNom("BTN_Button2");
			setType(4);
			setBulle("");
			setLibelle("Close");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(224, 91);
			setTailleInitiale(80, 24);
			setPlan(0);
			setImageEtat(5);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(6);
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setNumTab(3);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0, 0);
			setBoutonOnOff(false);
			setDessinLisereFocus(false);

			setLibelleVAlign(1);
			setLibelleHAlign(5);
			setPresenceLibelle(true);
			setImage("C:\\My Projects\\BP4JAVA\\Btn_Close.gif", 0, 1);
			setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11, 0));
			setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11, 0));
			setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11, 0));
			setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
			setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
			setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
			setImageFond9Images();
			setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);

			activerEcoute();

			terminerInitialisation();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			WDAPIFenetre.ferme();
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	public GWDBTN_Button2 mWD_BTN_Button2;

	public void activerEcoute()
	{
	}

	protected void creerChamps()
	{
		mWD_SCSystemButtons = new GWDSCSystemButtons();
		mWD_RadTitle = new GWDRadTitle();
		mWD_BtnSyst_Restore = new GWDBtnSyst_Restore();
		mWD_STC_Static1 = new GWDSTC_Static1();
		mWD_BTN_Button1 = new GWDBTN_Button1();
		mWD_BTN_Button2 = new GWDBTN_Button2();
	}

	public void initialiserObjet()
	{
		setQuid(3024937720269607209l);
		setChecksum("-1770873898");
		setNom("importservices");
		setType(1);
		setBulle("");
		setMenuContextuelSysteme();
		setNote("");
		setCouleur(0);
		setCouleurFond(14922381);
		setPositionInitiale(0, 0);
		setTailleInitiale(316, 167);
		setTitre("Import Services");
		setTailleMin(-1, -1);
		setTailleMax(-1, -1);
		setVisibleInitial(true);
		setBarreDeMessage(false);
		setPositionFenetre(2);
		setBarreDeTitre(true);
		setTypeCadre(2);
		setRedimensionnable(false);
		setDeplacementParLeFond(true);
		setMode9Images(new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, 90, 107, 142, 23);
		setMenuOfficeXP(true);
		setThemeXP(false);
		setPersistant(false);
		setGFI(true);
		setImageFond("C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif", 1, 0, 2);
		setPoigneeRedimensionnement("C:\\My Projects\\BP4JAVA\\Rezise_Office2007.gif");

		setMargeZoneCliente(56, 23, 5, 5);

		activerEcoute();

		mWD_SCSystemButtons.initialiserObjet();
		super.ajouter("SCSystemButtons", mWD_SCSystemButtons);
		mWD_RadTitle.initialiserObjet();
		super.ajouter("RadTitle", mWD_RadTitle);
		mWD_BtnSyst_Restore.initialiserObjet();
		super.ajouter("BtnSyst_Restore", mWD_BtnSyst_Restore);
		mWD_STC_Static1.initialiserObjet();
		super.ajouter("STC_Static1", mWD_STC_Static1);
		mWD_BTN_Button1.initialiserObjet();
		super.ajouter("BTN_Button1", mWD_BTN_Button1);
		mWD_BTN_Button2.initialiserObjet();
		super.ajouter("BTN_Button2", mWD_BTN_Button2);

		terminerInitialisation();
	}
}
