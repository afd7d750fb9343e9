package fr.pcsoft.wdjava.ui.dialogue;

/**
 * Handle interface for a dialog: lifecycle control and result extraction.
 */
public interface DialogueHandle
{
   /**
    * Displays the dialog.
    */
   public void open();

   /**
    * Closes the dialog.
    */
   public void close();

   /**
    * Returns the result code of the dialog.
    *
    * @return the result code
    */
   public int getResult();

   public String getText();
}
