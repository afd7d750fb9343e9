/*
 * Builds a tab control for an ErrorDetailsWindow that holds two panes. The constructor creates
 * four sub-objects and passes each of them this tab: two multi-line fields and two panes.
 * initialiserObjet first configures the tab's own geometry, frame, pane styles and image from a
 * static decoded table. It then calls initialiserSousObjets, which initialises and adds only the
 * two panes, the first before the second. The package-level static helpers expose the parent
 * window and set the quid. Both definirQuid and definirIdentifiant call setQuid.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.ihm.WDOnglet;

class OngletDetail extends WDOnglet
{
	/**
	 * Sous-objet de OngletDetail
	 */
	public ChampSaisieMultiLigneSecondaire mWD_AfficheDetail;

	/**
	 * Sous-objet de OngletDetail
	 * Il correspond au volet 1 de l'onglet.
	 */
	public VoletListe mWD_Onglet1_Volet1;

	/**
	 * Sous-objet de OngletDetail
	 */
	public ChampSaisieMultiLigneTertiaire mWD_AffichePile;

	/**
	 * Sous-objet de OngletDetail
	 * Il correspond au volet 2 de l'onglet.
	 */
	public VoletSaisie mWD_Onglet1_Volet2;
	/**
	 * Owning window; initialiserObjet attaches to its framework window, and obtenirFenetre returns
	 * it.
	 */
	private final fr.pcsoft.wdjava.fenetres.ErrorDetailsWindow fenetre;
	/**
	 * Chaines chiffrées de l'objet.
	 */
	private static String[] chaines=null;
	static
	{
		// The five entries are decoded at class load. They supply the label (0), name (1), pane
		// font name (2), image (3) and checksum (4).
		String[] chainesInitialisees={cfd(cdc("")),cfd(cdc("")),cfd(cdc("")),cfd(cdc("")),cfd(cdc(""))};
		chaines=chainesInitialisees;
	}

 	OngletDetail(fr.pcsoft.wdjava.fenetres.ErrorDetailsWindow fenetre){
		super();
		this.fenetre=fenetre;
		// Sub-objects are created in the constructor so that they exist before initialiserObjet
		// reaches initialiserSousObjets.
		mWD_AfficheDetail=new ChampSaisieMultiLigneSecondaire(this);
		mWD_Onglet1_Volet1=new VoletListe(this);
		mWD_AffichePile=new ChampSaisieMultiLigneTertiaire(this);
		mWD_Onglet1_Volet2=new VoletSaisie(this);
	}

	/**
	 * Each pane is initialised before ajouterVolet, and the calls run in order, so pane 1 is added
	 * before pane 2.
	 */
	public void initialiserSousObjets() {
		mWD_Onglet1_Volet1.initialiserObjet();
		ajouterVolet(mWD_Onglet1_Volet1);
		mWD_Onglet1_Volet2.initialiserObjet();
		ajouterVolet(mWD_Onglet1_Volet2);
	}


	@SuppressWarnings("deprecation")
	public void initialiserObjet() {
		super.initialiserObjet();
		setFenetre(fenetre.getWDFenetreThis());
		setQuid(2576799722964864701L);
		setChecksum(chaines[4]);
		setNom(chaines[1]);
		setType(16);
		setBulle("");
		setLibelle(chaines[0]);
		setMenuContextuelSysteme();//  (Menu contextuel Système)
		setCurseurSouris(0);
		setCouleurFond(0xffffffff);
		setNavigable(true);
		setEtatInitial(0);
		setXInitial(67);
		setYInitial(187);
		setLargeurInitiale(479);
		setHauteurInitiale(313);
		setValeurInitiale("");
		setPlan(0);
		setAncrage(10);
		setLargeurMin(0);
		setHauteurMin(0);
		setLargeurMax(0x7ffffff);
		setHauteurMax(0x7ffffff);
		setVisibleInitial(true);
		setNumTab(5);
		setAltitude(5);
		setTauxAncrageDroite(1000);
		setTauxAncrageLargeur(1000);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setLettreAppel(0xffff);
		setPersistant(false);
		setPresenceLibelle(false);
		setCadreExterieur(23, 15269887, 7576479, 6943, 4, 4);
		// The active and inactive pane styles share the font name in entry 2 and size -11.0. They
		// differ in background colour (15269887 against 0xc0c0c0) and in the first boolean passed
		// to creerPolice.
		setStyleVoletActif(0, 15269887, creerPolice(chaines[2], -11.0, true, false, false, false), 1, 0, 0);
		setStyleVoletInactif(0, 0xc0c0c0 /* Gris */, creerPolice(chaines[2], -11.0, false, false, false, false), 1, 0, 0);
		setImage(chaines[3], true);
		activerEcoute();
		// The panes are added last, after the tab's own properties are set.
		initialiserSousObjets();
	}

	public void activerEcoute(){
	}

	@SuppressWarnings("unused")
	static fr.pcsoft.wdjava.fenetres.ErrorDetailsWindow obtenirFenetre(OngletDetail objet){
		// Gives other code in the package access to the private parent window of a given tab.
		return objet.fenetre;
	}

	@SuppressWarnings("unused")
	static void definirQuid(OngletDetail objet,long quid){
		objet.setQuid(quid);
	}

	@SuppressWarnings("unused")
	static void definirIdentifiant(OngletDetail objet,long identifiant){
		// Writes the same property as definirQuid; the two helpers behave identically.
		objet.setQuid(identifiant);
	}

	// Prépare une chaine chiffrée pour le déchiffrement
	private static char[] cdc(String dataCiphered){
		char[] caracteres = dataCiphered.toCharArray();
		// An input shorter than two characters has its first character XORed with 0x13 first.
		if (caracteres.length < 2) caracteres[0] ^= 0x13;
		return caracteres;
	}

	// Déchiffre la chaine par XOR avec une clé cyclique de 5 valeurs
	private static String cfd(char[] dataUnziphered){
		// Decodes in place with keys 27, 4, 121, 119 and 19, chosen by index modulo 5.
		int longueur=dataUnziphered.length;
		for(int i=0;i<longueur;i++){
			int cle;
			switch (i%5){
				case 00000000:cle=27;break;
				case 00000001:cle=4;break;
				case 00000002:cle=121;break;
				case 00000003:cle=119;break;
				case 00000004:cle=19;break;
				default:cle=0;break;
			}
			// For example, index 4 uses key 19, and index 5 wraps back to key 27.
			dataUnziphered[i]^=cle;
		}
		return new String(dataUnziphered).intern();
	}

}
