/*
 * Keeps an ordered list of messages created through createMessage. The list is allocated on the
 * first add and dropped again by reset. getFirstMessage gives the earliest message, and
 * findMessage returns the first one whose name equals the argument exactly.
 */
package fr.pcsoft.wdjava.ws.model;

import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.LinkedList;

public class Messages extends ServiceNode {

	private LinkedList<Message>	messages	= null;

	public Messages(QualifiedName owner) {
		super(owner);
	}

	@Override
	public void reset() {
		super.reset();
		if (messages != null) {
			for (Message msg : messages) {
				msg.reset();
			}
			messages.clear();
			messages = null;
		}
	}

	final Message createMessage(String name) {
		Message msg = new Message(name);
		addMessage(msg);

		return msg;
	}

	public final Message getFirstMessage() {
		return (messages != null && messages.size() > 0) ? messages.get(0) : null;
	}

	public final Message findMessage(String name) {
		if (messages != null && messages.size() > 0) {
			for (Message msg : messages) {
				if (msg.getName().equals(name))
					return msg;
			}
		}
		return null;
	}

	private final void addMessage(Message msg) {
		if (messages == null)
			messages = new LinkedList<Message>();

		messages.add(msg);
	}
}
