/*
 * Defines a button that toggles the detail area of its owning IncidentDetailsWindow. At class load
 * a static string table is built by passing each literal through crypt and then decode.
 * initialiserObjet sets the button's font, identity, label, tooltip, geometry, anchoring and
 * images from that table, then registers the click listener. Each left click runs the base
 * handling and then asks the owning window to toggle its details.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;

class FenetreButton extends WDBouton
  {
  /**
   * Owning window, set once in the constructor; it supplies the parent window during
   * initialisation and receives every click toggle.
   */
  private final IncidentDetailsWindow handler;
  /**
   * Filled once when the class loads; initialiserObjet reads entries by fixed index, so their
   * order matters.
   */
  private static String[] encodedStrings = new String[] {
                                                                          decode(crypt("")),
                                                                          decode(crypt("")),
                                                                          decode(crypt("")),
                                                                          decode(crypt("")),
                                                                          decode(crypt("")),
                                                                          decode(crypt("")),
                                                                          decode(crypt("")), 
                                                                          decode(crypt("")), 
                                         }; 
 
  // Constructor
  FenetreButton (IncidentDetailsWindow handler) 
    {
    super();
    this.handler = handler;
    }

  // Properties initialisation method 
  public void initialiserObjet()
    {
    super.initialiserObjet();
    // Reads the handler's window, so the handler given to the constructor must be usable by the
    // time this runs.
    setFenetre(handler.getWDFenetreThis());
    setNouvellePolice(encodedStrings[0], 8.25d, false, false);
    setQuid(2576799722965585612l);
    setChecksum(encodedStrings[6]);
    setNom(encodedStrings[3]);
    setType(4);
    setBulle(encodedStrings[7]);
    setLibelle(WDChaineMultilangue.getString(encodedStrings[1], encodedStrings[5]));
    setMenuContextuelSysteme();
    setCurseurSouris(0);
    setCouleur(0);
    setCouleurFond(-1);
    setNavigable(true);
    setEtatInitial(0);
    setXInitial(2);
    setYInitial(189);
    setLargeurInitiale(24);
    setHauteurInitiale(20);
    setPlan(0);
    setClicDroit("");
    setAncrage(0);
    setImageEtat(1);
    setImageFondEtat(5);
    setLargeurMin(0);
    setHauteurMin(0);
    // Integer.MAX_VALUE >> 4 is 134217727, the upper bound used for both width and height.
    setLargeurMax(Integer.MAX_VALUE >> 4);
    setHauteurMax(Integer.MAX_VALUE >> 4);
    setVisibleInitial(true);
    setNumTab(4);
    setAltitude(6);
    setTauxAncrageDroite(1000);
    setTauxAncrageLargeur(1000);
    setTauxAncrageBas(1000);
    setTauxAncrageHauteur(1000);
    setLettreAppel(65535);
    setTypeBouton(0);
    setPresenceLibelle(false);
    setLibelleVAlign(1);
    setLibelleHAlign(1);
    setImage(encodedStrings[2], 0, 2);
    setImageFondTroisImage(false);
    setImageFond(encodedStrings[4], 1, 0, 2);
    // The listener is registered only after every property above is set.
    activerEcoute();
    }
    
	// Left click handler
	public void clicSurBoutonGauche()
		{
		// Base click handling runs before the details are toggled.
		super.clicSurBoutonGauche();
		 handler.toggleDetails();
		}
	
  // Listener activation method
  public void activerEcoute()
    {
    activerEcouteurClic();
    }

	/**
	 * XORs the first character with '#' only when the array is shorter than two; longer input
	 * comes back unchanged.
	 */
	private static char[] crypt(String text) 
	{
		final char[] array = text.toCharArray();
		if (array.length < 2) {
			array[0] ^= '#';
		}
		return array;
	}
  
  private static String decode(final char[] textChars)
	{
		char[] array = textChars;
		for (int index = 0; array.length > index; ++index) {
			// The key cycles on index mod 5 through 61, 82, 25, 123, 35; for example, index 7
			// gives 7 % 5 = 2, so the key is 25.
			int cryptKey = index % 5 != 0 ? (index % 5 != 1 ? (index % 5 != 2 ? (index % 5 != 3 ? 35 : 123) : 25) : 82)
					: 61;
			// Works in place on the caller's array; XOR with the same key restores the original
			// character.
			array[index] ^= (char) cryptKey;
		}
		// Interning makes equal decoded strings share one instance.
		return new String(array).intern();
	}
  
  }
