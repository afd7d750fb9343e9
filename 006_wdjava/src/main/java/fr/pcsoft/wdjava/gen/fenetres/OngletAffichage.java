/*
 * Builds a tab control for the exception window with two panes, each holding one multiline input
 * field. initialiserObjet sets the tab's geometry and styles and then adds the panes in order,
 * principal before secondaire. Each pane reaches back into the tab to get its field and to set the
 * tab's quid.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;

class OngletAffichage extends WDOnglet
{
	final GWDFWD_AfficheException fenetre;

	/**
	 * Field initialisers run before the constructor body sets fenetre; the pane constructors only
	 * store this tab and read fenetre later, in their initialiserObjet.
	 */
	public ChampSaisieMultiligneUn champCommentaire = new ChampSaisieMultiligneUn(this);

	public VoletPrincipal voletPrincipal = new VoletPrincipal(this);

	public ChampSaisieMultiligneDeux champDetails = new ChampSaisieMultiligneDeux(this);

	public VoletSecondaire voletSecondaire = new VoletSecondaire(this);

	private static final String[] chaines = {
		decodeString(decodeChars("")), decodeString(decodeChars("")),
		decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars(""))
		};

	OngletAffichage(GWDFWD_AfficheException fenetre)
	{
		super();

		// Initialisation de l'onglet
		this.fenetre = fenetre;
	}

	@Override
	public void initialiserSousObjets()
	{
		// Each pane is initialised before it is added, which in turn initialises and attaches its
		// own field.
		voletPrincipal.initialiserObjet();
		ajouterVolet(voletPrincipal);

		voletSecondaire.initialiserObjet();
		ajouterVolet(voletSecondaire);

	}

	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();

		setFenetre(fenetre.getWDFenetreThis());
		// This quid is overwritten when each pane calls its affecterQuid helper, so after
		// initialiserSousObjets the tab holds the value set by the secondary pane, which runs
		// last.
		setQuid(2576799722964864701l);
		setChecksum(chaines[0]); 
		setNom(chaines[4]); 
		setType(16);
		setBulle(""); 
		setLibelle(chaines[3]); 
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
		setLettreAppel(65535); 
		setPersistant(false); 
		setPresenceLibelle(false); 
		setCadreExterieur(WDCadreFactory.creerCadre_GEN(23, 7576479, 6943, 15269887, 4, 4, 1, 1));
		setStyleVoletActif(0, 15269887, creerPolice_GEN(chaines[2], -11D, 1), 1, 0, 0); 
		setStyleVoletInactif(0, 12632256, creerPolice_GEN(chaines[2], -11D, 0), 1, 0, 0); 

		setImage(chaines[1], true); 

		// activerEcoute is overridden empty below, so this call has no effect.
		activerEcoute();

		initialiserSousObjets();

		terminerInitialisation();
	}

	@Override
	public void activerEcoute()
	{
	}

	// Permet aux volets d'affecter le quid de l'onglet
	static void affecterQuidDepuisVoletPrincipal(OngletAffichage onglet, long quid)
	{
		onglet.setQuid(quid);
	}

	static void affecterQuidDepuisVoletSecondaire(OngletAffichage onglet, long quid)
	{
		onglet.setQuid(quid);
	}

	/**
	 * A one-character input has that character XORed with 0xa; longer input is returned as its
	 * char array unchanged.
	 */
	private static char[] decodeChars(String sEncoded)
	{
		char[] chars = sEncoded.toCharArray();
		if (chars.length < 2) chars[0] ^= 0xa;
		return chars;
	}

	private static String decodeString(char[] chars)
	{
		// The key repeats every five positions (67, 20, 54, 64, 10); for example index 6 gives 6 %
		// 5 = 1, so key 20.
		for (int i = 0, l = chars.length; i < l; i++)
		{
			chars[i] ^= i % 5 == 0 ? 67
				: i % 5 == 1 ? 20
				: i % 5 == 2 ? 54
				: i % 5 == 3 ? 64
				: 10;
		}
		return new String(chars).intern();
	}
}
