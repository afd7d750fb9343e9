/*
 * Describes REQ_Modification_selection, an update that sets the coche column of photo rows to the
 * parameter choix. It has no condition, so every row is changed: with choix 1, every row gets
 * coche 1.
 */
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRREQ_Modification_selection extends WDDescRequeteWDR {

	@Override
	public String getNomLogique() {
		return "REQ_Modification_selection";
	}

	@Override
	public String getCodeSQLOriginal() {
		return " UPDATE  photo SET coche = {choix#0}";
	}

	@Override
	public Requete initArbre() throws WDInvalidSQLException {
		// Declaration d'un fichier
		Fichier fichier0 = new Fichier();
		fichier0.setNom("photo");
		fichier0.setAlias("photo");
		Requete requete0 = new Requete(3);
		// The target file is added directly as the first clause, not wrapped in a From as in the
		// select queries.
		requete0.ajouterClause(fichier0);

		Set set1 = new Set();

		// Opérande de type rubrique
		Rubrique rubrique2 = new Rubrique();
		rubrique2.setNom("photo.coche");
		rubrique2.setAlias("coche");
		rubrique2.setNomFichier("photo");
		rubrique2.setAliasFichier("photo");

		// paramètre de la requête
		Parametre parametre3 = new Parametre();
		// The parameter is named choix, without the #0 suffix it has in the SQL text.
		parametre3.setNom("choix");

		// The column is added before the parameter, mirroring coche = {choix#0}.
		set1.ajouterElement(rubrique2);
		set1.ajouterElement(parametre3);
		requete0.ajouterClause(set1);

		return requete0;
	}

	@Override
	public String getNomFichier(int numero) {
		switch (numero) {
		case 0:
			return "photo";
		default:
			return null;
		}
	}

	@Override
	public String getAliasFichier(int numero) {
		switch (numero) {
		case 0:
			return "photo";
		default:
			return null;
		}
	}
}
