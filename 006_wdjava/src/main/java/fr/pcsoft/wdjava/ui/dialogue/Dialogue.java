package fr.pcsoft.wdjava.ui.dialogue;

public interface Dialogue
{
  /**
   * Permet d'afficher la boite de dialogue.
   */
  public void showDialogue();

  /**
   * Permet de fermer la boite de dialogue.
   * 
   */
  public void dispose();

  /**
   * Permet de récupérer l'index de l'élément sélectionné par l'utilisateur.
   * 
   * @return index du bouton (ou de l'ordre dans la série d'options) sélectionné
   *         par l'utilisateur.
   */
  public int getSelectedIndex();

  /**
   * Permet de récupérer le texte de l'élément sélectionné par l'utilisateur.
   * 
   * @return libellé du bouton (ou de l'ordre dans la série d'options)
   *         sélectionné par l'utilisateur.
   */
  public String getSelectedText();

}
