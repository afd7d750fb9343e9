/*
 * Declares factory methods for window, message, question and file-transfer dialogs, each returning
 * a DialogHandle. DialogueManager methods take a factory as a parameter.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.ui.champs.fenetre.ParentWindow;

import java.io.File;

public abstract class DialogFactory {

	public abstract DialogHandle createWindowDialog(ParentWindow parent, String title, String caption, String icon, String filter);
	public abstract DialogHandle createMessageDialog(String text, String title, String icon, String type, String buttons, int defaultIndex);
	public abstract DialogHandle createQuestionDialog(String text, String title, String icon, String type, String buttons, int defaultIndex);
	public abstract DialogHandle createFileDialog(File source, File target);
}
