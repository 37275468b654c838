/*
 * Holds a hand of Cart objects with the same ordering and checks as CompCarts, plus an ImageView
 * list that ClearCart and onDestroy empty together with the cards. wrapContent keeps the layout
 * constant for sizing views.
 */
package ru.calmetia.full;

import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

public class MyCarts 
{
	
    ArrayList<Cart> MyC;
    ArrayList<ImageView> IVCarts;
    int wrapContent;
	
	public MyCarts()
	{
		
		wrapContent=ViewGroup.LayoutParams.WRAP_CONTENT;
		MyC= new ArrayList<Cart>();
		 MyC.clear();
		 IVCarts= new ArrayList<ImageView>();
		 IVCarts.clear();
	}
	
	public void onDestroy()
	{
		MyC.clear();
		IVCarts.clear();
	}
	
	public void AddCart(Cart dop)
	{
		MyC.add(dop);
		
	}
	
	public void ClearCart()
	{
		MyC.clear();
		IVCarts.clear();
	}
	
		
	/**
	 * Bubble sort with one pass per card: non-trumps come first, ordered by rank and then suit
	 * code, and trumps come last, ordered by rank.
	 */
	public void sortMyCarts(int kozyr) 
	{
		for (int j=0;j<MyC.size();j++)
		for (int i=0;i<MyC.size()-1;i++)
		{
			if (MyC.get(i).mast==kozyr&&MyC.get(i+1).mast==kozyr)
			{
				if (MyC.get(i+1).dost<MyC.get(i).dost)
				{
					this.changeMyC(i, i+1);
					
				}
			} else
			{
				if (MyC.get(i).mast==kozyr&&MyC.get(i+1).mast!=kozyr)
				{
					this.changeMyC(i, i+1);
				}
				else
				{
					if (MyC.get(i).mast!=kozyr&&MyC.get(i+1).mast!=kozyr)
					{
						if (MyC.get(i+1).dost<MyC.get(i).dost)  this.changeMyC(i, i+1);
						if (MyC.get(i+1).dost==MyC.get(i).dost)
						{
							if (MyC.get(i+1).mast<MyC.get(i).mast) this.changeMyC(i, i+1);
						}					
					}
				}
			}
		}
		
	}
	
	/**
	 * Exchanges the field values rather than the list entries, so Cart references held elsewhere
	 * change with the swap.
	 */
	public void changeMyC(int nc1, int nc2)
	{
		Cart dop= new Cart(0,0);
		dop.dost=MyC.get(nc1).dost;
		dop.mast=MyC.get(nc1).mast;
		
		MyC.get(nc1).dost= MyC.get(nc2).dost;
		MyC.get(nc1).mast= MyC.get(nc2).mast;
		
		MyC.get(nc2).dost= dop.dost;
		MyC.get(nc2).mast= dop.mast;
		
		dop.onDestroy();
	}
	
	/**
	 * True when lc is positive and nc is below the number of cards held.
	 */
	public boolean getKroet(int nc, int lc)
	{
		boolean res=true;
		
		if (lc>0&&MyC.size()-nc>0)
		{
			res=true;
		} else
		{
			res=false;
		}
		
		return res;
	}
	
	/**
	 * Reads exactly the first six cards, so the list must hold at least six; true when five or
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
			  if (MyC.get(i).mast==Cart.bubi) b=b+1;
			  if (MyC.get(i).mast==Cart.chervi) c=c+1;
			  if (MyC.get(i).mast==Cart.piki) p=p+1;
			  if (MyC.get(i).mast==Cart.kresti) k=k+1;
	    	}
		 
		 if (b>4||c>4||p>4||k>4) r=true;
		 
		return r;
	}

	

}
