/*
 * Holds one playing card as two integer codes, a rank code 1 to 9 and a suit code 1 to 4, with 0
 * in both meaning an empty slot. Other classes copy these fields between existing Cart objects
 * rather than replacing the objects. getIntResCart turns the pair into a drawable id for display.
 */
package ru.calmetia.full;

public class Cart 
{
	/**
	 * Rank codes rise from 1 to 9, and other classes compare them as plain integers, so within a
	 * suit the higher code beats the lower one.
	 */
	public static final int d_6=1;
	public static final int d_7=2;
	public static final int d_8=3;
	public static final int d_9=4;
	public static final int d_10=5;
	public static final int d_v=6;
	public static final int d_d=7;
	public static final int d_k=8;
	public static final int d_t=9;
	
	/**
	 * Suit codes 1 to 4; the hand sorts use this numeric order to break ties between equal ranks.
	 */
	public static final int chervi=1;
	public static final int kresti=2;
	public static final int bubi=3;
	public static final int piki=4;
	
	int dost;// 1-6, 2-7...10(5)	
	int mast;// 1-chervi  2-kresti  3-bubi  4-piki	
		
	public Cart(int d, int m)
	{
		dost=d;
		mast=m;		
	}
	
	public void onDestroy()
	{
		dost=0;
		mast=0;
	}
	
	/**
	 * Maps the codes to the drawable named k, then the rank code, then the suit code, so rank 3
	 * with suit 2 gives k32. Each test runs on its own but at most one can match, and an empty
	 * card (0,0) or any code out of range returns 0.
	 */
	public int getIntResCart()
	{
		int r=0;
		if (dost==Cart.d_6&&mast==Cart.chervi) r=R.drawable.k11;
		if (dost==Cart.d_7&&mast==Cart.chervi) r=R.drawable.k21;
		if (dost==Cart.d_8&&mast==Cart.chervi) r=R.drawable.k31;
		if (dost==Cart.d_9&&mast==Cart.chervi) r=R.drawable.k41;
		if (dost==Cart.d_10&&mast==Cart.chervi) r=R.drawable.k51;
		if (dost==Cart.d_v&&mast==Cart.chervi) r=R.drawable.k61;
		if (dost==Cart.d_d&&mast==Cart.chervi) r=R.drawable.k71;
		if (dost==Cart.d_k&&mast==Cart.chervi) r=R.drawable.k81;
		if (dost==Cart.d_t&&mast==Cart.chervi) r=R.drawable.k91;
		
		
		if (dost==Cart.d_6&&mast==Cart.kresti) r=R.drawable.k12;
		if (dost==Cart.d_7&&mast==Cart.kresti) r=R.drawable.k22;
		if (dost==Cart.d_8&&mast==Cart.kresti) r=R.drawable.k32;
		if (dost==Cart.d_9&&mast==Cart.kresti) r=R.drawable.k42;
		if (dost==Cart.d_10&&mast==Cart.kresti) r=R.drawable.k52;
		if (dost==Cart.d_v&&mast==Cart.kresti) r=R.drawable.k62;
		if (dost==Cart.d_d&&mast==Cart.kresti) r=R.drawable.k72;
		if (dost==Cart.d_k&&mast==Cart.kresti) r=R.drawable.k82;
		if (dost==Cart.d_t&&mast==Cart.kresti) r=R.drawable.k92;
		
		
		if (dost==Cart.d_6&&mast==Cart.bubi) r=R.drawable.k13;
		if (dost==Cart.d_7&&mast==Cart.bubi) r=R.drawable.k23;
		if (dost==Cart.d_8&&mast==Cart.bubi) r=R.drawable.k33;
		if (dost==Cart.d_9&&mast==Cart.bubi) r=R.drawable.k43;
		if (dost==Cart.d_10&&mast==Cart.bubi) r=R.drawable.k53;
		if (dost==Cart.d_v&&mast==Cart.bubi) r=R.drawable.k63;
		if (dost==Cart.d_d&&mast==Cart.bubi) r=R.drawable.k73;
		if (dost==Cart.d_k&&mast==Cart.bubi) r=R.drawable.k83;
		if (dost==Cart.d_t&&mast==Cart.bubi) r=R.drawable.k93;
		
		
		if (dost==Cart.d_6&&mast==Cart.piki) r=R.drawable.k14;
		if (dost==Cart.d_7&&mast==Cart.piki) r=R.drawable.k24;
		if (dost==Cart.d_8&&mast==Cart.piki) r=R.drawable.k34;
		if (dost==Cart.d_9&&mast==Cart.piki) r=R.drawable.k44;
		if (dost==Cart.d_10&&mast==Cart.piki) r=R.drawable.k54;
		if (dost==Cart.d_v&&mast==Cart.piki) r=R.drawable.k64;
		if (dost==Cart.d_d&&mast==Cart.piki) r=R.drawable.k74;
		if (dost==Cart.d_k&&mast==Cart.piki) r=R.drawable.k84;
		if (dost==Cart.d_t&&mast==Cart.piki) r=R.drawable.k94;
	
		
		return r;		
	}
	
	/**
	 * A card counts as empty when its rank code is 0, whatever its suit; onDestroy leaves a card
	 * in exactly this state.
	 */
	public boolean nullCart()
	{
		boolean r=false;
				
		if (dost==0) r=true;
		
		return r;
	}
	
	
					
		

}
