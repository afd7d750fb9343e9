/*
 * Decides, for an item of a container, whether the header or footer of one break is shown, by
 * comparing the value of the break's attribute with that of the previous or next item in the
 * container's adapter. When `check` is set and the values match, the answer is taken from the
 * break just before this one in the container's list of breaks.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;
import fr.pcsoft.wdjava.framework.ihm.zr.WDRuptureZR;

public class FileRuptureLink extends RuptureLink {
 //------------------------------------------------------------------------------------|
 // DATAS MEMBRES																	   |
 //-----------------------------------------------------------------------------------/
 // Attribut sur lequel porte la rupture
 private WDAttributZR attributRupture = null;

 /**
  * Supplies the neighbouring items through `adaptateurItems` and this link's position through
  * `ruptures`.
  */
 final WDChampConteneur champConteneur;

 //------------------------------------------------------------------------------------|
 // CONSTRUCTEUR																	   |
 //-----------------------------------------------------------------------------------/
 public FileRuptureLink(WDChampConteneur conteneur,WDRuptureZR hautRupture,WDRuptureZR basRupture,WDAttributZR attributRuptureEnCours) {
  super(hautRupture,basRupture);
  champConteneur = conteneur;
  attributRupture = attributRuptureEnCours;
 }

 @Override
 public void release() {
  super.release();
  // Both check methods read `attributRupture`, so they must only be called before release.
  attributRupture = null;
 }

 //------------------------------------------------------------------------------------|
 // CONTROLE RUPTURES																   |
 //-----------------------------------------------------------------------------------/
 @Override
 public boolean checkAffichageHautRupture(ZoneItem itemEnCours,final int indiceItemEnCours,final boolean check) {
  // The first item always opens a header.
  if(indiceItemEnCours==0)
   return true;
  final int indiceAttribut = attributRupture.getIndiceAttribut();
  if(itemEnCours.getValeurAttribut(indiceAttribut).opDiff(((ZoneItem)champConteneur.adaptateurItems.
    getElement(indiceItemEnCours-1)).getValeurAttribut(indiceAttribut)))
   return true;
  // On vérifie récursivement la rupture précédente
  if(check) {
   // Example: with breaks [A, B], if B's value matches the previous item but A's differs, A
   // returns true, so B's header is shown as well.
   final int indiceRuptActu = champConteneur.ruptures.indexOf(this);
   if(indiceRuptActu>0) {
    return champConteneur.ruptures.get(indiceRuptActu-1).checkAffichageHautRupture(itemEnCours,indiceItemEnCours,check);
   }
  }
  return false;
 }

 @Override
 public boolean checkAffichageBasRupture(ZoneItem itemEnCours,int indiceItemEnCours,boolean check) {
  // The last item, index count-1 or more, always closes the break. With an empty adapter this test
  // is true for every index.
  if(indiceItemEnCours>=champConteneur.adaptateurItems.getNbElements()-1)
   return true;
  final int indiceAttribut = attributRupture.getIndiceAttribut();
  if(itemEnCours.getValeurAttribut(indiceAttribut).opDiff(((ZoneItem)champConteneur.adaptateurItems.
    getElement(indiceItemEnCours+1)).getValeurAttribut(indiceAttribut)))
   return true;
  // On vérifie récursivement la rupture précédente
  if(check) {
   final int indiceRuptActu = champConteneur.ruptures.indexOf(this);
   // Same fallback as for headers, but comparing with the next item.
   if(indiceRuptActu>0) {
    return champConteneur.ruptures.get(indiceRuptActu-1).checkAffichageBasRupture(itemEnCours,indiceItemEnCours,check);
   }
  }
  return false;
 }
};
