/*
 * Base for schema elements and types: a qualified name whose namespace is the owner node's text,
 * plus that owner node. Subclasses supply the type and the children, which matches() uses to look
 * through wrappers that have a single child.
 */
package fr.pcsoft.wdjava.framework.ws.schema;

import fr.pcsoft.wdjava.framework.xml.QualifiedName;

public abstract class ElementBase implements Releasable 
{
	protected QualifiedName qualifiedName = null;
	protected ElementNode owner = null;
	
	ElementBase(String name,ElementNode owner)
	{
		// A null name becomes empty, and owner must be non-null because its text forms the
		// namespace.
		name = (name==null)?"":name;
		qualifiedName = new QualifiedName(owner.getText(), name);
		this.owner = owner;
	}

    public void release()
    {
        qualifiedName = null;
        owner = null;
    }

	public boolean matches(Object o)
	{
	    // null or a non-ElementBase gives false, and equal qualified names give true. Otherwise an
	    // element with exactly one child matches when that child does, recursing through
	    // single-child wrappers; any other child count gives false.
	    boolean result = true;
	    
	    if (o!=null && (o instanceof ElementBase))
	    {
            if ((qualifiedName.equals(((ElementBase)o).getQualifiedName())) == false)
            {
                if (getChildCount()==1)
                {
                    result = getChild(0).matches(o);
                }
                else
                    result = false;
            }
	    }
	    else
	        result = false;

        return result;
    }

	public abstract TypeRef getType();
    
    public final QualifiedName getQualifiedName()
    {
    	return qualifiedName;
    }
    public final String getLocalName()
    {
    	return qualifiedName.getLocalName();
    }
    
    public final ElementNode getOwner()
    {
    	return owner;
    }
    
    public abstract int getChildCount();
    public abstract ElementDecl getChild(int offset);
}
