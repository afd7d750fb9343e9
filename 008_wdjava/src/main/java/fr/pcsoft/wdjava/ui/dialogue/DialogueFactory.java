package fr.pcsoft.wdjava.ui.dialogue;

import java.io.File;

/**
 * Abstract factory for creating dialog handles.
 * <p>
 * Each method creates a dialog and wraps it in a {@link DialogueHandle}.
 * </p>
 *
 */
public abstract class DialogueFactory
{
   /**
    * Creates a dialog attached to an existing window.
    *
    * @param component
    *           the window the dialog belongs to
    * @return a DialogueHandle wrapping the created dialog
    */
   public abstract DialogueHandle createFromWindow(fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre component, String title, String prompt, String saveName, String format);

   /**
    * Creates a dialog with configurable buttons.
    *
    * @return a DialogueHandle wrapping the created dialog
    */
   public abstract DialogueHandle createWithButtons(String title, String prompt, String saveName, String format, String sampleText, int type);

   /**
    * Creates a timed dialog.
    *
    * @return a DialogueHandle wrapping the configured dialog
    */
   public abstract DialogueHandle createTimed(String title, String prompt, String saveName, String format, String sampleText, int countdown);

   /**
    * Creates a file dialog.
    *
    * @return a DialogueHandle wrapping the file dialog
    */
   public abstract DialogueHandle createFileDialog(File content, File filtreInfo);

}
