package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedInputStream;
import java.io.IOException;

/**
 * Classe qui prend en charge les WDMemoBinaire.
 */
public class MemoBinaire extends WDChaine {
	BufferedInputStream fluxOctet;
	
	/**
	 * Constructeur par défaut d'un MemoBinaire.
	 */
	public MemoBinaire() {
		super();
	}
	
	/**
	 * Constructeur d'un MemoBinaire à partir d'un flux.
	 *
	 * @param fluxOctet le flux à lire
	 */
	public MemoBinaire(BufferedInputStream fluxOctet) {
		super("");
		this.fluxOctet = fluxOctet;
	}

	/**
	 * Constructeur par défaut d'un MemoBinaire.
	 * @param c Le valeur à l'origine de la création de la classe MemoBinaire. 
	 */
	public MemoBinaire(String c) {
		super();
	}

	/**
	 * Constructeur par défaut d'un MemoBinaire.
	 * @param c Le valeur à l'origine de la création de la classe MemoBinaire. 
	 */
	public MemoBinaire(int c) {
		super(new WDEntier(c));
	}

	/**
	 * Constructeur par défaut d'un MemoBinaire.
	 * @param c Le valeur à l'origine de la création de la classe MemoBinaire. 
	 */
	public MemoBinaire(boolean c) {
		super(new WDBooleen(c));
	}

	/**
	 * Constructeur par défaut d'un MemoBinaire.
	 * @param c Le valeur à l'origine de la création de la classe MemoBinaire. 
	 */
	public MemoBinaire(double c) {
		super(new WDReel(c));
	}

	/**
	 * Constructeur par défaut d'un MemoBinaire.
	 * @param c Le valeur à l'origine de la création de la classe MemoBinaire. 
	 */
	public MemoBinaire(WDObjet c) {
		super(c);
	}

	public void setValeur(boolean value) {
		super.setValeur(value);
		if (fluxOctet != null) {
			try {
				fluxOctet.close();
				fluxOctet = null;
			} catch (IOException e) {
				fluxOctet = null;
			}
		}
	}

	public void setValeur(double value) {
		super.setValeur(value);
		if (fluxOctet != null) {
			try {
				fluxOctet.close();
				fluxOctet = null;
			} catch (IOException e) {
				fluxOctet = null;
			}
		}
	}

	public void setValeur(int value) {
		super.setValeur(value);
		if (fluxOctet != null) {
			try {
				fluxOctet.close();
				fluxOctet = null;
			} catch (IOException e) {
				fluxOctet = null;
			}
		}
	}

	public void setValeur(String value) {
		super.setValeur(value);
		if (fluxOctet != null) {
			try {
				fluxOctet.close();
				fluxOctet = null;
			} catch (IOException e) {
				fluxOctet = null;
			}
		}
	}

	public boolean isMemoBinaire() {
		return true;
	}

	public BufferedInputStream getFluxOctet() {
		return fluxOctet;
	}

	protected void finalize() throws Throwable {
		if (fluxOctet != null) {
			try {
				fluxOctet.close();
				fluxOctet = null;
			} catch (IOException e) {
				fluxOctet = null;
			}
		}
		super.finalize();
	}
	
	public String getNomType() {
		return WDMSG.getLibelle(cleNomTypeMemo);
	}
	private static final String cleNomTypeMemo=decoderChaine(convertirEnTableau(""));
	
	public int getTypeVar() {
		return 30;
	}
	
	/**
	 * Convertir une chaine en tableau de char.
	 */
	private static char[] convertirEnTableau(String s) {
		char[] res=s.toCharArray();
		if (res.length<2) {
			res[0]=(char)(res[0]^0x45);
		}
		return res;
	}

	/**
	 * Decoder une chaine et l'internaliser à la volé.
	 */
	private static String decoderChaine(char[] t) {
		for(int i=0,c=t.length;i<c;i++) {
			int key;
			switch(i%5) {
			case 0:
				key=0x45;
				break;
			case 1:
				key=0x0B;
				break;
			case 2:
				key=0x60;
				break;
			case 3:
				key=0x45;
				break;
			case 4:
			default:
				key=0x45;
				break;
			}
			t[i]=(char)(t[i]^key);
		}
		return new String(t).intern();
	}


}
