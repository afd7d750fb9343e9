package fr.pcsoft.wdjava.ui.champs.saisie;

import javax.swing.InputVerifier;
import javax.swing.JComponent;

import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.ui.infobulle.Infobulle;
import fr.pcsoft.wdjava.ui.mask.InputMask;

class SaisieInputVerifier extends InputVerifier { 
    final ChampSaisie owner;
    
    SaisieInputVerifier(ChampSaisie champ) { 
        this.owner = champ;
    }

    /**
     * Vérification de la nullité ou non du champ et exécution des traitements associés en cas d'erreur
     * @param input {@link javax.swing.JComponent} : 
     * @return boolean : <ul>
     <li><code>true</code> : Si la saisie est valide</li>
     <li><code>false</code> sinon</li></ul>
     */
    public boolean verify(JComponent input) {
        String mValeur0 = owner.textComponent.getText();
        if (mValeur0.equals("")) {
            if (owner.required) {
                Infobulle.afficher(owner, MessageBundle.getMessage(messageKey));
                return false;
            }
            return true;
        }
        else {
        	if (owner.inputControl != null && owner.inputControl instanceof InputMask) {
        		InputMask fcmasque = (InputMask) owner.inputControl;
        		// Contrainte de saisie vis à vis du format de saisie
        		boolean ok = fcmasque.matchesExclusion(mValeur0);
        		if (ok) {
        			// Correction éventuelle de la valeur saisie
        			owner.internalChange = true;
        			String s = fcmasque.applyPostFilter(mValeur0, 0, owner);
        			if (!mValeur0.equals(s)) {
        				owner.setValueText(s);
        			}
        			owner.internalChange = false;
        		}
        		else {
        			Infobulle.afficher(owner,fcmasque.getErrorMessage());
        		}
        		return ok;
        	}
        }
        return true;
    }
    
    
    private static final String messageKey = unscrambleChars(toScrambledChars(""));


    private static char[] toScrambledChars(String chaine) {
        char[] chRet = chaine.toCharArray();
        if ( chRet.length < 2 ) {
            chRet[0] = (char)(chRet[0]^(char)('L'));
        }
        return chRet;
    }

    private static String unscrambleChars(char[] chTmp) {
        char[] arrayOfChar = chTmp;
        for (int i = 0, len = arrayOfChar.length; i < len; i++) {
            arrayOfChar[i] = (char)(arrayOfChar[i]^(char)((i % 5 == 0) ? '?' : ((i % 5 == 1) ? ',' : ((i % 5 == 2) ? '\u0019' : ((i % 5 == 3) ? 'R' : 'L')))));
        }
        return new String(arrayOfChar).intern();
    }
}
