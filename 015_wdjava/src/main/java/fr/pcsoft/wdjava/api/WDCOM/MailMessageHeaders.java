/*
 * Extends a JavaMail MimeMessage so that each header rebuild adds extra headers taken from the
 * static settings in WDAPIEmail. The settings are read when headers are updated, not when the
 * message is built, so changes made before sending still apply. Two constructor flags decide
 * whether the message-ID and reference settings are used at all. Header names, and some fixed
 * header values, come from a static string table built once when the class loads.
 */
package fr.pcsoft.wdjava.api.WDCOM;

import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;

final class MailMessageHeaders extends MimeMessage
{
	/**
	 * When false, updateHeaders never writes the WDAPIEmail.Reference value, even if it is set.
	 */
	final boolean bMessageReference;
	/**
	 * When false, updateHeaders never writes the WDAPIEmail.MessageID value, even if it is set.
	 */
	final boolean bMessageID;
	private static final String[] headerStrings = {
		decodeChars(encodeChars("")),
		decodeChars(encodeChars("")),
		decodeChars(encodeChars("")),
		decodeChars(encodeChars("")),
		decodeChars(encodeChars("")),
		decodeChars(encodeChars("")),
		decodeChars(encodeChars("")),
		decodeChars(encodeChars("")),
		decodeChars(encodeChars("")),
		decodeChars(encodeChars("")),
		decodeChars(encodeChars("")),
		decodeChars(encodeChars("")),
		decodeChars(encodeChars("")),
		decodeChars(encodeChars("")),
	};
	
	MailMessageHeaders(Session session, boolean messageID, boolean messageReference)
	{
		super(session);
		bMessageID = messageID;
		bMessageReference = messageReference;
	}
	
	@Override
	protected void updateHeaders() throws MessagingException
	{
		// The parent's headers are set first, so any later setHeader with the same name replaces
		// the default value rather than being overwritten by it.
		super.updateHeaders();
		
		if(WDAPIEmail.ConfirmationLecture.getBoolean()) {
			setHeader(headerStrings[8], WDAPIEmail.Expediteur.getString());
		}
		
		// The trim is used only for the blank test; the value written is the untrimmed string.
		if(bMessageID && !WDAPIEmail.MessageID.getString().trim().equals("")) {
			setHeader(headerStrings[4], WDAPIEmail.MessageID.getString());
		}
		
		if(bMessageReference && !WDAPIEmail.Reference.getString().trim().equals("")) {
			setHeader(headerStrings[10], WDAPIEmail.Reference.getString());
		}
		
		
		if(!WDAPIEmail.Categorie.getString().trim().equals("")) {
			setHeader(headerStrings[9], WDAPIEmail.Categorie.getString());
		}
		
		if(WDAPIEmail.AccuseReception.getBoolean()) {
			setHeader(headerStrings[2], WDAPIEmail.Expediteur.getString());
		}
		
		// Only 1, 2 and 3 write the entry 13 header, each with a different table value; any other
		// number leaves it unset.
		switch(WDAPIEmail.Confidentialite.getInt()) {
		case 1:
			setHeader(headerStrings[13], headerStrings[11]);
			break;
		case 2:
			setHeader(headerStrings[13], headerStrings[5]);
			break;
		case 3:
			setHeader(headerStrings[13], headerStrings[3]);
			break;
		}
		
		// Only 0 and 200 change headers: both set entry 0 to an empty value and write one shared
		// table value to entries 6 and 12 (entry 7 for 0, entry 1 for 200); other values add
		// nothing.
		switch(WDAPIEmail.Priorite.getInt()) {
		case 0:
			setHeader(headerStrings[0], "");
			setHeader(headerStrings[6], headerStrings[7]);
			setHeader(headerStrings[12], headerStrings[7]);
			break;
		case 200:
			setHeader(headerStrings[0], "");
			setHeader(headerStrings[6], headerStrings[1]);
			setHeader(headerStrings[12], headerStrings[1]);
			break;
		}
	}

	/**
	 * Changes only single-character input, by XOR with 21; longer strings are passed through for
	 * decodeChars to transform.
	 */
	private static char[] encodeChars(String s)
	{
		final char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char)(chars[0] ^ 21);
		}
		return chars;
	}
	
	// Decodes an obfuscated string with a repeating five-key XOR
	private static String decodeChars(char[] chars)
	{
		// Works in place on the given array, and the key cycles by index, e.g. index 7 gives
		// 7%5=2, key 22. Interning makes equal results share one String instance.
		final int length = chars.length;

		for (int i = 0; i < length; i++) {
			chars[i] = (char)(chars[i] ^
					(i%5 == 0 ? 72 : (i%5 == 1 ? 43 : (i%5 == 2 ? 22 : (i%5 == 3 ? 42 : 21)))));
		}

		return (new String(chars).intern());
	}
}
