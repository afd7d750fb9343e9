/*
 * CheckBox for a WDCaseACocher that drops touch and key events while its parent field is in state
 * 1. With no parent field, every event goes through the normal CheckBox handling.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.CheckBox;

//classe servant juste à ignorer les événements si l'élément est grisé
class CaseACocherView extends CheckBox {
 final WDCaseACocher cocher;
 
 CaseACocherView(WDCaseACocher cocher, Context context) {
     super(context);
     this.cocher = cocher;
 }
 @Override
 public boolean dispatchTouchEvent(MotionEvent arg0) {
     // Returning false before super keeps the box from toggling or reacting to keys; the null
     // check lets a checkbox without a parent field work normally.
     if (cocher.champParent != null && cocher.champParent._getEtat() == 1)
         return false;
     return super.dispatchTouchEvent(arg0);
 }

 @Override
 public boolean dispatchKeyEvent(KeyEvent event) {
     if (cocher.champParent != null && cocher.champParent._getEtat() == 1)
         return false;
     return super.dispatchKeyEvent(event);
 }
}
