import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.liste.WDListe;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;

// One part of a long class. It shows the tab and the list and label fields built for the
// "Habitation" choice, with their setup code.
// Members used here and declared elsewhere in the class:
//   class GWDLISTE_Civilite_Emprunteur
//   public void initialiserObjet()
//   public void activerEcoute()
public class GWDFFEN_Info_Perso_Complement extends WDFenetre
{
	public WDGroupe mWD_GR_RAZ;
	
	/**
	 * Tab holding the "Habitation" choice twice: one list and label pair bound to COEMPRNTEUR, and
	 * one bound to EMPRUNTEUR.
	 */
	class GWDONG_SansNom1 extends WDOnglet
	{
		public GWDLISTE_Civilite_Emprunteur mWD_LISTE_Civilite_Emprunteur = new GWDLISTE_Civilite_Emprunteur();

		/**
		 * List bound to COEMPRNTEUR.sHabitation. Its value is kept in step with the list on the
		 * main window's ONG_CHOIX tab.
		 */
		class GWDLISTE_Civilite_Emprunteur2 extends WDListe
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// The field is attached to the enclosing window instance, not to this tab object.
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				// Joining the mWD_GR_RAZ group lets anything that acts on that group reach this
				// list too.
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(3252053390702753486l);
				super.setChecksum("1418911898");
				super.setNom("LISTE_Civilite_Emprunteur2");
				super.setType(7);
				super.setBulle("");
				super.setLibelle("&Liste");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// Same row (y=159) as LIB_SansNom2, which runs from x=809 to 872. The list starts
				// just after it, at 874.
				super.setPositionInitiale(874,159);
				super.setTailleInitiale(115,20);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				// The selection is bound to this variable, so changing the name here changes which
				// record field is read and written.
				super.setLiaisonVariable("COEMPRNTEUR.sHabitation");
				// Four choices, separated by CRLF. Code that compares against these exact strings
				// depends on their spelling and accents.
				super.setContenuInitial("Propriétaire\r\nLocataire\r\nHébergé\r\nLogement de fonction");
				super.setTriee(false);
				super.setTailleMin(0,0);
				// 134217727 is 2^27 - 1. It is used as the largest allowed size, so the field is
				// in practice unbounded.
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(37);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setNombreColonne(1);
				// Tab order 6 puts this list just before LISTE_Civilite_Emprunteur1, which has tab
				// order 7.
				super.setNumTab(6);
				super.setMultiSelection(false);
				super.setModeAscenseur(2,2);
				super.setLettreAppel(0xffff);
				super.setRetourneValeurProgrammation(false);
				super.setPersistant(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg", -11.0, 0),-1,0,0x808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,11842740,3421236,15461355,2.0,2.0,1,1));
				super.setStyleElement(2960685,15461355,creerPolice_GEN("MS Shell Dlg", -11.0, 0),0x12);
				super.setStyleAscenseur9Images(15461355,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSelection(16777215,4243711,creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				// Listeners are turned on before terminerInitialisation, so events are wired by
				// the time the field counts as ready.
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurFocus();
				// These are the only listeners this list turns on. The sortieChamp and
				// selectionLigne overrides below depend on them.
				super.activerEcouteurSelection();
			}

			@Override
			public void init()
			{
				super.init();
				// On init the field takes its value from the main window's list. It shows that
				// state rather than its own initial value.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_LISTE_Civilite_Emprunteur);
			}

			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// Writes the value back when focus leaves the field.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_LISTE_Civilite_Emprunteur.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void selectionLigne()
			{
				super.selectionLigne();
				// Also writes back on every row selection, so the main window's list is updated
				// before focus leaves.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_LISTE_Civilite_Emprunteur.setValeur(WDContexte.getMoiMeme());
			}

		}

		/**
		 * The instance is created as a field of the tab. Each list or label class has exactly one
		 * instance per tab.
		 */
		public GWDLISTE_Civilite_Emprunteur2 mWD_LISTE_Civilite_Emprunteur2 = new GWDLISTE_Civilite_Emprunteur2();

		/**
		 * Caption shown to the left of LISTE_Civilite_Emprunteur2. It has no event handlers.
		 */
		class GWDLIB_SansNom2 extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(3252053390702884589l);
				super.setChecksum("1419041177");
				super.setNom("LIB_SansNom2");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Habitation");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(809,159);
				super.setTailleInitiale(63,20);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(38);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,-1,creerPolice_GEN("Trebuchet MS", -11.0, 0),3,0,0x808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,0,1),0,0,0,0);
				super.setTypeAnimation(2);
				super.setCouleurClignotement(-1);
				super.setDureeAnimation(300);
				// Shows blank instead of a zero value.
				super.setMiseABlancSiZero(true);
				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Left empty on purpose: the label reacts to no events, but initialiserObjet still
			 * calls this.
			 */
			@Override
			public void activerEcoute()
			{
			}

		}

		public GWDLIB_SansNom2 mWD_LIB_SansNom2 = new GWDLIB_SansNom2();

		/**
		 * List bound to EMPRUNTEUR.sHabitation. Its init, exit and selection handlers read and
		 * write the same main window list as LISTE_Civilite_Emprunteur2.
		 */
		class GWDLISTE_Civilite_Emprunteur1 extends WDListe
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(3252053390703015692l);
				super.setChecksum("1419174104");
				super.setNom("LISTE_Civilite_Emprunteur1");
				super.setType(7);
				super.setBulle("");
				super.setLibelle("&Liste");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// Same row as LIB_SansNom1, which starts at x=341 and is 63 wide.
				super.setPositionInitiale(402,159);
				super.setTailleInitiale(115,20);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setLiaisonVariable("EMPRUNTEUR.sHabitation");
				super.setContenuInitial("Propriétaire\r\nLocataire\r\nHébergé\r\nLogement de fonction");
				super.setTriee(false);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(39);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setNombreColonne(1);
				super.setNumTab(7);
				super.setMultiSelection(false);
				super.setModeAscenseur(2,2);
				super.setLettreAppel(0xffff);
				super.setRetourneValeurProgrammation(false);
				super.setPersistant(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg", -11.0, 0),-1,0,0x808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,11842740,3421236,15461355,2.0,2.0,1,1));
				super.setStyleElement(2960685,15461355,creerPolice_GEN("MS Shell Dlg", -11.0, 0),0x12);
				super.setStyleAscenseur9Images(15461355,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSelection(16777215,4243711,creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurFocus();
				super.activerEcouteurSelection();
			}

			@Override
			public void init()
			{
				super.init();
				// Loads its value from the main window's ONG_CHOIX list on init.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_LISTE_Civilite_Emprunteur);
			}

			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// Copies the value back when focus leaves the field.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_LISTE_Civilite_Emprunteur.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void selectionLigne()
			{
				super.selectionLigne();
				// Copies the value back on each row selection as well.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_LISTE_Civilite_Emprunteur.setValeur(WDContexte.getMoiMeme());
			}

		}

		public GWDLISTE_Civilite_Emprunteur1 mWD_LISTE_Civilite_Emprunteur1 = new GWDLISTE_Civilite_Emprunteur1();

		/**
		 * Caption for LISTE_Civilite_Emprunteur1. It mirrors LIB_SansNom2 except for position and
		 * altitude.
		 */
		class GWDLIB_SansNom1 extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(3252053390703146780l);
				super.setChecksum("1419303368");
				super.setNom("LIB_SansNom1");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Habitation");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(341,159);
				super.setTailleInitiale(63,20);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(40);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,-1,creerPolice_GEN("Trebuchet MS", -11.0, 0),3,0,0x808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,0,1),0,0,0,0);
				super.setTypeAnimation(2);
				super.setCouleurClignotement(-1);
				super.setDureeAnimation(300);
				super.setMiseABlancSiZero(true);
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}

		}

		public GWDLIB_SansNom1 mWD_LIB_SansNom1 = new GWDLIB_SansNom1();

	}

}
