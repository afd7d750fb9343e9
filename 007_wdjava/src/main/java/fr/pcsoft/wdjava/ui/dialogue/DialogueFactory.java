/*
 * Abstract source of dialogs. Implementations build plain, question, message and file dialogs.
 * Each factory method returns a Dialogue whose show2, getResult and getText2 give the caller the
 * user's answer.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.ui.champs.fenetre.DialogParent;

import java.io.File;

public abstract class DialogueFactory {
  /**
   * Only this variant takes a DialogParent. The others receive an int of flags.
   */
  public abstract Dialogue createDialog(DialogParent parent, String title, String message, String details, String firstChoice);

  public abstract Dialogue createQuestionDialog(String title, String message, String details, String firstChoice, String secondChoice, int flags);

  public abstract Dialogue createMessageDialog(String title, String message, String details, String firstChoice, String secondChoice, int flags);

  public abstract Dialogue createFileDialog(File directory, File selection);
}
