package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.ui.format.InputMask;
import fr.pcsoft.wdjava.ui.infobulle.ToolTipUtil;

import javax.swing.InputVerifier;
import javax.swing.JComponent;

/**
 * Classe permettant la vérification du contenu du champ de saisie avant
 * le passage vers le champ suivant. Un message d'erreur est affiché en bulle
 * si la saisie n'est pas valide.
 */
class SaisieInputVerifier extends InputVerifier {

	private static final char[] xstr3 = toXorChars("");
	private static final String str3 = xorDecode(xstr3);

	/**
     * Champ de saisie associé.
     */
	final ChampSaisieBase owner;

	/**
	 * @param champ le champ de saisie associé
	 */
	SaisieInputVerifier(final ChampSaisieBase champ) {
		owner = champ;
	}

	@Override
	public boolean verify(final JComponent jc) {
	    final String s = owner.compSaisie.getText();

	    if (s.equals("")) {
	        if (owner.saisieObligatoire) {
	            // champ vide alors que la saisie est obligatoire : on affiche
	            // un message en bulle et le focus reste sur le champ.
	            ToolTipUtil.afficherInfobulle(owner, ErrorMessages.getMessage(str3));
	            return false;
	        }
	        return true;
	    }

	    if (owner.formateur != null && owner.formateur instanceof InputMask) {
	        final boolean b_hasCharAutorise = ((InputMask) owner.formateur)
	                .matchesPattern(s) && ((InputMask) owner.formateur).matchesReject(s);
	        if (b_hasCharAutorise) {
	            owner.remplacementTotal = true;
	            final String s_newValue = ((InputMask) owner.formateur)
	                    .formatText(s, 0, owner);
	            if (!s.equals(s_newValue)) {
	                owner.affecterTexte(s_newValue);
	            }
	            owner.remplacementTotal = false;
	        } else {
	            // affiche un message d'erreur en bulle
	        	ToolTipUtil.afficherInfobulle( owner, ((InputMask) owner.formateur).getErrorMessage() );
	        }
	        return b_hasCharAutorise;
	    }

	    return true;
	}
	
	private static char[] toXorChars(final String src) {
		final char[] cs = src.toCharArray();
		if (cs.length < 2 && cs.length > 0) {
		    cs[0] ^= 122;		
		}
		return cs;
	}
	
	private static String xorDecode(final char[] cs) {
		for (int i = 0, ct = cs.length; i < ct; i++) {
			cs[i] ^= ((i%5==0) ? 0x03 : (i%5==1) ? 0x7b :(i%5==2) ? 0x7b : (i%5==3) ? 0x4e : 0x7a);
		}
		return new String(cs).intern();
	}
}
