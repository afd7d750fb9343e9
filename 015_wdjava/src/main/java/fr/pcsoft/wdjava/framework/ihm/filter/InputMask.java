package fr.pcsoft.wdjava.framework.ihm.filter;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.regex.Pattern;

/**
 * Input mask: validates, filters and formats the text typed in an {@link TextComponent}.<br>
 * <br>
 * A mask can perform different operations for input and display.<br>
 * The patterns and message keys are stored encrypted.
 */
public class InputMask implements Mask {
	/**
	 * Result returned when the formatted input does not match the mask
	 */
	public static final String BAD_FORMAT;
	
	// Encrypted string constants, decrypted in the static initializer
	private final static String wordPattern;
	private final static String prefixWord;
	private final static String suffixWord;
	private final static String separatorText;
	private final static String defaultPattern;
	private static final String nameKey;
	private static final String labelKey;
	
	/**
	 * Delimiter
	 */
	private final static char SEPARATOR = '.';
	/**
	 * No mask
	 */
	public final static int MASQUE_VIDE = 0;
	/**
	 * First letter in uppercase
	 */
	public final static int MASQUE_DEBUT_MAJUSCULE = 1;
	/**
	 * Uppercase
	 */
	public final static int MASQUE_MAJUSCULE = 2;
	/**
	 * Lowercase
	 */
	public final static int MASQUE_MINUSCULE = 3;
	/**
	 * Letters only
	 */
	public final static int MASQUE_LETTRE = 4;
	/**
	 * Digits only
	 */
	public final static int MASQUE_CHIFFRE = 5;
	/**
	 * Letters or digits
	 */
	public final static int MASQUE_LETTRE_CHIFFRE = 6;
	/**
	 * Letters, converted to uppercase
	 */
	public final static int MASQUE_LETTRE_MAJUSCULE = 7;
	/**
	 * Letters or digits, converted to uppercase
	 */
	public final static int MASQUE_LETTRE_CHIFFRE_MAJUSCULE = 8;
	/**
	 * Phone number
	 */
	public final static int MASQUE_TELEPHONE = 9;
	/**
	 * File name, at most 255 characters
	 */
	public final static int MASQUE_NOM_FICHIER = 10;
	/**
	 * INSEE number
	 */
	public final static int MASQUE_INSEE = 11;
	/**
	 * INSEE number with its key
	 */
	public final static int MASQUE_INSEE_CLE = 12;
	/**
	 * Letters and digits
	 */
	public final static int MASQUE_LETTRE_LETTRE_CHIFFRE = 13;
	/**
	 * Letters and digits, letters in uppercase
	 */
	public final static int MASQUE_LETTRE_MAJUSCULE_CHIFFRE = 14;
	/**
	 * Number
	 */
	public final static int MASQUE_NOMBRE = 15;
	/**
	 * File name without path, at most 255 characters
	 */
	public final static int MASQUE_NOM_FICHIER_SANS_CHEMIN = 16;
	/**
	 * E-mail address
	 */
	public final static int MASQUE_MAIL = 17;
	/**
	 * Uppercase without accents
	 */
	public final static int MASQUE_MAJUSCULE_SANS_ACCENT = 18;
	/**
	 * Family name
	 */
	public final static int MASQUE_PATRONYME = 19;
	/**
	 * Family name in uppercase
	 */
	public final static int MASQUE_PATRONYME_MAJUSCULE = 20;
	/**
	 * French phone number
	 */
	public final static int MASQUE_TELEPHONE_FR = 21;
	/**
	 * IPv4 address
	 */
	public final static int MASQUE_ADRESSE_IP = 22;
	/**
	 * IPv6 address
	 */
	public final static int MASQUE_ADRESSE_IP_V6 = 23;
	/**
	 * SIREN number
	 */
	public final static int MASQUE_NUM_SIREN = 24;
	/**
	 * SIRET number
	 */
	public final static int MASQUE_NUM_SIRET = 25;
	/**
	 * MAC address
	 */
	public final static int MASQUE_ADRESSE_MAC = 26;
	/**
	 * E-mail address per RFC 2822
	 */
	public final static int MASQUE_ADRESSE_EMAIL_RFC2822 = 27;
	/**
	 * Roman numeral
	 */
	public final static int MASQUE_NOMBRE_ROMAIN = 28;
	/**
	 * French postal code
	 */
	public final static int MASQUE_CODE_POSTAL_FR = 29;
	/**
	 * Bank account number
	 */
	public final static int MASQUE_COMPTE_BANCAIRE = 30;
	/**
	 * Visa card number
	 */
	public final static int MASQUE_CARTE_VISA = 31;
	/**
	 * American Express card number
	 */
	public final static int MASQUE_CARTE_AM_EXP = 32;
	/**
	 * Social security number (United Kingdom)
	 */
	public final static int MASQUE_NUM_SECU_UK = 33;
	/**
	 * Social security number (United States)
	 */
	public final static int MASQUE_NUM_SECU_US = 34;
	/**
	 * Social security number (Canada)
	 */
	public final static int MASQUE_NUM_SECU_CANADA = 35;
	/**
	 * Social security number (Australia)
	 */
	public final static int MASQUE_NUM_SECU_AUSTRALIE = 36;
	/**
	 * Social security number (Belgium)
	 */
	public final static int MASQUE_NUM_SECU_BELGIQUE = 37;
	/**
	 * Social security number (Spain)
	 */
	public final static int MASQUE_NUM_SECU_ESPAGNE = 38;
	/**
	 * Social security number (Greece)
	 */
	public final static int MASQUE_NUM_SECU_GRECE = 39;
	/**
	 * Social security number (Italy)
	 */
	public final static int MASQUE_NUM_SECU_ITALIE = 40;
	/**
	 * Social security number (Netherlands)
	 */
	public final static int MASQUE_NUM_SECU_PAYS_BAS = 41;
	/**
	 * Social security number (Singapore)
	 */
	public final static int MASQUE_NUM_SECU_SINGAPOUR = 42;
	/**
	 * Social security number (Brazil)
	 */
	public final static int MASQUE_NUM_SECU_BRESIL = 43;
	/**
	 * ISBN-10
	 */
	public final static int MASQUE_ISBN_10 = 44;
	/**
	 * German postal code
	 */
	public final static int MASQUE_CODE_POSTAL_ALL = 45;
	/**
	 * Austrian postal code
	 */
	public final static int MASQUE_CODE_POSTAL_AUT = 46;
	/**
	 * Australian postal code
	 */
	public final static int MASQUE_CODE_POSTAL_AUS = 47;
	/**
	 * Belgian postal code
	 */
	public final static int MASQUE_CODE_POSTAL_BEL = 48;
	/**
	 * Canadian postal code
	 */
	public final static int MASQUE_CODE_POSTAL_CAN = 49;
	/**
	 * Dutch postal code
	 */
	public final static int MASQUE_CODE_POSTAL_PB = 50;
	/**
	 * Italian postal code
	 */
	public final static int MASQUE_CODE_POSTAL_ITA = 51;
	/**
	 * Spanish postal code
	 */
	public final static int MASQUE_CODE_POSTAL_ESP = 52;
	/**
	 * British postal code
	 */
	public final static int MASQUE_CODE_POSTAL_UK = 53;
	/**
	 * US postal code
	 */
	public final static int MASQUE_CODE_POSTAL_US = 54;
	/**
	 * Brazilian postal code
	 */
	public final static int MASQUE_CODE_POSTAL_BRE = 55;
	/**
	 * Greek postal code
	 */
	public final static int MASQUE_CODE_POSTAL_GRE = 56;
	/**
	 * Portuguese postal code
	 */
	public final static int MASQUE_CODE_POSTAL_POR = 57;
	/**
	 * Singapore postal code
	 */
	public final static int MASQUE_CODE_POSTAL_SING = 58;
	/**
	 * Swiss postal code
	 */
	public final static int MASQUE_CODE_POSTAL_SUI = 59;
	/**
	 * ISBN-13
	 */
	public final static int MASQUE_ISBN_13 = 60;
	/**
	 * French bank details (RIB)
	 */
	public final static int MASQUE_RIB = 61;
	/**
	 * Several e-mail addresses
	 */
	public final static int MASQUE_MAIL_MULTIPLE = 62;
	/**
	 * Several e-mail addresses per RFC 2822
	 */
	public static final int MASQUE_ADRESSE_EMAIL_RFC2822_MULT = 63;
	/**
	 * Upper bound: this value and higher ones are replaced by {@link #MASQUE_VIDE}
	 */
	public final static int MASQUE_UNDEF = 64;
	/**
	 * Current mask type
	 */
	private int mask = MASQUE_VIDE;
	/**
	 * Pattern the whole text must match
	 */
	private Pattern acceptPattern = null;
	/**
	 * Input formatting feature
	 */
	private TextFormatter inputFormatter = null;
	/**
	 * Filtering pattern
	 */
	private Pattern filterPattern = null;
	/**
	 * Data rendering processing feature
	 */
	private TextFormatter displayFormatter = null;
	/**
	 * Maximum length accepted by the mask
	 */
	private int maxLength = -1;
	/**
	 * Standard error message associated with the mask
	 */
	private String errorMessage = "";
	/**
	 * Last text passed to the display formatter by {@link #applyDisplayFormatter(String, int, TextComponent)}
	 */
	private String lastInput = null;
	
	/**
	 * Default constructor: no mask
	 * <p>
	 * Equivalent to <code>setMask(InputMask.MASQUE_VIDE)</code>
	 */
	public InputMask() {
		this( MASQUE_VIDE );
	}
	
	/**
	 * Constructor with specific mask type
	 * 
	 * @param nIdMasque One of the constants defined in this class
	 */
	public InputMask(final int nIdMasque) {
		setMask( nIdMasque );
	}
	
	/**
	 * Associates a label with this mask
	 * 
	 * @param label
	 */
	public void setLabel(final String label) {
		// The label is not used by this mask
	}
	
	/**
	 * Releases the patterns and formatters of the mask
	 */
	public void reset() {
		acceptPattern = null;
		inputFormatter = null;
		filterPattern = null;
		displayFormatter = null;
		errorMessage = null;
		lastInput = null;
	}
	
	/**
	 * Input processing with formatting
	 * 
	 * @param source The control 
	 * @param sInput New entry
	 * @param nOffset Character offset
	 * @param nSize Number of characters in the offset
	 * @return Formatted input, or {@link #BAD_FORMAT}
	 */
	public String formatInput(final TextComponent source, final String sInput, final int nOffset, final int nSize) {
		return formatInputWithOptions( source, sInput, nOffset, nSize, false, false );
	}
	
	/**
	 * Formats typed text, for input or for display
	 * 
	 * @param source Source control
	 * @param sInput Input
	 * @param nOffset Offset Character
	 * @param nSize Number of characters in the offset
	 * @param bAffichage <code>true</code> if the data is for display only
	 * @param bRepet Not used
	 * 
	 * @return Formatted text, or {@link #BAD_FORMAT} if the resulting text does not match the mask
	 */
	public String formatInputWithOptions(final TextComponent source, final String sInput, final int nOffset, final int nSize, final boolean bAffichage, final boolean bRepet) {
		String sResult;
		
		lastInput = null;
		matchBounds[0] = -1;
		matchBounds[1] = -1;
		
		if( bAffichage ) {
			sResult = applyDisplayFormatter( sInput, nOffset, source );
		} else {
			// Digit masks drop input starting with a prefix character
			sResult = mask == MASQUE_CHIFFRE ? skipPrefix( sInput ) : sInput;
			// Apply the input formatter
			sResult = applyInputFormatter( sResult, nOffset, source );
			
			if( acceptPattern != null ) {
				final String texteComplet = source.getTexteAffiche();
				
				final StringBuffer tampon = new StringBuffer( texteComplet.length() - nSize + sResult.length() );
				tampon.append( texteComplet.substring( 0, nOffset ) )
						.append( sResult )
						.append( texteComplet.substring( nOffset + nSize ) );
				
				if( maxLength > 0 && maxLength < tampon.length() ) {
					tampon.setLength( maxLength );
				}
				
				if( !acceptPattern.matcher( tampon.toString() ).matches() ) {
					sResult = BAD_FORMAT;
				}
			}
		}
		
		return sResult;
	}
	
	/**
	 * Apply the {@link TextFormatter} in charge of formatting the data typed in the control
	 * 
	 * @param sText String to format
	 * @param nOffset Offset begin selection
	 * @param source Control source
	 * @return Formatted string
	 */
	private String applyInputFormatter(final String sText, final int nOffset, final TextComponent source) {
		return inputFormatter != null ? inputFormatter.format( sText, nOffset, source ) : sText;
	}
	
	/**
	 * Apply the {@link TextFormatter} in charge of formatting the data before display in the control
	 * 
	 * @param sText String to format
	 * @param nOffset Offset begin selection
	 * @param source Control source
	 * @return Formatted string
	 */
	public String applyDisplayFormatter(final String sText, final int nOffset, final TextComponent source) {
		String sResult;
		if( displayFormatter != null ) {
			sResult = (lastInput = sText);
			sResult = displayFormatter.format( sText, nOffset, source );
		} else {
			sResult = sText;
		}
		
		return sResult;
	}
	
	/**
	 * Returns the last text passed to the display formatter.<br>
	 * It is cleared by each call to {@link #formatInputWithOptions(TextComponent, String, int, int, boolean, boolean)}.
	 * 
	 * @return {@link String} Last text or <tt>null</tt>
	 * 
	 * @see #getMatchStart()
	 * @see #getMatchEnd()
	 */
	final public String getLastInput() {
		return lastInput;
	}
	
	/**
	 * Start of the match bounds, reset to <code>-1</code> before each formatting
	 * 
	 * @return Start index, or <code>-1</code>
	 */
	final public int getMatchStart() {
		return matchBounds[0];
	}
	
	/**
	 * End of the match bounds, reset to <code>-1</code> before each formatting
	 * 
	 * @return End index, or <code>-1</code>
	 */
	final public int getMatchEnd() {
		return matchBounds[1];
	}
	
	/**
	 * Indicates whether the contents of the component can be validated
	 * 
	 * @return <code>True</code> if validation is allowed
	 */
	public boolean isValid() {
		// No validation at this level
		return true;
	}
	
	/**
	 * Checks an input against the filtering pattern of the mask
	 * 
	 * @param sInput Input to verify
	 * 
	 * @return <code>true</code> if the input matches the filter or if there is no filter
	 */
	public boolean matchesFilter(final String sInput) {
		return( filterPattern != null ? filterPattern.matcher( sInput ).matches() : true );
	}
	
	/**
	 * Checks an input against the accept pattern of the mask
	 * 
	 * @param sInput Input to verify
	 * 
	 * @return <code>true</code> if the input matches the mask or if there is no pattern
	 */
	public boolean matchesPattern(final String sInput) {
		return( acceptPattern != null ? acceptPattern.matcher( sInput ).matches() : true );
	}
	
	/**
	 * Returns the mask type of this instance
	 * 
	 * @return int
	 */
	final public int getMask() {
		return mask;
	}
	
	/**
	 * Modifies the type of the mask. Takes one of the constants defined in this class as input.<br>
	 * <br>
	 * An out of range value selects {@link #MASQUE_VIDE}.
	 * 
	 * @param nMask One of the constants defined in this class
	 */
	public void setMask(int nMask) {
		if( nMask < 0 || nMask >= MASQUE_UNDEF ) {
			nMask = MASQUE_VIDE;
		}
		
		this.mask = nMask;
		this.acceptPattern = null;
		this.inputFormatter = null;
		this.filterPattern = null;
		this.displayFormatter = null;
		this.errorMessage = "";
		this.maxLength = -1;
		
		switch( nMask ) {
			case MASQUE_DEBUT_MAJUSCULE :
				inputFormatter = new CapitalizeFormatter( this );
				displayFormatter = inputFormatter;
				break;
			case MASQUE_MAJUSCULE :
				inputFormatter = createDefaultFormatter();
				displayFormatter = inputFormatter;
				break;
			case MASQUE_MINUSCULE :
				inputFormatter = createLowerCaseFormatter();
				displayFormatter = inputFormatter;
				break;
			case MASQUE_LETTRE :
				acceptPattern = Pattern.compile( stringTable[24] );
				break;
			case MASQUE_CHIFFRE :
				acceptPattern = Pattern.compile( stringTable[90] );
				break;
			
			case MASQUE_LETTRE_CHIFFRE :
				acceptPattern = Pattern.compile( stringTable[89] );
				break;
			
			case MASQUE_LETTRE_MAJUSCULE :
				acceptPattern = Pattern.compile( stringTable[24] );
				inputFormatter = createDefaultFormatter();
				displayFormatter = inputFormatter;
				break;
			case MASQUE_LETTRE_CHIFFRE_MAJUSCULE :
				acceptPattern = Pattern.compile( stringTable[89] );
				inputFormatter = createDefaultFormatter();
				displayFormatter = inputFormatter;
				break;
			case MASQUE_TELEPHONE :
				acceptPattern = Pattern.compile( stringTable[60] );
				break;
			case MASQUE_NOM_FICHIER :
				acceptPattern = Pattern.compile( stringTable[107] );
				maxLength = 255;
				break;
			case MASQUE_INSEE :
				acceptPattern = Pattern.compile( stringTable[18] );
				maxLength = 13;
				errorMessage = WDMSG.getMessage( stringTable[85] );
				break;
			case MASQUE_COMPTE_BANCAIRE :
				acceptPattern = Pattern.compile( defaultPattern );
				filterPattern = Pattern.compile( stringTable[113] );
				inputFormatter = new BankAccountInputFormatter( this );
				displayFormatter = new TrimReplaceFilter( this );
				maxLength = 42;
				errorMessage = WDMSG.getMessage( stringTable[111] );
				break;
			case MASQUE_INSEE_CLE :
				acceptPattern = Pattern.compile( stringTable[18] );
				maxLength = 15;
				errorMessage = WDMSG.getMessage( stringTable[8] );
				break;
			case MASQUE_LETTRE_LETTRE_CHIFFRE :
				acceptPattern = Pattern.compile( stringTable[26] );
				break;
			case MASQUE_LETTRE_MAJUSCULE_CHIFFRE :
				acceptPattern = Pattern.compile( stringTable[26] );
				inputFormatter = createDefaultFormatter();
				break;
			case MASQUE_NOMBRE :
				acceptPattern = Pattern.compile( stringTable[74] );
				inputFormatter = new AmpersandFormatter( this );
				break;
			case MASQUE_NOM_FICHIER_SANS_CHEMIN :
				acceptPattern = Pattern.compile( stringTable[114] );
				maxLength = 255;
				break;
			case MASQUE_MAIL :
				acceptPattern = Pattern.compile( stringTable[59] );
				maxLength = 255;
				errorMessage = WDMSG.getMessage( stringTable[77] );
				break;
			case MASQUE_MAJUSCULE_SANS_ACCENT :
				inputFormatter = new NormalizedUpperCaseFormatter( this );
				displayFormatter = createDefaultFormatter();
				break;
			case MASQUE_PATRONYME :
				acceptPattern = Pattern.compile( stringTable[58] );
				break;
			case MASQUE_PATRONYME_MAJUSCULE :
				acceptPattern = Pattern.compile( stringTable[58] );
				inputFormatter = createDefaultFormatter();
				break;
			case MASQUE_TELEPHONE_FR :
				acceptPattern = Pattern.compile( stringTable[43] );
				inputFormatter = new PhoneFormatter( this );
				displayFormatter = new PhoneDisplayFormatter( this );
				maxLength = 14;
				break;
			case MASQUE_ADRESSE_IP :
				acceptPattern = Pattern.compile( stringTable[50] );
				inputFormatter = new NumericPointFilter( this );
				filterPattern = Pattern.compile( stringTable[40] );
				maxLength = 15;
				errorMessage = WDMSG.getMessage( stringTable[16] );
				break;
			case MASQUE_ADRESSE_IP_V6 :
				acceptPattern = Pattern.compile( stringTable[109] );
				filterPattern = Pattern.compile( stringTable[108] );
				errorMessage = WDMSG.getMessage( stringTable[51] );
				maxLength = 39;
				break;
			case MASQUE_NUM_SIREN :
				acceptPattern = Pattern.compile( stringTable[102] );
				inputFormatter = new CheckDigitFormatter( this );
				filterPattern = Pattern.compile( stringTable[88] );
				displayFormatter = new GroupSpacingFilter( this );
				maxLength = 9;
				errorMessage = WDMSG.getMessage( stringTable[104] );
				break;
			case MASQUE_NUM_SIRET :
				acceptPattern = Pattern.compile( stringTable[10] );
				inputFormatter = new CheckDigitFilter( this );
				filterPattern = Pattern.compile( stringTable[116] );
				displayFormatter = new GroupDigitsFormatter( this );
				maxLength = 14;
				errorMessage = WDMSG.getMessage( stringTable[66] );
				break;
			case MASQUE_ADRESSE_MAC :
				acceptPattern = Pattern.compile( stringTable[56] );
				filterPattern = Pattern.compile( stringTable[46] );
				displayFormatter = new ReplaceFilterA( this );
				maxLength = 17;
				errorMessage = WDMSG.getMessage( stringTable[94] );
				break;
			case MASQUE_ADRESSE_EMAIL_RFC2822 :
				acceptPattern = Pattern.compile( buildPattern( true, false ) );
				filterPattern = Pattern.compile( buildPattern( false, false ) );
				inputFormatter = createLowerCaseFormatter();
				maxLength = Integer.MAX_VALUE;
				errorMessage = WDMSG.getMessage( stringTable[93] );
				break;
			case MASQUE_NOMBRE_ROMAIN :
				acceptPattern = Pattern.compile( stringTable[67] );
				filterPattern = Pattern.compile( stringTable[14] );
				inputFormatter = createDefaultFormatter();
				maxLength = Integer.MAX_VALUE;
				errorMessage = WDMSG.getMessage( stringTable[5] );
				break;
			case MASQUE_CODE_POSTAL_FR :
				acceptPattern = Pattern.compile( stringTable[78] );
				filterPattern = Pattern.compile( stringTable[4] );
				maxLength = 5;
				errorMessage = WDMSG.getMessage( stringTable[72] );
				break;
			case MASQUE_ISBN_10 :
				acceptPattern = Pattern.compile( stringTable[27] );
				filterPattern = Pattern.compile( stringTable[9] );
				inputFormatter = new DashedCodeFilter( this );
				maxLength = 13;
				errorMessage = WDMSG.getMessage( stringTable[71] );
				break;
			case MASQUE_ISBN_13 :
				acceptPattern = Pattern.compile( stringTable[82] );
				inputFormatter = new DashedCheckDigitFilter( this );
				filterPattern = Pattern.compile( stringTable[54] );
				maxLength = 17;
				errorMessage = WDMSG.getMessage( stringTable[71] );
				break;
			case MASQUE_CARTE_VISA :
				acceptPattern = Pattern.compile( stringTable[41] );
				filterPattern = Pattern.compile( stringTable[62] );
				displayFormatter = new ReplaceFilterB( this );
				maxLength = 19;
				errorMessage = WDMSG.getMessage( stringTable[80] );
				break;
			case MASQUE_CARTE_AM_EXP :
				acceptPattern = Pattern.compile( stringTable[32] );
				filterPattern = Pattern.compile( stringTable[39] );
				displayFormatter = new AmexCardDisplayFormatter( this );
				maxLength = 17;
				errorMessage = WDMSG.getMessage( stringTable[83] );
				break;
			case MASQUE_NUM_SECU_UK :
				acceptPattern = Pattern.compile( stringTable[57] );
				filterPattern = Pattern.compile( stringTable[33] );
				inputFormatter = createDefaultFormatter();
				displayFormatter = new ReplaceFilterC( this );
				maxLength = 13;
				errorMessage = WDMSG.getMessage( stringTable[55] );
				break;
			case MASQUE_NUM_SECU_US :
				acceptPattern = Pattern.compile( stringTable[101] );
				filterPattern = Pattern.compile( stringTable[29] );
				displayFormatter = new ReplaceFilterD( this );
				maxLength = 11;
				errorMessage = WDMSG.getMessage( stringTable[30] );
				break;
			case MASQUE_NUM_SECU_CANADA :
				acceptPattern = Pattern.compile( stringTable[19] );
				filterPattern = Pattern.compile( stringTable[44] );
				inputFormatter = new CheckDigitFormatter( this );
				displayFormatter = new ReplaceFilterE( this );
				maxLength = 11;
				errorMessage = WDMSG.getMessage( stringTable[103] );
				break;
			case MASQUE_NUM_SECU_AUSTRALIE :
				acceptPattern = Pattern.compile( stringTable[36] );
				filterPattern = Pattern.compile( stringTable[48] );
				maxLength = 10;
				errorMessage = WDMSG.getMessage( stringTable[6] );
				break;
			case MASQUE_NUM_SECU_BELGIQUE :
				acceptPattern = Pattern.compile( stringTable[70] );
				filterPattern = Pattern.compile( stringTable[7] );
				displayFormatter = new ReplaceFilterF( this );
				maxLength = 13;
				errorMessage = WDMSG.getMessage( stringTable[45] );
				break;
			case MASQUE_NUM_SECU_ESPAGNE :
				acceptPattern = Pattern.compile( stringTable[15] );
				filterPattern = Pattern.compile( stringTable[96] );
				inputFormatter = createDefaultFormatter();
				displayFormatter = new ReplaceFilterG( this );
				maxLength = 10;
				errorMessage = WDMSG.getMessage( stringTable[1] );
				break;
			case MASQUE_NUM_SECU_GRECE :
				acceptPattern = Pattern.compile( stringTable[31] );
				filterPattern = Pattern.compile( stringTable[98] );
				inputFormatter = createDefaultFormatter();
				displayFormatter = new TokenReplaceB( this );
				maxLength = 7;
				errorMessage = WDMSG.getMessage( stringTable[97] );
				break;
			case MASQUE_NUM_SECU_ITALIE :
				acceptPattern = Pattern.compile( stringTable[112] );
				filterPattern = Pattern.compile( stringTable[110] );
				inputFormatter = createDefaultFormatter();
				displayFormatter = new TokenReplaceBB( this );
				maxLength = 20;
				errorMessage = WDMSG.getMessage( stringTable[11] );
				break;
			case MASQUE_NUM_SECU_PAYS_BAS :
				acceptPattern = Pattern.compile( stringTable[102] );
				filterPattern = Pattern.compile( stringTable[88] );
				maxLength = 9;
				errorMessage = WDMSG.getMessage( stringTable[69] );
				break;
			case MASQUE_NUM_SECU_SINGAPOUR :
				acceptPattern = Pattern.compile( stringTable[2] );
				filterPattern = Pattern.compile( stringTable[100] );
				inputFormatter = createDefaultFormatter();
				displayFormatter = new TokenReplaceCB( this );
				maxLength = 11;
				errorMessage = WDMSG.getMessage( stringTable[23] );
				break;
			case MASQUE_NUM_SECU_BRESIL :
				acceptPattern = Pattern.compile( stringTable[115] );
				filterPattern = Pattern.compile( stringTable[64] );
				maxLength = 11;
				errorMessage = WDMSG.getMessage( stringTable[22] );
				break;
			case MASQUE_CODE_POSTAL_ALL :
				acceptPattern = Pattern.compile( stringTable[84] );
				filterPattern = Pattern.compile( stringTable[34] );
				inputFormatter = createDefaultFormatter();
				maxLength = 6;
				errorMessage = WDMSG.getMessage( stringTable[53] );
				break;
			case MASQUE_CODE_POSTAL_AUT :
				acceptPattern = Pattern.compile( stringTable[68] );
				filterPattern = Pattern.compile( stringTable[28] );
				maxLength = 4;
				errorMessage = WDMSG.getMessage( stringTable[76] );
				break;
			case MASQUE_CODE_POSTAL_AUS :
				acceptPattern = Pattern.compile( stringTable[68] );
				filterPattern = Pattern.compile( stringTable[28] );
				maxLength = 4;
				errorMessage = WDMSG.getMessage( stringTable[52] );
				break;
			case MASQUE_CODE_POSTAL_BEL :
				acceptPattern = Pattern.compile( stringTable[68] );
				filterPattern = Pattern.compile( stringTable[28] );
				maxLength = 4;
				errorMessage = WDMSG.getMessage( stringTable[91] );
				break;
			case MASQUE_CODE_POSTAL_CAN :
				acceptPattern = Pattern.compile( stringTable[25] );
				filterPattern = Pattern.compile( stringTable[65] );
				inputFormatter = createDefaultFormatter();
				displayFormatter = new TokenReplaceDB( this );
				maxLength = 7;
				errorMessage = WDMSG.getMessage( stringTable[13] );
				break;
			case MASQUE_CODE_POSTAL_PB :
				acceptPattern = Pattern.compile( stringTable[35] );
				filterPattern = Pattern.compile( stringTable[106] );
				inputFormatter = createDefaultFormatter();
				displayFormatter = new TokenReplaceF( this );
				maxLength = 7;
				errorMessage = WDMSG.getMessage( stringTable[87] );
				break;
			case MASQUE_CODE_POSTAL_ITA :
				acceptPattern = Pattern.compile( stringTable[78] );
				filterPattern = Pattern.compile( stringTable[4] );
				maxLength = 5;
				errorMessage = WDMSG.getMessage( stringTable[17] );
				break;
			case MASQUE_CODE_POSTAL_ESP :
				acceptPattern = Pattern.compile( stringTable[78] );
				filterPattern = Pattern.compile( stringTable[4] );
				maxLength = 5;
				errorMessage = WDMSG.getMessage( stringTable[63] );
				break;
			case MASQUE_CODE_POSTAL_UK :
				acceptPattern = Pattern.compile( stringTable[20] );
				filterPattern = Pattern.compile( stringTable[42] );
				inputFormatter = createDefaultFormatter();
				displayFormatter = new TokenReplaceFB( this );
				maxLength = 8;
				errorMessage = WDMSG.getMessage( stringTable[99] );
				break;
			case MASQUE_CODE_POSTAL_US :
				acceptPattern = Pattern.compile( stringTable[38] );
				filterPattern = Pattern.compile( stringTable[105] );
				maxLength = 10;
				errorMessage = WDMSG.getMessage( stringTable[81] );
				break;
			case MASQUE_CODE_POSTAL_BRE :
				acceptPattern = Pattern.compile( stringTable[47] );
				filterPattern = Pattern.compile( stringTable[92] );
				displayFormatter = new TokenReplaceH( this );
				maxLength = 9;
				errorMessage = WDMSG.getMessage( stringTable[117] );
				break;
			case MASQUE_CODE_POSTAL_GRE :
				acceptPattern = Pattern.compile( stringTable[78] );
				filterPattern = Pattern.compile( stringTable[4] );
				maxLength = 5;
				errorMessage = WDMSG.getMessage( stringTable[95] );
				break;
			case MASQUE_CODE_POSTAL_POR :
				acceptPattern = Pattern.compile( stringTable[0] );
				filterPattern = Pattern.compile( stringTable[3] );
				inputFormatter = createDefaultFormatter();
				displayFormatter = new TokenReplaceI( this );
				maxLength = 38;
				errorMessage = WDMSG.getMessage( stringTable[75] );
				break;
			case MASQUE_CODE_POSTAL_SING :
				acceptPattern = Pattern.compile( stringTable[86] );
				filterPattern = Pattern.compile( stringTable[49] );
				maxLength = 6;
				errorMessage = WDMSG.getMessage( stringTable[61] );
				break;
			case MASQUE_CODE_POSTAL_SUI :
				acceptPattern = Pattern.compile( stringTable[68] );
				filterPattern = Pattern.compile( stringTable[28] );
				maxLength = 4;
				errorMessage = WDMSG.getMessage( stringTable[79] );
				break;
			case MASQUE_RIB :
				acceptPattern = Pattern.compile( stringTable[37] );
				filterPattern = Pattern.compile( stringTable[12] );
				inputFormatter = new RibFormatter( this );
				displayFormatter = new TokenReplaceIB( this );
				maxLength = 26;
				errorMessage = WDMSG.getMessage( stringTable[21] );
				break;
			case MASQUE_MAIL_MULTIPLE :
				acceptPattern = Pattern.compile( stringTable[73] );
				maxLength = Integer.MAX_VALUE;
				errorMessage = WDMSG.getMessage( stringTable[77] );
				break;
			case MASQUE_ADRESSE_EMAIL_RFC2822_MULT :
				acceptPattern = Pattern.compile( buildPattern( true, true ) );
				filterPattern = Pattern.compile( buildPattern( false, true ) );
				inputFormatter = createLowerCaseFormatter();
				maxLength = Integer.MAX_VALUE;
				errorMessage = WDMSG.getMessage( stringTable[93] );
				break;
			
			default :
				mask = MASQUE_VIDE;
				break;
		}
		// Les motifs sont des chaînes cachées : un motif qui se lit vide ne refuse rien
		if( acceptPattern != null && acceptPattern.pattern().length() == 0 ) {
			acceptPattern = null;
		}
		if( filterPattern != null && filterPattern.pattern().length() == 0 ) {
			filterPattern = null;
		}
	}
	
	/**
	 * Drops an input that starts with a prefix character
	 * 
	 * @param sText Input string
	 * 
	 * @return {@link String} Empty string if the input starts with a prefix character, the input otherwise
	 */
	private String skipPrefix(final String sText) {
		String sResult;
		if( sText.length() > 0 ) {
			switch( sText.charAt( 0 ) ) {
				// Characters of the unshifted digit row of an AZERTY keyboard
				case '\'' :
				case '(' :
				case '"' :
				case 'à' :
				case 'ç' :
				case '_' :
				case 'è' :
				case 'é' :
				case '-' :
				case '&' :
					sResult = "";
					break;
				default :
					sResult = sText;
					break;
			}
		} else {
			sResult = sText;
		}
		
		return sResult;
	}
	
	/**
	 * Returns the maximum authorized length on the mask field
	 * 
	 * @return int Maximum length or -1 if no maximum is forced by the mask.
	 */
	final public int getMaxLength() {
		return maxLength;
	}
	
	/**
	 * Returns the error message shown when the data entered does not match the mask.<br>
	 * Empty string if the mask has no message, <code>null</code> after {@link #reset()}.
	 * 
	 * @return Error message
	 */
	final public String getErrorMessage() {
		return errorMessage;
	}
	
	/**
	 * Builds the e-mail address pattern
	 * 
	 * @param bMask <code>true</code> for the accept pattern, <code>false</code> for the filtering pattern
	 * 
	 * @param repet <code>true</code> to build a pattern accepting several addresses
	 * 
	 * @return {@link String} Pattern
	 */
	private final static String buildPattern(final boolean bMask, final boolean repet) {
		String sMask = "";
		
		final String SANS_ESPACE = bMask ? stringTable[118] : stringTable[121];
		sMask = SANS_ESPACE;
		
		if( repet ) {
			sMask += stringTable[120] + SANS_ESPACE + stringTable[119];
		}
		
		return sMask;
	}
	
	/**
	 * Creates the uppercase formatter.
	 * 
	 * @return {@link TextFormatter} Uppercase formatter
	 */
	private final TextFormatter createDefaultFormatter() {
		return new UpperCaseFormatter( this );
	}
	
	/**
	 * Creates the lowercase formatter.
	 * 
	 * @return {@link TextFormatter} Lowercase formatter
	 */
	private final TextFormatter createLowerCaseFormatter() {
		return new LowerCaseFilter( this );
	}
	
	static int[] matchBounds = new int[]{-1,-1};
	
	/**
	 * First decryption step, used with {@link #decryptString(char[])}
	 * 
	 * @param content Encrypted string
	 * 
	 * @return char[] Characters of the string
	 */
	private static char[] decryptChars( final String content ) {
		final char[] chars = content.toCharArray();
		if( chars.length < 2 && chars.length > 0 ) {
			chars[0] ^= 'z' ;
		}
		
		return chars;
	}
	
	/**
	 * Decrypts characters with a repeating five-character XOR key.
	 * 
	 * @param chars Encrypted characters, decrypted in place
	 * @return Decrypted string
	 */
	private static String decryptString(final char[] chars) {
		final int length = chars.length;
		
		for( int i = 0 ; i < length ; i++ ) {
			final char c = chars[i];
			
			switch( i % 5 ) {
				case 0 :
					chars[i] = (char)( c ^ 'b' );
					break;
				
				case 1 :
					chars[i] = (char)( c ^ '3' );
					break;
				
				case 2 :
					chars[i] = (char)( c ^ ']' );
					break;
				
				case 3 :
					chars[i] = (char)( c ^ 'z' );
					break;
				
				default :
					chars[i] = (char)( c ^ 'z' );
			}
		}
		
		return new String( chars ).intern();
	}
	
	/**
	 * Decrypted patterns and message keys
	 */
	private static final String[] stringTable = new String[122];
	static {
		wordPattern = decryptString( decryptChars( "" ) );
		prefixWord = decryptString( decryptChars( "" ) );
		suffixWord = decryptString( decryptChars( "" ) );
		separatorText = decryptString( decryptChars( "" ) );
		defaultPattern = decryptString( decryptChars( "" ) );
		
		BAD_FORMAT = decryptString( decryptChars( "" ) );
		
		nameKey = decryptString( decryptChars( "" ) );
		labelKey = decryptString( decryptChars( "" ) );
		
		stringTable[0] = decryptString( decryptChars( "" ) );
		stringTable[1] = decryptString( decryptChars( "" ) );
		stringTable[2] = decryptString( decryptChars( "" ) );
		stringTable[3] = decryptString( decryptChars( "" ) );
		stringTable[4] = decryptString( decryptChars( "" ) );
		stringTable[5] = decryptString( decryptChars( "" ) );
		stringTable[6] = decryptString( decryptChars( "" ) );
		stringTable[7] = decryptString( decryptChars( "" ) );
		stringTable[8] = decryptString( decryptChars( "" ) );
		stringTable[9] = decryptString( decryptChars( "" ) );
		stringTable[10] = decryptString( decryptChars( "" ) );
		stringTable[11] = decryptString( decryptChars( "" ) );
		stringTable[12] = decryptString( decryptChars( "" ) );
		stringTable[13] = decryptString( decryptChars( "" ) );
		stringTable[14] = decryptString( decryptChars( "" ) );
		stringTable[15] = decryptString( decryptChars( "" ) );
		stringTable[16] = decryptString( decryptChars( "" ) );
		stringTable[17] = decryptString( decryptChars( "" ) );
		stringTable[18] = decryptString( decryptChars( "" ) );
		stringTable[19] = decryptString( decryptChars( "" ) );
		stringTable[20] = decryptString( decryptChars( "" ) );
		stringTable[21] = decryptString( decryptChars( "" ) );
		stringTable[22] = decryptString( decryptChars( "" ) );
		stringTable[23] = decryptString( decryptChars( "" ) );
		stringTable[24] = decryptString( decryptChars( "" ) );
		stringTable[25] = decryptString( decryptChars( "" ) );
		stringTable[26] = decryptString( decryptChars( "" ) );
		stringTable[27] = decryptString( decryptChars( "" ) );
		stringTable[28] = decryptString( decryptChars( "" ) );
		stringTable[29] = decryptString( decryptChars( "" ) );
		stringTable[30] = decryptString( decryptChars( "" ) );
		stringTable[31] = decryptString( decryptChars( "" ) );
		stringTable[32] = decryptString( decryptChars( "" ) );
		stringTable[33] = decryptString( decryptChars( "" ) );
		stringTable[34] = decryptString( decryptChars( "" ) );
		stringTable[35] = decryptString( decryptChars( "" ) );
		stringTable[36] = decryptString( decryptChars( "" ) );
		stringTable[37] = decryptString( decryptChars( "" ) );
		stringTable[38] = decryptString( decryptChars( "" ) );
		stringTable[39] = decryptString( decryptChars( "" ) );
		stringTable[40] = decryptString( decryptChars( "" ) );
		stringTable[41] = decryptString( decryptChars( "" ) );
		stringTable[42] = decryptString( decryptChars( "" ) );
		stringTable[43] = decryptString( decryptChars( "" ) );
		stringTable[44] = decryptString( decryptChars( "" ) );
		stringTable[45] = decryptString( decryptChars( "" ) );
		stringTable[46] = decryptString( decryptChars( "" ) );
		stringTable[47] = decryptString( decryptChars( "" ) );
		stringTable[48] = decryptString( decryptChars( "" ) );
		stringTable[49] = decryptString( decryptChars( "" ) );
		stringTable[50] = decryptString( decryptChars( "" ) );
		stringTable[51] = decryptString( decryptChars( "" ) );
		stringTable[52] = decryptString( decryptChars( "" ) );
		stringTable[53] = decryptString( decryptChars( "" ) );
		stringTable[54] = decryptString( decryptChars( "" ) );
		stringTable[55] = decryptString( decryptChars( "" ) );
		stringTable[56] = decryptString( decryptChars( "" ) );
		stringTable[57] = decryptString( decryptChars( "" ) );
		stringTable[58] = decryptString( decryptChars( "" ) );
		stringTable[59] = decryptString( decryptChars( "" ) );
		stringTable[60] = decryptString( decryptChars( "" ) );
		stringTable[61] = decryptString( decryptChars( "" ) );
		stringTable[62] = decryptString( decryptChars( "" ) );
		stringTable[63] = decryptString( decryptChars( "" ) );
		stringTable[64] = decryptString( decryptChars( "" ) );
		stringTable[65] = decryptString( decryptChars( "" ) );
		stringTable[66] = decryptString( decryptChars( "" ) );
		stringTable[67] = decryptString( decryptChars( "" ) );
		stringTable[68] = decryptString( decryptChars( "" ) );
		stringTable[69] = decryptString( decryptChars( "" ) );
		stringTable[70] = decryptString( decryptChars( "" ) );
		stringTable[71] = decryptString( decryptChars( "" ) );
		stringTable[72] = decryptString( decryptChars( "" ) );
		stringTable[73] = decryptString( decryptChars( "" ) );
		stringTable[74] = decryptString( decryptChars( "" ) );
		stringTable[75] = decryptString( decryptChars( "" ) );
		stringTable[76] = decryptString( decryptChars( "" ) );
		stringTable[77] = decryptString( decryptChars( "" ) );
		stringTable[78] = decryptString( decryptChars( "" ) );
		stringTable[79] = decryptString( decryptChars( "" ) );
		stringTable[80] = decryptString( decryptChars( "" ) );
		stringTable[81] = decryptString( decryptChars( "" ) );
		stringTable[82] = decryptString( decryptChars( "" ) );
		stringTable[83] = decryptString( decryptChars( "" ) );
		stringTable[84] = decryptString( decryptChars( "" ) );
		stringTable[85] = decryptString( decryptChars( "" ) );
		stringTable[86] = decryptString( decryptChars( "" ) );
		stringTable[87] = decryptString( decryptChars( "" ) );
		stringTable[88] = decryptString( decryptChars( "" ) );
		stringTable[89] = decryptString( decryptChars( "" ) );
		stringTable[90] = decryptString( decryptChars( "" ) );
		stringTable[91] = decryptString( decryptChars( "" ) );
		stringTable[92] = decryptString( decryptChars( "" ) );
		stringTable[93] = decryptString( decryptChars( "" ) );
		stringTable[94] = decryptString( decryptChars( "" ) );
		stringTable[95] = decryptString( decryptChars( "" ) );
		stringTable[96] = decryptString( decryptChars( "" ) );
		stringTable[97] = decryptString( decryptChars( "" ) );
		stringTable[98] = decryptString( decryptChars( "" ) );
		stringTable[99] = decryptString( decryptChars( "" ) );
		stringTable[100] = decryptString( decryptChars( "" ) );
		stringTable[101] = decryptString( decryptChars( "" ) );
		stringTable[102] = decryptString( decryptChars( "" ) );
		stringTable[103] = decryptString( decryptChars( "" ) );
		stringTable[104] = decryptString( decryptChars( "" ) );
		stringTable[105] = decryptString( decryptChars( "" ) );
		stringTable[106] = decryptString( decryptChars( "" ) );
		stringTable[107] = decryptString( decryptChars( "" ) );
		stringTable[108] = decryptString( decryptChars( "" ) );
		stringTable[109] = decryptString( decryptChars( "" ) );
		stringTable[110] = decryptString( decryptChars( "" ) );
		stringTable[111] = decryptString( decryptChars( "" ) );
		stringTable[112] = decryptString( decryptChars( "" ) );
		stringTable[113] = decryptString( decryptChars( "" ) );
		stringTable[114] = decryptString( decryptChars( "" ) );
		stringTable[115] = decryptString( decryptChars( "" ) );
		stringTable[116] = decryptString( decryptChars( "" ) );
		stringTable[117] = decryptString( decryptChars( "" ) );
		stringTable[118] = decryptString( decryptChars( "" ) );
		stringTable[119] = decryptString( decryptChars( "" ) );
		stringTable[120] = decryptString( decryptChars( "" ) );
		stringTable[121] = decryptString( decryptChars( "" ) );
	}
}
