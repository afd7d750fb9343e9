/*
 * Callback pair notified when a window field is shown or hidden.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

public interface FenetreListener {
   void onFenetreShown(FenetreChamp fenetreChamp);

   void onFenetreHidden(FenetreChamp fenetreChamp);
}
