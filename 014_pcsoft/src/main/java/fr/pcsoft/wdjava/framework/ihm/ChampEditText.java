/*
 * EditText behind a ChampSaisieBase input field. It flags programmatic text changes on the model
 * and suppresses the context menu when the field disables it. It also swaps between editable text
 * and formatted display text as focus comes and goes. The swap depends on nTypeSaisie: 0 uses a
 * FilterState mask, 1 and 4 a NumberMask, and 2 and 3 a DateMask. Each internal setText is wrapped
 * in bMajTexteInterne set to true then false, so model-side handlers can tell it apart from
 * typing.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Rect;
import android.view.ContextMenu;
import android.widget.EditText;

import fr.pcsoft.wdjava.framework.ihm.mask.DateMask;
import fr.pcsoft.wdjava.framework.ihm.mask.FilterState;
import fr.pcsoft.wdjava.framework.ihm.mask.NumberMask;

class ChampEditText extends EditText {
	final ChampSaisieBase champModel;
	ChampEditText(ChampSaisieBase champModel, Context context) {
		super(context);
		this.champModel =champModel;
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		// The previous bSetTextEnCours is saved and restored in finally, so nested setText calls
		// and exceptions leave the flag as they found it.
		boolean bSaveGeChamp = this.champModel.bSetTextEnCours;
		this.champModel.bSetTextEnCours = true;
		try {
			// For types 1 and 4 an empty String is replaced by a single space; any other text, or
			// another CharSequence type, is passed through unchanged.
			if (text.equals("") && (this.champModel.nTypeSaisie == 1 || this.champModel.nTypeSaisie == 4)){
				super.setText(" ", type);
			} else {
				super.setText(text, type);
			}
		} finally {
			this.champModel.bSetTextEnCours = bSaveGeChamp;
		}
	}

	@Override
	protected void onCreateContextMenu(ContextMenu menu) {
		// Returning without calling super leaves the menu without the standard edit entries when
		// the field has no context menu.
		if (!this.champModel.bMenuContextuel) {
			return;
		}
		super.onCreateContextMenu(menu);
	}



	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {

		int compteur=ElementIhm.compteur;
		// Gaining focus replaces the shown text with its editable form; losing focus, handled
		// further down, replaces it with its formatted form.
		if (focused) {
			String newText;
			switch (this.champModel.nTypeSaisie) {
			case 0:
				// The filter mask returns null when it holds no input text; the current text is
				// then kept.
				newText = ((FilterState) (this.champModel.masque)).getTexteSaisie();
					
					if (newText != null) {
						this.champModel.bMajTexteInterne = true;
						this.champModel.zoneSaisie.setText(newText);
						this.champModel.bMajTexteInterne = false;
					}
					// Cases break only when ElementIhm.compteur is 0; otherwise control falls into
					// the next case, and the gain path also continues into the formatting block
					// below.
					if(newText == null || compteur==0)
						break;
			case 1:
			case 4:
				// The number mask removes formatting from the currently shown text, so the user
				// edits the bare value.
				newText = ((NumberMask) (this.champModel.masque)).unformatValue(champModel.getTexteAffiche());
				this.champModel.bMajTexteInterne = true;
				this.champModel.zoneSaisie.setText(newText);
				this.champModel.bMajTexteInterne = false;
				if(compteur==0)
					break;
			case 2:
			case 3:
				newText = ((DateMask) (this.champModel.masque)).getText();
				this.champModel.bMajTexteInterne = true;
				this.champModel.zoneSaisie.setText(newText);
				this.champModel.bMajTexteInterne = false;
			}
			if (compteur==0) {
				super.onFocusChanged(focused, direction, previouslyFocusedRect);
				return;
			}
		}
		// Loss path, also reached by fall-through: numbers are reformatted from the shown text and
		// dates from the mask's own value, while type 0 keeps its text.
		String newText = "";
		switch (this.champModel.nTypeSaisie) {
		case 1:
		case 4:
			// Formattage
			newText = ((NumberMask) (this.champModel.masque)).formatValue(champModel.getTexteAffiche());
			this.champModel.bMajTexteInterne = true;
			this.champModel.zoneSaisie.setText(newText);
			this.champModel.bMajTexteInterne = false;
			if(compteur==0){
			super.onFocusChanged(focused, direction, previouslyFocusedRect);
			return;}
		case 2:
		case 3:
			newText = ((DateMask) (this.champModel.masque)).formatValue();
			this.champModel.bMajTexteInterne = true;
			this.champModel.zoneSaisie.setText(newText);
			this.champModel.bMajTexteInterne = false;
			// Every path reaches super.onFocusChanged exactly once: the gain branch, the number
			// branch when compteur is 0, this date branch, or the final call for other types.
			super.onFocusChanged(focused, direction, previouslyFocusedRect);
			return;
		}
		
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
	}

}
