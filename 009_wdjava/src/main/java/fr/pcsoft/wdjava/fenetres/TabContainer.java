/*
 * Holds the tab control of an IncidentReportWindow along with its two panels and the multiline
 * field that sits inside each panel. The constructor creates all four children and passes itself
 * to them, so their later initialisation can reach its public fields and, through getOwner, its
 * window. After initialiserObjet applies the container's own properties, initialiserSousObjets
 * initialises each panel and adds it, and each panel in turn initialises and attaches its field.
 * Texts come from a static table decoded when the class loads.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.ihm.WDOnglet;

class TabContainer extends WDOnglet
{
   private final IncidentReportWindow owner;

   /**
    * Public so that DetailTabPanel and PileTabPanel can initialise and attach these fields from
    * their own code.
    */
   public MultiLineFieldSecondary mWD_AfficheDetail;
   public DetailTabPanel mWD_Onglet1_Volet1;
   public MultiLineFieldTertiary mWD_AffichePile;
   public PileTabPanel mWD_Onglet1_Volet2;
   private static String [] strings = {
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars(""))};
   TabContainer(IncidentReportWindow window)
   {
      owner = window;
      // Created here, before any initialisation, because the panels read these fields in
      // initialiserSousObjets and would find them null otherwise.
      mWD_AfficheDetail = new MultiLineFieldSecondary(this);
      mWD_Onglet1_Volet1 = new DetailTabPanel(this);
      mWD_AffichePile = new MultiLineFieldTertiary(this);
      mWD_Onglet1_Volet2 = new PileTabPanel(this);
   }
   public void initialiserSousObjets()
   {
      // Each panel sets up its own field before ajouterVolet receives it, and the first panel is
      // handled before the second.
      mWD_Onglet1_Volet1.initialiserObjet();
      ajouterVolet(mWD_Onglet1_Volet1);
      mWD_Onglet1_Volet2.initialiserObjet();
      ajouterVolet(mWD_Onglet1_Volet2);
   }
   public void initialiserObjet()
   {
      super.initialiserObjet();
      setFenetre(owner.getWDFenetreThis());
      setQuid(2576799722964864701L);
      setChecksum(strings[1]);
      setNom(strings[3]);
      setType(16);
      setBulle("");
      setLibelle(strings[2]);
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
      setCadreExterieur(23, 15269887, 7576479, 6943, 4, 4);
      // Active and inactive panel styles share the font entry strings[4] and the size -11.0 but
      // differ in the third value and the following boolean.
      setStyleVoletActif(1, 0, 15269887, 0, strings[4], -11.0, true, false, 0);
      setStyleVoletInactif(1, 0, 12632256, 0, strings[4], -11.0, false, false, 0);
      setImage(strings[0], true);
      activerEcoute();
      // Runs last, so the children are built only after the container's own properties are in
      // place.
      initialiserSousObjets();
   }
   /**
    * Empty, so the container registers no listener of its own.
    */
   public void activerEcoute()
   {
      
   }
   // gives the tab panels access to the owning window
   static IncidentReportWindow getOwner(TabContainer container)
   {
      // Reads the private field directly, which a panel could not do itself.
      return container.owner;
   }
   //	string constant decoding
	private static char[] toChars(String originalStringBuildThatRefusesToDie){
		char[] chars0 = originalStringBuildThatRefusesToDie.toCharArray();
		// 0x53 is also decode's position-4 key, so a one-character string gets 83 and then 115, a
		// net 32.
		if(chars0.length<2){
			//a string shorter than two characters gets an extra XOR on its first character
			chars0[0]=(char)(chars0[0]^0x53);
		}
		return chars0;
	}

	/**
	 * Modifies the passed array in place and interns the string it returns. Position 2, for
	 * example, takes key 68.
	 */
	private static String decode(final char[] chars0){
		char[] chars1 = chars0;
		final int size=chars0.length;
		for(int i=0; i<size; i++){
			//XOR each character with a key chosen by its position
			switch(i%5){
				case 0:{
					chars1[i] = (char)(chars1[i]^(char)115);
					break;
				}
				case 1:{
					chars1[i] = (char)(chars1[i]^(char)56);
					break;
				}
				case 2:{
					chars1[i] = (char)(chars1[i]^(char)68);
					break;
				}
				case 3:{
					chars1[i] = (char)(chars1[i]^(char)5);
					break;
				}
				default :{
					chars1[i] = (char)(chars1[i]^(char)83);
					break;
				}
			}
		}
		String finalString = new String(chars1).intern();
		return finalString;
	}
}
