package fr.pcsoft.wdjava.file.chooser;

import fr.pcsoft.wdjava.core.application.SettingsReader;
import fr.pcsoft.wdjava.core.application.SettingsScope;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.file.WDFileUtils;
import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.dialogue.DialogueControl;

import java.io.File;
import java.util.StringTokenizer;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

/**
 * Boite de dialogue de sélection d'un ou plusieurs fichiers.
 * <p>
 * Modes possibles (combinaison de bits) :
 * </p>
 * <ul>
 * <li>1 : boite de dialogue de sauvegarde</li>
 * <li>4 : vérification de l'existence des fichiers sélectionnés</li>
 * <li>0x10 : sélection multiple autorisée</li>
 * </ul>
 * @see javax.swing.JFileChooser
 */
public class FileChooserDialog extends JFileChooser implements DialogueControl {

	/**
	 * Options de la boite de dialogue.
	 */
	private int mode = 0;
	/**
	 * Extension par défaut.
	 */
	private String defaultExtension = "";

	/**
	 * <code>lastDirectory</code> : Dernier répertoire parcouru par les boites de
	 * dialogue.
	 */
	private static String lastDirectory = SettingsReader.read(SettingsScope.SYSTEM,
			decodeString(toKeyChars("")), "");

	private int result = JFileChooser.CANCEL_OPTION;

	public FileChooserDialog(String dirName, String fileName, String title,
			String filtre, String defaultExt, int process) {
		mode = process;
		defaultExtension = defaultExt;
		Fenetre activeWindow = (Fenetre) WDAppelContexte.getContexte().getFenetreCourante();
		String currentFolder = WDFileUtils.normalizePath(dirName);
		String selFile = WDFileUtils.normalizePath(fileName);
		if (title == null || title.equals("")) {
			if (activeWindow != null) {
				title = activeWindow.getTitreFenetre();
			} else {
				title = "";
			}
		}
		if (currentFolder.equals("")) {
			currentFolder = lastDirectory;
		}
		if (!selFile.equals("")) {
			setSelectedFile(FileUtils.getFile(selFile));
		}
		setCurrentDirectory(new File(currentFolder));
		setMultiSelectionEnabled((process & 0x10) == 16);
		setDialogTitle(title);
		setAcceptAllFileFilterUsed(false);
		StringTokenizer st = new StringTokenizer(filtre, aMessages[0]);
		while (st.hasMoreElements()) {
			addChoosableFileFilter(new ExtensionFileFilter((String) st
					.nextToken()));
		}
		if (getChoosableFileFilters() != null
				&& getChoosableFileFilters().length > 0) {
			setFileFilter(getChoosableFileFilters()[0]);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void release() {
		defaultExtension = "";
	}

	/**
	 * {@inheritDoc}
	 */
	public void show2() {
		Fenetre activeFrame = (Fenetre) WDAppelContexte.getContexte().getFenetreCourante();
		if (isSaveMode()) {
			result = showSaveDialog(activeFrame != null ? ((WDFenetre) activeFrame)
					.getFenetre() : null);
		} else {
			result = showOpenDialog(activeFrame != null ? ((WDFenetre) activeFrame)
					.getFenetre() : null);
		}
	}

	/**
	 * Retourne vrai si la boite de dialogue est configurée en sauvegarde.
	 * 
	 * @return vrai si c'est une boite de dialogue de sauvegarde
	 */
	private final boolean isSaveMode() {
		return (mode & 1) == 1;
	}

	/**
	 * Retourne vrai si les fichiers sélectionnés doivent exister.
	 * 
	 * @return vrai si les fichiers sélectionnés doivent exister
	 */
	private final boolean isMustExist() {
		return (mode & 4) == 4;
	}

	/**
	 * {@inheritDoc}
	 */
	public void approveSelection() {
		// Gestion du répertoire par défaut
		if (getSelectedFile() != null) {
			lastDirectory = getSelectedFile().getParent();
		}
		if (isMustExist()) {
			if (isMultiSelectionEnabled()) {
				File[] files = getSelectedFiles();
				int i = 0;
				for (; i < files.length; i++) {
					if (files[i].exists()) {
						if (isSaveMode()) {
							if (JOptionPane.showConfirmDialog(
									FileChooserDialog.this, MessageFormatter.format(
											aMessages[4], files[i]
													.toString()),
									MessageFormatter.getMessage(aMessages[1]),
									JOptionPane.YES_NO_OPTION,
									JOptionPane.WARNING_MESSAGE) != JOptionPane.YES_OPTION)
								break;
						}
					} else {
						if (!isSaveMode()) {
							JOptionPane.showMessageDialog(
									FileChooserDialog.this, files[i].getName()
											+ "\n"
											+ MessageFormatter.getMessage(aMessages[3]), MessageFormatter
											.getMessage(aMessages[2]), JOptionPane.WARNING_MESSAGE);
							break;
						}
					}
				}
				if (i == files.length) {
					super.approveSelection();
				}
			} else {
				// Test de l'existance
				File file = getSelectedFile();
				if (file.exists()) {
					if (isSaveMode()) {
						if (JOptionPane.showConfirmDialog(FileChooserDialog.this, MessageFormatter.format(
										aMessages[4], file.toString()),
								MessageFormatter.getMessage(aMessages[1]),
								JOptionPane.YES_NO_OPTION,
								JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION) {
							super.approveSelection();
						}
					} else {
						super.approveSelection();
					}
				} else {
					// Si le fichier doit obligatoirement exister alors on
					// affiche un message
					if (!isSaveMode()) {
						JOptionPane.showMessageDialog(FileChooserDialog.this,
								file.getName() + "\n"
										+ MessageFormatter.getMessage(aMessages[3]), MessageFormatter
										.getMessage(aMessages[2]),
								JOptionPane.WARNING_MESSAGE);
					} else {
						super.approveSelection();
					}
				}
			}
		} else {
			super.approveSelection();
		}
	}

	/**
	 * Retourne le résultat de l'action liée à la boite de dialogue.
	 * 
	 * @return le résultat de l'action de la boite de dialogue
	 */
	public int getResult() {
		return result;
	}

	/**
	 * Retourne la liste des noms des fichiers sélectionnés.
	 * 
	 * @return une liste de noms de fichiers ou un nom de fichier
	 */
	public String getTitle() {
		if (result == JFileChooser.APPROVE_OPTION) {
			// Gestion de l'extension pour le cas des boites de dialogue de
			// sauvegarde
			if (isMultiSelectionEnabled()) {
				FileFilter currentFilter = getFileFilter();
				StringBuffer fileList = new StringBuffer("");
				File[] files = getSelectedFiles();
				for (int i = 0; i < files.length; i++) {
					// Gestion de l'extension par défaut
					String extension = "";
					if (isSaveMode() && !currentFilter.accept(files[i])) {
						if (!defaultExtension.equals("")) {
							extension += defaultExtension;
						} else {
							if (currentFilter instanceof ExtensionFileFilter) {
								extension = ((ExtensionFileFilter) currentFilter)
										.getExtension();
							}
						}
					}
					String fileName = "";
					if (isMustExist() && !isSaveMode()) {
						if (files[i].exists()) {
							fileName = files[i] + extension;
						}
					} else {
						fileName = files[i] + extension;
					}
					if (!fileList.toString().equals("") && !fileName.equals("")) {
						fileList.append(aMessages[0]);
					}
					fileList.append(fileName);
				}
				return fileList.toString();
			} else {
				// Gestion de l'extension par défaut
				FileFilter currentFilter = getFileFilter();
				File file = getSelectedFile();
				String extension = "";
				if (isSaveMode() && !currentFilter.accept(file)) {
					if (!defaultExtension.equals("")) {
						extension += defaultExtension;
					} else {
						if (currentFilter instanceof ExtensionFileFilter) {
							extension = ((ExtensionFileFilter) currentFilter)
									.getExtension();
						}
					}
				}
				String fileName = "";
				if (isMustExist() && !isSaveMode()) {
					if (file.exists()) {
						fileName = file + extension;
					}
				} else {
					fileName = file + extension;
				}
				return fileName;
			}
		} else {
			return "";
		}
	}

	/**
	 * <code>aMessages</code> : Labels des messages.
	 */
	private static final String aMessages[] = {
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")) };

	private static char[] toKeyChars(String str) {
		char[] carray=str.toCharArray();
		if (carray.length<2 && carray.length>0) {
			carray[0]^=0x2d;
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
				key=35;
				break;
			case 1:
				key=51;
				break;
			case 2:
				key=118;
				break;
			case 3:
				key=13;
				break;
			default:
				key=45;
				break;
			}
			carray[i]=(char)(carray[i]^key);
		}
		return new String(carray).intern();
	}

}
