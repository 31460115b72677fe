// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no reachable registry serves.
// A chart value; ViewPollDetailsTeacherActivity only receives it in onValueSelected.
package com.github.mikephil.charting.data;

public class Entry {
}
