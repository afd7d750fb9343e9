package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Canvas;

import fr.pcsoft.wdjava.framework.ihm.color.RgbColor;

/**
 * Renderer associé à une zone répétée sur les appareils.
 */
class RendererRepetee extends WDZoneRepetee.AbstractRenderer {
 // Couleur de fond éventuelle associée à cette zone répétée en tant que composant
 private RgbColor couleurFond = null;

 // Reférence sur la zone répétée associée
 @SuppressWarnings("hiding")
 final WDZoneRepetee  zoneRepetee;

 public RendererRepetee(WDZoneRepetee zr,Context context) {
  super(context);
  zoneRepetee = zr;
 }

 /**
  * Dessine la cellule d'indice donné (indice modèle), en masquant le champ en cours d'édition.
  */
 void dessinerCellule(final Canvas canvas,final int indice,final boolean pasdeFond) {
  if(couleurFond!=null && couleurFond.getCouleurAndroid()!=0) {
   if(!pasdeFond) {
    canvas.drawColor(couleurFond.getCouleurAndroid());
   }
  }
  if(zoneRepetee.isEnEdition() && zoneRepetee.convertirIndiceVueVersModele(zoneRepetee.celluleEditee.getIndiceEdition())==indice) {
   zoneRepetee.celluleEditee.getChampEnEdition().appliquerVisibilite(false);
   try {
    draw(canvas);
   } finally {
    zoneRepetee.celluleEditee.getChampEnEdition().appliquerVisibilite(true);
   }
  } else {
   draw(canvas);
  }
  zoneRepetee.dessinerSeparateurs(canvas,getWidth(),getHeight());
 }

 /**
  * Permet de spécifier la couleur de fond associée à la zone.
  */
 public final void setCouleurFond(RgbColor couleurFond) {
  this.couleurFond = couleurFond;
 }
};
