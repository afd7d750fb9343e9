/*
 * Models a structured SOAP element as an ordered list of child entities, where each child's
 * getValue() serves as its element name. It implements ksoap2's KvmSerializable so the serializer
 * reads children through getPropertyCount, getPropertyInfo and getProperty. isCompatible walks a
 * received KvmSerializable and routes each property into the child of the same name, appending
 * copies when a name repeats more often than the template. setObject pushes a WDObjet, or each
 * element of a collection, into a single-child template. release trims the list back to its
 * initial capacity so the template can be reused.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.collection.IndexedCollection;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.types.WDChaine;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class CompositeValue extends AbstractEntity implements KvmSerializable, Cloneable
{
	private static final Class elementClass = CompositeValue.class;
	protected ArrayList<Entity>	children = null;
	protected String		namespace = null;
	/**
	 * The number of children kept by release; children beyond this index are dropped there.
	 */
	private int capacity = 0;
	
	/**
	 * Messages logged through DebugLog: index 0 by getChild and setChild on a bad index, 1 by
	 * isCompatible on an unsupported input, and 2 by the add methods.
	 */
	private static final String[] errorMessages=new String[]{
		charsToString(stringToChars("")),
		charsToString(stringToChars("")),
		charsToString(stringToChars(""))
	};
	
	/**
	 * A capacity of 0 leaves the list at the ArrayList default size; any other value presizes it.
	 * The same number later bounds release.
	 */
	public CompositeValue(int capacity)
	{
		super();
		if (capacity == 0) 
		{
			children=new ArrayList<Entity>();
		}else{
			children=new ArrayList<Entity>(capacity);
		}
		this.capacity = capacity;
	}
	
	
	@Override
	public void clear()
	{
		super.clear();
		if (children!=null)
		{
			for (Entity v : children)
				v.clear();
			children.clear();
			children=null;
		}
	}
	
	@Override
	public Class getType()
	{
		return elementClass;
	}
	
	@Override
	public boolean isReadOnly()
	{
		return false;
	}
	
	public void setNamespace(String ns)
	{
		namespace=ns;
	}
	
	public final String getName()
	{
		return namespace;
	}

	@Override
	public WDObjet getObject()
	{
		// A single child yields that child's object; any other count, including zero, yields a new
		// empty-constructed WDChaine.
		if (children.size()==1)
			return children.get(0).getObject();
		return new WDChaine();
	}
	
	@Override
	public void setObject(WDObjet o)
	{
		// checkType returns non-null here only when o can be viewed as an IndexedCollection, which
		// selects the collection branch.
		IndexedCollection valeurs= (IndexedCollection) o.checkType(IndexedCollection.class);
		if (valeurs!=null)
		{
			if (getPropertyCount()==1)
			{
				if (valeurs.getCount()>0)
				{
					Entity valeur=getChild(0);
					valeur.setObject(valeurs.getElement(0));
					// A read-only child, as every ScalarValue is, is repeated once per extra
					// element, each time by copying the latest child. For example, three elements
					// give three children.
					if (valeur!=null && valeur.isReadOnly())
					{
						for (int i=1;i<valeurs.getCount();i++)
						{
							valeur=valeur.copy();
							valeur.setObject(valeurs.getElement(i));
							addChild(valeur);
						}
					}
				}
			}
		}else
		{
			if (getPropertyCount()==1)
			{
				Entity valeur=getChild(0);
				if (valeur!=null && valeur.isReadOnly())
				{
					valeur.setObject(o);
				}
			}			
		}
	}
	
	
	@Override
	public Object getData()
	{
		return this;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public boolean isCompatible(Object obj)
	{
		if (obj instanceof CompositeValue)
		{
			// The other value's list object itself is taken over, so both instances then share the
			// same children.
			children=((CompositeValue)obj).children;
			return true;
		}
		if (obj instanceof KvmSerializable)
		{
			boolean[] unused=null;
			KvmSerializable ks=(KvmSerializable)obj;
			// Marks the template children already filled by a property, indexed like children. Its
			// length is fixed before the loop, so copies appended later are never counted as free.
			unused=new boolean[this.children.size()];
			PropertyInfo pi=new PropertyInfo();
			Entity child;
			int count=ks.getPropertyCount();
			int index,search;
			for (int i=0;i<count;i++)
			{
				ks.getPropertyInfo(i,null,pi);
				child=null;
				index=indexOf(pi.getName(),0);
				if (index>=0)
				{
					// Take the first child of that name not filled yet, otherwise append a copy of the first one
					search=index;
					// Example: with children named a, b, a and three incoming a properties, the
					// first fills 0, the second fills 2, and the third finds none free. search
					// ends at -1, index still holds 0, and a released copy of child 0 is appended.
					while(search>=0)
					{
						if (search<unused.length && !unused[search])
						{
							index=search;
							break;
						}
						search=indexOf(pi.getName(),search+1);
					}
					if (search>=0)
					{
						child=getChild(search);
						if (search<unused.length)
							unused[search]=true;
					}else
					{
						child=getChild(index).copy();
						child.release();
						addChild(child);
					}
				}
				if (child!=null)
				{
					child.isCompatible(ks.getProperty(i));
				}else
				{
					// A property whose name matches no child is skipped, unless it is the only
					// property. In that case its value is matched against this element directly,
					// which unwraps a one-property wrapper.
					if (count==1)
						return isCompatible(ks.getProperty(0));
				}
			}
			return true;
		}
		if (obj instanceof Vector)
		{
			Vector v=(Vector)obj;
			// Only the first element of a Vector is used; an empty Vector is rejected.
			if (!v.isEmpty())
				return isCompatible(v.get(0));
			return false;
		}
		DebugLog.log(errorMessages[1]);
		
		return false;
	}
	
	@Override
	public boolean isEmpty()
	{
		// True only when there is at least one child and every child reports empty; a null or
		// empty list counts as not empty.
		if (children!=null && !children.isEmpty())
		{
			int count=children.size();
			for (int i=0;i<count;i++)
			{
				if (!children.get(i).isEmpty())
					return false;
			}
			return true;
		}
		return false;
	}

	@Override
	public void release()
	{
		if (children!=null)
		{
			int index=0;
			Iterator<Entity> it=children.iterator();
			while(it.hasNext())
			{
				Entity v=it.next();
				// Example: with capacity 2 and five children, the first two are released and kept,
				// and the other three are removed. With capacity 0 the list is emptied.
				if (index < capacity)
				{
					v.release();
				}else
				{
					it.remove();
				}
				index++;
			}
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object clone() throws CloneNotSupportedException
	{
		CompositeValue c=(CompositeValue) super.clone();
		if (children!=null)
		{
			// The list clone shares the same entries at first, so each slot is then replaced by
			// that child's copy().
			c.children=(ArrayList<Entity>) children.clone();
			int size=children.size();
			for (int i=0;i<size;i++)
			{
				c.children.set(i, children.get(i).copy());
			}
		}
		return c;
	}

	
	public void addChild(Entity v)
	{
		DebugLog.logMessage(!v.getValue().equals(""),errorMessages[2]);
		children.add(v);
	}
	
	
	public void insertChild(Entity v,int index)
	{
		DebugLog.logMessage(!v.getValue().equals(""),errorMessages[2]);
		// The index is clamped into 0..size: -3 inserts at the front and 10 on a list of size 4
		// appends.
		index=Math.max(0,Math.min(index,children.size()));
		children.add(index,v);
	}
	
	
	public Entity findChild(String sName)
	{
		Entity child;
		int index=indexOf(sName,0);
		if (index>=0)
		{
			child=getChild(index);
		}else
		{
			child=null;
			if (!children.isEmpty())
			{
				Entity first=children.get(0);
				if (first instanceof CompositeValue)
				{
					// When the name is not found at this level, only the first child is searched,
					// and only if it is itself composite; other children are not descended into.
					return ((CompositeValue)first).findChild(sName);
				}
			}
		}
		return child;
	}
	
	public int countChildren(String sName)
	{
		int count=0;
		int index=indexOf(sName,0);
		while(index>=0)
		{
			count++;
			index=indexOf(sName,index+1);
		}
		return count;
	}
	
	public int indexOf(String name,int depart)
	{
		Entity child;
		int count=children.size();
		int idx;
		for (idx=depart;idx<count;idx++)
		{
			child=children.get(idx);
			if (child.getValue().equals(name))
				return idx;
		}
		return -1;
	}
	
	public void removeChildren(String sName)
	{
		int idx=children.size()-1;
		Entity v;
		// Walking backwards keeps the indices not yet visited valid when an entry is removed.
		while(idx>=0)
		{
			v=children.get(idx);
			if (v.getValue().equals(sName))
			{
				children.remove(idx);
			}
			idx--;
		}
	}
	
	public Entity getChild(int index)
	{
		if (children==null || index<0 || index>=children.size())
		{
			DebugLog.log(errorMessages[0]);
			return null;
		}
		return children.get(index);
	}

	public void setChild(Entity child,int index)
	{
		if (children==null || index<0 || index>=children.size())			
		{
			DebugLog.log(errorMessages[0]);
			return;
		}
		// A replacement with an empty name takes the name of the child it replaces.
		if (child.getValue().equals(""))
			child.setValue(children.get(index).getValue());
		children.set(index, child);
	}
	
	// Implémentation de l'interface KvmSerializable
	public Object getProperty(int index)
	{
		return (children!=null)?children.get(index).getData():null;
	}

	public int getPropertyCount()
	{
		return children!=null?children.size():0;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo pi)	
	{
		if (children!=null && index>=0 && index<children.size())
		{
			Entity element=children.get(index);
			pi.name=element.getValue();
			pi.type=element.getType();
			if (namespace!=null)
				pi.namespace=namespace;
			
			// Empty children are flagged transient and the others have the bit cleared. Clearing
			// matters when one PropertyInfo is reused across indices, as isCompatible does.
			if (element.isEmpty())
			{
				pi.flags|=PropertyInfo.TRANSIENT;
			}else
			{
				pi.flags&= ~PropertyInfo.TRANSIENT;
			}
		}
	}

	@Override
	public void setProperty(int index, Object v)
	{
		if (children!=null && index>=0 && index<children.size())
			children.set(index, (Entity)v);
	}

	

	
	
	/**
	 * A one-character input has that character XORed with 0x2a before charsToString runs; longer
	 * inputs pass unchanged.
	 */
	private static char[] stringToChars(String s)
	{
		char[] chars=s.toCharArray();
		if (chars.length == 1)
		{
			chars[0]^=0x2a;
		}
		return chars;
	}
	
	private static String charsToString(char[]  chars)
	{
		// Each character is XORed with a key chosen by its position modulo 5, and the result is
		// interned.
		for (int i=0,imax=chars.length;i<imax;i++)
		{
			switch(i%5)
			{
				case 0:chars[i]^=0x59;break;
				case 1:chars[i]^=0x36;break;
				case 2:chars[i]^=0x20;break;
				case 3:chars[i]^=0x48;break;
				default: chars[i]^=0x2a;break;
			}
		}
		return new String(chars).intern();
	}
}
