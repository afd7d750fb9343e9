/*
 * Models a WSDL message as an ordered list of parts, created lazily by createPart and searched by
 * namespace; clear releases every part and drops the list.
 */
package fr.pcsoft.wdjava.framework.ws.description;

import fr.pcsoft.wdjava.framework.xml.QualifiedName;

import java.util.LinkedList;

public class Message extends XmlNode {
	
	private LinkedList<MessagePart> parts=null;
	
	public Message(QualifiedName name){
		super(name);		
	}
	
	public void clear(){
		super.clear();
		if(parts!=null){
			for(MessagePart part : parts){
				part.clear();
			}
			parts.clear();
			parts=null;
		}
	}
	
	final MessagePart createPart(String msgNs){
		MessagePart part=new MessagePart(msgNs);
		addPart(part);
		return part;
	}
	
	/**
	 * 
	 * @return la première partie du message
	 */
	public final MessagePart getFirstPart(){
		return parts!=null && parts.size()>0 ? (MessagePart)parts.get(0) : null;
	}
		
	/**
	 * Scans the parts in creation order and returns the first whose namespace equals the argument,
	 * or null when there are no parts or no match.
	 */
	public final MessagePart findPart(String namespace){
		if(parts!=null && parts.size()>0){
			for(MessagePart part : parts){
				if(part.getNamespace().equals(namespace)){
					return part;
				}
			}
		}
		return null;
	}
	
	private final void addPart(MessagePart part){
		if(parts==null){
			parts=new LinkedList<MessagePart>();
		}
		parts.add(part);
	}
	
}
