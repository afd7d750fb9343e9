/*
 * Defines the second tab panel of a TabContainer, the one that carries the container's
 * mWD_AffichePile field. Its initialiserObjet copies the frame and tab from the container's owning
 * window through TabContainer.getOwner, applies the panel properties and finally initialises and
 * attaches that field. It relies on the container having constructed mWD_AffichePile first. Its
 * labels are decoded from a static table when the class loads.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.ihm.WDVoletOnglet;

class PileTabPanel extends WDVoletOnglet
{
   private final TabContainer owner;
   private static String [] strings = {
			decode(toChars("")), decode(toChars(""))};
   PileTabPanel(TabContainer tabContainer)
   {
      owner = tabContainer;
   }
   public void initialiserSousObjets()
   {
      // The field comes from the TabContainer constructor, and a null value here would raise an
      // exception.
      owner.mWD_AffichePile.initialiserObjet();
      ajouterFils(strings[1], owner.mWD_AffichePile);
   }
   public void initialiserObjet()
   {
      super.initialiserObjet();
      setFenetre(TabContainer.getOwner(owner).getWDFenetreThis());
      setOnglet(TabContainer.getOwner(owner).mWD_Onglet1);
      setQuid(2585697817428799328L);
      setType(0);
      setLibelle(strings[0]);
      setEtatInitial(0);
      setVisibleInitial(true);
      setLettreAppel(0);
      // Called last, so the field is added to a panel whose own properties are already in place.
      initialiserSousObjets();
   }
   //	string constant decoding
	private static char[] toChars(String originalStringBuildThatRefusesToDie){
		char[] chars0 = originalStringBuildThatRefusesToDie.toCharArray();
		// 0x3B is also the key decode uses at position 4, so a one-character string gets 59 and
		// then 101, a net 94.
		if(chars0.length<2){
			//a string shorter than two characters gets an extra XOR on its first character
			chars0[0]=(char)(chars0[0]^0x3B);
		}
		return chars0;
	}

	/**
	 * Overwrites the caller's array through chars1. Index 6, for example, gives 6 % 5 = 1 and
	 * takes key 123.
	 */
	private static String decode(final char[] chars0){
		char[] chars1 = chars0;
		final int size=chars0.length;
		for(int i=0; i<size; i++){
			//XOR each character with a key chosen by its position
			switch(i%5){
				case 0:{
					chars1[i] = (char)(chars1[i]^(char)101);
					break;
				}
				case 1:{
					chars1[i] = (char)(chars1[i]^(char)123);
					break;
				}
				case 2:{
					chars1[i] = (char)(chars1[i]^(char)99);
					break;
				}
				case 3:{
					chars1[i] = (char)(chars1[i]^(char)24);
					break;
				}
				default :{
					chars1[i] = (char)(chars1[i]^(char)59);
					break;
				}
			}
		}
		String finalString = new String(chars1).intern();
		return finalString;
	}
}
