package fr.pcsoft.wdjava.file.chooser;

import javax.swing.JComponent;

/**
 * Boite de dialogue de sélection d'un ou plusieurs fichiers qui permet la
 * visualisation d'une image.
 * @see FileChooserDialog
 * @see javax.swing.JFileChooser
 */
public class AccessoryFileChooser extends FileChooserDialog {

	/**
	 * {@inheritDoc}
	 */
	public AccessoryFileChooser(String dirName, String fileName, String title,
			String filtre, String defaultExt, int process) {
		super(dirName, fileName, title, filtre, defaultExt, process);
		setAccessory(new PreviewPanel(this));
	}

	/**
	 * {@inheritDoc}
	 */
	public void release() {
		super.release();
		// Serait-il nécessaire de remettre à null l'accessoire pour libérer la
		// mémoire
		JComponent accessoire = getAccessory();
		if (accessoire != null && accessoire instanceof PreviewPanel) {
			((PreviewPanel) accessoire).clearPreview();
		}
	}

}
