package fr.pcsoft.wdjava.framework.ressource.message;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class WDMSG {
    /**
     * Ensemble des minis fichiers de resources.
     */
    private static String[] apsSubFile = new String[]{
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars(""))
    };

    public static int iNbeMessage;

    /**
     * Fichier des messages (non formatés).
     */
    private static ResourceBundle m_resourceBundle;
    /**
     * Fichier des patterns utilisés par formatText.
     */
    private static ResourceBundle m_resourceBundle_pattern;
    /**
     * Fichier des patterns utilisés par formatAlternate.
     */
    private static ResourceBundle m_resourceBundle_secondPattern;
    /**
     * Fichier des patterns utilisés par formatDefault.
     */
    private static ResourceBundle thirdPatternBundle;

    /**
     * Fichier des textes lus par getPlainText.
     */
    private static ResourceBundle plainTextBundle;

    /**
     * Fichier des textes lus par getRawText.
     */
    private static ResourceBundle unformattedTextBundle;

    /**
     * La locale associée au message.
     */
    private static Locale locale;

    static {
        locale = new Locale(decodeString(stringToChars("")));
    }

    /**
     * Positionne la locale associée aux messages.
     * Les fichiers de ressources déjà chargés ne sont pas rechargés.
     *
     * @param locale La locale à utiliser.
     */
    static public void setLocale(Locale locale) {
        WDMSG.locale = locale;
    }

    /**
     * Retourne le message associé à la clef demandée dans le fichier qui correspond à la locale courante.
     *
     * @param key La clef du message.
     * @return Le message associé à la clef. Si la récupération a échoué, la méthode retourne une chaine vide.
     */
    static public String getText(String key) {
        String po_message = "";

        try {
            if (m_resourceBundle == null) {
                m_resourceBundle = ResourceBundle.getBundle(apsSubFile[2], locale);
            }
            po_message = m_resourceBundle.getString(key);
        } catch (final MissingResourceException exception) {
            // en cas d'erreur, on retourne une chaine vide...
        }
        return po_message;
    }

    /**
     * Retourne le texte contenu dans la res (texte non formaté) associé à la clé demandée dans le fichier qui correspond à la locale courante.
     *
     * @param key La clé du texte dans les fichiers
     * @return Le texte associé à la clé. Si la récupération a échoué, la méthode retourne une chaine vide.
     */
    static public String getRawText(String key) {
        String text = "";

        try {
            if (unformattedTextBundle == null) {
                unformattedTextBundle = ResourceBundle.getBundle(apsSubFile[3], locale);
            }
            text = unformattedTextBundle.getString(key);
        } catch (final MissingResourceException e) {
            // en cas d'erreur, on retourne une chaine vide...
        }
        return text;
    }

    /**
     * Retourne le message formaté associé au pattern demandé dans le fichier qui correspond à la locale courante.
     *
     * @param patternId L'identifiant du pattern.
     * @return La chaîne de caractères issue de l'application du masque sur le message.
     */
    static public String formatText(String patternId) {

        String message = "";
        try {
            if (m_resourceBundle_pattern == null) {
                m_resourceBundle_pattern = ResourceBundle.getBundle(apsSubFile[1], locale);
            }

            Object[] atabParametreMessage = null;
            message = MessageFormat.format(m_resourceBundle_pattern.getString(patternId), atabParametreMessage);


        } catch (final MissingResourceException e) {
            // en cas d'erreur, on retourne une chaine vide...
        }
        return message;
    }

    /**
     * Retourne le message formaté associé au pattern demandé dans le fichier qui correspond à la locale courante.
     *
     * @param patternId  L'identifiant du pattern.
     * @param parameter1 Le premier paramètre.
     * @return La chaîne de caractères issue de l'application du masque sur le message.
     */
    static public String formatText(String patternId, String parameter1) {
        String po_message = "";

        try {
            if (m_resourceBundle_pattern == null) {
                m_resourceBundle_pattern = ResourceBundle.getBundle(apsSubFile[1], locale);
            }

            final String[] atabParametreMessage = new String[1];
            atabParametreMessage[0] = parameter1;
            po_message = MessageFormat.format(m_resourceBundle_pattern.getString(patternId),
                    atabParametreMessage);


        } catch (final MissingResourceException e) {
            // en cas d'erreur, on retourne une chaine vide...
        }
        return po_message;
    }

    /**
     * Retourne le message formaté associé au pattern demandé dans le fichier qui correspond à la locale courante.
     *
     * @param patternId  L'identifiant du pattern.
     * @param parameter1 Le premier paramètre.
     * @param parameter2 Le deuxième paramètre.
     * @return La chaîne de caractères issue de l'application du masque sur le message.
     */
    static public String formatText(String patternId, String parameter1, String parameter2) {
        String po_message = "";

        try {
            if (m_resourceBundle_pattern == null) {
                m_resourceBundle_pattern = ResourceBundle.getBundle(apsSubFile[1], locale);
            }

            final String[] atabParametreMessage = new String[2];
            atabParametreMessage[0] = parameter1;
            atabParametreMessage[1] = parameter2;
            po_message = MessageFormat.format(m_resourceBundle_pattern.getString(patternId),
                    atabParametreMessage);

        } catch (final MissingResourceException e) {
            // en cas d'erreur, on retourne une chaine vide...
        }
        return po_message;
    }

    /**
     * Retourne le message formaté associé au pattern demandé dans le fichier qui correspond à la locale courante.
     *
     * @param patternId  L'identifiant du pattern.
     * @param parameter1 Le premier paramètre.
     * @param parameter2 Le deuxième paramètre.
     * @param parameter3 Le troisième paramètre.
     * @return La chaîne de caractères issue de l'application du masque sur le message.
     */
    static public String formatText(String patternId, String parameter1, String parameter2, String parameter3) {
        String po_message = "";

        try {
            if (m_resourceBundle_pattern == null) {
                m_resourceBundle_pattern = ResourceBundle.getBundle(apsSubFile[1], locale);
            }

            final String[] atabParametreMessage = new String[3];
            atabParametreMessage[0] = parameter1;
            atabParametreMessage[1] = parameter2;
            atabParametreMessage[2] = parameter3;
            po_message = MessageFormat.format(m_resourceBundle_pattern.getString(patternId),
                    atabParametreMessage);

        } catch (final MissingResourceException e) {
            // en cas d'erreur, on retourne une chaine vide...
        }
        return po_message;
    }

    /**
     * Retourne le message formaté associé au pattern demandé dans le fichier qui correspond à la locale courante.
     *
     * @param patternId  L'identifiant du pattern.
     * @param parameter1 Le premier paramètre.
     * @param parameter2 Le deuxième paramètre.
     * @param parameter3 Le troisième paramètre.
     * @param parameter4 Le quatrième paramètre.
     * @return La chaîne de caractères issue de l'application du masque sur le message.
     */
    static public String formatText(String patternId, String parameter1, String parameter2, String parameter3,
                                    String parameter4) {
        String po_message = "";

        try {
            if (m_resourceBundle_pattern == null) {
                m_resourceBundle_pattern = ResourceBundle.getBundle(apsSubFile[1], locale);
            }

            final String[] atabParametreMessage = new String[4];
            atabParametreMessage[0] = parameter1;
            atabParametreMessage[1] = parameter2;
            atabParametreMessage[2] = parameter3;
            atabParametreMessage[3] = parameter4;
            po_message = MessageFormat.format(m_resourceBundle_pattern.getString(patternId),
                    atabParametreMessage);

        } catch (final MissingResourceException e) {
            // en cas d'erreur, on retourne une chaine vide...
        }
        return po_message;
    }

    /**
     * Retourne le message formaté associé au pattern demandé dans le fichier alternatif qui correspond à la locale courante.
     *
     * @param patternId L'identifiant du pattern.
     * @return La chaîne de caractères issue de l'application du masque sur le message.
     */
    static public String formatAlternate(String patternId) {
        String po_message = "";

        try {
            if (m_resourceBundle_secondPattern == null) {
                m_resourceBundle_secondPattern = ResourceBundle
                        .getBundle(apsSubFile[0], locale);
            }

            final Object[] atabParametreMessage = null;
            po_message = MessageFormat.format(m_resourceBundle_secondPattern.getString(patternId),
                    atabParametreMessage);
        } catch (final MissingResourceException e) {
            // en cas d'erreur, on retourne une chaine vide...
        }
        return po_message;
    }

    /**
     * Retourne le message formaté associé au pattern demandé dans le fichier par défaut qui correspond à la locale courante.
     *
     * @param a_id L'identifiant du pattern.
     * @return La chaîne de caractères issue de l'application du masque sur le message.
     */
    static public String formatDefault(String a_id) {

        String po_message = "";

        try {
            if (thirdPatternBundle == null) {
                thirdPatternBundle = ResourceBundle.getBundle(apsSubFile[4], locale);
            }
            final Object[] atabParametreMessage = null;
            po_message = MessageFormat
                    .format(thirdPatternBundle.getString(a_id),
                            atabParametreMessage);

        } catch (final MissingResourceException e) {
            // en cas d'erreur, on retourne une chaine vide...
        }
        return po_message;
    }

    /**
     * Retourne le message formaté associé au pattern demandé dans le fichier alternatif qui correspond à la locale courante.
     *
     * @param a_id       L'identifiant du pattern.
     * @param parameter1 Le premier paramètre.
     * @return La chaîne de caractères issue de l'application du masque sur le message.
     */
    static public String formatAlternate(String a_id, String parameter1) {
        String po_message = "";

        try {
            if (m_resourceBundle_secondPattern == null) {
                m_resourceBundle_secondPattern = ResourceBundle.getBundle(apsSubFile[0], locale);
            }

            final String[] atabParametreMessage = new String[1];
            atabParametreMessage[0] = parameter1;

            po_message = MessageFormat
                    .format(m_resourceBundle_secondPattern.getString(a_id),
                            atabParametreMessage);

        } catch (final MissingResourceException e) {
            // en cas d'erreur, on retourne une chaine vide...
        }
        return po_message;
    }

    /**
     * Retourne le message formaté associé au pattern demandé dans le fichier alternatif qui correspond à la locale courante.
     *
     * @param a_id       L'identifiant du pattern.
     * @param parameter1 Le premier paramètre.
     * @param parameter2 Le second paramètre.
     * @return La chaîne de caractères issue de l'application du masque sur le message.
     */
    static public String formatAlternate(String a_id, String parameter1, String parameter2) {
        String po_message = "";

        try {
            if (m_resourceBundle_secondPattern == null) {
                m_resourceBundle_secondPattern = ResourceBundle.getBundle(apsSubFile[0], locale);
            }

            final String[] atabParametreMessage = new String[2];
            atabParametreMessage[0] = parameter1;
            atabParametreMessage[1] = parameter2;

            po_message = MessageFormat
                    .format(m_resourceBundle_secondPattern.getString(a_id),
                            atabParametreMessage);

        } catch (final MissingResourceException e) {
            // en cas d'erreur, on retourne une chaine vide...
        }
        return po_message;
    }


    /**
     * Retourne le texte contenu dans la res (texte non formaté) associé à la clé demandée dans le fichier alternatif de ressources qui correspond à la locale courante.
     *
     * @param key La clé du texte dans les fichiers
     * @return Le texte associé à la clé. Si la récupération a échoué, la méthode retourne une chaine vide.
     */
    static public String getPlainText(String key) {
        String text = "";

        try {
            if (plainTextBundle == null) {
                plainTextBundle = ResourceBundle.getBundle(apsSubFile[5], locale);
            }
            text = plainTextBundle.getString(key);
        } catch (final MissingResourceException e) {
            // en cas d'erreur, on retourne une chaine vide...
        }
        return text;
    }

    /**
     * Transforme la chaine en tableau de caractères ; une chaine d'un seul caractère est d'abord masquée.
     *
     * @param s la chaine concernee
     * @return le tableau de caracteres correspondant a la chaine en parametre
     */
    private static char[] stringToChars(String s) {
        final char[] car = s.toCharArray();
        int i = 0;
        if (car.length < 2) {
            car[i] = (char) (car[i] ^ 85);
        }
        return car;

    }

    /**
     * Méthode permettant de décoder les chaînes de caractères cryptées et de renvoyer celles-ci dans leur état d'origine.
     *
     * @param ai_tab le tableau de caractères à décoder
     * @return la chaine décodée
     */
    private static String decodeString(final char[] ai_tab) {
        for (int i = 0, l = ai_tab.length, codage; i < l; ++i) {
            switch (i % 5) {
                case 0:
                    codage = 19;
                    break;
                case 1:
                    codage = 126;
                    break;
                case 2:
                    codage = 113;
                    break;
                case 3:
                    codage = 78;
                    break;
                default:
                    codage = 85;
                    break;
            }
            ai_tab[i] ^= codage;
        }
        return new String(ai_tab).intern();
    }

}
