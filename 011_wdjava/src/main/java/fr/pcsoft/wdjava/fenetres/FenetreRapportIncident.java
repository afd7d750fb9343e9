/*
 * Builds and drives an incident-report window that shows an error message, a detail text and a
 * stack text, the last two inside a tab control that can be collapsed. creerChamps instantiates
 * the child controls, and initialiserObjet then configures the window and initialises and
 * registers each of those controls, so it needs creerChamps to have run first. declarerGlobale
 * takes up to five positional parameters, falls back to defaults for missing ones, and registers
 * them as window globals. It then copies their values into the title and the controls. If the
 * caller asked for details closed, it collapses the tab through basculerDetails, which keeps
 * vWD_bDetails and the window height in step.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

public class FenetreRapportIncident extends WDFenetre {
  // Déclaration des champs
  public WDGroupe       mWD_RapportIncident;

  public FenetreImage   mWD_ALERT;

  public LibelleTitre   mWD_LIB_TITRE;

  public BoutonQuitter  mWD_OK;

  public MessageErreur  mWD_MessageErreur;

  public OngletPrincipal mWD_Onglet1;

  public BoutonRetour   mWD_Details;

  public BoutonCopier   mWD_Copier;

  public MenuContextuel mWD_MenuContextuel1;

  // Déclarations des variables globales
  public WDObjet        vWD_sApplication    = new WDChaine();

  /**
   * Starts as a string, but declarerGlobale replaces it with the second parameter or a boolean
   * true; only its boolean value is read.
   */
  public WDObjet        vWD_bDetailsOuverture = new WDChaine();

  public WDObjet        vWD_sMessage        = new WDChaine();

  public WDObjet        vWD_sDetail         = new WDChaine();

  public WDObjet        vWD_sPile           = new WDChaine();

  /**
   * True while the tab control is expanded; basculerDetails reads it to pick a branch and then
   * flips it.
   */
  public WDBooleen      vWD_bDetails        = new WDBooleen();

  public static boolean indicateur          = false;

  /**
   * Each entry is built at class load by passing a literal through encoderTexte and then
   * decoderTexte; the indices supply control names, global names, images and the title.
   */
  private static String[] textes = {
    decoderTexte(encoderTexte("")),
    decoderTexte(encoderTexte("")), decoderTexte(encoderTexte("")), decoderTexte(encoderTexte("")),
    decoderTexte(encoderTexte("")),
    decoderTexte(encoderTexte("")), decoderTexte(encoderTexte("")),
    decoderTexte(encoderTexte("")),
    decoderTexte(encoderTexte("")), decoderTexte(encoderTexte("")), decoderTexte(encoderTexte("")),
    decoderTexte(encoderTexte("")),
    decoderTexte(encoderTexte("")), decoderTexte(encoderTexte("")),
    decoderTexte(encoderTexte("")), decoderTexte(encoderTexte("")),
    decoderTexte(encoderTexte("")), decoderTexte(encoderTexte("")),
    decoderTexte(encoderTexte("")),
    decoderTexte(encoderTexte(""))
  };

  public FenetreRapportIncident() {
    super();
  }

  // Fonctions UTILISATEUR de la fenêtre
  public void basculerDetails() {
    // Collapsing hides the tab and shrinks the current window by the tab height plus 5; for
    // example, a 558-high window with a 300-high tab becomes 253.
    if (vWD_bDetails.getBoolean()) {
      mWD_Onglet1.setVisible(false);
      mWD_Onglet1.setAncrage(0);
      mWD_Details.setImage(textes[18]);
      WDAppelContexte.getContexte().getFenetreEnCours().setHauteur(WDAppelContexte.getContexte().getFenetreEnCours().getHauteur().opMoins(mWD_Onglet1.getHauteur().opPlus(5)).getInt());
      vWD_bDetails.setValeur(false);
    }
    else {
      // Expanding adds back the same tab height plus 5, so the two branches cancel out as long as
      // the tab height does not change in between.
      WDAppelContexte.getContexte().getFenetreEnCours().setHauteur(WDAppelContexte.getContexte().getFenetreEnCours().getHauteur().opPlus(mWD_Onglet1.getHauteur().opPlus(5)).getInt());
      mWD_Onglet1.setVisible(true);
      mWD_Details.setImage(textes[19]);
      vWD_bDetails.setValeur(true);
    }
  }

  /**
   * Hides pWD_UI and resizes pWD_UIXY so that its bottom lines up with the hidden object's bottom,
   * then returns the height change. Example: pWD_UI at Y 200 with height 50 and pWD_UIXY at Y 100
   * with height 80 give an offset of 150, a returned shift of 70 and a new height of 150.
   */
  public WDObjet masquerEtAjuster(WDObjet pWD_UI, WDObjet pWD_UIXY) {
    WDEntier nDecalage = new WDEntier();
    WDEntier nOffset = new WDEntier();

    pWD_UI.setVisible(false);
    //  Position du bas après l'objet caché
    nOffset.setValeur(pWD_UI.getY().opPlus(pWD_UI.getHauteur()).opMoins(pWD_UIXY.getY()));
    // Variation de hauteur de l'objet redimensionné
    nDecalage.setValeur(nOffset.opMoins(pWD_UIXY.getHauteur()));
    pWD_UIXY.setHauteur(nOffset.getInt());

    return (nDecalage);
  }

  public void declarerGlobale(WDObjet[] parametres) {
    super.declarerGlobale(parametres);
    // A null or short array counts as missing trailing arguments, each of which gets a default.
    int indice;
    int nb = 0;
    if (parametres != null) {
      nb = parametres.length;
    }

    // The slots are positional: application name, details-open flag, message, detail, stack. Their
    // defaults are the title text, true, and empty strings.
    indice = 0;
    if (indice < nb) {
      vWD_sApplication = parametres[indice];
    }
    else {
      vWD_sApplication = new WDChaine(textes[4]);
    }
    ajouterVariableGlobale(textes[16], vWD_sApplication);

    indice++;
    if (indice < nb) {
      vWD_bDetailsOuverture = parametres[indice];
    }
    else {
      vWD_bDetailsOuverture = new WDBooleen(true);
    }
    ajouterVariableGlobale(textes[12], vWD_bDetailsOuverture);

    indice++;
    if (indice < nb) {
      vWD_sMessage = parametres[indice];
    }
    else {
      vWD_sMessage = new WDChaine("");
    }
    ajouterVariableGlobale(textes[14], vWD_sMessage);

    indice++;
    if (indice < nb) {
      vWD_sDetail = parametres[indice];
    }
    else {
      vWD_sDetail = new WDChaine("");
    }
    ajouterVariableGlobale(textes[15], vWD_sDetail);

    indice++;
    if (indice < nb) {
      vWD_sPile = parametres[indice];
    }
    else {
      vWD_sPile = new WDChaine("");
    }
    ajouterVariableGlobale(textes[13], vWD_sPile);

    // Set to true before the check below, so that basculerDetails takes its collapsing branch when
    // the caller passed a false details-open flag.
    vWD_bDetails.setValeur(true);
    ajouterVariableGlobale(textes[17], vWD_bDetails);

    // Filling the controls only after every global is registered means defaulted values are shown
    // as well.
    WDAppelContexte.getContexte().getFenetreEnCours().setTitre(vWD_sApplication.getString());
    mWD_Onglet1.mWD_AfficheDetail.setValeur(vWD_sDetail);
    mWD_Onglet1.mWD_AffichePile.setValeur(vWD_sPile);
    mWD_MessageErreur.setValeur(vWD_sMessage);

    if (!vWD_bDetailsOuverture.getBoolean()) {
      basculerDetails();
    }
  }

  // Fonctions EVENEMENTIELLES de la fenêtre

  public void activerEcoute() {}

  // Autres fonctions et procédures
  protected void creerChamps() {
    // These calls only instantiate the controls; initialiserObjet later calls initialiserObjet on
    // each of them, which would fail on a null field.
    mWD_RapportIncident = new WDGroupe();
    mWD_ALERT = new FenetreImage(this);
    mWD_LIB_TITRE = new LibelleTitre(this);
    mWD_OK = new BoutonQuitter(this);
    mWD_MessageErreur = new MessageErreur(this);
    mWD_Onglet1 = new OngletPrincipal(this);
    mWD_Details = new BoutonRetour(this);
    mWD_Copier = new BoutonCopier(this);
    mWD_MenuContextuel1 = new MenuContextuel(this);
  }

  public void initialiserObjet() {
    // The fixed properties include a 556 by 558 starting size, no resizing, and size limits of
    // 20000.
    setQuid(2576799722964274877L);
    setChecksum(textes[10]);
    setNom(textes[0]);
    setType(1);
    setBulle("");
    setCouleur(0);
    setCouleurFond(15068653);
    setXInitial(0);
    setYInitial(0);
    setLargeurInitiale(556);
    setHauteurInitiale(558);
    setTitre(textes[4]);
    setMode9Images(new int[] {});
    setMargeMode9Images(0,0,63,1);
    setImageFond(textes[7]);
    setLargeurMin(-1);
    setHauteurMin(-1);
    setLargeurMax(20000);
    setHauteurMax(20000);
    setBarreDeMessage(false);
    setTransparenceImage(1);
    setPositionImage(1);
    setPositionFenetre(2);
    setBarreDeTitre(true);
    setTypeCadre(0);
    setRedimensionnable(false);
    setDeplacementParLeFond(true);
    setMenuOfficeXP(true);
    setThemeXP(false);
    setPersistant(false);
    setGFI(true);
    setSymetrieImage(0);

    // The group is initialised with the window itself, and every other control is initialised and
    // then added to m_conteneur under its name. The context menu is attached through
    // ajouterMenuContextuel instead.
    mWD_RapportIncident.init(textes[11],getWDFenetreThis());
    m_conteneur.ajouterFils(textes[11],mWD_RapportIncident);

    mWD_ALERT.initialiserObjet();
    m_conteneur.ajouterFils(textes[3],mWD_ALERT);

    mWD_LIB_TITRE.initialiserObjet();
    m_conteneur.ajouterFils(textes[9],mWD_LIB_TITRE);

    mWD_OK.initialiserObjet();
    m_conteneur.ajouterFils(textes[6],mWD_OK);

    mWD_MessageErreur.initialiserObjet();
    m_conteneur.ajouterFils(textes[8],mWD_MessageErreur);

    mWD_Onglet1.initialiserObjet();
    m_conteneur.ajouterFils(textes[5],mWD_Onglet1);

    mWD_Details.initialiserObjet();
    m_conteneur.ajouterFils(textes[1],mWD_Details);

    mWD_Copier.initialiserObjet();
    m_conteneur.ajouterFils(textes[2],mWD_Copier);

    mWD_MenuContextuel1.initialiserObjet();
    ajouterMenuContextuel(mWD_MenuContextuel1);
  }

	  /**
	   * XORs the character with 0x58 only when the text has exactly one character; for any other
	   * length the characters come back unchanged.
	   */
	  private static char[] encoderTexte(String texte) {
	    char[] tab = texte.toCharArray();
	    if (tab.length < 2 && tab.length > 0) {
	      tab[0] = (char) (tab[0] ^ 0x58);
	    }
	    return (tab);
	  }

	  /**
	   * Works on the array in place, XORing each character with a key picked by its index modulo 5
	   * (0x61, 0x60, 0x79, 0x6F, 0x58, then repeating). It interns the result so that equal texts
	   * share one instance.
	   */
	  private static String decoderTexte(char[] tab) {
	    for (int i = 0, len = tab.length; i < len; i++) {
          switch (i % 5) {
            case 0 :
              tab[i] ^= 0x61;
              break;
            case 1 :
              tab[i] ^= 0x60;
              break;
            case 2 :
              tab[i] ^= 0x79;
              break;
            case 3 :
              tab[i] ^= 0x6F;
              break;
            default:
              tab[i] ^= 0x58;
              break;
          }
        }
	    return ((new String(tab)).intern());
	  }

}
