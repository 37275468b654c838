/*
 * Models the table as six rows of two Cart slots: column 0 holds a played card and column 1 the
 * card laid on it, and empty slots have rank 0. Cards are copied in by value, and the query
 * methods inspect the pairs to decide which moves apply.
 */
package ru.calmetia.full;

public class CartTable 
{
	Cart[][] ct=new Cart[6][2];
	boolean Otboy;
	
	public CartTable()
	{
		for (int i=0;i<6;i++) for (int j=0; j<2;j++) ct[i][j]=new Cart(0,0);
		Otboy=false;
	}
	
	public void onDestroy()
	{
		for (int i=0;i<6;i++) for (int j=0; j<2;j++) ct[i][j].onDestroy();
	}
	
	/**
	 * Copies the card into the first empty column-0 row; when all six rows are taken it does
	 * nothing.
	 */
	public void addCart(Cart dop)
	{
		for (int i=0;i<6;i++) 
		{
			if (ct[i][0].nullCart()) 
			{
			    ct[i][0].dost=dop.dost;
			    ct[i][0].mast=dop.mast;
			    break;
			}
		}
		
	}
	
	public void pokrylCart(Cart dop, int d)
	{
		ct[d][1].dost=dop.dost;
		ct[d][1].mast=dop.mast;
		
	}
	
	public boolean getEnabledOtboy()
	{
		boolean r=true;
		for (int i=0;i<6;i++) if (!ct[i][0].nullCart()&&ct[i][1].nullCart()) r=false;
		if (ct[0][0].nullCart()) r=false;
		return r;
	}
	
	public boolean getEnabledZabrat()
	{
		boolean r=false;		
		for (int i=0;i<6;i++) if (!ct[i][0].nullCart()&&ct[i][1].nullCart()) r=true;
		return r;
	}
	
	public void ClearTable()
	{
		for (int i=0;i<6;i++) for (int j=0; j<2;j++) ct[i][j]=new Cart(0,0);
	}
	
	/**
	 * Returns the first uncovered row that dop beats, or -1 if there is none. A trump beats any
	 * non-trump, and within one suit the higher rank wins, so with kozyr 4, row (3,1) and dop
	 * (5,1) that row is returned.
	 */
	public int getIntKrCart(Cart dop, int kozyr)
	{
		int c=-1;
		for (int i=0;i<6;i++)
		{
			if (!ct[i][0].nullCart()&&ct[i][1].nullCart()) 
			{
				if ((ct[i][0].mast!=kozyr&&dop.mast==kozyr)||(ct[i][0].mast!=kozyr&&dop.mast!=kozyr&&ct[i][0].mast==dop.mast&&ct[i][0].dost<dop.dost)||
						(ct[i][0].mast==kozyr&&dop.mast==kozyr&&ct[i][0].dost<dop.dost))
				{
				
			       c=i;
			       break;
				}
			}
		}
		return c;
	}
	
	/**
	 * Allows a play only while row 4, or row 5 once OtboyTrue has run, is still empty. Then any
	 * card may go on an empty table; otherwise its rank must match a card already there.
	 */
	public boolean getDostTekCart(Cart dop)
	{
		boolean r;
		int k;
		if (Otboy) k=5; else k=4;
		r=ct[k][0].nullCart(); 
		
		if (r)
		{
		    r=false;
		    for (int i=0;i<6;i++) 
			{
		    	
				if (dop.dost==ct[i][0].dost||dop.dost==ct[i][1].dost) return true;
				if (ct[0][0].nullCart()) return true; 
			}			
			
		}
		
		return r;
	}
	
	public void  OtboyTrue()
	{
		Otboy=true;
	}
	
	/**
	 * Counts empty column-0 rows, minus one until OtboyTrue runs; two played cards give 4 - 1 = 3.
	 */
	public int kolLezetCarts()
	{
		int c=0;
		for (int i=0;i<6;i++) if (ct[i][0].nullCart()) c=c+1;
		if (!Otboy) c=c-1;
		return c;
	}
	
	public int getNepokrCarts()
	{
		int c=0;
		for (int i=0;i<6;i++) if (!ct[i][0].nullCart()&&ct[i][1].nullCart()) c=c+1;
		return c;
	}
	
}
