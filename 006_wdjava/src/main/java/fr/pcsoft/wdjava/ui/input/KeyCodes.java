/*
 * Interface constants naming symbol and punctuation keys, plus Escape and an undefined code,
 * numbered like the like-named VK_ fields of java.awt.event.KeyEvent.
 */
package fr.pcsoft.wdjava.ui.input;

public interface KeyCodes {
   int VK_AMPERSAND = 150;
   int VK_ASTERISK = 151;
   int VK_AT = 512;
   int VK_BACK_QUOTE = 192;
   int VK_BACK_SLASH = 92;
   int VK_BRACELEFT = 161;
   int VK_BRACERIGHT = 162;
   int VK_CIRCUMFLEX = 514;
   int VK_CLOSE_BRACKET = 93;
   int VK_COLON = 513;
   int VK_COMMA = 44;
   int VK_DOLLAR = 515;
   int VK_EQUALS = 61;
   int VK_EXCLAMATION_MARK = 517;
   int VK_GREATER = 160;
   int VK_LESS = 153;
   int VK_LEFT_PARENTHESIS = 519;
   int VK_MINUS = 45;
   int VK_NUMBER_SIGN = 520;
   int VK_OPEN_BRACKET = 91;
   int VK_PERIOD = 46;
   int VK_PLUS = 521;
   int VK_QUOTE = 222;
   int VK_QUOTEDBL = 152;
   int VK_RIGHT_PARENTHESIS = 522;
   int VK_SEMICOLON = 59;
   int VK_SLASH = 47;
   int VK_UNDERSCORE = 523;
   int VK_ESCAPE = 27;
   /**
    * KeyAction treats a key code of 0 as absent and falls back to its character.
    */
   int VK_UNDEFINED = 0;
}
