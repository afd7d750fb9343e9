/*
 * Loads a fixed set of image resources from the class path and returns them as Swing icons,
 * keeping each one in a static field after the first successful load. Resource names and a message
 * key sit in a table of strings decoded when the class is initialised, by xorToChars followed by
 * xorDecode with a five-step repeating key. Each public getter checks its own field. On a miss it
 * creates a throwaway instance only to call loadImage with one table entry, and loadImage puts the
 * shared base path in front of that name. Exceptions while building an icon end in a null result
 * rather than reaching the caller.
 */
package fr.pcsoft.wdjava.framework.ressource.icone;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.ImageIcon;

public class IconCatalog {
   // Préfixe ajouté au nom de chaque ressource image
   private static final String basePath=xorDecode(xorToChars(""));
   /**
    * Decoded once during static initialisation, after basePath. Index 17 is the message key that
    * loadImage passes to WDMSG.formatMessage. Each of the other 21 indices names the resource of
    * exactly one getter, and the indices do not follow the getter numbers: getCachedIcon1 reads
    * index 4 and getCachedIcon20 reads index 0.
    */
   private static String[] decodedStrings=new String[] {
              xorDecode(xorToChars("")),
              xorDecode(xorToChars("")),
              xorDecode(xorToChars("")),
              xorDecode(xorToChars("")),
              xorDecode(xorToChars("")),
              xorDecode(xorToChars("")),
              xorDecode(xorToChars("")),
              xorDecode(xorToChars("")),
              xorDecode(xorToChars("")),
              xorDecode(xorToChars("")),
              xorDecode(xorToChars("")),
              xorDecode(xorToChars("")),
              xorDecode(xorToChars("")),
              xorDecode(xorToChars("")),
              xorDecode(xorToChars("")),
              xorDecode(xorToChars("")),
              xorDecode(xorToChars("")),
              xorDecode(xorToChars("")),
              xorDecode(xorToChars("")),
              xorDecode(xorToChars("")),
              xorDecode(xorToChars("")),
        		  xorDecode(xorToChars(""))
        };

	/**
	 * There is one slot per getter. Null means not loaded yet or the last attempt threw, so the
	 * next call to that getter tries again.
	 */
	private static ImageIcon cachedIcon1=null;
	private static ImageIcon cachedIcon2=null;
	private static ImageIcon cachedIcon3=null;
	private static ImageIcon cachedIcon4=null;
	private static ImageIcon cachedIcon5=null;
	private static ImageIcon cachedIcon6=null;
	private static ImageIcon cachedIcon7=null;
	private static ImageIcon cachedIcon8=null;
	private static ImageIcon cachedIcon9=null;
	private static ImageIcon cachedIcon10=null;
	private static ImageIcon cachedIcon11=null;
	private static ImageIcon cachedIcon12=null;
	private static ImageIcon cachedIcon13=null;
	private static ImageIcon cachedIcon14=null;
	private static ImageIcon cachedIcon15=null;
	private static ImageIcon cachedIcon16=null;
	private static ImageIcon cachedIcon17=null;
	private static ImageIcon cachedIcon18=null;
	private static ImageIcon cachedIcon19=null;
	private static ImageIcon cachedIcon20=null;
  private static ImageIcon cachedIcon21=null;
  
  public static int cacheVersion;

  public static String getBasePath()
  {
  	return basePath;
  }
	/** 
	 *  Conversion de la chaîne en tableau de caractères ; une chaîne d'un seul caractère est aussi masquée   
	 *  @param strCrypt Chaîne de caractères codée   
	 *  @return Tableau de caractères   
	 */
	private static char[] xorToChars(String strCrypt) {
		// toCharArray returns a new array, so the masking below and the in-place XOR in xorDecode
		// change only this copy, never the literal.
		char cWords[] = strCrypt.toCharArray();
		// A single-character input gets an extra XOR with 0x0f before xorDecode applies 0x70 at
		// position 0. A character c therefore ends as c ^ 0x0f ^ 0x70 = c ^ 0x7f.
		if( cWords.length <2 ) {
			cWords[0] = (char)(cWords[0] ^ 0x0f );
		}
		return cWords;
	}

	/** 
	 *  Restitution des chaînes de caractères codées par XOR avec une clé cyclique   
	 *  @param cWords Table de caractères codés   
	 *  @return Chaîne de caractères décodée   
	 */
	private static String xorDecode( char cWords[] ) {
		int i=0;
		// The key depends on pos % 5: 0x70 at positions 0, 5, 10, then 0x0f at 1, 0x3d at 2, 0x4b
		// at 3 and 0x0f again at 4. For example, position 7 gives 7 % 5 = 2 and key 0x3d.
		for (int pos=0,len=cWords.length;pos<len;pos++) {
			 int j = 0;
			 switch(pos%5) {
			 	case 0:j=0x70;break;
			 	case 1:j=0x0f;break;
			 	case 2:j=0x3d;break;
			 	case 3:j=0x4b;break;
			 	default:j=0x0f;break;
			 }
			 // XOR with the same key at the same position is its own inverse, so this restores the
			 // character. The array is overwritten in place and also backs the returned string.
			 i = cWords[pos]^j;
			 cWords[pos] = (char)i;
		}
		// intern returns the pooled instance, so equal decoded strings are the same object.
		return (new String(cWords)).intern();
	}
	
	/**
	 * The first successful call loads and caches the icon, and later calls return it without
	 * touching the class path. The other getters follow the same pattern, each with its own field
	 * and table index.
	 */
	public static ImageIcon getCachedIcon1() 
	{ 
		try
		{
			if(cachedIcon1!=null)
				return cachedIcon1;
			// loadImage is an instance method that reaches the class loader through getClass(), so
			// an instance is needed although nothing else of it is used.
			IconCatalog catalog=new IconCatalog();
			cachedIcon1= new ImageIcon(catalog.loadImage(decodedStrings[4]));
		}
		catch (Exception e) 
		{ 
			// Any exception here, including one from the ImageIcon constructor, leaves the slot
			// null, and null is returned below.
			cachedIcon1=null; 
		} 
		return cachedIcon1;
	}
	
	public static ImageIcon getCachedIcon2() 
	{ 
		try 
		{
			if(cachedIcon2!=null)
				return cachedIcon2;
			IconCatalog catalog=new IconCatalog();
			cachedIcon2= new ImageIcon(catalog.loadImage(decodedStrings[3]));
		}
		catch (Exception e)
		{ 
			cachedIcon2=null; 
		} 
		return cachedIcon2;
	}
	
	public static ImageIcon getCachedIcon3() 
	{ 
		try
		{
			if(cachedIcon3!=null)
				return cachedIcon3;
			IconCatalog catalog=new IconCatalog();
			cachedIcon3= new ImageIcon(catalog.loadImage(decodedStrings[21]));
		}
		catch (Exception e)
		{ 
			cachedIcon3=null; 
		} 
		return cachedIcon3;
	}
	
	public static ImageIcon getCachedIcon4() 
	{ 
		try 
		{
			if(cachedIcon4!=null)
				return cachedIcon4;
			IconCatalog catalog=new IconCatalog();
			cachedIcon4= new ImageIcon(catalog.loadImage(decodedStrings[14]));
		} 
		catch (Exception e) 
		{ }
		// This catch block does not clear the field. The assignment cannot have completed when an
		// exception was thrown, so the field still holds null here as in the other getters.
		return cachedIcon4;
	}
	
	public static ImageIcon getCachedIcon5()
	{ 
		try
		{
			if(cachedIcon5!=null)
				return cachedIcon5;
			IconCatalog catalog=new IconCatalog();
			cachedIcon5= new ImageIcon(catalog.loadImage(decodedStrings[1]));
		} 
		catch (Exception e)
		{ 
			cachedIcon5=null; 
		} 
		return cachedIcon5;
	}
	
	public static ImageIcon getCachedIcon7() 
	{ 
		try
		{
			if(cachedIcon7!=null)
				return cachedIcon7;
			IconCatalog catalog=new IconCatalog();
			cachedIcon7= new ImageIcon(catalog.loadImage(decodedStrings[9]));
		} 
		catch (Exception e) 
		{ 
			cachedIcon7=null; 
		} 
		return cachedIcon7;
	}
	
	public static ImageIcon getCachedIcon6() 
	{ 
		try
		{
			if(cachedIcon6!=null)
				return cachedIcon6;
			IconCatalog catalog=new IconCatalog();
			cachedIcon6= new ImageIcon(catalog.loadImage(decodedStrings[7]));
		} 
		catch (Exception e) 
		{ 
			cachedIcon6=null;
		} 
		return cachedIcon6;
	}
	
	public static ImageIcon getCachedIcon8() 
	{ 
		try
		{
			if(cachedIcon8!=null)
				return cachedIcon8;
			IconCatalog catalog=new IconCatalog();
			cachedIcon8= new ImageIcon(catalog.loadImage(decodedStrings[20]));
		} 
		catch (Exception e) 
		{ 
			cachedIcon8=null; 
		} 
		return cachedIcon8;
	}
	
	public static ImageIcon getCachedIcon9() 
	{ 
		try
		{
			if(cachedIcon9!=null)
				return cachedIcon9;
			IconCatalog catalog=new IconCatalog();
			cachedIcon9= new ImageIcon(catalog.loadImage(decodedStrings[16]));
		} 
		catch (Exception e)
		{ 
			cachedIcon9=null; 
		} 
		return cachedIcon9;
	}

   public static ImageIcon getCachedIcon10() 
	{ 
		try
		{
			if(cachedIcon10!=null)
				return cachedIcon10;
			IconCatalog catalog=new IconCatalog();
			cachedIcon10= new ImageIcon(catalog.loadImage(decodedStrings[19]));
		} 
		catch (Exception e) 
		{ 
			cachedIcon10=null;
		} 
		return cachedIcon10;
	}
   
	public Image loadImage(String fileName) 
	{       
		Image img = null;
		try 
		{
			// The lookup goes through the class loader, so basePath + fileName is read as a path
			// from the class-path root, not relative to this package.
			img=Toolkit.getDefaultToolkit().getImage(getClass().getClassLoader().getResource(basePath + fileName));
		} 
		catch (Exception e) 
		{ 
			// This reports only exceptions thrown while resolving or requesting the image. The
			// text comes from the format-bundle template keyed by decodedStrings[17], with the
			// file name as its single argument.
			WDAPIJava.reportError(WDMSG.formatMessage(decodedStrings[17],fileName));
		}
      // The result is null when an exception was caught. Every getter passes the result straight
      // to the ImageIcon constructor.
      return img;
   }
   
	public static ImageIcon getCachedIcon11() 
	{ 
		try
		{
			if(cachedIcon11!=null)
				return cachedIcon11;
			IconCatalog catalog=new IconCatalog();
			cachedIcon11= new ImageIcon(catalog.loadImage(decodedStrings[5]));
		} 
		catch (Exception e) 
		{ 
			cachedIcon11=null; 
		} 
		return cachedIcon11;
	}
	
	public static ImageIcon getCachedIcon12() 
	{ 
		try
		{
		  if(cachedIcon12!=null)
		  	return cachedIcon12;
			IconCatalog catalog=new IconCatalog();
			cachedIcon12= new ImageIcon(catalog.loadImage(decodedStrings[2]));
		} 
		catch (Exception e) 
		{ 
			cachedIcon12=null; 
		} 
		return cachedIcon12;
	}
	
	public static ImageIcon getCachedIcon13() 
	{ 
		try 
		{
			if(cachedIcon13!=null)
				return cachedIcon13;
			IconCatalog catalog=new IconCatalog();
			cachedIcon13= new ImageIcon(catalog.loadImage(decodedStrings[11]));
		} 
		catch (Exception e) 
		{ 
			cachedIcon13=null; 
		} 
		return cachedIcon13;
	}
	
	public static ImageIcon getCachedIcon14() 
	{ 
		try
		{
			if(cachedIcon14!=null)
				return cachedIcon14;
			IconCatalog catalog=new IconCatalog();
			cachedIcon14= new ImageIcon(catalog.loadImage(decodedStrings[13]));
		} 
		catch (Exception e) 
		{ 
			cachedIcon14=null; 
		} 
		return cachedIcon14;
	}
	
	public static ImageIcon getCachedIcon15() 
	{ 
		try
		{
			if(cachedIcon15!=null)
				return cachedIcon15;
			IconCatalog catalog=new IconCatalog();
			cachedIcon15= new ImageIcon(catalog.loadImage(decodedStrings[18]));
		} 
		catch (Exception e)
		{ 
			cachedIcon15=null; 
		} 
		return cachedIcon15;
	}
	
	public static ImageIcon getCachedIcon16() 
	{ 
		try
		{
			if(cachedIcon16!=null)
				return cachedIcon16;
			IconCatalog catalog=new IconCatalog();
			cachedIcon16= new ImageIcon(catalog.loadImage(decodedStrings[10]));
		} 
		catch (Exception e)
		{ 
			cachedIcon16=null; 
		} 
		return cachedIcon16;
	}
	
	public static ImageIcon getCachedIcon17() 
	{ 
		try 
		{
			if(cachedIcon17!=null)
				return cachedIcon17;
			IconCatalog catalog=new IconCatalog();
			cachedIcon17= new ImageIcon(catalog.loadImage(decodedStrings[8]));
		} 
		catch (Exception e) 
		{ 
			cachedIcon17=null; 
		} 
		return cachedIcon17;
	}
	
	public static ImageIcon getCachedIcon18() 
	{ 
		try
		{
			if(cachedIcon18!=null)
				return cachedIcon18;
			IconCatalog catalog=new IconCatalog();
			cachedIcon18= new ImageIcon(catalog.loadImage(decodedStrings[6]));
		} 
		catch (Exception e) 
		{ 
			cachedIcon18=null; 
		} 
		return cachedIcon18;
	}
	
	public static ImageIcon getCachedIcon19() 
	{ 
		try
		{
			if(cachedIcon19!=null)
				return cachedIcon19;
			IconCatalog catalog=new IconCatalog();
			cachedIcon19= new ImageIcon(catalog.loadImage(decodedStrings[12]));
		} 
		catch (Exception e) 
		{ 
			cachedIcon19=null; 
		} 
		return cachedIcon19;
	}
	

  public static ImageIcon getCachedIcon20() 
	{ 
		try
		{
			if(cachedIcon20!=null)
				return cachedIcon20;
			IconCatalog catalog=new IconCatalog();
			cachedIcon20= new ImageIcon(catalog.loadImage(decodedStrings[0]));
		} 
		catch (Exception e) 
		{ 
			cachedIcon20=null; 
		} 
		return cachedIcon20;
	}
 
  public static ImageIcon getCachedIcon21() 
	{ 
		try
		{
			if(cachedIcon21!=null)
				return cachedIcon21;
			IconCatalog catalog=new IconCatalog();
			// Index 15 is used by this getter alone. Reordering the table means updating the index
			// in every getter and in loadImage.
			cachedIcon21= new ImageIcon(catalog.loadImage(decodedStrings[15]));
		} 
		catch (Exception e) 
		{ 
			cachedIcon21=null; 
		} 
		return cachedIcon21;
	}
}
