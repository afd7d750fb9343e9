/*
 * Configures a labelled button on an IncidentReportWindow whose left click calls
 * WDAPIVM.finProgramme with false once the superclass handling has run. The constructor only keeps
 * the window, and initialiserObjet then binds the frame, applies properties from a static string
 * table and enables the click listener as its final step. The table is filled once at class load
 * by XOR-decoding each entry with the two helpers below.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;

class QuitButton extends WDBouton
{
   /**
    * Used only to obtain the frame in initialiserObjet, since the click handler never touches it.
    */
   private final IncidentReportWindow owner;
   private static String [] strings = {
			fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
         fromXorChars(toXorChars(""))};
   QuitButton(IncidentReportWindow window)
   {
      owner = window;
   }
   public void initialiserObjet()
   {
      super.initialiserObjet();
      setFenetre(owner.getWDFenetreThis());
      setNouvellePolice(strings[4], 8.25, false, false);
      setQuid(2576799722964602557L);
      setChecksum(strings[1]);
      setNom(strings[2]);
      setType(4);
      setBulle(strings[0]);
      // The same table entry serves as both the name set above and the label.
      setLibelle(strings[2]);
      setMenuContextuelSysteme();
      setCurseurSouris(0);
      setCouleur(0);
      setCouleurFond(12632256);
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
      setVisibleInitial(true);
      setNumTab(1);
      setAltitude(3);
      setTauxAncrageDroite(1000);
      setTauxAncrageLargeur(0);
      setTauxAncrageBas(1000);
      setTauxAncrageHauteur(1000);
      setLettreAppel(65535);
      setTypeBouton(3);
      setPresenceLibelle(true);
      setLibelleVAlign(1);
      setLibelleHAlign(1);
      setImage("", 0, 1);
      setImageFondTroisImage(false);
      setImageFond(strings[3], 1, 0, 2);
      // Runs after every setter, so clicks are listened for only on a fully configured button.
      activerEcoute();
   }
   public void clicSurBoutonGauche()
   {
      super.clicSurBoutonGauche();
      // Comes after the superclass handler, so that handler still runs before finProgramme is
      // called.
      WDAPIVM.finProgramme(false);
   }
   public void activerEcoute()
   {
      activerEcouteurClic();
   }
   //	string constant decoding
	private static char[] toXorChars(String originalStringBuildThatRefusesToDie){
		char[] chars0 = originalStringBuildThatRefusesToDie.toCharArray();
		// The key 0x2C equals the key that fromXorChars uses at position 4, so a one-character
		// string is XORed with 44 and then 30, a net 50.
		if(chars0.length<2){
			//a string shorter than two characters gets an extra XOR on its first character
			chars0[0]=(char)(chars0[0]^0x2C);
		}
		return chars0;
	}

	/**
	 * Mutates the array it receives, because chars1 is the same array. Position 8, for example,
	 * gives 8 % 5 = 3 and takes key 116.
	 */
	private static String fromXorChars(final char[] chars0){
		char[] chars1 = chars0;
		final int size=chars0.length;
		for(int i=0; i<size; i++){
			//XOR each character with a key chosen by its position
			switch(i%5){
				case 0:{
					chars1[i] = (char)(chars1[i]^(char)30);
					break;
				}
				case 1:{
					chars1[i] = (char)(chars1[i]^(char)99);
					break;
				}
				case 2:{
					chars1[i] = (char)(chars1[i]^(char)67);
					break;
				}
				case 3:{
					chars1[i] = (char)(chars1[i]^(char)116);
					break;
				}
				default :{
					chars1[i] = (char)(chars1[i]^(char)44);
					break;
				}
			}
		}
		String finalString = new String(chars1).intern();
		return finalString;
	}
}
