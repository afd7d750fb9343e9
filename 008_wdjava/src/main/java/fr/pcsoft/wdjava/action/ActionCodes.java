package fr.pcsoft.wdjava.action;

public interface ActionCodes {
	/**
	 * L'identifiant de l'action prédéfinie qui ne fait rien.
	 */
	int NO_OP = 0;
	
	/**
	 * L'identifiant de l'action prédéfinie fermant la fenêtre.
	 */
	int CLOSE_WINDOW = 1;
	
	/**
	 * L'identifiant de l'action prédéfinie quittant l'application.
	 */
	int QUIT_APPLICATION = 2;

	/**
	 * L'identifiant de l'action prédéfinie ouvrant la fenêtre spécifiée en modale.
	 */
	int OPEN_MODAL_WINDOW = 3;

	/**
	 * L'identifiant de l'action prédéfinie maximisant la fenêtre.
	 */
	int MAXIMISE_WINDOW = 6;
	
	/**
	 * L'identifiant de l'action prédéfinie iconisant (minimisant) la fenêtre.
	 */
	int ICONISE_WINDOW = 7;
	
	/**
	 * L'identifiant de l'action prédéfinie restaurant la fenêtre.
	 */
	int RESTORE_WINDOW = 8;

	/**
	 * L'identifiant de l'action prédéfinie copiant le champ précédent.
	 */
	int COPY = 9;
	
	/**
	 * L'identifiant de l'action prédéfinie couprant le champ précédent.
	 */
	int CUT = 10;
	
	/**
	 * L'identifiant de l'action prédéfinie collant dans le champ précédent.
	 */
	int PASTE = 11;
	
	/**
	 * L'identifiant de l'action prédéfinie appelant la fonction P-Code du champ passé en paramètre.
	 */
	int CALL_FIELD_PCODE = 15;

	// actions de parcours du fichier de la fenêtre en cours
	int BROWSE_FILE_16 = 16;

	int BROWSE_FILE_17 = 17;

	int BROWSE_FILE_18 = 18;

	int BROWSE_FILE_19 = 19;
	
	// actions traitées par ActionInvocationExterne
	int EXTERNAL_INVOKE = 20;
	
	int EXTERNAL_INVOKE_ALT = 21;
	
	int CAPTURE_SCREEN = 27;
	
	int RUN_COMMAND = 28;
	
	int EXTERNAL_INVOKE_29 = 29;
	
	int RAZ_WINDOW = 31;
	
	/**
	 * L'identifiant de l'action prédéfinie affichant un message box.
	 */
	int SHOW_MESSAGE = 33;
	
	/**
	 * L'identifiant de l'action prédéfinie retournant caractérisant un retour "vrai".
	 */
	int RETURN_TRUE = 34;

	/**
	 * L'identifiant de l'action prédéfinie basculant entre maximisation et restauration de la fenêtre.
	 */
	int TOGGLE_MAXIMISE = 35;
	
	/**
	 * L'identifiant de l'action prédéfinie appelant une procédure de l'application, sous la forme d'un nom de procédure.
	 */
	int CALL_PROCEDURE = 1000;
	
	/**
	 * L'identifiant de l'action prédéfinie appelant une procédure de l'application, sous la forme d'un nom de procédure.
	 */
	int CALL_PROCEDURE_ALT = 1001;
	
	/**
	 * L'identifiant de l'action prédéfinie fermant la fenêtre en lui spécifiant une valeur de retour spécifique.
	 */
	int CLOSE_WITH_VALUE = 36;

}
