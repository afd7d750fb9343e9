package fr.pcsoft.wdjava.framework.indirection;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hf.ConnexionManager;
import fr.pcsoft.wdjava.framework.hf.FichierHyperFile;
import fr.pcsoft.wdjava.framework.hf.HyperFileListener;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDSuperChamp;
import fr.pcsoft.wdjava.framework.ihm.IWDNavigable;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.StringTokenizer;

/**
 * Résolution d'objets à partir de leur nom ou de leur chemin.
 */
public class WDIndirection
{
  public static boolean          activated                  = false;

  private static String[]        encodedNames                = {
      decodeString(toXorChars("")),
      decodeString(toXorChars("")),
      decodeString(toXorChars("")), };

  /**
   * Retourne le WDObjet résultant du chemin passé en paramètre.
   * @param chemin Chemin du WDObjet recherché
   * @return WDObjet
   */
  public static WDObjet get(String chemin)
  {
    return get(chemin, 0);
  }

  /**
   * Permet de retourner le WDObjet résultant du chemin passé en paramètre à partir d'une racine passée en deuxième
   * paramètre.
   * @param chemin Chemin du WDObjet
   * @param racine Choix de la racine de la recherche
   * @return WDObjet
   */
  public static WDObjet get(String chemin, int racine)
  {
    if (chemin == null || chemin.equals(""))
    {
      WDAPIJava.throwError(WDMSG.getFormattedMessage(encodedNames[0]));
    }
    WDObjet objet = null;
    // On recherche le premier objet
    if (chemin.indexOf('.') != -1)
    {
      if (chemin.indexOf(encodedNames[2]) == -1 && !chemin.startsWith("")
          && !chemin.endsWith(""))
      {
        StringTokenizer tokenizer = new StringTokenizer(chemin, "");
        if (tokenizer.countTokens() > 2)
        {
          // Format ici:bd_nom.champ.rubrique
          objet = chercherObjet(tokenizer.nextToken(), 4);
        }
        else
        {
          switch (racine)
          {
            case 0 :
            {
              String nomObjet = tokenizer.nextToken();
              objet = chercherObjet(nomObjet, 3);
              if (objet == null)
              {
                objet = chercherObjet(nomObjet, 4);
              }
            }
              break;
            case 4 :
              objet = chercherObjet(tokenizer.nextToken(), 4);
              break;
            case 5 :
              objet = chercherObjet(tokenizer.nextToken(), 4);
              break;
            case 6 :
              objet = chercherObjet(tokenizer.nextToken(), 3);
              break;
          }
        }
        while (objet != null && tokenizer.hasMoreTokens())
        {
          objet = rechercherVariableDans(tokenizer.nextToken(), objet, racine);
        }
      }
      else
      {
        WDAPIJava.throwError(WDMSG.getMessageWithOneArg(encodedNames[1], chemin));
      }
    }
    else
    {
      objet = chercherObjet(chemin, racine);
    }
    if (objet == null)
    {
      WDAPIJava.throwError(WDMSG.getMessageWithOneArg(encodedNames[1], chemin));
    }
    return objet;
  }

  /**
   * Permet de retourner le WDObjet résultant du chemin passé en paramètre à partir d'une racine passée en deuxième
   * paramètre. Contrairement à la méthode get, cette méthode ne provoque pas d'erreur si la variable n'est pas trouvée.
   * @param chemin Chemin du WDObjet
   * @param racine Choix de la racine de la recherche
   * @return WDObjet
   */
  public static WDObjet get2(String chemin, int racine)
  {
    WDObjet objet = null;
    if (chemin == null || chemin.equals(""))
    {
      return objet;
    }

    if (chemin.indexOf('.') != -1)
    {
      if (chemin.indexOf(encodedNames[2]) != -1 || chemin.startsWith("")
          || chemin.endsWith(""))
      {
        return objet;
      }
      StringTokenizer tokenizer = new StringTokenizer(chemin, "");
      if (tokenizer.countTokens() > 2)
      {
        // Format ici:bd_nom.champ.rubrique
        objet = chercherObjet(tokenizer.nextToken(), 4);
      }
      else
      {
        switch (racine)
        {
          case 0 :
          {
            String nomObjet = tokenizer.nextToken();
            objet = chercherObjet(nomObjet, 3);
            if (objet == null)
            {
              objet = chercherObjet(nomObjet, 4);
            }
          }
            break;
          case 4 :
            objet = chercherObjet(tokenizer.nextToken(), 4);
            break;
          case 5 :
            objet = chercherObjet(tokenizer.nextToken(), 4);
            break;
          case 6 :
            objet = chercherObjet(tokenizer.nextToken(), 3);
            break;
        }
      }
      while (objet != null && tokenizer.hasMoreTokens())
      {
        objet = rechercherVariableDans(tokenizer.nextToken(), objet, racine);
      }
    }
    else
    {
      objet = chercherObjet(chemin, racine);
    }
    return objet;
  }

  /**
   * Recherche un objet à partir de son nom et d'un indice de qualification de sa recherche.
   * @param nom Nom de l'objet recherché
   * @param qualification Détermine les étapes de recherche parcourues
   * @return WDObjet ou null si innexistant
   */
  private static WDObjet chercherObjet(String nom, int qualification)
  {
    WDObjet objet = null;
    WDContexte contexte = WDAppelContexte.getContexte();
    // Type d'objet recherche
    nom = nom.toLowerCase();

    // Intervalle des étapes de recherche à parcourir
    int priorite = 0;
    int fin = 9;
    switch (qualification)
    {
      case 1 :
        priorite = 5;
        fin = 6;
        break;
      case 3 :
        priorite = 6;
        fin = 7;
        break;
      case 4 :
        priorite = 2;
        fin = 6;
        break;
      case 5 :
        fin = 2;
        break;
      case 6 :
      {
        int prioriteIgnoree = 8;
        int finIgnoree = 9;
      }
      default :
        priorite = 0;
        fin = 9;
        break;
      case 8 :
        priorite = 7;
        fin = 8;
        break;
    }
    while (objet == null && priorite < fin)
    {
      switch (++priorite)
      {
        case 1 :
          // Recherche de l'objet dans la fenetre en cours et ses fenetres meres
          if (contexte.getFenetreEnCours() != null)
          {
            objet = chercherVariableDansFenetre(nom, contexte.getFenetreEnCours());
          }
          break;
        case 2 :
          // Recherche l'objet dans les variables globales de projet
          objet = contexte.getProjetEnCours().chercheVariableGlobale(nom);
          break;
        case 3 :
          // Recherche de l'objet sous l'objet en cours
          if (contexte.getObjetEnCours() != null)
          {
            objet = contexte.getObjetEnCours().getFils(nom);
          }
          break;
        case 4 :
          // Recherche de l'objet soit disant frere
          if (contexte.getObjetEnCours() != null)
          {
            objet = contexte.getObjetEnCours().getFrere(nom);
          }
          break;
        case 5 :
          // Recherche de l'objet sous la fenetre contenant
          if (contexte.getFenetreEnCours() != null && contexte.getFenetreEnCours().estOuverte())
          {
            objet = contexte.getFenetreEnCours().getConteneur().getFils(nom);
          }
          break;
        case 6 :
          // Recherche de l'objet dans les fenetres ouvertes du projet
          objet = contexte.getProjetEnCours().getFenetre(nom, true);
          if (objet != null && !((WDFenetre) objet).estOuverte())
          {
            objet = null;
          }
          break;
        case 7 :
          // Recherche du fichier de donnees
          objet = WDAPIHF.chercheFichier(nom, true);
          break;
        case 8 :
          // Recherche la connexion
          objet = ConnexionManager.getInstance().chercherConnexion(nom);
          break;
        case 9 :
          // Chercher la rubrique dans le fichier par defaut
          FichierHyperFile fichierDefaut = ConnexionManager.getInstance().getFichierParDefaut();
          if (fichierDefaut != null)
          {
            objet = fichierDefaut.getRubriqueParDefaut(nom);
          }
          break;
      }
    }
    return objet;
  }

  /**
   * Recherche une variable dans un WDObjet.
   * @param nom Nom de l'objet recherché.
   * @param objet WDObjet supportant l'indirection.
   * @param type Type de recherche
   * @return Objet trouvé.
   */
  public static WDObjet rechercherVariableDans(String nom, WDObjet objet, int type)
  {
    WDObjet retour = null;
    if (objet.isSourceDonnees())
    {
      if (type == 0 || type == 6)
      {
        FichierHyperFile fichier = ((HyperFileListener) objet).getFichier();
        // Traitement du nom
        String nomCalcule = WDAPIChaine.supprimerAccent_fast(nom.toLowerCase());
        retour = fichier.getRubriqueExacte(nomCalcule);
        if (retour == null)
        {
          retour = fichier.getRelation(nomCalcule);
        }
      }
    }
    else
    {
      if (objet.isFenetre())
      {
        WDFenetre fenetre = (WDFenetre) objet;
        if (type == 0 || type == 5)
        {
          retour = fenetre.chercheVariableGlobale(nom);
        }
        if (retour == null && (type == 0 || type == 4 || type == 1))
        {
          retour = fenetre.getConteneur().getFils(nom);
        }
      }
      else
      {
        if (objet.isSuperChamp())
        {
          WDSuperChamp superchamp = (WDSuperChamp) objet;
          if (type == 0 || type == 5)
          {
            retour = superchamp.chercheVariableGlobale(nom);
          }
          if (retour == null && (type == 0 || type == 4 || type == 1))
          {
            retour = superchamp.getFils(nom);
          }
        }
        else
        {
          if (objet.isNoeud())
          {
            if (type == 0 || type == 4)
            {
              retour = ((IWDNavigable) objet).getFils(nom);
            }
          }
        }
      }
    }
    return retour;
  }

  /**
   * Recherche une variable dans une fenetre et ses fenetres mères.
   * @param nom Nom de la variable recherchée.
   * @param fenetre Fenetre depuis laquelle on recherche.
   * @return Objet trouve
   */
  private static WDObjet chercherVariableDansFenetre(String nom, WDFenetre fenetre)
  {
    WDObjet retour = null;
    retour = fenetre.chercheVariableGlobale(nom);
    if (retour != null)
    {
      return retour;
    }
    if (fenetre.getFenetreMere() == null || fenetre.getFenetreMere() == fenetre)
    {
      return null;
    }
    return chercherVariableDansFenetre(nom, fenetre.getFenetreMere());
  }

  private static char[] toXorChars(String s)
  {
    char[] cs = s.toCharArray();

    if (cs.length < 2)
    {
      cs[0] ^= 0x19;
    }

    return cs;
  }

  private static String decodeString(char[] cs)
  {
    int i = 0;
    for (int l = cs.length; i < l; i++)
    {
      int k = 0x19;
      switch (i % 5)
      {
        case 0:
          k = 0x24;
          break;
        case 1:
          k = 0x03;
          break;
        case 2:
          k = 0x07;
          break;
        case 3:
          k = 0x54;
          break;
        case 4:
          k = 0x19;
          break;
      }
      cs[i] = (char) (cs[i] ^ k);
    }
    return (new String(cs)).intern();
  }
}
