package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;
import fr.pcsoft.wdjava.framework.debug.ErrorLog;

import java.util.Iterator;

/**
 * Classe interne permettant d'afficher la vue de la cellule en cours d'édition sur les appareils.
 */
@SuppressWarnings("rawtypes")
class CelluleEditeeRepetee extends ZoneRepeteeLayout {
 // Indice de la cellule en cours d'édition
 private int indiceCelluleEdition = -1;
 // Champ en édition
 public Champ m_champEnEdition = null;
 // Reférence sur la zone répétée associé
 @SuppressWarnings("hiding")
 final WDZoneRepetee  zoneRepetee;

 public CelluleEditeeRepetee(WDZoneRepetee zr,Context c) {
  super(zr,c);
  zoneRepetee = zr;
 }

 public void viderChampEnEdition() {
  m_champEnEdition =null;
 }

 /**
  * Permet de fermer l'éditeur associé à cette zone répétée.
  */
 @SuppressWarnings({"deprecation"})
 void fermerEdition() {
  if(zoneRepetee.isEnEdition()) {
   if(findFocus()!=null) {
    // On donne le focus au parent du composant d'édition
    ViewParent vp = getParent();
    if(vp!=null)
     ((ViewGroup)vp).requestFocus();
   }
   copierValeursVersItem(getItemEdite());
   indiceCelluleEdition = -1;
   m_champEnEdition = null;
   zoneRepetee.appelPCode(20);

   retirerVue();
  }
 }

 /**
  * Cache les vues filles puis retire cette vue de son parent.
  */
 private void retirerVue() {
  int iChildCount = getChildCount();
  // On cache avant tout les vues filles
  for(int i=0;i<iChildCount;i++) {
   getChildAt(i).setVisibility(View.INVISIBLE);
  }
  ViewParent parent = getParent();
  if(parent!=null)
   ((ViewGroup)parent).removeView(this);
 }

 void copierValeursVersItem(ZoneItem item) {
  if(item==null)
   return;
  Champ sauv = m_champEnEdition.getCloneZR();
  if(m_champEnEdition.isEditable() && sauv!=null && m_champEnEdition.attributsZR!=null) {
   Iterator zrIter =   m_champEnEdition.attributsZR.iterator();
   WDAttributZR zr;
   while(zrIter.hasNext()) {
    zr = (WDAttributZR)zrIter.next();
    // Seul le premier attribut associé à la valeur est recopié
    if(zr!=null && zr.getProprieteAssocie()==EWDPropriete.PROP_VALEUR) {
     item.setValeurAttribut(zr.getIndiceAttribut(),sauv.getValeurPropriete(zr.getProprieteAssocie()));
     break;
    }
   }
  }
 }

 /**
  * Permet de récuperer la cellule en cours d'édition.
  * @return Le modèle de l'élément en cours d'édition
  */
 ZoneItem getItemEdite() {
  ZoneItem item = null;
  if(indiceCelluleEdition>=0 && indiceCelluleEdition<zoneRepetee.adaptateurItems.getNbElements()) {
   item = (ZoneItem)zoneRepetee.adaptateurItems.getElement(zoneRepetee.convertirIndiceVueVersModele(indiceCelluleEdition));
  }
  ErrorLog.log(item!=null,chaine);
  return item;
 }

 /**
  * Permet d'initialiser le champ passé en paramètre pour être édité dans la cellule à l'indice passé en paramètre.
  * @param indice L'indice de la cellule en cours (indice vue !!!)
  * @param celluleVue Le vue de la cellule
  * @param champCellule Le champ venant de la cellule.
  */
 @SuppressWarnings({"unchecked"})
 void editerCellule(int indice,View celluleVue,Champ champCellule) {
  ZoneItem zi = (ZoneItem)zoneRepetee.adaptateurItems.getElement(zoneRepetee.convertirIndiceVueVersModele(indice));
  if(zi==null) {
   // Cas jamais censé survenir
   ErrorLog.logMessage(chaine);
   return;
  }
  if(zoneRepetee.isEnEdition()) {
   if(indice==indiceCelluleEdition) {
    if(m_champEnEdition==champCellule) {
     // On est en train de rééditer le même champ sans changer de cellule
     return;
    }
    if(m_champEnEdition!=null) {
     // on copie les valeurs uniquement si le champ en édition avant est non null
     copierValeursVersItem(zi);
    }
   } else { // si on a changé de cellule on ferme l'éditeur sur l'ancienne cellule
    fermerEdition();
   }
  }

  ViewParent editVueParent = zoneRepetee.celluleEditee.getParent();
  if(editVueParent!=celluleVue) {
   // On ajoute la vue d'édition sur la cellule en cours d'édition
   editVueParent = zoneRepetee.celluleEditee.getParent();
   if(editVueParent!=null) {
    ((ViewGroup)editVueParent).removeView(zoneRepetee.celluleEditee);
   }
   ((VueCellule)celluleVue).getConteneur().addView(zoneRepetee.celluleEditee,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.FILL_PARENT));

   zoneRepetee.appelPCode(19);
  }

  // On donne au Composant pilote les mêmes paramètres que pour le corps de la cellule
  Champ champEditVue = champCellule.getCloneZR();
  if(champEditVue!=null) {
   // On copie les attributs pour afficher la bonne valeur
   if(champCellule.attributsZR!=null && champCellule.attributsZR.size()>0) {
    Iterator<WDAttributZR> iter = champCellule.attributsZR.iterator();
    WDAttributZR attr;
    while(iter.hasNext()) {
     attr = iter.next();
     attr.affecterValeurChampAssocie(champEditVue,zi.getValeurAttribut(attr.getIndiceAttribut()));
    }
   }
   if(champEditVue._getLargeur()!=champCellule._getLargeur()
    || champEditVue._getHauteur()!=champCellule._getHauteur()) {
    champEditVue.setTailleChamp(champCellule._getLargeur(),champCellule._getHauteur(),false);
   }

   if(champEditVue._getX()!=champCellule._getX()
    || champEditVue._getY()!=champCellule._getY()) {
    champEditVue.setPositionChamp(champCellule._getX(),champCellule._getY(),false);
   }
   indiceCelluleEdition = indice;
   m_champEnEdition = champCellule;
   champEditVue.appliquerVisibilite(true);

   zoneRepetee.indiceCelluleVisible = indice+1;
  }
 }

 /**
  * Permet de récuperer l'indice de la cellule en cours d'édition (vue)
  */
 public final int getIndiceEdition() {
  return indiceCelluleEdition;
 }

 /**
  * Permet de récuperer le champ en cours d'édition.
  */
 public final Champ getChampEnEdition() {
  return m_champEnEdition;
 }

 private final static char[] convertirEnChars(String s) {
  final char[] temp = s.toCharArray();
  if(temp.length<2) {
   temp[0] ^= 0x12;
  }
  return temp;
 }

 private final static String dechiffrerChaine(char[] temp) {
  for(int i=0,len=temp.length;i<len;i++) {
   int deChiffrement;
   switch(i%5) {
    case 1: deChiffrement =  119; break;
    case 2: deChiffrement =  53; break;
    case 3: deChiffrement =  118; break;
    case 4: deChiffrement =  18; break;
    default: deChiffrement =  23;
   }
   temp[i] = (char)(temp[i]^deChiffrement);
  }
  return new String(temp).intern();
 }
 private static final String chaine = dechiffrerChaine(convertirEnChars(""));

};
