/*
 * Base record for the framework's context data: an entry-point id, an optional ListItem owner, a
 * label, error info, a callback and lazily created lists of procedures and runnables. Subclasses
 * replace the owner with another link, such as a project element, a component or a procedure
 * collection, and override getProjet and clear. clear drops every reference, but it leaves id,
 * libelle and ready unchanged. toString joins id, owner name and label with a separator that is
 * computed once when the class loads.
 */
package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.application.ElementProjet;
import fr.pcsoft.wdjava.core.application.WDProcedureInterne;
import fr.pcsoft.wdjava.core.erreur.InfoErreur;
import fr.pcsoft.wdjava.core.support.ToastManager;
import fr.pcsoft.wdjava.ui.ListItem;

import java.util.LinkedList;
import java.util.List;

/**
 * Classe pour une gestion interne au Framework du stockage de données de context.
 */
public class WDContexteEntry
{
    /**
     * These four fields are package-private, so the entry classes in this package can read them
     * directly.
     */
    int				  id;
    ListItem       owner;
    String            	libelle		= null;

    InfoErreur           	erreur		= null;
    private List <WDProcedureInterne>	procedures		= null;
    private LinkedList <Runnable> runnables = null;
    private boolean 					ready;
    private WDCallback 					callback=null;

    public WDContexteEntry( int pIdEntryPoint, ListItem pOwner )
    {
        id = pIdEntryPoint;
        owner = pOwner;
        // Snapshot taken at construction; nothing shown here updates it later.
        ready = ToastManager.isShown();
    }
    
    public final int getId()
    {
    	return id;
    }

    public final void setId( int pId )
    {
        id = pId;
    }

    public void clear()
    {
    	owner = null;

        erreur = null;
        // Both lists are set back to null rather than kept empty, so the next addRunnable builds a
        // new list.
        if(runnables!=null)
        {
            runnables.clear();
            runnables = null;
        }
        if(procedures!=null)
        {
        	procedures.clear();
        	procedures = null;
        }
        callback = null;
    }

    /**
     * Retourne l'élément de projet associé au context courant.
     */
    public ElementProjet getProjet()
    {
        // With no owner this is null, which is why entries that have no owner override it.
        return owner!=null?owner.getElementProjet():null;
    }
    
    /**
     * Retourne une référence à l'objet associé au context courant.
     */
    public ListItem getOwner()
    {
        return owner;
    }

    @Override
    public String toString()
    {
        // The label defaults to null and prints as "null": id 3 with an owner named X becomes 3,
        // separator, X, separator, null.
        return id + _gstrSeparator + (owner!=null?owner.getName():"") + _gstrSeparator + libelle;
    }
    
    private final static String _gstrSeparator = decode(toXorChars(""));
    
    private static char [] toXorChars ( String value )
    {
        char []carr = value.toCharArray();
        if(carr.length<2)
        carr[0]=(char)(carr[0]^0xc);
        return carr;
    }

    private static String decode(char [] text)
    {
        char []xorchars = text;
        int []xor = { 0x004a, 0x001d, 0x0053, 0x004f, 0x000c };
        int m = 0;
        // XORs each character in place against a five-entry key, with m cycling 0 to 4, and
        // returns the interned result.
        for( int i = 0 , n = xorchars.length ; i < n ; i++ )
        {
            xorchars[i] = (char)((int)xorchars[i] ^ xor[m]);
            m = (m + 1) % 5;
        }
        return new String(xorchars).intern();
    }

	/**
	 * Appended to the end of a LinkedList, so the order of addition is kept.
	 */
	public final void addRunnable(Runnable pRun)
	{
		if(runnables==null)
			runnables = new LinkedList<Runnable>();
		runnables.add(pRun);
	}

	/**
	 * The callback stays in place until clear sets it to null.
	 */
	public final void setCallback(WDCallback pCallback)
	{
		callback = pCallback;
	}
	
	public final WDCallback getCallback()
	{
		return callback;
	}
}
