package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDValue;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.style.attributes.ElementAttributes;
import fr.pcsoft.wdjava.framework.ihm.style.attributes.ExtendedAttributes;
import fr.pcsoft.wdjava.framework.ihm.color.RgbColor;
import fr.pcsoft.wdjava.framework.ihm.widget.ColorUtils;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;
import fr.pcsoft.wdjava.framework.ihm.zr.ProxyAttributZR;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.debug.ErrorLog;

import java.util.Iterator;

/**
 * Classe de base gérant les élément d'un champ de type "zone répétée"
 * @see WDChampConteneur 
 */
public class ZoneItem extends ComposantBase {
 // Valeur des attributs de l'élement
 private WDObjet[] valeursAttributs = null;

 // Indice de l'élement dans le conteneur
 private int indiceItem = -1;

 // Informations de style liées à un élément
 private ElementAttributes styleInfos = null;

 private boolean celluleAffichee = false; // L'item correspond à la cellule "affichée"

 private int etat = 0;

 // Informations sur les ruptures
 private InfoRupture[] infosRupture = null;

 // Référence interne sur le conteneur
 final WDChampConteneur conteneur;

 /**
  * Constructeur
  * @param ctr Le conteneur
  * @param vals Les valeurs des attributs (des copies clones seront faite)
  */
 public ZoneItem(WDChampConteneur ctr,WDObjet[] vals) {
  super();
  conteneur = ctr;
  for(int i=0;i<vals.length;i++) {
   if(vals[i]!=null)
    vals[i] = vals[i].getClone();
  }
  valeursAttributs = vals;
 }

 @Override
 public void release() {
  super.release();
  if(valeursAttributs!=null) {
   int size = valeursAttributs.length;
   for(int i=0;i<size;i++) {
    valeursAttributs[i] = null;
   }
   valeursAttributs = null;
  }
  if(styleInfos!=null) {
   styleInfos.reset();
   styleInfos = null;
  }
 }

 /**
  * Permet de récuperer la valeur d'un attribut de l'élément
  * @param indice L'indice de l'attribut
  * @return L'objet WDObjet associé l'attribut (null si l'indice est hors gamme).
  */
 public WDObjet getValeurAttribut(int indice) {
  if(indice<0 || indice>=valeursAttributs.length)
   return null;
  return valeursAttributs[indice];
 }

 /**
  * Permet de modifier la valeur d'un attribut de l'élément
  * @param indice L'indice de l'attribut
  * @param val La valeur affecter.
  */
 public void setValeurAttribut(int indice,WDObjet val) {
  if(val!=null)
   val = val.getClone();
  if(indice<0 || indice>=valeursAttributs.length) {
   if(indice>=valeursAttributs.length) {
    // On agrandit le tableau des attributs jusqu'à l'indice demandé
    WDObjet[] anciennesVals = new WDObjet[indice+1];
    System.arraycopy(valeursAttributs,0,anciennesVals,0,valeursAttributs.length);
    valeursAttributs = anciennesVals;
    valeursAttributs[indice]=val;
   }
   return;
  }
  valeursAttributs[indice] = val;
 }

 /**
  * Permet de récuperer la valeur globale de l'item tel qu'il est représenté.
  */
 public WDObjet getValeur() {
  return new WDChaine(conteneur.getValeurItem(this));
 }

 /**
  * Permet de récuperer la valeur AFFICHEE de l'item tel qu'il est représenté.
  */
 public WDValue getValeurAffichee() {
  return (WDValue)getValeur();
 }

 /**
  * Permet de modifier la valeur globale de l'item tel qu'il est représenté.
  */
 public void setValeur(WDObjet valeur) {
  String valInString = valeur.getString();
  valeursAttributs = conteneur.construireValeurItem(valInString);
  // On notifie la modification du modèle
  conteneur.notifModificationModele(indiceItem,indiceItem);
 }

 public void setCelluleAffichee(boolean celluleAffichee) {
  this.celluleAffichee = celluleAffichee;
 }

 public final boolean isCelluleAffichee() {
  return celluleAffichee;
 }

 public String getNomType() {
  return WDMSG.getMessage(chaines[2]);
 }

 @Override
 public String _getNom() {
  return conteneur.getNom()+""
   +(indiceItem+1)+"";
 }

 public void setIndiceItem(int indiceItem,boolean estIndiceVue) {
  this.indiceItem = estIndiceVue && indiceItem>=0 ? conteneur.convertirIndiceModeleVersVue(indiceItem) : indiceItem;
 }

 public int getIndiceItem() {
  return indiceItem;
 }

 public void setCouleur(int entierCouleur) {
  // 2 : couleur de l'item
  setInfoStyle(2,ColorUtils.creerCouleur(entierCouleur));
  conteneur.repeindreChamp();
 }

 public WDEntier getCouleur() {
  RgbColor coul = getCouleurItem();
  if(coul!=null)
   return new WDEntier(coul.getCouleurWD());
  return conteneur.getCouleur();
 }

 public RgbColor getCouleurItem() {
  return (RgbColor)getInfoStyle(2);
 }

 public RgbColor getCouleurFondItem() {
  return (RgbColor)getInfoStyle(3);
 }

 public void setCouleurFond(int entierCouleur) {
  // 3 : couleur de fond de l'item
  setInfoStyle(3,ColorUtils.creerCouleur(entierCouleur));
  conteneur.repeindreChamp();
 }

 public WDEntier getCouleurFond() {
  RgbColor coul = getCouleurFondItem();
  if(coul!=null)
   return new WDEntier(coul.getCouleurWD());
  return conteneur.getCouleur();
 }

 public void setEtat(int etat) {
  this.etat = etat;
  final Iterator iter = conteneur.getLstFils();
  while(iter.hasNext()) {
   final Champ fils = (Champ)iter.next();
   final ProxyChampAttribut showProxy = new ProxyChampAttribut(conteneur,fils,indiceItem);
   showProxy.setEtat(etat);
  }
 }

 public WDEntier getEtat() {
  return new WDEntier(etat);
 }

 public WDObjet get(String nomChamp) {
  ComposantBase champObjet = conteneur.getFils(nomChamp);
  if(champObjet!=null && champObjet.isChamp()) {
   return new ProxyChampAttribut(conteneur,(Champ)champObjet,indiceItem);
  } else {
   WDAttributZR zr = conteneur.getAttributByName(nomChamp);
   if(zr!=null) {
    return new ProxyAttributZR(zr,indiceItem);
   }
  }
  WDErreurManager.declencherErreur(WDMSG.getMessageFormate(chaines[0]));
  return null;
 }

 public boolean isItemFichier() {
  return false;
 }

 final public boolean isEnroule(int indiceRup) {
  if(infosRupture==null)
   return false;
  if(indiceRup==-1) {
   for(int i=0;i<infosRupture.length;i++) {
    if(infosRupture[i]!=null && infosRupture[i].enroule)
     return true;
   }
   return false;
  }
  return infosRupture[indiceRup]!=null && infosRupture[indiceRup].enroule;
 }

 /**
  * Permet de savoir si le haut de la rupture passé en paramètre a été affiché pour cet item
  * @param idRupture L'indice de la rupture
  */
 final public boolean isHautRuptureAffiche(int idRupture) {
  if(infosRupture==null)
   return false;
  return infosRupture[idRupture]!=null && infosRupture[idRupture].hautAffiche;
 }

 final public void setHautRuptureAffiche(int idRupture) {
  getInfoRupture(idRupture).hautAffiche = true;
 }

 final public void setBasRuptureAffiche(int idRupture) {
  getInfoRupture(idRupture).basAffiche = true;
 }

 /**
  * Permet de savoir si le bas de la rupture passé en paramètre a été affiché pour cet item
  * @param idRupture L'indice de la rupture
  */
 final public boolean isBasRuptureAffiche(int idRupture) {
  if(infosRupture==null)
   return false;
  return infosRupture[idRupture]!=null && infosRupture[idRupture].basAffiche;
 }

 final public int getIndiceDebutRupture(int idRupture) {
  if(infosRupture==null || idRupture>=infosRupture.length || infosRupture[idRupture]==null)
   return -1;
  return infosRupture[idRupture].indiceDebut;
 }

 final public void setInfoRupture(int idRupture,InfoRupture info) {
  // Vérification de l'indice de la rupture
  final int ruptCount = conteneur.ruptures.size();
  if(idRupture>=ruptCount) {
   ErrorLog.logMessage(chaines[1]);
   return;
  }
  if(infosRupture==null) {
   infosRupture = new InfoRupture[ruptCount];
  }
  infosRupture[idRupture] = info;
 }

 final public InfoRupture getInfoRupture(int idRupture) {
  // Vérification de l'indice de la rupture
  final int ruptCount = conteneur.ruptures.size();
  if(idRupture>=ruptCount) {
   ErrorLog.logMessage(chaines[1]);
   return new InfoRupture();
  }

  if(infosRupture==null) {
   infosRupture = new InfoRupture[ruptCount];
  }
  InfoRupture infoRuptureActu = infosRupture[idRupture];
  if(infoRuptureActu==null) {
   infoRuptureActu = new InfoRupture();
   infosRupture[idRupture] = infoRuptureActu;
  }
  return infoRuptureActu;
 }

 final public void razInfoRupture() {
  infosRupture = null;
 }

 public void setInfoStyle(int attribut,Object val) {
  if(styleInfos==null)
   styleInfos = new ExtendedAttributes();
  styleInfos.setValue(attribut,val);
 }

 public Object getInfoStyle(int attribut) {
  if(styleInfos!=null) {
   return styleInfos.getValue(attribut,false);
  }
  return null;
 }

 private final static char[] convertirEnChars(String s) {
  final char[] temp = s.toCharArray();
  if(temp.length<2) {
   temp[0] ^= 0x14;
  }
  return temp;
 }

 private final static String dechiffrerChaine(char[] temp) {
  for(int i=0,len=temp.length;i<len;i++) {
   int deChiffrement;
   switch(i%5) {
    case 1: deChiffrement =  0x3d; break;
    case 2: deChiffrement =  0x32; break;
    case 3: deChiffrement =  0x6d; break;
    case 4: deChiffrement =  0x14; break;
    default: deChiffrement =  0x6a;
   }
   temp[i] = (char)(temp[i]^deChiffrement);
  }
  return new String(temp).intern();
 }
 private static final String[] chaines = {
  dechiffrerChaine(convertirEnChars("")),
  dechiffrerChaine(convertirEnChars("")),
  dechiffrerChaine(convertirEnChars("")),
 };
};
