/*
 * Describes the saved query REQ_EnvoiCoché over the photo table: it returns seven columns for each
 * row whose coche equals 1. The query is given twice, once as SQL text and once as a parse tree,
 * and each form must keep the same columns, table and condition. The project constructor registers
 * it with ajouterRequeteWDR, and getNomFichier and getAliasFichier name its only table.
 */
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRREQ_EnvoiCoche extends WDDescRequeteWDR
	{
		public GWDRREQ_EnvoiCoche()
		{
			//Constructeur par défaut
		}
		
		/**
		 * The logical name contains an accented é, so lookups must use the exact spelling.
		 */
		public String getNomLogique()
		{
			return "REQ_EnvoiCoché";
		}
		
		/**
		 * This text and the tree built in initArbre describe the same query, so editing one
		 * without the other makes them disagree.
		 */
		public String getCodeSQLOriginal()
		{
			return " SELECT  photo.IDphoto AS IDphoto,"+'\t'+" photo.nom AS nom,"+'\t'+" photo.image AS image,"+'\t'+" photo.tailleImage AS tailleImage,"+'\t'+" photo.gain AS gain,"+'\t'+" photo.coche AS coche,"+'\t'+" photo.EnvoieEncours AS EnvoieEncours  FROM  photo  WHERE   photo.coche = 1";
		}
		
		/**
		 * Builds the tree in clause order: a SELECT holding the seven columns in the same order as
		 * the SQL text, a FROM on photo, a WHERE and a Limit. Each column is added with its own
		 * name as alias and photo as both file and file alias.
		 */
		public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException
		{
			WDDescRequeteWDR.Select select_0 = new WDDescRequeteWDR.Select();
			select_0.setType(1);
			
			WDDescRequeteWDR.Rubrique rubrique_1 = new WDDescRequeteWDR.Rubrique();
			rubrique_1.setNom("IDphoto");
			rubrique_1.setAlias("IDphoto");
			rubrique_1.setNomFichier("photo");
			rubrique_1.setAliasFichier("photo");
			select_0.ajouterElement(rubrique_1);
			
			WDDescRequeteWDR.Rubrique rubrique_2 = new WDDescRequeteWDR.Rubrique();
			rubrique_2.setNom("nom");
			rubrique_2.setAlias("nom");
			rubrique_2.setNomFichier("photo");
			rubrique_2.setAliasFichier("photo");
			select_0.ajouterElement(rubrique_2);
			
			WDDescRequeteWDR.Rubrique rubrique_3 = new WDDescRequeteWDR.Rubrique();
			rubrique_3.setNom("image");
			rubrique_3.setAlias("image");
			rubrique_3.setNomFichier("photo");
			rubrique_3.setAliasFichier("photo");
			select_0.ajouterElement(rubrique_3);
			
			WDDescRequeteWDR.Rubrique rubrique_4 = new WDDescRequeteWDR.Rubrique();
			rubrique_4.setNom("tailleImage");
			rubrique_4.setAlias("tailleImage");
			rubrique_4.setNomFichier("photo");
			rubrique_4.setAliasFichier("photo");
			select_0.ajouterElement(rubrique_4);
			
			WDDescRequeteWDR.Rubrique rubrique_5 = new WDDescRequeteWDR.Rubrique();
			rubrique_5.setNom("gain");
			rubrique_5.setAlias("gain");
			rubrique_5.setNomFichier("photo");
			rubrique_5.setAliasFichier("photo");
			select_0.ajouterElement(rubrique_5);
			
			WDDescRequeteWDR.Rubrique rubrique_6 = new WDDescRequeteWDR.Rubrique();
			rubrique_6.setNom("coche");
			rubrique_6.setAlias("coche");
			rubrique_6.setNomFichier("photo");
			rubrique_6.setAliasFichier("photo");
			select_0.ajouterElement(rubrique_6);
			
			WDDescRequeteWDR.Rubrique rubrique_7 = new WDDescRequeteWDR.Rubrique();
			rubrique_7.setNom("EnvoieEncours");
			rubrique_7.setAlias("EnvoieEncours");
			rubrique_7.setNomFichier("photo");
			rubrique_7.setAliasFichier("photo");
			select_0.ajouterElement(rubrique_7);
			
			WDDescRequeteWDR.From from_0 = new WDDescRequeteWDR.From();
			
			WDDescRequeteWDR.Fichier fichier_1 = new WDDescRequeteWDR.Fichier();
			fichier_1.setNom("photo");
			fichier_1.setAlias("photo");
			from_0.ajouterElement(fichier_1);
			
			WDDescRequeteWDR.Requete requete_0 = new WDDescRequeteWDR.Requete(1);
			requete_0.ajouterClause(select_0);
			requete_0.ajouterClause(from_0);
			
			// The column reference is added first and the literal second, matching the left and
			// right sides of the "=" text.
			WDDescRequeteWDR.Expression expression_1 = new WDDescRequeteWDR.Expression(9, "=","photo.coche = 1");
			WDDescRequeteWDR.Rubrique rubrique_8 = new WDDescRequeteWDR.Rubrique();
			rubrique_8.setNom("photo.coche");
			rubrique_8.setAlias("coche");
			rubrique_8.setNomFichier("photo");
			rubrique_8.setAliasFichier("photo");
			expression_1.ajouterElement(rubrique_8);
			
			// The value 1 is stored as the string "1", with its type set separately.
			WDDescRequeteWDR.Literal literal_0 = new WDDescRequeteWDR.Literal();
			literal_0.setValeur("1");
			literal_0.setTypeWL(1);
			expression_1.ajouterElement(literal_0);
			
			WDDescRequeteWDR.Where where_1 = new WDDescRequeteWDR.Where();
			where_1.ajouterElement(expression_1);
			requete_0.ajouterClause(where_1);
			
			// The SQL text has no LIMIT clause. This Limit is added with the record count and
			// offset both at 0.
			WDDescRequeteWDR.Limit limit_0 = new WDDescRequeteWDR.Limit();
			limit_0.setType(0);
			limit_0.setNbEnregs(0);
			limit_0.setOffset(0);
			requete_0.ajouterClause(limit_0);
			return requete_0;
			
		}
		/**
		 * Only index 0 names a file because the query reads only photo. Any other index returns
		 * null.
		 */
		public String getNomFichier(int index)
		{
			switch(index)
			{
				case 0 : return "photo";
				default	: return null;
			}
		}
		
		public String getAliasFichier(int index)
		{
			switch(index)
			{
				case 0 : return "photo";
				default	: return null;
			}
		}
		
	}
