import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.v;

public class GWDFFEN_Info_Perso_Complement extends WDFenetre
{
	public WDGroupe mWD_GR_RAZ;

	/**
	 * A tab grouping the financial inputs. It holds three amount fields (Comptes Epargnes, Autres,
	 * and a read-only TOTAL), which feed SAIS_Compte_Total2, plus a comment field. The amount
	 * fields and the comment belong to group GR_RAZ.
	 */
	class GWDONG_SansNom1 extends WDOnglet
	{

		public GWDSAIS_Compte_Total_CO mWD_SAIS_Compte_Total_CO = new GWDSAIS_Compte_Total_CO();

		public GWDSAIS_Compte_Total2 mWD_SAIS_Compte_Total2 = new GWDSAIS_Compte_Total2();

		public GWDSAIS_Valeur_Mobi_Placement mWD_SAIS_Valeur_Mobi_Placement = new GWDSAIS_Valeur_Mobi_Placement();

		/**
		 * Multi-line comment field bound to EMPRUNTEUR.sCommentPFinanc. It is loaded in init and
		 * saved on exit.
		 */
		class GWDSAI_Comment_PFinanc extends WDChampSaisieMultiLigne
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// Attaches the field to the enclosing window instance. This must come right after
				// initialiserObjet, because the group and style setters that follow rely on it.
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 126, 107);
				super.setRectCompPrincipal(126, 2, 817, 107);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2389794233602094467L);
				super.setChecksum("-1119119114");
				super.setNom("SAI_Comment_PFinanc");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Commentaires P. Financ. :");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(101, 318);
				super.setTailleInitiale(950, 111);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.sCommentPFinanc");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(8);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(10);
				super.setModeAscenseur(2, 1);
				super.setDefilementHorizontal(false);
				super.setDefilementVertical(true);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(false);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png", new int[]{1,4,1,2,0,2,1,4,1}, new int[]{4,4,4,4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(16777215, 15461355, "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				activerEcoute();
				// Ends the setup. It comes after activerEcoute, so the listeners are in place
				// before the field is finalised.
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				v moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// Loads the stored comment from EMPRUNTEUR when the field starts. getInstance is
				// called first so that the shared vWD_EMPRUNTEUR exists before it is read.
				// checkType requires the value to be a GWDCST_Emprunteur.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sCommentPFinanc);
			}

			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				GWDPFox_Simulateur_Mac.getInstance();
				// Copies the edited text back into EMPRUNTEUR.sCommentPFinanc when focus leaves.
				// Edits are not saved while typing, because no modification listener is enabled
				// for this field.
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sCommentPFinanc.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				// Only the focus listener is active, so sortieChamp fires and modification does
				// not.
				super.activerEcouteurFocus();
			}

		}

		public GWDSAI_Comment_PFinanc mWD_SAI_Comment_PFinanc = new GWDSAI_Comment_PFinanc();

		/**
		 * Read-only subtotal of Autres, Comptes Epargnes and Valeur_Mobi_Placement, filled by the
		 * handlers of the input fields.
		 */
		class GWDSAIS_Compte_Total extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 156, 18);
				super.setRectCompPrincipal(156, 2, 155, 18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2378199754138046773L);
				super.setChecksum("-1621910955");
				super.setNom("SAIS_Compte_Total");
				// This field has no setLiaisonVariable and no init or exit handlers. Its value is
				// computed by the other fields and is never stored in EMPRUNTEUR.
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\nPar d\u00e9faut, valeur du pr\u00eat principal du plan de financement de l'onglet \"Projet Immobilier\".\r\nCette valeur est modifiable mais ne modifie pas le plan de financement.");
				super.setLibelle("TOTAL");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				// Its initial state differs from the input fields (1 instead of 0), which the
				// setter name ties to the initial state of the field.
				super.setEtatInitial(1);
				super.setPositionInitiale(164, 179);
				super.setTailleInitiale(311, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(9);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(7);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				// Shows blank rather than 0 when the sum is zero, so an empty form does not
				// display 0 totals.
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}

		}

		public GWDSAIS_Compte_Total mWD_SAIS_Compte_Total = new GWDSAIS_Compte_Total();

		/**
		 * Amount input bound to EMPRUNTEUR.moPF_Autre. Every change updates both totals.
		 */
		class GWDSAIS_Compte_Autre extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 156, 18);
				super.setRectCompPrincipal(156, 2, 155, 18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2378199612337509090L);
				super.setChecksum("-1688527903");
				super.setNom("SAIS_Compte_Autre");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\nPar d\u00e9faut, valeur du pr\u00eat principal du plan de financement de l'onglet \"Projet Immobilier\".\r\nCette valeur est modifiable mais ne modifie pas le plan de financement.");
				super.setLibelle("Autres");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(164, 143);
				super.setTailleInitiale(311, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.moPF_Autre");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(10);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(3);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				v moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// Loads moPF_Autre into the field at startup. The totals are not recomputed here,
				// so they stay blank until a field is edited or left.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPF_Autre);
			}

			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// Recomputes the subtotal as Autres + Comptes Epargnes + Valeur_Mobi_Placement.
				// The subtotal goes into SAIS_Compte_Total, which has no variable binding, so it
				// is held only on screen. Example: 1000 + 2500 + 500 gives 4000.
				mWD_SAIS_Compte_Total.setValeur(opPlus(mWD_SAIS_Compte_Epargne).opPlus(mWD_SAIS_Valeur_Mobi_Placement));
				// Runs after the subtotal line and reads SAIS_Compte_Total back. Swapping the two
				// lines would fill Total2 from the previous subtotal. Example: a subtotal of 4000
				// plus Total_CO 1500 gives 5500.
				mWD_SAIS_Compte_Total2.setValeur(mWD_SAIS_Compte_Total.opPlus(mWD_SAIS_Compte_Total_CO));
				GWDPFox_Simulateur_Mac.getInstance();
				// Writes this field's value to EMPRUNTEUR.moPF_Autre on exit. This is the way back
				// for the bound variable; init only reads it.
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPF_Autre.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void modification()
			{
				super.modification();
				// Runs on every edit, not only on exit, so the totals follow each keystroke. It
				// repeats the same calculation as sortieChamp, so both copies must stay identical.
				mWD_SAIS_Compte_Total.setValeur(opPlus(mWD_SAIS_Compte_Epargne).opPlus(mWD_SAIS_Valeur_Mobi_Placement));
				mWD_SAIS_Compte_Total2.setValeur(mWD_SAIS_Compte_Total.opPlus(mWD_SAIS_Compte_Total_CO));
				GWDPFox_Simulateur_Mac.getInstance();
				// Stores the value on each modification as well. EMPRUNTEUR therefore holds
				// whatever is typed even before focus leaves the field.
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPF_Autre.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurFocus();
				// Both listeners are needed. Without the focus listener sortieChamp never runs,
				// and without the modification listener the totals update only when focus leaves.
				super.activerEcouteurModification();
			}

		}

		public GWDSAIS_Compte_Autre mWD_SAIS_Compte_Autre = new GWDSAIS_Compte_Autre();

		/**
		 * Amount input bound to EMPRUNTEUR.moPF_CE. Every change updates both totals.
		 */
		class GWDSAIS_Compte_Epargne extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 156, 18);
				super.setRectCompPrincipal(156, 2, 155, 18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2378199251449022680L);
				super.setChecksum("-1799761533");
				super.setNom("SAIS_Compte_Epargne");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\nPar d\u00e9faut, valeur du pr\u00eat principal du plan de financement de l'onglet \"Projet Immobilier\".\r\nCette valeur est modifiable mais ne modifie pas le plan de financement.");
				super.setLibelle("Comptes Epargnes");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(164, 107);
				super.setTailleInitiale(311, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.moPF_CE");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(11);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(2);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				v moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// Loads moPF_CE into the field. As with Autres, the totals are not refreshed here.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPF_CE);
			}

			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// The same sum as in SAIS_Compte_Autre, with the operands in a different order. It
				// still adds the same three fields, so both handlers give the same subtotal.
				mWD_SAIS_Compte_Total.setValeur(mWD_SAIS_Compte_Autre.opPlus(this).opPlus(mWD_SAIS_Valeur_Mobi_Placement));
				// Must follow the subtotal line, because it reads the SAIS_Compte_Total value that
				// line just wrote.
				mWD_SAIS_Compte_Total2.setValeur(mWD_SAIS_Compte_Total.opPlus(mWD_SAIS_Compte_Total_CO));
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPF_CE.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void modification()
			{
				super.modification();
				// Recomputes on each edit, mirroring sortieChamp. A change to the formula must be
				// made in all four handlers of both fields.
				mWD_SAIS_Compte_Total.setValeur(mWD_SAIS_Compte_Autre.opPlus(this).opPlus(mWD_SAIS_Valeur_Mobi_Placement));
				mWD_SAIS_Compte_Total2.setValeur(mWD_SAIS_Compte_Total.opPlus(mWD_SAIS_Compte_Total_CO));
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPF_CE.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurFocus();
				// Enables the handlers above. Leaving out activerEcouteurModification stops the
				// live recalculation.
				super.activerEcouteurModification();
			}

		}

		public GWDSAIS_Compte_Epargne mWD_SAIS_Compte_Epargne = new GWDSAIS_Compte_Epargne();
	}


}
