package fr.pcsoft.wdjava.framework.hf.xml;

import fr.pcsoft.wdjava.framework.hyperfile.HyperFileContext;
import fr.pcsoft.wdjava.support.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * Classe de chargement de l'analyse au format XML
 *
 */
public class HyperFileAnalysisLoader
{
	public static boolean busy=false;
	public HyperFileAnalysisLoader()
	{}
	
	/**
	 * Crée le parseur SAX, sans résolution des entités externes si possible
	 */
	private static SAXParser newParser() throws Exception
	{
		SAXParserFactory factory=SAXParserFactory.newInstance();
		try
		{
			factory.setFeature("http://xml.org/sax/features/external-general-entities",false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities",false);
		}
		catch(Exception e)
		{}
		return factory.newSAXParser();
	}
	
	/**
	 * Lit le dd à partir d'un fichier
	 */
	public boolean parseFile(HyperFileContext contexte,String szFileName)
	{
		szFileName=FileUtils.normalizePath(szFileName);
		File fichier=new File(szFileName);
		if(fichier.exists())
		{
			SAXParser sp=null;
			ConnectionXmlHandler h=new ConnectionXmlHandler(contexte);
			try
			{
				sp=newParser();
				sp.parse(fichier,h);
			}
			catch(Exception e)
			{
				return false;
			}
			finally
			{
				h.reset();
				h=null;
			}
		}
		else
		{
			return false;
		}
		return true;
	}
	
	/**
	 * Lit le dd à partir d'un flux chargé en mémoire
	 */
	public boolean parseStream(HyperFileContext contexte,InputStream isContent)
	{
		if(isContent==null)
		{
			return false;
		}
		SAXParser sp=null;
		ConnectionXmlHandler h=new ConnectionXmlHandler(contexte);
		try
		{
			sp=newParser();
			sp.parse(isContent,h);
		}
		catch(Exception e)
		{
			return false;
		}
		finally
		{
			if(isContent!=null)
			{
				try
				{
					isContent.close();
				}
				catch(IOException e)
				{}
			}
			h.reset();
			h=null;
		}
		return true;
	}

	/**
	 * Charge l'analyse depuis le fichier et transmet le résultat au contexte.
	 */
	public static void analyzeFile(HyperFileContext contexte,String szUrl)
	{
		boolean bResultat=new HyperFileAnalysisLoader().parseFile(contexte,szUrl);
		contexte.setAnalysisLoaded(bResultat);
	}

	/**
	 * Charge l'analyse depuis le flux fourni et transmet le résultat au contexte.
	 */
	public static void analyzeStream(HyperFileContext contexte,InputStream isContent)
	{
		boolean bResultat=new HyperFileAnalysisLoader().parseStream(contexte,isContent);
		contexte.setAnalysisLoaded(bResultat);
	}
}
