/*
 * Builds a two-pane tab control for the incident-details window. The constructor creates the two
 * panes and two multi-line display fields, passing this tab control to each. initialiserObjet runs
 * the superclass setup, links the parent window, applies fixed geometry, frame, pane styles and
 * image, and calls the empty activerEcoute. Only then does initialiserSousObjets initialise and
 * add the panes. Static helpers set the quid and give access to the private parent window.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.ihm.WDOnglet;

class OngletDetail2 extends WDOnglet {
   private final IncidentDetailsWindow fenetreParente;
   public MultiLineFieldTabSeven mWD_AfficheDetail;
   public OngletDetail mWD_Onglet1_Volet1;
   public MultiLineFieldTabEight mWD_AffichePile;
   public OngletPile mWD_Onglet1_Volet2;
   private static String[] textes = new String[]{decoderChaine(chaineVersCaracteres("")),
         decoderChaine(chaineVersCaracteres("")), decoderChaine(chaineVersCaracteres("")),
         decoderChaine(chaineVersCaracteres("")), decoderChaine(chaineVersCaracteres(""))};

   OngletDetail2(IncidentDetailsWindow fenetreParente) {
      this.fenetreParente = fenetreParente;
      // Each child receives this tab control in its constructor, before the tab control itself has
      // been initialised.
      this.mWD_AfficheDetail = new MultiLineFieldTabSeven(this);
      this.mWD_Onglet1_Volet1 = new OngletDetail(this);
      this.mWD_AffichePile = new MultiLineFieldTabEight(this);
      this.mWD_Onglet1_Volet2 = new OngletPile(this);
   }

   public void initialiserSousObjets() {
      // Each pane is initialised before ajouterVolet adds it. Volet1 is added before Volet2, which
      // fixes the pane order.
      this.mWD_Onglet1_Volet1.initialiserObjet();
      this.ajouterVolet(this.mWD_Onglet1_Volet1);
      this.mWD_Onglet1_Volet2.initialiserObjet();
      this.ajouterVolet(this.mWD_Onglet1_Volet2);
   }

   public void initialiserObjet() {
      super.initialiserObjet();
      this.setFenetre(this.fenetreParente.getWDFenetreThis());
      this.setQuid(2576799722964864701L);
      this.setChecksum(textes[3]);
      this.setNom(textes[4]);
      this.setType(16);
      this.setBulle("");
      this.setLibelle(textes[2]);
      this.setMenuContextuelSysteme();
      this.setCurseurSouris(0);
      this.setCouleurFond(-1);
      this.setNavigable(true);
      this.setEtatInitial(0);
      this.setXInitial(67);
      this.setYInitial(187);
      this.setLargeurInitiale(479);
      this.setHauteurInitiale(313);
      this.setValeurInitiale("");
      this.setPlan(0);
      this.setAncrage(10);
      this.setLargeurMin(0);
      this.setHauteurMin(0);
      this.setLargeurMax(134217727);
      this.setHauteurMax(134217727);
      this.setVisibleInitial(true);
      this.setNumTab(5);
      this.setAltitude(5);
      this.setTauxAncrageDroite(1000);
      this.setTauxAncrageLargeur(1000);
      this.setTauxAncrageBas(1000);
      this.setTauxAncrageHauteur(1000);
      this.setLettreAppel('\uffff');
      this.setPersistant(false);
      this.setPresenceLibelle(false);
      this.setCadreExterieur(23, 15269887, 7576479, 6943, 4, 4);
      // The active and inactive pane styles share the font name textes[0] and size -11.0. They
      // differ in the colour argument (15269887 versus 12632256) and in the first boolean of
      // creerPolice, which is true only for the active style.
      this.setStyleVoletActif(0, 15269887, creerPolice(textes[0], -11.0D, true, false, false, false), 1, 0, 0);
      this.setStyleVoletInactif(0, 12632256, creerPolice(textes[0], -11.0D, false, false, false, false), 1, 0, 0);
      this.setImage(textes[1], true);
      this.activerEcoute();
      // Runs after this control's own properties are set, so the panes are added to an already
      // configured tab control.
      this.initialiserSousObjets();
   }

   public void activerEcoute() {
   }

   /**
    * Both static helpers do the same thing: they call setQuid on the given tab control with the
    * given value.
    */
   static void reinitialiserQuid(OngletDetail2 onglet, long quid) {
      onglet.setQuid(quid);
   }

   static void definirQuid(OngletDetail2 onglet, long quid) {
      onglet.setQuid(quid);
   }

   /**
    * Lets code that holds an OngletDetail2 reach its private parent window.
    */
   static IncidentDetailsWindow getFenetreParente(OngletDetail2 onglet) {
      return onglet.fenetreParente;
   }

   // Premier masque : une chaîne d'un seul caractère reçoit un XOR supplémentaire.
   private static char[] chaineVersCaracteres(String chaine) {
      char[] caracteres = chaine.toCharArray();
      if(caracteres.length < 2) {
         // A one-character string gets index 0 XORed with 0x38 (56) here and with 24 in
         // decoderChaine, a combined 56 ^ 24 = 32.
         caracteres[0] ^= 0x38;
      }

      return caracteres;
   }

   // Second masque : XOR cyclique sur cinq clés.
   private static String decoderChaine(char[] caracteres) {
      for(int index = 0; index < caracteres.length; ++index) {
         int cle;
         // For example, index 8 gives 8 % 5 = 3 and key 80.
         switch(index % 5) {
         case 0:
            cle = 24;
            break;
         case 1:
            cle = 34;
            break;
         case 2:
            cle = 17;
            break;
         case 3:
            cle = 80;
            break;
         default:
            cle = 56;
         }

         caracteres[index] = (char)(caracteres[index] ^ cle);
      }

      // Interning makes equal results share one pooled instance.
      return (new String(caracteres)).intern();
   }
}
