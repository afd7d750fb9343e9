/*
 * Defines the integer codes that WDActionPredefinie.executeActionPredefinie switches on to pick a
 * predefined action, where any code it does not list raises an error. The numbering has gaps, and
 * the two procedure-call codes sit apart at 1000 and 1001.
 */
package fr.pcsoft.wdjava.action;

public interface ActionCodes {
   int NO_ACTION = 0;
   int CLOSE_WINDOW = 1;
   int QUIT_APPLICATION = 2;
   int OPEN_MODAL_WINDOW = 3;
   int MAXIMIZE_WINDOW = 6;
   int ICONIZE_WINDOW = 7;
   int RESTORE_WINDOW = 8;
   int COPY_FIELD = 9;
   int CUT_FIELD = 10;
   int PASTE_FIELD = 11;
   int BUTTON_ACTION = 15;
   int BROWSE_FILE = 16;
   int BROWSE_DIRECTORY = 17;
   int BROWSE_RESULT = 18;
   int BROWSE_OPTION = 19;
   int EXTERNAL_ACTION = 20;
   int EXTERNAL_ACTION_ALT = 21;
   int CAPTURE_SCREEN = 27;
   int RUN_PROCESS = 28;
   int EXTERNAL_ACTION_SCRIPT = 29;
   int CLEAR_WINDOW = 31;
   int SHOW_MESSAGE = 33;
   int NOOP = 34;
   int TOGGLE_MAXIMIZE = 35;
   int CALL_PROCEDURE = 1000;
   int CALL_PROCEDURE_ALT = 1001;
   int CLOSE_WITH_RETURN = 36;
}
