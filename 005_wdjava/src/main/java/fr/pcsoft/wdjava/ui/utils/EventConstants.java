/*
 * Declares the integer codes shared by event handling: zero for no event, mouse move, press,
 * release and double-click codes, and further key and message codes named only by their value.
 */
package fr.pcsoft.wdjava.ui.utils;

/**
 * Constantes utilisées dans la gestion des évènements.
 */
public interface EventConstants {

  /**
   * Zero, so an int field that was never set already equals NONE.
   */
  public final static int NONE = 0;
  public final static int KEY_27 = 27;

  public final static int MOUSE_MOVE = 512;
  
  public final static int LEFT_DOWN = 513;
  public final static int LEFT_UP = 514;
  public final static int LEFT_DOUBLE = 515;
  
  /**
   * The right and middle press codes are higher than their release codes, while left press is
   * lower, so compare against these constants rather than deriving one code from another.
   */
  public final static int RIGHT_DOWN = 519;
  public final static int RIGHT_UP = 517;
  
  public final static int MIDDLE_DOWN = 521;
  public final static int MIDDLE_UP = 520;
  
  public final static int MSG_152 = 152;
  public final static int MSG_153 = 153;
  public final static int MSG_150 = 150;
  public final static int MSG_151 = 151;
  
  public final static int KEY_59 = 59;
  public final static int KEY_92 = 92;
  
  public final static int KEY_47 = 47;
  public final static int KEY_61 = 61;
  
  public final static int KEY_93 = 93;
  public final static int KEY_91 = 91;
  
  public final static int MSG_522 = 522;
  public final static int MSG_523 = 523;
  
  public final static int KEY_222 = 222;
  
  public final static int KEY_44 = 44;
  
  public final static int KEY_46 = 46;
  
  public final static int KEY_45 = 45;
  
  public final static int MSG_160 = 160;
  public final static int MSG_161 = 161;
  public final static int MSG_162 = 162;
  public final static int MSG_192 = 192;
}
