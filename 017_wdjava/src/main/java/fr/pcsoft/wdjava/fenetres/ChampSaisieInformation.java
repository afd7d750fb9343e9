/*
 * Sets up a multi-line input field placed in the parent window's information group, with the same
 * structure as the description field. The constructor stores the parent. initialiserObjet runs the
 * superclass setup, links window and group, applies fixed geometry, font, border and scroll
 * properties, and calls the empty activerEcoute. It also reads
 * IncidentDetailsWindow.suppressChecks on entry and may flip it on exit, depending on
 * WDObjet.compteurControle. The textes table is built at class load through chaineVersCaracteres
 * and then decoderChaine, with masks of its own.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;

class ChampSaisieInformation extends WDChampSaisieMultiLigne {
   private final FenetreRapportIncident fenetreParente;
   private static String[] textes = new String[]{decoderChaine(chaineVersCaracteres("")),
         decoderChaine(chaineVersCaracteres("")), decoderChaine(chaineVersCaracteres("")),
         decoderChaine(chaineVersCaracteres("")),
         decoderChaine(chaineVersCaracteres("")),
         decoderChaine(chaineVersCaracteres("")),
         decoderChaine(chaineVersCaracteres("")),
         decoderChaine(chaineVersCaracteres("")),
         decoderChaine(chaineVersCaracteres(""))};

   ChampSaisieInformation(FenetreRapportIncident fenetreParente) {
      this.fenetreParente = fenetreParente;
   }

   public void initialiserObjet() {
      // Captured before any setup, so the value written at the end depends on the flag as it was
      // on entry rather than on anything the setup changes.
      boolean verificationsSuspendues = IncidentDetailsWindow.suppressChecks;
      super.initialiserObjet();
      this.setFenetre(this.fenetreParente.getWDFenetreThis());
      // Group membership comes from the parent's mWD_GRP_INFORMATION field, which must already be
      // assigned when this runs.
      this.setGroupe(this.fenetreParente.mWD_GRP_INFORMATION);
      // The inner rectangle is 72 high starting at 2, so it ends at 74, within the initial height
      // 76 set below; the width is 455 in both.
      this.setRectCompPrincipal(0, 2, 455, 72);
      this.setNouvellePolice(textes[1], 8.25D, false, false);
      this.setQuid(2576799198740508526L);
      this.setChecksum(textes[7]);
      this.setNom(textes[5]);
      this.setType(20001);
      this.setBulle("");
      this.setLibelle(WDChaineMultilangue.getString(textes[3], textes[2]));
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
      this.setXInitial(63);
      this.setYInitial(86);
      this.setLargeurInitiale(455);
      this.setHauteurInitiale(76);
      // Unlike the blank values passed to most text setters here, the initial content comes from a
      // textes entry.
      this.setValeurInitiale(textes[8]);
      this.setPlan(0);
      this.setClicDroit("");
      this.setCadrageHorizontal(0);
      this.setMotDePasse(false);
      this.setAncrage(8);
      this.setLargeurMin(0);
      this.setHauteurMin(0);
      this.setLargeurMax(134217727);
      this.setHauteurMax(134217727);
      this.setVisibleInitial(true);
      this.setNumTab(3);
      this.setAltitude(8);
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
      this.setStyleLibelle(2960685, textes[1], -11.0D, false, false, 4);
      this.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
      this.setCadreInterne9Images(textes[6], new int[0], new int[0], 1, 5);
      this.setStyleAscenseur9Images(12937777, 15264750, textes[4], textes[0], 0);
      this.activerEcoute();
      // The flag changes only when the counter is non-zero, and then it becomes the opposite of
      // its entry value. For example, entry false with counter 3 leaves it true, while a counter
      // of 0 leaves it as it was.
      if(WDObjet.compteurControle != 0) {
         IncidentDetailsWindow.suppressChecks = !verificationsSuspendues;
      }

   }

   public void activerEcoute() {
   }

   // Premier masque : une chaîne d'un seul caractère reçoit un XOR supplémentaire.
   private static char[] chaineVersCaracteres(String chaine) {
      char[] caracteres = chaine.toCharArray();
      if(caracteres.length < 2) {
         // A one-character string gets index 0 XORed with 0x6a (106) here and with 115 in
         // decoderChaine, a combined 106 ^ 115 = 25.
         caracteres[0] ^= 0x6a;
      }

      return caracteres;
   }

   // Second masque : XOR cyclique sur cinq clés.
   private static String decoderChaine(char[] caracteres) {
      for(int index = 0; index < caracteres.length; ++index) {
         int cle;
         // For example, index 6 gives 6 % 5 = 1 and key 7.
         switch(index % 5) {
         case 0:
            cle = 115;
            break;
         case 1:
            cle = 7;
            break;
         case 2:
            cle = 108;
            break;
         case 3:
            cle = 101;
            break;
         default:
            cle = 106;
         }

         caracteres[index] = (char)(caracteres[index] ^ cle);
      }

      // Interning makes equal results share one pooled instance.
      return (new String(caracteres)).intern();
   }
}
