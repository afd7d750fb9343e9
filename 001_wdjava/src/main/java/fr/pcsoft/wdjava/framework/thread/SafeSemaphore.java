/*
 * A semaphore whose release throws IllegalStateException instead of releasing when no permit is
 * currently held.
 */
package fr.pcsoft.wdjava.framework.thread;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class SafeSemaphore extends Semaphore
{
	private static String ls=xorDecode(toXorChars(""));
	@Override
	public synchronized int release( int nPermits ) 
	{
		// Zero held permits fails even for release(0), which Semaphore.release would accept; after
		// dispose nPermits is -1, so this check is skipped.
		if( this.nPermits==0 )
		{				
			String sMsg = WDMSG.getText(ls);
			throw new IllegalStateException( sMsg);
		}
		return super.release( nPermits );
	}
	private static char[] toXorChars(String p_vec) {char[] ret = p_vec.toCharArray();if(ret.length<2)ret[0]^=59;return ret;}
private static String xorDecode(char[] p_vec){char key;for(int i=0,len=p_vec.length;i<len;i++){switch(i%5){case 0:key=24;break;case 1:key=61;break;case 2:key=118;break;case 3:key=82;break;default:key=59;}p_vec[i]^=key;}return new String(p_vec).intern();}
}
