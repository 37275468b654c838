/*
 * Drives Main's options menu, both through its Menu button and through clickMenuItem, and follows
 * each started intent into the screen it opens. PrefActivity and About are built from the very
 * intent Main started, so the intent's target and extras are what is tested. Sound checks reuse
 * GameTest.loadAllSounds, so a silent pool means muted and not unloaded.
 */
package ru.calmetia.full;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

/** The Menu button, its items and the screens they open, through Main's own menu handling. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private ActivityController<Main> controller;
    private Main main;

    @Before
    public void launch() throws Exception {
        controller = StartTest.launchMain();
        main = controller.get();
    }

    @Test
    public void menuButtonOpensTheOptionsMenu() throws Exception {
        // The button must open the options panel itself; the panel is then read from the window's
        // internal state.
        main.findViewById(R.id.BTNMenu).performClick();
        Menu menu = openOptionsPanelMenu();
        assertEquals(3, menu.size());
        assertEquals("Настройки", menu.getItem(0).getTitle().toString());
        assertEquals("Об игре", menu.getItem(1).getTitle().toString());
        assertEquals("Выход", menu.getItem(2).getTitle().toString());
    }

    @Test
    public void exitShowsItsToastAndFinishes() {
        shadowOf(main).clickMenuItem(R.id.action_exit);
        assertEquals("Выход из игры", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
    }

    @Test
    public void soundSwitchedOffInSettingsSilencesMain() throws Exception {
        shadowOf(main).clickMenuItem(R.id.action_settings);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PrefActivity.class.getName(), started.getComponent().getClassName());
        // setup runs the preference screen's full lifecycle so its preferences and list view
        // exist.
        PrefActivity pref = Robolectric.buildActivity(PrefActivity.class, started).setup().get();
        CheckBoxPreference sound = (CheckBoxPreference) pref.findPreference("sound");
        assertEquals("Выключить звук", sound.getTitle().toString());
        assertEquals("Выключить комментарии", pref.findPreference("comments").getTitle().toString());

        ListView list = pref.getListView();
        // Position 1 of the list is taken to be the sound box; the isChecked assertion confirms
        // the click landed on it.
        shadowOf(list).performItemClick(1);
        assertTrue(sound.isChecked());
        // Main sees the new setting only after this pause and resume.
        controller.pause().resume();
        ShadowSoundPool pool = GameTest.loadAllSounds(main);
        main.findViewById(R.id.BTN1).performClick();
        assertFalse(pool.wasResourcePlayed(R.raw.razdacha));
    }

    @Test
    public void aboutShowsTheRulesAndContacts() {
        shadowOf(main).clickMenuItem(R.id.action_about);
        Intent started = shadowOf(main).getNextStartedActivity();
        // Built with the started intent, so the assertions cover the screen that the menu item
        // actually opens.
        About about = Robolectric.buildActivity(About.class, started).setup().get();
        assertEquals(main.getString(R.string.rules), text(about.findViewById(R.id.Rules)));
        assertEquals(main.getString(R.string.ContactMe), text(about.findViewById(R.id.ContactMe)));
        assertEquals(main.getString(R.string.Mail), text(about.findViewById(R.id.Mail)));
        assertEquals(main.getString(R.string.Author), text(about.findViewById(R.id.Author)));
        assertTrue(about.findViewById(R.id.Rules).isShown());
    }

    /** The menu of the options panel of Main's window, which must be open. */
    private Menu openOptionsPanelMenu() throws Exception {
        // Reaches the window's private getPanelState and the panel's isOpen and menu fields by
        // reflection; if the window class lacks any of them, this throws instead of asserting.
        Method getPanelState = main.getWindow().getClass().getDeclaredMethod("getPanelState", int.class, boolean.class);
        getPanelState.setAccessible(true);
        Object panel = getPanelState.invoke(main.getWindow(), Window.FEATURE_OPTIONS_PANEL, false);
        Field isOpen = panel.getClass().getDeclaredField("isOpen");
        Field menu = panel.getClass().getDeclaredField("menu");
        isOpen.setAccessible(true);
        menu.setAccessible(true);
        assertTrue((Boolean) isOpen.get(panel));
        return (Menu) menu.get(panel);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
