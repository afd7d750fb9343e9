/*
 * Describes one execution context: an integer code, an owning window, a label, an error record and
 * optional lists of internal procedures and queued Runnable tasks. The lists are created on first
 * use and dropped by reset, which also clears the owner and the error but keeps the code and the
 * label. toString joins the code, the owner's name and the label with a separator string.
 */
package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.application.WDProcedureInterne;
import fr.pcsoft.wdjava.core.erreur.ErrorInfo;
import fr.pcsoft.wdjava.ui.WDWindow;

import java.util.LinkedList;
import java.util.List;

public class Context
{

    /**
     * Defaults to 14, but the only constructor always overwrites it.
     */
    int	code		= 14;
    WDWindow owner		= null;
    String	label	= null;
    ErrorInfo error	= null;
    private List<WDProcedureInterne> procedures		= null;
    private LinkedList<Runnable> tasks		= null;

    private static final String separator = decode(toChars(""));

    public Context(int code, WDWindow owner)
    {
        super();
        this.code	= code;
        this.owner	= owner;
    }

    public final int getCode()
    {
        return code;
    }

    public final void setCode(int code)
    {
        this.code = code;
    }

    public void reset()
    {
        owner	= null;
        error	= null;
        if (tasks != null)
        {
            tasks.clear();
            tasks = null;
        }
        if (procedures != null)
        {
            procedures.clear();
            procedures = null;
        }
    }

    public WDWindow getOwner()
    {
        return owner;
    }

    @Override
    public String toString()
    {
        // A missing owner prints as empty text, while a null label prints as "null" through string
        // concatenation.
        return code + separator + (owner != null ? owner.getName() : "") + separator + label;
    }

    

    /**
     * Tasks are appended in call order to a list created on the first call; LinkedList also
     * accepts a null task.
     */
    final public void addTask(Runnable task){
        if(tasks==null)
            tasks = new LinkedList<Runnable>();
        
        tasks.add(task);
    }

    // Decoding of the obfuscated string constants
    private static char[] toChars(String s)
    {
        char[] chars = s.toCharArray();
        if (chars.length < 2)
        {
            chars[0] ^= 0x3d;
        }
        return chars;
    }

    private static String decode(char[] chars)
    {
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 98;
                    break;
                case 1:
                    key = 100;
                    break;
                case 2:
                    key = 52;
                    break;
                case 3:
                    key = 15;
                    break;
                default:
                    key = 61;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
