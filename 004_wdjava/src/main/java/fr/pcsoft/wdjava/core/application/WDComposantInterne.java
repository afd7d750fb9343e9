package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.database.model.HFSession;

public abstract class WDComposantInterne implements WDComposantBase, IWDEnsembleElement {
  private HFSession hfContext = null;

  /**
    * Libère les ressources prises par le composant.
    */
  public void release() {
    if (hfContext != null) {
      hfContext.release();
      hfContext = null;
    }
  }
  
  /**
   * Retourne le nom du composant.
   * @return le nom du composant.
   */
  public String getName() {
    return getNomComposant();
  }
  
  /**
   * Retourne le nom du composant.
   * @return Le nom.
   */
  public abstract String getNomComposant();

  /**
   * Retourne le nom de l'analyse en cours.
   *
   * @return le nom de l'analyse en cours.
   */
  public abstract String getNomAnalyse();

  /**
   * Retourne le mot de passe de l'analyse en cours.
   *
   * @return le mot de passe de l'analyse en cours.
   */
  public abstract String getMotDePasseAnalyse();

  @Override
  public HFSession getHFContext() {
    // Si le contexte ne vient pas du projet => On retourne le contexte du composant
    if (getModeContexteHF() != 1) {
      return hfContext;
    }
    // Sinon on retourne celui du projet
    return getProjet().getHFContext();
  }

  @Override
  public void onCreateHFContext(HFSession _hfSession) {
    DebugAssert.assertNull(hfContext, __infoErr__);
    // Si le contexte ne vient pas du projet => On utilise le contexte passé en paramètre
    if (getModeContexteHF() != 1) {
      hfContext = _hfSession;
      String nomAnalyse = getNomAnalyse();
      // Si le plan d'analyse a un nom
      if (!StringComparator.isEmpty(nomAnalyse)) {
        hfContext.setValue(nomAnalyse, getMotDePasseAnalyse());
      }
    }
    // Sinon le contexte est celui du projet
    else {
      getProjet().onCreateHFContext(_hfSession);
    }
  }

  private static final String __infoErr__ = decode(toChars(""));

  // Déchiffrement des chaînes constantes
  private static char[] toChars(String s) {
    char[] cs = s.toCharArray();
    if (cs.length < 2) {
      cs[0] ^= 0x53;
    }
    return cs;
  }

  private static String decode(char[] cs) {
    for (int i = 0; i < cs.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 17;
          break;
        case 1:
          key = 101;
          break;
        case 2:
          key = 101;
          break;
        case 3:
          key = 121;
          break;
        default:
          key = 83;
          break;
      }
      cs[i] = (char) (cs[i] ^ key);
    }
    return new String(cs).intern();
  }
}
