/*
 * Keeps an INI document in memory and converts it to and from text. Sections sit in a HashMap
 * under their lowercased, trimmed name, and a parallel list holds those keys in the order they
 * were added, which is the order write follows. Each public lookup normalizes the name first, so
 * "Main" and " main " reach one section. A missing section yields false or null instead of being
 * created.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class IniFile
{
	
	private HashMap sections = new HashMap();

	/**
	 * Normalized names in first-added order; addSection and removeSection keep it in step with
	 * sections.
	 */
	private LinkedList sectionOrder = new LinkedList();

	private static final IniEntry blankEntry = new BlankIniEntry();
	
	public IniFile()
	{
	}
	
	public String getValue( String sectionName, String key )
	{
		if( hasSection( sectionName ) )
		{
			IniSection section = getSection( sectionName );
			if( section.hasKey( key ) )
				return section.getValue( key );
		}
		return null;
	}
	
	/**
	 * Never creates a section: an unknown one returns false, so call addSection first; an unknown
	 * key is appended by IniSection.
	 */
	public boolean setValue( String sectionName, String key, String value )
	{
		if( hasSection( sectionName ) )
		{
			IniSection section = getSection( sectionName );
			return section.setValue( key, value );
		}	
		return false;
	}
	
	public boolean removeKey( String sectionName, String key )
	{
		if( hasSection( sectionName ) )
		{
			IniSection section = getSection( sectionName );
			return section.removeKey( key );
		}
		return false;
	} 
	
	public boolean hasKey( String sectionName, String key )
	{
		return hasSection( sectionName ) && getSection( sectionName ).hasKey( key );
	}
	
	public boolean hasSection( String sectionName )
	{
		return sections.containsKey( normalizeName( sectionName ) );
	}
	
	/**
	 * The map key is normalized but IniSection keeps the raw name, so written headers keep the
	 * caller's case; a repeated name returns false and leaves the existing section.
	 */
	public boolean addSection( String sectionName )
	{
		String normalizedName = normalizeName( sectionName );
		if( !hasSection( normalizedName ) )
		{
			sections.put( normalizedName, new IniSection( sectionName ) );
			sectionOrder.add( normalizedName );
			return true;
		}
		return false;
	}
	
	public boolean removeSection( String sectionName )
	{
		sectionName = normalizeName( sectionName );
		
		if( hasSection( sectionName ) )
		{
			sections.remove( sectionName );
			sectionOrder.remove( sectionName );
			return true;
		}
		return false;
	}
	
	/**
	 * A new list in HashMap order, not in file order.
	 */
	public List getSections()
	{
		return new ArrayList( sections.values() );
	}
	
	public List getKeys( String sectionName )
	{
		if( hasSection( sectionName ) )
		{
			return getSection( sectionName ).getKeys();
		}
		
		return null;
	}
	
	public void saveToPath( String path ) throws IOException
	{
		saveToFile( new File( path ) );
	}
	
	public void saveToFile( File file ) throws IOException
	{
		OutputStream output = new FileOutputStream( file );
		writeTo( output );
		output.close();
	}
	
	public void writeTo( OutputStream output ) throws IOException
	{
		write( new OutputStreamWriter( output ) );
	}
	
	public void write( OutputStreamWriter writer ) throws IOException
	{
		IniSection section;
		Iterator iterator = sectionOrder.iterator();
		// Autoflush flushes on each println; the writer stays open for the caller to close.
		PrintWriter pw = new PrintWriter( writer, true );
		
		while( iterator.hasNext() )
		{
			section = getSection( (String)iterator.next() );
			pw.println( IniSection.headerOf( section ) );
			section.writeTo( pw );
		}
	}
	
	public void loadFromPath( String path )	throws IOException
	{
		loadFromFile( new File( path ) );
	}

	public void loadFromFile( File file ) throws IOException 
	{
		readFrom( new FileInputStream( file ) );
	}
	
	public void readFrom( InputStream input ) throws IOException
	{
		read( new InputStreamReader( input ) );
	}
	
	/**
	 * Lines before the first header are skipped. After a header, IniSection.readFrom consumes that
	 * section's lines and rewinds at the next '[' line. For "[Main]", "a=1", "[Other]", this loop
	 * reads "[Main]", readFrom takes "a=1", and the next pass reads "[Other]".
	 */
	public void read( InputStreamReader reader ) throws IOException
	{
		int pos = -1;
		String line;
		String section = null;
		BufferedReader in = new BufferedReader( reader );
		
		while( in.ready() )
		{	
			line = in.readLine().trim();
			if( line.length() > 0 )
			{
				if( line.charAt( 0 ) == IniSection.CARACTERE_DEBUT )
				{
					pos = line.indexOf( IniSection.CARACTERE_FIN );
					if( pos >= 0 )
					{
						section = line.substring( 1, pos );
						// A repeated header merges into the existing section, and a '[' line with
						// no ']' keeps the previous one.
						addSection( section );
					}
				}
			}
			
			if( section == null )
				continue;
			
			getSection( section ).readFrom( in );
		}
		
	}
	
	
	private IniSection getSection( String sectionName )
	{
		return (IniSection)sections.get( normalizeName( sectionName ) );
	}
	
	
	private static String normalizeName(String name) {
		return name.toLowerCase().trim();
	}

}
