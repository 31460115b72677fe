// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no reachable registry serves.
// The selected value's details; ViewPollDetailsTeacherActivity only receives it in onValueSelected.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
