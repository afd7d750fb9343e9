/*
 * Defines the details tab of the exception window, holding two panes with one field each. The
 * constructor creates the fields and panes and links each pane to this tab. initialiserObjet sets
 * the tab's own properties and then calls initialiserSousObjets, which initialises and adds the
 * general pane followed by the details pane. Each pane initialises its own field and uses one of
 * the two static helpers to set this tab's quid.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;

class OngletDetails extends WDOnglet
{
	final GWDFWD_AfficheException formulaire;
	/**
	 * Created in the constructor, so the panes can read them through this tab when they are
	 * initialised later.
	 */
	public DetailFieldA champMessage;
	public VoletChampEc voletGeneral;
	public DetailFieldB champDetails;
	public VoletChampDc voletDetails;
	
	
	OngletDetails(GWDFWD_AfficheException p_formulaire) {
		super();
		formulaire = p_formulaire;
		champMessage = new DetailFieldA(this);
		voletGeneral = new VoletChampEc(this);
		champDetails = new DetailFieldB(this);
		voletDetails = new VoletChampDc(this);
	}
	
	@Override
	public void initialiserSousObjets()
	{
		// This order fixes the order in which ajouterVolet receives the panes: general first, then
		// details.
		voletGeneral.initialiserObjet();
		ajouterVolet(voletGeneral);
		voletDetails.initialiserObjet();
		ajouterVolet(voletDetails);
	}

	
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		
		setFenetre(formulaire.getWDFenetreThis());
		setQuid(2576799722964864701L);
		setChecksum(chaines[0]);
		setNom(chaines[4]);
		setType(16);
		setBulle("");
		setLibelle(chaines[2]);
		setMenuContextuelSysteme();
		setCurseurSouris(0);
		setCouleurFond(-1);
		setNavigable(true);
		setEtatInitial(0);
		setXInitial(67);
		setYInitial(187);
		setLargeurInitiale(479);
		setHauteurInitiale(313);
		setValeurInitiale("");
		setPlan(0);
		setAncrage(0xa);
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
		setLettreAppel(65535);
		setPersistant(false);
		setPresenceLibelle(false);
		setCadreExterieur(23,15269887,7576479,6943,4,4);
		setStyleVoletActif(0,15269887, creerPolice(chaines[1], -11.0, true, false, false, false),1,0,0);
		setStyleVoletInactif(0,12632256, creerPolice(chaines[1], -11.0, false, false, false, false),1,0,0);
		setImage(chaines[3], true);
		activerEcoute();
		// Panes are initialised last, after every tab property above has been set.
		initialiserSousObjets();
	}
	
	@Override
	public void activerEcoute() {}

	// Accès au Quid de l'onglet depuis le volet général
	static void setQuidVoletGeneral(OngletDetails p_onglet, long p_quid) {
		p_onglet.setQuid(p_quid);
	}

	// Accès au Quid de l'onglet depuis le volet des détails
	static void setQuidVoletDetails(OngletDetails p_onglet, long p_quid) {
		p_onglet.setQuid(p_quid);
	}


	// @formatter:off
	private static final String [] chaines = new String[]
	{
		xorDecode(stringToChars("")),
		xorDecode(stringToChars("")),
		xorDecode(stringToChars("")),
		xorDecode(stringToChars("")),
		xorDecode(stringToChars(""))
	};
	// @formatter:on
	
	private static char[] stringToChars(String p_valeur) {
		char[] l_tableau = p_valeur.toCharArray();
		// A one-char array is XORed with 0xa, the key xorDecode uses at index mod 5 = 4. Other
		// lengths pass unchanged.
		if (l_tableau.length < 2 && l_tableau.length > 0)
		{
			l_tableau[0]^=0xa;
		}
		return l_tableau;
	}
		
	/**
	 * XORs each char in place with a key chosen by index mod 5. For example, index 3 gives key
	 * 0x28 and index 9 gives 9 % 5 = 4 and the default 0xa. The result is returned interned.
	 */
	private static String xorDecode(char[] p_valeur) {
		int l_nb=p_valeur.length;
		for(int i=0 ; i<l_nb ; ++i) 
		{
			switch (i %5)
			{
				default: p_valeur[i]^=0xa;break;
				case 0: p_valeur[i]^= 0x76; break;
				case 1: p_valeur[i]^= 0x5c; break;
				case 2: p_valeur[i]^= 0x6f; break;
				case 3: p_valeur[i]^= 0x28; break;
			}
		}		
		return (new String(p_valeur)).intern();
	}


}
