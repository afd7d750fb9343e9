/*
 * Abstract factory for platform dialogs; each method builds a DialogHandle for an input, prompt,
 * generic or file dialog, and the handle manages display and results.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import java.io.File;

import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreElement;

public abstract class DialogFactory
{
	public abstract DialogHandle	createInputDialog(String pTitre,String pMessage,String pMasque,String pMasqueAffichage,String valeurParDefaut,int nbLignesSaisiBloc);
	public abstract DialogHandle	createPromptDialog(String pTitre,String pMessage,String pMasque,String pMasqueAffichage,String valeurParDefaut,int nbLignesSaisiBloc);
	public abstract DialogHandle	createDialog(FenetreElement pWindow,String pType,String pLibelle,String pContent, String pFlag);
	public abstract DialogHandle	createFileDialog(File pDirectory,File pFile);
}
