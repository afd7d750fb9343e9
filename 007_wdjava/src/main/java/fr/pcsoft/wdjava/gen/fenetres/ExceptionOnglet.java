package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;

/**
 * Classe d'un contrôle onglet.
 */
class ExceptionOnglet extends WDOnglet {
	final GWDFWD_AfficheException window;
	
	private static final String[] labels = {
		ExceptionOnglet.xorToString(ExceptionOnglet.xorToChars("")),
		ExceptionOnglet.xorToString(ExceptionOnglet.xorToChars("")),
		ExceptionOnglet.xorToString(ExceptionOnglet.xorToChars("")),
		ExceptionOnglet.xorToString(ExceptionOnglet.xorToChars("")),
		ExceptionOnglet.xorToString(ExceptionOnglet.xorToChars(""))};
	/**
	 * Déclaration du champ Champ contentPanel.
	 */
	public NestedMessageField contentPanel;
	/**
	 * Déclaration du champ Champ firstVolet.
	 */
	public FirstTabVolet firstVolet;
	/**
	 * Déclaration du champ Champ secondPanel.
	 */
	public MultiLineEditField secondPanel;
	/**
	 * Déclaration du champ Champ secondVolet.
	 */
	public SecondTabVolet secondVolet;
	/**
	 * Constructeur.
	 */
	ExceptionOnglet(GWDFWD_AfficheException fenetre) {
		super() ;
		contentPanel = new NestedMessageField(this) ;
		firstVolet = new FirstTabVolet(this) ;
		secondPanel = new MultiLineEditField(this) ;
		secondVolet = new SecondTabVolet(this) ;
		window = fenetre;
	}
	
	/**
	 * Permet d'initialiser les champs du volet.
	 */
	@Override
	public void initialiserSousObjets(  ) {
		firstVolet.initialiserObjet();
		ajouterVolet(firstVolet);
		secondVolet.initialiserObjet();
		ajouterVolet(secondVolet);
	}

	/**
	 * Initialisation du champ
	 */
	@Override
	public void initialiserObjet( ) {
		super.initialiserObjet();
		setFenetre(window.getWDFenetreThis());
		setQuid(2576799722964864701L);
		setChecksum(labels[1]);
		setNom(labels[3]);
		setType(16);		
		setBulle("");
		setLibelle(labels[4]);
		setMenuContextuelSysteme();
		setCurseurSouris(0);
		setCouleurFond(-1);
		setNavigable(true);
		setEtatInitial(0) ;
		setXInitial(67);
		setYInitial(187);
		setLargeurInitiale(479);
		setHauteurInitiale(313);
		setValeurInitiale("");
		setPlan(0);
		setAncrage(10);
		setLargeurMin(0);
		setHauteurMin(0);
		setLargeurMax(134217727);
		setHauteurMax(134217727);
		setVisibleInitial(true);
		setNumTab(5);
		setAltitude(5);
		setTauxAncrageDroite(1000);
		setTauxAncrageLargeur(1000);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setLettreAppel(0xFFFF);
		setPersistant(false);
		setPresenceLibelle(false);
		setCadreExterieur(WDCadreFactory.creerCadre_GEN(23, 7576479, 6943, 15269887, 4, 4, 1, 1));
		setStyleVoletActif(0, 15269887, creerPolice_GEN(labels[0], -11.0, 1), 1, 0, 0);
		setStyleVoletInactif(0, 12632256, creerPolice_GEN(labels[0], -11.0, 0), 1, 0, 0);
		setImage(labels[2], true);
		activerEcoute() ;
		initialiserSousObjets() ;
		terminerInitialisation() ;
	}

	/**
	 * Active les écouteurs du champ.
	 */
	@Override
	public void activerEcoute() {
	}

	/**
	 * Affecte l'identifiant de l'onglet depuis le premier volet.
	 */
	static void assignQuidFromFirstVolet(ExceptionOnglet onglet, long quid) {
		onglet.setQuid(quid);
	}

	/**
	 * Affecte l'identifiant de l'onglet depuis le second volet.
	 */
	static void assignQuidFromSecondVolet(ExceptionOnglet onglet, long quid) {
		onglet.setQuid(quid);
	}
	/**
	 * Première étape du décodage XOR des chaînes masquées.
	 */
	private static char[] xorToChars(String str) {
		final char[] chars = str.toCharArray();
		if (chars.length < 2) { chars[0] = (char) (chars[0] ^ 126); }
		return chars;
	}
	/**
	 * Seconde étape du décodage XOR des chaînes masquées.
	 */
	private static String xorToString(char... chars) {
		final char msk[] = new char[] {61, 22, 99, 94, 126};
		for (int i = 0, n = chars.length; i < n; i++) {
			chars[i] = (char) (chars[i] ^ msk[i % 5]);
		}
		return new String(chars).intern();
	}
}
