/*
 * Turns a key string into an ordered list of input actions aimed at one Swing component, then
 * brings the control's window forward and replays them. create builds an instance and parseKeys
 * walks the string: the prefixes '^', '+' and '%' add to a modifier mask that applies to the next
 * key and is then reset. Plain characters become key actions, while brace groups go to parseToken,
 * which looks the word up in a sorted keyword table to build a key or pointer action, optionally
 * repeated. fireActions performs the list in insertion order, and focusComponent chains parsing,
 * focusing and firing.
 */
package fr.pcsoft.wdjava.convert;

import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.ControlHandle;
import fr.pcsoft.wdjava.framework.ihm.event.EventHelper;

import java.awt.Window;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JComponent;

/**
 * Holds a list of key actions described by a windev-style key string.
 */
public class KeyStrokeDispatcher
{
    /**
     * Modifier bit values summed by parseKeys; for example "+%a" gives a mask of 2 + 8 = 10 for
     * the 'a' action.
     */
    final static int CTRL = 2;
    final static int META = 4;
    final static int ALT = 8;
    private JComponent component = null;
    /**
     * A LinkedList keeps the parse order and lets parseToken add the same action object several
     * times for a repeat count.
     */
    private Collection actions;
    /**
     * The second entry is both a member of the keyword table and a prefix that parseToken tests to
     * pick the pointer type.
     */
    private static String[] lookupStrings = { decodeXor(toXorChars("")),
            decodeXor(toXorChars("")), };
    /**
     * Arrays.binarySearch in parseToken relies on this table staying sorted in String.compareTo
     * order, with each keyword upper case to match the upper-cased lookup.
     */
    private final static String[] keywords = new String[] { // must be ordered
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            lookupStrings[1],
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars(""))
    };
    /**
     * Indexed by the position binarySearch returns in keywords, so its entries must line up
     * one-to-one with that table.
     */
    private final static int keywordCodes[] = new int[] {};

    private KeyStrokeDispatcher(JComponent component)
    {
        this.component = component;
        actions = new LinkedList();
    }

    /**
     * Creates a key actions set given the component on which the action will be
     * performed and the Windev style key string.
     * @param c the component
     * @param keys the Windev style key string
     * @return the key actions, or null if the parameters are invalid
     */
    public static KeyStrokeDispatcher create(JComponent c, String keys)
    {
        // The instance is only returned when parsing succeeded and produced at least one action,
        // so an empty key string yields null.
        KeyStrokeDispatcher dispatcher = new KeyStrokeDispatcher(c);

        if (!dispatcher.parseKeys(keys) || dispatcher.getActionCount() == 0)
        {
            return null;
        }
        return dispatcher;
    }

    /**
     * Puts the focus on a Windev control and sends it the given key sequence.
     * @param control the Windev control handle
     * @param keys the key string
     * @return false if the key string could not be turned into actions
     */
    public static final synchronized boolean focusComponent(
            ControlHandle control, String keys)
    {
        // The actions target the control's main component, whether the control is a window or a
        // field.
        JComponent component = control.getCompPrincipal();
        KeyStrokeDispatcher dispatcher = KeyStrokeDispatcher.create(component, keys);
        if (dispatcher != null)
        {
            WDFenetre w = null;
            // A window control is its own target window; any other control uses its parent window,
            // which may be null, and the focus steps are then skipped.
            if (control.isFenetre())
            {
                w = (WDFenetre) control;
            }
            else
            {
                w = (WDFenetre) control.getFenetreMere();
            }
            if (w != null)
            {
                Window win = w.getFenetre();
                if (win != null)
                {
                    // requestFocus is only issued for an unfocused window, but toFront runs every
                    // time.
                    if (!win.isFocused()) win.requestFocus();
                    win.toFront();
                }
            }
            // Only a non-window control needs its component focused inside the now-front window
            // before the keys are sent.
            if (!control.isFenetre()) component.requestFocusInWindow();
            dispatcher.fireActions();
            // True as soon as the actions were built, even if no window could be brought forward.
            return true;
        }
        return false;
    }

    private int getActionCount()
    {
        return actions.size();
    }

    private boolean parseKeys(String keys)
    {
        char c;
        String w;
        int modifier = 0;
        for (int idx = 0; idx < keys.length(); idx++)
        {
            c = keys.charAt(idx);
            // Each prefix adds its bit to the mask, and the mask is cleared after the next key or
            // token consumes it.
            if (c == '^')
            {
                modifier += META;
            }
            else if (c == '+')
            {
                modifier += CTRL;
            }
            else if (c == '%')
            {
                modifier += ALT;
            }
            else if (c == '{')
            {
                w = "";
                if (idx == keys.length() - 1)
                {
                    return false;
                }
                idx++;
                // "{{}" stands for a literal '{'; "{{" followed by anything but '}' rejects the
                // string, and a trailing "{{" adds nothing.
                if (keys.charAt(idx) == '{')
                {
                    if (idx != keys.length() - 1)
                    {
                        idx++;
                        if (keys.charAt(idx) == '}')
                        {
                            if (!parseToken(String.valueOf('{'), modifier))
                            {
                                return false;
                            }
                            modifier = 0;
                        }
                        else
                        {
                            return false;
                        }
                    }
                }
                else
                {
                    // The token runs from after '{' up to the next '{' or the end, and the last
                    // '}' in that stretch closes it.
                    int lastIdx = idx;
                    idx = keys.indexOf('{', idx);
                    if (idx != -1)
                    {
                        w = keys.substring(lastIdx, idx);
                    }
                    else
                    {
                        idx = keys.length();
                        w = keys.substring(lastIdx, idx);
                    }
                    int closeBracketIdx = w.lastIndexOf('}');
                    if (closeBracketIdx != -1)
                    {
                        if (!parseToken(w.substring(0, closeBracketIdx),
                                modifier))
                        {
                            return false;
                        }
                    }
                    else
                    {
                        return false;
                    }
                    modifier = 0;
                    // Continue on the closing bracket
                    idx = lastIdx + closeBracketIdx;
                }
            }
            else
            {
                // Any other character becomes a single key action carrying the pending modifiers.
                addCharAction(modifier, c);
                modifier = 0;
            }
        }
        return true;
    }

    /**
     * Fires the actions registred so far
     */
    public void fireActions()
    {
        InputAction action;
        for (Iterator it = actions.iterator(); it.hasNext();)
        {
            action = (InputAction) it.next();
            action.perform();
        }
        // Flushes the event queue after all actions have been performed, so the queued key and
        // pointer events are processed before the caller continues.
        EventHelper.flushEvents();
    }

    /**
     * Adds a new action on a char code.
     * @param modifier the modifier mask
     * @param keyCode the character
     */
    public void addCharAction(int modifier, char keyCode)
    {
        // With no component there is nothing to send keys to, so the character is dropped without
        // an error.
        if (component != null)
        {
            KeyInputAction action;
            action = new KeyInputAction(keyCode, modifier, component);
            actions.add(action);
        }
    }

    private boolean parseToken(String w, int modifier)
    {
        try
        {
            w = TextUtils.replace(
                    TextUtils.replace(w, "",
                            ""), "",
                    "");
            int idxInKeywords = -1;
            // The first space-separated word names the key and the optional second word is a
            // repeat count.
            String[] s = w.split(" ");
            // split drops trailing empty strings, so a token made only of spaces gives an empty
            // array; it is then treated as a single space key.
            if (s.length < 1)
            {
                if (w.startsWith(" "))
                {
                    s = new String[] { " " };
                }
                else
                {
                    return false;
                }
            }
            // A token starting with a space but followed by other text, such as " X", splits into
            // an empty first word and is rejected.
            if (s[0].equals(""))
            {
                return false;
            }
            String keyword = s[0].toUpperCase();
            String fctArgs = "";
            // Arguments follow the first comma; fctArgs keeps the comma itself, so the first split
            // piece below holds the text before the first separator.
            int commaIdx = keyword.indexOf(',');
            if (commaIdx >= 0)
            {
                fctArgs = keyword.substring(commaIdx, keyword.length());
                keyword = keyword.substring(0, commaIdx);
            }
            InputAction action = null;
            boolean allowsRepeat = true;
            if ((idxInKeywords = Arrays.binarySearch(keywords, keyword)) >= 0)
            {
                // Keywords with either of these two prefixes become pointer actions, with the type
                // chosen from the prefix or the suffix; every other keyword becomes a key action.
                if (keyword.startsWith(lookupStrings[0]) //
                        || keyword.startsWith(lookupStrings[1]))
                {
                    int x = 0;
                    int y = 0;
                    int type = 0;
                    if (keyword.startsWith(lookupStrings[1]))
                    {
                        type = 4;
                    }
                    else if (keyword.endsWith(""))
                    {
                        type = 3;
                    }
                    else if (keyword.endsWith(""))
                    {
                        type = 1;
                    }
                    else if (keyword.endsWith(""))
                    {
                        type = 2;
                    }
                    if (!fctArgs.equals(""))
                    {
                        String[] coords = fctArgs.split("");
                        // Three pieces give x and y, two give only x, and a non-numeric piece
                        // rejects the whole token; otherwise the coordinates stay 0.
                        if (coords.length == 3)
                        {
                            try
                            {
                                x = Integer.parseInt(coords[1]);
                                y = Integer.parseInt(coords[2]);
                            }
                            catch (NumberFormatException nfe)
                            {
                                return false;
                            }
                        }
                        else if (coords.length == 2)
                        {
                            try
                            {
                                x = Integer.parseInt(coords[1]);
                            }
                            catch (NumberFormatException nfe)
                            {
                                return false;
                            }
                        }
                    }
                    action = new PointerInputAction(component, keywordCodes[idxInKeywords], type, x,
                            y);
                }
                else if (!fctArgs.equals(""))
                {
                    // Only pointer keywords accept comma arguments, so arguments on any other
                    // keyword reject the token.
                    return false;
                }
                else
                {
                    action = new KeyInputAction(keywordCodes[idxInKeywords], modifier,
                            component);
                }
            }
            else
            {
                // An unknown word sends only its first character, and a longer unknown word
                // ignores any repeat count.
                action = new KeyInputAction(s[0].charAt(0), modifier, component);
                allowsRepeat = s[0].length() > 1 ? false : true;
            }
            int count = 1;
            if (s.length > 1 && allowsRepeat)
            {
                try
                {
                    // A non-numeric count leaves count at 1, and zero or negative counts are
                    // raised to 1 by the following max; for example "{TAB 3}" adds the same action
                    // three times.
                    count = Integer.parseInt(s[1]);
                }
                catch (NumberFormatException nfe)
                {
                }
                count = Math.max(1, count);
            }
            if (action != null)
            {
                for (int idx = 0; idx < count; idx++)
                {
                    actions.add(action);
                }
            }
        }
        catch (StringIndexOutOfBoundsException si)
        {
            // Any out-of-range character index while slicing the token rejects it instead of
            // propagating.
            return false;
        }
        return true;
    }

    private static char[] toXorChars(String text)
    {
        char[] c = text.toCharArray();
        if (c.length < 2) c[0] ^= 81;
        return c;
    }

    private static String decodeXor(char[] chars)
    {
        for (int i = 0, m = chars.length; i < m; i++)
        {
            // Each character is XORed with a key that cycles through five values by position, and
            // the result is interned.
            chars[i] ^= (i % 5 == 0) ? 52 : (i % 5 == 1) ? 47
                    : (i % 5 == 2) ? 82 : (i % 5 == 3) ? 15 : 81;
        }
        return new String(chars).intern();
    }
}
