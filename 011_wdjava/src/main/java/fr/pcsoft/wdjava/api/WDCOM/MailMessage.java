/*
 * Builds a MIME mail message whose extra headers are filled from the static settings in WDAPIEmail
 * each time JavaMail refreshes the headers. The two constructor flags decide whether the
 * message-id and reference settings are copied. All header names and fixed values come from a
 * string table that is built once when the class loads.
 */
package fr.pcsoft.wdjava.api.WDCOM;

import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;

class MailMessage extends MimeMessage
{
	/**
	 * Set once by the constructor; lets the message-id setting be copied into a header, but only
	 * if that setting is not blank.
	 */
	private final boolean useMessageId;
	/**
	 * Set once by the constructor; lets the reference setting be copied into a header under the
	 * same non-blank rule.
	 */
	private final boolean useReference;
	private final static String strings[];
	static {
		String[] encoded = new String[] {
			"", "", "", "", "", "", "",
			"", "", "", "", "", "", ""};
		// Built once at class load and read only by position in updateHeaders.
		strings=new String[encoded.length];
		int i;
		for(i=0;i<encoded.length;i++)
			strings[i]=unmask(toMaskedChars(encoded[i]));
	}

	// First step of decoding an obfuscated string constant
	private static char[] toMaskedChars(String s) {
		char[] res = s.toCharArray();
		// Only a one-character string gets this extra XOR; longer and empty strings are passed on
		// unchanged.
		if(res.length<2 && res.length > 0)
			res[0]^=0x5D;
		return res;
	}

	// Second step: XOR each character with a rotating five-byte key
	private static String unmask(char[] cle) {
		char arrayOfChar[] = cle;
		int j = cle.length;
		for (int i = 0; j > i; i++) {
			char c = arrayOfChar[i];
			int k = Integer.MAX_VALUE;
			switch (i % 5) {
			case 0:
				k = 101;break; 
			case 1:
				k = 94;break; 
			case 2:
				k = 4;break; 
			case 3:
				k = 80;break; 
			default:
				k = 93;break;
			}
			arrayOfChar[i] = (char) (c ^ k);
		}
		return new String(arrayOfChar).intern();
	}  
	
	MailMessage(Session session,boolean bUseMessageId,boolean bUseReference) {
		super(session);
		useMessageId=bUseMessageId;
		useReference=bUseReference;
	}

	/**
	 * Runs after JavaMail's own header update, so the headers set here replace any same-named
	 * headers it set.
	 */
	protected void updateHeaders()	throws MessagingException
	{
		super.updateHeaders();
		if ( WDAPIEmail.ConfirmationLecture.getBoolean()) {
			setHeader(strings[9], WDAPIEmail.Expediteur.getString());
		}
		if ( useMessageId && !WDAPIEmail.MessageID.getString().trim().equals("")) {
			setHeader(strings[6],  WDAPIEmail.MessageID.getString());
		}
		if ( useReference && !WDAPIEmail.Reference.getString().trim().equals("")) {
			setHeader(strings[13],  WDAPIEmail.Reference.getString());
		}
		if (! WDAPIEmail.Categorie.getString().trim().equals("")) {
			setHeader(strings[2], WDAPIEmail.Categorie.getString());
		}
		if ( WDAPIEmail.AccuseReception.getBoolean())
			setHeader(strings[1], WDAPIEmail.Expediteur.getString());
		// Codes 1, 2 and 3 each write a different value into the same header; any other code adds
		// nothing.
		switch ( WDAPIEmail.Confidentialite.getInt()) {
		case 1:
			setHeader(strings[0], strings[10]);
			break;
		case 2:
			setHeader(strings[0], strings[7]);
			break;
		case 3:
			setHeader(strings[0], strings[4]);
		}
		// Codes 0 and 200 blank one header and give two others the same value; other priorities
		// leave all three untouched.
		switch ( WDAPIEmail.Priorite.getInt()) {
		case 0:
			setHeader(strings[8], "");
			setHeader(strings[11], strings[5]);
			setHeader(strings[12], strings[5]);
			break;
		case 200:
			setHeader(strings[8], "");
			setHeader(strings[11], strings[3]);
			setHeader(strings[12], strings[3]);
		}
	}
}
