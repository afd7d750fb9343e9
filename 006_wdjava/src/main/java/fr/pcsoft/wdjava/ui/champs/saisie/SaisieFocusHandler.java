package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.ui.format.DateFormatter;
import fr.pcsoft.wdjava.ui.format.NumericFormatter;
import fr.pcsoft.wdjava.ui.format.TextInputHandler;
import fr.pcsoft.wdjava.ui.format.TextMask;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Classe gérant l'affichage du texte du champ lors de la prise et de la perte du focus.
 */
public class SaisieFocusHandler extends FocusAdapter {
	private final SaisieTexte owner;
	
	/**
	 * Crée le gestionnaire de focus pour le champ de saisie donné.
	 */
	protected SaisieFocusHandler(final SaisieTexte saisieTexte) {
		super();

		owner = saisieTexte;
	}
	
	@Override
	public void focusGained(final FocusEvent e)	{
		// Restauration du texte mémorisé si l'ellipse est autorisée
		if (owner.isEllipseAutorisee()){
			owner.updating = true;
			owner.textControl.setText(owner.savedText);
			owner.updating = false;
		}
		
		final String fixedText = "";
		final String text = fixedText;

		switch (owner.formatKind.getInt()){
			case 0 : {
				final String test = ((TextMask) owner.formatter).getLastInput();
				if (test!=null){
					owner.updating = true;
					owner.textControl.setText(test);
					owner.updating = false;
				}
				break;
			}
		
			case 1:
			case 4: {
				final String str = ((NumericFormatter)owner.formatter).getTexteEdition(owner.textControl.getText());
				owner.updating = true;
				owner.textControl.setText(str);
				owner.updating = false;
				break;
			}
			
			// On rend visible le masque
			case 2:
			case 3: {
				final String str = ((DateFormatter)owner.formatter).getTexteMasque();
				owner.updating = true;
				owner.textControl.setText(str);
				owner.updating = false;
				break;
			}
		}

		// sélection de tout le contenu
		if (owner.selectAllOnFocus && (owner.editState != 1))
			owner.textControl.selectAll();

	    // Repeindre le composant si un texte indicatif est défini et que le champ est vide
	    if (!owner.placeholder.equals("")&& owner.textControl.getText().equals(text)){
	    	owner.textControl.repaint();
	    }
	}
	
	@Override
    public void focusLost(final FocusEvent e) {
    		if (owner.textControl == null)
    			return;

    			final String str;
    			String text = "";			
    		
    			switch (owner.formatKind.getInt()){
    			case 1:
    			case 4: {
    				final TextInputHandler f = owner.handler != null ? owner.handler : owner.formatter; 
    				str = ((NumericFormatter)f).getTexteAffichage(owner.textControl.getText());
    				owner.updating = true;
    				owner.textControl.setText(str);
    				owner.updating = false;
    				break;
    			}
      		
    			// Date
    			case 2:
    			case 3: {
    				str = ((DateFormatter)owner.formatter).getTexteAffichage(owner.handler != null ? (DateFormatter)owner.handler : null);
    				
    				owner.updating = true;
    				owner.textControl.setText(str);
    				owner.updating = false;
    				break;
    			}
    		
    			}
    			owner._appliquerEllipse(owner.textControl.getText());

    			// Repeindre le composant si un texte indicatif est défini et que le champ est vide
    			if (!owner.placeholder.equals("") && owner.textControl.getText().equals(text))
    				owner.textControl.repaint();
    }	
}
