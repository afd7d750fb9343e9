/*
 * Turns a command string of characters, modifier prefixes and braced tokens into a list of key and
 * mouse actions aimed at one Swing component, then plays them. sendKeys chooses the target (the
 * active cell editor, the table, or the field's main component), builds a sequence with create,
 * raises the parent window, moves focus, plays the actions and releases them. sendMouseCommand and
 * sendKeysWithModifiers build such command strings from modifier bit masks. parseSequence adds the
 * prefixes '+', '^' and '%' into a flag value that applies to the next key or token only.
 */
package fr.pcsoft.wdjava.codec;

import fr.pcsoft.wdjava.framework.ihm.ChampBase;
import fr.pcsoft.wdjava.framework.ihm.ColonneTable;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.celleditor.CellEditorBase;
import fr.pcsoft.wdjava.framework.ihm.graphics.LayoutRefresher;

import java.awt.Window;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JComponent;
import javax.swing.JTable;

public class KeySequence {
   
   /**
    * This is the component every action targets. release sets it to null, after which addCharKey
    * adds nothing.
    */
   private JComponent component = null;
   /**
    * Holds the actions in play order. A repeat count adds the same action instance several times.
    */
   private Collection actions;
   /**
    * Index 0 is a command prefix that parseToken treats like a mouse command. Indices 1 to 3
    * replace literal '^', '%' and '+' in sendKeysWithModifiers.
    */
   private static String[] escapeTokens;

   /**
    * These are the characters '+', '^' and '%', which parseSequence reads as modifier prefixes.
    */
   static final char SHIFT_SYMBOL = 43;
   static final char CTRL_SYMBOL = 94;
   static final char ALT_SYMBOL = 37;

   /**
    * parseSequence adds these bits into key. The masks passed to sendMouseCommand and
    * sendKeysWithModifiers use different bits: 1 for shift, 2 for alt, 4 for ctrl.
    */
   static final int SHIFT_FLAG = 2;
   static final int CTRL_FLAG = 4;
   static final int ALT_FLAG = 8;
   
   public static final String CMD_AIDE = xorToString(toXorChars(""));
   public static final String CMD_ARRETDEFIL = xorToString(toXorChars(""));
   public static final String CMD_BAS = xorToString(toXorChars(""));
   public static final String CMD_BTNDROIT_CLIC = xorToString(toXorChars(""));
   public static final String CMD_BTNDROIT_ENFONCE = xorToString(toXorChars(""));
   public static final String CMD_BTNDROIT_RELACHE = xorToString(toXorChars(""));
   public static final String CMD_BTNDROIT_DBL_CLIC = xorToString(toXorChars(""));
   public static final String CMD_BTNGAUCHE_CLIC = xorToString(toXorChars(""));
   public static final String CMD_BTNGAUCHE_ENFONCE = xorToString(toXorChars(""));
   public static final String CMD_BTNGAUCHE_RELACHE = xorToString(toXorChars(""));
   public static final String CMD_BTNGAUCHE_DBL_CLIC = xorToString(toXorChars(""));
   public static final String CMD_BTNMILIEU_CLIC = xorToString(toXorChars(""));
   public static final String CMD_BTNMILIEU_ENFONCE = xorToString(toXorChars(""));
   public static final String CMD_BTNMILIEU_RELACHE = xorToString(toXorChars(""));
   public static final String CMD_BTNMILIEU_DBL_CLIC = xorToString(toXorChars(""));
   public static final String CMD_DROITE = xorToString(toXorChars(""));
   public static final String CMD_ECHAP = xorToString(toXorChars(""));
   public static final String CMD_ENTREE = xorToString(toXorChars(""));
   public static final String CMD_F1 = xorToString(toXorChars(""));
   public static final String CMD_F10 = xorToString(toXorChars(""));
   public static final String CMD_F11 = xorToString(toXorChars(""));
   public static final String CMD_F12 = xorToString(toXorChars(""));
   public static final String CMD_F13 = xorToString(toXorChars(""));
   public static final String CMD_F14 = xorToString(toXorChars(""));
   public static final String CMD_F15 = xorToString(toXorChars(""));
   public static final String CMD_F16 = xorToString(toXorChars(""));
   public static final String CMD_F2 = xorToString(toXorChars(""));
   public static final String CMD_F3 = xorToString(toXorChars(""));
   public static final String CMD_F4 = xorToString(toXorChars(""));
   public static final String CMD_F5 = xorToString(toXorChars(""));
   public static final String CMD_F6 = xorToString(toXorChars(""));
   public static final String CMD_F7 = xorToString(toXorChars(""));
   public static final String CMD_F8 = xorToString(toXorChars(""));
   public static final String CMD_F9 = xorToString(toXorChars(""));
   public static final String CMD_FIN = xorToString(toXorChars(""));
   public static final String CMD_GAUCHE = xorToString(toXorChars(""));
   public static final String CMD_HAUT = xorToString(toXorChars(""));
   public static final String CMD_IMPRECR = xorToString(toXorChars(""));
   public static final String CMD_INSER = xorToString(toXorChars(""));
   public static final String CMD_ORIGINE = xorToString(toXorChars(""));
   public static final String CMD_PAUSE = xorToString(toXorChars(""));
   public static final String CMD_PGPREC = xorToString(toXorChars(""));
   public static final String CMD_PGSUIV = xorToString(toXorChars(""));
   public static final String CMD_RA = xorToString(toXorChars(""));
   public static final String CMD_SOURIS = xorToString(toXorChars(""));
   public static final String CMD_SUPPR = xorToString(toXorChars(""));
   public static final String CMD_TAB = xorToString(toXorChars(""));
   public static final String CMD_VERRMAJ = xorToString(toXorChars(""));
   public static final String CMD_VERRNUM = xorToString(toXorChars(""));
   
   /**
    * KEY_COMMANDS is searched with Arrays.binarySearch, so it must stay sorted in String order.
    * KEY_CODES is read with the same index, so the two arrays are parallel.
    */
   private static final String[] KEY_COMMANDS;
   private static final int[] KEY_CODES;
   static {
      escapeTokens = new String[]{
         xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars(""))
      };

      KEY_COMMANDS = new String[]{
         CMD_AIDE, CMD_ARRETDEFIL, CMD_BAS, CMD_BTNDROIT_CLIC, CMD_BTNDROIT_ENFONCE, CMD_BTNDROIT_RELACHE, CMD_BTNDROIT_DBL_CLIC, CMD_BTNGAUCHE_CLIC, 
         CMD_BTNGAUCHE_ENFONCE, CMD_BTNGAUCHE_RELACHE, CMD_BTNGAUCHE_DBL_CLIC, CMD_BTNMILIEU_CLIC, CMD_BTNMILIEU_ENFONCE, CMD_BTNMILIEU_RELACHE, CMD_BTNMILIEU_DBL_CLIC, CMD_DROITE, CMD_ECHAP, CMD_ENTREE, 
         CMD_F1, CMD_F10, CMD_F11, CMD_F12, CMD_F13, CMD_F14, CMD_F15, CMD_F16, CMD_F2, CMD_F3, CMD_F4, CMD_F5, CMD_F6, CMD_F7, CMD_F8, CMD_F9, 
         CMD_FIN, CMD_GAUCHE, CMD_HAUT, CMD_IMPRECR, CMD_INSER, CMD_ORIGINE, CMD_PAUSE, CMD_PGPREC, CMD_PGSUIV, CMD_RA, CMD_SOURIS, CMD_SUPPR, 
         CMD_TAB, CMD_VERRMAJ, CMD_VERRNUM
      };
      
      KEY_CODES = new int[]{};
   }

   /**
    * Instances are built only through create, which discards any sequence that does not parse.
    */
   private KeySequence(JComponent component) {
      super();
      this.component = component;
      actions = (Collection)new LinkedList();
   }

   /**
    * Disposes each action, empties the list and drops the component, so the instance cannot be
    * played again.
    */
   public void release() {
      if(actions != null){
         KeyAction action;
         for(Iterator iterator = actions.iterator(); iterator.hasNext(); ) {
            action = (KeyAction)iterator.next();
            if(action != null) action.dispose();
            if(StringUtil.flowFlag != 0) break;
         }
         actions.clear();
         actions = null;
      }
      component = null;
   }

   /**
    * Returns null when the command fails to parse or yields no action, so callers treat null as
    * nothing to play.
    */
   public static KeySequence create(JComponent component, String command) {
      KeySequence sequence = new KeySequence(component);
      if(sequence.parseSequence(command) && sequence.getActionCount() != 0) return sequence;
      else return null;
   }

   /**
    * key combines the modifier bits with a mouse event code. Each modifier bit found is subtracted
    * so that the switch sees only the event code. For example, 65536 + 4 = 65540 gives "^{" +
    * CMD_BTNGAUCHE_CLIC + ",x,y}". An unknown code returns without sending anything.
    */
   public static final void sendMouseCommand(ChampBase champ, int key, int x, int y) {
      int flag = StringUtil.flowFlag;
      StringBuffer sb = new StringBuffer();
      // modifier bits here: 4 = ctrl, 1 = shift, 2 = alt
      if ((key & CTRL_FLAG) == CTRL_FLAG) {
         sb.append(CTRL_SYMBOL);
         key -= CTRL_FLAG;
      }

      if ((key & 1) == 1) {
         sb.append(SHIFT_SYMBOL);
         --key;
      }

      if ((key & 2) == 2) {
         sb.append(ALT_SYMBOL);
         key -= 2;
      }

      sb.append('{');
      
      // While StringUtil.flowFlag is zero, each case appends exactly one command and then breaks.
      switch(key){
         case 1048576:
            sb.append(CMD_BTNDROIT_CLIC);
            if(flag == 0) break;
         case 65536:
            sb.append(CMD_BTNGAUCHE_CLIC);
            if(flag == 0) break;
         case 2097152:
            sb.append(CMD_BTNDROIT_DBL_CLIC);
            if(flag == 0) break;
         case 131072:
            sb.append(CMD_BTNGAUCHE_DBL_CLIC);
            if(flag == 0) break;
         case 3145728:
            sb.append(CMD_BTNDROIT_ENFONCE);
            if(flag == 0) break;
         case 196608:
            sb.append(CMD_BTNGAUCHE_ENFONCE);
            if(flag == 0) break;
         case 4194304:
            sb.append(CMD_BTNDROIT_RELACHE);
            if(flag == 0) break;
         case 262144:
            sb.append(CMD_BTNGAUCHE_RELACHE);
            if(flag != 0) return;
            break;
         default:
            return;
      }

      // The coordinates follow the command after a comma, which is where parseToken finds its
      // parameter.
      sb.append(',');
      sb.append(x);
      sb.append(',');
      sb.append(y);
      sb.append('}');
      sendKeys(champ, sb.toString());
   }

   /**
    * The modifiers are placed once, in front of the whole sequence. Literal '+', '^' and '%' in
    * the text are swapped for escape tokens first, so they are not read as modifiers. The result
    * of sendKeys is ignored.
    */
   public static final void sendKeysWithModifiers(ChampBase champ, String keysequence, int key) {
      StringBuffer sb = new StringBuffer();
      if((key & CTRL_FLAG) == CTRL_FLAG) sb.append(CTRL_SYMBOL);
      if((key & 1) == 1) sb.append(SHIFT_SYMBOL);
      if((key & 2) == 2) sb.append(ALT_SYMBOL);
      keysequence = StringUtil.replace(keysequence, String.valueOf(SHIFT_SYMBOL), escapeTokens[3]);
      keysequence = StringUtil.replace(keysequence, String.valueOf(CTRL_SYMBOL), escapeTokens[1]);
      keysequence = StringUtil.replace(keysequence, String.valueOf(ALT_SYMBOL), escapeTokens[2]);
      sb.append(keysequence);
      sendKeys(champ, sb.toString());
   }

   /**
    * Synchronized on the class, so two sequences cannot interleave their events. Returns false
    * only when the command gives no playable sequence. champ must not be null.
    */
   public static final synchronized boolean sendKeys(ChampBase champ, String command) {
      WDFenetre parent = null;
      JComponent component2play = null;
      if(champ.isTable()){
         JTable table = ((WDTable)champ).getTable();
         // While a cell is being edited, the keys go to the editor component of the editing
         // column. Otherwise they fall back to the table itself.
         if(table.isEditing()) {
            ColonneTable col = ((WDTable)champ).getColonneA(table.getEditingColumn(), false);
            if(col != null){
               CellEditorBase editor = col.getCellEditor();
               if(editor != null) component2play = editor.getEditorComponent();
            }
         }
         if(component2play == null) component2play = table;
      }else component2play = champ.getCompPrincipal();
      KeySequence sequence = create(component2play, command);
      if(sequence == null) return false;
      
      // The window is champ itself when champ is a window, otherwise its parent window, which may
      // be null.
      if(champ.isFenetre()) parent = (WDFenetre)champ;
      else parent = (WDFenetre)champ.getFenetreMere();
      
      if(parent != null){
         Window window = parent.getFenetre();
         if (window != null) {
            // The window is focused and brought to front before playing, so that the generated
            // events reach it.
            if(!window.isFocused()) window.requestFocus();
            window.toFront();
         }
      }
      
      // Only a field, and not a window, pulls focus to the target component.
      if(!champ.isFenetre()) component2play.requestFocusInWindow();
      
      sequence.playAll();
      // The actions are released right after playing. The sequence is used only once.
      sequence.release();
      return true;
   }

   /**
    * Scans the command one character at a time, adding modifier flags until a key consumes them.
    * For "{abc}{d}", the token runs from index 1 to the next '{' at 5, giving "abc}". Its last '}'
    * is at 3, so "abc" is parsed and i becomes 4, then 5 after the loop's increment.
    */
   private boolean parseSequence(String command) {
      int flag = StringUtil.flowFlag;
      int key = 0;
      for(int i = 0;i < command.length();++i){
         char curchar = command.charAt(i);
         label96: {
            switch(curchar){
               case 43:
                  key += SHIFT_FLAG;
                  if(flag == 0) break label96;
               case 94:
                  key += CTRL_FLAG;
                  if(flag == 0) break label96;
               case 37:
                  key += ALT_FLAG;
                  if(flag == 0) break label96;
               case 123:
                  // A '{' as the last character has no token and rejects the whole command.
                  if(i == command.length() - 1) return false;
                  else{
                     ++i;
                     String token;
                     // "{{}" stands for a literal '{'. Any other character after "{{" rejects the
                     // command.
                     if(command.charAt(i) == 123){
                        if(i != command.length() - 1){
                           ++i;
                           if(command.charAt(i) != 125) return false;
                           else{
                              token = String.valueOf('{');
                              if (!parseToken(token, key)) return false;
                              else{
                                 key = 0;
                                 if(flag != 0) return false;
                              }
                           }
                        }
                     }else{
                        int pos = command.indexOf(123, i);
                        if(pos != -1) {
                           token = command.substring(i, pos);
                           if(flag != 0) token = command.substring(i, command.length());
                        }else token = command.substring(i, command.length());
                        // A token with no '}' before the next '{' or the end is malformed.
                        pos = token.lastIndexOf(125);
                        if(pos == -1) return false;
                        else{
                           if (!parseToken(token.substring(0, pos), key)) return false;
                           else{
                              key = 0;
                              i += pos;
                              if (flag != 0) return false;
                           }
                        }
                     }
                  }
                  break label96;
               default:
                  // Any other character becomes a character action. Resetting key makes the
                  // modifiers apply only to this one key.
                  addCharKey(key, curchar);
                  key = 0;
            }
         }
         if(flag != 0) break;
      }
      // Also returns true when nothing was added. create checks the action count separately.
      return true;
   }
   
   /**
    * The actions play in insertion order, and the layout is refreshed once after all of them.
    */
   public void playAll() {
      KeyAction action;
      for(Iterator iterator = actions.iterator(); iterator.hasNext(); ) {
         action = (KeyAction)iterator.next();
         action.play();
         if(StringUtil.flowFlag != 0) break;
      }

      LayoutRefresher.refresh();
   }
   
   /**
    * Does nothing once release has cleared component.
    */
   public void addCharKey(int key, char character) {
      if(component != null){
         KeyCharAction action = new KeyCharAction(character, key, component);
         actions.add(action);
      }
   }

   /**
    * The first space-separated word is the command, with an optional ",params" suffix. The second
    * word is a repeat count. Named commands are found by uppercasing and binary searching
    * KEY_COMMANDS. Mouse commands become a KeyRepeatAction with a type code and coordinates. Other
    * named keys reject parameters. Unknown words become a character action from their first
    * character. Returns false on any malformed part.
    */
   private boolean parseToken(String token, int key) {
      int flag = StringUtil.flowFlag;
      
      try{
         token = StringUtil.replace(token, "", "");
         token = StringUtil.replace(token, "", "");
         String tokenArray[] = token.split(" ");
         // split drops trailing empty strings, so a token made only of spaces gives an empty array
         // and is treated as one space key.
         if(tokenArray.length < 1){
            if(token.startsWith(" ")){
               tokenArray = new String[]{" "};
               if(flag != 0) return false;
            }
            else return false;
         }
         
         // A leading space followed by other text gives an empty first word, which is rejected.
         if(tokenArray[0].equals("")) return false;
         else{
            KeyAction action;
            String command = tokenArray[0].toUpperCase();
            String param = "";
            int pos;
            // param keeps its leading comma, for example ",10,20".
            if((pos = command.indexOf(',')) >= 0){
               param = command.substring(pos, command.length());
               command = command.substring(0, pos);
            }
            boolean onglet = true;
            int keyidx = Arrays.binarySearch(KEY_COMMANDS, command);
            actionLookup: {
               if(keyidx >= 0){
                  if(command.startsWith(escapeTokens[0]) || command.startsWith(CMD_SOURIS)){
                     int typecode = 0;
                     int x = 0;
                     int y = 0;
                     typeLookup: {
                        // The type code is 4 for CMD_SOURIS commands. Otherwise it comes from the
                        // command's suffix as 3, 1 or 2, and stays 0 when none matches.
                        if(command.startsWith(CMD_SOURIS)) {
                           typecode = 4;
                           if(flag == 0) break typeLookup;
                        }
                        if(command.endsWith("")){
                           typecode = 3;
                           if(flag == 0) break typeLookup;
                        }
                        if (command.endsWith("")){
                           typecode = 1;
                           if(flag == 0) break typeLookup;
                        }
                        if (command.endsWith("")){
                           typecode = 2;
                        }
                     }
                     if(!param.equals("")){
                        String coords[] = param.split("");
                        // coords[1] and coords[2] become x and y. A value that is not a number
                        // rejects the whole token.
                        if(coords.length == 3){
                           try {
                              x = Integer.parseInt(coords[1]);
                              y = Integer.parseInt(coords[2]);
                           }catch(NumberFormatException nfe){
                              return false;
                           }
                        }else if(coords.length == 2){
                              try {
                                 x = Integer.parseInt(coords[1]);
                              }catch(NumberFormatException nfe){
                                 return false;
                              }
                        }
                     }
                     action = new KeyRepeatAction(component, KEY_CODES[keyidx], typecode, x, y, key);
                     if(flag == 0) break actionLookup;
                  }
                  // A named key that is not a mouse command cannot take parameters.
                  if(!param.equals("")) return false;
                  action = new KeyCharAction(KEY_CODES[keyidx], key, component);
                  if(flag == 0) break actionLookup;
               }
               // An unknown word uses its first character, read before uppercasing. A word longer
               // than one character turns off the repeat count.
               action = new KeyCharAction(tokenArray[0].charAt(0), key, component);
               if(tokenArray[0].length() > 1) onglet = false;
            }
            
            // key is reused here as the repeat count. A missing or non-numeric count gives 1, and
            // values such as 0 or -2 are raised to 1, so 3 adds the action three times.
            key = 1;
            if(tokenArray.length > 1 && onglet){
               try {
                  key = Integer.parseInt(tokenArray[1]);
               }catch(NumberFormatException nfe){
                  key = 1;
               }
               key = Math.max(1, key);
            }
            
            if(action != null) {
               for(int i = 0; i < key; ++i){
                  actions.add(action);
                  if(flag != 0) break;
               }
            }
         }
      }catch(StringIndexOutOfBoundsException e){
         // Indexing past the end of a short token rejects it instead of propagating the exception.
         return false;
      }
      return true;
   }

   private int getActionCount() {
      return actions.size();
   }
   
   /**
    * For a string of at most one character, the first character is XORed before xorToString runs.
    */
   private static char[] toXorChars(String xxx){
      char buffer[] = xxx.toCharArray();
      if(buffer.length < 2) buffer[0] = (char)((int)buffer[0] ^ 0x43);
      return buffer;
   }
   
   /**
    * Same scheme as Base64Decoder's helper: an XOR key chosen by index mod 5, with different key
    * values, and the result interned.
    */
   private static String xorToString(char buffer[]){
      for(int i=0,l=buffer.length;l > i;i++){
         switch(i % 5){
            case 0:
               buffer[i] = (char)((int)buffer[i] ^ (int)12);
               break;
            case 1:
               buffer[i] = (char)((int)buffer[i] ^ (int)77);
               break;
            case 2:
               buffer[i] = (char)((int)buffer[i] ^ (int)12);
               break;
            case 3:
               buffer[i] = (char)((int)buffer[i] ^ (int)60);
               break;               
            default:
               buffer[i] = (char)((int)buffer[i] ^ (int)67);
               break;
         }
      }
      return (new String(buffer)).intern();
   }
}
