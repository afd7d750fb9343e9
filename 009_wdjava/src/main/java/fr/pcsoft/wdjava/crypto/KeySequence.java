/*
 * Turns a key-sequence spec string into an ordered list of KeyAction objects aimed at one Swing
 * component, then replays them. create() builds the instance and runs parseSpec, giving back null
 * if parsing fails or no action was produced. parseSpec walks the spec one character at a time and
 * gathers modifier values from '+', '^' and '%'. These go to the next plain character (addChar) or
 * braced token (parseToken) and are then reset. execute() performs the stored actions in order and
 * calls WDAPIVM._multitache() once at the end.
 */
package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JComponent;

public class KeySequence
{
  /**
   * parseSpec adds these values instead of OR-ing them, so "++" gives 4, the same total as a
   * single '^'.
   */
  static final int PLUS_COUNT    = 2;  // 0x0002
  static final int CARET_COUNT   = 4;  // 0x0004
  static final int PERCENT_COUNT = 8;// 0x0008
  /**
   * Every action is bound to this component; when it is null, addChar drops plain characters, but
   * parseToken still adds its actions.
   */
  private JComponent component = null;
  private Collection items;
  /**
   * parseToken uses these two entries as prefixes that mark a keyword as a repeatable special key;
   * a match on index 0 also sets ctrl to 4.
   */
  private static String[] encodedStrings = { decodeString(encodeChars("")), decodeString(encodeChars("")) };
  /**
   * Searched with Arrays.binarySearch, so the decoded entries must stay in ascending String order;
   * the index found is also used to read keywordCodes, so the two arrays must stay aligned.
   */
  private static final String[] keywords = { 
    decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars(""))
      , decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars(""))
      , decodeString(encodeChars("")), decodeString(encodeChars(""))
      , decodeString(encodeChars("")), decodeString(encodeChars(""))
      , decodeString(encodeChars("")), decodeString(encodeChars(""))
      , decodeString(encodeChars("")), decodeString(encodeChars(""))
      , decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars(""))
      , decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars(""))
      , decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars(""))
      , decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars(""))
      , decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars(""))
      , decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), encodedStrings[0], decodeString(encodeChars("")), decodeString(encodeChars(""))
      , decodeString(encodeChars("")), decodeString(encodeChars(""))
    };
  private static final int[] keywordCodes = {};
  private KeySequence(JComponent pComponent)
  {
    super();
    component = pComponent;
    items = new LinkedList();
  }

  public static KeySequence create(JComponent pFocusedComponent, String pKeySequenceSpec)
  {
    KeySequence ks = new KeySequence(pFocusedComponent);
    // A spec that parses but yields no action, for example an empty string, is treated as a
    // failure just like a syntax error.
    if (!ks.parseSpec(pKeySequenceSpec) || ks.count()==0)
    {
      ks=null;
    }
    return ks;
  }

  private int count() {
	  return items.size(); 
	  }
  private boolean parseSpec(String spec) {
	    String tok = ""; //$NON-NLS-1$
	    int modifiers = 0;
	    for(int i=0; i<spec.length(); i++) {
	      char c = spec.charAt(i);
	      switch(c) {
	        case '+':
	          modifiers+=PLUS_COUNT;
	        break;
	        case '^':
	          modifiers+=CARET_COUNT;
	        break;
	        case '%':
	          modifiers+=PERCENT_COUNT;
	        break;
	        case '{':
	          // A '{' as the last character rejects the whole spec. "{{}" emits a literal '{',
	          // while a spec ending in "{{" is silently ignored.
	          if ((i!=spec.length()-1)) {
	            i++;
	            if (spec.charAt(i)=='{') {
	              if ((i!=spec.length()-1)) {
	                i++;
	                if (spec.charAt(i)=='}') {
	                  if (!this.parseToken(String.valueOf('{'), modifiers)) { //$NON-NLS-1$
	                    return false;
	                  }
	                  modifiers=0;
	                  break;
	                } else {
	                  return false;
	                }
	              } else {
	                break;
	              }
	            } else {
	              String candidat;
	              // Recherche de la position de l'accolade fermante
	              int pos = spec.indexOf('{', i);
	              if (pos!=-1) {
	            	  candidat = spec.substring(i, pos);
	              } else {
	            	  candidat = spec.substring(i, spec.length());
	              }
	              pos = candidat.lastIndexOf('}');
	              if (pos!=-1) {
	                if (this.parseToken(candidat.substring(0, pos), modifiers)) {
	                  modifiers=0;
	                  // Moves i onto the closing brace so the loop increment steps past it. For
	                  // "{ENTER}a": i=1, candidat="ENTER}a", pos=5, token "ENTER", i becomes 6,
	                  // and the next pass reads 'a' at 7.
	                  i+=pos;
	                } else {
	                  return false;
	                }
	              } else {
	                return false;
	              }
	            }
	          } else {
	            return false;
	          }
	        break;
	        default:
	          this.addChar(modifiers, c);
	          modifiers=0;
	        break;
	      }
	    }
	    return true;
	  }
  /**
   * A token repeated n times holds the same KeyAction instance n times, so perform() runs once per
   * copy.
   */
  public void execute() {
	    Iterator itok = items.iterator();
	    while(itok.hasNext()) {
	      KeyAction key = (KeyAction)itok.next();
	      key.perform();
	    }
	    WDAPIVM._multitache();
	  }

  public void addChar(int pModifiers, char pCar)
  {
    if (component!=null)
    {
      CharKeyAction ca = new CharKeyAction(pCar, pModifiers, component);
      items.add(ca);
    }
  }

  private boolean parseToken(String tk, int mod) {
	    try {
	      // Splitting on a space separates the key name from an optional repeat count, as in "{X
	      // 3}".
	      tk = WDAPIJava.replaceAll(WDAPIJava.replaceAll(tk, "", ""), "", "");//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	      String[] subtok = tk.split(" "); //$NON-NLS-1$
	      // split drops trailing empty strings, so a token made only of spaces gives an empty
	      // array; it is turned into a single space key.
	      if (subtok.length<1) {
	        // La chaine ne contient que des espaces
	        if (!tk.startsWith(" ")) { //$NON-NLS-1$
	          return false;
	        }
	        subtok = new String[] { " " }; //$NON-NLS-1$
	      }
	      // A token with a leading space, such as " X", splits into an empty first element and is
	      // rejected.
	      if (subtok[0].equals("")) { //$NON-NLS-1$
	        return false;
	      }
	      KeyAction key = null;
	      String keyword = subtok[0].toUpperCase();
	      String param = ""; //$NON-NLS-1$
	      int lastcomma = keyword.indexOf(',');
	      if (lastcomma>=0) {
	        // param keeps the comma itself, so after splitting, params[0] holds what comes before
	        // the first separator and params[1] and params[2] hold the count and the interval.
	        param = keyword.substring(lastcomma, keyword.length());
	        keyword = keyword.substring(0, lastcomma);
	      }
	      boolean loop=true;
	      int index = Arrays.binarySearch(keywords, keyword);
	      if (index>=0) {
	        boolean specKey = keyword.startsWith(encodedStrings[1]) || keyword.startsWith(encodedStrings[0]);
	        // Touche speciale
	        if (specKey) {
	          int count = 0; // nombre de touches
	          int interval = 0; // pause entre touches independant
	          // Touche de controle
	          int ctrl = 0;
	          if (keyword.startsWith(encodedStrings[0])) {
	            ctrl=4;
	          } else if (keyword.endsWith("")) { //$NON-NLS-1$
	            ctrl=3;
	          } else if (keyword.endsWith("")) { //$NON-NLS-1$
	            ctrl=1;
	          } else if (keyword.endsWith("")) { //$NON-NLS-1$
	            ctrl=2;
	          }
	          // On ajoute les modificateurs supplémentaires
	          if (!param.equals("")) { //$NON-NLS-1$
	            String[] params = param.split(""); //$NON-NLS-1$
	            // Any other number of parts leaves count and interval at 0; a part that is not a
	            // number rejects the token.
	            if (params.length==3) {
	              try {
	                count = Integer.parseInt(params[1]);
	                interval = Integer.parseInt(params[2]);
	              } catch (NumberFormatException e) {
	                return false;
	              }
	            } else if (params.length==2) {
	              try {
	                count = Integer.parseInt(params[1]);
	              } catch (NumberFormatException e) {
	                return false;
	              }
	            }
	          }
	          // Special keys get ctrl instead of the accumulated modifiers.
	          key = new RepeatKeyAction(component, keywordCodes[index], ctrl, count, interval);
	        } else {
	          // Touche sans répétition possible
	          if (param.equals("")) { //$NON-NLS-1$
	            key = new CharKeyAction(keywordCodes[index], mod, component);
	          } else {
	            return false;
	          }
	        }
	      } else {
	        // An unknown keyword falls back to its first character. A longer word disables the
	        // repeat count, so "{ab 3}" adds just one 'a' action.
	        key = new CharKeyAction(subtok[0].charAt(0), mod, component);
	        if (subtok[0].length()>1) {
	          loop=false;
	        }
	      }
	      int count = 1;
	      if (subtok.length>1 && loop) {
	        try {
	          count = Integer.parseInt(subtok[1]);
	        } catch (NumberFormatException e) {
	          /* La chaine n'est pas entiere alors on prend 1 */
	        }
	        // A count that is not a number stays 1, and zero or negative counts are clamped to 1.
	        count = Math.max(1, count);
	      }
	      if (key!=null) {
	        for(int i=0; i<count; i++) {
	          items.add(key);
	        }
	      }
	      return true;
	    } catch (StringIndexOutOfBoundsException e) {
	      return false;
	    }
	  }	
  /**
   * Code à utiliser pour encoder les chaines de caractères
   *
   * @param encodeMe
   * 		chaine de caractères à encoder
   * @return la chaine obtenue après encodage
   */
  private static char[] encodeChars(String encodeMe) {
	  char[] charArray = encodeMe.toCharArray();
	  int length = charArray.length;
	  if(length < 2) charArray[0]^=10;
	  return charArray;
  }

  /**
   * Code à utiliser pour decoder les chaines de caractères
   *
   * @param charArray
   * 		chaine encodée
   * @return	chaine décodée
   */
  private static String decodeString(char[] charArray) {
	  int length = charArray.length;

	  for(int i = 0;length > i;i++){
		  // Each char is XORed with a key that cycles every five positions, so applying the same
		  // pass again restores the input; the result is interned.
		  charArray[i] = (char) (charArray[i] ^ ((i % 5) == 0 ? 122 : (i %5) == 1 ? 75 : ((i % 5) == 2 ? 92: ((i % 5) == 3 ? 29 : 10))));
	  }

	  return (new String(charArray)).intern();
  }
}
