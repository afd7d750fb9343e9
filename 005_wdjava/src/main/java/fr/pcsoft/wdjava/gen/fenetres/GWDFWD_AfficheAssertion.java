/*
 * Defines an assertion message window with eleven fields. creerChamps creates the two groups and
 * nine other fields. initialiserObjet sets fixed window properties, then initialises and registers
 * each field under a name from chaines. declarerGlobale reads up to four parameters (title,
 * message, short entry value, long text value), publishes them as window globals and copies them
 * into the fields. When the short entry is empty, it hides groupeCache and moves liste and
 * zoneTexte up to the lines of ligne and saisie. declarerGlobale reads fields, so creerChamps must
 * have run first.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFWD_AfficheAssertion extends WDFenetre
{
   public WDGroupe groupeCache;
   public WDGroupe groupeCommun;
   public ChampImageAssertion bouton;
   public CloseButton image;
   public QuitButton libelle;
   public AssertionLabel texte;
   public BodyLabel liste;
   public ChampSaisieAssertionLongue zoneTexte;
   public HeaderLabel ligne;
   public ChampSaisieAssertionCourte saisie;
   public AssertionCopyButton icone;
   public WDObjet titre = new WDChaine();
   public WDObjet message = new WDChaine();
   public WDObjet valeurSaisie = new WDChaine();
   public WDObjet valeurZone = new WDChaine();
   /**
    * Twenty-one names built at class load, all used by index across declarerGlobale and
    * initialiserObjet. Entry 5 serves both as the default title and as the first argument of the
    * multilingual window title.
    */
   private static final String[] chaines = {decodeString(encodeChars("")),decodeString(encodeChars("")),decodeString(encodeChars(""))
                                            ,decodeString(encodeChars("")),decodeString(encodeChars("")),decodeString(encodeChars(""))
                                            ,decodeString(encodeChars("")),decodeString(encodeChars("")),decodeString(encodeChars(""))
                                            ,decodeString(encodeChars("")),decodeString(encodeChars("")),decodeString(encodeChars(""))
                                            ,decodeString(encodeChars("")),decodeString(encodeChars("")),decodeString(encodeChars(""))
                                            ,decodeString(encodeChars("")),decodeString(encodeChars("")),decodeString(encodeChars(""))
                                            ,decodeString(encodeChars("")),decodeString(encodeChars("")),decodeString(encodeChars(""))};

   public GWDFWD_AfficheAssertion()
   {
   }

   public void declarerGlobale(WDObjet[] lstParametres)
   {
      super.declarerGlobale(lstParametres);
      int iNbParam = 0;
      if (lstParametres != null)
         iNbParam = lstParametres.length;
      // Missing parameters are not reported here. titre and message fall back to fixed table
      // entries, and the two values fall back to empty strings.
      if (0 < iNbParam)
         titre = lstParametres[0];
      else
         titre = new WDChaine(chaines[5]);
      ajouterVariableGlobale(chaines[2], titre);
      if (1 < iNbParam)
         message = lstParametres[1];
      else
         message = new WDChaine(chaines[4]);
      ajouterVariableGlobale(chaines[3], message);
      if (2 < iNbParam)
         valeurSaisie = lstParametres[2];
      else
         valeurSaisie = new WDChaine("");
      ajouterVariableGlobale(chaines[1], valeurSaisie);
      if (3 < iNbParam)
         valeurZone = lstParametres[3];
      else
         valeurZone = new WDChaine("");
      ajouterVariableGlobale(chaines[0], valeurZone);
      WDObjet bMemeTexte = new WDBooleen();
      // texte is rebuilt through chaineConstruit with the message string as its only argument.
      texte.setValeur(WDAPIChaine.chaineConstruit(texte, new String[]{message.getString()}));
      WDContexte.getMaFenetre().setTitre(titre.getString());
      saisie.setValeur(valeurSaisie);
      zoneTexte.setValeur(valeurZone);
      // bMemeTexte records whether saisie's value equals the empty string. saisie was just filled
      // from valeurSaisie, so the third parameter decides the branch below.
      bMemeTexte.setValeur(saisie.opEgal(""));
      // Saisie vide : on masque le groupe et on remonte les champs en les agrandissant.
      if (bMemeTexte.getBoolean())
      {
         groupeCache.setVisible(false);
         // The height grows by the gap between liste's top line and ligne's, then liste moves up
         // to ligne's line, so its bottom edge stays put. For example, top 100, height 50 and
         // ligne at 60 give height 90 at top 60, with the bottom still at 150.
         liste.setHauteur(liste.getHauteur().opPlus(liste.getLigne().opMoins(ligne.getLigne())).getInt());
         liste.setLigne(ligne.getLigne().getInt());
         // zoneTexte gets the same move: it takes saisie's top line and keeps its bottom edge
         // unchanged.
         zoneTexte.setHauteur(zoneTexte.getHauteur().opPlus(zoneTexte.getLigne().opMoins(saisie.getLigne())).getInt());
         zoneTexte.setLigne(saisie.getLigne().getInt());
      }
   }

   public void activerEcoute()
   {
   }

   protected void creerChamps()
   {
      // The groups are plain WDGroupe objects, while every other field receives this window as its
      // owner.
      groupeCache = new WDGroupe();
      groupeCommun = new WDGroupe();
      bouton = new ChampImageAssertion(this);
      image = new CloseButton(this);
      libelle = new QuitButton(this);
      texte = new AssertionLabel(this);
      liste = new BodyLabel(this);
      zoneTexte = new ChampSaisieAssertionLongue(this);
      ligne = new HeaderLabel(this);
      saisie = new ChampSaisieAssertionCourte(this);
      icone = new AssertionCopyButton(this);
   }

   /**
    * Each field is initialised before it is registered with ajouter. The groups get their name
    * through init and are registered under that same name.
    */
   public void initialiserObjet()
   {
      setQuid(2576799198739853166l);
      setChecksum(chaines[8]);
      setNom(chaines[16]);
      setType(1);
      setBulle("");
      setMenuContextuelSysteme();
      setNote("");
      setCouleur(0);
      setCouleurFond(15068653);
      setXInitial(0);
      setYInitial(0);
      setLargeurInitiale(531);
      setHauteurInitiale(394);
      setTitre(WDChaineMultilangue.getString(chaines[5],chaines[11]));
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
      setThemeXP(true);
      setPersistant(false);
      setGFI(true);
      setImageFond(chaines[10],1,0,1);
      setPoigneeRedimensionnement("");
      setMargeZoneCliente(0,0,0,0);
      activerEcoute();
      groupeCache.init(chaines[12]);
      ajouter(chaines[12],groupeCache);
      groupeCommun.init(chaines[20]);
      ajouter(chaines[20],groupeCommun);
      bouton.initialiserObjet();
      ajouter(chaines[14],bouton);
      image.initialiserObjet();
      ajouter(chaines[7],image);
      libelle.initialiserObjet();
      ajouter(chaines[13],libelle);
      texte.initialiserObjet();
      ajouter(chaines[18],texte);
      liste.initialiserObjet();
      ajouter(chaines[6],liste);
      zoneTexte.initialiserObjet();
      ajouter(chaines[15],zoneTexte);
      ligne.initialiserObjet();
      ajouter(chaines[9],ligne);
      saisie.initialiserObjet();
      ajouter(chaines[19],saisie);
      icone.initialiserObjet();
      ajouter(chaines[17],icone);
   }



   // Convertit la chaîne en tableau ; un texte d'un seul caractère est aussi transformé par XOR.
   private static char[] encodeChars(String string) {
      char[] res = string.toCharArray();
      if (res.length < 2 && res.length > 0)
         res[0]^=97;
      return res;
   }

   // Déchiffre le tableau par XOR avec une clé cyclique de cinq valeurs.
   private static String decodeString(char[] array) {
       for (int j = 0, n = (array).length; j < n; j++) {
           (array)[j] = (char) ((array)[j] ^ (new int[]{108,86,15,66,97})[j % 5]);
       }
      return new String(array).intern();
   }


}
