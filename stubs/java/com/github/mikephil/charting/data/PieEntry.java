// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no reachable registry serves.
// A pie slice value; ViewPollDetailsTeacherActivity only declares a list of these.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
}
