package fr.pcsoft.wdjava.info;

/**
 * Les informations sur la version en cours de l'execution
 */
public final class WDInfoVersion 
{
    
    /**
     * Le code de la version actuelle sous forme d'entier
     */
    public static int versionCode = 0;
    
    /**
     * Le numéro de version
     */
    private final static String numeroVersion ;
    
    /**
     * Renvoyer le numéro de version
     */
    public static String getNumeroVersion()
    {
        return numeroVersion ;
    }
    
    /**
     * Initialiser la version
     */
    static 
    {
        numeroVersion  = xorDecode( stringToChars( "" ) ) ;
    }
    
    /**
     * convertir une chaine en tableau de caractere en rajoutant la corruption si necessaire (uniquemen sur les chaines d'un caractere)
     * @param chaine
     * la chaine de caractere a convertir
     * @return
     * le tableau de caracteres
     */
    private static char[] stringToChars( String chaine )
    {
        char[] chars = chaine.toCharArray() ;
        if( chars.length < 2 )
        {
            chars[0] ^= 0x7F ;
        }
        return chars ;
    }
    
    /**
     * Effectuer le decodage d'une chaine de caractere précedemment encodée
     * @param chars
     * la chaine encodée
     * @return
     * la chaine décodée
     */
    private static String xorDecode( char[] chars )
    {
        int iLenChars = chars.length ;
        char cByte = 0 ;
        char cKey = 0 ;
        for( int i=0 ; i<iLenChars ; i++ )
        {
            cByte = chars[i] ;
            if( i % 5 == 0 )
            {
                cKey = 0x69 ;
            }
            else if( i % 5 == 1 )
            {
                cKey = 0x6D ;
            }
            else if( i % 5 == 2 )
            {
                cKey = 0x0F ;
            }
            else if( i % 5 == 3 )
            {
                cKey = 0x1F ;
            }
            else
            {
                cKey = 0x7F ;
            }
            chars[i] = (char)(cKey ^ cByte) ;
        }
        return new String( chars ).intern() ;
    }
}
