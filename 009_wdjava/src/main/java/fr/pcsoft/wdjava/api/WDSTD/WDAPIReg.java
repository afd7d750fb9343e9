/*
 * Reads and writes INI-style files through IniFile. iniLit and iniEcrit do the work; the shorter
 * overloads fill in defaults, using the current project's name followed by the suffix in
 * strings[0] as the file, and iniRead and iniWrite only delegate. Each call loads the file anew
 * and a write saves the whole file back, so nothing is kept between calls.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

public class WDAPIReg
{	private static String[] strings={decodeChars(xorChars("")),decodeChars(xorChars(""))};

	/**
	 * The path is normalized by WDAPIFichier.formaterChemin; a null file name or entry, a missing
	 * file or a read error all return the default, which is null when vsDefaut is null.
	 */
	public static WDChaine iniLit(String vsSection, String vsEntree,String vsDefaut, String vsNomFic) {	
		WDChaine vRet = null;
		if (vsDefaut!=null)
			vRet= new WDChaine(vsDefaut);

		if (vsNomFic==null || vsEntree==null) {
			return vRet;
		}

		vsNomFic=WDAPIFichier.formaterChemin(vsNomFic);		
		File fichier = new File(vsNomFic);
		if (!fichier.exists()){
			return vRet;
		}
		IniFile ini = new IniFile();
		try{
			ini.readFromFile(fichier);
		}
		catch(IOException ex){
			return vRet;
		}

		// An empty section and entry list every section name, each followed by the separator, so
		// the result also ends with one.
		if (vsSection.compareTo("")==0 && vsEntree.compareTo("")==0){
			Iterator<IniSection> it = ini.getSections().iterator();
			StringBuffer sb = new StringBuffer("");
			IniSection sec;
			while(it.hasNext()){
				sec = (IniSection)it.next();
				sb.append(sec.getName()).append(strings[1]); 
			}
			vRet = new WDChaine(sb.toString());
		}
		else if (vsEntree.compareTo("")==0){

			// An empty entry alone lists the section's keys, trimmed, with the same trailing
			// separator; an unknown section gives the default.
			if (!ini.hasSection(vsSection)){
				return vRet;
			}
			
			Iterator<String> it = ini.getKeys(vsSection).iterator();
			StringBuffer sb = new StringBuffer("");
			String sKey;
			while(it.hasNext()){
				sKey = (String)it.next();
				
				sb.append(sKey.trim()).append(strings[1]); 
			}
			vRet = new WDChaine(sb.toString());

		}
		else{
			if (!ini.hasSection(vsSection)){
				return vRet;
			}
			// A missing key returns the default rather than an empty value.
			if (!ini.hasValue(vsSection, vsEntree))
				return vRet;
		
			vRet = new WDChaine(ini.getValue(vsSection, vsEntree));
		}    	
		return vRet;		
	}
	public static WDChaine iniLit(String vsSection, String vsEntree,String vsDefaut){
	return iniLit(vsSection, vsEntree, vsDefaut, new StringBuffer().append(WDAppelContexte.getContexte().getProjetEnCours().getNom()).append(strings[0]).toString());
	}
	public static WDChaine iniLit(String vsSection, String vsEntree){
		return iniLit(vsSection, vsEntree, "", new StringBuffer().append(WDAppelContexte.getContexte().getProjetEnCours().getNom()).append(strings[0]).toString());
	}
	/**
	 * With an empty entry this form returns the list of keys in the section.
	 */
	public static WDChaine iniLit(String vsSection){
		return iniLit(vsSection, "", "", new StringBuffer().append(WDAppelContexte.getContexte().getProjetEnCours().getNom()).append(strings[0]).toString());
	}
	
	public static WDChaine iniRead(String vsSection, String vsEntree,String vsDefaut, String vsNomFic) {
		return iniLit(vsSection, vsEntree, vsDefaut, vsNomFic);
	}
	public static WDChaine iniRead(String vsSection, String vsEntree,String vsDefaut){
		return iniLit(vsSection, vsEntree, vsDefaut);
	}
	public static WDChaine iniRead(String vsSection, String vsEntree){
			return iniLit(vsSection, vsEntree);
	}
	public static WDChaine iniRead(String vsSection){
		return iniLit(vsSection);
	}
	

	/**
	 * Returns false for a null or empty section or a file that cannot be created; any exception
	 * while reading, changing or writing also gives false.
	 */
	public static WDBooleen iniEcrit(String vsSection, WDObjet vEntree,WDObjet vValeur, String vsNomFic){
		boolean vRet=true;

		vsNomFic=WDAPIFichier.formaterChemin(vsNomFic);
		File fichier = new File(vsNomFic);

		if(vsSection==null || vsSection.equalsIgnoreCase("")){
			return new WDBooleen(false);
		}

		try{
			IniFile ini = new IniFile();
			if (!fichier.exists()){
				if (!fichier.createNewFile())
					return new WDBooleen(false);
			}    	
			ini.readFromFile(fichier);   

			String sKey = vEntree.getString();
			String sVal = vValeur.getString();

			// A null or empty entry deletes the whole section and a null or empty value deletes
			// the key; in both cases vRet stays true, so the file is rewritten.
			if (vEntree.isNull() || sKey.compareTo("")==0){
				ini.removeSection(vsSection);
			}
			else if (vValeur.isNull() || sVal.compareTo("")==0){
				ini.removeValue(vsSection, sKey);
			}
			else{
				// The section is created first when missing; setValue's result then decides
				// whether the file is saved.
				if (!ini.hasSection(vsSection)){
					if (!ini.addSection(vsSection)){
						return new WDBooleen(false);
					}
				}
				vRet = ini.setValue(vsSection, sKey, sVal);    	
			}	
			if (vRet)
				ini.writeToFile(fichier);
		}
		catch(Exception ex){
			vRet=false;
		}
		return new WDBooleen(vRet);
	}
	public static WDBooleen iniEcrit(String vsSection, WDObjet vEntree,WDObjet vValeur){
		return iniEcrit(vsSection, vEntree, vValeur, new StringBuffer().append(WDAppelContexte.getContexte().getProjetEnCours().getNom()).append(strings[0]).toString());
	}
 	public static WDBooleen iniEcrit(String vsSection, WDObjet vEntree){
   		String chemin=new StringBuffer().append(WDAppelContexte.getContexte().getProjetEnCours().getNom()).append(strings[0]).toString();
		// Passing WDObjet.NULL as the value makes this overload delete the key from the section.
		return iniEcrit(vsSection, vEntree, WDObjet.NULL,chemin);
	}
 	public static WDBooleen iniEcrit(String vsSection)
	{  		
 		String chemin=new StringBuffer().append(WDAppelContexte.getContexte().getProjetEnCours().getNom()).append(strings[0]).toString();
		// With both entry and value null, this overload deletes the whole section.
		return iniEcrit(vsSection, WDObjet.NULL, WDObjet.NULL,chemin);
	}

	public static WDBooleen iniWrite(String vsSection, WDObjet vEntree,WDObjet vValeur, String vsNomFic){
		return iniEcrit(vsSection, vEntree, vValeur, vsNomFic);
	}
	public static WDBooleen iniWrite(String vsSection, WDObjet vEntree,WDObjet vValeur){
			return iniEcrit(vsSection, vEntree, vValeur);
	}
	public static WDBooleen iniWrite(String vsSection, WDObjet vEntree){
		return iniEcrit(vsSection, vEntree);
	}
	public static WDBooleen iniWrite(String vsSection){
			return iniEcrit(vsSection);
	}

	
	// Decodes the obfuscated string constants
	private static char[] xorChars(String s)
	{
		char[] cs=s.toCharArray();
		if(cs.length<2)
		cs[0]^=114;
		return cs;
	}	
	private static String decodeChars(char[] cs)
	{
		for (int i=0;i<cs.length;i++)
		cs[i]^=new int[]{83,11,89,98,114}[i%5];
		return new String(cs).intern();
	}
	
}
