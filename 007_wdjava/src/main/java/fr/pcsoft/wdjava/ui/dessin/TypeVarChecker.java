/*
 * Walks a collection like CollectionTraversal and adds one type check for each element visited.
 * The constructor forwards the selector, receiver, property, parameter owner and both flags
 * unchanged to the base class, and keeps the TypeVarOwner that supplies the expected type id. When
 * an element is validated, the base rules run first. Then the element's getTypeVarExt() must equal
 * owner.getTypeId(), and a mismatch raises an error through WDErreurManager.
 */
package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.core.BooleanConverter;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.collection.CollectionTraversal;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.types.collection.ObjectList;

class TypeVarChecker extends CollectionTraversal {
	final TypeVarOwner owner;
	private static final String errorMessage;

	/**
	 * Constructor.
	 */
	TypeVarChecker(TypeVarOwner owner,
			ObjectList selector,
			WDObjet receiver,
			WDObjet property,
			WDObjet parametersOwner,
			boolean trailer,
			boolean usageContext) {
		super (selector,
				receiver,
				property,
				parametersOwner,
				trailer,
				usageContext);
		// Set after super(...), so it is null during the base constructor; validation must not run
		// before construction ends.
		this.owner = owner;
	}

	@Override
	protected void validateTypeVar() {
		// The base validation runs first, so its errors take precedence over the type mismatch
		// below.
		super.validateTypeVar();
		// Le type de l'élément courant doit être celui attendu par le propriétaire.
		if (element.getTypeVarExt() != this.owner.getTypeId()) {
			// The message receives the element's type name and the owner's type id converted by
			// BooleanConverter.toText.
			WDErreurManager.raiseError(MessageBundle.format(errorMessage,
					element.getNomType(),
					BooleanConverter.toText(this.owner.getTypeId())));
		}
	}

	private static char[] toXorChars(final String message) {
		final char[] modifiableBuffer = message.toCharArray();
		if (modifiableBuffer.length < 2) {
			modifiableBuffer[0] = (char) (modifiableBuffer[0] ^ 0xf);
		}
		return modifiableBuffer;
	}

	private static String decodeXor(final char[] modifiableBuffer) {
		for (int idx = 0, length = modifiableBuffer.length; idx < length; idx++) {
			modifiableBuffer[idx] = (char) (modifiableBuffer[idx] ^ switch (idx % 5) {
				case 0 ->
						0x4c;
				case 1 ->
						0x16;
				case 2 ->
						8;
				case 3 ->
						0x41;
				default ->
						0xf;
			});
		}
		return new String(modifiableBuffer).intern();
	}
	static {
		errorMessage = decodeXor(toXorChars(""));
	}
}
