/*
 * Plays a game's sound effects and voice comments through one SoundPool. The constructor only
 * builds the pool and reads the settings; loadZV must then be called to queue the 53 samples, and
 * the load listener counts finished loads before any play call makes a sound. play picks one of
 * six recorded variants of a voice comment, and playCarts plays a single card-handling effect.
 * canZvuk re-reads the two preference switches, so it has to be called again after the settings
 * change for them to take effect.
 */
package ru.calmetia.full;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.preference.PreferenceManager;

public class Sounds {
    /**
     * Sample ids of the five card effects, indexed by the constants s_razdacha to s_zab.
     */
    int[] zvCarts = new int[5];
    Context context = null;
    SoundPool sp = null;
    /**
     * Count of samples that loaded with status 0 so far; the listener compares it with 53.
     */
    int lzv = 0;
    SharedPreferences shPref = null;
    final int MAX_STREAMS = 3;
    boolean zvOff = false;
    boolean commOff = false;
    /**
     * Sample ids of the voice comments: one row per comment kind (s_hi to s_start) and six
     * variants per row.
     */
    int[][] zv = new int[8][6];
    boolean plSound = false;
    /**
     * These row indices for play reuse the same values as the card-effect indices below, so a
     * constant passed to the wrong method plays the wrong sound instead of failing.
     */
    public final int s_hi = 0;
    public final int s_beri = 1;
    public final int s_beru = 2;
    public final int s_draw = 3;
    public final int s_otboy = 4;
    public final int s_novictory = 5;
    public final int s_victory = 6;
    public final int s_start = 7;
    public final int s_razdacha = 0;
    public final int s_cart = 1;
    public final int s_vzCart = 2;
    public final int s_otb = 3;
    public final int s_zab = 4;
    // Sound playback is enabled once all 53 samples have loaded
    SoundPool.OnLoadCompleteListener spOnLoadCL = new SoundPool.OnLoadCompleteListener() {
        @Override
        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            // A load that ends with a nonzero status is not counted, so the total stays below 53
            // and playback stays disabled.
            if (status == 0) {
                Sounds.this.lzv++;
                if (Sounds.this.lzv == 53) {
                    Sounds.this.plSound = true;
                    // Resetting the counter lets a second loadZV call count from zero again.
                    Sounds.this.lzv = 0;
                    // A random greeting plays as soon as everything is ready.
                    Sounds.this.play(Sounds.this.s_hi);
                }
            }
        }
    };

    public Sounds(Context c) {
        this.context = c;
        this.shPref = PreferenceManager.getDefaultSharedPreferences(this.context);
        // At most three sounds play at once, and every sample is played with the same priority of
        // 0.
        this.sp = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);
        this.sp.setOnLoadCompleteListener(this.spOnLoadCL);
        this.lzv = 0;
        this.plSound = false;
        canZvuk();
    }

    /**
     * Releases the pool's samples; play and load calls are not meant to follow this.
     */
    public void onDestroy() {
        this.sp.release();
        this.context = null;
    }

    /**
     * Loads are asynchronous and finish in the listener: 5 card effects plus 8 × 6 comments make
     * the 53 the listener waits for.
     */
    public void loadZV() {
        this.zvCarts[0] = this.sp.load(this.context, R.raw.razdacha, 1);
        this.zvCarts[1] = this.sp.load(this.context, R.raw.cart, 1);
        this.zvCarts[2] = this.sp.load(this.context, R.raw.vzcart, 1);
        this.zvCarts[3] = this.sp.load(this.context, R.raw.otb, 1);
        this.zvCarts[4] = this.sp.load(this.context, R.raw.zab, 1);
        this.zv[0][0] = this.sp.load(this.context, R.raw.hi1, 1);
        this.zv[0][1] = this.sp.load(this.context, R.raw.hi2, 1);
        this.zv[0][2] = this.sp.load(this.context, R.raw.hi3, 1);
        this.zv[0][3] = this.sp.load(this.context, R.raw.hi4, 1);
        this.zv[0][4] = this.sp.load(this.context, R.raw.hi5, 1);
        this.zv[0][5] = this.sp.load(this.context, R.raw.hi6, 1);
        this.zv[1][0] = this.sp.load(this.context, R.raw.beri1, 1);
        this.zv[1][1] = this.sp.load(this.context, R.raw.beri2, 1);
        this.zv[1][2] = this.sp.load(this.context, R.raw.beri3, 1);
        this.zv[1][3] = this.sp.load(this.context, R.raw.beri4, 1);
        this.zv[1][4] = this.sp.load(this.context, R.raw.beri5, 1);
        this.zv[1][5] = this.sp.load(this.context, R.raw.beri6, 1);
        this.zv[2][0] = this.sp.load(this.context, R.raw.beru1, 1);
        this.zv[2][1] = this.sp.load(this.context, R.raw.beru2, 1);
        this.zv[2][2] = this.sp.load(this.context, R.raw.beru3, 1);
        this.zv[2][3] = this.sp.load(this.context, R.raw.beru4, 1);
        this.zv[2][4] = this.sp.load(this.context, R.raw.beru5, 1);
        this.zv[2][5] = this.sp.load(this.context, R.raw.beru6, 1);
        this.zv[3][0] = this.sp.load(this.context, R.raw.draw1, 1);
        this.zv[3][1] = this.sp.load(this.context, R.raw.draw2, 1);
        this.zv[3][2] = this.sp.load(this.context, R.raw.draw3, 1);
        this.zv[3][3] = this.sp.load(this.context, R.raw.draw4, 1);
        this.zv[3][4] = this.sp.load(this.context, R.raw.draw5, 1);
        this.zv[3][5] = this.sp.load(this.context, R.raw.draw6, 1);
        this.zv[4][0] = this.sp.load(this.context, R.raw.otboy1, 1);
        this.zv[4][1] = this.sp.load(this.context, R.raw.otboy2, 1);
        this.zv[4][2] = this.sp.load(this.context, R.raw.otboy3, 1);
        this.zv[4][3] = this.sp.load(this.context, R.raw.otboy4, 1);
        this.zv[4][4] = this.sp.load(this.context, R.raw.otboy5, 1);
        this.zv[4][5] = this.sp.load(this.context, R.raw.otboy6, 1);
        this.zv[5][0] = this.sp.load(this.context, R.raw.novictory1, 1);
        this.zv[5][1] = this.sp.load(this.context, R.raw.novictory2, 1);
        this.zv[5][2] = this.sp.load(this.context, R.raw.novictory3, 1);
        this.zv[5][3] = this.sp.load(this.context, R.raw.novictory4, 1);
        this.zv[5][4] = this.sp.load(this.context, R.raw.novictory5, 1);
        this.zv[5][5] = this.sp.load(this.context, R.raw.novictory6, 1);
        this.zv[6][0] = this.sp.load(this.context, R.raw.victory1, 1);
        this.zv[6][1] = this.sp.load(this.context, R.raw.victory2, 1);
        this.zv[6][2] = this.sp.load(this.context, R.raw.victory3, 1);
        this.zv[6][3] = this.sp.load(this.context, R.raw.victory4, 1);
        this.zv[6][4] = this.sp.load(this.context, R.raw.victory5, 1);
        this.zv[6][5] = this.sp.load(this.context, R.raw.victory6, 1);
        this.zv[7][0] = this.sp.load(this.context, R.raw.start1, 1);
        this.zv[7][1] = this.sp.load(this.context, R.raw.start2, 1);
        this.zv[7][2] = this.sp.load(this.context, R.raw.start3, 1);
        this.zv[7][3] = this.sp.load(this.context, R.raw.start4, 1);
        this.zv[7][4] = this.sp.load(this.context, R.raw.start5, 1);
        this.zv[7][5] = this.sp.load(this.context, R.raw.start6, 1);
    }

    public void play(int zvuk) {
        // The comments switch mutes voice only; card effects in playCarts ignore it.
        if (!this.zvOff && !this.commOff && this.plSound) {
            // Math.random() is below 1.0, so t falls in 0..5; for example 0.99 × 6 = 5.94
            // truncates to 5, the last variant.
            int t = (int) (Math.random() * 6.0d);
            this.sp.play(this.zv[zvuk][t], 1.0f, 1.0f, 0, 0, 1.0f);
        }
    }

    public void playCarts(int zvuk) {
        if (!this.zvOff && this.plSound) {
            this.sp.play(this.zvCarts[zvuk], 1.0f, 1.0f, 0, 0, 1.0f);
        }
    }

    public void canZvuk() {
        // A stored true means the sound is switched off; with no stored value both default to
        // false, so sound stays on.
        this.zvOff = this.shPref.getBoolean("sound", false);
        this.commOff = this.shPref.getBoolean("comments", false);
    }
}
