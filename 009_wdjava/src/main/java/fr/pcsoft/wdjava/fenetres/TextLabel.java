/*
 * Configures a text label on an IncidentReportWindow. Once the superclass setup has run,
 * initialiserObjet binds the label to the owner's frame and applies font, position, anchoring,
 * animation, label style and outer frame from literals and from a static string table. The table
 * is decoded once when the class loads by the XOR helpers at the end, and the constructor only
 * stores the window.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.ihm.WDLibelle;

class TextLabel extends WDLibelle
{
   private final IncidentReportWindow owner;
   private static String [] strings = {
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars(""))};
   TextLabel(IncidentReportWindow window)
   {
      owner = window;
   }
   public void initialiserObjet()
   {
      super.initialiserObjet();
      setFenetre(owner.getWDFenetreThis());
      // The same entry strings[2] is passed again to setStyleLibelle below, so the font and the
      // label style share one name.
      setNouvellePolice(strings[2], 8.25, false, true);
      setQuid(2576799722964537021L);
      setChecksum(strings[0]);
      setNom(strings[3]);
      setType(3);
      setBulle("");
      setLibelle(strings[1]);
      setCurseurSouris(0);
      setCouleur(0);
      setCouleurFond(-1);
      setEtatInitial(0);
      setXInitial(63);
      setYInitial(21);
      setLargeurInitiale(473);
      setHauteurInitiale(34);
      setPlan(0);
      setCadrageHorizontal(0);
      setCadrageVertical(0);
      setAncrage(8);
      setLargeurMin(0);
      setHauteurMin(0);
      setLargeurMax(134217727);
      setHauteurMax(134217727);
      setVisibleInitial(true);
      setAltitude(2);
      setTauxAncrageDroite(1000);
      setTauxAncrageLargeur(1000);
      setTauxAncrageBas(1000);
      setTauxAncrageHauteur(1000);
      setTypeAnimation(2);
      setCouleurClignotement(-1);
      setDureeAnimation(300);
      setAnimationInitiale(false);
      setPresenceLibelle(true);
      // Unlike the font set earlier at 8.25 with the last flag true, this style is given -11.0
      // with the flags true and false.
      setStyleLibelle(0, strings[2], -11.0, true, false, 3);
      setCadreExterieur(1, -1, 14737632, 12632256, 4, 4);
      // The override it calls is empty, so the label attaches no listener.
      activerEcoute();
   }
   public void activerEcoute()
   {
      
   }
   //	string constant decoding
	private static char[] toChars(String originalStringBuildThatRefusesToDie){
		char[] chars0 = originalStringBuildThatRefusesToDie.toCharArray();
		// The key 0x2D matches decode's key at position 4, so a one-character string is XORed with
		// 45 and then 69, a net 104.
		if(chars0.length<2){
			//a string shorter than two characters gets an extra XOR on its first character
			chars0[0]=(char)(chars0[0]^0x2D);
		}
		return chars0;
	}

	/**
	 * chars1 aliases the input, so the caller's array is rewritten before it is interned. Position
	 * 9, for example, gives 9 % 5 = 4 and takes key 45.
	 */
	private static String decode(final char[] chars0){
		char[] chars1 = chars0;
		final int size=chars0.length;
		for(int i=0; i<size; i++){
			//XOR each character with a key chosen by its position
			switch(i%5){
				case 0:{
					chars1[i] = (char)(chars1[i]^(char)69);
					break;
				}
				case 1:{
					chars1[i] = (char)(chars1[i]^(char)56);
					break;
				}
				case 2:{
					chars1[i] = (char)(chars1[i]^(char)112);
					break;
				}
				case 3:{
					chars1[i] = (char)(chars1[i]^(char)71);
					break;
				}
				default :{
					chars1[i] = (char)(chars1[i]^(char)45);
					break;
				}
			}
		}
		String finalString = new String(chars1).intern();
		return finalString;
	}
}
