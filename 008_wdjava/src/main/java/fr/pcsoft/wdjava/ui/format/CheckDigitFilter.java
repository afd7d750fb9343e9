package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.core.charset.TextFormat;
import fr.pcsoft.wdjava.ui.champs.InputField;

class CheckDigitFilter implements TextFilter {

    final InputMask mask;

    CheckDigitFilter( InputMask titlename ) {
        mask = titlename;
    }

    public String filter( String s, int i, InputField field ) {
    	int		length = s.length();
        if ( length != 1 ) {
            return s;
        }
        char c = s.charAt( 0 );
        if ( Character.isDigit( c ) == false ) {
            return s;
        }
        String texteAffiche = field.getTexteAffiche();
        if(texteAffiche.length()==7 && c>'/' &&c<58){
        	// Mise à jour de la clé de controle
        	int key=TextFormat.computeControlKey(texteAffiche+s);

        	// Ajout de la clé à la fin de la chaine
        	s+=key;

        	InputMask.matchBounds [0] = 8;
        	InputMask.matchBounds [1] = 9;
        }
        return s;
    }
}
