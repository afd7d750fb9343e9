/*
 * Checks and reshapes text typed into a TextControl according to a mask picked by an integer code
 * from 0 to 63. setType clears the mask state and fills in only what the chosen code needs: a
 * full-format regex, an acceptance regex, a pre-filter applied to inserted text, a post-filter, a
 * maximum length and a WDMSG message. Most regexes and message keys come from the strings table by
 * index. updateWithOptions either runs only the post-filter or runs the pre-filter and tests the
 * rebuilt control text against the full-format regex, returning BAD_FORMAT on a mismatch. setType
 * must run before any update call, which each constructor ensures, and the static matchPositions
 * pair is shared by every instance.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.TextControl;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.regex.Pattern;

/**
 * One instance holds the configuration of a single mask; calling setType again replaces the whole
 * configuration rather than merging into it.
 */
public class MaskFormatter implements MaskInput {


    /**
     * Returned by updateWithOptions in place of the filtered text when the rebuilt control text
     * fails the full-format regex. Because xorDecode interns its result, this constant shares its
     * instance with any equal interned string.
     */
    public static final String BAD_FORMAT = xorDecode(toXorChars(""));
    private static final String PATTERN_FILE = xorDecode(toXorChars(""));
    private static final String PATTERN_IBAN = xorDecode(toXorChars(""));
    private static final String PATTERN_EMAIL = xorDecode(toXorChars(""));
    private static final String PATTERN_ALPHA =xorDecode(toXorChars(""));
    private static final String PATTERN_HEX = xorDecode(toXorChars(""));
    private static final String PATTERN_LETTER = xorDecode(toXorChars(""));
    /**
     * Only this constant of the PATTERN_ group is read in setType, for MASQUE_COMPTE_BANCAIRE; the
     * other masks take their regexes from the strings table.
     */
    private static final String PATTERN_COMPTE =xorDecode(toXorChars(""));
    private static final char DOT = '.';

    /**
     * The mask codes run contiguously from 0 to 63, and every code from 1 to 63 has its own case
     * in setType, so a new code needs both a case there and a higher MASQUE_UNDEF.
     */
    public static final int MASQUE_VIDE = 0;
    public static final int MASQUE_DEBUT_MAJUSCULE = 1;
    public static final int MASQUE_MAJUSCULE = 2;
    public static final int MASQUE_MINUSCULE = 3;
    public static final int MASQUE_LETTRE = 4;
    public static final int MASQUE_CHIFFRE = 5;
    public static final int MASQUE_LETTRE_CHIFFRE = 6;
    public static final int MASQUE_LETTRE_MAJUSCULE = 7;
    public static final int MASQUE_LETTRE_CHIFFRE_MAJUSCULE = 8;
    public static final int MASQUE_TELEPHONE = 9;
    public static final int MASQUE_NOM_FICHIER = 10;
    public static final int MASQUE_INSEE = 11;
    public static final int MASQUE_INSEE_CLE = 12;
    public static final int MASQUE_LETTRE_LETTRE_CHIFFRE = 13;
    public static final int MASQUE_LETTRE_MAJUSCULE_CHIFFRE= 14;
    public static final int MASQUE_NOMBRE = 15;
    public static final int MASQUE_NOM_FICHIER_SANS_CHEMIN = 16;
    public static final int MASQUE_MAIL = 17;
    public static final int MASQUE_MAJUSCULE_SANS_ACCENT = 18;
    public static final int MASQUE_PATRONYME = 19;
    public static final int MASQUE_PATRONYME_MAJUSCULE=20;
    public static final int MASQUE_TELEPHONE_FR=21;
    public static final int MASQUE_ADRESSE_IP=22;
    public static final int MASQUE_ADRESSE_IP_V6=23;
    public static final int MASQUE_NUM_SIREN=24;
    public static final int MASQUE_NUM_SIRET=25;
    public static final int MASQUE_ADRESSE_MAC=26;
    public static final int MASQUE_ADRESSE_EMAIL_RFC2822=27;
    public static final int MASQUE_NOMBRE_ROMAIN=28;
    public static final int MASQUE_CODE_POSTAL_FR=29;
    public static final int MASQUE_COMPTE_BANCAIRE=30;
    public static final int MASQUE_CARTE_VISA=31;
    public static final int MASQUE_CARTE_AM_EXP=32;
    public static final int MASQUE_NUM_SECU_UK=33;
    public static final int MASQUE_NUM_SECU_US=34;
    public static final int MASQUE_NUM_SECU_CANADA=35;
    public static final int MASQUE_NUM_SECU_AUSTRALIE=36;
    public static final int MASQUE_NUM_SECU_BELGIQUE=37;
    public static final int MASQUE_NUM_SECU_ESPAGNE=38;
    public static final int MASQUE_NUM_SECU_GRECE=39;
    public static final int MASQUE_NUM_SECU_ITALIE=40;
    public static final int MASQUE_NUM_SECU_PAYS_BAS=41;
    public static final int MASQUE_NUM_SECU_SINGAPOUR=42;
    public static final int MASQUE_NUM_SECU_BRESIL=43;
    public static final int MASQUE_ISBN_10=44;
    public static final int MASQUE_CODE_POSTAL_ALL=45;
    public static final int MASQUE_CODE_POSTAL_AUT=46;
    public static final int MASQUE_CODE_POSTAL_AUS=47;
    public static final int MASQUE_CODE_POSTAL_BEL=48;
    public static final int MASQUE_CODE_POSTAL_CAN=49;
    public static final int MASQUE_CODE_POSTAL_PB=50;
    public static final int MASQUE_CODE_POSTAL_ITA=51;
    public static final int MASQUE_CODE_POSTAL_ESP=52;
    public static final int MASQUE_CODE_POSTAL_UK=53;
    public static final int MASQUE_CODE_POSTAL_US=54;
    public static final int MASQUE_CODE_POSTAL_BRE=55;
    public static final int MASQUE_CODE_POSTAL_GRE=56;
    public static final int MASQUE_CODE_POSTAL_POR=57;
    public static final int MASQUE_CODE_POSTAL_SING=58;
    public static final int MASQUE_CODE_POSTAL_SUI=59;
    public static final int MASQUE_ISBN_13=60;
    public static final int MASQUE_RIB=61;
    public static final int MASQUE_MAIL_MULTIPLE=62;
    public static final int MASQUE_ADRESSE_EMAIL_RFC2822_MULT=63;
    /**
     * An exclusive upper bound rather than a usable mask: setType folds this code, any larger code
     * and any negative code into MASQUE_VIDE.
     */
    public static final int MASQUE_UNDEF = 64;

    /** Type du masque */
    private int type =  MASQUE_VIDE;
    /** Expression régulière du format complet */
    private Pattern pattern = null;
    /** Filtre d'entrée - applicable à la saisie d'un caractère [transformation d'un caractère] */
    private TextInputFilter prefilter = null;
    /** Expression régulière d'acceptation de la saisie */
    private Pattern acceptPattern = null;
    /** Filtre de sortie */
    private TextInputFilter postFilter =  null;
    /** Longueur maximale de la saisie */
    private int maxLength = -1;
    /** Message d'erreur */
    private String message = "";
    /** Dernière saisie */
    private String lastInput = null;
    /** Positions de début et de fin du dernier match */
    static int[] matchPositions = { -1, -1 };

    /**
     * Constructeur.
     *
     */
    public MaskFormatter() {
        // Delegates so that setType runs even for the empty mask, giving every field its cleared
        // starting value (message "", maxLength -1).
        this( MASQUE_VIDE );
    }

    /**
     * Constructeur.
     *
	 * @param typeMask type du masque
     */
    public MaskFormatter( int typeMask  ) {
         // setType validates the code, so an out-of-range value such as 99 silently yields a
         // MASQUE_VIDE formatter instead of an exception.
         this.setType(typeMask);
    }


    /**
     * Cette méthode ne fait rien.
     *
     * @param contenuParDefaut contenu par défaut du masque.
     */
    public void setText(String contenuParDefaut) {
    }


    /**
     * Réinitialise le masque.
     *
     */
    public void reset() {
        // Unlike setType, this leaves type and maxLength untouched and sets message to null rather
        // than "". With both regexes null afterwards, isAcceptable and isValidFormat return true
        // for any input, and update returns the unfiltered text.
        pattern = null;
        prefilter = null;
        acceptPattern = null;
        postFilter = null;
        message = null;
        lastInput = null;
    }


    /**
     * Met à jour le contenu sans appliquer le filtre de sortie.
     */
    public String update( TextControl controle, String contenu, int positionStart, int positionEnd ) {
        // Passing false for applyPostFiltrePatch means this path never runs the post-filter: it
        // always goes through the MASQUE_CHIFFRE cleanup, the pre-filter and the pattern check.
        return updateWithOptions(controle, contenu, positionStart, positionEnd, false, false);
    }

    /**
     * Met à jour le contenu en tenant compte des chaines de masques
     *
     * @param contenu chaine à évaluer
     * @param positionStart debut de la position de l'insertion
     * @param positionEnd longueur de la zone remplacée
     */
	public String updateWithOptions( TextControl controle, String contenu, int positionStart, int positionEnd, boolean applyPostFiltrePatch, boolean forceTrigger ) {
        // Holds the filtered insertion; the method returns either this text or BAD_FORMAT, never
        // the whole rebuilt control text.
        String result = null;

        // Réinitialise la dernière insertion
        lastInput = null;
        // reinitialise les index de debut/fin de match
        matchPositions[0] = -1;
        // Both positions are reset before any early return, so after any call through this method
        // getStart and getEnd report -1 unless other code writes the shared array.
        matchPositions[1] = -1;

        // Dans ce cas, on applique directement le filtre posteriori
		if ( applyPostFiltrePatch ) {
			// On this branch the MASQUE_CHIFFRE cleanup, the pre-filter, truncation and the regex
			// check are all skipped, and positionEnd is not consulted. lastInput is set again only
			// if a post-filter exists, otherwise it stays null from the reset above.
			return applyPostFilter(contenu,positionStart,controle);
		}

        // Si c'est un masque Entier avec caractère de début, on doit épurer les entiers avant vérification
        if ( type == MASQUE_CHIFFRE ) {
            // For MASQUE_CHIFFRE the whole inserted text is emptied when it starts with one of the
            // listed characters. For example, with "45" displayed and "&7" inserted at 2, the
            // insertion becomes "" and the check below runs on plain "45".
            contenu = filterLeadingChar(contenu);
        }

        // Execture le pre-filtre (sur insertion)
        result = applyFilter( contenu, positionStart, controle);

        // Vérifie que le pattern ai matché
        if ( pattern != null ) {
            // Reconstitue le texte complet du contrôle
            String texteAffiche = controle.getTexteAffiche();
            // Rebuilds the text the control would show after the edit: the prefix up to
            // positionStart, the filtered insertion, then the suffix after the positionEnd
            // replaced characters. For example, "ABCDE" with positionStart 1, positionEnd 2 and
            // result "xy" gives "A"+"xy"+"DE" = "AxyDE". positionStart and
            // positionStart+positionEnd must lie within the displayed text, or substring throws,
            // and result must not be null because of result.length().
            StringBuffer bufferToSet = new StringBuffer(texteAffiche.length() - positionEnd + result.length());
            bufferToSet.append(texteAffiche.substring(0, positionStart));
            bufferToSet.append(result);
            bufferToSet.append(texteAffiche.substring(positionStart + positionEnd));

            // Tronque la chaine si elle possède trop de caractères
            if ( maxLength > 0 && maxLength < bufferToSet.length() ) {
                // maxLength -1 disables this step, and Integer.MAX_VALUE never triggers it. The
                // cut applies only to the copy being checked: with maxLength 5, "123456" is tested
                // as "12345", while the returned insertion keeps its full length.
                bufferToSet.setLength( maxLength );
            }
            // Vérifie que l'expression régulière match le contenu modifié
            if ( !pattern.matcher(bufferToSet.toString()).matches() ) {
                // matches() requires the regex to cover the whole rebuilt text, not just a part of
                // it, so a partially typed value is rejected unless the mask's regex also accepts
                // incomplete input.
                result = BAD_FORMAT;
            }
        }

        // When the mask has no full-format regex, the result is the pre-filtered insertion and is
        // never BAD_FORMAT.
        return result;
    }


    /**
     * Identity when no pre-filter is set. Otherwise the filter receives the insertion offset and
     * the control, so it can take the surrounding text into account.
     */
    private String applyFilter( String contenu, int offset, TextControl controle) {
        if( prefilter != null ){
            contenu = prefilter.filter( contenu, offset , controle );
        }
        return contenu;
    }


	/**
	 * Public so callers can post-filter directly. It records the unfiltered text in lastInput only
	 * when a post-filter exists, and it does not clear lastInput first, so a direct call on a mask
	 * without a post-filter leaves the previous value in place.
	 */
	public String applyPostFilter( String contenu, int offset, TextControl controle) {
		if( postFilter != null ){
			lastInput = contenu;
			contenu = postFilter.filter( contenu, offset , controle );
		}
		return contenu;
	}


	/**
	 * Returns the text as it was just before the last post-filter run, or null after any
	 * updateWithOptions call that did not post-filter.
	 */
	public final String getLastInput(){
		return lastInput;
	}


    /**
     * Reads the static array, so the value reflects the most recent reset or write by any
     * instance, not just this one.
     */
    public final int getStart(){
        return matchPositions[0];
    }

    public final int getEnd(){
        return matchPositions[1];
    }

    /**
     * Returns true for every mask and state; the regex check on a complete value is done by
     * isValidFormat.
     */
    public boolean isValid() {
        return true;
    }

    /**
     * Vérifie que la chaine d'entrée respecte les caractères autorisés.
     *
     */
    public boolean isAcceptable(String contenu) {
        // The acceptance regex must match the whole string because matches() is used, not find().
        // Masks without an acceptance regex, such as MASQUE_LETTRE, accept anything.
        if (acceptPattern != null) {
            return acceptPattern.matcher(contenu).matches();
        } // End if
        return true;
    }

    /**
     * Vérifie que la chaine d'entrée respecte le masque.
     *
     * @param contenu
     */
    public boolean isValidFormat(String contenu) {
        // Tests the given string as-is against the full-format regex, without the rebuild or
        // maxLength truncation that updateWithOptions performs.
        if (pattern != null) {
            return pattern.matcher(contenu).matches();
        }
        return true;
    }

    /**
     * Renvoi le type du masque.
     *
     */
    public final int getType() {
        // After an out-of-range code was passed to setType, this returns MASQUE_VIDE, not the
        // requested value.
        return type;
    }


    /**
     * Initialise le masque. Tous les paramètres et les appels aux filtres sont gérés ici.
     *
     * @param typeMask Type de masque.
     */
    public void setType(int typeMask) {
        // verifie que le numero est valide
        if (typeMask < 0 || typeMask >= MASQUE_UNDEF) {
            // Negative codes and codes from MASQUE_UNDEF upward fall back to the empty mask
            // instead of failing.
            typeMask = MASQUE_VIDE;
        }
        // Applique le numero de masque
        type = typeMask;

        // Pattern standard
        pattern = null;
        // Every part is cleared before the switch because each case assigns only the parts it
        // needs. Without this, a regex or filter from the previous mask would stay active on the
        // new one.
        prefilter = null;
        acceptPattern = null;
        postFilter = null;
        message = "";
        // -1 means no length limit, since updateWithOptions truncates only when maxLength is
        // positive.
        maxLength = -1;

        // Several masks share table entries and differ only in their message.
        // MASQUE_CODE_POSTAL_FR, ITA, ESP and GRE all use strings[104] and strings[8] with length
        // 5. AUT, AUS, BEL and SUI use strings[96] and strings[83] with length 4. MASQUE_NUM_SIREN
        // and MASQUE_NUM_SECU_PAYS_BAS share strings[118] and strings[21], but only SIREN adds
        // filters.
        switch (typeMask) {
            case MASQUE_DEBUT_MAJUSCULE:
                prefilter = new CapitalizeFormatter(this);
                // The same filter instance serves as both pre-filter and post-filter, so any state
                // it keeps is shared by the two passes.
                postFilter = prefilter;
                break;
            case MASQUE_MAJUSCULE:
                // newDefaultFilter builds a new UpperCaseFormatter bound to this formatter for
                // each call.
                prefilter = newDefaultFilter();
                postFilter = prefilter;
                break;
            case MASQUE_MINUSCULE:
                // newWordFilter builds a new LowerCaseFilter bound to this formatter.
                prefilter = newWordFilter();
                postFilter = prefilter;
                break;
            case MASQUE_LETTRE:
                // Regex-only masks like this one get no filters, no acceptance regex, no length
                // limit and an empty message.
                pattern =  Pattern.compile(strings[4]);
                break;
            case MASQUE_CHIFFRE:
                pattern =  Pattern.compile(strings[6]);
                break;
            case MASQUE_LETTRE_CHIFFRE:
                pattern = Pattern.compile(strings[47]);
                break;
            case MASQUE_LETTRE_MAJUSCULE:
                pattern =  Pattern.compile(strings[4]);
                prefilter = newDefaultFilter();
                postFilter = prefilter;
                break;
            case MASQUE_LETTRE_CHIFFRE_MAJUSCULE:
                pattern = Pattern.compile(strings[47]);
                prefilter = newDefaultFilter();
                postFilter = prefilter;
                break;
            case MASQUE_TELEPHONE:
                pattern =  Pattern.compile(strings[103]);
                break;
            case MASQUE_NOM_FICHIER:
                pattern =  Pattern.compile(strings[39]);
                maxLength = 255;
                break;
            case MASQUE_INSEE:
                pattern =  Pattern.compile(strings[99]);
                maxLength = 13;
                // The message is looked up once here through WDMSG with a key from the table, so
                // getMessage returns the text current when setType ran.
                message = WDMSG.getMessage(strings[63]);
                break;
            case MASQUE_INSEE_CLE:
                pattern =  Pattern.compile(strings[99]);
                maxLength = 15;
                message = WDMSG.getMessage(strings[9]);
                break;
            case MASQUE_LETTRE_LETTRE_CHIFFRE:
                pattern =  Pattern.compile(strings[88]);
                break;
            case MASQUE_LETTRE_MAJUSCULE_CHIFFRE:
                pattern =  Pattern.compile(strings[88]);
                prefilter = newDefaultFilter();
                // Unlike MASQUE_LETTRE_CHIFFRE_MAJUSCULE, this mask sets a pre-filter but no
                // post-filter, so applyPostFilter returns its input unchanged for it.
                break;
            case MASQUE_NOMBRE:
                pattern =  Pattern.compile(strings[85]);
                // AmpersandFormatter receives this formatter, so it can read the current mask
                // configuration while filtering.
                prefilter = new AmpersandFormatter(this);
                break;
            case MASQUE_NOM_FICHIER_SANS_CHEMIN:
                pattern =  Pattern.compile(strings[68]);
                maxLength = 255;
                break;
            case MASQUE_MAIL:
                pattern =  Pattern.compile(strings[10]);
                maxLength = 255;
                message = WDMSG.getMessage(strings[78]);
                break;
            case MASQUE_MAJUSCULE_SANS_ACCENT:
                prefilter =  new TrimUpperCaseFormatter(this);
                // Here the pre-filter and post-filter are different objects:
                // TrimUpperCaseFormatter on insertion and a new UpperCaseFormatter on the post
                // pass.
                postFilter = newDefaultFilter();
                break;
            case MASQUE_PATRONYME:
                pattern =  Pattern.compile(strings[100]);
                break;
            case MASQUE_PATRONYME_MAJUSCULE:
                pattern =  Pattern.compile(strings[100]);
                prefilter = newDefaultFilter();
                break;
            case MASQUE_TELEPHONE_FR:
                pattern =  Pattern.compile(strings[89]);
                // Traitements
                prefilter = new DateSeparatorFilter(this);
                // This mask transforms text twice: DateSeparatorFilter on each insertion and
                // PairGroupFilter on the post pass.
                postFilter = new PairGroupFilter(this);
                // Longueur max d'un numero de téléphone français
                maxLength = 14;
                break;
            case MASQUE_ADRESSE_IP:
                pattern =  Pattern.compile(strings[34]);
                // pré-traitement à la saisie
                prefilter = new PatternCodeFilter(this);
                // Pattern d'acceptation de la saisie
                acceptPattern =  Pattern.compile(strings[56]);
                // Longuer maximal (IPV4)
                maxLength = 15;
                // This mask combines all the parts: a full regex, an insertion pre-filter, an
                // acceptance regex, a 15-character limit and a message.
                message = WDMSG.getMessage(strings[20]);
                break;
            case MASQUE_ADRESSE_IP_V6:
                pattern =  Pattern.compile(strings[14]);
                acceptPattern =  Pattern.compile(strings[12]);
                message = WDMSG.getMessage(strings[60]);
                maxLength = 39;
                break;
            case MASQUE_NUM_SIREN:
                pattern =  Pattern.compile(strings[118]);
                prefilter = new CheckDigitFilter(this);
                acceptPattern = Pattern.compile(strings[21]);
                postFilter = new TripleGroupFormatter( this );
                maxLength = 9;
                message = WDMSG.getMessage(strings[38]);
                break;
            case MASQUE_NUM_SIRET:
                pattern =  Pattern.compile(strings[42]);
                prefilter = new CheckDigitLongFilter(this);
                acceptPattern =  Pattern.compile(strings[87]);
                postFilter = new DigitGroupFormatter( this );
                maxLength = 14;
                message = WDMSG.getMessage(strings[67]);
                break;
            case MASQUE_ADRESSE_MAC:
                pattern =  Pattern.compile(strings[25]);
                acceptPattern =  Pattern.compile(strings[32]);
                postFilter = new ReplaceSwappedFormatter( this );
                maxLength = 17;
                message = WDMSG.getMessage(strings[11]);
                break;
            case MASQUE_ADRESSE_EMAIL_RFC2822:
                // Both regexes are built from table entries: onlyFull true selects the full-format
                // base, false selects the acceptance base, and multi false leaves the base
                // unrepeated.
                pattern =  Pattern.compile(buildPattern(true, false));
                acceptPattern =  Pattern.compile(buildPattern(false, false));
                prefilter = newWordFilter();
                // Integer.MAX_VALUE keeps the limit positive while making truncation in
                // updateWithOptions impossible, because no buffer can be longer.
                maxLength = Integer.MAX_VALUE;
                message = WDMSG.getMessage(strings[86]);
                break;
            case MASQUE_NOMBRE_ROMAIN:
                pattern =  Pattern.compile(strings[52]);
                acceptPattern =  Pattern.compile(strings[72]);
                prefilter = newDefaultFilter();
                maxLength = Integer.MAX_VALUE;
                message = WDMSG.getMessage(strings[31]);
                break;
            case MASQUE_CODE_POSTAL_FR:
                pattern =  Pattern.compile(strings[104]);
                acceptPattern =  Pattern.compile(strings[8]);
                maxLength = 5;
                message = WDMSG.getMessage(strings[57]);
                break;
            case MASQUE_COMPTE_BANCAIRE:
                // PATTERN_COMPTE is static, so reading it through this gives the same value as
                // reading it through the class.
                pattern =  Pattern.compile(this.PATTERN_COMPTE);
                acceptPattern =  Pattern.compile(strings[84]);
                prefilter = new UpperCaseSpaceFilter(this);
                postFilter = new TrimReplaceFilter(this);
                maxLength = 42;
                message = WDMSG.getMessage(strings[80]);
                break;
            case MASQUE_CARTE_VISA:
                pattern =  Pattern.compile(strings[102]);
                acceptPattern =  Pattern.compile(strings[93]);
                // This mask has a post-filter but no pre-filter, so typed text is checked
                // unchanged and reshaped only on the post pass.
                postFilter = new SubstitutionFilterReverse(this);
                maxLength = 19;
                message = WDMSG.getMessage(strings[35]);
                break;
            case MASQUE_CARTE_AM_EXP:
                pattern =  Pattern.compile(strings[54]);
                acceptPattern =  Pattern.compile(strings[64]);
                postFilter = new SubstitutionFilterFour(this);
                maxLength = 17;
                message = WDMSG.getMessage(strings[59]);
                break;
            case MASQUE_NUM_SECU_UK:
                pattern =  Pattern.compile(strings[22]);
                acceptPattern =  Pattern.compile(strings[110]);
                prefilter = newDefaultFilter();
                postFilter = new SubstitutionFilterTwo(this);
                maxLength = 13;
                message = WDMSG.getMessage(strings[95]);
                break;
            case MASQUE_NUM_SECU_US:
                pattern =  Pattern.compile(strings[94]);
                acceptPattern =  Pattern.compile(strings[33]);
                postFilter = new ReplaceSwappedFormatterB( this );
                maxLength = 11;
                message = WDMSG.getMessage(strings[74]);
                break;
            case MASQUE_NUM_SECU_CANADA:
                pattern =  Pattern.compile(strings[49]);
                acceptPattern =  Pattern.compile(strings[29]);
                prefilter = new CheckDigitFilter2(this);
                postFilter = new SubstitutionFilterOne(this);
                maxLength = 11;
                message = WDMSG.getMessage(strings[119]);
                break;
            case MASQUE_NUM_SECU_AUSTRALIE:
                pattern =  Pattern.compile(strings[115]);
                acceptPattern =  Pattern.compile(strings[16]);
                maxLength = 10;
                message = WDMSG.getMessage(strings[24]);
                break;
            case MASQUE_NUM_SECU_BELGIQUE:
                pattern =  Pattern.compile(strings[44]);
                acceptPattern =  Pattern.compile(strings[73]);
                postFilter = new ReplaceNormFilter(this);
                maxLength = 13;
                message = WDMSG.getMessage(strings[7]);
                break;
            case MASQUE_NUM_SECU_ESPAGNE:
                pattern =  Pattern.compile(strings[92]);
                acceptPattern =  Pattern.compile(strings[120]);
                prefilter = newDefaultFilter();
                postFilter = new InvertedReplaceFilter(this);
                maxLength = 10;
                message = WDMSG.getMessage(strings[23]);
                break;
            case MASQUE_NUM_SECU_GRECE:
                pattern =  Pattern.compile(strings[107]);
                acceptPattern =  Pattern.compile(strings[5]);
                prefilter = newDefaultFilter();
                postFilter = new SubstitutionFilterThree(this);
                maxLength = 7;
                message = WDMSG.getMessage(strings[111]);
                break;
            case MASQUE_NUM_SECU_ITALIE:
                pattern =  Pattern.compile(strings[51]);
                acceptPattern =  Pattern.compile(strings[46]);
                prefilter = newDefaultFilter();
                postFilter = new ReplaceSwapFilter(this);
                maxLength = 20;
                message = WDMSG.getMessage(strings[76]);
                break;
            case MASQUE_NUM_SECU_PAYS_BAS:
                pattern =  Pattern.compile(strings[118]);
                acceptPattern =  Pattern.compile(strings[21]);
                maxLength = 9;
                message = WDMSG.getMessage(strings[17]);
                break;
            case MASQUE_NUM_SECU_SINGAPOUR:
                pattern =  Pattern.compile(strings[37]);
                acceptPattern =  Pattern.compile(strings[98]);
                prefilter = newDefaultFilter();
                postFilter = new ReplaceAltFilter(this);
                maxLength = 11;
                message = WDMSG.getMessage(strings[48]);
                break;
            case MASQUE_NUM_SECU_BRESIL:
                pattern =  Pattern.compile(strings[91]);
                acceptPattern =  Pattern.compile(strings[26]);
                maxLength = 11;
                message = WDMSG.getMessage(strings[13]);
                break;
            case MASQUE_ISBN_10:
                pattern =  Pattern.compile(strings[61]);
                acceptPattern =  Pattern.compile(strings[77]);
                prefilter = new IsbnFormatter(this);
                maxLength = 13;
                message = WDMSG.getMessage(strings[28]);
                break;
            case MASQUE_CODE_POSTAL_ALL:
                pattern =  Pattern.compile(strings[36]);
                acceptPattern =  Pattern.compile(strings[19]);
                prefilter = newDefaultFilter();
                maxLength = 6;
                message = WDMSG.getMessage(strings[41]);
                break;
            case MASQUE_CODE_POSTAL_AUT:
                pattern =  Pattern.compile(strings[96]);
                acceptPattern =  Pattern.compile(strings[83]);
                maxLength = 4;
                message = WDMSG.getMessage(strings[62]);
                break;
            case MASQUE_CODE_POSTAL_AUS:
                pattern =  Pattern.compile(strings[96]);
                acceptPattern =  Pattern.compile(strings[83]);
                maxLength = 4;
                message = WDMSG.getMessage(strings[101]);
                break;
            case MASQUE_CODE_POSTAL_BEL:
                pattern =  Pattern.compile(strings[96]);
                acceptPattern =  Pattern.compile(strings[83]);
                maxLength = 4;
                message = WDMSG.getMessage(strings[58]);
                break;
            case MASQUE_CODE_POSTAL_CAN:
                pattern =  Pattern.compile(strings[40]);
                acceptPattern =  Pattern.compile(strings[79]);
                prefilter = newDefaultFilter();
                postFilter = new ReplaceFilter(this);
                maxLength = 7;
                message = WDMSG.getMessage(strings[112]);
                break;
            case MASQUE_CODE_POSTAL_PB:
                pattern =  Pattern.compile(strings[50]);
                acceptPattern =  Pattern.compile(strings[109]);
                prefilter = newDefaultFilter();
                postFilter = new ReplaceSwappedFormatterC(this);
                maxLength = 7;
                message = WDMSG.getMessage(strings[27]);
                break;
            case MASQUE_CODE_POSTAL_ITA:
                pattern =  Pattern.compile(strings[104]);
                acceptPattern =  Pattern.compile(strings[8]);
                maxLength = 5;
                message = WDMSG.getMessage(strings[108]);
                break;
            case MASQUE_CODE_POSTAL_ESP:
                pattern =  Pattern.compile(strings[104]);
                acceptPattern =  Pattern.compile(strings[8]);
                maxLength = 5;
                message = WDMSG.getMessage(strings[81]);
                break;
            case MASQUE_CODE_POSTAL_UK:
                pattern =  Pattern.compile(strings[43]);
                acceptPattern =  Pattern.compile(strings[18]);
                prefilter = newDefaultFilter();
                postFilter = new SubstitutionFilterFive(this);
                maxLength = 8;
                message = WDMSG.getMessage(strings[106]);
                break;
            case MASQUE_CODE_POSTAL_US:
                pattern =  Pattern.compile(strings[113]);
                acceptPattern =  Pattern.compile(strings[15]);
                maxLength = 10;
                message = WDMSG.getMessage(strings[45]);
                break;
            case MASQUE_CODE_POSTAL_BRE:
                pattern =  Pattern.compile(strings[55]);
                acceptPattern =  Pattern.compile(strings[97]);
                // Change le filtre de traitement
                postFilter = new ReplaceDashFilter(this);
                maxLength = 9;
                message = WDMSG.getMessage(strings[53]);
                break;
            case MASQUE_CODE_POSTAL_GRE:
                pattern =  Pattern.compile(strings[104]);
                acceptPattern =  Pattern.compile(strings[8]);
                // Longueur max de la chaine de saisie
                maxLength = 5;
                message = WDMSG.getMessage(strings[114]);
                break;
            case MASQUE_CODE_POSTAL_POR:
                pattern =  Pattern.compile(strings[30]);
                acceptPattern =  Pattern.compile(strings[65]);
                prefilter = newDefaultFilter();
                postFilter = new ReplaceFormatterB(this);
                maxLength = 38;
                message = WDMSG.getMessage(strings[117]);
                break;
            case MASQUE_CODE_POSTAL_SING:
                pattern =  Pattern.compile(strings[105]);
                acceptPattern =  Pattern.compile(strings[90]);
                // Longueur max de la chaine de saisie
                maxLength = 6;
                message = WDMSG.getMessage(strings[71]);
                break;
            case MASQUE_CODE_POSTAL_SUI:
                pattern =  Pattern.compile(strings[96]);
                acceptPattern =  Pattern.compile(strings[83]);
                maxLength = 4;
                message = WDMSG.getMessage(strings[121]);
                break;
            case MASQUE_ISBN_13:
                pattern =  Pattern.compile(strings[116]);
                prefilter = new DashSeparatorFilter(this);
                acceptPattern =  Pattern.compile(strings[82]);
                maxLength = 17;
                // MASQUE_ISBN_13 reuses the message key of MASQUE_ISBN_10 (strings[28]), so both
                // masks report the same text.
                message = WDMSG.getMessage(strings[28]);
                break;
            case MASQUE_RIB:
                pattern =  Pattern.compile(strings[66]);
                acceptPattern =  Pattern.compile(strings[70]);
                prefilter = new SpacedInputFormatter( this );
                postFilter = new ReplaceFormatter( this );
                maxLength = 26;
                message = WDMSG.getMessage(strings[69]);
                break;
            case MASQUE_MAIL_MULTIPLE:
                pattern =  Pattern.compile(strings[75]);
                maxLength = Integer.MAX_VALUE;
                // This mask reuses MASQUE_MAIL's message key, strings[78], but sets no filters or
                // acceptance regex.
                message = WDMSG.getMessage(strings[78]);
                break;
            case MASQUE_ADRESSE_EMAIL_RFC2822_MULT:
                // Passing multi true builds the repeated form of each base; otherwise this mask
                // matches MASQUE_ADRESSE_EMAIL_RFC2822, including the lower-case pre-filter and
                // message key.
                pattern =  Pattern.compile(buildPattern(true, true));
                acceptPattern =  Pattern.compile(buildPattern(false, true));
                prefilter = newWordFilter();
                maxLength = Integer.MAX_VALUE;
                message = WDMSG.getMessage(strings[86]);
                break;

            default:
                this.type = MASQUE_VIDE;
                break;
        }
    }



    /**
     * Vide la chaine si elle commence par l'un des caractères ci-dessous.
     *
     * @param contenu
     */
    private String filterLeadingChar(String contenu) {
        // On ne fait un traitement spécifique que pour des chaines non vides
        if (contenu.length() > 0) {
            // Only the first character is inspected, but a hit empties the whole string: "(12"
            // becomes "", while "12-" is returned unchanged. An empty string skips the switch, and
            // contenu must not be null because of length().
            switch (contenu.charAt(0)) {
                case '-':
                case '\'':
                case 'é':
                case 'è':
                case 'à':
                case 'ç':
                case '"':
                case '&':
                case '_':
                case '(':
                    contenu = "";
                    break;
            }
        }
        return contenu;
    }

    /**
     * -1 means no limit, as set by setType for masks that assign none; reset does not change this
     * value.
     */
    public final int getMaxLength() {
        return maxLength;
    }


    /**
     * Returns "" for masks that set no message and null after reset, so callers should handle
     * both.
     */
    public final String getMessage() {
        return message;
    }


    /**
     * onlyFull selects strings[1] as the base, otherwise strings[0]. With multi, the result is the
     * base, then strings[3], then the base again, then strings[2]. For a base B, that gives B +
     * strings[3] + B + strings[2].
     */
    private static final String buildPattern(boolean onlyFull,
                                             boolean multi ) {
        String result = "";
        if (onlyFull) {
            result = strings[1];
            if (multi) {
                result = result + strings[3] + result + strings[2];
            }
        } else {
            result = strings[0];
            if (multi) {
                result = result + strings[3] + result + strings[2];
            }
        }
        return result;
    }

    /**
     * A new instance is created per call, so different masks never share filter objects. Only
     * cases that assign prefilter to postFilter share one within a mask.
     */
    private final TextInputFilter newDefaultFilter() {
        return new UpperCaseFormatter( this );
    }

    /**
     * Like newDefaultFilter, this returns a new LowerCaseFilter bound to this formatter each time.
     */
    private final TextInputFilter newWordFilter(){
        return new LowerCaseFilter( this );        
    }    

    /**
     * Returns the string's characters as an array. A one-character string has that character XORed
     * with 'a' in place, and longer strings pass through unchanged.
     */
    private static char[] toXorChars(String string) {
        char[] chars = string.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) ((int) chars[0] ^ (int) 'a');
        }
        return chars;
    }

    /**
     * XORs each character in place with a five-step key chosen by i % 5: 'T', 'g', 0x01, 0x02,
     * 'a'. For example, index 7 gives 7 % 5 = 2, so that character is XORed with 0x01. The input
     * array is modified rather than copied.
     */
    static private String xorDecode(char[] chars) {
        int length;
        for (int i = 0, l = length = chars.length; i < l; length = l) {
            chars[i] = (char)((int)chars[i] ^ (int)((i % 5) == 0 ? 'T' : ( (i % 5) == 1 ? 'g' :( (i % 5) == 2 ? 0x01 : ((i % 5) == 3 ? 0x02 : 'a'))))  );
            i++;
        }
        // intern() makes equal decoded strings share one instance across the class.
        return new String(chars).intern();
    }


    /**
     * setType and buildPattern read this table by fixed index, so inserting, removing or
     * reordering an entry shifts the meaning of every later index. It is a static field, so it is
     * built during class initialization, before any constructor can call setType.
     */
    private static final String[] strings = new String[]{
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars(""))
    };


}
