package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.bulle.BulleHelper;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Classe de représentation d'un superchamp WINDEV.
 */
public class WDSuperChamp extends ConteneurBase
{
  private static String nomType = decodeChars(encodeChars(""));

  private HashMap variablesGlobales = new HashMap();
  private WDObjet valeurInitiale = new WDChaine("");
  private WDObjet valeur = new WDChaine();
  private boolean valeurModifiee = false;

  public WDSuperChamp()
  {
    activerEcouteurComposant();
  }

  /**
   * Permet de rechercher une variable globale dans la collection de variables globales du superchamp.
   * @param nomVar le nom de la variable globale qu'on recherche
   * @return l'objet qui représente la variable globale ou <code>null</code> si cette variable est introuvable.
   */
  public WDObjet chercheVariableGlobale(String nomVar)
  {
    return (WDObjet)variablesGlobales.get(nomVar.toLowerCase());
  }

  /**
   * Ajout dans la collection des variables globales du superchamp d'une nouvelle variable.
   * 
   * @param nomVar le nom de la variable à ajouter.
   * @param maValeur la valeur de la variable à ajouter.
   */
  public void ajouterVariableGlobale(String nomVar, WDObjet maValeur)
  {
    variablesGlobales.put(nomVar.toLowerCase(), maValeur);
  }

  // Surcharge de la méthode ajouterFils(String, ElementIhm).
  public void ajouterFils(String s, ElementIhm element)
  {
    super.ajouterFils(s, element);
    // Correction de la position du fils du superchamp.
    ChampAbstrait f = null;
    if (element.isChamp())
    {
      f = (ChampAbstrait)element;
      f.getPanel().setLocation(f.getPanel().getX() - panelChamp.getX(),
          f.getPanel().getY() - panelChamp.getY());

      f.setSuperChamp(this);

      if (m_numTab == -1 || (f.getOrdreNavigation() < ordreNavigation && f.getOrdreNavigation() > -1))
        ordreNavigation = f.getOrdreNavigation();
      if (m_numTab == 0 || (f.m_numTab != -1 && f.m_numTab < m_numTab))
        m_numTab = f.m_numTab;
    }
  }

  // Surcharge de la méthode init().
  public void init()
  {
    declarerGlobale();
    super.init();
  }

  /**
   * Méthode qui permet de déclarer les variables globales du superchamp.
   */
  public void declarerGlobale()
  {
  }

  /**
   * Sous procédure déclenchée lors de l'affectation de la propriété Valeur du superchamp.
   */
  public void affectationProprieteValeur()
  {
    initialiserAction();
  }

  /**
   * Sous procédure déclenchée lors de la récupération de la propriété Valeur du superchamp.
   */
  public void recuperationProprieteValeur()
  {
    initialiserAction();
  }

  // Surcharge de la méthode isSuperChamp().
  public boolean isSuperChamp()
  {
    return true;
  }

  // Surcharge de la méthode getNomType().
  public String getNomType()
  {
    return WDMSG.formatTertiary(nomType);
  }

  // Surcharge de la méthode estNavigable().
  public boolean estNavigable()
  {
    return false;
  }

  // Surcharge de la méthode setValeur(WDObjet).
  public void setValeur(WDObjet valeur)
  {
    this.valeur.setValeur(valeur);
    affectationProprieteValeur();
  }

  // Surcharge de la méthode getValeur().
  public WDObjet getValeur()
  {
    recuperationProprieteValeur();
    return valeur;
  }

  // Surcharge de la méthode getValeurInitiale().
  public WDObjet getValeurInitiale()
  {
    return valeurInitiale;
  }

  // Surcharge de la méthode setValeurInitiale(WDObjet).
  protected void setValeurInitiale(WDObjet initiale)
  {
    valeurInitiale.setValeur(initiale);
    setValeur(initiale);
  }

  // Surcharge de la méthode setBulle(String).
  public void setBulle(String sBulle)
  {
    super.setBulle(sBulle);
    BulleHelper.appliquerBulle(panelChamp, sBulle);
  }

  // Surcharge de la méthode setEtat(int).
  public void setEtat(int nEtat)
  {
    super.setEtat(nEtat);
    switch (nEtat)
    {
    case 0:
    case 1:
    case 4:
      curseur = nEtat;
      break;
    }
    // Changement d'état de tous les contrôles fils.
    for (Iterator e = fils.values().iterator(); e.hasNext();)
    {
      // Lecture de l'objet
      Object refObjet = e.next();
      if (!((WDObjet)refObjet).isChamp())
        continue;
      ((ChampAbstrait)refObjet).setEtat(nEtat);
      if (ElementIhm.drapeauControle != 0)
        break;
    }
  }

  // Décodage des chaînes de ressources.
  private static char[] encodeChars(String s)
  {
    char[] c = s.toCharArray();
    if (c.length < 2 && c.length > 0)
    {
      c[0] = (char)(c[0] ^ '2');
    }
    return c;
  }

  private static String decodeChars(char[] t)
  {
    for (int i = 0, n = t.length; i < n; i++)
    {
      t[i] = (char)(t[i] ^ (i % 5 == 0 ? 'a' : i % 5 == 1 ? 'b' : i % 5 == 2 ? '4' : i % 5 == 3 ? 'b' : '2'));
    }
    return new String(t).intern();
  }

}
