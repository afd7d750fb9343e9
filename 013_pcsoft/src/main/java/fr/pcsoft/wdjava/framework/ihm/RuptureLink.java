package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.zr.WDRuptureZR;

/**
 * Classe abstraite liant le haut et le bas d'une rupture.<br>
 * Elle permet de savoir si le haut ou le bas de la rupture doit être affiché pour un élément.
 */
public abstract class RuptureLink {
 //------------------------------------------------------------------------------------|
 // DATAS MEMBRES																	   |
 //-----------------------------------------------------------------------------------/
 // Les items associées à cette rupture
 private WDRuptureZR ruptureHaut = null;
 private WDRuptureZR ruptureBas = null;

 //------------------------------------------------------------------------------------|
 // CONSTRUCTEUR																	   |
 //-----------------------------------------------------------------------------------/
 RuptureLink(WDRuptureZR hautRuptureZR,WDRuptureZR basRuptureZR) {
  ruptureHaut = hautRuptureZR;
  ruptureBas = basRuptureZR;
 }
 //------------------------------------------------------------------------------------|
 // ACCESSEURS																		   |
 //-----------------------------------------------------------------------------------/
 public void release() {
  ruptureHaut = null;
  ruptureBas = null;
 }

 public final WDRuptureZR getHautRupture() {
  return ruptureHaut;
 }

 public final WDRuptureZR getBasRupture() {
  return ruptureBas;
 }
 //------------------------------------------------------------------------------------|
 // CONTROLE RUPTURES																   |
 //-----------------------------------------------------------------------------------/
 /**
  * Permet de savoir si le header de la rupture doit-être affiché
  */
 public abstract boolean checkAffichageHautRupture(ZoneItem itemEnCours,int indiceItemEnCours,boolean check);
 /**
  * Permet de savoir si le footer de la rupture doit-être affiché
  */
 public abstract boolean checkAffichageBasRupture(ZoneItem itemEnCours,int indiceItemEnCours,boolean check);

};
