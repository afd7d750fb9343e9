/*
 * Integer and string constants shared by the gpw package; GpwLoginManager implements this
 * interface so it can use them without qualification.
 */
package fr.pcsoft.wdjava.gpw;

public interface GpwConstants {
	
	public final static int STATE_NONE   = 0 ;
	public final static int STATE_ACTIVE = 1 ;

	public final static int MODE_FULL      = 3 ;
	public final static int MODE_HIDDEN    = 4 ;
	public final static int MODE_MINIMIZED = 5 ;

	/**
	 * The option flags are distinct powers of two, so several can be OR-ed into one int and each
	 * tested separately with a mask.
	 */
	public final static int OPTION_FLAG_DEFAULT   = 1 ;
	public final static int OPTION_FLAG_SECONDARY = 2 ;
	public final static int OPTION_FLAG_EXTENDED  = 4 ;
	
	public final static int OPTION_LEVEL_LOW    = 0 ;
	public final static int OPTION_LEVEL_NORMAL = 1 ;
	public final static int OPTION_LEVEL_HIGH   = 2 ;
	
	public final static String WINDOW_GPU_LOGIN_NAME = "FEN_GPU_WM_Login" ;
	public final static String COLUMN_BAAS_NAME      = "COL_BAAS" ;
	public final static String EMPTY_TEXT            = "" ;
	public final static String EMPTY_CAPTION         = "" ;
	
	public final static int ACTION_ONE   = 1 ;
	public final static int ACTION_TWO   = 2 ;
	public final static int ACTION_THREE = 3 ;
	public final static int ACTION_FOUR  = 4 ;
	
}
