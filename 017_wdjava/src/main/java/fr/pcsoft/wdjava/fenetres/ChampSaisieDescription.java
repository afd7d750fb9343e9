/*
 * Configures a multi-line input field for the incident-report window. The constructor stores the
 * parent window. initialiserObjet first runs the superclass setup, then attaches the field to that
 * window and applies fixed position, font, colour, border, scrolling and anchoring properties,
 * then calls the empty activerEcoute. The static textes table is built once when the class loads,
 * by passing each literal through chaineVersCaracteres and then decoderChaine, and
 * initialiserObjet reads it only by index.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;

class ChampSaisieDescription extends WDChampSaisieMultiLigne {
   private final FenetreRapportIncident fenetreParente;
   /**
    * Entries are built in array order during class initialisation. The indexes matter: textes[4]
    * feeds both setNouvellePolice and setStyleLibelle, while each other entry read below feeds a
    * single setter.
    */
   private static String[] textes = new String[]{decoderChaine(chaineVersCaracteres("")), decoderChaine(chaineVersCaracteres("")),
         decoderChaine(chaineVersCaracteres("")),
         decoderChaine(chaineVersCaracteres("")),
         decoderChaine(chaineVersCaracteres("")), decoderChaine(chaineVersCaracteres("")),
         decoderChaine(chaineVersCaracteres("")),
         decoderChaine(chaineVersCaracteres(""))};

   ChampSaisieDescription(FenetreRapportIncident fenetreParente) {
      this.fenetreParente = fenetreParente;
   }

   public void initialiserObjet() {
      // Runs before the setters below, so their values are the last ones applied.
      super.initialiserObjet();
      this.setFenetre(this.fenetreParente.getWDFenetreThis());
      // The inner rectangle starts 2 below the top and is 104 high, so it ends at 106, inside the
      // 108 initial height set further down; both use the width 454.
      this.setRectCompPrincipal(0, 2, 454, 104);
      this.setNouvellePolice(textes[4], 8.25D, false, false);
      this.setQuid(2576799198740377454L);
      this.setChecksum(textes[2]);
      this.setNom(textes[5]);
      this.setType(20001);
      this.setBulle("");
      this.setLibelle(WDChaineMultilangue.getString(textes[1], textes[0]));
      this.setMenuContextuelSysteme();
      this.setNote("");
      this.setCurseurSouris(0);
      this.setDndCible(0);
      this.setDndSource(0);
      this.setTypeSaisie(0);
      this.setMasqueSaisie(new WDEntier(0));
      this.setTaille(0);
      this.setCouleur(2960685);
      this.setCouleurFond(16777215);
      this.setNavigable(true);
      this.setEtatInitial(1);
      this.setXInitial(64);
      this.setYInitial(183);
      this.setLargeurInitiale(454);
      this.setHauteurInitiale(108);
      this.setValeurInitiale("");
      this.setPlan(0);
      this.setClicDroit("");
      this.setCadrageHorizontal(0);
      this.setMotDePasse(false);
      this.setAncrage(10);
      this.setLargeurMin(0);
      this.setHauteurMin(0);
      // 134217727 is 2^27 − 1, and the same bound is given for maximum width and maximum height.
      this.setLargeurMax(134217727);
      this.setHauteurMax(134217727);
      this.setVisibleInitial(true);
      this.setNumTab(4);
      this.setAltitude(6);
      this.setTauxAncrageDroite(1000);
      this.setTauxAncrageLargeur(1000);
      this.setTauxAncrageBas(1000);
      this.setTauxAncrageHauteur(1000);
      this.setEllipse(0);
      this.setModeAscenseur(2, 0);
      this.setDefilementHorizontal(false);
      this.setDefilementVertical(true);
      this.setSaisieObligatoire(false);
      this.setEffacementAutomatique(true);
      this.setFinSaisieAutomatique(false);
      this.setLettreAppel('\uffff');
      this.setSelectionEnAffichage(true);
      this.setNullSiVide(false);
      this.setPersistant(false);
      this.setPresenceLibelle(false);
      this.setStyleLibelle(2960685, textes[4], -11.0D, false, false, 4);
      this.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
      this.setCadreInterne9Images(textes[7], new int[0], new int[0], 1, 5);
      this.setStyleAscenseur9Images(12937777, 15264750, textes[6], textes[3], 0);
      // Called last, once every property is in place; in this class it does nothing.
      this.activerEcoute();
   }

   public void activerEcoute() {
   }

   // Premier masque : une chaîne d'un seul caractère reçoit un XOR supplémentaire.
   private static char[] chaineVersCaracteres(String chaine) {
      // toCharArray returns a fresh array, so decoderChaine can rewrite it in place without
      // touching the literal.
      char[] caracteres = chaine.toCharArray();
      if(caracteres.length < 2) {
         // A one-character string gets index 0 XORed twice, with 0x37 (55) here and with 14 in
         // decoderChaine, a combined 55 ^ 14 = 57; longer strings pass through unchanged.
         caracteres[0] ^= 0x37;
      }

      return caracteres;
   }

   // Second masque : XOR cyclique sur cinq clés.
   private static String decoderChaine(char[] caracteres) {
      for(int index = 0; index < caracteres.length; ++index) {
         int cle;
         // The key depends only on the position: index 7 gives 7 % 5 = 2 and key 101, and index 4
         // falls to the default 55.
         switch(index % 5) {
         case 0:
            cle = 14;
            break;
         case 1:
            cle = 116;
            break;
         case 2:
            cle = 101;
            break;
         case 3:
            cle = 45;
            break;
         default:
            cle = 55;
         }

         caracteres[index] = (char)(caracteres[index] ^ cle);
      }

      // intern returns the pooled instance, so equal results anywhere in the table are the same
      // object.
      return (new String(caracteres)).intern();
   }
}
