/*
 * Message boxes, choice lists, and file and folder choosers for the framework, each attached to
 * the current window of the call context. The question and message methods first call
 * OptionDialog.showNativeDialog and fall back to a Swing OptionDialog when it returns 65536, then
 * map the answer to framework codes (1 yes, 0 no, 2 cancel). openFileChooser builds a
 * ConfirmingFileChooser and turns its selection into a delimited path string. The static
 * defaultDirectory is seeded from a system property at class load and updated by each approved
 * file selection; it is the start folder whenever the caller gives none.
 */
package fr.pcsoft.wdjava.framework.dialog;

import fr.pcsoft.wdjava.convert.FileSystemUtils;
import fr.pcsoft.wdjava.convert.StringUtils;
import fr.pcsoft.wdjava.fenetres.FileChooserDialog;
import fr.pcsoft.wdjava.fenetres.IncidentDetailsWindow;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.fichier.ui.FileComparisonDialog;
import fr.pcsoft.wdjava.framework.fichier.ui.FilePreviewAccessory;
import fr.pcsoft.wdjava.framework.fichier.ui.filtre.ExtensionFileFilter;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.image.ImageLoader;
import fr.pcsoft.wdjava.framework.projet.SystemProperties;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

class FileDialogs extends DialogBase
{

	/**
	 * Keys and texts built at class load: [4] to [7] are button message keys, [8] is the delimiter
	 * for filter lists and multi-file results, [0] and [3] are property names read by
	 * chooseDirectory, [1] is the default folder-dialog title key and [2] is the approve-button
	 * text.
	 */
	private static String[] labels = { xorDecode(toXorChars("")), xorDecode(toXorChars("")),
		xorDecode(toXorChars("")), xorDecode(toXorChars("")),
		xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")) };
	/**
	 * Runs after labels is built; because the field below has no initializer, the value assigned
	 * here is not overwritten.
	 */
	static
	{
		String str = xorDecode(toXorChars(""));
		defaultDirectory = System.getProperty(str);
	}

	/**
	 * Shared by all choosers; read when no folder is given and written by setDefaultDirectory.
	 */
	private static String defaultDirectory;

	/**
	 * Maps suggestedButton 0 (No) to index 1, 1 (Yes) to 0, 2 (Cancel) to 2, and any other value
	 * to 0, then passes it one-based to the native dialog.
	 */
	protected int askYesNoCancel(final String italic, final int suggestedButton)
	{
		int boutonParDefaut = 0;
		switch (suggestedButton)
		{
		case 0:
			boutonParDefaut = 1;
			break;
		case 1:
			boutonParDefaut = 0;
			break;
		case 2:
			boutonParDefaut = 2;
			break;
		}
		WDFenetre fenetreEnCours = (WDFenetre) WDAppelContexte.getContexte().getFenetreEnCours();
		int returnValue = OptionDialog.showNativeDialog(3, italic, boutonParDefaut + 1, fenetreEnCours);
		// Native result 6 gives 1 and 7 gives 0; 65536 opens the Swing fallback, whose index -1
		// (closed) or 2 gives 2, 0 gives 1 and 1 gives 0, and any other index falls through to the
		// default of 2.
		switch (returnValue)
		{
		case 6:
			return 1;
		case 7:
			return 0;
		case 65536:
			Object[] options = new Object[3];
			options[0] = WDMSG.getMessage(labels[6]);
			options[1] = WDMSG.getMessage(labels[7]);
			options[2] = WDMSG.getMessage(labels[4]);
			OptionDialog optionDialog = new OptionDialog(italic, JOptionPane.WARNING_MESSAGE, JOptionPane.YES_NO_CANCEL_OPTION, options, options[boutonParDefaut], fenetreEnCours);
			optionDialog.display();
			int optionDialogResponse = optionDialog.getSelectedIndex();
			switch (optionDialogResponse)
			{
			case -1:
				return 2;
			case 0:
				return 1;
			case 1:
				return 0;
			case 2:
				return 2;
			}
		default:
			return 2;
		}
	}

	/**
	 * Affiche un message d'alerte à l'utilisateur.
	 *
	 * @param message
	 */
	protected void showAlert(final String message)
	{
		WDFenetre fenetreEnCours = (WDFenetre) WDAppelContexte.getContexte().getFenetreEnCours();
		// The Swing error box is shown only when the native call returns 65536.
		if (OptionDialog.showNativeDialog(1, message, 1, fenetreEnCours) == 65536)
		{
			OptionDialog x = new OptionDialog(message, JOptionPane.ERROR_MESSAGE, fenetreEnCours);
			x.display();
		}
	}

	protected void openWindow(final String titre, final String messageUtilisateur, final String messageSystem, final String messageComplet)
	{
		IncidentDetailsWindow incidentDetailWindow = new IncidentDetailsWindow();
		// Passes the title, true, and the user, system and full messages as framework objects to
		// the incident window.
		incidentDetailWindow.ouvre(1, new WDObjet[] { new WDChaine(titre), new WDBooleen(true), new WDChaine(messageUtilisateur), new WDChaine(messageSystem), new WDChaine(messageComplet) });
	}

	/**
	 * Affiche un message d'avercissement à l'utilisateur.
	 *
	 * @param message
	 */
	protected void showWarning(final String message)
	{
		WDFenetre fenetreEnCours = (WDFenetre) WDAppelContexte.getContexte().getFenetreEnCours();
		// Same native-then-Swing pattern as showAlert, with native type 4 and a warning icon.
		if (OptionDialog.showNativeDialog(4, message, 1, fenetreEnCours) == 65536)
		{
			OptionDialog x = new OptionDialog(message, JOptionPane.WARNING_MESSAGE, fenetreEnCours);
			x.display();
		}
	}

	/**
	 * Default index is 1 for suggestedButton 0 and 0 for anything else; native 6 gives 1, and
	 * every other native result gives 0.
	 */
	protected int askYesNo(final String message, final int suggestedButton)
	{
		int boutonParDefaut = 0;
		switch (suggestedButton)
		{
		case 0:
			boutonParDefaut = 1;
			break;
		case 1:
			boutonParDefaut = 0;
			break;
		}
		WDFenetre fenetreEnCours = (WDFenetre) WDAppelContexte.getContexte().getFenetreEnCours();
		int returnValue = OptionDialog.showNativeDialog(2, message, boutonParDefaut + 1, fenetreEnCours);
		switch (returnValue)
		{
		case 6:
			return 1;
		case 65536:
			Object[] options = new Object[2];
			options[0] = WDMSG.getMessage(labels[6]);
			options[1] = WDMSG.getMessage(labels[7]);
			OptionDialog optionDialog = new OptionDialog(message, JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION, options, options[boutonParDefaut], fenetreEnCours);
			optionDialog.display();
			int optionDialogResponse = optionDialog.getSelectedIndex();
			// Fallback index 0 gives 1; index 1, or a closed dialog falling through to default,
			// gives 0.
			switch (optionDialogResponse)
			{
			case 0:
				return 1;
			case 1:
				return 0;
			}
		default:
			return 0;
		}
	}

	/**
	 * Affiche une confirmation à l'utilisateur.
	 *
	 * @param message
	 * @param suggestedButton
	 * @return La réponse de l'utilisateur.
	 */
	protected boolean askConfirm(final String message, final int suggestedButton)
	{
		int boutonParDefaut = 0;
		switch (suggestedButton)
		{
		case 0:
			boutonParDefaut = 1;
			break;
		case 1:
			boutonParDefaut = 0;
			break;
		}
		WDFenetre fenetreEnCours = (WDFenetre) WDAppelContexte.getContexte().getFenetreEnCours();
		// Native type 5; only a native result of 1 counts as confirmed, and 65536 opens a Swing
		// box with labels[5] and labels[4] as buttons.
		int returnValue = OptionDialog.showNativeDialog(5, message, boutonParDefaut + 1, fenetreEnCours);
		switch (returnValue)
		{
		case 1:
			return true;

		case 65536:
			Object[] options = new Object[2];
			options[0] = WDMSG.getMessage(labels[5]);
			options[1] = WDMSG.getMessage(labels[4]);

			OptionDialog optionDialog = new OptionDialog(message, JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION, options, options[boutonParDefaut], fenetreEnCours);
			optionDialog.display();
			int optionDialogResponse = optionDialog.getSelectedIndex();
			// Only index 0 returns true; a closed dialog falls through to false.
			switch (optionDialogResponse)
			{
			case 0:
				return true;
			case 1:
				return false;
			}
		default:
			return false;
		}
	}

	/**
	 * Affiche un message d'information à l'utilisateur.
	 *
	 * @param message
	 */
	protected void showInfo(final String message)
	{
		WDFenetre fenetreEnCours = (WDFenetre) WDAppelContexte.getContexte().getFenetreEnCours();
		// Native type 0 with an information icon in the Swing fallback.
		if (OptionDialog.showNativeDialog(0, message, 1, fenetreEnCours) == 65536)
		{
			OptionDialog x = new OptionDialog(message, JOptionPane.INFORMATION_MESSAGE, fenetreEnCours);
			x.display();
		}
	}

	/**
	 * Affiche une boîte de sélection.
	 *
	 * @param titre
	 * @param valDefaut
	 * @param items
	 * @param itemsExecution
	 * @param valeurResultat
	 * @param valeurAnnuler
	 * @param typeBoite
	 * @param nomImage
	 * @return int
	 */
	public int showSelectionDialog(final String titre, final WDObjet valDefaut, final String[] items, final int[] itemsExecution, int valeurResultat, int valeurAnnuler, int typeBoite, final String nomImage)
	{
		// Conversion du type de boîte en type d'icône
		switch (typeBoite)
		{
		// Box types 1, 2 and 3 become 32, 48 and 64; any other value is kept and later selects the
		// custom-image branch.
		case 1:
			typeBoite = 32;
			break;
		case 2:
			typeBoite = 48;
			break;
		case 3:
			typeBoite = 64;
			break;
		}
		WDFenetre fenetreEnCours = (WDFenetre) WDAppelContexte.getContexte().getFenetreEnCours();
		// The native choice list is only tried when no input field is needed; its answer is
		// returned unless it is 65536.
		if (valDefaut == null)
		{
			int choixAffiche = OptionDialog.showNativeChoiceDialog(titre, items, itemsExecution, valeurResultat, valeurAnnuler, typeBoite, nomImage, fenetreEnCours);
			if (choixAffiche != 65536)
			{
				return choixAffiche;
			}
		}
		ImageIcon imageGrille = null;
		int icone;
		switch (typeBoite)
		{
		case 32:
			icone = JOptionPane.QUESTION_MESSAGE;
			break;
		case 48:
			icone = JOptionPane.ERROR_MESSAGE;
			break;
		case 64:
			icone = JOptionPane.INFORMATION_MESSAGE;
			break;
		default:
			icone = JOptionPane.QUESTION_MESSAGE;
			// Only for types other than 32, 48 and 64 does a non-empty nomImage load a scaled
			// image to replace the standard icon.
			if ((nomImage != null) && !nomImage.equals(""))
			{
				BufferedImage imageUtilisateur = ImageLoader.loadScaledImage(nomImage, 2, 0);
				if (imageUtilisateur != null)
				{
					imageGrille = new ImageIcon(imageUtilisateur);
				}
			}
			break;
		}
		if ((valeurResultat < items.length) && (valeurResultat >= 0))
		{
		}
		else
		{
			// An out-of-range default index falls back to the first item.
			valeurResultat = 0;
		}
		// Each label is reformatted in place, so the caller's items array is changed.
		for (int i = 0; i < items.length; i++)
		{
			StringBuffer sb = new StringBuffer();
			StringUtils.formatLabel(items[i].toString(), sb);
			items[i] = sb.toString();
		}
		OptionDialog optionDialog = new OptionDialog(titre, icone, 1, items, items[valeurResultat], imageGrille, fenetreEnCours);
		if (valDefaut != null)
		{
			// With a default value, the dialog also shows an input field prefilled with its text.
			optionDialog.setWantsInput(true);
			optionDialog.setInitialSelectionValue(valDefaut.getString());
		}
		optionDialog.display();
		// Si on a annulé le choix (on revoie la valeur annulation)
		if (optionDialog.isCancelled())
		{
			// A cancel returns the mapped code at valeurAnnuler, or at index 0 when it is out of
			// range.
			if ((valeurAnnuler >= 0) && (valeurAnnuler < itemsExecution.length))
			{
			}
			else
			{
				valeurAnnuler = 0;
			}
			return itemsExecution[valeurAnnuler];
		}
		int choix = optionDialog.getSelectedIndex();
		// Récupération de la saisie de l'utilisateur
		if ((valDefaut != null) && (choix == valeurResultat))
		{
			valDefaut.setValeur(optionDialog.getInputValue().toString());
		}
		// The index is mapped through itemsExecution: with items {A, B} and itemsExecution {10,
		// 20}, choosing B returns 20. An out-of-range index is returned unchanged.
		if ((choix >= 0) && (choix < itemsExecution.length))
		{
			choix = itemsExecution[choix];
		}
		return choix;
	}

	/**
	 * Affiche une boite de dialogue avec l'explorateur de document.
	 *
	 * @param repertoire
	 * @param fichierParDefaut
	 * @param titre
	 * @param filtres
	 * @param extensionParDefaut
	 * @param options
	 * @param typeOuverture
	 * @return String
	 */
	public String openFileChooser(final String repertoire, final String fichierParDefaut, final String titre, final String filtres, final String extensionParDefaut, final int options, final int typeOuverture)
	{
		final WDFenetre fenetreEnCours = (WDFenetre) WDAppelContexte.getContexte().getFenetreEnCours();
		String rep = FileSystemUtils.normalizePath(repertoire);
		String fich = FileSystemUtils.normalizePath(fichierParDefaut);
		// Option bits: 1 selects save mode, 4 enables validation in ConfirmingFileChooser, and
		// 0x10 enables multiple selection.
		final boolean modeSauvegarde = (options & 1) == 1;
		boolean ajoutAuto = (options & 4) == 4;

		String titreF;
		if ((titre == null) || titre.equals(""))
		{
			if (fenetreEnCours != null)
			{
				titreF = fenetreEnCours.getTitre().getString();
			}
			else
			{
				titreF = "";
			}
		}
		else
		{
			titreF = titre;
		}
		// Si le repertoire est vide, on prend le répertoire par défaut
		if (rep.equals(""))
		{
			rep = defaultDirectory;
		}

		final JFileChooser chooser = new ConfirmingFileChooser(this, ajoutAuto, modeSauvegarde);

		// Récupération du fichier par défaut
		if (!fich.equals(""))
		{
			chooser.setSelectedFile(FileSystemUtils.resolveFile(fich));
		}
		chooser.setCurrentDirectory(new File(rep));

		if ((typeOuverture & 2) == 2)
		{
			// Bit 2 of typeOuverture adds a preview panel to the chooser.
			chooser.setAccessory(new FilePreviewAccessory(chooser));
		}

		chooser.setMultiSelectionEnabled((options & 0x10) == 16);
		chooser.setDialogTitle(titreF);
		// Disabling the accept-all filter leaves only the filters parsed from filtres.
		chooser.setAcceptAllFileFilterUsed(false);

		final String delim = labels[8];
		// StringTokenizer treats each char of labels[8] as a separator, and each token becomes one
		// ExtensionFileFilter.
		final StringTokenizer tokenizer = new StringTokenizer(filtres, delim);
		while (tokenizer.hasMoreElements())
		{
			chooser.addChoosableFileFilter(new ExtensionFileFilter(tokenizer.nextToken()));
		}

		if (chooser.getChoosableFileFilters() != null && chooser.getChoosableFileFilters().length > 0)
		{
			// The first parsed filter is made active, so save mode compares names against it.
			chooser.setFileFilter(chooser.getChoosableFileFilters()[0]);
		}

		int returnVal;

		if (modeSauvegarde)
		{
			returnVal = chooser.showSaveDialog(fenetreEnCours != null ? fenetreEnCours.getFenetre() : null);
		}
		else
		{
			returnVal = chooser.showOpenDialog(fenetreEnCours != null ? fenetreEnCours.getFenetre() : null);
		}

		if (returnVal == JFileChooser.APPROVE_OPTION)
		{
			if (chooser.isMultiSelectionEnabled())
			{
				final FileFilter ff = chooser.getFileFilter();
				final StringBuffer sbResult = new StringBuffer("");
				File[] selectedFiles = chooser.getSelectedFiles();
				for (int i = 0; i < selectedFiles.length; i++)
				{
					String ajoutExt = "";
					if (modeSauvegarde)
					{
						// In save mode, a name the active filter rejects gets extensionParDefaut
						// appended, or else the filter's own extension; for example, a name
						// without an extension and a default of ".txt" gives name.txt.
						if (!ff.accept(selectedFiles[i]))
						{
							if (!extensionParDefaut.equals(""))
							{
								ajoutExt += extensionParDefaut;
							}
							else if (ff instanceof ExtensionFileFilter)
							{
								ajoutExt = ((ExtensionFileFilter) ff).getExtension();
							}
						}
					}
					String chemin;
					// In validated open mode a missing file yields ajoutExt alone, which is always
					// empty outside save mode, so the file is dropped.
					if (ajoutAuto && !modeSauvegarde)
					{
						// Un fichier inexistant n'est pas retourné
						if (selectedFiles[i].exists())
						{
							chemin = selectedFiles[i] + ajoutExt;
						}
						else
						{
							chemin = ajoutExt;
						}
					}
					else
					{
						chemin = selectedFiles[i] + ajoutExt;
					}
					// A delimiter is added only between two non-empty paths, so dropped files
					// leave no empty entries.
					if ((!sbResult.toString().equals("")) && (!chemin.equals("")))
					{
						sbResult.append(delim);
					}
					sbResult.append(chemin);
				}
				return sbResult.toString();
			}
			else
			{
				final FileFilter ff = chooser.getFileFilter();
				final File fichierSelectionne = chooser.getSelectedFile();
				String ajoutExt = "";
				if (modeSauvegarde)
				{
					if (!ff.accept(fichierSelectionne))
					{
						if (!extensionParDefaut.equals(""))
						{
							ajoutExt += extensionParDefaut;
						}
						else if (ff instanceof ExtensionFileFilter)
						{
							ajoutExt = ((ExtensionFileFilter) ff).getExtension();
						}
					}
				}

				if (ajoutAuto && !modeSauvegarde)
				{
					// Un fichier inexistant n'est pas retourné
					if (fichierSelectionne.exists())
					{
						return fichierSelectionne + ajoutExt;
					}
					else
					{
						return ajoutExt;
					}
				}
				else
				{
					return fichierSelectionne + ajoutExt;
				}
			}
		}
		// Any result other than approval, such as cancel, gives an empty string.
		return "";
	}

	/**
	 * Affiche l'explorateur de document.
	 *
	 * @param dossierDefaut
	 * @param titre
	 * @param filtres
	 * @param titreRacine
	 * @return le chemin du dossier choisi
	 */
	public String chooseDirectory(final String dossierDefaut, final String titre, final String filtres, final String titreRacine)
	{
		String result = "";
		String titreBoite;
		if ((titre == null) || titre.equals(""))
		{
			// An empty title is replaced by the message for labels[1].
			titreBoite = WDMSG.getMessage(labels[1]);
		}
		else
		{
			titreBoite = titre;
		}

		JFrame fenetre = null;

		final WDFenetre fenetreEnCours = (WDFenetre) WDAppelContexte.getContexte().getFenetreEnCours();
		if (fenetreEnCours == null)
		{
			// Without a current window, a new JFrame serves as the dialog parent.
			fenetre = new JFrame();
		}
		else
		{
			fenetre = (JFrame) fenetreEnCours.getFenetre();
			if (fenetreEnCours.getGFI())
			{
				fenetreEnCours.getGlassPane().activerGFI();
			}
		}

		String start_at = dossierDefaut;
		// Si le dossier est vide, on prend le répertoire par défaut
		if (start_at.equals(""))
		{
			start_at = defaultDirectory;
		}

		// The FileChooserDialog is used when property labels[3] is true, or on Windows unless
		// property labels[0] is true; otherwise a Swing directory-only chooser is shown.
		if (SystemProperties.getValeurBooleen(labels[3]) || (WDProjet.OS_WINDOWS && !SystemProperties.getValeurBooleen(labels[0])))
		{
			final FileChooserDialog dchooser = new FileChooserDialog(fenetre, FileSystemUtils.normalizePath(start_at), titreBoite, filtres, FileSystemUtils.normalizePath(titreRacine));
			dchooser.display();
			result = dchooser.getSelectedPath();
		}
		else
		{
			final JFileChooser chooser = new JFileChooser();
			chooser.setDialogTitle(titreBoite);
			chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			File current = FileSystemUtils.resolveFile(start_at);
			chooser.setSelectedFile(current);
			// Any result other than CANCEL_OPTION reads the selection, and a null selection leaves
			// the result empty.
			if (chooser.showDialog(fenetre, labels[2]) != JFileChooser.CANCEL_OPTION)
			{
				current = chooser.getSelectedFile();
				if (current != null)
				{
					result = current.getPath();
				}
			}
		}
		// Undoes the glass-pane activation done before the dialog, so both steps must stay paired.
		if ((fenetreEnCours != null) && fenetreEnCours.getGFI())
		{
			fenetreEnCours.getGlassPane().desactiverGFI();
		}
		return result;
	}

	@Override
	public int compareFiles(final File fichier1, final File fichier2)
	{
		final FileComparisonDialog comparisonDialog = new FileComparisonDialog(fichier1, fichier2);
		comparisonDialog.show();
		// The result code comes straight from the comparison dialog after it is shown.
		return comparisonDialog.getResult();
	}

	/**
	 * Called by ConfirmingFileChooser on each approval; returns its argument unchanged.
	 */
	static String setDefaultDirectory(final String newDefaultDir)
	{
		defaultDirectory = newDefaultDir;
		return newDefaultDir;
	}
	// XOR!

	private static char[] toXorChars(String chaine)
	{
		char[] tabChar = chaine.toCharArray();
		if (tabChar.length < 2)
			tabChar[0] ^= 82;
		return tabChar;
	}

	/**
	 * XORs the array in place with five keys that cycle by index, then returns the interned
	 * string.
	 */
	private static String xorDecode(char[] tab)
	{
		char[] tabLocal = tab;
		for (int indice = 0, longueur = tab.length; indice < longueur; indice++)
		{
			int cle;
			switch (indice % 5)
			{
			case 0:
				cle = 1;
				break;
			case 1:
				cle = 5;
				break;
			case 2:
				cle = 46;
				break;
			case 3:
				cle = 83;
				break;
			default:
				cle = 82;
				break;
			}
			tabLocal[indice] ^= cle;
		}
		return new String(tabLocal).intern();
	}
}
