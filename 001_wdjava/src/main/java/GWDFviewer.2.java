import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPITable;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIMem;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

public class GWDFviewer extends WDFenetre
{
	public GWDREP mWD_REP;
	public GWDimage mWD_IMAGE;
	public GWDDESC mWD_DESC;
	public GWDIMPRIME mWD_IMPRIME;
	public GWDMAIL mWD_MAIL;
	public GWDCOPIER_IMAGE mWD_COPIER_IMAGE;
	public GWDDIAPO_I mWD_DIAPO_I;
	public GWDDIAPO_L mWD_DIAPO_L;
	public GWDSANSNOM mWD_SANSNOM;
	public GWDIMPRIME_1 mWD_IMPRIME_1;
	public GWDT_PERS mWD_T_PERS;
	public GWDINDEX mWD_INDEX;
	public GWDALLES mWD_ALLES;
	public GWDbilder mWD_bilder;
	public GWDVALID_1 mWD_VALID_1;
	public GWDCOPIER_DESC mWD_COPIER_DESC;

	class GWDSEL_REP extends WDBouton	{
		public void initialiserObjet()	{
			super.initialiserObjet();
			setFenetre(GWDFviewer.this.getWDFenetreThis());
			setQuid(5500785567275543485L);
			setChecksum("-2023445967");
			setNom("SEL_REP");
			setType(4);
			setBulle(WDChaineMultilangue.getString("R\u00e9pertoire filtrer/trier", "Verzeichnis filtrieren/sortieren"));
			setLibelle(WDChaineMultilangue.getString("&R\u00e9pertoire", "&Verzeichnis"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(1,25);
			setTailleInitiale(26,24);
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setNumTab(2);
			setAltitude(5);
			setTauxAncrage(1000,1000,1000,1000);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0,0);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\FERME1-.BMP","C:\\MES PROJETS\\GH_HQVIS\\FERME1-.BMP"),0,2);
			setDessinLisereFocus(true);
			setLibelleVAlign(2);
			setLibelleHAlign(1);
			setStyleLibelleRepos(-167772160,creerPolice("Small Fonts",-9.0,0));
			setStyleLibelleSurvol(-167772160,creerPolice("Small Fonts",-9.0,0));
			setStyleLibelleEnfonce(-167772160,creerPolice("Small Fonts",-9.0,0));
			setStyleCadreRepos(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreSurvol(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreEnfonce(5,-234881024,-234881024,-218103808,4,4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond(WDChaineMultilangue.getString("", ""),1,0,2,1);
			activerEcoute();
		}
		public void clicSurBoutonGauche()	{
			super.clicSurBoutonGauche();
			WDObjet wd_vRep = new WDChaine();
			WDObjet wd_vNbTrouve = new WDEntier();
			WDObjet wd_vNbAff = new WDEntier();
			WDObjet wd_nf = new WDChaine();
			WDObjet wd_hfic = new WDEntier();
			WDObjet wd_Lidebloc = new WDEntier();
			WDObjet wd_vTot = new WDChaine();
			WDObjet wd_jdes = new WDChaine();
			WDObjet wd_refer = new WDChaine();
			WDObjet wd_refer1 = new WDChaine();
			WDObjet wd_ref5 = new WDChaine();
			// Remove the "*_original" backup files left in the current folder
			if (mWD_REP.opDiff("")) {
				wd_vRep.setValeur(WDAPIFichier.fRep(mWD_REP.opPlus("*.*_original").getString()));
				while (wd_vRep.opDiff("")) {
					WDAPIFichier.fSupprime(mWD_REP.opPlus(wd_vRep).getString());
					wd_vRep.setValeur(WDAPIFichier.fRep(""));
				}
			}
			WDAPIListe.listeSupprimeTout(new WDChaine("liste"));
			WDAPIListe.listeSupprimeTout(new WDChaine("bilder"));
			WDAPIListe.listeSupprimeTout(new WDChaine("L_PERS"));
			if (WDAPIMem.memExiste("filtre").getBoolean() == true) {
				WDAPIMem.memSupprimeTout("filtre");
			}
			mWD_DESC.setValeur("");
			mWD_IMAGE.setValeur("");
			if ((WDAPIVM.enModeJava().opEgal(true) == true) && (WDAPIVM.nation().opEgal(1) == true)) {
				GWDCPProcedures_globales_de_GH_HQVIS.traduction_frepselecteur();
			}
			mWD_REP.setValeur(WDAPIFichier.fRepSelecteur("",WDChaineMultilangue.getString("Choix rep", "Verzeichnis Auswahl", "", "", "")));
			WDAPIVM.multitache(10);
			if (mWD_REP.extraireChaine(WDAPIChaine.taille(mWD_REP).getInt()).opEgal("\\") == true) {
				mWD_REP.setValeur(mWD_REP.extraireSousChaine(1,WDAPIChaine.taille(mWD_REP).opMoins(1).getInt()));
			}
			if (WDAPIChaine.position(mWD_REP,new WDChaine("\\")).opSup(0) == true) {
				mWD_REP.setValeur(mWD_REP.opPlus("\\"));
			} else if ((WDAPIChaine.taille(mWD_REP).opEgal(2)) & (mWD_REP.extraireChaine(2).opEgal(":"))) {
				mWD_REP.setValeur(mWD_REP.opPlus("\\"));
			} else if (WDAPIChaine.position(mWD_REP,new WDChaine("/")).opSup(0) == true) {
				mWD_REP.setValeur(mWD_REP.opPlus("/"));
				if (WDAPIChaine.position(mWD_REP,new WDChaine(" ")).opSup(0) == true) {
					WDAPIFenetre.info(WDChaineMultilangue.getString("Les modifications ne pourront pas \u00eatre enregistr\u00e9es\r\n\u00e0 cause d'espaces dans le chemin!",
							"Aenderung k\u00f6nnen nicht gepeichert werden\r\nwegen Leerzeichen im Pfad", "", "", ""));
				}
			} else {
				return;
			}
			if (mWD_REP.opDiff("") == true) {
				wd_vNbTrouve.setValeur(0);
				wd_vNbAff.setValeur(0);
				wd_nf.setValeur(WDAPIFichier.fRep(mWD_REP.opPlus("\\*.jpg").getString()));
				while (wd_nf.opDiff("") == true) {
					wd_vNbAff.opInc();
					wd_nf.setValeur(WDAPIFichier.fRep(""));
				}
				wd_nf.setValeur(WDAPIFichier.fRep(mWD_REP.opPlus("\\*.png").getString()));
				while (wd_nf.opDiff("") == true) {
					wd_vNbAff.opInc();
					wd_nf.setValeur(WDAPIFichier.fRep(""));
				}
				wd_nf.setValeur(WDAPIFichier.fRep(mWD_REP.opPlus("\\*.jpg").getString()));
				while (wd_nf.opDiff("") == true) {
					wd_vNbTrouve.opInc();
					WDAPIDivers.sablier(true);
					if (GWDPGH_HQVIS.vWD_rech_filtre.opEgal("") == true) {
						WDAPITable.tableAjoute(new WDChaine("liste"),wd_nf.getString());
						WDAPIListe.listeAjoute(mWD_bilder,wd_nf.getString());
					} else {
						if (WDAPIMem.memExiste("filtre").getBoolean() == false) {
							// Search the description stored in the first 32000 bytes of the file
							wd_hfic.setValeur(WDAPIFichier.fOuvre(mWD_REP.opPlus(wd_nf).getString(),1));
							if (wd_hfic.opSup(0) == true) {
								if (WDAPIFichier.fTaille(mWD_REP.opPlus(wd_nf).getString()).opSup(32000) == true) {
									wd_Lidebloc.setValeur(32000);
								} else {
									wd_Lidebloc.setValeur(WDAPIFichier.fTaille(mWD_REP.opPlus(wd_nf).getString()));
								}
								wd_vTot.setValeur(WDAPIFichier.fLit(wd_hfic.getInt(),wd_Lidebloc.getInt()));
								wd_vTot.setValeur(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(wd_vTot,2,new WDChaine("GHDESC>")),1,new WDChaine("<GHDESC")));
								if (WDAPIChaine.position(WDAPIChaine.majuscule(wd_vTot),WDAPIChaine.majuscule(GWDPGH_HQVIS.vWD_rech_filtre)).opSup(0) == true) {
									WDAPIListe.listeAjoute(mWD_bilder,wd_nf.getString());
								}
								WDAPIFichier.fFerme(wd_hfic.getInt());
							}
						} else {
							if (WDAPIMem.memRecherche("filtre",wd_nf).opDiff("") == true) {
								wd_jdes.setValeur(WDAPIMem.memRecherche("filtre",wd_nf));
								wd_refer.setValeur(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(wd_jdes,2,new WDChaine("[ref:")),1,new WDChaine("]")));
								wd_refer1.setValeur(WDAPIChaine.extraitChaine(wd_refer,1,new WDChaine("-")).opPlus("-").opPlus(WDAPIChaine.extraitChaine(wd_refer,2,new WDChaine("-"))));
								wd_ref5.setValeur(WDAPIChaine.remplace(wd_refer,wd_refer1.opPlus("-"),new WDChaine("")));
								wd_refer1.setValeur(WDAPIChaine.remplace(wd_refer1,new WDChaine("\u0004"),new WDChaine("")));
								if (wd_ref5.opEgal("\u0004") == true) {
									wd_ref5.setValeur("");
								}
								if (WDAPIChaine.position(WDAPIChaine.majuscule(wd_jdes),WDAPIChaine.majuscule(GWDPGH_HQVIS.vWD_rech_filtre)).opSup(0) == true) {
									WDAPIListe.listeAjoute(mWD_bilder,wd_nf.getString());
								}
							}
						}
					}
					WDAPIDivers.sablier(false);
					wd_nf.setValeur(WDAPIFichier.fRep(""));
				}
				wd_nf.setValeur(WDAPIFichier.fRep(mWD_REP.opPlus("\\*.png").getString()));
				while (wd_nf.opDiff("") == true) {
					wd_vNbTrouve.opInc();
					WDAPIDivers.sablier(true);
					if (GWDPGH_HQVIS.vWD_rech_filtre.opEgal("") == true) {
						WDAPITable.tableAjoute(new WDChaine("liste"),wd_nf.getString());
						WDAPIListe.listeAjoute(mWD_bilder,wd_nf.getString());
					} else {
						if (WDAPIMem.memExiste("filtre").getBoolean() == false) {
							wd_hfic.setValeur(WDAPIFichier.fOuvre(mWD_REP.opPlus(wd_nf).getString(),1));
							if (wd_hfic.opSup(0) == true) {
								if (WDAPIFichier.fTaille(mWD_REP.opPlus(wd_nf).getString()).opSup(32000) == true) {
									wd_Lidebloc.setValeur(32000);
								} else {
									wd_Lidebloc.setValeur(WDAPIFichier.fTaille(mWD_REP.opPlus(wd_nf).getString()));
								}
								wd_vTot.setValeur(WDAPIFichier.fLit(wd_hfic.getInt(),wd_Lidebloc.getInt()));
								wd_vTot.setValeur(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(wd_vTot,2,new WDChaine("GHDESC>")),1,new WDChaine("<GHDESC")));
								if (WDAPIChaine.position(WDAPIChaine.majuscule(wd_vTot),WDAPIChaine.majuscule(GWDPGH_HQVIS.vWD_rech_filtre)).opSup(0) == true) {
									WDAPIListe.listeAjoute(mWD_bilder,wd_nf.getString());
								}
								WDAPIFichier.fFerme(wd_hfic.getInt());
							}
						} else {
							if (WDAPIMem.memRecherche("filtre",wd_nf).opDiff("") == true) {
								wd_jdes.setValeur(WDAPIMem.memRecherche("filtre",wd_nf));
								wd_refer.setValeur(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(wd_jdes,2,new WDChaine("[ref:")),1,new WDChaine("]")));
								wd_refer1.setValeur(WDAPIChaine.extraitChaine(wd_refer,1,new WDChaine("-")).opPlus("-").opPlus(WDAPIChaine.extraitChaine(wd_refer,2,new WDChaine("-"))));
								wd_ref5.setValeur(WDAPIChaine.remplace(wd_refer,wd_refer1.opPlus("-"),new WDChaine("")));
								wd_refer1.setValeur(WDAPIChaine.remplace(wd_refer1,new WDChaine("\u0004"),new WDChaine("")));
								if (wd_ref5.opEgal("\u0004") == true) {
									wd_ref5.setValeur("");
								}
								if (WDAPIChaine.position(WDAPIChaine.majuscule(wd_jdes),WDAPIChaine.majuscule(GWDPGH_HQVIS.vWD_rech_filtre)).opSup(0) == true) {
									WDAPIListe.listeAjoute(mWD_bilder,wd_nf.getString());
								}
							}
						}
					}
					WDAPIDivers.sablier(false);
					wd_nf.setValeur(WDAPIFichier.fRep(""));
				}
				if (GWDPGH_HQVIS.vWD_rech_filtre.opDiff("") == true) {
					if (GWDPGH_HQVIS.vWD_rech_filtre.opEgal(" ") == true) {
						WDAPIFenetre.titreEnCours(new WDChaine("QuickIdent ").opPlus(WDChaineMultilangue.getString("Trier", "Sortieren", "", "", "")).getString());
					} else {
						WDAPIFenetre.titreEnCours(new WDChaine("QuickIdent ").opPlus(GWDPGH_HQVIS.vWD_rech_filtre).getString());
					}
				} else {
					WDAPIFenetre.titreEnCours("QuickIdent");
				}
			}
			if (GWDPGH_HQVIS.vWD_rech_filtre.opDiff("") == true) {
				mWD_T_PERS.setEtat(0);
				mWD_T_PERS.setVisible(true);
				mWD_INDEX.setEtat(0);
				mWD_INDEX.setVisible(true);
				mWD_ALLES.setEtat(0);
				mWD_ALLES.setVisible(true);
				WDAPIListe.listeSelectPlus(new WDChaine("T_PERS"),new int[]{WDAPIListe.listeCherche(new WDChaine("T_PERS"),GWDPGH_HQVIS.vWD_rech_filtre.getString()).getInt()});
				WDAPIListe.listeSelectPlus(new WDChaine("index"),new int[]{WDAPIListe.listeCherche(new WDChaine("index"),GWDPGH_HQVIS.vWD_rech_filtre.getString()).getInt()});
				mWD_VALID_1.setVisible(true);
			} else {
				mWD_T_PERS.setVisible(true);
				mWD_INDEX.setVisible(true);
				mWD_ALLES.setVisible(true);
				mWD_VALID_1.setVisible(true);
				if (mWD_REP.opDiff("") == true) {
					mWD_VALID_1.setEtat(0);
				} else {
					mWD_VALID_1.setEtat(4);
				}
			}
			if (WDAPIListe.listeOccurrence(new WDChaine("bilder")).opSup(0) == true) {
				WDAPIListe.listeSelectPlus(new WDChaine("bilder"),new int[]{1});
				mWD_VALID_1.setVisible(true);
				fWD_affiche_image_java(mWD_bilder.get(mWD_bilder));
			} else {
				mWD_IMPRIME.setEtat(4);
				mWD_IMPRIME.setVisible(true);
				mWD_MAIL.setEtat(4);
				mWD_MAIL.setVisible(true);
				mWD_COPIER_IMAGE.setEtat(4);
				mWD_COPIER_IMAGE.setVisible(true);
				mWD_COPIER_DESC.setEtat(4);
				mWD_COPIER_DESC.setVisible(true);
				mWD_DIAPO_I.setEtat(4);
				mWD_DIAPO_I.setVisible(true);
				mWD_DIAPO_L.setEtat(4);
				mWD_DIAPO_L.setVisible(true);
				mWD_SANSNOM.setEtat(4);
				mWD_SANSNOM.setVisible(true);
				mWD_IMPRIME_1.setEtat(4);
				mWD_IMPRIME_1.setVisible(true);
			}
		}
		public void activerEcoute()	{
			activerEcouteurClic();
		}
	}

	class GWDREP extends WDChampSaisieSimple	{
		public void initialiserObjet()	{
			super.initialiserObjet();
			setFenetre(GWDFviewer.this.getWDFenetreThis());
			setRectLibelle(0,2,35,19);
			setRectCompPrincipal(35,2,428,19);
			setQuid(5500785567347502107L);
			setChecksum("-1951488257");
			setNom("REP");
			setType(20001);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("&Rep.", "&Verz."));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setDndCible(0);
			setDndSource(0);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaine(WDChaineMultilangue.getString("0", "0")));
			setTaille(160);
			setNavigable(true);
			setEtatInitial(1);
			setPositionInitiale(0,2);
			setTailleInitiale(463,23);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(0);
			setClicDroit("");
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setNumTab(3);
			setAltitude(6);
			setTauxAncrage(1000,1000,1000,1000);
			setEllipse(0);
			setIndication("");
			setBoutonCalendrier(false);
			setModeAscenseur(2,2);
			setDefilementHorizontal(true);
			setDefilementVertical(false);
			setSaisieObligatoire(false);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(false);
			setNullSiVide(false);
			setPersistant(false);
			setPresenceLibelle(true);
			setStyleLibelle(-167772160,creerPolice("MS Sans Serif",-10.0,0),4);
			setCadreExterieur(1,-1,0,0,4,4);
			setCadreInterne(11,-1,-251658240,-218103808,4,4);
			setStyleAscenseur(14,-159383552,-234881024,-234881024,-218103808,4,4);
			setStyleSaisie(-167772160,-192937984,creerPolice("MS Sans Serif",-10.0,0));
			activerEcoute();
		}
		public void activerEcoute()	{
		}
	}
}
