/*
 * Defines a window that holds one DateCalendar field. creerChamps builds the field, and
 * initialiserObjet applies fixed window settings and registers the field. declarerGlobale takes a
 * title and a value as parameters, publishes them with a modifie flag as window globals, then
 * pushes them into the window title and the calendar. The calendar field is assigned only in
 * creerChamps, so that call must come before both other methods. Names come from the chaines
 * table, built once at class load through encodeChars and decodeString.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFFEN_Calendrier extends WDFenetre
{
   public DateCalendar calendrier;
   public WDObjet titre = new WDChaine();
   public WDObjet valeur = new WDChaine();
   public WDObjet modifie = new WDBooleen();
   /**
    * Built once at class load. Every name passed to ajouterVariableGlobale, ajouter, setNom and
    * setChecksum is taken from this table by index, so reordering entries changes which name each
    * member gets.
    */
   private static final String[] chaines = {decodeString(encodeChars("")),decodeString(encodeChars("")),decodeString(encodeChars(""))
                                            ,decodeString(encodeChars("")),decodeString(encodeChars("")),decodeString(encodeChars(""))};

   public GWDFFEN_Calendrier()
   {
   }

   public void declarerGlobale(WDObjet[] lstParametres)
   {
      super.declarerGlobale(lstParametres);
      // A null parameter array counts as zero parameters rather than failing.
      int iNbParam = 0;
      if (lstParametres != null)
         iNbParam = lstParametres.length;
      // A missing first parameter leaves titre null and reports index 0 through
      // erreurPassageParametreFenetre with the real count. The second parameter follows the same
      // rule with index 1.
      if (0 < iNbParam)
         titre = lstParametres[0];
      else
      {
         titre = null;
         erreurPassageParametreFenetre(iNbParam, 0);
      }
      ajouterVariableGlobale(chaines[1], titre);
      if (1 < iNbParam)
         valeur = lstParametres[1];
      else
      {
         valeur = null;
         erreurPassageParametreFenetre(iNbParam, 1);
      }
      ajouterVariableGlobale(chaines[0], valeur);
      // modifie is reset to false on every call, before it is registered.
      modifie.setValeur(false);
      ajouterVariableGlobale(chaines[2], modifie);
      WDContexte.getMaFenetre().setTitre(titre.getString());
      calendrier.setValeur(valeur);
      WDContexte.getMaFenetre().setValeurRenvoyee(new WDChaine(""));
   }

   public void activerEcoute()
   {
   }

   protected void creerChamps()
   {
      calendrier = new DateCalendar(this);
   }

   public void initialiserObjet()
   {
      setQuid(3098880992933343317l);
      setChecksum(chaines[5]);
      setNom(chaines[4]);
      setType(1);
      setBulle("");
      setMenuContextuelSysteme();
      setNote("");
      setCouleur(0);
      setCouleurFond(-234881024);
      setPositionInitiale(0,0);
      setTailleInitiale(167,186);
      setTitre("");
      setClicDroit("");
      setTailleMin(-1,-1);
      setTailleMax(20000,20000);
      setBarreDeMessage(false);
      setPositionFenetre(3);
      setBarreDeTitre(true);
      setTypeCadre(0);
      setRedimensionnable(true);
      setDeplacementParLeFond(false);
      setMenuOfficeXP(true);
      setThemeXP(false);
      setPersistant(false);
      setGFI(true);
      setImageFond("",1,0,1);
      setPoigneeRedimensionnement("");
      setMargeZoneCliente(0,0,0,0);
      activerEcoute();
      calendrier.initialiserObjet();
      ajouter(chaines[3],calendrier);
   }



   // Convertit la chaîne en tableau ; un texte d'un seul caractère est aussi transformé par XOR.
   private static char[] encodeChars(String string) {
      // toCharArray returns a new array, so decodeString can overwrite it in place without
      // touching the source string.
      char[] res = string.toCharArray();
      if (res.length<2 && res.length > 0)
         res[0]^=71;
      return res;
   }

   // Déchiffre le tableau par XOR avec une clé cyclique de cinq valeurs.
   private static String decodeString(char[] array) {
       for (int j = 0, n = (array).length; j < n; j++) {
           (array)[j] = (char) ((array)[j] ^ (new int[]{66,11,108,60,71})[j % 5]);
       }
      // intern returns the pooled instance, so equal results share one String object.
      return new String(array).intern();
   }


}
