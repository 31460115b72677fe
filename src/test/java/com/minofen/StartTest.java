package com.minofen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.minofen.activity.AppLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class StartTest extends JobTest {

    @Test
    public void splashClearsBadgeThenOpensLoginAfterThreeSeconds() {
        AppSplashScreenActivity splash = Robolectric.setupActivity(AppSplashScreenActivity.class);
        SharedPreferences prefs = splash.getSharedPreferences("Edinivnotifi", 0);
        assertEquals(0, prefs.getInt("bageCount", -1));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(Shadows.shadowOf(splash).peekNextStartedActivity());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent login = next(splash, AppLoginActivity.class);
        assertEquals(true, login.getBooleanExtra("isComeFrommSplash", false));
        start(AppLoginActivity.class, login);
    }
}
