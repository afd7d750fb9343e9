/*
 * Defines an error message window. creerChamps builds a group and seven fields, and
 * initialiserObjet sets fixed window properties and registers each field under a name from
 * chaines. declarerGlobale reads a title, a level and a description, publishes them as window
 * globals, fills the text fields, and makes some buttons visible according to the level.
 * declarerGlobale uses the fields, so creerChamps has to run before it.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFWD_AfficheErreur extends WDFenetre
{
   public WDGroupe groupe;
   public ChampImageErreur detail;
   public ChampSaisieErreur texte;
   public ErreurQuitButton panneau;
   public ErreurCloseButton icone;
   public ErrorLabel titreErreur;
   public ErreurCopyButton boutonFerme;
   public ErreurDismissButton boutonOk;
   public WDObjet titre = new WDChaine();
   public WDObjet niveau = new WDChaine();
   public WDObjet description = new WDChaine();
   /**
    * Seventeen names built at class load. Entry 14 also serves as the default title.
    */
   private static final String[] chaines = {decodeString(encodeChars("")),decodeString(encodeChars("")),decodeString(encodeChars(""))
                                            ,decodeString(encodeChars("")),decodeString(encodeChars("")),decodeString(encodeChars(""))
                                            ,decodeString(encodeChars("")),decodeString(encodeChars("")),decodeString(encodeChars(""))
                                            ,decodeString(encodeChars("")),decodeString(encodeChars("")),decodeString(encodeChars(""))
                                            ,decodeString(encodeChars("")),decodeString(encodeChars("")),decodeString(encodeChars(""))
                                            ,decodeString(encodeChars("")),decodeString(encodeChars(""))};

   public GWDFWD_AfficheErreur()
   {
   }

   public void declarerGlobale(WDObjet[] lstParametres)
   {
      super.declarerGlobale(lstParametres);
      int iNbParam = 0;
      if (lstParametres != null)
         iNbParam = lstParametres.length;
      // Missing parameters are not reported. The title falls back to entry 14, the level to the
      // integer 1, and the description to an empty string.
      if (0 < iNbParam)
         titre = lstParametres[0];
      else
         titre = new WDChaine(chaines[14]);
      ajouterVariableGlobale(chaines[13], titre);
      if (1 < iNbParam)
         niveau = lstParametres[1];
      else
         niveau = new WDEntier(1);
      ajouterVariableGlobale(chaines[15], niveau);
      if (2 < iNbParam)
         description = lstParametres[2];
      else
         description = new WDChaine("");
      ajouterVariableGlobale(chaines[16], description);
      // The description goes to texte as is. The title is set both as the window title and as the
      // single argument of chaineConstruit for titreErreur.
      texte.setValeur(description);
      WDContexte.getMaFenetre().setTitre(titre.getString());
      titreErreur.setValeur(WDAPIChaine.chaineConstruit(titreErreur, new String[]{titre.getString()}));
      // Levels 1 to 5 only turn fields on: 1 shows boutonOk, 2 and 3 show icone and panneau, and 4
      // and 5 show panneau alone. With no second parameter the level is 1, so boutonOk shows. Any
      // other level leaves visibility as initialiserObjet set it.
      if (niveau.opEgal(1))
         boutonOk.setVisible(true);
      else
         if (niveau.opEgal(2))
         {
            icone.setVisible(true);
            panneau.setVisible(true);
         }
         else
            if (niveau.opEgal(3))
            {
               icone.setVisible(true);
               panneau.setVisible(true);
            }
            else
               if (niveau.opEgal(4))
                  panneau.setVisible(true);
               else
                  if (niveau.opEgal(5))
                     panneau.setVisible(true);
   }

   public void activerEcoute()
   {
   }

   protected void creerChamps()
   {
      groupe = new WDGroupe();
      detail = new ChampImageErreur(this);
      texte = new ChampSaisieErreur(this);
      panneau = new ErreurQuitButton(this);
      icone = new ErreurCloseButton(this);
      titreErreur = new ErrorLabel(this);
      boutonFerme = new ErreurCopyButton(this);
      boutonOk = new ErreurDismissButton(this);
   }

   public void initialiserObjet()
   {
      setQuid(2576799319053885137l);
      setChecksum(chaines[4]);
      setNom(chaines[2]);
      setType(1);
      setBulle("");
      setMenuContextuelSysteme();
      setNote("");
      setCouleur(0);
      setCouleurFond(15068653);
      setXInitial(0);
      setYInitial(0);
      setLargeurInitiale(530);
      setHauteurInitiale(432);
      setTitre(chaines[6]);
      setClicDroit("");
      setMode9Images(new int[]{},0,0,63,1);
      setLargeurMin(-1);
      setHauteurMin(-1);
      setLargeurMax(20000);
      setHauteurMax(20000);
      setBarreDeMessage(false);
      setPositionFenetre(2);
      setBarreDeTitre(true);
      setTypeCadre(0);
      setRedimensionnable(false);
      setDeplacementParLeFond(true);
      setMenuOfficeXP(true);
      setThemeXP(false);
      setPersistant(false);
      setGFI(true);
      setImageFond(chaines[3],1,0,1);
      setPoigneeRedimensionnement(chaines[9]);
      setMargeZoneCliente(0,0,0,0);
      activerEcoute();
      // Unlike the other fields, the group receives the window through getWDFenetreThis as well as
      // its name.
      groupe.init(chaines[11],getWDFenetreThis());
      ajouter(chaines[11],groupe);
      detail.initialiserObjet();
      ajouter(chaines[5],detail);
      texte.initialiserObjet();
      ajouter(chaines[8],texte);
      panneau.initialiserObjet();
      ajouter(chaines[10],panneau);
      icone.initialiserObjet();
      ajouter(chaines[7],icone);
      titreErreur.initialiserObjet();
      ajouter(chaines[0],titreErreur);
      boutonFerme.initialiserObjet();
      ajouter(chaines[12],boutonFerme);
      boutonOk.initialiserObjet();
      ajouter(chaines[1],boutonOk);
   }



   // Convertit la chaîne en tableau ; un texte d'un seul caractère est aussi transformé par XOR.
   private static char[] encodeChars(String string) {
      char[] res = string.toCharArray();
      // Only a one-character string is changed here; empty or longer strings pass through
      // untouched.
      if (res.length < 2 && res.length > 0)
         res[0]^=58;
      return res;
   }

   // Déchiffre le tableau par XOR avec une clé cyclique de cinq valeurs.
   private static String decodeString(char[] array) {
       // Position j uses key entry j % 5, so characters 0 and 5 share the same key value.
       for (int j = 0, n = (array).length; j < n; j++) {
           (array)[j] = (char) ((array)[j] ^ (new int[]{118,63,126,55,58})[j % 5]);
       }
      return new String(array).intern();
   }


}
