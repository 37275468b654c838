/*
 * Runs a card game between the user and the computer, with sound and speech output. Button
 * handlers start or reset a game, while taps on the user's card images and a repeating timer task
 * that calls compMove both change the shared state in myCarts, compCarts, koloda and cartTable.
 * drawAll then rebuilds every view from that state. The field move is 1 when the user leads and 2
 * when the computer leads, statusGame is 1 only while a game runs, and whoWon carries the last
 * result into the next game's first move. After a round closes, gameNext refills both hands,
 * checks for the end and reports whether play goes on.
 */
package ru.calmetia.full;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Main extends Activity {
    /**
     * 0 before the first leader is chosen, 1 while the user leads (DrawInfo shows You_Move), 2
     * while the computer leads; whoseMove toggles between 1 and 2.
     */
    public int move;
    public Koloda koloda;
    public CartTable cartTable;
    public CompCarts compCarts;
    public MyCarts myCarts;
    LinearLayout llMyCarts, llKK;
    /**
     * Card height and width in pixels, read once from dimension resources in onCreate; DrawInfo
     * swaps them for the face-down deck image.
     */
    int hc, wc;
    /**
     * One Timer serves the activity's whole life; single tasks are scheduled on it and cancelled
     * through counter, and only onDestroy cancels the Timer itself.
     */
    private Timer timer = new Timer();
    private final Handler handler = new Handler();
    /**
     * The scheduled computer-turn task, or null; startTimer schedules only when this is null, so
     * at most one such task is live at a time.
     */
    private TimerTask counter;
    public TTS tts;
    public Sounds sounds;
    /**
     * 1 while a game is in progress, 0 after a reset or the end of a game; the timer's posted
     * runnable checks it before calling compMove, and DrawInfo shows the result text only when it
     * is 0.
     */
    int statusGame;
    /**
     * 0 after a draw or before any game has finished, 1 after a user win, 2 after a computer win;
     * whoMCart uses a non-zero value as the next game's first leader.
     */
    public int whoWon;
    /**
     * Created while the activity is constructed on the main thread, so runnables the loader thread
     * posts here, such as FinishLoad, run on the main thread where views may be touched.
     */
    private final Handler soundH = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
 /*полноэкранный режим**/
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);//музыка и звуки только на все устройстаз
        wc = getResources().getDimensionPixelOffset(R.dimen.Width_Cart);
        hc = getResources().getDimensionPixelOffset(R.dimen.Height_Cart);
        llMyCarts = (LinearLayout) findViewById(R.id.llAbout);//LL Для "своих" карт
        llKK = (LinearLayout) findViewById(R.id.llKK);//LL Для козыря и колоды
        // The speech helper is told at creation whether a spoken-feedback screen reader appears to
        // be active, as decided by isTalkBackRunning.
        tts = new TTS(getBaseContext(), isTalkBackRunning());
        sounds = new Sounds(this);
        Toast.makeText(this, R.string.res_download, Toast.LENGTH_SHORT).show();//скачиваются звуки
        // loadZV runs on its own thread so onCreate does not wait for it; the result is handed
        // back through soundH because Toast and Button calls in FinishLoad must run on the UI
        // thread.
        new Thread(new Runnable() {
            public void run() {
                sounds.loadZV();
                soundH.post(new Runnable() {
                    @Override
                    public void run() {
                        FinishLoad();
                    }

                });
            }
        }).start();
        // These objects exist before any game so that onDestroy, the menu and the drawing methods
        // never meet null fields; BTN1 replaces all four at each start.
        myCarts = new MyCarts();
        compCarts = new CompCarts();
        koloda = new Koloda();
        cartTable = new CartTable();
        whoWon = 0;//кто выиграл
    }


    /**
     * One handler for three buttons, told apart by the clicked view's id.
     */
    public void onClickButton(View btn) {
        Button btnStart = (Button) findViewById(R.id.BTN1);
        Button btnStop = (Button) findViewById(R.id.BTNSd);
        switch (btn.getId()) {
            case R.id.BTN1:
                // Fresh objects for every game, so no cards or table state from the previous game
                // carry over.
                myCarts = new MyCarts();
                compCarts = new CompCarts();
                koloda = new Koloda();
                cartTable = new CartTable();
               /**Раздача карт. если есть у кого-нибуль пять мастей по 6, перемешиваем**/
                move = 0;
                // The deal is repeated while either hand makes prover5mast return true; each pass
                // empties both hands and sets koloda.nCart back to 0 before mixKoloda, so the
                // dealing restarts from the top of a newly mixed deck.
                boolean done = false;
                while (!done) {
                    myCarts.MyC.clear();
                    compCarts.CompC.clear();
                    koloda.nCart = 0;
                    koloda.mixKoloda(2500);
                    sounds.playCarts(sounds.s_razdacha);//перемешиваются карты
                    sounds.play(sounds.s_start);
                    Razdacha();
                    if (!myCarts.prover5mast() && !compCarts.prover5mast()) {
                        done = true;
                    }
                }
                // With move at 0, whoseMove picks the first leader through whoMCart, which reads
                // the hands just dealt.
                whoseMove();
                myCarts.sortMyCarts(koloda.getKozyr());
                compCarts.sortCompCarts(koloda.getKozyr());
                // statusGame is set before drawAll and startTimer, so DrawInfo shows whose turn it
                // is and the first timer tick is allowed to act.
                statusGame = 1;
                drawAll();
                btnStart.setEnabled(false);
                btnStop.setEnabled(true);
                /**ТАЙМЕР**/
                startTimer();
                break;

            /*Сброс**/
            case R.id.BTNSd:
                // Reset hides and empties the game views and stops the timer, but keeps the game
                // objects; they are only replaced when BTN1 is pressed again.
                btnStart.setEnabled(true);
                btnStop.setEnabled(false);
                TextView tvKolKol = (TextView) findViewById(R.id.TV_kolkol);
                tvKolKol.setVisibility(-1);
                TextView tvKoz = (TextView) findViewById(R.id.tv_koz);
                tvKoz.setVisibility(-1);
                TextView tvMove = (TextView) findViewById(R.id.tv_move);
                tvMove.setVisibility(-1);
                TextView tvMyCarts = (TextView) findViewById(R.id.TVMyCarts);
                tvMyCarts.setVisibility(-1);
                TextView tvInfoNCart = (TextView) findViewById(R.id.TVInfoNCart);
                tvInfoNCart.setVisibility(-1);
                Button btnTwo = (Button) findViewById(R.id.BTN2);
                btnTwo.setVisibility(-1);
                LinearLayout llAbout = (LinearLayout) findViewById(R.id.llAbout);
                llAbout.removeAllViews();
                LinearLayout llKKView = (LinearLayout) findViewById(R.id.llKK);
                llKKView.removeAllViews();
                LinearLayout lltl1View = (LinearLayout) findViewById(R.id.lltl1);
                lltl1View.removeAllViews();
                LinearLayout lltl2View = (LinearLayout) findViewById(R.id.lltl2);
                lltl2View.removeAllViews();
                // Setting 0 also makes a timer runnable that is already posted skip compMove.
                statusGame = 0;
                timerStop();
                break;
            case R.id.BTNMenu:
                openOptionsMenu();
                break;
        }
    }

    /*Раздаю карты**/
    public void Razdacha() {
        // Six passes, each giving at most one card to every hand still under six while
        // koloda.numberCart() is true. When move is below 2 the computer is served first,
        // otherwise the user is. Example: move 1, user 3 cards, computer 5: pass 1 gives the
        // computer its sixth and the user a fourth, passes 2 and 3 bring the user to six, the
        // remaining passes add nothing. Six passes always suffice, since no hand can need more
        // than six cards.
        for (int i = 0; i < 6; i++) {
            if (move < 2) {
                if (compCarts.CompC.size() < 6 && koloda.numberCart()) {
                    compCarts.AddCart(koloda.NextCart());
                }
                if (myCarts.MyC.size() < 6 && koloda.numberCart()) {
                    myCarts.AddCart(koloda.NextCart());
                }
            } else {
                if (myCarts.MyC.size() < 6 && koloda.numberCart()) {
                    myCarts.AddCart(koloda.NextCart());
                }
                if (compCarts.CompC.size() < 6 && koloda.numberCart()) {
                    compCarts.AddCart(koloda.NextCart());
                }
            }
        }
    }

    /***текстовое название карты: достоинство и масть**/
    public String CartToString(Cart dop) {
        // Builds "rank suit" from string resources; a rank or suit value outside the listed cases
        // adds nothing. The result is used for content descriptions and spoken messages.
        String str = "";
        switch (dop.dost) {
            case Cart.d_6:
                str += getString(R.string.d_6) + " ";
                break;
            case Cart.d_7:
                str += getString(R.string.d_7) + " ";
                break;
            case Cart.d_8:
                str += getString(R.string.d_8) + " ";
                break;
            case Cart.d_9:
                str += getString(R.string.d_9) + " ";
                break;
            case Cart.d_10:
                str += getString(R.string.d_10) + " ";
                break;
            case Cart.d_v:
                str += getString(R.string.d_v) + " ";
                break;
            case Cart.d_d:
                str += getString(R.string.d_d) + " ";
                break;
            case Cart.d_k:
                str += getString(R.string.d_k) + " ";
                break;
            case Cart.d_t:
                str += getString(R.string.d_t) + " ";
                break;
        }
        switch (dop.mast) {
            case Cart.chervi:
                str += getString(R.string.chervi);
                break;
            case Cart.kresti:
                str += getString(R.string.kresti);
                break;
            case Cart.bubi:
                str += getString(R.string.bubi);
                break;
            case Cart.piki:
                str += getString(R.string.piki);
                break;
        }
        return str;
    }

    @Override
    public void onDestroy() {
        // The timer is stopped first so no computer move runs on objects that are being released;
        // cancelling it also ends its thread.
        timerStop();
        timer.cancel();
        sounds.onDestroy();
        tts.deinitialization();
        koloda.onDestroy();
        myCarts.onDestroy();
        compCarts.onDestroy();
        cartTable.onDestroy();
        super.onDestroy();
    }

    public void DrawInfo() {
        ImageView ivKol = new ImageView(this);
        ImageView ivKoz = new ImageView(this);
        // The deck image gets swapped dimensions (height wc, width hc), and the trump image keeps
        // the normal card size with a left margin of nine OneDP units.
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(myCarts.wrapContent, myCarts.wrapContent);
        lParams.height = wc;
        lParams.width = hc;
        LinearLayout.LayoutParams lParams2 = new LinearLayout.LayoutParams(myCarts.wrapContent, myCarts.wrapContent);
        lParams2.height = hc;
        lParams2.width = wc;
        lParams2.setMargins(getResources().getDimensionPixelOffset(R.dimen.OneDP) * 9, 0, 0, 0);
        ivKoz.setImageResource(koloda.kozyr.getIntResCart());
        ivKoz.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivKoz.setContentDescription(getString(R.string.kozyr) + " " + CartToString(koloda.kozyr));
        ivKol.setImageResource(R.drawable.zakr);
        ivKol.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivKol.setContentDescription(getString(R.string.koloda));
        llKK.removeAllViews();
        // The deck image is shown only while showKoloda() is true and the trump image only while
        // numberCart() is true.
        if (koloda.showKoloda()) {
            llKK.addView(ivKol, lParams);
        }
        if (koloda.numberCart()) {
            llKK.addView(ivKoz, lParams2);
        }
        TextView tvKoz = (TextView) findViewById(R.id.tv_koz);
        String str = "";
        switch (koloda.kozyr.mast) {
            case Cart.chervi:
                str = getString(R.string.chervi);
                break;
            case Cart.kresti:
                str = getString(R.string.kresti);
                break;
            case Cart.bubi:
                str = getString(R.string.bubi);
                break;
            case Cart.piki:
                str = getString(R.string.piki);
                break;
        }
        tvKoz.setText(getString(R.string.kozyr) + " " + str);
        tvKoz.setVisibility(View.VISIBLE);
        TextView tvKolKol = (TextView) findViewById(R.id.TV_kolkol);
        if (koloda.numberCart()) {
            // The count shown is 36 - 1 - nCart plus the trump; for example, nCart 12 gives 23.
            tvKolKol.setText(getString(R.string.vkolode) + " " + (36 - 1 - koloda.nCart) + " " + getString(R.string.cart2) + " " + getString(R.string.andKozyr));
        } else
            tvKolKol.setText(getString(R.string.vkolode0));
        tvKolKol.setVisibility(View.VISIBLE);
        TextView tvMove = (TextView) findViewById(R.id.tv_move);
        // endGame 0 means play goes on, so the turn text follows move; once a hand is empty the
        // result text is written only when statusGame is already 0, as gameNext sets it before
        // calling drawAll.
        if (this.endGame() == 0) {
            if (move == 1) {
                tvMove.setText(getString(R.string.You_Move));
            } else
                tvMove.setText(getString(R.string.Comp_Move));
        } else {
            if (statusGame == 0) {
                if (this.endGame() == 1) {
                    tvMove.setText(getString(R.string.you_victory));
                }

                if (this.endGame() == 2) {
                    tvMove.setText(getString(R.string.comp_victory));
                }
                if (this.endGame() == 3) {
                    tvMove.setText(getString(R.string.draw_game));
                }
            }
        }
        tvMove.setVisibility(View.VISIBLE);
    }

    public void DrawMyCarts() {
        TextView tvMyCarts = (TextView) findViewById(R.id.TVMyCarts);
        tvMyCarts.setVisibility(View.VISIBLE);
        TextView tv = (TextView) findViewById(R.id.TVInfoNCart);
        String str = "";
        // Shows the size of both hands, so the user hears or sees how many cards the computer
        // holds without seeing them.
        str += getString(R.string.uYou) + " " + myCarts.MyC.size() + getString(R.string.uComp) + " " + compCarts.CompC.size() + " " + getString(R.string.cart);
        tv.setText(str);
        tv.setEnabled(true);
        tv.setVisibility(View.VISIBLE);
        Button btn2 = (Button) findViewById(R.id.BTN2);
        // BTN2 changes role with move: when the user leads it is otboy, enabled by
        // getEnabledOtboy, and otherwise it is zabrat, enabled by getEnabledZabrat; onClickButton2
        // uses the same move test.
        if (move == 1) {
            btn2.setText(R.string.otboy);
            btn2.setEnabled(cartTable.getEnabledOtboy());
        } else {
            btn2.setText(R.string.zabrat);
            btn2.setEnabled(cartTable.getEnabledZabrat());
        }
        btn2.setVisibility(View.VISIBLE);
        llMyCarts.removeAllViews();
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(myCarts.wrapContent, myCarts.wrapContent);
        // IVCarts is rebuilt in the same order as MyC, so image i stands for card i; IBCartsClick
        // depends on this match to find the tapped card.
        myCarts.IVCarts.clear();
        if (myCarts.MyC.size() > 0) {
            for (int i = 0; i < myCarts.MyC.size(); i++) {
                ImageView IVNew = new ImageView(this);
                lParams.width = wc;
                lParams.height = hc;
                IVNew.setContentDescription(CartToString(myCarts.MyC.get(i)));
                // Card views make no click sound of their own, because a card that is played gets
                // its own sound from sounds.playCarts.
                IVNew.setSoundEffectsEnabled(false);
                IVNew.setImageResource(myCarts.MyC.get(i).getIntResCart());
                IVNew.setScaleType(ImageView.ScaleType.CENTER_CROP);
                IVNew.setOnClickListener(IBCartsClick);
                myCarts.IVCarts.add(IVNew);
                llMyCarts.addView(myCarts.IVCarts.get(i), lParams);
            }
        }
    }

    public void DrawCartTable() {
        LinearLayout lltl1 = (LinearLayout) findViewById(R.id.lltl1);
        lltl1.removeAllViews();
        LinearLayout lltl2 = (LinearLayout) findViewById(R.id.lltl2);
        lltl2.removeAllViews();
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(myCarts.wrapContent, myCarts.wrapContent);
        lParams.height = hc;
        lParams.width = wc;
        // Six table slots; a slot is drawn only when its first entry is not nullCart, and for such
        // a slot a second image is always added, blank with the ne_pokryta description when the
        // second entry is nullCart, so both rows stay aligned.
        for (int i = 0; i < 6; i++) {
            if (cartTable.ct[i][0].nullCart() == false) {
                ImageView IVNew = new ImageView(this);
                IVNew.setImageResource(cartTable.ct[i][0].getIntResCart());
                IVNew.setScaleType(ImageView.ScaleType.CENTER_CROP);
                IVNew.setContentDescription(CartToString(cartTable.ct[i][0]));
                lltl1.addView(IVNew, lParams);
                ImageView IVNew2 = new ImageView(this);
                IVNew2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (cartTable.ct[i][1].nullCart() == false) {
                    IVNew2.setImageResource(cartTable.ct[i][1].getIntResCart());
                    IVNew2.setContentDescription(CartToString(cartTable.ct[i][1]) + " - " + getString(R.string.kroet));
                    IVNew.setContentDescription(CartToString(cartTable.ct[i][0]) + " - " + getString(R.string.pokryta));
                } else
                    IVNew2.setContentDescription(getString(R.string.ne_pokryta));
                lltl2.addView(IVNew2, lParams);
            }
        }
    }


    /**
     * 0 asks whoMCart for the first leader; 1 becomes 2, and any other value becomes 1.
     */
    public void whoseMove() {
        if (move == 0)
            move = whoMCart();
        else if (move == 1)
            move = 2;
        else
            move = 1;
    }


    /*кто ходит**/
    public int whoMCart() {
        // m and c start at 10, and each side keeps its lowest trump dost below that. For example,
        // if the user's lowest trump has dost 2 and the computer's has dost 4, m is 2 and the user
        // leads. A hand without trumps keeps 10.
        int i, m = 10, c = 10;
        // whoWon is 1 after a player win and 2 after a computer win, so that side opens the next
        // game.
        if (whoWon > 0)
            i = whoWon;
        else {
            i = 1;
            for (int j = 0; j < myCarts.MyC.size(); j++) {
                if (myCarts.MyC.get(j).mast == koloda.getKozyr()) {
                    if (myCarts.MyC.get(j).dost < m) {
                        m = myCarts.MyC.get(j).dost;
                    }
                }
            }
            for (int j = 0; j < compCarts.CompC.size(); j++) {
                if (compCarts.CompC.get(j).mast == koloda.getKozyr()) {
                    if (compCarts.CompC.get(j).dost < c) {
                        c = compCarts.CompC.get(j).dost;
                    }
                }
            }
            if (m < c)
                i = 1;//у ИГРОКА первый ход
            if (m > c)
                i = 2;//у Компа первый ход
            if (m == c) {//если Козыри одного номинала, или нет ни одного козыря - первый ход случайный
                // Math.random() * 2 cast to int is 0 or 1, so adding 1 gives leader 1 or 2.
                i = (int) (Math.random() * 2) + 1;
            }
        }
        return i;
    }

    public void onClickButton2(View btn) {
        // When the user leads, the round is closed and the lead passes to the computer. When the
        // computer leads, every non-null table entry goes into the user's hand and move stays 2,
        // so the computer leads again.
        if (move == 1) {
            cartTable.ClearTable();//Отбой. Очищаем стол. Передаем ход.
            whoseMove();//смена хода
            cartTable.OtboyTrue();//касание карты, когда отбой
            sounds.play(sounds.s_otboy);
            sounds.playCarts(sounds.s_otb);
        } else if (move == 2) {//Игрок забирает карты со стола
            for (int i = 0; i < 6; i++) {
                if (!(cartTable.ct[i][0].nullCart()))
                    myCarts.AddCart(cartTable.ct[i][0]);
                if (!(cartTable.ct[i][1].nullCart()))
                    myCarts.AddCart(cartTable.ct[i][1]);
            }
            sounds.play(sounds.s_beri);
            sounds.playCarts(sounds.s_zab);
            cartTable.ClearTable();
        }
        // The old task is always cancelled; a new one is scheduled only if gameNext, after
        // refilling the hands, reports that the game goes on.
        timerStop();
        if (gameNext())
            startTimer();

    }

    View.OnClickListener IBCartsClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int a = -1;
            // The tapped view is matched by identity against IVCarts; if no image matches, a stays
            // -1 and the tap is ignored.
            for (int i = 0; i < myCarts.IVCarts.size(); i++) {
                if (v == myCarts.IVCarts.get(i)) {
                    a = i;
                }
            }
            if (a > -1) {
                //ходит Игрок
                if (move == 1) {
                    //Бросаем на стол карту, если на неё можно бросать
                    if (cartTable.getDostTekCart(myCarts.MyC.get(a)) && compCarts.getKroet(cartTable.getNepokrCarts(), cartTable.kolLezetCarts())) {
                        cartTable.addCart(myCarts.MyC.get(a));
                        sounds.playCarts(sounds.s_cart);
                        tts.speakMessage(CartToString(myCarts.MyC.get(a)) + " " + getString(R.string.onTable));
                        // The card is removed only after addCart and the spoken message, since
                        // both read it through index a.
                        myCarts.MyC.remove(a);
                        drawAll();
                        // The timer is rescheduled after each user card, so the computer waits a
                        // full new interval before answering.
                        timerStop();
                        startTimer();
                    } else
                        tts.speakMessage(getString(R.string.noBrosCart));
                }
                //отбиваемся на карту
                if (move == 2) {
                    // getIntKrCart gives the index of the table slot this card covers, or -1 if
                    // none; after pokrylCart the covered card is read back from that slot for
                    // speech.
                    int c = cartTable.getIntKrCart(myCarts.MyC.get(a), koloda.getKozyr());
                    if (c > -1) {
                        cartTable.pokrylCart(myCarts.MyC.get(a), c);
                        sounds.playCarts(sounds.s_cart);
                        tts.speakMessage(CartToString(cartTable.ct[c][0]) + " " + getString(R.string.pokryta));
                        myCarts.MyC.remove(a);
                        drawAll();
                        timerStop();
                        startTimer();
                    } else
                        tts.speakMessage(getString(R.string.noPokrCart));
                }
            }
        }
    };

    //запуск таймера
    private void startTimer() {
        // Does nothing while a task is already scheduled.
        if (counter == null) {
            //компьютер делает ход через случайный интервал от 1,5 до 3 секунд
            int a = (int) (Math.random() * 1500) + 1500;
            // One random value a serves as both delay and period. For example, a = 2100 runs
            // compMove 2.1 s after scheduling and then every 2.1 s until timerStop.
            counter = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's own thread, so the work is posted to the
                    // main-thread handler, where compMove can change the views.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // statusGame is checked when the runnable runs, not when it is posted,
                            // because a reset or the end of a game may come in between.
                            if (statusGame == 1) {
                                compMove();
                            }
                        }
                    });
                }
            };
            timer.schedule(counter, a, a);

        }
    }

    private void timerStop() {
        if (counter != null) {
            // Only the task is cancelled, so the shared Timer can still take new tasks; clearing
            // counter lets startTimer schedule again.
            counter.cancel();
            counter = null;
        }
    }

    //функция кто выиграл
    public int endGame() {
        // A draw is checked first: if both hands are empty the result is 3 even though each
        // single-hand test would also match. Otherwise 1 means the user's hand is empty, 2 the
        // computer's, and 0 means neither.
        int i = 0;
        if (myCarts.MyC.size() == 0 && compCarts.CompC.size() == 0)
            i = 3;//ничья
        else {
            if (myCarts.MyC.size() == 0)
                i = 1;//Я выиграл и все - закончилось
            if (compCarts.CompC.size() == 0)
                i = 2;//Комп победил и все - закончилось
        }
        return i;
    }

    //проверка разыгралась или нет следующая партия
    public boolean gameNext() {
        boolean i;
        // The refill sound plays only when the deck still has cards and at least one hand holds
        // fewer than six.
        if (koloda.numberCart() && ((myCarts.MyC.size() < 6) || (compCarts.CompC.size() < 6))) {
            sounds.playCarts(sounds.s_vzCart);
        }
        // Razdacha uses the current move, so after a round closes the side now leading is served
        // first.
        Razdacha();
        myCarts.sortMyCarts(koloda.getKozyr());
        compCarts.sortCompCarts(koloda.getKozyr());
        // The end test runs after refilling, so a hand counts as empty only when the deck could
        // not refill it.
        if (endGame() > 0) {
            //если конец игры выставляем статус выключиной игры и заново расставляем кнопки меню
            statusGame = 0;
            // whoWon, set below, decides the next first leader. statusGame is set to 0 before
            // drawAll, so DrawInfo shows the result and the timer runnable stops calling compMove.
            move = 0;
            Button btnStart = (Button) findViewById(R.id.BTN1);
            Button btnStop = (Button) findViewById(R.id.BTNSd);
            btnStart.setEnabled(true);
            btnStop.setEnabled(false);
            sounds.sp.autoPause();
            if (endGame() == 1) {
                whoWon = 1;
                tts.speakMessage(getString(R.string.you_victory));
                sounds.play(sounds.s_victory);
            }
            if (endGame() == 2) {
                whoWon = 2;
                tts.speakMessage(getString(R.string.comp_victory));
                sounds.play(sounds.s_novictory);
            }
            if (endGame() == 3) {
                whoWon = 0;
                tts.speakMessage(getString(R.string.draw_game));
                sounds.play(sounds.s_draw);
            }
            drawAll();
            // false tells onClickButton2 not to reschedule the timer; compMove ignores this return
            // value.
            i = false;
        } else {
            if (move == 1)
                tts.speakMessage(getString(R.string.You_Move));
            if (move == 2)
                tts.speakMessage(getString(R.string.Comp_Move));
            drawAll();
            i = true;
        }
        return i;
    }

    public void compMove() {
        int c = -1;
        int nCarta = -1;
        int i;
        //Компьютер отбивается
        if (move == 1) {
            // The computer covers with the first card in its hand order that getIntKrCart places
            // on a slot; if none fits and taking is allowed, it picks up every table entry, clears
            // the table and stops the timer before gameNext.
            for (i = 0; i < compCarts.CompC.size(); i++) {
                c = cartTable.getIntKrCart(compCarts.CompC.get(i), koloda.getKozyr());
                if (c > -1) {
                    nCarta = i;
                    break;
                }
            }
            if (c > -1) {
                cartTable.pokrylCart(compCarts.CompC.get(nCarta), c);
                sounds.playCarts(sounds.s_cart);
                tts.speakMessage(CartToString(compCarts.CompC.get(nCarta)) + " " + getString(R.string.onTable) + ", " + CartToString(cartTable.ct[c][0]) + " " + getString(R.string.pokryta));
                compCarts.CompC.remove(nCarta);
                drawAll();
            } else {
                if (cartTable.getEnabledZabrat()) {
                    for (i = 0; i < 6; i++) {
                        if (!(cartTable.ct[i][0].nullCart()))
                            compCarts.AddCart(cartTable.ct[i][0]);
                        if (!(cartTable.ct[i][1].nullCart()))
                            compCarts.AddCart(cartTable.ct[i][1]);
                    }
                    cartTable.ClearTable();
                    timerStop();
                    sounds.play(sounds.s_beru);
                    sounds.playCarts(sounds.s_zab);
                    gameNext();
                }
            }
        }
        //компьютер скидывает карты если у него получается
        if (move == 2) {
            // The computer scans its hand in order and plays the first card that passes both table
            // checks and these rules. The first hand card is played as it is when slot 0 of the
            // table is empty. A trump is played only when koloda.nCart is above 31, and any other
            // card that is neither king nor ace is played at once. For example, at nCart 25 a
            // non-trump king is played, but a trump is held until nCart reaches 32.
            for (i = 0; i < compCarts.CompC.size(); i++) {
                if (cartTable.getDostTekCart(compCarts.CompC.get(i)) && myCarts.getKroet(cartTable.getNepokrCarts(), cartTable.kolLezetCarts())) {
                    if (i == 0 && cartTable.ct[i][0].nullCart()) {
                        nCarta = i;
                        break;
                    } else {
                        if (compCarts.CompC.get(i).mast == koloda.getKozyr()) {
                            if (koloda.nCart > 31) {
                                nCarta = i;
                                break;
                            }
                        } else {
                            // Kings and aces, the two highest ranks, are only added once nCart is
                            // above 21.
                            if (!(compCarts.CompC.get(i).dost == Cart.d_k || compCarts.CompC.get(i).dost == Cart.d_t)) {
                                nCarta = i;
                                break;
                            } else {
                                if (koloda.nCart > 21) {
                                    nCarta = i;
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            // nCarta still -1 means no card passed. If otboy is allowed, the round is closed, the
            // lead passes to the user, and gameNext refills the hands.
            if (nCarta != -1) {
                cartTable.addCart(compCarts.CompC.get(nCarta));
                sounds.playCarts(sounds.s_cart);
                tts.speakMessage(CartToString(compCarts.CompC.get(nCarta)) + " " + getString(R.string.onTable));
                compCarts.CompC.remove(nCarta);
                drawAll();
            } else {
                if (cartTable.getEnabledOtboy()) {
                    cartTable.ClearTable();//Отбой. Очищаем стол. Передаем ход.
                    whoseMove();//смена хода
                    cartTable.OtboyTrue();//касание карты, когда отбой
                    timerStop();
                    sounds.play(sounds.s_otboy);
                    sounds.playCarts(sounds.s_otb);
                    gameNext();
                }
            }
        }
    }

    /**
     * Redraws in a fixed order: info panel, the user's hand, then the table, each from the current
     * state.
     */
    public void drawAll() {
        DrawInfo();
        DrawMyCarts();
        DrawCartTable();
    }

    private boolean isTalkBackRunning() {
        // Finds services that offer spoken feedback and collects the package names of all running
        // services first. For the first service found, a status provider under its package is
        // queried: if it returns a row, a value of 1 in column 0 means it is on. Without such a
        // row, the answer is whether that package is among the running services. With no such
        // service the answer is false.
        Intent screenReaderIntent = new Intent("android.accessibilityservice.AccessibilityService");
        screenReaderIntent.addCategory("android.accessibilityservice.category.FEEDBACK_SPOKEN");
        final List<ResolveInfo> screenReaders = getPackageManager().queryIntentServices(screenReaderIntent, 0);
        ContentResolver cr = getContentResolver();
        List<String> runningServices = new ArrayList<String>();
        for (ActivityManager.RunningServiceInfo service : ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE)) {
            runningServices.add(service.service.getPackageName());
        }
        //проверяется только первая найденная программа экранного доступа
        for (ResolveInfo screenReader : screenReaders) {
            Cursor cursor = cr.query(Uri.parse("content://" + screenReader.serviceInfo.packageName + ".providers.StatusProvider"), null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int status = cursor.getInt(0);
                cursor.close();
                return status == 1;
            } else {
                if (cursor != null) cursor.close();
                return runningServices.contains(screenReader.serviceInfo.packageName);
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back does not close the activity; only the menu's exit item
        // calls finish.
        Toast.makeText(this, R.string.for_exit, Toast.LENGTH_SHORT).show();
    }

    /**
     * настраиваю меню**/

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        //так как id передаётся целочисленным значением,
        //можно использовать switch-case для определения нужного пункта

        switch (item.getItemId()) {
            // Settings and About open their own activities on top of this one, so the game state
            // stays in place while they are shown.
            case R.id.action_settings:
                Intent intent2 = new Intent(this, PrefActivity.class);
                startActivity(intent2);
                break;
            case R.id.action_about:
                Intent intent = new Intent(this, About.class);
                startActivity(intent);
                break;
            case R.id.action_exit:
                Toast.makeText(this, R.string.exit_from_game, Toast.LENGTH_SHORT).show();
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // Runs on every return to the activity, including after PrefActivity or About is closed,
        // and before super.onResume.
        sounds.canZvuk();
        super.onResume();
    }

    public void FinishLoad() {
        // Reached through soundH once loadZV has returned, so BTN1 becomes enabled only after the
        // sounds are loaded.
        Toast.makeText(this, R.string.res_download_finish, Toast.LENGTH_SHORT).show();
        Button btnStart = (Button) findViewById(R.id.BTN1);
        btnStart.setEnabled(true);
    }
}
