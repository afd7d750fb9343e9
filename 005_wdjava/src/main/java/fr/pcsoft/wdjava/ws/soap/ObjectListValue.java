/*
 * Builds a list of children of one kind from a received value, with createChild supplied by each
 * subclass. isCompatible first drops the current children and then fills a new list. Because the
 * constructor passes a capacity of 0, release inherited from CompositeValue removes every child.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.util.ArrayList;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public abstract class ObjectListValue extends CompositeValue implements KvmSerializable, Cloneable
{
	private static final String unsupportedMessage = charsToString(stringToChars(""));
	
	public ObjectListValue()
	{
		super(0);
	}
	
	/**
	 * Clears each child, empties the list and sets it to null, so isCompatible must create a new
	 * list before adding anything.
	 */
	private void clearChildren()
	{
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
		return PropertyInfo.OBJECT_CLASS;
	}
	
	/**
	 * Must return a fresh child each call, since every accepted property is stored as its own
	 * child.
	 */
	protected abstract Entity createChild();

	@SuppressWarnings("unchecked")
	@Override
	public boolean isCompatible(Object obj)
	{
		clearChildren();
		if (obj instanceof CompositeValue)
		{
			return super.isCompatible(obj);
		}
		if (obj instanceof KvmSerializable)
		{
			Entity child;
			KvmSerializable ks=(KvmSerializable)obj;
			if (children==null)
				children = new ArrayList<Entity>();
			child=createChild();
			// The whole received object is first offered to a single child. Only if that child
			// rejects it is each property offered to its own new child, and rejected properties
			// are dropped. The method reports true even if no child was added.
			if (!child.isCompatible(obj))
			{
				int count=ks.getPropertyCount();
				for (int i=0;i<count;i++)
				{
					child=createChild();
					if (child.isCompatible(ks.getProperty(i)))
					{
						children.add(child);
					}
				}
			}else
			{
				children.add(child);
			}
			return true;
		}
		DebugLog.log(unsupportedMessage);
		
		return false;
	}
	
	
	/**
	 * A one-character input has that character XORed with 0x6d before charsToString runs.
	 */
	private static char[] stringToChars(String s)
	{
		char[] chars=s.toCharArray();
		if (chars.length == 1)
		{
			chars[0]^=0x6d;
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
				case 0:chars[i]^=0x7c;break;
				case 1:chars[i]^=0x2a;break;
				case 2:chars[i]^=0x7d;break;
				case 3:chars[i]^=0x04;break;
				default: chars[i]^=0x6d;break;
			}
		}
		return new String(chars).intern();
	}
}
