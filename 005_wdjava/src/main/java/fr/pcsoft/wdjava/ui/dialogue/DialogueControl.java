package fr.pcsoft.wdjava.ui.dialogue;

/**
 * Contrôle d'une boîte de dialogue.
 */
public interface DialogueControl {
   /**
    * Affiche la boîte de dialogue.
    */
   void show2();

   /**
    * Masque la boîte de dialogue.
    */
   void hide();

   /**
    * Requete le numéro de bouton activé lors de la validation.
    *
    * @return retourne le numéro de bouton.
    */
   int getResult();

   /**
    * Retourne le titre associé.
    *
    * @return le titre associé.
    */
   String getTitle();
}
