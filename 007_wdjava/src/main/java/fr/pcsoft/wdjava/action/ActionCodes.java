/*
 * Numeric codes for the predefined actions that a button or menu can trigger without user code.
 * WDActionPredefinie implements this interface and switches on the same numbers as literals, so a
 * value changed here must also change in its switch cases.
 */
package fr.pcsoft.wdjava.action;

public abstract interface ActionCodes
{
  public static final int ACTION_NONE = 0;
  public static final int ACTION_CLOSE_WINDOW = 1;
  public static final int ACTION_QUIT_APPLICATION = 2;
  public static final int ACTION_OPEN_MODAL_WINDOW = 3;
  public static final int ACTION_MAXIMIZE = 6;
  public static final int ACTION_MINIMIZE = 7;
  public static final int ACTION_RESTORE = 8;
  public static final int ACTION_COPY = 9;
  public static final int ACTION_CUT = 10;
  public static final int ACTION_PASTE = 11;
  public static final int ACTION_CLICK_BUTTON = 15;
  public static final int ACTION_DATABASE_FIRST = 16;
  public static final int ACTION_DATABASE_PREVIOUS = 17;
  public static final int ACTION_DATABASE_NEXT = 18;
  public static final int ACTION_DATABASE_LAST = 19;
  public static final int ACTION_INVOKE_CLASS_METHOD = 20;
  public static final int ACTION_INVOKE_EXTERNAL_METHOD = 21;
  public static final int ACTION_CAPTURE_SCREEN = 27;
  public static final int ACTION_RUN_PROGRAM = 28;
  public static final int ACTION_INVOKE_EXTERNAL_METHOD_ALT = 29;
  public static final int ACTION_RESET_FIELDS = 31;
  public static final int ACTION_SHOW_MESSAGE = 33;
  public static final int ACTION_NOP = 34;
  public static final int ACTION_TOGGLE_MAXIMIZE = 35;
  /**
   * Procedure calls use a separate range from 1000 upward. Both codes are handled the same way:
   * the first parameter names the procedure.
   */
  public static final int ACTION_CALL_PROCEDURE = 1000;
  public static final int ACTION_CALL_PROCEDURE_WITH_ARGS = 1001;
  /**
   * Declared last but numbered 36, after the toggle code 35. windowAction handles it by storing a
   * return value before closing.
   */
  public static final int ACTION_CLOSE_WITH_RESULT = 36;
}
