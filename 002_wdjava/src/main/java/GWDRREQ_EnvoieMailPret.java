/*
 * Describes the query REQ_EnvoieMailPret, which reads the EnvoieEncours and image columns of every
 * photo row whose EnvoieEncours equals 1. The query is given twice: as SQL text, and as a tree
 * built in initArbre from Select, From, Where and Limit clause objects. Both describe the same
 * query, so a change to one needs the matching change to the other. getNomFichier and
 * getAliasFichier report the single file the query uses.
 */
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRREQ_EnvoieMailPret extends WDDescRequeteWDR {

	@Override
	public String getNomLogique() {
		return "REQ_EnvoieMailPret";
	}

	@Override
	public String getCodeSQLOriginal() {
		return " SELECT  photo.EnvoieEncours AS EnvoieEncours,\t photo.image AS image  FROM  photo  WHERE   photo.EnvoieEncours = 1";
	}

	@Override
	public Requete initArbre() throws WDInvalidSQLException {
		Select select0 = new Select();
		select0.setType(1);

		// Element de sélection (accès à une Rubrique)
		Rubrique rubrique0 = new Rubrique();
		// The select column uses the bare name EnvoieEncours, while the WHERE operand below uses
		// the qualified name photo.EnvoieEncours.
		rubrique0.setNom("EnvoieEncours");
		rubrique0.setAlias("EnvoieEncours");
		rubrique0.setNomFichier("photo");
		rubrique0.setAliasFichier("photo");
		select0.ajouterElement(rubrique0);

		// Element de sélection (accès à une Rubrique)
		Rubrique rubrique1 = new Rubrique();
		rubrique1.setNom("image");
		rubrique1.setAlias("image");
		rubrique1.setNomFichier("photo");
		rubrique1.setAliasFichier("photo");
		select0.ajouterElement(rubrique1);

		From from0 = new From();

		// Déclaration d'un fichier
		Fichier fichier1 = new Fichier();
		fichier1.setNom("photo");
		fichier1.setAlias("photo");
		from0.ajouterElement(fichier1);

		// The clauses are added in SQL order: select list, then source file, then the condition
		// and the limit further down.
		Requete requete0 = new Requete(1);
		requete0.ajouterClause(select0);
		requete0.ajouterClause(from0);

		// The expression holds only the operator and its text; its left operand (the column) and
		// right operand (the literal) are attached next, in that order.
		Expression expression2 = new Expression(9, "=", "photo.EnvoieEncours = 1");

		// Opérande de type rubrique
		Rubrique rubrique3 = new Rubrique();
		rubrique3.setNom("photo.EnvoieEncours");
		rubrique3.setAlias("EnvoieEncours");
		rubrique3.setNomFichier("photo");
		rubrique3.setAliasFichier("photo");
		expression2.ajouterElement(rubrique3);

		// Opérande de type littéral
		Literal literal4 = new Literal();
		literal4.setValeur("1");
		literal4.setTypeWL(1);
		expression2.ajouterElement(literal4);

		Where where2 = new Where();
		where2.ajouterElement(expression2);
		requete0.ajouterClause(where2);

		Limit limit5 = new Limit();
		limit5.setType(0);
		// The SQL text has no LIMIT, yet the tree still carries a Limit clause, with its count and
		// offset both set to 0.
		limit5.setNbEnregs(0);
		limit5.setOffset(0);
		requete0.ajouterClause(limit5);

		return requete0;
	}

	@Override
	public String getNomFichier(int numero) {
		// Only index 0 names a file, because the query reads photo alone; any other index returns
		// null.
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
