package fr.pcsoft.wdjava.framework.hf.xml;

import fr.pcsoft.wdjava.framework.automation.PathUtils;
import fr.pcsoft.wdjava.framework.query.HfContext;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * Loader SAX : alimente un {@link HfContext} via le parser SAX par défaut.
 *
 * <p>Sécurité : la résolution des entités externes est désactivée.</p>
 *
 * @see HfContext
 */
public class SaxLoader
{
	public SaxLoader()
	{
	}

	/**
	 * Parse un fichier XML. Retourne {@code false} si le fichier est
	 * absent ou si l'analyse échoue.
	 */
	public boolean parseFile(HfContext p_context, String p_path)
	{
		String chemin = PathUtils.resolvePath(p_path);
		File src = new File(chemin);
		try{
		if (!src.exists()){
			return false;
		}}catch(Exception e){throw e;} 
		XmlHandler handler = new XmlHandler(p_context);
		try{
			SAXParserFactory factory = SAXParserFactory.newInstance();
			disableExternalEntities(factory);
			SAXParser parser = factory.newSAXParser();
			parser.parse(src, handler);
			return true;
		}catch (Exception e){
			return false;
		}finally{
			handler.release();
		}
	}

	/**
	 * Parse un flux déjà ouvert ; le flux est fermé en fin d'analyse.
	 */
	public boolean parseStream(HfContext p_context, InputStream p_in)
	{
		if (p_in == null)
		{
			return false;
		}
		XmlHandler handler = new XmlHandler(p_context);
		try
		{
			SAXParserFactory factory = SAXParserFactory.newInstance();
			disableExternalEntities(factory);
			SAXParser parser = factory.newSAXParser();
			parser.parse(p_in, handler);
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
		finally
		{
			try
			{
				p_in.close();
			}
			catch (IOException ignored)
			{
				// best-effort
			}
			handler.release();
		}
	}

	/**
	 * Désactive la résolution des entités externes ; une option non
	 * reconnue par le parser est ignorée.
	 */
	private static void disableExternalEntities(SAXParserFactory p_factory)
	{
		String[] features = {
			"http://xml.org/sax/features/external-general-entities",
			"http://xml.org/sax/features/external-parameter-entities",
			"http://apache.org/xml/features/nonvalidating/load-external-dtd"
		};
		for (String feature : features)
		{
			try
			{
				p_factory.setFeature(feature, false);
			}
			catch (Exception ignored)
			{
				// option non supportée par ce parser
			}
		}
	}

	/**
	 * Helper static : charge un fichier dans le contexte et met à jour
	 * le résultat du contexte.
	 */
	public static void loadFile(HfContext p_context, String p_path)
	{
		boolean ok = new SaxLoader().parseFile(p_context, p_path);
		p_context.setResult(ok);
	}

	/**
	 * Helper : charge depuis un flux.
	 */
	public static void loadStream(HfContext p_context, InputStream p_in)
	{
		boolean ok = new SaxLoader().parseStream(p_context, p_in);
		p_context.setResult(ok);
	}
}
