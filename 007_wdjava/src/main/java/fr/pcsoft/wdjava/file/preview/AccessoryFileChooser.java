package fr.pcsoft.wdjava.file.preview;

import javax.swing.JComponent;

/**
 * Boite de dialogue de sélection de fichiers avec une prévisualisation.
 * 
 */
public class AccessoryFileChooser extends WDFileChooser
{
	/**
	 * Constructeur de la boite de dialogue
	 * 
	 * @param path Répertoire initial
	 * @param fileName Fichier sélectionné initialement
	 * @param caption Titre de la boite de dialogue
	 * @param filter Liste des filtres
	 * @param defaultExt Extension par défaut
	 * @param flags Options de la boite de dialogue
	 */
	public AccessoryFileChooser(
			String path,
			String fileName,
			String caption,
			String filter,
			String defaultExt,
			int flags)
	{
		super(path,fileName,caption,filter,defaultExt,flags);
		// Ajout d'un composant permettant de la prévisualisation
		setAccessory(new PreviewPanel(this));

	}

	@Override
	public void close()
	{
		super.close();
		JComponent comp = getAccessory();
		if(comp != null && comp instanceof PreviewPanel)
		{
			((PreviewPanel)comp).clear();
		}
	}
}
