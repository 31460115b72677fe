package com.minofen.common;

import android.content.Context;

import java.util.Observable;

/**
 * App-wide signal. setValue stores one of the ObserverID values and notifies every observer, which
 * then reads it back with getValue.
 */
public class AppObserver extends Observable {

    private int value;

    public AppObserver(Context context) {
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
        setChanged();
        notifyObservers();
    }
}
