package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.core.resource.ResourceLocator;
import fr.pcsoft.wdjava.core.support.PlatformInfo;
import fr.pcsoft.wdjava.database.model.HFSession;
import fr.pcsoft.wdjava.file.WDFileUtils;

import java.io.File;
import java.net.URL;
import java.net.URLDecoder;

public abstract class WDProjet extends WDApplicationBase implements IWDEnsembleElement {
  private HFSession contexteHF;

  /** Le contexte HF du projet (l'ensemble des éléments). */
  public HFSession getHFContext() {
    return contexteHF;
  }

  public void onCreateHFContext(HFSession _hfSession) {
    contexteHF = _hfSession;
  }

  /**
   * Renvoie le nom de l'application
   * 
   * @return le nom de l'application.
   */
  public abstract String getNomApplication();

  /**
   * Renvoie le package racine de l'application
   * 
   * @return toujours ""
   */
  public String getPackageRacine() {
    return "";
  }

  /**
   * Renvoie l'adresse email WL
   * 
   * @return toujours ""
   */
  @Override
  public String getAdresseEmail() {
    return "";
  }

  /**
   * Le projet peut utiliser une fonctionnalité apparue dans cette version du runtime (le
   * runtime construit ici les a toutes).
   */
  public boolean isVersionCompatible(int version) {
    return true;
  }

  /**
   * Le projet affiche-t-il ses mesures en unités logiques (indépendantes de la densité de
   * l'écran) plutôt qu'en pixels ? Les pixels, sauf si le projet le dit.
   */
  public boolean isUniteAffichageLogique() {
    return false;
  }

  /**
   * Ajoute un lien entre un nom abstrait et une ressource spécifique du projet.
   * 
   * @param _nFichier le nom abstrait
   * @param _sLien le nom du fichier associé
   */
  public void ajouterFichierAssocie(String _nFichier, String _sLien) {
    ResourceLocator.registerAlias(_nFichier, _sLien);
  }

  /**
   * Permet d'obtenir le nom du jar exécuté.
   * 
   * @return le nom du jar exécuté, "" si rien n'a pu être trouvé.
   */
  public String getJar() {
    String sNomJar;
    try {
      // Récupération du nom du projet
      String sNomProjet = getNomProjet();
      // Construction de l'expression correspondante au projet
      sNomJar = CalendarFactory.buildPath(jarPathPrefixes[0] + sNomProjet, null)
          + jarPathPrefixes[4];
      /* Récupération du chemin du jar */
      URL resource = getClass().getClassLoader().getResource(sNomJar);
      if (resource == null) {
        // Si la ressource est introuvable on considère que le nom du jar
        // est le nom du projet
        return new File(sNomProjet + jarPathPrefixes[3]).getAbsolutePath();
      }
      sNomJar = URLDecoder.decode(resource.toString(), jarPathPrefixes[1]);
      if (PlatformInfo.getOsType() == ApplicationPlatform.WINDOWS) {
        if (sNomJar.indexOf(jarPathPrefixes[6]) == 0) {
          sNomJar = sNomJar.substring(6, sNomJar.length());
        } else if (sNomJar.indexOf(jarPathPrefixes[5]) == 0) {
          sNomJar = sNomJar.substring(10, sNomJar.length());
        } else if (sNomJar.indexOf(jarPathPrefixes[2]) == 0) {
          sNomJar = sNomJar.substring(4, sNomJar.length());
        }
      } else {
        if (sNomJar.indexOf(jarPathPrefixes[6]) == 0) {
          sNomJar = sNomJar.substring(5, sNomJar.length());
        } else if (sNomJar.indexOf(jarPathPrefixes[5]) == 0) {
          sNomJar = sNomJar.substring(9, sNomJar.length());
        } else if (sNomJar.indexOf(jarPathPrefixes[2]) == 0) {
          sNomJar = sNomJar.substring(3, sNomJar.length());
        }
      }
      int nPos = sNomJar.indexOf("");
      if (nPos != -1) {
        sNomJar = sNomJar.substring(0, nPos);
      }
      sNomJar = WDFileUtils.normalizePath(sNomJar);
    } catch (Exception e) {
      sNomJar = "";
    }
    return sNomJar;
  }

  /** Préfixes de chemins de jar */
  private final static String[] jarPathPrefixes = new String[] {
          decode(toChars("")), decode(toChars("")),
          decode(toChars("")), decode(toChars("")),
          decode(toChars("")), decode(toChars("")),
          decode(toChars(""))
  };

  // Déchiffrement des chaînes constantes
  private static char[] toChars(String s) {
    char[] cs = s.toCharArray();
    if (cs.length < 2 && cs.length > 0) {
      cs[0] ^= 0x63;
    }
    return cs;
  }

  private static String decode(char[] cs) {
    for (int i = 0; i < cs.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 14;
          break;
        case 1:
          key = 29;
          break;
        case 2:
          key = 31;
          break;
        case 3:
          key = 104;
          break;
        default:
          key = 99;
          break;
      }
      cs[i] = (char) (cs[i] ^ key);
    }
    return new String(cs).intern();
  }

}
