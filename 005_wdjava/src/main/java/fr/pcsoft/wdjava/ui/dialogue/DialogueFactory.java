package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetreContext;

import java.io.File;

/**
 * Classe permettant de créer les dialogues prêts à l'emploi.
 */
public abstract class DialogueFactory
{
  /**
   * Crée un dialogue de saisie.
   *
   * @param _fenetre
   *          La fenêtre sur laquelle s'attacher.
   * @param _titre
   *          Le titre.
   * @param _chaineALaffiche
   *          Le message.
   * @param _description
   *          La description.
   * @param _defaut
   *          La valeur par défaut.
   */
  public abstract DialogueControl createInputDialog(WDFenetreContext _fenetre,
      String _titre, String _chaineALaffiche, String _description,
      String _defaut);

  /**
   * Crée un dialogue.
   *
   * @param _titre
   *          Le titre.
   * @param _chaineALaffiche
   *          Le message.
   * @param _description
   *          La description.
   * @param _defaut
   *          La valeur par défaut.
   * @param _masque
   *          Le masque.
   * @param _longueur
   *          La longueur.
   * @return Le dialogue.
   */
  public abstract DialogueControl createInput(String _titre,
      String _chaineALaffiche, String _description, String _defaut,
      String _masque, int _longueur);

  /**
   * Crée un dialogue.
   *
   * @param _titre
   *          Le titre.
   * @param _chaineALaffiche
   *          Le message.
   * @param _description
   *          La description.
   * @param _defaut
   *          La valeur par défaut.
   * @param _masque
   *          Le masque.
   * @param _longueur
   *          La longueur.
   * @return Le dialogue.
   */
  public abstract DialogueControl createInputText(String _titre,
      String _chaineALaffiche, String _description, String _defaut,
      String _masque, int _longueur);

  /**
   * Crée un dialogue.
   *
   * @param directory
   *          Le répertoire.
   * @param file
   *          Le fichier.
   * @return Le dialogue.
   */
  public abstract DialogueControl createFileDialog(File directory, File file);
}
