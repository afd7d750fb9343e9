package fr.pcsoft.wdjava.core.allocation;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * Alloue le résultat d'une fonction de chaîne du même genre que la chaîne d'origine (Unicode ou non).
 */
public class StringAllocator
{
	public static WDChaine allocate(final String valeur, final WDObjet modele) {
		// Only a model whose type matches WDChaineU gives a Unicode string. A null model gives a
		// WDChaine.
		return modele != null && modele.checkType(WDChaineU.class) != null ? new WDChaineU(valeur) : new WDChaine(valeur);
	}
}
