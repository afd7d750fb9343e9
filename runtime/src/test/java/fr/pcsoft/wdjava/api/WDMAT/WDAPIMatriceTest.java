/*
 * Works on named matrices: fills a 2x2 one, takes its determinant and inverse, and checks that
 * their product is the identity. It also reads a row and a column, transposes and deletes. The
 * second test checks that mismatched sizes and a singular matrix are refused. A WDProjet is
 * created once before the tests.
 */
package fr.pcsoft.wdjava.api.WDMAT;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The matrix functions (015's WDAPIMatrice on the written MatriceManager). */
class WDAPIMatriceTest
{
	@BeforeAll
	static void projet()
	{
		new WDProjet();
	}

	@Test
	void produitDeterminantEtInverse()
	{
		assertTrue(WDAPIMatrice.matCree("calc.A").getBoolean());
		// matRemplit(name, value, rows, columns) sizes the matrix. matEcrit(name, value, row,
		// column) then sets A to rows 1;2 and 3;4, so the determinant is 1·4 − 2·3 = −2.
		WDAPIMatrice.matRemplit("calc.A", 0, 2, 2);
		WDAPIMatrice.matEcrit("calc.A", 1, 1, 1);
		WDAPIMatrice.matEcrit("calc.A", 2, 1, 2);
		WDAPIMatrice.matEcrit("calc.A", 3, 2, 1);
		WDAPIMatrice.matEcrit("calc.A", 4, 2, 2);
		assertEquals(-2.0, WDAPIMatrice.matDeterminant("calc.A").getDouble(), 1e-9);

		assertTrue(WDAPIMatrice.matInverse("calc.A", "calc.I").getBoolean());
		assertTrue(WDAPIMatrice.matMultiplie("calc.A", "calc.I", "calc.P").getBoolean());
		// Each cell of A times its inverse is compared with the identity within 1e-9.
		for (int i = 1; i <= 2; i++)
			for (int j = 1; j <= 2; j++)
				assertEquals(i == j ? 1.0 : 0.0, WDAPIMatrice.matLit("calc.P", i, j).getDouble(), 1e-9);
		assertEquals("3;4", WDAPIMatrice.matLitLigne("calc.A", 2, ";").getString());

		assertTrue(WDAPIMatrice.matTranspose("calc.A", "calc.T").getBoolean());
		// Column 1 of the transpose is row 1 of A: "1;2".
		assertEquals("1;2", WDAPIMatrice.matLitColonne("calc.T", 1, ";").getString());
		WDAPIMatrice.matSupprime("calc.T");
		assertFalse(WDAPIMatrice.matExiste("calc.T").getBoolean());
	}

	@Test
	void dimensionsIncompatiblesRefusees()
	{
		WDAPIMatrice.matCree("calc.L");
		WDAPIMatrice.matRemplit("calc.L", 1, 1, 3);
		WDAPIMatrice.matCree("calc.L2");
		WDAPIMatrice.matRemplit("calc.L2", 1, 2, 3);
		// The flag is cleared first so the assertion sees only this call's error. Adding 1x3 to
		// 2x3 must fail.
		WDObjet.ErreurDetectee.setValeur(false);
		assertFalse(WDAPIMatrice.matAdditionne("calc.L", "calc.L2", "calc.R").getBoolean());
		assertTrue(WDObjet.ErreurDetectee.getBoolean());
		WDAPIMatrice.matCree("calc.S");
		// An all-ones 2x2 matrix has determinant 0, so it has no inverse, and matErreur reports 1.
		WDAPIMatrice.matRemplit("calc.S", 1, 2, 2);
		assertFalse(WDAPIMatrice.matInverse("calc.S", "calc.R").getBoolean());
		assertEquals(1, WDAPIMatrice.matErreur("calc.S").getInt());
	}
}
