import fr.pcsoft.wdjava.api.WDOBJ.WDAPIBitmap;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDListe;

public class GWDFviewer extends WDFenetre
{
	public GWDREP mWD_REP;
	public GWDimage mWD_IMAGE;
	class GWDimage extends WDImage
	{

		/**
		 * Initialisation de l'objet {@link GWDFviewer#GWDimage}.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFviewer.this.getWDFenetreThis());
						setQuid(5500785567894072347l);
			setChecksum("-1404915281");
			setNom("IMAGE");
			setType(8);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuel(mWD_MenuContextuel1);
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris("C:\\Mes Projets\\GH_HQVIS\\LOUPE.CUR");
			setEtatInitial(0);
			setPositionInitiale(225, 25);
			setTailleInitiale(740, 497);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(7);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setLettreAppel(65535);
			setPositionImage(6);
			setZoneClicage(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0, 0), 0);
			setCadreExterieur(2, -1, 16777215, 16777215, 4, 4);
			activerEcoute();
		}



		public void activerEcoute()
		{
		}
	}
	public GWDDESC mWD_DESC;
	class GWDDESC extends WDChampSaisieMultiLigne
	{

		public void init()
		{
			super.init();
			setHauteur(WDAPIFenetre.fenIntHaut(new WDChaine("viewer")).opMoins(getLigne()).opMoins(20).getInt());
		}

		/**
		 * Initialisation de l'objet {@link GWDFviewer#GWDDESC}.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFviewer.this.getWDFenetreThis());
						setRectLibelle(0, 2, 6, 187);
			setRectCompPrincipal(6, 2, 740, 187);
			setQuid(5500785566796999707l);
			setChecksum("1792984497");
			setNom("DESC");
			setType(20001);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setDndCible(0);
			setDndSource(0);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaine(WDChaineMultilangue.getString("0", "0")));
			setTaille(5000);
			setNavigable(true);
			setEtatInitial(1);
			setPositionInitiale(218, 524);
			setTailleInitiale(746, 191);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(0);
			setClicDroit("");
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setNumTab(5);
			setAltitude(8);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setIndication("");
			setBoutonCalendrier(false);
			setModeAscenseur(2, 0);
			setDefilementHorizontal(false);
					    setDefilementVertical(true);
			setSaisieObligatoire(false);
			setEffacementAutomatique(false);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(false);
			setNullSiVide(false);
			setPersistant(false);
			setPresenceLibelle(true);
			setStyleLibelle(-167772160, creerPolice("MS Sans Serif", -10.0, 0), 4);
			setCadreExterieur(1, -1, 0, 0, 4, 4);
			setCadreInterne(11, -1, -251658240, -218103808, 4, 4);
			setStyleAscenseur(14, -159383552, -234881024, -234881024, -218103808, 4, 4);
			setStyleSaisie(-167772160, -192937984, creerPolice("MS Sans Serif", -10.0, 0));
			activerEcoute();
		}



		public void activerEcoute()
		{
		}
	}
	public GWDL_PERS mWD_L_PERS;
	class GWDL_PERS extends WDListe
	{

		public void init()
		{
			super.init();
			setHauteur(WDAPIFenetre.fenIntHaut(new WDChaine("viewer")).opMoins(getLigne()).opMoins(27).getInt());
		}

		/**
		 * Initialisation de l'objet {@link GWDFviewer#GWDL_PERS}.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFviewer.this.getWDFenetreThis());
						setRectLibelle(0, 0, 187, 13);
			setRectCompPrincipal(0, 13, 187, 167);
			setQuid(5500785567486110747l);
			setChecksum("-1812877337");
			setNom("L_PERS");
			setType(7);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setDndCible(0);
			setDndSource(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(4, 528);
			setTailleInitiale(187, 180);
			setValeurInitiale("");
			setPlan(0);
			setClicDroit("");
			setDoubleClic("");
			setCadrageHorizontal(0);
			setAncrage(0);
			setContenuInitial(WDChaineMultilangue.getString("", ""));
			setTriee(false);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setNumTab(6);
			setAltitude(9);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNombreColonne(1);
			setMultiSelection(false);
					    setModeAscenseur(1, 1);
			setLettreAppel(65535);
			setRetourneValeurProgrammation(false);
			setPersistant(false);
			setPresenceLibelle(true);
			setStyleLibelle(-167772160, creerPolice("MS Sans Serif", -10.0, 0), 0);
			setCadreExterieur(1, -1, 0, 0, 4, 4);
			setCadreInterne(2, -1, -167772160, -167772160, 4, 4);
			setStyleAscenseur(14, -159383552, -234881024, -234881024, -218103808, 4, 4);
			setStyleElement(-167772160, -192937984, creerPolice("MS Sans Serif", -10.0, 0), 0x0f);
			setStyleSelection(-176160768, -184549376, creerPolice("MS Sans Serif", -10.0, 0));
			activerEcoute();
		}



		public void activerEcoute()
		{
		}
	}
	public GWDT_PERS mWD_T_PERS;
	public GWDbilder mWD_bilder;
	public GWDJauge1 mWD_Jauge1;
	public GWDplus_pers1 mWD_plus_pers1;
	public GWDMMenuContextuel1 mWD_MenuContextuel1;

	class GWDCLICAGE1 extends WDImage
	{

		/**
		 * Initialisation de l'objet {@link GWDFviewer#GWDCLICAGE1}.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFviewer.this.getWDFenetreThis());
			setQuid(5500785566483999771l);
			setChecksum("1479979439");
			setNom("CLICAGE1");
			setType(30001);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(31000);
			setEtatInitial(0);
			setPositionInitiale(227, 26);
			setTailleInitiale(100, 100);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(10);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setLettreAppel(65535);
			setPositionImage(2);
			setZoneClicage(true);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0, 0), 0);
			setCadreExterieur(1, -1, 0, 0, 4, 4);
			activerEcoute();
		}

		/**
		 * Description de la procédure mémorisée clicSurBoutonGauche pour
		 * l'objet: GWDCLICAGE1
		 */
		public void clicSurBoutonGauche(
				)
		{
			super.clicSurBoutonGauche();
			WDObjet wd_x_clic = new WDEntier();
			WDObjet wd_y_clic = new WDEntier();
			WDObjet wd_infosbitmap = new WDChaine();
			WDObjet wd_image_x = new WDEntier();
			WDObjet wd_image_y = new WDEntier();
			WDObjet wd_ratio_x = new WDReel();
			WDObjet wd_ratio_y = new WDReel();
			WDObjet wd_pers = new WDChaine();
			WDObjet wd_pers_desc = new WDChaine();
			WDObjet wd_desc_suite = new WDChaine();
			WDObjet wd_desc_suite1 = new WDChaine();
			WDObjet wd_redim_y = new WDReel();
			WDObjet wd_pers_loc_sep = new WDChaine();
			WDObjet wd_pers_pos = new WDEntier();
			WDObjet wd_pers_loc = new WDChaine();
			WDObjet wd_ox1 = new WDEntier();
			WDObjet wd_oy1 = new WDEntier();
			WDObjet wd_comm_loc_sep = new WDChaine();
			WDObjet wd_ox3 = new WDEntier();
			WDObjet wd_oy3 = new WDEntier();
			WDObjet wd_ox4 = new WDEntier();
			WDObjet wd_oy4 = new WDEntier();

			wd_x_clic.setValeur(WDAPIDivers.sourisPosX());
			wd_y_clic.setValeur(WDAPIDivers.sourisPosY());
			wd_infosbitmap.setValeur(WDAPIBitmap.infoBitmap((mWD_REP
					.opPlus(mWD_bilder.get(mWD_bilder))).getString()));
			wd_image_x.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(
					wd_infosbitmap, 2)));
			wd_image_y.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(
					wd_infosbitmap, 3)));
			wd_ratio_x.setValeur(wd_image_x.opDiv(mWD_IMAGE.getLargeur()));
			wd_ratio_y.setValeur(wd_image_y.opDiv(mWD_IMAGE.getHauteur()));
			// Occurrence de L_PERS = n° du personnage =  nombre trouvés + 1
			if (WDAPIVM.enModeJava().opEgal(false)) {
			}
			if (WDAPIListe.listeOccurrence(mWD_L_PERS).opSup(0)) {
				WDAPIListe.listeSelectPlus(mWD_L_PERS, (new int[] {WDAPIListe.listeOccurrence(mWD_L_PERS).getInt()}));
			}

			WDAPIListe.listeAjoute(mWD_L_PERS, WDAPINum.numeriqueVersChaine(
					WDAPIListe.listeOccurrence(mWD_L_PERS).opPlus(1)).getString());
			WDAPIListe.listeSelectPlus(mWD_L_PERS, (new int[] {WDAPIListe.listeOccurrence(mWD_L_PERS).getInt()}));
// demande le nom du personnage en cours
			wd_pers.setValeur(WDAPIFenetre.ouvre(GWDPGH_HQVIS.ms_Project.mWD_N_pers));
				WDAPIListe.listeModifie(mWD_L_PERS, WDAPINum.numeriqueVersChaine(
						WDAPIListe.listeOccurrence(mWD_L_PERS)).opPlus(" ").opPlus(
								wd_pers).getString());
			if (GWDPGH_HQVIS.vWD_rech_filtre.opDiff("")
						&& WDAPIListe.listeCherche(mWD_T_PERS, wd_pers.getString()).opInf(
								1)) {
					WDAPIListe.listeAjoute(mWD_T_PERS, wd_pers.getString());
			}
			if (WDAPIChaine.position(mWD_DESC, new WDChaine("GenHisto")).opInf(
					1)) {
// si on voit L-PERS trouve en occurrence 1, ok , sinon la ligne entete L-PERS n'existe pas
				if (WDAPIChaine.position(mWD_DESC, new WDChaine("L-PERS")).opInf(1)) {
					// Ligne entêtes L-PERS
					mWD_DESC.setValeur(mWD_DESC.opPlus("\r\n").opPlus("L-PERS").opPlus(
							"\r\n"));
				}
			} else {
				// Description contenant GenHisto : remplacée par l'entête L-PERS
				mWD_DESC.setValeur("L-PERS\r\n");
			}
			// découpe la description autour de l'entête L-PERS
			wd_pers_desc.setValeur(WDAPIChaine.extraitChaine(mWD_DESC, 1,
								new WDChaine("L-PERS\r\n")));
			wd_desc_suite.setValeur(WDAPIChaine.extraitChaine(WDAPIChaine
						.extraitChaine(mWD_DESC, 2, new WDChaine("L-PERS\r\n")), 1,
						new WDChaine("\r\n")));
			wd_desc_suite1.setValeur(WDAPIChaine.extraitChaine(WDAPIChaine
							.extraitChaine(mWD_DESC, 2, new WDChaine("L-PERS\r\n")),
							2, new WDChaine("\r\n")));
			// ajoute le personnage : numéro, position x, y et nom
			wd_desc_suite.setValeur(wd_desc_suite
						.opPlus(" ")
						.opPlus(
								WDAPINum.numeriqueVersChaine(WDAPIListe
										.listeOccurrence(mWD_L_PERS)))
						.opPlus(", ")
						.opPlus(
								WDAPINum.numeriqueVersChaine(wd_x_clic.opMult(
										wd_ratio_x), "d"))
						.opPlus(", ")
						.opPlus(
								WDAPINum.numeriqueVersChaine(wd_y_clic.opMult(
										wd_ratio_y), "d"))
						.opPlus(
								":  ")
						.opPlus(wd_pers)
						.opPlus(";"));
			wd_desc_suite
					.setValeur((WDAPIChaine.remplace(wd_desc_suite, new WDChaine(
							" ...."), new WDChaine("...."))));
			GWDPGH_HQVIS.vWD_gspers_encours
					.setValeur(new WDChaine(" ")
							.opPlus(
									WDAPINum.numeriqueVersChaine(WDAPIListe
											.listeOccurrence(mWD_L_PERS)))
							.opPlus(", ")
							.opPlus(
									WDAPINum.numeriqueVersChaine(wd_x_clic
											.opMult(wd_ratio_x), "d"))
							.opPlus(", ")
							.opPlus(
									WDAPINum.numeriqueVersChaine(wd_y_clic
											.opMult(wd_ratio_y), "d"))
							.opPlus(
									":  ")
							.opPlus(wd_pers)
							.opPlus(";"));
			GWDPGH_HQVIS.vWD_gspers_encours
					.setValeur(WDAPIChaine.remplace(
							GWDPGH_HQVIS.vWD_gspers_encours, new WDChaine(
									" ...."), new WDChaine("....")));
			// reconstruit la description avec la ligne L-PERS mise à jour
			mWD_DESC
					.setValeur(WDAPIChaine
							.extraitChaine(mWD_DESC, 1, new WDChaine("L-PERS\r\n"))
							.opPlus("L-PERS")
							.opPlus("\r\n")
							.opPlus(wd_desc_suite)
							.opPlus("\r\n")
							.opPlus(
									WDAPIChaine.remplace(wd_desc_suite1,
											new WDChaine("\u0004"), new WDChaine(
													""))));
			wd_infosbitmap.setValeur(WDAPIBitmap.infoBitmap((mWD_REP
					.opPlus(mWD_bilder.get(mWD_bilder))).getString()));
			mWD_IMAGE.setValeur(mWD_REP.opPlus(mWD_bilder.get(mWD_bilder)));
			wd_image_x.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(
					wd_infosbitmap, 2)));
			wd_image_y.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(
					wd_infosbitmap, 3)));
			wd_ratio_x.setValeur(wd_image_x.opDiv(WDAPIFenetre.fenIntLarg(
					new WDChaine("viewer")).opMoins(250)));
			wd_ratio_y.setValeur(wd_image_y.opDiv(WDAPIFenetre.fenIntHaut(
					new WDChaine("viewer")).opMoins(200)));
			if (wd_ratio_x.opInf(wd_ratio_y)) {
				wd_redim_y.setValeur(wd_ratio_y);
			} else {
				wd_redim_y.setValeur(wd_ratio_x);
			}
			if (wd_redim_y.opInf(1)) {
				// met l'affichage dans le cas de la taille d'origine
				wd_redim_y.setValeur(1);
			}
			WDAPIDessin.dFinDessin(new WDChaine("image"));

			WDAPIDessin.dDebutDessin(new WDChaine("image"));
			// marque les repères des personnages
			if (WDAPIChaine.position(mWD_DESC, new WDChaine("L-PERS")).opSup(0)) {
				WDAPIDessin.dDebutDessin(new WDChaine("image"));
				wd_pers_loc_sep
						.setValeur(WDAPIChaine.extraitChaine(mWD_DESC, 2, new WDChaine(
								"L-PERS\r\n")));
				wd_pers_pos.setValeur(1);
				wd_pers_loc.setValeur(WDAPIChaine.extraitChaine(wd_pers_loc_sep,
						wd_pers_pos.getInt(), new WDChaine(";")));
				while (wd_pers_loc.opDiff(" \r\n") & wd_pers_loc.opDiff("\u0004") 	& (wd_pers_loc.opDiff("\r\n"))) {
					wd_ox1.setValeur(WDAPIChaine.val(
									WDAPIChaine.extraitChaine(wd_pers_loc, 2, new WDChaine(",")))
							.opDiv(wd_redim_y));
					wd_oy1.setValeur(WDAPIChaine.val(
									WDAPIChaine.extraitChaine(wd_pers_loc, 3, new WDChaine(",")))
							.opDiv(wd_redim_y));
					WDAPIDessin.dRectangle(wd_ox1.opMoins(4).getInt(), wd_oy1.opMoins(7).getInt(),
							wd_ox1.opPlus(12).getInt(), wd_oy1.opPlus(9).getInt(), 16777215,
							16777215);
					WDAPIDessin.dTexte(wd_ox1.opMoins(6).getInt(), wd_oy1.opMoins(6).getInt(),
							(WDAPIChaine.extraitChaine(wd_pers_loc, 1,
									new WDChaine(","))).getString(),
							0);
					wd_pers_pos.opInc();
					wd_pers_loc.setValeur(WDAPIChaine.extraitChaine(wd_pers_loc_sep,
							wd_pers_pos.getInt(), new WDChaine(";")));
				}
			}
			else	WDAPIDessin.dFinDessin(new WDChaine("image"));
			// marque les commentaires (L-COMM)
			if (WDAPIChaine.position(mWD_DESC, new WDChaine("L-COMM")).opSup(0)) {
				WDAPIDessin.dDebutDessin(new WDChaine("image"));
				wd_pers_loc_sep
						.setValeur(WDAPIChaine
								.extraitChaine(WDAPIChaine.extraitChaine(mWD_DESC, 2,
										new WDChaine("L-COMM\r\n")), 1, new WDChaine(
										"L-PERS\r\n")));
				wd_pers_pos.setValeur(1);
				wd_comm_loc_sep.setValeur(WDAPIChaine.extraitChaine(wd_pers_loc_sep,
						wd_pers_pos.getInt(), new WDChaine(";")));
				while (wd_comm_loc_sep.opDiff("; \r\n")
						& wd_comm_loc_sep.opDiff("\u0004")
						& (wd_comm_loc_sep.opDiff(" \r\n\r\n\r\n"))) {
					wd_ox3.setValeur(WDAPIChaine.val(
									WDAPIChaine.extraitChaine(wd_comm_loc_sep, 2,
											new WDChaine(","))).opDiv(wd_redim_y));
					wd_oy3.setValeur(WDAPIChaine.val(
									WDAPIChaine.extraitChaine(wd_comm_loc_sep, 3,
											new WDChaine(","))).opDiv(wd_redim_y));
					wd_ox4.setValeur(WDAPIChaine.val(
									WDAPIChaine.extraitChaine(wd_comm_loc_sep, 4,
											new WDChaine(","))).opDiv(wd_redim_y));
					wd_oy4.setValeur(WDAPIChaine.val(
									WDAPIChaine.extraitChaine(wd_comm_loc_sep, 5,
											new WDChaine(","))).opDiv(wd_redim_y));
					WDAPIDessin.dCercle(wd_ox3.getInt(), wd_oy3.getInt(), wd_ox4.getInt(),
							wd_oy4.getInt(), -1, 255);
					WDAPIDessin.dRectangle(wd_ox3.opPlus(wd_ox4).opDiv(2).getInt(),
							wd_oy3.opPlus(1).getInt(), wd_ox3.opPlus(wd_ox4).opDiv(2)
									.opPlus(18).getInt(), wd_oy3.opPlus(15).getInt(), 16777215,
							16777215);
					WDAPIDessin.dTexte(wd_ox3.opPlus(wd_ox4).opDiv(2).getInt(),
							wd_oy3.getInt(), (WDAPIChaine.extraitChaine(
									wd_comm_loc_sep, 1, new WDChaine(","))).getString(),
							255);
				wd_pers_pos.opInc();
					wd_comm_loc_sep.setValeur(WDAPIChaine.extraitChaine(wd_pers_loc_sep,
							wd_pers_pos.getInt(), new WDChaine(";")));
				}
			}
			WDAPIDivers.message("");
			mWD_Jauge1.setValeur(0);
			fWD_exec_exiftool();
			mWD_plus_pers1.setEtat(0);
		}



		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}


}
