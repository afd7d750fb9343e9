import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDInterrupteur;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDOnglet;
import fr.pcsoft.wdjava.framework.ihm.WDVoletOnglet;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

//==============================================================================================================================================================

public class GWDFfenPrincipale extends WDFenetre
{
	/**
	 * Onglets de la fenetre.
	 */
	public GWDoglParametres mWD_oglParametres;

	/**
	 * Objets graphiques de la fenetre.
	 */
	public WDGroupe mWD_grpPanier;

	/**
	 * Informations globales de la fenetre.
	 */
	public WDObjet vWD_gf_strConf /* gf_strConf */ = null;

	//-----------------------------------------------------------------------------------------------------------------------------------------------------
	static class GWDoglParametres extends WDOnglet
	{

		static class GWDoglParametres_Volet5 extends WDVoletOnglet
		{
			private final GWDoglParametres ongletParametres;

			GWDoglParametres_Volet5(GWDoglParametres _ongletParametres)
			{
				ongletParametres = _ongletParametres;
			}


			/**
			 * Each child is initialised before it is registered with the pane. The name given to
			 * ajouterFils matches the one each control passes to setNom, including "Libellé4" with
			 * its accent, so renaming a control means changing both places. Every field read here
			 * must already be constructed by the tab, or this throws a NullPointerException.
			 */
			public void initialiserSousObjets()
			{
				ongletParametres.mWD_libGrpPanierGeneral.initialiserObjet();
				ajouterFils("libGrpPanierGeneral", ongletParametres.mWD_libGrpPanierGeneral); 
				ongletParametres.mWD_intActiverPanier.initialiserObjet();
				ajouterFils("intActiverPanier", ongletParametres.mWD_intActiverPanier); 
				ongletParametres.mWD_saiPanierCapaMax.initialiserObjet();
				ajouterFils("saiPanierCapaMax", ongletParametres.mWD_saiPanierCapaMax); 
				ongletParametres.mWD_saiPanierPoidsMax.initialiserObjet();
				ajouterFils("saiPanierPoidsMax", ongletParametres.mWD_saiPanierPoidsMax); 
				ongletParametres.mWD_saiPanierNomArchive.initialiserObjet();
				ajouterFils("saiPanierNomArchive", ongletParametres.mWD_saiPanierNomArchive); 
				ongletParametres.mWD_Libelle4.initialiserObjet();
				ajouterFils("Libellé4", ongletParametres.mWD_Libelle4); 
				ongletParametres.mWD_libGrpPanierAvance.initialiserObjet();
				ajouterFils("libGrpPanierAvance", ongletParametres.mWD_libGrpPanierAvance); 
				ongletParametres.mWD_intNoReadFile.initialiserObjet();
				ajouterFils("intNoReadFile", ongletParametres.mWD_intNoReadFile); 
				ongletParametres.mWD_libFondAideJS1.initialiserObjet();
				ajouterFils("libFondAideJS1", ongletParametres.mWD_libFondAideJS1); 
				ongletParametres.mWD_libAideJS1.initialiserObjet();
				ajouterFils("libAideJS1", ongletParametres.mWD_libAideJS1); 
				ongletParametres.mWD_imgAideDonneesJS1.initialiserObjet();
				ajouterFils("imgAideDonneesJS1", ongletParametres.mWD_imgAideDonneesJS1); 
			}


			/**
			 * Base initialisation runs first, then the pane's own window, tab and caption are set.
			 * Children are attached last, so they join a pane that is already configured.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(ongletParametres.fenetreParente.getWDFenetreThis());
				setOnglet(ongletParametres.fenetreParente.mWD_oglParametres);
				setQuid(2871282471827701752l);
				setType(0);
				setLibelle("Panier");
				setEtatInitial(0);
				setVisibleInitial(true);
				setLettreAppel(0);

				initialiserSousObjets();
			}
		} // Fin de la classe Volet


		static class GWDsaiPanierNomArchive extends WDChampSaisieSimple
		{
			private final GWDoglParametres ongletParametres;

			GWDsaiPanierNomArchive(GWDoglParametres _ongletParametres)
			{
				ongletParametres = _ongletParametres;
			}


			/**
			 * Both listeners are enabled because this class overrides both sortieChamp and
			 * modification. The other labels and the image leave activerEcoute empty because they
			 * handle no events.
			 */
			public void activerEcoute()
			{
				activerEcouteurFocus();
				activerEcouteurModification();
			}


			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(ongletParametres.fenetreParente.getWDFenetreThis());
				setGroupe(ongletParametres.fenetreParente.mWD_grpPanier);
				// The caption occupies x 0 to 226 and the text area starts at internal x 226. With
				// a total width of 361, this leaves 361 - 226 = 135 pixels for typing.
				setRectLibelle(0, 2, 226, 18);
				setXInterne(226);
				setYInterne(2);
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2764513889706729619l);
				setChecksum("2063067871");
				setNom("saiPanierNomArchive");
				setType(20001);
				setBulle("");
				setLibelle("Nom à donner à l\'archive générée :");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTypeSaisie(0);
				setMasqueSaisie(new WDEntier(6));
				setTaille(0);
				setCouleur(0xF6000000);
				setCouleurFond(0xFFFFFF);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(31);
				setYInitial(193);
				setLargeurInitiale(361);
				setHauteurInitiale(22);
				setValeurInitiale("");
				setPlan(0);
				setClicDroit("");
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				// 0x7ffffff is 134217727, which in practice means no upper size limit. The other
				// controls use the same bound.
				setLargeurMax(0x7ffffff);
				setHauteurMax(0x7ffffff);
				setVisibleInitial(true);
				// Tab order 53 is followed by intNoReadFile at 54, so keyboard focus moves from
				// the archive name to the switch.
				setNumTab(53);
				setAltitude(5);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setAscenseurHorizontal(2);
				setAscenseurVertical(2);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(0xffff);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setPresenceLibelle(true);
				setStyleLibelle(0xF4000000, "Arial", -11, false, false, 262144);
				setCadreExterieur(1, 0xFFFFFFFF, 0xF1000000, 0xF3000000, 4, 4);
				setCadreInterne(2, 0xFFFFFFFF, 0x808080, 0, 4, 4);
				setStyleAscenseur(14, 0xF6800000, 0xF2000000, 0xF1000000, 0xF3000000, 4, 4);
				activerEcoute();
			}


			public void sortieChamp()
			{
				super.sortieChamp();
				((GWDCConfiguration)ongletParametres.fenetreParente.vWD_gf_strConf).mWD_ssPanierNomArchive.setValeur(
						WDAPIChaine.sansEspace(WDAPIChaine.sansAccent(WDAppelContexte.getContexte().getObjetEnCours())));
			}


			public void modification()
			{
				super.modification();
				((GWDCConfiguration)ongletParametres.fenetreParente.vWD_gf_strConf).mWD_ssPanierNomArchive.setValeur(
						WDAppelContexte.getContexte().getObjetEnCours());
			}
		} // Fin de la classe saiPanierNomArchive


		static class GWDLibelle4 extends WDLibelle
		{
			private final GWDoglParametres ongletParametres;

			GWDLibelle4(GWDoglParametres _ongletParametres)
			{
				ongletParametres = _ongletParametres;
			}


			public void activerEcoute()
			{
			}


			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(ongletParametres.fenetreParente.getWDFenetreThis());
				setGroupe(ongletParametres.fenetreParente.mWD_grpPanier);
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2764514937824680511l);
				setChecksum("-2085968057");
				setNom("Libellé4");
				setType(3);
				setBulle("");
				// This unit label sits at x 291, which is on the row of y 163, just above the
				// archive-name field at y 193.
				setLibelle("Mo");
				setNote("");
				setCurseurSouris(0);
				setCouleur(0xF4000000);
				setCouleurFond(0xFFFFFFFF);
				setEtatInitial(0);
				setXInitial(291);
				setYInitial(163);
				setLargeurInitiale(18);
				setHauteurInitiale(22);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(0x7ffffff);
				setHauteurMax(0x7ffffff);
				setVisibleInitial(true);
				setAltitude(6);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(0xFFFFFFFF);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(true);
				setStyleLibelle(0xF4000000, "Arial", -11, false, false, 196864);
				setCadreExterieur(1, 0xFFFFFFFF, 0xF1000000, 0xF3000000, 4, 4);
				activerEcoute();
			}
		} // Fin de la classe Libellé4


		static class GWDlibGrpPanierAvance extends WDLibelle
		{
			private final GWDoglParametres ongletParametres;

			GWDlibGrpPanierAvance(GWDoglParametres _ongletParametres)
			{
				ongletParametres = _ongletParametres;
			}


			public void activerEcoute()
			{
			}


			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(ongletParametres.fenetreParente.getWDFenetreThis());
				setGroupe(ongletParametres.fenetreParente.mWD_grpPanier);
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2764515174106001906l);
				setChecksum("-2027847887");
				setNom("libGrpPanierAvance");
				setType(3);
				setBulle("");
				setLibelle("Avancé");
				setNote("");
				setCurseurSouris(0);
				setCouleur(0xF4000000);
				setCouleurFond(0xFFFFFFFF);
				setEtatInitial(0);
				// This frame spans x 421 to 764 and y 112 to 239. It encloses the switch and the
				// help block below it, which all stay inside that rectangle.
				setXInitial(421);
				setYInitial(112);
				setLargeurInitiale(343);
				setHauteurInitiale(127);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(0x7ffffff);
				setHauteurMax(0x7ffffff);
				setVisibleInitial(true);
				setAltitude(7);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(0xFFFFFFFF);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(true);
				setStyleLibelle(0xF4000000, "Arial", -11, false, false, 131072);
				setCadreExterieur(23, 0xFFFFFFFF, 0x808080, 0, 4, 4);
				activerEcoute();
			}
		} // Fin de la classe libGrpPanierAvance


		static class GWDintNoReadFile extends WDInterrupteur
		{
			private final GWDoglParametres ongletParametres;

			GWDintNoReadFile(GWDoglParametres _ongletParametres)
			{
				ongletParametres = _ongletParametres;
			}


			public void activerEcoute()
			{
				activerEcouteurModification();
			}


			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(ongletParametres.fenetreParente.getWDFenetreThis());
				setGroupe(ongletParametres.fenetreParente.mWD_grpPanier);
				setNouvellePolice("MS Shell Dlg", 8.25, false, false);
				setQuid(2764515500551183167l);
				setChecksum("-2000180134");
				setNom("intNoReadFile");
				setType(5);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setCouleur(0xF4000000);
				setCouleurFond(0xFFFFFFFF);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(428);
				setYInitial(133);
				setLargeurInitiale(329);
				setHauteurInitiale(23);
				// "0" starts the switch unchecked, so readfile stays in use until the user ticks
				// the option.
				setValeurInitiale("0");
				setPlan(0);
				setClicDroit("");
				setAncrage(0);
				setImage("");
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(0x7ffffff);
				setHauteurMax(0x7ffffff);
				setVisibleInitial(true);
				setNumTab(54);
				setAltitude(8);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				// A single option on one column makes this switch a lone checkbox. Its own caption
				// is hidden by setPresenceLibelle(false), so the option text is the only visible
				// label.
				ajouterOption("Ne pas utiliser \"readfile\"");
				setNombreColonne(1);
				setLettreAppel(0xffff);
				setPersistant(false);
				setPresenceLibelle(false);
				setStyleLibelle(0xF4000000, "Arial", -11, false, false, 131072);
				setCadreExterieur(1, 0xFFFFFFFF, 0xF3000000, 0xF3800000, 4, 4);
				setCadreInterne(1, 0xFFFFFFFF, 0xF1000000, 0xF3000000, 4, 4);
				setStyleCoche(15, 0xF4000000, 0xF4800000, 0xF1000000, 0xF3000000);
				activerEcoute();
			}

			public void modification()
			{
				super.modification();
				((GWDCConfiguration)ongletParametres.fenetreParente.vWD_gf_strConf).mWD_sbPanierNoReadFile.setValeur(
						WDAppelContexte.getContexte().getObjetEnCours().getBoolean() ? new WDChaine("true") : new WDChaine("false"));
			}
		} // Fin de la classe intNoReadFile


		static class GWDlibFondAideJS1 extends WDLibelle
		{
			private final GWDoglParametres ongletParametres;

			GWDlibFondAideJS1(GWDoglParametres _ongletParametres)
			{
				ongletParametres = _ongletParametres;
			}


			public void activerEcoute()
			{
			}


			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(ongletParametres.fenetreParente.getWDFenetreThis());
				setGroupe(ongletParametres.fenetreParente.mWD_grpPanier);
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2764516664531368588l);
				setChecksum("-1956132570");
				setNom("libFondAideJS1");
				setType(3);
				setBulle("");
				setLibelle("");
				setNote("");
				setCurseurSouris(0);
				setCouleur(0xF4000000);
				setCouleurFond(0xE8FFFF);
				setEtatInitial(0);
				// This background runs from x 428 to 757 and y 162 to 232. The help text (x 459 to
				// 751, y 169 to 225) and the icon (x 435 to 453, y 169 to 187) both fall inside
				// it. Altitudes 9, 10 and 11 put the background first, then the text, then the
				// icon.
				setXInitial(428);
				setYInitial(162);
				setLargeurInitiale(329);
				setHauteurInitiale(70);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(0x7ffffff);
				setHauteurMax(0x7ffffff);
				setVisibleInitial(true);
				setAltitude(9);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(0xFFFFFFFF);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(false);
				setStyleLibelle(0xF4000000, "Arial", -11, false, false, 196608);
				setCadreExterieur(23, 0xE8FFFF, 0x808080, 0, 4, 4);
				activerEcoute();
			}
		} // Fin de la classe libFondAideJS1


		static class GWDlibAideJS1 extends WDLibelle
		{
			private final GWDoglParametres ongletParametres;

			GWDlibAideJS1(GWDoglParametres _ongletParametres)
			{
				ongletParametres = _ongletParametres;
			}


			public void activerEcoute()
			{
			}


			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(ongletParametres.fenetreParente.getWDFenetreThis());
				setGroupe(ongletParametres.fenetreParente.mWD_grpPanier);
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2764516664531106444l);
				setChecksum("-1956394714");
				setNom("libAideJS1");
				setType(3);
				setBulle("");
				setLibelle("Si les archives téléchargées supérieures à 10Mo sont corrompues, essayez d\'activer cette option.\r\nAttention : en l\'activant, le script consommera plus de temps d\'exécution (temps souvent limité à 30s par défaut).");
				setNote("");
				setCurseurSouris(0);
				setCouleur(0x808080);
				setCouleurFond(0xFFFFFFFF);
				setEtatInitial(0);
				// The text starts at x 459, which leaves room for the 18-pixel icon at x 435 to
				// its left with a 6-pixel gap.
				setXInitial(459);
				setYInitial(169);
				setLargeurInitiale(292);
				setHauteurInitiale(56);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(0x7ffffff);
				setHauteurMax(0x7ffffff);
				setVisibleInitial(true);
				setAltitude(10);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(0xFFFFFFFF);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(true);
				setStyleLibelle(0x808080, "Arial", -11, false, false, 196608);
				setCadreExterieur(1, 0xFFFFFFFF, 0xF1000000, 0xF3000000, 4, 4);
				activerEcoute();
			}
		} // Fin de la classe libAideJS1


		static class GWDimgAideDonneesJS1 extends WDImage
		{
			private final GWDoglParametres ongletParametres;

			GWDimgAideDonneesJS1(GWDoglParametres _ongletParametres)
			{
				ongletParametres = _ongletParametres;
			}


			public void activerEcoute()
			{
			}


			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(ongletParametres.fenetreParente.getWDFenetreThis());
				setGroupe(ongletParametres.fenetreParente.mWD_grpPanier);
				setNouvellePolice("", 0, false, false);
				setQuid(2764516664531237516l);
				setChecksum("-1956261362");
				setNom("imgAideDonneesJS1");
				setType(30001);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setCouleur(0xFF000000);
				setCouleurFond(0xFFFFFFFF);
				setEtatInitial(0);
				setXInitial(435);
				setYInitial(169);
				setLargeurInitiale(18);
				setHauteurInitiale(18);
				setValeurInitiale("D:\\Mes Documents\\Projets Windev\\Albumin\\Images\\fam\\information.png");
				setPlan(0);
				setClicDroit("");
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(0x7ffffff);
				setHauteurMax(0x7ffffff);
				setVisibleInitial(true);
				setAltitude(11);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTransparence(1);
				setLettreAppel(0);
				setPositionImage(0x50001);
				setZoneClicage(true);
				setSymetrie(0);
				setPresenceLibelle(false);
				setStyleLibelle(0, "MS Shell Dlg", -11, false, false, 0);
				setCadreExterieur(1, 0xFFFFFFFF, 0, 0, 4, 4);
				activerEcoute();
			}
		} // Fin de la classe imgAideDonneesJS1


		static class GWDlibGrpIntegration extends WDLibelle
		{
			private final GWDoglParametres ongletParametres;

			GWDlibGrpIntegration(GWDoglParametres _ongletParametres)
			{
				ongletParametres = _ongletParametres;
			}


			public void activerEcoute()
			{
			}


			public void initialiserObjet()
			{
				super.initialiserObjet();

				// Unlike the basket controls, this frame and libGrpCentre are not placed in
				// grpPanier. They belong to the window directly.
				setFenetre(ongletParametres.fenetreParente.getWDFenetreThis());
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2764517716826060817l);
				setChecksum("-1928427616");
				setNom("libGrpIntegration");
				setType(3);
				setBulle("");
				setLibelle("Intégration dans un site");
				setNote("");
				setCurseurSouris(0);
				setCouleur(0xF4000000);
				setCouleurFond(0xFFFFFFFF);
				setEtatInitial(0);
				// The two upper frames sit side by side on y 76. This one ends at x 376 and
				// libGrpCentre starts at x 394, which leaves an 18-pixel gap between them.
				setXInitial(24);
				setYInitial(76);
				setLargeurInitiale(352);
				setHauteurInitiale(109);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(0x7ffffff);
				setHauteurMax(0x7ffffff);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(0xFFFFFFFF);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(true);
				setStyleLibelle(0xF4000000, "Arial", -11, false, false, 131072);
				setCadreExterieur(23, 0xFFFFFFFF, 0x808080, 0, 4, 4);
				activerEcoute();
			}
		} // Fin de la classe libGrpIntegration


		static class GWDlibGrpCentre extends WDLibelle
		{
			private final GWDoglParametres ongletParametres;

			GWDlibGrpCentre(GWDoglParametres _ongletParametres)
			{
				ongletParametres = _ongletParametres;
			}


			public void activerEcoute()
			{
			}


			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(ongletParametres.fenetreParente.getWDFenetreThis());
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2764517746893984788l);
				setChecksum("-1925274710");
				setNom("libGrpCentre");
				setType(3);
				setBulle("");
				setLibelle("Centre de téléchargement");
				setNote("");
				setCurseurSouris(0);
				setCouleur(0xF4000000);
				setCouleurFond(0xFFFFFFFF);
				setEtatInitial(0);
				setXInitial(394);
				setYInitial(76);
				setLargeurInitiale(373);
				setHauteurInitiale(109);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(0x7ffffff);
				setHauteurMax(0x7ffffff);
				setVisibleInitial(true);
				setAltitude(2);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(0xFFFFFFFF);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(true);
				setStyleLibelle(0xF4000000, "Arial", -11, false, false, 131072);
				setCadreExterieur(23, 0xFFFFFFFF, 0x808080, 0, 4, 4);
				activerEcoute();
			}
		} // Fin de la classe libGrpCentre

		private final GWDFfenPrincipale fenetreParente;

		/**
		 * Objets graphiques de l'onglet.
		 */
		public GWDlibGrpPanierGeneral mWD_libGrpPanierGeneral;
		/**
		 * The pane reads these fields through its ongletParametres reference. They must be
		 * assigned before the pane's initialiserObjet runs.
		 */
		public GWDintActiverPanier mWD_intActiverPanier;
		public GWDsaiPanierCapaMax mWD_saiPanierCapaMax;
		public GWDsaiPanierPoidsMax mWD_saiPanierPoidsMax;
		public GWDsaiPanierNomArchive mWD_saiPanierNomArchive;
		public GWDLibelle4 mWD_Libelle4;
		public GWDlibGrpPanierAvance mWD_libGrpPanierAvance;
		public GWDintNoReadFile mWD_intNoReadFile;
		public GWDlibFondAideJS1 mWD_libFondAideJS1;
		public GWDlibAideJS1 mWD_libAideJS1;
		public GWDimgAideDonneesJS1 mWD_imgAideDonneesJS1;
	} // Fin de la classe Onglet
	// Fin de la classe oglParametres
	//-----------------------------------------------------------------------------------------------------------------------------------------------------

}
//==============================================================================================================================================================
