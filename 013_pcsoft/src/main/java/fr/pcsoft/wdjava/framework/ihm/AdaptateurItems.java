package fr.pcsoft.wdjava.framework.ihm;

import android.widget.ArrayAdapter;

import fr.pcsoft.wdjava.framework.ihm.zr.AdaptateurModele;

import java.util.Comparator;

/**
 * Classe wrapper permettant d'enrober l'adaptateur des éléments
 * d'une zone répétée sur les appareils.
 */
@SuppressWarnings({"rawtypes"})
class AdaptateurItems extends AdaptateurModele {
 // Liste d'implémentation
 @SuppressWarnings({"unchecked","hiding"})
 private final ArrayAdapter<ZoneItem> listeAdaptee;

 // Référence sur la zone répétée associée
 @SuppressWarnings({"unchecked","hiding"})
 final WDZoneRepetee zoneRepetee;

 AdaptateurItems(WDZoneRepetee zr) {
  super();
  zoneRepetee = zr;
  listeAdaptee = zoneRepetee.creerModeleInterne();
 }

 public void surChangement() {
  // Rien à faire
 }

 public Object getAdaptateur() {
  return listeAdaptee;
 }
 public void ajouterElement(@SuppressWarnings("hiding") Object o) {
  listeAdaptee.add((ZoneItem)o);
 }
 public Object getElement(int indice) {
  return listeAdaptee.getItem(indice);
 }
 public int getNbElements() {
  return listeAdaptee.getCount();
 }
 @SuppressWarnings({"unchecked"})
 public void insererElement(Object o,int indice) {
  listeAdaptee.insert((ZoneItem)o,indice);
 }

 /**
  * Permet de remplacer l'élément à l'indice donné par un nouvel élément.
  * @param o L'objet à ajouter
  * @param indice L'indice sur lequel on doit l'ajouter
  * @param notifier false pour désactiver la notification de la liste pendant le remplacement.
  */
 @SuppressWarnings({"unchecked"})
 public void insererElementSansNotif(Object o,int indice,boolean notifier) {
  if(!notifier) {
   listeAdaptee.setNotifyOnChange(false);
  }
  try {
   listeAdaptee.insert((ZoneItem)o,indice);
   // On supprime l'élément qui se trouvait à cet indice
   ZoneItem item = (ZoneItem)listeAdaptee.getItem(indice+1);
   if(item!=null) {
    listeAdaptee.remove(item);
   }
  } finally {
   if(!notifier) {
    listeAdaptee.setNotifyOnChange(true);
   }
  }
 }

 public void supprimerElementIndice(int indice) {
  if(zoneRepetee.isEnEdition()) {
   // Si la ligne supprimée est en cours d'édition, on ferme l'éditeur
   int indiceActu = zoneRepetee.convertirIndiceVueVersModele(zoneRepetee.celluleEditee.getIndiceEdition());
   if(indiceActu==indice) {
    zoneRepetee.celluleEditee.fermerEdition();
   }
  }
  ((ArrayAdapter)listeAdaptee).remove(listeAdaptee.getItem(indice));
 }
 @Override
 public void supprimerTout() {
  if(zoneRepetee.isEnEdition()) {
   // On ferme l'édition de la cellule en cours
   zoneRepetee.celluleEditee.fermerEdition();
  }
  super.supprimerTout();
  listeAdaptee.clear();
 }
 public void trier(Comparator comp) {
  listeAdaptee.sort(comp);
 }
 public void notifierChangement(int indicedebut,int indiceFin) {
  // On notifie la liste entière
  listeAdaptee.notifyDataSetChanged();
 }

};
