package fr.pcsoft.wdjava.api.WDJava;

import fr.pcsoft.wdjava.api.WDHF.WDAPISQL;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.MessageDialog;
import fr.pcsoft.wdjava.framework.ihm.ConteneurFils;
import fr.pcsoft.wdjava.framework.ihm.ElementIhm;
import fr.pcsoft.wdjava.framework.ihm.ChampAbstrait;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.io.File;
import java.io.FileOutputStream;
import java.text.StringCharacterIterator;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.swing.JFrame;

public class WDAPIJava {

    private static final int TYPE_TOUT=0;
    private static final int TYPE_ARBRE=1;
    private static final int TYPE_LISTE=2;
    private static final int TYPE_TABLE=3;
    private static final int TYPE_COLONNE=4;
    private static final int TYPE_CHAMP_LISTE=5;
    private static final int TYPE_COLONNE_COMBO=6;
    private static final int TYPE_LIBELLE=7;
    private static final int TYPE_COMBO=8;
    private static final int TYPE_INCONNU=9;

	public static int flagArret, iArret;
	
	// tableau des chaines du projet, stockees chiffrees
	private static String[] tableChaines= {
		assemblerChaine(convertirEnChars("")),
		assemblerChaine(convertirEnChars("")),
		assemblerChaine(convertirEnChars("")),
		assemblerChaine(convertirEnChars("")),
		assemblerChaine(convertirEnChars("")),
		assemblerChaine(convertirEnChars("")),
		assemblerChaine(convertirEnChars("")),
		assemblerChaine(convertirEnChars("")),
		assemblerChaine(convertirEnChars("")),
		assemblerChaine(convertirEnChars("")),
		assemblerChaine(convertirEnChars("")),
		assemblerChaine(convertirEnChars("")),
		assemblerChaine(convertirEnChars("")),
		assemblerChaine(convertirEnChars("")),
		assemblerChaine(convertirEnChars(""))
		};
	private static Font defaultFont = new Font(assemblerChaine(convertirEnChars("")), Font.PLAIN, 11);
	

/**
 * Affiche une erreur complétée de la position trouvée dans la pile d'appel,
 * ou l'écrit dans le fichier de log du projet puis quitte.
 * @param message message d'erreur
 */
	
	public static void signalerErreur(String message) {
		String titre = WDMSG.formatFallback(tableChaines[4]);
		String message_=message+tableChaines[6];
		
		StackTraceElement[] pile = new Throwable().getStackTrace();
		if (pile!=null) {
			for (int i=0; i<pile.length;i++) {
				if (pile[i]!=null && pile[i].getFileName()!=null && pile[i].getFileName().startsWith(tableChaines[2])) {
					// on n'affiche que les infos du premier element de pile dont le fichier correspond
					message_+=tableChaines[1]+WDMSG.formatFallback(tableChaines[5])+tableChaines[9]+pile[i].getFileName();
					message_+="\n"+WDMSG.formatFallback(tableChaines[8])+tableChaines[9]+pile[i].getClassName();
					message_+="\n"+WDMSG.formatFallback(tableChaines[7])+tableChaines[9]+pile[i].getMethodName();
					message_+="\n"+WDMSG.formatFallback(tableChaines[3])+tableChaines[9]+pile[i].getLineNumber();
						
					break;
				}
			}			
		}

		// sans contexte d'execution, on affiche directement le message
		if (WDAppelContexte.getContexte()==null) {
			new MessageDialog(titre, message_);
		} else if (WDAppelContexte.getContexte().getProjetEnCours()!=null 
				&& WDAppelContexte.getContexte().getProjetEnCours().getFichierLog()!=null) {
			// on stocke l'erreur dans le fichier de log puis on quitte
			try {
				FileOutputStream fos= new FileOutputStream(WDAppelContexte.getContexte().getProjetEnCours().getFichierLog()); 
				fos.write(message_.getBytes());
				fos.close();
				System.exit(0);
			} catch(Exception e) {
			}
		} else {
			WDFenetre fenetre= WDAppelContexte.getContexte().getFenetreEnCours();
			if (fenetre!=null) {
				new MessageDialog(titre, message_, (JFrame)fenetre.getFenetre());
			} else {
				new MessageDialog(titre, message_);
			}
		}
	}

	public static void reportError(String message) {
		System.err.println(message);
	}

	/** Une erreur non fatale d'une fonction : son message et son détail sont ceux que ErreurInfo rend. */
	public static void reportError(String message, String detail, String fonction) {
		fr.pcsoft.wdjava.framework.exception.ErrorReporter.reportError(message, detail);
	}

	public static void erreurGeneration(String message) {
		// affiche l'erreur et quitte si l'utilisateur le confirme
        if (WDAPIFenetre.ouiNon(WDMSG.formatFallbackWithArg(tableChaines[14], message)).getInt()==0) {
        	WDAPISQL.dechargerDLL_HF();        	
        	System.exit(0);
        }
    }
	
	
/**
  * Convertit une couleur au format GDI (0x00BBGGRR) en Color ; -1 donne une couleur transparente.
  * @param idCouleur couleur au format GDI
  * @return couleur Java correspondante
  */    
    public static java.awt.Color couleurDepuisEntier(int idCouleur) {
		if (idCouleur==-1) return new Color(0xff,0x00,0xff,0x00);
		Color c= new Color( ((idCouleur & 0xFF) << 16) | (idCouleur & 0xFF00) | ((idCouleur & 0xFF0000) >> 16));
		if( WDObjet.bascule ){
			flagArret++;
		}
		return c;
	}
    
    
/**
 * Convertit une couleur Java en entier au format GDI ; -1 si la couleur est transparente.
 * @param classe couleur Java
 * @return couleur au format GDI
 */    
    public static int couleurVersEntier(java.awt.Color classe) {
        if (classe.getAlpha()==0) return -1;
        int rgb=classe.getRGB();
        return ( (rgb & 0xFF) << 16) | (rgb & 0xFF00) | ((rgb & 0xFF0000) >> 16);
    }

	public static String remplacerTout(String originalChaine, String pattern, String ByRemplacer) {
		if (pattern.length() > 0 && pattern.compareTo(ByRemplacer) != 0) {
			int deb= originalChaine.indexOf(pattern);
	
			while (!(deb==-1)) {
				originalChaine =
					originalChaine.substring(0, deb)
						 + ByRemplacer
					 + originalChaine.substring(deb + pattern.length(), originalChaine.length());
				deb = originalChaine.indexOf(pattern, deb + ByRemplacer.length());
				if (flagArret!=0) {
					break;
				}
			}
		}
		return originalChaine;
	}

	public static String extraireMnemonique(String texte, ElementIhm objetIhm) {
		StringBuffer sb = new StringBuffer();
		StringCharacterIterator scit = new StringCharacterIterator (texte);
        char c = scit.first();
	    int i = scit.getBeginIndex();
	    int lettreAppel=-1;
	    while (i < scit.getEndIndex()) { 
            if (c == '&') {
    		    c = scit.next();
    		    i++;
                if (i < scit.getEndIndex()) {
                	sb.append(c);     	
            		if (c!='&')  {
            		    lettreAppel=sb.length()-1;
            		    if (flagArret!=0) {
            		    	WDObjet.bascule = !WDObjet.bascule;
            		    	sb.append(' ');
            		    	lettreAppel=sb.length()-1;
            		    	sb.append(c);
            		    }
            		} else {
            			// c'est un double && le premier est masqué
            		}
                } else {
                	sb.append(' ');
    		    	lettreAppel=sb.length()-1;
            		if (flagArret!=0) {
                        sb.append(c);                    
                    }
                }      	
           	} else {
                sb.append(c);                    
           	}
            
            c = scit.next();
		    i++;
		    if (flagArret!=0) {
	    		break;
		    }
	    }
	    if (lettreAppel!=-1) {
	    	// une lettre d'appel a ete trouvée : on la met en forme sauf si l'objet est dans l'etat 4
		    if (objetIhm != null) {
		    	int etat=objetIhm.getEtat().getInt();
	    		if (etat!=4) {
	    			String mnem=sb.toString();	    			
	    			sb=new StringBuffer (tableChaines[13]);
	    			sb.append(mnem.substring(0,lettreAppel));
	    			sb.append(tableChaines[12]).append(mnem.charAt(lettreAppel)).append(tableChaines[11]);
	    			if (lettreAppel!=mnem.length()-1) sb.append(mnem.substring(lettreAppel+1, mnem.length()));
	    			sb.append(tableChaines[10]);
	    		    
	    		    if (objetIhm.isChamp()) {
	    		    	((ChampAbstrait)objetIhm).enregistrerLettreAppel(mnem.charAt(lettreAppel));
	    		    }
	    		}
	    	} 
	    } else if (objetIhm != null) {
		    if (objetIhm.isChamp()) {
		    	((ChampAbstrait)objetIhm).enregistrerLettreAppel(-1);
		    }    	
	    }
	    return sb.toString();
	}
	/**
	 * Renvoie un arbre d'après son nom
	 * @param nomCourt nom de l'objet
	 */
	   public static WDObjet trouverArbre(String nomCourt) {
		   return trouverObjet(nomCourt,TYPE_ARBRE);
	   }

	/**
	 * Renvoie une liste d'après son nom
	 * @param nomCourt nom de l'objet
	 */
	   public static WDObjet trouverListe(String nomCourt) {
		   return trouverObjet(nomCourt,TYPE_LISTE);
	   }

		/**
		 * Renvoie une table d'après son nom
		 * @param nomCourt nom de l'objet
		 */
	   public static WDObjet trouverTable(String nomCourt) {
		   return trouverObjet(nomCourt,TYPE_TABLE);
	   }

		/**
		 * Renvoie un libellé d'après son nom
		 * @param nomCourt nom de l'objet
		 */
	   public static WDObjet trouverLibelle(String nomCourt) {
		   return trouverObjet(nomCourt,TYPE_LIBELLE);
	   }

		/**
		 * Cherche un objet d'après son nom avec le type TYPE_INCONNU
		 * @param nomCourt nom de l'objet
		 */
	   public static WDObjet trouverObjetInconnu(String nomCourt) {
		   return trouverObjet(nomCourt,TYPE_INCONNU);
	   }

	   
		/**
		 * Renvoie une colonne d'après son nom
		 * @param nomCourt nom de l'objet
		 */
	   public static WDObjet trouverColonne(String nomCourt) {
		   return trouverObjet(nomCourt,TYPE_COLONNE);
	   }

		/**
		 * Renvoie un champ d'une liste d'après son nom
		 * @param nomCourt nom de l'objet
		 */
	   public static WDObjet trouverChampListe(String nomCourt) {
		   return trouverObjet(nomCourt,TYPE_CHAMP_LISTE);
	   }

		/**
		 * Renvoie une colonne combo d'après son nom
		 * @param nomCourt nom de l'objet
		 */
	   public static WDObjet trouverColonneCombo(String nomCourt) {
		   return trouverObjet(nomCourt,TYPE_COLONNE_COMBO);
	   }

		/**
		 * Renvoie un combo d'après son nom
		 * @param nomCourt nom de l'objet
		 */
	   public static WDObjet trouverCombo(String nomCourt) {
		   return trouverObjet(nomCourt,TYPE_COMBO);
	   }
	   
	   /**
	 	* Cherche un objet d'après son nom dans le contexte courant
	 	* @param nomCourt nom de l'objet
	 	* @param type type attendu
	 	*/
	   public static WDObjet trouverObjet(String nomCourt, int type) {
			WDObjet objet=null;
			if (nomCourt!=null && !nomCourt.equals("")) {
				if (nomCourt.indexOf('.')!=-1) {
					// nom spécifique long du style arbre.colonne
					if (nomCourt.indexOf(tableChaines[0])!=-1 || nomCourt.startsWith("") || nomCourt.endsWith("")) {
						return null;
					} else {
						StringTokenizer st= new StringTokenizer(nomCourt, "");
						int nb= st.countTokens();
						objet= chercherObjetContexte(st.nextToken(), TYPE_TOUT);
						nb--;
						while (objet!=null && nb>1) {
							objet= chercherFils(st.nextToken(), objet, TYPE_TOUT);
							nb--;
							if (flagArret!=0) {
								break;
							}
						}// on poursuit que si l'objet est encore trouvé
						
						if (objet!=null) {							
							objet= chercherFils(st.nextToken(), objet, type);							
						}
						return objet;
					}
				} else {
					// nom spécifique court du style colonne
				return chercherObjetContexte(nomCourt, type);
				}
			}
			return null;
		}

		private static WDObjet chercherObjetContexte( String nom, int type) {
			WDObjet objet=null;
			WDObjet resultat=null;
			WDContexte contexte= WDAppelContexte.getContexte();
			nom=nom.toLowerCase();
			final int maxEtape= 4;
			
			// 1) on recherche dans l'objet courant s'il existe
			// 2) sinon on recherche un frere de l'objet courant si pas trouvé
			// 3) sinon on recherche un objet dans la fenetre courante
			// 4) sinon on recherche un objet fenetre dans le projet
			// si flagArret est positionné, une etape enchaine sur la suivante
			for (int pas=0; objet==null && pas<maxEtape; pas++) {
				switch (pas+1) {
				case 1:
					if (contexte.getObjetEnCours()==null) break;
					objet= contexte.getObjetEnCours().getFils(nom);
					if (flagArret==0) break;
				case 2:
					if (contexte.getObjetEnCours()==null) break;
					objet= contexte.getObjetEnCours().getFrere(nom);
					if (flagArret==0) break;
				case 3:
					if (contexte.getFenetreEnCours()==null) break;
					objet= contexte.getFenetreEnCours().getConteneur().getFils(nom, type);
					if (flagArret==0) break;
				case 4:
					objet= contexte.getProjetEnCours().getFenetre(nom);
					
					if (objet!=null &&  !((WDFenetre)objet).estOuverte()) {
						objet=null;
					}
					break;
				}
				if (objet!=null) {
					resultat= objet;
					if (!estDeType(objet, type)) objet=null; 
				}
			}// fin pour
			return resultat;
		}

		private static WDObjet chercherFils(String nom, WDObjet objet, int type) {
			WDObjet objetResultat=null;
			if (objet.isFenetre()) {
				objetResultat= ((WDFenetre)objet).getConteneur().getFils(nom, type);
			} else if (objet.isNoeud()) {
				objetResultat= ((ConteneurFils)objet).getFils(nom, type);
			}
			return objetResultat;
		}

		/**
		 * Verifie que l'objet est du bon type
		 * @param objetIhm
		 * @param type
		 * @return vrai si l'objet est du type
		 */
		public static boolean estDeType(WDObjet objetIhm, int type) {
			boolean resultat=false;
			switch (type) {
				case TYPE_TOUT:
					resultat=true;
					break;
				case TYPE_ARBRE:
					resultat=objetIhm.isArbre();
					break;
				case TYPE_LISTE:
					resultat=objetIhm.isListe();
					break;
				case TYPE_TABLE:
					resultat=objetIhm.isTable();
					break;
				case TYPE_COLONNE:
					resultat=objetIhm.isColonne();
					break;
				case TYPE_CHAMP_LISTE:
					resultat=objetIhm.isChampListe();
					break;
				case TYPE_COLONNE_COMBO:
					resultat=objetIhm.isColonneCombo();
					break;
				case TYPE_LIBELLE:
					resultat=objetIhm.isLibelle();
					break;
				case TYPE_COMBO:
					resultat=objetIhm.isCombo();
					break;
			}
			return resultat;
		}
		
		/**
		 * Decoupe une image en autant de vues que souhaité, chaque vue ayant la largeur de l'image divisée par nbImage
		 * @param image
		 * @param nbImage
		 * @return vecteurs d'images
		 */
		public static java.awt.Image[] decouperImage(java.awt.Image image,int nbImage) {
			if (image==null || nbImage<1) {
				return null;
			} else {
				java.awt.Image[] tableImage;
				int hauteur= image.getHeight(null);
				int largeurVue= image.getWidth(null)/nbImage;
				tableImage= new java.awt.Image[nbImage];
				int l=0;
				for (int i=0; i<nbImage; i++) {
					tableImage[i]=Toolkit.getDefaultToolkit().createImage(new FilteredImageSource(image.getSource(),
							       new CropImageFilter(l, 0, largeurVue, hauteur)));
					l+=largeurVue;
					if (flagArret!=0) {
						break;
					}
				}
				return tableImage;
			}
		}

		/**
		 * Decoupe une image en autant de vues que souhaité, chaque vue ayant la largeur de l'image divisée par nbImage
		 * @param image
		 * @param nbImage
		 * @return vecteurs d'images
		 */
		public static BufferedImage[] decouperImageTampon(BufferedImage image,int nbImage) {
			if (image==null || nbImage<1) {
				return null;
			} else {
				BufferedImage[] tableImage;
				int hauteur= image.getHeight(null);
				int largeurVue= image.getWidth(null)/nbImage;
				tableImage= new BufferedImage[nbImage];
				int l=0;
				for (int i=0; i<nbImage; i++) {
					tableImage[i]=image.getSubimage(l, 0, largeurVue, hauteur);
					l+=largeurVue;
					if (flagArret!=0) {
						break;
					}
				}
				return tableImage;
			}
		}
	
		/**
		 * Extrait les fichiers d'un Jar vers le repertoire courant
		 * @param nomJar
		 * @param fichierAUnzipper
		 * @return faux en cas d'erreur
		 */
		public static boolean extraireFichiersJar(String nomJar, String[] fichierAUnzipper) {
			try {
				JarFile jar;
				jar = new JarFile(WDAPIFichier.formaterChemin(nomJar));				
				Enumeration enumeration= jar.entries();
				JarEntry jarEntry;
				File destination;
				while (enumeration.hasMoreElements()) {
					jarEntry=(JarEntry) enumeration.nextElement();
					// on recopie
					destination= new File(jarEntry.getName());
					if (fichierAUnzipper!=null) {
					for (int i=0; i<fichierAUnzipper.length; i++) {
						if (destination.getName().equalsIgnoreCase(fichierAUnzipper[i])) {
							java.io.InputStream in= jar.getInputStream(jarEntry);
							FileOutputStream out = new FileOutputStream(new File(fichierAUnzipper[i]));					
							while( in.available() > 0) {
					            out.write(in.read());
								if (flagArret!=0) {
								break;
					            }
					        }
					        out.close();
					        in.close();
						}
						
						if (flagArret!=0) {
						return true;
					    }
					}// fin du for
				}
			}// fin du while
			} catch (Exception e) {
				return false;
			}        
			return true;
		}

		
		public static Font getDefaultFont() {
			return WDAPIJava.defaultFont;
		}
		private static char[] convertirEnChars(String nb){
			char[] tab=nb.toCharArray();
			if (tab.length<2 && tab.length > 0){
		    	tab[0]=(char)(tab[0]^'Q');
			}
			return tab;
		}
		private static String assemblerChaine(char[] tab){
			int lent=tab.length;char val=0;
			char [] valeurASM=tab;
			int i=0;
			for (;lent>i;i++){
					switch (i%5) {
					case 0: val='t'; break;
					case 1: val='r'; break;
					case 2: val='g'; break;
					case 3: val=30; break;
					default: val='Q';
				}
				valeurASM[i]=(char)(valeurASM[i]^val);
			}
			return new String(valeurASM).intern();
		}

	// 011 : erreur du framework, extraction d'un fichier livré avec le programme
	public static void erreur(String message) { signalerErreur(message); }
	public static void raiseError(String message) { signalerErreur(message); }
	public static void showMessage(String message) { signalerErreur(message); }
	public static void afficherErreur(String message) { signalerErreur(message); }
	public static String remplacer(String chaine, String motif, String par) { return remplacerTout(chaine, motif, par); }
	public static void erreurAvecDetail(String message, String detail) { signalerErreur(message + "\n" + detail); }
	public static boolean extraireFichier(String fichier) {
		try (java.io.InputStream in = ClassLoader.getSystemClassLoader().getResourceAsStream(fichier)) {
			if (in == null) return false;
			java.nio.file.Files.copy(in, new File(fichier).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
			return true;
		} catch (java.io.IOException e) {
			return false;
		}
	}
}
