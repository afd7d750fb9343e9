/*
 * Concrete AbstractDialogManager that turns the manager's requests into modal dialogs. Message and
 * choice boxes are OptionDialogue instances whose selected index is mapped to a return code.
 * Calendar, assert, error and exception dialogs are project windows created by reflection in
 * createWindow and opened modally with positional parameters. Text, secret and file input go
 * through Dialogue objects built by a MessageDialogHelper, with JFileChooser as the fallback for
 * directory picking. Most methods parent the dialog to the current window from WDAppelContexte,
 * show it, read the result and dispose it, taking labels, parameter keys and window names from
 * MESSAGES, which is built at class load.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.CategorieParametre;
import fr.pcsoft.wdjava.core.application.Environnement;
import fr.pcsoft.wdjava.core.application.ParametresApplication;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.report.ErrorDetails;
import fr.pcsoft.wdjava.core.erreur.report.ErrorField;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.ui.WDUIManager;
import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowMode;
import fr.pcsoft.wdjava.ui.exif.ImageLoader;
import fr.pcsoft.wdjava.ui.focus.FocusManager;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

class WDMsgBoxManagerImpl
		extends AbstractDialogManager {

	private static final String TITLE = decodeString(toKeyChars(""));
	/**
	 * Chaînes utilisées par les boîtes de dialogue.
	 */
	private static final String[] MESSAGES = { decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")) };

	static {
		// Runs once at class load, after TITLE and MESSAGES are built, so WDUIManager is set up
		// before this class creates any dialog.
		WDUIManager.init();
	}

	/**
	 * Shows three options with defaultButton preselected (it must be 0, 1 or 2) and title as the
	 * dialog text, then maps the index: 0 gives 1, 1 gives 0, and 2, a closed dialog (-1) or
	 * anything else gives 2.
	 */
	@Override
	protected int promptValue(String title, int defaultButton) {
		WDFenetre fenetre = (WDFenetre) WDAppelContexte.getContexte().getFenetreCourante();
		Object[] options = new Object[] { MessageFormatter.format(MESSAGES[8]),
				MessageFormatter.format(MESSAGES[7]),
				MessageFormatter.format(MESSAGES[17]) };

		OptionDialogue dialog = new OptionDialogue(title,
				2,
				1,
				options,
				options[defaultButton],
				null);
		dialog.afficher();
		int result = dialog.getSelectedIndex();

		dialog.dispose();

		switch (result) {
			case -1:
				return 2;
			case 0:
				return 1;
			case 1:
				return 0;
			case 2:
				return 2;
		}

		return 2;
	}

	/**
	 * Affiche une message box d'erreur.
	 * 
	 * @param _message
	 *          le message à afficher.
	 */
	@Override
	protected void printError(String _message) {
		// The dialog is parented to the current window, shown, then disposed; printMessage and
		// printInfo follow the same steps with type 2 and 1 instead of 0.
		WDFenetre fenetre = (WDFenetre) WDAppelContexte.getContexte().getFenetreCourante();

		OptionDialogue dialog = new OptionDialogue(_message,
				0,
				fenetre);
		dialog.afficher();
		dialog.dispose();
	}

	@Override
	protected void printMessage(String _message) {
		WDFenetre fenetre = (WDFenetre) WDAppelContexte.getContexte().getFenetreCourante();

		OptionDialogue dialog = new OptionDialogue(_message,
				2,
				fenetre);
		dialog.afficher();
		dialog.dispose();
	}

	/**
	 * Two options with soutonSelectionne preselected (0 or 1); the first returns 1, while the
	 * second or a closed dialog returns 0.
	 */
	@Override
	public int promptChoice(String _message,
			int soutonSelectionne) {
		WDFenetre fenetre = (WDFenetre) WDAppelContexte.getContexte().getFenetreCourante();
		Object[] options = new Object[] { MessageFormatter.format(MESSAGES[8]),
				MessageFormatter.format(MESSAGES[7]) };
		OptionDialogue dialog = new OptionDialogue(_message,
				3,
				0,
				options,
				options[soutonSelectionne],
				fenetre);
		dialog.afficher();
		int result = dialog.getSelectedIndex();
		dialog.dispose();
		switch (result) {
			case 0:
				return 1;
			case 1:
				return 0;
			default:
				return 0;
		}
	}

	/**
	 * Demande la confirmation d'une action à l'utilisateur.
	 * 
	 * @param _message
	 *          le message à afficher.
	 * @param _reponseInitiale
	 *          l'index de l'option proposée par défaut.
	 * @return <code>true</code> si la première option a été choisie, <code>false</code>
	 *         sinon.
	 */
	@Override
	public boolean confirmAction(String _message,
			int _reponseInitiale) {
		WDFenetre fenetre = (WDFenetre) WDAppelContexte.getContexte().getFenetreCourante();
		Object[] options = new Object[] { MessageFormatter.format(MESSAGES[18]),
				MessageFormatter.format(MESSAGES[17]) };

		OptionDialogue dialog = new OptionDialogue(_message,
				3,
				0,
				options,
				options[_reponseInitiale],
				fenetre);
		dialog.afficher();
		// Any other outcome, including a closed dialog, falls through to false.
		int result = dialog.getSelectedIndex();
		dialog.dispose();
		switch (result) {
			case 0:
				return true;
			case 1:
				return false;
		}
		return false;
	}

	/**
	 * Affiche une message box d'information.
	 * 
	 * @param _message
	 *          le message à afficher.
	 */
	@Override
	public void printInfo(String _message) {
		WDFenetre fenetre = (WDFenetre) WDAppelContexte.getContexte().getFenetreCourante();
		OptionDialogue dialog = new OptionDialogue(_message,
				1,
				fenetre);
		dialog.afficher();
		dialog.dispose();
	}

	/**
	 * Ouvre la fenêtre de dialogue du projet et retourne la valeur qu'elle renvoie.
	 * 
	 * @return la valeur renvoyée par la fenêtre, ou 65536 si elle ne peut pas être ouverte.
	 */
	@Override
	protected final int showWindowDialog(int typeBoutons, String titre, int dureeIdle,
			Fenetre fenTitre) {
		// Without an explicit window, the current one supplies the title through getDialogTitle.
		if (fenTitre == null) {
			fenTitre = (WDFenetre) WDAppelContexte.getContexte().getFenetreCourante();
		}

		// 65536 is the "not shown" result: it is returned when the project dialog window is
		// already the current window, and again below when the project has no window of that name.
		Fenetre top = WDAppelContexte.getContexte().getFenetreCourante();

		// Si la fenêtre de dialogue est déjà affichée
		if (top != null && top.getNomFenetre().equals(MESSAGES[16])) {
			return 65536;
		}

		WDFenetre fenetreDialog = (WDFenetre) WDProjet.getInstance()
				.getFenetre(MESSAGES[16]);
		if (fenetreDialog != null) {
			String titreTraduit = AbstractDialogManager.getInstance().getDialogTitle(fenTitre);
			String nom = fenetreDialog.getName();
			// The listener gets this manager and the window name before the modal open. The window
			// receives the translated title, the message, the button type and the idle duration as
			// its four parameters, and its returned value becomes the result.
			fenetreDialog.ajouterEcouteurFenetre(new MsgBoxWindowListener(this, nom));
			fenetreDialog.ouvre(WindowMode.MODALE,
					new WDObjet[] { new WDChaine(titreTraduit), new WDChaine(titre),
							new WDEntier(typeBoutons), new WDEntier(dureeIdle) });
			return fenetreDialog.getValeurRenvoyee().getInt();
		}

		return 65536;
	}

	@Override
	public int showSelection(String _message,
			WDObjet _zoneEdition,
			String[] _libelles,
			int[] _valeurs,
			int _selectedIndex,
			int _cancelIndex,
			int _style,
			String _chemin,
			int _columnCount) {
		int result;
		WDFenetre fenetre = (WDFenetre) WDAppelContexte.getContexte().getFenetreCourante();
		// Styles 1, 2 and 3 become modes 32, 48 and 64; any other style value is kept as the mode.
		int dialogMode = _style;

		switch (_style) {
			case 1:
				dialogMode = 32;
				break;
			case 2:
				dialogMode = 48;
				break;
			case 3:
				dialogMode = 64;
				break;
		}

		if (_zoneEdition == null) {// si pas de champ de saisie
			// Without an edit field the modal option dialog is tried first; only a 65536 result
			// falls through to the option pane below.
			result = OptionDialogue.showModal(_message,
					_libelles,
					_valeurs,
					_selectedIndex,
					_cancelIndex,
					dialogMode,
					_chemin,
					fenetre);

			if (result != 65536) {
				return result;
			}
		}

		int messageType;
		ImageIcon icon = null;
		// Modes 32, 48 and 64 select message types 3, 0 and 1; any other mode uses type 3 and may
		// take an icon scaled from _chemin, which is skipped when the path is empty or no image
		// loads.
		switch (dialogMode) {
			case 32:
				messageType = 3;
				break;
			case 48:
				messageType = 0;
				break;
			case 64:
				messageType = 1;
				break;
			default:
				messageType = 3;
				if (_chemin != null && !_chemin.equals("")) {
					BufferedImage img = ImageLoader.getScaledImage(_chemin,
							2,
							0);
					if (img != null) {
						icon = new ImageIcon(img);
					}
				}
				break;
		}

		// Borne l'index de l'option sélectionnée par défaut.
		if (_selectedIndex < 0 || _selectedIndex >= _libelles.length) {
			// Example: with 4 labels, an index of 6 becomes 3 and -1 becomes 0.
			_selectedIndex = _selectedIndex < 0 ? 0 : _libelles.length - 1;
		}

		// Labels are rewritten in place, so the caller's array holds the processed text
		// afterwards.
		for (int i = 0; i < _libelles.length; i++) {
			StringBuffer clean = new StringBuffer();
			StringUtils.appendTo(_libelles[i].toString(), clean);
			_libelles[i] = clean.toString();
		}
		OptionDialogue dialog = new OptionDialogue(_message,
				messageType,
				1,
				_libelles,
				_libelles[_selectedIndex],
				icon,
				fenetre);

		if (_zoneEdition != null) {
			// With an edit field the pane asks for input, starting from the field's current text.
			dialog.setWantsInput(true);
			dialog.setInitialSelectionValue(_zoneEdition.getString());
		}
		dialog.afficher();
		if (dialog.isCancelled()) {
			// An out-of-range cancel index falls back to 0; for example, cancel index 3 with 3
			// values returns _valeurs[0].
			if (_cancelIndex < 0 || _cancelIndex >= _valeurs.length) {
				_cancelIndex = 0;
			}
			result = _valeurs[_cancelIndex];
		} else {
			result = dialog.getSelectedIndex();
			// Typed text is stored in the edit field only when the default option is chosen;
			// JOptionPane.UNINITIALIZED_VALUE, meaning nothing was entered, is stored as an empty
			// string.
			if (_zoneEdition != null && result == _selectedIndex) {
				String valeur = dialog.getInputValue().toString();
				if (valeur.equals(JOptionPane.UNINITIALIZED_VALUE)) {
					valeur = "";
				}
				_zoneEdition.setValeur(valeur);
			}
			// An in-range index is turned into its code (index 1 with values {3, 4, 5} gives 4);
			// an out-of-range index such as -1 is returned as is.
			if (result >= 0 && result < _valeurs.length) {
				result = _valeurs[result];
			}
		}

		dialog.dispose();

		return result;
	}

	@Override
	public String askStringWithOptions(MessageDialogHelper aide,
			String _titre,
			String _consigne,
			String _defaut,
			String _repertoire,
			String _options,
			int _limite) {
		// The helper builds the dialog; a null dialog is logged and yields an empty string,
		// otherwise the selected text is read before dispose.
		Dialogue dialogue = aide.createTextDialog(_titre,
				_consigne,
				_defaut,
				_repertoire,
				_options,
				_limite);
		if (dialogue == null) {
			DebugLog.log(MESSAGES[25]);
			return "";
		}
		dialogue.show();
		String result = dialogue.getSelectedText();
		dialogue.dispose();
		return result;
	}

	@Override
	public String askStringWithDefault(MessageDialogHelper aide,
			String _titre,
			String _consigne,
			String _defaut,
			String _valeurParDefaut,
			String _options,
			int _limite) {
		// Same flow as askStringWithOptions, but with the helper's secret dialog and a different
		// log message.
		Dialogue dialogue = aide.createSecretDialog(_titre,
				_consigne,
				_defaut,
				_valeurParDefaut,
				_options,
				_limite);
		if (dialogue == null) {
			DebugLog.log(MESSAGES[9]);
			return "";
		}
		dialogue.show();
		String result = dialogue.getSelectedText();
		dialogue.dispose();
		return result;
	}

	@Override
	public String askString(MessageDialogHelper aide, String _patron, String _fenetre,
			String _titre, String _repertoire) {
		// A missing title is replaced by formatted MESSAGES[10], and an empty pattern by the
		// system parameter keyed by MESSAGES[12], which defaults to empty.
		if (_fenetre == null || _fenetre.equals("")) {
			_fenetre = MessageFormatter.format(MESSAGES[10]);
		}
		WDFenetre fenetre = (WDFenetre) WDAppelContexte.getContexte().getFenetreCourante();
		if (fenetre != null) {
			// activerGFI is called on the current window here, and desactiverGFI is called once
			// the result is known.
			fenetre.activerGFI();
		}
		if (_patron.equals("")) {
			_patron = ParametresApplication.getValeurParam(CategorieParametre.SYSTEM,
					MESSAGES[12],
					"");
		}
		String result = "";
		// The helper's window dialog is used when the MESSAGES[14] parameter is set, or on Android
		// when the MESSAGES[11] parameter is not set; in either case a null helper falls back to
		// the file chooser.
		boolean utilisationDialog = ParametresApplication.getValeurParam(CategorieParametre.SYSTEM,
				MESSAGES[14],
				false);
		boolean utilisationHelper;
		if (!utilisationDialog && Environnement.USE_ANDROID) {
			utilisationHelper = !ParametresApplication.getValeurParam(CategorieParametre.SYSTEM,
					MESSAGES[11],
					false);
		} else {
			utilisationHelper = false;
		}

		if ((utilisationDialog || utilisationHelper) && aide != null) {
			Dialogue dialogue = aide.createWindowDialog(fenetre,
					FileUtils.convertirChemin(_patron), _fenetre, _titre,
					FileUtils.convertirChemin(_repertoire));
			if (dialogue == null) {
				DebugLog.log(MESSAGES[13]);
				return "";
			}
			dialogue.show();
			result = dialogue.getSelectedText();
			dialogue.dispose();
		} else {
			// The fallback picker is limited to directories, preselects the pattern's file, and is
			// parented to the current window's frame when one exists.
			JFileChooser fc = new JFileChooser();
			fc.setDialogTitle(_fenetre);
			fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			File fileToSelect = FileUtils.toFile(_patron);
			fc.setSelectedFile(fileToSelect);
			int returnVal = fc.showDialog(fenetre != null ? fenetre.getFenetre() : null, MESSAGES[15]);
			// Every outcome except CANCEL_OPTION, ERROR_OPTION included, reads the selection; a
			// null selection leaves the result empty.
			if (returnVal != JFileChooser.CANCEL_OPTION) {
				File file = fc.getSelectedFile();
				if (file != null) {
					result = file.getPath();
				}
			}
		}
		if (fenetre != null) {
			fenetre.desactiverGFI();
		}
		return result;
	}

	@Override
	public WDDate askDate(WDDate _dateParDefaut, String _title) {
		return null;
	}

	@Override
	public WDHeure askTime(WDHeure _heureParDefaut, boolean _secondes, String _title) {
		return null;
	}

	@Override
	public int chooseFile(MessageDialogHelper aide, File _patron,
			File _repertoireParDefaut) {
		// Returns the helper file dialog's selected index, read after showing the dialog and
		// before disposing it.
		Dialogue dialogue = aide.createFileDialog(_patron, _repertoireParDefaut);
		dialogue.show();
		int result = dialogue.getSelectedIndex();
		dialogue.dispose();
		return result;
	}

	@Override
	public WDObjet askObject(String _titre, WDObjet _objet) {
		// Opens the calendar window modally with the title and the object as parameters and
		// returns the value it sends back.
		Fenetre fen = createWindow(DialogKind.CALENDRIER);
		if (_titre == null) {
			// on utilise le titre de la fenêtre courante
			Fenetre fenCour = WDAppelContexte.getContexte().getFenetreCourante();
			// With no current window the title becomes an empty string.
			_titre = fenCour != null ? fenCour.getTitreFenetre() : "";
		}
		fen.ouvre(WindowMode.MODALE,
				new WDObjet[] { new WDChaine(_titre), _objet });
		return fen.getValeurRenvoyee();
	}

	@Override
	public void showNotification(String _composant, String _module, String _message) {
		// Assert window parameters, in order: project name, component, module, message.
		Fenetre fen = createWindow(DialogKind.ASSERT);

		fen.ouvre(WindowMode.MODALE,
				new WDObjet[] { new WDChaine(WDProjet.getInstance().getNom()),
						new WDChaine(_composant),
						new WDChaine(_module),
						new WDChaine(_message) });
	}

	@Override
	public void showErrorWithCode(String _message, int _code) {
		// Error window parameters, in order: project name, code, message.
		Fenetre fen = createWindow(DialogKind.ERREUR);

		fen.ouvre(WindowMode.MODALE,
				new WDObjet[] { new WDChaine(WDProjet.getInstance().getNom()),
						new WDEntier(_code),
						new WDChaine(_message) });
	}

	@Override
	public void handleFatalError(ErrorDetails _errorDetails) {
		Fenetre fen = createWindow(DialogKind.EXCEPTION);

		String type = _errorDetails.getMessage();
		String message = _errorDetails.toString();
		// The details text is a formatted header, MESSAGES[4], MESSAGES[1] and the WL stack trace,
		// followed by MESSAGES[3], a second formatted header, the same two separators and the
		// ERROR_STACK_TRACE detail.
		String donnees = new StringBuilder(MessageFormatter.format(MESSAGES[5])).append(MESSAGES[4])
				.append(MESSAGES[1])
				.append(_errorDetails.getDetail(ErrorField.ERROR_WL_STACK_TRACE))
				.append(MESSAGES[3])
				.append(MessageFormatter.format(MESSAGES[6]))
				.append(MESSAGES[4])
				.append(MESSAGES[1])
				.append(_errorDetails.getDetail(ErrorField.ERROR_STACK_TRACE))
				.toString();

		// afficherSablier and activerGFI are called on the focused window, if any, before the
		// modal exception window opens.
		Fenetre topPosition = FocusManager.getInstance().getFocusedWindow();
		if (topPosition != null) {
			topPosition.afficherSablier();
			topPosition.activerGFI();
		}
		// Parameters: a title built from the project name, MESSAGES[0] and formatted MESSAGES[2],
		// the flag true, the error message, its toString text and the details text.
		fen.ouvre(WindowMode.MODALE,
				new WDObjet[] {
						new WDChaine(WDProjet.getInstance().getNom()
								+ MESSAGES[0]
								+ MessageFormatter.format(MESSAGES[2])),
						new WDBooleen(true),
						new WDChaine(type),
						new WDChaine(message),
						new WDChaine(donnees) });
	}

	@Override
	public int showButtons(String[] _libelles) {
		return 0;
	}

	/**
	 * Méthode de création des fenêtres de dialogue.
	 * 
	 * @param _typeDialog
	 *          le type de dialog
	 * @return la fenêtre correspondante.
	 */
	private Fenetre createWindow(DialogKind _typeDialog) {
		// Maps the kind to a window name, then loads the class named MESSAGES[20] plus that name
		// and instantiates it only if it extends Fenetre. Otherwise null is returned; when
		// reflection throws, the exception is also logged and passed to WDErreurManager.b.
		Fenetre fen = null;
		String nomFenetre = "";

		switch (_typeDialog) {
			case EXCEPTION:
				nomFenetre = MESSAGES[24];
				break;
			case ERREUR:
				nomFenetre = MESSAGES[23];
				break;
			case CALENDRIER:
				nomFenetre = MESSAGES[21];
				break;
			case ASSERT:
				nomFenetre = MESSAGES[19];
				break;
			// Kinds without a case keep the empty name, so the prefix alone is used as the class
			// name.
			default:
				break;

		}
		try {
			Class<?> fenetre = Class
					.forName(MESSAGES[20] + nomFenetre);
			if (Fenetre.class.isAssignableFrom(fenetre)) {
				// instanciation de la fenêtre
				fen = (Fenetre) fenetre.newInstance();
			}
		}
		catch (Exception _e) {
			DebugLog.logException(MESSAGES[22] + _typeDialog + "", _e);
			WDErreurManager.b(_e);
		}

		return fen;
	}

	@Override
	public boolean confirmBoolean(int _codeQuestion, String q) {
		return false;
	}

	/**
	 * Runs before decodeString; for input shorter than two characters it first XORs element 0 with
	 * 68.
	 */
	private static char[] toKeyChars(String _s) {
		char chars[] = _s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 68;
		}
		return chars;
	}

	/**
	 * XORs each character in place with one of five key values picked by index modulo 5, then
	 * interns the result; TITLE and MESSAGES are built this way at class load.
	 */
	private static String decodeString(char[] _data) {
		for (int i = 0, len = _data.length; i < len; i++) {
			_data[i] ^= i % 5 == 0 ? 'S' : i % 5 == 1 ? 'n' : i % 5 == 2 ? '?' : i % 5 == 3 ? 'y'
					: 'D';
		}
		return new String(_data).intern();
	}
}
