package fr.pcsoft.wdjava.framework.indirection;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.FatalError;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.image2.FontUtils;
import fr.pcsoft.wdjava.framework.ihm.ItemBase;
import fr.pcsoft.wdjava.framework.ihm.AnchoredComponent;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Regroupe toutes les informations concernant une procedure à déclencheur.
 */
public class WDCallback
{
  /**
   * Mémorise le nom de la fonction Callback à appeler.
   */
  private String  nom      = "";

  /**
   * Mémorise l'objet Method représentant la fonction Callback à déclencher.
   */
  private Method  callback = null;

  /**
   * Fait référence à l'objet associé à la procédure si la procédure n'est pas statique. Par exemple a la fenêtre
   * portant le callback ou au super champ portant le callback.
   */
  private Object  instance = null;

  private static String[] encodedNames = {
      decodeString(toXorChars("")),
      decodeString(toXorChars("")),
      decodeString(toXorChars("")),
      decodeString(toXorChars("")),
      decodeString(toXorChars("")),
      decodeString(toXorChars("")),
      decodeString(toXorChars("")),
  };

  /**
   * Constructeur.
   * @param methode Objet Méthode réprésentant la fonction callback à déclencher.
   */
  public WDCallback(String nomProcedure, Method methode, Object objet)
  {
    nom = nomProcedure;
    callback = methode;
    instance = objet;
    callback.setAccessible(true);
  }

  /**
   * Constructeur.
   * @param methode Objet Méthode réprésentant la fonction callback à déclencher.
   */
  public WDCallback(String nomProcedure, Method methode)
  {
    nom = nomProcedure;
    callback = methode;
    callback.setAccessible(true);
  }

  /**
   * Retourne l'objet Méthode réprésentant le callback.
   * @return Method
   */
  public final Method getCallback()
  {
    return callback;
  }

  /**
   * Retourne le nom du callback.
   * @return Chaine
   */
  public final String getNom()
  {
    return nom;
  }

  /**
   * Retourne l'objet propriétaire du callback si le callback n'est pas statique.
   * @return Object
   */
  public final Object getInstance()
  {
    return instance;
  }

  /**
   * Retourne le nombre de paramètre de la procédure.
   * @return int
   */
  public final int getNbParametre()
  {
    return callback.getParameterTypes().length;
  }

  /**
   * Permet de retrouver et appeler directement une callback à partir de son nom symbolique. Les paramètres en trop
   * sont ignorés.
   * @param nomProcedure Nom de la fonction callback
   * @param args Paramètres passés à la procédure
   * @return Valeur retournée par la procédure, ou null en cas d'erreur signalée.
   */
  public static Object executerProcedureCallback(String nomProcedure, WDObjet[] args) throws NoSuchMethodException,
      IllegalArgumentException, IllegalAccessException, InvocationTargetException
  {
    Object retour = null;

    WDCallback callback = chercherProcedure(nomProcedure, args.length);
    if (callback == null)
    {
      throw new NoSuchMethodException(encodedNames[6] + nomProcedure + encodedNames[5]);
    }
    int nbAttendu = callback.getNbParametre();
    if (nbAttendu < args.length)
    {
      WDObjet[] nouvellesZones = new WDObjet[nbAttendu];
      System.arraycopy(args, 0, nouvellesZones, 0, nbAttendu);
      args = nouvellesZones;
    }
    else if (nbAttendu > args.length)
    {
      throw new IllegalArgumentException(WDMSG.getMessageWithThreeArgs(encodedNames[3], nomProcedure, String.valueOf(nbAttendu),
          String.valueOf(args.length)));
    }

    try
    {
      retour = callback.getCallback().invoke(callback.getInstance(), (Object[]) args);
    }
    catch (InvocationTargetException e)
    {
      Throwable cause = e.getTargetException();
      if (cause instanceof FatalError)
      {
        throw (FatalError) cause;
      }
      if (cause instanceof WDException)
      {
        throw (WDException) cause;
      }
      String detailErreur = "";
      if (cause.getMessage() != null)
      {
        detailErreur = cause.getMessage();
      }
      WDAPIJava.throwError(WDMSG.getFormattedMessage(encodedNames[4]) + "\n" + detailErreur);
    }
    return retour;
  }

  /**
   * Execute la procédure avec les paramètres donnés.
   * @param args Paramètres passés à la procédure
   * @param completerParDesVides Si vrai, les paramètres en trop sont ignorés
   * @return Valeur retournée par la procédure, ou null en cas d'erreur signalée.
   */
  public Object executerProcedureCallback(WDObjet[] args, boolean completerParDesVides) throws NoSuchMethodException,
      IllegalArgumentException, IllegalAccessException, InvocationTargetException
  {
    Object retour = null;

    int nbAttendu = getNbParametre();
    if (nbAttendu < args.length && completerParDesVides)
    {
      WDObjet[] nouvellesZones = new WDObjet[nbAttendu];
      System.arraycopy(args, 0, nouvellesZones, 0, nbAttendu);
      args = nouvellesZones;
    }
    else if (nbAttendu != args.length)
    {
      throw new IllegalArgumentException(WDMSG.getMessageWithThreeArgs(encodedNames[3], getNom(), String.valueOf(nbAttendu),
          String.valueOf(args.length)));
    }

    try
    {
      retour = getCallback().invoke(getInstance(), (Object[]) args);
    }
    catch (InvocationTargetException e)
    {
      Throwable cause = e.getTargetException();
      if (cause instanceof FatalError)
      {
        throw (FatalError) cause;
      }
      if (cause instanceof WDException)
      {
        throw (WDException) cause;
      }
      String detailErreur = "";
      if (cause.getMessage() != null)
      {
        detailErreur = cause.getMessage();
      }
      WDAPIJava.throwError(WDMSG.getFormattedMessage(encodedNames[4]) + "\n" + detailErreur);
    }
    return retour;
  }

  /**
   * Permet de retrouver directement une callback à partir de son nom symbolique.<br/>
   * Cette méthode recherche le callback dans l'ordre suivant:<br/>
   * -si l'objet en cours est un super champ ou une fenetre, recherche la méthode dans cet objet<br/>
   * -si l'objet en cours n'est pas une fenetre, la recherche dans la fenêtre mere<br/>
   * -si l'objet en cours est un champ d'un super champ, la recherche dans le super champ<br/>
   * -si on ne la trouve toujours pas, la recherche dans les sources du projet<br/>
   * @param nomProcedure Nom de la fonction callback
   * @param nbParam Nombre de paramètres attendus (négatif pour ignorer)
   * @return Structure regroupant les informations pour déclencher la procedure.
   */
  public static WDCallback chercherProcedure(String nomProcedure, int nbParam)
  {
    WDCallback infoProcedure = null;
    if (nomProcedure.indexOf('.') != -1)
    {
      if (nomProcedure.indexOf(encodedNames[0]) != -1 || nomProcedure.startsWith("")
          || nomProcedure.endsWith(""))
      {
        return null;
      }
      int indice = nomProcedure.lastIndexOf('.');
      String nomClasse = nomProcedure.substring(0, indice);
      nomProcedure = nomProcedure.substring(indice + 1, nomProcedure.length());
      infoProcedure = chercherProcedureDansClasse(nomClasse, nomProcedure, nbParam);
      return infoProcedure;
    }
    if (!nomProcedure.startsWith(encodedNames[1]))
    {
      nomProcedure = encodedNames[1]+FontUtils.toIdentifier(nomProcedure);
    }

    ItemBase objet = WDAppelContexte.getContexte().getObjetEnCours();
    if (objet == null)
    {
      return chercherProcedureDansProjet(nomProcedure, nbParam);
    }

    if (objet.isSuperChamp() || objet.isFenetre())
    {
      Method methode = chercherMethode(objet.getClass(), nomProcedure, nbParam);
      if (methode != null)
      {
        return new WDCallback(nomProcedure, methode, objet);
      }
    }
    WDFenetre fenetreMere = objet.getFenetreMere();
    if (!objet.isFenetre() && fenetreMere != null)
    {
      Method methode = chercherMethode(fenetreMere.getClass(), nomProcedure, nbParam);
      if (methode != null)
      {
        return new WDCallback(nomProcedure, methode, fenetreMere);
      }
    }
    if (objet.isChamp() && ((AnchoredComponent) objet).getSuperChamp() != null)
    {
      Method methode = chercherMethode(((AnchoredComponent) objet).getSuperChamp().getClass(), nomProcedure, nbParam);
      if (methode != null)
      {
        return new WDCallback(nomProcedure, methode, ((AnchoredComponent) objet).getSuperChamp());
      }
    }
    return chercherProcedureDansProjet(nomProcedure, nbParam);
  }

  /**
   * Recherche une procédure dans une instance nommée ou, à défaut, dans une classe.
   */
  private static WDCallback chercherProcedureDansClasse(String nomClasse, String nomProcedure, int nbParam)
  {
    WDCallback infoProcedure = null;
    Method methode = null;

    // Vérifie que le nom de la méthode ne soit pas déjà préfixé, sinon on l'ajoute.
    if (!nomProcedure.startsWith(encodedNames[1]))
    {
      nomProcedure = encodedNames[1]+FontUtils.toIdentifier(nomProcedure);
    }

    // Recherche l'instance de la classe
    AnchoredComponent champ = (AnchoredComponent) WDIndirection.get2(nomClasse, 4);
    if (champ != null && (champ.isSuperChamp() || champ.isFenetre()))
    {
      methode = chercherMethode(champ.getClass(), nomProcedure, nbParam);
      if (methode != null)
      {
        return new WDCallback(nomProcedure, methode, champ);
      }
    }
    // Le nom de la classe n'est pas le nom d'une instance
    try
    {
      // Recherche via le nom de la classe
      if (!nomClasse.startsWith(encodedNames[2]))
      {
        nomClasse = encodedNames[2]+FontUtils.toIdentifier(nomClasse);
      }
      Class<?> classeAppelee = Class.forName(nomClasse);
      methode = chercherMethode(classeAppelee, nomProcedure, nbParam);
      if (methode == null)
      {
        return null;
      }
      infoProcedure = new WDCallback(nomClasse + "" + nomProcedure, methode);
    }
    catch (Exception e)
    {
      return null;
    }
    return infoProcedure;
  }

  private static WDCallback chercherProcedureDansProjet(String nomProcedure, int nbParam)
  {
    String[] listeClasses = WDAppelContexte.getContexte().getProjetEnCours().getNomCollectionProcedure();
    if (listeClasses != null)
    {
      for (int i = 0; i < listeClasses.length; i++)
      {
        String nomClasse = listeClasses[i];
        try
        {
          Class<?> classe = Class.forName(nomClasse);
          if (nomClasse.startsWith(encodedNames[2]))
          {
            nomClasse = nomClasse.substring(encodedNames[2].length(), nomClasse.length());
          }

          Method methode = chercherMethode(classe, nomProcedure, nbParam);
          if (methode == null)
          {
            continue;
          }
          return new WDCallback(nomClasse + "" + nomProcedure, methode);
        }
        catch (Exception e)
        {
          // On ne fait rien
        }
      }
    }
    return null;
  }

  /**
   * Retrouve une méthode à partir de son nom.
   * @param classe Classe depuis laquelle on recherche.
   * @param nomProcedure Nom de la méthode recherchée.
   * @return Objet Method représentant la méthode.
   */
  private static Method chercherMethode(Class<?> classe, String nomProcedure, int nbParam)
  {
    Method[] methodes = classe.getMethods();
    Method methode = null;
    for (int i = 0; i < methodes.length; i++)
    {
      if (methodes[i].getName().equalsIgnoreCase(nomProcedure))
      {
        methode = methodes[i];
        if (nbParam < 0)
        {
          return methode;
        }
        if (methode.getParameterTypes().length == nbParam)
        {
          return methode;
        }
      }
    }
    return methode;
  }

  private static char[] toXorChars(String s)
  {
    char[] cs = s.toCharArray();

    if (cs.length < 2)
    {
      cs[0] ^= 0x6D;
    }

    return cs;
  }

  private static String decodeString(char[] cs)
  {
    int i = 0;
    for (int l = cs.length; i < l; i++)
    {
      int k = 0x6D;
      switch (i % 5)
      {
        case 0:
          k = 0x51;
          break;
        case 1:
          k = 0x61;
          break;
        case 2:
          k = 0x7A;
          break;
        case 3:
          k = 0x3B;
          break;
        case 4:
          k = 0x6D;
          break;
      }
      cs[i] = (char) (cs[i] ^ k);
    }
    return (new String(cs)).intern();
  }
}
