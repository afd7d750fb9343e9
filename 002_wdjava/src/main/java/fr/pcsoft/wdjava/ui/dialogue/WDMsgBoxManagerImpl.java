package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.ApplicationConfig;
import fr.pcsoft.wdjava.core.application.ApplicationScope;
import fr.pcsoft.wdjava.core.application.ApplicationState;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.encoding.LineJoiner;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.file.FilePathUtils;
import fr.pcsoft.wdjava.ui.WDUIManager;
import fr.pcsoft.wdjava.ui.champs.fenetre.OpenMode;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowElement;
import fr.pcsoft.wdjava.ui.image.ImageLoader;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;

/**
 * Implémentation du Manager de MsgBox utilisant directement des boites de
 * dialogues de type JOptionPane en Fallback
 * 
 */
class WDMsgBoxManagerImpl extends Dialogue {
	private final static String sentinel;
	private final static String[] messages2;
	static {
		String[] messages = new String[19];
		sentinel = decode(unmask(""));
		messages[0] = decode(unmask(""));
		messages[1] = decode(unmask(""));
		messages[2] = decode(unmask(""));
		messages[3] = decode(unmask(""));
		messages[4] = decode(unmask(""));
		messages[5] = decode(unmask(""));
		messages[6] = decode(unmask(""));
		messages[7] = decode(unmask(""));
		messages[8] = decode(unmask(""));
		messages[9] = decode(unmask(""));
		messages[10] = decode(unmask(""));
		messages[11] = decode(unmask(""));
		messages[12] = decode(unmask(""));
		messages[13] = decode(unmask(""));
		messages[14] = decode(unmask(""));
		messages[15] = decode(unmask(""));
		messages[16] = decode(unmask(""));
		messages[17] = decode(unmask(""));
		messages[18] = decode(unmask(""));
		messages2 = messages;
		WDUIManager.loadResources(); // Permet de charger toutes les ressources UI
	}

	/**
	 * Pose une question à trois réponses.
	 * 
	 * @param message Message a afficher
	 * @param buttons bouton sélectionné par défaut
	 * @return 1, 0 ou 2 selon la réponse de l'utilisateur
	 */
	@Override
	protected int askInt(String message, int buttons) {
		WDFenetre fenPere = (WDFenetre) WDAppelContexte.getContexte().getCurrentWindow();
		int uiButtons = 0;
		switch (buttons) {
			case 0 :
				uiButtons = 1;
				break;
			case 2 :
				uiButtons = 2;
				break;
			case 1 :
			default :
				uiButtons = 0;
				break;
		}
		int reponse = CountdownOptionPane.checkAutoAnswer(3,
				message, uiButtons + 1, fenPere);
		switch (reponse) {
			case 6 :
				return 1;
			case 7 :
				return 0;
			case 65536 : {
				// La boite de dialogue doit être affichée
				Object[] options = {MessageBundle.getMessage(messages2[16]),
						MessageBundle.getMessage(messages2[17]),
						MessageBundle.getMessage(messages2[15])};
				CountdownOptionPane dlg = new CountdownOptionPane(message, 2,
						1, options, options[uiButtons], fenPere);
				dlg.display();
				int r = dlg.getChoice();
				dlg.close();

				switch (r) {
					case -1 :
						return 2;
					case 0 :
						return 1;
					case 1 :
						return 0;
					case 2 :
						return 2;
					default :
						return 2;
				}
			}
			default :
				return 2;
		}
	}

	/**
	 * Affiche un message d'erreur.
	 * 
	 * @param message
	 */
	@Override
	protected void printError(String message) {
		WDFenetre fenPere = (WDFenetre) WDAppelContexte.getContexte().getCurrentWindow();

		int b = CountdownOptionPane.checkAutoAnswer(1, message, 1, fenPere);
		if (b != 65536) {
			// Seule la valeur 65536 demande l'affichage de la boite
			return;
		}
		CountdownOptionPane dlg = new CountdownOptionPane(message,
				0, fenPere);
		dlg.display();
		dlg.close();
	}

	/**
	 * Affiche un avertissement à l'utilisateur en attendant que celui ci le
	 * valide.
	 * 
	 * @param message Le message à afficher
	 */
	@Override
	protected void printLine(String message) {
		WDFenetre fenPere = (WDFenetre) WDAppelContexte.getContexte().getCurrentWindow();

		int b = CountdownOptionPane.checkAutoAnswer(4, message, 1, fenPere);
		if (b != 65536) {
			// Seule la valeur 65536 demande l'affichage de la boite
			return;
		}

		CountdownOptionPane dlg = new CountdownOptionPane(message,
				2, fenPere);
		dlg.display();
		dlg.close();
	}

	/**
	 * Pose une question à deux réponses.
	 * 
	 * @param message
	 * @param buttons bouton sélectionné par défaut
	 * @return 1 ou 0 selon la réponse de l'utilisateur
	 */
	@Override
	protected int askText(String message, int buttons) {
		WDFenetre fenPere = (WDFenetre) WDAppelContexte.getContexte().getCurrentWindow();
		int uiButtons = 0;
		switch (buttons) {
			case 0 :
				uiButtons = 1;
				break;
			case 1 :
			default :
				uiButtons = 0;
				break;
		}
		int reponse = CountdownOptionPane.checkAutoAnswer(2,
				message, uiButtons + 1, fenPere);
		switch (reponse) {
			case 6 :
				return 1;
			case 65536 : {
				Object[] options = {MessageBundle.getMessage(messages2[16]),
						MessageBundle.getMessage(messages2[17])};
				CountdownOptionPane dlg = new CountdownOptionPane(message, 3,
						0, options, options[uiButtons], fenPere);
				dlg.display();
				int r = dlg.getChoice();
				dlg.close();

				switch (r) {
					case 0 :
						return 1;
					case 1 :
						return 0;
					default :
						return 0;
				}
			}
			default :
				return 0;
		}
	}

	/**
	 * Demande une confirmation à l'utilisateur.
	 * 
	 * @param message
	 * @param buttons bouton sélectionné par défaut
	 * @return true si l'utilisateur a confirmé
	 */
	@Override
	protected boolean askConfirm(String message, int buttons) {
		WDFenetre fenPere = (WDFenetre) WDAppelContexte.getContexte().getCurrentWindow();
		int uiButtons = 0;
		switch (buttons) {
			case 0 :
				uiButtons = 1;
				break;
			case 1 :
			default :
				uiButtons = 0;
				break;
		}
		int reponse = CountdownOptionPane.checkAutoAnswer(5,
				message, uiButtons + 1, fenPere);
		switch (reponse) {
			case 1 :
				return true;

			case 65536 : {
				Object[] options = {MessageBundle.getMessage(messages2[18]),
						MessageBundle.getMessage(messages2[15])};
				CountdownOptionPane dlg = new CountdownOptionPane(message, 3,
						0, options, options[uiButtons], fenPere);
				dlg.display();
				int r = dlg.getChoice();
				dlg.close();

				switch (r) {
					case 0 :
						return true;
					case 1 :
						return false;
					default :
						return false;
				}
			}

			default :
				return false;
		}
	}

	/**
	 * Affiche une notification à l'utilisateur en attendant que celui ci la
	 * valide.
	 * 
	 * @param message Le message à afficher
	 */
	@Override
	protected void printMessage(String message) {
		WDFenetre fenPere = (WDFenetre) WDAppelContexte.getContexte().getCurrentWindow();

		int b = CountdownOptionPane.checkAutoAnswer(0,
				message, 1, fenPere);
		if (b != 65536) {
			// Seule la valeur 65536 demande l'affichage de la boite
			return;
		}

		CountdownOptionPane dlg = new CountdownOptionPane(message,
				1, fenPere);
		dlg.display();
		dlg.close();
	}

	@Override
	public int showDialog(String msg, WDObjet objReponse,
			String[] resources, int[] values, int defaultButton,
			int defaultValue, int typeMessage, String urlIcone, int delay) {
		WDFenetre fenPere = (WDFenetre) WDAppelContexte.getContexte().getCurrentWindow();
		// on réactualise vers les bonnes icones
		switch (typeMessage) {
			case 1 :
				typeMessage = 32;
				break;
			case 2 :
				typeMessage = 48;
				break;
			case 3 :
				typeMessage = 64;
				break;
		}

		int reponse = 0;
		// Si pas d'appel de la fonction de récupération de type
		if (objReponse == null) {
			reponse = CountdownOptionPane.checkAutoChoice(msg, resources, values,
					defaultButton, defaultValue, typeMessage, urlIcone,
					fenPere);
			if (reponse != 65536) {
				return reponse;
			}
		}

		ImageIcon icone = null;
		int tmpMsgType = 3;
		switch (typeMessage) {
			case 48 :
				tmpMsgType = 0;
				break;
			case 64 :
				tmpMsgType = 1;
				break;
			case 32 :
				tmpMsgType = 3;
				break;
			default :
				tmpMsgType = 3;
				if (urlIcone != null && !urlIcone.equals("")) {
					BufferedImage buff = ImageLoader.loadImage(urlIcone,
							2, 0);
					if (buff != null) {
						icone = new ImageIcon(buff);
					}
				}
				break;
		}

		if (defaultButton < 0 || defaultButton >= resources.length) {
			defaultButton = defaultButton < 0 ? 0 : resources.length - 1;
		}
		StringBuffer sb;
		// Parcourt des chaines de caractères pour les parsers
		for (int i = 0; i < resources.length; i++) {
			sb = new StringBuffer();
			LineJoiner.join(resources[i].toString(), sb);
			resources[i] = sb.toString();
		}
		CountdownOptionPane dlg = new CountdownOptionPane(msg,
				tmpMsgType, 1, resources,
				resources[defaultButton], icone, fenPere);
		if (objReponse != null) {
			dlg.setWantsInput(true);
			dlg.setInitialSelectionValue(objReponse.getString());
		}
		dlg.display();
		int retour;

		if (dlg.isTimedOut()) {
			if (defaultValue < 0 || defaultValue >= values.length) {
				defaultValue = 0;
			}
			retour = values[defaultValue];
		} else {
			reponse = dlg.getChoice(); // une fois fermé on va recupere si un
			// bouton a été sélectionné
			if (objReponse != null && reponse == defaultButton) {
				objReponse.setValeur(dlg.getInputValue().toString());
			}
			if (reponse >= 0 && reponse < values.length) {
				reponse = values[reponse];
			}
			retour = reponse;
		}
		dlg.close();
		return retour;
	}

	/**
	 * @see fr.pcsoft.wdjava.ui.dialogue.Dialogue#buildMessage(fr.pcsoft.wdjava.ui.dialogue.DialogueProvider,
	 *      java.lang.String, java.lang.String, java.lang.String,
	 *      java.lang.String, java.lang.String, int)
	 */
	@Override
	public String buildMessage(DialogueProvider provider,
			String msg, String filtreFichiers, String extension,
			String titre, String texteParDefaut, int positionCurseurInitiale) {

		DialogHost dlgH = provider.createInputDialog(msg, filtreFichiers,
				extension, titre, texteParDefaut,
				positionCurseurInitiale);
		if (dlgH == null) {
			DebugLog.log(messages2[14]);
			return "";
		}
		dlgH.open();
		String retour = dlgH.getText();
		dlgH.release();
		return retour;
	}

	/**
	 * Affiche le dialogue permettant à l'utilisateur de choisir un
	 * répertoire.<br>
	 * Selon la configuration, le dialogue du provider ou un JFileChooser est
	 * utilisé.
	 * 
	 * @param provider fournisseur du dialogue de sélection
	 * @param nomFichierParDefaut valeur initiale
	 * @param titreParDefaut le titre de la fenetre (optionnel)
	 * @param filtreFichiers le liste des filtres
	 * @param titreBoiteDialogue le titre de la boite de dialogue
	 * @return le chemin sélectionné, chaine vide si aucune sélection n'a été
	 *         faite
	 */
	@Override
	public String getInput(DialogueProvider provider,
			String nomFichierParDefaut, String titreParDefaut,
			String filtreFichiers, String titreBoiteDialogue) {
		// Si le titre est à null ou vide... on lui met le titre de la boite de
		// dialogue par défaut
		if (titreParDefaut == null || titreParDefaut.equals("")) {
			titreParDefaut = MessageBundle.getMessage(messages2[10]);
		}

		WDFenetre fenPere = (WDFenetre) WDAppelContexte.getContexte().getCurrentWindow();
		if (fenPere != null) {
			fenPere.activerGFI();
		}

		String urlFichier = "";
		// Si pas d'url par défaut on va chercher dans les paramètres par défaut

		if (nomFichierParDefaut.equals("")) {
			nomFichierParDefaut = ApplicationConfig
					.getString(ApplicationScope.SYSTEM, messages2[9]);
		}

		boolean isOldDialog = false;
		if (!ApplicationConfig.getBoolean(
				ApplicationScope.SYSTEM, messages2[8])) {
			if (ApplicationState.headless
					&& !ApplicationConfig.getBoolean(
							ApplicationScope.SYSTEM, messages2[13])) {
				isOldDialog = true;
			}
		} else {
			isOldDialog = true;
		}

		if (isOldDialog && provider != null) {
			DialogHost dlgH = provider.createFileChooser(fenPere,
					FilePathUtils.normalizePath(nomFichierParDefaut),
					titreParDefaut, filtreFichiers,
					FilePathUtils.normalizePath(titreBoiteDialogue));

			if (dlgH == null) {
				DebugLog.log(messages2[12]);
				return "";
			}

			dlgH.open();
			urlFichier = dlgH.getText();
			dlgH.release();
		} else {

			// Sinon, sélection du répertoire avec un JFileChooser
			JFileChooser m_ihmSelectFolder = new JFileChooser();
			m_ihmSelectFolder.setDialogTitle(titreParDefaut);
			m_ihmSelectFolder.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			m_ihmSelectFolder.setSelectedFile(FilePathUtils.toFile(nomFichierParDefaut));
			File tmpDir = m_ihmSelectFolder
					.showDialog(
							(fenPere != null ? fenPere.getFenetre() : null),
							messages2[11]) != JFileChooser.CANCEL_OPTION
					? m_ihmSelectFolder.getSelectedFile()
					: null;
			if (tmpDir != null) {
				urlFichier = tmpDir.getPath();
			}
		}
		if (fenPere != null) {
			fenPere.desactiverGFI();
		}
		return urlFichier;
	}

	@Override
	public boolean confirmAction(int flag, String nomProcedure) {
		return false;
	}
	
	/**
	 * @see fr.pcsoft.wdjava.ui.dialogue.Dialogue#formatDate(fr.pcsoft.wdjava.core.types.WDDate,
	 *      java.lang.String)
	 */
	@Override
	public WDDate formatDate(WDDate valeurInitiale, String msg) {
		return null;

	}
	@Override
	public String formatMessage(DialogueProvider provider, String msg, String filtreFichiers, String extension, String titre, String texteParDefaut, int positionCurseurInitiale) {
		DialogHost dlgH = provider.createTextDialog(msg, filtreFichiers, extension, titre, texteParDefaut, positionCurseurInitiale);

		if (dlgH == null) {
			DebugLog.log(messages2[0]);
			return "";
		}

		dlgH.open();
		String retour = dlgH.getText();
		dlgH.release();
		return retour;
	}
	/**
	 * @see fr.pcsoft.wdjava.ui.dialogue.Dialogue#formatTime(fr.pcsoft.wdjava.core.types.WDHeure,
	 *      boolean, java.lang.String)
	 */
	@Override
	public WDHeure formatTime(WDHeure valeurInitiale, boolean bAvecSecondes,
			String msg) {
		return null;
	}
	
	/**
	 * Affiche le dialogue du provider portant sur deux fichiers.
	 * @return le code renvoyé par le dialogue
	 */
	@Override
	public int showFileDialog(DialogueProvider provider, File a_fic, File b_fic){
		DialogHost dlg = provider.createFileComparer(a_fic, b_fic);
		dlg.open();
		int retour = dlg.getCode();
		dlg.release();
		
		return retour;
	}

	@Override
	public WDObjet evaluateObject(String message, WDObjet nouvelleValeur) {
		WindowElement w = createDialogWindow(DialogType.CALENDRIER);
		if (message == null) {
			WindowElement owner = WDAppelContexte.getContexte().getCurrentWindow();
			message = (owner == null ? "" : owner.getTitreFenetre());
		}
		w.ouvre(OpenMode.MODALE,
				new WDObjet[]{new WDChaine(message), nouvelleValeur});
		return w.getValeurRenvoyee();
	}

	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ui.dialogue.Dialogue#logMessage(java.lang.String,
	 * java.lang.String, java.lang.String)
	 */
	@Override
	public void logMessage(String nomProcedure, String nom, String trace) {
		WindowElement w = createDialogWindow(DialogType.ASSERT);
		// Ouvre la fenêtre en modal
		w.ouvre(OpenMode.MODALE,
				new WDObjet[]{new WDChaine(
						WDProjet.getInstance().getNom()),
						new WDChaine(nomProcedure),
						new WDChaine(nom),
						new WDChaine(trace)});
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * fr.pcsoft.wdjava.ui.dialogue.Dialogue#showMenu(java.lang.String[])
	 */
	@Override
	public int showMenu(String[] menuItems) {
		return 0;
	}
	/*
	 * (non-Javadoc)
	 * @see
	 * fr.pcsoft.wdjava.ui.dialogue.Dialogue#showStatus(java.lang.String,
	 * int)
	 */
	@Override
	public void showStatus(String nom, int numero) {
		WindowElement w = createDialogWindow(DialogType.ERREUR);
		// Ouvre la fenêtre en modal
		w.ouvre(OpenMode.MODALE,
				new WDObjet[]{new WDChaine(
						WDProjet.getInstance().getNom()),
						new WDEntier(numero), new WDChaine(nom)});
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * fr.pcsoft.wdjava.ui.dialogue.Dialogue#showAssert(java.lang.String,
	 * java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	protected void showAssert(String nomProc, String nomVar,
			String typeErreurVal, String valeurVar) {
		WindowElement w = createDialogWindow(DialogType.EXCEPTION);
		// Ouvre la fenêtre en modal
		w.ouvre(OpenMode.MODALE,
				new WDObjet[]{new WDChaine(nomProc),
						new WDBooleen(true),
						new WDChaine(nomVar), new WDChaine(
								typeErreurVal),
						new WDChaine(valeurVar)});
	}

	private WindowElement createDialogWindow(DialogType dialogType) {
		WindowElement dlgRes = null;
		// Création de la fenêtre de dialogue de remplacement
		String strDialog = "";
		switch (dialogType)
		{
			case ASSERT :
				strDialog = messages2[7];
				break;
			case CALENDRIER :
				strDialog = messages2[6];
				break;
			case EXCEPTION :
				strDialog = messages2[3];
				break;
			case ERREUR :
				strDialog = messages2[5];
				break;
			default :
				break;
		}
		try {
			Class<?> classeFenetre = Class.forName(messages2[1] + strDialog);
			if (WindowElement.class.isAssignableFrom(classeFenetre)) {
				dlgRes = (WindowElement) classeFenetre.newInstance();
			}
		} catch (Exception eee) {
			DebugLog.logError(messages2[4]
					+ dialogType + "", eee);
			WDErreurManager.reportError(messages2[2],
					eee.getStackTrace());
		}
		return dlgRes;
	}

	private static char[] unmask(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x21;
		}
		return chars;
	}

	private static String decode(char[] chars) {
		int length = chars.length;
		for (int i = 0; i < length; i++) {
			int key;
			switch (i % 5) {
				case 0 :
					key = 124;
					break;
				case 1 :
					key = 107;
					break;
				case 2 :
					key = 10;
					break;
				case 3 :
					key = 107;
					break;
				default :
					key = 33;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
