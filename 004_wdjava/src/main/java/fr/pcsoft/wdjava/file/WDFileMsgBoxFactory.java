/*
 * Answers each dialog request by building a new dialog from the chooser package and returning it
 * as a DialogHandle. File conflicts get a FileConflictDialog for a source and destination pair,
 * window dialogs a FrameMsgBox owned by the parent's frame, message dialogs a FileChooser and
 * question dialogs an AccessoryFileChooser. Every call creates a fresh object, and no dialog is
 * kept between calls.
 */
package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.file.chooser.AccessoryFileChooser;
import fr.pcsoft.wdjava.file.chooser.FileChooser;
import fr.pcsoft.wdjava.file.chooser.FileConflictDialog;
import fr.pcsoft.wdjava.file.chooser.FrameMsgBox;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowHolder;
import fr.pcsoft.wdjava.ui.dialogue.DialogFactory;
import fr.pcsoft.wdjava.ui.dialogue.DialogHandle;

import java.io.File;

import javax.swing.JFrame;

public class WDFileMsgBoxFactory
        extends DialogFactory
{
    @Override
    public DialogHandle createFileDialog(File source,
                                         File destination)
    {
        FileConflictDialog choice = new FileConflictDialog(source,
                destination);
        return choice;
    }


    @Override
    public DialogHandle createWindowDialog(WindowHolder parent,
                                           String title,
                                           String message,
                                           String type,
                                           String actionLabel)
    {
        // A null parent gives a null owner frame; otherwise the parent's UI component is cast to
        // JFrame, so a holder whose component is not a JFrame causes a ClassCastException.
        FrameMsgBox choice = new FrameMsgBox((JFrame) (parent != null ? parent.getUIComp() : null),
                title,
                message,
                type,
                actionLabel);
        return choice;
    }


    @Override
    public DialogHandle createMessageDialog(String title,
                                            String message,
                                            String type,
                                            String okLabel,
                                            String cancelLabel,
                                            int icon)
    {
        // All arguments, including the int icon code, pass to the dialog unchanged and in the same
        // order.
        FileChooser choice = new FileChooser(title,
                message,
                type,
                okLabel,
                cancelLabel,
                icon);
        return choice;
    }


    @Override
    public DialogHandle createQuestionDialog(String title,
                                             String message,
                                             String type,
                                             String okLabel,
                                             String cancelLabel,
                                             int icon)
    {
        // Same argument order as createMessageDialog; only the dialog class differs.
        AccessoryFileChooser choice = new AccessoryFileChooser(title,
                message,
                type,
                okLabel,
                cancelLabel,
                icon);
        return choice;
    }

}
