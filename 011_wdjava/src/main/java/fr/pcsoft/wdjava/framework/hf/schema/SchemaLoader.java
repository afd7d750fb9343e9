/*
 * Loads a schema into GestionnaireHF. parseFile and parseStream run SAX with a SchemaHandler over
 * XML, and charger reads a line-based text format. The static helpers store the outcome with
 * setSchemaCharge. The handler registers objects as it parses, so items registered before a
 * failure remain in GestionnaireHF even when the result is false.
 */
package fr.pcsoft.wdjava.framework.hf.schema;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.framework.hf.Colonne;
import fr.pcsoft.wdjava.framework.hf.FichierHyperFile;
import fr.pcsoft.wdjava.framework.hf.GestionnaireHF;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * Chargement d'un schéma HyperFileSQL à l'aide d'un analyseur SAX.
 * 
 *
 */
public class SchemaLoader
{
	public static int loadCount = 0;

	/**
	 * Chargement d'un schéma.
	 */
	public boolean parseFile(String fichier)
	{
		boolean bRet = true;
		// The path is reformatted by WDAPIFichier.formaterChemin before the existence check.
		fichier = WDAPIFichier.formaterChemin(fichier);
		File file = new File(fichier);
		// A missing file returns false without parsing.
		if (!file.exists()){
			bRet=false;
		} else {
			SchemaHandler handler = new SchemaHandler();
			SAXParserFactory factory = createFactory();
			try
			{
				SAXParser sp = factory.newSAXParser();
				sp.parse(file, handler);
			}
			catch (Exception e)
			{
				// Any parser or handler exception only turns the result into false.
				bRet=false;
			}
		}
		return bRet;
	}

	public boolean parseStream(InputStream in)
	{
		boolean bRet = true;
		if(in == null)
			return false;
		SchemaHandler handler = new SchemaHandler();
		SAXParserFactory factory = createFactory();
		try
		{
			SAXParser sp = factory.newSAXParser();
			sp.parse(in, handler);
		}
		catch (Exception e)
		{
			bRet=false;
		}
		finally
		{
			// The stream is closed after parsing, whether it succeeds or fails, and a close
			// failure is ignored.
			if(in != null)
				try	{in.close();} catch (IOException e){}
		}
		return bRet;
	}

	/**
	 * Fabrique SAX refusant les entités externes lorsque l'analyseur le permet.
	 */
	private static SAXParserFactory createFactory()
	{
		SAXParserFactory factory = SAXParserFactory.newInstance();
		try
		{
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		}
		catch (Exception e)
		{
			// fonctionnalité non supportée par l'analyseur
		}
		return factory;
	}
		
	public static void loadSchemaFile(String schemaFile)
	{
		SchemaLoader loader = new SchemaLoader();
		// The flag is overwritten even when parsing fails.
		GestionnaireHF.getInstance().setSchemaCharge(loader.parseFile(schemaFile));
	}
	
	/**
	 * Charge l'analyse du projet : une ligne "fichier <nom>" par fichier, puis une ligne par
	 * rubrique "<nom> <type> <taille> [cle]" ; les lignes vides et celles en # sont ignorées.
	 */
	public static void charger(InputStream flux)
	{
		FichierHyperFile fichier = null;
		try (BufferedReader lecteur = new BufferedReader(new InputStreamReader(flux, StandardCharsets.UTF_8))) {
			for (String ligne; (ligne = lecteur.readLine()) != null;) {
				// After trim, an empty line yields a single "" token, which the next test skips.
				String[] mots = ligne.trim().split("\\s+");
				if (mots[0].equals("") || mots[0].startsWith("#"))
					continue;
				if (mots[0].equals("fichier")) {
					// Each file gets changerConnexion("") before it is registered.
					fichier = new FichierHyperFile(mots[1]);
					fichier.changerConnexion("");
					GestionnaireHF.getInstance().ajouterFichier(fichier);
					continue;
				}
				Colonne rubrique = new Colonne(mots[0]);
				rubrique.setType(Integer.parseInt(mots[1]));
				rubrique.setTaille(Integer.parseInt(mots[2]));
				// Only a type code of 24 marks the column as automatic.
				rubrique.setAutomatique(rubrique.getTypeHF() == 24);
				// Any fourth token, whatever its text, adds an unnamed key.
				if (mots.length > 3)
					rubrique.ajouterCle("", true);
				// A column line before any "fichier" line, or one with missing fields or
				// non-numeric fields, throws. The catch then sets the schema as not loaded.
				fichier.ajouterRubrique(rubrique);
			}
			// The schema counts as loaded if at least one "fichier" line was read. For example,
			// "fichier client" followed by "id 24 8 cle" gives file client with an automatic,
			// keyed column id.
			GestionnaireHF.getInstance().setSchemaCharge(fichier != null);
		} catch (IOException | RuntimeException e) {
			GestionnaireHF.getInstance().setSchemaCharge(false);
		}
	}

	public static void loadSchemaStream(InputStream schemaStream)
	{
		SchemaLoader loader = new SchemaLoader();		
		// The stream is closed by parseStream, and the result replaces the loaded flag.
		GestionnaireHF.getInstance().setSchemaCharge(loader.parseStream(schemaStream));
	}

}
