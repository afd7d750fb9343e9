package fr.pcsoft.wdjava.api.WDOBJ;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.pcsoft.wdjava.framework.IWDElement;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDArbre;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.util.List;

import org.junit.jupiter.api.Test;

/** ArbreCherche, ArbreID and ArbreListeFils (015's, 017's and 018's WDAPIArbre) on the built WDAPIArbre (003's). */
class WDAPIArbreTest
{
	@Test
	void chercheEtListeLesFils() throws Exception
	{
		new WDProjet(); // the project of a program, where procedures are found
		WDArbre arbre = new WDArbre();
		// The tab separates the levels of the path; the Fruits branch is made for Pomme.
		WDAPIArbre.arbreAjoute(arbre, "Fruits\tPomme", "", "", "ID_POMME", 0, "");
		WDAPIArbre.arbreAjoute(arbre, "Fruits\tPoire", "", "", "ID_POIRE", 0, "");
		WDAPIArbre.arbreAjoute(arbre, "Légumes\tPoireau", "", "", "ID_POIREAU", 0, "");
		assertEquals("Fruits\tPoire", WDAPIArbre.arbreCherche(arbre, "ID_POIRE").getString());
		// Searched only under Légumes, where ID_POIRE is not: an empty string.
		assertEquals("", WDAPIArbre.arbreCherche(arbre, "ID_POIRE", new WDChaine("Légumes")).getString());
		assertEquals("", WDAPIArbre.arbreCherche(arbre, "ID_POIRE", WDObjet.NULL, 13).getString());
		// The identifier comes back between two SYNT_ESC_ID.
		assertEquals(WDAPIArbre.SYNT_ESC_ID + "ID_POIRE" + WDAPIArbre.SYNT_ESC_ID, WDAPIArbre.arbreId("ID_POIRE").getString());

		IWDElement procedure = new IWDElement()
		{
			public String toString()
			{
				return "ArbreProcedures.fils";
			}
		};
		// an element goes first among its brothers (position 0); Pomme's call answers Faux: the walk stops there
		assertEquals(3, WDAPIArbre.arbreListeFils(arbre, WDObjet.NULL, procedure).getInt());
		@SuppressWarnings("unchecked")
		List<String> vus = (List<String>) Class.forName("ArbreProcedures").getDeclaredField("vus").get(null);
		assertEquals(List.of("Fruits/1", "Fruits\tPoire/2", "Fruits\tPomme/2"), vus);
	}
}
