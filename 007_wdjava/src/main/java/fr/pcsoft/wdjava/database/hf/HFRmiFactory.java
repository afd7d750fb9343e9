package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.util.StringUtil;
import fr.pcsoft.wdjava.database.hf.jni.WDExceptionJNI;
import fr.pcsoft.wdjava.database.hf.rmi.IWDHF_RMI;
import fr.pcsoft.wdjava.database.hf.rmi.RemoteHFService;
import fr.pcsoft.wdjava.database.hf.rmi.RmiException;
import fr.pcsoft.wdjava.database.hf.rmi.RmiLookup;
import fr.pcsoft.wdjava.file.PathResolver;

import java.io.File;

/**
 * Classe gérant les accès à l'objet HF, en local ou à travers RMI.
 */
public class HFRmiFactory
{
  private final static String[] strings = {
          fromXorChars(toXorChars("")),
          fromXorChars(toXorChars("")),
          fromXorChars(toXorChars("")),
          fromXorChars(toXorChars("")),
          fromXorChars(toXorChars("")),
          fromXorChars(toXorChars("")) };
  /**
   * Ouverture de l'analyse.
   */
  public static final IWDHF_RMI openHF(String chemin, String serveur) throws RmiException, WDExceptionJNI
  {
    boolean bOK=true;

    // On calcule le chemin de recherche
    String cheminCompletAna=chemin+strings[2];

    IWDHF_RMI hObjet=null;
    RemoteHFService hDistant=null;
    // Y a-t-il une recherche via RMI ?
    if (!serveur.equals(""))
    {
      // On cherche le service
      String sNomService=strings[4]+serveur+"";
      try
      {
        hDistant=(RemoteHFService)RmiLookup.lookup(sNomService+strings[1]);
      }
      catch (NoSuchMethodError|Exception e)
      {
        WDErreurManager.reportError(MessageBundle.format(strings[5],sNomService));
      }
    }

    // Y a-t-il un analyse distant ?
    if (hDistant!=null)
    {
      try
      {
        hObjet=hDistant.getHF();
      }
      catch (RmiException exception)
      {
        WDErreurManager.reportException(exception);
      }
    }
    else
    {
      hObjet=new WDHF();
      ((WDHF)hObjet).initialize();
      if (!StringUtil.isEmpty(chemin))
      {
        // Y a-t-il une analyse ?
        File fAna=new File(cheminCompletAna);
        if (fAna.exists())
        {
          // En mode debug, selon le paramètre de ligne de commande, l'analyse existante est conservée.
          boolean bConserve=DebugLog.isEnabled()&&WDProjet.getInstance().getParametreLigneCommande(1).equals(strings[0]);
          // Sinon on essaie de la supprimer ; si la suppression échoue, on ne fait rien.
          if (!bConserve&&fAna.delete())
          {
            bOK=PathResolver.processFile(cheminCompletAna);
          }
        }
        else
        {
          bOK=PathResolver.processFile(cheminCompletAna);
        }
      }
    }

    // On n'ouvre l'analyse que si tout s'est bien passé.
    if (bOK)
    {
      // Faut-t-il ouvrir l'analyse? On ne l'ouvre pas si on est en local et que l'analyse n'existe pas encore.
      if (hObjet.isDistant()||(new File(cheminCompletAna).exists()))
      {
        if (!hObjet.HOuvreAnalyse(cheminCompletAna,""))
        {
          String[] sMessagesErreur={MessageBundle.format(strings[3],cheminCompletAna)+"\n"+hObjet.HErreurInfo(1070)
                  ,hObjet.HErreurInfo(1089)};
          WDErreurManager.reportErrors(sMessagesErreur);
        }
      }
    }
    else
    {
      WDErreurManager.reportErrors(new String[]{MessageBundle.format(strings[3],cheminCompletAna)});
    }

    return hObjet;
  }

  private static char[] toXorChars(String string)
  {
    final char[] chars=string.toCharArray();
    if (chars.length<2)
    {
      chars[0]^='\u0013';
    }
    return chars;
  }

  private static String fromXorChars(char[] encodedChars)
  {
    for (int l=encodedChars.length, i=0; i<l; ++i)
    {
      final char n;
      char o=encodedChars[i];
      switch (i%5)
      {
        case 0:
          n='\u001a';
          break;
        case 1:
          n='\u0011';
          break;
        case 2:
          n='j';
          break;
        case 3:
          n='*';
          break;
        default:
          n='\u0013';
          break;
      }
      o^=n;
      encodedChars[i]=o;
    }
    return new String(encodedChars).intern();
  }

}
