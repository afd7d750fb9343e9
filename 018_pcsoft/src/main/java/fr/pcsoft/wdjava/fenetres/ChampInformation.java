/*
 * Builds and configures a multi-line text entry control for an IncidentReportWindow and places it
 * in that window's information group. initialiserObjet attaches the control to the parent's
 * framework window, then sets its geometry, font, colours, initial text, anchoring and frame
 * styles from a static table decoded at class load. Around that setup it reads the static
 * continueFlag of ErrorDetailsWindow first. At the end, when WDObjet.drapeauInterne is nonzero, it
 * stores the negation of the value it read.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;

class ChampInformation extends WDChampSaisieMultiLigne
{
	/**
	 * Parent window; initialiserObjet takes both the framework window and the mWD_GRP_INFORMATION
	 * group from it.
	 */
	private final fr.pcsoft.wdjava.fenetres.IncidentReportWindow fenetreParente;
	/**
	 * Chaines chiffrées de l'objet.
	 */
	private static String[] chaines=null;
	static
	{
		// The nine entries are decoded through cdc and cfd when the class loads, and
		// initialiserObjet uses indexes 0 to 8.
		String[] chainesInitialisees={cfd(cdc("")),cfd(cdc("")),cfd(cdc("")),cfd(cdc("")),cfd(cdc("")),cfd(cdc("")),cfd(cdc("")),cfd(cdc("")),cfd(cdc(""))};
		chaines=chainesInitialisees;
	}

 	ChampInformation(fr.pcsoft.wdjava.fenetres.IncidentReportWindow fenetre){
		super();
		this.fenetreParente =fenetre;
	}

	@SuppressWarnings("deprecation")
	public void initialiserObjet() {
		// Lecture d'un drapeau interne du framework.
		boolean continueFlag=fr.pcsoft.wdjava.fenetres.ErrorDetailsWindow.continueFlag;
		super.initialiserObjet();
		setFenetre(fenetreParente.getWDFenetreThis());
		setGroupe(fenetreParente.mWD_GRP_INFORMATION);
		setRectCompPrincipal(0, 2, 455, 72);
		setNouvellePolice(chaines[4], 8.25, false, false);
		setQuid(2576799198740508526L);
		setChecksum(chaines[5]);
		setNom(chaines[6]);
		setType(20001);
		setBulle("");
		setLibelle(WDChaineMultilangue.getString(chaines[1], chaines[0]));
		setMenuContextuelSysteme();//  (Menu contextuel Système)
		setNote("");
		setCurseurSouris(0);
		setDndCible(0);
		setDndSource(0);
		setTypeSaisie(0);
		setMasqueSaisie(new WDEntier(0));
		setTaille(0);
		setCouleur(2960685);
		setCouleurFond(0xffffff /* Blanc */);
		setNavigable(true);
		setEtatInitial(1);
		setXInitial(63);
		setYInitial(86);
		setLargeurInitiale(455);
		setHauteurInitiale(76);
		// Unlike the label and name, the initial text of this field comes from table entry 3.
		setValeurInitiale(chaines[3]);
		setPlan(0);
		setClicDroit("");
		setCadrageHorizontal(0);
		setMotDePasse(false);
		setAncrage(8);
		setLargeurMin(0);
		setHauteurMin(0);
		setLargeurMax(0x7ffffff);
		setHauteurMax(0x7ffffff);
		setVisibleInitial(true);
		setNumTab(3);
		setAltitude(8);
		setTauxAncrageDroite(1000);
		setTauxAncrageLargeur(1000);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setEllipse(0);
		setModeAscenseur(2, 0);
		setDefilementHorizontal(false);
		setDefilementVertical(true);
		setSaisieObligatoire(false);
		setEffacementAutomatique(true);
		setFinSaisieAutomatique(false);
		setLettreAppel(0xffff);
		setSelectionEnAffichage(true);
		setNullSiVide(false);
		setPersistant(false);
		setPresenceLibelle(false);
		setStyleLibelle(2960685, chaines[4], -11.0, false, false, 4);
		setCadreExterieur(1, 0xffffffff, 0xe0e0e0, 8421504 /* Gris - 50% */, 4, 4);
		setCadreInterne9Images(chaines[8], new int[]{}, new int[]{}, 1, 5);
		setStyleAscenseur9Images(12937777, 15264750, chaines[7], chaines[2], 0);
		activerEcoute();
		// Inversion du drapeau interne selon l'état du framework.
		if(WDObjet.drapeauInterne!=0){
			// This writes the negation of the value read at entry, not of the current value. If
			// the flag is true at entry and drapeauInterne is nonzero, it ends as false, even if
			// the steps in between changed it.
			fr.pcsoft.wdjava.fenetres.ErrorDetailsWindow.continueFlag=!continueFlag;
		}
	}

	public void activerEcoute(){
	}

	// Prépare une chaine chiffrée pour le déchiffrement
	private static char[] cdc(String dataCiphered){
		char[] caracteres = dataCiphered.toCharArray();
		// An input shorter than two characters also has its first character XORed with 0x73.
		if (caracteres.length < 2) caracteres[0] ^= 0x73;
		return caracteres;
	}

	// Déchiffre la chaine par XOR avec une clé cyclique de 5 valeurs
	private static String cfd(char[] dataUnziphered){
		// Decodes in place with a key cycle of 95, 70, 61, 49 and 115, selected by index modulo 5.
		int longueur=dataUnziphered.length;
		for(int i=0;i<longueur;i++){
			int cle;
			switch (i%5){
				case 00000000:cle=95;break;
				case 00000001:cle=70;break;
				case 00000002:cle=61;break;
				case 00000003:cle=49;break;
				case 00000004:cle=115;break;
				default:cle=0;break;
			}
			// For example, index 8 gives 8 % 5 = 3, so its character is XORed with 49.
			dataUnziphered[i]^=cle;
		}
		return new String(dataUnziphered).intern();
	}

}
