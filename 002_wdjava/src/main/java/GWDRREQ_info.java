/*
 * Describes REQ_info, which summarises the photo rows whose coche equals 1. It returns coche as
 * selection, the sum of tailleImage, a row count and the average of gain, grouped by coche.
 * Because the condition keeps only coche = 1, the grouping yields at most one row. For example,
 * three such rows with sizes 10, 20 and 30 and gains 2, 4 and 6 give selection 1,
 * la_somme_tailleImage 60, Comptage_1 3 and la_moyenne_gain 4. If no row matches, the query
 * returns no rows at all. The tree built in initArbre mirrors the SQL text clause by clause.
 */
import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRREQ_info extends WDDescRequeteWDR {

	@Override
	public String getNomLogique() {
		return "REQ_info";
	}

	@Override
	public String getCodeSQLOriginal() {
		return " SELECT  photo.coche AS selection,\t SUM(photo.tailleImage) AS la_somme_tailleImage,\t COUNT(*) AS Comptage_1,\t AVG(photo.gain) AS la_moyenne_gain  FROM  photo  WHERE   photo.coche = 1  GROUP BY  photo.coche";
	}

	@Override
	public Requete initArbre() throws WDInvalidSQLException {
		Select select0 = new Select();
		select0.setType(1);

		// Element de sélection (accès à une Rubrique)
		Rubrique rubrique0 = new Rubrique();
		rubrique0.setNom("coche");
		rubrique0.setAlias("selection");
		rubrique0.setNomFichier("photo");
		rubrique0.setAliasFichier("photo");
		select0.ajouterElement(rubrique0);

		// Operation sur une Expression.
		Expression expression1 = new Expression(28, "SUM", "SUM(photo.tailleImage)");
		expression1.ajouterOption(EWDOptionRequete.SELECT, "1");

		// Element de sélection (accès à une Rubrique)
		Rubrique rubrique3 = new Rubrique();
		rubrique3.setNom("photo.tailleImage");
		rubrique3.setAlias("tailleImage");
		rubrique3.setNomFichier("photo");
		rubrique3.setAliasFichier("photo");
		// The alias la_somme_tailleImage names the sum, while the inner column keeps its own
		// alias, tailleImage.
		expression1.setAlias("la_somme_tailleImage");

		expression1.ajouterElement(rubrique3);
		select0.ajouterElement(expression1);

		// Operation sans opérande (expression fixe)
		Expression expression4 = new Expression(31, "COUNT", "COUNT(*)");
		expression4.ajouterOption(EWDOptionRequete.SELECT, "1");

		expression4.setAlias("Comptage_1");
		select0.ajouterElement(expression4);

		// Operation sur une Expression.
		Expression expression5 = new Expression(27, "AVG", "AVG(photo.gain)");
		expression5.ajouterOption(EWDOptionRequete.SELECT, "1");

		// Element de sélection (accès à une Rubrique)
		Rubrique rubrique6 = new Rubrique();
		rubrique6.setNom("photo.gain");
		rubrique6.setAlias("gain");
		rubrique6.setNomFichier("photo");
		rubrique6.setAliasFichier("photo");
		expression5.setAlias("la_moyenne_gain");

		expression5.ajouterElement(rubrique6);
		select0.ajouterElement(expression5);

		From from1 = new From();

		// Déclaration d'un fichier
		Fichier fichier2 = new Fichier();
		fichier2.setNom("photo");
		fichier2.setAlias("photo");
		from1.ajouterElement(fichier2);

		Requete requete0 = new Requete(1);
		requete0.ajouterClause(select0);
		requete0.ajouterClause(from1);

		// This condition matches the one in REQ_supprimer, so both queries see the same set of
		// rows.
		Expression expression8 = new Expression(9, "=", "photo.coche = 1");

		// Opérande de type rubrique
		Rubrique rubrique9 = new Rubrique();
		rubrique9.setNom("photo.coche");
		rubrique9.setAlias("coche");
		rubrique9.setNomFichier("photo");
		rubrique9.setAliasFichier("photo");
		expression8.ajouterElement(rubrique9);

		// Opérande de type littéral
		Literal literal10 = new Literal();
		literal10.setValeur("1");
		literal10.setTypeWL(1);
		expression8.ajouterElement(literal10);

		Where where7 = new Where();
		where7.ajouterElement(expression8);
		requete0.ajouterClause(where7);

		// The grouping column repeats the first select element, with the same name coche and alias
		// selection.
		GroupBy groupby11 = new GroupBy();

		// Element de sélection (accès à une Rubrique)
		Rubrique rubrique12 = new Rubrique();
		rubrique12.setNom("coche");
		rubrique12.setAlias("selection");
		rubrique12.setNomFichier("photo");
		rubrique12.setAliasFichier("photo");

		groupby11.ajouterElement(rubrique12);
		requete0.ajouterClause(groupby11);

		Limit limit13 = new Limit();
		limit13.setType(0);
		limit13.setNbEnregs(0);
		limit13.setOffset(0);
		// Limit comes last, after Where and GroupBy, with its count and offset both set to 0, as
		// in REQ_EnvoieMailPret.
		requete0.ajouterClause(limit13);

		return requete0;
	}

	@Override
	public String getNomFichier(int numero) {
		// Only index 0 is answered, because every column comes from photo.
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
