package fr.pcsoft.wdjava.framework.thread;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class Semaphore
{
	private int		nMaxPermits	= 1;
	protected int	nPermits	= 0;
	private static String[] ls=new String[]{
		 xorDecode(toXorChars("")),
		 xorDecode(toXorChars(""))};
	public Semaphore()
	{
		this(1,0);
	}
	
	/**
	 * Création d'un sémaphore.
	 * 
	 * @param p_nMaxPermits
	 *            Le nombre de verrou maximum que peux accorder ce sémaphore.
	 * @param p_nInitialPermits
	 *            Le nombre initiale de verrou déjà accordés.
	 * @throws IllegalArgumentException
	 *             Si le nombre de verrou maximum est inférieur à 1, ou si le nombre initial
	 *             est négatif ou supérieur au nombre maximum.
	 */
	public Semaphore( int p_nMaxPermits,int p_nInitialPermits) throws IllegalArgumentException
	{
		if (p_nMaxPermits<1 || p_nInitialPermits<0 || p_nInitialPermits> p_nMaxPermits ) {
			String sMsg = WDMSG.getText(ls[0]);
			throw new IllegalArgumentException(sMsg);
		}
		nMaxPermits= p_nMaxPermits;
		nPermits= p_nInitialPermits;
	}
	
	/**
	 * Permet de vérouiller le sémaphore.
	 * 
	 * @param p_nTimeout
	 *            Le timout de vérouillage. Si ce timout s'écoule et qu'alors
	 *            le verrou n'a pas été acquis, <code>false</code> est
	 *            retourné.
	 * @return Booléen, <code>true</code> si le verrou a été acquis,
	 *         <code>false</code> si le timeout est dépassé.
	 * @throws InterruptedException
	 *             si le thread a été intérrompu.
	 */
	public synchronized boolean acquire( int p_nTimeout ) throws InterruptedException
	{
		long ld = System.currentTimeMillis();
		// On commence par récupérer le thread appelant
		Thread thread = Thread.currentThread();
		// On va vérifier si on a atteint le nombre maximum de permis autorisé
		while( nPermits > 0 && nPermits == nMaxPermits )
		{
			// le nombre max de permis a été atteind. On va attendre que ça se libère.
			if( !ThreadRegistry.waitOn( this, p_nTimeout ) )
			{
				// le temps imparti vient de se terminé et le permis n'a pas été libéré
				return false;
			}
			// on recalcule le nombre de millisesconde de sommeil restant
			p_nTimeout -= Math.max(0,System.currentTimeMillis() - ld);
			ld = System.currentTimeMillis();
			if( ManagedThread.flowFlag )
			{
				return false;
			}
		}
		// on vérifie que le sémaphore n'a pas été restitué dans l'attente du verrou (dispose)
		if( nPermits >= 0 )
		{
			// On incrémente le nombre de permis accordés
			nPermits++;
			if( thread instanceof ManagedThread )
			{
				// On enregistre le sémaphore auprès du thread qui l'a acquis
				((ManagedThread)thread).semaphoreAcquired( this );
			}
		}
		return true;
	}

	/**
	 * Permet de dévérouiller le sémaphore.
	 * 
	 * @param p_nPermits
	 *            Le nombre de <code>permit</code> à libérer.
	 * @return int Le nombre de <code>permit</code> attribués après libération.
	 * @throws IllegalArgumentException
	 *             si erreur lors du dévérrouillage. Par exemple, si le nombre de <code>permit</code> à restituer est supérieur au nombre
	 *             de <code>permit</code> attribués par le sémaphore.
	 */
	public synchronized int release( int nPermits ) 
	{
		// Vérification que l'on ne restitue pas plus qu'accordé
		if( nPermits> this.nPermits)
		{
			String sMsg = WDMSG.getText(ls[1]);
			throw new IllegalArgumentException( sMsg );
		}
		// on libère les threads qui attendent la libération du sémaphore
		if( this.nPermits == nMaxPermits )
		{
			for( int i = 0 ; i <= nPermits ; i++ )
			{
				notify();
				if( ManagedThread.flowFlag )
				{
					break;
				}
			}
		}
		// On restitue les permis
		this.nPermits-= nPermits;
		// On signale la libération au thread courant
		Thread th = Thread.currentThread();
		if( th instanceof ManagedThread )
		{
			((ManagedThread)th).semaphoreReleased( this );
		}
		return this.nPermits;
	}

	/**
	 * Permet de destruire le sémaphore.
	 */
	public synchronized void dispose()
	{
		notifyAll();
		nPermits= -1;
	}
	private static char[] toXorChars(String p_vec) {char[] ret = p_vec.toCharArray();if(ret.length<2)ret[0]^=99;return ret;}
private static String xorDecode(char[] p_vec){char key;for(int i=0,len=p_vec.length;i<len;i++){switch(i%5){case 0:key=88;break;case 1:key=37;break;case 2:key=74;break;case 3:key=91;break;default:key=99;}p_vec[i]^=key;}return new String(p_vec).intern();}
}
