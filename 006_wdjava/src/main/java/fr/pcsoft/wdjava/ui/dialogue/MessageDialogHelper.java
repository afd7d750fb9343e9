/*
 * Abstract factory for Dialogue objects: subclasses build the window, text, secret and file
 * dialogs that WDMsgBoxManagerImpl shows, reads through getSelectedText or getSelectedIndex, and
 * then disposes.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;

import java.io.File;

public abstract class MessageDialogHelper {
	public abstract Dialogue createWindowDialog(Fenetre _fenetreEnCours, String _patron,
			String _fenetre, String _titre, String _repertoire);

	public abstract Dialogue createTextDialog(String _titre, String _consigne,
			String _defaut, String _repertoire, String _options, int _limite);

	public abstract Dialogue createSecretDialog(String _titre, String _consigne,
			String _defaut, String _valeurParDefaut, String _options, int _limite);

	public abstract Dialogue createFileDialog(File _patron, File _repertoireParDefaut);
}
