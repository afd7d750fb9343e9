package fr.pcsoft.wdjava.framework.dialog;

import fr.pcsoft.wdjava.codec.FileUtil;
import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.fenetres.DialogueChoixRepertoire;
import fr.pcsoft.wdjava.fenetres.ErrorDetailsWindow;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.file.dialog.FileConflictDialog;
import fr.pcsoft.wdjava.framework.file.dialog.FilePreviewPanel;
import fr.pcsoft.wdjava.framework.filechooser.filter.ExtensionFileFilter;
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

class FileDialogs extends MessageBox {

	private final static String messages[] = {
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars(""))
	};

	static {
		defaultDirectory = System.getProperty(decode(toChars("")));
	}

	/**
	 * Affiche une question à trois réponses.<br>
	 *
	 * @param message message à afficher
	 * @param style choix du bouton par défaut
	 * @return 1, 0 ou 2 selon la réponse
	 */
	protected int askConfirm(String message, int style) {

		WDFenetre fenetreEnCours = (WDFenetre) WDAppelContexte.getContexte()
				.getFenetreEnCours();

		int nBoutonDefaut;
		switch (style)
		{
			case 0 :
				nBoutonDefaut = 1;
				break;
			case 2 :
				nBoutonDefaut = 2;
				break;
			case 1 :
				// No break
			default :
				nBoutonDefaut = 0;
				break;
		}

		switch (DialogState.showMessage(3,
				message, nBoutonDefaut + 1, fenetreEnCours))
		{
			case 6 :
				return 1;
			case 7 :
				return 0;
			case 65536 :
				// Affichage par une boîte de dialogue Swing
				Object[] tabOptionsIndex = {
						WDMSG.e(messages[1]),
						WDMSG.e(messages[0]),
						WDMSG.e(messages[7])};

				DialogState question = new DialogState(message,
						2, 1,
						tabOptionsIndex,
						tabOptionsIndex[nBoutonDefaut], fenetreEnCours);
				question.display();
				int nReponse = question.getSelectedIndex();
				question.release();
				switch (nReponse)
				{
					case JOptionPane.YES_OPTION :
						return 1;
					case JOptionPane.NO_OPTION :
						return 0;
					case JOptionPane.CLOSED_OPTION :
						// No break
					case JOptionPane.CANCEL_OPTION :
						// No break
					default :
						return 2;
				}
			default :
				return 2;
		}
	}

	/**
	 * Affiche un message d'erreur.<br>
	 *  
	 * @param message
	 */
	protected void showError(String message) {
		WDFenetre fenetreEnCours = (WDFenetre) WDAppelContexte.getContexte().getFenetreEnCours();
		switch (DialogState.showMessage(1,
				message, 1, fenetreEnCours))
		{
			case 65536 :
				DialogState dlg = new DialogState(message, JOptionPane.ERROR_MESSAGE, fenetreEnCours);
				dlg.display();
				dlg.release();
				break;

			default :
				break;
		}
	}

	/**
	 * Ouvre la fenêtre de détail d'une erreur.<br>
	 *
	 * @param message
	 * @param linkPath
	 * @param linkText
	 * @param logLink
	 */
	protected void showFatalError(String message, String linkPath, String linkText, String logLink) {
		WDObjet tabParam[] = new WDObjet[5];
		tabParam[0] = new WDChaine(message);
		tabParam[1] = new WDBooleen(true);
		tabParam[2] = new WDChaine(linkPath);
		tabParam[3] = new WDChaine(linkText);
		tabParam[4] = new WDChaine(logLink);

		ErrorDetailsWindow fenetreDetailThreadConsultation = new ErrorDetailsWindow();
		fenetreDetailThreadConsultation.ouvre(1, tabParam);
	}

	/**
	 * Affiche un avertissement.<br>
	 *
	 * @param message
	 */
	protected void showWarning(String message) {
		WDFenetre fenetreEnCours = (WDFenetre) WDAppelContexte.getContexte().getFenetreEnCours();
		switch (DialogState.showMessage(4,
				message, 1, fenetreEnCours))
		{
			case 65536 :
				DialogState dlg = new DialogState(message, JOptionPane.WARNING_MESSAGE, fenetreEnCours);
				dlg.display();
				dlg.release();
				break;

			default :
				break;
		}
	}

	/**
	 * Affiche une question à deux réponses.<br>
	 *
	 * @param message message à afficher
	 * @param style choix du bouton par défaut
	 * @return 1 ou 0 selon la réponse
	 */
	protected int askYesNo(String message, int style) {

		WDFenetre fenetreEnCours = (WDFenetre) WDAppelContexte.getContexte()
				.getFenetreEnCours();

		int nBoutonDefaut;
		switch (style)
		{
			case 0 :
				nBoutonDefaut = 1;
				break;
			case 1 :
				// No break
			default :
				nBoutonDefaut = 0;
				break;
		}
		switch (DialogState.showMessage(2, message,
				nBoutonDefaut + 1, fenetreEnCours)) {
			case 6 :
				return 1;
			case 65536 :

				Object[] tabOptionsIndex = {
					WDMSG.e(messages[1]),
					WDMSG.e(messages[0])
				};

				DialogState question = new DialogState(message,
						3, 0,
						tabOptionsIndex, tabOptionsIndex[nBoutonDefaut], fenetreEnCours);
				question.display();

				int res = question.getSelectedIndex();
				question.release();
				switch (res)
				{
					case JOptionPane.YES_OPTION :
						return 1;
					case JOptionPane.NO_OPTION :
						// No break
					default :
						return 0;
				}
		}

		return 0;
	}

	/**
	 * Affiche une question de validation.<br>
	 *
	 * @param message message à afficher
	 * @param style choix du bouton par défaut
	 * @return true si le premier choix est validé
	 */
	protected boolean askOkCancel(String message, int style) {

		WDFenetre fenetreEnCours = (WDFenetre) WDAppelContexte.getContexte()
		.getFenetreEnCours();

		int nBoutonDefaut;
		switch (style)
		{
			case 0 :
				nBoutonDefaut = 1;
				break;
			case 1 :
				// No break
			default :
				nBoutonDefaut = 0;
				break;
		}

		switch (DialogState.showMessage(5, message,
				nBoutonDefaut + 1, fenetreEnCours))
		{
			case 1 :
				return true;
			case 65536 :
				Object[] tabOptionsIndex = {
						WDMSG.e(messages[6]),
						WDMSG.e(messages[7]) };

				DialogState question = new DialogState(message,
						3, 0,
						tabOptionsIndex, tabOptionsIndex[nBoutonDefaut], fenetreEnCours);
				question.display();

				int res = question.getSelectedIndex();
				question.release();

				switch (res)
				{
					case JOptionPane.YES_OPTION :
						return true;
					case JOptionPane.NO_OPTION :
						return false;
				}
				break;
		}
		return false;
	}

	/**
	 * Affiche un message d'information.<br>
	 *  
	 * @param message Message à afficher
	 */
	protected void showInformation(String message) {
		WDFenetre fenetreEnCours = (WDFenetre) WDAppelContexte.getContexte()
				.getFenetreEnCours();

		switch (DialogState.showMessage(0,
				message, 1, fenetreEnCours))
		{
			case 65536 :
				DialogState dlg = new DialogState(message, JOptionPane.INFORMATION_MESSAGE, fenetreEnCours);
				dlg.display();
				dlg.release();
				break;

			default :
				break;
		}
	}

	/**
	 * Methode qui affiche une boite de dialogue contenant un choix de labels.<br>
	 * 
	 * @param libelle libellé de la fenetre
	 * @param objSaisie saisie
	 * @param listeLabel liste des labels
	 * @param listeResultat liste des résultats associés à la liste des labels
	 * @param choixDefaut choix par defaut
	 * @param imagePreview index du résultat renvoyé si la boîte est fermée sans choix
	 * @param modeleWD type d'icone
	 * @param nomImage chemin de l'image affichée dans la fenetre de choix
	 * @return la valeur sélectionnée parmis la liste des résultats.
	 */
	public int showCustomDialog(String libelle, WDObjet objSaisie, String[] listeLabel, int[] listeResultat,
			int choixDefaut, int imagePreview, int modeleWD, String nomImage) {

		WDFenetre fenetreEnCours = (WDFenetre) WDAppelContexte.getContexte().getFenetreEnCours();

		switch (modeleWD) {
			case 1 :
				modeleWD = 32;
				break;
			case 2 :
				modeleWD = 48;
				break;
			case 3 :
				modeleWD = 64;
				break;
		}

		if (objSaisie == null) {
			int nValeurBouton = DialogState.showChoice(libelle,
					listeLabel, listeResultat, choixDefaut, imagePreview, modeleWD,
						nomImage, fenetreEnCours);
			if (nValeurBouton != 65536)
				return nValeurBouton;
		}

		ImageIcon icone = null;
		int iTypeIcone;
		switch (modeleWD) {
			case 32 :
				iTypeIcone = JOptionPane.QUESTION_MESSAGE;
				break;
			case 48 :
				iTypeIcone = JOptionPane.ERROR_MESSAGE;
				break;
			case 64 :
				iTypeIcone = JOptionPane.INFORMATION_MESSAGE;
				break;
			default :
				iTypeIcone = JOptionPane.QUESTION_MESSAGE;
				if (nomImage != null && !nomImage.equals("")) {
					BufferedImage image = ImageLoader.loadImage(nomImage, 2, 0);
					if (image != null) {
						icone = new ImageIcon(image);
					}
				}
				break;
		}

		if (choixDefaut < 0 || choixDefaut >= listeLabel.length)
			choixDefaut = 0;
		for (int i = 0; i < listeLabel.length; i++)
		{
			StringBuffer retraiter = new StringBuffer();
			StringUtil.formatLabel(listeLabel[i].toString(), retraiter);
			listeLabel[i] = retraiter.toString();
		}

		// Fenetre de dialogue
		DialogState dlg = new DialogState(libelle, iTypeIcone, 1,
				listeLabel, listeLabel[choixDefaut], icone, fenetreEnCours);
		if (objSaisie != null)
		{
			dlg.setWantsInput(true);
			dlg.setInitialSelectionValue(objSaisie.getString());
		}
		dlg.display();
		int nReponseIndex;
		if (dlg.isClosedWithoutChoice()) {
			if (imagePreview < 0 || imagePreview >= listeResultat.length)
				imagePreview = 0;
			nReponseIndex = listeResultat[imagePreview];
			dlg.release();
			return nReponseIndex;
		}
		nReponseIndex = dlg.getSelectedIndex();
		if (objSaisie != null && nReponseIndex == choixDefaut)
			objSaisie.setValeur(dlg.getInputValue().toString());

		if (nReponseIndex >= 0 && nReponseIndex < listeResultat.length)
			nReponseIndex = listeResultat[nReponseIndex];

		dlg.release();
		return nReponseIndex;
	}

	/**
	 * Boite de dialogue de sélection d'un répertoire.<br>
	 * 
	 * @param repertoire répertoire initial
	 * @param titre titre de la boîte de dialogue
	 * @param texte
	 * @param StrModeleSaisie
	 * @return le chemin du répertoire sélectionné, ou une chaîne vide
	 */
	public String showTextInput(String repertoire, String titre, String texte, String StrModeleSaisie) {

		if (titre == null || titre.equals(""))
			titre = WDMSG.e(messages[2]);
		WDFenetre fenetreEnCours = (WDFenetre) WDAppelContexte.getContexte().getFenetreEnCours();
		JFrame parent;
		if (fenetreEnCours == null) // Pas de fenêtre en cours
			parent = new JFrame();
		else {
			parent = (JFrame) fenetreEnCours.getFenetre();
			fenetreEnCours.activerGFI();
		}

		if (repertoire.equals(""))
			repertoire = defaultDirectory;

		String nom_complet = "";
		if (SystemProperties.getValeurBooleen(messages[3])
				|| (WDProjet.OS_WINDOWS && !SystemProperties.getValeurBooleen(messages[4])))
		{
			DialogueChoixRepertoire d = new DialogueChoixRepertoire(parent, FileUtil.normalizePath(repertoire),
					titre, texte,
					FileUtil.normalizePath(StrModeleSaisie));
			d.afficher();
			nom_complet = d.getRepertoireSelectionne();
			d.liberer();
		} else {
			JFileChooser fileChooser = new JFileChooser();
			fileChooser.setDialogTitle(titre);
			fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			fileChooser.setSelectedFile(
					FileUtil.toFile(repertoire));

			if (fileChooser.showDialog(parent,
					messages[5]) != JFileChooser.CANCEL_OPTION)
			{
				File selectedFile = fileChooser.getSelectedFile();
				if (selectedFile != null)
					nom_complet = selectedFile.getPath();
			}
		}

		if (fenetreEnCours != null) {
			fenetreEnCours.desactiverGFI();
		}

		return nom_complet;
	}

	/**
	 * Boite de dialogue de sélection de fichier(s), en ouverture ou en enregistrement.<br>
	 * 
	 * @param repertoire répertoire initial
	 * @param nomFichier nom du fichier sélectionné au départ
	 * @param titre titre de la boîte de dialogue
	 * @param filtres filtres de fichiers
	 * @param extensionDefaut extension ajoutée en enregistrement si le fichier ne correspond pas au filtre
	 * @param flags options (1 : enregistrement, 4 : contrôle de l'existence des fichiers, 16 : multi-sélection)
	 * @param propriete 2 : aperçu du fichier
	 * @return le ou les fichiers sélectionnés, ou une chaîne vide
	 */
	public String showInputDialog(String repertoire,
			String nomFichier, String titre, String filtres, String extensionDefaut,
			int flags, int propriete) {

		WDFenetre fenetreEnCours = (WDFenetre) WDAppelContexte.getContexte().getFenetreEnCours();

		repertoire = FileUtil.normalizePath(repertoire);
		nomFichier = FileUtil.normalizePath(nomFichier);
		boolean bEnregistrement = (flags & 1) == 1;
		boolean preViewFichier = (flags & 4) == 4;
		if (titre == null || titre.equals(""))
			titre = fenetreEnCours != null? fenetreEnCours.getTitre().getString():"";

		if (repertoire.equals(""))
			repertoire = defaultDirectory;

		JFileChooser fileChooser = new ConfirmingFileChooser(this, preViewFichier, bEnregistrement);

		if (!nomFichier.equals(""))
			fileChooser.setSelectedFile(FileUtil.toFile(nomFichier));

		fileChooser.setCurrentDirectory(new File(repertoire));

		// on permet d'afficher l'aperçu du fichier.
		if ((propriete & 2) == 2)
			fileChooser.setAccessory(new FilePreviewPanel(fileChooser));

		fileChooser.setMultiSelectionEnabled((flags & 16) == 16);

		fileChooser.setDialogTitle(titre);

		fileChooser.setAcceptAllFileFilterUsed(false);
		// On ajoute tous les filtres de fichiers dans le sélecteur de fichier
		StringTokenizer tok = new StringTokenizer( filtres , messages[8]);
		while( tok.hasMoreElements() )
		{
			fileChooser.addChoosableFileFilter( new ExtensionFileFilter(tok.nextToken()) );
		}

		if (fileChooser.getChoosableFileFilters() != null && fileChooser.getChoosableFileFilters().length > 0)
			fileChooser.setFileFilter(fileChooser.getChoosableFileFilters()[0]);

		int returnVal = JFileChooser.CANCEL_OPTION;

		if (bEnregistrement)
			returnVal = fileChooser.showSaveDialog(fenetreEnCours != null ? fenetreEnCours.getFenetre() : null);
		else
			returnVal = fileChooser.showOpenDialog(fenetreEnCours != null ? fenetreEnCours.getFenetre() : null);

		try
		{
			switch (returnVal)
			{
				case JFileChooser.APPROVE_OPTION :

					if (fileChooser.isMultiSelectionEnabled())
					{
						FileFilter fileFilter = fileChooser.getFileFilter();
						StringBuffer strBuf = new StringBuffer("");
						File[] files = fileChooser.getSelectedFiles();
						for (int i = 0; i < files.length; i++)
						{
							// On ajoute l'extension du fichier si elle ne correspond pas à l'extension sélectionnée
							String ext = "";
							if (bEnregistrement && !fileFilter.accept(files[i]) )
							{
								if (!extensionDefaut.equals(""))
									ext += extensionDefaut;
								else if (fileFilter instanceof ExtensionFileFilter)
									ext = ((ExtensionFileFilter) fileFilter).getExtension();
							}
							if (preViewFichier && !bEnregistrement)
							{
								if (files[i].exists())
									ext = files[i] + ext;
							}else
								ext = files[i] + ext;

							if (!strBuf.toString().equals("") && !ext.equals(""))
								strBuf.append(messages[8]);
							strBuf.append(ext);
						}
						return strBuf.toString();
					}
					FileFilter filtre = fileChooser.getFileFilter();
					File fil = fileChooser.getSelectedFile();
					// Ajout de l'extension si le fichier ne correspond pas au filtre
					String ext = "";
					if (bEnregistrement && !filtre.accept(fil) )
					{
						if (!extensionDefaut.equals(""))
							ext += extensionDefaut;
						else if (filtre instanceof ExtensionFileFilter)
							ext = ((ExtensionFileFilter) filtre).getExtension();
					}
					if (preViewFichier && !bEnregistrement)
					{
						if (!fil.exists())
							return ext;
						return fil + ext;

					}
					return fil + ext;

				case JFileChooser.CANCEL_OPTION :
					return "";

				case JFileChooser.ERROR_OPTION :
					// No break
				default :
					return "";
			}
		} finally {
			// Raz de l'aperçu si nécessaire.
			if (fileChooser != null && fileChooser.getAccessory() != null
					&& fileChooser.getAccessory() instanceof FilePreviewPanel)
			{
				((FilePreviewPanel) fileChooser.getAccessory()).release();
			}
		}
	}

	public int copyFile(File fileSrc, File fileDest) {
		FileConflictDialog dialog = new FileConflictDialog(fileSrc, fileDest);
		dialog.show();
		int result = dialog.getResult();
		dialog.releaseResources();
		return result;
	}

	private static String defaultDirectory;

	static String setDefaultDirectory(String defaultDirectory) {
		return FileDialogs.defaultDirectory = defaultDirectory;
	}

	private static String decode(char[] cChars) {
		for (int i = 0, n=cChars.length; i<n; i++)
		{
			switch (i%5)
			{
				case  0 :
					cChars[i] = (char)(cChars[i]^0x1D);
					break;
				case  1 :
					cChars[i] = (char)(cChars[i]^0x40);
					break;
				case  2 :
					cChars[i] = (char)(cChars[i]^0x7B);
					break;
				case  3 :
					cChars[i] = (char)(cChars[i]^0x5C);
					break;
				default :
					cChars[i] = (char)(cChars[i]^0x12);
					break;
				
			}
		}
		// String values are interned to avoid having multiple instances of the same string
		return new String(cChars).intern();
	}

	private static char[] toChars(String p) {
		char[] cChars = p.toCharArray();
		if (cChars.length < 2)
			cChars[0] ^= 0x12;
		return cChars;
	}
}
