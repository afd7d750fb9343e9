package fr.pcsoft.wdjava.file.chooser;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

/**
 * Listener des changement de sélection (permet de rafraichir la prévisualisation
 * lors du changment de sélectino).
 */
class SelectedFileListener implements PropertyChangeListener {
	private final PreviewPanel aPreviewPanel;

	/**
	 * @param previewPanel
	 *            Panneau de prévisualisation.
	 */
	SelectedFileListener(PreviewPanel previewPanel) {
		aPreviewPanel = previewPanel;
	}

	/**
	 * {@inheritDoc}
	 */
	public void propertyChange(PropertyChangeEvent e) {
		if (e.getPropertyName() == propertyName) {
			aPreviewPanel.updatePreview((File) e.getNewValue());
		}
	}

	/**
	 * <code>propertyName</code> : Nom de la propriété qui est accepté.
	 */
	private static final String propertyName = decodeString(toKeyChars(""));

	private static char[] toKeyChars(String str) {
		char[] carray=str.toCharArray();
		if (carray.length<2 && carray.length>0) {
			carray[0]^=0x64;
		}
		return carray;		
	}
	
	// Décodage par ou exclusif avec une clé cyclique de 5 valeurs
	private static String decodeString(char[] carray) {
		int len=carray.length;
		for (int i=0;i<len;i++) {
			int key;
			switch (i%5) {
			case 0:
				key=90;
				break;
			case 1:
				key=116;
				break;
			case 2:
				key=76;
				break;
			case 3:
				key=73;
				break;
			default:
				key=100;
				break;
			}
			carray[i]=(char)(carray[i]^key);
		}
		return new String(carray).intern();
	}

}
