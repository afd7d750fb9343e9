/*
 * Abstract factory for DialogHost dialogs: callers open the returned host, read its text or code,
 * then release it, and log and return an empty string when any of the first three methods returns
 * null.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.ui.champs.fenetre.WindowElement;

import java.io.File;

public abstract class DialogueProvider {

	public abstract DialogHost createInputDialog(String msg,
			String filtreFichiers, String extension, String titre,
			String texteParDefaut, int positionCurseurInitiale);

	public abstract DialogHost createTextDialog(String msg, String filtreFichiers,
			String extension,
			String titre, String texteParDefaut, int positionCurseurInitiale);

	/**
	 * fenPere may be null, since callers pass the current window, which can be absent.
	 */
	public abstract DialogHost createFileChooser(WindowElement fenPere,
			String nomFichierParDefaut, String titreParDefaut,
			String filtreFichiers, String titreBoiteDialogue);

	public abstract DialogHost createFileComparer(File fic1, File fic2);
}
