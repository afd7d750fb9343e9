package fr.pcsoft.wdjava.framework.hf;

/**
 * Etat d'un fichier sauvé par hSauvePosition : indicateurs de position, valeurs lues et filtre.
 * Un état créé par creerEtatHF ne tient que le jeton d'une position gardée par HF.
 */
public class EtatHF extends PositionHF
{
	private final boolean etatHF;
	private final boolean debutFichier;
	private final boolean finFichier;
	private final Object[] valeurs;
	private final FiltreHF filtre;

	public EtatHF(FichierHyperFile fichier, boolean debutFichier, boolean finFichier, Object[] valeurs, FiltreHF filtre)
	{
		// A state built here is never an HF state, even when it holds no values.
		this.etatHF = false;
		this.debutFichier = debutFichier;
		this.finFichier = finFichier;
		this.valeurs = valeurs;
		this.filtre = filtre;
	}

	private EtatHF()
	{
		// An HF-kept state holds only the inherited position. Its flags are false, and getValeurs
		// and getFiltre return null.
		this.etatHF = true;
		this.debutFichier = false;
		this.finFichier = false;
		this.valeurs = null;
		this.filtre = null;
	}

	public static EtatHF creerEtatHF()
	{
		return new EtatHF();
	}

	public boolean isEtatHF()
	{
		return etatHF;
	}

	public boolean isDebutFichier()
	{
		return debutFichier;
	}

	public boolean isFinFichier()
	{
		return finFichier;
	}

	public Object[] getValeurs()
	{
		return valeurs;
	}

	public FiltreHF getFiltre()
	{
		return filtre;
	}
}
