package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedInputStream;
import java.io.IOException;

/**
 * Cette classe permet de traiter l'objet représentant un fichier binaire.
 */
public class BinaryMemo extends WDChaine {
	/**
	 * Constructeur par défaut.
	        */
    public BinaryMemo() {
    	super();
    }

    /**
     * Constructeur initialisant le binary memo avec le flux octet fourni.
     *
     * @param p_stream Flux octet.
     */
    public BinaryMemo(BufferedInputStream p_stream) {
    	super("");
    	stream = p_stream;
    }

    /**
     * Constructeur recevant un texte ; le texte n'est pas repris dans la valeur.
     *
     * @param p_texte Le texte (ignoré).
     */
    public BinaryMemo(String p_texte) {
    	super();
    }

    /**
     * Constructeur initialisant le binary memo avec l'entier fourni.
     *
     * @param p_entier L'entier correspondant au contenu binaire.
     */
    public BinaryMemo(int p_entier) {
    	super(new WDEntier(p_entier));
    }

    /**
     * Constructeur initialisant le binary memo avec le booleen fourni.
     *
     * @param p_boolean Le booleen correspondant au contenu binaire.
     */
    public BinaryMemo(boolean p_boolean) {
    	super(new WDBooleen(p_boolean));
    }

    /**
     * Constructeur initialisant le binary memo avec le numerique fourni.
     *
     * @param p_double Le numerique correspondant au contenu binaire.
     */
    public BinaryMemo(double p_double) {
    	super(new WDReel(p_double));
    }

    /**
     * Constructeur initialisant le binary memo avec l'objet fourni.
     *
     * @param p_objet L'objet correspondant au contenu binaire.
     */
    public BinaryMemo(WDObjet p_objet) {
    	super(p_objet);
    }

   /**
    * {@inheritDoc}
    */
    public void setValeur(boolean p_valeur) {
    	super.setValeur(p_valeur);
    	if (stream != null) {
    		try {
    			stream.close();
    			stream = null;
    		} catch (IOException e) {
    			stream = null;
    		}
    	}
    }

    /**
     * {@inheritDoc}
     */
     public void setValeur(double p_value) {
     	super.setValeur(p_value);
     	if (stream != null) {
     		try {
     			stream.close();
     			stream = null;
     		} catch (IOException e) {
     			stream = null;
     		}
     	}
     }

     /**
      * {@inheritDoc}
      */
      public void setValeur(int p_value) {
      	super.setValeur(p_value);
      	if (stream != null) {
      		try {
      			stream.close();
      			stream = null;
      		} catch (IOException e) {
      			stream = null;
      		}
      	}
      }

      /**
       * {@inheritDoc}
       */
    public void setValeur(String p_valeur) {
    	super.setValeur(p_valeur);
    	if (stream != null) {
    		try {
    			stream.close();
    			stream = null;
    		} catch (IOException e) {
    			stream = null;
    		}
    	}
    }

    /**
     * {@inheritDoc}
     */
    public boolean isMemoBinaire() {
    	return true;
    }

    /**
     * Renvoie le Flux octet de l'objet Binary Memo.
     * @return le Flux octet ({@link BufferedInputStream}).
     */
     public BufferedInputStream getFluxOctet() {
    	 return stream;
     }

     /**
      * Si le stream avait été positionné, éviter un memory leak en le fermant.
      */
     protected void finalize() throws Throwable {
     	if (stream != null) {
     		try {
     			stream.close();
     			stream = null;
     		} catch (IOException e) {
     			stream = null;
     		}
     	}
     	super.finalize();
     }

     //Variable pour les flux octet
   BufferedInputStream stream;

   private static String typeName = decodeString(decodeChars(""));

   public String getNomType() {
        return WDMSG.getFormattedMessageC(typeName);
    }

    /**
     * {@inheritDoc}
     */
    public int getTypeVar() {
        // code du type mémo binaire
        return 30;
    }

 // -- méthodes complément --

    private static char[] decodeChars(String s) {
    	char[] v = s.toCharArray();
    	if(v.length<2) v[0] ^= 0x72;
    	return v;
    }

    private static String decodeString(char[] p_v) {
    	char[] k = new char[]{
    			54,
    			116,
    			42,
    			19,
    			114
    	};
    	int i=0;
    	for (int j=p_v.length; j>i; i++) {
    		p_v[i] ^= k[i%5];
    	}
    	return new String(p_v).intern();
    }
}
// End.
