/*
 * Represents the 36-card deck as an array filled in rank order, shuffled in place and dealt from
 * the front. mixKoloda also sets the trump from the last array slot. NextCart then hands out
 * copies while nCart advances through the array.
 */
package ru.calmetia.full;

public class Koloda 
{
	
	
	public Cart[] carts = new Cart[36];
	int nCart;
	Cart kozyr;
	
	public Koloda()
	{
		nCart=0;
		carts[0] = new Cart(Cart.d_6, Cart.chervi);
		carts[1] = new Cart(Cart.d_6, Cart.kresti);
		carts[2] = new Cart(Cart.d_6, Cart.bubi);
		carts[3] = new Cart(Cart.d_6, Cart.piki);
		carts[4] = new Cart(Cart.d_7, Cart.chervi);
		carts[5] = new Cart(Cart.d_7, Cart.kresti);
		carts[6] = new Cart(Cart.d_7, Cart.bubi);
		carts[7] = new Cart(Cart.d_7, Cart.piki);
		carts[8] = new Cart(Cart.d_8, Cart.chervi);
		carts[9] = new Cart(Cart.d_8, Cart.kresti);
		carts[10] = new Cart(Cart.d_8, Cart.bubi);
		carts[11] = new Cart(Cart.d_8, Cart.piki);
		carts[12] = new Cart(Cart.d_9, Cart.chervi);
		carts[13] = new Cart(Cart.d_9, Cart.kresti);
		carts[14] = new Cart(Cart.d_9, Cart.bubi);
		carts[15] = new Cart(Cart.d_9, Cart.piki);
		carts[16] = new Cart(Cart.d_10, Cart.chervi);
		carts[17] = new Cart(Cart.d_10, Cart.kresti);
		carts[18] = new Cart(Cart.d_10, Cart.bubi);
		carts[19] = new Cart(Cart.d_10, Cart.piki);
		carts[20] = new Cart(Cart.d_v, Cart.chervi);
		carts[21] = new Cart(Cart.d_v, Cart.kresti);
		carts[22] = new Cart(Cart.d_v, Cart.bubi);
		carts[23] = new Cart(Cart.d_v, Cart.piki);
		carts[24] = new Cart(Cart.d_d, Cart.chervi);
		carts[25] = new Cart(Cart.d_d, Cart.kresti);
		carts[26] = new Cart(Cart.d_d, Cart.bubi);
		carts[27] = new Cart(Cart.d_d, Cart.piki);
		carts[28] = new Cart(Cart.d_k, Cart.chervi);
		carts[29] = new Cart(Cart.d_k, Cart.kresti);
		carts[30] = new Cart(Cart.d_k, Cart.bubi);
		carts[31] = new Cart(Cart.d_k, Cart.piki);
		carts[32] = new Cart(Cart.d_t, Cart.chervi);
		carts[33] = new Cart(Cart.d_t, Cart.kresti);
		carts[34] = new Cart(Cart.d_t, Cart.bubi);
		carts[35] = new Cart(Cart.d_t, Cart.piki);
		// Starts as the last card of the unshuffled deck until mixKoloda overwrites it. It is kept
		// as its own object, so getKozyr still answers after that card is dealt.
		kozyr =new Cart(Cart.d_t, Cart.piki);
		
	}
	
	public void onDestroy()
	{
	    for (int i=0;i<36;i++) carts[i].onDestroy();
		carts=null;
		nCart=0;
		kozyr.onDestroy();
	}
	
	/**
	 * Makes c random swaps of values between two slots, x and y may coincide, so a larger c mixes
	 * more. Afterwards the card at index 35, the last one dealt, sets the trump.
	 */
	public void mixKoloda(int c)
	{
		 Cart dop= new Cart(1, 1);
		 int x;
		 int y;
	   for (int i = 1; i <=c; i++) 
	   {
		    x=(int) (Math.random()*36);
		    y=(int) (Math.random()*36);
		    dop.dost=carts[x].dost;
		    dop.mast=carts[x].mast;
			carts[x].dost = carts[y].dost;
			carts[x].mast = carts[y].mast;
			carts[y].dost = dop.dost;
			carts[y].mast = dop.mast;
	 }
	  kozyr.dost=carts[35].dost;
	  kozyr.mast=carts[35].mast;
	  dop.onDestroy();
	  
	}
	
	public int getKozyr()
	{
		
		return kozyr.mast;
	}
	
	/**
	 * Returns a fresh copy of the next card and advances nCart. Once all 36 are dealt it returns
	 * an empty Cart(0,0), which nullCart reports as empty.
	 */
	public Cart NextCart()
	{
		Cart dop=new Cart(0,0);
		if (nCart<36) 
			{
			    dop.dost=carts[nCart].dost;
			    dop.mast=carts[nCart].mast;
			    nCart++;
			}
		
		return dop;
		
	}
	
	public boolean numberCart()
	{
		boolean res=false;
		if (nCart<36) res=true;
		return res;
		
	}
	
	/**
	 * True while nCart is below 35, that is, while more than one card remains; it turns false when
	 * only the trump card at index 35 is left.
	 */
	public boolean showKoloda()
	{
		boolean res=false;
		if (nCart<35) res=true;
		return res;
		
	}
	
	

}
