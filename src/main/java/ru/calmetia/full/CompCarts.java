/*
 * Holds a hand of Cart objects in a list, sorts it with trumps last, and answers simple questions
 * about it. Swaps exchange field values inside the existing Cart objects, so any reference held
 * elsewhere sees the new values.
 */
package ru.calmetia.full;

import java.util.ArrayList;

public class CompCarts 
{
	
    ArrayList<Cart> CompC;
	
	public CompCarts()
	{
		CompC= new ArrayList<Cart>();
		 CompC.clear();
		 
	}
	
	public void onDestroy()
	{
		CompC.clear();
		
	}
	
	public void AddCart(Cart dop)
	{
		CompC.add(dop);
		
	}
	
	public void ClearCart()
	{
		CompC.clear();
		
	}
	
		
	/**
	 * Bubble sort with one pass per card: non-trumps come first, ordered by rank and then suit
	 * code, and trumps follow, ordered by rank. With trump 4, (9,1),(2,4),(2,1) becomes
	 * (2,1),(9,1),(2,4).
	 */
	public void sortCompCarts(int kozyr) 
	{
		for (int j=0;j<CompC.size();j++)
		for (int i=0;i<CompC.size()-1;i++)
		{
			if (CompC.get(i).mast==kozyr&&CompC.get(i+1).mast==kozyr)
			{
				if (CompC.get(i+1).dost<CompC.get(i).dost)
				{
					this.changeCompC(i, i+1);
					
				}
			} else
			{
				if (CompC.get(i).mast==kozyr&&CompC.get(i+1).mast!=kozyr)
				{
					this.changeCompC(i, i+1);
				}
				else
				{
					if (CompC.get(i).mast!=kozyr&&CompC.get(i+1).mast!=kozyr)
					{
						if (CompC.get(i+1).dost<CompC.get(i).dost)  this.changeCompC(i, i+1);
						if (CompC.get(i+1).dost==CompC.get(i).dost)
						{
							if (CompC.get(i+1).mast<CompC.get(i).mast) this.changeCompC(i, i+1);
						}					
					}
				}
			}
		}
		
	}
	
	public void changeCompC(int nc1, int nc2)
	{
		Cart dop= new Cart(0,0);
		dop.dost=CompC.get(nc1).dost;
		dop.mast=CompC.get(nc1).mast;
		
		CompC.get(nc1).dost=CompC.get(nc2).dost;
		CompC.get(nc1).mast=CompC.get(nc2).mast;
		
		CompC.get(nc2).dost=dop.dost;
		CompC.get(nc2).mast=dop.mast;
		
		dop.onDestroy();
	}
	
	/**
	 * True when lc is positive and nc is below the hand size.
	 */
	public boolean getKroet(int nc, int lc)
	{
		boolean res=true;
		
		if (lc>0&&CompC.size()-nc>0)
		{
			res=true;
		} else
		{
			res=false;
		}
		
		return res;
	}
	
	/**
	 * Looks only at the first six cards, so the hand must hold at least six; true when five or
	 * more of them share a suit.
	 */
	public boolean prover5mast()
	{
		 int b=0; 
		 int k=0; 
		 int c=0; 
		 int p=0;
		 boolean r=false;
		 for (int i=0;i<6;i++) 	
	    	{
			  if (CompC.get(i).mast==Cart.bubi) b=b+1;
			  if (CompC.get(i).mast==Cart.chervi) c=c+1;
			  if (CompC.get(i).mast==Cart.piki) p=p+1;
			  if (CompC.get(i).mast==Cart.kresti) k=k+1;
	    	}
		 
		 if (b>4||c>4||p>4||k>4) r=true;
		 
		return r;
	}

	

}
