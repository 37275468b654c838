/*
 * Plays turns of the card game through Main's real views and handlers under Robolectric. Each test
 * launches Main with its sounds loaded and starts a deal with the new-game button. It then
 * overwrites hands, trump suit, table and move directly and calls drawAll so the views match
 * before tapping. Assertions read both model fields and visible texts, rows and content
 * descriptions, so a change to either must keep them in step. Computer turns run either through a
 * direct compMove call or by letting Main's timer fire through runTimerFor, and loadAllSounds is
 * also used by the menu tests.
 */
package ru.calmetia.full;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** Each part of a game, played through Main as the app runs it. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Kept so a test can pause and resume Main after changing preferences; launch reassigns both
     * fields whenever a test needs a new activity.
     */
    private ActivityController<Main> controller;
    private Main main;

    @Before
    public void launch() throws Exception {
        // launchMain returns once the start button is enabled or its wait runs out.
        controller = StartTest.launchMain();
        main = controller.get();
    }

    @Test
    public void newGameDealsShowsTheTrumpAndStartsTheTimer() throws Exception {
        // Setting whoWon to 2 before the deal makes the computer open, which lets the timer check
        // at the end see a card appear.
        main.whoWon = 2;
        click(R.id.BTN1);

        assertEquals(6, main.myCarts.MyC.size());
        assertEquals(6, main.compCarts.CompC.size());
        // Neither dealt hand may hold five cards of one suit, as prover5mast reports it.
        assertFalse(main.myCarts.prover5mast() || main.compCarts.prover5mast());
        int kozyr = main.koloda.getKozyr();
        // Checks the player's sorted hand pairwise: a trump is never followed by a non-trump, and
        // ranks never fall within the trumps or within the rest.
        for (int i = 1; i < 6; i++) {
            Cart a = main.myCarts.MyC.get(i - 1), b = main.myCarts.MyC.get(i);
            assertFalse(a.mast == kozyr && b.mast != kozyr);
            assertTrue((a.mast == kozyr) != (b.mast == kozyr) || a.dost <= b.dost);
        }
        int[] suits = {R.string.chervi, R.string.kresti, R.string.bubi, R.string.piki};
        assertEquals("Козырь " + main.getString(suits[kozyr - 1]), text(R.id.tv_koz));
        // 36 cards less the 12 dealt leaves 24, and the face-up trump is counted apart, hence 23.
        assertEquals("В колоде 23 карт(ы) и козырь", text(R.id.TV_kolkol));
        assertEquals("Ход компьютера", text(R.id.tv_move));
        assertEquals("У вас 6, у компьютера 6 карт", text(R.id.TVInfoNCart));
        // llAbout holds one view per card in the player's hand.
        assertEquals(6, layout(R.id.llAbout).getChildCount());
        assertEquals(2, layout(R.id.llKK).getChildCount());
        // During play the new-game button is disabled and the reset button usable.
        assertFalse(main.findViewById(R.id.BTN1).isEnabled());
        assertTrue(main.findViewById(R.id.BTNSd).isEnabled());

        // whoWon 2 lets the computer open: its timer fires within 3 seconds.
        runTimerFor(3500, 1);
        assertEquals(1, layout(R.id.lltl1).getChildCount());
    }

    @Test
    public void firstMoveGoesToTheLowestTrump() {
        click(R.id.BTN1);
        // With piki as trumps the lower trump opens: the player's eight against the computer's
        // seven gives the computer, 2.
        main.koloda.kozyr.mast = Cart.piki;
        set(main.myCarts.MyC, c(Cart.d_8, Cart.piki), c(Cart.d_t, Cart.chervi));
        set(main.compCarts.CompC, c(Cart.d_7, Cart.piki));
        assertEquals(2, main.whoMCart());
        set(main.compCarts.CompC, c(Cart.d_6, Cart.chervi));
        // When the computer holds no trump, only the player's trump counts, giving 1.
        assertEquals(1, main.whoMCart());
        // whoWon 2 yields 2 even though only the player holds a trump.
        main.whoWon = 2;
        assertEquals(2, main.whoMCart());
    }

    @Test
    public void playerAttacksWithACardThatMayGoOnTheTable() {
        // Move 1 makes the player the attacker; an empty table takes any card, so the six of
        // chervi goes down first.
        game(1, new Cart[]{c(Cart.d_6, Cart.chervi), c(Cart.d_6, Cart.kresti), c(Cart.d_8, Cart.bubi)},
                c(Cart.d_7, Cart.chervi), c(Cart.d_10, Cart.kresti));
        tapMyCart(0);
        assertEquals(1, layout(R.id.lltl1).getChildCount());
        assertEquals("Шестёрка червей", layout(R.id.lltl1).getChildAt(0).getContentDescription());
        assertEquals(2, layout(R.id.llAbout).getChildCount());

        // After the first tap the hand is the six of kresti then the eight of bubi, so index 1 is
        // the eight, whose rank is not on the table; it is refused and stays in the hand.
        tapMyCart(1);
        assertEquals(1, layout(R.id.lltl1).getChildCount());
        assertEquals(2, main.myCarts.MyC.size());
        // The six of kresti matches the six on the table and is thrown in, leaving the eight alone
        // at index 0.
        tapMyCart(0);
        assertEquals(2, layout(R.id.lltl1).getChildCount());
        assertEquals("Восьмёрка бубен", layout(R.id.llAbout).getChildAt(0).getContentDescription());
    }

    @Test
    public void playerDefendsWithACardThatBeats() {
        // Move 2 makes the player defend against an eight of kresti placed directly; drawAll is
        // needed so the table view shows it.
        game(2, new Cart[]{c(Cart.d_7, Cart.chervi), c(Cart.d_9, Cart.kresti), c(Cart.d_6, Cart.piki)},
                c(Cart.d_10, Cart.bubi));
        main.cartTable.addCart(c(Cart.d_8, Cart.kresti));
        main.drawAll();
        // The seven of chervi neither follows suit nor is a trump, so the cover slot ct[0][1]
        // stays empty and the hand keeps three views.
        tapMyCart(0);
        assertTrue(main.cartTable.ct[0][1].nullCart());
        assertEquals(3, layout(R.id.llAbout).getChildCount());

        // The nine of kresti beats the eight of its suit; the cover appears in row lltl2 and both
        // descriptions change.
        tapMyCart(1);
        assertEquals("Девятка треф - кроет", layout(R.id.lltl2).getChildAt(0).getContentDescription());
        assertEquals("Восьмёрка треф - покрыта", layout(R.id.lltl1).getChildAt(0).getContentDescription());
        assertEquals(2, layout(R.id.llAbout).getChildCount());
    }

    @Test
    public void discardClearsTheTablePassesTheMoveAndRefills() {
        // Both hands hold five and the table cards are placed directly, so nothing leaves a hand
        // during this trick.
        game(1, hand(5), hand(5));
        main.cartTable.addCart(c(Cart.d_6, Cart.chervi));
        main.drawAll();
        TextView btn2 = main.findViewById(R.id.BTN2);
        assertEquals("Отбой", btn2.getText().toString());
        // The discard button stays disabled while any table card is uncovered.
        assertFalse(btn2.isEnabled());
        main.cartTable.pokrylCart(c(Cart.d_7, Cart.chervi), 0);
        main.drawAll();
        assertTrue(btn2.isEnabled());
        // nCart counts cards already taken from the deck, so the refill can be measured against
        // it.
        int dealt = main.koloda.nCart;

        // Discard clears the table, gives the attack to the computer and tops each hand of five up
        // to six, one card apiece, so nCart grows by 2.
        click(R.id.BTN2);
        assertEquals(0, layout(R.id.lltl1).getChildCount());
        assertTrue(main.cartTable.ct[0][0].nullCart());
        assertEquals(2, main.move);
        assertEquals("Ход компьютера", text(R.id.tv_move));
        assertEquals(6, main.myCarts.MyC.size());
        assertEquals(6, main.compCarts.CompC.size());
        assertEquals(dealt + 2, main.koloda.nCart);
    }

    @Test
    public void takeMovesTheTableIntoTheHandAndTheComputerAttacksAgain() {
        // The player defends with three kresti against a computer holding four bubi; nCart 34
        // leaves only carts[34] and carts[35] in the deck.
        game(2, new Cart[]{c(Cart.d_6, Cart.kresti), c(Cart.d_7, Cart.kresti), c(Cart.d_8, Cart.kresti)},
                c(Cart.d_6, Cart.bubi), c(Cart.d_7, Cart.bubi), c(Cart.d_8, Cart.bubi), c(Cart.d_9, Cart.bubi));
        main.koloda.nCart = 34;
        // Both remaining cards are made d_v so the refill cannot bring a second ten, and the count
        // below sees only the ten taken from the table.
        main.koloda.carts[34].dost = Cart.d_v;
        main.koloda.carts[35].dost = Cart.d_v;
        main.cartTable.addCart(c(Cart.d_10, Cart.chervi));
        main.drawAll();
        assertEquals("Забрать", ((TextView) main.findViewById(R.id.BTN2)).getText().toString());

        // Taking adds the ten to the player's three, then each side draws one of the last two
        // cards, giving 5 and 5, and the computer keeps the attack.
        click(R.id.BTN2);
        assertTrue(main.cartTable.ct[0][0].nullCart());
        assertEquals(5, main.myCarts.MyC.size());
        assertEquals(5, main.compCarts.CompC.size());
        assertEquals(1, count(main.myCarts.MyC, Cart.d_10));
        assertEquals(2, main.move);
        assertEquals("Ход компьютера", text(R.id.tv_move));
    }

    @Test
    public void computerDefendsWithItsFirstCardThatBeatsOrTakesAll() {
        // nCart 36 empties the deck, so no refill changes the hand sizes being checked.
        game(1, hand(3), c(Cart.d_6, Cart.chervi), c(Cart.d_9, Cart.chervi), c(Cart.d_7, Cart.kresti));
        main.koloda.nCart = 36;
        main.cartTable.addCart(c(Cart.d_8, Cart.chervi));
        // Against the eight of chervi the six cannot beat and the nine is the first card that can,
        // leaving the computer two cards.
        main.compMove();
        assertEquals(Cart.d_9, main.cartTable.ct[0][1].dost);
        assertEquals(2, main.compCarts.CompC.size());

        // Neither the six of chervi nor the seven of kresti beats the eight of kresti and no piki
        // is held, so the computer takes three table cards, 2 + 3 = 5, and the player attacks
        // again.
        main.cartTable.addCart(c(Cart.d_8, Cart.kresti));
        main.compMove();
        assertTrue(main.cartTable.ct[0][0].nullCart());
        assertEquals(5, main.compCarts.CompC.size());
        assertEquals(1, main.move);
        assertEquals("Ваш ход", text(R.id.tv_move));
    }

    @Test
    public void computerAttacksAddsByTheRulesAndDiscards() {
        // The computer attacks while cards remain in the deck (nCart 12), which is what holds its
        // trump back.
        game(2, hand(4), c(Cart.d_6, Cart.bubi), c(Cart.d_6, Cart.piki), c(Cart.d_8, Cart.chervi));
        main.koloda.nCart = 12;
        main.compMove();
        // It leads the six of bubi rather than the six of trumps.
        assertEquals("Шестёрка бубен", layout(R.id.lltl1).getChildAt(0).getContentDescription());

        main.cartTable.pokrylCart(c(Cart.d_8, Cart.bubi), 0);
        main.compMove();
        // The six of trumps waits for the deck's end; the eight matches the cover and is added.
        assertEquals(Cart.d_8, main.cartTable.ct[1][0].dost);
        assertEquals(Cart.piki, main.compCarts.CompC.get(0).mast);

        // Once the thrown eight is covered, only the trump six is left; its rank is on the table,
        // yet it stays back, so the computer discards, sets Otboy and passes the move to the
        // player.
        main.cartTable.pokrylCart(c(Cart.d_10, Cart.chervi), 1);
        main.compMove();
        assertTrue(main.cartTable.ct[0][0].nullCart());
        assertTrue(main.cartTable.Otboy);
        assertEquals(1, main.move);
        assertEquals("Ваш ход", text(R.id.tv_move));
    }

    @Test
    public void gameEndsWhenAHandIsEmptyAndTheWinnerOpensTheNext() {
        // The player holds nothing and the deck is empty, so the discard below ends the game.
        game(1, new Cart[0], c(Cart.d_6, Cart.bubi));
        main.koloda.nCart = 36;
        main.cartTable.addCart(c(Cart.d_6, Cart.chervi));
        main.cartTable.pokrylCart(c(Cart.d_7, Cart.chervi), 0);
        main.drawAll();
        click(R.id.BTN2);
        assertEquals("Вы выиграли!", text(R.id.tv_move));
        assertTrue(main.findViewById(R.id.BTN1).isEnabled());
        assertFalse(main.findViewById(R.id.BTNSd).isEnabled());

        // The winner opens the next game, so move is 1 right after the deal.
        click(R.id.BTN1);
        assertEquals(1, main.move);
    }

    @Test
    public void lossAndDrawShowTheirTexts() {
        // gameNext judges the end directly: one card left against none loses for the player and
        // records whoWon 2.
        game(2, hand(1), new Cart[0]);
        main.koloda.nCart = 36;
        main.gameNext();
        assertEquals("Компьютер выиграл, вы остались в дураках", text(R.id.tv_move));
        assertEquals(2, main.whoWon);
        // Both hands empty with an empty deck is a draw, recorded as whoWon 0.
        game(2, new Cart[0], new Cart[0]);
        main.koloda.nCart = 36;
        main.gameNext();
        assertEquals("Ничья", text(R.id.tv_move));
        assertEquals(0, main.whoWon);
    }

    @Test
    public void resetClearsAndHidesTheGameAndStopsTheTimer() throws Exception {
        // With whoWon 2 the computer's timer is armed by the deal, so the later wait shows whether
        // reset stopped it.
        main.whoWon = 2;
        click(R.id.BTN1);
        click(R.id.BTNSd);
        assertTrue(main.findViewById(R.id.BTN1).isEnabled());
        assertFalse(main.findViewById(R.id.BTNSd).isEnabled());
        // These views must be hidden, not merely emptied.
        for (int id : new int[]{R.id.tv_koz, R.id.TV_kolkol, R.id.tv_move, R.id.TVMyCarts, R.id.TVInfoNCart, R.id.BTN2}) {
            assertFalse(main.findViewById(id).isShown());
        }
        for (int id : new int[]{R.id.llAbout, R.id.llKK, R.id.lltl1, R.id.lltl2}) {
            assertEquals(0, layout(id).getChildCount());
        }
        // The row never fills after reset, so this waits the full 3.5 seconds before checking that
        // no card was played.
        runTimerFor(3500, 1);
        assertEquals(0, layout(R.id.lltl1).getChildCount());
    }

    @Test
    public void backKeyOnlyTellsHowToExit() {
        // Down and up are both sent, as a real press would deliver them.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("Для выхода воспользуйтесь меню", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void movesAreSpokenOnlyWithAScreenReader() throws Exception {
        // Playing the d_t of chervi onto the table is the event that would be spoken.
        game(1, new Cart[]{c(Cart.d_t, Cart.chervi)}, hand(2));
        // The engine is reported ready, so the silence that follows comes from the absent screen
        // reader, not from the engine.
        initSpeech();
        tapMyCart(0);
        assertNull(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        // Registers a spoken-feedback accessibility service as both installed and running, the
        // state in which moves are expected to be spoken.
        Intent reader = new Intent("android.accessibilityservice.AccessibilityService")
                .addCategory("android.accessibilityservice.category.FEEDBACK_SPOKEN");
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "org.example.reader";
        info.serviceInfo.name = "org.example.reader.Reader";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(reader, info);
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
        // A new Main is built after the service exists, and speech is readied again because the
        // new activity has its own engine.
        launch();
        game(1, new Cart[]{c(Cart.d_t, Cart.chervi)}, hand(2));
        initSpeech();
        tapMyCart(0);
        assertEquals("Туз червей на столе",
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void soundsPlayOnceLoadedAndCommentsCanBeSilenced() throws Exception {
        // One of the hi variants plays once everything is loaded; dealing then plays razdacha and
        // one start variant.
        ShadowSoundPool pool = loadAllSounds(main);
        assertTrue(played(pool, "hi"));
        click(R.id.BTN1);
        assertTrue(pool.wasResourcePlayed(R.raw.razdacha));
        assertTrue(played(pool, "start"));

        // The comments box is checked to silence comments; the pause and resume hand the new value
        // to Main before the trick.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("comments", true).commit();
        controller.pause().resume();
        // Clearing the record leaves only this trick's sounds: the discard effect plays, no otboy
        // comment does.
        pool.clearPlayed();
        game(1, hand(2), hand(2));
        main.cartTable.addCart(c(Cart.d_6, Cart.chervi));
        main.cartTable.pokrylCart(c(Cart.d_7, Cart.chervi), 0);
        click(R.id.BTN2);
        assertTrue(pool.wasResourcePlayed(R.raw.otb));
        assertFalse(played(pool, "otboy"));
    }

    /** Tells the pool that every sound has been decoded, as a device's decoder would. */
    static ShadowSoundPool loadAllSounds(Main main) throws IllegalAccessException {
        // Every static int of R.raw is read by reflection, so a newly added raw resource is
        // covered without editing this helper.
        ShadowSoundPool pool = shadowOf(main.sounds.sp);
        for (Field raw : R.raw.class.getFields()) {
            pool.notifyResourceLoaded(raw.getInt(null), true);
        }
        return pool;
    }

    private static boolean played(ShadowSoundPool pool, String kind) throws Exception {
        boolean any = false;
        // True if any of kind1 to kind6 was played; getField throws if any of those six names is
        // missing.
        for (int i = 1; i <= 6; i++) {
            any |= pool.wasResourcePlayed(R.raw.class.getField(kind + i).getInt(null));
        }
        return any;
    }

    private static void initSpeech() {
        // Acts on the most recently created TextToSpeech, so it must follow the launch of the Main
        // under test; it marks the default locale available and delivers SUCCESS as a ready engine
        // would.
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault());
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
    }

    /** Runs the timer's ticks on the main looper for up to ms, until lltl1 holds cards cards. */
    private void runTimerFor(long ms, int cards) throws InterruptedException {
        // Sleeps in real time between idles so time-based work can come due, and stops early once
        // the row holds enough cards; otherwise it runs the whole span and returns without
        // failing.
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end
                && layout(R.id.lltl1).getChildCount() < cards; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A started game with piki as trumps and the move and both hands given, redrawn. */
    private void game(int move, Cart[] mine, Cart... comp) {
        // A real deal runs first so the deck, trump card and views exist; the fields are then
        // overwritten and drawAll brings the views in line.
        click(R.id.BTN1);
        main.move = move;
        main.koloda.kozyr.mast = Cart.piki;
        // Clears the table so only cards the test adds are on it.
        main.cartTable.ClearTable();
        set(main.myCarts.MyC, mine);
        set(main.compCarts.CompC, comp);
        main.drawAll();
    }

    /** n cards of kresti from the six up. */
    private static Cart[] hand(int n) {
        Cart[] cards = new Cart[n];
        for (int i = 0; i < n; i++) {
            // Relies on the rank constants being consecutive, so d_6 + i is the i-th rank above
            // the six.
            cards[i] = c(Cart.d_6 + i, Cart.kresti);
        }
        return cards;
    }

    private static void set(List<Cart> hand, Cart... cards) {
        // Refills the list Main already holds instead of replacing it, so Main sees the new cards.
        hand.clear();
        hand.addAll(Arrays.asList(cards));
    }

    private static int count(List<Cart> hand, int dost) {
        int n = 0;
        for (Cart cart : hand) {
            if (cart.dost == dost) n++;
        }
        return n;
    }

    private static Cart c(int dost, int mast) {
        return new Cart(dost, mast);
    }

    private void click(int id) {
        main.findViewById(id).performClick();
    }

    private void tapMyCart(int i) {
        // Card views sit in llAbout in hand order, so index i is the i-th card of MyC as last
        // drawn.
        layout(R.id.llAbout).getChildAt(i).performClick();
    }

    private LinearLayout layout(int id) {
        return main.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
