package fr.pcsoft.wdjava.ui.log;

/**
 * <B>Jeton donnant accès, depuis le paquetage, aux constructeurs privés des classes de log.</B>
 */
class AccessToken
{ 
} // Fin de AccessToken
