/*
 * Configures a button on an IncidentReportWindow that passes each left click to the window's
 * toggleDetails. Its texts come from a static table that is built once, when the class loads, by
 * running the two XOR helpers at the bottom, and initialiserObjet reads entries from that table by
 * index. The constructor only stores the window, so initialiserObjet must run before the button is
 * used, and it ends by turning on the click listener.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.ihm.WDBouton;

class DelegateButton extends WDBouton
{
   /**
    * Supplies the frame through getWDFenetreThis and receives toggleDetails on every left click.
    */
   private final IncidentReportWindow owner;
   private static String [] strings = {
			fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
         fromXorChars(toXorChars(""))};
   DelegateButton(IncidentReportWindow window)
   {
      owner = window;
   }
   public void initialiserObjet()
   {
      super.initialiserObjet();
      // Runs after the superclass initialisation, and the owner must already expose its frame at
      // this point.
      setFenetre(owner.getWDFenetreThis());
      setNouvellePolice(strings[6], 8.25, false, false);
      setQuid(2576799722965585612L);
      setChecksum(strings[3]);
      setNom(strings[4]);
      setType(4);
      setBulle(strings[2]);
      setLibelle(strings[1]);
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
      setLargeurMax(134217727);
      setHauteurMax(134217727);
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
      setImage(strings[0], 0, 2);
      setImageFondTroisImage(false);
      setImageFond(strings[5], 1, 0, 2);
      // Called only after every property above is set, so the click listener is the last thing
      // enabled.
      activerEcoute();
   }
   public void clicSurBoutonGauche()
   {
      super.clicSurBoutonGauche();
      // The superclass click handling runs first, and only then does the window toggle its
      // details.
      owner.toggleDetails();
   }
   public void activerEcoute()
   {
      activerEcouteurClic();
   }
   //	string constant decoding
	private static char[] toXorChars(String originalStringBuildThatRefusesToDie){
		char[] chars0 = originalStringBuildThatRefusesToDie.toCharArray();
		// The extra key 0x3A equals the key that fromXorChars applies at positions 4, 9, 14 and so
		// on, so a one-character string ends up XORed with 58 and then 11, a net 58 ^ 11 = 49.
		if(chars0.length<2){
			//a string shorter than two characters gets an extra XOR on its first character
			chars0[0]=(char)(chars0[0]^0x3A);
		}
		return chars0;
	}

	/**
	 * Works in place: chars1 aliases the input array, so that array is overwritten before it is
	 * wrapped in an interned String. Because XOR undoes itself, the same key applied twice
	 * restores a character. For example, position 7 gives 7 % 5 = 2 and is XORed with 114.
	 */
	private static String fromXorChars(final char[] chars0){
		char[] chars1 = chars0;
		final int size=chars0.length;
		for(int i=0; i<size; i++){
			//XOR each character with a key chosen by its position
			switch(i%5){
				case 0:{
					chars1[i] = (char)(chars1[i]^(char)11);
					break;
				}
				case 1:{
					chars1[i] = (char)(chars1[i]^(char)78);
					break;
				}
				case 2:{
					chars1[i] = (char)(chars1[i]^(char)114);
					break;
				}
				case 3:{
					chars1[i] = (char)(chars1[i]^(char)63);
					break;
				}
				default :{
					chars1[i] = (char)(chars1[i]^(char)58);
					break;
				}
			}
		}
		String finalString = new String(chars1).intern();
		return finalString;
	}
}
