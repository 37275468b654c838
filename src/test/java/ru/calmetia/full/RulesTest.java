/*
 * Checks the game's rules on the model classes alone, as plain JUnit with no activity. The table
 * decides which cards may be thrown or covered and which of take or discard is allowed. The deck
 * must deal every card once, ending on the trump, and both hand types must sort and find five of a
 * suit alike.
 */
package ru.calmetia.full;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** The rules that play rests on: the table's limits, the deck, the hands. */
public class RulesTest {

    @Test
    public void throwLimits() {
        CartTable table = new CartTable();
        // An empty table accepts any card.
        assertTrue(table.getDostTekCart(new Cart(Cart.d_k, Cart.piki)));
        table.addCart(new Cart(Cart.d_6, Cart.chervi));
        table.pokrylCart(new Cart(Cart.d_9, Cart.chervi), 0);
        // After a six covered by a nine, only ranks six and nine may be thrown, in any suit.
        assertTrue(table.getDostTekCart(new Cart(Cart.d_6, Cart.bubi)));
        assertTrue(table.getDostTekCart(new Cart(Cart.d_9, Cart.kresti)));
        assertFalse(table.getDostTekCart(new Cart(Cart.d_7, Cart.chervi)));

        // Five cards at most before the first discard, six after it.
        for (int i = 0; i < 4; i++) {
            // Four more sixes make five attack cards, the limit before the first discard, so no
            // further card fits.
            table.addCart(new Cart(Cart.d_6, Cart.bubi));
        }
        assertEquals(0, table.kolLezetCarts());
        assertFalse(table.getDostTekCart(new Cart(Cart.d_6, Cart.piki)));
        // After the first discard the limit rises to six, leaving room for exactly one more.
        table.OtboyTrue();
        assertEquals(1, table.kolLezetCarts());
        assertTrue(table.getDostTekCart(new Cart(Cart.d_6, Cart.piki)));

        // No more uncovered cards than the defender holds.
        MyCarts defender = new MyCarts();
        defender.AddCart(new Cart(Cart.d_7, Cart.kresti));
        // With one card in hand only the (0, 1) case passes; raising the first argument to 1 or
        // lowering the second to 0 fails.
        assertTrue(defender.getKroet(0, 1));
        assertFalse(defender.getKroet(1, 1));
        assertFalse(defender.getKroet(0, 0));
    }

    @Test
    public void coverRules() {
        CartTable table = new CartTable();
        assertFalse(table.getEnabledOtboy());
        table.addCart(new Cart(Cart.d_8, Cart.chervi));
        table.addCart(new Cart(Cart.d_8, Cart.piki));
        // getIntKrCart returns the index of the first uncovered pair the card can beat, or -1: a
        // higher chervi beats pair 0, a lower one or an off-suit d_t of bubi beats nothing.
        assertEquals(0, table.getIntKrCart(new Cart(Cart.d_9, Cart.chervi), Cart.piki));
        assertEquals(-1, table.getIntKrCart(new Cart(Cart.d_7, Cart.chervi), Cart.piki));
        assertEquals(-1, table.getIntKrCart(new Cart(Cart.d_t, Cart.bubi), Cart.piki));
        // A trump beats the non-trump pair 0 before the trump eight at pair 1 is even considered.
        assertEquals(0, table.getIntKrCart(new Cart(Cart.d_6, Cart.piki), Cart.piki));
        table.pokrylCart(new Cart(Cart.d_6, Cart.piki), 0);
        // With pair 0 covered, the seven of trumps cannot beat the eight at pair 1, while the nine
        // can.
        assertEquals(-1, table.getIntKrCart(new Cart(Cart.d_7, Cart.piki), Cart.piki));
        assertEquals(1, table.getIntKrCart(new Cart(Cart.d_9, Cart.piki), Cart.piki));
        // Take stays allowed while any pair is uncovered and discard is not; covering the last
        // pair swaps them.
        assertTrue(table.getEnabledZabrat());
        assertFalse(table.getEnabledOtboy());
        table.pokrylCart(new Cart(Cart.d_9, Cart.piki), 1);
        assertFalse(table.getEnabledZabrat());
        assertTrue(table.getEnabledOtboy());
    }

    @Test
    public void deckDealsAll36CardsOnceWithTheLastAsTrump() {
        Koloda koloda = new Koloda();
        koloda.mixKoloda(2500);
        Set<Integer> seen = new HashSet<Integer>();
        Cart last = null;
        for (int i = 0; i < 36; i++) {
            assertTrue(koloda.numberCart());
            // Cards remain through all 36 draws, and showKoloda turns false only for the last
            // draw, when just the face-up trump is left.
            assertEquals(i < 35, koloda.showKoloda());
            last = koloda.NextCart();
            seen.add(last.getIntResCart());
        }
        assertEquals(36, seen.size());
        assertFalse(seen.contains(0));
        // The last card drawn is the trump, by identity and by suit.
        assertEquals(last.getIntResCart(), koloda.kozyr.getIntResCart());
        assertEquals(last.mast, koloda.getKozyr());
        assertFalse(koloda.numberCart());
        // An exhausted deck returns an empty Cart object, not a Java null.
        assertTrue(koloda.NextCart().nullCart());
    }

    @Test
    public void handsSortTrumpsLastAndFindFiveOfASuit() {
        Cart[] cards = {new Cart(Cart.d_t, Cart.bubi), new Cart(Cart.d_7, Cart.piki), new Cart(Cart.d_6, Cart.piki),
                new Cart(Cart.d_10, Cart.kresti), new Cart(Cart.d_10, Cart.chervi), new Cart(Cart.d_6, Cart.bubi)};
        String sorted = "[13, 51, 52, 93, 14, 24]";
        MyCarts mine = new MyCarts();
        CompCarts comp = new CompCarts();
        for (Cart cart : cards) {
            // Each hand gets its own copies, so changing suits in one hand later cannot alter the
            // other.
            mine.AddCart(new Cart(cart.dost, cart.mast));
            comp.AddCart(new Cart(cart.dost, cart.mast));
        }
        mine.sortMyCarts(Cart.piki);
        comp.sortCompCarts(Cart.piki);
        assertEquals(sorted, codes(mine.MyC.toArray(new Cart[0])));
        assertEquals(sorted, codes(comp.CompC.toArray(new Cart[0])));
        assertFalse(mine.prover5mast());
        assertFalse(comp.prover5mast());

        // Positions 1 to 4 become bubi; with the lowest non-trump card at position 0 already bubi,
        // each hand then holds five of a suit.
        for (int i = 1; i < 5; i++) {
            mine.MyC.get(i).mast = Cart.bubi;
            comp.CompC.get(i).mast = Cart.bubi;
        }
        assertTrue(mine.prover5mast());
        assertTrue(comp.prover5mast());
    }

    private static String codes(Cart[] cards) {
        String[] codes = new String[cards.length];
        for (int i = 0; i < cards.length; i++) {
            // Each code joins the card's dost and mast as digits, so the string fixes both order
            // and identity.
            codes[i] = "" + cards[i].dost + cards[i].mast;
        }
        return Arrays.toString(codes);
    }
}
