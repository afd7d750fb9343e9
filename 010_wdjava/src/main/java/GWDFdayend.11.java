import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.forme.WDForme;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

// Nested control classes of the GWDFdayend window: a button, a shape and an edit field,
// with their initialisation code.
public class GWDFdayend extends WDFenetre {

	class GWDBTN_Button9 extends WDBouton {

		@Override
			public void activerEcoute() {
			super.activerEcouteurClic();
		}
	}

	class GWDSHA_Shape1 extends WDForme {
		@Override
			public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFdayend.this.getWDFenetreThis());
			super.setQuid(3335615234618929406L);
			super.setChecksum("1025659136");
			super.setNom("SHA_Shape1");
			super.setType(20);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setEtatInitial(0);
			super.setPositionInitiale(11, 217);
			super.setTailleInitiale(607, 2);
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(14);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNavigable(false);
			super.setAntiAliasing(true);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(16711680, creerPolice("MS Shell Dlg", -11, 0));
			super.setTypeForme(2);
			super.setStyleForme(2, 16777215, 8421504, 16767935, 0);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
		}

	}

	class GWDEDT_Edit2 extends WDChampSaisieSimple {
		@Override
			public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFdayend.this.getWDFenetreThis());
			super.setRectLibelle(0, 2, 92, 20);
			super.setRectCompPrincipal(92, 2, 410, 20);
			super.setQuid(3335615483734103083L);
			super.setChecksum("1032721495");
			super.setNom("EDT_Edit2");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Export Directory");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(1);
			super.setPositionInitiale(6, 89);
			super.setTailleInitiale(502, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(15);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(12);
			super.setModeAscenseur(2, 2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11, 0), 4);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",
				new int[]{1, 4, 1, 4, 0, 4, 1, 4, 1}, new int[]{2, 2, 2, 2}, 1, 5);
			super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif",
				"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11, 0));
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
		}

	}

} // Fin class GWDFdayend
