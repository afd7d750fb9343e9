/*
 * Holds a block of records read for one column (rubrique) and a cursor position inside that block.
 * Records are appended with addRecord; the first append moves the position from -1 to 0. The read
 * methods shift the position and return the record there, or null when the position falls outside
 * the block. Flags for end reached, direction, invalidity and unit reading, plus the search
 * values, are set and queried by callers, and fermer empties the block for a new load. The
 * connection methods here report no open connection and are overridden by SQL drivers such as
 * RequeteHF.
 */
package fr.pcsoft.wdjava.framework.hf;

import java.util.ArrayList;

/**
 * Curseur de parcours d'un fichier accédé en SQL : les enregistrements lus par blocs selon une
 * rubrique, et la position du parcours dans ce bloc. Les pilotes SQL (RequeteHF) en dérivent et
 * ouvrent la connexion de la base.
 */
public class CurseurHF
{
	/**
	 * Without a column the cursor is never valid (see isValide), so the no-argument constructor
	 * yields an invalid cursor.
	 */
	private Colonne rubrique = null;
	private int version = 0;
	/**
	 * Block size used by getNbCases; 100 unless setBlockSize changes it, and any int is accepted,
	 * including zero or negative values.
	 */
	private int nbCases = 100;
	private final ArrayList valeursCache = new ArrayList();
	/**
	 * -1 means there is no current record: nothing has been loaded yet, or fermer was called.
	 */
	private int position = -1;
	private boolean sensAvant = true;
	private boolean finAtteinte = false;
	private boolean invalide = false;
	private boolean lectureUnitaire = false;
	private String valeurRecherche = null;
	private Object[] valeursReference = null;
	private boolean rechercheIdentique = false;

	public CurseurHF()
	{
	}

	public CurseurHF(Colonne rubrique, int version)
	{
		this.rubrique = rubrique;
		this.version = version;
	}

	/** Curseur d'une recherche : valeur cherchée, recherche à l'identique ou générique. */
	public CurseurHF(Colonne rubrique, int version, String valeurRecherche, boolean identique, boolean navigationValide)
	{
		this(rubrique, version);
		this.valeurRecherche = valeurRecherche;
		this.rechercheIdentique = identique;
	}

	// Connexion a la base (pilotes SQL)

	public boolean openConnection(String source, String utilisateur, String motDePasse, String base, String serveur)
	{
		return false;
	}

	public boolean closeConnection()
	{
		return true;
	}

	public boolean isConnectionOpen()
	{
		return false;
	}

	public String getDriverLabel()
	{
		return "";
	}

	// Bloc d'enregistrements

	public void setBlockSize(int taille)
	{
		nbCases = taille;
	}

	public int getNbCases()
	{
		// Unit reading forces one record per block, whatever nbCases holds.
		return lectureUnitaire ? 1 : nbCases;
	}

	public void setLectureUnitaire(boolean unitaire)
	{
		lectureUnitaire = unitaire;
	}

	public void addRecord(Object[] valeurs, int indice)
	{
		valeursCache.add(valeurs);
		// Only the first append moves the position; later appends leave the current record where
		// it was.
		if (position < 0) position = 0;
	}

	public Object[] getValeursCache()
	{
		// Returns a new array holding the record arrays; the records themselves are the same
		// objects as in the cache.
		return valeursCache.toArray();
	}

	public int getPosition()
	{
		return position;
	}

	public void setPosition(int position)
	{
		this.position = position;
	}

	public Object[] lireCourant(FichierHyperFile fichier)
	{
		// Any position out of range, including -1, yields null rather than an exception.
		return position >= 0 && position < valeursCache.size() ? (Object[]) valeursCache.get(position) : null;
	}

	/** Libère les enregistrements lus. */
	public void fermer()
	{
		// Direction, invalidity, search values and the column survive a close; only the block, the
		// position and the end flag are reset.
		valeursCache.clear();
		position = -1;
		finAtteinte = false;
	}

	public Object[] lireSuivant(FichierHyperFile fichier)
	{
		return avancer(1, fichier);
	}

	public Object[] lirePrecedent(FichierHyperFile fichier)
	{
		return reculer(1, fichier);
	}

	public Object[] lireInverse(FichierHyperFile fichier)
	{
		// Reads one step against the current direction: with sensAvant true it steps back.
		return sensAvant ? lirePrecedent(fichier) : lireSuivant(fichier);
	}

	public Object[] avancer(int n, FichierHyperFile fichier)
	{
		// The position moves even past either end, so a later step the other way returns into the
		// block. Example: with 3 records at position 2, avancer(1) gives position 3 and null;
		// reculer(1) then returns the record at 2 again.
		position += n;
		return lireCourant(fichier);
	}

	public Object[] reculer(int n, FichierHyperFile fichier)
	{
		position -= n;
		return lireCourant(fichier);
	}

	public boolean isEpuise()
	{
		// Both conditions are needed: a position past the last cached record means exhaustion only
		// once no further block can be loaded.
		return finAtteinte && position >= valeursCache.size();
	}

	public boolean isDebutAtteint()
	{
		// True before the first record is added, after fermer, and after stepping back from
		// position 0.
		return position < 0;
	}

	public boolean isRechargeable()
	{
		// Stays true until a loader calls setFinAtteinte(true).
		return !finAtteinte;
	}

	public boolean isValide()
	{
		return !invalide && rubrique != null;
	}

	public boolean isSensAvant()
	{
		return sensAvant;
	}

	public void setSensAvant(boolean sensAvant)
	{
		this.sensAvant = sensAvant;
	}

	public boolean isFinAtteinte()
	{
		return finAtteinte;
	}

	public void setFinAtteinte(boolean finAtteinte)
	{
		this.finAtteinte = finAtteinte;
	}

	public int getVersion()
	{
		return version;
	}

	public void setVersion(int version)
	{
		this.version = version;
	}

	public boolean isInvalide()
	{
		return invalide;
	}

	public void setInvalide(boolean invalide)
	{
		this.invalide = invalide;
	}

	public String getValeurRecherche()
	{
		return valeurRecherche;
	}

	public void setValeurRecherche(String valeur)
	{
		valeurRecherche = valeur;
	}

	public boolean isRechercheIdentique()
	{
		return rechercheIdentique;
	}

	public Object[] getValeursReference()
	{
		return valeursReference;
	}

	public void setValeursReference(Object[] valeurs)
	{
		valeursReference = valeurs;
	}
}
