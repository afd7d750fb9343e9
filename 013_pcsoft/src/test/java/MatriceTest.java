import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import exemple.lanceur.ExempleLanceur;
import fr.pcsoft.wdjava.api.WDMAT.WDAPIMatrice;
import fr.pcsoft.wdjava.framework.r.Matrix2;

/**
 * The matrix functions the example's main() calls, on the application's named matrices: A = [[4, 7], [2, 6]], its
 * determinant, its inverse B, the product A x B (the identity), A times a column and the transpose; the inverse of a singular matrix
 * is a non-fatal error, whose code MatErreur gives.
 */
@RunWith(RobolectricTestRunner.class)
public class MatriceTest
{
	@Test
	public void mainComputesWithMatrices()
	{
		Robolectric.buildActivity(ExempleLanceur.class).setup();
		assertEquals(10, ExempleLanceur.determinant.getDouble(), 1e-9);
		assertEquals(-0.2, ExempleLanceur.inverse21.getDouble(), 1e-9);
		assertEquals(1, ExempleLanceur.produit11.getDouble(), 1e-9);
		assertEquals(0, ExempleLanceur.produit12.getDouble(), 1e-9);
		assertEquals(2, ExempleLanceur.transposee12.getDouble(), 1e-9);
		// MatLitLigne("A", 1): the first row (4, 7), tab-separated (the default format is a hidden string, read empty)
		assertEquals("4.0\t7.0", ExempleLanceur.ligneMatrice.getString());
		// A x a column: one column, 2 + 6 on the second row
		assertEquals(8, ExempleLanceur.produitColonne2.getDouble(), 1e-9);
		assertEquals(1, ExempleLanceur.colonnesProduit.getInt());
		// MatInverse of [[1, 1], [1, 1]]: false, ErreurDétectée, MatErreur gives the singular matrix's code
		assertFalse(ExempleLanceur.inverseSinguliere.getBoolean());
		assertTrue(ExempleLanceur.erreurInverse);
		assertEquals(30012, ExempleLanceur.erreurMatrice.getInt());
	}

	@Test
	public void transposesNonSquare()
	{
		// 2 rows x 3 columns: the transpose has 3 rows x 2 columns
		double[][] t = new Matrix2("N", 2, 3, new double[][] {{1, 2, 3}, {4, 5, 6}}).transpose();
		assertEquals(3, t.length);
		assertEquals(4, t[0][1], 1e-9);
		// MatTranspose("TN", "N"): TN counts 3 rows
		Robolectric.buildActivity(ExempleLanceur.class).setup();
		WDAPIMatrice.matCree("N");
		WDAPIMatrice.matRemplit("N", 1, 2, 3);
		WDAPIMatrice.matTranspose("TN", "N");
		assertEquals(3, WDAPIMatrice.matNbLigne("TN").getInt());
	}
}
