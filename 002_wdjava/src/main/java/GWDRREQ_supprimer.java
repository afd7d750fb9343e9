/*
 * Describes REQ_supprimer, which deletes the photo rows whose coche equals 1. These are, for
 * instance, the rows set by REQ_Modification_selection when choix is 1. The tree holds the target
 * file and a Where condition built from a column operand and a literal operand.
 */
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRREQ_supprimer extends WDDescRequeteWDR {

	@Override
	public String getNomLogique() {
		return "REQ_supprimer";
	}

	@Override
	public String getCodeSQLOriginal() {
		return " DELETE FROM  photo  WHERE   photo.coche = 1";
	}

	@Override
	public Requete initArbre() throws WDInvalidSQLException {
		// Declaration d'un fichier
		Fichier fichier0 = new Fichier();
		fichier0.setNom("photo");
		fichier0.setAlias("photo");
		// As in the update, the file is added straight into the query rather than through a From
		// clause.
		Requete requete0 = new Requete(5);
		requete0.ajouterClause(fichier0);

		Expression expression1 = new Expression(9, "=", "photo.coche = 1");

		// Opérande de type rubrique
		Rubrique rubrique2 = new Rubrique();
		rubrique2.setNom("photo.coche");
		rubrique2.setAlias("coche");
		rubrique2.setNomFichier("photo");
		rubrique2.setAliasFichier("photo");
		expression1.ajouterElement(rubrique2);

		// Opérande de type littéral
		Literal literal3 = new Literal();
		literal3.setValeur("1");
		literal3.setTypeWL(1);
		expression1.ajouterElement(literal3);

		// Without this Where clause, the tree would describe deleting every photo row.
		Where where1 = new Where();
		where1.ajouterElement(expression1);
		requete0.ajouterClause(where1);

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
