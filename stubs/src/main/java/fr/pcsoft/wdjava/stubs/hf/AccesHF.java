/*
 * Stand-in (stubs/) for the HF engine that the older runtime reaches through its HF access class
 * (WDHF, normally bound to the maker's native library): the SQL connection calls (sqlConnecte,
 * sqlInfoGene) and the HF file calls of a served HF (IWDHF_RMI, the remote mode of
 * FichierHyperFile) are answered here, the storage being handed to MoteurHF (H2) in the program's
 * data folder. Install it with WDAPISQL.setAccesHF before the program starts (see LanceurHF).
 */
package fr.pcsoft.wdjava.stubs.hf;

import fr.pcsoft.wdjava.api.WDHF.WDHF;
import fr.pcsoft.wdjava.framework.hf.rmi.WDRubriqueDescription;
import fr.pcsoft.wdjava.framework.hf.rmi.WDStructureHF;

import java.io.File;
import java.rmi.RemoteException;
import java.sql.SQLException;

public class AccesHF extends WDHF
{
	private final File repertoire;
	private final MoteurHF moteur;
	private String erreur = "";
	private int codeErreur = 0;

	public AccesHF(File repertoire) throws RemoteException
	{
		super(false);
		this.repertoire = repertoire;
		this.moteur = new MoteurHF(repertoire, "hf");
	}

	private void erreur(SQLException e)
	{
		erreur = e.getMessage();
		codeErreur = e.getErrorCode();
	}

	// Connexion SQL (sqlConnecte, sqlInfoGene)

	public boolean bInitWDHF()
	{
		return true;
	}

	public int nSQLConnecte(String source, String utilisateur, String motDePasse, String base, String type, String fournisseur, String serveur)
	{
		try {
			moteur.ouvrir();
			erreur = "";
			codeErreur = 0;
			return 1;
		} catch (SQLException e) {
			erreur(e);
			return 0;
		}
	}

	public void SQLDeconnecte()
	{
	}

	/**
	 * Does nothing in this stub, so the SQL getters keep their fixed answers, unlike WinDev's
	 * SQLInfoGene, which fills the SQL variables from the named query.
	 */
	public void sqlInfoGene(String requete)
	{
	}

	public String getSQLBase()
	{
		return repertoire.getPath();
	}

	public String getSQLErreur()
	{
		return codeErreur == 0 ? "" : String.valueOf(codeErreur);
	}

	public String getSQLMesErreur()
	{
		return erreur;
	}

	public boolean getSQLEnDehors()
	{
		return true;
	}

	public int getSQLEnCours()
	{
		return 0;
	}

	public int getSQLNbCol()
	{
		return 0;
	}

	public int getSQLNbLig()
	{
		return 0;
	}

	public boolean getSQLRecupEnCours()
	{
		return false;
	}

	public String[] getSQLTitreCol()
	{
		return new String[0];
	}

	// Fichiers HF (mode distant de FichierHyperFile)

	public boolean isDistant()
	{
		return true;
	}

	public long enregistrerFichier(String nomFichier, WDRubriqueDescription[] rubriques)
	{
		String[] noms = new String[rubriques.length];
		int auto = -1;
		for (WDRubriqueDescription r : rubriques) {
			noms[r.getIndice()] = r.getNom();
			if (r.getType() == 24) auto = r.getIndice();
		}
		return moteur.declarer(nomFichier, noms, auto);
	}

	/**
	 * The info argument is ignored and the last message is always returned, whereas in WinDev this
	 * argument picks which detail of the error is given.
	 */
	public String HErreurInfo(int info)
	{
		return erreur;
	}

	public int HErreur(int info)
	{
		return codeErreur;
	}

	public boolean HCreationSiInexistant(long idFichier, String motDePasse, String motDePasseDonnees, String repertoireDonnees, int mode)
	{
		try {
			moteur.creerSiInexistant(idFichier);
			return true;
		} catch (SQLException e) {
			erreur(e);
			return false;
		}
	}

	public boolean HOuvre(long idFichier, String motDePasse, int mode)
	{
		return HCreationSiInexistant(idFichier, motDePasse, "", "", mode);
	}

	/** Compte rendu d'une lecture : l'enregistrement lu, ou la sortie du fichier. */
	private WDStructureHF lecture(long idFichier, boolean lu, boolean avant)
	{
		WDStructureHF s = new WDStructureHF();
		s.setResultat(lu);
		s.setTrouve(lu);
		s.setEnDehors(!lu);
		s.setDebutFichier(!lu && !avant);
		s.setFinFichier(!lu && avant);
		if (lu) s.setValeurs(moteur.courant(idFichier).clone());
		return s;
	}

	private WDStructureHF echec(SQLException e)
	{
		erreur(e);
		WDStructureHF s = new WDStructureHF();
		s.setFinFichier(true);
		return s;
	}

	public WDStructureHF HLitPremierDernier(boolean premier, long idFichier, int rubrique, int mode)
	{
		try {
			return lecture(idFichier, moteur.lirePremierDernier(idFichier, rubrique, premier), premier);
		} catch (SQLException e) {
			return echec(e);
		}
	}

	public WDStructureHF HLitSuivantPrecedent(boolean suivant, long idFichier, int rubrique, int mode)
	{
		try {
			return lecture(idFichier, moteur.lireSuivantPrecedent(idFichier, rubrique, suivant), suivant);
		} catch (SQLException e) {
			return echec(e);
		}
	}

	public WDStructureHF HLitRecherchePremierDernier(boolean premier, long idFichier, int rubrique, String valeur, int mode)
	{
		try {
			return lecture(idFichier, moteur.rechercher(idFichier, rubrique, valeur, premier), true);
		} catch (SQLException e) {
			return echec(e);
		}
	}

	public long HNbEnr(long idFichier, int mode)
	{
		try {
			return moteur.nbEnr(idFichier);
		} catch (SQLException e) {
			erreur(e);
			return -1L;
		}
	}

	public WDStructureHF HRazTous(long idFichier)
	{
		WDStructureHF s = new WDStructureHF();
		s.setResultat(true);
		s.setValeurs(moteur.raz(idFichier));
		return s;
	}

	public WDStructureHF HRaz(long idFichier, int rubrique)
	{
		WDStructureHF s = HRazTous(idFichier);
		s.setValeurs(new Object[] { s.getValeurs()[rubrique] });
		return s;
	}

	/** Ajoute ou modifie ; le compte rendu porte la valeur de la rubrique demandée. */
	private WDStructureHF ecrire(boolean ajout, WDStructureHF valeurs, int rubrique, long idFichier)
	{
		WDStructureHF s = new WDStructureHF();
		try {
			boolean ok = ajout ? moteur.ajouter(idFichier, valeurs.getValeurs()) : moteur.modifier(idFichier, valeurs.getValeurs());
			s.setResultat(ok);
			if (ok) s.setValeurs(new Object[] { moteur.courant(idFichier)[rubrique] });
		} catch (SQLException e) {
			erreur(e);
		}
		return s;
	}

	public boolean HAjoute(WDStructureHF valeurs, long idFichier, int mode)
	{
		return ecrire(true, valeurs, 0, idFichier).isResultat();
	}

	public WDStructureHF HAjouteAvecMaj(WDStructureHF valeurs, int rubrique, long idFichier, int mode)
	{
		return ecrire(true, valeurs, rubrique, idFichier);
	}

	public boolean HModifie(WDStructureHF valeurs, long idFichier, int mode)
	{
		return ecrire(false, valeurs, 0, idFichier).isResultat();
	}

	public WDStructureHF HModifieAvecMaj(WDStructureHF valeurs, int rubrique, long idFichier, int mode)
	{
		return ecrire(false, valeurs, rubrique, idFichier);
	}

	public boolean HSupprime(long idFichier, long numero, int mode)
	{
		try {
			// The record number is ignored and the engine's current record is deleted, whereas HF
			// deletes the numbered record when one is given.
			return moteur.supprimer(idFichier);
		} catch (SQLException e) {
			erreur(e);
			return false;
		}
	}
}
