/*
 * Builds a MIME message whose extra headers are filled from the shared WDAPIEmail settings each
 * time JavaMail calls updateHeaders. The constructor fixes only whether the message-ID and
 * reference headers may be added. Every other header depends on the WDAPIEmail values present at
 * the moment headers are updated. Header names and some fixed header values come from
 * lookupStrings, which is built once at class load by passing each entry through xorStringToChars
 * and then xorCharsToString.
 */
package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.framework.WDObjet;

import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;

final class SendableMimeMessage extends MimeMessage {
    /**
     * Set once in the constructor; when false, updateHeaders skips this header even if
     * WDAPIEmail.MessageID holds a non-blank value.
     */
    private final boolean	addMessageId;
    private final boolean	addReference;

   /**
    * Built once at class initialisation, and updateHeaders addresses entries only by index, so
    * reordering entries changes which header name or value gets written.
    */
   static private String[] lookupStrings = {
                                             xorCharsToString(xorStringToChars("")),//$NON-NLS-1$
                                             xorCharsToString(xorStringToChars("")),//$NON-NLS-1$
                                             xorCharsToString(xorStringToChars("")),//$NON-NLS-1$
                                             xorCharsToString(xorStringToChars("")),//$NON-NLS-1$
                                             xorCharsToString(xorStringToChars("")),//$NON-NLS-1$
                                             xorCharsToString(xorStringToChars("")),//$NON-NLS-1$
                                             xorCharsToString(xorStringToChars("")),//$NON-NLS-1$
                                             xorCharsToString(xorStringToChars("")),//$NON-NLS-1$
                                             xorCharsToString(xorStringToChars("")),//$NON-NLS-1$
                                             xorCharsToString(xorStringToChars("")),//$NON-NLS-1$
                                             xorCharsToString(xorStringToChars("")),//$NON-NLS-1$
                                             xorCharsToString(xorStringToChars("")),//$NON-NLS-1$
                                             xorCharsToString(xorStringToChars("")),//$NON-NLS-1$
                                             xorCharsToString(xorStringToChars("")),//$NON-NLS-1$
                                            };

    SendableMimeMessage( Session session, boolean addMsgID, boolean addRef ) {
        super( session );
        addMessageId = addMsgID;
        addReference = addRef;
    }

    /** {@inheritDoc} */
    @Override
    protected void updateHeaders() throws MessagingException {
    	// Read once before any header is written, so both switch statements take the same
    	// fall-through path for the whole call.
    	int flag = WDAPISocket.flowFlag;

        // Superclass headers are written first, so each setHeader call below replaces any value
        // already stored under the same name.
        super.updateHeaders();
        if( WDAPIEmail.ConfirmationLecture.getBoolean() ) {
            setHeader( lookupStrings[1],
            		WDAPIEmail.Expediteur.getString()) ;
        }

        // Only non-blank values are written: a MessageID made only of spaces trims to empty and
        // adds no header.
        if( addMessageId && ( ! WDAPIEmail.MessageID.getString().trim().equals("") ) ) {//$NON-NLS-1$
            setHeader( lookupStrings[8],
            		WDAPIEmail.MessageID.getString() );
        }

        if( addReference && ! WDAPIEmail.Reference.getString().trim().equals("") ) {//$NON-NLS-1$
            setHeader( lookupStrings[3],
            		WDAPIEmail.Reference.getString() );
        }

        if( ! WDAPIEmail.Categorie.getString().trim().equals("") ) {//$NON-NLS-1$
            setHeader( lookupStrings[4],
            		WDAPIEmail.Categorie.getString() );
        }

        if( WDAPIEmail.AccuseReception.getBoolean() ) {
            setHeader( lookupStrings[10],
            		WDAPIEmail.Expediteur.getString() );
        }

        // With flag zero, level 3 writes the lookupStrings[12] value, 2 writes lookupStrings[5]
        // and 1 writes lookupStrings[6]. With flag set, level 3 falls through to the end, and
        // since setHeader replaces, the header finally holds lookupStrings[6]. Any other level
        // writes nothing.
        switch( WDAPIEmail.Confidentialite.getInt() ) {
            case 3 :
                setHeader( lookupStrings[11],
                		lookupStrings[12]);
                if( flag == 0 ) {
                    break;
                }
                // The shared counter is bumped only on the fall-through path from level 3.
                WDObjet.flowCounter++;
                // falls through when the flow flag is set
            case 2 :
                setHeader( lookupStrings[11],
                		lookupStrings[5] );
                if( flag == 0 ) {
                    break;
                }
                // falls through when the flow flag is set
            case 1 :
                setHeader( lookupStrings[11],
                		lookupStrings[6] );
        }

        // Only priorities 200 and 0 set headers: 200 writes the lookupStrings[0] value into two
        // headers, while 0 writes lookupStrings[13]. With flag set, 200 falls through and ends
        // with the priority-0 values. Both cases set the lookupStrings[2] header to an empty
        // value.
        switch( WDAPIEmail.Priorite.getInt() ) {
            case 200 :
                setHeader( lookupStrings[2],
                		"" );
                setHeader( lookupStrings[9],
                		lookupStrings[0] );
                setHeader( lookupStrings[7],
                		lookupStrings[0] );
                if( flag == 0 ) {
                    break;
                }
                // falls through when the flow flag is set
            case 0 :
                setHeader( lookupStrings[2],
                		"" );
                setHeader( lookupStrings[9],
                		lookupStrings[13] );
                setHeader( lookupStrings[7],
                		lookupStrings[13]);
                break;
        }
    }
    
    
    // A single-character entry gets its first character flipped before decoding
    private static char[] xorStringToChars(String toXor) {
    	char[] ciphered = toXor.toCharArray();
    	// Only a one-character entry is flipped here, with key 0x18; longer entries go to
    	// xorCharsToString unchanged.
    	if(ciphered.length<2) {
			ciphered[0] = (char)(ciphered[0] ^ 0x18);
    	}
		return ciphered;
	}

    // Decodes each character with a key chosen by its position modulo 5
	private static String xorCharsToString(char[] ciphered) {
 	   // The array is changed in place, and the key repeats every five positions: index 0 uses
 	   // 'H', 4 uses octal 030, and index 5 starts again at 'H'.
 	   for (int i = 0, j= ciphered.length ; i < j; i++) {
 		   ciphered[i] = (char)(ciphered[i] ^(
 				   (i % 5) == 0 ? 'H'
 				   : (i % 5) == 1 ? 'A'
 				   : (i % 5) == 2 ? 'p'				   
 				   : (i % 5) == 3 ? '\r'				   
 				   : '\030')
 				   );
		}
 	   // Interning returns the pooled instance, so equal decoded strings share one object.
 	   return new String(ciphered).intern();
	}
}
