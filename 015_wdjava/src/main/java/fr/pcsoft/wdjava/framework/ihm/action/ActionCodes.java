package fr.pcsoft.wdjava.framework.ihm.action;

/** Codes des actions predefinies */
public interface ActionCodes {
    int NO_OP = 0;// Aucune
    int CLOSE_WINDOW = 1;// Fermer
    int QUIT_APPLICATION = 2;// Quitter
    int OPEN_WINDOW = 3;// Ouvrir une fenetre
    int MAXIMIZE_WINDOW = 6;// Maximiser
    int ICONIFY_WINDOW = 7;// Iconiser
    int RESTORE_WINDOW = 8;// Restaurer
    int COPY = 9;// Copier
    int CUT = 10;// Couper
    int PASTE = 11;// Coller
    int CALL_PCODE = 15;// APPELER
    int BROWSE_FILE_16 = 16;
    int BROWSE_FILE_17 = 17;
    int BROWSE_FILE_18 = 18;
    int BROWSE_FILE_19 = 19;
    int EXECUTE_CLASS_METHOD = 20;// executerMethodeClasse
    int EXECUTE_CLASS_METHOD_21 = 21;
    int CAPTURE_SCREEN = 27;// Capture d'ecran
    int EXECUTE_EXTERNAL_PROGRAM = 28;// executerProgramme
    int EXECUTE_CLASS_METHOD_29 = 29;
    int RESET_RETURN_VALUE = 31;// Remise a zero de la fenetre en cours
    int SHOW_MESSAGE = 33;// Affiche un message a l'ecran
    int NO_OP_34 = 34;
    int TOGGLE_MAXIMIZE = 35;// bascule maximisation
    int EXECUTE_PROCEDURE = 1000;// executerProcedure
    int EXECUTE_PROCEDURE_1001 = 1001;
    int CLOSE_WITH_VALUE = 36;// Fermer avec valeur retour
}
