/*
 * Checks a CurseursStandard field's text when Swing's InputVerifier is asked whether focus may
 * leave it. Empty text passes unless the owner is required, in which case an error tooltip is
 * shown. Non-empty text is checked only when the owner's filter is a FilterContext, and accepted
 * text is rewritten into its filtered form.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.format.FilterContext;
import fr.pcsoft.wdjava.framework.ihm.tooltip.ToolTips;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import javax.swing.InputVerifier;
import javax.swing.JComponent;

/**
 * Le verifier utilisé dans les champs de saisie
 *
 */
class TextInputVerifier extends InputVerifier {
	/**
	 * Le composant proprietaire du verifier
	 */
	private final CurseursStandard owner;

	/**
	 * Constructeur
	 * @param curseurs Le composant proprietaire du verifier
	 */
	TextInputVerifier(CurseursStandard curseurs) {
		super();
		this.owner = curseurs;
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.InputVerifier#verify(javax.swing.JComponent)
	 */
	public boolean verify(JComponent input) {
		
		boolean correct=true;
		
		// The text comes from the owner's textField, not from the input argument.
		String contenuSaisi=owner.textField.getText();
				
		if ( contenuSaisi.equals("") ) { //$NON-NLS-1$
			correct=true;
			if ( owner.required ) {
				ToolTips.showError(owner, WDMSG.getFormattedMessageD(messageVide));
				correct=false;
			}
		}
		else {
			// Si une masque de saisie est défini
			if (owner.filter!=null && owner.filter instanceof FilterContext) {
				correct=((FilterContext) owner.filter).accepts(contenuSaisi);
				if ( correct ) {
					// The filtering flag is raised only while the filtered text is computed and
					// written back.
					owner.filtering=true;
					String texteFiltre=((FilterContext) owner.filter).filter(contenuSaisi,0,owner);
					// The owner's text is replaced only when filtering changed it.
					if (!contenuSaisi.equals(texteFiltre)) {
						CurseursStandard.updateText(owner, texteFiltre);
					}
					owner.filtering=false;
				}
				else {
					// Rejected text leaves correct false, so by default Swing keeps focus in the
					// field.
					ToolTips.showError(owner, ((FilterContext)owner.filter).getErrorMessage());
				}
			}
			
		}
		return correct;
	}	
	
	private static char[] toXorChars(String s){ 
		
		char[] chars= s.toCharArray(); 
		if (chars.length<=1) { 
			chars[0]^=0x4f; 
		} 
		return chars; 
	}
	
	private static String decodeString(char[] chars){
		int nb=chars.length; 
		for (int i=0;i<nb; i++) { 
			chars[i]=(char) (chars[i]^ (79+(i%5==0?-3:i%5==1?21:i%5==2?15:i%5==3?10:0))); 
		}
		return (new String(chars)).intern();
	} 	
	
	private static String messageVide=decodeString(toXorChars("")); //$NON-NLS-1$
}
