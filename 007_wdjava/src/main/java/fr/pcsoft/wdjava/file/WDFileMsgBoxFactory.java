/*
 * Dialog factory that replaces DialogueFactory's methods with dialogs from the preview package: a
 * file comparison dialog, a message box attached to a frame, a standalone message dialog and a
 * question dialog with an input field. Each method passes its arguments unchanged to the matching
 * dialog constructor.
 */
package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.file.preview.FileCompareDialog;
import fr.pcsoft.wdjava.file.preview.FrameMessageDialog;
import fr.pcsoft.wdjava.file.preview.MessageDialog;
import fr.pcsoft.wdjava.file.preview.QuestionDialog;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowContext;
import fr.pcsoft.wdjava.ui.dialogue.Dialogue;
import fr.pcsoft.wdjava.ui.dialogue.DialogueFactory;

import java.io.File;

import javax.swing.JFrame;

/**
 * Surcharge du coeur afin de définir des dialogues plus poussés au niveau de l'UI.
 */
public class WDFileMsgBoxFactory extends DialogueFactory
{

	@Override
	public Dialogue createFileDialog(File p_file1, File p_file2) {
		return new FileCompareDialog(p_file1,p_file2);
	}
	
	@Override
	public Dialogue createDialog(WindowContext owner, String title, String msg, String buttonTxt1, String buttonTxt2) {
		// With a null owner the dialog gets no parent frame. Otherwise the owner's UI component is
		// cast to JFrame, so that component must be a JFrame or the cast throws
		// ClassCastException.
		return new FrameMessageDialog((JFrame)(owner!=null?owner.getUIComp():null), title, msg, buttonTxt1, buttonTxt2);
	}
	
	@Override
	public Dialogue createMessageDialog(String title, String msg, String icon, String buttonTxt1, String buttonTxt2, int buttonTxt3) {
		return new MessageDialog(title, msg, icon, buttonTxt1, buttonTxt2, buttonTxt3);
	}
	
	@Override
	public Dialogue createQuestionDialog(String title, String question, String defautlValue, String inputCaption, String icon, int maxCaractere) {
		return new QuestionDialog(title, question, defautlValue, inputCaption, icon, maxCaractere);
	}
}
