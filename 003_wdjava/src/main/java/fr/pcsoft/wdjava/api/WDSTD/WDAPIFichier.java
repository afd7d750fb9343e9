package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.IWDConstante;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.base.ContextStrings;
import fr.pcsoft.wdjava.framework.filechooser.ExtensionFileFilter;
import fr.pcsoft.wdjava.framework.io.FileAccess;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.StringTokenizer;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileSystemView;

/**
 * API de manipulation des fichiers et des répertoires.<br>
 * Chaque fonction est aussi disponible sous un nom anglais équivalent.
 */
public class WDAPIFichier
{
    public static boolean flowFlag;
	private static File[] fileList		=	null;
    private static int fileIndex		=	0;
    private static boolean fileMode		=	true;
    private static String cachedPath	=	System.getProperties().getProperty(unscrambleChars(WDAPIFichier.scrambleChars("")), System.getProperty("user.dir"));
    private static String currentDir	=	System.getProperties().getProperty(unscrambleChars(WDAPIFichier.scrambleChars("")), System.getProperty("user.dir"));
    private static boolean overwriteAll	=	false;
    private static boolean aborted		=	false;
    /**
     * Boucler une seule fois
     */
    public static	 boolean	loopOnce		=	false;
	
    private static String []strTable	=   {
        unscrambleChars(scrambleChars("")), // 0
        unscrambleChars(scrambleChars("")),	// 1
        unscrambleChars(scrambleChars("")),	// 2
        unscrambleChars(scrambleChars("")),	// 3
        unscrambleChars(scrambleChars("")),	// 4
        unscrambleChars(scrambleChars("")),	// 5
        unscrambleChars(scrambleChars("")),	// 6
        unscrambleChars(scrambleChars("")),	// 7
        unscrambleChars(scrambleChars("")),	// 8
        unscrambleChars(scrambleChars("")),	// 9
        unscrambleChars(scrambleChars("")),	// 10
        unscrambleChars(scrambleChars("")),	// 11
        unscrambleChars(scrambleChars("")),	// 12
        unscrambleChars(scrambleChars("")),	// 13
        unscrambleChars(scrambleChars("")),	// 14
        unscrambleChars(scrambleChars("")),	// 15
        unscrambleChars(scrambleChars("")),	// 16
        unscrambleChars(scrambleChars("")),	// 17
        unscrambleChars(scrambleChars("")),	// 18
        unscrambleChars(scrambleChars("")),	// 19
        unscrambleChars(scrambleChars("")),	// 20
        unscrambleChars(scrambleChars("")),	// 21
        unscrambleChars(scrambleChars("")),	// 22
        unscrambleChars(scrambleChars("")),	// 23
        unscrambleChars(scrambleChars("")),	// 24
        unscrambleChars(scrambleChars("")),	// 25
        unscrambleChars(scrambleChars("")),	// 26
        unscrambleChars(scrambleChars("")),	// 27
        unscrambleChars(scrambleChars("")),	// 28
        unscrambleChars(scrambleChars("")),	// 29
        unscrambleChars(scrambleChars("")),	// 30
        unscrambleChars(scrambleChars("")),	// 31
        unscrambleChars(scrambleChars("")),	// 32
        unscrambleChars(scrambleChars("")),	// 33
        unscrambleChars(scrambleChars("")),	// 34
        unscrambleChars(scrambleChars("")),	// 35
        unscrambleChars(scrambleChars("")),	// 36
        unscrambleChars(scrambleChars("")),	// 37
        unscrambleChars(scrambleChars("")),	// 38
        unscrambleChars(scrambleChars("")),	// 39
        unscrambleChars(scrambleChars("")),	// 40
        unscrambleChars(scrambleChars("")),	// 41
        unscrambleChars(scrambleChars("")),	// 42
        unscrambleChars(scrambleChars("")),	// 43
        unscrambleChars(scrambleChars("")),	// 44
        unscrambleChars(scrambleChars("")),	// 45
        unscrambleChars(scrambleChars("")),	// 46
        unscrambleChars(scrambleChars("")),	// 47
        unscrambleChars(scrambleChars("")),	// 48
        unscrambleChars(scrambleChars("")),	// 49
        unscrambleChars(scrambleChars("")),	// 50
        unscrambleChars(scrambleChars("")),	// 51
        unscrambleChars(scrambleChars("")),	// 52
        unscrambleChars(scrambleChars("")),	// 53
        unscrambleChars(scrambleChars("")),	// 54
        unscrambleChars(scrambleChars("")),	// 55
        unscrambleChars(scrambleChars("")),	// 56
        unscrambleChars(scrambleChars("")),	// 57
        unscrambleChars(scrambleChars("")),	// 58
        unscrambleChars(scrambleChars("")),	// 59
        unscrambleChars(scrambleChars("")),	// 60
        unscrambleChars(scrambleChars("")),	// 61
        unscrambleChars(scrambleChars("")),	// 62
        unscrambleChars(scrambleChars("")),	// 63
        unscrambleChars(scrambleChars("")),	// 64
        unscrambleChars(scrambleChars("")),	// 65
        unscrambleChars(scrambleChars("")),	// 66
        unscrambleChars(scrambleChars("")),	// 67
        unscrambleChars(scrambleChars("")),	// 68 
        unscrambleChars(scrambleChars("")),	// 69 
        unscrambleChars(scrambleChars("")),	// 70 
        unscrambleChars(scrambleChars("")),	// 71 
        unscrambleChars(scrambleChars("")),	// 72 
        unscrambleChars(scrambleChars("")),	// 73  
        unscrambleChars(scrambleChars("")),	// 74  
        unscrambleChars(scrambleChars("")),	// 75     
        unscrambleChars(scrambleChars("")),	// 76 
        unscrambleChars(scrambleChars("")),	// 77   
        unscrambleChars(scrambleChars("")),	// 78 
        unscrambleChars(scrambleChars("")),	// 79 
        unscrambleChars(scrambleChars("")),	// 80 
        unscrambleChars(scrambleChars("")),	// 81
        unscrambleChars(scrambleChars("")) 	// 82
    } ;

    /**
     * Fournit les attributs d'un fichier ou d'un répertoire (lecture seule, caché, disque, répertoire, non trouvé).
     * @param sPath Chemin du fichier ou du répertoire
     * @return Une chaîne contenant les attributs du fichier
     */
    public static WDChaine fAttribut(String sPath)
    {
        StringBuffer sb = new StringBuffer("");
        sPath = WDAPIJava.remplacerTout(sPath,"",File.separator);
        sPath = WDAPIJava.remplacerTout(sPath,"",File.separator);
        File f = new File(sPath);
        if(f.exists()) {
            if(f.canRead() && !f.canWrite())
                sb.append("");
            if(f.isHidden())
                sb.append("");
            if(FileSystemView.getFileSystemView().isDrive(f))
                sb.append("");
            if(f.isDirectory()) {
                sb.append("");
                if(loopOnce) { sb.append(strTable[63]); }
            }
        } else
            sb.append(strTable[63]);

        return new WDChaine(sb.toString());
    }

    /**
     * Crée un fichier (en écrasant un fichier existant) et l'ouvre en lecture/écriture.<br>
     * Les répertoires manquants du chemin sont créés.
     * @param sChemin Chemin du fichier à créer
     * @return <code>idFic</code> Numéro d'identifiant du fichier (-1 en cas d'erreur)
     */     
    public static WDEntier fCree(String sChemin)
    {
        sChemin = formaterChemin(sChemin);
        File fic = new File(sChemin);
        int iIdFic;

        try {
            if(fic.exists() && fic.delete() == false) {
                // Une erreur est survenue
                ContextStrings.reset();
                ContextStrings.setThirdValue(WDMSG.getString(strTable[38]));
                ContextStrings.setFirstValue(WDMSG.formatMessage1(strTable[37],fic.toString()));
                ContextStrings.setSecondValue(WDMSG.formatSecondary(strTable[16]));
                return new WDEntier(-1);
            }
            if(fic.getParentFile() != null) {
                fic.getParentFile().mkdirs();
            }
            fic.createNewFile();

            iIdFic = WDAppelContexte.getContexte().ajouterFichier(fic,1);
        } catch(Exception e) {
            // Une erreur est survenue
            ContextStrings.reset();
            ContextStrings.setThirdValue(WDMSG.getString(strTable[38]));
            ContextStrings.setFirstValue(WDMSG.formatMessage1(strTable[37],fic.toString()));
            ContextStrings.setSecondValue(e.getMessage());
            return new WDEntier(-1);
        }

        return new WDEntier(iIdFic);
    }
    
    /**
     * Équivalent de fCree.
     * @param sChemin Chemin du fichier à créer
     * @return <code>idFic</code> Numéro d'identifiant du fichier (-1 en cas d'erreur)
     */
	public static WDEntier fCreate(String sChemin)
	{
		return fCree(sChemin);
	}

    /**
     * Compare le contenu de deux fichiers (lus avec un FileReader).
     * @param sChemin1 Nom du premier fichier à comparer
     * @param sChemin2 Nom du second fichier à comparer
     * @return <code>resultatComparaison</code> le résultat de la comparaison :
	 * <ul>
         * <li>0 : si les deux fichiers sont identiques</li>
         * <li>1 : si les deux fichiers sont différents</li>
         * <li>-1 : le premier fichier n'existe pas</li>
         * <li>-2 : le second fichier n'existe pas</li> 
         * <li>-3 : erreur pendant la comparaison</li> 
     * </ul>
     */ 
    public static WDEntier fCompare(String sChemin1, String sChemin2)
    {
        sChemin1 = formaterChemin(sChemin1);
        sChemin2 = formaterChemin(sChemin2);

        if(sChemin1.compareToIgnoreCase(sChemin2) == 0) {
            // On compare le même fichier
            return new WDEntier(0);
        }

        File f1 = new File(sChemin1);

        if(f1.exists() == false) {
            ContextStrings.reset();
            ContextStrings.setThirdValue(WDMSG.getString(strTable[1]));
            ContextStrings.setFirstValue(WDMSG.formatMessage1(strTable[0], f1.toString()));
            return new WDEntier(-1);
        }

        File f2 = new File(sChemin2);
        if(f2.exists() == false) {
            ContextStrings.reset();
            ContextStrings.setThirdValue(WDMSG.getString(strTable[1]));
            ContextStrings.setFirstValue(WDMSG.formatMessage1(strTable[0], f2.toString()));
            return new WDEntier(-2);
        }

        try {
            FileReader fIn1 = new FileReader(f1);
            FileReader fIn2 = new FileReader(f2);

            int iCar1 = fIn1.read();
            int iCar2 = fIn2.read();

            while(iCar1 != -1 && iCar2 != -1) {
                if(iCar1 != iCar2) {
                    // Les fichiers sont différents
                    fIn1.close();
                    fIn2.close();
                    return new WDEntier(1);
                }
                iCar1 = fIn1.read();
                iCar2 = fIn2.read();
                if(loopOnce) {
                    break;
                }
            }

            fIn1.close();
            fIn2.close();
            if(iCar1 != iCar2) {
                // Les fichiers sont différents
                return new WDEntier(1);
            }
            // Les fichiers sont identiques
            return new WDEntier(0);
        } catch(Exception ex) {
            ContextStrings.setThirdValue(WDMSG.getString(strTable[1]));
            ContextStrings.setFirstValue(WDMSG.formatMessage2(strTable[2],f1.toString(),f2.toString()));
            ContextStrings.setSecondValue(ex.getMessage());
            return new WDEntier(-3);
        }
    }
    	
    /**
     * Écrit une chaîne dans un fichier ouvert.
     * @param iHandle Numéro du fichier
     * @param sValue Chaîne à écrire
     * @return le nombre d'octets écrits. -1 en cas d'erreur.
     */ 
    public static WDEntier fEcrit(int iHandle, String sValue)
    {
        FileAccess ffTmp = WDAppelContexte.getContexte().getFichier(iHandle);

        if(ffTmp == null) {
            // Numéro de fichier invalide
            reportError(WDMSG.getString(strTable[28]),iHandle);
        }

        RandomAccessFile fFile = null;
        int iRet = -1;

        try {
            fFile = ffTmp.getFile();
           	fFile.writeBytes(sValue);
            iRet = sValue.length();
        } catch(IOException io) {
            ContextStrings.reset();
            ContextStrings.setThirdValue(WDMSG.getString(strTable[28]));
            ContextStrings.setFirstValue(WDMSG.formatMessage1(strTable[29],ffTmp.getPath()));
            ContextStrings.setSecondValue(io.getMessage());
            iRet = -1;
        }

        return new WDEntier(iRet);
    }
    
    /**
     * Écrit au plus <code>iMaxLen</code> caractères d'une chaîne dans un fichier ouvert.
     * @param iHandle Numéro du fichier
     * @param sValue Chaîne à écrire
     * @param iMaxLen Longueur maximale à écrire
     * @return le nombre d'octets écrits. -1 en cas d'erreur.
     */     
    public static WDEntier fEcrit(int iHandle, String sValue, int iMaxLen)
    {
        FileAccess ffTmp = WDAppelContexte.getContexte().getFichier(iHandle);

        if(ffTmp == null) {
            // Numéro de fichier invalide
            reportError(WDMSG.getString(strTable[28]),iHandle);
        }

        RandomAccessFile fFile = null;
        int iRet = -1;

        try {
            fFile = ffTmp.getFile();
        	iMaxLen = Math.min(iMaxLen, sValue.length());
           	fFile.writeBytes(sValue.substring(0, iMaxLen));
            iRet = iMaxLen;
        } catch(IOException io) {
            ContextStrings.reset();
            ContextStrings.setThirdValue(WDMSG.getString(strTable[28]));
            ContextStrings.setFirstValue(WDMSG.formatMessage1(strTable[29],ffTmp.getPath()));
            ContextStrings.setSecondValue(io.getMessage());
            iRet = -1;
        }

        return new WDEntier(iRet);
    }

    /**
     * Équivalent de fEcrit.
     * @param iHandle Numéro du fichier
     * @param sValue Chaîne à écrire
     * @return le nombre d'octets écrits. -1 en cas d'erreur.
     */
    public static WDEntier fWrite(int iHandle, String sValue)
    {
        return fEcrit(iHandle,sValue);
    }

    /**
     * Équivalent de fEcrit.
     * @param iHandle Numéro du fichier
     * @param sValue Chaîne à écrire
     * @param iMaxLen Longueur maximale à écrire
     * @return le nombre d'octets écrits. -1 en cas d'erreur.
     */
    public static WDEntier fWrite(int iHandle, String sValue, int iMaxLen)
    {
        return fEcrit(iHandle, sValue, iMaxLen);
    }

    /**
     * Ouvre un fichier existant en lecture/écriture.
     * @param sChemin Fichier à ouvrir
     * @return <code>idFic</code> Numéro d'identifiant du fichier (-1 en cas d'erreur)
     */
    public static WDEntier fOuvre(String sChemin)
    {
        sChemin = formaterChemin(sChemin);
        File fic = new File(sChemin);
        int iIdFich = -1;

        try {
            boolean bExiste = fic.exists();
            if(bExiste) {
                iIdFich = WDAppelContexte.getContexte().ajouterFichier(fic,1);
            }
            if(!bExiste || loopOnce) {
                ContextStrings.reset();
                ContextStrings.setThirdValue(WDMSG.getString(strTable[13]));
                ContextStrings.setFirstValue(WDMSG.formatMessage1(strTable[14],fic.toString()));
                ContextStrings.setSecondValue(WDMSG.formatSecondary(strTable[15]));
            }
        } catch(Exception e) {
            ContextStrings.reset();
            ContextStrings.setThirdValue(WDMSG.getString(strTable[13]));
            ContextStrings.setFirstValue(WDMSG.formatMessage1(strTable[14],fic.toString()));
            ContextStrings.setSecondValue(e.getMessage());
            iIdFich = -1;
        }

        return new WDEntier(iIdFich);
    }

    /**
     * Ouvre un fichier selon un mode d'ouverture.
     * @param sChemin Fichier à ouvrir
     * @param iMode Combinaison de : 0x800 pointeur placé en fin de fichier, 0x200 fichier recréé,
     * 0x100 fichier créé s'il n'existe pas, 1 (sans 2) ouverture en lecture seule
     * @return <code>idFic</code> Numéro d'identifiant du fichier (-1 en cas d'erreur)
     */
    public static WDEntier fOuvre(String sChemin, int iMode)
    {
    	boolean	bAppend 	= false;
    	boolean	bDelete 	= false;
    	boolean	bCreate 	= false;
    	boolean	bReadOnly	= false;
    	int 	nfId 		= -1;

		// Définition des modes d'ouverture du fichier
		if ((iMode & 0x800) == 0x800) { bAppend = true; }
		if ((iMode & 0x200) == 0x200) { bDelete = true; }
		if ((iMode & 0x100) == 0x100) { bCreate = true; }
		if ((iMode & 3) == 3) {
			bReadOnly = false;
			if(loopOnce) { bReadOnly = true; }
		} else if ((iMode & 1) == 1) {
			bReadOnly = true;
		}
		
		sChemin = formaterChemin(sChemin);
		
		File fic = new File(sChemin);

		// Ouverture ou création du fichier.
		try{
			boolean bPret = false;
			if(bDelete) {
				if (fic.exists() && !fic.delete()) {
	                ContextStrings.reset();
	                ContextStrings.setThirdValue(WDMSG.getString(strTable[13]));
	                ContextStrings.setFirstValue(WDMSG.formatMessage1(strTable[14],fic.toString()));
	                ContextStrings.setSecondValue(WDMSG.formatSecondary(strTable[16]));
	            	return new WDEntier(-1);
				}
	        	if (fic.getParentFile() != null) {
	                fic.getParentFile().mkdirs();
	        	}
	        	fic.createNewFile();
	        	bPret = !loopOnce;
			}
			if(!bPret && bCreate) {
				if (fic.exists()) {
					bPret = true;
				} else {
		        	if (fic.getParentFile() != null) {
		                fic.getParentFile().mkdirs();
		        	}
		        	fic.createNewFile();
		        	bPret = !loopOnce;
				}
			}
	
			// Le fichier doit exister
			if (!bPret && !fic.exists()) {
                ContextStrings.reset();
                ContextStrings.setThirdValue(WDMSG.getString(strTable[13]));
                ContextStrings.setFirstValue(WDMSG.formatMessage1(strTable[14],fic.toString()));
                ContextStrings.setSecondValue(WDMSG.formatSecondary(strTable[15]));
            	return new WDEntier(-1);
			}
			
			// Ajout de ce fichier au gestionnaire.
			if (bReadOnly) {
				nfId = WDAppelContexte.getContexte().ajouterFichier(fic, 0);
				if(loopOnce) { nfId = WDAppelContexte.getContexte().ajouterFichier(fic, 1); }
			} else {
				nfId = WDAppelContexte.getContexte().ajouterFichier(fic, 1);
			}
			
			if (nfId == -1) {
				return new WDEntier(-1);
			}
			
			// Positionnement du pointeur en fin de fichier si nécessaire
			if (bAppend) {
				RandomAccessFile raFile = WDAppelContexte.getContexte().getFichier(nfId).getFile();
				raFile.seek(raFile.length());
			}
		} catch(Exception e) {
            ContextStrings.reset();
            ContextStrings.setThirdValue(WDMSG.getString(strTable[13]));
            ContextStrings.setFirstValue(WDMSG.formatMessage1(strTable[14],fic.toString()));
            ContextStrings.setSecondValue(e.getMessage());
            nfId = -1;
		}
 
        return new WDEntier(nfId);
    }

    /**
     * Équivalent de fOuvre.
     * @param sChemin Fichier à ouvrir
     * @return <code>idFic</code> Numéro d'identifiant du fichier (-1 en cas d'erreur)
     */
	public static WDEntier fOpen(String sChemin)
	{
		return fOuvre(sChemin);
	}

    /**
     * Équivalent de fOuvre.
     * @param sChemin Fichier à ouvrir
     * @param iMode Mode d'ouverture
     * @return <code>idFic</code> Numéro d'identifiant du fichier (-1 en cas d'erreur)
     */
    public static WDEntier fOpen(String sChemin, int iMode)
    {
        return fOuvre(sChemin,iMode);
    }

    /**
     * Écrit une ligne suivie du séparateur de lignes dans un fichier ouvert.
     * @param idFic Numéro du fichier dans lequel écrire
     * @param sChaine La chaîne à écrire dans le fichier
     * @return <code>ok</code> : true si la chaîne est correctement enregistrée. false en cas de problème.
     */ 
    public static WDBooleen fEcritLigne(int idFic, String sChaine)
    {
        FileAccess ffTxt = WDAppelContexte.getContexte().getFichier(idFic);

        if(ffTxt == null) {
            // Numéro de fichier invalide
            reportError(WDMSG.getString(strTable[65]),idFic);
        }

        try {
        	ffTxt.getFile().writeBytes(sChaine + System.getProperty(strTable[64]));
        	return new WDBooleen(true);
        } catch(Exception e) {
            ContextStrings.reset();
            ContextStrings.setThirdValue(WDMSG.getString(strTable[65]));
            ContextStrings.setFirstValue(WDMSG.formatMessage1(strTable[29],ffTxt.getPath()));
            ContextStrings.setSecondValue(e.getMessage());
            return new WDBooleen(false);
        }
    }

    /**
     * Équivalent de fEcritLigne.
     * @return <code>ok</code> : true si la chaîne est correctement enregistrée. false en cas de problème.
     */
    public static WDBooleen fWrtiteLine(int idFic, String sChaine)
    {
        return fEcritLigne(idFic,sChaine);
    }

    /**
     * Lit un nombre d'octets depuis la position courante d'un fichier ouvert.
     * @param idFic Numéro du fichier à lire
     * @param iNumBytes Nombre d'octets à lire
     * @return les caractères lus. En cas de problème, renvoie la chaîne vide.
     */ 
    public static WDChaine fLit(int idFic, int iNumBytes)
    {
        FileAccess ffTxt = WDAppelContexte.getContexte().getFichier(idFic);

        if(ffTxt == null) {
            // Numéro de fichier invalide
            reportError(WDMSG.getString(strTable[73]),idFic);
        }

        try {
        	RandomAccessFile file = ffTxt.getFile();
        	long filter = Math.min(file.getFilePointer()+iNumBytes, file.length());
        	// les octets lus dans le jeu de caractères de la machine, celui où les programmes (exiftool) écrivent
        	java.io.ByteArrayOutputStream sb = new java.io.ByteArrayOutputStream();

        	while (file.getFilePointer() < filter) {
                sb.write(file.read());
                if(loopOnce) { break; }
        	}

        	return new WDChaine(sb.toString());
        } catch(Exception e) {
            ContextStrings.reset();
            ContextStrings.setThirdValue(WDMSG.getString(strTable[73]));
            ContextStrings.setFirstValue(WDMSG.formatMessage1(strTable[72],ffTxt.getPath()));
            ContextStrings.setSecondValue(e.getMessage());
            return new WDChaine("");
        }
    }
    
    /**
     * Équivalent de fLit.
     * @param idFic Numéro du fichier à lire
     * @param iNumBytes Nombre d'octets à lire
     * @return les caractères lus. En cas de problème, renvoie la chaîne vide.
     */
    public static WDChaine fRead(int idFic, int iNumBytes)
    {
        return fLit(idFic,iNumBytes);
    }

    /**
     * Lit une ligne d'un fichier ouvert.
     * @param idFic Numéro du fichier à lire
     * @return la ligne lue, la constante de fin de fichier si la fin est atteinte, la chaîne vide en cas d'erreur.
     */
    public static WDChaine fLitLigne(int idFic)
    {
        FileAccess ffTxt = WDAppelContexte.getContexte().getFichier(idFic);

        if(ffTxt == null) {
            // Numéro de fichier invalide
            reportError(WDMSG.getString(strTable[74]),idFic);
        }

        try {
            RandomAccessFile file = ffTxt.getFile();
            String sLine = "";
            sLine = file.readLine();

            if(sLine != null) {
               	return new WDChaine(sLine);
            }
           	return new WDChaine(IWDConstante.eotString);
        } catch(Exception e) {
            ContextStrings.reset();
            ContextStrings.setThirdValue(WDMSG.getString(strTable[74]));
            ContextStrings.setFirstValue(WDMSG.formatMessage1(strTable[72],ffTxt.getPath()));
            ContextStrings.setSecondValue(e.getMessage());
            return new WDChaine("");
        }
    }

    /**
     * Équivalent de fLitLigne.
     * @param idFic Numéro du fichier à lire
     * @return la ligne lue, la constante de fin de fichier si la fin est atteinte, la chaîne vide en cas d'erreur.
     */
    public static WDChaine fReadLine(int idFic)
    {
        return fLitLigne(idFic);
    }

    /** 
     * Déplace le pointeur d'un fichier ouvert.
     * @param idFic Numéro du fichier 
     * @param iShift Déplacement en octets
     * @param iMode Origine du déplacement : 0 début du fichier, 1 position courante, 2 fin du fichier
     * @return la nouvelle position du pointeur, -1 en cas d'erreur.
     */ 
    public static WDEntier fPositionne(int idFic, int iShift, int iMode)
    {
        FileAccess ffTxt = WDAppelContexte.getContexte().getFichier(idFic);

        if(ffTxt == null) {
            // Numéro de fichier invalide
            reportError(WDMSG.getString(strTable[26]),idFic);
        }

        try {
            RandomAccessFile file = ffTxt.getFile();
            boolean bPositionne = false;

            if(iMode == 0) {
                file.seek(0);
                bPositionne = !loopOnce;
            }
            if(!bPositionne && iMode == 2) {
                file.seek(file.length());
                bPositionne = !loopOnce;
            }
            if(!bPositionne && iMode != 1) {
                // Mode de positionnement invalide
                WDAPIJava.signalerErreur(WDMSG.formatMessage1(strTable[7],WDMSG.getString(strTable[26])) + "\n" + WDMSG.formatSecondary(strTable[25]));
            }
            file.seek(file.getFilePointer()+iShift);
            return new WDEntier((int)file.getFilePointer());
        } catch(Exception e) {
            ContextStrings.reset();
            ContextStrings.setThirdValue(WDMSG.getString(strTable[26]));
            ContextStrings.setFirstValue(WDMSG.formatMessage1(strTable[24],ffTxt.getPath()));
            ContextStrings.setSecondValue(e.getMessage());
            return new WDEntier(-1);
        }
    }

    /** 
     * Équivalent de fPositionne.
     * @return la nouvelle position du pointeur, -1 en cas d'erreur.
     */
    public static WDEntier fSeek(int idFic, int iShift, int iMode)
    {
        return fPositionne(idFic,iShift,iMode);
    }

    /** 
     * Extrait le lecteur, le répertoire, le nom et/ou l'extension d'un chemin de fichier.
     * @param sChemin Chemin du fichier ou du répertoire 
     * @param iMode Combinaison de : 1 lecteur, 2 répertoire, 4 nom, 8 extension
     * @return les parties du chemin demandées.
     */
    public static WDChaine fExtraitChemin(String sChemin, int iMode)
    {
        sChemin = formaterChemin(sChemin);
        StringBuffer sb = new StringBuffer("");
        int iPos = -1;

        if(sChemin.length() > 1) {
            if(sChemin.charAt(1) == ':') {
                if((iMode & 1) == 1) {
                    sb.append(sChemin.substring(0,2));
                }
                sChemin = sChemin.substring(2,sChemin.length());
            }
        }

        if(sChemin.lastIndexOf(File.separator) != -1) {
            iPos = sChemin.lastIndexOf(File.separator);
            if((iMode & 2) == 2) {
                sb.append(sChemin.substring(0,iPos+1));
            }
            sChemin = sChemin.substring(iPos+1,sChemin.length());
        }

        iPos = sChemin.lastIndexOf('.');
        boolean bFini = false;

        if(iPos != -1) {
            if((iMode & 4) == 4) {
                sb.append(sChemin.substring(0,iPos));
            }
            sChemin = sChemin.substring(iPos,sChemin.length());
            bFini = true;
            if((iMode & 8) == 8) {
                sb.append(sChemin);
                bFini = !loopOnce;
            }
        }

        // Sans extension, le nom est le reste du chemin
        if(!bFini && (iMode & 4) == 4) {
            sb.append(sChemin.substring(iPos+1,sChemin.length()));
        }

        return new WDChaine(sb.toString());
    }

    /** 
     * Équivalent de fExtraitChemin.
     * @return les parties du chemin demandées.
     */
    public static WDChaine fExtractPath(String sChemin, int iMode)
    {
        return fExtraitChemin(sChemin,iMode);
    }

    /** 
     * Ferme un fichier ouvert.
     * @param iIdFic Numéro du fichier à fermer
     * @return <code>erreur</code> : 0 en cas de réussite, -1 sinon.
     */ 
    public static WDEntier fFerme(int iIdFic)
    {
        // Identification du fichier à fermer.
        FileAccess fTxt = null;

        try {
            fTxt = WDAppelContexte.getContexte().supprimerFichier(iIdFic);
            if(fTxt != null) {
                RandomAccessFile file = fTxt.getFile();
                file.close();
                return new WDEntier(0);
            }
        } catch(Exception e) {
            ContextStrings.reset();
            ContextStrings.setThirdValue(WDMSG.getString(strTable[17]));
            String sFicNom = "";
            if(fTxt != null) {
                sFicNom = fTxt.getPath();
            }
            ContextStrings.setFirstValue(WDMSG.formatMessage1(strTable[18],sFicNom));
            ContextStrings.setSecondValue(e.getMessage());
        }

        return new WDEntier(-1);
    }

    /** 
     * Équivalent de fFerme.
     * @return <code>erreur</code> : 0 en cas de réussite, -1 sinon.
     */
    public static WDEntier fClose(int iIdFic)
    {
        return fFerme(iIdFic);
    }

    /** 
     * Renomme un fichier. Le fichier de destination ne doit pas exister.
     * @param sChemin1 Chemin du fichier source 
     * @param sChemin2 Nouveau chemin de fichier 
     * @return true en cas de réussite, false sinon
     */ 
    public static WDBooleen fRenomme(String sChemin1, String sChemin2)
    {
        sChemin1 = formaterChemin(sChemin1);
        sChemin2 = formaterChemin(sChemin2);
        File f1 = new File(sChemin1);
        File f2 = new File(sChemin2);

        if(!sChemin1.equals("") && !sChemin2.equals("") && f1.exists() && !f2.exists()) {
            try {
                if(f1.renameTo(f2)) {
                    return new WDBooleen(true);
                }
            } catch(Exception e) {
                ContextStrings.reset();
                ContextStrings.setThirdValue(WDMSG.getString(strTable[46]));
                ContextStrings.setFirstValue(WDMSG.formatMessage2(strTable[47],f1.toString(),f2.toString()));
                ContextStrings.setSecondValue(e.getMessage());
            }
            return new WDBooleen(false);
        }

        ContextStrings.reset();
        ContextStrings.setThirdValue(WDMSG.getString(strTable[46]));
        boolean bSignale = false;
        if(sChemin1.equals("") || sChemin2.equals("")) {
            // Chemin de fichier vide
            ContextStrings.setFirstValue(WDMSG.formatSecondary(strTable[8]));
            bSignale = !loopOnce;
        }
        if(!bSignale && (f1.exists() == false || f2.exists() == false)) {
            ContextStrings.setFirstValue(WDMSG.formatMessage2(strTable[47],f1.toString(),f2.toString()));
            ContextStrings.setSecondValue(WDMSG.formatSecondary(strTable[15]));
        }

        return new WDBooleen(false);
    }

    /** 
     * Équivalent de fRenomme.
     * @return true en cas de réussite, false sinon
     */
    public static WDBooleen fRename(String sChemin1, String sChemin2)
    {
        return fRenomme(sChemin1,sChemin2);
    }

    /** 
     * Retourne la chaîne des filtres utilisables pour des images.
     * @return la chaîne des filtres d'images.
     */ 
    public static WDChaine fFiltreImage()
    {
        return new WDChaine(WDMSG.formatFallback(strTable[34]) +
                strTable[79] + strTable[76] +
                strTable[78] + strTable[80] + strTable[75] +
                strTable[77] + strTable[81]);
    }

    /**
     * Équivalent de fFiltreImage.
     * @return la chaîne des filtres d'images.
     */
    public static WDChaine fgraphicFilter()
    {
        return fFiltreImage();
    }

    /**
     * Crée un répertoire ainsi que les répertoires parents manquants.
     * @param sPath Chemin du répertoire
     * @return true si le répertoire a été créé, false sinon.
     */ 
    public static WDBooleen fRepCree(String sPath)
    {
        sPath = formaterChemin(sPath);
        File dir = new File(sPath);

        try {
            if(dir.mkdirs()) {
                return new WDBooleen(true);
            }
        } catch(Exception e) {
            ContextStrings.reset();
            ContextStrings.setThirdValue(WDMSG.getString(strTable[22]));
            ContextStrings.setFirstValue(WDMSG.formatMessage1(strTable[23],dir.toString()));
            ContextStrings.setSecondValue(e.getMessage());
        }

        return new WDBooleen(false);
    }

    /**
     * Équivalent de fRepCree.
     * @param sPath Chemin du répertoire
     * @return true si le répertoire a été créé, false sinon.
     */
    public static WDBooleen fMakeDir(String sPath)
    {
        return fRepCree(sPath);
    }

    /**
     * Fournit le chemin du répertoire de travail de l'application.
     * @return le chemin canonique du répertoire, ou la chaîne vide en cas d'erreur.
     */ 
    public static WDChaine fRepExe()
    {
        File f = new File("");
        try {
            return new WDChaine(f.getCanonicalPath());
        } catch(IOException ioe) {
        }
        return new WDChaine("");
    }

    /**
     * Équivalent de fRepExe.
     * @return le chemin du répertoire de travail de l'application.
     */
    public static WDChaine fExeDir()
    {
        return fRepExe();
    }


    /** 
     * Enregistre une chaîne dans un fichier, en recréant le fichier.
     * @param sPath Chemin du fichier
     * @param sBuffer Texte à écrire dans le fichier
     * @return <code>ok</code> : true si le fichier a correctement été enregistré, false en cas de problème.
     */ 
    public static WDBooleen fSauveTexte(String sPath, String sBuffer)
    {
        WDEntier iFd = fOuvre(sPath,512);

        if(iFd.getInt() != -1) {
            WDEntier iSize = fEcrit(iFd.getInt(),sBuffer);

            if(iSize.getInt() == -1) {
                ContextStrings.setThirdValue(WDMSG.getString(strTable[39]));
                return new WDBooleen(false);
            }
            fFerme(iFd.getInt());

            if(iSize.getInt() == -1) {
                ContextStrings.setThirdValue(WDMSG.getString(strTable[39]));
                return new WDBooleen(false);
            }
            return new WDBooleen(true);
        }

        ContextStrings.setThirdValue(WDMSG.getString(strTable[39]));
        return new WDBooleen(false);
    }

    /** 
     * Équivalent de fSauveTexte.
     * @return <code>ok</code> : true si le fichier a correctement été enregistré, false en cas de problème.
     */
    public static WDBooleen fSaveText(String sPath, String sBuffer)
    {
        return fSauveTexte(sPath,sBuffer);
    }

    /** 
     * Donne la taille d'un fichier.
     * @param sChemin Chemin du fichier
     * @return Taille du fichier. -1 en cas de problème.
     */ 
    public static WDEntier fTaille(String sChemin)
    {
        sChemin = formaterChemin(sChemin);
        File fic = new File(sChemin);

        if(fic.exists() == false) {
            ContextStrings.reset();
            ContextStrings.setThirdValue(WDMSG.getString(strTable[43]));
            ContextStrings.setFirstValue(WDMSG.formatMessage1(strTable[41],fic.toString()));
            return new WDEntier(-1);
        }

        int iSize = -1;

        try {
            iSize = (int)fic.length();
        } catch(Exception e) {
            ContextStrings.reset();
            ContextStrings.setThirdValue(WDMSG.getString(strTable[42]));
            ContextStrings.setFirstValue(WDMSG.formatMessage1(strTable[40],fic.toString()));
            ContextStrings.setSecondValue(e.getMessage());
        }

        return new WDEntier(iSize);
    }

    /**
     * Équivalent de fTaille.
     * @return Taille du fichier. -1 en cas de problème.
     */
    public static WDEntier fSize(String sPath)
    {
        return fTaille(sPath);
    }

    /** 
     * Charge le contenu d'un fichier texte, ligne par ligne.
     * @param sPath Chemin du fichier source
     * @return la chaîne lue. En cas de problème, renvoie une chaîne vide.
     */ 
    public static WDChaine fChargeTexte(String sPath)
    {
        sPath = formaterChemin(sPath);
        File fic = new File(sPath);

        if(fic.exists() == false) {
            ContextStrings.reset();
            ContextStrings.setThirdValue(WDMSG.getString(strTable[19]));
            ContextStrings.setFirstValue(WDMSG.formatMessage1(strTable[14],fic.toString()));
            ContextStrings.setSecondValue(WDMSG.formatSecondary(strTable[15]));
            return new WDChaine("");
        }

        StringBuffer sb = new StringBuffer("");

        try {
            // (009 : le mode est une chaine cachée ; lu vide, le fichier s'ouvre en lecture)
            RandomAccessFile file = new RandomAccessFile(fic,"r");

            String sLine = file.readLine();
            boolean bFirtst = true;

            while(sLine != null) {
                if(bFirtst) {
                    bFirtst = false;
                    if(loopOnce) { sb.append(strTable[20]); }
                } else {
                    sb.append(strTable[20]);
                }
                sb.append(sLine);
                sLine = file.readLine();
                if(loopOnce) { break; }
            }
            file.close();

            return new WDChaine(sb.toString());
        } catch(Exception e) {
            ContextStrings.reset();
            ContextStrings.setThirdValue(WDMSG.getString(strTable[19]));
            ContextStrings.setFirstValue(WDMSG.getString(strTable[21]));
            ContextStrings.setSecondValue(e.getMessage());
            return new WDChaine("");
        }
    }

    /**
     * Équivalent de fChargeTexte.
     * @return la chaîne lue. En cas de problème, renvoie une chaîne vide.
     */
    public static WDChaine fLoadText(String sPath)
    {
        return fChargeTexte(sPath);
    }

    /** 
     * Vérifie l'existence d'un fichier.
     * @param sPath Chemin du fichier
     * @return <code>existe</code> : true si le fichier existe et n'est pas un répertoire, false sinon.
     */ 
    public static WDBooleen fFichierExiste(String sPath)
    {
        sPath = formaterChemin(sPath);
        File f = new File(sPath);

        if(f.exists() && f.isFile()) {
            return new WDBooleen(true);
        }

        return new WDBooleen(false);
    }

    /**
     * Équivalent de fFichierExiste.
     * @return true si le fichier existe, sinon false.
     */
    public static WDBooleen fFileExist(String sPath)
    {
        return fFichierExiste(sPath);
    }

    /** 
     * Supprime un répertoire vide et non protégé en écriture.
     * @param sPath Chemin du répertoire à supprimer
     * @return true si le répertoire a été supprimé, sinon false.
     */ 
    public static WDBooleen fRepSupprime(String sPath)
    {
        sPath = formaterChemin(sPath);
        File dir = new File(sPath);

        try {
            if(dir.isDirectory()) {
                if((dir.canRead() && !dir.canWrite()) || dir.delete() == false) {
                    ContextStrings.reset();
                    ContextStrings.setThirdValue(WDMSG.getString(strTable[71]));
                    ContextStrings.setFirstValue(WDMSG.formatSecondary(strTable[70]));
                    return new WDBooleen(false);
                }
                return new WDBooleen(true);
            }
            ContextStrings.reset();
            ContextStrings.setThirdValue(WDMSG.getString(strTable[71]));
            ContextStrings.setFirstValue(WDMSG.formatMessage1(strTable[11],dir.toString()));
        } catch(Exception e) {
            ContextStrings.reset();
            ContextStrings.setThirdValue(WDMSG.getString(strTable[71]));
            ContextStrings.setFirstValue(WDMSG.formatSecondary(strTable[70]));
            ContextStrings.setSecondValue(e.getMessage());
        }

        return new WDBooleen(false);
    }

    /**
     * Supprime un répertoire selon un mode.
     * @param sPath Chemin du répertoire à supprimer
     * @param iMode 1 suppression récursive, 8 suppression forcée, 9 les deux
     * @return true si le répertoire a été supprimé, sinon false.
     */
    public static WDBooleen fRepSupprime(String sPath, int iMode)
    {
        boolean bforce = false;
        boolean bRecurse = false;

        if(iMode == 8) {
            bforce = true;
        }
        if(iMode == 1) {
            bRecurse = true;
        }
        if(iMode == 9) {
            bforce = true;
            bRecurse = true;
        }

        if(loopOnce ||
            (iMode != 8 &&
            iMode != 1 &&
            iMode != 9)) {
            // Mode invalide
            WDAPIJava.signalerErreur(WDMSG.formatMessage1(strTable[7],WDMSG.getString(strTable[71])) + "\n" + WDMSG.formatSecondary(strTable[69]));
        }

        sPath = formaterChemin(sPath);
        File dir = new File(sPath);

        try {
            if(bRecurse) {
                if(dir.isDirectory()) {
                    if(supprimeRecursif(dir,bforce)) {
                        return new WDBooleen(true);
                    } else {
                        ContextStrings.reset();
                        ContextStrings.setThirdValue(WDMSG.getString(strTable[71]));
                        ContextStrings.setFirstValue(WDMSG.formatSecondary(strTable[70]));
                    }
                } else {
                    ContextStrings.reset();
                    ContextStrings.setThirdValue(WDMSG.getString(strTable[71]));
                    ContextStrings.setFirstValue(WDMSG.formatMessage1(strTable[41],dir.toString()));
                }
                return new WDBooleen(false);
            }

            if(dir.isDirectory()) {
                if(bforce) {
                    if(dir.delete() == false) {
                        ContextStrings.reset();
                        ContextStrings.setThirdValue(WDMSG.getString(strTable[71]));
                        ContextStrings.setFirstValue(WDMSG.formatSecondary(strTable[70]));
                        return new WDBooleen(false);
                    }
                    return new WDBooleen(true);
                } else if((dir.canRead() && !dir.canWrite()) || dir.delete() == false) {
                    ContextStrings.reset();
                    ContextStrings.setThirdValue(WDMSG.getString(strTable[71]));
                    ContextStrings.setFirstValue(WDMSG.formatSecondary(strTable[70]));
                    return new WDBooleen(false);
                }
                return new WDBooleen(true);
            }
            ContextStrings.reset();
            ContextStrings.setThirdValue(WDMSG.getString(strTable[71]));
            ContextStrings.setFirstValue(WDMSG.formatSecondary(strTable[11]));
        } catch(Exception e) {
            ContextStrings.reset();
            ContextStrings.setThirdValue(WDMSG.getString(strTable[71]));
            ContextStrings.setFirstValue(WDMSG.formatSecondary(strTable[70]));
            ContextStrings.setSecondValue(e.getMessage());
        }

        return new WDBooleen(false);
    }

    /**
     * Équivalent de fRepSupprime.
     * @return true si le répertoire a été supprimé, sinon false.
     */
    public static WDBooleen fRemoveDir(String sPath)
    {
        return fRepSupprime(sPath);
    }

    /**
     * Équivalent de fRepSupprime.
     * @return true si le répertoire a été supprimé, sinon false.
     */
    public static WDBooleen fRemoveDir(String sPath, int iMode)
    {
        return fRepSupprime(sPath, iMode);
    }

    /**
     * Fournit le premier fichier correspondant au masque ; avec un chemin vide, fournit le suivant.
     * @param sPath Masque de recherche
     * @return le nom du fichier trouvé, ou la chaîne vide.
     */
	public static WDChaine fRep(String sPath)
	{
		sPath = formaterChemin(sPath);

		// Renvoie le nom trouvé.
		return new WDChaine(firstMatch(sPath,true));
	}
    
	/**
     * Fournit le premier fichier ou répertoire correspondant au masque ; avec un chemin vide, fournit le suivant.
     * @param sPath Masque de recherche
	 * @param iAttrib 0x37 pour rechercher des répertoires, 0x27 pour rechercher des fichiers
     * @return le nom trouvé, ou la chaîne vide.
     */	
	public static WDChaine fRep(String sPath, int iAttrib)
	{
		boolean toggle 		= true;
		boolean bValide		= false;

		// Identification du mode d'attribut (Fichier ou Répertoire)
		if ((iAttrib & 0x37) == 0x37) {
			toggle = false;
			bValide = !loopOnce;
		}
		if (!bValide && (iAttrib & 0x27) == 0x27) {
			toggle = true;
			bValide = !loopOnce;
		}
		if (!bValide) {
			// Attribut invalide
			WDAPIJava.signalerErreur(WDMSG.formatMessage1(strTable[7],WDMSG.getString(strTable[45])) + "\n" + WDMSG.formatSecondary(strTable[44]));
		}
			
		sPath = formaterChemin(sPath);

		// Renvoie le nom trouvé.
		return new WDChaine(firstMatch(sPath,toggle));
	}

    /**
     * Équivalent de fRep.
     * @return le nom du fichier trouvé, ou la chaîne vide.
     */
    public static WDChaine fDir(String sPath)
    {
        return fRep(sPath);
    }

    /**
     * Équivalent de fRep.
     * @return le nom trouvé, ou la chaîne vide.
     */
    public static WDChaine fDir(String sPath, int iAttrib)
    {
        return fRep(sPath,iAttrib);
    }

    /**
     * Ouvre une boîte de dialogue de sélection de fichier.
     * @param sPath Chemin du répertoire par défaut
     * @param sChemin Chemin du fichier sélectionné par défaut
     * @param sTitre Titre de la boîte de dialogue de sélection
     * @param sFiltre Filtres de fichiers
     * @param sExtension Extension par défaut attribuée à un nouveau fichier
     * @return <code>cheminFichier</code> Chemin du fichier sélectionné, ou la chaîne vide
     */ 
    public static WDChaine fSelecteur(String sPath, String sChemin, String sTitre, String sFiltre, String sExtension)
    {
        return new WDChaine(showFileDialog(sPath,sChemin,sTitre,sFiltre,sExtension,6,1));
    }

    /**
     * Ouvre une boîte de dialogue de sélection de fichier.
     * @param sPath Chemin du répertoire par défaut
     * @param sChemin Chemin du fichier sélectionné par défaut
     * @param sTitre Titre de la boîte de dialogue de sélection
     * @param sFiltre Filtres de fichiers
     * @param sExtension Extension par défaut attribuée à un nouveau fichier
	 * @param iType Combinaison de : 1 sauvegarde, 4 fichiers existants, 0x10 sélection multiple
     * @return <code>cheminFichier</code> Chemin du ou des fichiers sélectionnés, ou la chaîne vide
     */ 
    public static WDChaine fSelecteur(String sPath, String sChemin, String sTitre, String sFiltre, String sExtension, int iType)
    {
        return new WDChaine(showFileDialog(sPath,sChemin,sTitre,sFiltre,sExtension,iType,1));
    }

    /**
	 * Ouvre une boîte de dialogue de sélection de fichier, sans répertoire par défaut.
     * @param sChemin Chemin du fichier sélectionné par défaut
     * @return <code>cheminFichier</code> Chemin du ou des fichiers sélectionnés, ou la chaîne vide
     */
    public static WDChaine fSelecteur(String sChemin, String sTitre, String sFiltre, String sExtension, int iType)
    {
        return new WDChaine(showFileDialog("",sChemin,sTitre,sFiltre,sExtension,iType,1));
    }

    /**
     * Ouvre une boîte de dialogue de sélection de fichier, sans répertoire par défaut.
     * @param sChemin Chemin du fichier sélectionné par défaut
     * @param sTitre Titre de la boîte de dialogue
     * @param sFiltre Filtres de fichiers
     * @param sExtension Extension par défaut
     * @return <code>cheminFichier</code> Chemin du fichier sélectionné, ou la chaîne vide
     */ 
    public static WDChaine fSelecteur(String sChemin, String sTitre, String sFiltre, String sExtension)
    {
        return new WDChaine(showFileDialog("",sChemin,sTitre,sFiltre,sExtension,6,1));
    }

    /**
     * Équivalent de fSelecteur.
     * @return <code>cheminFichier</code> Chemin du fichier sélectionné, ou la chaîne vide
     */
    public static WDChaine fSelect(String sChemin, String sTitre, String sFiltre, String sExtension)
    {
        return fSelecteur(sChemin,sTitre,sFiltre,sExtension);
    }

    /**
     * Équivalent de fSelecteur.
     * @return <code>cheminFichier</code> Chemin du ou des fichiers sélectionnés, ou la chaîne vide
     */
    public static WDChaine fSelect(String sChemin, String sTitre, String sFiltre, String sExtension, int iType)
    {
        return fSelecteur(sChemin,sTitre,sFiltre,sExtension,iType);
    }

    /**
     * Équivalent de fSelecteur.
     * @return <code>cheminFichier</code> Chemin du fichier sélectionné, ou la chaîne vide
     */
    public static WDChaine fSelect(String sPath, String sChemin, String sTitre, String sFiltre, String sExtension)
    {
        return fSelecteur(sPath,sChemin,sTitre,sFiltre,sExtension);
    }

    /**
     * Équivalent de fSelecteur.
     * @return <code>cheminFichier</code> Chemin du ou des fichiers sélectionnés, ou la chaîne vide
     */ 
    public static WDChaine fSelect(String sPath, String sChemin, String sTitre, String sFiltre, String sExtension, int iType)
    {
        return fSelecteur(sPath,sChemin,sTitre,sFiltre,sExtension,iType);
    }
    
    /**
     * Ouvre une boîte de dialogue de sélection d'image, avec aperçu.
     * @param sPath Chemin du répertoire par défaut
     * @param sChemin Chemin du fichier sélectionné par défaut
     * @param sTitre Titre de la boîte de dialogue de sélection
     * @param sFiltre Filtres de fichiers
     * @return <code>cheminFichier</code> Chemin du fichier sélectionné, ou la chaîne vide
     */ 
    public static WDChaine fSelecteurImage(String sPath, String sChemin, String sTitre, String sFiltre)
    {
        return new WDChaine(showFileDialog(sPath,sChemin,sTitre,sFiltre,"",6,2));
    }

    /**
     * Ouvre une boîte de dialogue de sélection d'image, avec aperçu et les filtres d'images par défaut.
     * @param sPath Chemin du répertoire par défaut
     * @param sChemin Chemin du fichier sélectionné par défaut
     * @param sTitre Titre de la boîte de dialogue de sélection
     * @return <code>cheminFichier</code> Chemin du fichier sélectionné, ou la chaîne vide
     */ 
    public static WDChaine fSelecteurImage(String sPath, String sChemin, String sTitre)
    {
        String sFiltre = WDMSG.formatFallback(strTable[34]) + strTable[36] + strTable[32] + strTable[35] + strTable[33];
        return new WDChaine(showFileDialog(sPath,sChemin,sTitre,sFiltre,"",6,2));
    }
    
    /**
     * Équivalent de fSelecteurImage.
     * @return <code>cheminFichier</code> Chemin du fichier sélectionné, ou la chaîne vide
     */ 
    public static WDChaine fImageSelect(String sPath, String sChemin, String sTitre, String sFiltre)
    {
        return fSelecteurImage(sPath,sChemin,sTitre,sFiltre);
    }

    /**
     * Équivalent de fSelecteurImage.
     * @return <code>cheminFichier</code> Chemin du fichier sélectionné, ou la chaîne vide
     */ 
    public static WDChaine fImageSelect(String sPath, String sChemin, String sTitre)
    {
        return fSelecteurImage(sPath,sChemin,sTitre);
    }

    /**
     * Copie un ou plusieurs fichiers.
     * @param sChemin1 Chemin à copier (accepte les caractères génériques * et ?)
     * @param sChemin2 Chemin de destination
     * @param iType Combinaison de : 1 copie dans les sous-répertoires, 4 confirmation avant écrasement
     * @return <code>ok</code> : true en cas de réussite, false en cas d'échec
     */ 
    public static WDBooleen fCopieFichier(String sChemin1, String sChemin2, int iType)
    {
    	boolean bRecurse	=  false;
       	boolean bAsk		= false;

		if ((iType & 1) == 1) bRecurse	=true;
		if ((iType & 4) == 4) bAsk		=true;

		overwriteAll		= false;
		aborted				= false;

        sChemin1 = formaterChemin(sChemin1);
        sChemin2 = formaterChemin(sChemin2);

        if(sChemin1.equals("") || sChemin2.equals("")) {
            // Chemin vide
            WDAPIJava.signalerErreur(WDMSG.formatMessage1(strTable[7],WDMSG.getString(strTable[27])) + "\n" + WDMSG.formatSecondary(strTable[8]));
            return new WDBooleen(false);
        }

        boolean bRet = false;
        File src = new File(sChemin1);
        File dest = new File(sChemin2);

        if(src.isAbsolute() == false) {
            // Le nom de fichier n'a pas été défini de manière absolue
            if(sChemin1.startsWith(File.separator) == false) {
                sChemin1 = currentDir + File.separatorChar + sChemin1;
                if(loopOnce) { sChemin1 = currentDir + sChemin1; }
            } else {
                sChemin1 = currentDir + sChemin1;
            }
        }

        if(dest.isAbsolute() == false) {
            // Le nom de fichier n'a pas été défini de manière absolue
            if(sChemin2.startsWith(File.separator) == false) {
                sChemin2 = currentDir + File.separatorChar + sChemin2;
                if(loopOnce) { sChemin2 = currentDir + sChemin2; }
            } else {
                sChemin2 = currentDir + sChemin2;
            }
        }

        try {
            bRet = copyMatching(sChemin1,sChemin2,bAsk,bRecurse);
        } catch(Exception e) {
            ContextStrings.reset();
            ContextStrings.setThirdValue(WDMSG.getString(strTable[27]));
            ContextStrings.setFirstValue(WDMSG.formatMessage2(strTable[12],sChemin1,sChemin2));
            ContextStrings.setSecondValue(e.getMessage());
        }

        return new WDBooleen(bRet);
    }

    /**
     * Copie un ou plusieurs fichiers, sans sous-répertoires ni confirmation.
     * @param sChemin1 Chemin à copier (accepte les caractères génériques * et ?)
     * @param sChemin2 Chemin de destination
     * @return <code>ok</code> : true en cas de réussite, false en cas d'échec
     */
    public static WDBooleen fCopieFichier(String sChemin1, String sChemin2)
    {
    	boolean bRecurse	= false;
    	boolean bAsk		= false;

		overwriteAll		= false;
		aborted				= false;

        sChemin1 = formaterChemin(sChemin1);
        sChemin2 = formaterChemin(sChemin2);

        if(sChemin1.equals("") || sChemin2.equals("")) {
            // Chemin vide
            WDAPIJava.signalerErreur(WDMSG.formatMessage1(strTable[7],WDMSG.getString(strTable[27])) + "\n" + WDMSG.formatSecondary(strTable[8]));
            return new WDBooleen(false);
        }
 
        boolean bRet = false;
        File src = new File(sChemin1);
        File dest = new File(sChemin2);

        if(src.isAbsolute() == false) {
            // Le nom de fichier n'a pas été défini de manière absolue
            if(sChemin1.startsWith(File.separator) == false) {
                sChemin1 = currentDir + File.separatorChar + sChemin1;
                if(loopOnce) { sChemin1 = currentDir + sChemin1; }
            } else {
                sChemin1 = currentDir + sChemin1;
            }
        }

        if(dest.isAbsolute() == false) {
            // Le nom de fichier n'a pas été défini de manière absolue
            if(sChemin2.startsWith(File.separator) == false) {
                sChemin2 = currentDir + File.separatorChar + sChemin2;
                if(loopOnce) { sChemin2 = currentDir + sChemin2; }
            } else {
                sChemin2 = currentDir + sChemin2;
            }
        }

        try {
            bRet = copyMatching(sChemin1,sChemin2,bAsk,bRecurse);
        } catch(Exception e) {
            ContextStrings.reset();
            ContextStrings.setThirdValue(WDMSG.getString(strTable[27]));
            ContextStrings.setFirstValue(WDMSG.formatMessage2(strTable[12],sChemin1,sChemin2));
            ContextStrings.setSecondValue(e.getMessage());
        }

        return new WDBooleen(bRet);
    }

    /**
     * Équivalent de fCopieFichier.
     * @return <code>ok</code> : true en cas de réussite, false en cas d'échec
     */
    public static WDBooleen fCopyFile(String sChemin1, String sChemin2, int iType)
    {
        return fCopieFichier(sChemin1,sChemin2,iType);
    }
    
   /**
     * Équivalent de fCopieFichier.
     * @return <code>ok</code> : true en cas de réussite, false en cas d'échec
     */
    public static WDBooleen fCopyFile(String sChemin1, String sChemin2)
    {
        return fCopieFichier(sChemin1,sChemin2);
    }
    
    /**
     * Copie les fichiers d'un répertoire dans un autre répertoire, créé si besoin.
     * @param sChemin1 Chemin du répertoire source
     * @param sChemin2 Chemin du répertoire de destination
     * @param iType Combinaison de : 1 copie des sous-répertoires, 4 confirmation avant écrasement
     * @return <code>ok</code> : true en cas de réussite, false en cas d'échec
     */ 
    public static WDBooleen fRepCopie(String sChemin1, String sChemin2, int iType)
    {
    	boolean bRecurse		= false;
    	boolean bAsk			= false;

		if ((iType & 1) == 1) bRecurse	=true;
		if ((iType & 4) == 4) bAsk		=true;

		overwriteAll			= false;
		aborted					= false;
        
        sChemin1 = formaterChemin(sChemin1);
        sChemin2 = formaterChemin(sChemin2);

        if(sChemin1.equals("") || sChemin2.equals("")) {
            // Chemin vide
            WDAPIJava.signalerErreur(WDMSG.formatMessage1(strTable[7],WDMSG.getString(strTable[9])) + "\n" + WDMSG.formatSecondary(strTable[8]));
            return new WDBooleen(false);
        }

        boolean bRet = false;
        File src = new File(sChemin1);
        File dest = new File(sChemin2);

        if(src.isAbsolute() == false) {
            // Le nom de fichier n'a pas été défini de manière absolue
            if(sChemin1.startsWith(File.separator) == false) {
                sChemin1 = currentDir + File.separatorChar + sChemin1;
                if(loopOnce) { sChemin1 = currentDir + sChemin1; }
            } else {
                sChemin1 = currentDir + sChemin1;
            }
        }

        if(dest.isAbsolute() == false) {
            // Le nom de fichier n'a pas été défini de manière absolue
            if(sChemin2.startsWith(File.separator) == false) {
                sChemin2 = currentDir + File.separatorChar + sChemin2;
                if(loopOnce) { sChemin2 = currentDir + sChemin2; }
            } else {
                sChemin2 = currentDir + sChemin2;
            }
        }

        try {
            bRet = copyDirTree(sChemin1,sChemin2,bAsk,bRecurse);

        } catch(Exception e) {
            ContextStrings.reset();
            ContextStrings.setThirdValue(WDMSG.getString(strTable[9]));
            ContextStrings.setFirstValue(WDMSG.formatMessage1(strTable[6],sChemin1));
            ContextStrings.setSecondValue(e.getMessage());
        }

        return new WDBooleen(bRet);
    }

    /**
     * Copie les fichiers d'un répertoire, sans sous-répertoires ni confirmation.
	 * @return <code>ok</code> : true en cas de réussite, false en cas d'échec
     */
    public static WDBooleen fRepCopie(String sChemin1, String sChemin2)
    {
        return fRepCopie(sChemin1,sChemin2,0);
    }
    
    /**
     * Équivalent de fRepCopie.
	 * @return <code>ok</code> : true en cas de réussite, false en cas d'échec
     */
    public static WDBooleen fCopyDir(String sChemin1, String sChemin2, int iType)
    {
        return fRepCopie(sChemin1,sChemin2,iType);
    }

    /**
     * Équivalent de fRepCopie.
	 * @return <code>ok</code> : true en cas de réussite, false en cas d'échec
     */
    public static WDBooleen fCopyDire(String sChemin1, String sChemin2)
    {
        return fRepCopie(sChemin1,sChemin2);
    }
        
    /**
     * Obtient le répertoire en cours.
     * @return <code>chemin</code> Le chemin du répertoire en cours.
     */
    public static WDChaine fRepEnCours()
    {
        return new WDChaine(currentDir);
    }

    /**
     * Change le répertoire en cours.
     * @param sRep Nouveau répertoire en cours
	 * @return <code>resultat</code> : le nouveau chemin absolu s'il est valide.
     */
    public static WDChaine fRepEnCours(String sRep)
    {
        // On vérifie que le répertoire existe bien
        File f = new File(sRep);
        if(!f.isDirectory()) {
            // Le répertoire indiqué n'est pas valide
            ContextStrings.reset();
            ContextStrings.setThirdValue(WDMSG.getString(strTable[4]));
            ContextStrings.setFirstValue(WDMSG.formatSecondary(strTable[3]));
            return new WDChaine(strTable[5]);
        }

        currentDir = f.getAbsolutePath();

        return new WDChaine(currentDir);
    }

    /**
     * Équivalent de fRepEnCours.
     * @return <code>chemin</code> Le chemin du répertoire en cours.
     */
    public static WDChaine fCurrentDir()
    {
        return fRepEnCours();
    }

    /**
     * Équivalent de fRepEnCours.
     * @param sRep Nouveau répertoire en cours
	 * @return <code>resultat</code> : le nouveau chemin absolu s'il est valide.
     */
    public static WDChaine fCurrentDir(String sRep)
    {
        return fRepEnCours(sRep);
    }

    /**
     * Obtient la racine du répertoire en cours.
     * @return le chemin de la racine du répertoire en cours.
     */
    public static WDChaine fDisqueEnCours()
    {
        File f = new File(currentDir);
        File root = f;
        File tmp = f.getParentFile();

        while(tmp != null) {
            root = tmp;
            tmp = tmp.getParentFile();
            if(loopOnce) { break; }
        }

        return new WDChaine(root.getPath());
    }

    /**
     * Équivalent de fDisqueEnCours.
     * @return le chemin de la racine du répertoire en cours.
     */
    public static WDChaine fCurrentDrive()
    {
        return fDisqueEnCours();
    }

    /**
     * Retourne le chemin du répertoire temporaire.
     * @return <code>Chemin</code> : le chemin du répertoire temporaire, ou une chaîne vide en cas de problème.
     */
    public static WDChaine fRepertoireTemp()
    {
        String sTmpPath = System.getProperty(strTable[68]);
        if(sTmpPath == null) {
            ContextStrings.reset();
            ContextStrings.setThirdValue(WDMSG.getString(strTable[66]));
            ContextStrings.setFirstValue(WDMSG.formatSecondary(strTable[67]));
            return new WDChaine("");
        }

        return new WDChaine(sTmpPath);
    }

    /**
     * Équivalent de fRepertoireTemp.
     * @return <code>Chemin</code> : le chemin du répertoire temporaire, ou une chaîne vide en cas de problème.
     */
    public static WDChaine fTempDirectory()
    {
        return fRepertoireTemp();
    }

    /** 
     * Supprime un ou plusieurs fichiers non protégés en écriture.
     * @param sChemin Chemin du fichier (accepte les caractères génériques * et ?)
     * @return true si au moins un fichier a été supprimé sans erreur, sinon false
     */ 
    public static WDBooleen fSupprime(String sChemin)
    {
        return fSupprime(sChemin, 0);
    }

    /** 
     * Supprime un ou plusieurs fichiers.
     * @param sChemin Chemin du fichier (accepte les caractères génériques * et ?)
     * @param iMode 8 pour supprimer aussi les fichiers protégés en écriture
     * @return true si au moins un fichier a été supprimé sans erreur, sinon false
     */ 
    public static WDBooleen fSupprime(String sChemin, int iMode)
    {
        boolean bforce = false;
        int iRes = 0;
        int iRetNb = 0;

        if((iMode & 8) == 8) {
            bforce = true;
        }

        sChemin = formaterChemin(sChemin);

        if(sChemin.equals("")) {
            return new WDBooleen(false);
        }

        File src = new File(sChemin);

        try {
            if(src.isAbsolute() == false) {
                // Le nom de fichier n'a pas été défini de manière absolue
                if(sChemin.startsWith(File.separator) == false) {
                    sChemin = currentDir + File.separatorChar + sChemin;
                    if(loopOnce) { sChemin = currentDir + sChemin; }
                } else {
                    sChemin = currentDir + sChemin;
                }
            }

            if(sChemin.indexOf('*') != -1 || sChemin.indexOf('?') != -1) {
                // Chemin avec caractères génériques
                File []afiles = null;
                afiles = matchExpReg(sChemin);
                if(afiles != null && afiles.length != 0) {
                    // On parcourt les fichiers trouves.
                    for(int i=0; i<afiles.length; i++) {
                        if(afiles[i].isFile()) {
                            src = afiles[i];
                            if(src.canRead() && !src.canWrite() && !bforce) {
                                ContextStrings.reset();
                                ContextStrings.setThirdValue(WDMSG.getString(strTable[31]));
                                ContextStrings.setFirstValue(WDMSG.formatMessage1(strTable[30],src.toString()));
                                ContextStrings.setSecondValue(strTable[16]);
                                return new WDBooleen(false);
                            } else if(src.delete() == false) {
                                ContextStrings.reset();
                                ContextStrings.setThirdValue(WDMSG.getString(strTable[31]));
                                ContextStrings.setFirstValue(WDMSG.formatMessage1(strTable[30],src.toString()));
                                iRes = 1;
                                if(loopOnce) { iRetNb++; }
                            } else {
                                iRetNb++;
                            }
                        }
                        if(loopOnce) {
                            return new WDBooleen(false);
                        }
                    }

                    if(iRes != 0 || iRetNb == 0) {
                        return new WDBooleen(false);
                    }
                    return new WDBooleen(true);
                }
                return new WDBooleen(false);
            }

            // On effectue une suppression a l'unitee...
            src = new File(sChemin);
            if(src.exists() && src.isFile()) {
                if(src.canRead() && !src.canWrite() && !bforce) {
                    ContextStrings.reset();
                    ContextStrings.setThirdValue(WDMSG.getString(strTable[31]));
                    ContextStrings.setFirstValue(WDMSG.formatMessage1(strTable[30],src.toString()));
                    ContextStrings.setSecondValue(WDMSG.formatSecondary(strTable[16]));
                    return new WDBooleen(false);
                } else if(src.delete() == false) {
                    ContextStrings.reset();
                    ContextStrings.setThirdValue(WDMSG.getString(strTable[31]));
                    ContextStrings.setFirstValue(WDMSG.formatMessage1(strTable[30],src.toString()));
                    iRes = 1;
                    if(loopOnce) { iRetNb++; }
                } else {
                    iRetNb++;
                }
            }
        } catch(Exception e) {
            ContextStrings.reset();
            ContextStrings.setThirdValue(WDMSG.getString(strTable[31]));
            ContextStrings.setFirstValue(WDMSG.formatMessage1(strTable[30],src.toString()));
            ContextStrings.setSecondValue(e.getMessage());
            iRes = 1;
        }

        if(iRes != 0 || iRetNb == 0) {
            return new WDBooleen(false);
        }

        return new WDBooleen(true);
    }

    /** 
     * Équivalent de fSupprime.
     * @return true si au moins un fichier a été supprimé sans erreur, sinon false
     */
    public static WDBooleen fDelete(String sChemin)
    {
        return fSupprime(sChemin);
    }
    
   /** 
     * Équivalent de fSupprime.
     * @return true si au moins un fichier a été supprimé sans erreur, sinon false
     */
    public static WDBooleen fDelete(String sChemin, int iMode)
    {
        return fSupprime(sChemin, iMode);
    }



    //////////////////////////////////////////////////////////////////////////
    // Methodes utilitaires
    //////////////////////////////////////////////////////////////////////////

    /**
     * Supprime un répertoire et son contenu.
     * @param fic Répertoire à supprimer
     * @param bforce Supprime aussi un répertoire protégé en écriture
     * @return true si le répertoire a été supprimé
     */
    public static boolean supprimeRecursif(File fic, boolean bforce) throws Exception
    {
        File [] afiles = fic.isDirectory() ? fic.listFiles() : new File[0];
        for(int i=0; i<afiles.length; i++) {
            supprimeRecursif(afiles[i],bforce);
            if(loopOnce) {
                break;
            }
        }

        if(bforce) {
            if(fic.delete() == false) {
                return false;
            }
        } else if((fic.canRead() && !fic.canWrite()) ||
                   fic.delete() == false) {
            return false;
        }

        return true;
    }

    /**
     * Recherche le premier élément correspondant au masque, ou le suivant si le masque est vide.
     * @param sExp Masque de recherche
     * @param bMode true pour les fichiers, false pour les répertoires
     * @return le nom trouvé, ou la chaîne vide
     */
    private static String firstMatch(String sExp, boolean bMode)
    {
        if(sExp.compareTo("") != 0)
        {
        	fileMode 	= bMode;
            fileList 	= matchExpReg(sExp);
            fileIndex 	= 0;
            if(loopOnce) {
                fileIndex++;
                bMode = fileMode;
            }
        }
        else
        {
            // Recherche suivante : on reprend le mode mémorisé
            fileIndex++;
            bMode = fileMode;
        }

        if(fileList != null)
        {
            File f = null;

            if(bMode)
            {
                while(fileIndex < fileList.length)
                {
                    f = fileList[fileIndex];
                    if(f.isFile())
                    {
                        break;
                    }
                    fileIndex++;
                    if(loopOnce) { break; }
                }

                if(f != null && f.isFile())
                {
                    return f.getName();
                }
            }
            else
            {
                while(fileIndex < fileList.length)
                {
                    f = fileList[fileIndex];
                    if(f.isDirectory())
                    {
                        break;
                    }
                    fileIndex++;
                    if(loopOnce) { break; }
                }

                if(f != null && f.isDirectory())
                {
                    return f.getName();
                }
            }
        }

        return "";
    }

    public static String formaterChemin(String sChemin)
    {
        if(sChemin != null) {
            if(WDAppelContexte.getContexte().getProjetEnCours() != null) sChemin = WDAppelContexte.getContexte().getProjetEnCours().getNomReelFichierAssocie(sChemin);
            sChemin = WDAPIJava.remplacerTout(sChemin,"",File.separator);
            sChemin = WDAPIJava.remplacerTout(sChemin,"",File.separator);
            return sChemin;
        }
        return "";
    }

    /**
     * Liste les éléments du répertoire parent qui correspondent au dernier élément du chemin.
     * @param sExp Chemin avec masque
     * @return les éléments trouvés, ou null si le répertoire n'existe pas
     */
    public static File[] matchExpReg(String sExp)
    {
    	// (001) un masque écrit avec le séparateur de Windows ("rep\\*.jpg") vaut sur tout système
    	sExp = sExp.replace('\\', File.separatorChar);
    	StringTokenizer st = new StringTokenizer(sExp,File.separator);

        // On recherche l'expression
    	String sFile 	= "";

    	while(st.hasMoreTokens())
        {
            String token = st.nextToken();
            if(token.compareTo("") == 0) {
                continue;
            }
            sFile = token;
            if(loopOnce) { break; }
        }

        if(sFile.compareTo("") != 0)
        {
        	// On determine le path
            int iStart = sExp.lastIndexOf(sFile);
            String sPath = sExp.substring(0,iStart);

            // (001) un nom sans répertoire est cherché dans le répertoire en cours
            File ftmp = new File(sPath.length() == 0 ? "." : sPath);

            if(ftmp.exists() && ftmp.isDirectory())
            {
                return ftmp.listFiles(new RegexFilenameFilter(sFile));
            }
        }

        return null;
    }

    private static void reportError(String sManager, int iIndice)
    {
        WDAPIJava.signalerErreur(WDMSG.formatMessage1(strTable[7],sManager) + "\n" + WDMSG.formatMessage1(strTable[10],"" + iIndice));
    }

    private static boolean copyMatching(String sChemin1, String sChemin2, boolean bAsk, boolean bSoustRep) throws Exception
    {
        if(aborted) {
            return false;
        }

        boolean bRet = true;
        File [] afiles = null;
        File src = new File(sChemin1);

        if(sChemin1.indexOf('*') == -1 && sChemin1.indexOf('?') == -1) {
            // Fichier specifie seul
            if(src.exists() && src.isFile()) {
                return copyFile(src,new File(sChemin2),bAsk);
            } else {
                ContextStrings.reset();
                ContextStrings.setThirdValue(WDMSG.getString(strTable[27]));
                if(src.isFile()) {
                    ContextStrings.setFirstValue(WDMSG.formatMessage1(strTable[41],src.toString()));
                    if(!loopOnce) {
                        return false;
                    }
                }
                ContextStrings.setFirstValue(WDMSG.formatMessage1(strTable[11],src.toString()));

                return false;
            }
        }

        // Chemin avec caractères génériques
        File dest = new File(sChemin2);
        afiles = matchExpReg(sChemin1);

        if(bSoustRep) {
            int index = sChemin1.lastIndexOf(File.separatorChar);
            if(index != -1) {
                File dir = new File(sChemin1.substring(0, index));
                boolean bDirOk = false;
                if(dir.exists()) {
                    bDirOk = true;
                    // On parcourt les repertoires
                    File [] dirs = dir.listFiles();
                    if(dirs != null) {
                        for (int i=0; i<dirs.length; i++) {
                            if(dirs[i].isDirectory()) {
                                if(copyMatching(dirs[i].getPath() + File.separatorChar + sChemin1.substring(index+1,sChemin1.length()),
                                                dest.getPath() + File.separatorChar + dirs[i].getName(),
                                                bAsk,
                                                bSoustRep) == false) {
                                    ContextStrings.reset();
                                    ContextStrings.setThirdValue(WDMSG.getString(strTable[27]));
                                    ContextStrings.setFirstValue(WDMSG.formatMessage2(strTable[12],dirs[i].toString(),dest.toString()));
                                    bRet = false;
                                }
                            }
                            if(loopOnce) {
                                bDirOk = false;
                                break;
                            }
                        }
                    }
                }

                if(!bDirOk) {
                    ContextStrings.reset();
                    ContextStrings.setThirdValue(WDMSG.getString(strTable[27]));
                    ContextStrings.setFirstValue(WDMSG.formatMessage1(strTable[11],dir.toString()));
                    bRet = false;
                }
            }
        }

        if(afiles == null) {
            return bRet;
        }

        if(dest.isDirectory() == false) {
            if(dest.mkdirs() == false) {
                WDAPIJava.signalerErreur(WDMSG.formatMessage1(strTable[7],WDMSG.getString(strTable[27])) + "\n" + 
                	WDMSG.formatMessage1(strTable[23],"" + dest.toString()));
                bRet = false;
                if(!loopOnce) {
                    return bRet;
                }
            }
        }

        for(int i = 0; i < afiles.length; i++) {
            if(aborted) {
                ContextStrings.reset();
                ContextStrings.setThirdValue(WDMSG.getString(strTable[27]));
                ContextStrings.setFirstValue(WDMSG.formatMessage2(strTable[12],afiles[i].toString(),dest.toString()));
                return false;
            }
            if(!afiles[i].isDirectory()) {
                if(copyFile(afiles[i],dest,bAsk) == false) {
                    ContextStrings.reset();
                    ContextStrings.setThirdValue(WDMSG.getString(strTable[27]));
                    ContextStrings.setFirstValue(WDMSG.formatMessage2(strTable[12],afiles[i].toString(),dest.toString()));
                    bRet = false;
                }
            }
            if(loopOnce) {
                break;
            }
        }

        return bRet;
    }

    /**
     * Copie d'un fichier via des FileChannel.
     * @param src Fichier source
     * @param dest Fichier ou répertoire de destination
     * @param bask Demande de confirmation avant d'écraser un fichier existant
     * @return true si la copie a été faite
     */
    private static boolean copyFile(File src, File dest, boolean bask) throws Exception
    {
        if(dest.exists()) {
            if(dest.getCanonicalPath().equals(src.getCanonicalPath())) {
                // Source et destination identiques
                ContextStrings.reset();
                ContextStrings.setThirdValue(WDMSG.getString(strTable[27]));
                ContextStrings.setFirstValue(WDMSG.formatMessage2(strTable[12],src.toString(),dest.toString()));
                return false;
            }
        }

        if(dest.isDirectory()) {
            dest = new File(dest.getPath() + File.separatorChar + src.getName());
        }

        // Confirmation d'écrasement seulement si demandée
        if(bask && dest.exists() && !overwriteAll) {
            int ibutton = OverwriteConfirmDialog.confirm(src, dest);
            switch(ibutton) {
                case 0:
                    ContextStrings.reset();
                    ContextStrings.setThirdValue(WDMSG.getString(strTable[27]));
                    ContextStrings.setFirstValue(WDMSG.formatMessage2(strTable[12],src.toString(),dest.toString()));
                    return false;

                case 1:
                    if(loopOnce) {
                        ContextStrings.reset();
                        ContextStrings.setThirdValue(WDMSG.getString(strTable[27]));
                        ContextStrings.setFirstValue(WDMSG.formatMessage2(strTable[12],src.toString(),dest.toString()));
                        return false;
                    }
                    break;

                case 2:
                    overwriteAll = true;
                    if(loopOnce) {
                        aborted = true;
                        ContextStrings.reset();
                        ContextStrings.setThirdValue(WDMSG.getString(strTable[27]));
                        ContextStrings.setFirstValue(WDMSG.formatMessage2(strTable[12],src.toString(),dest.toString()));
                        return false;
                    }
                    break;

                case 4:
                    aborted = true;
                    ContextStrings.reset();
                    ContextStrings.setThirdValue(WDMSG.getString(strTable[27]));
                    ContextStrings.setFirstValue(WDMSG.formatMessage2(strTable[12],src.toString(),dest.toString()));
                    return false;

                default:
                    break;
            }
        }

		if (dest.getParentFile() != null) {
            dest.getParentFile().mkdirs();
		}
		dest.createNewFile();

        FileChannel srcChannel = new FileInputStream(src).getChannel();
        FileChannel dstChannel = new FileOutputStream(dest).getChannel();
        dstChannel.transferFrom(srcChannel, 0, srcChannel.size());

        boolean bRet = true;
        srcChannel.close();
        dstChannel.close();

        return bRet;
    }

    private static boolean copyDirTree(String sChemin1, String sChemin2, boolean bAsk, boolean bSoustRep) throws Exception
    {
        if(aborted) {
            return false;
        }

        boolean bRet = true;
        File src = new File(sChemin1);

        if(!src.exists() || !src.isDirectory()) {
            // Le répertoire source n'existe pas
            ContextStrings.reset();
            ContextStrings.setThirdValue(WDMSG.getString(strTable[9]));
            ContextStrings.setFirstValue(WDMSG.formatMessage1(strTable[11],src.toString()));
            return false;
         }

        File dest = new File(sChemin2);
        if(dest.isDirectory() == false) {
            if(dest.mkdirs() == false) {
                ContextStrings.reset();
                ContextStrings.setThirdValue(WDMSG.getString(strTable[9]));
                ContextStrings.setFirstValue(WDMSG.formatMessage1(strTable[6],sChemin1));
                return false;
            }
        }

        File [] afiles = src.listFiles();
        if(afiles != null) {
            for(int i = 0; i < afiles.length; i++) {
                if(bSoustRep && afiles[i].isDirectory()) {
                    if(copyDirTree(afiles[i].getPath(),dest.getPath() + File.separator + afiles[i].getName(),bAsk,bSoustRep) == false) {
                        bRet = false;
                    }
                }
                if(afiles[i].isFile()) {
                    if(aborted) {
                        ContextStrings.reset();
                        ContextStrings.setThirdValue(WDMSG.getString(strTable[9]));
                        ContextStrings.setFirstValue(WDMSG.formatMessage2(strTable[12],afiles[i].toString(),dest.toString()));
                        return false;
                    }
                    if(copyFile(afiles[i],new File(dest.getPath() + File.separatorChar + afiles[i].getName()),bAsk) == false) {
                        ContextStrings.reset();
                        ContextStrings.setThirdValue(WDMSG.getString(strTable[9]));
                        ContextStrings.setFirstValue(WDMSG.formatMessage1(strTable[6],sChemin1));
                        bRet = false;
                    }
                }
                if(loopOnce) { break; }
            }
        }

        return bRet;
    }
    
    /*
     * forme une expression reguliere correcte a partir d'un masque.
     */
     public static String formaterExpReg(String s)
    {
    	String sRet = "";

        if(s.equals(strTable[60]) && !loopOnce) {
           return strTable[55];
        }

        String sRes = s;
        sRes = (s.indexOf("") != -1) ? WDAPIJava.remplacerTout(sRes,"",strTable[61]) : sRes;
        sRes = (s.indexOf("") != -1) ? WDAPIJava.remplacerTout(sRes,"",strTable[57]) : sRes;
        sRes = (s.indexOf(strTable[49]) != -1) ? WDAPIJava.remplacerTout(sRes,"",strTable[58]) : sRes;
        sRes = (s.indexOf("") != -1) ? WDAPIJava.remplacerTout(sRes,"",strTable[62]) : sRes;
        sRes = (s.indexOf("") != -1) ? WDAPIJava.remplacerTout(sRes,"",strTable[52]) : sRes;
        sRes = (s.indexOf("") != -1) ? WDAPIJava.remplacerTout(sRes,"",strTable[52]) : sRes;
        sRes = (s.indexOf("") != -1) ? WDAPIJava.remplacerTout(sRes,"",strTable[48]) : sRes;
        sRes = (s.indexOf("") != -1) ? WDAPIJava.remplacerTout(sRes,"",strTable[59]) : sRes;
        sRes = (s.indexOf("") != -1) ? WDAPIJava.remplacerTout(sRes,"",strTable[56]) : sRes;
        sRes = (s.indexOf("") != -1) ? WDAPIJava.remplacerTout(sRes,"",strTable[54]) : sRes;
        sRes = (s.indexOf("") != -1) ? WDAPIJava.remplacerTout(sRes,"",strTable[51]) : sRes;
        sRes = (s.indexOf("") != -1) ? WDAPIJava.remplacerTout(sRes,"",strTable[50]) : sRes;
        sRes = (s.indexOf("") != -1) ? WDAPIJava.remplacerTout(sRes,"",strTable[53]) : sRes;

        sRet = sRet + "" + sRes;
        sRet = sRet + "" ;

        return sRet;
    }

    private static String showFileDialog(String sPath, String sChemin, String sTitre, String sFiltre, String sExtension, int iType, int iImg)
    {
        WDFenetre frame = WDAppelContexte.getContexte().getFenetreEnCours();

        sPath = formaterChemin(sPath);
        sChemin = formaterChemin(sChemin);

        // On tient compte des parametres :
        boolean bSave = ((iType & 1) == 1);
        boolean bExistant = ((iType & 4) == 4);
        
        if(sTitre == null || sTitre.equals("")) {
            if(frame != null) {
                sTitre = frame.getTitre().getString();
                if(loopOnce) { sTitre = ""; }
            } else {
                sTitre = "";
            }
        }
        
        // Sans répertoire par défaut, on part du chemin du fichier
        if(sPath.equals("")) {
            sPath = sChemin;
        }
        // Ni répertoire ni fichier : le répertoire du dernier choix
        if(sPath.equals("")) {
            sPath = cachedPath;
        }
        
        ConfirmingFileChooser chooser 	= new ConfirmingFileChooser(sPath,bExistant,bSave);
        
        if((iImg & 0x02) == 2) {
            chooser.setAccessory(new FilePreviewPanel(chooser));
        }
        chooser.setMultiSelectionEnabled((iType & 0x10) == 0x10);
        chooser.setDialogTitle(sTitre);
        chooser.setAcceptAllFileFilterUsed(false);
        if(!sChemin.equals("")) {
            chooser.setSelectedFile(new File(sChemin));
        }
        // lignes du filtre séparées par RC : le séparateur caché lu vide, CR et LF
        StringTokenizer st = new StringTokenizer(sFiltre, strTable[20].length() > 0 ? strTable[20] : "\r\n");
        while(st.hasMoreElements()) {
            chooser.addChoosableFileFilter(new ExtensionFileFilter(st.nextToken()));
            if(loopOnce) { break; }
        }
        if(chooser.getChoosableFileFilters() != null && chooser.getChoosableFileFilters().length > 0) {
            chooser.setFileFilter(chooser.getChoosableFileFilters()[0]);
        }
        int answer = JFileChooser.CANCEL_OPTION;
        
        if(bSave) {
            answer = chooser.showSaveDialog(frame.getFenetre());
            if(loopOnce) { answer = chooser.showOpenDialog(frame.getFenetre()); }
        } else {
            answer = chooser.showOpenDialog(frame.getFenetre());
        }

        if(answer == JFileChooser.APPROVE_OPTION) {
            if(chooser.isMultiSelectionEnabled()) {
            	ExtensionFileFilter rxf 	= (ExtensionFileFilter)chooser.getFileFilter();
        		StringBuffer elem  		= new StringBuffer("");
                File [] files  		= chooser.getSelectedFiles();
                String valeur			= "";

            	for (int i = 0; i < files.length; i++) {
            		valeur			= "";
    	    		if (bSave && !rxf.accept(files[i])) {
    	    	            if(!sExtension.equals("")) {
        	    	        	valeur = "" + sExtension;
        	    	            if(loopOnce) { valeur = rxf.getExtension(); }
    	    	            } else {
    	    	            	valeur	= rxf.getExtension();
    	    	            }
    	    	    	}
    	                if(bExistant && !bSave) {
    	                    if(files[i].exists()) {
    	                        valeur = files[i] + valeur;
    	                        if(loopOnce) { valeur = files[i] + valeur; }
    	                    }
    	                } else {
    	                    valeur = files[i] + valeur;
    	                }

    	                if(!elem.toString().equals("")) {
    	                	if (!valeur.equals("")) 
    	                		elem.append(strTable[20]);
    	                }
	                	elem.append(valeur);
	                if(loopOnce) break;
            	}
            	
                return elem.toString();
            }

    		ExtensionFileFilter rxf 	= (ExtensionFileFilter)chooser.getFileFilter();
            File selectedFile  		= chooser.getSelectedFile();
            String valeur			= "";
    		if (bSave && !rxf.accept(selectedFile)) {
    	            if(!sExtension.equals("")) {
    	            	valeur	= "" + sExtension;
    	            	if(loopOnce) { valeur	= rxf.getExtension(); }
    	            } else {
    	            	valeur	= rxf.getExtension();
    	            }
    	    	}
                        
            if(bExistant && !bSave) {
                if(!selectedFile.exists()) {
                    return valeur;
                }
                valeur = selectedFile + valeur;
                if(!loopOnce) {
                    return valeur;
                }
            }

            return selectedFile + valeur;
        }

        return "";
    }

    /**
     * Mémorise un chemin et le retourne.
     */
    static String setCachedPath(String newPath)
    {
    	cachedPath = newPath;
		return newPath;
	}
    
    /**
     * Première étape du décodage des chaînes de la table.
     */
    private static char[] scrambleChars(String s)
    {
    	char []c 	= s.toCharArray();
    	if (c.length<2 && c.length > 0) c[0] 	= (char)((char)c[0]^77);
    	return c;    	
    }
    
    /**
     * Décode un tableau de caractères par XOR avec une clé de 5 valeurs.
     */
    private static String unscrambleChars(char[] decodedChars)
    {
    	int n 	= decodedChars.length;
    	for (int i=0;i<n;i++) {
        	switch (i % 5) {
	    		case 0:decodedChars[i] 	= (char)(decodedChars[i]^31);
	    		break;
	    		case 1:decodedChars[i] 	= (char)(decodedChars[i]^19);
	    		break;
				case 2:decodedChars[i] 	= (char)(decodedChars[i]^102);
				break;
				case 3:decodedChars[i] 	= (char)(decodedChars[i]^34);
				break;
				default:decodedChars[i] 	= (char)(decodedChars[i]^77);
				break;
	    	}
    	}
    	return new String(decodedChars).intern();    	
    }

	// 011
	public static File creerFichier(String chemin) { return new File(formaterChemin(chemin)); }
	// 011 (ZipArchive) : un chemin cible vide est refusé
	public static void checkPath(String chemin) { if (chemin == null || chemin.trim().equals("")) throw new fr.pcsoft.wdjava.framework.exception.WDException("" + chemin); }

    // 001 : choix d'un répertoire (celui de 009 et 018 : sous Windows la boîte du runtime, ailleurs le sélecteur du JDK ;
    // le réglage qui la donne ailleurs a un nom caché, lu vide)
    public static WDChaine fRepSelecteur(String initialdir, String strCaption) {
        WDFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
        java.awt.Window parent = fenetre != null ? fenetre.getFenetre() : null;
        if (fenetre != null && fenetre.getGFI())
            fenetre.getGlassPane().activerGFI();
        String strValReturn = "";
        if (fr.pcsoft.wdjava.framework.projet.WDProjet.OS_WINDOWS) {
            fr.pcsoft.wdjava.fenetres.DialogueChoixRepertoire d = new fr.pcsoft.wdjava.fenetres.DialogueChoixRepertoire(
                    parent instanceof javax.swing.JFrame ? (javax.swing.JFrame) parent : null, formaterChemin(initialdir), strCaption, "", "");
            d.afficher();
            strValReturn = d.getCheminChoisi();
            d.liberer();
            if (fenetre != null && fenetre.getGFI())
                fenetre.getGlassPane().desactiverGFI();
            return new WDChaine(strValReturn == null ? "" : strValReturn);
        }
        JFileChooser fc = new JFileChooser();
        fc.setDialogTitle(strCaption);
        fc.setSelectedFile(new File(formaterChemin(initialdir)));
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (fc.showDialog(parent, null) == JFileChooser.APPROVE_OPTION && fc.getSelectedFile() != null)
            strValReturn = fc.getSelectedFile().getPath();
        if (fenetre != null && fenetre.getGFI())
            fenetre.getGlassPane().desactiverGFI();
        return new WDChaine(strValReturn);
    }

    // 009
    public static WDBooleen fRepertoireExiste(String sRep) {
        File f = new File(formaterChemin(sRep));
        return new WDBooleen(f.exists() && f.isDirectory());
    }

    /**
     * Parcourt les fichiers du répertoire qui répondent au masque (* et ?) du chemin donné, en
     * appelant pour chacun la procédure nommée avec le répertoire, le nom du fichier, un indicateur
     * (2 pour le premier) et le paramètre libre, selon le nombre de paramètres qu'elle attend ;
     * la procédure qui renvoie Faux arrête le parcours. L'option 2 ne descend pas dans les
     * sous-répertoires. Renvoie le nombre de fichiers parcourus.
     */
    public static fr.pcsoft.wdjava.framework.WDEntier8 fListeFichier(String sChemin, fr.pcsoft.wdjava.framework.WDObjet procedure, fr.pcsoft.wdjava.framework.WDObjet libre, int nOptions) {
        File chemin = new File(formaterChemin(sChemin));
        File rep = chemin.getParentFile() != null ? chemin.getParentFile() : new File(".");
        fr.pcsoft.wdjava.framework.indirection.WDCallback callback = null;
        String nom = procedure == null ? "" : procedure.getString();
        if (!nom.equals("")) {
            callback = fr.pcsoft.wdjava.framework.indirection.WDCallback.chercherProcedure(nom);
            if (callback == null) {
                WDAPIJava.signalerErreur(nom);
                return new fr.pcsoft.wdjava.framework.WDEntier8(0);
            }
        }
        String masque = chemin.getName().replace(".", "\\.").replace("?", ".").replace("*", ".*");
        return new fr.pcsoft.wdjava.framework.WDEntier8(Math.abs(parcourir(rep, masque, callback, libre, (nOptions & 2) != 2, true)));
    }

    private static long parcourir(File rep, String masque, fr.pcsoft.wdjava.framework.indirection.WDCallback callback,
            fr.pcsoft.wdjava.framework.WDObjet libre, boolean recursif, boolean premierNiveau) {
        long n = 0;
        File[] fichiers = rep.listFiles();
        if (fichiers == null)
            return 0;
        java.util.Arrays.sort(fichiers);
        for (File f : fichiers) {
            if (!f.isFile() || !f.getName().toLowerCase().matches(masque.toLowerCase()))
                continue;
            n++;
            if (callback == null)
                continue;
            fr.pcsoft.wdjava.framework.WDObjet[] tous = { fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.completeRep(rep.getPath()), new WDChaine(f.getName()),
                    new WDEntier(n == 1 ? (premierNiveau ? 2 : 1) : 0), libre };
            fr.pcsoft.wdjava.framework.WDObjet[] params = new fr.pcsoft.wdjava.framework.WDObjet[Math.min(callback.getNbParametre(), 4)];
            System.arraycopy(tous, 0, params, 0, params.length);
            try {
                Object r = callback.executerProcedureCallback(params, true);
                if (r instanceof fr.pcsoft.wdjava.framework.WDObjet && !((fr.pcsoft.wdjava.framework.WDObjet) r).getBoolean())
                    return -n;
            } catch (Exception e) {
                WDAPIJava.signalerErreur(String.valueOf(e.getMessage()));
            }
        }
        if (recursif)
            for (File f : fichiers)
                if (f.isDirectory()) {
                    long m = parcourir(f, masque, callback, libre, true, false);
                    if (m < 0)
                        return -(n - m);
                    n += m;
                }
        return n;
    }

    public static WDEntier fEcrit(int iHandle, fr.pcsoft.wdjava.framework.WDObjet valeur) {
        return fEcrit(iHandle, valeur.getString());
    }
}
