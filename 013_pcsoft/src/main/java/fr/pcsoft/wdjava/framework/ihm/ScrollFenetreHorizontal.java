package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Rect;
import android.widget.HorizontalScrollView;

/**
 * ScrollView horizontal d'une fenêtre
 */
class ScrollFenetreHorizontal extends HorizontalScrollView {
 final WDFenetre fenetre;

 ScrollFenetreHorizontal(WDFenetre f,Context c) {
  super(c);
  fenetre = f;
 }

 /**
  * Sur une demande de focus vers l'avant, on donne le focus initial de la fenêtre.
  */
 @Override
 protected boolean onRequestFocusInDescendants(int direction,Rect previouslyFocusedRect) {
  if((direction&FOCUS_FORWARD)!=0) {
   fenetre.focusInitial();
   return true;
  }
  return super.onRequestFocusInDescendants(direction,previouslyFocusedRect);
 }
};
