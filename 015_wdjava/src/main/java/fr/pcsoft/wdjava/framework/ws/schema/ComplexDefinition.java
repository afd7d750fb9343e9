/*
 * Holds a qualified name, element declarations collected through handle(), and name mappings added
 * directly or through createMapping. Both lists are created on first use, so getElements and
 * getMappings return null rather than an empty iterator until something is added. ArrayType uses
 * that null mapping iterator to choose between its two ways of finding an item type. release()
 * releases every element and every mapping before dropping the lists.
 */
package fr.pcsoft.wdjava.framework.ws.schema;

import fr.pcsoft.wdjava.framework.xml.QualifiedName;

import java.util.Iterator;
import java.util.LinkedList;

public class ComplexDefinition implements Releasable, NodeVisitor
{
	private QualifiedName qualifiedName = null;
	private LinkedList<ElementDecl> elements = null;
	private LinkedList<NameMapping> mappings = null;

	public void release()
	{
		qualifiedName = null;

		if ( null != elements )
        {
            for ( ElementDecl e : elements )
            {
                e.release();
            }
            elements.clear();
            elements = null;
        }

        if ( null != mappings )
        {
            for ( NameMapping n : mappings )
            {
            	n.release();
            }
            mappings.clear();
            mappings = null;
        }
	}

    public final void setQualifiedName( QualifiedName name )
    {
    	qualifiedName = name;
    }

    public final QualifiedName getQualifiedName()
    {
        return qualifiedName;
    }

    public void addMapping( NameMapping mapping )
    {
        if ( null == mappings )
        {
            mappings = new LinkedList<NameMapping>();
        }

		mappings.add( mapping );
    }

    public final Iterator<NameMapping> getMappings()
    {
        // null means no mapping was ever added; callers must check before iterating.
        return null != mappings ? mappings.iterator() : null;
    }

    public final NameMapping createMapping()
    {
        // The new mapping is registered before it is returned, so a caller can fill it afterwards.
        NameMapping mapping = new NameMapping();
        this.addMapping( mapping );
        return mapping;
    }

    public void handle( ElementDecl e )
    {
        if ( null == elements )
        {
            elements = new LinkedList<ElementDecl>();
        }

		elements.add( e );
    }

    public final Iterator<ElementDecl> getElements()
    {
        return null != elements ? elements.iterator() : null;
    }
}
