/*
 * Defines a window that holds a single CalendrierDate field and fills it from launch parameters.
 * creerChamps must run first, because initialiserObjet and declarerGlobale both use the field it
 * creates. initialiserObjet sets the window properties, initialises the field and registers it
 * under a name taken from ChainesCryptees. declarerGlobale takes up to two launch parameters, a
 * title and an initial date, and registers them with a boolean flag as globals. It then sets the
 * current window's title, the calendar value and an empty returned value.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class FenetreCalendrier extends WDFenetre
{
   // Déclarations des champs
   public CalendrierDate mWD_CAL_Calendrier1;

   // Déclarations des variables globales
   public WDObjet vWD_gsTitre =            new WDChaine();
   /**
    * declarerGlobale replaces both string globals with the caller's parameter objects or with
    * null, so these initial empty WDChaine objects do not survive that call.
    */
   public WDObjet vWD_gsDateInitiale =     new WDChaine();
   public WDObjet vWD_gbClicBtnAujourdhui= new WDBooleen();


   // Initialisation des chaines cryptees
   private static String[] ChainesCryptees = new String[]
   {
		dechiffrerChaineXor(chiffrerChaineXor("")),// 0
		dechiffrerChaineXor(chiffrerChaineXor("")),// 1
		dechiffrerChaineXor(chiffrerChaineXor("")),// 2
		dechiffrerChaineXor(chiffrerChaineXor("")),// 3
		dechiffrerChaineXor(chiffrerChaineXor("")),// 4
		dechiffrerChaineXor(chiffrerChaineXor("")),// 5
   };

   public void declarerGlobale(WDObjet [] parametres)
   {
      // The setting is read once, so both parameter checks below use the same value.
      boolean ignorerParametres = ConfigurationFenetres.ignorerParametres;
      super.declarerGlobale(parametres);

      // Récupération des paramètres du lancement
	   int nombreParam=(parametres!=null)?parametres.length:0;
      // Index 0 is the title. If it is missing, or passed while ignorerParametres is set, the
      // global becomes null and the error helper gets the count and index 0. For example, with one
      // parameter the title is kept and the date branch reports (1, 1).
      if (nombreParam>0) {
         vWD_gsTitre = parametres[0];
         if (ignorerParametres) {
            vWD_gsTitre = null;
            erreurPassageParametreFenetre(nombreParam, 0);
         }
      } else {
         vWD_gsTitre = null;
         erreurPassageParametreFenetre(nombreParam, 0);
      }
      // Each global is registered only after its value is final, so the registered object is the
      // parameter itself or null.
      ajouterVariableGlobale(ChainesCryptees[3], vWD_gsTitre);

      if (nombreParam>1) {
         vWD_gsDateInitiale = parametres[1];
         if (ignorerParametres) {
            vWD_gsDateInitiale = null;
            erreurPassageParametreFenetre(nombreParam, 1);
         }
      } else {
         vWD_gsDateInitiale = null;
         erreurPassageParametreFenetre(nombreParam, 1);
      }
      ajouterVariableGlobale(ChainesCryptees[5], vWD_gsDateInitiale);

      // Initialisation des globales
      vWD_gbClicBtnAujourdhui.setValeur(false);
      ajouterVariableGlobale(ChainesCryptees[4], vWD_gbClicBtnAujourdhui);


      // Initialisation de la fenêtre
      WDContexte.getMaFenetre().setTitre(vWD_gsTitre.getString());
      mWD_CAL_Calendrier1.setValeur(vWD_gsDateInitiale);
      // The returned value starts as an empty string on each launch.
      WDContexte.getMaFenetre().setValeurRenvoyee(new WDChaine(""));

   }

   public void activerEcoute()
   {
      
   }

   protected void creerChamps()
   {
      mWD_CAL_Calendrier1 = new CalendrierDate(this);
   }

   public void initialiserObjet()
   {
      this.setQuid(3098880992933343317L);
      this.setChecksum(ChainesCryptees[1]);
      this.setNom(ChainesCryptees[0]);
      this.setType(1);
      this.setBulle("");
      this.setMenuContextuelSysteme();
      this.setNote("");
      this.setCouleur(0);
      this.setCouleurFond(-234881024);
      this.setPositionInitiale(0,0);
      this.setTailleInitiale(167,186);
      this.setTitre("");
      this.setClicDroit("");
      this.setTailleMin(-1,-1);
      this.setTailleMax(20000,20000);
      this.setBarreDeMessage(false);
      this.setPositionFenetre(3);
      this.setBarreDeTitre(true);
      this.setTypeCadre(0);
      this.setRedimensionnable(true);
      this.setDeplacementParLeFond(false);
      this.setMenuOfficeXP(true);
      this.setThemeXP(false);
      this.setPersistant(false);
      this.setGFI(true);
      this.setImageFond("",1,0,1);
      this.setPoigneeRedimensionnement("");
      this.setMargeZoneCliente(0,0,0,0);
      activerEcoute();
      // The field is initialised before being added under ChainesCryptees[2].
      mWD_CAL_Calendrier1.initialiserObjet();
      this.ajouter(ChainesCryptees[2], mWD_CAL_Calendrier1);
   }

   //-- Chiffrage chaine --//
   private static char[] chiffrerChaineXor(String chaine) {
      // A string of two or more characters passes through unchanged. A one-character string gets
      // its character XORed with 0x0e, so after decoding at index 0 (key 0x3F) it differs from the
      // literal by 0x31.
      char[] tampon = chaine.toCharArray();
      if (tampon.length < 2) {
         tampon[0] ^= 0x0e;
      }
      return tampon;
   }//-- Fin chiffrerChaine --//

   //-- Dechiffrement chaine --//
   private static String dechiffrerChaineXor (char[] tampon) {
      // The key cycles with i%5 through 0x3F, 0x6A, 0x3F, 0x28, 0x0E; for example, i=7 gives
      // 7%5=2, so the key is 0x3F. The array is changed in place, and intern returns the pooled
      // instance for equal results.
      for (int i = 0, taille = tampon.length ; i<taille; i++) {
         int cleDeChiffrement;
         switch (i%5) {
         case 0:
            cleDeChiffrement = 0x3F;
            break;
         case 1:
            cleDeChiffrement = 0x6A;
            break;
         case 2:
            cleDeChiffrement = 0x3F;
            break;
         case 3:
            cleDeChiffrement = 0x28;
            break;
         default:
            cleDeChiffrement = 0x0E;
            break;
         }
         tampon[i] ^= cleDeChiffrement;
      }
      return new String(tampon).intern();
   }//-- Fin dechiffrerChaine --//

}
