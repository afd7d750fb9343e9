/*
 * Keeps named real matrices in one static map shared by every call, and each public method first
 * looks its matrix up by name. Operations that produce a matrix (copy, sum, product, transpose,
 * inverse) build a fresh array and hand it to resultat, which creates the destination if needed.
 * Each matrix carries an error flag that several failing operations set to 1 and successful ones
 * reset to 0.
 */
package fr.pcsoft.wdjava.framework.errors;

import fr.pcsoft.wdjava.framework.WDReel;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Les matrices des fonctions Mat* : tableaux de réels à deux dimensions, nommés
 * (&lt;NomGroupe&gt;.&lt;NomVarMatrice&gt;, sans distinction de casse), rangées et colonnes comptées
 * à partir de 1. Une matrice s'agrandit quand on écrit hors de ses bornes. MatErreur rend 0 si la
 * dernière opération sur la matrice a réussi, 1 sinon.
 */
public class MatriceManager
{
	/**
	 * Names are lowercased on every put and lookup, so "Z.M" and "z.m" reach the same matrix.
	 */
	private static final HashMap<String, Matrice> matrices = new HashMap<>();

	private static final class Matrice
	{
		/**
		 * Starts as 0 x 0; every array stored here is rectangular, which nbColonne relies on when
		 * it reads the width from row 0.
		 */
		double[][] valeurs = new double[0][0];
		int erreur = 0;

		int nbLigne()
		{
			return valeurs.length;
		}

		int nbColonne()
		{
			return valeurs.length == 0 ? 0 : valeurs[0].length;
		}

		/**
		 * Copies the overlap of the old and new sizes; new cells are 0, so 2 x 3 grown to 3 x 3
		 * keeps its six values and gains a zero row.
		 */
		void redimensionner(int lignes, int colonnes)
		{
			double[][] v = new double[lignes][colonnes];
			for (int i = 0; i < Math.min(lignes, nbLigne()); i++)
				System.arraycopy(valeurs[i], 0, v[i], 0, Math.min(colonnes, nbColonne()));
			valeurs = v;
		}
	}

	private static Matrice get(String nom)
	{
		return matrices.get(nom.toLowerCase());
	}

	/**
	 * A missing matrix throws without setting any flag, as there is none to set.
	 */
	private static Matrice getOuErreur(String nom) throws MessageException
	{
		Matrice m = get(nom);
		if (m == null)
			throw new MessageException("La matrice " + nom + " n'existe pas.");
		return m;
	}

	// la matrice résultat, créée si besoin, prend les valeurs calculées
	private static boolean resultat(String nom, double[][] valeurs)
	{
		Matrice m = get(nom);
		if (m == null)
		{
			m = new Matrice();
			matrices.put(nom.toLowerCase(), m);
		}
		// The array is stored as is; the destination may be an operand, because the result is
		// fully computed before this replacement.
		m.valeurs = valeurs;
		m.erreur = 0;
		return true;
	}

	/**
	 * Flags the matrix and returns the exception so the caller throws it in one statement.
	 */
	private static MessageException echec(Matrice m, String message)
	{
		m.erreur = 1;
		return new MessageException(message);
	}

	public static boolean creer(String nom)
	{
		// An existing matrix of the same name is replaced by an empty one.
		matrices.put(nom.toLowerCase(), new Matrice());
		return true;
	}

	public static boolean existe(String nom)
	{
		return get(nom) != null;
	}

	public static void supprimer(String nom)
	{
		matrices.remove(nom.toLowerCase());
	}

	public static boolean remplir(String nom, double valeur, int lignes, int colonnes) throws MessageException
	{
		Matrice m = getOuErreur(nom);
		if (lignes < 1 || colonnes < 1)
			throw echec(m, "Dimensions invalides : " + lignes + " x " + colonnes + ".");
		m.valeurs = new double[lignes][colonnes];
		for (double[] ligne : m.valeurs)
			Arrays.fill(ligne, valeur);
		m.erreur = 0;
		return true;
	}

	public static boolean ecrire(String nom, double valeur, int ligne, int colonne) throws MessageException
	{
		Matrice m = getOuErreur(nom);
		if (ligne < 1 || colonne < 1)
			throw echec(m, "Position invalide : " + ligne + ", " + colonne + ".");
		// Writing past the bounds grows the matrix: writing at (2, 3) into a 0 x 0 matrix makes it
		// 2 x 3, its other five cells 0.
		if (ligne > m.nbLigne() || colonne > m.nbColonne())
			m.redimensionner(Math.max(ligne, m.nbLigne()), Math.max(colonne, m.nbColonne()));
		m.valeurs[ligne - 1][colonne - 1] = valeur;
		m.erreur = 0;
		return true;
	}

	public static double lire(String nom, int ligne, int colonne)
	{
		Matrice m = get(nom);
		// An unknown matrix reads as 0 with no flag set; an out-of-range position on a known one
		// sets its flag.
		if (m == null)
			return 0;
		if (ligne < 1 || colonne < 1 || ligne > m.nbLigne() || colonne > m.nbColonne())
		{
			m.erreur = 1;
			return 0;
		}
		m.erreur = 0;
		return m.valeurs[ligne - 1][colonne - 1];
	}

	public static String lireLigne(String nom, int ligne, String separateur)
	{
		Matrice m = get(nom);
		// An unknown matrix or out-of-range row gives an empty string and leaves the flag as it
		// was; values are formatted by WDReel and joined with the separator.
		if (m == null || ligne < 1 || ligne > m.nbLigne())
			return "";
		StringBuilder sb = new StringBuilder();
		for (int j = 0; j < m.nbColonne(); j++)
			sb.append(j > 0 ? separateur : "").append(new WDReel(m.valeurs[ligne - 1][j]).getString());
		return sb.toString();
	}

	public static String lireColonne(String nom, int colonne, String separateur)
	{
		Matrice m = get(nom);
		if (m == null || colonne < 1 || colonne > m.nbColonne())
			return "";
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < m.nbLigne(); i++)
			sb.append(i > 0 ? separateur : "").append(new WDReel(m.valeurs[i][colonne - 1]).getString());
		return sb.toString();
	}

	public static int nbLigne(String nom)
	{
		Matrice m = get(nom);
		return m == null ? 0 : m.nbLigne();
	}

	public static int nbColonne(String nom)
	{
		Matrice m = get(nom);
		return m == null ? 0 : m.nbColonne();
	}

	public static int erreur(String nom)
	{
		Matrice m = get(nom);
		return m == null ? 0 : m.erreur;
	}

	// Matrice1 dans Matrice2
	public static boolean copier(String source, String destination)
	{
		Matrice m = get(source);
		if (m == null)
			return false;
		double[][] v = new double[m.nbLigne()][];
		// Rows are cloned so later writes to either matrix do not reach the other.
		for (int i = 0; i < v.length; i++)
			v[i] = m.valeurs[i].clone();
		return resultat(destination, v);
	}

	// Matrice1 + Matrice2 = Résultat
	public static boolean additionner(String nom1, String nom2, String nomResultat) throws MessageException
	{
		Matrice a = getOuErreur(nom1);
		Matrice b = getOuErreur(nom2);
		// On a size mismatch only the first matrix is flagged; on success its flag and the
		// result's are reset.
		if (a.nbLigne() != b.nbLigne() || a.nbColonne() != b.nbColonne())
			throw echec(a, "Les matrices " + nom1 + " et " + nom2 + " n'ont pas les mêmes dimensions.");
		double[][] v = new double[a.nbLigne()][a.nbColonne()];
		for (int i = 0; i < v.length; i++)
			for (int j = 0; j < v[i].length; j++)
				v[i][j] = a.valeurs[i][j] + b.valeurs[i][j];
		a.erreur = 0;
		return resultat(nomResultat, v);
	}

	// Matrice1 x Matrice2 = Résultat
	public static boolean multiplier(String nom1, String nom2, String nomResultat) throws MessageException
	{
		Matrice a = getOuErreur(nom1);
		Matrice b = getOuErreur(nom2);
		if (a.nbColonne() != b.nbLigne())
			throw echec(a, "Le nombre de colonnes de " + nom1 + " n'est pas le nombre de rangées de " + nom2 + ".");
		// The array starts at zeros, so the inner loop accumulates each dot product; 2 x 3 times 3
		// x 4 gives 2 x 4.
		double[][] v = new double[a.nbLigne()][b.nbColonne()];
		for (int i = 0; i < v.length; i++)
			for (int j = 0; j < b.nbColonne(); j++)
				for (int k = 0; k < a.nbColonne(); k++)
					v[i][j] += a.valeurs[i][k] * b.valeurs[k][j];
		a.erreur = 0;
		return resultat(nomResultat, v);
	}

	public static void reelAdditionner(String nom, double valeur)
	{
		Matrice m = get(nom);
		// An unknown name is ignored; values change in place and no flag is touched.
		if (m != null)
			for (double[] ligne : m.valeurs)
				for (int j = 0; j < ligne.length; j++)
					ligne[j] += valeur;
	}

	public static void reelMultiplier(String nom, double valeur)
	{
		Matrice m = get(nom);
		if (m != null)
			for (double[] ligne : m.valeurs)
				for (int j = 0; j < ligne.length; j++)
					ligne[j] *= valeur;
	}

	// Matrice1 transposée dans Matrice2
	public static boolean transposer(String source, String destination) throws MessageException
	{
		Matrice m = getOuErreur(source);
		// A 2 x 3 source gives a 3 x 2 result; an empty source gives an empty one.
		double[][] v = new double[m.nbColonne()][m.nbLigne()];
		for (int i = 0; i < m.nbLigne(); i++)
			for (int j = 0; j < m.nbColonne(); j++)
				v[j][i] = m.valeurs[i][j];
		m.erreur = 0;
		return resultat(destination, v);
	}

	// par élimination de Gauss (pivot partiel) ; 0 pour une matrice qui n'est pas carrée
	public static double determinant(String nom)
	{
		Matrice m = get(nom);
		if (m == null)
			return 0;
		if (m.nbLigne() != m.nbColonne())
		{
			m.erreur = 1;
			return 0;
		}
		m.erreur = 0;
		int n = m.nbLigne();
		// Works on cloned rows so the stored matrix is untouched; an empty matrix gives 1, the
		// product of no pivots.
		double[][] a = new double[n][];
		for (int i = 0; i < n; i++)
			a[i] = m.valeurs[i].clone();
		double det = 1;
		for (int c = 0; c < n; c++)
		{
			int pivot = c;
			for (int i = c + 1; i < n; i++)
				if (Math.abs(a[i][c]) > Math.abs(a[pivot][c]))
					pivot = i;
			// No non-zero entry left in the column means the matrix is singular, so the
			// determinant is 0.
			if (a[pivot][c] == 0)
				return 0;
			if (pivot != c)
			{
				double[] t = a[pivot];
				a[pivot] = a[c];
				a[c] = t;
				// Each row swap flips the sign: for [[0, 1], [1, 0]] the swap gives -1 and both
				// pivots are 1, so the result is -1.
				det = -det;
			}
			det *= a[c][c];
			for (int i = c + 1; i < n; i++)
			{
				double f = a[i][c] / a[c][c];
				for (int j = c; j < n; j++)
					a[i][j] -= f * a[c][j];
			}
		}
		return det;
	}

	// l'inverse de Matrice1 dans Matrice2, par Gauss-Jordan
	public static boolean inverser(String source, String destination) throws MessageException
	{
		Matrice m = getOuErreur(source);
		int n = m.nbLigne();
		if (n != m.nbColonne())
			throw echec(m, "La matrice " + source + " n'est pas carrée.");
		// Builds [A | I]; reducing the left half to the identity leaves the inverse in the right
		// half.
		double[][] a = new double[n][2 * n];
		for (int i = 0; i < n; i++)
		{
			System.arraycopy(m.valeurs[i], 0, a[i], 0, n);
			a[i][n + i] = 1;
		}
		for (int c = 0; c < n; c++)
		{
			int pivot = c;
			for (int i = c + 1; i < n; i++)
				if (Math.abs(a[i][c]) > Math.abs(a[pivot][c]))
					pivot = i;
			// A pivot under 1e-12 counts as zero: the source is flagged and the destination left
			// as it was.
			if (Math.abs(a[pivot][c]) < 1e-12)
				throw echec(m, "La matrice " + source + " n'est pas inversible.");
			double[] t = a[pivot];
			a[pivot] = a[c];
			a[c] = t;
			double p = a[c][c];
			// Scales the pivot row to 1, then clears the column in every other row, so [[2, 0],
			// [0, 4]] becomes [[0.5, 0], [0, 0.25]].
			for (int j = 0; j < 2 * n; j++)
				a[c][j] /= p;
			for (int i = 0; i < n; i++)
				if (i != c && a[i][c] != 0)
				{
					double f = a[i][c];
					for (int j = 0; j < 2 * n; j++)
						a[i][j] -= f * a[c][j];
				}
		}
		double[][] v = new double[n][n];
		for (int i = 0; i < n; i++)
			System.arraycopy(a[i], n, v[i], 0, n);
		m.erreur = 0;
		return resultat(destination, v);
	}
}
