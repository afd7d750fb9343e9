import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** 
* Classe Gwdfdayend
*/
public class GWDFdayend extends WDFenetre {




	class GWDBTN_Button8 extends WDBouton
	{
		/*
		 * Description: Evenement BTN_Button8.Clic sur bouton gauche L'utilisateur a cliqué sur le bouton gauche
		 */
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
		
			fWD_bPMAIL();
			fWD_pTMAIL();
		}
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFdayend.this.getWDFenetreThis());
			super.setQuid(3112506389472414519l);
			super.setChecksum("886368873");
			super.setNom("BTN_Button8");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("BOTH");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(528, 251);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(12);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(10);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\VST05061c.png",0 ,1);
			super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
			super.setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
			super.setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1,0,2,1);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void activerEcoute() {
			super.activerEcouteurClic();
		}
	}
	class GWDBTN_Button9 extends WDBouton
	{
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFdayend.this.getWDFenetreThis());
			super.setQuid(3335525405664447607l);
			super.setChecksum("1312144966");
			super.setNom("BTN_Button9");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("EMAIL\r\nDATA");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(441, 145);
			super.setTailleInitiale(80, 54);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(13);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(11);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\VST05061c.png",0 ,2);
			super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
			super.setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
			super.setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1,0,2,1);
			activerEcoute();
			super.terminerInitialisation();
		}
	}
}
// Fin de la classe Gwdfdayend.
