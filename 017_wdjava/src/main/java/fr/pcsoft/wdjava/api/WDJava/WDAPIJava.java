package fr.pcsoft.wdjava.api.WDJava;

import fr.pcsoft.wdjava.WDLogger;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.GestionErreur;
import fr.pcsoft.wdjava.framework.dialogue.BoiteDialogue;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.io.FileOutputStream;

/**
 * <code>WDAPIJava</code> implémente les primitives d'erreurs supplémentaires.<br>
 * Il s'agit de :<br>
 * <center><table border="1" cellspacing="0" cellpadding="0">
 * <tr align="center">
 * <th>Nom de la primitive</th>
 * </tr>
 * <tr>
 * <td>ErreurLance</td>
 * </tr>
 * <tr>
 * <td>ErreurLanceMessage</td>
 * </tr>
 * <tr>
 * <td>ErreurLanceCode</td>
 * </tr>
 * <tr>
 * <td>ErreurLanceCodeEtDetail</td>
 * </tr>
 * <tr>
 * <td>ErreurLanceDetail</td>
 * </tr>
 * <tr>
 * <td>ErreurReporteDepuisDebug</td>
 * </tr>
 * </table></center>
 */
public class WDAPIJava {
  /**
   * Indicateur de contrôle lu par les primitives Java pour modifier leur déroulement.
   */
  static public boolean debugFlag;

  // -------------------------------------------------------------
  // Déclaration des erreurs API
  // -------------------------------------------------------------
  /**
   * Cette primitive permet de générer une erreur.
   *
   * @param [in] err Description de l'erreur en cours.
   * @throws WDException Cette fonction génère une exception obligeant à une clause try/catch dans la fonction appelante
   */
  public static void raiseError(String err) throws WDException {
    GestionErreur.lancerErreur(err);
  }

  /**
   * Cette primitive permet de générer une erreur accompagnée d'un message.
   *
   * @param [in] sDescription Description de l'erreur en cours.
   * @param [in] err Message d'information à associer à l'erreur en cours.
   * @throws WDException Cette fonction génère une exception obligeant à une clause try/catch dans la fonction appelante
   */
  public static void raiseErrorWithMessage(String sDescription, String err)
      throws WDException {
    GestionErreur.lancerErreur(sDescription, err);
  }

  /**
   * Cette primitive permet de générer une erreur accompagnée d'un message et d'un code.
   *
   * @param [in] sDescription Description de l'erreur en cours.
   * @param [in] err Message d'information à associer à l'erreur en cours.
   * @param [in] code Numéro de l'erreur à associer à l'erreur en cours.
   * @throws WDException Cette fonction génère une exception obligeant à une clause try/catch dans la fonction appelante
   */
  public static void raiseErrorWithCode(String sDescription, String err,
      int code) throws WDException {
    GestionErreur.lancerErreur(sDescription, err, code);
  }

  /**
   * Cette primitive permet de générer une erreur accompagnée d'un message, d'une
   * autre information et d'un code.
   *
   * @param [in] sDescription Description de l'erreur en cours.
   * @param [in] sInformation Message d'information à associer à l'erreur en cours.
   * @param [in] sAutreInfo Autre information à associer à l'erreur en cours.
   * @param [in] code Numéro de l'erreur à associer à l'erreur en cours.
   * @throws WDException Cette fonction génère une exception obligeant à une clause try/catch dans la fonction appelante
   */
  public static void raiseErrorWithCodeAndDetail(String sDescription,
      String sInformation, String sAutreInfo, int code) throws WDException {
    GestionErreur.lancerErreur(sDescription, sInformation, sAutreInfo, code);
  }

  /**
   * Cette primitive permet de générer une erreur accompagnée d'un message et
   * d'une autre information.
   *
   * @param [in] sDescription Description de l'erreur en cours.
   * @param [in] sInformation Message d'information à associer à l'erreur en cours.
   * @param [in] sAutreInfo Autre information à associer à l'erreur en cours.
   * @throws WDException Cette fonction génère une exception obligeant à une clause try/catch dans la fonction appelante
   */
  public static void raiseErrorWithDetail(String sDescription,
      String sInformation, String sAutreInfo) throws WDException {
    GestionErreur.lancerErreur(sDescription, sInformation, sAutreInfo);
  }

  /**
   * Cette primitive permet de relancer une erreur avec la pile d'appel fournie :
   * le message est journalisé puis l'erreur est générée.
   *
   * @param [in] sMsgErreur Message de l'erreur.
   * @param [in] stack Pile d'appel code Java.
   * @throws WDException Cette fonction génère une exception obligeant à une clause try/catch dans la fonction appelante
   */
  public static void reportStackError(String sMsgErreur,
      StackTraceElement[] stack) throws WDException {
    boolean debugFlag = fr.pcsoft.wdjava.api.WDJava.WDAPIJava.debugFlag;
    String msg = WDMSG.getMessage(encodedStrings[0]) + "\n" + sMsgErreur; //$NON-NLS-1$
    WDLogger.log(msg, stack);
    GestionErreur.lancerErreur(msg, stack);
    if (debugFlag)
      WDObjet.compteur++;
  }

  /**
   * Signale une erreur de génération : si un fichier d'erreurs est défini, l'erreur y est
   * écrite et l'application se termine ; sinon un message est affiché et l'application
   * se termine selon le choix de l'utilisateur.
   *
   * @param [in] sErreur Texte de l'erreur.
   */
  public static void erreurGeneration(String sErreur) {
    WDContexte contexte = WDAppelContexte.getContexte();
    File fichierErr = WDProjet.getInstance().getFichierErrWL();
    if (fichierErr != null) {
      try {
        FileOutputStream fichier = new FileOutputStream(fichierErr);
        fichier.write(sErreur.getBytes());
        fichier.close();
        WDProjet.getInstance().terminerApplication();
        return;
      } catch (Exception e) {
        if (!fr.pcsoft.wdjava.api.WDJava.WDAPIJava.debugFlag)
          return;
      }
    }

    WDAbstractFenetre fenc = contexte.getFenetreEnCours();
    if (fenc != null && fenc._getNom().equals(encodedStrings[2]))
      return;
    if (BoiteDialogue.getInstance().afficher(
        2,
        WDMSG.formaterTexte(encodedStrings[1],
            sErreur), new String[0],
            1) == 0) {
      WDProjet.getInstance().terminerApplication();
    }
  }

  private static String[] encodedStrings = { decodeXorChars(toXorChars("")), //$NON-NLS-1$
      decodeXorChars(toXorChars("")), //$NON-NLS-1$
      decodeXorChars(toXorChars("")) //$NON-NLS-1$
  };

  private static char[] toXorChars(String s) {
    char ac[] = s.toCharArray();
    if (ac.length < 2) {
      ac[0] = (char) (ac[0] ^ 'c');
    }
    return ac;
  }

  private static String decodeXorChars(char[] ac) {
    char ac1 = 0;
    int in=0;
    for (int i = 0, j = ac.length; i < j; i = in) {
      switch (i % 5) {
      case 0:
        ac1 = (char) (54 - 25);
        break;

      case 1:
        //        \
        ac1 = (char) (131 - 39);
        break;

      case 2:
        ac1 = (char) (54 - 25);
        break;

      case 3:
        //        l
        ac1 = (char) (141 - 33);
        break;

      default:
        //        c
        ac1 = (char) (196 - 97);
        break;
      }
      ac[i] = (char) (ac[i] ^ ac1);
      in = i+1;
    }

    return new String(ac).intern();
  }
}
