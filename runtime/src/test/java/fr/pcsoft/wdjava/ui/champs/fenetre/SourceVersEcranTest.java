/*
 * Builds a window whose two edit fields are created by creerChamps and then named, bound and
 * registered by initialiserObjet. It registers a structure as the project's global EMPRUNTEUR,
 * puts a value in the unbound field and in the structure's member, runs sourceVersEcran and checks
 * that only the bound field took the member's value.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import static org.junit.jupiter.api.Assertions.*;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.oop.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

import org.junit.jupiter.api.Test;

/**
 * A field bound to a member of a global structure (as 004's FEN_PRINCIPALE fields are, through
 * setLiaisonVariable) takes its value when the window's SourceVersEcran runs; an unbound field
 * keeps its own.
 */
class SourceVersEcranTest
{
	static class Emprunteur extends WDStructure
	{
		final WDObjet mWD_sNom = new WDChaineU();

		@Override
		protected WDObjet getMembreByName(String nomMembre)
		{
			// Matches only the exact string "snom", not the "sNom" spelling used in the binding;
			// any other name goes to the inherited lookup.
			return nomMembre.equals("snom") ? mWD_sNom : super.getMembreByName(nomMembre);
		}
	}

	static class Fen extends WDFenetre
	{
		WDChampSaisieSimple lie, libre;

		@Override
		protected void creerChamps()
		{
			lie = new WDChampSaisieSimple();
			libre = new WDChampSaisieSimple();
		}

		@Override
		public void initialiserObjet()
		{
			setNom("FEN_Test");
			lie.setNom("SAI_Nom");
			// The binding names the global variable and its member as one dotted text.
			lie.setLiaisonVariable("EMPRUNTEUR.sNom");
			lie.terminerInitialisation();
			ajouter("SAI_Nom", lie);
			libre.setNom("SAI_Libre");
			libre.terminerInitialisation();
			ajouter("SAI_Libre", libre);
			terminerInitialisation();
		}
	}

	@Test
	void boundFieldsTakeTheirVariablesValue()
	{
		WDProjet projet = new WDProjet()
		{
			@Override
			public String getNomApplication()
			{
				return "Test";
			}
		};
		Emprunteur emprunteur = new Emprunteur();
		projet.ajouterVariableGlobale("EMPRUNTEUR", emprunteur);
		Fen fen = new Fen();
		// Called by hand, in this order, because initialiserObjet works on the fields that
		// creerChamps builds; the other way round, lie and libre would still be null.
		fen.creerChamps();
		fen.initialiserObjet();
		// This value gives the second assertion something to lose if sourceVersEcran also wrote
		// unbound fields.
		fen.libre.setValeur("garde");
		emprunteur.mWD_sNom.setValeur("Dupont");

		WDAPIFenetre.sourceVersEcran(fen);

		assertEquals("Dupont", fen.lie.getValeur().getString());
		assertEquals("garde", fen.libre.getValeur().getString());
	}
}
