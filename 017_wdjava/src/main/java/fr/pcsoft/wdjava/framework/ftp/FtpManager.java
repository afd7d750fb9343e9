package fr.pcsoft.wdjava.framework.ftp;

import fr.pcsoft.wdjava.conversion.FileUtils;
import fr.pcsoft.wdjava.framework.IWDElement;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.GestionErreur;
import fr.pcsoft.wdjava.framework.exception.TransfertException;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * Classe de gestion des connexions FTP.
 */
public class FtpManager
{
	/**
	 * Etat de l'opération en échec.
	 */
	private static final byte	STATE_IDLE		= 0x00;
	/**
	 * Etat de l'opération réussie.
	 */
	private static final byte	STATE_ACTIVE	= 0x01;
	/**
	 * Etat de l'opération interrompue par un dépassement du délai d'attente.
	 */
	private static final byte	STATE_CLOSED	= 0x02;

	/**
	 * Liste des connexions ouvertes.
	 */
	private static FtpConnection[]	connections		= null;
	/**
	 * Indice de la dernière connexion créée.
	 */
	private static int				connectionCount	= -1;

	/**
	 * Dernière entrée FTP consultée.
	 */
	private static FtpEntry			currentEntry	= null;

	/**
	 * Crée une nouvelle connexion FTP.
	 * 
	 * @param anSServeur
	 *            L'adresse IP ou le nom du serveur FTP.
	 * @param anSUtilisateur
	 *            Le nom d'utilisateur à utiliser pour se connecter.
	 * @param aSMotDePasse
	 *            Le mot de passe à utiliser pour se connecter.
	 * @param anNPort
	 *            Le port du service FTP sur la machine serveur.
	 * @param abModeActif
	 *            Indique si le mode de connexion doit être actif.
	 * @param anJTimeOut
	 *            Le délai d'attente transmis à la connexion.
	 * @return l'indice de la connexion créée.
	 * @throws FtpException
	 *             En cas d'erreur de connexion.
	 */
	public static int connect( String anSServeur, String anSUtilisateur, String aSMotDePasse, int anNPort,
			boolean abModeActif, int anJTimeOut ) throws FtpException
	{
		FtpConnection tcConnexion = new FtpConnection( abModeActif, anJTimeOut );

		byte tnEtat = STATE_ACTIVE;
		try
		{
			if( !tcConnexion.connect( anSServeur, anSUtilisateur, aSMotDePasse, anNPort ) )
			{
				tnEtat = STATE_IDLE;
			}
		}
		catch( SocketTimeoutException e )
		{
			tnEtat = STATE_CLOSED;
		}
		catch( IOException | FtpProtocolException e )
		{
			tnEtat = STATE_IDLE;
		}

		if( tnEtat != STATE_ACTIVE )
		{
			String tsMessage = messages[8];
			tsMessage = WDMSG.formatMessage( tsMessage, anSServeur, String.valueOf( anNPort ), anSUtilisateur );
			throw new FtpException( buildErrorMessage( tsMessage, tcConnexion.getLastReply(), tnEtat == STATE_CLOSED ) );
		}
		WDProjet.getInstance().notifConnexionFTPOuverte();

		return registerConnection( tcConnexion );
	}

	/**
	 * Ferme une connexion FTP.
	 * <p>
	 * Génère une erreur si le rang est incorrect.
	 * 
	 * @param anRangConnexion
	 *            Le rang de la connexion à fermer.
	 * @return Vrai si la fermeture a réussi, faux sinon.
	 * @throws FtpException
	 *             En cas d'erreur de déconnexion.
	 */
	public static final boolean close( int anRangConnexion ) throws FtpException
	{
		FtpConnection tcConnection = getConnection( anRangConnexion );
		if( tcConnection == null )
		{
			return false;
		}

		byte tnEtat = STATE_ACTIVE;
		try
		{
			if( !tcConnection.disconnect() )
			{
				tnEtat = STATE_IDLE;
			}
		}
		catch( SocketTimeoutException e )
		{
			tnEtat = STATE_CLOSED;
		}
		catch( IOException | FtpProtocolException e )
		{
			tnEtat = STATE_IDLE;
		}

		if( tnEtat != STATE_ACTIVE )
		{
			String tsMessage = messages[9];
			tsMessage = WDMSG.formatMessage( tsMessage, tcConnection.getServerName() );
			throw new FtpException( buildErrorMessage( tsMessage, tcConnection.getLastReply(), tnEtat == STATE_CLOSED ) );
		}

		removeConnection( anRangConnexion );
		return true;
	}

	/**
	 * Ferme toutes les connexions FTP.
	 */
	public static void closeAll()
	{
		if( connections != null )
		{
			FtpConnection tcConnection = null;
			for( int i = 0; i < connections.length; i++ )
			{
				tcConnection = connections[i];
				try
				{
					tcConnection.disconnect();
				}
				catch( Exception e )
				{}
				if( FtpEntry.controlFlag )
				{
					break;
				}
			}
		}
	}

	/**
	 * Change de répertoire courant pour le rendre égal à celui spécifié.
	 * 
	 * @param anRangConnexion
	 *            Le rang de la connexion à utiliser.
	 * @param anSChemin
	 *            Le chemin du répertoire à mettre en répertoire courant.
	 * @return Vrai si la commande a réussi.
	 * @throws FtpException
	 *             En cas d'erreur de changement du répertoire courant.
	 */
	public static final boolean changeDirectory( int anRangConnexion, String anSChemin ) throws FtpException
	{
		FtpConnection tcConnection = getConnection( anRangConnexion );
		if( tcConnection == null )
		{
			return false;
		}

		int tnEtat = STATE_ACTIVE;
		try
		{
			tcConnection.changeDirectory( anSChemin );
		}
		catch( SocketTimeoutException e )
		{
			tnEtat = STATE_CLOSED;
		}
		catch( IOException | FtpProtocolException e )
		{
			tnEtat = STATE_IDLE;
		}

		if( tnEtat != STATE_ACTIVE )
		{
			String tsMessage = messages[7];
			tsMessage = WDMSG.formatMessage( tsMessage, anSChemin );
			throw new FtpException( buildErrorMessage( tsMessage, tcConnection.getLastReply(), tnEtat == STATE_CLOSED ) );
		}

		return true;
	}

	/**
	 * Création d'un répertoire.
	 * 
	 * @param anRangConnexion
	 *            Le rang de la connexion à utiliser.
	 * @param anSChemin
	 *            Le chemin du répertoire à créer.
	 * @return Vrai en cas de succès, faux sinon.
	 * @throws FtpException
	 *             En cas d'erreur de création du répertoire.
	 */
	public static final boolean makeDirectory( int anRangConnexion, String anSChemin ) throws FtpException
	{
		FtpConnection tcConnection = getConnection( anRangConnexion );
		if( tcConnection == null )
		{
			return false;
		}

		int tnEtat = STATE_ACTIVE;
		try
		{
			tcConnection.makeDirectory( anSChemin );
		}
		catch( SocketTimeoutException e )
		{
			tnEtat = STATE_CLOSED;
		}
		catch( IOException | FtpProtocolException e )
		{
			tnEtat = STATE_IDLE;
		}

		if( tnEtat != STATE_ACTIVE )
		{
			String tsMessage = messages[6];
			tsMessage = WDMSG.formatMessage( tsMessage, anSChemin );
			throw new FtpException( buildErrorMessage( tsMessage, tcConnection.getLastReply(), tnEtat == STATE_CLOSED ) );
		}

		return ( tnEtat == STATE_ACTIVE );
	}

	/**
	 * Renvoie le répertoire courant.
	 * 
	 * @param anRangConnexion
	 *            Le rang de la connexion à utiliser.
	 * @return Le nom du répertoire courant si la commande a réussi, sinon une
	 *         chaîne vide.
	 * @throws FtpException
	 *             En cas d'erreur durant la récupération du répertoire courant.
	 */
	public static final String getCurrentDirectory( int anRangConnexion ) throws FtpException
	{
		String ancDirectory = "";
		FtpConnection tcConnection = getConnection( anRangConnexion );
		if( tcConnection == null )
		{
			return "";
		}

		int tnEtat = STATE_ACTIVE;
		try
		{
			ancDirectory = tcConnection.getWorkingDirectory();
		}
		catch( SocketTimeoutException e )
		{
			tnEtat = STATE_CLOSED;
		}
		catch( IOException | FtpProtocolException e )
		{
			tnEtat = STATE_IDLE;
		}

		if( tnEtat != STATE_ACTIVE )
		{
			String tsMessage = messages[15];
			tsMessage = WDMSG.getMessage( tsMessage );
			throw new FtpException( buildErrorMessage( tsMessage, tcConnection.getLastReply(), tnEtat == STATE_CLOSED ) );
		}

		return ancDirectory;
	}

	/**
	 * Change le répertoire courant à partir du répertoire de référence.
	 * <p>
	 * Un répertoire de référence vide est refusé.
	 * 
	 * @param anRangConnexion
	 *            Le rang de la connexion à utiliser.
	 * @param anSReference
	 *            Le répertoire de référence.
	 * @return Vrai en cas de succès, faux sinon.
	 * @throws FtpException
	 *             En cas d'erreur de changement du répertoire courant.
	 */
	public static final boolean setDirectory( int anRangConnexion, String anSReference ) throws FtpException
	{
		FtpConnection tcConnection = getConnection( anRangConnexion );
		if( tcConnection == null )
		{
			return false;
		}

		int tnEtat = STATE_ACTIVE;
		try
		{
			if( anSReference.equals( "" ) )
			{
				tnEtat = STATE_IDLE;
				if( FtpEntry.controlFlag )
				{
					tcConnection.setDirectory( anSReference );
				}
			}
			else
			{
				tcConnection.setDirectory( anSReference );
			}
		}
		catch( SocketTimeoutException e )
		{
			tnEtat = STATE_CLOSED;
		}
		catch( IOException | FtpProtocolException e )
		{
			tnEtat = STATE_IDLE;
		}

		if( tnEtat != STATE_ACTIVE )
		{
			String tsMessage = messages[20];
			tsMessage = WDMSG.formatMessage( tsMessage, anSReference );
			throw new FtpException( buildErrorMessage( tsMessage, tcConnection.getLastReply(), tnEtat == STATE_CLOSED ) );
		}

		return ( tnEtat == STATE_ACTIVE );
	}

	/**
	 * Suppression d'un fichier.
	 * 
	 * @param anRangConnexion
	 *            Le rang de la connexion à utiliser.
	 * @param anSFichier
	 *            Le nom du fichier à supprimer.
	 * @return Vrai en cas de succès, faux sinon.
	 * @throws FtpException
	 *             En cas d'erreur de suppression du fichier.
	 */
	public static final boolean deleteFile( int anRangConnexion, String anSFichier ) throws FtpException
	{
		FtpConnection tcConnection = getConnection( anRangConnexion );
		if( tcConnection == null )
		{
			return false;
		}

		int tnEtat = STATE_ACTIVE;
		try
		{
			tcConnection.deleteFile( anSFichier );
		}
		catch( SocketTimeoutException e )
		{
			tnEtat = STATE_CLOSED;
		}
		catch( IOException | FtpProtocolException e )
		{
			tnEtat = STATE_IDLE;
		}

		if( tnEtat != STATE_ACTIVE )
		{
			String tsMessage = messages[19];
			tsMessage = WDMSG.formatMessage( tsMessage, anSFichier );
			throw new FtpException( buildErrorMessage( tsMessage, tcConnection.getLastReply(), tnEtat == STATE_CLOSED ) );
		}

		return ( tnEtat == STATE_ACTIVE );
	}

	/**
	 * Renommage d'un fichier.
	 * 
	 * @param anRangConnexion
	 *            Le rang de la connexion à utiliser.
	 * @param anSAncienNom
	 *            L'ancien nom du fichier à renommer.
	 * @param anSNouveauNom
	 *            Le nouveau nom du fichier à renommer.
	 * @return Vrai en cas de succès, faux sinon.
	 * @throws FtpException
	 *             En cas d'erreur de renommage.
	 */
	public static final boolean renameFile( int anRangConnexion, String anSAncienNom, String anSNouveauNom )
			throws FtpException
	{
		FtpConnection tcConnection = getConnection( anRangConnexion );
		if( tcConnection == null )
		{
			return false;
		}

		int tnEtat = STATE_ACTIVE;
		try
		{
			tcConnection.rename( anSAncienNom, anSNouveauNom );
		}
		catch( SocketTimeoutException e )
		{
			tnEtat = STATE_CLOSED;
		}
		catch( IOException | FtpProtocolException e )
		{
			tnEtat = STATE_IDLE;
		}
		if( tnEtat != STATE_ACTIVE )
		{
			String tsMessage = messages[3];
			tsMessage = WDMSG.formatMessage( tsMessage, anSAncienNom, anSNouveauNom );
			throw new FtpException( buildErrorMessage( tsMessage, tcConnection.getLastReply(), tnEtat == STATE_CLOSED ) );
		}

		return ( tnEtat == STATE_ACTIVE );
	}

	/**
	 * Commande permettant de retourner la taille en octets d'un fichier.
	 * 
	 * @param anRangConnexion
	 *            Le rang de la connexion à utiliser.
	 * @param anSFichier
	 *            Le nom de fichier sur le serveur FTP.
	 * @return La taille en octets du fichier.
	 * @throws FtpException
	 *             En cas d'erreur conduisant à ne pas avoir la taille du
	 *             fichier.
	 */
	public static final long getFileSize( int anRangConnexion, String anSFichier ) throws FtpException
	{
		long ti64TailleFichier = -1;
		FtpConnection tcConnection = getConnection( anRangConnexion );
		if( tcConnection == null )
		{
			return ti64TailleFichier;
		}

		int tnEtat = STATE_ACTIVE;
		try
		{
			FtpEntry tcResult = null;

			if( ( tcResult = tcConnection.getEntry( anSFichier ) ) != null )
			{
				setCurrentEntry( tcResult );
				ti64TailleFichier = tcResult.getSize();
			}
		}
		catch( SocketTimeoutException e )
		{
			tnEtat = STATE_CLOSED;
		}
		catch( IOException | FtpProtocolException e )
		{
			tnEtat = STATE_IDLE;
		}

		// La taille n'a pas pu être obtenue
		if( ti64TailleFichier == -1 )
		{
			String tsMessage = messages[0];
			tsMessage = WDMSG.formatMessage( tsMessage, anSFichier );
			throw new FtpException( buildErrorMessage( tsMessage, tcConnection.getLastReply(), tnEtat == STATE_CLOSED ) );
		}

		return ti64TailleFichier;
	}

	/**
	 * Obtient la taille en octets de la dernière entrée consultée.
	 * 
	 * @return 0 si aucune entrée n'a été consultée, sinon la taille en octets.
	 */
	public static final long getCurrentSize()
	{
		FtpEntry tcResult = getCurrentEntry();
		if( tcResult == null )
		{
			return 0;
		}

		return tcResult.getSize();
	}

	/**
	 * Retourne l'information primaire d'une entrée du serveur FTP.
	 * 
	 * @param anRangConnexion
	 *            Le rang de la connexion à utiliser.
	 * @param anSFichier
	 *            Le nom de fichier sur le serveur FTP.
	 * @param anEncodeR
	 *            Doit valoir 0, sinon un avertissement est signalé.
	 * @return L'information primaire de l'entrée.
	 * @throws FtpException
	 *             En cas d'erreur de lecture de l'entrée.
	 */
	public static final String readText( int anRangConnexion, String anSFichier, int anEncodeR ) throws FtpException
	{
		if( anEncodeR != 0 )
		{
			GestionErreur.warning( WDMSG.formatMessage( messages[1], String.valueOf( anEncodeR ) ) );
		}

		String ancBuffer = "";
		FtpConnection tcConnection = getConnection( anRangConnexion );
		if( tcConnection == null )
		{
			return "";
		}
		int tnEtat = STATE_ACTIVE;
		try
		{
			FtpEntry tcResult = null;

			if( ( tcResult = tcConnection.getEntry( anSFichier ) ) != null )
			{
				setCurrentEntry( tcResult );
				ancBuffer = tcResult.getPrimaryText();
			}
		}
		catch( SocketTimeoutException e )
		{
			tnEtat = STATE_CLOSED;
		}
		catch( IOException | FtpProtocolException e )
		{
			tnEtat = STATE_IDLE;
		}

		// La lecture a échoué
		if( ancBuffer.equals( "" ) )
		{
			String tsMessage = messages[0];
			tsMessage = WDMSG.formatMessage( tsMessage, anSFichier );
			throw new FtpException( buildErrorMessage( tsMessage, tcConnection.getLastReply(), tnEtat == STATE_CLOSED ) );
		}

		return ancBuffer;
	}

	/**
	 * Retourne l'information primaire de la dernière entrée consultée.
	 * 
	 * @param anEncodeR
	 *            Doit valoir 0, sinon un avertissement est signalé.
	 * @return Un message par défaut si aucune entrée n'a été consultée, sinon
	 *         l'information primaire de la dernière entrée.
	 */
	public static final String getLastResponse( int anEncodeR )
	{
		if( anEncodeR != 0 )
		{
			GestionErreur.warning( WDMSG.formatMessage( messages[1], String.valueOf( anEncodeR ) ) );
		}
		FtpEntry tcResult = getCurrentEntry();
		if( tcResult == null )
		{
			return messages[2];
		}

		return tcResult.getPrimaryText();
	}

	/**
	 * Retourne l'information secondaire d'une entrée du serveur FTP.
	 * 
	 * @param anRangConnexion
	 *            Le rang de la connexion à utiliser.
	 * @param anSFichier
	 *            Le nom de fichier sur le serveur FTP.
	 * @param anEncodeR
	 *            Doit valoir 0, sinon un avertissement est signalé.
	 * @return L'information secondaire de l'entrée.
	 * @throws FtpException
	 *             En cas d'erreur de lecture de l'entrée.
	 */
	public static final String readSecondary( int anRangConnexion, String anSFichier, int anEncodeR )
			throws FtpException
	{
		if( anEncodeR != 0 )
		{
			GestionErreur.warning( WDMSG.formatMessage( messages[1], String.valueOf( anEncodeR ) ) );
		}

		String ancBuffer = "";
		FtpConnection tcConnection = getConnection( anRangConnexion );
		if( tcConnection == null )
		{
			return "";
		}
		int tnEtat = STATE_ACTIVE;
		try
		{
			FtpEntry tcResult = null;

			if( ( tcResult = tcConnection.getEntry( anSFichier ) ) != null )
			{
				setCurrentEntry( tcResult );
				ancBuffer = tcResult.getSecondaryText();
			}
		}
		catch( SocketTimeoutException e )
		{
			tnEtat = STATE_CLOSED;
		}
		catch( IOException | FtpProtocolException e )
		{
			tnEtat = STATE_IDLE;
		}

		// La lecture a échoué
		if( ancBuffer.equals( "" ) )
		{
			String tsMessage = messages[0];
			tsMessage = WDMSG.formatMessage( tsMessage, anSFichier );
			throw new FtpException( buildErrorMessage( tsMessage, tcConnection.getLastReply(), tnEtat == STATE_CLOSED ) );
		}

		return ancBuffer;
	}

	/**
	 * Retourne l'information secondaire de la dernière entrée consultée.
	 * 
	 * @param anEncodeR
	 *            Doit valoir 0, sinon un avertissement est signalé.
	 * @return Un message par défaut si aucune entrée n'a été consultée, sinon
	 *         l'information secondaire de la dernière entrée.
	 */
	public static final String getLastSecondary( int anEncodeR )
	{
		if( anEncodeR != 0 )
		{
			GestionErreur.warning( WDMSG.formatMessage( messages[1], String.valueOf( anEncodeR ) ) );
		}
		FtpEntry tcResult = getCurrentEntry();
		if( tcResult == null )
		{
			return messages[10];
		}

		return tcResult.getSecondaryText();
	}

	/**
	 * Retourne les informations sur le type d'une entrée du système de
	 * fichiers du serveur.
	 * 
	 * @param anRangConnexion
	 *            Le rang de la connexion à utiliser.
	 * @param anSChemin
	 *            Le fichier ou le chemin de répertoire pour lequel les
	 *            informations sont retournées.
	 * @return Le type de l'entrée.
	 * @throws FtpException
	 *             En cas d'erreur de récupération des informations.
	 */
	public static final String getEntryInfo( int anRangConnexion, String anSChemin ) throws FtpException
	{
		String ancType = "";
		FtpConnection tcConnection = getConnection( anRangConnexion );
		if( tcConnection == null )
		{
			return "";
		}
		int tnEtat = STATE_ACTIVE;
		try
		{
			FtpEntry tcResult = null;

			if( ( tcResult = tcConnection.getEntry( anSChemin ) ) != null )
			{
				setCurrentEntry( tcResult );

				if( tcResult.isFile() )
				{
					ancType = ancType + "";
				}

				if( tcResult.isDirectory() )
				{
					ancType = ancType + "";
					if( FtpEntry.controlFlag )
					{
						ancType = messages[11];
					}
				}
			}
			else
			{
				ancType = messages[11];
			}
		}
		catch( SocketTimeoutException e )
		{
			tnEtat = STATE_CLOSED;
		}
		catch( IOException | FtpProtocolException e )
		{
			tnEtat = STATE_IDLE;
		}

		// La lecture a échoué
		if( tnEtat != STATE_ACTIVE )
		{
			ancType = messages[11];

			String tsMessage = messages[0];
			tsMessage = WDMSG.formatMessage( tsMessage, anSChemin );
			throw new FtpException( buildErrorMessage( tsMessage, tcConnection.getLastReply(), tnEtat == STATE_CLOSED ) );
		}

		return ancType;
	}

	/**
	 * Permet de retourner le type de la dernière entrée consultée.
	 * 
	 * @return Le type de la dernière entrée, chaîne vide si aucune entrée n'a
	 *         été consultée.
	 */
	public static final String getLastInfo()
	{
		FtpEntry tcResult = getCurrentEntry();
		if( tcResult == null )
		{
			return "";
		}

		String ancInfo = "";
		if( tcResult.isFile() )
		{
			ancInfo = ancInfo + "";
		}
		if( tcResult.isDirectory() )
		{
			ancInfo = ancInfo + "";
		}
		return ancInfo;
	}

	/**
	 * Retourne le nombre d'entrées listées pour le chemin passé en paramètre.
	 * 
	 * @param anRangConnexion
	 *            La connexion à utiliser.
	 * @param anSReponse
	 *            Le chemin à lister.
	 * @param anExpression
	 *            Le nom de la procédure appelée pendant le listage, ou vide.
	 * @param anFiltre
	 *            Le filtre transmis au listage.
	 * @param anListeIndirectionDeTri
	 *            La valeur transmise à la procédure.
	 * @return Le nombre d'entrées listées.
	 * @throws FtpException
	 *             En cas d'erreur durant le calcul du nombre de fichiers.
	 */
	public static final int countFiles( int anRangConnexion, String anSReponse, IWDElement anExpression, int anFiltre,
			WDObjet anListeIndirectionDeTri ) throws FtpException
	{
		FtpConnection tcConnection = getConnection( anRangConnexion );
		if( tcConnection == null )
		{
			return 0;
		}

		int tnEtat = STATE_ACTIVE;
		try
		{
			WDCallback tcIndirectionTri = null;

			String asNoProcPropagation = null;
			if( anExpression != null )
			{
				asNoProcPropagation = anExpression.toString();
			}
			if( asNoProcPropagation != null && !asNoProcPropagation.equals( "" ) )
			{
				tcIndirectionTri = WDCallback.chercherProcedure( asNoProcPropagation, -1 );
			}
			return tcConnection.listEntries( anSReponse, anFiltre, tcIndirectionTri, anListeIndirectionDeTri ).length;
		}
		catch( SocketTimeoutException e )
		{
			tnEtat = STATE_CLOSED;
		}
		catch( IOException | FtpProtocolException e )
		{
			tnEtat = STATE_IDLE;
		}
		if( tnEtat != STATE_ACTIVE )
		{
			String tsMessage = messages[0];
			tsMessage = WDMSG.formatMessage( tsMessage, anSReponse );
			throw new FtpException( buildErrorMessage( tsMessage, tcConnection.getLastReply(), tnEtat == STATE_CLOSED ) );
		}

		return 0;
	}

	/**
	 * Methode générique d'exécution d'une commande FTP avec transfert de
	 * données.
	 * <p>
	 * Génère une erreur si le résultat de la commande est différent de 1xx, 2xx
	 * ou 3xx.
	 * 
	 * @param anRangConnexion
	 *            L'indice de la connexion à utiliser (spécifiée lors de la
	 *            connexion de départ).
	 * @param anSCommande
	 *            La commande FTP à exécuter.
	 * @param anVariableSecondaire
	 *            La variable recevant la dernière réponse du serveur.
	 * @param anBufferDonnees
	 *            La variable recevant les données lues.
	 * @param anPosition
	 *            La position transmise à la connexion avant le transfert.
	 * @param aArrayOctetBuffer
	 *            Les données à envoyer, ou null.
	 * @return Vrai si la commande se passe bien (et n'a pas levé d'erreur).
	 * @throws FtpException
	 *             En cas d'erreur durant l'exécution de la commande.
	 */
	public static final boolean transferData( int anRangConnexion, String anSCommande,
			WDObjet anVariableSecondaire, WDObjet anBufferDonnees, int anPosition, byte[] aArrayOctetBuffer )
			throws FtpException
	{
		boolean tbTestDecompilation = FtpEntry.controlFlag;
		FtpConnection tcConnection = getConnection( anRangConnexion );
		if( tcConnection == null )
		{
			return false;
		}

		int tnEtat = STATE_ACTIVE;
		try
		{
			String tcSUniqueIdent = null;
			int tnNIndex = -1;
			if( ( tnNIndex = anSCommande.indexOf( " " ) ) != -1 )
			{
				tcSUniqueIdent = anSCommande.substring( tnNIndex + 1, anSCommande.length() );
				anSCommande = anSCommande.substring( 0, tnNIndex );
			}
			tcConnection.setTransferOffset( anPosition );

			Socket tcSocketTransfert = null;
			OutputStream tcOut = null;
			BufferedInputStream tcIn = null;
			try
			{
				tcSocketTransfert = tcConnection.openDataConnection( -1, anSCommande, tcSUniqueIdent );

				if( tcConnection.getReplyClass() < 1 || tcConnection.getReplyClass() > 3 )
				{
					tnEtat = STATE_IDLE;
				}

				if( tnEtat == STATE_ACTIVE || tbTestDecompilation )
				{
					if( aArrayOctetBuffer != null )
					{
						byte[] abArrayOctetBuffer = aArrayOctetBuffer;
						tcOut = new BufferedOutputStream( tcSocketTransfert.getOutputStream() );
						tcOut.write( abArrayOctetBuffer, 0, abArrayOctetBuffer.length );
					}
					else if( anBufferDonnees != null )
					{
						tcIn = new BufferedInputStream( tcSocketTransfert.getInputStream() );
						tcOut = new ByteArrayOutputStream( 4096 );
						int tnNbOctetLus = 0;
						byte[] abDataBuff = new byte[4096];
						while( ( tnNbOctetLus = tcIn.read( abDataBuff ) ) != -1 )
						{
							tcOut.write( abDataBuff, 0, tnNbOctetLus );
							if( tbTestDecompilation )
							{
								break;
							}
						}
						if( anBufferDonnees.isChaine() )
						{
							( (WDChaine)anBufferDonnees ).setValeur( ( (ByteArrayOutputStream)tcOut ).toByteArray() );
							if( tbTestDecompilation )
							{
								anBufferDonnees.setValeur( "" );
							}
						}
						else
						{
							anBufferDonnees.setValeur( "" );
						}
					}
				}
			}
			finally
			{
				if( tcOut != null )
				{
					try
					{
						tcOut.close();
					}
					catch( IOException e )
					{}
				}
				if( tcIn != null )
				{
					try
					{
						tcIn.close();
					}
					catch( IOException e )
					{}
				}
				if( tcSocketTransfert != null )
				{
					try
					{
						tcSocketTransfert.close();
					}
					catch( IOException e )
					{}
				}
				tcConnection.resetTransferOffset( -1 );
			}
		}
		catch( SocketTimeoutException e )
		{
			tnEtat = STATE_CLOSED;
		}
		catch( IOException | FtpProtocolException e )
		{
			tnEtat = STATE_IDLE;
		}
		if( tnEtat != STATE_ACTIVE )
		{
			String tsMessage = messages[4];
			tsMessage = WDMSG.getMessage( tsMessage );
			throw new FtpException( buildErrorMessage( tsMessage, tcConnection.getLastReply(), tnEtat == STATE_CLOSED ) );
		}
		anVariableSecondaire.setValeur( tcConnection.getLastReply() );

		return ( tnEtat == STATE_ACTIVE );
	}

	/**
	 * Methode générique d'exécution d'une commande FTP simple, sans transfert
	 * de donnée.
	 * 
	 * @param anRangConnexion
	 *            L'indice de la connexion à utiliser (spécifiée lors de la
	 *            connexion de départ).
	 * @param anSCommande
	 *            La commande FTP à exécuter.
	 * @param anVariableSecondaire
	 *            La variable recevant la dernière réponse du serveur.
	 * @return Vrai si la commande se passe bien (et n'a pas levé d'erreur).
	 * @throws FtpException
	 *             En cas d'erreur durant l'exécution de la commande.
	 */
	public static final boolean getServerResponse( int anRangConnexion, String anSCommande,
			WDObjet anVariableSecondaire ) throws FtpException
	{
		FtpConnection tcConnection = getConnection( anRangConnexion );
		if( tcConnection == null )
		{
			return false;
		}

		int tnEtat = STATE_ACTIVE;
		try
		{
			String tcSUniqueIdent = null;
			int tnNIndex = -1;
			if( ( tnNIndex = anSCommande.indexOf( " " ) ) != -1 )
			{
				tcSUniqueIdent = anSCommande.substring( tnNIndex + 1, anSCommande.length() );
				anSCommande = anSCommande.substring( 0, tnNIndex );
			}
			tcConnection.sendCommand( -1, anSCommande, tcSUniqueIdent );
			if( tcConnection.getReplyClass() < 1 || tcConnection.getReplyClass() > 3 )
			{
				tnEtat = STATE_IDLE;
			}
		}
		catch( SocketTimeoutException e )
		{
			tnEtat = STATE_CLOSED;
		}
		catch( IOException | FtpProtocolException e )
		{
			tnEtat = STATE_IDLE;
		}
		if( tnEtat != STATE_ACTIVE )
		{
			String tsMessage = messages[4];
			tsMessage = WDMSG.getMessage( tsMessage );
			throw new FtpException( buildErrorMessage( tsMessage, tcConnection.getLastReply(), tnEtat == STATE_CLOSED ) );
		}
		anVariableSecondaire.setValeur( tcConnection.getLastReply() );

		return ( tnEtat == STATE_ACTIVE );
	}

	/**
	 * Télécharge un fichier ou un répertoire du serveur FTP vers un
	 * emplacement local.
	 * 
	 * @param anRangConnexion
	 *            Le rang de la connexion à utiliser.
	 * @param anSCheminServeur
	 *            Le nom de fichier (avec chemin) sur le serveur FTP.
	 * @param anSRepertoireLocal
	 *            Le nom du répertoire local.
	 * @param anExpression
	 *            Le nom de la procédure appelée pendant le transfert. Pour ne
	 *            pas utiliser de procédure, indiquer la chaîne vide.
	 * @param anFi
	 *            La valeur transmise à la connexion avec la taille de l'entrée.
	 * @return Vrai si le téléchargement a réussi.
	 * @throws FtpException
	 *             En cas d'erreur durant le téléchargement du fichier.
	 */
	public static final boolean uploadFile( int anRangConnexion, String anSCheminServeur, String anSRepertoireLocal,
			IWDElement anExpression, int anFi ) throws FtpException
	{
		boolean tbTestDecompilation = FtpEntry.controlFlag;
		FtpConnection tcConnection = getConnection( anRangConnexion );
		if( tcConnection == null )
		{
			return false;
		}

		FtpEntry tcEntry = null;
		int tnEtat = STATE_ACTIVE;
		try
		{
			try
			{
				tcEntry = tcConnection.getEntry( anSCheminServeur );
			}
			catch( Exception e )
			{}
			if( tcEntry != null )
			{
				tcConnection.prepareTransfer( anFi, tcEntry.getSize() );
				int tnFlagPassage = 0;
				WDCallback tcIndirectionPassage = null;
				String asNoProcPropagation = null;
				if( anExpression != null )
				{
					asNoProcPropagation = anExpression.toString();
				}
				if( asNoProcPropagation != null && asNoProcPropagation.length() > 0 )
				{
					tcIndirectionPassage = WDCallback.chercherProcedure( asNoProcPropagation, -1 );
				}
				if( tcEntry.isDirectory() )
				{
					String tsOrgDestination = new StringBuffer().append(
							FileUtils.withTrailingSeparator( anSRepertoireLocal ) )
							.append( tcEntry.getName() )
							.toString();
					FileUtils.createDirectories( tsOrgDestination );
					tnFlagPassage = tcConnection.downloadEntries( tcConnection.listEntries( tcEntry.getPath(),
							3, null, null ), tsOrgDestination, tcIndirectionPassage );
					if( tbTestDecompilation )
					{
						tnFlagPassage = tcConnection.downloadEntry( tcEntry, anSRepertoireLocal, tcIndirectionPassage );
					}
				}
				else
				{
					tnFlagPassage = tcConnection.downloadEntry( tcEntry, anSRepertoireLocal, tcIndirectionPassage );
				}

				switch( tnFlagPassage )
				{
					case 2:
						throw new FtpException( WDMSG.formatMessage( messages[14], anSRepertoireLocal ) );
					case 1:
						throw new FtpException( WDMSG.getMessage( messages[13] ) );
					default:
						break;
				}

				if( tbTestDecompilation )
				{
					throw new FtpException( WDMSG.getMessage( messages[13] ) );
				}
			}
			else
			{
				String tsMessage = messages[0];
				tsMessage = WDMSG.formatMessage( tsMessage, anSCheminServeur );
				throw new FtpException( buildErrorMessage( tsMessage, tcConnection.getLastReply(), tnEtat == STATE_CLOSED ) );
			}
		}
		catch( SocketTimeoutException e )
		{
			tnEtat = STATE_CLOSED;
		}
		catch( TransfertException | IOException | FtpProtocolException e )
		{
			tnEtat = STATE_IDLE;
		}
		if( tnEtat != STATE_ACTIVE )
		{
			String tsMessage = messages[12];
			tsMessage = WDMSG.formatMessage( tsMessage, anSCheminServeur );
			throw new FtpException( buildErrorMessage( tsMessage, tcConnection.getLastReply(), tnEtat == STATE_CLOSED ) );
		}
		return ( tnEtat == STATE_ACTIVE );
	}

	/**
	 * Envoie un fichier ou un répertoire local sur le serveur FTP à l'endroit
	 * spécifié.
	 * 
	 * @param anRangConnexion
	 *            Le rang de la connexion à utiliser.
	 * @param anSRepertoireLocal
	 *            Le chemin du fichier ou du répertoire local.
	 * @param anSCheminServeur
	 *            Le chemin de destination sur le serveur.
	 * @param anExpression
	 *            Nom de la procédure de notification. Si vide alors pas de
	 *            notifications.
	 * @param anFi
	 *            La valeur transmise à la connexion avec la taille du fichier.
	 * @return Vrai si l'envoi a réussi.
	 * @throws FtpException
	 *             En cas d'erreur de l'envoi du fichier.
	 */
	public static final boolean sendFile( int anRangConnexion, String anSRepertoireLocal, String anSCheminServeur,
			IWDElement anExpression, int anFi )
			throws FtpException
	{
		boolean tbTestDecompilation = FtpEntry.controlFlag;
		FtpConnection tcConnection = getConnection( anRangConnexion );
		if( tcConnection == null )
		{
			return false;
		}
		int tnEtat = STATE_ACTIVE;
		try
		{
			File tcFile = FileUtils.toFile( anSRepertoireLocal );
			if( tcFile.exists() && tcFile.canRead() )
			{
				tcConnection.prepareTransfer( anFi, tcFile.length() );

				int tnFlagPassage = 0;
				WDCallback tcIndirectionPassage = null;
				String asNoProcPropagation = null;
				if( anExpression != null )
				{
					asNoProcPropagation = anExpression.toString();
				}
				if( asNoProcPropagation != null && asNoProcPropagation.length() > 0 )
				{
					tcIndirectionPassage = WDCallback.chercherProcedure( asNoProcPropagation, -1 );
				}
				boolean tbEnvoiFichier = true;
				if( tcFile.isDirectory() )
				{
					String tsOrgDestination = new StringBuffer().append(
							tcConnection.resolveRemotePath( anSCheminServeur ) ).append( "" )
							.append( tcFile.getName() )
							.toString();
					try
					{
						tcConnection.changeDirectory( tsOrgDestination );
					}
					catch( Exception e )
					{}
					tnFlagPassage = tcConnection.uploadFiles( tcFile.listFiles(), tsOrgDestination, tcIndirectionPassage );
					tbEnvoiFichier = tbTestDecompilation;
				}
				if( tbEnvoiFichier )
				{
					// Avec un chemin vide, le nom du fichier local est utilisé tel quel
					boolean tbCheminComplete = false;
					if( anSCheminServeur.equals( "" ) || anSCheminServeur.equals( "" ) )
					{
						anSCheminServeur = anSCheminServeur + tcFile.getName();
						tbCheminComplete = !tbTestDecompilation;
					}
					if( !tbCheminComplete )
					{
						FtpEntry tcResult = null;
						try
						{
							tcResult = tcConnection.getEntry( anSCheminServeur );
						}
						catch( Exception e )
						{}
						if( tcResult != null && tcResult.isDirectory() )
						{
							anSCheminServeur = FileUtils.withTrailingSeparator( anSCheminServeur )
									+ tcFile.getName();
						}
					}
					tnFlagPassage = tcConnection.uploadFile( tcFile, anSCheminServeur, tcIndirectionPassage );
				}

				switch( tnFlagPassage )
				{
					case 1:
						throw new FtpException( WDMSG.getMessage( messages[13] ) );
					default:
						break;
				}

				if( tbTestDecompilation )
				{
					throw new FtpException( WDMSG.getMessage( messages[13] ) );
				}
			}
			else
			{
				throw new FtpException( WDMSG.formatMessage( messages[0], anSRepertoireLocal ) );
			}
		}
		catch( SocketTimeoutException e )
		{
			tnEtat = STATE_CLOSED;
		}
		catch( IOException | FtpProtocolException e )
		{
			tnEtat = STATE_IDLE;
		}

		if( tnEtat != STATE_ACTIVE )
		{
			String tsMessage = messages[12];
			tsMessage = WDMSG.formatMessage( tsMessage, anSRepertoireLocal );
			throw new FtpException( buildErrorMessage( tsMessage, tcConnection.getLastReply(), tnEtat == STATE_CLOSED ) );
		}

		return ( tnEtat == STATE_ACTIVE );
	}

	/**
	 * Retourne le nom de la dernière entrée consultée.
	 * 
	 * @return Le nom de la dernière entrée, chaîne vide si aucune.
	 */
	public static final String getLastStatus()
	{
		FtpEntry tcResult = getCurrentEntry();
		if( tcResult == null )
		{
			return "";
		}
		return tcResult.getName();
	}

	/**
	 * Change la dernière entrée consultée.
	 * 
	 * @param anEntry
	 *            Un objet de type 'FtpEntry'.
	 */
	static final synchronized void setCurrentEntry( FtpEntry anEntry )
	{
		currentEntry = anEntry;
	}

	/**
	 * Retourne la dernière entrée consultée.
	 * 
	 * @return La dernière entrée consultée.
	 */
	private final static synchronized FtpEntry getCurrentEntry()
	{
		return currentEntry;
	}

	/**
	 * Ajoute la connexion FTP passée en paramètre à la liste des connexions.
	 * 
	 * @param anConnexion
	 *            La connexion à ajouter.
	 * @return L'indice de la nouvelle connexion.
	 */
	private synchronized static int registerConnection( FtpConnection anConnexion )
	{
		if( connections == null )
		{
			connections = new FtpConnection[10];
		}
		connectionCount++;

		if( connectionCount >= connections.length )
		{
			FtpConnection[] atcConnexionTemp = new FtpConnection[connections.length + 10];
			System.arraycopy( connections, 0, atcConnexionTemp, 0, connections.length );
			connections = atcConnexionTemp;
		}
		connections[connectionCount] = anConnexion;
		return connectionCount;
	}

	/**
	 * Supprime la connexion FTP.
	 * 
	 * @param anRangConnexion
	 *            L'indice de la connexion à supprimer.
	 */
	private final synchronized static void removeConnection( int anRangConnexion )
	{
		if( connections != null )
		{
			if( anRangConnexion >= 0 && anRangConnexion < connections.length )
			{
				connections[anRangConnexion] = null;
			}
		}
	}

	/**
	 * Obtient la connexion FTP correspondant à l'indice passé en paramètre.
	 * 
	 * @param anIndex
	 *            L'indice de la connexion à rechercher.
	 * @return La connexion FTP correspondant à l'indice.
	 * @throws FtpException
	 *             Si aucune connexion active ne correspond à l'indice.
	 */
	private final synchronized static FtpConnection getConnection( int anIndex ) throws FtpException
	{
		if( connections != null )
		{
			if( anIndex >= 0 && anIndex < connections.length )
			{
				FtpConnection tcConnection = connections[anIndex];
				if( tcConnection != null && tcConnection.isConnected() )
				{
					return tcConnection;
				}
			}
		}
		throw new FtpException( WDMSG.getMessage( messages[5] ) );
	}

	/**
	 * Permet de construire un message d'erreur sur la base du descriptif
	 * transmis.
	 * 
	 * @param anSDescription
	 *            L'origine de l'erreur.
	 * @param anSReponse
	 *            Le message du serveur.
	 * @param abErreurRZO
	 *            Indique si l'erreur est un dépassement du délai d'attente.
	 * @return Le message d'erreur complet.
	 */
	private final static String buildErrorMessage( String anSDescription, String anSReponse, boolean abErreurRZO )
	{
		if( abErreurRZO )
		{
			anSDescription = anSDescription + messages[17]
					+ WDMSG.getMessage( messages[18] );
			if( !FtpEntry.controlFlag )
			{
				return anSDescription;
			}
		}
		if( anSReponse != null && !anSReponse.equals( "" ) )
		{
			anSDescription = anSDescription + messages[17]
					+ WDMSG.formatMessage( messages[16], anSReponse );
		}
		return anSDescription;
	}

	private static String[]	messages	= {
			decodeString( toXorChars( "" ) )
			,
			decodeString( toXorChars( "" ) )
			,
			decodeString( toXorChars( "" ) )
			,
			decodeString( toXorChars( "" ) )
			,
			decodeString( toXorChars( "" ) )
			,
			decodeString( toXorChars( "" ) )
			,
			decodeString( toXorChars( "" ) )
			,
			decodeString( toXorChars( "" ) )
			,
			decodeString( toXorChars( "" ) )
			,
			decodeString( toXorChars( "" ) )
			,
			decodeString( toXorChars( "" ) )
			,
			decodeString( toXorChars( "" ) )
			,
			decodeString( toXorChars( "" ) )
			,
			decodeString( toXorChars( "" ) )
			,
			decodeString( toXorChars( "" ) )
			,
			decodeString( toXorChars( "" ) )
			,
			decodeString( toXorChars( "" ) )
			,
			decodeString( toXorChars( "" ) )
			,
			decodeString( toXorChars( "" ) )
			,
			decodeString( toXorChars( "" ) )
			,
			decodeString( toXorChars( "" ) ) };

	private static char[] toXorChars( String s )
	{
		char chars[] = s.toCharArray();
		if( chars.length < 2 )
		{
			chars[0] ^= 73;
		}
		return chars;
	}

	private static String decodeString( char chars[] )
	{
		for( int i = 0, j = chars.length; i < j; i++ )
		{
			chars[i] ^= ( i % 5 == 0 ? '>' : ( i % 5 == 1 ? '3' : ( i % 5 == 2 ? '@'
					: ( i % 5 == 3 ? '_' :
							73 ) ) ) );
		}
		return new String( chars ).intern();
	}
}
