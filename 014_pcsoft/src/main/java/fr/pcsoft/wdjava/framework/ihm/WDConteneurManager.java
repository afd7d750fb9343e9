/*
 * Holds a container's child UI elements in insertion order, keyed by lower-cased, normalised name.
 * It runs the children's init code and handles anchoring, name lookup, visits and tab order. Most
 * loops stop once ElementIhm.compteur is non-zero. Value operations such as raz and sauverValeur
 * build a visitor and hand it to parcourirChamp or parcourirObjetAPCode. Subclasses supply the
 * container through getChampConteneur. After release the map is null, so the methods that use it
 * without a check must not be called.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.focus.TabIndexComparator;
import fr.pcsoft.wdjava.framework.indirection.WDObjetFinder;
import fr.pcsoft.wdjava.support.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

public abstract class WDConteneurManager
{
  public static final String nomChamp = decodeString(decodeChars(""));

  /**
   * Maps a normalised name to its ElementIhm; the linked order sets the order of every iteration
   * below.
   */
  protected LinkedHashMap objetsAPCode = new LinkedHashMap();

  public void release()
  {
    // Each child is released before the map is cleared and dropped; the null check makes a second
    // call do nothing.
    if (objetsAPCode != null)
    {
      ElementIhm lei = null;
      for (Iterator it = objetsAPCode.values().iterator(); it.hasNext();)
      {
        lei = (ElementIhm) it.next();
        lei.release();
        if (ElementIhm.compteur != 0)
          break;
      }
      objetsAPCode.clear();
      objetsAPCode = null;
    }
  }

  public abstract ChampConteneur getChampConteneur();

  public void execPCodeInit()
  {
    ChampConteneur cc = getChampConteneur();
    // The window is the container itself when it is a window, and otherwise its parent window.
    WDAbstractFenetre lfenetre = cc.isFenetre()?(WDAbstractFenetre)cc:cc.getFenetreMere();
    // Init code (event 14) runs when there is no window, when the window is not yet open and
    // shown, or when the container is itself a window.
    if (lfenetre == null || !lfenetre.estOuverteEtAffichee() || cc.isFenetre())
    {
      // Looping over an array copy means changes the called code makes to the map cannot disturb
      // the iteration.
      Object[] objs = objetsAPCode.values().toArray();
      int l_len = objs.length;
      for (int i = 0; i < l_len; ++i)
      {
        ((ElementIhm) objs[i]).appelPCode(14);
        if (ElementIhm.compteur != 0)
          break;
      }
    }
  }

  public void execPCodePostInit()
  {
    // Post-init code (event 1118) runs without any window check.
    Object[] objs = objetsAPCode.values().toArray();
    int l_len = objs.length;
    for (int i = 0; i < l_len; ++i)
    {
      ((ElementIhm) objs[i]).appelPCode(1118);
      if (ElementIhm.compteur != 0)
        break;
    }
  }

  public void execPCodeFinInit()
  {
    ChampConteneur cc = getChampConteneur();
    WDAbstractFenetre lfenetre = cc.isFenetre()?(WDAbstractFenetre)cc:cc.getFenetreMere();
    // Unlike execPCodeInit, end-of-init code (event 35) is also skipped when the container is a
    // window that is already open and shown.
    if (lfenetre == null || !lfenetre.estOuverteEtAffichee())
    {
      Object[] objs = objetsAPCode.values().toArray();
      int l_len = objs.length;
      for (int i = 0; i < l_len; ++i)
      {
        ((ElementIhm) objs[i]).appelPCode(35);
        if (ElementIhm.compteur != 0)
          break;
      }
    }
  }

  public void appliquerAncrage(int pnbPtXHaut, int pnbPtYHaut, int pnbPtXBas, int pnbPtYBas)
  {
    ChampConteneur champ;
    // The counter is read once, so a change during the loops does not stop them.
    int lcompt = ElementIhm.compteur;

    // Splitters are collected during the first pass and placed only after every child has been
    // anchored.
    ArrayList lAPlacer = new ArrayList();
    Iterator lit = objetsAPCode.values().iterator();
    for (ElementIhm elem = null; lit.hasNext();)
    {
      elem = (ElementIhm) lit.next();
      if (elem.isChamp())
      {
        champ = (ChampConteneur) elem;
        if (champ.isSplitter())
          lAPlacer.add(champ);
        champ.ancrer(pnbPtXHaut, pnbPtYHaut, pnbPtXBas, pnbPtYBas, false);
      }
      if (lcompt != 0)
        break;
    }

    if (!lAPlacer.isEmpty())
    {
      lit = lAPlacer.iterator();
      for (Splitter lspl = null; lit.hasNext();)
      {
        lspl = (Splitter) lit.next();
        lspl.placer();
        if (lcompt != 0)
          break;
      }
    }
  }

  public void modifTailleChamp(int pnbPtLargeur, int pnbPtHauteur, boolean pMasterPage)
  {
    // Re-anchors only once the window exists and never for a master page. The size deltas fill the
    // first pair, so (30, 10) becomes appliquerAncrage(30, 10, 0, 0).
    if (getChampConteneur().isFenetreCree() && !pMasterPage)
    {
      appliquerAncrage(pnbPtLargeur, pnbPtHauteur, 0, 0);
    }
  }

  public void modifPositionChamp(int pnbPtX, int pnbPtY, boolean pMasterPage)
  {
    if (getChampConteneur().isFenetreCree() && !pMasterPage)
    {
      // Position deltas fill the second pair, so a move of (5, 8) becomes appliquerAncrage(0, 0,
      // 5, 8).
      appliquerAncrage(0, 0, pnbPtX, pnbPtY);
    }
  }

  public void ajouterObjetAPCode(String pLibelleConteneur, ElementIhm pElementIhm)
  {
    pElementIhm.setPere((ObjetContainer) getChampConteneur());
    // The key is lower-cased and then normalised, the same form used by getObjAPCodeByName; an
    // equal key replaces the earlier entry in the map.
    objetsAPCode.put(StringUtils.normaliser(pLibelleConteneur.toLowerCase()), pElementIhm);
    // Controls are also installed in the container, which must be a ConteneurChamp.
    if (pElementIhm.isChamp())
    {
      ((ConteneurChamp) getChampConteneur()).installerChamp((ChampConteneur) pElementIhm);
    }
  }

  public HashMap getLstObjetAPCode()
  {
    return objetsAPCode;
  }

  public Iterator getIterateurObjet()
  {
    if (objetsAPCode != null)
      return objetsAPCode.values().iterator();
    return null;
  }

  public ElementIhm getObjAPCodeByName(String pLibelle, int pCodeType, boolean pEnFils)
  {
    ElementIhm ret = null;

    pLibelle = pLibelle.toLowerCase();
    ret = (ElementIhm) objetsAPCode.get(StringUtils.normaliser(pLibelle));
    // A code type of -1 means any type. If the direct hit is missing or fails WDObjetFinder's type
    // check and pEnFils is set, each child is asked for a descendant with that name, and the first
    // non-null answer wins. Without pEnFils, the direct result is returned as it is.
    if ((ret == null || (pCodeType != -1 && !WDObjetFinder.getInstance().verifierType(ret, pCodeType))) && pEnFils)
    {
      ElementIhm oc = null;
      for (Iterator iter = objetsAPCode.values().iterator(); iter.hasNext();)
      {
        oc = (ElementIhm) iter.next();
        ret = pCodeType == -1?oc.getFils(pLibelle):oc.getFils(pLibelle, pCodeType);
        if (ret != null || ElementIhm.compteur != 0)
          break;
      }
    }
    return ret;
  }

  public void supprimerObjAPCode(String pLibelleConteneur)
  {
    // The removed element is released; an unknown name changes nothing.
    ElementIhm elem = (ElementIhm) objetsAPCode.remove(pLibelleConteneur.toLowerCase());
    if (elem != null)
    {
      elem.release();
    }
  }

  /**
   * Only controls are visited; with pRecursif, each control's own children are visited right after
   * it, depth first.
   */
  public void parcourirChamp(ChampVisitor pChampVisiteur, boolean pRecursif)
  {
    ElementIhm elem = null;
    for (Iterator lit = objetsAPCode.values().iterator(); lit.hasNext();)
    {
      elem = (ElementIhm) lit.next();
      if (elem.isChamp())
      {
        pChampVisiteur.visiterChamp((ChampConteneur) elem);
        if (pRecursif)
          ((ChampConteneur)elem).parcourirChamp(pChampVisiteur,pRecursif);
      }
      if (ElementIhm.compteur != 0)
        break;
    }
  }

  /**
   * Unlike parcourirChamp, this visits every element, whether it is a control or not.
   */
  public void parcourirObjetAPCode(ChampVisitor pChampVisiteur, boolean pRecursif)
  {
    ElementIhm elem = null;
    for (Iterator lit = objetsAPCode.values().iterator(); lit.hasNext();)
    {
      elem = (ElementIhm) lit.next();

      // Visiteur
      pChampVisiteur.visiterObjet(elem);

      // Recursivité
      if (pRecursif)
      {
        elem.parcourirObjetAPCode(pChampVisiteur,pRecursif);
      }

      if (ElementIhm.compteur != 0)
        break;
    }
  }

  // Gestion des valeurs
  public void raz(boolean pEffaceValeur)
  {
    parcourirChamp(new RazVisiteur(this, pEffaceValeur), false);
  }

  public void ecranVersFichier(String pNom)
  {
    parcourirChamp( new EcranVersFichierVisiteur(this,pNom), false);
  }

  public void fichierVersEcran(String pNom)
  {
    parcourirChamp(new FichierVersEcranVisiteur(this,pNom),false);
  }

  public void majPlan(int pNumOrdre)
  {
    parcourirChamp(new MajPlanVisiteur(this,pNumOrdre),false);
  }

  public boolean restaurerValeur()
  {
    parcourirObjetAPCode(new RestaurerValeurVisiteur(this),false);
    // Returns true whatever the visit did.
    return true;
  }

  public void sauverValeur()
  {
    parcourirObjetAPCode(new SauverValeurVisiteur(this),false);
  }

  /**
   * Effectue un parcours en profondeur pour mettre à jour l'ordre de navigation des champs
   * 
   * @param pFenetre La fenetre contenante des champs
   */
  public void majOrdreNavigation(WDAbstractFenetre pFenetre)
  {
    ChampConteneur cc = null;
    ArrayList l = new ArrayList(objetsAPCode.values());
    // The sort by TabIndexComparator works on a copy, so the map order stays unchanged.
    Collections.sort(l, new TabIndexComparator());
    for (int i = 0; i < l.size(); i++)
    {
      ElementIhm ei = (ElementIhm) l.get(i);
      if (ei.isChamp())
      {
        cc = (ChampConteneur) ei;
        if (cc.estNavigable(false))
        {
          pFenetre.ajouterChampNavigable(cc);
          // Each navigable control gets the index of its slot in the window's list, so the third
          // one added gets 2; its children are then numbered after it, depth first.
          cc.setOrdreNavigation(pFenetre.getNbChampNavigable() - 1);
        }
        cc.majOrdreNavigation(pFenetre);
      }
      if (ElementIhm.compteur != 0)
        break;
    }
  }

  private static char[] decodeChars(String pStr)
  {
    char[] result = pStr.toCharArray();
    // Only input shorter than two characters has its first character XORed with 20.
    if (result.length < 2)
    {
      result[0] = (char) ((int) result[0] ^ 20);
    }
    return result;
  }

  private static String decodeString(char[] pStr)
  {
    char[] result = pStr;
    for (int i = 0, l_len = result.length; i < l_len; ++i)
    {
      // Each character is XORed with a constant chosen by index modulo 5, and the result is
      // interned.
      switch (i % 5)
      {
        case 0:
          result[i] = (char) ((int) result[i] ^ 81);
          break;
        case 1:
          result[i] = (char) ((int) result[i] ^ 127);
          break;
        case 2:
          result[i] = (char) ((int) result[i] ^ 109);
          break;
        case 3:
          result[i] = (char) ((int) result[i] ^ 122);
          break;
        case 4:
          result[i] = (char) ((int) result[i] ^ 20);
          break;
      }
    }
    return new String(result).intern();
  }
}
