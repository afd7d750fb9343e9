package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;

/**
 * Button of the exception window that ends the program when clicked.
 */
class ExceptionQuitButton extends WDBouton
{
	// Encoded strings, decoded when the class is loaded.
	private static final String WD_STR_6 = _Chaine(_Texte(""));
	private static final String WD_STR_2 = _Chaine(_Texte(""));
	private static final String WD_STR_5 = _Chaine(_Texte(""));
	private static final String WD_STR_4 = _Chaine(_Texte(""));
	private static final String WD_STR_3 = _Chaine(_Texte(""));

	final GWDFWD_AfficheException owner;
	/**
	 * Creates the button for the given owning window.
	 */
	ExceptionQuitButton(GWDFWD_AfficheException entity)
	{
		super();
		this.owner = entity;
	}
	/**
	 * Sets the button properties from the window description.
	 */
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(this.owner.getWDFenetreThis());
		setQuid(2576799722964602557l);
		setChecksum(WD_STR_5);
		setNom(WD_STR_2);
		setType(4);
		setBulle(WDChaineMultilangue.getString(WD_STR_3,WD_STR_6));
		setLibelle(WDChaineMultilangue.getString(WD_STR_2,WD_STR_2));
		setMenuContextuelSysteme();
		setCurseurSouris(0);
		setCouleur(0x000000);
		setCouleurFond(0xc0c0c0);
		setNavigable(true);
		setEtatInitial(0);
		setXInitial(464);
		setYInitial(508);
		setLargeurInitiale(80);
		setHauteurInitiale(20);
		setPlan(0);
		setClicDroit("");
		setAncrage(5);
		setImageEtat(1);
		setImageFondEtat(5);
		setLargeurMin(0);
		setHauteurMin(0);
		setLargeurMax(134217727);
		setHauteurMax(134217727);
		// Visible from the start, unlike the buttons of the error window.
		setVisibleInitial(true);
		setNumTab(1);
		setAltitude(3);
		setTauxAncrageDroite(1000);
		setTauxAncrageLargeur(0);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setLettreAppel(0xffff);
		setTypeBouton(3);
		setPresenceLibelle(true);
		setLibelleVAlign(1);
		setLibelleHAlign(1);
		setImage("",0,1);
		setImageFondTroisImage(false);
		// Takes four arguments here, one fewer than the error window buttons pass.
		setImageFond(WD_STR_4,1,0,2);
		activerEcoute();
	}
	/**
	 * Ends the program on a left click.
	 */
	@Override
	public void clicSurBoutonGauche()
	{
		super.clicSurBoutonGauche();
		// Passes false to finProgramme, while the error window's button calls it with no argument.
		WDAPIVM.finProgramme(false);
	}
	public void activerEcoute()
	{
		activerEcouteurClic();
	}
	
	
	
	// Converts the text to characters, XOR-ing a single character with a fixed key.
	private static char[] _Texte(String param)
	{
			char[] retour=param.toCharArray();
		    // The XOR applies only to a text of exactly one character; other lengths pass
		    // unchanged.
		    if (retour.length < 2 && retour.length > 0)
		 	        retour[0]^=65;
			return retour;
	}
	// XORs each character in place with a five-key cycle and returns the interned result.
	private static String _Chaine(char[] param)
	{
			int i, longueurChaine;
			for (i = 0, longueurChaine = param.length; i < longueurChaine; i++)
			{
			// i % 5 picks the key, so characters 0, 5, 10 and so on share the first value.
			switch(i%5)
			{
			case 0:
				param[i]^=21;
				break;
				
			case 1:
				param[i]^=54;
				break;
				
			case 2:
				param[i]^=33;
				break;
				
			case 3:
				param[i]^=110;
				break;
				
			case 4:
				param[i]^=65;
				break;
				
			}
			
			}
			// Interning makes every decoded copy of the same text one shared instance.
			return new String(param).intern();
		}
	
}
