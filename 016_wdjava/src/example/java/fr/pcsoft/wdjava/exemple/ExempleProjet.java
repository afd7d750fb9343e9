package fr.pcsoft.wdjava.exemple;

import fr.pcsoft.wdjava.core.application.WDProjet;

/**
 * Le projet de l'application d'exemple, à la place de celui que l'application générée déclare : son
 * nom et l'adresse où ses rapports d'erreur sont envoyés.
 */
public class ExempleProjet
	extends WDProjet
{
	@Override
	public String getNomApplication() {
		return "Exemple";
	}

	@Override
	public String getAdresseEmail() {
		// Error reports go to this fixed value for the example application.
		return "support@exemple.fr";
	}
}
